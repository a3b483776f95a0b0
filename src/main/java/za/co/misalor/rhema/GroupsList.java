/*
 * Shows a list of message headings taken from the static vectors in LoadData, with a radio button
 * on each row marking whether the closed group at that position is one of the user's own. onCreate
 * first fills MyGroups with "1"/"0" flags, then builds one RowData per message index and hands the
 * rows to CustomAdapter, which looks up the heading and flag by that index. When there are rows,
 * it also wires a slide-in navigation menu and attaches an ad banner. If there are no messages, it
 * shows a toast and closes. The menu handlers mostly start another screen and finish this one, and
 * the back key closes an open menu before leaving.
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
import android.widget.RadioButton;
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

public class GroupsList extends ListActivity implements AdListener {

	String RegistrationNumber,EmailAddress,Business;

	ArrayList<String> IDs  = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();
	
    String Odo_Start;
    String Odo_End;
    String From;
    String Destination;
    String Reason;
	String Date;

    static String strID;
	static String strDate;
    static String strOdoStart;
    static String strOdoEnd;
    static String strFrom;
    static String strDestination;
    static String strReason;
    static String strType;

	private LayoutInflater mInflater;
    /**
     * Backing list for CustomAdapter, holding one RowData per entry in LoadData.MAMessageID, in
     * index order.
     */
    private Vector<RowData> data;
    RowData rd;
	String strencodedurl;
	String strurl;
	ListView listview;
	URL UserCheck;
	
	View menu;
	Animation anim;
	Animation menuIn;
	Animation menuOut;
	View About;
	
    FrameLayout mFrameLayout;
    public AdView mAdView;
	
	DocumentBuilder dbversion;
	NodeList items;
	Document docVersion;
	
	ImageView btnMenu;
	View btnClose;

    ScrollView msv;
    
    int start,end,num;

    View image, app;

	public RelativeLayout rellayout;

	/**
	 * Only ActivateMenu and DeactivateMenu change this. The menu button and the back key read it
	 * to decide whether to open the menu, close it, or leave the screen.
	 */
	boolean isMenuOpen = false;

	/**
	 * One flag per entry in LoadData.MAClosedGroupID, in the same order, filled once in onCreate.
	 * getView indexes it by message position, so it must have at least as many entries as
	 * LoadData.MAMessageID.
	 */
	Vector<String> MyGroups = new Vector<String>();

	GroupsList me = this;
	Context context = me;
	Activity activity = this;

    	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_news_list_screen);

			// For example, with MAClosedGroupID [a, b, c] and MAUserClosedGroupID [c], MyGroups
			// becomes ["0", "0", "1"]. Because the check uses contains, duplicates in the user's
			// list change nothing.
			for (int x = 0; x<LoadData.MAClosedGroupID.size();x++){
	            	
				if(LoadData.MAUserClosedGroupID.contains(LoadData.MAClosedGroupID.elementAt(x)))
				{
					MyGroups.add("1");
				} else {
					MyGroups.add("0");
				}
			}
			
			TextView tvHead = (TextView) findViewById (R.id.HeadText);
			tvHead.setText("Bulletin");
			
			menu = findViewById(R.id.menu);
			About = findViewById(R.id.eventDetails);
			btnMenu = (ImageView) findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);
			
			num = 0;

			Log.i("NewsList", "NewsList");

			mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			data = new Vector<RowData>();
			data.clear();

			// The menu, animations and ad are set up only in this non-empty branch; with no
			// messages the screen finishes right after the toast.
			if(LoadData.MAMessageID.size()>=1){

	        	for (int i = 0; i < LoadData.MAMessageID.size(); i++) {
	        		try {
						// The stored index i is the key getView uses later. news_heading must have
						// at least as many elements as MAMessageID, or elementAt throws.
						rd = new RowData(i, LoadData.news_heading.elementAt(i));
					} catch (ParseException e) {
						e.printStackTrace();
					}
	                data.add(rd);
	        	}

	        	CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.group_list_item, R.id.tvNewsName, data);
	        	setListAdapter(adapter);
	        	// ArrayAdapter filters on each item's toString, so typed text is matched against
	        	// strings like "3 Heading", not against the label shown on the row.
	        	getListView().setTextFilterEnabled(true);
	        	
	        	// Menu items are looked up and made unclickable before the toggle listeners are
	        	// attached, so the hidden menu cannot take taps until it is opened.
	        	InitializeMenu();
				SetAnimations();

				rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
				// Clears the ad container so exactly one AdView is held in it.
				rellayout.removeAllViews();

			    // The ad unit ID comes from a string resource. This activity registers as the
			    // listener, but all of its ad callbacks are empty.
			    mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			    mAdView.setAdListener(this);
			    rellayout.addView(mAdView);
	        
	        } 
	        else {
	        	Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
	        	finish();
	        	}
		}//End ON Create
		
