/*
 * Shows and edits the signed-in user's profile. onCreate reads stored values from the
 * "peppa_prefs" shared preferences, turns the "NONE" marker into empty text, maps stored text to
 * spinner positions and fills the form. It also builds a slide-in navigation menu and a banner ad.
 * CompleteClick checks the form on a worker thread, sends every field as a URL-encoded GET query
 * and reads a status attribute from the XML reply. On "done" it may register for push messages,
 * then clears LoadData and returns to LoginScreen. The closed-groups dialog rewrites LoadData's
 * user-group vectors and posts the ticked IDs on another thread. Church lookups assume
 * LoadChurches.church_id and church_name are parallel vectors in the same order.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;
import com.google.android.gcm.GCMRegistrar;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ProfileScreen extends Activity implements AdListener{
	
	/**
	 * Static registration state is shared by every instance; RegEmail and RegPassword are handed
	 * to GCMIntentService by Register2.
	 */
	static String RegChurch,RegEmail,RegGCMReg,RegPassword,churchid,landingImage;
	static int num_church;
	static String strInterestsSend;
	static Vector<String> SelectedGroups=new Vector<String>();
	static String reg="0";
	/**
	 * Holds the push registration ID read in Register2; it keeps "NotRegistered" until Register2
	 * runs.
	 */
	static String GCMResult="NotRegistered";
	/**
	 * Set true after a successful save, whether or not Register2 ran and whether or not it threw.
	 */
	static Boolean registerdone=false;
	/**
	 * Only the value "Yes" makes a successful save call Register2; nothing in this class assigns
	 * it.
	 */
	static String Notifications="";
	static String currentChurch="NONE";
	
	View btnClose,menu,About;
	ImageView btnMenu;
	Animation menuIn,menuOut,anim;
	View menu_aboutButton,menu_servicenotesButton,menu_devotionsButton,menu_newsButton,menu_connectButton,menu_eventsButton,menu_mediaButton,menu_smallgroupsButton,menu_storeButton,menu_givingButton;
	View menu_aboutIcon,menu_servicenotesIcon,menu_devotionsIcon,menu_newsIcon,menu_connectIcon,menu_eventsIcon,menu_mediaIcon,menu_smallgroupsIcon,menu_storeIcon;
	/**
	 * Tracks whether the side menu is showing; ActivateMenu and DeactivateMenu keep it in step
	 * with the clickability of the buttons, and onBackPressed and the menu button branch on it.
	 */
	boolean isMenuOpen=false;
	
	
	/**
	 * Self references let the anonymous listeners and threads below reach the activity and its
	 * context.
	 */
	ProfileScreen me=this;
	Context context=me;
	Activity activity=this;
	Button btnInterests,btnGroups,btnSubmit,SubmitGroups;
	
	QuickActionPopup quickActionPopup1;
	
	//Shared Preferences
	SharedPreferences  pref;
	SharedPreferences.Editor prefsEditor;
	
	//Dialog
	Dialog dialog,dialog1,dialogGroups;
	TextView tvText;
	
	//Push
	static SharedPreferences myPrefs;
	//Update record
	String UsedstrName,UsedstrSurname,UsedstrCell,UsedstrEmail,UsedstrPassword,UsedstrGender,UsedstrAge,UsedstrLocation,UsedstrService,UsedstrBaptised,UsedstrChurch_id,UsedstrGCMID,UsedstrUserName,UsedstrInterests,UsedstrGroup_id,UsedstrTitle,UsedstrTel,UsedstrType;
	
	//Stored profile values
	String strName,strSurname,strCell,strEmail,strPassword,strGender,strAge,strLocation,strService,strBaptised,strChurch,strChurch_id,strGCMID,strUserName,strInterests,strGroup_id,strTitle,strTel,strType;
	String str_BaptiseValue,str_GenderValue,str_LocationValue,str_MemberValue;
	String str_age,str_groups,str_interests,str_member,str_mobile,str_name,str_service,str_surname;
	String baptised,church,gender,interests,location,membertype,service;
	
	//Views
	EditText etAge,etBaptised,etCell,etEmail,etName,etPassword,etSurname,etTel,etTitle,etType;
	TextView txtAge,txtBap,txtChurch,txtInterest,txtLocation,txtMember,txtMobile,txtName,txtService,txtSex,txtSurname;
	Spinner spinnerChurch,spinnerGender,spinnerLocation,spinnerMemberType,spinnerService;
	ScrollView msv;
	private ArrayAdapter<String> itemAdapter;
	private ArrayList<String> itemArray;
	
	//Ads
	public AdView mAdView;
	public RelativeLayout rellayout;
	
	//Groups
	Vector<String> valueArrayGroups=new Vector<String>();
	/**
	 * One flag per entry of LoadData.MAClosedGroupID, in the same order, true where the user
	 * already belongs to that group.
	 */
	Vector<Boolean> MyGroups=new Vector<Boolean>();
	Vector<String> GroupsToDelete=new Vector<String>();
	Vector<String> GroupsToAdd=new Vector<String>();
	/**
	 * Set true once updateClosedGroups_Servlet ends, whether the request succeeded, was skipped or
	 * threw.
	 */
	Boolean doneLoadingClosedGroupsUpdate=false;
	/**
	 * Comma list of ticked closed-group IDs, newest first with a trailing comma: ticking rows
	 * whose IDs are "4" then "9" gives "4," and then "9,4,".
	 */
	String mSelected="";
	
	//Interests
	String strint1="0",strint2="0",strint3="0",strint4="0",strint5="0",strint6="0",strint7="0",strint8="0";
	String strint9="0",strint10="0",strint11="0",strint12="0",strint13="0",strint14="0",strint15="0",strint16="0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_screen);
		// Built once here; its close icon only hides it, so the same dialog object can be shown
		// again.
		dialogGroups = new Dialog(ProfileScreen.this,android.R.style.Theme_Translucent_NoTitleBar);
	    dialogGroups.setContentView(R.layout.group_dialog);
	    dialogGroups.setTitle("Message Groups:");
	    LoadData.sendToAnalytics("Profile Menu", this);
		
		ImageView btncloseGroups=(ImageView)dialogGroups.findViewById(R.id.ivclose);  
		btncloseGroups.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        Log.i("Close", "Close");
		        dialogGroups.hide();
		    }
		 });
		
		//Set Head Text
		TextView HeadText=(TextView)findViewById(R.id.HeadText);
		HeadText.setText("Profile");

		//Initiate Shared Preferences
		SharedPreferences pref=getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
		
		//dialog initialize
		dialog = new Dialog(ProfileScreen.this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog);
		tvText = (TextView) dialog.findViewById(R.id.tvText);
		
		menu=findViewById(R.id.menu);
		About=findViewById(R.id.eventDetails);
		btnMenu=(ImageView)findViewById(R.id.btnMenu);
		btnClose=findViewById(R.id.menu_btnClose);
		btnSubmit=(Button)findViewById(R.id.btnSubmit);
		
		// InitializeMenu must run before any menu tap, because ActivateMenu and DeactivateMenu
		// toggle the menu_* views it looks up.
		InitializeMenu();
		SetAnimations();
		
		//Spinners
		spinnerGender=(Spinner)findViewById(R.id.spinnerGender);
		spinnerService=(Spinner)findViewById(R.id.spinnerService);
		spinnerLocation=(Spinner)findViewById(R.id.spinnerLocation);
		spinnerMemberType=(Spinner)findViewById(R.id.spinnerMemberType);
		spinnerChurch=(Spinner)findViewById(R.id.spinnerChurch);
		//load church list
		Vector<String> spinnerArray2=new Vector<String>();
		spinnerArray2.add("Please Select");
		for(int y=0;y<LoadChurches.church_id.size();y++){
			spinnerArray2.add(LoadChurches.church_name.elementAt(y));
		}
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, spinnerArray2); 
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerChurch.setAdapter(spinnerArrayAdapter);

		
		
		//Initiate Conditions
		strName=pref.getString("name", null);
		if(strName.equals("NONE")){
			strName="";
		}
		strSurname=pref.getString("surname", null);
		if(strSurname.equals("NONE")){
			strSurname="";
		}
		strCell=pref.getString("cell", null);
		if(strCell.equals("NONE")){
			strCell="";
		}
		strEmail=pref.getString("email", null);
		if(strEmail.equals("NONE")){
			strEmail="";
		}
		strPassword=pref.getString("password", null);
		if(strPassword.equals("NONE")){
			strPassword="";
		}
		strGender=pref.getString("gender", null);
		if(strGender.equals("NONE")){
			strGender="";
		}else{
			// Positions must match the order of the gender spinner's entries: "Female" is 1,
			// "Male" is 2, and unrecognised text leaves position 0. The match ignores case.
			int intGender=0;
			if(strGender.equalsIgnoreCase("Please Select")){
				intGender=0;
			}else if(strGender.equalsIgnoreCase("Female")){
				intGender=1;
			}else if(strGender.equalsIgnoreCase("Male")){
				intGender=2;
			}
			spinnerGender.setSelection(intGender);
		}
		strAge=pref.getString("age", null);
		if(strAge.equals("NONE")){
			strAge="";
		}
		strLocation=pref.getString("location", null);
		if(strLocation.equals("NONE")){
			strLocation="";
		}else{
			// Same mapping for province, e.g. a stored "gauteng" matches "Gauteng" and selects
			// position 3; any text not listed selects 0.
			int intLocation=0;
			if(strLocation.equalsIgnoreCase("Please Select")){
				intLocation=0;
			}else if(strLocation.equalsIgnoreCase("Eastern Cape")){
				intLocation=1;
			}else if(strLocation.equalsIgnoreCase("Free State")){
				intLocation=2;
			}else if(strLocation.equalsIgnoreCase("Gauteng")){
				intLocation=3;
			}else if(strLocation.equalsIgnoreCase("Kwazulu Natal")){
				intLocation=4;
			}else if(strLocation.equalsIgnoreCase("Limpopo")){
				intLocation=5;
			}else if(strLocation.equalsIgnoreCase("Mpumalanga")){
				intLocation=6;
			}else if(strLocation.equalsIgnoreCase("North West")){
				intLocation=7;
			}else if(strLocation.equalsIgnoreCase("Northern Cape")){
				intLocation=8;
			}else if(strLocation.equalsIgnoreCase("Western Cape")){
				intLocation=9;
			}else if(strLocation.equalsIgnoreCase("Other")){
				intLocation=10;
			}
			spinnerLocation.setSelection(intLocation);
		}
		strService=pref.getString("service", null);
		if(strService.equals("NONE")){
			strService="";
		}else{
			// Service times map to positions 1 to 3 by exact text, so "8:00" without the leading
			// zero falls back to 0.
			int intService=0;
			if(strService.equalsIgnoreCase("Please Select")){
				intService=0;
			}else if(strService.equalsIgnoreCase("08:00")){
				intService=1;
			}else if(strService.equalsIgnoreCase("10:30")){
				intService=2;
			}else if(strService.equalsIgnoreCase("18:00")){
				intService=3;
			}
			spinnerService.setSelection(intService);
		}
		strBaptised=pref.getString("baptised", null);
		if(strBaptised.equals("NONE")){
			strBaptised="";
		}
		strChurch_id=pref.getString("church_id", null);
		if(strChurch_id.equals("NONE")){
			strChurch_id="";
		}
		strGCMID=pref.getString("gcmid", null);
		if(strGCMID.equals("NONE")){
			strGCMID="";
		}
		strUserName=pref.getString("username", null);
		if(strUserName.equals("NONE")){
			strUserName="";
		}
		strInterests=pref.getString("interests", null);
		if(strInterests.equals("NONE")){
			strInterests="";
		}
		strGroup_id=pref.getString("group_id", null);
		if(strGroup_id.equals("NONE")){
			strGroup_id="";
		}
		strTitle=pref.getString("title", null);
		if(strTitle.equals("NONE")){
			strTitle="";
		}
		strTel=pref.getString("tel", null);
		if(strTel.equals("NONE")){
			strTel="";
		}
		strType=pref.getString("type", null);
		if(strType.equals("NONE")){
			strType="";
		}else{
			// Member type text maps to positions 1 to 3; anything else leaves "Please Select".
			int intMemberType= 0;
			if(strType.equalsIgnoreCase("Please Select")){
				intMemberType=0;
			}else if(strType.equalsIgnoreCase("First Time Visitor")){
				intMemberType=1;
			}else if(strType.equalsIgnoreCase("Regular Worshipper")){
				intMemberType=2;
			}else if(strType.equalsIgnoreCase("Rhema Member")){
				intMemberType=3;
			}
			spinnerMemberType.setSelection(intMemberType);
		}
		//church
		try{
			Log.i("strChurch:", pref.getString("church_id", null));
			strChurch=pref.getString("church_id", null);
			Log.i("strChurch:", strChurch);
			int id=LoadChurches.church_id.indexOf(strChurch);
			strChurch=LoadChurches.church_name.elementAt(id);
		}catch(Exception e){
			Log.i("Exception e", e+"");
		}
		// For a non-empty value the loop searches for a matching name. A raw ID left by the catch
		// matches no name, so the spinner stays at 0.
		if(strChurch.equals("NONE")||strChurch.length()==0){
			strChurch="";
		}else{
			int intChurch=0;
			if(strChurch.equalsIgnoreCase("Please Select")){
				intChurch=0;
			}
			// The loop does not stop at the first hit, so with duplicate names the last one wins;
			// x+1 skips the "Please Select" row, so a name at index 2 selects position 3.
			for(int x=0;x<LoadChurches.church_id.size();x++){
				if(strChurch.equalsIgnoreCase(LoadChurches.church_name.elementAt(x)+"")){
					intChurch=x+1;
				}
			}
			spinnerChurch.setSelection(intChurch);
		}
		// strInterestsSend is the static copy the save request actually sends; GetInterests can
		// refresh it from preferences later.
		strInterests=pref.getString("interests", null);
		if(strInterests.equals("NONE")){
			strInterests="";
		}
		strInterestsSend=strInterests;
		
		btnInterests=(Button)findViewById(R.id.InterestDetails);
		btnGroups=(Button)findViewById(R.id.btnGroups);
		btnSubmit=(Button)findViewById(R.id.btnSubmit);
		
		quickActionPopup1=new QuickActionPopup(getApplicationContext(), 1);
		

		// Only the Name label keeps its layout colour; the other labels are forced to black.
		txtName=(TextView)findViewById(R.id.Name);
		txtName.setText("Name:");
		txtSurname=(TextView)findViewById(R.id.Surname);
		txtSurname.setTextColor(Color.BLACK);
		txtSurname.setText("Surname:");
		txtMobile=(TextView)findViewById(R.id.Mobile);
		txtMobile.setTextColor(Color.BLACK);
		txtMobile.setText("Mobile:");
		txtSex=(TextView)findViewById(R.id.Sex);
		txtSex.setTextColor(Color.BLACK);
		txtSex.setText("Gender:");
		txtAge=(TextView)findViewById(R.id.Age);
		txtAge.setTextColor(Color.BLACK);
		txtAge.setText("Age:");
		txtLocation=(TextView)findViewById(R.id.Location);
		txtLocation.setTextColor(Color.BLACK);
		txtLocation.setText("Location:");
		
		// Fields are prefilled with the loaded values, so a save without edits sends them back
		// unchanged.
		etName=(EditText)findViewById(R.id.NameDetails);
		etName.setText(strName);
		etSurname=(EditText)findViewById(R.id.SurnameDetails);
		etSurname.setText(strSurname);
		etCell=(EditText)findViewById(R.id.CellDetails);
		etCell.setText(strCell);
		etEmail=(EditText)findViewById(R.id.EmailDetails);
		etEmail.setText(strEmail);
		etPassword=(EditText)findViewById(R.id.PasswordDetails);
		etPassword.setText(strPassword);
		etAge=(EditText)findViewById(R.id.AgeDetails);
		etAge.setText(strAge);
		etTitle=(EditText)findViewById(R.id.TitleDetails);
		etTitle.setText(strTitle);
		etTel=(EditText)findViewById(R.id.TelDetails);
		etTel.setText(strTel);
		
		//set ad sale here
		rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
		// Clearing the container first leaves exactly one AdView in it; this class is the
		// listener, and its ad callbacks below are empty.
		rellayout.removeAllViews();
				mAdView=new AdView(this,"http://ads-host.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
				mAdView.setAdListener(this);
				rellayout.addView(mAdView);

		reg.equals("1");
		
	}

	
	
	
	
	/**
	 * Each menu handler below starts its screen and finishes this one, so Back from there does not
	 * return here. showStore only shows a toast.
	 */
	public void showAbout(View v){
		Log.i("About Menu Clicked Self", "About");
		
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent i=new Intent(this,About.class);
		startActivity(i);
		finish();
	}
	public void showPastorRay(View v){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i=new Intent(this,PastorRayList.class);
		startActivity(i);
		finish();
	}
	
	
	
	public void showServiceNotes(View v){
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent i=new Intent(this,ServiceNotesList2.class);
		startActivity(i);
		finish();
		
	}
	public void showDevotions(View v){
		Log.i("About Menu Clicked", "Devotions");
		Intent i=new Intent(this,DevotionsList.class);
		startActivity(i);
		finish();
	}
	public void showNews(View v){
		Log.i("About Menu Clicked", "News");
		Intent i=new Intent(this,NewsList.class);
		startActivity(i);
		finish();
	}
	/**
	 * showFind opens Connect, while showConnect opens PrayerDetails.
	 */
	public void showFind(View v){
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent i=new Intent(this,Connect.class);
		startActivity(i);
		finish();
	}
	public void showConnect(View v){
		Log.i("About Menu Clicked", "Connect");
		Intent i=new Intent(this,PrayerDetails.class);
		startActivity(i);
		finish();
	}
	
	public void showEvents(View v){
		Intent i=new Intent(this,EventChoice.class);
		startActivity(i);
		finish();
	}
	
	public void showMedia(View v){
		Log.i("About Menu Clicked", "Media");
		Intent i=new Intent(this,MediaMenuList.class);
		startActivity(i);
		finish();
	}
	
	public void showSmallGroups(View v){
		Log.i("About Menu Clicked", "Small Groups");
		Intent i=new Intent(this,SmallGroupsList2.class);
		startActivity(i);
		finish();
	}
	
	public void showGiving(View v){
		
		Log.i("About Menu Clicked", "Giving");
		Intent i=new Intent(this,GivingScreen.class);
		startActivity(i);
		finish();
	}
	
	public void showCampus(View v){
		Log.i("About Menu Clicked", "Change Campus");
		Intent i=new Intent(this,LoadChurches.class);
		startActivity(i);
		finish();
	}
	
	public void showStore(View v){
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(),"Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showMessages(View v){
		Log.i("About Menu Clicked", "Messages");
		Intent i=new Intent(this,MessageGroupList.class);
		startActivity(i);
		finish();
	}
	

	/**
	 * Opening state: the menu button is disabled so another tap cannot restart menuIn, while the
	 * close button and every menu item become clickable; the icons are left as they are.
	 */
	public void ActivateMenu(){
    btnMenu.setClickable(false);
    btnClose.setClickable(true);
    isMenuOpen=true;
    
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
	 * Exact inverse of ActivateMenu, used by every path that slides the content back over the
	 * menu.
	 */
	public void DeactivateMenu(){
	    btnMenu.setClickable(true);
	    btnClose.setClickable(false);
	    isMenuOpen=false;
	    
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
	 * With the menu open, Back only slides the content back and stays here. Otherwise it starts
	 * SettingsList, and super.onBackPressed finishes this activity.
	 */
	@Override
	public void onBackPressed(){
		if(isMenuOpen){
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}else {
			Intent i=new Intent(this,SettingsList.class);
			startActivity(i);
			super.onBackPressed();
		}
	}

	/**
	 * Menu items start unclickable and stay that way until ActivateMenu runs, so they do not
	 * respond while the menu is closed.
	 */
	public void InitializeMenu(){
		//select menu buttons
		menu_aboutButton=findViewById(R.id.about_menuItem);
		menu_servicenotesButton=findViewById(R.id.service_notes_menuItem);
		menu_devotionsButton=findViewById(R.id.devotions_menuItem);
		menu_newsButton=findViewById(R.id.News_menuItem);
		menu_connectButton=findViewById(R.id.Connect_menuItem);
		menu_eventsButton=findViewById(R.id.events_menuItem);
		menu_mediaButton=findViewById(R.id.media_menuItem);
		menu_smallgroupsButton=findViewById(R.id.small_groups_menuItem);
		menu_storeButton=findViewById(R.id.store_menuItem);
		menu_givingButton=findViewById(R.id.givings_menuItem);
		
		//select menu icons
		menu_aboutIcon=findViewById(R.id.about_menu_icon);
		menu_servicenotesIcon=findViewById(R.id.service_notes_menu_icon);
		menu_devotionsIcon=findViewById(R.id.devotions_menu_icon);
		menu_newsIcon=findViewById(R.id.news_menu_icon);
		menu_connectIcon=findViewById(R.id.connect_menu_icon);
		menu_eventsIcon=findViewById(R.id.events_menu_icon);
		menu_mediaIcon=findViewById(R.id.media_menu_icon);
		menu_smallgroupsIcon=findViewById(R.id.small_groups_menu_icon);
		menu_storeIcon=findViewById(R.id.store_menu_icon);
		
		//dee-activate the menu buttons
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
	
	public void SetAnimations(){
		Log.i("*** In function: ","SetAnimations()");
		
		menuIn=AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuin);
		menuOut=AnimationUtils.loadAnimation(getBaseContext(),R.anim.menuout);

		// fillAfter keeps the content view at the animation's end position; without it the view
		// would snap back once menuIn or menuOut finishes.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);
		
		
		btnMenu.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Log.i("*** In function: ","btnMenu.setOnClickListener");
				if(isMenuOpen==false){
					About.startAnimation(menuIn);
					// The listener is attached right after the animation starts, but its end
					// callback still fires later on the UI thread. There it raises the menu above
					// the content so the menu items receive touches.
					menuIn.setAnimationListener(new Animation.AnimationListener(){
						public void onAnimationStart(Animation anim) {
							
						}
						public void onAnimationRepeat(Animation anim) {
							
						}
						public void onAnimationEnd(Animation anim) {
							menu.bringToFront();
							
						}
					});
					ActivateMenu();
			    }
				else if(isMenuOpen==true){
					// The content is raised before menuOut starts, so it slides back over the menu
					// rather than under it.
					About.bringToFront();
					About.startAnimation(menuOut);
			    	DeactivateMenu();
			    }
				
			   }	
			});
		
        // Closes the menu the same way as the open-menu branch of btnMenu.
        btnClose.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Log.i("** In function:", "btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
		    	DeactivateMenu();
				}
			});
	}
	
	//save profile details
	public void CompleteClick(View v){
		//Starting thread off
		Thread thread = new Thread(){
			public void run(){
				// Gives the worker thread a Looper, which Android APIs that create handlers on the
				// calling thread require.
				Looper.prepare();
					// Stays null until the request ends; "done" is the only value treated as
					// success, and any error sets "Failed".
					String Registered=null;
					// Values with no form field are carried over from what onCreate loaded.
					UsedstrPassword=strPassword;
					UsedstrBaptised=strBaptised;
					UsedstrChurch_id=strChurch_id;
					UsedstrGCMID=strGCMID;
					UsedstrUserName=strUserName;
					UsedstrGroup_id=strGroup_id;
					UsedstrName=etName.getText().toString();
					// matches("") is true only for the empty string, so a name of spaces passes.
					// Each failed check toasts on the UI thread and returns, which ends the thread
					// before the progress dialog appears.
					if(UsedstrName.matches("")){
						activity.runOnUiThread(new Runnable() {
							public void run() {					
								Toast.makeText(getApplicationContext(),"You did not enter a name",Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
					UsedstrSurname=etSurname.getText().toString();
					UsedstrCell=etCell.getText().toString();
					UsedstrEmail=etEmail.getText().toString();
					if(UsedstrEmail.matches("")){
						activity.runOnUiThread(new Runnable() {
							public void run() {					
								Toast.makeText(getApplicationContext(),"You did not enter your email address",Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
					UsedstrPassword=etPassword.getText().toString();
					if(UsedstrPassword.matches("")){
						activity.runOnUiThread(new Runnable() {
							public void run() {					
								Toast.makeText(getApplicationContext(),"You did not enter your password",Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
					UsedstrAge=etAge.getText().toString();
					UsedstrTitle=etTitle.getText().toString();
					UsedstrTel=etTel.getText().toString();
					UsedstrGender=spinnerGender.getItemAtPosition(spinnerGender.getSelectedItemPosition()).toString();
					// The selected spinner text is mapped back to its ID through the parallel
					// vectors. "Please Select" is not in church_name, so indexOf gives -1,
					// elementAt throws, and the catch reports "Please select a church".
					UsedstrChurch_id=spinnerChurch.getItemAtPosition(spinnerChurch.getSelectedItemPosition()).toString();
					try{
						int ID=LoadChurches.church_name.indexOf(UsedstrChurch_id);
						UsedstrChurch_id=LoadChurches.church_id.elementAt(ID);
					}catch(Exception e){
						Log.i("Exceptione: ", ""+e);
						activity.runOnUiThread(new Runnable() {
							public void run() {					
								Toast.makeText(getApplicationContext(),"Please select a church",Toast.LENGTH_SHORT).show();
							}
						});
						return;
					}
					// These are sent as the displayed text, so an untouched spinner sends "Please
					// Select".
					UsedstrLocation=spinnerLocation.getItemAtPosition(spinnerLocation.getSelectedItemPosition()).toString();
					UsedstrType=spinnerMemberType.getItemAtPosition(spinnerMemberType.getSelectedItemPosition()).toString();
					UsedstrService=spinnerService.getItemAtPosition(spinnerService.getSelectedItemPosition()).toString();
					
					try{
					Log.i("The UsedstrName is ", UsedstrName);
					Log.i("The UsedstrSurname is ", UsedstrSurname);
					Log.i("The UsedstrCell is ", UsedstrCell);
					Log.i("The UsedstrEmail is ", UsedstrEmail);
					Log.i("The UsedstrGender is ", UsedstrGender);
					Log.i("The UsedstrAge is ", UsedstrAge);
					Log.i("The UsedstrLocation is ", UsedstrLocation);
					Log.i("The UsedstrService is ", UsedstrService);
					Log.i("The UsedstrBaptised is ", UsedstrBaptised);
					Log.i("The UsedstrChurch_id is ", UsedstrChurch_id);
					Log.i("The UsedstrGCMID is ", UsedstrGCMID);
					Log.i("The UsedstrUserName is ", UsedstrUserName);
					Log.i("The UsedstrGroup_id is ", UsedstrGroup_id);
					Log.i("The UsedstrTitle is ", UsedstrTitle);
					Log.i("The UsedstrTel is ", UsedstrTel);
					Log.i("The UsedstrType is ", UsedstrType);
					}catch(Exception e){
						
					}
					
					// The progress dialog is shown only after every check has passed.
					activity.runOnUiThread(new Runnable() {
						public void run() {					
							dialog.show();
							tvText.setText("Updating Profile");
						}
					});
					try{
					// The new email and password are written locally before the request, so they
					// stay stored even when the server update then fails.
					SharedPreferences pref=getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor=pref.edit();
					editor.putString("email", UsedstrEmail);
					editor.putString("password", UsedstrPassword);
					editor.commit();
					
					// The one-argument URLEncoder.encode uses the platform's default charset;
					// spaces become "+" and reserved characters become %XX escapes.
					UsedstrName=URLEncoder.encode(UsedstrName);
					UsedstrSurname=URLEncoder.encode(UsedstrSurname);
					UsedstrCell=URLEncoder.encode(UsedstrCell);
					UsedstrEmail=URLEncoder.encode(UsedstrEmail);
					UsedstrPassword=URLEncoder.encode(UsedstrPassword);
					UsedstrGender=URLEncoder.encode(UsedstrGender);
					UsedstrAge=URLEncoder.encode(UsedstrAge);
					UsedstrLocation=URLEncoder.encode(UsedstrLocation);
					UsedstrService=URLEncoder.encode(UsedstrService);
					UsedstrBaptised=URLEncoder.encode(UsedstrBaptised);
					UsedstrChurch_id=URLEncoder.encode(UsedstrChurch_id);
					UsedstrGCMID=URLEncoder.encode(UsedstrGCMID);
					UsedstrUserName=URLEncoder.encode(UsedstrUserName);
					// Interests come from the static strInterestsSend, not from strInterests.
					UsedstrInterests=URLEncoder.encode(strInterestsSend);
					UsedstrGroup_id=URLEncoder.encode(UsedstrGroup_id);
					UsedstrTitle=URLEncoder.encode(UsedstrTitle);
					UsedstrTel=URLEncoder.encode(UsedstrTel);
					UsedstrType=URLEncoder.encode(UsedstrType);
					
					
					// Every field goes in the query string of a GET request; the email and
					// password loaded in onCreate go along as oldemail and oldpassword.
					URL UserCheck = new URL("http://app-server.example:90/umoya/updating/update_user.php?name="+UsedstrName+
							"&surname="+UsedstrSurname+
							"&cell="+UsedstrCell+
							"&email="+UsedstrEmail+
							"&password="+UsedstrPassword+
							"&gender="+UsedstrGender+
							"&age="+UsedstrAge+
							"&province="+UsedstrLocation+
							"&service="+UsedstrService+
							"&baptised="+UsedstrBaptised+
							"&church_id="+UsedstrChurch_id+
							"&gcmid="+UsedstrGCMID+
							"&group_id="+UsedstrGroup_id+
							"&username="+ UsedstrUserName+
							"&interests="+UsedstrInterests+
							"&title="+UsedstrTitle+
							"&tel="+UsedstrTel+
							"&type="+UsedstrType+
							"&oldemail="+URLEncoder.encode(strEmail)+
							"&oldpassword="+URLEncoder.encode(strPassword));
						
						DocumentBuilderFactory dbfversion = DocumentBuilderFactory.newInstance();
						DocumentBuilder dbversion = dbfversion.newDocumentBuilder();
						// The reply is read straight from the URL stream and parsed into a DOM
						// tree.
						Document docVersion = dbversion.parse(new InputSource(UserCheck.openStream()));						//parse using builder to get DOM representation of the XML file
						docVersion.getDocumentElement().normalize();
						
						// Takes the status attribute of each "update" element, so with several
						// elements the last one wins. With none, the status is "Failed", the
						// dialog is hidden and an error toast is shown.
						NodeList items = docVersion.getElementsByTagName("update");
						if(items.getLength()>0){
							for(int i1=0;i1<items.getLength();i1++){
								Node n = items.item(i1);
								if(n.getNodeType()==Node.ELEMENT_NODE){
									Log.i("Yay got here", "HERERERe");
									Element sampleElement = (Element)n;
									Registered = sampleElement.getAttribute("status");
								}
							}
						}
						else{
							Registered="Failed";
							activity.runOnUiThread(new Runnable() {
							public void run() {
								dialog.hide();
								Toast.makeText(getApplicationContext(), "An error occurred, Please try again",Toast.LENGTH_LONG).show();
							    }
							});
						}
                    }
					
					catch(Exception e){
						Registered="Failed";
                        Log.i("details savings", "2");
						Log.i("in profile details", e.toString());
						
					}
					
	
					// On "done", push registration runs on this worker thread before the UI
					// runnable clears LoadData, sets firstrun to 1, opens LoginScreen and finishes
					// this activity.
					if(Registered.equals("done")){
						if(Notifications.equals("Yes")){
							Register2();
						}
						else{
							registerdone=true;
						}
						activity.runOnUiThread(new Runnable() {
							public void run() {
								dialog.hide();
								Toast.makeText(getApplicationContext(), "Profile Successfully Updated",Toast.LENGTH_LONG).show();
								LoadData.ClearVectors();
								LoadData.firstrun=1;
								Intent i=new Intent(ProfileScreen.this,LoginScreen.class);
								ProfileScreen.this.startActivity(i);
								ProfileScreen.this.finish();
							    }
							});
						ProfileScreen.this.finish();
						
					}
					else{
						activity.runOnUiThread(new Runnable() {
						public void run() {
							dialog.hide();
							Toast.makeText(getApplicationContext(), "A network error occurred, Please try again",Toast.LENGTH_LONG).show();
						    }
						});
					}
			}
		};
		thread.start();
	}
	
	
	public void UpdateSql(){
		
	}
	
	
	
	
	/**
	 * Passes the static credentials to GCMIntentService, then checks device and manifest support,
	 * which throw when unsupported. If no registration ID is stored, it calls register, which
	 * completes asynchronously, so the ID read right after may still be empty.
	 */
	public void Register2(){
		try{
			GCMIntentService.RegEmail=RegEmail;
            GCMIntentService.RegPassword=RegPassword;
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
            GCMResult=GCMRegistrar.getRegistrationId(this);
            Log.i("GCMResult",GCMResult);
            if(GCMResult.equals("")){
              GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID"); 
              GCMResult=GCMRegistrar.getRegistrationId(this);
            }
            else{
            	Log.i("Already Registered","Already registered");
            }
            // registerdone becomes true on both the success path and the exception path.
            registerdone=true;
			}catch(Exception ex){
			registerdone=true;
			Log.i("Exception on GCM REGISTRATION",String.valueOf(ex));
		}
	}
	
	
	
    /**
     * Opens the system chooser with a plain-text share message built from
     * LoadData.strg_store_name.
     */
    public void ShareClick(View v) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        
        // With this flag, the activity picked from the chooser is cleared from the task when the
        // task is reset.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u00ef\u00bf\u00bdm using this awesome new app called '"+ LoadData.strg_store_name+"' Check it out in the play store now!"+"\n\n "+ "http://goo.gl/XQ9MoA");
        startActivity(Intent.createChooser(sharingIntent, "How would you like to share?"));
    }

	/**
	 * The ad listener callbacks are left empty, so ad events do not affect this screen.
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
	 * Same target as showAbout.
	 */
	public void HomeClick(View v) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent i=new Intent(this,About.class);
		startActivity(i);
		finish();
	}

	public void ProfileClick(View v) {
		Intent i=new Intent(this,SettingsList.class);
		startActivity(i);
		finish();
	}

	/**
	 * This activity is not finished here, so Back from Interests returns to this form.
	 */
	public void InterestsClick(View v) {
		Intent i=new Intent(this,Interests.class);
		startActivity(i);
	}
	
	/**
	 * Re-reads the stored interests into strInterestsSend, which CompleteClick sends; a missing
	 * key gives null here.
	 */
	public void GetInterests(){
		pref=getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
		strInterestsSend=pref.getString("interests", null);
	}
	
	//Groups
	public void GroupsClick(View v) {
		//Show Groups Dialog
		Show_GroupsDialog();

	}
	
	//Show Groups Dialog
	public void Show_GroupsDialog() {
		
		 // Rebuilds MyGroups from scratch, one flag per closed group. If MAClosedGroupID is
		 // ["3","5"] and the user's list holds "5", the result is [false, true].
		 MyGroups.clear();
	     MyGroups.removeAllElements();

		 //check if the user is in the closed group
		 for(int x=0;x<LoadData.MAClosedGroupID.size();x++) {
			        	 
			        	 if(LoadData.MAUserClosedGroupID.contains(LoadData.MAClosedGroupID.elementAt(x))){
			        		 MyGroups.add(true);
			        	 }
			        	 else{
			        		 MyGroups.add(false);
			        	 }
			        	  
		 }
		 
	    Log.i("Groups selected: ",""+MyGroups);
	    
	    
        // Indices of the ticked rows, seeded from MyGroups and kept current by the checkbox
        // listener; both vectors are final so the anonymous listeners can use them.
        final Vector<Integer> mSelectedItems = new Vector<Integer>();
        final Vector<String> userGroups=new Vector<String>();
        

		//clear the selection holders
		mSelectedItems.clear();
		userGroups.clear();
        
        // Rows come from MAClosedGroupName but their ticks come from MyGroups, which follows
        // MAClosedGroupID, so both vectors must have the same length and order.
        int sizeClosedGroups=LoadData.MAClosedGroupName.size();
        CharSequence[] items = new String[sizeClosedGroups];
        boolean[] isSelectedArray=new boolean[sizeClosedGroups];
        
        //load groups from vector into array for processing
        for(int i=0;i<sizeClosedGroups;i++){
        	items[i]=LoadData.MAClosedGroupName.get(i);
        	
        	isSelectedArray[i]=MyGroups.get(i);
        	
        	if(MyGroups.get(i)==true){
        		mSelectedItems.add(i);
        	}
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
         builder.setTitle("Closed Groups Selection: ")
                  .setMultiChoiceItems(items, isSelectedArray , new DialogInterface.OnMultiChoiceClickListener() {
              	       
            	       @Override
            	       public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            	           // Unticking removes by value through Integer.valueOf, because
            	           // remove(int) would remove the element at that position instead.
            	           if (isChecked) {
            	               // If the user checked the item, add it to the selected items
            	               mSelectedItems.add(which);
            	           } else if (mSelectedItems.contains(which)) {
            	               // Else, if the item is already in the array, remove it 
            	               mSelectedItems.remove(Integer.valueOf(which));
            	           }
            	       }
            	   })
                  .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                           
                    	  // OK replaces LoadData's user closed-group lists entirely with the
                    	  // ticked set: first the pre-ticked rows in ascending order, then rows in
                    	  // the order they were ticked.
                    	  LoadData.MAUserClosedGroupID.clear();
                    	  LoadData.MAUserClosedGroupName.clear();
                    	  mSelected = "";

                    	  //collect the closed groups the user selected into a comma separated list
                    	  for (int c = 0; c < mSelectedItems.size(); c++) {
                    		  // If an index lookup fails, the index is logged and that group is
                    		  // skipped; the rest are still added.
                    		  try {
                    			  LoadData.MAUserClosedGroupID.add(LoadData.MAClosedGroupID.get(mSelectedItems.get(c)));
                    			  LoadData.MAUserClosedGroupName.add(LoadData.MAClosedGroupName.get(mSelectedItems.get(c)));
                    			  userGroups.add(LoadData.MAClosedGroupID.get(mSelectedItems.get(c)));
                    			  mSelected = LoadData.MAClosedGroupID.get(mSelectedItems.get(c)) + "," + mSelected;

                    		  } catch (Exception e) {
                    			  Log.v("Profile :", "Index: " + c);
                    		  }
                    	  }

                    	  // The server update runs on its own thread and reads mSelected as it
                    	  // stands when OK was pressed.
                    	  Thread Update_ClosedGroupSelectionThread = new Thread() {
                    		  public void run() {
                    			  Looper.prepare();
                    			  updateClosedGroups_Servlet(mSelected);
                    		  }
                    	  };
                    	  Update_ClosedGroupSelectionThread.start();                    	  

                      }
                  })
                  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
               	   // Cancel leaves LoadData's lists unchanged.
               	   public void onClick(DialogInterface dialog, int id) {
                            //do nothing
                   }
               });
        
        AlertDialog alertDialog  = builder.create();
        alertDialog.show();
	}
	
	/**
	 * Calls LoadData.exists on the endpoint first, then sends the user ID and the comma list as a
	 * GET query. The XML reply is parsed but not inspected. With no group ticked, groups is sent
	 * empty.
	 */
	void updateClosedGroups_Servlet(String selected_groups){
		
		try{
		   	 
    	      //INSERT SELECTED GROUPS TO SERVER
    	     if(LoadData.exists("http://app-server.example:90/umoya/adding/add_user_group.php")) {

    	    	 // Create URL
    	    	 URL addGroup_URL =new URL("http://app-server.example:90/umoya/adding/add_user_group.php?id="+LoginScreen.user_id+"&groups="+selected_groups);

    	    	 //Get the DOM Builder Factory
    	    	 DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();

    	    	 //Get the DOM Builder
    	    	 DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

    	    	 //Load and Parse the XML document
    	    	 //document contains the complete XML as a Tree.
    	    	 Document DataDoc = docBuilder.parse(new InputSource(addGroup_URL.openStream()));

    	    	 //Normalize the root element of the XML Data Doc.
    	    	 DataDoc.getDocumentElement().normalize();
    	    	 
 	          
    	        doneLoadingClosedGroupsUpdate=true;

    	     }
    	     else{
    	    	 doneLoadingClosedGroupsUpdate=true;
    	    }

		}catch (Exception e) {
	    	 doneLoadingClosedGroupsUpdate=true;
	    	 e.printStackTrace();
	     }
	}
	
	/**
	 * Maps each selected row index to its closed-group ID through LoadData.MAClosedGroupID and
	 * logs each ID; a bad index is caught and its message logged.
	 */
	public void Update_ClosedGroupSelection(Vector<Integer> mSelectedItems){
		try{
			Vector<String> db_ids= new Vector<String>();
			for(int i=0;i<mSelectedItems.size();i++){
				int index=mSelectedItems.get(i);
				db_ids.add(LoadData.MAClosedGroupID.get(index));
				Log.v("Selected Closed Groups",LoadData.MAClosedGroupID.get(index));
			}
		}catch(Exception e){Log.v("Selected Closed Groups", e.getMessage());}
	}
}
