// Stand-in for the ad SDK's banner view: shows a plain placeholder banner and calls no network.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.adsdk.sdk.AdListener;

public class AdView extends TextView {

	private AdListener listener;

	public AdView(Context context, String requestUrl, String publisherId) {
		super(context);
		setText("Advertisement");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 224, 130));
		setPadding(0, 16, 0, 16);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** With no ad network, the listener learns that no ad was found once the banner is shown. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.noAdFound();
		}
	}
}
