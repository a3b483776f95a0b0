/*
 * Collects a care slip. The screen shows an expandable list of two groups of checkable options and
 * a free-text comment. On submit, these are merged with the saved profile into an email body and
 * handed to a mail chooser. Each option's checked state lives in a "0"/"1" string field. The child
 * click listener flips that field and the row's check mark, and the adapter's getChildView
 * repaints the mark from the same field whenever a row is drawn. SubmitClick loads the profile
 * into LoadData, sends the user to ProfileScreen if any value is "NONE", and otherwise builds and
 * sends the email on a background thread.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that owns the option flags; the inner adapter reads them directly, so the list rows and
 * the submit handler always work from the same state.
 */
public class ContactScreen extends Activity {
	
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	/**
	 * Static, so these are shared by every instance; prepareListData replaces both each time
	 * onCreate runs.
	 */
	static List<String> listDataHeader;
	/**
	 * Maps each header title to its child labels; the header strings are the keys, so header texts
	 * must stay distinct.
	 */
	static HashMap<String, List<String>> listDataChild;
	
	EditText etComment;
	
	String strInfo;
	SharedPreferences pref;
	String strlike1 = "0";
	String strlike2 = "1";
	String strlike3 = "0";
	String strlike4 = "1";
	String strlike5 = "0";
	String strlike6 = "1";
	String strlike7 = "0";
	/**
	 * Checked state of the three "Count me in for" options, in list order; the first and third
	 * start checked.
	 */
	String strcount1 = "1";
	String strcount2 = "0";
	String strcount3 = "1";
	String strComment;
	String strInfoLikeSend;
	String strInfoCountSend;
	/**
	 * Labels written into the email for each checked option; they repeat the list text in
	 * prepareListData and must stay in the same order as the flags.
	 */
	String strlike1value="Join a home group";
	String strlike2value="Lead a home group";
	String strlike3value="See a counsellor";
	String strlike4value="Serve in ministry";
	String strlike5value="Serve in outreach";
	String strlike6value="Be visited in hospital";
	String strlike7value="Flower ministry - Donate flowers";
	String strcount1value="Professor David Block";
	String strcount2value="Youth Camp 2014";
	String strcount3value="Men's Camp 2014";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide etcomment and lvExp, which are looked up next.
		setContentView(R.layout.contact);
		
		etComment=(EditText)findViewById(R.id.etcomment);
  
		// get the listview
		expListView = (ExpandableListView) findViewById(R.id.lvExp);
		
		// preparing list data
		prepareListData();
		
		// Must come after prepareListData, since the adapter keeps the static header list and
		// child map that it builds.
		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
		
