/*
 * Shows a screen where the user turns notifications on or off and can send a prayer request,
 * alongside the app's slide-out menu and an ad banner. onCreate builds the views, wires the menu
 * through InitializeMenu and SetAnimations, and binds the toggle to the "notification" value in
 * the "peppa_prefs" preferences, stored as the string "1" or "0". Menu state lives in isMenuOpen,
 * which ActivateMenu and DeactivateMenu keep in step with which buttons take clicks. SendPrayer
 * runs a worker thread that sends the typed prayer and name to a remote service, reads its XML
 * reply, and reports through the dialog and toasts on the UI thread. Most other click handlers
 * start another screen and finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
 * Implements AdListener so the banner created in onCreate can report to it; every callback below
 * is empty.
 */
public class NotificationsScreen extends Activity implements AdListener {

	/**
	 * menuIn and menuOut are loaded in SetAnimations and move the main view off and back; they
	 * stay null until onCreate calls it.
	 */
	Animation anim, menuIn, menuOut;
	/**
	 * menu is the slide-out panel and About is the main content view that the animations move;
	 * this field is separate from the About activity class started in showAbout.
	 */
	View menu, About;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_newsButton, menu_connectButton, menu_eventsButton,
			menu_mediaButton, menu_smallgroupsButton, menu_storeButton,
			menu_givingButton;

	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon;
	View btnClose;
	ImageView btnMenu;
	/**
	 * True from ActivateMenu until DeactivateMenu; onBackPressed and the btnMenu listener branch
	 * on it.
	 */
	boolean isMenuOpen = false;
	/**
	 * Full-screen translucent progress dialog whose tvText shows status while SendPrayer runs; it
	 * is shown and hidden only through runOnUiThread.
	 */
	Dialog dialog;
	EditText Prayer, Name;
	/**
	 * activity, me and context all refer to this instance; activity lets the anonymous thread in
	 * SendPrayer post work to the UI thread.
	 */
	Activity activity = this;
	NotificationsScreen me = this;
	Context context = me;
	TextView tvText;
	ScrollView msv;



    public AdView mAdView;
    public RelativeLayout rellayout;
    
	/**
	 * Order matters: setContentView must come first so the findViewById calls succeed, and btnMenu
	 * and btnClose must be found before SetAnimations attaches listeners to them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications_screen);

		TextView tv = (TextView) findViewById(R.id.HeadText);

		tv.setText("Notifications");

		// Built once per activity and reused for every send; its layout supplies the tvText status
		// label.
		dialog = new Dialog(NotificationsScreen.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog);
		tvText = (TextView) dialog.findViewById(R.id.tvText);

		menu = this.findViewById(R.id.menu);
		About = this.findViewById(R.id.eventDetails);
		btnMenu = (ImageView) this.findViewById(R.id.btnMenu);
		btnClose = this.findViewById(R.id.menu_btnClose);

		// Initialize the menu
		InitializeMenu();
		// Load animations
		SetAnimations();

		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// Empties the container before adding a new AdView, so only one banner sits in it; the ad
		// unit id comes from the Ad_ID string resource.
		rellayout.removeAllViews();
		mAdView = new AdView(this,
				"http://ads.example/mAds/md.request.php",
				getResources().getString(R.string.Ad_ID));

		mAdView.setAdListener(this);
		rellayout.addView(mAdView);
		Prayer = (EditText) findViewById(R.id.etPrayer);
		Name = (EditText) findViewById(R.id.etName);
		
		// The toggle starts from the stored "notification" value: "1" checks it, any other stored
		// string unchecks it.
		ToggleButton not = (ToggleButton) findViewById(R.id.toggleButton1);
		SharedPreferences pref;
		pref = getApplicationContext().getSharedPreferences(
				"peppa_prefs", MODE_PRIVATE);
		// With nothing stored, getString returns the null default and trim throws; the empty catch
		// then leaves the toggle in its layout state. Example: on first launch there is no key, so
		// the toggle is not changed.
		try {
			if (pref.getString("notification", null).trim().equals("1"))
				not.setChecked(true);
			else
				not.setChecked(false);
		} catch (Exception e) {
		}
		// Each click writes the new state at once with commit, which waits until it is saved, so
		// the next onCreate reads the last click.
		not.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Is the toggle on?
				boolean on = ((ToggleButton) v).isChecked();

				// isChecked already reflects this click, so a checked toggle stores "1" and an
				// unchecked one stores "0".
				if (on) {
					SharedPreferences pref;
					pref = getApplicationContext()
							.getSharedPreferences("peppa_prefs",
									MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("notification", "1");
					editor.commit();
				} else {
					SharedPreferences pref;
					pref = getApplicationContext()
							.getSharedPreferences("peppa_prefs",
									MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("notification", "0");
					editor.commit();
				}

			}
		});
	}

	
	/**
	 * Logs only; the same holds for facebookCheckIn, postToTwitter and postToFacebook.
	 */
	public void TakePicture(View view) {
		Log.i("Social Details", "Take Picture");
	}

