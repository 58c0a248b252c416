package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedList;

// State fields of an entity: sprites, trails, hit boxes, timers, weapon cooldowns,
// shields, AI settings, and the headings used for movement.
public class BasicEntity {
	/**
	 * Static and not final, so one value is shared by all entities, and assigning it through any
	 * instance changes it for all of them.
	 */
	private static int SHIP_DEATH_DECAY_TIME = 600 ;

	/**
	 * Color ints are ARGB, so the leading 0xFF makes each trail fully opaque. These are static and
	 * not final, so changing one affects every entity.
	 */
	private static int trailColor_pr = 0xFF1BDCB7;
	private static int trailColor_rf = 0xFF91E83D;
	private static int trailColor_vc = 0xFFFE5614;
	private static int trailColor_sv = 0xFFEE0251;

	private Bitmap spritesheet;
	private Bitmap spritesheet_disabled;

	private String entityType;

	private GridMap map;
	private int width;
	private int height;

	private float XscaleFactor;
	private float YscaleFactor;

	/**
	 * Public, so other classes may read or set the sprite size directly.
	 */
	public int sWidth;
	public int sHeight;

	private int xCenter;
	private int yCenter;

	private int lifespan;
	private int layer;

	private boolean hasSmallTrail;
	private boolean hasLifespan;
	private boolean blocksMovement;
	private boolean isTouchable;
	private boolean explodesOnImpact;

	private int deathDecayTime;
	private TrailList trail;
	private TrailList trail2;
	private boolean emitsTrail2;
	private int trailColor;

	/**
	 * Public and null until assigned, so other classes must set them before use.
	 */
	public Point trail1Offset ;
	public Point trail2Offset ;
	private BasicEntity flare1; 
	private BasicEntity flare2;

	private int trailWidth = 10;

	private boolean isPlayer = false;
	private boolean shotByPlayer = false;

	int timesTouched = 0;

	private int lifetimeTicks = 0;

	private int death_screenShakeDuration = 0;
	private int death_screenShakeMagnitude = 0;

	/**
	 * Flags without an initializer start false. canMove, isBlockedByTerrain, AIactive,
	 * broadcastingLocation, isVisible and spawnSignalRecieved start true instead.
	 */
	private boolean canMove = true;

	private boolean extraThrustActive = false;
	private Heading extraThrustDirection;
	private float extraThrustAcceleration;
	private int extraThrustTime;

	private boolean isBlockedByTerrain = true;

	private float xremainder = 0f;
	private float yremainder = 0f;

	private int updateCounter;

	private float previousAngle = 0f;

	private boolean ionized = false;

	//Stuff for spawner
	String shipToSpawn = "";
	int spawnTime = 1000;
	boolean spawnSignalRecieved = true;
	String spawnerType;

	private boolean broadcastingLocation = true;
	private boolean AIactive = true;
	private boolean isPlayerShot = false;

	private boolean thrustActive;

	private int staggerVolleyCounter = 0;

	private int collisionRadius;

	/**
	 * New entities start with the "cannon" weapon selected.
	 */
	private String currentWeapon = "cannon";

	private int impactDamage = 0;

	private boolean invulnerable = false;

	String playerShipType = "";

	/**
	 * Starts at (0,0), not at the entity's position.
	 */
	private Point prevPos = new Point();
	
	private int posCounter = 0;

	public boolean isVisible = true;

	private boolean strongLeash = false;

	/**
	 * The heading fields have no initializer and stay null until assigned, so they must be set
	 * before any use.
	 */
	private Heading velocityHeading;
	private Heading targetHeading;

	private Heading heading;



	private Rect frame;

	private Context gameContext;

	private BasicEntity targetEntity;

	private Heading tempHeading;

	private boolean isAnimated;

	private boolean frameOn;

	private int alpha;

	private boolean isShip;

	private int currentHealth;

	private int maxHealth;

	private int screenWidth;

	private int screenHeight;

	private boolean isAlly;

	private boolean isEnemy;

	private boolean isDead;

	private float velocity;

	private float acceleration;

	private boolean hasHeading;

	private boolean emitsTrail;

	private boolean isTurret;

	private int maxShields;

	private int currentShields;

	BasicEntity spawner;

	private Heading tempVelocityHeading;

	private float maxSpeed;

	private float turnSpeed;

	private float turnAcceleration;

	private int firingRange;

	private boolean stuck;

	private GridPoint leashLocation;

	private int leashDistance;

	private int strongLeashDistance;

	private boolean leashed;

	private int AIChangeCooldown;

	private TickTimer AILastChangedTimer;

	private BasicEntity leashEntity;

	public String faction;//2 character ID of faction
	
	/**
	 * One flag per faction suffix, the same suffixes used by the trail colors above.
	 */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	public boolean canBeShotBy_vc;
	
	private boolean canBeShot;

	private boolean hasHitBox;

	private Point hitBox1Offset;

	private int hitBoxLength;

	private int hitBoxHeight;

	private boolean hasDeathDecayTimer;

	private TickTimer deathDecayTimer;

	private boolean hasHitBox2;

	private boolean hasHitBox3;

	private Point hitBox2Offset;

	private Point hitBox3Offset;

	private int hitBoxLength2;

	private int hitBoxHeight2;

	private int hitBoxLength3;

	private int hitBoxHeight3;

	private int shieldRechargePeriod;

	private TickTimer shieldRechargeTimer;

	private DiceRoller dice;

	private int AIMode;

	private Point xyGridLocation;

	private GridPoint mapGridLocation;

	private TickTimer AIModeLastChangedTimer;

	private int AIRepeatCooldown;

	private TickTimer AIRepeatTimer;

	private TickTimer stuckTimer;

	private TickTimer ionTimer;

	private GridPoint lastGrid;

	/**
	 * Null until assigned. It is public, so other classes can replace or change the list directly.
	 */
	public LinkedList<BasicEntity> deployedMines;

	private TickTimer dropMineTimer;

	private int dropMineShotsPerVolley ;

	private int dropMineCooldown ;

	private int dropMineCooldown_small ;

	private int dropMineCooldown_big ;

	private int dropMineTimesFired ;

	private TickTimer foreCannonTimer ;

	private int foreCannonShotsPerVolley ;

	private int foreCannonCooldown ;

	private int foreCannonCooldown_small ;

	private int foreCannonCooldown_big ;

	private int foreCannonTimesFired ;

	private TickTimer left_broadsideCannonTimer ;

	private int left_broadsideCannonShotsPerVolley ;

	private int left_broadsideCannonCooldown ;

	private int left_broadsideCannonCooldown_small ;

	private int left_broadsideCannonCooldown_big ;

	private int left_broadsideCannonTimesFired ;

	private TickTimer right_broadsideCannonTimer ;

	private int right_broadsideCannonShotsPerVolley ;

	private int right_broadsideCannonCooldown;

	private int right_broadsideCannonCooldown_small ;

	private int right_broadsideCannonCooldown_big ;

	private int right_broadsideCannonTimesFired ;

	private TickTimer rearCannonTimer ;

	private int rearCannonShotsPerVolley ;

	private int rearCannonCooldown ;

	private int rearCannonCooldown_small ;

	private int rearCannonCooldown_big ;

	private int rearCannonTimesFired ;

	/**
	 * Package-private and null until assigned.
	 */
	ArrayList<BasicEntity> TurretList;

}
