/*
 * Donation form screen that also hosts the app's slide-in navigation menu. onCreate fills the
 * church spinner from LoadData.giving_ref_list behind a "Please Select" entry, then InitializeMenu
 * looks up the menu views and SetAnimations wires the menu and close buttons. isMenuOpen is the
 * state shared by those buttons, the back key and ActivateMenu/DeactivateMenu. Donate validates
 * the form and passes the values to GivingWebScreen. Most other public methods taking a View start
 * another screen and finish this one.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class GivingScreen extends Activity {
	
	Spinner spinnerChurch;
	EditText txtName;
	EditText txtSurname;
	EditText txtEmail;
	EditText txtAmount;
	FrameLayout mFrameLayout;
	ScrollView msv;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	/**
	 * True while the menu panel is shown. It decides whether the menu button and the back key open
	 * or close the menu.
	 */
	boolean isMenuOpen = false;
	View menu_aboutButton, menu_servicenotesButton, menu_devotionsButton, menu_newsButton, menu_connectButton, menu_eventsButton, menu_mediaButton,
			menu_smallgroupsButton, menu_storeButton, menu_givingButton, menu_messagesButton, menu_campusButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon, menu_newsIcon, menu_connectIcon, menu_eventsIcon, menu_mediaIcon,
			menu_smallgroupsIcon, menu_storeIcon;
	View btnClose, About, menu;
	URL UserCheck;
	ImageView btnMenu;
	Animation menuOut, menuIn;
	
	GivingScreen me = this;
	Context context = me;
	Activity activity = this;
	static int num;
    View app;
    View image;
     Animation anim;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_giving_screen);
        ((TextView)findViewById(R.id.HeadText)).setText("Donations");
        LoadData.sendToAnalytics("Donations Menu", this);
        menu =findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
        txtName = (EditText) findViewById(R.id.txtName);
        txtSurname = (EditText) findViewById(R.id.txtSurname);
        txtEmail = (EditText) findViewById(R.id.txtEmail);
        txtAmount = (EditText) findViewById(R.id.txtAmount);
        spinnerChurch = (Spinner) findViewById(R.id.spinnerChurch);
        
        /*Church Spinner*/
        
		Vector<String> spinnerArray = new Vector<String>();
		// The placeholder sits at position 0 and Donate rejects it, so the user must pick a real
		// entry. Entries are copied in order, so spinner position y+1 shows list index y.
		spinnerArray.add("Please Select");
		for (int y=0; y<LoadData.giving_ref_list.size(); y++){
			spinnerArray.add(LoadData.giving_ref_list.elementAt(y));
		}
		
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray); 
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChurch.setAdapter(spinnerArrayAdapter);
        Log.i("Giving", "Giving");
        InitializeMenu();
		SetAnimations();
    }
    /**
     * finish() removes this form from the back stack, so Back from the new screen does not return
     * here. The other show* handlers below follow the same pattern.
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
	 * Only shows a toast. It neither navigates nor finishes.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	/**
	 * This screen is already showing, so the handler only logs.
	 */
	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
	}

	/**
	 * Swaps clickability: the menu button is switched off and the close button and every menu item
	 * are switched on. While the menu is closed, DeactivateMenu keeps the hidden items from
	 * catching taps.
	 */
	public void ActivateMenu() {
		// Disable the menu button while the menu is open
		btnMenu.setClickable(false);
		btnClose.setClickable(true);

		isMenuOpen = true;

		// Make buttons clickable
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
	 * Exact reverse of ActivateMenu. It also clears isMenuOpen so the next menu-button tap opens
	 * the menu again.
	 */
	public void DeactivateMenu() {
		// Enable the menu button when the menu is closed
		btnMenu.setClickable(true);
		btnClose.setClickable(false);

		isMenuOpen = false;

		// Make buttons un-clickable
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
	
	@Override
	public void onBackPressed() {
		// Back closes an open menu instead of leaving the screen. Only a press with the menu
		// closed goes to the default behaviour.
		if (isMenuOpen) {

			// The content panel is raised above the menu and slid with menuOut. This is the same
			// closing sequence the close button and showMessages use.
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();

		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * Must run before any menu click, because ActivateMenu and DeactivateMenu use the item views
	 * it looks up. Every item starts unclickable to match isMenuOpen being false.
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
		
	}

	public void SetAnimations() {
		Log.i("*** In function: ", "SetAnimations()");
		// Both animations use setFillAfter, so the content panel stays in its final slid position
		// after each animation instead of snapping back.
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		// Set the click listener
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");
				if (!isMenuOpen) {
					About.startAnimation(menuIn);
					// The listener is set on each open and replaces any earlier one. When the
					// slide ends, the menu is raised above the content so its items receive
					// touches.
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
					// Clickability and isMenuOpen change right away, not when the animation ends.
					ActivateMenu();

				} else if (isMenuOpen) {

					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}

			}
		});
		
		// Set the click listener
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
     * Opens a chooser with a plain-text message that includes LoadData.strg_store_name. The screen
     * is not finished, so returning from the share lands back on the form.
     */
    public void ShareClick(View v){
    	Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called '"+LoadData.strg_store_name+"' Check it out in the play store now!\n\n http://link.example/app");

        startActivity(Intent.createChooser(intent, "How would you like to share?"));
    }
    public void HomeClick(View v){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();
    }
    /**
     * Checks run in sequence and each failure overwrites error, so only the last failing message
     * is shown. For example, with an empty amount field the parse fails ("valid amount"), amount
     * stays 0.0 ("under R2"), and the empty-field check finally sets "Please complete all fields",
     * which is what the toast shows.
     */
    public void Donate(View v){
        String error = "none";
        double amount = 0.0;
        try {
            amount = Double.parseDouble(txtAmount.getText().toString());
        }catch (Exception e){
            e.printStackTrace();
            error = "Please Enter a valid amount";
        }
        // Any amount below 2 is rejected, including the 0.0 left by a failed parse. Exactly 2
        // passes.
        if(amount < 2){
            error = "Payments under R2 will not be accepted by our payment gateway";
        }
        // The selected spinner text itself is the church value handed to GivingWebScreen.
        String UsedstrChurch_id = spinnerChurch.getItemAtPosition(spinnerChurch.getSelectedItemPosition()).toString();
        try {
            if (UsedstrChurch_id.trim().equals("") || UsedstrChurch_id.trim().equals("Please Select")) {
                error = "The user did not select a church";
            }
        }catch (Exception e){
            error = "Invalid Church Reference";
        }
        // An empty field overrides every earlier message.
        if(txtName.getText().toString().length() < 1 || txtSurname.getText().toString().length() < 1 || txtEmail.getText().toString().length() < 1 || txtAmount.getText().toString().length() < 1){
            error = "Please complete all fields";
        }
        // Only when every check passed. The amount travels as a double extra, and this screen
        // stays open, so Back returns to the filled-in form.
        if(error.equals("none")){
            Intent intent = new Intent(getBaseContext(), GivingWebScreen.class);
            intent.putExtra("name", txtName.getText().toString());
            intent.putExtra("surname", txtSurname.getText().toString());
            intent.putExtra("email", txtEmail.getText().toString());
            intent.putExtra("amount", amount);
            intent.putExtra("church", UsedstrChurch_id);
            startActivity(intent);
        } else {
            Toast.makeText(getBaseContext(), error, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the EFT screen and finishes this one.
     */
    public void EFT(View v){
    	Intent intent = new Intent(this, EFT.class);
	    startActivity(intent);
	    finish();
    }
    
    /**
     * Unlike the other handlers, this one also plays the menu-closing sequence before finishing.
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
	
	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();
	}
	
	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}
	
	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}
	
    /**
     * Opens SettingsList and finishes this screen, the same pattern as the menu handlers.
     */
    public void ProfileClick(View v){
    	Intent intent = new Intent(this, SettingsList.class);
        startActivity(intent);
        finish();
    }

}