//CUSTOM ADAPTER Class-------------------------------------------------------------
		class CustomAdapter extends ArrayAdapter<RowData> {

			public CustomAdapter(Context context, int resource, int textViewResourceId, List<RowData> objects) {
	            	        super(context, resource, textViewResourceId, objects);
		}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

			// The label comes from LoadData.MAMessageHeading at the RowData's stored index, not
			// from its text. Both vectors must stay index-aligned with the rows as built.
			String heading = LoadData.MAMessageHeading.elementAt(getItem(position).mId);
				
	        	ViewHolder holder = null;
			
			if (convertView == null) {
				
			// The view is inflated without a parent and a holder is attached once, so recycled
			// rows reuse the holder from their tag.
			convertView = mInflater.inflate(R.layout.group_list_item, null);
			holder = new ViewHolder(convertView);
	                convertView.setTag(holder);
			}
			
			holder = (ViewHolder) convertView.getTag();
	            	holder.getdate().setText(heading);
	            	RadioButton check = holder.getcheck();
	            	// Recycled rows must be reset, so the state is always set
	            	check.setChecked(MyGroups.elementAt(getItem(position).mId).equals("1"));
	            	
			return convertView;
			}

				/**
				 * Looks up each child view on first access and caches it, so a recycled row calls
				 * findViewById at most once per view.
				 */
				private class ViewHolder {
					private View mRow;
		        		private TextView text1 = null;
			        	private RadioButton check1 = null;
	
			        	public ViewHolder(View row) {
			        	mRow = row;
		        	}       
			        	public TextView getdate() {
			            		if (null == text1) {
			                		text1 = (TextView) mRow.findViewById(R.id.tvNewsName);}
			            		return text1;
				        }
						public RadioButton getcheck() {
							if (null == check1) {
								check1 = (RadioButton) mRow.findViewById(R.id.ct);}
							return check1;
						}
					    }
		    }// End of CUSTOM ADAPTER

//------------------------------------------------------------------------------------
		@Override
        public void onListItemClick(ListView parent, View v, int position, long id) {
            	// A tap only logs the position and opens nothing.
            	Log.i("Here Clicked: ",""+position);
        		}	
		/**
		 * Pairs a message index with a heading. The index drives the lookups in getView, and the
		 * text is used only by toString.
		 */
		private class RowData {
				protected int mId;
			    protected String mText1;
			
				RowData( int id, String text1) {
			        mId = id;
			        mText1 = text1;
			    }
			//Gets the name of the row
				@Override
				public String toString() {
			    return mId + " " + mText1;
			    }
		    }

