/*
 * Fetches the campus list for LoginScreen.Church_Group_ID on a worker thread and spreads each
 * "church" element's attributes over the eighteen static church_* vectors through LoadData.fill.
 * It then starts ChurchSelectionScreen with the extras it was started with, and finishes. A failed
 * fetch leaves doc null, so fill only clears the vectors.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Vector;

import org.w3c.dom.Document;

/**
 * Loads the campus list into the church_* vectors, then opens ChurchSelectionScreen. With no
 * answer the list stays empty.
 */
public class LoadChurches extends Activity {

	/**
	 * Parallel vectors: index i of every church_* vector describes the same campus, so other
	 * screens read one campus by one index across all of them.
	 */
	public static Vector<String> church_id = new Vector<String>();
	public static Vector<String> church_name = new Vector<String>();
	public static Vector<String> church_landing_image = new Vector<String>();
	public static Vector<String> church_landing_image_landscape = new Vector<String>();
	public static Vector<String> church_sunday_desc = new Vector<String>();
	public static Vector<String> church_service_times = new Vector<String>();
	public static Vector<String> church_description = new Vector<String>();
	public static Vector<String> church_location = new Vector<String>();
	public static Vector<String> church_location_url = new Vector<String>();
	public static Vector<String> church_email = new Vector<String>();
	public static Vector<String> church_heartlight = new Vector<String>();
	public static Vector<String> church_facebook = new Vector<String>();
	public static Vector<String> church_pastor_facebook = new Vector<String>();
	public static Vector<String> church_pastor_twitter = new Vector<String>();
	public static Vector<String> church_instagram = new Vector<String>();
	public static Vector<String> church_biblecollege_desc = new Vector<String>();
	public static Vector<String> church_biblecollege_number = new Vector<String>();
	public static Vector<String> church_biblecollege_email = new Vector<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fetch is network work and can't run on the main thread, so the load, the next start
		// and finish all run here.
		new Thread() {
			public void run() {
				// Starting at null lets a failed fetch still reach fill, which then empties the
				// vectors instead of leaving a previous list.
				Document doc = null;
				try {
					doc = LoadData.fetch("http://app-server.example:90/umoya/retrieving/get_churches.php?group_id="
							+ LoginScreen.Church_Group_ID);
				} catch (Exception e) {
					Log.i("LoadChurches", "Churches not loaded: " + e);
				}
				// The eighteen names pair with the vectors by position: "id" fills church_id and
				// "biblecollege_email" fills church_biblecollege_email, so both lists must change
				// together.
				LoadData.fill(doc, "church", "id name landing_image landing_image_landscape sunday_desc service_times"
						+ " description location location_url email heartlight facebook pastor_facebook pastor_twitter"
						+ " instagram biblecollege_desc biblecollege_number biblecollege_email",
						church_id, church_name, church_landing_image, church_landing_image_landscape, church_sunday_desc,
						church_service_times, church_description, church_location, church_location_url, church_email,
						church_heartlight, church_facebook, church_pastor_facebook, church_pastor_twitter,
						church_instagram, church_biblecollege_desc, church_biblecollege_number, church_biblecollege_email);

				Intent intent = new Intent(LoadChurches.this, ChurchSelectionScreen.class);
				// Copies the extras of the starting intent so they reach ChurchSelectionScreen.
				intent.putExtras(getIntent());
				startActivity(intent);
				// Finishing removes this loader, so going back from the selection screen doesn't
				// run it again.
				finish();
			}
		}.start();
	}
}
