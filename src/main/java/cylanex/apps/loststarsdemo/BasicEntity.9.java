package cylanex.apps.loststarsdemo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Holds every entity kind: ships, projectiles, effects, spawners and terrain walls. Each
 * setVariables_ method fills in one kind. Those methods read map, and the wall ones also read
 * mapGridLocation and xyGridLocation, so all three must be assigned before any of them runs.
 */
public class BasicEntity {
	
	/**
	 * Copied into deathDecayTime by ship setups, so every ship decays for the same time.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	
	//entity properties
	
	// general
	public boolean isVisible = true;
	private boolean isTouchable;	
	private boolean isAnimated; 
	private boolean isShip;
	
	// AI
	private boolean isEnemy;
	private boolean AIactive = true;
	
	// weapon / damage
	private boolean explodesOnImpact;
	private boolean canBeShot;
	private int impactDamage = 0;
	
	// faction overrides
	public boolean canBeShotBy_pr;	
	public boolean canBeShotBy_vc;	
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	//colors
	private static int trailColor_pr = -14951241;	
	private static int trailColor_rf = -7215043;
	private static int trailColor_sv = -1179055;
	private static int trailColor_vc = -109036;
	private int trailColor;
	
	public String faction;
	private DiceRoller dice;
	
	private String entityType;
	
	// vehicle properties / datafile stuff
	private Bitmap spritesheet;
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private int alpha;
	private int maxHealth;
		
	// locomotion
	private boolean isBlockedByTerrain = true;
	private boolean blocksMovement;
	
	private float acceleration; // pixels
	private float maxSpeed;
	private float velocity; // pixels
	
	private float turnSpeed; // degrees per turn
	
	// lifespan timer
	private boolean hasLifespan;
	private int lifespan;
	
	// decay timer
	private boolean hasDeathDecayTimer;
	private int deathDecayTime;
	
	// position
	private GridPoint mapGridLocation;	
	private Point xyGridLocation;
	
	// other properties
	private int collisionRadius;	
	private int layer;
	private boolean hasHeading;	
	
	// emitter properties
	private int trailWidth = 10;
	public Point trail1Offset;
	public Point trail2Offset;
	private boolean emitsTrail;	
	private boolean emitsTrail2; // for multiple emitters
	
	private boolean hasSmallTrail;
	
	// screenshake properties
	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;
	
	// targetting
	private BasicEntity targetEntity;
	
	// map
	private GridMap map;
	
	// shipspawner
	String shipToSpawn = "";
	boolean spawnSignalRecieved = true;
	
	//player weapons
	private int rearCannonShotsPerVolley;
	
	private boolean isPlayerShot = false;
	
	/**
	 * Needs map already set, because the target is taken from map.getPlayerEntity() at setup time.
	 */
	private void setVariables_vc_Prospector() {
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "vc";	
		
		canBeShot = true;
		
		isShip = true;
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		hasHeading = true;	
		hasLifespan = false;	
		
		explodesOnImpact = false;	
		
		collisionRadius = 80;
			
		spritesheet = loadBitmap("vc_prospector_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;
		
		layer = 2;
		blocksMovement = false;			
		
		emitsTrail = true;
		emitsTrail2 = true;
		// The two emitters mirror each other across the ship's axis: same x, y of -35 and +35.
		trail1Offset = new Point(-75, -35); // left side
		trail2Offset = new Point(-75, 35); // right side 
		
		// Ships always use their own faction colour. Projectiles instead pick a colour from the
		// faction string.
		trailColor = trailColor_vc;
        
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 30f; // degrees per turn
        
		velocity = 0;	
		maxSpeed = 1.2f;	
		acceleration = 0.1f;
		
		//weapon
		rearCannonShotsPerVolley = 4;
		
		maxHealth = 26;

	}
	
	
	/**
	 * fac must not be null, since fac.equals is called on it. "player" is stored as faction "pr"
	 * and also sets entityType and isPlayerShot. Any other value is stored unchanged and leaves
	 * entityType as it was.
	 */
	private void setVariables_HomingMissile(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "homing_missile_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		// Only the three other factions are made able to shoot the missile. The missile's own
		// faction flag is never set here. An unrecognised faction leaves every flag at false.
		if(faction.equals("pr")) {
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;
		}
		
		if(faction.equals("sv")) {
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_pr = true;
		}
		
		if(faction.equals("vc")) {
			canBeShotBy_pr = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;
		}
		
		if(faction.equals("rf")) {
			canBeShotBy_vc = true;
			canBeShotBy_pr = true;
			canBeShotBy_sv = true;
		}
		
		impactDamage = 6;
		
		isTouchable = false;	
		hasHeading = true;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		lifespan = 300;	
		collisionRadius = 4;
			
		spritesheet = loadBitmap("homing_missile_frame_0");
		alpha = 0xdd;
				
		layer = 1;
		blocksMovement = false;	
		
		trailWidth = 3;
		
		emitsTrail = true;
		hasSmallTrail = true;
		trail1Offset = new Point(3, 0);
		
		// The pr colour is the fallback. A faction that matches none of the checks below keeps it.
		trailColor = trailColor_pr;
		
		if(faction.equals("pr")) {
			trailColor = trailColor_pr;
		}
		
		if(faction.equals("rf")) {
			trailColor = trailColor_rf;
		}
		
		if(faction.equals("sv")) {
			trailColor = trailColor_sv;
		}
		
		if(faction.equals("vc")) {
			trailColor = trailColor_vc;
		}        
        
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 45; // degrees per turn
        
		// velocity starts equal to maxSpeed, so the missile flies at full speed from spawn.
		velocity = 5.5f;	
		maxSpeed = 5.5f;		
		acceleration = 0.1f;
		
		maxHealth = 1;
		
		AIactive = false;
		
		// Each setup that calls a map sound plays it once per entity created.
		map.playHomingMissileSound();
		
		
	}
	
	private void setVariables_ClusterMissile(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "cluster_missile_pr";
			
			isPlayerShot = true;
			
		} else {
			faction = fac;
		}
		
		if(faction.equals("pr")) {
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;
		}
		
		if(faction.equals("sv")) {
			canBeShotBy_vc = true;
			canBeShotBy_rf = true;
			canBeShotBy_pr = true;
		}
		
		if(faction.equals("vc")) {
			canBeShotBy_pr = true;
			canBeShotBy_rf = true;
			canBeShotBy_sv = true;
		}
		
		if(faction.equals("rf")) {
			canBeShotBy_vc = true;
			canBeShotBy_pr = true;
			canBeShotBy_sv = true;
		}
		
		impactDamage = 3;
		
		isTouchable = false;	
		hasHeading = true;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		lifespan = 250;
		collisionRadius = 4;
			
		spritesheet = loadBitmap("cluster_missile_frame_0");
		alpha = 0xdd;
				
		layer = 1;
		blocksMovement = false;			
		
		trailWidth = 3;
		
		emitsTrail = true;
		hasSmallTrail = true;
		trail1Offset = new Point(3, 0);
		
		trailColor = trailColor_pr;
		
		if(faction.equals("pr")) {
			trailColor = trailColor_pr;
		}
		
		if(faction.equals("rf")) {
			trailColor = trailColor_rf;
		}
		
		if(faction.equals("sv")) {
			trailColor = trailColor_sv;
		}
		
		if(faction.equals("vc")) {
			trailColor = trailColor_vc;
		}        
        
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn
        
		// Starts at rest. At acceleration 0.1 it takes 100 increments to reach maxSpeed 10.
		velocity = 0f;	
		maxSpeed = 10f;		
		acceleration = 0.1f;
		
		maxHealth = 1;
		
		map.playClusterMissileSound();
		
	}
	
