/*
 * Fetches the content of the campus in Church on a worker thread and spreads it over groups of
 * static parallel vectors, one group per XML tag, through fillAll and fill. Then it loads the
 * landing image, updates data_object and starts About. ClearVectors calls fillAll with no
 * document, so clearing and loading share one table of tags and vectors. fetch and fill serve
 * LoadChurches and ServerUtilities too, and exists and sendToAnalytics are helpers other screens
 * call.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Loads the content of campus Church into the static vectors that every screen reads by position,
 * and the campus's landing image, then opens About. It stays under About, which exits the app by
 * starting it again with the "Exit me" extra.
 */
public class LoadData extends Activity {

	// The campus to load and its place in the LoadChurches vectors
	public static String Church = "";
	public static int num = 0;
	/**
	 * Not read or written here; the test host resets it to 0 before each run.
	 */
	public static int firstrun = 0;

	// Landing image
	public static String Image = "";
	/**
	 * Only turned into newurl_landscape; the landscape image itself isn't downloaded here.
	 */
	public static String Image_landscape = "";
	public static Bitmap mIcon_val;
	/**
	 * Set to null after each load, so screens get no landscape bitmap from this class.
	 */
	public static Bitmap mIcon_val_landscape;
	/**
	 * Stays at the previous campus's URL when building the new one throws.
	 */
	public static URL newurl_landscape;

	// User details
	public static String Email, Password, Name, Surname, Mobile, Age, Service, Title, Tel, Type;
	/**
	 * Read from the "event_id_value" key of the "user_id" preferences in onCreate; with no stored
	 * value the current value is kept.
	 */
	public static String storedUserID;
	public static String PushDev_id = "";
	public static String strg_store_name = "";
	/**
	 * Given the campus id and the news and devotion id vectors after every load.
	 */
	public static DATA data_object = new DATA("");

	// News
	public static Vector<String> news_id = new Vector<String>();
	/**
	 * Every vector of a group is filled by one fill call, so index i of news_date, news_heading
	 * and the rest belongs to the same item as news_id at i.
	 */
	public static Vector<String> news_date = new Vector<String>();
	public static Vector<String> news_heading = new Vector<String>();
	public static Vector<String> news_content = new Vector<String>();
	public static Vector<String> news_image_url = new Vector<String>();
	public static Vector<String> news_category_id = new Vector<String>();

	// Category
	public static Vector<String> category_id = new Vector<String>();
	public static Vector<String> category_name = new Vector<String>();
	public static Vector<String> category_type = new Vector<String>();

	// Audio
	public static Vector<String> audio_id = new Vector<String>();
	public static Vector<String> audio_url = new Vector<String>();
	public static Vector<String> audio_heading = new Vector<String>();
	public static Vector<String> audio_description = new Vector<String>();
	public static Vector<String> audio_date = new Vector<String>();
	public static Vector<String> audio_category_id = new Vector<String>();

	// Video
	public static Vector<String> video_id = new Vector<String>();
	public static Vector<String> video_url = new Vector<String>();
	public static Vector<String> video_heading = new Vector<String>();
	public static Vector<String> video_description = new Vector<String>();
	public static Vector<String> video_date = new Vector<String>();
	public static Vector<String> video_category_id = new Vector<String>();

	// Image
	public static Vector<String> image_id = new Vector<String>();
	public static Vector<String> image_url = new Vector<String>();
	public static Vector<String> image_heading = new Vector<String>();
	public static Vector<String> image_description = new Vector<String>();
	public static Vector<String> image_date = new Vector<String>();
	public static Vector<String> image_category_id = new Vector<String>();

	// Other
	public static Vector<String> other_id = new Vector<String>();
	public static Vector<String> other_url = new Vector<String>();
	public static Vector<String> other_heading = new Vector<String>();
	public static Vector<String> other_description = new Vector<String>();
	public static Vector<String> other_date = new Vector<String>();
	public static Vector<String> other_category_id = new Vector<String>();

