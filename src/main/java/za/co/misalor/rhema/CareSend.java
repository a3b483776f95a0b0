/*
 * A screen where a signed-in user offers help with the ministry named in the static Content, and
 * the offer is sent by HTTP GET to a server with the static email as recipient. It also has a
 * slide-in navigation menu and a banner ad. The isMenuOpen flag is shared by the menu button, the
 * close button and the back key, and ActivateMenu and DeactivateMenu keep it in step with which
 * menu items take clicks. Most menu handlers start another activity and then finish this one, so
 * back never returns here. SendCare does its network call on a worker thread and posts dialog and
 * toast updates to the UI thread.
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

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Also acts as its own AdListener, so the banner created in onCreate reports back to the empty
 * callbacks further down.
 */
public class CareSend extends Activity implements AdListener {

	/**
	 * The screen content that slides aside to uncover the menu underneath; bringToFront on it puts
	 * it back over the menu when closing.
	 */
	View About;
	ImageView btnMenu;
	View btnClose, menu;
	/**
	 * activity, me and context all alias this instance; the worker thread in SendCare uses
	 * activity to post work back to the UI thread.
	 */
	Activity activity = this;

	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_eventsButton, menu_storeButton,
			menu_connectButton, menu_mediaButton, menu_newsButton, menu_smallgroupsButton, menu_givingButton;

	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, menu_eventsIcon,
			menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;

	Animation menuIn, menuOut;
	Animation anim;

	Dialog dialog;
	TextView tvText;
	public RelativeLayout rellayout; // layout which we use to place the ad in
	public AdView mAdView; // where ad will be located

	/**
	 * True from ActivateMenu until DeactivateMenu; it picks between opening and closing on the
	 * menu button and between closing the menu and leaving on back.
	 */
	boolean isMenuOpen = false;

	CareSend me = this;
	Context context = me;
	EditText Comment;
	/**
	 * Static and never assigned in this class, so it must be set before the screen starts;
	 * onCreate and SendCare both read it.
	 */
	static String Content;
	/**
	 * Recipient address sent to the server as church_email by SendCare.
	 */
	static String email;

