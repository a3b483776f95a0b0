/*
 * Shows one contact's details from the shared LoadData contact vectors, picking the contact at
 * index num, and lets the user call or email it. onCreate builds a RowData for each non-empty
 * field and hands the list to CustomAdapter. The adapter stamps each row view with its field
 * constant, and the item click listener switches on that id to choose a dial or email intent. A
 * slide-in menu is shared state: isMenuOpen, the two animations and ActivateMenu/DeactivateMenu
 * keep the menu buttons clickable only while it is open. The show... and ...Click handlers each
 * start another screen, most of them finishing this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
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

public class ContactDetails extends Activity implements AdListener{
	public static String Description;
	Animation anim;
	Drawable background_drawable;
	static String ID;
	/**
	 * Index of the contact to show; onCreate uses it as the element position in every LoadData
	 * contact vector, so it must be below the size of each one.
	 */
	static int num;
	/**
	 * True between ActivateMenu and DeactivateMenu; it decides whether the menu button and back
	 * key open the menu, close it or leave the screen.
	 */
	boolean isMenuOpen = false;
	
	Animation menuIn, menuOut;
	ImageView btnMenu;
	View menu,btnClose;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
	menu_newsButton, menu_connectButton, menu_eventsButton, menu_mediaButton,
	menu_smallgroupsButton, menu_storeButton, menu_givingButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
	menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
	menu_smallgroupsIcon, menu_storeIcon;
	
	View About;
	int start,end;
	/**
	 * These field constants are the RowData ids and also become the row view ids, so the click
	 * listener's switch relies on them being distinct.
	 */
	final int DEPARTMENT = 0;
	final int NAME = 1;
	final int CELL_PHONE = 2;
	final int WORK_PHONE = 3;
	final int EMAIL = 4;
	final int FAX = 5;
	
	String strurl,From,Destination,Business,RegistrationNumber,Date,Reason,Odo_Start,Odo_End,EmailAddress;
	String strencodedurl;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	ListView listview;
	ScrollView msv;
	TextView tvName, tvSurname, tvCell, tvTell, tvEmail, tvFax;
	ArrayList<String> IDs = new ArrayList<String>();
	ArrayList<String> Dates = new ArrayList<String>();
	Activity activity = this;

	FrameLayout mFrameLayout;
	private LayoutInflater mInflater;
	public RelativeLayout rellayout;
	public AdView mAdView;

	ImageView event_Image;

	WebView wvdevotion;

	RowData rd;
	private Vector<RowData> data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception in this setup is caught below and ignored, so the steps after the one that
		// threw, such as the menu, ad and push handling, do not run; an out-of-range num is one
		// such case.
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_new_contact_page);
			((TextView) findViewById(R.id.HeadText)).setText("Church Contacts");
			menu = findViewById(R.id.menu);
			About = findViewById(R.id.biblecollege);
			btnMenu = (ImageView) findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);

			//Generate ListView Dynamically

			final ListView pastorlistView = (ListView) findViewById(R.id.pastorDetailslist);

			this.data = new Vector<RowData>();
			this.data.clear();
			
			Vector<String> contactDetail = new Vector<String>();
			contactDetail.clear();
			this.data.clear();
			this.data.removeAllElements();
			// All six rows are built from the same index num, but only those whose value is
			// non-empty are added below, so the list can hold from zero to six rows in field
			// order.
			RowData Department = new RowData(DEPARTMENT, "Department:  " + LoadData.contact_name.elementAt(num));
			RowData Name = new RowData(NAME, "Name:     " + LoadData.contact_surname.elementAt(num));
			RowData Cell = new RowData(CELL_PHONE, "Cell Phone:  " + LoadData.contact_cell.elementAt(num));
			RowData Work = new RowData(WORK_PHONE,
			"Work Phone:  " + LoadData.contact_tell.elementAt(num));
			RowData Email = new RowData(EMAIL, "Email:       " + LoadData.contact_email.elementAt(num));
			RowData Fax = new RowData(FAX, "Fax:       " + LoadData.contact_fax.elementAt(num));
			
			if(LoadData.contact_name.elementAt(num).length() > 0){
				this.data.add(Department);
			}
			if(LoadData.contact_surname.elementAt(num).length() > 0){
				this.data.add(Name);
			}
			if(LoadData.contact_cell.elementAt(num).length() > 0){
				this.data.add(Cell);
			}
			if(LoadData.contact_tell.elementAt(num).length() > 0){
				this.data.add(Work);
			}
			if(LoadData.contact_email.elementAt(num).length() > 0){
				this.data.add(Email);
			}
			if(LoadData.contact_fax.elementAt(num).length() > 0){
				this.data.add(Fax);
			}

			// The adapter is given the same Vector, so the rows shown are exactly those added
			// above.
			CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName,
			data);
			pastorlistView.setAdapter(adapter);
			pastorlistView.setTextFilterEnabled(true);
			pastorlistView.setDivider(null);
			pastorlistView.setDividerHeight(0);

			pastorlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
					String str = null;

					// The row view id holds the field type of the row
					switch (view.getId()) {
						case CELL_PHONE:

						// The item's toString is the RowData label plus value; for example "Cell
						// Phone:  0123" loses its 13-character label and dials tel:0123.
						str = parent.getItemAtPosition(position).toString();

						// Strip the 13-character label in front of the value
						str = str.substring(13);

						Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + str));
						startActivity(callIntent);

						break;
						case WORK_PHONE:

						str = parent.getItemAtPosition(position).toString();

						str = str.substring(13);

						Intent callIntent1 = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + str));
						startActivity(callIntent1);

						break;

						// Department, Name and Fax rows have no case, so tapping them does
						// nothing.
						case EMAIL:

						str = parent.getItemAtPosition(position).toString();

						// "Email:       " is padded to the same 13 characters as the phone labels,
						// so one offset serves all three cases.
						str = str.substring(13);

						Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", str, null));
						Email.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
						startActivity(Intent.createChooser(Email, "Send email..."));

						break;

					}

				}

			});

			
			// The inflater must be set before any row is drawn, because CustomAdapter.getView
			// inflates new rows with it.
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// InitializeMenu has to run before SetAnimations and any ActivateMenu or
			// DeactivateMenu call, since those use the menu button fields it looks up.
			InitializeMenu();
			SetAnimations();

			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			// The container is emptied first so that only the banner created here is in it.
			rellayout.removeAllViews();
			// Instantiate an AdView view
			mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);
			// Add the adView to it
			rellayout.addView(mAdView);


			// When started from a news push, the news list opens on top, and this screen stays
			// beneath it because it is not finished.
			if (getIntent().getBooleanExtra("pushn", false)) {
				Log.i("About PushReceived", "News");
				Intent intent = new Intent(this, NewsList.class);
				startActivity(intent);

				Log.i("Notice Size on About", String.valueOf(LoadData.data_object.getNotice_ID().size()));

			}

			// Checked on its own, so an intent with both push flags starts both lists, devotions
			// last.
			if (getIntent().getBooleanExtra("pushd", false)) {
				Log.i("About PushReceived", "Devotion");
				Intent intent = new Intent(this, DevotionsList.class);
				startActivity(intent);

				Log.i("Devotion Size on About", String.valueOf(LoadData.data_object.getDevotion_ID().size()));

			}

		}
		catch(Exception e){

		}
	}

	

	/**
	 * Opening swaps which of the two menu buttons responds and enables every menu item;
	 * DeactivateMenu is its exact reverse.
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
	 * With the menu open, back only slides the panel out; otherwise it returns to campus selection
	 * and closes this screen so it is not left on the stack.
	 */
	@Override
	public void onBackPressed() {
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		} else {
			Intent intentHome;
			intentHome = new Intent(this, ContactCampusSelection.class);
			startActivity(intentHome);
			finish();
		}
	}
	/*
	 * Get references to menu icons and label views Deactivate all menu options
	 * till menu button is pressed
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

	/*
	 * Set animations for menu and the menu open/close buttons
	 */
	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		// Fill-after keeps the panel where each animation ends instead of snapping back to its
		// start.
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// The listener is set after the animation starts but before it ends, so the
					// menu is raised above the panel once it has slid out, letting its items take
					// touches.
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {}
						public void onAnimationRepeat(Animation animation) {}
						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}
					});
					ActivateMenu();

					} else if (isMenuOpen) {
					// The panel is raised above the menu before it slides back in, so it covers
					// the menu again.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
				}
			});
		
		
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
	 * Only finishes this screen, returning to whatever is beneath it.
	 */
	public void showAbout(View v){
		Log.i("About Menu Clicked Self", "About");
		finish();
	}

	
	public void showServiceNotes(View v){

		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intentHome;
		intentHome = new Intent(this, ServiceNotesList2.class);
		startActivity(intentHome);
		finish();

	}
	
	
	
	public void showDevotions(View v){
		Log.i("About Menu Clicked", "Devotions");
		Intent intentHome;
		intentHome = new Intent(this, DevotionsList.class);
		startActivity(intentHome);
		finish();

	}
	
	public void showNews(View v){
		Log.i("About Menu Clicked", "News");
		Intent intentHome;
		intentHome = new Intent(this, NewsList.class);
		startActivity(intentHome);
		finish();

	}
	
	public void showConnect(View v){
		Log.i("About Menu Clicked", "Connect");
		Intent intentHome;
		intentHome = new Intent(this, PrayerDetails.class);
		startActivity(intentHome);
		finish();
	}
	
	public void showEvents(View v){
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		finish();

	}
	
	public void showMedia(View v){
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();

	}
	
	public void showSmallGroups(View v){
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();

	}
	
	/**
	 * Unlike most menu handlers this one does not finish, so back returns here.
	 */
	public void showMessages(View v){
		Log.i("About Menu Clicked", "Messages");
		Intent intentHome;
		intentHome = new Intent(this, MessageGroupList.class);
		startActivity(intentHome);

	}
	
	/**
	 * Only shows a short toast; no screen is started.
	 */
	public void showStore(View v){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View v){
		Log.i("About Menu Clicked", "Giving");
		Intent intentHome;
		intentHome = new Intent(this, GivingScreen.class);
		startActivity(intentHome);
		finish();

	}

	/**
	 * These listener callbacks are required by the interface; none of them acts on the ad's
	 * result.
	 */
	public void adClicked() {
	}

	
	public void adClosed(Ad ad, boolean completed) {}

	
	public void adLoadSucceeded(Ad ad) {
	}

	
	public void adShown(Ad ad, boolean succeeded) {
	}

	
	public void noAdFound() {
	}
	
		
	public static Bitmap imageURL_Bitmap;

	/**
	 * The share text is built from the store name in LoadData; the chooser lets the user pick the
	 * receiving app.
	 */
	public void ShareClick(View view) {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// With this flag, the activity the chooser starts is cleared from the task when the task
		// is reset.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(
		Intent.EXTRA_TEXT,
		"Hey, I’m using this awesome new app called '"+ LoadData.strg_store_name+ "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");

		startActivity(Intent.createChooser(share,"How would you like to share?"));
	}

	/**
	 * Opens the profile without finishing, so back returns to this screen.
	 */
	public void ProfileClick(View v) {
		Intent intentHome;
		intentHome = new Intent(this, ProfileScreen.class);
		startActivity(intentHome);

	}
	
	public void showPastorRay(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intentHome;
		intentHome = new Intent(this, PastorRayList.class);
		startActivity(intentHome);
		finish();

	}
	
	public void showCampus(View v) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent intentHome;
		intentHome = new Intent(this, LoadChurches.class);
		startActivity(intentHome);
		finish();

	}
	
	public void showFind(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intentHome;
		intentHome = new Intent(this, Connect.class);
		startActivity(intentHome);
		finish();

	}
	
	public void HomeClick(View v) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intentHome;
		intentHome = new Intent(this, About.class);
		startActivity(intentHome);
		finish();

	}
	

	

	/**
	 * One list row: mId holds a field constant and mText1 the label with its value.
	 */
	private class RowData {
		protected int mId;
		protected String mText1;

		RowData(int id, String text1) {
			mId = id;
			mText1 = text1;
		}

		/**
		 * ArrayAdapter uses toString for the row text, and the click listener takes the value from
		 * it as well.
		 */
		@Override
		public String toString() {
			return mText1;
		}

		public int getid() {
			return mId;
		}
	}

	/**
	 * Binds RowData rows to the news list item layout, setting text, an icon and the row view id
	 * that the click listener reads.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {

		List<RowData> rowData;

		public CustomAdapter(Context context, int resource,
		int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);

			rowData = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			String rowtext;
			int id;

			rowtext = getItem(position).toString();
			id = getItem(position).getid();

			// reuse views
			if (convertView == null) {
				// A new row gets a holder stored in its tag; recycled rows reuse theirs through
				// getTag below.
				convertView = mInflater
				.inflate(R.layout.news_list_item, null);

				// configure view holder
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			// The row view id is set to the field constant on every bind, recycled views
			// included; it is what the click listener switches on.
			convertView.setId(id);

			holder = (ViewHolder) convertView.getTag();

			holder.getText().setText(rowtext);

			ImageView img1 = holder.getimage();
			Drawable origDrawable;
			Bitmap bitmap;

			// The icon is picked by list position rather than field constant, so when an earlier
			// field is empty the later rows take earlier icons; position 2 and anything above 5
			// fall to default.
			switch (position) {
			case 0:
				origDrawable = getResources().getDrawable(R.drawable.sermons_b);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
			
			case 1:
				origDrawable = getResources().getDrawable(R.drawable.contact_person);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
				
			case 3:
				origDrawable = getResources().getDrawable(R.drawable.contact);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
				
				
			case 4:
				origDrawable = getResources().getDrawable(R.drawable.messages_b);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
				
			case 5:
				origDrawable = getResources().getDrawable(R.drawable.messages_b);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
			

			default:
				origDrawable = getResources().getDrawable(R.drawable.sermons_b);
				bitmap = ((BitmapDrawable) origDrawable).getBitmap();
				new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
				img1.setImageDrawable(origDrawable);
				break;
			}


			return convertView;
		}

		/**
		 * Caches the row's text and image views, looking each up the first time it is asked for so
		 * recycled rows skip findViewById.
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
					// The black text colour is set only on this first lookup, which is enough
					// because the cached view is reused.
					text1.setTextColor(Color.BLACK);
				}
				return text1;
			}

			public ImageView getimage() {
				if (img1 == null) {
					img1 = (ImageView) mRow
					.findViewById(R.id.ivNewsImage);

				}
				return img1;
			}

		}
	}

}
