/*
 * Shows a donation payment page in a WebView, built from donor details passed in the launching
 * intent, under a slide-out navigation menu. onCreate builds the payment URL and starts loading
 * it, with a progress dialog shown when a page starts and dismissed when it finishes, and blocks
 * users who are not registered with a dialog that closes the screen on either choice. isMenuOpen
 * drives the menu: the menu button, the close button and the back key read it or flip it through
 * ActivateMenu and DeactivateMenu. The show and Click handlers open other screens, and most of
 * them finish this one.
 */
package za.co.misalor.rhema;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class GivingWebScreen extends Activity {

	// Declarations
	View menu, menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_songlyricsButton, menu_connectButton, menu_newsButton,
			menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
			menu_storeButton, menu_givingButton, menu_aboutIcon,
			menu_servicenotesIcon, menu_devotionsIcon, menu_songlyricsIcon,
			menu_connectIcon, menu_newsIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon, btnClose,
			About, app, image;
	WebView store_webView;
	ScrollView msv;
	ImageView btnMenu;
	/**
	 * Shared menu state that the menu button and back key read; only ActivateMenu and
	 * DeactivateMenu change it.
	 */
	boolean isMenuOpen = false;
	Animation anim, menuIn, menuOut;

	GivingWebScreen me = this;
	Context context = me;
	Activity activity = this;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	static int num = 0;
	EditText txtName;
	EditText txtSurname;
	EditText txtEmail;
	EditText txtAmount;

	FrameLayout mFrameLayout;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_screen);

		// The layout's header text is replaced so this screen reads as Donations.
		TextView headText = (TextView) findViewById(R.id.HeadText);
		headText.setText("Donations");

		// Get Menu View
		menu = findViewById(R.id.menu);
		// The menu animations run on this content view, not on menu: it slides aside to uncover
		// the menu and slides back to hide it.
		About = findViewById(R.id.eventDetails);

		// Get Menu Button Views
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		LoadData.sendToAnalytics("Donation Web", this);

		String name = this.getIntent().getStringExtra("name");
		String surname = this.getIntent().getStringExtra("surname");
		String email = this.getIntent().getStringExtra("email");
		String church = this.getIntent().getStringExtra("church");
		// A missing amount extra reads as 0. Each text value is encoded with Uri.encode before it
		// goes into the query string, so a name of Ann Lee becomes Ann%20Lee. The amount is
		// appended the way Java prints a double, so 50 becomes 50.0.
		double amount = this.getIntent().getDoubleExtra("amount", 0);

		// Set The Url
		String url = "http://payments.example:90/store/site/pay.php?name=" + Uri.encode(name) + "&surname=" + Uri.encode(surname) + "&email=" + Uri.encode(email) + "&amount=" + amount + "&church=" + Uri.encode(church);
		

		// Request the window progress bar
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				Window.PROGRESS_VISIBILITY_ON);

		store_webView = (WebView) findViewById(R.id.store_webView);
		// Turn javascript on
		store_webView.getSettings().setJavaScriptEnabled(true);
		store_webView.getSettings().setSupportZoom(true);
		store_webView.getSettings().setBuiltInZoomControls(true);
		store_webView.loadUrl(url);
		
		store_webView.setWebViewClient(
				new WebViewClient(){
					
					// One dialog serves every page load in this WebView, so each start shows it
					// again and each finish hides it.
					ProgressDialog progressDialog = new ProgressDialog(GivingWebScreen.this);

				 // This runs for every navigation, including links followed inside the page, so
				 // the loading dialog can appear several times during one payment.
				 public void onPageStarted(WebView view, String url, Bitmap favicon) {
				  super.onPageStarted(view, url, favicon);
				  Log.e("I am  loading Here ", "Start");

				  progressDialog.setTitle("Loading");
				  progressDialog.setMessage("Please wait....");

				  progressDialog.show();

				 }
				 // Returning true after loading the URL here keeps every link inside this WebView
				 // instead of handing it to another app.
				 public boolean shouldOverrideUrlLoading(WebView view, String url) {
				  Log.e("I am  loading Here ", "Override");

				  view.loadUrl(url);
				  return true;
				 }
				 public void onPageFinished(WebView view, String url) {
				  progressDialog.dismiss();
				 }
				}
				 

				);

		// This check runs after the page load has begun, so the page may load behind the dialog.
		// The dialog cannot be cancelled, and both buttons finish this screen; Register first
		// opens RegisterUser.
		if (LoadData.storedUserID == null) {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
			myAlertDialog.setCancelable(false);
			myAlertDialog.setTitle("Registration Required");
			String dialogueMessage = "Only Registered Users may browse the store";
			myAlertDialog.setMessage(dialogueMessage);

			myAlertDialog.setPositiveButton("Register",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Intent i = new Intent(GivingWebScreen.this,
									RegisterUser.class);
							startActivity(i);
							GivingWebScreen.this.finish();
						}
					});

			myAlertDialog.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							GivingWebScreen.this.finish();
						}
					});

			// Show Alert Message
			myAlertDialog.show();

		}

		// Initialize
		InitializeMenu();

		// The listeners set here call ActivateMenu and DeactivateMenu, which use the menu item
		// views, so InitializeMenu must run first.
		SetAnimations();

	}

	/**
	 * Each navigation handler like this starts its target and finishes this screen, so Back does
	 * not return here.
	 */
	public void showAbout(View v) {
		Log.i("About Menu Clicked Self", "About");
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i = new Intent(GivingWebScreen.this,
				About.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showServiceNotes(View v) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent i = new Intent(GivingWebScreen.this,
				ServiceNotesList2.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showDevotions(View v) {
		Log.i("About Menu Clicked", "Devotions");
		Intent i = new Intent(GivingWebScreen.this,
				DevotionsList.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showNews(View v) {
		Log.i("About Menu Clicked", "News");
		Intent i = new Intent(GivingWebScreen.this,
				NewsList.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showConnect(View v) {
		Log.i("About Menu Clicked", "Connect");
		Intent i = new Intent(GivingWebScreen.this,
				PrayerDetails.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showEvents(View v) {
		Intent i = new Intent(GivingWebScreen.this,
				EventChoice.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showMedia(View v) {
		Log.i("About Menu Clicked", "Media");
		Intent i = new Intent(GivingWebScreen.this,
				MediaMenuList.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	public void showSmallGroups(View v) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent i = new Intent(GivingWebScreen.this,
				SmallGroupsList2.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	/**
	 * The store entry only shows a toast and stays on this screen.
	 */
	public void showStore(View v) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * The user is already on the giving screen, so this only logs.
	 */
	public void showGiving(View v) {
		Log.i("About Menu Clicked", "Giving");
	}

	/**
	 * The menu button and close button are switched in opposite ways, so only one of them responds
	 * at a time; the menu items take taps only while the menu is open.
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
	}

	/**
	 * Undoes ActivateMenu, leaving only the menu button tappable.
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
	}

	@Override
	public void onBackPressed() {
		// While the menu is open, Back closes it the same way the close button does, instead of
		// leaving the screen.
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Every menu item starts non-clickable, matching isMenuOpen being false, so items hidden under
	 * the content cannot be tapped before the menu opens.
	 */
	public void InitializeMenu() {

		// Get Menu Button Views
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

		// Get Button Icon Views
		menu_aboutIcon = findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon = findViewById(R.id.devotions_menu_icon);

		menu_newsIcon = findViewById(R.id.news_menu_icon);
		menu_connectIcon = findViewById(R.id.connect_menu_icon);
		menu_eventsIcon = findViewById(R.id.events_menu_icon);
		menu_mediaIcon = findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon = findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon = findViewById(R.id.store_menu_icon);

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

	@SuppressWarnings("unused")
	public void SetAnimations() {

		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.menuout);
		// Fill-after keeps the content view at its end position once an animation stops, so it
		// stays slid aside or slid back instead of snapping to where it started.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		// Menu Control
		btnMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				// Opening slides the content away, and only when that animation ends is the menu
				// raised above it, so the menu's items then get touches. The listener is attached
				// again on each open and replaces the previous one.
				if (isMenuOpen == false) {
					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}
					});
					ActivateMenu();
				} else if (isMenuOpen == true) {
					// The content is raised above the menu before it slides back, so it covers the
					// menu for the whole closing animation.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// Close always runs the closing path, whatever isMenuOpen holds; it only responds while
		// the menu is open because DeactivateMenu turns its clicks off.
		btnClose.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});

	}

	/**
	 * Shares a text message through whichever app the user picks in the chooser. The message
	 * includes the store name from LoadData.
	 */
	public void ShareClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '" + LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(share, "How would you like to share?"));
	}

	public void HomeClick(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i = new Intent(GivingWebScreen.this,
				About.class);
		startActivity(i);
		GivingWebScreen.this.finish();

	}
	
	public void showPastorRay(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i = new Intent(GivingWebScreen.this,
				PastorRayList.class);
		startActivity(i);
		GivingWebScreen.this.finish();

	}

	public void showFind(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i = new Intent(GivingWebScreen.this,
				Connect.class);
		startActivity(i);
		GivingWebScreen.this.finish();
	}

	/**
	 * Unlike the menu handlers, this does not finish the screen, so Back from the profile returns
	 * to the payment page.
	 */
	public void ProfileClick(View v) {
		Intent myIntent = new Intent(GivingWebScreen.this,
				ProfileScreen.class);
		startActivity(myIntent);
	}

}
