package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {

	// Developer variable - if set to true, enables cheats for
	// unlocking everything.
	public static boolean unlockCheatEnabled = false;

	GameSurface v;
	ViewFlipper vf;
	int screenWidth;
	int screenHeight;
	Context gameContext;
	public float YscaleFactor;
	public GridMap map;
	public RelativeLayout gameLayout;
	public Timer gameTimer;
	public Timer playerCanTurnTimer;
	public Timer mapTimer;
	public boolean mapIsOpen;
	public boolean mapButtonPressed;
	boolean gamePlayPaused;
	public int gameCounter;
	private CurrentObjectivePopup objectivePopup;
	private CurrentObjectivePopup creditsPopup;
	public DialoguePopup gameDialogue;
	public LinkedList<Dialogue> dialogueList;
	
	// Audio
	private boolean audioOn;
	private MediaPlayer bg_mediaplayer;
	
	// Entities
	public BasicEntity player;
	private BasicEntity camera;
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;
	public boolean show_boss1_health;
	public boolean show_boss2_health;
	public LinkedList<BasicEntity> spawnerList;
	
	// Draw lists
	public LinkedList<drawEntity> drawList0;
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	public boolean newDrawListsNeeded;
	
	// Bitmaps
	public Bitmap healthBar;
	public Bitmap healthBar_v;
	public Bitmap healthBar_v_small;
	public Bitmap mapBorder;
	Bitmap pr_flare;
	Bitmap pr_flare_small;
	Bitmap rf_flare;
	Bitmap rf_flare_small;
	Bitmap sv_flare;
	Bitmap sv_flare_small;
	Bitmap vc_flare;
	Bitmap vc_flare_small;
	
	// Player ship and hardpoints
	public String playershipType;
	public int playershipEngine;
	public int playerNumHardpoints;
	public ArrayList<String> playerHardpoints;
	public ArrayList<Integer> playerHardpointsCooldowns;
	public ArrayList<Integer> playerHardpointsRatings;
	private int maxPlayerMines;
	public boolean hardpoint1_firing;
	public boolean hardpoint1_readyToFire;
	public int hardpoint1_times_fired;
	public boolean hardpoint2_firing;
	public boolean hardpoint2_readyToFire;
	public int hardpoint2_times_fired;
	public boolean hardpoint3_firing;
	public boolean hardpoint3_readyToFire;
	public int hardpoint3_times_fired;
	public boolean hardpoint4_firing;
	public boolean hardpoint4_readyToFire;
	public int hardpoint4_times_fired;
	public boolean hardpoint5_firing;
	public boolean hardpoint5_readyToFire;
	public int hardpoint5_times_fired;
	public boolean hardpoint6_firing;
	public int hardpoint6_times_fired;
	
	// UI
	public BasicEntity thrustButton;
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;
	public BasicEntity hardpointButton5;
	public BasicEntity hardpointButton6;
	public BasicEntity wireframe;
	public BasicEntity wireframe_bg;
	private boolean cinematicModeEnabled;
	private boolean changedHardpointSprites;
	
	// Game state
	public boolean playerVictorious;
	public boolean playerLoses;
	public boolean atDeathScreen;
	public boolean playerHasDied;
	public int totalPlayerDeaths;
	
	// Screen shake
	private boolean screenShaking;
	private int screenShakeDuration;
	private int screenShakeMagnitude;
	
	int color;
	
	// Timers
	public TickTimer hardpoint1_cooldown;
	public TickTimer hardpoint2_cooldown;
	public TickTimer hardpoint3_cooldown;
	public TickTimer hardpoint4_cooldown;
	public TickTimer hardpoint5_cooldown;
	public TickTimer hardpoint6_cooldown;
	public TickTimer ui_click_tick_timer;
	public TickTimer eventWaitTimer;
	public TickTimer thrustShutdownTimer;
	private TickTimer screenShakeTimer;
	
	
	/*****************************
	 *  Method: initializeGame   *
	 ****************************/
	public void initializeGame() {	
		
		// Create our objective, credits and dialogue popups.		
		runOnUiThread(new Runnable() {
			// The runnable is posted to the UI thread, so on other threads the popups may not
			// exist yet when the rest of this method runs. Old popups are detached first so a
			// restart does not stack duplicate views.
			@Override
			public void run() {
				// OBJECTIVE POPUP
				if (objectivePopup != null)
					((ViewGroup)objectivePopup.getParent()).removeView(objectivePopup);
				objectivePopup = new CurrentObjectivePopup(gameContext, screenWidth, screenHeight);
				
				// CREDITS POPUP
				if (creditsPopup != null)
					((ViewGroup)creditsPopup.getParent()).removeView(creditsPopup);
				creditsPopup = new CurrentObjectivePopup(gameContext, screenWidth, screenHeight);
				
				if (gameDialogue != null)
					((ViewGroup)gameDialogue.getParent()).removeView(gameDialogue);
				gameDialogue = new DialoguePopup(gameContext, screenWidth, screenHeight);
				
				// ADD POPUPS TO LAYOUT
				gameLayout.addView(objectivePopup);
				gameLayout.addView(creditsPopup);
				gameLayout.addView(gameDialogue);
				
				// Place the dialogue near the bottom of the screen.
				gameDialogue.setX(screenWidth / 4);
				// The dialogue sits a quarter of the width in, and 250 scaled pixels above the
				// bottom, e.g. 1080 - 250 * 1.5 = 705.
				gameDialogue.setY(screenHeight - 250.0f * YscaleFactor);
			}   
		});
		
		
		// Initialize a lot of the variables for a new game
		// Are we supposed to play audio in this game?
		SharedPreferences sp = getSharedPreferences("audio", Activity.MODE_PRIVATE);
		// The audio preference is read before loadSounds and defaults to on.
		audioOn = sp.getBoolean("audioOn", true);
		loadSounds();
		// Booleans for events and such
		playerVictorious = false;
		playerLoses = false;
		playerHasDied = false;
		mapButtonPressed = false;
		gamePlayPaused = false;
		gameCounter = 0;
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
		
		// Load the healthbar, minimap border, hardpoint flares, and other resources
		healthBar = BitmapFactory.decodeResource( this.getResources(), R.drawable.ui_healthbar );
		healthBar_v = BitmapFactory.decodeResource( this.getResources(), R.drawable.ui_healthbar_v );
		healthBar_v_small = BitmapFactory.decodeResource( this.getResources(), R.drawable.ui_healthbar_v_small );
		mapBorder = BitmapFactory.decodeResource( this.getResources(), R.drawable.map_border );
		pr_flare = BitmapFactory.decodeResource( this.getResources(), R.drawable.pr_flare );
		vc_flare = BitmapFactory.decodeResource( this.getResources(), R.drawable.vc_flare );
		rf_flare = BitmapFactory.decodeResource( this.getResources(), R.drawable.rf_flare );
		sv_flare = BitmapFactory.decodeResource( this.getResources(), R.drawable.sv_flare );
		pr_flare_small = BitmapFactory.decodeResource( this.getResources(), R.drawable.pr_flare_small );
		vc_flare_small = BitmapFactory.decodeResource( this.getResources(), R.drawable.vc_flare_small );
		rf_flare_small = BitmapFactory.decodeResource( this.getResources(), R.drawable.rf_flare_small );
		sv_flare_small = BitmapFactory.decodeResource( this.getResources(), R.drawable.sv_flare_small );
		
		// Boss bars and booleans
		show_boss1_health = false;
		show_boss2_health = false;
		bossEntity1 = null;
		bossEntity2 = null;
		
		// Allocate memory for our lists
		dialogueList = new LinkedList<Dialogue>();
		spawnerList = new LinkedList<BasicEntity>();
		drawList0 = new LinkedList<drawEntity>();
		drawList1 = new LinkedList<drawEntity>();
		drawList2 = new LinkedList<drawEntity>();
		drawList3 = new LinkedList<drawEntity>();
		drawList4 = new LinkedList<drawEntity>();
		drawList5 = new LinkedList<drawEntity>();
		drawList6 = new LinkedList<drawEntity>();
		newDrawListsNeeded = true;
		playerHardpoints = new ArrayList<String>();
		playerHardpointsRatings = new ArrayList<Integer>();
		playerHardpointsCooldowns = new ArrayList<Integer>();
		hardpointButton1 = null;
		hardpointButton2 = null;
		hardpointButton3 = null;
		hardpointButton4 = null;
		hardpointButton5 = null;
		hardpointButton6 = null;
		hardpoint1_readyToFire = true;
		hardpoint2_readyToFire = true;
		hardpoint3_readyToFire = true;
		hardpoint4_readyToFire = true;
		hardpoint5_readyToFire = true;
		hardpoint5_readyToFire = true;
		hardpoint1_times_fired = 0;
		hardpoint2_times_fired = 0;
		hardpoint3_times_fired = 0;
		hardpoint4_times_fired = 0;
		hardpoint5_times_fired = 0;
		hardpoint6_times_fired = 0;
		hardpoint1_firing = false;
		hardpoint2_firing = false;
		hardpoint3_firing = false;
		hardpoint4_firing = false;
		hardpoint5_firing = false;
		hardpoint6_firing = false;
					
		// Initialize timers with some small value
		hardpoint1_cooldown = new TickTimer(gameCounter,25);
		hardpoint2_cooldown = new TickTimer(gameCounter,25);
		hardpoint3_cooldown = new TickTimer(gameCounter,25);
		hardpoint4_cooldown = new TickTimer(gameCounter,25);
		hardpoint5_cooldown = new TickTimer(gameCounter,25);
		hardpoint6_cooldown = new TickTimer(gameCounter,25);
		ui_click_tick_timer = new TickTimer(gameCounter,25);
		eventWaitTimer = new TickTimer(gameCounter,25);
		thrustShutdownTimer = new TickTimer(gameCounter,25);
		screenShakeTimer = new TickTimer(gameCounter,25);
		playerCanTurnTimer = new Timer();
		
		gameTimer = new Timer();
		mapTimer = new Timer();
		
		mapIsOpen = false;
		
		// Create our hardpoint lists
		loadPlayerShip();
		
		// Set-up the GridMap, set the player up in it.
		loadMap();
		
		// The map receives the six hardpoints by index, which relies on loadPlayerShip having
		// added exactly six entries.
		map.setPlayerEntity(player);
		map.setPlayerShipType(playershipType);
		map.setPlayerShipEngine(playershipEngine);
		map.setPlayerShipHardpoint1Rating(playerHardpointsRatings.get(0));
		map.setPlayerShipHardpoint1(playerHardpoints.get(0));
		map.setPlayerShipHardpoint2Rating(playerHardpointsRatings.get(1));
		map.setPlayerShipHardpoint2(playerHardpoints.get(1));
		map.setPlayerShipHardpoint3Rating(playerHardpointsRatings.get(2));
		map.setPlayerShipHardpoint3(playerHardpoints.get(2));
		map.setPlayerShipHardpoint4Rating(playerHardpointsRatings.get(3));
		map.setPlayerShipHardpoint4(playerHardpoints.get(3));
		map.setPlayerShipHardpoint5Rating(playerHardpointsRatings.get(4));
		map.setPlayerShipHardpoint5(playerHardpoints.get(4));
		map.setPlayerShipHardpoint6Rating(playerHardpointsRatings.get(5));
		map.setPlayerShipHardpoint6(playerHardpoints.get(5));
		
		v.createUI();	
				
		setCameraEntity(player);
	}
	
	
	// Sets the entity that the camera will follow.
	public void setCameraEntity(BasicEntity cam) {
		camera = cam;
	}
	
	// Starts the screenshake.
	public void startScreenShake(int Duration, int Magnitude) {
		// New screen shakes shouldn't overwrite an older, higher magnitude one.
		if (!screenShaking || Duration > screenShakeDuration || Magnitude > screenShakeMagnitude) {
			// Duration is measured in map game ticks from this point.
			screenShakeTimer.storeTime( map.getGameTicks() );
			screenShaking = true;
			screenShakeDuration = Duration;
			screenShakeMagnitude = Magnitude;
		}
	}
	
	// Ends the screenshake...
	private void endScreenShake() {
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
	}
	
	
	// Does nothing by default.
	public void specialCheckConditions(){
		
	}
	
	// Adjusts the level of alpha by calculating a new value to use in a call to Color.argb.	 
	public int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, e.g. alpha 200 with factor 0.5 gives 100. Keep factor between 0
        // and 1 so alpha stays within 0 to 255.
        final int alpha = Math.round(Color.alpha(color) * factor);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
	
	public void checkConditionsForEvents(Canvas c) {
		
	}
	
	public void checkDeathConditions() {

		// Loss check - has the player exploded?
		if (playerLoses || player.getIsDead() ) {
			// playerHasDied guards this block so a death is counted, saved and checked for
			// achievements only once. A loss by playerLoses alone pauses play but is not counted.
			if (playerHasDied == false) {
				gamePlayPaused = true;
				
				if (player.getIsDead()) {
					totalPlayerDeaths += 1;
					SharedPreferences sp = getSharedPreferences("playerDeaths", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putInt("playerDeaths", totalPlayerDeaths);
					// commit() writes synchronously, so the count is on disk before the
					// achievement checks.
					editor.commit();
					
					// Achievements trigger only on exactly the 1st and 10th death. The stored flag
					// keeps each one from being announced twice.
					if (totalPlayerDeaths == 1) {
						sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
						Boolean b = sp.getBoolean("achiev_0_die_once", false);
						if (b == false) {
							editor = sp.edit();
							editor.putBoolean("achiev_0_die_once", true);
							editor.commit();
							// Announce achievement		
							Dialogue dialogue = new Dialogue(map, gameContext, "achiev_0_die_once","DIED FOR THE FIRST TIME");
							dialogueList.add(dialogue);
						}
					}
					if (totalPlayerDeaths == 10) {
						sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
						Boolean b = sp.getBoolean("achiev_1_die_10", false);
						if (b == false) {
							editor = sp.edit();
							editor.putBoolean("achiev_1_die_10", true);
							editor.commit();
							// Announce achievement		
							Dialogue dialogue = new Dialogue(map, gameContext, "achiev_1_die_10","DIED 10 TIMES");
							dialogueList.add(dialogue);

						}
					}
				}
				playerHasDied = true;
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}
		
		if (playerHasDied == true) {
			// After 1500 ticks of the wait timer, the death screen is shown once. atDeathScreen
			// stops it from being shown again.
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500 && atDeathScreen == false){
				atDeathScreen = true;
				
				bg_mediaplayer.stop();
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_dredge);
				bg_mediaplayer.start();
				// With audio off, the track still plays but at zero volume.
				if (audioOn == false)
					bg_mediaplayer.setVolume(0, 0);
	    			
	    		// Move player to the death screen in the ViewFlipper.
	    		showDeathScreen();
			}
		}
	}
	
	public void resetMissionBooleans() {
		
	}

	// Handles a final cleanup of some variables and 
	// brings us the "death screen".	
	public void showDeathScreen() {			
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				playerHasDied = false;
				// The death screen is the child before the game view in the ViewFlipper.
				// playerHasDied is cleared here on the UI thread, not in the game loop.
				vf.showPrevious();
			}   
		});
	}
	
	/**
	 * Requires the thrust button, all six hardpoint buttons and both wireframes to be non-null.
	 * initializeGame sets the hardpoint buttons to null.
	 */
	public void disableHardpoints() {
		// Disable the hardpoint buttons
		thrustButton.disableButton();
		hardpointButton1.disableButton();
		hardpointButton2.disableButton();
		hardpointButton3.disableButton();
		hardpointButton4.disableButton();
		hardpointButton5.disableButton();
		hardpointButton6.disableButton();
		
		// Make our UI components invisible.
	    thrustButton.isVisible = false;
		hardpointButton1.isVisible = false;
		hardpointButton2.isVisible = false;
		hardpointButton3.isVisible = false;
		hardpointButton4.isVisible = false;
		hardpointButton5.isVisible = false;
		hardpointButton6.isVisible = false;
		
		wireframe_bg.isVisible = false;
		wireframe.isVisible = false;
	}
	
	public void enableThrust() {
		thrustButton.enableButton();
	}
	
	public void enableHardpoints() {
		// Enable the hardpoint buttons
		hardpointButton1.enableButton();
		hardpointButton2.enableButton();
		hardpointButton3.enableButton();
		hardpointButton4.enableButton();
		hardpointButton5.enableButton();
		hardpointButton6.enableButton();
		
		// Make our UI components visible.
		thrustButton.isVisible = true;
		hardpointButton1.isVisible = true;
		hardpointButton2.isVisible = true;
		hardpointButton3.isVisible = true;
		hardpointButton4.isVisible = true;
		hardpointButton5.isVisible = true;
		hardpointButton6.isVisible = true;	
		
		wireframe_bg.isVisible = true;
		wireframe.isVisible = true;
	}
	
	public boolean playerEnteredTriggerArea() {
		int x = player.getGridX();
		int y = player.getGridY();
		// The trigger check uses only the grid square the player currently occupies.
		return map.getGridSquare(x,y).containsTriggerArea();
	}
	
	public void enableCinematicMode() {
		// The player is made invulnerable and stopped before the controls are hidden, so no input
		// or damage applies during the cinematic.
		player.setInvulnerable();
		player.toggleThrust(false);
		player.setVelocity(0.0f);
		cinematicModeEnabled = true;
		v.updateUI();
		disableHardpoints();
	}
	
	public void disableCinematicMode() {
		player.setVulnerable();
		cinematicModeEnabled = false;
		changedHardpointSprites = false;
		
		// Thrust is re-enabled separately because enableHardpoints only shows the thrust button.
		enableHardpoints();
		enableThrust();
	}
	
	public void toggleMap() {
		// With the cheat flag set, every map toggle unlocks all missions, ships and weapons.
		if (unlockCheatEnabled) { unlockAllMissions(); unlockAllShips(); unlockAllWeapons();}
		
		mapIsOpen = !mapIsOpen;
		mapTimer.storeTime();
	}
	
    // Touches are not consumed here.
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// Returning false leaves the touch unconsumed, so other listeners still receive it.
		return false;
	}
	
	private void unlockAllWeapons() {
		unlockHardpoint("cannon_2");
		unlockHardpoint("cannon_3");
		unlockHardpoint("buckshot_1");
		unlockHardpoint("buckshot_2");
		unlockHardpoint("buckshot_3");
		unlockHardpoint("sniper");
		unlockHardpoint("bomb");
		unlockHardpoint("mine");
		unlockHardpoint("side_thruster");
	}
	
	private void unlockAllShips() {
		unlockShip("pr_procyon");
		unlockShip("pr_shoemaker");
		unlockShip("pr_ross");
		unlockShip("pr_nova");		
		unlockShip("pr_yidilzi");	
		unlockShip("vc_harrasser");	
		unlockShip("vc_guard");	
		unlockShip("vc_cruiser");
		unlockShip("sv_scavenger");
		unlockShip("sv_seeker");
		unlockShip("sv_stinger");
		unlockShip("sv_cruiser");
		unlockShip("rf_decree");
		unlockShip("rf_hammer");
		unlockShip("rf_phantom");
		unlockShip("selfish_sister");
		unlockShip("confidence");		
	}
	
	private void unlockAllMissions() {
		unlockMission("act1_mission1");
		unlockMission("act1_mission2");
		unlockMission("act1_mission3");
		unlockMission("act1_mission4");
		unlockMission("act1_mission5");
		unlockMission("act1_mission6");
		unlockMission("act1_mission7");
		unlockMission("act2_mission1");
		unlockMission("act2_mission2");
		unlockMission("act2_mission3");
		unlockMission("act2_mission4");
		unlockMission("act2_mission5");
		unlockMission("act2_mission6");
		unlockMission("act2_mission7");
		unlockMission("act2_mission8");
		unlockMission("act2_mission9");
		unlockMission("act2_mission10");
		unlockMission("act2_mission11");
		unlockMission("act2_mission12");
		unlockMission("act3_mission1");
		unlockMission("act3_mission2");
		unlockMission("act3_mission3");
		unlockMission("act3_mission4");
		unlockMission("act3_mission5");
		unlockMission("act3_mission6");
		unlockMission("act4_mission1");
		unlockMission("act4_mission2");
		unlockMission("act4_mission3");
		unlockMission("act4_mission4");
		unlockMission("act4_mission5");
		unlockMission("act4_mission6");
		unlockMission("act4_mission7");
		unlockMission("credits_mission");
	}
	
	public void loadPlayerShip() {
		// Get the ship currently selected.
		SharedPreferences sp = getSharedPreferences("currentShip", Activity.MODE_PRIVATE);
		// If no ship has been selected, "pr_frigate" is used.
		playershipType = sp.getString("currentShip", "pr_frigate");
		
		// Get the hardpoints equipped to the selected ship.
		sp = getSharedPreferences(playershipType, Activity.MODE_PRIVATE);
		playerNumHardpoints = sp.getInt("numHardpoints", 4);
		
		// Exactly six slots are always read, whatever numHardpoints says, because initializeGame
		// reads indices 0 to 5. Unsaved slots default to "cannon_1". This appends to the lists, so
		// they must be freshly allocated before each call.
		for (int i = 1; i <= 6; i++) {
			playerHardpoints.add(sp.getString("hardpoint"+i, "cannon_1"));
			String tempHP = playerHardpoints.get(i-1);
			// Every non-digit is stripped and the remaining digits become the rating, so
			// "cannon_3" gives 3, while a name with no digits keeps rating 1. Separate digit
			// groups run together ("a1_b2" gives 12), and a digit run too long for an int makes
			// parseInt throw.
			String tempString = tempHP.replaceAll("[\\D]", ""); 
			int tempRating = 1;
			if (!tempString.equals("")) 
				tempRating = Integer.parseInt(tempString);
			playerHardpointsRatings.add(tempRating);
			// Matching uses contains() in this order, so the first keyword found in the name
			// decides the cooldown.
			if (tempHP.contains("cannon")) {
				// Cannon cooldown grows by an extra half step per rating, e.g. rating 2 gives 2200
				// + 550 = 2750 and rating 3 gives 3300 + 1100 = 4400.
				playerHardpointsCooldowns.add( (tempRating * 1100) + (int)((1100 * .5) * (tempRating - 1)) );
			}
			else if (tempHP.contains("buckshot")) {
				// Buckshot adds only 5% per extra rating, e.g. rating 2 gives 3600 + 90 = 3690.
				playerHardpointsCooldowns.add( (tempRating * 1800) + (int)((1800 * 0.05) * (tempRating - 1)) );
			}
			else if (tempHP.contains("sniper")) {
				playerHardpointsCooldowns.add(3800);
			}
			else if (tempHP.contains("homing_missile")) {
				playerHardpointsCooldowns.add(4000);
			}
			else if (tempHP.contains("cluster_missile")) {
				playerHardpointsCooldowns.add(3500);
			}
			else if (tempHP.contains("bomb")) {
				playerHardpointsCooldowns.add(10000);
			}
			else if (tempHP.contains("side_thruster")) {
				playerHardpointsCooldowns.add(500);
			}
			else if (tempHP.contains("mine")) {
				playerHardpointsCooldowns.add(3500);
				// Each equipped mine hardpoint adds 3 to the mine limit. This adds to the field's
				// current value rather than setting it.
				maxPlayerMines += 3;
			} 
			else {
				playerHardpointsCooldowns.add(1000);
			}
		}
		
		// All ships currently use the same engine rating.
		playershipEngine = 2;
	}
	
	
	/**********************************
	 *		Draw Helper Functions	 *
	 *********************************/
	public void setDrawColor( int new_color ) {
		color = new_color;
	}
	
	// Checks to see if the player is in a square with a mission objective.
	public boolean checkLocationForObjective() {
		return map.getGridSquare( player.getGridX(), player.getGridY() ).containsObjective();
	}
}