	// Paudio
	public static Vector<String> paudio_id = new Vector<String>();
	public static Vector<String> paudio_url = new Vector<String>();
	public static Vector<String> paudio_heading = new Vector<String>();
	public static Vector<String> paudio_description = new Vector<String>();
	public static Vector<String> paudio_date = new Vector<String>();
	public static Vector<String> paudio_category_id = new Vector<String>();

	// Pvideo
	public static Vector<String> pvideo_id = new Vector<String>();
	public static Vector<String> pvideo_url = new Vector<String>();
	public static Vector<String> pvideo_heading = new Vector<String>();
	public static Vector<String> pvideo_description = new Vector<String>();
	public static Vector<String> pvideo_date = new Vector<String>();
	public static Vector<String> pvideo_category_id = new Vector<String>();

	// Devotion
	public static Vector<String> devotion_id = new Vector<String>();
	public static Vector<String> devotion_date = new Vector<String>();
	public static Vector<String> devotion_heading = new Vector<String>();
	public static Vector<String> devotion_content = new Vector<String>();

	// Heartlight
	public static Vector<String> hl_id = new Vector<String>();
	public static Vector<String> hl_date = new Vector<String>();
	/**
	 * Heartlight items carry only id, date and heading; no content attribute is read for them.
	 */
	public static Vector<String> hl_heading = new Vector<String>();

	// Event
	public static Vector<String> event_id = new Vector<String>();
	public static Vector<String> event_name = new Vector<String>();
	/**
	 * Holds the church_id attribute of each event element as a string, in the same order as
	 * event_id.
	 */
	public static Vector<String> event_church_id = new Vector<String>();
	public static Vector<String> event_start_date = new Vector<String>();
	public static Vector<String> event_end_date = new Vector<String>();
	public static Vector<String> event_start_time = new Vector<String>();
	public static Vector<String> event_end_time = new Vector<String>();
	public static Vector<String> event_details = new Vector<String>();
	public static Vector<String> event_location = new Vector<String>();
	public static Vector<String> event_location_url = new Vector<String>();
	public static Vector<String> event_contact_name = new Vector<String>();
	public static Vector<String> event_contact_email = new Vector<String>();
	public static Vector<String> event_contact_number = new Vector<String>();
	public static Vector<String> event_group_id = new Vector<String>();
	public static Vector<String> event_image_url = new Vector<String>();

	// Closed group
	public static Vector<String> MAClosedGroupID = new Vector<String>();
	public static Vector<String> MAClosedGroupName = new Vector<String>();

	// User closed group
	public static Vector<String> MAUserClosedGroupID = new Vector<String>();
	public static Vector<String> MAUserClosedGroupName = new Vector<String>();

	// Message
	public static Vector<String> MAMessageID = new Vector<String>();
	public static Vector<String> MAMessageClosedGroupID = new Vector<String>();
	public static Vector<String> MAMessageHeading = new Vector<String>();
	public static Vector<String> MAMessageDate = new Vector<String>();
	public static Vector<String> MAMessageContent = new Vector<String>();

	// Care group
	public static Vector<String> MACareGroupID = new Vector<String>();
	public static Vector<String> MACareGroupName = new Vector<String>();

	// Care content
	public static Vector<String> MACareContentID = new Vector<String>();
	public static Vector<String> MACareContentGroupID = new Vector<String>();
	public static Vector<String> MACareContentName = new Vector<String>();
	public static Vector<String> MACareContentEmail = new Vector<String>();

	// Service note
	public static Vector<String> MAServiceNotesID = new Vector<String>();
	public static Vector<String> MAServiceNotesDate = new Vector<String>();
	public static Vector<String> MAServiceNotesHeading = new Vector<String>();
	public static Vector<String> MAServiceNotesEmail = new Vector<String>();
	public static Vector<String> MAServiceNotesGroupID = new Vector<String>();
	public static Vector<String> MAServiceNotesChurchID = new Vector<String>();