		// setting list adapter
		expListView.setAdapter(listAdapter);
		// The visible check marks are not taken from the list's own checked items; they come from
		// the flag fields, set by the listener below and by getChildView.
		expListView.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
	
		
		// Toggles the clicked option's flag between "0" and "1" and sets the matching check mark
		// on the clicked row at once, so the row changes without a redraw. Group 0 maps child 0..6
		// to strlike1..7, and any other group maps child 0..2 to strcount1..3; other positions
		// change nothing. Example: clicking child 1 of group 0 while strlike2 is "1" sets it to
		// "0" and shows the off box.
		OnChildClickListener cl = new OnChildClickListener()
		{
		    @Override
		    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
		    {
		       
		    	// The row view was built by getChildView, so it contains the lblListItem
		    	// CheckedTextView.
		    	CheckedTextView txtListChild = (CheckedTextView) v.findViewById(R.id.lblListItem);

		    	//debugging
		        Log.i("Clicked Group Position: ",groupPosition+"");  //group position 0,1
		        Log.i("Clicked Child Position: ",childPosition+"");  // child position 0,1,2,3,4
		        Log.i("Clicked: ",""+txtListChild);
		        
		        //group position 0
		        if (groupPosition==0){
		        	
		        	//Which child
		        	if (childPosition==0){
		        		
		        		if (strlike1.equals("0")){
		        			strlike1 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike1 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==1){
		        		
		        		if (strlike2.equals("0")){
		        			strlike2 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike2 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==2){
		        		
		        		if (strlike3.equals("0")){
		        			strlike3 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike3 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==3){
		        		
		        		if (strlike4.equals("0")){
		        			strlike4 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike4 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==4){
		        		
		        		if (strlike5.equals("0")){
		        			strlike5 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike5 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==5){
		        		
		        		if (strlike6.equals("0")){
		        			strlike6 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike6 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}
		        	
		        	if (childPosition==6){
		        		
		        		if (strlike7.equals("0")){
		        			strlike7 = "1";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		        		
		        		} else {
		        			strlike7 = "0";
		        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		        			}
		        		}	
		        	
		        } else {
		        
		        //group position 1	
				  //Which child
	        	if (childPosition==0){
	        		
	        		// Group 1, and any group other than 0, uses the count flags.
	        		if (strcount1.equals("0")){
	        			strcount1 = "1";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        		
	        		} else {
	        			strcount1 = "0";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        			}
	        		}
	        	
	        	if (childPosition==1){
	        		
	        		if (strcount2.equals("0")){
	        			strcount2 = "1";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        		
	        		} else {
	        			strcount2 = "0";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        			}
	        		}
	        	
	        	if (childPosition==2){
	        		
	        		if (strcount3.equals("0")){
	        			strcount3 = "1";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        		
	        		} else {
	        			strcount3 = "0";
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        			}
	        		}

	        	}

		        // Returning false leaves the click unconsumed, so the list can still apply its
		        // default handling.
		        return false;
		    }
		};

		expListView.setOnChildClickListener(cl);
		
	}

	
	
	/*
	 * Preparing the list data
	 */
	static void prepareListData() {

		// Fresh collections on each call, so repeated onCreate runs do not append duplicate
		// headers or children.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("I would like to:");
		listDataHeader.add("Count me in for:");


		// Adding child data
		List<String> like = new ArrayList<String>();
		// Order matters: index i here is child i in the click listener, getChildView and the email
		// builder, which all use strlike(i+1) for it.
		like.add("Join a home group");
		like.add("Lead a home group");
		like.add("See a counsellor");
		like.add("Serve in ministry");
		like.add("Serve in outreach");
		like.add("Be visited in hospital");
		like.add("Flower ministry - Donate flowers");
		
		// Adding child data
		List<String> count = new ArrayList<String>();
		// Same rule for this group: index i maps to strcount(i+1) and strcount(i+1)value.
		count.add("Professor David Block");
		count.add("Youth Camp 2014");
		count.add("Men's Camp 2014");
		



		// The headers are the keys, so these puts tie each child list to its group by title.
		listDataChild.put(listDataHeader.get(0), like); // Header, Child data
		listDataChild.put(listDataHeader.get(1), count);

	}
	
	
	/**
	 * Click handler for the submit control, bound from the layout. It loads the saved profile,
	 * then either redirects to ProfileScreen or builds the email. Every exception is caught and
	 * only logged, so a failure leaves the screen open with no message to the user.
	 */
	public void SubmitClick(View view)
	{
		try 
		{
			//Get the saved information
			SharedPreferences pref= getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
			 
			// Each value is read with a null default, so a missing key leaves that LoadData field
			// null. Any exception in this block is only logged, and the checks below still run
			// with whatever was loaded.
			try {
				// Inputs the saved strings into the class
				LoadData.Name = pref.getString("name",null);
				LoadData.Surname  = pref.getString("surname",null);
				LoadData.Mobile = pref.getString("cell",null);
				LoadData.Email  = pref.getString("email",null);
				LoadData.Age = pref.getString("age",null);
				LoadData.Service  = pref.getString("service",null);
				LoadData.Title = pref.getString("title",null);
				LoadData.Tel  = pref.getString("tel",null);
				LoadData.Type = pref.getString("type",null);
				
				Log.i("Email", LoadData.Email);
				Log.i("Name", LoadData.Name);
				Log.i("Surname", LoadData.Surname);
				Log.i("Mobile", LoadData.Mobile);
				Log.i("Age", LoadData.Age);
				Log.i("Service", LoadData.Service);
				Log.i("Title", LoadData.Title);
				Log.i("Tel", LoadData.Tel);
				Log.i("Type", LoadData.Type);

				

			} catch (Exception e){
				  Log.i("ContactScreen Exception Occurred: ",String.valueOf(e));
			}
			
			 //If no profile set exists
			if (LoadData.Name.equals("NONE")||LoadData.Surname.equals("NONE")||LoadData.Mobile.equals("NONE")||LoadData.Email.equals("NONE")||LoadData.Age.equals("NONE")||LoadData.Service.equals("NONE")||LoadData.Title.equals("NONE")||LoadData.Tel.equals("NONE")||LoadData.Type.equals("NONE")){
				  
				
				   // Any field equal to "NONE" means the profile is incomplete: ProfileScreen is
				   // started with reg set to "1", this screen closes, and the slip is not sent.
				   Intent intent = new Intent(this, ProfileScreen.class); 
				   ProfileScreen.reg="1";            
			       startActivity(intent);
			       
			   	   Toast.makeText(getApplicationContext(), "Please fill in your profile to continue", Toast.LENGTH_SHORT).show();
			       // Finishing here removes this activity from the back stack, so leaving the
			       // profile screen does not return to it.
			       finish();    
			       
				
			} else {

			try {

				// Appending "" turns the Editable into a String; an empty field gives length 0.
				strComment = etComment.getText()+"";
				
				if (strComment.length()==0){
				
				// Built only when the comment is empty. With the default flags this gives
				// "0,1,0,1,0,1,0" and "1,0,1". These strings are only logged; the email is built
				// from the flags directly.
				strInfoLikeSend = strlike1+","+strlike2+","+strlike3+","+strlike4+","+strlike5+","+strlike6+","+strlike7;
				strInfoCountSend = strcount1+","+strcount2+","+strcount3;

				Log.i("strInfoLikeSend",strInfoLikeSend);
				Log.i("strInfoCountSend",strInfoCountSend);

				} else {

					// In this branch the two strings keep whatever they held before, possibly
					// null, which the "" prefix turns into text for logging.
					Log.i("strInfoLikeSend",""+strInfoLikeSend);
					Log.i("strInfoCountSend",""+strInfoCountSend);
					Log.i("strComment",strComment);
					

					}
				
								
				// The email is assembled and launched on a new thread, which reads the flag fields
				// and strComment at the time it runs.
				Thread t = new Thread() {

					@Override
					public void run() {
						
						// A Toast needs a Looper on the thread that creates it, and this thread is
						// not the main thread.
						Looper.prepare(); //For Preparing Message Pool for the child Thread
						
						//email text
						String text = "";
						
						//personal
						text=text + "Personal Details\n";
						// Each profile line is a label followed by the LoadData value; a null
						// value appears as "null".
						text = text + "Email Address:" + LoadData.Email+"\n";
						text = text + "Title:" + LoadData.Title+"\n";
						text = text + "Name:" + LoadData.Name+"\n";
						text = text + "Surname:" + LoadData.Surname+"\n";
						text = text + "Age:" + LoadData.Age+"\n";
						text = text + "Cell:" + LoadData.Mobile+"\n";
						text = text + "Tel:" + LoadData.Tel+"\n";
						text = text + "Service attended:" + LoadData.Service+"\n";
						text = text + "Member Type:" + LoadData.Type+"\n \n";
						
						//add like
						if(!(strlike1.equals("0")&&strlike2.equals("0")&&strlike3.equals("0")&&strlike4.equals("0")&&strlike5.equals("0")&&strlike6.equals("0")&&strlike7.equals("0"))){
							// This section is written only if at least one like flag is not "0".
							// Each flag equal to "1" then adds its label line, so the defaults
							// list the second, fourth and sixth labels.
							text = text + "I would like to:\n \n";
							
							if (strlike1.equals("1")){
								 text = text + strlike1value + "\n";
							}
							
							if (strlike2.equals("1")){
								 text = text + strlike2value + "\n";
							}
							
							if (strlike3.equals("1")){
								 text = text + strlike3value + "\n";
							}
							
							if (strlike4.equals("1")){
								 text = text + strlike4value + "\n";
							}
							
							if (strlike5.equals("1")){
								 text = text + strlike5value + "\n";
							}
							
							if (strlike6.equals("1")){
								 text = text + strlike6value + "\n";
							}
						
							if (strlike7.equals("1")){
								 text = text + strlike7value + "\n";
							}
							
							text = text + "\n";
							
						}
						
						// Same rule for the count section: with the defaults "1", "0", "1" it
						// lists the first and third labels.
						if(!(strcount1.equals("0")&&strcount2.equals("0")&&strcount3.equals("0"))){
							text = text + "Count me in for:\n \n";
							
							if (strcount1.equals("1")){
								 text = text + strcount1value + "\n";
							}
							
							if (strcount2.equals("1")){
								 text = text + strcount2value + "\n";
							}
							
							if (strcount3.equals("1")){
								 text = text + strcount3value + "\n";
							}
							
							text = text + "\n";
							
						}			
						
						//add comment
						if (strComment.length() > 0){
							// Added only for a non-empty comment, using the text captured when
							// submit was pressed.
							text = text + "Comment:\n \n" + strComment + "\n";
						}
						
						// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
						// email; the subject and body go in as extras.
						Intent emailIntent = new Intent(Intent.ACTION_SENDTO, 
						Uri.fromParts("mailto",
						"careslip@church.example", null));
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Care Slip");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
						startActivity(Intent.createChooser(emailIntent, "Send email..."));
						
				// Closes the activity right after the chooser is launched; the Toast uses the
				// application context, so it does not depend on this activity.
				finish();
				Toast.makeText(getApplicationContext(), "Thank you", Toast.LENGTH_SHORT).show();

						
					}
				};
				
				// start returns at once, so SubmitClick ends before the email is built.
				t.start();
								
				
			} catch (Exception e) {
				// Catches failures while reading the comment or starting the thread; they are only
				// logged.
				Log.i("Exception1", e+"");
			}
			
			}
			
				
		} catch (Exception e) {
			// Also reached when a profile field was loaded as null, because the "NONE" checks call
			// equals on each field.
			Log.i("Exception2", e+"");
		}
		
	
		
	}
	
	
	

	/**
	 * Serves the header list as groups and each header's child list as rows, and draws each row's
	 * check mark from the enclosing activity's flag fields.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {

		private Context _context;
		private List<String> _listDataHeader; // header titles
		// child data in format of header title, child title
		private HashMap<String, List<String>> _listDataChild;



		/**
		 * Stores the passed references, so the adapter reads the same collections that
		 * prepareListData filled.
		 */
		public ExpandableListAdapter(Context context, List<String> listDataHeader,
				HashMap<String, List<String>> listChildData) {
			this._context = context;
			this._listDataHeader = listDataHeader;
			this._listDataChild = listChildData;
		}

		/**
		 * Uses the group's header title as the key into the child map; an out-of-range position
		 * throws.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.get(childPosititon);
		}
		
		/**
		 * Starts LoadChurches and closes the enclosing activity; ContactScreen.this is needed here
		 * because this would refer to the adapter.
		 */
		public void showCampus(View view){
		//Change Campus
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(ContactScreen.this, LoadChurches.class); 
		startActivity(intent);
		ContactScreen.this.finish();
		}

		/**
		 * The position serves as the id; since hasStableIds returns false, the list does not rely
		 * on ids staying fixed.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * convertView is reused when given, so the check mark must be set on every call. The
		 * branches below reapply it from the flag for this position; without them a recycled row
		 * would keep the mark of the row it last showed.
		 */
		@Override
		public View getChildView(int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			final String childText = (String) getChild(groupPosition, childPosition);

			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with a null parent, so the item layout's own layout parameters are not
				// resolved against the list.
				convertView = infalInflater.inflate(R.layout.list_item, null);
			}

			CheckedTextView txtListChild = (CheckedTextView) convertView
					.findViewById(R.id.lblListItem);

			txtListChild.setText(childText);
			
			
			//group position 0
	        if (groupPosition==0){
	        	
	        	//Which child
	        	if (childPosition==0){
	        		
	        		if (strlike1.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	if (childPosition==1){
	        		
	        		if (strlike2.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	if (childPosition==2){
	        		
	        		if (strlike3.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	if (childPosition==3){
	        		
	        		if (strlike4.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	if (childPosition==4){
	        		
	        		if (strlike5.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	if (childPosition==5){
	        		
	        		if (strlike6.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}

	        	if (childPosition==6){
	        		
	        		if (strlike7.equals("0")){
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
	        		} else {
	        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
	        			}
	        		}
	        	
	        	
	        } else {
	        
	        //group position 1	
			  //Which child
        	if (childPosition==0){
        		
        		if (strcount1.equals("0")){
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        		} else {
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        			}
        		}
        	
        	if (childPosition==1){
        		
        		if (strcount2.equals("0")){
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        		} else {
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        			}
        		}
        	
        	if (childPosition==2){
        		
        		if (strcount3.equals("0")){
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        		} else {
        			txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        			}
        		}

        	}
			
			
			
			
			return convertView;
		}

		/**
		 * Size of the group's child list: 7 for the first header and 3 for the second.
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return this._listDataChild.get(this._listDataHeader.get(groupPosition))
					.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return this._listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			// Two groups, one per header added in prepareListData.
			return this._listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String headerTitle = (String) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}

			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			// Bold is set on every call because recycled header views are reused.
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);
	

			
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
			


}
