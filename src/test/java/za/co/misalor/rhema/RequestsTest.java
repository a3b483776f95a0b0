/*
 * Checks that care requests, the care slip and prayer requests reach the backend stub's email
 * endpoints with the user's and the campus's details, and that guests and failed sends are told
 * why. named() sets up a user with a name: it registers the account, writes a name into it with a
 * direct update_user request, then logs in by typing and steps back so About is on top. Each test
 * then walks the menus from About and reads the first request recorded for the endpoint it
 * expects.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Care requests and the care slip, prayer requests. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

	/** A user with a name in the profile, logged in by typing; the stack ends at About. */
	static AppHost named(String email, String name) throws Exception {
		AppHost host = new AppHost();
		SignInTest.register(email, "pw");
		// oldemail and oldpassword repeat the registered login while email and password stay the
		// same, so the only change this request carries is the name.
		new URL("http://app-server.example:90/umoya/updating/update_user.php?oldemail=" + email + "&oldpassword=pw&email="
				+ email + "&password=pw&name=" + name).openStream().close();
		host.launch();
		host.type(R.id.etEmail, email);
		host.type(R.id.etPassword, "pw");
		host.tap("Log in");
		// The typed login leaves the landing screen on top with About beneath it; back uncovers
		// About.
		host.back();
		return host;
	}

	@Test
	public void aCareRequestFromConnectIsSentWithTheUser() throws Exception {
		AppHost host = named("gil@mail.example", "Gil");
		host.click(R.id.find_menuItem);
		host.row(0); // Get Involved
		assertEquals(CareGroupList.class, host.current().getClass());
		host.row(0); // North Outreach
		host.row(1); // North Hospital Visits
		// Two rows from the care groups, the outreach group and then its hospital visits item,
		// lead to the send form for that item.
		assertEquals(CareSend.class, host.current().getClass());
		host.type(R.id.etComment, "I can drive on Saturdays");
		host.tap("Send");

		Map<String, String> mail = Backend.received("/umoya/emailing/email_care_request.php").get(0);
		// The church email is the one belonging to the picked care item, while user_name comes
		// from the name named() wrote.
		assertEquals("visits.north@rhema.example", mail.get("church_email"));
		assertEquals("Gil", mail.get("user_name"));
		assertEquals("gil@mail.example", mail.get("user_email"));
		assertEquals("North Hospital Visits", mail.get("user_care_content"));
		assertEquals("I can drive on Saturdays", mail.get("user_care_comment"));
		assertEquals("Request Successfully Sent", ShadowToast.getTextOfLatestToast());
		// After a sent request the send form closes and the item list it was opened from is on
		// top.
		assertEquals(CareContentList.class, host.current().getClass());
	}

	@Test
	public void theCareSlipSendsThePickedItemsAndClosesItsDialog() throws Exception {
		AppHost host = named("hal@mail.example", "Hal");
		host.click(R.id.givings_menuItem);
		host.tap("EFT / Banking Details");
		host.tap("Contact Us");
		assertEquals(ContactScreen2.class, host.current().getClass());
		host.tap("I would like to...");
		ListView like = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
		assertEquals(7, like.getAdapter().getCount());
		shadowOf(like).performItemClick(2); // See a counsellor
		host.tap("Count me in for...");
		ListView count = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
		assertEquals("Youth Camp 2014", count.getAdapter().getItem(1));
		shadowOf(count).performItemClick(1);
		host.type(R.id.tvComment, "Call me");
		host.tap("Submit");

		Map<String, String> mail = Backend.received("/umoya/Emailing/email_careslip.php").get(0);
		assertEquals("77", mail.get("church_id"));
		// Each picked option is sent followed by a newline, so one pick gives its text and one
		// trailing newline.
		assertEquals("See a counsellor\n", mail.get("i_would_like_to"));
		assertEquals("Youth Camp 2014\n", mail.get("count_me_in_for"));
		assertEquals("Call me", mail.get("user_comment"));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("Sending Careslip", shadowOf(progress).getTitle());
		// The latest dialog is the progress dialog opened for the send, and it must be shut again
		// once the send is done.
		assertFalse(progress.isShowing());
		assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
		// A successful submit closes the care slip and returns to the banking page it came from.
		assertEquals(EFT.class, host.current().getClass());
	}

	@Test
	public void aCareSlipThatCannotBeSentSaysSoAndStaysOpen() {
		// Started offline: no account is known, so the slip cannot be sent
		AppHost host = SignInTest.startOffline();
		host.back();
		host.click(R.id.givings_menuItem);
		host.tap("EFT / Banking Details");
		host.tap("Contact Us");
		host.type(R.id.tvComment, "Call me");
		host.tap("Submit");
		assertEquals("Sending Failed", ShadowToast.getTextOfLatestToast());
		assertEquals(ContactScreen2.class, host.current().getClass());
		// A failed send keeps the screen open with the typed comment intact, so the user can try
		// again.
		assertEquals("Call me", host.text(R.id.tvComment));
	}

	@Test
	public void aPrayerIsSentWithTheCampusAndTheUser() throws Exception {
		AppHost host = named("ivy@mail.example", "Ivy");
		// The Connect_menuItem entry opens the prayer form.
		host.click(R.id.Connect_menuItem);
		assertEquals(PrayerDetails.class, host.current().getClass());
		host.type(R.id.etPrayer, "Please pray for my mother");
		host.tap("Send");

		Map<String, String> mail = Backend.received("/app/Emailing/email_prayer_request.php").get(0);
		assertEquals("Rhema North Campus", mail.get("church_name"));
		assertEquals("info.north@rhema.example", mail.get("church_email"));
		assertEquals("Ivy", mail.get("user_name"));
		assertEquals("ivy@mail.example", mail.get("user_email"));
		assertEquals("Please pray for my mother", mail.get("user_prayer"));
		assertEquals("Request Successfully Sent", ShadowToast.getTextOfLatestToast());
		// The prayer form closes on success, uncovering About, where named() left the stack.
		assertEquals(About.class, host.current().getClass());
	}

	@Test
	public void aGuestIsAskedToRegisterBeforeACareOrPrayerRequest() {
		AppHost host = new AppHost();
		host.launch();
		host.tap("Continue as guest");
		// A guest lands on the profile form; the about item of its menu reaches About, whose Get
		// Involved leads into the care lists.
		host.click(R.id.about_menuItem); // from the profile that opens for a guest
		host.tap("Get Involved");
		host.row(0);
		host.row(0);
		host.tap("Send");
		assertEquals("Please register before sending a care Request!", ShadowToast.getTextOfLatestToast());
		// The refusal both shows the toast and moves the guest to the profile form.
		assertEquals(ProfileScreen.class, host.current().getClass());

		host.click(R.id.Connect_menuItem);
		host.type(R.id.etPrayer, "Amen");
		host.tap("Send");
		assertEquals("Please register before sending a prayer request!", ShadowToast.getTextOfLatestToast());
		assertEquals(ProfileScreen.class, host.current().getClass());
		// Neither refused request reached its email endpoint.
		assertTrue(Backend.received("/app/Emailing/email_prayer_request.php").isEmpty());
		assertTrue(Backend.received("/umoya/emailing/email_care_request.php").isEmpty());
	}
}
