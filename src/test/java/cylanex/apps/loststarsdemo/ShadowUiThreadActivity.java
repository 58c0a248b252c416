package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for a device's UI thread (host side, tests only): a device runs work posted with
 * runOnUiThread at once, long before the game thread's next tick, while building views here takes
 * far longer. So a post from another thread waits until the main thread has run it (at most 1 s,
 * in case the main thread is waiting for the poster).
 */
@Implements(Activity.class)
public class ShadowUiThreadActivity extends ShadowActivity {

	@Implementation
	@Override
	protected void runOnUiThread(Runnable action) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action.run();
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		try {
			done.await(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
