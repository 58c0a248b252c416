package cylanex.apps.loststarsdemo;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Final victory screen: the same touch gate as its parent, but instead of only closing, it first
 * opens the epilogue splash screen that leads on to the credits mission.
 */
public class VictoryLastActivity extends VictoryActivity{

    @Override
    public boolean onTouchEvent(MotionEvent event){
    	// Same 1500 ms and hidden-popup gate as the parent; the music is not stopped here and is
    	// released in onDestroy.
    	if(noTouchTimer.getElapsed() > 1500 && splashTextView.getVisibility() == View.GONE){
    		noTouchTimer.storeTime();
    		
    		//Create epilogue level starting Activity
    		startEpilogueActivity();
    		
    		//Remove this activity
    		finish();
    	}
    	return false;    
    }
    
    /**
     * Builds the epilogue splash intent, naming the credits map and the activity that the splash
     * screen should launch next.
     */
    private void startEpilogueActivity(){

    	//load epilogue splash screen
			Intent splashScreenIntent = new Intent("cylanex.apps.loststars.SPLASHSCREENLASTACTIVITY" );
			//send credits mission details
			splashScreenIntent.putExtra("mapNameString","map_credits");
			splashScreenIntent.putExtra("intentString", "cylanex.apps.loststars.CREDITSMISSIONACTIVITY");
			
			//splash screens
			if(screenWidth > 800){
				splashScreenIntent.putExtra("splashBitmap", R.drawable.epilogue_splash);
			}else{
				splashScreenIntent.putExtra("splashBitmap", R.drawable.epilogue_splash_small);
			}
			
			splashScreenIntent.putExtra("splashTitleText", "<b><u>Epilogue</u></b>");
			splashScreenIntent.putExtra("splashText", getString((R.string.epilogue_splash_text_1)));
			
    		startActivity(splashScreenIntent);
    	
    }
}
