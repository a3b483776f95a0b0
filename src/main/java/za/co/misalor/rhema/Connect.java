/*
 * Shows the Connect screen: a fixed list of seven entries, each opening another activity, with a
 * sliding side menu and a banner ad below. onCreate builds the RowData rows into data and hands
 * them to CustomAdapter. It then wires the menu through InitializeMenu and SetAnimations and
 * places a fresh AdView. A row's position is at once its list index and the case matched in
 * onListItemClick and getView, so the order rows are added must follow the constants. The menu's
 * open state lives in isMenuOpen, which the menu button, close button and back key read and
 * ActivateMenu/DeactivateMenu set. Most navigation handlers start their target and then finish
 * this activity.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.webkit.WebView;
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
import java.util.Timer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Implements AdListener so the banner can report to this activity; every callback below is empty.
 */
public class Connect extends ListActivity implements AdListener {
	public Timer myTimer;
	int num;
	View menu, About;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_newsButton, menu_connectButton, menu_eventsButton,
			menu_mediaButton, menu_smallgroupsButton, menu_storeButton,
			menu_messagesButton, menu_campusButton, menu_givingButton,
			menu_songlyricsButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon, menu_messagesIcon,
			menu_campusIcon, menu_givingIcon, menu_songlyricsIcon;
	View btnClose;
	ImageView btnMenu;
	/**
	 * True from ActivateMenu until DeactivateMenu; decides whether the menu button and the back
	 * key open the menu, close it, or leave the screen.
	 */
	boolean isMenuOpen = false;
	/**
	 * Loaded in SetAnimations; both fill after, so the sliding About view stays where its last
	 * animation ended.
	 */
	Animation menuIn, menuOut, anim;
	Connect me = this;
	ScrollView msv;
	public RelativeLayout rellayout;
	View app, image;
	Context context = me;

	AlertDialog alertDialog;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;

	int count = 0;

	URL UserCheck;

	/**
	 * Static, so SocialMedia keeps the chosen network after this activity finishes;
	 * onListItemClick sets it just before starting the SocialMedia screen.
	 */
	static String strID, strOdoStart, strOdoEnd, strDate, strFrom,
			strDestination, strReason, strType, SocialMedia;

	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Distances = new ArrayList<String>();
	ArrayList<String> Types = new ArrayList<String>();
	ArrayList<String> UserIDs = new ArrayList<String>();
	ArrayList<String> Odo_Starts = new ArrayList<String>();
	ArrayList<String> Odo_Ends = new ArrayList<String>();
	ArrayList<String> Froms = new ArrayList<String>();
	ArrayList<String> Destinations = new ArrayList<String>();
	ArrayList<String> Reasons = new ArrayList<String>();
	ArrayList<String> Businesses = new ArrayList<String>();

	Dialog fbfeed, tfeed, fbfeeddetails, tfeeddetails;

	Activity activity = this;
	String RegistrationNumber, EmailAddress, Odo_Start, Odo_End, From,
			Destination, Reason, Business, Date;

	int start, end;
	ListView listview;
	View Social_View;
	WebView wvSocial;

	/**
	 * Set in onCreate before the adapter is built; CustomAdapter.getView uses it to inflate new
	 * rows.
	 */
	private LayoutInflater mInflater;
	/**
	 * Backing list for CustomAdapter; index i holds the row whose id is i.
	 */
	private Vector<RowData> data;
	RowData careslipRow, locateUsRow, facebookRow, twitterRow,
			pastorRow, contactRow, featuredEvent,
			rhemaBibleCollegeRow;
	/**
	 * Each constant is a row id, a list position and an onListItemClick case at once: CARESLIP at
	 * 0 is the first row added, RHEMA_BIBLE_COLLEGE at 6 the last.
	 */
	final int CARESLIP = 0;
	final int LOCATE_US = 1;
	final int FACEBOOK = 2;
	final int TWITTER = 3;
	final int PASTOR = 4;
	final int CONTACT = 5;
	final int RHEMA_BIBLE_COLLEGE = 6;

	String strurl;
	String strencodedurl;

	Vector<String> arrayfb = new Vector<String>();
	Vector<String> arraydetailsfb = new Vector<String>();

