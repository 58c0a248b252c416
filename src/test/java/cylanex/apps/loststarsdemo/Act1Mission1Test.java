/*
 * Plays act 1 mission 1 from its splash screen to the win, then checks the saved unlocks and how
 * the missions screen and hangar show them. A Device stands in for the activity manager, clock,
 * touches and screen, and a Pilot built on that Device drives play; each wait is a passUntil
 * bounded in game-clock milliseconds. The steps follow the order in which the level advances its
 * objectives, so a reordered check would wait on state that has not come yet.
 */
package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.Pilot.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Device's onMain posts work to the main looper and waits for it, which needs that looper on its
 * own thread, as INSTRUMENTATION_TEST mode gives; NATIVE graphics makes the screen pictures real
 * pixels for the image checks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act1Mission1Test {

	private final Device device = new Device();
	private final Pilot pilot = new Pilot(device);

	@After
	public void close() {
		device.close();
	}

	/**
	 * The briefing opens the level; gold squares, Captain Holo, the frigate and two
	 * harassers are beaten by play; the victory screen leads back to the missions screen, which
	 * offers mission 2, and the hangar offers buckshot I.
	 */
	@Test
	public void briefingGoldSquaresHoloFrigateAndHarassersThenVictory() throws Exception {
		pilot.launchNewestMission("act1_mission1"); // as TutorialLevel's win writes it
		assertTrue(device.top() instanceof SplashScreenActivity);
		// The tap is repeated at every 100 ms check until the level is on top, for at most 20 s of
		// game clock.
		assertTrue(device.passUntil(() -> {
			device.tap(640, 360);
			return device.top() instanceof Act1Mission1Activity;
		}, 20000));
		// The newest started intent is the one that opened the level.
		Intent level = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.ACT1MISSION1ACTIVITY", level.getAction());
		assertEquals("map_act1_mission1", level.getStringExtra("mapName"));
		Act1Mission1Activity game = (Act1Mission1Activity) device.top();

		assertTrue(device.passUntil(pilot::dialogueShowing, 10000));
		pilot.readDialogues();
		assertTrue(device.passUntil(() -> game.show_objective, 10000));
		// The gold square at offset (14, 3) from 42 holds the objective until the ship flies onto
		// it.
		assertTrue(game.map.getGridSquare(42 + 14, 42 + 3).containsObjective());
		assertTrue(pilot.flyTo(42 + 14, 42 + 3, pilot::dialogueShowing, 30));
		assertFalse(game.map.getGridSquare(42 + 14, 42 + 3).containsObjective());
		assertEquals("DEFEAT THE VERMEER SHIP", game.currentObjective);
		// Two taps on Next, each given 100 ms to take effect, bring up Captain Holo's portrait.
		device.tap(Pilot.NEXT_X, Pilot.NEXT_Y);
		device.pass(100);
		device.tap(Pilot.NEXT_X, Pilot.NEXT_Y);
		device.pass(100);
		assertDrawn(device.screen(), "portrait_vermeer_captain_holo", 340, 485);

		assertTrue(pilot.fight(() -> game.currentObjective.equals("DEFEAT THE FRIGATE"), 300));
		assertTrue(pilot.fight(() -> game.currentObjective.equals("DEFEAT THE REMAINING VERMEER FORCES"), 300));
		assertTrue(pilot.fight(() -> game.playerVictorious, 300));

		VictoryActivity victory = pilot.awaitVictory("NEW WEAPON UNLOCKED! \n\nBUCKSHOT I");
		long shown = System.currentTimeMillis(); // the screen's touch guard counts real time
		device.pass(300);
		Bitmap screen = device.screen();
		assertShows(screen, "victory_banner", 526, 40);
		assertShows(screen, "popup_continue", 775, 319);
		Field music = VictoryActivity.class.getDeclaredField("bg_mediaplayer");
		music.setAccessible(true);
		assertTrue(((MediaPlayer) music.get(victory)).isPlaying());
		// Waits for more than 1.6 s of real time, which clears the 1.5 s guard with a margin;
		// 60000 caps the wait in game-clock milliseconds.
		device.passUntil(() -> System.currentTimeMillis() - shown > 1600, 60000);
		device.tap(640, 600); // past 1.5 s, but the popup still shows: the screen stays
		device.pass(200);
		assertTrue(device.top() instanceof VictoryActivity);
		pilot.leaveVictory();
		assertEquals(View.GONE, victory.splashTextView.getVisibility());

		assertTrue(prefs("missions").getBoolean("act1_mission2", false));
		assertTrue(prefs("hardpoints").getBoolean("buckshot_1", false));
		assertEquals("act1_mission2", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		device.pass(500);
		assertShows(device.screen(), "ui_mission_medallion_act1_mission2", 75, 193);
		device.tap(1060, 400); // hangar, then the first hardpoint: the equipment column
		device.pass(500);
		device.tap(457, 307);
		device.pass(500);
		assertShows(device.screen(), "ui_ship_equipment_medallion_buckshot_1", 758, 370);
	}
}
