package cylanex.apps.loststarsdemo;
import android.graphics.Bitmap;
import android.graphics.Point;

/*
 * An entity in the game scene. The setVariables_ methods give an entity its role: the sprite it
 * is drawn with, its movement values, how it can be shot and which grid squares of the map it
 * blocks.
 */
public class BasicEntity {
	
	
	private boolean isShip;
	private boolean canBeShot;
	private boolean hasDeathDecayTimer;
	/**
	 * Static and not final, so one value is shared by all entities. Each setup copies it into
	 * deathDecayTime at that moment.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	public String faction;
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	private boolean hasHitBox;
	private int hitBoxLength;
	private int hitBoxHeight;
	
	private boolean isEnemy;
	
	private int maxHealth;
	
	private int width;
	private int height;
	private int xCenter; // Used to align image center to xyGridLocation.
	private int yCenter; // Used to align image center to xyGridLocation.
	private boolean blocksMovement;
	private boolean isTouchable;
	private boolean hasLifespan;
	private boolean explodesOnImpact;
	private boolean emitsTrail;
	
	
	/**
	 * Must be non-null before any setVariables_ method runs; they write into this Point rather
	 * than replace it.
	 */
	private Point xyGridLocation;
	/**
	 * Every footprint offset added to this is zero or positive, so it is the lowest-x, lowest-y
	 * corner of the squares an entity blocks.
	 */
	private GridPoint mapGridLocation;
	private int collisionRadius;
	private int layer;
	private int deathDecayTime;

	
	private float turnSpeed;
	private float velocity;
	private float maxSpeed;
	private float acceleration;

	private Bitmap spritesheet;
	private GridMap map;
	
	
	
	
	
	/**
	 * Sets up one piece of a multi-part ship in faction "pr". map, mapGridLocation and
	 * xyGridLocation must already be non-null, since all three are dereferenced. partType picks
	 * both the sprite "bg_sevone_left_<n>" and the footprint; a value outside 1 to 5 still loads a
	 * sprite but blocks no squares.
	 */
	private void setVariables_sevone_left (int partType) {		
			
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;
		
		this.faction = "pr";
		
		// Shootable by the three factions other than its own "pr"; canBeShotBy_pr is not assigned
		// here.
		this.canBeShot = true;
		this.hasDeathDecayTimer = true;
		// This is a copy of the int, so a later change to SHIP_DEATH_DECAY_TIME doesn't reach
		// entities already set up.
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		this.isShip = true;
		this.canBeShotBy_rf = true;
		this.canBeShotBy_vc = true;
		this.canBeShotBy_sv = true;
		
		
		this.spritesheet = loadBitmap("bg_sevone_left_"+partType);
		this.layer = 0;
		// This field stays false. Blocking is applied to the map's grid squares below instead.
		this.blocksMovement = false;
		this.emitsTrail = false;
		
		// Width and height come from the sprite, so loadBitmap must run first. The centres, the
		// collision radius and xyGridLocation below all derive from them. Integer halves round
		// down: a 65 px wide sprite gives xCenter 32.
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;
		// Half the sprite height; a 120 px tall sprite gives 60.
		this.collisionRadius = this.height / 2;
		
		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;
		
		
		this.maxHealth = 800;
		
		// Left-hand pieces use column offsets 1 to 3 and right-hand pieces 0 to 2. Part 1 blocks
		// rows 1 and 2 only, so row 0 stays open.
		if (partType==1) {		
			for(int i=0; i<=3; i++)
				;
			for(int i=1; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=1; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==2) {				
			// Row 0 uses setBlocksMovementShips while rows 1 and 2 use setBlocksMovement, so the
			// top row of parts 2 to 4 gets only the ships flag.
			for(int i=1; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=1; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=1; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==3) {				
			for(int i=2; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=2; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=2; i<=3; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==4) {				
			for(int i=2; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=2; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=2; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==5) {				
			// Part 5 moves yCenter down one pixel, sets collisionRadius to zero (x - x) and blocks
			// no grid squares.
			this.yCenter = this.yCenter + 1;
			this.collisionRadius = this.collisionRadius - this.collisionRadius;
			for(int i=2; i<=2; i++)
				;
			for(int i=2; i<=2; i++)
				;
			for(int i=2; i<=2; i++)
				;
		}
		
	}
	
	/**
	 * Mirror of setVariables_sevone_left using "bg_sevone_right_<n>", with the same preconditions
	 * and the same handling of a partType outside 1 to 5.
	 */
	private void setVariables_sevone_right (int partType) {
						
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;
		
		this.faction = "pr";
		
		this.canBeShot = true;
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		this.isShip = true;
		this.canBeShotBy_rf = true;
		this.canBeShotBy_vc = true;
		this.canBeShotBy_sv = true;
		
		this.spritesheet = loadBitmap("bg_sevone_right_"+partType);
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;
		this.collisionRadius = this.height / 2;
		
		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;
		
		
		this.maxHealth = 800;
		
		// Right-hand pieces occupy columns 0 to 2. Parts 2 and 3 produce the same footprint; part
		// 4 drops column 0.
		if (partType==1) {		
			for(int i=0; i<=2; i++)
				;
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==2) {				
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==3) {				
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=0; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==4) {				
			for(int i=1; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+0).setBlocksMovementShips(true);
			for(int i=1; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+1).setBlocksMovement(true);
			for(int i=1; i<=2; i++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		
		if (partType==5) {				
			this.yCenter = this.yCenter + 1;
			this.collisionRadius = this.collisionRadius - this.collisionRadius;
			for(int i=2; i<=2; i++)
				 ;
			for(int i=2; i<=2; i++)
				;
			for(int i=2; i<=2; i++)
				;
		}
		
	}
	
	/**
	 * Blocks only the player, on the single square at mapGridLocation, through
	 * setBlocksMovementPlayer. The sprite size still sets xCenter and yCenter. collisionRadius,
	 * maxHealth and the shooting flags are not assigned, so they keep their earlier values.
	 */
	private void setVariables_bg_blocks_player () {
		
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;
		
		this.spritesheet = loadBitmap("_null");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;
		
		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;

		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovementPlayer(true);
	}
	
	/**
	 * Blocks a plus shape of five squares: the centre (1,1) and its four neighbours. variationNum
	 * picks only the sprite, not the footprint.
	 */
	private void setVariables_bg_ms_large_silo (int variationNum) {
				
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_large_silo_"+variationNum);
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;

		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_processing_plant () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_processing_plant");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		// The offsets move the image centre relative to the grid point. A 200 by 160 sprite gives
		// xyGridLocation (120, 120).
		this.xyGridLocation.x = this.xCenter + 20;
		this.xyGridLocation.y = this.yCenter + 40;

		// A 6 by 4 block at columns 2 to 7 and rows 1 to 4 (24 squares), plus two squares at
		// column 1 on rows 3 and 4, for 26 in total.
		for(int i=2; i <= 7; i++) //x
			for(int ii=1; ii <= 4; ii++) //y
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+ii).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+4).setBlocksMovement(true);
	}

	/**
	 * Enemy structure with 35 health. faction is not assigned here, and canBeShotBy_vc keeps
	 * whatever value it had.
	 */
	private void setVariables_bg_vc_fuel_station () {
		
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;
		this.isEnemy = true;
		this.canBeShot = true;
		this.hasDeathDecayTimer = true;
		this.deathDecayTime = SHIP_DEATH_DECAY_TIME;
		this.canBeShotBy_pr = true;
		this.canBeShotBy_rf = true;
		this.canBeShotBy_sv = true;

		this.spritesheet = loadBitmap("bg_vc_fuel_station");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.maxHealth = 35;

		this.hasHitBox = true;
		// The hit box is half the sprite on each axis; a 90 by 60 sprite gives 45 by 30.
		this.hitBoxLength = this.width / 2;
		this.hitBoxHeight = this.height / 2;

		// A 100 by 80 sprite gives xyGridLocation (30, 20).
		this.xyGridLocation.x = this.xCenter - 20;
		this.xyGridLocation.y = this.yCenter - 20;

		// Blocks a full 3 by 3 square, offsets 0 to 2 on both axes.
		for(int i=0; i <= 2; i++)
			for(int ii=0; ii <= 2; ii++)
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+ii).setBlocksMovement(true);
	}

	/**
	 * Generic scenery for any image name. It blocks no grid squares and sets no health, collision
	 * radius or shooting flags, so those keep their earlier values (false, 0 or null on a new
	 * object).
	 */
	private void setVariables_Doodad (String imgName) {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap(imgName);
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;
	}

	/**
	 * The six small silos differ only in sprite and in the xyGridLocation offset. Each blocks just
	 * the square at mapGridLocation.
	 */
	private void setVariables_bg_ms_small_silo_1 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_1");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter - 20;
		this.xyGridLocation.y = this.yCenter - 10;

		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}
	
	private void setVariables_bg_ms_small_silo_2 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_2");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter - 10;
		this.xyGridLocation.y = this.yCenter;

		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}
	
	private void setVariables_bg_ms_small_silo_3 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_3");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter - 20;
		this.xyGridLocation.y = this.yCenter - 20;

		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_4 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_4");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter - 20;
		this.xyGridLocation.y = this.yCenter - 20;

		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}

