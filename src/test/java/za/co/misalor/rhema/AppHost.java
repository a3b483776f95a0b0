package za.co.misalor.rhema;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/**
 * Plays Android's part for the tests: starts the activities and services that the app asks for,
 * lets the app's threads and main looper run until the screen settles, and keeps the back stack.
 */
class AppHost {

	/**
	 * The back stack. The last element is the screen on top.
	 */
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents for other apps (mail, browser, maps, chooser), which nothing here starts. */
	final List<Intent> external = new ArrayList<>();

	AppHost() {
		// Setting the system property app.log to true sends the app's log to standard output.
		if (Boolean.getBoolean("app.log")) {
			org.robolectric.shadows.ShadowLog.stream = System.out;
		}
		// The app keeps its state in static fields. These are reset to start values so that one
		// test does not see another's.
		Backend.start();
		Backend.reset();
		LoginScreen.user_id = null;
		About.reg = "0";
		LandingScreen.reg = "0";
		About.Type = "";
		LandingScreen.Type = "";
		ChurchSelectionScreen.Church = "";
		LoadData.Church = "";
		LoadData.firstrun = 0;
		LoadData.PushDev_id = "";
		LoadData.storedUserID = null;
	}

	/** Starts the manifest's launcher activity, as the launcher does. */
	Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			if (!stack.isEmpty()) {
				// The screen beneath is paused before the new one starts, as Android does.
				top().pause();
			}
			stack.add(controller);
			// Runs the new activity from create through resume.
			controller.setup();
			settle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	Activity current() {
		return top().get();
	}

	/** Runs the app until no thread of its own is alive and nothing is left to start or finish. */
	void settle() {
		// There is a 20 second limit, so a stuck app fails the test rather than hanging it.
		long end = System.currentTimeMillis() + 20000;
		int quiet = 0;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Three quiet passes in a row, about 30 ms, are needed before settling, so that work
			// posted late still runs.
			if (step() || appThreadsAlive()) {
				quiet = 0;
			} else if (++quiet == 3) {
				return;
			}
			sleep(10);
		}
		throw new AssertionError("the app did not settle");
	}

	/** One piece of the host's work; false when there was none. */
	private boolean step() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric hands back the newest start first; Android runs them in the order asked.
		List<Intent> started = new ArrayList<>();
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			started.add(0, next);
		}
		for (Intent next : started) {
			open(next);
		}
		List<Intent> services = new ArrayList<>();
		for (Intent next; (next = shadowOf(app).getNextStartedService()) != null;) {
			services.add(0, next);
		}
		for (Intent next : services) {
			runService(next);
		}
		// Starts are handled before finishes. A screen that starts the next one and finishes
		// itself therefore gets its successor pushed first and is removed afterwards.
		if (!started.isEmpty() || !services.isEmpty()) {
			return true;
		}
		// Removes at most one finishing activity per step. The new top is resumed only when the
		// removed activity was on top.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				stack.remove(i);
				c.pause().stop().destroy();
				if (i == stack.size() && !stack.isEmpty()) {
					top().resume();
				}
				return true;
			}
		}
		return false;
	}

	private void open(Intent intent) {
		// A null component means an implicit intent, meant for another app.
		if (intent.getComponent() == null
				|| !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
			external.add(intent);
			return;
		}
		// The lowest instance of the target class is destroyed with everything above it, and then
		// a new one is started.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			for (int i = 0; i < stack.size(); i++) {
				if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
					while (stack.size() > i) {
						stack.remove(stack.size() - 1).pause().stop().destroy();
					}
					break;
				}
			}
		}
		start(intent);
	}

	void runService(Intent intent) {
		try {
			Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(IntentService.class);
			// Runs the service to completion on this thread.
			Robolectric.buildIntentService(type, intent).create().handleIntent().destroy();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps a view of the screen on top. */
	void click(int id) {
		View view = current().findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + current().getResources().getResourceEntryName(id) + " on "
					+ current().getClass().getSimpleName());
		}
		view.performClick();
		settle();
	}

	/** Taps the view on top that shows this text, as a user would. */
	void tap(String text) {
		View view = find(current().getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("nothing shows \"" + text + "\" on " + current().getClass().getSimpleName());
		}
		view.performClick();
		settle();
	}

	private static View find(View view, String text) {
		// Only clickable TextViews match, and the first one found in depth-first order wins.
		if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a row of the list screen on top. */
	void row(int position) {
		shadowOf(((ListActivity) current()).getListView()).performItemClick(position);
		settle();
	}

	/** Types into the text filter of a list on top, as a hardware keyboard does, until it shows that many rows. */
	void filter(int listId, String text, int rows) {
		ListView list = (ListView) current().findViewById(listId);
		list.setFilterText(text);
		// Gives up after 100 settles and fails below.
		for (int i = 0; i < 100 && list.getCount() != rows; i++) {
			settle(); // the adapter filters on a thread of its own
		}
		if (list.getCount() != rows) {
			throw new AssertionError(list.getCount() + " rows match \"" + text + "\"");
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the rows out
	}

	void back() {
		current().onBackPressed();
		settle();
	}

	void type(int id, String text) {
		((TextView) current().findViewById(id)).setText(text);
	}

	/** The text of a view of the screen on top. */
	String text(int id) {
		return ((TextView) current().findViewById(id)).getText().toString();
	}

	/** The texts that the screen on top shows. */
	String texts() {
		StringBuilder out = new StringBuilder();
		texts(current().getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}

	private static boolean appThreadsAlive() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Threads started with an unnamed new Thread() get default names like "Thread-0".
			// Threads named otherwise are not waited for.
			if (t.isAlive() && t.getName().startsWith("Thread-")) {
				return true;
			}
		}
		return false;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that sleep cleared.
			Thread.currentThread().interrupt();
		}
	}
}
