/*
 * Shows a list of care group entries taken from the shared LoadData vectors, along with a
 * slide-out navigation menu and an ad banner. onCreate builds one RowData per entry in
 * LoadData.MACareGroupID and hands them to CustomAdapter, which draws each row's heading from
 * LoadData.MACareGroupName. Tapping a row stores the chosen ID in CareContentList.id and opens
 * that screen. The menu's open or closed state is held in isMenuOpen, which the menu button, the
 * close button and the back key all read. Every navigation handler starts its target and then
 * finishes this activity, except showStore.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

/**
 * A list activity that also receives ad callbacks, all of which are left empty.
 */
public class CareGroupList extends ListActivity implements AdListener{
	private LayoutInflater mInflater;
	/**
	 * One RowData per care group entry, in LoadData order, backing the list adapter.
	 */
	private Vector<RowData> data;
	/**
	 * Scratch row reused by the loop in onCreate; each pass replaces it before it is added.
	 */
	RowData rd;	
	int num, start, end;

	URL UserCheck;
	Animation anim;
	ListView listview;
	
	View About, image, btnClose, app, menu;
	ImageView btnMenu;
	Animation menuOut, menuIn; 
	/**
	 * The single flag deciding whether the menu button, back key and close button open or close
	 * the menu; only ActivateMenu and DeactivateMenu change it.
	 */
	boolean isMenuOpen = false;
	String strencodedurl, strurl, RegistrationNumber,
	EmailAddress;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
	menu_newsButton, menu_connectButton, menu_eventsButton,
	menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
	menu_newsIcon, menu_connectIcon, menu_eventsIcon,
	menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;
	ScrollView msv;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	CareGroupList me = this;
	Context context = me;
	
