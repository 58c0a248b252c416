package cylanex.apps.loststarsdemo;
import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Holds one entity's settings, filled in by one of the setVariables_ methods. Any field a method
 * does not assign keeps its Java default of false, 0 or null. For example, a ship that sets no
 * fore cannon volley has zero shots per volley.
 */
public class BasicEntity {
	
	private Bitmap spritesheet;

	/**
	 * Starts true for every entity, and only the camera setup clears it.
	 */
	private boolean isBlockedByTerrain = true;

	private int layer;
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	
	/**
	 * Null unless the type's setup assigns one. Types with a single trail leave trail2Offset null
	 * and emitsTrail2 false.
	 */
	public Point trail1Offset;
	public Point trail2Offset;
	
	public String faction;
	private boolean canBeShot;
	private boolean isShip;
	
	private BasicEntity targetEntity;
	
	private boolean hasDeathDecayTimer;
	private int deathDecayTime;
	private boolean isEnemy;
	private boolean isAlly;
	private boolean isTouchable;
	
	private boolean hasHeading;
	private float turnSpeed;
	private float velocity;
	private float maxSpeed;
	private float acceleration;

	private boolean hasLifespan;

	private boolean explodesOnImpact;
	private int collisionRadius;
	
	private int maxHealth;
	
	private boolean blocksMovement;
	private String entityType;

	/**
	 * Each ship setup sets the three other factions' flags to true and leaves its own faction's
	 * flag false.
	 */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;

	private boolean hasHitBox;
	private boolean hasHitBox2;
	private Point hitBox1Offset;
	private Point hitBox2Offset;
	private int hitBoxLength;
	private int hitBoxHeight;
	private int hitBoxLength2;
	private int hitBoxHeight2;

	private int foreCannonShotsPerVolley;
	private int foreCannonCooldown;

	private int left_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonShotsPerVolley;
	
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	
	/**
	 * Stays 0 for types that do not set it, such as the camera.
	 */
	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;
	
	/**
	 * Shared by every ship type, and each ship copies it into deathDecayTime.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600;

	// Trail colours per faction (ARGB)
	private static int trailColor_pr = -14951241;
	/**
	 * These are stored as signed ints, so a colour whose alpha byte has its top bit set reads as
	 * negative.
	 */
	private static int trailColor_rf = -7215043;
	private static int trailColor_vc = -109036;
	private static int trailColor_sv = -1179055;

	private GridMap map;

	private boolean emitsTrail;
	private boolean emitsTrail2;
	private int trailColor;
	
	// Ships
	private void setVariables_sv_Scavenger() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		
		// map must be assigned before this method runs, because a null map throws
		// NullPointerException here.
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		hasHitBox = true;
		hasHitBox2 = true;
		hitBoxLength = 70;
		hitBoxHeight = 8;
		
		hitBoxLength2 = 20;
		hitBoxHeight2 = 50;
		// Only the second hit box gets an offset here, so hitBox1Offset stays null for this type.
		hitBox2Offset = new Point(-20,0);
		
		// This must come before the width and height reads below, which read from this bitmap.
		spritesheet = loadBitmap("sv_scavenger_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-28, -19);
		trail2Offset = new Point(-28, 19);
		trailColor = trailColor_sv;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		// Integer division drops the odd pixel, so a 75-pixel-wide sheet gives an xCenter of 37.
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 35;
		velocity = 0;
		maxSpeed = 2.35f;
		acceleration = 1.05f;
		
		// This starts equal to the small cooldown, while the big one is much longer (2000 against
		// 300).
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 2000;
		foreCannonShotsPerVolley = 3;
		
		maxHealth = 15;
	}
	/**
	 * Seeker setup. It assigns no cooldowns, so all three fore cannon cooldowns stay 0.
	 */
	private void setVariables_sv_Seeker() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 28;
		
		hasHitBox = true;
		hitBoxLength = 20;
		hitBoxHeight = 50;
		
		spritesheet = loadBitmap("sv_seeker_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-15, 30);
		trail2Offset = new Point(-15, -30);
		trailColor = trailColor_sv;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 35;
		velocity = 0;
		maxSpeed = 4f;
		acceleration = 0.45f;
		
		foreCannonShotsPerVolley = 1;
		
		maxHealth = 14;
	}
	/**
	 * Stinger setup. It relies on its hit box alone, since collisionRadius is 0.
	 */
	private void setVariables_sv_Stinger() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hitBoxLength = 30;
		hitBoxHeight = 16;
		hitBox1Offset = new Point(0,0);
		
