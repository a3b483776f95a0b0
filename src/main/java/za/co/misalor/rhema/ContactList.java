/*
 * Lists the contacts that belong to the church whose id a caller stores in the static
 * church_id_selected before launching, and opens a detail screen for the tapped contact. onCreate
 * scans the parallel contact vectors held by LoadData and keeps the matching indexes as rows. Each
 * row's view id carries its index, which onListItemClick hands to ContactDetails through a static
 * field. A slide-in navigation menu shares isMenuOpen and the clickable state of its buttons
 * across ActivateMenu, DeactivateMenu, onBackPressed and the listeners from SetAnimations.
 * InitializeMenu must run before any menu click, because those paths use the menu_ button fields
 * it fills. Most navigation handlers start another screen and finish this one.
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
 * Implements AdListener only so the banner created in onCreate can report to this activity; every
 * callback body here is empty.
 */
public class ContactList extends ListActivity implements AdListener{                        

  Activity activity = this;


    /**
     * Read in onCreate through toString(), so it must be non-null before this activity starts or
     * the filter loop throws a NullPointerException.
     */
    public static Integer church_id_selected;

    /**
     * The button views are clickable only while the menu is open; InitializeMenu disables them and
     * ActivateMenu and DeactivateMenu flip them.
     */
    View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, menu_eventsButton, menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton;
    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;

    Animation menuIn, menuOut;
    /**
     * Shared by the menu toggle, the close button and onBackPressed to decide whether the next
     * action slides the menu out or in.
     */
    boolean isMenuOpen = false;
    ContactList me = this;
    Context context = me;
    ArrayList<String> IDs = new ArrayList<String>();
    View About, btnClose;
    int end;
    int start;
    String RegistrationNumber, EmailAddress;
    View menu, image;
    ListView listview;
   ScrollView msv;
   DocumentBuilder dbversion;

    Document docVersion;
    URL UserCheck;
    String strurl, strencodedurl;
    Animation anim;
		  FrameLayout mFrameLayout;

    NodeList items;
    int num;
    RowData rd;

    private LayoutInflater mInflater;
    /**
     * Rows built in onCreate; the adapter is handed this same list, so it holds one entry per
     * matching contact.
     */
    private Vector<RowData> data;

    View app;
    ImageView btnMenu;

