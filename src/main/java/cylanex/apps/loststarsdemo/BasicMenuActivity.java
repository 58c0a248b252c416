/*
 * Draws a touch-driven menu screen on a SurfaceView from a background thread and turns taps on its
 * sprites into screen changes or a stored audio setting. The activity creates MenuSurfaceView and
 * forwards onPause and onResume to it; these stop and join, or start, a thread running run(). On
 * its first pass run() clears entityList and calls initializeEntities. After that, whenever
 * menuTimer reports more than 40 units elapsed, it clears the canvas to black and updates and
 * draws every MenuEntity. Entities keep positions in a 1280 by 720 layout, which drawing
 * multiplies by XscaleFactor and YscaleFactor; touches are divided by the same factors before hit
 * testing. Each MenuEntity takes its bitmap, size, layer and position from its type string, and
 * loads bitmaps through the surface view's LRU cache keyed by drawable name.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import junit.framework.Assert;

public class BasicMenuActivity extends Activity implements View.OnTouchListener {
	
	//Global Variables
	SurfaceHolder holder;
	/**
	 * The single surface view; it owns the draw thread, and the activity's lifecycle calls are
	 * forwarded to it.
	 */
	MenuSurfaceView v;
	
	//Control Variables
	public String activityName = "";
	/**
	 * Created and started by the surface view's onResume, then joined and set to null by its
	 * onPause, so at most one draw thread is running at a time.
	 */
	public Thread menuThread = null;
	/**
	 * Volatile because onPause writes it on the UI thread while the draw thread polls it in run();
	 * without that, the loop might never see it go false and join would wait for ever.
	 */
	volatile boolean menuRunning = true;
	/**
	 * Only the field initialiser sets this true, so the entity list is built once per activity
	 * instance; a pause and resume keeps the entities already in the list.
	 */
	boolean initializing = true;
	/**
	 * Copy-on-write so the draw thread can iterate while the touch thread adds click markers and
	 * entities remove themselves; each iterator walks a snapshot, so an entity removed during a
	 * frame is still drawn in that frame.
	 */
	CopyOnWriteArrayList<MenuEntity> entityList = new CopyOnWriteArrayList<MenuEntity>();
	
	
	
	//Display Variables
	public Display gameScreen;
	/**
	 * Real screen size in pixels, read once in the surface view constructor.
	 */
	public float screenHeight;
	public float screenWidth;
	/**
	 * Fixed layout size (1280 by 720, set in the constructor) in which every entity position is
	 * expressed.
	 */
	public int sWidth;
	public int sHeight;
	/**
	 * Set from densityDpi divided by 160 using integer arithmetic before the float assignment, so
	 * 480 dpi gives 3 and 320 dpi gives 2.
	 */
	public float dpiScale;
	/**
	 * Screen pixels per layout unit; for example a 1920 by 1080 screen gives 1920/1280 = 1.5 here
	 * and 1080/720 = 1.5 for YscaleFactor.
	 */
	public float XscaleFactor;
	public float YscaleFactor;
	
	//Context
	Context menuContext;
	
	//Timers
	public Timer ui_click_timer;
	/**
	 * Length of the wait before another click marker may be placed, compared against
	 * ui_click_timer.getElapsed(); it is set to 25 each time a marker is added.
	 */
	int ui_click_cooldown = 0;
	/**
	 * Gate for click markers: true lets the next ACTION_DOWN place one, and updateEntities sets it
	 * true again once the cooldown has passed.
	 */
	public boolean ui_click_off_cooldown;
	
    /**
     * Stores the context and installs the drawing surface as the whole content view; the draw
     * thread itself starts later, from onResume.
     */
    @Override
    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the surface view is built, because its constructor reads
        // menuContext.getResources() for the density.
        menuContext = this;
        // The constructor here also fills the shared screen size, scale factors and holder that
        // the entities and the loop read later.
        v = new MenuSurfaceView(menuContext);
        setContentView(v);
     }
	
    
    /**
     * Runs on the draw thread during the first pass of run(), after entityList has been cleared.
     */
    public void initializeEntities() {
		// Set before any entity is built because a bg_backdrop entity picks its bitmap from
		// activityName in setVariables_bg.
		activityName="activity_hangar";
		// The (0,0) point is only a starting value; setVariables_ui_mapButton replaces xyLocation
		// with its own position.
		entityList.add(new MenuEntity("ui_mapButton",v,new Point(0,0),menuContext));
	}
    
  //Touch Stuff----------------------------------------------------------------
  	//-------------------------------------------------------------------------------
  	public boolean onTouch(View view, MotionEvent me) {

  		// Consumes nothing; touch handling for the menu happens in MenuSurfaceView.onTouchEvent.
  		return false;
  	}
  	
  //END OF TOUCH------------------------------------------------------------------
  		//-------------------------------------------------------------------------------
  	
  //Lifecycle Methods------------------------------------------------------------
  	//-------------------------------------------------------------------------------
  	
  	protected void onPause() {
  		// Called before stopping the draw thread; v.onPause then blocks the UI thread until the
  		// loop finishes its current pass.
  		super.onPause();
  		v.onPause();
  	}
  	
  	/**
  	 * The base call comes first, then a new draw thread is started, so each resume gets a fresh
  	 * thread.
  	 */
  	protected void onResume() {
  		super.onResume();
  		v.onResume();
  	}
  	
  //END OF LIFECYCLE----------------------------------------------------------------
  		//-------------------------------------------------------------------------------
  	
  //Main View Needed for Drawing--------------------------------------------------
  	public class MenuSurfaceView extends SurfaceView implements Runnable, View.OnTouchListener {
  		
  		//Global Variables
  		private Timer menuTimer;
  		/**
  		 * Bitmaps keyed by drawable name, limited by total size in kilobytes rather than by count;
  		 * MenuEntity.loadBitmap fills and reads it.
  		 */
  		private LruCache<String, Bitmap> mMemoryCache;

  		/**
  		 * Measures the screen, derives the scale factors, builds the bitmap cache and grabs the
  		 * surface holder; all of these are shared through the outer activity's fields.
  		 */
  		@SuppressWarnings("deprecation")
		@SuppressLint("NewApi")
		public MenuSurfaceView(Context context) {
  			super(context);
  			// densityDpi divided by the 160 baseline; both operands are ints, so the quotient is
  			// whole before it is stored.
  			dpiScale = menuContext.getResources().getDisplayMetrics().densityDpi/160;
  			// getWindowManager is the enclosing activity's, reached because this is an inner
  			// class.
  			gameScreen = getWindowManager().getDefaultDisplay();
  			// API 13 and later fill a Point through getSize; older platforms fall back to the
  			// deprecated getWidth and getHeight, which is why deprecation warnings are suppressed.
  			if ( Build.VERSION.SDK_INT >= 13){
  				Point size = new Point();
  				gameScreen.getSize(size);
  				screenWidth = size.x;
  				screenHeight = size.y;
  			}
  			else{
  				screenWidth = gameScreen.getWidth();
  				screenHeight = gameScreen.getHeight();
  			}
  			
  			// Layout dimensions that all entity positions use; changing them moves every entity
  			// and changes both scale factors.
  			sWidth = 1280;
  			sHeight = 720;
  			

  			// Computed after the screen size is known; for example a 1280 by 800 screen gives
  			// 800/720 ≈ 1.11 vertically and 1.0 horizontally, so sprites stretch unevenly.
  			YscaleFactor = screenHeight/sHeight;
  			XscaleFactor = screenWidth/sWidth;

  			
  	    	// Get max available VM memory, exceeding this amount will throw an
  	    	// OutOfMemory exception. Stored in kilobytes as LruCache takes an
  	    	// int in its constructor.
  	    	final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

  	    	// Use 1/4th of the available memory for this memory cache.
  	    	final int cacheSize = maxMemory / 4;

  	    	// With a 256 MB heap, maxMemory is 262144 KB and the cache holds up to 65536 KB;
  	    	// sizeOf reports each bitmap in KB so both sides use the same unit.
  	    	mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
  	    		// For example a 200 by 100 ARGB_8888 bitmap has 800 row bytes, so 800 * 100 / 1024
  	    		// = 78 KB; integer division counts any bitmap under 1 KB as 0.
  	    		@Override
  	    		protected int sizeOf(String key, Bitmap bitmap) {
  	    			// The cache size will be measured in kilobytes rather than
  	    			// number of items.
  	    			return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
  	    		}
  	    	};
  			
  			// Paces frames in run(): a new frame is drawn only after more than 40 units have
  			// elapsed since its last storeTime.
  			menuTimer = new Timer();
  			// The holder gives run() access to the surface for lockCanvas and unlockCanvasAndPost.
  			holder = getHolder();
  		}
  		//End of Surface View Initialization----------------------------------------------------
  		//-------------------------------------------------------------------------
  		
  		
  		//Touch Method----------------------------------------------------------------------
  		//-------------------------------------------------------------------------
  		public boolean onTouchEvent(MotionEvent me) {
  			// Reads the first-run flag; while it is true, every event is consumed and none of the
  			// handling below runs.
  			SharedPreferences sp = getSharedPreferences("firstTimeRun", 0);
  			sp.edit();
  			// A missing value counts as true, so with no stored firstTimeBoolean the method
  			// returns at once; nothing in this class writes that key.
  			boolean firstTimeRun = sp.getBoolean("firstTimeBoolean", true);
  			if (firstTimeRun) {
  				return true;
  			} else {
  				//Multi-Touch Stuff------------------------------------------------------------
  				int pointerCount = me.getPointerCount();

  				// Every pointer in the event is handled in turn, so each finger is hit tested on
  				// its own.
  				for (int i = 0; i < pointerCount; i++) {
  					// Converts pixels back to layout units; for example x = 960 on a 1920 wide
  					// screen (scale 1.5) gives 640, the layout centre.
  					float xpos = me.getX(i)/XscaleFactor;
  					float ypos = me.getY(i)/YscaleFactor;
  					//CLICK MARKER ON TOUCH
  					MenuEntity ui_click = new MenuEntity("ui_click", this,new Point((int)xpos,(int)ypos),getContext());
  					// Only a fresh press adds a marker, and only when off cooldown, so moves and
  					// repeated taps inside the cooldown draw nothing.
  					if (me.getActionMasked() == MotionEvent.ACTION_DOWN && ui_click_off_cooldown) {
  						// Restarts ui_click_timer; updateEntities re-arms the gate once getElapsed
  						// exceeds ui_click_cooldown.
  						ui_click_timer.storeTime();
  						ui_click_off_cooldown = false;
  						ui_click_cooldown = 25;
  						// The draw thread picks the marker up on its next frame; its lifespan of
  						// 35 updates makes it remove itself afterwards.
  						entityList.add(ui_click);
  					}


  					//TOUCH TO ENTITY
  					MenuEntity u;
  					// Returns the first entity on layer 4, 5 or 6 under the point, or null.
  					u = checkForTouchedEntity(xpos,ypos);
  					if (u != null) {
  						// Navigation is chosen by exact type string; several types (the missions
  						// and wavemode hangar buttons and both ship medallions) launch the same
  						// hangar action.
  						String type = u.getEntityType();
  						//BUTTON NAVIGATION------------------------------------------------------------------------------------------
  						//-------------------------------------------------------------------------------------------------------------
  						if(type.equals("ui_activity_mainmenu_missions_button")) {
  							// Each branch acts only on ACTION_DOWN, so one tap starts one activity
  							// rather than one per move event.
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.MISSIONSACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_mainmenu_wavemode_button")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.WAVEMODEACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_mainmenu_hangar_button")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.HANGARACTIVITY"));
  							}
  						}
  						
  						else if(type.equals("ui_activity_mainmenu_unlocks_button")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.UNLOCKSMENUACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_missions_hangar_button")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.HANGARACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_missions_ship_medallion")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.HANGARACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_wavemode_ship_medallion")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.HANGARACTIVITY"));
  							}
  						}
  						else if(type.equals("ui_activity_wavemode_hangar_button")) {
  							if(me.getActionMasked() == MotionEvent.ACTION_DOWN) {
  								startActivity(new Intent("cylanex.apps.loststarsdemo.HANGARACTIVITY"));
  							}
  						}
  						
  						else if(type.equals("ui_activity_mainmenu_audio_button") 
  								&& (me.getActionMasked() == MotionEvent.ACTION_DOWN)) {
  			  				// Uses the same "audio" file and "audioOn" key that
  			  				// setVariables_ui_button reads, so the sprite and the stored value
  			  				// agree when the button is rebuilt.
  			  				SharedPreferences shp = getSharedPreferences("audio", 0);
  							SharedPreferences.Editor edit = shp.edit();
  							// A missing value counts as on, so the first tap on a fresh install
  							// turns audio off.
  							boolean audioOn = shp.getBoolean("audioOn", true);
  							//if audio is on
  							if(audioOn) {
  								//turn it off
  								u.setSpritesheet("ui_activity_mainmenu_audio_button_off");
  								edit.putBoolean("audioOn", false);
  							} else {
  								//turn it on
  								u.setSpritesheet("ui_activity_mainmenu_audio_button");
  								edit.putBoolean("audioOn", true);
  							}
  							// commit writes synchronously on this thread before the method
  							// returns; the reverse value is stored each tap.
  							edit.commit();
  			    		}
  					}
  				}
  				// Returning false for ACTION_DOWN tells the framework this view does not want the
  				// rest of the gesture, so in practice only down events reach the handling above.
  				return false;
  			}
  		}
  		
  		//check entities for touch events
  		private MenuEntity checkForTouchedEntity(float x, float y) {
  		// The iterator reads a snapshot, so entities added or removed by the draw thread during
  		// the search do not disturb it.
  		CopyOnWriteArrayList<MenuEntity> al = entityList;
  		Iterator<MenuEntity> it = al.iterator();
  		while (it.hasNext()) {
  			MenuEntity w = it.next();
  			
  			if (w.getLayer() == 6 && w.getIsTouched(x,y)) {
  				return w;
  			}
  			else if (w.getLayer() == 5 && w.getIsTouched(x,y)) {
  				return w;
  			}
  			else if (w.getLayer() == 4 && w.getIsTouched(x,y)) {
  				return w;
  			}
  		}
  		return null;
  	}
  		
  		

  		//Main Loop Method--------------------------------------------------------------------------------
  		//-------------------------------------------------------------------------

  		public void run() {
  			// Runs until onPause clears menuRunning; between frames it keeps polling the timer
  			// without sleeping, so a pass ends within one timer check of the flag changing.
  			while (menuRunning) {
  				// The first pass builds the entities on this thread; clearing first makes sure
  				// initializeEntities starts from an empty list.
  				if (initializing) {
  					entityList.clear();
  					initializeEntities();
  					// The timer exists before the gate opens on the next line; until then
  					// ui_click_off_cooldown is false, so touches skip the marker branch that calls
  					// ui_click_timer.
  					ui_click_timer = new Timer();
  					ui_click_off_cooldown = true;
  					initializing = false;
  				}
  				// storeTime is called before drawing, so the time spent drawing counts toward the
  				// next interval instead of being added on top of it.
  				if (menuTimer.getElapsed() > 40) {
  					menuTimer.storeTime();
  					// The surface is not valid before it is created or after it is destroyed; in
  					// that case the frame is skipped but the timer has already been restarted.
  					if (holder.getSurface().isValid()) {
  						// Every lockCanvas here is matched by the unlockCanvasAndPost below, which
  						// releases the surface and shows the frame.
  						Canvas c = holder.lockCanvas();
  						// Opaque black fill wipes the previous frame, because the surface keeps no
  						// guaranteed content between frames.
  						c.drawARGB(255, 0, 0, 0);

  						updateEntities(c);

  						holder.unlockCanvasAndPost(c);
  					}
  				}
  			}
  		}

  		//UPDATE ENTITY METHOD-----------------------------------------------------------
  		private void updateEntities(Canvas c) {
  			//update ui_click cooldown
  			if (!ui_click_off_cooldown && ui_click_timer.getElapsed() > ui_click_cooldown){
  				// Re-arms marker placement once more than ui_click_cooldown (25) units have passed
  				// since the last marker was stored.
  				ui_click_off_cooldown = true;
  			}

  			//update entities
  			Iterator<MenuEntity> it = entityList.iterator();
  			while (it.hasNext()) {
  				MenuEntity w = it.next();
  				// Updating before drawing makes the frame rectangle and alpha used below current
  				// for this pass.
  				w.updateEntity();

  				//DRAW entities to the screen STARTS-----------------------
  				Paint paint = new Paint();				
  				// 0 draws nothing and 255 draws fully opaque; the indicator fades through this
  				// value.
  				paint.setAlpha(w.getAlpha());
  				// Position minus centre gives the top-left corner in layout units, then scaling
  				// gives pixels; for a 100 by 50 sprite at (1180, 50) with scale 1.5: left 1130*1.5
  				// = 1695, top 25*1.5 = 37, right 1230*1.5 = 1845, bottom 75*1.5 = 112.
  				Rect dst = new Rect((int)((w.getX() - w.getXCenter())*XscaleFactor), //LEFT
  									(int)((w.getY() - w.getYCenter())*YscaleFactor), //TOP
  									(int)((w.getX() + w.getWidth() - w.getXCenter())*XscaleFactor),//RIGHT
  									(int)((w.getY() + w.getHeight() - w.getYCenter())*YscaleFactor));//BOTTOM

  				// Logs the entity type so the entity whose drawable failed to resolve can be
  				// identified in the log.
  				if(w.getSpritesheet() == null) {
  					//spritesheet not loading
  					Log.d("NULL POINTER EXCEPTION", w.getEntityType());
  				}
  				// The frame picks the source region inside the sheet: the whole bitmap normally,
  				// one cell of the grid for animated entities.
  				c.drawBitmap(w.getSpritesheet(), w.getFrameToDraw(), dst, paint);
  			}
  		}

  		/**
  		 * Truncates the float pixel size; entities copy these values when they are constructed.
  		 */
  		public int getScreenHeight(){
  			return (int)screenHeight;
  		}
  		
  		public int getScreenWidth(){
  			return (int)screenWidth;
  		}

  		/**
  		 * Returns null on a miss, which is how loadBitmap decides to decode the resource.
  		 */
  		public Bitmap getBitmapFromMemCache(String key) {
  	        return mMemoryCache.get(key);
  	    }
  		
  		/**
  		 * Stores only when the name is absent, so the first bitmap cached for a name stays until
  		 * the cache evicts it.
  		 */
  		public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
  	        if (getBitmapFromMemCache(key) == null) {
  	            mMemoryCache.put(key, bitmap);
  	        }
  	    }


  		//Lifecyle Methods------------------------------------------------------
  		//----------------------------------------------------------------------------
  		protected void onResume() {
  			// The flag is set true before the thread starts so the new loop does not exit at once
  			// after a previous pause.
  			menuRunning = true;
  			menuThread = new Thread(this);
  			menuThread.start();
  		}

  		protected void onPause() {
  			// Clearing the flag and then joining means no drawing happens after onPause returns;
  			// the join lasts at most one loop pass.
  			menuRunning = false;
  			try {
  				menuThread.join();
  			} catch (InterruptedException e) {
  				// An interrupted join is only printed; the reference is still dropped below, so
  				// the next resume starts a new thread either way.
  				e.printStackTrace();
  			}
  			menuThread = null;
  		}

  		
  		

  		/**
  		 * Consumes nothing; touches are handled by the onTouchEvent override above.
  		 */
  		public boolean onTouch(View v, MotionEvent event) {
  			return false;
  		}
  	}
  										//END OF SURFACE VIEW
  	//-------------------------------------------------------------------------------------
  		//-------------------------------------------------------------------------------------
  	public class MenuEntity {

  		//Entity Variables
  		private DiceRoller dice = new DiceRoller();
  		/**
  		 * Selects the setup branch in the constructor, the hit-test rule in getIsTouched, the
  		 * medallion sheet prefix and the alpha fade.
  		 */
  		private String entityType;
  		/**
  		 * Hit tests return false whenever this is false, whatever the layer.
  		 */
  		private boolean isTouchable;
  		/**
  		 * 0 for backgrounds and wireframes, 4 for the indicator, 5 for buttons, medallions,
  		 * hardpoints and the click marker; only layers 4 to 6 can be found by
  		 * checkForTouchedEntity.
  		 */
  		private int layer;
  		/**
  		 * Half the frame width; xyLocation marks the sprite's centre, and drawing and hit tests
  		 * offset from it by xCenter and yCenter.
  		 */
  		private int xCenter;
  		private int yCenter;
  		/**
  		 * Centre of the sprite in layout units; setX and setY change this Point in place, so a
  		 * Point passed in by a caller is shared with it.
  		 */
  		private Point xyLocation;
  		private int height;
  		private int width;
  		/**
  		 * Number of updateEntity calls after which the entity removes itself, used only when
  		 * hasLifespan is true.
  		 */
  		private int lifespan;
  		private boolean hasLifespan;
  		/**
  		 * The surface view supplies the screen size and the bitmap cache used by loadBitmap.
  		 */
  		private MenuSurfaceView activity;
  		private Context menuContext;
  		/**
  		 * Counts updateEntity calls; it drives both the lifespan check and the animation frame
  		 * choice.
  		 */
  		private int updateCounter;
  		/**
  		 * Copied in pixels once at construction, from the surface view's truncated values.
  		 */
  		private int screenHeight;
  		private int screenWidth;
  		/**
  		 * Source rectangle within the sheet; built from width and height after setup, and replaced
  		 * each update for animated entities.
  		 */
  		private Rect frame;
  		private Bitmap spritesheet;
  		/**
  		 * Hardpoints keep a separate mutable copy here so resetSpritesheet can restore the
  		 * displayed sheet from it.
  		 */
  		private Bitmap primary_sheet = null;
  		private String primarySheetString = "";
  		private boolean isAnimated = false;
  		/**
  		 * Starts fully opaque; the indicator sets it to 0 and updateAlpha only ever lowers it.
  		 */
  		private int alpha = 255;

  		//-----------------------------------------------------------------------------------

  		//Entity Builder
  		public MenuEntity(String newEntityType, MenuSurfaceView newSurface, Point xyloc, Context newMenuContext) {
  			// The surface view must already be constructed, since its screen size and cache are
  			// read here and by loadBitmap during setup.
  			activity = newSurface;
  			screenHeight = activity.getScreenHeight();
  			screenWidth = activity.getScreenWidth();
  			menuContext = newMenuContext;
  			entityType = newEntityType;
  			updateCounter = 0;
  			// Kept as given; most setup branches below replace it with a fixed layout position.
  			xyLocation = xyloc;
  			hasLifespan = false;
  			lifespan = 0;
  			//---------------------------------------------------------------------------

  			if (entityType.equals("ui_mapButton")) {
  				setVariables_ui_mapButton();
  			}
  			//UI TYPES---------------------------------------------	
  			if (entityType.equals("ui_indicator")) {
  				setVariables_ui_indicator();
  			}
  			
  			if (entityType.equals("ui_click")) {
  				setVariables_ui_click();
  			}
  			
 			//MAIN MENU BUTTONS -------------------------------------------
 			if (entityType.equals("ui_activity_mainmenu_missions_button")) {
 				// Main menu and other plain buttons pass their own type string as the drawable
 				// name, so a new button needs a drawable with the same name.
 				setVariables_ui_button("ui_activity_mainmenu_missions_button");
 			}

 			if (entityType.equals("ui_activity_mainmenu_wavemode_button")) {
 				setVariables_ui_button("ui_activity_mainmenu_wavemode_button");
 			}

 			if (entityType.equals("ui_activity_mainmenu_hangar_button")) {
 				setVariables_ui_button("ui_activity_mainmenu_hangar_button");
 			}

 			if (entityType.equals("ui_activity_mainmenu_unlocks_button")) {
 				setVariables_ui_button("ui_activity_mainmenu_unlocks_button");
 			}

 			if (entityType.equals("ui_activity_mainmenu_audio_button")) {
 				setVariables_ui_button("ui_activity_mainmenu_audio_button");
 			}
 			
 			//MISSIONS BUTTONS --------------------------------------------
 			if (entityType.equals("ui_activity_missions_hangar_button")) {
 				setVariables_ui_button("ui_activity_missions_hangar_button");
 			}
 			
 			if (entityType.equals("ui_activity_missions_launch_button")) {
 				setVariables_ui_button("ui_activity_missions_launch_button");
 			}
 			
 			
 			if (entityType.equals("ui_activity_missions_ship_medallion")) {
 				// Ship medallions start from the shared default medallion sprite;
 				// setMedallionSpritesheet swaps it later.
 				setVariables_ui_activity_missions_ship_medallion();
 			}
 			
 			if (entityType.equals("ui_activity_missions_mission_medallion_1")) {
 				// The trailing slot number picks one of three rows; the same pattern holds for the
 				// wave, hangar ship and equipment medallions and the selected icons.
 				setVariables_ui_activity_missions_mission_medallion(1);
 			}
 			
 			if (entityType.equals("ui_activity_missions_mission_medallion_2")) {
 				setVariables_ui_activity_missions_mission_medallion(2);
 			}
 			
 			if (entityType.equals("ui_activity_missions_mission_medallion_3")) {
 				setVariables_ui_activity_missions_mission_medallion(3);
 			}
 			
 			
 			if (entityType.equals("ui_activity_missions_mission_scroll_up_button")) {
 				setVariables_ui_button("ui_activity_missions_mission_scroll_up_button");
 			}
 			
 			if (entityType.equals("ui_activity_missions_mission_scroll_down_button")) {
 				setVariables_ui_button("ui_activity_missions_mission_scroll_down_button");
 			}
 			
 			//WAVEMODE MENU BUTTONS --------------------------------------------
 			if (entityType.equals("ui_activity_wavemode_hangar_button")) {
 				setVariables_ui_button("ui_activity_wavemode_hangar_button");
 			}
 			
 			if (entityType.equals("ui_activity_wavemode_launch_button")) {
 				setVariables_ui_button("ui_activity_wavemode_launch_button");
 			}
 			
 			if (entityType.equals("ui_activity_wavemode_ship_medallion")) {
 				setVariables_ui_activity_wavemode_ship_medallion();
 			}
 			
 			if (entityType.equals("ui_activity_wavemode_wave_medallion_1")) {
 				setVariables_ui_activity_wavemode_wave_medallion(1);
 			}
 			if (entityType.equals("ui_activity_wavemode_wave_medallion_2")) {
 				setVariables_ui_activity_wavemode_wave_medallion(2);
 			}
 			if (entityType.equals("ui_activity_wavemode_wave_medallion_3")) {
 				setVariables_ui_activity_wavemode_wave_medallion(3);
 			}
 			
 			
 			if (entityType.equals("ui_activity_wavemode_mission_scroll_up_button")) {
 				setVariables_ui_button("ui_activity_wavemode_mission_scroll_up_button");
 			}
 			
 			if (entityType.equals("ui_activity_wavemode_mission_scroll_down_button")) {
 				setVariables_ui_button("ui_activity_wavemode_mission_scroll_down_button");
 			}
 			
 			//HANGAR BUTTONS --------------------------------------------
 			
 			if (entityType.equals("ui_hangar_info_button")) {
 				setVariables_ui_button("ui_hangar_info_button");
 			}
 			
 			if (entityType.equals("ui_hangar_save_button")) {
 				setVariables_ui_button("ui_hangar_save_button");
 			}
 			
 			if (entityType.equals("ui_hangar_ship_scroll_up_button")) {
 				setVariables_ui_button("ui_hangar_ship_scroll_up_button");
 			}
 			
 			if (entityType.equals("ui_hangar_ship_scroll_down_button")) {
 				setVariables_ui_button("ui_hangar_ship_scroll_down_button");
 			}
 			
 			
 			if (entityType.equals("ui_hangar_equipment_scroll_up_button")) {
 				setVariables_ui_button("ui_hangar_equipment_scroll_up_button");
 			}
 			
 			if (entityType.equals("ui_hangar_equipment_scroll_down_button")) {
 				setVariables_ui_button("ui_hangar_equipment_scroll_down_button");
 			}
 			
 			if (entityType.equals("ui_hangar_main_wireframe")) {
 				// The main wireframe is decoration on layer 0 and cannot be touched.
 				setVariables_ui_hangar_main_wireframe();
 			}
 			
 			if (entityType.equals("ui_hangar_ship_wireframe")) {
 				setVariables_ui_hangar_ship_wireframe();
 			}
 			
 			if (entityType.equals("ui_hangar_ship_selected_icon_1")) {
 				setVariables_ui_hangar_ship_selected_icon(1);
 			}
 			if (entityType.equals("ui_hangar_ship_selected_icon_2")) {
 				setVariables_ui_hangar_ship_selected_icon(2);
 			}
 			if (entityType.equals("ui_hangar_ship_selected_icon_3")) {
 				setVariables_ui_hangar_ship_selected_icon(3);
 			}
 			
 			if (entityType.equals("ui_hangar_equipment_selected_icon_1")) {
 				setVariables_ui_hangar_equipment_selected_icon(1);
 			}
 			if (entityType.equals("ui_hangar_equipment_selected_icon_2")) {
 				setVariables_ui_hangar_equipment_selected_icon(2);
 			}
 			if (entityType.equals("ui_hangar_equipment_selected_icon_3")) {
 				setVariables_ui_hangar_equipment_selected_icon(3);
 			}
 			
 			if (entityType.equals("ui_hangar_ship_medallion_1")) {
 				setVariables_ui_hangar_ship_medallion(1);
 			}
 			
 			if (entityType.equals("ui_hangar_ship_medallion_2")) {
 				setVariables_ui_hangar_ship_medallion(2);
 			}
 			
 			if (entityType.equals("ui_hangar_ship_medallion_3")) {
 				setVariables_ui_hangar_ship_medallion(3);
 			}
 			
 			if (entityType.equals("ui_hangar_equipment_medallion_1")) {
 				setVariables_ui_hangar_equipment_medallion(1);
 			}
 			
 			if (entityType.equals("ui_hangar_equipment_medallion_2")) {
 				setVariables_ui_hangar_equipment_medallion(2);
 			}
 			
 			if (entityType.equals("ui_hangar_equipment_medallion_3")) {
 				setVariables_ui_hangar_equipment_medallion(3);
 			}
 			
 			//HARDPOINT ----------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_side_thruster")) {
 				// First argument is the weapon, second the facing; the drawable becomes
 				// "ui_ship_hardpoint_<facing>_<type>", so "ui_ship_hardpoint_left_side_thruster"
 				// loads a drawable with that same name.
 				setVariables_ui_ship_hardpoint("side_thruster", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_side_thruster")) {
 				setVariables_ui_ship_hardpoint("side_thruster", "fore");
 			}
 			//HOMING MISSILES ---------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_homing_missile")) {
 				setVariables_ui_ship_hardpoint("homing_missile", "rear");
 			}
 			//CLUSTER MISSILES --------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_cluster_missile")) {
 				setVariables_ui_ship_hardpoint("cluster_missile", "rear");
 			}
 			//CANNONS -----------------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_cannon_1")) {
 				// Cannon and buckshot hardpoints come in levels 1 to 3, each with its own drawable
 				// such as "ui_ship_hardpoint_left_cannon_2".
 				setVariables_ui_ship_hardpoint("cannon_1", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_left_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_left_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "left");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_right_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "right");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_fore_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "fore");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_rear_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "rear");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_ul_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "ul");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_ur_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "ur");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_dl_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "dl");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_dr_cannon_1")) {
 				setVariables_ui_ship_hardpoint("cannon_1", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_cannon_2")) {
 				setVariables_ui_ship_hardpoint("cannon_2", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_cannon_3")) {
 				setVariables_ui_ship_hardpoint("cannon_3", "dr");
 			}
 			//BUCKSHOT CANNONS ---------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_left_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_left_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "left");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_right_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "right");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "fore");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "rear");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "ul");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "ur");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "dl");
 			}
 			
 			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_1")) {
 				setVariables_ui_ship_hardpoint("buckshot_1", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_2")) {
 				setVariables_ui_ship_hardpoint("buckshot_2", "dr");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_buckshot_3")) {
 				setVariables_ui_ship_hardpoint("buckshot_3", "dr");
 			}
 			//MINES ---------------------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_mine")) {
 				setVariables_ui_ship_hardpoint("mine", "dr");
 			}
 			//BOMBS --------------------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_bomb")) {
 				setVariables_ui_ship_hardpoint("bomb", "dr");
 			}
 			//SNIPER --------------------------------------------
 			if (entityType.equals("ui_ship_hardpoint_left_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "left");
 			}
 			if (entityType.equals("ui_ship_hardpoint_right_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "right");
 			}
 			if (entityType.equals("ui_ship_hardpoint_fore_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "fore");
 			}
 			if (entityType.equals("ui_ship_hardpoint_rear_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "rear");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ul_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "ul");
 			}
 			if (entityType.equals("ui_ship_hardpoint_ur_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "ur");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dl_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "dl");
 			}
 			if (entityType.equals("ui_ship_hardpoint_dr_sniper")) {
 				setVariables_ui_ship_hardpoint("sniper", "dr");
 			}
  			
  			// The backdrop's bitmap depends on the activity's activityName, so that field must be
  			// set before a backdrop is built.
  			if (entityType.equals("bg_backdrop")) {
  				setVariables_bg();
  			}
  			//-------------------------------------------------------------------------
  			frame = new Rect(0,0,width,height);
  		}
  		//end of entity builder--------------------------------------------------------------------------
  		//-------------------------------------------------------------------------

  		//Methods ---------------------------------------------------------------
  		//-------------------------------------------------------------------------
  		//setVariables---------------------------------------------------
  		//---------------------------------------------------------------	
  		
  		private void setVariables_bg() {
  			// Layer 0 and not touchable, so the backdrop is drawn but never hit.
  			isTouchable = false;
  			layer = 0;
  			
  			// The hangar, missions and wavemode screens load a "_medium" drawable, for example
  			// "bg_activity_hangar_medium", centred on the layout at (640, 360).
  			if (activityName.equals("activity_hangar")) {
  				spritesheet = loadBitmap("bg_"+activityName + "_medium");
  				xyLocation = new Point(sWidth/2,sHeight/2);
  			} else if (activityName.equals("activity_missions")) {
  				spritesheet = loadBitmap("bg_"+activityName + "_medium");
  				xyLocation = new Point(sWidth/2,sHeight/2);
  			} else if (activityName.equals("activity_wavemode")) {
  				spritesheet = loadBitmap("bg_"+activityName + "_medium");
  				xyLocation = new Point(sWidth/2,sHeight/2);
  			} else if (activityName.equals("activity_mainmenu")) {
  				// Other screens place the backdrop's top-left corner at layout (0, 0), since
  				// centre plus half size equals half size.
  				spritesheet = loadBitmap("bg_"+activityName);
  				width = spritesheet.getWidth();
  				height = spritesheet.getHeight();
  				xCenter = width / 2;
  				yCenter = height / 2;
  				xyLocation = new Point(xCenter + 0,yCenter + 0);
  			} else {
  				spritesheet = loadBitmap("bg_"+activityName);
  				width = spritesheet.getWidth();
  				height = spritesheet.getHeight();
  				xCenter = width / 2;
  				yCenter = height / 2;
  				xyLocation = new Point(xCenter + 0,yCenter + 0);
  			}
  			// Size and centre are recomputed after every branch, so the three centred branches,
  			// which set no size themselves, get them here too.
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  		}

  		/**
  		 * Loads the drawable named by buttontype, puts it on layer 5 and picks a fixed position;
  		 * an unlisted type keeps the point given to the constructor.
  		 */
  		private void setVariables_ui_button(String buttontype) {
  			isTouchable = true;
  			spritesheet = loadBitmap(buttontype);
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			
  			// Main menu buttons fix their top-left corner: centre (xCenter + 80, yCenter + 140)
  			// puts the missions button's top-left at (80, 140) whatever its size.
  			if (buttontype.equals("ui_activity_mainmenu_missions_button")) {
  				xyLocation = new Point(xCenter + 80,yCenter + 140);
  			} else if(buttontype.equals("ui_activity_mainmenu_wavemode_button")) {
  				xyLocation = new Point(xCenter + 80,yCenter + 300);
  			} else if(buttontype.equals("ui_activity_mainmenu_hangar_button")) {
  				xyLocation = new Point(xCenter + 80,yCenter + 220);
  			} else if(buttontype.equals("ui_activity_mainmenu_unlocks_button")) {
  				xyLocation = new Point(xCenter + 80,yCenter + 380);
  			} else if(buttontype.equals("ui_activity_mainmenu_audio_button")) {
  				//this button must read sharedpreferences
  				xyLocation = new Point(sWidth-xCenter-(int)(15*XscaleFactor),yCenter+(int)(15*YscaleFactor));
  				// Reads the stored audio setting (missing means on) and shows the off sprite when
  				// it is false, matching the toggle in onTouchEvent; the position above was
  				// computed from the on sprite's size.
  				SharedPreferences shp = getSharedPreferences("audio", 0);
  				boolean audioOn = shp.getBoolean("audioOn", true);
  				if (!audioOn) {
  					setSpritesheet("ui_activity_mainmenu_audio_button_off");
  				}
  			} else if(buttontype.equals("ui_activity_missions_mission_scroll_up_button")) {
  				// Screen-specific buttons sit relative to the layout centre (640, 360); this one
  				// is centred at (160, 70).
  				xyLocation = new Point((sWidth/2)-480 ,(sHeight/2)-290);
  			} else if(buttontype.equals("ui_activity_missions_mission_scroll_down_button")) {
  				xyLocation = new Point((sWidth/2)-480 ,(sHeight/2)+290);
  			} else if(buttontype.equals("ui_hangar_ship_scroll_up_button")) {
  				xyLocation = new Point((sWidth/2)-500 ,(sHeight/2)-290);
  			} else if(buttontype.equals("ui_hangar_ship_scroll_down_button")) {
  				xyLocation = new Point((sWidth/2)-500 ,(sHeight/2)+290);
  			} else if(buttontype.equals("ui_hangar_equipment_scroll_up_button")) {
  				xyLocation = new Point((sWidth/2)+180 ,(sHeight/2)-200);
  			} else if(buttontype.equals("ui_hangar_equipment_scroll_down_button")) {
  				xyLocation = new Point((sWidth/2)+180 ,(sHeight/2)+320);
  			} else if(buttontype.equals("ui_hangar_save_button")) {
  				xyLocation = new Point((sWidth/2)+430 ,(sHeight/2)+290);
  			} else if(buttontype.equals("ui_hangar_info_button")) {
  				xyLocation = new Point((sWidth/2)+440 ,(sHeight/2)+50);
  			} else if(buttontype.equals("ui_activity_missions_hangar_button")) {
  				xyLocation = new Point((sWidth/2)+420 ,(sHeight/2)+40);
  			} else if(buttontype.equals("ui_activity_missions_launch_button")) {
  				xyLocation = new Point((sWidth/2)+420 ,(sHeight/2)+240);
  			} else if(buttontype.equals("ui_activity_wavemode_mission_scroll_up_button")) {
  				xyLocation = new Point((sWidth/2)-440 ,(sHeight/2)-290);
  			} else if(buttontype.equals("ui_activity_wavemode_mission_scroll_down_button")) {
  				xyLocation = new Point((sWidth/2)-440 ,(sHeight/2)+290);
  			} else if(buttontype.equals("ui_activity_wavemode_hangar_button")) {
  				xyLocation = new Point((sWidth/2)+420 ,(sHeight/2)+40);
  			} else if(buttontype.equals("ui_activity_wavemode_launch_button")) {
  				xyLocation = new Point((sWidth/2)+420 ,(sHeight/2)+240);
  			} 
  		}
  		
  		/**
  		 * The map button sits against the right edge of the layout: a 100 by 50 sprite is centred
  		 * at (1180, 50), so its right edge is 1230 and its top is 25.
  		 */
  		private void setVariables_ui_mapButton() {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_map_button");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			// Uses the 1280 layout width, not the surface's real pixel width.
  			xyLocation = new Point(sWidth - width,height);
 		}
  		
  		private void setVariables_ui_hangar_main_wireframe() {
  			isTouchable = false;
  			// Loaded by the drawable name "_null" and centred on the layout.
  			spritesheet = loadBitmap("_null");
  			layer = 0;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			
  			xCenter = width / 2;
  			yCenter = height / 2;
  			xyLocation = new Point(sWidth/2,sHeight/2);
 		}
  		
  		private void setVariables_ui_hangar_ship_wireframe() {
  			isTouchable = false;
  			// Starts with a default frigate wireframe; setWireframeSpritesheet swaps the drawable
  			// later.
  			spritesheet = loadBitmap("ui_hangar_ship_wireframe_pr_frigate");
  			xyLocation = new Point((sWidth/2)-130,(sHeight/2)-5);
  			layer = 0;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
 		}
  		
  		/**
  		 * Same as the missions ship medallion except its centre is at x = 640 + 417 = 1057 instead
  		 * of 1062.
  		 */
  		private void setVariables_ui_activity_wavemode_ship_medallion() {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			xyLocation = new Point((sWidth/2)+417,(sHeight/2)-225);
  		}
  		
  		private void setVariables_ui_activity_missions_ship_medallion() {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			xyLocation = new Point((sWidth/2)+422,(sHeight/2)-225);
  		}
 		
  		/**
  		 * pos outside 1 to 3 sets no position, so the constructor's point is kept; rows are 120
  		 * units apart (-117, +3, +123).
  		 */
  		private void setVariables_ui_activity_wavemode_wave_medallion(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)-435,(sHeight/2)-117);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)-435,(sHeight/2)+3);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)-435,(sHeight/2)+123);
  			}
  		}
  		
  		private void setVariables_ui_activity_missions_mission_medallion(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)-475,(sHeight/2)-117);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)-475,(sHeight/2)+3);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)-475,(sHeight/2)+123);
  			}
  		}
  		
  		/**
  		 * Hangar ship medallions form a column centred at x = 640 - 510 = 130.
  		 */
  		private void setVariables_ui_hangar_ship_medallion(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)-510,(sHeight/2)-117);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)-510,(sHeight/2)+3);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)-510,(sHeight/2)+123);
  			}
  		}
  		
  		/**
  		 * Equipment medallions use their own default sprite and a column at x = 813, with rows at
  		 * -54, +60 and +173 from the centre.
  		 */
  		private void setVariables_ui_hangar_equipment_medallion(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_ship_equipment_medallion_default");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)+173,(sHeight/2)-54);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)+173,(sHeight/2)+60);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)+173,(sHeight/2)+173);
  			}
  		}
  	
  		/**
  		 * Loads the drawable "ui_ship_hardpoint_<facing>_<type>" and also keeps its name and a
  		 * mutable copy as the primary sheet.
  		 */
  		private void setVariables_ui_ship_hardpoint(String type, String facing) {
  			isTouchable = true;
  			layer = 5;
  			spritesheet = loadBitmap("ui_ship_hardpoint"+"_"+facing+"_"+type);
  			
  			primarySheetString = "ui_ship_hardpoint"+"_"+facing+"_"+type;
  			// A separate mutable copy, so resetSpritesheet can hand back a fresh sheet without
  			// touching the cached bitmap.
  			primary_sheet = spritesheet.copy(spritesheet.getConfig(), true);
  			
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			// Centred on the layout grid, not on the real screen in pixels.
  			xyLocation = new Point(sWidth/2,sHeight/2);
  		}
  		
  		/**
  		 * Ship selected icons sit at x = 250, on the same three row offsets as the medallions.
  		 */
  		private void setVariables_ui_hangar_ship_selected_icon(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_ship_selected_icon");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)-390,(sHeight/2)-117);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)-390,(sHeight/2)+3);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)-390,(sHeight/2)+123);
  			}
  		}
  		
  		/**
  		 * Equipment selected icons sit at x = 735, with rows at -50, +60 and +170 from the centre.
  		 */
  		private void setVariables_ui_hangar_equipment_selected_icon(int pos) {
  			isTouchable = true;
  			spritesheet = loadBitmap("ui_hangar_equipment_selected_icon");
  			layer = 5;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width / 2;
  			yCenter = height / 2;
  			
  			if (pos == 1) {
  				xyLocation = new Point((sWidth/2)+95,(sHeight/2)-50);
  			} else if(pos == 2) {
  				xyLocation = new Point((sWidth/2)+95,(sHeight/2)+60);
  			} else if(pos == 3) {
  				xyLocation = new Point((sWidth/2)+95,(sHeight/2)+170);
  			}
  		}
  		
  		private void setVariables_ui_indicator() {
  			// Starts invisible; updateAlpha only lowers alpha, so the indicator stays hidden until
  			// setAlpha raises it, then fades by 20 per update: 255 reaches 0 after 13 updates.
  			alpha = 0;
  			isTouchable = false;
  			spritesheet = loadBitmap("indicator");
  			layer = 4;
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  		}
  		
  		/**
  		 * The click marker is a 3 by 2 sprite grid played once over 35 updates, after which it
  		 * removes itself.
  		 */
  		private void setVariables_ui_click() {
  			alpha = 255;
  			isTouchable = false;
  			isAnimated = true;
  			hasLifespan = true;
  			lifespan  = 35;
  			spritesheet = loadBitmap("ui_click");
  			layer = 5;
  			// Width and height are one cell of the grid, so for a 120 by 60 sheet each frame is 40
  			// by 30.
  			width = spritesheet.getWidth()/3;
  			height = spritesheet.getHeight()/2;
  			xCenter = width/2;
  			yCenter = height/2;
  		}
  		//end of setVariables
  		//-------------------------------------------------------------------------

  		//reset spritesheet
  		public void resetSpritesheet() {
  			// Only hardpoints have a primary sheet; for other entities this does nothing. Size and
  			// frame are not recomputed.
  			if (primary_sheet != null) {
  				spritesheet = primary_sheet.copy(primary_sheet.getConfig(), true);
  			}
  		}
  		
  		public void setIsTouchable(boolean touchable) {
  			isTouchable = touchable;
  		}
  		
  		/**
  		 * Replaces the Point reference, so later setX and setY calls change the caller's Point.
  		 */
  		public void moveXYLocation(Point newxy) {
  			xyLocation = newxy;
  		}
  		
  		/**
  		 * Changes the existing Point in place rather than replacing it.
  		 */
  		public void setPosition(int newx, int newy) {
  			setX(newx);
  			setY(newy);
  		}
  		
  		/**
  		 * Casting truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
  		 */
  		public void setPosition(float newx, float newy) {
  			setPosition((int)newx,(int)newy);
  		}

  		
  		// I use this method when loading a new sprite.
  		public void setSpritesheet(String newSheet) {
  			// Reloads through the cache and recomputes size, centre and frame; the position is
  			// unchanged, so the sprite stays centred where it was.
  			spritesheet = loadBitmap(newSheet);
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  			frame = new Rect(0,0,width,height);
  		}
  		
  		// I use this method when loading a new medallion sprite.
  		public void setMedallionSpritesheet(String newSheet) {
  			// The prefix is chosen by substring, tested in order: "_hangar", then "_mission", then
  			// "_wavemode"; for example "ui_activity_missions_mission_medallion_1" contains
  			// "_mission" and loads "ui_mission_medallion_" plus newSheet. If none matches, the old
  			// sheet stays and only the size fields are recomputed.
  			if(entityType.contains("_hangar")) {
  				spritesheet = loadBitmap("ui_hangar_ship_medallion_"+newSheet);
  			} else if (entityType.contains("_mission")) {
  				spritesheet = loadBitmap("ui_mission_medallion_"+newSheet);
  			} else if (entityType.contains("_wavemode")) {
  				spritesheet = loadBitmap("ui_wavemode_medallion_"+newSheet);
  			}
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  			frame = new Rect(0,0,width,height);
  		}
  		
  		// I use this method when loading a new equipment medallion sprite.
  		public void setEquipmentMedallionSpritesheet(String newSheet) {
  			// Every equipment medallion uses the "ui_ship_equipment_medallion_" prefix, whatever
  			// its type.
  			spritesheet = loadBitmap("ui_ship_equipment_medallion_"+newSheet);
  			
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  			frame = new Rect(0,0,width,height);
  		}
  		
  		/**
  		 * The name is appended to "ui_hangar_ship_wireframe_"; the default built in setup
  		 * corresponds to "pr_frigate".
  		 */
  		public void setWireframeSpritesheet(String newSheet) {
  			spritesheet = loadBitmap("ui_hangar_ship_wireframe_"+newSheet);
  			width = spritesheet.getWidth();
  			height = spritesheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  			frame = new Rect(0,0,width,height);
  		}
  		
  		public void setHardpointPrimarySpritesheet(String newSheet) {
  			// Changes only the primary sheet and its name; the displayed spritesheet stays the
  			// same until resetSpritesheet copies the new primary over it, though size and frame
  			// already follow the new primary.
  			primarySheetString = "ui_ship_hardpoint"+"_"+newSheet;
  			primary_sheet = loadBitmap("ui_ship_hardpoint"+"_"+newSheet);
  			width = primary_sheet.getWidth();
  			height = primary_sheet.getHeight();
  			xCenter = width/2;
  			yCenter = height/2;
  			frame = new Rect(0,0,width,height);
  		}
  		
  		/**
  		 * Returns the full drawable name, including the "ui_ship_hardpoint_" prefix.
  		 */
  		public String getHardpointPrimarySpritesheet() {
  			return primarySheetString;
  		}
  		
  		// Helper functions for location
  		public void setX(int newx) {
  			// Writes into the shared Point, so any other holder of the same Point sees the move.
  			xyLocation.x = newx;
  		}

  		public void setY(int newy) {
  			xyLocation.y = newy;
  		}
  		
  		public void setAlpha(int newAlpha){
  			alpha = newAlpha;
  		}
  		
  		//kills the object without animation or explosion
  		private void actionKill() {
  			// Removing from the copy-on-write list is allowed while the draw loop iterates its
  			// snapshot; the removal shows from the next frame.
  			entityList.remove(this);
  		}

  		//kills the object; currently the same as actionKill
  		private void actionDeath() {
  			actionKill();
  		}

  		//Update entity--------------------------------------------------------------

  		public void updateEntity() {

  			// Counted before the lifespan check, so with lifespan 35 the entity is removed during
  			// its 35th update.
  			updateCounter++;

  			if (updateCounter>=lifespan && hasLifespan){
  				actionDeath();
  			}

  			// The frame and alpha are still updated after a death, and the entity is still drawn
  			// in the current frame.
  			updateFrame();
  			updateAlpha();
  			updateAI();
  		}
  		//end of update method------------------------------------------------------------

  		private void updateFrame() {
  			// Frame choice, worked for ui_click: the sheet is 3 frames wide and 2 high, so
  			// framesPerRow = 3, framesPerCol = 2 and numberofframes = 6. timeperframe = 35/(25*6)
  			// ≈ 0.233 s. At updateCounter 10, t = 0.4, so column (int)1.71 % 3 = 1 and row
  			// (int)0.57 % 2 = 0. At updateCounter 20, t = 0.8, giving column 0 and row 1.
  			if (isAnimated && hasLifespan) {
  				//calculate the total frame count
  				float framesPerRow = spritesheet.getWidth() / width;
  				float framesPerCol = spritesheet.getHeight() / height;
  				float numberofframes = framesPerRow * framesPerCol;

  				//assume 25 draw cycles per second
  				float timeperframe = (((float)lifespan / (float)(25*numberofframes)));
  				float timeellapsed = ((float)updateCounter / (float)25);

  				//determine which frame of the sheet to show
  				int rowToShow = (int)(((timeellapsed / (framesPerRow*timeperframe))))%(int)framesPerCol;
  				int colToShow = (int)(timeellapsed / (timeperframe))%(int)framesPerRow;

  				// Cell rectangle in sheet pixels; with 40 by 30 cells, column 1 and row 0 give
  				// (40, 0, 80, 30).
  				frame = new Rect(width*colToShow,height*rowToShow,(colToShow+1)*width,(rowToShow+1)*height);
  			}
  		}

  		private void updateAI() {}
  		
  		private void updateAlpha() {
  			// Only the indicator fades, 20 per update and clamped at 0, so alpha never goes below
  			// zero.
  			if (entityType.equals("ui_indicator") && alpha > 0) {
  				alpha-=20;
  				if (alpha<0) {
  					alpha = 0;
  				}
  			}
  		}

  		//---------------------------------------------------------------------
  		public Point getXYpoint(){
  			// Returns the live Point, so changing it moves the entity.
  			return xyLocation;
  		}

  		public int getHeight() {
  			return height;
  		}

  		public int getWidth() {
  			return width;
  		}
  		
  		public int getAlpha() {
  			return alpha;
  		}
  		
  		
  		//check to see if the entity is touched
  		public boolean getIsTouched(float xToCompare, float yToCompare) {
  			// Non-touchable entities never hit. Main menu entities, the missions and wavemode
  			// hangar buttons and both ship medallions compare the point with centre plus or minus
  			// half size in layout units; a 200 by 60 button at (180, 170) is hit when 80 < x < 280
  			// and 140 < y < 200, edges excluded. All others compare against those bounds
  			// multiplied by the scale factors.
  			if (getIsTouchable()) {
  				//these entities compare unscaled coordinates
  				if (entityType.contains("_mainmenu_") 
  						|| entityType.contains("_hangar_button")
  						|| entityType.contains("wavemode_ship_medallion")
  						|| entityType.contains("missions_ship_medallion")) {
  						// "_hangar_button" matches "ui_activity_missions_hangar_button" but not
  						// "ui_hangar_info_button", which falls to the scaled test below.
  						if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) &&
  								yToCompare < (getY() + yCenter) && yToCompare > (getY() - yCenter)) {
  							return true;
  						}
  				} else {
  					// With scale 1.5, a 100 by 100 sprite at (640, 360) is hit when 885 < x < 1035
  					// and 465 < y < 615.
  					if(xToCompare < ((getX() + xCenter)*XscaleFactor) && xToCompare > ((getX() - xCenter)*XscaleFactor) &&
  							yToCompare < ((getY() + yCenter)*YscaleFactor) && yToCompare > ((getY() - yCenter)*YscaleFactor)) {
  						return true;
  					}
  				}
  			}
  			return false;
  		}

  		/**
  		 * Returns the cached bitmap for a drawable name; on a miss it resolves the drawable id by
  		 * name, decodes it, caches it and returns it, so later entities with the same name share
  		 * one Bitmap.
  		 */
  		public Bitmap loadBitmap(String name) {
  			Bitmap bitmap;
  			String imageKey = String.valueOf(name);
  			bitmap = activity.getBitmapFromMemCache(imageKey);
  			
  			if (bitmap == null){
  				// Throws an assertion error, instead of failing later inside getResources, when
  				// the context or name is missing.
  				Assert.assertNotNull(menuContext);
  	  			Assert.assertNotNull(name);
  	  			// getIdentifier looks the resource up by its name in the app's drawable type; it
  	  			// returns 0 when no such drawable exists.
  	  			int i = menuContext.getResources().getIdentifier(name, "drawable", menuContext.getPackageName());
  	  			bitmap = BitmapFactory.decodeResource(menuContext.getResources(), i, null);
  	  			activity.addBitmapToMemoryCache(imageKey, bitmap);
  			}
  			
  			return bitmap;
  		}
  		
  		public Bitmap getSpritesheet() {
  			return spritesheet;
  		}

  		/**
  		 * The source rectangle drawBitmap reads; animated entities replace it on each update.
  		 */
  		public Rect getFrameToDraw() {
  			return frame;
  		}
  		
  		/**
  		 * The centre's layout x, not the left edge.
  		 */
  		public int getX() {
  			return xyLocation.x;
  		}

  		public int getY() {
  			return xyLocation.y;
  		}
  		
  		public int getXCenter() {
  			return xCenter;
  		}

  		public int getYCenter() {
  			return yCenter;
  		}
  		
  		public String getEntityType() {
  			return entityType;
  		}
  		
  		/**
  		 * checkForTouchedEntity considers only layers 4, 5 and 6.
  		 */
  		public int getLayer() {
  			return layer;
  		}
  		
  		public boolean getIsTouchable() {
  			return isTouchable;
  		}
  		
  	}
  	//END OF ENTITY
  	//-------------------------------------------------------------------------------------

}
