/*
 * Walks the pastor's sermon menu from the category list to a list of dated items, then to an
 * item's media page and its external link, and checks that back and the list filter keep the rows
 * and screens in step.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pastor's sermons and media. */
@RunWith(RobolectricTestRunner.class)
public class SermonsTest {

	@Test
	public void sermonsOpenATypeAnItemAndItsLinkAndBackReturnsToTheCategory() throws Exception {
		AppHost host = SignInTest.logIn("oda@mail.example", "pw");
		host.back();
		host.click(R.id.pastor_menuItem);
		assertTrue(host.texts(), host.texts().contains("Audio\nVideo\nTwitter\nFacebook\nWatch Live\n"));
		// Row 1 is Video, the second of the categories listed above.
		host.row(1);
		assertEquals(PastorRayListScreen.class, host.current().getClass());
		String items = "2024-01-14 - North: Vision 2024\n2024-02-11 - North: Prayer Week\n";
		assertTrue(host.texts(), host.texts().contains(items));
		host.row(1);
		assertEquals(PlayMedia.class, host.current().getClass());
		assertEquals("North: Prayer Week", host.text(R.id.tvHeading));
		assertTrue(CampusTest.page(host, R.id.wvDesc).contains("Pastor Thabo Nkosi on prayer."));
		host.tap("WATCH");
		// WATCH hands the media URL to another app; it is the first external intent of this test.
		assertEquals("http://media.example:90/media/north_pastor_prayer.mp4", host.external.get(0).getDataString());

		PastorRayListScreen.Category = null; // Back restores the list's own category
		host.back();
		assertEquals(PastorRayListScreen.class, host.current().getClass());
		// Back must show the same dated items even though the shared Category field was cleared.
		assertTrue(host.texts(), host.texts().contains(items));
	}

	@Test
	public void filteredSermonListsOpenTheRowsTheyShow() throws Exception {
		AppHost host = SignInTest.logIn("pia@mail.example", "pw");
		host.back();
		host.click(R.id.pastor_menuItem);
		host.row(1);
		host.filter(android.R.id.list, "Prayer", 1);
		assertTrue(host.texts(), host.texts().contains("2024-02-11 - North: Prayer Week\n"));
		// Row 0 of the filtered list is the Prayer Week item, second in the unfiltered list, so
		// taps follow the rows that are shown.
		host.row(0);
		assertEquals("North: Prayer Week", host.text(R.id.tvHeading));

		host.back();
		host.back();
		assertEquals(PastorRayList.class, host.current().getClass());
		host.filter(android.R.id.list, "Twitter", 1);
		host.row(0);
		assertEquals(SocialMedia.class, host.current().getClass());
		// Picking Twitter also records which feed was chosen in the static Connect.SocialMedia
		// field.
		assertEquals("Pastor-Twitter", Connect.SocialMedia);
	}
}
