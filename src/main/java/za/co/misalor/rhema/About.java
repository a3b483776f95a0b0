/*
 * Shows the selected church's About screen: onCreate builds three HTML web views (Sunday
 * description, a table of service times and a general description) from the LoadChurches vectors
 * at index LoadData.num, wires the Facebook and Twitter feed dialogs to the title and detail
 * vectors held in LoadData, and adds a banner ad. It then reads static routing state (Type, reg,
 * LoadData.firstrun) and the launch intent's push extras to jump straight to another screen,
 * resetting that state so each jump happens once. A slide-in side menu is driven by the isMenuOpen
 * flag, which the menu button, the close button, onBackPressed and each show handler share; those
 * handlers start other screens and then slide the page back over the menu.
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
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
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
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

/**
 * Registers itself as the banner's listener in onCreate, so the five AdListener callbacks at the
 * end receive the ad view's events.
 */
public class About extends Activity implements AdListener {
	
	AlertDialog alertDialog;
	Animation anim;
	View btnClose;
	// layouts / views
	View menu;
	View About_2;
	View Social_View;
	ImageView btnMenu;
	Animation menuIn;

	Animation menuOut;
	View menu_aboutButton;
	View menu_aboutIcon;
	View menu_campusButton;
	View menu_campusIcon;
	View menu_connectButton;
	View menu_connectIcon;
	View menu_devotionsButton;
	View menu_devotionsIcon;
	View menu_eventsButton;
	View menu_eventsIcon;
	View menu_findButton;
	View menu_findIcon;
	View menu_givingButton;
	View menu_givingIcon;
	View menu_mediaButton;
	View menu_mediaIcon;
	View menu_messagesButton;
	View menu_messagesIcon;
	View menu_newsButton;
	View menu_newsIcon;
	View menu_servicenotesButton;
	View menu_servicenotesIcon;
	View menu_smallgroupsButton;
	View menu_smallgroupsIcon;
	View menu_storeButton;
	View menu_storeIcon;
	/**
	 * True while the side menu is showing. ActivateMenu sets it and DeactivateMenu clears it, and
	 * the menu button and onBackPressed read it to choose between opening and closing.
	 */
	boolean isMenuOpen = false;

	public AdView mAdView;
	
	FrameLayout mFrameLayout;
	ScrollView msv;
	
	public RelativeLayout rellayout;
	String strdetails;
	/**
	 * Static, so it outlives any one instance; when it holds "1" at creation, onCreate resets it
	 * and opens the profile screen.
	 */
	static String	reg = "0";


	/**
	 * Static routing key read in onCreate. A value such as "notice" or "event" opens the matching
	 * list screen once and is then reset to empty. While it is non-empty, the "pushd" extra does
	 * not start DevotionDetails.
	 */
	static String Type = "";
	/**
	 * The empty vector is replaced in onCreate by LoadData's own vector, so this field and
	 * LoadData then refer to the same object.
	 */
	Vector<String> arrayfb = new Vector<String>();
	public static String Description;
	/**
	 * Holds the detail text for each Facebook title, matched by index: tapping list row n shows
	 * element n.
	 */
	Vector<String> arraydetailsfb = new Vector<String>();
	/**
	 * Backing list for the Facebook titles list view. addItemList fills it in arrayfb order so
	 * that its positions line up with arraydetailsfb.
	 */
	private ArrayList<String> itemArray;
	private ArrayAdapter<String> itemAdapter;
	WebView wvDetails;
	/**
	 * Twitter titles, paired by index with arraydetailst in the same way as the Facebook pair.
	 */
	Vector<String> arrayt = new Vector<String>();

	Vector<String> arraydetailst = new Vector<String>();
	private ArrayList<String> itemArrayt;
	private ArrayAdapter<String> itemAdaptert;
	WebView wvDetailst;

	public static Bitmap imageURL_Bitmap;
	int count;
	ImageView event_Image;
	Drawable background_drawable;

