/*
 * Signs in and checks that the landing screen's image holds a bitmap. It then goes back to the
 * home screen and checks the service description, times and campus text given to its WebViews.
 * Finally it presses back and confirms the exit dialog, which must end every activity.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home screen, first-run landing, service times, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeShowsTheCampusAndBackEndsTheApp() throws Exception {
		AppHost host = SignInTest.logIn("fay@mail.example", "pw");
		assertEquals(LandingScreen.class, host.current().getClass());
		ImageView landing = (ImageView) host.current().findViewById(R.id.LandingImage);
		assertNotNull(((BitmapDrawable) landing.getDrawable()).getBitmap());

		host.back();
		assertEquals(About.class, host.current().getClass());
		assertTrue(CampusTest.page(host, R.id.wvsundaydesc).contains("Sundays at Rhema North"));
		assertTrue(CampusTest.page(host, R.id.wvsundaytimes).contains("10:30"));
		assertTrue(CampusTest.page(host, R.id.description).contains("Rhema North Campus"));

		host.current().onBackPressed();
		// Back on the home screen asks first rather than closing, and the positive button
		// confirms.
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		// An empty stack means every activity the host tracks has finished.
		assertTrue(host.stack.isEmpty());
	}
}
