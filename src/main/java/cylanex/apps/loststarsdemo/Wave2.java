/*
 * Runs a five-wave mission on top of GameCore's per-frame event loop. Each call of
 * checkConditionsForEvents refreshes the objective text. Whenever no player targets remain and
 * waves are left, it spawns the next wave at the spawn points furthest from the player. Once a
 * call finds no targets after that step, a chain of one-way flags runs through a timed delay,
 * achievement checks and a second delay, then unlocks wave_3 and the cluster_missile hardpoint and
 * finishes. resetMissionBooleans returns the flags and wave counter to their starting values.
 */
package cylanex.apps.loststarsdemo;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave2 extends GameCore {
	private int currentWave = 0;
	private int totalWaves = 5;
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	private Timer waitTimer = new Timer();
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	/**
	 * Fixed spawn cells, each offset by mapBuffer; each wave works on a copy, so picking a point
	 * never shrinks this list.
	 */
	private ArrayList<GridPoint> spawnPoints;

	@Override
	public void initializeGame() {
		super.initializeGame();

		// set spawn points for enemies
		spawnPoints = new ArrayList<GridPoint>();
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 3, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 3));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 1));
		spawnPoints.add(new GridPoint(mapBuffer + 11, mapBuffer + 0));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 3));
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 10));
		spawnPoints.add(new GridPoint(mapBuffer + 13, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 12, mapBuffer + 13));
		spawnPoints.add(new GridPoint(mapBuffer + 10, mapBuffer + 13));

		show_objective = false;
	}

	@Override
	public void checkConditionsForEvents(Canvas c) {
		// Starts true and is cleared below if the cluster_missile preference is already set, which
		// decides the splash text.
		boolean newUnlock = true;
		// introduction: show the objective
		if (introDialogue) {
			introDialogue = false;
			show_objective = true;
		}
		// wave controller
		this.currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		// Spawning only when the field is empty keeps one wave alive at a time. currentWave is
		// bumped before the parity test, so wave 1 (odd) gets a single cannon harrasser, and waves
		// 2 and 4 each get a buckshot and a cannon harrasser.
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			currentWave++;
			// getFurthestSpawn removes its pick from this copy, so the second enemy of an even
			// wave lands on a different point.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(this.spawnPoints);
			if (currentWave % 2 == 1) {
				enemy1 = spawnHarrasser("cannon", 1, spawnCopy);
			} else {
				enemy1 = spawnHarrasser("buckshot", 1, spawnCopy);
				enemy2 = spawnHarrasser("cannon", 1, spawnCopy);
			}
		}
		// when the player kills all the objective units
		if (map.playerTargetsRemaining() == 0 && !lastDialogue) {
			lastDialogue = true;
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		// after a short delay, mark the player as victorious
		if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000) {
			playerVictorious = true;
			show_objective = false;
		}
		// The outro waits until every queued dialogue has been consumed from dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			outroWaitTime = true;
		}
		// record the end time, then end the mission after a delay
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			// Unlike waitTimer, this delay is stored and measured against map.getGameTicks().
			eventWaitTimer.storeTime(map.getGameTicks());
			// check achievements
			checkWaveModeAchievements("wave_2");
			checkAchievements();
		}
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			// check whether the cluster missile is already unlocked
			SharedPreferences prefs = getSharedPreferences("hardpoints", 0);
			boolean clusterMissile = prefs.getBoolean("cluster_missile", false);
			if (clusterMissile == true) {
				newUnlock = false;
			}
			// unlock the next wave
			unlockWaveMission("wave_3");
			// set the next wave
			setNextWave("wave_3");
			// unlock the reward for the player
			unlockHardpoint("cluster_missile");
			if (newUnlock) {
				victorySplash("NEW WEAPON UNLOCKED! \n\nCLUSTER MISSILE");
			} else {
				victorySplash("");
			}

			finish();
		}
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans() {
		// Restores the wave counter and every flag; enemy1, enemy2, both timers and spawnPoints
		// keep their current values.
		this.currentWave = 0;
		this.totalWaves = 5;
		this.introDialogue = true;
		this.lastDialogue = false;
		this.outroWaitTime = false;
		this.playerVictorious = false;
		this.gameOver = false;
	}

	/**
	 * Returns and removes the entry with the largest straight-line distance to playerPos;
	 * mapBuffer cancels out of the differences. With the player at offset (0,0), (13,13) wins at
	 * about 18.38, and a second call then picks (12,13) at about 17.69. The strict comparison
	 * keeps the earlier entry on ties, and an empty list makes get(0) throw.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos) {
		// get furthest away point from player
		int playerX = playerPos.getX();
		int playerY = playerPos.getY();
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float)Math.sqrt(((x - playerX)*(x - playerX)) + ((y - playerY)*(y - playerY)));
		for (GridPoint gp : spawns) {
			x = gp.getX();
			y = gp.getY();
			float d = (float)Math.sqrt(((x - playerX)*(x - playerX)) + ((y - playerY)*(y - playerY)));
			if (d > dist) {
				g = gp;
				dist = d;
			}
		}
		spawns.remove(g);
		return g;
	}

	private GridPoint getRandomSpawn() {
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;
		GridPoint g = spawnPoints.get(x);
		return g;
	}

	/**
	 * Places a vc_harrasser on the furthest remaining spawn, aims it at the player's grid cell
	 * with thrust on, and adds it to the map; the chosen point is removed from spawns.
	 */
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		// get the spawn point furthest from the player
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		// create the enemy
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}

	/**
	 * Appends the lines to dialogueList in speaking order; index 0 of the portrait array is never
	 * read.
	 */
	private void dialogue_Intro() {
		String[] ptrReference = {"", "portrait_navigator", "portrait_william_praught"};
		Dialogue intro1 = new Dialogue(map, gameContext,
									   ptrReference[1], "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(intro1);
		Dialogue intro2 = new Dialogue(map, gameContext,
									   ptrReference[2], "The graveyard, if we are lucky.");
		dialogueList.add(intro2);
		Dialogue intro3 = new Dialogue(map, gameContext,
									   ptrReference[1], "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(intro3);
		Dialogue intro4 = new Dialogue(map, gameContext,
									   ptrReference[2], "Let's get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(intro4);
	}

	private void dialogue_Last() {
		String[] ptrReference = {"", "portrait_navigator", "portrait_william_praught"};
		Dialogue intro1 = new Dialogue(map, gameContext,
									   ptrReference[2], "That'll teach them to mess with William Praught!");
		dialogueList.add(intro1);
		Dialogue intro2 = new Dialogue(map, gameContext,
									   ptrReference[1], "The way to the graveyard should be clear now sir.");
		dialogueList.add(intro2);
	}

	//================================================================================
	// Touch Handling
	//================================================================================

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Forwards the event to GameCore and returns false whatever that call did.
		super.onTouchEvent(me);
		return false;
	}
}
