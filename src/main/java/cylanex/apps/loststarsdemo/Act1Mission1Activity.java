/*
 * Runs the first mission as a chain of boolean stage flags that checkConditionsForEvents tests on
 * every call: the intro, reaching a gold objective area, a scripted approach by an invulnerable
 * ship, three combat waves, a victory dialogue and the unlock screen. Each stage's flag is set by
 * an earlier stage, and the blocks run top to bottom, so a flag set early in a call can fire a
 * later block in the same call. Spawned enemies are kept in fields so that later stages can poll
 * getIsDead. The outro waits for the inherited dialogueList to empty.
 */
package cylanex.apps.loststarsdemo;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act1Mission1Activity extends GameCore {

	/**
	 * Stage flags in the order the mission reaches them. introDialogue, holoCinematic and
	 * holoCinematicStarted are cleared as they are consumed; every other flag only goes from false
	 * to true until resetMissionBooleans runs.
	 */
	private boolean introDialogue;
	private boolean investigatingAsteroids;
	private boolean holoCinematic;
	private boolean holoCinematicStarted;
	private boolean fightingHolo;
	private boolean moreShipsDialogue;
	private boolean fightingMoreShips;
	private boolean foundGraveyardDialogue;
	private boolean fightingLastShips;
	private boolean lastDialogue;
	private boolean outroWaitTime;
	private boolean gameOver;
	
	/**
	 * Each of these is null until its stage creates it, and each is assigned in the same block
	 * that sets the flag guarding its later use.
	 */
	private BasicEntity captainHolo;
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity vermeerFrigate;
	
	/**
	 * Times the pauses between stages: storeTime marks a start, and getElapsed is compared against
	 * 2000. The asteroid stage compares it before any storeTime call has been made.
	 */
	private Timer waitTimer = new Timer();
	
	public Act1Mission1Activity() {
		introDialogue = true;
		investigatingAsteroids = false;		
		holoCinematic = false; 		
		holoCinematicStarted = false; 		
		fightingHolo = false; 		
		moreShipsDialogue = false; 		
		fightingMoreShips = false; 		
		foundGraveyardDialogue = false; 		
		fightingLastShips = false; 		
		lastDialogue = false; 		
		outroWaitTime = false; 
		gameOver = false;
	}
	
	/**
	 * Hides the objective banner until the asteroid stage turns it back on.
	 */
	public void initializeGame() {
		super.initializeGame();
		
		show_objective = false;
	}
	@Override
	public void checkConditionsForEvents(Canvas c) {
		// Runs only on the first call: it queues the intro lines and makes the map button animate
		// to point the player at the gold squares.
		if (introDialogue) {
			introDialogue = false;
			dialogue_Intro();
			currentObjective = "AREAS OF INTEREST APPEAR AS GOLD ON THE MAP";
			mapButton.setIsAnimated(true);
		}
		
		// The animation stops once the map button has been pressed, but it can still be started
		// again while the intro block runs.
		if (mapButtonPressed) {			
			mapButton.setIsAnimated(false);
		}
		
		if (!investigatingAsteroids) {
			// Investigation starts only after the intro dialogue has been dismissed, play is not
			// paused, and the timer has passed 2000.
			if ( (!introDialogue) && (!gamePlayPaused) && (!dialogueShowing) && (waitTimer.getElapsed() > 2000) ) {
				investigatingAsteroids = true;
				show_objective = true;
				toggleObjectiveLocation(true);
			}
		}
		
		// Entering the lit area clears the gold squares and arms the one-shot spawn below. The
		// check stops once the fight with the holo ship begins.
		if (!fightingHolo) {
			if ( checkLocationForObjective() && investigatingAsteroids) {
				toggleObjectiveLocation(false);
				holoCinematic = true;
			}
		}
		
		// holoCinematic is cleared at once, so the holo ship is spawned a single time. It starts
		// invulnerable with its AI off and its thrust on, heading toward lower x from column
		// mapBuffer + 23 so it flies in on a scripted path.
		if (holoCinematic) {
			holoCinematic = false;
			holoCinematicStarted = true;
			enableCinematicMode();
			
			Heading h = new Heading(-1,0);
			captainHolo = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer + 23,mapBuffer + 3), new Point(), gameContext);
			captainHolo.setInvulnerable();
			captainHolo.setWeaponLoadout("cannon", 1);
			captainHolo.setMaxHealth(5);
			captainHolo.setHeading(new Heading(h));
			captainHolo.setTargetHeading(new Heading(-10,1));
			captainHolo.toggleThrust(true);
			captainHolo.disableAI();
			map.addEntityToGrid(captainHolo);						
		}
		
		if (holoCinematicStarted) {
			if (!fightingHolo){
				Point p = player.getRelativePosition();
				Point h = captainHolo.getRelativePosition();
				// Euclidean distance between the two relative positions. For example, an offset of
				// (180, 230) gives about 292, which triggers the fight, while (180, 240) gives
				// exactly 300, which does not.
				float dist = (float)Math.sqrt( (p.x-h.x)*(p.x-h.x) + (p.y-h.y)*(p.y-h.y));
				
				// Within range, the ship gets AI, becomes vulnerable and leashes to the player,
				// and cinematic mode ends. Because holoCinematicStarted is cleared, this handover
				// happens only once.
				if (dist < 300) {
					holoCinematicStarted = false;
					captainHolo.enableAI();
					captainHolo.setVulnerable();
					captainHolo.setLeashingShortRange(player);
					fightingHolo = true;
					disableCinematicMode();
					dialogue_Captain_Holo();
					currentObjective = "DEFEAT THE VERMEER SHIP";
				}
			}
		}
		
		if (fightingHolo) {
			if (!moreShipsDialogue) {
				// The holo ship's death starts a 2000 pause before the frigate arrives.
				if (captainHolo.getIsDead()) {
					moreShipsDialogue = true;
					waitTimer.storeTime();
				}
			}
		}
		
		if (moreShipsDialogue) {
			if (!fightingMoreShips) {
				if (waitTimer.getElapsed() > 2000) {
					fightingMoreShips = true;
					dialogue_More_Ships();
					// These defaults are always replaced by one of the two branches below.
					GridPoint frigGrid = new GridPoint(0,0);
					Heading h = new Heading();
					Heading vh = new Heading();
					float velocity = 0f;
					// The frigate spawns ten columns from the player on the side with more room,
					// facing the player. A player at mapBuffer + 5 gets x = min(mapBuffer + 22,
					// mapBuffer + 15) = mapBuffer + 15, heading -x. A player at mapBuffer + 11
					// gets x = max(mapBuffer + 3, mapBuffer + 1) = mapBuffer + 3, heading +x.
					if (player.getGridX() < mapBuffer + 10) {
						int x = Math.min(mapBuffer + 22,player.getGridX() + 10);
						frigGrid = new GridPoint(x,mapBuffer + 3);
						h = new Heading(-1,0);
						vh = new Heading(-1,0);
						velocity = 1.5f;
					}
					else {
						int x = Math.max(mapBuffer + 3,player.getGridX() - 10);
						frigGrid = new GridPoint(x,mapBuffer + 3);
						h = new Heading(1,0);
						vh = new Heading(1,0);
						velocity = 1.5f;
					}
		
					vermeerFrigate = new BasicEntity("vc_guard", map, frigGrid, new Point(), gameContext );			
					vermeerFrigate.setHeading(h);
					// The target heading is offset from the spawn heading by
					// addAngleReturnHeading(1), so the ship starts turning as it enters.
					vermeerFrigate.setTargetHeading(h.addAngleReturnHeading(1));
					vermeerFrigate.setVelocityHeading(vh);
					vermeerFrigate.setVelocity(velocity);
					vermeerFrigate.setWeaponLoadout("cannon", 1);
					vermeerFrigate.setMaxHealth(12);
					vermeerFrigate.setLeashingShortRange(player);
					map.addEntityToGrid(vermeerFrigate);
					currentObjective = "DEFEAT THE FRIGATE";
				}
			}
		}
		
		if (fightingMoreShips) {
			// vermeerFrigate cannot be null here, because fightingMoreShips is only set in the
			// block that creates it.
			if (vermeerFrigate.getIsDead()) {
				if (!foundGraveyardDialogue) {
					foundGraveyardDialogue = true;
					waitTimer.storeTime();
				}
			}
		}
		
		if (foundGraveyardDialogue) {
			// The 2000 check comes before the fightingLastShips check, so the final wave spawns on
			// the first call after the pause.
			if (waitTimer.getElapsed() > 2000) {
				if (!fightingLastShips) {
					fightingLastShips = true;
					GridPoint enemyGrid = new GridPoint(0,0);
					Heading h = new Heading();
					Heading vh = new Heading();
					float velocity = 0f;
					// Same placement rule as the frigate, except the left-side floor is mapBuffer
					// + 1. For example, a player at mapBuffer + 8 puts enemy1 at mapBuffer + 18.
					if (player.getGridX() < mapBuffer + 10) {
						int x = Math.min(mapBuffer + 22,player.getGridX() + 10);
						enemyGrid = new GridPoint(x,mapBuffer + 3);
						h = new Heading(-1,0);
						vh = new Heading(-1,0);
						velocity = 1.5f;
					}
					else {
						int x = Math.max(mapBuffer + 1,player.getGridX() - 10);
						enemyGrid = new GridPoint(x,mapBuffer + 3);
						h = new Heading(1,0);
						vh = new Heading(1,0);
						velocity = 1.5f;
					}

					enemy1 = new BasicEntity("vc_harrasser", map, enemyGrid, new Point(), gameContext );			
					enemy1.setHeading(h);
					enemy1.setTargetHeading(h.addAngleReturnHeading(1));
					enemy1.setVelocityHeading(vh);
					enemy1.setVelocity(velocity);
					enemy1.setWeaponLoadout("cannon", 1);
					enemy1.setMaxHealth(4);
					enemy1.setLeashingShortRange(player);
					map.addEntityToGrid(enemy1);					
					
					// The second ship spawns three rows further along y from the first and shares
					// its heading, velocity and loadout.
					GridPoint enemyGrid1 = new GridPoint(enemyGrid.getX(),enemyGrid.getY()+3);
					enemy2 = new BasicEntity("vc_harrasser", map, enemyGrid1, new Point(), gameContext );			
					enemy2.setHeading(h);
					enemy2.setTargetHeading(h.addAngleReturnHeading(1));
					enemy2.setVelocityHeading(vh);
					enemy2.setVelocity(velocity);
					enemy2.setWeaponLoadout("cannon", 1);
					enemy2.setMaxHealth(4);
					enemy2.setLeashingShortRange(player);
					map.addEntityToGrid(enemy2);	
					
					dialogue_Found_Graveyard();
					currentObjective = "DEFEAT THE REMAINING VERMEER FORCES";
				}
			}
		}
		
		if (fightingLastShips) {
			// The wave ends only when both ships are dead; either one alone keeps the objective
			// active.
			if (enemy1.getIsDead() && enemy2.getIsDead()) {
				if (!lastDialogue) {
					lastDialogue = true;
					waitTimer.storeTime();
					show_objective = false;
				}
			}
		}
		
		// After a further 2000 pause, the flag inherited from GameCore marks the win and the
		// closing dialogue is queued.
		if (lastDialogue) {
			if (!playerVictorious) {
				if (waitTimer.getElapsed() > 2000) {
					playerVictorious = true;
					show_objective = false;
					dialogue_Last();
				}
			}
		}
		
		if (playerVictorious) {
			if (!outroWaitTime) {
				// The outro waits until every queued victory line has been consumed, and the
				// player is made invulnerable for that wait.
				if (dialogueList.isEmpty()) {
					player.setInvulnerable();
					outroWaitTime = true;
				}
			}
		}
		
		if (outroWaitTime){
			// This runs once: it stamps the game-tick count and runs the achievement check a
			// single time.
			if (!gameOver) {
				gameOver = true;
				eventWaitTimer.storeTime(map.getGameTicks());
				checkAchievements();
			}
		}
		
		if (gameOver) {
			// Unlike waitTimer, this delay is measured in game ticks from the map, with a
			// threshold of 1500.
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
				
				boolean newUnlock = false;
				
				// The stored flag is read before unlockHardpoint runs, so newUnlock is true only
				// when buckshot_1 was false or absent beforehand. Only then does the splash
				// announce the weapon.
				SharedPreferences sp = getSharedPreferences("hardpoints", MODE_PRIVATE);
				if (!sp.getBoolean("buckshot_1", false) ) {
					newUnlock = true;
				}
				
				unlockMission("act1_mission2");
				setNextMission("act1_mission2");
				
				unlockHardpoint("buckshot_1");
				
				if (newUnlock) {
					victorySplash("NEW WEAPON UNLOCKED! \n\nBUCKSHOT I");
				}
				else {
					victorySplash("");		
				}	
				
				// The next mission is unlocked and chosen before finish ends this activity.
				finish();
			}
		}
		
		// The GameCore handling runs after the mission stages on every call.
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans() {
		introDialogue = true;
		investigatingAsteroids = false;		
		holoCinematic = false; 		
		holoCinematicStarted = false; 		
		fightingHolo = false; 		
		moreShipsDialogue = false; 		
		fightingMoreShips = false; 		
		foundGraveyardDialogue = false; 		
		fightingLastShips = false; 		
		lastDialogue = false; 		
		outroWaitTime = false; 
		playerVictorious = false;
		gameOver = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches are passed to GameCore, but this method always returns false, whatever the
		// parent returns.
		super.onTouchEvent(me);		
		return false;
	}
	
	/**
	 * Sets or clears the objective marker on a 3×3 block of squares centred on (mapBuffer + 14,
	 * mapBuffer + 3).
	 */
	private void toggleObjectiveLocation(boolean enabled) {
		map.getGridSquare(mapBuffer + 13, mapBuffer + 3).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 3).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 3).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 13, mapBuffer + 4).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 4).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 4).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 13, mapBuffer + 2).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 14, mapBuffer + 2).setObjectiveLocation(enabled);
		map.getGridSquare(mapBuffer + 15, mapBuffer + 2).setObjectiveLocation(enabled);
	}
	
	/**
	 * Each dialogue method appends lines to dialogueList in speaking order. The list is what the
	 * outro later waits on to empty.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, arriving at our destination now. Our ships looking for the graveyard have gone missing here.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Don't worry, I'm on the job now. We'll find that graveyard in no time.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_liason_bin", "Reporting on deck. Be advised that I will report every detail of your operation to Elder Praught.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_liason_bin", "This is a sensitive time and he is most concerned with your mission.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Spare me Bin, I'll do my job, and you do yours.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, I have detected an unidentified mass near here. I've updated the charts.");
		dialogueList.add(dialogue5);
	}
	
	
	private void dialogue_Captain_Holo() {		
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, I am detecting a Vermeer ship, they are preparing to fire on us!");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "What? The Vermeer are our partners. Open communications!");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_vermeer_captain_holo", "Heh, the Praught brat. I'll be happy to tear you apart.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "This is unacceptable, we have an agreement!");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_vermeer_captain_holo", "The graveyard belongs to the Vermeer, and the pleasure of killing you belongs to me.");
		dialogueList.add(dialogue4);
	}
	
	
	private void dialogue_More_Ships() {
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Another enemy ship incoming, it's a Vermeer Frigate!");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "A Frigate this far out? Damn!");
		dialogueList.add(dialogue3);
	}
	
	private void dialogue_Found_Graveyard() {		
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_william_praught", "Hah! I did it!");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_liason_bin", "Well, it would seem we are near the graveyard, however-");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "There are two more Vermeer ships approaching.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "This is a good start to my legend. Move to engage!");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_navigator", "Sir, shouldn't we retreat and get help?");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught", "Nonsense, I'll take the graveyard myself.");
		dialogueList.add(dialogue5);
	}
	
	private void dialogue_Last () {				
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The sensors are clear.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "Navigator, get me Consigliere Tolstoy in Fleet Central Planning.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Tolstoy here. How can I help?");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_william_praught", "Tolstoy, I checked out the fringe drifts near the Spider Nebula. I was attacked by Vermeer ships.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "What! We have dozens of contracts with them! Are you okay?");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext, "portrait_william_praught", "Yes, I defeated them singlehandedly.");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Really? You are alone there? The Vermeer are dangerous.");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "I'm sending Second Captain Leo Carina to help you out.");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(map, gameContext, "portrait_william_praught", "I don't need any help from that bitter has-been.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Don't be rash, your uncle left us in charge and I highly advise against unnecessary risks.");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Besides, Carina is marrying your cousin. He'll be family soon.");
		dialogueList.add(dialogue10);
		Dialogue dialogue11 = new Dialogue(map, gameContext, "portrait_william_praught", "Don't remind me.");
		dialogueList.add(dialogue11);
	}
}
