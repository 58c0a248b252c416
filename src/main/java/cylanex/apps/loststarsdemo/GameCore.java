/*
 * Runs one mission of a touch-controlled, grid-based ship shooter as an Android activity. onCreate
 * builds a ViewFlipper that holds the game layout and a death screen. The inner GameSurface thread
 * calls initializeGame once, then loops: it rebuilds the per-layer draw lists, draws, updates
 * entities and hardpoint cooldowns, and checks for death. onTouchEvent runs on the UI thread and
 * only sets shared fields (firing flags, thrust, heading, map toggle), which the loop thread acts
 * on without locks. Ship loadout, unlocks, deaths and achievements live in SharedPreferences, and
 * achievements are announced by queueing Dialogue objects, which pause play while they are shown.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.LinkedList;
import android.util.Log;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import java.io.IOException;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The activity is also registered as a Runnable and a View.OnTouchListener, but its own run() is
 * empty and onTouch consumes nothing. The game loop is GameSurface.run(), and gameplay touches
 * arrive through onTouchEvent. specialCheckConditions, checkConditionsForEvents and
 * resetMissionBooleans are called by the loop and the retry handler but do nothing here, so
 * overriding them is the way to add behaviour at those points.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	Context gameContext;
	/**
	 * The SurfaceView whose thread runs the game loop; the activity's onPause, onResume and
	 * onDestroy forward to it.
	 */
	GameSurface v;
	/**
	 * Child 0 is gameLayout (the game surface plus its popups) and child 1 is the death screen.
	 * Switching between them relies on the flipper wrapping around: showPrevious from child 0 and
	 * showNext from child 1 each land on the other child.
	 */
	ViewFlipper vf;
	/**
	 * Created anew on every GameSurface.onResume, and set back to null after onPause has joined
	 * it.
	 */
	Thread gameThread = null;
	/**
	 * Written on the UI thread by GameSurface.onPause and onResume, and read on every pass by the
	 * loop thread. It is volatile so that the loop sees the false written by onPause and exits,
	 * which lets the join in onPause return.
	 */
	volatile boolean gameIsRunning;
	/**
	 * While true, gameCounter stops advancing, entity and cooldown updates stop, and touches
	 * cannot fire, thrust or steer. The loop sets it while the map is open or a dialogue is
	 * showing. It clears it on each pass where no dialogue is visible, the map is closed and the
	 * death screen is not up.
	 */
	boolean gamePlayPaused;
	SurfaceHolder holder;
	/**
	 * True until the loop thread has run initializeGame. onTouchEvent ignores every touch while it
	 * is set, because map, player and the UI entities do not exist yet. onCreate sets it, and so
	 * does the retry button, so a retry runs initializeGame again on the next loop pass.
	 */
	boolean initializing;
	/**
	 * Top-left grid square used as the drawing origin. It is set on each pass from the camera's
	 * grid location minus 9 columns and 6 rows. createDrawList, checkForTouchedEntity and the
	 * trail drawing all measure positions from it.
	 */
	public GridPoint firstGridToDraw;
	/**
	 * The camera entity's pixel position inside its own grid square, plus a random jitter while
	 * the screen shakes. It is subtracted from every world sprite position, so the view scrolls
	 * smoothly within a square instead of jumping a whole square at a time.
	 */
	public Point firstPointOffset;
	/**
	 * Pixel size of one grid square in the 1280x720 reference space. loadMap and the drawing code
	 * use the literal 80 rather than this field, so a change here must be repeated there.
	 */
	public final int GRID_SIZE = 80;
	/**
	 * Grid size of the whole map including the buffer. loadMap replaces this initial value with
	 * the file size minus one, plus twice mapBuffer, on each axis.
	 */
	public GridPoint MAP_SIZE = new GridPoint(35, 35); // sized in "grid spaces"
	Display gameScreen;
	/**
	 * When drawingColor is set, drawEntities fills the canvas with color (set through
	 * setDrawColor) after world layers 0 to 3 and before the UI layers, so the tint covers the
	 * world but not the buttons.
	 */
	boolean drawingColor = false;
	int color = 0;
	/**
	 * Screen density relative to 160 dpi. The division is done on integers before the result
	 * becomes a float, so 240 dpi gives 1.0 and 480 dpi gives 3.0.
	 */
	float dpiScale;
	/**
	 * Ratio of the real screen to the 1280x720 reference layout; a 1920x1080 screen gives 1.5 on
	 * both axes. Touch positions are divided by these factors before hit testing, and sprite
	 * rectangles are multiplied by them when drawn.
	 */
	public float YscaleFactor;
	public float XscaleFactor;
	/**
	 * Created by loadMap during initializeGame. Nearly every method reads it, so none of them may
	 * run before initialization has finished.
	 */
	public GridMap map;
	public BasicEntity player;
	public BasicEntity backdrop;
	public BasicEntity wireframe, wireframe_bg;
	/**
	 * Marker moved to the raw touch position whenever the player steers. It is drawn without
	 * resolution scaling because its coordinates come straight from the MotionEvent.
	 */
	public BasicEntity indicator;
	/**
	 * Shared roller for the song choice, the death tip and the screen-shake jitter. The sound
	 * methods and fireBuckshot build their own rollers with other ranges.
	 */
	public DiceRoller dice = new DiceRoller(1, 10);
	/**
	 * Created again on the UI thread by each initializeGame. The loop treats the game as free of
	 * dialogue once this view's visibility is GONE.
	 */
	public DialoguePopup gameDialogue;
	/**
	 * Throttles the loop: a pass only updates and draws once its elapsed value exceeds 40, and the
	 * timer is then restarted.
	 */
	public Timer gameTimer;

	/**
	 * Holds the game surface and, once initializeGame has run, the objective, credits and dialogue
	 * popups on top of it.
	 */
	public RelativeLayout gameLayout;
	/**
	 * The second ViewFlipper page. Its background, tip and two buttons are built once in onCreate
	 * and reused for every death in this activity.
	 */
	private RelativeLayout deathScreen;
	private ImageView deathScreen_bg;

	/**
	 * Background music player. A retry replaces it with a new random song and a death with a fixed
	 * track; each time the previous player is stopped and released first.
	 */
	private MediaPlayer bg_mediaplayer;
	/**
	 * Created once in loadSounds with room for 15 simultaneous streams. The play methods only call
	 * it after the load callback has flagged the matching sample.
	 */
	private SoundPool soundPool;
	/**
	 * While set, hardpoint cooldowns stop counting down and slots are marked ready instead, the
	 * health bars are not drawn, and the player is invulnerable.
	 */
	private boolean cinematicModeEnabled = false;
	/**
	 * Shared by every hardpoint slot in the cinematic branch of the Reset_HardpointCooldowns
	 * methods. The first slot that takes that branch sets it, and disableCinematicMode clears it.
	 */
	private boolean changedHardpointSprites = false;

	public Bitmap healthBar, healthBar_v, healthBar_v_small;
	public int playershipEngine;

	/**
	 * Entity the view follows. The loop derives firstGridToDraw and firstPointOffset from it, so
	 * it must be set before the first pass; initializeGame sets it to the player.
	 */
	private BasicEntity camera;

	/**
	 * Tile coordinates of the 'ppp' tile in the map file, without the buffer; createUI adds
	 * mapBuffer to them to place the player.
	 */
	public int player_start_x, player_start_y;

	/**
	 * Loop tick count, advanced once per throttled pass while play is not paused. Hardpoint
	 * cooldowns are stored and measured against it. Weapons fire when it is a multiple of 5, and
	 * timer spawners fire when it is a multiple of their spawn time.
	 */
	public int gameCounter = 0;

	public int prevPlayerYLoc;
	public int prevPlayerXLoc;

	// the different drawlists (layers)
	public LinkedList<drawEntity> drawList0;
	/**
	 * Holds trail lines, map-border blocks and layer-1 sprites. drawList0 holds the backdrop and
	 * layer-0 sprites, and drawList2 and drawList3 hold the next two world layers.
	 */
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	/**
	 * drawList4 to drawList6 hold UI entities from grid square (0,0), positioned in screen
	 * coordinates. Layer 6 is drawn last, after the health bars and the popups.
	 */
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	/**
	 * Queue of pending achievement and event dialogues. updateDialogue hands it to gameDialogue
	 * whenever it is not empty, and the map button ignores presses while it holds anything.
	 */
	public LinkedList<Dialogue> dialogueList;

	/**
	 * Every spawner entity placed by loadMap. updateEntities signals the timer-type ones;
	 * sequential ones are only listed here and placed on the grid.
	 */
	public LinkedList<BasicEntity> spawnerList;
	/**
	 * UI button that starts a thrust burn while touched. onTouchEvent recognises it by the entity
	 * type 'ui_thrustButton'.
	 */
	public BasicEntity thrustButton;
	/**
	 * Each of the six hardpoint slots has a button entity, a cooldown timer, a ready flag, a
	 * firing flag and a shot counter. Slot N uses index N-1 of playerHardpoints,
	 * playerHardpointsRatings and playerHardpointsCooldowns.
	 */
	public BasicEntity hardpointButton1;
	/**
	 * Holds the gameCounter value from the moment slot 1 fired. The Reset_HardpointCooldowns
	 * methods compare the elapsed count with playerHardpointsCooldowns.get(0).
	 */
	public TickTimer hardpoint1_cooldown;
	/**
	 * Cleared when the button is pressed and set again once the cooldown has elapsed. A press on
	 * the button is ignored while it is false.
	 */
	public boolean hardpoint1_readyToFire;
	/**
	 * Set by a button press and cleared by firePlayerWeapons once the slot has fired as many shots
	 * as its rating.
	 */
	public boolean hardpoint1_firing;
	/**
	 * Number of shots fired in the current burst. It is compared with the slot's rating and reset
	 * to 0 when the burst ends.
	 */
	public int hardpoint1_times_fired = 0;
	public BasicEntity hardpointButton2;
	public TickTimer hardpoint2_cooldown;
	public boolean hardpoint2_readyToFire;
	public boolean hardpoint2_firing;
	public int hardpoint2_times_fired = 0;
	public BasicEntity hardpointButton3;
	public TickTimer hardpoint3_cooldown;
	public boolean hardpoint3_readyToFire;
	public boolean hardpoint3_firing;
	public int hardpoint3_times_fired = 0;
	public BasicEntity hardpointButton4;
	public TickTimer hardpoint4_cooldown;
	public boolean hardpoint4_readyToFire;
	public boolean hardpoint4_firing;
	public int hardpoint4_times_fired = 0;
	public BasicEntity hardpointButton5;
	public TickTimer hardpoint5_cooldown;
	public boolean hardpoint5_readyToFire;
	public boolean hardpoint5_firing;
	public int hardpoint5_times_fired = 0;
	public BasicEntity hardpointButton6;
	public TickTimer hardpoint6_cooldown;
	public boolean hardpoint6_readyToFire;
	public boolean hardpoint6_firing;
	public int hardpoint6_times_fired = 0;
	/**
	 * Optional boss entities. healthSplash draws their health bars at the right edge when
	 * show_boss1_health or show_boss2_health is set and the boss is alive. initializeGame resets
	 * both to null.
	 */
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;

	/**
	 * Started when the player dies. The death screen appears once more than 1500 map ticks have
	 * elapsed on it.
	 */
	public TickTimer eventWaitTimer;

	/**
	 * Set by drawEntities after each draw and cleared by the loop just before createDrawList
	 * refills the emptied lists, so the lists are rebuilt once per drawn frame.
	 */
	public boolean newDrawListsNeeded;
	/**
	 * While true, objectiveSplash leaves the objective popup alone. initializeGame clears it.
	 */
	public boolean playerVictorious;
	public boolean playerLoses = false;
	/**
	 * Set once the death screen has been requested. It stops entity updates and the dialogue check
	 * in the loop, and keeps checkDeathConditions from switching the music a second time.
	 */
	public boolean atDeathScreen = false;

	/**
	 * Lifetime death count. It is loaded from the 'playerDeaths' preferences in onCreate and
	 * written back on every counted death.
	 */
	public int totalPlayerDeaths;

	/**
	 * Preference key of the selected ship, such as 'pr_frigate'. It selects the firing check,
	 * muzzle offsets, cooldown method and achievement set that apply, and it also names the
	 * preferences file holding that ship's hardpoints.
	 */
	public String playershipType;

	/**
	 * Static, so it applies to every GameCore instance. When true, drawFromList outlines each
	 * entity's hit boxes in translucent red.
	 */
	public static boolean showHitBoxes = false; // display outlines for all collidables
	/**
	 * Static. When true, every toggleMap call writes unlock flags for all missions, ships and
	 * listed weapons.
	 */
	public static boolean unlockCheatEnabled = false;

	private Timer testTimer = new Timer();
	private int timeCounter = 0;
	private float totTime = 0;
	/**
	 * Resource name of the song picked by loadSounds or by the retry button; currentSongSplash
	 * displays it.
	 */
	private String currentSong = ""; // name of the background song currently playing
	/**
	 * Number of empty grid squares padded on each side of the map file's tiles. loadMap sets it to
	 * 42, and every tile is placed at mapBuffer plus its file coordinates.
	 */
	int mapBuffer;
	/**
	 * Guards loadSounds, so the sound pool and the first song are created only once per activity
	 * even though initializeGame runs again on each retry.
	 */
	private boolean soundsAlreadyLoaded = false;
	/**
	 * Lets the loop set up and start the first song exactly once. Later songs are started by the
	 * code that creates them.
	 */
	private boolean sound_bg_started = false;

	/**
	 * Each *_id field holds the sample id returned by SoundPool.load, and each *_loaded flag is
	 * set by the load callback. A play method only logs until its flag is true.
	 */
	private int sound_cannon_id = 0;
	private boolean sound_cannon_loaded = false;
	private int sound_buckshot_id = 0;
	private boolean sound_buckshot_loaded = false;
	private int sound_explosion1_id = 0;
	private boolean sound_explosion1_loaded = false;
	private int sound_explosion2_id = 0;
	private boolean sound_explosion2_loaded = false;
	private int sound_explosion3_id = 0;
	private boolean sound_explosion3_loaded = false;
	private int sound_explosion4_id = 0;
	private boolean sound_explosion4_loaded = false;
	private int sound_sniper_id = 0;
	private boolean sound_sniper_loaded = false;
	private int sound_homing_missile_id = 0;
	private boolean sound_homing_missile_loaded = false;
	private int sound_cluster_missile_id = 0;
	private boolean sound_cluster_missile_loaded = false;
	private int sound_shot_explosion_id = 0;
	private boolean sound_shot_explosion_loaded = false;

	/**
	 * Used once, in loadSounds, to read the music stream's current and maximum volume.
	 */
	private AudioManager audioManager;
	private float actVolume, maxVolume, volume;
	/**
	 * Read from the 'audio' preferences on every initializeGame. When false, music players are
	 * muted with setVolume(0, 0) and no effect is played.
	 */
	private boolean audioOn;

	/**
	 * Passed to gameDialogue each time a dialogue is shown, and returned by getMaxTextSize.
	 */
	public float maxDialogueTextSize = 24f;
	/**
	 * Set once per death by checkDeathConditions, so the death is counted and the wait timer
	 * started only once. It also makes the loop skip the camera-origin step before building draw
	 * lists.
	 */
	public boolean playerHasDied = false;

	// Player ship stuff, not meant to be persistent.
	public int playerNumHardpoints; // # of hardpoints current ship has
	/**
	 * After loadPlayerShip this always has six entries, one per slot. A slot missing from the
	 * ship's preferences defaults to 'cannon_1', even when the ship has fewer hardpoints.
	 */
	public ArrayList<String> playerHardpoints; // Name of the hardpoint placed in
												// that slot
	public ArrayList<Integer> playerHardpointsCooldowns;
	/**
	 * The trailing digits of each hardpoint name, or 1 when there are none; 'cannon_3' gives 3. A
	 * slot fires that many shots per press.
	 */
	public ArrayList<Integer> playerHardpointsRatings;

	/**
	 * Cleared at the start of every touch event and set when that event steered the ship while no
	 * dialogue was showing. lastTouchFiredWeapons likewise records whether a button press in that
	 * event fired.
	 */
	public boolean lastTouchChangedHeading = false;
	public boolean lastTouchFiredWeapons = false;

	/**
	 * Three for each equipped 'mine' hardpoint, counted in loadPlayerShip. dropMine refuses to
	 * deploy more than this.
	 */
	private int maxPlayerMines = 0;
	/**
	 * True from the moment updateDialogue shows queued dialogue until the loop sees the popup
	 * GONE. While it is true, steering touches are not recorded in lastTouchChangedHeading and the
	 * objective popup is not refreshed.
	 */
	public boolean dialogueShowing = false;
	/**
	 * Visibility switches for the overlays drawn by healthSplash and objectiveSplash; only the
	 * player's health is shown by default.
	 */
	public boolean show_player_health = true;
	public boolean show_objective = false;
	public boolean show_boss1_health = false;
	public boolean show_boss2_health = false;
	/**
	 * Steering touches are ignored while this is false. The loop sets it back to true once
	 * playerCanTurnTimer has passed 250.
	 */
	public boolean playerCanTurn = true;

	/**
	 * Text shown in the objective popup while show_objective is set.
	 */
	public String currentObjective = "";
	/**
	 * Both popups are CurrentObjectivePopup views created again by each initializeGame, one for
	 * the objective and one for the credits.
	 */
	private CurrentObjectivePopup objectivePopup;
	private CurrentObjectivePopup creditsPopup;
	/**
	 * creditsSplash shows this text in the credits popup on every frame while it is not empty.
	 */
	public String creditsText = "";
	public String lastCredits = "";
	public String currentCredits = "";

	/**
	 * The loop compares it with 250 to lift a turn lock.
	 */
	public Timer playerCanTurnTimer;
	/**
	 * Started when a thrust burn begins. A later touch event ends the burn once more than 300 map
	 * ticks have elapsed on it.
	 */
	public TickTimer thrustShutdownTimer;

	// hardpoint cooldowns and damage
	protected static final int CANNON_COOLDOWN_RATE = 1100;
	/**
	 * The cooldown rates here equal the literals loadPlayerShip uses to compute each slot's
	 * cooldown (1100 for cannon, 1800 for buckshot, 3800 for sniper and so on), so a change to a
	 * rate must be made in both places.
	 */
	protected static final int CANNON_SHOT_DAMAGE = 2;
	protected static final int SNIPER_COOLDOWN_RATE = 3800;
	protected static final int SNIPER_SHOT_DAMAGE = 5;
	protected static final int SNIPER_SHOT_DAMAGE_AI = 3;
	protected static final int BUCKSHOT_COOLDOWN_RATE = 1800;
	protected static final int BUCK_SHOT_DAMAGE = 1;
	protected static final int HOMING_MISSILE_COOLDOWN_RATE = 4000;
	protected static final int HOMING_MISSILE_DAMAGE_AI = 2;
	protected static final int HOMING_MISSILE_DAMAGE = 6;
	protected static final int ION_MISSILE_COOLDOWN_RATE = 4000;
	protected static final int ION_MISSILE_DAMAGE_AI = 2;
	protected static final int ION_MISSILE_DAMAGE = 4;
	protected static final int CLUSTER_MISSILE_COOLDOWN_RATE = 3500;
	protected static final int CLUSTER_MISSILE_DAMAGE_AI = 2;
	protected static final int CLUSTER_MISSILE_DAMAGE = 3;
	protected static final int MINE_COOLDOWN_RATE = 3500;
	protected static final int MINE_DAMAGE = 8;
	protected static final int BOMB_COOLDOWN_RATE = 10000;
	protected static final int BOMB_DAMAGE = 15;
	protected static final int BOMB_DAMAGE_AI = 4;
	protected static final int SIDE_THRUSTER_COOLDOWN_RATE = 500;

	// screen shake durations and magnitudes
	protected static final int SCREEN_SHAKE_FIRING_WEAPONS = 250;
	/**
	 * The weapon-firing pair, 250 and 1, matches the literals onTouchEvent passes to
	 * startScreenShake when a hardpoint fires.
	 */
	protected static final int SCREEN_SHAKE_MAG_FIRING_WEAPONS = 1;
	protected static final int SCREEN_SHAKE_TAKING_DAMAGE = 350;
	protected static final int SCREEN_SHAKE_MAG_TAKING_DAMAGE = 3;
	protected static final int SCREEN_SHAKE_SHIP_DEATH_SMALL = 350;
	protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_SMALL = 2;
	protected static final int SCREEN_SHAKE_SHIP_DEATH_MED = 550;
	protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_MED = 4;
	protected static final int SCREEN_SHAKE_SHIP_DEATH_LARGE = 800;
	protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_LARGE = 7;
	protected static final int SCREEN_SHAKE_SHIP_DEATH_BOSS = 900;
	protected static final int SCREEN_SHAKE_MAG_SHIP_DEATH_BOSS = 9;
	/**
	 * Duration and magnitude of the current shake. startScreenShake replaces them only with a
	 * longer or stronger shake while one is running, and endScreenShake sets both to zero.
	 */
	private int screenShakeDuration;
	private int screenShakeMagnitude;
	/**
	 * Holds the map tick at which the current shake started. The loop ends the shake once the
	 * elapsed count exceeds screenShakeDuration.
	 */
	private TickTimer screenShakeTimer;
	private boolean screenShaking;

	// thrust logic
	protected static final float PLAYER_SHIP_THRUST_ACCELERATION = 1f;
	/**
	 * Acceleration 1f and time 300 equal the literals used when activateThruster is called for a
	 * side thruster.
	 */
	protected static final int PLAYER_SHIP_THRUST_TIME = 300;

	// screen size stuff
	public static final int sWidth = 1280;
	/**
	 * The reference resolution in which every layout and sprite coordinate is expressed;
	 * XscaleFactor and YscaleFactor map it to the real screen.
	 */
	public static final int sHeight = 720;
	/**
	 * Real display size in pixels, read in onCreate. Popups, bars and the map overlay are placed
	 * with these values directly.
	 */
	int screenHeight;
	int screenWidth;

	/**
	 * Thruster flare images per faction, in two sizes. drawFromList picks one by the entity's
	 * faction and by whether it has a small trail.
	 */
	Bitmap pr_flare, rf_flare, vc_flare, sv_flare, pr_flare_small, rf_flare_small, vc_flare_small, sv_flare_small;

	/* --- Map Data vars --- */
	public String mapTileSet; // used to determine what map tileset the player
								// is currently in

	public Timer mapTimer;
	/**
	 * Set when the map button is touched. mapIsOpen, next, is what the loop acts on.
	 */
	public boolean mapButtonPressed = false;
	/**
	 * Toggled by toggleMap. While true, the loop draws the map overlay over the scene and keeps
	 * gamePlayPaused set.
	 */
	public boolean mapIsOpen = false;
	public BasicEntity mapButton;
	/**
	 * Frame drawn around the map overlay; its height also fixes where the overlay's top edge sits.
	 */
	public Bitmap mapBorder;
	/**
	 * How long, in map ticks, the next click marker is held back: 300 after a press and 100 after
	 * a drag.
	 */
	int ui_click_cooldown = 0;
	/**
	 * Holds the map tick at which the last click marker was placed.
	 */
	public TickTimer ui_click_tick_timer;
	/**
	 * True when a new click marker may be placed. It is cleared when one is placed and set again
	 * by updateUI once ui_click_cooldown has elapsed.
	 */
	public boolean ui_click_off_cooldown;

	// tips shown on the death screen
	private String[] death_tips = {"If a mission is difficult, try modifying or changing your ship in the Hangar.",
			"If you get stuck on a mission, try experimenting with a new ship or new weapons.",
			"More powerful weapons fire more slowly, and may not always be the best choice.",
			"Avoid engaging when your shields are down, hull damage is permament!", "Use terrain to block enemy fire.",
			"Bombs can be effective against slow moving or large targets.",
			"Each minelayer you equip can deploy up to three concurrent mines.",
			"Smaller ships may be weaker, but they are much more maneuverable.",
			"Shields recharge if you haven't taken damage recently.",
			"Your hull points are displayed as a green bar along the top of the screen.",
			"Your shields are displayed as a blue bar along the top of the screen.",
			"You can always pause your game by opening the map.",
			"Unlock unique ships and weapons by completing missions.",
			"Some weapons are more powerful in different situations.", "If you stop moving, you will be easy to hit!",
			"Missile can be shot down.", "Try to keep moving, it will make you harder to hit."};

	/**
	 * Measures the screen, then builds the view tree. A ViewFlipper gets gameLayout (holding the
	 * GameSurface) as its first child and the death screen as its second, with retry and exit
	 * buttons and a random tip. The game itself is not set up here: initializing is left true, so
	 * the loop thread runs initializeGame on its first pass.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the entity, dialogue and popup constructors, which are also called from the
		// loop thread.
		gameContext = this;

		// load saved statistics
		getSavedStatistics();

		// get dpi in app
		dpiScale = getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160;

		// get screen info, including display height and width for formatting
		gameScreen = getWindowManager().getDefaultDisplay();
		// Display.getSize exists only from API 13; older devices fall back to getWidth and
		// getHeight.
		if (android.os.Build.VERSION.SDK_INT >= 13) // API 13 and higher
		{
			Point resolution = new Point();
			gameScreen.getSize(resolution);
			screenWidth = resolution.x;
			screenHeight = resolution.y;
		} else {
			screenWidth = gameScreen.getWidth();
			screenHeight = gameScreen.getHeight();
		}

		// Scale factors from the 1280x720 reference layout. On a 960x540 screen both are 0.75, so
		// the 200x100 buttons below become 150x75.
		YscaleFactor = (float)screenHeight / (float)720;
		XscaleFactor = (float)screenWidth / (float)1280;

		/* --- ViewFlipper setup --- */
		vf = new ViewFlipper(this);

		/* --- GameSurface setup --- */
		v = new GameSurface(this);

		// The surface goes in first, so the popups that initializeGame adds later are drawn above
		// it.
		gameLayout = new RelativeLayout(this);
		gameLayout.addView(v);

		// Added first, the game layout becomes child 0 and is the page shown when the activity
		// opens.
		vf.addView(gameLayout);

		/* --- Death screen setup --- */
		deathScreen = new RelativeLayout(this);

		// Set up the background
		deathScreen_bg = new ImageView(this);
		// CENTER_CROP scales the background to cover the whole screen while keeping its aspect
		// ratio.
		deathScreen_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		deathScreen_bg.setBackgroundResource(R.drawable.bg_backdrop_gameover);

		// Added before the buttons and the tip, so they are drawn on top of it.
		deathScreen.addView(deathScreen_bg);
		// Button size in reference pixels; the layout params below scale it to the real screen.
		int btnHeight = 100;
		int btnWidth = 200;

		/* --- Set up the buttons on death screen (retry and exit) --- */
		// Retry button
		ImageView retryBtn = new ImageView(this);
		retryBtn.setAdjustViewBounds(true);
		retryBtn.setBackgroundResource(R.drawable.ui_retry_btn);
		// Both buttons have the same size, so one params object is shared; each button is
		// positioned separately with setX and setY.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(btnWidth * XscaleFactor), (int)(btnHeight * YscaleFactor));
		retryBtn.setLayoutParams(params);
		// Restarts the mission from the death screen. Returning false means the view does not
		// claim the gesture, so the handler runs on the initial down event and not again for each
		// move of the same touch.
		retryBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Reset stuff
				map.clearBitmapCache();
				// Hook for per-mission state; it is empty in this class.
				resetMissionBooleans(); // clear mission state vars
				// Restored to true, the same state onCreate leaves the activity in, together with
				// the loss flag cleared next. The death flags are cleared by initializeGame on the
				// game thread, once the dead ship is replaced.
				initializing = true;
				playerLoses = false;
				// The old player must be stopped and released before a new one replaces it,
				// because a MediaPlayer holds native resources until release().
				bg_mediaplayer.stop();
				bg_mediaplayer.release();

				// map new random song to currentSong var
				int rnd = dice.rollTotal(1, 14);

				// The same fourteen-song table as in loadSounds; currentSong records the choice
				// for currentSongSplash.
				switch (rnd) {
				case 1:
					currentSong = "dst_aurora";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_aurora);
					break;
				case 2:
					currentSong = "dst_blazeon";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_blazeon);
					break;
				case 3:
					currentSong = "dst_brokentrust";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_brokentrust);
					break;
				case 4:
					currentSong = "dst_bythefield";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_bythefield);
					break;
				case 5:
					currentSong = "dst_causeway";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_causeway);
					break;
				case 6:
					currentSong = "dst_daselectron";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_daselectron);
					break;
				case 7:
					currentSong = "dst_clubnight";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_clubnight);
					break;
				case 8:
					currentSong = "dst_angrymod";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_angrymod);
					break;
				case 9:
					currentSong = "dst_deceptive";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_deceptive);
					break;
				case 10:
					currentSong = "dst_dredge";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_dredge);
					break;
				case 11:
					currentSong = "dst_drumnbasic";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_drumnbasic);
					break;
				case 12:
					currentSong = "dst_electrode";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_electrode);
					break;
				case 13:
					currentSong = "dst_electrorock";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_electrorock);
					break;
				case 14:
					currentSong = "dst_flyingcobra";
					bg_mediaplayer = MediaPlayer.create(GameCore.this,
							R.raw.dst_flyingcobra);
					break;
				}

				// The song is started here because sound_bg_started stays true after the first
				// song and loadSounds does not run again, so the loop never starts music on a
				// retry.
				bg_mediaplayer.setLooping(true);
				bg_mediaplayer.start();
				// Muted rather than skipped, so the player still exists and can be paused, resumed
				// and released like any other.
				if (!audioOn) {
					bg_mediaplayer.setVolume(0, 0);
				}

				// Wraps from the death screen (child 1) back to the game layout (child 0).
				vf.showNext(); // The viewflipper will now point to the game
								// view

				return false;
			}

		});

		// Exit button
		ImageView exitBtn = new ImageView(this);
		// Shares the scaled layout params of the retry button.
		exitBtn.setAdjustViewBounds(true);
		exitBtn.setBackgroundResource(R.drawable.ui_exit_btn);
		exitBtn.setLayoutParams(params);
		// Ends the activity, returning the user to whatever started it.
		exitBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Kill this activity, returning player to previous activity
				finish();

				return false;
			}

		});

		// Textview showing a random tip
		AutoResizeTextView tips = new AutoResizeTextView(this);
		// Index into death_tips: subtracting 1 turns a roll of 1 into index 0 and a roll equal to
		// the array length into the last index.
		int r = dice.rollTotal(1, death_tips.length) - 1;
		tips.setText("Tip: " + death_tips[r]);
		tips.setGravity(Gravity.CENTER_HORIZONTAL);
		// The tip is chosen once per activity, so every death in this run shows the same tip.
		tips.setTextSize(30f);

		// Added in this order, the tip lies under the exit button, which lies under the retry
		// button.
		deathScreen.addView(tips);
		deathScreen.addView(exitBtn);
		deathScreen.addView(retryBtn);

		/* --- Add death screen to the ViewFlipper --- */
		vf.addView(deathScreen);

		// Set the ViewFlipper as the focus
		setContentView(vf);

		// Align text to the center of the death screen
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tips
				.getLayoutParams();
		// RelativeLayout gave the tip its LayoutParams when it was added, which is why the cast
		// above works; centring is added to those params and set back on the view.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		tips.setLayoutParams(layoutParams);

		// Position the buttons
		retryBtn.setX(screenWidth - btnWidth - 50);
		// Positions use the reference button size in raw pixels: on a 1280x720 screen the retry
		// button sits at (1030, 600) and the exit button at (50, 600).
		retryBtn.setY(screenHeight - btnHeight - 20);
		exitBtn.setX(50);
		exitBtn.setY(screenHeight - btnHeight - 20);

		// set up initializing boolean
		initializing = true;
	}

	/**
	 * Back asks for confirmation instead of leaving at once.
	 */
	@Override
	public void onBackPressed() {
		// A managed dialog: the first call builds it through onCreateDialog, and later calls show
		// the same instance again.
		showDialog(0);
	}

	/**
	 * Builds the confirmation dialog for any id. Yes ends the activity, No dismisses the dialog,
	 * and the neutral button opens this package's store listing.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
				.setTitle("Exit?")
				.setMessage("Are you sure you want to abandon the current mission?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Ends the activity while the mission is still running.
								finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Dismisses the dialog and the mission carries on.
						dialog.cancel();
					}

				})
				.setNeutralButton("Rate Game",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getPackageName();
								// Tries the market: URI first. If no activity can handle it, the
								// ActivityNotFoundException branch opens the web address of the
								// same listing instead.
								try {
									startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id="
													+ getPackageName())));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ getPackageName())));
								}
							}
						}).create();
	}

	/**
	 * Handles a button press for the pr_frigate ship and returns false for any other ship, so
	 * onTouchEvent can try each ship's check in turn and at most one matches. Slots 1 to 4 are
	 * accepted. A press on a slot that is not ready, or on any other entity type, also returns
	 * false.
	 */
	private boolean check_PR_Frigate_HardpointsForFiring(String type)
	{		
		if (playershipType.equals("pr_frigate"))
		{
			// A slot fires only when its own button was pressed and its cooldown has finished.
			if (type.equals("ui_hardpointButton_1") && hardpoint1_readyToFire)
			{
				// Arms the burst; firePlayerWeapons on the loop thread spawns the shots on the
				// next ticks where gameCounter is a multiple of 5.
				hardpoint1_firing = true;
				// Cleared at once, so further presses before the cooldown ends are ignored.
				hardpoint1_readyToFire = false;
				// The cooldown is measured against gameCounter, which stops while play is paused,
				// so a slot does not recharge during pauses.
				hardpoint1_cooldown.storeTime(gameCounter);
				// Shows the recharging sprite until a Reset_HardpointCooldowns method swaps in the
				// slot's ready sprite.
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
	 * Firing check for rf_hammer: four slots, each following the same steps as the frigate (arm
	 * the burst, clear ready, start the cooldown, show the recharging sprite).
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
	 * rf_decree has a single hardpoint, so only ui_hardpointButton_1 is accepted; presses on the
	 * other five buttons return false.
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
	 * Firing check for rf_phantom: four slots. firePlayerWeapons fires all of them straight ahead
	 * (angle 0) from offsets along the bow.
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
	 * Firing check for sv_cruiser: four slots, which firePlayerWeapons fires forward from four
	 * points spread across the hull.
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
	 * sv_scavenger has two slots; buttons 3 to 6 return false for this ship.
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
	 * sv_stinger has two slots. Its muzzle angles in firePlayerWeapons turn them 45 degrees to
	 * either side.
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
	 * sv_seeker has one slot, fired straight ahead from 10 pixels in front of the ship's position.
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
	 * vc_guard has two slots, mounted at (0, -24) and (0, 24) and both fired forward.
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
	 * vc_cruiser has four slots: two broadside and two angled back at 135 degrees to either side.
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
	 * confidence has four slots in the same arrangement as vc_cruiser, two broadside and two
	 * angled back, with its own offsets.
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
	
	// Touch handling support
	public boolean onTouchEvent(MotionEvent me) {
		// Runs on the UI thread for every touch event and always returns false. Each pointer is
		// converted to 1280x720 reference coordinates and then does one of three things: hit a UI
		// entity (map, thrust or hardpoint button), steer the ship, or close the open map. An
		// accepted hardpoint press returns at once, so later pointers of the same event are not
		// processed.
		if (!initializing) {
			// Both flags describe only this event, so they are cleared before any pointer is
			// examined.
			lastTouchChangedHeading = false;
			lastTouchFiredWeapons = false;
			// Every active pointer is handled, but the action tested below is the event's masked
			// action, not a per-pointer one.
			for (int i = 0; i < me.getPointerCount(); i++) {
				// Raw screen pixels; they are divided by the scale factors before hit testing and
				// before the heading is computed.
				float xpos = me.getX(i);
				float ypos = me.getY(i);
			
				// Create a touch indicator
				 BasicEntity ui_click = new BasicEntity("ui_click",map,new GridPoint(0,0), new Point((int)xpos,(int)ypos), gameContext);
			
		        // Include an on/off cycle to ensure that we're registering one touch at a time
		        if (!gamePlayPaused){ 
		        	// A click marker is placed only when the previous marker's cooldown has
		        	// passed. After a press the next one is held back 300 map ticks, after a drag
		        	// 100, so a drag does not fill the grid with markers.
		        	if (me.getActionMasked() ==  MotionEvent.ACTION_DOWN && ui_click_off_cooldown){
		            	// updateUI measures elapsed map ticks from this point against
		            	// ui_click_cooldown to allow the next marker.
		            	ui_click_tick_timer.storeTime(map.getGameTicks());
		                ui_click_off_cooldown = false;
		                ui_click_cooldown = 300;
		                // The marker is on the grid from here on. The map and steering branches
		                // below set its alpha to 0 after it was added, hiding it for those
		                // touches.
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
		        	// Lifting any finger ends a thrust burn.
		        	player.toggleThrust(false);
		        }
		        // Limit the duration of a thrust burn
		        if (player.getThrustActive() && thrustShutdownTimer.getElapsed(map.getGameTicks()) > 300) {
		        	// A burn is cut once it has lasted more than 300 map ticks, but only when a
		        	// touch event arrives, since the check is made here and not in the loop.
		        	player.toggleThrust(false);
		        }
					        
		        // Receives the touched UI or touchable world entity, or null when the touch hit
		        // nothing.
		        BasicEntity u = null;
				// Entity positions are in reference pixels, hence the division: on a 1920-wide
				// screen a tap at x=900 is tested at x=600.
				if ((u = checkForTouchedEntity(xpos/XscaleFactor,ypos/YscaleFactor)) != null) { //Check if the user touched a UI entity
					// The entity type string decides what the press means; button types are
					// compared by exact name.
					String type = u.getEntityType();
					
					// Once the player has died, presses on entities have no effect.
					if (!map.getPlayerIsAlive()) {
						// Do nothing for now...
					}
					else {
						// Check for map button
						if (type.equals("ui_mapButton") && me.getActionMasked() == MotionEvent.ACTION_DOWN && dialogueList.isEmpty()) {
							// The map opens only on a fresh press, and not while dialogues are
							// queued, so it cannot cover a pending dialogue.
							mapButtonPressed = true;
							// Hides the click marker this event has already added.
							ui_click.setAlpha(0);
							toggleMap();
						}
						
						// Only allow hardpoint usage if we're ready to fire and if the game is not paused.
						if (!gamePlayPaused) {
							// Starts a burn only when none is active and the finger is not
							// lifting; the shutdown timer below caps its length.
							if (type.equals("ui_thrustButton") && !player.getThrustActive() && me.getActionMasked() != MotionEvent.ACTION_UP) {
								player.toggleThrust(true);
								thrustShutdownTimer.storeTime(map.getGameTicks());
							}						
							
							// Each ship's check returns false unless playershipType matches, so
							// the chain tries every ship and at most one fires. On a hit, the
							// weapon-firing shake (250, 1) starts and the handler returns at once.
							lastTouchFiredWeapons = check_PR_Frigate_HardpointsForFiring(type);
					        if (lastTouchFiredWeapons) {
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
					        // Last check in the chain. A press that no ship accepts (wrong slot,
					        // slot still cooling down, or not a button) falls through to the end
					        // of this pointer's iteration.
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
					// The target heading set just above points from the reference point (640, 400)
					// to the touch; a tap at reference (960, 400) gives (320, 0), straight right.
					// Only touches right of x = 260 reference pixels steer, and only while play is
					// not paused and no turn lock is active.
					ui_click.setAlpha(0);
					Point p = new Point();
					// The indicator is placed in raw screen pixels, which matches how drawFromList
					// draws it without scaling.
					p.x = (int) xpos;
					p.y = (int) ypos;
					indicator.setX(p.x);
					indicator.setY(p.y);
					// Full alpha makes the indicator visible again at the new spot.
					indicator.setAlpha(255);

					// Track that we've touched
					if (!dialogueShowing) {
						// Steering during dialogue still turns the ship, but it is not reported
						// through lastTouchChangedHeading.
						lastTouchChangedHeading = true;
					}
				}
				else if (mapIsOpen && mapTimer.getElapsed() > 500) {
					// Touches that neither hit an entity nor steer close an open map. The loop
					// keeps play paused while the map is open, so every such touch reaches this
					// branch then. The 500 on mapTimer stops touches right after opening from
					// closing it again.
					toggleMap();
				}
			}
		}
		// The event is never consumed.
		return false;
	}

	/** check_*_HardpointsForFiring
	 * <p>X_HardpointsForFiring (X = PlayershipType) method that cycles through the use of
	 * hardpoints depending on what button has been pressed.  If pressed, that buttons sprite
	 * to animate to a visual recharging sequence, and fires the associated hardpoint.
	 * @param Pressed buttons object name as string
	 * @return Boolean:  true if the button press was the correct one
	 * </p>
	 */
	//PR_NOVA_SETTINGS -------------------------------------------------
	private boolean check_PR_Nova_HardpointsForFiring(String hardpointPressed) {
		// Firing check for pr_nova. It is one of the two ships whose checks accept all six
		// buttons, and it reaches its single return true only after one of the branches has armed
		// a slot.
		if(playershipType.equals("pr_nova")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_4")&&hardpoint4_readyToFire) {
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_5")&&hardpoint5_readyToFire) {
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_6")&&hardpoint6_readyToFire) {
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
			} else {
				// No slot of this ship matched a ready, pressed button.
				return false;
			}
			// Reached only after one branch has armed its slot.
			return true;
		} else {
			return false;
		}
	}
	//PR_YIDILZI_SETTINGS ----------------------------------------------
	private boolean check_PR_Yidilzi_HardpointsForFiring(String hardpointPressed) {
		// pr_yidilzi also accepts all six slots, with the same steps per slot as pr_nova.
		if(playershipType.equals("pr_yidilzi")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_4")&&hardpoint4_readyToFire) {
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_5")&&hardpoint5_readyToFire) {
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_6")&&hardpoint6_readyToFire) {
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_SHOEMAKER_SETTINGS --------------------------------------------
	private boolean check_PR_Shoemaker_HardpointsForFiring(String hardpointPressed) {
		// pr_shoemaker accepts slots 1 to 3.
		if(playershipType.equals("pr_shoemaker")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_ROSS_SETTINGS --------------------------------------------
	private boolean check_PR_Ross_HardpointsForFiring(String hardpointPressed) {
		// pr_ross accepts slots 1 to 3; firePlayerWeapons fires its third slot backwards, at angle
		// pi.
		if(playershipType.equals("pr_ross")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_PROCYON_SETTINGS --------------------------------------------
	private boolean check_PR_Procyon_HardpointsForFiring(String hardpointPressed) {
		// pr_procyon accepts slots 1 and 2, fired to port and to starboard.
		if(playershipType.equals("pr_procyon")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//VC_HARASSER_SETTINGS --------------------------------------------
	private boolean check_VC_Harrasser_HardpointsForFiring(String hardpointPressed) {
		// vc_harrasser accepts only slot 1.
		if(playershipType.equals("vc_harrasser")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//SELFISH_SISTER_SETTINGS -----------------------------------------
	private boolean check_Selfish_Sister_HardpointsForFiring(String hardpointPressed) {
		// selfish_sister accepts slots 1 and 2, fired 45 degrees off the bow on each side.
		if(playershipType.equals("selfish_sister")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/** checkForTouchedEntity
	 * <p>This method returns the entity touched at the given position, checking the entities
	 * of layers 6, 5 and 4 first and then the touchable entities of the visible grid squares.
	 * If no entity is found null is returned.
	 * @param X and Y positions as floats
	 * @return The touched entity, or null.
	 * </p>
	 */
	private BasicEntity checkForTouchedEntity(float xpos, float ypos) {
		// Finds the entity under a point in reference space. UI entities in grid square (0,0) are
		// tested first: the first one in list order that is on layer 4, 5 or 6 and reports the
		// touch wins, whichever of those layers it is on. Only then are touchable world entities
		// on layers 0 to 3 searched, in the 18 by 11 block of squares starting at firstGridToDraw.
		// Returns null when nothing matches.
		int x, y;

		// Square (0,0) holds the UI entities, whose positions are screen coordinates rather than
		// world ones.
		CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0, 0).getEntityArrayList();
		// A CopyOnWriteArrayList iterator walks a snapshot, so the loop thread can add or remove
		// entities in this square while the UI thread searches it.
		for (Iterator<BasicEntity> it = al.iterator(); it.hasNext();) {
			BasicEntity entity = it.next();

			if(entity != null){
				if((entity.getLayer() == 6) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else if((entity.getLayer() == 5) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else if((entity.getLayer() == 4) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else{
					//do nothing
				}
			}
		}

		// Covers the visible 16 by 9 squares plus two extra columns and rows.
		for(x = (firstGridToDraw.getX()); x < (firstGridToDraw.getX() + 16 + 2); x++){
			for(y = (firstGridToDraw.getY()); y < (firstGridToDraw.getY() + 9 + 2); y++){
				GridSquare square = map.getGridSquare(x, y);

				for(Iterator<BasicEntity> it = square.getEntityArrayList().iterator(); it.hasNext();){
					// A null entry makes getIsTouchable throw; the catch skips that entry and the
					// search carries on with the next one.
					try{
						BasicEntity entity = it.next();

						if(entity.getIsTouchable()){
							// Tests layers 3 down to 0, but each entity has a single layer, so in
							// effect any touchable world entity that reports the touch is
							// returned.
							for(int i = 3; i >= 0; i--){
								if((entity.getLayer() == i) && (entity.getIsTouched((float)xpos, (float)ypos))){
									return entity;
								}else{
									//do nothing
								}
							}
						}
					}catch(NullPointerException e){
						//Skip entities that are null
					}
				}
			}
		}

		//No touched entity was found
		return null;
	}

	@Override
	protected void onPause() {
		// The activity pauses first; then GameSurface.onPause stops and joins the loop thread and
		// pauses the sounds.
		super.onPause();
		v.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts a new loop thread. This also runs right after onCreate, which is how the game
		// starts the first time.
		v.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the sound pool and the music player after the activity's own teardown.
		v.onDestroy();
	}

	/**
	 * The activity's own run() does nothing; the game loop is GameSurface.run().
	 */
	@Override
	public void run() {
	}
	/**
	 * Picks a random background song and creates the sound pool with ten effect samples. It runs
	 * on the loop thread from initializeGame, but only once per activity; on a retry the song is
	 * chosen by the retry button instead.
	 */
	private void loadSounds(){
		if(!soundsAlreadyLoaded){
			//Load a random song from selection
			int rnd = dice.rollTotal(1,14);
			// One of fourteen songs; currentSong keeps the resource name for display.
			switch(rnd){
			case 1:
				currentSong = "dst_aurora";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_aurora);
				break;
			case 2:
				currentSong = "dst_blazeon";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_blazeon);
				break;
			case 3:
				currentSong = "dst_brokentrust";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_brokentrust);
				break;
			case 4:
				currentSong = "dst_bythefield";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_bythefield);
				break;
			case 5:
				currentSong = "dst_causeway";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_causeway);
				break;
			case 6:
				currentSong = "dst_daselectron";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_daselectron);
				break;
			case 7:
				currentSong = "dst_clubnight";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_clubnight);
				break;
			case 8:
				currentSong = "dst_angrymod";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_angrymod);
				break;
			case 9:
				currentSong = "dst_deceptive";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_deceptive);
				break;
			case 10:
				currentSong = "dst_dredge";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_dredge);
				break;
			case 11:
				currentSong = "dst_drumnbasic";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_drumnbasic);
				break;
			case 12:
				currentSong = "dst_electrode";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrode);
				break;
			case 13:
				currentSong = "dst_electrorock";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrorock);
				break;
			case 14:
				currentSong = "dst_flyingcobra";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_flyingcobra);
				break;
			}
			// Music plays at 40% of full volume, and the loop starts it later.
			bg_mediaplayer.setVolume(.4f, .4f);

			//Get the current and maximum music volume
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// volume ends up as the music stream's fraction of its maximum; a level of 6 out of 15
			// gives 0.4.
			actVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			volume = actVolume / maxVolume;

			//Load game sounds for play
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Up to 15 streams can play at once. STREAM_MUSIC ties the effects to the same volume
			// control as the music, which setVolumeControlStream selected just above.
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
			// Loading is asynchronous. This callback flags each sample when its load finishes, and
			// the play methods check those flags before playing.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					// Status 0 means the sample loaded. A failed load leaves its flag false, and
					// its play method then only logs.
					if(status == 0) {
						// Treats sample ids 1 to 10 as matching the order of the load calls below,
						// so adding or reordering loads needs a matching change here.
						switch(sampleId){
						case 1: sound_cannon_loaded = true; break;
						case 2: sound_buckshot_loaded = true; break;
						case 3: sound_explosion1_loaded = true; break;
						case 4: sound_explosion2_loaded = true; break;
						case 5: sound_explosion3_loaded = true; break;
						case 6: sound_explosion4_loaded = true; break;
						case 7: sound_sniper_loaded = true; break;
						case 8: sound_homing_missile_loaded = true; break;
						case 9: sound_cluster_missile_loaded = true; break;
						case 10:sound_shot_explosion_loaded = true; break;
						}
					}
				}
			});

			// The returned ids are what play() takes; all ten samples load at priority 1.
			sound_cannon_id = soundPool.load(this, R.raw.cannon, 1);
			sound_buckshot_id = soundPool.load(this, R.raw.buckshot, 1);
			sound_explosion1_id = soundPool.load(this, R.raw.explosion1, 1);
			sound_explosion2_id = soundPool.load(this, R.raw.explosion2, 1);
			sound_explosion3_id = soundPool.load(this, R.raw.explosion3, 1);
			sound_explosion4_id = soundPool.load(this, R.raw.explosion4, 1);
			sound_sniper_id = soundPool.load(this, R.raw.sniper, 1);
			sound_homing_missile_id = soundPool.load(this, R.raw.homing_missile_launch, 1);
			sound_cluster_missile_id = soundPool.load(this, R.raw.cluster_missile_launch, 1);
			sound_shot_explosion_id = soundPool.load(this, R.raw.shot_explosion, 1);

			// Set before the mute check, so later initializeGame calls skip all of this.
			soundsAlreadyLoaded = true;
			// The music player stays created but silent when audio is off.
			if(!audioOn){
				bg_mediaplayer.setVolume(0f, 0f);
			}
		}
	}

	/**sound_cannon
	 * <p>Fires a predetermined cannon sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playCannonSound(){
		// Plays at volume 1.1 with the pitch lowered by a random roll; a roll of 20 gives playback
		// rate 0.8. A new roller is made on every call.
		if((sound_cannon_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_cannon_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_cannon not loaded");
		}
	}

	/**sound_shot_explosion
	 * <p>Fires a predetermined shot explosion sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playShotExplosionSound(){
		// Same pitch variation as the cannon: the rate is 1 minus roll/100, so a roll of 35 gives
		// 0.65.
		if((sound_shot_explosion_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_shot_explosion_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_shot_explosion not loaded");
		}
	}

	/**sound_homing_missile
	 * <p>Fires a predetermined homing missile sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playHomingMissileSound(){
		// Homing missile launch with the same rate formula. When the sample is not loaded or audio
		// is off, only a debug message is logged.
		if((sound_homing_missile_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_homing_missile_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_homing_missile not loaded");
		}
	}

	/**sound_cluster_missile
	 * <p>Fires a predetermined cluster missile sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playClusterMissileSound(){
		// Cluster missile launch, with the same rate formula as the cannon.
		if((sound_cluster_missile_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_cluster_missile_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_cluster_missile not loaded");
		}
	}

	/**sound_sniper
	 * <p>Fires a predetermined sniper sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playSniperSound(){
		// Sniper shot, with the same rate formula as the cannon.
		if((sound_sniper_loaded)  && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_sniper_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_sniper not loaded");
		}
	}

	/**sound_buckshot
	 * <p>Fires a predetermined buckshot sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playBuckshotSound(){
		// Buckshot starts from a lower pitch: the rate is 0.75 minus roll/100, so a roll of 10
		// plays at 0.65, at volume 1.
		if((sound_buckshot_loaded)  && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 25);
			float roll = (float)dice.rollTotal()/100f;
			float rate = .75f - roll;
			soundPool.play(sound_buckshot_id, 1f, 1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_buckshot not loaded");
		}
	}

	/**sound_explosion_
	 * <p>Fires a predetermined explosion sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playExplosionSound(){
		// All four explosion samples must be loaded before any of them plays; then one of the four
		// is picked.
		if((sound_explosion1_loaded) && (sound_explosion2_loaded)
				&& (sound_explosion3_loaded) && (sound_explosion4_loaded)
				&& (audioOn)){
			DiceRoller dice = new DiceRoller(1, 25);
			// rollTotal(1, 4) picks the sample; the two plain rolls below vary pitch and volume
			// independently.
			int type = dice.rollTotal(1, 4);
			float roll = (float)dice.rollTotal()/100f;
			float variance = (float)dice.rollTotal()/100f;
			// A roll of 10 and a variance roll of 5 give rate 0.65 at volume 1.45.
			float rate = .75f - roll;

			switch(type){
			case 1: soundPool.play(sound_explosion1_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 2: soundPool.play(sound_explosion2_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 3: soundPool.play(sound_explosion3_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 4:	soundPool.play(sound_explosion4_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			}
		}else{
			Log.d("SOUND:", "sound_explosion_ not loaded");
		}
	}
	
	
	/*****************************
	 *  Method: initializeGame   *
	 ****************************/
	public void initializeGame() {	
		
		// Create our objective, credits and dialogue popups.		
		runOnUiThread(new Runnable() {
			// initializeGame runs on the loop thread, but popup views must be created and attached
			// on the UI thread, so it posts this block and continues without waiting. Popups from
			// an earlier run are detached from their parent first, so a retry does not stack
			// copies in gameLayout.
			@Override
			public void run() {
				// OBJECTIVE POPUP
				if (objectivePopup != null)
					((ViewGroup)objectivePopup.getParent()).removeView(objectivePopup);
				// Sized from the real screen dimensions.
				objectivePopup = new CurrentObjectivePopup(gameContext, screenWidth, screenHeight);
				
				// CREDITS POPUP
				if (creditsPopup != null)
					((ViewGroup)creditsPopup.getParent()).removeView(creditsPopup);
				creditsPopup = new CurrentObjectivePopup(gameContext, screenWidth, screenHeight);
				
				if (gameDialogue != null)
					((ViewGroup)gameDialogue.getParent()).removeView(gameDialogue);
				// The dialogue popup whose GONE state the loop checks; it is rebuilt on every run
				// like the other two.
				gameDialogue = new DialoguePopup(gameContext, screenWidth, screenHeight);
				
				// ADD POPUPS TO LAYOUT
				gameLayout.addView(objectivePopup);
				// Added after the surface, so they are drawn over the game.
				gameLayout.addView(creditsPopup);
				gameLayout.addView(gameDialogue);
				
				// Place the dialogue near the bottom of the screen.
				gameDialogue.setX(screenWidth / 4);
				// A quarter of the way in from the left and 250 scaled pixels up from the bottom,
				// which is y = 470 on a 720-high screen.
				gameDialogue.setY(screenHeight - 250.0f * YscaleFactor);
			}   
		});
		
		
		// Initialize a lot of the variables for a new game
		// Are we supposed to play audio in this game?
		SharedPreferences sp = getSharedPreferences("audio", Activity.MODE_PRIVATE);
		// Read on every run, so a change to the audio setting applies after a retry.
		audioOn = sp.getBoolean("audioOn", true);
		// Only does work on the first run; see soundsAlreadyLoaded.
		loadSounds();
		// Booleans for events and such
		playerVictorious = false;
		// Every run starts with these flags false, including a run started by retry after a death.
		playerLoses = false;
		playerHasDied = false;
		atDeathScreen = false;
		mapButtonPressed = false;
		gamePlayPaused = false;
		// gameCounter restarts at 0, so the cooldown timers created below all start from the same
		// base.
		gameCounter = 0;
		// Cancels any shake left over from the previous run.
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
		
		// Load the healthbar, minimap border, hardpoint flares, and other resources
		healthBar = BitmapFactory.decodeResource( this.getResources(), R.drawable.ui_healthbar );
		// Decoded on every run. The health bar images are loaded here, the flares are used by
		// drawFromList, and mapBorder by drawMap.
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
		// Boss bars stay hidden until mission code sets a boss and its flag.
		show_boss2_health = false;
		bossEntity1 = null;
		bossEntity2 = null;
		
		// Allocate memory for our lists
		dialogueList = new LinkedList<Dialogue>();
		// Every list is replaced with a new, empty one, so nothing from a previous run is drawn or
		// spawned and loadPlayerShip appends to empty hardpoint lists.
		spawnerList = new LinkedList<BasicEntity>();
		drawList0 = new LinkedList<drawEntity>();
		drawList1 = new LinkedList<drawEntity>();
		drawList2 = new LinkedList<drawEntity>();
		drawList3 = new LinkedList<drawEntity>();
		drawList4 = new LinkedList<drawEntity>();
		drawList5 = new LinkedList<drawEntity>();
		drawList6 = new LinkedList<drawEntity>();
		// Makes the first loop pass build the draw lists.
		newDrawListsNeeded = true;
		playerHardpoints = new ArrayList<String>();
		playerHardpointsRatings = new ArrayList<Integer>();
		playerHardpointsCooldowns = new ArrayList<Integer>();
		// Nulled here and created again by createUI further down.
		hardpointButton1 = null;
		hardpointButton2 = null;
		hardpointButton3 = null;
		hardpointButton4 = null;
		hardpointButton5 = null;
		hardpointButton6 = null;
		// Every slot starts ready, with no burst in progress.
		hardpoint1_readyToFire = true;
		hardpoint2_readyToFire = true;
		hardpoint3_readyToFire = true;
		hardpoint4_readyToFire = true;
		hardpoint5_readyToFire = true;
		hardpoint6_readyToFire = true;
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
		// Each TickTimer starts at the reset gameCounter value.
		hardpoint2_cooldown = new TickTimer(gameCounter,25);
		hardpoint3_cooldown = new TickTimer(gameCounter,25);
		hardpoint4_cooldown = new TickTimer(gameCounter,25);
		hardpoint5_cooldown = new TickTimer(gameCounter,25);
		hardpoint6_cooldown = new TickTimer(gameCounter,25);
		ui_click_tick_timer = new TickTimer(gameCounter,25);
		eventWaitTimer = new TickTimer(gameCounter,25);
		thrustShutdownTimer = new TickTimer(gameCounter,25);
		screenShakeTimer = new TickTimer(gameCounter,25);
		// The plain Timers are read without an argument, unlike the TickTimers, which are given a
		// counter value when read.
		playerCanTurnTimer = new Timer();
		
		gameTimer = new Timer();
		mapTimer = new Timer();
		
		// The map starts closed.
		mapIsOpen = false;
		
		// Create our hardpoint lists
		maxPlayerMines = 0;
		// Must follow the list allocation above: loadPlayerShip appends exactly six entries to
		// each list, and the get(0) to get(5) calls below rely on that.
		loadPlayerShip();
		
		// Set-up the GridMap, set the player up in it.
		loadMap();
		
		// loadMap has just created the map, so the player and loadout are handed to it here.
		// updateEntities passes the player to the map again on every update.
		map.setPlayerEntity(player);
		map.setPlayerShipType(playershipType);
		map.setPlayerShipEngine(playershipEngine);
		// The rating and name of all six slots are passed on, whether or not the ship uses them.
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
		
		// Builds the backdrop, the player and the UI entities; it needs map and player_start_x/y
		// from loadMap.
		v.createUI();	
				
		// The camera follows the new player entity, and the loop reads it from its first pass on.
		setCameraEntity(player);
	}
	
	
	// Sets the entity that the camera will follow.
	public void setCameraEntity(BasicEntity cam) {
		// Any entity can be followed; the loop reads its grid location and pixel position on every
		// pass.
		camera = cam;
	}
	
	// Starts the screenshake.
	public void startScreenShake(int Duration, int Magnitude) {
		// New screen shakes shouldn't overwrite an older, higher magnitude one.
		if (!screenShaking || Duration > screenShakeDuration || Magnitude > screenShakeMagnitude) {
			// A new shake replaces the current one when either value is larger. During a (350, 3)
			// damage shake, a (250, 1) firing shake is ignored, but a (550, 2) death shake
			// replaces it. The start is taken in map ticks, which the loop compares with the
			// duration.
			screenShakeTimer.storeTime( map.getGameTicks() );
			screenShaking = true;
			screenShakeDuration = Duration;
			screenShakeMagnitude = Magnitude;
		}
	}
	
	// Ends the screenshake...
	private void endScreenShake() {
		// With both values zeroed, any later shake replaces this state.
		screenShaking = false;
		screenShakeDuration = 0;
		screenShakeMagnitude = 0;
	}
	
	
	// Does nothing by default.
	public void specialCheckConditions(){
		
	}
	
	// Adjusts the level of alpha by calculating a new value to use in a call to Color.argb.	 
	public int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel: alpha 128 with factor 0.5 gives Math.round(64.0) = 64,
        // and red, green and blue are unchanged.
        final int alpha = Math.round(Color.alpha(color) * factor);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
	
	/**
	 * The loop calls this on ticks where gameCounter % 5 == 2, while no dialogue is visible, the
	 * map is closed and the death screen is not up. It is empty in this class.
	 */
	public void checkConditionsForEvents(Canvas c) {
		
	}
	
	/**
	 * Called at the end of every loop pass. The first pass that sees a loss or a dead player
	 * pauses play, counts and saves a death, awards the death achievements and starts
	 * eventWaitTimer. A later pass, once more than 1500 map ticks have passed, switches to the
	 * death music and shows the death screen.
	 */
	public void checkDeathConditions() {

		// Loss check - has the player exploded?
		if (playerLoses || player.getIsDead() ) {
			// Only the first detection of a death does this work.
			if (playerHasDied == false) {
				gamePlayPaused = true;
				
				// A loss declared through playerLoses without the ship dying leads to the death
				// screen but is not counted as a death.
				if (player.getIsDead()) {
					totalPlayerDeaths += 1;
					// commit() writes the preferences synchronously, here on the loop thread.
					SharedPreferences sp = getSharedPreferences("playerDeaths", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putInt("playerDeaths", totalPlayerDeaths);
					editor.commit();
					
					// Exact comparisons, so each achievement can only trigger on the death that
					// reaches that count, such as the 10th.
					if (totalPlayerDeaths == 1) {
						// The stored flag keeps the achievement from being announced twice, even
						// across runs.
						sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
						Boolean b = sp.getBoolean("achiev_0_die_once", false);
						if (b == false) {
							editor = sp.edit();
							editor.putBoolean("achiev_0_die_once", true);
							editor.commit();
							// Announce achievement		
							Dialogue dialogue = new Dialogue(map, gameContext, "achiev_0_die_once","DIED FOR THE FIRST TIME");
							// The queued dialogue is shown by updateDialogue on a later frame.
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
				// Set for playerLoses as well, so the wait and the death screen follow either way.
				playerHasDied = true;
				// eventWaitTimer is measured in map ticks, like the check below.
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}
		
		if (playerHasDied == true) {
			// atDeathScreen limits this to once per death.
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500 && atDeathScreen == false){
				atDeathScreen = true;
				
				// The running song is stopped and released before a new player replaces it.
				bg_mediaplayer.stop();
				bg_mediaplayer.release();
				// The death screen always plays the same track, and it is not set to loop.
				bg_mediaplayer = MediaPlayer.create(this, R.raw.dst_dredge);
				bg_mediaplayer.start();
				// Muted when audio is off, as with every other music player created here.
				if (audioOn == false)
					bg_mediaplayer.setVolume(0, 0);
	    			
	    		// Move player to the death screen in the ViewFlipper.
	    		showDeathScreen();
			}
		}
	}
	
	/**
	 * Called by the retry button before the game is set up again; it is empty in this class.
	 */
	public void resetMissionBooleans() {
		
	}

	// Handles a final cleanup of some variables and 
	// brings us the "death screen".	
	public void showDeathScreen() {			
		// View changes must happen on the UI thread, so the switch is posted. With two children,
		// showPrevious from the game view wraps to the death screen.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The death screen is the child before the game view in the ViewFlipper.
				vf.showPrevious();
			}   
		});
	}
	
	/**
	 * Disables and hides the thrust button and all six hardpoint buttons, and hides the ship
	 * wireframe and its background. createUI must have run first, since every button is
	 * dereferenced.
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
		// isVisible is what drawFromList checks before drawing an entity.
		hardpointButton1.isVisible = false;
		hardpointButton2.isVisible = false;
		hardpointButton3.isVisible = false;
		hardpointButton4.isVisible = false;
		hardpointButton5.isVisible = false;
		hardpointButton6.isVisible = false;
		
		wireframe_bg.isVisible = false;
		wireframe.isVisible = false;
	}
	
	/**
	 * Kept separate from enableHardpoints, which makes the thrust button visible but does not
	 * enable it.
	 */
	public void enableThrust() {
		thrustButton.enableButton();
	}
	
	/**
	 * Reverses disableHardpoints for the six hardpoint buttons and the wireframe. The thrust
	 * button is only made visible here; enableThrust enables it.
	 */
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
		// getGridSquare takes the player's buffered grid coordinates, so the trigger test covers
		// the whole square the player is in.
		return map.getGridSquare(x,y).containsTriggerArea();
	}
	
	/**
	 * Freezes the player for a scripted scene: invulnerable, thrust off and velocity 0, then the
	 * flag, one UI pass and hidden controls. The flag is set before updateUI so that pass can mark
	 * a hardpoint ready and give it its ready sprite.
	 */
	public void enableCinematicMode() {
		player.setInvulnerable();
		player.toggleThrust(false);
		player.setVelocity(0.0f);
		cinematicModeEnabled = true;
		v.updateUI();
		disableHardpoints();
	}
	
	/**
	 * Restores vulnerability and the controls. Clearing changedHardpointSprites lets the next
	 * cinematic scene refresh the sprites again.
	 */
	public void disableCinematicMode() {
		player.setVulnerable();
		cinematicModeEnabled = false;
		changedHardpointSprites = false;
		
		enableHardpoints();
		enableThrust();
	}
	
	/**
	 * Opens or closes the map overlay; the loop pauses play while it is open.
	 */
	public void toggleMap() {
		// The debug unlocks run on every toggle while the static flag is set.
		if (unlockCheatEnabled) { unlockAllMissions(); unlockAllShips(); unlockAllWeapons();}
		
		mapIsOpen = !mapIsOpen;
		// Restarted on every toggle, so onTouchEvent can refuse to close the map within 500 of
		// opening it.
		mapTimer.storeTime();
	}
	
    // Touches are not consumed here.
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// GameCore is an OnTouchListener but consumes nothing through it; gameplay touches go
		// through onTouchEvent.
		return false;
	}
	
	/**
	 * Writes unlock flags for nine weapons to the 'hardpoints' preferences, one commit each.
	 */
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
	
	/**
	 * Writes unlock flags for seventeen ships to the 'ships' preferences.
	 */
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
	
	/**
	 * Writes the missions of all four acts plus the credits mission, 33 in all, to the 'missions'
	 * preferences.
	 */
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
	
	/**
	 * Reads the selected ship (default 'pr_frigate') and its six hardpoint names from preferences,
	 * then derives each slot's rating and cooldown. It must be called with empty name, rating and
	 * cooldown lists, because it appends to them.
	 */
	public void loadPlayerShip() {
		// Get the ship currently selected.
		SharedPreferences sp = getSharedPreferences("currentShip", Activity.MODE_PRIVATE);
		playershipType = sp.getString("currentShip", "pr_frigate");
		
		// Get the hardpoints equipped to the selected ship.
		sp = getSharedPreferences(playershipType, Activity.MODE_PRIVATE);
		// numHardpoints is stored, but the loop below always reads six slots.
		playerNumHardpoints = sp.getInt("numHardpoints", 4);
		
		for (int i = 1; i <= 6; i++) {
			// The keys are hardpoint1 to hardpoint6, in the ship's own preferences file.
			playerHardpoints.add(sp.getString("hardpoint"+i, "cannon_1"));
			String tempHP = playerHardpoints.get(i-1);
			// Strips every non-digit character: 'cannon_3' becomes '3' and 'homing_missile'
			// becomes ''.
			String tempString = tempHP.replaceAll("[\\D]", ""); 
			int tempRating = 1;
			// A name without digits gets rating 1.
			if (!tempString.equals("")) 
				tempRating = Integer.parseInt(tempString);
			playerHardpointsRatings.add(tempRating);
			// The names are tested with contains in this order, and the first word that matches
			// decides the cooldown.
			if (tempHP.contains("cannon")) {
				// Cannon cooldown grows faster than linearly: rating 1 gives 1100, rating 2 gives
				// 2200 + 550 = 2750, and rating 3 gives 3300 + 1100 = 4400.
				playerHardpointsCooldowns.add( (tempRating * 1100) + (int)((1100 * .5) * (tempRating - 1)) );
			}
			else if (tempHP.contains("buckshot")) {
				// Buckshot adds 5% of the base per extra rating: rating 2 gives 3600 + 90 = 3690.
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
				// Each mine hardpoint allows three deployed mines.
				maxPlayerMines += 3;
			} 
			else {
				// Any other name gets a cooldown of 1000.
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
		// Takes effect only while drawingColor is true.
		color = new_color;
	}
	
	// Checks to see if the player is in a square with a mission objective.
	public boolean checkLocationForObjective() {
		// True when the grid square the player is in holds an objective.
		return map.getGridSquare( player.getGridX(), player.getGridY() ).containsObjective();
	}

	
	

	
	
	// Loads the map named in the launch intent and places the player start,
	// entities and spawners of each map tile on the grid.
	public void loadMap(){
		// Runs inside initializeGame on the loop thread. The mapName extra names the file that
		// MapLoader reads. Each tile code creates one kind of entity at its buffered grid square,
		// and unknown codes add nothing.
		String mapName = getIntent().getStringExtra("mapName");
		
		// This default loader is kept if the named map cannot be read, because the IOException
		// below is only printed.
		MapLoader mapFile = new MapLoader();
		
		try {
			mapFile = new MapLoader(mapName, this);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// One less than the file size on each axis, before the buffer is added.
		MAP_SIZE = new GridPoint(mapFile.getWidth()-1,mapFile.getHeight()-1);
		
		
		
		// This sets the map buffer size, and adds buffer area beyond the actual map size
		mapBuffer = 42;
		// A 20 by 15 tile file gives 19 + 84 = 103 by 14 + 84 = 98.
		MAP_SIZE = new GridPoint(MAP_SIZE.getX()+(mapBuffer*2),MAP_SIZE.getY()+(mapBuffer*2));
			
		// The grid is built with the tile set named in the file, a square size of 80 and the real
		// screen size.
		map = new GridMap( this, mapFile.getTileset(), MAP_SIZE,mapBuffer, 80,
				screenWidth, screenHeight, this);
		
		
		
		//for every tile, add what the tile name stands for to the grid
		//one tile at a time
		for(int y = 0; y < mapFile.getHeight(); y++)
		{
			// Rows are the outer loop and columns the inner one; getMap() is indexed [x][y].
			for(int x = 0; x < mapFile.getWidth(); x++)
			{
			
				//check the tile name; unknown names are skipped
				String temp = mapFile.getMap()[x][y];
				// 'ppp' only records the player's start; the ship itself is created later by
				// createUI.
				if (temp.equals("ppp")){
					player_start_x = x;
					player_start_y = y;
				}else if (temp.equals("lll")){
					// Tile codes are compared case-sensitively, so pairs such as 'rfc'/'rfC',
					// 'svs'/'svS' and 'ce1'/'CE1' create different entities. Ordinary entities sit
					// at offset (0, 0) inside their square.
					map.addEntityToGrid(new BasicEntity("leo_carina",  map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prp")){
					map.addEntityToGrid(new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prr")){
					map.addEntityToGrid(new BasicEntity("pr_ross", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prs")){
					map.addEntityToGrid(new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prn")){
					map.addEntityToGrid(new BasicEntity("pr_nova", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prt")){
					map.addEntityToGrid(new BasicEntity("pr_transport", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vch")){
					map.addEntityToGrid(new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcp")){
					map.addEntityToGrid(new BasicEntity("vc_prospector", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcg")){
					map.addEntityToGrid(new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcc")){
					map.addEntityToGrid(new BasicEntity("vc_cruiser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfb")){
					map.addEntityToGrid(new BasicEntity("rf_broadside", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfc")){
					map.addEntityToGrid(new BasicEntity("rf_crimsongiant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfC")){
					map.addEntityToGrid(new BasicEntity("rf_commandship", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfd")){
					map.addEntityToGrid(new BasicEntity("rf_decree", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfh")){
					map.addEntityToGrid(new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfp")){
					map.addEntityToGrid(new BasicEntity("rf_phantom", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfm")){
					map.addEntityToGrid(new BasicEntity("rf_minelayer", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svb")){
					map.addEntityToGrid(new BasicEntity("sv_battleship", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svc")){
					map.addEntityToGrid(new BasicEntity("sv_cruiser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svS")){
					map.addEntityToGrid(new BasicEntity("sv_scavenger", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svt")){
					map.addEntityToGrid(new BasicEntity("sv_stinger", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svs")){
					map.addEntityToGrid(new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				////////single mine
				}else if (temp.equals("rf1m")){
					// Mine clusters place one to four mines at pixel offsets inside the same
					// 80-pixel square; a single mine sits at (40, 40), the centre.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(40, 40), gameContext));
				////////double mine
				}else if (temp.equals("rf2m")){
					// Two mines on the diagonal, at (20, 20) and (60, 60).
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 20), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(60, 60), gameContext));
				//////// triple mine
				}else if (temp.equals("rf3m")){
					// Three mines in a triangle.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 70), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 40), gameContext));
					
				/////// quad mine 
				}else if (temp.equals("rf4m")){
					// Four mines near the corners, at 10 and 70 on each axis.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(10, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(10, 70), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 70), gameContext));
				
					
					// SHIP SPAWNERS
					// the last character of the tile name selects the spawner type:
					// 1 - timer type
					// 2 - sequential type
					
					
					// TIMER TYPE  1
				}else if (temp.equals("svh1")){
					// Spawner codes ending in 1 are timer-type: updateEntities signals them
					// whenever gameCounter is a multiple of their spawn time. Every spawner is
					// kept in spawnerList and also placed on the grid.
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_harrasser",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0),gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svp1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_prospector",map, new  GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svg1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_guard",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					}else if (temp.equals("srd1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_decree",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srb1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_broadside",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("src1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_crimsongiant",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srm1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_minelayer",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					//  SEQUENTIAL TYPE 2
				}else if (temp.equals("svh2")){
					// Codes ending in 2 make sequential spawners. They are listed and placed, but
					// the timer check in updateEntities does not signal them.
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_harrasser",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svp2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_prospector",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svg2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_guard",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					}else if (temp.equals("srd2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_decree",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srb2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_broadside",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("src2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_crimsongiant",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srm2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_minelayer",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					
					
				///////////////////////////  TURRETS

				// 1 PR TURRETS
					}else if (temp.equals("prtu")){
					// Turret codes end in u, d, l or r, and the same letter ends the entity type's
					// name.
					map.addEntityToGrid(new BasicEntity("pr_turret_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtd")){
					map.addEntityToGrid(new BasicEntity("pr_turret_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtl")){
					map.addEntityToGrid(new BasicEntity("pr_turret_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtr")){
					map.addEntityToGrid(new BasicEntity("pr_turret_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));

					
					//2 RF TURRETS
					
				}else if (temp.equals("rtcu")){
					// RF cannon turrets; the 'rtb' codes below are the buckshot turrets.
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcd")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcl")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcr")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
				}else if (temp.equals("rtbu")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbd")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbl")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbr")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// 3 VC TURRETS
					
					// rotating cannon
				}else if (temp.equals("vtcu")){
					// VC rotating cannon turrets, followed by rotating buckshot, wall cannon, wall
					// buckshot and fixed turrets, each in four directions.
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// rotating buckshot
				}else if (temp.equals("vtbu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// wall cannon
				}else if (temp.equals("vwcu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// wall buckshot
				}else if (temp.equals("vwbu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// fixed weaponry
				}else if (temp.equals("vtfu")){
					// The fixed turrets list r before l; order makes no difference, since every
					// code is tested on its own.
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
			
					///////////////////////////  DOODADS 
					
					// calligulan
					}else if(temp.equals("cal")){
						// Doodad codes follow; like all tiles, they are added at offset (0, 0) of
						// their square.
						map.addEntityToGrid(new BasicEntity("doodad_calligulan", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				
				// wrecked praughts
					}else if(temp.equals("wp1")){
						// wp1 to wp11 map to numbered wreck entities. equals matches whole codes,
						// so 'wp10' and 'wp11' are not caught by 'wp1'.
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp2")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp3")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp4")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp5")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp6")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp7")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp8")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp9")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_9", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp10")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_10", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp11")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_11", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));

					
					
					
					
					//////////////////////////// BACKGROUND ITEMS /////////////////////////////////////
				}else if(temp.equals("pxx")){
					// 'pxx' places the background entity named for blocking the player.
					map.addEntityToGrid(new BasicEntity("bg_blocks_player", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// cloud eaters
				}else if(temp.equals("CE1")){
					// The upper-case CE codes create cloud_eater entities; the lower-case ce codes
					// further down create bg_cloudeater ones.
					map.addEntityToGrid(new BasicEntity("cloud_eater_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE2")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE3")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE4")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE5")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// nova pulse seq
				}else if(temp.equals("np1")){
					// np1 to np6 create six numbered pulse entities.
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np2")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np3")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np4")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np5")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np6")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				
				
				
				
				// BACKGROUND STRUCTURES
				}else if(temp.equals("vfs")){  
					// Background structures from here on, grouped by the prefix in their entity
					// names.
					map.addEntityToGrid(new BasicEntity("bg_vc_fuel_station", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// background cloud eaters
				}else if(temp.equals("ce1")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce2")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce3")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce4")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce5")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));					
				
				// ms processing plant	
				}else if(temp.equals("spp")){
					map.addEntityToGrid(new BasicEntity("bg_ms_processing_plant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// ms large silos
				}else if(temp.equals("ls1")){
					// ls codes are the large silos and ss codes the small ones.
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls2")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls3")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls4")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// ms small silos
				}else if(temp.equals("ss1")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss2")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss3")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss4")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss5")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss6")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// asteroids	
				}else if(temp.equals("aa1")){
					// aa1 to aa8 are the grey asteroids.
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa2")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa3")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa4")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa5")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa6")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa7")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa8")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// asteroid items	
				}else if(temp.equals("agc")){
					// Structures whose entity names share the bg_ar prefix with the asteroids
					// above.
					map.addEntityToGrid(new BasicEntity("bg_ar_asteroidcity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("asv")){
					map.addEntityToGrid(new BasicEntity("bg_ar_spherical_village", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("att")){
					map.addEntityToGrid(new BasicEntity("bg_ar_templetown", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("atf")){
					map.addEntityToGrid(new BasicEntity("bg_ar_tower_fortress", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("amf")){
					map.addEntityToGrid(new BasicEntity("bg_ar_moldfarm", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("asd")){
					map.addEntityToGrid(new BasicEntity("bg_ar_ldock", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// gy garbage
				}else if(temp.equals("gg1")){
					// Garbage pieces gg1 to gg7.
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg3")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg4")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg5")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg6")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg7")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy single knifeships
				}else if(temp.equals("gk1")){
					map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gk2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// gy single brockships
				}else if(temp.equals("gb1")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gb2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gb3")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy sungod
				}else if(temp.equals("gsg")){
					// gsg and gbs are two separate single entities.
					map.addEntityToGrid(new BasicEntity("bg_gy_sungod", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy brock sungod
				}else if(temp.equals("gbs")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brock_sungod", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// pg circle cities
				}else if(temp.equals("pcc")){
					// Circle cities in three orientations.
					map.addEntityToGrid(new BasicEntity("bg_pg_circlecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ptc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_tiltedcirclecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("psc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_sidewayscirclecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg docks
				}else if(temp.equals("pd1")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pd2")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pd3")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg forts
				}else if(temp.equals("pf1")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf2")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf3")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf4")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg city walls
				}else if(temp.equals("pwc")){
					// Each wall type has a tilted variant, chosen by an upper-case last letter.
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_city", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwC")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_city_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg garden walls
				}else if(temp.equals("pwg")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwG")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// pg government walls
				}else if(temp.equals("pwv")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwV")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg small walls
				}else if(temp.equals("pws")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_small", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwS")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_small_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg temple walls	
				}else if(temp.equals("pwt")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwT")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// vc processing plant
				}else if(temp.equals("svp")){
					// The processing plant and its two separate pieces.
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sd1")){
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sd2")){
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// sn asteroids
				}else if(temp.equals("sa1")){
					// sa1 to sa9, the bg_sn asteroids.
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa2")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa3")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa4")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa5")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa6")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa7")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa8")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa9")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_9", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// sn homes
				}else if(temp.equals("sh1")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh2")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh3")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh4")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// sn tower
				}else if(temp.equals("st1")){
					map.addEntityToGrid(new BasicEntity("bg_sn_tower", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// mine at the tile origin
				}else if(temp.equals("rmi")){
					// 'rmi' places one mine at the square's origin, unlike 'rf1m', which centres
					// it.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}
				
				
				
				
			}
		}
	}
	
	
	//-----------------------  GAME FUNCTIONS  ------------------------------------//
	
	public void victorySplash(String ships) {
		// Opens the victory activity by its action string. The title carries HTML tags, and the
		// ships text comes from the caller.
		Intent splashScreenIntent = new Intent("cylanex.apps.loststarsdemo.VICTORYACTIVITY");
		splashScreenIntent.putExtra("splashTitleText","<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", ships);
		startActivity(splashScreenIntent);
	}
	
	public void victoryLastSplash(String ships) {
		// Same as victorySplash, but targets the last-victory activity.
		Intent splashScreenIntent = new Intent("cylanex.apps.loststarsdemo.VICTORYLASTACTIVITY");
		splashScreenIntent.putExtra("splashTitleText","<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", ships);
		startActivity(splashScreenIntent);
	}
		
	//------------------------  INTERNAL FUNCTIONS  ----------------------------------//

	public void setNextWave(String m) {		
		// Stored in the current ship's own preferences file, so each ship remembers its own wave.
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences sp = getSharedPreferences(playershipType, 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putString("lastSelectedWave", m);	  	
	  	editor.commit();
	}
	
	public void setNextMission(String m) {		
		// One global value in the 'lastSelectedMission' file.
		SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putString("lastSelectedMission", m);	  	
	  	editor.commit();
	}
	
	public void unlockMission(String m) {
		// Missions are boolean keys in the 'missions' preferences.
		SharedPreferences sp = getSharedPreferences("missions", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}
	
	//xxxxxxxxxxxxxxxxxxxxxxxxxxxxx  WAVE ACHIEVS  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx//

	public int getMapBuffer() {
		// The buffer width used by loadMap, for code that converts between file and grid
		// coordinates.
		return mapBuffer;
	}
			
	public void unlockWaveMission(String m) {
		// Written twice under the same key: once in the current ship's preferences and once in
		// 'missions'.
		SharedPreferences sp = getSharedPreferences(playershipType, 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	  	SharedPreferences sp2 = getSharedPreferences("missions", 0);			
	  	SharedPreferences.Editor editor2 = sp2.edit();	  	
	  	editor2.putBoolean(m, true);	  	
	  	editor2.commit();
	}		
	
	public void unlockShip(String m) {
		// Ships are boolean keys in the 'ships' preferences.
		SharedPreferences sp = getSharedPreferences("ships", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}
	
	public void unlockHardpoint(String m) {
		// Hardpoints are boolean keys in the 'hardpoints' preferences.
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}

    /**
     * Wave milestones 1, 5, 10, 15 and 20 that do not depend on the ship. Each key is stored once
     * and its dialogue queued only the first time; any other wave name matches nothing.
     */
    public void checkGeneralWaveAchievs(String wave) {
    	// Only exact names such as 'wave_1' count.
    	if (wave.equals("wave_1")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_19_wave_1_finish", false);
        	// getBoolean returns false when the key is absent, so a fresh install gets the
        	// announcement.
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_19_wave_1_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_19_wave_1_finish", "FINISH WAVE 1");
        	  	// Queued now; updateDialogue pauses play and shows it on a later frame.
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_5")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_20_wave_5_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_20_wave_5_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_20_wave_5_finish", "FINISH WAVE 5");
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_10")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_21_wave_10_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_21_wave_10_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_21_wave_10_finish", "FINISH WAVE 10");
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_15")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_22_wave_15_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_22_wave_15_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_22_wave_15_finish", "FINISH WAVE 15");
        	  	dialogueList.add(dialogue);
        	}
    	}

    	if (wave.equals("wave_20")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_23_wave_20_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_23_wave_20_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_23_wave_20_finish", "FINISH WAVE 20");
        	  	dialogueList.add(dialogue);
        	}
    	}
    }
    
    /**
     * Milestones for pr_frigate: both the wave name and the ship type must match.
     */
    public void checkWaveModeAchievs_Frigate(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_24_wave_1_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_24_wave_1_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_24_wave_1_frigate", "FINISH WAVE 1 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_25_wave_5_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_25_wave_5_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_25_wave_5_frigate", "FINISH WAVE 5 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_26_wave_10_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_26_wave_10_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_26_wave_10_frigate", "FINISH WAVE 10 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_27_wave_15_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_27_wave_15_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_27_wave_15_frigate", "FINISH WAVE 15 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	// wave_20 also awards achiev_109 for any ship, since only the frigate's own key sits
    	// inside the type check.
    	if (wave.equals("wave_20")) {
    		if (playershipType.equals("pr_frigate")) {
	    		SharedPreferences sp = getSharedPreferences("achievements", 0);
	    		boolean b = sp.getBoolean("achiev_28_wave_20_frigate", false);
	        	if (b == false) {
	        		SharedPreferences.Editor editor = sp.edit();	  	
	        	  	editor.putBoolean("achiev_28_wave_20_frigate", true);	  	
	        	  	editor.commit();
	        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_28_wave_20_frigate", "FINISH WAVE 20 WITH THE LACAILLE CLASS FRIGATE");
	        	  	dialogueList.add(dialogue);
	        	}
    		}
    		// Checked on wave 20 whatever the ship type.
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_109_selfish_sister", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_109_selfish_sister", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_109_selfish_sister", "FINISH WAVE 20: UNLOCKED THE SELFISH SISTER");
        	  	dialogueList.add(dialogue);
        	}
    	}  
    }
    
    /**
     * pr_procyon milestones, keys 29 to 33, each stored and announced once.
     */
    public void checkWaveModeAchievs_Procyon(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_29_wave_1_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_29_wave_1_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_29_wave_1_procyon", "FINISH WAVE 1 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_30_wave_5_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_30_wave_5_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_30_wave_5_procyon", "FINISH WAVE 5 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_31_wave_10_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_31_wave_10_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_31_wave_10_procyon", "FINISH WAVE 10 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_32_wave_15_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_32_wave_15_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_32_wave_15_procyon", "FINISH WAVE 15 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_33_wave_20_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_33_wave_20_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_33_wave_20_procyon", "FINISH WAVE 20 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    }
    
    /**
     * pr_ross milestones, keys 34 to 38.
     */
    public void checkWaveModeAchievs_Ross(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_34_wave_1_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_34_wave_1_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_34_wave_1_ross", "FINISH WAVE 1 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_35_wave_5_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_35_wave_5_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_35_wave_5_ross", "FINISH WAVE 5 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_36_wave_10_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_36_wave_10_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_36_wave_10_ross", "FINISH WAVE 10 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_37_wave_15_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_37_wave_15_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_37_wave_15_ross", "FINISH WAVE 15 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_38_wave_20_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_38_wave_20_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_38_wave_20_ross", "FINISH WAVE 20 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    }
    
    /**
     * pr_shoemaker milestones, keys 39 to 43.
     */
    public void checkWaveModeAchievs_Shoemaker(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_39_wave_1_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_39_wave_1_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_39_wave_1_shoemaker", "FINISH WAVE 1 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_40_wave_5_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_40_wave_5_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_40_wave_5_shoemaker", "FINISH WAVE 5 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_41_wave_10_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_41_wave_10_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_41_wave_10_shoemaker", "FINISH WAVE 10 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_42_wave_15_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_42_wave_15_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_42_wave_15_shoemaker", "FINISH WAVE 15 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_43_wave_20_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_43_wave_20_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_43_wave_20_shoemaker", "FINISH WAVE 20 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}
    }

	/**
	 * pr_nova milestones, keys 44 to 48; MODE_PRIVATE here is the same value as the 0 used by
	 * other methods.
	 */
	public void checkWaveModeAchievs_Nova(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_44_wave_1_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_44_wave_1_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_44_wave_1_nova",
						"FINISH WAVE 1 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_45_wave_5_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_45_wave_5_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_45_wave_5_nova",
						"FINISH WAVE 5 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_46_wave_10_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_46_wave_10_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_46_wave_10_nova",
						"FINISH WAVE 10 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_47_wave_15_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_47_wave_15_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_47_wave_15_nova",
						"FINISH WAVE 15 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_48_wave_20_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_48_wave_20_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_48_wave_20_nova",
						"FINISH WAVE 20 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * pr_yidilzi milestones, keys 49 to 53.
	 */
	public void checkWaveModeAchievs_Yidilzi(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_49_wave_1_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_49_wave_1_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_49_wave_1_yidilzi",
						"FINISH WAVE 1 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_50_wave_5_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_50_wave_5_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_50_wave_5_yidilzi",
						"FINISH WAVE 5 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_51_wave_10_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_51_wave_10_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_51_wave_10_yidilzi",
						"FINISH WAVE 10 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_52_wave_15_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_52_wave_15_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_52_wave_15_yidilzi",
						"FINISH WAVE 15 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_53_wave_20_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_53_wave_20_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_53_wave_20_yidilzi",
						"FINISH WAVE 20 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * vc_harrasser milestones, keys 54 to 58; the ship type string keeps its double 'r'.
	 */
	public void checkWaveModeAchievs_Harrasser(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_54_wave_1_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_54_wave_1_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_54_wave_1_harrasser",
						"FINISH WAVE 1 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_55_wave_5_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_55_wave_5_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_55_wave_5_harrasser",
						"FINISH WAVE 5 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_56_wave_10_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_56_wave_10_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_56_wave_10_harrasser",
						"FINISH WAVE 10 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_57_wave_15_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_57_wave_15_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_57_wave_15_harrasser",
						"FINISH WAVE 15 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_58_wave_20_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_58_wave_20_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_58_wave_20_harrasser",
						"FINISH WAVE 20 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * vc_guard milestones, keys 59 to 63.
	 */
	public void checkWaveModeAchievs_Guard(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_59_wave_1_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_59_wave_1_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_59_wave_1_guard",
						"FINISH WAVE 1 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_60_wave_5_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_60_wave_5_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_60_wave_5_guard",
						"FINISH WAVE 5 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_61_wave_10_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_61_wave_10_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_61_wave_10_guard",
						"FINISH WAVE 10 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_62_wave_15_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_62_wave_15_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_62_wave_15_guard",
						"FINISH WAVE 15 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_63_wave_20_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_63_wave_20_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_63_wave_20_guard",
						"FINISH WAVE 20 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * vc_cruiser milestones, keys 64 to 68.
	 */
	public void checkWaveModeAchievs_Cruiser(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_64_wave_1_cruiser",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_64_wave_1_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_64_wave_1_cruiser",
						"FINISH WAVE 1 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_65_wave_5_cruiser",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_65_wave_5_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_65_wave_5_cruiser",
						"FINISH WAVE 5 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_66_wave_10_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_66_wave_10_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_66_wave_10_cruiser",
						"FINISH WAVE 10 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_67_wave_15_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_67_wave_15_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_67_wave_15_cruiser",
						"FINISH WAVE 15 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_68_wave_20_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_68_wave_20_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_68_wave_20_cruiser",
						"FINISH WAVE 20 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * rf_decree milestones, keys 69 to 73.
	 */
	public void checkWaveModeAchievs_Decree(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_69_wave_1_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_69_wave_1_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_69_wave_1_decree",
						"FINISH WAVE 1 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_70_wave_5_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_70_wave_5_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_70_wave_5_decree",
						"FINISH WAVE 5 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_71_wave_10_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_71_wave_10_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_71_wave_10_decree",
						"FINISH WAVE 10 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_72_wave_15_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_72_wave_15_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_72_wave_15_decree",
						"FINISH WAVE 15 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_73_wave_20_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_73_wave_20_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_73_wave_20_decree",
						"FINISH WAVE 20 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
	}
	
	
	
	// === special modes ============
	// Wave mode achievement checks: each achievement is stored once in the
	// "achievements" preferences and announced with a dialogue box.
	

	public void checkWaveModeAchievs_Hammer(String wave)
	{
		// rf_hammer milestones, keys 74 to 78.
		if(wave.equals("wave_1") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_74_wave_1_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_74_wave_1_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_74_wave_1_hammer", "FINISH WAVE 1 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_75_wave_5_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_75_wave_5_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_75_wave_5_hammer", "FINISH WAVE 5 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_76_wave_10_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_76_wave_10_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_76_wave_10_hammer", "FINISH WAVE 10 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_77_wave_15_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_77_wave_15_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_77_wave_15_hammer", "FINISH WAVE 15 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_78_wave_20_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_78_wave_20_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_78_wave_20_hammer", "FINISH WAVE 20 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * rf_phantom milestones, keys 79 to 83.
	 */
	public void checkWaveModeAchievs_Phantom(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_79_wave_1_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_79_wave_1_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_79_wave_1_phantom", "FINISH WAVE 1 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_80_wave_5_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_80_wave_5_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_80_wave_5_phantom", "FINISH WAVE 5 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_81_wave_10_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_81_wave_10_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_81_wave_10_phantom", "FINISH WAVE 10 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_82_wave_15_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_82_wave_15_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_82_wave_15_phantom", "FINISH WAVE 15 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_83_wave_20_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_83_wave_20_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_83_wave_20_phantom", "FINISH WAVE 20 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * sv_stinger milestones, keys 84 to 88.
	 */
	public void checkWaveModeAchievs_Stinger(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_84_wave_1_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_84_wave_1_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_84_wave_1_stinger", "FINISH WAVE 1 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_85_wave_5_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_85_wave_5_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_85_wave_5_stinger", "FINISH WAVE 5 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_86_wave_10_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_86_wave_10_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_86_wave_10_stinger", "FINISH WAVE 10 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_87_wave_15_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_87_wave_15_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_87_wave_15_stinger", "FINISH WAVE 15 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_88_wave_20_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_88_wave_20_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_88_wave_20_stinger", "FINISH WAVE 20 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * sv_seeker milestones, keys 89 to 93.
	 */
	public void checkWaveModeAchievs_Seeker(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_89_wave_1_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_89_wave_1_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_89_wave_1_seeker", "FINISH WAVE 1 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_90_wave_5_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_90_wave_5_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_90_wave_5_seeker", "FINISH WAVE 5 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_91_wave_10_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_91_wave_10_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_91_wave_10_seeker", "FINISH WAVE 10 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_92_wave_15_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_92_wave_15_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_92_wave_15_seeker", "FINISH WAVE 15 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_93_wave_20_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_93_wave_20_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_93_wave_20_seeker", "FINISH WAVE 20 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * sv_scavenger milestones, keys 94 to 98.
	 */
	public void checkWaveModeAchievs_Scavenger(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_94_wave_1_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_94_wave_1_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_94_wave_1_scavenger", "FINISH WAVE 1 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_95_wave_5_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_95_wave_5_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_95_wave_5_scavenger", "FINISH WAVE 5 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_96_wave_10_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_96_wave_10_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_96_wave_10_scavenger", "FINISH WAVE 10 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_97_wave_15_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_97_wave_15_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_97_wave_15_scavenger", "FINISH WAVE 15 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_98_wave_20_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_98_wave_20_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_98_wave_20_scavenger", "FINISH WAVE 20 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * confidence milestones, keys 99 to 103.
	 */
	public void checkWaveModeAchievs_Confidence(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_99_wave_1_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_99_wave_1_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_99_wave_1_confidence", "FINISH WAVE 1 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_100_wave_5_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_100_wave_5_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_100_wave_5_confidence", "FINISH WAVE 5 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_101_wave_10_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_101_wave_10_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_101_wave_10_confidence", "FINISH WAVE 10 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_102_wave_15_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_102_wave_15_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_102_wave_15_confidence", "FINISH WAVE 15 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_103_wave_20_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_103_wave_20_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_103_wave_20_confidence", "FINISH WAVE 20 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
	}

	/**
	 * GameSurface is the view the game draws to directly through its
	 * {@link SurfaceHolder}. It runs the main game loop on its own thread and
	 * follows the Activity's life cycle through onResume/onPause/onDestroy.
	 */
	public class GameSurface extends SurfaceView implements Runnable {
		// default constructor

		public GameSurface(final Context context) {
			// The activity forwards its life-cycle calls to this view, and its thread runs run().
			// The window is kept awake for the whole game.
			super(context);
			// keep screen on!
			GameCore.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Stored in the outer field, where the loop thread uses it to check the surface and
			// lock its canvas.
			holder = getHolder();
		}

		/**
		 * Called when the activity resumes. Starts the game thread and
		 * resumes sound.
		 */
		public void onResume() {
			// mark it as active (the game loop runs on this)
			gameIsRunning = true;
			// start the game thread
			gameThread = new Thread(this);
			// A new Thread is needed each time, since a finished thread cannot be restarted.
			gameThread.start();
			// Effects and music resume only if loadSounds has already created them.
			if (soundPool != null) {
				soundPool.autoResume();
			}
			if (bg_mediaplayer != null) {
				bg_mediaplayer.start();
			}
		}

		/**
		 * The order matters: the flag stops the loop, the sounds pause, and then join waits for
		 * the loop's current pass, so nothing draws after the activity has paused.
		 */
		public void onPause() {
			// mark as not active (the game loop terminates on this)
			gameIsRunning = false;
			if (soundPool != null) {
				soundPool.autoPause();
			}
			if (bg_mediaplayer != null) {
				if (bg_mediaplayer.isPlaying())
					bg_mediaplayer.pause();
			}
			// wait for the game thread to exit
			try {
				// Blocks the UI thread until the loop has finished its current pass.
				gameThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// let go of the thread
			gameThread = null;
		}

		public void onDestroy() {
			// Releases the pool's samples; the music player is stopped if it is playing and then
			// released.
			soundPool.release(); // ensure it's released
			if (bg_mediaplayer != null) {
				if (bg_mediaplayer.isPlaying()) {
					bg_mediaplayer.stop();
				}
				bg_mediaplayer.release();
			}
		}

		// run() for gameThread, the 'main loop' of the
		// SurfaceView/Activity
		public void run() {

			// main game loop
			while (gameIsRunning) {
				// one-time setup on the first pass through the loop
				if (initializing) {
					// initializeGame runs on this thread, so map loading does not block the UI
					// thread. Clearing the flag afterwards lets onTouchEvent start handling
					// touches.
					initializeGame();
					initializing = false;
				}
				// load up the bg_sound
				if (!sound_bg_started) {
					// Only the first song is handled here: it is set to loop and started if it is
					// not already playing.
					sound_bg_started = true;
					bg_mediaplayer.setLooping(true);
					if (bg_mediaplayer.isPlaying() == false) {
						bg_mediaplayer.start();
					}
				}

				// draw lists are only rebuilt when newDrawListsNeeded is set
				if (newDrawListsNeeded) {
					// Cleared first; drawEntities sets it again after the next draw.
					newDrawListsNeeded = false;
					// fill grid lists
					if (!playerHasDied) {
						// Once the player has died, the view origin is left where it was.
						if (screenShaking) {
							// While the shake lasts, the pixel offset gets a new jitter on every
							// pass.
							if (screenShakeTimer.getElapsed(map.getGameTicks()) < screenShakeDuration) {
								// The jitter on each axis is -1 plus a roll up to magnitude + 1;
								// with magnitude 3, a roll of 4 shifts the view by 3 pixels.
								int randx = -1
										+ dice.rollTotal(1,
												screenShakeMagnitude + 1);
								int randy = -1
										+ dice.rollTotal(1,
												screenShakeMagnitude + 1);

								// REFACTOR THIS
								// set offscreen grid AND a pixel offset for
								// smoother viewing screen shakes
								firstGridToDraw = new GridPoint(camera
										.getMapGridLocation().getX()
										- 8 - 1, camera
										.getMapGridLocation().getY()
										- 4 - 2);
								// The origin is 9 columns left of and 6 rows above the camera's
								// square; only the pixel offset carries the jitter.
								firstPointOffset = new Point(camera.getXYpoint().x
										+ randx, camera.getXYpoint().y + randy);
							} else {
								// REFACTOR THIS
								// set offscreen grid AND a pixel offset for
								// smoother viewing
								firstGridToDraw = new GridPoint(camera
										.getMapGridLocation().getX()
										- 8 - 1, camera
										.getMapGridLocation().getY()
										- 4 - 2);
								firstPointOffset = new Point(camera.getXYpoint().x,
										camera.getXYpoint().y);
							}
						} else {
							// REFACTOR THIS
							// set offscreen grid AND a pixel offset for smoother
							// viewing
							firstGridToDraw = new GridPoint(camera
									.getMapGridLocation().getX()
									- 8 - 1, camera
									.getMapGridLocation().getY()
									- 4 - 2);
							firstPointOffset = new Point(camera.getXYpoint().x,
									camera.getXYpoint().y);
						}
					}

					// if this is called, then gameplay resumes with a reset
					// offset
					if (screenShaking) {
						// The shake ends only once the elapsed count exceeds its duration. The
						// jitter check above uses less-than, so at exactly the duration neither
						// branch applies.
						if (screenShakeTimer.getElapsed(map.getGameTicks()) > screenShakeDuration) {
							endScreenShake();
						}
					}

					// Fills the draw lists from the origin just set; drawEntities empties them
					// after drawing.
					createDrawList();
				}
				// theoretically allows it to run fixed physical rate regardless
				// of device hardware
				if (gameTimer.getElapsed() > 40) {
					// The throttle restarts before the work, so the interval is measured from the
					// start of this pass.
					gameTimer.storeTime();

					// an arbitrary fictive 'game tick' used for scripting
					if (!gamePlayPaused) {
						// Only unpaused passes advance the counter, so cooldowns, bursts and spawn
						// timers stand still while play is paused.
						gameCounter++;
					}
					// a beginning check to make sure that the surface is valid
					// before doing complex stuff is useful since it saves
					// some time in executing the rest of the method
					if (holder.getSurface().isValid()) {

						// set offscreen grid AND a pixel offset for smoother
						// viewing
						firstGridToDraw = new GridPoint(camera
								.getMapGridLocation().getX()
								- 8 - 1, camera
								.getMapGridLocation().getY()
								- 4 - 2);
						// Recomputed here without jitter. Touch hit tests, trails and flares use
						// this value, while this frame's sprite lists were already built with the
						// jittered offset.
						firstPointOffset = new Point(camera.getXYpoint());

						// Bursts advance on every fifth counter value; a rating-3 cannon armed at
						// counter 3 fires at 5, 10 and 15.
						if ((gameCounter % 5 == 0)) { // this is firing every 5
							// game ticks
							firePlayerWeapons();
						}
						// set the player's turn status to allow it to turn if
						// timer allows
						if ((!playerCanTurn)
								&& (playerCanTurnTimer.getElapsed() > 250)) {
							// The turn lock is lifted once playerCanTurnTimer has passed 250.
							playerCanTurn = true;
						}

						// some specialized checks need to be done
						specialCheckConditions();

						// draw stuff.
						Canvas c = holder.lockCanvas();
						// general 'stuff', like draw entities, bullets, explosions
						drawEntities(c);
						// draw the map over the scene if it is open
						if (mapIsOpen) {
							// open the map
							drawMap(c);
							// While the map is open, every pass that draws it also keeps play
							// paused.
							gamePlayPaused = true; // well, that's hackish

						} else {
							// check to render dialogue
							if ((gameDialogue.getVisibility() == View.GONE)
									&& !atDeathScreen) {
								// small time-saver, only check for dialogue every 5 ticks or so
								if ((gameCounter % 5 == 2)) {
									// Event scripts run on every fifth tick, offset from weapon
									// firing, which happens at remainder 0.
									checkConditionsForEvents(c);
								}
								// Reaching this branch means no dialogue is visible, so both flags
								// are cleared; this is where play resumes after the map closes or
								// a dialogue is dismissed.
								dialogueShowing = false;
								gamePlayPaused = false;
							}
						}
						if (holder != null) {
							if (c != null) {
								// lockCanvas can return null, and then nothing is posted;
								// drawEntities has already skipped drawing in that case.
								holder.unlockCanvasAndPost(c);
							}
							// update stuff
							if ((!gamePlayPaused) && (!atDeathScreen)) {
								// Entity updates stop while play is paused or the death screen is
								// up.
								updateEntities(gameCounter);
							}
							if (!gamePlayPaused){
								// Cooldowns and the click-marker cooldown only progress while play
								// is not paused.
								updateUI();
							}
							// Runs even while play is paused, so the death wait and the death
							// screen still go ahead.
							checkDeathConditions();
						}

					} // end check surface valid
				} // end check timer delay
			} // end game running
		} // end main game loop

		/**
		 * Called once per frame from drawEntities; the canvas is not used. The first time it finds
		 * dialogue waiting, it pauses play and hands the queue to the popup on the UI thread.
		 */
		private void updateDialogue(Canvas c) {
			// pause the game and show queued dialogue, if any
			if (!dialogueList.isEmpty()) {
				// dialogueShowing stays true until the loop sees the popup GONE, so the queue is
				// handed over once per showing.
				if (!dialogueShowing) {
					// Play is paused at once on the loop thread, before the popup actually
					// appears.
					gamePlayPaused = true;
					dialogueShowing = true;
					// gameDialogue is a view, so its visibility, content and text size are set
					// together on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							gameDialogue.setVisibility(View.VISIBLE);
							gameDialogue.addDialogue(dialogueList);
							gameDialogue.setMaxTextSize(maxDialogueTextSize);
						}
					});
				}
			}
		}

		/**
		 * Creates the backdrop, the player at its buffered start square, and the UI entities. UI
		 * entities go straight into square (0,0), whose entities are drawn in screen coordinates;
		 * the player and the indicator are placed with addEntityToGrid instead.
		 */
		private void createUI() {
			// Add the background to the map
			backdrop = new BasicEntity("bg_backdrop", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			// createDrawList adds the backdrop to drawList0 itself each frame, at (0, 0) with the
			// backdrop's own width and height.
			map.getGridSquare(0, 1).addEntity(backdrop);

			// Add the player
			player = new BasicEntity("playership", map, new GridPoint(player_start_x + mapBuffer, player_start_y + mapBuffer),
								 new Point(1, 1), gameContext);
			// Placed at offset (1, 1) inside the start square.
			map.addEntityToGrid(player);

			// Add the UI elements
			mapButton = new BasicEntity("ui_mapButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			// The map button and the buttons below are added directly to square (0,0), not through
			// addEntityToGrid.
			map.getGridSquare(0, 0).addEntity(mapButton);

			wireframe_bg = new BasicEntity("ui_wireframe_bg", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe_bg);

			wireframe = new BasicEntity("ui_wireframe", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe);

			thrustButton = new BasicEntity("ui_thrustButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(thrustButton);

			// Starts at (-100, -100), off screen, until the first steering touch moves it.
			indicator = new BasicEntity("ui_indicator", map, new GridPoint(0, 0), new Point(-100, -100), gameContext);
			map.addEntityToGrid(indicator);

			// The types ui_hardpointButton_1 to _6 are the strings the firing checks compare
			// against.
			hardpointButton1 = new BasicEntity("ui_hardpointButton_1", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton1);
			hardpointButton2 = new BasicEntity("ui_hardpointButton_2", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton2);
			hardpointButton3 = new BasicEntity("ui_hardpointButton_3", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton3);
			hardpointButton4 = new BasicEntity("ui_hardpointButton_4", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton4);
			hardpointButton5 = new BasicEntity("ui_hardpointButton_5", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton5);
			hardpointButton6 = new BasicEntity("ui_hardpointButton_6", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton6);

		}


		/**
		 * Draws the minimap over the scene: a translucent background, blocked squares, objectives,
		 * and dots for the player, enemies and allies, inside the border bitmap. The cell size is
		 * the smaller of the two per-axis scales, so the whole map fits a 420-pixel box; the two
		 * branches differ only in which scale they use.
		 */
		private void drawMap(Canvas canvas) {
			int mapX = MAP_SIZE.getX();
			int mapY = MAP_SIZE.getY();
			// mapX - 2 * mapBuffer is the file width minus one, so this divides 420 by the file
			// width plus two; a 20-wide map gives 420 / 22 = 19 pixels per cell.
			int xScale = 420 / (mapX - mapBuffer * 2 + 3);
			int yScale = 420 / (mapY - mapBuffer * 2 + 3);

			Paint player_space_paint, empty_space_paint, blocked_space_paint, enemy_space_paint, ally_space_paint, objective_space_paint;

			// The paints are built again every time the map is drawn.
			player_space_paint = new Paint();
			player_space_paint.setColor(0xFF00FF00);
			empty_space_paint = new Paint();
			// Semi-transparent black (alpha 0x99), so the game shows through.
			empty_space_paint.setColor(0x99000000);
			blocked_space_paint = new Paint();
			blocked_space_paint.setColor(0xFFCCFFFF);
			enemy_space_paint = new Paint();
			enemy_space_paint.setColor(0xFFFF0000);
			ally_space_paint = new Paint();
			ally_space_paint.setColor(0xFF0000FF);
			objective_space_paint = new Paint();
			objective_space_paint.setColor(0xFFFFEC00);

			if (xScale <= yScale) {
				// Centres the grid horizontally, shifted right by half a cell; the top margin is
				// one cell.
				int xBuffer = screenWidth / 2 - ((mapX - mapBuffer * 2 + 2) * xScale) / 2 + xScale / 2;
				int yBuffer = xScale;

				// The background covers the file area plus a one-cell border on each side.
				canvas.drawRect(new Rect(xBuffer, yBuffer, xBuffer + (mapX - mapBuffer * 2 + 2) * xScale, yBuffer + (mapY - mapBuffer * 2 + 2) * xScale), empty_space_paint);

				// Visits one buffer column and row on each side of the file area; with mapBuffer
				// 42 and a 20-wide file, i runs from 41 to 62.
				for (int i = mapBuffer - 1; i < mapX - mapBuffer + 2; i++) {
					for (int j = mapBuffer - 1; j < mapY - mapBuffer + 2; j++) {
						// Squares holding enemies or allies skip the blocked colour so their dots
						// stand out; a square gets the objective colour only when it is not
						// coloured as blocked.
						if (map.checkSquareForBlock(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), blocked_space_paint);
						else if (map.checkSquareForBlocksShips(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), blocked_space_paint);
						else if (map.getGridSquare(i, j).containsObjective())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), objective_space_paint);

						// The player's dot takes priority over enemy and ally dots in the same
						// square.
						if (player.getMapGridLocation().getX() == i && player.getMapGridLocation().getY() == j) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, player_space_paint);
						} else if (map.getGridSquare(i, j).containsEnemy()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, enemy_space_paint);
						} else if (map.getGridSquare(i, j).containsAlly()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, ally_space_paint);
						}
					}
				}
				// The border bitmap is placed so its bottom edge sits just below the grid's last
				// row.
				canvas.drawBitmap(mapBorder, screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * xScale + 2, new Paint());
			} else {
				// This branch first draws a filled rectangle the size of the border bitmap behind
				// the grid.
				canvas.drawRect(new Rect(screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * yScale + 2, screenWidth / 2
						+ mapBorder.getWidth() / 2, (mapY - mapBuffer * 2 + 3) * yScale + 2), blocked_space_paint);
				int xBuffer = screenWidth / 2 - ((mapX - mapBuffer * 2 + 2) * yScale) / 2 + yScale / 2;
				int yBuffer = yScale;
				canvas.drawRect(new Rect(xBuffer, yBuffer, xBuffer + (mapX - mapBuffer * 2 + 2) * yScale, yBuffer + (mapY - mapBuffer * 2 + 2) * yScale), empty_space_paint);

				// The same cell loop as in the first branch, using yScale.
				for (int i = mapBuffer - 1; i < mapX - mapBuffer + 2; i++) {
					for (int j = mapBuffer - 1; j < mapY - mapBuffer + 2; j++) {
						if (map.checkSquareForBlock(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), blocked_space_paint);
						else if (map.checkSquareForBlocksShips(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), blocked_space_paint);
						else if (map.getGridSquare(i, j).containsObjective())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), objective_space_paint);

						if (player.getMapGridLocation().getX() == i && player.getMapGridLocation().getY() == j) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, player_space_paint);
						} else if (map.getGridSquare(i, j).containsEnemy()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, enemy_space_paint);
						} else if (map.getGridSquare(i, j).containsAlly()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, ally_space_paint);
						}
					}
				}
				canvas.drawBitmap(mapBorder, screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * yScale + 2, new Paint());
			}
		}

		/**
		 * Advances the map's tick count first, since the click, thrust, shake and death timers
		 * read it. It then signals the timer spawners and updates the map's entities around the
		 * player's square.
		 */
		private void updateEntities(int gameCounter) {
			// Update the game time before anything else
			map.updateGameTicks();

			// Check to see if any mothership wants to spawn anything
			Iterator<BasicEntity> sIT = spawnerList.iterator();
			BasicEntity spawner;
			while (sIT.hasNext()) {
				spawner = sIT.next();
				// Only 'timer' spawners are checked; a spawn time of 200 fires at counters 200,
				// 400 and so on.
				if (spawner.getSpawnerType().equals("timer")) {
					int spawnTime = spawner.getSpawnTime();
					if (gameCounter % spawnTime == 0)
						spawner.sendSpawnSignal();
				}
			}
			// Keeps the map's player reference current before the update centred on the player's
			// grid location.
			map.setPlayerEntity(player);
			map.updateEntities(player.getMapGridLocation());

		}

		/**
		 * Adds a muzzle_flash entity 30 pixels ahead of the given point along the aim. It moves
		 * with the sum of its own speed along the aim and the player's velocity.
		 */
		private void playerMuzzleFlash(Point offsetAlongHull, Heading heading,
				double firingAngle) {

			float headx = heading.getX(), heady = heading.getY();
			// With heading (0, -1) the point moves 30 pixels up.
			offsetAlongHull.offset((int) (30 * headx), (int) (30 * heady));
			BasicEntity projectile = new BasicEntity("muzzle_flash", map,
					player.getMapGridLocation(), offsetAlongHull,
					gameContext);

			projectile.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = projectile.getVelocity();
			// Length of the summed velocity: heading (1, 0) at shot speed 10 plus the player
			// moving along (0, 1) at speed 5 gives sqrt(100 + 25), about 11.18.
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));

			projectile.setVelocity(newV);
			// The direction is the unnormalised sum, and newV carries the speed separately.
			projectile.setVelocityHeading(new Heading(headx * shot_vel + tempvx
					* vel, heady * shot_vel + tempvy * vel));
			projectile.updateFrame();
			map.addEntityToGrid(projectile);
		}

		/**
		 * The player entity deploys the mine, up to the limit from loadPlayerShip, so a ship with
		 * no mine hardpoint (limit 0) never drops one.
		 */
		private void dropMine() { // Deploy a mine if the limit allows
			if (player.deployedMines.size() < maxPlayerMines)
				player.actionDropMine();
		}

		/**
		 * Launches three cluster missiles from one hull point, at angles firingAngle - pi/8,
		 * firingAngle and firingAngle + pi/8. Each starts at speed 1 and copies the player's
		 * alliances, and one muzzle flash is then added along the central aim.
		 */
		private void fireClusterMissile(Point offsetAlongHull,
				double firingAngle) {

			// Rotate the heading vector by the firing angle
			float px = (player.getHeading()).getX(), py = (player.getHeading())
					.getY();
			// The player's pixel position in its square, added after the hull offset is rotated.
			Point pp = player.getXYpoint();

			// Realign the projectile base box
			offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y
					* py)
					+ pp.x, (int) (offsetAlongHull.y * px + offsetAlongHull.x
					* py)
					+ pp.y);

			// Turns the ship heading by firingAngle: with heading (1, 0) and angle -pi/2 the aim
			// becomes (0, -1).
			float headx = (float) ((px * Math.cos(firingAngle)) - (py * Math
					.sin(firingAngle)));
			float heady = (float) ((px * Math.sin(firingAngle)) + (py * Math
					.cos(firingAngle)));

			for (int i = 0; i < 3; i++) {
				BasicEntity projectile = new BasicEntity(
						"cluster_missile_player", map,
						player.getMapGridLocation(), offsetAlongHull,
						gameContext);

				projectile.setHeading(new Heading(headx, heady));
				float tempvx = player.getVelocityHeading().getX();
				float tempvy = player.getVelocityHeading().getY();
				float vel = player.getVelocity();
				float shot_vel = projectile.getVelocity();
				// The speed is fixed at 1 and does not include the ship's velocity.
				float newV = 1;
				projectile.setVelocity(newV);

				// Spread the three missiles across the firing angle
				double angle = (firingAngle - Math.PI / 8 + i * Math.PI / 8);
				// The same rotation, applied per missile, gives each missile its direction.
				float velx = (float) ((px * Math.cos(angle)) - (py * Math
						.sin(angle)));
				float vely = (float) ((px * Math.sin(angle)) + (py * Math
						.cos(angle)));

				projectile.setVelocityHeading(new Heading(velx, vely));
				projectile.updateFrame();
				// Each alliance the player has is also set on the missile.
				if (player.getAlliedWithSV())
					projectile.setAlliedWithSV();
				if (player.getAlliedWithVC())
					projectile.setAlliedWithVC();
				if (player.getAlliedWithRF())
					projectile.setAlliedWithRF();
				if (player.getAlliedWithPR())
					projectile.setAlliedWithPR();
				map.addEntityToGrid(projectile);
			}

			// A copy of the point is passed, because playerMuzzleFlash shifts its point in place.
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx,
					heady), firingAngle);
		}

		/**
		 * Fires one homing missile. Its speed is the length of its own speed plus the player's
		 * velocity, but its direction is the plain aim; alliances are copied after it is added to
		 * the grid.
		 */
		private void fireHomingMissile(Point offsetAlongHull, double firingAngle) {

			// Rotate the heading vector by the firing angle
			float px = (player.getHeading()).getX(), py = (player
					.getHeading()).getY();
			Point pp = player.getXYpoint();

			// Realign the projectile base box
			offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y
					* py)
					+ pp.x, (int) (offsetAlongHull.y * px + offsetAlongHull.x
					* py)
					+ pp.y);

			// Spawned at the rotated hull point, in the player's grid square.
			BasicEntity projectile = new BasicEntity("homing_missile_player",
					map, player.getMapGridLocation(), offsetAlongHull,
					gameContext);

			float headx = (float) ((px * Math.cos(firingAngle)) - (py * Math
					.sin(firingAngle)));
			float heady = (float) ((px * Math.sin(firingAngle)) + (py * Math
					.cos(firingAngle)));

			projectile.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = projectile.getVelocity();
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));

			projectile.setVelocity(newV);
			projectile.setVelocityHeading(new Heading(headx, heady));
			map.addEntityToGrid(projectile);
			if (player.getAlliedWithSV())
				projectile.setAlliedWithSV();
			if (player.getAlliedWithVC())
				projectile.setAlliedWithVC();
			if (player.getAlliedWithRF())
				projectile.setAlliedWithRF();
			if (player.getAlliedWithPR())
				projectile.setAlliedWithPR();

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);
		}

		/**
		 * Fires one cannon shot from a hull point rotated into world space. Its velocity is the
		 * vector sum of its own speed along the aim and the player's velocity, so a shot fired
		 * while moving keeps the ship's drift.
		 */
		private void fireCannon(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			// Rotates the offset by the heading: with heading (0, 1), the offset (6, -8) becomes
			// (8, 6) before the player's position is added.
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("cannon_shot_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			// The aim is the ship heading turned by firingAngle, so -pi/2 fires to one side and 0
			// straight ahead.
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));
			shot.setVelocity(newV);
			// The direction is the unnormalised summed vector, paired with its length in newV.
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			// The copy leaves offsetAlongHull unchanged; the flash moves its own point 30 pixels
			// forward.
			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);

		}

		/**
		 * Same as fireCannon, but spawns a sniper_shot_player entity, whose own speed decides how
		 * fast it travels.
		 */
		private void fireSniper(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("sniper_shot_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);

		}

		/**
		 * Fires three buckshot pellets from one point. Each is turned from the aim by a base
		 * offset of -10, -3 or +4 degrees plus a dice roll, and each carries the player's
		 * velocity. The middle pellet's direction is used for the muzzle flash.
		 */
		private void fireBuckshot(Point offsetAlongHull, double firingAngle) {
			// A new roller is made on every call.
			DiceRoller dice = new DiceRoller(1, 3);
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			int i;
			for (i = 0; i < 3; i++) {
				// Pellet index 2 with a roll of 2 is turned by 14 - 10 + 2 = 6 degrees.
				double randAngle = Math.toRadians((i * 7) - 10
						+ dice.rollTotal());
				double firingAngleAdjusted = firingAngle + randAngle;
				BasicEntity shot = new BasicEntity("buckshot_player", map,
						player.getMapGridLocation(), offsetAlongHull, gameContext);
				float headx = (float) (px * Math.cos(firingAngleAdjusted) - py
						* Math.sin(firingAngleAdjusted));
				float heady = (float) (px * Math.sin(firingAngleAdjusted) + py
						* Math.cos(firingAngleAdjusted));
				shot.setHeading(new Heading(headx, heady));
				float tempvx = player.getVelocityHeading().getX();
				float tempvy = player.getVelocityHeading().getY();
				float vel = player.getVelocity();
				float shot_vel = shot.getVelocity();
				float newV = (float) Math.sqrt((headx * shot_vel + tempvx
						* vel)
						* (headx * shot_vel + tempvx * vel)
						+ (heady * shot_vel + tempvy * vel)
						* (heady * shot_vel + tempvy * vel));
				shot.setVelocity(newV);
				shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx
						* vel, heady * shot_vel + tempvy * vel));
				map.addEntityToGrid(shot);

				if (i == 1) {
					playerMuzzleFlash(new Point(offsetAlongHull), new Heading(
							headx, heady), firingAngle);
				}

			}

		}

		/**
		 * Fires a bomb along the aim at its own speed only: vel is 0, so the player's motion drops
		 * out of the velocity.
		 */
		private void fireBomb(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("bomb_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			// Bombs do not inherit the player's velocity
			float vel = 0;
			float shot_vel = shot.getVelocity();
			// The speed stays the bomb's own speed.
			shot.setVelocity(shot_vel);
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);
		}

		/**
		 * Pushes the player along its heading turned by thrustAngle, through the entity's own
		 * thruster routine with the given acceleration and time.
		 */
		private void activateThruster(double thrustAngle, float acceleration, int thrustTime) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			float headx = (float) (px * Math.cos(thrustAngle) - py
					* Math.sin(thrustAngle));
			float heady = (float) (px * Math.sin(thrustAngle) + py
					* Math.cos(thrustAngle));

			Heading thrustHeading = new Heading(headx,heady);
			player.activateThruster(thrustHeading, acceleration, thrustTime);
		}

		/**
		 * Sends a slot to its weapon by name. cannon and buckshot match any name containing the
		 * word, so rated names such as 'cannon_2' work; the other weapons must match the name
		 * exactly. A name that matches nothing does nothing.
		 */
		private void firingPlayerWeapons(int hardpointNumber,
				Point offsetAlongHull, double firingAngle) {
			if (playerHardpoints.get(hardpointNumber).contains("cannon")) {
				fireCannon(offsetAlongHull, firingAngle);

			} else if (playerHardpoints.get(hardpointNumber).contains("buckshot")) {
				fireBuckshot(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("homing_missile")) {
				fireHomingMissile(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("cluster_missile")) {
				fireClusterMissile(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("sniper")) {
				fireSniper(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("bomb")) {
				fireBomb(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("mine")) {
				dropMine();

			}else if (playerHardpoints.get(hardpointNumber).equals("side_thruster")) {
				// A side thruster pushes opposite to its mount direction: pi is subtracted from
				// the slot's firing angle, with acceleration 1 and time 300.
				activateThruster(firingAngle-Math.PI,1.0f,300);

			}

		}

		/**
		 * Called on every fifth tick. For each slot with an armed burst, it fires one shot from
		 * the ship's hull offset and angle for that slot, counts it, and ends the burst when the
		 * count reaches the slot's rating. A ship with no mount for a slot fires nothing there,
		 * but the count still advances.
		 */
		private void firePlayerWeapons() {
			if (hardpoint1_firing) {
				hardpoint1_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					// Offsets are ship-local pixels before rotation; angles are relative to the
					// heading, with -pi/2 on one side and pi/2 on the other.
					firingPlayerWeapons(0, new Point(6, -8), -Math.PI / 2);
				} else if (playershipType.equals("pr_procyon")) {
					firingPlayerWeapons(0, new Point(-10, 0), -Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					firingPlayerWeapons(0, new Point(-20, -10), -Math.PI / 2);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(0, new Point(22, -10), -Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					// pr_nova's front pair is angled at 45 degrees instead of broadside.
					firingPlayerWeapons(0, new Point(5, -10), -Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(0, new Point(-22, -22), -Math.PI / 2);
				} else if (playershipType.equals("vc_harrasser")) {
					// Angle 0 fires straight ahead along the heading.
					firingPlayerWeapons(0, new Point(9, 0), 0);
				} else if (playershipType.equals("vc_guard")) {
					firingPlayerWeapons(0, new Point(0, -24), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(0, new Point(35, -52), -Math.PI / 2);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(0, new Point(12, -5), -Math.PI / 2);
				} else if (playershipType.equals("selfish_sister")) {
					firingPlayerWeapons(0, new Point(26, -13), -Math.PI / 4);
				} else if (playershipType.equals("sv_seeker")) {
					firingPlayerWeapons(0, new Point(10, 0), 0);
				} else if (playershipType.equals("sv_stinger")) {
					firingPlayerWeapons(0, new Point(-4, 0), -Math.PI / 4);
				} else if (playershipType.equals("sv_scavenger")) {
					firingPlayerWeapons(0, new Point(-10, -19), 0);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(0, new Point(-30, -70), 0);
				} else if (playershipType.equals("rf_decree")) {
					firingPlayerWeapons(0, new Point(20, 0), 0);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(0, new Point(38, -15), -Math.PI / 4);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(0, new Point(45, -30), 0);
				}

				// With rating 2, the first call counts 1 and carries on, and the second counts 2
				// and ends the burst.
				if (hardpoint1_times_fired == (playerHardpointsRatings.get(0))) {
					hardpoint1_times_fired = 0;
					hardpoint1_firing = false;
				}

			}

			// For most ships slot 2 mirrors slot 1, with y negated and the angle flipped to the
			// other side.
			if (hardpoint2_firing) {
				hardpoint2_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(1, new Point(6, 8), Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					firingPlayerWeapons(1, new Point(-20, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_procyon")) {
					firingPlayerWeapons(1, new Point(-10, 0), Math.PI / 2);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(1, new Point(40, 0), 0);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(1, new Point(5, 10), Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(1, new Point(-22, 22), Math.PI / 2);
				}else if (playershipType.equals("vc_guard")) {
					firingPlayerWeapons(1, new Point(0, 24), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(1, new Point(35, 52), Math.PI / 2);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(1, new Point(12, 5), Math.PI / 2);
				} else if (playershipType.equals("selfish_sister")) {
					firingPlayerWeapons(1, new Point(26, 13), Math.PI / 4);
			    } else if (playershipType.equals("sv_stinger")) {
					firingPlayerWeapons(1, new Point(-4, 0), Math.PI / 4);
				} else if (playershipType.equals("sv_scavenger")) {
					firingPlayerWeapons(1, new Point(-10, 19), 0);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(1, new Point(-30, 70), 0);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(1, new Point(38, 15), Math.PI / 4);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(1, new Point(45, 30), 0);
				}

			if (hardpoint2_times_fired == (playerHardpointsRatings.get(1))) {
					hardpoint2_times_fired = 0;
					hardpoint2_firing = false;
				}
			}
			if (hardpoint3_firing) {
				hardpoint3_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(2, new Point(-26, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					// pr_ross's third slot fires backwards.
					firingPlayerWeapons(2, new Point(-40, 0),
							Math.PI);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(2, new Point(22, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(2, new Point(-18, 20),
							Math.PI / 2);
				}else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(2, new Point(-44, 22), Math.PI / 2);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(2, new Point(-30, 60), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(2, new Point(10, 10), 3 * Math.PI / 4);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(2, new Point(-25, 10), 3 * Math.PI / 4);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(2, new Point(25, 25), Math.PI / 2);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(2, new Point(45, 15), 0);
				}

				if (hardpoint3_times_fired == (playerHardpointsRatings.get(2))) {
					hardpoint3_times_fired = 0;
					hardpoint3_firing = false;
				}

			}

			if (hardpoint4_firing) {
				hardpoint4_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(3, new Point(-26, -10),
							-Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(3, new Point(-36, 10),
							3 * Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(3, new Point(-66, 22), Math.PI / 2);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(3, new Point(-30, -60), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(3, new Point(10, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(3, new Point(-25, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(3, new Point(25, -25), -Math.PI / 2);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(3, new Point(45, -15), 0);
				}

				if (hardpoint4_times_fired == (playerHardpointsRatings.get(3))) {
					hardpoint4_times_fired = 0;
					hardpoint4_firing = false;
				}

			}

			// Slots 5 and 6 are mounted only on pr_nova and pr_yidilzi, the two ships whose firing
			// checks accept them.
			if (hardpoint5_firing) {
				hardpoint5_times_fired++;
				if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(4, new Point(-36, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(4, new Point(-66, -22),
							-Math.PI / 2);
				}

				if (hardpoint5_times_fired == (playerHardpointsRatings.get(4))) {
					hardpoint5_times_fired = 0;
					hardpoint5_firing = false;
				}

			}

			if (hardpoint6_firing) {
				hardpoint6_times_fired++;
				if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(5, new Point(-18, -20),
							-Math.PI / 2);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(5, new Point(-44, -22),
							-Math.PI / 2);
				}

				if (hardpoint6_times_fired == (playerHardpointsRatings.get(5))) {
					hardpoint6_times_fired = 0;
					hardpoint6_firing = false;
				}

			}
		}

		/**
		 * UI bookkeeping run by the loop thread on each unpaused pass. It re-arms the click
		 * marker, then calls every ship's cooldown method, of which only the one matching
		 * playershipType does anything.
		 */
		private void updateUI() {
			// --- Changes Button Sprites to Ready/Not-Ready --- ///
			// ---- Is the cooldown on the button off ---- //
			if (!ui_click_off_cooldown) {
				// Both sides are in map ticks, since ui_click_tick_timer was stored from
				// map.getGameTicks().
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
			// Handles pr_frigate slots 1 to 4. Outside cinematic mode, a slot waiting on its
			// cooldown becomes ready once the elapsed count exceeds its cooldown, and its button
			// gets the ready sprite, such as 'ui_ship_hardpoint_left_cannon_2'. In cinematic mode,
			// the first slot to reach the else branch is forced ready and the shared flag is set.
			if (playershipType.equals("pr_frigate")) {
				// Left Hardpoint
				if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
					// The elapsed count is taken against gameCounter, the same counter the firing
					// check stored.
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0) ) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				} else { 
					// Reached both for a slot that is already ready and in cinematic mode; only
					// the cinematic case, and only once, changes anything.
					if (cinematicModeEnabled && !changedHardpointSprites) {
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
			// rf_hammer: slots 1 and 2 use the upper-left and upper-right sprites, slots 3 and 4
			// the right and left ones.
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
			// rf_phantom: all four slots use fore sprites.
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
			// rf_decree: its single fore slot.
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
			// sv_cruiser: all four slots use fore sprites, matching their forward firing angle of
			// 0.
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
		
		/**
		 * confidence: left, right, down-right and down-left sprites for slots 1 to 4. The else-if
		 * form behaves like the nested else-if of the frigate version.
		 */
		private void Reset_HardpointCooldowns_Confidence()
		{
			

			if(playershipType.equals("confidence"))
			{
				//HardPoint: 1 (Topleft)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
				}
				
				//HardPoint: 2 (Topright)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
				}
				
				//HardPoint: 3 (Down Right)
				if(!hardpoint3_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
				}
				
				//HardPoint: 4 (Down Left)
				if(!hardpoint4_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
				}
			}
		}
		
		/**
		 * vc_cruiser uses the same four sprite positions as confidence.
		 */
		private void Reset_HardpointCooldowns_VC_Cruiser()
		{
			if(playershipType.equals("vc_cruiser"))
			{
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
				}
				
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
				}
				
				if(!hardpoint3_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
				}
				
				if(!hardpoint4_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
				}
			}
		}
		
		/**
		 * vc_guard: both slots use fore sprites.
		 */
		private void Reset_HardpointCooldowns_VC_Guard()
		{
			if(playershipType.equals("vc_guard"))
			{
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
				}
				
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * selfish_sister: upper-left and upper-right sprites.
		 */
		private void Reset_HardpointCooldowns_Selfish_Sister()
		{
			if(playershipType.equals("selfish_sister"))
			{
				//HardPoint: 1 (TopLeft)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (TopRight)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * sv_scavenger: both slots use fore sprites.
		 */
		private void Reset_HardpointCooldowns_SV_Scavenger()
		{
			if(playershipType.equals("sv_scavenger"))
			{
				//HardPoint: 1 (fore)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (fore)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * sv_stinger: upper-left and upper-right sprites, matching its 45-degree mounts.
		 */
		private void Reset_HardpointCooldowns_SV_Stinger()
		{
			if(playershipType.equals("sv_stinger"))
			{
				//HardPoint: 1 (Top Left)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (Top Right)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
				}
			}
		}
        /**
         * pr_nova: six slots, with sprite prefixes ul, ur, right, dr, dl and left in slot order.
         * The (int) cast unboxes the stored Integer before the comparison.
         */
        private void Reset_HardpointCooldowns_PR_Nova() {
            if (playershipType.equals("pr_nova")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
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

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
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
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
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
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
                    }
                }
                if (!hardpoint5_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint5_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(4)) {
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
                    }
                }
                if (!hardpoint6_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint6_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(5)) {
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                }
            }
        }

        /**
         * pr_yidilzi: six slots using left and right sprites.
         */
        private void Reset_HardpointCooldowns_PR_Yidilzi() {
            if (playershipType.equals("pr_yidilzi")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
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
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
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
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
                    }
                }
                if (!hardpoint5_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint5_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(4)) {
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
                    }
                }
                if (!hardpoint6_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint6_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(5)) {
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                }
            }
        }

        /**
         * pr_shoemaker: left, fore and right sprites.
         */
        private void Reset_HardpointCooldowns_PR_Shoemaker() {
            if (playershipType.equals("pr_shoemaker")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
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
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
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
            }
        }

        /**
         * pr_ross: left, right and rear sprites; the rear one matches its backward-firing third
         * slot.
         */
        private void Reset_HardpointCooldowns_PR_Ross() {
            if (playershipType.equals("pr_ross")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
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
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
                    }
                }
            }
        }

        /**
         * pr_procyon: left and right sprites.
         */
        private void Reset_HardpointCooldowns_PR_Procyon() {
            if (playershipType.equals("pr_procyon")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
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
            }
        }

        /**
         * vc_harrasser: one fore slot.
         */
        private void Reset_HardpointCooldowns_VC_Harrasser() {
            if (playershipType.equals("vc_harrasser")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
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
        /**
         * sv_seeker: one fore slot, with the same logic written as an else-if on
         * cinematicModeEnabled.
         */
        private void Reset_HardpointCooldowns_SV_Seeker()
        {
            if(playershipType.equals("sv_seeker"))
            {
                if(!hardpoint1_readyToFire && !cinematicModeEnabled)
                {
                    if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
                    {
                       hardpoint1_readyToFire = true;
                       hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                }
                else if(cinematicModeEnabled)
                {
                    /**
                     * On the first iteration with cinematic mode enabled, set the
                     * fore hardpoint ready to fire and change its graphics.
                     */
                    if(!changedHardpointSprites)
                    {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                }
            }
        }
        
        
        /**
         * This method fills the per-layer draw lists with the backdrop, the
         * entities of the grid squares around the visible area, the map borders
         * and the user interface entities.
         */
        private void createDrawList()
        {
            // first the backdrop
                drawList0.add(new drawEntity(backdrop,0,0,backdrop.getWidth(),backdrop.getHeight()));
            
            // next everything else, including a margin of grid squares around the screen
            int xinc = -17;
            // createDrawList turns the grid around the view into drawEntity rectangles. It walks
            // 69 columns and 48 rows around firstGridToDraw, and xinc and yinc turn each square
            // into screen pixels. The firstGridToDraw square itself gets xinc = yinc = 9, so its
            // left edge is at (9 - 10) * 80 = -80, minus firstPointOffset.
            int yinc;
            // The range reaches 26 columns left of and 19 rows above firstGridToDraw, well beyond
            // the visible area.
            for(int x=firstGridToDraw.getX()-16-10;x<firstGridToDraw.getX()+32+1+10;x++)
            {
                yinc = -10;
                for(int y=firstGridToDraw.getY()-9-10;y<firstGridToDraw.getY()+18+1+10;y++)
                {
                    GridSquare square = map.getGridSquare(x, y);
                    // A CopyOnWriteArrayList, so this walks a snapshot while the UI thread may add
                    // click markers.
                    CopyOnWriteArrayList<BasicEntity> al = square.getEntityArrayList();

                    Iterator<BasicEntity> it = al.iterator();

                    while (it.hasNext())
                    {
                        BasicEntity u = it.next();
                        // The sprite rectangle is centred on the entity's position in its square
                        // and shifted by the square's screen origin. An entity at (40, 40) with
                        // centre 20 in the firstGridToDraw square, with a zero offset, spans x
                        // from -60 to -20.
                        int x1 = u.getX()-u.getXCenter()+(xinc-10)*80-firstPointOffset.x;
                        int x2 = u.getX()+u.getXCenter()+(xinc-10)*80-firstPointOffset.x;
                        int y1 = u.getY()-u.getYCenter()+(yinc-10)*80-firstPointOffset.y;
                        int y2 = u.getY()+u.getYCenter()+(yinc-10)*80-firstPointOffset.y;

                        // An entity is listed once for the layer it is on; its trails are listed
                        // separately, with draw types 1 and 2.
                        if(u.getLayer()==0)
                        {
                            drawList0.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        // Trail entries go into drawList1, so trails are drawn above layer 0,
                        // together with layer-1 sprites.
                        if(u.getEmitsTrail())
                        {
                            drawList1.add(new drawEntity(u,u.getTrail1List(),1));
                        }
                        
                        if(u.getEmitsTrail2())
                        {
                            drawList1.add(new drawEntity(u,u.getTrail2List(),2));
                        }

                        if(u.getLayer()==1)
                        {
                            drawList1.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        if(u.getLayer()==2)
                        {
                            drawList2.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        if(u.getLayer()==3)
                        {
                            drawList3.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                    }//end entity drawmaker
                    
                    // Screen rectangle of the square itself, used for a border block.
                    int x1 = (xinc-10)*80-firstPointOffset.x;
                    int x2 = (xinc-9)*80-firstPointOffset.x;
                    int y1 = (yinc-10)*80-firstPointOffset.y;
                    int y2 = (yinc-9)*80-firstPointOffset.y;
                    // Border blocks are made only for the visible squares plus one extra row or
                    // column on each side.
                    if(y>=firstGridToDraw.getY()-1-9 && y<=(firstGridToDraw.getY()+2+9) && x >= (firstGridToDraw.getX()-1-16) && x<=(firstGridToDraw.getX()+1+16))
                    {
                        // Map border blocks for the squares near the visible area;
                        // a map border value of 4 means no border.
                        int m = square.getMapBorder();
                        BasicEntity block = null;
                        // Border codes 0 to 8, apart from 4, name the corner or edge piece to
                        // draw.
                        switch(m)
                        {
                            case 0:
                                block = new BasicEntity("map_border_ulc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 1:
                                block = new BasicEntity("map_border_u",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 2:
                                block = new BasicEntity("map_border_urc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 3:
                                block = new BasicEntity("map_border_l",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 5:
                                block = new BasicEntity("map_border_r",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 6:
                                block = new BasicEntity("map_border_blc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 7:
                                block = new BasicEntity("map_border_b",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 8:
                                block = new BasicEntity("map_border_brc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                        }
                        // 4 means the square has no border piece.
                        if(m!=4)
                            drawList1.add(new drawEntity(block,x1,y1,x2,y2));
                    }
                    
                    
                    
                    // Advanced together with y, so each square's row position is known without
                    // recomputing it from y.
                    yinc++;
                }
                xinc++;
            }
            
            // next we'll do the user interface stuff, kept in grid square (0,0) at screen coordinates
            CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0,0).getEntityArrayList();
            // UI entities already hold screen-space positions, so their rectangles need no grid
            // offset.
            Iterator<BasicEntity> it = al.iterator();
            while(it.hasNext())
            {
                BasicEntity u = it.next();
                // Layers 4, 5 and 6 each go to their own list, drawn in that order after the
                // world.
                if(u.getLayer()==4)
                {
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList4.add(new drawEntity(u,x1,y1,x2,y2));
                }

                
                if(u.getLayer()==5)
                {
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList5.add(new drawEntity(u,x1,y1,x2,y2));
                }
                
                if(u.getLayer()==6)
                {
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList6.add(new drawEntity(u,x1,y1,x2,y2));
                }
            }
            
        }//end createdrawlist

        /**
         * Draws one list. Draw type 0 is a sprite scaled from reference to screen pixels; types 1
         * and 2 are an entity's first and second trail plus its thruster flare. Hidden entities
         * are skipped.
         */
        private void drawFromList(Iterator<drawEntity> iterator,Canvas c)
        {
            // Without a canvas nothing is drawn.
            if(c!=null)
            while(iterator.hasNext())
            {
                drawEntity u = iterator.next();
                // isVisible hides an entity without removing it, which is how disableHardpoints
                // hides the buttons.
                if(!u.getEntity().isVisible)
                    continue;
                if(u.getDrawType()==0)
                {
                    BasicEntity w = u.getEntity();
                    // Fully opaque sprites are drawn without a Paint.
                    if(w.getAlpha()==255)
                    {
                        if(c==null)
                            Log.d("NULL POINTER","Canvas is null");
                        // The reference rectangle is scaled to the screen; x1 = 100 becomes 150 at
                        // XscaleFactor 1.5.
                        int x1 = (int)(u.x1 * XscaleFactor);
                        int x2 = (int)(u.x2 * XscaleFactor);
                        int y1 = (int)(u.y1 * YscaleFactor);
                        int y2 = (int)(u.y2 * YscaleFactor);
                        /**
                        * UI indicators and click markers are placed at absolute
                        * screen positions, without resolution scaling.
                        */
                        if(u.getEntity().getEntityType().contains("ui_indicator") || u.getEntity().getEntityType().contains("ui_click"))
                       {
                           x1 = u.x1;
                           x2 = u.x2;
                           y1 = u.y1;
                           y2 = u.y2;
                       }
                        // getFrameToDraw chooses the source rectangle within the sprite sheet.
                        c.drawBitmap(w.getSpritesheet(),w.getFrameToDraw(),new Rect(x1,y1,x2,y2),null);
                    }
                    else
                    {
                        // A partly transparent sprite is drawn with a Paint carrying its alpha; at
                        // alpha 0 it draws nothing visible.
                        Paint paint = new Paint();
                        paint.setAlpha(w.getAlpha());
                        int x1 = (int)(u.x1 * XscaleFactor);
                        int x2 = (int)(u.x2 * XscaleFactor);
                        int y1 = (int)(u.y1 * YscaleFactor);
                        int y2 = (int)(u.y2 * YscaleFactor);
                        if(u.getEntity().getEntityType().contains("ui_indicator") || u.getEntity().getEntityType().contains("ui_click"))
                       {
                           x1 = u.x1;
                           x2 = u.x2;
                           y1 = u.y1;
                           y2 = u.y2;
                       }
                        c.drawBitmap(w.getSpritesheet(),w.getFrameToDraw(),new Rect(x1,y1,x2,y2),paint);
                        
                    }
                   
                    // translucent red rectangles over the entity's hitboxes
                    if(showHitBoxes)
                    {
                        // Hit boxes are drawn from the unscaled rectangle, shifted by the entity's
                        // centre and each box's offset, with half-length l and half-height h.
                        if(w.getHasHitBox1())
                        {
                            Point o = w.getHitBox1Offset();
                            int l = w.getHitBox1Length();
                            int h = w.getHitBox1Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                        
                        if(w.getHasHitBox2())
                        {
                            Point o = w.getHitBox2Offset();
                            int l = w.getHitBox2Length();
                            int h = w.getHitBox2Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                        
                        if(w.getHasHitBox3())
                        {
                            Point o = w.getHitBox3Offset();
                            int l = w.getHitBox3Length();
                            int h = w.getHitBox3Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                    }
                }
                if(u.getDrawType()==1)
                {
                    BasicEntity w = u.getEntity();
                    // draws the entity's first trail as lines between its trail points
                    CopyOnWriteArrayList<TrailPoint> trailLoc = new CopyOnWriteArrayList<TrailPoint>(w.getTrail1List());
                    // Iterates over a copy of the entity's trail list, so changes to that list
                    // during the pass do not affect this drawing.
                    Iterator<TrailPoint> it2 = trailLoc.iterator();
                    TrailPoint p = null;
                    // Each point is joined to the next, so a trail with fewer than two points
                    // draws no line.
                    if(it2.hasNext())
                        p = it2.next();
                    while(it2.hasNext())
                    {
                     // updateColor is called on each point as it is visited.
                     p.updateColor();
                     // Trail points carry their own grid square and are placed relative to
                     // firstGridToDraw: a point at x 40 in the square one right of it lands at (1
                     // - 1) * 80 + 40 = 40, before the offset and scaling.
                     int x1 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                     int y1 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                     if(it2.hasNext())
                     {
                         p=it2.next();
                         p.updateColor();

                         int x2 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                         int y2 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                         // Each segment is drawn with the later point's paint.
                         c.drawLine(x1, y1, x2, y2, p.getPaint());
                     }
                    }
                    
                    // thruster flare at the trail's offset, rotated by the entity's heading
                    if(w.getThrustActive() && !w.getEntityType().contains("homing_missile"))
                    {
                        // Rotates the trail's mount offset by the entity's heading and adds the
                        // entity's position in its square; homing missiles get a trail but no
                        // flare.
                        Point pt = new Point((int)((w.trail1Offset.x*w.getHeading().getX()) - w.trail1Offset.y*w.getHeading().getY()),(int)((w.trail1Offset.x*w.getHeading().getY()) + w.trail1Offset.y*w.getHeading().getX()));
                        Point pp = w.getXYpoint();
                        pt.set(pt.x+pp.x, pt.y+pp.y);
                        
                        // The flare sits 15 pixels back along the heading from that point,
                        // converted to screen pixels the same way as the trail points.
                        int x = (int)((((w.getGridX()-firstGridToDraw.getX()-1)*80-firstPointOffset.x+pt.x-15.0F*w.getHeading().getX()))*XscaleFactor);
                        int y = (int)((((w.getGridY()-firstGridToDraw.getY()-1)*80-firstPointOffset.y+pt.y-15.0F*w.getHeading().getY()))*YscaleFactor);

                            // Small flares are drawn 20 pixels up and left of the point, large
                            // ones 54; a faction other than the four listed gets no flare.
                            if(w.getHasSmallTrail())
                       {
                           if(w.getFaction().equals("pr"))
                            c.drawBitmap(pr_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("vc"))
                            c.drawBitmap(vc_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("rf"))
                            c.drawBitmap(rf_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("sv"))
                            c.drawBitmap(sv_flare_small,x-20,y-20,new Paint());
                       }
                       else
                       {
                           if(w.getFaction().equals("pr"))
                                c.drawBitmap(pr_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("vc"))
                                c.drawBitmap(vc_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("rf"))
                                c.drawBitmap(rf_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("sv"))
                                c.drawBitmap(sv_flare,x-54,y-54,new Paint());
                        }
                    }
                }
                // The second trail, drawn the same way from trail2Offset and getTrail2List.
                if(u.getDrawType()==2)
                {
                    BasicEntity w = u.getEntity();
                    // draws the entity's second trail as lines between its trail points
                    CopyOnWriteArrayList<TrailPoint> trailLoc = new CopyOnWriteArrayList<TrailPoint>(w.getTrail2List());
                    Iterator<TrailPoint> it2 = trailLoc.iterator();
                    TrailPoint p = null;
                    if(it2.hasNext())
                        p = it2.next();
                    while(it2.hasNext())
                    {
                     p.updateColor();
                     int x1 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                     int y1 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                     if(it2.hasNext())
                     {
                         p=it2.next();
                         p.updateColor();

                         int x2 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                         int y2 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                         c.drawLine(x1, y1, x2, y2, p.getPaint());
                     }
                    }
                    
                    // thruster flare at the trail's offset, rotated by the entity's heading
                    if(w.getThrustActive() && !w.getEntityType().contains("homing_missile"))
                    {
                        Point pt = new Point((int)((w.trail2Offset.x*w.getHeading().getX()) - w.trail2Offset.y*w.getHeading().getY()),(int)((w.trail2Offset.x*w.getHeading().getY()) + w.trail2Offset.y*w.getHeading().getX()));
                        Point pp = w.getXYpoint();
                        pt.set(pt.x+pp.x, pt.y+pp.y);
                        
                        int x = (int)((((w.getGridX()-firstGridToDraw.getX()-1)*80-firstPointOffset.x+pt.x-15.0F*w.getHeading().getX()))*XscaleFactor);
                        int y = (int)((((w.getGridY()-firstGridToDraw.getY()-1)*80-firstPointOffset.y+pt.y-15.0F*w.getHeading().getY()))*YscaleFactor);

                            if(w.getHasSmallTrail())
                       {
                           if(w.getFaction().equals("pr"))
                            c.drawBitmap(pr_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("vc"))
                            c.drawBitmap(vc_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("rf"))
                            c.drawBitmap(rf_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("sv"))
                            c.drawBitmap(sv_flare_small,x-20,y-20,new Paint());
                       }
                       else
                       {
                           if(w.getFaction().equals("pr"))
                                c.drawBitmap(pr_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("vc"))
                                c.drawBitmap(vc_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("rf"))
                                c.drawBitmap(rf_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("sv"))
                                c.drawBitmap(sv_flare,x-54,y-54,new Paint());
                        }
                    }
                }
            }
        }
	
		private void drawEntities(Canvas c) {
			if (c != null) {
				Iterator<drawEntity> myiterator2 = drawList0.iterator();
				drawFromList(myiterator2, c);
				drawList0.clear();
				myiterator2 = drawList1.iterator();
				drawFromList(myiterator2, c);
				drawList1.clear();
				myiterator2 = drawList2.iterator();
				drawFromList(myiterator2, c);
				drawList2.clear();
				myiterator2 = drawList3.iterator();
				drawFromList(myiterator2, c);
				drawList3.clear();
				if (drawingColor) {
					c.drawColor(color);
				}
				myiterator2 = drawList4.iterator();
				drawFromList(myiterator2, c);
				drawList4.clear();
				myiterator2 = drawList5.iterator();
				drawFromList(myiterator2, c);
				drawList5.clear();
				if (!cinematicModeEnabled)
					healthSplash(c, player.getCurrentHealth());
				testSplash(c, "");
				updateDialogue(c);
				objectiveSplash(c, currentObjective);
				creditsSplash(c, creditsText);
				myiterator2 = drawList6.iterator();
				drawFromList(myiterator2, c);
				drawList6.clear();
				newDrawListsNeeded = true;
			}
		}
		
		public void testSplash(Canvas c, String msg) {
			Paint textPaint = new Paint();

			textPaint.setColor(Color.GREEN);
			textPaint.setTextSize(24);
			textPaint.setTextAlign(Paint.Align.LEFT);
			c.drawText(msg, 
					400,
					100, 
					textPaint);
		}
		
		public void objectiveSplash(Canvas c, String msg) {
			if (!show_objective || mapIsOpen) {
				GameCore.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						objectivePopup.hide();
					}
				});
			}
			if (!show_objective || dialogueShowing || playerVictorious || mapIsOpen)
				return;
			GameCore.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Paint textPaint = new Paint();

					// popup color depends on the current tile set
					if (map.getTileSet().equals("spider_nebula"))
						textPaint.setColor(Color.BLACK);
					else if (map.getTileSet().equals("purple_gardens"))
						textPaint.setColor(Color.CYAN);
					else
						textPaint.setColor(Color.GREEN);
					objectivePopup.setColor(textPaint.getColor());
					objectivePopup.setText(currentObjective);
					objectivePopup.setX(screenWidth / 2 - objectivePopup.getWidth() / 2);
					objectivePopup.setY((int) (60 * YscaleFactor));
					objectivePopup.show();
				}
			});
		}
		
		public void creditsSplash(Canvas c, String msg) {
			if (creditsText.equals("")) {
				return;
			}
			GameCore.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Paint textPaint = new Paint();

					// popup color depends on the current tile set
					if (map.getTileSet().equals("spider_nebula"))
						textPaint.setColor(Color.BLACK);
					else if (map.getTileSet().equals("purple_gardens"))
						textPaint.setColor(Color.CYAN);
					else
						textPaint.setColor(Color.GREEN);
					creditsPopup.setColor(textPaint.getColor());
					creditsPopup.setText(creditsText);
					creditsPopup.setX(screenWidth / 2 - creditsPopup.getWidth() / 2);
					creditsPopup.setY(screenHeight / 4 - creditsPopup.getHeight() / 4);
					creditsPopup.show();
				}
			});
		}
	
		private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas) {
			int lineHeight = 0;
			int yoffset = 0;
			String[] lines = str.split("\n");

			// set height of each line (height of text + 20%)
			Rect mBounds = new Rect();
			paint.getTextBounds("Ig", 0, 2, mBounds);
			lineHeight = (int) (mBounds.height() * 1.2);

			for (int i = 0; i < lines.length; ++i) {
				canvas.drawText(lines[i], x, y + yoffset, paint);
				yoffset += lineHeight;
			}
		}
		
		public void currentSongSplash(Canvas c) {
			Rect bounds = new Rect();
			String msg = "Current Song: " + currentSong;
			Paint textPaint = new Paint();
			textPaint.getTextBounds(msg, 0, msg.length(), bounds);
			int h = bounds.height();
			int w = bounds.width();
			int posx = 20;

			textPaint.setColor(Color.WHITE);
			textPaint.setTextSize(20);
			if (screenWidth <= 800) {
				textPaint.setTextSize(16);
				posx = 235;
			}
			textPaint.setTextAlign(Paint.Align.CENTER);
			c.drawText(msg, 
					w + posx, 
					screenHeight + 10 - h, 
					textPaint);
		}
		
		public void healthSplash(Canvas c, int health) {
			Paint bgPaint = new Paint();
			bgPaint.setColor(0x88009999);
			Paint bgPaint2 = new Paint();
			bgPaint2.setColor(0x88ffffff);
			if (show_player_health) {
				int yPos = (int)(50 * YscaleFactor);
				int barWidth = screenWidth / 2;
				int barXoffset = 30;
				int healthWidth = (int) (barWidth * ((float) health / player.getMaxHealth()));
				int shieldsWidth = (int) (barWidth * ((float) player.getCurrentShields() / player.getMaxShields()));
				int barHeight = (int)(10 * YscaleFactor);
				int barGap = (int)(6 * YscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				Paint lostShieldsPaint = new Paint();
				lostShieldsPaint.setColor(Color.GRAY);
				Paint shieldsPaint = new Paint();
				shieldsPaint.setColor(Color.BLUE);
				c.drawRect(screenWidth * 1 / 4 - 4, yPos-barHeight*3-barGap - 4 , screenWidth * 3 / 4 + 4, yPos-barHeight*1+4, bgPaint2);
				c.drawRect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*3-barGap-borderWidth , screenWidth * 3 / 4 + borderWidth, yPos-barHeight*1+borderWidth, bgPaint);
				Rect lostHealthRectOuter = new Rect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*2-borderWidth , screenWidth * 3 / 4 + borderWidth, yPos-barHeight*1+borderWidth);
				Rect lostHealthRect = new Rect(screenWidth * 1 / 4, yPos-barHeight*2, screenWidth * 3 / 4, yPos-barHeight*1);
				Rect lostShieldsRectOuter = new Rect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*3-barGap-borderWidth, screenWidth * 3 / 4 + borderWidth, yPos-barHeight*2-barGap + borderWidth);
				Rect lostShieldsRect = new Rect(screenWidth * 1 / 4, yPos-barHeight*3-barGap, screenWidth * 3 / 4, yPos-barHeight*2-barGap);
				Rect healthRect = new Rect(screenWidth/2 - healthWidth/2, yPos-barHeight*2, screenWidth/2 + healthWidth/2, yPos-barHeight*1);
				Rect shieldsRect = new Rect(screenWidth/2 - shieldsWidth/2, yPos-barHeight*3-barGap, screenWidth/2 + shieldsWidth/2, yPos-barHeight*2-barGap);
				
				c.drawRoundRect(new RectF(lostHealthRectOuter), 16, 6, bgPaint2);
				c.drawRoundRect(new RectF(lostHealthRect), 16, 6, lostHealthPaint);
				c.drawRoundRect(new RectF(lostShieldsRectOuter), 16, 6, bgPaint2);
				c.drawRoundRect(new RectF(lostShieldsRect), 16, 6, lostShieldsPaint);
				c.drawRoundRect(new RectF(healthRect), 16, 6, healthPaint);
				c.drawRoundRect(new RectF(shieldsRect), 16, 6, shieldsPaint);
				Rect troniumCrystalBounds = new Rect((int)((screenWidth / 2 + barXoffset - barWidth / 2 - 1) * XscaleFactor), (yPos-22), (int)((screenWidth / 2 + barXoffset + barWidth / 2 + 1) * XscaleFactor), (yPos-22)+(int)(50 * YscaleFactor));
			}
			if (show_boss1_health && bossEntity1 != null && !bossEntity1.getIsDead()) {
				int barWidth = (int)(10 * XscaleFactor);
				int barHeight = (int)(0.75 * screenHeight);
				int healthHeight = (int) (barHeight * ((float) bossEntity1.getCurrentHealth() / bossEntity1.getMaxHealth()));
				int barGap = (int)(6 * XscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				Rect lostHealthRect = new Rect(screenWidth-barWidth-barGap, screenHeight/2 - barHeight/2, screenWidth-barGap, screenHeight/2+barHeight/2);
				Rect healthRect = new Rect(screenWidth-barWidth-barGap, screenHeight/2-healthHeight/2, screenWidth-barGap, screenHeight/2+healthHeight/2);
				c.drawRect(screenWidth-barWidth-barGap-4, screenHeight/2 - barHeight/2-4, screenWidth-barGap+4, screenHeight/2 + barHeight/2+4, bgPaint2);
				c.drawRect(screenWidth-barWidth-barGap-borderWidth, screenHeight/2 - barHeight/2-borderWidth, screenWidth-barGap+borderWidth, screenHeight/2 + barHeight/2+borderWidth, bgPaint);
				c.drawRoundRect(new RectF(lostHealthRect), 6, 16, lostHealthPaint);
				c.drawRoundRect(new RectF(healthRect), 6, 16, healthPaint);
			}
			if (show_boss2_health && bossEntity2 != null && !bossEntity2.getIsDead()) {
				int barWidth = (int)(10 * XscaleFactor);
				int barHeight = (int)(0.75 * screenHeight);
				int healthHeight = (int) (barHeight * ((float) bossEntity2.getCurrentHealth() / bossEntity2.getMaxHealth()));
				int barGap = (int)(6 * XscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				Rect lostHealthRect = new Rect(screenWidth-barWidth*3-barGap*2, screenHeight/2 - barHeight/2, screenWidth-barWidth*2-barGap*2, screenHeight/2+barHeight/2);
				Rect healthRect = new Rect(screenWidth-barWidth*3-barGap*2, screenHeight/2-healthHeight/2, screenWidth-barWidth*2-barGap*2, screenHeight/2+healthHeight/2);
				c.drawRect(screenWidth-barWidth*3-barGap*2-4, screenHeight/2 - barHeight/2-4, screenWidth-barWidth*2-barGap*2+4, screenHeight/2 + barHeight/2+4, bgPaint2);
				c.drawRect(screenWidth-barWidth*3-barGap*2-borderWidth, screenHeight/2 - barHeight/2-borderWidth, screenWidth-barWidth*2-barGap*2+borderWidth, screenHeight/2 + barHeight/2+borderWidth, bgPaint);
				c.drawRoundRect(new RectF(lostHealthRect), 6, 16, lostHealthPaint);
				c.drawRoundRect(new RectF(healthRect), 6, 16, healthPaint);
			}
		}
	}

	public float getMaxTextSize() {
		return maxDialogueTextSize;
	}

	public void checkWaveModeAchievs_Sister(String wave) {
		if (wave.equals("wave_1") && (playershipType.equals("selfish_sister"))) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_104_wave_1_sister", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_104_wave_1_sister", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_104_wave_1_sister",
						"FINISH WAVE 1 WITH THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && (playershipType.equals("selfish_sister"))) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_105_wave_5_sister", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_105_wave_5_sister", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_105_wave_5_sister",
						"FINISH WAVE 5 WITH THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && (playershipType.equals("selfish_sister"))) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_106_wave_10_sister", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_106_wave_10_sister", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_106_wave_10_sister",
						"FINISH WAVE 10 WITH THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && (playershipType.equals("selfish_sister"))) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_107_wave_15_sister", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_107_wave_15_sister", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_107_wave_15_sister",
						"FINISH WAVE 15 WITH THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && (playershipType.equals("selfish_sister"))) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_108_wave_20_sister", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_108_wave_20_sister", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_108_wave_20_sister",
						"FINISH WAVE 20 WITH THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
	}

	public void checkWaveModeAchievements(String wave) {
		checkGeneralWaveAchievs(wave);
		checkWaveModeAchievs_Frigate(wave);
		checkWaveModeAchievs_Procyon(wave);
		checkWaveModeAchievs_Ross(wave);
		checkWaveModeAchievs_Shoemaker(wave);
		checkWaveModeAchievs_Nova(wave);
		checkWaveModeAchievs_Yidilzi(wave);
		checkWaveModeAchievs_Harrasser(wave);
		checkWaveModeAchievs_Guard(wave);
		checkWaveModeAchievs_Cruiser(wave);
		checkWaveModeAchievs_Decree(wave);
		checkWaveModeAchievs_Hammer(wave);
		checkWaveModeAchievs_Phantom(wave);
		checkWaveModeAchievs_Stinger(wave);
		checkWaveModeAchievs_Seeker(wave);
		checkWaveModeAchievs_Scavenger(wave);
		checkWaveModeAchievs_Confidence(wave);
		checkWaveModeAchievs_Sister(wave);
	}

	public void checkAchievements() {
		// check for player HP remaining achievements
		int hp = player.getCurrentHealth();
		if (hp == 1) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_17_survive_1", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_17_survive_1", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_17_survive_1", "SURVIVE WITH 1 HULL REMAINING");
				dialogueList.add(dialogue);
			}
		}
		if (hp == 2) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_18_survive_2", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_18_survive_2", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_18_survive_2", "SURVIVE WITH 2 HULL REMAINING");
				dialogueList.add(dialogue);
			}
		}

		// check for player total kills
		int kl = getSharedPreferences("totalPlayerKills", 0).getInt(
				"totalPlayerKills", 0);
		if (kl >= 10) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_6_kills_10", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_6_kills_10", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_6_kills_10", "GET 10 KILLS");
				dialogueList.add(dialogue);
			}
		}
		if (kl >= 100) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_7_kills_100", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_7_kills_100", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_7_kills_100", "GET 100 KILLS");
				dialogueList.add(dialogue);
			}
		}
		if (kl >= 1000) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_8_kills_1000", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_8_kills_1000", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_8_kills_1000", "GET 1000 KILLS");
				dialogueList.add(dialogue);
			}
		}
		if (kl > 9000) {
			SharedPreferences p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_9_kills_9000", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_9_kills_9000", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(map, gameContext,
						"achiev_9_kills_9000", "GET OVER 9000 KILLS");
				dialogueList.add(dialogue);
			}
		}

		// Vermeer
		SharedPreferences p = getSharedPreferences("vermeer_killed", 0);
		boolean h = p.getBoolean("vc_harrasser_killed", false);
		boolean g = p.getBoolean("vc_guard_killed", false);
		boolean pr = p.getBoolean("vc_prospector_killed", false);
		boolean c = p.getBoolean("vc_cruiser_killed", false);
		if (h && g && pr && c) {
			p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_14_kill_vermeer", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_14_kill_vermeer", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(
						map,
						gameContext,
						"achiev_14_kill_vermeer",
						"KILLED VERMEER HARASSER, GUARDIAN, SURVEYOR, AND CRUISER");
				dialogueList.add(dialogue);
			}
		}
		// ROYALS
		p = getSharedPreferences("royals_killed", 0);
		h = p.getBoolean("rf_decree_killed", false);
		g = p.getBoolean("rf_hammer_killed", false);
		pr = p.getBoolean("rf_phantom_killed", false);
		c = p.getBoolean("rf_minelayer_killed", false);
		if (h && g && pr && c) {
			p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_15_kill_royals", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_15_kill_royals", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(
						map,
						gameContext,
						"achiev_15_kill_royals",
						"KILLED ROYAL DECREE, MAJESTIC HAMMER, PHANTOM, AND MINELAYER");
				dialogueList.add(dialogue);
			}
		}
		// SAVAGES
		p = getSharedPreferences("savages_killed", 0);
		h = p.getBoolean("sv_seeker_killed", false);
		g = p.getBoolean("sv_scavenger_killed", false);
		pr = p.getBoolean("sv_stinger_killed", false);
		c = p.getBoolean("sv_cruiser_killed", false);
		if (h && g && pr && c) {
			p = getSharedPreferences("achievements", 0);
			boolean check = p.getBoolean("achiev_16_kill_savages", false);
			if (!check) {
				SharedPreferences.Editor editor = p.edit();
				editor.putBoolean("achiev_16_kill_savages", true);
				editor.commit();
				Dialogue dialogue = new Dialogue(
						map,
						gameContext,
						"achiev_16_kill_savages",
						"KILLED SAVAGE SEEKER, SCAVENGER, STINGER, AND CRUISER");
				dialogueList.add(dialogue);
			}
		}

	}

	// simple helper method to load up statistics of player deaths
	private void getSavedStatistics() {
		// load player deaths
		int de = getSharedPreferences("playerDeaths", 0).getInt("playerDeaths",
				0);
		totalPlayerDeaths = de;
	}

}
