/*
 * Shows one category of media items (audio, video, documents, or images by default) as a list, and
 * opens the chosen item's details screen. onCreate reads the static Type and Category and walks
 * the matching LoadData vectors. For each row whose URL is not "NONE" and whose category matches,
 * it appends the URL, heading, description and date to parallel lists and a RowData to data, all
 * at the same index. CustomAdapter and onListItemClick map a list position back through data to
 * that index. A slide-in menu, toggled by btnMenu and btnClose, makes its items clickable
 * according to isMenuOpen, and most menu handlers start another screen and finish this one.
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
 * AdListener is implemented so that mAdView can report back to this activity; every callback below
 * has an empty body.
 */
public class MediaMenuListScreen extends ListActivity implements AdListener
{

	private LayoutInflater mInflater;
	/**
	 * Rows in display order. Index k here is index k in Names, Dates, Descriptions and the one URL
	 * list that the current Type fills.
	 */
	private Vector<RowData> data;
	RowData rd;
	/**
	 * CategoryType, Category and Type are static, so each screen reads whatever value was assigned
	 * last. Type picks the media branch, Category filters rows, and onBackPressed hands
	 * CategoryType back to MediaMenuCategory.
	 */
	static String CategoryType; 
	static String Category;
	static String strID, strOdoStart, strOdoEnd, strFrom, strDestination,
			strReason, strDate, strType;
	static String Type;
	
	NodeList items;
	View app, menu, About, image, btnClose, menu_aboutButton,
			menu_aboutIcon, menu_servicenotesButton, menu_servicenotesIcon,
			menu_devotionsButton, menu_devotionsIcon, menu_newsButton,
			menu_newsIcon, menu_connectButton, menu_connectIcon,
			menu_eventsButton, menu_eventsIcon, menu_mediaButton,
			menu_mediaIcon, menu_smallgroupsButton, menu_smallgroupsIcon,
			menu_storeButton, menu_storeIcon, menu_givingButton,
			menu_givingIcon;
	ScrollView msv;
	Animation anim, menuIn, menuOut;
	/**
	 * Tracks whether the slide-in menu is showing. Only ActivateMenu and DeactivateMenu change it,
	 * and onBackPressed and btnMenu read it to choose between closing the menu and other
	 * behaviour.
	 */
	boolean isMenuOpen = false;
	MediaMenuListScreen me = MediaMenuListScreen.this;
	Context context = me;
	Activity activity = MediaMenuListScreen.this;
	ListView listview;
	DocumentBuilder dbversion;
	Document docVersion;
	String strurl;
	String strencodedurl;

	public RelativeLayout rellayout;
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Distances = new ArrayList<String>();
	ArrayList<String> Types = new ArrayList<String>();
	ArrayList<String> UserIDs = new ArrayList<String>();
	ArrayList<String> Odo_Starts = new ArrayList<String>();
	ArrayList<String> Odo_Ends = new ArrayList<String>();
	ArrayList<String> Froms = new ArrayList<String>();
	ArrayList<String> Destinations = new ArrayList<String>();
	/**
	 * Per screen, onCreate fills only one of Audio, Video, Other and Images, the one matching
	 * Type. onListItemClick reads it at the same index as Names and Descriptions.
	 */
	ArrayList<String> Audio = new ArrayList<String>();
	ArrayList<String> Video = new ArrayList<String>();
	ArrayList<String> Images = new ArrayList<String>();
	ArrayList<String> Other = new ArrayList<String>();
	ArrayList<String> Names = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();
	ArrayList<String> Descriptions = new ArrayList<String>();
	
	int start, end;
	String Destination, Reason, EmailAddress, Date, Business, RegistrationNumber,
			From, Odo_Start, Odo_End;
	URL UserCheck;
	
	ImageView btnMenu;
	public AdView mAdView;

	FrameLayout mFrameLayout;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Reuses the news list layout, so the header text is set to "Resources" here.
		setContentView(R.layout.activity_news_list_screen);
		TextView txt = (TextView) findViewById(R.id.HeadText);
		
		txt.setText("Resources");
		menu = findViewById(R.id.menu);	
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		
		