//---MENU---

		public void showAbout(View view)
		{  
		Log.i("About Menu Clicked", "Locate Church/Pastor");
			// Each navigation handler below starts its target and then finishes this activity, so
			// this list does not stay on the back stack.
			Intent intent = new Intent(GroupsList.this, About.class);    
		startActivity(intent);
		finish();
		}


		public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		        Intent intent = new Intent(GroupsList.this, ServiceNotesList.class);    
		startActivity(intent);
		finish();

		}
		
		public void showDevotions(View view) {
			Log.i("About Menu Clicked", "Devotions");
			Intent intent = new Intent(GroupsList.this, DevotionsList.class);    
			startActivity(intent);
			finish();

		}
		
		public void showNews(View view) {
			// Only logs; there is no navigation.
			Log.i("About Menu Clicked", "News");
		}
		
		public void showConnect(View view) {
			Log.i("About Menu Clicked", "Connect");
			Intent intent = new Intent(GroupsList.this, PrayerDetails.class);    
			startActivity(intent);
			finish();

		}
		public void showEvents(View view) {
			Intent intent = new Intent (this, EventChoice.class);
			startActivity(intent);
			finish();
		}
		
		public void showMedia(View view) {
			Log.i("About Menu Clicked", "Media");
			Intent intent = new Intent(GroupsList.this, MediaMenuList.class);    
			startActivity(intent);
			finish();

		}
		
		public void showPastorRay(View view) {
			Log.i("About Menu Clicked", "Locate Church/Pastor");
			Intent intent = new Intent(GroupsList.this, PastorRayList.class);    
			startActivity(intent);
			finish();
		}

		public void showSmallGroups(View view) {
			Log.i("About Menu Clicked", "Small Groups");
			Intent intent = new Intent(GroupsList.this, SmallGroupsList.class);    
			startActivity(intent);
			finish();
		}
		
		public void showStore(View view) {
			Log.i("About Menu Clicked", "Store");
			// Shows a toast instead of opening a screen.
			Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		
		public void showGiving(View view) {
			Log.i("About Menu Clicked", "Giving");
			Intent intent = new Intent(GroupsList.this, GivingScreen.class);    
			startActivity(intent);
			finish();
		}
		
		/**
		 * While the menu is open the menu button is not clickable, so closing goes through
		 * btnClose or the back key. All twelve menu items become tappable.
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
			menu_messagesButton.setClickable(true);
			menu_campusButton.setClickable(true);
		}

		/**
		 * Reverses ActivateMenu exactly, restoring the closed state set up in InitializeMenu.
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

		@Override
		public void onBackPressed()
		{
			// When the menu is open, back only slides it shut; otherwise the default back
			// behaviour finishes the activity.
			if(isMenuOpen)
			{
				// About is raised before the out animation so it draws over the menu while sliding
				// back.
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
			else
			{
				super.onBackPressed();
			}
		    
		}

		View menu_aboutButton,menu_servicenotesButton,menu_devotionsButton,menu_newsButton,menu_connectButton,menu_eventsButton,menu_mediaButton,menu_smallgroupsButton,menu_storeButton,menu_givingButton,menu_messagesButton,menu_campusButton;
		View menu_aboutIcon,menu_servicenotesIcon,menu_devotionsIcon,menu_newsIcon,menu_connectIcon,menu_eventsIcon,menu_mediaIcon,menu_smallgroupsIcon,menu_storeIcon,menu_givingIcon,menu_messagesIcon,menu_campusIcon;
		
		/**
		 * Must run before ActivateMenu or DeactivateMenu, which dereference these fields.
		 * Everything starts unclickable to match isMenuOpen being false.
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
			
			menu_aboutButton.setClickable(false);	menu_servicenotesButton.setClickable(false);
			menu_devotionsButton.setClickable(false);	menu_newsButton.setClickable(false);
			menu_connectButton.setClickable(false);	menu_eventsButton.setClickable(false);
			menu_mediaButton.setClickable(false);	menu_smallgroupsButton.setClickable(false);
			menu_storeButton.setClickable(false);	menu_givingButton.setClickable(false);
			menu_messagesButton.setClickable(false);	menu_campusButton.setClickable(false);
		}

	    public void SetAnimations()
	    {
	    	Log.i("*** In function: ","SetAnimations()");

	    	menuIn = AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuin);
	    	menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
	    	
	    	// fillAfter keeps the views at each animation's end position, so the panel stays slid
	    	// open or shut after the animation ends.
	    	menuOut.setFillAfter(true);
	    	menuIn.setFillAfter(true);
	    	
	    	btnMenu.setOnClickListener(new View.OnClickListener() {
				
				@Override
			public void onClick(View v) {
				Log.i("*** In function: ","btnMenu.setOnClickListener");

					if(!isMenuOpen)
					{
					About.startAnimation(menuIn);
					// The listener is set just after the animation starts and is replaced on each
					// open. When the slide ends, the menu is raised above About so its items
					// receive touches.
					menuIn.setAnimationListener(new Animation.AnimationListener(){

						@Override
						public void onAnimationStart(Animation arg0) {
						}

						@Override
						public void onAnimationRepeat(Animation arg0) {
						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							menu.bringToFront();
					        }});
						// The state flips as soon as the animation starts, not when it ends.
						ActivateMenu();
					}
				else if(isMenuOpen)
				{
					About.bringToFront();
					About.startAnimation(menuOut);
						DeactivateMenu();
				}
			}
	        });
	    	
	    	// Closes the menu the same way the back key does.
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

    public void ShareClick(View view) {
		// Sends plain text through a chooser, naming the app by LoadData.strg_store_name.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// This flag keeps the share target out of this task's history when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(intent, "How would you like to share?"));
    }

    /**
     * Ad events are accepted and ignored.
     */
    @Override
    public void adClosed(Ad arg0, boolean arg1) {}
    @Override
    public void adLoadSucceeded(Ad arg0) {}
    @Override
    public void adShown(Ad arg0, boolean arg1) {}
    @Override
    public void adClicked() {}
	@Override
	public void noAdFound() {}

public void showCampus(View view)
{
	Log.i("About Menu Clicked", "Change Campus");
	
	// Like the other handlers, this starts the target and finishes this activity.
	Intent intent = new Intent(GroupsList.this, LoadChurches.class);
	startActivity(intent);finish();
}

public void showMessages(View view)
{
	Log.i("About Menu Clicked", "Messages");
	
	Intent intent = new Intent(GroupsList.this, MessageGroupList.class);
	startActivity(intent);
	// Unlike the other handlers, this also slides the menu shut and resets its clickable state
	// before finishing.
	About.bringToFront();About.startAnimation(menuOut);DeactivateMenu();
	finish();
}

public void showFind(View view)
{
	Log.i("About Menu Clicked", "Locate Church/Pastor");
	
	Intent intent = new Intent(GroupsList.this, Connect.class);
	startActivity(intent);finish();
}

public void HomeClick(View view)

{  
Log.i("About Menu Clicked", "Locate Church/Pastor");
	// Opens the same About screen as showAbout and finishes this one.
	Intent intent = new Intent(GroupsList.this, About.class);    
startActivity(intent);
finish();
}

public void ProfileClick(View view)

{  
	// Opens SettingsList and finishes this activity.
	Intent intent = new Intent(GroupsList.this, SettingsList.class);    
	startActivity(intent);
	finish();
}
}
