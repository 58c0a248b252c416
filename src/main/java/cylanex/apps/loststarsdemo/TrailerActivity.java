/*
 * Closing screen that plays a bundled video over a black background, with one line of text at the
 * top and one near the bottom. onCreate reads the screen size and sets the RelativeLayout as
 * content first. It then adds the background image, the video view and the two labels, and starts
 * playback. Touches are gated by a timer restarted at the end of onCreate, and the first touch
 * after 1.5 seconds finishes the activity without starting another.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class TrailerActivity extends Activity {
    
    // screen dimensions
    public float screenHeight, screenWidth;
    public float dpiScale;
    public Display gameScreen;
    
    String splashText;
    Spanned splashTitleText;
    int splashBitmap;
    Timer noTouchTimer = new Timer();
    
    RelativeLayout layout;
    ImageView splashImageView;
    ImageView splashTitleTextView;
    PopupView splashTextView;
    TextView touchMessageView;
    
    VideoView videoview;
    private boolean videoplayed = false;
    
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dpiScale = getResources().getDisplayMetrics().densityDpi / 160;
        // Display variable for display size
        gameScreen = getWindowManager().getDefaultDisplay();
        // getSize needs API 13, so older devices use the deprecated getters.
        if (Build.VERSION.SDK_INT >= 13){
            Point size = new Point();
            gameScreen.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = gameScreen.getWidth();
            screenHeight = gameScreen.getHeight();
        }
        
        getIntent();
        splashBitmap = R.drawable._black;
        
        if(screenWidth<=800) {
            splashBitmap = R.drawable._black;
        }
        
        layout = new RelativeLayout(this);
        // The layout is set as content before the copy below, which reads the params the window
        // gave it (match_parent in both directions).
        setContentView(layout);
        
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                layout.getLayoutParams());
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        initializeSplashImageView();
        initializeVideo();
        
        final TextView tv1 = new TextView(this);
        tv1.setText("THANK YOU FOR PLAYING THE LOST STARS DEMO!");
        tv1.setTextSize(16);
        tv1.setY(10f);
        layout.addView(tv1);
        // The cast works because addView without params gave the label the layout's default
        // RelativeLayout params (wrap_content), which are then edited in place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv1.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tv1.setLayoutParams(params); 
        
        final TextView tv2 = new TextView(this);
        tv2.setText("GET THE FULL VERSION ON THE GOOGLE PLAY STORE");
        tv2.setTextSize(16);
        // Puts the label 38 px above the bottom of the screen height measured above.
        tv2.setY(screenHeight - 38f);
        layout.addView(tv2);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv2.getLayoutParams();
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tv2.setLayoutParams(params2);
        
        // The video gets the copied full-size params plus horizontal centering.
        videoview.setLayoutParams(layoutParams);
        // The flag is false on each new instance, so playback starts once each time this activity
        // is created.
        if(!videoplayed) {
            videoplayed = true;
            videoview.start();
        }
        
        
        // The timer restarts after setup, so the 1.5 second gate counts from when the screen is
        // built.
        noTouchTimer.storeTime();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noTouchTimer.getElapsed() > 1500) {
            // Record time...
            noTouchTimer.storeTime();
            // Only finishes; no next activity is started, so whatever activity is below in the
            // task comes back.
            finish();
        }
        return false;
    }
    
    private void initializeVideo() {
        videoview = new VideoView(this);
        // An android.resource URI that names a resource of this package by numeric id instead of
        // by name.
        Uri video = Uri.parse("android.resource://"+getPackageName()+"/2131099676");
        videoview.setVideoURI(video);
        layout.addView(videoview);
    }
    
    private void initializeSplashImageView() {
        splashImageView = new ImageView(this);
        splashImageView.setX(0);
        splashImageView.setY(0);
        splashImageView.setBackgroundResource(splashBitmap);
        splashImageView.setAdjustViewBounds(true);
        splashImageView.setScaleType(ImageView.ScaleType.CENTER);

        
        layout.addView(splashImageView);
    }
    
}
