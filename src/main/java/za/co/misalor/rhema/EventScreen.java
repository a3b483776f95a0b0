/*
 * Shows the details of one event, picked by the static index num from the parallel vectors in
 * LoadData, as an HTML page in a WebView. It also hosts a slide-in menu and a banner ad. onCreate
 * fills the page, then calls InitializeMenu and SetAnimations, in that order, so the menu button
 * fields exist before any click can reach ActivateMenu or DeactivateMenu. The isMenuOpen flag is
 * shared by the menu toggle, the close button and onBackPressed. Most menu handlers start another
 * activity and then finish this one.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Implements AdListener only to receive the banner's callbacks, and every callback body below is
 * empty.
 */
public class EventScreen extends Activity implements AdListener {

    /**
     * These views are looked up in onCreate, but only tvName is given text there; the other event
     * fields reach the screen through the HTML loaded into wvDesc.
     */
    TextView tvName,tvStartDate,tvContactName,tvContactEmail,tvContactCell,tvContactTell,tvContactFax,
            tvVenue,tvVenueStreet,tvVenueCity,tvVenueSuburb,tvVenueProvince,tvStartTime,tvEndTime,tvEndDate;
    WebView wvDesc;

    Animation anim;
    /**
     * Static index into every LoadData event vector, so it must be set before this activity is
     * created. Every elementAt(num) in onCreate reads the same event, and an index outside a
     * vector's size makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
     */
    static int num;

    DocumentBuilder dbversion;
    Document docVersion;
    URL UserCheck;
    NodeList items;

    View app;
    View image;

    //Menu Items

    View About;

    ScrollView msv;

    View btnClose;
    View menu;
    ImageView btnMenu;


    View menu_aboutButton;
    View menu_aboutIcon;

    View menu_servicenotesButton;
    View menu_servicenotesIcon;

    View menu_devotionsButton;
    View menu_devotionsIcon;

    View menu_newsButton;
    View menu_newsIcon;

    View menu_connectButton;
    View menu_connectIcon;

    View menu_eventsButton;
    View menu_eventsIcon;

    View menu_mediaButton;
    View menu_mediaIcon;

    View menu_smallgroupsButton;
    View menu_smallgroupsIcon;

    View menu_storeButton;
    View menu_storeIcon;

    View menu_givingButton;
    View menu_givingIcon;
    View menu_songlyricsButton;
    View menu_songlyricsIcon;

    View menu_messagesButton;
    View menu_messagesIcon;

    View menu_campusButton;
    View menu_campusIcon;

    Animation menuIn;
    Animation menuOut;

    FrameLayout mFrameLayout;

    /**
     * Starts false, to match InitializeMenu leaving every menu item unclickable; ActivateMenu and
     * DeactivateMenu are the only places that change it.
     */
    boolean isMenuOpen = false;
    /**
     * me, context and activity all refer to this same instance.
     */
    EventScreen me = this;
    Context context = me;
    Activity activity = this;
    public RelativeLayout rellayout;

