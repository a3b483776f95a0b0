/*
 * Email-and-password registration activity that shows a translucent progress dialog while it
 * works. Register checks both fields, shows the dialog, and on a background thread probes the
 * add-user script with a HEAD request. It then calls registerUser on another thread. registerUser
 * sends the credentials, reads the XML "saving" status and hides the dialog in every case. On
 * "done" it starts storeUserInfo, which copies the returned profile attributes into LoadData and
 * shared preferences and then opens About. strEmail and strPassword are filled on the UI thread
 * and read by these workers.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RegistrationScreen extends Activity {

	/**
	 * The thread started in Register is a local variable with this same name, so this field is
	 * never assigned in the code here.
	 */
	Thread RegisterThread;
	Activity activity;
	EditText etEmail,etPassword;
	String strEmail,strPassword;
	/**
	 * Built once in onCreate and reused. It is shown in Register and hidden on probe failure, on
	 * exception, and in registerUser's finally.
	 */
	Dialog dialog;
	TextView tvText;
	
	Thread storeUserIDThread;
	/**
	 * Static, so its value is shared by every instance of this activity.
	 */
	static String GCMResult = "NotRegistered";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registrationscreen);
		
		etEmail = (EditText) findViewById(R.id.emailField);
		etPassword = (EditText) findViewById(R.id.passwordField);
		
		// The dialog's content comes from custom_dialog, and tvText is looked up inside the dialog
		// rather than the activity layout.
		dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.custom_dialog);
		tvText = (TextView) dialog.findViewById(R.id.tvText);
		
		// Set after the views so the worker threads always find it assigned when they call
		// runOnUiThread.
		activity = this;
		
	}
	
	/**
	 * Has the View-parameter shape Android uses for click handlers. It returns to LoginScreen and
	 * finishes this screen.
	 */
	public void Cancel(View view) 
	{
		Intent intent = new Intent(RegistrationScreen.this, LoginScreen.class);
        startActivity(intent);
        finish(); 
	}
	
	/**
	 * Has the View-parameter shape of a click handler and runs on the UI thread, so all network
	 * work is moved to threads below.
	 */
	public void Register(View view) 
	{
    	
    	strEmail = etEmail.getText().toString();
		strPassword = etPassword.getText().toString();
				
		try {
			// Both fields must be non-empty. The dialog is not shown when they are empty, so
			// nothing needs hiding on that path.
			if(!strEmail.equals("") && !strPassword.equals("")){
				Thread t1 = new Thread(){
					
					public void run() 
					{
						// Gives this worker a Looper so the Toast in the else branch can be
						// created off the UI thread.
						Looper.prepare();
						if(exists("http://backend.example:90/church/app_scripts/add_user.php"))
						{
							activity.runOnUiThread(new Runnable() {
					            @Override
					            public void run() {
					        	    // Changes the dialog's label on the UI thread, since views may
					        	    // only be changed there.
					        	    tvText.setText("Registering User");
					            }
					        });
        					
							Thread RegisterThread = new Thread()
					    	{
					    		 public void run() 
					    	       {
					    			 registerUser();
					    	       }
					    	};
        					
					    	RegisterThread.start();
						}
						else
						{
							activity.runOnUiThread(new Runnable() {
					            @Override
					            public void run() {
					            	// Hides the dialog on the UI thread before the error toast,
					            	// because the probe failed and registerUser will not run to
					            	// hide it.
					            	dialog.hide();
					            }
					        });
							// network issue if the registration page cannot be reached
	    					Toast toast = Toast.makeText(getApplicationContext(), "Network error, please try again later", Toast.LENGTH_LONG);
	    					toast.show();
						}
					}
				};
				// The dialog is shown before the probe thread starts, so it is already visible
				// when either branch later hides it.
				dialog.show();
				t1.start();
			}
			else{
				Context context = getApplicationContext();
				CharSequence text = "You need to complete all fields!";
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();				
			}
		} catch (Exception e) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.hide();
				}
			});
			Log.i("RegistrationScreen Exception Occurred: ", String.valueOf(e));
		}
	}
	
	// check for connection 
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}



	public static boolean exists(String URLName){
		boolean result = false;
	    try {
	    	HttpURLConnection.setFollowRedirects(false);
	    	HttpURLConnection con =
	    	(HttpURLConnection) new URL(URLName).openConnection();
	    	con.setRequestMethod("HEAD");
	    	if(con.getResponseCode() == HttpURLConnection.HTTP_OK)
	    	{
	    		result = true;
	    	}
	    }
	    catch (Exception e) {
	       e.printStackTrace();
	    }
	    return result;
	}
	
	
	 public void registerUser() {
			try {
				
				// Both values are URL-encoded, and the password is masked in the log by replacing
				// everything up to the next '&'.
				String urlToOpen = "http://backend.example:90/church/app_scripts/add_user.php?email="+ URLEncoder.encode( strEmail, "UTF-8")+"&password="+ URLEncoder.encode( strPassword, "UTF-8");
 
				// keep the password out of the log
				String loggedUrl = urlToOpen.replaceAll("&password=[^&]*", "&password=***");
				Log.i("Register URL: ", "Reg URL->" + loggedUrl);
				
				
				Log.i("Add User URL",loggedUrl );    	

				URL url = new URL(urlToOpen);
				DocumentBuilderFactory docBuilderFactory =DocumentBuilderFactory.newInstance();
				docBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				Document dataDoc = docBuilder.parse(new InputSource(url.openStream()));
				dataDoc.getDocumentElement().normalize();

				// Each "saving" element is read for its status attribute. With no such element the
				// user sees no toast, but the dialog still closes in finally.
				NodeList status_NodeList = dataDoc.getElementsByTagName("saving");
				Integer numberOfResults = status_NodeList.getLength();
				Log.i("*** Number of Result; ", "*** Number of Result; "	+ numberOfResults);
				
				
				for(int i = 0 ; i < status_NodeList.getLength(); i ++)
				{
					Node nNode = status_NodeList.item(i);
					
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {

						Element nElement = (Element) nNode;
						try {
							Log.i("** Register Result: ",
									"Result: " + nElement.getAttribute("status"));
						} catch (Exception e) {
							Log.i("*** Error Loading: ", "status");
						}
						
						String status = String.valueOf(nElement.getAttribute("status"));
						// Only an exact, case-sensitive "done" counts as success. Any other value,
						// including a missing attribute (getAttribute gives ""), shows the failure
						// toast.
						if(status.equals("done"))
						{
							activity.runOnUiThread(new Runnable() {
			                    @Override
			                    public void run() {
			                            Toast.makeText(getApplicationContext(), "Registration Successful", Toast.LENGTH_SHORT).show();
			                    }
			                });
							
							// Each "done" element starts a separate storeUserInfo thread, which
							// reads the same strEmail and strPassword.
							storeUserIDThread = new Thread(){
								
									public void run() 
									{
										storeUserInfo(strEmail,strPassword);
									}
								};
							
							storeUserIDThread.start();
						}
						else
						{
							activity.runOnUiThread(new Runnable() {
			                    @Override
			                    public void run() {
			                            Toast.makeText(getApplicationContext(), "Registration Failed, please try again", Toast.LENGTH_SHORT).show();
			                    }
			                });
						}
						
					} 
				}
				
			
			}

			// When an error occurs
			catch (Exception e) {
				Log.i("Error with registration: ","REG ERROR: "+e.toString());
				activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            Toast.makeText(getApplicationContext(), "Registration Failed, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
				
			}
			finally
			{
				// Runs on success, on failure and after an exception, so the dialog always closes
				// even while storeUserInfo is still working.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.hide();
					}
				});
			}
	  	
	    	
	    }
	    
	    /**
	     * Fetches the full profile for the credentials. For each "church" element with a non-empty
	     * id it caches and saves the details, then opens About.
	     */
	    public void storeUserInfo(String email, String password) {
			try {
				activity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                		Toast.makeText(getApplicationContext(), "Updating application with user details",Toast.LENGTH_SHORT).show();
	                }
	            });
				
				
				String urlToOpen = "http://backend.example:90/church/app_scripts/get_user2.php?email="+URLEncoder.encode(email, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8");
				
				// keep the password out of the log
				Log.i("Get User Details URL",urlToOpen.replaceAll("&password=[^&]*", "&password=***") );    	

				URL url = new URL(urlToOpen);
				DocumentBuilderFactory docBuilderFactory =DocumentBuilderFactory.newInstance();
				docBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				Document dataDoc = docBuilder.parse(new InputSource(url.openStream()));
				dataDoc.getDocumentElement().normalize();

				// Matches only elements named "church". Other elements in the reply are ignored.
				NodeList status_NodeList = dataDoc.getElementsByTagName("church");
				Integer numberOfResults = status_NodeList.getLength();
				Log.i("*** Number of users; ", "*** Number of users; "	+ numberOfResults);
				
				
				for(int i = 0 ; i < status_NodeList.getLength(); i ++)
				{
					Node nNode = status_NodeList.item(i);
					
					if (nNode.getNodeType() == Node.ELEMENT_NODE) {

						Element nElement = (Element) nNode;
						try {
							Log.i("** Register Result: ",
									"Result: " + nElement.getAttribute("id"));
						} catch (Exception e) {
							Log.i("*** Error Loading: ", "status");
						}
						
						String user_id = String.valueOf(nElement.getAttribute("id"));
						// An empty or missing id skips the element, so no data is saved and no
						// navigation happens.
						if(!user_id.equals(""))
						{
							// store user info
							LoadData.Email = nElement.getAttribute("EmailAddress");
							LoadData.Password = nElement.getAttribute("Password");

							// Each missing attribute is stored as "", because getAttribute returns
							// an empty string for it. commit writes synchronously on this worker
							// thread.
							SharedPreferences pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
					        SharedPreferences.Editor editor = pref.edit();
					        editor.putString("user_name_value", nElement.getAttribute("Name"));
					        editor.putString("user_surname_value", nElement.getAttribute("Surname"));
					        editor.putString("user_mobile_value", nElement.getAttribute("Mobile"));
					        editor.putString("user_email_value", nElement.getAttribute("EmailAddress"));
					        editor.putString("user_password_value",nElement.getAttribute("Password"));
					        editor.putString("user_gender_value", nElement.getAttribute("Gender"));
					        editor.putString("user_location", nElement.getAttribute("Location"));
					        editor.putString("user_age", nElement.getAttribute("Age"));
					        editor.putString("user_service", nElement.getAttribute("Service"));
					        editor.putString("user_member", nElement.getAttribute("Member"));
					        editor.putString("user_baptised_value", nElement.getAttribute("Baptise"));
					        editor.putString("user_church_value", nElement.getAttribute("Church"));
					        editor.putString("user_interests_value", nElement.getAttribute("Interests"));
					        editor.putString("user_gcmid_value", nElement.getAttribute("GCMID"));
			        		editor.commit();
			        		
							activity.runOnUiThread(new Runnable() {
			                    @Override
			                    public void run() {
			                        Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
			                    }
			                });

							// Here this is the activity, because storeUserInfo is an activity
							// method. finish keeps Back from returning to this screen.
							Intent intent = new Intent(this, About.class);
							startActivity(intent);
							finish();
						}
					} 
				}
				
			
			}

			// When an error occurs
			catch (Exception e) {
				// Failures here are only logged. The dialog was already hidden by registerUser's
				// finally, so the user stays on the form.
				Log.i("Error with registration: ","REG ERROR: "+e.toString());
			}
	  	
	    	
	    }

	 
	

}
