package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;
import java.util.LinkedList;

/**
 * A map entity with a faction, a grid-square-plus-pixel position, up to three hitboxes or a
 * collision radius, and AI routines for projectiles and explosion spawning.
 */
public class BasicEntity {
	

	private boolean AIactive = true;
	
	public String faction;                    // stores which faction this entity belongs to
	
	private GridMap map;                      // map that this entity lives on

	private BasicEntity targetEntity;         // AI-tracked target
	
	private DiceRoller dice;
	
	private boolean hasHitBox;
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	private Point hitBox1Offset;              // xy pixel offset location of hitbox (used during collision detection on animated entities)
	private Point hitBox2Offset;              // xy pixel offset location of hitbox (used during collision detection on animated entities)
	private Point hitBox3Offset;              // xy pixel offset location of hitbox (used during collision detection on animated entities)
	private int hitBoxLength;                 // in pixels
	private int hitBoxHeight;                 // in pixels
	private int hitBoxLength2;                // in pixels
	private int hitBoxHeight2;                // in pixels
	private int hitBoxLength3;                // in pixels
	private int hitBoxHeight3;                // in pixels
	private int collisionRadius;              // max distance from origin (in pixels, to use for simple collision calculations)
	private boolean thrustActive;             // is AI requesting this entity to thrust forward?

	private Context gameContext;
	
	private int updateCounter;
	
	// World Map position of center of entity
	private GridPoint mapGridLocation;
	
	// pixel offset from top left of mapGridLocation grid square, measured to center of entity
	private Point xyGridLocation;