	//adSDK
	public AdView mAdView;
	FrameLayout mFrameLayout;
	ArrayList<String> IDs= new ArrayList<String>();
	public RelativeLayout rellayout;
	Activity activity = this;



	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any failure installing the crash handler or sending analytics is swallowed, so the
		// screen still loads.
		try{
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));
			LoadData.sendToAnalytics("CareGroup List Menu", this);
		}catch(Exception e){}
		setContentView(R.layout.activity_care_list2_screen);	
		

		TextView txt = (TextView) findViewById(R.id.HeadText);

		txt.setText("Get Involved");

		TextView care_list_text_above = (TextView) findViewById(R.id.care_list_text);

		care_list_text_above.setText("Please select which ministry below you would be interested in assisting:\n\n");
		care_list_text_above.setTextColor(Color.BLACK);



		// These views are looked up before the emptiness check; the menu handlers and
		// onBackPressed depend on them.
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		num = 0;




		Log.i("CareList2", "CareList2");




		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);         
		data = new Vector<RowData>();
		data.clear();
		Log.i("Size", String.valueOf(LoadData.MACareGroupID.size()));
		// The list UI, menu and ad are only set up when there is at least one entry; otherwise the
		// screen shows a toast and closes at once.
		if(LoadData.MACareGroupID.size()>=1)
		{
			for(int i=0; i<LoadData.MACareGroupID.size(); i++)
			{
				try {
					// Each row keeps its index and the ID string, e.g. IDs ["a","b"] give rows
					// (0,"a") and (1,"b").
					rd = new RowData(i,  LoadData.MACareGroupID.elementAt(i));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				data.add(rd);
			}
			CustomAdapter adapter = new  CustomAdapter(
					getApplicationContext(),
					R.layout.news_list_item, 
					R.id.tvNewsName, 
					data
					);
			setListAdapter(adapter);


			// ArrayAdapter filters against each item's toString, so typed text is matched against
			// strings like "1 b".
			getListView().setTextFilterEnabled(true);


			getListView().setDivider(null); 
			getListView().setDividerHeight(0); 

			// InitializeMenu fills the menu item fields that ActivateMenu and DeactivateMenu
			// touch; those are reached from the click handlers SetAnimations installs, so it must
			// run first.
			InitializeMenu();
			SetAnimations();

			
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			// Clearing the container first leaves exactly one banner in it.
			rellayout.removeAllViews();
			// The ad unit ID is read from a string resource.
			mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",  this.getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);

		}

		else
		{

			Toast.makeText(getApplicationContext(),
					"No Content Available", Toast.LENGTH_SHORT).show();
			finish();

		}


	} 
	
	
	/**
	 * Ad events are ignored; the list works the same whether or not an ad loads.
	 */
	@Override
	public void adLoadSucceeded(Ad arg0) {
		
	}


	@Override
	public void adClosed(Ad arg0, boolean arg1) {
	
	}


	@Override
	public void adClicked() {
		
	}


	@Override
	public void adShown(Ad arg0, boolean arg1) {
		
	}


	@Override
	public void noAdFound() {
		
	}



	
	
	

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
				
		Log.i("Position:",String.valueOf(position));
		Intent intent = new Intent(this, CareContentList.class);
		Log.i("SmallGroupsList2 Item Clicked:",String.valueOf(position));
		// The ID is taken through the row's stored index, not the list position, so it stays
		// correct under filtering. For example, if only the row with mId 2 remains visible at
		// position 0, MACareGroupID[2] is still chosen. The static field is set before the
		// activity starts so CareContentList can read it.
		CareContentList.id = LoadData.MACareGroupID.elementAt(((RowData) getListAdapter().getItem(position)).mId);
		startActivity(intent);
		// Finishing removes this list from the back stack, so leaving the next screen does not
		// return here.
		finish();
		
		
		
		
	}




	/**
	 * Caches a row's child views so each findViewById runs at most once per recycled row, on first
	 * access.
	 */
	private class ViewHolder {
		private View mRow;
		private TextView text1 = null;
	    private ImageView img1 = null;
		public ViewHolder(View row) {
			mRow = row;
		}

		public TextView getdate() {
			if(text1 == null) {
				text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
			}
			return text1;
		}

		public ImageView getimage() {
			if(img1 == null) {
				img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
			}
			return img1;
		}


	}
	/**
	 * Adapter that ignores the default toString rendering and fills the row layout itself.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context, int resource, int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
			 Bitmap bitmap;   
			 // The row text comes from LoadData.MACareGroupName at the RowData item's stored index,
			 // not from its text. If the two vectors differ in length, this throws for the later rows.
			 String heading = LoadData.MACareGroupName.elementAt(getItem(position).mId);



			 ViewHolder holder = null;
			 if(convertView == null) {
				 convertView = mInflater.inflate(R.layout.news_list_item, null);
				 holder = new ViewHolder(convertView);

				 convertView.setTag(holder);
			 }

			 // The holder is read back from the tag in both the new and the recycled case.
			 holder = (ViewHolder) convertView.getTag();
			 holder.getdate().setText(heading);
			 ImageView img1 = holder.getimage();
			 
			 // Every row shows the same care drawable.
			 Drawable img = getResources().getDrawable(R.drawable.care);
			 Drawable dw;
			 bitmap = ((BitmapDrawable) img).getBitmap();
			 dw = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
			 img1.setImageDrawable(img);

			 return convertView;
			}
	};

	/**
	 * A list item: mId is the row's index into the LoadData vectors, mText1 the ID string at that
	 * index.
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
			return mId + " " + mText1;
		}
	};



	/**
	 * Marks the menu open and makes its items clickable, so items are only tappable while the menu
	 * is showing; the menu button itself is made unclickable.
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
	 * Mirror of ActivateMenu: marks the menu closed and disables every menu item, restoring the
	 * menu button.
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
	 * Back closes an open menu first; with the menu closed it goes to Connect and finishes this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		if(isMenuOpen)
		{
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}
		else
		{
			Intent intent = new Intent(this, Connect.class);
			startActivity(intent); 
			finish();
		}
	}


	/**
	 * Looks up the menu views and starts every item unclickable, matching isMenuOpen's initial
	 * false.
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

	/**
	 * Loads the open and close animations and wires the menu and close buttons. Fill-after keeps
	 * the animated view at its end position instead of snapping back.
	 */
	public void SetAnimations()
	{
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin); 
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		btnMenu.setOnClickListener (new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if(!isMenuOpen)
				{
					// The listener is attached just after the animation starts, but it is in place
					// before the animation ends on a later frame. On end, the menu is raised so
					// its items sit above the content view and receive taps.
					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener(){


						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}
					});

					ActivateMenu();
				}
				else if(isMenuOpen)
				{
					// Raising the content view first makes the closing slide draw over the menu.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}

			}


		});
		// Runs the same closing steps as the menu button's close branch.
		btnClose.setOnClickListener (new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	/**
	 * Sends a plain-text share built from the store name in LoadData through a system chooser; the
	 * clear-when-task-reset flag drops the chosen app's screen when this task is reset.
	 */
	public void ShareClick(View view)
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
	}
	/**
	 * Goes to the same screen as showAbout.
	 */
	public void HomeClick(View view)
	{
		Intent intent = new Intent(this, About.class);
		startActivity(intent); 
		finish();
	}



	public void showPastorRay(View view)
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent); 
		finish();
	}

	/**
	 * Unlike the other handlers, this one also closes the menu before finishing.
	 */
	public void showMessages(View view)
	{
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent); 
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	} 

	public void showCampus(View view)
	{
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent); 
		finish();
	}
	public void ProfileClick(View view)
	{
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent); 
		finish();

	}

	public void showAbout(View view)
	{
		Log.i("About Menu Clicked Self", "About");
		Intent intent = new Intent(this, About.class);
		startActivity(intent); 
		finish();
	}
	public void showServiceNotes(View view)
	{
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent); 
		finish();
	}
	public void showDevotions(View view)
	{
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent); 
		finish();
	}
	public void showNews(View view)
	{
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent); 
		finish();
	}
	public void showConnect(View view)
	{
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent); 
		finish();
	}

	public void showEvents(View view)
	{
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent); 
		finish();
	}

	public void showMedia(View view)
	{
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent); 
		finish();
	}


	public void showSmallGroups(View view)
	{
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent); 
		finish();
	}
	/**
	 * Only shows a toast: no navigation happens and this screen stays open with the menu as it
	 * was.
	 */
	public void showStore(View view)
	{
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(),
				"Coming Soon", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Goes to the same screen the back key uses when the menu is closed.
	 */
	public void showFind(View view)
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent); 
		finish();
	}
	public void showGiving(View view)
	{
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent); 
		finish();
	}



}
