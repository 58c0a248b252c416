/*
 * Checks the achievements grid against saved counts. After seeding two earned achievements, a
 * death count, a kill count and one killed ship type, it opens the unlocks menu and checks the
 * header, one coloured and one grey tile, and three tiles' popups with their counts. It then drags
 * the grid to its end and finds tile 110 by its position to check that it is drawn in colour.
 */
package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.shownText;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.tapInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlocksMenuActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	/** Taps a tile, checks the popup's text and closes it with its continue button. */
	private void assertTilePopup(int x, int y, String... lines) {
		device.tap(x, y);
		device.pass(200);
		String shown = shownText(device.top());
		for (String line : lines) {
			assertTrue(shown, shown.contains(line));
		}
		device.tap(865, 360);
		device.pass(200);
		// Callers pass at least one line; the first is the popup's heading, and its absence shows
		// that the continue button closed the popup.
		assertFalse(shownText(device.top()).contains(lines[0]));
	}

	@Test
	public void gridShowsEarnedTilesInColourAndTilesOpenTheirTextWithTheSavedCounts() {
		launchMenu(device);
		// What the game stores on the first death (GameCore), on winning the tutorial, and on
		// kills (BasicEntity).
		prefs("achievements").edit().putBoolean("achiev_0_die_once", true)
				.putBoolean("achiev_110_pr_frigate", true).commit();
		prefs("playerDeaths").edit().putInt("playerDeaths", 3).commit();
		prefs("totalPlayerKills").edit().putInt("totalPlayerKills", 7).commit();
		prefs("vermeer_killed").edit().putBoolean("vc_harrasser_killed", true).commit();

		tapInto(device, 220, 412, UnlocksMenuActivity.class);
		device.pass(300);
		// 2 of 128 achievements is 1.56 percent, which the header shows as 1%.
		assertTrue(shownText(device.top()).startsWith("Achievements Unlocked: 2/128\t\tProgress: 1%\n"));
		Bitmap screen = device.screen();
		assertDrawn(screen, "achiev_0_die_once", 97, 88);
		assertDrawn(screen, "achiev_1_die_10_grey", 209, 88);

		assertTilePopup(247, 137, "UNSUNG HEROES", "Died 3/10 times.");
		assertTilePopup(807, 137, "FOLK HERO", "(7/10)");
		assertTilePopup(583, 252, "IT'S JUST BUSINESS", "о Vermeer Harasser", "҉ Vermeer Guardian");

		// Dragged up to its end, the grid shows all 128 tiles; the one earned by the tutorial is in colour.
		for (int drag = 0; drag < 2; drag++) {
			// Each drag presses at y 650 and moves up in 20 px steps to 110, which is 27 moves 20
			// ms apart; after two drags the last visible position must be 127.
			device.touch(MotionEvent.ACTION_DOWN, 640, 650);
			for (int y = 630; y >= 110; y -= 20) {
				device.pass(20);
				device.touch(MotionEvent.ACTION_MOVE, 640, y);
			}
			device.touch(MotionEvent.ACTION_UP, 640, 110);
			device.pass(300);
		}
		GridView grid = findGrid(device.top().findViewById(android.R.id.content));
		int[] tile = new int[3];
		// A GridView has children only for its visible items, so position 110 minus the first
		// visible position gives the child index; for example, a first visible 96 puts it at child
		// 14. The array carries the values out of the lambda run through Device.onMain.
		Device.onMain(() -> {
			View view = grid.getChildAt(110 - grid.getFirstVisiblePosition());
			tile[0] = grid.getLastVisiblePosition();
			tile[1] = view.getLeft();
			tile[2] = view.getTop();
		});
		assertEquals(127, tile[0]);
		assertEquals(128, grid.getCount());
		// The achievement image is expected 8 px right of and below the tile view's corner.
		assertDrawn(device.screen(), "achiev_110_pr_frigate", tile[1] + 8, tile[2] + 8);
	}

	/**
	 * Depth-first search that returns the first GridView in child order, or null when the tree
	 * holds none.
	 */
	private static GridView findGrid(View view) {
		if (view instanceof GridView) {
			return (GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
				if (grid != null) {
					return grid;
				}
			}
		}
		return null;
	}
}
