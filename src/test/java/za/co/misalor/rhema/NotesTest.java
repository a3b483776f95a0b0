/*
 * Tests service notes and small group notes, whose answer boxes are EditTexts in the linlay
 * layout. open signs in a new user and opens a row of a menu list. boxes reads every EditText in
 * layout order and types over the first ones, so calling it with no strings only reads. Each test
 * taps SAVE NOTES, goes back and opens the same row again, where the saved answers must show.
 */
package za.co.misalor.rhema;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Service notes and small groups: answers saved with SAVE NOTES show again on the next opening. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/** A new user's note of that row, reached from the home screen's menu. */
	static AppHost open(String email, int menuItem, int position) throws Exception {
		AppHost host = SignInTest.logIn(email, "pw");
		host.back();
		host.click(menuItem);
		host.row(position);
		return host;
	}

	/** The notes screen's answer boxes, typed over with the given texts in order; returns what they showed. */
	static List<String> boxes(AppHost host, String... typed) {
		LinearLayout linlay = host.current().findViewById(R.id.linlay);
		List<String> shown = new ArrayList<>();
		// Other children of the layout, such as the passage WebView, are skipped by the instanceof
		// check.
		for (int i = 0; i < linlay.getChildCount(); i++) {
			View view = linlay.getChildAt(i);
			if (view instanceof EditText) {
				shown.add(((EditText) view).getText().toString());
				// shown.size() is the 1-based number of the current box, so the nth box gets the
				// nth string. With four boxes and two strings, boxes 3 and 4 are only read.
				if (shown.size() <= typed.length) {
					((EditText) view).setText(typed[shown.size() - 1]);
				}
			}
		}
		return shown;
	}

	@Test
	public void sermonNotesAndTheGeneralNoteAreSavedAndShownAgain() throws Exception {
		AppHost host = open("gil@mail.example", R.id.service_notes_menuItem, 0);
		assertEquals(ServiceNotesDetailsScreen2.class, host.current().getClass());
		assertTrue(host.texts().contains("North: Where does faith come from?\n"));
		// Child 1 of the layout is the WebView with the passage.
		View passage = ((LinearLayout) host.current().findViewById(R.id.linlay)).getChildAt(1);
		assertTrue(shadowOf((WebView) passage).getLastLoadDataWithBaseURL().data.contains("Hebrews 11:1"));
		// A new user's four boxes start empty. The empty strings keep boxes 2 and 3 empty.
		assertEquals(asList("", "", "", ""), boxes(host, "Things unseen", "", "", "Read Hebrews 11"));
		host.tap("SAVE NOTES");

		host.back();
		host.row(0);
		assertEquals(asList("Things unseen", "", "", "Read Hebrews 11"), boxes(host));
	}

	@Test
	public void filteredNotesListsOpenTheRowsTheyShow() throws Exception {
		AppHost host = SignInTest.logIn("ned@mail.example", "pw");
		host.back();
		host.click(R.id.service_notes_menuItem);
		host.filter(android.R.id.list, "Grace", 1);
		assertTrue(host.texts(), host.texts().contains("North Sermon: Grace for Today"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("North: How have you seen grace this week?"));

		host.tap("Home");
		host.click(R.id.small_groups_menuItem);
		host.filter(android.R.id.list, "Samaritan", 1);
		assertTrue(host.texts(), host.texts().contains("The Good Samaritan"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("North: Who is your neighbour?"));
	}

	@Test
	public void smallGroupAnswersAreSavedAndShownAgainAndAnUnansweredQuestionStaysEmpty() throws Exception {
		AppHost host = open("ida@mail.example", R.id.small_groups_menuItem, 0);
		assertEquals(SmallGroupsDetailsScreen3.class, host.current().getClass());
		assertTrue(host.texts().contains("North: What does the father teach us?\n"));
		assertEquals(asList("", ""), boxes(host, "The younger", "Grace"));
		host.tap("SAVE NOTES");

		host.back();
		host.row(0);
		assertEquals(asList("The younger", "Grace"), boxes(host));

		// The other group's question has no answer yet
		host.back();
		host.row(1);
		// The other group has one question, and its box is empty.
		assertEquals(asList(""), boxes(host));
		host.tap("SAVE NOTES");
		List<Map<String, String>> saved = Backend.received("/umoya/adding/add_user_small_group_question_notes_new.php");
		// The last of the three requests is the second group's, whose notes are sent as an empty
		// string rather than left out.
		assertEquals(3, saved.size());
		assertEquals("", saved.get(2).get("notes"));
	}
}
