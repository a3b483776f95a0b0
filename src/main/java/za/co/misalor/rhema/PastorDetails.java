/*
 * Shows the contact details of the pastor for a suburb the user picks, and hosts the app's
 * slide-out navigation menu and an ad banner. Picking a suburb from the auto-complete box looks up
 * its index in the `LoadData` lists, which are treated as parallel. It then fills the shared
 * `data` vector with name, phone and email rows and shows them through `CustomAdapter`. Tapping
 * the phone or email row starts a call or an email chooser by stripping the row's label.
 * `InitializeMenu` must run before anything opens the menu, because `ActivateMenu` and
 * `DeactivateMenu` touch every menu button field. `SetAnimations` wires the menu toggle that flips
 * `isMenuOpen`, which `onBackPressed` also reads.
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
import android.widget.AutoCompleteTextView;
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

public class PastorDetails extends Activity implements AdListener {

    int start,end,num;
    static String strOdoStart, strOdoEnd, strDate, strFrom, strDestination, strType,strID,strReason;
    String Business, Date, Destination, EmailAddress, From, Odo_End, Odo_Start, Reason, RegistrationNumber;
    /**
     * True while the slide menu is shown; set only by `ActivateMenu` and `DeactivateMenu`, and
     * read by the menu button and by `onBackPressed` to decide between closing the menu and
     * leaving the screen.
     */
    boolean isMenuOpen = false;
    PastorDetails me = this;

    Context context = me; URL UserCheck;
    ArrayList<String> IDs = new ArrayList<String>();
     ArrayList<String> Dates = new ArrayList<String>();
    public RelativeLayout rellayout;
    public AdView mAdView;
    FrameLayout mFrameLayout;

    View image;
    /**
     * The page layout that the `menuIn` and `menuOut` animations move to reveal or cover the menu;
     * it is brought to the front before sliding back so it draws over the menu.
     */
    View About;
    View menu;
    View btnClose;
    View app;

    // Menu Buttons & Icons
    View menu_aboutButton;
     View menu_servicenotesButton;
    View menu_messagesButton;
     View menu_devotionsButton;
    View menu_newsButton;
    View menu_connectButton;
    View menu_eventsButton;
    View menu_mediaButton;
    View menu_smallgroupsButton;
    View menu_storeButton;
    View menu_givingButton;
    View menu_aboutIcon;
    View menu_campusButton;
    View menu_campusIcon;
     View menu_servicenotesIcon;
    View menu_messagesIcon;
    View menu_devotionsIcon;
    View menu_newsIcon;
    View menu_connectIcon;
    View menu_eventsIcon;
      View menu_mediaIcon;
     View menu_smallgroupsIcon;
    View menu_findIcon;
    View menu_storeIcon;
    View menu_givingIcon;
    View menu_findButton;

    /**
     * Used by `CustomAdapter.getView` to inflate rows, so it must be assigned before the first
     * suburb is picked; `onCreate` sets it before returning.
     */
    private LayoutInflater mInflater;

    ScrollView msv;

    ImageView btnMenu;
    String strurl,strencodedurl;

     DocumentBuilder dbversion;

    NodeList items;
    Document docVersion;
    ListView listview;
    RowData rd;
    /**
     * Rows shown in the contact list; the same vector object is handed to each `CustomAdapter` and
     * read by the list's click handler, so positions here must match `PASTORNAME`, `WORK_PHONE`
     * and `EMAIL`.
     */
    private Vector<RowData> data;
    // Animations
    Animation menuIn, menuOut, anim;
    Activity activity = this;

    // Row positions in the contact list
    final int PASTORNAME = 0;
    final int WORK_PHONE = 1;
    final int EMAIL = 2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastor_contact_page);
        ((TextView) findViewById(R.id.HeadText)).setText("Pastor Details");
        LoadData.sendToAnalytics("Pastor Details Menu",this);

        menu = findViewById(R.id.menu);
        About = findViewById(R.id.pastorlayout);
        btnMenu = (ImageView) findViewById(R.id.btnMenu);
        btnClose = findViewById(R.id.menu_btnClose);

        num=0;

        ListView pastorlistView = (ListView) findViewById(R.id.pastorDetailslist);

        // Created once and refilled in place on each suburb pick rather than replaced, which keeps
        // the click handler and adapter pointing at the same rows.
        data = new Vector<RowData>();
        data.clear();

        // Suggestions come straight from `LoadData.MASuburb`, so the text a user picks is always
        // one of that list's entries.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,

                android.R.layout.simple_dropdown_item_1line, LoadData.MASuburb);

        AutoCompleteTextView suburb = (AutoCompleteTextView)
                findViewById(R.id.autoCompleteSuburb);

        suburb.setAdapter(adapter);
        // Suggestions start after a single typed character.
        suburb.setThreshold(1);

        suburb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position is within the filtered suggestion list, not `MASuburb`, so the
                // selected text is read back and matched below to recover the real index.
                String str=(String)parent.getItemAtPosition(position);

                int realIndex = -1;

                // Index i is assumed to describe one entry across `MASuburb`, `MAZonePastor`,
                // `MAWorkPhone` and `MAPastorEmail`; the first matching suburb wins, so a
                // duplicated suburb name always resolves to its earliest entry.
                for (int i = 0; i < LoadData.MAZonePastor.size(); i++) {
                    if(str.equals(LoadData.MASuburb.get(i))) {
                        realIndex = i;
                        break;
                    }
                }

                // Stays -1 when nothing matched, in which case the list keeps whatever it showed
                // before.
                if(realIndex >= 0) {
                    Vector<String> contactDetail = new Vector<String>();
                    contactDetail.clear();
                    data.clear();

                    data.removeAllElements();


                    RowData Suburb = new RowData(0, "Suburb: \t\t"+ LoadData.MASuburb.get(realIndex));
                    RowData Pastor = new RowData(1, "Pastor Name: "+ LoadData.MAZonePastor.get(realIndex));
                    RowData Work = new RowData(2, "Work Phone:  "+ LoadData.MAWorkPhone.get(realIndex));
                    RowData Email = new RowData(3, "Email:       "+ LoadData.MAPastorEmail.get(realIndex));

                    // Add order fixes the list positions: name at 0, phone at 1, email at 2,
                    // matching the position constants used by the click handler and `getView`. The
                    // ids passed to `RowData` are not what either of them uses.
                    data.add(Pastor);
                    data.add(Work);
                    data.add(Email);

                    contactDetail.add("Pastor Name: " + LoadData.MAZonePastor.get(realIndex));
                    contactDetail.add("Work Phone:  " + LoadData.MAWorkPhone.get(realIndex));
                    contactDetail.add("Email:       " + LoadData.MAPastorEmail.get(realIndex));

                    // A fresh adapter is set on every pick; it holds a reference to `data`, not a
                    // copy.
                    CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.news_list_item, R.id.tvNewsName, data);
                    pastorlistView.setAdapter(adapter);
                    pastorlistView.setTextFilterEnabled(true);
                    pastorlistView.setDivider(null);
                    pastorlistView.setDividerHeight(0);
                }
            }
        });


        pastorlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                    AdapterView<?> arg0,
                    View arg1, int index,
                    long arg3) {
                // Dispatch is by list position; position 0 (pastor name) has no case, so tapping
                // it does nothing.
                switch(index) {

                    case WORK_PHONE:
                        // strip the "Work Phone:  " label
                        String number = data.get(WORK_PHONE).toString().substring(13);
                        // `ACTION_CALL` dials immediately rather than opening the dialer, which on
                        // Android needs the `CALL_PHONE` permission.
                        Intent phone_intent = new Intent (Intent.ACTION_CALL, Uri.parse("tel:"+number));
                        startActivity(phone_intent);
                        break;
                    case EMAIL:
                        // strip the "Email:       " label
                        String to = data.get(EMAIL).toString().substring(13);
                        // `Uri.fromParts` builds a mailto URI addressed to the stripped email
                        // text. The chooser lets the user pick a mail app.
                        Intent email_intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",to, null));
                        email_intent.putExtra(Intent.EXTRA_SUBJECT, "EXTRA_SUBJECT");
                        startActivity(Intent.createChooser(email_intent, "Send email..."));
                        break;

                }
            }

        });

        mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Set up menu and animations
        InitializeMenu();
        // Must run after `btnMenu` and `btnClose` are looked up above, since it attaches their
        // click listeners.
        SetAnimations();





        // The ad container is emptied before the new banner is added, so only one `AdView` lives
        // in it.
        rellayout = (RelativeLayout) this.findViewById(R.id.adsdkContent);
        rellayout.removeAllViews();
        // The banner is built from a request URL and the ad id string resource, and reports back
        // through the `AdListener` methods below.
        mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID) );
        mAdView.setAdListener(this);
        rellayout.addView(mAdView);


    }

       /**
        * The `AdListener` callbacks take no action; ad success, failure or clicks do not change
        * this screen.
        */
       @Override
    public void noAdFound() {
    }

    @Override
    public void adLoadSucceeded(Ad arg0) {
    }

    @Override
    public void adClosed(Ad arg0, boolean arg1) {
    }

    @Override
    public void adShown(Ad arg0, boolean arg1) {
    }

    @Override
    public void adClicked() {
    }


    /**
     * Passes the tapped position to `News` through its static `num` field rather than an intent
     * extra, then finishes this screen.
     */
    public void onListItemClick(ListView parent, View v, int position, long id)
    {

        Log.i("Position:", String.valueOf(position));
        Intent intent = new Intent(this, News.class);
        Log.i("NewsList Item Clicked:", String.valueOf(position));
        News.num = position;
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Like the other menu targets below, it starts the target screen and finishes this one, so
     * Back from the target does not return here.
     */
    public void showAbout(View view) {
        Log.i("About Menu Clicked Self", "About");
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent intent = new Intent(PastorDetails.this, About.class);
        startActivity(intent);
        finish();
    }

    public void showServiceNotes(View view) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent intent = new Intent(PastorDetails.this, ServiceNotesList2.class);
        startActivity(intent);
        finish();
    }

    public void showDevotions(View view) {
        Log.i("About Menu Clicked", "Devotions");
        Intent intent = new Intent(PastorDetails.this, DevotionsList.class);
        startActivity(intent);
        finish();
    }

    public void showNews(View view) {
        Log.i("About Menu Clicked", "News");
        Intent intent = new Intent(PastorDetails.this, NewsList.class);
        startActivity(intent);
        finish();
    }

    public void showConnect(View view) {
        Log.i("About Menu Clicked", "Connect");
        Intent intent = new Intent(PastorDetails.this, PrayerDetails.class);
        startActivity(intent);
        finish();
    }

    public void showEvents(View view) {
        Intent intent = new Intent(PastorDetails.this, EventChoice.class);
        startActivity(intent);
        finish();
    }

    public void showMedia(View view) {
        Log.i("About Menu Clicked", "Media");
        Intent intent = new Intent(PastorDetails.this, MediaMenuList.class);
        startActivity(intent);
        finish();
    }



    public void showSmallGroups(View view) {
        Log.i("About Menu Clicked", "Small Groups");
        Intent intent = new Intent(PastorDetails.this, SmallGroupsList2.class);
        startActivity(intent);
        finish();
    }
    /**
     * The only menu entry that stays on this screen; it just shows a toast.
     */
    public void showStore(View view) {
        Log.i("About Menu Clicked", "Store");
        Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public void showGiving(View view) {
        Log.i("About Menu Clicked", "Giving");
        Intent intent = new Intent(PastorDetails.this, GivingScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * While the menu is open, the menu button is made unclickable, so the menu is closed through
     * `btnClose` or Back. Each menu entry is enabled; all fields set by `InitializeMenu` must be
     * non-null here.
     */
    public void ActivateMenu() {
        // making menu buttons clickable
        btnMenu.setClickable(false);
        btnClose.setClickable(true);
        this.isMenuOpen = true;
        this.menu_aboutButton.setClickable(true);
        this.menu_servicenotesButton.setClickable(true);
        this.menu_devotionsButton.setClickable(true);
        this.menu_newsButton.setClickable(true);
        this.menu_connectButton.setClickable(true);
        this.menu_eventsButton.setClickable(true);
        this.menu_mediaButton.setClickable(true);
        this.menu_smallgroupsButton.setClickable(true);
        this.menu_storeButton.setClickable(true);
        this.menu_givingButton.setClickable(true);
        this.menu_messagesButton.setClickable(true);
        this.menu_campusButton.setClickable(true);
        this.menu_findButton.setClickable(true);
    }

    /**
     * Reverses `ActivateMenu` exactly, so the same set of buttons must be kept in both methods
     * when a menu entry is added.
     */
    public void DeactivateMenu() {
        // making menu buttons unclickable
        btnMenu.setClickable(true);
        btnClose.setClickable(false);
        this.isMenuOpen = false;
        this.menu_aboutButton.setClickable(false);
        this.menu_servicenotesButton.setClickable(false);
        this.menu_devotionsButton.setClickable(false);
        this.menu_newsButton.setClickable(false);
        this.menu_connectButton.setClickable(false);
        this.menu_eventsButton.setClickable(false);
        this.menu_mediaButton.setClickable(false);
        this.menu_smallgroupsButton.setClickable(false);
        this.menu_storeButton.setClickable(false);
        this.menu_givingButton.setClickable(false);
        this.menu_messagesButton.setClickable(false);
        this.menu_campusButton.setClickable(false);
        this.menu_findButton.setClickable(false);
    }

    @Override
    public void onBackPressed() {
        // With the menu open, Back only slides the page back over it; otherwise it leaves for the
        // `Connect` screen and finishes this one instead of returning to the previous activity.
        if (this.isMenuOpen) {
            About.bringToFront();
            About.startAnimation(menuOut);
            DeactivateMenu(); // DEACTIVATE
        } else {
            Intent intent = new Intent(PastorDetails.this, Connect.class);
            startActivity(intent);
            finish();
        }

    }
    public void showPastorRay(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(PastorDetails.this, PastorRayList.class);
        startActivity(intent);
        finish();
    }

    /**
     * Looks up every menu entry and starts them unclickable, matching the closed state that
     * `isMenuOpen` starts in.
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
        menu_findButton = findViewById(R.id.find_menuItem);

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

        // Both animations are loaded once and reused for every open and close.
        menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
        menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
        // Fill-after keeps the page at the animation's end position; without it the page would
        // snap back once the animation finished.
        menuOut.setFillAfter(true);
        menuIn.setFillAfter(true);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Log.i("*** In function: ", "btnMenu.setOnClickListener");

                // The menu button toggles: when closed, it slides the page out and enables the
                // menu; when open, it does the same as `btnClose`.
                if (!isMenuOpen) {
                    About.startAnimation(menuIn);
                    // The listener is replaced on every open. When the slide ends, the menu is
                    // brought to the front so its entries receive touches instead of the moved
                    // page.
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
                    ActivateMenu(); // ACTIVATE
                } else if (isMenuOpen) {
                    About.bringToFront();
                    About.startAnimation(menuOut);
                    DeactivateMenu(); // DEACTIVATE
                }
            }
        });

        // Closes the menu the same way as the open-state branch of the menu button and
        // `onBackPressed`.
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.i("** In function:", "btnClose.setOnClick...");
                About.bringToFront();
                About.startAnimation(menuOut);
                DeactivateMenu();
            }
        });
    }






    /**
     * Opens a share chooser for plain text naming `LoadData.strg_store_name`. The
     * clear-when-task-reset flag drops the chosen share activity from this task when the task is
     * reset.
     */
    public void ShareClick(View view) {


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(sendIntent,"How would you like to share?"));
    }


    /**
     * Goes to the `About` screen and finishes this one, the same target as `showAbout`.
     */
    public void HomeClick(View view) {
        Log.i("About Menu Clicked", "ServiceNotes");
        Intent intent = new Intent(PastorDetails.this, About.class);
        startActivity(intent);
        finish();
    }


    /**
     * Unlike the other menu targets, it also slides the page back and disables the menu before
     * finishing.
     */
    public void showMessages(View view) {
        Log.i("About Menu Clicked", "Messages");
        Intent intent = new Intent(PastorDetails.this, MessageGroupList.class);
        startActivity(intent);
        About.bringToFront();
        About.startAnimation(menuOut);
        DeactivateMenu();

        finish();
    }

    public void showCampus(View view) {
        Log.i("About Menu Clicked", "Change Campus");
        Intent intent = new Intent(PastorDetails.this, LoadChurches.class);
        startActivity(intent);
        finish();
    }


    public void ProfileClick(View view) {
        Intent intent = new Intent(PastorDetails.this, SettingsList.class);
        startActivity(intent);
        finish();
    }

    public void showFind(View view) {
        Log.i("About Menu Clicked", "Locate Church/Pastor");
        Intent intent = new Intent(PastorDetails.this, Connect.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows each `RowData` as text plus an icon chosen by row position. It keeps the list it was
     * given so `getView` reads the same objects that `data` holds.
     */
    class CustomAdapter extends ArrayAdapter<RowData>{

        List<RowData> rowData;

        public CustomAdapter(Context context, int resource, int textViewResourceId, List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
            rowData = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Row text comes from `RowData.toString`, which is the labelled string built on suburb
            // pick.
            String rowtext = this.rowData.get(position).toString();

            // A new row view and holder are created only when the list has no recycled view to
            // reuse; the holder rides in the view's tag.
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.news_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            }

            holder = (ViewHolder) convertView.getTag();
            holder.getText().setText(rowtext);

            // set the icon according to the row position
            ImageView img1 = holder.getimage();
            Drawable origDrawable;
            Bitmap bitmap; BitmapDrawable resizedBitmapDrawable;
            // Icons follow the row positions: person at 0, phone at 1, message at 2, and a
            // fallback icon for any other position.
            switch(position) {
                case PASTORNAME:
                    origDrawable = getResources().getDrawable(R.drawable.contact_person);
                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    resizedBitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
                    img1.setImageDrawable(origDrawable);
                    break;
                case WORK_PHONE:
                    origDrawable = getResources().getDrawable(R.drawable.contact);
                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    resizedBitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
                    img1.setImageDrawable(origDrawable);
                    break;
                case EMAIL:
                    origDrawable = getResources().getDrawable(R.drawable.messages_b);
                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    resizedBitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
                    img1.setImageDrawable(origDrawable);
                    break;
                default:
                    origDrawable = getResources().getDrawable(R.drawable.sermons_b);
                    bitmap = ((BitmapDrawable) origDrawable).getBitmap();
                    resizedBitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 70, 70, true));
                    img1.setImageDrawable(origDrawable);
                    break;
            }



            return convertView;
        }

        /**
         * Caches the row's text and image views so `findViewById` runs once per inflated row
         * rather than on every bind.
         */
        private class ViewHolder {
            private View mRow;
            private TextView text1 = null;
            private ImageView img1 = null;


            public ViewHolder(View row) {
                mRow = row;
            }

            /**
             * The first lookup also sets the text colour to black, so each recycled row keeps that
             * colour without resetting it.
             */
            public TextView getText(){
                if(null == text1){
                    text1 = (TextView) mRow.findViewById(R.id.tvNewsName);
                    text1.setTextColor(Color.BLACK);
                }
                return text1;
            }
            public ImageView getimage(){
                if(null == img1){
                    img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
                }
                return img1;
            }

        }
    }
    /**
     * One line of the contact list. `mText1` is the full labelled text, including the label prefix
     * the click handler strips.
     */
    private class RowData{
        protected String mText1;
        protected int mId;
        RowData(int id, String text1){
            mId=id;
            mText1=text1;
        }
        /**
         * Returned text is what the adapter displays and what the click handler slices with
         * `substring(13)`.
         */
        @Override
        public String toString() {
            return mText1;
        }


    }

}
