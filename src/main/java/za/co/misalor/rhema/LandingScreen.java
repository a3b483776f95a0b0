/*
 * Shows the welcome screen with a landing image, an ad banner and a slide-in menu, and sends the
 * user on to other screens. onCreate wires up the views, menu and animations, shows the image for
 * the current orientation, adds the banner, then checks intent extras and the static Type and reg
 * flags to decide whether to open another screen at once. isMenuOpen and the clickable state of
 * the menu buttons are kept in step by ActivateMenu and DeactivateMenu. Most menu handlers start
 * the target screen, play the closing animation and finish this activity.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

public class LandingScreen extends Activity implements AdListener {

	View menu, btnClose, About;
	boolean isMenuOpen = false;
	/**
	 * Static, so the value outlives any one instance of this screen; onCreate reads it once and
	 * resets it to empty, so each value opens its screen only one time.
	 */
	static String Type = "";
	/**
	 * One-shot flag read by onCreate: "1" opens the profile screen, then it is set back to "0".
	 */
	static String reg = "0";
	Animation menuIn, menuOut, anim;
	ImageView btnMenu;
	Activity activity = this;
	public RelativeLayout rellayout;
    public AdView mAdView;

	AlertDialog alertDialog;
	
	// Menu Items
    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon,
            menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon,
            menu_storeIcon, menu_givingIcon, menu_messagesIcon, menu_campusIcon;
    /**
     * Buttons start unclickable (InitializeMenu) and are switched on only while the menu is open.
     */
    View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton,
            menu_connectButton, menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
            menu_storeButton, menu_givingButton, menu_messagesButton, menu_campusButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landing_screen);
		
		TextView head = (TextView) findViewById(R.id.HeadText);
		head.setText("Welcome");
		
		//Menu
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		// Must run after setContentView, because it looks up the menu buttons in the inflated
		// layout.
		InitializeMenu();
		// Needs btnMenu, btnClose and About already assigned above, since it attaches listeners
		// and animations to them.
		SetAnimations();

		final ImageView LandingImage = (ImageView) findViewById(R.id.LandingImage);
		Log.i("Closed Groups: ",""+LoadData.MAClosedGroupName);
		Log.i("User Closed Groups: ",""+LoadData.MAUserClosedGroupName);
		Log.i("Messages: ",""+LoadData.MAMessageID);
		
		
		// The thread only posts a Runnable back to the UI thread, so the display query runs there;
		// a landscape image that is not cached yet is downloaded on a thread of its own.
		Thread t = new Thread() {
			public void run() {					
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Display display = getWindowManager().getDefaultDisplay(); 
						Point size = new Point();
						display.getSize(size);
						int x = size.x;
						int y = size.y;					
						
						// The resource flag picks the branch, so the layout's resource qualifiers
						// decide which cached image is used rather than the measured display size.
						if (getResources().getBoolean(R.bool.isLandscape)==true) {
							if (LoadData.mIcon_val_landscape != null) {
								LandingImage.setImageBitmap(LoadData.mIcon_val_landscape);
								LandingImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
							}
							else {
								// Landscape image not cached yet, download it off the UI thread
								new Thread() {
									public void run() {
										try {
											// Blocking network read, which is why it runs on its
											// own thread; the result is cached in LoadData so
											// later landscape starts skip the download.
											LoadData.mIcon_val_landscape = BitmapFactory.decodeStream(LoadData.newurl_landscape.openConnection().getInputStream());
											// ImageView can only be touched on the UI thread, so
											// the decoded bitmap is handed back there.
											activity.runOnUiThread(new Runnable() {
												public void run() {
													LandingImage.setImageBitmap(LoadData.mIcon_val_landscape);
													LandingImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
												}
											});
										} catch (Exception e) {
											// Any failure (network, stream or decode) is only
											// logged, leaving the landscape image empty until a
											// later start retries.
											Log.i("Exception: ", ""+e);
											e.printStackTrace();
										}
									}
								}.start();
							}
						}
						else {
							// No cache check here: if LoadData.mIcon_val is null,
							// setImageBitmap(null) just leaves the view without an image.
							LandingImage.setImageBitmap(LoadData.mIcon_val);
							LandingImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
						}
					}
				});
			}
		};
		t.start();
		
		// Ad banner
        rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
        // Clears the container first so the new banner is its only child.
        rellayout.removeAllViews();
        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        mAdView.setAdListener(this);
        rellayout.addView(mAdView);
		
		//Check if Push Notice ran this screen
		if (getIntent().getBooleanExtra("pushn", false) == true) {
			Intent intent = new Intent(LandingScreen.this, News.class);
			// News reads this static index, so it must be set before the activity is started.
			News.num = 0;
			startActivity(intent);
		}
		//Check if Push Notice ran this screen
		if (getIntent().getBooleanExtra("pushd", false) == true) {
			Intent intent = new Intent(LandingScreen.this, DevotionsList.class);
			startActivity(intent);
		}
		
		if (reg.equals("1")) {
			// Reset before launching so that recreating this screen does not open the profile
			// screen again.
			reg = "0";
			ProfileScreen.RegChurch = "1";
			Intent intent = new Intent(LandingScreen.this, ProfileScreen.class);
			startActivity(intent);
		}
		
		// An unrecognised Type opens nothing but is still cleared below; for example, Type
		// "featured" sets EventList.eventType to "Featured", starts EventList, then Type becomes
		// "".
		if (!Type.equals("")) {
			if (Type.equals("notice")) {
				Intent intent = new Intent(LandingScreen.this, NewsList.class);
				startActivity(intent);
			}
			else if (Type.equals("devotion")) {
				Intent intent = new Intent(LandingScreen.this, DevotionDetails.class);
				DevotionDetails.num = 0;
				startActivity(intent);
			}
			else if (Type.equals("featured")) {
				Intent intent = new Intent(LandingScreen.this, EventList.class);
				EventList.eventType = "Featured";
				startActivity(intent);
			}
			else if (Type.equals("event")) {
				Intent intent = new Intent(LandingScreen.this, EventList.class);
				EventList.eventType = "Normal";
				startActivity(intent);
			}
			else if (Type.equals("message")) {
				Intent intent = new Intent(LandingScreen.this, MessageGroupList.class);
				startActivity(intent);
			}
			Type="";
		}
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
	
	/**
	 * Tries the Play Store app link first; if no activity can handle it, RunIntent returns false
	 * and the web link is tried; only if both fail is the toast shown.
	 */
	public void RateApp() {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW);
		goToMarket.setData(Uri.parse("market://details?id=com.example.churchapp&hl=en"));

		if(!RunIntent(goToMarket)){
			goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.churchapp&hl=en"));
			if (!RunIntent(goToMarket)) {
				Toast.makeText(this, "Could not open the Play Store, please install the Play Store app.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Returns false instead of throwing when no installed app can handle the intent, letting
	 * callers fall back to another intent.
	 */
	public boolean RunIntent(Intent i) {
		try {
			startActivity(i);
			return true;
		}
		catch (ActivityNotFoundException anfe) {
			return false;
		}
	}
	
	/**
	 * Swaps clickability so that, while the menu is open, the menu button is ignored and only the
	 * close button and menu items respond.
	 */
	public void ActivateMenu() {
    	btnMenu.setClickable(false);
    	btnClose.setClickable(true);
		isMenuOpen=true;
		
		//Menu Buttons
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
	}
	
	/**
	 * Exact inverse of ActivateMenu; callers pair it with the menuOut animation so the visible
	 * state and the clickable state stay in step.
	 */
	public void DeactivateMenu() {
		btnMenu.setClickable(true);
    	btnClose.setClickable(false);
    	
    	isMenuOpen=false;
    	
    	//Menu Buttons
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
	}
	
	@Override
	public void onBackPressed(){
		// Back first closes an open menu; only a second press, with the menu closed, finishes the
		// screen.
		if(isMenuOpen){
			About.bringToFront();
	        About.startAnimation(menuOut);
	        
	    	DeactivateMenu();
		}
		else {
			finish();
		}
	}
	
	public void InitializeMenu() {
    	//Menu Buttons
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

    	// Initial state matches isMenuOpen being false, so hidden menu items cannot be tapped
    	// before the menu is opened.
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
    }

	public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

        // Fill-after keeps each view at its animation's end position; without it About would snap
        // back when the animation ends.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
		    	
		    	if(!isMenuOpen) {
		    		
                    About.startAnimation(menuIn);
		    		
		    		// Set on every opening, which replaces the previous listener, so only one
		    		// bringToFront runs per animation end.
		    		menuIn.setAnimationListener(new Animation.AnimationListener() {
			        	@Override public void onAnimationStart(Animation animation) {}
			        	@Override public void onAnimationRepeat(Animation animation) {}
			        	@Override public void onAnimationEnd(Animation animation) {
			        		// The menu is raised only after the slide finishes, so it appears
			        		// above About once About has moved aside.
			        		menu.bringToFront();
			        	}
			        });
		    		
		    		ActivateMenu();
		    		
		    	} 
		    	else if(isMenuOpen) {
		    		
		    		// About is brought back above the menu before sliding in, so it covers the
		    		// menu during the closing animation.
		    		About.bringToFront();
	    			About.startAnimation(menuOut);
	    			
	    			DeactivateMenu();
		    		
		    	}
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Log.i("** In function:","btnClose.setOnClick...");
		    	About.bringToFront();
		        About.startAnimation(menuOut);
		        
		    	DeactivateMenu();
            }
        });
    }
	
	/**
	 * Signature (View) lets this be bound as a click handler; like most handlers below it starts
	 * the target, closes the menu and finishes, so this screen is not left on the back stack.
	 */
	public void showAbout(View v) {
		// Show other screen
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showServiceNotes(View v) {
		Log.i("About Menu Clicked", "ServiceNotes");
		// Show other screen
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);

    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showDevotions(View v) {
		Log.i("About Menu Clicked", "Devotions");
		// Show other screen
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);

    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showNews(View v) {
		Log.i("About Menu Clicked", "News");
		// Show other screen
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showConnect(View v) {
		Log.i("About Menu Clicked", "PrayerRequest");
		// Show other screen
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showEvents(View v) {
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showMedia(View v) {
		Log.i("About Menu Clicked", "Media");
		// Show other screen
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);

    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showSmallGroups(View v) {
		Log.i("About Menu Clicked", "Small Groups");
		// Show other screen
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	/**
	 * Only shows a toast: the menu stays open and the screen is not finished.
	 */
	public void showStore(View v) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon" , Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View v) {
		Log.i("About Menu Clicked", "Giving");
		// Show other screen
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	public void showMessages(View v) {
		Log.i("About Menu Clicked", "Messages");
		// Show other screen
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		
    	About.bringToFront();
        About.startAnimation(menuOut);
        
    	DeactivateMenu();
		finish();
	}
	
	/**
	 * Unlike most menu handlers, this one finishes without playing menuOut or calling
	 * DeactivateMenu, since the screen is closing anyway.
	 */
	public void showPastorRay(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		// Show other screen
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

    /**
     * Opens the same screen as showAbout, with the same closing steps.
     */
    public void HomeClick(View v) {
        Log.i("Social Media", "About Menu");
        Intent intent = new Intent(this,About.class);
        startActivity(intent);

        About.bringToFront();
        About.startAnimation(menuOut);

        DeactivateMenu();
        finish();
    }
	
	/**
	 * Finishes directly, like showPastorRay, without closing the menu first.
	 */
	public void showCampus(View v) {
		Log.i("About Menu Clicked", "Change Campus");
		// Show other screen
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

    /**
     * Opens the settings list and finishes this screen, leaving the menu state untouched.
     */
    public void ProfileClick(View v) {
        Intent intent = new Intent(this,SettingsList.class);
        startActivity(intent);
        finish();
    }
	
	/**
	 * Opens Connect and finishes this screen, without closing the menu first.
	 */
	public void showFind(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		// Show other screen
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}
}
