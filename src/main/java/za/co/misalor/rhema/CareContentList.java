/*
 * Shows the "Get Involved" activities for one care group and hands the chosen one to the send
 * screen. onCreate copies the names and emails whose group ID equals the static id out of
 * LoadData's parallel vectors into two local vectors, then builds one RowData per name and binds
 * them through CustomAdapter. A tap passes that row's email and name to CareSend through its
 * static fields. A slide-in side menu is controlled by isMenuOpen, ActivateMenu and
 * DeactivateMenu, and the public click methods move to other screens and finish this one.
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
 * Also acts as the AdListener for the banner it creates, though every ad callback is left empty.
 */
public class CareContentList extends ListActivity implements AdListener{

	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	ListView listview;
	public AdView mAdView;
	public RelativeLayout rellayout;
	int start, end, num;
	String strurl, strencodedurl, RegistrationNumber, EmailAddress;
	/**
	 * Self-reference used by the next field initializers; field initializers run in declaration
	 * order, so me is already set when context reads it.
	 */
	CareContentList me = this;
	/**
	 * CareContentName and CareContentEmail are parallel: index i of each comes from the same
	 * LoadData entry, so a list position can be used in both.
	 */
	Vector<String> CareContentName = new Vector<String>();
	Vector<String> CareContentEmail = new Vector<String>();
	Context context = me;
	ArrayList<String> IDs = new ArrayList<String>();
	private Vector<RowData> data;
	RowData rd;
	private LayoutInflater mInflater;
	/**
	 * Group whose items are listed; it is static and must be set before this activity starts,
	 * because onCreate compares every group ID against it.
	 */
	static String id;
	
	ImageView btnMenu;
	View btnClose;
	View menu, About;
	View app, image;
	ScrollView msv;
	FrameLayout mFrameLayout;
	
	Activity activity = this;
	
