package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * One class covers ships, turrets and turret barrels. Each setVariables_* method fills in the
 * fields for one kind, and any field a method does not assign keeps its previous or default value.
 */
public class BasicEntity {

	/**
	 * Every entity configured here copies this into deathDecayTime. It is static and not final, so
	 * changing it affects only entities configured afterwards.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;
	/**
	 * Int color shared by the trails of all pr ships.
	 */
	private static int trailColor_pr = -14951241;

	/*
	 * Basic entity properties
	 */
	private int width;	
	private int height;
	private int xCenter;
	private int yCenter;
	
	private Bitmap spritesheet;
	
	private String entityType;
	
	public String faction;
	
	// draw layer: barrels use 3, ships 2, turret bases 0
	private int layer;
	
	private Context gameContext;

	private boolean isEnemy;
	private boolean isAlly;
	private boolean isShip;
	private boolean isTurret;
	private boolean isTouchable;
	private boolean canBeShot; // can be destroyed by bullets

	private Point xyGridLocation;
	
	private GridPoint mapGridLocation;

	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	private boolean blocksMovement;
	
	private boolean hasLifespan;
	private boolean emitsTrail;
	public Point trail1Offset;
	public Point trail2Offset;
	private boolean emitsTrail2;
	private int trailColor;
	
	private boolean explodesOnImpact;
	private int collisionRadius;
	

	private boolean hasDeathDecayTimer;
	private int deathDecayTime;

	// Ship-specific properties
	// for ally ships & turrets & barrels
	private boolean hasHeading;
	private BasicEntity targetEntity;
	
	// death screen shake
	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;

	private float turnSpeed;
	private float velocity;
	private float maxSpeed;
	private float acceleration;
	private boolean hasHitBox;
	private Point hitBox1Offset;
	private boolean hasHitBox2;
	private Point hitBox2Offset;
	private int hitBoxLength;
	private int hitBoxHeight;
	private int hitBoxLength2;
	private int hitBoxHeight2;
	private int foreCannonCooldown;
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	private int foreCannonShotsPerVolley;	//how many bullets per volley
	private int maxHealth;

	ArrayList<BasicEntity> TurretList;

	private GridMap map;
	
