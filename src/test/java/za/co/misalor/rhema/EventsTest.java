/*
 * Drives the events list and an event's details screen through an AppHost. The first test opens
 * the featured list from the menu and opens its single event through a touch on the row's WebView.
 * It then checks the details page, including its ticket prices. The second sets About.Type so the
 * next home screen opens the normal event list. It then shrinks that list to one row high and
 * scrolls to the last row, so the clicked row uses a recycled view. The event opened must match
 * the clicked position, not the view's earlier content.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events, an event's details with its tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	@Test
	public void eventsOpenTheFeaturedListAndAnEventWithItsTickets() throws Exception {
		AppHost host = SignInTest.logIn("gus@mail.example", "pw");
		host.back();
		host.click(R.id.events_menuItem);
		assertEquals(EventList.class, host.current().getClass());
		ListView list = ((EventList) host.current()).getListView();
		assertEquals(1, list.getAdapter().getCount());
		// Each row shows its title in a WebView. The shadow's last data is the HTML that row was
		// given.
		WebView row = list.getChildAt(0).findViewById(R.id.event_webViewList);
		String title = shadowOf(row).getLastLoadDataWithBaseURL().data;
		assertTrue(title, title.contains("title=\"North Family + Friends Conference: From the 2024-07-12"));
		// Only an ACTION_UP is sent, with no ACTION_DOWN before it, and it is enough to open the
		// event.
		list.getChildAt(0).findViewById(R.id.event_webViewList)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		host.settle();

		assertEquals(EventScreen.class, host.current().getClass());
		String page = CampusTest.page(host, R.id.wvDesc);
		assertTrue(page, page.contains("When: From the 2024-07-12 at 09:00 to the 2024-07-14 at 17:00"));
		assertTrue(page, page.contains("Where:<a href='https://maps.example/?q=Rhema_North'>"));
		assertTrue(page, page.contains("Three days of worship and teaching at Rhema North."));
		assertTrue(page, page.contains("<td><strong>Adult: </strong></td><td> R150</td>"));
		assertTrue(page, page.contains("<td><strong>Child: </strong></td><td> R75</td>"));
		// This event has no camper ticket, so no row for it is written.
		assertFalse(page, page.contains("Camper"));

		host.back();
		assertEquals(EventList.class, host.current().getClass());
		host.tap("Home");
		assertEquals(About.class, host.current().getClass());
	}

	@Test
	public void theNormalListShowsEventsWithoutImageAndOpensTheTappedOneAfterScrolling() throws Exception {
		AppHost host = SignInTest.logIn("hal@mail.example", "pw");
		host.back();
		About.Type = "event"; // left by an "event" notification (GCMIntentService.displayNotice)
		host.click(R.id.devotions_menuItem);
		host.click(R.id.about_menuItem); // the next home screen opens what the notification names
		// About has opened the list without a row being tapped, since About.Type named an event.
		assertEquals(EventList.class, host.current().getClass());
		ListView list = ((EventList) host.current()).getListView();
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(host.texts(), host.texts().contains("North Youth Camp - 2024-08-02 15:00"));

		// On a screen one row high, scrolling to the last row reuses the first row's view
		int row = list.getChildAt(0).getHeight();
		list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(row, MeasureSpec.EXACTLY));
		list.layout(0, 0, list.getWidth(), row);
		// Each step scrolls one pixel less than a row, so the loop moves a step at a time until
		// position 2 is visible.
		while (list.getLastVisiblePosition() < 2) {
			list.scrollListBy(row - 1);
		}
		// Clicks position 2 with the last child view, which by then is the recycled first view.
		list.performItemClick(list.getChildAt(list.getChildCount() - 1), 2, 2);
		host.settle();
		assertEquals(EventScreen.class, host.current().getClass());
		assertTrue(CampusTest.page(host, R.id.wvDesc).contains("North Men's Breakfast"));
	}
}
