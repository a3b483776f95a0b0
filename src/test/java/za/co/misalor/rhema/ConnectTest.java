/*
 * Robolectric tests that drive the Connect screen through an AppHost. Each test signs in, leaves
 * the landing screen with back and opens the find menu item. It then clicks list rows and checks
 * three things: which activity is on top, what texts it shows, and which intent it hands to
 * another app. Rows of the default list go through host.row, and rows of the details lists go
 * through the local row helper. lastExternal and target read the newest intent the host recorded,
 * so each assertion checks the intent from the click just before it.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Connect (locations, campus contacts, pastor by suburb, Bible college). */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

	/**
	 * Clicks the row at a position in the ListView with the given id on the top activity. It then
	 * settles, so the screen or intent the click starts is in place before the caller checks it.
	 */
	static void row(AppHost host, int listId, int position) {
		shadowOf((ListView) host.current().findViewById(listId)).performItemClick(position);
		host.settle();
	}

	/** The intent given to another app, unwrapped from a chooser. */
	static Intent lastExternal(AppHost host) {
		// Takes the newest recorded intent. The list must not be empty, or the index is -1.
		Intent intent = host.external.get(host.external.size() - 1);
		// A chooser carries the real intent in EXTRA_INTENT. Unwrapping it lets the tests compare
		// action and data whether or not a chooser was used.
		return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
	}

	/** What that intent points at: scheme and decoded address. */
	static String target(AppHost host) {
		android.net.Uri data = lastExternal(host).getData();
		// getSchemeSpecificPart is the decoded form, so a phone number with spaces compares as
		// written rather than with percent escapes.
		return data.getScheme() + ":" + data.getSchemeSpecificPart();
	}

	@Test
	public void filteredContactListsOpenTheRowsTheyShow() throws Exception {
		AppHost host = SignInTest.logIn("joy@mail.example", "pw");
		host.back();
		host.click(R.id.find_menuItem);
		// Row 5 of Connect opens the campus contacts selection, as the second test also checks.
		host.row(5);
		// After each filter the wanted row is at position 0. The clicks below check that a
		// filtered list opens the row it shows, not the row that held that position before
		// filtering.
		host.filter(android.R.id.list, "East", 1);
		assertTrue(host.texts(), host.texts().contains("Rhema East Campus"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("East Reception"));
		host.filter(android.R.id.list, "Counselling", 1);
		assertTrue(host.texts(), host.texts().contains("East Counselling"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("Grace Khumalo"));
		// Filtering the details list to its email row puts that row at position 0 for the click
		// below.
		host.filter(R.id.pastorDetailslist, "Email", 1);
		row(host, R.id.pastorDetailslist, 0);
		assertEquals("mailto:care.east@rhema.example", target(host));
	}

	@Test
	public void connectRowsOpenMapsContactsPastorsAndTheCollege() throws Exception {
		AppHost host = SignInTest.logIn("jon@mail.example", "pw");
		host.back();
		host.click(R.id.find_menuItem);
		assertEquals(Connect.class, host.current().getClass());
		String rows = host.texts();
		for (String label : new String[] {"Locate Us", "Pastor List", "Church Contact", "Rhema Bible College"}) {
			assertTrue(rows, rows.contains(label));
		}

		// Row 1 is Locate Us. On its campus list, row 0 has a location and opens a map view, while
		// row 1 has none and only shows a toast.
		host.row(1);
		assertEquals(LocationCampusSelection.class, host.current().getClass());
		host.row(0);
		assertEquals(Intent.ACTION_VIEW, lastExternal(host).getAction());
		assertEquals("https://maps.example/?q=Rhema North Northhaven", lastExternal(host).getDataString());
		host.row(1); // the East campus has no location
		assertEquals("No Location Information Available", ShadowToast.getTextOfLatestToast());
		host.back();

		assertEquals(Connect.class, host.current().getClass());
		host.row(5);
		assertEquals(ContactCampusSelection.class, host.current().getClass());
		host.row(0);
		assertEquals(ContactList.class, host.current().getClass());
		assertTrue(host.texts().contains("North Counselling"));
		host.row(0);
		assertEquals(ContactDetails.class, host.current().getClass());
		assertTrue(host.texts(), host.texts().contains("Lerato Mokoena"));
		// On contact details, position 2 is the phone row and sends ACTION_CALL, and position 4 is
		// the email row.
		row(host, R.id.pastorDetailslist, 2);
		assertEquals(Intent.ACTION_CALL, lastExternal(host).getAction());
		assertEquals("tel:082 555 7701", target(host));
		row(host, R.id.pastorDetailslist, 4);
		assertEquals("mailto:reception.north@rhema.example", target(host));
		// Two backs leave the details and the contact list to return to Connect.
		host.back();
		host.back();

		assertEquals(Connect.class, host.current().getClass());
		// Row 4 is the pastor list, where a pastor is found by suburb.
		host.row(4);
		assertEquals(PastorDetails.class, host.current().getClass());
		AutoCompleteTextView suburb = (AutoCompleteTextView) host.current().findViewById(R.id.autoCompleteSuburb);
		suburb.setText("Fox");
		// Settles up to 100 times, stopping once exactly one suggestion is left. The test goes on
		// even if that count is never reached.
		for (int i = 0; i < 100 && suburb.getAdapter().getCount() != 1; i++) {
			host.settle(); // the suggestions are filtered on a thread of the widget
		}
		suburb.showDropDown(); // as the widget does when its window has the focus
		host.settle();
		suburb.onCommitCompletion(new CompletionInfo(0, 0, "Foxwood Glen")); // the suggestion picked
		host.settle();
		// Picking the suburb fills the details list with its pastor. Position 1 is then the phone
		// row and position 2 the email row.
		assertTrue(host.texts(), host.texts().contains("North Zone Pastor 3"));
		row(host, R.id.pastorDetailslist, 1);
		assertEquals("tel:011 555 7712", target(host));
		row(host, R.id.pastorDetailslist, 2);
		assertEquals("mailto:zone3.north@rhema.example", target(host));
		host.back();

		assertEquals(Connect.class, host.current().getClass());
		// Row 6 opens the college details, whose list has the phone at position 0 and the email at
		// position 1.
		host.row(6);
		assertEquals(BibleCollegeDetails.class, host.current().getClass());
		assertTrue(host.texts(), host.texts().contains("Rhema Bible College North trains men & women"));
		row(host, R.id.pastorDetailslist, 0);
		assertEquals("tel:+27 11 555 7790", target(host));
		row(host, R.id.pastorDetailslist, 1);
		assertEquals("mailto:college.north@rhema.example", target(host));
		// The menu button shows the menu, where the find item must be clickable again.
		host.click(R.id.btnMenu);
		assertTrue(host.current().findViewById(R.id.find_menuItem).isClickable());
	}
}
