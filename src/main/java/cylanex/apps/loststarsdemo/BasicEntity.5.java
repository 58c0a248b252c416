package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * One class covers ships, turrets and turret barrels. Each setVariables_ method fills in the
 * fields for one kind, and any field a method does not touch keeps its Java default of false, 0 or
 * null.
 */
public class BasicEntity {

    /**
     * This value is shared by ships and all turrets as their deathDecayTime.
     */
    private static int SHIP_DEATH_DECAY_TIME =
            600;
    /**
     * The color is stored as a packed color int, and only player ships copy it into trailColor.
     */
    private static int trailColor_pr = -14951241;

    /***
     * PRIVATE ENTITY INFORMATION
     * SPRITE, SHAPE, ANCHOR POINT
     */
    private boolean isPlayer =
            false;
    private int width;
    private int height;
    private int xCenter;
    private int yCenter;
    private int death_screenShakeDuration =
            0;
    private int death_screenShakeMagnitude =
            0;
    String playerShipType =
            "";
    private Bitmap spritesheet;

    /***
     * PUBLIC ENTITY INFORMATION
     * STATS, TYPE OF ENTITY
     */
    private boolean isTouchable;
    private int layer;
    private boolean canBeShot;
    private boolean blocksMovement;
    public String faction;
    private boolean isShip,
            isTurret;
    ArrayList<BasicEntity> TurretList;
    private boolean hasDeathDecayTimer;
    private int deathDecayTime;
    private float turnSpeed,
            maxSpeed,
            velocity,
            acceleration,
            turnAcceleration;

    public boolean canBeShotBy_pr, canBeShotBy_vc, canBeShotBy_rf, canBeShotBy_sv;
    private boolean hasHitBox;
    private boolean hasHitBox2;
    private Point hitBox1Offset;
    private Point hitBox2Offset;
    private int hitBoxLength;
    private int hitBoxHeight;
    private int hitBoxLength2;
    private int hitBoxHeight2;
    private int foreCannonShotsPerVolley;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;
    private boolean isEnemy;
    private boolean isAlly;
    private int maxShields;
    private int currentShields;
    private int maxHealth;
    private int collisionRadius;
    private boolean hasHeading;
    private boolean emitsTrail;
    private boolean emitsTrail2;
    private boolean hasLifespan;
    private boolean explodesOnImpact;

    /***
     * PUBLIC ENTITY INFORMATION SPECIAL
     * STATS, TYPE OF ENTITY
     */
    public Point trail1Offset, trail2Offset;

    /***
     * PRIVATE UI INFO
     * LOCATION INFO
     */
    private int trailColor;
    private GridMap map;
    private BasicEntity targetEntity;

    // architecture
    private Context gameContext;
    private String entityType;
    private GridPoint mapGridLocation;
    private Point xyGridLocation;
    private Heading heading;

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
}