	/**
	 * Unlike the homing and cluster routines, this does not check AIactive, so collisions are
	 * tested on every call.
	 */
	private void projectile_AI() {

		LinkedList<BasicEntity> targetList;

		// Targets are chosen by this entity's faction. Null entries in the list are skipped.
		targetList = map.getTargetList(faction);
		for(BasicEntity t : targetList) {
		
			if(t != null) {
				Point pos = getRelativePosition();
				Point pos2 = t.getRelativePosition();
				
				// Collision detection between entities occurs here
				if(t.hasHitBox) {
					// If target has extra hitboxes, check them too
					if(t.hasHitBox3) {
						// The checks short-circuit, so the first overlapping box ends the test and
						// actionCollision runs once for this target. With hasHitBox3 set, boxes 1
						// and 2 are read as well, so all three sizes and offsets must be set.
						if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
						   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition()) ||
						   isCollision(t, t.hitBoxLength3, t.hitBoxHeight3, t.hitBox3Offset, this.getRelativePosition())) {
							// We encountered a collision
							t.actionCollision(this);
						}
					}
					else if(t.hasHitBox2) {
						// With hasHitBox2 set, box 1 is read too, so both boxes must be set.
						if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
						   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition())) {
							// We encountered a collision
							t.actionCollision(this);
						}						
					}
					else {
						if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition())) {
							t.actionCollision(this);
						}
					}
				}
				else {
					// Simple circle/circle collision routine
					float dist = (pos.x-pos2.x)*(pos.x-pos2.x) + (pos.y-pos2.y)*(pos.y-pos2.y);

					// Both sides stay squared, so no square root is needed. For example, radii 3
					// and 4 give 9 + 16 = 25, so a hit needs a squared distance under 25.
					float collisionDist = collisionRadius*collisionRadius + (t.getCollisionRadius()*t.getCollisionRadius());

					if(dist < collisionDist) {
						// The loop does not stop after a hit, so one pass can call actionCollision
						// on several targets.
						t.actionCollision(this);
					} // colliding
				}

			} //t not null

		} // target loop

	} // projectile AI 

	private void projectile_homing_AI() {

		LinkedList<BasicEntity> targetList;

		// Only run AI if active
		if(AIactive == true) {
		
			// Find which enemy ship is closest to homing missile
			targetEntity = map.getNearestTarget(this);
			// Thrust and heading change only when a target is found. This method never clears
			// thrustActive.
			if(targetEntity != null) {
				thrustActive = true;
				setTargetHeading(getHeadingToTarget());
			}
			
			// Collision checks run even when no target was found.
			targetList = map.getTargetList(faction);
			for(BasicEntity t : targetList) {
			
				if(t != null) {
					Point pos = getRelativePosition();
					Point pos2 = t.getRelativePosition();
					
					// Collision detection between entities occurs here
					if(t.hasHitBox) {
						// If target has extra hitboxes, check them too
						if(t.hasHitBox3) {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength3, t.hitBoxHeight3, t.hitBox3Offset, this.getRelativePosition())) {
								// We encountered a collision
								t.actionCollision(this);
							}
						}
						else if(t.hasHitBox2) {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition())) {
								// We encountered a collision
								t.actionCollision(this);
							}						
						}
						else {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition())) {
								t.actionCollision(this);
							}	
						}
					}
					else {
						// Simple circle/circle collision routine
						float dist = (pos.x-pos2.x)*(pos.x-pos2.x) + (pos.y-pos2.y)*(pos.y-pos2.y);
	
						float collisionDist = collisionRadius*collisionRadius + (t.getCollisionRadius()*t.getCollisionRadius());
	
						if(dist < collisionDist) {
							t.actionCollision(this);
						} // colliding
					}
	
				} //target not null
	
			} // target loop

		}

	}

	private void projectile_cluster_missile_AI() {

		LinkedList<BasicEntity> targetList;

		// Only run AI if active
		if(AIactive == true && updateCounter > 50) {
		
			thrustActive = true;
			
			targetList = map.getTargetList(faction);
			for(BasicEntity t : targetList) {
			
				if(t != null) {
					Point pos = getRelativePosition();
					Point pos2 = t.getRelativePosition();
					
					// Collision detection between entities occurs here
					if(t.hasHitBox) {
						// If target has extra hitboxes, check them too
						if(t.hasHitBox3) {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength3, t.hitBoxHeight3, t.hitBox3Offset, this.getRelativePosition())) {
								// We encountered a collision
								t.actionCollision(this);
							}
						}
						else if(t.hasHitBox2) {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition()) ||
							   isCollision(t, t.hitBoxLength2, t.hitBoxHeight2, t.hitBox2Offset, this.getRelativePosition())) {
								// We encountered a collision
								t.actionCollision(this);
							}						
						}
						else {
							if(isCollision(t, t.hitBoxLength, t.hitBoxHeight, t.hitBox1Offset, this.getRelativePosition())) {
								t.actionCollision(this);
							}	
						}
					}
					else {
						// Simple circle/circle collision routine
						float dist = (pos.x-pos2.x)*(pos.x-pos2.x) + (pos.y-pos2.y)*(pos.y-pos2.y);
	
						float collisionDist = collisionRadius*collisionRadius + (t.getCollisionRadius()*t.getCollisionRadius());
	
						if(dist < collisionDist) {
							t.actionCollision(this);
						} // colliding
					}
	
				} // target not null
	
			} // target loop

		}
	}

	/**
	 * Each call makes at most one explosion near this entity.
	 */
	private void explosion_spawner_AI() {
		
		BasicEntity exp1;
		BasicEntity exp2;
		BasicEntity exp3;
		BasicEntity exp4;
		BasicEntity exp5;
		BasicEntity exp6;
		BasicEntity exp7;
		BasicEntity exp8;
		BasicEntity exp9;
		
		int explosion;

		// Only results 1 to 9 spawn an explosion. Any other roll leaves this call without one,
		// which thins the spawn rate.
		explosion = dice.rollTotal(1, 25);

		int xrand = dice.rollTotal(1, 60);
		// Re-centres the roll on the entity. If the roll runs 1 to 60, the offset runs -29 to 30
		// pixels.
		xrand = xrand - 30;
		
		int yrand = dice.rollTotal(1, 60);
		yrand = yrand - 30;
		
		switch(explosion) {
		case 1:
			// Every spawn keeps this entity's grid square and shifts only the pixel offset. Rolls
			// 1-3, 4-6 and 7-9 each pick one explosion type, so the three are equally likely.
			exp1 = new BasicEntity("cannon_shot_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp1);
			break;
		case 2:
			exp2 = new BasicEntity("cannon_shot_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp2);
			break;
		case 3:
			exp3 = new BasicEntity("cannon_shot_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp3);
			break;
		case 4:
			exp4 = new BasicEntity("cannon_shot_explosion_2",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp4);
			break;
		case 5:
			exp5 = new BasicEntity("cannon_shot_explosion_2",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp5);
			break;
		case 6:
			exp6 = new BasicEntity("cannon_shot_explosion_2",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp6);
			break;
		case 7:
			exp7 = new BasicEntity("medium_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp7);
			break;
		case 8:
			exp8 = new BasicEntity("medium_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp8);
			break;
		case 9:
			exp9 = new BasicEntity("medium_explosion_1",map,mapGridLocation,new Point(xyGridLocation.x + xrand,xyGridLocation.y + yrand),gameContext);
			map.addEntityToGrid(exp9);
			break;
		}

	} // explosion spawner AI

}
