/*
 * Shows a filterable list of bulletin items read from LoadData's static news vectors, with a
 * slide-in navigation menu and an ad banner. onCreate builds one RowData per news index and hands
 * the rows to CustomAdapter. It then wires the menu and its animations, or shows a toast and
 * finishes when there are no items. Tapping a row stores that row's LoadData index in News.num and
 * opens News. Menu handlers open other screens and mostly finish this one, and isMenuOpen, read by
 * the menu button, close button and back key, decides which menu views take clicks and which
 * animation runs.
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

/**
 * Acts as the listener of the banner created in onCreate; all five callback methods are empty, so
 * ad events change nothing on this screen.
 */
public class Find extends ListActivity implements AdListener {

    public AdView mAdView;
    public RelativeLayout rellayout;
    ScrollView msv;

    ListView listview;

    NodeList items;

    static String strOdoEnd,
            strOdoStart,
            strDate,
            strReason,
            strType,
            strDestination,
            strFrom,
            strID;

    String RegistrationNumber, Business, Date, EmailAddress, Destination,
            Reason, From, Odo_Start, Odo_End;
    URL UserCheck;
    DocumentBuilder dbversion;
    Document docVersion;
    int num, start, end;
    String strurl = null, strencodedurl = null;
    FrameLayout mFrameLayout;

    View menu, About, image, app;
    ImageView btnMenu;
    View btnClose;

    View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
            menu_newsButton, menu_connectButton, menu_eventsButton,
            menu_mediaButton, menu_smallgroupsButton,
            menu_storeButton, menu_givingButton, menu_messagesButton,
            menu_campusButton;

    View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
            menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
            menu_smallgroupsIcon, menu_givingIcon, menu_messagesIcon,
            menu_storeIcon, menu_campusIcon;

    Animation anim, menuIn, menuOut;

    /**
     * True while the menu is showing; the menu button, close button and back key all read it, and
     * only ActivateMenu and DeactivateMenu change it.
     */
    boolean isMenuOpen = false;

