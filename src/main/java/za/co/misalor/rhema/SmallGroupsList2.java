/*
 * Shows the small-group entries held in LoadData's shared vectors as a filterable list, and opens
 * a details screen for the tapped entry. onCreate builds one RowData per index and hands the rows
 * to CustomAdapter. It then wires up the slide-in menu and a banner ad; with no entries it shows a
 * toast and closes instead. Menu state lives in isMenuOpen, which ActivateMenu and DeactivateMenu
 * set together with the clickable state of the menu buttons. The menu button, close button and
 * back key all go through that same pair. Most navigation handlers start another screen and then
 * finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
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

public class SmallGroupsList2 extends ListActivity implements AdListener{
	/**
	 * Rows passed to CustomAdapter as its backing list, one per index of LoadData.MASmallGroupsID.
	 */
	private Vector<RowData> data;

	View About, app, menu, image;
	ScrollView msv;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	ListView listview;
	FrameLayout mFrameLayout;
	Animation menuIn, menuOut, anim;

	String strurl, strencodedurl, RegistrationNumber,
			EmailAddress;
	int num, start, end;
	/**
	 * True while the slide-in menu is showing. Only ActivateMenu and DeactivateMenu change it, and
	 * the menu button and back key read it to choose between opening and closing.
	 */
	boolean isMenuOpen = false;
	public AdView mAdView;
	SmallGroupsList2 me = this;
	Context context = me;
	ArrayList<String> IDs = new ArrayList<String>();
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_list_screen);
		TextView Head = (TextView) findViewById(R.id.HeadText);
		Head.setText("Small Groups");

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		// btnMenu and btnClose are looked up here, before SetAnimations attaches listeners to
		// them.
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		
		LoadData.sendToAnalytics("Small Groups Menu", this);
		
		num = 0;
		Log.i("NewsList", "NewsList");

		// The inflater has to be set before the adapter is attached, because getView inflates new
		// rows with it.
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		data.clear();

		Log.i("Size", String.valueOf(LoadData.MASmallGroupsID.size()));
		// An empty list has nothing to show, so the else branch reports that and finishes the
		// activity without building the menu or the ad.
		if (LoadData.MASmallGroupsID.size() >= 1) {

			for (int i = 0; i < LoadData.MASmallGroupsID.size(); i++) {

				try {
					// The row text is the date followed directly by the heading, with no
					// separator. It only feeds toString and so the list's text filter, because
					// getView builds the displayed label itself with a dash between the two.
					rd = new RowData(i, LoadData.MASmallGroupsDate.elementAt(i)
							+ LoadData.MASmallGroupsHeading.elementAt(i));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				data.add(rd);
			}

			// The adapter's rows fix the count and each row's index; getView reads its text
			// straight from the shared vectors at that index.
			CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
					R.layout.news_list_item, R.id.tvNewsName, data);
			setListAdapter(adapter);

			// With filtering on, typed text narrows the rows through ArrayAdapter's filter, which
			// matches against RowData.toString, that is, the index followed by the date and
			// heading.
			getListView().setTextFilterEnabled(true);

			// /Menu initialization etc...
			InitializeMenu();
			// SetAnimations attaches the menu listeners, and those call ActivateMenu on the
			// buttons InitializeMenu has just looked up, so InitializeMenu must run first.
			SetAnimations();

			// Ad Initialization
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);

			// Clears whatever the ad container already holds, so only this AdView sits in it.
			rellayout.removeAllViews();

			mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			// This activity is the ad listener, and its AdListener callbacks further down are
			// empty.
			mAdView.setAdListener(this);

			rellayout.addView(mAdView);

		}
		else {
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**
	 * @param l
	 *            The ListView
	 * @param v
	 *            The View to which the click happened
	 * @param position
	 *            The index of the element Clicked
	 **/
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Log.i("Position:", String.valueOf(position));

		Intent intent = new Intent(this, SmallGroupsDetailsScreen3.class);
		Log.i("SmallGroupsList2 Item Clicked:", String.valueOf(position));
	
		// The row's stored id indexes the shared vectors, so a filtered list opens the row shown.
		SmallGroupsDetailsScreen3.snid = LoadData.MASmallGroupsID.elementAt(((RowData) getListAdapter().getItem(position)).mId);
		SmallGroupsDetailsScreen3.heading = LoadData.MASmallGroupsHeading
				.elementAt(((RowData) getListAdapter().getItem(position)).mId);
		// The details screen reads its entry from the static snid and heading fields, so both are
		// assigned before it starts; this list then finishes.
		startActivity(intent);
		finish();
	}

	/*******
	 * MENU HANDLERS
	 * 
	 ********/
	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();

	}

	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();

	}

	public void showSmallGroups(View view) {
		// This is the current screen, so its own menu item leaves the menu and list as they are.
		Log.i("About Menu Clicked", "Small Groups");
		// nothing happens
	}

	/********* MENU COMPONENTS ******/

	public void ActivateMenu() {
		// Makes the menu button inert and the close button active, and makes all ten menu items
		// clickable while the menu is open.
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
		// Reverses ActivateMenu, leaving the ten hidden menu items unclickable while the menu is
		// shut.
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

		// Back first closes an open menu; only when the menu is already closed does it leave the
		// screen.
		if (isMenuOpen) {
			// About is raised above the menu before it slides back, the reverse of the open path,
			// where the menu is raised once menuIn ends.
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			super.onBackPressed();
		}
	}

	ImageView btnMenu;
	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_devotionsButton;
	View menu_newsButton;
	View menu_connectButton;
	View menu_eventsButton;
	View menu_mediaButton;
	View menu_smallgroupsButton;
	View menu_storeButton;
	View menu_givingButton;

	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_devotionsIcon;
	View menu_newsIcon;
	View menu_connectIcon;
	View menu_eventsIcon;
	View menu_mediaIcon;
	View menu_smallgroupsIcon;
	View menu_storeIcon;
	View menu_givingIcon;

	View btnClose;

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

		/*******
		 * MENU ICONS
		 * 
		 ********/
		menu_aboutIcon = findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon = findViewById(R.id.devotions_menu_icon);
		menu_newsIcon = findViewById(R.id.news_menu_icon);
		menu_connectIcon = findViewById(R.id.connect_menu_icon);
		menu_eventsIcon = findViewById(R.id.events_menu_icon);
		menu_mediaIcon = findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon = findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon = findViewById(R.id.store_menu_icon);

		// Menu items start unclickable to match isMenuOpen starting out false.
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

		/*********
		 * MENU ANIMATION
		 * 
		 *********/
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.menuout);
		// Fill-after keeps the About view at each animation's end position instead of snapping
		// back, so the panel stays slid open or shut.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {

				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// The menu is brought to the front only when the slide finishes, so the About
					// view stays on top while it is moving.
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}
					});

					ActivateMenu();

				} else if (isMenuOpen) {
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		// CLose Button
		btnClose.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				// Runs the same closing steps as the menu button's open-state branch and the back
				// key.
				SmallGroupsList2.this.About.bringToFront();
				SmallGroupsList2.this.About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	// AdSDK Stuff
	public RelativeLayout rellayout;
	/**
	 * The ad callbacks are empty, so ad events change nothing on this screen.
	 */
	public void noAdFound() {

	}

	public void adClicked() {

	}

	public void adClosed(Ad arg0, boolean arg1) {

	}

	public void adLoadSucceeded(Ad arg0) {

	}

	public void adShown(Ad arg0, boolean arg1) {

	}

	/**
	 * mId is the row's index into LoadData's small-group vectors, which getView and
	 * onListItemClick read. mText1 only feeds toString.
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
			// Example: id 3 with text "ab" gives "3 ab".
			return mId + " " + mText1;
		}
	}

	class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context,
				int resource, int textViewResourceId,
				List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		/**
		 * Builds the label from the shared vectors at the row's mId rather than from mText1. For
		 * example, mId 1 shows date element 1, then " - ", then heading element 1.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			String text1 = LoadData.MASmallGroupsDate.elementAt(getItem(position).mId) + " - "
					+ LoadData.MASmallGroupsHeading.elementAt(getItem(position).mId);

			ViewHolder holder = null;

			// A fresh row is inflated only when no recycled one is offered. Its ViewHolder is
			// stored in the view tag so that a recycled row reuses the cached lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

			// The holder is read back from the tag in both cases, so new and recycled rows follow
			// the same path.
			holder = (ViewHolder) convertView.getTag();

			// Setting the news date text
			holder.getdate().setText(text1);

			// Grabbing the imageview and assigning the default drawable
			ImageView img1 = holder.getimage();
			Drawable drwlogo;
			// Every row gets the same fixed drawable, and it is set on each bind so a recycled row
			// shows it too.
			drwlogo = getResources().getDrawable(R.drawable.small_groups_b);
			img1.setImageDrawable(drwlogo);

			return convertView;

		}

		/**
		 * Looks up each child view on first use and keeps it, so later binds of the same row skip
		 * findViewById.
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

	// For share
	public void ShareClick(View view) {
		// Offers plain text through the system chooser. The clear-when-task-reset flag lets the
		// chosen share screen be dropped when the task is reset from the launcher.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.setType("text/plain");
		
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// The message embeds the store name held in LoadData.
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+ LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(sendIntent, "How would you like to share?"));
	}

	public void HomeClick(View view) {
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();
	}

	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");

		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		// Unlike the other handlers, this one also slides the menu shut and resets its state
		// before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");

		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}

	public void ProfileClick(View view) {

		Intent intent = new Intent(this, SettingsList.class);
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

	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		// Store has no screen, so it only shows a toast and leaves this screen and the menu as
		// they are.
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");

		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();

	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");

		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Set in onCreate and used by CustomAdapter.getView to inflate rows.
	 */
	private LayoutInflater mInflater;

	/**
	 * Holds the row last built in onCreate's loop; each pass adds it to data.
	 */
	RowData rd;
}