	/**
	 * Unlike the missiles, cannon, sniper, buckshot and bomb setups set no canBeShotBy flags.
	 */
	private void setVariables_CannonShot(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "cannon_shot_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		impactDamage = 2;
		
		map.playCannonSound();
		
		isTouchable = false;	
		hasHeading = true;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		lifespan = 125;
		collisionRadius = 15;
			
		spritesheet = loadBitmap("cannon_shot_frame_0");
		// 0xdd is 221 of 255, about 87% opaque.
		alpha = 0xdd;
				
		layer = 1;
		blocksMovement = false;	
		
		emitsTrail = false;	
		
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn
        
		velocity = 10f;	
		maxSpeed = 10f;		
		acceleration = 0f;
		
	}
	
	/**
	 * Same shot as setVariables_CannonShot but with impactDamage 0. It also never assigns alpha.
	 */
	private void setVariables_CannonShotBlank(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "cannon_shot_blank_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		impactDamage = 0;
		
		map.playCannonSound();
		
		isTouchable = false;	
		hasHeading = true;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		lifespan = 125;
		collisionRadius = 15;
			
		spritesheet = loadBitmap("cannon_shot_frame_0");
				
		layer = 1;
		blocksMovement = false;	
		
		emitsTrail = false;	
		
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        		
		turnSpeed = 0; // degrees per turn
        
		velocity = 10f;	
		maxSpeed = 10f;		
		acceleration = 0f;		
		
	}
	
