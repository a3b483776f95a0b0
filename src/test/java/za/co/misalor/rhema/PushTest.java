package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gcm.GCMRegistrar;

import backend.Backend;

/** Push notifications: registration after a login, each kind shown, a tap opens its target once. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The push service hands a message to the app's GCMIntentService; returns the notification it shows. */
	static Notification push(AppHost host, String kind, String payload) {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears earlier notifications, so the result belongs to this message and null means it
		// showed nothing.
		manager.cancelAll();
		// Payload fields are split on ';'. For "Baptism+Sunday;77;Bring a towel;;0" the shown text
		// is "Baptism Sunday - Bring a towel": the first field with '+' as spaces, " - ", then the
		// third field.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(kind, payload);
		// The explicit class name sends the intent straight to the app's own service.
		app.startService(message.setClassName(app, app.getPackageName() + ".GCMIntentService"));
		host.settle();
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		// Only the first notification is checked; one message is expected to show at most one.
		return shown.isEmpty() ? null : shown.get(0);
	}

	/** Taps the notification; returns the screen it opens. */
	static Class<?> tap(AppHost host, Notification notification) throws Exception {
		// Fires the notification's PendingIntent as a tap would.
		notification.contentIntent.send();
		host.settle();
		return host.current().getClass();
	}

	/** A new start of the app by a user (the first one registered) of closed group 77121 who logs in by typing. */
	static AppHost logInToGroup(String email) throws Exception {
		AppHost host = new AppHost();
		SignInTest.register(email, "pw");
		// id=1 holds only while this user is the first one registered; registering anyone earlier
		// would put another account in the group.
		new URL("http://app-server.example:90/umoya/adding/add_user_group.php?id=1&groups=77121").openStream().close();
		host.launch();
		host.type(R.id.etEmail, email);
		host.type(R.id.etPassword, "pw");
		host.tap("Log in");
		return host;
	}

	@Test
	public void aSignedInUserIsRegisteredAndEachPushShowsAndOpensItsTarget() throws Exception {
		AppHost host = logInToGroup("pat@mail.example");
		List<Map<String, String>> registered = Backend.received("/app/Updating/register.php");
		assertEquals("pat@mail.example", registered.get(0).get("email"));
		assertEquals("pw", registered.get(0).get("password"));
		// The id sent must match the one the registrar stored.
		assertEquals(GCMRegistrar.getRegistrationId(host.current()), registered.get(0).get("regId"));

		// The switch was never touched: notices come
		Notification n = push(host, "notice", "Baptism+Sunday;77;Bring a towel;;0");
		assertEquals("Rhema", shadowOf(n).getContentTitle());
		assertEquals("Baptism Sunday - Bring a towel", shadowOf(n).getContentText());
		assertEquals(NewsList.class, tap(host, n));
		// The tap logged in from the saved login, which registers again
		assertEquals(2, Backend.received("/app/Updating/register.php").size());

		n = push(host, "devotion", "Light+for+the+Path;77;Today's devotion;;77103");
		assertEquals("Light for the Path - Today's devotion", shadowOf(n).getContentText());
		assertEquals(DevotionDetails.class, tap(host, n));
		assertTrue(host.texts().contains("North Devotion: Light for the Path"));

		n = push(host, "events", "Youth+Camp;77;Sign up now;;0");
		assertEquals("Youth Camp - Sign up now", shadowOf(n).getContentText());
		tap(host, n);
		// The plain events list opens (whether it then lists them is EventsTest's matter)
		List<ShadowLog.LogItem> screens = ShadowLog.getLogsForTag("Analytics");
		assertEquals("Event", screens.get(screens.size() - 1).msg);
		assertEquals("Normal", EventList.eventType);

		n = push(host, "featured", "Family+Conference;77;Book your seat;;0");
		assertEquals("Family Conference - Book your seat", shadowOf(n).getContentText());
		assertEquals(EventList.class, tap(host, n));

		// The last field names the group, here the one this user joined.
		n = push(host, "message", "Meeting+moved;77;Thursday 19:00;;0;77121");
		assertEquals("Meeting moved - Thursday 19:00", shadowOf(n).getContentText());
		assertEquals(MessageGroupList.class, tap(host, n));
		// A message for a group the user is not in shows nothing.
		assertNull(push(host, "message", "Not+yours;77;For another group;;0;77122"));

		// The third field is URL-encoded; the tap opens it decoded.
		n = push(host, "update", "A+new+version+is+out;;https%3A%2F%2Fstore.example%2Frhema");
		assertEquals("A new version is out", shadowOf(n).getContentText());
		// The target is another app, so it is read from the outside intents, not the current
		// screen.
		n.contentIntent.send();
		host.settle();
		assertEquals("https://store.example/rhema", host.external.get(host.external.size() - 1).getDataString());
	}

	@Test
	public void aPushOpensItsTargetOnceAndNotAgainOnTheNextStart() throws Exception {
		AppHost host = SignInTest.logIn("quin@mail.example", "pw");
		// A notice for every campus: the first campus opens, where the landing screen would show too
		tap(host, push(host, "notice", "Service+times;;Sunday at 10;;0"));
		assertEquals(NewsList.class, host.current().getClass());
		// Each screen is on the stack exactly once, not doubled by the tap.
		assertEquals(1, SignInTest.count(host, NewsList.class));
		assertEquals(1, SignInTest.count(host, LandingScreen.class));

		// The next start from the launcher shows the landing screen, not the notice again
		host.launch();
		assertEquals(LandingScreen.class, host.current().getClass());
		assertEquals(1, SignInTest.count(host, NewsList.class));
	}

	@Test
	public void theSwitchDecidesAndAUserWhoNeverTouchedItGetsNotices() throws Exception {
		AppHost host = SignInTest.logIn("rae@mail.example", "pw");
		// No "notification" key means the switch was never touched.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("peppa_prefs", 0).contains("notification"));
		assertTrue(push(host, "notice", "Baptism+Sunday;77;Bring a towel;;0") != null);

		host.back();
		host.tap("Profile");
		host.row(1);
		// The switch, never set, shows off: on, then off
		host.click(R.id.toggleButton1);
		host.click(R.id.toggleButton1);
		assertNull(push(host, "notice", "Baptism+Sunday;77;Bring a towel;;0"));
		// Switched off, notices are held back but update pushes still show.
		assertTrue(push(host, "update", "A+new+version+is+out;;https%3A%2F%2Fstore.example%2Frhema") != null);
	}

	@Test
	public void aGuestIsRegisteredForPushes() {
		AppHost host = new AppHost();
		host.launch();
		host.tap("Continue as guest");
		Map<String, String> guest = Backend.received("/umoya/adding/add_app_user.php").get(0);
		Map<String, String> registered = Backend.received("/app/Updating/register.php").get(0);
		// The guest registers for pushes with the same generated address and password it was
		// given.
		assertEquals(guest.get("email"), registered.get("email"));
		assertEquals(guest.get("password"), registered.get("password"));
	}
}
