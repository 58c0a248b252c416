/*
 * Variant of the splash card that pages through three texts: first the intent's text, then two
 * string resources, each shown after a touch that passes the inherited 1.5 second gate. A fourth
 * accepted touch starts the next screen.
 */
package cylanex.apps.loststarsdemo;

import android.content.Intent;
import android.view.MotionEvent;

public class SplashScreenLastActivity extends SplashScreenActivity {
    
    /**
     * Number of the page on screen; 1 is the intent's own text.
     */
    int message = 1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      if(noTouchTimer.getElapsed() > 1500) {
          message ++;
          // Record time...
          noTouchTimer.storeTime();
      
          if(message==2) {
              splashTextView.setText(R.string.epilogue_splash_text_2);
          }
          if(message==3) {
              splashTextView.setText(R.string.epilogue_splash_text_3);
          }
          if(message==4) {
              finish();
              Intent mapLoadingIntent = new Intent(intentString);
              mapLoadingIntent.putExtra("mapName", mapNameString);
              startActivity(mapLoadingIntent);
          }
      }
        
        
        return false;
    }
}
