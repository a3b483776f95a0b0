/*
 * Shows the event names held in LoadData.event_name as a list with a sliding side menu and a
 * banner ad, and hands the chosen event's index to EventScreen2. onCreate builds one RowData per
 * name, keeping its index, and wraps them in CustomAdapter; only when there is at least one name
 * does it then wire the menu through InitializeMenu and SetAnimations and add the ad view,
 * otherwise it shows a toast and finishes. Menu state lives in isMenuOpen and is flipped by
 * ActivateMenu and DeactivateMenu, which also toggle the clickability of the menu button, the
 * close button and the twelve menu items. Every show/click handler except showStore and ShareClick
 * starts another activity and finishes this one.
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

@SuppressWarnings("deprecation")
public class EventList2 extends ListActivity implements AdListener {
    // variable used to determine whether the menu is open or not.
    boolean isMenuOpen = false;

    /**
     * Variables used in the App.
     */
    EventList2 me = this;
    /**
     * Field initializers run after the superclass constructor, so this holds the activity itself.
     */
    Context context = me;

    ScrollView msv;

    //The list view
    ListView listview;

    DocumentBuilder dbversion;
    Document docVersion;

    URL UserCheck;
    String strurl, strencodedurl;

    int num;

    // data and parsing variables
    private Vector<RowData> data;
    /**
     * Reused for each row built in onCreate; only the reference added to data matters afterwards.
     */
    RowData rd;
    NodeList items;

    //ArrayListSet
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
    String EmailAddress;
    String RegistrationNumber;
    String Date;
    String Odo_Start;
    String Odo_End;
    String From;
    String Destination;
    String Reason;
    String Business;


    /**
     * Loaded in SetAnimations; the open, close and back paths all start these, so they must be set
     * before the menu is used.
     */
    Animation menuIn, menuOut; // sliding menu animations

    //The different Menu Items inside of the menu layout
    View menu_aboutButton, menu_aboutIcon;
    View menu_servicenotesButton, menu_servicenotesIcon;
    View menu_devotionsButton, menu_devotionsIcon;
    View menu_newsButton, menu_newsIcon;
    View menu_connectButton, menu_connectIcon;
    View menu_eventsButton, menu_eventsIcon;
    View menu_mediaButton, menu_mediaIcon;
    View menu_smallgroupsButton, menu_smallgroupsIcon;
    View menu_storeButton, menu_storeIcon;
    View menu_givingButton, menu_givingIcon;
    View menu_messagesButton, menu_messagesIcon;
    View menu_campusButton, menu_campusIcon;

    Animation anim;
    //views
    View menu; // the sliding menu instance
    /**
     * The page view that menuIn slides aside to reveal the menu and menuOut slides back over it.
     */
    View About; // the now sliding menu dependent for animations


    View btnClose;

    View image;
    View app;
    /**
     * Opens or closes the menu; it is made unclickable while the menu is open, so only btnClose or
     * back close it then.
     */
    ImageView btnMenu;
    int start, end;

    static String strType;
    static String strDate;
    static String strOdoStart;
    static String strOdoEnd;
    static String strFrom;
    static String strDestination;
    static String strReason;
    static String strID;

    /**
     * The Layout Inflator
     **/
    private LayoutInflater mInflater;
    //This creates the program Base
    Activity activity = this;


    /**
     * Begin Advertisement
     */

    public AdView mAdView;
    public RelativeLayout rellayout;

    FrameLayout mFrameLayout;

    /**
     * End Advertisement
     */



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoadData.sendToAnalytics("Event Menu", EventList2.this);

        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_news_list_screen);


        ((TextView) findViewById(R.id.HeadText)).setText("Events");


        //The sliding menu layout.
        menu = findViewById(R.id.menu);
        //The page layout that slides away to reveal the menu.
        About = findViewById(R.id.eventDetails);

        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);


        num = 0;
        Log.i("EventList", "EventList");
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The adapter is built on this Vector, so it must be filled before the adapter is created.
        data = new Vector<RowData>();
        data.clear();


        // With no event names the screen has nothing to show, so it toasts and finishes without
        // setting up the menu or the ad.
        if (LoadData.event_name.size()>=1) {
            for (int i = 0; i < LoadData.event_name.size(); i++) {
                try {
                    // The id is the name's position in LoadData.event_name, e.g. the third name
                    // gets id 2; getView and onListItemClick both read the name back through that
                    // id.
                    rd = new RowData(i, LoadData.event_name.elementAt(i));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                data.add(rd);
            }
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
            setListAdapter(adapter);
            // ArrayAdapter's filter matches typed text against each RowData.toString(), i.e. "id
            // name", as a prefix of the whole string or of any space-separated word.
            getListView().setTextFilterEnabled(true);

            // InitializeMenu must run first: the listeners that SetAnimations installs call
            // ActivateMenu and DeactivateMenu, which use the menu item fields it fills.
            InitializeMenu();
            SetAnimations();

            /**
             * Begin Advertisement
             */
            rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
            // Emptying the container first leaves the new AdView as its only child.
            rellayout.removeAllViews();
            mAdView = new AdView(this, "http://viacell.co.za/mAds/md.request.php",
                    getResources().getString(R.string.Ad_ID));

            // add the AdListener. This is not required..this is only if you want to know the state of the ad.
            mAdView.setAdListener(this);
            rellayout.addView(mAdView);

            /**
             * End Advertisement
             */
        } else
        {
            Toast.makeText(getApplicationContext(), "No Content Available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    // EventList2 - Custom adapter
    class CustomAdapter extends ArrayAdapter<RowData> {

        /**
         * The list passed in becomes the adapter's backing list, so its order is the display
         * order.
         */
        public CustomAdapter(Context context, int resource, int textViewResourceId,
                             List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        /**
         * Reuses convertView when the list recycles a row; otherwise a new row is inflated and
         * given a ViewHolder as its tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the current item from ListView
            View row = convertView;
            // The label is read from LoadData.event_name at the RowData item's stored index, so a
            // filtered list still labels each row with its own event.
            String event = LoadData.event_name.elementAt(getItem(position).mId);

            if (row == null) {
                // Inflated with no parent, so the row is attached by the ListView itself rather
                // than by the inflater.
                row = mInflater.inflate(R.layout.news_list_item, null);
                ViewHolder holder = new ViewHolder(row);
                row.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) row.getTag();



            // getdate looks up tvNewsName only the first time for a given row view and returns the
            // cached TextView after that.
            holder.getdate().setText(event);

            return row;
        }

        /**
         * Held in the row's tag so each recycled row keeps its own TextView lookup.
         */
        private class ViewHolder
        {
            private View mRow;
            private TextView text1 = null;

            public ViewHolder(View row) {
                mRow = row;
            }

            /**
             * Lazily finds the TextView on first use; later calls return the stored reference.
             */
            public TextView getdate() {
                if (text1 == null) {
                    text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
                }
                return text1;
            }
        }
    }


    public void onListItemClick(ListView parent, View v, int position,
                                   long id) {
        Log.i("Position:", String.valueOf(position));
        Intent intent = new Intent(this, EventScreen2.class);
        Log.i("EventList Item Clicked:", String.valueOf(position));
        // The chosen index goes to the next screen through the static EventScreen2.num, so it must
        // be set before startActivity.
        EventScreen2.num = ((RowData) getListAdapter().getItem(position)).mId;
        startActivity(intent);
        // Finishing removes this list from the back stack, so backing out of EventScreen2 does not
        // land here.
        finish();


    }

    /**
     * Takes a View so it can serve as an android:onClick handler; it opens About and finishes this
     * screen.
     */
    public void showAbout(View view)
    {
        Log.i("About Menu Clicked","Locate Church/Pastor");
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
        finish();
    }
    public void showServiceNotes(View view) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent intent = new Intent(this, ServiceNotesList.class);
        startActivity(intent);
        finish();
    }
    public void showDevotions(View view)
    {
        Log.i("About Menu Clicked","Devotions");
        Intent intent = new Intent(this, DevotionsList.class);
        startActivity(intent);
        finish();
    }
    public void showNews(View view)
    {
        Log.i("About Menu Clicked","News");
        Intent intent = new Intent(this, NewsList.class);
        startActivity(intent);
        finish();
    }
    public void showConnect(View view)
    {
        Log.i("About Menu Clicked","Connect");
        Intent intent = new Intent(this, PrayerDetails.class);
        startActivity(intent);
        finish();
    }
    /**
     * Goes back to EventChoice and finishes this list.
     */
    public void showEvents(View view)
    {
        Intent intent = new Intent(this, EventChoice.class);
        startActivity(intent);
        finish();
    }
    public void showMedia(View view)
    {
        Log.i("About Menu Clicked","Media");
        Intent intent = new Intent(this, MediaMenuList.class);
        startActivity(intent);
        finish();
    }

    public void showSmallGroups(View view)
    {
        Log.i("About Menu Clicked","Small Groups");
        Intent intent = new Intent(this, SmallGroupsList.class);
        startActivity(intent);
        finish();
    }
    /**
     * Only shows a toast; nothing is started, and neither this screen nor the menu state changes.
     */
    public void showStore(View view)
    {
        Log.i("About Menu Clicked","Store");
       Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();

    }
    public void showGiving(View view)
    {
        Log.i("About Menu Clicked","Giving");
        Intent intent = new Intent(this, GivingScreen.class);
        startActivity(intent);
        finish();
    }


    /**
     * Called when the menu opens: btnMenu stops taking taps, btnClose and every menu item start,
     * and isMenuOpen makes back close the menu.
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
        menu_messagesButton.setClickable(true);
        menu_campusButton.setClickable(true);
    }

    /**
     * Reverses ActivateMenu so the menu items stop responding while the menu is closed and btnMenu
     * can open it again.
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
        menu_messagesButton.setClickable(false);
        menu_campusButton.setClickable(false);
    }

    /**
     * With the menu open, back closes it using the same steps as btnClose; otherwise back behaves
     * normally.
     */
    public void onBackPressed () {
        if (isMenuOpen == true) {
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fills the menu item fields and starts them unclickable, matching isMenuOpen's initial false.
     */
    public void InitializeMenu() {
        //Instansiate all menu items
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
        menu_messagesButton = findViewById(R.id.messages_menuItem);
        menu_campusButton = findViewById(R.id.campus_menuItem);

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
        menu_messagesButton.setClickable(false);
        menu_campusButton.setClickable(false);
    }

    /**
     * Loads the two slide animations and installs the open/close listeners on btnMenu and
     * btnClose.
     */
    public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");

        //menuIn - Set Animation on Button Clicked
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);

        //menuOut - Animation on Button Clicked
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

        // menuOut - Set Animation on Button Clicked
        menuOut.setFillAfter(true);

        /* Menu Buttons Animation */

        menuIn.setFillAfter(true);

        //Menu Button Click Animation
        btnMenu.setOnClickListener(new View.OnClickListener() {

            // Toggles on isMenuOpen: closed means slide the page out and activate the menu, open
            // means slide it back and deactivate.
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                //Open the menu with animation
                if (isMenuOpen == false) {
                    About.startAnimation(menuIn);

                    // A new listener replaces the previous one on each open; when the slide ends,
                    // the menu is brought in front of the moved page so it gets touches.
                    menuIn.setAnimationListener(new Animation.AnimationListener() {

                        public void onAnimationStart(Animation animation) {

                        }

                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            menu.bringToFront();
                        }
                    });

                    //Enable the menu items.
                    ActivateMenu();
                }
                //Close the menu with animation
                else if (isMenuOpen == true) {
                    // The page is raised first so it covers the menu while it slides back into
                    // place.
                    About.bringToFront();
                    About.startAnimation(menuOut);
                    DeactivateMenu();
                }

            }
        });


        //On btnClose Clicked
        btnClose.setOnClickListener(new View.OnClickListener() {
            // Closes the menu with the same three steps as the close branch of btnMenu and
            // onBackPressed.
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
     * Each AdListener callback is empty, so ad events do not affect this screen.
     */
    @Override
    public void adClosed(Ad arg0, boolean arg1) {

    }

    @Override
    public void adLoadSucceeded(Ad arg0) {
    }

    @Override
    public void adClicked() {

    }

    @Override
    public void noAdFound() {

    }


    @Override
    public void adShown(Ad arg0, boolean arg1) {

    }

    /**
     * Opens a share chooser with plain text that includes LoadData.strg_store_name; this screen is
     * not finished, so it is still there after sharing.
     */
    public void ShareClick(View view) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // With this flag, the started activity and anything above it are cleared when the task is
        // reset, so a relaunch does not return to the share target.
        sendIntent
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        sendIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey, I’m using this awesome new app called '"+ LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(sendIntent,
                "How would you like to share?"));

    }

    /**
     * Opens the same About screen as showAbout and finishes this one.
     */
    public void HomeClick (View view) {
        Log.i("About Menu Clicked","Locate Church/Pastor");
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the other handlers, it also closes the menu before finishing, so the slide-back
     * animation starts after the new activity is launched.
     */
    public void showMessages(View view)
    {
        Log.i("About Menu Clicked","Messages");
        Intent intent = new Intent(this, MessageGroupList.class);
        startActivity(intent);
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        finish();
    }

    /**
     * Opens LoadChurches to pick another campus and finishes this screen.
     */
    public void showCampus(View view)
    {
        Log.i("About Menu Clicked","Change Campus");
        Intent intent = new Intent(this, LoadChurches.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens PastorRayList and finishes this screen.
     */
    public void showPastorRay(View view)
    {
        Log.i("About Menu Clicked","Locate Church/Pastor");
        Intent intent = new Intent(this, PastorRayList.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens Connect and finishes this screen.
     */
    public void showFind(View view)
    {
        Log.i("About Menu Clicked","Locate Church/Pastor");
        Intent intent = new Intent(this, Connect.class);
        startActivity(intent);
        finish();
    }



    /**
     * Opens SettingsList and finishes this screen.
     */
    public void ProfileClick(View view)
    {

        Intent intent = new Intent(this, SettingsList.class);
        startActivity(intent);
        finish();

    }


    // Need separate views to hold the data. Inner class seems appropriate.
    private class RowData
    {
        /**
         * Index into LoadData.event_name; getView uses it for the label and onListItemClick passes
         * it to EventScreen2.num.
         */
        protected int mId;
        /**
         * Copy of the name, read only by toString.
         */
        protected String mText1;

        RowData(int id, String text1)
        {
            mId = id;
            mText1 = text1;
        }

        /**
         * Gives the text the adapter's filter matches against, e.g. id 3 with name Youth Camp
         * gives "3 Youth Camp".
         */
        @Override
        public String toString() {
            return mId + " " + mText1;
        }
    }
}
