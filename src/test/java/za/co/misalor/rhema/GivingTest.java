/*
 * Tests the giving screen: the church reference spinner, the minimum amount, the payment page URL
 * built from the form, the registration prompt shown with that page, and the bank details screen.
 * donate fills the form on the screen on top and taps Donate. payPage reads the last URL loaded
 * into that screen's WebView, so it is called while GivingWebScreen is on top. The second test
 * registers through the prompt and checks what the Backend received. It then donates again and
 * expects the page to open without a new prompt.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Spinner;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Giving, the bank details, the payment page and the registration it asks for. */
@RunWith(RobolectricTestRunner.class)
public class GivingTest {

	/** Fills the giving form on top and taps Donate. */
	static void donate(AppHost host, String amount) {
		host.type(R.id.txtName, "Jo");
		host.type(R.id.txtSurname, "Smith");
		host.type(R.id.txtEmail, "jo@mail.example");
		host.type(R.id.txtAmount, amount);
		((Spinner) host.current().findViewById(R.id.spinnerChurch)).setSelection(2);
		host.tap("Donate");
	}

	/** The payment page that the WebView of the page on top was given. */
	static Uri payPage(AppHost host) {
		return Uri.parse(shadowOf((WebView) host.current().findViewById(R.id.store_webView)).getLastLoadedUrl());
	}

	@Test
	public void givingShowsTheReferencesTheBankDetailsAndOpensThePayPage() throws Exception {
		AppHost host = SignInTest.logIn("kim@mail.example", "pw");
		host.back();
		host.click(R.id.givings_menuItem);
		Spinner refs = (Spinner) host.current().findViewById(R.id.spinnerChurch);
		// Four references, with position 2 being the one donate picks.
		assertEquals(4, refs.getCount());
		assertEquals("North Offering", refs.getItemAtPosition(2));

		// An amount below 2 is refused with a toast, and the giving screen stays on top.
		donate(host, "1.50");
		assertEquals("Payments under R2 will not be accepted by our payment gateway", ShadowToast.getTextOfLatestToast());
		assertEquals(GivingScreen.class, host.current().getClass());

		donate(host, "50");
		assertEquals(GivingWebScreen.class, host.current().getClass());
		Uri sent = payPage(host);
		// Authority and path are compared without the scheme or query, which the parameters below
		// check one by one.
		assertEquals("payments.example:90/store/site/pay.php", sent.getAuthority() + sent.getPath());
		assertEquals("Jo", sent.getQueryParameter("name"));
		assertEquals("Smith", sent.getQueryParameter("surname"));
		assertEquals("jo@mail.example", sent.getQueryParameter("email"));
		// The amount is sent as a double's text, so 50 arrives as 50.0.
		assertEquals("50.0", sent.getQueryParameter("amount"));
		assertEquals("North Offering", sent.getQueryParameter("church"));
		// Opening the page also shows a dialog that asks unregistered users to register.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Only Registered Users may browse the store", shadowOf(ask).getMessage());

		// The negative button turns the prompt down, after which the bank details can be opened.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.settle();
		host.tap("EFT / Banking Details");
		assertEquals(EFT.class, host.current().getClass());
		String details = host.texts();
		assertTrue(details, details.contains("Harvest Savings Bank") && details.contains("62770012345")
				&& details.contains("NORTH-GIFT"));
	}

	@Test
	public void registeringFromThePayPageLetsTheNextDonationShowThePage() throws Exception {
		AppHost host = SignInTest.logIn("lee@mail.example", "pw");
		host.back();
		host.click(R.id.givings_menuItem);
		donate(host, "20");
		// The positive button of the prompt opens registration.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertEquals(RegisterUser.class, host.current().getClass());
		host.type(R.id.firstNameField, "Lee");
		host.type(R.id.surnameField, "Ng");
		host.type(R.id.emailField, "lee@mail.example");
		host.type(R.id.passwordField, "store1");
		host.type(R.id.cellField, "0825550000");
		host.type(R.id.companyField, "Acme");
		host.type(R.id.positionField, "Clerk");
		// The store knows this address already and refuses it; a second tap with another one registers
		new URL("http://backend.example:90/events/adding/add_user.php?email=lee@mail.example&password=x").openStream().close();
		host.click(R.id.registerButton);
		assertEquals(RegisterUser.class, host.current().getClass());
		host.type(R.id.emailField, "lee.ng@mail.example");
		host.click(R.id.registerButton);

		List<Map<String, String>> added = Backend.received("/events/adding/add_user.php");
		// Three calls: the direct one, the refused tap and the accepted tap. Index 2 is the
		// accepted one with the new address.
		assertEquals(3, added.size());
		assertEquals("Lee", added.get(2).get("name"));
		assertEquals("lee.ng@mail.example", added.get(2).get("email"));
		// User details are fetched once, after the accepted registration.
		assertEquals(1, Backend.received("/events/retrieving/get_user_details.php").size());
		assertEquals(About.class, host.current().getClass());

		// Kept so the check below can show that the second donation opened no new dialog.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		host.click(R.id.givings_menuItem);
		donate(host, "20");
		assertEquals(GivingWebScreen.class, host.current().getClass());
		assertEquals(ask, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("North Offering", payPage(host).getQueryParameter("church"));
	}

	@Test
	public void anEmptyFormAsksToCompleteAllFields() throws Exception {
		AppHost host = SignInTest.logIn("mo@mail.example", "pw");
		host.back();
		host.click(R.id.givings_menuItem);
		host.tap("Donate");
		assertEquals("Please complete all fields", ShadowToast.getTextOfLatestToast());
		// Missing fields give a toast and leave the giving screen open.
		assertFalse(host.current().isFinishing());
	}
}
