/*
 * Shows the list of churches held in the static parallel vectors LoadChurches.church_id and
 * LoadChurches.church_name, and opens ContactList for the one the user taps. onCreate wraps each
 * id/name pair in a RowData and hands the Vector to CustomAdapter, which writes each church id
 * into its row view's id so that onListItemClick can pass it on through ContactList's static
 * field. A slide-in menu panel is toggled by btnMenu, btnClose and the back key, and the
 * isMenuOpen flag decides whether each tap opens or closes it. InitializeMenu must run before
 * ActivateMenu or DeactivateMenu, because those two use the menu item views it looks up. The
 * public methods that take a View open the other screens, and most of them finish this one; an ad
 * banner fills the bottom container.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class ContactCampusSelection extends ListActivity implements AdListener
{	
	/*****************************************************************************
	 **************************CUSTOM LIST FOR CHURCHES**************************
	 ***************************************************************************/
	private LayoutInflater	mInflater;	
	/**
	 * One RowData per church, in the same order as the LoadChurches vectors, so index i in the
	 * list matches index i in both vectors.
	 */
	private Vector<RowData>	data;	
	/**
	 * Reused across the loop in onCreate; each pass points it at a new RowData before that object
	 * is added to data.
	 */
	RowData rd;
	int start;
	int end;
	int num;
	/*****************ADSDK USED TOWARDS THE BOTTOM AS SEPERATE VIEW*******************/
	public AdView mAdView;
	FrameLayout mFrameLayout;
	public RelativeLayout rellayout;
	/*****************************************************************************
	 **************************MENU VALUES AND CALLS*****************************
	 ***************************************************************************/
	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_connectButton;
	View menu_devotionsButton;
	View menu_newsButton;
	View menu_mediaButton;
	View menu_eventsButton;
	View menu_smallgroupsButton;
	View menu_storeButton;
	View menu_givingButton;
	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_connectIcon;
	View menu_devotionsIcon;
	View menu_newsIcon;
	View menu_mediaIcon;
	View menu_eventsIcon;
	View menu_smallgroupsIcon;
	View menu_storeIcon;
	View menu_givingIcon;
	ImageView btnMenu;
	View btnClose;
	View menu;
	View About;
	View app;
	View image;
	Animation anim;
	Animation menuIn;
	Animation menuOut;
	/**************************************************************************/
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	String strurl;
	String strencodedurl;
	String EmailAddress;
	String RegistrationNumber;
	ScrollView msv;
	ListView listview;	
	/**************************Used to Open the menu**************************/
	boolean isMenuOpen = false;
	ContactCampusSelection me = this;
	Context context = me;		
	ArrayList<String> IDs = new ArrayList<String>();
	Activity activity = this;	

	@Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	// SET THE DEFAULT UNCAUGHT EXCEPTION HANDLER AND CATCH ANY ERRORS
        try {
		  // Replaces the default handler for every thread in the process, not just this screen;
		  // any exception thrown while installing it is ignored so the screen still opens.
		  Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(ContactCampusSelection.this));
	    } catch(Exception e){}
         
	    LoadData.sendToAnalytics("Contact Menu", this);	 
        // SET THE CONTENT VIEW
    	setContentView(R.layout.activity_contact_screen);	    	
	    	// GET THE MENU
	    	menu = findViewById(R.id.menu);
			About = findViewById(R.id.eventDetails);	
			btnMenu = (ImageView) findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);			
			// SET THE LOCAL HEADER
			TextView LocalHeader = (TextView) findViewById(R.id.HeadText);
	    	LocalHeader.setText("Church Contacts");
 
	        Log.i("NewsList", "NewsList");	 	
	        	 
	        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        data = new Vector<RowData>();
	        // CLEAR THE DATA BEFORE SENDING TO THE ARRAYADAPTER
	        data.clear();
	        // An empty church list skips the whole list, menu and ad setup and closes the screen
	        // at once with a toast.
	        if(LoadChurches.church_id.size() >= 1)
	        { 
	        	
	            // Reads church_name at the same index as church_id, so church_name must hold at
	            // least as many entries as church_id. With 3 ids and 3 names this builds 3 rows.
	            for (int i = 0; i < LoadChurches.church_id.size(); i++) 
	            {
					try 
	                {
	            		rd = new RowData(LoadChurches.church_id.elementAt(i), LoadChurches.church_name.elementAt(i));
	                }
	                catch (ParseException e) 
	                {
	                	e.printStackTrace();
	                }
	                data.add(rd);
	             }   
	             // The layout and text view ids go to ArrayAdapter, but CustomAdapter.getView
	             // inflates news_list_item itself and fills the text through its own holder.
	             CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
	             setListAdapter(adapter);
	             // Typing filters the rows by RowData.toString, which is the church name.
	             getListView().setTextFilterEnabled(true);	        
	 	         getListView().setDivider(null);
	 	     	 getListView().setDividerHeight(0);
	 	 	     
	 	         // InitializeMenu comes before SetAnimations because the click listeners set there
	 	         // call ActivateMenu and DeactivateMenu, which use the views InitializeMenu looks
	 	         // up.
	 	         InitializeMenu();
	 	         SetAnimations();

	 	         rellayout = (RelativeLayout)findViewById(R.id.adsdkContent); 
	 		     // Clears the container first so that only one AdView is ever in it; this activity
	 		     // receives the ad callbacks, and all of them do nothing.
	 		     rellayout.removeAllViews();
	 		     mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID)); 	 
	 		     mAdView.setAdListener(this);
	 		     rellayout.addView(mAdView);	        
	        }
	        else
	        {   		
	        	Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
	        	finish();
	        }	        
    }  
	
    @Override 
 	public void onListItemClick(ListView l, View v, int position, long id) 
 	{
		Log.i("Position:",String.valueOf(position));
		
	   	Intent intent = new Intent(this, ContactList.class);		 
	   	// The row's view id holds the church id
	   	// The selected church goes to ContactList through a static field rather than an intent
	   	// extra, so it must be set before startActivity.
	   	ContactList.church_id_selected = v.getId();
		startActivity(intent);    
		// Finishing here means that leaving ContactList does not come back to this list.
		finish();
 	}
    
    

    /**
     * Each navigation method has the public void name(View) form that Android's android:onClick
     * layout attribute needs.
     */
    public void showAbout(View v)
	{
	   	Intent intent = new Intent(this, About.class);
	    startActivity(intent); 
	    finish();
	}
    
    public void showCampus(View v)
	{
    	// Opens the ChangeCampus Activity
		Log.i("About Menu Clicked", "Change Campus");
	   	Intent intent = new Intent(this, LoadChurches.class);
	    startActivity(intent); 
	    finish();
	}
    
    /**
     * Unlike most of the other menu targets, this one leaves the screen open, so the user returns
     * here from Messages.
     */
    public void showMessages(View v)
    {
    	// Opens the Messages Activity
		Log.i("About Menu Clicked", "Messages");	
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
    }
    
    public void showServiceNotes(View v)
    {
    	// Opens the ServiceNotes Activity
		Log.i("About Menu Clicked", "ServiceNotes");	
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
    }
    
    public void ProfileClick(View v)
	{		
    	Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}
    
    public void showDevotions(View v)
	{
    	// Opens the Devotions Activity
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();
	}
    
    public void showNews(View v)
	{
    	// Opens the News Activity
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();
	}
    
    public void showConnect(View v)
	{
    	// Opens the Connect Activity
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		finish();
	}
    
    public void showEvents(View v)
	{
    	// Opens the Events Activity
    	Intent intent = new Intent(this, EventChoice.class);
    	startActivity(intent);
    	finish();
	}
    
    public void showMedia(View v)
	{
    	// Opens the Media Activity
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}
    
    public void showSmallGroups(View v)
	{
    	// Opens the Small Groups Activity
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}
    
    /**
     * Shows a toast only and does not navigate, so the menu stays as it is.
     */
    public void showStore(View v)
	{
    	// The Store is not available yet
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
		
	}
    
    public void showFind(View v)
	{
    	// Opens the Locate Activity
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}
    
    public void showGiving(View v)
	{
    	// Opens the Giving Activity
		Log.i("About Menu Clicked", "Giving");
	   	Intent intent = new Intent(this, GivingScreen.class);
	    	startActivity(intent);
	   	finish();
	}
    
    public void showPastorRay(View v)
    {
    	Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
    }
    
    /**
     * Must mirror DeactivateMenu exactly. While the panel is open, the menu button is disabled and
     * only the close button and the menu items accept taps.
     */
    public void ActivateMenu()
	{
		 // activate the menu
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
	
	public void DeactivateMenu()
	{
		// deactivate the menu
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
	 * When the menu is open, back does the same as the close button. Otherwise it opens Connect
	 * instead of returning to the previous screen.
	 */
	@Override
	public void onBackPressed()
	{
		// Close the menu if it is open, otherwise go to the Locate Activity
		if(isMenuOpen)
		{
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}
		else
		{
			Log.i("About Menu Clicked", "Locate Church/Pastor");
			Intent intent = new Intent(this, Connect.class);
			startActivity(intent);
			finish();
		}
	}
	 
	//  Initialize the menu by getting all the menu item Views  
		public void InitializeMenu()
		{
	    	// Views are looked up in activity_contact_screen. Making every item unclickable at the
	    	// end matches the initial isMenuOpen value of false.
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
	        
	        // set click to false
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
		// Load the animation
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		
		// Fill-after keeps each animation's end position once it finishes, so the panel stays slid
		// open or closed rather than snapping back.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		
		btnMenu.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v) 
			{
				
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				
				if(!isMenuOpen)
				{
					// The listener is attached just after the animation starts; it still gets
					// onAnimationEnd because the animation runs over later frames. Each open
					// replaces the previous listener.
					About.startAnimation(menuIn);
					
					menuIn.setAnimationListener(new Animation.AnimationListener(){

						@Override
						public void onAnimationStart(Animation arg0) {}

						@Override
						public void onAnimationRepeat(Animation arg0) {}

						@Override
						public void onAnimationEnd(Animation arg0) 
						{
							// Raises the menu above the slid panel only after the slide ends, so
							// that the menu items receive taps.
							menu.bringToFront();
						}
						
					});
					
					ActivateMenu();
				}
				else if(isMenuOpen)
				{															
					// The panel is brought back in front before it slides closed, which covers the
					// menu again.
					About.bringToFront();
					About.startAnimation(menuOut);
					
					DeactivateMenu();					
				}
			}
		});
		
		// Close the Menu
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{	
				Log.i("** In function:", "btnClose.setOnClick...");
				
				// Same closing steps as the back key when the menu is open.
				About.bringToFront();
				About.startAnimation(menuOut);							
				DeactivateMenu();
	        }
		});
	}
	
	@Override
	public void adClicked() {}

	@Override
	public void adClosed(Ad ad, boolean completed) {}

	@Override
	public void adLoadSucceeded(Ad arg0) {}

	@Override
	public void adShown(Ad arg0, boolean arg1) {}	

	@Override
	public void noAdFound() {}
	
	/*****************Sharing the App*****************/
	public void ShareClick(View v)
	{
		// Share the app
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Resets the share target's activities out of this task if the task is later reset from
		// the launcher.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);		 
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '" + LoadData.strg_store_name +"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA"); 
		// The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
		startActivity(Intent.createChooser(sendIntent, "How would you like to share?"));
	}
	
	/**
	 * Only finishes this screen, so the user lands on whatever activity is below it in the stack.
	 */
	public void HomeClick(View v)
	{
		finish();
	}

	/*****************************************************************************
	 **************************Custom Array Adapter*****************************
	 ***************************************************************************/
	class CustomAdapter extends ArrayAdapter<RowData> 
	{
		
		/**
		 * Kept alongside the base adapter's own list; getView reads rows through getItem instead.
		 */
		List<RowData> rowObject;
		
		/**
		 * rowObject is the same list given to the base adapter, unfiltered.
		 */
		public CustomAdapter(Context context, int resource, int textViewResourceId, List<RowData> objects) 
	    {    		
			super(context, resource, textViewResourceId, objects);			
			rowObject = objects;
	    }
		
		
	     /**
	      * Looks up the row's text and image views the first time each is asked for, then caches
	      * them, so a recycled row does not search its view tree again.
	      */
	     private class ViewHolder 
	     {
	            private TextView text1 = null;
	            private ImageView img1 = null;
	            private View mRow;	            

				public ViewHolder(View row) 
	            {
	                mRow = row;
	            }
	            
	            public TextView getText()
	            {
	            	if (text1 == null) 
	            	{
	                    text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
	                }
	            	
	                return text1;
	            }
	            
	            public ImageView getimage() 
	            {
	            	if (img1 == null) 
	            	{
	                    img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
	                }
	                return img1;
	            }
	     }
	     
	     @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	   	 
			    	
			    	   // The row text is the church name from RowData.toString; getItem gives the
			    	   // row that the list shows at this position, also while it is filtered.
			    	   final String rowtext = getItem(position).toString();
			    	   final String chrch_id = getItem(position).getId();

			    // A recycled row already carries its holder in its tag, so only new rows are
			    // inflated. Inflating with a null parent ignores the layout root's layout params.
			    if (null == convertView) 
			    {
			                convertView = mInflater.inflate(R.layout.news_list_item, null);
			                ViewHolder holder = new ViewHolder(convertView);			                			               
			                convertView.setTag(holder);			                
			    }
			    // Store the church id on the row so a click can find it
			    convertView.setId(Integer.parseInt(chrch_id));
			    
			    	    ViewHolder holder = (ViewHolder) convertView.getTag();
			    	    holder.getText().setText(rowtext);

			    	    ImageView img1 = holder.getimage();	     
			    	    
			    	    // Every row shows the same change_campus_b image; only the text differs
			    	    // from row to row.
			    	    Drawable origDrawable = getResources().getDrawable(R.drawable.change_campus_b);
			    	    Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
						Drawable d = new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70,70, true));	
						
			    	    img1.setImageDrawable(origDrawable);
					
			    return convertView;
	    }
		
	}


	/**
	 * Pairs a church id with its name. toString returns the name, which is what the list shows and
	 * what text filtering matches against.
	 */
	private class RowData 
	{
		protected String mText1;
		protected String mId;
		
        RowData(String id, String text1)
        {
        	mId = id;
        	mText1 = text1;
        }
        @Override
        public String toString() {
            return mText1;
        }
        
        /**
         * Returns the id string exactly as it was taken from LoadChurches.church_id.
         */
        public String getId() {
    		return mId;
    	}
    }
    
}
