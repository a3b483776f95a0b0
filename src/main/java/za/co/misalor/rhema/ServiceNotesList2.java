/*
 * Shows sermons as a list built from the shared LoadData vectors MAServiceNotesID,
 * MAServiceNotesDate and MAServiceNotesHeading, which are read by index and must be filled before
 * this screen starts. onCreate makes one RowData per index, hands the rows to CustomAdapter, wires
 * the sliding menu and adds an ad banner, or shows a toast and finishes when there are no IDs.
 * Tapping a row writes that note's ID and heading into static fields of ServiceNotesDetailsScreen2
 * and starts it. The menu's open state lives in isMenuOpen and the clickable flags, which
 * ActivateMenu and DeactivateMenu change together.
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

public class ServiceNotesList2 extends ListActivity implements AdListener{
	
	URL UserCheck;
	String RegistrationNumber;
	String EmailAddress;
	
	ListView listview;
	int num;
	//sliding menus//
		Animation menuIn;
		Animation menuOut;
		View menu;
		View About;
		Activity activity = this;
		Animation anim;
		boolean isMenuOpen = false;
		ImageView btnMenu;
		
		View btnClose;
		ScrollView msv;
		
		ServiceNotesList2 me = this;
		Context context = me;
		

		View menu_servicenotesButton;
		View menu_aboutButton;
		View menu_newsButton;
		View menu_devotionsButton;
		View menu_connectButton;
		View menu_eventsButton;
		View menu_mediaButton;
		View menu_smallgroupsButton;
		View menu_storeButton;
		View menu_givingButton;
		View menu_songlyricsButton;
		public RelativeLayout rellayout; 
		public AdView mAdView;
		View menu_servicenotesIcon;
		View menu_aboutIcon;
		View menu_newsIcon;
		View menu_devotionsIcon;
		View menu_connectIcon;
		View menu_eventsIcon;
		View menu_mediaIcon;
		View menu_songlyricsIcon;

		View menu_smallgroupsIcon;
		View menu_storeIcon;
		View menu_givingIcon;
		  
		
		//end sliding menus//
		
		String strurl, strencodedurl;
		 ArrayList<String> IDs = new ArrayList<String>();
		 DocumentBuilder dbversion;
		  Document docVersion;
		 NodeList items;
		 View image;
		 View app;
		 int start;
		 int end;
		
		 FrameLayout mFrameLayout;
		 
			/**
			 * Assigned in onCreate and used by CustomAdapter.getView, so rows can only be inflated
			 * after onCreate has run.
			 */
			private LayoutInflater mInflater;
			private Vector<RowData> data;
			RowData rd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_list_screen);
		
		// The layout must contain HeadText, or setText throws here before anything else is set up.
		TextView title = (TextView)findViewById(R.id.HeadText);
		title.setText("Sermons");
		LoadData.sendToAnalytics("Sermons", this);
		
		// These four views must be found before SetAnimations runs, because it attaches click
		// listeners to btnMenu and btnClose and animates About.
		menu = findViewById(R.id.menu); //menu
		About = findViewById(R.id.eventDetails); //about screen
		btnMenu = (ImageView) findViewById(R.id.btnMenu); //menu button
		btnClose = findViewById(R.id.menu_btnClose); //close button
		
		
		num = 0;
		Log.i("NewsList", "NewsList");
		
		
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		data.clear();
		Log.i("Size",String.valueOf(LoadData.MAServiceNotesID.size()));
		
		// When there are no IDs, the else branch shows a toast and finishes. InitializeMenu and
		// SetAnimations are then skipped and the menu fields stay null, which is harmless only
		// because the screen is closing.
		if (LoadData.MAServiceNotesID.size()>= 1)
		{
			for(int j=0; j<LoadData.MAServiceNotesID.size();j++){
				try 
				{
					// mId is the index j, and later code uses it to read the ID, date and heading
					// back from the LoadData vectors. Date and heading are joined here with no
					// separator, and this text reaches only toString. For example, three IDs give
					// rows with mId 0, 1 and 2. The date and heading vectors must be at least as
					// long as MAServiceNotesID, or elementAt throws.
					rd = new RowData(j,LoadData.MAServiceNotesDate.elementAt(j)+LoadData.MAServiceNotesHeading.elementAt(j));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				data.add(rd);
			}
		
		
		
		
		 // getView below inflates its own layout, but ArrayAdapter still uses this list of rows
		 // for the count, for getItem and for filtering.
		 CustomAdapter adapter = new CustomAdapter(
		            getApplicationContext(),
		            R.layout.news_list_item,
		            R.id.tvNewsName,
		            data
		        );
		        setListAdapter(adapter);
		        // Typed filtering goes through ArrayAdapter's filter. It lowercases each RowData's
		        // toString and keeps a row when that whole string, or any space-separated word in
		        // it, starts with the typed text.
		        getListView().setTextFilterEnabled(true);
		
		 
		 // InitializeMenu must run before any menu button click, since the btnMenu listener set in
		 // SetAnimations calls ActivateMenu, which uses the menu fields.
		 InitializeMenu();
         SetAnimations();
         
         // ad banner
         rellayout  =  (RelativeLayout)findViewById(R.id.adsdkContent);
         // Emptying the container first leaves the new AdView as its only child.
         rellayout.removeAllViews();
         mAdView = new AdView(this,"http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));  

         // With this activity as listener, ad events go to the empty callbacks below.
         mAdView.setAdListener(this);
      	rellayout.addView(mAdView);
		}
		else
		{
			// finish closes this screen straight away, returning to whatever activity lies beneath
			// it.
			Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
			finish();
			
		}
	}
	
	
	/**
	 * The row's stored id is its index in the LoadData vectors, also in a filtered list. The
	 * details screen reads its static fields, so they must be set before it starts.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		Log.i("Position:",String.valueOf(position));
		Intent goToServiceNotesDetailsScreen2 = new Intent(this, ServiceNotesDetailsScreen2.class);
	       Log.i("ServiceNotesList Item Clicked:", String.valueOf(position));

	       // For example, if filtering leaves only the row with mId 2 visible, a tap at position 0
	       // reads element 2 of both MAServiceNotesID and MAServiceNotesHeading.
	       ServiceNotesDetailsScreen2.snid = LoadData.MAServiceNotesID.elementAt(((RowData) getListAdapter().getItem(position)).mId);
	       ServiceNotesDetailsScreen2.heading = LoadData.MAServiceNotesHeading.elementAt(((RowData) getListAdapter().getItem(position)).mId);
	        // The static fields are set before startActivity, so they hold the chosen note when
	        // the details screen is created. finish then drops this list from the back stack.
	        startActivity(goToServiceNotesDetailsScreen2);
	        finish();
		
		
	}

	/**
	 * Behaves like HomeClick: it opens About and finishes this screen.
	 */
	public void showAbout (View view)
	{
		
		Log.i("About Menu Clicked Self","About");
		
		Log.i("About Menu Clicked","ServiceNotes");
		
		Intent gotoAbout = new Intent(this,About.class);
		startActivity(gotoAbout);
		finish();
	}

	public void showPastorRay(View view) {
		// Menu Click menu option for Locate a Church / Pastor
		Log.i("About Menu Clicked","Locate Church/Pastor");
		
		Intent gotoPastorRay = new Intent(this,PastorRayList.class);
		startActivity(gotoPastorRay);
		finish();

	}

	/**
	 * It only logs, so the menu stays as it is and this screen remains.
	 */
	public void showServiceNotes(View view)
	{
		Log.i("About Menu Clicked","ServiceNotes");
	}

	
	/**
	 * btnMenu and btnClose swap clickability while the menu is open, and the ten menu rows become
	 * tappable. InitializeMenu must have run first, or the row fields are null.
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
	
	/**
	 * Reverses ActivateMenu. With the rows made unclickable, touches where the hidden menu sits do
	 * nothing.
	 */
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
	@Override
	public void onBackPressed()
	{
			// Back closes an open menu instead of leaving the screen, using the same steps as
			// btnClose.
			if(isMenuOpen)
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
	 * Looks up the ten menu rows and nine icons. The rows start unclickable to match the initial
	 * isMenuOpen value of false.
	 */
	public void InitializeMenu()
     {
           
            menu_aboutButton =  findViewById(R.id.about_menuItem);
            menu_servicenotesButton =  findViewById(R.id.service_notes_menuItem);
            menu_devotionsButton =  findViewById(R.id.devotions_menuItem);
            menu_newsButton =  findViewById(R.id.News_menuItem);
            menu_connectButton =  findViewById(R.id.Connect_menuItem);
            menu_eventsButton =  findViewById(R.id.events_menuItem);
            menu_mediaButton =  findViewById(R.id.media_menuItem);
            menu_smallgroupsButton =  findViewById(R.id.small_groups_menuItem);
            menu_storeButton =  findViewById(R.id.store_menuItem);
            menu_givingButton =  findViewById(R.id.givings_menuItem);
            
            
            
            
            

            
            menu_aboutIcon =  findViewById(R.id.about_menu_icon);
            menu_servicenotesIcon =  findViewById(R.id.service_notes_menu_icon);
            menu_devotionsIcon =  findViewById(R.id.devotions_menu_icon);
            menu_newsIcon =  findViewById(R.id.news_menu_icon);
            menu_connectIcon =  findViewById(R.id.connect_menu_icon);
            menu_eventsIcon =  findViewById(R.id.events_menu_icon);
            menu_mediaIcon =  findViewById(R.id.media_menu_icon);
            menu_smallgroupsIcon =  findViewById(R.id.small_groups_menu_icon);
            menu_storeIcon =  findViewById(R.id.store_menu_icon);
            

            
            //buttons stay disabled until the menu opens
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
          
          Log.i("*** In function: ","SetAnimations()");
          
          // Both animations come from the app's anim resources, so those resources must exist.
          menuIn = AnimationUtils.loadAnimation(getBaseContext(),
                        R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(),
                        R.anim.menuout);

        // fillAfter keeps About at the end position of each animation. Without it, About would
        // snap back when menuIn ends and cover the menu again.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);
        
          btnMenu.setOnClickListener(new View.OnClickListener() {
                 
                 
                 @Override
                 public void onClick(View v) {

                              Log.i("*** In function: ","btnMenu.setOnClickListener");
                         
                        if (!isMenuOpen) 
                        {
                       	 	// When opening, About slides with menuIn. Only once that ends is the
                       	 	// menu brought to the front, so its rows lie above About and receive
                       	 	// touches.
                       	 	About.startAnimation(menuIn);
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
                        	
                  // ActivateMenu runs at once, before the slide finishes, so isMenuOpen is already
                  // true while menuIn plays.
                  ActivateMenu();
                        }
                        else if(isMenuOpen)
                        {
                        	// When closing, About is raised above the menu first so it is visible
                        	// while menuOut plays.
                        	About.bringToFront();
                           About.startAnimation(menuOut);
                        		DeactivateMenu();
                        }
                        
                       
          
                              
                 }
          });
          
          // The close button repeats the closing steps of the btnMenu branch and of onBackPressed.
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
	 * Like the other four ad callbacks, this one has an empty body, so ads affect nothing here.
	 */
	@Override
	public void adShown(Ad ad, boolean arg1) {
		
	}

	@Override
	public void adClosed(Ad arg0, boolean arg1) {
		
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		
	}

	@Override
	public void adClicked() {
		
	}

	@Override
	public void noAdFound() {
		
	}

	

	
	public void ShareClick(View view)
     {
           // Builds a plain-text send intent whose message includes LoadData.strg_store_name.
           // createChooser shows the app picker each time rather than going to a default app.
           Intent sendIntent = new Intent();
           sendIntent.setAction(Intent.ACTION_SEND);
           sendIntent.setType("text/plain");
           // When the task is reset, for example when relaunched from the launcher, this flag
           // clears the activity started by the send from this task.
           sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
           sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!"+"\n\n "+"http://goo.gl/XQ9MoA");
           startActivity(Intent.createChooser(sendIntent,"How would you like to share?")); 
     }
	
	/**
	 * Opens About and finishes, the same steps as showAbout.
	 */
	public void HomeClick (View view)
	{
		Log.i("About Menu Clicked","ServiceNotes");
		
		Intent gotoAbout = new Intent(this,About.class);
		startActivity(gotoAbout);
		finish();
	}
	
	public void showMessages (View view)
	{
		Log.i("About Menu Clicked","Messages");
		
		Intent gotoMessages = new Intent(this,MessageGroupList.class);
		startActivity(gotoMessages);
		// Unlike the other handlers, this one also plays the closing animation and deactivates the
		// menu before finishing.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}
	
	public void showCampus (View view)
	{
		Log.i("About Menu Clicked","Change Campus");
		
		// Opens LoadChurches and finishes, so Back from there does not return to this list.
		Intent gotoCampus = new Intent(this,LoadChurches.class);
		startActivity(gotoCampus);
		finish();
	}
	
	public void ProfileClick (View view)
     {
            // Opens SettingsList, and finish removes this list from the back stack.
            Intent gotoProfile = new Intent(this,SettingsList.class);
            startActivity(gotoProfile);
            finish();
     }
     
	
	public void showDevotions (View view)
	{
		Log.i("About Menu Clicked","Devotions");
		
		Intent gotoDevotions = new Intent(this,DevotionsList.class);
		startActivity(gotoDevotions);
		finish();
	}
	
	public void showNews (View view)
	{
		Log.i("About Menu Clicked","News");
		
		Intent gotoNews = new Intent(this,NewsList.class);
		startActivity(gotoNews);
		finish();
	}
	
	public void showConnect (View view)
	{
		Log.i("About Menu Clicked","Connect");
		
		// The Connect entry opens PrayerDetails. The showFind handler is the one that opens the
		// Connect class.
		Intent gotoPrayer = new Intent(this,PrayerDetails.class);
		startActivity(gotoPrayer);
		finish();
	}
	
	public void showEvents (View view)
	{
		Intent gotoEvents = new Intent(this,EventChoice.class);
		startActivity(gotoEvents);
		finish();
	}
	
	public void showMedia (View view)
	{
		Log.i("About Menu Clicked","Media");
		
		Intent gotoMedia = new Intent(this,MediaMenuList.class);
		startActivity(gotoMedia);
		finish();
	}
	
	public void showSmallGroups (View view)
	{
		Log.i("About Menu Clicked","Small Groups");
		
		Intent gotoSmallGroups = new Intent(this,SmallGroupsList2.class);
		startActivity(gotoSmallGroups);
		finish();
	}

	public void showStore (View view)
	{
		Log.i("About Menu Clicked","Store");

		// Only shows a toast and does not finish, so this screen and the menu state stay as they
		// are.
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}
	
	public void showGiving (View view)
	{
		Log.i("About Menu Clicked","Giving");
		
		Intent gotoGiving = new Intent(this,GivingScreen.class);
		startActivity(gotoGiving);
		finish();
	}
	
	/**
	 * Opens Connect, then finishes like the other menu handlers.
	 */
	public void showFind (View view)
	{
		Log.i("About Menu Clicked","Locate Church/Pastor");
		
		Intent gotoFind = new Intent(this,Connect.class);
		startActivity(gotoFind);
		finish();
	}
	
/**
 * Text is read straight from the LoadData vectors at each RowData's stored index rather than from
 * its text, so those vectors must not change while the list is showing.
 */
class CustomAdapter extends ArrayAdapter<RowData> {
        public CustomAdapter(Context context, int ipNewsListItem, int   tvNewsName, List<RowData> objects) {
            super(context, ipNewsListItem,tvNewsName, objects) ;
        }
        
        
        
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// The row shows date and heading joined by " - ", read again through mId. For example,
        	// date D and heading H display as D - H, and the RowData's own text is not used.
        	String item = LoadData.MAServiceNotesDate.elementAt(getItem(position).mId)+" - "+LoadData.MAServiceNotesHeading.elementAt(getItem(position).mId);
            
            
        
             // Only a freshly inflated row gets a new ViewHolder in its tag. A recycled
             // convertView already carries one, so the lookups below reuse it.
             if(convertView == null){

            // Inflating with a null parent means the root layout parameters in the XML are not
            // applied relative to the list.
            convertView = mInflater.inflate(R.layout.news_list_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);

             }
            
             ViewHolder holder = (ViewHolder) convertView.getTag();
             holder.getdate().setText(item);
             ImageView img1 = holder.getimage();
             // The image is set on every call, so a recycled row always shows the sermon icon.
             img1.setImageDrawable(getResources().getDrawable(R.drawable.sermons_b));
             
             return convertView;
    
        }
        
        
/**
 * Each getter calls findViewById only the first time for its row and then returns the cached view.
 */
private class ViewHolder {
             
             private View mRow;
             private TextView text1 = null;
             private ImageView img1 = null;
             
             public ViewHolder(View row) {
                             mRow = row;
             }
             public TextView getdate() {
                    if(text1 == null) {
                             text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
                    
                      }
                             
                             return text1;
             }
             public ImageView getimage() {
                    if(img1 == null) {
                             img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
                    }
                    return img1;
             }
 }
}
/**
 * mId is an index into the LoadData vectors, not a note ID; the ID is looked up with it when a row
 * is tapped.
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
            // For example, index 2 with text T gives "2 T", so a typed filter can match either the
            // index or the start of the text.
            return mId + " " + mText1;
    }
}



}
