/*
 * Runs one scripted mission as a chain of stages, checked once per frame in
 * checkConditionsForEvents. Each stage is gated by a boolean flag and sets the flag for the next
 * one. The stages are: queue the intro dialogue; spawn an ally, two turrets and a harrasser for a
 * cinematic; when the player closes on the ally, mark a goal area; on arrival, swap the ally for a
 * second copy and start a two-ship boss fight; then play a final dialogue and, after a delay,
 * unlock the next mission and a hardpoint before finishing. The inherited eventWaitTimer is
 * restarted at each timed step, so the stages share one clock. resetMissionBooleans puts the flags
 * back to the first stage.
 */
package cylanex.apps.loststarsdemo;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act1Mission3Activity extends GameCore 
{
	/**
	 * These stay null until the stage that spawns them runs, so any check that reads one must run
	 * after that stage or test for null first; leo is killed and replaced by leo2 when the boss
	 * stage begins.
	 */
	private BasicEntity leo, prospector1, prospector2, harrasser, turret1, turret2, turret3, leo2;
	/**
	 * Flags are set roughly in declaration order as the mission advances, and most are latches
	 * that stop their stage from running twice.
	 */
	private boolean introDialogue = true, introCinematic = false, introCinematicStarted = false, searchingForGraveyard = 
			false, harrasserAIActive = false, leoAIActiveBUTStationary = false, bossCinematicStarted = false, 
			bossCinematicEnded = false, lastDialogue = false, outroWaitTime = false, gameOver = false;
	private Timer waitTimer = new Timer();
	/**
	 * Recounted from zero each frame once both survey ships exist; reaching 2 starts the ending.
	 */
	private int pros_dead = 0;
	private boolean leoEnabled2 = false; //ONE of the booleans that allows leo's AI to activate
	
	/**
	 * Hides the objective text until the intro cinematic ends and an objective has been set.
	 */
	public void initializeGame()
	{
		super.initializeGame();
		show_objective = false;
	}
	
	//checks for special game events here
	@Override
	public void checkConditionsForEvents(Canvas c)
	{
		
		//for the first few frames of the game, we display dialogue
		if (introDialogue)
		{
			// Clearing this flag first makes the intro run only on the first frame; the next stage
			// waits for the queued lines to drain from dialogueList.
			introDialogue = false;
			introCinematic = true;
			dialogue_Intro();
			currentObjective = "";
		}
		
		// Runs once dialogueList has emptied, so the intro cinematic begins only after the intro
		// dialogue.
		if (introCinematic && dialogueList.isEmpty())
		{
			introCinematic = false;
			introCinematicStarted = true; //will check distance between leo and the player and end cinematic when appropriate
			// The ally starts facing (0,1) but is given a different target heading, so it turns
			// while thrusting along its cinematic path.
			Heading h = new Heading(0, 1);
			leo = new BasicEntity ("leo_carina", map, new GridPoint(mapBuffer+6, mapBuffer+0), new Point(), gameContext);
			leo.setWeaponLoadout("cannon",3);
			leo.setHeading(new Heading(h));
			leo.setTargetHeading(new Heading (-1.1f, 2));
			leo.toggleThrust(true);
			// The ally's AI is off and it is invulnerable, so it follows the scripted flight and
			// cannot be destroyed during the cinematic.
			leo.disableAI();
			leo.setInvulnerable();
			map.addEntityToGrid(leo);
			turret2 = new BasicEntity("vc_turret_cannon_l", map, new GridPoint(mapBuffer + 20, mapBuffer + 6), 
					new Point(), gameContext);
			turret2.setWeaponLoadout("cannon",1);
			// The turrets spawn with AI off and only gain AI when the cinematic ends.
			turret2.disableAI();
			turret2.setFiringCooldownBig(16000);
			map.addEntityToGrid(turret2);
			turret3 = new BasicEntity("vc_turret_buckshot_l", map, new GridPoint(mapBuffer + 13, mapBuffer + 3), 
					new Point(), gameContext);
			turret3.setWeaponLoadout("buckshot",1);
			turret3.disableAI();
			turret3.setFiringCooldownBig(16000);
			map.addEntityToGrid(turret3);
			harrasser = new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer + 17, mapBuffer + 6), new Point(), 
					gameContext);
			harrasser.setWeaponLoadout("buckshot",1);
			harrasser.disableAI();
			map.addEntityToGrid(harrasser);
			enableCinematicMode();
		}
		
		//ending cinematic
		if (introCinematicStarted && !searchingForGraveyard)
		{
			// Straight-line distance between the player's and ally's relative positions; for
			// example, dx 90 and dy 120 give exactly 150, which does not pass, while anything
			// closer ends the cinematic.
			Point p = player.getRelativePosition();
			Point h = leo.getRelativePosition();
			//distance formula
			float distance = (float) Math.sqrt(((p.x-h.x) * (p.x-h.x)) + ((p.y-h.y) * (p.y-h.y)));
			if (distance < 150)
			{
				introCinematicStarted = false;
				searchingForGraveyard = true;
				// The ally is stopped and turned to a new heading before the conversation, and the
				// turrets start acting at the same moment.
				leo.setVelocity(0);
				leo.toggleThrust(false);
				disableCinematicMode();
				leo.setTargetHeading(new Heading (4,-1));
				dialogue_Leo_Intro();
				//also get turrets activated
				turret2.enableAI();
				turret3.enableAI();
				show_objective = true;
				currentObjective = "LOCATE THE GRAVEYARD";
				// Marks the 2 by 2 goal block that the arrival check further down is looking for.
				toggleObjectiveLocation(true);
			}
		}
		
		//activate harrasser
		if (!harrasserAIActive && harrasser != null)
		{
			if (player.getGridX() > mapBuffer + 8)
			{
				harrasserAIActive = true;
				// Setting this also starts the ally AI step and the goal arrival check below.
				leoAIActiveBUTStationary = true;
				harrasser.enableAI();
				harrasser.setLeashingShortRange(player);
			}
		}
		
		//FINALLY, we activate Leo AI!!!
		if (leoAIActiveBUTStationary && !leo.getAIactive())
		{
			leo.enableAI();
			leo.toggleCanMove(false);
		}
		
		//check if we're at the objective location
		if (leoAIActiveBUTStationary && checkLocationForObjective())
		{
			toggleObjectiveLocation(false);
			//spawn enemies
			prospector1 = new BasicEntity ("vc_prospector", map, new GridPoint(mapBuffer+34, mapBuffer+4), new Point(), gameContext);
			prospector1.setWeaponLoadout("cannon",2);
			prospector1.setHeading(new Heading(-1,0));
			prospector1.setTargetHeading(new Heading (-1.1f, 0.1f));
			prospector1.toggleThrust(true);
			prospector1.setLeashingShortRange(new GridPoint(mapBuffer+28, mapBuffer+5));
			prospector1.toggleStrongLeash(true);
			prospector1.disableAI();
			map.addEntityToGrid(prospector1);
			prospector1.updateFrame();
			prospector2 = new BasicEntity ("vc_prospector", map, new GridPoint(mapBuffer+34, mapBuffer+7), new Point(), gameContext);
			prospector2.setWeaponLoadout("cannon",2);
			prospector2.setHeading(new Heading (-1,0));
			prospector2.setTargetHeading(new Heading (-1.1f, 0.1f));
			prospector2.toggleThrust(true);
			prospector2.setLeashingShortRange(new GridPoint(mapBuffer+30, mapBuffer+6));
			prospector2.toggleStrongLeash(true);
			prospector2.disableAI();
			map.addEntityToGrid(prospector2);
			prospector2.updateFrame();
			
			//leo dies, and a new leo spawns
			setCameraEntity(prospector1);
			leo.actionKill();
			//spawn leo 2
			leo2 = new BasicEntity ("leo_carina", map, new GridPoint(mapBuffer+19, mapBuffer+6), new Point(0,40), gameContext);
			leo2.setWeaponLoadout("cannon", 3);
			leo2.setAllHeadings(new Heading(1,0));
			leo2.disableAI();
			leo2.setInvulnerable();
			map.addEntityToGrid(leo2);
			
			bossCinematicStarted = true;
			// Starts the clock that the 3200-tick exit check below compares against.
			eventWaitTimer.storeTime(map.getGameTicks());
			enableCinematicMode();
		}
		
		//set objective text
		if (prospector1 != null && prospector2 != null)
		{
			pros_dead = 0;
			if (prospector1.getIsDead())
				pros_dead ++;
			if (prospector2.getIsDead())
				pros_dead ++;
			
			currentObjective = "DESTROY THE SURVEY SHIPS (" + pros_dead + "/2)";
		}
		
		//exit out of a boss cinematic
		if (bossCinematicStarted && eventWaitTimer.getElapsed(map.getGameTicks()) > 3200)
		{
			bossCinematicStarted = false;
			bossCinematicEnded = true;
			dialogue_BossStart();
			disableCinematicMode();
			setCameraEntity(player);
			leo2.toggleCanMove(true);
			leo2.toggleThrust(true);
			leo2.setLeashingShortRange(player);
			leo2.setStrongLeashDistance(500);
			leo2.toggleStrongLeash(true);
			prospector1.enableAI();
			prospector2.enableAI();
			bossEntity1 = prospector1;
			show_boss1_health = true;
			bossEntity2 = prospector2;
			show_boss2_health = true;
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		//enable the second leo's AI after a short delay
		if (!leoEnabled2 && bossCinematicEnded && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			leo2.enableAI();
			leoEnabled2 = true;
		}
		
		//both survey ships destroyed, wait before the last conversation
		if (!lastDialogue && pros_dead == 2)
		{
			lastDialogue = true;
			player.setInvulnerable();
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		// After 2000 ticks the objective is hidden and the last conversation is queued;
		// playerVictorious acts as this step's latch.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000)
		{
			playerVictorious = true;
			show_objective = false;
			dialogue_Last();
		}
		
		// Waits until the last conversation has drained from dialogueList.
		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty())
		{
			outroWaitTime = true;
		}
		
		// Restarts the clock for the final delay and checks achievements only once, guarded by the
		// gameOver latch.
		if (outroWaitTime && !gameOver)
		{
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		// After 1500 more ticks, the next mission is unlocked and selected and the activity
		// finishes.
		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			unlockMission("act1_mission4");
			setNextMission("act1_mission4");
			//check if a new hardpoint is unlocked
			boolean newUnlock = false;
			SharedPreferences settings = this.getSharedPreferences("hardpoints", MODE_PRIVATE);
			//new cannon unlock
			if (settings.getBoolean("cannon_2", false) == false)
				newUnlock = true;
			unlockHardpoint("cannon_2");
			if (newUnlock)
				victorySplash("NEW WEAPON UNLOCKED! \n\nCANNON II");
			else 
				victorySplash("");
			finish();
		}
		
		// The parent's event handling runs every frame, after all mission stages have been
		// checked.
		super.checkConditionsForEvents(c);
	}
	
	//marks or unmarks the grid squares of the objective location
	private void toggleObjectiveLocation(boolean b)
	{
		map.getGridSquare(mapBuffer + 22, mapBuffer + 6).setObjectiveLocation(b);
		map.getGridSquare(mapBuffer + 23, mapBuffer + 6).setObjectiveLocation(b);
		map.getGridSquare(mapBuffer + 22, mapBuffer + 7).setObjectiveLocation(b);
		map.getGridSquare(mapBuffer + 23, mapBuffer + 7).setObjectiveLocation(b);
	}
	
	/**
	 * Returns every stage flag, including the inherited playerVictorious, to its starting value,
	 * so the next event check queues the intro again.
	 */
	public void resetMissionBooleans()
	{
		introDialogue = true;
		introCinematic = false;
		introCinematicStarted = false;
		searchingForGraveyard = false;
		harrasserAIActive = false;
		leoAIActiveBUTStationary = false;
		bossCinematicStarted = false;
		bossCinematicEnded = false;
		pros_dead = 0;
		leoEnabled2 = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Each dialogue helper appends its lines to the shared dialogueList in speaking order; the
	 * portrait key passed to Dialogue also chooses the speaker name shown.
	 */
	private void dialogue_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext ,"portrait_navigator", "Lady Praught-Rickens has nearly finished translating an ancient copy of The Lost Stars.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_navigator", "She claims a great battle took place near an ancient city in this sector.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_william_praught", "These ruins may have seen the Leviathans, maybe even the great king Samivid? Amazing!");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Leo_Intro()
	{
		Dialogue dialogue = new Dialogue(map, gameContext ,"portrait_navigator", "Second Captain Leo Carina is opening communications with us.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_leo_carina", "Praught.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_william_praught", "That's First Captain Praught to you.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_leo_carina", "Haha, yes boy. The only thing bigger than you is your ego, First Captain.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_william_praught", "No one sings your songs at the way stations anymore, old man. They want a new hero.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_leo_carina", "You? Heh.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext , "portrait_william_praught", "Just stay out of my way, Second Captain.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_BossStart()
	{
		Dialogue dialogue = new Dialogue(map, gameContext ,"portrait_navigator", "First Captain Praught, we can't take those on our own...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_leo_carina", "I guess you do need my help, mighty First Captain.");
		dialogueList.add(dialogue);
	}
	
	private void dialogue_Last()
	{
		Dialogue dialogue = new Dialogue(map, gameContext , "portrait_navigator", "Look at those ruins...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_leo_carina", "They look thousands of years old.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_leo_carina", "These are the ruins Lady Summer told us of...");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_leo_carina", "The graveyard must be just beyond.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_william_praught", "Stand back Carina, I'll check this out.");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_navigator", "Sir, are you sure about this?");
		dialogueList.add(dialogue);
		dialogue = new Dialogue(map, gameContext ,"portrait_william_praught", "I will NOT let Carina take the lead here!");
		dialogueList.add(dialogue);
	}
	
	/**
	 * Touches are still passed to the parent, but this method returns false whatever the parent
	 * returns.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) 
	{
		super.onTouchEvent(me);
		return false;
	}
}
