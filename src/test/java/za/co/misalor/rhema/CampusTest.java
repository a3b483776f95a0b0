/*
 * Logs in through SignInTest.logIn and checks the campus list and the first campus's content. Then
 * it goes back to About, opens the campus picker, picks the second row and checks that LoadData
 * and About's web views now show that campus. page reads the HTML a WebView last loaded.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Load the campuses, load a campus's content, change campus. */
@RunWith(RobolectricTestRunner.class)
public class CampusTest {

	@Test
	public void theFirstCampusOpensAtStartAndChangeCampusOpensThePickedOne() throws Exception {
		AppHost host = SignInTest.logIn("eve@mail.example", "pw");
		// Login runs LoadChurches, so the campus list is filled before the first campus loads.
		assertEquals(2, LoadChurches.church_id.size());
		assertEquals("77", LoadData.Church);
		assertTrue(LoadData.news_heading.get(0), LoadData.news_heading.get(0).startsWith("North"));

		// Leaving the landing screen shows About, which stays beneath it.
		host.back(); // the landing screen
		assertEquals(About.class, host.current().getClass());
		host.click(R.id.campus_menuItem);
		assertEquals(ChurchSelectionScreen.class, host.current().getClass());
		ListView list = ((ChurchSelectionScreen) host.current()).getListView();
		assertEquals(2, list.getAdapter().getCount());
		// Rows are zero-based, so row 1 is the second campus, as num == 1 below confirms.
		host.row(1);

		assertEquals(About.class, host.current().getClass());
		assertEquals("78", LoadData.Church);
		assertEquals(1, LoadData.num);
		assertTrue(LoadData.news_heading.get(0), LoadData.news_heading.get(0).startsWith("East"));
		assertTrue(page(host, R.id.wvsundaydesc).contains("East"));
		// East has nine services: the ninth shows too, without a label
		assertTrue(page(host, R.id.wvsundaytimes).contains("<td></td><td>19:00</td>"));
	}

	static String page(AppHost host, int id) {
		// Reads the HTML given to loadDataWithBaseURL, so page fails if the view never loaded any.
		return shadowOf((WebView) host.current().findViewById(id)).getLastLoadDataWithBaseURL().data;
	}
}