    private LayoutInflater mInflater;
    /**
     * Rows handed to CustomAdapter; each RowData keeps its index into the LoadData vectors so that
     * index survives list filtering.
     */
    private Vector<RowData> data;
    /**
     * Reused slot for the row being built in onCreate's loop.
     */
    RowData rd;
    Find me = this;
    Context context = me;
    ArrayList<String> IDs = new ArrayList<String>();
    ArrayList<String> Dates = new ArrayList<String>();

    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_list_screen);

        TextView t = (TextView) findViewById(R.id.HeadText);
        t.setText("Bulletin");

        menu = findViewById(R.id.menu);
        About = findViewById(R.id.eventDetails);

        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);
        num = 0;
        Log.i("NewsList", "NewsList");
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        data = new Vector<RowData>();
        data.clear();

        // The list, menu, animation and banner setup all run only when at least one news item
        // exists; otherwise InitializeMenu and SetAnimations never run and the menu fields stay
        // null.
        if (LoadData.news_id.size() >= 1) {
            // The loop is bounded by news_id but reads news_date and news_heading at the same
            // index, so both vectors must be at least as long as news_id. The filter text joins
            // date and heading with no separator, so date D and heading H give DH.
            for (int i1 = 0; i1 < LoadData.news_id.size(); i1++) {
                try {
                    rd = new RowData(i1, LoadData.news_date.elementAt(i1) + String.valueOf(LoadData.news_heading.elementAt(i1)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                data.add(rd);
            }
            // ArrayAdapter would put each item's toString into tvNewsName, but getView below
            // overrides that; the adapter's built-in filter still matches on RowData.toString.
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(),
                    R.layout.news_list_item, R.id.tvNewsName, data);
            setListAdapter(adapter);
            // Typing into the list filters through the adapter, after which list positions no
            // longer equal LoadData indexes, which is why getView and the click handler read mId
            // instead of the position.
            getListView().setTextFilterEnabled(true);
            InitializeMenu();
            SetAnimations();

            // The ad container is emptied first, so the banner made here is the only view in it.
            rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
            rellayout.removeAllViews();

            String adSpaceUrl = "http://viacell.co.za/mAds/md.request.php";
            // The publisher id comes from the Ad_ID string resource; the banner uses this activity
            // as both its context and its listener.
            String publisherId = getResources().getString(R.string.Ad_ID);

            mAdView = new AdView(this, adSpaceUrl, publisherId);
            mAdView.setAdListener(this);
            rellayout.addView(mAdView);
        } else {
            // With no items, a short toast is shown and the activity finishes instead of showing
            // an empty list.
            Toast.makeText(getApplicationContext(), "No Content Available",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Adapter over the RowData vector that renders each row from LoadData rather than from the
     * item's own text.
     */
    class CustomAdapter extends ArrayAdapter<RowData> {

        public CustomAdapter(Context context, int resource,
                             int textViewResourceId, List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // The row text is rebuilt from LoadData at the RowData item's index, which the text
            // filter keeps. For example, index 2 shows element 2 of each, joined by " - ".
            String date = String.valueOf(LoadData.news_date.elementAt(getItem(position).mId)) + " - " + LoadData.news_heading.elementAt(getItem(position).mId);
            // A recycled row already carries its ViewHolder tag, so inflation and holder creation
            // happen only for new rows; the tag is read back in both cases.
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.news_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            holder.getdate().setText(date);
            ImageView img1 = holder.getimage();

            // Every row gets the same drawable regardless of which item it shows.
            img1.setImageDrawable(getResources().getDrawable(R.drawable.bulletin_b));
            return convertView;
        }

        /**
         * Caches a row's text and image views, looking each one up on first use so findViewById
         * runs at most once per view for each row.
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
    }

    /**
     * List item holding its index into LoadData and its filter text.
     */
    private class RowData {
        protected int mId;
        protected String mText1;

        RowData(int id, String t) {
            mId = id;
            mText1 = t;
        }

        /**
         * This is the string ArrayAdapter's filter compares against, so filtering works on the
         * index, a space, then the date-and-heading text; index 2 with text DH becomes "2 DH".
         */
        @Override
        public String toString() {
            return mId + " " + mText1;
        }
    }

    /**
     * getItem reads through the adapter, so after filtering the clicked position still maps to the
     * right RowData. Its mId goes into the static News.num before News starts, and this screen
     * then finishes.
     */
    public void onListItemClick(ListView l, View v, int position, long id) {
        Log.i("Position:", String.valueOf(position));
        Intent i = new Intent(this, News.class);
        Log.i("NewsList Item Clicked:", String.valueOf(position));
        News.num = ((RowData) getListAdapter().getItem(position)).mId;
        startActivity(i);
        finish();
    }


    /**
     * Like most menu handlers below, this starts the target screen and finishes this one, so
     * pressing back does not return here.
     */
    public void showAbout(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, About.class);
        startActivity(i);
        finish();
    }

    public void showServiceNotes(View view) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent i = new Intent(this, ServiceNotesList2.class);
        startActivity(i);
        finish();
    }

    public void showDevotions(View view) {
        Log.i("About Menu Clicked", "Devotions");
        Intent i = new Intent(this, DevotionsList.class);
        startActivity(i);
        finish();
    }

    /**
     * Only logs; tapping this item neither navigates nor closes the menu.
     */
    public void showNews(View view) {
        Log.i("About Menu Clicked", "News");
    }

    public void showConnect(View view) {
        Log.i("About Menu Clicked", "Connect");
        Intent i = new Intent(this, PrayerDetails.class);
        startActivity(i);
        finish();
    }

    public void showEvents(View view) {
        Intent i = new Intent(this, EventChoice.class);
        startActivity(i);
        finish();
    }

    public void showMedia(View view) {
        Log.i("About Menu Clicked", "Media");
        Intent i = new Intent(this, MediaMenuList.class);
        startActivity(i);
        finish();
    }

    public void showSmallGroups(View view) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent i = new Intent(this, SmallGroupsList2.class);
        startActivity(i);
        finish();
    }

    /**
     * Shows a toast and leaves both the screen and the menu as they are.
     */
    public void showStore(View view) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon",
                Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View view) {
        Log.i("About Menu Clicked", "Giving");
        Intent i = new Intent(this, GivingScreen.class);
        startActivity(i);
        finish();
    }

    /**
     * Puts the menu into its open state: the menu button stops taking clicks, so it cannot start a
     * second opening, while the close button and all twelve menu items become clickable.
     * InitializeMenu must have run first.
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
     * Inverse of ActivateMenu: restores the menu button and blocks the close button and every menu
     * item, so hidden items cannot be tapped.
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
     * With the menu open, back closes it using the same steps as the close button instead of
     * leaving the screen.
     */
    public void onBackPressed() {

        if (isMenuOpen) {
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run before ActivateMenu or DeactivateMenu, which dereference these fields. Items start
     * unclickable to match the closed state that isMenuOpen begins with.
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
     * Loads both animations and wires the menu and close buttons; btnMenu, btnClose, About and
     * menu must already have been found in onCreate.
     */
    public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils
                .loadAnimation(getBaseContext(), R.anim.menuout);

        // fillAfter keeps the About view in each animation's final state after it ends, instead of
        // snapping back to its layout position.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                if (isMenuOpen == false) {

                    // The listener set next is attached to the same menuIn object that was just
                    // started. When that animation ends, it raises the menu view above About so
                    // the menu items receive touches.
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
                            menu.bringToFront();
                        }
                    });
                    ActivateMenu();

                } else if (isMenuOpen == true) {
                    // About is raised above the menu before menuOut starts, so it is drawn over
                    // the menu while it animates.
                    About.bringToFront();
                    About.startAnimation(menuOut);
                    DeactivateMenu();
                }
            }
        });

        // Close runs the same three steps as the menu button's open-state branch.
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

    @Override
    public void adClicked() {

    }

    @Override

    public void adClosed(Ad ad, boolean completed) {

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

    /**
     * Builds a plain-text share message containing LoadData.strg_store_name and lets the user pick
     * the target app through a chooser; this screen stays open. The flag marks the shared activity
     * to be cleared from this task when the task is reset.
     */
    public void ShareClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called \'" + LoadData.strg_store_name + "\' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
    }

    /**
     * Opens the same About screen as showAbout.
     */
    public void HomeClick(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, About.class);
        startActivity(i);
        finish();
    }

    /**
     * Unlike the other handlers, this one also runs the menu-closing steps after starting
     * MessageGroupList and before finishing.
     */
    public void showMessages(View view) {
        Log.i("About Menu Clicked", "Messages");
        Intent i = new Intent(this, MessageGroupList.class);
        startActivity(i);
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        finish();
    }

    public void showCampus(View view) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent i = new Intent(this, LoadChurches.class);
        startActivity(i);
        finish();
    }

    public void showPastorRay(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, PastorRayList.class);
        startActivity(i);
        finish();
    }

    public void showFind(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent i = new Intent(this, Connect.class);
        startActivity(i);
        finish();
    }

    public void ProfileClick(View view) {
        Intent i = new Intent(this, SettingsList.class);
        startActivity(i);
        finish();
    }
}