	private static final String APP_TITLE = "YOUR-APP-NAME";
	private static final String APP_PNAME = "YOUR-PACKAGE-NAME";// Package
	// Name

	private static final int DAYS_UNTIL_PROMPT = 1;// Min number of days
	private static final int LAUNCHES_UNTIL_PROMPT = 1;// Min number of
	// launches

	public Timer myTimer;

	private static final String SCREEN_LABEL = "About";

	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER,
	}

	WebView wvsundaydesc;
	WebView wvsundaytimes;

	WebView wvDescription;
	
	Dialog dialog1; 
	Dialog dialog2;
	/**
	 * The feed dialogs are built once in onCreate and closed with hide, so the same instances keep
	 * their list views and listeners for reuse.
	 */
	Dialog fbfeed;
	Dialog tfeed;
	Dialog fbfeeddetails;
	Dialog tfeeddetails;
	WebView wvSocial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All setup after this call runs in one try block. If any step throws, for example
		// elementAt when LoadData.num is outside a LoadChurches vector, the remaining steps,
		// including the ad and the routing jumps, are skipped and nothing is shown to the user.
		super.onCreate(savedInstanceState);
		try {
			// Google Analytics
			LoadData.sendToAnalytics("About Menu", this);
			// Google Analytics
			setContentView(R.layout.activity_about_screen);
			TextView adminHead = (TextView) findViewById(R.id.HeadText);
			adminHead.setText("About");

			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// Only the log message differs between the two branches; the web views are set up the
			// same way on every API level.
			if (currentapiVersion > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				Log.i("Running","New Webview");

			} else {
				Log.i("Running","Old Webview");
			}

			
			//Social Media Section
			Social_View = findViewById(R.id.SocialLayout);
			// The social panel starts hidden, and showAbout hides it again.
			Social_View.setVisibility(View.GONE);		
			
			wvSocial = (WebView) Social_View.findViewById(R.id.wvSocial);
	  		
	  		WebSettings webSettingsSocial = wvSocial.getSettings();
			// Setting a plain WebViewClient makes links load inside wvSocial instead of being
			// handed to another app.
			webSettingsSocial.setJavaScriptEnabled(true);
			wvSocial.setWebViewClient(new WebViewClient());
			
	  		// These lines share LoadData's vectors. The title lists are copied from them once, in
	  		// setUpView and setUpView2, but the click handlers read the detail vectors at click
	  		// time.
	  		arrayfb = LoadData.feed_title;
			arraydetailsfb = LoadData.feed_details;
			
			arrayt = LoadData.tfeed_title;
			arraydetailst = LoadData.tfeed_details;
			
			
	  		// Each dialog uses the translucent theme with no title bar and its own layout, so it
	  		// overlays this screen.
	  		fbfeed = new Dialog(About.this,android.R.style.Theme_Translucent_NoTitleBar);
	  		fbfeed.setContentView(R.layout.facebookfeedsdialog);
	  		fbfeed.setTitle("Facebook Feeds");
	  			
	  		fbfeeddetails = new Dialog(About.this,android.R.style.Theme_Translucent_NoTitleBar);
	  		fbfeeddetails.setContentView(R.layout.facebookfeedsdetaileddialog);
	  		fbfeeddetails.setTitle("Facebook Feed Details");
	  		
	  		tfeed = new Dialog(About.this,android.R.style.Theme_Translucent_NoTitleBar);
	  		tfeed.setContentView(R.layout.tfeedsdialog);
	  		tfeed.setTitle("Twitter Feeds");
	  			
	  		tfeeddetails = new Dialog(About.this,android.R.style.Theme_Translucent_NoTitleBar);
	  		tfeeddetails.setContentView(R.layout.tfeedsdetaileddialog);
	  		tfeeddetails.setTitle("Twitter Feed Details");
				
					
				
				
			ImageView btnclosefeeds = (ImageView) fbfeed.findViewById(R.id.ivclosefeeds);
			ImageView btnclosefeeddetails = (ImageView) fbfeeddetails.findViewById(R.id.ivclosefeeddetails);

			// The Twitter dialogs reuse the same close-button ids as the Facebook ones. This works
			// because each lookup runs on its own dialog.
			ImageView btnclosefeedst = (ImageView) tfeed.findViewById(R.id.ivclosefeeds);
			ImageView btnclosefeeddetailst = (ImageView) tfeeddetails.findViewById(R.id.ivclosefeeddetails);
			
			
				btnclosefeeds.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.i("Close","Close");
						
						// hide keeps the dialog instance so that it can be shown again.
						fbfeed.hide();
					}
				});
				
				btnclosefeeddetails.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.i("Close","Close");
						fbfeeddetails.hide();
					}
				});
				
				btnclosefeedst.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.i("Close","Close");
						
						tfeed.hide();
					}
				});
				
				btnclosefeeddetailst.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Log.i("Close","Close");
						tfeeddetails.hide();
					}
				});
			
			//Social Media Section
			
			wvsundaydesc = (WebView) findViewById(R.id.wvsundaydesc);
	  		
	  		WebSettings webSettingsSundayDesc = wvsundaydesc.getSettings();
			webSettingsSundayDesc.setDefaultFontSize(14);
			
			// Wraps the current church's Sunday description in an HTML page with justified Arial
			// text.
			String sunday_desc = "<html><body style=text-align:justify><font face='arial'>"+LoadChurches.church_sunday_desc.elementAt(LoadData.num)+"</font></body></html>";
			
			// Decoding runs over the whole page, so '+' in the stored text becomes a space and %xx
			// sequences become characters. A malformed % sequence throws IllegalArgumentException,
			// which ends up in the catch at the end of onCreate.
			sunday_desc = URLDecoder.decode(sunday_desc);
			
			wvsundaydesc.loadDataWithBaseURL("", sunday_desc, "text/html", "UTF-8", "");
			wvsundaydesc.setBackgroundColor(Color.TRANSPARENT);
			
			wvsundaytimes = (WebView) findViewById(R.id.wvsundaytimes);
	  		
	  		WebSettings webSettingsSundayTimes = wvsundaytimes.getSettings();
			webSettingsSundayTimes.setDefaultFontSize(14);
			
			String combinedstimes = LoadChurches.church_service_times.elementAt(LoadData.num);
			// Splits on commas, so "08:00,10:00" gives two times. String.split drops trailing
			// empty pieces, so "08:00," gives only one.
			String[] separatedtimes = combinedstimes.split(",");
			
			// Holds the label for each time, by position. It stays empty unless there are one to
			// eight times.
			Vector<String> serviceholder = new Vector<String>();
			
			// The labels are chosen by how many times there are. Only counts from one to eight
			// have labels; with more, the loop below shows the times without a label.
			if(separatedtimes.length == 1)
			{
				// A single time is labelled plain "Service: " rather than "First Service: ".
				serviceholder.add("Service: ");
			}
			if(separatedtimes.length == 2)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				
			}
			if(separatedtimes.length == 3)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
			}
			if(separatedtimes.length == 4)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
				serviceholder.add("Fourth Service: ");
				
			}
			if(separatedtimes.length == 5)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
				serviceholder.add("Fourth Service: ");
				serviceholder.add("Fifth Service: ");
			}
			if(separatedtimes.length == 6)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
				serviceholder.add("Fourth Service: ");
				serviceholder.add("Fifth Service: ");
				serviceholder.add("Sixth Service: ");
			}
			if(separatedtimes.length == 7)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
				serviceholder.add("Fourth Service: ");
				serviceholder.add("Fifth Service: ");
				serviceholder.add("Sixth Service: ");
				serviceholder.add("Seventh Service: ");
			}
			if(separatedtimes.length == 8)
			{
				serviceholder.add("First Service: ");
				serviceholder.add("Second Service: ");
				serviceholder.add("Third Service: ");
				serviceholder.add("Fourth Service: ");
				serviceholder.add("Fifth Service: ");
				serviceholder.add("Sixth Service: ");
				serviceholder.add("Seventh Service: ");
				serviceholder.add("Eighth Service: ");
			}
			
			// Builds a 300px-wide table with one row per time. For "08:00,10:00" the rows are
			// "First Service: | 08:00" and "Second Service: | 10:00".
			String times = "<table style=width:300px>";
			for(int x = 0; x < separatedtimes.length; x++)
			{	
			// The size check keeps elementAt from throwing when serviceholder is shorter than the
			// list of times, so nine times yield nine rows whose first cells are blank.
			times += "<tr>"+ "<td>"+(x < serviceholder.size() ? serviceholder.elementAt(x) : "")+"</td>"+"<td>"+separatedtimes[x]+"</td>"+"</tr>";					
			}
			times += "</table>";
			String times_body ="<html><body style=text-align:justify>"+times+"</body></html>";
			
			// Decoding happens after the table markup is built, so a time stored with %xx escapes
			// or '+' is shown decoded.
			times_body = URLDecoder.decode(times_body);
			
			wvsundaytimes.loadDataWithBaseURL("", times_body, "text/html", "UTF-8", "");
			wvsundaytimes.setBackgroundColor(Color.TRANSPARENT);
			
			wvDescription = (WebView) findViewById(R.id.description);
	  		
	  		WebSettings webSettingsDescription = wvDescription.getSettings();
			webSettingsDescription.setDefaultFontSize(14);
			
			// Uses the same wrapping as the Sunday description, with margin-bottom set to 0 to
			// remove the body's bottom margin.
			String id_description = "<html><body style=text-align:justify;margin-bottom:0><font face='arial'>"+LoadChurches.church_description.elementAt(LoadData.num)+"</font></body></html>";
			
			id_description = URLDecoder.decode(id_description);
			
			wvDescription.loadDataWithBaseURL("", id_description, "text/html", "UTF-8", "");
			wvDescription.setBackgroundColor(Color.TRANSPARENT);

			// Link the top layout of menu
			menu = findViewById(R.id.menu);
			// The page content that slides aside to reveal the menu. Most handlers below bring it
			// back to the front and play menuOut on it.
			About_2 = findViewById(R.id.eventDetails);
			// Initialize buttons
			btnMenu = (ImageView) findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);
			// Set up Menu
			InitializeMenu();
			SetAnimations();
			
			
			// Ads SDK
			
			rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
	    	// Clearing the container first leaves the new ad view as its only child.
	    	rellayout.removeAllViews();
			// Create an ad.
			mAdView = new AdView(About.this,"http://ads.example/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
			mAdView.animate().start();
			
			// Set the adListener
			mAdView.setAdListener(About.this);
			
			// Add the ad to the view.

			rellayout.addView(mAdView);
			
			// Ads SDK

			// Push notification extras
			if (getIntent().getBooleanExtra("pushn", false)) {
				
				Intent ii = new Intent(About.this, News.class);
				News.num = 0;
					
			}
			// A "pushd" launch resets firstrun so the landing-screen check below does not fire and
			// sets DevotionDetails.num to 0. It opens DevotionDetails only when no Type routing is
			// pending, because that routing opens its own screen.
			if (getIntent().getBooleanExtra("pushd", false)) {

				 LoadData.firstrun = 0;
				Intent ii = new Intent(About.this, DevotionDetails.class);
				DevotionDetails.num = 0;
				if (Type.equals("")) startActivity(ii);

			}

			// Log service note and small group data
			Log.i("ABOUT SCREEN: SERVICE NOTES:", "ABOUT SCREEN: SERVICE NOTES:");
			Log.i("servicenote id", ""+LoadData.MAServiceNotesID);
			Log.i("servicenote email", ""+LoadData.MAServiceNotesEmail);
			Log.i("servicenote heading", ""+LoadData.MAServiceNotesHeading);
			Log.i("servicenote group_id", ""+LoadData.MAServiceNotesGroupID);
			Log.i("servicenote church_id", ""+LoadData.MAServiceNotesChurchID);
			Log.i("servicenote date", ""+LoadData.MAServiceNotesDate);
			
			Log.i("ABOUT SCREEN: SMALL GROUPS:", "ABOUT SCREEN: SMALL GROUPS:");
			Log.i("smallgroup id", ""+LoadData.MASmallGroupsID);
			Log.i("smallgroup heading", ""+LoadData.MASmallGroupsHeading);
			Log.i("smallgroup email", ""+LoadData.MASmallGroupsEmail);
			Log.i("smallgroup church_id", ""+LoadData.MASmallGroupsChurchID);
			Log.i("smallgroup date", ""+LoadData.MASmallGroupsDate);
			Log.i("smallgroup group_id", ""+LoadData.MASmallGroupsGroupID);
			
			// New Intents profile
			if(reg.equals("1")) {
				reg = "0";
				LandingScreen.reg = "0";
				ProfileScreen.RegChurch = "1";
				Intent ii = new Intent(About.this, ProfileScreen.class);
				startActivity(ii);
			}
			// New Intents profile
			
			setUpView();
			setUpView2();
			// Type picks a list screen; for example, "featured" opens EventList with eventType
			// "Featured". An unknown value opens nothing but is still cleared.
			if (!Type.equals("")) {
				if (Type.equals("notice")) {
					Intent ii = new Intent(About.this, NewsList.class);
					startActivity(ii);
				} else if (Type.equals("devotion")) {
					Intent ii = new Intent(About.this, DevotionsList.class);
					DevotionDetails.num = 0;
					startActivity(ii);
				} else if (Type.equals("featured")) {
					Intent ii = new Intent(About.this, EventList.class);
					EventList.eventType = "Featured";
					startActivity(ii);
				} else if (Type.equals("event")) {
					Intent ii = new Intent(About.this, EventList.class);
					EventList.eventType = "Normal";
					startActivity(ii);
				} else if (Type.equals("message")) {
					Intent ii = new Intent(About.this, MessageGroupList.class);
					startActivity(ii);
				}
				// Clearing Type and firstrun makes the jump happen only once and stops the
				// landing-screen check below from also firing.
				Type = "";
				LoadData.firstrun = 0;
			}

			// On first run show the landing screen
			if (LoadData.firstrun == 1) {
				LoadData.firstrun = 0;
				Intent ii = new Intent(About.this, LandingScreen.class);
				startActivity(ii);

			}

			
		} catch (Exception e) {

		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// This function will open the menu
	public void ActivateMenu() {
		// With btnMenu disabled while the menu is open, btnClose, onBackPressed and the menu items
		// close it. Every item is made clickable here because InitializeMenu leaves them all
		// unclickable.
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

	public void DeactivateMenu() {
		// Restores the menu button, the close button and the flag. Callers play menuOut on About_2
		// themselves around this call.
		btnMenu.setClickable(true);
		btnClose.setClickable(false);
		isMenuOpen = false;

	}

	public void ProfileClick(View v) {

		// Opens SettingsList and leaves the menu state as it is.
		Intent ii = new Intent(About.this, SettingsList.class);
		startActivity(ii);
	}

	// When back is pressed close the menu or ask to exit the app
	@Override
	public void onBackPressed() {
		// An open menu is closed the same way btnClose does it. The exit prompt appears only when
		// the menu is already closed.
		if(isMenuOpen) {
			About_2.bringToFront();
			About_2.startAnimation(menuOut);
			DeactivateMenu();
		}
		else {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(About.this);
			// Not cancelable, so the dialog closes only through Yes or No.
			myAlertDialog.setCancelable(false);
			myAlertDialog.setTitle("Exit Application");
	       	String dialogueMessage = ("Are you sure you would like to exit?");
	    	myAlertDialog.setMessage(dialogueMessage);
	
	
	    	myAlertDialog.setPositiveButton("Yes",
	    				new android.content.DialogInterface.
	        			OnClickListener() {public void onClick(DialogInterface arg0, int arg1)
	        			{        			      				
	        			// CLEAR_TOP brings an existing LoadData activity to the top and closes the
	        			// activities above it. The "Exit me" extra goes along with it, and this
	        			// activity finishes too.
	        			Intent ii = new Intent(About.this, LoadData.class);
	        			ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        			ii.putExtra("Exit me", true);
	        			startActivity(ii);
	        			finish();
	            			}});
	    	myAlertDialog.setNegativeButton("No",
	        			new android.content.DialogInterface.
	        			OnClickListener() {public void onClick(DialogInterface arg0, int arg1)
	        			{      
	        				
	        			// No leaves everything as it is; the dialog closes by itself when a button
	        			// is pressed.
	        			return;
	            			}});
	    	myAlertDialog.show();
		}

		

	}

	// This function will set up the menu
	public void InitializeMenu() {
		// Finds each menu item view; the calls below start them all unclickable until ActivateMenu
		// turns them on. Each id must exist in the current layout, or the setClickable calls
		// throw.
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

	// This function will initialize the menu open and close animations
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		// setFillAfter keeps About_2 at the end position of each animation, so the page stays slid
		// aside until menuOut plays.
		menuIn = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(this.getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		// When the main menu is clicked open the menu
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				// If menu isn't open open it
				if (!isMenuOpen) {
					// The listener is attached right after the slide starts, so the menu is raised
					// above the page only once the slide has finished.
					About_2.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation arg0) {
						}
						@Override
						public void onAnimationRepeat(Animation arg0) {
						}
						@Override
						public void onAnimationEnd(Animation arg0) {
							menu.bringToFront();
						}
					});
					ActivateMenu();
				}
				// Else close menu
				else if (isMenuOpen) {
					// Bringing About_2 to the front before menuOut lets it cover the menu while it
					// slides back.
					About_2.bringToFront();
					About_2.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});
		// when the small menu is clicked close menu
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About_2.bringToFront();
				About_2.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	public void showAbout(View v) {
		// Choosing About while already on this screen only hides the social panel and closes the
		// menu; nothing new starts.
		Social_View.setVisibility(View.GONE);
		Log.i("About Menu Clicked Self", "About");

		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();

	}

	public void showServiceNotes(View v) {
		
		Log.i("About Menu Clicked", "ServiceNotes");
		// Each menu handler below starts its screen and then closes the menu, so the menu is
		// already shut when the user comes back.
		Intent ii = new Intent(About.this, ServiceNotesList2.class);
		startActivity(ii);

		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();

	}

	public void showDevotions(View v) {
		Log.i("About Menu Clicked", "Devotions");
		Intent ii = new Intent(About.this, DevotionsList.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showNews(View v) {
		Log.i("About Menu Clicked", "News");
		Intent ii = new Intent(About.this, NewsList.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
		
		// Logs the shared LoadData event fields after starting NewsList; the output does not
		// affect navigation.
		Log.i("Event ID", ""+LoadData.event_id);
		Log.i("Event Name", ""+LoadData.event_name);
		Log.i("Event ChurchID", ""+LoadData.event_church_id);
		Log.i("Event StartDate", ""+LoadData.event_start_date);
		Log.i("Event EndDate", ""+LoadData.event_end_date);
		Log.i("Event StartTime", ""+LoadData.event_start_time);
		Log.i("Event EndTime", ""+LoadData.event_end_time);
		Log.i("Event Details", ""+LoadData.event_details);
		Log.i("Event Location", ""+LoadData.event_location);
		Log.i("Event LocationURL", ""+LoadData.event_location_url);
		Log.i("Event ContactName", ""+LoadData.event_contact_name);
		Log.i("Event ContactEmail", ""+LoadData.event_contact_email);
		Log.i("Event ContactNumber", ""+LoadData.event_contact_number);
		Log.i("Event GroupID", ""+LoadData.event_group_id);

		
	}
	
	public void ShareClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// This flag marks the started activity to be cleared if the task is reset from the
		// launcher; the chooser lets the user pick the receiving app.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		String share_string = "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n "+"http://share.example/app";
		intent.putExtra(Intent.EXTRA_TEXT, share_string);

		startActivity(Intent.createChooser(intent, "How would you like to share?"));

	}

	/**
	 * Clicks on the home control do nothing on this screen.
	 */
	public void HomeClick(View v)
	{
	}
	
	public void showConnect(View v) 
	{ 
			Log.i("About Menu Clicked", "PrayerRequest"); 
			Intent ii = new Intent(About.this,PrayerDetails.class); 
			startActivity(ii); 
			About_2.bringToFront();
			About_2.startAnimation(menuOut); 
			DeactivateMenu(); 
		
	}

	public void showEvents(View v) {
		Intent ii = new Intent(About.this, EventChoice.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showMedia(View v) {
		Log.i("About Menu Clicked", "Media");
		Intent ii = new Intent(About.this, MediaMenuList.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showSmallGroups(View v) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent ii = new Intent(About.this, SmallGroupsList2.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showStore(View v) {
		// Sends a broadcast with the DEVOTION action and shows a toast. Unlike the other menu
		// items, it neither starts a screen nor closes the menu.
		Intent i = new Intent();
		i.setAction("za.co.misalor.rhema.DEVOTION");
		sendBroadcast(i);
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();

	}

	public void showGiving(View v) {
		Log.i("About Menu Clicked", "Giving");
		Intent ii = new Intent(About.this, GivingScreen.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showMessages(View v) {
		Log.i("About Menu Clicked", "Messages");
		Intent ii = new Intent(About.this, MessageGroupList.class);
		startActivity(ii);
		About_2.bringToFront();
		About_2.startAnimation(menuOut);
		DeactivateMenu();
	}

	public void showCampus(View v) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent ii2 = new Intent(About.this, LoadChurches.class);
		startActivity(ii2);
		// Finishes this screen, so backing out of LoadChurches does not return here.
		finish();
	}

	public void showPastorRay(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent ii4 = new Intent(About.this, PastorRayList.class);
		startActivity(ii4);
		// Finishes this screen after starting the list, as showCampus does.
		finish();

	}
	
	public void showFind(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		// Opens Connect without finishing this screen or closing the menu.
		Intent ii4 = new Intent(About.this, Connect.class);
		startActivity(ii4);

	}

	public void showLocations(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent ii4 = new Intent(About.this, LocationCampusSelection.class);
		startActivity(ii4);

	}

	public void CloseApp() 
	{
		finish();
	}
	
	
	public void showContacts(View view)
	{
		Intent ii4 = new Intent(About.this, CareGroupList.class);
		startActivity(ii4);
	}
	
	public void showDirections(View view)
	{
		// Uses the church address at index LoadData.num, which is placed after q= exactly as
		// stored.
		Log.i("Address: ", LoadChurches.church_location.elementAt(LoadData.num));
		
		String uri = "geo:0,0?q="+LoadChurches.church_location.elementAt(LoadData.num);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(uri));
		// Setting the class name sends the intent only to that maps activity. If that activity is
		// not installed, startActivity throws ActivityNotFoundException.
		intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
		startActivity(intent);
	}
	
	public void showFacebook(View view)
	{
		Intent ii4 = new Intent(About.this, SocialMedia.class);
		// Records the network in the static Connect.SocialMedia before starting SocialMedia; this
		// screen then finishes.
		Connect.SocialMedia = "Facebook";
		startActivity(ii4);
		finish();
	}
	
	public void showTwitter(View view)
	{
		Intent ii4 = new Intent(About.this, SocialMedia.class);
		Connect.SocialMedia = "Twitter";
		startActivity(ii4);
		finish();
	}
	
	private void setUpView() {
        // Builds the Facebook titles list inside fbfeed and the detail view inside fbfeeddetails.
        // Tapping row n loads arraydetailsfb element n, decoded and wrapped in HTML, into the
        // detail dialog.
        ListView lvItem = (ListView)fbfeed.findViewById(R.id.lvfeeds);
         
        itemArray = new ArrayList<String>();
        itemArray.clear();
        
        itemAdapter = new ArrayAdapter<String>(About.this, R.layout.socialtextview, itemArray);
        lvItem.setAdapter(itemAdapter);
        
        
        wvDetails = (WebView)fbfeeddetails.findViewById(R.id.wvfeeddetails);
        wvDetails.getSettings().setDefaultFontSize(14);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes arraydetailsfb directly, which relies on addItemList
						// keeping the titles in arrayfb order. If the details vector is shorter
						// than the titles, get throws for the extra rows.
						strdetails = arraydetailsfb.get(position).toString();
						// The detail text is decoded once, here, before wrapping.
						strdetails = URLDecoder.decode(strdetails);
						String Details = "<html><body>" + strdetails + "</body></html>";
						wvDetails.loadDataWithBaseURL("", Details,
								"text/html", "UTF-8", "");
						
						wvDetails.setBackgroundColor(Color.TRANSPARENT);
						fbfeeddetails.show();
					}
        	
        });
        

        addItemList();
       
    }
	
	protected void addItemList() {
		Iterator<String> result = arrayfb.iterator();
		while (result.hasNext()) {
			
			// Inserting each title at index 0 builds the list back to front, and the reverse
			// restores arrayfb order: [a, b, c] becomes [c, b, a], then [a, b, c].
			itemArray.add(0,result.next().toString());
		}
		Collections.reverse(itemArray);
		// Tells the list view to redraw with the added rows.
		itemAdapter.notifyDataSetChanged();
	}
	
private void setUpView2() {
        
		// Builds the Twitter list and detail view the same way setUpView does, using tfeed,
		// tfeeddetails and the Twitter vectors.
		ListView lvItem = (ListView)tfeed.findViewById(R.id.lvfeeds);
        
		itemArrayt = new ArrayList<String>();
		itemArrayt.clear();
         
		itemAdaptert = new ArrayAdapter<String>(About.this, R.layout.socialtextview, itemArrayt);
        lvItem.setAdapter(itemAdaptert);
        
        wvDetailst = (WebView)tfeeddetails.findViewById(R.id.wvfeeddetails);
        wvDetailst.getSettings().setDefaultFontSize(14);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// strdetails is shared with the Facebook handler; each click overwrites it
						// before use.
						strdetails = arraydetailst.get(position).toString();
						strdetails = URLDecoder.decode(strdetails);
						String Details = "<html><body>" + strdetails + "</body></html>";
						wvDetailst.loadDataWithBaseURL("", Details,
								"text/html", "UTF-8", "");
						
						wvDetailst.setBackgroundColor(Color.TRANSPARENT);
						tfeeddetails.show();
					}
        	
        });
        

        addItemList2();
       
    }
	
	protected void addItemList2() {
		Iterator<String> result = arrayt.iterator();
		while (result.hasNext()) {
			
			// Uses the same back-to-front insert and reverse as addItemList, so row n of the
			// Twitter list matches arraydetailst element n.
			itemArrayt.add(0,result.next().toString());
		}
		Collections.reverse(itemArrayt);
		itemAdapter.notifyDataSetChanged();
	}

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
}
