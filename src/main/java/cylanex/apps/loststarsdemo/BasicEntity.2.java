package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * One class for every kind of game object: ships, shots, explosions, turrets, spawners, UI
 * buttons, map borders and background pieces. The kind is fixed by the entityType string given to
 * the constructor, and everything that differs between kinds is set by the matching setVariables_
 * method.
 */
public class BasicEntity {

///Begin Variable Declarations
	
	//Variables	
	
	private int height;							//Height of entity
	private int width;							//Width of entity
	private GridMap map;						//Pointer to the GridMap Object in which this entity is found
	private float XscaleFactor;
	private float YscaleFactor;
	public int sWidth, sHeight;					//other values for resolution scaling
	
	private float turnAcceleration; 			//Used by steer towards to slow accelerate turns and simulate momentum
	private int firingRange;					//Distance at which this unit can safely engage an enemy (ex: for brains to know when to cast)
	
		//Leashing stuff - Used for ships that get tethered to each other, or lazy monsters
	private GridPoint leashLocation;			//Where this leash is tied to
	private int leashDistance;					//how far the persuing entity can be from the leash
	private int strongLeashDistance;
	private boolean leashed;					//Whether or not this entity is currently in a leash length of its leash entity
	private BasicEntity leashEntity;			//Other entity this entity is leashed to / based off of
		
	private boolean hasSmallTrail;				//Whether to show small particle trails
	
	public String faction;						//Which faction this unit belongs to
	ArrayList<BasicEntity> TurretList;			//List of turrets mounted on this entity
	
	private boolean isShip;						//Whether this entity represents a ship
	private boolean isTurret;					//Whether this entity represents a turret
	
	private boolean isDead;						//flag to track this entity for deletion
	private boolean canBeShot;					//Whether this entity can be hit by shots
	private boolean hasDeathDecayTimer;			//Tracks whether this entity should last a few moments after being marked for deletion
	private boolean stuck;						//flag to track if entity has moved some threshhold of distance
	
	String spawnerType;							//Type of the entity which spawned this entity.  Usually blank
	private BasicEntity targetEntity;
	public LinkedList<BasicEntity> deployedMines;	
	
		//AI Funcions
	private DiceRoller dice;
	private int AIMode;							//What current AI mode this entity is in
	private int AIChangeCooldown;				//minimum number of ticks before ai mode will automatically change
	private int AIRepeatCooldown;				//minimum number of ticks before ai pattern will repeat 
	private TickTimer stuckTimer;				//tracks how long entity has been stuck
	private TickTimer AILastChangedTimer;		//tracks how long entity has had this AI Mode (to prevent modes from changing too rapidly)
	private TickTimer AIModeLastChangedTimer;	//tracks how long this entity has been using this AIMode
	private TickTimer AIRepeatTimer;			//tracks how long the current AI pattern has been running
	private TickTimer deathDecayTimer;			//once unit is marked for death, this timer holds it alive for a little bit
	private TickTimer ionTimer;					//Used to track how long this entity is ionized
	
	
	public boolean canBeShotBy_pr;				//Whether or not the PR faction can shoot this ship
	public boolean canBeShotBy_vc;				//Whether or not the VC faction can shoot this ship
	public boolean canBeShotBy_rf;				//Whether or not the RF faction can shoot this ship
	public boolean canBeShotBy_sv;				//Whether or not the SV faction can shoot this ship
	
	private boolean hasHitBox;					//Whether or not this entity has a hitbox (replaced by this if it does)
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	
	private Point hitBox1Offset;
	private Point hitBox2Offset;
	private Point hitBox3Offset;
	
	private int hitBoxLength;					//If there's a hitbox, how long it is (when pointing forwards)
	private int hitBoxHeight;					//If there's a hitbox, how wide it is (when pointing forwards)
	
	private int hitBoxLength2;
	private int hitBoxHeight2;
	
	private int hitBoxLength3;
	private int hitBoxHeight3;
	
//Combat / Shield regeneration stuff
	private int shieldRechargePeriod;			//How long it takes for the shields to come back if damaged
	private TickTimer shieldRechargeTimer;		//Keeps track of when shields should next be restored to max value		
	
//Weapon Stuff
	private TickTimer dropMineTimer;			//Limits Frequency of drop mine firing
	private int dropMineShotsPerVolley;			//How many mines can be dropped per cooldown period
	private int dropMineCooldown;				//How long (in ticks) until another mine is dropped
	private int dropMineCooldown_small;			//#small shot cooldown
	private int dropMineCooldown_big;			//#big shot cooldown
	/**
	 * Counted against dropMineShotsPerVolley, which starts at 1.
	 */
	private int dropMineTimesFired;				//Number of times this shot has been fired since timer was last reset.  Is capped by ___ShotsPerVolley
	
