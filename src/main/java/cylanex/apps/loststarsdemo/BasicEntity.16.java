package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;
import java.util.LinkedList;

/**
 * An entity on the grid map, whose kind (ship, projectile, mine or effect) is set by its type
 * string. It holds its grid position, AI heading, weapon and mine state. Projectile types end in a
 * faction suffix such as _pr or _rf.
 */
public class BasicEntity {
	// Define basic components of an entity
	private GridPoint mapGridLocation;
	private boolean thrustActive;
	private boolean isPlayer = false;
	private boolean isPlayerShot = false;
	private String currentWeapon = "cannon";
	private String entityType;
	private Heading targetHeading;
	private BasicEntity targetEntity;
	private GridMap map;
	private Context gameContext;
	private TickTimer AILastChangedTimer;
	public LinkedList<BasicEntity> deployedMines;
	private TickTimer dropMineTimer;
	private int dropMineShotsPerVolley;
	private int dropMineCooldown;
	private int dropMineCooldown_small;
	private int dropMineCooldown_big;
	private int dropMineTimesFired;
	
	/**
	 * True only when a live target exists and no tested square on the line toward it is blocked. A
	 * null or dead target gives false.
	 */
	private boolean actionHasClearLineOfSight() {
		boolean has_clear_los = false;
		if ((targetEntity != null) && (this != null) && (!targetEntity.getIsDead())){ 
			float temp_slope = 0.0f;
			Heading vectorToTarget = getHeadingToTarget();
			
			// A vertical heading has no usable ratio, so the slope falls back to 0.
			if (vectorToTarget.getX() != 0) {
				temp_slope = vectorToTarget.getY()/vectorToTarget.getX();
			} else {
				temp_slope = 0;
			}
			
			int cgy = getGridY();
			int cgx = getGridX();
			
			// One square per column is tested, from the own column up to but not including the
			// target's column. The row is the predicted value truncated to int. Example: from
			// (2,3) with a Y/X ratio of 0.5 toward column 6, the squares (2,3), (3,3), (4,4) and
			// (5,4) are tested. When both share a column, no square is tested and the result is
			// true.
			if (getGridX() <= targetEntity.getGridX()) {
				for (int i = cgx ; i <(targetEntity.getGridX());i++) { 
					float Y_predict = (cgy) + (i-cgx)*temp_slope;
					GridPoint pointToSee = new GridPoint(i,(int) Y_predict);
					boolean is_blocked = map.checkSquareForBlock(pointToSee);
					if (is_blocked) {
						return has_clear_los;
					}
				}
			} else {
				for (int i = cgx ; i > (targetEntity.getGridX());i--) { 
					float Y_predict = (cgy) + (i-cgx)*temp_slope;
					GridPoint pointToSee = new GridPoint(i,(int) Y_predict);
					boolean is_blocked = map.checkSquareForBlock(pointToSee);
					if (is_blocked) {
						return has_clear_los;
					}
				}
			}
			has_clear_los = true;
		}
		return has_clear_los;
	}
	
