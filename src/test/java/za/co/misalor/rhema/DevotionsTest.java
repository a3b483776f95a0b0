package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: devotions. */
@RunWith(RobolectricTestRunner.class)
public class DevotionsTest {

	@Test
	public void devotionsListAndOpenOneWhoseContentHoldsPlusAndPercent() throws Exception {
		AppHost host = SignInTest.logIn("jan@mail.example", "pw");
		host.back();
		host.click(R.id.devotions_menuItem);
		assertTrue(host.texts(), host.texts().contains("2024-06-03 - North Devotion: Rest in Him\n"
				+ "2024-06-02 - North Devotion: Generous Hearts\n2024-06-01 - North Devotion: Light for the Path\n"));

		open(host, 1); // D26
		assertEquals("North Devotion: Generous Hearts", title(host));
		assertTrue(CampusTest.page(host, R.id.wvdevotion).contains("Give 100% + more"));
		host.back();
		assertEquals(DevotionsList.class, host.current().getClass());
	}

	@Test
	public void aHeartlightCampusListsAndOpensTheDevotionsItCounts() throws Exception {
		AppHost host = SignInTest.logIn("kim@mail.example", "pw");
		host.back();
		host.click(R.id.campus_menuItem);
		shadowOf(((ChurchSelectionScreen) host.current()).getListView()).performItemClick(1);
		host.settle();
		host.click(R.id.devotions_menuItem);
		ListView list = ((DevotionsList) host.current()).getListView();
		assertEquals(3, list.getAdapter().getCount()); // D14
		open(host, 2);
		assertEquals("East Devotion: Light for the Path", title(host));
		assertTrue(CampusTest.page(host, R.id.wvdevotion).contains("Your word is a lamp to my feet"));
	}

	static void open(AppHost host, int row) {
		shadowOf(((DevotionsList) host.current()).getListView()).performItemClick(row);
		host.settle();
	}

	static String title(AppHost host) {
		return ((TextView) host.current().findViewById(R.id.tvTitle)).getText().toString();
	}
}
