package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.assertDrawn;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialLevelTest {

	private final Device device = new Device();
	private final TouchPilot pilot = new TouchPilot(device);

	@After
	public void close() {
		device.close();
	}

	/** Whether a text view on the activity's screen shows the text. */
	static boolean showsText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return view.isShown();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The first run plays the tutorial with the player's touches: the dialogue's next button,
	 * turning, firing, two turrets, the thrust button held through the goal square, the guard;
	 * the win writes its unlocks and kills, the victory screen closes to the menu, and the
	 * missions screen then offers act 1 mission 1.
	 */
	@Test
	public void firstRunPlaysTheTutorialToItsVictory() {
		device.launch();
		assertTrue(device.passUntil(() -> device.top() instanceof TutorialLevel && pilot.dialogueShowing(), 10000));
		TutorialLevel level = (TutorialLevel) device.top();
		int counter = level.gameCounter;
		device.pass(500);
		assertEquals("play is paused while the dialogue shows", counter, level.gameCounter);
		assertEquals(5, pilot.readDialogue());

		// Turn (a touch right of x=260); after a wait the weapons come on.
		pilot.turnTo(1, -1);
		assertEquals(1, pilot.awaitAndReadDialogue());
		assertDrawn(device.screen(), "ui_ship_hardpoint_left_cannon_2", 7, 271);
		device.tap(47, 311);
		device.pass(200);
		assertDrawn(device.screen(), "ui_cannon_cooldown", 7, 271);

		// Two turrets appear; shoot both.
		assertEquals(1, pilot.awaitAndReadDialogue());
		List<BasicEntity> turrets = pilot.enemies();
		assertEquals(2, turrets.size());
		for (BasicEntity turret : turrets) {
			pilot.fightWithBroadsides(turret, 12);
			assertTrue(turret.getIsDead());
		}

		// Thrust (held) through the goal square between the asteroids, grid column 8.
		assertEquals(3, pilot.awaitAndReadDialogue());
		pilot.thrustTowards(4040, 3720, 100, 538, () -> level.player.getMapGridLocation().getX() == 50, 60000);

		// The guard.
		assertEquals(1, pilot.awaitAndReadDialogue());
		BasicEntity guard = pilot.enemies().get(0);
		assertEquals("vc_guard", guard.getEntityType());
		pilot.fightWithBroadsides(guard, 60);
		assertTrue(guard.getIsDead());

		// Congratulations and the frigate's achievement, then the victory screen.
		assertEquals(2, pilot.awaitAndReadDialogue());
		assertTrue(device.passUntil(() -> device.top() instanceof VictoryActivity, 60000));
		Intent victory = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.VICTORYACTIVITY", victory.getAction());
		assertEquals("<b><u>VICTORY!</u></b>", victory.getStringExtra("splashTitleText"));
		assertEquals("NEW SHIP UNLOCKED! \n\nLACAILLE CLASS FRIGATE", victory.getStringExtra("splashText"));
		assertTrue(prefs("missions").getBoolean("act1_mission1", false));
		assertEquals("act1_mission1", prefs("lastSelectedMission").getString("lastSelectedMission", ""));
		assertTrue(prefs("achievements").getBoolean("achiev_110_pr_frigate", false));
		assertEquals("two turrets and the guard", 3, prefs("totalPlayerKills").getInt("totalPlayerKills", 0));
		assertTrue(prefs("vermeer_killed").getBoolean("vc_guard_killed", false));

		device.pass(300);
		assertDrawn(device.screen(), "victory_banner", 526, 40);
		device.tap(865, 359);
		assertTrue(device.passUntil(() -> {
			device.tap(640, 560);
			return device.top() instanceof MainMenuActivity;
		}, 60000));

		device.tap(220, 172);
		assertTrue(device.passUntil(() -> device.top() instanceof MissionsActivity, 5000));
		device.pass(300);
		assertTrue(showsText(device.top().getWindow().getDecorView(), "Act 1 Mission 1"));
	}
}