		Log.i("FamilyTimeListScreen", "FamilyTimeListScreen");
		// Kept for CustomAdapter.getView, which inflates every new row with it.
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		data.clear();
		// Only android.net.ParseException is caught here. Any other runtime exception thrown while
		// reading the LoadData vectors propagates out of onCreate.
		try
		{
			if (Type.equals("Audio"))
			{

				// All four branches have the same shape: skip a row whose URL is "NONE" or whose
				// category id differs from Category, otherwise append it. For example, if audio
				// rows 0 and 2 match and row 1 has URL "NONE", Audio, Names, Descriptions and
				// Dates each get two entries, taken from rows 0 and 2.
				for (int i = 0; i < LoadData.audio_id.size(); i++)
				{
					if (LoadData.audio_url.elementAt(i).equals("NONE")
							|| !LoadData.audio_category_id.get(i).equals(
									Category))
					{
						continue;
					}
					Audio.add(LoadData.audio_url.get(i));
					Names.add(LoadData.audio_heading.get(i));
					Descriptions.add(LoadData.audio_description.get(i));
					Dates.add(LoadData.audio_date.get(i));
					// RowData keeps i, the index into the LoadData vectors. Its position in data
					// is the index into the lists filled here, so in the example above RowData(2,
					// …) sits at data index 1.
					rd = new RowData(i, LoadData.audio_heading.get(i));
					data.add(rd);
				}
			}
			else if (Type.equals("Video"))
			{
				for (int i = 0; i < LoadData.video_id.size(); i++)
				{
					Log.i("Category", Category);
					Log.i("Category", Category);
					if (LoadData.video_url.get(i).equals("NONE")
							|| !LoadData.video_category_id.get(i).equals(
									Category))
					{
						continue;
					}
					Video.add(LoadData.video_url.get(i));
					Names.add(LoadData.video_heading.get(i));
					Descriptions.add(LoadData.video_description.get(i));
					Dates.add(LoadData.video_date.get(i));
					rd = new RowData(i, LoadData.video_heading.get(i));
					data.add(rd);
				}
			}
			else if (Type.equals("Documents"))
			{
				for (int i = 0; i < LoadData.other_id.size(); i++)
				{
					Log.i("Category", Category);
					Log.i("Category", Category);
					if (LoadData.other_url.get(i).equals("NONE")
							|| !LoadData.other_category_id.get(i).equals(
									Category))
					{
						continue;
					}
					Other.add(LoadData.other_url.get(i));
					Names.add(LoadData.other_heading.get(i));
					Descriptions.add(LoadData.other_description.get(i));
					Dates.add(LoadData.other_date.get(i));
					rd = new RowData(i, LoadData.other_heading.get(i));
					data.add(rd);
				}
			}
			else
			{
				// Any Type other than "Audio", "Video" or "Documents" falls through to images.
				for (int i = 0; i < LoadData.image_id.size(); i++)
				{
					Log.i("Category", Category);
					Log.i("Category of image", LoadData.image_category_id.get(i));
					if (LoadData.image_url.get(i).equals("NONE")
							|| !LoadData.image_category_id.get(i).equals(
									Category))
					{
						continue;
					}
					Images.add(LoadData.image_url.get(i));
					Names.add(LoadData.image_heading.get(i));
					Descriptions.add(LoadData.image_description.get(i));
					Dates.add(LoadData.image_date.get(i));
					rd = new RowData(i, LoadData.image_heading.get(i));
					data.add(rd);
				}
			}

		} catch (ParseException e)
		{
			e.printStackTrace();
		}

