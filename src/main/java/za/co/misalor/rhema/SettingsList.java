/*
 * Shows a settings list screen with five fixed entries, each opening another screen, and a
 * slide-in navigation menu plus an ad banner. onCreate fills Settings, builds one RowData per
 * entry for CustomAdapter, then wires the menu views and their animations in that order. The
 * menu's open state lives in isMenuOpen, which the menu button, the close button and the back key
 * all read and reset through ActivateMenu and DeactivateMenu. Most navigation handlers start their
 * target screen and then finish this one.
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

public class SettingsList extends ListActivity implements AdListener{

	String strurl,strencodedurl,Destination,From,Date,Business,Reason,Odo_Start,Odo_End;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	int start,end,num;
	RowData rd;

	ImageView btnMenu;
	View btnClose,menu,About;
	View menu_aboutButton,menu_devotionsButton,menu_servicenotesButton,menu_smallgroupsButton,menu_newsButton,menu_campusButton,menu_songlyricsButton;
	View menu_connectButton,menu_eventsButton,menu_mediaButton,menu_messagesButton,menu_storeButton,menu_givingButton;
	View menu_aboutIcon,menu_connectIcon,menu_devotionsIcon,menu_eventsIcon,menu_mediaIcon,menu_newsIcon,menu_givingIcon,menu_campusIcon,menu_messagesIcon;
	View menu_songlyricsIcon,menu_servicenotesIcon,menu_smallgroupsIcon,menu_storeIcon,app,image;
	Animation anim,menuIn,menuOut;

	String EmailAddress,RegistrationNumber;
	ScrollView msv;

	private LayoutInflater mInflater;
	/**
	 * Whether the slide-in menu is showing; ActivateMenu sets it and DeactivateMenu clears it, and
	 * it decides what the menu button and the back key do.
	 */
	boolean isMenuOpen=false;
	SettingsList me=this;
	Context context=me;
	Activity activity=this;

	public RelativeLayout rellayout;

	public AdView mAdView;


	FrameLayout mFrameLayout;

	/**
	 * Entry order is significant: the index of each label is the list position that
	 * onListItemClick maps to a target screen, and getView reads the label by the same index.
	 */
	Vector<String>Settings=new Vector<String>();

	ListView listview;

	ArrayList<String>IDs=new ArrayList<String>();
	ArrayList<String>Dates=new ArrayList<String>();

	private Vector<RowData> data;
	static String strType,strFrom,strDestination,strDate,strOdoStart,strOdoEnd,strReason,strID;


	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_list_screen);  

		TextView tvHead=(TextView) findViewById(R.id.HeadText);
		tvHead.setText("Settings");

		LoadData.sendToAnalytics("Settings Menu",SettingsList.this);

		//Add Menu Items
		this.Settings.add("Profile");
		this.Settings.add("Notifications");
		this.Settings.add("Privacy");
		this.Settings.add("Help");
		this.Settings.add("About the Developer");


		//Setup the Animations
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose =  findViewById(R.id.menu_btnClose);

		num=0;

		Log.i("NewsList", "NewsList");
		this.mInflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		this.data = new Vector<RowData>();
		data.clear();

		if(this.Settings.size()>=1)
		{
			for (int i = 0; i < this.Settings.size(); i++)
			{
				try {
					// The row text is LoadData.news_date followed by the label, but getView shows
					// the bare Settings label, so this combined text only reaches the screen
					// through RowData.toString(), which the adapter's text filter matches against.
					rd = new RowData(i, LoadData.news_date+this.Settings.elementAt(i));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				data.add(rd);
			}
			// The adapter is built on data, so the row count equals the number of Settings labels,
			// five here.
			CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
			setListAdapter(adapter);
			getListView().setTextFilterEnabled(true);
			getListView().setDivider(null);

			//Set up the menu and the animations
			InitializeMenu();
			// InitializeMenu must run first, because the click listeners wired here call
			// ActivateMenu and DeactivateMenu, which use the menu_* views that InitializeMenu
			// looks up.
			SetAnimations();

			rellayout=(RelativeLayout)findViewById(R.id.adsdkContent);
			// Clearing the container first leaves the new AdView as its only child.
			rellayout.removeAllViews();
			// The banner takes its placement id from the Ad_ID string resource; this activity is
			// passed as both context and listener.
			mAdView = new AdView(this,"http://ads.example/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
		}
		else
		{
			// With no labels there is nothing to list, so the user is told and the screen closes
			// at once.
			Toast.makeText(getApplicationContext(), "No Content Available",Toast.LENGTH_SHORT).show();
			this.finish();
		}

	}

	/**
	 * One list row: its position index and a text built from a prefix and a Settings label.
	 */
	private class RowData {
		protected int mId;
		protected String mText1;

		RowData(int id, String text1) {
			mId = id;
			mText1 = text1;
		}

		@Override
		public String toString() {
			return mId + " " + mText1 ;
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) 
	{
		Intent openList = null;

		Log.i("Position:",String.valueOf(position));

		// Positions follow the Settings order: 0 Profile, 1 Notifications, 2 Privacy, 3 Help, 4
		// About the Developer.
		if(position==0)
			openList=new Intent(this,ProfileScreen.class);

		else if(position==1)
			openList=new Intent(this,NotificationsScreen.class);

		else if(position==2)
		{
			openList=new Intent(this,WebViewScreen.class);
			// The three web pages share one screen, so the page kind is passed by setting the
			// static WebViewScreen.type before startActivity rather than through an Intent extra.
			WebViewScreen.type="Privacy";
		}
		else if(position==3)
		{
			openList=new Intent(this,WebViewScreen.class);
			WebViewScreen.type="Help";	
		}
		else if(position==4)
		{
			openList=new Intent(this,WebViewScreen.class);
			WebViewScreen.type="About";	
		}

		// Finishing after the launch removes this list from the back stack, so Back from the
		// opened screen does not come back here.
		startActivity(openList);
		this.finish();

	}

	/**
	 * Caches a row's view lookups: each findViewById runs once per row view and later calls return
	 * the stored result.
	 */
	private class ViewHolder {
		private View mRow;
		private TextView text1 = null;
		private ImageView img1 =null;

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

	class CustomAdapter extends ArrayAdapter<RowData> {

		public CustomAdapter(Context context, int resource,int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}


		/**
		 * Rows are recycled: a new row view is inflated and tagged with a ViewHolder only when
		 * convertView is null, otherwise the existing view and its cached lookups are reused.
		 */
		public View getView(int pos, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			String setting = Settings.elementAt(pos);

			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			// Read back from the tag in both cases, so a recycled view uses the holder attached
			// when it was first inflated.
			holder = (ViewHolder) convertView.getTag();

			TextView text2 = holder.getdate();
			text2.setText(setting);

			ImageView img1 = holder.getimage();
			// Every row gets the same bullet image; only the text changes by position.
			img1.setImageDrawable(getResources().getDrawable(R.drawable.bulletin_b));

			return convertView;
		}

	}

	/**
	 * Handler for a navigation menu item: like most handlers below, it starts one target screen
	 * and finishes this one.
	 */
	public void showAbout(View v)
	{
		Log.i("About Menu Clicked Self","About");

		Log.i("About Menu Clicked","Locate Church/Pastor");
		Intent openAbout = new Intent(this,About.class);
		startActivity(openAbout);

		this.finish();
	}

	public void showPastorRay(View v)
	{
		Log.i("About Menu Clicked","Locate Church/Pastor");
		Intent openAbout = new Intent(this,PastorRayList.class);
		startActivity(openAbout);

		this.finish();
	}

	public void showServiceNotes(View v)
	{
		Log.i("About Menu Clicked","ServiceNotes");
		Intent openAbout = new Intent(this,ServiceNotesList2.class);
		startActivity(openAbout);

		this.finish();
	}

	public void showDevotions(View v)
	{
		Log.i("About Menu Clicked","Devotions");
		Intent openDevotions = new Intent(this,DevotionsList.class);
		startActivity(openDevotions);

		this.finish();
	}

	public void showNews(View v)
	{
		Log.i("About Menu Clicked","News");
		Intent openNews = new Intent(this,NewsList.class);
		startActivity(openNews);

		this.finish();
	}

	public void showConnect(View v)
	{
		Log.i("About Menu Clicked","Connect");
		Intent openConnect = new Intent(this,PrayerDetails.class);
		startActivity(openConnect);

		this.finish();
	}

	public void showEvents(View v)
	{
		Intent openEvents = new Intent(this,EventChoice.class);
		startActivity(openEvents);

		this.finish();
	}


	public void showMedia(View v)
	{
		Log.i("About Menu Clicked","Media");
		Intent openMedia = new Intent(this,MediaMenuList.class);
		startActivity(openMedia);

		this.finish();
	}

	public void showSmallGroups(View v)
	{
		Log.i("About Menu Clicked","Small Groups");
		Intent openSmallGroups = new Intent(this,SmallGroupsList2.class);
		startActivity(openSmallGroups);

		this.finish();
	}

	/**
	 * The only menu handler that does not navigate: it shows a short toast and leaves this screen
	 * open.
	 */
	public void showStore(View v)
	{
		Log.i("About Menu Clicked","Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View v)
	{
		Log.i("About Menu Clicked","Giving");
		Intent openGiving = new Intent(this,GivingScreen.class);
		startActivity(openGiving);

		this.finish();
	}

	/**
	 * Opening the menu swaps which toggle accepts clicks (menu button off, close button on) and
	 * enables all twelve menu item views.
	 */
	public void ActivateMenu()
	{
		this.btnMenu.setClickable(false);
		this.btnClose.setClickable(true);				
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
		menu_messagesButton.setClickable(true);
		menu_campusButton.setClickable(true);
	}

	public void DeactivateMenu()
	{
		this.btnMenu.setClickable(true);
		this.btnClose.setClickable(false);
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
		menu_messagesButton.setClickable(false);	
		menu_campusButton.setClickable(false);
	}

	@Override
	public void onBackPressed() 
	{
		// With the menu open, Back slides it closed instead of leaving the screen; only a second
		// press reaches the default handling.
		if(this.isMenuOpen)
		{
			this.About.bringToFront();
			this.About.startAnimation(menuOut);
			DeactivateMenu();
		}
		else
			super.onBackPressed();
	}

	public void InitializeMenu()
	{
		this.menu_aboutButton=findViewById(R.id.about_menuItem);
		this.menu_servicenotesButton=findViewById(R.id.service_notes_menuItem);
		this.menu_devotionsButton=findViewById(R.id.devotions_menuItem);
		this.menu_newsButton=findViewById(R.id.News_menuItem);
		this.menu_connectButton=findViewById(R.id.Connect_menuItem);
		this.menu_eventsButton=findViewById(R.id.events_menuItem);
		this.menu_mediaButton=findViewById(R.id.media_menuItem);
		this.menu_smallgroupsButton=findViewById(R.id.small_groups_menuItem);
		this.menu_storeButton=findViewById(R.id.store_menuItem);
		this.menu_givingButton=findViewById(R.id.givings_menuItem);
		this.menu_messagesButton=findViewById(R.id.messages_menuItem);
		this.menu_campusButton=findViewById(R.id.campus_menuItem);

		// All items start unclickable so they cannot be tapped while the menu is hidden, matching
		// the initial isMenuOpen of false.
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

	public void SetAnimations()
	{
		Log.i("*** In function: ","SetAnimations()");
		this.menuIn = AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuin);
		this.menuOut = AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuout);

		// Fill-after keeps the About view at each animation's end position, so the slid-out or
		// slid-in layout stays in place.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		this.btnMenu.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Log.i("*** In function: ","btnMenu.setOnClickListener");

				if(!isMenuOpen)
				{
					About.startAnimation(menuIn);

					// A new listener is set on every open and replaces the previous one; once the
					// slide-in ends, the menu is raised above the About view so its items receive
					// touches.
					menuIn.setAnimationListener(new Animation.AnimationListener()
					{
						public void onAnimationStart(android.view.animation.Animation animation) 
						{

						}
						public void onAnimationRepeat(android.view.animation.Animation animation) 
						{

						}
						public void onAnimationEnd(android.view.animation.Animation animation) 
						{
							menu.bringToFront();
						}
					});
					ActivateMenu();
				}
				else if(isMenuOpen)
				{
					// The About view is raised before sliding back so it draws over the menu
					// during the closing animation.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}				
			}
		});

		this.btnClose.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Log.i("** In function:","btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});

	}

	/**
	 * The AdListener callbacks have empty bodies, so banner clicks, loads, shows and no-fill
	 * results have no effect on this screen.
	 */
	@Override
	public void adClicked() {
		
	}

	@Override
	public void adClosed(Ad ad, boolean completed) {
		
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		
	}

	@Override
	public void adShown(Ad ad, boolean succeeded) {
		
	}

	@Override
	public void noAdFound() {
		
	}
	/**
	 * Opens the system chooser for a plain-text share whose message includes the store name from
	 * LoadData.strg_store_name.
	 */
	public void ShareClick(View v)
	{
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// With this flag, the chosen share activity is cleared from the task when the task is
		// reset from the launcher.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");


		startActivity(Intent.createChooser(sendIntent, "How would you like to share?"));
	}

	public void HomeClick(View v)
	{
		Log.i("About Menu Clicked","Locate Church/Pastor");
		Intent openAbout = new Intent(this,About.class);
		startActivity(openAbout);

		this.finish();
	}

	/**
	 * Unlike most handlers this does not finish, so Back from the profile screen returns to this
	 * list.
	 */
	public void ProfileClick(View v)
	{
		Intent openAbout = new Intent(this,ProfileScreen.class);
		startActivity(openAbout);

	}
	
	public void showMessages(View v)
	{
		// Also keeps this screen open beneath the opened screen.
		Log.i("About Menu Clicked","Messages");
		Intent openAbout = new Intent(this,MessageGroupList.class);
		startActivity(openAbout);

	}
	
	public void showCampus(View v)
	{
		Log.i("About Menu Clicked","Change Campus");
		Intent openAbout = new Intent(this,LoadChurches.class);
		startActivity(openAbout);
		this.finish();

	}

	public void showFind(View v)
	{
		Log.i("About Menu Clicked","Locate Church/Pastor");
		Intent openAbout = new Intent(this,Connect.class);
		startActivity(openAbout);

		this.finish();
	}
}
