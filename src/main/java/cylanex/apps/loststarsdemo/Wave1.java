package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave1 extends GameCore{
	
	/*
	 * Wave mode: the player fights a series of harasser waves, each spawned at the
	 * spawn point furthest from the player.
	 */
	
	private BasicEntity enemy1;
	private BasicEntity enemy2;
	
	//current and total wave count
	private int currentWave = 0;
	/**
	 * Also restored to 5 in resetMissionBooleans.
	 */
	private int totalWaves = 5;
	
	//spawn locations
	private ArrayList<GridPoint> spawnPoints;
	
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;
	
	private Timer waitTimer = new Timer();
	
	@Override
	public void initializeGame(){
		super.initializeGame();
		
		
		//initialize spawn locations
		spawnPoints = new ArrayList<GridPoint>();
		// Three spawn points; each wave uses the one furthest from the player.
		spawnPoints.add(new GridPoint(12+mapBuffer, 1+mapBuffer));
		spawnPoints.add(new GridPoint(0+mapBuffer, 13+mapBuffer));
		spawnPoints.add(new GridPoint(13+mapBuffer, 13+mapBuffer));
		
		show_objective = false;
	}


	@Override
	public void checkConditionsForEvents(Canvas c) {
		
		//On map load, show objective
		if(introDialogue){
			introDialogue = false;
			
			show_objective = true;
		}

		
		
		//change objective
		currentObjective = "Defeat Waves"+" ("+currentWave+"/"+totalWaves+")";
		
		
		//spawn next wave and increment wave number for display
		if(currentWave < totalWaves && map.playerTargetsRemaining() == 0){
			currentWave++;
			
			//clone spawnpoints
			ArrayList<GridPoint> spawnCopy = new ArrayList<GridPoint>(spawnPoints);
			
			//spawn Ships
			if(currentWave % 2 == 1) enemy1 = spawnHarrasser("cannon", 1, spawnCopy);
			else enemy1 = spawnHarrasser("buckshot", 1, spawnCopy);
		}
		
		//all waves defeated
		if( map.playerTargetsRemaining() == 0 && !lastDialogue ){
			lastDialogue = true;
			
			// The player cannot be damaged during the wind-down.
			player.setInvulnerable();
			
			//short wait before victory
			waitTimer.storeTime();
		}
			
		//waited for finish, add mission won
		if(lastDialogue && !playerVictorious && waitTimer.getElapsed() > 2000){
			playerVictorious = true;

			//hide objective
			show_objective = false;
		}
		
		//victory reached, wait for the dialogue queue to empty
		if(playerVictorious && !outroWaitTime && dialogueList.isEmpty()){
			outroWaitTime = true;
		}
		
		//wait until the message to the player has ended, then set the gameOver to begin terminating mission
		if(outroWaitTime && !gameOver){
			gameOver = true;
			
			//start end-of-mission timer
			eventWaitTimer.storeTime( map.getGameTicks() );
			
			//check achievements
			checkWaveModeAchievements("wave_1");
			checkAchievements();
		    
		  //check for achievements
			SharedPreferences sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
			// The unlock dialogue is queued only when the achievement was not already stored.
			Boolean b = sp.getBoolean("achiev_111_vc_harrasser", false);
			
			if (!b) {
				SharedPreferences.Editor editor = sp.edit();
			    editor.putBoolean("achiev_111_vc_harrasser", true);
			    editor.commit();
			    
				Dialogue dialogue = new Dialogue(map,gameContext,"achiev_111_vc_harrasser",
						"UNLOCKED HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			    
			}
		}
		
		//game has started ending and a short delay after, gameOver will transition mission
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500){
			
			//unlock next mission
			unlockWaveMission("wave_2");
			
			setNextWave("wave_2");
			
			boolean newUnlock = true;
			// Read before unlockShip so it reflects whether the ship was owned before this win.
			if(getSharedPreferences("ships", Activity.MODE_PRIVATE).getBoolean("vc_harrasser", false)) newUnlock = false;
			//unlock harasser
			unlockShip("vc_harrasser");

			//check whether or not to add new ship unlock message
			if(newUnlock){
				victorySplash("NEW SHIP UNLOCKED! \n\nHARASSER CLASS PICKET");
			}else{
				victorySplash("");
			}
			
			//close this activity
			finish();
			
		}
		
		// Base event checks run after the wave logic each frame.
		super.checkConditionsForEvents(c);	
	}

	@Override
	public void resetMissionBooleans() {
		//reset mission booleans and other data so we do not break the game on retry	
		currentWave = 0;
		totalWaves = 5;
		
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * spawns must be non-empty. Ties keep the earlier point because the comparison is strict.
	 * Player at offset (0,0): distances 12.04, 13 and 18.38, so (13,13) is chosen. The chosen
	 * point is removed from spawns.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos){
		GridPoint g;
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		
		//set default max
		g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float) Math.sqrt( (x-x1)*(x - x1) + (y-y1)*(y-y1) );
		
		for(GridPoint gp : spawns){
			x = gp.getX();
			y = gp.getY();
			float d = (float) Math.sqrt( (x-x1)*(x - x1) + (y-y1)*(y-y1) );
			if( d > dist ){
				g = gp;
				dist = d;
			}
		}
		
		//remove furthest spawn
		spawns.remove(g);
		
		//return grid point
		return g;
	}
	
	private GridPoint getRandomSpawn(){
		GridPoint g;
		
		// Subtracts 1 from the roll to use it as a list index.
		int x = dice.rollTotal(1, spawnPoints.size())-1;
		
		g = spawnPoints.get(x);
		
		return g;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns) {
		BasicEntity e;
		
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		
		e = new BasicEntity("vc_harrasser",map,gp,new Point(), gameContext);
		
		e.setWeaponLoadout(weapon, shots);
		
		// New harassers start facing the player's square, with thrust on.
		e.setTargetHeading( e.getHeadingToGridSquare( player.getGridPoint() ) );
		
		e.toggleThrust(true);
		
		e.setLeashingMidRange(player);
		
		map.addEntityToGrid(e);
		
		return e;
	}
	
	private void dialogue_Intro(){
						Dialogue dialogue = new Dialogue(map,gameContext,"portrait_navigator",
								"I am picking up a dense field of varying masses ahead.");
						dialogueList.add(dialogue);
						
						dialogue = new Dialogue(map,gameContext,"portrait_william_praught",
								"The graveyard, if we are lucky.");
						dialogueList.add(dialogue);
						
						dialogue = new Dialogue(map,gameContext,"portrait_navigator",
								"It would seem the Vermeer have some light turrets blocking our way.");
						dialogueList.add(dialogue);
						
						dialogue = new Dialogue(map,gameContext,"portrait_william_praught",
								"Let\ufffds get rid of them, before that glory-hog Leo shows up.");
						dialogueList.add(dialogue);
	}
	
	private void dialogue_Last(){

			Dialogue dialogue = new Dialogue(map,gameContext,"portrait_william_praught",
					"That\ufffdll teach them to mess with William Praught!");
			dialogueList.add(dialogue);
				
			dialogue = new Dialogue(map,gameContext,"portrait_navigator",
					"The way to the graveyard should be clear now sir.");
			dialogueList.add(dialogue);
					
			
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me){
		super.onTouchEvent(me);	
		return false;
	}
	
}
