package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.TutorialLevelTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The controls every level has, and losing, played in wave 1. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameControlsTest {

	private final Device device = new Device();
	private final TouchPilot pilot = new TouchPilot(device);

	@After
	public void close() {
		device.close();
	}

	/** Equips a ship as the hangar does (and unlocks it and its items as the game does). */
	static void equip(String ship, String... items) {
		prefs("ships").edit().putBoolean(ship, true).commit();
		prefs("currentShip").edit().putString("currentShip", ship).commit();
		for (int i = 0; i < items.length; i++) {
			prefs(ship).edit().putString("hardpoint" + (i + 1), items[i]).commit();
			prefs("hardpoints").edit().putBoolean(items[i], true).commit();
		}
	}

	/** From the main menu or the wave mode screen: launches wave 1 and waits until it plays. */
	static GameCore launchWave1(Device device) {
		if (device.top() instanceof MainMenuActivity) {
			device.tap(220, 332);
			assertTrue(device.passUntil(() -> device.top() instanceof WaveModeActivity, 5000));
		}
		device.tap(1060, 600);
		assertTrue(device.passUntil(() -> device.top() instanceof Wave1 && ((GameCore) device.top()).player != null
				&& ((GameCore) device.top()).gameCounter > 5, 30000));
		device.pass(200);
		return (GameCore) device.top();
	}

	/** A hit as an enemy's shot deals it, big enough to take the shields and the whole hull. */
	private static void hitHard(GameCore level) {
		level.player.actionHasBeenShot("vc", level.player.getCurrentShields() + level.player.getCurrentHealth(), false);
	}

	/** Whether the screen shows the image with its top-left corner at (left, top). */
	private boolean shows(String image, int left, int top) {
		try {
			assertDrawn(device.screen(), image, left, top);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	private static boolean allReady(GameCore level) {
		return level.hardpoint1_readyToFire && level.hardpoint2_readyToFire && level.hardpoint3_readyToFire
				&& level.hardpoint4_readyToFire && level.hardpoint5_readyToFire && level.hardpoint6_readyToFire;
	}

	/**
	 * Each hardpoint button fires its weapon at once, shows the cooldown image until the weapon is
	 * ready and then its own image again: pr_nova's six (the sixth too, from the start) and the
	 * frigate's mine and side thruster. The back key asks Exit?: No stays, Yes leaves.
	 */
	@Test
	public void everyEquippedWeaponFiresAndCoolsDown() {
		launchMenu(device);
		equip("pr_nova", "cannon_1", "buckshot_1", "sniper", "homing_missile", "cluster_missile", "bomb");
		GameCore level = launchWave1(device);
		int[][] button = {{49, 238}, {151, 238}, {151, 340}, {151, 443}, {50, 443}, {49, 340}};
		String[] image = {"ui_ship_hardpoint_ul_cannon_1", "ui_ship_hardpoint_ur_buckshot_1", "ui_ship_hardpoint_right_sniper",
				"ui_ship_hardpoint_dr_homing_missile", "ui_ship_hardpoint_dl_cluster_missile", "ui_ship_hardpoint_left_bomb"};
		String[] shot = {"cannon_shot", "buckshot", "sniper_shot", "homing_missile", "cluster_missile", "bomb"};
		Bitmap screen = device.screen();
		for (int i = 0; i < 6; i++) {
			assertDrawn(screen, image[i], button[i][0] - 40, button[i][1] - 40);
		}
		for (int i = 0; i < 6; i++) {
			String kind = shot[i];
			int left = button[i][0] - 40, top = button[i][1] - 40;
			device.tap(button[i][0], button[i][1]);
			assertTrue("hardpoint " + (i + 1) + " cools down", device.passUntil(() -> shows("ui_cannon_cooldown", left, top), 5000));
			assertTrue("hardpoint " + (i + 1) + " fires " + kind, device.passUntil(() -> pilot.near(kind), 5000));
		}
		assertTrue(device.passUntil(() -> allReady(level), 120000));
		device.pass(200);
		screen = device.screen();
		for (int i = 0; i < 6; i++) {
			assertDrawn(screen, image[i], button[i][0] - 40, button[i][1] - 40);
		}

		device.back();
		device.pass(300);
		assertTrue(showsText(device.showingDialog().getWindow().getDecorView(), "Exit?"));
		device.tap(796, 415);
		device.pass(300);
		assertNull(device.showingDialog());
		assertSame(level, device.top());
		int counter = level.gameCounter;
		assertTrue("play goes on", device.passUntil(() -> level.gameCounter > counter + 5, 5000));
		device.back();
		device.pass(300);
		device.tap(485, 413);
		assertTrue(device.passUntil(() -> device.top() instanceof WaveModeActivity, 5000));

		equip("pr_frigate", "mine", "side_thruster", "cannon_1", "cannon_1");
		GameCore frigate = launchWave1(device);
		screen = device.screen();
		assertDrawn(screen, "ui_ship_hardpoint_left_mine", 7, 271);
		assertDrawn(screen, "ui_ship_hardpoint_right_side_thruster", 113, 271);
		assertEquals(0f, frigate.player.getVelocity(), 0f);
		device.tap(47, 311);
		assertTrue(device.passUntil(() -> shows("ui_cannon_cooldown", 7, 271), 5000));
		assertTrue("a mine is dropped", device.passUntil(() -> frigate.player.deployedMines.size() == 1, 10000));
		device.tap(153, 311);
		assertTrue(device.passUntil(() -> shows("ui_cannon_cooldown", 113, 271), 5000));
		assertTrue("the side thruster pushes", device.passUntil(() -> frigate.player.getVelocity() > 0f, 10000));
		assertTrue(device.passUntil(() -> frigate.hardpoint1_readyToFire && frigate.hardpoint2_readyToFire, 60000));
		device.pass(200);
		screen = device.screen();
		assertDrawn(screen, "ui_ship_hardpoint_left_mine", 7, 271);
		assertDrawn(screen, "ui_ship_hardpoint_right_side_thruster", 113, 271);
	}

	/**
	 * A touch right of x=260 turns the ship, one left of it does not; the thrust button drives it
	 * while held and stops on release; the map button opens the overview map, which pauses play,
	 * and a touch closes it again.
	 */
	@Test
	public void turnThrustAndMap() {
		launchMenu(device);
		GameCore level = launchWave1(device);
		pilot.turnTo(0, -1);
		assertEquals(-1f, level.player.getHeading().getY(), 0.03f);
		device.tap(250, 700);
		device.pass(1000);
		assertEquals("a touch left of x=260 does not turn it", -1f, level.player.getHeading().getY(), 0.03f);

		int y = TouchPilot.worldY(level.player);
		device.touch(MotionEvent.ACTION_DOWN, 100, 538);
		device.pass(200);
		assertTrue(level.player.getThrustActive());
		assertTrue("held, it keeps driving", device.passUntil(() -> TouchPilot.worldY(level.player) < y - 40, 10000));
		assertTrue(level.player.getThrustActive());
		device.touch(MotionEvent.ACTION_UP, 100, 538);
		device.pass(200);
		assertFalse(level.player.getThrustActive());

		device.tap(1220, 35);
		assertTrue(device.passUntil(() -> level.mapIsOpen, 2000));
		device.pass(300);
		int counter = level.gameCounter, at = TouchPilot.worldY(level.player);
		device.pass(1000);
		assertEquals("play is paused", counter, level.gameCounter);
		assertEquals(at, TouchPilot.worldY(level.player));
		assertDrawn(device.screen(), "map_border", 420, 200);
		assertTrue(device.passUntil(() -> level.mapTimer.getElapsed() > 500, 10000));
		device.tap(700, 300);
		assertTrue(device.passUntil(() -> !level.mapIsOpen, 2000));
		assertTrue("play goes on", device.passUntil(() -> level.gameCounter > counter + 5, 5000));
	}

	/**
	 * When the hull reaches 0 the first death is announced once and counted once; the death
	 * screen shows after its delay with a tip; retry restarts the level in place; exit leaves.
	 */
	@Test
	public void losingShowsTheDeathScreenWhereRetryRestartsAndExitLeaves() {
		launchMenu(device);
		GameCore level = launchWave1(device);
		hitHard(level);
		assertTrue(device.passUntil(pilot::dialogueShowing, 20000));
		assertTrue(showsText(level.gameDialogue, "DIED FOR THE FIRST TIME"));
		assertTrue(prefs("achievements").getBoolean("achiev_0_die_once", false));
		assertEquals(1, pilot.readDialogue());
		assertTrue(device.passUntil(() -> level.vf.getDisplayedChild() == 1, 60000));
		device.pass(1000);
		assertEquals(1, prefs("playerDeaths").getInt("playerDeaths", 0));
		Bitmap screen = device.screen();
		assertDrawn(screen, "ui_exit_btn", 50, 600);
		assertDrawn(screen, "ui_retry_btn", 1030, 600);
		assertTrue(showsText(level.vf, "Tip: "));

		device.tap(1130, 650);
		assertTrue(device.passUntil(() -> level.vf.getDisplayedChild() == 0 && !level.initializing
				&& level.player.getCurrentHealth() > 0 && level.gameCounter > 5, 30000));
		assertSame(level, device.top());
		assertFalse(level.player.getIsDead());

		hitHard(level);
		assertTrue(device.passUntil(() -> level.vf.getDisplayedChild() == 1, 60000));
		assertFalse("announced once", pilot.dialogueShowing());
		device.pass(1000);
		assertEquals(2, prefs("playerDeaths").getInt("playerDeaths", 0));
		device.tap(150, 650);
		assertTrue(device.passUntil(() -> device.top() instanceof WaveModeActivity, 5000));
	}

	/**
	 * Retry builds the ship anew: one mine hardpoint still allows three mines, not three more.
	 * Mission 1 sends no enemy before the gold squares, so no mine is set off meanwhile.
	 */
	@Test
	public void aRetryKeepsTheMineLimit() {
		equip("pr_frigate", "mine", "side_thruster", "cannon_1", "cannon_1");
		Pilot missionPilot = new Pilot(device);
		missionPilot.launchNewestMission("act1_mission1");
		assertTrue(device.passUntil(() -> {
			device.tap(640, 360);
			return device.top() instanceof Act1Mission1Activity;
		}, 20000));
		GameCore level = (GameCore) device.top();
		missionPilot.readDialogues();
		hitHard(level);
		assertTrue(device.passUntil(pilot::dialogueShowing, 20000));
		pilot.readDialogue();
		assertTrue(device.passUntil(() -> level.vf.getDisplayedChild() == 1, 60000));
		device.pass(1000);
		device.tap(1130, 650);
		assertTrue(device.passUntil(() -> level.vf.getDisplayedChild() == 0 && !level.initializing, 30000));
		missionPilot.readDialogues();
		for (int i = 0; i < 4; i++) {
			assertTrue(device.passUntil(() -> level.hardpoint1_readyToFire, 10000));
			device.tap(47, 311);
			device.pass(1000);
		}
		assertEquals(3, level.player.deployedMines.size());
	}
}
