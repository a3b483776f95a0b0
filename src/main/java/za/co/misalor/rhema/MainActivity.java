/*
 * Shows a question, loads the current user's saved notes for that question from an HTTP server
 * into an editable box, and sends the box's text back to be saved. onCreate builds a passage
 * dialog and a help dialog, shows the static Question, renders the static Passage in the passage
 * dialog's WebView, and starts a worker thread that runs GetNotes. btn starts another worker
 * thread that runs SaveNotes. Both network methods first probe their endpoint with exists, then
 * fetch and DOM-parse an XML reply, and push every view change and toast back through
 * runOnUiThread. QID, Question and Passage are static and are read during creation and loading, so
 * they must hold the wanted values before this activity starts.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MainActivity extends Activity 
{

	/**
	 * Class-wide values: onCreate reads Question and Passage, and the network methods put QID into
	 * their request URLs.
	 */
	static String QID,Question,Passage,Notes;
	
	/**
	 * Lets the anonymous worker threads reach runOnUiThread without qualifying the outer instance.
	 */
	Activity activity = this;
	
	/**
	 * Status text from the last adding element that SaveNotes read, or "0" if reading it threw.
	 */
	String result;
	Dialog dialog,dialog2;
	EditText ET;
	
	/**
	 * Holds "blah" until the text box first gains or loses focus.
	 */
	String myText = "blah";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("SERVICE");
		
		dialog2 = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
		dialog2.setContentView(R.layout.dialog2);
		dialog2.setTitle("Help Request");
		
		TextView tvQuestion = (TextView)findViewById(R.id.tvQuestion);
		tvQuestion.setText(Question);

		ImageButton CloseDialog = (ImageButton) dialog.findViewById(R.id.imageButton1);
		CloseDialog.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.hide();
			}
		});
		
		Button btn1 = (Button) dialog2.findViewById(R.id.button1);
		btn1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Toast.makeText(getApplicationContext(), "Request sent", Toast.LENGTH_SHORT).show();
			}
		});
		
		ET = (EditText)findViewById(R.id.actv1);
		// Fires on both gaining and losing focus, so myText takes a fresh copy of the text each
		// time.
		ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			 public void onFocusChange(View v, boolean hasFocus) {
			    	 myText = ET.getText().toString();
			    	 Log.i("My Text changed to",myText);
			 }
			});

		WebView wv = (WebView)dialog.findViewById(R.id.wv);
		String Details = "<html><body>"+Passage+"</body></html>";
		// URL-decodes the whole wrapped passage, so percent escapes and plus signs in Passage
		// become characters: "a%20b+c" shows as "a b c".
		Details = URLDecoder.decode(Details);
		wv.loadDataWithBaseURL("", Details, "text/html", "UTF-8","");
		wv.setBackgroundColor(Color.TRANSPARENT);
		
		Toast.makeText(getApplicationContext(), "Retrieving Notes",Toast.LENGTH_SHORT).show();

		// The fetch runs off the main thread, and its results reach the views only through
		// runOnUiThread inside GetNotes.
		Thread g = new Thread()
		{
			public void run()
			{
				Looper.prepare();
				GetNotes();

			}
		};
		g.start();
	}


	/**
	 * The "Saving notes" toast is posted to the UI thread first, then SaveNotes runs on this
	 * worker thread. The notes text it sends is read when SaveNotes builds its URL.
	 */
	public void btn(View view)
	{
		Log.i("myText",ET.getText().toString());
		
		Thread t = new Thread()
		{
			public void run()
			{
				Looper.prepare();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Saving notes", Toast.LENGTH_SHORT).show();
					}
				});

				SaveNotes();

			}
		};
		t.start();

	}


	public void questionclick(View view)
	{

		dialog.show();

	}


	public void help(View view)
	{

		dialog2.show();
	}
	/**
	 * Sends the box's text with the user id and QID as query parameters and reads an XML reply.
	 * Each adding element with status "ok" gives a "Notes Saved" toast, and any other status gives
	 * a failure toast. With no adding element, or if the request or parse throws, no result toast
	 * appears.
	 */
	public void SaveNotes()
	{
		Log.i("*** In function","Add Notes");
		try
		{	

			if(exists("http://notes-server.example:90/umoya/adding/add_user_service_notes_question_notes.php"))
			{	
				// Only the notes text is URL-encoded, so "a b&c" is sent as "a+b%26c". The user id
				// and QID are appended as they are.
				URL loadEvent_URL = new URL("http://notes-server.example:90/umoya/adding/add_user_service_notes_question_notes.php?user_id="+LoginScreen.user_id+"&qid="+QID+"&notes="+URLEncoder.encode(ET.getText().toString()));
				Log.i("URL",""+loadEvent_URL);

				DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
				Document eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL.openStream())); 
				eventDataDoc.getDocumentElement().normalize();

				NodeList items = eventDataDoc.getElementsByTagName("adding");
				for (int i = 0; i < items.getLength(); i++)
				{
					Node item = items.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE)
					{
						Log.i("MainActivity ADD Notes ","here");
						final Element itemElement = (Element) item;
						Log.i("MainActivity ADD Notes", String.valueOf(itemElement.getAttribute("status")));
						try
						{
							// getAttribute gives an empty string when status is absent, so a
							// missing status takes the failure branch.
							result = String.valueOf(itemElement.getAttribute("status"));
							Log.i("Result: ",result);
							if(result.equals("ok"))
							{
								activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(getApplicationContext(),
												"Notes Saved", Toast.LENGTH_SHORT).show();
									}
								});
							}
							else
							{
								activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(getApplicationContext(),
												"Failed to save notes", Toast.LENGTH_SHORT).show();
									}
								});
							}


						}
						catch(Exception e)
						{
							result ="0";
						}

					}

				}
			}
			else
			{
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Network error, unable to save notes", Toast.LENGTH_LONG).show();
					}
				});
			}	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}



	/**
	 * Returns true only when a HEAD request gets 200. Any other code, including a redirect, or any
	 * exception, gives false.
	 */
	public static boolean exists(String URLName)
	{
		boolean found = false;
		try 
		{
			// This is a static setting, so every HttpURLConnection made afterwards in the process,
			// including the openStream fetches, stops following redirects.
			HttpURLConnection.setFollowRedirects(false);
			HttpURLConnection con =  (HttpURLConnection) new URL(URLName).openConnection();
			con.setRequestMethod("HEAD");
			if(con.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				found = true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return found;
	}

	/**
	 * Fetches the notes for this user and QID and writes the notes attribute of every user_notes
	 * element into the box on the UI thread, each with a "Success" toast. With several elements,
	 * the last one posted stays. With none, the box is left unchanged.
	 */
	public void GetNotes()
	{
		Log.i("*** In function","Get Notes");
		try
		{	

			if(exists("http://notes-server.example:90/umoya/retrieving/get_user_service_notes_question_notes.php"))
			{	
			URL loadEvent_URL = new URL("http://notes-server.example:90/umoya/retrieving/get_user_service_notes_question_notes.php?uid="+LoginScreen.user_id+"&qid="+QID);
			Log.i("URL",""+loadEvent_URL);

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document eventDataDoc = docBuilder.parse(new InputSource(loadEvent_URL.openStream())); 
			eventDataDoc.getDocumentElement().normalize();

			NodeList items = eventDataDoc.getElementsByTagName("user_notes");
			for (int i = 0; i < items.getLength(); i++)
			{
				Node item = items.item(i);
				if (item.getNodeType() == Node.ELEMENT_NODE)
				{
					Log.i("MainActivity Get Notes ","here");
					final Element itemElement = (Element) item;
					Log.i("MainActivity Get Notes", String.valueOf(itemElement.getAttribute("id")));
					try
					{
						// The catch here only sees failures in posting the Runnable. An error
						// inside run happens later on the UI thread and is not caught here.
						activity.runOnUiThread(new Runnable() {
							public void run() {
								ET.setText(String.valueOf(itemElement.getAttribute("notes")));
								Toast.makeText(getApplicationContext(),
										"Success", Toast.LENGTH_SHORT).show();
							}
						});

					}
					catch(Exception e)
					{
						activity.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(),
										"Failed to Retrieve notes", Toast.LENGTH_SHORT).show();
							}
						});
					}

				}

			}
		}
		else
		{
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(),
							"Network error, unable to load notes", Toast.LENGTH_LONG).show();
				}
			});
		}	
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}
}
