/*
 * Launches the app fresh and checks that the first screen is the login screen and that it has both
 * an e-mail field and a password field.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheLoginForm() {
		AppHost host = new AppHost();
		host.launch();
		assertEquals(LoginScreen.class, host.current().getClass());
		assertNotNull(host.current().findViewById(R.id.etEmail));
		assertNotNull(host.current().findViewById(R.id.etPassword));
	}
}