	// Small group
	public static Vector<String> MASmallGroupsID = new Vector<String>();
	public static Vector<String> MASmallGroupsDate = new Vector<String>();
	public static Vector<String> MASmallGroupsHeading = new Vector<String>();
	public static Vector<String> MASmallGroupsEmail = new Vector<String>();
	public static Vector<String> MASmallGroupsChurchID = new Vector<String>();
	/**
	 * Small groups list church_id before group_id in fillAll, while service notes list them the
	 * other way round; each vector list matches its own name list.
	 */
	public static Vector<String> MASmallGroupsGroupID = new Vector<String>();

	// Pastor zone
	public static Vector<String> MASuburb = new Vector<String>();
	public static Vector<String> MAZonePastor = new Vector<String>();
	public static Vector<String> MAWorkPhone = new Vector<String>();
	/**
	 * Pastor zones are read without an id attribute, so these four vectors are matched by index
	 * alone.
	 */
	public static Vector<String> MAPastorEmail = new Vector<String>();

	// Giving account
	public static Vector<String> giving_acc_name = new Vector<String>();
	public static Vector<String> giving_acc_bank = new Vector<String>();
	public static Vector<String> giving_acc_branch = new Vector<String>();
	public static Vector<String> giving_acc_branch_code = new Vector<String>();
	public static Vector<String> giving_acc_num = new Vector<String>();
	public static Vector<String> giving_acc_type = new Vector<String>();
	public static Vector<String> giving_acc_ref = new Vector<String>();

	// Giving ref
	public static Vector<String> giving_ref_list = new Vector<String>();

	// Contact
	public static Vector<String> contact_id = new Vector<String>();
	public static Vector<String> contact_church_id = new Vector<String>();
	public static Vector<String> contact_name = new Vector<String>();
	public static Vector<String> contact_surname = new Vector<String>();
	public static Vector<String> contact_cell = new Vector<String>();
	public static Vector<String> contact_tell = new Vector<String>();
	public static Vector<String> contact_email = new Vector<String>();
	public static Vector<String> contact_fax = new Vector<String>();

	// Details
	public static Vector<String> details_privacy = new Vector<String>();
	public static Vector<String> details_help = new Vector<String>();
	public static Vector<String> details_about = new Vector<String>();

	// Feed
	public static Vector<String> feed_title = new Vector<String>();
	public static Vector<String> feed_details = new Vector<String>();

	// Tfeed
	public static Vector<String> tfeed_title = new Vector<String>();
	public static Vector<String> tfeed_details = new Vector<String>();
	/**
	 * Filled by the ticket loop at the end of fillAll, not by fill, since each ticket becomes one
	 * object.
	 */
	public static Vector<Ticket> event_tickets = new Vector<Ticket>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning before anything else skips the preference read, the clearing and the load
		// thread.
		if (getIntent().getBooleanExtra("Exit me", false)) {
			finish();
			return;
		}
		strg_store_name = getString(R.string.app_name);
		SharedPreferences pref = getApplicationContext().getSharedPreferences("user_id", MODE_PRIVATE);
		// Passing storedUserID as the default keeps its current value when the preference was
		// never written.
		storedUserID = pref.getString("event_id_value", storedUserID);
		// Clearing first means a failed fetch leaves the vectors empty, not holding the previous
		// campus's content.
		ClearVectors();

