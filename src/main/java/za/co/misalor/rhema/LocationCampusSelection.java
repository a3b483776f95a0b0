/*
 * Lists the church campuses held in LoadChurches' static vectors and opens a map for the one the
 * user taps. onCreate builds one RowData per church, keyed by its index, and hands them to
 * CustomAdapter. The adapter writes that index into each row view's id, so onListItemClick can
 * read it back and look up the location text and link at the same position. A sliding menu is
 * toggled by btnMenu, btnClose and the back key, and ActivateMenu and DeactivateMenu keep
 * isMenuOpen and the menu items' clickability in step. Most menu handlers start another screen and
 * finish this one, and with no churches loaded the screen shows a toast and closes at once.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class LocationCampusSelection extends ListActivity implements  AdListener
{
	/**
	 * Views looked up by id in onCreate and InitializeMenu; the menu_*Button fields are the ones
	 * whose clickability follows the open or closed state of the menu.
	 */
	View menu,About, app, image, menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
		menu_newsIcon, menu_connectIcon, menu_eventsIcon,
		menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon, btnClose, menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
		menu_newsButton, menu_connectButton, menu_eventsButton,
		menu_mediaButton, menu_smallgroupsButton, menu_storeButton,menu_givingIcon, menu_givingButton;
	ImageView btnMenu;
	Animation anim, menuOut, menuIn;
	/**
	 * Decides which way btnMenu and the back key act; only ActivateMenu and DeactivateMenu change
	 * it, so it stays in step with the buttons' clickability.
	 */
	boolean isMenuOpen=false;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	int num, end, start;
	String strurl, strencodedurl, RegistrationNumber, EmailAddress;
	public RelativeLayout rellayout;
	LocationCampusSelection me=this;
	Context context=me;
	public AdView mAdView;
	FrameLayout mFrameLayout;
    ArrayList<String> IDs=new ArrayList<String>();
	Activity activity=this;
	ListView listview;
	ScrollView msv;
	private LayoutInflater mInflater;
	 /**
	  * One RowData per church, in the same order as LoadChurches.church_id; the adapter is built
	  * directly over this vector.
	  */
	 private Vector<RowData> data;
	 RowData rd;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // The layout must provide menu, eventDetails, btnMenu, menu_btnClose, HeadText and
        // adsdkContent, since these views are cast or used without checking for null.
        setContentView(R.layout.activity_contact_screen);
        menu = findViewById(R.id.menu);
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView)findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);
        LoadData.sendToAnalytics("Church Location Menu",LocationCampusSelection.this);
        TextView title=(TextView)findViewById(R.id.HeadText);
        title.setText("Locate Us");

        num=0;

    	Log.i("NewsList", "NewsList");
    	// Kept in a field so that CustomAdapter.getView can inflate new rows.
    	mInflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
    	data=new Vector<RowData>();
    	data.clear();

    	// With an empty church list none of the setup below runs: no adapter, menu listeners or ad
    	// are created, and the activity shows a toast and finishes.
    	if(LoadChurches.church_id.size() >=1)
			{

    	// The loop index becomes the row's id and ties the row to the entries at the same position
    	// in church_name, church_location and church_location_url; for example, the third church
    	// gets id 2.
    	for(int i=0;i<LoadChurches.church_id.size();i++)
    	{
    		try {
				rd=new RowData(i,LoadChurches.church_name.elementAt(i));
			} catch (android.net.ParseException e) {
				e.printStackTrace();
			}
    		data.add(rd);
    	}

    	CustomAdapter adapter=new CustomAdapter(getApplicationContext(),
    			R.layout.news_list_item,R.id.tvNewsName,data);
    	 setListAdapter(adapter);
     	getListView().setTextFilterEnabled(true);
     	getListView().setDivider(null);
     	getListView().setDividerHeight(0);
     	// InitializeMenu must run before the first menu tap, because the listeners registered by
     	// SetAnimations call ActivateMenu and DeactivateMenu, which use the buttons it looks up.
     	InitializeMenu();
     	SetAnimations();

     	rellayout =(RelativeLayout) findViewById(R.id.adsdkContent);
     	// Clears whatever the layout put in the ad container, so the AdView created next is its
     	// only child.
     	rellayout.removeAllViews();

     	mAdView = new AdView(LocationCampusSelection.this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        // All AdListener callbacks below are empty, so ad events change nothing on this screen.
        mAdView.setAdListener(LocationCampusSelection.this);
        rellayout.addView(mAdView);
			}

    	else
		{
    		Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
    		finish();
    	}
	}



	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
        Log.i("Position:", String.valueOf(position));

        // the row view's id holds the church index
        int chrchIndexSelected = v.getId();
        // An empty location text means no map is opened at all, even if a link is stored for that
        // church.
        if(LoadChurches.church_location.elementAt(chrchIndexSelected).equals("")){
        	Toast.makeText(getApplicationContext(), "No Location Information Available", Toast.LENGTH_SHORT).show();
        }else{
        	Log.i("Address: ",LoadChurches.church_location.elementAt(chrchIndexSelected));
    		String uri="";
        		String url = LoadChurches.church_location_url.elementAt(chrchIndexSelected).toString().trim();
    		// A link of at least four characters after trimming is used as the map URI. Otherwise
    		// a geo query is built from the location text: a link of "" or "n/a" with location "12
    		// Main Rd" gives "geo:0,0?q=12 Main Rd".
    		if(url.length() >= 4){
        			try {
    					// The stored URL is URL-decoded before parsing, so it is expected in
    					// encoded form; if decoding throws, the link is used as it is stored.
    					uri=URLDecoder.decode(LoadChurches.church_location_url.elementAt(chrchIndexSelected), "UTF-8");

        			} catch (Exception e) {
        				uri = url;
    				}

        		}else{
        			uri = "geo:0,0?q="+LoadChurches.church_location.elementAt(chrchIndexSelected);
        		}


            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
                    Uri.parse(uri));
            // Naming the target class means the intent goes only to that one maps activity; if it
            // is not installed, startActivity throws ActivityNotFoundException.
            intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity"); 
            startActivity(intent);
        }
	}


	/**
	 * Like the other show* handlers, this starts its screen and then calls finish(), so pressing
	 * back there does not return to this list.
	 */
	public void showAbout(View view){
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
		finish();
	}

	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}

	public void showCampus(View view){
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}

	public void ProfileClick(View view) {
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}

	public void showDevotions(View view){
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();
	}

	public void showNews(View view){
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();
	}

	public void showConnect(View view){
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		finish();
	}

	public void showEvents(View view){
		Intent intent = new Intent(this, EventChoice.class);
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

	/**
	 * Only shows a toast; it neither changes screen nor finishes this activity.
	 */
	public void showStore(View view){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	public void showMessages(View view){
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		finish();
	}
	public void showGiving(View view){
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();
	}



	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The mirror of DeactivateMenu: while the menu is open, btnMenu ignores taps and btnClose and
	 * the items accept them. A new menu item has to be added here, in DeactivateMenu and in
	 * InitializeMenu.
	 */
	public void ActivateMenu()
	{
		btnMenu.setClickable(false);
		btnClose.setClickable(true);
		isMenuOpen=true;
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
		btnMenu.setClickable(true);
		btnClose.setClickable(false);
		isMenuOpen=false;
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
	 * The back key closes an open menu; otherwise it opens the Connect screen and finishes,
	 * instead of doing the default back action.
	 */
	@Override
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
			Log.i("About Menu Clicked", "Locate Church/Pastor");
			Intent intent = new Intent(this, Connect.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Items start unclickable, which matches isMenuOpen being false before the first tap.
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
		menuIn=AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut=AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		// With fill-after set, About keeps the final position of each slide after it ends; without
		// it the view would snap back to where it started.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		btnMenu.setOnClickListener(new ImageView.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if(!isMenuOpen)
				{
					About.startAnimation(menuIn);
					// A new listener replaces the previous one on each opening. When the slide-in
					// ends, the menu is brought in front of About so it is drawn on top.
					menuIn.setAnimationListener(new Animation.AnimationListener(){
						@Override
						public void onAnimationStart(Animation arg0) {}
						@Override
						public void onAnimationRepeat(Animation arg0) {}
						@Override
						public void onAnimationEnd(Animation arg0) 
						{
							menu.bringToFront();
						}
					});
					ActivateMenu();
				}
				else if(isMenuOpen)
				{
					// About is raised above the menu before it slides back, so it covers the menu
					// during the closing animation.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() 
		{
				
			@Override
			public void onClick(View v) 
			{
				Log.i("** In function:", "btnClose.setOnClick...");
				// Same closing sequence as the btnMenu and back-key paths, so all three leave the
				// views and flags in the same state.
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
	public void adClosed(Ad arg0, boolean arg1) {

	}



	@Override
	public void adLoadSucceeded(Ad arg0) {

	}



	@Override
	public void adShown(Ad arg0, boolean arg1) {

	}






	@Override
	public void noAdFound()
	{
	}

	/**
	 * Builds a plain-text message with the store name from LoadData and lets the user pick the app
	 * to send it through from a chooser.
	 */
	public void ShareClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		  intent.setType("text/plain");
		  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		  
		  String sharebody = "Hey, I’m using this awesome new app called '" + LoadData.strg_store_name + "'"  
		    + " Check it out in the play store now!\n\n http://goo.gl/XQ9MoA";
		  intent.putExtra(Intent.EXTRA_TEXT, sharebody);
		  startActivity(Intent.createChooser(intent, "How would you like to share?"));
	}

	/**
	 * Just finishes, returning to whichever activity is below this one in the back stack.
	 */
	public void HomeClick(View v)
	{
		finish();
	}

	
	/**
	 * Renders each RowData with the news_list_item layout; rowObject keeps the list, but getView
	 * reads rows through getItem.
	 */
	class CustomAdapter extends ArrayAdapter<RowData>{
		List<RowData> rowObject;
		public CustomAdapter(Context context,int resource, int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		rowObject=objects;	
		}
	
		@Override
	public View getView(final int position, View convertView, ViewGroup parent){
			// The RowData supplies both the church index used as the row id and, through toString,
			// the name that is shown.
			final RowData churchRow=getItem(position);
			
			
			View row = convertView;
			final String rowtext=getItem(position).toString();

		   int chrch_index=churchRow.getId();	
		   final ViewHolder holder;
				// A row is inflated and given a ViewHolder tag only when there is no recycled view
				// to reuse; a recycled row keeps the holder from its earlier use.
				if(row ==null){
					
					
				
				row=mInflater.inflate(R.layout.news_list_item, null);
				holder=new ViewHolder(row);
				row.setTag(holder);
		}else{
				holder=(ViewHolder)row.getTag();
		  		 }			
				// recycled rows must carry the index of the church they now show
				row.setId(chrch_index);
				
				holder.getText().setText(rowtext);
				
				ImageView img1=holder.getimage();
			   
			// Every row gets the same drawable, whatever church it shows.
			img1.setImageDrawable(getResources().getDrawable(R.drawable.care));	
			
			
							
				return row;
	}

	/**
	 * Looks up child views lazily: the first call to getText or getimage runs findViewById, and
	 * later calls return the cached view.
	 */
	private class ViewHolder{
		private TextView text1=null;
		private ImageView img1=null;
		
		private View mRow;
		
		public ViewHolder(View row){
			mRow=row;
		}
		
		public TextView getText(){
			if(text1==null){
			text1=(TextView)mRow.findViewById(R.id.tvNewsName);


			}
			return text1;
		}
		
		
				 
		
		public ImageView getimage(){
			if(img1==null)
				img1=(ImageView)mRow.findViewById(R.id.ivNewsImage);
			return img1;
			
			
		}
		

	}
	
		
	}

	/**
	 * Pairs a church's index with its name; toString returns the name, which ArrayAdapter uses for
	 * the row text and for filtering.
	 */
	private class RowData{ 
		protected String mText1; 
		protected int mId; 
		RowData(int id,String text1){
			mId=id;
			mText1=text1;	
		} 
		@Override 
		public String toString(){ 
			return mText1; 
			}
		
		public int getId(){
			
			return mId;
		}
		}
}
