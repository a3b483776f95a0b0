/*
 * Receives GCM push callbacks and turns incoming messages into status-bar notifications.
 * Registration and unregistration are forwarded to ServerUtilities, and registration also sends
 * the static RegEmail and RegPassword, so those need values before onRegistered runs. onMessage
 * picks one category from the intent extras, stores it in the static type field, and passes the
 * semicolon-separated payload to displayNotice. displayNotice copies the parsed church and id into
 * static fields of other screens, then posts a notification that opens LoginScreen. Update
 * messages skip the user's notification setting and go to displayUpdateNotice, which opens a
 * decoded link.
 */
package za.co.misalor.rhema;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "GCMIntentService";
    /**
     * Static, so values assigned by other classes before registration completes are the ones
     * onRegistered sends to the server.
     */
    static String RegEmail = "";
    static String RegPassword = "";
    /**
     * Category of the most recent message. onMessage sets it before calling displayNotice, which
     * copies it into About.Type and into the launch intent. Each new message overwrites it.
     */
    public static String type;

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
        Log.i("GCM Email", RegEmail);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_registered));
        // Sends the new registration id to the app server together with the stored email and
        // password.
        ServerUtilities.register(context, registrationId, RegEmail, RegPassword);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
        // The server is told to drop the id only when the library records this device as
        // registered there. Otherwise the callback just logs.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            ServerUtilities.unregister(context, registrationId);
        } else {
            Log.i(TAG, "Ignoring unregister callback");
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        try{
            Log.i("Intent", String.valueOf(intent));
            // Each category arrives under its own extra key. A null value means that key was
            // absent from the push.
            String NoticeReceived = intent.getStringExtra("notice");
            String PremiumContentReceived = intent.getStringExtra("premiumcontent");
            String EventsReceived = intent.getStringExtra("events");
            String OtherReceived = intent.getStringExtra("other");
            String DevotionReceived = intent.getStringExtra("devotion");
            String ClosedGroupMessageReceived = intent.getStringExtra("message");
            String FeaturedEventsReceived = intent.getStringExtra("featured");
            String Update_App = intent.getStringExtra("update");
            SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("peppa_prefs", Context.MODE_PRIVATE);
            // The user's notification setting defaults to "1" when it has never been saved. Only
            // "1" (after trimming) lets the non-update categories below produce notifications.
            String notification = prefs.getString("notification", "1");
            // This check comes before the setting and is separate from it, so an update notice
            // appears even with notifications switched off. A push that carries "update" plus
            // another key posts twice, and the second post replaces the first because both use
            // notification id 0.
            if(Update_App != null){
                type = "update";
                displayUpdateNotice(context, Update_App, "update");
                CommonUtilities.displayMessage(context, Update_App);
            }
            //Check User Notification Settings
            if (notification.trim().equals("1")) {
                // Keys are tested in a fixed order: notice, premium, events, featured, other,
                // devotion, message. The first non-null one wins, so a push with several keys
                // shows only that first category.
                if(NoticeReceived != null){
                    type = "notice";
                    displayNotice(context, NoticeReceived, "notices");
                    CommonUtilities.displayMessage(context, NoticeReceived);
                }
                else if(PremiumContentReceived != null){
                    type = "premium";
                    displayNotice(context, PremiumContentReceived, "premiumcontent");
                    CommonUtilities.displayMessage(context, PremiumContentReceived);
                }
                else if(EventsReceived != null){
                    type = "event";
                    displayNotice(context, EventsReceived, "events");
                    CommonUtilities.displayMessage(context, EventsReceived);
                }
                else if(FeaturedEventsReceived != null){
                    type = "featured";
                    displayNotice(context, FeaturedEventsReceived, "featured");
                    CommonUtilities.displayMessage(context, FeaturedEventsReceived);
                }
                else if(OtherReceived != null){
                    type = "other";
                    displayNotice(context, OtherReceived, "other");
                    CommonUtilities.displayMessage(context, OtherReceived);
                }
                else if(DevotionReceived != null){
                    type = "devotion";
                    displayNotice(context, DevotionReceived, "devotion");
                    CommonUtilities.displayMessage(context, DevotionReceived);
                }
                else if(ClosedGroupMessageReceived != null){
                    type = "message";
                    // Field 5 of a closed-group payload holds the group id. The message is shown
                    // only when LoadData.MAUserClosedGroupID contains it. A payload with fewer
                    // than six fields throws here, the exception is caught, and nothing is
                    // displayed.
                    String[] parts = ClosedGroupMessageReceived.split(";");
                    try{
                        String CloseGroupID = parts[5];
                        if(LoadData.MAUserClosedGroupID.contains(CloseGroupID)){
                            displayNotice(context, ClosedGroupMessageReceived, "message");
                            CommonUtilities.displayMessage(context, ClosedGroupMessageReceived);
                        }
                    }catch (Exception ex){
                    }
                }
                else{
                    // No recognised key was present, so only the category is recorded and no
                    // notification is posted.
                    type = "None";
                }
            }

        } catch (Exception e){
        }
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        getString(R.string.gcm_deleted, total);
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error,
                errorId));
        // The retry decision is left to the base class.
        return super.onRecoverableError(context, errorId);
    }

    /**
     * Church value taken from the last displayed message. It is also copied into
     * ChurchSelectionScreen and LoadData.
     */
    static String Church = "";

    /**
     * Issues a notification to inform the user that server has sent a message.
     */
    private void displayNotice(Context context, String message, String msgType) {
        try {
            Log.i("Message received", message);
            // Payload fields are separated by ';'. Field 0 is the URL-encoded headline, 1 the
            // church, 2 text appended to the headline, and 4 an id stored in LoadData.PushDev_id.
            // With fewer than five fields an index exception reaches the outer catch and no
            // notification is posted. For example, "Sunday%20Service;12;Tonight;x;77" gives the
            // text "Sunday Service - Tonight", Church "12" and PushDev_id "77".
            String[] msg_content = message.split(";");
            Church = msg_content[1];
            // These static fields are written before any notification is posted, so a screen
            // opened from the tap sees this message's church and category.
            ChurchSelectionScreen.Church = Church;
            LoadData.Church = Church;
            About.Type = type;
            LoadData.PushDev_id = msg_content[4];
            Log.i("DATA RECEIVED", "DATA RECEIVED");
            Log.i("CHURCH: ", msg_content[1]);
            Log.i("DEV ID: ", msg_content[4]);
            Log.i("Push Notification", "New msg received");
            boolean app_is_active = false;

            int icon = R.drawable.logo;
            long when = System.currentTimeMillis();

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            try {
                // Only field 0 is URL-decoded. Field 2 is appended exactly as received.
                notification = new Notification(icon, URLDecoder.decode(msg_content[0],"UTF-8")+" - "+msg_content[2], when);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            String title = context.getString(R.string.app_name);

            //check if app is running
            ActivityManager Am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = Am.getRunningAppProcesses();
            Log.i("Push Notification", "Checking if app is running");
            // Scans every running process for this app's package name. app_is_active stays true
            // once any process matches.
            for (int i = 0; i < procInfos.size(); i++) { //looping through all running processes
                Log.i("Running Apps", procInfos.get(i).processName);
                if (procInfos.get(i).processName.equals("za.co.misalor.rhema")) { //checking if its the same as your application

                    Log.i("Push Notification", "Found App. Its Running");
                    app_is_active = true;

                }
            }
            Log.i("Push Notification", "App Active: " + app_is_active);
            //if app is active
            if (app_is_active == true) {
                // "notice" messages set the pushn extra, and every other category sets pushd. Both
                // also carry type, so LoginScreen can tell the categories apart.
                Intent notificationIntent = new Intent(context, LoginScreen.class);
                if (type.equals("notice")) {
                    notificationIntent.putExtra("pushn", true);
                } else {
                    notificationIntent.putExtra("pushd", true);
                }
                notificationIntent.putExtra("type", type);
                // Only the active-app branch adds FLAG_ACTIVITY_CLEAR_TASK. Apart from that flag,
                // the two branches build the same notification.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 is reused, so each new pending intent targets the same slot as
                // the previous push, and FLAG_UPDATE_CURRENT gives it this push's extras.
                PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    notification.setLatestEventInfo(context, title, URLDecoder.decode(msg_content[0],"UTF-8") + " - " + msg_content[2], intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Auto-cancel removes the notification when it is tapped.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                // The fixed id 0 makes each new message replace the previous notification instead
                // of stacking.
                notificationManager.notify(0, notification);
                try {
                    // The default notification sound is played explicitly. A failure here is only
                    // logged, and the notification already posted stays.
                    Uri DefaultNotificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone ringtone = RingtoneManager.getRingtone(context, DefaultNotificationSound);
                    ringtone.play();
                } catch (Exception ex) {
                    Log.i("Exception On Notification Tone", String.valueOf(ex));
                }
            } else {                //if app is not active (START ELSE)

                Intent notificationIntent = new Intent(context, LoginScreen.class);
                if (type.equals("notice")) {
                    notificationIntent.putExtra("pushn", true);
                } else {
                    notificationIntent.putExtra("pushd", true);
                }
                notificationIntent.putExtra("type", type);
                PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    notification.setLatestEventInfo(context, title, URLDecoder.decode(msg_content[0],"UTF-8") + " - " + msg_content[2], intent);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationManager.notify(0, notification);
                try {
                    Uri DefaultNotificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone ringtone = RingtoneManager.getRingtone(context, DefaultNotificationSound);
                    ringtone.play();
                } catch (Exception ex) {
                    Log.i("Exception On Notification Tone", String.valueOf(ex));
                }
            }// (END ELSE)
        } catch (Exception e) {
        }
    }
    /**
     * Issues a notification to inform the user that server has sent a message.
     */
    private void displayUpdateNotice(Context context, String message, String msgType) {
        try{
            // Update payload: field 0 is the URL-encoded notice text, and field 2 is a URL-encoded
            // link opened with ACTION_VIEW when tapped. Fewer than three fields throws, the outer
            // catch absorbs it, and nothing is shown.
            String[] msg_content = message.split(";");

            int icon = R.drawable.logo;
            long when = System.currentTimeMillis();

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                CharSequence updateLink = URLDecoder.decode(msg_content[2], "UTF-8");
                String title = context.getString(R.string.app_name);
                Notification notification;
                notification = new Notification(icon, URLDecoder.decode(msg_content[0], "UTF-8"), when);
                Intent IntentForUpdate = new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink.toString()));
                PendingIntent pendingIntentForUpdate = PendingIntent.getActivity(context, 0, IntentForUpdate, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.setLatestEventInfo(context, title, URLDecoder.decode(msg_content[0], "UTF-8"), pendingIntentForUpdate);
                // Uses the same id 0 as displayNotice, so an update notice and a content notice
                // replace each other.
                notificationManager.notify(0, notification);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }catch (Exception e){

        }
    }

}
