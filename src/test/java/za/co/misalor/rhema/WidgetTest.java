package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import backend.Backend;

/** The home-screen widget with the day's devotion. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.HomeScreen.class)
public class WidgetTest {

	/** The home screen's part: an update for the widget's provider reaches each of its widgets. */
	@Implements(AppWidgetManager.class)
	public static class HomeScreen extends ShadowAppWidgetManager {
		/**
		 * Sends a provider-wide update through the per-id overload, so getViewFor shows views the
		 * app sent by ComponentName.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	@Test
	public void theWidgetShowsTheDevotionAndBothButtonsKeepWorking() throws Exception {
		AppHost host = SignInTest.logIn("wes@mail.example", "pw");
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// The widget goes on the home screen at 12:05 PM
		TimeZone zone = TimeZone.getDefault();
		long day = 24 * 3600000L;
		// This offset makes local time read 12:05:05 now; at 09:00 UTC it is +3:05:05. The extra 5
		// s leave 55 s before the minute turns.
		long offset = Math.floorMod((12 * 60 + 5) * 60000L + 5000 - System.currentTimeMillis(), day);
		// Folded into -12 h..+12 h: at 18:00 UTC, +18:05:05 becomes -5:54:55.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Noon"));
		int id;
		try {
			id = shadowOf(manager).createWidget(MainWidget.class, R.layout.mainwidget);
			host.settle();
		} finally {
			// Restored even on failure; the widget text was already built under the shifted zone.
			TimeZone.setDefault(zone);
		}
		String text = ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.devotionTextView)).getText().toString();
		assertTrue(text, text.startsWith("Last Update: ") && text.contains("  12:05 PM\n"));
		assertTrue(text, text.contains("North Devotion: Rest in Him (2024-06-03) Come to me"));

		// Read more opens the app on the devotion, and does so again the next time
		readMore(host, manager, id, 1);
		readMore(host, manager, id, 2);

		// Refresh fetches again; the widget built anew from that update (the phone turned) keeps both buttons
		shadowOf(manager).getViewFor(id).findViewById(R.id.refreshButton).performClick();
		host.settle();
		// Rebuilt from the refresh's update alone, so that update must set both buttons again.
		shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(id);
		shadowOf(manager).getViewFor(id).findViewById(R.id.refreshButton).performClick();
		host.settle();
		// One fetch at creation plus one per refresh click.
		assertEquals(3, Backend.received("/umoya/retrieving/get_devotions_widget.php").size());
		readMore(host, manager, id, 3);
	}

	/**
	 * times is the running total of DevotionDetails starts.
	 */
	private static void readMore(AppHost host, AppWidgetManager manager, int id, int times) {
		shadowOf(manager).getViewFor(id).findViewById(R.id.readMoreButton).performClick();
		host.settle();
		assertEquals(DevotionDetails.class, host.current().getClass());
		assertTrue(host.texts().contains("North Devotion: Rest in Him"));
		assertEquals(times, SignInTest.count(host, DevotionDetails.class));
	}
}
