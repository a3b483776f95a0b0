/*
 * Shows one sermon's notes for editing and saves them back to a web service. A background thread
 * fetches the passages for the static snid as XML, and the UI thread then lays out each passage in
 * a WebView, followed by one worker thread per passage that adds each of its questions with the
 * user's saved answer in an EditText. After all passages, another thread fetches the general note
 * and appends a general note field and a save button. Saving reads every EditText in layout order
 * and pairs it by index with MAAllQuestionID, sending the last one as the general note. The
 * loading and Done fields sequence these threads, and the rest of the class drives a slide-in
 * navigation menu and an ad banner.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ServiceNotesDetailsScreen2 extends Activity implements AdListener {
	/**
	 * Nothing in this class assigns it, so it has to hold the service note ID before onCreate
	 * starts the passage thread; it keys the passage fetch, the general note fetch and the general
	 * note save.
	 */
	public static String snid;
	static String ID;
	static int num;
	WebView wvdevotion;

	/**
	 * Shown as the first child of linlay, above every passage.
	 */
	public static String heading;

	/**
	 * Scratch values for the attribute being parsed, overwritten for each XML element before being
	 * appended to the matching vectors.
	 */
	public static String strMAPassageID;
	public static String strMAPassageSNID;
	public static String strMAPassagePassage;
	public static String strMAQuestionID;
	public static String strMAQuestionPassageID;
	public static String strMAQuestionQuestion;
	public static String strMANoteID;
	public static String strMANoteQuestionID;
	public static String strMANoteUserID;
	public static String strservicenotesquestion_id;
	public static String strservicenotesquestion_servicenote_id;
	public static String strservicenotesquestion_question;
	public static String strservicenotesquestion_group_id;
	public static String strservicenotesquestion_church_id;

	/**
	 * Also the return value of getNotes and getGeneralNotes, so it holds whichever note was parsed
	 * last.
	 */
	public static String strMANoteNote;
	public static Vector<String> servicenotesquestion_id = new Vector<String>();
	public static Vector<String> servicenotesquestion_servicenote_id = new Vector<String>();
	public static Vector<String> servicenotesquestion_question = new Vector<String>();
	public static Vector<String> servicenotesquestion_group_id = new Vector<String>();
	public static Vector<String> servicenotesquestion_church_id = new Vector<String>();
	/**
	 * Set to 1 before a question thread starts and back to 0 when that thread ends; volatile so
	 * the UI thread's wait loop sees the reset.
	 */
	volatile int loading;
	LinearLayout linlay;
	ListView listview;
	Activity activity = this;
	/**
	 * Set by getGeneralNotes on every path; the general note thread waits on it before adding the
	 * final fields.
	 */
	public boolean Done = false;
	/**
	 * Parallel vectors with one entry per passage element, in server order, so one index spans all
	 * three.
	 */
	Vector<String> MAPassageID = new Vector<String>();
	Vector<String> MAPassageSNID = new Vector<String>();
	Vector<String> MAPassagePassage = new Vector<String>();
	/**
	 * Questions of the passage being processed only; each getQuestions call clears them first.
	 */
	Vector<String> MAQuestionID = new Vector<String>();
	Vector<String> MAQuestionPassageID = new Vector<String>();
	Vector<String> MAQuestionQuestion = new Vector<String>();
	/**
	 * Questions of every passage, appended in load order and never cleared here; their order
	 * matches the order of the question EditTexts, which is how saveclick pairs answers to IDs.
	 */
	Vector<String> MAAllQuestionID = new Vector<String>();
	Vector<String> MAAllQuestionPassageID = new Vector<String>();
	Vector<String> MAAllQuestionQuestion = new Vector<String>();
	/**
	 * Appended by getNotes for each note element and never cleared in this class.
	 */
	Vector<String> MANoteID = new Vector<String>();
	Vector<String> MANoteQuestionID = new Vector<String>();
	Vector<String> MANoteUserID = new Vector<String>();
	Vector<String> MANoteNote = new Vector<String>();
	/**
	 * Incremented once for each EditText that saveclick visits, and never reset between saves.
	 */
	int number;
	/**
	 * Decides whether back and the menu button close the menu or navigate away.
	 */
	boolean isMenuOpen = false;
	public Thread loadServiceNotesQuestionsThread;
	View About;
	ScrollView msv;

	/**
	 * Set to the current question's index just before getNotes reads it.
	 */
	int questionIndex;
	/**
	 * The "Saving Notes" dialog; save threads hide it from the UI thread.
	 */
	AlertDialog alertDialog;

	ImageView btnMenu;
	View btnClose;

	View menu, menu_aboutButton, menu_servicenotesButton, menu_devotionsButton,
			menu_eventsButton, menu_mediaButton, menu_smallgroupsButton,
			menu_storeButton, menu_connectButton, menu_newsButton,
			menu_givingButton;
	View menu_aboutIcon, menu_servicenotesIcon, menu_devotionsIcon,
			menu_eventsIcon, menu_mediaIcon, menu_smallgroupsIcon,
			menu_storeIcon, menu_connectIcon, menu_newsIcon, menu_givingIcon;

	Animation menuIn, menuOut, anim;

	public AdView mAdView;
 	public RelativeLayout rellayout;

	ServiceNotesDetailsScreen2 me = this;
	Context context = me;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup sits in one try with an empty catch, so an exception here leaves the screen
		// part built and shows no message.
		try {
			setContentView(R.layout.activity_servicenotes_details_screen);

			TextView tvHeadText = (TextView) findViewById(R.id.HeadText);

			tvHeadText.setText("Sermons");

			loading = 0;

			linlay = (LinearLayout) findViewById(R.id.linlay);
			final TextView tvTitle = new TextView(this);

			tvTitle.setText(heading);
			linlay.addView(tvTitle);

			// Looper.prepare gives this worker a message queue; getPassages makes its network
			// calls here rather than on the main thread.
			Thread threadgetPassages = new Thread() {
				@Override
				public void run() {
					Looper.prepare();

					getPassages();

					// Runs only after getPassages has returned, so the passage vectors are
					// complete when the loop reads them.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							for (int x = 0; x < MAPassageID.size(); x++) {
								Log.i("Passage: ", "" + x);
								WebView wvPassage;
								// Final copy of x so the per-passage thread can read it.
								final int y = x;

								wvPassage = new WebView(
										ServiceNotesDetailsScreen2.this);

								String Details = "<html><body>"
										+ MAPassagePassage.elementAt(x)
										+ "</body></html>";

								// Percent-decodes the wrapped passage, e.g.
								// "%3Cb%3EJohn%3C%2Fb%3E" becomes "<b>John</b>", and a '+' becomes
								// a space.
								Details = URLDecoder.decode(Details);

								wvPassage.loadDataWithBaseURL("", Details,
										"text/html", "UTF-8", "");

								wvPassage.setBackgroundColor(Color.TRANSPARENT);

								// Views are added through post, so they land in posting order
								// behind earlier queued views.
								linlay.post(new Runnable() {
									public void run() {
										linlay.addView(wvPassage);
									}
								});

								// For each question of this passage, adds a question label and
								// then an EditText holding the user's stored answer.
								final Thread threadgetQuestions = new Thread() {
									@Override
									public void run() {
										Looper.prepare();
										getQuestions(MAPassageID.elementAt(y));
										for (int z = 0; z < MAQuestionID.size(); z++) {
											Log.i("Question: ", "" + z);
											TextView tvQuestion;
											final int p = z;

											// getNotes below reads questionIndex, which was just
											// set to p.
											questionIndex = p;

											tvQuestion = new TextView(
													ServiceNotesDetailsScreen2.this);
											tvQuestion.setText(MAQuestionQuestion
													.elementAt(p));
											linlay.post(new Runnable() {
												public void run() {
													linlay.addView(tvQuestion);
												}
											});

											// One blocking request per question; yields "" when no
											// note exists for the question.
											String Note = getNotes(MAQuestionID
													.elementAt(questionIndex));

											EditText etNote = new EditText(
													ServiceNotesDetailsScreen2.this);
											// Green text marks the fields that saveclick will
											// collect.
											etNote.setTextColor(Color.GREEN);
											etNote.setText(Note);
											linlay.post(new Runnable() {
												public void run() {
													linlay.addView(etNote);
												}
											});
										}

										// Releases the wait loop in the UI runnable so the next
										// passage can start.
										loading = 0;
									}
								};

								// Set before start so the thread cannot reset it before the wait
								// loop first reads it.
								loading = 1;

								// Start thread
								threadgetQuestions.start();

								// Waits until the question thread finishes, so passages are
								// processed one at a time and question fields, like
								// MAAllQuestionID, stay in passage order.
								while (loading == 1) {
								}
							}

							// Starts only after every passage has been handled, so the general
							// note fields come after all question fields.
							new Thread(new Runnable() {
								@Override
								public void run() {
									// getGeneralNotes sets Done on every path before it returns.
									GeneralNote = getGeneralNotes(snid);

									while (Done == false) {
									}

									// Added last, so the general note is the final EditText in
									// linlay, as saveclick expects.
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {

											TextView generalNote = new TextView(
													ServiceNotesDetailsScreen2.this);
											generalNote.setText("General Note");
											linlay.addView(generalNote);

											EditText etNote = new EditText(
													ServiceNotesDetailsScreen2.this);
											etNote.setTextColor(Color.GREEN);
											etNote.setText(GeneralNote);
											linlay.addView(etNote);

											Button btnSave = new Button(
													ServiceNotesDetailsScreen2.this);
											btnSave.setText("SAVE NOTES");
											btnSave.setOnClickListener(saveclick);
											linlay.addView(btnSave);

										}
									});
								}
							}).start();

							Log.i("Notes", "" + MANoteNote);
						}
					});
				}
			};
			// Passages load while the ad and menu setup below continues.
			threadgetPassages.start();

			// Ads Setup
			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			
			// Empties the container so only this AdView is shown.
			rellayout.removeAllViews();
			
			// The ad ID comes from a string resource; this activity receives the callbacks.
			mAdView = new AdView(this,"http://ads-host.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);


			// Menu
			menu = findViewById(R.id.menu);
			About = findViewById(R.id.eventDetails);
			btnMenu = (ImageView)findViewById(R.id.btnMenu);
			btnClose = findViewById(R.id.menu_btnClose);

			// Must run before SetAnimations and before the menu is first opened, because
			// ActivateMenu and DeactivateMenu use the fields it assigns.
			InitializeMenu();
			SetAnimations();

		} catch (Exception ex) {
		}
	}
	
	/**
	 * AdListener callbacks; each one here is empty.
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
	 * Like the other show methods, starts the target screen and finishes this one, so back does
	 * not return here.
	 */
	public void showAbout(View view) {
		Log.i("About Menu Clicked Self", "About");
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		this.finish();
	}


	public void showPastorRay(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		this.finish();
	}

	public void showServiceNotes(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		this.finish();
	}

	public void showDevotions(View view) {
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		this.finish();
	}

	public void showNews(View view) {
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		this.finish();
	}

	public void showConnect(View view) {
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		this.finish();
	}

	public void showEvents(View view) {
		Intent intent = new Intent(this, EventChoice.class);
		startActivity(intent);
		this.finish();
	}

	public void showMedia(View view) {
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		this.finish();
	}

	public void showSmallGroups(View view) {
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Only shows a toast and stays on this screen.
	 */
	public void showStore(View view) {
		Log.i("About Menu Clicked", "Store");
		
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
	}

	public void showMessages(View view) {
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		this.finish();
	}

	public void showGiving(View view) {
		Log.i("About Menu Clicked", "Giving");
		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		this.finish();
	}

	public void showCampus(View view) {
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		this.finish();
	}

	public void showFind(View view) {
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		this.finish();
	}
	public void ProfileClick(View view) {
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Makes the open menu's items and close button respond while the menu button stops, so a
	 * second tap cannot reopen it.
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

	/**
	 * Reverses ActivateMenu so a hidden menu ignores taps.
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
	}

	/**
	 * Closes the menu when it is open; otherwise returns to the service notes list and finishes.
	 */
	@Override
	public void onBackPressed() {
		if (isMenuOpen) {
			// Content is brought above the menu before sliding back over it.
			About.bringToFront();
			About.startAnimation(menuOut);
			DeactivateMenu();

		} else {
			Intent intent = new Intent(this, ServiceNotesList2.class);
			startActivity(intent);
			this.finish();
		}
	}

	/**
	 * Menu items start unclickable, so the hidden menu takes no taps until ActivateMenu runs.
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

		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		// fillAfter keeps the content at the animation's end position instead of snapping back.
		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		
		
		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("*** In function: ",
						"btnMenu.setOnClickListener");
				// Closed menu: slide the content out, then raise the menu once the animation ends
				// so its items get touches.
				if (isMenuOpen == false) {

					About.startAnimation(menuIn);
					menuIn.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationEnd(Animation animation) {
							menu.bringToFront();
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationStart(Animation animation) {
						}
					});
					ActivateMenu();

				} else {
					// Open menu: the same close steps as the close button and back key.
					if (isMenuOpen) {
						About.bringToFront();
						About.startAnimation(menuOut);
						DeactivateMenu();
					}
				}
			}
		});

		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("** In function:",
						"btnClose.setOnClick...");
				About.bringToFront();
				About.startAnimation(menuOut);
				DeactivateMenu();
			}
		});


	}

	/**
	 * Same target as showAbout.
	 */
	public void HomeClick(View view) {
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Appends each passage element in document order; the vectors are not cleared here.
	 */
	void getPassages() {
		Document eventDataDoc;
		NodeList EventItems;

		try {
			// A HEAD request must return 200 first; otherwise nothing is appended and the passage
			// loop draws nothing.
			if (exists("http://notes-host.example:90/umoya/retrieving/get_service_notes_passages_new.php?id="
					+ snid)) {
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/retrieving/get_service_notes_passages_new.php?id="
								+ snid);

				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();

				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL
						.openStream()));
				eventDataDoc.getDocumentElement().normalize();

				EventItems = eventDataDoc.getElementsByTagName("service_notes_passage");
				for (int i = 0; i < EventItems.getLength(); i++) {
					Node firstEventItem = EventItems.item(i);
					if (firstEventItem.getNodeType() == Node.ELEMENT_NODE) {
						Element firstEventElement = (Element) firstEventItem;
						// DOM getAttribute returns "" for a missing attribute, so the " " fallback
						// applies only if an exception is thrown.
						try {
							strMAPassageID = String.valueOf(firstEventElement
									.getAttribute("id"));
						} catch (Exception ex2) {
							strMAPassageID = " ";
						}
						try {
							strMAPassageSNID = String.valueOf(firstEventElement
									.getAttribute("service_note_id"));
						} catch (Exception ex2) {
							strMAPassageSNID = " ";
						}
	
						try {
							strMAPassagePassage = String.valueOf(firstEventElement
									.getAttribute("passage"));
						} catch (Exception ex2) {
							strMAPassagePassage = " ";
						}
	
						MAPassageID.add(strMAPassageID);
						MAPassageSNID.add(strMAPassageSNID);
						MAPassagePassage.add(strMAPassagePassage);
					}
				}
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Clears the per-passage vectors, then appends each question to both them and the MAAll
	 * vectors.
	 */
	void getQuestions(String passageID) {
		Document eventDataDoc;
		NodeList EventItems;
		MAQuestionID.clear();
		MAQuestionPassageID.clear();
		MAQuestionQuestion.clear();

		try {
			if (exists("http://notes-host.example:90/umoya/retrieving/get_service_notes_questions_new.php?id="
					+ passageID)) {
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/retrieving/get_service_notes_questions_new.php?id="
								+ passageID);

				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();

				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL
						.openStream()));
				eventDataDoc.getDocumentElement().normalize();

				EventItems = eventDataDoc.getElementsByTagName("service_notes_question");
				for (int i = 0; i < EventItems.getLength(); i++) {
					Node firstEventItem = EventItems.item(i);
					if (firstEventItem.getNodeType() == Node.ELEMENT_NODE) {
						Element firstEventElement = (Element) firstEventItem;
						try {
							strMAQuestionID = String.valueOf(firstEventElement
									.getAttribute("id"));
						} catch (Exception ex2) {
							strMAQuestionID = " ";
						}
						try {
							strMAQuestionPassageID = String
									.valueOf(firstEventElement
											.getAttribute("passage_id"));
						} catch (Exception ex2) {
							strMAQuestionPassageID = " ";
						}
	
						try {
							strMAQuestionQuestion = String
									.valueOf(firstEventElement
											.getAttribute("question"));
						} catch (Exception ex2) {
							strMAQuestionQuestion = " ";
						}
	
						MAQuestionID.add(strMAQuestionID);
						MAQuestionPassageID.add(strMAQuestionPassageID);
						MAQuestionQuestion.add(strMAQuestionQuestion);

						MAAllQuestionID.add(strMAQuestionID);
						MAAllQuestionPassageID.add(strMAQuestionPassageID);
						MAAllQuestionQuestion.add(strMAQuestionQuestion);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fetches the user's general note for this service note; when several user_notes elements
	 * arrive, the last one wins.
	 */
	String getGeneralNotes(String noteid) {
		Document eventDataDoc;
		NodeList EventItems;

		try {
			// The check URL has no query string; if it fails, strMANoteNote is not reset and its
			// previous value is returned.
			if (exists("http://notes-host.example:90/umoya/retrieving/get_user_service_generalnotes.php")) {
				strMANoteNote = "";
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/retrieving/get_user_service_generalnotes.php?uid="
								+ LoginScreen.user_id + "&noteid=" + noteid);
				Log.i("URL", loadEvent_URL + "");
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL.openStream()));
				eventDataDoc.getDocumentElement().normalize();
				EventItems = eventDataDoc.getElementsByTagName("user_notes");

				for (int i = 0; i < EventItems.getLength(); i++) {
					Node firstEventItem = EventItems.item(i);
					if (firstEventItem.getNodeType() == Node.ELEMENT_NODE) {
						Element firstEventElement = (Element) firstEventItem;

						try {
							strMANoteNote = String.valueOf(firstEventElement
									.getAttribute("notes"));
						} catch (Exception ex2) {
							strMANoteNote = " ";
						}
					}
				}

				// Done is set on success, on exception and again below, so the waiting thread is
				// released in every case.
				Done = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Done = true;
		}

		// The waiting thread must be released even when the server check fails
		Done = true;

		return strMANoteNote;
	}

	/**
	 * Resets strMANoteNote first, so a question without a stored note gets an empty field.
	 */
	String getNotes(String questionID) {
		Document eventDataDoc;
		NodeList EventItems;
		strMANoteNote = "";
		try {
			// The check URL carries LoadData.storedUserID while the fetched URL carries
			// LoginScreen.user_id.
			if (exists("http://notes-host.example:90/umoya/retrieving/get_user_service_notes_question_notes.php?uid="
					+ LoadData.storedUserID + "&qid=" + questionID)) {
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/retrieving/get_user_service_notes_question_notes.php?uid="
								+ LoginScreen.user_id
								+ "&qid="
								+ questionID);
				Log.i("URL", loadEvent_URL + "");
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();

				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL
						.openStream()));
				eventDataDoc.getDocumentElement().normalize();

				EventItems = eventDataDoc.getElementsByTagName("user_notes");
				for (int i = 0; i < EventItems.getLength(); i++) {
					Node firstEventItem = EventItems.item(i);
					if (firstEventItem.getNodeType() == Node.ELEMENT_NODE) {
						Element firstEventElement = (Element) firstEventItem;
						try {
							strMANoteID = String.valueOf(firstEventElement
									.getAttribute("id"));
						} catch (Exception ex2) {
							strMANoteID = " ";
						}
						try {
							strMANoteQuestionID = String
									.valueOf(firstEventElement
											.getAttribute("question_id"));
						} catch (Exception ex2) {
							strMANoteQuestionID = " ";
						}

						try {
							strMANoteUserID = String
									.valueOf(firstEventElement
											.getAttribute("user_id"));
						} catch (Exception ex2) {
							strMANoteUserID = " ";
						}
						
						try {
							strMANoteNote = String
									.valueOf(firstEventElement
											.getAttribute("notes"));
						} catch (Exception ex2) {
							strMANoteNote = " ";
						}

						// Logged together in onCreate once loading ends.
						MANoteID.add(strMANoteID);
						MANoteQuestionID.add(strMANoteQuestionID);
						MANoteUserID.add(strMANoteUserID);
						MANoteNote.add(strMANoteNote);

					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The last notes attribute parsed for this question, or "".
		return strMANoteNote;
	}

	/**
	 * Sends a HEAD request and returns true only for 200; a redirect, another status or any
	 * exception yields false.
	 */
	public static boolean exists(final String URLName) {
		try {
			// This is a static setting, so it affects every HttpURLConnection in the process.
			HttpURLConnection.setFollowRedirects(false);
			HttpURLConnection con = (HttpURLConnection) new URL(URLName)
					.openConnection();
			con.setRequestMethod("HEAD");
			return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Saves via a GET whose response is parsed only to confirm it is XML; the dialog is hidden
	 * after success or an exception, but not when the check fails.
	 */
	void SaveGeneralNotes(String noteid, String note) {
		Document eventDataDoc;

		try {
			if (exists("http://notes-host.example:90/umoya/adding/add_user_general_notes.php")) {
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/adding/add_user_general_notes.php?user_id="
								+ LoginScreen.user_id + "&noteid=" + noteid
								+ "&note=" + URLEncoder.encode(note, "UTF-8"));
				Log.i("URL", loadEvent_URL + "");
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();

				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL
						.openStream()));
				eventDataDoc.getDocumentElement().normalize();

				runOnUiThread(new Runnable() {
					public void run() {
						Log.i("Test", "Test");
						alertDialog.hide();
					}
				});

			}
		} catch (Exception ex) {
			runOnUiThread(new Runnable() {
				public void run() {
					Log.i("Test", "Test");
					alertDialog.hide();
				}
			});
			ex.printStackTrace();
		}
	}

	/**
	 * Same request pattern as SaveGeneralNotes for one question's answer, without touching the
	 * dialog.
	 */
	void SaveNotes(String qid, String note) {
		Document eventDataDoc;

		try {
			if (exists("http://notes-host.example:90/umoya/adding/add_user_service_notes_question_notes2.php")) {
				URL loadEvent_URL = new URL(
						"http://notes-host.example:90/umoya/adding/add_user_service_notes_question_notes2.php?user_id="
								+ LoginScreen.user_id + "&qid=" + qid
								+ "&notes=" + URLEncoder.encode(note, "UTF-8"));
				Log.i("URL", loadEvent_URL + "");
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory
						.newDocumentBuilder();

				eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL
						.openStream()));
				eventDataDoc.getDocumentElement().normalize();

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Written by the general note thread before it builds the field.
	 */
	String GeneralNote = "";
	/**
	 * Text of every EditText in layout order, rebuilt on each save click.
	 */
	Vector<String> notes = new Vector<String>();

	/**
	 * Collects all answers, shows the saving dialog and saves on a worker thread.
	 */
	View.OnClickListener saveclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			notes.clear();

			Log.i("Linlay Child Count", linlay.getChildCount() + "");
			final int childcount = linlay.getChildCount();

			// Only EditTexts are kept; labels, WebViews and the button are skipped, so notes holds
			// question answers followed by the general note.
			for (int i = 0; i < childcount; i++) {
				final View view = linlay.getChildAt(i);

				if (view instanceof EditText) {
					number++;
					notes.add(((EditText) view).getText().toString());
				}
			}

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					ServiceNotesDetailsScreen2.this);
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

			// Pairs notes[x] with MAAllQuestionID[x]; e.g. two passages with 2 and 1 questions
			// give 4 fields, indices 0 to 2 go to questions and index 3 to the general note.
			Thread t = new Thread() {
				@Override
				public void run() {

					for (int x = 0; x < MAAllQuestionID.size(); x++) {
						SaveNotes(MAAllQuestionID.elementAt(x),
								notes.elementAt(x));

						// Hides the dialog after each question is saved, from the UI thread.
						runOnUiThread(new Runnable() {
							public void run() {
								Log.i("Test", "Test");

								alertDialog.hide();
							}
						});
					}

					// The last EditText holds the general note
					SaveGeneralNotes(snid, notes.elementAt(notes.size() - 1));
				}
			};
			// The UI thread returns at once; the dialog stays up until a save hides it.
			t.start();
		}
	};
}
