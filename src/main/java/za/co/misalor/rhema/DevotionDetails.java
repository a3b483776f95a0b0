/*
 * Shows one devotion from the shared LoadData vectors in a WebView, with a slide-in navigation
 * menu and an ad banner at the bottom of the layout. onCreate reads the heading and content at the
 * static num index, URL-decodes the content, and also reduces it to plain text when the selected
 * church's flag is "1"; it then wraps the result in an html/body page and loads it. The menu's
 * state is the isMenuOpen flag together with the clickable state of the menu items, and
 * ActivateMenu and DeactivateMenu always change both together. The show* and *Click handlers each
 * open another screen, and most of them finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URLDecoder;

public class DevotionDetails extends Activity implements AdListener{

	/**
	 * Index into LoadData.devotion_heading and devotion_content; whatever value it holds when
	 * onCreate runs picks the devotion, and it is read only there.
	 */
	static int num = 0;

	/**
	 * Starts empty so that a failed load still yields a valid page with an empty body.
	 */
	String devotion = "";

	ImageView btnMenu;

	View btnClose;

	TextView tvTitle;

	/**
	 * Lets onBackPressed and the btnMenu listener choose between closing the menu and doing their
	 * normal action.
	 */
	boolean isMenuOpen = false;

	// animation declaration
	Animation menuIn, menuOut, anim;

	// menu item declaration
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, menu_eventsButton,
	menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton, menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon,
	menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon;
	/**
	 * The in and out animations run on About; menu is brought to the front once the slide-in has
	 * finished.
	 */
	View menu, About;

	WebView wvdevotion;

	// context reference
	DevotionDetails me = this;
	/**
	 * Both me and context refer to this activity.
	 */
	Context context = me;
	
	ScrollView msv;
	
	public RelativeLayout rellayout;
	public AdView mAdView; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(R.layout.activity_devotions_screen);

		TextView HeadText = (TextView) findViewById(R.id.HeadText);
		HeadText.setText("Devotions");
		// Reports the screen under the heading text, here "Devotions".
		LoadData.sendToAnalytics(HeadText.getText().toString(), this);

		// set menu references
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		tvTitle = (TextView) findViewById(R.id.tvTitle);

		wvdevotion = (WebView) findViewById(R.id.wvdevotion);

		try{
			// The church flag is read at LoadData.num, but the heading and content are read at
			// this class's own static num; the two indexes are separate fields and need not match.
			// Any failure here, including an out-of-range index, is swallowed, leaving devotion
			// empty.
			if(LoadChurches.church_heartlight.elementAt(LoadData.num).equals("1")){
				tvTitle.setText(LoadData.devotion_heading.elementAt(num));


				Log.i("Devotion1:", LoadData.devotion_content.elementAt(num));

				//Decoding when heartlight is 1
				devotion = URLDecoder.decode(LoadData.devotion_content.elementAt(num));
				// Html.fromHtml followed by toString drops the tags, so with flag "1" the WebView
				// gets plain text, while the else branch passes the decoded markup through
				// unchanged.
				devotion = Html.fromHtml(devotion).toString();
			}
			else{
				tvTitle.setText(LoadData.devotion_heading.elementAt(num));

				Log.i("Devotion1:", LoadData.devotion_content.elementAt(num));

				// The one-argument decode turns %XX escapes and '+' into characters, so
				// "Grace%20and+peace" becomes "Grace and peace".
				devotion = URLDecoder.decode(LoadData.devotion_content.elementAt(num));
			}
		}
		catch(Exception e){

		}

		// If the block above threw, devotion is still empty and the page has an empty body.
		String Details = "<html><body>" + devotion + "</body></html>";

		Log.i("Devotion2:", Details);

		Log.i("Devotion3:", Details);

		// The page is loaded straight from the string as UTF-8 HTML, with empty base and history
		// URLs.
		wvdevotion.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");

		// A fully transparent colour lets the layout behind show through the page.
		wvdevotion.setBackgroundColor(Color.TRANSPARENT);

		// initialize menu functions
		InitializeMenu();

		// set all menu animations
		SetAnimations();
		
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		
        	// Clearing the container first leaves exactly one AdView in it after the addView
        	// below.
        	rellayout.removeAllViews();
        
        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        // The AdListener callbacks in this class are empty, so ad events change nothing on this
        // screen.
        mAdView.setAdListener(this);
		rellayout.addView(mAdView);
	}

	/**
	 * Finishing after the start means Back on the next screen will not return to this devotion.
	 */
	public void showAbout(View view) {

		Log.i("About Menu Clicked Self",  "About");
		Log.i("About Menu Clicked",  "Locate Church/Pastor");
		Intent a = new Intent(this, About.class);
		startActivity(a);
		finish();
	}
	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked",  "ServiceNotes");
		Intent a = new Intent(this, ServiceNotesList2.class);
		startActivity(a);
		finish();
	} 



	public void showDevotions(View view) {
		Log.i("About Menu Clicked",  "Devotions");
		Intent a = new Intent(this, DevotionsList.class);
		startActivity(a);
		finish();
	} 



	public void showNews(View view) {
		Log.i("About Menu Clicked",  "News");
		Intent a = new Intent(this, NewsList.class);
		startActivity(a);
		finish();
	} 



	public void showConnect(View view) {
		Log.i("About Menu Clicked",  "Connect");
		Intent a = new Intent(this, PrayerDetails.class);
		startActivity(a);
		finish();
	} 



	public void showEvents(View view) {
		Intent a = new Intent(this, EventChoice.class);
		startActivity(a);
		finish();
	} 



	public void showMedia(View view) {
		Log.i("About Menu Clicked",  "Media");
		Intent a = new Intent(this, MediaMenuList.class);
		startActivity(a);
		finish();
	} 



	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked",  "Small Groups");
		Intent a = new Intent(this, SmallGroupsList2.class);
		startActivity(a);
		finish();
	} 



	/**
	 * Unlike the other menu handlers, this one only shows a short toast and stays on this screen.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked",  "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	public void showGiving(View view) {
		Log.i("About Menu Clicked",  "Giving");
		Intent a = new Intent(this, GivingScreen.class);
		startActivity(a);
		finish();
	} 

	/**
	 * While the menu is open, btnMenu ignores taps and only the close button and the menu items
	 * respond.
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
	 * Exact reverse of ActivateMenu, restoring the closed state that InitializeMenu sets up.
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

	/**
	 * With the menu open, Back only slides it out; otherwise it opens DevotionsList explicitly and
	 * finishes, rather than relying on the default back stack.
	 */
	@Override
	public void onBackPressed() {

		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			Intent a = new Intent(this, DevotionsList.class);
			startActivity(a);
			finish();
		}

	}

	/**
	 * Looks up ten item views and nine icon views; the items must be set here before any menu
	 * click, because ActivateMenu and DeactivateMenu use them.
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
		 

		// disable all menu items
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
	 * Fill-after keeps the About panel at each animation's final position instead of snapping back
	 * when it ends.
	 */
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		// menu animation
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin); 
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				// ActivateMenu runs right away, while menu is only brought to the front in
				// onAnimationEnd, after the slide-in has finished.
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// Each open sets a fresh listener, which replaces the previous one on the
					// shared menuIn animation.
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
					// About is raised above menu before the slide-out, so the animation is drawn
					// on top.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}

			}
		});

		// It does not check isMenuOpen; it relies on btnClose being clickable only while the menu
		// is open.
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
	
	@Override
	public void adClicked() {
		
	}

	@Override
	public void adClosed(Ad ad, boolean arg1) {
		
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		
	}

	@Override
	public void adShown(Ad ad, boolean arg1) {
		
	}

	@Override
	public void noAdFound() {
		
	}

	/**
	 * Builds a plain-text ACTION_SEND message containing the store name and shows it through a
	 * chooser with its own title.
	 */
	public void ShareClick(View view) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		// With this flag, the share activity is cleared from the task when the task is reset, so
		// relaunching the app returns to the app and not to the share screen.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+ LoadData.strg_store_name +"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");

		startActivity(Intent.createChooser(
				sendIntent,
		"How would you like to share?"));
	}
	
	/**
	 * Same destination and behaviour as showAbout.
	 */
	public void HomeClick(View view){
		Log.i("About Menu Clicked",  "Locate Church/Pastor");
		Intent a =  new Intent(this, About.class);
		startActivity(a);
		finish();
	} 
	
	public void showPastorRay(View view) {
		Log.i("About Menu Clicked",  "Locate Church/Pastor");
		Intent a = new Intent(this, PastorRayList.class);
		startActivity(a);
		finish();
	} 
	
	/**
	 * The only handler here that opens a screen without finishing, so Back from settings returns
	 * to this devotion.
	 */
	public void ProfileClick(View view){
		Intent a =  new Intent(this, SettingsList.class);
		startActivity(a);
	} 
	
	public void showMessages(View view) {
		Log.i("About Menu Clicked",  "Messages");
		Intent a = new Intent(this, MessageGroupList.class);
		startActivity(a);
		finish();
	} 
	
	/**
	 * Opens the church list so the user can pick another church, which changes the LoadChurches
	 * data read in onCreate.
	 */
	public void showCampus(View view){
		Log.i("About Menu Clicked",  "Change Campus");
		Intent a =  new Intent(this, LoadChurches.class);
		startActivity(a);
		finish();
	} 
	
	public void showFind(View view){
		Log.i("About Menu Clicked",  "Locate Church/Pastor");
		Intent a =  new Intent(this, Connect.class);
		startActivity(a);
		finish();
	}

}
