/*
 * Declares a list screen that only sets its content layout on creation and implements AdListener
 * with empty callbacks. None of its menu, animation, ad or list fields is assigned by the code
 * shown, so the screen has no list adapter, menu wiring or banner of its own.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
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

public class SmallGroupsList extends ListActivity implements AdListener{
	String strurl,strencodedurl;
	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	int start,end,num;
	ImageView btnMenu;
	View btnClose,menu,About;
	View menu_aboutButton,menu_devotionsButton,menu_servicenotesButton,menu_smallgroupsButton,menu_newsButton,menu_songlyricsButton;
	View menu_connectButton,menu_eventsButton,menu_mediaButton,menu_storeButton,menu_givingButton;
	View menu_aboutIcon,menu_connectIcon,menu_devotionsIcon,menu_eventsIcon,menu_mediaIcon,menu_newsIcon,menu_givingIcon;
	View menu_songlyricsIcon,menu_servicenotesIcon,menu_smallgroupsIcon,menu_storeIcon,app,image;
	Animation anim,menuIn,menuOut;
	String EmailAddress,RegistrationNumber;
	ScrollView msv;
	private LayoutInflater mInflater;
	boolean isMenuOpen=false;
	SmallGroupsList me=this;
	Context context=me;
	ArrayList<String>IDs=new ArrayList<String>();
	Activity activity=this;

	public AdView mAdView;

	FrameLayout mFrameLayout;
	public RelativeLayout rellayout;
	ListView listview;

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout set here is the shared activity_news_list_screen, and nothing after it fills
		// the list or adds views.
		setContentView(R.layout.activity_news_list_screen);  
	}

	/**
	 * Empty callbacks: no AdView is created or registered here, and any ad event received would
	 * have no effect.
	 */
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
	public void adShown(Ad ad, boolean succeeded) {

	}

	@Override
	public void noAdFound() {

	}
}
