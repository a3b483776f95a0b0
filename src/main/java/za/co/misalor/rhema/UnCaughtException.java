package za.co.misalor.rhema;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash reporting: builds a report of an exception that nothing caught, offers it by mail, then
 * hands the crash on to the handler that was in place before, so the app still ends.
 */
public class UnCaughtException implements Thread.UncaughtExceptionHandler {

	private final Context context;
	private final Thread.UncaughtExceptionHandler previousHandler;

	public UnCaughtException(Context context) {
		this.context = context;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A screen that installs this again must not chain to the handler it replaces.
		while (current instanceof UnCaughtException) {
			current = ((UnCaughtException) current).previousHandler;
		}
		// This is null when no default handler was set. The crash is then not handed on.
		this.previousHandler = current;
	}

	public void uncaughtException(Thread t, Throwable e) {
		// Every failure while building or offering the report is caught, so the previous handler
		// is still reached.
		try {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			String report = "Error Report\n\nApp: " + context.getString(R.string.app_name)
					+ "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
					+ "\nAndroid: " + Build.VERSION.RELEASE
					+ "\nThread: " + t.getName()
					+ "\n\nStack trace:\n" + trace;
			Log.i("UnCaughtException", report);

			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Error Report");
			emailIntent.putExtra(Intent.EXTRA_TEXT, report);
			Intent chooser = Intent.createChooser(emailIntent, "Send error report...");
			// Needed because the context may not be an activity, and starting an activity from a
			// non-activity context requires a new task.
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(chooser);
		} catch (Exception reportError) {
			Log.i("UnCaughtException", "Report not offered: " + reportError);
		}
		// Handed on last, so the report is offered before the previous handler ends the app.
		if (previousHandler != null) {
			previousHandler.uncaughtException(t, e);
		}
	}
}
