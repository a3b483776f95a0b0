/*
 * Lists the media categories that match the static Type (Video, Audio, Documents, or otherwise
 * Image) and that have at least one item, reading the shared vectors in LoadData. onCreate fills
 * three lists in the same order: data, Names and IDs. Because of that, a list position indexes all
 * three lists at once. Tapping a row either opens a URL in an external viewer or passes the
 * category id and Type to MediaMenuListScreen through its static fields. A slide-in menu is opened
 * and closed with animations, and isMenuOpen records which state it is in. The menu buttons are
 * clickable only while the menu is open, and most handlers start another screen and finish this
 * one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MediaMenuCategory  extends ListActivity implements AdListener
{
	/**
	 * These are the slide-in menu view and its entries. About is the view that the menu animations
	 * move, and its name is unrelated to the About screen that the handlers start.
	 */
	View 	menu, About, btnClose, menu_devotionsButton, menu_aboutButton, menu_newsButton, menu_connectButton, menu_eventsButton, menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton, menu_servicenotesButton;
	View 	menu_devotionsIcon, menu_aboutIcon, menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon, menu_servicenotesIcon;
	ScrollView msv;
	ImageView btnMenu;
	Animation menuIn, menuOut, anim;
	boolean isMenuOpen = false;
	/**
	 * Field initializers run in declaration order, so me is already set when context is assigned
	 * from it just below.
	 */
	MediaMenuCategory me = this;
	int num;
	RowData rd;
	Context context = me;
	ArrayList<String> Types = new ArrayList<String>();
	/**
	 * IDs holds category ids and Names holds category names. Both run in step with data, so
	 * IDs.get(position) and Names.get(position) describe the row that the adapter shows at that
	 * position.
	 */
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Names = new ArrayList<String>();
	ListView listview;
	Activity activity = this;
	/**
	 * Type is static, so it is shared by every instance. It must be set before this activity is
	 * created: onCreate logs it and calls Type.equals without a null check.
	 */
	static String Type;
	int vid = 0;
	int audio = 0;
	int img = 0;
	private LayoutInflater mInflater;
	/**
	 * data backs the list adapter. Each entry added here is matched by one entry in Names and one
	 * in IDs.
	 */
	private Vector<RowData> data;

	@Override
	public void onCreate(Bundle icicle)
	{
    	// The layout must be set before any findViewById call below, or those lookups return null.
    	super.onCreate(icicle);
    	setContentView(R.layout.activity_ft_list_screen);
    	
    	TextView tv = (TextView)findViewById(R.id.HeadText);
		tv.setText("Resources");
    	LoadData.sendToAnalytics("Media Menu",MediaMenuCategory.this);
    	
    	menu = findViewById(R.id.menu);
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);
        	
    	num = 0;
    	Log.i("EventList", "EventList");
    	
    	// The inflater is stored for CustomAdapter.getView, which inflates rows with it when there
    	// is no view to reuse.
    	mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	data = new Vector<RowData>();
    	
    	Log.i("LoadData Type", Type);
    	Log.i("LoadData Category", LoadData.category_id + "");
    	Log.i("LoadData Category Name", LoadData.category_name + "");
    	Log.i("LoadData Category Type", LoadData.category_type + "");
    	int count = 0;
		if(Type.equals("Video")) 
		{
			Log.i("1","1");
		}
		// A category is listed only if at least one item points to it. For example, if three
		// videos carry category id "5", count reaches 3 and category "5" becomes a row. If none do,
		// count stays 0 and the category is skipped.
		for(int i = 0; i < LoadData.category_id.size(); i++) 
		{
			if(Type.equals("Video")) 
			{
				// count is reset for each category, so one category's matches never carry over
				// into the next.
				count = 0;
				Log.i("2","2");
				// The inner loop indexes video_category_id with the bounds of video_id. The two
				// vectors must therefore be parallel, with one category id per video.
				if(LoadData.category_type.get(i).equals("Video")) 
				{
					for(int j = 0; j < LoadData.video_id.size(); j++) 
					{
						if(LoadData.video_category_id.elementAt(j).equals(LoadData.category_id.elementAt(i)))
						{
							count++;
						}
					}
					
					if(count != 0) 
					{
						Log.i("3","3");
						// Every row gets the id 1. The LoadData category id is kept separately in
						// IDs, added two lines below in the same order.
						rd = new RowData(1, LoadData.category_name.get(i)); //Get Name
						Names.add(LoadData.category_name.get(i)); //Get Name
						data.add(rd);
						IDs.add(LoadData.category_id.get(i));
					}
				} 
			}
			else if(Type.equals("Audio")) 
			{
				count = 0;
				if(LoadData.category_type.get(i).equals("Audio")) 
				{
					for(int j = 0; j < LoadData.audio_id.size(); j++) 
					{
						if(LoadData.audio_category_id.elementAt(j).equals(LoadData.category_id.elementAt(i)))
						{
							count++;
						}
					}
					
					if(count != 0) 
					{
						Log.i("3","3");
						rd = new RowData(1, LoadData.category_name.get(i)); //Get Name
						Names.add(LoadData.category_name.get(i)); //Get Name
						data.add(rd);
						IDs.add(LoadData.category_id.get(i));
					}
				}
			}
			else if(Type.equals("Documents")) 
			{
				count = 0;
				if(LoadData.category_type.get(i).equals("Other")) 
				{
					for(int j = 0; j < LoadData.other_id.size(); j++) 
					{
						if(LoadData.other_category_id.elementAt(j).equals(LoadData.category_id.elementAt(i)))
						{
							count++;
						}
					}
					
					if(count != 0) 
					{
						Log.i("3","3");
						rd = new RowData(1, LoadData.category_name.get(i)); //Get Name
						Names.add(LoadData.category_name.get(i)); //Get Name
						data.add(rd);
						IDs.add(LoadData.category_id.get(i));
					}
				}
			}
			else if(LoadData.category_type.get(i).equals("Image")) 
			{
				count = 0;
				for(int j = 0; j < LoadData.image_id.size(); j++) 
				{
					if(LoadData.image_category_id.elementAt(j).equals(LoadData.category_id.elementAt(i)))
					{
						count++;
					}
				}
				
				if(count != 0) 
				{
					Log.i("3","3");
					rd = new RowData(1, LoadData.category_name.get(i)); //Get Name
					Names.add(LoadData.category_name.get(i)); //Get Name
					data.add(rd);
					IDs.add(LoadData.category_id.get(i));
				}
			}
		}
		
		// The adapter receives data, but getView takes its text from Names. The two lists must
		// stay the same length and order.
		CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
		
        setListAdapter(adapter);
	    getListView().setTextFilterEnabled(true);
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
        
        InitializeMenu();
        SetAnimations();
        
        // If no category qualified, the user sees a toast and the screen closes at once. In that
        // case no ad view is created.
        if(data.size() == 0) 
    	{
    		Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
    		finish();
    	} 
	    else 
    	{		    	
	    	//Create the AdView 
	        rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
	        // The container is emptied before the new AdView is added, so it holds only that one
	        // ad view.
	        rellayout.removeAllViews();
	        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
	        mAdView.setAdListener(this);
			rellayout.addView(mAdView);
    	}   
	}
	
	/**
	 * A tapped row's category id and Type go into MediaMenuListScreen's static fields before any
	 * branch runs. Every route to that screen therefore already carries them.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{   
		Log.i("Position:", String.valueOf(position));
		Log.i("FamilyTimeList Item Clicked:", String.valueOf(position));
	 	
		MediaMenuListScreen.Category = IDs.get(position);
    	MediaMenuListScreen.CategoryType = Type;
		
		// The category name is compared against four exact spellings. Any other spelling falls
		// through to the default list screen.
		if(Names.get(position).equals("Soundcloud") || Names.get(position).equals("Sound cloud") || Names.get(position).equals("Sound Cloud") || Names.get(position).equals("SoundCloud")) 
		{					
			String temp = "";
			
			for(int i = 0; i < LoadData.audio_id.size(); i++) 
			{
				// The last audio item in this category whose URL is not "NONE" wins. For example,
				// if URLs A and then B match, B is opened. If none match, temp stays empty and
				// nothing is started.
				if(!LoadData.audio_url.elementAt(i).equals("NONE") && LoadData.audio_category_id.get(i).equals(IDs.get(position)))
				{
					temp =  LoadData.audio_url.get(i);
				}
			}

			if(!temp.equals("")) 
			{
				Intent videoClient = new Intent(Intent.ACTION_VIEW,Uri.parse(temp));
				// The viewer is started without finish(), so this screen stays in the back stack.
				this.startActivity(videoClient);
			}
		}
		else if(Names.get(position).equals("Live Streaming") || Names.get(position).equals("LiveStreaming") || Names.get(position).equals("Live streaming") || Names.get(position).equals("Livestreaming")) 
		{
			String temp = "";
			int count = 0;
			
			for(int i = 0; i < LoadData.video_id.size(); i++) 
			{
				if(!LoadData.video_url.elementAt(i).equals("NONE") && LoadData.video_category_id.get(i).equals(IDs.get(position)))
				{	
					temp =  LoadData.video_url.get(i);	
					count++;							
				}		
			}


			// With count 0, neither branch below runs and the tap does nothing. With count 1, temp
			// holds the only matching URL.
			if(count == 1) 
			{
				Intent videoClient = new Intent(Intent.ACTION_VIEW,Uri.parse(temp));
				this.startActivity(videoClient);
			}

			// When more than one video in the category has a URL, the list screen is started
			// instead of the viewer, and this screen closes. With count 1 this screen stays open.
			if(count > 1) 
			{
				Intent myIntent = new Intent(this, MediaMenuListScreen.class);
				startActivity(myIntent);
				finish();
			}
		}
		else 
		{
			// Any other category opens the list screen. It relies on the static fields set at the
			// top of this method.
			Intent myIntent = new Intent(this, MediaMenuListScreen.class);
			startActivity(myIntent);
			finish();
		}
   	}
	
	/**
	 * Like the other menu handlers below, this starts a screen and then finishes this one, so back
	 * navigation does not return here.
	 */
	public void showAbout(View view) 
	{
		Log.i("About Menu Clicked Self", "About"); 
			 
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myIntent = new Intent(this, About.class);
        startActivity(myIntent);
	    finish();
	}
	
	public void showServiceNotes(View view) 
	{
		Log.i("About Menu Clicked", "ServiceNotes");
			 
	    Intent myIntent = new Intent(this, ServiceNotesList2.class);
		startActivity(myIntent);
		finish();
	}
	
	public void showDevotions(View view) 
	{
		 Log.i("About Menu Clicked", "Devotions");
		 
		 Intent myIntent = new Intent(this, DevotionsList.class);
		 startActivity(myIntent);
		 finish();
	}
	
	public void showNews(View view) 
	{
		 {
			 Log.i("About Menu Clicked", "News");
				 
			 Intent myIntent = new Intent(this, NewsList.class);
		     startActivity(myIntent);
			 finish();
		 }
	}
	
	public void showConnect(View view) 
	{
		Log.i("About Menu Clicked", "Connect"); 
			 
		Intent myIntent = new Intent(this, PrayerDetails.class); 
        startActivity(myIntent);
	    finish();	
	}
	
	public void showEvents(View view) 
	{
		Intent myIntent = new Intent(this, EventChoice.class);
		startActivity(myIntent);
        finish();
	
	}
	
	public void showMedia(View view) 
	{
		 Log.i("About Menu Clicked", "Media");
		 
		 {
			 Intent myIntent = new Intent(this, MediaMenuList.class);
	    	 startActivity(myIntent);
		     finish();
		 }
	}
	
	public void showSmallGroups(View view) 
	{
		 Log.i("About Menu Clicked", "Small Groups");
			 
		 Intent myIntent = new Intent(this, SmallGroupsList2.class);
		 startActivity(myIntent);
		 finish();
	}
	
	public void showStore(View view) 
	{
		 Log.i("About Menu Clicked", "Store");
		 
		 // No screen is started here and this screen is not finished, so the user stays on this
		 // list.
		 Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View view) 
	{
		 Log.i("About Menu Clicked", "Giving");
			 
		 Intent myIntent = new Intent(this, GivingScreen.class);
		 startActivity(myIntent);
		 finish();
	}
	
	/**
	 * Makes the menu entries clickable and the menu button not clickable, and sets isMenuOpen.
	 * onBackPressed and the button listeners branch on that flag.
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
	 * Undoes ActivateMenu exactly. Every path that closes the menu calls it so the flag and the
	 * clickable states stay in step.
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
	
	/**
	 * While the menu is open, Back only slides it out and the screen stays. Otherwise
	 * MediaMenuList is started before the default back handling finishes this activity.
	 */
	public void onBackPressed()
	{ 
		if(isMenuOpen)
		{
			About.bringToFront();
   			About.startAnimation(menuOut);
  			DeactivateMenu();
		}
		else
		{
			Intent myIntent = new Intent(this, MediaMenuList.class);
			startActivity(myIntent);
			super.onBackPressed(); 
		}	
	}
	
	/**
	 * Looks up the menu entries and icons. It leaves every entry unclickable so hidden menu items
	 * cannot be tapped before the menu opens.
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
	    
      //disable buttons until the menu is opened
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
	 * Loads both menu animations and wires the open and close buttons. btnMenu, btnClose, About
	 * and menu must already be found, as onCreate does before calling this.
	 */
	public void SetAnimations()
	{
		//Animations
		Log.i("*** In function: ", "SetAnimations()" );
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
        // Fill-after keeps About at the end position of each animation. Without it, the view would
        // snap back once the slide finished.
        menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		btnMenu.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
			Log.i("*** In function: ", "btnMenu.setOnClickListener" );
			if(!isMenuOpen)
		   	{
		   	
		   		About.startAnimation(menuIn);
		   		// The listener is set on each open and replaces the one set before. Once the
		   		// slide-in ends, the menu is moved in front of its sibling views.
		   		menuIn.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}
	
						@Override
						public void onAnimationRepeat(Animation animation) {
							
						}
	
						@Override
						public void onAnimationStart(Animation animation) {
							
						}
					});
		   		ActivateMenu();
		   	}
		   	else if(isMenuOpen)
		   	{			  
		   		// About is brought to the front before it slides out, so it is drawn above the
		   		// menu while it moves.
		   		About.bringToFront();
		   		About.startAnimation(menuOut);
		   		DeactivateMenu();
		   	}
			}
		});
		
		// The close button always slides the menu out, without checking isMenuOpen.
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Log.i("** In function:", "btnClose.setOnClick..." );
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	/**
	 * An ArrayAdapter over the RowData rows. It builds each row from Names and one fixed drawable
	 * instead of from RowData's text.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context, int resource, int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String info_Name = Names.get(position);
			
			ViewHolder holder = null;
			// A row view is inflated and given a holder only when no recycled view is passed in. A
			// recycled view already carries its holder as its tag.
			if (convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			
			TextView tv = holder.getdate();
			tv.setText(info_Name);
			
			ImageView img = holder.getimage();
			// Every category row shows the same drawable, whatever the media type.
			img.setImageDrawable(getResources().getDrawable(R.drawable.media_b));
			
			return convertView;
		}
		
		  /**
		   * Caches a row's child views. Each view is looked up by id on its first request and
		   * returned from the field after that.
		   */
		  private class ViewHolder {
			  
			  private View mRow;
			  private TextView text1 = null;
			  private ImageView img1 = null;         
	
			  public ViewHolder(View row) 
			  {
				  mRow = row;
			  }
		
		 // ************************************ START: Access To Variables *****************************		    
		  
		  public TextView getdate() //Category Name
		  {
			  if (null == text1) 
			  {
				  text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
			  }
			  
			  return text1;
		  }
		  
		  public ImageView getimage()
		  {
			  if (null == img1) 
			  {
				  img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
			  }
			  
			  return img1;
		  }
		  
		// ************************************ END: Access To Variables *****************************
		}
	}
	
	/**
	 * These are the callbacks AdListener requires. None of them acts on any ad event.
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
	 * These are set in onCreate only when the list has rows.
	 */
	public AdView mAdView;
	public RelativeLayout rellayout;
	
	/**
	 * Opens the system chooser to share a fixed message built around LoadData.strg_store_name.
	 */
	public void ShareClick(View view) 
	{
	  //Share Church Details
	  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	  sharingIntent.setType("text/plain");
	    
	  // With this flag, the share target's activity is cleared from the task when the task is
	  // reset, such as on relaunch from the launcher.
	  sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	    
	  sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called \'" + LoadData.strg_store_name + "\' Check it out in the play store now!\n\n http://app.example/share");
	  startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
	}
	
	public void showPastorRay(View view) 
	{
		{
			 Log.i("About Menu Clicked", "Locate Church/Pastor");
			 
			 Intent myIntent = new Intent(this, PastorRayList.class);
	         startActivity(myIntent);
		     finish();
		}
	}
	
	public void showFind(View view) 
	{
		 Log.i("About Menu Clicked", "Locate Church/Pastor");
			 
		 Intent myIntent = new Intent(this, Connect.class);
         startActivity(myIntent);
	     finish();	
	}
	
	public void HomeClick(View view) 
	{
		 Log.i("About Menu Clicked", "Locate Church/Pastor");
			 
		 Intent myIntent = new Intent(this, About.class);
         startActivity(myIntent);
	     finish();
	}
	
	/**
	 * This handler slides the menu out and resets its state before finishing, unlike the other
	 * menu handlers.
	 */
	public void showMessages(View view) 
	{
		 Log.i("About Menu Clicked", "Messages");
			 
		 {
			 Intent myIntent = new Intent(this, MessageGroupList.class);
			 startActivity(myIntent);
			 About.bringToFront();
			 About.startAnimation(menuOut);
			 DeactivateMenu();
		     finish();
		 }
	}
	
	public void showCampus(View view) 
	{
		 Log.i("About Menu Clicked", "Change Campus");
			 
		 Intent myIntent = new Intent(this, LoadChurches.class);
         startActivity(myIntent);
	     finish();
	}
	
	public void ProfileClick(View view) 
	{
		Intent myIntent = new Intent(this, SettingsList.class);
        startActivity(myIntent);
		finish();
	}

	/**
	 * A list row. mId is always 1 in onCreate, so toString gives, for example, "1 Sermons" for a
	 * category named Sermons.
	 */
	private class RowData {
		protected int mId;
		@SuppressWarnings("unused")
		protected String mText1;
			
		
		RowData(int id, String text1) {
			
			mId = id;
			mText1 = text1;
			
		}
		@Override
		public String toString() {
			return mId + " " + mText1;
		}
	}
}