	private TickTimer foreCannonTimer;			//#fore cannon								Limits Frequency of primary weapon firing
	private int foreCannonShotsPerVolley;			//How many shots can be fired per cooldown period  
	private int foreCannonCooldown;				//How long (in ticks) until another shot is fired
	private int foreCannonCooldown_small;			//#small shot cooldown
	private int foreCannonCooldown_big;			//#big shot cooldown
	private int foreCannonTimesFired;				//Number of times this shot has been fired since timer was last reset.  Is capped by ___ShotsPerVolley
	
	private TickTimer left_broadsideCannonTimer;		//#left broadside cannon							Limits Frequency of primary weapon firing
	private int left_broadsideCannonShotsPerVolley;	//How many shots can be fired per cooldown period  
	private int left_broadsideCannonCooldown;		//How long (in ticks) until another shot is fired
	private int left_broadsideCannonCooldown_small;	//#small shot cooldown
	private int left_broadsideCannonCooldown_big;	//#big shot cooldown
	private int left_broadsideCannonTimesFired;		//Number of times this shot has been fired since timer was last reset.  Is capped by ___ShotsPerVolley
	
	private TickTimer right_broadsideCannonTimer;		//#right broadside cannon							Limits Frequency of primary weapon firing
	private int right_broadsideCannonShotsPerVolley;	//How many shots can be fired per cooldown period  
	private int right_broadsideCannonCooldown;		//How long (in ticks) until another shot is fired
	private int right_broadsideCannonCooldown_small;	//#small shot cooldown
	private int right_broadsideCannonCooldown_big;	//#big shot cooldown
	private int right_broadsideCannonTimesFired;		//Number of times this shot has been fired since timer was last reset.  Is capped by ___ShotsPerVolley
	
	private TickTimer rearCannonTimer;			//#rear cannon								Limits Frequency of primary weapon firing
	private int rearCannonShotsPerVolley;			//How many shots can be fired per cooldown period  
	private int rearCannonCooldown;				//How long (in ticks) until another shot is fired
	private int rearCannonCooldown_small;			//#small shot cooldown
	private int rearCannonCooldown_big;			//#big shot cooldown
	private int rearCannonTimesFired;				//Number of times this shot has been fired since timer was last reset.  Is capped by ___ShotsPerVolley
	
	

//Entity Variables	
	
	private boolean isEnemy;					//Whether or not this entity acts as an enemy for player
	private boolean isAlly;						//Whether or not this entity acts as an ally for player
	private int maxShields;						//Total amount of shields this unit has
	private int currentShields;         		//Current amount of shields
	private int maxHealth;						//Total amount of health this unit has
	private int collisionRadius;
	private boolean hasHeading;                 //Tells the code whether or not this unit will ever need a heading
	private boolean emitsTrail;					//whether or not this unit should leave a particle trail;
	private boolean emitsTrail2;
	
	private boolean isAnimated;					//Contains complex heading + animation data
	
	private int alpha;							//Alpha value of this entity
	
	private boolean thrustActive;          		//Whether or not this entity is currently thrusting
	private boolean frameOn;              		//Whether to show or not show this entity
	private int screenHeight;              		//Height of the screen
	private int screenWidth;               		//Width of the screen	
	private Context gameContext;           		//Reference Variable to utilize resources
	
	private String entityType;            	 	//Used to differentiate different entities
	
	private int updateCounter;              	//Used to track if turn thruster animation loop is done or not
	/**
	 * Starts at 0 in the constructor; only a type setter gives it a value.
	 */
	private int lifespan;                     	//Number of ticks before the entity despawns
	private GridPoint mapGridLocation;			//Specific GridPoint this entity is currently on
	private Point xyGridLocation;		//Actual x/y coordinates on the map this entity is currently at
	private int currentHealth;					//Current health of this entity
	
	private GridPoint lastGrid;                 //Tracks the last grid point entity was in (used to update entity's key in entity list)
	
	private TrailList trail;
	private TrailList trail2;
	
	
	private Heading extraThrustDirection;	//A bonus heading not associated with entity's heading that allows for lateral movement
	private float extraThrustAcceleration;	//The current acceleration, in pixels/ per tick that extraThrustDirection is pushing
	/**
	 * Starts at 0 together with extraThrustAcceleration, so no sideways push applies until one is
	 * started.
	 */
	private int extraThrustTime;			//Counts how many frames the push has been applied.  Used with extraThrustAcceleration to smoothly start + stop thrust pushes
	
	private Heading heading;
	
	
	private Heading tempHeading;
	private Heading tempVelocityHeading;
	private Heading velocityHeading;
	
	private Heading targetHeading;
	
	private Rect frame;
	
    BasicEntity spawner;

  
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
	
	} //end BasicEntity Class
