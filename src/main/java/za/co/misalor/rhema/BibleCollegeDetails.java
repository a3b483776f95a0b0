/*
 * Shows the Bible College page for the campus at index LoadData.num. It reads that campus's
 * description, phone and email from the LoadChurches lists and puts the phone and email rows into
 * a list. Tapping the phone row dials the number, and tapping the email row opens a mail chooser.
 * A banner ad fills the adsdkContent layout. onCreate binds the views, then InitializeMenu, then
 * SetAnimations, and that order matters because the later steps and ActivateMenu/DeactivateMenu
 * use the fields set earlier. The isMenuOpen flag, shared by the menu button, close button and
 * back key, decides whether a press slides the side menu open or closed. The menu handlers open
 * other screens and most also finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class BibleCollegeDetails extends Activity implements AdListener {
    /**
     * Banner created in onCreate and added to rellayout; this activity is its listener.
     */
    public AdView mAdView;
    public RelativeLayout rellayout;
    FrameLayout mFrameLayout;
    String Business;
    ImageView btnMenu;
    View About;
    View menu, btnClose;

    View image;
    View app;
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
    View menu_findButton, menu_findIcon;
    Animation menuIn;
    Animation menuOut;
    Animation anim;
    int num;

    /**
     * True between ActivateMenu and DeactivateMenu; onBackPressed and the menu button read it to
     * choose between opening and closing.
     */
    boolean isMenuOpen = false;

    /**
     * Field initialisers run after the instance exists, so me and context both refer to this
     * activity.
     */
    BibleCollegeDetails me = this;
    Context context = me;
    /**
     * The two contact rows; each row's index here equals its WORK_PHONE or EMAIL constant.
     */
    private Vector<RowData> data;
    RowData rd;
    String strurl, strencodedurl;
    int end, start;
    ScrollView msv;
    private LayoutInflater mInflater;
    URL UserCheck;
    DocumentBuilder dbversion;
    Document docVersion;
    NodeList items;

    ArrayList<String> IDs = new ArrayList<String>();
    ArrayList<String> Dates = new ArrayList<String>();
    ListView listview;
    String RegistrationNumber, EmailAddress;
    static String strID;
    static String strType;
    static String strFrom;
    static String strDestination;
    static String strReason;
    static String strDate;
    static String strOdoStart;
    static String strOdoEnd;
    String From, Destination, Reason, Date, Odo_Start, Odo_End;

    Activity activity = this;

    /**
     * These constants serve at once as row ids, indices into data and the row positions getView
     * switches on, so the add order in onCreate must match them.
     */
    final int WORK_PHONE = 0;
    final int EMAIL = 1 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_biblecollege_contact_page);

            TextView header = (TextView)findViewById(R.id.HeadText);
            header.setText(("Rhema Bible College"));

            TextView bibleChurchText = (TextView)findViewById(R.id.bibleChurchText);
            // LoadData.num must be a valid index into every LoadChurches list read here; the
            // description and phone are URL-decoded before display, the email is shown as stored.
            bibleChurchText.setText(URLDecoder.decode(LoadChurches.church_biblecollege_desc.get(LoadData.num)));

            LoadData.sendToAnalytics("Bible College Menu", this);

            menu = findViewById(R.id.menu);
            About = findViewById(R.id.biblecollege);

            btnMenu = (ImageView) findViewById(R.id.btnMenu);
            btnClose = findViewById(R.id.menu_btnClose);
            num = 0;

            ListView pastorlistView = (ListView)findViewById(R.id.pastorDetailslist);

            data = new Vector<RowData>();
            data.clear();

            Vector<String> contactDetail = new Vector<String>();
            contactDetail.clear();

            data.clear();
            data.removeAllElements();

            // Both labels are padded to exactly 13 characters ("Work Phone:" is 11 plus two
            // spaces, "Email:" is 6 plus seven) so the click handler can strip them with
            // substring(13).
            RowData Work = new RowData(WORK_PHONE,"Work Phone:  " + URLDecoder.decode(LoadChurches.church_biblecollege_number.get(LoadData.num)));
            RowData Email = new RowData(EMAIL,"Email:       " + LoadChurches.church_biblecollege_email.get(LoadData.num));
            // Work goes in first and Email second, giving them indices 0 and 1 to match WORK_PHONE
            // and EMAIL.
            data.add(Work);
            data.add(Email);

         contactDetail.add("Work Phone:  " + URLDecoder.decode(LoadChurches.church_biblecollege_number.get(LoadData.num)));
         contactDetail.add("Email:       " + LoadChurches.church_biblecollege_email.get(LoadData.num));

            // The adapter works on data itself, so the row order above is the order shown.
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
            pastorlistView.setAdapter(adapter);
            pastorlistView.setTextFilterEnabled(true);

            // Removing the divider and setting its height to zero draws the rows without separator
            // lines.
            pastorlistView.setDivider(null);
            pastorlistView.setDividerHeight(0);

            pastorlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The row's place in data, which stays right while the list is filtered
                    switch (data.indexOf(parent.getItemAtPosition(position))) {
                        // Phone row: the number is recovered from the row text rather than reread
                        // from LoadChurches.
                        case WORK_PHONE:
                            //Call church
                            String phone = data.get(WORK_PHONE).toString().substring(13);
                                // ACTION_CALL starts the call at once instead of opening the
                                // dialer, which needs the CALL_PHONE permission.
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                startActivity(intent);

                            break;

                        case EMAIL:

                           // Same 13-character cut as the phone row: "Email:       a@b" gives
                           // "a@b".
                           String email = data.get(EMAIL).toString().substring(13);

                            // A mailto URI with ACTION_SENDTO limits the chooser to mail apps; the
                            // subject extra is a fixed string.
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", email, null));
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
                            startActivity(Intent.createChooser(emailIntent, "Send email..."));

                            break;

                        default:
                            break;
                    }
                }
            });

            // getView inflates rows through mInflater; rows are laid out only after onCreate
            // returns, so assigning it after setAdapter is still in time.
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            InitializeMenu();
            SetAnimations();

            rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
            // Any views already in the ad container are removed so only the new banner remains.
            rellayout.removeAllViews();

            // The ad is requested from the given URL with the publisher id kept in the Ad_ID
            // string resource.
            mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
            mAdView.setAdListener(this);

            rellayout.addView(mAdView);

        }
        catch (Exception e) {
        }
    }

    /**
     * Stores the tapped position in the static News.num, starts News, then closes this screen.
     */
    public void onListItemClick(ListView parent, View v, int position, long id) {
        Log.i("Position:", String.valueOf(position));
        Intent intent = new Intent(this, News.class);
        Log.i("NewsList Item Clicked:", String.valueOf(position));
        News.num = position;
        startActivity(intent);
        finish();
    }

    /**
     * Takes a View, the signature Android requires for a method named in a layout's
     * android:onClick attribute; like most handlers here it starts the next screen and then
     * finishes this one.
     */
    public void showAbout(View view) {
        Log.i("About Menu Clicked Self", "About");
        Log.i("About Menu Clicked", "ServiceNotes");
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
     * Unlike the other items this one opens nothing and leaves the screen and menu as they are,
     * only showing a short toast.
     */
    public void showStore(View view) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon",
                Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View view) {
        Log.i("About Menu Clicked", "Giving");
        Intent intent = new Intent(this, GivingScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called as the menu slides open: the menu button stops taking clicks, the close button and
     * every menu item start, and isMenuOpen is set so a back press closes the menu.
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
        menu_findButton.setClickable(true);
    }

    /**
     * Exact mirror of ActivateMenu, putting the buttons back in the closed-menu state that
     * InitializeMenu sets up.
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
        menu_findButton.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        //If user presses back button,
        //close the menu if it is open,
        //otherwise go to the Connect screen

        if (isMenuOpen) {
            // About is raised above the menu before sliding back so it is drawn over the menu
            // during menuOut.
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu();
        }
        else {

            Intent intent = new Intent(this, Connect.class);
            startActivity(intent);
            finish();
        }
    }

    public void showPastorRay(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(this,PastorRayList.class);
        startActivity(intent);
        finish();
    }

    /**
     * Needs setContentView to have run, and must run before SetAnimations or either menu toggle
     * uses these fields; the items start unclickable to match isMenuOpen starting false.
     */
    public void InitializeMenu() {
        //This method grabs references to all the menu item for future use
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
        menu_findButton = findViewById(R.id.find_menuItem);

        //Deactivate the side menu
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
        menu_findButton.setClickable(false);
    }

    public void SetAnimations() {
        Log.i("*** In function: ", "SetAnimations()");

        // menuIn slides the About page aside to uncover the menu; menuOut slides it back.
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

        // A view animation moves only the drawing, not the view, so fillAfter keeps About at the
        // final frame; without it About would snap back as soon as the slide ends.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("*** In function: ", "btnMenu.setOnClickListener");
                // Opening path: About slides away, then the menu is brought forward.
                if (!isMenuOpen) {
                    About.startAnimation(menuIn);
                    // The menu is raised only when the slide ends, so About stays on top while it
                    // moves and the menu can take touches once uncovered.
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
                else if (isMenuOpen) {
                    About.bringToFront();
                    About.startAnimation(menuOut);
                    DeactivateMenu();
                }
            }
        });

        // Closing always runs the same three steps as onBackPressed's closing branch: raise About,
        // slide it back, deactivate the menu.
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
     * AdListener callbacks; each body is empty, so ad events change nothing on this screen.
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
     * Draws each contact row as its text plus an icon picked by row position.
     */
    class CustomAdapter extends ArrayAdapter<RowData> {

        List<RowData> rowData;

        public CustomAdapter(Context context, int resource,
                             int textViewResourceId, List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
            rowData = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row text comes from RowData.toString, which is the padded label.
            String rowtext = getItem(position).toString();
            // New rows are inflated and given a ViewHolder once; recycled rows reuse the holder
            // from their tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.news_list_item, null);
                ViewHolder holder = new ViewHolder(convertView);
                // Tag the row with its holder so the child views are reused
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // Set the row text
            holder.getText().setText(rowtext);

            ImageView img1 = holder.getimage();

            Drawable origDrawable;
            Bitmap bitmap;

            // Pick the row icon by position
            switch (position) {

                case WORK_PHONE:

                    origDrawable = getResources().getDrawable(
                            R.drawable.contact);

                    // The cast needs the drawable resource to be a bitmap; any other drawable type
                    // would throw ClassCastException here.
                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    BitmapDrawable resDrawable = new BitmapDrawable(
                            getResources(), Bitmap.createScaledBitmap(bitmap,
                            70, 70, true));
                    img1.setImageDrawable(origDrawable);

                    break;

                case EMAIL:

                    origDrawable = getResources().getDrawable(R.drawable.messages_b);

                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    BitmapDrawable resDrawable2 = new BitmapDrawable(
                            getResources(), Bitmap.createScaledBitmap(bitmap,
                            70, 70, true));

                    img1.setImageDrawable(origDrawable);

                    break;

                default:

                    origDrawable = getResources().getDrawable(R.drawable.sermons_b);

                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    BitmapDrawable resDrawable3 = new BitmapDrawable(
                            getResources(), Bitmap.createScaledBitmap(bitmap,
                            70, 70, true));
                    img1.setImageDrawable(origDrawable);

                    break;
            }

            return convertView;
        }

        /**
         * Finds a row's text and image views on first request and caches them, so each lookup
         * happens once per inflated row.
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
                    // Black is applied only on the first lookup, which is enough because the
                    // holder stays with the same row view.
                    text1.setTextColor(Color.BLACK);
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

    //Function to handle when
    // the user clicks on the share button in the menu
    public void ShareClick(View view) {
        // Shares a plain-text message naming the app from LoadData.strg_store_name, with a link,
        // through a chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With this flag the share activity is cleared from the task when the task is reset from
        // the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_TEXT,"Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!" +"\n\n "+ "http://link.example/app");
        startActivity(Intent.createChooser(intent, "How would you like to share?"));
    }

    //Function to handle when
    // the user clicks on the Home icon button in the menu
    public void HomeClick(View view) {
        // Does the same as showAbout: opens About and finishes this screen.
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
        finish();
    }

    public void showMessages(View view) {
        Log.i("About Menu Clicked", "Messages");

        // Unlike the other handlers, it also slides the menu shut and deactivates it before
        // finishing.
        Intent intent = new Intent(this,MessageGroupList.class);
        startActivity(intent);

        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();
        finish();
    }

    public void showCampus(View view) {
        Log.i("About Menu Clicked", "Change Campus");

        // Opens LoadChurches and closes this screen.
        Intent intent = new Intent(this,LoadChurches.class);
        startActivity(intent);
        finish();
    }

    public void ProfileClick(View view) {
        Intent intent = new Intent(this, SettingsList.class);
        startActivity(intent);
        finish();
    }

    public void showFind(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");

        // Opens the Connect screen, the same one the back key returns to.
        Intent intent = new Intent(this,Connect.class);
        startActivity(intent);
        finish();
    }

    /**
     * Pairs a row id with its display label.
     */
    private class RowData {
        protected int mId;
        protected String mText1;

        RowData(int id, String text1) {
            mId = id;
            mText1 = text1;
        }

        /**
         * Returns the label, which both the adapter's row text and the click handler's
         * substring(13) read.
         */
        @Override
        public String toString() {
            return mText1;
        }
    }

}
