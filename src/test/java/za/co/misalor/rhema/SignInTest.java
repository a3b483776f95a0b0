/*
 * Checks the ways into the app: typed and saved logins, registering, a guest account, and the
 * offline start. register() creates an account by a direct request to the backend stub, logIn()
 * follows it with a fresh start and a typed login, and startOffline() cuts the network before
 * registering and accepts the offline dialog; other tests reuse all three. count() tallies the
 * screens of one class on AppHost's stack, which is how the tests check that a screen opened only
 * once.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Log in (typed or saved), register, guest, offline start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	static void register(String email, String password) throws Exception {
		// Goes straight to the backend, not through the app's form, so the app starts with the
		// account already known.
		new URL("http://app-server.example:90/umoya/adding/add_app_user.php?email=" + email + "&password="
				+ password + "&GroupId=5").openStream().close();
	}

	/** A new start of the app by a registered user who logs in by typing. */
	static AppHost logIn(String email, String password) throws Exception {
		AppHost host = new AppHost();
		register(email, password);
		host.launch();
		host.type(R.id.etEmail, email);
		host.type(R.id.etPassword, password);
		host.tap("Log in");
		return host;
	}

	@Test
	public void typedLoginAfterAWrongPasswordOpensTheCampusWithTheUserKnown() throws Exception {
		AppHost host = new AppHost();
		register("ann@mail.example", "secret");
		host.launch();
		host.type(R.id.etEmail, "ann@mail.example");
		host.type(R.id.etPassword, "wrong");
		host.tap("Log in");
		assertEquals(LoginScreen.class, host.current().getClass());
		assertEquals("User not in Database", ShadowToast.getTextOfLatestToast());

		host.type(R.id.etPassword, "secret");
		host.tap("Log in");
		// The typed login opens the landing screen over About.
		assertEquals(About.class, host.stack.get(host.stack.size() - 2).get().getClass());
		assertEquals(LandingScreen.class, host.current().getClass());
		// user_id holds the id of the only account this test registered.
		assertEquals("1", LoginScreen.user_id);
		// Both attempts, the wrong password and the right one, reached get_user.
		assertEquals(2, Backend.received("/umoya/retrieving/get_user.php").size());

		// The next start logs in by itself from the saved login
		LoginScreen.user_id = null;
		// Clearing the user and the stack makes the next launch a fresh start, so a set user_id
		// afterwards can only come from the saved login.
		host.stack.clear();
		host.launch();
		assertEquals(LandingScreen.class, host.current().getClass());
		assertEquals("1", LoginScreen.user_id);
	}

	@Test
	public void aLoginWithPlusAndHashLogsInAfterRegisteringAtTheNextStartAndAfterAProfileSave() {
		AppHost host = new AppHost();
		host.launch();
		host.type(R.id.etEmail, "sam+j1@mail.example");
		host.type(R.id.etPassword, "Faith+#77");
		host.tap("Register");
		assertEquals("1", LoginScreen.user_id);

		LoginScreen.user_id = null;
		host.stack.clear();
		host.launch();
		assertEquals("1", LoginScreen.user_id);
		host.back();
		ProfileTest.settings(host, 0);
		host.type(R.id.NameDetails, "Sam");
		((Spinner) host.current().findViewById(R.id.spinnerChurch)).setSelection(1);
		host.tap("Save");
		List<Map<String, String>> logins = Backend.received("/umoya/retrieving/get_user.php");
		// Three logins: the one right after Register, the automatic one at the next start, and the
		// one after the save.
		assertEquals(3, logins.size());
		assertEquals("sam+j1@mail.example", logins.get(2).get("email"));
		// The + and # in the login reach get_user unchanged.
		assertEquals("Faith+#77", logins.get(2).get("password"));
		assertEquals(LandingScreen.class, host.current().getClass());
	}

	@Test
	public void registeringOpensTheProfileOnce() {
		AppHost host = new AppHost();
		host.launch();
		host.type(R.id.etEmail, "bob@mail.example");
		host.type(R.id.etPassword, "pass1");
		host.tap("Register");
		assertEquals("bob@mail.example", Backend.received("/umoya/adding/add_app_user.php").get(0).get("email"));
		// Profile and About each appear once on the stack after registering.
		assertEquals(1, count(host, ProfileScreen.class));
		assertEquals(1, count(host, About.class));
		assertEquals("1", LoginScreen.user_id);
	}

	@Test
	public void aRefusedRegistrationLeavesTheFormWorking() throws Exception {
		AppHost host = new AppHost();
		register("carol@mail.example", "pw");
		host.launch();
		host.type(R.id.etEmail, "carol@mail.example");
		host.type(R.id.etPassword, "other");
		host.tap("Register");
		// Registering an email that already exists is refused, and the same form then logs in with
		// the right password.
		assertEquals("Registration Failed, please try again", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginScreen.class, host.current().getClass());

		host.type(R.id.etPassword, "pw");
		host.tap("Log in");
		assertEquals(1, count(host, About.class));
	}

	@Test
	public void aGuestEntersWithANewAccountAndGetsTheProfileOnce() {
		AppHost host = new AppHost();
		host.launch();
		host.tap("Continue as guest");
		String email = Backend.received("/umoya/adding/add_app_user.php").get(0).get("email");
		// A guest gets a generated account whose email starts with Guest.
		assertTrue(email, email.startsWith("Guest"));
		assertEquals(1, count(host, ProfileScreen.class));
		assertEquals(1, count(host, About.class));
	}

	/** A start with no network, where Register offers the offline start and the user takes it. */
	static AppHost startOffline() {
		AppHost host = new AppHost();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the missing connection is shown to the app.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host.launch();
		host.type(R.id.etEmail, "dan@mail.example");
		host.type(R.id.etPassword, "pw");
		host.tap("Register");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Pressing the dialog's positive button takes the offline start; settle lets the screens
		// it opens come up.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		return host;
	}

	@Test
	public void withNoNetworkRegisterOffersTheOfflineStart() {
		AppHost host = startOffline();
		// One request for the campus list is still recorded.
		assertEquals(1, Backend.received("/umoya/retrieving/get_churches.php").size());
		assertEquals(1, count(host, About.class));
	}

	static int count(AppHost host, Class<?> type) {
		int n = 0;
		for (int i = 0; i < host.stack.size(); i++) {
			// Compares exact classes, so a subclass of type is not counted.
			if (host.stack.get(i).get().getClass() == type) {
				n++;
			}
		}
		return n;
	}
}