	@Override
    public void onCreate(Bundle savedInstanceState){
       super.onCreate(savedInstanceState);
       
       // Any failure while installing the crash handler is ignored so the screen still opens.
       try{Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));}catch(Exception e){}
       
       LoadData.sendToAnalytics("Careslip Menu", this);
       setContentView(R.layout.activity_care_list2_screen);
       ((TextView)findViewById(R.id.HeadText)).setText("Get Involved");
       ((TextView)findViewById(R.id.care_list_text)).setText("Please select which activity below you would be interested in assisting:\n\n");
       
       Log.i("Content Size: ", ((Integer)LoadData.MACareContentID.size()).toString());
       
       // LoadData's vectors are read by the same index x, so they must be the same length and in
       // the same order; MACareContentID only sets the loop bound.
       for (int x = 0; x < LoadData.MACareContentID.size(); x++){
    	   Log.i("MACareContentGroupID: ", LoadData.MACareContentGroupID.elementAt(x));
    	   Log.i("ID: ", CareContentList.id);
    	   
    	   // Keeps only entries of the selected group, in source order; for example, group IDs
    	   // [1,2,1] with id "1" keep entries 0 and 2 as local positions 0 and 1.
    	   if (LoadData.MACareContentGroupID.elementAt(x).equals(CareContentList.id)){
    		   CareContentName.add(String.valueOf(LoadData.MACareContentName.elementAt(x)));
    		   CareContentEmail.add(String.valueOf(LoadData.MACareContentEmail.elementAt(x)));
    	   }
       }
       
       menu = findViewById(R.id.menu);
       About = findViewById(R.id.eventDetails);
       btnMenu = (ImageView)findViewById(R.id.btnMenu);
       btnClose = findViewById(R.id.menu_btnClose);
       
       num = 0;
    
       Log.i("CareList2", "CareList2");
       mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           
       data = new Vector<RowData>();
       data.clear();
       
       Log.i("Size", String.valueOf(LoadData.MACareContentID.size()));
       // The list, menu and banner are set up only when at least one item matched; otherwise a
       // toast is shown and the activity finishes at once.
       if(CareContentName.size()>=1){
    	    	   
        	   for (int i = 0; i < CareContentName.size(); i++) {
        		   try {
					// RowData's id is the local position i, which matches the index into
					// CareContentName and CareContentEmail used later on a tap.
					rd = new RowData(i, CareContentName.elementAt(i));
				} catch (ParseException e) {
					e.printStackTrace();
				}
                   data.add(rd);
               }
        	
    	// The adapter uses the row layout news_list_item and its tvNewsName text view, the same
    	// IDs that ViewHolder looks up.
    	final CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);  
        setListAdapter(adapter);

        getListView().setTextFilterEnabled(true);
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
           
        // InitializeMenu must run before SetAnimations, because the click listeners it registers
        // call ActivateMenu and DeactivateMenu, which use the menu item views found here.
        InitializeMenu();
        SetAnimations();
       
        rellayout=(RelativeLayout)findViewById(R.id.adsdkContent);
		// Clearing the container first leaves only the new banner in it.
		rellayout.removeAllViews();
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);
    }
       else{
        	  Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
        	  finish();
        }
	}
	  /**
	   * Holds a list position and its name; toString gives "position name", for example "0
	   * Catering".
	   */
	  private class RowData {
	        protected String mText1;
	        protected int mId;
	        RowData(int id, String text1) {
	            mId = id;
	            mText1 = text1;
	        }
	        
	        @Override
	        public String toString() {
	            return mId + " " + mText1;
	        }
	    }
	    
	/**
	 * Caches the row's text and image views; each is found with findViewById on first request and
	 * reused after that.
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
	/**
	 * The position indexes the parallel vectors directly, so the send screen gets the email and
	 * name from the same source entry; this screen finishes so back does not return to it.
	 */
	public void onListItemClick(ListView parent, View v, int position, long id){
		       
	    Intent intent = new Intent(this, CareSend.class);
	    CareSend.email = CareContentEmail.elementAt(position);
	    CareSend.Content = CareContentName.elementAt(position);
	    startActivity(intent);
	    finish();
	}
	
	class CustomAdapter extends ArrayAdapter<RowData> {
		  
        public CustomAdapter(Context context, int resource,
                int textViewResourceId, List<RowData> objects) {      
            super(context, resource, textViewResourceId, objects);
        }
        
        /**
         * Reuses convertView when the list passes one; a new row is inflated and given a
         * ViewHolder tag only when it is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            TextView text1 = null;
            String text2;
            ImageView img1;
            
            // The label comes from CareContentName by position instead of from the RowData item;
            // the two agree because data was built from the vector in the same order.
            text2 = CareContentName.elementAt(position);
                     
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.news_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            
               
            }
    	    // The tag is read back in both cases, so a reused row uses the holder stored when it
    	    // was first inflated.
    	    holder = (ViewHolder) convertView.getTag();
    	    text1 = holder.getdate();
    	    text1.setText(text2);
    	    img1 = holder.getimage();
    
    	    Drawable origDrawable = CareContentList.this.getResources().getDrawable(R.drawable.care);
    	    Bitmap bitmap = ((BitmapDrawable) origDrawable).getBitmap();
    	    Drawable newdrawable =new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
           
    	    // Every row shows the same care drawable at its original size.
    	    img1.setImageDrawable(origDrawable);
          
            return convertView;
        }
    }
	/**
	 * Opening the menu makes the menu button unclickable and the close button and all ten menu
	 * items clickable, so taps while the menu is shown go to the menu.
	 */
	public void ActivateMenu(){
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
	 * The exact reverse of ActivateMenu; it also clears isMenuOpen, which decides what the menu
	 * button and back key do next.
	 */
	public void DeactivateMenu(){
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
		 // With the menu open, back only slides it closed; with it closed, back returns to the
		 // care group list and ends this screen.
		 if(isMenuOpen){
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}else{
				Log.i("About Menu Clicked", "Giving");
			    Intent intent = new Intent(this, CareGroupList.class);
			    startActivity(intent);
			    finish();
			}
   }
	
	View menu_aboutIcon;
	View menu_aboutButton;
	View menu_servicenotesIcon;
	View menu_servicenotesButton;
	View menu_devotionsIcon;
	View menu_devotionsButton;
	View menu_newsIcon;
	View menu_newsButton;
	View menu_connectIcon;
	View menu_connectButton;
	View menu_eventsIcon;
	View menu_eventsButton;
	View menu_mediaIcon;
	View menu_mediaButton;
	View menu_smallgroupsIcon;
	View menu_smallgroupsButton;
	View menu_storeIcon;
	View menu_storeButton;
	View menu_givingIcon;
	View menu_givingButton;
	
	/**
	 * Finds the menu item and icon views and starts every item unclickable, matching isMenuOpen
	 * starting false.
	 */
	public void InitializeMenu(){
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

	Animation anim;
	Animation menuIn;
	Animation menuOut;
	boolean isMenuOpen = false;
	
	/**
	 * Loads the slide-in and slide-out animations and wires the menu and close buttons to open and
	 * close the side menu.
	 */
	public void SetAnimations(){	
		Log.i("*** In function: ", "SetAnimations()");
		
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		// setFillAfter keeps each animation's end position, so the panel stays slid in or out
		// after the animation stops.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		
		btnMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				
				// When closed, the About panel slides in and the menu becomes active; when open,
				// the panel is raised, slides back and the menu is deactivated.
				if (!isMenuOpen){
					
					About.startAnimation(menuIn);
					
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation arg0) {
							
						}
						
						@Override
						public void onAnimationRepeat(Animation arg0) {
							
						}
						
						@Override
						public void onAnimationEnd(Animation arg0) {
							// Once the slide-in ends, the menu view is raised above the others so
							// its items can receive touches.
							menu.bringToFront();
						}
					});
					
					ActivateMenu();
				}
				else
					if (isMenuOpen){
						About.bringToFront();
						About.startAnimation(menuOut);
						DeactivateMenu();
					}
			}
		});
	
		// The close button always runs the closing steps without checking isMenuOpen;
		// DeactivateMenu leaves it unclickable while the menu is closed.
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


	// Click events
	
	/*To send a link via any application*/
	
		public void ShareClick(View view){
	       
	       // Opens the system chooser to share a plain-text message with the store name from
	       // LoadData in any app that accepts ACTION_SEND.
	       Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	       intent.setType("text/plain");
	       // The flag lets the sharing app's screen be cleared from this task when the task is
	       // reset.
	       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	       intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
	       startActivity(Intent.createChooser(intent, "How would you like to share?"));
		}
		/**
		 * The navigation methods below each take the clicked View, the form Android needs for a
		 * layout onClick handler; most start their screen and finish this one so it is not kept on
		 * the back stack.
		 */
		public void HomeClick(View view){

			Intent intent = new Intent(this, About.class);
			startActivity(intent);		
			finish();
			}
		public void showMessages(View view){
			
			Log.i("About Menu Clicked", "Messages");
		    Intent intent = new Intent(this, MessageGroupList.class);
		    startActivity(intent);
		    
		    // Slides the menu closed before finishing, unlike the other navigation methods.
		    About.bringToFront();
		    About.startAnimation(menuOut);
		    DeactivateMenu();
		    
		    finish();
		}
		public void showCampus(View view){
			Log.i("About Menu Clicked", "Change Campus");
		    Intent intent = new Intent(this, LoadChurches.class);
		    startActivity(intent);
		    finish();
		}
		public void ProfileClick(View view){
			Intent intent = new Intent(this, SettingsList.class);
		    startActivity(intent);
		    finish();
		}
		public void showAbout(View view){
			Log.i("About Menu Clicked Self", "About");
		    Intent intent = new Intent(this, About.class);
		    startActivity(intent);
		    finish();
		}
		public void showServiceNotes(View view){
			Log.i("About Menu Clicked", "ServiceNotes");
		    Intent intent = new Intent(this, ServiceNotesList2.class);
		    startActivity(intent);
		    finish();
		}
		public void showPastorRay(View view){
			Log.i("About Menu Clicked", "Locate Church/Pastor");
		    Intent intent = new Intent(this, PastorRayList.class);
		    startActivity(intent);
		    finish();
		}
		public void showDevotions(View view){
			Log.i("About Menu Clicked", "Devotions");
		    Intent intent = new Intent(this, DevotionsList.class);
		    startActivity(intent);
		    finish();
		}
		public void showNews(View view){
			Log.i("About Menu Clicked", "News");
		    Intent intent = new Intent(this, NewsList.class);
		    startActivity(intent);
		    finish();
		}
		public void showConnect(View view){
			Log.i("About Menu Clicked", "Connect");
		    Intent intent = new Intent(this, PrayerDetails.class);
		    startActivity(intent);
		    finish();
		}
		public void showEvents(View view){
		    Intent intent = new Intent(this, EventChoice.class);
		    startActivity(intent);
		    finish();
		}
		public void showMedia(View view){
			Log.i("About Menu Clicked", "Media");
		    Intent intent = new Intent(this, MediaMenuList.class);
		    startActivity(intent);
		    finish();
		}
		public void showSmallGroups(View view){
			Log.i("About Menu Clicked", "Small Groups");
		    Intent intent = new Intent(this, SmallGroupsList2.class);
		    startActivity(intent);
		    finish();
		}
		/**
		 * Only shows a toast; it neither navigates nor finishes.
		 */
		public void showStore(View view){
			Log.i("About Menu Clicked", "Store");
			Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		public void showFind(View view){
			Log.i("About Menu Clicked", "Locate Church/Pastor");
		    Intent intent = new Intent(this, Connect.class);
		    startActivity(intent);
		    finish();
		}
		public void showGiving(View view){
			Log.i("About Menu Clicked", "Giving");
		    Intent intent = new Intent(this, GivingScreen.class);
		    startActivity(intent);
		    finish();
		}

		/** ads service additional commands */

		@Override
		public void adClicked() {

		}
		/**
		 * Banner callbacks required by AdListener; none of them changes this screen.
		 */
		@Override
		public void adClosed(Ad ad, boolean completed) {

		}
		@Override
		public void adLoadSucceeded(Ad ad) {
		}
		@Override
		public void adShown(Ad arg0, boolean arg1) {
		}
		@Override
		public void noAdFound() {
		}
}
