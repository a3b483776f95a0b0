/*
 * A list screen whose onCreate only sets the service list layout, so no rows, menu or banner are
 * built here. Two handlers, HomeClick and showPastorRay, each start another screen and then finish
 * this one. Its ad callbacks all have empty bodies.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ServiceNotesList extends ListActivity implements AdListener{
	
	URL UserCheck;
	String RegistrationNumber;
	String EmailAddress;
	
	ListView listview;
	int num;
	//sliding menus//
		Animation menuIn;
		Animation menuOut;
		View menu;
		View About;
		Activity activity = this;
		Animation anim;
		boolean isMenuOpen = false;
		ImageView btnMenu;
		
		View btnClose;
		ScrollView msv;
		
		ServiceNotesList me = this;
		Context context = me;
		

		View menu_servicenotesButton;
		View menu_aboutButton;
		View menu_newsButton;
		View menu_devotionsButton;
		View menu_connectButton;
		View menu_eventsButton;
		View menu_mediaButton;
		View menu_smallgroupsButton;
		View menu_storeButton;
		View menu_givingButton;
		View menu_songlyricsButton;
		public RelativeLayout rellayout; 
		public AdView mAdView;
		View menu_servicenotesIcon;
		View menu_aboutIcon;
		View menu_newsIcon;
		View menu_devotionsIcon;
		View menu_connectIcon;
		View menu_eventsIcon;
		View menu_mediaIcon;
		View menu_songlyricsIcon;

		View menu_smallgroupsIcon;
		View menu_storeIcon;
		View menu_givingIcon;
		  
		
		//end sliding menus//
		
		String strurl, strencodedurl;
		 /**
		  * Unlike the static vectors in ServiceNotesDetails, this list belongs to one instance and
		  * starts empty each time the screen is created.
		  */
		 ArrayList<String> IDs = new ArrayList<String>();
		 DocumentBuilder dbversion;
		  Document docVersion;
		 NodeList items;
		 View image;
		 View app;
		 int start;
		 int end;
		
		 FrameLayout mFrameLayout;
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ListActivity requires the inflated layout to hold a ListView with the id
		// android.R.id.list, or it throws once the content is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_list_screen);
		
	}
	
	
	/**
	 * The handler is public with a single View parameter, which is the signature Android needs for
	 * a method named in a layout's android:onClick attribute. finish after startActivity takes
	 * this screen off the back stack, so pressing Back on About does not come back here.
	 */
	public void HomeClick (View view)
	{
		Log.i("About Menu Clicked","ServiceNotes");
		
		Intent gotoAbout = new Intent(this,About.class);
		startActivity(gotoAbout);
		finish();
	}

	/**
	 * Follows the same pattern as HomeClick: it starts PastorRayList, then finishes so this list
	 * is not left underneath it.
	 */
	public void showPastorRay(View view) {
		// Menu Click menu option for Locate a Church / Pastor
		Log.i("About Menu Clicked","Locate Church/Pastor");
		
		Intent gotoPastorRay = new Intent(this,PastorRayList.class);
		startActivity(gotoPastorRay);
		finish();

	}
	
	/**
	 * Ad events arrive here and are ignored, since each callback body is empty.
	 */
	@Override
	public void adShown(Ad ad, boolean arg1) {
		
	}

	@Override
	public void adClosed(Ad arg0, boolean arg1) {
		
	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		
	}

	@Override
	public void adClicked() {
		
	}

	@Override
	public void noAdFound() {
		
	}

}
