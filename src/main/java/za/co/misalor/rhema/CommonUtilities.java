package za.co.misalor.rhema;

import android.content.Context;
import android.content.Intent;

/**
 * Shared constants and helpers for push messaging.
 */
public final class CommonUtilities {

    // give your server registration url here
	static final String SERVER_URL = "http://push.example:90/app/Updating";

    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "MyChurch-RhemaChurch";

    /**
     * Broadcast action used by displayMessage; a receiver has to register for this exact string to
     * get the message.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "za.co.misalor.rhema.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // Sends the text under EXTRA_MESSAGE as a broadcast, so every registered receiver gets it;
        // this method shows nothing itself.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
