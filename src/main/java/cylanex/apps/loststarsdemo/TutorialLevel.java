package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

/**
 * Tutorial run as a chain of one-shot stages checked every frame: each stage sets the flag for the
 * next one and clears its own. One wait timer is shared, so every storeTime() restarts the delay
 * the next stage waits on.
 */
public class TutorialLevel extends GameCore {
	
	/*
	 * Game mechanic learning specific variables
	 * 
	 */
	
	//flashing 'NEXT' dialogue button
	private boolean dialogueNextFlashBool = true;
	
	//tutorial progress
	private boolean playerLearnedToPressNext = false;
	private boolean tutorialIntroDialogue = true;
	private boolean playerOrderedShipToTurn = false;
	private boolean playerLearnedToTurn = false;
	private boolean playerOrderedShipToFire = false;
	private boolean playerLearnedToFire = false;
	private boolean playerShootingTargets = false;
	private boolean playerLearningToFly = false;
	private boolean playerLearnedToFly = false;
	private boolean playerHasThrust = false;
	private boolean playerFighting = false;
	private boolean tutorialEnding = false;
	private boolean gameOver = false;
	
	//whether the frigate was unlocked in this run
	Boolean frigate = false;
	
	//Training entities
	private BasicEntity enemy1;
	private BasicEntity target1;
	private BasicEntity target2;
	
	
	//Mid-level wait timer
	private Timer tutorialWaitTimer = new Timer();



	@Override
	public void loadPlayerShip() {
		playershipType = "pr_frigate";
		this.playerNumHardpoints = 4;
		
		//load hardpoints
		String tempHP;
		int tempRating;
		// Runs six times, appending "cannon_2" each pass, so the three lists grow in step and
		// index i-1 always points at the entry just added.
		for(int i = 1; i <= 6; i++){
			playerHardpoints.add("cannon_2");
			
			//parse rating from hp
			tempHP = playerHardpoints.get(i-1);
			// Keeps only the digits, so "cannon_2" gives "2".
			String tempString = tempHP.replaceAll("[\\D]", "");
			tempRating = 1;
			// A name with no digits keeps rating 1 instead of passing an empty string to parseInt,
			// which would throw.
			if( !tempString.equals("") )tempRating = Integer.parseInt(tempString);
			
			//add rating and cooldown
			playerHardpointsRatings.add(tempRating);
			// Cannon cooldown grows with rating: rating 2 gives 2 * 1100 = 2200.
			if(tempHP.contains("cannon"))playerHardpointsCooldowns.add(tempRating*(1000+100));
			else if(tempHP.contains("side_thruster"))playerHardpointsCooldowns.add(500);
			else playerHardpointsCooldowns.add(1000);
		}
		
		
		
		
		//set engine
		playershipEngine = 2;
	}
	
	@Override
	public void initializeGame(){
		// Base setup runs first so the tutorial restrictions below override what it enables.
		super.initializeGame();
		
		//tutorial specific disabling settings
		disableHardpoints();
		show_player_health = false;
		player.setInvulnerable();
		show_objective = false;
	}

	//no special conditions for the tutorial
	@Override
	public void specialCheckConditions() {
	}

	@Override
	public void checkConditionsForEvents(Canvas c) {

		
		//On map load, send some dialogue
		if(tutorialIntroDialogue){
			// Cleared before queueing so the intro dialogue is added only once.
			tutorialIntroDialogue = false;
			Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Welcome to Lost Stars! Press 'NEXT' to continue.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Good! When this dialogue window is open gameplay will be paused.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"That is your ship in the center of the screen.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Tapping anywhere will order your ship to turn.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Go ahead and give that a try now.");
			dialogueList.add(dialogue);
			
			//show objective
			currentObjective = "TAP SCREEN TO TURN SHIP";
		}
		
