package cylanex.apps.loststarsdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays a level as a player does, with the game's own controls on the 1280x720 grid: the dialogue
 * "next" button, touches right of x=260 to turn, the held thrust button and the pr_frigate's four
 * hardpoint buttons. It looks at the level only to choose where to touch.
 */
class Pilot {

	static final int NEXT_X = 1078, NEXT_Y = 548;
	static final int THRUST_X = 100, THRUST_Y = 538;
	static final int[][] HARDPOINTS = {{47, 311}, {153, 311}, {152, 435}, {47, 435}};

	final Device device;

	Pilot(Device device) {
		this.device = device;
	}

	/**
	 * Main menu, then the missions button, the first mission medallion (the newest unlocked one)
	 * and launch; the missions named are first unlocked as the previous wins write them.
	 */
	void launchNewestMission(String... unlocked) {
		MainMenuActivityTest.launchMenu(device);
		SharedPreferences.Editor missions = MainMenuActivityTest.prefs("missions").edit();
		for (String mission : unlocked) {
			missions.putBoolean(mission, true);
		}
		missions.commit();
		device.tap(220, 172);
		device.pass(500);
		assertTrue(device.top() instanceof MissionsActivity);
		device.tap(100, 270); // left in the medallion: the touch marker stays there
		device.pass(200);
		device.tap(1060, 600);
		device.pass(500);
	}

	GameCore game() {
		return (GameCore) device.top();
	}

	boolean dialogueShowing() {
		GameCore game = game();
		return game.gameDialogue != null && game.gameDialogue.getVisibility() == View.VISIBLE;
	}

	/** Taps "next" until no dialogue shows for a while. */
	void readDialogues() {
		while (device.passUntil(this::dialogueShowing, 1500)) {
			device.tap(NEXT_X, NEXT_Y);
			device.pass(100);
		}
	}

	/** Touches the screen so that the ship turns to the direction (dx, dy). */
	void turn(float dx, float dy) {
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		device.tap((int) (640 + 250 * dx / length), (int) (400 + 250 * dy / length));
	}

	/** Turns toward the grid square and holds thrust while on course, until the condition holds. */
	boolean flyTo(int gridX, int gridY, BooleanSupplier done, int rounds) {
		GameCore game = game();
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			if (dialogueShowing()) {
				device.tap(NEXT_X, NEXT_Y);
				device.pass(100);
				continue;
			}
			float[] to = toward(game, gridX, gridY);
			turn(to[0], to[1]);
			device.passUntil(() -> onCourse(game, gridX, gridY, 0.97f), 3000);
			device.touch(MotionEvent.ACTION_DOWN, THRUST_X, THRUST_Y);
			device.passUntil(() -> done.getAsBoolean() || dialogueShowing() || !onCourse(game, gridX, gridY, 0.9f), 20000);
			device.touch(MotionEvent.ACTION_UP, THRUST_X, THRUST_Y);
		}
		return done.getAsBoolean();
	}

	private static float[] toward(GameCore game, int gridX, int gridY) {
		Point at = game.player.getRelativePosition();
		float dx = gridX * 80 + 40 - at.x, dy = gridY * 80 + 40 - at.y;
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		return new float[] {dx / length, dy / length, length};
	}

	private static boolean onCourse(GameCore game, int gridX, int gridY, float cos) {
		float[] to = toward(game, gridX, gridY);
		Heading heading = game.player.getHeading();
		return to[2] > 60 && heading.getX() * to[0] + heading.getY() * to[1] > cos;
	}

	/**
	 * Turns broadside to the nearest enemy and presses every hardpoint button, reading the
	 * dialogues that come, until the condition holds.
	 */
	boolean fight(BooleanSupplier done, int rounds) {
		GameCore game = game();
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			if (dialogueShowing()) {
				device.tap(NEXT_X, NEXT_Y);
				device.pass(100);
				continue;
			}
			BasicEntity enemy = game.map.getNearestTarget(game.player);
			if (enemy == null) {
				device.pass(200);
				continue;
			}
			Point at = game.player.getRelativePosition(), them = enemy.getRelativePosition();
			float sideX = them.y - at.y, sideY = at.x - them.x;
			Heading heading = game.player.getHeading();
			if (sideX * heading.getX() + sideY * heading.getY() < 0) {
				sideX = -sideX;
				sideY = -sideY;
			}
			turn(sideX, sideY);
			device.pass(300);
			for (int[] button : HARDPOINTS) {
				device.tap(button[0], button[1]);
			}
			device.pass(100);
		}
		return done.getAsBoolean();
	}

	/** Reads the last dialogues until the victory screen opens; checks what the win sent it. */
	VictoryActivity awaitVictory(String text) {
		assertTrue(device.passUntil(() -> {
			if (device.top() instanceof GameCore && dialogueShowing()) {
				device.tap(NEXT_X, NEXT_Y);
			}
			return device.top() instanceof VictoryActivity;
		}, 40000));
		Intent victory = device.started.get(device.started.size() - 1);
		assertEquals("cylanex.apps.loststarsdemo.VICTORYACTIVITY", victory.getAction());
		assertEquals("<b><u>VICTORY!</u></b>", victory.getStringExtra("splashTitleText"));
		assertEquals(text, victory.getStringExtra("splashText"));
		return (VictoryActivity) device.top();
	}

	/** Continue on the victory popup, then touches until the screen closes on the missions screen. */
	void leaveVictory() {
		device.tap(865, 359);
		device.pass(100);
		assertTrue(device.passUntil(() -> {
			device.tap(640, 600);
			return device.top() instanceof MissionsActivity;
		}, 20000));
	}

	/**
	 * Asserts that the image's right half shows on the screen with the image's top-left corner at
	 * (left, top). The menus leave a touch marker where they were touched, left in a medallion.
	 */
	static void assertShows(Bitmap screen, String image, int left, int top) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res,
				res.getIdentifier(image, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
		for (int y = 0; y < bitmap.getHeight(); y += 4) {
			for (int x = bitmap.getWidth() / 2; x < bitmap.getWidth(); x += 4) {
				assertEquals(image + " at " + x + "," + y, bitmap.getPixel(x, y), screen.getPixel(left + x, top + y));
			}
		}
	}
}
