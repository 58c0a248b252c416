package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * One entity type for ships, turrets and stations; each setVariables method fills in the fields
 * for one kind, and fields a given method leaves alone keep their prior or default values.
 */
public class BasicEntity {
    private String entityType;
    
    private GridMap map;
    
    private Context gameContext;
    
    private Bitmap spritesheet;
    
    private int xCenter;
    private int yCenter;
    
    private int width;
    private int height;
    
    private float velocity;
    private float maxSpeed;
    private float acceleration;
    
    private float turnSpeed;
    
    private GridPoint mapGridLocation;
    private Point xyGridLocation;
    
    private Heading heading;
    private int collisionRadius;
    
    private boolean isShip;
    private boolean canBeShot;
    private boolean isTurret;
    private boolean isTouchable;
    
    private boolean hasLifespan;
    private boolean explodesOnImpact;
    
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;
    
    private boolean hasDeathDecayTimer;
    private int deathDecayTime;
    
    /**
     * Every ship type copies this shared value into deathDecayTime, so changing it changes the
     * decay time for all of them at once.
     */
    private static int SHIP_DEATH_DECAY_TIME = 600;
    
    private int layer;
    
    private boolean isEnemy;
    
    private BasicEntity targetEntity;
    private boolean hasHeading;
    
    private boolean blocksMovement;
    
    public String faction;
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	/**
	 * ARGB colours; the leading 0xFF makes the trail fully opaque.
	 */
	private static int trailColor_rf = 0xFF91E83D;
	private static int trailColor_vc = 0xFFFE5614;
	
	private boolean emitsTrail;
	public Point trail1Offset;
	private boolean emitsTrail2;
	public Point trail2Offset;
	private int trailColor;

	
	private boolean hasHitBox;
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	
	private Point hitBox1Offset;
	private Point hitBox2Offset;
	private Point hitBox3Offset;
	
	private int hitBoxLength;
	private int hitBoxHeight;
	
	private int hitBoxLength2;
	private int hitBoxHeight2;
	
	private int hitBoxLength3;
	private int hitBoxHeight3;
	
	private int dropMineShotsPerVolley;
	private int dropMineCooldown;
	private int dropMineCooldown_small;
	private int dropMineCooldown_big;
	private int dropMineTimesFired;
	
	private int left_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonShotsPerVolley;

	private int foreCannonShotsPerVolley;

	private int maxHealth;
	
	/**
	 * Filled only by the command ship setups, which must find it non-null and empty because they
	 * read back turrets by fixed index.
	 */
	ArrayList<BasicEntity> TurretList;
	
	//Pixel remainder of an offset within an 80-pixel grid cell
	private Point getXYOffset(Point offset) {
		// Java's % keeps the sign of the dividend, so a negative offset gives a negative
		// remainder, e.g. (250, -95) gives (10, -15).
		return new Point (offset.x % 80, offset.y % 80);
	}
	
	//Number of whole 80-pixel grid cells in an offset
	private Point getGridOffset(Point offset) {
		// Division truncates toward zero, so (250, -95) gives (3, -1) and -63 gives 0, not -1;
		// paired with getXYOffset the two parts always add back to the input.
		return new Point (offset.x / 80, offset.y / 80);
	}
	
	private void setVariables_rf_Broadside() {
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "rf";
		
		canBeShot = true;
		isShip = true;
		// Requires map to be set and to hold the player before this runs; every setup in this
		// class does the same.
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;
        hasHitBox = true;
        hitBoxLength = 155;
        hitBoxHeight = 27;
        // The bitmap must load before width and height are read from it below.
        spritesheet = loadBitmap("rf_broadside_frame_0");
        // Only the other factions' flags are set; the rf flag is left as it was, false by default.
        canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        trail1Offset = new Point(-145, 0);
        trailColor = trailColor_rf;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // Integer halving: a 311-pixel-wide sprite gives xCenter 155.
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 20;
        velocity = 0;
        maxSpeed = 1.15f;
        acceleration = 0.3f;
        
        left_broadsideCannonShotsPerVolley = 2;
        
        maxHealth = 135;
	}
	
