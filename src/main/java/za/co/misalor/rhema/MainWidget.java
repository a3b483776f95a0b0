/*
 * Runs a home-screen widget that shows a devotion text, first from the copy cached in
 * SharedPreferences and then from a remote HTTP endpoint. onUpdate draws the cached text at once,
 * wires the refresh and read-more buttons, then starts a background thread that fetches,
 * URL-decodes, caches and redraws. The refresh button broadcasts SYNC_CLICKED back to this
 * provider, and onReceive runs refresh on a new thread, which redraws every instance. The fetched
 * body passes from the fetch to the decode step through the field strdevotion_content, so the
 * fetch must run before the decode.
 */
package za.co.misalor.rhema;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainWidget extends AppWidgetProvider {
	/**
	 * Action for the refresh button's broadcast; onReceive compares against it to decide whether
	 * to start a refresh.
	 */
	private static final String SYNC_CLICKED = "automaticWidgetSyncButtonClick";
	private static final String READ_MORE_CLICKED = "readMoreButton";
	/**
	 * strdevotion_content holds the raw response body between the fetch and the URL decode.
	 */
	private String strdevotion_group_id, strdevotion_church_id, strdevotion_id,
			strdevotion_date, strdevotion_heading, strdevotion_category_id,
			strdevotion_content;

	/**
	 * Builds the "Last Update:" header from the device's local time; the trailing newline plus the
	 * one callers add leaves a blank line before the devotion.
	 */
	private String currentdate() {
		Calendar c = Calendar.getInstance();

		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		// Calendar.HOUR is the 12-hour field, so noon and midnight read as 0 (shown as 12), and the
		// AM/PM suffix carries the half of the day.
		int hour = c.get(Calendar.HOUR);
		int day = c.get(Calendar.DATE);
		// Calendar months are zero-based, so adding 1 gives 1 to 12.
		int month = (c.get(Calendar.MONTH) + 1);
		int year = c.get(Calendar.YEAR);
		int AM_or_PM = c.get(Calendar.AM_PM);

		String am_or_pm_string = "";

		String dayString;
		if (day < 10) {
			dayString = "0" + day;
		} else {
			dayString = "" + day;
		}

		String monthString;
		if (month < 10) {
			monthString = "0" + month;
		} else {
			monthString = "" + month;
		}

		if (AM_or_PM == Calendar.AM)
			am_or_pm_string = "AM";
		else if (AM_or_PM == Calendar.PM)
			am_or_pm_string = "PM";

		// Day, month and minute are zero-padded; the hour is not, so 9:05 AM on 3 March 2024
		// renders as "2024/03/03  9:05 AM".
		String finaldate = "Last Update: " + year + "/" + monthString + "/"
				+ dayString + "  " + (hour == 0 ? 12 : hour) + ":" + (minutes < 10 ? "0" + minutes : minutes) + " "
				+ am_or_pm_string + "\n";

		return finaldate;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		try {
			super.onUpdate(context, appWidgetManager, appWidgetIds);

			for (int i = 0; i < appWidgetIds.length; i++) {
				int appWidgetId = appWidgetIds[i];

				RemoteViews views = new RemoteViews(context.getPackageName(),
						R.layout.mainwidget);

				// Load Widget Devotion from Shared Prefs
				SharedPreferences pref = context.getSharedPreferences("peppa_prefs", Context.MODE_PRIVATE);
				// Falls back to "..." when nothing has been cached yet, such as on the first
				// update after install.
				String devotionCont = pref.getString("widget_devotion", "...");
				String devotions = Html.fromHtml(devotionCont).toString();
				// The second fromHtml pass unescapes text stored with HTML entities, so
				// "&amp;lt;b&amp;gt;" becomes "<b>" and then plain text.
				devotions = Html.fromHtml(devotions).toString();

				// Keeps the widget text short: a 600-character devotion becomes its first 450
				// characters followed by " ...".
				if (devotions.length() > 450)
					devotions = devotions.substring(0, 450) + " ...";

				devotions = currentdate() + "\n" + devotions;

				if (devotions.length() > 10)
					views.setTextViewText(R.id.devotionTextView, devotions);
				else
					views.setTextViewText(R.id.devotionTextView,
							"Error loading content. Please refresh...");

				// The button sends an explicit broadcast to this class rather than opening an
				// activity, so the tap arrives in onReceive.
				views.setOnClickPendingIntent(R.id.refreshButton,
						ButtonPendingIntent(context, SYNC_CLICKED));

				// Open the app's launch activity
				Intent launchIntent = context.getPackageManager()
						.getLaunchIntentForPackage("za.co.misalor.rhema");
				// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
				// extras instead of keeping old ones.
				launchIntent.putExtra("pushd", true);

				int flags = PendingIntent.FLAG_UPDATE_CURRENT;

				PendingIntent pending = PendingIntent.getActivity(context, 0,
						launchIntent, flags);

				views.setOnClickPendingIntent(R.id.readMoreButton, pending);

				// Draws the cached text now, so the widget has content while the network fetch
				// below is still running.
				appWidgetManager.updateAppWidget(appWidgetId, views);

				try {
					// Network I/O is not allowed on Android's main thread, so the fetch runs on
					// its own thread, writing to the captured views and widget id.
					Thread loadDevotion = new Thread() {

						@Override
						public void run() {

							// Load Devotion
							loadDevotions(appWidgetId, views, appWidgetManager);

							try {
								String devotioncontent = URLDecoder.decode(
										strdevotion_content, "UTF-8");

								SharedPreferences pref = context.getSharedPreferences("peppa_prefs", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();

								// A body of 5 characters or fewer, such as the empty string
								// returned when the fetch fails, is neither cached nor shown, so
								// the earlier text stays.
								if (devotioncontent.length() > 5) {
									editor.putString("widget_devotion", devotioncontent);
									editor.commit();

									String devotion = Html.fromHtml(devotioncontent).toString();
									// Unlike the cached path in onUpdate, this text is not cut to
									// 450 characters.
									devotion = Html.fromHtml(devotion).toString();
									devotion = currentdate()
											+ "\n" + devotion;

									views.setTextViewText(R.id.devotionTextView, devotion);
									appWidgetManager.updateAppWidget(appWidgetId, views);

								}

							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}

						}
					};
					loadDevotion.start();

				} catch (Exception e1) {

				}

			}

		} catch (Exception e) {

		}
	}

	/**
	 * Request code 0 and flags 0 mean each call with the same action resolves to the same
	 * PendingIntent.
	 */
	public static PendingIntent ButtonPendingIntent(Context context,
			String action) {
		Intent intent = new Intent(context, MainWidget.class);
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	public static PendingIntent readmoreButtonPendingIntent(Context context,
			String action) {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setComponent(new ComponentName("your Application package",
				"fully qualified name of main activity of the app"));
		return PendingIntent.getBroadcast(context, 0, intent, 0);

	}

	/**
	 * Blocks on an HTTP GET and joins the body's lines; it returns "" if anything throws, so it
	 * must be called off the main thread.
	 */
	public static String getInputStreamFromUrl(String url) {
		String content = "";
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(new HttpGet(url));
			InputStream contentStream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					contentStream));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine strips line terminators, so a multi-line body comes back as one line with
			// no separators.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			content = sb.toString();
		} catch (Exception e) {

		}
		return content;
	}

	/**
	 * Only fetches into strdevotion_content and re-sends the views unchanged; decoding and
	 * redrawing are left to the thread in onUpdate.
	 */
	public void loadDevotions(int appWidgetId, RemoteViews views,
			AppWidgetManager appWidgetManager) {
		try {

			strdevotion_content = MainWidget
					.getInputStreamFromUrl("http://devotions.example:90/umoya/retrieving/get_devotions_widget.php?group_id=5&church_id=77");

			appWidgetManager.updateAppWidget(appWidgetId, views);

		} catch (Exception e) {

		}
	}

	/**
	 * Builds new RemoteViews and sets both click handlers again, because updating by ComponentName
	 * replaces each widget's whole view state.
	 */
	public void refresh(Context context) {

		try {

			strdevotion_content = MainWidget
					.getInputStreamFromUrl("http://devotions.example:90/umoya/retrieving/get_devotions_widget.php?group_id=5&church_id=77");

			AppWidgetManager appWidgetMan = AppWidgetManager.getInstance(context);
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.mainwidget);
			ComponentName watchWidget = new ComponentName(context,
					MainWidget.class);

			// URLDecoder also turns each '+' into a space, so "a+b%21" becomes "a b!".
			String devotioncontent = URLDecoder.decode(strdevotion_content, "UTF-8");
			SharedPreferences pref = context.getSharedPreferences("peppa_prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();

			if (devotioncontent.length() > 5) {
				editor.putString("widget_devotion", devotioncontent);
				editor.commit();

				String devotion = Html.fromHtml(devotioncontent).toString();
				devotion = Html.fromHtml(devotion).toString();
				devotion = currentdate() + "\n" + devotion;

				remoteViews.setTextViewText(R.id.devotionTextView, devotion);
				remoteViews.setOnClickPendingIntent(R.id.refreshButton, ButtonPendingIntent(context, SYNC_CLICKED));
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("za.co.misalor.rhema");
				launchIntent.putExtra("pushd", true);
				remoteViews.setOnClickPendingIntent(R.id.readMoreButton, PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				// This updates every instance of the widget at once; a short response leaves them as
				// they are.
				appWidgetMan.updateAppWidget(watchWidget, remoteViews);
			}

		} catch (Exception e1) {

		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass dispatches the standard widget broadcasts, such as the update broadcast
		// that reaches onUpdate.
		super.onReceive(context, intent);

		if (SYNC_CLICKED.equals(intent.getAction())) {

			try {

				// refresh does network I/O, so it runs off the main thread, like the fetch in
				// onUpdate.
				Thread startRefresh = new Thread() {

					@Override
					public void run() {

						refresh(context);

					}
				};

				startRefresh.start();

			} catch (Exception e1) {

			}

		}
	}

}
