/*
 * Drives the demo's ending from the main menu. With act 1 mission 4 unlocked and selected, the
 * missions screen's launch button opens the trailer, whose video view holds the trailer resource,
 * has been started and fills 1280 by 720 under two captions. A tap 300 ms after opening must leave
 * the trailer on top, while a tap once 1.5 s have passed returns to the missions screen.
 */
package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.assertShows;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.shownText;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.tapInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrailerActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	@Test
	public void demoEndPlaysTheTrailerUnderTwoCaptionsAndATouchAfterTheGuardCloses() {
		launchMenu(device);
		// What the win of act 1 mission 3 stores (GameCore.unlockMission, setNextMission).
		prefs("missions").edit().putBoolean("act1_mission4", true).commit();
		prefs("lastSelectedMission").edit().putString("lastSelectedMission", "act1_mission4").commit();
		tapInto(device, 220, 172, MissionsActivity.class);
		tapInto(device, 1060, 600, TrailerActivity.class);
		// Started the moment the trailer is on top, so the final wait measures 1500 ms from its
		// opening.
		Timer shown = new Timer();
		// This touch comes well inside 1.5 s, so the trailer must still be the top activity
		// afterwards.
		device.tap(640, 360);
		device.pass(300);
		assertTrue(device.top() instanceof TrailerActivity);

		TrailerActivity trailer = (TrailerActivity) device.top();
		// ShadowDisplayVideoView only records the URI it was given and whether start ran, since
		// the host decodes no video, so these two fields are all the test can check of playback.
		ShadowDisplayVideoView video = Shadow.extract(trailer.videoview);
		assertEquals("android.resource://cylanex.apps.loststarsdemo/2131099676", video.uri.toString());
		assertEquals(2131099676, R.raw.trailer);
		assertTrue(video.started);
		assertEquals(1280, trailer.videoview.getWidth());
		assertEquals(720, trailer.videoview.getHeight());
		String captions = shownText(trailer);
		assertTrue(captions.contains("THANK YOU FOR PLAYING THE LOST STARS DEMO!"));
		assertTrue(captions.contains("GET THE FULL VERSION ON THE GOOGLE PLAY STORE"));

		device.passUntil(() -> shown.getElapsed() > 1500, 60000);
		tapInto(device, 640, 360, MissionsActivity.class);
		assertShows(device, "ui_activity_missions_launch_button", 960, 560);
	}
}