		new Thread() {
			public void run() {
				try {
					// Church is URL-encoded; LoginScreen.user_id is appended as it is.
					Document doc = fetch("http://app-server.example:90/umoya/retrieving/get_church_data.php?church_id="
							+ URLEncoder.encode(Church, "UTF-8") + "&uid=" + LoginScreen.user_id);
					// When fetch throws, this call is skipped and the vectors stay as ClearVectors
					// left them.
					fillAll(doc);
				} catch (Exception e) {
					Log.i("LoadData", "Content not loaded: " + e);
				}
				// The image has its own try, so it is still tried when the content fetch failed,
				// and a failed image still lets About open.
				try {
					// BitmapFactory.decodeStream returns null for data it can't decode, so
					// mIcon_val can be null without an exception.
					mIcon_val = BitmapFactory.decodeStream(new URL(Image).openStream());
					newurl_landscape = new URL(Image_landscape);
				} catch (Exception e) {
					Log.i("LoadData", "Landing image not loaded: " + e);
				}
				mIcon_val_landscape = null;
				// Done after fillAll, so data_object gets the news and devotion ids of this
				// campus.
				data_object.setID(Church);
				data_object.setNotice_ID(news_id);
				data_object.setDevotion_ID(devotion_id);

				// LoadData is not finished here; it stays beneath About.
				Intent intent = new Intent(LoadData.this, About.class);
				intent.putExtras(getIntent());
				startActivity(intent);
			}
		}.start();
	}

	/** Empties every content vector so that a reload can fill them again. */
	public static void ClearVectors() {
		// A null document makes every fill call only clear its vectors and skips the ticket loop,
		// so every group, tickets included, ends empty.
		fillAll(null);
	}

	/**
	 * Defines which XML tags and attributes become which vectors; the calls are independent, so
	 * their order doesn't matter. For example, <category id="3" name="A" type="audio"/> appends
	 * "3", "A" and "audio" to category_id, category_name and category_type.
	 */
	static void fillAll(Document doc) {
		fill(doc, "news", "id date heading content image_url category_id",
				news_id, news_date, news_heading, news_content, news_image_url, news_category_id);
		fill(doc, "category", "id name type",
				category_id, category_name, category_type);
		fill(doc, "audio", "id url heading description date category_id",
				audio_id, audio_url, audio_heading, audio_description, audio_date, audio_category_id);
		fill(doc, "video", "id url heading description date category_id",
				video_id, video_url, video_heading, video_description, video_date, video_category_id);
		fill(doc, "image", "id url heading description date category_id",
				image_id, image_url, image_heading, image_description, image_date, image_category_id);
		fill(doc, "other", "id url heading description date category_id",
				other_id, other_url, other_heading, other_description, other_date, other_category_id);
		fill(doc, "paudio", "id url heading description date category_id",
				paudio_id, paudio_url, paudio_heading, paudio_description, paudio_date, paudio_category_id);
		fill(doc, "pvideo", "id url heading description date category_id",
				pvideo_id, pvideo_url, pvideo_heading, pvideo_description, pvideo_date, pvideo_category_id);
		fill(doc, "devotion", "id date heading content",
				devotion_id, devotion_date, devotion_heading, devotion_content);
		fill(doc, "heartlight", "id date heading",
				hl_id, hl_date, hl_heading);
		// Fifteen names and fifteen vectors; adding an attribute means adding its vector at the
		// same place in the list.
		fill(doc, "event", "id name church_id start_date end_date start_time end_time details location location_url contact_name contact_email contact_number group_id image_url",
				event_id, event_name, event_church_id, event_start_date, event_end_date, event_start_time, event_end_time, event_details, event_location, event_location_url, event_contact_name, event_contact_email, event_contact_number, event_group_id, event_image_url);
		fill(doc, "closed_group", "id name",
				MAClosedGroupID, MAClosedGroupName);
		fill(doc, "user_closed_group", "id name",
				MAUserClosedGroupID, MAUserClosedGroupName);
		fill(doc, "message", "id closed_group_id heading date content",
				MAMessageID, MAMessageClosedGroupID, MAMessageHeading, MAMessageDate, MAMessageContent);
		fill(doc, "care_group", "id name",
				MACareGroupID, MACareGroupName);
		fill(doc, "care_content", "id group_id name email",
				MACareContentID, MACareContentGroupID, MACareContentName, MACareContentEmail);
		fill(doc, "service_note", "id date heading email group_id church_id",
				MAServiceNotesID, MAServiceNotesDate, MAServiceNotesHeading, MAServiceNotesEmail, MAServiceNotesGroupID, MAServiceNotesChurchID);
		// Here church_id comes before group_id, the reverse of service_note, and the vector order
		// follows that.
		fill(doc, "small_group", "id date heading email church_id group_id",
				MASmallGroupsID, MASmallGroupsDate, MASmallGroupsHeading, MASmallGroupsEmail, MASmallGroupsChurchID, MASmallGroupsGroupID);
		fill(doc, "pastor_zone", "suburb pastor work_phone email",
				MASuburb, MAZonePastor, MAWorkPhone, MAPastorEmail);
		fill(doc, "giving_account", "name bank branch branch_code num type ref",
				giving_acc_name, giving_acc_bank, giving_acc_branch, giving_acc_branch_code, giving_acc_num, giving_acc_type, giving_acc_ref);
		fill(doc, "giving_ref", "name",
				giving_ref_list);
		fill(doc, "contact", "id church_id name surname cell tell email fax",
				contact_id, contact_church_id, contact_name, contact_surname, contact_cell, contact_tell, contact_email, contact_fax);
		fill(doc, "details", "privacy help about",
				details_privacy, details_help, details_about);
		fill(doc, "feed", "title details",
				feed_title, feed_details);
		fill(doc, "tfeed", "title details",
				tfeed_title, tfeed_details);
		// Cleared in all cases, as fill clears its vectors, so a null document also empties the
		// tickets.
		event_tickets.clear();
		if (doc != null) {
			// getElementsByTagName matches ticket elements at any depth, in document order.
			NodeList tickets = doc.getElementsByTagName("ticket");
			for (int i = 0; i < tickets.getLength(); i++) {
				Element ticket = (Element) tickets.item(i);
				// A missing attribute gives an empty string under the DOM, so a ticket is still
				// added with "" in that field.
				event_tickets.add(new Ticket(ticket.getAttribute("price"), ticket.getAttribute("category"),
						ticket.getAttribute("description"), ticket.getAttribute("event_id")));
			}
		}
	}

	/**
	 * Empties the vectors, then adds each attribute of every element named tag to the vector in
	 * the same place, so that index i of each vector describes the same item.
	 */
	@SafeVarargs
	static void fill(Document doc, String tag, String attributes, Vector<String>... vectors) {
		// Clearing comes before the null check, which is what lets a null document serve as a
		// reset.
		for (Vector<String> vector : vectors) {
			vector.clear();
		}
		if (doc == null) {
			return;
		}
		// Names are split on single spaces and paired with vectors by index; more names than
		// vectors would throw ArrayIndexOutOfBoundsException, and extra vectors would stay empty.
		String[] names = attributes.split(" ");
		// Matches the tag anywhere in the document, so elements of that name inside other elements
		// count too.
		NodeList nodes = doc.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			for (int a = 0; a < names.length; a++) {
				// getAttribute returns "" for a missing attribute, so each vector grows by exactly
				// one per element and the vectors keep equal lengths: two news elements give six
				// vectors of size 2.
				vectors[a].add(element.getAttribute(names[a]));
			}
		}
	}

	/**
	 * Throws on network, I/O or parse failure; each caller catches and logs it.
	 */
	static Document fetch(String url) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new URL(url).openStream());
		// Merges adjacent text nodes; attribute reads give the same result either way.
		doc.getDocumentElement().normalize();
		return doc;
	}

	/** True only when a HEAD request for the URL is answered 200, as LoginScreen checks. */
	public static boolean exists(String URLName) {
		// Delegates to LoginScreen.exists so the check lives in one place.
		return LoginScreen.exists(URLName);
	}

	/** Stand-in for the analytics service, which can't be had here: it only writes the screen view to the app's log. */
	public static void sendToAnalytics(String screenName, Activity activity) {
		Log.i("Analytics", screenName);
	}
}