	private void setVariables_rf_CrimsonGiant() {
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "rf";
		
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;
        hasHitBox = true;
        hitBoxLength = 165;
        hitBoxHeight = 60;
        spritesheet = loadBitmap("rf_crimsongiant_frame_0");
        canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-140, -8);
        trail2Offset = new Point(-140, 8);
        trailColor = trailColor_rf;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 25;
        velocity = 0;
        maxSpeed = 1.0f;
        acceleration = 0.25f;
        
        left_broadsideCannonShotsPerVolley = 1;
        right_broadsideCannonShotsPerVolley = 1;
        
        maxHealth = 100;
	}
	
	private void setVariables_rf_Hammer() {
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
		
		faction = "rf";
		
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        // With a zero radius, hits on this ship come from the offset hitbox alone.
        collisionRadius = 0;
        hasHitBox = true;
        hitBox1Offset = new Point(4, 0);
        hitBoxLength = 45;
        hitBoxHeight = 30;
        spritesheet = loadBitmap("rf_hammer_frame_0");
        canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        trail1Offset = new Point(-38, 0);
        trailColor = trailColor_rf;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 65;
        velocity = 0;
        maxSpeed = 2.9f;
        acceleration = 0.35f;
        
        maxHealth = 16;
        foreCannonShotsPerVolley = 1;
	}
	
	private void setVariables_rf_Phantom() {
		
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
		
		faction = "rf";
		
		canBeShot = true;
		isShip = true;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 45;
        hasHitBox = true;
        hitBoxLength = 45;
        hitBoxHeight = 80;
        spritesheet = loadBitmap("rf_phantom_frame_0");
        canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-25, -25);
        trail2Offset = new Point(-25, 25);
        trailColor = trailColor_rf;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 40;
        velocity = 0;
        maxSpeed = 2.55f;
        acceleration = 0.5f;
        
        foreCannonShotsPerVolley = 2;
        
        maxHealth = 32;
	}
	
	/**
	 * entityType is set only by this setup.
	 */
	private void setVariables_vc_Guard(int level) {
		
		entityType = "vc_guard";
		
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
		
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
        collisionRadius = 45;
        spritesheet = loadBitmap("vc_guard_frame_0");
        canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-17, -25);
        trail2Offset = new Point(-17, 25);
        trailColor = trailColor_vc;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 60;
        velocity = 0;
        maxSpeed = 1.55f;
        acceleration = 0.3f;
        
        // Any level other than 0 or 1 leaves foreCannonShotsPerVolley and maxHealth unchanged, 0
        // unless set elsewhere.
        if (level == 0) {
    		foreCannonShotsPerVolley = 2;
    		maxHealth = 18;
    	} else if (level == 1) {
    		foreCannonShotsPerVolley = 1;
    		maxHealth = 12;
    	}
        
	}
	
	private void setVariables_rf_Minelayer() {
		
        death_screenShakeDuration = 350;
        death_screenShakeMagnitude = 2;
		
		faction = "rf";
		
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
        hasHitBox = true;
        hitBoxLength = 70;
        hitBoxHeight = 60;
        spritesheet = loadBitmap("rf_minelayer_frame_0");
        canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
        layer = 2;
        blocksMovement = false;
        emitsTrail = true;
        emitsTrail2 = true;
        trail1Offset = new Point(-35, -50);
        trail2Offset = new Point(-35, 50);
        trailColor = trailColor_rf;
        
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;
        
        turnSpeed = 40;
        velocity = 0;
        maxSpeed = 1.8f;
        acceleration = 0.2f;
        
        dropMineShotsPerVolley = 2;
        // The cooldown starts at the small value; dropMineTimesFired is reset so the first volley
        // counts from zero.
        dropMineCooldown = 2000;
        dropMineCooldown_small = 2000;
        dropMineCooldown_big = 9000;
        dropMineTimesFired = 0;
        maxHealth = 32;
	}
	
	/**
	 * dir must be one of "l", "r", "u" or "d": it picks both the sprite and the heading with the
	 * turret layout. Any other value leaves heading unset and every turret offset at (0, 0).
	 */
	private void setVariables_sv_CommandShip(String dir) {
        death_screenShakeDuration = 800;
        death_screenShakeMagnitude = 7;
		
		faction = "sv";
		
		canBeShot = true;
		isTurret = true;
		targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isTouchable = false;
		hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;
		// Each facing has its own sprite, named by suffixing dir.
		spritesheet = loadBitmap("sv_commandship_" + dir);
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 1;
		blocksMovement = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0.5f;
		acceleration = 0.2f;
		
		left_broadsideCannonShotsPerVolley = 0;
		
		maxHealth = 270;
		
		emitsTrail = true;
		trail1Offset = new Point(-70, -15);
		
		emitsTrail2 = true;
		trail2Offset = new Point(-70, 15);
		trailColor = 0xFF2B3EFF;
		

        // Three hitboxes lie along the hull's long axis at offsets 20, 0 and -80.
        hasHitBox = true;
        hitBoxLength = 100;
        hitBoxHeight = 40;
        hitBox1Offset = new Point(20, 0);
        
        hasHitBox2 = true;
        hitBoxLength2 = 40;
        hitBoxHeight2 = 200;
        hitBox2Offset = new Point(0, 0);
        
        hasHitBox3 = true;
        hitBoxLength3 = 40;
        hitBoxHeight3 = 120;
        hitBox3Offset = new Point(-80, 0);
		
		// The in-cell position is set to the sprite centre before the emplacement points are
		// derived from getXYpoint().
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		//Turret emplacement creation, mirrored for each facing direction
		Point turretOffset1 = new Point();
		Point turretOffset2 = new Point();
		Point turretOffset3 = new Point();
		Point turretOffset4 = new Point();
		Point turretOffset5 = new Point();
		Point turretOffset6 = new Point();
		
		// Left and right mirror each other along x; up and down reuse the same numbers with x and
		// y swapped, so 72 is always the side distance and 63, 40 and 45 lie along the hull.
		if (dir.equals("l")) {
			heading = new Heading(1.0f, 0.0f);
			turretOffset1 = new Point(getXYpoint().x - 63, getXYpoint().y - 72);
			turretOffset2 = new Point(getXYpoint().x - 63, getXYpoint().y + 72);
			turretOffset3 = new Point(getXYpoint().x - 40, getXYpoint().y - 72);
			turretOffset4 = new Point(getXYpoint().x - 40, getXYpoint().y + 72);
			turretOffset5 = new Point(getXYpoint().x + 45, getXYpoint().y + 0);
			turretOffset6 = new Point(getXYpoint().x + 63, getXYpoint().y + 0);
		} else if (dir.equals("r")) {
			heading = new Heading(-1.0f, 0.0f);
			turretOffset1 = new Point(getXYpoint().x + 63, getXYpoint().y - 72);
			turretOffset2 = new Point(getXYpoint().x + 63, getXYpoint().y + 72);
			turretOffset3 = new Point(getXYpoint().x + 40, getXYpoint().y - 72);
			turretOffset4 = new Point(getXYpoint().x + 40, getXYpoint().y + 72);
			turretOffset5 = new Point(getXYpoint().x - 45, getXYpoint().y + 0);
			turretOffset6 = new Point(getXYpoint().x - 63, getXYpoint().y + 0);
		} else if (dir.equals("u")) {
			heading = new Heading(0.0f, -1.0f);
			turretOffset1 = new Point(getXYpoint().x - 72, getXYpoint().y + 63);
			turretOffset2 = new Point(getXYpoint().x + 72, getXYpoint().y + 63);
			turretOffset3 = new Point(getXYpoint().x + 72, getXYpoint().y + 40);
			turretOffset4 = new Point(getXYpoint().x - 72, getXYpoint().y + 40);
			turretOffset5 = new Point(getXYpoint().x + 0, getXYpoint().y - 45);
			turretOffset6 = new Point(getXYpoint().x + 0, getXYpoint().y - 63);
		} else if (dir.equals("d")) {
			heading = new Heading(0.0f, 1.0f);
			turretOffset1 = new Point(getXYpoint().x - 72, getXYpoint().y - 63);
			turretOffset2 = new Point(getXYpoint().x + 72, getXYpoint().y - 63);
			turretOffset3 = new Point(getXYpoint().x + 72, getXYpoint().y - 40);
			turretOffset4 = new Point(getXYpoint().x - 72, getXYpoint().y - 40);
			turretOffset5 = new Point(getXYpoint().x + 0, getXYpoint().y + 45);
			turretOffset6 = new Point(getXYpoint().x + 0, getXYpoint().y + 63);
		}
		
		// Each point is split into whole grid cells, added to this ship's grid cell, plus the
		// remaining pixels inside that cell. For example, x 100 - 63 = 37 stays in the same cell
		// at pixel 37.
		Point o1g = getGridOffset(turretOffset1);
		Point o1xy = getXYOffset(turretOffset1);
		Point o2g = getGridOffset(turretOffset2);
		Point o2xy = getXYOffset(turretOffset2);
		Point o3g = getGridOffset(turretOffset3);
		Point o3xy = getXYOffset(turretOffset3);
		Point o4g = getGridOffset(turretOffset4);
		Point o4xy = getXYOffset(turretOffset4);
		Point o5g = getGridOffset(turretOffset5);
		Point o5xy = getXYOffset(turretOffset5);
		Point o6g = getGridOffset(turretOffset6);
		Point o6xy = getXYOffset(turretOffset6);
		
		// Fixed indexes 0 to 5 below assume TurretList was empty on entry; any earlier entries
		// would make the wrong entities get added to the grid.
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o1g.x,
											   		 this.getGridY() + o1g.y), 
									   o1xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(0));
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o2g.x,
											   		 this.getGridY() + o2g.y), 
									   o2xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(1));
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o3g.x,
											   		 this.getGridY() + o3g.y), 
									   o3xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(2));
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o4g.x,
											   		 this.getGridY() + o4g.y), 
									   o4xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(3));
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o5g.x,
											   		 this.getGridY() + o5g.y), 
									   o5xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(4));
		TurretList.add(new BasicEntity("sv_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o6g.x,
											   		 this.getGridY() + o6g.y), 
									   o6xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(5));
		
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
	}
	
	/**
	 * Stationary station: maxSpeed and acceleration are 0, and its four turrets all sit on the
	 * back half of the hull.
	 */
	private void setVariables_rf_CommandShip() {
        death_screenShakeDuration = 900;
        death_screenShakeMagnitude = 9;
		
		faction = "rf";
		
		canBeShot = true;
		isTurret = true;
		targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isTouchable = false;
		hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 30;
		spritesheet = loadBitmap("rf_commandship");
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;
		
		layer = 1;
		blocksMovement = false;

		emitsTrail = true;
		trail1Offset = new Point(-160, 0);
		trailColor = trailColor_rf;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 20;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		left_broadsideCannonShotsPerVolley = 0;
		
		maxHealth = 180;
		
		// Shifts the in-cell reference point 20 pixels right of the sprite centre; all turret
		// positions below are measured from it.
		int featureX = 20;
		
		xyGridLocation.x = xCenter + featureX;
		xyGridLocation.y = yCenter;
		
        // The three hitboxes cover the rear section, the central body and the front section along
        // x, from -305 to 250.
        hasHitBox = true;
        hitBoxLength = 95;
        hitBoxHeight = 360;
        hitBox1Offset = new Point(-305, 0);
        
        hasHitBox2 = true;
        hitBoxLength2 = 415;
        hitBoxHeight2 = 167;
        hitBox2Offset = new Point(0, 0);
        
        hasHitBox3 = true;
        hitBoxLength3 = 120;
        hitBoxHeight3 = 405;
        hitBox3Offset = new Point(250, 0);
		
       //Turret emplacement creation
		Point turretOffset1 = new Point(getXYpoint().x - 300, getXYpoint().y + 152); //bottom back
		Point o1g = getGridOffset(turretOffset1);
		Point o1xy = getXYOffset(turretOffset1);
		
		Point turretOffset2 = new Point(getXYpoint().x - 300, getXYpoint().y - 152); //top back
		Point o2g = getGridOffset(turretOffset2);
		Point o2xy = getXYOffset(turretOffset2);
		
		Point turretOffset3 = new Point(getXYpoint().x - 275, getXYpoint().y - 212); //Top near
		Point o3g = getGridOffset(turretOffset3);
		Point o3xy = getXYOffset(turretOffset3);
		
		Point turretOffset4 = new Point(getXYpoint().x - 275,  getXYpoint().y + 212); //Bottom near
		Point o4g = getGridOffset(turretOffset4);
		Point o4xy = getXYOffset(turretOffset4);
		
		// Fixed indexes 0 to 3 below assume TurretList was empty on entry.
		TurretList.add(new BasicEntity("rf_turret_barrel_cannon", 
									   map, 
									   new GridPoint(this.getGridX() + o1g.x,
											   		 this.getGridY() + o1g.y), 
									   o1xy,
									   gameContext));
		map.addEntityToGrid(TurretList.get(0));
		TurretList.add(new BasicEntity("rf_turret_barrel_cannon",
				   					   map, 
				   					   new GridPoint(this.getGridX() + o2g.x,
				   									 this.getGridY() + o2g.y), 
				   					   o2xy,
				   					   gameContext));
		map.addEntityToGrid(TurretList.get(1));
		TurretList.add(new BasicEntity("rf_turret_barrel_cannon", 
				   					   map, 
				   					   new GridPoint(this.getGridX() + o3g.x,
				   							   		 this.getGridY() + o3g.y), 
				   					   o3xy,
				   					   gameContext));
		map.addEntityToGrid(TurretList.get(2));
		TurretList.add(new BasicEntity("rf_turret_barrel_cannon",
				   					   map, 
				   					   new GridPoint(this.getGridX() + o4g.x,
				   							   		 this.getGridY() + o4g.y), 
				   					   o4xy,
				   					   gameContext));
		map.addEntityToGrid(TurretList.get(3));
		
		// Integer division drops a partly covered last column or row. A 730-pixel width over
		// 80-pixel squares gives 9 columns.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		//Mark the grid squares covered by the hull as blocked
		for (int i = 0; i < w; i++) {
			
			for (int j = 0; j < h; j++) {
				
				// Every square in the w by h block blocks AI movement; ship blocking below is
				// limited to the hull outline.
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementAI(true);
				
				// The ship-blocking flags are set only for squares inside the map size.
				if (mapGridLocation.getX() + i < map.getMapSize().getX() && mapGridLocation.getY() + j < map.getMapSize().getY()) {						
										
					// The outline, by column from the left: column 0 rows 2 to 7, column 1 rows 1
					// to 8, columns 2 to 6 rows 3 to 6, and columns 7 and 8 every row.
					if (i == 0 && j >= 2 && j <= 7) {
						map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(true);
					}
					
					if (i == 1 && j >= 1 && j <= 8) {
						map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(true);
					}
					
					if (i >= 2 && i <= 6 && j >= 3 && j <= 6) {
						map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(true);
					}
					
					if (i == 7 || i == 8) {
						map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(true);
					}
					
				}
			
			}
			
		}
	}
	
}
