/*
 * Lists the audio or video items of one category, taken from LoadData's parallel lists, and sends
 * the chosen item to PlayMedia. The caller must set the static Type ("Audio" or "Video") and
 * Category before starting the screen. onCreate keeps each entry whose URL is not "NONE" and whose
 * category id matches, copying its fields into lists that stay index-aligned with the RowData
 * vector behind the adapter. A click maps the row back to that vector's index and writes
 * PlayMedia's static fields from the same index. A slide-in menu, toggled by btnMenu, btnClose and
 * back, makes its items clickable only while open, and most menu handlers open another screen and
 * finish this one.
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

/**
 * Implements AdListener only to receive banner callbacks, all of which are empty below.
 */
public class PastorRayListScreen extends ListActivity implements AdListener {

	int start, end;
	DocumentBuilder dbversion;

	/**
	 * Read by onCreate and onListItemClick. A value other than "Audio" or "Video" fills no rows,
	 * so onCreate shows a toast and finishes.
	 */
	static String Type;
	/**
	 * Compared with each entry's category id, so only entries with exactly this id are listed.
	 */
	static String Category;

	View menu;
	ImageView btnMenu;
	Animation anim, menuIn, menuOut;
	boolean isMenuOpen = false;
	View btnClose, About, app, image;
	PastorRayListScreen me = this;
	Context context = me;
	ListView listview;
	public AdView mAdView;
	public RelativeLayout rellayout;

	String strurl, strencodedurl;
	URL UserCheck;
	Document docVersion;
	NodeList items;

	String Business, RegistrationNumber, EmailAddress;
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Distances = new ArrayList<String>();
	ArrayList<String> Types = new ArrayList<String>();
	ArrayList<String> UserIDs = new ArrayList<String>();
	ArrayList<String> Odo_Starts = new ArrayList<String>();
	ArrayList<String> Odo_Ends = new ArrayList<String>();
	ArrayList<String> Froms = new ArrayList<String>();
	ArrayList<String> Destinations = new ArrayList<String>();

	String Date, From, Odo_Start, Odo_End, Reason, Destination;
	static String strID, strType, strOdoStart, strOdoEnd, strFrom,
			strDestination, strReason, strDate;

	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_newsButton, menu_connectButton, menu_eventsButton,
			menu_smallgroupsButton, menu_storeButton,
			menu_givingButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_newsIcon, menu_connectIcon, menu_eventsIcon,
			menu_smallgroupsIcon, menu_storeIcon,
			menu_givingIcon, menu_mediaButton, menu_mediaIcon;

	// put audio/video id's in arraylist
	ArrayList<String> Audio = new ArrayList<String>();
	/**
	 * Only one of Audio and Video is filled, depending on Type. Names, Descriptions and Dates are
	 * shared by both and hold index k for the same item as data index k.
	 */
	ArrayList<String> Video = new ArrayList<String>();
	ArrayList<String> Images = new ArrayList<String>();
	ArrayList<String> Names = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();
	ArrayList<String> Descriptions = new ArrayList<String>();
	
	Activity activity = this;

	// Variables to handle list
	private Vector<RowData> data;
	RowData rd;
	private LayoutInflater mInflater;
	FrameLayout mFrameLayout;
	/**
	 * Copied into PastorRayCategory.Type when back is pressed with the menu closed, just before
	 * PastorRayList is started.
	 */
	static String PastorRayCategoryType;
	ScrollView msv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and the row ids tvNewsName and ivNewsImage belong to the news list screen and
		// are reused here.
		setContentView(R.layout.activity_news_list_screen);
		((TextView) findViewById(R.id.HeadText)).setText("Pastor Sam's Sermons");

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		Log.i("FamilyTimeListScreen", "FamilyTimeListScreen");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// create our list and custom adapter
		data = new Vector<RowData>();
		// The list is built fresh on every onCreate, so a recreated activity does not carry over
		// rows from an earlier pass.
		data.clear();