		spritesheet = loadBitmap("sv_stinger_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-24, -7);
		trail2Offset = new Point(-24, 7);
		trailColor = trailColor_sv;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 90;
		velocity = 0;
		maxSpeed = 4.2f;
		acceleration = 0.25f;
		
		maxHealth = 9;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 2000;
		foreCannonShotsPerVolley = 1;
	}
	private void setVariables_sv_Cruiser() 
	{
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		hasHitBox = true;
		hitBoxLength = 90;
		hitBoxHeight = 15;
		
		hasHitBox2 = true;
		hitBoxLength2 = 30;
		hitBoxHeight2 = 120;
		hitBox2Offset = new Point(-40,0);
		
		spritesheet = loadBitmap("sv_cruiser_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-55, -60);
		trail2Offset = new Point(-55, 60);
		trailColor = trailColor_sv;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 25;
		velocity = 0;
		maxSpeed = 1.35f;
		acceleration = 0.35f;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 5000;
		foreCannonShotsPerVolley = 1;
		
		maxHealth = 80;
	}

	/**
	 * Battleship setup. It assigns no fore cannon value, so foreCannonShotsPerVolley stays 0 and
	 * only the broadside volleys are set.
	 */
	private void setVariables_sv_Battleship() 
	{
		death_screenShakeDuration = 550;
		death_screenShakeMagnitude = 4;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 30;
		
		hasHitBox = true;
		hitBoxLength = 110;
		hitBoxHeight = 70;
		
		hasHitBox2 = true;
		hitBoxLength2 = 40;
		hitBoxHeight2 = 160;
		hitBox2Offset = new Point(-50,0);
		
		spritesheet = loadBitmap("sv_battleship_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(-90, -25);
		trail2Offset = new Point(-90, 25);
		trailColor = trailColor_sv;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 10;
		velocity = 0;
		maxSpeed = 1.15f;
		acceleration = 0.25f;
		
		left_broadsideCannonShotsPerVolley = 2;
		right_broadsideCannonShotsPerVolley = 2;
		
		maxHealth = 100;
	}

	/**
	 * Denship setup. Unlike the other sv ships, it asks the map for the nearest target instead of
	 * taking the player entity.
	 */
	private void setVariables_sv_Denship() 
	{
		death_screenShakeDuration = 800;
		death_screenShakeMagnitude = 7;
		
		faction = "sv";
		canBeShot = true;
		isShip = true;
		hasHeading = true;
		
		// faction is assigned above, so it is already "sv" when this entity is passed in.
		targetEntity = map.getNearestTarget(this);
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		// This later assignment is the one that holds, so the denship ends with no heading, and
		// its turnSpeed is 0 as well.
		hasHeading = false;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hitBoxLength = 50;
		hitBoxHeight = 105;
		hitBox1Offset = new Point(30,0);
		
		hasHitBox2 = true;
		hitBoxLength2 = 175;
		hitBoxHeight2 = 20;
		hitBox2Offset = new Point(0,0);
		
		emitsTrail = true;
		trail1Offset = new Point(-10, 44);
		emitsTrail2 = true;
		trail2Offset = new Point(-10, -44);
		trailColor = trailColor_sv;
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0.75f;
		acceleration = 0.3f;
		
		maxHealth = 95;
		
		// The bitmap loads late here, but still before the width and height reads below, which
		// need it.
		spritesheet = loadBitmap("sv_denship");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
	}

	/**
	 * Decree setup. It sets no hit box, so hasHitBox stays false and collisionRadius 28 is its
	 * only size.
	 */
	private void setVariables_rf_Decree() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "rf";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 28;
		
		spritesheet = loadBitmap("rf_decree_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_vc = true;
		canBeShotBy_sv = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(-25, 0);
		trailColor = trailColor_rf;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 80;
		velocity = 0;
		maxSpeed = 4.25f;
		acceleration = 0.3f;
		
		foreCannonShotsPerVolley = 1;
		
		maxHealth = 3;
	}

	/**
	 * Harrasser setup. entityType must be set before this runs, because it is read at the end.
	 */
	private void setVariables_vc_Harrasser() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 28;
		
		spritesheet = loadBitmap("vc_harrasser_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(0, 0);
		trailColor = trailColor_vc;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 70;
		velocity = 0;
		maxSpeed = 3.25f;
		acceleration = 0.3f;
		
		// A null entityType throws NullPointerException here. Any type string without "level_1"
		// gets the stronger variant: 2 shots per volley and 8 health instead of 1 and 4.
		if (entityType.contains("level_1"))
		{
			foreCannonShotsPerVolley = 1;
			maxHealth = 4;
		}
		else
		{
			foreCannonShotsPerVolley = 2;
			maxHealth = 8;
		}
	}
	/**
	 * vc cruiser setup. Only the first hit box gets an offset, so hitBox2Offset stays null.
	 */
	private void setVariables_vc_Cruiser() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "vc";
		canBeShot = true;
		isShip = true;
		
		targetEntity = map.getPlayerEntity();
		
		hasDeathDecayTimer = true;
		deathDecayTime = SHIP_DEATH_DECAY_TIME;
		
		isEnemy = true;
		
		isTouchable = true;
		
		hasHeading = true;
		
		hasLifespan = false;
		explodesOnImpact = false;
		collisionRadius = 0;
		
		hasHitBox = true;
		hasHitBox2 = true;
		hitBoxLength = 25;
		hitBoxHeight = 60;
		hitBoxLength2 = 70;
		hitBoxHeight2 = 8;
		hitBox1Offset = new Point(40,0);
		
		spritesheet = loadBitmap("vc_cruiser_frame_0");
		
		canBeShotBy_pr = true;
		canBeShotBy_rf = true;
		canBeShotBy_sv = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		emitsTrail2 = true;
		trail1Offset = new Point(13, -38);
		trail2Offset = new Point(13, 38);
		trailColor = trailColor_vc;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 60;
		velocity = 0;
		maxSpeed = 2.4f;
		acceleration = 0.25f;
		
		maxHealth = 30;
	}

	/**
	 * Nova setup. The pr ships set isAlly instead of isEnemy and ask for the nearest target
	 * instead of the player.
	 */
	private void setVariables_pr_Nova() 
	{
		death_screenShakeDuration = 350;
		death_screenShakeMagnitude = 2;
		
		faction = "pr";
		canBeShot = true;
		isShip = true;
		
		// faction is set just above, so it is already "pr" when this entity is passed in.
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
		hitBox1Offset = new Point(-20,0);
		
		spritesheet = loadBitmap("pr_nova_frame_0");
		
		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(-60, 0);
		
		trailColor = trailColor_pr;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 75;
		velocity = 0;
		maxSpeed = 3;
		acceleration = 0.3f;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 1;
		
		maxHealth = 19;
	}
	/**
	 * Transport setup. foreCannonShotsPerVolley is set to 0, even though cooldowns are given.
	 */
	private void setVariables_pr_Transport() 
	{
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
		hitBoxHeight = 26;
		
		hitBox1Offset = new Point(0,0);
		
		spritesheet = loadBitmap("pr_transport_frame_0");
		
		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(-45, 0);
		
		trailColor = trailColor_pr;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 35;
		velocity = 0;
		maxSpeed = 1.5f;
		acceleration = 0.3f;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 0;
		
		maxHealth = 20;
	}
	/**
	 * Shoemaker setup. It fires two shots per volley from a single hit box and assigns no hit box
	 * offset.
	 */
	private void setVariables_pr_Shoemaker() 
	{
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
		
		spritesheet = loadBitmap("pr_shoemaker_frame_0");
		
		canBeShotBy_sv = true;
		canBeShotBy_vc = true;
		canBeShotBy_rf = true;

		layer = 2;
		blocksMovement = false;
		
		emitsTrail = true;
		trail1Offset = new Point(-40, 0);
		
		trailColor = trailColor_pr;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 40;
		velocity = 0;
		maxSpeed = 2.1f;
		acceleration = 0.25f;
		
		foreCannonCooldown = 300;
		foreCannonCooldown_small = 300;
		foreCannonCooldown_big = 6000;
		foreCannonShotsPerVolley = 2;
		
		maxHealth = 21;
	}

	/**
	 * Camera setup. It sets no faction, flags or health, so faction stays null and canBeShot,
	 * isTouchable and isShip stay false.
	 */
	private void setVariables_Camera() 
	{
		// The bitmap is still loaded so that width, height and the centre are computed the same
		// way as for other entities.
		spritesheet = loadBitmap("_null");
		
		layer = 2;
		isBlockedByTerrain = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		
		turnSpeed = 70;
		velocity = 0;
		maxSpeed = 25f;
		// With acceleration at 0, velocity does not build up from acceleration, while maxSpeed of
		// 25 is far above any ship's.
		acceleration = 0f;
	}

}
