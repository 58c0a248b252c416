/*
 * Runs the second mission as a chain of stage flags tested on every checkConditionsForEvents call.
 * The first call spawns three turrets. Once the intro lines are gone, each call counts the dead
 * turrets into the objective text, and the first kill spawns two reinforcement ships. After all
 * three turrets die, the ships are counted in the same way. Killing both leads to a timed pause,
 * the victory dialogue, the ship unlock and finish.
 */
package cylanex.apps.loststarsdemo;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act1Mission2Activity extends GameCore {

	/**
	 * Stage flags. Apart from introDialogue, which is cleared on first use, each only goes from
	 * false to true until resetMissionBooleans runs.
	 */
	private boolean introDialogue;
	private boolean turretsDead;
	private boolean reinforcementsSummoned;
	private boolean summonsRecieved;
	private boolean allEnemiesDead;
	private boolean lastDialogue;
	private boolean outroWaitTime;
	private boolean gameOver;
	
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	private BasicEntity turret1;
	private BasicEntity turret2;
	private BasicEntity turret3;
	
	private Timer waitTimer = new Timer();
	
	public Act1Mission2Activity() {
		introDialogue = true;
		turretsDead = false;		
		reinforcementsSummoned = false; 		
		summonsRecieved = false; 		
		allEnemiesDead = false; 		
		lastDialogue = false; 		
		outroWaitTime = false; 
		gameOver = false;		
	}
	
	public void initializeGame() {
		super.initializeGame();
		
		show_objective = false;
	}
	int turretsKilled = 0;
	@Override
	public void checkConditionsForEvents(Canvas c) {
		// The intro runs once. It queues the opening lines and places the three turrets, each with
		// a firing cooldown of 16000, leaving the objective text blank.
		if (introDialogue) {			
			introDialogue = false;
			dialogue_Intro();		
			turret1 = new BasicEntity("vc_turret_cannon_l", map, new GridPoint(mapBuffer + 10, mapBuffer + 6), new Point(), gameContext );
			turret1.setWeaponLoadout("cannon",1);
			turret1.setFiringCooldownBig(16000);
			map.addEntityToGrid(turret1);
			
			turret2 = new BasicEntity("vc_turret_cannon_d", map, new GridPoint(mapBuffer + 15, mapBuffer + 2), new Point(), gameContext );
			turret2.setWeaponLoadout("cannon",1);
			turret2.setFiringCooldownBig(16000);
			map.addEntityToGrid(turret2);
			
			turret3 = new BasicEntity("vc_turret_cannon_u", map, new GridPoint(mapBuffer + 12, mapBuffer + 12), new Point(), gameContext );
			turret3.setWeaponLoadout("cannon",1);
			turret3.setFiringCooldownBig(16000);
			map.addEntityToGrid(turret3);
			
			currentObjective = "";
		}
		
		if ( (turret1 != null) || (turret2 != null) || (turret3 != null) ) {
			if (!turretsDead) {			
				// Counting waits until dialogueList is empty, so the tally is frozen while the
				// intro or the reinforcement lines are still queued.
				if (dialogueList.isEmpty()) {				
					int dead = 0;
					if (turret1 != null) {
						if (turret1.getIsDead()) {
							dead++;
						}
					}
					if (turret2 != null) {
						if (turret2.getIsDead()) {
							dead++;
						}
					}
					if (turret3 != null) {
						if (turret3.getIsDead()) {
							dead++;
						}
					}	
					
					show_objective = true;
					// For example, with turret2 dead and the other two alive, this shows "Destroy
					// Turrets (1/3)".
					currentObjective = "Destroy Turrets (" + dead + "/3)";	
	
					if (dead == 3) {
						turretsDead = true;
					}
					
					// The reinforcement wave is triggered once the count reads 1 or more.
					if (dead >= 1) {
						if (!reinforcementsSummoned) {
							reinforcementsSummoned = true;
						}
					}
				}
			}
		}	
		
		// summonsRecieved makes this a one-shot spawn. The two ships enter from opposite corners,
		// one with cannon and one with buckshot, and both leash to the player at mid range.
		if (reinforcementsSummoned) {
			if (!summonsRecieved) {
				summonsRecieved = true;
				dialogue_Reinforcements();
				
				enemy1 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer + 0,mapBuffer + 14), new Point(), gameContext);
				enemy1.setWeaponLoadout("cannon", 1);
				enemy1.setMaxHealth(5);
				enemy1.setTargetHeading(new Heading(2,-1));
				enemy1.toggleThrust(true);
				enemy1.setLeashingMidRange(player);
				enemy1.setFiringCooldownBig(12000);
				map.addEntityToGrid(enemy1);
	
				enemy2 = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer + 23,mapBuffer + 0), new Point(), gameContext);
				enemy2.setWeaponLoadout("buckshot", 1);
				enemy2.setMaxHealth(5);
				enemy2.setHeading(new Heading(-1,0));
				enemy2.setTargetHeading(new Heading(-2,1));
				enemy2.toggleThrust(true);
				enemy2.setLeashingMidRange(player);
				enemy2.setFiringCooldownBig(12000);
				map.addEntityToGrid(enemy2);
			}
		}		
		
		// Reinforcements are counted only once all three turrets are dead, so killing both ships
		// earlier still waits on the turrets. turretsDead implies an earlier count of at least 1,
		// so both ships exist by this point.
		if (turretsDead) {
			if ((enemy1 != null) && (enemy2 != null) ) {
				int dead = 0;
				if (enemy1 != null) {
					if (enemy1.getIsDead()) {
						dead++;
					}
				}
				if (enemy2 != null) {
					if (enemy2.getIsDead()) {
						dead++;
					}
				}
				
				show_objective = true;
				// For example, with enemy1 dead and enemy2 alive, this shows "Destroy
				// Reinforcements (1/2)".
				currentObjective = "Destroy Reinforcements (" + dead + "/2)";	

				if (dead == 2) {
					allEnemiesDead = true;
				}
			}
		}
		
		if (allEnemiesDead) {
			if (!lastDialogue) {
				lastDialogue = true;
				// Here the player becomes invulnerable at the start of the 2000 pause, rather than
				// after the victory dialogue.
				player.setInvulnerable();				
				waitTimer.storeTime();
			}
		}
		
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
				if (dialogueList.isEmpty()) {		
					outroWaitTime = true;
				}
			}
		}
		
		if (outroWaitTime){
			if (!gameOver) {
				gameOver = true;
				eventWaitTimer.storeTime(map.getGameTicks());
				checkAchievements();
			}
		}
		
		if (gameOver) {
			if (eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
				
				// newUnlock starts true and is cleared only if vc_guard was already true before
				// unlockShip runs. So the splash names the frigate only when it was not already
				// recorded as unlocked.
				boolean newUnlock = true;
				
				
				unlockMission("act1_mission3");
				setNextMission("act1_mission3");
				
				SharedPreferences sp = getSharedPreferences("ships", MODE_PRIVATE);
				if ( sp.getBoolean("vc_guard", false) ) {
					newUnlock = false;
				}
				
				unlockShip("vc_guard");
				
				if (newUnlock) {
					victorySplash("NEW SHIP UNLOCKED! \n\nGUARDIAN CLASS FRIGATE");
				}
				else {
					victorySplash("");		
				}					
				
				finish();
			}
		}
		
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans() {
		// Restores the stage flags and the inherited playerVictorious. turretsKilled, the entity
		// fields and the timers are not reset.
		introDialogue = true;
		turretsDead = false;		
		reinforcementsSummoned = false; 		
		summonsRecieved = false; 		
		allEnemiesDead = false; 		
		lastDialogue = false; 		
		outroWaitTime = false; 
		playerVictorious = false;
		gameOver = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);		
		return false;
	}
	
	private void dialogue_Intro() {
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught", "Let's get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue4);
	}
	
	private void dialogue_Reinforcements() {
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_navigator", "First Captain, the turrets are broadcasting for help.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "Incoming Vermeer reinforcements!");
		dialogueList.add(dialogue2);
	}
	
	private void dialogue_Last() {
		Dialogue dialogue1 = new Dialogue(map, gameContext, "portrait_william_praught", "That'll teach them to mess with William Praught!");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue2);
	}
}
