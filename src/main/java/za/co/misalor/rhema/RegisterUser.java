/*
 * Registration form activity that collects seven profile fields, sends them to a server script as
 * a GET query, and on success fetches the new user's id and saves it on the device. onCreate
 * either shows a toast and finishes when no network is active, or prepares the registration worker
 * and an ad banner. The register button checks the fields, probes the add-user script with a HEAD
 * request on a background thread, then runs registerUser on another thread. A Success reply starts
 * storeUserID on a further thread, which saves the id and opens About. The *_value strings are
 * written by the UI thread and read by these workers.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;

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

public class RegisterUser extends Activity implements AdListener{

	/**
	 * Created in onCreate only when a network is active; the register handler depends on it being
	 * set.
	 */
	private Thread registerUserThread;
	Button registerButton;
	Button cancelRegistrationButton;
	/**
	 * Snapshots of the form, taken on each register click and read later by registerUser and
	 * storeUserID on worker threads.
	 */
	String firstNameField_value;
	String surnameField_value;
	String emailField_value;
	String passwordField_value;
	String cellField_value;
	String companyField_value;
	String positionField_value;
	EditText firstNameField;
	EditText surnameField;
	EditText emailField;
	EditText passwordField;
	EditText cellField;
	EditText companyField;
	EditText positionField;
	
	private Thread storeUserIDThread;
	public RelativeLayout rellayout;
    public AdView mAdView;
	/**
	 * Kept so the anonymous threads and runnables can reach runOnUiThread without qualifying the
	 * outer class.
	 */
	Activity activity = this;
	
	
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_screen);
        SetUpForm();

        
        Log.i("Oncreate of register", "Oncreate of register");
		// With no active network the activity closes at once, so the form and banner are never
		// shown.
		if(isNetworkAvailable())
		{
			try {
				Log.i("User is:","REGISTERED");
			} catch (Exception e) {
				Log.i("Exception Occurred", String.valueOf(e));
			}
			
	        // This Thread is never started itself. The click handler wraps it as a Runnable in a
	        // new Thread, and a Thread object can only be started once, so each click can run
	        // registerUser again.
	        registerUserThread = new Thread()
	    	{
	    		 public void run() 
	    	       {
	    		 registerUser();
	    	       }
	    	};
	    	
	    	// get ad view resource
			rellayout = (RelativeLayout)findViewById(R.id.adsdkContent);

			// remove previous ad view
			rellayout.removeAllViews();
			
	        
			// create ad view
			mAdView = new AdView(
					this, "http://ads.example/mAds/md.request.php", getResources().getString(R.string.Ad_ID));
			// The activity receives the banner callbacks, which are all no-ops below.
			mAdView.setAdListener(this);
			rellayout.addView(mAdView);
		}
		else
		 {
			Toast.makeText(getApplicationContext(), "No network connection found, please ensure you have an active connection",Toast.LENGTH_LONG ).show();
			// Called after SetUpForm, so the listeners exist but the activity closes before the
			// user can use them.
			finish();
		 }
        
        

        
    }
    
    
    /**
     * Binds the seven inputs and two buttons, so it must run after setContentView or findViewById
     * returns null.
     */
    public void SetUpForm()
    {
        registerButton = (Button) findViewById(R.id.registerButton);
        cancelRegistrationButton = (Button) findViewById(R.id.cancelRegistrationButton);
        firstNameField = (EditText) findViewById(R.id.firstNameField);
        surnameField = (EditText) findViewById(R.id.surnameField);
        emailField = (EditText) findViewById(R.id.emailField);
        passwordField = (EditText) findViewById(R.id.passwordField);
        cellField = (EditText) findViewById(R.id.cellField);
        companyField = (EditText) findViewById(R.id.companyField);
        positionField = (EditText) findViewById(R.id.positionField);

        registerButton.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View view){
        		firstNameField_value = firstNameField.getText().toString();
        		surnameField_value = surnameField.getText().toString();
        		emailField_value = emailField.getText().toString();
        		passwordField_value = passwordField.getText().toString();
        		cellField_value = cellField.getText().toString();
        		companyField_value = companyField.getText().toString();
        		positionField_value = positionField.getText().toString();
        		
        		// All seven values must be non-empty. A field holding only spaces passes, because
        		// it is not equal to "".
        		if(!firstNameField_value.equals("") && !surnameField_value.equals("")&& !emailField_value.equals("")&& !passwordField_value.equals("")&& !cellField_value.equals("")&& !companyField_value.equals("")&& !positionField_value.equals("")){
        			// The HEAD probe runs off the UI thread because Android rejects network calls
        			// on the main thread.
        			Thread t1 = new Thread(){
        				
        				public void run() 
        				{
        					// Gives this worker a Looper so the Toast in the else branch can be
        					// created here rather than on the UI thread.
        					Looper.prepare();
        					if(exists("http://backend.example:90/events/adding/add_user.php"))
        					{
        					activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                        					Toast.makeText(getApplicationContext(), "Registering... Please wait", Toast.LENGTH_SHORT).show();
                                }
                            });			
        					
        					// Registration runs on yet another thread, so this probing thread ends
        					// as soon as it has started it.
        					new Thread(registerUserThread).start();
        					}
        					else
        					{
        						// network issue if the registration page cannot be reached
            					Toast toast = Toast.makeText(getApplicationContext(), "Network error, please try again later", Toast.LENGTH_LONG);
        		    			toast.show();
        					}
        				}
        			};
        			t1.start();
        		}
        		else{
        			Context context = getApplicationContext();
        			CharSequence text = "You need to complete all fields!";
        			int duration = Toast.LENGTH_LONG;
        			Toast toast = Toast.makeText(context, text, duration);
        			toast.show();
        		}
        		
        	}

        });
        
        // Cancel opens About and finishes, so Back does not return to this form.
        cancelRegistrationButton.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View view){
        		Intent intent = new Intent(RegisterUser.this, About.class);
 		    	startActivity(intent);
 		    	finish();
        	}

        });
        
    }
    
    
    public void registerUser() {
		try {
			
			// Every value goes through URLEncoder, so spaces become '+' and '&' or '=' typed into
			// a field cannot split the query.
			String urlToOpen = "http://backend.example:90/events/adding/add_user.php?name="+ URLEncoder.encode( firstNameField_value, "UTF-8")+"&surname="+ URLEncoder.encode( surnameField_value, "UTF-8")+"&email="+ URLEncoder.encode( emailField_value, "UTF-8")+"&password="+ URLEncoder.encode( passwordField_value, "UTF-8")+"&cell="+ URLEncoder.encode( cellField_value, "UTF-8")+"&company="+ URLEncoder.encode( companyField_value, "UTF-8")+"&position="+ URLEncoder.encode( positionField_value, "UTF-8");
			// keep the password out of the log
			String loggedUrl = urlToOpen.replaceAll("&password=[^&]*", "&password=***");
			// The regex replaces everything from "&password=" up to the next '&'. For example,
			// "...&password=ab%26c&cell=07" is logged as "...&password=***&cell=07".
			Log.i("Register URL: ", "Reg URL->" + loggedUrl);
			
			
			Log.i("Add User URL",loggedUrl );    	

			URL url = new URL(urlToOpen);
			DocumentBuilderFactory docBuilderFactory =DocumentBuilderFactory.newInstance();
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			// Blocks until the whole XML reply is read. A network or parse failure falls through
			// to the catch at the end, which only logs.
			Document dataDoc = docBuilder.parse(new InputSource(url.openStream()));
			dataDoc.getDocumentElement().normalize();

			// Each Result element is handled on its own. With none, nothing happens beyond the log
			// line.
			NodeList status_NodeList = dataDoc.getElementsByTagName("Result");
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
					
					// getAttribute returns "" when the attribute is absent, so only an exact,
					// case-sensitive "Success" goes on.
					String status = String.valueOf(nElement.getAttribute("status"));
					if(status.equals("Success"))
					{
						activity.runOnUiThread(new Runnable() {
		                    @Override
		                    public void run() {
		                            Toast.makeText(getApplicationContext(), "Registration Successful", Toast.LENGTH_SHORT).show();
		                    }
		                });
						
						// Each Success element starts its own thread, so two such elements would
						// fetch and store the id twice.
						storeUserIDThread = new Thread(){
							
								public void run() 
								{
									storeUserID(emailField_value,passwordField_value);
								}
							};
						
						storeUserIDThread.start();
					}
					
				} 
			}
			
		
		}

		// When an error occurs
		catch (Exception e) {
			Log.i("Error with registration: ","REG ERROR: "+e.toString());
		}
  	
    	
    }
    
    /**
     * Fetches the user record by email and password. For the first user element with a non-empty
     * id it saves that id and navigates away.
     */
    public void storeUserID(String email, String password) {
		try {
			activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                		Toast.makeText(getApplicationContext(), "Updating application with user details",Toast.LENGTH_SHORT).show();
                }
            });
			
			
			// Uses the same URL encoding and password masking as registerUser.
			String urlToOpen = "http://backend.example:90/events/retrieving/get_user_details.php?email="+URLEncoder.encode(email, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8");
			
			// keep the password out of the log
			Log.i("Get User Details URL",urlToOpen.replaceAll("&password=[^&]*", "&password=***") );    	

			URL url = new URL(urlToOpen);
			DocumentBuilderFactory docBuilderFactory =DocumentBuilderFactory.newInstance();
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document dataDoc = docBuilder.parse(new InputSource(url.openStream()));
			dataDoc.getDocumentElement().normalize();

			NodeList status_NodeList = dataDoc.getElementsByTagName("user");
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
					// An empty id, including a missing attribute, is skipped, and the user stays
					// on this screen.
					if(!user_id.equals(""))
					{
						// store user id
						LoadData.storedUserID = user_id; 
						
						// Writes to the private "user_id" preferences file. commit writes
						// synchronously, which is acceptable on this worker thread.
						SharedPreferences pref = getApplicationContext().getSharedPreferences("user_id", MODE_PRIVATE);
				        SharedPreferences.Editor editor = pref.edit();

				        editor.putString("event_id_value", user_id);
		        		editor.commit();
		        		
		        		// read back the stored user id
		                Log.i("Retrieving value: ", pref.getString("event_id_value", null));
						activity.runOnUiThread(new Runnable() {
		                    @Override
		                    public void run() {
		                        Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_SHORT).show();
		                    }
		                });
						// Here this is the activity, because storeUserID is an activity method and
						// not part of the thread's anonymous class.
						Intent intent = new Intent(this, About.class);
						startActivity(intent);
						finish();
					}
					
					
				} 
			}
			
		
		}

		// When an error occurs
		catch (Exception e) {
			Log.i("Error with registration: ","REG ERROR: "+e.toString());
		}
  	
    	
    }


    
	/**
	 * Ad callbacks required by AdListener. None of them changes the form or the registration flow.
	 */
	@Override
	public void noAdFound() {
	}
	


	@Override
	public void adLoadSucceeded(Ad ad) {
	}



	@Override
	public void adClicked() {
	}



	@Override
	public void adClosed(Ad ad, boolean completed) {
	}



	@Override
	public void adShown(Ad ad, boolean completed) {
	}

		
	/**
	 * Reports false when there is no active network at all, in which case getActiveNetworkInfo
	 * returns null.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}


	/**
	 * True only for an HTTP 200 reply. A redirect counts as false because redirects are not
	 * followed, and any exception returns false after printing its trace.
	 */
	public static boolean exists(String URLName){
		boolean result = false;
	    try {
	    	// setFollowRedirects is static on HttpURLConnection, so it affects every connection
	    	// the process opens afterwards.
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
	

}