		//waiting while player learns to turn ship
		if(!tutorialIntroDialogue && dialogueList.isEmpty() && !gamePlayPaused && !dialogueShowing){
			// The objective banner appears only after the dialogue queue has drained, play is
			// unpaused, and the shared timer reads over 2000 ms.
			if(tutorialWaitTimer.getElapsed() > 2000) show_objective = true;
		}

		
		//already ordered the ship to turn and finished train-wait-time
		if(playerOrderedShipToTurn && tutorialWaitTimer.getElapsed() > 5000){
			enableHardpoints();	//unlock player's weapons
			playerOrderedShipToTurn = false;
			
			//send new dialogue
			Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Now that you can turn your ship, try firing your weapons.");
			dialogueList.add(dialogue);
			
			show_objective = true;
			currentObjective = "TAP GREEN BUTTONS TO FIRE WEAPONS";
		}
		
		
		//train-wait-timer after firing
		if(playerOrderedShipToFire && tutorialWaitTimer.getElapsed() > 5000){
			playerOrderedShipToFire = false;
			
			//spawn training turrets to test player's gunnery
			//cannon turret value 5
			target1 = new BasicEntity("vc_turret_cannon_d",map,new GridPoint(mapBuffer+1,mapBuffer+1),new Point(),gameContext);
			target1.setMaxHealth(5);
			target1.disableAI();
			map.addEntityToGrid(target1);
			//cannon turret value 5
			target2 = new BasicEntity("vc_turret_cannon_l",map,new GridPoint(mapBuffer+7,mapBuffer+4),new Point(),gameContext);
			target2.setMaxHealth(5);
			target2.disableAI();
			map.addEntityToGrid(target2);
			
			//move on to next section
			playerShootingTargets = true;
			
			//Dialogue
			Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
				"Great! Now let's see if you can destroy these defense turrets.");
			dialogueList.add(dialogue);
			
