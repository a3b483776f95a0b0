// Stand-in for Google's legacy push client (gcm.jar): the receiver that hands the push service's
// broadcasts on to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		// Unlike gcm.jar, no wake lock is taken.
		context.startService(intent);
	}
}
