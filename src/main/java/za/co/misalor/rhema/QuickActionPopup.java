package za.co.misalor.rhema;

import android.content.Context;

/**
 * A popup of action items; ProfileScreen keeps one but adds no items to it and never shows it.
 */
public class QuickActionPopup {

	/**
	 * Neither the context nor the orientation is kept, so the popup holds no state.
	 */
	public QuickActionPopup(Context context, int orientation) {
	}
}
