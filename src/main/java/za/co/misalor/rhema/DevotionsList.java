/*
 * Shows the devotions held in the static LoadData vectors as a tappable list, with a slide-out
 * navigation menu and a banner ad. onCreate builds one RowData per devotion index, and
 * CustomAdapter renders each row as "date - heading" from LoadData at that index. Tapping a row,
 * or a pending push devotion ID, sets DevotionDetails.num and opens that screen. The menu's
 * clickability and isMenuOpen are switched only by ActivateMenu and DeactivateMenu, and
 * InitializeMenu must run before either so that the menu_* fields are set. If there are no
 * devotions, the list shows a toast and finishes.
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

public class DevotionsList extends ListActivity implements AdListener  {
	
	
	ScrollView msv;
	ImageView btnMenu;
	NodeList items;
	URL UserCheck;
	/**
	 * Only ActivateMenu and DeactivateMenu change this flag; the menu button listener and
	 * onBackPressed use it to decide whether to open or close the menu.
	 */
	boolean isMenuOpen=false;
	View btnClose,menu,image,app;
	Animation menuIn,menuOut,anim;	
	int num,start,end;
	private LayoutInflater mInflater;
	/**
	 * Backing list for CustomAdapter, with one RowData per entry in LoadData.devotion_id and in
	 * the same order.
	 */
	private Vector<RowData> data;
	RowData rd;
	DevotionsList me=this;
	Context context=me;
	String strurl, strencodedurl, EmailAddress, RegistrationNumber;
	ArrayList<String> IDs=new ArrayList<String>();
	ArrayList<String> Dates=new ArrayList<String>();
	View About;

	DocumentBuilder dbversion;
	Document docVersion;

	View menu_aboutButton,menu_aboutIcon;
	View menu_servicenotesButton,menu_servicenotesIcon;
	View menu_devotionsButton,menu_devotionsIcon;
	View menu_newsButton,menu_newsIcon;
	View menu_connectButton,menu_connectIcon;
	View menu_eventsButton,menu_eventsIcon;
	View menu_mediaButton,menu_mediaIcon;
	View menu_smallgroupsButton,menu_smallgroupsIcon;
	View menu_storeButton,menu_storeIcon;
	View menu_givingButton,menu_givingIcon;
	Activity activity = this;
	/**
	 * Banner created in onCreate only when there is at least one devotion; this activity is its
	 * listener.
	 */
	public AdView mAdView;
	public RelativeLayout rellayout;
	FrameLayout mFrameLayout;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_screen);
		
		TextView HeadText=(TextView)this.findViewById(R.id.HeadText);    //Get the text view object
		HeadText.setText("Devotions");
		LoadData.sendToAnalytics(HeadText.getText().toString(), this);
		
		
		menu=this.findViewById(R.id.menu);
		About=this.findViewById(R.id.eventDetails);
		btnMenu=(ImageView) this.findViewById(R.id.btnMenu);
		btnClose=this.findViewById(R.id.menu_btnClose);
				
		num=0;
		Log.i("DevotionsList", "DevotionsList");
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		// LoadData.num must be a valid index into church_heartlight, or elementAt throws before
		// any list is built.
		Log.i("Heartlight: ", LoadChurches.church_heartlight.elementAt(LoadData.num)+"");
		Log.i("HL: ", LoadData.hl_heading+"");
		
		// The campus flag is indexed by LoadData.num, the selected campus. Both modes list the
		// devotion_* entries, which the rows and DevotionDetails read.
		if(LoadChurches.church_heartlight.elementAt(LoadData.num).equals("1"))
		{
			// The list needs at least one devotion; with none, the else branch shows a toast and
			// finishes without setting up the menu or the ad.
			if(LoadData.devotion_id.size()>=1)
			{
				for (int i=0;i<LoadData.devotion_id.size();i++)
				{
					try
					{
						// Each row keeps only its index and date; the adapter reads the visible
						// text from LoadData at that index.
						rd=new RowData(i,LoadData.devotion_date.elementAt(i));
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
					// The row is added whether or not its construction succeeded, so data keeps
					// one entry per loop pass.
					data.add(rd);
				}//End for
 
				CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName,data);
				setListAdapter(adapter);
				// Filtering matches against RowData.toString(), which is the index, a space and
				// the date, for example "0 " followed by the first date.
				getListView().setTextFilterEnabled(true); 
			
				// InitializeMenu must come before SetAnimations, because the listeners it attaches
				// call ActivateMenu and DeactivateMenu, which dereference the menu_* fields.
				InitializeMenu();
				SetAnimations();
				
				rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
				// Clearing the container first leaves only the new banner in it.
				rellayout.removeAllViews();
				mAdView=new AdView(this,"http://viacell.co.za/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
				mAdView.setAdListener(this);
				rellayout.addView(mAdView);
			}
			
			else
			{
				Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		else
		{
			if(LoadData.devotion_id.size()>=1)
			{
				for (int i=0;i<LoadData.devotion_id.size();i++)
				{
					try
					{
						rd=new RowData(i,LoadData.devotion_date.elementAt(i));
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}
					data.add(rd);
				}//End for
 
			


				CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName,data);
				setListAdapter(adapter);
				getListView().setTextFilterEnabled(true); 
			
				// Same setup as the other campus branch: menu lookups first, then animations and
				// listeners.
				InitializeMenu();
				SetAnimations();
				
				rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
				rellayout.removeAllViews();
				mAdView=new AdView(this,"http://viacell.co.za/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
				mAdView.setAdListener(this);
				rellayout.addView(mAdView);
				
			
			}//End if
			else
			{
				Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		
		// A non-empty PushDev_id marks a devotion to open directly. If devotion_id is ["12","15"]
		// and PushDev_id is "15", the match is found at x=1 and DevotionDetails.num becomes 1.
		if(LoadData.PushDev_id.length()!=0)
		{
			Log.i("Push Dev exists", "Push Dev exist");
			Intent navi = new Intent(this, DevotionDetails.class);
			for(int x=0;x<LoadData.devotion_id.size();x++)
			{
				Log.i("ID", LoadData.devotion_id.elementAt(x));
				if(LoadData.devotion_id.elementAt(x).equals(LoadData.PushDev_id))
				{	
					Log.i("Push Dev MTCHES EXISTING ID", "Push Dev MTCHES EXISTING ID");
					// indexOf returns the first position that holds this ID, which is x unless an
					// earlier entry holds the same ID.
					DevotionDetails.num=LoadData.devotion_id.indexOf(LoadData.devotion_id.elementAt(x));
					Log.i("num: ",LoadData.devotion_id.indexOf(LoadData.devotion_id.elementAt(x))+"");
					// Clearing the pending ID means a later creation of this list shows the list
					// instead of redirecting again.
					LoadData.PushDev_id="";
					startActivity(navi);
					finish();
				}
			}
		}
		else
		{
			Log.i("Push Dev DOESNT EXIST", "Push Dev DOESNT EXIST");
		}
	}
	
	/**
	 * Row item holding an index into the LoadData devotion vectors (mId) and that devotion's date
	 * (mText1).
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
			// ArrayAdapter's filter compares against this text, so it must keep the index and
			// date.
			return mId + " " + mText1;
		}
	}

	/**
	 * Adapter whose rows show "date - heading" from LoadData at the row's index, with the same
	 * devotions icon on every row.
	 */
	class CustomAdapter extends ArrayAdapter<RowData> {

		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    // The row item's index reads devotion_date and devotion_heading, so a filtered row
		    // shows its own devotion.
		    String date = LoadData.devotion_date.elementAt(getItem(position).mId)+" - "+LoadData.devotion_heading.elementAt(getItem(position).mId);
			ViewHolder holder = null;

			// Views are inflated only when the list has none to recycle; the holder is stored in
			// the view's tag so a recycled row reuses its lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.news_list_item, null);

				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			TextView txt1 = holder.getdate();
			txt1.setText(date);
			ImageView img1 = holder.getimg();
			// Every row gets the same devotions drawable, whatever its content.
			img1.setImageDrawable(getResources().getDrawable(R.drawable.devotions_b));
			return convertView;
		}
		
	    /**
	     * Caches the row's text and image views; each is found by ID on first request and then
	     * reused.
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
            public ImageView getimg(){
                if (img1 == null) {
                    img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
            }
            return img1;
            }
	    }
	}
	
	/**
	 * The row's index in the LoadData lists is handed to DevotionDetails through its static num
	 * field.
	 */
	@Override
	public void onListItemClick(ListView lv, View v, int pos, long id) 
	{
		Log.i("Position:",String.valueOf(pos));

		Intent navi = new Intent(this, DevotionDetails.class);
		Log.i("DevotionsList Item Clicked:", String.valueOf(pos));
		// The item is read through the adapter, not by pos, so the index is right even when a
		// filter has reordered or hidden rows.
		DevotionDetails.num=((RowData) getListAdapter().getItem(pos)).mId;
		startActivity(navi);
		// Finishing removes the list from the back stack, the same pattern most of the menu
		// handlers below follow.
		finish();
	}

	/**
	 * Menu handler, wired from the layout, that opens the About screen and finishes this one.
	 */
	public void showAbout(View view){
		Log.i("About Menu Clicked Self", "About");   //Display Log Message in debugger
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent navi = new Intent(this, About.class);		
		startActivity(navi);
		finish();	
	}
	
	public void showServiceNotes(View view){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent navi = new Intent(this, ServiceNotesList2.class);		
		startActivity(navi);
		finish();	
	}
	
	/**
	 * Only logs, since the user is already on the devotions list.
	 */
	public void showDevotions(View view){
		Log.i("About Menu Clicked", "Devotions");
	}
	
	public void showNews(View view){
		Log.i("About Menu Clicked", "News");
		Intent navi = new Intent(this, NewsList.class);		
		startActivity(navi);
		finish();	
	}
	
	public void showConnect(View view){
		Log.i("About Menu Clicked", "Connect");
		Intent navi = new Intent(this, PrayerDetails.class);		
		startActivity(navi);
		finish();	
	}
	
	public void showEvents(View view){
		Intent navi=new Intent(this,EventChoice.class);
		startActivity(navi);
		finish();
	}
	
	public void showMedia(View view){
		Log.i("About Menu Clicked", "Media");
		Intent navi = new Intent(this, MediaMenuList.class);		
		startActivity(navi);
		finish();
	}
	
	public void showSmallGroups(View view){
		Log.i("About Menu Clicked", "Small Groups");
		Intent navi = new Intent(this, SmallGroupsList2.class);		
		startActivity(navi);
		finish();
	}
	
	/**
	 * Shows a "Coming Soon" toast and stays on this screen.
	 */
	public void showStore(View view){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving(View view){
		Log.i("About Menu Clicked", "Giving");
		Intent navi = new Intent(this, GivingScreen.class);		
		startActivity(navi);
		finish();
	}	
	
	/**
	 * While the menu is open, btnMenu is disabled and btnClose and every menu item are enabled.
	 * DeactivateMenu reverses each of these settings.
	 */
	public void ActivateMenu(){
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
		
	public void DeactivateMenu(){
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
	
	@Override
	public void onBackPressed() {
	    // Back closes an open menu with the slide-out animation instead of leaving the screen;
	    // only with the menu closed does it fall through to the default behaviour.
	    if (isMenuOpen) 
	    {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
	    } 
	    else 
	    {
	        super.onBackPressed();	    
	    }
	}
	
	/**
	 * Looks up the menu item views and icons, then disables every menu item so they match the
	 * closed state that isMenuOpen=false starts in.
	 */
	public void InitializeMenu(){
		menu_aboutButton=this.findViewById(R.id.about_menuItem);		
		menu_servicenotesButton=this.findViewById(R.id.service_notes_menuItem);
		menu_devotionsButton=this.findViewById(R.id.devotions_menuItem);
		menu_newsButton=this.findViewById(R.id.News_menuItem);
		menu_connectButton=this.findViewById(R.id.Connect_menuItem);
		menu_eventsButton=this.findViewById(R.id.events_menuItem);
		menu_mediaButton=this.findViewById(R.id.media_menuItem);
		menu_smallgroupsButton=this.findViewById(R.id.small_groups_menuItem);
		menu_storeButton=this.findViewById(R.id.store_menuItem);
		menu_givingButton=this.findViewById(R.id.givings_menuItem);
		
		menu_aboutIcon=this.findViewById(R.id.about_menu_icon);		
		menu_servicenotesIcon=this.findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon=this.findViewById(R.id.devotions_menu_icon);
		menu_newsIcon=this.findViewById(R.id.news_menu_icon);
		menu_connectIcon=this.findViewById(R.id.connect_menu_icon);
		menu_eventsIcon=this.findViewById(R.id.events_menu_icon);
		menu_mediaIcon=this.findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon=this.findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon=this.findViewById(R.id.store_menu_icon);
		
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
	 * Loads the slide animations and attaches the open and close listeners. fillAfter keeps the
	 * About view where each animation ends instead of snapping back.
	 */
	public void SetAnimations(){
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		
		btnMenu.setOnClickListener(new View.OnClickListener() { 
			
			public void onClick(View v) 	
			{																	
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if(!isMenuOpen)
				{		
					// Opening slides the About view with menuIn; when the animation ends, the menu
					// is raised to the front so it sits above the moved view and can take touches.
					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener() { 
						public void onAnimationStart(Animation animation) {																						
						}
					    public void onAnimationRepeat(Animation animation){												                          
					    }
					    public void onAnimationEnd(Animation animation) {							    	
					    	menu.bringToFront();
					    }
					});   
					ActivateMenu();								   
				}
				else if(isMenuOpen)
				{					
					// Closing brings the About view to the front first, so it covers the menu
					// while sliding back with menuOut.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});  
		
		// The close button always runs the same closing sequence as the menu button and back key,
		// without checking isMenuOpen.
		btnClose.setOnClickListener(new View.OnClickListener() { 		//Set on click event for btnClose button
			public void onClick(View v) 						    //Check for button close to be selected 
			{	
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});
	}

	/**
	 * Ad callbacks are empty, so no ad event changes this screen.
	 */
	@Override
	public void noAdFound()
	{
		
	}

	@Override
	public void adLoadSucceeded(Ad ad)
	{
		
	}

	@Override
	public void adShown(Ad arg0, boolean arg1)
	{
		
	}

	@Override
	public void adClicked()
	{
		
	}

	@Override
	public void adClosed(Ad arg0, boolean arg1)
	{
		
	}

	/**
	 * Sends a plain-text share message that includes LoadData.strg_store_name, through the system
	 * chooser. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the chosen share activity to be cleared
	 * when the task is reset.
	 */
	public void ShareClick(View view) {
    	
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(sharingIntent,"How would you like to share?"));
    	
    }
	/**
	 * Opens the About screen, as showAbout does.
	 */
	public void HomeClick(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent navi = new Intent(this, About.class);		
		startActivity(navi);
		finish();	
	}
	public void showPastorRay(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent navi = new Intent(this, PastorRayList.class);		
		startActivity(navi);
		finish();
	}
	/**
	 * Unlike the other handlers, this one also runs the menu-closing animation and deactivation
	 * before finishing.
	 */
	public void showMessages(View view){
		Log.i("About Menu Clicked", "Messages");
		Intent navi = new Intent(this, MessageGroupList.class);		
		startActivity(navi);
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}
	/**
	 * Returns to the campus picker (LoadChurches), where LoadData.num is chosen.
	 */
	public void showCampus(View view){
				
		Log.i("About Menu Clicked", "Change Campus");
		Intent navi = new Intent(this, LoadChurches.class);		
		startActivity(navi);
		finish();	
		
	}
	
	/**
	 * Opens SettingsList and finishes this screen.
	 */
	public void ProfileClick(View view){
		Intent settings=new Intent(this,SettingsList.class);
		startActivity(settings);
		finish();
	}	
	
	/**
	 * Opens the Connect screen and finishes this one.
	 */
	public void showFind(View view){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent navi = new Intent(this, Connect.class);		
		startActivity(navi);
		finish();
	}
}
