package cylanex.apps.loststarsdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuActivityTest {

	private final Device device = new Device();

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void firstRunLocksSaveDataAndStartsTheTutorial() {
		assertTrue(device.launch() instanceof MainMenuActivity);
		device.pass(500);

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