		CustomAdapter adapter = new CustomAdapter(
				getApplicationContext(), R.layout.news_list_item,
				R.id.tvNewsName, data);
		setListAdapter(adapter);
		// The text filter leaves data, Names, Dates and the URL lists unchanged; getView and
		// onListItemClick map a filtered position back to its index in data.
		getListView().setTextFilterEnabled(true);
		getListView().setDivider(null);
		getListView().setDividerHeight(0);
		// InitializeMenu runs before SetAnimations. That way the menu item fields are found and
		// set unclickable before any btnMenu click can reach ActivateMenu.
		InitializeMenu();
		SetAnimations();
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		// The container is emptied first, so the new AdView is the only child in it.
		rellayout.removeAllViews();
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);
		// Nothing to show in this category: leave the screen
		if(data.size() == 0)
		{
			Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
			finish();
		}
		
	}

	/**
	 * Since this screen is a {@link ListActivity}, this method fires any
	 * time a ListItem is selected.
	 * 
	 * @param l
	 *            The {@link ListView}
	 * @param v
	 *            The clicked item view
	 * @param position
	 *            The position number
	 * @param id
	 *            The id of the item
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i("Position:", String.valueOf(position));
		// getItem returns the RowData shown at the filtered position. indexOf finds that same
		// object because RowData keeps Object identity equality, even if two rows share a heading.
		// For example, if the filter leaves only data's second row, position 0 becomes 1.
		position = data.indexOf(getListAdapter().getItem(position));
		// Every detail goes to AudioDetails through its static fields rather than Intent extras,
		// so all of them are assigned before startActivity below.
		AudioDetails.MediaMenuListScreenCategory = Category;		
		Intent intent;
		if (Type.equals("Audio"))
		{
			Log.i("FamilyTimeListScreen Audio Item Clicked:",
					String.valueOf(position));
			Log.i("Audio URL", Audio.get(position).toString());
			intent = new Intent(MediaMenuListScreen.this, AudioDetails.class);
			AudioDetails.url = Audio.get(position).toString();
			AudioDetails.Type = "Audio";
		}
		else if (Type.equals("Video"))
		{
			Log.i("FamilyTimeListScreen Video Item Clicked:",
					String.valueOf(position));
			Log.i("Video URL", Video.get(position).toString());
			intent = new Intent(MediaMenuListScreen.this, AudioDetails.class);
			AudioDetails.url = Video.get(position).toString();
			Log.i("URL", Video.get(position));
			AudioDetails.Type = "Video";
		}
		else if (Type.equals("Documents"))
		{
			intent = new Intent(MediaMenuListScreen.this, AudioDetails.class);
			AudioDetails.url = Other.get(position).toString();
			AudioDetails.Type = "Documents";
		}
		else{
			Log.i("FamilyTimeListScreen Images Item Clicked:",
					String.valueOf(position));
			Log.i("Image URL", Images.get(position).toString());
			intent = new Intent(MediaMenuListScreen.this, AudioDetails.class);
			AudioDetails.url = Images.get(position).toString();
			Log.i("URL", Images.get(position));
			AudioDetails.Type = "Image";
		}
		AudioDetails.Heading = Names.get(position);
		AudioDetails.Description = Descriptions.get(position);
		startActivity(intent);
		
		// finish() removes this list from the back stack once the details screen has been started.
		finish();
		
		
	}
	/**
	 * Each show… handler, like HomeClick and ProfileClick below, starts one fixed screen and then
	 * calls finish(). The menu navigation therefore replaces this screen rather than stacking on
	 * top of it.
	 */
	public void showAbout(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		intent = new Intent(MediaMenuListScreen.this, About.class);
		startActivity(intent);
		finish();

	}
	public void showServiceNotes(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "ServiceNotes");

		intent = new Intent(MediaMenuListScreen.this,
				ServiceNotesList2.class);
		startActivity(intent);
		finish();

	}

	

	public void showDevotions(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "Devotions");

		intent = new Intent(MediaMenuListScreen.this, DevotionsList.class);
		startActivity(intent);
		finish();

	}

	public void showNews(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "News");

		intent = new Intent(MediaMenuListScreen.this, NewsList.class);
		startActivity(intent);
		finish();

	}

	public void showConnect(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "Connect");

		intent = new Intent(MediaMenuListScreen.this, PrayerDetails.class);
		startActivity(intent);
		finish();

	}

	public void showEvents(View view)
	{
		Intent intent;
		intent = new Intent(MediaMenuListScreen.this, EventChoice.class);
		startActivity(intent);
		finish();

	}

	public void showMedia(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "Media");

		intent = new Intent(MediaMenuListScreen.this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}

	public void showSmallGroups(View view)
	{

		Intent intent;
		Log.i("About Menu Clicked", "Small Groups");

		intent = new Intent(MediaMenuListScreen.this, SmallGroupsList2.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Unlike the other menu handlers, this one only shows a toast and leaves both the screen and
	 * the menu state as they are.
	 */
	public void showStore(View view)
	{
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Giving");

		intent = new Intent(MediaMenuListScreen.this, GivingScreen.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Switches click handling from btnMenu to btnClose and enables every menu item. DeactivateMenu
	 * is its exact inverse, so together they keep clickability in step with isMenuOpen.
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
     * Traps the BACK key: closes the menu if it is open, otherwise returns
     * to the media category screen.
     */
    @Override
    public void onBackPressed(){
        // While the menu is open, BACK closes it using the same steps as btnClose, and the screen
        // stays.
        if(isMenuOpen){
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}else{
			Intent i = new Intent(MediaMenuListScreen.this, MediaMenuCategory.class);
			// MediaMenuCategory also receives its input through a static field, so it is set
			// before the activity is started.
			MediaMenuCategory.Type = CategoryType;			
			startActivity(i);
			finish();
		}
    }
	/**
	 * Looks up the menu item and icon views and starts every item unclickable, which matches
	 * isMenuOpen being false. ActivateMenu and DeactivateMenu dereference these fields, so this
	 * must run before either one.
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
		// setFillAfter(true) on both animations keeps About at the position where each animation
		// ends instead of snapping back.
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils
				.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		btnMenu.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen)
				{
					// To open the menu, About slides with menuIn, and when that ends the menu is
					// brought to the front so that its items, now clickable, sit above About.
					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener()
					{

						public void onAnimationStart(Animation animation)
						{
						}

						public void onAnimationRepeat(Animation animation)
						{
						}

						public void onAnimationEnd(Animation animation)
						{
							menu.bringToFront();
						}
					});
					ActivateMenu();
				}
				else if (isMenuOpen)
				{
					// To close the menu, About is brought to the front before menuOut starts, so
					// it covers the menu for the whole slide.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}
	/**
	 * This {@link ListAdapter} displays the date and name of each media item
	 * through the overridden getView() method
	 */
	class CustomAdapter extends ArrayAdapter<RowData>
	{

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects)
		{
			super(context, resource, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// The row's item is looked up in data, whose order Names and Dates share, so a
			// filtered position still reads its own values.
			position = data.indexOf(getItem(position));
			// Names and Dates are read at the index in data, not at the raw position, because they
			// were filled in the same order as data.
			String Name = Names.get(position);
			String Date = Dates.get(position);
			ViewHolder holder = null;
			TextView text1 = null;
			ImageView img1 = null;

			// A recycled row keeps its ViewHolder in its tag, so only a freshly inflated row needs
			// a new holder.
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			text1 = holder.getname();
			
			// Each row reads "date - heading", for example "12 May - Easter Service" when Dates
			// and Names hold those values.
			text1.setText(Date + " - " + Name);
		
			img1 = holder.getimage();
			img1.setImageDrawable(getResources().getDrawable(
					R.drawable.media_b));
			

			return convertView;
		}

		/**
		 * The ViewHolder that get assigned to each ListItem separately
		 */
		private class ViewHolder
		{
			/**
			 * The child views are looked up on first use and cached, so a recycled row calls
			 * findViewById at most once per view.
			 */
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row)
			{
				mRow = row;
			}

			public TextView getname()
			{
				if (text1 == null) text1 = (TextView) mRow
						.findViewById(R.id.tvNewsName);
				return text1;
			}

			public ImageView getimage()
			{
				if (img1 == null) img1 = (ImageView) mRow
						.findViewById(R.id.ivNewsImage);
				return img1;
			}
		}
	}

	/**
	 * toString() gives "id heading", for example "2 Easter Service". ArrayAdapter's text filter
	 * matches typed text against this string, so a prefix of either the LoadData index or a
	 * heading word selects the row.
	 */
	private class RowData
	{
		/**
		 * Index of the row in the LoadData vectors of the current Type. It is used only in
		 * toString.
		 */
		protected int mId;
		protected String mText1;

		RowData(int id, String text1)
		{
			mId = id;
			mText1 = text1;
		}

		@Override
		public String toString()
		{
			return mId + " " + mText1;
		}
	}

	@Override
	public void adClicked()
	{
	}

	@Override
	public void adClosed(Ad arg0, boolean arg1)
	{
	}

	@Override
	public void adLoadSucceeded(Ad arg0)
	{
	}

	@Override
	public void adShown(Ad arg0, boolean arg1)
	{
	}

	@Override
	public void noAdFound()
	{
	}
	public void ShareClick(View view)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		// Marks the share activity so that it is cleared from this task when the task is reset.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		i.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '" + LoadData.strg_store_name +"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(i, "How would you like to share?"));
	}

	/**
	 * Opens the same About screen as showAbout.
	 */
	public void HomeClick(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		intent = new Intent(MediaMenuListScreen.this, About.class);
		startActivity(intent);
		finish();

	}

	public void showMessages(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Messages");

		intent = new Intent(MediaMenuListScreen.this, MessageGroupList.class);
		startActivity(intent);
		// Unlike the other menu handlers, this one also slides the menu out and deactivates it
		// before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showCampus(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Change Campus");

		intent = new Intent(MediaMenuListScreen.this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void showPastorRay(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		intent = new Intent(MediaMenuListScreen.this, PastorRayList.class);
		startActivity(intent);
		finish();

	}

	public void showFind(View view)
	{
		Intent intent;
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		intent = new Intent(MediaMenuListScreen.this, Connect.class);
		startActivity(intent);
		finish();

	}
	/**
	 * Opens the settings screen and finishes this one, like the menu handlers above.
	 */
	public void ProfileClick (View view)
	{
		Intent intent;
	    intent = new Intent(MediaMenuListScreen.this, SettingsList.class);
	    startActivity(intent);
	    finish();
	    
	}
}