		// Put your audio/video stuff on the list here
		try {
			// Worked case: if LoadData has five audio ids and only entries 1 and 3 match Category
			// with real URLs, data holds RowData(1,…) and RowData(3,…) at positions 0 and 1, and
			// Audio, Names, Descriptions and Dates hold those two entries at 0 and 1. The loop
			// bound comes from the id list, so the other lists must be at least as long.
			if (Type.equals("Audio")){
				for (int i = 0; i < LoadData.paudio_id.size(); i++) {
					// "NONE" marks an entry without media. It is skipped before the category check
					// and never gets a row.
					if (!LoadData.paudio_url.elementAt(i).equals("NONE")) {
						if (LoadData.paudio_category_id.get(i).equals(Category)){
							Audio.add(LoadData.paudio_url.get(i));
							Names.add(LoadData.paudio_heading.get(i));
							Descriptions.add(LoadData.paudio_description.get(i));
							Dates.add(LoadData.paudio_date.get(i));
							rd = new RowData(i, LoadData.paudio_heading.get(i));
							data.add(rd);
						}
					}
				}
			} else if (Type.equals("Video")){
				for (int i = 0; i < LoadData.pvideo_id.size(); i++) {
					Log.i("Category",Category);
					Log.i("Category",Category);
					if (!LoadData.pvideo_url.get(i).equals("NONE")) {
						if (LoadData.pvideo_category_id.get(i).equals(Category)){
							Video.add(LoadData.pvideo_url.get(i));
							Names.add(LoadData.pvideo_heading.get(i));
							Descriptions.add(LoadData.pvideo_description.get(i));
							Dates.add(LoadData.pvideo_date.get(i));
							rd = new RowData(i, LoadData.pvideo_heading.get(i));
							data.add(rd);
						}
					}
				}
			}
		} catch (ParseException e) {
			// Only android.net.ParseException, an unchecked exception, is caught here. Any other
			// exception from the lookups ends onCreate with an error.
			e.printStackTrace();
		}

