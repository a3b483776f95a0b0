/*
 * Gives the events section a one-row list whose single entry opens the featured events screen,
 * plus the slide-in navigation menu and an ad banner. When the shared LoadData.event_name has no
 * entries, onCreate shows a toast and closes. Otherwise it builds the list, menu and banner, opens
 * EventList in "Featured" mode and closes itself. EventList's mode is passed through the static
 * EventList.eventType, set just before each startActivity call. The menu state lives in isMenuOpen
 * and the clickability of the buttons, both changed only by ActivateMenu and DeactivateMenu. Most
 * menu handlers open another screen and finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class EventChoice extends ListActivity implements AdListener 
{
	ListView listview;
	static String strFrom;
	static String strDestination;
	static String strReason;
	static String strOdoStart;
	static String strOdoEnd;
	static String strDate;
	static String strID;
	static String strType;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	URL UserCheck;
	String strurl; 
	String strencodedurl;
	RowData normalEvent;
	RowData featuredEvent;
	int end;
	ImageView btnMenu;
	View btnClose, menu, image;
	Animation menuIn, menuOut, anim;
 	View About, app;
	/**
	 * True between ActivateMenu and DeactivateMenu; the menu button, close button and back key all
	 * read it to choose between opening and closing.
	 */
	boolean isMenuOpen = false;
	View menu_aboutButton,menu_servicenotesButton,menu_devotionsButton,menu_newsButton,menu_connectButton,
	menu_eventsButton,menu_mediaButton,menu_smallgroupsButton,menu_storeButton,menu_messagesButton,menu_campusButton;
	View menu_aboutIcon,menu_servicenotesIcon,menu_devotionsIcon,menu_newsIcon,menu_connectIcon,
	menu_eventsIcon,menu_mediaIcon,menu_smallgroupsIcon,menu_storeIcon,menu_messagesIcon,menu_campusIcon;
	private LayoutInflater mInflater;	
	EventChoice me = this;
	/**
	 * Backing list for CustomAdapter; onCreate puts exactly one row, the featured one, in it.
	 */
	private Vector<RowData> data;	
	/**
	 * Row kinds, stored as each row's id and also set as the id of its list item view;
	 * onListItemClick and getView branch on these values.
	 */
	private static final int NORMAL_ID = 0;
	private static final int FEATURED_ID = 1;
	ScrollView msv;
	Context context = me;
	ArrayList<String> IDs = new ArrayList<String>();		
	ArrayList<String> Distances = new ArrayList<String>();
    ArrayList<String> Types = new ArrayList<String>();
    ArrayList<String> UserIDs = new ArrayList<String>();
    ArrayList<String> Odo_Starts = new ArrayList<String>();
    ArrayList<String> Odo_Ends = new ArrayList<String>();
    ArrayList<String> Froms = new ArrayList<String>();
    ArrayList<String> Destinations = new ArrayList<String>();
    ArrayList<String> Reasons = new ArrayList<String>();
    ArrayList<String> Businesses = new ArrayList<String>();
    String Date, EmailAddress, Business, RegistrationNumber, From, Destination, Reason, Odo_Start, Odo_End;
    public AdView mAdView;
    public RelativeLayout rellayout;
    FrameLayout mFrameLayout;
    Activity activity = this;
    int num;
    
	/**
	 * Both branches end in finish(), so this screen never stays on top after creation: it either
	 * reports no content or forwards to EventList.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_screen);		
		TextView tx = (TextView)findViewById(R.id.HeadText);
		tx.setText("Events");
		
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);	
		btnMenu = (ImageView)findViewById(R.id.btnMenu);	
		btnClose = findViewById(R.id.menu_btnClose);	
		
		num = 0;
		
		Log.i("EventList", "EventList");
		
		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		data.clear();
		
		// With zero event names there is nothing to show in either mode, so the screen closes
		// before any view setup.
		if(LoadData.event_name.size() < 1)
		{
			Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
			finish();
			
		}
		else
		{
			try {
				featuredEvent = new RowData(FEATURED_ID, "Featured Events");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			data.add(featuredEvent);
			
			// The adapter shares the data vector itself, so rows added to data later would appear
			// in the list.
			CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
	        setListAdapter(adapter);
	        getListView().setTextFilterEnabled(true);	 
	        
	    	// InitializeMenu must run before the menu can be toggled, because ActivateMenu and
	    	// DeactivateMenu call setClickable on the fields it fills.
	    	InitializeMenu();		    	
			SetAnimations();
			// Existing children are removed first so the container holds only the one AdView added
			// below.
			rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
			rellayout.removeAllViews();
			
			mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
			
			// Go straight on to the featured events list
			Intent intent = new Intent(this, EventList.class);
	    	// The mode is set before startActivity so it is already in place when EventList
	    	// starts.
	    	EventList.eventType = "Featured";
			startActivity(intent);
			// Finishing here takes this screen off the back stack, so backing out of EventList
			// does not return to it.
			finish();
		}		
    }
		
	
	/**
	 * Rows are told apart by the view id that getView assigned, not by position.
	 */
	public void onListItemClick(ListView l, View v, int position, long id) {
		Log.i("Position:", String.valueOf(position));
		
		// Normal rows open EventList at once, with no check on event content.
		if(v.getId()==(NORMAL_ID))
        {        	
        	Intent intent = new Intent(this, EventList.class);
        	Log.i("Normal Event Clicked:", String.valueOf(position));
        	
			EventList.eventType = "Normal";
			startActivity(intent);
        }
		
		else if(v.getId()== (FEATURED_ID))
        {        	
        	Intent intent = new Intent(this, EventList.class);
        	Log.i("Featured Event Clicked:", String.valueOf(position));
        	
        	EventList.eventType = "Featured";
        	
        	if(LoadData.event_name.size() < 1)
    		{
        		Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
    		}
    		else
    		{
    			// Every event needs an image before the list is shown
        		for(int loop_i = 0; loop_i < LoadData.event_name.size(); loop_i++)
        		{
    				// One image URL of "NONE" blocks the whole list: with three events where the
    				// second is "NONE", the loop shows the toast at index 1 and returns, so
    				// EventList is never started. event_image_url is indexed up to event_name's
    				// size, so it needs at least that many elements.
    				if(LoadData.event_image_url.elementAt(loop_i).equals("NONE"))
    				{
	    				Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
	    				return;
	    			}
    			}
    			startActivity(intent);
    		}
        }
	}
	
	//Menu Items
		public void showAbout(View v){
			
			// Like most menu handlers, this opens the chosen screen and finishes this one, so back
			// does not return to the events screen.
			Log.i("About Menu Clicked","Locate Church/Pastor"); 	     	
	    	Intent intent = new Intent(this, About.class);
			startActivity(intent);	
			finish();
			
		}
		
		public void showServiceNotes(View v){
			Log.i("About Menu Clicked","ServiceNotes") ; 		
	    	Intent intent = new Intent(this, ServiceNotesList2.class);
			startActivity(intent);	
			finish();
		}
		
		public void showDevotions(View v){
			Log.i("About Menu Clicked","Devotions"); 	
	    	Intent intent = new Intent(this, DevotionsList.class);
			startActivity(intent);	        
			finish();
		}
		
		public void showNews(View v){
			Log.i("About Menu Clicked","News"); 		
	    	Intent intent = new Intent(this, NewsList.class);
			startActivity(intent);	
			finish();
		}
		
		public void showConnect(View v){
			Log.i("About Menu Clicked","Connect"); 	
			Intent intent = new Intent(this, PrayerDetails.class);
			startActivity(intent);	
			finish();
		}
		
		
		/**
		 * Does nothing, so picking events from the menu keeps this screen and leaves the menu
		 * open.
		 */
		public void showEvents(View v){			
		}
		
		public void showMedia(View v){
			Log.i("About Menu Clicked","Media"); 	
	    	Intent intent = new Intent(this, MediaMenuList.class);
			startActivity(intent);	
			finish();
		}
		
		public void showSmallGroups(View v){
			Log.i("About Menu Clicked","Small Groups");  	 
	    	Intent intent = new Intent(this, SmallGroupsList2.class);
			startActivity(intent);	
			finish();
		}
		
		/**
		 * Only shows a toast; no screen is opened and this one stays.
		 */
		public void showStore(View v){
			Log.i("About Menu Clicked","Store");
			Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		
		public void showGiving(View v){
			Log.i("About Menu Clicked","Giving"); 		
	    	Intent intent = new Intent(this, GivingScreen.class);
			startActivity(intent);	
			finish();
		}
						
		/**
		 * Hands input from the menu button to the close button and menu items; these setClickable
		 * calls are what keeps the menu items from reacting while the menu is closed.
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
				menu_messagesButton.setClickable(true); 
				menu_campusButton.setClickable(true);
		}
		
		/**
		 * Exact reverse of ActivateMenu; every close path calls it after starting the menuOut
		 * animation.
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
			menu_messagesButton.setClickable(false);  
			menu_campusButton.setClickable(false);
		}
		
		/**
		 * With the menu open, the first back press only slides it out; a second press leaves the
		 * screen.
		 */
		@Override
		public void onBackPressed() {
		    //checks for active menu on back pressed
			
			if(isMenuOpen)
			{
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
			else
			{
				super.onBackPressed();
			}
		}
		
		/**
		 * All items start unclickable to match isMenuOpen being false on creation.
		 */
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
		    menu_messagesButton = findViewById(R.id.messages_menuItem);
		    menu_campusButton = findViewById(R.id.campus_menuItem);	
		    menu_aboutButton.setClickable(false);
			menu_servicenotesButton.setClickable(false);
			menu_devotionsButton.setClickable(false);
			menu_newsButton.setClickable(false);
			menu_connectButton.setClickable(false);
			menu_eventsButton.setClickable(false);
			menu_mediaButton.setClickable(false);
			menu_smallgroupsButton.setClickable(false);
			menu_storeButton.setClickable(false);
			menu_messagesButton.setClickable(false); 
			menu_campusButton.setClickable(false);
		}
		
		/**
		 * setFillAfter keeps each view at the animation's end position; without it, the slid view
		 * would snap back once the animation ends.
		 */
		public void SetAnimations()
		{	   
			Log.i("*** In function: ","SetAnimations()");
			
			menuIn = AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuin);
			menuOut = AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuout);        
			menuOut.setFillAfter(true);
			menuIn.setFillAfter(true);
			
			//Menu Slide in
		    btnMenu.setOnClickListener(new View.OnClickListener() 
		    {	            
		        public void onClick(View v) {
					
		        	Log.i("*** In function: ","btnMenu.setOnClickListener");
		        	
		            if (isMenuOpen == false)
		            {                
		                About.startAnimation(menuIn);
		                
		                // An Animation holds one listener, so this call replaces the one set by
		                // the previous open. It is set straight after startAnimation, before the
		                // animation has run a frame, so the end callback still arrives.
		                menuIn.setAnimationListener(new Animation.AnimationListener()
			            {
			                public void onAnimationStart(Animation arg0) {}
			                public void onAnimationRepeat(Animation arg0) {}
			                public void onAnimationEnd(Animation arg0) 
			                {
			                    // Raising the menu above About once the slide ends lets its items
			                    // receive touches.
			                    menu.bringToFront();                        
			                }
			            });
		                
		                ActivateMenu();
		                
		            } else if (isMenuOpen == true){
		                // The same button also closes the menu, as btnClose and the back key do.
		                About.bringToFront();
		                About.startAnimation(menuOut);
		                DeactivateMenu();
		            }
		        }
		    });
		    
		    //Menu Slide out
		    btnClose.setOnClickListener(new View.OnClickListener() 
		    {	            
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
		public void noAdFound() {
		}
		@Override
		public void adLoadSucceeded(Ad ad) {
		}
		@Override
		public void adShown(Ad ad, boolean arg1) {
		}
		@Override
		public void adClosed(Ad ad, boolean arg1) {
		}
		
		
		/**
		 * Sends a plain-text message through the system chooser, so the user picks the app that
		 * shares it.
		 */
		public void ShareClick(View view)
 	    {
	    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+ LoadData.strg_store_name +"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
			startActivity(Intent.createChooser(shareIntent, "How would you like to share?"));	
 	    }      
	    
	    /**
	     * Goes to the same About screen as showAbout.
	     */
	    public void HomeClick(View view)
 	    {  	    	
	    
	    	Log.i("About Menu Clicked","Locate Church/Pastor"); 	     	
	    	Intent intent = new Intent(this, About.class);
			startActivity(intent);	
			finish();
	    	}
	    
	    public void showPastorRay(View v){
			Log.i("About Menu Clicked","Locate Church/Pastor"); 		
			Intent intent = new Intent(this, PastorRayList.class);
			startActivity(intent);	
			finish();
		}
		
		/**
		 * This handler closes the menu before finishing; the others finish with the menu still
		 * marked open.
		 */
		public void showMessages(View v){
			Log.i("About Menu Clicked","Messages"); 		
	    	Intent intent = new Intent(this, MessageGroupList.class);
			startActivity(intent);	
			About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
			finish();
		}
		
		public void showCampus(View v){
			Log.i("About Menu Clicked","Change Campus"); 		
	    	Intent intent = new Intent(this, LoadChurches.class);
			startActivity(intent);	
			
			finish();
		}
	    
	    public void showFind(View v){
	    	Log.i("About Menu Clicked","Locate Church/Pastor"); 	     	
	    	Intent intent = new Intent(this, Connect.class);
			startActivity(intent);	
			finish();
	    	
	    }
	    
	    public void ProfileClick(View view)
	    {  	    	
	    		
   	    	Intent intent = new Intent(this, SettingsList.class);
   			startActivity(intent);	 
   			finish();
   	    	
   	    }
	
	/**
	 * One list entry; toString supplies the row text and the id selects the icon and click
	 * handling.
	 */
	private class RowData 
	{	
		protected int mId;
		protected String mText1;		

		RowData(int id, String text1) 
		{
			mId = id;
			mText1 = text1;
		}

		@Override
		public String toString() {
			return mText1;
		}		

		public int getID() {
			return mId;
		}
	}
	
	/**
	 * Rows are built from news_list_item, and the icon is chosen by each row's id.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> 
	{	

		public CustomAdapter(Context pContext, int pResource,
				int pTextViewResourceId, List<RowData> pObjects) {
			super(pContext, pResource, pTextViewResourceId, pObjects);
			rowObject = pObjects;
		}

		List<RowData> rowObject;
		String rowtext;
		int id_;

		/**
		 * A new view gets its holder and the row id only when it is inflated; a recycled view
		 * keeps both from its earlier use. For the single featured row, position 0 gives text
		 * "Featured Events", id 1 and the feature_event image.
		 */
		public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
			rowtext = rowObject.get(pPosition).toString();
			id_ = rowObject.get(pPosition).getID();
			ViewHolder holder;
		if (pConvertView == null) {
			pConvertView = mInflater.inflate(R.layout.news_list_item,
					null);
			holder = new ViewHolder(pConvertView);
			pConvertView.setTag(holder);
			pConvertView.setId(id_);				
			
		} else {
			holder = (ViewHolder) pConvertView.getTag();
		}

		holder.getText().setText(rowtext); 
		
		ImageView img1 = holder.getimage();		
		
		if(id_ == NORMAL_ID)
			img1.setImageDrawable(getResources().getDrawable(R.drawable.events_b));
		else if(id_ == FEATURED_ID)
			img1.setImageDrawable(getResources().getDrawable(R.drawable.feature_event));
		
		return pConvertView;
		}

		/**
		 * Caches the row's text and image lookups, so findViewById runs at most once for each per
		 * row view.
		 */
		private class ViewHolder {
			private View mRow;

			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			public TextView getText() {
				if (text1 == null) {
					text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
				}
				return text1;
			}

			public ImageView getimage() {
				if (img1 == null) {
					img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
				}
				return img1;
			}

		}
	}
}
