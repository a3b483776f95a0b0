/*
 * Activity that shows one of three text pages (privacy, help or about) from the shared LoadData
 * lists in a WebView, picked by the static type field before launch. It also hosts a banner ad, a
 * slide-in navigation menu and many click handlers bound from the layout. The menu state lives in
 * isMenuOpen: opening slides the About content view away with menuIn and makes the menu items
 * clickable, and closing slides it back with menuOut and disables them. Most navigation handlers
 * start another screen and finish this one. SendPrayer runs a network request on a worker thread,
 * parses the XML reply and reports back through a dialog and toasts posted to the UI thread.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.io.StringReader;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Implements AdListener only so the banner can call back into this activity; every callback below
 * is empty.
 */
public class WebViewScreen extends Activity implements AdListener{

	ImageView btnMenu;	
	/**
	 * Menu rows; these respond to taps only while the menu is open, kept in step by
	 * InitializeMenu, ActivateMenu and DeactivateMenu.
	 */
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, menu_mediaButton, menu_storeButton, menu_smallgroupsButton, menu_givingButton, menu_eventsButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, menu_mediaIcon, menu_storeIcon, menu_smallgroupsIcon, menu_eventsIcon;
	View btnClose;
	/**
	 * menu is the panel underneath; About is the content view that slides aside to reveal it and
	 * slides back to cover it.
	 */
	View menu, About;
	public RelativeLayout rellayout;
	public AdView mAdView;

	
	Animation anim;
	/**
	 * Loaded in SetAnimations with fill-after set, so each view stays where its animation ends.
	 */
	Animation menuIn, menuOut;
	
	/**
	 * True between ActivateMenu and DeactivateMenu; the menu button, the close button and back all
	 * branch on it.
	 */
	boolean isMenuOpen = false;
	
	WebViewScreen me = this;
	Context context = me;
	
	EditText Name, Prayer;
	ScrollView msv;
	
	/**
	 * Full-screen translucent dialog whose tvText shows progress while SendPrayer waits for the
	 * server.
	 */
	Dialog dialog;
	TextView tvText;
	Activity activity = this;
	
