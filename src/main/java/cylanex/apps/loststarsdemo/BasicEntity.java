package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedList;
import android.graphics.Matrix;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.Iterator;
import junit.framework.Assert;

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

  
///END Variable Declarations	
	
//Begins BasicEntity constructor.  
	public BasicEntity(String newEntityType, GridMap newMap, GridPoint maploc, Point xyloc, Context newGameContext) {
		// Builds an entity in three stages: defaults for every field, then the setVariables_ call
		// picked by newEntityType overrides what that kind needs, then the fields that depend on
		// the result (health, grid, headings, frame) are finished. newMap is stored first and must
		// be non-null because the timers below read its tick count, and newEntityType must be
		// non-null or the first equals check throws.
		map = newMap;
		
		XscaleFactor = screenWidth/1280.0F;
		YscaleFactor = screenHeight/720.0F;
		// Reference resolution kept for scaling; these stay 1280 and 720 unless a type setter
		// changes them.
		sWidth = 1280;
		sHeight = 720;
		
		turnAcceleration = .2F;
		firingRange = 800;
		leashLocation = new GridPoint(0,0);
		leashDistance = 0;
		
		strongLeashDistance = 0;
		leashed = false;
		leashEntity = null;
		
		hasSmallTrail = false;
		faction = "";
		// Each entity gets its own new list here, so turret lists are never shared between
		// entities by this constructor.
		TurretList = new ArrayList<BasicEntity>();
		isShip = false;
		isTurret = false;
		isDead = false;
		// Not hittable by default; only kinds whose setter turns this on can take shots.
		canBeShot = false;
		hasDeathDecayTimer = false;
		stuck = false;	
		spawnerType = "";
		targetEntity = null;
		// Starts empty for every entity, including ones that never drop mines.
		deployedMines = new LinkedList<BasicEntity>();
		dice = new DiceRoller();
		//Set the AI processing variables	
			AIMode = 0;								//What current AI mode this entity is in
			AIChangeCooldown = 0;					//minimum number of ticks before ai mode will automatically change
			AIRepeatCooldown = 0;					//minimum number of ticks before ai pattern will repeat 
			stuckTimer = new TickTimer(map.getGameTicks(),25);
			AILastChangedTimer = new TickTimer(map.getGameTicks(),25);
			AIModeLastChangedTimer = new TickTimer(map.getGameTicks(),25);
			AIRepeatTimer = new TickTimer(map.getGameTicks(),25);
			deathDecayTimer = new TickTimer(map.getGameTicks(),25);
			ionTimer = new TickTimer(map.getGameTicks(),25);
			
			// Every faction starts unable to shoot this entity; a type setter has to switch on the
			// ones that apply.
			canBeShotBy_pr = false;
			canBeShotBy_vc = false;
			canBeShotBy_rf = false;
			canBeShotBy_sv = false;
			
			hasHitBox = false;
			hasHitBox2 = false;
			hasHitBox3 = false;
			
			hitBox1Offset = new Point();
			hitBox2Offset = new Point();
			hitBox3Offset = new Point();
			
			hitBoxLength = 0;
			hitBoxHeight = 0;
			
			hitBoxLength2 = 0;
			hitBoxHeight2 = 0;
			
			hitBoxLength3 = 0;
			hitBoxHeight3 = 0;
	//Set the shield recharge values
			shieldRechargePeriod = 5000;
			shieldRechargeTimer = new TickTimer(map.getGameTicks(),25);
	//Set the weapon processing variables
			
			dropMineTimer = new TickTimer(map.getGameTicks(),25);	
			// With one shot per volley, TimesFired reaches its cap after a single shot until the
			// timer is reset.
			dropMineShotsPerVolley = 1;			
			// Cooldowns are in ticks. Every weapon starts on its small cooldown, 300, the same
			// value as _small; _big is 6000, twenty times longer.
			dropMineCooldown = 300;				
			dropMineCooldown_small = 300;				
			dropMineCooldown_big = 6000;				
			dropMineTimesFired = 0;				
			
			foreCannonTimer = new TickTimer(map.getGameTicks(),25);		
			foreCannonShotsPerVolley = 1;			
			foreCannonCooldown = 300;				
			foreCannonCooldown_small = 300;			
			foreCannonCooldown_big = 6000;			
			foreCannonTimesFired = 0;				
			
			left_broadsideCannonTimer = new TickTimer(map.getGameTicks(),25);
			left_broadsideCannonShotsPerVolley = 1;
			left_broadsideCannonCooldown = 300;
			left_broadsideCannonCooldown_small = 300;
			left_broadsideCannonCooldown_big = 6000;
			left_broadsideCannonTimesFired = 0;
			
			right_broadsideCannonTimer = new TickTimer(map.getGameTicks(),25);
			right_broadsideCannonShotsPerVolley = 1;
			right_broadsideCannonCooldown = 300;
			right_broadsideCannonCooldown_small = 300;
			right_broadsideCannonCooldown_big = 6000;
			right_broadsideCannonTimesFired = 0;
			
			rearCannonTimer = new TickTimer(map.getGameTicks(),25);		
			rearCannonShotsPerVolley = 1;			
			rearCannonCooldown = 300;				
			rearCannonCooldown_small = 300;			
			rearCannonCooldown_big = 6000;			
			rearCannonTimesFired = 0;				
				
		//Entity Variables Initialized
			isEnemy = false;
			isAlly = false;
			maxShields = 0;
			currentShields = 0;
			// Defaults to 1 rather than 0 because currentHealth is copied from it at the end of
			// the constructor.
			maxHealth = 1;
			collisionRadius = 0;
			hasHeading = false;
			emitsTrail = false;
			emitsTrail2 = false;
			isAnimated = false;
			
			// 255 is the top of the 0-255 alpha range, so entities start fully opaque.
			alpha = 255;
			
			thrustActive = false;
			frameOn = false;
			// Read from the map once at construction; a later change of screen size is not seen by
			// this entity.
			screenHeight = map.getScreenHeight();       
			screenWidth = map.getScreenWidth();                 
			
			gameContext = newGameContext;
			entityType = newEntityType;
			
			updateCounter = 0;
			lifespan = 0;
			mapGridLocation = maploc;
			xyGridLocation = xyloc;	
			
		//Now that all the variables are initialized, pass in entityType
			
			//Player Ship Class
			if(entityType.equals("playership")) 			{	setVariables_PlayerShip(map.getPlayerShipType()); 		}
			if(entityType.equals("camera")) 				{	setVariables_Camera(); 									}
		//Projectile Objects
			if(entityType.equals("cannon_shot_player")) 	{	setVariables_CannonShot("player"); 						}
			if(entityType.equals("cannon_shot_pr")) 		{	setVariables_CannonShot("pr"); 							}
			if(entityType.equals("cannon_shot_vc")) 		{	setVariables_CannonShot("vc"); 							}
			if(entityType.equals("cannon_shot_rf")) 		{	setVariables_CannonShot("rf"); 							}
			if(entityType.equals("cannon_shot_sv")) 		{	setVariables_CannonShot("sv"); 							}
			
			if(entityType.equals("cannon_shot_blank_player")) 	{	setVariables_CannonShotBlank("player"); 						}
			if(entityType.equals("cannon_shot_blank_pr")) 		{	setVariables_CannonShotBlank("pr"); 							}
			if(entityType.equals("cannon_shot_blank_vc")) 		{	setVariables_CannonShotBlank("vc"); 							}
			if(entityType.equals("cannon_shot_blank_rf")) 		{	setVariables_CannonShotBlank("rf"); 							}
			if(entityType.equals("cannon_shot_blank_sv")) 		{	setVariables_CannonShotBlank("sv"); 							}
			
			if(entityType.equals("sniper_shot_player")) 	{	setVariables_SniperShot("player"); 						}
			if(entityType.equals("sniper_shot_pr")) 		{	setVariables_SniperShot("pr"); 							}
			if(entityType.equals("sniper_shot_vc")) 		{	setVariables_SniperShot("vc"); 							}
			if(entityType.equals("sniper_shot_rf")) 		{	setVariables_SniperShot("rf"); 							}
			if(entityType.equals("sniper_shot_sv")) 		{	setVariables_SniperShot("sv"); 							}
			
			if(entityType.equals("buckshot_player")) 		{	setVariables_Buckshot("player"); 						}
			if(entityType.equals("buckshot_pr")) 			{	setVariables_Buckshot("pr"); 							}
			if(entityType.equals("buckshot_vc")) 			{	setVariables_Buckshot("vc"); 							}
			if(entityType.equals("buckshot_rf")) 			{	setVariables_Buckshot("rf"); 							}
			if(entityType.equals("buckshot_sv")) 			{	setVariables_Buckshot("sv"); 							}
			
			if(entityType.equals("bomb_player")) 			{	setVariables_Bomb("player"); 							}
			if(entityType.equals("bomb_pr")) 				{	setVariables_Bomb("pr"); 								}
			if(entityType.equals("bomb_vc")) 				{	setVariables_Bomb("vc"); 								}
			if(entityType.equals("bomb_rf")) 				{	setVariables_Bomb("rf"); 								}
			if(entityType.equals("bomb_sv")) 				{	setVariables_Bomb("sv"); 								}
			
			if(entityType.equals("mine_player")) 			{	setVariables_Mine("player"); 							}
			// Mines exist only for player, rf and pr; a mine_vc or mine_sv type string gets no
			// mine setup.
			if(entityType.equals("mine_rf")) 				{	setVariables_Mine("rf"); 								}
			if(entityType.equals("mine_pr")) 				{	setVariables_Mine("pr"); 								}
			
			if(entityType.equals("homing_missile_player")) 	{	setVariables_HomingMissile("player"); 					}
			if(entityType.equals("homing_missile_pr")) 		{	setVariables_HomingMissile("pr"); 						}
			if(entityType.equals("homing_missile_vc")) 		{	setVariables_HomingMissile("vc"); 						}
			if(entityType.equals("homing_missile_rf")) 		{	setVariables_HomingMissile("rf"); 						}
			if(entityType.equals("homing_missile_sv")) 		{	setVariables_HomingMissile("sv"); 						}
			
			if(entityType.equals("cluster_missile_player")) {	setVariables_ClusterMissile("player"); 					}
			if(entityType.equals("cluster_missile_pr")) 	{	setVariables_ClusterMissile("pr"); 					}
			if(entityType.equals("cluster_missile_vc")) 	{	setVariables_ClusterMissile("vc"); 					}
			if(entityType.equals("cluster_missile_rf")) 	{	setVariables_ClusterMissile("rf"); 					}
			if(entityType.equals("cluster_missile_sv")) 	{	setVariables_ClusterMissile("sv"); 					}
		//Ship Spawners
			if(entityType.equals("ship_spawner_vc_harrasser"))	{	setVariables_ShipSpawner("vc_harrasser"); 			}
			if(entityType.equals("ship_spawner_vc_guard"))		{	setVariables_ShipSpawner("vc_guard"); 				}
			if(entityType.equals("ship_spawner_vc_prospector"))	{	setVariables_ShipSpawner("vc_prospector"); 			}
			
			if(entityType.equals("ship_spawner_rf_broadside"))		{	setVariables_ShipSpawner("rf_broadside"); 				}
			if(entityType.equals("ship_spawner_rf_crimsongiant"))	{	setVariables_ShipSpawner("rf_crimsongiant"); 			}
			if(entityType.equals("ship_spawner_rf_decree"))			{	setVariables_ShipSpawner("rf_decree"); 					}
			if(entityType.equals("ship_spawner_rf_minelayer"))		{	setVariables_ShipSpawner("rf_minelayer"); 				}
			
		//Generic Objects	
			if(entityType.equals("electric_arc_random")) 	{	setVariables_ElectricArc(); 			}
			if(entityType.equals("explosion_spawner")) 	{	setVariables_ExplosionSpawner(); 	}
			if(entityType.equals("cannon_shot_explosion_1")) 	{	setVariables_CannonShotExplosion(1); 	}
			if(entityType.equals("cannon_shot_explosion_2")) 	{	setVariables_CannonShotExplosion(2); 	}
			if(entityType.equals("medium_explosion_1")) 	{	setVariables_MediumExplosion(1); 		}
			if(entityType.equals("muzzle_flash"))				{	setVariables_MuzzleFlash();	}
			if(entityType.equals("pr_flare")) 				{	setVariables_Flare("pr"); 				}
			if(entityType.equals("vc_flare")) 				{	setVariables_Flare("vc"); 				}
			if(entityType.equals("rf_flare")) 				{	setVariables_Flare("rf"); 				}
			if(entityType.equals("sv_flare")) 				{	setVariables_Flare("sv"); 				}
		
		//PR Class Objects	
			if(entityType.equals("leo_carina")) 			{	setVariables_pr_LeoCarina(); 			}
			if(entityType.equals("princess")) 				{	setVariables_pr_Princess(); 			}
			if(entityType.equals("pr_procyon")) 			{	setVariables_pr_Procyon(); 			}			
			if(entityType.equals("pr_ross")) 				{	setVariables_pr_Ross(); 				}
			if(entityType.equals("pr_shoemaker")) 			{	setVariables_pr_Shoemaker(); 			} 
			if(entityType.equals("pr_nova")) 				{	setVariables_pr_Nova(); 			}
			
			if(entityType.equals("pr_transport")) 			{	setVariables_pr_Transport(); 			}
			
			
		//Venluten Class Objects	
			if(entityType.equals("vc_harrasser_level_1"))	{	setVariables_vc_Harrasser(); 		}  //level_ means which tier of upgrades this ship has, 0 is base
			// vc_harrasser_level_1 and the base vc_harrasser get identical setup; only the guard
			// passes its tier, 1 or 0, to its setter.
			if(entityType.equals("vc_harrasser")) 			{	setVariables_vc_Harrasser(); 	}
			if(entityType.equals("vc_guard_level_1"))		{	setVariables_vc_Guard(1); 		}
			if(entityType.equals("vc_guard")) 				{	setVariables_vc_Guard(0); 	}
			
			if(entityType.equals("vc_cruiser")) 			{	setVariables_vc_Cruiser(); 			}
			if(entityType.equals("vc_prospector")) 			{	setVariables_vc_Prospector(); 			}
			//Rhyme Fabric Class Objects
			if(entityType.equals("rf_commandship")) 			{	setVariables_rf_CommandShip(); 			}
			if(entityType.equals("rf_broadside")) 			{	setVariables_rf_Broadside(); 			}
			if(entityType.equals("rf_crimsongiant")) 			{	setVariables_rf_CrimsonGiant(); 			}
			if(entityType.equals("rf_decree")) 			{	setVariables_rf_Decree(); 			}
			if(entityType.equals("rf_hammer")) 			{	setVariables_rf_Hammer(); 			}
			if(entityType.equals("rf_phantom")) 			{	setVariables_rf_Phantom(); 			}
			if(entityType.equals("rf_minelayer")) 			{	setVariables_rf_Minelayer(); 			}
			
		//Shepherd Class Objects	
			if(entityType.equals("sv_battleship")) 			{	setVariables_sv_Battleship(); 			}  
			if(entityType.equals("sv_seeker")) 			{	setVariables_sv_Seeker(); 			}
			if(entityType.equals("sv_cruiser")) 			{	setVariables_sv_Cruiser(); 			}
			if(entityType.equals("sv_scavenger")) 			{	setVariables_sv_Scavenger(); 			}
			if(entityType.equals("sv_stinger")) 			{	setVariables_sv_Stinger(); 			}
			if(entityType.equals("sv_denship")) 			{	setVariables_sv_Denship(); 			}
		//Structures
			if(entityType.equals("sv_commandship_u")) 			{	setVariables_sv_CommandShip("u"); 			}  
			if(entityType.equals("sv_commandship_d")) 			{	setVariables_sv_CommandShip("d"); 			}
			if(entityType.equals("sv_commandship_r")) 			{	setVariables_sv_CommandShip("r"); 			}
			if(entityType.equals("sv_commandship_l")) 			{	setVariables_sv_CommandShip("l"); 			}
			
			if(entityType.equals("pr_turret_u")) 			{	setVariables_pr_Turret("u"); 		}
			if(entityType.equals("pr_turret_d")) 			{	setVariables_pr_Turret("d"); 			}
			if(entityType.equals("pr_turret_l")) 			{	setVariables_pr_Turret("l"); 			}
			if(entityType.equals("pr_turret_r")) 			{	setVariables_pr_Turret("r"); 			}
			
			if(entityType.equals("pr_turret_barrel")) 			{	setVariables_pr_Turret_Barrel(); 			}
			
			if(entityType.equals("rf_turret_cannon_u")) 		{	setVariables_rf_Turret("cannon","u"); 			}
			if(entityType.equals("rf_turret_cannon_d")) 		{	setVariables_rf_Turret("cannon","d"); 			}
			if(entityType.equals("rf_turret_cannon_l")) 		{	setVariables_rf_Turret("cannon","l"); 			}
			if(entityType.equals("rf_turret_cannon_r")) 		{	setVariables_rf_Turret("cannon","r"); 			}
			
			if(entityType.equals("rf_turret_buckshot_u")) 		{	setVariables_rf_Turret("buckshot","u"); 			}
			if(entityType.equals("rf_turret_buckshot_d")) 		{	setVariables_rf_Turret("buckshot","d"); 			}
			if(entityType.equals("rf_turret_buckshot_l")) 		{	setVariables_rf_Turret("buckshot","l"); 			}
			if(entityType.equals("rf_turret_buckshot_r")) 		{	setVariables_rf_Turret("buckshot","r"); 			}
			
			if(entityType.equals("rf_turret_sniper_u")) 		{	setVariables_rf_Turret("sniper","u"); 			}
			if(entityType.equals("rf_turret_sniper_d")) 		{	setVariables_rf_Turret("sniper","d"); 			}
			if(entityType.equals("rf_turret_sniper_l")) 		{	setVariables_rf_Turret("sniper","l"); 			}
			if(entityType.equals("rf_turret_sniper_r")) 		{	setVariables_rf_Turret("sniper","r"); 			}
			
			if(entityType.equals("vc_turret_cannon_u")) 		{	setVariables_vc_Turret("cannon","u"); 			}
			if(entityType.equals("vc_turret_cannon_d")) 		{	setVariables_vc_Turret("cannon","d"); 			}
			if(entityType.equals("vc_turret_cannon_l")) 		{	setVariables_vc_Turret("cannon","l"); 			}
			if(entityType.equals("vc_turret_cannon_r")) 		{	setVariables_vc_Turret("cannon","r"); 			}
			
			if(entityType.equals("vc_turret_buckshot_u")) 		{	setVariables_vc_Turret("buckshot","u"); 			}
			if(entityType.equals("vc_turret_buckshot_d")) 		{	setVariables_vc_Turret("buckshot","d"); 			}
			if(entityType.equals("vc_turret_buckshot_l")) 		{	setVariables_vc_Turret("buckshot","l"); 			}
			if(entityType.equals("vc_turret_buckshot_r")) 		{	setVariables_vc_Turret("buckshot","r"); 			}
			
			// Wall turret types reuse the same setVariables_vc_Turret calls as the plain vc_turret
			// types above, so the two differ only in entityType.
			if(entityType.equals("vc_turret_wall_cannon_u")) 		{	setVariables_vc_Turret("cannon","u"); 			}
			if(entityType.equals("vc_turret_wall_cannon_d")) 		{	setVariables_vc_Turret("cannon","d"); 			}
			if(entityType.equals("vc_turret_wall_cannon_l")) 		{	setVariables_vc_Turret("cannon","l"); 			}
			if(entityType.equals("vc_turret_wall_cannon_r")) 		{	setVariables_vc_Turret("cannon","r"); 			}
			
			if(entityType.equals("vc_turret_wall_buckshot_u")) 		{	setVariables_vc_Turret("buckshot","u"); 			}
			if(entityType.equals("vc_turret_wall_buckshot_d")) 		{	setVariables_vc_Turret("buckshot","d"); 			}
			if(entityType.equals("vc_turret_wall_buckshot_l")) 		{	setVariables_vc_Turret("buckshot","l"); 			}
			if(entityType.equals("vc_turret_wall_buckshot_r")) 		{	setVariables_vc_Turret("buckshot","r"); 			}
			
			if(entityType.equals("vc_turret_barrel_cannon")) 		{	setVariables_vc_Turret_Barrel("cannon"); 			}
			if(entityType.equals("vc_turret_barrel_buckshot")) 		{	setVariables_vc_Turret_Barrel("buckshot"); 			}
			
			if(entityType.equals("vc_turret_fixed_u")) 		{	setVariables_vc_Turret_Fixed("u"); 			}
			if(entityType.equals("vc_turret_fixed_d")) 		{	setVariables_vc_Turret_Fixed("d"); 			}
			if(entityType.equals("vc_turret_fixed_l")) 		{	setVariables_vc_Turret_Fixed("l"); 			}
			if(entityType.equals("vc_turret_fixed_r")) 		{	setVariables_vc_Turret_Fixed("r"); 			}
			
			if(entityType.equals("rf_turret_barrel_cannon")) 		{	setVariables_rf_Turret_Barrel("cannon"); 			}
			if(entityType.equals("rf_turret_barrel_buckshot")) 		{	setVariables_rf_Turret_Barrel("buckshot"); 			}
			if(entityType.equals("rf_turret_barrel_snipe")) 		{	setVariables_rf_Turret_Barrel("snipe"); 			}
			
			if(entityType.equals("rf_turret_single_barrel_cannon")) 		{	setVariables_rf_Turret_Single_Barrel("cannon"); 			}
			if(entityType.equals("rf_turret_single_barrel_buckshot")) 		{	setVariables_rf_Turret_Single_Barrel("buckshot"); 			}
			if(entityType.equals("rf_turret_single_barrel_sniper")) 		{	setVariables_rf_Turret_Single_Barrel("sniper"); 			}
			
			if(entityType.equals("sv_turret_barrel_cannon")) 		{	setVariables_sv_Turret_Barrel("cannon"); 			}
							
			//cl_ turret barrels
			if(entityType.equals("cl_turret_single_cannon")) 		{	setVariables_cl_Single_Turret_Barrel("cannon"); 			}
			if(entityType.equals("cl_turret_double_cannon")) 		{	setVariables_cl_Double_Turret_Barrel("cannon"); 			}
		//UI Objects
			if(entityType.equals("ui_thrustButton")) 		{	setVariables_ui_thrustButton(map.getPlayerShipEngine()); 				}
			if(entityType.equals("ui_mapButton")) 		{	setVariables_ui_mapButton(); 	}
			if(entityType.equals("ui_indicator")) 		{	setVariables_ui_indicator(); 	}
			if(entityType.equals("ui_click")) 		{	setVariables_ui_click(); 	}
			if(entityType.equals("ui_wireframe_bg")) 		{	setVariables_ui_wireframe_bg(map.getPlayerShipType()); 	}
			if(entityType.equals("ui_wireframe")) 		{	setVariables_ui_wireframe(map.getPlayerShipType()); 	}
			
			// Each hardpoint button reads the player's ship type, that hardpoint's weapon and its
			// rating from the map when the entity is built.
			if(entityType.equals("ui_hardpointButton_1")) 		{	setVariables_ui_hardpointButton_1(map.getPlayerShipType(), map.getPlayerShipHardpoint1(), map.getPlayerShipHardpoint1Rating()); 				}
			if(entityType.equals("ui_hardpointButton_2")) 		{	setVariables_ui_hardpointButton_2(map.getPlayerShipType(), map.getPlayerShipHardpoint2(), map.getPlayerShipHardpoint2Rating()); 				}
			if(entityType.equals("ui_hardpointButton_3")) 		{	setVariables_ui_hardpointButton_3(map.getPlayerShipType(), map.getPlayerShipHardpoint3(), map.getPlayerShipHardpoint3Rating()); 				}
			if(entityType.equals("ui_hardpointButton_4")) 		{	setVariables_ui_hardpointButton_4(map.getPlayerShipType(), map.getPlayerShipHardpoint4(), map.getPlayerShipHardpoint4Rating()); 				}
			if(entityType.equals("ui_hardpointButton_5")) 		{	setVariables_ui_hardpointButton_5(map.getPlayerShipType(), map.getPlayerShipHardpoint5(), map.getPlayerShipHardpoint5Rating()); 				}
			if(entityType.equals("ui_hardpointButton_6")) 		{	setVariables_ui_hardpointButton_6(map.getPlayerShipType(), map.getPlayerShipHardpoint6(), map.getPlayerShipHardpoint6Rating()); 				}
		//Map border objects			
			if(entityType.equals("map_border_ulc"))	{	setVariables_map_border(0); 				}
			// Border codes number a 3x3 grid row by row from the top left, row*3 + column:
			// map_border_r is row 1, column 2, so 1*3 + 2 = 5. Code 4, the middle cell, has no
			// type.
			if(entityType.equals("map_border_u"))	{	setVariables_map_border(1); 				}
			if(entityType.equals("map_border_urc"))	{	setVariables_map_border(2); 				}
			if(entityType.equals("map_border_l"))	{	setVariables_map_border(3); 				}
			if(entityType.equals("map_border_r"))	{	setVariables_map_border(5); 				}
			if(entityType.equals("map_border_blc"))	{	setVariables_map_border(6); 				}
			if(entityType.equals("map_border_b"))	{	setVariables_map_border(7); 				}
			if(entityType.equals("map_border_brc"))	{	setVariables_map_border(8); 				}
		//Background Objects
			if(entityType.equals("bg_backdrop"))	{	setVariables_bg_backdrop(map.getTileSet()); 				}
			// Substring match, not equals: any type containing "doodad_" anywhere gets this setup,
			// and the full type string is passed on so the setter can tell doodads apart. Since
			// every check is a separate if, a type that also matched an exact name above would be
			// set up twice.
			if(entityType.contains("doodad_"))	{	setVariables_Doodad(entityType); 				}
			

			if(entityType.equals("bg_vc_fuel_station"))	{	setVariables_bg_vc_fuel_station(); 				}
			
			if(entityType.equals("bg_blocks_player"))	{	setVariables_bg_blocks_player(); 				}
			
			
			if(entityType.equals("bg_sevone_left_1"))	{	setVariables_sevone_left(1); 				}
			if(entityType.equals("bg_sevone_left_2"))	{	setVariables_sevone_left(2); 				}
			if(entityType.equals("bg_sevone_left_3"))	{	setVariables_sevone_left(3); 				}
			if(entityType.equals("bg_sevone_left_4"))	{	setVariables_sevone_left(4); 				}
			if(entityType.equals("bg_sevone_left_5"))	{	setVariables_sevone_left(5); 				}
			
			if(entityType.equals("bg_sevone_right_1"))	{	setVariables_sevone_right(1); 				}
			if(entityType.equals("bg_sevone_right_2"))	{	setVariables_sevone_right(2); 				}
			if(entityType.equals("bg_sevone_right_3"))	{	setVariables_sevone_right(3); 				}
			if(entityType.equals("bg_sevone_right_4"))	{	setVariables_sevone_right(4); 				}
			if(entityType.equals("bg_sevone_right_5"))	{	setVariables_sevone_right(5); 				}
			
			if(entityType.equals("rf_nova_pulse_1"))	{	setVariables_rf_nova_pulse(1); 				}
			if(entityType.equals("rf_nova_pulse_2"))	{	setVariables_rf_nova_pulse(2); 				}
			if(entityType.equals("rf_nova_pulse_3"))	{	setVariables_rf_nova_pulse(3); 				}
			if(entityType.equals("rf_nova_pulse_4"))	{	setVariables_rf_nova_pulse(4); 				}
			if(entityType.equals("rf_nova_pulse_5"))	{	setVariables_rf_nova_pulse(5); 				}
			if(entityType.equals("rf_nova_pulse_6"))	{	setVariables_rf_nova_pulse(6); 				}
			
			if(entityType.equals("bg_cloudeater_1"))	{	setVariables_bg_cloudeater(1); 				}
			if(entityType.equals("bg_cloudeater_2"))	{	setVariables_bg_cloudeater(2); 				}
			if(entityType.equals("bg_cloudeater_3"))	{	setVariables_bg_cloudeater(3); 				}
			if(entityType.equals("bg_cloudeater_4"))	{	setVariables_bg_cloudeater(4); 				}
			if(entityType.equals("bg_cloudeater_5"))	{	setVariables_bg_cloudeater(5); 				}
			
			if(entityType.equals("cloud_eater_1"))	{	setVariables_cloud_eater(1); 				}
			if(entityType.equals("cloud_eater_2"))	{	setVariables_cloud_eater(2); 				}
			if(entityType.equals("cloud_eater_3"))	{	setVariables_cloud_eater(3); 				}
			if(entityType.equals("cloud_eater_4"))	{	setVariables_cloud_eater(4); 				}
			if(entityType.equals("cloud_eater_5"))	{	setVariables_cloud_eater(5); 				}
			
			if(entityType.equals("bg_ms_small_silo_1"))	{	setVariables_bg_ms_small_silo_1();				}
			if(entityType.equals("bg_ms_small_silo_2"))	{	setVariables_bg_ms_small_silo_2();				}
			if(entityType.equals("bg_ms_small_silo_3"))	{	setVariables_bg_ms_small_silo_3();				}
			
			if(entityType.equals("bg_ms_small_silo_4"))	{	setVariables_bg_ms_small_silo_4();				}
			if(entityType.equals("bg_ms_small_silo_5"))	{	setVariables_bg_ms_small_silo_5();				}
			
			if(entityType.equals("bg_ms_small_silo_6"))	{	setVariables_bg_ms_small_silo_6();				}
			
			if(entityType.equals("bg_ms_large_silo_1"))	{	setVariables_bg_ms_large_silo(1);				}
			if(entityType.equals("bg_ms_large_silo_2"))	{	setVariables_bg_ms_large_silo(2);				}
			if(entityType.equals("bg_ms_large_silo_3"))	{	setVariables_bg_ms_large_silo(3);				}
			if(entityType.equals("bg_ms_large_silo_4"))	{	setVariables_bg_ms_large_silo(4);				}
			
			if(entityType.equals("bg_ms_processing_plant"))	{	setVariables_bg_ms_processing_plant();				}
			
			if(entityType.equals("bg_vc_processing_plant"))	{	setVariables_bg_vc_Processing_Plant();				}
			
			if(entityType.equals("bg_vc_processing_plant_piece_1"))	{	setVariables_bg_vc_Processing_Plant_Piece(1);				}
			if(entityType.equals("bg_vc_processing_plant_piece_2"))	{	setVariables_bg_vc_Processing_Plant_Piece(2);				}
			
			if(entityType.equals("bg_sn_ast_1"))	{	setVariables_bg_sn_ast_1();				}
			if(entityType.equals("bg_sn_ast_2"))	{	setVariables_bg_sn_ast_2();				}
			if(entityType.equals("bg_sn_ast_3"))	{	setVariables_bg_sn_ast_3();				}
			if(entityType.equals("bg_sn_ast_4"))	{	setVariables_bg_sn_ast_4();				}
			if(entityType.equals("bg_sn_ast_5"))	{	setVariables_bg_sn_ast_5();				}
			if(entityType.equals("bg_sn_ast_6"))	{	setVariables_bg_sn_ast_6();				}
			if(entityType.equals("bg_sn_ast_7"))	{	setVariables_bg_sn_ast_7();				}
			if(entityType.equals("bg_sn_ast_8"))	{	setVariables_bg_sn_ast_8();				}
			if(entityType.equals("bg_sn_ast_9"))	{	setVariables_bg_sn_ast_9();				}
			
			if(entityType.equals("bg_sn_home_1"))	{	setVariables_bg_sn_home_1();				}
			if(entityType.equals("bg_sn_home_2"))	{	setVariables_bg_sn_home_2();				}
			if(entityType.equals("bg_sn_home_3"))	{	setVariables_bg_sn_home_3();				}
			if(entityType.equals("bg_sn_home_4"))	{	setVariables_bg_sn_home_4();				}
		
			if(entityType.equals("bg_sn_tower"))	{	setVariables_bg_sn_tower();				}
			
			if(entityType.equals("bg_ar_templetown"))	{	setVariables_bg_ar_templetown();				}
			
			if(entityType.equals("bg_ar_tower_fortress"))	{	setVariables_bg_ar_tower_fortress();				}
			
			if(entityType.equals("bg_ar_spherical_village"))	{	setVariables_bg_ar_spherical_village();				}
			
			if(entityType.equals("bg_ar_moldfarm"))	{	setVariables_bg_ar_moldfarm();				}      
			if(entityType.equals("bg_ar_ldock"))	{	setVariables_bg_ar_ldock();				}
			
			if(entityType.equals("bg_ar_asteroidcity"))	{	setVariables_bg_ar_asteroidcity();				}
			
			if(entityType.equals("bg_ar_grey_ast_1"))	{	setVariables_bg_ar_grey_ast(1);				}
			if(entityType.equals("bg_ar_grey_ast_2"))	{	setVariables_bg_ar_grey_ast(2);				}
			if(entityType.equals("bg_ar_grey_ast_3"))	{	setVariables_bg_ar_grey_ast(3);				}
			if(entityType.equals("bg_ar_grey_ast_4"))	{	setVariables_bg_ar_grey_ast(4);				}
			if(entityType.equals("bg_ar_grey_ast_5"))	{	setVariables_bg_ar_grey_ast(5);				}
			if(entityType.equals("bg_ar_grey_ast_6"))	{	setVariables_bg_ar_grey_ast(6);				}
			if(entityType.equals("bg_ar_grey_ast_7"))	{	setVariables_bg_ar_grey_ast(7);				}
			if(entityType.equals("bg_ar_grey_ast_8"))	{	setVariables_bg_ar_grey_ast(8);				}
			
			if(entityType.equals("bg_gy_garbage_1"))	{	setVariables_bg_gy_garbage(1);				}
			if(entityType.equals("bg_gy_garbage_2"))	{	setVariables_bg_gy_garbage(2);				}
			if(entityType.equals("bg_gy_garbage_3"))	{	setVariables_bg_gy_garbage(3);				}
			if(entityType.equals("bg_gy_garbage_4"))	{	setVariables_bg_gy_garbage(4);				}
			if(entityType.equals("bg_gy_garbage_5"))	{	setVariables_bg_gy_garbage(5);				}
			if(entityType.equals("bg_gy_garbage_6"))	{	setVariables_bg_gy_garbage(6);				}
			if(entityType.equals("bg_gy_garbage_7"))	{	setVariables_bg_gy_garbage(7);				}
			
			if(entityType.equals("bg_gy_knifeship_1"))	{	setVariables_bg_gy_knifeship(1);				}
			if(entityType.equals("bg_gy_knifeship_2"))	{	setVariables_bg_gy_knifeship(2);				}
			
			if(entityType.equals("bg_gy_brockship_1"))	{	setVariables_bg_gy_brockship(1);				}
			if(entityType.equals("bg_gy_brockship_2"))	{	setVariables_bg_gy_brockship(2);				}
			if(entityType.equals("bg_gy_brockship_3"))	{	setVariables_bg_gy_brockship(3);				}
			
			if(entityType.equals("bg_gy_sungod"))	{	setVariables_bg_gy_sungod();				}
			
			if(entityType.equals("bg_gy_brock_sungod"))	{	setVariables_bg_gy_brock_sungod();				}
			
			if(entityType.equals("bg_pg_circlecity"))	{	setVariables_bg_pg_circlecity();				}
			if(entityType.equals("bg_pg_tiltedcirclecity"))	{	setVariables_bg_pg_tiltedcirclecity();				}
			if(entityType.equals("bg_pg_sidewayscirclecity"))	{	setVariables_bg_pg_sidewayscirclecity();				}
			
			if(entityType.equals("bg_pg_docks_1"))	{	setVariables_bg_pg_docks(1);				}
			if(entityType.equals("bg_pg_docks_2"))	{	setVariables_bg_pg_docks(2);				}
			if(entityType.equals("bg_pg_docks_3"))	{	setVariables_bg_pg_docks(3);				}
			
			if(entityType.equals("bg_pg_forts_1"))	{	setVariables_bg_pg_forts(1);				}
			if(entityType.equals("bg_pg_forts_2"))	{	setVariables_bg_pg_forts(2);				}
			if(entityType.equals("bg_pg_forts_3"))	{	setVariables_bg_pg_forts(3);				}
			if(entityType.equals("bg_pg_forts_4"))	{	setVariables_bg_pg_forts(4);				}
			
			if(entityType.equals("bg_pg_wall_city"))	{	setVariables_bg_pg_wall_city();				}
			if(entityType.equals("bg_pg_wall_city_tilted"))	{	setVariables_bg_pg_wall_city_tilted();				}
			
			if(entityType.equals("bg_pg_wall_garden"))	{	setVariables_bg_pg_wall_garden();				}
			if(entityType.equals("bg_pg_wall_garden_tilted"))	{	setVariables_bg_pg_wall_garden_tilted();				}
			
			if(entityType.equals("bg_pg_wall_gov"))	{	setVariables_bg_pg_wall_gov();				}
			if(entityType.equals("bg_pg_wall_gov_tilted"))	{	setVariables_bg_pg_wall_gov_tilted();				}
			
			if(entityType.equals("bg_pg_wall_small"))	{	setVariables_bg_pg_wall_small();				}
			if(entityType.equals("bg_pg_wall_small_tilted"))	{	setVariables_bg_pg_wall_small_tilted();				}
			
			if(entityType.equals("bg_pg_wall_temple"))	{	setVariables_bg_pg_wall_temple();				}
			if(entityType.equals("bg_pg_wall_temple_tilted"))	{	setVariables_bg_pg_wall_temple_tilted();				}
			// Copied after the type setup so the entity starts at the maxHealth its kind chose; a
			// type with no setup starts at the default of 1.
			currentHealth = maxHealth;
			// Read after the type setup, so any position change a setter made is already included.
			lastGrid = new GridPoint(this.getGridX(),this.getGridY());
			
			// These objects are made only after the type setup, so a setVariables_ method runs
			// while trail, trail2, extraThrustDirection and the temp, velocity and target headings
			// are still null, and anything a setter stores in them is replaced here.
			trail = new TrailList();
			trail2 = new TrailList();
			
			extraThrustDirection = new Heading();
			extraThrustAcceleration = 0f;
			extraThrustTime = 0;
			
			// Guarded so a heading already made by a type setter is kept; heading is not assigned
			// earlier in the constructor, so it is non-null here only if a setter set it.
			if(heading == null){
				heading = new Heading();
			}
			
			tempHeading = new Heading();
			tempVelocityHeading = new Heading();
			velocityHeading = new Heading();
			
			targetHeading = new Heading();
			// Built from width and height after the setter has chosen them; with the defaults of 0
			// the frame is empty.
			frame = new Rect(0, 0, width, height);
			// Cleared after setup, so a spawner assigned by a setter does not survive the
			// constructor.
			spawner = null;
		
		} //End Constructor


    /**
     * Sets up the full-screen backdrop. The image name is "bg_backdrop_" + backdropName +
     * "_large". sWidth and sHeight must already hold the screen size, because the location is
     * taken from them: a 1280x720 screen puts the backdrop at (640, 360).
     */
    private void setVariables_bg_backdrop(String backdropName)
    {
        // Every setup assigns all of these flags, the layer, the size and all four speeds, so
        // running a second setup replaces the first. spritesheet_disabled is the exception: only
        // the thrust and hardpoint setups assign it.
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        //Load spritesheet
        spritesheet = loadBitmap("bg_backdrop_" + backdropName + "_large");

        layer = 0;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // Integer division, so an odd size rounds down: a width of 101 gives an xCenter of 50.
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        //Set location - centre of the screen
        xyGridLocation = new Point(sWidth / 2, sHeight / 2);
    }
    /**
     * Sets up the touchable map button on layer 5, kept at a fixed offset from the top-right
     * corner of the screen.
     */
    private void setVariables_ui_mapButton()
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;

        //Load spritesheet
        spritesheet = loadBitmap("ui_map_button");

        //Set layer
        layer = 5;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // The centre must be worked out before the location below, because the location uses it.
        // With sWidth 1280 and a 64x48 sprite, xCenter is 32 and yCenter is 24, giving (1238, 34).
        // That puts the sprite's edges 10px in from the right and top edges.
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        //Set location - top right corner, 10px in from the edges
        xyGridLocation = new Point(sWidth-xCenter-10, yCenter+10);
    }
    /**
     * Sets up one piece of the map border on layer 2. Every border type gets the location (0, 0).
     */
    private void setVariables_map_border(int borderType)
    {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;

        // Only 0-3 and 5-8 have a case. Any other value, 4 included, loads nothing and keeps
        // whatever spritesheet already holds. The size below is then read from that bitmap.
        switch (borderType)
        {            case 0: spritesheet = loadBitmap("map_border_ulc"); break;
                case 1: spritesheet = loadBitmap("map_border_u"); break;
                case 2: spritesheet = loadBitmap("map_border_urc"); break;
                case 3: spritesheet = loadBitmap("map_border_l"); break;
                case 5: spritesheet = loadBitmap("map_border_r"); break;
                case 6: spritesheet = loadBitmap("map_border_blc"); break;
                case 7: spritesheet = loadBitmap("map_border_b"); break;
                case 8: spritesheet = loadBitmap("map_border_brc"); break;
        }

        layer = 2;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        xyGridLocation = new Point(0, 0);
    }
    /**
     * Sets up the touchable thrust button with a normal and a greyed-out image. Only speeds 1, 2
     * and 3 pick their own images; any other value falls back to the speed-2 images.
     */
    private void setVariables_ui_thrustButton(int speed)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;

        //Load spritesheet
        if (speed == 1)
        {
            spritesheet = loadBitmap("ui_thrust_button_1");
            // The greyed-out image is loaded together with the normal one, so the two always come
            // from the same speed branch.
            spritesheet_disabled = loadBitmap("ui_thrust_button_1_grey");
        }
        else if (speed == 2)
        {
            spritesheet = loadBitmap("ui_thrust_button_2");
            spritesheet_disabled = loadBitmap("ui_thrust_button_2_grey");
        }
        else if (speed == 3)
        {
            spritesheet = loadBitmap("ui_thrust_button_3");
            spritesheet_disabled = loadBitmap("ui_thrust_button_3_grey");
        }
        else
        {
            spritesheet = loadBitmap("ui_thrust_button_2");
            spritesheet_disabled = loadBitmap("ui_thrust_button_2_grey");
        }

        //Set layer
        layer = 5;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;

        //Set location depending on the player's ship type
        String shipType = map.getPlayerShipType();
        // The ship type comes from map, so map must be set before this runs and must return a
        // non-null type, since equals is called on it. Only the y offset below the screen middle,
        // and sometimes x, differs by ship. An unknown type gets (100, sHeight/2 + 178), so on a
        // 720px-high screen y is 538.
        if (shipType.equals("pr_frigate"))
        { xyGridLocation = new Point(100, (sHeight / 2) + 178); }
        else if (shipType.equals("vc_harrasser"))
        { xyGridLocation = new Point(99, (sHeight / 2) + 165); }
        else if (shipType.equals("pr_procyon"))
        { xyGridLocation = new Point(99, (sHeight / 2) + 179); }
        else if (shipType.equals("pr_ross"))
        { xyGridLocation = new Point(99, (sHeight / 2) + 179); }
        else if (shipType.equals("pr_shoemaker"))
        { xyGridLocation = new Point(99, (sHeight / 2) + 179); }
        else if (shipType.equals("pr_nova"))
        { xyGridLocation = new Point(100, (sHeight / 2) + 179); }
        else if (shipType.equals("pr_yidilzi"))
        { xyGridLocation = new Point(100, (sHeight / 2) + 179); }
        else if (shipType.equals("vc_guard"))
        { xyGridLocation = new Point(100, (sHeight/2)+163); }
        else if (shipType.equals("vc_cruiser"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("confidence"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("selfish_sister"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("sv_seeker"))
        { xyGridLocation = new Point(100, (sHeight/2)+161); }
        else if (shipType.equals("sv_stinger"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("sv_scavenger"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("sv_cruiser"))
        { xyGridLocation = new Point(100, (sHeight/2)+138); }
        else if (shipType.equals("rf_decree"))
        { xyGridLocation = new Point(100, (sHeight/2)+161); }
        else if (shipType.equals("rf_hammer"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else if (shipType.equals("rf_phantom"))
        { xyGridLocation = new Point(100, (sHeight/2)+178); }
        else
        { xyGridLocation = new Point(100, (sHeight / 2) + 178); }
    }
    /**
     * Sets up the first hardpoint button for the given ship type. Unlike the thrust button, the
     * ship type is passed in rather than read from map. The ship type picks both the location and
     * which direction variant of the image is loaded.
     */
    private void setVariables_ui_hardpointButton_1(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;

        //Set location & fix for player's ship type...

        if (shipType.equals("pr_frigate"))
        {
            // The image name is the direction prefix plus weaponType, and the greyed-out one adds
            // "_grey". For example, weaponType "laser" loads "ui_ship_hardpoint_left_laser" and
            // "ui_ship_hardpoint_left_laser_grey".
            xyGridLocation = new Point(47, (sHeight / 2) - 49);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("vc_harrasser"))
        {
            xyGridLocation = new Point(99, (sHeight / 2) - 130);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("vc_guard"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 88);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("vc_cruiser"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_procyon"))
        {
            xyGridLocation = new Point(50, (sHeight / 2) + 35);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_ross"))
        {
            xyGridLocation = new Point(50, (sHeight / 2) - 22);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_shoemaker"))
        {
            xyGridLocation = new Point(50, (sHeight / 2) - 65);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_nova"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_yidilzi"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_seeker"))
        {
            xyGridLocation = new Point(99, (sHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_stinger"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 121);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_scavenger"))
        {
            xyGridLocation = new Point(50, (sHeight / 2) - 21);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_cruiser"))
        {
            xyGridLocation = new Point(48, (sHeight / 2) - 96);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("confidence"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weaponType + "_grey");
        }
        else if (shipType.equals("selfish_sister"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponType + "_grey");
        }
        else if (shipType.equals("rf_decree"))
        {
            xyGridLocation = new Point(100, (sHeight / 2) - 137);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("rf_hammer"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_ul_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ul_" + weaponType + "_grey");
        }
        else if (shipType.equals("rf_phantom"))
        {
            xyGridLocation = new Point(49, (sHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else
        {
            // A ship type not listed above gets the "_null" images at (0, 0). The size below is
            // still read from that bitmap.
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        //Set layer
        layer = 5;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }
    /**
     * Sets up the second hardpoint button, the counterpart of the first, mostly at x near 150
     * instead of near 50. Ship types with no branch here fall to the "_null" images at (0, 0).
     * Among the types handled by the first hardpoint, these are vc_harrasser, sv_seeker and
     * rf_decree.
     */
    private void setVariables_ui_hardpointButton_2(String shipType, String weaponType, int weaponRating)
    {
        isTouchable = true;
        hasLifespan = false;
        explodesOnImpact = false;

        //Set location & fix for player's ship type...

        if (shipType.equals("pr_frigate"))
        {
            xyGridLocation = new Point(153, (sHeight / 2) - 49);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("vc_guard"))
        {
            xyGridLocation = new Point(153, (sHeight / 2) - 88);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("confidence"))
        {
            xyGridLocation = new Point(152, (sHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("selfish_sister"))
        {
            xyGridLocation = new Point(152, (sHeight / 2) - 120);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponType + "_grey");
        }
        else if (shipType.equals("vc_cruiser"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 136);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_procyon"))
        {
            xyGridLocation = new Point(150, (sHeight / 2) + 35);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_ross"))
        {
            xyGridLocation = new Point(150, (sHeight / 2) - 22);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_shoemaker"))
        {
            // For this ship the second button uses the fore image at x 100, the same column as the
            // fore buttons of the first hardpoint, and not the right-hand column.
            xyGridLocation = new Point(100, (sHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_nova"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 122);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponType + "_grey");
        }
        else if (shipType.equals("pr_yidilzi"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_stinger"))
        {
            xyGridLocation = new Point(150, (sHeight / 2) - 121);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_scavenger"))
        {
            xyGridLocation = new Point(150, (sHeight / 2) - 21);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("sv_cruiser"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 96);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else if (shipType.equals("rf_hammer"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 168);
            spritesheet = loadBitmap("ui_ship_hardpoint_ur_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_ur_" + weaponType + "_grey");
        }
        else if (shipType.equals("rf_phantom"))
        {
            xyGridLocation = new Point(151, (sHeight / 2) - 123);
            spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weaponType);
            spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weaponType + "_grey");
        }
        else
        {
            xyGridLocation = new Point(0, 0);
            spritesheet = loadBitmap("_null");
            spritesheet_disabled = loadBitmap("_null");
        }

        //Set layer
        layer = 5;

        blocksMovement = false;

        emitsTrail = false;

        //Get size...
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width/2;
        yCenter = height/2;

        //Set speeds...
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
    }
	
//METHODS
	
//hardpoint button 3
private void setVariables_ui_hardpointButton_3(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// ship must not be null, because equals is called on it. Matching is exact and case-sensitive.
	// Any other name falls to the _null branch at (0,0), which still assigns spritesheet, so the
	// size lines below always have a bitmap to read.
	if(ship.equals("pr_frigate"))
	{	xyGridLocation = new Point(152,(((sHeight)/2) + 75));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			// The disabled image uses the same name with "_grey" appended, so each weapon in each
			// direction pairs with a grey variant.
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}
	else if(ship.equals("pr_ross"))
	{	xyGridLocation = new Point(101,(((sHeight)/2) + 84));	//rear
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_rear_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_rear_" + weapon + "_grey");
	}
	else if(ship.equals("pr_shoemaker"))
	{	xyGridLocation = new Point(150,(((sHeight)/2) - 65));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 20));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 21));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("confidence"))
	{	xyGridLocation = new Point(152,(((sHeight)/2) + 70));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}	
	else if(ship.equals("vc_cruiser"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 39));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}
	else if(ship.equals("sv_cruiser"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 7));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}	
	else if(ship.equals("rf_hammer"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 71));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}		
	else if(ship.equals("rf_phantom"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 20));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}		
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		// Layer 5 is one above the wireframe graphics on layer 4, the same as the click effect.
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// Integer halves round down, so a 101-pixel-wide sheet gives xCenter 50.
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		// All motion values are zeroed, so these UI elements hold still wherever they are placed.
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	//hardpoint button 4
private void setVariables_ui_hardpointButton_4(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	if(ship.equals("pr_frigate"))
	{	xyGridLocation = new Point(47,(((sHeight)/2) + 75));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}
	else if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 83));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 81));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("confidence"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) + 70));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}	
	else if(ship.equals("vc_cruiser"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 39));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}
	else if(ship.equals("sv_cruiser"))
	{	xyGridLocation = new Point(48,(((sHeight)/2) + 7));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}	
	else if(ship.equals("rf_hammer"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 71));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}		
	else if(ship.equals("rf_phantom"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 20));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}		
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
			
	//hardpoint button 5
private void setVariables_ui_hardpointButton_5(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// Only pr_nova and pr_yidilzi have a fifth hardpoint. Every other ship gets the _null
	// placeholder here.
	if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(50,(((sHeight)/2) + 83));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(50,(((sHeight)/2) + 81));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}	
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	//hardpoint button 6
private void setVariables_ui_hardpointButton_6(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// A sixth hardpoint exists only for the same two ships as button 5.
	if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 20));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 21));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}	
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	// background pattern on the wireframe graphic
private void setVariables_ui_wireframe_bg(String str)
{	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	//Bitmaps
		spritesheet = loadBitmap("ui_hangar_ship_wireframe_bg");
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// xyGridLocation at the end reads xCenter, so keep the grid location after this block. A
		// 200-pixel-wide wireframe with sHeight 480 sits at (100, 240).
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
	//GridLocation
		xyGridLocation = new Point((int)xCenter, (int)(sHeight/2));
}

	
	
	// ship wireframe
private void setVariables_ui_wireframe(String str)
{	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	//Bitmaps
		spritesheet = loadBitmap("ui_hangar_ship_wireframe_" + str);
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// The same ordering applies here: xCenter must exist before xyGridLocation is built from
		// it.
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
	//GridLocation
		xyGridLocation = new Point((int)xCenter, (int)(sHeight/2));
}
	
	
	
//indicator
private void setVariables_ui_indicator()
{			
	// The indicator starts fully transparent, on the 0 to 255 alpha scale, with no lifespan.
	alpha = 0;
	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	lifespan = 0;		//lifecycle
	spritesheet = loadBitmap("indicator");
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
	width = spritesheet.getWidth();
	height = spritesheet.getHeight();	
	//Center Location of Gfx
	xCenter = (width/2);
	yCenter = (height/2);
	//motion variables
	turnSpeed = 0.0f;
	velocity = 0.0f;
	maxSpeed = 0.0f;
	acceleration = 0.0f;
}
	

private void setVariables_ui_click()
{			
	// The click starts fully opaque, the opposite of the indicator.
	alpha = 255;
	isTouchable = false;
	explodesOnImpact = false;
	// This is the only setup that is animated and time-limited. The others leave isAnimated at its
	// previous value, which is false for a fresh object.
	isAnimated = true;
	hasLifespan = true;
	// The click's lifecycle length. hasLifespan is set true above so that it applies.
	lifespan = 25;		//lifecycle
	spritesheet = loadBitmap("ui_click");
	layer = 5;
	blocksMovement = false;
	emitsTrail = false;
	//Size (spritesheet is 3 frames wide, 2 rows high)
	width = (int)(spritesheet.getWidth() / 3);
	// One frame is a third of the sheet's width and half its height. A 300x200 sheet gives a
	// 100x100 frame and a center of (50,50). A sheet whose size is not a multiple of 3 by 2 loses
	// the remainder pixels.
	height = (int)(spritesheet.getHeight() / 2);	
	//Center Location of Gfx
	xCenter = (width/2);
	yCenter = (height/2);
	//motion variables
	turnSpeed = 0.0f;
	velocity = 0.0f;
	maxSpeed = 0.0f;
	acceleration = 0.0f;
}

    /*
    -----------------------------------------------------------------------------------------
     PROCEDURAL ENTITY GENERATION- PLAYER SHIP
     -----------------------------------------------------------------------------------------
     */
    private void setVariables_PlayerShip(String newEntityType)
    {

        // Fills in the stats for a player ship of the given type. Common flags are set first, then
        // one branch per type sets shape, trail and movement numbers, then faction flags, layer
        // and the sprite-derived size. The type string also names the sprite, so it must match a
        // bitmap name.
        this.death_screenShakeDuration = 350;
        this.death_screenShakeMagnitude = 2;
        playerShipType = newEntityType;

        isPlayer = true;
        faction = "pr";
        canBeShot = true;
        isShip = true;
        isTouchable = true;
        hasHeading = true;
        hasLifespan = false;
        explodesOnImpact = false;
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
        trailColor = trailColor_pr;

        if (newEntityType.equals("pr_frigate"))
        {
            // collisionRadius is 0 for every ship type, and the shape is carried by the hit boxes
            // set below instead.
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 60;
            hitBoxHeight = 18;
            emitsTrail = true;
            // hitBox1Offset is not assigned in this branch, so it keeps its prior value, which is
            // null on a fresh entity.
            trail1Offset = new Point(-48, 0);
            this.turnSpeed =
                    75.0f;
            this.turnAcceleration =
                    0.2f;
            // Every ship type starts at rest.
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.1f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    15;
            this.maxShields =
                    2;
            // Every ship type starts with shields full, equal to maxShields.
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("pr_procyon"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 40;
            hitBoxHeight = 10;
            emitsTrail = true;
            trail1Offset =
                    new Point(-22, 0);
            this.turnSpeed =
                    90f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    7;
            this.maxShields =
                    3;
            this.currentShields =
                    3;
        }
        else if (newEntityType.equals("pr_ross"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 60;
            hitBoxHeight = 30;
            emitsTrail = true;
            this.trail1Offset =
                    new Point(-37, 10);
            this.emitsTrail2 =
                    true;
            this.trail2Offset =
                    new Point(-37, -10);
            this.turnSpeed =
                    85f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.5f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    11;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("pr_shoemaker"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 60;
            hitBoxHeight = 30;
            emitsTrail = true;
            trail1Offset =
                    new Point(-40, 0);
            this.turnSpeed =
                    80f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.5f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    13;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("pr_nova"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 30;
            hitBoxHeight = 30;
            hitBoxLength2 = 85;
            hitBoxHeight2 = 10;
            hitBox1Offset =
                    new Point(-20, 0);
            emitsTrail = true;
            trail1Offset =
                    new Point(-60, 0);
            this.turnSpeed =
                    75f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    19;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("pr_yidilzi"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 110;
            hitBoxHeight = 10;
            hitBoxLength2 = 50;
            hitBoxHeight2 = 30;
            hitBox2Offset =
                    new Point(-45, 0);
            this.emitsTrail =
                    true;
            this.trail1Offset =
                    new Point(-80, 0);
            this.turnSpeed =
                    55f;
            this.turnAcceleration =
                    0.25f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    2.5f;
            this.acceleration =
                    0.15f;
            this.maxHealth =
                    21;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("selfish_sister"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 40;
            hitBoxHeight = 20;
            emitsTrail = true;
            this.trail1Offset =
                    new Point(-12, 3);
            this.emitsTrail2 =
                    true;
            this.trail2Offset =
                    new Point(-12, -3);
            this.turnSpeed =
                    65.0f;
            this.turnAcceleration =
                    0.15f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4.5f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    7;
            this.maxShields =
                    5;
            this.currentShields =
                    5;
        }
        else if (newEntityType.equals("confidence"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 70;
            hitBoxHeight = 10;
            emitsTrail = true;
            this.trail1Offset =
                    new Point(-50, -6);
            this.emitsTrail2 =
                    true;
            this.trail2Offset =
                    new Point(-50, 6);
            this.turnSpeed =
                    80.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.4f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    15;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("vc_harrasser"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 12;
            hitBoxHeight = 35;
            emitsTrail = true;
            this.trail1Offset =
                    new Point(-5, 0);

            this.turnSpeed =
                    110.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4.2f;
            this.acceleration =
                    0.55f;
            this.maxHealth =
                    5;
            this.maxShields =
                    3;
            this.currentShields =
                    3;
        }
        else if (newEntityType.equals("vc_guard"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 15;
            hitBoxHeight = 35;
            hitBoxLength2 = 45;
            hitBoxHeight2 = 5;
            hitBox1Offset =
                    new Point(-10, 0);
            this.emitsTrail =
                    true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(-17, -24);
            this.trail2Offset =
                    new Point(-17, 24);
            this.turnSpeed =
                    75.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.0f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    17;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("vc_cruiser"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 25;
            hitBoxHeight = 60;
            hitBoxLength2 = 70;
            hitBoxHeight2 = 8;
            hitBox1Offset = new Point(40, 0);
            this.emitsTrail = true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(13, -38);
            this.trail2Offset =
                    new Point(13, 38);
            this.turnSpeed =
                    60.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    2.4f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    25;
            this.maxShields =
                    3;
            this.currentShields =
                    3;
        }
        else if (newEntityType.equals("sv_seeker"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 15;
            hitBoxHeight = 40;
            this.emitsTrail =
                    true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(-25, -30);
            this.trail2Offset =
                    new Point(-25, 30);
            this.turnSpeed =
                    90.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4.0f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    9;
            this.maxShields =
                    5;
            this.currentShields =
                    5;
        }
        else if (newEntityType.equals("sv_stinger"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 30;
            hitBoxHeight = 16;
            hitBox1Offset =
                    new Point(0, 0);
            this.emitsTrail =
                    true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(-24, -7);
            this.trail2Offset =
                    new Point(-24, 7);
            this.turnSpeed =
                    90.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4.2f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    9;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("sv_scavenger"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 30;
            hitBoxHeight = 35;
            hitBoxLength2 = 50;
            hitBoxHeight2 = 5;
            hitBox1Offset =
                    new Point(-10, 0);
            this.emitsTrail =
                    true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(-28, -19);
            this.trail2Offset =
                    new Point(-28, 19);
            this.turnSpeed =
                    75.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    2.8f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    21;
            this.maxShields =
                    3;
            this.currentShields =
                    3;
        }
        else if (newEntityType.equals("sv_cruiser"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hasHitBox2 = true;
            hitBoxLength = 90;
            hitBoxHeight = 40;
            hitBoxLength2 = 20;
            hitBoxHeight2 = 120;
            hitBox1Offset =
                    new Point(0, 0);
            hitBox2Offset =
                    new Point(-55, 0);
            this.emitsTrail =
                    true;
            this.emitsTrail2 =
                    true;
            this.trail1Offset =
                    new Point(-55, -60);
            this.trail2Offset =
                    new Point(-55, 60);
            this.turnSpeed =
                    60.0f;
            this.turnAcceleration =
                    0.1f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    1.8f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    25;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("rf_decree"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBox1Offset =
                    new Point(-10, 0);
            hitBoxLength = 35;
            hitBoxHeight = 20;
            this.emitsTrail =
                    true;
            this.trail1Offset =
                    new Point(-25, 0);
            this.turnSpeed =
                    90.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    4.2f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    7;
            this.maxShields =
                    5;
            this.currentShields =
                    5;
        }
        else if (newEntityType.equals("rf_hammer"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBox1Offset =
                    new Point(4, 0);
            hitBoxLength = 45;
            hitBoxHeight = 30;
            this.emitsTrail =
                    true;
            this.trail1Offset =
                    new Point(-38, 0);
            this.turnSpeed =
                    65.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    2.9f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    16;
            this.maxShields =
                    2;
            this.currentShields =
                    2;
        }
        else if (newEntityType.equals("rf_phantom"))
        {
            collisionRadius = 0;
            hasHitBox = true;
            hitBox1Offset =
                    new Point(7, 0);
            hitBoxLength = 45;
            hitBoxHeight = 50;
            this.hasHitBox2 =
                    true;
            hitBox2Offset =
                    new Point(8, 0);
            hitBoxLength2 = 20;
            hitBoxHeight2 = 80;
            this.emitsTrail =
                    true;
            this.trail1Offset =
                    new Point(-25, 35);
            this.emitsTrail2 =
                    true;
            this.trail2Offset =
                    new Point(-25, -35);
            this.turnSpeed =
                    65.0f;
            this.turnAcceleration =
                    0.18f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    2.2f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    19;
            this.maxShields =
                    3;
            this.currentShields =
                    3;
        }

        else
        {
            // Any unlisted type lands here with a 70 by 70 hit box. emitsTrail, the trail offsets,
            // hasHitBox2 and the hit box offsets are not set, so they keep whatever values they
            // had.
            collisionRadius = 0;
            hasHitBox = true;
            hitBoxLength = 70;
            hitBoxHeight = 70;
            this.turnSpeed =
                    85.0f;
            this.turnAcceleration =
                    0.2f;
            this.velocity =
                    0.0f;
            this.maxSpeed =
                    3.2f;
            this.acceleration =
                    0.25f;
            this.maxHealth =
                    11;
            this.maxShields =
                    3;
            this.currentShields =
                    3;


        }

        // Ships follow the same pattern: canBeShotBy_pr keeps its default of false while the other
        // three factions are set.
        canBeShotBy_vc =
                true;
        canBeShotBy_rf =
                true;
        canBeShotBy_sv =
                true;
        layer =
                2;
        blocksMovement =
                false;

        // Only frame 0 is loaded, and its name comes from the type string. Every type handled
        // here, including those that fall to the default branch, needs a bitmap named
        // "<type>_frame_0".
        spritesheet =
                this.loadBitmap(playerShipType + "_frame_" +
                        0);

        // Width and height come from the frame-0 bitmap, so all later frames are assumed to have
        // the same size.
        this.width =
                spritesheet.getWidth();
        this.height =
                spritesheet.getHeight();
        // This uses integer division, so a sprite 61 pixels wide gets xCenter 30.
        this.xCenter =
                this.width / 2;
        this.yCenter =
                this.height / 2;
    }

 /*
    -----------------------------------------------------------------------------------------
     PROCEDURAL ENTITY GENERATION- TURRETS
     -----------------------------------------------------------------------------------------
     */



    private void setVariables_vc_Turret_Fixed(String rotateDirection)
    {

        // Sets up a vc turret that never moves: a single entity whose sprite frame and heading are
        // fixed by rotateDirection, aimed at the map's player entity. map must be set before this
        // runs.
        this.death_screenShakeDuration = 350;
        this.death_screenShakeMagnitude = 2;
        faction = "vc";
        canBeShot = true;
        // map must be set before this runs. The turret starts at the middle of its grid square
        // using integer division, so a grid size of 100 gives (50, 50) and 75 gives (37, 37).
        xyGridLocation = new Point(map.getGridSize()/2,map.getGridSize()/2);
        isTurret = true;
        // This keeps a reference to the player entity the map holds at setup time. A player entity
        // replaced later is not picked up here.
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
        isEnemy = true;
        // isTouchable and hasHeading are false, yet a heading is still assigned below from
        // rotateDirection.
        isTouchable = false;
        hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 0;
        maxHealth = 20;
        hasHitBox = true;
        hitBoxLength = 40;
        hitBoxHeight = 40;
        hitBox1Offset = new Point(-40, 0);
        hasHitBox2 = true;
        hitBoxLength2 = 80;
        hitBoxHeight2 = 20;
        hitBox2Offset = new Point(0, 0);

        // rotateDirection must be "u", "d", "l" or "r". Any other value leaves spritesheet and
        // heading unassigned, and spritesheet.getWidth() below then fails on a fresh entity. Each
        // direction pairs one fixed sprite frame with a unit heading, with y growing downward, so
        // "u" is (0, -1).
        if (rotateDirection.equals("u"))
        {
            spritesheet = this.loadBitmap("vc_turret_fixed_frame_54");
            heading = new Heading(0,-1);
        }
        if (rotateDirection.equals("d"))
        {
            spritesheet = this.loadBitmap("vc_turret_fixed_frame_18");
            heading = new Heading(0,1);
        }
        if (rotateDirection.equals("l"))
        {
            spritesheet = this.loadBitmap("vc_turret_fixed_frame_36");
            heading = new Heading(-1,0);
        }
        if (rotateDirection.equals("r"))
        {
            spritesheet = this.loadBitmap("vc_turret_fixed_frame_0");
            heading = new Heading(1,0);
        }

        // The vc turret fires two shots per volley and is the only kind here that sets the fore
        // cannon values.
        foreCannonShotsPerVolley = 2;
        foreCannonCooldown_small = 150;
        foreCannonCooldown_big = 1400;

        // All factions except the turret's own are flagged here. canBeShotBy_vc keeps its default
        // of false.
        canBeShotBy_pr =
                true;
        canBeShotBy_rf =
                true;
        canBeShotBy_sv =
                true;
        layer =
                2;
        blocksMovement =
                false;

        emitsTrail =
                false;

        width =
                spritesheet.getWidth();
        height =
                spritesheet.getHeight();
        xCenter =
                width / 2;
        yCenter =
                height / 2;
        turnSpeed =
                0.0f;
        velocity =
                0.0f;
        maxSpeed =
                0.0f;
        acceleration =
                0.0f;

        // This is called last, once spritesheet, heading and size are all in place.
        updateFrame();
    }


    /**
     * Size, center and location are recomputed from whichever spritesheet is current. Run it again
     * after every spritesheet swap, or width, height and location keep the values from the
     * previous frame.
     */
    private void setTurretVars()
    {
        width =
                spritesheet.getWidth();
        height =
                spritesheet.getHeight();
        xCenter =
                this.width / 2;
        yCenter =
                this.height / 2;
        // This changes the Point created at the top of the turret setup in place. The location
        // moves from the middle of the grid square to the middle of the sprite, so an 80 by 60
        // sprite gives (40, 30). xyGridLocation must already exist here, or this throws a
        // NullPointerException.
        xyGridLocation.x =
            this.xCenter;
             xyGridLocation.y =
            this.yCenter;
    }

    private void setVariables_rf_Turret(String type, String rotateDirection) {

        // Builds an rf turret from two entities. This base keeps its own fields, and a separate
        // barrel entity of the chosen type is created on the same grid square, stored in
        // TurretList and added to the map. map, mapGridLocation, TurretList and gameContext must
        // all be set before this runs.
        this.death_screenShakeDuration = 350;
        this.death_screenShakeMagnitude = 2;
        faction = "rf";
        canBeShot = true;
        xyGridLocation = new Point(map.getGridSize() / 2, map.getGridSize() / 2);
        isTurret = true;
        targetEntity = map.getPlayerEntity();
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
        isEnemy = true;
        isTouchable = false;
        hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        // rf and pr turret bases use a collisionRadius of 40, while ships and the vc turret use 0.
        collisionRadius = 40;
        maxHealth = 12;
        Point muzzlePos = new Point();

        spritesheet = this.loadBitmap("rf_turret_base_frame_" +
                0);
        setTurretVars();
        // This runs after the frame-0 setTurretVars and needs mapGridLocation to be set already.
        // The square is marked as blocking ships even though this entity's own blocksMovement is
        // set to false further down.
        map.getGridSquare(mapGridLocation.getX(),mapGridLocation.getY()).setBlocksMovementShips(true);

        // The four checks are separate ifs, but at most one can match. For any other value the
        // frame-0 sprite stays, and muzzlePos stays at (0, 0), where the empty Point constructor
        // leaves it.
        if (rotateDirection.equals("u")) {
            spritesheet = this.loadBitmap("rf_turret_base_frame_54");
            setTurretVars();
            // The muzzle is 10 units from getXYpoint() along one axis. If getXYpoint() is (40,
            // 30), a "u" turret gets its muzzle at (40, 40).
            muzzlePos = new Point(getXYpoint().x + 0, getXYpoint().y + 10);
        }
        if (rotateDirection.equals("d")) {
            spritesheet = this.loadBitmap("rf_turret_base_frame_18");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x + 0, getXYpoint().y - 10);
        }
        if (rotateDirection.equals("l")) {
            spritesheet = this.loadBitmap("rf_turret_base_frame_36");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x + 10, getXYpoint().y);
        }
        if (rotateDirection.equals("r")) {
            spritesheet = this.loadBitmap("rf_turret_base_frame_0");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x - 10, getXYpoint().y);
        }

        // An unknown type adds no barrel and leaves entityType unchanged, so the loading loop
        // below then has nothing to configure.
        if (type.equals("cannon"))
        {
            entityType = "rf_turret_cannon";
            TurretList.add(new BasicEntity("rf_turret_single_barrel_cannon", map, this.getMapGridLocation(), muzzlePos, gameContext));
            // TurretList must be empty when this method starts, because get(0) is taken to be the
            // barrel just added. If an older entry were already there, get(0) would put that
            // entity on the grid again and the new barrel would not be added to the map.
            map.addEntityToGrid(TurretList.get(0));
        } else if (type.equals("buckshot"))
        {
            entityType = "rf_turret_buckshot";
            TurretList.add(new BasicEntity("rf_turret_single_barrel_buckshot", map, this.getMapGridLocation(), muzzlePos, gameContext));
            map.addEntityToGrid(TurretList.get(0));
        } else if (type.equals("sniper"))
        {
            entityType = "rf_turret_sniper";
            TurretList.add(new BasicEntity("rf_turret_single_barrel_sniper", map, this.getMapGridLocation(), muzzlePos, gameContext));
            map.addEntityToGrid(TurretList.get(0));
        }

        //set weapon configuration
        for(BasicEntity i : TurretList)
        {
            // The loadout is applied only after the barrel is on the grid. The turret's own type
            // string is passed through, with 2 as the second argument, where pr barrels get
            // "cannon" and 1.
            i.setWeaponLoadout(type, 2);
        }

        // canBeShotBy_rf is left at its default of false, matching the turret's own faction.
        canBeShotBy_pr = true;
        canBeShotBy_vc = true;
        canBeShotBy_sv = true;
        // rf and pr turret bases sit on layer 0, while ships and the vc turret use layer 2.
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
        // updateFrame runs only after the barrel has been created and loaded.
        updateFrame();
    }

    private void setVariables_pr_Turret(String rotateDirection)
    {

        // This has the same base and barrel layout as the rf turret, but the barrel is always
        // "pr_turret_barrel" loaded as "cannon", the turret is marked isAlly, and no targetEntity
        // is assigned.
        this.death_screenShakeDuration = 350;
        this.death_screenShakeMagnitude = 2;
        faction = "pr";
        canBeShot = true;
        xyGridLocation = new Point(map.getGridSize()/2,map.getGridSize()/2);
        isTurret = true;
        hasDeathDecayTimer = true;
        deathDecayTime = SHIP_DEATH_DECAY_TIME;
        isAlly = true;
        isTouchable = false;
        hasHeading = false;
        hasLifespan = false;
        explodesOnImpact = false;
        collisionRadius = 40;
        maxHealth = 9;
        Point muzzlePos = new Point();

        spritesheet = this.loadBitmap("pr_turret_base_frame_" +
                0);
        setTurretVars();
        map.getGridSquare(mapGridLocation.getX(),mapGridLocation.getY()).setBlocksMovementShips(true);

        if (rotateDirection.equals("u"))
        {
            spritesheet = this.loadBitmap("pr_turret_base_frame_54");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x+0, getXYpoint().y+10);
        }
        if (rotateDirection.equals("d"))
        {
            spritesheet = this.loadBitmap("pr_turret_base_frame_18");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x+0, getXYpoint().y-10);
        }
        if (rotateDirection.equals("l"))
        {
            spritesheet = this.loadBitmap("pr_turret_base_frame_36");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x+10, getXYpoint().y);
        }
        if (rotateDirection.equals("r"))
        {
            spritesheet = this.loadBitmap("pr_turret_base_frame_0");
            setTurretVars();
            muzzlePos = new Point(getXYpoint().x-10, getXYpoint().y);
        }

            TurretList.add(new BasicEntity("pr_turret_barrel",map, this.getMapGridLocation(), muzzlePos, gameContext));
// TurretList.get(0) is the barrel added on the line above only while the list was empty on entry.
map.addEntityToGrid(TurretList.get(0));


        for(BasicEntity i : TurretList)
        {
            i.setWeaponLoadout("cannon", 1);
        }


        // canBeShotBy_pr is left at its default of false, matching the turret's own faction.
        canBeShotBy_rf =
                true;
        canBeShotBy_vc =
                true;
        canBeShotBy_sv =
                true;
        this.layer =
                0;
        this.blocksMovement =
                false;
        this.emitsTrail =
                false;
        turnSpeed = 0.0f;
        velocity = 0.0f;
        maxSpeed = 0.0f;
        acceleration = 0.0f;
        // updateFrame runs only after the barrel has been created and loaded.
        updateFrame();
    }
	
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

    // Set the local variables for BG_PG_Wall_Garden
    private void setVariables_bg_pg_wall_garden() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        // The bitmap has to be loaded before width and height are read from it below.
        spritesheet = loadBitmap("bg_pg_wall_garden");
        layer = 0;
        // The entity's own flag stays false. Blocking is done through the grid squares set at the
        // end of the method.
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        // These are integer halves, so a 129-pixel-wide sprite gives xCenter 64.
        xCenter = width / 2;
        yCenter = height / 2;
        // Speed, turn rate and acceleration are all zero, so this scenery never moves once placed.
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        // Only the fields of the existing Point are written, so xyGridLocation must already be
        // non-null.
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // The footprint is counted in whole tiles, truncated. A 200x130 sprite on a 64-pixel grid
        // gives 3 wide and 2 high, so a partial last column or row is never blocked. A sprite
        // smaller than one tile blocks nothing.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                // Skips offsets that fall past the right or bottom edge of the map, so a wall
                // placed near the edge is clipped to the map.
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0 stays passable. Every lower row of the footprint blocks across its
                    // full width.
                    if(y >= 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_Garden_Tilted
    private void setVariables_bg_pg_wall_garden_tilted() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_garden_tilted");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // The pattern assumes a footprint 5 rows high. Row 0 blocks all columns but column 0, rows
        // 1-3 block fully, and row 4 blocks only columns 0-1. Any rows from 5 down stay open if
        // the sprite is taller.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 1-3
                    if(y >= 1 && y <= 3) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 0
                    if(y == 0 && x >= 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 4
                    if(y == 4 && x <= 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_Small
    private void setVariables_bg_pg_wall_small() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_small");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // Same rule as the garden wall: the top row stays open and the rest blocks fully.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Other rows
                    if(y >= 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_Small_Tilted
    private void setVariables_bg_pg_wall_small_tilted() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_small_tilted");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // All Rows
                    map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_GOV
    private void setVariables_bg_pg_wall_gov() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_gov");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // Row 0 blocks only column 1, row 1 blocks columns 0-2, and every row from 2 down blocks
        // at full width. Because y is never negative, the last else-if catches every y of 2 or
        // more.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0
                    if(y == 0) {
                        // Slot 1
                        if(x == 1) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 1
                    else if(y == 1) {
                        // Slots 0-2
                        if(x <= 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Other rows
                    else if(y >= 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_GOV_Tilted
    private void setVariables_bg_pg_wall_gov_tilted() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_gov_tilted");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // Row 0 blocks only column 1, and rows 1-2 block fully. The final else takes every y above
        // 2 and blocks only columns 0-1 there.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0
                    if(y == 0) {
                        // Slot 1
                        if(x == 1) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 1, 2
                    else if(y == 1 || y == 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Other rows
                    else {
                        // Slots 0, 1
                        if(x <= 1) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_Wall_City
    private void setVariables_bg_pg_wall_city() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_wall_city");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // Rows 0-1 block only columns 1 and 2, leaving the outer columns open. Rows 2 and below
        // block fully.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0, 1 (y <= 1)
                    if(y <= 1) {
                        // Cols 1, 2 (x = 1, 2)
                        if(x == 1 || x == 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Other rows
                    else if(y >= 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_CircleCity
    private void setVariables_bg_pg_circlecity() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_circlecity");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = 6;
        // The footprint is a fixed 6x6, independent of the bitmap and grid size, so swapping the
        // sprite does not change the blocked area.
        int tilesToBlockHigh = 6;
        // The row tests are separate ifs rather than else-if, but each y still matches exactly
        // one. Blocked tiles per row run 2, 4, 6, 6, 4, 2, centred in the 6 columns.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0
                    if(y == 0) {
                        // Cols 2, 3 - x is 2, 3
                        if(x == 2 || x == 3) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 1
                    if(y == 1) {
                        // Cols 1-4 - x is 1, 2, 3, 4
                        if(x >= 1 && x <= 4) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 2
                    if(y == 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 3
                    if(y == 3) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 4
                    if(y == 4) {
                        // Cols 1-4 - x is 1, 2, 3, 4
                        if (x >= 1 && x <= 4) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 5
                    if(y == 5) {
                        // Slots 2, 3 - x is 2, 3
                        if(x == 2 || x == 3) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_SidewaysCircleCity
    private void setVariables_bg_pg_sidewayscirclecity() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_sidewayscirclecity");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = width / map.getGridSize();
        int tilesToBlockHigh = height / map.getGridSize();
        // The footprint comes from the bitmap size, but the pattern reaches columns 0-2 and rows
        // 0-5. A sprite narrower than 3 tiles or shorter than 6 tiles drops the part of the
        // pattern beyond its size. Blocked tiles per row run 1, 2, 3, 3, 2, 1, with column 0 used
        // only in rows 2-3.
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0
                    if(y == 0) {
                        // Cols 2
                        if(x == 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 1
                    if(y == 1) {
                        // Cols 1, 2
                        if(x == 1 || x == 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 2
                    if(y == 2) {
                        // Cols 0, 1, 2
                        if(x >= 0 && x <= 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 3
                    if(y == 3) {
                        // Cols 0, 1, 2
                        if(x >= 0 && x <= 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 4
                    if(y == 4) {
                        // Cols 1, 2
                        if(x == 1 || x == 2) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 5
                    if(y == 5) {
                        // Col 1
                        if(x == 1) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                }
            }
        }
    }

    // Set the local variables for BG_PG_TiltedCircleCity
    private void setVariables_bg_pg_tiltedcirclecity() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_pg_tiltedcirclecity");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        int tilesToBlockWide = 6;
        // The footprint is a fixed 6 wide by 5 high. Rows 1-3 block all 6 columns, while rows 0
        // and 4 block only columns 2 and 3.
        int tilesToBlockHigh = 5;
        for(int x = 0; x < tilesToBlockWide; x++) {
            for(int y = 0; y < tilesToBlockHigh; y++) {
                if(mapGridLocation.getX() + x < map.getMapSize().getX() && mapGridLocation.getY() + y < map.getMapSize().getY()) {
                    // Row 0
                    if(y == 0) {
                        // Cols 2, 3 - x is 2, 3
                        if(x >= 2 && x <= 3) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                    // Row 1
                    if(y == 1) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 2
                    if(y == 2) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 3
                    if(y == 3) {
                        map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                    }
                    // Row 4
                    if(y == 4) {
                        // Cols 2, 3 - x is 2, 3
                        if(x >= 2 && x <= 3) {
                            map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + y).setBlocksMovement(true);
                        }
                    }
                }
            }
        }
    }

    // Set the local variables for BG_VC_Processing_Plant
    private void setVariables_bg_vc_Processing_Plant() {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        spritesheet = loadBitmap("bg_vc_processing_plant");
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        //** Block 1, 1
        map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
        //** Block 2, 1
        map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
        //** Block 3, 1
        map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
        //** Block 4, 1
        map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 0).setBlocksMovement(true);
        //** Block 1, 2
        map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
        //** Block 2, 2
        map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
        //** Block 3, 2
        map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
        //** Block 4, 2
        map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 1).setBlocksMovement(true);
        //** Block 1, 3
        map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
        //** Block 2, 3
        map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
        //** Block 3, 3
        map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
        //** Block 4, 3
        map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 2).setBlocksMovement(true);
    }

    // Set the local variables for BG_VC_Processing_Plant_Piece
    private void setVariables_bg_vc_Processing_Plant_Piece(int piece) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        // Piece 1 of the Plant
        if(piece == 1) {
            spritesheet = loadBitmap("bg_vc_processing_plant_piece_1");
        }
        // Piece 2 of the Plant
        else {
            // Reached for every piece value other than 1, so 0, 3 or a negative value all load
            // piece 2.
            spritesheet = loadBitmap("bg_vc_processing_plant_piece_2");
        }
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        // Whatever the piece or bitmap size, only the single origin square is blocked, and there
        // is no map-edge check.
        xyGridLocation.y = yCenter;
        // Block GridSquares
        map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
    }

    // Set the local variables for BG_Cloudeater
    private void setVariables_bg_cloudeater(int id) {
        isTouchable = false;
        hasLifespan = false;
        explodesOnImpact = false;
        // The id is appended to the resource name, so id 1 loads bg_cloudeater1. Only ids 1-5 have
        // a blocking pattern below, so any other id loads a sprite but blocks no square.
        spritesheet = loadBitmap("bg_cloudeater" + id);
        layer = 0;
        blocksMovement = false;
        emitsTrail = false;
        width = spritesheet.getWidth();
        height = spritesheet.getHeight();
        xCenter = width / 2;
        yCenter = height / 2;
        turnSpeed = 0;
        velocity = 0;
        maxSpeed = 0;
        acceleration = 0;
        xyGridLocation.x = xCenter;
        xyGridLocation.y = yCenter;
        // Block GridSquares
        // Cloudeater part 1
        if(id == 1) {
            // Row 2
            for(int x = 0; x <= 4; x++) {
                // The loop bounds are inclusive, so 0 to 4 covers five columns. No map-edge check
                // is made, so columns 0-4 and every row used must lie on the map. Parts 1 and 5
                // leave rows 0-1 open and block only rows 2-3.
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
            }
            // Row 3
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 3).setBlocksMovement(true);
            }
        }
        // Cloudeater part 2
        if(id == 2) {
            // Row 1
            for(int x = 3; x <= 4; x++) {
                // In part 2 only columns 3 and 4 of row 1 block. Rows 2-4 block fully.
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 1).setBlocksMovement(true);
            }
            // Row 2
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
            }
            // Row 3
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 3).setBlocksMovement(true);
            }
            // Row 4
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 4).setBlocksMovement(true);
            }
        }
        // Cloudeater part 3
        if(id == 3) {
            // Row 1
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 1).setBlocksMovement(true);
            }
            // Row 2
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
            }
            // Row 3
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 3).setBlocksMovement(true);
            }
            // Row 4
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 4).setBlocksMovement(true);
            }
        }
        // Cloudeater part 4
        if(id == 4) {
            // Row 1
            for(int x = 0; x <= 2; x++) {
                // Part 4 narrows at top and bottom: row 1 blocks columns 0-2 and row 4 blocks
                // columns 0-3.
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 1).setBlocksMovement(true);
            }
            // Row 2
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
            }
            // Row 3
            for(int x = 0; x <= 4; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 3).setBlocksMovement(true);
            }
            // Row 4
            for(int x = 0; x <= 3; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 4).setBlocksMovement(true);
            }
        }
        // Cloudeater part 5
        if(id == 5) {
            // Row 2
            for(int x = 0; x <= 3; x++) {
                // Part 5 blocks 4 columns (0-3), one fewer than parts 1-3.
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 2).setBlocksMovement(true);
            }
            // Row 3
            for(int x = 0; x <= 3; x++) {
                map.getGridSquare(mapGridLocation.getX() + x, mapGridLocation.getY() + 3).setBlocksMovement(true);
            }
        }
    }
	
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
        
    /**
     * Requires spritesheet loading to succeed and xyGridLocation, map and mapGridLocation to be
     * non-null, because all of them are dereferenced.
     */
    private void setVariables_bg_sn_ast_4() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_4");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		// The size comes from the loaded bitmap, so it must follow loadBitmap. A null spritesheet
		// throws here.
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		// The pixel offset inside the grid square is set to half the sprite size. This makes the
		// graphical center the position within the square, so it must come after xCenter and
		// yCenter are computed.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// The offsets are relative to mapGridLocation, which is the footprint's top-left square.
		// This footprint covers x 0-2 in row 0, x 0-3 in row 1 and only x 2 in row 2. Squares are
		// only ever set to blocking here and never cleared. A null square from getGridSquare would
		// throw here.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_ast_5() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_5");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint covers x 1-2 in rows 0 and 1, x 0-2 in row 2 and x 0-1 in row 3.
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 3).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_ast_6() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_6");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint is one square, the anchor itself.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_ast_7() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_7");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint covers x 0, 1 and 3 in row 0, leaving x 2 open. It covers x 0-3 in row 1
		// and x 0-1 in row 2.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_ast_8() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_8");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint covers only x 2 in row 0, then x 0-2 in rows 1 and 2.
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_ast_9() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_ast_9");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint is a single column at x 0, four squares tall.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 3).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_home_1() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_home_1");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint is a full 2 by 2 block.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_home_2() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_home_2");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint is a full 4 by 4 block of 16 squares.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 3).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_home_3() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_home_3");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint is two columns wide and four rows tall, except for (0, 0), which stays
		// open.
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 3).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 3).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_home_4() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_home_4");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint covers x 0-3 in rows 0 and 1 and x 0-1 in row 2.
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 3, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 2).setBlocksMovement(true);
	}
	
	private void setVariables_bg_sn_tower() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_sn_tower");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// This footprint covers (1, 0), (0, 1), (1, 1) and (0, 2), a stagger one square wide at
		// its top and bottom.
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 0).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + 1).setBlocksMovement(true);
		map.getGridSquare(mapGridLocation.getX() + 0, mapGridLocation.getY() + 2).setBlocksMovement(true);
	}
	
	private void setVariables_bg_ar_grey_ast(int type) {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		
		// Only types 1 to 8 pick their own sprite. Any other value, including 0 or a negative
		// number, falls back to the type 1 sprite.
		if(type == 1) {
		spritesheet = loadBitmap("bg_ar_grey_ast_1");
		} else if(type == 2) {
		spritesheet = loadBitmap("bg_ar_grey_ast_2");	
		} else if(type == 3) {
		spritesheet = loadBitmap("bg_ar_grey_ast_3");	
		} else if(type == 4) {
		spritesheet = loadBitmap("bg_ar_grey_ast_4");	
		} else if(type == 5) {
		spritesheet = loadBitmap("bg_ar_grey_ast_5");	
		} else if(type == 6) {
		spritesheet = loadBitmap("bg_ar_grey_ast_6");	
		} else if(type == 7) {
		spritesheet = loadBitmap("bg_ar_grey_ast_7");	
		} else if(type == 8) {
		spritesheet = loadBitmap("bg_ar_grey_ast_8");	
		} else {
		spritesheet = loadBitmap("bg_ar_grey_ast_1");	
		}
		
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Integer division drops any partial square. A 100-pixel sprite on 32-pixel squares gives
		// 3 columns, and the remaining 4 pixels are not blocked. A sprite narrower than one square
		// gives 0, so nothing gets blocked. A grid size of 0 throws ArithmeticException.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		// Every square of the w by h rectangle is blocked. It starts at mapGridLocation and
		// extends right and down, so the blocked area scales with the sprite's size.
		for(int i = 0; i < w; i++) {
			for(int j = 0; j < h; j++) {
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(true);
			}
		}
	}
	
	private void setVariables_bg_ar_templetown() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ar_templetown");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Same sizing as the grey asteroids. The whole rectangle of full squares under the sprite
		// is blocked.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for(int i = 0; i < w; i++) {
			for(int j = 0; j < h; j++) {
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(true);
			}
		}
	}
	
	private void setVariables_bg_ar_tower_fortress() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ar_tower_fortress");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Same sizing as the grey asteroids. The whole rectangle of full squares under the sprite
		// is blocked.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		for(int i = 0; i < w; i++) {
			for(int j = 0; j < h; j++) {
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(true);
			}
		}
	}
	
	private void setVariables_bg_ar_ldock() {
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;
		spritesheet = loadBitmap("bg_ar_ldock");
		layer = 0;
		blocksMovement = false;
		emitsTrail = false;
		
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = width / 2;
		yCenter = height / 2;
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Both loops use the same whole-square counts. The split points h / 2 and w / 2 are
		// rounded down.
		int w = width / map.getGridSize();
		int h = height / map.getGridSize();
		
		// the top half is blocked across the full width, the bottom half only on the right side
		for(int i = 0; i < w; i++) {
			for(int j = 0; j < h / 2; j++) {
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(true);
			}
		}
		
		// With w = 5 and h = 4 this covers columns 2 to 4 in rows 2 and 3. Because w / 2 rounds
		// down, an odd width puts the middle column on the blocked right side. With h = 5 the
		// first loop covers rows 0 and 1 and this one covers rows 2 to 4.
		for(int i = w / 2; i < w; i++) {
			for(int j = h / 2; j < h; j++) {
				map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(true);
			}
		}
	}
	
	private void setVariables_bg_ar_moldfarm(){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		spritesheet = loadBitmap("bg_ar_moldfarm");

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		// The centre is rounded down for odd sizes, so a 125 pixel width gives 62.
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		// The entity's own location is set to the image centre, not to mapGridLocation.
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		for (int i = 0; i < w; i++){
			// The top h/2 rows are blocked across the full width, and the remaining rows only
			// across the left w/2 columns. With w=4 and h=5, rows 0-1 block columns 0-3, and rows
			// 2-4 block columns 0-1.
			for (int j = 0; j < h/2; j++){
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
			}
		}
		for (int i = 0; i < w/2; i++){
			for (int j = h/2; j < h; j++){
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
			}
		}
	}
	private void setVariables_bg_ar_spherical_village(){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		spritesheet = loadBitmap("bg_ar_spherical_village");

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
		
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		for (int i = 0; i < w; i++){
			for (int j = 0; j < h; j++){
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
			}
		}
	
	}
	private void setVariables_bg_ar_asteroidcity(){
		
		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		spritesheet = loadBitmap("bg_ar_asteroidcity");

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		// This footprint is a fixed 10 by 9 cell shape and does not use w or h. This is the only
		// setup that skips cells past the map edge, so near a border the shape is clipped rather
		// than indexed out of range.
		for (int i = 0; i < 10; i++){
			for (int j = 0; j < 9; j++){
				if(mapGridLocation.getX()+i<map.getMapSize().getX() && mapGridLocation.getY()+j<map.getMapSize().getY()){
					if(j==0 && i==2){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if (j==1 && i>=2 && i<=8){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if (j==2 && i>=0 && i<=8){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if ((j==3 || j==4 || j==5) && i>=0 && i<=9){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if (j==6 && i>=1 && i<=8){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if (j==7 && i>=2 && i<=7){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if (j==8 && i>=3 && i<=6){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
	
	}
	private void setVariables_bg_pg_docks(int type){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		if (type == 1){ spritesheet = loadBitmap("bg_pg_docks_1"); }
		else if (type == 2){ spritesheet = loadBitmap("bg_pg_docks_2"); }
		else if (type == 3){ spritesheet = loadBitmap("bg_pg_docks_3"); }
		else { spritesheet = loadBitmap("bg_pg_docks_1"); }
		
		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		// The footprint is given as row j and column i ranges relative to the top-left cell at
		// mapGridLocation.
		if (type == 1){
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					if(j==0 && i>=2 && i<=3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==1 && i>=0 && i<=3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==2 && i>=0 && i<=1) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
		else if (type == 2){
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					if(j==0 && i>=1 && i<=3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==1 && i>=1 && i<=2) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==2 && i>=0 && i<=1) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
		else if (type == 3){
			// Rows 0, 2 and 3 block the full width, while row 1 blocks only column 1.
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					if(j==0) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==1 && i==1) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==2) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
	
	}
	private void setVariables_bg_pg_forts(int type){
		
		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		if (type == 1){ spritesheet = loadBitmap("bg_pg_forts_1"); }
		else if (type == 2){ spritesheet = loadBitmap("bg_pg_forts_2"); }
		else if (type == 3){ spritesheet = loadBitmap("bg_pg_forts_3"); }
		else if (type == 4){ spritesheet = loadBitmap("bg_pg_forts_4"); }
		else { spritesheet = loadBitmap("bg_pg_forts_1"); }

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		if (type == 1){
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}
		}
		else if (type == 2){
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}
		}
		else if (type == 3){
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}
		}
		else if (type == 4){
			// Type 4 blocks row 1 only, across the full width.
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
					if (j==1){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
	
	}
	private void setVariables_bg_gy_garbage(int type){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		if (type == 1){ spritesheet = loadBitmap("bg_gy_garbage_1"); }
		else if (type == 2){ spritesheet = loadBitmap("bg_gy_garbage_2"); }
		else if (type == 3){ spritesheet = loadBitmap("bg_gy_garbage_3"); }
		else if (type == 4){ spritesheet = loadBitmap("bg_gy_garbage_4"); }
		else if (type == 5){ spritesheet = loadBitmap("bg_gy_garbage_5"); }
		else if (type == 6){ spritesheet = loadBitmap("bg_gy_garbage_6"); }
		else if (type == 7){ spritesheet = loadBitmap("bg_gy_garbage_7"); }
		else { spritesheet = loadBitmap("bg_gy_garbage_1"); }

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		for (int i = 0; i < w; i++){
			for (int j = 0; j < h; j++){
			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
			}
		}
	
	}
	private void setVariables_bg_gy_brock_sungod(){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		spritesheet = loadBitmap("bg_gy_brock_sungod");

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		// The blocked cells form a cross: all of row 2 plus all of column 2. This assumes the
		// image is at least 3 cells in each direction.
		for (int i = 0; i < w; i++){
			map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+2).setBlocksMovement(true);
		}
		for (int j = 0; j < h; j++){
			map.getGridSquare(mapGridLocation.getX()+2, mapGridLocation.getY()+j).setBlocksMovement(true);
		}

	}
	private void setVariables_bg_gy_sungod(){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		spritesheet = loadBitmap("bg_gy_sungod");

		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		for (int i = 0; i < w; i++){
			for (int j = 0; j < h; j++){
				map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
			}
		}
		
	}
	private void setVariables_bg_gy_brockship(int type){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		if (type == 1){ spritesheet = loadBitmap("bg_gy_brockship_1"); }
		else if (type == 2){ spritesheet = loadBitmap("bg_gy_brockship_2"); }
		else if (type == 3){ spritesheet = loadBitmap("bg_gy_brockship_3"); }
		else { spritesheet = loadBitmap("bg_gy_brockship_1"); }
		
		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;
	
		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		// Type 2 leaves row 0 passable and blocks rows 1 to h-1.
		if (type == 2){
			for (int i = 0; i < w; i++){
				for (int j = 1; j < h; j++){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}
		}
		else{
			for (int i = 0; i < w; i++){
				for (int j = 0; j < h; j++){
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
				}
			}
		}
	
	}
	private void setVariables_bg_gy_knifeship(int type){

		// Basic Assignment
		isTouchable = false;
		hasLifespan = false;
		explodesOnImpact = false;

		// Image Dependent Assignment
		if (type == 1){ spritesheet = loadBitmap("bg_gy_knifeship_1"); }
		else if (type == 2){ spritesheet = loadBitmap("bg_gy_knifeship_2"); }
		else { spritesheet = loadBitmap("bg_gy_knifeship_1"); }
		
		
		// Instructor Design Assignment
		layer = 0;
		blocksMovement = false;

		// Program Context Assignment
		emitsTrail = false;

		width = spritesheet.getWidth();
		height = spritesheet.getHeight();
		xCenter = (width/2);
		yCenter = (height/2);
		
		turnSpeed = 0;
		velocity = 0;
		maxSpeed = 0;
		acceleration = 0;
		xyGridLocation.x = xCenter;
		xyGridLocation.y = yCenter;

		// Set squares which block movement.
		int w = width/map.getGridSize();
		int h = height/map.getGridSize();
		if (type == 1){
			// Row 0 blocks columns from 4 to the right edge, and row 1 blocks columns 0-4, giving
			// an offset two-row shape. Rows from 2 onward are never blocked.
			for (int j = 0; j < h; j++){
				for (int i = 0; i < w; i++){
					if(j==0 && i>3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==1 && i<5) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
		else if (type == 2){
			for (int j = 0; j < h; j++){
				for (int i = 0; i < w; i++){
					// Row 0 blocks columns from 2 to the right edge, and row 1 blocks columns 0-2.
					if(j==0 && i>1) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
					if(j==1 && i<3) {
						map.getGridSquare(mapGridLocation.getX()+i, mapGridLocation.getY()+j).setBlocksMovement(true);
					}
				}
			}
		}
		
	
	}

	public void setIsAnimated(boolean b){ isAnimated = b; }
	
	// Weapon firing variables
	public void setFiringCooldown(int c){ 
		// One value is applied to all four mounts, and turrets are not updated.
		foreCannonCooldown = c;
		left_broadsideCannonCooldown = c;
		right_broadsideCannonCooldown = c;
		rearCannonCooldown = c;
	}
	public void setFiringCooldownBig(int c){ 
		foreCannonCooldown_big = c;
		left_broadsideCannonCooldown_big = c;
		right_broadsideCannonCooldown_big = c;
		rearCannonCooldown_big = c;
	}
	public void setFiringRange(int r){ 
		// Stored as a magnitude, so -300 becomes 300. Turrets receive r unchanged and apply abs
		// themselves, and nested turret lists are handled by recursion.
		firingRange = java.lang.Math.abs(r);
		if(isTurret){
			for(BasicEntity t: TurretList){
				t.setFiringRange(r);
			}
		}
	}
	public void setLayer(int l){ layer = l; }
	public void setStrongLeashDistance(int d){ strongLeashDistance = d; }
	public void toggleStrongLeash(boolean b){ strongLeash = b; }
	public void setLeashEntity(BasicEntity e){ leashEntity = e; }
	/**
	 * Short preset: 400 for the leash and 600 for the strong leash. This overload sets only the
	 * entity target and leaves any earlier leashLocation in place.
	 */
	public void setLeashingShortRange(BasicEntity e){ 
		leashEntity = e;
		leashed = true;
		leashDistance = 400;
		strongLeashDistance = 600;
	}
	/**
	 * This overload sets only the location target, and any earlier leashEntity stays in place.
	 */
	public void setLeashingShortRange(GridPoint gp){ 
		leashLocation = gp;
		leashed = true;
		leashDistance = 400;
		strongLeashDistance = 600;
	}
	/**
	 * Mid preset: 800 for the leash and 1000 for the strong leash.
	 */
	public void setLeashingMidRange(BasicEntity e){ 
		leashEntity = e;
		leashed = true;
		leashDistance = 800;
		strongLeashDistance = 1000;
	}
	public void setLeashingMidRange(GridPoint gp){ 
		leashLocation = gp;
		leashed = true;
		leashDistance = 800;
		strongLeashDistance = 1000;
	}
	public void setLeashDistance(int d){ leashDistance = d; }
	public void setLeashLocation(GridPoint gp){ leashLocation = gp; }
	public void toggleLeashed(boolean b){ leashed = b; }
	public void disableButton(){ 
		// Disable and enable perform the same bitmap swap and differ only in isTouchable. Two
		// disables in a row swap the images back, so calls must alternate, starting from the
		// enabled state.
		Bitmap temp = spritesheet;
		spritesheet = spritesheet_disabled;
		spritesheet_disabled = temp;
		isTouchable = false;
	}
	public void enableButton(){ 
		Bitmap temp = spritesheet;
		spritesheet = spritesheet_disabled;
		spritesheet_disabled = temp;
		isTouchable = true;
	}
	public void setInvulnerable(){ invulnerable = true; }
	public void setVulnerable(){ invulnerable = false; }
	
	/**
	 * Setting the maximum also refills current health to full, so calling this mid-game heals the
	 * entity.
	 */
	public void setMaxHealth(int newHealth){ 
		maxHealth = newHealth; 
		currentHealth = newHealth;
	}
	
	/**
	 * All four mounts get the same shot count, and turrets receive the same loadout recursively.
	 */
	public void setWeaponLoadout(String weaponType, int shotsPerVolley){
		foreCannonShotsPerVolley = shotsPerVolley;
		rearCannonShotsPerVolley = shotsPerVolley;
		left_broadsideCannonShotsPerVolley = shotsPerVolley;
		right_broadsideCannonShotsPerVolley = shotsPerVolley;
		currentWeapon = weaponType;

		if(isTurret){
			for(BasicEntity t: TurretList){
				t.setWeaponLoadout(weaponType, shotsPerVolley);
				foreCannonCooldown = dice.rollTotal(1,8000);
			}
		}
	}

    /**
     * Rebuilds the barrels only on turret entities. Old barrels are killed and dropped first, so
     * repeated calls never stack extra barrels on the grid.
     */
    public void setTurretWeapons(String tur1, String tur2, int shotsPerVolley) {
        if (isTurret) {
            for (BasicEntity t: TurretList) {
                t.actionKill();
            }
            TurretList.clear();
            // Only "_wall" turret types get new barrels. Any other turret type ends with an empty
            // TurretList.
            if (entityType.contains("_wall")) {
                Point turretOffset1 = new Point();
                Point turretOffset2 = new Point();
                // These are contains() checks, so the first matching suffix wins. Each facing's
                // pair is the 180° rotation of the opposite facing's pair: "_u"
                // (-30,+34)/(+80,+34) turns into "_d" (+30,-34)/(-80,-34). A type matching none of
                // these keeps both offsets at (0,0).
                if (entityType.contains("_u")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 30, this.getXYpoint().y + 34);
                    turretOffset2 = new Point(this.getXYpoint().x + 80, this.getXYpoint().y + 34);
                } else if (entityType.contains("_d")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 80, this.getXYpoint().y - 34);
                    turretOffset2 = new Point(this.getXYpoint().x + 30, this.getXYpoint().y - 34);
                } else if (entityType.contains("_l")) {
                    turretOffset1 = new Point(this.getXYpoint().x + 34, this.getXYpoint().y - 80);
                    turretOffset2 = new Point(this.getXYpoint().x + 34, this.getXYpoint().y + 30);
                } else if (entityType.contains("_r")) {
                    turretOffset1 = new Point(this.getXYpoint().x - 34, this.getXYpoint().y + 80);
                    turretOffset2 = new Point(this.getXYpoint().x - 34, this.getXYpoint().y - 30);
                }
                if (tur1.equals("cannon")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_cannon", this.map, this.getMapGridLocation(), turretOffset1, this.gameContext));
                }
                if (tur1.equals("buckshot")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_buckshot", this.map, this.getMapGridLocation(), turretOffset1, this.gameContext));
                }
                if (tur2.equals("cannon")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_cannon", this.map, this.getMapGridLocation(), turretOffset2, this.gameContext));
                }
                if (tur2.equals("buckshot")) {
                    TurretList.add(new BasicEntity("vc_turret_barrel_buckshot", this.map, this.getMapGridLocation(), turretOffset2, this.gameContext));
                }
                // Both tur1 and tur2 must be "cannon" or "buckshot". Otherwise fewer than two
                // barrels are added, and get(1), or even get(0), throws IndexOutOfBoundsException.
                this.map.addEntityToGrid(TurretList.get(0));
                TurretList.get(0).setWeaponLoadout(tur1, shotsPerVolley);
                this.map.addEntityToGrid(TurretList.get(1));
                TurretList.get(1).setWeaponLoadout(tur2, shotsPerVolley);
            }
        }
    }

    /// action and event methods
    public void setMapGridLocation(GridPoint newLocation) {
        // Removes from the old square before adding to the new one. moveMapGridLocation does the
        // same two steps in the opposite order.
        this.map.removeEntityFromGrid(this.mapGridLocation, this);
        this.mapGridLocation = newLocation;
        this.map.addEntityToGrid(newLocation, this);
    }

    public void moveMapGridLocation(GridPoint newGridLocation) {
        // Adds to the new square before removing from the old one, so the entity is registered in
        // at least one square throughout.
        this.map.addEntityToGrid(newGridLocation, this);
        this.map.removeEntityFromGrid(this.mapGridLocation, this);
        this.mapGridLocation = newGridLocation;
    }

    public void moveXYLocation(Point newxy) {
        // Ships never reach the generic path below. A non-player ship is moved inside the AI
        // check. A player ship gets false there and is then moved inside the ship check. Only
        // non-ships fall through to here.
        if (!checkForAICollisionWithTerrain(newxy)) { // this checks for ai
            if (!checkForShipCollisionWithTerrain((newxy))) {
                // Worked example with gridSize 100: offset x 90 plus a move of 20 gives 110, which
                // is past the edge. The entity steps one square right, newxy.x becomes 20-100=-80,
                // and the new offset is -80+90=10.
                int maxloc = this.map.getGridSize();
                int xmove = 0;
                int ymove = 0;
                int gridX = this.xyGridLocation.x;
                int gridY = this.xyGridLocation.y;
                int mapX = this.mapGridLocation.getX();
                int mapY = this.mapGridLocation.getY();
                if (newxy.x > 0) { //moving right
                    // Strict comparison: an offset exactly equal to the grid size, or exactly 0 on
                    // the left/up side, still counts as inside the current square. Only one square
                    // is crossed per axis per call. A move of 250 from 90 steps one square and
                    // leaves the offset at 240.
                    if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                        // Entities with isBlockedByTerrain false pass into any neighbouring
                        // square, blocked or not.
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || isBlockedByTerrain == false) { //if adjacent square wont block it
                            xmove++; //this sqr ->+1
                            newxy.x -= maxloc;
                        } else if (isBlockedByTerrain) { //if moving would cause it to move into an unmovesable square...
                            // Exploding entities die against the blocking square and damage it.
                            // The type passed to damageInGrid comes from the entityType suffix.
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "vc", isPlayerShot);
                                    // Returning here skips the square change, the offset update
                                    // and the turret update below.
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    this.map.damageInGrid(mapX + 1, mapY, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                // Non-exploding bounce: no x movement this step, speed is halved,
                                // and the x part of the velocity heading is mirrored.
                                newxy.x = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                            }
                        } else {
                            xmove++; //this sqr ->+1
                            newxy.x -= maxloc;
                        }
                    }
                } else if (newxy.x < 0) {
                    if (newxy.x + gridX < 0) { //moving left
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || isBlockedByTerrain == false) {
                            xmove--; //this sqr ->-1
                            newxy.x += maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX - 1, mapY, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.x = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                            }
                        } else {
                            xmove--; //this sqr ->-1
                            newxy.x += maxloc;
                        }
                    }
                }
                // The y axis is handled independently of x, so one call can cross a corner into a
                // diagonal square.
                if (newxy.y < 0) { //y
                    if (newxy.y + gridY < 0) { //moving up
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || isBlockedByTerrain == false) {
                            ymove--; // this sqr ->-1
                            newxy.y += maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY - 1, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.y = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                            }
                        } else {
                            ymove--; // this sqr ->-1
                            newxy.y += maxloc;
                        }
                    }
                } else if (newxy.y > 0) {
                    if (newxy.y + gridY > maxloc) { //moving down
                        if (!this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || isBlockedByTerrain == false) {
                            ymove++; // this sqr ->+1
                            newxy.y -= maxloc;
                        } else if (isBlockedByTerrain) {
                            if (explodesOnImpact) {
                                if (this.entityType.endsWith("_vc")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "vc", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_pr")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "pr", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_sv")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "sv", isPlayerShot);
                                    return;
                                } else if (this.entityType.endsWith("_rf")) {
                                    this.actionDeath();
                                    map.damageInGrid(mapX, mapY + 1, impactDamage, "rf", isPlayerShot);
                                    return;
                                }
                            } else {
                                newxy.y = 0;
                                this.velocity = 0.5f * this.velocity;
                                this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                            }
                        } else {
                            ymove++; // this sqr ->+1
                            newxy.y -= maxloc;
                        }
                    }
                }
                // The map is only touched when a square boundary was actually crossed.
                if (xmove != 0 || ymove != 0) {
                    this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                }
                // newxy now holds the wrapped delta, and this is the caller's own Point, rewritten
                // in place.
                this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                if (isTurret) {
                    // Each barrel moves by the same square delta and the same wrapped delta as the
                    // parent. A barrel at offset 50, with a parent going from 90 to 10 (+1 square,
                    // delta -80), lands one square over at -30. That is 20 units further on in
                    // absolute terms, but outside 0..gridSize.
                    for (BasicEntity t: TurretList) {
                        mapX = t.mapGridLocation.getX();
                        mapY = t.mapGridLocation.getY();
                        gridX = t.xyGridLocation.x;
                        gridY = t.xyGridLocation.y;
                        t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                        t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                    }
                }
            }
        }
    }

    public Heading getHeadingToLocation(Point destination) {
        int xd = destination.x;
        int yd = destination.y;
        int x = this.getRelativePosition().x;
        int y = this.getRelativePosition().y;
        // Result is in relative-position units, not normalised, so its length is the distance to
        // the destination.
        return new Heading(xd - x, yd - y);
    }

    public Heading getHeadingToGridSquare(GridPoint destination) {
        int xd = destination.getX();
        int yd = destination.getY();
        int x = this.getGridPoint().getX();
        int y = this.getGridPoint().getY();
        // Result is in whole map squares, from this entity's grid point to the destination square.
        return new Heading(xd - x, yd - y);
    }

    // Moves a ship entity, bouncing off blocking squares; returns true if the move was handled here.
    public boolean checkForShipCollisionWithTerrain(Point newxy) {
        // For any ship this returns true even when nothing was hit, which tells moveXYLocation
        // that the move is done.
        boolean collided = false;
        if (this.isShip) {
            int maxloc = this.map.getGridSize();
            int xmove = 0;
            int ymove = 0;
            int gridX = this.xyGridLocation.x;
            int gridY = this.xyGridLocation.y;
            int mapX = this.mapGridLocation.getX();
            int mapY = this.mapGridLocation.getY();
            if (newxy.x > 0) { //moving right
                if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                    // Ships are stopped by ship-blocking and general blocking squares.
                    // Player-blocking squares stop only the player.
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX + 1, mapY)))) { //if adjacent square blocks it
                        // explodesOnImpact is never consulted here, so ships only bounce off
                        // terrain: halved speed and a mirrored heading component.
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else { // ship moves perfectly - no terrain in the way
                        xmove++; //this sqr ->+1
                        newxy.x -= maxloc;
                    }
                }
            } else if (newxy.x < 0) {
                if (newxy.x + gridX < 0) { //moving left
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX - 1, mapY)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove--; //this sqr ->-1
                        newxy.x += maxloc;
                    }
                }
            }
            if (newxy.y < 0) { //y
                if (newxy.y + gridY < 0) { //moving up
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY - 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove--; // this sqr ->-1
                        newxy.y += maxloc;
                    }
                }
            } else if (newxy.y > 0) {
                if (newxy.y + gridY > maxloc) { //moving down
                    if (this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY + 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove++; // this sqr ->+1
                        newxy.y -= maxloc;
                    }
                }
            }
            if (xmove != 0 || ymove != 0) {
                this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
            }
            this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
            if (isTurret) {
                for (BasicEntity t: TurretList) {
                    mapX = t.mapGridLocation.getX();
                    mapY = t.mapGridLocation.getY();
                    gridX = t.xyGridLocation.x;
                    gridY = t.xyGridLocation.y;
                    t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                    t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                }
            }
            // Set unconditionally for ships, whether or not a bounce happened.
            collided = true;
        }
        return collided;
    }

    // Like the ship check, but for non-player ships, which are also blocked by AI-blocking squares.
    public boolean checkForAICollisionWithTerrain(Point newxy) {
        boolean collided = false;
        // Player ships return false here and fall through to checkForShipCollisionWithTerrain.
        if (this.isShip && this.isPlayer == false) {
            int maxloc = this.map.getGridSize();
            int xmove = 0;
            int ymove = 0;
            int gridX = this.xyGridLocation.x;
            int gridY = this.xyGridLocation.y;
            int mapX = this.mapGridLocation.getX();
            int mapY = this.mapGridLocation.getY();
            if (newxy.x > 0) { //moving right
                if (newxy.x + gridX > maxloc) { //if moving would cause it to go off the grid square...
                    // AI-blocking squares are added on top of the ship rules, so they keep AI
                    // ships out without stopping the player.
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX + 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX + 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX + 1, mapY)))) { //if adjacent square blocks it
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove++; //this sqr ->+1
                        newxy.x -= maxloc;
                    }
                }
            } else if (newxy.x < 0) {
                if (newxy.x + gridX < 0) { //moving left
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX - 1, mapY)) || this.map.checkSquareForBlock(new GridPoint(mapX - 1, mapY)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX - 1, mapY)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.x = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(-1 * this.velocityHeading.getX(), this.velocityHeading.getY());
                        }
                    } else {
                        xmove--; //this sqr ->-1
                        newxy.x += maxloc;
                    }
                }
            }
            if (newxy.y < 0) { //y
                if (newxy.y + gridY < 0) { //moving up
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY - 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY - 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY - 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove--; // this sqr ->-1
                        newxy.y += maxloc;
                    }
                }
            } else if (newxy.y > 0) {
                if (newxy.y + gridY > maxloc) { //moving down
                    if (this.map.checkSquareForBlocksAI(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlocksShips(new GridPoint(mapX, mapY + 1)) || this.map.checkSquareForBlock(new GridPoint(mapX, mapY + 1)) || (this.isPlayer && this.map.checkSquareForBlocksPlayer(new GridPoint(mapX, mapY + 1)))) {
                        if (this.isBlockedByTerrain) {
                            newxy.y = 0;
                            this.velocity = 0.5f * this.velocity;
                            this.velocityHeading.setHeading(this.velocityHeading.getX(), -1 * this.velocityHeading.getY());
                        }
                    } else {
                        ymove++; // this sqr ->+1
                        newxy.y -= maxloc;
                    }
                }
            }
            if (xmove != 0 || ymove != 0) {
                this.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
            }
            this.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
            if (isTurret) {
                for (BasicEntity t: TurretList) {
                    mapX = t.mapGridLocation.getX();
                    mapY = t.mapGridLocation.getY();
                    gridX = t.xyGridLocation.x;
                    gridY = t.xyGridLocation.y;
                    t.moveMapGridLocation(new GridPoint(mapX + xmove, mapY + ymove));
                    t.xyGridLocation = new Point(newxy.x + gridX, newxy.y + gridY);
                }
            }
            collided = true;
        }
        return collided;
    }

    public void setSpritesheet(String newSheet) {
        // Frame covers the whole bitmap. The centre uses integer division, so a 65-wide sheet
        // gives xCenter 32.
        this.spritesheet = this.loadBitmap(newSheet);
        this.width = this.spritesheet.getWidth();
        this.height = this.spritesheet.getHeight();
        this.xCenter = width / 2;
        this.yCenter = height / 2;
        this.frame = new Rect(0, 0, width, height);
    }

    public void setHeading(Heading newHeading) {
        // Copies the values into the existing heading object and refreshes the frame, so the
        // caller's Heading is never kept.
        this.heading.setHeading(newHeading);
        updateFrame();
    }

    public void setVelocityHeading(Heading newHeading) {
        // Stores the caller's object itself. Later bounces call setHeading on it, which changes
        // that shared object too.
        this.velocityHeading = newHeading;
    }

    public void setVelocity(float newVel) {
        this.velocity = newVel;
    }

    public void setTargetHeading(Heading newHeading) {
        this.targetHeading = newHeading;
    }

    public void setEmitsTrail(boolean newEmitsTrail) {
        this.emitsTrail = newEmitsTrail;
    }

    public void setX(int newx) {
        this.xyGridLocation.x = newx;
    }

    public void setY(int newy) {
        this.xyGridLocation.y = newy;
    }

    public void setAlpha(int newAlpha) {
        this.alpha = newAlpha;
    }

    public void sendSpawnSignal() {
        // Only spawners react to the signal. For every other type the call does nothing.
        if (this.entityType.equals("ship_spawner")) {
            spawnSignalRecieved = true;
        }
    }

    /// decision actions
    private void actionTransitionToCircleTarget(int direction) {
        // Steers by setting targetHeading only. velocityHeading is left for actionCircleTarget to
        // change.
        updateTarget();
        if (this.targetEntity != null) {
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            Heading hToTarget = new Heading(targetx - thisx, targety - thisy);

            // targetVH and hToTarget are the same Heading object. addAngle on either one turns the
            // heading read through both names.
            Heading targetVH = hToTarget;
            // Direction 0 turns by +80 and direction 1 by -80. Any other value leaves the heading
            // pointing straight at the target.
            if (direction == 0) {
                targetVH.addAngle(80);
                if (hToTarget.angleBtwHeadings(targetVH) > 0) {
                    hToTarget.addAngle(5);
                }
            } else if (direction == 1) {
                targetVH.addAngle(-80);
                if (hToTarget.angleBtwHeadings(targetVH) < 0) {
                    hToTarget.addAngle(-5);
                }
            }
            targetHeading = hToTarget;
        }
    }

    private void actionCircleTarget(int direction) {
        updateTarget();
        if (this.targetEntity != null) {
            // Thrust is only switched off here, once speed reaches half of maxSpeed. Nothing in
            // this method switches it back on.
            if (this.velocity >= this.maxSpeed / 2) {
                thrustActive = false;
            }
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            Heading hToTarget = new Heading(targetx - thisx, targety - thisy);

            Heading targetVH = hToTarget;
            if (direction == 0) {
                targetVH.addAngle(80);
                if (hToTarget.angleBtwHeadings(targetVH) > 0) {
                    hToTarget.addAngle(5);
                }

            } else if (direction == 1) {
                targetVH.addAngle(-80);
                if (hToTarget.angleBtwHeadings(targetVH) < 0) {
                    hToTarget.addAngle(-5);
                }
            }
            // Unlike the transition step, this writes velocityHeading directly, so the direction
            // of travel changes at once.
            velocityHeading = hToTarget;
        }
    }

    private void actionKeepDistanceFromTarget() {
        updateTarget();
        if (this.targetEntity != null) {
            float thisy = this.getRelativePosition().y;
            float thisx = this.getRelativePosition().x;
            float targety = this.targetEntity.getRelativePosition().y;
            float targetx = this.targetEntity.getRelativePosition().x;
            // The threshold uses integer division on the target's width. Own width 64 and target
            // width 100 give 64+25=89. Beyond that distance nothing is changed, and thrust stays
            // in whatever state it had.
            if (getDistanceToTarget() < this.getWidth() + (this.targetEntity.getWidth() / 4)) {
                // too close: thrust directly away from the target
                Heading newHeading = new Heading(thisx - targetx, thisy - targety);
                // The heading points from the target to this entity, so thrusting along it
                // increases the distance.
                thrustActive = true;
                setTargetHeading(newHeading);
            }
        }
    }
	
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
	
	/**
	 * Rear mount fires straight back (angle PI) from an offset behind the ship.
	 */
	private void actionFireRearCannon() {
		if (entityType.equals("vc_prospector")) {
			if (rearCannonTimer.getElapsed(map.getGameTicks()) > rearCannonCooldown) {
				rearCannonCooldown = rearCannonCooldown_small;
				rearCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-85, 0), Math.PI, "vc");
				rearCannonTimesFired++;
				if (rearCannonTimesFired == rearCannonShotsPerVolley) {
					rearCannonTimesFired = 0;
					rearCannonCooldown = rearCannonCooldown_big;
				}
			}
		} else if (entityType.equals("pr_ross")) {
			if (rearCannonTimer.getElapsed(map.getGameTicks()) > rearCannonCooldown) {
				rearCannonCooldown = rearCannonCooldown_small;
				rearCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-40, 0), Math.PI, "pr");
				rearCannonTimesFired++;
				if (rearCannonTimesFired == rearCannonShotsPerVolley) {
					rearCannonTimesFired = 0;
					rearCannonCooldown = rearCannonCooldown_big;
				}
			}
		}
	}
	
	/**
	 * Left broadside fires at -PI/2. Offsets are relative to the ship, with the left side using
	 * negative y to mirror the right method.
	 */
	private void actionFireLeftBroadsideCannon() {
		if (entityType.equals("rf_broadside")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(70, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(30, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(00, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-40, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, -20), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}
		} else if (entityType.equals("rf_crimsongiant")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-100, -45), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, -45), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-60, -45), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}			
		} else if (entityType.equals("leo_carina")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// The outer two muzzles fire blanks while only the middle one fires a real shot,
				// and all three count as a single volley step.
				actionFireBlankWeapon(new Point(-51, -20), -Math.PI/2, "pr");
				actionFireWeapon(new Point(-34, -20), -Math.PI/2, "pr");
				actionFireBlankWeapon(new Point(-17, -20), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}		
		} else if (entityType.equals("rf_hammer")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(25, -25), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("vc_cruiser")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// This mount fires under the entity's own faction field rather than a fixed
				// faction string.
				actionFireWeapon(new Point(35, -52), -Math.PI/2, faction);
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_procyon")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-10, 0), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_ross")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-20, -10), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_shoemaker")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(22, -10), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("sv_battleship")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// Four shots leave per trigger, yet the volley counter advances by one.
				actionFireWeapon(new Point(00, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(05, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(40, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(45, -20), -Math.PI/2, "sv");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}			
		}
	}
	
	/**
	 * Mirror of the left broadside with positive y offsets and angle PI/2. Keep offsets in step
	 * when editing either side.
	 */
	private void actionFireRightBroadsideCannon() {
		if (entityType.equals("rf_crimsongiant")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-100, 45), Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, 45), Math.PI/2, "rf");
				actionFireWeapon(new Point(-60, 45), Math.PI/2, "rf");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}			
		} else if (entityType.equals("leo_carina")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireBlankWeapon(new Point(-51, 20), Math.PI/2, "pr");
				actionFireWeapon(new Point(-34, 20), Math.PI/2, "pr");
				actionFireBlankWeapon(new Point(-17, 20), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}		
		} else if (entityType.equals("rf_hammer")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(25, 25), Math.PI/2, "rf");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("vc_cruiser")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(35, 52), Math.PI/2, faction);
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_procyon")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(10, 0), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_ross")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-20, 10), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_shoemaker")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(22, 10), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("sv_battleship")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(00, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(05, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(40, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(45, 20), Math.PI/2, "sv");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}			
		}
	}
	
	/**
	 * Left and right fore cannons share one timer, cooldown and counter. A right shot inside the
	 * cooldown of a left shot is dropped, and both sides count toward the same volley.
	 */
	private void actionFireForeLeftCannon() {
		if (entityType.equals("rf_hammer")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(38, -15), -Math.PI/4, "rf");
				foreCannonTimesFired++;
				// Because the test is ==, a shots-per-volley of zero or less never matches. The
				// counter then keeps rising and the big cooldown never applies.
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("sv_stinger")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-4, 0), -Math.PI/4, faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("vc_cruiser")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				// The fore mounts of this type aim at -3PI/4 and 3PI/4 rather than the PI/4 pair
				// used by the others.
				actionFireWeapon(new Point(10, -10), -3*(Math.PI/4), faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
	}
	
	private void actionFireForeRightCannon() {
		if (entityType.equals("rf_hammer")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(38, 15), Math.PI/4, "rf");
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("sv_stinger")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-4, 0), Math.PI/4, faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("vc_cruiser")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(10, 10), 3*(Math.PI/4), faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
	}
	
	/**
	 * The faction parameter hides the field of the same name. Here it is the shooter's faction.
	 */
	public void actionHasBeenShot(String faction, int dmg, boolean playerDamage) {
		int healthBeforeShot = currentHealth;
		// Invulnerable entities ignore the hit entirely, including the player-damage flag.
		if (!invulnerable) {
			if (entityType.equals("playership") && !faction.equals("pr")) {
				// The player ship ignores non-"pr" hits that land within 15 ticks of the last
				// accepted hit. The early return also skips the shotByPlayer flag below.
				if (shieldRechargeTimer.getElapsed(map.getGameTicks()) < 15) {
					return;
				} else {
					shieldRechargeTimer.storeTime(map.getGameTicks());
					// Shields absorb damage first. Example: shields 10, dmg 25 leaves shields 0
					// and takes 15 from health, and only that bleed-through case shakes the
					// screen.
					if (currentShields >= (dmg)) {
						currentShields -= dmg;
					} else {
						int bleedthrough = dmg - currentShields;
						currentShields = 0;
						currentHealth -= bleedthrough;
						map.startScreenShake(350, 3);
					}
				}
			} else if (faction.equals("pr") && canBeShotBy_pr) {
				currentHealth -= dmg;
			} else if (faction.equals("vc") && canBeShotBy_vc) {
				currentHealth -= dmg;
			} else if (faction.equals("rf") && canBeShotBy_rf) {
				currentHealth -= dmg;
			} else if (faction.equals("sv") && canBeShotBy_sv) {
				currentHealth -= dmg;
			}
			
			// Health never goes below zero, so callers can test for death with == 0.
			if (currentHealth <= 0) {
				currentHealth = 0;
			}
			
			// Only a player's hit that took health marks the entity, so an effect that a burst
			// reaches (a muzzle flash) counts no kill when it fades.
			if (playerDamage && currentHealth < healthBeforeShot) {
				shotByPlayer = true;
			}
		}
	}
	
	public void actionKill() {
		deathDecayTimer.storeTime(map.getGameTicks());
		isDead = true;
		
		// Nothing guards against repeat calls. Each call with shotByPlayer set adds another kill.
		if (shotByPlayer) {
			// increase the player's kill counter
			SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("totalPlayerKills", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			int currentCount = sp.getInt("totalPlayerKills", 0);
			currentCount += 1;
			// clear() drops every other key in this preferences file before the new count is
			// written. commit() writes synchronously.
			editor.clear();
			editor.putInt("totalPlayerKills", currentCount);
			editor.commit();
		}
		
		// Without a decay timer the entity leaves the grid at once. Otherwise isDead and the
		// stored death tick are all this method records.
		if (!hasDeathDecayTimer) {
			map.removeEntityFromGrid(mapGridLocation, this);
		}
	}

    /*
     * Handles the death of an entity: the explosions it leaves behind, the map cells it unblocks,
     * and the kill flags saved to preferences.
     */
    public void actionDeath() {

        // The shake duration starts at 0, so only an entity given a positive duration shakes the
        // screen when it dies.
        if (death_screenShakeDuration > 0) {
            map.startScreenShake(death_screenShakeDuration, death_screenShakeMagnitude);
        }

        // A sequential spawner is signalled and its AILastChangedTimer is set to the current game
        // tick. This happens before any explosion is added.
        if (spawner != null && spawner.getSpawnerType().equals("sequential")) {
                spawner.sendSpawnSignal();
                spawner.AILastChangedTimer.storeTime(map.getGameTicks());
                // Clearing the reference means a later call on this entity sends no second spawn
                // signal. It also means the mine branch below only reports to a spawner that is
                // not sequential.
                spawner = null;
        }

        // The explosion types spawned below also contain "cannon_shot_". The "_explosion"
        // exclusion stops a dying explosion from spawning another one, which would chain without
        // end. This else-if chain is ordered and only the first matching rule runs, so a type that
        // matches a projectile or mine test never reaches the ship or turret branches.
        if (entityType.contains("cannon_shot_") && entityType.contains("_explosion") == false) {
            // Only results 1 and 2 add an explosion; any other value adds none.
            int x = dice.rollTotal(1, 2);
            switch (x) {
                case 1: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
                case 2: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
            }

        }
        else if (entityType.contains("buckshot_")) {
            int x = dice.rollTotal(1, 2);
            switch (x) {
                case 1: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
                case 2: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
            }

        }
        else if (entityType.contains("sniper_shot_")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("bomb_")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("ion_missile")) {
            BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("homing_missile")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }
        else if (entityType.contains("cluster_missile")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.equals("mine_rf") || entityType.equals("mine_pr")) {

            // The mine reports its own destruction to its spawner before its two explosions are
            // added.
            if (spawner != null) {
                spawner.mineDestroyed(this);
            }

            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
            BasicEntity explosion1 = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion1);

        }

        else if (isShip == true) {
            spawnExplosionsBasedOnSize();

        }
        else if (isTurret == true) {
            // Wall turrets free two strips, each two cells wide, from the anchor: columns 0 to 3
            // of rows 0 and 1, and rows 0 to 3 of columns 0 and 1. The four loops make 16 calls,
            // but the 2x2 corner is shared, so 12 distinct cells are unblocked.
            if (entityType.contains("_wall_")) {
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + i).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + i).setBlocksMovementShips(false);

                }
            }
            //destroy all the subordinate turrets when the parent is destroyed.
            for (BasicEntity entity : TurretList) {
                entity.actionDeath();
            }

            if (entityType.equals("vc_turret_cannon") || entityType.equals("vc_turret_buckshot")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            if (entityType.contains("pr_turret_")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            if (entityType.contains("rf_turret_")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            spawnExplosionsBasedOnSize();
        }

        // This check sits outside the else-if chain. It runs for every type containing "turret",
        // whether or not isTurret is set.
        if (entityType.contains("turret")) {
            spawnExplosionsBasedOnSize();
        }

        // These suffix checks are separate ifs, not else-if, so a type containing more than one of
        // "_1" to "_5" has every matching footprint cleared. Only ship movement is unblocked here.
        // For example, "_2" clears columns 0 to 5 of rows 1 to 3, which is 18 cells.
        if (entityType.contains("cloud_eater_")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
            }
            // This clears all six columns of rows 1 to 3 plus columns 4 and 5 of rows 0 and 4: 18
            // + 2 + 2 = 22 cells.
            if (entityType.contains("_3")) {
                for (int i = 4; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                for (int i = 4; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            // This clears all six columns of rows 1 to 3 plus columns 0 to 2 of rows 0 and 4: 18 +
            // 3 + 3 = 24 cells.
            if (entityType.contains("_4")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
            }

        // The fuel station frees a 3x3 block of nine cells. It uses setBlocksMovement rather than
        // the ship-only setter used for the shapes above.
        if (entityType.equals("bg_vc_fuel_station")) {
            for (int i = 0; i <= 2; i++) {
                for (int j = 0; j <= 2; j++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(false);
                }
            }
        spawnExplosionsBasedOnSize();
        }

        if (entityType.equals("sv_commandship")) {

        }

        if (entityType.equals("rf_commandship")) {
            // Integer division gives whole grid cells, so a 288-wide assembly on a 32 grid covers
            // 9 columns. Anything narrower than one cell gives 0 and the loops do nothing.
            int w = width / map.getGridSize();
            int h = height / map.getGridSize();

            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementAI(false); //unblocks pathfinding for all squares occupied by the assembly
                    // Pathfinding was already cleared for every cell before this check. Ship
                    // blocking is only lifted for cells at most the map size minus the buffer,
                    // plus one. With a map X of 100 and a buffer of 10, columns up to 91 qualify.
                    if (mapGridLocation.getX() + i < (map.getMapSize().getX() - map.getMapBuffer()) + 1 && mapGridLocation.getY() + j < (map.getMapSize().getY() - map.getMapBuffer()) + 1) {
                        // The ship-passable cells follow an outline: column 0 rows 2 to 7, column
                        // 1 rows 1 to 8, columns 2 to 6 rows 3 to 6, and every row of columns 7
                        // and 8. This method leaves ship blocking unchanged on the other cells.
                        if (i == 0 && j >= 2 && j <= 7) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i == 1 && j >= 1 && j <= 8) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i >= 2 && i <= 6 && j >= 3 && j <= 6) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i == 7 || i == 8) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }

                    }
                }
            }
        }

        // Here the suffixes are else-if, so only the first of "_4", "_5" and "_6" that matches
        // applies, and a type with none falls to the default. Rows 1 and 2 get setBlocksMovement,
        // while rows 0 and 3 only unblock ships.
        if (entityType.contains("rf_nova_pulse_")) {
            // "_4" is two columns wide on rows 0 to 3. Column 2 is added on rows 1 and 2 only.
            if (entityType.contains("_4")) {
                for (int i = 0; i <= 1; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else if (entityType.contains("_5")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            else if (entityType.contains("_6")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);                 }
            }

        }

        // Left pieces unblock ships on row 0 and all movement on rows 1 and 2. The columns narrow
        // with the suffix: 1 to 3 for "_2", 2 to 3 for "_3", and column 2 alone for "_4". "_1"
        // frees only rows 1 and 2, over columns 1 to 3.
        if (entityType.contains("bg_sevone_left")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 3; i++) {
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_3")) {
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4")) {
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
            }
        }

        // Right pieces use columns 0 to 2 for "_1" to "_3" and columns 1 to 2 for "_4". "_1"
        // leaves row 0 untouched.
        if (entityType.contains("bg_sevone_right")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 2; i++) {
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_3")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4")) {
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX()+ i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
            }
        }

        // Kill flags go to one preferences file per group ("vermeer_killed", "royals_killed",
        // "savages_killed"), under the key type plus "_killed". A flag is only written while it is
        // still false, and this method only ever sets it to true. commit() writes synchronously on
        // the calling thread.
        if (entityType.equals("vc_harrasser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_harrasser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_harrasser_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_guard")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_guard_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_guard_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_prospector")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_prospector_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_prospector_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_cruiser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_cruiser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_cruiser_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_decree")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_decree_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_decree_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_hammer")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_hammer_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_hammer_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_phantom")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_phantom_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_phantom_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_minelayer")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_minelayer_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_minelayer_killed", true);
                editor.commit();
            }
        }

        if (entityType.equals("sv_seeker")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_seeker_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_seeker_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_scavenger")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_scavenger_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_scavenger_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_stinger")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_stinger_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_stinger_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_cruiser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_cruiser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_cruiser_killed", true);
                editor.commit();
            }
        }

        // The player ship does not go through actionKill. It is hidden and marked dead, and the
        // map is told the player is no longer alive. Every other type, explosions included, ends
        // in actionKill.
        if (entityType.equals("playership")) {
            map.setPlayerIsAlive(false);
            isVisible = false;
            isDead = true;
        }
        else {
            actionKill();
        }

    }
	public String getSpawnerType() {
		return spawnerType;
	}
	public void toggleCanMove(boolean b){
		this.canMove=b;
	}
	public void updateEntity() {
		updateCounter++;
		lifetimeTicks++;
		// The leash position is applied first so this tick's movement starts from the leash
		// location.
		if (leashEntity!=null){
			this.setLeashLocation(leashEntity.getGridPoint());
		}
		// Missiles drop a trail point every 2 updates, everything else every 5.
		if(entityType.contains("missile_")){
			if(updateCounter%2==0){
				updateTrail();
			}
		}
		else{
			if(updateCounter%5==0){
				updateTrail();
			}
		}
		
		if (updateCounter >= lifespan && hasLifespan) {
			actionDeath();
		}
		if (currentHealth <= 0 && !isDead){
			actionDeath();
		}
		// Homing missiles start their AI after 25 updates. From 50 updates on they turn up to
		// 800/25 = 32 degrees per tick.
		if(entityType.contains("homing_missile")&&updateCounter>=25){
			if(!AIactive){
				AIactive = true;
			}
			if(updateCounter>=50){
				turnSpeed=800;
			}
		}
		if(isDead){

			// Removal from the grid is delayed until the decay timer passes deathDecayTime, so
			// dead entities linger for a while.
			if(deathDecayTimer.getElapsed(map.getGameTicks())>deathDecayTime){
				map.removeEntityFromGrid(this.mapGridLocation, this);
			}
		}
		// The timer is restarted only when a point is added, so shields regain at most one point
		// per period.
		if(currentShields<maxShields){
			if(shieldRechargeTimer.getElapsed(map.getGameTicks())>shieldRechargePeriod){
				currentShields++;
				shieldRechargeTimer.storeTime(map.getGameTicks());
			}
		}
		updateAlpha();
		updateVelocity();
		updatePosition();
		// Turning is skipped while ionized because the heading is restored from tempHeading at the
		// end of this update anyway.
		if (!ionized){
			updateHeading();
		}
		updateFrame();
		if(!getIsDead()){
			updateAI();		
		}
		// While ionized, heading and velocity heading are put back to the stored copies after
		// every other update, and thrust is cut. The entity drifts with frozen orientation until
		// the ion timer passes 4000; an arc spawns on every tenth update.
		if (ionized){
			if (ionTimer.getElapsed(map.getGameTicks())>4000){
				ionized=false;
			}
			else{				
				heading = new Heading(tempHeading);
				velocityHeading = new Heading(tempVelocityHeading);
				thrustActive=false;
				if(updateCounter%10==4){
					spawnElectricArcBasedOnSize();
				}
			}
		}

	}
	private void spawnExplosionsWithVelocity(Point offset){
		float px = (getHeading().getX());
		float py = (getHeading().getY());
		Point pp = getXYpoint();
		// Rotates the offset by the heading components as (x*px - y*py, y*px + x*py), then adds
		// the position. With heading (0,1), offset (10,0) lands at position + (0,10).
		Point rotPnt = new Point((int)(offset.x*px-offset.y*py)+pp.x,(int)(offset.y*px+offset.x*py)+pp.y);
		BasicEntity exp_spawner = new BasicEntity("explosion_spawner",map, mapGridLocation, rotPnt, gameContext);
		exp_spawner.setVelocityHeading(new Heading(getVelocityHeading()));
		exp_spawner.setVelocity(this.getVelocity());
		map.addEntityToGrid(exp_spawner);
	}

	private void spawnExplosionsBasedOnSize() {
		this.spawnExplosionsWithVelocity(new Point(0,0));
		map.playExplosionSound();
		map.playExplosionSound();
		int i;
		int j;
		int xo;
		int yo;
		int DECIMATE=30;//Divide ship size by this much to make chunks
		int EXPAND = 45;//How far apart should explosions and offsets be?
		DiceRoller dc = new DiceRoller(1,2);
		// Chunks form a grid of (length/30 + 2) by (height/30 + 2) cells spaced 45 apart, centred
		// by length*45/30/2. A length of 120 gives x offsets -90..135. Each cell spawns only when
		// the roll is 1.
		if (hasHitBox){			
			i = hitBoxLength/DECIMATE;
			j = hitBoxHeight/DECIMATE;
			xo=this.hitBox1Offset.x;
			yo=this.hitBox1Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		else{
			i = collisionRadius/DECIMATE;
			j = collisionRadius/DECIMATE;
			xo=0;
			yo=0;
			for (int i1=0;i1<=i+1;i1++){
				// Without a hit box, rows grow until j1 squared exceeds 2*(r/30) squared. Radius
				// 90 gives columns 0..4 and rows 0..4, offsets -67..113.
				for (int j1=0;j1*j1<=i*i+j*j;j1++){
					if(dc.rollTotal()==1){	
						Point offset = new Point(i1*EXPAND-collisionRadius*EXPAND/DECIMATE/2+xo,j1*EXPAND-collisionRadius*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		if (hasHitBox2){			
			i = hitBoxLength2/DECIMATE;
			j = hitBoxHeight2/DECIMATE;
			xo=this.hitBox2Offset.x;
			yo=this.hitBox2Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		if (hasHitBox3){			
			i = hitBoxLength3/DECIMATE;
			j = hitBoxHeight3/DECIMATE;
			xo=this.hitBox3Offset.x;
			yo=this.hitBox3Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
	}
	private void spawnElectricArcWithVelocity(Point offset) {
		float px = (getHeading().getX());
		float py = (getHeading().getY());
		Point pp = getXYpoint();
		Point rotPnt = new Point((int) (offset.x * px - offset.y * py) + pp.x,
				(int) (offset.y * px + offset.x * py) + pp.y);
		BasicEntity e_arc = new BasicEntity("electric_arc_random", map, mapGridLocation,
				rotPnt, gameContext);
		e_arc.setVelocityHeading(new Heading(getVelocityHeading()));
		e_arc.setVelocity(this.getVelocity());
		map.addEntityToGrid(e_arc);
	}
	private void spawnElectricArcBasedOnSize() {
		int DECIMATE=30;//Divide ship size by this much to make chunks
		int EXPAND = 45;//How far apart should spawns and offsets be?
		new DiceRoller(1,2);
		int i;
		int j;
		int xo;
		int yo;
		if (hasHitBox){			
			i = hitBoxLength/DECIMATE;
			j = hitBoxHeight/DECIMATE;
			xo=this.hitBox1Offset.x;
			yo=this.hitBox1Offset.y;
			// Arcs pick one random cell of the same grid the explosions use instead of filling it.
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
		else{
			this.spawnElectricArcWithVelocity(new Point(this.dice.rollTotal(1, collisionRadius/2)-collisionRadius,this.dice.rollTotal(1, collisionRadius/2)-collisionRadius));
		}
		if (hasHitBox2){			
			i = hitBoxLength2/DECIMATE;
			j = hitBoxHeight2/DECIMATE;
			xo=this.hitBox2Offset.x;
			yo=this.hitBox2Offset.y;
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
		if (hasHitBox3){			
			i = hitBoxLength3/DECIMATE;
			j = hitBoxHeight3/DECIMATE;
			xo=this.hitBox3Offset.x;
			yo=this.hitBox3Offset.y;
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
	}
	private void updateAI(){
		// Cannon shots die as soon as their current grid square holds a block.
		if(entityType.contains("cannon_shot")){
			int x =getGridX();
			int y = getGridY();
			if(this.map.checkSquareForBlock(new GridPoint(x,y))){
				this.actionDeath();
			}
		}
		// Stuck means the grid cell has not changed for more than 2000 on the stuck timer while
		// the AI is active. Any move, or inactive AI, restarts the timer and clears the flag.
		if(AIactive && getGridX()==lastGrid.getX() && getGridY()==lastGrid.getY()){
			if(stuckTimer.getElapsed(map.getGameTicks())>2000){
				stuck = true;
			}
		}
		else{
			this.lastGrid = new GridPoint(getGridX(),getGridY());
			stuckTimer.storeTime(map.getGameTicks());
			stuck = false;
		}
		// These are independent checks, not else-if, and some use contains. A type can match
		// several handlers, and all of them run in the same tick.
		if (entityType.equals("explosion_spawner")){
			explosion_spawner_AI();
		}
		if(entityType.contains("ion_missile")){
			projectile_AI();
		}
		if(entityType.contains("homing_missile_")){
			projectile_homing_AI();
		}
		if(entityType.contains("cluster_missile_")){
			projectile_cluster_missile_AI();
		}
		if (entityType.equals("mine_rf")){
			projectile_AI();
		}
		if (entityType.equals("mine_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_vc")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_rf")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_sv")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_vc")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_rf")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_sv")){
			projectile_AI();
		}
		if (entityType.equals("bomb_pr")){
			projectile_AI();
		}
		if (entityType.equals("bomb_vc")){
			projectile_AI();
		}
		if (entityType.equals("bomb_rf")){
			projectile_AI();
		}
		if (entityType.equals("bomb_sv")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_pr")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_vc")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_rf")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_sv")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_pr")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_vc")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_rf")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_sv")){
			projectile_AI();
		}
		if (entityType.contains("vc_harrasser")){
			fore_weapons_AI();
		}
		if (entityType.equals("vc_guard")){
			fore_weapons_AI();
		}
		if (entityType.equals("vc_cruiser")){
			vc_cruiser_AI();
		}
		if (entityType.equals("vc_prospector")){
			vc_prospector_AI();
		}
		if (entityType.equals("rf_minelayer")){
			rf_minelayer_AI();
		}
		if (entityType.equals("rf_phantom")){
			fore_weapons_AI();
		}
		if (entityType.equals("rf_hammer")){
			rf_hammer_AI();
		}
		if (entityType.equals("rf_decree")){
			fore_weapons_AI();
		}
		if (entityType.equals("rf_broadside")){
			rf_broadside_AI();
		}
		if (entityType.equals("rf_crimsongiant")){
			rf_crimsongiant_AI();
		}
		if (entityType.equals("leo_carina")){
			broadside_weapons_AI();
		}
		if (entityType.equals("princess")){
			pr_nova_AI();
		}
		if (entityType.equals("pr_procyon")){
			broadside_weapons_AI();
		}
		if (entityType.equals("pr_ross")){
			pr_ross_AI();
		}
		if (entityType.equals("pr_nova")){
			pr_nova_AI();
		}
		if (entityType.equals("pr_shoemaker")){
			pr_shoemaker_AI();
		}
		if (entityType.equals("pr_transport")){
			pr_transport_AI();
		}
		if (entityType.equals("sv_battleship")){
			sv_battleship_AI();
		}
		if (entityType.equals("sv_cruiser")){
			sv_cruiser_AI();
		}
		if (entityType.equals("sv_scavenger")){
			fore_weapons_AI();
		}
		if (entityType.equals("sv_stinger")){
			sv_stinger_AI();
		}
		if (entityType.equals("sv_seeker")){
			fore_weapons_AI();
		}
		if (entityType.equals("ship_spawner")){
			shipSpawner_AI();
		}
		if (entityType.contains("vc_turret_fixed_")){
			vc_turret_fixed_AI();
		}
		if (entityType.equals("vc_turret_barrel_cannon")){
			turret_barrel_AI();
		}
		if (entityType.equals("vc_turret_barrel_buckshot")){
			turret_barrel_AI();
		}
		if (entityType.equals("pr_turret_barrel")){
			turret_barrel_AI();
		}
		if (entityType.contains("cl_turret_")){
			turret_barrel_AI();
		}
		// rf and sv turret types get barrel AI only when the name also contains "barrel".
		if (entityType.contains("rf_turret_") && entityType.contains("barrel")){
			turret_barrel_AI();
		}
		if (entityType.contains("sv_turret_") && entityType.contains("barrel")){
			turret_barrel_AI();
		}
	}
	/**
	 * True when c is strictly on the positive side of a->b by the cross product sign; collinear
	 * points give false.
	 */
	private boolean isLeft(Point a, Point b, Point c){
		return ((b.x - a.x)*(c.y - a.y) - (b.y - a.y)*(c.x - a.x)) > 0;
	}
	/**
	 * Tests whether this shot's position lies inside a rectangle around the shot point. The
	 * rectangle is rotated by the ship's heading and shifted by the offset, after that rotation.
	 * length and width are half-extents, so the box spans 2*length by 2*width. Corners are
	 * truncated to int. Only this entity's death short-circuits the test; a dead ship argument is
	 * still tested.
	 */
	private boolean isCollision(BasicEntity ship, int length, int width, Point offset, Point shot){
		if (this.getIsDead()){
			//Nothing is expected to collide with a dead object.
			return false;
		}
		Point pos = ship.getRelativePosition();
		int ox=offset.x;
		int oy=offset.y;
		int shipLength=length;
		int shipHeight=width;
		int bx=shot.x;
		int by=shot.y;
		Heading h = ship.getHeading();
		float hx = h.getX();
		float hy = h.getY();
		float x;
		float y;
		x=shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
		y=shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
		Point a = new Point((int)x,(int)y);
		x=-shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
		y=-shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
		Point b = new Point((int)x,(int)y);
		// The four edge tests mix !isLeft and isLeft, so a point exactly on some edges counts as
		// inside and on others as outside.
		if(!isLeft(a,b,pos)){
			x=shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
			y=shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
			a = new Point((int)x,(int)y);
			x=-shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
			y=-shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
			b = new Point((int)x,(int)y);
			if(isLeft(a,b,pos)){
				x=shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
				y=shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
				a = new Point((int)x,(int)y);
				x=shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
				y=shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
				b = new Point((int)x,(int)y);
				if(isLeft(a,b,pos)){
					x=-shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
					y=-shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
					a = new Point((int)x,(int)y);
					x=-shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
					y=-shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
					b = new Point((int)x,(int)y);
					if(!isLeft(a,b,pos)){
						return true;
					}
				}
				
			}
		}
		return false;
	}
	/**
	 * Indicators fade by 20 per tick and clamp at 0, so 255 reaches 0 in 13 ticks.
	 */
	private void updateAlpha(){
		if(entityType.equals("ui_indicator")){
			if(alpha>0){
				alpha-=20;
				if(alpha<0){
					alpha = 0;
				}
			}
		}
	}
	/**
	 * Speed is recomputed from the new vector only when it is not already over maxSpeed, then
	 * clamped. The direction still bends toward the thrust even at max speed.
	 */
	private void updateVelocity() {
		if(canMove){
			if (thrustActive){
				float newx = velocity * velocityHeading.getX() + heading.getX()
						* turnAcceleration;
				float newy = velocity * velocityHeading.getY() + heading.getY()
						* turnAcceleration;
				velocityHeading = new Heading(newx, newy);
				if (velocity <= maxSpeed) {
					velocity = (float) Math.sqrt(newx * newx + newy * newy);
				}
				if (velocity > maxSpeed) {
					velocity = maxSpeed;
				}
			}
			if (extraThrustActive){
				// The tick on which extra thrust expires still applies its acceleration.
				if (extraThrustTime-map.getGameTicks()<0){
					extraThrustActive=false;
				}
				float newx= velocity * velocityHeading.getX()+extraThrustAcceleration*extraThrustDirection.getX();
				float newy = velocity * velocityHeading.getY()+extraThrustAcceleration*extraThrustDirection.getY();
				velocityHeading = new Heading(newx,newy);
				if (velocity<=maxSpeed) {
					velocity = (float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity > maxSpeed) {
					velocity = maxSpeed;
				}
			}
		}
	}
	public void activateThruster(Heading direction, float acceleration, int thrustTime){
		this.extraThrustActive=true;
		this.extraThrustDirection=direction;
		this.extraThrustAcceleration=acceleration;
		// thrustTime is divided by 25 to get game ticks, so 1000 adds 40 ticks.
		this.extraThrustTime=map.getGameTicks() + thrustTime/25;
	}
	/**
	 * Fractional movement is carried between ticks so slow speeds still move. At 0.4 per tick the
	 * x steps are 0,1,0,1,0, which is 2 pixels every 5 ticks.
	 */
	private void updatePosition() {
		Point p = new Point();
		float x = velocity * velocityHeading.getX() + xremainder;
		int movex = Math.round(x);
		xremainder = x - (float)movex;
		float y = velocity * velocityHeading.getY() + yremainder;
		int movey = Math.round(y);
		yremainder = y - (float)movey;
		p.x = movex;
		p.y = movey;
		this.moveXYLocation(p);
	}
	private void updateTrail() {
		Point pt;
		Point pp;

		if(this.emitsTrail){
			pt = new Point((int)(this.trail1Offset.x*heading.getX()-this.trail1Offset.y*heading.getY()),
			(int)(this.trail1Offset.x*heading.getY()+this.trail1Offset.y*heading.getX()));
			pp=getXYpoint();
			pt.set(pt.x+pp.x, pt.y+pp.y);
			trail.add(new TrailPoint(map, mapGridLocation, pt, 900,trailColor, trailWidth));
		}
		// The second trail reuses the first trail's color and width.
		if(this.emitsTrail2){
			pt = new Point((int)(this.trail2Offset.x*heading.getX()-this.trail2Offset.y*heading.getY()),
			(int)(this.trail2Offset.x*heading.getY()+this.trail2Offset.y*heading.getX()));
			pp=getXYpoint();
			pt.set(pt.x+pp.x, pt.y+pp.y);
			trail2.add(new TrailPoint(map, mapGridLocation, pt, 900,trailColor, trailWidth));
		}
	}
	/**
	 * Turns toward the target by at most turnSpeed/25 degrees per tick and never past it. At
	 * turnSpeed 100 that is 4 degrees per tick, and a gap of 2 turns just 2.
	 */
	private void updateHeading() {
		if(hasHeading){
			float degreesToTurn = 0f;
			float dif = heading.angleBtwHeadings(targetHeading);
		
			if (dif > 0.0f){
				degreesToTurn = (float)Math.min(turnSpeed/25.0f, dif);
			}
			if (dif < 0.0f){
				degreesToTurn = (float)Math.max(-1*turnSpeed/25.0f, dif);
			}
			heading.addAngle(degreesToTurn);
		}
	}


		// public
		// getter functions
		public boolean getHasSmallTrail() {
			return hasSmallTrail;
		}

		public String getFaction() {
			return faction;
		}

		public boolean getIsEnemy() {
			return isEnemy;
		}

		public boolean getIsAlly() {
			return isAlly;
		}

		// setter functions
		public void setIsAlly() {
			this.isAlly = true;
			this.isEnemy = false;

			// Only setIsAlly recurses into TurretList; setIsEnemy changes this entity alone.
			// Whenever isTurret is true, TurretList must be non-null.
			if (isTurret) {
				Iterator<BasicEntity> iterator = TurretList.iterator();
				while (iterator.hasNext()) {
					BasicEntity t = iterator.next();
					t.setIsAlly();
				}
			}

		}

		public void setIsEnemy() {
			this.isAlly = false;
			this.isEnemy = true;
		}

		// public
		// accessor functions
		public boolean getIsDead() {
			return isDead;
		}

		public boolean getIsTouchable() {
			return isTouchable;
		}

		// public
		// accessor functions
		public Point getXYpoint() {
			return xyGridLocation;
		}

		public TrailList getTrail1List() {
			return trail;
		}

		public TrailList getTrail2List() {
			return trail2;
		}

		public Heading getHeading() {
			return heading;
		}

		public Heading getVelocityHeading() {
			return velocityHeading;
		}

		public Heading getTargetHeading() {
			return targetHeading;
		}

		public int getHeight() {
			return height;
		}

		public int getWidth() {
			return width;
		}

		public boolean blocksMovement() {
			return blocksMovement;
		}

		public boolean getEmitsTrail() {
			return emitsTrail;
		}

		public boolean getEmitsTrail2() {
			return emitsTrail2;
		}

		public int getAlpha() {
			return alpha;
		}

		public GridPoint getMapGridLocation() {
			return mapGridLocation;
		}

		// touch helper functions
		public boolean getIsTouched(float xToCompare, float yToCompare) {

			// An untouchable entity returns false before any box check, so its timesTouched never
			// grows.
			if (getIsTouchable() == false) {
				return false;
			}

			// Each button has its own box around (getX, getY). The bounds are strict, so a touch
			// exactly on an edge misses. With xCenter 20, the thrust button accepts x within 30 px
			// either side.
			if (entityType.equals("ui_thrustButton")) {
				if ((xToCompare < (this.getX() + (1.5 * this.xCenter)))
						&& (xToCompare > (this.getX() - (1.5 * this.xCenter)))
						&& (yToCompare < (this.getY() + (2 * this.yCenter) + 15)) 
						&& (yToCompare > (this.getY() - (1 * this.yCenter) - 10))) {
					timesTouched++;
					return true;
				}
			} else if (entityType.equals("ui_leftcannonButton_1")
					|| entityType.equals("ui_leftcannonButton_2")
					|| entityType.equals("ui_leftcannonButton_3")) {
				if ((xToCompare < (this.getX() + this.xCenter))
						&& (xToCompare > (this.getX() - this.xCenter))
						&& (yToCompare < (this.getY() + (1.25 * this.yCenter) + 5))  // 1.25
						&& (yToCompare > (this.getY() - (1.25 * this.yCenter)))) { // 1.25
					timesTouched++;
					return true;
				}
			} else if (entityType.equals("ui_rightcannonButton_1")
					|| entityType.equals("ui_rightcannonButton_2")
					|| entityType.equals("ui_rightcannonButton_3")) {
				if ((xToCompare < (this.getX() + this.xCenter))
						&& (xToCompare > (this.getX() - this.xCenter))
						&& (yToCompare < (this.getY() + (1.25 * this.yCenter) + 5)) // 1.25
						&& (yToCompare > (this.getY() - (1.25 * this.yCenter)))) { // 1.25
					timesTouched++;
					return true;
				}
			} else if (entityType.equals("ui_mapButton")) {
				// The map button box is off-centre: one xCenter to the left, two to the right, two
				// yCenters up and one and a half down.
				if ((xToCompare < (this.getX() + (2 * this.xCenter)))
						&& (xToCompare > (this.getX() - (1 * this.xCenter)))
						&& (yToCompare < (this.getY() + (1.5 * this.yCenter)))
						&& (yToCompare > (this.getY() - (2 * this.yCenter)))) {
					timesTouched++;
					return true;
				}
			} else {
				if ((xToCompare < (this.getX() + this.xCenter))
						&& (xToCompare > (this.getX() - this.xCenter))
						&& (yToCompare < (this.getY() + this.yCenter))
						&& (yToCompare > (this.getY() - this.yCenter))) {
					timesTouched++;
					return true;
				}
			}

			return false;
		}

			// public
			public int getLostHealth() {
				// For example, maxHealth 100 and currentHealth 35 give 65.
				return maxHealth-currentHealth;
			}

			public boolean getIsIonized() {
				return ionized;
			}

			// hitbox accessor functions
			public boolean getHasHitBox1() {
				return hasHitBox;
			}

			public boolean getHasHitBox2() {
				return hasHitBox2;
			}

			public boolean getHasHitBox3() {
				return hasHitBox3;
			}

			public Point getHitBox1Offset() {
				return hitBox1Offset;
			}

			public Point getHitBox2Offset() {
				return hitBox2Offset;
			}

			public Point getHitBox3Offset() {
				return hitBox3Offset;
			}

			public int getHitBox1Length() {
				return hitBoxLength;
			}

			public int getHitBox2Length() {
				return hitBoxLength2;
			}

			public int getHitBox3Length() {
				return hitBoxLength3;
			}

			public int getHitBox1Height() {
				return hitBoxHeight;
			}

			public int getHitBox2Height() {
				return hitBoxHeight2;
			}

			public int getHitBox3Height() {
				return hitBoxHeight3;
			}

			public float getVelocity() {
				return velocity;
			}

	// public update function
	public void updateFrame() {

		if (entityType.equals("ui_mapButton") & isAnimated == false) {
			spritesheet = loadBitmap("ui_map_button");
		}

		if (hasHeading) {
			//rotate sprite
			Heading h = new Heading(heading);

			String x =  entityType;

			// This maps entityType to the base name of its sprite. Projectiles are drawn along
			// velocityHeading, not heading, so they point where they travel.
			if (entityType.equals("playership")) {
				x = map.getPlayerShipType();
			} else if (entityType.contains("cannon_shot_")) {
				h = new Heading(velocityHeading);
				x = "cannon_shot";
			} else if (entityType.contains("ion_missile_")) {
				h = new Heading(velocityHeading);
				x = "ion_torpedo";
			} else if (entityType.contains("homing_missile_")) {
				h = new Heading(velocityHeading);
				x = "homing_missile";
 			} else if (entityType.contains("cluster_missile_")) {
				h = new Heading(velocityHeading);
				x = "cluster_missile";
 			} else if (entityType.contains("sniper_shot_")) {
				h = new Heading(velocityHeading);
				x = "sniper_shot";
			} else if (entityType.contains("vc_harrasser_")) {
				x = "vc_harrasser";
			} else if (entityType.contains("vc_turret_fixed_")) {
				x = "vc_turret_fixed";
			} else if (entityType.contains("rf_turret_barrel_")) {
				x = "rf_turret_barrel";
			} else if (entityType.contains("rf_turret_single_barrel_")) {
				x = "rf_turret_single_barrel";
			} else if (entityType.contains("sv_turret_barrel_")) {
				x = "sv_turret_barrel";
			} else if (entityType.contains("cl_turret_single_")) {
				x = "cl_turret_single";
			} else if (entityType.contains("cl_turret_double_")) {
				x = "cl_turret_double";
			} else if (entityType.contains("muzzle_flash")) {
				// Muzzle flash frames count down with age: ticks 0 and 1 show _2, tick 2 shows _1,
				// and later ticks show _0.
				if (lifetimeTicks <= 1) {
					x = "muzzle_flash_2";
				} else if (lifetimeTicks <= 2) {
					x = "muzzle_flash_1";
				} else {
					x = "muzzle_flash_0";
				}
			} else if (entityType.equals("sv_denship")) {
				// sv_denship leaves before both rotation and animation, so its sprite is never
				// changed here.
				return;
			}

			float angle = h.getAngle();

			// The sprite is rotated again only when the angle has moved more than one degree. Each
			// rotation starts from the unrotated frame_0 bitmap, not the last result. spritesheet
			// must already be non-null before the first call, because an angle within one degree
			// of 0 skips loading.
			if (Math.abs(angle - previousAngle) > 1) {
				previousAngle = angle;

				Bitmap spritesheetTemp = loadBitmap(x + "_frame_0");

				spritesheet = rotateBitmap(spritesheetTemp, (int) angle);
			}

			// frame is built from the width and height left by the previous update. They are
			// refreshed from the rotated sprite only after this line.
			frame = new Rect(0, 0, width, height);

			width = spritesheet.getWidth();
			height = spritesheet.getHeight();
			// xCenter and yCenter are half extents. getIsTouched uses them as the half-size of
			// each hit box.
			xCenter = (int) width / 2;
			yCenter = (int) height / 2;

		}

		if (isAnimated) {

			if (hasLifespan) {
				// With a 256x256 px sheet and 64 px frames, framesPerRow and framesPerCol are 4
				// and numberofframes 16; ui_click's 3x2 sheet has 6. The divisions are done in
				// int before the cast.
				float framesPerRow = (float) (spritesheet.getWidth() / width);
				float framesPerCol = (float) (spritesheet.getHeight() / height);
				float numberofframes = framesPerRow * framesPerCol;

				// Lifespan and updateCounter are both divided by 25, so only their ratio matters.
				// With lifespan 100 and 16 frames, each frame lasts 0.25. At updateCounter 50,
				// elapsed is 2.0, so the row is (int)(2/1.0)%4 = 2 and the column is
				// (int)(2/0.25)%4 = 0.
				float timeperframe = (float) this.lifespan
						/ (25 * numberofframes);

				float timeellapsed = (float) updateCounter / 25;

				int rowToShow = (int) (timeellapsed / (timeperframe * framesPerRow))
						% (int) framesPerCol;
				int colToShow = (int) (timeellapsed / timeperframe)
						% (int) framesPerRow;

				frame = new Rect(width * colToShow, height * rowToShow,
						width * (colToShow + 1), height * (rowToShow + 1));

			}

			// Mines, the map button and bombs flip between two frames every 15 updates. frameOn
			// records which frame comes next.
			if ((entityType.equals("mine_rf") || entityType.equals("mine_pr"))
					&& updateCounter % 15 == 0) {
				if (frameOn) {
					spritesheet = loadBitmap(faction + "_mine_frame_1");
					frameOn = false;
				} else {
					spritesheet = loadBitmap(faction + "_mine_frame_0");
					frameOn = true;
				}
			}

			if (entityType.equals("ui_mapButton") && updateCounter % 15 == 0) {
				if (frameOn) {
					spritesheet = loadBitmap("ui_map_button_frame_1");
					frameOn = false;
				} else {
					spritesheet = loadBitmap("ui_map_button_frame_0");
					frameOn = true;
				}
			}

			if (entityType.contains("bomb_") && updateCounter % 15 == 0) {
				if (frameOn) {
					spritesheet = loadBitmap("bomb_frame_1");
					frameOn = false;
				} else {
					spritesheet = loadBitmap("bomb_frame_0");
					frameOn = true;
				}
			}

			if (entityType.contains("rf_nova_pulse_1")) {
				// Nova pulses run a 9-update cycle and switch frames at 0, 3 and 6. In between,
				// the last loaded frame stays.
				if (updateCounter % 9 == 0) {
					spritesheet = loadBitmap("rf_nova_pulse_1_1");

				} else if (updateCounter % 9 == 3) {
					spritesheet = loadBitmap("rf_nova_pulse_1_2");

				} else if (updateCounter % 9 == 6) {
					spritesheet = loadBitmap("rf_nova_pulse_1_3");
				}
			}

			if (entityType.contains("rf_nova_pulse_2")) {
				if (updateCounter % 9 == 0) {
					spritesheet = loadBitmap("rf_nova_pulse_2_1");

				} else if (updateCounter % 9 == 3) {
					spritesheet = loadBitmap("rf_nova_pulse_2_2");

				} else if (updateCounter % 9 == 6) {
					spritesheet = loadBitmap("rf_nova_pulse_2_3");
				}
			}

			if (entityType.contains("rf_nova_pulse_3")) {
				if (updateCounter % 9 == 0) {
					spritesheet = loadBitmap("rf_nova_pulse_3_1");

				} else if (updateCounter % 9 == 3) {
					spritesheet = loadBitmap("rf_nova_pulse_3_2");

				} else if (updateCounter % 9 == 6) {
					spritesheet = loadBitmap("rf_nova_pulse_3_3");
				}
			}

		}

	}

	// private rotate bitmap method
	private Bitmap rotateBitmap(Bitmap bitmap, int rotationAngleDegree) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int newW = w;
		int newH = h;
		// The output keeps the source size except at exactly 90 or 270 degrees, where width and
		// height swap. At other angles the corners that fall outside are cut off.
		if (rotationAngleDegree == 90 || rotationAngleDegree == 270) {
			newW = h;
			newH = w;
		}
		Bitmap rotatedBitmap = Bitmap.createBitmap(newW, newH,
				bitmap.getConfig());
		Canvas canvas = new Canvas(rotatedBitmap);
		Rect rect = new Rect(0, 0, newW, newH);
		Matrix matrix = new Matrix();
		float px = rect.exactCenterX();
		float py = rect.exactCenterY();
		// The source centre is moved to the origin, rotated there, then moved to the centre of the
		// new canvas. Integer halving puts odd-sized sources half a pixel off.
		matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
		matrix.postRotate(rotationAngleDegree);
		matrix.postTranslate(px, py);
		canvas.drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
		matrix.reset();
		return rotatedBitmap;
	}

	// public load bitmap method
	public Bitmap loadBitmap(String name) {
		String imageKey = String.valueOf(name);
		// Bitmaps are cached by name, so every caller asking for the same name gets the same
		// cached instance. A miss looks the drawable up by name in this app's package, decodes it
		// and stores it.
		Bitmap bitmap = map.getBitmapFromMemCache(imageKey);

		if (bitmap == null) {
			Assert.assertNotNull(gameContext);
			Assert.assertNotNull(name);

			int i = gameContext.getResources().getIdentifier(name, "drawable",
					gameContext.getPackageName());
			bitmap = BitmapFactory.decodeResource(gameContext.getResources(),
					i, null);
			map.addBitmapToMemoryCache(imageKey, bitmap);
		}

		return bitmap;
	}

	// basic getter functions
	// ====================================

	public Bitmap getSpritesheet() {
		return spritesheet;
	}

	public Rect getFrameToDraw() {
		return frame;
	}

	public int getX() {
		return xyGridLocation.x;
	}

	public int getY() {
		return xyGridLocation.y;
	}

	public int getGridX() {
		return mapGridLocation.getX();
	}

	public int getGridY() {
		return mapGridLocation.getY();
	}

	public int getXCenter() {
		return xCenter;
	}

	public int getYCenter() {
		return yCenter;
	}

	public String getEntityType() {
		return entityType;
	}

	public int getLayer() {
		return layer;
	}

	// basic setter functions
	// -------------------------------------------------

	public void toggleThrust(boolean b) {
		thrustActive = b;
	}

	// public enemy functions
	// =============================================

	public boolean getThrustActive() {
		return thrustActive;
	}
	
	public int getCollisionRadius() {
		return collisionRadius;
	}

	public int getCurrentHealth() {
		return currentHealth;
	}

	public int getMaxHealth() {
		return maxHealth;
	}

	public int getCurrentShields() {
		return currentShields;
	}

	public int getMaxShields() {
		return maxShields;
	}

	private float getDistanceToTarget() {
		// get target entity
		updateTarget();
		
		// get distance to target entity
		return this.getDistanceToEntity(targetEntity);
	}

	public float getDistanceToEntity(BasicEntity e) {
		// A null entity counts as distance 0, the same as one at this entity's own position.
		if(e == null) {
			return 0;
		}
		
		float distance;

		float thisy = this.getRelativePosition().y;
		float thisx = this.getRelativePosition().x;

		float targety = e.getRelativePosition().y;
		float targetx = e.getRelativePosition().x;

		distance = (thisx - targetx) * (thisx - targetx) + (thisy - targety)
				* (thisy - targety);
		distance = (float) Math.sqrt(distance);

		return distance;
	}
	
	public float getDistanceToGridPoint(GridPoint gp) {
		if(gp == null) {
			return 0;
		}
		
		float distance;

		float thisy = this.getGridY();
		float thisx = this.getGridX();

		float targety = gp.getY();
		float targetx = gp.getX();

		distance = (thisx - targetx) * (thisx - targetx) + (thisy - targety)
				* (thisy - targety);
		distance = (float) Math.sqrt(distance);
		
		// grid squares to pixels
		distance *= 80.0F;

		return distance;
	}

	private void updateTarget() {
		// verify target entity if it exists
		if (targetEntity == null) {
			targetEntity = map.getNearestTarget(this);
		} else if (targetEntity.getIsDead()) {
			targetEntity = map.getNearestTarget(this);
		} else if ((float) ((targetEntity.getGridX() - this.getGridX())
				* (targetEntity.getGridX() - this.getGridX()) + (targetEntity
				.getGridY() - this.getGridY())
				* (targetEntity.getGridY() - this.getGridY())) > 4) {
			targetEntity = map.getNearestTarget(this);
		}
	}

	private Heading getHeadingToTarget() {
		// get target entity
		updateTarget();

		// get heading to target entity
		Heading heading;

		if (targetEntity == null) {
			heading = new Heading();
		} else {
			float thisy = this.getRelativePosition().y;
			float thisx = this.getRelativePosition().x;

			float targety = targetEntity.getRelativePosition().y;
			float targetx = targetEntity.getRelativePosition().x;

			heading = new Heading(targetx - thisx, targety - thisy);
		}

		return heading;
	}

	private Heading findClearHeading(int radius) {
		Heading heading;

		// check if current velocity heading is clear
		if (this.getHasClearLineOfMotion(radius)) {
			heading = new Heading(velocityHeading);
		} else {
			// store available headings
			LinkedList<Heading> headings = new LinkedList<Heading>();

			// clear heading is not current heading, find new clear heading
			new Heading();
			Heading leftHeading = new Heading(-1.0F, 0.0F);
			Heading rightHeading = new Heading(1.0F, 0.0F);
			Heading upHeading = new Heading(0.0F, -1.0F);
			Heading downHeading = new Heading(0.0F, 1.0F);
			headings.add(leftHeading);
			headings.add(rightHeading);
			headings.add(upHeading);
			headings.add(downHeading);

			// drop every heading whose squares within the radius are blocked
			for (int i = 1; i <= radius; i++) {
				for (int j = 1; j <= radius; j++) {

					if (map.checkSquareForBlock(new GridPoint(
							this.getGridX() - i, this.getGridY())) == true) {
						headings.remove(leftHeading);
					}
					if (map.checkSquareForBlock(new GridPoint(
							this.getGridX() + i, this.getGridY())) == true) {
						headings.remove(rightHeading);
					}
					if (map.checkSquareForBlock(new GridPoint(this.getGridX(),
							this.getGridY() + j)) == true) {
						headings.remove(downHeading);
					}
					if (map.checkSquareForBlock(new GridPoint(this.getGridX(),
							this.getGridY() - j)) == true) {
						headings.remove(upHeading);
					}

					// check to see if active heading will result in colliding
					// with other ship
					if (isShip) {
						if (map.checkSquareForBlocksShips(new GridPoint(
								this.getGridX() - i, this.getGridY())) == true) {
							headings.remove(leftHeading);
						}
						if (map.checkSquareForBlocksShips(new GridPoint(
								this.getGridX() + i, this.getGridY())) == true) {
							headings.remove(rightHeading);
						}
						if (map.checkSquareForBlocksShips(new GridPoint(
								this.getGridX(), this.getGridY() + j)) == true) {
							headings.remove(downHeading);
						}
						if (map.checkSquareForBlocksShips(new GridPoint(
								this.getGridX(), this.getGridY() - j)) == true) {
							headings.remove(upHeading);
						}

						// check to see if dangerous area
						if (isPlayer == false) {
							if (map.checkSquareForBlocksAI(new GridPoint(
									this.getGridX() - i, this.getGridY())) == true) {
								headings.remove(leftHeading);
							}
							if (map.checkSquareForBlocksAI(new GridPoint(
									this.getGridX() + i, this.getGridY())) == true) {
								headings.remove(rightHeading);
							}
							if (map.checkSquareForBlocksAI(new GridPoint(
									this.getGridX(), this.getGridY() + j)) == true) {
								headings.remove(downHeading);
							}
							if (map.checkSquareForBlocksAI(new GridPoint(
									this.getGridX(), this.getGridY() - j)) == true) {
								headings.remove(upHeading);
							}
						}
					}
				}
			}

			// When every direction is blocked, a random heading is used instead.
			if (headings.size() == 0) {

				heading = newRandomHeading();

			} else {
				// randomly choose from available headings
				int choice;
				int maxsize = headings.size();
				// rollTotal(1, maxsize) is taken as 1..maxsize, so subtracting 1 gives a valid
				// list index.
				choice = dice.rollTotal(1, maxsize) - 1;

				heading = headings.get(choice);
			}

		}

		return heading;
	}

	private void actionScoot() {
		// if the right side is clear
		// it takes precedence over the left side
		if (this.getHasClearLineOfMotion(2, velocityHeading
				.addAngleReturnHeading(90.0F))) {
			// make heading to right side
			velocityHeading.addAngle(90.0F);
			// targetHeading gets a copy, so later changes to velocityHeading do not move it as
			// well.
			targetHeading = new Heading(velocityHeading);
		} else if (this.getHasClearLineOfMotion(2, velocityHeading
				.addAngleReturnHeading(-90.0F))) {
			// make heading to left side
			velocityHeading.addAngle(-90.0F);
			targetHeading = new Heading(velocityHeading);
		}
	}

	/**
	 * Checks whether the path ahead along heading h is free of blocking squares for up to range
	 * squares. h is matched to one of eight compass directions when it lies within 22.5 degrees of
	 * it; a heading that matches none returns true without checking any square. Axis directions
	 * test only one row or column, while diagonals test every square in the range by range block,
	 * e.g. range 3 up-left checks offsets (0..2, 0..2). Offset zero is the entity's own square, so
	 * a blocked current square always returns false.
	 */
	private boolean getHasClearLineOfMotion(int range, Heading h) {
	
		Heading left = new Heading(-1,0);
		Heading right = new Heading(1,0);
		Heading up = new Heading(0,-1);
		Heading down = new Heading(0,1);
		Heading up_right = new Heading(0.707f,-0.707f);
		Heading down_right = new Heading(0.707f,0.707f);
		Heading down_left = new Heading(-0.707f,0.707f);
		Heading up_left = new Heading(-0.707f,-0.707f);
		
		Boolean hasLOM = true;
		
		for(int i = 0; i<range;i++){
			for(int j = 0; j<range;j++){
				Boolean isBlocked;

				if(h.angleBtwHeadingsAbsolute(left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()));
					// Ships are also stopped by squares that block only ships; other entities
					// ignore them.
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()));
					}
					
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()-j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()+j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}
				
			}
		}
		return hasLOM;
	}

	/**
	 * Same scan as the heading version, but uses a copy of the current velocity heading.
	 */
	private boolean getHasClearLineOfMotion(int range) {

		Heading left = new Heading(-1,0);
		Heading right = new Heading(1,0);
		Heading up = new Heading(0,-1);
		Heading down = new Heading(0,1);
		Heading up_right = new Heading(0.707f,-0.707f);
		Heading down_right = new Heading(0.707f,0.707f);
		Heading down_left = new Heading(-0.707f,0.707f);
		Heading up_left = new Heading(-0.707f,-0.707f);
		Heading h = new Heading(velocityHeading);
		Boolean hasLOM = true;
		
		for(int i = 0; i<range;i++){
			for(int j = 0; j<range;j++){
				Boolean isBlocked;

				if(h.angleBtwHeadingsAbsolute(left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()));
					}
					
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()-j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX(),getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(),getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()+j));
					}
					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(down_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()+j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()+j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_right)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()+i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()+i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}else if(h.angleBtwHeadingsAbsolute(up_left)<22.5){
					isBlocked = map.checkSquareForBlock(new GridPoint(getGridX()-i,getGridY()-j));
					if(isBlocked == false && isShip==true){
						isBlocked = map.checkSquareForBlocksShips(new GridPoint(getGridX()-i,getGridY()-j));
					}

					if(isBlocked == true){
						return false;
					}
				}
				
			}
		}
		return hasLOM;
	}

	public Point getRelativePosition() {
		Point pos = new Point();
		// Map pixel position is cell index times grid size plus the offset inside the cell; cell
		// (3,2), grid size 64 and offset (10,5) give (202,133).
		pos.x = (int) ( mapGridLocation.getX()*map.getGridSize() + xyGridLocation.x);
		pos.y = (int) ( mapGridLocation.getY()*map.getGridSize() + xyGridLocation.y);		
		return pos;
	}

	
	
	/**
	 * Picks one of 36 angles in 10 degree steps; a roll of 9 adds 90 degrees to a default heading.
	 */
	private Heading newRandomHeading(){
		DiceRoller dice =  new DiceRoller(1, 36);
		int theta = dice.rollTotal()*10;
		
	
		
		Heading newHeading = new Heading();
		
		newHeading.addAngle(theta);	
		
	

		return newHeading;
	}


	private Heading newRandomHeading(int minChange){
		DiceRoller dice =  new DiceRoller(1, 36);
		int theta = dice.rollTotal()*10;
		
		

		
		Heading newHeading = new Heading();
		
		newHeading.addAngle(theta);	

		
		// A new heading too close to the current one is turned by minChange once more; the result
		// is not checked again.
		if(heading.angleBtwHeadings(newHeading)<minChange){
			newHeading.addAngle(minChange);
		}
		

		return newHeading;
	}

	
	public boolean getAIactive() {
		return AIactive;
	}

	/**
	 * disables AI of an entity. 
	 * if it is a turret it also disables Ai of it's child turrets
	 */
	public void disableAI() {
		setBroadcastingLocation(false);
		AIactive = false;	
		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();				
				t.disableAI();
			}
		}
	}

	/**
	 * enables AI of an entity. 
	 * if it is a turret it also enables AI of it's child turrets
	 */
	public void enableAI() {
		
		setBroadcastingLocation(true);
		AIactive = true;	
			
			if (isTurret == true) {
				Iterator<BasicEntity> iter = TurretList.iterator();
				while (iter.hasNext()) {
					BasicEntity t = iter.next();				
					t.enableAI();
					// Each child gets its own rolled cooldown from now, so child turrets can start
					// firing at different times.
					t.setForeWeaponCooldownTemp(dice.rollTotal(1, 3500));
					
				} // end while loop
			}
		
	}
	
	public void setBroadcastingLocation(boolean b) {
		broadcastingLocation = b;		
	}
	
	public boolean getBroadcastingLocation() {
		return broadcastingLocation;
	}
	private void setForeWeaponCooldownTemp(int c) {
		
		foreCannonCooldown = c;		
		// The cooldown counts from the current game tick, not from the last shot.
		foreCannonTimer.storeTime(map.getGameTicks());
	}
	private void setSpawner(BasicEntity basicEntity) {
		
		spawner = basicEntity;
	}
	/**
	 * The flag and the "pr" target list are kept in step, and turrets pass the change to every
	 * child turret.
	 */
	public void setAlliedWithPR() {

		canBeShotBy_pr =false;

		map.getTargetList("pr").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithPR();

			} // end while loop
		}

	}

	/**
	 * Adds this entity to the "pr" target list and marks it as a valid "pr" target; turrets repeat
	 * this for each child.
	 */
	public void setEnemyWithPR() {
	
		map.getTargetList("pr").add(this);

		canBeShotBy_pr =true;

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithPR();

			}
		}

	}

	/**
	 * Removes this entity from the "vc" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithVC() {
		
		canBeShotBy_vc =false;

		map.getTargetList("vc").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithVC();

			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "vc" list.
	 */
	public void setEnemyWithVC() {

		canBeShotBy_vc =true;

		map.getTargetList("vc").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithVC();

			}
		}

	}

	/**
	 * Removes this entity from the "sv" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithSV() {
		
		canBeShotBy_sv =false;

		map.getTargetList("sv").remove(this);

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithSV();

			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "sv" list.
	 */
	public void setEnemyWithSV() {

		canBeShotBy_sv =true;

		map.getTargetList("sv").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithSV();

			}
		}

	}

	/**
	 * Removes this entity from the "rf" target list; turrets repeat this for each child.
	 */
	public void setAlliedWithRF() {

		canBeShotBy_rf =false;
	
		map.getTargetList("rf").remove(this);
		

		if (isTurret == true) {
			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setAlliedWithRF();

				
			} // end while loop
		}

	}

	/**
	 * Same as the "pr" version for the "rf" list.
	 */
	public void setEnemyWithRF() {

		canBeShotBy_rf =true;
		map.getTargetList("rf").add(this);

		if (isTurret == true) {

			Iterator<BasicEntity> iter = TurretList.iterator();
			while (iter.hasNext()) {
				BasicEntity t = iter.next();
				t.setEnemyWithRF();
			}
		}

	}

	private void vc_turret_fixed_AI() {
		if (AIactive == true) {

			// AI routines begin here

			// AI routines category 1 - state detection:
			// detect if want to change AI mode to new state
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				// state change detection begins here
				switch (AIMode) {

				// Mode 0 moves to mode 1 on the first pass, with no wait before the next check.
				case 0:
					// change state from 0 to 1
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					
					break;

				case 1:
					AIChangeCooldown = 4000;
					// A target within 1000 only restarts the 4000 tick wait; nothing in mode 1
					// changes the mode.
					if (getDistanceToTarget() < 1000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
							
						
					} 

					break;
				}
			}
			// AI routines category 1 ends here

			// AI routines category 2 -- state actions
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				// state changed actions begin here
				switch (AIMode) {

				case 0:
					// actions to be run while in state 0
					AIRepeatCooldown = 0;
					break;

				case 1:

					AIRepeatCooldown = 100;
					// This timer is not reset here, so once 100 ticks have passed the turret fires
					// on every repeat.
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
						actionFireForeCannon();
					}
					break;
				}
			}
			// AI routines category 2 ends here

		}
		
	}

	private void turret_barrel_AI() {

		// The target is refreshed first so a dead or missing target is dropped before any aiming.
		updateTarget();

		if (AIMode != 0) {
		// A lost target sends the barrel back to mode 1 but never out of mode 0.
		if (targetEntity== null || targetEntity.getIsDead() == true) {

			AIMode = 1;
			targetEntity = null;
			
			
		}
		}

		if (AIactive == true && targetEntity != null) {
			// AI routines begin here

			// AI routines category 1 - state detection:
			// detect if want to change AI mode to new state
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {

				// state change detection begins here
				switch (AIMode) {

				case 0:
					// change state from 0 to 1
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;

					break;

				case 1:
					AIChangeCooldown = 4000;
					if (getDistanceToTarget() < 900) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());

					}

					break;
				}
			}
			// AI routines category 1 ends here

			// AI routines category 2 -- state actions
			if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				// state changed actions begin here
				switch (AIMode) {

				case 0:
					// actions to be run while in state 0
					AIRepeatCooldown = 0;
					break;

				case 1:

					AIRepeatCooldown = 100;
					if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {

						Heading h = getHeadingToTarget();
						setTargetHeading(h);

						// Resetting this timer limits re-aiming and firing to once every 100 ticks
						// or more.
						AILastChangedTimer.storeTime(map.getGameTicks());

						// Only the 10 degree bounds decide here, since any angle inside them is
						// inside the 30 degree bounds too; the turret also needs the target inside
						// firingRange.
						if (heading.angleBtwHeadings(targetHeading) < 30
								&& heading.angleBtwHeadings(targetHeading) > -30
								&& heading.angleBtwHeadings(targetHeading) < 10
								&& heading.angleBtwHeadings(targetHeading) > -10
								&& getDistanceToTarget() < firingRange) {
							actionFireForeCannon();
						}
					}
					break;

				}
				
			}
			// AI routines category 2 ends here

		}else{
			// With no live target the turret aims just past its own opposite heading.
			setTargetHeading(this.heading.getOppositeHeading().addAngleReturnHeading(5));
		}

	}

	private void shipSpawner_AI() {
		
		// The signal is cleared before the ship is made, so each signal gives exactly one spawn.
		// spawnerType must be set, as equals is called on it.
		if (spawnSignalRecieved == true) {
			
			if (spawnerType.equals("sequential")) {
			
				// Sequential spawners wait more than 5000 ticks since this timer was last stored.
				if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 5000) {
					spawnSignalRecieved = false;
					
					
					BasicEntity u = new BasicEntity(shipToSpawn,map,mapGridLocation,xyGridLocation,gameContext);
					// The new ship keeps a reference to the spawner that made it.
					u.setSpawner(this);
					map.addEntityToGrid(u);				
				}
				
			}else{
				spawnSignalRecieved = false;					
				BasicEntity u = new BasicEntity(shipToSpawn,map,mapGridLocation,xyGridLocation,gameContext);
				u.setSpawner(this);
				map.addEntityToGrid(u);		
				
			}
		
		}
		
		
	}
		
	/**
	 * The mine always thrusts and sets off collision on any nearby entity "pr" can shoot.
	 */
	private void mine_pr_AI() {

		thrustActive = true;
		
		// get list of entities immediately surrounding entity		
		for (int i = mapGridLocation.getX()-3; i < mapGridLocation.getX()+3;i++) {
			for (int j = mapGridLocation.getY()-3; j < mapGridLocation.getY()+3;j++) {
				
				GridSquare tempGridSquare = map.getGridArray(i, j);				
					
				Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator();
					
				BasicEntity checkEntity;
				
				//for each entity on list test if that entity collides with entity
				while (iter.hasNext()) {
					
					checkEntity = iter.next();
					//only check entity for collision if it is a valid target
					if (checkEntity.canBeShotBy_pr) {					
						
					
						Point pos = getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						
						//use hit boxes if the entity has them
						if (checkEntity.hasHitBox == true) {
							
							// The third box is tested before the second, so an entity flagged with
							// three boxes has all three tested.
							if(checkEntity.hasHitBox3){
								
								// The || stops at the first box that hits, so a target gets at
								// most one collision per scan.
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength3,checkEntity.hitBoxHeight3,checkEntity.hitBox3Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if(checkEntity.hasHitBox2){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if ( isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) ) {
								checkEntity.actionCollision(this);
							}
							

						}else {
							//just use distance
							
							
							float dist = ((pos.x - pos2.x) * (pos.x - pos2.x)) + ((pos.y - pos2.y) * (pos.y - pos2.y));
							// Compares squared distance with the sum of squared radii, not the
							// square of the summed radii; radii 3 and 4 give 25, so contact starts
							// below a distance of 5.
							float collisionDist = (float) ((collisionRadius*collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius()));

							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
								
						}
						
					}
					
				}
			}
		}		
		
	}

	/**
	 * Same as the "pr" mine, but only entities "rf" can shoot are tested.
	 */
	private void mine_rf_AI() {		
		thrustActive = true;
		
		// get list of entities immediately surrounding entity		
		for (int i = mapGridLocation.getX()-3; i < mapGridLocation.getX()+3;i++) {
			for (int j = mapGridLocation.getY()-3; j < mapGridLocation.getY()+3;j++) {
				
				GridSquare tempGridSquare = map.getGridArray(i, j);				
					
				Iterator<BasicEntity> iter = tempGridSquare.getEntityList().iterator();
					
				BasicEntity checkEntity;
				
				//for each entity on list test if that entity collides with entity
				while (iter.hasNext()) {
					
					checkEntity = iter.next();
					//only check entity for collision if it is a valid target
					if (checkEntity.canBeShotBy_rf) {					
						
					
						Point pos = getRelativePosition();
						Point pos2 = checkEntity.getRelativePosition();
						
						//use hit boxes if the entity has them
						if (checkEntity.hasHitBox == true) {
							
							if(checkEntity.hasHitBox3){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength3,checkEntity.hitBoxHeight3,checkEntity.hitBox3Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if(checkEntity.hasHitBox2){
								
								if (isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) == true ||
									isCollision(checkEntity,checkEntity.hitBoxLength2,checkEntity.hitBoxHeight2,checkEntity.hitBox2Offset,this.getRelativePosition()) == true) {
									checkEntity.actionCollision(this);
								}
								
							}else if ( isCollision(checkEntity,checkEntity.hitBoxLength,checkEntity.hitBoxHeight,checkEntity.hitBox1Offset,this.getRelativePosition()) ) {
								checkEntity.actionCollision(this);
							}
							

						}else {
							//just use distance
							
							
							float dist = ((pos.x - pos2.x) * (pos.x - pos2.x)) + ((pos.y - pos2.y) * (pos.y - pos2.y));
							float collisionDist = (float) ((collisionRadius*collisionRadius) + (checkEntity.getCollisionRadius() * checkEntity.getCollisionRadius()));

							if (dist < collisionDist) {
								checkEntity.actionCollision(this);
							}
								
						}
						
					}
					
				}
			}
		}		
		
	}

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

    /*
     * Fore-weapons AI: a state machine that picks the entity's behaviour each tick,
     * handling pursuit, circling, firing, leash return and being stuck.
     */
    private void fore_weapons_AI() {

        // When AIactive is false nothing happens, not even the dead-target reset.
        if (AIactive == true) {

            // Mode 0 is exempt, so a player-controlled entity carries on with no target. Any other
            // mode falls back to default before the switches run, so they see mode 1.
            if (AIMode != 0) {
                if (targetEntity == null || targetEntity.getIsDead() == true) {
                    AIMode = 1;
                    targetEntity = null;
                }
            }

            if (stuck == true) {

                // While stuck, the mode switch is skipped. Every 3000 ticks a clear heading is
                // picked and the method returns early, skipping the leash and repeat logic.
                // Between those picks the repeat switch below still runs.
                if (AIRepeatTimer.getElapsed(map.getGameTicks()) > 3000) {
                    AIRepeatTimer.storeTime(map.getGameTicks());
                    setTargetHeading(findClearHeading(1 + 2));
                    return;
                }

            } else {
                // A transition is gated by the cooldown the previous transition left. Each case
                // then sets its own value and rechecks the same timer, so a mode lasts at least
                // the longer of the two.
                if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {


                    switch (AIMode) {
                        case 0:
                            //player controlled entity
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            // A cooldown of 0 lets default mode run on the next call with any
                            // elapsed time.
                            AIChangeCooldown = 0;
                            AIMode = 1;
                            break;
                        case 1:
                            //default mode. Pick a new mode once close to the target.
                            AIChangeCooldown = 4000;
                            if (getDistanceToTarget() < 500.0f) {
                                // The timer is reset before the roll, so even an outcome that
                                // keeps mode 1 waits the full 4000 ticks before rolling again.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;
                                // The cases cover rolls 1 to 4; any other value leaves the mode at
                                // 1.
                                int newMode = dice.rollTotal(1, 4);
                                switch (newMode) {
                                    case 1:
                                        AIMode = 2;
                                        break;
                                    case 2:
                                        AIMode = 3;
                                        break;
                                    case 3:
                                        // Melee is only chosen from beyond 50 units; closer than
                                        // that the entity stays in default mode.
                                        if (getDistanceToTarget() > 50) {
                                            AIMode = 6;
                                        } else {
                                            AIMode = 1;
                                        }
                                        break;
                                    case 4:
                                        AIMode = 15;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            //Strafe Left
                            AIChangeCooldown = 3000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 4;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 3:
                            //strafe right
                            AIChangeCooldown = 3000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 5;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 4:
                            //strafe left stage 2
                            AIChangeCooldown = 12000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 5:
                            //strafe right stage 2
                            AIChangeCooldown = 12000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 6:
                            //move to melee
                            AIChangeCooldown = 500;
                            updateTarget();
                            if (getDistanceToTarget() < 50) {
                                // Resetting the timer here also stops the 10000-tick timeout below
                                // from firing on the same pass, since elapsed is now near zero;
                                // keep this order.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 7;
                                AIChangeCooldown = 3000;
                            }
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 7:
                            //melee stage 1
                            AIChangeCooldown = 6000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // This is an even split between default and melee stage 2. Mode 8
                                // returns to move to melee after 1000 ticks, so melee loops
                                // through 6, 7 and 8 until a roll of 1.
                                int rndMode = dice.rollTotal(1, 2);
                                if (rndMode == 1) {
                                    AIMode = 1;
                                } else {
                                    AIMode = 8;
                                }
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 8:
                            //melee stage 2
                            AIChangeCooldown = 1000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 6;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 15:
                            //charge and fire
                            AIChangeCooldown = 500;
                            updateTarget();
                            if (getDistanceToTarget() < 100) {
                                // As in move to melee, this reset stops the 10000-tick timeout
                                // below from undoing the switch to retreat.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 16;
                                AIChangeCooldown = 3000;
                            }
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 16:
                            //retreat
                            AIChangeCooldown = 6000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // Retreat either ends in default or charges again, so charge and
                                // retreat can repeat until a roll of 1.
                                int rndMode = dice.rollTotal(1, 2);
                                if (rndMode == 1) {
                                    AIMode = 1;
                                } else {
                                    AIMode = 15;
                                }
                                AIChangeCooldown = 3000;
                            }
                            break;

                        case 25:
                            //SCOOT
                            AIChangeCooldown = 100;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // Scoot ends only in the repeat switch below; this case just
                                // refreshes the mode timer.
                                AIChangeCooldown = 3000;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }


            // The strong leash overrides every mode and acts on every call, without waiting on or
            // resetting AIRepeatTimer. It is ignored while stuck.
            if (stuck == false
                    && strongLeash == true
                    && leashed == true
                    && getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
                AIRepeatTimer.storeTime(map.getGameTicks());
                switch (AIMode) {
                    case 0:
                        //player controlled entity
                        AIRepeatCooldown = 0;
                        break;
                    case 1:
                        //Default Mode: return to the leash or wander about
                        if (stuck == false
                        && leashed == true
                        && getDistanceToGridPoint(leashLocation) > leashDistance) {
                            toggleThrust(true);
                            setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
                        } else {
                            //lazyDriftCorrection
                            if (velocity < 0.5) {
                                setTargetHeading(targetHeading.addAngleReturnHeading(1.0f));
                            }

                            AIRepeatCooldown = 100;
                            // Every 4000 ticks a new random heading makes the entity wander.
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;
                                setTargetHeading(newRandomHeading());
                            }

                            // Below 0.4 the entity counts as stalled and switches to scoot. This
                            // check runs right after the 0.5 drift nudge above, so both can happen
                            // on one pass.
                            if (velocity < 0.4) {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 25;
                            }
                        }
                        break;
                    case 2:
                        //strafe left
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < 250.0f) {
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(0);
                            }
                            actionKeepDistanceFromTarget();
                        }

                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 3:
                        //strafe right
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < 250.0f) {
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(1);
                            }
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 4:
                        //strafe left
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < firingRange) {
                                Heading h = getHeadingToTarget();
                                h.addAngle(-20);
                                setTargetHeading(h);
                                actionCircleTarget(0);
                                // Fires only when facing within 30 either side of the target
                                // heading; both bounds are exclusive.
                                if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                    actionFireForeCannon();
                                }
                            }
                            actionKeepDistanceFromTarget();
                        }

                        // This mode has no stall check. Instead it hands over to the right strafe
                        // when getHasClearLineOfMotion(1) reports no clear motion.
                        if (getHasClearLineOfMotion(1) == false) {
                            AIMode = 5;
                        }
                        break;
                    case 5:
                        //strafe right
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            // The limit is firingRange / 4 in integer division, for example 300
                            // gives 75, against the full range in the left strafe. Below 4 the
                            // limit is 0.
                            if (getDistanceToTarget() < firingRange / 4) {
                                Heading h = getHeadingToTarget();
                                h.addAngle(20);
                                setTargetHeading(h);
                                actionCircleTarget(1);
                                if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                    actionFireForeCannon();
                                }
                            }
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 6:
                        //move to melee
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            if (actionHasClearLineOfSight() == true) {
                                setTargetHeading(getHeadingToTarget());
                                // Unlike the other modes, this also overwrites velocityHeading,
                                // not just the target heading.
                                velocityHeading.setHeading(getHeadingToTarget());//head straight for target
                                if (getDistanceToTarget() < firingRange / 4) {
                                    setTargetHeading(getHeadingToTarget());
                                    if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                        actionFireForeCannon();
                                    }
                                }
                            } else {
                                // This switch does not touch AIModeLastChangedTimer. The strafe
                                // mode's 3000-tick check therefore counts from when move to melee
                                // began and can pass at once.
                                int a = dice.rollTotal(1, 2);
                                AIMode = (a + 1);//forces a random between 2 and 3
                            }
                        }

                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;
                    case 7:
                        //melee stage 1
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 8:
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    case 15:
                        //charge and fire
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            if (actionHasClearLineOfSight() == true) {
                                setTargetHeading(getHeadingToTarget());
                                // Charging fires within half the range, for example 300 gives 150,
                                // and only within 10 either side, tighter than the strafe and
                                // melee modes.
                                if (getDistanceToTarget() < firingRange / 2) {
                                    if (heading.angleBtwHeadings(targetHeading) < 10 && heading.angleBtwHeadings(targetHeading) > -10) {
                                        actionFireForeCannon();
                                    }
                                }
                            } else {
                                // As in move to melee, the mode timer is not reset here, so the
                                // strafe's 3000-tick check counts from when the charge began.
                                int a = dice.rollTotal(1, 2);
                                AIMode = (a + 1);//forces a random between 2 and 3
                            }
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 16:
                        //retreat
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget().getOppositeHeading());
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 25:
                        //scoot at top speed for a while, then go back to the default mode
                        AIRepeatCooldown = 100;
                        // Forcing velocity to maxSpeed on each pass fixes the duration checked
                        // below.
                        velocity = maxSpeed;
                        actionScoot();
                        // Velocity was just set to maxSpeed, so the scoot lasts about 25 ×
                        // maxSpeed / grid size ticks; for example, maxSpeed 8 on a grid of 16
                        // gives 12.5. With a repeat cooldown of 100, a limit that short ends the
                        // scoot on the next pass. A grid size of 0 makes the limit infinite or
                        // NaN, so the mode does not end.
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 25.0f * velocity / map.getGridSize()) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            // AILastChangedTimer was just reset, so default mode's 4000-tick
                            // wander timer starts from here.
                            AIMode = 1;
                        }
                        break;

                    default:
                        break;
                }
            }
        }

    }

	/**
	 * Runs one AI step against "pr" targets in three stages: broadside fire, mode changes gated by
	 * AIModeLastChangedTimer and AIChangeCooldown, then mode actions gated by AIRepeatTimer and
	 * AIRepeatCooldown. The strong leash replaces the action stage entirely.
	 */
	private void pr_shoemaker_AI() {
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				// The fired flag allows at most one broadside shot per call, and later targets are
				// skipped once it is set. The range test is inclusive, so a target exactly at
				// firingRange still counts.
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					// A bearing strictly between 65 and 115 fires the right side, and one strictly
					// between -65 and -115 fires the left. Bearings of exactly ±65 or ±115 fire
					// neither side.
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 115)) {
						actionFireRightBroadsideCannon();
						fired = true;
					}
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -115)) {
						actionFireLeftBroadsideCannon();
						fired = true;
					}
				}

			}

			// drop a dead or missing target and go back to scanning.
			if (AIMode != 0) {
				// The null test must come first, because getIsDead is only called on a non-null
				// target.
				if (targetEntity == null || targetEntity.getIsDead() == true) {
					AIMode = 1; // the target is dead.
					targetEntity = null;
				}
			}
			// mode changes, on their own cooldown.
			if (stuck == true) {
				// Being stuck pins the mode to 1 on every call and skips all mode changes. The
				// mode timer is not restarted here.
				AIMode = 1;
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
				case 0: {
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					// A cooldown of 0 lets mode 1 be evaluated on the next call, as soon as any
					// tick has elapsed.
					AIChangeCooldown = 0;
					AIMode = 1;
				}
					break;
				case 1: {
					// I use this as an idle action, that allows the other actions to flow from.
					// it's going to be highest level.
					AIChangeCooldown = 4000;
					// If the target is 900 or farther away, the timer is not restarted, so mode 1
					// is checked again on every call after the first 4000 ticks.
					if (getDistanceToTarget() < 900) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						// A roll of 1 leads to mode 2, 2 to mode 3, 3 to mode 6 (or back to 1 when
						// within 50), and 4 to mode 15.
						int newMode = dice.rollTotal(1, 4);
						switch (newMode) {
						case 1: {
							AIMode = 2;
						}
							break;
						case 2: {
							AIMode = 3;
						}
							break;
						case 3: {
							if (getDistanceToTarget() > 50) {
								AIMode = 6;
							} else {
								AIMode = 1;
							}
						}
							break;
						case 4: {
							AIMode = 15;
						}
						default: // otherwise just ignore everything.
							break;

						}
					}

				}
					break;
				case 2: {
					// run up on guy, and then start circling.
					AIChangeCooldown = 3000;
					// The outer gate used the previous cooldown, not this one. For example, mode 1
					// picks mode 2 with a cooldown of 4000. The gate opens after 4000 ticks, 4000
					// > 3000 holds, and mode 2 switches to 4 on that same pass.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 3: {
					// same deal, but circling in opposite direction.
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 5;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 4: {
					// circling around the guy, to the left
					AIChangeCooldown = 12000;
					// When mode 4 is entered with a cooldown of 3000, the first pass only raises
					// the cooldown to 12000. The switch back to 1 happens about 12000 ticks after
					// entry.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 5: {
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 6: {
					AIChangeCooldown = 500;
					updateTarget();
					// Reaching the target restarts the timer before the 10000-tick timeout is
					// checked, so both switches cannot fire on the same pass.
					if (getDistanceToTarget() < 50) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 7;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 7: {
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						// A roll of 1 returns to idle, and any other result goes to mode 8. Mode 8
						// leads back to 6, so 6, 7 and 8 can cycle until a roll or a timeout
						// breaks the loop.
						if (dice.rollTotal(1, 2) == 1) {
							AIMode = 1;
						} else {
							AIMode = 8;
						}
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 8: {
					// goes back to mode 6 after a short while.
					AIChangeCooldown = 1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 6;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 15: {
					// forced follow!
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 100) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 16;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 16: {
					// heading away.
					// will leave it, maybe pursue it later.
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						if (dice.rollTotal(1, 2) == 1) {
							AIMode = 1;
						} else {
							AIMode = 15;
						}
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 25: {
					AIChangeCooldown = 100;
					// This only keeps the cooldown at 3000. The exit from mode 25 happens in the
					// action stage.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}
					break;
				}
			}
			// sailing
			// the strong leash pulls the entity back before any mode action runs.
			if ((stuck == false) && (strongLeash == true) && (leashed == true)
					&& (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				// return to threshold
				toggleThrust(true);
				// This branch does not touch AIRepeatTimer, so the action stage runs as soon as
				// the entity is back inside strongLeashDistance.
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					switch (AIMode) {
					case 0: {
						AIRepeatCooldown = 0;
					}
						break;
					case 1: {
						if ((stuck == false) && (leashed == true)
								&& (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							// return to threshold
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							if (velocity < 0.5) {
								// A nearly stopped entity turns its target heading by 1 on each
								// 100-tick repeat until it moves again.
								setTargetHeading(targetHeading.addAngleReturnHeading(1));
							}
							AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								// A new random heading, changed by at least 90, is picked at most
								// every 4000 ticks.
								setTargetHeading(newRandomHeading(90));
							}
							// allows collision detection to correct trajectory
							if (velocity < 0.4) {
								// Restarting the timer here means the scoot in mode 25 is timed
								// from the moment the entity slowed below 0.4.
								AILastChangedTimer.storeTime(map.getGameTicks());
								AIMode = 25;
							}
						}
					}
						break;
					case 2: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 250) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(0);
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 3: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 250) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(1);
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 4: {
						// circling around the guy, to the left
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							// firingRange / 4 uses integer division. For example, a range of 250
							// gives 62, and a range below 4 gives 0, so this block never runs.
							if (getDistanceToTarget() < (firingRange / 4)) {
								Heading h = getHeadingToTarget();
								// The -20 offset here and the +20 in mode 5 match the direction
								// passed to actionCircleTarget.
								h.addAngle(-20);
								setTargetHeading(h);
								actionCircleTarget(0);
								if ((heading.angleBtwHeadings(targetHeading) < 30)
										&& (heading.angleBtwHeadings(targetHeading) > -30)) {
									actionFireForeCannon();
								}
							}
							actionKeepDistanceFromTarget();
						}

						// Mode 4 has no low-velocity check; a blocked path switches straight to
						// circling the other way.
						if (getHasClearLineOfMotion(1) == false) {
							AIMode = 5; // circle the other way when blocked.
						}
					}
						break;
					case 5: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < (firingRange / 4)) {
								Heading h = getHeadingToTarget();
								h.addAngle(20);
								setTargetHeading(h);
								actionCircleTarget(1);
								if ((heading.angleBtwHeadings(targetHeading) < 30)
										&& (heading.angleBtwHeadings(targetHeading) > -30)) {
									actionFireForeCannon();
								}
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 6: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());
								velocityHeading.setHeading(getHeadingToTarget());
								if (getDistanceToTarget() < (firingRange / 4)) {
									setTargetHeading(getHeadingToTarget());
									if ((heading.angleBtwHeadings(targetHeading) < 30)
											&& (heading.angleBtwHeadings(targetHeading) > -30)) {
										actionFireForeCannon();
									}
								}
							} else {
								// Without line of sight, a roll of 1 or 2 gives approach mode 2 or
								// 3.
								int a = dice.rollTotal(1, 2) + 1;
								AIMode = a;
							}
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 7: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 8: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 15: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());

								// This follow mode uses half the firing range and a tighter window
								// of ±10 around the target heading, against ±30 in the circling
								// modes.
								if (getDistanceToTarget() < (firingRange / 2)) {
									if ((heading.angleBtwHeadings(targetHeading) < 10)
											&& (heading.angleBtwHeadings(targetHeading) > -10)) {
										actionFireForeCannon();
									}
								}
							} else {
								int a = dice.rollTotal(1, 2) + 1;
								AIMode = a;
							}
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 16: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// The escape direction is refreshed only every 1000 ticks, so the
							// entity keeps its course between updates.
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 25: {
						// collision avoidance vector active
						AIRepeatCooldown = 100;
						// The exit threshold below is computed from this forced speed. For
						// example, a maxSpeed of 4 on a grid size of 32 gives 25 * 4 / 32 = 3.125
						// ticks.
						velocity = maxSpeed;
						actionScoot();
						if (AILastChangedTimer
								.getElapsed(map.getGameTicks()) > ((25 * velocity) / map.getGridSize())) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							AIMode = 1;
						}
					}
						break;
					}
				}
			}
		}
	}

	/**
	 * Same structure as pr_shoemaker_AI, but against "rf" targets, with the left broadside only
	 * and different distances.
	 */
	private void rf_broadside_AI() {
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("rf");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -115)) {
						actionFireLeftBroadsideCannon();
						fired = true;
					}
				}

			}
			// drop a dead or missing target and go back to scanning.
			if (AIMode != 0) {
				if (targetEntity == null || targetEntity.getIsDead() == true) {
					AIMode = 1; // the target is dead.
					targetEntity = null;
				}
			}
			// mode changes, on their own cooldown.
			if ((stuck == false) && (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)) {
				switch (AIMode) {
				case 0: {
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
				}
					break;
				case 1: {
					// I use this as an idle action, that allows the other actions to flow from.
					// it's going to be highest level.
					AIChangeCooldown = 4000;
					// The target must be closer than 800 here, against 900 in pr_shoemaker_AI.
					if (getDistanceToTarget() < 800) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						int newMode = dice.rollTotal(1, 1);
						// A result of 1 starts the approach in mode 2; a result of 2 starts the
						// follow in mode 15.
						switch (newMode) {
						case 1: {
							AIMode = 2;
						}
							break;
						case 2: {
							AIMode = 15;
						}
						default: // otherwise just ignore everything.
							break;

						}
					}

				}
					break;
				case 2: {
					// run up on guy, and then start circling.
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 4: {
					// circling around the guy, to the left
					AIChangeCooldown = 12000;
					// Neither stage moves mode 4 to another mode, so the entity keeps circling
					// until a lost or dead target resets it to 1.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 15: {
					// forced follow!
					AIChangeCooldown = 500;
					updateTarget();
					// Within 300 the follow hands over to the approach in mode 2; after 10000
					// ticks it gives up and returns to idle.
					if (getDistanceToTarget() < 300) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 2;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 25: {
					AIChangeCooldown = 100;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}

					break;

				}
			}
			// sailing
			// the strong leash pulls the entity back before any mode action runs.
			if ((stuck == false) && (strongLeash == true) && (leashed == true)
					&& (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				// return to threshold
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					switch (AIMode) {
					case 0: {
						AIRepeatCooldown = 0;
					}
						break;
					case 1: {
						if ((stuck == false) && (leashed == true)
								&& (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							// return to threshold
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {

							AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
							// Idle looks 4 ahead, while mode 25 only needs 3 clear to leave, so
							// the entity exits avoidance before idle would call it blocked again.
							if (getHasClearLineOfMotion(4) == false) {
								AIMode = 25;
							}
						}
					}
						break;
					case 2: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 550) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(0);
							}
							actionKeepDistanceFromTarget();
						}

						if (getHasClearLineOfMotion(1) == false) {
						}
					}
						break;
					case 4: {
						// circling around the guy, to the left
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < (firingRange)) {
								Heading h = getHeadingToTarget();
								// Offsetting by 90 keeps the target abeam. The left broadside
								// fires only when the current heading is within 30 of that offset
								// heading.
								h.addAngle(90);
								setTargetHeading(h);
								actionCircleTarget(0);
								Heading t = heading.addAngleReturnHeading(0);
								if ((t.angleBtwHeadings(targetHeading) < 30)
										&& (t.angleBtwHeadings(targetHeading) > -30)) {
									actionFireLeftBroadsideCannon();
								}
							}
						}
					}
						break;
					case 15: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());
							}
							// This is a second way into circling, from the action stage at 350,
							// besides the mode-change stage at 300.
							if (getDistanceToTarget() < 350) {
								AIMode = 4;
							}
						}

						if (getHasClearLineOfMotion(1) == false) {
						}

					}
						break;
					case 25: {
						// collision avoidance vector active
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// A clear heading is searched every 100 ticks until a line of motion
							// of 3 is free.
							targetHeading = new Heading(findClearHeading(3));

							if (getHasClearLineOfMotion(3) == true) {
								AIMode = 1;
							}
						}
					}
						break;
					}
				}
			}

		}

	}

	/**
	 * The rear cannon fires at most once per call, at a "pr" target whose bearing is within ±10 of
	 * straight astern.
	 */
	private void pr_ross_AI() {
		// fires the rear cannon at targets behind, then runs the broadside weapons AI.
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())
							.getOppositeHeading()) > -10) && (heading.angleBtwHeadings(
									getHeadingToLocation(e.getRelativePosition()).getOppositeHeading()) < 10)) {
						actionFireRearCannon();
						fired = true;
					}
				}
			}
			// The broadside weapons AI runs on every call, whether or not the rear cannon fired.
			broadside_weapons_AI();
		}

	}

    /**
     * Fires the fore cannons at the first listed entity within firingRange whose bearing falls 40
     * to 50 degrees off the bow on either side. It then always runs broadside_weapons_AI, which
     * also drives movement.
     */
    private void rf_hammer_AI()
    {
        //get a list of all enemy entities
        if (AIactive)
        {

            // Targets come from the map's list for the literal key "rf".
            LinkedList<BasicEntity> t_list = map.getTargetList("rf");
            boolean fired = false;
            for (BasicEntity e : t_list)
            {
                // Once one cannon has fired, the remaining entities in the list are skipped for
                // this call.
                if (!fired)
                {
                    if (getDistanceToEntity(e) > firingRange)
                    {

                    }
                    else
                    {
                        // Negative angles are treated as the left side, as the cannon calls show.
                        // The two windows are disjoint, so at most one fore cannon fires per
                        // entity.
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -50)
                        {
                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -40)
                            {
                                actionFireForeLeftCannon();
                                fired = true;
                            }
                        }
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 40)
                        {
                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 50)
                            {
                                actionFireForeRightCannon();
                                fired = true;
                            }
                        }
                    }
                }
            }
            //also keep an eye on broadside weapons
            broadside_weapons_AI();
        }
        else
        {
            //this entity has it's AI deactivated
        }
    }

    /**
     * Same as rf_hammer_AI, but the window is 130 to 140 degrees either side and the list is keyed
     * by this entity's faction.
     */
    private void vc_cruiser_AI()
    {
        if (AIactive)
        {

            LinkedList<BasicEntity> t_list = map.getTargetList(faction);
            boolean fired = false;
            for (BasicEntity e : t_list)
            {
                if (!fired)
                {
                    if (getDistanceToEntity(e) > firingRange)
                    {

                    }
                    else
                    {
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -140)
                        {
                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -130)
                            {
                                actionFireForeLeftCannon();
                                fired = true;
                            }
                        }
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 130)
                        {
                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 140)
                            {
                                actionFireForeRightCannon();
                                fired = true;
                            }
                        }
                    }
                }
            }

            //also keep an eye on broadside weapons
            broadside_weapons_AI();
        }
        else
        {
            //this entity has it's AI deactivated
        }
    }

    /**
     * Fires a broadside at the first entity in range within 80 to 95 degrees on either side, then
     * runs the full mode-change and mode-action state machine. The fired flag here is separate
     * from the caller's, so a fore shot and a broadside can both happen in one call.
     */
    private void broadside_weapons_AI()
    {
        if (AIactive)
        {
            //get a list of all enemy entities
            LinkedList<BasicEntity> t_list = map.getTargetList(faction);
            boolean fired = false;
            for (BasicEntity e : t_list)
            {
                if (!fired)
                {
                    if (getDistanceToEntity(e) > firingRange)
                    {

                    }
                    else
                    {
                        //left broadside
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -95)
                        {

                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -80)
                            {
                                actionFireLeftBroadsideCannon();
                                fired = true;
                            }
                        }
                        //right broadside
                        if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 80)
                        {
                            if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 95)
                            {
                                actionFireRightBroadsideCannon();
                                fired = true;
                            }
                        }
                    }
                }
            }

            //first, make sure target still exists
            if (AIMode != 0)
            {
                // Any active mode falls back to roaming when the target is null or dead. Mode 0 is
                // left alone so its first transition still goes through case 0.
                if (targetEntity == null)
                {
                    AIMode = 1;
                    targetEntity = null;
                }
                else if (targetEntity.getIsDead())
                {
                    AIMode = 1;
                    targetEntity = null;
                }
            }
            // A stuck ship only hunts for a clear heading. It never changes mode here and is
            // excluded from both leash checks. When blocked it returns early, so no mode action
            // runs on that call.
            if (stuck == true)
            {
                if (getHasClearLineOfMotion(2) == false)
                {
                    setTargetHeading(findClearHeading(3));
                    return;
                }
            }
            else
            {
                //first, check if entity has an obstruction ahead
                if (getHasClearLineOfMotion(2) == false)
                {
                    // Restarting the repeat timer holds off the next mode action for a full
                    // AIRepeatCooldown after steering away from an obstruction. The return skips
                    // the leash and action steps entirely.
                    AIRepeatTimer.storeTime(map.getGameTicks());
                    setTargetHeading(findClearHeading(3));
                    return;
                }
                else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                {
                    //time to consider changing the AI mode

                    switch (AIMode)
                    {
                        // A cooldown of 0 means mode 1 is assessed on the very next call.
                        case 0:
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIChangeCooldown = 0;
                            AIMode = 1;
                            break;
                        case 1:
                            // The cooldown is raised even if no target is in range. Because the
                            // timer is not restarted in that case, the check keeps passing on
                            // every call until a target comes within 800.
                            AIChangeCooldown = 2000;
                            if (getDistanceToTarget() < 800)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                // The roll picks the engagement: 1 leads to circling (mode 2 or
                                // 6), 2 leads to a straight chase (mode 15). Any other value
                                // leaves the mode at 1.
                                int newMode = dice.rollTotal(1, 1);
                                switch (newMode)
                                {
                                    case 1:
                                        //assign clockwise position circling or counter-clockwise position circling
                                        int r = dice.rollTotal(1, 2);
                                        // Mode 2 leads to left-broadside circling (mode 4). Mode 6
                                        // leads to right-broadside circling (mode 8).
                                        if (r == 1)
                                        {
                                            AIMode = 2;
                                        }
                                        else
                                        {
                                            AIMode = 6;
                                        }
                                        break;
                                    case 2:
                                        //go straight for the enemy
                                        AIMode = 15;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // The outer check used the previous mode's cooldown, so this inner check
                        // with 3000 decides the switch. Example: mode 2 is entered at tick T with
                        // cooldown 2000. At T+2001 the outer check passes but the inner one fails,
                        // so mode 4 starts only after T+3000.
                        case 2:
                            //this mode allows the entity to continue rotating around the target
                            AIChangeCooldown = 3000;
                            //check if it is time to change AI mode back to previous one
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                            {
                                //change had occurred beyond cooldown time, revert to old mode for assessment
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());

                                //here, return to combat mode
                                AIMode = 4;
                                AIChangeCooldown = 3000;

                            }
                            break;
                        case 4:
                            //this is the aggressive broadside firing mode
                            //this mode allows the entity to continue rotating around the target
                            AIChangeCooldown = 10000;
                            //check if it is time to change AI mode back to previous one
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                            {
                                //change had occurred beyond cooldown time, revert to old mode for assessment
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // After more than 10000 ticks of broadside circling, the ship goes
                                // back to roaming for reassessment. The next check comes 3000
                                // ticks later.
                                AIMode = 1;
                                AIChangeCooldown = 3000;

                            }
                            break;
                        case 6:
                            //this mode allows the entity to continue rotating around the target

                            AIChangeCooldown = 3000;
                            //check if it is time to change AI mode back to previous one
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                            {
                                //change had occurred beyond cooldown time, revert to old mode for assessment
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());

                                //here, return to combat mode
                                AIMode = 8;
                                AIChangeCooldown = 3000;

                            }

                            break;
                        case 8:
                            //this is the aggressive broadside firing mode
                            //this mode allows the entity to continue rotating around the target
                            AIChangeCooldown = 10000;
                            //check if it is time to change AI mode back to previous one
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                            {
                                //change had occurred beyond cooldown time, revert to old mode for assessment
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;

                            }
                            break;
                        // Unlike the other modes, this compares against a fixed 10000 rather than
                        // AIChangeCooldown. Mode 10 is entered from the action step without
                        // restarting AIModeLastChangedTimer, so the 10000 counts from the last
                        // change made here.
                        case 10:
                            //this mode resolves collisions
                            AIChangeCooldown = 500;

                            updateTarget();

                            //time check

                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;

                            }
                            else
                            {
                                //still in collision mode

                            }

                            break;

                        case 15:
                            //this mode follows the target
                            AIChangeCooldown = 500;

                            updateTarget();

                            //if target is within 300 units, switch to circling it
                            if (getDistanceToTarget() < 300)
                            {
                                // Restarting the timer here means the 10000-tick check below
                                // cannot fire on the same pass.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 2;
                                AIChangeCooldown = 3000;

                            }

                            //time check

                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;

                            }
                            break;
                        // This only restarts the timer and cooldown. Mode 25 is left only by its
                        // action step once a clear line of motion is found.
                        case 25:
                            //this mode resolves collisions
                            AIChangeCooldown = 100;

                            //time check

                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIChangeCooldown = 3000;

                            }
                            else
                            {
                                //still in collision mode
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            //check if entity is strongleashed and out of the leash range
            if (stuck == false && strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
            {
                // The strong leash overrides every mode action on this call, including the firing
                // manoeuvres, until the ship is back within strongLeashDistance.
                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

            }
            else
            {
                // This gate sets how often the mode action runs. Each mode rewrites
                // AIRepeatCooldown, so the new value takes effect from the next pass.
                if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
                {
                    AIRepeatTimer.storeTime(map.getGameTicks());
                    switch (AIMode)
                    {
                        case 0:
                            //disabled state
                            AIRepeatCooldown = 0;
                            break;
                        case 1:
                            //this is the ships roaming state. Ships in this state will change direction occasionally
                            //first thing to check is whether the ship is leashed and, if so, whether it is outside the leash range. If so, attempt to return.
                            if (stuck == false && leashed == true && getDistanceToGridPoint(leashLocation) > leashDistance)
                            {
                                toggleThrust(true);
                                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
                            }
                            else
                            {
                                AIRepeatCooldown = 100;
                                // A roaming ship picks a new random heading at most once every
                                // 10000 ticks. Between picks it keeps its course.
                                if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                                {
                                    AILastChangedTimer.storeTime(map.getGameTicks());
                                    thrustActive = true;
                                    setTargetHeading(newRandomHeading());

                                }
                                //if the way ahead is blocked, enter check-collision AI
                                if (getHasClearLineOfMotion(1) == false)
                                {
                                    //switch to collision check mode to find clear heading
                                    AIMode = 10;
                                }
                            }
                            break;

                        case 2:
                            //this mode approaches the target and starts circling it
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target

                                setTargetHeading(getHeadingToTarget());
                                if (getDistanceToTarget() < 350)
                                {
                                    setTargetHeading(getHeadingToTarget());
                                    actionTransitionToCircleTarget(0);
                                }
                            }
                            if (getHasClearLineOfMotion(1) == false)
                            {

                            }
                            break;
                        case 4:
                            //this mode circles the target firing the left broadside
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target

                                setTargetHeading(getHeadingToTarget());
                                // Integer division: a firingRange of 700 gives 350, so circling
                                // and broadside fire begin only within half the gun range.
                                if (getDistanceToTarget() < firingRange / 2)
                                {
                                    //rotate clockwise 100 degrees and set velocity heading

                                    Heading h = getHeadingToTarget();
                                    // Turning 100 degrees off the line to the target keeps the
                                    // ship moving around it with the target off the left side.
                                    // Velocity is set to match so the ship drifts along the
                                    // circle.
                                    h.addAngle(100);
                                    setTargetHeading(h);
                                    setVelocityHeading(h);
                                    actionFireLeftBroadsideCannon();
                                    Heading t = heading.addAngleReturnHeading(90);
                                    // t is the ship's heading turned by 90. A second left
                                    // broadside fires when targetHeading lies 85 to 95 degrees on
                                    // the negative side of t.
                                    if (t.angleBtwHeadings(targetHeading) < -85 && t.angleBtwHeadings(targetHeading) > -95)
                                    {
                                        actionFireLeftBroadsideCannon();
                                    }
                                }

                                //get ship heading line

                                int x1 = (int) (getRelativePosition().x + (100 * heading.getX()));
                                int x2 = (int) (getRelativePosition().x - (100 * heading.getX()));
                                int y1 = (int) (getRelativePosition().y + (100 * heading.getY()));
                                int y2 = (int) (getRelativePosition().y - (100 * heading.getY()));

                                Point a = new Point(x1, y1);
                                Point b = new Point(x2, y2);

                                if (!isLeft(a, b, getRelativePosition()))
                                {

                                }

                            }
                            break;
                        case 6:
                            //this mode approaches the target and starts circling it the other way
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target

                                setTargetHeading(getHeadingToTarget());
                                if (getDistanceToTarget() < 350)
                                {
                                    setTargetHeading(getHeadingToTarget());
                                    actionTransitionToCircleTarget(1);
                                }
                            }
                            if (getHasClearLineOfMotion(1) == false)
                            {

                            }
                            break;
                        case 8:
                            //this mode circles the target firing the right broadside
                            //choose right broadside
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target

                                setTargetHeading(getHeadingToTarget());
                                if (getDistanceToTarget() < firingRange / 2)
                                {
                                    //rotate 100 degrees the other way and set velocity heading

                                    Heading h = getHeadingToTarget();
                                    // This is the mirror of mode 4: a turn of -100 degrees keeps
                                    // the target off the right side.
                                    h.addAngle(-100);
                                    setTargetHeading(h);
                                    setVelocityHeading(h);
                                    actionFireRightBroadsideCannon();
                                    Heading t = heading.addAngleReturnHeading(-90);
                                    // This is the mirror window of mode 4: 85 to 95 degrees on the
                                    // positive side of t turned -90.
                                    if (t.angleBtwHeadings(targetHeading) < 95 && t.angleBtwHeadings(targetHeading) > 85)
                                    {
                                        actionFireRightBroadsideCannon();
                                    }
                                }

                                //get ship heading line

                                int x1 = (int) (getRelativePosition().x + (100 * heading.getX()));
                                int x2 = (int) (getRelativePosition().x - (100 * heading.getX()));
                                int y1 = (int) (getRelativePosition().y + (100 * heading.getY()));
                                int y2 = (int) (getRelativePosition().y - (100 * heading.getY()));

                                Point a = new Point(x1, y1);
                                Point b = new Point(x2, y2);

                                if (isLeft(a, b, getRelativePosition()))
                                {

                                }

                            }
                            break;
                        // Steering here is refreshed only every 2000 ticks. Once the look-ahead of
                        // 2 is clear, the ship returns to roaming.
                        case 10:
                            //this mode moves the ship out of a collision course
                            AIRepeatCooldown = 2000;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //steer toward a clear heading while still obstructed
                                if (getHasClearLineOfMotion(2) == false)
                                {
                                    setTargetHeading(findClearHeading(2));
                                }
                                else
                                {
                                    AIMode = 1;
                                }
                            }
                            break;

                        // The heading is updated only while there is a clear line of sight;
                        // otherwise the previous heading is kept.
                        case 15:
                            //this mode chases the target
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target
                                if (actionHasClearLineOfSight())
                                {
                                    setTargetHeading(getHeadingToTarget());
                                }

                                // This switches to mode 4 without restarting
                                // AIModeLastChangedTimer, so mode 4's 10000-tick limit counts from
                                // the earlier change.
                                if (getDistanceToTarget() < 350)
                                {
                                    AIMode = 4;
                                }
                            }
                            if (getHasClearLineOfMotion(1) == false)
                            {
                                //since in collision mode already, hold directional heading
                            }
                            break;

                        // The heading is assigned directly rather than through setTargetHeading.
                        // The mode is left once the look-ahead of 3 is clear.
                        case 25:
                            //this mode looks for any clear heading
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;
                                //find any random direction heading that works
                                targetHeading = new Heading(findClearHeading(3));
                                if (getHasClearLineOfMotion(3) == true)
                                {
                                    AIMode = 1;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Crimson giant AI: roam, close on a target within 800, then turn side-on and fire whichever
     * broadside faces it. This AI has no fore-cannon pass and no stuck handling.
     */
    private void rf_crimsongiant_AI()
    {
        if (AIactive)
        {
            // Unlike broadside_weapons_AI, a target farther than 800 also drops the ship back to
            // roaming. This is what ends mode 4 here.
            if (AIMode != 0)
            {
                //first, make sure target still exists
                if (targetEntity == null)
                {
                    AIMode = 1;
                    targetEntity = null;
                }
                else if (targetEntity.getIsDead())
                {
                    AIMode = 1;
                    targetEntity = null;
                }
                else if (getDistanceToTarget() > 800)
                {
                    AIMode = 1;
                    targetEntity = null;
                }
            }
            // In mode 4 this only restarts the timer and never changes AIMode. The ship leaves
            // broadside mode only when the target check above resets it to 1.
            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
            {
                //time to consider changing the AI mode
                switch (AIMode)
                {

                    case 0:
                        AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIChangeCooldown = 0;
                        AIMode = 1;
                        break;
                    // The cooldown of 4000 delays the first engagement check after a mode change.
                    // Any target within 800 goes straight to mode 2, with no roll.
                    case 1:
                        //roaming; engage once a target comes within range
                        AIChangeCooldown = 4000;
                        //determine distance to target
                        if (getDistanceToTarget() < 800)
                        {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            AIMode = 2;
                        }
                        break;
                    case 2:
                        //this mode allows the entity to continue rotating around the target
                        AIChangeCooldown = 3000;
                        //check if it is time to change AI mode back to previous one
                        if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                        {
                            //change had occurred beyond cooldown time, revert to old mode for assessment
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());

                            //here, return to combat mode
                            AIMode = 4;
                            AIChangeCooldown = 3000;

                        }
                        break;
                    case 4:
                        //this is the aggressive broadside firing mode
                        //this mode allows the entity to continue rotating around the target
                        AIChangeCooldown = 12000;
                        //check if it is time to change AI mode back to previous one
                        if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                        {
                            //change had occurred beyond cooldown time, revert to old mode for assessment
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            // Only the timer and cooldown are restarted here, so AIMode stays 4.
                            AIChangeCooldown = 3000;
                        }
                        break;
                    case 10:
                        //this mode resolves collisions
                        AIChangeCooldown = 500;

                        updateTarget();

                        //time check

                        if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                        {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 1;
                            AIChangeCooldown = 3000;

                        }
                        else
                        {
                            //still in collision mode

                        }

                        break;

                    case 25:
                        //this mode resolves collisions
                        AIChangeCooldown = 100;

                        //time check

                        if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)
                        {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            AIChangeCooldown = 3000;

                        }
                        else
                        {
                            //still in collision mode
                        }
                        break;
                    default:
                        break;
                }
            }
            //check if entity is strongleashed and out of the leash range
            if (strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
            {
                // Unlike broadside_weapons_AI, this leash check does not exclude stuck entities.
                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));

            }
            else
            {
                if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown)
                {
                    AIRepeatTimer.storeTime(map.getGameTicks());
                    switch (AIMode)
                    {
                        case 0:
                            //disabled state
                            AIRepeatCooldown = 0;
                            break;
                        case 1:
                            //this is the ships roaming state. Ships in this state will change direction occasionally
                            //first thing to check is whether the ship is leashed and, if so, whether it is outside the leash range. If so, attempt to return.
                            if (leashed == true && getDistanceToGridPoint(leashLocation) > leashDistance)
                            {
                                toggleThrust(true);
                                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
                            }
                            else
                            {
                                AIRepeatCooldown = 100;
                                if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                                {
                                    AILastChangedTimer.storeTime(map.getGameTicks());
                                    thrustActive = true;
                                    setTargetHeading(newRandomHeading());

                                }
                                //if the way ahead is blocked, enter check-collision AI
                                if (getHasClearLineOfMotion(3) == false)
                                {
                                    //switch to collision check mode to find clear heading
                                    AIMode = 10;
                                }

                            }
                            break;

                        case 2:
                            //this mode heads toward the target until it is in range
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //set current target heading to be to target

                                setTargetHeading(getHeadingToTarget());
                                // Mode 2 is only entered with the target already within 800, so
                                // the first action pass normally moves on to mode 4.
                                if (getDistanceToTarget() < 800)
                                {
                                    AIMode = 4;
                                }
                            }
                            if (getHasClearLineOfMotion(1) == false)
                            {

                            }
                            break;
                        case 4:
                            //this mode turns side-on to the target and fires the facing broadside
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //get ship heading line

                                int x1 = (int) (getRelativePosition().x + (heading.getX() * 100));
                                int x2 = (int) (getRelativePosition().x - (heading.getX() * 100));
                                int y1 = (int) (getRelativePosition().y + (heading.getY() * 100));
                                int y2 = (int) (getRelativePosition().y - (heading.getY() * 100));

                                // The (int) casts truncate the scaled heading offsets toward zero.
                                Point a = new Point(x1, y1);
                                Point b = new Point(x2, y2);

                                // a is 100 units ahead of the ship and b 100 units behind, so a-b
                                // is the ship's own heading line. isLeft tells which side the
                                // target is on. Example: at (500,200) with heading (1,0),
                                // a=(600,200) and b=(400,200). A null or dead target falls to the
                                // right-side branch.
                                if (targetEntity != null && targetEntity.getIsDead() == false && isLeft(a, b, targetEntity.getRelativePosition()))
                                {
                                    //the target lies to the left of the heading line, set to broadside port side

                                    setTargetHeading(getHeadingToTarget().addAngleReturnHeading(100));
                                    // Adding 100 degrees puts the target roughly 100 degrees off
                                    // the new heading. A broadside fires only while heading trails
                                    // targetHeading by more than 0 and less than 30 degrees. The
                                    // right branch uses the same positive window.
                                    if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > 0)
                                    {
                                        actionFireLeftBroadsideCannon();
                                    }
                                }
                                else
                                {
                                    //otherwise set to broadside to right and fire
                                    setTargetHeading(getHeadingToTarget().addAngleReturnHeading(-100));
                                    if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > 0)
                                    {
                                        actionFireRightBroadsideCannon();
                                    }
                                }

                            }
                            break;

                        // The look-ahead of 3 is used both to detect the obstruction and to find
                        // the clear heading. Steering is refreshed every 2000 ticks.
                        case 10:
                            //this mode moves the ship out of a collision course
                            AIRepeatCooldown = 2000;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //steer toward a clear heading while still obstructed
                                if (getHasClearLineOfMotion(3) == false)
                                {
                                    setTargetHeading(findClearHeading(3));
                                }
                                else
                                {
                                    AIMode = 1;
                                }
                            }
                            break;
                        case 25:
                            //this mode looks for any clear heading
                            AIRepeatCooldown = 100;
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100)
                            {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;

                                //find any random direction heading that works
                                targetHeading = new Heading(findClearHeading(3));
                                if (getHasClearLineOfMotion(3) == true)
                                {
                                    AIMode = 1;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }
	
	
	/////////////////////////////////////////////////////////////////
	// Utility functions controlling AIs ////////////////////////////
	/////////////////////////////////////////////////////////////////

	private void sv_cruiser_AI()
	{
		if (AIactive)
		{
			//firing routine:
			// fires every turn if possible
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired=false;
			for(BasicEntity e: t_list)
			{
				// At most one shot per call. It goes at the first listed target within firingRange
				// and within 10 degrees of the current heading. A distance exactly equal to
				// firingRange still counts as in range.
				if ((!fired)&&(!(getDistanceToEntity(e)>firingRange)))
				{
					if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-10 && heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<10)
					{
						actionFireForeCannon();
						fired=true;
					}
				}
				
			}
			///////////////////////////////////////////
			//MAIN AI ROUTINE
			//where decision making occurs:
			if (AIMode != 0)
			if (targetEntity==null || targetEntity.getIsDead())
			{
				// The nested if applies only when AIMode is not 0. An idle entity keeps its null
				// target and leaves idle only through case 0 of the decision switch.
				AIMode=1;
				targetEntity=null;
			}
			
			// Decision making is gated by AIModeLastChangedTimer against AIChangeCooldown.
			// Movement further down is gated separately by AIRepeatTimer against AIRepeatCooldown.
			// Each mode sets its own cooldown, so the old value gates entry and the new one gates
			// the switch inside the case.
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
			{
				switch(AIMode)
				{
				case 0: //idle mode: switches straight to targetted flee
				{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown=0;
					AIMode=1;
				}break;
				case 1: //targetted flee
				{	
					AIChangeCooldown=4000;
					if (getDistanceToTarget()<500) //distance from target to start active fleeing
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive=true;
						// Results 1 to 4 map to approach left, approach right, pursue and careful
						// approach. Any other result leaves the mode at flee, though the timer has
						// already been reset.
						int newMode=dice.rollTotal(1,4);
                        switch(newMode)
		                 {
		                 case 1:
		                	 {
		                	 AIMode=2; //approach left
		                	 }
		                 break;
		                 case 2:
		                	 {
		                	 AIMode=3; //approach right
		                	 }
			             break;
		                 case 3:
		                	 {
		                	 // A target closer than 50 keeps the cruiser fleeing instead of
		                	 // pursuing.
		                	 if (getDistanceToTarget()>50)
		                	 AIMode=6; //pursue target
		                	 else
		                    AIMode=1;
		                	 }
		                 break;
		                 case 4:
		                	 {
		                	 AIMode=15; //careful approach
		                	 }
			             break;
	                     default:break;
		                 }
					}
				}break;
				case 2: //approach left
				{
					AIChangeCooldown=3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=4; //circle left
						AIChangeCooldown=3000;
					}
				}break;
				case 3: //approach right
				{
					AIChangeCooldown=3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=5; //circle right
						AIChangeCooldown=3000;
					}
				}break;
				case 4: //circle left
				{
					AIChangeCooldown=12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=1;
						AIChangeCooldown=3000;
					}
				}break;
				case 5: //circle right
				{
					AIChangeCooldown=12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=1;
						AIChangeCooldown=3000;
					}
				}break;
				case 6: //pursue target
				{
					AIChangeCooldown=500;
					updateTarget();
					if (getDistanceToTarget()<50)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=7; //attack target
                        AIChangeCooldown=3000;
					}

					// The time limit is checked after the range check. A switch to attack on this
					// pass resets the timer first, so both cannot fire together.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 7: //attack target
				{
					AIChangeCooldown=6000;
					
				    if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					if (dice.rollTotal(1,2)==1)
					AIMode=1;
					else
					AIMode=8; //reposition to attack
					AIChangeCooldown=3000;
					}
				}break;
				case 8: //reposition to attack
				{
					AIChangeCooldown=1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=6; //pursue target
                        AIChangeCooldown=3000;
					}
				}break;
				case 15: //careful approach
				{
					AIChangeCooldown=500;
				
					updateTarget();
					if (getDistanceToTarget()<100)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=16; //attack from rear
                        AIChangeCooldown=3000;
					}
					
				   if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 16: //attack from rear
				{
					AIChangeCooldown=6000;
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						if (dice.rollTotal(1,2)==1)
						AIMode=1;
						else
						AIMode=15; //careful approach
						AIChangeCooldown=3000;
					}
				}break;
				//UTIL MODES
				
				case 25: //scatter
				{
					// Scatter ends in the movement switch below; this branch only restarts the
					// mode timer.
					AIChangeCooldown=100;
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown=3000;
					}
				}break;
				}
			}
			
			
			/////////////////////////////////////
			// MOVEMENT CODE
			/// external strong leash check:
			     if ((!stuck)&&(strongLeash)&&(leashed)&&
			    		 (getDistanceToGridPoint(leashLocation)>strongLeashDistance))
			     {
			    	 toggleThrust(true);
    			     setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
			     else         
		      ///internal timing check
			 if (AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown)
			 {
				 AIRepeatTimer.storeTime(map.getGameTicks());
			switch(AIMode)
			{
			case 0: //completely idle mode: makes entity just stay where it is.
			{
				AIRepeatCooldown=0;
			}break;
			case 1: //targetted flee
			{
				
				if ((!stuck)&&(leashed)&&
					(getDistanceToGridPoint(leashLocation)>leashDistance))
			     {
					toggleThrust(true);
			    	setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
				else
				{
				//this aims the aircraft in the intended direction again if it gets nudged
				 if (velocity<0.5)
				setTargetHeading(targetHeading.addAngleReturnHeading(1));
				
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>4000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
			    setTargetHeading(newRandomHeading());
				
				
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
				}
			}break;
			case 2: //approach left
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				if (getDistanceToTarget()<250)
				{
					setTargetHeading(getHeadingToTarget());
					actionTransitionToCircleTarget(0);
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 3: //approach right
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				if (getDistanceToTarget()<250)
				{
					setTargetHeading(getHeadingToTarget());
					actionTransitionToCircleTarget(1);
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 4: //circle left
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				
				//circling occurs at a quarter of the firing range
				if (getDistanceToTarget()<firingRange/4)
				{
					Heading h = getHeadingToTarget();
					// Left circling aims 20 degrees left of the target. Circle right uses +20, and
					// the same values 0 and 1 select the side in the circle and transition
					// actions.
					h.addAngle(-20);
					setTargetHeading(h);
					actionCircleTarget(0);
					
					// targetHeading is the offset heading just set, so this fires when facing
					// within 30 degrees of it.
					if ((heading.angleBtwHeadings(targetHeading)<30)
							&&(heading.angleBtwHeadings(targetHeading)>-30))
					actionFireForeCannon();
				}
				actionKeepDistanceFromTarget();
				
				}
				// Circle left swaps to circle right when line of motion 1 is blocked. It has no
				// low-velocity switch to scatter.
				if (!getHasClearLineOfMotion(1))
				{
					AIMode=5; //circle right
				}
			}break;
			case 5: //circle right
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				
				if (getDistanceToTarget()<firingRange/4)
				{
					Heading h = getHeadingToTarget();
					h.addAngle(20);
					setTargetHeading(h);
					actionCircleTarget(1);
					if ((heading.angleBtwHeadings(targetHeading)<30)
							&&(heading.angleBtwHeadings(targetHeading)>-30))
					actionFireForeCannon();
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 6: //pursue target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
				if (actionHasClearLineOfSight())
				{
					setTargetHeading(getHeadingToTarget());
					// The velocity heading is pointed at the target as well as the target heading.
					velocityHeading.setHeading(getHeadingToTarget());
					if (getDistanceToTarget()<firingRange/4)
					{
						setTargetHeading(getHeadingToTarget());
						if ((heading.angleBtwHeadings(targetHeading)<30)
								&&(heading.angleBtwHeadings(targetHeading)>-30))
						actionFireForeCannon();
					}
				}
				else
				{
					//no line of sight: switch to approach left or right
					int a = dice.rollTotal(1,2)+1;
					AIMode=a ;
				}
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 7: //attack target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 8: //reposition to attack
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
			    setTargetHeading(getHeadingToTarget());
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 15: //careful approach
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				if (actionHasClearLineOfSight())
				{
					setTargetHeading(getHeadingToTarget());

					{
						
						// Careful approach fires only inside half the firing range and within 10
						// degrees.
						if ((getDistanceToTarget()<firingRange/2)&&((heading.angleBtwHeadings(targetHeading)<10)
								&&(heading.angleBtwHeadings(targetHeading)>-10)))
						{
						actionFireForeCannon();
						}
					}
					
				}
				else
				{
					//no line of sight: switch to approach left or right
					int a = dice.rollTotal(1,2)+1;
					AIMode=a ;
				}
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 16: //attack from rear
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>1000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				// Aims directly away from the target.
				setTargetHeading(getHeadingToTarget().getOppositeHeading());
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			//UTIL MODES
			
			case 25: //scatter
			{
				AIRepeatCooldown=100;
				velocity=maxSpeed;
				actionScoot();
				// Scatter ends once elapsed ticks exceed 25 * velocity / gridSize. Velocity was
				// just set to maxSpeed, so with maxSpeed 4 and grid size 50 the limit is 2 ticks.
				// A faster entity scatters longer and a larger grid shortens it.
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>(float)25.0f*(float)velocity/(float)map.getGridSize())
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					thrustActive=true;
					AIMode=1;
				}
			}
			break;
			}
			 }
		}
	}

	private void sv_battleship_AI()
	{
		if (AIactive)
		{
			//firing routine:
			 updateTarget();
			/// check for target in r/h cannon range (right cannon side):
			/// check for target in l/h cannon range (left cannon side):
			Heading hT = getHeadingToTarget();
			// This is the right side: heading plus 90 degrees. The right broadside fires when the
			// target lies within 25 degrees of it.
			Heading T = (new Heading(heading)).addAngleReturnHeading(90);
			if (getDistanceToTarget()<firingRange)
			{
			  if (hT.angleBtwHeadingsAbsolute(T)<25) 
			  actionFireRightBroadsideCannon();
			  // The left-side check is measured from getTargetHeading() turned by -90 degrees, not
			  // from the current heading.
			  T = getTargetHeading().addAngleReturnHeading(0).addAngleReturnHeading(-90);
			  if (hT.angleBtwHeadingsAbsolute(T)<25) 
			  actionFireLeftBroadsideCannon();
			}
			///////////////////////////////////////////
			//MAIN AI ROUTINE
			//where decision making occurs (none for battleship)
			//////////////////////////////////////
			//always on thrust
			thrustActive=true;
			
			
			//count how long the entity has not moved; after 100 checks push it to full speed
			if (prevPos.x==getX() && prevPos.y==getY())
				{
				 posCounter++;
				}
			else
			{
				posCounter=0;
				
			}

			// From the 100th unmoved pass on, velocity is forced to maxSpeed every pass until the
			// position changes.
			if (posCounter>=100)
			{
				velocity=maxSpeed;
			}
		    // Stored after the comparison so the next pass compares against this one.
		    prevPos = new Point(getX(), getY());
			////////////////////////////////////////////////////////////
			if (!getHasClearLineOfMotion(4))
			{
				// While blocked ahead, a new clear heading is chosen at most once per 6000 ticks.
				if (AIRepeatTimer.getElapsed(map.getGameTicks())>6000)
				{
				AIRepeatTimer.storeTime(map.getGameTicks());
				
				setTargetHeading(findClearHeading(6));
				}
			}
			
          }
	}
	
	
	///PROSPECTOR VICTORY CONDITION CODE
	
	private void vc_prospector_AI()
	{
		if (AIactive)
		{
			if (AIMode != 0)
			if (targetEntity==null || targetEntity.getIsDead())
			{
				AIMode=1;
				targetEntity=null;
			}
			
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
			{
				switch(AIMode)
				{
				case 0: //idle mode: switches straight to targetted flee
				{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown=0;
					AIMode=1;
				}break;
				case 1: //targetted flee
				{	
					AIChangeCooldown=4000;
					if (getDistanceToTarget()<600) //distance from target to start active fleeing
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive=true;
						// newMode is always 3. A target within 600 but farther than 50 starts run
						// away; otherwise the prospector stays in flee.
						int newMode=3;
						switch(newMode)
		                 {

		                 case 3:
		                	 {
		                	 if (getDistanceToTarget()>50)
		                	 AIMode=10; //run away
		                	 else
		                    AIMode=1;
		                	 }
		                 break;
	                     default:break;
		                 }
					}
				}break;
	
				// Timed exits back to flee: attack and run away after 10000 ticks, jinking after
				// 3500, laser after 4000.
				case 6: //attack target
				{
					AIChangeCooldown=500;
					updateTarget();
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 10: //run away
				{
					AIChangeCooldown=500;
					updateTarget();

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 11: //jinking
				{
					AIChangeCooldown=500;
					updateTarget();

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>3500)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 12: //laser
				{
					AIChangeCooldown=500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>4000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
	                    AIMode=1;
	                    AIChangeCooldown=3000;
					}
				}break;
				}
			}
			
			
			/////////////////////////////////////
			// MOVEMENT CODE
			/// external strong leash check:
			     if ((strongLeash)&&(leashed)&&
			    		 (getDistanceToGridPoint(leashLocation)>strongLeashDistance))
			     {
			    	 toggleThrust(true);
			     setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
			     else         
		      ///internal timing check
			 {
			if (AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown)
			{
				AIRepeatTimer.storeTime(map.getGameTicks());
						
			switch(AIMode)
			{
			
			case 0: //completely idle mode: makes entity just stay where it is.
			{
				AIRepeatCooldown=0;
			}break;
			case 1: //targetted flee
			{
				
				if ((leashed)&&
					(getDistanceToGridPoint(leashLocation)>leashDistance))
			     {
					toggleThrust(true);
			    	setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
				else
				{
				AIRepeatCooldown=500;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>4000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
			    setTargetHeading(newRandomHeading());
				}
				}
			}break;
			case 6: //attack target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				
				// Full speed within 300 of the target, otherwise stopped.
				if (getDistanceToTarget()<300)
				velocity=(float)maxSpeed;
				else
				velocity=0;
				
				if (getHasClearLineOfMotion(4))
				{
					// It faces away from the target, so the rear cannon check below fires when the
					// rear points at it.
					if (actionHasClearLineOfSight())
						setTargetHeading(getHeadingToTarget().getOppositeHeading());
				}
				else
				{
					// When blocked, only the velocity heading is redirected and the facing is
					// kept.
					setVelocityHeading(findClearHeading(4));
				}
				}
				if (getDistanceToTarget()<firingRange)
				if ((heading.angleBtwHeadings(targetHeading)<45)
						&&(heading.angleBtwHeadings(targetHeading)>-45))
					actionFireRearCannon();
			}break;
			case 10: //run away
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;

				if (!getHasClearLineOfMotion(4))
				{
					setTargetHeading(findClearHeading(8));
					// This break leaves the switch, so the mode does not change to jinking while
					// the path ahead is blocked. Run away only hands over to jinking on a pass
					// where line of motion 4 is clear.
					break;
				}
				AIMode=11; //jinking
				}
			}break;
			case 11: //jinking
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				// Jinking and laser run with thrust off.
				thrustActive=false;
				
			    setTargetHeading(getHeadingToTarget().getOppositeHeading());
			    if (actionHasClearLineOfSight())
			    {
			    	if ((heading.angleBtwHeadings(targetHeading)<45)
							&&(heading.angleBtwHeadings(targetHeading)>-45))
					AIMode=12; //laser
			    }
			    else
			    {
			    	// With no line of sight, jinking continues until the target is farther than
			    	// 800.
			    	if (getDistanceToTarget()>800)
					AIMode=10; //run away
				}
				}
				
			}break;
			case 12: //laser
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=false;
				
			    setTargetHeading(getHeadingToTarget().getOppositeHeading());
			    // Laser fires every pass within firingRange with no angle check.
			    if (getDistanceToTarget()<firingRange)
			    {
			    	
					actionFireRearCannon();
			    	
			    }
				}
				
			}break;
			}
			 }
			 }
		}
	}
		

	/**
	 * Runs two timed passes each call: mode changes gated by AIChangeCooldown, then actions gated
	 * by AIRepeatCooldown. A mode set in the first pass is acted on by the second pass in the same
	 * call. Modes as labelled below: 0 inactive, 1 patrol, 6 attack, 10 retreat, 11 strafe, 12
	 * chase.
	 */
	private void rf_minelayer_AI()
	// minelayer: drops mines
	{
		if (this.AIactive == true)		// only act when game AI is active
		{
			
			// mode change timers
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (AIMode)
				{
					// inactive
					case 0:
					{
						AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						// Inactive is left in this same call, so the decision pass below already
						// runs patrol. A cooldown of 0 lets patrol's own mode check run on the
						// next call.
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						AIChangeCooldown = 8000;
						
						if ( getDistanceToTarget() < 800 )
						{
							AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							// newMode is fixed at 3, so only case 3 runs. Within 800 but beyond
							// 100 the entity switches to retreat (10); at 100 or less it stays on
							// patrol with the mode timer restamped.
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (getDistanceToTarget() > 100) AIMode = 10;
									else AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							// Only a result of 3 switches to chase (12); every other value leaves
							// the entity on patrol. This path does not restamp the mode timer, so
							// once more than 8000 ticks have passed the roll repeats on every call
							// until it yields 3.
							newMode = dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							// After 10000 ticks in this mode the entity falls back to patrol. The
							// 3000 cooldown only delays patrol's first check, which then sets its
							// own 8000.
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							// Strafe never changes mode here; it is left only through the decision
							// pass, to chase or retreat.
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							// Chase lasts just over 4000 ticks before falling back to patrol.
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
			
			// AI decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							this.AIRepeatCooldown = 500;
							
							// A new random heading is picked at most every 4000 ticks, while
							// avoidance and distance keeping run on every repeat (500).
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						break;
					}
					
										
					// attack nova
					case 6:
					{
							this.AIRepeatCooldown = 100;
							
							// This inner gate and the repeat cooldown are both 100, so steering
							// updates on nearly every repeat. The mine drop sits outside the gate
							// and runs on every repeat.
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								// set velocity by distance to target
								
								if (getDistanceToTarget() < 300)
								{
									// Full speed under 300 from the target, half speed otherwise.
									this.velocity = maxSpeed;
								}
								else
								{
									this.velocity = maxSpeed/2;
								}
								
								// check for obstacles and clear path
								if ( getHasClearLineOfMotion(4) == true )
								{
									// is target in LOS?
									if ( actionHasClearLineOfSight() == true )
									{
										// change target heading to new opposite of target heading
										this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
									}
								}
								else
								{
									// find and set a new clear heading!
									this.setVelocityHeading(findClearHeading(4));
								}
								
							}
						
						
						actionDropMine();
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								// Near-zero speed means the retreat has stalled, so the entity
								// turns around and restarts at full speed.
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								// Mines drop only when the path ahead is clear; otherwise this
								// step is spent turning to a clear heading.
								if ( getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								else
								{
									actionDropMine();
								}
								
							}
						
						
						break;
					}
					
					
					// strafe
					case 11:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								
								// check if in LoS
								if (this.actionHasClearLineOfSight() == true)
								{
									// heading within 45 degrees of target heading
									if (this.heading.angleBtwHeadings(this.targetHeading) < 45 && 
											this.heading.angleBtwHeadings(this.targetHeading) > -45)
									{
										AIMode = 12;
										
									}
								}
								else // if not in LoS
								{
									// Out of sight and beyond 800, strafing gives way to retreat;
									// out of sight within 800, the entity keeps strafing.
									if (this.getDistanceToTarget() > 800)
									{
										AIMode = 10;
									}
								}
								
							}
						
						
						break;
					}
					
					// chase
					case 12:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								// Heads away from the target, dropping a mine each 100-tick step.
								this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								
								actionDropMine();
								
							}
						
						
						break;
					}
					
				}
			}
			
		}
	}	
	
	
	
	// - - - AI Methods - - - 
	
	
	private void pr_nova_AI()
	// Processing part for NOVA class ships
	{

		if (this.AIactive == true)		// only act when game AI is active
		{
			// This runs before the timers, so a lost or dead target drops the entity to patrol
			// with a null target. Mode 0 is exempt, so an inactive entity still makes its own 0 to
			// 1 transition.
			if ( (this.AIMode != 0) && ((this.targetEntity == null) || (this.targetEntity.getIsDead() == true)) ) // does entity have a target?
			{
				this.AIMode = 1;
				this.targetEntity = null;
			}
			
			
			// mode change timers
			if (this.stuck == true)
			{
				// Being stuck forces patrol on every call and skips the mode-change pass with its
				// timer restamps. It also disables both leash pulls below.
				this.AIMode = 1;
			}
			else if (this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						this.AIChangeCooldown = 0;
						this.AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						this.AIChangeCooldown = 8000;
						
						if ( this.getDistanceToTarget() < 800 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (this.getDistanceToTarget() > 100) this.AIMode = 10;
									else this.AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							newMode = this.dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									this.AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
						// invoke any immediate changes on the strongLeash / leash values
			if (this.stuck == false && strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
				// return to leash
				this.toggleThrust(true);
				// While the entity is outside strongLeashDistance this replaces the whole decision
				// pass and the repeat timer is not restamped.
				this.setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
			else
			{ 
			
			// AI cycle based decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				// There are no strafe (11) or chase (12) cases here, so in those modes the nova
				// only runs the timed mode changes.
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							// Weak leash: outside leashDistance, patrol only steers home and the
							// repeat cooldown keeps its previous value.
							if (this.stuck == false && this.leashed == true && this.getDistanceToGridPoint(this.leashLocation) > this.leashDistance)
							{
								this.toggleThrust(true);
								this.setTargetHeading(new Heading(this.getHeadingToGridSquare(this.leashLocation)));
							}
							else
							{
							this.AIRepeatCooldown = 500;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
							}
						break;
					}
					
										
					// attack nova
					case 6:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								// set velocity by distance to target
								
								if (this.getDistanceToTarget() < 300)
								{
									this.velocity = maxSpeed;
								}
								else
								{
									this.velocity = maxSpeed/2;
								}
								
								// check for obstacles and clear path
								if ( this.getHasClearLineOfMotion(4) == true )
								{
									// is target in LOS?
									if ( this.actionHasClearLineOfSight() == true )
									{
										// change target heading to new opposite of target heading
										this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
									}
								}
								else
								{
									// find and set a new clear heading!
									this.setVelocityHeading(findClearHeading(4));
								}
								
							}
						
						
						// Fires on every repeat within 550, apart from the 100-tick steering gate.
						if (this.getDistanceToEntity(this.targetEntity) < 550)
						{
							this.actionFireForeCannon();
						}
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								if ( this.getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								else
								{
									// A retreating nova fires only when its path is clear and the
									// target is within firingRange.
									if (this.getDistanceToEntity(this.targetEntity) < this.firingRange)
									{
										this.actionFireForeCannon();
									}
								}
								
							}
						
						
						break;
					}
					
				}
			}
			}
			
		}
	}	
	
	
	
	private void sv_stinger_AI()
	{
		if (this.AIactive == true)
		{
			// weapons logic first
			{
				// get target list for faction
				LinkedList<BasicEntity> t_list = map.getTargetList(this.faction);
				
				// Weapons run on every call, before and regardless of mode, cooldowns or leash. A
				// stinger keeps firing while it heads back to its leash or closes on a target.
				boolean fired = false;
				
				// At most one cannon fires per call. The two angle windows (-50..-40 and 40..50,
				// both exclusive) cannot both hold, and the fired flag skips every later entity.
				// The first entity in list order that is in range and inside a window wins: one at
				// 45 degrees gets the right cannon, one at 30 degrees gets none.
				for (BasicEntity e : t_list)
				{
					// The negated comparison keeps an entity exactly at firingRange eligible.
					if ( (fired == false) && !(this.getDistanceToEntity(e) > firingRange) )
					{
						if (this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) > -50
							&& this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < -40)
						{
							this.actionFireForeLeftCannon();
							fired = true;
						}
						if (this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) > 40
							&& this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < 50)
						{
							this.actionFireForeRightCannon();
							fired = true;
						}

						
					}
				}
		
					
			}
			
			
			// mode change timers
			if ( (this.AIMode != 0) && ((this.targetEntity == null) || (this.targetEntity.getIsDead() == true)) ) // does entity have a target?
			{
				this.AIMode = 1;
				this.targetEntity = null;
			}
			
			
			if (this.stuck == true)
			{
				this.AIMode = 1;
			}
			else if (this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						this.AIChangeCooldown = 0;
						this.AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						this.AIChangeCooldown = 8000;
						
						if ( this.getDistanceToTarget() < 800 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (this.getDistanceToTarget() > 100) this.AIMode = 10;
									else this.AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							newMode = this.dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									this.AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
			// invoke any immediate changes on the strongLeash / leash values
			if (this.stuck == false && strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
				// return to leash
				this.toggleThrust(true);
				this.setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
			else if (this.getDistanceToTarget() > 500)
			{
				// return to target, stinger wants to get close
				this.toggleThrust(true);
				// A target farther than 500 overrides the mode decisions. The decision pass below,
				// with its repeat timer, only runs once the stinger is within 500 and not pulled
				// back by the strong leash.
				this.setTargetHeading(new Heading(getHeadingToTarget()));
			}
			else
			{ 
			// AI cycle based decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				// Attack and retreat never fire here; stinger firing happens only in the weapons
				// block at the top.
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							if (this.stuck == false && this.leashed == true && this.getDistanceToGridPoint(this.leashLocation) > this.leashDistance)
							{
								this.toggleThrust(true);
								this.setTargetHeading(new Heading(this.getHeadingToGridSquare(this.leashLocation)));
							}
							else
							{
							this.AIRepeatCooldown = 500;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
							}
						break;
					}
					
										
					// attack nova
					case 6:
					{
						this.AIRepeatCooldown = 100;
						
						if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
						{
							this.AILastChangedTimer.storeTime( map.getGameTicks() );
							// set velocity by distance to target
							
							if (this.getDistanceToTarget() < 300)
							{
								this.velocity = maxSpeed;
							}
							else
							{
								this.velocity = maxSpeed/2;
							}
							
							// check for obstacles and clear path
							if ( this.getHasClearLineOfMotion(4) == true )
							{
								// is target in LOS?
								if ( this.actionHasClearLineOfSight() == true )
								{
									// change target heading to new opposite of target heading
									this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								}
							}
							else
							{
								// find and set a new clear heading!
								this.setVelocityHeading(findClearHeading(4));
							}
							
						}
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								if ( this.getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								
							}
						
						
						break;
					}
					
				}
			}
			}
		}		
	}
	
	
	
