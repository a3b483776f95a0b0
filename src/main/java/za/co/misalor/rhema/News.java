/*
 * Shows one news item from the lists held in LoadData, picked by the static index num, and wraps
 * it in a slide-in navigation menu and an ad banner. onCreate fills the category and date labels,
 * builds an HTML page for the item and loads it into a WebView, then wires the menu and adds the
 * banner. The menu is one open/closed state: isMenuOpen, the slide animations and the clickability
 * of the menu items are changed together. Each navigation handler starts the target screen and
 * then finishes this one, so this screen is not kept on the back stack.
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

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class News extends Activity implements AdListener {

    public AdView mAdView;
    public RelativeLayout rellayout;
    /**
     * Index into the parallel news vectors in LoadData; it is static, so it must be set before
     * this activity is started and every instance reads the same value.
     */
    static int num;
    boolean isMenuOpen = false;
    TextView tvCategory;
    TextView tvDate;
    WebView wvDesc;
    /**
     * Both refer to this activity; field initializers run after the Activity constructor, so the
     * reference is already valid here.
     */
    News me = this;
    Context context = me;
    DocumentBuilder dbversion;
    Document docVersion;
    Animation anim, menuIn, menuOut;
    View menu,menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton,menu_connectButton, menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
            menu_storeButton, menu_givingButton, btnClose;
    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon,menu_connectIcon, menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon, menu_storeIcon;

    ImageView btnMenu;
    View About;

    /**
     * The button and icon views are filled in by InitializeMenu, which must run before
     * ActivateMenu or DeactivateMenu touch them.
     */
    String Date,From,Destination,Reason,Business,Odo_End,Odo_Start,RegistrationNumber,EmailAddress;
    
    NodeList items;
    int start;
    int end;
	ArrayList<String> IDs= new ArrayList<String>();
	
	ArrayList<String> Distances= new ArrayList<String>();
	ArrayList<String> Types= new ArrayList<String>();
	ArrayList<String> UserIDs= new ArrayList<String>();
	ArrayList<String> Odo_Starts= new ArrayList<String>();
	ArrayList<String> Odo_Ends= new ArrayList<String>();
	ArrayList<String> Froms= new ArrayList<String>();
	ArrayList<String> Destinations= new ArrayList<String>();
	ArrayList<String> Reasons= new ArrayList<String>();
	ArrayList<String> Businesses= new ArrayList<String>();
	ListView listview;
	URL UserCheck;
	Activity activity = this;
    ScrollView msv;
    FrameLayout mFrameLayout;
    View image;
    View app;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_news_screen);
        ((TextView) findViewById(R.id.HeadText)).setText("Church News");
		Log.i("News", "News");
		
		 menu = findViewById(R.id.menu);
		 About = findViewById(R.id.eventDetails);

    btnMenu = (ImageView) findViewById(R.id.btnMenu);
    btnClose = findViewById(R.id.menu_btnClose);
			tvCategory = (TextView) findViewById(R.id.tvcategory);
			tvDate = (TextView) findViewById(R.id.tvdate);
			wvDesc = (WebView) findViewById(R.id.wvdesc);

			// Scans every category id and shows the name of the matching entry; with several
			// matches the last one wins, and with none the label keeps its layout text.
			for(int i = 0; i< LoadData.category_id.size(); i++){
				if (LoadData.category_id.get(i).equals(LoadData.news_category_id.elementAt(num))) {
					tvCategory.setText(LoadData.category_name.get(i));
				}
			}

        // Appends to whatever text the layout already gives the label rather than replacing it.
        tvDate.setText(tvDate.getText() + LoadData.news_date.elementAt(num));
        ImageView headerImage = (ImageView) findViewById(R.id.headerImage);
        String Details = "";
        // With no image URL the layout's own header image is shown and the HTML holds only the
        // content; otherwise that view is hidden and the image is embedded at the top of the HTML
        // page.
        if(LoadData.news_image_url.elementAt(num).equals("")) {
            Details = "<html><body>"+
                    LoadData.news_content.elementAt(num) +"</body></html>";

            headerImage.setVisibility(View.VISIBLE);
        }else{
            headerImage.setVisibility(View.GONE);
            String img = "";
            String head = "";
    			// The tablet flag picks the image size: 640 by 480 on tablets, 320 by 240
    			// otherwise, with the crop div of the same size hiding any overflow.
    			if (getResources().getBoolean(R.bool.isTablet)) {
    	img = "<div class=\"crop\"><img align=\"middle\" height=\"480\" width=\"640\" src=\""+LoadData.news_image_url.elementAt(num)+"\" alt=\"loading...\"/></div>";
    	head = "<head><style>img{box-shadow: 2px 2px 3px #888888;}" +
    			".crop {width: 640px;height: 480px;overflow: hidden; box-shadow: 3px 3px 4px #888888; margin: auto" +
    			"}</style><meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\"></head>";
                // The tablet page centres its body text; the phone page below uses the default
                // alignment.
                Details = "<html>"+head+"<body style='text-align:center;'>"+img+"<br>"+
                        LoadData.news_content.elementAt(num) +"</body></html>";
    				    			
    			}else{
        img = "<div class=\"crop\"><img align=\"middle\" height=\"240\" width=\"320\" src=\""+LoadData.news_image_url.elementAt(num)+"\" alt=\"loading...\"/></div>";
    	head = "<head><style>img{box-shadow: 2px 2px 3px #888888;}" +
    			".crop {width: 320px;height: 240px;overflow: hidden; box-shadow: 3px 3px 4px #888888; margin: auto" +
    			"}</style><meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\"></head>";
                Details = "<html>"+head+"<body>"+img+"<br>"+
                        LoadData.news_content.elementAt(num) +"</body></html>";
    			}
        }
        // Decodes percent escapes across the whole page, image URL included; as with any form
        // decoding, each plus sign also becomes a space. The one-argument form uses the platform
        // default charset.
        Details = URLDecoder.decode (Details);
        // The empty base URL gives the page no origin, so only absolute image URLs can load.
        wvDesc.loadDataWithBaseURL("", Details, "text/html", "UTF-8", "");
        // A transparent background lets the layout behind the WebView show around the content.
        wvDesc.setBackgroundColor(Color.TRANSPARENT);

        // InitializeMenu leaves every menu item unclickable, matching isMenuOpen being false,
        // before SetAnimations attaches the open and close handlers.
        InitializeMenu();
        SetAnimations();

        rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
        // Clears the container first so only the banner created here is inside it.
        rellayout.removeAllViews();
        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
        mAdView.setAdListener(this);
        rellayout.addView(mAdView);
	}

    /**
     * The ad callbacks are all empty; the listener is only registered so the banner has one.
     */
    @Override
    public void adLoadSucceeded(Ad ad) {}
    @Override
    public void adShown(Ad ad, boolean b) {}

    @Override
    public void adClicked() {}

    @Override
    public void adClosed(Ad ad, boolean b) {}
    @Override
    public void noAdFound() {}

    /**
     * Like most menu handlers below, this one starts the target screen and then finishes this
     * activity, so Back from there does not return here.
     */
    public void showAbout(View v) {
        Intent myIntent = new Intent(this, About.class);
        startActivity(myIntent);
        Log.i("About Menu Clicked Self", "About");
        this.finish();
    }

    public void showServiceNotes(View v) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent myIntent = new Intent(this, ServiceNotesList2.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showDevotions(View v) {
        Log.i("About Menu Clicked", "Devotions");
        Intent myIntent = new Intent(this, DevotionsList.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showNews(View v) {
        Log.i("About Menu Clicked", "News");
        Intent myIntent = new Intent(this, NewsList.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showConnect(View v) {
        Log.i("About Menu Clicked", "Connect");
        Intent myIntent = new Intent(this, PrayerDetails.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showEvents(View v) {
        Intent myIntent = new Intent(this, EventChoice.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showMedia(View v) {
        Log.i("About Menu Clicked", "Media");
        Intent myIntent = new Intent(this, MediaMenuList.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showSmallGroups(View v) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent myIntent = new Intent(this, SmallGroupsList2.class);
        startActivity(myIntent);
        this.finish();
    }

    /**
     * Only shows a toast; it neither navigates nor closes the menu.
     */
    public void showStore(View v) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(this.getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View v) {
        Log.i("About Menu Clicked", "Giving");
        Intent myIntent = new Intent(this, GivingScreen.class);
        startActivity(myIntent);
        this.finish();
    }

    /**
     * Opening the menu blocks the menu button and enables the close button and every menu item, so
     * items react only while the panel is out.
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
     * Reverses ActivateMenu exactly; the icon views are never made clickable or unclickable here.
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
        if(isMenuOpen) {
            // Bringing the content panel above the menu before it slides back keeps it drawn over
            // the menu during the animation.
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
        }else {
            Intent in = new Intent(News.this, NewsList.class);
            startActivity(in);
            finish();
        }
    }

    /**
     * Looks up every menu item and icon view; the giving item has no icon lookup here.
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

    public void SetAnimations() {
        Log.i("*** In function: ","SetAnimations()");
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
        // With fill-after set, each view keeps the final transform of its animation, so the panel
        // stays slid out or back in after it ends.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                // When closed, slides the content panel with menuIn and marks the menu open at
                // once, without waiting for the animation to finish.
                if (!isMenuOpen) {
                    About.startAnimation(menuIn);
                    // Set right after the animation starts but before it runs its first frame, so
                    // the end callback still fires; each open replaces the previous listener.
                    menuIn.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Once the panel has slid aside, the menu is raised above it so its
                            // items receive touches.
                            menu.bringToFront();
                        }
                    });
                    ActivateMenu();
                } else if (isMenuOpen) {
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
                // Closing always raises the content panel, plays menuOut and then clears the
                // clickable state.
                About.bringToFront();
                About.startAnimation(menuOut);
                DeactivateMenu();
            }
        });
    }

    public void ShareClick(View v){
        // Builds a plain-text send intent with the store name taken from LoadData and lets the
        // user choose the receiving app.
        Intent Intent1 = new Intent(Intent.ACTION_SEND);
        Intent1.setType("text/plain");
        // This flag asks that the chosen app's screen be cleared from this task when the task is
        // reset.
        Intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        Intent1.putExtra(Intent.EXTRA_TEXT,
                "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!" + "\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(Intent1, "How would you like to share?"));
    }

    /**
     * Only finishes, returning to whatever screen lies below this one on the back stack.
     */
    public void HomeClick(View v) {
        this.finish();
    }

    /**
     * Unlike the other handlers, this one also closes the menu panel and resets its clickable
     * state before finishing.
     */
    public void showMessages(View v) {
        Log.i("About Menu Clicked", "Messages");
        Intent myIntent = new Intent(this, MessageGroupList.class);
        startActivity(myIntent);
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        finish();
    }

    public void showCampus(View v) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent myIntent = new Intent(this, LoadChurches.class);
        startActivity(myIntent);
        this.finish();
    }

    public void ProfileClick(View v){
        Intent myIntent = new Intent(this, SettingsList.class);
        startActivity(myIntent);
        this.finish();
    }

    public void showPastorRay(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent myIntent = new Intent(this, PastorRayList.class);
        startActivity(myIntent);
        this.finish();
    }

    /**
     * Logs the same message as showPastorRay but opens a different screen.
     */
    public void showFind(View v) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent myIntent = new Intent(this, Connect.class);
        startActivity(myIntent);
        this.finish();
    }

}
