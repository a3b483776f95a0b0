/*
 * Lists the user's closed groups as tappable rows and opens the messages of the chosen group, and
 * also hosts a slide-in navigation menu and an ad banner. onCreate reads the parallel group
 * vectors in LoadData, wraps each index in a RowData and hands the rows to CustomAdapter, which
 * looks up the display name for each row. If the user has no closed groups, the screen shows a
 * hint and finishes before the menu and banner are set up. The menu's state lives in isMenuOpen
 * and in the clickable flags of the menu items, which ActivateMenu and DeactivateMenu keep in
 * step. InitializeMenu runs before SetAnimations, so the items exist by the time a menu click
 * reaches ActivateMenu.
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

/**
 * Implements AdListener so the banner created in onCreate reports its events to this activity.
 */
public class MessageGroupList extends ListActivity implements AdListener{
	ListView listview;
	String strurl;
	String strencodedurl;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	Activity activity = this;
	static String strID;
	static String strType;
	static String strFrom;
	static String strReason;
	static String strDestination;
	static String strDate;
	static String strOdoStart;
	static String strOdoEnd;
	String Business;
	String Date;
	String Destination;
	String EmailAddress;
	String From;
	String Odo_End;
	String Odo_Start;
	String Reason;
	String RegistrationNumber;
	ScrollView msv;
	int end;
	int start;
	int num;
	public AdView mAdView;
	public RelativeLayout rellayout;
	
	boolean isMenuOpen = false;
	Animation menuIn;
	Animation menuOut;
	Animation anim;
	View menu;
	View app;
	View About;
	View image;
	View menu_aboutButton,
		 menu_servicenotesButton,
		 menu_devotionsButton,
		 menu_newsButton,
		 menu_connectButton,
		 menu_eventsButton,
		 menu_mediaButton,
		 menu_smallgroupsButton,
		 menu_storeButton,
		 menu_givingButton,
		 menu_messagesButton,
		 menu_campusButton
		 ;
	View btnClose;
	FrameLayout mFrameLayout;
	ImageView btnMenu;
	View 
		 menu_aboutIcon,
		 menu_servicenotesIcon,
		 menu_devotionsIcon,
		 menu_newsIcon,
		 menu_connectIcon,
		 menu_eventsIcon,
		 menu_mediaIcon,
		 menu_smallgroupsIcon,
		 menu_storeIcon,
		 menu_givingIcon,
		 menu_messagesIcon,
		 menu_campusIcon
		 ;
	


	 URL UserCheck;
	MessageGroupList me = this;
	Context context = me;
	 
	 	
		
		 
		 
	 /**
	  * Adapter over RowData whose rows show the group name looked up by the row's stored index,
	  * not the row's own text, so LoadData.MAUserClosedGroupName must hold at least as many
	  * entries as the id vector the rows were built from.
	  */
	 class CustomAdapter extends ArrayAdapter<RowData> {
	    	
		    public CustomAdapter(Context context, int resource,
		    		int textViewResourceId, List<RowData> objects) {
		      super(context, resource, textViewResourceId, objects);
		    }

		    public View getView(final int position, View convertView, ViewGroup parent) {
		    	

			    // elementAt throws if the names vector is shorter than the ids vector; for
			    // example, three ids with only two names fails when the third row is drawn.
			    final String CurGroupName = LoadData.MAUserClosedGroupName.elementAt(getItem(position).mId);
			    
			    // Recycled rows already carry a ViewHolder in their tag, so inflation and holder
			    // creation happen only for new rows.
			    if (convertView == null) {
			       
			        convertView = mInflater.inflate(R.layout.news_list_item, null);
			 
			        ViewHolder holder = new ViewHolder(convertView);
			        convertView.setTag(holder);
			      }
			 
			      ViewHolder holder = (ViewHolder) convertView.getTag();
			      holder.getdate().setText(CurGroupName);
			      
			      ImageView img1 = holder.getimage();
				   
		          // Every row gets the same messages icon; only the name differs between rows.
		          img1.setImageDrawable(getResources().getDrawable(R.drawable.messages_b));
		      
			      return convertView;
		    }
		    
	 
	    /**
	     * Caches a row's child views, looking each one up on first use only, so recycled rows skip
	     * repeated findViewById calls.
	     */
	    private class ViewHolder {
	    	