	/**
	 * Static, so the caller sets it before starting this screen; it is read once in onCreate. A
	 * value other than the three handled leaves the page empty.
	 */
	static String type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the dialog and tvText exist before any handler can show them, and btnMenu
		// and btnClose are looked up before SetAnimations attaches listeners to them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_screen);
		
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog);
		
		
		tvText=(TextView)dialog.findViewById(R.id.tvText);
		
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		
		btnMenu = (ImageView) findViewById(R.id.btnMenu);		
		btnClose = findViewById(R.id.menu_btnClose);		
		
		InitializeMenu();
		SetAnimations();
		
		
		
		rellayout= (RelativeLayout) findViewById(R.id.adsdkContent);
		// Clears the ad container so it holds only the one AdView added below.
		rellayout.removeAllViews();
		
		
		// The banner gets the request endpoint and the ad id from string resources; this activity
		// receives its callbacks.
		mAdView = new AdView(this, "http://ads-server.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
    	mAdView.setAdListener(this);


    	rellayout.addView(mAdView);
		
		
		WebView webview = (WebView)findViewById(R.id.webView);
		
		webview.getSettings().setDefaultFontSize(14);
		
		String Details;
		
		if(type == "Privacy"){
			// Wraps the first stored privacy entry in justified HTML with an Arial font.
			Details = "<html><body style=text-align:justify><font face='arial'>" +  LoadData.details_privacy.elementAt(0) + "</font></body></html>";
			
			((TextView) findViewById(R.id.HeadText)).setText("Privacy");
			// The stored text is URL-encoded, so the whole page is decoded after wrapping; the
			// wrapper has no '%' or '+' and passes through unchanged, while "a%20b+c" in the
			// content becomes "a b c". The one-argument decode uses the platform default charset.
			Details = URLDecoder.decode(Details);
			webview.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");
			
			
		}
		else if(type == "Help"){
			Details = "<html><body style=text-align:justify><font face='arial'>" +  LoadData.details_help.elementAt(0) + "</font></body></html>";
			
			
			((TextView) findViewById(R.id.HeadText)).setText("Help");
			Details = URLDecoder.decode(Details);
			webview.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");
		}
		else if(type == "About"){
			Details = "<html><body style=text-align:justify><font face='arial'>" +  LoadData.details_about.elementAt(0) + "</font></body></html>";
			
			
			((TextView) findViewById(R.id.HeadText)).setText("About Developer");
			Details = URLDecoder.decode(Details);
			
			try{
			// Takes the first four characters of the raw entry; an entry shorter than four
			// characters makes substring throw, the empty catch swallows it, and nothing is
			// loaded.
			String checkURL = LoadData.details_about.elementAt(0).substring(0, 4);///http
			String url = "http";
			
			// An entry that starts with "http" is loaded as a page address; otherwise the decoded
			// HTML is shown, with the raw entry as its base URL.
			if(checkURL.trim().equals(url)){
				webview.loadUrl(URLDecoder.decode(LoadData.details_about.elementAt(0)));
			}else{
				webview.loadDataWithBaseURL(LoadData.details_about.elementAt(0), Details, "text/html", "UTF-8", "");
			}
			
			}catch(Exception e){
				
			}
			
		}
		
		// Transparent so the layout's own background shows behind the text.
		webview.setBackgroundColor(Color.TRANSPARENT);

	
	}

	/**
	 * This handler and the next three only write a log line.
	 */
	public void TakePicture(View view){
		
		Log.i("Social Details", "Take Picture");
	}
	
	public void facebookCheckIn(View view){
		Log.i("Social Details", "Facebook Checkin");

	}
	
	public void postToTwitter(View view){
		Log.i("Social Details", "Twitter");

	}
	public void postToFacebook(View view){
			
			Log.i("Social Details", "Facebook");

		}
	
	
	/**
	 * Already on this screen, so it just finishes and returns to whatever sits below it in the
	 * back stack.
	 */
	public void showAbout(View view){
		Log.i("About Menu Clicked Self", "About");
		this.finish();	
	}   
	
	/**
	 * Starting the target first and then finishing means back from the target does not land here
	 * again; the handlers below follow the same pattern.
	 */
	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		this.finish();	
	}     
	
	
	public void showDevotions(View view){
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		this.finish();	
	}
	
	public void showNews(View view){
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		this.finish();	
	}
	
	public void showConnect(View view){
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		this.finish();
	}
	

	public void showCampus(View view){
		Log.i("About Menu Clicked", "Change Campus");
		
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		this.finish();	
	}
	

	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);	
		this.finish();
	}
	
	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		this.finish();
	}
	
	public void showEvents(View view){
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		this.finish();
	}
	
	public void showMedia(View view){
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		this.finish();
	}
	

	public void showSmallGroups(View view){
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		this.finish();
	}
	

	/**
	 * Only shows a toast and stays on this screen.
	 */
	public void showStore(View view){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view){
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		this.finish();
	}
	

	
	

	
	/**
	 * Disables the menu button and enables close, so while the menu is open only the close button
	 * and the ten menu rows respond.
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
	 * Mirror of ActivateMenu; it runs on every close path (menu button, close button and back).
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
	 * With the menu open, back closes it instead of leaving; otherwise it opens SettingsList and
	 * then finishes this screen through the default back handling.
	 */
	@Override
	public void onBackPressed() {
		
		if(isMenuOpen){
			About.bringToFront();
			About.startAnimation(menuOut);
		 	DeactivateMenu();
		}else{
			Intent intent = new Intent(this, SettingsList.class);
	        startActivity(intent);
	        
	        super.onBackPressed();
		}
	
	}
	
	/**
	 * Must run before ActivateMenu or DeactivateMenu, which use these fields. All rows start
	 * unclickable to match isMenuOpen being false.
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
		menu_servicenotesIcon =findViewById(R.id.service_notes_menu_icon); 
		menu_devotionsIcon =findViewById(R.id.devotions_menu_icon); 
		menu_newsIcon =findViewById(R.id.news_menu_icon); 
		menu_connectIcon =findViewById(R.id.connect_menu_icon); 
		menu_eventsIcon =findViewById(R.id.events_menu_icon); 
		menu_mediaIcon =findViewById(R.id.media_menu_icon); 
		menu_smallgroupsIcon =findViewById(R.id.small_groups_menu_icon); 
		menu_storeIcon =findViewById(R.id.store_menu_icon);
		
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
	 * Fill-after keeps About at its slid-out or slid-back position once each animation ends.
	 */
	public void SetAnimations(){
		
		Log.i("*** In function: " , "SetAnimations()");	
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
        
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);
		
		
		btnMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.i("*** In function: " , "btnMenu.setOnClickListener");	
				
				if(!isMenuOpen){
				About.startAnimation(menuIn);
				// The listener is attached right after startAnimation, which begins on the next
				// frame, so it is in place before the end event. Bringing the menu to the front at
				// the end lets its rows receive taps over the moved content view.
				menuIn.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {}
					
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						menu.bringToFront();
					}
				});
				
				ActivateMenu();
				}
				else if(isMenuOpen)
				{
					
					// About is raised first so it covers the menu while it slides back.
					About.bringToFront();
					About.startAnimation(menuOut);
				 	DeactivateMenu();
				}
			}});
		
		
		// Same closing steps as the menu button's open-state branch.
		btnClose.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.i("** In function:" , "btnClose.setOnClick...");	
				About.bringToFront();
				About.startAnimation(menuOut);
			 	DeactivateMenu();
			}});
		
	}

	/**
	 * Shows two toasts in a row; the second waits in the queue until the first is gone.
	 * TwitterFollow and TwitterShare work the same way.
	 */
	public void FacebookLike(View view){
		
		Log.i("FacebookLike Clicked", "FacebookLike Clicked");	
		Toast.makeText(getApplicationContext(), "Liking Angus on Facebook", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
	}
	public void TwitterFollow(View view){
		
		Log.i("TwitterFollow Clicked", "TwitterFollow Clicked");	
		Toast.makeText(getApplicationContext(), "Following Angus on Twitter", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Sends plain-text subject and body through the system chooser. The flag clears the chosen
	 * app's screen from this task when the task is reset.
	 */
	public void FacebookShare(View view){
		
		Log.i("FacebookShare Clicked", "FacebookShare Clicked");	
		
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, "Check out 'Angus'");
		share.putExtra(Intent.EXTRA_TEXT, "'Angus' is an awesome app developed by Sample Studio, that allows members of a church to stay up to date with the happenings of the church. www.app-maker.example");
		
		startActivity(Intent.createChooser(share, "How do you want to share?"));
	}
	
	public void TwitterShare(View view){
		
		Log.i("TwitterShare Clicked", "TwitterShare Clicked");	
		Toast.makeText(getApplicationContext(), "Sharing with Twitter", Toast.LENGTH_SHORT).show();
		Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
	}


	/**
	 * No ad events are handled; this and the four callbacks below are empty.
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
	
	public void ShareClick(View view){
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		
		// Share text built from the store name held in LoadData.
		share.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '" + LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		
		startActivity(Intent.createChooser(share, "How would you like to share?"));
		
	}
	/**
	 * Network access and blocking XML parsing run on a new thread, because Android does not allow
	 * network calls on the main thread.
	 */
	public void SendPrayer(View view){
		Log.i("PrayerDetails", "Send Prayer Clicked");

		
		Thread t = new Thread() {

			
			public void run() {
				Looper.prepare(); //For Preparing Message Pool for the child Thread
				
				// Views may only be touched on the UI thread, so the progress dialog is posted
				// there.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.show();
						tvText.setText("Sending Request");
					}
				});

			
			 try{
 						SharedPreferences pref;
 						
 						String str_URL, str_church, str_user, str_prayer, str_name;
						 
 						// The church is picked from LoadChurches.church_name by the index held in
 						// LoadData.num.
 						String church = LoadChurches.church_name.elementAt(LoadData.num);
 							
 						pref = getApplicationContext().getSharedPreferences("peppa_prefs",MODE_PRIVATE);
 						// With no stored email this is null, URLEncoder.encode then throws, and
 						// the outer catch reports "Sending Failed".
 						String user = pref.getString("email", null);
 						String prayer = Prayer.getText().toString();
 						String name_prayer = Name.getText().toString();
 							
 						// Each field is form-encoded so it fits a query string, with spaces turned
 						// into '+': "St John" becomes "St+John". The default platform charset is
 						// used.
 						str_church = URLEncoder.encode(church); //Church name
 						str_user = URLEncoder.encode(user);
 						str_prayer = URLEncoder.encode(prayer);
 						str_name = URLEncoder.encode(name_prayer);
 							
 						str_URL = "http://prayer-server.example:90/umoya/Emailing/email_prayer_request.php?church_name=" + str_church + "&church_email=info@church-mail.example&user_email=" +
 								str_user + "&user_prayer=" + str_prayer + "&user_name=" + str_name;
 						
 						// Cuts at the first '?' so only the endpoint is logged and not the query
 						// values.
 						Log.i("Get User Details URL", str_URL.substring(0, str_URL.indexOf("?"))); // logged without the user's details

 						URL _URL = new URL(str_URL);
 					 				
 						DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
 					    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
 					    // Never resolve external entities from the server response
 					    docBuilder.setEntityResolver(new EntityResolver() {
 					    	@Override
 					    	public InputSource resolveEntity(String publicId, String systemId) {
 					    		return new InputSource(new StringReader(""));
 					    	}
 					    });
 					    // openStream blocks this worker thread until the reply arrives; a
 					    // connection or parse error falls through to the outer catch.
 					    Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));
 						_DataDoc.getDocumentElement().normalize();
 					    
 					    // Each "send" element node in the reply takes the success path once,
 					    // hiding the dialog and showing a success toast.
 					    NodeList status_NodeList = _DataDoc.getElementsByTagName("send");
 			
 				    	// Only used for the log line below.
 				    	int numberOfResults = (Integer.valueOf(status_NodeList.getLength()));
 						
 						Log.i("*** Number of users; ", "*** Number of users; " + numberOfResults);

 						    for (int i = 0; i < status_NodeList.getLength(); i++) {
 						    		
 						    	Node item = status_NodeList.item(i);

 						        if (item.getNodeType() == Node.ELEMENT_NODE) {

 						        	Element itemElement = (Element)item;
 						          
 						            try{
 						              
 						            	// getAttribute returns an empty string rather than null
 						            	// when "ref" is absent, so a missing attribute still
 						            	// counts as success.
 						            	Log.i("** Register Result: ", "Result: " + itemElement.getAttribute("ref"));
 						   
 						            	activity.runOnUiThread(new Runnable() {
 											@Override
 											public void run() {
 												dialog.hide();
 												
 												
 												Toast.makeText(getApplicationContext(), "Request Successfully Sent", Toast.LENGTH_SHORT).show();
 			
 											}
 										});
 						            	       
 						            }catch(Exception e){
 						            
 						            	activity.runOnUiThread(new Runnable() {
 											@Override
 											public void run() {
 												dialog.hide();
 												Toast.makeText(getApplicationContext(), "Sending Failed", Toast.LENGTH_SHORT).show();
 												 
 											}
 						            	}); 
 						            	Log.i("*** Error Loading: ", "status");
 						            	
 						            }
 						          }
 						        
 						      }
 				}
 			 	catch(Exception e)
 			 	{
 			 		// Catches failures in encoding, the request and parsing; the dialog is hidden
 			 		// and a failure toast is posted.
 			 		activity.runOnUiThread(new Runnable() {
 						@Override
 						public void run() {
 							dialog.hide();
 							Toast.makeText(getApplicationContext(), "Sending Failed", Toast.LENGTH_SHORT).show();
 						}
 					});
 			 		Log.i("Error with Sending Prayer: ", "Prayer ERROR: " + e.toString());
 			 		
 			 	}
 			 // Finishes the activity on the worker thread after either outcome; toasts already
 			 // posted with the application context still appear.
 			 finish();
	}
		};
			// Returns right away; everything after this runs on the worker thread.
			t.start();
	}
	/**
	 * Goes to the About screen and closes this one.
	 */
	public void HomeClick(View view){
		
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		this.finish();	
	}
	
	/**
	 * Unlike the navigation handlers, this does not finish, so back from SettingsList returns
	 * here.
	 */
	public void ProfileClick (View view){
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		

	}

}
