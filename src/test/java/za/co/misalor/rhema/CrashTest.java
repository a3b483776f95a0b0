/*
 * Checks the path of an exception that no code catches, thrown on a new thread. The app turns it
 * into a mail titled Error Report holding the stack trace and hands it to another app. The
 * exception must then still reach the recording handler installed before the app starts. The
 * finally block puts back the JVM's previous handler so later tests keep it.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reports. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

	@Test
	public void anExceptionNothingCatchesIsReportedAndEndsTheApp() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> ended = new ArrayList<>();
		// Android's own last handler, which ends the app's process
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended.add(e));
		try {
			AppHost host = SignInTest.logIn("una@mail.example", "pw");
			host.back();
			host.click(R.id.btnMenu);
			host.click(R.id.find_menuItem);
			assertEquals(Connect.class, host.current().getClass());

			Thread failing = new Thread(() -> {
				throw new IllegalStateException("boom");
			});
			failing.start();
			// join waits until the thread has died and its handler has run. Settle then lets the
			// host run what followed before the mail intent is read.
			failing.join();
			host.settle();
			// The newest intent is expected to wrap the mail in EXTRA_INTENT.
			Intent mail = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("Error Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("java.lang.IllegalStateException: boom"));
			assertEquals("boom", ended.get(0).getMessage());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
