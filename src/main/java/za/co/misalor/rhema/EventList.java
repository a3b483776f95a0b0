/*
 * Lists events held in LoadData's parallel static vectors in one of two modes, chosen by the
 * static eventType before the activity starts. In "Normal" mode it shows plain text rows for
 * events without an image, and in "Featured" mode it shows WebView-drawn image cards for events
 * that have one. Every row carries its event's LoadData index, and a tap writes that index into
 * EventScreen.num, starts EventScreen and finishes this screen. If nothing matches, a toast is
 * shown and the activity finishes. A slide-out side menu is driven by btnMenu, btnClose and
 * isMenuOpen, its show* handlers jump to other screens, and an ad banner is added once the list is
 * set up.
 */
package za.co.misalor.rhema;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Implements AdListener only so it can be passed to the banner as its listener; every ad callback
 * below is empty.
 */
public class EventList extends ListActivity implements AdListener
{
	int num, start, end;
	/**
	 * eventType is static, so it is set on the class rather than passed in an Intent, and it must
	 * hold "Normal" or "Featured" before onCreate runs. Any other value builds no rows and closes
	 * the screen with "No Content Available".
	 */
	static String eventType, strDate, strID, strType, strOdoEnd, strOdoStart,
			strFrom, strDestination, strReason;
	/**
	 * Backing lists for the two adapters; each element keeps the LoadData index of its event,
	 * which can differ from its list position.
	 */
	private Vector<RowData> data;
	private Vector<RowDataFeatured> dataFeatured;
	RowData rd;
	RowDataFeatured rd_featured;
	ListView listview;
	private LayoutInflater mInflater;

	URL UserCheck;
	DocumentBuilder dbversion;
	Document docVersion;
	NodeList items;
	String strurl, strencodedurl;

	public AdView mAdView;
	public RelativeLayout rellayout;
	FrameLayout mFrameLayout;

	View menu, image, About;
	View btnClose;
	ImageView btnMenu;
	Animation anim, menuIn, menuOut;
	/**
	 * Written by CustomAdapter.getView with the event index of the row bound last, so after
	 * scrolling it holds whichever row was drawn most recently. CustomAdapterFeatured hides it
	 * with its own field.
	 */
	public int realIndex;

	View menu_aboutButton;
	View menu_servicenotesButton;
	View menu_newsButton;
	View menu_connectButton;
	View menu_devotionsButton;
	View menu_storeButton;
	View menu_mediaButton;
	View menu_eventsButton;
	View menu_smallgroupsButton;
	View menu_givingButton;
	View menu_messagesButton;
	View menu_campusButton;

	View menu_aboutIcon;
	View menu_servicenotesIcon;
	View menu_newsIcon;
	View menu_connectIcon;
	View menu_devotionsIcon;
	View menu_storeIcon;
	View menu_mediaIcon;
	View menu_eventsIcon;
	View menu_smallgroupsIcon;
	View menu_givingIcon;
	View menu_messagesIcon;
	View menu_campusIcon;

	ScrollView msv;

	/**
	 * Changed only by ActivateMenu and DeactivateMenu; the menu button handler and onBackPressed
	 * read it to choose between opening and closing.
	 */
	boolean isMenuOpen = false;
	EventList me = this;
	Context context = me;

	ArrayList<String> IDs = new ArrayList();
	ArrayList<String> Distances = new ArrayList();
	ArrayList<String> Types = new ArrayList();
	ArrayList<String> UserIDs = new ArrayList();
	ArrayList<String> Odo_Starts = new ArrayList();
	ArrayList<String> Odo_Ends = new ArrayList();
	ArrayList<String> Froms = new ArrayList();
	ArrayList<String> Destinations = new ArrayList();
	ArrayList<String> Reasons = new ArrayList();
	ArrayList<String> Businesses = new ArrayList();
	Activity activity = this;