		  private View mRow;
		
        
		  private TextView text1 = null;
		  
		  
		  private ImageView img1 = null;
		  public ViewHolder(View row) {
		    mRow = row;
		  }
		  public TextView getdate() {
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
		
	/**
	 * mId is the position in LoadData's group vectors and is used both for the name lookup in
	 * getView and for the id handed over on click; mText1 only feeds toString.
	 */
	private class RowData {
		  protected int mId;
		  protected String mText1;
		  
		  RowData(int id,String val1) {
		    mId = id;
		    mText1 = val1;
		  }
		  
		  public String toString() {
		    return mId+" "+mText1;
		  }
		  
		}
	
	
	private LayoutInflater mInflater;
	
	
	private Vector<RowData> data;
	RowData rd;
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();

	/**
	 * Builds the row list from LoadData and, when there is at least one closed group, wires up the
	 * adapter, menu and banner; otherwise it explains how to join groups and closes.
	 */
	@Override
	public void onCreate(Bundle icicle) {
	  super.onCreate(icicle);
	  setContentView(R.layout.activity_news_list_screen);
	 
	  
		TextView t = (TextView) findViewById(R.id.HeadText);
		t.setText("Messages");
		LoadData.sendToAnalytics("Group Message", MessageGroupList.this);
		
		  //****************************************************//
		  // Menu code
		  
		  menu = findViewById(R.id.menu);
		  About=findViewById(R.id.eventDetails);
		  btnMenu = (ImageView) findViewById(R.id.btnMenu);
		  btnClose = findViewById(R.id.menu_btnClose);
		  //****************************************************//
		  
	  num = 0;
	  Log.i("MessageGroupList", "MessageGroupList");
	  
	  mInflater = (LayoutInflater) getSystemService(  Context.LAYOUT_INFLATER_SERVICE);
	 
	  data = new Vector<RowData>();
	  data.clear();
	  // Row i stores index i, so the list order matches the order of the id vector.
	  if (LoadData.MAUserClosedGroupID.size() >= 1){
	  for(int i = 0 ; i<LoadData.MAUserClosedGroupID.size();i++){
		    try {
		    	rd = new RowData(i,LoadData.MAUserClosedGroupID+LoadData.MAUserClosedGroupID.elementAt(i));
			} catch (ParseException e) {
				
				e.printStackTrace();
			}
		    data.add(rd);
		  }
	  
	  
	  // getView is overridden and fills the name itself, so the text view id passed here is not
	  // what sets the row text.
	  CustomAdapter adapter = new CustomAdapter(getApplicationContext(),R.layout.news_list_item,R.id.tvNewsName, data);

    setListAdapter(adapter);
	  
		 getListView().setTextFilterEnabled(true);
		 getListView().setDivider(null);
		 getListView().setDividerHeight(0); 
		 
		 // The menu items must be found before SetAnimations installs listeners that toggle their
		 // clickability.
		 InitializeMenu();
		 SetAnimations();
	 
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// Clearing the container first leaves only the banner created here inside it.
		rellayout.removeAllViews(); // remove old views
		// create a new ad view
		mAdView = new AdView(this,  
		        "http://ads.example/mAds/md.request.php",  
		        getResources().getString(R.string.Ad_ID));  
		// Ad events come back to the AdListener methods of this activity, which take no action.
		mAdView.setAdListener(this);  
		// add the new view
		rellayout.addView(mAdView);
	  }
	  else
	  {
		  // With no closed groups there is nothing to list, so the screen explains where to pick
		  // groups and finishes; on this path the menu and banner are never set up.
		  Toast toast1=Toast.makeText(getApplicationContext(), "In order to receive messages, you need to select closed groups under Settings->Profile->Groups.",Toast.LENGTH_LONG);
	    	toast1.show();
	    	finish();
	  }
	 
	}
	
	/**
	 * The ad callbacks below take no action here.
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
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i("Position:",String.valueOf(position));


		// Open the message list for the selected group.
		Intent intent = new Intent(MessageGroupList.this, MessageList.class);
		
		Log.i("MessageGroupList Item Clicked:", String.valueOf(position));
		// Hands the group id to MessageList through a static field before starting it; the row's
		// stored index points into the vector the list was built from.
		MessageList.id = LoadData.MAUserClosedGroupID.elementAt(((RowData) getListAdapter().getItem(position)).mId);
		startActivity(intent);  
		// Finishing removes this list from the back stack, so Back from MessageList does not
		// return here.
		finish();
	  
	}
	/**
	 * Offers the store name and a store link as plain text through the system share chooser,
	 * letting the user pick the app that sends it.
	 */
	public void ShareClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		String shareBody = "Hey, I’m using this awesome new app called '" + LoadData.strg_store_name +  "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA";

		sharingIntent.setType("text/plain");
		// This flag lets the chosen app's screen be cleared from this task when the task is reset
		// from the launcher.
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
	}
	/**
	 * Like the other navigation handlers below, this starts the target screen and finishes this
	 * one, so these screens replace each other instead of stacking.
	 */
	public void HomeClick(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(MessageGroupList.this, About.class);
		startActivity(intent);
		finish();
		
	}
	public void showEvents(View v) {
		
		Intent intent = new Intent(MessageGroupList.this, EventChoice.class);
		startActivity(intent);
		finish();
		
		
	}
	
