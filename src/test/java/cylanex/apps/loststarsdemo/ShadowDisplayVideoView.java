package cylanex.apps.loststarsdemo;

import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's video playback (host side, tests only). A VideoView is a SurfaceView,
 * so with ShadowDisplaySurfaceView registered it needs a shadow of that kind (Robolectric's own
 * VideoView shadow cannot take the display's holder and fails in the VideoView constructor). The
 * host decodes no video: this shadow keeps the video it was given and whether it was started.
 */
@Implements(VideoView.class)
public class ShadowDisplayVideoView extends ShadowDisplaySurfaceView {

	public Uri uri;
	public boolean started;

	@Implementation
	protected void setVideoURI(Uri uri) {
		this.uri = uri;
	}

	@Implementation
	protected void start() {
		started = true;
	}
}
