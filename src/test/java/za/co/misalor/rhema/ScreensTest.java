package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.adsdk.sdk.banner.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** On every screen the slide menu, the header's Home, Share and Profile, the ad banner and analytics. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void eachMenuItemOpensItsScreenWithMenuHeaderBannerAndAnalytics() throws Exception {
		AppHost host = PushTest.logInToGroup("walt@mail.example");
		host.back();
		assertEquals(About.class, host.current().getClass());
		assertEquals("About Menu", lastReported());
		header(host, true);
		// About's own menu item only shuts the menu, and its Home does nothing
		open(host, R.id.about_menuItem);
		// Tapping About's own item leaves the menu shut; the button is clickable only then.
		assertTrue(host.current().findViewById(R.id.btnMenu).isClickable());
		host.tap("Home");
		assertEquals(About.class, host.current().getClass());
		host.tap("Profile");
		assertEquals(SettingsList.class, host.current().getClass());
		host.back();
		open(host, R.id.store_menuItem);
		// The store item only shows a toast and opens no screen.
		assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

		Object[][] screens = {
				// menu item, the screen it opens, the name that screen reports (null: none), whether it has a banner
				{R.id.News_menuItem, NewsList.class, "News Menu", true},
				{R.id.devotions_menuItem, DevotionsList.class, "Devotions", true},
				{R.id.events_menuItem, EventList.class, "Event", true},
				{R.id.media_menuItem, MediaMenuList.class, null, true},
				{R.id.service_notes_menuItem, ServiceNotesList2.class, "Sermons", true},
				{R.id.small_groups_menuItem, SmallGroupsList2.class, "Small Groups Menu", true},
				{R.id.messages_menuItem, MessageGroupList.class, "Group Message", true},
				{R.id.Connect_menuItem, PrayerDetails.class, null, true},
				{R.id.find_menuItem, Connect.class, "Connect Menu", true},
				{R.id.givings_menuItem, GivingScreen.class, "Donations Menu", false}};
		for (Object[] screen : screens) {
			// Taken before opening, so a screen that reports nothing must leave this value as the
			// last one.
			String reported = lastReported();
			open(host, (Integer) screen[0]);
			assertEquals(screen[1], host.current().getClass());
			assertEquals(screen[2] == null ? reported : screen[2], lastReported());
			assertEquals(screen[3], banner(host.current()));
			header(host, true);
			// Home and Profile both leave the screen: Home back home, Profile to the settings.
			// (The events list's Home is EventsTest's matter, not walked here.)
			if (screen[1] != EventList.class) {
				host.tap("Home");
				assertEquals(About.class, host.current().getClass());
				// Reopened after Home so Profile is tried from the same screen.
				open(host, (Integer) screen[0]);
			}
			host.tap("Profile");
			assertEquals(SettingsList.class, host.current().getClass());
			host.back();
			assertEquals(About.class, host.current().getClass());
		}

		// Change Campus ends this home screen and lists the campuses (a screen with no menu code of its own)
		open(host, R.id.campus_menuItem);
		assertEquals(ChurchSelectionScreen.class, host.current().getClass());
		assertTrue(banner(host.current()));
		// This screen has no slide menu, only Share is checked.
		header(host, false);
		host.tap("Home");
		assertEquals(ChurchSelectionScreen.class, host.current().getClass());
		// Picking the first campus returns to About.
		host.row(0);
		assertEquals(About.class, host.current().getClass());

		// The sermons end this home screen too, so their Home (a finish) uncovers the loader beneath
		open(host, R.id.pastor_menuItem);
		assertEquals(PastorRayList.class, host.current().getClass());
		assertEquals("Pastor Sam Menu", lastReported());
		assertTrue(banner(host.current()));
		header(host, true);
		host.tap("Home");
		assertEquals(LoadData.class, host.current().getClass());
	}

	/** Opens the slide menu if it is shut and taps the item. */
	private static void open(AppHost host, int item) {
		// The button is clickable only while the menu is shut, so an open menu is not toggled
		// shut.
		if (host.current().findViewById(R.id.btnMenu).isClickable()) {
			host.click(R.id.btnMenu);
		}
		host.click(item);
	}

	/** The menu slides open and shut (where the screen has it) and Share offers a text to other apps. */
	private static void header(AppHost host, boolean menu) {
		if (menu) {
			host.click(R.id.btnMenu);
			assertFalse(host.current().findViewById(R.id.btnMenu).isClickable());
			host.click(R.id.menu_btnClose);
			assertTrue(host.current().findViewById(R.id.btnMenu).isClickable());
		}
		// The count before Share makes get(shared) the intent this tap fired, a chooser carrying
		// the ACTION_SEND in EXTRA_INTENT.
		int shared = host.external.size();
		host.tap("Share");
		Intent share = host.external.get(shared).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
	}

	private static boolean banner(Activity screen) {
		ViewGroup box = (ViewGroup) screen.findViewById(R.id.adsdkContent);
		// A banner is exactly one AdView in the ad box; no box means no banner.
		return box != null && box.getChildCount() == 1 && box.getChildAt(0) instanceof AdView;
	}

	private static String lastReported() {
		List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("Analytics");
		// Empty string when nothing was reported yet.
		return reports.isEmpty() ? "" : reports.get(reports.size() - 1).msg;
	}
}
