/*
 * Checks the profile form, its validation, and the web pages behind the settings list by driving
 * the app through AppHost. Each test logs in a fresh user with SignInTest.logIn, steps back from
 * the landing screen to About, and uses settings() to tap the header's Profile button and pick a
 * settings row. lastUpdate() reads the newest request the backend stub recorded for the
 * user-update endpoint, so assertions can check the fields a save sent.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Profile and settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** From any content screen: the header's profile button, then a row of the settings list. */
	static void settings(AppHost host, int row) {
		host.tap("Profile");
		// A row index only means something on the settings list, so the screen class is checked
		// first; row 0 opens the profile form and rows 2 to 4 the web pages.
		assertEquals(SettingsList.class, host.current().getClass());
		host.row(row);
	}

	static Map<String, String> lastUpdate() {
		List<Map<String, String>> sent = Backend.received("/umoya/updating/update_user.php");
		// Takes the newest request, so after two saves it returns the second; with none recorded,
		// size() - 1 is -1 and get throws.
		return sent.get(sent.size() - 1);
	}

	@Test
	public void aChangedProfileWithInterestsAndGroupsIsSavedAndTheAppLogsInAgain() throws Exception {
		AppHost host = SignInTest.logIn("gus@mail.example", "pw");
		// logIn ends on the landing screen with About beneath it; back uncovers About, where the
		// header's Profile button is.
		host.back();
		settings(host, 0);
		assertEquals(ProfileScreen.class, host.current().getClass());
		assertEquals("gus@mail.example", ((TextView) host.current().findViewById(R.id.EmailDetails)).getText().toString());
		Spinner gender = (Spinner) host.current().findViewById(R.id.spinnerGender);
		assertEquals(3, gender.getCount());
		assertEquals(11, ((Spinner) host.current().findViewById(R.id.spinnerLocation)).getCount());

		host.type(R.id.NameDetails, "Gus");
		host.type(R.id.EmailDetails, "gus@new.example");
		// Index 2 of the gender spinner is what the save below sends as Male.
		gender.setSelection(2);
		((Spinner) host.current().findViewById(R.id.spinnerService)).setSelection(2);
		((Spinner) host.current().findViewById(R.id.spinnerChurch)).setSelection(1);

		host.tap("Interests");
		ExpandableListView interests = (ExpandableListView) host.current().findViewById(R.id.lvExp);
		shadowOf(interests).performItemClick(2); // Beauty / Personal Care
		shadowOf(interests).performItemClick(4); // Computers / Electronics
		host.tap("Continue");
		assertEquals(ProfileScreen.class, host.current().getClass());

		host.tap("Groups");
		AlertDialog groups = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(groups).clickOnItem(1); // North Worship Team
		groups.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		// Picking the item at index 1 and confirming sends an add_user_group request whose groups
		// value, trailing comma included, must equal this string.
		assertEquals("77122,", Backend.received("/umoya/adding/add_user_group.php").get(0).get("groups"));

		host.tap("Save");
		Map<String, String> sent = lastUpdate();
		assertEquals("Gus", sent.get("name"));
		assertEquals("gus@new.example", sent.get("email"));
		// The address typed before the edit travels as oldemail beside the new one.
		assertEquals("gus@mail.example", sent.get("oldemail"));
		assertEquals("Male", sent.get("gender"));
		assertEquals("10:30", sent.get("service"));
		// The two clicked interests show up as the 1s at indexes 1 and 3 of these sixteen flags;
		// the rest stay 0.
		assertEquals("0,1,0,1,0,0,0,0,0,0,0,0,0,0,0,0", sent.get("interests"));
		// The app reloads and logs in with the new details
		assertEquals("gus@new.example", Backend.received("/umoya/retrieving/get_user.php").get(1).get("email"));
		assertEquals(LandingScreen.class, host.current().getClass());
		host.back();

		host.click(R.id.messages_menuItem);
		// Only the group picked in the dialog appears among the message groups; the other one is
		// absent.
		assertTrue(host.texts(), host.texts().contains("North Worship Team"));
		assertFalse(host.texts(), host.texts().contains("North Leaders"));

		// The saved profile fills the form again, and saving it keeps the interests
		settings(host, 0);
		assertEquals("Gus", ((TextView) host.current().findViewById(R.id.NameDetails)).getText().toString());
		assertEquals("Male", ((Spinner) host.current().findViewById(R.id.spinnerGender)).getSelectedItem());
		assertEquals("10:30", ((Spinner) host.current().findViewById(R.id.spinnerService)).getSelectedItem());
		host.tap("Save");
		// The interests were not touched on this second visit, so the same flags being sent again
		// shows the form restored them from the saved profile.
		assertEquals("0,1,0,1,0,0,0,0,0,0,0,0,0,0,0,0", lastUpdate().get("interests"));
	}

	@Test
	public void aProfileWithoutNameOrEmailIsNotSaved() throws Exception {
		AppHost host = SignInTest.logIn("hal@mail.example", "pw");
		host.back();
		settings(host, 0);
		host.tap("Save");
		// Name is checked before email, so an empty form gets the name message.
		assertEquals("You did not enter a name", ShadowToast.getTextOfLatestToast());
		host.type(R.id.NameDetails, "Hal");
		host.type(R.id.EmailDetails, "");
		host.tap("Save");
		assertEquals("You did not enter your email address", ShadowToast.getTextOfLatestToast());
		// Neither refused save reached the update endpoint, and the form stays open.
		assertTrue(Backend.received("/umoya/updating/update_user.php").isEmpty());
		assertEquals(ProfileScreen.class, host.current().getClass());
	}

	@Test
	public void thePrivacyHelpAndAboutPagesShowTheCampusText() throws Exception {
		AppHost host = SignInTest.logIn("ida@mail.example", "pw");
		host.back();
		// Expected text for each page, indexed by row - 2 for settings rows 2, 3 and 4.
		String[] pages = {"Rhema North keeps your details private", "Pick a menu item to see the North", "The Rhema North app"};
		for (int row = 2; row <= 4; row++) {
			settings(host, row);
			assertEquals(WebViewScreen.class, host.current().getClass());
			assertTrue(CampusTest.page(host, R.id.webView).contains(pages[row - 2]));
		}
	}
}
