package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.Pilot.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act1Mission2Test {

	private final Device device = new Device();
	private final Pilot pilot = new Pilot(device);

	@After
	public void close() {
		device.close();
	}

	/**
	 * Three turrets, then the two harassers they call, are beaten by play; the win offers
	 * mission 3 on the missions screen and the Guardian in the hangar.
	 */
	@Test
	public void turretsThenReinforcementsThenVictory() {
		// as the tutorial's and mission 1's wins write them
		pilot.launchNewestMission("act1_mission1", "act1_mission2");
		assertTrue(device.top() instanceof Act1Mission2Activity);
		Intent level = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.ACT1MISSION2ACTIVITY", level.getAction());
		assertEquals("map_act1_mission2", level.getStringExtra("mapName"));
		Act1Mission2Activity game = (Act1Mission2Activity) device.top();

		assertTrue(device.passUntil(pilot::dialogueShowing, 5000));
		assertDrawn(device.screen(), "portrait_navigator", 340, 485);
		pilot.readDialogues();
		assertTrue(device.passUntil(() -> game.currentObjective.equals("Destroy Turrets (0/3)"), 5000));
		assertTrue(game.currentObjective, pilot.fight(() -> game.currentObjective.equals("Destroy Reinforcements (2/2)"), 500));

		pilot.awaitVictory("NEW SHIP UNLOCKED! \n\nGUARDIAN CLASS FRIGATE");
		pilot.leaveVictory();
		assertTrue(prefs("missions").getBoolean("act1_mission3", false));
		assertTrue(prefs("ships").getBoolean("vc_guard", false));
		assertEquals("act1_mission3", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		device.pass(500);
		assertShows(device.screen(), "ui_mission_medallion_act1_mission3", 75, 193);
		device.tap(1060, 400);
		device.pass(500);
		assertShows(device.screen(), "ui_hangar_ship_medallion_vc_guard", 40, 313);
	}

	/**
	 * Two turrets that a player's bursts destroy while the briefing still talks are counted
	 * together (0 to 2), and they still call the reinforcements that the mission's end awaits.
	 */
	@Test
	public void twoTurretsDownAtOnceStillCallReinforcements() {
		pilot.launchNewestMission("act1_mission1", "act1_mission2");
		Act1Mission2Activity game = (Act1Mission2Activity) device.top();
		assertTrue(device.passUntil(pilot::dialogueShowing, 5000));
		int b = game.mapBuffer;
		game.map.damageInGrid(b + 10, b + 6, 1000, "pr", true);
		game.map.damageInGrid(b + 15, b + 2, 1000, "pr", true);
		pilot.readDialogues();
		game.map.damageInGrid(b + 12, b + 12, 1000, "pr", true);
		assertTrue(game.currentObjective, device.passUntil(() -> game.currentObjective.equals("Destroy Reinforcements (0/2)"), 5000));
	}
}
