/*
 * Runs the sign-in screen. On start it tries to log in again with credentials saved in the
 * "peppa_prefs" preferences, and its click handlers let the user log in by hand, register a new
 * account or register as a randomly numbered guest. Each network step runs on a worker thread that
 * first probes the server endpoint with a HEAD request through exists, then reads an XML reply. It
 * copies the matching user's attributes into preferences and into the static LoadData credentials.
 * Success registers for GCM push messages through RegisterPushes and then opens LoadChurches,
 * forwarding the push flags received at launch. Worker threads post toasts and hide the shared
 * progress dialog through runOnUiThread.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class LoginScreen extends Activity {

	/**
	 * Input fields, looked up at the end of onCreate. Only the manual login and registration paths
	 * read them.
	 */
	EditText etEmail, etPassword;
	/**
	 * Message label inside the progress dialog; the registration paths change it to "Registering
	 * User".
	 */
	TextView tvText;
	/**
	 * Server-side id of the logged-in user, taken from the "id" attribute of the user reply;
	 * static, so it outlives this activity instance.
	 */
	static String user_id;
	String strUserId;
	/**
	 * Static copy of the typed email, written by the registration probe thread and read by the
	 * thread that calls registerUser.
	 */
	static String strEmail;
	String strPassword;
	/**
	 * The "answer" attribute of the last login reply; "1" means the credentials matched, and
	 * anything else is treated as not found.
	 */
	String Answer;
	/**
	 * Wraps a copy of the launching intent; public and static so other classes can read it.
	 */
	public static PendingIntent pendingIntent;
	public Thread ManualLoginThread;
	public Thread AutoLoginThread;
	/**
	 * Group id sent as the GroupId query parameter when registering; set in onCreate.
	 */
	static int Church_Group_ID;
	/**
	 * Shared full-screen translucent progress dialog, shown while a network thread runs and hidden
	 * in the workers' finally blocks.
	 */
	Dialog dialog;
	/**
	 * Set to "1" by registerUser on an "ok" status, then checked and reset to "0" by
	 * storeUserInfo, which marks About and LandingScreen as just registered.
	 */
	String reg = "0";
	Activity activity = this;
	int useravailable = 0;
	/**
	 * Holds 1 when the launching intent carried a true "pushn" extra; forwarded to LoadChurches
	 * once and then reset to 0. pushd works the same way with the "pushd" extra.
	 */
	int pushn = 0;
	int pushd = 0;

	
	/**
	 * Last GCM registration id read by RegisterPushes; GCMRegistrar returns an empty string when
	 * the device has no id yet.
	 */
	static String GCMResult = "NotRegistered";
	
	/**
	 * Builds the screen and the worker threads, then starts auto-login only when a saved email
	 * exists and a network is connected. With a saved email but no network, only a toast is shown
	 * and the user must log in by hand.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// View header declaration
		setContentView(R.layout.login_page);
		
		// A failure while building the PendingIntent is ignored, leaving the earlier static value
		// in place.
		try{
			// Keep a PendingIntent for the current Intent
			pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getIntent()), 0);
		}catch(Exception e){
		}
		
		// Church 5 for Rhema
		Church_Group_ID = 5;
		// No campus is open yet, so the first one opens by itself
		LoadData.Church = "";
		
		// The result only chooses which log line is written; it gates no network call.
		Boolean valid = URLUtil.isValidUrl("http://app-server.example:90/umoya/retrieving/get_user.php");
		if (valid) {
			Log.i("Valid", "Valid");
		} else {
			Log.i("Invalid", "Invalid");
		}
		
		// Check if Push Notification received
		if (getIntent().getBooleanExtra("pushn", false) == true){
			pushn = 1;
		}
		
		// Check if Push Data received
		if (getIntent().getBooleanExtra("pushd", false) == true){
			pushd = 1;
		}

		// Reset so a reply from an earlier attempt does not count as a match.
		Answer = "0";
		// The dialog's own layout holds tvText, so the label is looked up on the dialog and not on
		// the activity.
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog);
		tvText = (TextView) dialog.findViewById(R.id.tvText);
		strUserId = "";
		
		// Create Threads
		AutoLoginThread = new Thread() {
			public void run() {
				AutoLoginCheckUserID();
			}
		};

		// This thread object is never started itself. LoginClick wraps it in a new Thread on each
		// click, which runs this run method again and lets the user retry.
		ManualLoginThread = new Thread() {
			public void run() {
				ManualLoginCheckUser();
			}
		};

		// Get data
		try {
			SharedPreferences pref;
			// getString returns null for a key that was never written, and that null email is how
			// a first launch is recognised below.
			pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
			LoadData.Email = (pref.getString("email", null));
			LoadData.Password = (pref.getString("password", null));
			Log.i("Email", LoadData.Email);
		} catch (Exception e) {
			Log.i("LoginScreen Exception 1 Occurred: ", String.valueOf(e));
		}

		// If the email has been retrieved, try to login
		if (LoadData.Email != null) {
			boolean networkAvailable = isNetworkAvailable();
			if (networkAvailable == true) {
				// The dialog is shown before the thread starts so it is visible for the whole
				// request.
				dialog.show();
				AutoLoginThread.start();
			} else {
				Log.i("LoginScreen", "NETWORK DOES NOT EXIST");
				Log.i("LoginScreen", "Dialog Offline");
				Toast toast= Toast.makeText(getApplicationContext(),"No data connection. Please connect to internet and try again!", Toast.LENGTH_LONG); 
				toast.show();
			}
		}

		// Find Objects
		etEmail = (EditText) findViewById(R.id.etEmail);
		etPassword = (EditText) findViewById(R.id.etPassword);
	}

	/**
	 * Runs on AutoLoginThread. It sends the saved LoadData credentials to the user endpoint and,
	 * on a match, refreshes preferences and LoadData from the reply and moves on to LoadChurches.
	 * Every outcome ends with the progress dialog hidden by the finally block, including the early
	 * return after a failed email read.
	 */
	public void AutoLoginCheckUserID() {
		try {
			
			// Send to Google Analytics
			try{
				// Analytics failures are swallowed so they never block the login.
				LoadData.sendToAnalytics("Autologin", LoginScreen.this);	
			}catch(Exception e){
			}
			
			// Create XML DOM object to retrieve XML file
			try {
				String str_URL = "http://app-server.example:90/umoya/retrieving/get_user.php?email="
						+ URLEncoder.encode(LoadData.Email, "UTF-8") + "&password=" + URLEncoder.encode(LoadData.Password, "UTF-8") + "";
				// The HEAD probe targets the bare endpoint without credentials, and only a 200
				// reply lets the real request go ahead.
				boolean isValid = exists("http://app-server.example:90/umoya/retrieving/get_user.php?");
				
				if (isValid == true) {
					URL _URL = new URL(str_URL);
					DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
					// openStream performs a GET, and the parser reads the whole XML reply from
					// that stream.
					Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));

					// normalize merges adjacent text nodes under the root, so later reads see one
					// text node each.
					_DataDoc.getDocumentElement().normalize();
					NodeList user_NodeList = _DataDoc.getElementsByTagName("user");
							
					// User_NodeList variable to store the number of results returned from XML file
					Integer NumberOfResults;
					NumberOfResults = Integer.valueOf(user_NodeList.getLength());
					Log.i("*** Number of Results; ", "*** Number of Results; " + NumberOfResults);

					// Only the first user element is used; any further ones are ignored.
					if (NumberOfResults > 0) {
						Node _UserListNode = user_NodeList.item(0);
							
						// Creates _UserListNode XML DOM object
						if (_UserListNode.getNodeType() == Node.ELEMENT_NODE) {
							Element _UserListElement = (Element) _UserListNode;
							// getAttribute returns an empty string for an absent attribute, so a
							// missing answer falls to the not-found branch instead of throwing.
							Answer = _UserListElement.getAttribute("answer");

							if (Answer.equals("1")) {
								
								try{
									// The email echoed by the server replaces the saved one, so a
									// guest account keeps its Guest prefix for the check below.
									LoadData.Email = _UserListElement.getAttribute("email");
								}catch(Exception e){
									runOnUiThread(new Runnable(){
							            public void run(){
											Toast toast= Toast.makeText(getApplicationContext(),"Network Error", Toast.LENGTH_LONG); 
											toast.show();
							            }
							        });
									Log.i("*** Error Loading: ", "id: " + e.toString());
									return;
								}
								
								try{
									// GuestClick names accounts Guest plus six digits. For
									// Guest123456 the first five characters are Guest, so the reg
									// flags of LandingScreen and About are set. An email shorter
									// than five characters throws here, and the empty catch just
									// skips the flags.
									String tempEmail = LoadData.Email.substring(0, 5);
		
									if(tempEmail.trim().equals("Guest")){
										LandingScreen.reg = "1";
										About.reg = "1";
									}
								}catch(Exception e){
								}
								
								try {
									
									LoadData.Password = _UserListElement
											.getAttribute("password");

									// Every profile attribute is copied into the same preferences
									// file read in onCreate; the "location" key takes the
									// "province" attribute. commit writes synchronously, which
									// runs here on the worker thread.
									SharedPreferences pref = getApplicationContext()
											.getSharedPreferences(
													"peppa_prefs", MODE_PRIVATE);
									Editor editor = pref.edit();
									user_id = _UserListElement.getAttribute("id");
									editor.putString("name", _UserListElement.getAttribute("name"));
									editor.putString("surname", _UserListElement.getAttribute("surname"));
									editor.putString("cell", _UserListElement.getAttribute("cell"));
									editor.putString("email", _UserListElement.getAttribute("email"));
									editor.putString("password", _UserListElement.getAttribute("password"));
									editor.putString("gender", _UserListElement.getAttribute("gender"));
									editor.putString("age", _UserListElement.getAttribute("age"));
									editor.putString("location", _UserListElement.getAttribute("province"));
									editor.putString("service", _UserListElement.getAttribute("service"));
									editor.putString("baptised", _UserListElement.getAttribute("baptised"));
									editor.putString("church_id",	_UserListElement.getAttribute("church_id"));
									editor.putString("gcmid", _UserListElement.getAttribute("gcmid"));
									editor.putString("username", _UserListElement.getAttribute("username"));
									editor.putString("interests", _UserListElement.getAttribute("interests"));
									editor.putString("group_id", _UserListElement.getAttribute("group_id"));
									editor.putString("title", _UserListElement.getAttribute("title"));
									editor.putString("tel", _UserListElement.getAttribute("tel"));	
									editor.putString("type", _UserListElement.getAttribute("type"));
									
									editor.commit();

									runOnUiThread(new Runnable(){
							            public void run(){
											Toast toast= Toast.makeText(getApplicationContext(),"Success", Toast.LENGTH_LONG); 
											toast.show();
							            }
							        });
										
									
									// Here this is the activity, so the intent targets
									// LoadChurches. Each push flag is carried over and then
									// cleared, so it is forwarded only once.
									Intent intent = new Intent(this, LoadChurches.class);
									if (pushn == 1){
										intent.putExtra("pushn", true);
										pushn = 0;
									}
									if (pushd == 1){
										intent.putExtra("pushd", true);
										pushd = 0;
									}
									
									// Push registration runs first on its own thread, while
									// LoadData still holds the credentials it reads. The next
									// screen opens only after RegisterPushes returns, and then
									// this activity finishes.
									Thread RegThread;
									RegThread = new Thread() {
										public void run() {
											RegisterPushes();
											startActivity(intent);
											finish();
										}
									};
									RegThread.start();
									
								} catch (Exception e) {
									runOnUiThread(new Runnable(){
							            public void run(){
											Toast toast = Toast.makeText(getApplicationContext(),"Network Error", Toast.LENGTH_LONG); 
											toast.show();
							            }
							        });
									Log.i("*** Error Loading: ", "id: "	+ e.toString());
								}
							} else {
								// An answer other than "1" means the server returned a user
								// element but the credentials did not match.
								runOnUiThread(new Runnable(){
						            public void run(){
										Toast toast = Toast.makeText(getApplicationContext(),
												"User not in Database", Toast.LENGTH_LONG); //Wrong Email or Password
										toast.show();
						            }
						        });
							}
						}
					} 
					else {
						// If the XML file does not contain any child nodes
						runOnUiThread(new Runnable(){
				            public void run(){
								Toast toast= Toast.makeText(getApplicationContext(),
										"User Not in Database", Toast.LENGTH_LONG); //User Not Logged In
								toast.show();
				            }
				        });
						
						Log.i("LoginScreen", "UserID Not in Database");
					}
					
				}else{
					// The probe failed or returned a code other than 200; nothing saved is
					// changed, so the user can log in by hand.
					runOnUiThread(new Runnable(){
			            public void run(){
			            	Toast toast = Toast.makeText(getApplicationContext(), "Network Error, Please try to login manually", Toast.LENGTH_LONG); 
							toast.show();
			            }
			        });
				}
			} catch (Exception e) {
				Log.i("*** Error Loading: ", "User Profile Details->"
						+ e.toString());
			}
		} finally {
			// Hiding is posted to the UI thread because this method runs on a worker thread.
			runOnUiThread(new Runnable(){
	            public void run(){
	            	dialog.hide();
	            }
	        });
		}
	}

	/**
	 * Runs on a fresh thread started by LoginClick, which has already checked both fields as
	 * non-empty. It follows the same request and reply handling as AutoLoginCheckUserID. Unlike
	 * that path, LoadData keeps the typed email and password rather than the server's copy, and no
	 * Guest check is made.
	 */
	public void ManualLoginCheckUser() {
		// Concatenating with an empty string turns the Editable into a String.
		strEmail = "" + etEmail.getText();
		LoadData.Email = "" + etEmail.getText();
		strPassword = "" + etPassword.getText();
		LoadData.Password = "" + etPassword.getText();
		
		// Send to Google Analytics
		try{
			LoadData.sendToAnalytics("Manual Login", LoginScreen.this);	
		}catch(Exception e){
		}
		
		try{
			String str_URL = "http://app-server.example:90/umoya/retrieving/get_user.php?email="
					+ URLEncoder.encode(strEmail, "UTF-8") + "&password=" + URLEncoder.encode(strPassword, "UTF-8") + "";
			// Same credential-free HEAD probe as the auto-login path; only a 200 reply continues.
			boolean isValid = exists("http://app-server.example:90/umoya/retrieving/get_user.php?");
			if (isValid == true) {
				URL _URL = new URL(str_URL);
				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));

				_DataDoc.getDocumentElement().normalize();
				NodeList user_NodeList = _DataDoc.getElementsByTagName("user");
					
				Integer NumberOfResults;
				NumberOfResults = Integer.valueOf(user_NodeList.getLength());
				Log.i("*** Number of Results; ", "*** Number of Results; "+ NumberOfResults);

				
				
				if (NumberOfResults > 0) {
					Node _UserListNode = user_NodeList.item(0);
						
					if (_UserListNode.getNodeType() == Node.ELEMENT_NODE) {
						Element _UserListElement = (Element) _UserListNode;
						Answer = _UserListElement.getAttribute("answer");
						Log.i("Answer", Answer);
	
						if (Answer.equals("1")) {
							
							// The profile is saved exactly as in auto-login, so the next launch
							// can log in again from the stored email and password.
							try {
	
								SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
								Editor editor = pref.edit();
								user_id = _UserListElement.getAttribute("id");
								editor.putString("name", _UserListElement.getAttribute("name"));
								editor.putString("surname", _UserListElement.getAttribute("surname"));
								editor.putString("cell", _UserListElement.getAttribute("cell"));
								editor.putString("email", _UserListElement.getAttribute("email"));
								editor.putString("password", _UserListElement.getAttribute("password"));
								editor.putString("gender", _UserListElement.getAttribute("gender"));
								editor.putString("age", _UserListElement.getAttribute("age"));
								editor.putString("location", _UserListElement.getAttribute("province"));
								editor.putString("service", _UserListElement.getAttribute("service"));
								editor.putString("baptised", _UserListElement.getAttribute("baptised"));
								editor.putString("church_id", _UserListElement.getAttribute("church_id"));
								editor.putString("gcmid", _UserListElement.getAttribute("gcmid"));
								editor.putString("username", _UserListElement.getAttribute("username"));
								editor.putString("interests", _UserListElement.getAttribute("interests"));
								editor.putString("group_id", _UserListElement.getAttribute("group_id"));
								editor.putString("title", _UserListElement.getAttribute("title"));
								editor.putString("tel", _UserListElement.getAttribute("tel"));
								editor.putString("type", _UserListElement.getAttribute("type"));
								editor.commit();
	
								runOnUiThread(new Runnable(){
						            public void run(){
										Toast toast = Toast.makeText(getApplicationContext(),"Success", Toast.LENGTH_LONG); 
										toast.show();
						            }
						        });
								
								Intent intent = new Intent(this, LoadChurches.class);
								if (pushn == 1){
									intent.putExtra("pushn",  true);
									pushn = 0;
								}
								if (pushd == 1){
									intent.putExtra("pushd", true);
									pushd = 0;
								}
								
								// As in auto-login, GCM registration finishes before LoadChurches
								// starts and this activity finishes.
								Thread RegThread;
								RegThread = new Thread() {
									public void run() {
										RegisterPushes();
										startActivity(intent);
										finish();
									}
								};
								RegThread.start();
								
	
							} catch (Exception e) {
								runOnUiThread(new Runnable(){
						            public void run(){
										Toast toast = Toast.makeText(getApplicationContext(),"Network Error", Toast.LENGTH_LONG); 
										toast.show();
						            }
						        });
								Log.i("*** Error Loading: ", "id: "	+ e.toString());
							}
						} else {
							runOnUiThread(new Runnable(){
					            public void run(){
									Toast toast = Toast.makeText(getApplicationContext(),
											"User not in Database", Toast.LENGTH_LONG); //Wrong Email or Password
									toast.show();
							}
					        });
						}
					}
				} else {
					runOnUiThread(new Runnable(){
			            public void run(){
							Toast toast = Toast.makeText(getApplicationContext(),
									"User Not in Database", Toast.LENGTH_LONG); //User Not Logged In
							toast.show();
			            }
			        });
					
					Log.i("LoginScreen", "User Not in Database");
				}
			}else{ //Network Error
				// A failed probe leaves the typed values in the fields for another try.
				runOnUiThread(new Runnable(){
		            public void run(){
		            	Toast toast = Toast.makeText(getApplicationContext(), "Network Error, Please try again", Toast.LENGTH_LONG); 
						toast.show();
		            }
		        });
			}
		} catch (Exception e){
			// Exceptions from encoding, connecting or parsing are only logged.
			Log.i("*** Error Loading: ", "User Profile Details->"+ e.toString());
		} finally {
			runOnUiThread(new Runnable(){
	            public void run(){
	            	dialog.hide();
	            }
	        });
		}
	}

	/**
	 * Click handler for the login button. It checks that the email and then the password are
	 * non-empty, then that a network is connected, before showing the dialog and starting the
	 * manual login.
	 */
	public void LoginClick(View view) {
		Log.i("Login Clicked", "Login Clicked");
		if (!etEmail.getText().toString().equals("")) {
			if (!etPassword.getText().toString().equals("")) {
				Log.i("LoginScreen", "Email and password fields are valid");
				boolean networkAvailable = isNetworkAvailable();
				if (networkAvailable == true) {
					
					try {
						dialog.show();
						// Wrapping the stored thread as a Runnable gives a new thread per click,
						// because the same Thread object cannot be started twice.
						new Thread(ManualLoginThread).start();
					} catch (Exception e) {
						Log.i("Exception Occurred:", String.valueOf(e));
						runOnUiThread(new Runnable() {
							public void run() {
								dialog.show();

							}
						});
					}
				} else {
					Log.i("LoginScreen", "NETWORK DOES NOT EXIST");
					Log.i("LoginScreen", "Dialog Offline");
					Toast toast= Toast.makeText(getApplicationContext(),"No data connection. Please connect to internet and try again!", Toast.LENGTH_LONG); 
					toast.show();
				}
			} else {
				// This handler already runs on the UI thread, so runOnUiThread runs the toast at
				// once.
				runOnUiThread(new Runnable(){
		            public void run(){
		            	Toast toast = Toast.makeText(getApplicationContext(), "Please enter a Password", Toast.LENGTH_LONG); //Password Cannot be Blank
						toast.show();
		            }
		        });
				
				Log.i("LoginScreen", "Password is blank");
			}
		} else {
			
			runOnUiThread(new Runnable(){
	            public void run(){
	            	Toast toast = Toast.makeText(getApplicationContext(), "Please enter an Email Address", Toast.LENGTH_LONG); //Email Cannot be Blank 
					toast.show();
	            }
	        });
			
			Log.i("LoginScreen", "Email is blank");
		}
	}

	/**
	 * Click handler for registering with the typed email and password. It first sets the
	 * "notification" preference to "1", then, after the same field and network checks, hands off
	 * to a probe thread that starts registerUser. With no network it offers offline mode, which
	 * opens LoadChurches without an account.
	 */
	public void RegisterClick(View view) {
		
		// Reset register notifications
		try{
			SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
			Editor editor = pref.edit();
			editor.putString("notification", "1");
			editor.commit();
		}catch(Exception e){
		}
		
		// Send to Google Analytics
		try{
			LoadData.sendToAnalytics("New Registration", LoginScreen.this);	
		}catch(Exception e){
		}
		
		Log.i("Register Clicked", "Register Clicked");
		if (!etEmail.getText().toString().equals("")) {
			if (!etPassword.getText().toString().equals("")) {
				Log.i("LoginScreen", "Email and password fields are valid for Registration");
				boolean networkAvailable = isNetworkAvailable();
				if (networkAvailable == true) {
					try {
						Thread ConfirmRegThread = new Thread() {
							public void run() {
								// Looper.prepare lets this worker thread create the Toast in the
								// failure branch below, because Toast.makeText needs a Looper on
								// the calling thread.
								Looper.prepare();

								boolean isValid = exists("http://app-server.example:90/umoya/adding/add_app_user.php");

								if (isValid == true) {
									runOnUiThread(new Runnable() {
										public void run() {
											tvText.setText("Registering User");
										}
									});

									// The typed values are copied into shared fields here, so
									// registerUser and the later RegisterPushes call read them.
									strEmail = etEmail.getText().toString();
									LoadData.Email = etEmail.getText().toString();
									strPassword = etPassword.getText().toString();
									LoadData.Password = etPassword.getText().toString();

									// registerUser does its network work on yet another thread,
									// started from this probe thread.
									Thread RegisterThread = new Thread() {
										public void run() {
											registerUser(strEmail, strPassword);
										}
									};
									RegisterThread.start();
								} else {
									runOnUiThread(new Runnable() {
										public void run() {
											dialog.hide();
										}
									});
									Toast toast = Toast.makeText(getApplicationContext(), "Network error, please try again later", Toast.LENGTH_LONG);
									toast.show();
								}
							}
						};

						dialog.show();
						ConfirmRegThread.start();
					} catch (Exception e) {
						Log.i("Exception Occurred:", String.valueOf(e));
						runOnUiThread(new Runnable() {
							public void run() {
								dialog.show();
							}
						});
					}
				} else {
					Log.i("LoginScreen", "NETWORK DOES NOT EXIST");
					Log.i("LoginScreen", "Dialog Offline");
					
					// This dialog is shown only when no network is connected.
					AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
					// Not cancelable, so the user must choose Yes or No.
					myAlertDialog.setCancelable (false);
					myAlertDialog.setTitle("Network Error");
					String dialogueMessage = "Would you like to start in offline mode?";
					myAlertDialog.setMessage(dialogueMessage);
					myAlertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							
						public void onClick(DialogInterface arg0, int arg1) {
							// Offline mode skips login entirely; push flags are forwarded just as
							// on a normal login.
							Intent i = new Intent(LoginScreen.this, LoadChurches.class);
							if (pushn == 1){
								i.putExtra("pushn", true);
								pushn = 0;
							}
							if (pushd == 1){
								i.putExtra("pushd", true);
								pushd = 0;
							}
							startActivity(i);
							finish();
							}
								
					});
					myAlertDialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
							
						public void onClick(DialogInterface arg0, int arg1) {
							// Declining offline mode closes this screen.
							finish();
						}
					});
					myAlertDialog.show();
					
				}
			} else {
				
				runOnUiThread(new Runnable(){
		            public void run(){
		            	Toast toast = Toast.makeText(getApplicationContext(), "Please enter a Password", Toast.LENGTH_LONG); //Password Cannot be Blank 
						toast.show();
		            }
		        });
				
				Log.i("LoginScreen", "Password is blank");
			}
		} else {
			
			runOnUiThread(new Runnable(){
	            public void run(){
	            	Toast toast = Toast.makeText(getApplicationContext(), "Please enter an Email Address", Toast.LENGTH_LONG); //Email Cannot be Blank
						toast.show();
	            }
	        });
			
			Log.i("LoginScreen", "Email is blank");
		}
	}

	/**
	 * Returns true only when an active network exists and reports itself connected; a null active
	 * network counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// if no network is available networkInfo will be null
		// otherwise check if we are connected
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			return true;
		}
		return false;
	}


	/**
	 * HEAD-probes a URL and returns true only for a 200 reply; any other code, such as 302 or 404,
	 * or any exception gives false. setFollowRedirects is a static setting, so turning redirects
	 * off here also applies to connections opened later in the process, including the openStream
	 * calls in this class.
	 */
	public static boolean exists(String URLName) {
		boolean result = false;

		try {
			HttpURLConnection.setFollowRedirects(false);
			HttpURLConnection con = (HttpURLConnection) new URL(URLName).openConnection();
			con.setRequestMethod("HEAD");

			if ((con.getResponseCode() == HttpURLConnection.HTTP_OK)) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}


	/**
	 * Runs on a worker thread. It calls the add-user endpoint with the credentials and
	 * Church_Group_ID, then reads every adding element's status. An "ok" status sets reg, stores
	 * the notification flag and chains RegisterPushes and then storeUserInfo on further threads;
	 * any other status or exception shows a failure toast. The finally block hides the dialog as
	 * soon as this reply is handled, before storeUserInfo has run.
	 */
	public void registerUser(String Email, String Password) {
		// These final copies shadow the static strEmail and the strPassword field, so the
		// anonymous thread below captures this call's values.
		final String strEmail = Email;
		final String strPassword = Password;
		try {
			String str_URL = "http://app-server.example:90/umoya/adding/add_app_user.php?email="
					+ URLEncoder.encode(Email, "UTF-8") + "&password="
					+ URLEncoder.encode(Password, "UTF-8")
					+ "&GroupId=" + Church_Group_ID;
			// Log the URL without the password
			String logURL = str_URL.substring(0, str_URL.indexOf("&password="));
			Log.i("Register URL: ", "Reg URL->" + logURL);
			Log.i("Add User URL", logURL);
			URL _URL = new URL(str_URL);
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));

			_DataDoc.getDocumentElement().normalize();
			// The reply is expected to hold adding elements with a status attribute. With none, no
			// toast appears and only the dialog closes.
			NodeList status_NodeList = _DataDoc.getElementsByTagName("adding");
			Integer NumberOfResults;
			NumberOfResults = Integer.valueOf(status_NodeList.getLength());
			Log.i("*** Number of Results; ", "*** Number of Results; "
					+ NumberOfResults);

			for (int i = 0; i < status_NodeList.getLength(); i++) {
				Node _StatusListNode = status_NodeList.item(i);
				if (_StatusListNode.getNodeType() == Node.ELEMENT_NODE) {
					Element _StatusListElement = (Element) _StatusListNode;
					try {
						Log.i("** Register Result: ", "Result: "
								+ _StatusListElement.getAttribute("status"));
					} catch (Exception e) {
						Log.i("*** Error Loading: ", "status");
					}
					String status = String.valueOf(_StatusListElement.getAttribute("status"));
					// Only the exact string ok counts as success; an absent status reads as an
					// empty string and fails.
					if (status.equals("ok")) {
						reg = "1";
						runOnUiThread(new Runnable(){
				            public void run(){
				            	Toast toast = Toast.makeText(getApplicationContext(), "Registration Successful", Toast.LENGTH_SHORT); //Registration Successful
								toast.show();
								try{
								SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
								Editor editor = pref.edit();
								editor.putString("notification", "1");
								editor.commit();
								}catch(Exception e){
								}
								
								
				            }
				        });
						
						
						// Stored in a field so RegThread can start it once RegisterPushes returns.
						storeUserIDThread = new Thread()
						{
							public void run() 
							{
								storeUserInfo(strEmail, strPassword);  
							}
						};
						
						// Push registration runs before the profile fetch, and storeUserInfo then
						// opens LoadChurches.
						Thread RegThread;
						RegThread = new Thread() {
							public void run() {
								RegisterPushes();
								storeUserIDThread.start();                                           
							}
						};
						RegThread.start();
						
					} else{
						runOnUiThread(new Runnable(){
				            public void run(){
				            	Toast toast = Toast.makeText(getApplicationContext(), "Registration Failed, please try again", Toast.LENGTH_SHORT); 
								toast.show();
				            }
				        });
					}
				}
			}
		} catch (Exception e) {
			Log.i("Error with registration: ", "REG ERROR: " + e.toString());
			runOnUiThread(new Runnable(){
	            public void run(){
	            	Toast toast = Toast.makeText(getApplicationContext(), "Registration Failed, please try again", Toast.LENGTH_SHORT); 
					toast.show();
	            }
	        });
		} finally {
			runOnUiThread(new Runnable(){
	            public void run(){
	            	dialog.hide();
	            }
	        });
		}
	}

	/**
	 * Thread that runs storeUserInfo; assigned in registerUser and started by that method's
	 * RegThread.
	 */
	Thread storeUserIDThread;

	/**
	 * Runs after a successful registration. It fetches the new account with the same credentials,
	 * and for each user element with a non-empty id it copies the attributes into LoadData and
	 * preferences, then opens LoadChurches and finishes. It never reads the answer attribute; a
	 * non-empty id is what marks success. Failures are only logged.
	 */
	public void storeUserInfo(String email, String password) {
		try {
			runOnUiThread(new Runnable(){
	            public void run(){
	            	Toast toast = Toast.makeText(getApplicationContext(), "Updating application with user details", Toast.LENGTH_SHORT); 
					toast.show();
	            }
	        });

			// As in registerUser, only the part before "&password=" goes to the log below.
			String str_URL = "http://app-server.example:90/umoya/retrieving/get_user.php?email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
			// Log the URL without the password
			Log.i("Get User Details URL", str_URL.substring(0, str_URL.indexOf("&password=")));
			URL _URL = new URL(str_URL);
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document _DataDoc = docBuilder.parse(new InputSource(_URL.openStream()));

			_DataDoc.getDocumentElement().normalize();
			NodeList status_NodeList = _DataDoc.getElementsByTagName("user");
			Integer NumberOfResults;
			NumberOfResults = Integer.valueOf(status_NodeList.getLength());
			Log.i("*** Number of users; ", "*** Number of users; "
					+ NumberOfResults);

			for (int i = 0; i < status_NodeList.getLength(); i++) {
				Node _StatusListNode = status_NodeList.item(i);
				if (_StatusListNode.getNodeType() == Node.ELEMENT_NODE) {
					Element _StatusListElement = (Element) _StatusListNode;
					try {
						Log.i("** Register Result: ", "Result: "
								+ _StatusListElement.getAttribute("id"));
					} catch (Exception e) {
						Log.i("*** Error Loading: ", "status");
					}
					// An absent id attribute yields an empty string, which skips this element.
					user_id = String.valueOf(_StatusListElement.getAttribute("id"));

					if (!user_id.equals("")) {
						
						LoadData.Email = _StatusListElement.getAttribute("email");
						LoadData.Password = _StatusListElement.getAttribute("password");
						SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
						Editor editor = pref.edit();
						
						editor.putString("name", _StatusListElement.getAttribute("name"));
						editor.putString("surname", _StatusListElement.getAttribute("surname"));
						editor.putString("cell", _StatusListElement.getAttribute("cell"));
						editor.putString("email",_StatusListElement.getAttribute("email"));
						editor.putString("password",_StatusListElement.getAttribute("password"));
						editor.putString("gender", _StatusListElement.getAttribute("gender"));
						editor.putString("age", _StatusListElement.getAttribute("age"));
						// The "location" key stores the "province" attribute, as in the login
						// paths.
						editor.putString("location", _StatusListElement.getAttribute("province"));
						editor.putString("service",	_StatusListElement.getAttribute("service"));
						editor.putString("baptised", _StatusListElement.getAttribute("baptised"));
						editor.putString("church_id", _StatusListElement.getAttribute("church_id"));
						editor.putString("gcmid", _StatusListElement.getAttribute("gcmid"));
						editor.putString("username", _StatusListElement.getAttribute("username"));
						editor.putString("interests", _StatusListElement.getAttribute("interests"));
						editor.putString("group_id", _StatusListElement.getAttribute("group_id"));
						editor.putString("title", _StatusListElement.getAttribute("title"));
						editor.putString("tel", _StatusListElement.getAttribute("tel"));
						editor.putString("type", _StatusListElement.getAttribute("type"));
						editor.commit();

						runOnUiThread(new Runnable(){
				            public void run(){
				            	Toast toast = Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT); 
								toast.show();
				            }
				        });
						

						Intent intent = new Intent(this, LoadChurches.class);
						if (pushn == 1){
							intent.putExtra("pushn", true);
							pushn = 0;
						}
						if (pushd == 1){
							intent.putExtra("pushd", true);
							pushd = 0;
						}
						// reg is "1" only when registerUser saw an ok status. It is reset here so
						// a later pass does not set the flags again.
						if(reg.equals("1")){
							reg = "0";
							About.reg = "1";
							LandingScreen.reg = "1";
						}
						startActivity(intent);
						finish();
						
					}
				}
			}
		} catch (Exception e) {
			Log.i("Error with registration: ", "REG ERROR: " + e.toString());
		}
	}
	
	/**
	 * Called on a worker thread after login or registration. It hands the URL-encoded LoadData
	 * credentials to GCMIntentService, checks the device and manifest, and asks GCMRegistrar to
	 * register with the sender id. Both branches register again whether or not an id exists.
	 * register only starts the request, so the id read right after may still be empty. Any
	 * exception, such as from a device without GCM support, is logged and the caller carries on.
	 */
	public void RegisterPushes(){
		Log.i("GCM REGISTRATION STARTED", "GCM REGISTRATIONSTARTED ");
		
		try{
			// LoadData.Email and Password must be set before this call; every caller sets them
			// first.
			GCMIntentService.RegEmail = URLEncoder.encode(LoadData.Email, "UTF-8");
			GCMIntentService.RegPassword = URLEncoder.encode(LoadData.Password, "UTF-8");
			
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);
	
			// Make sure the manifest was properly set
			GCMRegistrar.checkManifest(this);
			
			//GCM registration ID
			GCMResult = GCMRegistrar.getRegistrationId(this);
		
				Log.i("GCMResult", GCMResult);
				if (GCMResult.equals("")) 
				{	
					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
					GCMResult = GCMRegistrar.getRegistrationId(this);
				}else
				{
					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
					GCMResult = GCMRegistrar.getRegistrationId(this);
					Log.i("Already Registered", "Already registered");
				}
		}catch(Exception e){ 
		     Log.i("Exceptione on GCM REGISTRATION", String.valueOf(e));
		}
		
		Log.i("GCM REGISTRATION FINISHED", "GCM REGISTRATION FINISHED");
    }
	
	/**
	 * Click handler that creates a guest account without reading the input fields. The name is
	 * Guest plus a six-digit number and the password is another six-digit number, both drawn from
	 * SecureRandom. When no network is connected, the method ends without any message.
	 */
	public void GuestClick(View view) {
		Log.i("Login as Guest Clicked", "Login as Guest Clicked");
		
		Random rand = new SecureRandom();
		// nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999; a draw of
		// 23456 gives the name Guest123456.
		final int  UserName = 100000 + rand.nextInt(900000);
		final int  Password = 100000 + rand.nextInt(900000);
		Log.i("UserName: ", "Guest" + UserName);
		
		//Reset register notifications
		try{
			SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
			Editor editor = pref.edit();
			editor.putString("notification", "1");
			editor.commit();
		}catch(Exception e){
		}
		
		//Send to Google Analytics
		try{
			LoadData.sendToAnalytics("Guest login", LoginScreen.this);	
		}catch(Exception e){
		}
		
				boolean networkAvailable = isNetworkAvailable();
				if (networkAvailable == true) {
					try {
						Thread ConfirmRegThread = new Thread() {
							public void run() {
								Looper.prepare();

								// Same HEAD probe of the add-user endpoint as RegisterClick; only
								// a 200 reply goes on to register.
								boolean isValid = exists("http://app-server.example:90/umoya/adding/add_app_user.php");

								if (isValid == true) {
									runOnUiThread(new Runnable() {
										public void run() {
											tvText.setText("Registering User");
										}
									});

									Thread RegisterThread = new Thread() {
										public void run() {
											// LoadData is set before registerUser, so the
											// RegisterPushes call on its success path encodes the
											// guest credentials.
											LoadData.Email = "Guest" + UserName;
											LoadData.Password = Password + "";
											registerUser("Guest" + UserName, Password + "");
										}
									};
									RegisterThread.start();
								} else {
									runOnUiThread(new Runnable() {
										public void run() {
											dialog.hide();
										}
									});
									
									// Looper.prepare at the top of this thread lets it create the
									// toast here.
									Toast toast = Toast.makeText(getApplicationContext(), "Network error, please try again later", Toast.LENGTH_LONG);
									toast.show();
								}
							}
						};

						dialog.show();
						ConfirmRegThread.start();
					} catch (Exception e) {
						Log.i("Exception Occurred:", String.valueOf(e));
						runOnUiThread(new Runnable() {
							public void run() {
								dialog.show();
							}
						});
					}
				} 
	}
}
