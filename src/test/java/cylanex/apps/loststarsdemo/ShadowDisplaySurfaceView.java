package cylanex.apps.loststarsdemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's display (host side, tests only): Robolectric's SurfaceView has no
 * surface, so the menu and game loops could not draw. This shadow gives every SurfaceView a valid
 * surface whose locked canvas draws on a buffer that is posted onto one 1280x720 screen bitmap.
 */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {

	public static final Bitmap SCREEN = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

	private final Surface surface = new Surface() {
		@Override
		public boolean isValid() {
			return true;
		}
	};

	private final Bitmap buffer = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Canvas lockCanvas() {
			return new Canvas(buffer);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (SCREEN) {
				new Canvas(SCREEN).drawBitmap(buffer, 0, 0, null);
			}
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, SCREEN.getWidth(), SCREEN.getHeight());
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
