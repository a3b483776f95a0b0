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

public class NewsList extends ListActivity implements AdListener {

	ListView listview;
	View menu, About;
	int start, end, num;
	RowData rd;
	Animation anim;
	private Vector<RowData> data;
	private LayoutInflater mInflater;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	URL UserCheck;
	ImageView btnMenu;
	View btnClose;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_newsButton, menu_connectButton, menu_eventsButton,
			menu_mediaButton, menu_smallgroupsButton, menu_storeButton,
			menu_givingButton, menu_messagesButton, menu_campusButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon, menu_givingIcon,
			menu_messagesIcon, menu_campusIcon;
	Animation menuIn, menuOut;
	boolean isMenuOpen = false;
	NewsList me = this;
	Context context = me;
	public AdView mAdView;
	public RelativeLayout rellayout;
	ScrollView msv;
	FrameLayout mFrameLayout;
	View app, image;
	String strurl, strencodedurl; 
	String From, Date, Destination, Odo_Start, Odo_End, Reason,RegistrationNumber, Business, EmailAddress;
	static String strFrom, strDestination, strDate, strOdoStart, strOdoEnd, strType, strID, strReason;
	ArrayList <String> IDs = new ArrayList<String>(); 
	ArrayList <String> Dates = new ArrayList<String>(); 
	Activity activity = this;