	Vector<String> arrayt = new Vector<String>();
	Vector<String> arraydetailst = new Vector<String>();

	public static String soundCloudUrl;
	/**
	 * Rebuilt in every onCreate and placed as the only child of rellayout.
	 */
	public AdView mAdView;
	FrameLayout mFrameLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Installs an UnCaughtException as the default handler for every thread in the
			// process; any exception while installing is swallowed so the screen still opens.
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
					this));
		} catch (Exception ex) {

		}
		LoadData.sendToAnalytics("Connect Menu", this); //Analytics

		// Uses the news-list layout and overwrites its header text with this screen's title.
		setContentView(R.layout.activity_news_list_screen);
		((TextView) this.findViewById(R.id.HeadText)).setText("Connect");

		// About here is the eventDetails view, the panel that slides aside to show menu, not the
		// About activity that the default list case and showAbout open.
		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		num = 0;
		Log.i("EventList", "EventList");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// initialize vector that holds our data
		data = new Vector<RowData>();
		data.clear();

		try {
			// Ids come from the constants, so each row's id equals the position it is added at
			// below.
			careslipRow = new RowData(CARESLIP, "Get Involved");
			locateUsRow = new RowData(LOCATE_US, "Locate Us");
			facebookRow = new RowData(FACEBOOK, "Facebook");
			twitterRow = new RowData(TWITTER, "Twitter");
			pastorRow = new RowData(PASTOR, "Pastor List");
			contactRow = new RowData(CONTACT, "Church Contact");
			rhemaBibleCollegeRow = new RowData(RHEMA_BIBLE_COLLEGE,
					"Rhema Bible College");

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// add the static rows
		data.add(careslipRow);
		data.add(locateUsRow);
		data.add(facebookRow);
		data.add(twitterRow);
		data.add(pastorRow);
		data.add(contactRow);
		data.add(rhemaBibleCollegeRow);

		// our adapter instance
		CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
				R.layout.news_list_item, R.id.tvNewsName, data);

		// set the adapter on the list
		setListAdapter(adapter);
		// ArrayAdapter filtering matches against each item's toString, which for RowData is its
		// title.
		getListView().setTextFilterEnabled(true);
		// Removing the divider and also setting its height to 0 leaves no gap between rows.
		getListView().setDivider(null);
		getListView().setDividerHeight(0);

		InitializeMenu();
		SetAnimations();

		rellayout = (RelativeLayout) this.findViewById(R.id.adsdkContent);
		
		// Cleared first so the container holds only the one AdView added below.
		rellayout.removeAllViews();
		// The AdView takes the ad request endpoint and the Ad_ID string resource, and reports back
		// through this activity's AdListener methods.
		mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        mAdView.setAdListener(this);
        rellayout.addView(mAdView);

	}

	// OnItem Click listener
	@Override
	public void onListItemClick(ListView parent, View v, int position,
			long id) {
		// Position equals the row id because rows were added in constant order; each listed branch
		// starts its target and finishes this activity, so Back from the target does not come back
		// here.
		switch (position) {
		case CARESLIP:
			Intent intentCares = new Intent(this, CareGroupList.class);
			startActivity(intentCares);
			finish();
			break;
		case LOCATE_US:
			Intent intentLUS = new Intent(this, LocationCampusSelection.class);
			startActivity(intentLUS);
			finish();
			break;
		case FACEBOOK:
			Intent intentFB = new Intent(this, SocialMedia.class);
			// Stored in the static field before the screen starts; the Twitter branch below stores
			// "Twitter" the same way and opens the same class.
			SocialMedia = "Facebook";
			startActivity(intentFB);
			finish();
			break;
		case TWITTER:
			Intent intentT = new Intent(this, SocialMedia.class);
			SocialMedia = "Twitter";
			startActivity(intentT);
			finish();
			break;
		case PASTOR:
			Intent intentP = new Intent(this, PastorDetails.class);
			startActivity(intentP);
			finish();
			break;
		case CONTACT:
			Intent intentC = new Intent(this, ContactCampusSelection.class);
			startActivity(intentC);
			finish();
			break;
		case RHEMA_BIBLE_COLLEGE:
			Intent intentBC = new Intent(this, BibleCollegeDetails.class);
			startActivity(intentBC);
			finish();
			break;

		default:
			Intent intentNL = new Intent(this, About.class);
			startActivity(intentNL);
			finish();
			break;
		}
	}

	/**
	 * Holds a row's id and title; toString returns the title, which getView writes into the row
	 * and the adapter's filter matches against.
	 */
	private class RowData {
		protected int mId;
		protected String mText1;

		RowData(int id, String s1) {
			mId = id;
			mText1 = s1;
		}

		public String toString() {
			return mText1;
		}
	}

	/**
	 * Fills each row with its title and an icon chosen by position, reusing recycled row views
	 * through a ViewHolder kept in the view's tag.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {

		/**
		 * The same list passed to super, read directly by getView to get the row's title.
		 */
		List<RowData> rowObject;

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);

			rowObject = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String rowtext = rowObject.get(position).toString();

			ViewHolder holder;
			// Only a new row is inflated and given a holder; a recycled convertView already
			// carries its holder in its tag.
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			// Read back from the tag in both cases, so the holder always belongs to the view being
			// returned.
			holder = (ViewHolder) convertView.getTag();

			holder.getText().setText(rowtext);
			ImageView img1 = holder.getimage();
			Bitmap bitmap;
			Drawable originalDrawable;
			Drawable resizedDrawable ;
			
			 // The icon follows position, so it stays paired with the right title only while
			 // positions match the constants. The cast needs each chosen drawable to be a
			 // BitmapDrawable, otherwise getView throws ClassCastException.
			 switch (position) {
            case CARESLIP:
                originalDrawable = getResources().getDrawable(R.drawable.care);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
            	
                break;
            case LOCATE_US:
                originalDrawable = getResources().getDrawable(R.drawable.location);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
            case FACEBOOK:
                originalDrawable = getResources().getDrawable(R.drawable.facebook);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
            case TWITTER:
            	
                originalDrawable = getResources().getDrawable(R.drawable.twitter);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
            case PASTOR:
                originalDrawable = getResources().getDrawable(R.drawable.contact_person);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
            	
                break;
            case CONTACT:
                originalDrawable = getResources().getDrawable(R.drawable.contact);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
            case RHEMA_BIBLE_COLLEGE:
            	
                // The Bible College row uses the sermons icon, and so does any position outside
                // the seven in the default branch.
                originalDrawable = getResources().getDrawable(R.drawable.sermons_b);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
            default:
            	
                originalDrawable = getResources().getDrawable(R.drawable.sermons_b);
               	bitmap = ((BitmapDrawable) originalDrawable).getBitmap();
               	resizedDrawable= new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(bitmap, 70, 70, true));
               	img1.setImageDrawable(originalDrawable);
                break;
			}
			return convertView;
		}

		/**
		 * Caches a row's title and image views; each is looked up by id on first use and reused on
		 * every later bind of that row.
		 */
		private class ViewHolder {
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			public TextView getText() {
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

	// //////////////////////////////////////
	// // CODE FOR THE SLIDING MENU STARTS HERE
	// //////////////////////////////////////

	public void showAbout(View view) {
		// Each menu handler opens one screen and then finishes this activity; the View parameter
		// is the signature android:onClick handlers need.
		Intent intentsfeed = new Intent(this, About.class);
		startActivity(intentsfeed);
		Log.i("About Menu Clicked Self", "About");
		finish();
	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		// Starts a fresh Connect and finishes this one, which rebuilds the list and leaves the
		// menu closed.
		Intent intentsfeed = new Intent(this, Connect.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intentsfeed = new Intent(this, ServiceNotesList2.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent intentsfeed = new Intent(this, DevotionsList.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent intentsfeed = new Intent(this, NewsList.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		// The Connect menu entry opens PrayerDetails, not this screen.
		Intent intentsfeed = new Intent(this, PrayerDetails.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showEvents(View view) {
		Intent intentsfeed = new Intent(this, EventChoice.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent intentsfeed = new Intent(this, MediaMenuList.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent intentsfeed = new Intent(this, SmallGroupsList2.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intentsfeed = new Intent(this, PastorRayList.class);
		startActivity(intentsfeed);
		finish();
	}

	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		// Store only shows a toast; the activity stays open and the menu keeps its state.
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		Intent intentsfeed = new Intent(this, GivingScreen.class);
		startActivity(intentsfeed);
		finish();
	}

	/**
	 * On open the menu button stops taking clicks, so it cannot start a second open, while the
	 * close button and the listed menu items start taking them.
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
		menu_messagesButton.setClickable(true);
		menu_campusButton.setClickable(true);
	}

	/**
	 * Reverse of ActivateMenu: the listed menu items stop taking clicks while hidden, and the menu
	 * button can open the menu again.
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu with the same steps as the close button; only with the
		// menu shut does it leave the activity.
		if (isMenuOpen == true) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else
			super.onBackPressed();
	}

	// Initialize menu
	public void InitializeMenu() {
		// Must run before any open or close, since ActivateMenu and DeactivateMenu dereference
		// these fields; onCreate calls it before SetAnimations.
		menu_aboutButton = findViewById(R.id.about_menuItem);
		menu_servicenotesButton = findViewById(R.id.service_notes_menuItem);
		menu_devotionsButton = findViewById(R.id.devotions_menuItem);
		menu_newsButton = findViewById(R.id.News_menuItem);
		menu_connectButton = findViewById(R.id.Connect_menuItem);
		menu_eventsButton = findViewById(R.id.events_menuItem);
		menu_mediaButton = findViewById(R.id.media_menuItem);
		menu_smallgroupsButton = findViewById(R.id.small_groups_menuItem);
		menu_storeButton = findViewById(R.id.store_menuItem);
		menu_messagesButton = findViewById(R.id.messages_menuItem);
		menu_campusButton = findViewById(R.id.campus_menuItem);

		// Set menu buttons to not clickable
		menu_aboutButton.setClickable(false);
		menu_servicenotesButton.setClickable(false);
		menu_devotionsButton.setClickable(false);
		menu_newsButton.setClickable(false);
		menu_connectButton.setClickable(false);
		menu_eventsButton.setClickable(false);
		menu_mediaButton.setClickable(false);
		menu_smallgroupsButton.setClickable(false);
		menu_storeButton.setClickable(false);
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}

	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		// Load Animations
		menuIn = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(this.getBaseContext(),
				R.anim.menuout);
		// Fill after keeps the About view at its slid-aside or returned position instead of
		// snapping back when the animation ends.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		// Setup menu button
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				// Opening slides About aside and brings menu to the front only once the slide
				// ends, so the menu is on top and takes touches after About has moved.
				if (isMenuOpen == false) {
					About.startAnimation(menuIn);
					// Attached on every open, replacing the previous listener; it is set right
					// after startAnimation, before the animation runs on a later frame.
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation arg0) {

						}

						@Override
						public void onAnimationRepeat(Animation arg0) {

						}

						@Override
						public void onAnimationEnd(Animation arg0) {
							menu.bringToFront();
						}
					});
					ActivateMenu();
				} else if (isMenuOpen == true) {
					// Closing raises About above the menu before it slides back, so it covers the
					// menu during the animation.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Log.i("** In function:", "btnClose.setOnClick...");
				// Same close steps as the open-menu branch above and the back key.
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	/**
	 * Ad callbacks that AdListener requires; none of them changes this screen.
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
	
	
	public void ShareClick(View v){

		 // Builds a plain-text share whose message includes LoadData.strg_store_name and lets the
		 // user pick the target app from a chooser; this activity stays open.
		 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		 sharingIntent.setType("text/plain");
		 // Marks the chosen app's activity to be cleared from this task when the task is reset.
		 sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		 sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
		 startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
	}
	
	public void HomeClick(View v){
		// Only finishes, returning to whatever activity is below this one on the back stack.
		finish();
	}
	
	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");
		Intent intentsfeed = new Intent(this, MessageGroupList.class);
		startActivity(intentsfeed);
		// Unlike the other handlers, it also slides the menu shut and deactivates it before
		// finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent intentsfeed = new Intent(this, LoadChurches.class);
		startActivity(intentsfeed);
		finish();
	}

	public void ProfileClick(View v){
		// Opens SettingsList and finishes, the same way the menu handlers do.
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}
}