    public AdView mAdView;
    /**
     * Builds the event page, shows or hides the header for featured events, then wires the menu
     * and adds a fresh ad banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_screen2);

        TextView txt;
        txt = (TextView) findViewById(R.id.HeadText);
        txt.setText("Events");

        ImageView topImage = (ImageView) findViewById(R.id.topImage);
        RelativeLayout relLayout = (RelativeLayout) findViewById(R.id.evntTitleLayout);

        //Select Menu Items
        menu = findViewById(R.id.menu);
        // The details panel that slides aside to reveal the menu behind it.
        About = findViewById(R.id.eventDetails);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose =  findViewById(R.id.menu_btnClose);

        TextView eventTitle = (TextView) findViewById(R.id.evntTitle);

        Log.i("Event","Event");
        tvName = (TextView) findViewById(R.id.tvName); tvStartDate = (TextView) findViewById(R.id.tvStartDate);
        tvEndDate = (TextView) findViewById(R.id.tvEndDate); tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime); wvDesc = (WebView) findViewById(R.id.wvDesc);
        tvVenue = (TextView) findViewById(R.id.tvVenue); tvVenueStreet = (TextView) findViewById(R.id.tvStreet);
        tvVenueCity = (TextView) findViewById(R.id.tvCity); tvVenueSuburb = (TextView) findViewById(R.id.tvSuburb);
        tvVenueProvince = (TextView) findViewById(R.id.tvProvince); tvContactName = (TextView) findViewById(R.id.tvContactName);
        tvContactEmail = (TextView) findViewById(R.id.tvContactEmail); tvContactCell = (TextView) findViewById(R.id.tvContactCell);
        tvContactTell = (TextView) findViewById(R.id.tvContactTell); tvContactFax = (TextView) findViewById(R.id.tvContactFax);



        //Populate Screen Views
            tvName.setText(LoadData.event_name.elementAt(num));

        // Used as the image's alt text, so the text shows while the image is missing or still
        // loading.
        String loading = "loading...";
        Log.i("description", LoadData.event_details.elementAt(num));
        String theddetails,theImage="",tableData,tabler_start,tabler_end,tablec_price,tablec_type;
        // The isTablet boolean resource chooses a 640x480 image box over a 320x240 one; apart from
        // those sizes, the two branches build the same page.
        if(getResources().getBoolean(R.bool.isTablet)) {
            // "NONE" marks an event with no image. theImage then stays empty, so no crop div is
            // emitted.
            if (!LoadData.event_image_url.elementAt(num).equals("NONE")) {
                theImage = "<div class=\"crop\"><img align=\"middle\" height=\"480\" width=\"640\" src=\"" + LoadData.event_image_url.elementAt(num) + "\"" + " alt=\"" + loading + "\"/></div>";
            }

            // Keeps only the tickets whose _Eventid equals this event's id, in their order in
            // event_tickets. Each becomes a row with the category in bold and the price after an
            // "R". Two matches give <table><tr>..</tr><tr>..</tr></table>, and none gives an empty
            // <table></table>.
            String compare_eventId = LoadData.event_id.elementAt(num);
            tableData = "";
            for(int t = 0;t < LoadData.event_tickets.size(); t++){
                if(compare_eventId.equals(LoadData.event_tickets.get(t)._Eventid)){
                    tabler_start = "<tr>";
                    tablec_price = "<td> R"+ LoadData.event_tickets.get(t)._ticketPrice +"</td>";
                    tablec_type = "<td><strong>"+ LoadData.event_tickets.get(t)._ticketCategory +": </strong></td>";
                    tabler_end = "</tr>";
                    tableData = tableData + tabler_start+tablec_type+tablec_price+tabler_end;
                }
            }
            tableData = "<table>"+ tableData+"</table>";

            // The crop box has the same size as the image, and overflow hidden clips it to that
            // box. The viewport meta fixes the scale at 1, so the page cannot be zoomed.
            theddetails = "<html><head><style>img{box-shadow: 3px 3px 4px #888888;}.crop {width: " + 640 + "px;height: " + 480 + "px;" +
                    "overflow: hidden; box-shadow: 3px 3px 4px #888888; margin: auto}</style><meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\">" +
                    "</head><body style='text-align:center;' >" + theImage + "<p><strong>" + LoadData.event_name.elementAt(num) + "</strong></p>" +
                    "<p>When: From the " + LoadData.event_start_date.elementAt(num) + " at " + LoadData.event_start_time.elementAt(num) + " to the " + LoadData.event_end_date.elementAt(num) + " at " + LoadData.event_end_time.elementAt(num) + " </p>" +
                    "<p>Where:<a href='" + LoadData.event_location_url.elementAt(num) + "'>" + LoadData.event_location.elementAt(num) + " </a></p>" +
                    "<p>" + LoadData.event_details.elementAt(num) + "</p><p>"+tableData+"</p>" +
                    "</body></html>";


        }else{

            // Same steps as the tablet branch, with the image box halved to 320x240.
            if (!LoadData.event_image_url.elementAt(num).equals("NONE")) {
                theImage = "<div class=\"crop\"><img align=\"middle\" height=\"240\" width=\"320\" src=\"" + LoadData.event_image_url.elementAt(num) + "\"" + " alt=\"" + loading + "\"/></div>";
            }
            String compare_eventId = LoadData.event_id.elementAt(num);
            tableData="";
            for(int t = 0;t < LoadData.event_tickets.size(); t++){
                if(compare_eventId.equals(LoadData.event_tickets.get(t)._Eventid)){
                    tabler_start = "<tr>";
                    tablec_price = "<td> R"+ LoadData.event_tickets.get(t)._ticketPrice +"</td>";
                    tablec_type = "<td><strong>"+ LoadData.event_tickets.get(t)._ticketCategory +": </strong></td>";
                    tabler_end = "</tr>";
                    tableData = tableData + tabler_start+tablec_type+tablec_price+tabler_end;
                }
            }
            tableData = "<table>"+ tableData+"</table>";
            // Same page layout as the tablet branch, with only the crop size changed.
            theddetails = "<html><head><style>img{box-shadow: 3px 3px 4px #888888;}.crop {width: " + 320 + "px;height: " + 240 + "px;" +
                     "overflow: hidden; box-shadow: 3px 3px 4px #888888; margin: auto}</style><meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\">" +
                    "</head><body style='text-align:center;' >" + theImage + "<p><strong>" + LoadData.event_name.elementAt(num) + "</strong></p>" +
                    "<p>When: From the " + LoadData.event_start_date.elementAt(num) + " at " + LoadData.event_start_time.elementAt(num) + " to the " + LoadData.event_end_date.elementAt(num) + " at " + LoadData.event_end_time.elementAt(num) + " </p>" +
                    "<p>Where:<a href='" + LoadData.event_location_url.elementAt(num) + "'>" + LoadData.event_location.elementAt(num) + " </a></p>" +
                    "<p>" + LoadData.event_details.elementAt(num) + "</p><p>"+tableData+"</p>" +
                    "</body></html>";
        }
            // Decodes the whole assembled page, not only the event fields. Every "+" becomes a
            // space and every %xx sequence becomes a character, so "a+b%20c" turns into "a b c". A
            // stray "%" without two hex digits makes URLDecoder throw IllegalArgumentException.
            theddetails = URLDecoder.decode(theddetails);
            Log.i("description",theddetails);
            // With an empty base URL, only the absolute image and location links in the page
            // resolve.
            wvDesc.loadDataWithBaseURL("",theddetails, "text/html", "UTF-8", "");
            // Transparent, so the layout's own background shows behind the HTML.
            wvDesc.setBackgroundColor(Color.TRANSPARENT);

        // Featured events hide the name, the title, the top image and the title layout, and add
        // 5px of bottom padding. Other events show tvName, topImage and relLayout again, with no
        // padding.
        if(EventList.eventType.equals("Featured")){

            tvName.setVisibility(View.GONE);
            eventTitle.setVisibility(View.GONE);
            topImage.setVisibility(View.GONE);
            relLayout.setVisibility(View.GONE);
            wvDesc.setPadding(0,0,0,5);

        } else {

            tvName.setVisibility(View.VISIBLE);
            topImage.setVisibility(View.VISIBLE);
            relLayout.setVisibility(View.VISIBLE);
            wvDesc.setPadding(0,0,0,0);

        }

        // Must come before SetAnimations so the menu item fields are assigned before any click
        // calls ActivateMenu or DeactivateMenu.
        InitializeMenu();
        SetAnimations();
        rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
        // Clearing the container first means only the AdView made here is shown.
        rellayout.removeAllViews();
        // The banner is built from a request endpoint and the Ad_ID string resource, and this
        // activity receives its callbacks.
        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        mAdView.setAdListener(this);
        rellayout.addView(mAdView);
    }




    /**
     * Like most menu handlers below, it starts the target and then finishes this activity, so Back
     * from the target does not come back to this event.
     */
    public void showAbout(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(this, About.class);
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

    /**
     * The one navigation handler here that logs nothing.
     */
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
    public void showSmallGroups(View view) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent intent = new Intent(this, SmallGroupsList2.class);
        startActivity(intent);



        finish();
    }
    /**
     * Only shows a toast. It neither navigates nor closes the menu.
     */
    public void showStore(View view) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View view) {
        Log.i("About Menu Clicked", "Giving");
        Intent intent = new Intent(this, GivingScreen.class);
        startActivity(intent);


        finish();
    }


    /**
     * Turns the menu button off, the close button on, and all twelve menu items clickable. A new
     * menu item has to be added here, in DeactivateMenu and in InitializeMenu, or it will stay
     * clickable or unclickable at the wrong times.
     */
    public void ActivateMenu(){

        btnMenu. setClickable(false);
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
     * The exact reverse of ActivateMenu. It leaves the menu button as the only way to reopen the
     * menu.
     */
    public void DeactivateMenu(){

        btnMenu. setClickable(true);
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
     * With the menu open, Back only slides the panel closed and the activity stays. Otherwise it
     * opens EventList and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        if(isMenuOpen){
            // Raising the panel before menuOut runs makes it draw above the menu while it slides
            // back.
            About.bringToFront();
            About.startAnimation(menuOut);

            DeactivateMenu();
        }else{
            Intent intent = new Intent(this,EventList.class);
            startActivity(intent);


        finish();
        }
    }

    /**
     * Looks up the twelve menu items and leaves each one unclickable, matching isMenuOpen starting
     * false. Touches only reach them after ActivateMenu.
     */
    public void InitializeMenu()
    {

        //Menu Item Declaration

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
     * Loads the two slide animations and attaches the open and close listeners. Both listeners use
     * fields set earlier in onCreate.
     */
    public void SetAnimations()
    {
        Log.i("*** In function: ","SetAnimations()");

        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

        // fillAfter keeps the panel where the animation ends. Without it, the panel would snap
        // back and cover or uncover the menu wrongly.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        //OnClickListener

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ","btnMenu.setOnClickListener");
                // On opening, the panel slides away. Only when the slide ends is the menu raised
                // above it, so the menu items can take touches.
                if(!isMenuOpen)
                {
                    About.startAnimation(menuIn);
                    // A new listener is set on each opening and replaces the one before. It is set
                    // just after startAnimation, before the animation's first frame runs.
                    menuIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            menu.bringToFront();
                        }
                    });

                    // Called at once, not at the end of the animation, so the items are already
                    // clickable during the slide.
                    ActivateMenu();

                }else if(isMenuOpen){

                    About.bringToFront();
                    About.startAnimation(menuOut);

                    DeactivateMenu();
                }
            }
        });

        // Runs the same close steps as the menu button's close path and as Back with the menu
        // open.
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
     * Ad events are received and ignored; nothing on this screen reacts to them.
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


    /**
     * Opens the system chooser with a plain-text message containing LoadData.strg_store_name.
     * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the share target to be cleared when the task is
     * reset.
     */
    public void ShareClick(View view) {

        Intent t = new Intent(Intent.ACTION_SEND);
        t.setType("text/plain");
        t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        String shareText = "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA";
        t.putExtra(Intent.EXTRA_TEXT,shareText );

        startActivity(Intent.createChooser(t,"How would you like to share?"));
    }

    /**
     * Opens the About activity and finishes this screen, like showAbout.
     */
    public void HomeClick(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(this, About.class);
        startActivity(intent);


        finish();
        finish();
    }

    /**
     * Only shows a toast. Nothing about attending is stored or sent.
     */
    public void AttendEvent(View view) {
        Toast.makeText(getApplicationContext(),"You are now attending the event",Toast.LENGTH_SHORT).show();
    }


    /**
     * Unlike the other handlers, it also runs the close animation and DeactivateMenu before
     * finishing.
     */
    public void showMessages(View view) {
        Log.i("About Menu Clicked", "Messages");
        Intent intent = new Intent(this, MessageGroupList.class);
        startActivity(intent);


        About.bringToFront();
        About.startAnimation(menuOut);

        DeactivateMenu();
        finish();
    }

    /**
     * Opens LoadChurches and finishes this screen.
     */
    public void showCampus(View view) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent intent = new Intent(this, LoadChurches.class);
        startActivity(intent);


        finish();
    }

    /**
     * Opens PastorRayList and finishes this screen.
     */
    public void showPastorRay(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(this, PastorRayList.class);
        startActivity(intent);


        finish();
    }

    /**
     * Opens Connect, while showConnect opens PrayerDetails.
     */
    public void showFind(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(this, Connect.class);
        startActivity(intent);


        finish();
    }


    /**
     * Opens SettingsList and finishes this screen.
     */
    public void ProfileClick(View view) {
        Intent intent = new Intent(this, SettingsList.class);
        startActivity(intent);


        finish();
    }
}
