/*
 * Shows one row for each kind of media the current church has and opens the matching screen when a
 * row is tapped. onCreate counts usable entries in the shared LoadData vectors, builds the Types
 * labels and matching RowData rows in a fixed order, and hands them to CustomAdapter.
 * CustomAdapter stamps each row view's id with the type code that onListItemClick reads back. A
 * slide-in side menu is driven by animations on the About view, with isMenuOpen and the buttons'
 * clickability kept in step by ActivateMenu and DeactivateMenu. Most menu handlers start another
 * screen and finish this one, so it is not kept on the back stack.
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

public class MediaMenuList extends ListActivity implements
		AdListener {
	View btnClose;
	View menu, About;
	boolean isMenuOpen = false;
	Animation menuIn, menuOut;
	Animation anim;
	public AdView mAdView;
	public RelativeLayout rellayout;
	View menu_mediaButton, menu_mediaIcon;
	View menu_aboutButton, menu_aboutIcon;
	View menu_servicenotesButton, menu_servicenotesIcon;
	View menu_smallgroupsButton, menu_smallgroupsIcon;
	View menu_devotionsButton, menu_devotionsIcon;
	View menu_storeButton, menu_storeIcon;
	View menu_givingButton, menu_givingIcon;
	View menu_newsButton, menu_newsIcon;
	View menu_connectButton, menu_connectIcon;
	View menu_eventsButton, menu_eventsIcon;
	MediaMenuList me = this;
	Context context = me;
	ArrayList<String> Types = new ArrayList<String>();
	Activity activity = this;

	ImageView btnMenu;
	private LayoutInflater mInflater;
	private Vector<RowData> data;
	RowData rd;
	ScrollView msv;
	ListView listview;
	int num;
	/**
	 * Counters filled once in onCreate; image is overwritten with 1 when the Images row is added,
	 * so it does not keep the count from its loop.
	 */
	int vid = 0, audio = 0, image = 0, other = 0;

	/**
	 * Type codes stored in RowData and set as row view ids; they must stay distinct, because the
	 * click handler tells rows apart only by comparing the view id against them.
	 */
	int AUDIO = 1, VIDEO = 2, DOC = 3, IMAGES = 4, NONE = 54;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ft_list_screen);

		TextView text = (TextView) findViewById(R.id.HeadText);
		text.setText("Resources");

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		num = 0;
		Log.i("EventList", "EventList");
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();

		// search through all the Audio found and get number of Audios
		for (int i = 0; i < LoadData.audio_id.size(); i++) {
			try {

				// Index i is used on both the id and the url vector, so each url vector must be at
				// least as long as its id vector; only entries whose URL is the literal "NONE" are
				// left out of the count.
				if (!LoadData.audio_url.elementAt(i).equals("NONE")) {
					audio++;
				}
			} catch (ParseException e) {
				// Only android.net.ParseException, an unchecked type, is caught in these loops;
				// any other exception from the lookups ends onCreate.
				e.printStackTrace();

			}
		}

		// search through all the video found and get number of Video
		for (int i = 0; i < LoadData.video_id.size(); i++) {
			try {

				if (!LoadData.video_url.elementAt(i).equals("NONE")) {
					vid++;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// search through all the images found and get number of Images
		for (int i = 0; i < LoadData.image_id.size(); i++) {
			try {

				if (!LoadData.image_url.elementAt(i).equals("NONE")) {
					image++;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// search through all the other types found and get number of Others
		for (int i = 0; i < LoadData.other_id.size(); i++) {
			try {

				if (!LoadData.other_url.elementAt(i).equals("NONE")) {
					other++;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// The order of these adds fixes the list order: Audio, Video, Images, Documents. Types and
		// data are built in the same order.
		if (audio > 0) {
			Types.add("Audio");
		}
		if (vid > 0) {
			Types.add("Video");
		}
		try {
			// The Images row depends only on the selected church having a non-empty Instagram
			// entry in LoadChurches at index LoadData.num, not on the image count above. Any
			// exception in this lookup, such as an index outside the vector, is swallowed, and the
			// row is simply left out.
			if (LoadChurches.church_instagram.elementAt(LoadData.num).length() > 0) {
				image = 1;
				Types.add("Images");
			}
		} catch (Exception e) {
		}

		if (other > 0) {
			Types.add("Documents");
		}
		// run through the types found and add RowData according to the type
		// found
		for (int i = 0; i < Types.size(); i++) {
			String TypeName = Types.get(i);
			int realVal;
			// Comparing with == matches here because Types only ever holds these same string
			// literals, which Java interns; a label built at runtime would fall to NONE.
			if (TypeName == "Images") {
				realVal = IMAGES;
			} else if (TypeName == "Documents") {
				realVal = DOC;
			} else if (TypeName == "Video") {
				realVal = VIDEO;
			} else if (TypeName == "Audio") {
				realVal = AUDIO;
			} else {
				realVal = NONE;
			}
			// Example: two audio URLs that are not "NONE", no video, a non-empty Instagram entry
			// and one document give Types [Audio, Images, Documents] and row ids 1, 4, 3.
			rd = new RowData(realVal, Types.get(i));
			data.add(rd);
		}

		Log.i("Types size", String.valueOf(Types.size()));
		Log.i("Types Values", String.valueOf(Types));

		// initiate the custom adapter
		CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
				R.layout.news_list_item, R.id.tvNewsName, data);
		setListAdapter(adapter);
		// With filtering on, ArrayAdapter matches typed text against each RowData's toString, so
		// typing "vid" keeps the "2 Video" row.
		getListView().setTextFilterEnabled(true);
		// Remove all lines between the list items
		getListView().setDivider(null);
		getListView().setDividerHeight(0);

		// initilise the menu
		InitializeMenu();
		SetAnimations();

		// if there is no row to show display a
		// notification to the user and close this activity and return to the
		// previous screen
		if (Types.size() == 0) {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			// finish() does not end onCreate, which still returns normally; no ad view is built on
			// this branch, so mAdView stays null.
			finish();
		} else {
			// otherwise show the banner ads
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);

			rellayout.removeAllViews();
			// The container is cleared first so that only this newly created ad view sits in it.
			mAdView = new AdView(
					this,
					"http://ads.example/mAds/md.request.php",
					getResources().getString(
							R.string.Ad_ID));
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
		}
	}

	// every time an item on the list is selected this is called and go through
	// to the next activity (MediaMenuCategory) through a specified type
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Log.i("Position:", String.valueOf(position));
		String TypeClicked = "";
		// v is the row view whose id getView set to that row's type code, so the choice follows
		// the row's data rather than its position. Any other id leaves TypeClicked empty, and the
		// empty value falls through to the Documents branch below.
		if (v.getId() == AUDIO) {
			TypeClicked = "Audio";
		} else if (v.getId() == VIDEO) {
			TypeClicked = "Video";
		} else if (v.getId() == IMAGES) {
			TypeClicked = "Images";
		} else if (v.getId() == DOC) {
			TypeClicked = "Document";
		}

		Log.i("FamilyTimeList Item Clicked:", String.valueOf(position));
		if (TypeClicked.equals("Audio")) {
			Log.i("FamilyTimeList", "Clicked Audio");
			// The choice is handed on through these static fields, not as Intent extras, so they
			// are set before the next screen starts.
			MediaMenuListScreen.Type = "Audio";
			MediaMenuCategory.Type = "Audio";
		} else if (TypeClicked.equals("Video")) {
			Log.i("FamilyTimeList", "Clicked Video");
			MediaMenuListScreen.Type = "Video";
			MediaMenuCategory.Type = "Video";
		} else {

			if (TypeClicked.equals("Images")) {
				// Images opens the social media screen with Connect.SocialMedia set to "Instagram"
				// and returns early, skipping the category screen.
				Intent i = new Intent(MediaMenuList.this, SocialMedia.class);
				Connect.SocialMedia = "Instagram";
				startActivity(i);
				finish();
				return;
			} else {
				Log.i("FamilyTimeList", "Clicked Document");
				MediaMenuListScreen.Type = "Documents";
				MediaMenuCategory.Type = "Documents";
			}
		}

		Intent i = new Intent(MediaMenuList.this, MediaMenuCategory.class);
		startActivity(i);
		finish();
	}

	public void showAbout(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent i = new Intent(MediaMenuList.this, About.class);
		// Like most menu handlers below, this starts the target screen and finishes this one, so
		// Back from there does not come back here.
		startActivity(i);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");

		Intent i = new Intent(MediaMenuList.this, ServiceNotesList2.class);
		startActivity(i);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");

		Intent i = new Intent(MediaMenuList.this, DevotionsList.class);
		startActivity(i);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");

		Intent i = new Intent(MediaMenuList.this, NewsList.class);
		startActivity(i);
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");

		Intent i = new Intent(MediaMenuList.this, PrayerDetails.class);

		startActivity(i);
		finish();
	}

	public void showEvents(View view) {
		Intent i = new Intent(MediaMenuList.this, EventChoice.class);

		startActivity(i);
		finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");

		// Restarts this same screen, so the counts and rows are rebuilt from whatever LoadData
		// holds at that moment.
		Intent i = new Intent(MediaMenuList.this, MediaMenuList.class);
		startActivity(i);
		finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");

		Intent i = new Intent(MediaMenuList.this, SmallGroupsList2.class);
		startActivity(i);
		finish();
	}

	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		// Only shows a toast; nothing is started, and the screen and menu stay as they are.
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");

		Intent i = new Intent(MediaMenuList.this, GivingScreen.class);
		startActivity(i);
		finish();
	}

	public void ActivateMenu() {

		// The menu button is made unclickable and the menu items clickable while the menu is open.
		// DeactivateMenu reverses each of these settings. Both methods use fields that
		// InitializeMenu fills, so it must run first.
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

	@Override
	public void onBackPressed() {
		// Back closes an open menu instead of leaving the screen; only a Back press with the menu
		// closed reaches the default behaviour.
		if (isMenuOpen) {
			// bring it to front
			About.bringToFront();
			About.startAnimation(menuOut);

			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	public void InitializeMenu() {
		// Must run before ActivateMenu or DeactivateMenu touch these fields; the items start
		// unclickable to match isMenuOpen starting false.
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
		menuOut = AnimationUtils
				.loadAnimation(getBaseContext(), R.anim.menuout);

		// Both animations keep their end state, so the About panel stays where it slid to until
		// the other animation runs.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {

					// Slides the panel in, and once the animation ends, brings the menu view above
					// it so the menu items receive taps.
					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(android.view.animation.Animation animation) {
						}

						@Override
						public void onAnimationRepeat(android.view.animation.Animation animation) {
						}

						@Override
						public void onAnimationEnd(android.view.animation.Animation animation) {
							menu.bringToFront();
						}
					});

					ActivateMenu();
				} else {// menu is open

					if (isMenuOpen) {

						// bring it to front
						About.bringToFront();
						About.startAnimation(menuOut);
						DeactivateMenu();

					}
				}
			}

		});

		btnClose.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Log.i("** In function:", "btnClose.setOnClick...");

				// Closes with the same steps as Back: raise About, play menuOut, then reset the
				// clickability and isMenuOpen.
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();

			}

		});
	}

	public void adClicked() {

	}

	public void adClosed(Ad arg0, boolean arg1) {

	}

	public void adLoadSucceeded(Ad arg0) {

	}

	public void adShown(Ad arg0, boolean arg1) {

	}

	public void noAdFound() {

	}

	public void ShareClick(View view) {

		// Sends a plain-text message naming the store from LoadData.strg_store_name and lets the
		// user choose the target app through a chooser. This screen is not finished. The flag has
		// the share activity cleared from this task when the task is reset.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hey, I\u00ef\u00bf\u00bdm using this awesome new app called "
								+ "'"
								+ LoadData.strg_store_name
								+ "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(sendIntent,
				"How would you like to share?"));

	}

	public void HomeClick(View view) {
		// Only finishes, returning to whichever screen started this one.
		finish();
	}

	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");

		Intent intent = new Intent(MediaMenuList.this, MessageGroupList.class);
		startActivity(intent);

		// Unlike the other handlers, this also plays the close animation and resets the menu state
		// before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	// opens the list of churches so another church can be selected
	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");

		Intent i = new Intent(MediaMenuList.this, LoadChurches.class);
		startActivity(i);
		finish();
	}

	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent i = new Intent(MediaMenuList.this, PastorRayList.class);
		startActivity(i);
		finish();
	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent i = new Intent(MediaMenuList.this, Connect.class);
		startActivity(i);
		finish();
	}

	public void ProfileClick(View view) {
		Intent i = new Intent(MediaMenuList.this, SettingsList.class);
		startActivity(i);
		finish();
	}

	/**
	 * ArrayAdapter keeps the row list for getItem and text filtering, while getView inflates its
	 * own layout through the activity's inflater, so the layout and text view ids given to the
	 * constructor are not used for drawing. objectRow refers to the same list object that was
	 * passed in.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {
		private List<RowData> objectRow;

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
			objectRow = objects;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// The label and type id come from the row's own item, which the text filter may move.
			String TypeName = getItem(position).mText1;
			int realVal = getItem(position).getId();

			ViewHolder holder;
			// A view is inflated only when the list has none to recycle. Its ViewHolder in the tag
			// caches the child lookups. The id is then set again on every call, recycled views
			// included, because a recycled view still carries the id of the row it last showed.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			// the row id carries the media type for onListItemClick
			convertView.setId(realVal);

			holder = (ViewHolder) convertView.getTag();

			holder.getdate().setText(TypeName);

			ImageView img1 = holder.getimage();

			// Every row gets the same drawable, whatever its type.
			img1.setImageDrawable(getResources().getDrawable(
					R.drawable.media_b));

			return convertView;
		}

		/**
		 * Looks each child view up once, on first use, and returns that same view for every later
		 * row drawn into the same recycled row view.
		 */
		private class ViewHolder {
			private TextView text1 = null;
			private ImageView img1 = null;

			private View mRow;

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
	 * Pairs a type code with its display label; getId returns the code that getView places on the
	 * row view.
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
			// Gives the text the adapter filter matches, for example "4 Images" for the Images
			// row.
			return mId + " " + mText1;
		}

		public int getId() {
			return mId;
		}
	}
}