	public void ProfileClick(View v) {
		Intent intent = new Intent(MessageGroupList.this, SettingsList.class);
		startActivity(intent);
		finish();
		
	}
	
	public void  showAbout(View v){
		Log.i("About Menu Clicked Self", "About");
		Intent intent = new Intent(MessageGroupList.this, About.class);
		startActivity(intent);
		finish();
	}
	
	public void showServiceNotes(View v){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(MessageGroupList.this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}
	
	public void showDevotions(View v){
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(MessageGroupList.this, DevotionsList.class);
		startActivity(intent);
		finish();
	}
	
	public void showNews(View v){
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(MessageGroupList.this, NewsList.class);
		startActivity(intent);
		finish();
	}
	
	public void showConnect(View v){
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(MessageGroupList.this, PrayerDetails.class);
		startActivity(intent);
		finish();
	}
	
	public void showMedia(View v){
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(MessageGroupList.this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}
	
	public void showSmallGroups(View v){
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(MessageGroupList.this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Store is the only item that goes nowhere: it shows a short toast and leaves this screen
	 * open.
	 */
	public void showStore(View v){
		Log.i("About Menu Clicked", "Store");
		Toast toast1=Toast.makeText(getApplicationContext(), "Coming Soon",Toast.LENGTH_SHORT);
		toast1.show();
	}
	
	public void showGiving(View v){
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(MessageGroupList.this, GivingScreen.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Restarts this same screen; the menu is slid out and disabled before this instance finishes.
	 */
	public void showMessages(View v){
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(MessageGroupList.this, MessageGroupList.class);
		startActivity(intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}
	
	public void showCampus(View v){
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(MessageGroupList.this, LoadChurches.class);
		startActivity(intent);
		finish();
	}
	
	public void showPastorRay(View v){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(MessageGroupList.this, PastorRayList.class);
		startActivity(intent);
		finish();
	}
	
	public void showFind(View v){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(MessageGroupList.this, Connect.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Marks the menu as open and swaps which controls accept taps: the menu button stops
	 * responding, while close and all twelve menu items become clickable.
	 */
	public void  ActivateMenu(){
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
		menu_messagesButton.setClickable(true);
		menu_campusButton.setClickable(true);
		
	}
	
	/**
	 * Inverse of ActivateMenu, so the two must list the same items; an item left out here would
	 * stay tappable after the menu closes.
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
		
		
	}
	
	 /**
	  * Back first closes an open menu with the slide-out animation; only when the menu is closed
	  * does it leave the screen.
	  */
	 @Override
	    public void onBackPressed()
	    {
	    	
	    	if(isMenuOpen){
	    		About.bringToFront();
	    		About.startAnimation(menuOut);
	    		   DeactivateMenu();
	    		}
	    	else{
	    		super.onBackPressed();
	    	}
	    	
	    }
	
	/**
	 * Finds the twelve menu items and starts them unclickable, matching the initial false value of
	 * isMenuOpen.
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
		menu_givingButton.setClickable(false);
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}
	
	/**
	 * fillAfter keeps About at its end position after each animation, so the slid state lasts
	 * until the opposite animation runs.
	 */
	public void SetAnimations(){
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		//Click event for MENU button
		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			  Log.i("*** In function: ", "btnMenu.setOnClickListener");
				
				if(!isMenuOpen){
					
				
					About.startAnimation(menuIn);
					// The animation runs on later frames, so attaching the listener right after
					// startAnimation still catches its end; it is replaced on each open and raises
					// the menu only once About has finished sliding away.
					menuIn.setAnimationListener(new Animation.AnimationListener()
					{
						@Override
						public void onAnimationEnd(Animation animation)
						{
							menu.bringToFront();
							
							
						}
					 
						@Override
						public void onAnimationRepeat(Animation animation)
						{
						}
					 
						@Override
						public void onAnimationStart(Animation animation)
						{
							
						}
					});
					
					ActivateMenu();
				}
				else if(isMenuOpen)
				{
					// About is raised above the menu before sliding back, so it covers the menu as
					// it returns.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});
		
		//Click event for CLOSE button
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Close does the same as tapping the menu button while the menu is open.
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

}
