/*
 * Checks that the slide-menu items on the settings pages, the care slip and the giving pages open
 * the full list screens. Each Way walks from About to one such page; opens() follows a way, clicks
 * a menu item, checks the screen it lands on, and uses Home to return to About, so the next case
 * starts from the same place.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus of the settings pages and the giving pages open the full screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

	/** A way from the home screen to a screen, as the user goes. */
	interface Way {
		void go(AppHost host);
	}

	static final Way NOTIFICATIONS = host -> ProfileTest.settings(host, 1);
	static final Way PRIVACY = host -> ProfileTest.settings(host, 2);
	static final Way BANKING = host -> {
		host.click(R.id.givings_menuItem);
		host.tap("EFT / Banking Details");
	};
	static final Way CARESLIP = host -> {
		// The care slip is reached through the banking page, so this way reuses BANKING.
		BANKING.go(host);
		host.tap("Contact Us");
	};
	static final Way PAY_PAGE = host -> {
		host.click(R.id.givings_menuItem);
		host.type(R.id.txtName, "Kim");
		host.type(R.id.txtSurname, "Lee");
		host.type(R.id.txtEmail, "kim@mail.example");
		host.type(R.id.txtAmount, "50");
		((Spinner) host.current().findViewById(R.id.spinnerChurch)).setSelection(1);
		// Donate is tapped only after name, surname, email, amount and a church are filled in.
		host.tap("Donate");
	};

	static void opens(AppHost host, Way way, Class<?> from, int menuRow, Class<?> target) {
		way.go(host);
		assertEquals(from, host.current().getClass());
		// The item is clicked directly, without first opening the slide menu.
		host.click(menuRow);
		assertEquals(target, host.current().getClass());
		host.tap("Home");
		assertEquals(About.class, host.current().getClass());
	}

	@Test
	public void serviceNotesAndSmallGroupsOpenTheFullLists() throws Exception {
		AppHost host = SignInTest.logIn("kim@mail.example", "pw");
		host.back();
		Object[][] cases = {
				{NOTIFICATIONS, NotificationsScreen.class}, {PRIVACY, WebViewScreen.class},
				{CARESLIP, ContactScreen2.class}, {PAY_PAGE, GivingWebScreen.class}};
		for (Object[] c : cases) {
			opens(host, (Way) c[0], (Class<?>) c[1], R.id.service_notes_menuItem, ServiceNotesList2.class);
			opens(host, (Way) c[0], (Class<?>) c[1], R.id.small_groups_menuItem, SmallGroupsList2.class);
		}
		// The banking page is checked only with the service notes item.
		opens(host, BANKING, EFT.class, R.id.service_notes_menuItem, ServiceNotesList2.class);
	}

	@Test
	public void prayerOnTheSettingsPagesOpensThePrayerScreen() throws Exception {
		AppHost host = SignInTest.logIn("lee@mail.example", "pw");
		host.back();
		opens(host, NOTIFICATIONS, NotificationsScreen.class, R.id.Connect_menuItem, PrayerDetails.class);
		opens(host, PRIVACY, WebViewScreen.class, R.id.Connect_menuItem, PrayerDetails.class);
	}
}