	public void facebookCheckIn(View view) {
		Log.i("Social Details", "Facebook Checkin");
	}

	public void postToTwitter(View view) {
		Log.i("Social Details", "Twitter");
	}

	public void postToFacebook(View view) {
		Log.i("Social Details", "Facebook");
	}

	/**
	 * Like the other menu handlers, starts the target screen and then finishes this one, so Back
	 * from there does not return here.
	 */
	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent x = new Intent(NotificationsScreen.this, About.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showServiceNotes(View view) {

		Log.i("About Menu Clicked", "ServiceNotes");
		Intent x = new Intent(NotificationsScreen.this, ServiceNotesList2.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showDevotions(View view) {

		Log.i("About Menu Clicked", "Devotions");
		Intent x = new Intent(NotificationsScreen.this, DevotionsList.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showNews(View view) {

		Log.i("About Menu Clicked", "News");
		Intent x = new Intent(NotificationsScreen.this, NewsList.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	/**
	 * Opens PrayerDetails, not the Connect screen that showFind opens.
	 */
	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent x = new Intent(NotificationsScreen.this, PrayerDetails.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showEvents(View view) {

		Intent x = new Intent(NotificationsScreen.this, EventChoice.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");

		Intent x = new Intent(NotificationsScreen.this, MediaMenuList.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	public void showSmallGroups(View view) {

		Log.i("About Menu Clicked", "Small Groups");
		Intent x = new Intent(NotificationsScreen.this, SmallGroupsList2.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	/**
	 * Shows a toast only; nothing is started and this screen stays open.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");

		Intent x = new Intent(NotificationsScreen.this, GivingScreen.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	/**
	 * Opens the menu's input: btnMenu stops taking clicks, btnClose and all ten menu items start,
	 * and isMenuOpen becomes true. DeactivateMenu is its exact reverse, so both lists must change
	 * together when an item is added.
	 */
	public void ActivateMenu() {
		// Disable the menu open button
		btnMenu.setClickable(false);
		// Enable the close button to close the menu
		btnClose.setClickable(true);
		// Update the MenuOpen flag
		isMenuOpen = true;

		// Enable the menu buttons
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

	/**
	 * Reverse of ActivateMenu; the ten items go back to unclickable, as InitializeMenu first left
	 * them.
	 */
	public void DeactivateMenu() {
		// Enable the menu open button
		btnMenu.setClickable(true);
		// Disable the close button to close the menu
		btnClose.setClickable(false);
		// Update the MenuOpen flag
		isMenuOpen = false;

		// Disable the menu buttons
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

	/**
	 * Back first closes an open menu without leaving the screen; only with the menu closed does it
	 * open SettingsList and let the default behaviour finish this activity.
	 */
	public void onBackPressed() {
		// Check to see if the menu is open
		if (isMenuOpen) {
			// Close the menu
			About.bringToFront();
			// bringToFront before the animation puts the main view above the menu so sliding it
			// back covers the menu.
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			// SettingsList is started before super.onBackPressed, which finishes this activity.
			Intent x = new Intent(NotificationsScreen.this, SettingsList.class);
			startActivity(x);
			super.onBackPressed();
		}

	}

	/**
	 * Finds the ten item views and nine icon views, then makes every item unclickable so the menu
	 * beneath the main view cannot be tapped until ActivateMenu runs.
	 */
	public void InitializeMenu() {
		// buttons
		menu_aboutButton = this.findViewById(R.id.about_menuItem);
		menu_servicenotesButton = this
				.findViewById(R.id.service_notes_menuItem);
		menu_devotionsButton = this
				.findViewById(R.id.devotions_menuItem);
		menu_newsButton = this.findViewById(R.id.News_menuItem);
		menu_connectButton = this.findViewById(R.id.Connect_menuItem);
		menu_eventsButton = this.findViewById(R.id.events_menuItem);
		menu_mediaButton = this.findViewById(R.id.media_menuItem);
		menu_smallgroupsButton = this
				.findViewById(R.id.small_groups_menuItem);
		menu_storeButton = this.findViewById(R.id.store_menuItem);
		menu_givingButton = this.findViewById(R.id.givings_menuItem);
		// Icons
		menu_aboutIcon = this.findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = this
				.findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon = this.findViewById(R.id.devotions_menu_icon);
		menu_newsIcon = this.findViewById(R.id.news_menu_icon);
		menu_connectIcon = this.findViewById(R.id.connect_menu_icon);
		menu_eventsIcon = this.findViewById(R.id.events_menu_icon);
		menu_mediaIcon = this.findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon = this
				.findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon = this.findViewById(R.id.store_menu_icon);

		// Disabling the menu buttons - To be enabled in the Activate Menu
		// function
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
		Log.i("*** In function: ", "SetAnimations()");
		// Load the animations for the main content
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		// Go to the latest frame of the animation
		menuOut.setFillAfter(true);

		// Go to the latest frame of the animation
		menuIn.setFillAfter(true);

		// ** Button Listeners for Animation View ** //

		// btnMenu Listener
		btnMenu.setOnClickListener(new View.OnClickListener() {
			// Opens the menu when it is closed; otherwise closes it the same way btnClose does.
			public void onClick(View arg0) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				// *** Open Menu *** //
				// Check to see if the menu is not active
				if (!isMenuOpen) {
					// Animate the main view off
					About.startAnimation(menuIn);

					// The listener is set after startAnimation but still fires, because the
					// animation runs on later frames; at the end the menu is raised so its items
					// get touches. Setting it on every open replaces the previous listener instead
					// of adding one.
					menuIn.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// Bring the menu to the front
							menu.bringToFront();

						}
					});

					// ActivateMenu
					ActivateMenu();

				} else if (isMenuOpen) {
					// *** Close Menu *** //
					// Bring the main view to the front - animate it and close
					// the menu
					About.bringToFront();

					// The animation and DeactivateMenu start together, so the items stop taking
					// clicks as soon as closing begins.
					About.startAnimation(menuOut);
					DeactivateMenu();
				}

			}
		});

		// btnClose Listener
		btnClose.setOnClickListener(new View.OnClickListener() {

			// Same closing sequence as the close branch of btnMenu and as onBackPressed.
			@Override
			public void onClick(View arg0) {
				Log.i("** In function:", "btnClose.setOnClick...");

				// Bring the main view to the front - animate it and close the
				// menu
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();

			}

		});
		// #### End btnClose listener

	}

	/**
	 * Opens Connect and finishes this screen.
	 */
	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent x = new Intent(NotificationsScreen.this, Connect.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	/**
	 * Shows two toasts only; no request is made. TwitterFollow and TwitterShare work the same way.
	 */
	public void FacebookLike(View view) {
		Log.i("FacebookLike Clicked", "FacebookLike Clicked");
		Toast.makeText(getApplicationContext(), "Liking Harvest on Facebook",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT)
				.show();
	}

	public void TwitterFollow(View view) {
		Log.i("TwitterFollow Clicked", "TwitterFollow Clicked");
		Toast.makeText(getApplicationContext(), "Following Harvest on Twitter",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Hands a fixed subject and text to any app that accepts plain-text ACTION_SEND, picked by the
	 * user from the system chooser.
	 */
	public void FacebookShare(View view) {
		Log.i("FacebookShare Clicked", "FacebookShare Clicked");

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// With this flag the chosen app's activity is cleared from the task when the task is
		// reset, so returning from the launcher lands back in this app.
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Harvest'");
		sharingIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"'Harvest' is an awesome app developed by Bright Apps, that allows members of a church to stay up to date with the happenings of the church. www.appmaker.example");
		startActivity(Intent.createChooser(sharingIntent,
				"How do you want to share?"));
	}

	public void TwitterShare(View view) {
		Log.i("TwitterShare Clicked", "TwitterShare Clicked");
		Toast.makeText(getApplicationContext(), "Sharing with Twitter",
				Toast.LENGTH_SHORT).show();

		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Required by AdListener and empty, so loading, failure and clicks of ads have no effect on
	 * this screen.
	 */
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

	/**
	 * Like FacebookShare, but the text includes the static LoadData.strg_store_name; if that is
	 * null, the message contains the word null.
	 */
	public void ShareClick(View view) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		sharingIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Hey, I’m using this awesome new app called '"
								+ LoadData.strg_store_name
								+ "' Check it out in the play store now!"
								+ "\n\n"
								+ " http://goo.gl/XQ9MoA");

		startActivity(Intent.createChooser(sharingIntent,
				"How would you like to share?"));
	}

	/**
	 * Returns at once; the request and parsing run on a new thread, and every view change is
	 * posted with runOnUiThread because views may only be touched on the UI thread.
	 */
	public void SendPrayer(View view) {
		Log.i("PrayerDetails", "Send Prayer Clicked");
		Thread t = new Thread() {

			public void run() {
		        // Prepares a Looper for this worker thread; Looper.loop is not called here.
		        Looper.prepare();

				// The dialog is posted, not shown directly, so it may appear after the request has
				// already begun.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.show();
						tvText.setText("Sending Request");
					}
				});

				try {
					// Reads the selected church name first, so an out-of-range LoadData.num throws
					// here and takes the failure path before any request is built.
					LoadChurches.church_name.elementAt(LoadData.num);

					SharedPreferences pref;
					pref = getApplicationContext().getSharedPreferences(
							"peppa_prefs", MODE_PRIVATE);

					// Every query value is URL-encoded; for example, a prayer "get well" is sent
					// as get+well. With no stored email, getString returns null and encoding
					// throws, which also ends in "Sending Failed".
					String str_URL = "http://prayer.example:90/umoya/Emailing/email_prayer_request.php?church_name="
							+ URLEncoder.encode(LoadChurches.church_name
									.elementAt(LoadData.num))
							+ "&church_email=info@church.example&user_email="
							+ URLEncoder.encode(pref.getString("email", null));
					// The EditText contents are read here on the worker thread.
					str_URL = str_URL + "&user_prayer="
							+ URLEncoder.encode(Prayer.getText().toString());
					str_URL = str_URL + "&user_name="
							+ URLEncoder.encode(Name.getText().toString());

					// The URL always contains '?', so this keeps only the scheme, host, port and
					// path and drops the personal values.
					Log.i("Get User Details URL", str_URL.substring(0, str_URL.indexOf("?"))); // logged without the user's details

					// openStream below makes a GET request with the whole query in the URL.
					URL _URL = new URL(str_URL);

					// Any network, HTTP or parse error from here on throws to the outer catch.
					DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
							.newInstance();
					// Do not expand entity references from the server response
					docBuilderFactory.setExpandEntityReferences(false);
					DocumentBuilder docBuilder = docBuilderFactory
							.newDocumentBuilder();
					Document _DataDoc = docBuilder.parse(new InputSource(_URL
							.openStream()));
					// normalize merges adjacent text nodes; after that, only the "send" elements
					// and their ref attribute are read.
					_DataDoc.getDocumentElement().normalize();

					// Each "send" element counts as a success: one element gives one success
					// toast, two give two.
					NodeList status_NodeList = _DataDoc
							.getElementsByTagName("send");
					Integer numberOfResults = status_NodeList.getLength();

					Log.i("*** Number of users; ", "*** Number of users; "
							+ numberOfResults);
					for (int i = 0; i < status_NodeList.getLength(); i++) {

						Node item = status_NodeList.item(i);
						// getElementsByTagName returns only element nodes, so this check holds for
						// every item in the list.
						if (item.getNodeType() == Node.ELEMENT_NODE) {
							Element itemElement = (Element) item;

							try {
								Log.i("** Register Result: ",
										"Result: "
												+ itemElement
														.getAttribute("ref"));
								// The inner try covers only the log and this post.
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

							} catch (Exception e) {
								// Reached only if the log or post throws; it reports failure for
								// that element while the loop goes on.
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										dialog.hide();
										Toast.makeText(getApplicationContext(),
												"Sending Failed",
												Toast.LENGTH_SHORT).show();
									}
								});

								Log.i("*** Error Loading: ", "status");
							}
						}
					}
				} catch (Exception e) {
					// Any earlier failure hides the dialog, shows "Sending Failed" and returns
					// before finish, so the screen stays open with what was typed.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.hide();
							Toast.makeText(getApplicationContext(),
									"Sending Failed", Toast.LENGTH_SHORT)
									.show();
						}
					});

					Log.i("Error with Sending Prayer: ",
							"Prayer ERROR: " + e.toString());
					// The screen stays open with the typed prayer, so it can be sent again
					return;
				}
				// Reached once the reply is parsed, whether or not it had any "send" element;
				// finish is called from the worker thread.
				NotificationsScreen.this.finish();
			}
		};
		// No reference to the thread is kept, so each press of Send starts its own independent
		// request.
		t.start();
	}


	/**
	 * Same target as showAbout: opens About and finishes this screen.
	 */
	public void HomeClick(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent x = new Intent(NotificationsScreen.this, About.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}


	/**
	 * Opens PastorRayList and finishes this screen.
	 */
	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent x = new Intent(NotificationsScreen.this, PastorRayList.class);
		startActivity(x);
		NotificationsScreen.this.finish();
	}

	/**
	 * Unlike the menu handlers, opens SettingsList without finishing, so Back from there returns
	 * here.
	 */
	public void ProfileClick(View view) {
		Intent x = new Intent(NotificationsScreen.this, SettingsList.class);
		startActivity(x);
	}

}
