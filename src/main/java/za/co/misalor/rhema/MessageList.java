/*
 * Lists up to seven message headings for one group and opens the chosen message. onCreate copies
 * matching entries from LoadData's parallel message vectors into MessageID and MessageName, wraps
 * each index in a RowData, and hands those rows to CustomAdapter. CustomAdapter and the click
 * handler both map a row back to the two vectors through RowData.mId. A slide-in menu toggles with
 * btnMenu, btnClose and the back key, and isMenuOpen records its state. The menu actions start
 * another screen and finish this one. A banner ad view is added to a container once the list is
 * built.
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

public class MessageList extends ListActivity implements AdListener {

	/**
	 * Adapter rows in the order they were built, one per entry in MessageName.
	 */
	private Vector<RowData> data;
    RowData rd;	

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
     * Holds a list row's index into MessageID and MessageName. toString gives "index heading",
     * which is the text that ArrayAdapter's built-in filter matches against.
     */
    private class RowData {
        protected String mText1; 
        protected int mId; 
        RowData(int id, String text1) {
          mId = id;
          mText1 = text1;
        }
        public String toString() {
          return mId + " " + mText1;
        }
    }
    private LayoutInflater mInflater;
    Document docVersion;
    DocumentBuilder dbversion;
    NodeList items;
    String strurl;
    String strencodedurl;
    
    int start, end, num;
    ListView listview;
    
    /**
     * Kept parallel with MessageName: the same index in both vectors refers to the same message.
     */
    Vector<String> MessageID = new Vector<String>();
    Vector<String> MessageName = new Vector<String>();
    
    ImageView btnMenu;
    /**
     * Copy of the static group id taken in onCreate, and passed on to MessageDetails when a row is
     * opened.
     */
    String TheID;
    View btnClose, About, image, menu;
    
    View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, menu_eventsButton, menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton, menu_messagesButton, menu_campusButton;
    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon, menu_messagesIcon, menu_campusIcon;
    
	Animation anim, menuIn, menuOut;
	/**
	 * True while the slide-in menu is showing. The menu button, the close button and the back key
	 * read it or set it through ActivateMenu and DeactivateMenu.
	 */
	boolean isMenuOpen = false;
	
	static String strID, strType, strFrom, strDestination, strReason, strOdoStart, strOdoEnd, strDate;
	
	MessageList me = this; Context context = me; ScrollView msv;
	
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();
	
	URL UserCheck;
	Activity activity = this;
	
	String Business, Destination, Date, Reason, Odo_Start, Odo_End, RegistrationNumber, From, EmailAddress;

	public  RelativeLayout rellayout;
	/**
	 * Group filter read once in onCreate, so it must be set before this activity is created.
	 */
	static String id;
	public AdView mAdView;
	FrameLayout mFrameLayout;
	
	/**
	 * Everything after setContentView sits in one try block, so any exception shows "No Content
	 * Available" and closes the screen. This covers a null group entry or a missing view.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list_screen);
        
        TextView tv = (TextView) findViewById (R.id.HeadText);
        tv.setText("Messages");
        
        TheID = id;
        
        // clear out vector
        MessageID.clear();
        
        
        int i, no=0;
        
        try{
        // LoadData's MAMessageID, MAMessageClosedGroupID and MAMessageHeading vectors are indexed
        // together. The loop reads all three at index i.
        for (i = 0; i < LoadData.MAMessageID.size(); i++){
        	Log.i("MAMessage: ", i+"");
        	// Only entries whose group equals id are counted, and at most seven are taken. With
        	// ten matching entries, the first seven in LoadData order are listed and the rest are
        	// skipped.
        	if (no < 7 && LoadData.MAMessageClosedGroupID.elementAt(i).equals(id)){
	        	MessageID.add(LoadData.MAMessageID.elementAt(i));
	        	MessageName.add(LoadData.MAMessageHeading.elementAt(i));
	        	no++;
        	}
        }
        
        menu = findViewById (R.id.menu);
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView)findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);
        num = 0;
          
        Log.i("MessageList","MessageList");
        
        mInflater = (LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        data = new Vector<RowData> ();
        data.clear();
        
        Log.i("MessageName Size: ", MessageName.size() + "");
        
        // No matching messages means there is nothing to show, so the screen closes at once and
        // the list and ad setup below are skipped.
        if (MessageName.size() < 1)
        {
        	Toast.makeText(getApplicationContext(), 
              "No Content Available", Toast.LENGTH_SHORT).show();
        	finish();
        }
        	else{
        
        	// RowData i stores index i, tying each row to the same position in MessageID and
        	// MessageName.
        	for (i = 0; i < MessageName.size(); i++) {
            try {
                    rd = new RowData(i, MessageName.elementAt(i));
            } catch (ParseException e) {
                    e.printStackTrace();
            } 
            data.add (rd);
        } 	
        	
        
        // Filtering is enabled on the list, so adapter positions can differ from vector indexes.
        // This is why rows carry their own index.
        setListAdapter (new CustomAdapter(getApplicationContext(), 
                R.layout.news_list_item, R.id.tvNewsName, data));
        getListView().setTextFilterEnabled(true);
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
        
        // InitializeMenu must run before SetAnimations. The listeners and
        // ActivateMenu/DeactivateMenu use the menu fields that it looks up.
        InitializeMenu();    
        SetAnimations();
        
        rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// The ad container is emptied first, so only the newly created banner is in it.
		rellayout.removeAllViews();
		 
        mAdView = new AdView(this, "http://adserver.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        mAdView.setAdListener(this); //set the AdListener to be notified of various life-cycle events during ad serving
        //add the banner ad to our ad container
        rellayout.addView(mAdView);
        
        	}
        
        
        }
        catch (Exception ex){
        	// Reached on any failure in onCreate, including errors from the ad setup after the
        	// list was built.
        	Toast.makeText(getApplicationContext(), 
                    "No Content Available", Toast.LENGTH_SHORT).show();
        	finish();	
        }
    }
	
	
	
	/**
	 * Passes the selection through static fields on MessageDetails rather than intent extras, then
	 * finishes this screen.
	 */
	@Override
    public void onListItemClick(ListView parent, View v, int position, long id) {
        
		 // position clicked
		Log.i("Position:", String.valueOf(position));
	    // start new activity
	    Intent i = new Intent(MessageList.this, MessageDetails.class);
	    Log.i("MessageGroupList Item Clicked:", String.valueOf(position));
	    // The clicked row's stored index picks the message from MessageID, so a filtered list
	    // still opens the message shown.
	    MessageDetails.ID = MessageID.elementAt(((RowData) getListAdapter().getItem(position)).mId);
	    // Keeps the group id with the message, so MessageDetails can return to this group's list.
	    MessageDetails.MessageListID = TheID;
	    startActivity(i);
	    finish();
    }
    

	/**
	 * Draws each row from the shared inflater with the messages icon. The heading is looked up by
	 * the row's stored index.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {
        public CustomAdapter(Context context, int resource,
            int textViewResourceId, List<RowData> objects)
        {
        	super(context, resource, textViewResourceId, objects);
        }
        
        @Override
        public View getView (int position, View convertView, ViewGroup parent)
        {
        	View row = convertView;
            ViewHolder holder = null;
            // The row text comes from MessageName at the RowData's stored index, not from its
            // text. The two must stay the same length.
            String name = MessageName.elementAt(getItem(position).mId);

            // A recycled row already carries its ViewHolder as its tag, so inflation and view
            // lookups happen only for new rows.
            if (row == null) {
                row = mInflater.inflate(R.layout.news_list_item, null);
                holder = new ViewHolder(row);
                row.setTag (holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            holder.getdate().setText (name );

            // Every row gets the same drawable, so the icon does not depend on the message.
            ImageView img1 = holder.getimage();
            img1.setImageDrawable(MessageList.this.getResources().getDrawable(
                    R.drawable.messages_b));
            
        	
			return row;
        }
        
        /**
         * Caches the row's text and image views. Each lookup runs on first use and is reused
         * afterwards.
         */
        private class ViewHolder {

        	private View mRow;
        	private TextView text1 = null;
        	private ImageView img1 = null;
        
             
            
        	public ViewHolder(View row) {
        		mRow = row;
        	}
        
        
        
        	public TextView getdate(){
        		if (null == text1) {
        			text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
        		}
        		return text1;
        	}
        
        	public ImageView getimage(){
        		if (null == img1) {
        			img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
        		}

        		return img1;
        	}
        }
	}
	
	
	/**
	 * Like most of the menu handlers below, this starts the target screen and then finishes this
	 * one, so the message list does not stay on the back stack.
	 */
	public void showAbout(View v){
		Log.i("About Menu Clicked Self", "About");
		Intent intent = new Intent(MessageList.this, About.class);
		startActivity(intent);
		finish();
	}
	
	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}
	
	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		
		Intent intent = new Intent(this, ServiceNotesList2.class);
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
	 * Only shows a toast; it starts no screen and does not close this one.
	 */
	public void showStore(View view){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), 
				"Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	
	public void showGiving(View view){
		Log.i("About Menu Clicked", "Giving");
		
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Opening the menu makes the menu button inert and the close button and every menu item
	 * clickable. DeactivateMenu reverses each setting.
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
		menu_messagesButton.setClickable(true); 
		menu_campusButton.setClickable(true);
	}
	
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}
	
	/**
	 * With the menu open, back only slides the menu away. Otherwise it opens the message group
	 * list instead of simply returning.
	 */
	@Override
	public void onBackPressed() {
		if (isMenuOpen) { 
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}
		
		else{
			Intent intent = new Intent(this, MessageGroupList.class);
	    	startActivity(intent);
			finish();
		}
	}
	
	/**
	 * The menu items start unclickable, which matches isMenuOpen being false.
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
	 * Loads the slide animations and wires the open/close button logic. Both depend on btnMenu,
	 * btnClose, About and menu having been found in onCreate.
	 */
	public void SetAnimations()
	{
		Log.i("*** In function: ", "SetAnimations()");
		
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		// Fill-after keeps the end position when an animation finishes, so the menu stays in or
		// out instead of snapping back.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
 
		btnMenu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				
			    // Opening slides the About view in and then, when the animation ends, brings the
			    // menu view to the front. A new listener is attached on each open.
			    if (!isMenuOpen) {
			    	About.startAnimation(menuIn);
					
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation arg0) {}
						@Override
						public void onAnimationRepeat(Animation arg0) {}
						@Override
						public void onAnimationEnd(Animation arg0) { menu.bringToFront(); }
					});
					ActivateMenu();
				}
				else if (isMenuOpen){
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// Does the same as the close branch of the menu button.
		btnClose.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});		
		
	}



	/**
	 * Sends plain text built from LoadData's store name through the system share chooser.
	 */
	public void ShareClick(View v)
	{
		//Opens the share dialog for app
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Lets the share target's activity be cleared when this task is reset from the launcher.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '" + LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");

		String title = "How would you like to share?";
		// Create intent to show the chooser dialog
		Intent chooser = Intent.createChooser(sendIntent, title);

		startActivity(chooser);
	}	
	
	/**
	 * Only closes this screen; whatever is below it on the back stack is shown.
	 */
	public void HomeClick(View v){
 
			finish();
	}
	
	/**
	 * Unlike the other menu handlers, this closes the menu before finishing. The new activity is
	 * started first.
	 */
	public void showMessages(View view){
		Log.i("About Menu Clicked", "Messages");
		
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		
		finish();
	}
	
	
	public void showCampus(View view){
		Log.i("About Menu Clicked", "Change Campus");
		
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}
	
	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}
	
	public void ProfileClick(View v){
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}

}
