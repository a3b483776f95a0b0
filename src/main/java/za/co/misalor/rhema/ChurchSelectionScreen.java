/*
 * Builds a filterable list of churches from the parallel static vectors in LoadChurches and,
 * depending on shared static state, either shows it or forwards straight to LoadData. onCreate
 * wraps each church index in a RowData, binds the rows through CustomAdapter and places a banner
 * ad. It then checks Church (a preselection), then LoadData.Church (a campus already open), and
 * otherwise opens index 0. Every path into LoadData sets LoadData.num and LoadData.Church before
 * starting it, then finishes this activity. Most menu handlers likewise start their screen and
 * finish.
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

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Lists the churches loaded by LoadChurches. At the app's start, when no campus is open yet,
 * onCreate hands the first church straight to LoadData; later (Change Campus) the list is shown.
 */
public class ChurchSelectionScreen extends ListActivity implements AdListener {

	/**
	 * Each flag is set to 1 when the launching intent carries the matching boolean extra, and is
	 * forwarded to LoadData only on the automatic start, then reset to 0.
	 */
	int pushn = 0;
	int pushd = 0;

	View app, btnClose, image, About, menu;

	URL UserCheck;
	public com.adsdk.sdk.banner.AdView mAdView;
	Animation anim;

	DocumentBuilder dbversion;
	Document docVersion;

	NodeList items;
	String strurl, strencodedurl;
	int start, num, end;

	// Ads Stuff
	public RelativeLayout rellayout;

	ListView listview;

	FrameLayout mFrameLayout;

	private LayoutInflater mInflater;
	private Vector<RowData> data;
	RowData rd;

	boolean isMenuOpen = false;

	View menu_aboutButton, menu_familytimeButton, menu_newsButton,
			menu_eventsButton, menu_devotionsButton, menu_storeButton,
			menu_followusButton, menu_givingButton, menu_profileButton, menu_prayerButton;

	Animation menuIn, menuOut;
	ImageView btnMenu;

	/**
	 * A church ID to open at once. onCreate consumes it on its next run and clears it back to
	 * empty.
	 */
	static String Church = "";

	ScrollView msv;

	static String strID, strName;

	ChurchSelectionScreen me = this;

	Context context = me;

	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Names = new ArrayList<String>();
	
	Activity activity = this;
	
