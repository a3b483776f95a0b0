/*
 * Shows one small-group study as a scrolling list of views inside linlay. A background thread
 * fetches the passages for the static snid as XML. For each passage it then fetches that passage's
 * questions and, for each question, the current user's saved note, and adds a passage WebView,
 * question TextViews and green editable note fields, followed by a save button. Saving pairs the
 * note fields, in child order, with the question ids in MAAllQuestionID and sends each pair from a
 * worker thread. A slide-in menu, toggled by btnMenu, btnClose and the back key, enables its items
 * only while it is open.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SmallGroupsDetailsScreen3 extends Activity implements AdListener {

	public Thread loadSmallGroupsQuestionsThread;
	Activity activity = this;
	int number;

	WebView wvdevotion;
	ScrollView msv;
	AlertDialog alertDialog;
	/**
	 * Static inputs read when the screen starts: heading becomes the title text and snid picks
	 * which passages getPassages requests, so set both before launching this activity.
	 */
	public static String heading,snid;
	public AdView mAdView;
	public RelativeLayout rellayout;
	LinearLayout linlay;
	/**
	 * Shared with the question thread, which sets it to the current loop index just before using
	 * it to pick the question id passed to getNotes.
	 */
	int questionIndex;
	/**
	 * Handshake between the passage loop and each question thread: 1 while a question thread runs,
	 * 0 once it has queued all its views; volatile so the waiting loop sees the write from the
	 * other thread.
	 */
	volatile int loading;
	/**
	 * Parallel lists filled by getPassages, one entry per small_group_passage element, so index i
	 * in each list describes the same passage.
	 */
	Vector<String> MAPassageID = new Vector<String>();
	Vector<String> MAPassageSNID = new Vector<String>();
	Vector<String> MAPassagePassage = new Vector<String>();
	/**
	 * Questions of the passage being loaded; getQuestions clears these on every call, so they hold
	 * only the latest passage's questions.
	 */
	Vector<String> MAQuestionID = new Vector<String>();
	Vector<String> MAQuestionPassageID = new Vector<String>();
	Vector<String> MAQuestionQuestion = new Vector<String>();
	/**
	 * Every question loaded since the screen opened, in load order; saveclick pairs index x here
	 * with the x-th note field, so this order must match the order the note fields were added.
	 */
	Vector<String> MAAllQuestionID = new Vector<String>();
	Vector<String> MAAllQuestionPassageID = new Vector<String>();
	Vector<String> MAAllQuestionQuestion = new Vector<String>();
	/**
	 * Parallel lists of every user_notes element read by getNotes, appended across all questions
	 * and never cleared.
	 */
	Vector<String> MANoteID = new Vector<String>();
	Vector<String> MANoteQuestionID = new Vector<String>();
	Vector<String> MANoteUserID = new Vector<String>();
	Vector<String> MANoteNote = new Vector<String>();
	static int num;
	static String ID;
	/**
	 * Scratch slots for the attribute being parsed; getNotes returns strMANoteNote, so its value
	 * after parsing is what the note field shows.
	 */
	public static String strMAPassageID, strMAPassageSNID, strMAPassagePassage;
	public static String strMAQuestionID, strMAQuestionPassageID, strMAQuestionQuestion;
	public static String strMANoteID, strMANoteQuestionID, strMANoteUserID, strMANoteNote;

	View menu, About, menu_connectButton, menu_connectIcon, menu_mediaButton, menu_mediaIcon,
			menu_newsButton, menu_newsIcon, menu_devotionsButton, menu_smallgroupsButton,
			menu_devotionsIcon, menu_smallgroupsIcon, menu_storeButton, menu_servicenotesButton, menu_storeIcon,
			menu_servicenotesIcon, menu_givingButton, menu_givingIcon, btnClose, menu_eventsButton, menu_eventsIcon,
			menu_aboutButton, menu_aboutIcon, menu_songlyricsButton, menu_songlyricsIcon;
	ImageView btnMenu;
	boolean isMenuOpen = false;
	Animation menuIn, menuOut, anim;
	SmallGroupsDetailsScreen3 me = this;
	Context context = me;
	/**
	 * Texts of the note fields, rebuilt on each save click in layout child order.
	 */
	Vector<String> notes = new Vector<String>();
	
	ListView listview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smallgroup_details_screen);
		((TextView)findViewById(R.id.HeadText)).setText("Small Groups");
		
		// Starts with no question thread running, so the wait loop cannot block before the first
		// thread is started.
		loading = 0;
		
		linlay = (LinearLayout)findViewById(R.id.linlay);
		
		// Title row holding the static heading; it is the first child of linlay, ahead of all
		// passage content.
		TextView tvTitle = new TextView(this);
		tvTitle.setText(heading);
		
		linlay.addView(tvTitle);
		
		// Fetches passages off the UI thread, then hands the view-building to the UI thread once
		// the MAPassage lists are filled.
		Thread threadgetPassages = new Thread() {

			@Override
			public void run() {
				// Gives this worker thread its own message queue.
				Looper.prepare();
				getPassages();
				
				activity.runOnUiThread(new Runnable() {
				     public void run() {
					// One WebView per passage, in fetch order. Each passage starts a question
					// thread and waits for it, so the posted views queue up as passage, its
					// questions and notes, then the next passage.
					for (int x = 0; x < MAPassageID.size(); x++) 
					{
						Log.i("Passage: ", "" + x);
						// Final copy of x, because the anonymous question thread below can only
						// capture effectively final locals.
						final int y = x;
						WebView wvPassage = new WebView(SmallGroupsDetailsScreen3.this);
						
						String Details = "<html><body>"+MAPassagePassage.elementAt(x)+"</body></html>";
						// URL-decoding the wrapped string turns percent escapes and plus signs
						// into characters, e.g. "Grace+is%21" becomes "Grace is!".
						Details = URLDecoder.decode(Details);
						// The empty base URL means relative links in the passage have no base to
						// resolve against.
						wvPassage.loadDataWithBaseURL("", Details,
								"text/html", "UTF-8", "");
						wvPassage.setBackgroundColor(Color.TRANSPARENT);
						
						// Added through post so it joins the layout's queue in the same order as
						// the question and note posts that follow.
						linlay.post(new Runnable() {
							public void run() {
								linlay.addView(wvPassage);
							}
						});
						
						Thread threadgetQuestions = new Thread() {

							@Override
							public void run() {
								Looper.prepare();
								// Loads the questions for passage y, replacing the MAQuestion
								// lists and appending to the MAAll lists.
								getQuestions(MAPassageID.elementAt(y));
								
								for (int z = 0; z < MAQuestionID.size(); z++) 
								{
									Log.i("Question: ", "" + z);
									final int p = z;
									questionIndex = z;
									
									TextView tvQuestion = new TextView(SmallGroupsDetailsScreen3.this);
									tvQuestion.setText(MAQuestionQuestion.elementAt(p));
									Log.d("Question", MAQuestionQuestion.elementAt(p));
									linlay.post(new Runnable() {
										public void run() {
											linlay.addView(tvQuestion);
										}
									});
									
									// Network fetch of this user's saved note for the question; it
									// yields an empty string when nothing comes back.
									String Note = getNotes(MAQuestionID.elementAt(questionIndex));
									EditText etNote = new EditText(SmallGroupsDetailsScreen3.this);
									etNote.setTextColor(Color.GREEN);
									etNote.setText(Note);
									linlay.post(new Runnable() {
										public void run() {
											linlay.addView(etNote);
										}
									});
								}
								// Set only after every view of this passage has been posted, which
								// releases the wait below for the next passage.
								loading = 0;
								
							}
						};
						// Set before start, so the wait cannot pass before this passage's thread
						// has finished.
						loading = 1;
						threadgetQuestions.start();
						
						while (loading == 1)
						{
							// wait until the questions thread has finished
						}
						
					}
					// The save button is posted last, so it comes after every passage, question
					// and note field.
					Button btnSave = new Button(SmallGroupsDetailsScreen3.this);
					btnSave.setText("SAVE NOTES");
					btnSave.setOnClickListener(saveclick);
					linlay.post(new Runnable() {
						public void run() {
							linlay.addView(btnSave);
						}
					});
					// Logs every note fetched so far.
					Log.i("Notes", ""+MANoteNote);
					
			        }
				});
			}
		};
		threadgetPassages.start();

		// Clears the ad container so only the new banner is in it.
		rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		rellayout.removeAllViews();

		// Banner built from the ad server address and the ad id string resource, then shown in the
		// container.
		mAdView = new AdView(this, "http://ads-server.example/mAds/md.request.php",
				getResources().getString(R.string.Ad_ID));
		mAdView.setAdListener(this);
		rellayout.addView(mAdView);

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);

		// Both use btnMenu, btnClose and About found just above. InitializeMenu must run before
		// any click reaches ActivateMenu or DeactivateMenu, which use the items it looks up.
		InitializeMenu();
		SetAnimations();

	}

	/**
	 * The ad listener callbacks here all do nothing.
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
	 * Each menu handler below starts its screen and finishes this one, so back will not return
	 * here; showStore is the exception and only shows a toast.
	 */
	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");
		// About.class is the activity class here, not the About view field of the same name.
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, About.class);
		startActivity(myIntent);
		finish();
	}
	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, PastorRayList.class);
		startActivity(myIntent);
		finish();
	}
	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, LoadChurches.class);
		startActivity(myIntent);
		finish();
	}
	
	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				ServiceNotesList2.class);
		startActivity(myIntent);
		finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				DevotionsList.class);
		startActivity(myIntent);
		finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, NewsList.class);
		startActivity(myIntent);
		finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, PrayerDetails.class);
		startActivity(myIntent);
		finish();
	}

	public void showEvents(View view) {
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, EventChoice.class);
		startActivity(myIntent);
		finish();

	}


	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				MediaMenuList.class);
		startActivity(myIntent);
		finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				SmallGroupsList2.class);
		startActivity(myIntent);
		finish();
	}

	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon",
				Toast.LENGTH_SHORT).show();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				GivingScreen.class);
		startActivity(myIntent);
		finish();
	}

	public void ProfileClick(View view) {
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, SettingsList.class);
		startActivity(myIntent);
		finish();
	}

	/**
	 * Used while the menu is open: the menu items become clickable and btnMenu does not.
	 * DeactivateMenu reverses each of these flags, and neither touches the icons.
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
		// Back first closes an open menu; only when it is closed does it return to
		// SmallGroupsList2 and finish this screen.
		if (isMenuOpen) {
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();

		} else {
			Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
					SmallGroupsList2.class);
			startActivity(myIntent);
			finish();
		}

	}

	/**
	 * Looks up the menu item and icon views and starts every item as not clickable, matching
	 * isMenuOpen starting false.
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
		Log.i("*** In function: ", "SetAnimations()");
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils
				.loadAnimation(getBaseContext(), R.anim.menuout);
		// fillAfter keeps the animated view where the animation leaves it instead of snapping
		// back.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				if (!isMenuOpen) {
					About.startAnimation(menuIn);

					// Attached each time the menu opens; when the slide-in ends, menu is raised
					// above the other views so its items receive touches.
					menuIn.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(
										Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {

									menu.bringToFront();
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {

								}
							});

					ActivateMenu();
				}

				else if (isMenuOpen == true) {
					// About is raised first so the slide-out plays on top of the menu.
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

				// Same close steps as btnMenu when open, so either control leaves the menu in the
				// same state.
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();

			}
		});

	}

	/**
	 * Home goes to the About activity and finishes this screen.
	 */
	public void HomeClick(View view)

	{
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this,
				About.class);
		startActivity(myIntent);
		finish();
	}
	
	/**
	 * Appends one entry to each MAPassage list per small_group_passage element, reading the
	 * attributes id, small_group_id and passage. If the HEAD check fails it does nothing. Any
	 * exception is printed, and the lists keep whatever was appended before it.
	 */
	void getPassages()
	{
		try
		{
			// A HEAD request comes first; the document is only fetched and parsed when it answers
			// 200.
			if(exists("http://app-server.example:90/umoya/retrieving/get_small_groups_passages_new.php?id="+snid))
			{
				URL loadEvent_URL = new URL("http://app-server.example:90/umoya/retrieving/get_small_groups_passages_new.php?id="+snid);
				
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				try {
					// Rejects any DOCTYPE in the response, which also blocks external entity
					// expansion. A parser without this feature throws here and keeps its defaults.
					docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException pce) {
					// feature not supported by this parser
				}
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

				Document eventDataDoc = docBuilder.parse(new InputSource( loadEvent_URL.openStream() ) );
				// Merges adjacent text nodes so the tree has one text node per run of text.
				eventDataDoc.getDocumentElement().normalize();

				NodeList items = eventDataDoc.getElementsByTagName("small_group_passage");

				Node eventDataNode;
				Element eventDataElem;
				
				for (int i = 0; i < items.getLength(); i++) 
				{
					eventDataNode = items.item(i);
					// getElementsByTagName returns elements only, so this check just guards the
					// cast.
					if (eventDataNode.getNodeType() == Node.ELEMENT_NODE) 
					{
						eventDataElem = (Element) eventDataNode;
						
						boolean fail;
						try 
						{
							fail = false;
							// DOM getAttribute gives "" for a missing attribute, so the
							// single-space fallback applies only if the call throws.
							strMAPassageID = String.valueOf(eventDataElem.getAttribute("id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAPassageID = " ";
						}
						
						try 
						{
							fail = false;
							strMAPassageSNID = String.valueOf(eventDataElem.getAttribute("small_group_id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAPassageSNID = " ";
						}
						
						try 
						{
							fail = false;
							strMAPassagePassage = String.valueOf(eventDataElem.getAttribute("passage"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAPassagePassage = " ";
						}
						
						// The three lists are appended together so their indexes stay aligned.
						MAPassageID.add(strMAPassageID);
						MAPassageSNID.add(strMAPassageSNID);
						MAPassagePassage.add(strMAPassagePassage);
						
					}
				}
			}
            		
		}catch( Exception ex ){ex.printStackTrace();}
	}
	
	/**
	 * Clears the per-passage question lists, then appends each small_group_question element's id,
	 * passage_id and question to both the per-passage lists and the MAAll lists.
	 */
	void getQuestions(String passageID)
	{
		MAQuestionID.clear();
		MAQuestionPassageID.clear();
		MAQuestionQuestion.clear();
		
		try
		{
			if(exists("http://app-server.example:90/umoya/retrieving/get_small_group_questions_new.php?id="+passageID))
			{
				URL loadEvent_URL = new URL("http://app-server.example:90/umoya/retrieving/get_small_group_questions_new.php?id="+passageID);
				
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				try {
					docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException pce) {
					// feature not supported by this parser
				}
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

				InputSource is = new InputSource( loadEvent_URL.openStream() );
				
		    	is.toString();
				Document eventDataDoc = docBuilder.parse(is);
				eventDataDoc.getDocumentElement().normalize();

				NodeList items = eventDataDoc.getElementsByTagName("small_group_question");

				Node eventDataNode;
				Element eventDataElem;
				
				for (int i = 0; i < items.getLength(); i++) 
				{
					eventDataNode = items.item(i);
					if (eventDataNode.getNodeType() == Node.ELEMENT_NODE) 
					{
						eventDataElem = (Element) eventDataNode;
						
						boolean fail;
						try 
						{
							fail = false;
							strMAQuestionID = String.valueOf(eventDataElem.getAttribute("id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAQuestionID = " ";
						}
						
						try 
						{
							fail = false;
							strMAQuestionPassageID = String.valueOf(eventDataElem.getAttribute("passage_id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAQuestionPassageID = " ";
						}
						
						try 
						{
							fail = false;
							strMAQuestionQuestion = String.valueOf(eventDataElem.getAttribute("question"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMAQuestionQuestion = " ";
						}
						
						// The per-passage lists drive the views for this passage. The MAAll copies
						// keep every question in load order, which is the order the note fields
						// are added.
						MAQuestionID.add(strMAQuestionID);
						MAQuestionPassageID.add(strMAQuestionPassageID);
						MAQuestionQuestion.add(strMAQuestionQuestion);
						
						MAAllQuestionID.add(strMAQuestionID);
						MAAllQuestionPassageID.add(strMAQuestionPassageID);
						MAAllQuestionQuestion.add(strMAQuestionQuestion);
						
					}
				}
			}
		}catch( Exception ex ){ex.printStackTrace();}
	}
	
	/**
	 * Returns the notes attribute of the last user_notes element for this user and question, and
	 * appends every element's fields to the MANote lists.
	 */
	String getNotes(String questionID)
	{
		// Reset so a failed or empty fetch returns "" and not the previous question's note.
		strMANoteNote = "";
		try
		{
			if(exists("http://app-server.example:90/umoya/retrieving/get_user_small_group_question_notes_new.php?uid="+LoadData.storedUserID+"&qid="+questionID))
			{
				URL loadEvent_URL = new URL("http://app-server.example:90/umoya/retrieving/get_user_small_group_question_notes_new.php?uid="+LoginScreen.user_id+"&qid="+questionID);
				Log.i("URL", ""+loadEvent_URL);
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				try {
					docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException pce) {
					// feature not supported by this parser
				}
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

				Document eventDataDoc = docBuilder.parse(new InputSource( loadEvent_URL.openStream() ) );
				eventDataDoc.getDocumentElement().normalize();

				NodeList items = eventDataDoc.getElementsByTagName("user_notes");

				Node eventDataNode;
				Element eventDataElem;
				
				for (int i = 0; i < items.getLength(); i++) 
				{
					eventDataNode = items.item(i);
					if (eventDataNode.getNodeType() == Node.ELEMENT_NODE) 
					{
						eventDataElem = (Element) eventDataNode;
						
						boolean fail;
						try 
						{
							fail = false;
							strMANoteID = String.valueOf(eventDataElem.getAttribute("id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMANoteID = " ";
						}
						
						try 
						{
							fail = false;
							strMANoteQuestionID = String.valueOf(eventDataElem.getAttribute("question_id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMANoteQuestionID = " ";
						}
						
						try 
						{
							fail = false;
							strMANoteUserID = String.valueOf(eventDataElem.getAttribute("user_id"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMANoteUserID = " ";
						}
						
						try 
						{
							fail = false;
							strMANoteNote = String.valueOf(eventDataElem.getAttribute("notes"));
						} catch (Exception e) {
							fail = true;
						}
						if (fail) 
						{
							fail = false;
							strMANoteNote = " ";
						}
						
						MANoteID.add(strMANoteID);
						MANoteQuestionID.add(strMANoteQuestionID);
						MANoteUserID.add(strMANoteUserID);
						MANoteNote.add(strMANoteNote);
						
					}
				}
			}
		}catch( Exception ex ){ex.printStackTrace();}
		
		// With several user_notes elements, only the last one's text is returned and shown, e.g.
		// notes "a" then "b" gives "b".
		return strMANoteNote;
	}
	
	/**
	 * Sends a HEAD request and returns true only for status 200. With redirects off, a 301 or 302
	 * gives false, and any exception (bad URL, no network) is printed and gives false.
	 */
	public static boolean exists(String URLName)
	{
	    try
	    {
	      // setFollowRedirects is static, so this turns off redirects for every HttpURLConnection
	      // created afterwards in the process.
	      HttpURLConnection.setFollowRedirects(false);
	      HttpURLConnection con =
	         (HttpURLConnection) new URL(URLName).openConnection();
	      con.setRequestMethod("HEAD");
	      return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
	    }
	    catch (Exception e)
	    {
	       e.printStackTrace();
	       return false;
	    }
	}
	
	/**
	 * Sends one note as GET query parameters. The HEAD check is made on the bare script address,
	 * and the XML reply is parsed but its content is not read.
	 */
	void SaveNotes(String qid,String note)
	{
		try
		{
			if(exists("http://app-server.example:90/umoya/adding/add_user_small_group_question_notes_new.php"))
			{
				// Encoded so spaces and ampersands cannot break the query, e.g. "a b&c" becomes
				// "a+b%26c"; qid is appended as given.
				note = URLEncoder.encode(note, "UTF-8");
				URL loadEvent_URL = new URL("http://app-server.example:90/umoya/adding/add_user_small_group_question_notes_new.php?user_id="+LoginScreen.user_id+"&qid="+qid+"&notes="+note);
				Log.i("URL", ""+loadEvent_URL);
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				try {
					docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException pce) {
					// feature not supported by this parser
				}
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

				Document eventDataDoc = docBuilder.parse(new InputSource( loadEvent_URL.openStream() ) );
				eventDataDoc.getDocumentElement().normalize();
			}
		}catch( Exception ex ){ex.printStackTrace();}
	}
	
	/**
	 * Collects the text of every EditText child of linlay, in layout order, shows a wait dialog,
	 * and saves the notes on a worker thread.
	 */
	View.OnClickListener saveclick = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    	notes.clear();
	    	Log.i("Linlay Child Count", linlay.getChildCount() + "");
			int childcount =linlay.getChildCount();
	        for (int i = 0; i < childcount; i++) 
	        {
	            // Only EditText children count, so the title, WebViews, question TextViews and the
	            // button are skipped, and notes.elementAt(x) is the x-th note field.
	            View view = linlay.getChildAt(i);
                if (view instanceof EditText) 
                {
                	number++;
                	EditText etNote = (EditText) view;
                    notes.add(etNote.getText().toString());
            	}
	            
	        }

	        // The dialog can be cancelled or closed by its button, and the save thread keeps
	        // running either way.
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					SmallGroupsDetailsScreen3.this);
			alertDialogBuilder.setTitle("Saving Notes");
			alertDialogBuilder
					.setMessage("Please be patient!")
					.setCancelable(true)
					.setPositiveButton("Close Popup",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});

			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
	        
	        Thread t = new Thread()
			{
				public void run()
				{
					// Note x is sent with question id x; both lists follow the order in which
					// questions were loaded and their note fields were added.
					for (int x = 0; x < MAAllQuestionID.size(); x++) 
					{
						SaveNotes(MAAllQuestionID.elementAt(x),notes.elementAt(x));
						// Posted after each note because hide must run on the UI thread; the first
						// post hides the dialog, and later ones act on a dialog that is already
						// hidden.
						runOnUiThread(new Runnable() {
			                public void run() {
			                  Log.i("Test", "Test");
			                  alertDialog.hide();
			            }});
					} 
					
				}
				
				};
			t.start();
			
	    }
	};
	
	/**
	 * Opens the message group list and finishes this screen.
	 */
	public void showMessages(View view) {
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, MessageGroupList.class);
		startActivity(myIntent);
		finish();
	}
	
	/**
	 * Opens the Connect screen and finishes this one.
	 */
	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent myIntent = new Intent(SmallGroupsDetailsScreen3.this, Connect.class);
		startActivity(myIntent);
		finish();
	}


}
