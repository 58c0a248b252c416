package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	// --- GENERAL GAME VARIABLES ---- //
	public int gameCounter; // counter for entire game

	public GridMap map; // the map instance
	
	// Player hardpoint names, cooldowns
	public ArrayList<String> playerHardpoints;
	/**
	 * Parallel to playerHardpoints: index i holds the cooldown of hardpoint i+1, compared against
	 * TickTimer.getElapsed(gameCounter). Both lists need one entry per hardpoint the current ship
	 * type reads: four for most ships here, one for rf_decree. Fewer entries throw
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<Integer> playerHardpointsCooldowns;
	public String playershipType;
	/**
	 * Shared by all four hardpoints and all ship types. Nothing here clears it, so the cinematic
	 * branches below run only while it is still false.
	 */
	private boolean changedHardpointSprites;
	public TickTimer hardpoint1_cooldown, hardpoint2_cooldown, hardpoint3_cooldown, hardpoint4_cooldown;
	public boolean hardpoint1_readyToFire, hardpoint2_readyToFire, hardpoint3_readyToFire, hardpoint4_readyToFire;
	
	private boolean cinematicModeEnabled;

	public boolean ui_click_off_cooldown;
	public TickTimer ui_click_tick_timer;
	int ui_click_cooldown;
	// --- GAME BUTTONS ---- //
	public BasicEntity hardpointButton1, hardpointButton2,
			hardpointButton3, hardpointButton4;

	public class GameSurface extends SurfaceView implements Runnable {

		/**
		 * Runs the click cooldown check, then every ship's hardpoint check. Each check returns at
		 * once unless playershipType matches its string. The strings shown are distinct, so at
		 * most one of them acts per call.
		 */
		private void updateUI() {
			// --- Changes Button Sprites to Ready/Not-Ready --- ///
			// ---- Is the cooldown on the button off ---- //
			if (!ui_click_off_cooldown) {
				// This uses map.getGameTicks(), while the hardpoint timers use gameCounter. The
				// two clocks are not interchangeable. The test is strict: with ui_click_cooldown
				// 10, an elapsed count of 10 keeps the cooldown on and 11 lifts it.
				if (ui_click_tick_timer.getElapsed(map.getGameTicks()) > ui_click_cooldown)
					ui_click_off_cooldown = true;
			}
			
			// --- PLAYERSHIP HARDPOINT COOLDOWN LOGIC --- //
			Reset_HardpointCooldowns_PR_Frigate();
			Reset_HardpointCooldowns_PR_Procyon();
			Reset_HardpointCooldowns_PR_Ross();
			Reset_HardpointCooldowns_PR_Shoemaker();
			Reset_HardpointCooldowns_PR_Nova();
			Reset_HardpointCooldowns_PR_Yidilzi();
			Reset_HardpointCooldowns_VC_Harrasser();
			Reset_HardpointCooldowns_VC_Guard();
			Reset_HardpointCooldowns_VC_Cruiser();
			Reset_HardpointCooldowns_SV_Seeker();
			Reset_HardpointCooldowns_SV_Stinger();
			Reset_HardpointCooldowns_SV_Scavenger();
			Reset_HardpointCooldowns_SV_Cruiser();
			Reset_HardpointCooldowns_RF_Decree();
			Reset_HardpointCooldowns_RF_Hammer();
			Reset_HardpointCooldowns_RF_Phantom();
			Reset_HardpointCooldowns_Confidence();
			Reset_HardpointCooldowns_Selfish_Sister();
		}
		
		// PR Frigate
		private void Reset_HardpointCooldowns_PR_Frigate() {
			// playershipType must be non-null here, because equals is called on it and a null
			// value throws NullPointerException.
			if (playershipType.equals("pr_frigate")) {
				// Left Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					// Strict comparison: with a cooldown of 30, the hardpoint becomes ready at 31
					// elapsed ticks, not at 30. Because the whole block is skipped once
					// readyToFire is true, the sprite is swapped only on the not-ready to ready
					// change, not on every frame.
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						// The ready sprite name is the slot prefix followed by the hardpoint's
						// name. For example, a hardpoint named "x" gives
						// "ui_ship_hardpoint_left_x".
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				} else { 
					// The else branch is also reached when the hardpoint is already ready outside
					// cinematic mode. This inner test limits the forced-ready path to cinematic
					// mode.
					if (cinematicModeEnabled && !changedHardpointSprites) {
						// This sets the shared flag during the first hardpoint's pass. The
						// hardpoint 2 to 4 blocks in the same call therefore find it already true.
						changedHardpointSprites = true;
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				
				// Right Hardpoint
				if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1) ) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
				
				// Middle Right Hardpoint
				if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
					// Slot 3 uses the "right" prefix and slot 4 the "left" prefix. Button order
					// does not follow a left/right pairing.
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2) ) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				
				// Middle Left Hardpoint
				if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
					if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3) ) {
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3));
					}
				}
			}
		}
		
		// RF Hammer
		private void Reset_HardpointCooldowns_RF_Hammer() {
			// Same pattern as pr_frigate, but slots 1 and 2 use the "ul" and "ur" prefixes.
			if (playershipType.equals("rf_hammer")) {
				// Upper Left Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				
				// Upper Right Hardpoint
				if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1) ) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				
				// Middle Right Hardpoint
				if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2) ) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				
				// Middle Left Hardpoint
				if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
					if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3) ) {
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(3));
					}
				}
			}
		}
		
		// RF Phantom
		private void Reset_HardpointCooldowns_RF_Phantom() {
			// Every slot uses the "fore" prefix, so the buttons differ only by hardpoint name.
			if (playershipType.equals("rf_phantom")) {
				// First Fore Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				
				// Second Fore Hardpoint
				if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1) ) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				
				// Third Fore Hardpoint
				if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2) ) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2));
					}
				}
				
				// Fourth Fore Hardpoint
				if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
					if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3) ) {
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3));
					}
				}
			}
		}
		
		// RF Decree
		private void Reset_HardpointCooldowns_RF_Decree() {
			// Only hardpoint 1 is checked for this ship. Slots 2 to 4, their timers and their
			// buttons are left untouched, so here the lists need just one entry.
			if (playershipType.equals("rf_decree")) {
				// Front Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
			}
		}
		
		// SV Cruiser
		private void Reset_HardpointCooldowns_SV_Cruiser() {
			// All four slots use the "fore" prefix, whatever the slot position.
			if (playershipType.equals("sv_cruiser")) {
				// Front Left Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				
				// Front Right Hardpoint
				if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1) ) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				
				// Aft Right Hardpoint
				if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2) ) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(2));
					}
				}
				
				// Aft Left Hardpoint
				if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
					if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3) ) {
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3));
					}
				} else { 
					if (cinematicModeEnabled && !changedHardpointSprites) {
						changedHardpointSprites = true;
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(3));
					}
				}
			}
		}
	}
}
