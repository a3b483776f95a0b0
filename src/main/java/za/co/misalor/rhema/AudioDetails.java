/*
 * Shows the details of one media item from static fields (Type, Heading, Description, url,
 * MediaMenuListScreenCategory) that the caller sets before starting the activity. onCreate labels
 * the action button by Type, renders the URL-decoded description in a WebView, then InitializeMenu
 * and SetAnimations wire a slide-in menu whose state lives in isMenuOpen. ActivateMenu and
 * DeactivateMenu switch which controls take taps, and back either closes the menu or returns to
 * MediaMenuListScreen at the saved category. Play toggles audio from url, SubmitClick hands url to
 * another app, and the show* handlers open other screens.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLDecoder;

public class AudioDetails extends Activity {

	WebView wvDesc;
	/**
	 * Body HTML for the WebView, possibly URL-encoded; onCreate decodes it after wrapping it in
	 * html and body tags.
	 */
	static String Description;
	Button btnSubmit;
	/**
	 * Copied into MediaMenuListScreen.Category on back so the list reopens at the same category.
	 */
	static String MediaMenuListScreenCategory;
	/**
	 * Type picks the action button label; url feeds both Play and SubmitClick.
	 */
	static String Type; static int num; static String url;
	TextView tvTitle, tvHeading;
	static String Heading;

	MediaPlayer mp;
	/**
	 * Play unboxes this Boolean and makes mp from url each time it starts playback.
	 */
	Boolean isPLAYING = false;

	/**
	 * True while the menu panel is shown; ActivateMenu sets it, DeactivateMenu clears it, and the
	 * menu button and back key branch on it.
	 */
	boolean isMenuOpen = false;
	AudioDetails me = this;
	Context context = me;
	Animation menuIn, menuOut, anim;
	View About, btnClose, menu,
			menu_storeButton,menu_storeIcon, menu_newsButton,
			menu_newsIcon, menu_aboutButton, menu_aboutIcon, menu_devotionsButton,
			menu_devotionsIcon, menu_mediaButton, menu_mediaIcon,
			menu_eventsButton, menu_eventsIcon, menu_givingButton,
			menu_givingIcon,menu_connectButton,menu_connectIcon,menu_servicenotesButton,menu_servicenotesIcon,
			menu_smallgroupsButton,menu_smallgroupsIcon,menu_songlyricsButton,menu_songlyricsIcon;
	ImageView img, btnMenu;
	ScrollView msv;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup Error Catcher
		try {
			// Sets the process-wide default handler, so it covers every thread, not only this
			// screen; any exception from setting it up is swallowed.
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
					AudioDetails.this));
		} catch (Exception e1) {
	
		}
		
		setContentView(R.layout.activity_audio_details);
		TextView headtext = (TextView) findViewById(R.id.HeadText);
		

		headtext.setText("Resources");
		btnSubmit = (Button) findViewById(R.id.btnSearch);
		wvDesc = (WebView) findViewById(R.id.wvDesc);
		// Type must be assigned before this activity is created, since equals is called on it; any
		// value other than Audio or Video gets VIEW.
		if (Type.equals("Audio")) {
			btnSubmit.setText("LISTEN");

		} else if (Type.equals("Video")) {
			btnSubmit.setText("WATCH");
		} else {
			btnSubmit.setText("VIEW");
		}

		tvHeading = (TextView) findViewById(R.id.tvHeading);
		tvHeading.setText(Heading);

		String Details = "<html><body>" + Description + "</body></html>";
		Log.i("Devotion2:", Details);
		// URLDecoder turns %xx escapes into characters and every + into a space, so "a+b%21"
		// becomes "a b!"; a malformed % escape throws IllegalArgumentException.
		Details = URLDecoder.decode(Details);
		Log.i("Devotion3:", Details);
		// An empty base URL is passed, and the content is given as HTML in UTF-8.
		wvDesc.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");
		

		// Transparent background
		wvDesc.setBackgroundColor(Color.TRANSPARENT);
		
		
		menu = findViewById(R.id.menu);

		About = findViewById(R.id.eventDetails);

		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		// Must run after btnMenu and btnClose are found and before SetAnimations, because the
		// click listeners call ActivateMenu and DeactivateMenu, which touch the ten menu rows
		// found here.
		InitializeMenu();
		SetAnimations();
	}

	public void showAbout(View view) {
		Log.i("DevotionDetails Menu Clicked", "About");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
	}

	public void showFamilyTime(View view) {
		Log.i("DevotionDetails Menu Clicked Self", "FamilyTime");
	}

	public void showNews(View view) {
		Log.i("DevotionDetails Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
	}

	public void showEvents(View view) {
		Log.i("DevotionDetails Menu Clicked", "Events");
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
	}

	public void showDevotions(View view) {
		Log.i("DevotionDetails Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
	}

	public void showStore(View view) {
		Log.i("DevotionDetails Menu Clicked", "Store");
	}

	public void showGiving(View view) {
		Log.i("DevotionDetails Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
	}
	public void showProfile(View view) {
		Log.i("DevotionDetails Menu Clicked", "Profile");
		Intent intent = new Intent(this, ProfileScreen.class);
		startActivity(intent);
	}

	/**
	 * Opening makes btnMenu ignore taps so it cannot re-open, and enables the close button and the
	 * ten menu rows.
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
	 * Mirror of ActivateMenu: only btnMenu stays clickable, so the hidden rows cannot catch taps.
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

		// With the menu open, back closes it the same way btnClose does instead of leaving the
		// screen.
		if (isMenuOpen == true) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();

		} else {
			// Otherwise it starts the media list with the saved category, then super.onBackPressed
			// finishes this screen.
			Intent intent = new Intent(this, MediaMenuListScreen.class);
			MediaMenuListScreen.Category = MediaMenuListScreenCategory;
			startActivity(intent);
			super.onBackPressed();
		}
	}

	/**
	 * Finds the menu rows and icons and starts every row non-clickable, matching the closed state
	 * that isMenuOpen starts in.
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

		menuIn = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuout);
		// setFillAfter keeps the panel at the animation's end position, so it stays slid in or out
		// once the animation ends.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (isMenuOpen == false) {
					About.startAnimation(menuIn);
					// The listener is set on the shared menuIn on each open, replacing the earlier
					// one; at the end of the slide it brings the menu to the front so its rows
					// receive taps.
					menuIn.setAnimationListener(new Animation.AnimationListener() {

						public void onAnimationEnd(Animation a) {

							menu.bringToFront();
						}

						public void onAnimationRepeat(Animation a) {
						}

						public void onAnimationStart(Animation a) {
						}
					});
					ActivateMenu();
				} else if (isMenuOpen == true) {
					// Closing brings the About view forward before sliding it out, then turns the
					// menu rows off.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});
		// Runs the same close steps without checking isMenuOpen; it is only clickable while the
		// menu is open.
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();

			}
		});
	}
	
	public void Play(View view) {
		// The first toggle makes a player and starts it, and the second releases the player.
		if (isPLAYING == false) {
			isPLAYING = true;
			// MediaPlayer.create prepares the player from url before returning, so start can
			// follow at once; each start builds a new player.
			mp = MediaPlayer.create(this, Uri.parse(url));
			mp.start();

		} else {
			isPLAYING = false;
			stopPlaying();

		}
	}

	private void stopPlaying() {
		// Frees the player's resources; mp still points at the released player until the next Play
		// replaces it.
		mp.release();
	}
	public void SubmitClick(View view){
		// Lets whichever app handles ACTION_VIEW for this URI open it, such as a browser or media
		// app.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public void HomeClick(View view) {
		// Finishing returns to whatever activity is below this one on the back stack.
		this.finish();
	}
	public void ProfileClick(View view){
		Intent intent = new Intent(this,SettingsList.class);
		startActivity(intent);
	}
	/**
	 * This handler and those after it, except showConnect, call finish so this screen leaves the
	 * back stack, and back from the new screen skips it; the earlier show* handlers keep it.
	 */
	public void showCampus(View view){
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}
	public void showMessages(View view){
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		finish();
	}
	
	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}
	public void showMedia(View view){
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();

	}
	public void showSmallGroups(View view){
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}
	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}
	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();

	}
	public void showConnect(View view){
		Log.i("About Menu Clicked", "PrayerRequest");
		Intent intent = new Intent(this, PrayerDetails.class);
		// Does not finish, so back from the prayer screen returns here.
		startActivity(intent);

	}

}
