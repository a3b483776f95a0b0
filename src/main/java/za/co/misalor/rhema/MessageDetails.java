/*
 * Shows one message from the lists preloaded in LoadData, picked by the static ID, with its date
 * in a TextView and its HTML body in a WebView, plus a banner ad and a slide-out navigation menu.
 * A caller sets ID, and MessageListID for the way back, before starting this activity. onCreate
 * reads the date and content lists at the index of ID, so those lists must stay parallel. Menu
 * state lives in isMenuOpen and in the clickability of the menu items. The btnMenu and btnClose
 * listeners, onBackPressed and showMessages all slide the About view and then call ActivateMenu or
 * DeactivateMenu to keep the two in step. Every navigation handler except showStore starts its
 * target screen and finishes this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class MessageDetails extends Activity implements com.adsdk.sdk.AdListener {
    /**
     * Key of the message to show, set by the caller before launch. onCreate finds it with indexOf
     * in LoadData.MAMessageID, which gives -1 when the key is absent, and elementAt then throws,
     * so ID must name a loaded message.
     */
    static String ID;
    /**
     * Key of the list this message came from; onBackPressed copies it into MessageList.id before
     * returning to that screen.
     */
    static String MessageListID;
    String EmailAddress;
    ListView listview;
    static int num;
    ImageView btnMenu;
    View btnClose, menu, About, app, image;
    /**
     * True while the menu is slid open. onBackPressed and the btnMenu listener read it to choose
     * between opening and closing, and only ActivateMenu and DeactivateMenu change it.
     */
    boolean isMenuOpen = false;
    Animation anim, menuIn, menuOut;
    int end, start;
    MessageDetails me = this;
    String Business;
    URL UserCheck;
    Context context = me;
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
    String Odo_Start, Odo_End, From, Destination, Reason, Date, RegistrationNumber;
    Document docVersion;
    TextView tvCategory;
    TextView tvDate;
    WebView wvDesc;
    NodeList items;
    DocumentBuilder dbversion;
    Activity activity = this;
    FrameLayout mFrameLayout;
    public com.adsdk.sdk.banner.AdView mAdView;
    public RelativeLayout rellayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        TextView t = (TextView) findViewById(R.id.HeadText);
        t.setText("Messages");

        Log.i("News", "News");
        menu = findViewById(R.id.menu);
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);

        tvCategory = (TextView) findViewById(R.id.tvcategory);
        tvDate = (TextView) findViewById(R.id.tvdate);
        wvDesc = (WebView) findViewById(R.id.wvdesc);

        // Appends the date to whatever label text the layout already gives tvDate. MAMessageDate
        // is read at the index that ID has in MAMessageID.
        tvDate.setText(tvDate.getText() + LoadData.MAMessageDate.elementAt(LoadData.MAMessageID.indexOf(ID)));

        // The body is wrapped in a minimal HTML page and the whole string is then URL-decoded.
        // Percent escapes become characters and every '+' becomes a space, in the tags as well as
        // the content, and a malformed percent escape makes decode throw IllegalArgumentException.
        String Details = "<html><body>"+LoadData.MAMessageContent.elementAt(LoadData.MAMessageID.indexOf(ID))+"</body></html>";
        Details = URLDecoder.decode(Details);
        // The page is loaded as UTF-8 text/html, with an empty base URL and an empty history URL.
        wvDesc.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");

        // A transparent background lets the layout behind the WebView show through the message
        // text.
        wvDesc.setBackgroundColor(Color.TRANSPARENT);

        // InitializeMenu runs first, so the menu item fields are filled and unclickable before
        // SetAnimations registers the listeners that call ActivateMenu and DeactivateMenu on them.
        InitializeMenu();
        SetAnimations();

        rellayout = (RelativeLayout) this.findViewById(R.id.adsdkContent);
        // Clears the ad container before adding a fresh AdView, so this banner is the only view in
        // it. This activity is the AdListener.
        rellayout.removeAllViews();
            //dynamically create a new AdView programmatically
            mAdView = new com.adsdk.sdk.banner.AdView(this,"http://ads.example/mAds/md.request.php",getResources().getString(R.string.Ad_ID));
        //pass the listener to your AdView
        mAdView.setAdListener(this);
        //add the AdView to the rellayout
        rellayout.addView(mAdView);
    }

    /**
     * Opens the About screen and finishes this one; HomeClick does exactly the same.
     */
    public void showAbout(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, About.class);
        startActivity(i);

        this.finish();
    }



    /**
     * Like the other menu handlers, this starts the target screen and then finishes this activity,
     * which removes it from the back stack.
     */
    public void showServiceNotes(View v) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent i = new Intent(this, ServiceNotesList2.class);
        startActivity(i);

        this.finish();
    }


    public void showDevotions(View v) {
        Log.i("About Menu Clicked", "Devotions");
        Intent i = new Intent(this, DevotionsList.class);
        startActivity(i);

        this.finish();
    }

    public void showNews(View v) {
        Log.i("About Menu Clicked", "News");
        Intent i = new Intent(this, NewsList.class);
        startActivity(i);

        this.finish();
    }

    public void showConnect(View v) {
        Log.i("About Menu Clicked", "Connect");
        Intent i = new Intent(this, PrayerDetails.class);
        startActivity(i);

        this.finish();
    }

    public void showEvents(View v) {
        Intent i = new Intent(this, EventChoice.class);
        startActivity(i);
        this.finish();
    }

    public void showMedia(View v) {
        Log.i("About Menu Clicked", "Media");
            Intent i = new Intent(this, MediaMenuList.class);
            startActivity(i);
            this.finish();
        }

    public void showSmallGroups(View v) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent i = new Intent(this, SmallGroupsList2.class);
        startActivity(i);

        this.finish();
    }

    /**
     * The only menu handler that stays on this screen. It shows a short toast, starts no activity,
     * does not finish and leaves the menu open.
     */
    public void showStore(View v) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View v) {
        Log.i("About Menu Clicked", "Giving");
        Intent i = new Intent(this, GivingScreen.class);
        startActivity(i);

        this.finish();


    }

    ScrollView msv;

    View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
            menu_newsButton, menu_connectButton, menu_eventsButton,
            menu_mediaButton, menu_smallgroupsButton, menu_storeButton, menu_givingButton;

    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
            menu_newsIcon, menu_connectIcon, menu_eventsIcon,
            menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;

    /**
     * Puts the controls into the open state. The menu toggle stops taking clicks, while the close
     * button and all ten menu items start taking them.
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
     * Exact reverse of ActivateMenu. Call it alongside any close animation so that isMenuOpen and
     * clickability match the closed menu.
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
        // With the menu open, Back only slides the menu shut. About is brought to the front before
        // it animates, so it covers the menu again.
        if (isMenuOpen) {
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
        }
                else
        {
            // Otherwise this returns to MessageList, handing over MessageListID through its static
            // id field before starting it, and then finishes.
            Intent i = new Intent(this, MessageList.class);
            MessageList.id = MessageListID;
            startActivity(i);
            this.finish();
        }
    }

    /**
     * Looks up the ten menu items and nine icons, with no icon field for giving. It makes every
     * item unclickable to match the closed state that isMenuOpen starts in.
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

    public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");
        menuIn = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.menuin);

        menuOut = AnimationUtils.loadAnimation(getBaseContext(),
                R.anim.menuout);

        // fillAfter keeps the About view at the end position of each slide instead of snapping
        // back when the animation finishes.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                if (isMenuOpen == false) {
                    // Opening slides About with menuIn. The listener attached right after still
                    // fires, because the end comes later. On end it brings menu to the front so
                    // its items sit above the slid view. Each open replaces the previous listener
                    // on the same menuIn object.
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
                    ActivateMenu();
                } else if (isMenuOpen == true) {
                    // Closing brings About back in front first and then slides it with menuOut.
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
                // Same closing sequence as the open branch of the btnMenu listener and as
                // onBackPressed.
                About.bringToFront();
                About.startAnimation(menuOut);
                DeactivateMenu();
            }
        });
    }

    /**
     * Shares a plain-text invitation naming LoadData.strg_store_name through a chooser. The
     * clear-when-task-reset flag lets the chosen app's activity be removed when this task is reset
     * from the launcher.
     */
    public void ShareClick(View v) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(
                Intent.EXTRA_TEXT,
                "Hey, I’m using this awesome new app called '" + LoadData.strg_store_name + "' " +
                        "Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(i, "How would you like to share?"));
    }

    /**
     * The AdListener callbacks are all empty, so ad events do not change this screen.
     */
    @Override
    public void adClicked() {

    }

    @Override
    public void adClosed(com.adsdk.sdk.Ad ad, boolean completed) {
    }

    @Override
    public void adLoadSucceeded(com.adsdk.sdk.Ad ad) {
    }

    @Override
    public void adShown(com.adsdk.sdk.Ad ad, boolean succeeded) {
    }

    @Override
    public void noAdFound() {

    }


    public void HomeClick(View v)
    {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, About.class);
        startActivity(i);

        this.finish();
    }

    /**
     * Unlike the other handlers, this also plays the close animation and resets the menu state
     * before finishing, after MessageGroupList has been started.
     */
    public void showMessages(View v)
    {
        Log.i("About Menu Clicked", "Messages");
        Intent i = new Intent(this, MessageGroupList.class);
        startActivity(i);
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        this.finish();
    }

    public void showCampus(View v) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent i = new Intent(this, LoadChurches.class);
        startActivity(i);

        this.finish();
    }

    public void showPastorRay(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, PastorRayList.class);
        startActivity(i);

        this.finish();
    }

    public void showFind(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, Connect.class);
        startActivity(i);

        this.finish();
    }

    /**
     * Opens SettingsList and finishes this screen, like the menu handlers.
     */
    public void ProfileClick(View v) {
        Intent i = new Intent(this, SettingsList.class);
        startActivity(i);

        this.finish();
    }
}
