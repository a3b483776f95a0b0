/*
 * Screen where a registered user types a prayer request and sends it to the church chosen
 * elsewhere in the app, with a slide-out navigation menu and a banner ad. onCreate wires the view,
 * progress dialog, menu references, animations and ad view; the menu lookups and the
 * btnMenu/btnClose lookups must happen before SetAnimations, ActivateMenu or DeactivateMenu touch
 * them. The isMenuOpen flag is shared by the menu button, close button and back key, which slide
 * the About panel in or out. SendPrayer checks stored registration, then a worker thread builds a
 * GET URL from the selected church and stored profile, parses the XML reply and reports through
 * the dialog and toasts on the UI thread. Most other methods are layout click handlers that start
 * another screen and finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Implements AdListener so the banner built in onCreate reports its events here; every callback
 * below has an empty body.
 */
public class PrayerDetails extends Activity implements AdListener {

	/**
	 * Reference to this activity used inside the sender thread's anonymous classes to reach
	 * runOnUiThread.
	 */
	Activity activity = this;
	EditText Name, Prayer;
	ImageView btnMenu;
	View btnClose;
	Dialog dialog;
	TextView tvText;
	ScrollView msv;

	public RelativeLayout rellayout;
	public AdView mAdView;

	View menu, menu_aboutButton, menu_servicenotesButton,
			menu_devotionsButton, menu_newsButton, menu_connectButton,
			menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
			menu_storeButton, menu_givingButton;

	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon;

	Animation anim, menuOut, menuIn;
	
	/**
	 * Menu state; only ActivateMenu and DeactivateMenu change it, and the button handlers and back
	 * key read it to pick open or close.
	 */
	boolean isMenuOpen = false;
	/**
	 * Content panel (id eventDetails) that slides aside to reveal the menu; in About.class the
	 * same name resolves to the activity class, elsewhere to this view.
	 */
	View About;