	ScrollView msv;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Replaces the process-wide default handler, so it also covers the worker thread
			// started by SendCare; any failure to install it is ignored.
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));
		} catch (Exception e) {
		}

		LoadData.sendToAnalytics("Caresend Menu", this);

		setContentView(R.layout.activity_caresend_screen);

		((TextView) findViewById(R.id.HeadText)).setText("Get Involved");

		// Content is concatenated as-is; if it is still null, Java renders it as the text null in
		// this sentence.
		TextView caresend_textabove = (TextView) findViewById(R.id.textView1);
		caresend_textabove
				.setText("Thank you wanting to participate in "
						+ Content
						+ ". Please indicate in the box below how you feel you could assist with this particular ministry and someone will contact you shortly. God Bless");

		// Built once and reused for every send; tvText points into its layout so the worker can
		// set the progress message.
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog2);
		tvText = (TextView) dialog.findViewById(R.id.tvText);

		// -----------------------------------------------------------------------------------------------
		// Menu Code Begins here

		// ---------------------------------------------------------------------------------------
		// Essential Objects which need to be defined.
		menu = findViewById(R.id.menu);
		// These views must be found before SetAnimations runs, because it attaches click listeners
		// to btnMenu and btnClose and animates About.
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		// ---------------------------------------------------------------------------------------

		InitializeMenu();
		// Runs after InitializeMenu because its listeners call ActivateMenu and DeactivateMenu,
		// which use the menu item views found there.
		SetAnimations();
		// ---------------------------------------------------------------------------------------------
		// Menu Code Ends here

		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// Clearing the container first leaves exactly one banner after the add below.
		rellayout.removeAllViews(); // remove existing ads
		// The banner takes its request endpoint and an ad ID from string resources.
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));

		// All five AdListener callbacks below are empty, so ad events change nothing on this
		// screen.
		mAdView.setAdListener(this); // as we're implementing AdListener we
										// pass a reference to the AdView

		rellayout.addView(mAdView); // we add this ad view to our relative
									// layout

		Comment = (EditText) findViewById(R.id.etComment);

	}

	/**
	 * Menu handlers follow one pattern: start the target activity, then finish this one so it
	 * leaves the back stack.
	 */
	public void showPastorRay(View view) {

		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * This and the next three social handlers only write a log line.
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

	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");

		Log.i("About Menu Clicked", "Locate Church/Pastor");
		// About.class names the activity type here, not the About view field.
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		finish();
	}

	public void showEvents(View view) {
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Unlike the other menu items this stays on the screen and only shows a toast.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();
	}

	/**
	 * While the menu is open the menu button stops taking clicks, so closing goes through btnClose
	 * or the back key.
	 */
	public void ActivateMenu() {
		btnMenu.setClickable(false);
		btnClose.setClickable(true);

		isMenuOpen = true;

		// All Menu element as clickable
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
	 * Mirror of ActivateMenu; the items become unclickable again so the hidden menu under About
	 * ignores taps.
	 */
	public void DeactivateMenu() {
		btnMenu.setClickable(true);
		btnClose.setClickable(false);

		isMenuOpen = false;

		// All Menu element as not clickable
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
	 * Back first closes an open menu; only with the menu closed does it leave for CareContentList.
	 */
	public void onBackPressed() {
		// Check to see if the menu is open. If so close the menu

		if (isMenuOpen == true) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			Log.i("About Menu Clicked", "Giving");
			Intent intent = new Intent(this, CareContentList.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Looks up the ten menu items and nine icons, and starts every item unclickable because the
	 * menu begins closed under About.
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

		menu_aboutIcon = findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon = findViewById(R.id.devotions_menu_icon);
		menu_newsIcon = findViewById(R.id.news_menu_icon);
		menu_connectIcon = findViewById(R.id.connect_menu_icon);
		menu_eventsIcon = findViewById(R.id.events_menu_icon);
		menu_mediaIcon = findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon = findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon = findViewById(R.id.store_menu_icon);

		// All Menu element as not clickable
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
		// Load and initialize animations
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		// Fill-after keeps About at the animation's end position; without it About would snap back
		// and cover the menu again.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (isMenuOpen == false) {
					// Opening: About slides away, and once the animation ends the menu is raised
					// above it so its items get touches.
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
					// Closing: About is raised first so it covers the menu while sliding back.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// ----------------------------------------------------------------------------------------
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
	 * Shows two toasts and does no network work; TwitterFollow and TwitterShare do the same.
	 */
	public void FacebookLike(View view) {

		Log.i("FacebookLike Clicked", "FacebookLike Clicked");
		Toast.makeText(getApplicationContext(), "Liking Lumen on Facebook", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();

	}

	public void TwitterFollow(View view) {
		Log.i("TwitterFollow Clicked", "TwitterFollow Clicked");
		Toast.makeText(getApplicationContext(), "Following Lumen on Twitter", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
	}

	public void FacebookShare(View view) {
		Log.i("FacebookShare Clicked", "FacebookShare Clicked");
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// With this flag the chosen share app's activity is cleared from the task when the task is
		// reset from the launcher.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide what to do with
		// it.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Lumen'");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"'Lumen' is an awesome app developed by Sample Studio, that allows members of a church to stay up to date with the happenings of the church. www.studio.example");
		// The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
		startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
	}

	public void TwitterShare(View view) {
		Log.i("TwitterShare Clicked", "TwitterShare Clicked");
		Toast.makeText(getApplicationContext(), "Sharing with Twitter", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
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

	public void ShareClick(View view) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide what to do with
		// it.

		shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '" + LoadData.strg_store_name
				+ "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");

		startActivity(Intent.createChooser(shareIntent, "How would you like to share?"));
	}

	/**
	 * Sends the comment and Content for a registered user, or sends a guest to ProfileScreen to
	 * register.
	 */
	public void SendCare(View view) {

		// Profile data lives in the peppa_prefs file under the keys email and name.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);

		Log.i("Comment: ", Comment.getText().toString());
		Log.i("Church Email: ", email);
		Log.i("UserEmail: ", pref.getString("email", null));
		Log.i("UserName: ", pref.getString("name", null));
		Log.i("Content: ", Content);

		// Guests have to register before they can send a request
		if (pref.getString("email", null).contains("Guest") == false) {

			// The network request runs off the UI thread; every dialog and toast change is posted
			// back through activity.runOnUiThread.
			Thread t = new Thread() {

				public void run() {

					Looper.prepare();

					activity.runOnUiThread(new Runnable() {
						public void run() {

							dialog.show();
							tvText.setText("Sending Email");

						}
					});

					try {
						LoadChurches.church_name.elementAt(LoadData.num);

						// Read again here so the URL uses the current name and email.
						SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);

						// Each value is URL-encoded, so a comment like a b&c is sent as a+b%26c;
						// String.valueOf turns a null name or email into the text null before
						// encoding.
						String str_URL = "http://care.example:90/umoya/emailing/email_care_request.php?church_email=" + URLEncoder.encode(String.valueOf(email))
								+ "&user_name=" + URLEncoder.encode(String.valueOf(pref.getString("name", null)))
								+ "&user_email=" + URLEncoder.encode(String.valueOf(pref.getString("email", null)))
								+ "&user_care_content=" + URLEncoder.encode(Content) + "&user_care_comment="
								+ URLEncoder.encode(Comment.getText().toString());
						Log.i("Get User Details URL", str_URL);

						URL _URL = new URL(str_URL);

						DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
						DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
						// The reply is parsed as XML only to check that the server answered with a
						// well-formed document; its content is never read, and any I/O or parse
						// error goes to the catch below.
						Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));
						_DataDoc.getDocumentElement().normalize();
						activity.runOnUiThread(new Runnable() {
							public void run() {
								dialog.hide();
								Toast.makeText(getApplicationContext(), "Request Successfully Sent", Toast.LENGTH_SHORT).show();
							}
						});

					} catch (final Exception e) {
						activity.runOnUiThread(new Runnable() {
							public void run() {

								dialog.hide();
								Toast.makeText(getApplicationContext(), "Sending Failed", Toast.LENGTH_SHORT).show();
							}
						});
						Log.i("Error with Sending Content: ", "Prayer ERROR: " + e.toString());
						// The screen stays open with the comment, so it can be sent again
						return;
					}

					Log.i("About Menu Clicked", "Locate Church/Pastor");
					// Reached only on success; the activity switch is made from the worker thread
					// after the success toast has been posted.
					Intent intent = new Intent(CareSend.this, CareContentList.class);
					startActivity(intent);
					finish();

				}

			};

			t.start();

		} else {
			// Guests get a prompt and are sent to the profile screen; nothing is sent.
			Toast.makeText(getApplicationContext(), "Please register before sending a care Request!",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, ProfileScreen.class);
			startActivity(intent);
			finish();
		}

	}

	public void HomeClick(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();

	}

	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		// Unlike the other handlers this also slides the menu shut before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();

	}

	public void showCampus(View view) {

		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();

	}

	public void showFind(View view) {

		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();

	}

	public void ProfileClick(View view) {

		// The profile button opens SettingsList rather than ProfileScreen.
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();

	}
}