	// check if (ego) turrets have clear los
		private boolean actionHasClearLineOfSightTurrets() {
			boolean has_clear_los = false;
			// The target is refreshed first, so the answer can be about a different entity than
			// before the call. Unlike the plain check, a dead target is not rejected here.
			updateTarget();
			if (targetEntity != null) { 
				float temp_slope = 0.0f;
				Heading vectorToTarget = getHeadingToTarget();
				
				if (vectorToTarget.getX() != 0) {
					temp_slope = vectorToTarget.getY()/vectorToTarget.getX();
				} else {
					temp_slope = 0;
				}
				
				int cgy = getGridY();
				int cgx = getGridX();
				
				if (getGridX() <= targetEntity.getGridX()) {
					for (int i = cgx ; i <(targetEntity.getGridX());i++) { 
						float Y_predict = (cgy) + (i-cgx)*temp_slope;
						// squares outside the map are skipped
						if (!(i > 0 && Y_predict > 0 && i < map.getMapSize().getX() && Y_predict < map.getMapSize().getY())) {
							continue;
						}
						GridPoint pointToSee = new GridPoint(i,(int) Y_predict);
						boolean is_blocked = map.checkSquareForBlock(pointToSee);
						// At i == cgx the predicted row is exactly the own row, so the entity's
						// own square never blocks its turrets.
						if (i == getGridX() && Y_predict == getGridY()) {
							is_blocked = false;
						}
						if (is_blocked) {
							return has_clear_los;
						}
					}
				} else {
					for (int i = cgx ; i > (targetEntity.getGridX());i--) {
						float Y_predict = (cgy) + (i-cgx)*temp_slope;
						// squares outside the map are skipped
						if (!(i > 0 && Y_predict > 0 && i < map.getMapSize().getX() && Y_predict < map.getMapSize().getY())) {
							continue;
						}
						GridPoint pointToSee = new GridPoint(i,(int) Y_predict);
						boolean is_blocked = map.checkSquareForBlock(pointToSee);
						if (i == getGridX() && Y_predict == getGridY()) {
							is_blocked = false;
						}
						if (is_blocked) {
							return has_clear_los;
						}
					}
				}
				has_clear_los = true;
			}
			return has_clear_los;
		}
	
	
	/**
	 * Mirrors the target heading off blocked neighbours. A blocked square along X negates X and
	 * one along Y negates Y, and both can apply. Each flip turns thrust on and restarts the AI
	 * timer. A zero component checks nothing.
	 */
	private void actionChangeHeadingToAvoidCollision() {
		if (targetHeading.getX() > 0) {
			if (targetHeading.getY() > 0) {
				boolean TopRight_N = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1,mapGridLocation.getY()));
				boolean TopRight_E = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(),mapGridLocation.getY()+1));
				if (TopRight_N == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(),targetHeading.getY());
				}
				if (TopRight_E == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			// This reads Y after the check above may have flipped it, so a Y turned from positive
			// to negative is tested again in the same call.
			if (targetHeading.getY() < 0) {
				boolean BottomRight_N = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()+1,mapGridLocation.getY()));
				boolean BottomRight_W = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(),mapGridLocation.getY()-1));
				if (BottomRight_N == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(),targetHeading.getY());
				}
				if (BottomRight_W == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
		// This reads X after the block above may have flipped it. A positive X turned negative
		// there is tested again here against the left-hand squares in the same call.
		if (targetHeading.getX() < 0) {
			if (targetHeading.getY() > 0) {
				boolean TopLeft_S = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1,mapGridLocation.getY()));
				boolean TopLeft_E = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(),mapGridLocation.getY()+1));
				if (TopLeft_S == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(),targetHeading.getY());
				}
				if (TopLeft_E == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
			if (targetHeading.getY() < 0) {
				boolean BottomLeft_S = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX()-1,mapGridLocation.getY()));
				boolean BottomLeft_W = map.checkSquareForBlock(new GridPoint(mapGridLocation.getX(),mapGridLocation.getY()-1));
				if (BottomLeft_S == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(-targetHeading.getX(),targetHeading.getY());
				}
				if (BottomLeft_W == true) {
					thrustActive = true;
					AILastChangedTimer.storeTime(map.getGameTicks());
					targetHeading.setHeading(targetHeading.getX(), -targetHeading.getY());
				}
			}
		}
	}
	
	/**
	 * Applies damage by projectile type, passing the type's suffix and the shot's player flag on.
	 * The player takes less from missiles (2), bombs (4) and sniper shots (3) than other entities
	 * do (homing 6, cluster 3, bomb 15, sniper 5). Every matched projectile dies after dealing
	 * damage. An unmatched type has no effect.
	 */
	private void actionCollision(BasicEntity collidingEntity) {
		if (collidingEntity.getEntityType().equals("homing_missile_pr")) {
			if (isPlayer) {
				actionHasBeenShot("pr",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("pr",6,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("homing_missile_vc")) {
			if (isPlayer) {
				actionHasBeenShot("vc",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("vc",6,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("homing_missile_rf")) {
			if (isPlayer) {
				actionHasBeenShot("rf",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("rf",6,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("homing_missile_sv")) {
			if (isPlayer) {
				actionHasBeenShot("sv",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("sv",6,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cluster_missile_pr")) {
			if (isPlayer) {
				actionHasBeenShot("pr",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("pr",3,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cluster_missile_vc")) {
			if (isPlayer) {
				actionHasBeenShot("vc",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("vc",3,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cluster_missile_rf")) {
			if (isPlayer) {
				actionHasBeenShot("rf",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("rf",3,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cluster_missile_sv")) {
			if (isPlayer) {
				actionHasBeenShot("sv",2,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("sv",3,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_pr")) {
			actionHasBeenShot("pr",2,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_vc")) {
			actionHasBeenShot("vc",2,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_rf")) {
			actionHasBeenShot("rf",2,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_sv")) {
			actionHasBeenShot("sv",2,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		// Blank shots deal 0 damage but still play the sound and are used up.
		if (collidingEntity.getEntityType().equals("cannon_shot_blank_pr")) {
			actionHasBeenShot("pr",0,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_blank_vc")) {
			actionHasBeenShot("vc",0,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_blank_rf")) {
			actionHasBeenShot("rf",0,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("cannon_shot_blank_sv")) {
			actionHasBeenShot("sv",0,collidingEntity.isPlayerShot);
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("bomb_pr")) {
			map.playExplosionSound();
			if (isPlayer) {
				actionHasBeenShot("pr",4,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("pr",15,collidingEntity.isPlayerShot);
			}
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("bomb_vc")) {
			map.playExplosionSound();
			if (isPlayer) {
				actionHasBeenShot("vc",4,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("vc",15,collidingEntity.isPlayerShot);
			}
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("bomb_rf")) {
			map.playExplosionSound();
			if (isPlayer) {
				actionHasBeenShot("rf",4,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("rf",15,collidingEntity.isPlayerShot);
			}
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("bomb_sv")) {
			map.playExplosionSound();
			if (isPlayer) {
				actionHasBeenShot("sv",4,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("sv",15,collidingEntity.isPlayerShot);
			}
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("sniper_shot_pr")) {
			if (isPlayer) {
				actionHasBeenShot("pr",3,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("pr",5,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("sniper_shot_vc")) {
			if (isPlayer) {
				actionHasBeenShot("vc",3,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("vc",5,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("sniper_shot_rf")) {
			if (isPlayer) {
				actionHasBeenShot("rf",3,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("rf",5,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("sniper_shot_sv")) {
			if (isPlayer) {
				actionHasBeenShot("sv",3,collidingEntity.isPlayerShot);
			} else {
				actionHasBeenShot("sv",5,collidingEntity.isPlayerShot);
			}
			map.playShotExplosionSound();
			collidingEntity.actionDeath();
		}
		// Buckshot plays no explosion sound.
		if (collidingEntity.getEntityType().equals("buckshot_pr")) {
			actionHasBeenShot("pr",1,collidingEntity.isPlayerShot);
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("buckshot_vc")) {
			actionHasBeenShot("vc",1,collidingEntity.isPlayerShot);
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("buckshot_rf")) {
			actionHasBeenShot("rf",1,collidingEntity.isPlayerShot);
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("buckshot_sv")) {
			actionHasBeenShot("sv",1,collidingEntity.isPlayerShot);
			collidingEntity.actionDeath();
		}
		// Mines deal 8 whether or not the victim is the player.
		if (collidingEntity.getEntityType().equals("mine_rf")) {
			actionHasBeenShot("rf",8,collidingEntity.isPlayerShot);
			map.playExplosionSound();
			collidingEntity.actionDeath();
		}
		if (collidingEntity.getEntityType().equals("mine_pr")) {
			actionHasBeenShot("pr",8,collidingEntity.isPlayerShot);
			map.playExplosionSound();
			collidingEntity.actionDeath();
		}
	}
	
	// MINE ACTIONS
	public void actionDropMine() {
		if (entityType.equals("rf_minelayer")) {
			// The minelayer keeps at most 10 live mines, and the elapsed ticks must strictly
			// exceed the current cooldown.
			if ((deployedMines.size() < 10) && (dropMineTimer.getElapsed(map.getGameTicks()) > dropMineCooldown)) {
				// Every drop resets the wait to the short cooldown, and the last drop of a volley
				// replaces it with the long one. With dropMineShotsPerVolley at 3, the waits after
				// drops 1, 2 and 3 are small, small, big, and then the count restarts.
				dropMineCooldown = dropMineCooldown_small;
				dropMineTimer.storeTime(map.getGameTicks());
				// A new Point, so the mine gets its own object rather than the one getXYpoint
				// returned.
				Point mine_location = new Point(getXYpoint().x,getXYpoint().y);
				BasicEntity dropped_mine_rf = new BasicEntity("mine_rf", map, getMapGridLocation(),mine_location, gameContext);
				deployedMines.add(dropped_mine_rf);
				dropped_mine_rf.setSpawner(this);
				map.addEntityToGrid(dropped_mine_rf);
				dropMineTimesFired++;
				if (dropMineTimesFired == dropMineShotsPerVolley) {
					dropMineTimesFired = 0;
					dropMineCooldown = dropMineCooldown_big;
				}
			}
		}
		// The player ship drops a mine on every call, with no cap and no cooldown.
		if (entityType.equals("playership")) {
			Point mine_location = new Point(getXYpoint().x,getXYpoint().y);
			BasicEntity dropped_mine_pr = new BasicEntity("mine_player", map, getMapGridLocation(),mine_location, gameContext);
			deployedMines.add(dropped_mine_pr);
			dropped_mine_pr.setSpawner(this);
			map.addEntityToGrid(dropped_mine_pr);
		}
	}
	
	/**
	 * Removing the mine here stops it counting toward the minelayer's cap of 10.
	 */
	public void mineDestroyed(BasicEntity mine) {
		deployedMines.remove(mine);
	}
	
	// WEAPON ACTIONS
	private void actionFireWeapon(Point offsetAlongHull, double firingAngle, String faction) {
		// A weapon name not listed here fires nothing.
		if (currentWeapon.equals("cannon")) {
			actionFireCannon(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")) {
			actionFireBuckshot(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("sniper")) {
			actionFireSniper(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("bomb")) {
			actionFireBomb(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("cannon_blank")) {
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("ion_missile")) {
			actionFireIonMissile(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("homing_missile")) {
			actionFireHomingMissile(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("cluster_missile")) {
			actionFireClusterMissile(offsetAlongHull, firingAngle, faction);
		}
	}
	
	private void actionFireBlankWeapon(Point offsetAlongHull, double firingAngle, String faction) {
		// Only the cannon has a blank variant; with any other weapon nothing is fired.
		if (currentWeapon.equals("cannon")) {
			actionFireCannonBlank(offsetAlongHull, firingAngle, faction);
		} else if (currentWeapon.equals("buckshot")) {
			
		} else if (currentWeapon.equals("sniper")) {
			
		} else if (currentWeapon.equals("bomb")) {
		}
	}
	
	private void actionMuzzleFlash(Point offsetAlongHull, Heading heading, double firingAngle) {
		float headx = heading.getX();
		float heady = heading.getY();
		// OAH_t is the same object, so the caller's Point is moved 30 units along the heading,
		// truncated to int.
		Point OAH_t = offsetAlongHull;
		OAH_t.offset((int)(30*headx),(int)(30*heady));
		
		BasicEntity flash = new BasicEntity("muzzle_flash", map, getMapGridLocation(), OAH_t , gameContext);
		flash.setHeading(new Heading(headx,heady));
		
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		
		float shot_vel = flash.getVelocity();
		float newV = (float)(Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel)));
		flash.setVelocity(newV);
		// The direction is the unnormalised sum vector, and its length is stored separately as the
		// velocity.
		flash.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel,heady*shot_vel + tempvy*vel));
		flash.updateFrame();
		
		map.addEntityToGrid(flash);
	}
	
	private void actionFireIonMissile(Point offsetAlongHull, double firingAngle, String faction) {
		float px = getHeading().getX();
		float py = getHeading().getY();
		Point pp = getXYpoint();
		
		Point OAH_t = offsetAlongHull;
		// Rotates the hull offset by the ship heading and adds the ship position, writing the
		// result back into the caller's Point. With heading (0,1) at (100,100), offset (10,0)
		// becomes (100,110).
		offsetAlongHull.set((int)(OAH_t.x*px - OAH_t.y*py) + pp.x,(int)(OAH_t.y*px + OAH_t.x*py) + pp.y);
		
		// Make the missile
		BasicEntity missile = new BasicEntity("ion_missile_"+faction, map, getMapGridLocation(), offsetAlongHull, gameContext);
		
		// Set the missile heading
		float headx = (float)(px*Math.cos(firingAngle) - py*Math.sin(firingAngle));
		float heady = (float)(px*Math.sin(firingAngle) + py*Math.cos(firingAngle));
		missile.setHeading(new Heading(headx,heady));
		
		// Set the missiles velocity to be the vectorial sum of its own speed and the ships speed
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		
		float shot_vel = missile.getVelocity();
		
		// The speed is the length of the missile's own velocity plus the ship's. Example: heading
		// (1,0), missile speed 2 and the ship moving (0,1) at 3 give the vector (2,3), speed about
		// 3.61.
		float newV = (float)(Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel)));
		missile.setVelocity(newV);
		missile.setVelocityHeading(new Heading(headx,heady));
		
		// Allied with?
		if (getAlliedWithSV()) {
			missile.setAlliedWithSV();
		}
		if (getAlliedWithVC()) {
			missile.setAlliedWithVC();
		}
		if (getAlliedWithRF()) {
			missile.setAlliedWithRF();
		}
		if (getAlliedWithPR()) {
			missile.setAlliedWithPR();
		}
		
		// Add missile to map
		map.addEntityToGrid(missile);
		// offsetAlongHull now holds the world launch point, so the flash starts from there.
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle);
		
	}
	
	private void actionFireHomingMissile(Point offsetAlongHull, double firingAngle, String faction) {
		float px = getHeading().getX();
		float py = getHeading().getY();
		Point pp = getXYpoint();
		
		Point OAH_t = offsetAlongHull;
		// Same rotation and translation as for the ion missile, and the caller's Point is
		// overwritten here too.
		offsetAlongHull.set((int)(OAH_t.x*px - OAH_t.y*py) + pp.x,(int)(OAH_t.y*px + OAH_t.x*py) + pp.y);
		
		// Make the missile
		BasicEntity missile = new BasicEntity("homing_missile_"+faction, map, getMapGridLocation(), offsetAlongHull, gameContext);
		
		// Set the missile heading (rotated by firing angle)
		float headx = (float)(px*Math.cos(firingAngle) - py*Math.sin(firingAngle));
		float heady = (float)(px*Math.sin(firingAngle) + py*Math.cos(firingAngle));
		missile.setHeading(new Heading(headx,heady));
		
		// Set the missiles velocity to be the vectorial sum of its own speed and the ships speed
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();
		float vel = getVelocity();
		
		float shot_vel = missile.getVelocity();
		
		float newV = (float)(Math.sqrt((headx*shot_vel + tempvx*vel)*(headx*shot_vel + tempvx*vel) + (heady*shot_vel + tempvy*vel)*(heady*shot_vel + tempvy*vel)));
		missile.setVelocity(newV);
		missile.setVelocityHeading(new Heading(headx*shot_vel + tempvx*vel,heady*shot_vel + tempvy*vel));
		missile.updateFrame();
		
		// Allied with?
		if (getAlliedWithSV()) {
			missile.setAlliedWithSV();
		}
		if (getAlliedWithVC()) {
			missile.setAlliedWithVC();
		}
		if (getAlliedWithRF()) {
			missile.setAlliedWithRF();
		}
		if (getAlliedWithPR()) {
			missile.setAlliedWithPR();
		}
		
		// Add missile to map
		map.addEntityToGrid(missile);
		actionMuzzleFlash(offsetAlongHull, new Heading(headx, heady), firingAngle);
		
	}

}
