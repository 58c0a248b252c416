package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import java.util.LinkedList;

/*
 * Touch input handling and the per-ship checks that decide whether a hardpoint button fires its weapon.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener{
	
	public int gameCounter;
	
	Context gameContext;
	
	// Player
	public BasicEntity player;
	
	boolean initializing;
	boolean gamePlayPaused;
	
	// Other game data
	public GridMap map;
	
	// Viewport info
	public float XscaleFactor;
	public float YscaleFactor;
	
	// Current dialogue
	public LinkedList<Dialogue> dialogueList;
	
	// Hardpoint information
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;
	
	public boolean hardpoint1_firing;
	public boolean hardpoint2_firing;
	public boolean hardpoint3_firing;
	public boolean hardpoint4_firing;

	/**
	 * A press fires only while this is true. The check methods clear it in the same step that
	 * stamps the cooldown.
	 */
	public boolean hardpoint1_readyToFire;
	public boolean hardpoint2_readyToFire;
	public boolean hardpoint3_readyToFire;
	public boolean hardpoint4_readyToFire;

	/**
	 * Hardpoint cooldowns are stamped with gameCounter, while the click pulse and thrust timers
	 * use map.getGameTicks(). Any elapsed check must read the same clock that was stamped.
	 */
	public TickTimer hardpoint1_cooldown;
	public TickTimer hardpoint2_cooldown;
	public TickTimer hardpoint3_cooldown;
	public TickTimer hardpoint4_cooldown;
		
	// UI click pulse
	public boolean ui_click_off_cooldown;
	/**
	 * This is stamped with map.getGameTicks() whenever a pulse is added, and ui_click_cooldown
	 * holds the lockout length set with it.
	 */
	public TickTimer ui_click_tick_timer;
	
	// Map information
	public BasicEntity indicator;
	public boolean mapIsOpen;
	/**
	 * This is set when the map button is pressed on a fresh touch.
	 */
	public boolean mapButtonPressed;
	public Timer mapTimer;
	
	// Thrust handling
	public TickTimer thrustShutdownTimer;

	/**
	 * Fires the hardpoint for the pressed button when the player flies "pr_frigate" and that
	 * hardpoint is ready. It returns true only if it fired. Only one branch can run per call. This
	 * method sets readyToFire to false but never back to true.
	 */
	private boolean check_PR_Frigate_HardpointsForFiring(String type)
	{		
		if (playershipType.equals("pr_frigate"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				// The cooldown start is stamped with gameCounter, not map.getGameTicks().
				hardpoint1_cooldown.storeTime(gameCounter);
				// The button shows the cooldown sprite from the moment it fires.
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules as the frigate check, for "rf_hammer", on all four buttons.
	 */
	private boolean check_RF_Hammer_HardpointsForFiring(String type)
	{		
		if (playershipType.equals("rf_hammer"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules for "rf_decree", but only button 1 can fire. Presses on buttons 2 to 4 return
	 * false.
	 */
	private boolean check_RF_Decree_HardpointsForFiring(String type) {
		if (playershipType.equals("rf_decree"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules for "rf_phantom", on all four buttons.
	 */
	private boolean check_RF_Phantom_HardpointsForFiring(String type) {	
		if (playershipType.equals("rf_phantom"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rules for "sv_cruiser", on all four buttons.
	 */
	private boolean check_SV_Cruiser_HardpointsForFiring(String type)
	{		
		if (playershipType.equals("sv_cruiser"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules for "sv_scavenger", with only buttons 1 and 2.
	 */
	private boolean check_SV_Scavenger_HardpointsForFiring(String type) {		
		if (playershipType.equals("sv_scavenger"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules for "sv_stinger", with only buttons 1 and 2.
	 */
	private boolean check_SV_Stinger_HardpointsForFiring(String type) {			
		if (playershipType.equals("sv_stinger"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);;
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same rules for "sv_seeker", with only button 1.
	 */
	private boolean check_SV_Seeker_HardpointsForFiring(String type) {
			if (playershipType.equals("sv_seeker"))
			{
				if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
				{
					hardpoint1_firing = true;
					hardpoint1_readyToFire = false;
					hardpoint1_cooldown.storeTime(gameCounter);
					hardpointButton1.setSpritesheet("ui_cannon_cooldown");
					return true;
				}
			}
			return false;
	}
	
	
	/**
	 * Same rules for "vc_guard", with only buttons 1 and 2.
	 */
	private boolean check_VC_Guard_HardpointsForFiring(String type) {	
		if (playershipType.equals("vc_guard"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rules for "vc_cruiser", on all four buttons.
	 */
	private boolean check_VC_Cruiser_HardpointsForFiring(String type) {			
		if (playershipType.equals("vc_cruiser"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rules for "confidence", on all four buttons.
	 */
	private boolean check_Confidence_HardpointsForFiring(String type) {	
		if (playershipType.equals("confidence"))
		{
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_2") && hardpoint2_readyToFire)
			{
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_3") && hardpoint3_readyToFire)
			{
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
			else if (type.equals("ui_hardpointButton_4") && hardpoint4_readyToFire)
			{
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
				return true;
			}
		}
		return false;
	}

	// Player ship type
	public String playershipType;
	
	// UI click off cooldown duration
	int ui_click_cooldown;
	
	// Check if the last touch event changed the heading
	public boolean lastTouchChangedHeading;
	
	// Check if the last touch event fired weapons
	public boolean lastTouchFiredWeapons;
	
	// Check if dialogue is currently showing
	public boolean dialogueShowing;
	
	// Whether the player is allowed to turn
	public boolean playerCanTurn;
	
	// Touch handling support
	public boolean onTouchEvent(MotionEvent me) {
		// Touches during initialization are ignored completely, and the two flags below keep the
		// values from the previous event.
		if (!initializing) {
			lastTouchChangedHeading = false;
			lastTouchFiredWeapons = false;
			// Every pointer in a multi-touch event is handled in turn, and each one gets its own
			// click pulse entity, even when that pulse is never added to the grid.
			for (int i = 0; i < me.getPointerCount(); i++) {
				float xpos = me.getX(i);
				float ypos = me.getY(i);
			
				// Create a touch indicator
				 BasicEntity ui_click = new BasicEntity("ui_click",map,new GridPoint(0,0), new Point((int)xpos,(int)ypos), gameContext);
			
		        // Include an on/off cycle to ensure that we're registering one touch at a time
		        if (!gamePlayPaused){ 
		        	// The pulse is added only when the previous one has come off cooldown. A new
		        	// press locks it out for 300 and a drag for 100, which keeps a held or moving
		        	// finger from spawning a pulse on every event.
		        	if (me.getActionMasked() ==  MotionEvent.ACTION_DOWN && ui_click_off_cooldown){
		            	ui_click_tick_timer.storeTime(map.getGameTicks());
		                ui_click_off_cooldown = false;
		                ui_click_cooldown = 300;
		                map.addEntityToGrid(ui_click);
		            }
		            else if (me.getActionMasked() ==  MotionEvent.ACTION_MOVE && ui_click_off_cooldown){
		            	ui_click_tick_timer.storeTime(map.getGameTicks());
		                ui_click_off_cooldown = false;
		                ui_click_cooldown = 100;
		                map.addEntityToGrid(ui_click);
		            }
		        }
		        
		        // Check if the user lifted after touching the ship
		        if (player.getThrustActive() && me.getActionMasked() == MotionEvent.ACTION_UP) {
		        	player.toggleThrust(false);
		        }
		        // Limit the duration of a thrust burn
		        if (player.getThrustActive() && thrustShutdownTimer.getElapsed(map.getGameTicks()) > 300) {
		        	player.toggleThrust(false);
		        }
					        
		        BasicEntity u = null;
				// Screen pixels are divided by the scale factors to get logical coordinates, the
				// same 1280x720 space used for the heading below.
				if ((u = checkForTouchedEntity(xpos/XscaleFactor,ypos/YscaleFactor)) != null) { //Check if the user touched a UI entity
					String type = u.getEntityType();
					
					// While the player is dead, a touch on any UI entity is ignored, including the
					// map button. It also does not fall through to turning or to closing the map.
					if (!map.getPlayerIsAlive()) {
						// Do nothing for now...
					}
					else {
						// Check for map button
						if (type.equals("ui_mapButton") && me.getActionMasked() == MotionEvent.ACTION_DOWN && dialogueList.isEmpty()) {
							mapButtonPressed = true;
							ui_click.setAlpha(0);
							toggleMap();
						}
						
						// Only allow hardpoint usage if we're ready to fire and if the game is not paused.
						if (!gamePlayPaused) {
							// Thrust starts only if it is off and this is not a lift, so holding
							// the button does not restart the 300-tick limit.
							if (type.equals("ui_thrustButton") && !player.getThrustActive() && me.getActionMasked() != MotionEvent.ACTION_UP) {
								player.toggleThrust(true);
								thrustShutdownTimer.storeTime(map.getGameTicks());
							}						
							
							// Each check returns false unless playershipType matches its own ship,
							// so at most one check in this chain can fire. A press on a button
							// that is cooling down falls through every check and does nothing.
							lastTouchFiredWeapons = check_PR_Frigate_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	// A successful fire returns at once, so any pointers after this
					        	// one in the same event are never processed.
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        // Check each of the available player ships
					        lastTouchFiredWeapons = check_PR_Procyon_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;
					        }
					        lastTouchFiredWeapons = check_PR_Ross_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_PR_Shoemaker_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_PR_Nova_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_PR_Yidilzi_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_VC_Harrasser_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_VC_Guard_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_VC_Cruiser_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_SV_Seeker_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_SV_Stinger_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_SV_Scavenger_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_SV_Cruiser_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_RF_Decree_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_RF_Hammer_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_RF_Phantom_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_Confidence_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
					        lastTouchFiredWeapons = check_Selfish_Sister_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
					        	startScreenShake(250,1);
					        	return false;				
					        }
						}
					}

					
				}
					        
				// Only fire off for the right side of the screen
				else if (xpos > 260*XscaleFactor && !gamePlayPaused && playerCanTurn){ 
					// Flash the indicator on and set the heading.
					player.setTargetHeading(new Heading(xpos/XscaleFactor - (1280/2), ypos/YscaleFactor - 40 - (720/2)));
					// The heading set above is the offset from logical point (640, 400), which is
					// 40 units below the screen centre. For example, logical (900, 500) gives
					// (260, 100). On screen, the turn area starts at x > 260 × XscaleFactor, so
					// with a factor of 1.5 that means x > 390 pixels.
					ui_click.setAlpha(0);
					Point p = new Point();
					p.x = (int) xpos;
					p.y = (int) ypos;
					indicator.setX(p.x);
					indicator.setY(p.y);
					indicator.setAlpha(255);

					// Track that we've touched
					if (!dialogueShowing) {
						lastTouchChangedHeading = true;
					}
				}
				else if (mapIsOpen && mapTimer.getElapsed() > 500) {
					toggleMap();
				}
			}
		}
		// Every path returns false, including the early returns after firing.
		return false;
	}

}
