package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class MissionsActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	/** The colour of a pixel of an image. */
	static int colourOf(String image, int x, int y) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res,
				res.getIdentifier(image, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
		return bitmap.getPixel(x, y);
	}

	/** Waits until the screen shows the colour at the point (the menus draw on their own thread). */
	static void assertShows(Device device, String what, int colour, int x, int y) {
		device.passUntil(() -> device.screen().getPixel(x, y) == colour, 3000);
		assertEquals(what, colour, device.screen().getPixel(x, y));
	}

	/** Waits until the image shows on the screen with its top-left corner at (left, top). */
	static void assertShows(Device device, String image, int left, int top) {
		assertShows(device, image, colourOf(image, 3, 3), left + 3, top + 3);
	}

	/** The texts of the shown text views of the top activity (the labels drawn over a surface). */
	static String shownText(Activity activity) {
		StringBuilder text = new StringBuilder();
		Device.onMain(() -> collectText(activity.findViewById(android.R.id.content), text));
		return text.toString();
	}

	private static void collectText(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** Taps a control and waits until the given screen is on top and, for a menu, has built its entities. */
	static void tapInto(Device device, int x, int y, Class<? extends Activity> screen) {
		device.tap(x, y);
		assertTrue(screen.getSimpleName(), device.passUntil(() -> screen.isInstance(device.top())
				&& !(device.top() instanceof BasicMenuActivity && ((BasicMenuActivity) device.top()).initializing), 5000));
	}

	/** Leaves a level as a player does (back, then Yes in the Exit? dialog) and waits for the screen beneath. */
	static void leaveLevel(Device device, Class<? extends Activity> beneath) {
		device.back();
		assertTrue(device.passUntil(() -> device.showingDialog() != null, 3000));
		tapInto(device, 485, 413, beneath);
		device.pass(300);
	}

	/** The last intent started, and the started list emptied. */
	static Intent lastStarted(Device device) {
		Intent intent = device.started.get(device.started.size() - 1);
		device.started.clear();
		return intent;
	}

	@Test
	public void missionsScrollSelectAndLaunchEveryUnlockedMission() {
		launchMenu(device);
		// What the wins of the tutorial and act 1 missions 1 to 3 store (GameCore.unlockMission,
		// setNextMission).
		SharedPreferences.Editor missions = prefs("missions").edit();
		for (int i = 1; i <= 4; i++) {
			missions.putBoolean("act1_mission" + i, true);
		}
		missions.commit();
		prefs("lastSelectedMission").edit().putString("lastSelectedMission", "act1_mission2").commit();

		tapInto(device, 220, 172, MissionsActivity.class);
		assertShows(device, "ui_mission_medallion_act1_mission4", 75, 193);
		assertShows(device, "ui_mission_medallion_act1_mission3", 75, 313);
		assertShows(device, "ui_mission_medallion_act1_mission2", 75, 433);
		// The saved selection is shown and launched.
		assertTrue(shownText(device.top()).startsWith("Act 1 Mission 2"));
		tapInto(device, 1060, 600, Act1Mission2Activity.class);
		assertEquals("map_act1_mission2", lastStarted(device).getStringExtra("mapName"));
		leaveLevel(device, MissionsActivity.class);

		// Scrolling stops where the last medallion shows the last mission, the tutorial.
		for (int i = 0; i < 3; i++) {
			device.tap(160, 650);
			device.pass(150);
		}
		assertShows(device, "ui_mission_medallion_act1_mission1", 75, 313);
		assertShows(device, "ui_mission_medallion_tutorial", 75, 433);
		device.tap(165, 483);
		device.pass(100);
		assertEquals("tutorial", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		assertTrue(shownText(device.top()).startsWith("Tutorial"));
		tapInto(device, 1060, 600, TutorialLevel.class);
		assertEquals("map_tutorial", lastStarted(device).getStringExtra("mapName"));
		leaveLevel(device, MissionsActivity.class);

		// Act 1 mission 1 opens its briefing; a touch after 1.5 s starts the mission.
		device.tap(165, 363);
		device.pass(100);
		assertTrue(shownText(device.top()).startsWith("Act 1 Mission 1"));
		tapInto(device, 1060, 600, SplashScreenActivity.class);
		Timer shown = new Timer();
		device.tap(640, 360);
		device.pass(300);
		assertTrue(device.top() instanceof SplashScreenActivity);
		assertTrue(shownText(device.top()).startsWith("Act 1: Graveyard\n"));
		Bitmap screen = device.screen();
		assertDrawn(screen, "bg_backdrop_ancient_ruins_large", 400, 40);
		assertDrawn(screen, "character_william", 197, 397);
		assertDrawn(screen, "character_navigator", 1097, 397);
		device.passUntil(() -> shown.getElapsed() > 1500, 60000);
		tapInto(device, 640, 360, Act1Mission1Activity.class);
		Intent mission1 = lastStarted(device);
		assertEquals("cylanex.apps.loststarsdemo.ACT1MISSION1ACTIVITY", mission1.getAction());
		assertEquals("map_act1_mission1", mission1.getStringExtra("mapName"));
		leaveLevel(device, MissionsActivity.class);

		device.tap(160, 70);
		device.pass(150);
		device.tap(160, 70);
		assertShows(device, "ui_mission_medallion_act1_mission4", 75, 193);
		device.tap(165, 363);
		device.pass(100);
		tapInto(device, 1060, 600, Act1Mission3Activity.class);
		assertEquals("map_act1_mission3", lastStarted(device).getStringExtra("mapName"));
		leaveLevel(device, MissionsActivity.class);

		device.tap(165, 243);
		device.pass(100);
		assertEquals("act1_mission4", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		tapInto(device, 1060, 600, TrailerActivity.class);
		assertEquals("cylanex.apps.loststarsdemo.TRAILERACTIVITY", lastStarted(device).getAction());
	}

	@Test
	public void hangarButtonAndShipMedallionOpenTheHangar() {
		launchMenu(device);
		tapInto(device, 220, 172, MissionsActivity.class);
		assertShows(device, "ui_hangar_ship_medallion_pr_frigate", 972, 85);
		tapInto(device, 1060, 400, HangarActivity.class);
		device.back();
		assertTrue(device.passUntil(() -> device.top() instanceof MissionsActivity, 3000));
		tapInto(device, 1062, 135, HangarActivity.class);
		assertEquals("cylanex.apps.loststarsdemo.HANGARACTIVITY", lastStarted(device).getAction());
		assertFalse(device.top().isFinishing());
	}
}
