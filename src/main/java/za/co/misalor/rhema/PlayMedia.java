/*
 * Shows the details of one media item. Callers set the static Description, Type, Heading, url and
 * PastorListScreenCategory fields before launch, and onCreate reads them to label the action
 * button, set the heading and render the decoded description in a WebView. A slide-in menu shares
 * the isMenuOpen flag with the menu button, the close button and the back key; ActivateMenu and
 * DeactivateMenu switch which of these controls accept clicks. Click handlers named in the layout
 * play url in-app through a MediaPlayer, pass it to another app, or open other screens.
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

public class PlayMedia extends Activity {
	/**
	 * Static so a caller can fill them before startActivity; they keep the last values set and are
	 * shared by every instance. Type picks the button label, Heading the title, Description the
	 * HTML body, and PastorListScreenCategory is handed back when leaving.
	 */
	static String Description, Type, Heading, PastorListScreenCategory;
	TextView tvTitle;
	ImageView img;
	/**
	 * Read by both Play and SubmitClick, so it must hold a parseable address before either button
	 * is pressed.
	 */
	static String url;
	static int num;
	WebView wvDesc;
	Animation anim;
	MediaPlayer mp;
	Button btnSubmit;
	/**
	 * Flips on every Play press, so presses alternate between creating a player and releasing it.
	 */
	Boolean isPLAYING = false;
	TextView tvHeading;
	View menu, About, btnClose, menu_songlyricsButton, menu_aboutButton,
			menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
			menu_newsButton, menu_givingButton, menu_servicenotesButton,
			menu_devotionsButton, menu_connectButton, menu_storeButton,
			menu_songlyricsIcon, menu_aboutIcon, menu_eventsIcon,
			menu_mediaIcon, menu_smallgroupsIcon, menu_newsIcon,
			menu_storeIcon, menu_givingIcon, menu_servicenotesIcon,
			menu_devotionsIcon, menu_connectIcon;

	/**
	 * True while the menu is shown; the menu button and onBackPressed both branch on it.
	 */
	boolean isMenuOpen = false;
	ImageView btnMenu;
	Animation menuIn, menuOut;
	ScrollView msv;
	PlayMedia me = this;
	Context context = me;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_details);
		ImageView headerImage = (ImageView) findViewById(R.id.media_headerpic);
		headerImage.setImageDrawable(getResources().getDrawable(R.drawable.pastor_ray));
		TextView HeadText = (TextView) findViewById(R.id.HeadText);
		HeadText.setText("Pastor Sam's Sermon");

		btnSubmit = (Button) findViewById(R.id.btnSearch);
		wvDesc = (WebView) findViewById(R.id.wvDesc);

		// Type must be non-null here. The match is exact and case-sensitive: "Audio" gives LISTEN,
		// "Video" gives WATCH, and anything else, even "audio", gives VIEW.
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
		// Turns %XX escapes and '+' back into characters, so "Faith+%26+Hope" becomes "Faith &
		// Hope". The wrapping tags hold no '%' or '+', so decoding after wrapping leaves them
		// unchanged.
		Details = URLDecoder.decode(Details);
		Log.i("Devotion3:", Details);
		wvDesc.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");
		// WebView be transparent
		wvDesc.setBackgroundColor(Color.TRANSPARENT);

		menu = findViewById(R.id.menu);
		// The animations run on this panel, not on the menu itself, so this is what slides to
		// reveal or cover the menu.
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		// Both steps need the views found above. The menu starts closed, matching isMenuOpen's
		// initial false.
		InitializeMenu();
		SetAnimations();
	}

	/**
	 * Menu handlers that do not call finish keep this screen on the back stack, so back returns
	 * here.
	 */
	public void showAbout(View v) {

		Log.i("DevotionDetails Menu Clicked", "About");
		Intent About = new Intent(this, About.class);
		startActivity(About);

	}

	/**
	 * Only logs; no screen is opened.
	 */
	public void showFamilyTime(View v) {
		Log.i("DevotionDetails Menu Clicked Self", "FamilyTime");
	}

	public void showNews(View v) {
		Log.i("DevotionDetails Menu Clicked", "News");
		Intent News = new Intent(this, NewsList.class);
		startActivity(News);
	}

	public void showEvents(View v) {
		Log.i("DevotionDetails Menu Clicked", "Events");
		Intent Events = new Intent(this, EventChoice.class);
		startActivity(Events);
	}

	public void showDevotions(View v) {
		Log.i("DevotionDetails Menu Clicked", "Devotions");
		Intent Devotions = new Intent(this, DevotionsList.class);
		startActivity(Devotions);
	}

	public void showStore(View v) {
		Log.i("DevotionDetails Menu Clicked", "Store");
	}

	public void showGiving(View v) {
		Log.i("DevotionDetails Menu Clicked", "Giving");
		Intent Giving = new Intent(this, GivingScreen.class);
		startActivity(Giving);
	}

	public void showProfile(View v) {
		Log.i("DevotionDetails Menu Clicked", "Profile");
		Intent Profile = new Intent(this, ProfileScreen.class);
		startActivity(Profile);
	}

	/**
	 * Open state: the menu button stops taking clicks, while the close button and the menu items
	 * start taking them.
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
	 * Reverses ActivateMenu so that menu items hidden under the panel cannot receive taps.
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

		// Back closes an open menu first and leaves the screen only on a later press once the menu
		// is closed.
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			Intent intent = new Intent(this, PastorRayListScreen.class);
			// Set before startActivity because the target screen reads this static field rather
			// than an intent extra.
			PastorRayListScreen.Category=PastorListScreenCategory;
			startActivity(intent);
			super.onBackPressed();
		}
	}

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

		// Items start unclickable because the menu is closed at creation.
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
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils
				.loadAnimation(getBaseContext(), R.anim.menuout);
		// Keeps the panel at the animation's end position; without this it would snap back once
		// the animation finishes.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// Attached in the same click that starts the animation, before any frame runs,
					// so onAnimationEnd still fires and raises the menu above the panel once the
					// panel has slid aside.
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

				}

				else if (isMenuOpen) {

					// Raises the panel above the menu again before it slides back to cover it.
					About.bringToFront();
					About.startAnimation(menuOut);

					DeactivateMenu();
				}
			}
		});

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

	public void Play(View view) {

		// Each start makes a new player from url; pressing again after a start releases it.
		if (!isPLAYING) {
			isPLAYING = true;


			// MediaPlayer.create prepares the source synchronously, so start can follow straight
			// away.
			mp = MediaPlayer.create(this, Uri.parse(url));
			mp.start();
		} else {
			isPLAYING = false;

			stopPlaying();
		}

	}

	private void stopPlaying() {


		// A released player cannot be restarted, which is why the next Play press creates a new
		// one.
		mp.release();

	}

	public void SubmitClick(View view) {

		// Hands url to whatever installed app handles it, instead of playing it here.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

	}

	public void HomeClick(View view) {
		// Closes this screen without starting another, returning to whatever is below it on the
		// stack.
		this.finish();
	}

	public void ProfileClick(View view) {

		Intent SettingsList = new Intent(this, SettingsList.class);
		startActivity(SettingsList);

	}
	public void showCampus(View v) {

		Log.i("About Menu Clicked", "Change Campus");
		Intent SetChurches = new Intent(this, LoadChurches.class);
		startActivity(SetChurches);
		// Handlers from here on, except showConnect, finish after starting the target so this
		// screen does not stay on the back stack.
		this.finish();
	}

	public void showMessages(View v) {

		Log.i("About Menu Clicked", "Messages");
		Intent MessageGroupList = new Intent(this, MessageGroupList.class);
		startActivity(MessageGroupList);
		this.finish();
	}

	public void showServiceNotes(View v) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent ServiceNotesGroupList = new Intent(this,
				ServiceNotesList2.class);
		startActivity(ServiceNotesGroupList);
		this.finish();
	}

	public void showMedia(View v) {
		Log.i("About Menu Clicked", "Media");
		Intent MediaMenuList = new Intent(this,
				MediaMenuList.class);
		startActivity(MediaMenuList);
		this.finish();
	}

	public void showSmallGroups(View v) {

		Log.i("About Menu Clicked", "Small Groups");
		Intent SmallGroupsList2 = new Intent(this,
				SmallGroupsList2.class);
		startActivity(SmallGroupsList2);
		this.finish();
	}

	public void showPastorRay(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent PastorRayList = new Intent(this, PastorRayList.class);
		startActivity(PastorRayList);
		this.finish();
	}

	public void showFind(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent Connect = new Intent(this, Connect.class);
		startActivity(Connect);
		this.finish();
	}

	public void showConnect(View v) {
		Log.i("About Menu Clicked", "PrayerRequest");
		Intent PrayerDetails = new Intent(this, PrayerDetails.class);
		// Does not finish, so back from the prayer screen returns here.
		startActivity(PrayerDetails);
	}
}
