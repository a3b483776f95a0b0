/*
 * An Android list screen whose onCreate only inflates the service notes layout, while every ad
 * callback it must supply has an empty body. Question data is kept in public static vectors and
 * strings. Any class in the app can fill or read them, and every instance of this screen shares
 * the same values, which outlive any one instance.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.util.Vector;

public class ServiceNotesDetails extends ListActivity implements AdListener{
	
	ListView listview;
	WebView wvdevotion;
	TextView tvTitle;
	
	/**
	 * Being static, these vectors keep their contents after this activity finishes or is
	 * recreated, until other code clears them or the process ends.
	 */
	public static Vector <String> servicenotesquestion_id = new Vector <String>();
	public static Vector <String> servicenotesquestion_servicenote_id = new Vector <String>();
	public static Vector <String> servicenotesquestion_question = new Vector <String>();
	public static Vector <String> servicenotesquestion_group_id = new Vector <String>();
	public static Vector <String> servicenotesquestion_church_id = new Vector <String>();
	
	/**
	 * Static single strings, shared across instances in the same way as the vectors above.
	 */
	public static String strservicenotesquestion_id;
	public static String strservicenotesquestion_servicenote_id;
	public static String strservicenotesquestion_question;
	public static String strservicenotesquestion_group_id;
	public static String strservicenotesquestion_church_id;
	
	static String ID;
	static int num;
	public Thread loadServiceNotesQuestionsThread;
	
	//sliding menus//
	Animation menuIn;
	Animation menuOut;
	View menu;
	View About;
	/**
	 * Field initializers run after the superclass constructor, so this is usable here; activity,
	 * me and context all refer to the same object.
	 */
	Activity activity = this;
	Animation anim;
	boolean isMenuOpen = false;
	ImageView btnMenu;
	View btnClose;
	ScrollView msv;
	ServiceNotesDetails me = this;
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
	View menu_songlyricsButton;



	View menu_smallgroupsIcon;
	View menu_storeIcon;
	View menu_givingIcon;
	
	//end sliding menus//
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call has to come first, because Android requires onCreate to reach
		// Activity.onCreate. ListActivity then needs the inflated layout to contain a ListView
		// with the id android.R.id.list.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_servicenotes_screen);
		
		
	}

	/**
	 * Each AdListener callback is empty, so ad events from the SDK change nothing on this screen.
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
