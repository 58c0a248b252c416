package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;

public class BasicEntity
{
	private Context gameContext;
	private String entityType;
	private GridMap map;
	
	/**
	 * Current wait in game ticks before the next shot. It is set to the small value after each
	 * shot and to the big value after the last shot of a volley.
	 */
	private int foreCannonCooldown;
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	/**
	 * Shots fired in the current volley, reset to 0 when it reaches foreCannonShotsPerVolley.
	 */
	private int foreCannonTimesFired;
	private int foreCannonShotsPerVolley;

	// Counts shots so that twin-barrelled fixed turrets alternate between their barrels.
	private int staggerVolleyCounter = 0;

	/**
	 * Holds the tick of the last shot. getElapsed compares it against map.getGameTicks().
	 */
	private TickTimer foreCannonTimer;
	
	
	//============
	// Fire three cluster missiles in a spread.
	//============
	private void actionFireClusterMissile(Point offsetAlongHull, double firingAngle, String faction)
	{
		// These are the ship's original headings.
		float px = getHeading().getX();
		float py = getHeading().getY();

		// The hull offset is rotated by the heading (px,py) as its cosine and sine, then shifted
		// to the ship's centre. With heading (0,1) and offset (9,0) the point becomes (0,9)+pp.
		// The caller's Point is overwritten in place and holds world coordinates from here on.
		Point pp = getXYpoint();

		// This is the logic necessary to correctly place a projectile relative to the ship's position.
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);

		// Compute the firing angle against the ship body's original heading.
		float headx = (float)((px*Math.cos(firingAngle))-(py*Math.sin(firingAngle)));
		// Rotates the ship heading by firingAngle. With heading (1,0) and firingAngle PI/2 this
		// gives (0,1).
		float heady = (float)((px*Math.sin(firingAngle))+(py*Math.cos(firingAngle)));

		//============
		// Spawn the missiles in three different directions, incremented by Math.PI/8.0
		//============
	    for (int i=0; i<3; i++)
	    {
	    	// Actually set up and spawn the entity itself.
	    	BasicEntity w=new BasicEntity("cluster_missile_"+faction,map,getMapGridLocation(),offsetAlongHull,gameContext);

			// All three missiles share the central heading. Only their velocity headings spread.
			w.setHeading(new Heading(headx,heady));

			float tempvx = getVelocityHeading().getX();
			float tempvy = getVelocityHeading().getY();

			float vel = getVelocity();
			float shot_vel = w.getVelocity();
			float newV = 1.0f;
			// Missiles start at a fixed speed of 1.0, and the ship's velocity is not added, unlike
			// the cannon, sniper and bomb shots.
			w.setVelocity(newV);

			//============
			// Determine the angle of the given entity relative to the ship.
			//============
			double adjustedAngle = firingAngle - (Math.PI/8.0) + (i*Math.PI/8.0);

			// adjustedAngle is firingAngle-PI/8, firingAngle and firingAngle+PI/8 for i = 0, 1, 2,
			// so the middle missile flies along the firing angle.
			float velx = (float)((px*Math.cos(adjustedAngle))-(py*Math.sin(adjustedAngle)));
			float vely = (float)((px*Math.sin(adjustedAngle))+(py*Math.cos(adjustedAngle)));

			w.setVelocityHeading(new Heading(velx,vely));

			// Have the missile sprite update.
			w.updateFrame();

			// If a given player ship bit is set on the parent entity, have the same setting on the spawned entity.
			if (this.getAlliedWithSV())
				w.setAlliedWithSV();
			
			if (this.getAlliedWithVC())
				w.setAlliedWithVC();
			
			if (this.getAlliedWithRF())
				w.setAlliedWithRF();
			
			if (this.getAlliedWithPR())
				w.setAlliedWithPR();

			// Add the missile to the game
			map.addEntityToGrid(w);
	    }

