package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Wave levels: main menu -> wave mode -> wave medallion -> launch; five waves; the win's
 * unlocks and save data; the victory screen; the unlocked wave in the wave-mode menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveLevelsTest {

	private final Device device = new Device();
	/** The "Defeat Waves (n/5)" objectives seen while playing. */
	private final Set<String> objectives = new TreeSet<>();

	@After
	public void close() {
		device.close();
	}

	@Test
	public void wave1FiveWavesUnlockWave2AndTheHarasser() {
		MainMenuActivityTest.launchMenu(device);
		GameCore game = launch(Wave1.class, "WAVE1", "map_wave_1");
		playToTheEnd(game);

		assertFiveWaves();
		assertEquals(5, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
		assertTrue(prefs("vermeer_killed").getBoolean("vc_harrasser_killed", false));
		assertTrue(prefs("pr_frigate").getBoolean("wave_2", false));
		assertTrue(prefs("missions").getBoolean("wave_2", false));
		assertEquals("wave_2", prefs("pr_frigate").getString("lastSelectedWave", ""));
		assertTrue(prefs("ships").getBoolean("vc_harrasser", false));
		assertTrue(prefs("achievements").getBoolean("achiev_19_wave_1_finish", false));
		assertTrue(prefs("achievements").getBoolean("achiev_24_wave_1_frigate", false));
		assertTrue(prefs("achievements").getBoolean("achiev_111_vc_harrasser", false));
		assertFalse(prefs("achievements").getBoolean("achiev_54_wave_1_harrasser", false));
		victory("NEW SHIP UNLOCKED! \n\nHARASSER CLASS PICKET");
		// the menu lists wave 2 above wave 1
		assertShows("ui_wavemode_medallion_wave_2", 115, 193);
		assertShows("ui_wavemode_medallion_wave_1", 115, 313);
	}

	@Test
	public void wave2FiveWavesUnlockWave3AndTheClusterMissile() {
		MainMenuActivityTest.launchMenu(device);
		// what the wave 1 win writes
		prefs("pr_frigate").edit().putBoolean("wave_2", true).putString("lastSelectedWave", "wave_2").commit();
		prefs("missions").edit().putBoolean("wave_2", true).commit();
		prefs("ships").edit().putBoolean("vc_harrasser", true).commit();
		GameCore game = launch(Wave2.class, "WAVE2", "map_wave_2");
		playToTheEnd(game);

		assertFiveWaves();
		// waves 1, 3 and 5 send one harasser, waves 2 and 4 two
		assertEquals(7, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
		assertTrue(prefs("pr_frigate").getBoolean("wave_3", false));
		assertTrue(prefs("missions").getBoolean("wave_3", false));
		assertEquals("wave_3", prefs("pr_frigate").getString("lastSelectedWave", ""));
		assertTrue(prefs("hardpoints").getBoolean("cluster_missile", false));
		victory("NEW WEAPON UNLOCKED! \n\nCLUSTER MISSILE");
		assertShows("ui_wavemode_medallion_wave_3", 115, 193);
		assertShows("ui_wavemode_medallion_wave_2", 115, 313);
		assertShows("ui_wavemode_medallion_wave_1", 115, 433);
	}

	@Test
	public void wave3FiveWavesUnlockWave4() {
		MainMenuActivityTest.launchMenu(device);
		// what the wave 1 and wave 2 wins write
		prefs("pr_frigate").edit().putBoolean("wave_2", true).putBoolean("wave_3", true)
				.putString("lastSelectedWave", "wave_3").commit();
		prefs("missions").edit().putBoolean("wave_2", true).putBoolean("wave_3", true).commit();
		prefs("ships").edit().putBoolean("vc_harrasser", true).commit();
		prefs("hardpoints").edit().putBoolean("cluster_missile", true).commit();
		GameCore game = launch(Wave3.class, "WAVE3", "map_wave_3");
		playToTheEnd(game);

		assertFiveWaves();
		assertEquals(7, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
		assertTrue(prefs("vermeer_killed").getBoolean("vc_guard_killed", false));
		assertTrue(prefs("vermeer_killed").getBoolean("vc_harrasser_killed", false));
		assertTrue(prefs("pr_frigate").getBoolean("wave_4", false));
		assertEquals("wave_4", prefs("pr_frigate").getString("lastSelectedWave", ""));
		victory("");
		assertShows("ui_wavemode_medallion_wave_4", 115, 193);
	}

	private void assertFiveWaves() {
		for (int i = 1; i <= 5; i++) {
			assertTrue(objectives.toString(), objectives.contains("Defeat Waves (" + i + "/5)"));
		}
		assertFalse(objectives.contains("Defeat Waves (6/5)"));
	}

	/** From the main menu: the wave mode button, the top wave medallion, launch. */
	private GameCore launch(Class<? extends GameCore> level, String action, String map) {
		device.tap(220, 332);
		device.pass(500);
		assertTrue(device.top() instanceof WaveModeActivity);
		device.tap(205, 243);
		device.tap(1060, 600);
		assertTrue(device.passUntil(() -> level.isInstance(device.top()) && ((GameCore) device.top()).player != null
				&& ((GameCore) device.top()).gameCounter > 5, 30000));
		Intent intent = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo." + action, intent.getAction());
		assertEquals(map, intent.getStringExtra("mapName"));
		return (GameCore) device.top();
	}

	/**
	 * One move of a player: when the nearest enemy is far, turns toward it (a touch 200 px from the
	 * ship's place (640, 400) in that direction) and holds the thrust button; when near, turns
	 * broadside to it and fires that side's cannons (left column, hardpoints 1 and 4, fire to
	 * port; right column, 2 and 3, to starboard).
	 */
	private void fightByTouch(GameCore game) {
		objectives.add(game.currentObjective);
		double best = Double.MAX_VALUE, dx = 0, dy = 0;
		int px = game.player.getGridX() * 80 + game.player.getX();
		int py = game.player.getGridY() * 80 + game.player.getY();
		for (BasicEntity e : enemies(game)) {
			double ex = e.getGridX() * 80 + e.getX() - px, ey = e.getGridY() * 80 + e.getY() - py;
			double d = Math.hypot(ex, ey);
			if (d < best) {
				best = d;
				dx = ex / d;
				dy = ey / d;
			}
		}
		if (best == Double.MAX_VALUE) {
			device.pass(100);
			return;
		}
		boolean far = best > 250;
		boolean port = -dy * game.player.getHeading().getX() + dx * game.player.getHeading().getY() >= 0;
		double hx = far ? dx : port ? -dy : dy, hy = far ? dy : port ? dx : -dx;
		device.tap((int) (640 + 200 * hx), (int) (400 + 200 * hy));
		device.passUntil(() -> game.player.getHeading().getX() * hx + game.player.getHeading().getY() * hy
				> (far ? 0.95 : 0.998), 1500);
		if (far) {
			device.touch(MotionEvent.ACTION_DOWN, 100, 538);
			device.pass(Math.min(1000, (long) best));
			device.touch(MotionEvent.ACTION_UP, 100, 538);
		} else {
			int x = port ? 47 : 152;
			device.tap(x, 311);
			device.tap(x, 435);
			device.pass(400);
		}
	}

	/** Plays the level by touch until it closes: "next" on each dialogue, otherwise fightByTouch. */
	private void playToTheEnd(GameCore game) {
		long end = SystemClock.uptimeMillis() + 900_000;
		while (device.top() == game && SystemClock.uptimeMillis() < end) {
			if (game.gameDialogue.getVisibility() == View.VISIBLE) {
				device.tap(1078, 537);
				device.pass(300);
			} else {
				fightByTouch(game);
			}
		}
	}

	private static BasicEntity[] enemies(GameCore game) {
		while (true) {
			try {
				return game.map.getTargetList("pr").toArray(new BasicEntity[0]);
			} catch (RuntimeException e) {
				// the game thread changed the list meanwhile
			}
		}
	}

	/**
	 * The victory screen with its text; "continue" closes the text, and a touch after 1.5 s
	 * returns to the wave-mode menu.
	 */
	private void victory(String text) {
		assertTrue(device.top() instanceof VictoryActivity);
		Intent intent = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.VICTORYACTIVITY", intent.getAction());
		assertEquals(text, intent.getStringExtra("splashText"));
		VictoryActivity victory = (VictoryActivity) device.top();
		if (!text.isEmpty()) {
			device.tap(865, 359);
			device.pass(200);
		}
		assertEquals(View.GONE, victory.splashTextView.getVisibility());
		// the screen's 1.5 s run on the wall clock (System.currentTimeMillis)
		if (victory.noTouchTimer.getElapsed() < 1000) {
			device.tap(640, 600);
			device.pass(200);
			assertTrue(device.top() == victory);
		}
		long end = SystemClock.uptimeMillis() + 60_000;
		while (device.top() == victory && SystemClock.uptimeMillis() < end) {
			device.tap(640, 600);
			device.pass(200);
		}
		assertTrue(device.top() instanceof WaveModeActivity);
	}

	/**
	 * The image shows on the screen with its top-left corner at (left, top), all but a few pixels
	 * (the menu's touch mark fades within about 1.5 s of the wall clock).
	 */
	private void assertShows(String image, int left, int top) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res,
				res.getIdentifier(image, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
		assertTrue(image, device.passUntil(() -> {
			Bitmap screen = device.screen();
			int differ = 0;
			for (int x = 0; x < bitmap.getWidth(); x++) {
				for (int y = 0; y < bitmap.getHeight(); y++) {
					if (bitmap.getPixel(x, y) != screen.getPixel(left + x, top + y)) {
						differ++;
					}
				}
			}
			return differ < 50;
		}, 60_000));
	}
}
