/*
 * Runs the third five-wave mission on top of GameCore's per-frame event loop, with the same flow
 * as the second wave but a different roster. Odd waves bring a single cannon guard and even waves
 * two harrassers, each placed on the spawn point furthest from the player. After the last wave is
 * cleared, one-way flags step through a delay, achievement checks and a tick-based delay. It then
 * unlocks and selects wave_4, shows an empty victory splash and finishes. resetMissionBooleans
 * puts the counter and flags back to their starting state.
 */
package cylanex.apps.loststarsdemo;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave3 extends GameCore {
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
	 * Eight fixed spawn cells offset by mapBuffer; waves pick from a per-wave copy, so this list
	 * stays whole.
	 */
	private ArrayList<GridPoint> spawnPoints;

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
		spawnPoints.add(new GridPoint(mapBuffer + 0, mapBuffer + 12));
		spawnPoints.add(new GridPoint(mapBuffer + 2, mapBuffer + 13));

		show_objective = false;
	}

	public void checkConditionsForEvents(Canvas c) {
		// introduction: show the objective
		if (introDialogue) {
			introDialogue = false;
			show_objective = true;
		}
		
		// wave controller
		this.currentObjective = "Defeat Waves (" + currentWave + "/" + totalWaves + ")";
		// currentWave is incremented before the parity test, so waves 1, 3 and 5 spawn one
		// vc_guard and waves 2 and 4 spawn a buckshot and a cannon harrasser.
		if (currentWave < totalWaves && map.playerTargetsRemaining() == 0) {
			currentWave++;
			// Copying lets getFurthestSpawn remove the first pick so both harrassers of an even
			// wave get distinct points.
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(this.spawnPoints);
			if (currentWave % 2 == 1) {
				enemy1 = spawnGuard("cannon", 1, spawnCopy);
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
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			outroWaitTime = true;
		} 
		// record the end time, then end the mission after a delay
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			// This delay runs on map game ticks, while waitTimer uses its own no-argument clock.
			eventWaitTimer.storeTime(map.getGameTicks());
			// check achievements
			checkWaveModeAchievements("wave_3");
			checkAchievements();
		}
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			// No hardpoint is granted here, so the splash text is always empty.
			unlockWaveMission("wave_4");
			setNextWave("wave_4");
			
			victorySplash("");
			
			finish();
		}
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans() {
		// Only the counter and flags are reset; enemies, timers and spawnPoints are left as they
		// are.
		this.currentWave = 0;
		this.totalWaves = 5;
		this.introDialogue = true;
		this.lastDialogue = false;
		this.outroWaitTime = false;
		this.playerVictorious = false;
		this.gameOver = false;
	}

	/**
	 * Picks and removes the spawn with the greatest distance from playerPos. With the player at
	 * offset (13,13), (0,0) wins at about 18.38. On the next call (3,0) and (0,3) tie at about
	 * 16.40, and the strict comparison keeps (3,0) because it comes first. An empty list makes
	 * get(0) throw.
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
	 * Same steps as spawnHarrasser but builds a vc_guard, so the two differ only in the entity
	 * type string.
	 */
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns) {
		// get the spawn point furthest from the player
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		// create the enemy
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}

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

	public boolean onTouchEvent(MotionEvent me) {
		// Passes the event to GameCore and returns false regardless.
		super.onTouchEvent(me);
		return false;
	}
}
