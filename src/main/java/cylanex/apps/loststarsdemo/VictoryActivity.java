/*
 * Shows a full-screen victory splash with a scaled banner, an optional centred popup message and a
 * "press anywhere" hint, while looping background music. onCreate measures the screen, derives
 * scale factors against a 1280x720 reference, reads the splash text from the launching intent,
 * builds the views, starts the touch-delay timer and starts the music. The lifecycle methods
 * pause, resume and release the player that onCreate creates. A touch closes the screen only after
 * 1500 ms and only while the popup message is hidden.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VictoryActivity extends Activity {
	 //display variables
    public float dpiScale;
    /**
     * Screen size in pixels; set once in onCreate and used for the scale factors and the popup
     * size.
     */
    public float screenWidth;
    public float screenHeight;
    public Display gameScreen;
    /**
     * Ratio of the real screen to the 1280x720 reference, so sizes designed at 1280x720 stretch to
     * fit.
     */
    public float XscaleFactor;
    public float YscaleFactor;
    public int sWidth;
    public int sHeight;
    
    //logo splash
    int splashBitmap;
    String splashText;
    Spanned splashTitleText;
    ImageView splashImageView;
    ImageView splashTitleTextView;
    PopupView splashTextView;
    TextView touchMessageView;
    RelativeLayout layout;
    private boolean sound_bg_started = false;
    
    //Timer to prevent accidental touches
  	Timer noTouchTimer = new Timer();
      
  	//sound
    private MediaPlayer bg_mediaplayer;		//for background music
	private AudioManager audioManager;
	private float actVolume, maxVolume, volume;
	
    
    //******************************************************************//
    //                       INITIALIZE GAME                            //
    //******************************************************************//
    //On Activity Start
    //Initialize game values based on ((display metics))
    
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {	
		
		//calculate for DPI
        dpiScale = getResources().getDisplayMetrics().densityDpi / 160;
        
        //INITIALIZE DISPLAY ELEMENTS
        gameScreen = getWindowManager().getDefaultDisplay();
        
        // getSize needs API 13 or later; older devices fall back to the display's width and height
        // getters.
        if(Build.VERSION.SDK_INT >= 13){
			Point size = new Point();
			gameScreen.getSize(size);
			
			//get screen dimensions
			screenWidth = size.x;
			screenHeight = size.y;
		}else{
			//get screen dimensions
			screenWidth = gameScreen.getWidth();
			screenHeight = gameScreen.getHeight();
		}
        
		// Reference resolution that every scaled size in this screen is designed against.
		sWidth = 1280;
		sHeight = 720;
		
		//calculate scale
		YscaleFactor = screenHeight/sHeight;
		XscaleFactor = screenWidth/sWidth;
		
  		//Initialize variables
  		Intent missionIntent = getIntent();
  		
  		
  		splashBitmap = R.drawable.victory_splash;
  		// Must be present in the intent: initializeSplashText calls equals on it, so a null here
  		// would throw, and an empty string hides the popup.
  		splashText = missionIntent.getStringExtra("splashText");
  		String temptitle = missionIntent.getStringExtra("splashTitleText");
  		splashTitleText = new SpannedString(Html.fromHtml(temptitle));
  		
  		//Instantiate layout
  		layout = new RelativeLayout(this);
  		setContentView(layout);
  		
  		// Order matters: the background image is added first, so the banner, popup and hint are
  		// drawn above it.
  		initializeSplashImageView();
  		initializeSplashText();
  		
  		//start timer to prevent accidental starts
  		noTouchTimer.storeTime();
  		
  		//initialize music player
  		bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_aurora);
		// Music starts at 40% volume, or muted when the saved "audioOn" setting is false; the
		// setting defaults to on.
		bg_mediaplayer.setVolume(0.4f, 0.4f);		
		boolean audioOn = getSharedPreferences("audio", Activity.MODE_PRIVATE).getBoolean("audioOn", true);
		if(audioOn == false){
			bg_mediaplayer.setVolume(0f, 0f);
		}
		
		//Scale music
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		actVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
		maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		volume = actVolume / maxVolume;

		// Set before start so onResume knows the player exists and can be restarted.
		sound_bg_started = true;
		bg_mediaplayer.setLooping(true);
		bg_mediaplayer.start();
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
		super.onCreate(savedInstanceState);
    }
    
  //pause
    @Override
    protected void onPause() {
        bg_mediaplayer.pause();
        super.onPause();
    }
    
    //resume
    @Override
    protected void onResume(){
    	// Resumes the music that onPause paused.
    	if(sound_bg_started == true){
    		bg_mediaplayer.start();
    	}
    	
    	super.onResume();
    }
    
    //destroy
    @Override
    protected void onDestroy(){
    	// Release frees the player; nulling it stops a second release on a later destroy.
    	if(bg_mediaplayer != null){
    		bg_mediaplayer.release();
    		bg_mediaplayer = null;
    	}
    	super.onDestroy();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event){
    	// Two gates: at least 1500 ms since the screen opened or since the last accepted touch,
    	// and the popup must be hidden, which in this class happens only when splashText was
    	// empty. Restoring the timer stops a quick second touch from running this again.
    	if(noTouchTimer.getElapsed() > 1500 && splashTextView.getVisibility() == View.GONE){
    		noTouchTimer.storeTime();
    		
    		//stop music and close this activity
    		bg_mediaplayer.stop();
    		finish();
    	}
    	return false;    
    }
    
  ///////////////////////////////////
	//Initialize layout and display
	private void initializeSplashImageView(){
		//INITIALIZE LOGO
		splashImageView = new ImageView(this);
		splashImageView.setX(0);
		splashImageView.setY(0);
		splashImageView.setBackgroundResource(splashBitmap);
		splashImageView.setAdjustViewBounds(true); 
	    splashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
	    
	    //fill the screen, centered horizontally
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashImageView.setLayoutParams(params);
		//add logo to layout
		layout.addView(splashImageView);
		
	}
	
	//initialize banner, text and touch message
	private void initializeSplashText(){
		//INITIALIZE TITLE
	    splashTitleTextView = new ImageView(this);
	    splashTitleTextView.setX(0);
	    splashTitleTextView.setY(40);
	    splashTitleTextView.setBackgroundResource(R.drawable.victory_banner);
	    
	    //banner size scaled from the 1280x720 reference screen
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	    		(int)(227f * XscaleFactor), (int)(115f * YscaleFactor));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		splashTitleTextView.setLayoutParams(params);
		//add title to layout
		layout.addView(splashTitleTextView);		
		
	    //INITIALIZE TEXT
		splashTextView = new PopupView(this, (int)screenWidth, (int)screenHeight);
		splashTextView.setText(splashText);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		splashTextView.setLayoutParams(params1);
		layout.addView(splashTextView);
		
		//hide on empty text
		if(splashText.equals("")){splashTextView.setVisibility(View.GONE);}
		
		//initialize message about touching screen to tap anywhere to continue
	    touchMessageView = new TextView(this);
	    touchMessageView.setX(layout.getWidth()/2);
	    touchMessageView.setTranslationY(0);
	    // Width is 60% of the screen but never under 700 px: 1280 wide gives 768, 800 wide gives
	    // 700.
	    touchMessageView.setWidth((int) Math.max(0.6*screenWidth, 700));
	    touchMessageView.setHeight(50);
	    touchMessageView.setGravity(Gravity.CENTER);
	    touchMessageView.setTextSize(20);
	    touchMessageView.setTextColor(Color.WHITE);
	    touchMessageView.setText("( Press anywhere to continue... )");
	    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    // Pinned to the bottom edge, centred, below the popup.
	    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    touchMessageView.setLayoutParams(params2);
		layout.addView(touchMessageView);
		
	}
}
