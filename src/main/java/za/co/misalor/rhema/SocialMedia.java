/*
 * Shows one social-media page in an embedded WebView, chosen in onCreate by the static
 * Connect.SocialMedia string, and covers it with a loading popup that is hidden two seconds after
 * a page finishes. It also builds four translucent dialogs: two list feed titles taken from
 * LoadData vectors, and two show the chosen item's URL-decoded HTML. A slide-in menu is toggled by
 * btnMenu and btnClose, and ActivateMenu/DeactivateMenu keep isMenuOpen and every item's
 * clickability in step. Back handling depends on both isMenuOpen and Connect.SocialMedia. onCreate
 * must look up the menu views before InitializeMenu and SetAnimations, and must create the dialogs
 * before setUpView and setUpView2 use them.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The class is registered as the listener of the banner AdView built in onCreate. All of its
 * AdListener callbacks are empty.
 */
public class SocialMedia extends Activity implements AdListener {

	/**
	 * Holds wvSocial. Each show method sets this container to VISIBLE before it loads its page.
	 */
	View Social_View;
	
	ImageView btnMenu;
	View btnClose;
	/**
	 * Brought to the front when the slide-in animation ends, so the menu items sit above the page.
	 */
	View menu;
	public RelativeLayout rellayout;

	FrameLayout mFrameLayout;

	ScrollView msv;

	@SuppressWarnings("unused")
	private static final String APP_PNAME = "YOUR-PACKAGE-NAME";
	private static final String APP_TITLE = "YOUR-APP-NAME";
	private static final int DAYS_UNTIL_PROMPT = 1;
	private static final int LAUNCHES_UNTIL_PROMPT = 1;

	static String reg = "0";
	static String Type = "";

	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_devotionsButton;
	View menu_newsButton;
	View menu_connectButton;
	View menu_eventsButton;
	View menu_mediaButton;
	View menu_smallgroupsButton;
	View menu_storeButton;
	View menu_givingButton;
	View menu_messagesButton;
	View menu_campusButton;
	View menu_findButton;

	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_devotionsIcon;
	View menu_newsIcon;
	View menu_connectIcon;
	View menu_eventsIcon;
	View menu_mediaIcon;
	View menu_smallgroupsIcon;
	View menu_storeIcon;
	View menu_givingIcon;
	View menu_messagesIcon;
	View menu_campusIcon;
	View menu_findIcon;

	/**
	 * Layout with id eventDetails. It slides out with menuIn to reveal the menu, and is brought
	 * back to the front before menuOut so it covers the menu again.
	 */
	View About;

	Animation menuIn, menuOut;
	/**
	 * True only between ActivateMenu and DeactivateMenu. The btnMenu toggle and onBackPressed read
	 * it to decide whether to close the menu.
	 */
	boolean isMenuOpen = false;

	WebView wvSocial, wvDetails, wvDetailst, wvdevotion, wvsundaytimes,
			wvsundaydesc;
	/**
	 * Holds the most recent loading popup. Each show method replaces it, and a delayed timer task
	 * hides whatever dialog the field holds when that task runs.
	 */
	AlertDialog alertDialog;

	/**
	 * Replaced each time a page finishes loading, so it refers only to the newest scheduled hide.
	 */
	public Timer myTimer;

	/**
	 * These four fields hold the LoadData vectors themselves, not copies. Entry i of a title
	 * vector is paired by position with entry i of its details vector.
	 */
	Vector<String> arrayfb = new Vector<String>();
	Vector<String> arraydetailsfb = new Vector<String>();
	Vector<String> arrayt = new Vector<String>();
	Vector<String> arraydetailst = new Vector<String>();
	Dialog fbfeed, fbfeeddetails, tfeed, tfeeddetails;
	Dialog dialog1, dialog2;

	/**
	 * Backing list for the adapter of the Facebook list dialog. itemArrayt plays the same role for
	 * the Twitter dialog.
	 */
	private ArrayList<String> itemArray;
	private ArrayAdapter<String> itemAdapter;
	private ArrayList<String> itemArrayt;
	private ArrayAdapter<String> itemAdaptert;

	ImageView event_Image;
	public static Bitmap imageURL_Bitmap;
	public static String Description;
	Drawable background_drawable;
	Animation anim;

