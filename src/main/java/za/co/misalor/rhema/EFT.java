/*
 * Shows the first set of giving bank details from LoadData's shared vectors, or closes with a
 * toast when there are none, and builds a slide-out menu that moves between the app's screens.
 * onCreate fills the text views, then calls InitializeMenu before SetAnimations, because the click
 * handlers set up there use the menu views found first. The isMenuOpen flag is shared by the menu
 * button, the close button and the back key, and ActivateMenu and DeactivateMenu keep it in step
 * with which views accept taps. The public methods that take a View are tap handlers, most of
 * which start another screen and finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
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
import android.webkit.WebView;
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
import java.util.Vector;

public class EFT extends Activity implements AdListener{
	/**
	 * Each feed has a list dialog and a detail dialog; setUpView and setUpView2 look up their
	 * views inside them, so they must exist before either method runs.
	 */
	Dialog fbfeed, fbfeeddetails, tfeed, tfeeddetails, dialog1, dialog2;
	
	/**
	 * The feed title vectors and detail vectors are parallel: a tapped list row at position p
	 * shows the detail at the same index p.
	 */
	Vector<String> arrayfb = new Vector<String>();
	Vector<String> arraydetailsfb = new Vector<String>();
	
	Vector<String> arrayt = new Vector<String>();
	Vector<String> arraydetailst = new Vector<String>();
	TextView tvName, tvBank, tvBranch, tvBranchCode, tvNumber, tvType, tvReference;
	WebView wvDetails, wvDetailst;
	private ArrayList<String> itemArray;
	private ArrayAdapter<String> itemAdapter;
	private ArrayList<String> itemArrayt;
	private ArrayAdapter<String> itemAdaptert;
	public AdView mAdView;
	public static Bitmap imageURL_Bitmap;
	static String reg = "0";
	static String Type = "";

	public static String Description;
	public RelativeLayout rellayout;
	WebView wvdevotion, wvSocial, wvsundaydesc, wvsundaytimes;
	ScrollView msv;
	FrameLayout mFrameLayout;
	View Social_View;
	Animation menuOut;
	/**
	 * True while the menu is slid open; the tap handlers and onBackPressed read it to decide
	 * whether to open, close or leave the screen.
	 */
	boolean isMenuOpen = false;
	ImageView event_Image;
	String strdetails;
	
	ImageView btnMenu;
	Animation anim, menuIn;
	View menu, About, menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, 
	menu_eventsButton, menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton;
	
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, 
	menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;
	  	  	
	View btnClose;
	Drawable background_drawable;
  	  	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_eft_screen);
		
		tvName = (TextView) findViewById(R.id.tvName);
		tvBank = (TextView) findViewById(R.id.tvBank);
		tvBranch = (TextView) findViewById(R.id.tvBranch);
		tvBranchCode = (TextView) findViewById(R.id.tvBranchCode);
		tvNumber = (TextView) findViewById(R.id.tvNumber);
		tvType = (TextView) findViewById(R.id.tvType);
		tvReference = (TextView) findViewById(R.id.tvReference);
		
		TextView head_title =(TextView)findViewById(R.id.HeadText);
		head_title.setText("Banking Details");
		Log.i("Giving Size: ", String.valueOf(LoadData.giving_acc_name.size()));
		
		// finish() does not end onCreate, so the else branch is what keeps elementAt(0) from being
		// called on an empty vector, which would throw ArrayIndexOutOfBoundsException.
		if(LoadData.giving_acc_name.size()==0){
			Toast.makeText(getApplicationContext(), "Banking details are not available", Toast.LENGTH_LONG).show();
			finish();
		}
		else{
			// Only index 0 of each giving vector is shown, so the vectors must be filled in step
			// for the seven fields to describe one account.
			tvName.setText(LoadData.giving_acc_name.elementAt(0));
			tvBank.setText(LoadData.giving_acc_bank.elementAt(0));
			tvBranch.setText(LoadData.giving_acc_branch.elementAt(0));
			tvBranchCode.setText(LoadData.giving_acc_branch_code.elementAt(0));
			tvNumber.setText(LoadData.giving_acc_num.elementAt(0));
			tvType.setText(LoadData.giving_acc_type.elementAt(0));
			tvReference.setText(LoadData.giving_acc_ref.elementAt(0));
			
			menu = findViewById(R.id.menu);
			About = findViewById(R.id.eventDetails);
			
			btnMenu = (ImageView) findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);
			
			InitializeMenu();
			SetAnimations();
					
			// The container is cleared before the ad view is added, so it only ever holds this one
			// ad view.
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			rellayout.removeAllViews();
		
			mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			// Ad events come back to this activity's AdListener methods below.
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
		}
	}
	
	/**
	 * Makes the close button and all ten menu items tappable and the menu button not, so only the
	 * control that matches the open state reacts.
	 */
	public void ActivateMenu(){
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
	 * Mirror of ActivateMenu: restores the menu button and blocks the close button and every menu
	 * item while the menu is hidden.
	 */
	public void DeactivateMenu(){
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
	 * With the menu open, back slides the content over it instead of leaving the screen; a second
	 * back press then leaves.
	 */
	public void onBackPressed(){		
		if(isMenuOpen){
			
			// Raising the content view before the slide-out keeps it drawn above the menu while it
			// moves back into place.
			About.bringToFront();
			
			About.startAnimation(menuOut);
			
			DeactivateMenu();
		}
		else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Must run before SetAnimations, ActivateMenu or DeactivateMenu, which all use the button
	 * fields set here. The items start unclickable so the hidden menu ignores taps.
	 */
	public void InitializeMenu(){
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
	
	/**
	 * Loads the slide-in and slide-out animations and wires the open and close buttons; needs
	 * btnMenu, btnClose, About and menu already found.
	 */
	public void SetAnimations(){
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		
		// Fill-after keeps the content view at the animation's end position, so the menu stays
		// exposed after sliding in instead of snapping back.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		
		btnMenu.setOnClickListener(new View.OnClickListener(){	

			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if(!isMenuOpen){
					// When the slide-in ends, the listener raises the menu above the content so
					// its items receive taps.
					About.startAnimation(menuIn);
					
					menuIn.setAnimationListener(new Animation.AnimationListener(){

						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}						
					});					
				
					ActivateMenu();
				}
				else if(isMenuOpen){
					
					About.bringToFront();
					About.startAnimation(menuOut);
					
					DeactivateMenu();
				}
			}
		});
		// The close button always runs the closing path, the same steps as tapping the menu button
		// while open.
		btnClose.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				
				DeactivateMenu();
			}
			
		});
	}
	
	/**
	 * Unlike HomeClick, which opens the same screen, this does not finish, so back returns here.
	 */
	public void showAbout(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myLocateSearch = new Intent(this, About.class);
        startActivity(myLocateSearch);
	}
	
	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent myLocateSearch = new Intent(this, ServiceNotesList2.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showDevotions(View view){
		Log.i("About Menu Clicked", "Devotions");
		Intent myLocateSearch = new Intent(this, DevotionsList.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showNews(View view){
		Log.i("About Menu Clicked", "News");
		Intent myLocateSearch = new Intent(this, NewsList.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showConnect(View view){
		Log.i("About Menu Clicked", "PrayerRequest");
		Intent myLocateSearch = new Intent(this, PrayerDetails.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showEvents(View view){
		Intent myLocateSearch = new Intent(this, EventChoice.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showMedia(View view){
		Log.i("About Menu Clicked", "Media");
		Intent myLocateSearch = new Intent(this, MediaMenuList.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	/**
	 * Shows a short toast and stays on this screen.
	 */
	public void showStore(View view){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View view){
		Log.i("About Menu Clicked", "Giving");
		Intent myLocateSearch = new Intent(this, GivingScreen.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	/**
	 * The ad callbacks are needed by AdListener and do nothing here.
	 */
	public void adClosed(Ad ad, boolean completed){
		
	}

	public void adLoadSucceeded(Ad ad) {
	}

	public void adShown(Ad ad, boolean completed) {
		
	}

	public void noAdFound() {
		
	}

	public void adClicked() {
		
	}
	//Menu Related functions
	public void ShareClick(View view){
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
  	  	shareIntent.setType("text/plain");
  	  	shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
  	  	String mymessage = "Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA";
  	  	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mymessage);
  	  	startActivity(Intent.createChooser(shareIntent, "How would you like to share?"));
	}
	
	public void ProfileClick(View view){
		Intent myLocateSearch = new Intent(this, ProfileScreen.class);
		startActivity(myLocateSearch);
	}
	
	public void showContacts(View view){
		Intent myLocateSearch = new Intent(this, ContactScreen2.class);
        startActivity(myLocateSearch);  
	}
	
	public void showDirections(View view){		
		// The church index comes from LoadData.num and must be a valid index into church_location,
		// or elementAt throws.
		Log.i("Address: ", LoadChurches.church_location.elementAt(LoadData.num));
		// A geo URI with coordinates 0,0 and a q query asks the maps app to search for the address
		// text, e.g. "geo:0,0?q=12 Main Road".
		String url = "geo:0,0?q="+ LoadChurches.church_location.elementAt(LoadData.num);
		
		Intent urlIntent = new Intent( 
				Intent.ACTION_VIEW,
				Uri.parse(url));
		// Pins the intent to one maps app; if it is not installed, startActivity throws
		// ActivityNotFoundException.
		urlIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");  
		startActivity(urlIntent);
	}
	
	/**
	 * Shows the social panel and loads the page into its web view; Social_View and wvSocial must
	 * be set before this handler runs.
	 */
	public void showFacebook(View view){
		Social_View.setVisibility(View.VISIBLE);
		wvSocial.loadUrl("https://www.facebook.com/ExampleChurch");
	}
	
	public void showTwitter(View view){
		Social_View.setVisibility(View.VISIBLE);
		wvSocial.loadUrl("https://twitter.com/ExampleChurch");
	}
	
	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myLocateSearch = new Intent(this, Connect.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	/**
	 * Builds the first feed's list: a fresh empty list backs the adapter, a tap opens the matching
	 * detail in the detail dialog, and addItemList then fills the rows.
	 */
	private void setUpView() {
		 
		ListView lvItem = (ListView) fbfeed.findViewById(R.id.lvfeeds);
		itemArray = new ArrayList<String>();
		itemArray.clear();
		
	    itemAdapter = new ArrayAdapter<String>(this,R.layout.socialtextview, itemArray);
				   
	    lvItem.setAdapter(itemAdapter);
	    
	    wvDetails = (WebView) fbfeeddetails.findViewById(R.id.wvfeeddetails);
	    wvDetails.getSettings().setDefaultFontSize(14);
		
	    lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	         @Override
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The stored detail text is URL-decoded before it is wrapped in HTML.
				strdetails = arraydetailsfb.get(position).toString();
				strdetails = URLDecoder.decode(strdetails);
				
	        	String eventbody = "<html><body>"
	                      + strdetails
	              		  + "</body></html>";
	        	
	        	// The whole page is decoded once more before loading, so percent sequences left
	        	// after the first decode are decoded too.
	        	eventbody = URLDecoder.decode(eventbody);
	        	// The empty base URL and UTF-8 encoding make the web view read the string as HTML
	        	// text, and the transparent background lets the dialog show through.
	        	wvDetails.loadDataWithBaseURL("", eventbody, "text/html", "UTF-8", "");
	        	wvDetails.setBackgroundColor(Color.TRANSPARENT); 
	        	
	        	fbfeeddetails.show();
	         }
	       });
	    addItemList();
		
	}
	
	/**
	 * For titles [a, b, c] the inserts give [c, b, a] and the reverse gives [a, b, c]. This needs
	 * itemArray to start empty, as setUpView ensures, and the adapter is notified only after the
	 * list is final.
	 */
	protected void addItemList() {
		// Inserting each item at the front and then reversing keeps the original order
		for (String result : arrayfb) {
			itemArray.add(0,result.toString());
		}
		Collections.reverse(itemArray);
		itemAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Same as setUpView for the second feed, using its own dialogs, vectors, list and adapter, so
	 * the two feeds never share rows.
	 */
	private void setUpView2() {
		 
		ListView lvItem = (ListView) tfeed.findViewById(R.id.lvfeeds);
		itemArrayt = new ArrayList<String>();
		itemArrayt.clear();
		
	    itemAdaptert = new ArrayAdapter<String>(this,R.layout.socialtextview, itemArrayt);
				   
	    lvItem.setAdapter(itemAdaptert);
	    
	    wvDetailst = (WebView) tfeeddetails.findViewById(R.id.wvfeeddetails);
	    wvDetailst.getSettings().setDefaultFontSize(14);
			    
	    lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	         @Override
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				strdetails = arraydetailst.get(position).toString();
				strdetails = URLDecoder.decode(strdetails);
				
	        	String eventbody = "<html><body>"
	                      + strdetails
	              		  + "</body></html>";
	        	
	        	eventbody = URLDecoder.decode(eventbody);
	        	wvDetailst.loadDataWithBaseURL("", eventbody, "text/html", "UTF-8", "");
	        	wvDetailst.setBackgroundColor(Color.TRANSPARENT); 
	        	
	        	tfeeddetails.show();
	         }
	       });
	    addItemList2();
		
	}
	
	/**
	 * Same insert-then-reverse as addItemList: titles [x, y] become [y, x], then [x, y].
	 */
	protected void addItemList2() {
		for (String result : arrayt) {
			itemArrayt.add(0,result.toString());
		}
		Collections.reverse(itemArrayt);
		itemAdaptert.notifyDataSetChanged();
	}
	
	public void HomeClick(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myLocateSearch = new Intent(this, About.class);
        startActivity(myLocateSearch);
        finish();
	}
	
	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myLocateSearch = new Intent(this, PastorRayList.class);
        startActivity(myLocateSearch);
        finish();
	}
}
