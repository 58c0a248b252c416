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

/**
 * Hosts a ViewFlipper with two children: the game layout at index 0, shown first, and the death
 * screen at index 1. The retry button flips from the death screen back to the game.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	Context gameContext;
	GameSurface v;
	ViewFlipper vf;
	Thread gameThread = null;
	boolean gameIsRunning;
	boolean gamePlayPaused;
	SurfaceHolder holder;
	boolean initializing;
	public GridPoint firstGridToDraw;
	public Point firstPointOffset;
	public final int GRID_SIZE = 80;
	public GridPoint MAP_SIZE = new GridPoint(35, 35); // sized in "grid spaces"
	Display gameScreen;
	boolean drawingColor = false;
	int color = 0;
	float dpiScale;
	public float YscaleFactor;
	public float XscaleFactor;
	public GridMap map;
	public BasicEntity player;
	public BasicEntity backdrop;
	public BasicEntity wireframe, wireframe_bg;
	public BasicEntity indicator;
	public DiceRoller dice = new DiceRoller(1, 10);
	public DialoguePopup gameDialogue;
	public Timer gameTimer;

	public RelativeLayout gameLayout;
	private RelativeLayout deathScreen;
	private ImageView deathScreen_bg;

	private MediaPlayer bg_mediaplayer;
	private SoundPool soundPool;
	private boolean cinematicModeEnabled = false;
	private boolean changedHardpointSprites = false;

	public Bitmap healthBar, healthBar_v, healthBar_v_small;
	public int playershipEngine;

	private BasicEntity camera;

	public int player_start_x, player_start_y;

	public int gameCounter = 0;

	public int prevPlayerYLoc;
	public int prevPlayerXLoc;

	// the different drawlists (layers)
	public LinkedList<drawEntity> drawList0;
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	public LinkedList<Dialogue> dialogueList;

	public LinkedList<BasicEntity> spawnerList;
	public BasicEntity thrustButton;
	public BasicEntity hardpointButton1;
	public TickTimer hardpoint1_cooldown;
	public boolean hardpoint1_readyToFire;
	public boolean hardpoint1_firing;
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
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;

	public TickTimer eventWaitTimer;

	public boolean newDrawListsNeeded;
	public boolean playerVictorious;
	public boolean playerLoses = false;
	public boolean atDeathScreen = false;

	public int totalPlayerDeaths;

	public String playershipType;

	/**
	 * Static, so these flags are shared by every instance and outlive a recreated activity within
	 * the same process.
	 */
	public static boolean showHitBoxes = false; // display outlines for all collidables
	public static boolean unlockCheatEnabled = false;

	private Timer testTimer = new Timer();
	private int timeCounter = 0;
	private float totTime = 0;
	private String currentSong = ""; // name of the background song currently playing
	int mapBuffer;
	private boolean soundsAlreadyLoaded = false;
	private boolean sound_bg_started = false;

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

	private AudioManager audioManager;
	private float actVolume, maxVolume, volume;
	private boolean audioOn;

	public float maxDialogueTextSize = 24f;
	public boolean playerHasDied = false;

	// Player ship stuff, not meant to be persistent.
	public int playerNumHardpoints; // # of hardpoints current ship has
	public ArrayList<String> playerHardpoints; // Name of the hardpoint placed in
												// that slot
	public ArrayList<Integer> playerHardpointsCooldowns;
	public ArrayList<Integer> playerHardpointsRatings;

	public boolean lastTouchChangedHeading = false;
	public boolean lastTouchFiredWeapons = false;

	private int maxPlayerMines = 0;
	public boolean dialogueShowing = false;
	public boolean show_player_health = true;
	public boolean show_objective = false;
	public boolean show_boss1_health = false;
	public boolean show_boss2_health = false;
	public boolean playerCanTurn = true;

	public String currentObjective = "";
	private CurrentObjectivePopup objectivePopup;
	private CurrentObjectivePopup creditsPopup;
	public String creditsText = "";
	public String lastCredits = "";
	public String currentCredits = "";

	public Timer playerCanTurnTimer;
	public TickTimer thrustShutdownTimer;

	// hardpoint cooldowns and damage
	protected static final int CANNON_COOLDOWN_RATE = 1100;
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
	private int screenShakeDuration;
	private int screenShakeMagnitude;
	private TickTimer screenShakeTimer;
	private boolean screenShaking;

	// thrust logic
	protected static final float PLAYER_SHIP_THRUST_ACCELERATION = 1f;
	protected static final int PLAYER_SHIP_THRUST_TIME = 300;

	// screen size stuff
	public static final int sWidth = 1280;
	public static final int sHeight = 720;
	int screenHeight;
	int screenWidth;

	Bitmap pr_flare, rf_flare, vc_flare, sv_flare, pr_flare_small, rf_flare_small, vc_flare_small, sv_flare_small;

	/* --- Map Data vars --- */
	public String mapTileSet; // used to determine what map tileset the player
								// is currently in

	public Timer mapTimer;
	public boolean mapButtonPressed = false;
	public boolean mapIsOpen = false;
	public BasicEntity mapButton;
	public Bitmap mapBorder;
	int ui_click_cooldown = 0;
	public TickTimer ui_click_tick_timer;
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
	 * Lint's API check is suppressed for the whole method. getSize is guarded by a runtime version
	 * check, but setX and setY are not.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

		// Scale factors compare the real screen to the 1280x720 layout size; the float casts keep
		// the fraction. For example, 1920x1080 gives 1.5 on both axes, and 1024x600 gives 0.8 wide
		// and about 0.83 high.
		YscaleFactor = (float)screenHeight / (float)720;
		XscaleFactor = (float)screenWidth / (float)1280;

		/* --- ViewFlipper setup --- */
		vf = new ViewFlipper(this);

		/* --- GameSurface setup --- */
		v = new GameSurface(this);

		gameLayout = new RelativeLayout(this);
		gameLayout.addView(v);

		// Add order fixes the flipper indices: the game must be added before the death screen,
		// because showNext from the death screen wraps around to index 0.
		vf.addView(gameLayout);

		/* --- Death screen setup --- */
		deathScreen = new RelativeLayout(this);

		// Set up the background
		deathScreen_bg = new ImageView(this);
		deathScreen_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		deathScreen_bg.setBackgroundResource(R.drawable.bg_backdrop_gameover);

		deathScreen.addView(deathScreen_bg);
		int btnHeight = 100;
		int btnWidth = 200;

		/* --- Set up the buttons on death screen (retry and exit) --- */
		// Retry button
		ImageView retryBtn = new ImageView(this);
		retryBtn.setAdjustViewBounds(true);
		retryBtn.setBackgroundResource(R.drawable.ui_retry_btn);
		// Button size is scaled to the screen, so 200x100 becomes 300x150 at 1920x1080. The exit
		// button reuses this same params object, so both buttons share one size.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(btnWidth * XscaleFactor), (int)(btnHeight * YscaleFactor));
		retryBtn.setLayoutParams(params);
		// This listener runs for every touch event it receives, not only for a completed tap. It
		// returns false and the ImageView is not made clickable, so later events of the same
		// gesture are normally not delivered here.
		retryBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Reset stuff
				map.clearBitmapCache();
				resetMissionBooleans(); // clear mission state vars
				// Restored to true, the same state onCreate leaves the activity in, together with
				// the death and loss flags cleared next.
				initializing = true;
				playerHasDied = false;
				playerLoses = false;
				atDeathScreen = false;
				// The old track is stopped before bg_mediaplayer is replaced, so two songs never
				// play at once.
				bg_mediaplayer.stop();

				// map new random song to currentSong var
				int rnd = dice.rollTotal(1, 14);

				// The cases must cover every value the roll above can return. Each case keeps
				// currentSong and the raw resource in step.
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

				bg_mediaplayer.setLooping(true);
				bg_mediaplayer.start();
				// Muting by volume zero still starts the looping track, so turning audio back on
				// only needs a volume change.
				if (!audioOn) {
					bg_mediaplayer.setVolume(0, 0);
				}

				// ViewFlipper wraps around, so stepping forward from the death screen at index 1
				// returns to the game at index 0.
				vf.showNext(); // The viewflipper will now point to the game
								// view

				return false;
			}

		});

		// Exit button
		ImageView exitBtn = new ImageView(this);
		exitBtn.setAdjustViewBounds(true);
		exitBtn.setBackgroundResource(R.drawable.ui_exit_btn);
		exitBtn.setLayoutParams(params);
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
		// Subtracting 1 turns the 1-based roll into an array index; with 17 tips that is 0 to 16.
		// The tip is chosen once in onCreate, so every death in this activity shows the same tip.
		int r = dice.rollTotal(1, death_tips.length) - 1;
		tips.setText("Tip: " + death_tips[r]);
		tips.setGravity(Gravity.CENTER_HORIZONTAL);
		tips.setTextSize(30f);

		// Children added later draw on top, so the buttons added after the tip text stay above it.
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
		// getLayoutParams returns RelativeLayout.LayoutParams only because tips has already been
		// added to deathScreen. Calling it before addView would give null.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		tips.setLayoutParams(layoutParams);

		// Position the buttons
		retryBtn.setX(screenWidth - btnWidth - 50);
		// Positions use the unscaled 200x100 button size and fixed pixel margins. At 1280x720 the
		// retry button sits at (1030, 600) and the exit button at (50, 600).
		retryBtn.setY(screenHeight - btnHeight - 20);
		exitBtn.setX(50);
		exitBtn.setY(screenHeight - btnHeight - 20);

		// set up initializing boolean
		initializing = true;
	}

	/**
	 * Back does not leave immediately; it asks for confirmation first. Activity.showDialog creates
	 * dialog 0 once and reuses it afterwards.
	 */
	@Override
	public void onBackPressed() {
		showDialog(0);
	}

	/**
	 * The id is ignored, so any id passed to showDialog produces this exit dialog.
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
								finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only closes the dialog, and the mission carries on.
						dialog.cancel();
					}

				})
				.setNeutralButton("Rate Game",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								getPackageName();
								// The market scheme opens the store app. If no app handles it,
								// ActivityNotFoundException is thrown and the same page is opened
								// through the web URL instead.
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

}
