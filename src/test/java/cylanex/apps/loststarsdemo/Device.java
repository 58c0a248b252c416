package cylanex.apps.loststarsdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the device's part around the game (host side, tests only): the activity manager
 * (a started intent opens its activity through the manifest's filters and pauses the one beneath;
 * a finished activity returns to the one beneath), the clock passing in small steps, media info
 * for the media player, the UI thread, touches and the back key sent to the topmost window, and a
 * picture of the screen. Run under @LooperMode(INSTRUMENTATION_TEST), so the main looper runs on
 * its own thread while the game's loop threads run on theirs.
 */
public class Device {

	/** Activities from the bottom of the stack to the top. */
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Every intent an activity started, in order. */
	public final List<Intent> started = new ArrayList<>();

	public Device() {
		// An hour long, so no track ends during a test: each end of a looping track doubled the
		// player's messages on the main looper until it stalled.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
	}

	/** Starts the launcher activity, as a tap on the game's icon does. */
	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(main);
		return top();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Opens the activity that the manifest names for this intent on top of the stack. */
	public boolean open(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		if (info == null) {
			return false;
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (!stack.isEmpty()) {
			ActivityController<? extends Activity> beneath = stack.get(stack.size() - 1);
			onMain(beneath::pause);
		}
		List<ActivityController<? extends Activity>> built = new ArrayList<>();
		onMain(() -> built.add(Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()));
		stack.add(built.get(0));
		onMain(built.get(0)::visible);
		return true;
	}

	/** Pauses the top activity, so that no loop thread runs on after a test. */
	public void close() {
		if (!stack.isEmpty()) {
			onMain(stack.get(stack.size() - 1)::pause);
		}
	}

	/** Lets the activity manager act on what the activities did: started or finished. */
	public void settle() {
		boolean changed = true;
		while (changed && !stack.isEmpty()) {
			changed = false;
			Activity top = top();
			Intent next;
			while ((next = shadowOf(top).getNextStartedActivity()) != null) {
				started.add(next);
				if (open(next)) {
					changed = true;
					break;
				}
			}
			for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
				ActivityController<? extends Activity> controller = stack.get(i);
				if (controller.get().isFinishing()) {
					boolean wasTop = i == stack.size() - 1;
					// One beneath the top was paused when the top opened: it is only stopped.
					onMain(() -> (wasTop ? controller.pause() : controller).stop().destroy());
					stack.remove(i);
					if (wasTop && !stack.isEmpty()) {
						ActivityController<? extends Activity> beneath = stack.get(stack.size() - 1);
						onMain(beneath::resume);
					}
					changed = true;
				}
			}
		}
	}

	/**
	 * Lets the clock pass in 5 ms steps, kept in step with real time, which the game's own Timer
	 * reads. Before each step the UI thread runs the work posted to it, as a device's does at once;
	 * every 100 ms the activity manager acts.
	 */
	public void pass(long millis) {
		long start = System.nanoTime();
		for (long t = 0; t < millis; t += 5) {
			onMain(() -> { });
			ShadowSystemClock.advanceBy(Duration.ofMillis(5));
			sleepUntil(start + (t + 5) * 1_000_000);
			if (t % 100 == 95) {
				settle();
			}
		}
		onMain(() -> { });
		settle();
	}

	/**
	 * Lets the clock pass until the condition holds, 100 ms at a time, for at most the given time
	 * of the game's clock; returns whether it held.
	 */
	public boolean passUntil(BooleanSupplier condition, long maxMillis) {
		for (long t = 0; t < maxMillis; t += 100) {
			if (condition.getAsBoolean()) {
				return true;
			}
			pass(100);
		}
		return condition.getAsBoolean();
	}

	/** Touches the screen at a point of the 1280x720 grid: down and up. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		pass(50);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Sends one touch event to the topmost window: a showing dialog, else the top activity. */
	public void touch(int action, int x, int y) {
		awaitMenu();
		long now = SystemClock.uptimeMillis();
		Dialog dialog = showingDialog();
		onMain(() -> {
			if (dialog != null) {
				View decor = dialog.getWindow().getDecorView();
				int[] at = dialogOrigin(decor);
				MotionEvent event = MotionEvent.obtain(now, now, action, x - at[0], y - at[1], 0);
				dialog.dispatchTouchEvent(event);
				event.recycle();
			} else {
				MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
				top().dispatchTouchEvent(event);
				event.recycle();
			}
		});
	}

	/** Presses and releases the back key in the topmost window. */
	public void back() {
		Dialog dialog = showingDialog();
		onMain(() -> {
			for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
				KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (dialog != null) {
					dialog.dispatchKeyEvent(event);
				} else {
					top().dispatchKeyEvent(event);
				}
			}
		});
	}

	/**
	 * A player acts on what the screen shows: a menu still building its buttons is waited for, and
	 * its first frame.
	 */
	private void awaitMenu() {
		BooleanSupplier building = () -> top() instanceof BasicMenuActivity
				&& ((BasicMenuActivity) top()).initializing;
		if (building.getAsBoolean()) {
			passUntil(() -> !building.getAsBoolean(), 10000);
			pass(100);
		}
	}

	public Dialog showingDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * The screen: the surface's drawing with the top activity's views over it (drawn on their own
	 * layer, where a SurfaceView leaves its hole, and without the window background, which a
	 * surface shows through), and a showing dialog over both.
	 */
	public Bitmap screen() {
		awaitMenu();
		Bitmap shot;
		synchronized (ShadowDisplaySurfaceView.SCREEN) {
			shot = ShadowDisplaySurfaceView.SCREEN.copy(Bitmap.Config.ARGB_8888, true);
		}
		Dialog dialog = showingDialog();
		onMain(() -> {
			Canvas canvas = new Canvas(shot);
			if (top() != null) {
				Bitmap views = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
				top().findViewById(android.R.id.content).draw(new Canvas(views));
				canvas.drawBitmap(views, 0, 0, null);
			}
			if (dialog != null) {
				View decor = dialog.getWindow().getDecorView();
				int[] at = dialogOrigin(decor);
				canvas.save();
				canvas.translate(at[0], at[1]);
				decor.draw(canvas);
				canvas.restore();
			}
		});
		return shot;
	}

	public void savePng(String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A dialog window is laid out on its own: it is shown centred on the screen. */
	private static int[] dialogOrigin(View decor) {
		return new int[] {(1280 - decor.getWidth()) / 2, (720 - decor.getHeight()) / 2};
	}

	/** Runs work on the main thread and waits for it; what it throws is thrown here. */
	public static void onMain(Runnable work) {
		CountDownLatch done = new CountDownLatch(1);
		RuntimeException[] error = new RuntimeException[1];
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				work.run();
			} catch (RuntimeException e) {
				error[0] = e;
			} finally {
				done.countDown();
			}
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (error[0] != null) {
			throw error[0];
		}
	}

	private static void sleepUntil(long nanoTime) {
		long left = nanoTime - System.nanoTime();
		if (left > 0) {
			try {
				Thread.sleep(left / 1_000_000, (int) (left % 1_000_000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
