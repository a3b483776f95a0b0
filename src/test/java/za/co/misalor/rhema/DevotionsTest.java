/*
 * Opens the devotions list from the home screen's menu and checks its date-and-title rows, newest
 * first. It then opens one and checks its title and the page its WebView was given. The second
 * test first picks another campus and counts that campus's devotions.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Devotions. */
@RunWith(RobolectricTestRunner.class)
public class DevotionsTest {

	@Test
	public void devotionsListAndOpenOneWhoseContentHoldsPlusAndPercent() throws Exception {
		AppHost host = SignInTest.logIn("jan@mail.example", "pw");
		host.back();
		host.click(R.id.devotions_menuItem);
		assertTrue(host.texts(), host.texts().contains("2024-06-03 - North Devotion: Rest in Him\n"
				+ "2024-06-02 - North Devotion: Generous Hearts\n2024-06-01 - North Devotion: Light for the Path\n"));

		host.row(1);
		assertEquals("North Devotion: Generous Hearts", host.text(R.id.tvTitle));
		// The content holds plus and percent signs, which must reach the page unchanged.
		assertTrue(CampusTest.page(host, R.id.wvdevotion).contains("Give 100% + more"));
		host.back();
		assertEquals(DevotionsList.class, host.current().getClass());
	}

	@Test
	public void aHeartlightCampusListsAndOpensTheDevotionsItCounts() throws Exception {
		AppHost host = SignInTest.logIn("kim@mail.example", "pw");
		host.back();
		host.click(R.id.campus_menuItem);
		// Row 1 of the campus list picks the other campus, whose devotions the menu then lists.
		host.row(1);
		host.click(R.id.devotions_menuItem);
		ListView list = ((DevotionsList) host.current()).getListView();
		// Three devotions, so row 2 is the last, the oldest.
		assertEquals(3, list.getAdapter().getCount());
		host.row(2);
		assertEquals("East Devotion: Light for the Path", host.text(R.id.tvTitle));
		assertTrue(CampusTest.page(host, R.id.wvdevotion).contains("Your word is a lamp to my feet"));
	}
}