	    // Add a muzzle flash sprite at the launch point.
	    actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);

	}

	//============
	// Regular turret-mounted cannon. Places the fired cannon shot at the end of the gun barrel.
	//============
	private void actionFireCannon(Point offsetAlongHull, double firingAngle, String faction)
	{
		// These are the ship's original headings.
		float px = getHeading().getX();
		float py = getHeading().getY();

		Point pp = getXYpoint();

		// This math is necessary to determine the correct position of the sprite relative to the ship's centre.
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);
		
		// Only the cannon splits the world point into a grid-cell offset and an offset inside the
		// cell. The other firing methods pass the ship's own grid location.
		Point og = getGridOffset(offsetAlongHull);
		Point oxy = getXYOffset(offsetAlongHull);

		BasicEntity w=new BasicEntity("cannon_shot_"+faction,map,new GridPoint(getGridX()+og.x,getGridY()+og.y),oxy,gameContext);

		float headx = (float)((px*Math.cos(firingAngle))-(py*Math.sin(firingAngle)));
		float heady = (float)((px*Math.sin(firingAngle))+(py*Math.cos(firingAngle)));

		w.setHeading(new Heading(headx,heady));
		
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();

		float vel = getVelocity();
		float shot_vel = w.getVelocity();
		
		// newV is the length of the shot velocity plus the ship velocity. With heading (1,0),
		// shot_vel 5, ship velocity heading (0,1) and vel 3, the sum is (5,3) and newV is about
		// 5.83.
		float newV = (float) Math.sqrt( 
			((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel)) + 
			((heady*shot_vel)+(tempvy*vel)) * ((heady*shot_vel)+(tempvy*vel)) );
		
		w.setVelocity(newV);
		// The velocity heading is the summed vector, not rescaled here, so its length equals newV
		// when both headings are unit length.
		w.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel),(heady*shot_vel)+(tempvy*vel)));

		w.updateFrame();
		
		map.addEntityToGrid(w);
		
	    // offsetAlongHull now holds the rotated world position, so the flash appears at the barrel
	    // end.
	    actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);

	}

	//============
	// Spawns a blank cannon shot.
	//============
	private void actionFireCannonBlank(Point offsetAlongHull, double firingAngle, String faction)
	{
		// These are the ship's original headings.
		float px = getHeading().getX();
		float py = getHeading().getY();

		Point pp = getXYpoint();

		// This is the logic necessary to correctly place a projectile relative to the ship's position.
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);
		
		BasicEntity w = new BasicEntity("cannon_shot_blank_"+faction,map,getMapGridLocation(),offsetAlongHull,gameContext);

		float headx = (float)((px*Math.cos(firingAngle))-(py*Math.sin(firingAngle)));
		float heady = (float)((px*Math.sin(firingAngle))+(py*Math.cos(firingAngle)));

		w.setHeading(new Heading(headx,heady));
		 
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();

		float vel = getVelocity();
		float shot_vel = w.getVelocity();
		float newV = (float) Math.sqrt( 
				((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel)) + 
				((heady*shot_vel)+(tempvy*vel)) * ((heady*shot_vel)+(tempvy*vel)) );
		w.setVelocity(newV);
		
		w.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel),(heady*shot_vel)+(tempvy*vel)));

		w.updateFrame();
		
		map.addEntityToGrid(w);

	    // Muzzle flash at the barrel.
	    actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);

	}

	//============
	// Drop a bomb.
	//============
	private void actionFireBomb(Point offsetAlongHull, double firingAngle, String faction)
	{
		float px = getHeading().getX();
		float py = getHeading().getY();

		Point pp = getXYpoint();

		// This is the logic necessary to correctly place a bomb relative to the ship's position.
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);
		
		BasicEntity w = new BasicEntity("bomb_"+faction,map,getMapGridLocation(),offsetAlongHull,gameContext);

		float headx = (float)((px*Math.cos(firingAngle))-(py*Math.sin(firingAngle)));
		float heady = (float)((px*Math.sin(firingAngle))+(py*Math.cos(firingAngle)));

		w.setHeading(new Heading(headx,heady));
		 
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();

		float vel = getVelocity();
		float shot_vel = w.getVelocity();
		float newV = (float) Math.sqrt( 
				((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel)) + 
				((heady*shot_vel)+(tempvy*vel)) * ((heady*shot_vel)+(tempvy*vel)) );
		w.setVelocity(newV);
		
		w.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel),(heady*shot_vel)+(tempvy*vel)));

		w.updateFrame();
		
		map.addEntityToGrid(w);

	    // Simulate the ignition of a bomb.
	    actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);

	}
	
	//============
	// Sniper turrets.
	//============
	private void actionFireSniper(Point offsetAlongHull, double firingAngle, String faction)
	{
		// These are the original ship heading.
		float px = getHeading().getX();
		float py = getHeading().getY();
		
		Point pp = getXYpoint();
		
		// This is the logic necessary to correctly place a projectile relative to the ship's position.
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);
		
		BasicEntity w = new BasicEntity("sniper_shot_"+faction,map,getMapGridLocation(),offsetAlongHull,gameContext);

		float headx = (float)((px*Math.cos(firingAngle))-(py*Math.sin(firingAngle)));
		float heady = (float)((px*Math.sin(firingAngle))+(py*Math.cos(firingAngle)));

		w.setHeading(new Heading(headx,heady));

		// Adds the ship's velocity to the shot's velocity heading.
		 
		float tempvx = getVelocityHeading().getX();
		float tempvy = getVelocityHeading().getY();

		float vel = getVelocity();
		float shot_vel = w.getVelocity();
		float newV = (float) Math.sqrt( 
				((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel)) + 
				((heady*shot_vel)+(tempvy*vel)) * ((heady*shot_vel)+(tempvy*vel)) );
		w.setVelocity(newV);
		
		w.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel),(heady*shot_vel)+(tempvy*vel)));
		
		w.updateFrame();
		
		map.addEntityToGrid(w);
		
	    // Muzzle flash at the barrel.
	    actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);

	}

	//============
	// Scatter-shot. Place muzzle flash on only the middle projectile.
	//============
	private void actionFireBuckshot(Point offsetAlongHull, double firingAngle, String faction)
	{
		// Randomises the projectile rotation.
		DiceRoller dice = new DiceRoller(1,2);

		// Ship's original headings.
		float px = getHeading().getX();
		float py = getHeading().getY();
		
		Point pp = getXYpoint();
		
	    offsetAlongHull.set( 
	    		(int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x, 
	    		(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y 
	    		);

		// Fires three projectiles randomly rotated from the firing angle.
	    for (int i=0; i<3; i++)
	    {
			// Determine the random angle offset and put together the firing angle.
			double randAngle = Math.toRadians((i*7) - 10 + dice.rollTotal());
			// Before the dice roll, the offsets are -10, -3 and 4 degrees for i = 0, 1, 2. The
			// roll is added in degrees before the conversion to radians.
			double firingAngleAdjusted = firingAngle + randAngle;

			// This is the spawned projectile.
			BasicEntity w=new BasicEntity("buckshot_"+faction,map,getMapGridLocation(),offsetAlongHull,gameContext);

			// Compute the projectile headings.
			float headx = (float)((px*Math.cos(firingAngleAdjusted))-(py*Math.sin(firingAngleAdjusted)));
			float heady = (float)((px*Math.sin(firingAngleAdjusted))+(py*Math.cos(firingAngleAdjusted)));
			
			w.setHeading(new Heading(headx,heady));

			// Always fire them in a straight, consistent direction.
			float tempvx = 0f;
			float tempvy = 0f;

			// Because the ship velocity is zeroed above, newV reduces to shot_vel times the length
			// of the heading.
			float vel = getVelocity();
			float shot_vel = w.getVelocity();
			float newV = (float) Math.sqrt( 
					((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel)) + 
					((heady*shot_vel)+(tempvy*vel)) * ((heady*shot_vel)+(tempvy*vel)) );
			w.setVelocity(newV);
			
			w.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel),(heady*shot_vel)+(tempvy*vel)));

			map.addEntityToGrid(w);
			// Only the middle projectile gets a flash, and it uses the unadjusted firingAngle
			// rather than that projectile's random angle.
			if (i==1)
				actionMuzzleFlash(offsetAlongHull,new Heading(headx,heady),firingAngle);
	    }

	}
	
	//============
	// Fire forward-mounted cannon(s).
	//============
	private void actionFireForeCannon()
	{
		// The branches are tested in order and the first match wins. A type containing several of
		// these substrings fires as the earliest one. Each call to actionFireWeapon gets a fresh
		// Point because the firing methods overwrite their offset argument.
		if (entityType.contains("vc_harrasser"))
		{
			// The elapsed time must be strictly greater than the cooldown, so a cooldown of 0
			// still needs one tick to pass.
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				// The short cooldown is set first so that the volley check below can override it
				// with the long one on the last shot.
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				// Fire a single cannon shell straight ahead.
				actionFireWeapon(new Point(9,0),0.0,"vc");
			    
				foreCannonTimesFired++;
			
				// These first three branches reset with >=, which still ends a volley if the
				// counter somehow starts above foreCannonShotsPerVolley.
				if (foreCannonTimesFired >= foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.contains("pr_shoemaker"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(40,0),0.0,"pr");

				foreCannonTimesFired++;
			
				if (foreCannonTimesFired >= foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.contains("vc_turret_fixed_"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				
				// This little bit of inline logic fires foreCannonShotsPerVolley shots from one barrel
				// and then the same number from the other barrel.
				if (staggerVolleyCounter % (foreCannonShotsPerVolley*2) < foreCannonShotsPerVolley)
					actionFireWeapon(new Point(80,-18),0.0,"vc");
				else
					actionFireWeapon(new Point(80,18),0.0,"vc");
				
				// With foreCannonShotsPerVolley = 3, counter values 0-2 fire from (80,-18) and
				// values 3-5 fire from (80,18), then the cycle repeats. A foreCannonShotsPerVolley
				// of 0 makes the modulo above throw ArithmeticException.
				staggerVolleyCounter++;

				// Blocks of code like this determine how often and in what order the shots are fired.
				foreCannonTimesFired++;

				if (foreCannonTimesFired >= foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.equals("pr_nova") || entityType.equals("princess"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// The six shots leave at ±PI/4, ±PI/2 and ±3PI/4 from the bow, each from a
				// mirrored hull point.
				actionFireWeapon(new Point(5,-10),-0.5 * Math.PI/2.0,"pr");
				actionFireWeapon(new Point(5,10),0.5 * Math.PI/2.0,"pr");

				actionFireWeapon(new Point(-18,20),1.0 * Math.PI/2.0,"pr");
				actionFireWeapon(new Point(-36,10),1.5 * Math.PI/2.0,"pr");
				
				actionFireWeapon(new Point(-36,-10),-1.5 * Math.PI/2.0,"pr");
				actionFireWeapon(new Point(-18,-20),-1.0 * Math.PI/2.0,"pr");

				foreCannonTimesFired++;

				// From here on the reset uses ==. foreCannonShotsPerVolley must be at least 1 and
				// the counter must not exceed it, or the long cooldown is never applied.
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.equals("rf_decree"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(20,0),0.0,"rf");
				
				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}

			}
		}
		else if (entityType.equals("sv_seeker"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(10,0),0.0,"sv");
				
				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.equals("vc_guard"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// Dual turrets.
				actionFireWeapon(new Point(0,24),0.0,"vc");
				actionFireWeapon(new Point(0,-24),0.0,"vc");
				
				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (entityType.equals("rf_phantom"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// Four forward auto-cannons.
		    	actionFireWeapon(new Point(45,-30),0.0,"rf");
		    	actionFireWeapon(new Point(45,30),0.0,"rf");
		    	actionFireWeapon(new Point(45,-15),0.0,"rf");
		    	actionFireWeapon(new Point(45,15),0.0,"rf");

				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("sv_scavenger"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// Hull-mounted cannons.
				actionFireWeapon(new Point(-10,-19),0.0,"sv");
				actionFireWeapon(new Point(-10,19),0.0,"sv");
				
				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("sv_cruiser"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// Left and right cannons.
				actionFireWeapon(new Point(-30,-71),0.0,"sv");
				actionFireWeapon(new Point(-30,71),0.0,"sv");

				actionFireWeapon(new Point(-30,-63),0.0,"sv");
				actionFireWeapon(new Point(-30,63),0.0,"sv");

				foreCannonTimesFired++;
				
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.contains("vc_turret_barrel_cannon"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(35,0),0.0,"vc");

				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}

			}

		}
		else if (this.entityType.contains("sv_turret_barrel_cannon"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(16,0),0.0,"sv");

				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
				
		}
		else if (this.entityType.contains("cl_turret_single"))
		{	
			// fire a single round from cannon 1
				if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
				{
					foreCannonCooldown = foreCannonCooldown_small;
					foreCannonTimer.storeTime(map.getGameTicks());
				
					actionFireWeapon(new Point(15,-5),0.0,"sv");
			    
					foreCannonTimesFired++;
				
					if (foreCannonTimesFired == foreCannonShotsPerVolley)
					{
						foreCannonTimesFired=0;
						foreCannonCooldown = foreCannonCooldown_big;
					}
				}

		}
		else if (this.entityType.contains("cl_turret_double"))
		{
			// fire one round from each of the two cannons
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
			
				actionFireWeapon(new Point(15,-5),0.0,"sv");
				actionFireWeapon(new Point(15,5),0.0,"sv");
		    
				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}

		}
		else if (this.entityType.contains("vc_turret_barrel_buckshot"))
		{
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				// Fire a single shell straight from the barrel.
				actionFireWeapon(new Point(10,0),0.0,"vc");
			    
				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}

			}

		}
		else if (this.entityType.contains("rf_turret_barrel_"))
		{
			// fire one shot from each barrel of the twin-barrelled gun
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(15,5),0.0,"rf");
		    	actionFireWeapon(new Point(15,-5),0.0,"rf");
				
				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.equals("pr_turret_barrel"))
		{
			// fire one shot from each barrel of the twin-barrelled gun
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(45,8),0.0,"pr");
		    	actionFireWeapon(new Point(45,-8),0.0,"pr");
				
				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
		else if (this.entityType.contains("rf_turret_single_barrel"))
		{
			// fire a single shot from the barrel
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown)
			{
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());

				actionFireWeapon(new Point(15,0),0.0,"rf");
				
				foreCannonTimesFired++;
			
				if (foreCannonTimesFired == foreCannonShotsPerVolley)
				{
					foreCannonTimesFired=0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}

	}
	
}
