package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class BasicEntity {
	private int collisionRadius;

	// game references
	private Context gameContext;
	private GridMap map;
	
	// entity fields
	private Heading targetHeading;	
	private Heading heading;
	private Heading velocityHeading;

	private GridPoint mapGridLocation;
	private Point xyGridLocation;
	private boolean thrustActive;

	// entity data and stats
	String shipToSpawn = "";
	/**
	 * Starts true, so a spawner makes its first ship without waiting for a signal.
	 */
	boolean spawnSignalRecieved = true;
	String spawnerType;
	private boolean broadcastingLocation = true;
	
	private boolean isShip;
	private boolean isTurret;
	/**
	 * These flags mirror membership in the matching map target lists and are changed by the allied
	 * and enemy setters.
	 */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	private boolean AIactive=true;
	private int firingRange;
	private int AIMode;
	private int AIChangeCooldown;
	private TickTimer AIModeLastChangedTimer;
	private int AIRepeatCooldown;
	private TickTimer AIRepeatTimer;
	private DiceRoller dice;

	private TickTimer AILastChangedTimer;
	ArrayList<BasicEntity> TurretList;
	
	private int hitBoxHeight;
	private int hitBoxLength;
	private Point hitBox1Offset;
	private boolean hasHitBox;
	
	private int hitBoxHeight2;
	private int hitBoxLength2;
	private Point hitBox2Offset;
	private boolean hasHitBox2;
	private int hitBoxHeight3;
	private int hitBoxLength3;
	private boolean hasHitBox3;
	private Point hitBox3Offset;
	
	private TickTimer foreCannonTimer;
	private int foreCannonCooldown;
	private BasicEntity targetEntity;
	BasicEntity spawner;

	/**
	 * Checks whether the path ahead along heading h is free of blocking squares for up to range
	 * squares. h is matched to one of eight compass directions when it lies within 22.5 degrees of
	 * it; a heading that matches none returns true without checking any square. Axis directions
	 * test only one row or column, while diagonals test every square in the range by range block,
	 * e.g. range 3 up-left checks offsets (0..2, 0..2). Offset zero is the entity's own square, so
	 * a blocked current square always returns false.
	 */
	private boolean getHasClearLineOfMotion(int range, Heading h) {
	
		Heading left = new Heading(-1,0);
		Heading right = new Heading(1,0);
		Heading up = new Heading(0,-1);
		Heading down = new Heading(0,1);
		Heading up_right = new Heading(0.707f,-0.707f);
		Heading down_right = new Heading(0.707f,0.707f);
		Heading down_left = new Heading(-0.707f,0.707f);
		Heading up_left = new Heading(-0.707f,-0.707f);
		
		Boolean hasLOM = true;
		
		for(int i = 0; i<range;i++){
			for(int j = 0; j<range;j++){
				Boolean isBlocked;

				if(h.angleBtwHeadingsAbsolute(left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()));
					// Ships are also stopped by squares that block only ships; other entities
					// ignore them.
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()));
					}
					
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()-j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()+j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}
				
			}
		}
		return hasLOM;
	}

	/**
	 * Same scan as the heading version, but uses a copy of the current velocity heading.
	 */
	private boolean getHasClearLineOfMotion(int range) {

		Heading left = new Heading(-1,0);
		Heading right = new Heading(1,0);
		Heading up = new Heading(0,-1);
		Heading down = new Heading(0,1);
		Heading up_right = new Heading(0.707f,-0.707f);
		Heading down_right = new Heading(0.707f,0.707f);
		Heading down_left = new Heading(-0.707f,0.707f);
		Heading up_left = new Heading(-0.707f,-0.707f);
		Heading h = new Heading(velocityHeading);
		Boolean hasLOM = true;
		
		for(int i = 0; i<range;i++){
			for(int j = 0; j<range;j++){
				Boolean isBlocked;

				if(h.angleBtwHeadingsAbsolute(left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()));
					}
					
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()-j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()+j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}
				
			}
		}
		return hasLOM;
	}

	public Point getRelativePosition() {
		Point pos = new Point();
		// Map pixel position is cell index times grid size plus the offset inside the cell; cell
		// (3,2), grid size 64 and offset (10,5) give (202,133).
		pos.x = (int) ( mapGridLocation.getX()*map.getGridSize() + xyGridLocation.x);
		pos.y = (int) ( mapGridLocation.getY()*map.getGridSize() + xyGridLocation.y);		
		return pos;
	}

	
	
	/**
	 * Picks one of 36 angles in 10 degree steps; a roll of 9 adds 90 degrees to a default heading.
	 */
	private Heading newRandomHeading(){
		DiceRoller dice =  new DiceRoller(1, 36);
		int theta = dice.rollTotal()*10;
		
	
		
		Heading newHeading = new Heading();
		
		newHeading.addAngle(theta);	
		
	

		return newHeading;
	}


	private Heading newRandomHeading(int minChange){
		DiceRoller dice =  new DiceRoller(1, 36);
		int theta = dice.rollTotal()*10;
		
		

		
		Heading newHeading = new Heading();
		
		newHeading.addAngle(theta);	

		
		// A new heading too close to the current one is turned by minChange once more; the result
		// is not checked again.
		if(heading.angleBtwHeadings(newHeading)<minChange){
			newHeading.addAngle(minChange);
		}
		

		return newHeading;
	}

	
	public boolean getAIactive() {
		return AIactive;
	}

	/**
	 * disables AI of an entity. 
	 * if it is a turret it also disables Ai of it's child turrets
	 */
	public void disableAI() {
		setBroadcastingLocation(false);
		AIactive = false;	
		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();				
				t.disableAI();
			}
		}
	}

	/**
	 * enables AI of an entity. 
	 * if it is a turret it also enables AI of it's child turrets
	 */
	public void enableAI() {
		
		setBroadcastingLocation(true);
		AIactive = true;	
			
			if (isTurret == true) {
				Iterator<BasicEntity> iter = TurretList.iterator();
				while (iter.hasNext()) {
					BasicEntity t = iter.next();				
					t.enableAI();
					// Each child gets its own rolled cooldown from now, so child turrets can start
					// firing at different times.
					t.setForeWeaponCooldownTemp(dice.rollTotal(1, 3500));
					
				} // end while loop
			}
		
	}
	
	public void setBroadcastingLocation(boolean b) {
		broadcastingLocation = b;		
	}
	
	public boolean getBroadcastingLocation() {
		return broadcastingLocation;
	}
	private void setForeWeaponCooldownTemp(int c) {
		
		foreCannonCooldown = c;		
		// The cooldown counts from the current game tick, not from the last shot.
		foreCannonTimer.storeTime(map.getGameTicks());
	}
	private void setSpawner(BasicEntity basicEntity) {
		
		spawner = basicEntity;
	}
	/**
	 * The flag and the "pr" target list are kept in step, and turrets pass the change to every
	 * child turret.
	 */
	public void setAlliedWithPR() {

		canBeShotBy_pr =false;

		map.getTargetList("pr").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithPR();

			} // end while loop
		}

	}

	/**
	 * Adds this entity to the "pr" target list and marks it as a valid "pr" target; turrets repeat
	 * this for each child.
	 */
	public void setEnemyWithPR() {
	
		map.getTargetList("pr").add(this);

		canBeShotBy_pr =true;

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithPR();

			}
		}

	}

	/**
	 * Removes this entity from the "vc" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithVC() {
		
		canBeShotBy_vc =false;

		map.getTargetList("vc").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithVC();

			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "vc" list.
	 */
	public void setEnemyWithVC() {

		canBeShotBy_vc =true;

		map.getTargetList("vc").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithVC();

			}
		}

	}

	/**
	 * Removes this entity from the "sv" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithSV() {
		
		canBeShotBy_sv =false;

		map.getTargetList("sv").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithSV();

			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "sv" list.
	 */
	public void setEnemyWithSV() {

		canBeShotBy_sv =true;

		map.getTargetList("sv").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithSV();

			}
		}

	}

	/**
	 * Removes this entity from the "rf" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithRF() {

		canBeShotBy_rf =false;
	
		map.getTargetList("rf").remove(this);
		

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithRF();

				
			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "rf" list.
	 */
	public void setEnemyWithRF() {

		canBeShotBy_rf =true;
		map.getTargetList("rf").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithRF();
			}
		}

	}

	private void vc_turret_fixed_AI() {
		if (AIactive == true) {

			// AI routines begin here

			// AI routines category 1 - state detection:
			// detect if want to change AI mode to new state
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				// state change detection begins here
				switch (AIMode) {

				// Mode 0 moves to mode 1 on the first pass, with no wait before the next check.
				case 0:
					// change state from 0 to 1
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					
					break;

				case 1:
					AIChangeCooldown = 4000;
					// A target within 1000 only restarts the 4000 tick wait; nothing in mode 1
					// changes the mode.
					if (getDistanceToTarget() < 1000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
							
						
					} 

					break;
				}
			}
			// AI routines category 1 ends here

			// AI routines category 2 -- state actions
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				// state changed actions begin here
				switch (AIMode) {

				case 0:
					// actions to be run while in state 0
					AIRepeatCooldown = 0;
					break;

				case 1:

					AIRepeatCooldown = 100;
					// This timer is not reset here, so once 100 ticks have passed the turret fires
					// on every repeat.
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						actionFireForeCannon();
					}
					break;
				}
			}
			// AI routines category 2 ends here

		}
		
	}

	private void turret_barrel_AI() {

		// The target is refreshed first so a dead or missing target is dropped before any aiming.
		updateTarget();

		if (AIMode != 0) {
		// A lost target sends the barrel back to mode 1 but never out of mode 0.
		if (targetEntity== null || targetEntity.getIsDead() == true) {

			AIMode = 1;
			targetEntity = null;
			
			
		}
		}

		if (AIactive == true && targetEntity != null) {
			// AI routines begin here

			// AI routines category 1 - state detection:
			// detect if want to change AI mode to new state
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				// state change detection begins here
				switch (AIMode) {

				case 0:
					// change state from 0 to 1
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;

					break;

				case 1:
					AIChangeCooldown = 4000;
					if (getDistanceToTarget() < 900) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());

					}

					break;
				}
			}
			// AI routines category 1 ends here

			// AI routines category 2 -- state actions
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				// state changed actions begin here
				switch (AIMode) {

				case 0:
					// actions to be run while in state 0
					AIRepeatCooldown = 0;
					break;

				case 1:

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {

						Heading h = getHeadingToTarget();
						setTargetHeading(h);

						// Resetting this timer limits re-aiming and firing to once every 100 ticks
						// or more.
						AILastChangedTimer.storeTime(map.getGameTicks());

						// Only the 10 degree bounds decide here, since any angle inside them is
						// inside the 30 degree bounds too; the turret also needs the target inside
						// firingRange.
						if (heading.angleBtwHeadings(targetHeading) < 30
								&& heading.angleBtwHeadings(targetHeading) > -30
								&& heading.angleBtwHeadings(targetHeading) < 10
								&& heading.angleBtwHeadings(targetHeading) > -10
								&& getDistanceToTarget() < firingRange) {
							actionFireForeCannon();
						}
					}
					break;

				}
				
			}
			// AI routines category 2 ends here

		}else{
			// With no live target the turret aims just past its own opposite heading.
			setTargetHeading(this.heading.getOppositeHeading().addAngleReturnHeading(5));
		}

	}

	private void shipSpawner_AI() {
		
		// The signal is cleared before the ship is made, so each signal gives exactly one spawn.
		// spawnerType must be set, as equals is called on it.
		if (spawnSignalRecieved == true) {
			
			if (spawnerType.equals("sequential")) {
			
				// Sequential spawners wait more than 5000 ticks since this timer was last stored.
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 5000) {
					spawnSignalRecieved = false;
					
					
					BasicEntity u = new BasicEntity(shipToSpawn,map,mapGridLocation,xyGridLocation,gameContext);
					// The new ship keeps a reference to the spawner that made it.
					u.setSpawner(this);
					map.addEntityToGrid(u);				
				}
				
			}else{
				spawnSignalRecieved = false;					
				BasicEntity u = new BasicEntity(shipToSpawn,map,mapGridLocation,xyGridLocation,gameContext);
				u.setSpawner(this);
				map.addEntityToGrid(u);		
				
			}
		
		}
		
		
	}
		
	/**
	 * The mine always thrusts and sets off collision on any nearby entity "pr" can shoot.
	 */
	private void mine_pr_AI() {

		thrustActive = true;
		
		// get list of entities immediately surrounding entity		
		for (int i = mapGridLocation.getX()-3; i < mapGridLocation.getX()+3;i++) {
			for (int j = mapGridLocation.getY()-3; j < mapGridLocation.getY()+3;j++) {
				
				GridSquare tempGridSquare = map.getGridArray(i, j);				
					
				Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator();
					
				BasicEntity checkEntity;
				
				//for each entity on list test if that entity collides with entity
				while (iter.hasNext()) {
					
					checkEntity = iter.next();
					//only check entity for collision if it is a valid target
					if (checkEntity.canBeShotBy_pr) {					
						
					
						Point pos = getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						
						//use hit boxes if the entity has them
						if (checkEntity.hasHitBox == true) {
							
							// The third box is tested before the second, so an entity flagged with
							// three boxes has all three tested.
							if(checkEntity.hasHitBox3){
								
								// The || stops at the first box that hits, so a target gets at
								// most one collision per scan.
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength3,checkEntity.hitBoxHeight3,checkEntity.hitBox3Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if(checkEntity.hasHitBox2){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if ( isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) ) {
								checkEntity.actionCollision(this);
							}
							

						}else {
							//just use distance
							
							
							float dist = ((pos.x - pos2.x) * (pos.x - pos2.x)) + ((pos.y - pos2.y) * (pos.y - pos2.y));
							// Compares squared distance with the sum of squared radii, not the
							// square of the summed radii; radii 3 and 4 give 25, so contact starts
							// below a distance of 5.
							float collisionDist = (float) ((collisionRadius*collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius()));

							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
								
						}
						
					}
					
				}
			}
		}		
		
	}

	/**
	 * Same as the "pr" mine, but only entities "rf" can shoot are tested.
	 */
	private void mine_rf_AI() {		
		thrustActive = true;
		
		// get list of entities immediately surrounding entity		
		for (int i = mapGridLocation.getX()-3; i < mapGridLocation.getX()+3;i++) {
			for (int j = mapGridLocation.getY()-3; j < mapGridLocation.getY()+3;j++) {
				
				GridSquare tempGridSquare = map.getGridArray(i, j);				
					
				Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator();
					
				BasicEntity checkEntity;
				
				//for each entity on list test if that entity collides with entity
				while (iter.hasNext()) {
					
					checkEntity = iter.next();
					//only check entity for collision if it is a valid target
					if (checkEntity.canBeShotBy_rf) {					
						
					
						Point pos = getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						
						//use hit boxes if the entity has them
						if (checkEntity.hasHitBox == true) {
							
							if(checkEntity.hasHitBox3){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength3,checkEntity.hitBoxHeight3,checkEntity.hitBox3Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if(checkEntity.hasHitBox2){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if ( isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) ) {
								checkEntity.actionCollision(this);
							}
							

						}else {
							//just use distance
							
							
							float dist = ((pos.x - pos2.x) * (pos.x - pos2.x)) + ((pos.y - pos2.y) * (pos.y - pos2.y));
							float collisionDist = (float) ((collisionRadius*collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius()));

							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
								
						}
						
					}
					
				}
			}
		}		
		
	}
	
	
	

}