	/**
	 * Last decoded detail string. Both list click handlers write to it.
	 */
	String strdetails;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below can find its views.
		setContentView(R.layout.activity_socialmed_screen);
		
		TextView HeadText = (TextView)findViewById(R.id.HeadText);
		// The heading shows the raw selector value, for example "Pastor-Twitter".
		HeadText.setText(Connect.SocialMedia);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			Log.i("Running", "New Webview");
		} else {
			Log.i("Running", "Old Webview");
		}

		Social_View = this.findViewById(R.id.SocialLayout);
		wvSocial = (WebView) Social_View.findViewById(R.id.wvSocial);

		// JavaScript is enabled for the social pages. A plain WebViewClient makes followed links
		// load inside this WebView instead of opening a browser. Each show method later replaces
		// this client with one that hides the popup.
		wvSocial.getSettings().setJavaScriptEnabled(true);
		wvSocial.setWebViewClient(new WebViewClient());

		arrayfb = LoadData.feed_title;
		arraydetailsfb = LoadData.feed_details;

		arrayt = LoadData.tfeed_title;
		arraydetailst = LoadData.tfeed_details;

		// All four dialogs are built once per activity and then only shown or hidden. The
		// translucent theme lets the screen behind show through.
		fbfeed = new Dialog(SocialMedia.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		fbfeed.setContentView(R.layout.facebookfeedsdialog);
		fbfeed.setTitle("Facebook Feeds");

		fbfeeddetails = new Dialog(SocialMedia.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		fbfeeddetails.setContentView(R.layout.facebookfeedsdetaileddialog);
		fbfeeddetails.setTitle("Facebook Feed Details");

		tfeed = new Dialog(SocialMedia.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		tfeed.setContentView(R.layout.tfeedsdialog);
		tfeed.setTitle("Twitter Feeds");

		tfeeddetails = new Dialog(SocialMedia.this,
				android.R.style.Theme_Translucent_NoTitleBar);
		tfeeddetails.setContentView(R.layout.tfeedsdetaileddialog);
		tfeeddetails.setTitle("Twitter Feed Details");

		// The two list layouts and the two detail layouts reuse the same close-icon ids. Each
		// lookup runs on its own dialog, so the repeated ids do not clash.
		ImageView btnclosefeeds = (ImageView) fbfeed
				.findViewById(R.id.ivclosefeeds);
		ImageView btnclosefeeddetails = (ImageView) fbfeeddetails
				.findViewById(R.id.ivclosefeeddetails);
		ImageView btnclosefeedst = (ImageView) tfeed
				.findViewById(R.id.ivclosefeeds);
		ImageView btnclosefeeddetailst = (ImageView) tfeeddetails
				.findViewById(R.id.ivclosefeeddetails);

		// hide keeps the dialog and its filled list, so the same instance can be shown again
		// without being rebuilt.
		btnclosefeeds.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("Close", "Close");
				fbfeed.hide();

			}
		});

		btnclosefeeddetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("Close", "Close");
				fbfeeddetails.hide();
			}
		});

		btnclosefeedst.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("Close", "Close");
				tfeed.hide();

			}
		});

		btnclosefeeddetailst.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("Close", "Close");
				tfeeddetails.hide();
			}
		});

		// These lookups must come before InitializeMenu and SetAnimations, which use btnMenu,
		// btnClose and About.
		menu = this.findViewById(R.id.menu);
		About = this.findViewById(R.id.eventDetails);
		btnMenu = (ImageView) this.findViewById(R.id.btnMenu);
		btnClose = this.findViewById(R.id.menu_btnClose);
		InitializeMenu();
		SetAnimations();

		
		// Emptying the container before adding the new AdView ensures it holds exactly one banner.
		rellayout = (RelativeLayout) this.findViewById(R.id.adsdkContent);
		rellayout.removeAllViews();

		// The banner is built with its request endpoint and the ad id read from string resources.
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",
				getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);

		// Both setup methods read the dialogs and feed vectors assigned above, so they must run
		// after them.
		setUpView();
		setUpView2();

		// Track Page View
		LoadData.sendToAnalytics("Social Media" + "-" + Connect.SocialMedia,
				this);

		// The selector must match exactly, case included. Any other value loads nothing and leaves
		// wvSocial empty.
		if (Connect.SocialMedia.equals("Twitter")) {
			this.showTwitter(Social_View);
		} else if (Connect.SocialMedia.equals("Facebook")) {
			this.showFacebook(Social_View);
		} else if (Connect.SocialMedia.equals("Pastor-Twitter")) {
			this.showTwitterPastor(Social_View);
		} else if (Connect.SocialMedia.equals("Pastor-Facebook")) {
			this.showFacebookPastor(Social_View);
		} else if (Connect.SocialMedia.equals("Instagram")) {
			this.showInstagram(Social_View);
		} else if(Connect.SocialMedia.equals("SoundCloud")) {
			this.showSoundCloud(Social_View);
		}

	}

	/**
	 * Disables btnMenu and enables btnClose and all thirteen menu items, so only the open menu
	 * responds to taps.
	 */
	public void ActivateMenu() {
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
		menu_messagesButton.setClickable(true);
		menu_campusButton.setClickable(true);
		menu_findButton.setClickable(true);

	}

	/**
	 * The exact inverse of ActivateMenu. It restores the closed state that InitializeMenu sets up.
	 */
	public void DeactivateMenu() {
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
		menu_findButton.setClickable(false);
	}

	/**
	 * An open menu is always closed first. For Instagram and the two pastor pages, back steps
	 * through WebView history before leaving. For example, after following two links on
	 * Pastor-Facebook, two presses go back in the page and the third opens PastorRayList and
	 * finishes this activity. Every other selector goes straight to Connect.
	 */
	@Override
	public void onBackPressed() {
		if (isMenuOpen) {
			// About is brought to the front before menuOut starts, so it is drawn above the menu
			// while it slides back.
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else if (Connect.SocialMedia.equals("Instagram")) {
			if (wvSocial.canGoBack() == true){
				wvSocial.goBack();
				} else {
					Intent intent = new Intent(SocialMedia.this, MediaMenuList.class);
					startActivity(intent);
					finish();
				}
		} else if (Connect.SocialMedia.equals("Pastor-Twitter")) {
			if (wvSocial.canGoBack() == true){
				wvSocial.goBack();
				} else {
					Intent intent = new Intent(SocialMedia.this, PastorRayList.class);
					startActivity(intent);
					finish();
				}
		} else if (Connect.SocialMedia.equals("Pastor-Facebook")) {
			if (wvSocial.canGoBack() == true){
				wvSocial.goBack();
				} else {
					Intent intent = new Intent(SocialMedia.this, PastorRayList.class);
					startActivity(intent);
					finish();
				}
		} else {
			Intent intent = new Intent(SocialMedia.this, Connect.class);
			startActivity(intent);
			finish();
		}

	}

	public AdView mAdView;

	/**
	 * Looks up the thirteen menu items and leaves them unclickable, matching isMenuOpen starting
	 * false. Must run before ActivateMenu or DeactivateMenu, which dereference these fields.
	 */
	public void InitializeMenu() {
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
		menu_messagesButton = findViewById(R.id.messages_menuItem);
		menu_campusButton = findViewById(R.id.campus_menuItem);
		menu_findButton = findViewById(R.id.find_menuItem);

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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
		menu_findButton.setClickable(false);
	}

	/**
	 * Loads both animations once and wires the open/close buttons. setFillAfter keeps About at its
	 * end position when an animation finishes; without it About would snap back over or away from
	 * the menu.
	 */
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");

		menuIn = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuout);

		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// The animation runs over later frames, so a listener attached right after
					// startAnimation still gets onAnimationEnd. Each open replaces the previous
					// listener.
					menuIn.setAnimationListener(new Animation.AnimationListener() {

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
					ActivateMenu();

				} else if (isMenuOpen) {
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// btnClose responds only while the menu is open, because ActivateMenu and DeactivateMenu
		// toggle its clickability.
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	/**
	 * The menu handlers take a View, the signature Android uses for layout onClick attributes.
	 * showAbout, showPastorRay, showCampus, showFind and HomeClick finish this activity. The other
	 * handlers leave it in the back stack and only close the menu.
	 */
	public void showAbout(View view) {
		Log.i("Social Media", "About Menu");
		Intent menu_intent = new Intent(SocialMedia.this, About.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent menu_intent = new Intent(SocialMedia.this, PastorRayList.class);
		startActivity(menu_intent);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent menu_intent = new Intent(SocialMedia.this,
				ServiceNotesList2.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent menu_intent = new Intent(SocialMedia.this, DevotionsList.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent menu_intent = new Intent(SocialMedia.this, NewsList.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();

		// Writes the current LoadData event fields to the log. String concatenation prints "null"
		// for unset values instead of throwing.
		Log.i("Event ID", "" + LoadData.event_id);
		Log.i("Event Name", "" + LoadData.event_name);
		Log.i("Event ChurchID", "" + LoadData.event_church_id);
		Log.i("Event StartDate", "" + LoadData.event_start_date);
		Log.i("Event EndDate", "" + LoadData.event_end_date);
		Log.i("Event StartTime", "" + LoadData.event_start_time);
		Log.i("Event EndTime", "" + LoadData.event_end_time);
		Log.i("Event Details", "" + LoadData.event_details);
		Log.i("Event Location", "" + LoadData.event_location);
		Log.i("Event LocationURL", "" + LoadData.event_location_url);
		Log.i("Event ContactName", "" + LoadData.event_contact_name);
		Log.i("Event ContactEmail", "" + LoadData.event_contact_email);
		Log.i("Event ContactNumber", "" + LoadData.event_contact_number);
		Log.i("Event GroupID", "" + LoadData.event_group_id);
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "PrayerRequest");
		Intent menu_intent = new Intent(SocialMedia.this, PrayerDetails.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showEvents(View view) {
		Intent menu_intent = new Intent(SocialMedia.this, EventChoice.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent menu_intent = new Intent(SocialMedia.this, MediaMenuList.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent menu_intent = new Intent(SocialMedia.this,
				SmallGroupsList2.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	/**
	 * Only shows a toast. The menu stays open because DeactivateMenu is not called.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		Intent menu_intent = new Intent(SocialMedia.this, GivingScreen.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();

	}

	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");
		Intent menu_intent = new Intent(SocialMedia.this,
				MessageGroupList.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent menu_intent = new Intent(SocialMedia.this, LoadChurches.class);
		startActivity(menu_intent);
		finish();
	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent menu_intent = new Intent(SocialMedia.this, Connect.class);
		startActivity(menu_intent);
		finish();
	}

	/**
	 * All five ad callbacks are empty, so ad events change nothing on this screen.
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

	public void ShareClick(View view) {

		// Plain-text ACTION_SEND is wrapped in a chooser, so the picker appears even when a
		// default share app exists.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// If LoadData.strg_store_name is null, concatenation inserts the text "null" into the
		// message.
		share.putExtra(Intent.EXTRA_TEXT,
				"Hey, I’m using this awesome new app called '"
						+ LoadData.strg_store_name
						+ "' Check it out in the play store now!"
						+ "\n\n http://goo.gl/XQ9MoA");

		startActivity(Intent.createChooser(share, "How would you like to share?"));
	}

	public void ProfileClick(View view) {

		// Opens settings without finishing, so back returns to this page.
		Intent intent1 = new Intent(SocialMedia.this, SettingsList.class);
		startActivity(intent1);

	}

	public void showContacts(View view) {
		Intent menu_intent = new Intent(SocialMedia.this, CareGroupList.class);
		startActivity(menu_intent);
	}

	/**
	 * Reads the address of the church at LoadData.num. elementAt throws
	 * ArrayIndexOutOfBoundsException if num is outside the vector. A "geo:0,0?q=" URI asks for a
	 * search on that address. setClassName pins the intent to one maps activity, and startActivity
	 * throws ActivityNotFoundException if that activity is not installed.
	 */
	public void showDirections(View view) {

		Log.i("Address: ", LoadChurches.church_location.elementAt(LoadData.num));

		String geoCoordinates = "geo:0,0?q="
				+ LoadChurches.church_location.elementAt(LoadData.num);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(geoCoordinates));
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(intent);
	}

	// FACEBOOK
	public void showFacebook(View view) {
		// Loads the church_facebook entry at LoadData.num without URL-decoding it, then shows the
		// loading popup over the page.
		Social_View.setVisibility(View.VISIBLE);
		wvSocial.loadUrl(LoadChurches.church_facebook.elementAt(LoadData.num));
		myTimer = new Timer();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading Facebook");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							// The button listener is empty because an AlertDialog button closes
							// the dialog on its own. setCancelable(true) also lets back or an
							// outside tap close it.
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		// The replacement client does not override link handling, so navigation stays inside
		// wvSocial. onPageFinished fires for every load, including later link clicks, and each one
		// schedules another hide.
		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				Log.i("Finished Loading", "Finished Loading Twitter");
				myTimer = new Timer();
				// Timer runs its task on a background thread. runOnUiThread moves the hide onto
				// the main thread, where dialogs must be touched. The 2000 ms delay gives the page
				// time to render before the popup goes.
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Log.i("Test", "Test");
								alertDialog.hide();
							}
						});
					}
				}, 2000);
			}
		});
	}
	
	// FACEBOOK
	public void showFacebookPastor(View view) {
		Social_View.setVisibility(View.VISIBLE);
		// The stored address is URL-decoded before loading. For example, "a%2Fb+c" becomes "a/b
		// c". The one-argument decode uses the platform default charset.
		wvSocial.loadUrl(URLDecoder.decode(LoadChurches.church_pastor_facebook.elementAt(LoadData.num)));
		myTimer = new Timer();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading Facebook");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				Log.i("Finished Loading", "Finished Loading Twitter");
				myTimer = new Timer();
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Log.i("Test", "Test");
								alertDialog.hide();
							}
						});
					}
				}, 2000);
			}
		});
	}
	
	// INSTAGRAM
	public void showInstagram(View view) {
		Social_View.setVisibility(View.VISIBLE);
		// Same flow as the Facebook pages, but uses the decoded church_instagram entry at
		// LoadData.num.
		wvSocial.loadUrl(URLDecoder.decode(LoadChurches.church_instagram.elementAt(LoadData.num)));
		myTimer = new Timer();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading Instagram");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				Log.i("Finished Loading", "Finished Loading Instagram");
				myTimer = new Timer();
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Log.i("Test", "Test");
								alertDialog.hide();
							}
						});
					}
				}, 2000);
			}
		});
	}
	
	// SOUNDCLOUD
	public void showSoundCloud(View view) {
		Social_View.setVisibility(View.VISIBLE);
		// Unlike the other pages, the address comes from Connect.soundCloudUrl and is not indexed
		// by LoadData.num.
		wvSocial.loadUrl(URLDecoder.decode(Connect.soundCloudUrl));
		myTimer = new Timer();

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading SoundCloud");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				Log.i("Finished Loading", "Finished Loading Instagram");
				myTimer = new Timer();
				myTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Log.i("Test", "Test");
								alertDialog.hide();
							}
						});
					}
				}, 2000);
			}
		});
	}

	/**
	 * Number of onPageFinished calls still expected before the Twitter popup is hidden. Both
	 * Twitter methods reset it to 2.
	 */
	int count;

	// TWITTER
	public void showTwitter(View view) {
		// Trace: the first finish takes count to 1 and schedules nothing. The second takes it to 0
		// and schedules the hide 2000 ms later. Later finishes take it below zero, so they never
		// schedule again.
		count = 2;

		Social_View.setVisibility(View.VISIBLE);
		wvSocial.loadUrl(LoadChurches.church_pastor_twitter.elementAt(LoadData.num));

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading Twitter");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				count--;
				Log.i("Finished Loading", "Finished Loading Twitter");
				// Hide the popup only after the second page load has finished
				if (count == 0) {
					myTimer = new Timer();
					myTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Log.i("Test", "Test");
									alertDialog.hide();
								}
							});
						}
					}, 2000);
				}
			}
		});
	}

	// TWITTER
	public void showTwitterPastor(View view) {
		// Same two-finish wait as showTwitter. The only difference is that the address is
		// URL-decoded before loading.
		count = 2;

		Social_View.setVisibility(View.VISIBLE);
		wvSocial.loadUrl(URLDecoder.decode(LoadChurches.church_pastor_twitter.elementAt(LoadData.num)));

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				SocialMedia.this);
		alertDialogBuilder.setTitle("Loading Twitter");
		alertDialogBuilder
				.setMessage("Please be patient!")
				.setCancelable(true)
				.setPositiveButton("Close Popup",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		wvSocial.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				count--;
				Log.i("Finished Loading", "Finished Loading Twitter");
				if (count == 0) {
					myTimer = new Timer();
					myTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Log.i("Test", "Test");
									alertDialog.hide();
								}
							});
						}
					}, 2000);
				}
			}
		});
	}

	/**
	 * Fills the Facebook list dialog from arrayfb and wires each row to open the detail dialog.
	 * Must run after fbfeed, fbfeeddetails and arrayfb are set in onCreate.
	 */
	private void setUpView() {

		ListView lvItem = (ListView) fbfeed.findViewById(R.id.lvfeeds);
		itemArray = new ArrayList<String>();
		itemArray.clear();
		itemAdapter = new ArrayAdapter<String>(this, R.layout.socialtextview,
				itemArray);
		lvItem.setAdapter(itemAdapter);

		wvDetails = (WebView) fbfeeddetails.findViewById(R.id.wvfeeddetails);

		// Now set the font in To the WebView
		wvDetails.getSettings().setDefaultFontSize(14);

		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// pos indexes arraydetailsfb directly. The details vector must have at least as
				// many entries as the list has rows, or get throws ArrayIndexOutOfBoundsException.
				// Decoding turns %xx escapes and '+' back into characters before the text is
				// wrapped in a bare html/body page.
				strdetails = arraydetailsfb.get(pos).toString();
				strdetails = URLDecoder.decode(strdetails);
				String Details = "<html><body>" + strdetails
						+ "</body></html>";

				// An empty base URL and history URL are used, so the HTML fragment is shown as-is
				// without a source address.
				wvDetails.loadDataWithBaseURL("", Details, "text/html",
						"UTF-8", "");
				// The WebView background is made transparent so the translucent dialog shows
				// through behind the text.
				wvDetails.setBackgroundColor(Color.TRANSPARENT);
				fbfeeddetails.show();
			}
		});

		addItemList();

	}

	/**
	 * Inserting each title at index 0 reverses the order, and Collections.reverse restores it. For
	 * example, [A,B,C] becomes [C,B,A] and then [A,B,C], so row i lines up with details entry i. A
	 * null arrayfb would throw NullPointerException in the loop.
	 */
	protected void addItemList() {

		for (String result : arrayfb) {
			itemArray.add(0, result.toString());
		}
		Collections.reverse(itemArray);
		// Tells the list to redraw with the items just added.
		itemAdapter.notifyDataSetChanged();
	}

	/**
	 * Twin of setUpView for the Twitter dialogs. It reads arrayt and arraydetailst and uses its
	 * own list and adapter.
	 */
	private void setUpView2() {

		ListView lvItem = (ListView) tfeed.findViewById(R.id.lvfeeds);
		itemArrayt = new ArrayList<String>();
		itemArrayt.clear();
		itemAdaptert = new ArrayAdapter<String>(this,
				R.layout.socialtextview, itemArrayt);
		lvItem.setAdapter(itemAdaptert);

		wvDetailst = (WebView) tfeeddetails.findViewById(R.id.wvfeeddetails);

		// Now set the font in To the WebView
		wvDetailst.getSettings().setDefaultFontSize(14);

		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// Same pairing rule as the Facebook list: row pos maps to entry pos of
				// arraydetailst.
				strdetails = arraydetailst.get(pos).toString();
				strdetails = URLDecoder.decode(strdetails);
				String Details = "<html><body>" + strdetails
						+ "</body></html>";

				wvDetailst.loadDataWithBaseURL("", Details, "text/html",
						"UTF-8", "");
				wvDetailst.setBackgroundColor(Color.TRANSPARENT);
				tfeeddetails.show();
			}
		});

		addItemList2();

	}

	/**
	 * Same insert-then-reverse approach as addItemList, so the rows keep the order of arrayt.
	 */
	protected void addItemList2() {

		for (String result : arrayt) {
			itemArrayt.add(0, result.toString());
		}
		Collections.reverse(itemArrayt);
		itemAdaptert.notifyDataSetChanged();

	}

	/**
	 * Behaves the same as showAbout: it opens About, closes the menu and finishes this activity.
	 */
	public void HomeClick(View view) {
		Log.i("Social Media", "About Menu");
		Intent menu_intent = new Intent(SocialMedia.this, About.class);
		startActivity(menu_intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	/**
	 * Finishes only this activity. Other activities still in the back stack are not affected.
	 */
	public void CloseApp() {
		// Exit
		finish();
	}
}