	/** Called when the Activity is first created */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_screen);
		
		LoadData.sendToAnalytics("News Menu", this);
		
		/** sets custom header text */
		((TextView) findViewById(R.id.HeadText)).setText("Rhema News");
		/*
		 * initializes Menu, About, Close Menu, Open Menu Buttons in that
		 * respective order
		 */
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		
		num = 0;
		Log.i("NewsList", "NewsList");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		data = new Vector<NewsList.RowData>();
		data.clear();

		/* the code below displays a full list of News in the application*/

		if (LoadData.news_id.size() >= 1) {
			for (int i = 0; i < LoadData.news_id.size(); i++) {
				try {
					/** Adds the title of every News item to datalist*/ 
					rd = new RowData(i, LoadData.news_date.elementAt(i) + LoadData.news_heading.elementAt(i));
				} catch (ParseException e) {
					e.printStackTrace();

				} 

				data.add(rd);
			}

			// Each RowData keeps its index into LoadData.news_date and LoadData.news_heading, which
			// getView and onListItemClick read, so the text filter may reorder the rows.
			CustomAdapter adapter = new CustomAdapter(
					getApplicationContext(),
					R.layout.news_list_item,
					R.id.tvNewsName, data);

			setListAdapter(adapter);
			getListView().setTextFilterEnabled(true);
			getListView().setDivider(null);
			getListView().setDividerHeight(0);

			/** Initializes all the buttons for the Menu items*/

			InitializeMenu();

			/** Initializes all the animations for this activity*/

			SetAnimations();

			/** Initializes the banner advert*/
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			rellayout.removeAllViews();
			mAdView = new AdView(this,
					"http://viacell.co.za/mAds/md.request.php",
					getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);

			rellayout.addView(mAdView);
		} else {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();

		}

	}
	
	
	/**
	 * Function is called when an element of the list is clicked to open new activity
	 **/
	public void onListItemClick(ListView parent, View v, int position, long id) {

		Log.i("Position:", String.valueOf(position));
		Intent intent = new Intent(this, News.class);
		Log.i("NewsList Item Clicked:", String.valueOf(position));
		// News reads the selection from this static field rather than from the intent, so it must
		// be set before startActivity.
		News.num = ((RowData) getListAdapter().getItem(position)).mId; /** Passes position of the selected element to News activity*/

		startActivity(intent);

		// Every navigation method finishes this screen after starting the next one, so back from
		// the new screen does not return here.
		finish();
	}

	/** Function that closes this screen when clicked on the about menu tab */
	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");

		finish();
	}

	/** Function that opens the pastor page when clicked on the pastor menu tab */
	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);

		finish();
	}

	/** Function that opens Service Notes Screen when clicked on the Service Notes menu tab */
	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");

		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);

		finish();
	}

	/** Function that opens Devotions Screen when clicked on the Devotions menu tab */
	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");

		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);

		finish();
	}

	/** Called when clicked on the News menu tab; this screen is already the News list */
	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
	}

	/** Function that opens Pray List when clicked on the Connect menu tab */
	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");

		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);

		finish();
	}

	/** Function that opens Events Screen when clicked on the Events menu tab */
	public void showEvents(View view) {
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);

		finish();
	}

	/** Function that opens Media Screen when clicked on the Media menu tab */
	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");

		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);

		finish();
	}

	/**
	 * Function that opens Small Group Details Screen when clicked on the
	 * Small Groups menu tab
	 */
	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");

		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);

		finish();
	}

	/** Shows a "Coming Soon" message when clicked on the Store menu tab */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");

		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show(); 
	}

	/** Function that opens Give screen when clicked on the Give menu tab */
	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");

		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);

		finish();
	}

	/** Function that activates the menu items */ 
	public void ActivateMenu() {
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

	/** Function that deactivates the menu items */ 
	public void DeactivateMenu() {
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
	/** Closes the menu if it is open, otherwise goes back */ 
	public void onBackPressed() {
		// Back first closes an open menu and only leaves the screen when the menu is already shut.
		if (isMenuOpen) {

			// About is brought in front of the menu before sliding out, so the menu is covered
			// again once the animation ends.
			About.bringToFront();
			About.startAnimation(menuOut);

			DeactivateMenu();

		} else {
			super.onBackPressed();
		}
	}

	/**Initializes all the Buttons for the Menu items */
	public void InitializeMenu() {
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
		
		// Items start disabled to match isMenuOpen being false at creation.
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

	/** Sets the animations for the menu items*/
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");

		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		
		// Fill-after keeps the views at the animation's end position; without it About would snap
		// back over or off the menu when the animation finishes.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
					if (isMenuOpen == false) {

						About.startAnimation(menuIn);
						// The listener is attached after startAnimation but before the animation
						// can end, so the menu is raised above About only once About has slid
						// away.
						menuIn.setAnimationListener(new Animation.AnimationListener() {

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

					} else if (isMenuOpen == true) {

						About.bringToFront(); 
						
						About.startAnimation(menuOut);

						DeactivateMenu();

					}
			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Log.i("** In function:", "btnClose.setOnClick...");

				About.bringToFront(); 
				About.startAnimation(menuOut);

				DeactivateMenu();

			}

		});
	}

	/** Custom Array adapter to display the date and Heading of each News list item */
	class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		/** View holder class to display the list items, the date and heading of the News item*/
		private class ViewHolder {
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			/**
			 * The child view is looked up once per row and cached, so recycled rows avoid repeated
			 * findViewById calls.
			 */
			public TextView getdate() {
				if (null == text1) {
					text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
				}
				return text1;
			}



			public ImageView getimage() {
				if (null == img1) {
					img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
				}
				return img1;
			}

		}

		/**
		 * Text comes straight from LoadData at the RowData item's index, e.g. date "12 May" and
		 * heading "Service" show as "12 May - Service".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			String date = LoadData.news_date.elementAt(getItem(position).mId); 
			String heading = LoadData.news_heading.elementAt(getItem(position).mId); 
			
			date = date + " - " + heading; 

			ViewHolder holder = null;

			// A new row is inflated only when no recycled view is offered; a recycled view already
			// carries its ViewHolder tag.
			if (null == convertView) {
				convertView = mInflater
						.inflate(R.layout.news_list_item, null);

				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

			holder = (ViewHolder) convertView.getTag();
			holder.getdate().setText(date);
			ImageView img1 = holder.getimage();
			img1.setImageDrawable(getResources().getDrawable(
					R.drawable.bulletin_b));

			return convertView;
		}
	}

	/** Holds the position and text of a News list item*/
	private class RowData {
		protected int mId;
		protected String mText1;

		RowData(int id, String txt1) {
			mId = id;
			mText1 = txt1;

		}

		@Override
		public String toString() {
			// The adapter's text filter matches against this string, so it includes the item
			// position as well as the text.
			return mId + " " + mText1;
		}
	}

	@Override
	public void adClicked() {


	}

	@Override
	public void adClosed(Ad ad, boolean arg1) {


	}

	@Override
	public void adLoadSucceeded(Ad ad) {


	}

	@Override
	public void adShown(Ad ad, boolean arg1) {


	}

	@Override
	public void noAdFound() {


	}

	@SuppressWarnings("deprecation")
	public void ShareClick(View view){
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The chooser's target is dropped from this task when the task is reset, so relaunching
		// the app returns to the app rather than the share target.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		share.putExtra(Intent.EXTRA_TEXT,
				"Hey, I\u2019m using this awesome new app called '" + LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(share, "How would you like to share?"));
	}
	public void HomeClick(View view){
		finish();
	}
	
	/** Function that opens Messages Screen when clicked on the messages menu tab */
	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");

		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);

		// The menu is closed before finishing, unlike the other menu handlers.
		About.bringToFront(); 
		About.startAnimation(menuOut);

		DeactivateMenu();

		finish();
	}

	/** Function that opens Change Campus Screen when clicked on the Locations menu tab */
	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");


		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);

		finish();
	}
	
	/** Function that opens Find Screen when clicked on the connect menu tab */
	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");


		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);

		finish();
	}
	
	/** Function that opens the Settings Screen when clicked on the Profile button */
	public void ProfileClick(View view) {


		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);

		
		finish();
	}
}
