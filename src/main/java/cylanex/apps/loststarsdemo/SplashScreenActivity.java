/*
 * Shows a full-screen story card before a map: a background image, a title, a dark text box in the
 * center with a character portrait on each side, and a prompt to touch. onCreate measures the
 * screen and works out scale factors against a 1280x720 layout. It then reads the images, HTML
 * texts, target action and map name from the launching intent, builds every view in code and adds
 * them all to one RelativeLayout. A timer restarted at the end of onCreate gates touches, and the
 * first touch after 1.5 seconds finishes this screen and starts the activity named by the intent's
 * action string, passing the map name.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashScreenActivity extends Activity {
    
    // screen dimensions
    public float screenHeight, screenWidth;
    /**
     * Reference resolution that the fixed pixel sizes below are written for; set to 1280x720 in
     * onCreate.
     */
    public int sWidth, sHeight;
    /**
     * Real screen size divided by reference size per axis, e.g. 1.5 on both axes on a 1920x1080
     * screen; fixed sizes are multiplied by these.
     */
    public float YscaleFactor, XscaleFactor;
    public float dpiScale;
    public Display gameScreen;
    
    /**
     * Parsed from HTML extras, so tags in the intent strings render as styled text.
     */
    Spanned splashText;
    Spanned splashTitleText;
    /**
     * Drawable resource ids; each falls back to R.drawable._null when the intent lacks that extra.
     */
    int splashBitmap;
    int char1Bitmap;
    int char2Bitmap;
    /**
     * Restarted at the end of onCreate and on each accepted touch; a touch counts only when more
     * than 1500 ms have passed since the last restart.
     */
    Timer noTouchTimer = new Timer();
    
    /**
     * Action string for the next screen's intent; mapNameString is forwarded to it as the mapName
     * extra.
     */
    String intentString;
    String mapNameString;
    
    RelativeLayout layout;
    ImageView splashImageView;
    TextView splashTitleTextView;
    AutoResizeTextView splashTextView;
    TextView touchMessageView;
    
    /**
     * Unscaled portrait width in pixels, used both as each portrait's width cap and in their
     * horizontal offsets.
     */
    private static int imageWidth = 441;
    
    LimitedWidthImageView characterLeft;
    LimitedWidthImageView characterRight;
    
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dpiScale = getResources().getDisplayMetrics().densityDpi / 160;
        // Display variable for display size
        gameScreen = getWindowManager().getDefaultDisplay();
        // getSize needs API 13, so older devices fall back to the deprecated width and height
        // getters.
        if (Build.VERSION.SDK_INT >= 13){
            Point size = new Point();
            gameScreen.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = gameScreen.getWidth();
            screenHeight = gameScreen.getHeight();
        }
        sWidth = 1280;
        sHeight = 720;
        // scale the actual screen size in pixels to match our targeted Resolution
        YscaleFactor = screenHeight / sHeight;
        XscaleFactor = screenWidth / sWidth;
        
        Intent launchActivity = getIntent();
        mapNameString = launchActivity.getStringExtra("mapNameString");
        splashBitmap = launchActivity.getIntExtra("splashBitmap", R.drawable._null);
        char1Bitmap = launchActivity.getIntExtra("character1Bitmap", R.drawable._null);
        char2Bitmap = launchActivity.getIntExtra("character2Bitmap", R.drawable._null);
        splashText = new SpannedString(Html.fromHtml(launchActivity.getStringExtra("splashText")));
        splashTitleText = new SpannedString(Html.fromHtml(launchActivity.getStringExtra("splashTitleText")));
        intentString = launchActivity.getStringExtra("intentString");
        
        layout = new RelativeLayout(this);
        
        // RelativeLayout draws later children on top, so this order keeps the background behind
        // everything and puts the text box and prompt over the portraits.
        initializeSplashImageView();
        
        initializeSplashTitleText();

        initializeCharacterImages();
        
        initializeSplashText();
        
        setContentView(layout);
        
        // The timer starts only after the views are built, so the 1.5 second gate counts from when
        // the card is ready.
        noTouchTimer.storeTime();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches within 1500 ms of the last restart are ignored, so the card stays up at least
        // that long.
        if(noTouchTimer.getElapsed() > 1500) {
            // Record time...
            noTouchTimer.storeTime();
            // finish comes before startActivity so this card leaves the back stack and Back from
            // the next screen does not return to it.
            finish();
            Intent mapLoadingIntent = new Intent(intentString);
            mapLoadingIntent.putExtra("mapName", mapNameString);
            startActivity(mapLoadingIntent);
        }
        
        
        
        return false;
    }
    
    private void initializeSplashImageView() {
        splashImageView = new ImageView(this);
        splashImageView.setX(0);
        splashImageView.setY(0);
        splashImageView.setBackgroundResource(splashBitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        splashImageView.setLayoutParams(layoutParams);
        
        layout.addView(splashImageView);
    }
    
    private void initializeCharacterImages() {
        
        characterLeft = new LimitedWidthImageView(this);
        characterRight = new LimitedWidthImageView(this);
        
        // Box is the 441x800 reference size scaled per axis, e.g. 661x1200 at scale 1.5;
        // LimitedWidthImageView.onMeasure later clamps the width back to 441.
        RelativeLayout.LayoutParams leftLP = new RelativeLayout.LayoutParams((int) (441f * XscaleFactor),
                    (int) (800f * YscaleFactor));
        leftLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        characterLeft.setLayoutParams(leftLP);
        // Both portraits share one params object, so both start centered and differ only by the X
        // offsets set below.
        characterRight.setLayoutParams(leftLP);
        
        characterLeft.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                char1Bitmap));
        
        characterRight.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                char2Bitmap));
        
        // FIT_START with adjustViewBounds scales the bitmap while keeping its aspect ratio,
        // anchored at the top left, and setMaxWidth caps the width at 441 px.
        characterLeft.setAdjustViewBounds(true);
        characterLeft.setScaleType(ImageView.ScaleType.FIT_START);
        characterLeft.setMaxWidth(imageWidth);
        
        characterRight.setAdjustViewBounds(true);
        characterRight.setScaleType(ImageView.ScaleType.FIT_START);
        characterRight.setMaxWidth(imageWidth);
        
        layout.addView(characterLeft);
        layout.addView(characterRight);
        
        int textWidth = (int) (600f * XscaleFactor);
        // place the characters on either side of the centered text box
        characterLeft.setX(-textWidth / 2 - imageWidth / 4);
        characterRight.setX(textWidth / 2 + imageWidth * 3 / 8);
        characterLeft.setY(70f);
        characterRight.setY(70f);
    }
    
    private void initializeSplashTitleText() {
        splashTitleTextView = new TextView(this);
        splashTitleTextView.setX(0);
        splashTitleTextView.setY(20f);
        // Width is at least 750 px or 90% of the screen, e.g. 1152 on a 1280-wide screen and 750
        // on an 800-wide one.
        splashTitleTextView.setWidth((int) Math.max(0.9 * screenWidth, 750));
        splashTitleTextView.setHeight (100);
        splashTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        splashTitleTextView.setTextSize(18);
        splashTitleTextView.setText(splashTitleText);
        
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        splashTitleTextView.setLayoutParams(layoutParams);
        
        layout.addView(splashTitleTextView);
    }
    
    private void initializeSplashText() {
        splashTextView = new AutoResizeTextView(this);
        splashTextView.setBackgroundResource(R.drawable._black);
        splashTextView.setX(0);
        splashTextView.setY(0f);
        splashTextView.setPadding(15, 20, 15, 20);
        // Text box is 600x540 at reference size, e.g. 900x810 at scale 1.5, centered in the
        // parent.
        int textWidth = (int) (600f * XscaleFactor);
        int textHeight = (int) (540f * YscaleFactor);
        splashTextView.setWidth(textWidth);
        splashTextView.setHeight(textHeight);
        splashTextView.setGravity(Gravity.CENTER);
        splashTextView.setTextSize(18);
        splashTextView.setText(splashText);
        
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        splashTextView.setLayoutParams(layoutParams);
        
        layout.addView(splashTextView);
        
        touchMessageView = new TextView(this);
        touchMessageView.setX(0);
        // Centered first, then shifted down by half the screen height minus 80; on a 720 px tall
        // screen the 50 px prompt moves from top 335 to 615.
        touchMessageView.setY(screenHeight / 2f - 80f);
        touchMessageView.setWidth((int) Math.max(0.6 * screenWidth, 700));
        touchMessageView.setHeight(50);
        touchMessageView.setGravity(Gravity.CENTER);
        touchMessageView.setTextSize(18f);
        touchMessageView.setText("( Press anywhere to continue... )");
        
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        touchMessageView.setLayoutParams(layoutParams2);
        
        layout.addView(touchMessageView);
    }
    
    /**
     * Image view that clamps the width offered by its parent to imageWidth before measuring.
     */
    public class LimitedWidthImageView extends ImageView {
        
        public LimitedWidthImageView(Context context) {
            super(context);
        }
        
        public LimitedWidthImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        
        public LimitedWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
      
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int mMaxWidth = SplashScreenActivity.imageWidth;
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Only the size is replaced and the mode is kept, e.g. an EXACTLY spec of 661 becomes
            // EXACTLY 441, while a spec of 300 passes unchanged.
            if(width > mMaxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.getMode(widthMeasureSpec));
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
