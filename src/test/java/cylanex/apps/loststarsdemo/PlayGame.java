package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): runs the game from its launcher activity on a 1280x720 landscape
 * screen and plays the steps given in the system property "steps", separated by ';':
 * "tap X Y", "press X Y", "release X Y", "wait MS", "back". After the start and after each step
 * it lets 1 s of the game's clock pass, prints the step, the activity on top and the intents
 * started, and writes the screen to target/play/step-N.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGame {

	@Test
	public void play() throws IOException {
		Device device = new Device();
		File dir = new File("target/play");
		dir.mkdirs();
		device.launch();
		int step = 0;
		report(device, dir, step, "start", 0);
		for (String text : System.getProperty("steps", "").split(";")) {
			String[] word = text.trim().split("\\s+");
			if (word[0].isEmpty()) {
				continue;
			}
			int seen = device.started.size();
			switch (word[0]) {
				case "tap":
					device.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
					break;
				case "press":
					device.touch(MotionEvent.ACTION_DOWN, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
					break;
				case "release":
					device.touch(MotionEvent.ACTION_UP, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
					break;
				case "wait":
					device.pass(Long.parseLong(word[1]));
					break;
				case "back":
					device.back();
					break;
				default:
					throw new IllegalArgumentException("unknown step: " + text);
			}
			report(device, dir, ++step, text.trim(), seen);
		}
		device.close();
	}

	private static void report(Device device, File dir, int step, String text, int seen) throws IOException {
		if (step == 0) {
			seen = 0;
		}
		device.pass(1000);
		Activity top = device.top();
		System.out.println("step " + step + ": " + text);
		System.out.println("  on top: " + (top == null ? "nothing" : top.getClass().getSimpleName())
				+ (device.showingDialog() != null ? " (a dialog is showing)" : ""));
		for (Intent intent : device.started.subList(seen, device.started.size())) {
			System.out.println("  started: " + intent.getAction()
					+ (intent.getExtras() != null ? " " + intent.getExtras().toString().replace("Bundle", "") : ""));
		}
		File png = new File(dir, "step-" + step + ".png");
		device.savePng(png.getPath());
		System.out.println("  screen: " + png.getPath());
	}
}
