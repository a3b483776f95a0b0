/*
 * Tests the media menu through an AppHost: the categories, a category's sub-lists, and an audio
 * item's details with the LISTEN link handed to another app. It also covers filtered lists, a live
 * streaming entry with several streams, and a campus whose only media is images. Each test signs
 * in a new user and leaves the landing screen with back before opening the menu.
 */
package za.co.misalor.rhema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Church media. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	@Test
	public void mediaOpensACategoryAnItemAndItsLink() throws Exception {
		AppHost host = SignInTest.logIn("lea@mail.example", "pw");
		host.back();
		host.click(R.id.media_menuItem);
		assertTrue(host.texts(), host.texts().contains("Audio\nVideo\nImages\nDocuments\n"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("North Sunday Sermons\n"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("2024-06-02 - North: Walking by Faith\n"
				+ "2024-05-26 - North: Grace for Today\n"));
		host.row(0);
		assertEquals(AudioDetails.class, host.current().getClass());
		assertEquals("North: Walking by Faith", host.text(R.id.tvHeading));
		assertTrue(CampusTest.page(host, R.id.wvDesc).contains("Sermon on faith at Rhema North."));
		host.tap("LISTEN");
		// The LISTEN intent is the first one this test records, so it is read at index 0.
		assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
		assertEquals("http://media.example:90/media/north_faith.mp3", host.external.get(0).getDataString());

		host.back();
		assertTrue(host.texts(), host.texts().contains("2024-05-26 - North: Grace for Today\n"));
		host.click(R.id.about_menuItem);
		assertEquals(About.class, host.current().getClass());
	}

	@Test
	public void filteredMediaListsOpenTheRowsTheyShow() throws Exception {
		AppHost host = SignInTest.logIn("mia@mail.example", "pw");
		host.back();
		host.click(R.id.media_menuItem);
		host.row(0);
		host.row(0);
		// Unfiltered, the list has the faith sermon at row 0 and the grace sermon at row 1. With
		// the filter, the grace sermon is at row 0, and row 0 must open it.
		host.filter(android.R.id.list, "Grace", 1);
		assertTrue(host.texts(), host.texts().contains("2024-05-26 - North: Grace for Today\n"));
		host.row(0);
		assertEquals("North: Grace for Today", host.text(R.id.tvHeading));

		host.tap("Home");
		host.click(R.id.media_menuItem);
		// The filter leaves only the Video category at row 0, which lists live streaming.
		host.filter(android.R.id.list, "Video", 1);
		assertTrue(host.texts(), host.texts().contains("Video\n"));
		host.row(0);
		assertTrue(host.texts(), host.texts().contains("Live Streaming\n"));
	}

	@Test
	public void liveStreamingWithSeveralStreamsOpensOnlyTheList() throws Exception {
		AppHost host = SignInTest.logIn("max@mail.example", "pw");
		host.back();
		host.click(R.id.media_menuItem);
		// Row 1 of the unfiltered menu is Video.
		host.row(1);
		assertTrue(host.texts(), host.texts().contains("Live Streaming\n"));
		host.row(0);
		assertEquals(MediaMenuListScreen.class, host.current().getClass());
		assertTrue(host.texts(), host.texts().contains("2024-06-02 - North Live: Youth Hall\n"));
		// With several streams, the live row opens a list instead of a player, so no intent goes
		// out.
		assertTrue(host.external.isEmpty());
	}

	@Test
	public void aCampusWithOnlyInstagramImagesShowsItsImagesRow() throws Exception {
		AppHost host = SignInTest.logIn("ned@mail.example", "pw");
		host.back();
		LoadData.audio_id.clear(); // a campus with no audio, video or documents
		LoadData.video_id.clear();
		LoadData.other_id.clear();
		host.click(R.id.media_menuItem);
		assertEquals(MediaMenuList.class, host.current().getClass());
		// With the other lists cleared, only the images row remains.
		assertEquals(1, ((MediaMenuList) host.current()).getListView().getAdapter().getCount());
		host.row(0);
		assertEquals(SocialMedia.class, host.current().getClass());
	}
}
