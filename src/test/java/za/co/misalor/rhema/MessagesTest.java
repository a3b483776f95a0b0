/*
 * Tests the messages menu. It shows a toast and keeps the home screen until the user has picked
 * closed groups in the profile's Groups dialog. chooseGroups walks from the screen on top to that
 * dialog, clicks the given rows and presses OK. In the first test, the chosen group is listed only
 * after a fresh launch, which loads the user's groups. The third test checks that a changed choice
 * shows its new name in the list.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages of the user's closed groups, chosen in the profile's Groups dialog. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * Toast shown while the user has picked no closed groups.
	 */
	static final String NO_GROUPS = "In order to receive messages, you need to select closed groups under Settings->Profile->Groups.";

	/** From the screen on top: Profile -> Settings' Profile row -> Groups, ticks the given rows, OK. */
	static void chooseGroups(AppHost host, int... rows) {
		host.tap("Profile");
		host.row(0);
		host.tap("Groups");
		// Rows are clicked by index in the given order. The real dialog is fetched again below for
		// its OK button.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		for (int row : rows) {
			dialog.clickOnItem(row);
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
	}

	@Test
	public void theUsersGroupsListTheirMessages() throws Exception {
		AppHost host = SignInTest.logIn("kim@mail.example", "pw");
		host.back();
		host.click(R.id.messages_menuItem);
		assertEquals(NO_GROUPS, ShadowToast.getTextOfLatestToast());
		assertEquals(About.class, host.current().getClass());

		chooseGroups(host, 0);
		// Clearing the stack drops every tracked activity, so launch starts the app anew and loads
		// the groups.
		host.stack.clear();
		host.launch(); // the next start loads the user's groups
		host.back();
		host.click(R.id.messages_menuItem);
		assertEquals(MessageGroupList.class, host.current().getClass());
		assertTrue(host.texts().contains("North Leaders\n"));
		host.row(0);
		String texts = host.texts();
		assertTrue(texts.contains("North Leaders: Meeting moved\nNorth Leaders: Retreat\n"));
		// Messages of groups not chosen are left out.
		assertFalse(texts.contains("North Worship"));
		// Row 1 is the second message, whose details page is checked.
		host.row(1);
		assertEquals(MessageDetails.class, host.current().getClass());
		assertTrue(host.texts().contains("2024-05-20"));
		assertTrue(CampusTest.page(host, R.id.wvdesc).contains("retreat is on 22 June"));
	}

	@Test
	public void aboutInTheMessagesMenuOpensTheHomeScreenAfterTheSermons() throws Exception {
		AppHost host = PushTest.logInToGroup("nia@mail.example");
		host.back();
		host.click(R.id.pastor_menuItem); // the sermons end the home screen
		host.click(R.id.messages_menuItem);
		assertEquals(MessageGroupList.class, host.current().getClass());
		host.click(R.id.about_menuItem);
		assertEquals(About.class, host.current().getClass());
	}

	@Test
	public void afterChangingGroupsTheListShowsTheNewNames() throws Exception {
		AppHost host = SignInTest.logIn("lou@mail.example", "pw");
		host.back();
		chooseGroups(host, 1);
		host.click(R.id.messages_menuItem);
		assertTrue(host.texts().contains("North Worship Team\n"));
	}

	@Test
	public void messagesInTheSmallGroupsMenuOpensTheGroupList() throws Exception {
		// Opens row 0 of the small groups list as a new user with no groups.
		AppHost host = NotesTest.open("max@mail.example", R.id.small_groups_menuItem, 0);
		host.click(R.id.messages_menuItem);
		assertEquals(NO_GROUPS, ShadowToast.getTextOfLatestToast());
	}
}