/* =========================================
 * AI  
 */
	
	/* T R A N S P O R T   A I
	 * 
	 * - Mode 0 = switches straight to wander mode
	 * - Mode 1 = wander around, try to avoid collisions
	 * - Modes 6, 10, 11, 12 = timed modes that keep updating the target
	 */
	

	
	private void pr_transport_AI() {
		
		if (AIactive == true) {
			
			// Mode 0 is exempt, so it can still hand over to wander mode through its own case.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead())) {
				AIMode = 1; // if we aren't mode 0, and there is no target/target dead, go back to wander AI
				targetEntity = null; // cancel target if dead or lost
			}
			
			
			// Being stuck forces wander mode regardless of cooldown, and it also disables both
			// leash returns below.
			if (stuck) { // if stuck, fall back to wander mode
				AIMode = 1;
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) { // only allow AIMode to change if it hasn't been changed recently
	
				switch (AIMode) {
	
				/* - Mode 0 = switch to wander mode
				*/
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				/* - Mode 1 = wander around, try to avoid collisions
				 */
				case 1:
					// Mode 1 resets this to 8000 on every pass, and it stays 8000 until the next
					// mode's own case runs. So a switch to mode 10 first reaches case 10 after
					// 8000 ticks, and mode 10 ends after 10000 ticks.
					AIChangeCooldown = 8000;
	
					if (getDistanceToTarget() < 800) { // if target within 800 units
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
	
						
							
						// newMode is always 3. A target farther than 100 units gets mode 10, and a
						// closer one keeps mode 1.
						int newMode = 3;
	
						switch (newMode) {
							
							// With no break this falls into default, which only breaks.
							case 3:
								if (getDistanceToTarget() > 100)
									AIMode = 10;
								else
									AIMode = 1;
							
							default:
								break;
							
							}
							
		
						} else { // occasionally switch to mode 12
							
							// Only a roll of 3 switches to mode 12.
							int newMode = dice.rollTotal(1, 4);
							switch(newMode) {
							
							case 3:
								AIMode = 12;
								
							default:
								break;
							}
							
							
						}
					break;
	
				case 10:
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 ) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1; // calm down and go back to wander AI
						AIChangeCooldown = 3000;
					}
				break;
	
				case 6:
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 ) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1; // calm down and go back to wander AI
						AIChangeCooldown = 3000;
					}
					
				break;
				
				// Mode 11 has no exit of its own. It leaves only when the target is lost or dies,
				// or the entity gets stuck.
				case 11: // keeps the mode, only resets the change timer
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				break;
				
				
				
				case 12:
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 ) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1; // calm down and go back to wander AI
							AIChangeCooldown = 3000;
						}
				break;
						
				default:
					break;
	
				}
			}
			
			// A strong leash skips the repeat cooldown and leaves AIRepeatTimer unstamped, so the
			// normal AI action runs as soon as the entity is back inside strongLeashDistance.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance) { // if strong leash active and out of strong leash distance, bypass AI repeat cooldown and return to leash point
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation))); // go back to leash location immediately
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
			
					/*
					* - Mode 0 = do nothing
					*/
					case 0:
						AIRepeatCooldown = 0;
					break;
			
					/*
					* - Mode 1 = wander
					*/
					case 1:
						// The plain leash is checked only in wander mode and only when the repeat
						// cooldown allows.
						if (!stuck && leashed && getDistanceToGridPoint(leashLocation) > leashDistance) { // if anchor exists and we are out of range of it, move back in range of it
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							// A random course change happens at most every 4000 ticks, while
							// collision and distance checks run every 500.
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) { //occasionally change course to random direction
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						}
			
	
						break;

						case 10:
							
							AIRepeatCooldown = 100;
							
							
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								
								/* if velocity drops to about 0, reverse heading at full speed */
								
								if (velocity <= 0.1) {
									targetHeading = heading.getOppositeHeading();
									velocity = maxSpeed;
								}
								
								if (!getHasClearLineOfMotion(4)) {
									setTargetHeading(findClearHeading(4));
								}
								else {
									
									if (getDistanceToEntity(targetEntity) < 550.0f) {
										
									}
								}
							}
							
							
							break;	
							
							
					/*
					 * Speed depends on distance to target; turns away from the target when it is in sight
					 */
							case 6:
								
								AIRepeatCooldown = 100;
								
								
								if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
									AILastChangedTimer.storeTime(map.getGameTicks());
									
										
										// Within 300 units the entity flees at full speed,
										// otherwise at half of maxSpeed.
										if (getDistanceToTarget() < 300.0f) {
											velocity = maxSpeed;
										}
										else
											velocity = maxSpeed / 2.0f;
								
									
									
									if (getHasClearLineOfMotion(4)) {
										
										if (actionHasClearLineOfSight()) {
											setTargetHeading(getHeadingToTarget().getOppositeHeading());
										}
									}
									else {
										
										// When the way is blocked, this sets the velocity heading
										// rather than the target heading.
										setVelocityHeading(findClearHeading(4));					
									}
								}
								
								if (getDistanceToEntity(targetEntity) < 550.0f) {
									
								}
									
									
									break;	
	
	
					default:
						break;
				}
			}
		}
	}
	
