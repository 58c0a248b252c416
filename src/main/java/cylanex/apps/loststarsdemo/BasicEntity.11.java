package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

public class BasicEntity {
	
	public String faction;
	
	//Game Elements
	private boolean isTouchable;
	private boolean hasLifespan;
	private boolean explodesOnImpact;
	private boolean canBeShot;
	private boolean hasDeathDecayTimer;
	private int deathDecayTime;
	private int maxHealth;
	
	//Types
	private boolean isEnemy;
	private boolean isShip;
	private boolean isTurret;
	
	/**
	 * Each flag decides whether shots from the faction in its suffix can hit this entity. The
	 * suffixes use the same codes as faction.
	 */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	//Hit Box
	private int hitBoxLength;
	private int hitBoxHeight;
	private boolean hasHitBox;
	private Point hitBox1Offset;
	
	//Size and Moment Variables
	private int layer;
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private boolean blocksMovement;
	private boolean emitsTrail;
	
	//Movement Variables
	private float turnSpeed;
	private float velocity;
	private float maxSpeed;
	private float acceleration;
	
	//Grid and Map variables
	private Context gameContext;
	private GridMap map;
	private GridPoint mapGridLocation;
	private boolean isAnimated;
	private Point xyGridLocation;
	private Bitmap spritesheet;
	
	//Turrets attached to this entity
	ArrayList<BasicEntity> TurretList;
	
	/**
	 * Both ship setups copy this value into deathDecayTime. Because the field is not final, a
	 * change here alters every ship set up afterwards.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	
	//SHIPS
		private void setVariables_rf_nova_pulse(int nppart)
		{
			// Sets up one piece of the nova pulse. Part numbers above 6 load a sprite but block no
			// grid squares.
			isTouchable = false;
			hasLifespan = false;
			explodesOnImpact = false;
			faction = "rf";
			canBeShot = true;
			hasDeathDecayTimer = true;
			deathDecayTime = SHIP_DEATH_DECAY_TIME;
			isShip = true;
			// canBeShotBy_rf is left unset, matching the rule that an entity is not shot by its
			// own faction.
			canBeShotBy_pr = true;
			canBeShotBy_vc = true;
			canBeShotBy_sv = true;
			
			// The sprite name comes from the part number. Width, height and both centers come from
			// this bitmap, so it must load before they are read.
			spritesheet = loadBitmap("rf_nova_pulse_"+nppart);
			layer = 0;
			blocksMovement = false;
			emitsTrail = false;
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			// Integer division rounds down, so a width of 245 gives 122.
			xCenter = width/2;
			yCenter = height/2;

			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;
			acceleration = 0;
			
			// xyGridLocation is changed in place, not replaced, so it must already exist before
			// this setup runs. The y is placed 10 pixels above the sprite's middle.
			xyGridLocation.x = xCenter;
			xyGridLocation.y = yCenter-10;
			
			hasHitBox = true;
			// The box is half the sprite plus padding; for example, a 200 by 100 sprite gives 110
			// by 56.
			hitBoxLength = width/2+10;
			hitBoxHeight = height/2+6;
			hitBox1Offset = new Point(-5, -3);
			
			maxHealth = 800;
			
			// Mark the grid squares covered by this part as blocked
			if ( nppart <= 3 )
			{
				// Parts 1 to 3 cover three columns. Rows 0 and 3 block only ships, while rows 1
				// and 2 block all movement. Any nppart up to 3, including zero or negative values,
				// takes this branch.
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(true);
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(true);
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(true);
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(true);
				
				// Only parts up to 3 set isAnimated; the other parts leave it unchanged.
				isAnimated = true;
			}
			if ( nppart == 4 )
			{
				// Part 4 uses the same row pattern for columns 0 and 1, and column 2 blocks only
				// rows 1 and 2.
				for (int i = 0; i <= 1; i++)
				{
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(true);
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(true);
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(true);
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(true);
				}
				map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
				map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
			if ( nppart == 5 )
			{
				for (int i = 0; i <= 2; i++)
				{
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(true);
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(true);
				}
			}
			if ( nppart == 6 )
			{
				map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
				map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
			}
		}

		/**
		 * Sets up one piece of the cloud eater. Any clpart outside 1 to 5 gets only the shared
		 * fields, with no hit box, turrets or blocked squares.
		 */
		private void setVariables_cloud_eater(int clpart)
		{
			isTouchable = false;
			hasLifespan = false;
			explodesOnImpact = false;
			faction = "sv";
			canBeShot = true;
			hasDeathDecayTimer = true;
			deathDecayTime = SHIP_DEATH_DECAY_TIME;
			isEnemy = false;
			isTurret = true;
			canBeShotBy_pr = true;
			canBeShotBy_vc = true;
			// The entity can be shot by every faction except its own. canBeShotBy_sv is not
			// touched here and keeps its prior value.
			canBeShotBy_rf = true;
			
			spritesheet = loadBitmap("cloud_eater_"+clpart);
			layer = 0;
			blocksMovement = false;
			emitsTrail = false;
			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			xCenter = width/2;
			yCenter = height/2;

			turnSpeed = 0;
			velocity = 0;
			maxSpeed = 0;
			acceleration = 0;
			
			xyGridLocation.x = xCenter;
			xyGridLocation.y = yCenter-10;
			
			// Every part of this ship gets the same health, whatever its size.
			maxHealth = 800;
			
			// Each part spawns its turrets at fixed pixel positions on its sprite
			// and blocks the grid squares it covers
			if (clpart == 1)
			{
				// Part 1 widens xCenter only after xyGridLocation was set from the unshifted
				// value, so the grid point keeps the old center while the turret positions below
				// subtract the new one. For example, width 491 gives xCenter 245, then 246.
				xCenter = width/2+1;
				hasHitBox = true;
				hitBoxLength = 245;
				hitBoxHeight = 85;
				
				GridPoint turret1gridloc;
				// Because xCenter and yCenter are subtracted first, the added constants count from
				// the sprite's top-left corner, provided getXYpoint() returns the center. The grid
				// offset of that pixel is added to this entity's grid square, and getXYOffset
				// gives the position inside that square.
				Point xyturret1 = new Point(getXYpoint().x - xCenter + 195, getXYpoint().y - yCenter + 187);
				Point turret1offset = getGridOffset(xyturret1);
				turret1gridloc = new GridPoint(getGridX() + turret1offset.x, getGridY() + turret1offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret1gridloc, getXYOffset(xyturret1), gameContext));
				// get(0) to get(3) name the turrets just added only if TurretList is non-null and
				// empty on entry. A second call on the same entity would register the earlier
				// turrets again.
				map.addEntityToGrid(this.TurretList.get(0));
				
				GridPoint turret2gridloc;
				Point xyturret2 = new Point(getXYpoint().x - xCenter + 195, getXYpoint().y - yCenter + 267);
				Point turret2offset = getGridOffset(xyturret2);
				turret2gridloc = new GridPoint(getGridX() + turret2offset.x, getGridY() + turret2offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret2gridloc, getXYOffset(xyturret2), gameContext));
				map.addEntityToGrid(this.TurretList.get(1));
				
