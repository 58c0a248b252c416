package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.GameControlsTest.launchWave1;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KillStatisticsTest {

	private final Device device = new Device();
	private final TouchPilot pilot = new TouchPilot(device);

	@After
	public void close() {
		device.close();
	}

	/**
	 * Each harasser the player shoots down in wave 1 counts once in totalPlayerKills and marks the
	 * Vermeer kill list; the win runs checkAchievements, which awards the 10-kill and the Vermeer
	 * achievements (the earlier kills are written as the game writes them) and not the 100-kill
	 * one.
	 */
	@Test
	public void killsAreCountedAndTheirAchievementsAwarded() {
		launchMenu(device);
		GameControlsTest.equip("pr_frigate", "cannon_3", "cannon_3", "cannon_3", "cannon_3");
		prefs("totalPlayerKills").edit().putInt("totalPlayerKills", 5).commit();
		prefs("vermeer_killed").edit().putBoolean("vc_guard_killed", true).putBoolean("vc_prospector_killed", true)
				.putBoolean("vc_cruiser_killed", true).commit();
		launchWave1(device);
		for (int wave = 1; wave <= 5; wave++) {
			assertTrue(device.passUntil(() -> !pilot.enemies().isEmpty(), 60000));
			BasicEntity harasser = pilot.enemies().get(0);
			pilot.fightWithBroadsides(harasser, 80);
			assertTrue("harasser " + wave, harasser.getIsDead());
			assertEquals(5 + wave, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
		}
		assertTrue(prefs("vermeer_killed").getBoolean("vc_harrasser_killed", false));
		assertTrue(device.passUntil(pilot::dialogueShowing, 60000));
		assertTrue(prefs("achievements").getBoolean("achiev_6_kills_10", false));
		assertTrue(prefs("achievements").getBoolean("achiev_14_kill_vermeer", false));
		assertFalse(prefs("achievements").getBoolean("achiev_7_kills_100", false));
	}

	/**
	 * A player's burst reaches all that stands in its square (GridMap.damageInGrid); an effect it
	 * does not hurt, a muzzle flash, counts no kill when it fades.
	 */
	@Test
	public void aBurstOnAnEffectCountsNoKill() {
		launchMenu(device);
		GameCore level = launchWave1(device);
		BasicEntity flash = new BasicEntity("muzzle_flash", level.map, level.player.getMapGridLocation(),
				new Point(level.player.getXYpoint()), level);
		flash.actionHasBeenShot("pr", 5, true);
		level.map.addEntityToGrid(flash);
		assertTrue(device.passUntil(flash::getIsDead, 5000));
		assertEquals(0, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
	}
}