	  public RelativeLayout rellayout;
	  public AdView mAdView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_screen);

        menu = findViewById(R.id.menu);
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);

        TextView Heading = (TextView) findViewById(R.id.HeadText);
        Heading.setText("Church Contacts");

        LoadData.sendToAnalytics("Contact Menu", activity);

        num = 0;
        Log.i("NewsList", "NewsList");

        // Kept in a field because CustomAdapter.getView inflates rows with it.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = new Vector<RowData>();

        data.clear();

        // The LoadData contact vectors are read by the same index i, so they are treated as
        // parallel: entry i of each describes one contact.
        if (LoadData.contact_id.size() >= 1) {

            for (int i = 0; i < LoadData.contact_id.size(); i++) {

                try {

                    // Church ids are compared as strings, so the Integer is turned to text; for
                    // example a selected id of 7 keeps only entries whose church id equals "7".
                    if (LoadData.contact_church_id.elementAt(i).equals(church_id_selected.toString())) {
                        // The row keeps i, the index into the LoadData vectors, not its position
                        // in this list, so later lookups go back to the shared data.
                        rd = new RowData(i, LoadData.contact_name.elementAt(i));
                        data.add(rd);


                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // If contacts exist but none match the church, the user is sent to pick a campus
            // instead. finish() does not end onCreate, so the list, menu and ad setup below still
            // run.
            if (data.size() < 1) {
                Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
                Log.i("About Menu Clicked", "Locate Church/Pastor");
                Intent myIntent = new Intent(ContactList.this, ContactCampusSelection.class);
                ContactList.this.startActivity(myIntent);
                finish();
            }

            // Both the item layout and the text view id are given, so the base ArrayAdapter knows
            // which TextView shows each row's toString().
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
            setListAdapter(adapter);
            ListView lv = getListView();
            lv.setTextFilterEnabled(true);
            lv.setDivider(null);
            lv.setDividerHeight(0);

            // InitializeMenu runs first so the menu buttons exist and are disabled before
            // SetAnimations wires the listeners that enable them.
            InitializeMenu();
            SetAnimations();



		          // Any earlier children of the ad container are removed so only the banner
		          // created here is shown.
		          rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
						  rellayout.removeAllViews();
						  String url = "http://viacell.co.za/mAds/md.request.php";
						  String ZoneID = getResources().getString(R.string.Ad_ID);
						  // The zone id comes from a string resource, so changing the ad zone
						  // needs no code change.
						  mAdView = new AdView(this, url,ZoneID);
						  mAdView.setAdListener(this);
						   rellayout.addView(mAdView);

        } else {
            Toast.makeText(getApplicationContext(), "No Contact Available", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onListItemClick(ListView l,
                                   View v, int position, long id) {

        Log.i("Position:", String.valueOf(position));

        Intent myIntent = new Intent(ContactList.this, ContactDetails.class);
        // The view id was set in getView to the contact's LoadData index, so ContactDetails
        // receives an index into the shared vectors, not the list position; for example the third
        // row whose contact sits at index 12 passes 12.
        ContactDetails.num = v.getId();
        ContactList.this.startActivity(myIntent);
        // Finishing removes this list from the back stack, so back from the detail screen does not
        // return here.
        finish();


    }

    /**
     * One list entry: mId is the contact's index in the LoadData vectors and mText1 its name,
     * which toString returns for display.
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
            return mText1;
        }

        public int getId() {
            return mId;
        }
    }

    /**
     * Inflates its own row layout and overrides the row's view id so clicks can recover the
     * contact index.
     */
    class CustomAdapter extends ArrayAdapter<RowData> {

        List<RowData> rowObject;

        public CustomAdapter(Context context, int resource,
                             int textViewResourceId, List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
            rowObject = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getItem returns the RowData at this position in the list passed to the constructor.
            String rowtext = getItem(position).toString();
            Integer rowID = getItem(position).getId();
            View row = convertView;
            // A recycled convertView already carries a ViewHolder tag, so inflation and holder
            // creation happen only for new rows.
            if (row == null) {

                row = mInflater.inflate(R.layout.news_list_item, null);
                ViewHolder viewholder = new ViewHolder(row);
                row.setTag(viewholder);
            }
            // The view id carries the contact index read back in onListItemClick
            row.setId(rowID);


            ViewHolder holder = (ViewHolder) row.getTag();
            holder.getText().setText(rowtext);

            ImageView img1 = holder.getimage();

            // Every getView call reads the contact drawable and scales it to a new 70 by 70 pixel
            // bitmap; a 140 by 140 source is halved on each side.
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.contact);
            Bitmap bm = bd.getBitmap();
            Drawable d = new BitmapDrawable(ContactList.this.getResources(), Bitmap.createScaledBitmap(bm, 70, 70, true));
            img1.setImageDrawable(d);

            return row;
        }

        /**
         * Caches the row's text and image views, looked up on first access, so repeated binds skip
         * findViewById.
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


    /**
     * This entry already shows contacts, so the About button only closes the screen.
     */
    public void showAbout(View v) {
        Log.i("About Menu Clicked Self", "About");
        finish();
    }

    public void showServiceNotes(View v) {
        Log.i("About Menu Clicked", "ServiceNotes");

        Intent myIntent = new Intent(ContactList.this, ServiceNotesList2.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    /**
     * Unlike most handlers it does not finish, so back from the messages screen returns here.
     */
    public void showMessages(View v) {
        Log.i("About Menu Clicked", "Messages");

        Intent myIntent = new Intent(ContactList.this, MessageGroupList.class);
        ContactList.this.startActivity(myIntent);
    }

    public void ProfileClick(View v) {
        Intent myIntent = new Intent(ContactList.this, SettingsList.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showDevotions(View v) {
        Log.i("About Menu Clicked", "Devotions");
        Intent myIntent = new Intent(ContactList.this, DevotionsList.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showNews(View v) {
        Log.i("About Menu Clicked", "News");

        Intent myIntent = new Intent(ContactList.this, NewsList.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showConnect(View v) {
        Log.i("About Menu Clicked", "Connect");
        Intent myIntent = new Intent(ContactList.this, PrayerDetails.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showEvents(View v) {
        Intent myIntent = new Intent(ContactList.this, EventChoice.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showFind(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent myIntent = new Intent(ContactList.this, Connect.class);
        ContactList.this.startActivity(myIntent);
        finish();

    }

    public void showCampus(View v) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent myIntent = new Intent(ContactList.this, LoadChurches.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showMedia(View v) {
        Log.i("About Menu Clicked", "Media");
        Intent myIntent = new Intent(ContactList.this, MediaMenuList.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showSmallGroups(View v) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent myIntent = new Intent(ContactList.this, SmallGroupsList2.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    /**
     * Only shows a toast; no screen is started.
     */
    public void showStore(View v) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View v) {
        Log.i("About Menu Clicked", "Giving");

        Intent myIntent = new Intent(ContactList.this, GivingScreen.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    public void showPastorRay(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent myIntent = new Intent(ContactList.this, PastorRayList.class);
        ContactList.this.startActivity(myIntent);
        finish();
    }

    /**
     * Disables btnMenu while the menu is open so it cannot restart the slide-in, and lets the
     * close button and menu items take taps.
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
     * Restores the closed state: only btnMenu is clickable, so hidden menu items cannot catch
     * taps.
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


    @Override
    public void onBackPressed() {
        // With the menu open, back only slides it away; otherwise it opens the locate screen and
        // closes this list.
        if (isMenuOpen) {
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
        } else {
            Log.i("About Menu Clicked", "Locate Church/Pastor");
            Intent myIntent = new Intent(ContactList.this, Connect.class);
            ContactList.this.startActivity(myIntent);
            finish();
        }


    }

    /**
     * Looks up the menu item and icon views from the current layout, so it must run after
     * setContentView; the items start disabled because the menu starts closed.
     */
    public void InitializeMenu() {
        menu_aboutButton = this.findViewById(R.id.about_menuItem);
        menu_servicenotesButton = this.findViewById(R.id.service_notes_menuItem);
        menu_devotionsButton = this.findViewById(R.id.devotions_menuItem);
        menu_newsButton = this.findViewById(R.id.News_menuItem);
        menu_connectButton = this.findViewById(R.id.Connect_menuItem);
        menu_eventsButton = this.findViewById(R.id.events_menuItem);
        menu_mediaButton = this.findViewById(R.id.media_menuItem);
        menu_smallgroupsButton = this.findViewById(R.id.small_groups_menuItem);
        menu_storeButton = this.findViewById(R.id.store_menuItem);
        menu_givingButton = this.findViewById(R.id.givings_menuItem);

        menu_aboutIcon = this.findViewById(R.id.about_menu_icon);
        menu_servicenotesIcon = this.findViewById(R.id.service_notes_menu_icon);
        menu_devotionsIcon = this.findViewById(R.id.devotions_menu_icon);
        menu_newsIcon = this.findViewById(R.id.news_menu_icon);
        menu_connectIcon = this.findViewById(R.id.connect_menu_icon);
        menu_eventsIcon = this.findViewById(R.id.events_menu_icon);
        menu_mediaIcon = this.findViewById(R.id.media_menu_icon);
        menu_smallgroupsIcon = this.findViewById(R.id.small_groups_menu_icon);
        menu_storeIcon = this.findViewById(R.id.store_menu_icon);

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
     * Uses About, btnMenu and btnClose found in onCreate, so it must run after those lookups.
     */
    public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
        // fillAfter keeps the panel at its end position after each animation instead of snapping
        // back to its layout position.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                if (!isMenuOpen) {
                    About.startAnimation(menuIn);
                    // The listener is attached just after starting the animation, still before its
                    // end, so onAnimationEnd fires for this run.
                    menuIn.setAnimationListener(new Animation.AnimationListener() {


                        @Override
                        public void onAnimationStart(Animation arg0) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            // Raising the menu only after the slide finishes keeps the panel on
                            // top during the motion, then lets the menu items receive touches.
                            menu.bringToFront();
                        }
                    });

                    ActivateMenu();
                } else if (isMenuOpen) {
                    // About is raised first so the slide-out animation is drawn above the menu.
                    About.bringToFront();
                    About.startAnimation(menuOut);
                    DeactivateMenu();
                }


            }
        });
        // Closes the menu the same way as the open-menu branch of the toggle and of onBackPressed.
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
	       * The ad callbacks below are left empty; the banner handles its own display.
	       */
	      @Override
		public void adClosed(Ad ad, boolean arg1) {
		}
	
	  @Override
		public void adLoadSucceeded(Ad ad) {
		}
	
	  @Override
		public void adShown(Ad ad, boolean arg1) {
		}
	
		  @Override
		public void noAdFound() {
			
		}


	  @Override
		public void adClicked() {
			
		}
    
    
    public void ShareClick(View v) {
    	
    	// Builds a plain-text share message naming the app from LoadData and lets the user choose
    	// the target app.
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
    	shareIntent.setType("text/plain");
    	 // Marks the share activity so it is cleared from the task when the task is reset.
    	 shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    	shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '"+LoadData.strg_store_name+ "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
    	startActivity(Intent.createChooser(shareIntent, "How would you like to share?"));
    	
    	
    	
    }
    /**
     * Home only closes this screen, returning to whatever activity is below it on the stack.
     */
    public void HomeClick(View v)
	{
	finish();
	}
    
    
}
