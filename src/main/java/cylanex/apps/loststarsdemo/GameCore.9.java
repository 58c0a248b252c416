package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import java.util.LinkedList;

/**
 * This Activity holds the game state shared by the surface's loop thread and the UI thread.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	Context gameContext;

	// player object
	public BasicEntity player;

	// game top-level timing elements
	public Timer gameTimer; // regulates speed of updates/drawing.
	/**
	 * It advances once per tick that is not paused and drives the modulo schedules in run().
	 */
	public int gameCounter; // universal count

	public boolean atDeathScreen;

	// change player orientation ONLY if bottom screen is touched
	// prevents accidentally turning while firing
	// disables turning for a split-second after every move
	public boolean playerCanTurn;
	public Timer playerCanTurnTimer;

	public boolean dialogueShowing;
	public boolean mapIsOpen; // MapFullScreen
	public boolean newDrawListsNeeded;
	private BasicEntity camera; // point at which camera should be centered
	public GridPoint firstGridToDraw; // upper-left grid to draw from
	public Point firstPointOffset; // offsets for displaying map draws
	public DiceRoller dice;
	public String playershipType;

	// Map is now a member variable in this class, since we need to access its
	// grid/entity elements instead of just draw them
	public GridMap map;
	private SoundPool soundPool;

	// player death statistics
	public int totalPlayerDeaths;
	public boolean playerHasDied;

	// thread running the main game loop of GameSurface
	Thread gameThread;

	// holder of the drawing surface
	SurfaceHolder holder;

	// provides boolean check for if game is running for the UI
	boolean gameIsRunning;
	boolean initializing;
	// when set, game ticks and entity updates are suspended
	boolean gamePlayPaused;

	/**
	 * Shake state: the duration is compared against map game ticks since screenShakeTimer started,
	 * and the magnitude sets the jitter range.
	 */
	private int screenShakeDuration;
	private int screenShakeMagnitude;
	private boolean screenShaking;
	private TickTimer screenShakeTimer;

	private boolean sound_bg_started;
	private MediaPlayer bg_mediaplayer;

	// popup for dialogue boxes, uses several TextViews and setVisibility()
	// hide unless needed
	public DialoguePopup gameDialogue;
	// send a set of dialogue treats to be written out on-screen
	public LinkedList<Dialogue> dialogueList;

	/**
	 * GameSurface is the view the game draws to directly through its
	 * {@link SurfaceHolder}. It runs the main game loop on its own thread and
	 * follows the Activity's life cycle through onResume/onPause/onDestroy.
	 */
	public class GameSurface extends SurfaceView implements Runnable {
		// default constructor

		public GameSurface(final Context context) {
			super(context);
			// keep screen on!
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// The holder is stored in the outer class, where the loop locks and posts canvases.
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
			// Each resume starts a new thread. onPause joins it and drops it, so resume and pause
			// must alternate.
			gameThread.start();
			if (soundPool != null) {
				soundPool.autoResume();
			}
			if (bg_mediaplayer != null) {
				bg_mediaplayer.start();
			}
		}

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
				// This blocks the calling thread until the loop exits. If interrupted, the trace
				// is printed and the reference is still dropped.
				gameThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// let go of the thread
			gameThread = null;
		}

		public void onDestroy() {
			soundPool.release(); // ensure it's released
			if (bg_mediaplayer != null) {
				if (bg_mediaplayer.isPlaying()) {
					bg_mediaplayer.stop();
					bg_mediaplayer.release();
				}
			}
		}

		// run() for gameThread, the 'main loop' of the
		// SurfaceView/Activity
		public void run() {

			// main game loop
			while (gameIsRunning) {
				// one-time setup on the first pass through the loop
				if (initializing) {
					// Setup runs inside the loop on the game thread, before any drawing. The flag
					// is cleared afterwards so it runs once.
					initializeGame();
					initializing = false;
				}
				// load up the bg_sound
				if (!sound_bg_started) {
					// The flag is set first, so looping is configured once and not on every pass.
					sound_bg_started = true;
					// Unlike onResume, there is no null check here. bg_mediaplayer must exist by
					// the first pass of the loop.
					bg_mediaplayer.setLooping(true);
					if (bg_mediaplayer.isPlaying() == false) {
						bg_mediaplayer.start();
					}
				}

				// draw lists are only rebuilt when newDrawListsNeeded is set
				if (newDrawListsNeeded) {
					newDrawListsNeeded = false;
					// fill grid lists
					if (!playerHasDied) {
						if (screenShaking) {
							// Jitter applies while the elapsed time is below the duration. The end
							// check below uses "greater than", so at exactly the duration there is
							// no jitter and no end yet; the shake ends on the next rebuild.
							if (screenShakeTimer.getElapsed(map.getGameTicks()) < screenShakeDuration) {
								// The jitter is added to firstPointOffset only; firstGridToDraw
								// gets the same unshaken origin as in the other two branches.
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
						if (screenShakeTimer.getElapsed(map.getGameTicks()) > screenShakeDuration) {
							// The shake ends before createDrawList(), so that list is already
							// built without it.
							endScreenShake();
						}
					}

					createDrawList();
				}
				// theoretically allows it to run fixed physical rate regardless
				// of device hardware
				if (gameTimer.getElapsed() > 40) {
					// The time is stored before the tick's work, so ticks are spaced start to
					// start, not end to start.
					gameTimer.storeTime();

					// an arbitrary fictive 'game tick' used for scripting
					if (!gamePlayPaused) {
						// While paused the counter stays put, so every gameCounter % 5 schedule
						// stays frozen too.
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
						// These are set again from the camera alone on every tick that draws,
						// replacing whatever the rebuild block set.
						firstPointOffset = new Point(camera.getXYpoint());

						// Firing uses remainder 0 and the event check uses remainder 2, so the two
						// never fall on the same tick.
						if ((gameCounter % 5 == 0)) { // this is firing every 5
							// game ticks
							firePlayerWeapons();
						}
						// set the player's turn status to allow it to turn if
						// timer allows
						if ((!playerCanTurn)
								&& (playerCanTurnTimer.getElapsed() > 250)) {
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
							// While the map is open the pause stays set, so updateEntities,
							// updateUI and the counter all stop.
							gamePlayPaused = true; // well, that's hackish

						} else {
							// check to render dialogue
							if ((gameDialogue.getVisibility() == View.GONE)
									&& !atDeathScreen) {
								// small time-saver, only check for dialogue every 5 ticks or so
								if ((gameCounter % 5 == 2)) {
									checkConditionsForEvents(c);
								}
								dialogueShowing = false;
								gamePlayPaused = false;
							}
						}
						if (holder != null) {
							if (c != null) {
								// The frame is posted before the updates below, so their changes
								// show on the next frame.
								holder.unlockCanvasAndPost(c);
							}
							// update stuff
							if ((!gamePlayPaused) && (!atDeathScreen)) {
								updateEntities(gameCounter);
							}
							if (!gamePlayPaused){
								updateUI();
							}
							checkDeathConditions();
						}

					} // end check surface valid
				} // end check timer delay
			} // end game running
		} // end main game loop

		private void updateDialogue(Canvas c) {
			// pause the game and show queued dialogue, if any
			if (!dialogueList.isEmpty()) {
				if (!dialogueShowing) {
					// The flags are set on the game thread before posting, so calls that come
					// before the popup appears do not post a second time.
					gamePlayPaused = true;
					dialogueShowing = true;
					runOnUiThread(new Runnable() {
						public void run() {
							gameDialogue.setVisibility(View.VISIBLE);
							gameDialogue.addDialogue(dialogueList);
							// maxDialogueTextSize is read when the runnable runs on the UI thread,
							// not when it is posted.
							gameDialogue.setMaxTextSize(maxDialogueTextSize);
						}
					});
				}
			}
		}
	}

	/**
	 * This is the largest text size passed to the dialogue popup whenever it is shown.
	 */
	public float maxDialogueTextSize = 24f;
	public float getMaxTextSize() {
		return maxDialogueTextSize;
	}

	/**
	 * This checks only for playershipType "selfish_sister". wave must not be null. Each unlock is
	 * written with commit() before its dialogue is queued, so a stored flag stops it from ever
	 * being queued again.
	 */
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

	/**
	 * The call order sets the order in which unlock dialogues are queued.
	 */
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
		// HP must be exactly 1 or 2; any other value unlocks neither.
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
		// One call can unlock several thresholds. Reaching 150 kills unseen queues the 10 and 100
		// dialogues, in that order.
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
		// This is strictly greater: 9000 kills does not unlock it, 9001 does.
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
		// All four flags from one preference file are needed. Missing keys count as false.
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
		// With no saved value this is 0.
		totalPlayerDeaths = de;
	}

}