	/**
	 * The turret base shows no weapon of its own. It creates one or two barrel entities, puts them
	 * on the grid and in TurretList, and then gives each barrel its loadout.
	 */
	private void setVariables_vc_Turret(String type, String location){
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc";
		canBeShot = true;
		// Half the grid size on both axes. For example, a grid size of 64 gives (32, 32).
		xyGridLocation = new Point((map.getGridSize()/2),(map.getGridSize()/2));
		isTurret = true;
		
		targetEntity = map.getPlayerEntity();

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = false;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 40;
		
		Point turretBarrelXYPos = new Point();
		Point turretBarrelXYPos2 = new Point();
		
		// Any entityType containing this text is treated as a wall turret, which has two barrels
		// and blocks four squares.
		if (entityType.contains("vc_turret_wall")){
			maxHealth = 20;
			
			spritesheet = loadBitmap("vc_turret_wall_base_frame_0");
			setTurretVars();
			
			// Location codes are "u", "d", "l" and "r". Any other value leaves the hit box off,
			// blocks no squares and leaves both barrel positions at (0, 0).
			if (location.equals("u")){
				hasHitBox = true;
				hitBoxLength = 120;
				hitBoxHeight = 60;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_54");
				setTurretVars();			
				// getXYpoint() is read only after setTurretVars() has run for the new spritesheet.
				turretBarrelXYPos = new Point(getXYpoint().x - 30, getXYpoint().y + 34);
				turretBarrelXYPos2 = new Point(getXYpoint().x + 80, getXYpoint().y + 34);
				
				// "u" blocks the four squares of the row below the grid location (y + 1), while
				// "d" blocks the same row.
				for (int i = 0; i <= 3; i++){
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()+1)
						.setBlocksMovementShips(true);
				}
			}
			if (location.equals("d")){
				hasHitBox = true;
				hitBoxLength = 120;
				hitBoxHeight = 60;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_18");
				setTurretVars();
				turretBarrelXYPos = new Point(getXYpoint().x - 80, getXYpoint().y - 34);
				turretBarrelXYPos2 = new Point(getXYpoint().x + 30, getXYpoint().y - 34);
				for (int i = 0; i <= 3; i++){
					map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY())
						.setBlocksMovementShips(true);
				}
			}
			if (location.equals("l")){
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 120;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_36");
				setTurretVars();
				turretBarrelXYPos = new Point(getXYpoint().x + 34, getXYpoint().y - 47);
				turretBarrelXYPos2 = new Point(getXYpoint().x + 34, getXYpoint().y + 30);
				for (int i = 0; i <= 3; i++){
					// "l" blocks four squares down column x + 1, while "r" blocks column x.
					map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + i)
						.setBlocksMovementShips(true);
				}
			}
			if (location.equals("r")){
				hasHitBox = true;
				hitBoxLength = 60;
				hitBoxHeight = 120;
				
				spritesheet = loadBitmap("vc_turret_wall_base_frame_0");
				setTurretVars();
				turretBarrelXYPos = new Point(getXYpoint().x - 34, getXYpoint().y + 80);
				turretBarrelXYPos2 = new Point(getXYpoint().x - 34, getXYpoint().y - 30);
				
				for (int i = 0; i <= 3; i++){
					map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + i)
						.setBlocksMovementShips(true);
				}
			}
			
			
			// Any type other than "cannon" or "buckshot" adds no barrels, so the loadout loop
			// below does nothing.
			if (type.equals("cannon")){
				// If cannon turret, add two cannon barrels
				TurretList.add(new BasicEntity(	"vc_turret_barrel_cannon", map,
						getMapGridLocation(), turretBarrelXYPos, gameContext));
				// The get(0) and get(1) indexes assume TurretList is empty when this method
				// starts.
				map.addEntityToGrid(TurretList.get(0));
				
				TurretList.add(new BasicEntity(	"vc_turret_barrel_cannon", map,
						getMapGridLocation(), turretBarrelXYPos2, gameContext));
				map.addEntityToGrid(TurretList.get(1));
			}
			else if (type.equals("buckshot")){
				// If buckshot turret, add two buckshot barrels
				TurretList.add(new BasicEntity(	"vc_turret_barrel_buckshot", map,
						getMapGridLocation(), turretBarrelXYPos, gameContext));
				
				map.addEntityToGrid(TurretList.get(0));
				
				TurretList.add(new BasicEntity(	"vc_turret_barrel_buckshot", map,
						getMapGridLocation(), turretBarrelXYPos2, gameContext));

				map.addEntityToGrid(TurretList.get(1));
			}
			
		}
		else {
			// A single turret blocks only its own grid square.
			maxHealth = 12;
			
			// Stays at (0, 0) when the location code is not recognised.
			turretBarrelXYPos = new Point();
			spritesheet = loadBitmap("vc_turret_base_frame_0");
			setTurretVars();
			map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY())
				.setBlocksMovementShips(true);
			
			if (location.equals("u")){
				turretBarrelXYPos = new Point(getXYpoint().x + 0, getXYpoint().y + 10);
				spritesheet = loadBitmap("vc_turret_base_frame_54");
			}
			if (location.equals("d")){
				turretBarrelXYPos = new Point(getXYpoint().x + 0, getXYpoint().y - 10);
				spritesheet = loadBitmap("vc_turret_base_frame_18");
			}
			if (location.equals("l")){
				turretBarrelXYPos = new Point(getXYpoint().x + 10, getXYpoint().y);
				spritesheet = loadBitmap("vc_turret_base_frame_36");
			}
			if (location.equals("r")){
				turretBarrelXYPos = new Point(getXYpoint().x - 10, getXYpoint().y);
				spritesheet = loadBitmap("vc_turret_base_frame_0");
			}
			
			if (type.equals("cannon")){
				// Only the single turret renames its entityType. A wall keeps the type it was
				// created with.
				entityType = "vc_turret_cannon";
				
				// If cannon turret, add a cannon barrel
				TurretList.add(new BasicEntity(	"vc_turret_barrel_cannon", map,
						getMapGridLocation(), turretBarrelXYPos, gameContext));
				
				map.addEntityToGrid(TurretList.get(0));
			}
			else if (type.equals("buckshot")){
				entityType = "vc_turret_buckshot";
				
				//Add a buckshot barrel
				TurretList.add(new BasicEntity(	"vc_turret_barrel_buckshot", map,
						getMapGridLocation(), turretBarrelXYPos, gameContext));
				
				map.addEntityToGrid(TurretList.get(0));
			}
		}

		
		// Barrels get their loadout from the parent's type here, with a second argument of 2 for
		// both wall and single turrets.
		for (BasicEntity t : TurretList){
			t.setWeaponLoadout(type, 2);
		}

		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;

		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;

		// Runs last so the frame is built from the final spritesheet and settings.
		this.updateFrame();
	}

	private void setVariables_pr_Turret_Barrel() {
		
		faction = "pr";
		isTurret = false;
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("pr_turret_barrel_frame_0");
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		// The center is half the bitmap size, using integer division. For example, a 45 × 30
		// sprite gives a center of (22, 15).
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 45;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 1;
		// Only the big cooldown is set for this barrel, so the other cooldowns keep their previous
		// values.
		foreCannonCooldown_big = 8000;
	}
	
	private void setVariables_vc_Turret_Barrel(String type){
		
		faction = "vc";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		// Loaded first so a type other than "cannon" or "buckshot" still has a sprite.
		spritesheet = loadBitmap("vc_turret_barrel_cannon_frame_0");
		if (type.equals("cannon")){
			spritesheet = loadBitmap("vc_turret_barrel_cannon_frame_0");
		}
		else if (type.equals("buckshot")){
			spritesheet = loadBitmap("vc_turret_barrel_buckshot_frame_0");
		}
		
		// Bullets from pr cannot hit barrels, so shots at a turret land on its base.
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 45;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_rf_Turret_Barrel(String type){
		faction = "rf";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("rf_turret_barrel_frame_0");
		// Unlike vc barrels, which get their loadout from their parent turret, rf and sv barrels
		// set it themselves.
		setWeaponLoadout(type, 2);
		
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 50;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;	
	}
	
	private void setVariables_rf_Turret_Single_Barrel(String type){
		faction = "rf";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("rf_turret_single_barrel_frame_0");
		setWeaponLoadout(type, 2);
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 50;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_sv_Turret_Barrel(String type){
		
		faction = "sv";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("sv_turret_barrel_frame_0");
		setWeaponLoadout(type, 2);
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 50;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_cl_Single_Turret_Barrel(String type){
		faction = "sv";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("cl_turret_single_frame_0");
		// The single barrel passes 1 here, and the double barrel passes 2.
		setWeaponLoadout(type, 1);
		
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 50;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		foreCannonCooldown_big = 6000;
	}
	
	private void setVariables_cl_Double_Turret_Barrel(String type){
		faction = "sv";
		isTurret = false;
		targetEntity = map.getPlayerEntity();
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isEnemy = true;
		isTouchable = false;
		hasHeading = true; // turrets and barrels alone do not have a heading,
							// but we will give ours one
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		spritesheet = loadBitmap("cl_turret_double_frame_0");
		setWeaponLoadout(type, 2);
		
		canBeShotBy_pr = false;
		layer = 3;
		blocksMovement = false;
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 50;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		maxHealth = 1;
		
		foreCannonCooldown_big = 12000;
	}
	
	private void setVariables_pr_LeoCarina() {

		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		isShip = true;
		// faction and isShip are already assigned at this point, before this entity is passed in.
		targetEntity = map.getNearestTarget(this);

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hasHitBox2 = true;
		hitBoxLength = 72;
		hitBoxHeight = 6;
		
		hitBoxLength2 = 18;
		hitBoxHeight2 = 35;
		// Only the second hit box gets an offset here, and hitBox1Offset keeps its previous value.
		hitBox2Offset = new Point(-35, 0);
		
		spritesheet = loadBitmap("leo_carina_frame_0");

		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 2;
		blocksMovement = false;
		emitsTrail = true;
		// Trail offsets are relative to the ship's center.
		trail1Offset = new Point(-55, 0);
		trailColor = trailColor_pr;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		turnSpeed = 35;
		velocity = 0;
		maxSpeed = 2.35f;
		acceleration = 1.05f;
		
		foreCannonCooldown = 100;
		foreCannonCooldown_small = 100;
		foreCannonCooldown_big = 100;
		// Six shots per volley, and every cooldown is 100.
		foreCannonShotsPerVolley = 6;

		maxHealth = 35;
	}
	
	private void setVariables_pr_Princess() {

		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getNearestTarget(this);

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hasHitBox2 = true;
		hitBoxLength = 30;
		hitBoxHeight = 30;
		
		hitBoxLength2 = 85;
		hitBoxHeight2 = 10;
		// Here only the first hit box is offset, which is the reverse of LeoCarina.
		hitBox1Offset = new Point(-20,0);
		
		emitsTrail = true;
		trail1Offset = new Point(-60, 0);
		trailColor = trailColor_pr;

		turnSpeed = 75;
		velocity = 0;
		maxSpeed = 2.4f;
		// The cast is needed because .3 is a double literal and cannot be assigned to a float
		// directly.
		acceleration = (float) .3;
		
		maxHealth = 35;

		spritesheet = loadBitmap("princess_frame_0");

		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 2;
		blocksMovement = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 1;
	}
	
	private void setVariables_pr_Procyon() {

		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getNearestTarget(this);

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;

		hasHitBox = true;
		hitBoxLength = 40;
		hitBoxHeight = 10;

		emitsTrail = true;
		trail1Offset = new Point(-22,0);
		trailColor = trailColor_pr;

		turnSpeed = 90;
		velocity = 0;
		maxSpeed = 4.0f;
		acceleration = .25f;
		
		maxHealth = 9;

		spritesheet = loadBitmap("pr_procyon_frame_0");

		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 2;
		blocksMovement = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 2;
	}
	
	private void setVariables_pr_Ross() {

		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		isShip = true;
		targetEntity = map.getNearestTarget(this);

		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		isAlly = true;
		isTouchable = true;
		hasHeading = true;
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;

		hasHitBox = true;
		hitBoxLength = 60;
		hitBoxHeight = 30;
		
		emitsTrail = true;
		trail1Offset = new Point(-37,10);
		trailColor = trailColor_pr;
		
		// Two trails mirrored at y = +10 and y = -10.
		emitsTrail2 = true;
		trail2Offset = new Point(-37, -10);

		turnSpeed = 85;
		velocity = 0;
		maxSpeed = (float) 3.7;
		acceleration = (float) .25;
		
		maxHealth = 11;


		spritesheet = loadBitmap("pr_ross_frame_0");

		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;
		
		layer = 2;
		blocksMovement = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width/2;
		yCenter = height/2;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 2;
	}
}
