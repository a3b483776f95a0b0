/*
 * Builds the list of media categories of one kind (Video or Audio) that contain at least one item,
 * from the static lists in LoadData, and passes the chosen category on to the next list screen
 * through that screen's static fields. onCreate filters the categories into three parallel
 * collections. It then either closes with a toast when nothing matches, or hands off the first
 * match and finishes straight away. The same activity also drives a slide-in side menu:
 * InitializeMenu finds the menu views, SetAnimations wires the open and close buttons, and
 * ActivateMenu/DeactivateMenu keep isMenuOpen and the clickability of the menu items in step.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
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

public class PastorRayCategory extends ListActivity implements AdListener{
	public AdView mAdView;
	int num;
	boolean isMenuOpen=false;
	PastorRayCategory me=this;
	Context context = me;
	
	ScrollView msv; 
	Animation anim;
	
	ArrayList<String> Types=new ArrayList<String>();
	/**
	 * IDs, Names and data are always appended together, one entry per shown category, so a list
	 * position indexes the same category in all three.
	 */
	ArrayList<String> IDs=new ArrayList<String>();
	ArrayList<String> Names=new ArrayList<String>();
	public RelativeLayout rellayout;
	Activity activity = this;
	int vid = 0;
	int audio = 0;
	int img = 0;

	private LayoutInflater mInflater;
	private Vector<RowData> data;
	RowData rd;
	/**
	 * Static and never assigned in this class, so it must already hold "Video" or "Audio" before
	 * onCreate runs; any other value leaves the list empty, and onCreate then closes with the "No
	 * Content Available" toast.
	 */
	static String Type;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ft_list_screen);
		((TextView)findViewById(R.id.HeadText)).setText("Pastor John's Sermons");
		// These views must be found before InitializeMenu and SetAnimations run, because the
		// listeners and the menu toggles use them.
		menu=findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu=(ImageView)findViewById(R.id.btnMenu);
		btnClose=findViewById(R.id.menu_btnClose);
		
		num = 0;
		Log.i("EventList","EventList");

		mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		Log.i("LoadData Type",Type);
		Log.i("LoadData Category",""+ LoadData.category_id);
		Log.i("LoadData Category Name",""+ LoadData.category_name);
		Log.i("LoadData Category Type",""+ LoadData.category_type);
		// Keeps a category only if its type matches and at least one video points at its ID.
		// Example: with category types [Video, Audio, Video] and video category IDs that all equal
		// the third category's ID, the first category has count 0 and is skipped, so only the
		// third category is added.
		if (Type.equals("Video")) {
			Log.i("1", "1");
			
			for (int i = 0; i < LoadData.category_id.size(); i++) {
				int count = 0;
				Log.i("2","2");
				
				if (LoadData.category_type.get(i).equals("Video")) {
					for (int y = 0; y < LoadData.pvideo_id.size(); y++) {
						if(LoadData.pvideo_category_id.elementAt(y).equals(LoadData.category_id.elementAt(i)))
						{
							count++;
						}
					}
					// count only records whether the category has an item; the number itself is not
					// kept.
					if(count!=0)
					{
					Log.i("3", "3");
					rd = new RowData(1, LoadData.category_name.get(i));
					Names.add(LoadData.category_name.get(i));
					data.add(rd);
					IDs.add(LoadData.category_id.get(i));
					}
				}
			}
		}
		else if (Type.equals("Audio")) {
			
			// Same filter as the Video branch, but it counts entries in the audio lists instead of
			// the video lists.
			for (int i = 0; i < LoadData.category_id.size(); i++) {
				int count = 0;
				if (LoadData.category_type.get(i).equals("Audio")) {
					for (int y = 0; y < LoadData.paudio_id.size(); y++) {
						if(LoadData.paudio_category_id.elementAt(y).equals(LoadData.category_id.elementAt(i)))
						{
							count++;
						}
					}
					if(count!=0)
					{
					Log.i("3", "3");
					rd = new RowData(1, LoadData.category_name.get(i));
					Names.add(LoadData.category_name.get(i));
					data.add(rd);
					IDs.add(LoadData.category_id.get(i));
					}
				}
			}
		}

		// The adapter is backed by data, but getView takes the row text from Names; the two stay
		// in line because they grow together.
		CustomAdapter adapter = new CustomAdapter(
				this.getApplicationContext(), R.layout.news_list_item,
				R.id.tvNewsName, data);
		setListAdapter(adapter);
		getListView().setTextFilterEnabled(true);

		InitializeMenu();
		SetAnimations();
		
		// With no matching category, the toast shows and the activity finishes without opening the
		// next screen.
		if(data.size()==0)
		{
			Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
			finish();
		}
		else
		{
		// When at least one category matches, the first one's ID and the current Type go to the
		// next screen's static fields before it starts. This activity then finishes, so the
		// category list is skipped and the first category opens directly.
		PastorRayListScreen.Category=IDs.get(0);
		PastorRayListScreen.PastorRayCategoryType=Type;
		
			Intent intent = new Intent(PastorRayCategory.this,PastorRayListScreen.class);
			startActivity(intent);
			finish();
			// The banner ad view is built with the ad ID from resources, placed in the
			// adsdkContent container, and reports its events to this activity's AdListener
			// methods.
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			rellayout.removeAllViews();
			mAdView = new AdView(this, "http://ads.example/mAds/md.request.php",
					getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
		}
	}
	
	/**
	 * The clicked position picks the category ID from IDs, in the same way onCreate hands off the
	 * first match, and then this screen finishes.
	 */
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Log.i("Position:", String.valueOf(position));
		Log.i("FamilyTimeList Item Clicked:", String.valueOf(position));
		PastorRayListScreen.Category=IDs.get(position);
		PastorRayListScreen.PastorRayCategoryType=Type;
		Intent intent = new Intent(PastorRayCategory.this,PastorRayListScreen.class);
		startActivity(intent);
		finish();
	}
	
	class CustomAdapter extends ArrayAdapter<RowData> {
		// Caches the views of a list row
		private class ViewHolder {
			private View mRow;
			private TextView text1 = null;
			private ImageView img1 = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			/**
			 * Looks up the row's text view on the first call only and reuses it afterwards;
			 * getimage caches the image view the same way.
			 */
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

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		/**
		 * A recycled convertView already carries its ViewHolder as a tag, so findViewById runs
		 * once per inflated row rather than on every bind.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			ViewHolder holder = null;
			String Name = Names.get(position);
			

			if (row == null) {

				row = mInflater.inflate(R.layout.news_list_item, null);
				holder = new ViewHolder(row);
				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

			holder.getdate().setText(Name);
			ImageView img = holder.getimage();
			
				// Every row gets the same media_b drawable, whatever the category.
				img.setImageDrawable(getResources().getDrawable(
						R.drawable.media_b));
			return row;
		}
	}

	/**
	 * Holds one list entry. onCreate always passes 1 as the id, so toString yields strings such as
	 * "1 Sermons", which ArrayAdapter's text filter compares against.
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
	
	View menu,About,btnClose;
	ImageView btnMenu;
	Animation menuIn,menuOut;
	
	/**
	 * Each show* navigation handler starts one screen and then finishes this activity, so this
	 * screen is removed from the back stack.
	 */
	public void showAbout(View v)
	{
		Intent i=new Intent(this, About.class);
		startActivity(i);
		Log.i("About Menu Clicked Self","About");
		finish();
	}
	
	public void showServiceNotes(View v)
	{
		Log.i("About Menu Clicked","ServiceNotes");
		Intent i=new Intent(this, ServiceNotesList2.class);
		startActivity(i);
		finish();
	}
	
	public void showDevotions(View v)
	{
		Log.i("About Menu Clicked","Devotions");
		Intent i=new Intent(this, DevotionsList.class);
		startActivity(i);
		finish();
	}
	
	public void showNews(View v)
	{
		Log.i("About Menu Clicked","News");
		Intent i=new Intent(this, NewsList.class);
		startActivity(i);
		finish();
	}
	
	public void showConnect(View v)
	{
		Log.i("About Menu Clicked","Connect");
		Intent i=new Intent(this, PrayerDetails.class);
		startActivity(i);
		finish();
	}
	
	public void showEvents(View v)
	{
		Intent i=new Intent(this, EventChoice.class);
		startActivity(i);
		finish();
	}
	
	public void showMedia(View v)
	{
		Log.i("About Menu Clicked","Media");
		Intent i=new Intent(this, MediaMenuList.class);
		startActivity(i);
		finish();
	}
	
	public void showSmallGroups(View v)
	{
		Log.i("About Menu Clicked","Small Groups");
		Intent i=new Intent(this, SmallGroupsList2.class);
		startActivity(i);
		finish();
	}
	
	/**
	 * Only shows a "Coming Soon" toast; it starts nothing and leaves this activity open.
	 */
	public void showStore(View v)
	{
		Log.i("About Menu Clicked","Store");
		Toast.makeText(getApplicationContext(),"Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View v)
	{
		Log.i("About Menu Clicked","Giving");
		Intent i=new Intent(this, GivingScreen.class);
		startActivity(i);
		finish();
	}
	
	View menu_aboutButton,menu_servicenotesButton,menu_devotionsButton,menu_newsButton,menu_connectButton,menu_eventsButton,menu_mediaButton,menu_smallgroupsButton,menu_storeButton,menu_givingButton;
	View menu_aboutIcon,menu_servicenotesIcon,menu_devotionsIcon,menu_newsIcon,menu_connectIcon,menu_eventsIcon,menu_mediaIcon,menu_smallgroupsIcon,menu_storeIcon,menu_givingIcon;

	/**
	 * Opening the menu makes the menu button unclickable and the close button and all ten menu
	 * items clickable, so taps reach the menu instead of the button behind it.
	 */
	public void ActivateMenu()
	{
		btnMenu.setClickable(false);
		btnClose.setClickable(true);
		isMenuOpen=true;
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
	 * The exact reverse of ActivateMenu, restoring the state InitializeMenu leaves behind.
	 */
	public void DeactivateMenu()
	{
		btnMenu.setClickable(true);
		btnClose.setClickable(false);
		isMenuOpen=false;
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
	 * Back closes the menu first if it is open. Otherwise it starts the category-list screen and
	 * then runs the default back handling, which finishes this activity.
	 */
	public void onBackPressed() {
		if(isMenuOpen)
		{
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}
		else
		{
			Intent i = new Intent(this,PastorRayList.class);
			startActivity(i);
			super.onBackPressed();
		}
		
	}
	
	public void showPastorRay(View v)
    {
    	Log.i("About Menu Clicked","Locate Church/Pastor");
    	Intent i=new Intent(this,PastorRayList.class);
    	startActivity(i);
    	finish();
    }
    
	/**
	 * Must run before ActivateMenu, DeactivateMenu or any menu click, because those dereference
	 * these fields. It starts every item unclickable to match isMenuOpen being false.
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
		
		menu_aboutIcon=findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon=findViewById(R.id.devotions_menu_icon);
		menu_newsIcon=findViewById(R.id.news_menu_icon);
		menu_connectIcon=findViewById(R.id.connect_menu_icon);
		menu_eventsIcon=findViewById(R.id.events_menu_icon);
		menu_mediaIcon=findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon=findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon=findViewById(R.id.store_menu_icon);
		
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
	 * Loads both menu animations and registers the open and close click handlers; it depends on
	 * btnMenu, btnClose, About and menu having been found in onCreate.
	 */
	public void SetAnimations()
	{
		Log.i("*** In function: ","SetAnimations()");
		menuIn=AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut=AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuout);
		// Fill-after keeps the About panel at the final position of each animation instead of
		// snapping back when it ends.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ","btnMenu.setOnClickListener");
				if(!isMenuOpen)
				{
					About.startAnimation(menuIn);
					// When the slide-in ends, the menu is brought in front of the panel so its
					// items receive touches.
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
				}
				else if(isMenuOpen)
				{
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});
		
		btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("** In function:","btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}
	
	/**
	 * Opens the system chooser with a plain-text message built from LoadData.strg_store_name. The
	 * clear-when-task-reset flag drops the chosen share activity from this task when the task is
	 * reset.
	 */
	public void ShareClick(View v)
    {
    	Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
      
        sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
            startActivity(Intent.createChooser(sendIntent, "How would you like to share?"));
    }
	
	public void showFind(View v)
    {
    	Log.i("About Menu Clicked","Locate Church/Pastor");
    	Intent i=new Intent(this,Connect.class);
    	startActivity(i);
    	finish();
    }
	
	/**
	 * Only finishes this activity, which returns to whatever activity lies below it in the back
	 * stack.
	 */
	public void HomeClick(View v)
    {
    	finish();
    }
	
	/**
	 * Unlike the other handlers, this one also animates the menu closed and resets its state
	 * before finishing.
	 */
	public void showMessages(View v)
    {
    	Log.i("About Menu Clicked","Messages");
    	Intent i=new Intent(this,MessageGroupList.class);
    	startActivity(i);
    	About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
    	finish();
    }
	
	public void showCampus(View v)
    {
    	Log.i("About Menu Clicked","Change Campus");
    	Intent i=new Intent(this,LoadChurches.class);
    	startActivity(i);
    	finish();
    }
	
	public void ProfileClick(View v)
    {
    	Intent i=new Intent(this,SettingsList.class);
    	startActivity(i);
    	finish();
    }
	
	/**
	 * These callbacks are reached through setAdListener in onCreate; each one has an empty body,
	 * so ad events leave this screen unchanged.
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