		// The adapter is backed by data itself, which is why getView and the click handler can
		// look rows up in data by identity.
		CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
				R.layout.news_list_item, R.id.tvNewsName, data);
		setListAdapter(adapter);
		// Text filtering matches typed text against RowData.toString and changes which rows sit at
		// which positions. getView and onListItemClick therefore map positions back through
		// data.indexOf.
		getListView().setTextFilterEnabled(true);
		// InitializeMenu must run before any tap can reach ActivateMenu or DeactivateMenu, because
		// those methods use the menu views it looks up.
		InitializeMenu();
		SetAnimations();

		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);

		// Clearing the container first leaves exactly one banner view in it.
		rellayout.removeAllViews();
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",
				getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);

		// An empty list ends the screen straight away. The adapter and banner have already been
		// set up, and finish takes effect once onCreate returns.
		if (data.size() == 0) {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}// on create end

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Intent intent;
		Log.i("Position:", String.valueOf(position));
		// Converts the visible position into the index in data. For example, if a filter leaves
		// only data's item 3 showing at position 0, indexOf returns 3 and the media lists are read
		// at 3.
		position = data.indexOf(getListAdapter().getItem(position));
		// This target is replaced in both branches below and is used only if Type matches neither
		// value.
		intent = new Intent(this, PastorRayList.class);
		// Category is handed over through PlayMedia's static fields, together with the url, type,
		// heading and description set below.
		PlayMedia.PastorListScreenCategory = Category;

		if (Type.equals("Audio")) {
			Log.i("FamilyTimeListScreen Audio Item Clicked:", String.valueOf(position));
			Log.i("Audio URL", Audio.get(position));
			intent = new Intent(this, PlayMedia.class);
			PlayMedia.url = Audio.get(position);
			PlayMedia.Type = "Audio";
		} else if (Type.equals("Video")) {
			Log.i("FamilyTimeListScreen Video Item Clicked:", String.valueOf(position));
			Log.i("Video URL", Video.get(position));
			intent = new Intent(this, PlayMedia.class);
			PlayMedia.url = Video.get(position);
			Log.i("URL", Video.get(position));
			PlayMedia.Type = "Video";
		}

		PlayMedia.Heading = Names.get(position);
		PlayMedia.Description = Descriptions.get(position);
		// Start activity
		startActivity(intent);
		// Finishing removes this list from the back stack beneath PlayMedia.
		finish();
	}

	/**
	 * The ad callbacks do nothing, so the banner loads, shows and closes without affecting this
	 * screen.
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
	 * Like the other show* methods, it takes a View so it can serve as a click handler. It starts
	 * its target screen and then finishes this one.
	 */
	public void showAbout(View view) {
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
		finish();
	}

	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Unlike the other handlers, it also slides the menu out and resets its clickable state before
	 * finishing.
	 */
	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		finish();
	}

	public void showEvents(View view) {
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Only shows a toast. The screen stays open and the menu state is unchanged.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();
	}

	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}

	public void ProfileClick(View view) {
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * isMenuOpen is the flag read by onBackPressed and by btnMenu's listener. The menu items
	 * accept taps only while it is true.
	 */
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
	}

	/**
	 * Mirrors ActivateMenu, so the hidden menu items stop responding to taps once the menu is
	 * closed.
	 */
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
	}

	// Closes the menu if open, otherwise returns to the pastor list
	@Override
	public void onBackPressed() {
		// bringToFront raises the About view before the slide-out animation starts on it.
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			Intent intent = new Intent(this, PastorRayList.class);
			// Passes the stored category type back to the category screen before returning to the
			// pastor list.
			PastorRayCategory.Type = PastorRayCategoryType;
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Looks up every menu item and icon, then makes all items unclickable, which matches the
	 * starting value isMenuOpen == false.
	 */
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

	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		// setFillAfter keeps each view where its animation leaves it, so the slid view does not
		// snap back when the animation ends.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (isMenuOpen == false) {
					About.startAnimation(menuIn);
					// The listener is attached after the animation has started. At its end it
					// raises the menu so the menu items sit above the slid view and receive taps.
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
					// The menu is marked open right away, before the slide-in finishes.
					ActivateMenu();
				} else if (isMenuOpen == true) {
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// Closes the menu the same way as the open branch of btnMenu and as onBackPressed.
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}

		});
	}

	/**
	 * Shares a plain-text message containing LoadData.strg_store_name through a system chooser.
	 */
	public void ShareClick(View view) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// With this flag, the share activity is cleared from the task when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				"Hey, I’m using this awesome new app called '"
						+ LoadData.strg_store_name
						+ "' Check it out in the play store now!"
						+ "\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(intent, "How would you like to share?"));
	}

	/**
	 * Only finishes this screen, returning to whatever activity is beneath it.
	 */
	public void HomeClick(View view) {
		finish();
	}

	// Custom Adapter for List
	class CustomAdapter extends ArrayAdapter<RowData> {
		/**
		 * Each holder belongs to one row view and looks up its child views the first time they are
		 * asked for, then reuses them when the row is recycled.
		 */
		private class ViewHolder {
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			public TextView getname() {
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

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ViewHolder holder = null;
			// Names and Dates are read at the row item's index in data, so a filtered position
			// still reads its own values.
			position = data.indexOf(getItem(position));
			String Name = Names.get(position);
			String Date = Dates.get(position);

			// A recycled convertView already carries its holder as a tag. A holder is created only
			// for a newly inflated row.
			if (null == convertView) {
				row = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(row);
				row.setTag(holder);
			}

			holder = (ViewHolder) row.getTag();
			TextView text1 = holder.getname();
			// The row text is "date - heading". For example, Date D and Name N give "D - N".
			text1.setText(Date + " - " + Name);

			ImageView img1 = holder.getimage();
			Drawable origDrawable = getResources().getDrawable(
					R.drawable.media_b);
			Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
			new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap,
					70, 70, true));
			// Every row shows the same media_b drawable as its icon.
			img1.setImageDrawable(origDrawable);

			return row;
		}
	}

	/**
	 * mId is the entry's index in LoadData's lists, not its position in data, and mText1 is its
	 * heading. toString gives "id heading", e.g. RowData(4, "Grace") becomes "4 Grace". The
	 * adapter's text filter matches typed text against that string.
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
	}// end of RowData class
}