	PrayerDetails me = this;
	Context context = me;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prayer_screen);
		
		((TextView) findViewById(R.id.HeadText)).setText("Prayer");

		// Define Text
		TextView prayer_text_above = (TextView) findViewById(R.id.txtMainText);

		prayer_text_above
				.setText("\nPlease contact us with your prayer requests in the block below and we will insure that they are included with our daily prayers.\n");
		prayer_text_above.setTextColor(Color.BLACK);

		// Translucent dialog used as a progress overlay while a request is sent; tvText is its
		// message line, set by the sender thread.
		this.dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		this.dialog.setContentView(R.layout.custom_dialog);
		this.tvText = (TextView) this.dialog.findViewById(R.id.tvText);

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);

		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		// InitializeMenu fills the item fields that ActivateMenu and DeactivateMenu dereference,
		// and btnMenu and btnClose are already found so SetAnimations can attach listeners to
		// them.
		InitializeMenu();
		SetAnimations();
		
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// Clearing the container first makes the ad view added below its only child.
		rellayout.removeAllViews();

		// The banner is built with the ad request endpoint and the publisher id from string
		// resources; events come back through the AdListener methods.
		mAdView = new AdView(this,
				"http://ads.example/mAds/md.request.php",
				getResources().getString(R.string.Ad_ID));

		mAdView.setAdListener(this);
		rellayout.addView(mAdView);

		Prayer = (EditText) findViewById(R.id.etPrayer);
		Name = (EditText) findViewById(R.id.etName);
		// The name field stays hidden; the name sent with a request comes from stored preferences
		// instead.
		Name.setVisibility(View.GONE);
	}

	/**
	 * These four social handlers only log and take no other action.
	 */
	public void TakePicture(View v) {
		Log.i("Social Details", "Take Picture");
	}

	public void facebookCheckIn(View v) {
		Log.i("Social Details", "Facebook Checkin");
	}

	public void postToTwitter(View v) {
		Log.i("Social Details", "Twitter");
	}

	public void postToFacebook(View v) {
		Log.i("Social Details", "Facebook");

	}

	// ACTIVITY MEDIA Menu

	public void showAbout(View V) {
		// Like the other navigation handlers, this starts the target screen and calls finish so
		// back does not return here.
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
		finish();
	}

	public void showServiceNotes(View V) {

		Log.i("About Menu Clicked", "ServiceNotes");

		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();

	}

	public void showDevotions(View V) {

		Log.i("About Menu Clicked", "Devotions");

		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();
	}

	public void showNews(View V) {

		Log.i("About Menu Clicked", "News");

		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Only logs; no screen is opened.
	 */
	public void showConnect(View V) {

		Log.i("About Menu Clicked", "Connect");
	}

	public void showEvents(View V) {

		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		finish();
	}

	public void showMedia(View V) {
		Log.i("About Menu Clicked", "Media");

		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}

	public void showSmallGroups(View V) {
		Log.i("About Menu Clicked", "Small Groups");

		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}

	public void showStore(View V) {

		Log.i("About Menu Clicked", "Store");
		// Shows a toast and stays on this screen.
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View V) {

		Log.i("About Menu Clicked", "Giving");

		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();
	}

	// Update isMenuOpen and make 'toggle buttons clickable

	public void ActivateMenu() {
		// btnMenu stops taking clicks while the menu is open, so closing goes through btnClose or
		// the back key, and the menu items become tappable.
		btnMenu.setClickable(false);
		btnClose.setClickable(true);

		isMenuOpen = true;

		menu_aboutButton.setClickable(true);
		menu_servicenotesButton.setClickable(true);
		menu_devotionsButton.setClickable(true);
		menu_newsButton.setClickable(true);
		menu_connectButton.setClickable(true);
		menu_eventsButton.setClickable(true);
		menu_mediaButton.setClickable(true);
		menu_smallgroupsButton.setClickable(true);
		menu_storeButton.setClickable(true);
		menu_givingButton.setClickable(true);
	}

	public void DeactivateMenu() {
		// Reverse of ActivateMenu: items become inert so taps under the sliding panel do nothing,
		// and only btnMenu can reopen.
		btnMenu.setClickable(true);
		btnClose.setClickable(false);

		isMenuOpen = false;

		menu_aboutButton.setClickable(false);
		menu_servicenotesButton.setClickable(false);
		menu_devotionsButton.setClickable(false);
		menu_newsButton.setClickable(false);
		menu_connectButton.setClickable(false);
		menu_eventsButton.setClickable(false);
		menu_mediaButton.setClickable(false);
		menu_smallgroupsButton.setClickable(false);
		menu_storeButton.setClickable(false);
		menu_givingButton.setClickable(false);
	}

	// BackPress
	@Override
	public void onBackPressed() {
		// With the menu open, back closes it instead of leaving the screen.
		if (isMenuOpen) {
			// Menu button clickable here and on btnMenu click
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	// Prepare menu
	public void InitializeMenu() {
		// Sets menu_____Button
		menu_aboutButton = findViewById(R.id.about_menuItem);
		menu_servicenotesButton = findViewById(R.id.service_notes_menuItem);
		menu_devotionsButton = findViewById(R.id.devotions_menuItem);
		menu_newsButton = findViewById(R.id.News_menuItem);
		menu_connectButton = findViewById(R.id.Connect_menuItem);
		menu_eventsButton = findViewById(R.id.events_menuItem);
		menu_mediaButton = findViewById(R.id.media_menuItem);
		menu_smallgroupsButton = findViewById(R.id.small_groups_menuItem);
		menu_storeButton = findViewById(R.id.store_menuItem);
		menu_givingButton = findViewById(R.id.givings_menuItem);

		// Sets menu_____Icon
		menu_aboutIcon = findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon = findViewById(R.id.devotions_menu_icon);
		menu_newsIcon = findViewById(R.id.news_menu_icon);
		menu_connectIcon = findViewById(R.id.connect_menu_icon);
		menu_eventsIcon = findViewById(R.id.events_menu_icon);
		menu_mediaIcon = findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon = findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon = findViewById(R.id.store_menu_icon);

		// set to false (be careful this isn't attached or happen before
		// declaration of menu items)
		menu_aboutButton.setClickable(false);
		menu_servicenotesButton.setClickable(false);
		menu_devotionsButton.setClickable(false);
		menu_newsButton.setClickable(false);
		menu_connectButton.setClickable(false);
		menu_eventsButton.setClickable(false);
		menu_mediaButton.setClickable(false);
		menu_smallgroupsButton.setClickable(false);
		menu_storeButton.setClickable(false);
		menu_givingButton.setClickable(false);
	}

	public void SetAnimations() {
		// Menu Animations

		Log.i("*** In function: ", "SetAnimations()");

		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		// Without fill-after the panel would snap back to its start position when the animation
		// ends.
		menuOut.setFillAfter(true); // To keep final animation position
		menuIn.setFillAfter(true);

		// ********** Open Visibility
		btnMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				// ** Open Menu (Find out if menu is open and determine which
				// action to take
				if (!isMenuOpen) {

					About.startAnimation(menuIn);
					// A new listener replaces the previous one on every open; at the end of the
					// slide it lifts the menu above the panel so its items receive touches.
					menuIn.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {

							menu.bringToFront();
						}
					});

					// Runs at once, not after the animation ends, so the items are clickable
					// during the slide.
					ActivateMenu();
				}

				// ** End Open Menu

				// ** Close menu
				else if (isMenuOpen) {

					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
				
			}
		});

		// ********** End Open Visibility

		// ** Close Menu (Alternative)
		btnClose.setOnClickListener(new OnClickListener() {
			// Closes unconditionally; it only receives clicks after ActivateMenu has made it
			// clickable.
			@Override
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	// Share buttons
	public void FacebookLike(View V) {

		Log.i("FacebookLike Clicked", "FacebookLike Clicked");

		// Shows two toasts in a row; no network call is made.
		Toast.makeText(getApplicationContext(), "Liking Ember on Facebook",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success",
				Toast.LENGTH_SHORT).show();

	}

	public void TwitterFollow(View V) {

		Log.i("TwitterFollow Clicked", "TwitterFollow Clicked");

		// Same pattern as FacebookLike: two toasts only.
		Toast.makeText(getApplicationContext(), "Following Ember on Twitter",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success",
				Toast.LENGTH_SHORT).show();

	}

	public void FacebookShare(View V) {

		Log.i("FacebookShare Clicked", "FacebookShare Clicked");

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// This flag clears the share target from this task when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		intent.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Ember'");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"'Ember' is an awesome app developed by Sample Studio, that allows members of a church to stay up to date with the happenings of the church. www.samplestudio.example");

		// The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
		startActivity(Intent.createChooser(intent, "How do you want to share?"));

	}

	public void TwitterShare(View V) {

		Log.i("TwitterShare Clicked", "TwitterShare Clicked");

		Toast.makeText(getApplicationContext(), "Sharing with Twitter",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success",
				Toast.LENGTH_SHORT).show();

	}

	// ADSDK Interface
	@Override
	public void adClicked() {
	}

	@Override
	public void adClosed(Ad arg0, boolean arg1) {
	}

	@Override
	public void adLoadSucceeded(Ad arg0) {
	}

	@Override
	public void adShown(Ad arg0, boolean arg1) {
	}

	@Override
	public void noAdFound() {
	}

	public void ShareClick(View V) {

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"
						+ LoadData.strg_store_name
						+ "' Check it out in the play store now!\n\n http://links.example/app");

		startActivity(Intent.createChooser(intent, "How would you like to share?"));

	}
	
	
	// ASYNC PRAYER SENDER

	public void SendPrayer(View v) {

		Log.i("PrayerDetails", "Send Prayer Clicked");

		// **** Sending Function
		Thread t = new Thread() {

			public void run() {
				// Gives the worker thread a Looper; the dialog and toasts themselves are shown on
				// the UI thread.
				Looper.prepare();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.show();
						tvText.setText("Sending Request");
					}

				});
				try {

						// The result is discarded; its only effect is any exception for a bad
						// LoadData.num, which jumps to the outer catch before a request is made.
						LoadChurches.church_name
								.elementAt(LoadData.num);
						
						SharedPreferences pref = getApplicationContext()
								.getSharedPreferences(
										"peppa_prefs",
										MODE_PRIVATE);
						
						// Each parameter is URL-encoded with the platform default charset, so a
						// prayer "Heal me" travels as Heal+me; a null stored email or name throws
						// inside encode and lands in the outer catch.
						String str_URL = "http://requests.example:90/app/Emailing/email_prayer_request.php?church_name="
								+ URLEncoder.encode(LoadChurches.church_name
										.elementAt(LoadData.num))
								+ "&church_email="
								+ URLEncoder.encode(LoadChurches.church_email
										.elementAt(LoadData.num))
								+ "&user_email="
								+ URLEncoder.encode(pref.getString(
										"email", null))
								+ "&user_prayer="
								+ URLEncoder.encode(Prayer.getText()
										.toString())
								+ "&user_name="
								+ URLEncoder.encode(pref.getString(
										"name", null));

						// Only the part before the query string is logged.
						Log.i("Get User Details URL", str_URL.substring(0, str_URL.indexOf("?"))); // logged without the user's details

						URL _URL = new URL(str_URL);
						DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
								.newInstance();
						DocumentBuilder docBuilder = docBuilderFactory
								.newDocumentBuilder();
						// The fetch and parse block this worker thread until the reply arrives or
						// fails.
						Document _DataDoc = docBuilder.parse(new InputSource(
								_URL.openStream()));
						_DataDoc.getDocumentElement().normalize();
						NodeList status_NodeList = _DataDoc
								.getElementsByTagName("send");

						// This count is used only for the log line.
						int numberOfResults = Integer.valueOf(status_NodeList
								.getLength());

						Log.i("*** Number of users; ", "*** Number of users; "
								+ numberOfResults);
						// Each send element in the reply posts one success toast; a reply with
						// none shows no message and falls through to finish.
						for (int i = 0; i < status_NodeList.getLength(); i++) {
							Node status_Node = status_NodeList.item(i);
							if (status_Node.getNodeType() == Node.ELEMENT_NODE) {

								Element status_NodeElement = (Element) status_Node;

								// getAttribute returns an empty string for a missing ref, so the
								// reply still counts as success; this catch covers only the
								// logging and posting.
								try {

									Log.i("** Register Result: ", "Result: "
											+ status_NodeElement
													.getAttribute("ref"));
									
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											dialog.hide();
											Toast.makeText(
													getApplicationContext(),
													"Request Successfully Sent",
													Toast.LENGTH_SHORT).show();
										}
									});

								} catch (Exception m) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											dialog.hide();
											Toast.makeText(getApplicationContext(),
													"Sending Failed", Toast.LENGTH_SHORT)
											.show();
										}
									});
									Log.i("*** Error Loading: ", "status");
								}

							}
						}

				} catch (Exception p) {
					// Any failure in building the URL, opening the stream or parsing ends here
					// with Sending Failed.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.hide();
							Toast.makeText(getApplicationContext(),
									"Sending Failed", Toast.LENGTH_SHORT)
							.show();
						}
					});
					Log.i("Error with Sending Prayer: ", "Prayer ERROR: "
							+ p.toString());
					// The screen stays open with the typed prayer, so it can be sent again
					return;
				}

				// Reached only when the outer try completes, so the screen closes after a reply is
				// parsed.
				finish();

			}

		};

		// Registration check runs on the UI thread before the worker starts.
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"peppa_prefs", MODE_PRIVATE);
		String email = pref.getString("email", null);
		try {
			// Keeps only the first five characters, so "Guest123" becomes "Guest"; a shorter value
			// throws, and the catch leaves it unchanged, so "abc" stays "abc".
			email = email.substring(0, 5);
		} catch (Exception m) {
		}

		// if user exists then continue
		if (!pref.getString("name", null).equals("NONE")
				&& !email.equals("Guest"))

		{

			t.start();
		}

		else {

			Toast toast = Toast.makeText(getApplicationContext(),
					"Please register before sending a prayer request!",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// The profile screen opens without finishing this one, so back returns here with the
			// typed prayer.
			Intent intent = new Intent(this, ProfileScreen.class);
			startActivity(intent);

		}

	}

	public void HomeClick(View V) {

		Log.i("About Menu Clicked", "ServiceNotes");

		// Home opens the About activity and closes this screen.
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();

	}

	public void showPastorRay(View V) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	public void showMessages(View V) {
		Log.i("About Menu Clicked", "Messages");

		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		// Unlike the other navigation handlers, this also slides the panel back and resets the
		// menu before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showCampus(View V) {
		Log.i("About Menu Clicked", "Change Campus");

		// Opens the church picker, whose choice sets the church used by SendPrayer.
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void ProfileClick(View V) {

		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();

	}

	public void showFind(View V) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}

}