/* 	AI
 * =========================================
 */
	
	public int getSpawnTime() {
		
		return spawnTime;
		
	}
	
	public void setSpawnerType(String sp) {
		
		spawnerType = sp;
		
	}
	
	public float getMaxSpeed() {
		
		return maxSpeed;
		
	}
	
	public GridPoint getGridPoint() {
		
		
		return new GridPoint(mapGridLocation);
		
	}
	
	
	
public void setAcceleration(float f) {
	
	acceleration = f;
	
}
public void setMaxSpeed(float f) {
	
	// Stored as a magnitude, so -5 becomes 5.
	maxSpeed = Math.abs(f);
	
}

/**
 * Each heading gets its own Heading, so changing one later leaves the other two alone.
 */
public void setAllHeadings(Heading h) {
	
	setHeading(new Heading(h));
	setVelocityHeading(new Heading(h));
	setTargetHeading(new Heading(h));
	
}

public void setCurrentHealth(int i) {
	

	currentHealth = i;
	
}



/**
 * Allied here means that faction's shots cannot hit this entity.
 */
public boolean getAlliedWithSV() {
	
	return !canBeShotBy_sv;
	
}

public boolean getAlliedWithVC() {
	
	return !canBeShotBy_vc;
	
}

public boolean getAlliedWithRF() {
	
	return !canBeShotBy_rf;	
	
}

public boolean getAlliedWithPR() {
	
	return !canBeShotBy_pr;
	
}

/**
 * Keeps the headings as they were when hit, and ionTimer marks when the ionization started.
 */
public void ShotByIon() {
	
	ionized = true;
	tempVelocityHeading = new Heading(velocityHeading);
	tempHeading = new Heading(heading);
	ionTimer.storeTime(map.getGameTicks());
	
}

}
