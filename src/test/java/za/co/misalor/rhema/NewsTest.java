/*
 * Lists the campus news from the menu, newest first, and opens the newest item to check its
 * category, date and page HTML. It then filters the list and opens the only match.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@Test
	public void newsListsTheCampusNewsAndOpensAnItem() throws Exception {
		AppHost host = SignInTest.logIn("ida@mail.example", "pw");
		host.back();
		host.click(R.id.News_menuItem);
		assertTrue(host.texts(), host.texts().contains("2024-06-02 - North: Baptism Sunday\n"
				+ "2024-05-26 - North: Men's Breakfast\n2024-05-19 - North: Parking update\n"));

		host.row(0);
		assertEquals("North Notices", host.text(R.id.tvcategory));
		assertEquals("Date: 2024-06-02", host.text(R.id.tvdate));
		String page = CampusTest.page(host, R.id.wvdesc);
		assertTrue(page, page.contains("src=\"http://app-server.example:90/images/news77.png\""));
		// The ampersand in the text reaches the page as an HTML entity.
		assertTrue(page, page.contains("Bring a towel &amp; a friend."));

		host.back();
		assertEquals(NewsList.class, host.current().getClass());

		// With the filter, the oldest item is at row 0, and row 0 must open it.
		host.filter(android.R.id.list, "Parking", 1);
		assertTrue(host.texts(), host.texts().contains("2024-05-19 - North: Parking update\n"));
		host.row(0);
		assertEquals("Date: 2024-05-19", host.text(R.id.tvdate));
	}
}
