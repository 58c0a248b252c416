/*
 * Checks the wave-mode menu for the ship flown. With waves 2 to 4 unlocked for the frigate, the
 * medallions list the newest wave first, a tap on one stores it as the last selected wave, and the
 * launch button starts that wave's level with its map. One test scrolls the list and launches wave
 * 4, which opens the trailer; the other opens the hangar by both routes, picks another ship and
 * expects only that ship's wave.
 */
package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.assertShows;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.lastStarted;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.leaveLevel;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.shownText;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.tapInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
public class WaveModeActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	/** Selects the wave on a medallion, launches it and checks the level and map it starts. */
	private void launchWave(int medallionY, String wave, Class<? extends Activity> level, String map) {
		// Medallion rows have tops 193, 313 and 433, 120 px apart, so a tap at top plus 50 (243,
		// 363 or 483) hits the first, second or third row.
		device.tap(205, medallionY);
		device.pass(100);
		assertEquals(wave, prefs("pr_frigate").getString("lastSelectedWave", ""));
		// "wave_3".substring(5) is "3", so the shown text must start with "Wave 3".
		assertTrue(shownText(device.top()).startsWith("Wave " + wave.substring(5)));
		tapInto(device, 1060, 600, level);
		Intent intent = lastStarted(device);
		assertEquals(map, intent.getStringExtra("mapName"));
		// Returns to the wave-mode menu so that the next launchWave starts from it.
		leaveLevel(device, WaveModeActivity.class);
	}

	@Test
	public void wavesOfTheCurrentShipScrollSelectAndLaunch() {
		launchMenu(device);
		// What the wins of waves 1 to 3 store for the ship flown (GameCore.unlockWaveMission).
		for (int i = 2; i <= 4; i++) {
			prefs("pr_frigate").edit().putBoolean("wave_" + i, true).commit();
		}
		tapInto(device, 220, 332, WaveModeActivity.class);
		assertShows(device, "ui_wavemode_medallion_wave_4", 115, 193);
		assertShows(device, "ui_wavemode_medallion_wave_2", 115, 433);
		assertShows(device, "ui_hangar_ship_medallion_pr_frigate", 967, 85);

		launchWave(363, "wave_3", Wave3.class, "map_wave_3");
		launchWave(483, "wave_2", Wave2.class, "map_wave_2");
		// Two taps at the bottom, 150 ms apart, scroll the list so wave 1 reaches the third row.
		device.tap(200, 650);
		device.pass(150);
		device.tap(200, 650);
		assertShows(device, "ui_wavemode_medallion_wave_1", 115, 433);
		launchWave(483, "wave_1", Wave1.class, "map_wave_1");

		// A tap near the top scrolls back, so the first row holds wave 4 again.
		device.tap(200, 70);
		device.pass(300);
		device.tap(205, 243);
		device.pass(100);
		assertEquals("wave_4", prefs("pr_frigate").getString("lastSelectedWave", ""));
		// Launching wave 4 is expected to open the trailer rather than a wave level.
		tapInto(device, 1060, 600, TrailerActivity.class);
		assertEquals("cylanex.apps.loststarsdemo.TRAILERACTIVITY", lastStarted(device).getAction());
	}

	/**
	 * The hangar button and the ship medallion open the hangar; a ship chosen there brings its own
	 * waves, also after the list of the former ship was scrolled.
	 */
	@Test
	public void hangarButtonAndShipMedallionOpenTheHangarAndItsShipBringsItsWaves() {
		launchMenu(device);
		for (int i = 2; i <= 4; i++) {
			prefs("pr_frigate").edit().putBoolean("wave_" + i, true).commit();
		}
		// Won in act 1 mission 2 (GameCore.unlockShip).
		prefs("ships").edit().putBoolean("vc_guard", true).commit();
		tapInto(device, 220, 332, WaveModeActivity.class);
		tapInto(device, 1060, 400, HangarActivity.class);
		device.back();
		assertTrue(device.passUntil(() -> device.top() instanceof WaveModeActivity, 3000));
		// The frigate's list is scrolled before choosing a ship, so the checks below also cover a
		// list left scrolled.
		device.tap(200, 650);
		device.pass(300);
		tapInto(device, 1057, 135, HangarActivity.class);
		// Chooses a ship in the hangar; the checks below expect it to be vc_guard.
		device.tap(130, 363);
		device.pass(200);
		tapInto(device, 1070, 650, WaveModeActivity.class);
		assertShows(device, "ui_hangar_ship_medallion_vc_guard", 967, 85);
		assertShows(device, "ui_wavemode_medallion_wave_1", 115, 193);
		// No wave flags are stored for vc_guard, so only wave 1 shows and the second row holds the
		// empty medallion.
		assertShows(device, "ui_wavemode_medallion_empty_medallion", 115, 313);
	}
}