	private void setVariables_bg_ms_small_silo_5 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_5");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter + 10;

		
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}
	
	private void setVariables_bg_ms_small_silo_6 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_ms_small_silo_6");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter + 10;

		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+0).setBlocksMovement(true);
	}
	
	/**
	 * Three squares of a 2 by 2 box; (0,0) stays open.
	 */
	private void setVariables_bg_sn_ast_1 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_sn_ast_1");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;

		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
	}
	
	/**
	 * Ten squares inside a 4 by 4 box. The open squares are (0,0), (3,1), (0,2), (1,2), (0,3) and
	 * (1,3).
	 */
	private void setVariables_bg_sn_ast_2 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_sn_ast_2");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;

		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+3).setBlocksMovement(true);
	}
	
	/**
	 * Ten squares inside a 4 by 4 box. The open squares are (0,0), (3,0), (3,2), (0,3), (2,3) and
	 * (3,3).
	 */
	private void setVariables_bg_sn_ast_3 () {
		this.isTouchable = false;
		this.hasLifespan = false;
		this.explodesOnImpact = false;

		this.spritesheet = loadBitmap("bg_sn_ast_3");
		this.layer = 0;
		this.blocksMovement = false;
		this.emitsTrail = false;

		this.width = this.spritesheet.getWidth();
		this.height = this.spritesheet.getHeight();
		this.xCenter = this.width / 2;
		this.yCenter = this.height / 2;
		this.turnSpeed = 0;
		this.velocity = 0;
		this.maxSpeed = 0;
		this.acceleration = 0;

		this.xyGridLocation.x = this.xCenter;
		this.xyGridLocation.y = this.yCenter;

		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+3, mapGridLocation.getY()+1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+0, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX()+1, mapGridLocation.getY()+3).setBlocksMovement(true);
	}
}
