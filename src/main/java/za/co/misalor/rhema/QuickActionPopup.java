package za.co.misalor.rhema;

import android.content.Context;

/**
 * A popup of action items; ProfileScreen keeps one but adds no items to it and never shows it.
 */
public class QuickActionPopup {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private final Context context;
	private final int orientation;

	public QuickActionPopup(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}
}