	String RegistrationNumber, EmailAddress;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// The handler is installed first, so later uncaught exceptions on any thread go to
			// UnCaughtException. The empty catch keeps a failure while reading the push flags from
			// stopping startup.
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
					this));

			if (getIntent().getBooleanExtra("pushn", false))
				pushn = 1;
			if (getIntent().getBooleanExtra("pushd", false))
				pushd = 1;
		} catch (Exception e) {
		}

		setContentView(R.layout.activity_church_selection_screen);

		menu = findViewById(R.id.menu);

		About = findViewById(R.id.eventDetails);

		btnMenu = (ImageView) findViewById(R.id.btnMenu);

		btnClose = findViewById(R.id.menu_btnClose);

		num = 0;

		Log.i("ChurchList", "ChurchList");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		data = new Vector<RowData>();

		data.clear();

		Log.i("Size", String.valueOf(LoadChurches.church_id.size()));

		// An empty church list shows a toast and finishes before any static state is read, so the
		// elementAt(0) calls below never run on an empty vector.
		if (LoadChurches.church_id.size() >= 1) {

			for (int i = 0; i < LoadChurches.church_id.size(); i++) {

				try {

					// Each row stores its index i into the LoadChurches vectors rather than an ID.
					// The name passed here only feeds toString.
					rd = new RowData(i, LoadChurches.church_name.elementAt(i));

				} catch (ParseException e) {
					e.printStackTrace();
				}

				data.add(rd);

			}

			CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
					R.layout.news_list_item, R.id.tvNewsName, data);

			setListAdapter(adapter);

			// Filtering matches typed text against each RowData's toString, so the index as well
			// as the name can match.
			getListView().setTextFilterEnabled(true);

			getListView().setDivider(null);
			getListView().setDividerHeight(0);

			// The container is emptied first, so the banner added below is its only child.
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);

			rellayout.removeAllViews();

			mAdView = new com.adsdk.sdk.banner.AdView(
					this,
					"http://ads.example/mAds/md.request.php",
					getResources().getString(R.string.Ad_ID));

			// Ad events come back to this activity's AdListener methods.
			mAdView.setAdListener(this);

			rellayout.addView(mAdView);

		} else {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		Log.i("Church Selection Church: ", Church);

		// A preselected Church is opened directly and then cleared so it is used once.
		if (!Church.equals("")) {

			Intent intent = new Intent(ChurchSelectionScreen.this,
					LoadData.class);
			LoadData.Church = Church;
			// indexOf gives the preselected ID's position in church_id, or -1 if it is absent.
			// Unlike the other paths, this one leaves LoadData.Image as it was.
			LoadData.num = LoadChurches.church_id.indexOf(Church);
			Church = "";
			startActivity(intent);
			finish();
			return;
		}

		// A campus is open already: Change Campus shows the list
		if (!LoadData.Church.equals("")) {
			// Returning here keeps the list on screen, and the pushn/pushd flags are not forwarded
			// on this path.
			return;
		}

		Log.i("Position:", String.valueOf(0));

		// Open the first church straight away
		Intent intent = new Intent(ChurchSelectionScreen.this, LoadData.class);
		// Index 0 is used for num, the ID and both landing images, so all four values describe the
		// same church.
		LoadData.num = 0;
		LoadData.Church = LoadChurches.church_id.elementAt(0);
		LoadData.Image = LoadChurches.church_landing_image.elementAt(0);
		LoadData.Image_landscape = LoadChurches.church_landing_image_landscape
				.elementAt(0);

		// firstrun is set to 1 only on this automatic path, not when a row is clicked or a church
		// is preselected.
		LoadData.firstrun = 1;

		// Each flag becomes a boolean extra again and is reset, so LoadData receives the same
		// extras that arrived here.
		if (pushn == 1) {
			intent.putExtra("pushn", true);
			pushn = 0;
		}
		if (pushd == 1) {
			intent.putExtra("pushd", true);
			pushd = 0;
		}

		startActivity(intent);
		finish();

	}

	/**
	 * The row's stored index picks from church_id, church_name and church_landing_image, so all
	 * three must be as long as the adapter data. Unlike the automatic start, this sets no
	 * landscape image and no firstrun.
	 */
	@Override
	public void onListItemClick(ListView parent, View v, int position,
			long id) {

		Log.i("Position:", String.valueOf(position));
		// The row's stored index, which stays right while the list is filtered
		position = ((RowData) getListAdapter().getItem(position)).mId;

		Intent intent = new Intent(ChurchSelectionScreen.this, LoadData.class);

		Log.i("ChurchSelectionScreen Item Clicked:", String.valueOf(position));
		Log.i("ID", LoadChurches.church_id.elementAt(position));
		Log.i("Name", LoadChurches.church_name.elementAt(position));

		LoadData.num = position;
		LoadData.Church = LoadChurches.church_id.elementAt(position);
		LoadData.Image = LoadChurches.church_landing_image.elementAt(position);

		startActivity(intent);
		finish();

	}

	/**
	 * This handler and the ones below that start a screen call finish afterwards, so pressing back
	 * in the new screen does not return to this list.
	 */
	public void showAbout(View view) {
		Log.i("ChurchList Menu Clicked", "About");

		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();
	}

	public void showFamilyTime(View view) {
		Log.i("ChurchList Menu Clicked Self", "FamilyTime");

		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Only logs; no screen is opened for News.
	 */
	public void showNews(View view) {
		Log.i("ChurchList Menu Clicked", "News");
	}

	public void showEvents(View view) {
		Log.i("ChurchList Menu Clicked", "Events");

		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		finish();

	}

	public void showDevotions(View view) {
		Log.i("ChurchList Menu Clicked", "Devotions");

		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Starts LoadChurches rather than this class, and finishes this instance.
	 */
	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");

		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void showStore(View view) {
		Log.i("ChurchList Menu Clicked", "Store");

		// The URI is opened by whichever app handles ACTION_VIEW for it. startActivity throws
		// ActivityNotFoundException if no app does.
		startActivity(new Intent(
				android.content.Intent.ACTION_VIEW,
				Uri.parse("http://www.cumbooks.co.za/search/index.php?srchcat=All&srch=DUNMORE%2520M&amp%3bItemid=57")));
		finish();
	}

	public void showGiving(View view) {
		Log.i("ChurchList Menu Clicked", "Giving");

		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);

		finish();

	}

	public void showProfile(View view) {
		Log.i("ChurchList Menu Clicked", "Profile");

		Intent intent = new Intent(this, ProfileScreen.class);
		startActivity(intent);

		finish();

	}

	public void showPrayer(View view) {
		Log.i("ChurchList Menu Clicked", "Prayer");


		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);

		finish();

	}

	/**
	 * Makes btnMenu unclickable and btnClose clickable, and enables each menu entry.
	 * DeactivateMenu is its exact inverse, and isMenuOpen records the state for onBackPressed.
	 * Every menu_* view must be assigned before either method is called.
	 */
	public void ActivateMenu() {
		btnMenu.setClickable(false);
		btnClose.setClickable(true);
		isMenuOpen = true;

		menu_aboutButton.setClickable(true);
		menu_familytimeButton.setClickable(true);
		menu_newsButton.setClickable(true);
		menu_eventsButton.setClickable(true);
		menu_devotionsButton.setClickable(true);
		menu_storeButton.setClickable(true);
		menu_followusButton.setClickable(true);
		menu_givingButton.setClickable(true);
		menu_profileButton.setClickable(true);
		menu_prayerButton.setClickable(true);

	}

	public void DeactivateMenu() {
		btnMenu.setClickable(true);
		btnClose.setClickable(false);
		isMenuOpen = false;

		menu_aboutButton.setClickable(false);
		menu_familytimeButton.setClickable(false);
		menu_newsButton.setClickable(false);
		menu_eventsButton.setClickable(false);
		menu_devotionsButton.setClickable(false);
		menu_storeButton.setClickable(false);
		menu_followusButton.setClickable(false);
		menu_givingButton.setClickable(false);
		menu_profileButton.setClickable(false);
		menu_prayerButton.setClickable(false);
	}

	@Override
	public void onBackPressed() {
		// With the menu open, back brings the view held in About to the front and closes the menu
		// instead of leaving the activity.
		if (isMenuOpen) {
			About.bringToFront();

			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * getView inflates news_list_item directly and sets the row text itself, rather than relying
	 * on the resource IDs passed to super.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The row text comes from LoadChurches at the RowData item's stored index.
			String Name = LoadChurches.church_name.elementAt(getItem(position).mId);

			ViewHolder holder = null;
			TextView text1 = null;
			ImageView img1 = null;

			// Only a freshly inflated row gets a new ViewHolder. Recycled rows already carry one
			// in their tag, which is read back just below.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);

				convertView.setTag(holder);
			}

			holder = (ViewHolder) convertView.getTag();
			text1 = holder.getdate();
			text1.setText(Name);

			img1 = holder.getimage();

			// Every row shows the same change_campus_b drawable, whatever the church.
			Drawable pic1 = getResources().getDrawable(
					R.drawable.change_campus_b);
			Bitmap bitmapOrg = ((BitmapDrawable) pic1).getBitmap();
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg, 70, 70,
					true);

			BitmapDrawable bit = new BitmapDrawable(getResources(),
					resizedBitmap);

			img1.setImageDrawable(pic1);

			return convertView;
		}

		/**
		 * Each child view is looked up on first request and cached, so a reused row calls
		 * findViewById at most once per view.
		 */
		private class ViewHolder {
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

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

	}

	/**
	 * mId indexes church_id, church_name and church_landing_image. toString joins it with the
	 * name; for example, index 2 named Randburg gives "2 Randburg". ArrayAdapter's filter
	 * lowercases that string and matches a prefix of the whole string or of any space-separated
	 * word, so typing "2" or "rand" keeps this row.
	 */
	private class RowData {
		protected int mId;
		protected String mText1;

		RowData(int id, String text1) {
			mId = id;
			mText1 = text1;
		}

		public String toString() {
			return mId + " " + mText1;
		}
	}

	public void ShareClick(View view) {

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the share target to be cleared from the task
		// when the task is reset from the launcher. Unlike the menu handlers, this one does not
		// finish, so the list stays underneath the chooser.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Spend time with the Lord every day using the new Mark Dunmore Inspirational Mobile App. Available in your App store on Android, iPhone, iPad, Blackberry and at www.churchapp.example/dunmore for the mobi website");
		startActivity(Intent.createChooser(sendIntent,
				"How would you like to share?"));

	}

	public void HomeClick(View view) {
	}

	/**
	 * The AdListener callbacks take no action. They exist because the banner is registered with
	 * this activity as its listener in onCreate.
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
}
