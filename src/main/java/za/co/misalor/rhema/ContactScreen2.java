/*
 * Shows a church contact screen with a slide-out navigation menu, a banner ad, and two checklist
 * dialogs for sending a careslip. In onCreate the two dialogs are built, the menu views and
 * animations are wired, and each dialog's list is filled from ContactScreen's list data. Ticks in
 * each dialog are kept in a flag vector parallel to its item vector. SubmitClick runs SendEmail on
 * a worker thread, which turns the ticked items, the stored login and the comment into one encoded
 * GET request and treats a parsable XML reply as success. isMenuOpen records whether the menu is
 * showing, and the back key, the menu button and the close button all switch it.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ContactScreen2 extends Activity implements AdListener
{

	public static Bitmap imageURL_Bitmap;
	static String ID;

	public static String Description;
	TextView tvComment;
	WebView wvdevotion;

	View About;
	View menu;
	View btnClose;
	ImageView btnMenu;

	ScrollView msv;
	Animation menuIn;
	Animation menuOut;
	Animation anim;
	FrameLayout mFrameLayout;
	public AdView mAdView;
	/**
	 * Kept so the worker thread in SubmitClick can post UI work through runOnUiThread.
	 */
	Activity activity = this;
	/**
	 * True while the About view is slid aside and the menu items accept taps; ActivateMenu and
	 * DeactivateMenu are the only places that change it.
	 */
	boolean isMenuOpen = false;

	Dialog dialogLike;
	String Like;

	String Count;
	Dialog dialogCount;

	/**
	 * Shared by both dialogs: setUpView and then setUpView2 each replace it, so each fill method
	 * must run while its own dialog's adapter is the one stored here.
	 */
	private ArrayAdapter<String> itemAdapter;
	private ArrayList<String> itemArray;
	Drawable background_drawable;

	/**
	 * One "0"/"1" flag per entry of ArrayLike at the same index, filled with "0" in addItemList2
	 * and toggled by taps in the like dialog.
	 */
	Vector<String> valueArrayLike = new Vector<String>();
	Button SubmitCount;
	Button SubmitLike;

	ProgressDialog pd;

	/**
	 * One "0"/"1" flag per entry of ArrayCount at the same index, filled with "0" in addItemList
	 * and toggled by taps in the count dialog.
	 */
	Vector<String> valueArrayCount = new Vector<String>();

	public RelativeLayout rellayout;

	static int num;
	Vector<String> ArrayLike = new Vector<String>();
	Vector<String> ArrayCount = new Vector<String>();

	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_devotionsButton;
	View menu_newsButton;
	View menu_eventsButton;
	View menu_connectButton;
	View menu_mediaButton;
	View menu_smallgroupsButton;
	View menu_songlyricsButton;
	View menu_storeButton;
	View menu_givingButton;

	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_devotionsIcon;
	View menu_newsIcon;
	View menu_eventsIcon;
	View menu_connectIcon;
	View menu_mediaIcon;
	View menu_smallgroupsIcon;
	View menu_songlyricsIcon;
	View menu_storeIcon;
	View menu_givingIcon;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contact_details2);
		tvComment = (TextView)findViewById(R.id.tvComment);

		// Both dialogs are created once here and afterwards only shown or hidden, so ticks and
		// list contents survive between openings.
		dialogLike = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialogLike.setContentView(R.layout.like_dialog);
		dialogLike.setTitle("I would like to:");

		dialogCount = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialogCount.setContentView(R.layout.count_dialog);
		dialogCount.setTitle("Count me in for:");

		ImageView btncloseLike = (ImageView)dialogLike.findViewById(R.id.ivclose);
		ImageView btncloseCount = (ImageView)dialogCount.findViewById(R.id.ivclose);

		menu= findViewById(R.id.menu);
		About= findViewById(R.id.eventDetails);
		btnMenu = (ImageView)findViewById(R.id.btnMenu);
		btnClose= findViewById(R.id.menu_btnClose);

		btncloseLike.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Log.i("Close","Close");
				dialogLike.hide();
			}
		});

		btncloseCount.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Log.i("Close","Close");
				dialogCount.hide();
			}
		});

		InitializeMenu();
		SetAnimations();

		rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);
		// The container is emptied first so it holds just the one ad view added below.
		rellayout.removeAllViews();

		// The ad view gets the ad request endpoint and the ad unit id from the Ad_ID string
		// resource.
		mAdView = new AdView(this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);

		// A launch from a push notification opens the matching list at once, on top of this
		// screen.
		if(getIntent().getBooleanExtra("pushn", false))
		{
			Log.i("About Push Received", "News");
			Intent myIntent = new Intent(ContactScreen2.this, NewsList.class);
			startActivity(myIntent);
			Log.i("Notice Size on About", String.valueOf(LoadData.data_object.getNotice_ID().size()));

		}
		if(getIntent().getBooleanExtra("pushd", false))
		{
			Log.i("About PushReceived", "Devotion");
			Intent myIntent = new Intent(ContactScreen2.this, DevotionsList.class);
			startActivity(myIntent);
			Log.i("Devotion Size on About", String.valueOf(LoadData.data_object.getDevotion_ID().size()));

		}

		SubmitCount = (Button)dialogCount.findViewById(R.id.btnSearch);
		SubmitLike = (Button)dialogLike.findViewById(R.id.btnSearch);

		// The submit buttons inside the dialogs only hide them; the careslip is sent later by
		// SubmitClick.
		SubmitCount.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Log.i("Close","Close");
				dialogCount.hide();
			}
		});

		SubmitLike.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Log.i("Close","Close");
				dialogLike.hide();
			}
		});
		// Order matters: setUpView fills the count dialog and calls prepareListData, which
		// setUpView2's addItemList2 relies on without calling it again.
		setUpView();
		setUpView2();

	}

	/**
	 * Sent to the open state: the menu button stops reacting and the close button and menu items
	 * start to, so taps go to the menu rather than the covered screen.
	 */
	public void ActivateMenu()
	{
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
	 * Reverses ActivateMenu so the hidden menu items can't be tapped through the About view.
	 */
	public void DeactivateMenu()
	{
		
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

	@Override
	public void onBackPressed()
	{
		// Back first closes an open menu, and only leaves the screen when the menu is already
		// closed.
		if(isMenuOpen)
		{
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();
		}
		else
		{
			finish();
		}
	}

	/**
	 * Looks up the menu item and icon views and starts every menu item as non-clickable, to match
	 * isMenuOpen being false at start.
	 */
	public void InitializeMenu()
		{
			menu_aboutButton = findViewById(R.id.about_menuItem);
			menu_servicenotesButton = findViewById(R.id.service_notes_menuItem);
			menu_devotionsButton= findViewById(R.id.devotions_menuItem);
			menu_newsButton= findViewById(R.id.News_menuItem);
			menu_connectButton= findViewById(R.id.Connect_menuItem);
			menu_eventsButton= findViewById(R.id.events_menuItem);
			menu_mediaButton= findViewById(R.id.media_menuItem);
			menu_smallgroupsButton= findViewById(R.id.small_groups_menuItem);
			menu_storeButton= findViewById(R.id.store_menuItem);
			menu_givingButton= findViewById(R.id.givings_menuItem);

			menu_aboutIcon = findViewById(R.id.about_menu_icon);
			menu_servicenotesIcon = findViewById(R.id.service_notes_menu_icon);
			menu_devotionsIcon= findViewById(R.id.devotions_menu_icon);
			menu_newsIcon= findViewById(R.id.news_menu_icon);
			menu_connectIcon= findViewById(R.id.connect_menu_icon);
			menu_eventsIcon= findViewById(R.id.events_menu_icon);
			menu_mediaIcon= findViewById(R.id.media_menu_icon);
			menu_smallgroupsIcon= findViewById(R.id.small_groups_menu_icon);
			menu_storeIcon= findViewById(R.id.store_menu_icon);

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
		public void SetAnimations()
		{
			Log.i("*** In function: ", "SetAnimations()");

			// fillAfter keeps the About view at the end position of each animation, so it stays
			// slid aside until menuOut runs.
			menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
			menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

			menuOut.setFillAfter(true);
			menuIn.setFillAfter(true);

			//Set the menu button to start the menu coming in!
			btnMenu.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v)
				{
					Log.i("*** In function: ", "btnMenu.setOnClickListener");

					if(!isMenuOpen)
					{
						About.startAnimation(menuIn);

						// Once the slide-in ends, the menu is raised above the About view so it
						// receives taps.
						menuIn.setAnimationListener(new Animation.AnimationListener() 
						{

							@Override
							public void onAnimationStart(Animation animation)
							{}

							@Override
							public void onAnimationRepeat(Animation animation)
							{}

							@Override
							public void onAnimationEnd(Animation animation)
							{
								menu.bringToFront();

							}
						});
						ActivateMenu();

					}
					else if(isMenuOpen)
					{
						// About is raised again before sliding back, so it covers the menu during
						// and after the closing animation.
						About.bringToFront();
						About.startAnimation(menuOut);
						DeactivateMenu();
					}
				}
			});

			btnClose.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v)
				{
					Log.i("** In function:", "btnClose.setOnClick...");
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			});
		}

		/**
		 * The menu entry for this section just closes the screen and returns to whatever started
		 * it.
		 */
		public void showAbout(View view) {
			Log.i("About Menu Clicked Self","About");
			finish();

		}

		/**
		 * Each of these menu handlers starts its target screen and finishes this one, so this
		 * screen does not stay under it in the back stack.
		 */
		public void showServiceNotes(View view) {
			Log.i("About Menu Clicked","ServiceNotes");
			Intent myIntent = new Intent(ContactScreen2.this, ServiceNotesList2.class);
			startActivity(myIntent);
			finish();
		}

		public void showDevotions(View view) {
			Log.i("About Menu Clicked","Devotions");
			Intent myIntent = new Intent(ContactScreen2.this, DevotionsList.class);
			startActivity(myIntent);
			finish(); }

		public void showNews(View view) {
			Log.i("About Menu Clicked","News");
			Intent myIntent = new Intent(ContactScreen2.this, NewsList.class);
			startActivity(myIntent);
			finish();
		}

		public void showConnect(View view)
		
		{
			Log.i("About Menu Clicked","Connect");
			Intent myIntent = new Intent(ContactScreen2.this, PrayerDetails.class);
			startActivity(myIntent);
			finish();
		}
		
		public void showEvents(View view) {
			Intent myIntent = new Intent(ContactScreen2.this, EventChoice.class);
			startActivity(myIntent);
			finish();
		}

		public void showMedia(View view) {
			Log.i("About Menu Clicked","Media");
			Intent myIntent = new Intent(ContactScreen2.this, MediaMenuList.class);
			startActivity(myIntent);
			finish();
		}

		public void showSmallGroups(View view) {
			Log.i("About Menu Clicked","Small Groups");
			Intent myIntent = new Intent(ContactScreen2.this, SmallGroupsList2.class);
			startActivity(myIntent);
			finish();
		}

		/**
		 * No screen is opened; a short "Coming Soon" toast is all that happens.
		 */
		public void showStore(View view) {
			Log.i("About Menu Clicked","Store");
			Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		
		public void showPastorRay(View view)
		{
			Log.i("About Menu Clicked","Locate Church/Pastor");
			Intent myIntent = new Intent(ContactScreen2.this, PastorRayList.class);
			startActivity(myIntent);
			finish();
		}
		
		public void showGiving(View view)
		{
			Log.i("About Menu Clicked","Giving");
			Intent myIntent = new Intent(ContactScreen2.this, GivingScreen.class);
			startActivity(myIntent);
			finish();
		}
		/**
		 * Ad listener callbacks required by the interface; none of them changes the screen.
		 */
		@Override
		public void adClicked()
		{}

		@Override
		public void adClosed(Ad arg0, boolean arg1)
		{}

		@Override
		public void adLoadSucceeded(Ad arg0)
		{}

		@Override
		public void adShown(Ad arg0, boolean arg1)
		{}

		@Override
		public void noAdFound()
		{}

		/**
		 * Builds a plain-text send intent naming the app from LoadData.strg_store_name, and lets
		 * the user pick the target app through a chooser. The flag clears the chosen app's
		 * activity from this task when the task is reset.
		 */
		public void ShareClick(View view)
		{
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I\u2019m using this awesome new app called '" +
					LoadData.strg_store_name + "' Check it out in the play store now!\n\n http://goo.gl/XQ9MoA");

			startActivity(Intent.createChooser(sendIntent, "How would you like to share?"));

		}

	/**
	 * Unlike the menu handlers this one does not finish, so back returns here from the profile.
	 */
	public void ProfileClick(View view)
	{
		Intent myIntent = new Intent(ContactScreen2.this, ProfileScreen.class);
		startActivity(myIntent);
	}

	public void HomeClick(View view)
	{
		finish();
	}

	public void CountClick(View view)
	{
		dialogCount.show();

	}
	public void LikeClick(View view)
	{
		dialogLike.show();

	}
	private void setUpView()
	{
		// The rows use the single-choice layout, but the click handler flips each row's check
		// itself, so several rows can be ticked at once.
		final ListView lvItem = (ListView)dialogCount.findViewById(R.id.lv);

		itemArray = new ArrayList<String>();
		itemArray.clear();
		itemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, itemArray);
		lvItem.setAdapter(itemAdapter);
		
		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
			{
				// position indexes valueArrayCount directly, which holds because addItemList adds
				// one flag per item in the same order the adapter shows them.
				CheckedTextView checkedTextView = ((CheckedTextView) view);

				Boolean value = checkedTextView.isChecked();
				if(value)
				{
					checkedTextView.setChecked(false);
					valueArrayCount.set(position, "0");

				}
				else
				{
					checkedTextView.setChecked(true);
					valueArrayCount.set(position, "1");
				}
			}
		});

		addItemList();

	}

	protected void addItemList() 
	{
		// Fills the count dialog from the child list under the second header; each item gets a "0"
		// flag, and addAll adds to the adapter stored just before in setUpView.
		ContactScreen.prepareListData();
		ArrayCount.addAll(ContactScreen.listDataChild.get(ContactScreen.listDataHeader.get(1)));
		for (String result : ArrayCount) valueArrayCount.add("0");
		itemAdapter.addAll(ArrayCount);
	}

	private void setUpView2()
	{
		final ListView lvItem = (ListView)dialogLike.findViewById(R.id.lv);

		itemArray = new ArrayList<String>();
		itemArray.clear();
		itemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, itemArray);
		lvItem.setAdapter(itemAdapter);

		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				CheckedTextView checkedTextView = ((CheckedTextView) view);

				Boolean value = checkedTextView.isChecked();
				if(value)
				{
					checkedTextView.setChecked(false);
					valueArrayLike.set(position, "0");

				}
				else
				{
					checkedTextView.setChecked(true);
					valueArrayLike.set(position, "1");
				}
			}
		});

		addItemList2();

	}

	protected void addItemList2() 
	{
		// Uses the child list under the first header, reading the lists that addItemList's
		// prepareListData call has already filled.
		ArrayLike.addAll(ContactScreen.listDataChild.get(ContactScreen.listDataHeader.get(0)));
		for (String result : ArrayLike) valueArrayLike.add("0");
		itemAdapter.addAll(ArrayLike);
	}


	public void showCampus(View view)
	{
		Log.i("About Menu Clicked","Change Campus");
		Intent myIntent = new Intent(ContactScreen2.this, LoadChurches.class);
		startActivity(myIntent);
		finish(); 
	}
	/**
	 * Network work is done off the UI thread; the progress dialog and the result toast are posted
	 * back to it through activity.
	 */
	public void SubmitClick(View view)
	{

		pd = new ProgressDialog(this);
		pd.setTitle("Sending Careslip");
		pd.setMessage("Please wait");
		pd.setCancelable(false);
		pd.setIndeterminate(true);


		Log.i("Count", ""+ valueArrayCount);
		Log.i("Like", ""+ valueArrayLike);
		Thread t = new Thread()
		{

			public void run()
			{
				Looper.prepare();
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						pd.show();
					}
				});
				// A careslip that was not sent stays open, so it can be sent again
				final boolean sent = SendEmail();
				if (sent) finish();
				pd.dismiss();
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(getApplicationContext(), sent ? "Thank you" : "Sending Failed", Toast.LENGTH_SHORT).show();
					}
				});

			}
		};
		t.start();
	}
	/**
	 * Returns true once the server's reply parses as XML, and false on any exception while
	 * building the request, opening the stream or parsing.
	 */
	boolean SendEmail()
	{
		String TextCare = "";
		String TextLike = "";
		// Joins the ticked items, each followed by a newline; for example ArrayCount [A, B, C]
		// with flags [0, 1, 1] gives "B\nC\n". With nothing ticked the text stays empty.
		for (int i = 0; i < ArrayCount.size(); i++)
			if (valueArrayCount.elementAt(i).equals("1")) TextCare = TextCare + ArrayCount.elementAt(i) + "\n";
		for (int i = 0; i < ArrayLike.size(); i++)
			if (valueArrayLike.elementAt(i).equals("1")) TextLike = TextLike + ArrayLike.elementAt(i) + "\n";

		Log.i("*** In function", "loadChurches");

		// Email and password saved by another screen are read with null as the default.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE); //register prefs

		try
		{
			// Every request value passes through the one-argument URLEncoder.encode, which uses
			// the platform default encoding; the comment box text goes last as user_comment.
			String url = "http://careslip.example:90/umoya/Emailing/email_careslip.php?church_id="+ URLEncoder.encode(LoadData.Church)+
					"&church_email=info@church.example"+
					"&user_email="+ URLEncoder.encode(pref.getString("email", null))+
					"&user_password="+ URLEncoder.encode(pref.getString("password", null))+
					"&i_would_like_to="+ URLEncoder.encode(TextLike)+
					"&count_me_in_for="+ URLEncoder.encode(TextCare)+
					"&user_comment="+URLEncoder.encode(""+tvComment.getText());

			// keep the password out of the log
			Log.i("URL: ", url.replaceAll("user_password=[^&]*", "user_password=***"));
			URL careslip_URL = new URL(url);

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Entity references in the reply are not expanded while it is parsed.
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// The reply's content is never read; only a successful parse decides the result.
			Document careslipDataDoc = docBuilder.parse(new InputSource(careslip_URL.openStream()));

			//normalize.
			careslipDataDoc.getDocumentElement().normalize();

		}
		catch(Exception e)
		{
			e.printStackTrace();
			// A false result leaves the screen open with its ticks kept, and the caller shows
			// "Sending Failed".
			return false;
		}


		Log.i("GCMID Done", "Done");
		return true;
	}
}