				GridPoint turret3gridloc;
				// Turrets 3 and 4 add nothing to y and do not subtract yCenter, so they sit at the
				// entity's own y rather than at a distance from the top edge.
				Point xyturret3 = new Point(getXYpoint().x - xCenter + 165, getXYpoint().y + 0);
				Point turret3offset = getGridOffset(xyturret3);
				turret3gridloc = new GridPoint(getGridX() + turret3offset.x, getGridY() + turret3offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret3gridloc, getXYOffset(xyturret3), gameContext));
				map.addEntityToGrid(this.TurretList.get(2));
				
				GridPoint turret4gridloc;
				Point xyturret4 = new Point(getXYpoint().x - xCenter + 230, getXYpoint().y + 0);
				Point turret4offset = getGridOffset(xyturret4);
				turret4gridloc = new GridPoint(getGridX() + turret4offset.x, getGridY() + turret4offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret4gridloc, getXYOffset(xyturret4), gameContext));
				map.addEntityToGrid(this.TurretList.get(3));
				
				// Every cloud eater part blocks ships only and never calls setBlocksMovement,
				// unlike the nova pulse parts.
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(true);
			}
			// Parts 2 to 4 share a 245 by 155 hit box.
			if (clpart == 2)
			{
				hasHitBox = true;
				hitBoxLength = 245;
				hitBoxHeight = 155;
				
				GridPoint turret1gridloc;
				Point xyturret1 = new Point(getXYpoint().x - xCenter + 100, getXYpoint().y - yCenter + 171);
				Point turret1offset = getGridOffset(xyturret1);
				turret1gridloc = new GridPoint(getGridX() + turret1offset.x, getGridY() + turret1offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret1gridloc, getXYOffset(xyturret1), gameContext));
				map.addEntityToGrid(this.TurretList.get(0));
				
				GridPoint turret2gridloc;
				Point xyturret2 = new Point(getXYpoint().x - xCenter + 100, getXYpoint().y - yCenter + 283);
				Point turret2offset = getGridOffset(xyturret2);
				turret2gridloc = new GridPoint(getGridX() + turret2offset.x, getGridY() + turret2offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret2gridloc, getXYOffset(xyturret2), gameContext));
				map.addEntityToGrid(this.TurretList.get(1));
				
				GridPoint turret3gridloc;
				Point xyturret3 = new Point(getXYpoint().x - xCenter + 260, getXYpoint().y - yCenter + 171);
				Point turret3offset = getGridOffset(xyturret3);
				turret3gridloc = new GridPoint(getGridX() + turret3offset.x, getGridY() + turret3offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret3gridloc, getXYOffset(xyturret3), gameContext));
				map.addEntityToGrid(this.TurretList.get(2));
				
				GridPoint turret4gridloc;
				Point xyturret4 = new Point(getXYpoint().x - xCenter + 260, getXYpoint().y - yCenter + 283);
				Point turret4offset = getGridOffset(xyturret4);
				turret4gridloc = new GridPoint(getGridX() + turret4offset.x, getGridY() + turret4offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret4gridloc, getXYOffset(xyturret4), gameContext));
				map.addEntityToGrid(this.TurretList.get(3));
				
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(true);
				
				
			}
			if (clpart == 3)
			{
				hasHitBox = true;
				hitBoxLength = 245;
				hitBoxHeight = 155;
				
				GridPoint turret1gridloc;
				Point xyturret1 = new Point(getXYpoint().x - xCenter + 104, getXYpoint().y - yCenter + 154);
				Point turret1offset = getGridOffset(xyturret1);
				turret1gridloc = new GridPoint(getGridX() + turret1offset.x, getGridY() + turret1offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret1gridloc, getXYOffset(xyturret1), gameContext));
				map.addEntityToGrid(this.TurretList.get(0));
				
				GridPoint turret2gridloc;
				Point xyturret2 = new Point(getXYpoint().x - xCenter + 104, getXYpoint().y - yCenter + 300);
				Point turret2offset = getGridOffset(xyturret2);
				turret2gridloc = new GridPoint(getGridX() + turret2offset.x, getGridY() + turret2offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret2gridloc, getXYOffset(xyturret2), gameContext));
				map.addEntityToGrid(this.TurretList.get(1));
				
				GridPoint turret3gridloc;
				Point xyturret3 = new Point(getXYpoint().x - xCenter + 160, getXYpoint().y - yCenter + 144);
				Point turret3offset = getGridOffset(xyturret3);
				turret3gridloc = new GridPoint(getGridX() + turret3offset.x, getGridY() + turret3offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret3gridloc, getXYOffset(xyturret3), gameContext));
				map.addEntityToGrid(this.TurretList.get(2));
				
				GridPoint turret4gridloc;
				Point xyturret4 = new Point(getXYpoint().x - xCenter + 160, getXYpoint().y - yCenter + 310);
				Point turret4offset = getGridOffset(xyturret4);
				turret4gridloc = new GridPoint(getGridX() + turret4offset.x, getGridY() + turret4offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret4gridloc, getXYOffset(xyturret4), gameContext));
				map.addEntityToGrid(this.TurretList.get(3));
				
				GridPoint turret5gridloc;
				Point xyturret5 = new Point(getXYpoint().x - xCenter + 214, getXYpoint().y - yCenter + 144);
				Point turret5offset = getGridOffset(xyturret5);
				turret5gridloc = new GridPoint(getGridX() + turret5offset.x, getGridY() + turret5offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret5gridloc, getXYOffset(xyturret5), gameContext));
				map.addEntityToGrid(this.TurretList.get(4));
				
				GridPoint turret6gridloc;
				Point xyturret6 = new Point(getXYpoint().x - xCenter + 214, getXYpoint().y - yCenter + 310);
				Point turret6offset = getGridOffset(xyturret6);
				turret6gridloc = new GridPoint(getGridX() + turret6offset.x, getGridY() + turret6offset.y);
				TurretList.add(new BasicEntity("cl_turret_single_cannon", map,
						turret6gridloc, getXYOffset(xyturret6), gameContext));
				map.addEntityToGrid(this.TurretList.get(5));
				
				GridPoint turret7gridloc;
				Point xyturret7 = new Point(getXYpoint().x - xCenter + 368, getXYpoint().y - yCenter + 106);
				Point turret7offset = getGridOffset(xyturret7);
				turret7gridloc = new GridPoint(getGridX() + turret7offset.x, getGridY() + turret7offset.y);
				// Turrets 7 to 10 use the double cannon, so this part holds six single and four
				// double turrets at indices 0 to 9.
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret7gridloc, getXYOffset(xyturret7), gameContext));
				map.addEntityToGrid(this.TurretList.get(6));
				
				GridPoint turret8gridloc;
				Point xyturret8 = new Point(getXYpoint().x - xCenter + 368, getXYpoint().y - yCenter + 345);
				Point turret8offset = getGridOffset(xyturret8);
				turret8gridloc = new GridPoint(getGridX() + turret8offset.x, getGridY() + turret8offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret8gridloc, getXYOffset(xyturret8), gameContext));
				map.addEntityToGrid(this.TurretList.get(7));
				
				GridPoint turret9gridloc;
				Point xyturret9 = new Point(getXYpoint().x - xCenter + 458, getXYpoint().y - yCenter + 106);
				Point turret9offset = getGridOffset(xyturret9);
				turret9gridloc = new GridPoint(getGridX() + turret9offset.x, getGridY() + turret9offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret9gridloc, getXYOffset(xyturret9), gameContext));
				map.addEntityToGrid(this.TurretList.get(8));
				
				GridPoint turret10gridloc;
				Point xyturret10 = new Point(getXYpoint().x - xCenter + 458, getXYpoint().y - yCenter + 345);
				Point turret10offset = getGridOffset(xyturret10);
				turret10gridloc = new GridPoint(getGridX() + turret10offset.x, getGridY() + turret10offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret10gridloc, getXYOffset(xyturret10), gameContext));
				map.addEntityToGrid(this.TurretList.get(9));
				
				// Rows 0 and 4 block only columns 4 and 5, and rows 1 to 3 block all six columns.
				for (int i = 4; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(true);
				for (int i = 4; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(true);
			}
			if (clpart == 4)
			{
				hasHitBox = true;
				hitBoxLength = 245;
				hitBoxHeight = 155;
				
				GridPoint turret1gridloc;
				Point xyturret1 = new Point(getXYpoint().x - xCenter + 76, getXYpoint().y - yCenter + 108);
				Point turret1offset = getGridOffset(xyturret1);
				turret1gridloc = new GridPoint(getGridX() + turret1offset.x, getGridY() + turret1offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret1gridloc, getXYOffset(xyturret1), gameContext));
				map.addEntityToGrid(this.TurretList.get(0));
				
				GridPoint turret2gridloc;
				Point xyturret2 = new Point(getXYpoint().x - xCenter + 76, getXYpoint().y - yCenter + 348);
				Point turret2offset = getGridOffset(xyturret2);
				turret2gridloc = new GridPoint(getGridX() + turret2offset.x, getGridY() + turret2offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret2gridloc, getXYOffset(xyturret2), gameContext));
				map.addEntityToGrid(this.TurretList.get(1));
				
				GridPoint turret3gridloc;
				Point xyturret3 = new Point(getXYpoint().x - xCenter + 172, getXYpoint().y - yCenter + 126);
				Point turret3offset = getGridOffset(xyturret3);
				turret3gridloc = new GridPoint(getGridX() + turret3offset.x, getGridY() + turret3offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret3gridloc, getXYOffset(xyturret3), gameContext));
				map.addEntityToGrid(this.TurretList.get(2));
				
				GridPoint turret4gridloc;
				Point xyturret4 = new Point(getXYpoint().x - xCenter + 172, getXYpoint().y - yCenter + 330);
				Point turret4offset = getGridOffset(xyturret4);
				turret4gridloc = new GridPoint(getGridX() + turret4offset.x, getGridY() + turret4offset.y);
				TurretList.add(new BasicEntity("cl_turret_double_cannon", map,
						turret4gridloc, getXYOffset(xyturret4), gameContext));
				map.addEntityToGrid(this.TurretList.get(3));
				
				// Part 4 is the reverse of part 3: rows 0 and 4 block only columns 0 to 2.
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(true);
				for (int i = 0; i <= 5; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(true);
				for (int i = 0; i <= 2; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(true);
			}
			if (clpart == 5)
			{
				hasHitBox = true;
				hitBoxLength = 165;
				hitBoxHeight = 75;
				// Part 5 adds no turrets and is the only cloud eater part that sets hitBox1Offset.
				// Parts 1 to 4 keep whatever offset was there before.
				hitBox1Offset = new Point(-80, 0);
				
				for (int i = 0; i <= 3; i++)
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(true);
			}
		}

}
