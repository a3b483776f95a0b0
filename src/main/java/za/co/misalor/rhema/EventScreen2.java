/*
 * Shows the details of one event, read from LoadData's event vectors at index num, with a
 * slide-out navigation menu and an ad banner. onCreate fills the text views and the web view, then
 * InitializeMenu looks up the menu items and makes them unclickable, and SetAnimations wires the
 * open and close buttons. The isMenuOpen flag is the shared state: ActivateMenu and DeactivateMenu
 * flip it together with the clickability of the menu items, and the back key and both menu buttons
 * read it to choose between closing the menu and leaving. Most show* handlers start another
 * activity and then finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class EventScreen2 extends Activity implements AdListener             
{
	View menu, About, app, btnClose, image;
	ImageView btnMenu;
	boolean isMenuOpen = false;
	Animation menuOut, menuIn, anim;
	/**
	 * Field initializers run in declaration order, so me already holds this when context and
	 * activity below are initialised from it; both depend on me being declared first.
	 */
	EventScreen2 me = this;
	View menu_aboutButton, menu_connectButton, menu_eventsButton, menu_mediaButton, menu_newsButton, menu_devotionsButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton, menu_servicenotesButton;		
	Context context = me;
	Activity activity = me;
		
	TextView tvName,tvStartDate,tvEndDate,tvStartTime,tvEndTime, tvLocation, tvContactName,tvContactEmail,tvContactNumber;
	Button btnAttend;
	WebView wvDesc;
	ScrollView msv;
	public AdView mAdView;
	public RelativeLayout rellayout;
	FrameLayout mFrameLayout;
	
	View menu_aboutIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_newsIcon, menu_devotionsIcon, menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon, menu_servicenotesIcon;	
	DocumentBuilder dbversion;
	Document docVersion;
	URL UserCheck;
	NodeList items;
	
	/**
	 * Static, so one value is shared by every instance of this activity; in this file it is only
	 * read, as the index into each LoadData event vector, and stays 0 unless other code assigns
	 * it.
	 */
	static int num =0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_screen3);
    	TextView txt2= (TextView) findViewById(R.id.HeadText);
		txt2.setText("Events");
	    menu = findViewById(R.id.menu);
	    About = findViewById(R.id.eventDetails);
	    btnMenu = (ImageView) findViewById(R.id.btnMenu);
	    btnClose = findViewById(R.id.menu_btnClose);
	    
		Log.i("Event", "Event");
		
		tvName = (TextView) findViewById(R.id.tveventname);
		tvStartDate = (TextView) findViewById(R.id.tvStartDate);
		tvEndDate = (TextView) findViewById(R.id.tvEndDate);
		tvStartTime = (TextView) findViewById(R.id.tvStartTime);
		tvEndTime = (TextView) findViewById(R.id.tvEndTime);
		tvLocation = (TextView) findViewById(R.id.tvLocation);
		
		tvContactName = (TextView) findViewById(R.id.tvContactName);
		tvContactEmail = (TextView) findViewById(R.id.tvContactEmail);
		tvContactNumber = (TextView) findViewById(R.id.tvContactNumber);
		wvDesc = (WebView) findViewById(R.id.wvDetails);
		
		// Every LoadData event vector is read at the same num, so each must hold an entry at that
		// index; elementAt throws ArrayIndexOutOfBoundsException if num is at or past a vector's
		// size.
		tvName.setText(LoadData.event_name.elementAt(num));
		tvStartDate.setText(LoadData.event_start_date.elementAt(num));
		tvEndDate.setText(LoadData.event_end_date.elementAt(num));
		tvStartTime.setText(LoadData.event_start_time.elementAt(num));
		tvEndTime.setText(LoadData.event_end_time.elementAt(num));
		tvLocation.setText(LoadData.event_location.elementAt(num));
		
		tvContactName.setText(LoadData.event_contact_name.elementAt(num));
		tvContactEmail.setText(LoadData.event_contact_email.elementAt(num));
		tvContactNumber.setText(LoadData.event_contact_number.elementAt(num));
		
	    String Details = "<html><body>"+LoadData.event_details.elementAt(num)+"</body></html>";
	    // Decodes percent escapes and turns '+' into spaces across the whole page; the wrapper
	    // tags contain neither, so only the stored details text changes, and a malformed escape
	    // such as a lone '%' makes decode throw IllegalArgumentException.
	    Details = URLDecoder.decode(Details);
	    Log.i("description", Details);
		wvDesc.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");		    
	    // A transparent background lets the layout behind the web view show through around the
	    // description text.
	    wvDesc.setBackgroundColor(Color.TRANSPARENT);
		
        // InitializeMenu must run before SetAnimations registers the click listeners, because
        // those listeners call ActivateMenu and DeactivateMenu, which use the menu item fields
        // InitializeMenu assigns.
        InitializeMenu();
        SetAnimations();
        
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// Clears the container first so the banner created next is its only child.
		rellayout.removeAllViews();  
		
		// Loading a Banner ad
		mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
		// Registering this activity routes the SDK's callbacks to the AdListener methods further
		// down.
		mAdView.setAdListener(this);
		// Adding it to the Layout.
		rellayout.addView(mAdView);
    }
    /**
     * Unlike the other menu handlers this starts nothing; it only finishes, returning to whatever
     * activity lies beneath in the back stack.
     */
    public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");
        finish();
	}	
	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		// Starting the target and then calling finish removes this screen from the back stack, so
		// pressing back in the new screen does not return here; the other show* handlers follow
		// the same pattern.
		Intent i = new Intent (this,ServiceNotesList.class);
        startActivity(i);
        finish();
	}
	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent i = new Intent (this,DevotionsList.class);
        startActivity(i);
        finish();
	}
	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent i = new Intent (this,NewsList.class);
        startActivity(i);
        finish();     
    }   
	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent i = new Intent (this,PrayerDetails.class);
        startActivity(i);
        finish();
	}
	public void showEvents(View view) {
		Intent i = new Intent (this,EventChoice.class);
        startActivity(i);
        finish();
	}
	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent i = new Intent (this,MediaMenuList.class);
        startActivity(i);
        finish();
	}	
	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent i = new Intent (this,SmallGroupsList.class);
        startActivity(i);
        finish();     
	}
	/**
	 * Only shows a short toast; the menu state is left as it is and no activity is started.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		CharSequence toastMSG;
		toastMSG = "Coming Soon";
		Toast.makeText(getApplicationContext(),toastMSG,Toast.LENGTH_SHORT).show();
	}	
	
	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
        Intent i = new Intent (this,GivingScreen.class);
        startActivity(i);
        finish();
	}	

	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent (this,Connect.class);
        startActivity(i);
        finish();
	}

	
	/**
	 * The menu button stops taking clicks and the close button starts, so a second tap on the menu
	 * button cannot replay the open animation; all ten menu items become clickable and isMenuOpen
	 * becomes true.
	 */
	public void ActivateMenu()
	{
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
	 * Reverses ActivateMenu step for step; the back key, the close button, a second menu tap and
	 * showMessages all call it so the hidden menu items stop receiving clicks.
	 */
	public void DeactivateMenu()
	{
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
	public void onBackPressed() 
	{
    	//Check if menu is open, if yes, close menu
    	if (isMenuOpen) 
    	{
    		// Bringing the details view to the front before menuOut plays keeps it drawn above the
    		// menu while it animates back.
    		About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
    	}
    	else
    	{
			//Go level up if menu is closed
    		Intent i = new Intent (this,About.class);
    		startActivity(i);
    		
    		finish();
    	}
		
    }
    
    public void InitializeMenu()
    {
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
		
        // Items start unclickable because the menu starts closed, matching isMenuOpen's initial
        // false.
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
    
    public void SetAnimations()
    {
    	
    Log.i("*** In function: ", "SetAnimations()");
	
	menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
	menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
	// setFillAfter keeps each animation's end transformation applied after it finishes, so the
	// details view stays where the animation left it instead of snapping back.
	menuOut.setFillAfter(true);
	menuIn.setFillAfter(true);
		
		
    btnMenu.setOnClickListener(new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Log.i("*** In function: ", "btnMenu.setOnClickListener");
		
			
			// On opening, menuIn plays on the details view and the menu is brought to the front
			// only in onAnimationEnd, after the details view has finished moving.
			if (isMenuOpen == false) 
			{
			    About.startAnimation(menuIn);
			    // setAnimationListener replaces any earlier listener, so setting it on every tap
			    // still leaves exactly one listener on menuIn.
			    menuIn.setAnimationListener(new Animation.AnimationListener() 
	            {

					@Override
					public void onAnimationStart(Animation animation) 
					{
						
					}
					@Override
					public void onAnimationRepeat(Animation animation) 
					{
								
					}
					@Override
					public void onAnimationEnd(Animation animation) 
					{
						menu.bringToFront();
					}
	              });
                // The menu is marked open immediately rather than at animation end, so a back
                // press during the animation already takes the closing path.
                ActivateMenu();
			
			}
		        
            else if (isMenuOpen == true) 
            {
		       	About.bringToFront();
		        About.startAnimation(menuOut);

		        DeactivateMenu();
		    }
	
	    }

	 });// End btnMenu.setOnClickListener	

	// This listener can only fire while the menu is open, since ActivateMenu and DeactivateMenu
	// toggle btnClose's clickability.
	btnClose.setOnClickListener(new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
	
			Log.i("** In function:", "btnClose.setOnClick...");
			About.bringToFront();
		    About.startAnimation(menuOut);
		    DeactivateMenu(); 		
		}
		
	
	});// End btnclose.setOnClickListener	
	
    }// End SetAnimations()
    
    /**
     * All five AdListener callbacks have empty bodies, so ad loads, clicks, closes and no-fill
     * results change nothing on this screen.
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
	 * Share download link
	 * @param view
	 */
	public void ShareClick(View view) 
	{
		// Plain-text ACTION_SEND wrapped in a chooser, so the user picks the receiving app each
		// time; FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the chosen activity for removal when
		// this task is reset from the launcher.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		     
		// LoadData.strg_store_name is joined by string concatenation, so a null value appears in
		// the message as the text null.
		sharingIntent.putExtra(Intent.EXTRA_TEXT,"Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
     	startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
	};
	
	public void HomeClick(View view) 
	{
		// Behaves the same as showAbout: it only finishes this activity.
		finish();
	};
	
	/**
	 * Attend the event
	 * @param view
	 */
	public void AttendEvent(View view) 
	{
		// Only shows a toast; unlike AttendClick it does not change the button's label.
		CharSequence toastMSG = "You are now attending the event";
		Toast.makeText(getApplicationContext(),toastMSG,Toast.LENGTH_SHORT).show();
	};	
	


	public void showMessages(View view)   
	{
		Log.i("About Menu Clicked", "Messages");
		Intent i = new Intent (this,MessageGroupList.class);
        startActivity(i); 
        // Closes the menu with the same steps as btnClose before finishing; the new activity has
        // already been requested by this point.
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        finish();
	};	
	
	public void showCampus(View view) 
	{
		Log.i("About Menu Clicked", "Change Campus");
		Intent i = new Intent (this,LoadChurches.class);
        startActivity(i); 
        finish();  
	};	

	
	public void ProfileClick(View view) 
	{			
		Intent i = new Intent (this,SettingsList.class);
        startActivity(i);
        finish();
	}			
	
	public void ShowLocation(View view) 
	{		
		// Reads the URL at LoadData.num, which is a separate index from the num used by onCreate
		// to fill the screen.
		Log.i("Address: ",LoadData.event_location_url.elementAt(LoadData.num));
		String uri = LoadData.event_location_url.elementAt(LoadData.num);
		Intent geoIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		// setClassName pins the intent to one named maps activity instead of letting the system
		// choose a handler; if that component is not installed, startActivity throws
		// ActivityNotFoundException.
		geoIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
		startActivity(geoIntent); 			
	};	
	
	public void AttendClick(View view) 
	{
		Toast.makeText(getApplicationContext(), "You are now attending this event", Toast.LENGTH_LONG).show();
		// The cast requires this handler to be attached to a Button; any other view type throws
		// ClassCastException.
		btnAttend = (Button) view;
		btnAttend.setText("Attending");
	}	
	
}
