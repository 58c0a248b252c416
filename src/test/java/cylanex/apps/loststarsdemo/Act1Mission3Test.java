/*
 * Plays act 1 mission 3 from a save where the tutorial and missions 1 and 2 are won, through Leo's
 * arrival, two flights and two fights, to the win and its unlocks. The same Device and Pilot drive
 * it as in mission 1, and each stage waits on the game state that the one before it leads to.
 */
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
public class Act1Mission3Test {

	private final Device device = new Device();
	private final Pilot pilot = new Pilot(device);

	@After
	public void close() {
		device.close();
	}

	/**
	 * Leo comes to meet the player, who clears the way, reaches the objective and, with Leo,
	 * destroys the two survey ships; the win offers mission 4 and cannon II.
	 */
	@Test
	public void followLeoReachTheObjectiveKillTheProspectorsThenVictory() {
		// as the tutorial's and missions 1 and 2's wins write them
		pilot.launchNewestMission("act1_mission1", "act1_mission2", "act1_mission3");
		// Unlike mission 1, no splash screen comes first: the level is on top at once.
		assertTrue(device.top() instanceof Act1Mission3Activity);
		Intent level = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.ACT1MISSION3ACTIVITY", level.getAction());
		assertEquals("map_act1_mission3", level.getStringExtra("mapName"));
		Act1Mission3Activity game = (Act1Mission3Activity) device.top();

		assertTrue(device.passUntil(pilot::dialogueShowing, 10000));
		pilot.readDialogues();
		assertTrue(device.passUntil(pilot::dialogueShowing, 30000)); // Leo has come
		assertEquals("LOCATE THE GRAVEYARD", game.currentObjective);
		device.tap(Pilot.NEXT_X, Pilot.NEXT_Y);
		device.pass(100);
		assertDrawn(device.screen(), "portrait_leo_carina", 340, 485);
		pilot.readDialogues();

		// The flight ends once the ship is past x 42 + 8, short of the target x 42 + 10.
		assertTrue(pilot.flyTo(42 + 10, 42 + 4, () -> game.player.getGridX() > 42 + 8, 20));
		// Fights until the map finds no nearest target for the player.
		assertTrue(pilot.fight(() -> game.map.getNearestTarget(game.player) == null, 300));
		// startsWith lets any text that follows this prefix pass.
		assertTrue(pilot.flyTo(42 + 22, 42 + 7,
				() -> game.currentObjective.startsWith("DESTROY THE SURVEY SHIPS"), 40));
		assertTrue(pilot.fight(() -> game.playerVictorious, 400));

		pilot.awaitVictory("NEW WEAPON UNLOCKED! \n\nCANNON II");
		pilot.leaveVictory();
		assertTrue(prefs("missions").getBoolean("act1_mission4", false));
		assertTrue(prefs("hardpoints").getBoolean("cannon_2", false));
		assertEquals("act1_mission4", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		device.pass(500);
		assertShows(device.screen(), "ui_mission_medallion_act1_mission4", 75, 193);
		// Hangar, then the first hardpoint, as in mission 1, to see cannon II in the equipment
		// column.
		device.tap(1060, 400);
		device.pass(500);
		device.tap(457, 307);
		device.pass(500);
		assertShows(device.screen(), "ui_ship_equipment_medallion_cannon_2", 758, 370);
	}
}