	/**
	 * Bombs set no heading. They are the only projectile marked as animated.
	 */
	private void setVariables_Bomb(String fac) {
		
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "bomb_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		impactDamage = 15;
		
		map.playCannonSound();
		
		isTouchable = false;	
		
		hasLifespan = true;	
		isAnimated = true;
		explodesOnImpact = true;	
		lifespan = 400;
		collisionRadius = 15;
			
		spritesheet = loadBitmap("bomb_frame_0");
				
		layer = 1;
		blocksMovement = false;	
		
		emitsTrail = false;	
		
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn
        
		velocity = 4f;	
		maxSpeed = 4f;		
		acceleration = 0f;
		
	}
	
	private void setVariables_SniperShot(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "sniper_shot_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		impactDamage = 5;
		
		map.playSniperSound();
		
		isTouchable = false;	
		hasHeading = true;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		lifespan = 80;
		collisionRadius = 15;
			
		spritesheet = loadBitmap("sniper_shot_frame_0");
				
		layer = 1;
		blocksMovement = false;	
		
		emitsTrail = false;	
		
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn
        
		velocity = 25f;	
		maxSpeed = 25f;		
		acceleration = 0f;
		
	}

	private void setVariables_Buckshot(String fac) {
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "buckshot_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		impactDamage = 1;
		
		map.playBuckshotSound();
		
		isTouchable = false;	
		hasHeading = false;	
		
		hasLifespan = true;	
		explodesOnImpact = true;	
		// With velocity 10, lifespan 27 gives about 270 pixels of travel, if both count the same
		// ticks. For comparison, cannon gives 125 * 10 = 1250 and sniper gives 80 * 25 = 2000.
		lifespan = 27;
		collisionRadius = 15;
			
		spritesheet = loadBitmap("buckshot");
				
		layer = 1;
		blocksMovement = false;	
		
		emitsTrail = false;	
		
		width = spritesheet.getWidth();	
		height = spritesheet.getHeight();	
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn
        
		velocity = 10f;	
		maxSpeed = 10f;		
		acceleration = 0f;
		
	}

	private void setVariables_ExplosionSpawner() {
		
		isTouchable = false;		
		isAnimated = false;		
		hasLifespan = true;		
		
		explodesOnImpact = false;		
		lifespan = 40;
		
		spritesheet = loadBitmap("no_spritesheet");
		layer = 2; // same as ships
		blocksMovement = false;		
		emitsTrail = false;
		
		// The size is fixed at 1x1 with centre 0,0 instead of being read from the bitmap.
		width = 1;
		height = 1;
		xCenter = 0;
		yCenter = 0;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
	
	}
	
