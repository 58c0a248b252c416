/*
 * Robolectric tests of the main menu, plus helpers the other tests share. launchMenu takes a fresh
 * install from its first-run tutorial back to the menu and empties the started-intent list, so
 * each test can count intents from index 0. prefs reads the same named preference files the app
 * writes, so tests can seed saved progress or check it.
 */
package cylanex.apps.loststarsdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	/**
	 * Other tests call this to seed unlocks before opening a screen, and to read back what the
	 * game saved.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The first run goes into the tutorial; leaving it (back, then Yes) shows the main menu. */
	static void launchMenu(Device device) {
		device.launch();
		device.pass(500);
		// The first run opens the tutorial on top of the menu, so back is needed to bring up its
		// exit dialog.
		device.back();
		device.pass(200);
		// (485, 413) is the Yes button of that dialog; leaveLevel in MissionsActivityTest taps the
		// same point.
		device.tap(485, 413);
		device.pass(500);
		assertTrue(device.top() instanceof MainMenuActivity);
		// Clearing here drops the tutorial intent, so the first screen a test opens is
		// started.get(0).
		device.started.clear();
	}

	/** Asserts that the image shows on the screen with its top-left corner at (left, top). */
	static void assertDrawn(Bitmap screen, String image, int left, int top) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res,
				res.getIdentifier(image, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
		// Only the pixel at (3, 3) of the image is compared, against the screen at (left + 3, top
		// + 3), so this checks placement rather than the whole image.
		assertEquals(image, bitmap.getPixel(3, 3), screen.getPixel(left + 3, top + 3));
	}

	@Test
	public void menuDrawsItsButtonsAndMissionsOpensTheMissionsScreen() {
		launchMenu(device);
		Bitmap screen = device.screen();
		assertDrawn(screen, "ui_activity_mainmenu_missions_button", 80, 140);
		assertDrawn(screen, "ui_activity_mainmenu_hangar_button", 80, 220);
		assertDrawn(screen, "ui_activity_mainmenu_wavemode_button", 80, 300);
		assertDrawn(screen, "ui_activity_mainmenu_unlocks_button", 80, 380);

		device.tap(220, 172);
		device.pass(500);
		assertEquals("cylanex.apps.loststarsdemo.MISSIONSACTIVITY", device.started.get(0).getAction());
		assertTrue(device.top() instanceof MissionsActivity);
	}

	@Test
	public void otherMenuButtonsOpenTheirScreens() {
		launchMenu(device);
		device.tap(220, 252);
		device.pass(500);
		assertTrue(device.top() instanceof HangarActivity);
		device.back();
		device.pass(500);
		device.tap(220, 332);
		device.pass(500);
		assertTrue(device.top() instanceof WaveModeActivity);
		device.back();
		device.pass(500);
		device.tap(220, 412);
		device.pass(500);
		assertTrue(device.top() instanceof UnlocksMenuActivity);
		// Index 2 follows from launchMenu's clear: hangar is 0, wave mode 1, unlocks 2.
		assertEquals("cylanex.apps.loststarsdemo.UNLOCKSMENUACTIVITY", device.started.get(2).getAction());
	}

	@Test
	public void audioButtonFlipsTheSettingAndItsImage() {
		launchMenu(device);
		device.tap(1217, 45);
		device.pass(500);
		// The default is the opposite of the expected value, so the test passes only if the key
		// was actually written.
		assertFalse(prefs("audio").getBoolean("audioOn", true));
		assertDrawn(device.screen(), "ui_activity_mainmenu_audio_button_off", 1169, 15);
		device.tap(1217, 45);
		device.pass(500);
		assertTrue(prefs("audio").getBoolean("audioOn", false));
		assertDrawn(device.screen(), "ui_activity_mainmenu_audio_button", 1169, 15);
	}

	@Test
	public void firstRunLocksSaveDataAndStartsTheTutorial() {
		// Without launchMenu, the tutorial intent stays in started and is read at index 0 below.
		assertTrue(device.launch() instanceof MainMenuActivity);
		device.pass(500);

		// Each default below is the opposite of the expected value, so every assertion proves the
		// first run wrote that key.
		assertFalse(prefs("firstTimeRun").getBoolean("firstTimeBoolean", true));
		assertFalse(prefs("missions").getBoolean("act1_mission1", true));
		assertTrue(prefs("ships").getBoolean("pr_frigate", false));
		assertFalse(prefs("ships").getBoolean("vc_guard", true));
		assertTrue(prefs("hardpoints").getBoolean("cannon_1", false));
		assertFalse(prefs("hardpoints").getBoolean("cannon_2", true));
		assertFalse(prefs("achievements").getBoolean("achiev_0_die_once", true));
		Intent tutorial = device.started.get(0);
		assertEquals("cylanex.apps.loststarsdemo.TUTORIALGAMEACTIVITY", tutorial.getAction());
		assertEquals("map_tutorial", tutorial.getStringExtra("mapName"));
		assertTrue(device.top() instanceof TutorialLevel);
	}
}