			show_objective = true;
			currentObjective = "DESTROY BOTH TURRETS";
		}
		
		
		//if turrets not null
		if(target1 != null && target2 != null){

			//on turrets dead succesfully, end the shooting section
			if(target1.getIsDead() && target2.getIsDead() && playerShootingTargets){
				// Clearing the flag makes the timer restart happen once; the next block then waits
				// 4000 ms from this moment.
				playerShootingTargets = false;
				tutorialWaitTimer.storeTime();	//short timer delay before advancing mission
			}
			
			//on turrets dead, 
			if(target1.getIsDead() && target2.getIsDead() && !playerShootingTargets && !playerHasThrust){
				if(tutorialWaitTimer.getElapsed() > 4000){
					playerOrderedShipToFire = false;	//turn off this block
						
					//send dialogue while turrets explode
					playerLearningToFly = true;
					// Setting playerHasThrust stops this block from repeating on later frames.
					playerHasThrust = true;
					enableThrust();	//unlock player's thrust
					
					//spawn asteroids
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_1", map, new GridPoint(mapBuffer+8,mapBuffer+2), new Point(), gameContext));
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_4", map, new GridPoint(mapBuffer+8,mapBuffer+5), new Point(), gameContext));
					// The two squares between the asteroids at rows +2 and +5 are marked as the
					// fly-through goal.
					map.getGridSquare(mapBuffer+8, mapBuffer+3).setObjectiveLocation(true);
					map.getGridSquare(mapBuffer+8, mapBuffer+4).setObjectiveLocation(true);
					

					//send dialogue
					Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
						  "Looks like you're ready to learn how to fly.");
					dialogueList.add(dialogue);
					dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
						  "Hold down the thruster button to accelerate.");
					dialogueList.add(dialogue);
					dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
							"Try to fly between the pair of asteroids.");
					dialogueList.add(dialogue);
					
					show_objective = true;
					currentObjective = "FLY BETWEEN THE ASTEROIDS";
				}
			}
				
				
			//check whether the player has flown between the asteroids
			if(playerLearningToFly && !playerLearnedToFly){
				// Reaching either marked square completes the stage and restarts the timer.
				GridPoint player_position = player.getMapGridLocation();
				
				if( player_position.getX() == mapBuffer+8 && player_position.getY() == mapBuffer+4 ){
					playerLearnedToFly = true;
					tutorialWaitTimer.storeTime();
				}
				
				if( player_position.getX() == mapBuffer+8 && player_position.getY() == mapBuffer+3 ){
					playerLearnedToFly = true;
					tutorialWaitTimer.storeTime();
				}
			}
			//player has landed between the objectives
			if(playerLearnedToFly && !playerFighting){ 
				// Waits 1000 ms after arrival, then clears the goal markers before the fight
				// spawns.
				if(tutorialWaitTimer.getElapsed() > 1000){
					playerFighting = true;
					map.getGridSquare(mapBuffer+8, mapBuffer+3).setObjectiveLocation(false);
					map.getGridSquare(mapBuffer+8, mapBuffer+4).setObjectiveLocation(false);
						
					//spawn different asteroids
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_3", map, new GridPoint(mapBuffer+3,mapBuffer+2), new Point(), gameContext));
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_2", map, new GridPoint(mapBuffer+3,mapBuffer+5), new Point(), gameContext));
						
					//spawn training enemy
					enemy1 = new BasicEntity("vc_guard",map,new GridPoint(mapBuffer+5,mapBuffer+2),new Point(),gameContext);
					map.addEntityToGrid(enemy1);
					
					//Dialogue
					Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
						      "Time to use what you've learnt, destroy the enemy ship!");
					dialogueList.add(dialogue);
					
					show_objective = true;
					currentObjective = "DESTROY THE ENEMY SHIP";
				}
			}

			//player succesfully destroys enemy ship
			if( enemy1 != null && enemy1.getIsDead() && !playerVictorious){ 
				playerVictorious = true;
				tutorialWaitTimer.storeTime();
			}
			
			//send final dialogue after short wait delay
			if( playerVictorious && !tutorialEnding && tutorialWaitTimer.getElapsed() > 3500){
				
				//send final dialogue
				Dialogue dialogue = new Dialogue(map,gameContext,"portrait_tutorial",
						  "Congratulations! You are now ready to play Lost Stars.");
				dialogueList.add(dialogue);
				
				tutorialEnding = true;	//Keeps these statements from looping
				tutorialWaitTimer.storeTime();
				show_objective = false;
				
				//unlock player's ship - Lacaille Class Frigate  
				SharedPreferences sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
				Boolean b = sp.getBoolean("achiev_110_pr_frigate", false);
				
				if (!b) {
					frigate = true;
					
					SharedPreferences.Editor editor = sp.edit();
				    editor.putBoolean("achiev_110_pr_frigate", true);
				    editor.commit();
				    
					dialogue = new Dialogue(map,gameContext,"achiev_110_pr_frigate",
							"UNLOCKED LACAILLE CLASS FRIGATE");
					dialogueList.add(dialogue);
				    
				}
				
			}
			
			//game ending here
			//set gameOver and start gameOver timer
			if(tutorialEnding && !gameOver){
				gameOver = true;
				tutorialWaitTimer.storeTime();
			}
			//gameOver >> after 800 ms transition to start mission
			if(gameOver && tutorialWaitTimer.getElapsed() > 800){

				
				//unlock next mission
				unlockMission("act1_mission1");
				setNextMission("act1_mission1");
				
				//give to splashActivity
				if( frigate ){
					victorySplash("NEW SHIP UNLOCKED! \n\nLACAILLE CLASS FRIGATE");
				}else{
					victorySplash("");
				}
				
				
				//close this activity
				finish();
			}
		} //end if turrets not null
		
		
		
	}

	 @Override
	public boolean onTouchEvent(MotionEvent me) {
		 // The base handler runs first so lastTouchChangedHeading and lastTouchFiredWeapons
		 // describe this touch.
		 super.onTouchEvent(me);	
		 
		 //on touch's changed heading and has not learned to turn, start the wait before allowing the player to shoot
		 if(!playerLearnedToTurn && lastTouchChangedHeading && !dialogueShowing){
			 playerLearnedToTurn = true;	//learned to turn, so don't do this again
			 playerOrderedShipToTurn = true;	//tell loop to enable player weapons after the wait
			 tutorialWaitTimer.storeTime();	//start timer to keep track of wait time
		 }

		 
		 //has not learned to fire, fired weapons, no active dialogue
		 if(!playerLearnedToFire && lastTouchFiredWeapons && !dialogueShowing){
			 playerLearnedToFire = true;	//learned to fire, so don't do this again
			 playerOrderedShipToFire = true;	//tell loop to spawn the target turrets
			 tutorialWaitTimer.storeTime();	//start timer to keep track of wait time
		 }
		 
		 
		 return false;
	}
	 
}