	/**
	 * spawnSignalRecieved starts true, so a spawner is signalled as soon as it is set up.
	 */
	private void setVariables_ShipSpawner(String shipType) {
		
		entityType = "ship_spawner";
		
		isTouchable = false;		
		isAnimated = false;		
		hasLifespan = false;		
		
		explodesOnImpact = false;
		
		shipToSpawn = shipType;
		spawnSignalRecieved = true;
		
		spritesheet = loadBitmap("no_spritesheet");
		layer = 2; // same as ships
		blocksMovement = false;		
		emitsTrail = false;
		
		width = 1;
		height = 1;
		xCenter = 0;
		yCenter = 0;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_ElectricArc() {
		
		isVisible = true;
		isTouchable = false;		
		isAnimated = false;		
		hasLifespan = true;
		lifespan = 12;
		
		explodesOnImpact = false;
		
		
		// If rollTotal(1, n) yields 1..n, a roll of 90..100 (11 of 100) limits the sprite suffix
		// to 6..17. Otherwise the suffix ranges over 1..17.
		int rand = dice.rollTotal(1, 100);
		int numStartAt = 0;
		if(rand >= 90) {
			numStartAt = 5;
		}
		String spriteName = "electric_arc_" + (dice.rollTotal(1, 17-numStartAt) + numStartAt);
		
		Bitmap spritesheetTemp = loadBitmap(spriteName);
		Matrix matrix = new Matrix();
        // Under the same reading of rollTotal, this gives 0..350 degrees in steps of 10.
        matrix.postRotate(dice.rollTotal(1, 36)*10 - 10);
        // A rotating matrix makes createBitmap return a bitmap sized to the rotated bounds. width
        // and height must therefore come from spritesheet, not spritesheetTemp.
        spritesheet = Bitmap.createBitmap(spritesheetTemp, 0, 0, spritesheetTemp.getWidth(), spritesheetTemp.getHeight(), matrix, true);   
		
		layer = 3;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_Flare(String fac) {
		
		faction = fac;
		
		// Flares start invisible and have no lifespan. The sprite name is built from fac as given,
		// with no "player" mapping.
		isVisible = false;
		isTouchable = false;		
		isAnimated = false;		
		hasLifespan = false;
		
		explodesOnImpact = false;
		
		spritesheet = loadBitmap(faction+"_flare");
    	
		layer = 1;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_Mine(String fac) {
		
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		if(fac.equals("player")){
			faction = "pr";
			entityType = "mine_pr";
			
			isPlayerShot = true;
		} else {
			faction = fac;
		}
		
		isTouchable = false;		
		isAnimated = true;		
		hasLifespan = false;
		
		explodesOnImpact = false;
		
		// Uses faction after the "player" mapping, so a player mine loads "pr_mine_frame_0".
		spritesheet = loadBitmap(faction+"_mine_frame_0");
    	
		layer = 2;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_CannonShotExplosion(int type) {
		
		// Explosions and muzzle flashes ignore terrain blocking.
		isBlockedByTerrain = false;
		isTouchable = false;		
		isAnimated = true;		
		hasLifespan = true;
		
		explodesOnImpact = false;		
		lifespan = 20;
		
		switch(type) {
		case 1:			
			spritesheet = loadBitmap("cannon_explosion_sheet_1");
			break;
		case 2:			
			spritesheet = loadBitmap("cannon_explosion_sheet_2");
			break;
		// Any type other than 2 falls back to sheet 1.
		default:
			spritesheet = loadBitmap("cannon_explosion_sheet_1");
			break;
		}
		
		layer = 3;
		blocksMovement = false;		
		emitsTrail = false;
		
		// The sheet is treated as a 3x3 grid of frames. For example, a 300x300 sheet gives 100x100
		// frames centred at 50,50.
		width = spritesheet.getWidth()/3;
		height = spritesheet.getHeight()/3;
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_MediumExplosion(int type) {
		
		isBlockedByTerrain = false;
		isTouchable = false;		
		isAnimated = true;		
		hasLifespan = true;
		
		explodesOnImpact = false;		
		lifespan = 20;
		
		switch(type) {
		case 1:			
			spritesheet = loadBitmap("medium_explosion_sheet_1");
			break;
		default:
			spritesheet = loadBitmap("medium_explosion_sheet_1");
			break;
		}
		
		layer = 3;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth()/3;
		height = spritesheet.getHeight()/3;
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	private void setVariables_MuzzleFlash() {
		
		isBlockedByTerrain = false;
		isTouchable = false;		
		hasLifespan = true;
		hasHeading = true;
		
		explodesOnImpact = false;		
		lifespan = 5;
		
		spritesheet = loadBitmap("muzzle_flash_0_frame_0");
		
		layer = 3;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
	}
	
	/**
	 * The wall entity itself has blocksMovement false. Blocking comes from the grid squares marked
	 * below.
	 */
	private void setVariables_bg_pg_wall_temple_tilted() {
		
		isTouchable = false;		
		
		hasLifespan = false;
		
		explodesOnImpact = false;		
		
		spritesheet = loadBitmap("bg_pg_wall_temple_tilted");
		
		layer = 0;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
		// Writes into the existing xyGridLocation, which must not be null.
		xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        
        // set blocked squares
        int w = width/map.getGridSize();
        // Integer division drops partial cells. For example, width 250 with grid size 64 gives 3
        // columns.
        int h = height/map.getGridSize();
        
        for(int i=0; i<w; i++) {
            for(int j=0; j<h; j++) {
                // Cells that fall past the map edge are skipped, so a wall near the border is
                // clipped, not out of range.
                if(mapGridLocation.getX()+i < map.getMapSize().getX()
                        && mapGridLocation.getY()+j < map.getMapSize().getY()) {
                	
                	// Rows 0 and 1 block only columns 0 to 2. Every row from 2 down blocks its
                	// full width.
                	if(j <= 1) {
                		
                		if(i <= 2) {
                			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                		}
                	} else {
                		map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                	}
                	
                }
            }
        }
	}
	
	private void setVariables_bg_pg_wall_city_tilted() {
		
		isTouchable = false;		
		
		hasLifespan = false;
		
		explodesOnImpact = false;		
		
		spritesheet = loadBitmap("bg_pg_wall_city_tilted");
		
		layer = 0;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        
        // set blocked squares
        int w = width/map.getGridSize();
        int h = height/map.getGridSize(); 
        
        
        for(int i=0; i<w; i++) {
            for(int j=0; j<h; j++) {
                if(mapGridLocation.getX()+i < map.getMapSize().getX()
                        && mapGridLocation.getY()+j < map.getMapSize().getY()) {   
                	
                	// Row 0 blocks columns 2 and up. Row 1 blocks columns 1 and 2. Rows 2 and 3
                	// block columns 0 to 2. Rows 4 and beyond stay open.
                	if(j == 0) {
                		if(i >= 2) {
                			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                		}
                	} else if(j == 1) {
                		if(i == 1 || i == 2) {
                			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                		}
                	} else if (j == 2 || j == 3) {
                		if(i <= 2) {
                			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                		}
                	}

                }
            }
        }
	}
	
	private void setVariables_bg_pg_wall_temple() {
		
		isTouchable = false;		
		
		hasLifespan = false;
		
		explodesOnImpact = false;		
		
		spritesheet = loadBitmap("bg_pg_wall_temple");
		
		layer = 0;
		blocksMovement = false;		
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;	
		yCenter = height/2;
        
		turnSpeed = 0; // degrees per turn       
		velocity = 0;   
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        
        // set blocked squares
        int w = width/map.getGridSize();
        int h = height/map.getGridSize();
        
        for(int i=0; i<w; i++) {
            for(int j=0; j<h; j++) {
                if(mapGridLocation.getX()+i < map.getMapSize().getX()
                        && mapGridLocation.getY()+j < map.getMapSize().getY()) {
                 	
                	// Row 0 stays open. Every lower row blocks its full width.
                	if(j >= 1) {
                		map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
                	}

                }
            }
        }
	}
    
}