	String Date;
	String Odo_Start;
	String Odo_End;
	String From;
	String Destination;
	String Reason;
	String RegistrationNumber;
	String Business;
	String EmailAddress;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_screen);

		TextView txV_header = (TextView) findViewById(R.id.HeadText);
		txV_header.setText("Events");

		menu = findViewById(R.id.menu);
		About = findViewById(R.id.eventDetails);
		btnMenu = (ImageView) findViewById(R.id.btnMenu);
		btnClose = findViewById(R.id.menu_btnClose);
		num = 0;

		LoadData.sendToAnalytics("Event", this);
		Log.i("EventList", "EventList");

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		data = new Vector<RowData>();
		dataFeatured = new Vector<RowDataFeatured>();

		data.clear();
		dataFeatured.clear();
		// The count comes from event_name alone, so the loop assumes every other LoadData event
		// vector it reads has at least as many elements, indexed in parallel.
		int size = LoadData.event_name.size();

		if (size >= 1)
		{
			for (int i = 0; i < LoadData.event_name.size(); i++)
			{
				if (EventList.eventType == "Normal")
				{
					// Plain rows take only events whose image URL is exactly "NONE"; any event
					// with an image is skipped.
					if (LoadData.event_image_url.elementAt(i).equals("NONE"))
					{
						try
						{
							// Row text is name, " - ", start date, space, start time; for name
							// "A", date "D" and time "T" the row reads "A - D T".
							rd = new RowData(i, LoadData.event_name.elementAt(i)
									+ " - " + LoadData.event_start_date.elementAt(i)
									+ " " + LoadData.event_start_time.elementAt(i));
						} catch (ParseException e)
						{
							e.printStackTrace();
						}
						data.add(rd);
					}
				} else if (EventList.eventType == "Featured")
				{
					if (!LoadData.event_image_url.elementAt(i).equals("NONE"))
					{
						try
						{
							// Every field is HTML-encoded because this string is loaded as markup
							// into the tablet description WebView in getView.
							String desc = "<strong>" + TextUtils.htmlEncode(LoadData.event_name.elementAt(i))
									+ "</strong><br>" + "<br>" + "<strong>When: </strong>"
									+ "<p>From the "
									+ TextUtils.htmlEncode(LoadData.event_start_date.elementAt(i)) + " "
									+ TextUtils.htmlEncode(LoadData.event_start_time.elementAt(i))
									+ " to the "
									+ TextUtils.htmlEncode(LoadData.event_end_date.elementAt(i)) + " "
									+ TextUtils.htmlEncode(LoadData.event_end_time.elementAt(i)) + "</p>"
									+ "<strong>Where:</strong>" + "<p>"
									+ TextUtils.htmlEncode(LoadData.event_location.elementAt(i)) + "</p>";

							// This title is left unencoded on purpose; getView first truncates it
							// and then HTML-encodes it for the image caption.
							rd_featured = new RowDataFeatured(i,
									LoadData.event_name.elementAt(i) + ": From the "
											+ LoadData.event_start_date.elementAt(i)
											+ " "
											+ LoadData.event_start_time.elementAt(i)
											+ " to the "
											+ LoadData.event_end_date.elementAt(i) + " "
											+ LoadData.event_end_time.elementAt(i),
									LoadData.event_image_url.elementAt(i), desc);
						} catch (ParseException e)
						{
							e.printStackTrace();
						}
						dataFeatured.add(rd_featured);
					}
				}
			}

			// The mode is checked again to pick the adapter. finish() does not return from
			// onCreate, so on an empty list the menu and ad setup below still run before the
			// activity closes.
			if (EventList.eventType == "Featured")
			{
				if (dataFeatured.size() > 0)
				{
					// Only the layout and TextView ids are passed here; getView inflates
					// featured_event_list itself and fills every child.
					CustomAdapterFeatured adapterFeatured = new CustomAdapterFeatured(
							getApplicationContext(), R.layout.featured_event_list,
							R.id.tvNewsName, dataFeatured);

					setListAdapter(adapterFeatured);
					// The filter matches on each row's toString(), which is the row title.
					getListView().setTextFilterEnabled(true);
				} else
				{
					Toast.makeText(getApplicationContext(),
							"No Content Available", Toast.LENGTH_SHORT).show();
					finish();
				}
			} else
			{
				if (data.size() > 0)
				{
					// use your custom layout
					CustomAdapter adapter = new CustomAdapter(
							getApplicationContext(), R.layout.news_list_item,
							R.id.tvNewsName, data);

					setListAdapter(adapter);
					getListView().setTextFilterEnabled(true);
				} else
				{
					Toast.makeText(getApplicationContext(),
							"No Content Available", Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			// InitializeMenu must come before any menu click, because ActivateMenu and
			// DeactivateMenu use the fields it fills; SetAnimations then attaches the button
			// listeners.
			InitializeMenu();
			SetAnimations();

			rellayout = (RelativeLayout) findViewById(R.id.adsdkContent);
			// Clearing the container first leaves the new banner as its only child.
			rellayout.removeAllViews();

			// The banner gets the request URL and the ad id from string resources, and this
			// activity is registered as its listener on the next line.
			mAdView = new AdView(this, "http://adserver.example/mAds/md.request.php",
					this.getResources().getString(R.string.Ad_ID));

			mAdView.setAdListener(this);

			// Finally add the ad banner to your layout.
			rellayout.addView(mAdView);

		} else
		{
			Toast.makeText(getApplicationContext(), "No Content Available",
					Toast.LENGTH_SHORT).show();
			finish();
		}

	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id)
	{
		Log.i("Position:", String.valueOf(position));

		// Only plain rows arrive here; in featured mode the WebView touch listener opens
		// EventScreen instead.
		Intent intent = new Intent(this, EventScreen.class);
		Log.i("EventList Item Clicked:", String.valueOf(position));
		// The view id holds the LoadData event index, set each time the row is bound, so this
		// reads the event index rather than the list position.
		EventScreen.num = v.getId();
		startActivity(intent);
		// Finishing means this list is not left underneath EventScreen.
		finish();
	}

	/**
	 * Like most show* handlers, this starts another screen and finishes this one, so the list does
	 * not stay behind it.
	 */
	public void showAbout(View view)
	{

		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		Log.i("About Menu Clicked Self", "About");
		finish();

	}

	public void showServiceNotes(View view)
	{
		Log.i("About Menu Clicked", "ServiceNotes");
		Intent intent = new Intent(this, ServiceNotesList2.class);
		startActivity(intent);
		finish();

	}

	public void showDevotions(View view)
	{
		Log.i("About Menu Clicked", "Devotions");
		Intent intent = new Intent(this, DevotionsList.class);
		startActivity(intent);
		finish();

	}

	public void showNews(View view)
	{
		Log.i("About Menu Clicked", "News");
		Intent intent = new Intent(this, NewsList.class);
		startActivity(intent);
		finish();

	}

	public void showConnect(View view)
	{
		Log.i("About Menu Clicked", "Connect");
		Intent intent = new Intent(this, PrayerDetails.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Does nothing; tapping the events item leaves this screen as it is.
	 */
	public void showEvents(View view)
	{

	}

	public void showMedia(View view)
	{
		Log.i("About Menu Clicked", "Media");
		Intent intent = new Intent(this, MediaMenuList.class);
		startActivity(intent);
		finish();

	}

	public void showSmallGroups(View view)
	{
		Log.i("About Menu Clicked", "Small Groups");
		Intent intent = new Intent(this, SmallGroupsList2.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Only shows a toast; it neither navigates nor finishes.
	 */
	public void showStore(View view)
	{
		Log.i("About Menu Clicked", "Store");
		Toast.makeText(getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT)
				.show();

	}

	public void showGiving(View view)
	{

		Log.i("About Menu Clicked", "Giving");

		Intent intent = new Intent(this, GivingScreen.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Binds RowData items to news_list_item rows, reusing recycled row views through the
	 * ViewHolder stored in each view's tag.
	 */
	class CustomAdapter extends ArrayAdapter<RowData>
	{
		List<RowData> rowObject;

		public CustomAdapter(Context context, int resource, int textViewResourceId,
				List<RowData> objects)
		{
			super(context, resource, textViewResourceId, objects);
			rowObject = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Here we are just responsible to populate data to the views
			ViewHolder holder = null;

			// get the string we are displaying via its position in the list
			String rowText = getItem(position).toString();
			// getPosition() returns the LoadData event index, not the list position; it is stored
			// as the view id below.
			realIndex = getItem(position).getPosition();

			// check to see if convertView is null, this will be the case in two
			// scenarios:
			// - When the ListView is first populated with data
			// - When a new row is needed to be constructed as one cannot be
			// re-used (it's already being used and not scrolled off screen
			// yet)
			if (convertView == null)
			{
				// if convertView is null, then we need to construct it
				// in this case by inflating it
				convertView = mInflater.inflate(R.layout.news_list_item, null);

				// create a custom object for holding our views
				holder = new ViewHolder(convertView);

				// attach the viewholder to the convertView so that it might be
				// recycled
				convertView.setTag(holder);

			}

			// store the event index as the view id, read back in
			// onListItemClick
			convertView.setId(realIndex);

			// when the convertView is recycled, the viewholder can be re-used
			// so the convertView doesn't need to be inflated, but we will need
			// to reset the value for each view
			holder = (ViewHolder) convertView.getTag();

			// repopulate all views with values
			TextView eventName = holder.getdate();
			// Text is set on every bind because a recycled view still shows the previous row's
			// title.
			eventName.setText(rowText);

			ImageView img1 = holder.getimage();
			// Every plain row shows the same events icon.
			Drawable d1 = getResources().getDrawable(R.drawable.events_b);
			img1.setImageDrawable(d1);

			return convertView;
		}

		/**
		 * Looks up each child view on first access and caches it, so findViewById runs at most
		 * once per child of a row view.
		 */
		private class ViewHolder
		{
			private TextView text1 = null;
			private ImageView img1 = null;
			private View mRow;

			public ViewHolder(View row)
			{
				mRow = row;
			}

			public TextView getdate()
			{

				if (null == text1)
				{
					text1 = (TextView) mRow.findViewById(R.id.tvNewsName);

				}
				return text1;
			}

			public ImageView getimage()
			{
				if (null == img1)
				{
					img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
				}
				return img1;
			}
		}
	}

	/**
	 * Binds RowDataFeatured items to rows where one WebView draws the event image with the title
	 * as a caption and, on tablets, a second WebView shows the HTML description.
	 */
	class CustomAdapterFeatured extends ArrayAdapter<RowDataFeatured>
	{
		public int realIndex;
		List<RowDataFeatured> rowObject;

		public CustomAdapterFeatured(Context context, int resource,
				int textViewResourceId, List<RowDataFeatured> objects)
		{
			super(context, resource, textViewResourceId, objects);
			rowObject = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Here we are just responsible to populate data to the views
			ViewHolderFeatured holder = null;

			// get the string we are displaying via its position in the list
			String initRowText = getItem(position).toString();
			// Titles over 62 characters are cut to 59 characters plus "..."; a 70-character title
			// becomes 59 + 3 = 62 characters, and one of exactly 62 stays as it is.
			int maxlength = 62;
			String rowText;

			if (initRowText.length() > maxlength)
			{
				rowText = initRowText.substring(0, maxlength - 3) + "...";
			} else
			{
				rowText = initRowText;
			}

			// Already HTML built in onCreate with every field encoded, so it is inserted into the
			// page as-is.
			String tablet_desc = getItem(position).getLandscapeDesc();

			realIndex = getItem(position).getPosition();
			String imageUrl = getItem(position).getImageUrl();
			// Used as the image's alt attribute in both layouts.
			String loading = "http://media.example:90/images/loading.gif";

			// The plain title is HTML-encoded, and the image URL URL-decoded and then HTML-encoded,
			// because they go inside quoted HTML attributes.
			String titleText = TextUtils.htmlEncode(rowText);
			String imageSrc = TextUtils.htmlEncode(URLDecoder.decode(imageUrl));

			String html, imageData;
			// Tablets right-align the image inside a body element, while phones centre it with no
			// body tag; the style block is the same in both branches.
			if (getResources().getBoolean(R.bool.isTablet))
			{

				imageData = "<body> <div class=\"crop\"><a class=\"hovertext\" title="
						+ "\"" + titleText + "\"" + ">"
						+ "<img align=\"right\" height=\"300\" width=\"300\" "
						+ "src=" + "\"" + imageSrc + "\"" + " alt=" + "\"" + loading
						+ "\"" + "/>" + "</a></div></body>";

				StringBuilder buf = new StringBuilder();
				buf.append("<html><head>");
				// The .crop box is 300x160 with overflow hidden, so it shows only the top of the
				// 300x300 image. The a.hovertext:after rule draws the title attribute as a dark
				// semi-opaque caption over it.
				buf.append("<style>")
						.append("a.hovertext { position: relative; ")
						.append("width: 200px; ")
						.append("text-decoration: none !important; ")
						.append("text-align: center; } ")
						.append("a.hovertext:after { content: attr(title); ")
						.append("position: absolute; ")
						.append("left: 0; bottom: 110; padding: 0.5em 20px; ")
						.append("width: 260px; ")
						.append("background: rgba(0,0,0,0.9); ")
						.append("text-decoration: none !important; ")
						.append("color: #fff; opacity: 0.6; } ")
						.append(".crop {")
						.append("width: 300px;")
						.append("height: 160px;")
						.append("overflow: hidden; ")
						.append("box-shadow: 3px 3px 4px #888888; ")
						.append("margin: auto;")
						.append("-webkit-transform: translate3d(0,0,0);")
						.append("transform: translate3d(0, 0, 0);}")
						.append("</style>");
				// Fixes the page scale at 1 so the card cannot be zoomed.
				buf.append("<meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\">");
				buf.append("</head>");

				String head = buf.toString();
				html = head + imageData + "</html>";

			} else
			{

				imageData = "<div class=\"crop\"><a class=\"hovertext\" title="
						+ "\"" + titleText + "\"" + ">"
						+ "<img align=\"middle\" height=\"300\" width=\"300\" "
						+ "src=" + "\"" + imageSrc + "\"" + " alt=" + "\"" + loading
						+ "\"" + "/>" + "</a></div>";

				StringBuilder buf = new StringBuilder();
				buf.append("<html><head>");
				buf.append("<style>")
						.append("a.hovertext { position: relative; ")
						.append("width: 200px; ")
						.append("text-decoration: none !important; ")
						.append("text-align: center; } ")
						.append("a.hovertext:after { content: attr(title); ")
						.append("position: absolute; ")
						.append("left: 0; bottom: 110; padding: 0.5em 20px; ")
						.append("width: 260px; ")
						.append("background: rgba(0,0,0,0.9); ")
						.append("text-decoration: none !important; ")
						.append("color: #fff; opacity: 0.6; } ")
						.append(".crop {")
						.append("width: 300px;")
						.append("height: 160px;")
						.append("overflow: hidden; ")
						.append("box-shadow: 3px 3px 4px #888888; ")
						.append("margin: auto;")
						.append("-webkit-transform: translate3d(0,0,0);")
						.append("transform: translate3d(0, 0, 0);}")
						.append("</style>");
				buf.append("<meta name =\"viewport\" content = \"width = device-width, initial-scale = 1, minimum-scale = 1, maximum-scale = 1\">");
				buf.append("</head>");

				String head = buf.toString();
				html = head + imageData + "</html>";
			}

			// check to see if convertView is null, this will be the case in two
			// scenarios:
			// - When the ListView is first populated with data
			// - When a new row is needed to be constructed as one cannot be
			// re-used (it's already being used and not scrolled off screen
			// yet)
			if (convertView == null)
			{
				// if convertView is null, then we need to construct it
				// in this case by inflating it
				convertView = mInflater.inflate(R.layout.featured_event_list, null);

				// create a custom object for holding our views
				holder = new ViewHolderFeatured(convertView);

				// attach the viewholder to the convertView so that it might be
				// recycled
				convertView.setTag(holder);

			}

			// store the event index as the view id
			convertView.setId(realIndex);

			// when the convertView is recycled, the viewholder can be re-used
			// so the convertView doesn't need to be inflated, but we will need
			// to reset the value for each view
			holder = (ViewHolderFeatured) convertView.getTag();

			// repopulate all views with values
			TextView eventName = holder.getText();
			// The caption is drawn inside the WebView, so the row's TextView is cleared to keep a
			// recycled view from showing an old title.
			eventName.setText("");

			// The return value is discarded; this call only caches the lookup, and the image is
			// drawn by the WebView.
			holder.getimage();

			WebView webView = holder.getWebView();

			// The WebView is made transparent, unclickable and unfocusable so the card blends into
			// the row; taps are handled by the touch listener set below.
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setClickable(false);
			webView.setLongClickable(false);
			webView.setFocusable(false);
			webView.setFocusableInTouchMode(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setBuiltInZoomControls(false);
			// The page is loaded as inline data with empty base and history URLs.
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

			// Only tablets fill the description WebView; on phones it is never looked up.
			if (getResources().getBoolean(R.bool.isTablet))
			{
				String div_bubble = ".bubble{"
						+ "position: relative;"
						+ "padding: 0px;background: #E0E0E0 ;"
						+ "-webkit-border-radius: 10px;"
						+ "-moz-border-radius: 10px;"
						+ "border-radius: 10px;"
						+ "}"
						+ ".bubble:after{"
						+ "content: '';"
						+ "position: absolute; "
						+ "border-style: solid; "
						+ "border-width: 15px 28px 15px 0;"
						+ "border-color: transparent #E0E0E0;"
						+ "display: block;"
						+ "width: 0;"
						+ "z-index: 1;"
						+ "left: -28px;"
						+ "top: 24px;"
						+ "}";

				// tablet_desc goes in unencoded because it is already markup whose fields were
				// encoded in onCreate.
				String html1 = "<html><head><style>" + div_bubble
						+ "</style></head><body><div>" + tablet_desc
						+ "</div></body></html>";

				WebView webViewDescription = holder.getWebViewDesc();

				webViewDescription.setBackgroundColor(Color.TRANSPARENT);
				webViewDescription.setClickable(false);
				webViewDescription.setLongClickable(false);
				webViewDescription.setFocusable(false);
				webViewDescription.setFocusableInTouchMode(false);
				webViewDescription.getSettings().setJavaScriptEnabled(true);
				webViewDescription.getSettings().setSupportZoom(false);
				webViewDescription.getSettings().setBuiltInZoomControls(false);
				webViewDescription.loadDataWithBaseURL("", html1, "text/html", "UTF-8",
						"");
			}

			// A new listener replaces the old one each time a view is rebound, so it always holds
			// the current row's position.
			webView.setOnTouchListener(new WebViewClickListener(webView, parent,
					position));

			return convertView;
		}

		/**
		 * Same lazy lookup and caching as ViewHolder, extended to the two WebViews.
		 */
		private class ViewHolderFeatured
		{
			private TextView text1 = null;
			private ImageView img1 = null;
			private WebView webV = null;
			private WebView webDesc = null;
			private View mRow;

			public ViewHolderFeatured(View row)
			{
				mRow = row;
			}

			public TextView getText()
			{

				if (null == text1)
				{
					text1 = (TextView) mRow.findViewById(R.id.tvNewsName);

				}
				return text1;
			}

			public ImageView getimage()
			{
				if (null == img1)
				{
					img1 = (ImageView) mRow.findViewById(R.id.ivNewsImage);
				}
				return img1;
			}

			public WebView getWebView()
			{
				if (null == webV)
				{
					webV = (WebView) mRow.findViewById(R.id.event_webViewList);
				}
				return webV;
			}

			public WebView getWebViewDesc()
			{
				if (null == webDesc)
				{
					webDesc = (WebView) mRow.findViewById(R.id.event_webViewDescr);
				}
				return webDesc;
			}
		}
	}

	/**
	 * mId is the event's LoadData index; toString() returns the row title, which getView displays
	 * and the list filter matches on.
	 */
	private class RowData
	{
		protected int mId;
		protected String mText1;

		RowData(int id, String text1)
		{
			mId = id;
			mText1 = text1;
		}

		@Override
		public String toString()
		{
			return mText1;
		}

		public int getPosition()
		{
			return mId;
		}
	}

	/**
	 * Adds the image URL and the prebuilt HTML description to the index and title held by RowData.
	 */
	private class RowDataFeatured
	{
		protected int mId;
		protected String mText1;
		protected String mImageUrl;
		protected String desc;

		RowDataFeatured(int id, String text1, String imgUrl, String landscape_desc)
		{
			mId = id;
			mText1 = text1;
			mImageUrl = imgUrl;
			desc = landscape_desc;
		}

		@Override
		public String toString()
		{
			return mText1;
		}

		public int getPosition()
		{
			return mId;
		}

		public String getImageUrl()
		{
			return mImageUrl;
		}

		public String getLandscapeDesc()
		{
			return desc;
		}
	}

	/**
	 * Opens EventScreen when a featured card's WebView is released after a touch. It maps the
	 * adapter position back to the LoadData index through the row's RowDataFeatured.
	 */
	private class WebViewClickListener implements OnTouchListener
	{
		private int position;
		private ViewGroup vg;
		private WebView wv;

		public WebViewClickListener(WebView wv, ViewGroup vg, int position)
		{
			this.vg = vg;
			this.position = position;
			this.wv = wv;
			Log.i("Position:", String.valueOf(position));
		}

		@Override
		public boolean onTouch(View v, final MotionEvent event)
		{

			// Only CANCEL and UP are consumed; every other action returns false and is left to the
			// WebView.
			boolean ret = false;

			final int action = event.getAction();
			switch (action)
			{
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture is consumed but opens nothing.
				ret = true;
				break;
			case MotionEvent.ACTION_UP:

				Intent intent = new Intent(EventList.this, EventScreen.class);
				Log.i("EventList Item Clicked:", String.valueOf(position));

				// The position indexes the adapter's rows, not LoadData. If only events 0 and 2
				// have images, position 1 gives event 2.
				int real_index = ((RowDataFeatured) getListAdapter().getItem(position)).getPosition();
				EventScreen.num = real_index;

				startActivity(intent);
				finish();

				ret = true;
				break;
			default:
				break;
			}

			return ret;
		}

		/**
		 * Looks up the event index and passes it as the position argument of performItemClick,
		 * with the WebView as the clicked view; the cast assumes vg is the ListView that getView
		 * received.
		 */
		public void sendClick()
		{
			int real_index = ((RowDataFeatured) getListAdapter().getItem(position)).getPosition();
			ListView lv = (ListView) vg;
			lv.performItemClick(wv, real_index, 0);
			Log.v("Real index:", String.valueOf(real_index));
		}
	}

	/**
	 * Banner events have no effect on this screen.
	 */
	@Override
	public void noAdFound()
	{

	}

	@Override
	public void adShown(Ad arg0, boolean arg1)
	{

	}

	@Override
	public void adLoadSucceeded(Ad arg0)
	{

	}

	@Override
	public void adClosed(Ad arg0, boolean arg1)
	{

	}

	@Override
	public void adClicked()
	{

	}

	/**
	 * Shares a plain-text invitation built from LoadData.strg_store_name through a chooser, so the
	 * user picks the target app each time.
	 */
	public void ShareClick(View view)
	{
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_TEXT, "Hey, I’m using this awesome new app called "
				+ "'" + LoadData.strg_store_name + "' Check it out in the play store now!" + "\n"
				+ "\n" + " http://goo.gl/XQ9MoA");
		startActivity(Intent.createChooser(intent, "How would you like to share?"));
	}

	/**
	 * Looks up the twelve menu items and starts them unclickable. This must run before
	 * ActivateMenu or DeactivateMenu, which use these fields.
	 */
	public void InitializeMenu()
	{
		// Initialize Buttons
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
		menu_messagesButton = findViewById(R.id.messages_menuItem);
		menu_campusButton = findViewById(R.id.campus_menuItem);

		// Menu items stay unclickable until the menu is opened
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}

	public void SetAnimations()
	{
		Log.i("*** In function: ", "SetAnimations()");

		// fillAfter on both animations keeps the About view where the animation leaves it; without
		// it the view would jump back when the slide ends.
		menuIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuin);
		menuOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.menuout);

		menuOut.setFillAfter(true);
		menuIn.setFillAfter(true);

		// One button both opens and closes the menu, depending on isMenuOpen.
		btnMenu.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Animate menu
				Log.i("*** In function: ", "btnMenu.setOnClickListener");

				if (!isMenuOpen)
				{
					// The details view slides away with menuIn. The listener registered just after
					// brings the menu to the front when the slide ends, so its items can receive
					// touches.
					About.startAnimation(menuIn);

					menuIn.setAnimationListener(new AnimationListener()
					{

						@Override
						public void onAnimationStart(Animation animation)
						{
						}

						@Override
						public void onAnimationRepeat(Animation animation)
						{
						}

						@Override
						public void onAnimationEnd(Animation animation)
						{
							menu.bringToFront();
						}
					});

					ActivateMenu();
				} else if (isMenuOpen)
				{ // This will only work when the menu is open...

					// The details view is brought to the front first so it covers the menu while
					// sliding back.
					About.bringToFront();
					About.startAnimation(menuOut);
					DeactivateMenu();
				}
			}
		});

		btnClose.setOnClickListener(new OnClickListener()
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
	 * Swaps clickability for the open state: the menu button is disabled and the close button and
	 * all twelve items are enabled.
	 */
	public void ActivateMenu()
	{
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
		menu_messagesButton.setClickable(true);
		menu_campusButton.setClickable(true);
	}

	/**
	 * Exact reverse of ActivateMenu; every path that closes the menu calls it after starting
	 * menuOut.
	 */
	public void DeactivateMenu()
	{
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
		menu_messagesButton.setClickable(false);
		menu_campusButton.setClickable(false);
	}

	@Override
	public void onBackPressed()
	{
		// Back first closes an open menu. Otherwise it opens the About screen and finishes this
		// one instead of the default back behaviour.
		if (isMenuOpen == true)
		{ // If menu is open...
			About.bringToFront();
			About.startAnimation(menuOut);

			DeactivateMenu();
		} else
		{
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			finish();
		}
	}

	public void showMessages(View view)
	{
		Log.i("About Menu Clicked", "Messages");
		Intent intent = new Intent(this, MessageGroupList.class);
		startActivity(intent);
		// The menu is also slid shut before finishing, unlike the other show* handlers.
		About.bringToFront();
		About.startAnimation(menuOut);
		DeactivateMenu();
		finish();
	}

	public void showCampus(View view)
	{
		Log.i("About Menu Clicked", "Change Campus");
		Intent intent = new Intent(this, LoadChurches.class);
		startActivity(intent);
		finish();		
	}

	public void showPastorRay(View view)
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, PastorRayList.class);
		startActivity(intent);
		finish();
	}

	public void showFind(View view)
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, Connect.class);
		startActivity(intent);
		finish();
	}

	public void ProfileClick(View view)
	{
		Intent intent = new Intent(this, SettingsList.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Goes to the same About screen as showAbout and the back button.
	 */
	public void HomeClick(View view)
	{
		Log.i("About Menu Clicked", "Locate Church/Pastor");
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
		finish();
	}
}
