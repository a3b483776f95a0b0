/*
 * Lets the user tick any of sixteen interest categories in a single expanded list group and
 * returns the choices as a comma-separated string of flags. On creation, GetInterests fills the
 * sixteen flag fields from the saved "interests" preference, and prepareListData builds the one
 * header and its labels. The inner adapter then draws each row's checkbox from the flag that
 * matches its position. A child click flips that flag and redraws the clicked row's check mark.
 * ContinueClick joins the flags in label order into ProfileScreen.strInterestsSend and ends the
 * activity.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Interests extends Activity
{
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	/**
	 * Raw saved interests string as read from preferences; it is null when the "interests" key was
	 * never written.
	 */
	String strInterests;
	SharedPreferences pref;

	/**
	 * One flag per interest: strintN belongs to child position N-1 and to element N-1 of the saved
	 * string. "0" means unticked, and any other value is drawn as ticked. Every flag starts at
	 * "0", so a missing or short saved string leaves the unfilled ones unticked.
	 */
	String strint1="0";
	String strint2="0";
	String strint3="0";
	String strint4="0";
	String strint5="0";
	String strint6="0";
	String strint7="0";
	String strint8="0";
	String strint9="0";
	String strint10="0";
	String strint11="0";
	String strint12="0";
	String strint13="0";
	String strint14="0";
	String strint15="0";
	String strint16="0";

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interests);
		// This must run before the adapter exists, because getChildView reads these flags to draw
		// the first check marks.
		GetInterests();
		// Logs each flag after loading, in order strint1 to strint16, under an empty tag.
		Log.i("",strint1);
		Log.i("",strint2);
		Log.i("",strint3);
		Log.i("",strint4);
		Log.i("",strint5);
		Log.i("",strint6);
		Log.i("",strint7);
		Log.i("",strint8);
		Log.i("",strint9);
		Log.i("",strint10);
		Log.i("",strint11);
		Log.i("",strint12);
		Log.i("",strint13);
		Log.i("",strint14);
		Log.i("",strint15);
		Log.i("",strint16);

		expListView = (ExpandableListView)findViewById(R.id.lvExp);
		// Fills listDataHeader and listDataChild, which must be populated before they are handed
		// to the adapter on the next line.
		prepareListData();
		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
		expListView.setAdapter(listAdapter);
		expListView.setChoiceMode(ExpandableListView.CHOICE_MODE_MULTIPLE);
		// Group 0 is the only group ("Interests"), so expanding it shows all sixteen rows without
		// a tap.
		expListView.expandGroup(0);

		OnChildClickListener cl = new OnChildClickListener() 
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) 
			{
				// v is the row built by getChildView, so this lookup finds the same
				// CheckedTextView whose check mark the adapter set.
				CheckedTextView txtListChild = (CheckedTextView)v.findViewById(R.id.lblListItem);
				Log.i("Clicked Group Position: ", groupPosition + "");
				Log.i("Clicked Child Position: ", childPosition + "");
				Log.i("Clicked: ", txtListChild + "");

				// Each branch maps childPosition n to flag strint(n+1) and toggles it. A "0"
				// becomes "1" and gets the checked box; any other value becomes "0" and gets the
				// empty box. Example: tapping position 3 ("Computers / Electronics") while strint4
				// is "0" sets strint4 to "1" and shows it ticked. A position outside 0 to 15
				// changes nothing.
				if (childPosition==0) 
				{
					if (strint1.equals("0")) 
					{
						strint1 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint1 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==1) 
				{
					if (strint2.equals("0")) 
					{
						strint2 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint2 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==2) 
				{
					if (strint3.equals("0")) 
					{
						strint3 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint3 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==3) 
				{
					if (strint4.equals("0")) 
					{
						strint4 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint4 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==4) 
				{
					if (strint5.equals("0")) 
					{
						strint5 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint5 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==5) 
				{
					if (strint6.equals("0")) 
					{
						strint6 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint6 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==6) 
				{
					if (strint7.equals("0")) 
					{
						strint7 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint7 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==7) 
				{
					if (strint8.equals("0")) 
					{
						strint8 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint8 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==8) 
				{
					if (strint9.equals("0")) 
					{
						strint9 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint9 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==9) 
				{
					if (strint10.equals("0")) 
					{
						strint10 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint10 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==10) 
				{
					if (strint11.equals("0")) 
					{
						strint11 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint11 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==11) 
				{
					if (strint12.equals("0")) 
					{
						strint12 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint12 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==12) 
				{
					if (strint13.equals("0")) 
					{
						strint13 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint13 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==13) 
				{
					if (strint14.equals("0")) 
					{
						strint14 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint14 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==14) 
				{
					if (strint15.equals("0")) 
					{
						strint15 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint15 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				if (childPosition==15) 
				{
					if (strint16.equals("0")) 
					{
						strint16 = "1";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
					} 
					else 
					{
						strint16 = "0";
						txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
					}
				}
				// Returning false tells the list view that this listener did not consume the
				// click.
				return false;
			}
		};
		expListView.setOnChildClickListener(cl);

	}

	/**
	 * Builds one header and maps it to sixteen labels. The order of the adds fixes which flag each
	 * label reads, and so which slot it takes in the saved and sent strings. Inserting or
	 * reordering a label therefore shifts every flag after it.
	 */
	private void prepareListData() 
	{
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();
		listDataHeader.add("Interests");
		List<String> interests = new ArrayList<String>();
		interests.add("Automotive");
		interests.add("Beauty / Personal Care");
		interests.add("Business");
		interests.add("Computers / Electronics");
		interests.add("Coupons / Rebates");
		interests.add("Entertainment / Lifestyle");
		interests.add("Fashion");
		interests.add("Finance / Insurance");
		interests.add("Games");
		interests.add("Home / Gardening");
		interests.add("News / Current Events");
		interests.add("Real Estate");
		interests.add("Recreation");
		interests.add("Sports");
		interests.add("Travel / Tourism");
		interests.add("Other");
		// The map is keyed by the header text, which is how the adapter finds a group's children.
		listDataChild.put(listDataHeader.get(0), interests);
	}

	/**
	 * A non-static inner class, so getChildView can read the activity's strint fields directly.
	 * Group data comes from the header list, and each group's children come from the map under
	 * that header's text.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter 
	{
		private Context _context;
		private List<String> _listDataHeader;
		private HashMap<String, List<String>> _listDataChild;

		public ExpandableListAdapter(Context context, List<String> listDataHeader,
				HashMap<String, List<String>> listChildData) 
		{
			this._context = context;
			this._listDataHeader = listDataHeader;
			this._listDataChild = listChildData;
		}

		@Override
		public Object getChild(int groupPosition, int childPosititon) 
		{
			// Resolves the group's header string, then its child list. A header with no map entry
			// would yield null here and throw on .get.
			return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) 
		{
			// The child id is simply its position within the group.
			return childPosition;  
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) 
		{

			final String childText = (String) getChild(groupPosition, childPosition);
			// Reuses the recycled row when the list supplies one and inflates list_item only when
			// convertView is null.
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_item, null);
			}
			CheckedTextView txtListChild = (CheckedTextView) convertView.findViewById(R.id.lblListItem);
			txtListChild.setText(childText);
			// The check mark is set on every call, not just on inflation, because a recycled row
			// still carries the mark of whichever row used it before. As in the click handler, "0"
			// draws the box off and any other value draws it on.
			if (childPosition==0) 
			{
				if (strint1.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==1) 
			{
				if (strint2.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==2) 
			{
				if (strint3.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==3) 
			{
				if (strint4.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==4) 
			{
				if (strint5.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==5) 
			{
				if (strint6.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==6) 
			{
				if (strint7.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==7) 
			{
				if (strint8.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==8) 
			{
				if (strint9.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==9) 
			{
				if (strint10.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==10) 
			{
				if (strint11.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==11) 
			{
				if (strint12.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==12) 
			{
				if (strint13.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==13) 
			{
				if (strint14.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==14) 
			{
				if (strint15.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			if (childPosition==15) 
			{
				if (strint16.equals("0")) 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
				} 
				else 
				{
					txtListChild.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
				}
			}
			// Returns the reused or newly inflated row, now holding this child's label and check
			// mark.
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// The child count comes from the label list, which is sixteen for the single
			// "Interests" group.
			return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			// The group object is the header string itself, which getGroupView casts back to
			// String.
			return this._listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return this._listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Reuses the recycled header view when given one and inflates list_group only when
			// convertView is null.
			String headerTitle = (String) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_group, null);
			}

			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.lblListHeader);
			// Passing a null typeface with BOLD makes the header text use the default family in
			// bold.
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they are not reported as stable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true makes every child row selectable, which is what lets taps reach the
			// OnChildClickListener.
			return true;
		}
	}

	/**
	 * Reads the saved string from the "peppa_prefs" preferences, maps "NONE" to "0", splits on
	 * commas, and copies the first sixteen parts into strint1 to strint16. Extra parts beyond
	 * sixteen are ignored.
	 */
	public void GetInterests()
	{
		pref = getApplicationContext().getSharedPreferences("peppa_prefs", MODE_PRIVATE);
		// With no saved value this is null, and the replace call below throws. The catch then
		// leaves all sixteen flags at "0".
		strInterests = pref.getString("interests", null);	
		try
		{
			// The replace works on any "NONE" substring, not only whole elements. Example:
			// "1,NONE,1" becomes "1,0,1" and splits into three parts, so strint1="1", strint2="0"
			// and strint3="1". separated[3] then throws, and strint4 to strint16 keep "0".
			// String.split also drops trailing empty strings, so "1,0,," yields only two parts.
			String [] separated = strInterests.replace("NONE", "0").split(",");
			strint1 = separated[0]; 
			strint2 = separated[1]; 
			strint3 = separated[2]; 
			strint4 = separated[3]; 
			strint5 = separated[4]; 
			strint6 = separated[5]; 
			strint7 = separated[6]; 
			strint8 = separated[7]; 
			strint9 =separated[8]; 
			strint10 = separated[9]; 
			strint11 = separated[10]; 
			strint12 = separated[11]; 
			strint13 = separated[12]; 
			strint14 = separated[13]; 
			strint15 = separated[14]; 
			strint16 = separated[15]; 
		}
		catch(Exception e)
		{
			// Any failure is only logged. Flags assigned before the failing index keep their new
			// values, and the rest keep what they had.
			Log.i("Exception:",""+e);
		}
	}

	/**
	 * Called with the tapped view, which it does not use. It publishes the current flags and
	 * closes the screen.
	 */
	public void ContinueClick(View v)
	{
		// Joins the flags in order strint1 to strint16, which is the same order GetInterests
		// splits them in. The result is sixteen values with fifteen commas, for example
		// "1,0,0,...,0". It goes only to this static field on ProfileScreen; nothing here writes
		// it back to preferences.
		ProfileScreen.strInterestsSend = strint1 + "," + strint2 + "," + strint3 + "," + strint4 + "," 
				+ strint5 + "," + strint6 + "," + strint7 + "," + strint8 + ","
				+ strint9 + "," + strint10 + "," + strint11 + "," + strint12 + "," 
				+ strint13 + "," + strint14 + "," + strint15 + "," + strint16; 
		// Ends this activity once the flags have been copied out.
		finish();
	}
};
