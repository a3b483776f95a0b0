/*
 * Lists sermon media types from the shared LoadData vectors, plus fixed Twitter, Facebook and
 * Watch Live rows, and sends each click to the matching screen. onCreate counts audio and video
 * entries whose URL is not "NONE", builds the RowData rows for CustomAdapter and collects video
 * categories that hold videos into the parallel Names and IDs lists. It then wires the slide menu,
 * and either closes with a toast when there is no media or adds an ad banner. Clicks are routed by
 * the view id that getView copies from each RowData. The isMenuOpen flag is shared by the menu
 * button, the close button, onBackPressed and the Activate/Deactivate pair.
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
import android.net.Uri;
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

/**
 * Implements AdListener so the banner created in onCreate can report back to this activity; every
 * callback below is empty.
 */
public class PastorRayList extends ListActivity implements AdListener {
	/**
	 * Ids for the fixed rows; they must stay above the media row ids (0 and 1) because
	 * onListItemClick treats any id below LIVESTREAM as a media row.
	 */
	static final int LIVESTREAM = 77;
	static final int TWITTER = 88;
	static final int FACEBOOK = 99;
	RowData rd;
	RowData twitterrow;
	RowData facebookrow;
	RowData livestream;
	ListView listview;
	/**
	 * True only between ActivateMenu and DeactivateMenu; the menu button toggle and onBackPressed
	 * both read it to decide which way to animate.
	 */
	boolean isMenuOpen = false;
	View menu;
	/**
	 * The view that menuIn and menuOut animate; bringing it to the front again covers the menu.
	 */
	View About;
	View btnClose;
	ImageView btnMenu;
	Animation anim;
	PastorRayList me = this;
	Context context = me;
	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_devotionsButton;
	View menu_newsButton;
	View menu_connectButton;
	View menu_smallgroupsButton;
	View menu_eventsButton;
	View menu_mediaButton;
	View menu_storeButton;
	View menu_givingButton;
	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_devotionsIcon;
	View menu_newsIcon;
	View menu_connectIcon;
	View menu_smallgroupsIcon;
	View menu_eventsIcon;
	View menu_mediaIcon;
	View menu_storeIcon;
	View menu_givingIcon;
	Animation menuIn;
	Animation menuOut;
	public AdView mAdView;
	public RelativeLayout rellayout;
	int num;
	/**
	 * Media type labels in display order, Audio before Video; each label's index becomes its
	 * RowData id.
	 */
	ArrayList<String> Types = new ArrayList<String>();
	/**
	 * IDs and Names are parallel: the same index holds one Video category's id and name, and only
	 * categories with at least one video are added.
	 */
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Names = new ArrayList<String>();
	Activity activity = this;
	ScrollView msv;
	private LayoutInflater mInflater;
	/**
	 * Backing list for the adapter: media rows first, then the three fixed rows.
	 */
	private Vector<RowData> data;
	/**
	 * These count entries whose URL is not "NONE"; onCreate and onListItemClick both use them to
	 * tell which media rows exist.
	 */
	int vid = 0;
	int audio = 0;
	int image = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ft_list_screen);
		((TextView) findViewById(R.id.HeadText)).setText("Pastor Sam's Sermons");
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		LoadData.sendToAnalytics("Pastor Sam Menu", PastorRayList.this);
		num = 0;
		Log.i("EventList", "EventList");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();

		// Indexes paudio_url by the size of paudio_id, so the URL vector must be at least as long
		// as the id vector.
		for (int x = 0; x < LoadData.paudio_id.size(); x++) {
			try {
				if (!LoadData.paudio_url.elementAt(x).equals("NONE")) {
					audio = audio + 1;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for (int x = 0; x < LoadData.pvideo_id.size(); x++) {
			try {
				if (!LoadData.pvideo_url.elementAt(x).equals("NONE")) {
					vid = vid + 1;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		
		// For example, audio=3 and vid=0 gives Types=[Audio], so the single media row gets id 0
		// and a click maps it back to Audio.
		if (audio > 0)
			Types.add("Audio");
		if (vid > 0)
			Types.add("Video");
		

		// The ids equal the index in Types, so the media rows are id 0, or ids 0 and 1.
		for (int i = 0; i < Types.size(); i++) {
			rd = new RowData(i, Types.get(i));
			data.add(rd);
		}
		
		 // The fixed rows are appended whatever the media counts are, after the media rows.
		 twitterrow = new RowData(TWITTER,"Twitter");
		 facebookrow = new RowData(FACEBOOK,"Facebook");
		 livestream = new RowData(LIVESTREAM,"Watch Live");
		data.add(twitterrow);
		data.add(facebookrow);
		data.add(livestream);
		
		Log.i("Types size", String.valueOf(Types.size()));
		Log.i("Types Values", String.valueOf(Types));
		CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
				R.layout.news_list_item, R.id.tvNewsName, data);
		setListAdapter(adapter);
		
		
		// Filtering can reorder visible positions, which is why getView and onListItemClick rely
		// on each RowData's own id rather than the list position.
		getListView().setTextFilterEnabled(true);
		getListView().setDivider(null);
		getListView().setDividerHeight(0);
		
		// For each category of type "Video", counts videos whose category id matches it. For
		// example, a category with id "5" and two matching videos is added to Names and IDs. The
		// count is reset after every Video category.
		int count = 0;
		for (int c = 0; c < LoadData.category_type.size(); c++) {
			if (LoadData.category_type.get(c).equals("Video")) {
				for (int y = 0; y < LoadData.video_id.size(); y++) {
					if (LoadData.video_category_id.elementAt(y).equals(
							LoadData.category_id.elementAt(c))) {
						count = count + 1;
					}
				}

				if (count != 0) {
					Names.add(LoadData.category_name.get(c));
					IDs.add(LoadData.category_id.get(c));
				}
				count = 0;
			}
		}
		

		InitializeMenu();
		SetAnimations();

		// Only audio and video decide this, so the fixed social rows alone do not keep the screen
		// open.
		if (audio == 0 && vid == 0) {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();

		} else {

			// Clears the ad container first so only the new banner is inside it.
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			rellayout.removeAllViews();
			mAdView = new AdView(this, "http://adserver.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID)); // Publisher
																			// ID
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);

		}

	}

	/**
	 * Routes a click by the row view's id, which getView copies from the RowData id on every
	 * bind.
	 */
	@Override
	public void onListItemClick(ListView parent, View v, int position,
			long id) {
		// Rows with ids below LIVESTREAM are the media type rows
		if (v.getId() < LIVESTREAM) {
		Log.i("Position:", String.valueOf(position));
		// From here on, position holds the row's id, not its place in the filtered list.
		position = ((RowData) getListAdapter().getItem(position)).getID();
		String TypeClicked = "";

		// Maps the row's unfiltered position (its id) back to type using the order built in
		// onCreate. Position 1 is Video only when audio also exists; otherwise TypeClicked stays
		// empty.
		if (position == 0) {
			if (audio > 0)
				TypeClicked = "Audio";
			else if (vid > 0)
				TypeClicked = "Video";
			
		} else if (position == 1) {
			if (vid > 0)
				TypeClicked = "Video";
				
		} else {
			if (TypeClicked.equals("Audio")) {

			}
		}
		

		// Both static Type fields are set before the category screen is started.
		if (TypeClicked.equals("Audio")) {
			PastorRayListScreen.Type = "Audio";
			PastorRayCategory.Type = "Audio";
		} else if (TypeClicked.equals("Video")) {
			PastorRayListScreen.Type = "Video";
			PastorRayCategory.Type = "Video";
		} 

		
		Intent intent = new Intent(PastorRayList.this, PastorRayCategory.class);

		startActivity(intent);
		finish();
		}
		else if(v.getId()==TWITTER)
		{
			Intent intent = new Intent(PastorRayList.this, SocialMedia.class);
			// The account key is stored in a static field of Connect before the SocialMedia screen
			// is started.
			Connect.SocialMedia="Pastor-Twitter";
			startActivity(intent);
			finish();
		}
		else if(v.getId()==FACEBOOK)
		{
			Intent intent = new Intent(PastorRayList.this, SocialMedia.class);
			Connect.SocialMedia="Pastor-Facebook";
			startActivity(intent);
			finish();
		}
		else if(v.getId()==LIVESTREAM)
		{
			// Searches the video categories for one named "watch live", ignoring case. Each
			// matching video with a URL overwrites url, so the last one in LoadData order wins. It
			// is opened with ACTION_VIEW and the method returns without closing this screen. If no
			// such category or URL is found, the activity finishes.
			for(int p = 0; p < Names.size(); p++)
	          {
	         	if(Names.get(p).toLowerCase().equals("watch live")){
	         		
	         		String url = "";
	         		int nVideos = 0;
	         		for(int i=0; i < LoadData.video_id.size(); i++)
	         		{
	         			if(!LoadData.video_url.elementAt(i).equals("NONE") && LoadData.video_category_id.get(i).equals(IDs.get(p)))
	         			{
	         				url = LoadData.video_url.get(i);
	         				nVideos = nVideos + 1;
	         			}
	         		}
	         		
	         		if(!url.equals("")){
	         			 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	         		return;}
	         	}
	          }
			finish();
			return;
		}

	}

	/**
	 * Like the other menu handlers below, this starts the target screen and finishes this one so
	 * it does not stay on the back stack.
	 */
	public void showAbout(View view) {

		Intent intent = new Intent(PastorRayList.this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
		finish();
	}
	
	/**
	 * Starts a new instance of this same screen and closes the current one, which rebuilds the
	 * list from LoadData.
	 */
	public void showPastorRay(View view) {

		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(PastorRayList.this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");

		Intent intent = new Intent(PastorRayList.this, ServiceNotesList2.class);
		startActivity(intent);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");

		Intent intent = new Intent(PastorRayList.this, DevotionsList.class);
		startActivity(intent);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");

		Intent intent = new Intent(PastorRayList.this, NewsList.class);
		startActivity(intent);
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");

		Intent intent = new Intent(PastorRayList.this, PrayerDetails.class);
		startActivity(intent);
		finish();

	}

	public void showEvents(View view) {

		Intent intent = new Intent(PastorRayList.this, EventChoice.class);
		startActivity(intent);
		finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");

		Intent intent = new Intent(PastorRayList.this, MediaMenuList.class);
		startActivity(intent);
		finish();

	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");

		Intent intent = new Intent(PastorRayList.this, SmallGroupsList2.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Shows only a toast; the menu stays open and the activity stays on screen.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");

		Intent intent = new Intent(PastorRayList.this, GivingScreen.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Swaps clickability between the menu and close buttons so only one of them can act at a time,
	 * and makes the menu items tappable while the menu is open.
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
	 * Exact mirror of ActivateMenu; every button reverts to its closed-menu state.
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

	/**
	 * Back closes an open menu first and leaves the activity only when the menu is already closed.
	 */
	@Override
	public void onBackPressed() {
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Must run after setContentView and before SetAnimations or any menu toggle, since those use
	 * these fields. All items start non-clickable to match isMenuOpen being false.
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

	/**
	 * Fill-after keeps the animated view at its end position, so the menu stays open or closed
	 * once the animation finishes.
	 */
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils
				.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// The listener is attached right after the animation starts but before it
					// ends. Bringing the menu to the front at the end lets its items receive
					// touches.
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
				} else {
					if (isMenuOpen) {
						About.bringToFront();
						About.startAnimation(menuOut);
						DeactivateMenu();
					}
				}

			}

		});

		// Always closes the menu, whatever the current state, unlike the menu button, which
		// toggles.
		btnClose.setOnClickListener(new View.OnClickListener() {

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
	 * One list row. toString supplies the visible label, and ArrayAdapter's filter also matches
	 * against it.
	 */
	private class RowData {
		protected String mText1;
		protected int mId;

		/**
		 * The id is either an index into Types or one of the fixed row constants.
		 */
		RowData(int id, String t) {

			mId = id;
			mText1 = t;
		}

		@Override
		public String toString() {
			return mText1;
		}

		public int getID() {
			return mId;
		}
	}

	/**
	 * Binds RowData to news_list_item rows, choosing the label and icon from each row's own item.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {

		List<RowData> rowdata;

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
			rowdata = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The row text (RowData.toString returns mText1) and id come from the row's own item,
			// which the text filter may move.
			String Name = getItem(position).toString();
			int id = getItem(position).getID();
			ViewHolder holder;

			// The id is set on every bind, so a recycled view carries the id of the row it shows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);

				holder = new ViewHolder(convertView);

				convertView.setTag(holder);
			}
			// A recycled view is reused for another row, so its id must be reset on every bind or
			// a click would route to the old row.
			convertView.setId(id);

			holder = (ViewHolder) convertView.getTag();
			holder.getdate().setText(Name);

			ImageView img1 = holder.getimage();

			// Icons are chosen by id: the three fixed rows each have their own, and every media
			// row shares media_b.
			if (id == TWITTER) {
				Drawable origDrawable = getResources().getDrawable(R.drawable.twitter);
				Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				Drawable drawable = new BitmapDrawable(getResources(),
						Bitmap.createScaledBitmap(bitmap, 70, 70, true));
				img1.setImageDrawable(origDrawable);
			}
			else if (id == FACEBOOK) {
				Drawable origDrawable = getResources().getDrawable(R.drawable.facebook);
				Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				Drawable drawable = new BitmapDrawable(getResources(),
						Bitmap.createScaledBitmap(bitmap, 70, 70, true));
				img1.setImageDrawable(origDrawable);
			}
			else if (id == LIVESTREAM) {
				Drawable origDrawable = getResources().getDrawable(R.drawable.tv);
				Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				Drawable drawable = new BitmapDrawable(getResources(),
						Bitmap.createScaledBitmap(bitmap, 70, 70, true));
				img1.setImageDrawable(origDrawable);
			}
			else {
				Drawable origDrawable = getResources().getDrawable(R.drawable.media_b);
				Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				Drawable drawable = new BitmapDrawable(getResources(),
						Bitmap.createScaledBitmap(bitmap, 70, 70, true));
				img1.setImageDrawable(origDrawable);
			}

			return convertView;
		}

		/**
		 * Looks up each child view lazily once per inflated row and caches it, so later binds of a
		 * recycled row skip findViewById.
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

	// Ad
	@Override
	public void adClosed(Ad arg0, boolean arg1) {

	}

	@Override
	public void adLoadSucceeded(Ad arg0) {

	}

	@Override
	public void noAdFound() {

	}

	@Override
	public void adClicked() {

	}

	@Override
	public void adShown(Ad arg0, boolean arg1) {

	}

	/**
	 * Builds a plain-text share message with the store name from LoadData and lets the user choose
	 * the target app from a chooser.
	 */
	public void ShareClick(View view) 
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Marks the share activity to be cleared from this task when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+ "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA"); 
		startActivity(Intent.createChooser(intent, "How would you like to share?"));
	}
	/**
	 * Only finishes, returning to whatever screen is below this one.
	 */
	public void HomeClick(View view) 
	{
		finish();
	}
	
	/**
	 * Starts the messages screen and runs the close animation so the menu state resets before this
	 * activity finishes.
	 */
	public void showMessages(View view) 
	{
		Log.i("About Menu Clicked", "Messages");

		Intent intent = new Intent(PastorRayList.this, MessageGroupList.class);
		startActivity(intent);

		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}
	/**
	 * Opens the church picker and closes this screen.
	 */
	public void showCampus(View view) { 
		Log.i("About Menu Clicked", "Change Campus");
		
		Intent intent = new Intent(PastorRayList.this,	LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void showFind(View view) 
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(PastorRayList.this, Connect.class);
		startActivity(intent);
		finish();
	}
	/**
	 * Opens the settings list and closes this screen.
	 */
	public void ProfileClick(View view) 
	{
		Intent intent = new Intent(PastorRayList.this,	SettingsList.class);
		startActivity(intent);
		finish();
	}
}
