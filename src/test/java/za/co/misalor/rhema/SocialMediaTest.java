/*
 * Signs in, then reaches the social media screen from an icon and from list rows on the Connect,
 * media and pastor screens, going back between steps; page confirms that screen is in front and
 * returns the URL its web view last loaded.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Social media pages. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaTest {

	@Test
	public void socialMediaOpensTheCampusAndPastorPages() throws Exception {
		AppHost host = SignInTest.logIn("pia@mail.example", "pw");
		host.back();
		// Clicks the first view in the window whose image was made from the Facebook drawable; if
		// none matches, icon gives null and this line fails with a NullPointerException.
		icon(host.current().getWindow().getDecorView(), R.drawable.facebook).performClick();
		host.settle();
		assertEquals("https://facebook.example/RhemaNorth", page(host));

		host.back();
		assertEquals(Connect.class, host.current().getClass());
		host.row(2);
		assertEquals("https://facebook.example/RhemaNorth", page(host));

		host.back();
		host.click(R.id.media_menuItem);
		host.row(2);
		assertEquals("https://instagram.example/rhemanorth/?hl=en", page(host));

		host.back();
		host.click(R.id.pastor_menuItem);
		host.row(3);
		assertEquals("https://facebook.example/PastorNorth?ref=app", page(host));
		host.back();
		host.row(2);
		assertEquals("https://twitter.example/PastorNorth", page(host));
		host.back();
		assertEquals(PastorRayList.class, host.current().getClass());
	}

	static String page(AppHost host) {
		assertEquals(SocialMedia.class, host.current().getClass());
		return shadowOf((WebView) host.current().findViewById(R.id.wvSocial)).getLastLoadedUrl();
	}

	/**
	 * Depth-first, pre-order search: a view is checked before its children, so the first match in
	 * layout order wins; it gives null when nothing matches.
	 */
	static View icon(View view, int drawable) {
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
				&& shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = icon(((ViewGroup) view).getChildAt(i), drawable);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
