package cylanex.apps.loststarsdemo;
import android.graphics.Point;
import java.util.LinkedList;

/**
 * An entity driven by a numbered AI-mode state machine. Each AI routine first checks whether a
 * mode change is due (AIModeLastChangedTimer against AIChangeCooldown), then runs the current
 * mode's action when AIRepeatTimer passes AIRepeatCooldown. Modes used: 0 disabled, 1 roam, 2/6
 * approach to circle, 4/8 broadside circling, 10 collision, 15 chase, 25 any clear heading. All
 * timers are read against map.getGameTicks().
 */
public class BasicEntity {

    //this dictates whether or not new AI calculations will be processed
    private boolean AIactive = true;

    //when set, the entity returns to its leash location whenever it passes the strong leash distance
    private boolean strongLeash = false;

    //what zone is this entity active in?
    private GridMap map;

    //the range over which guns have effect
    private int firingRange;

    //the ships current leash location
    private GridPoint leashLocation;

    //the max distance from its leash location a ship wants to be
    private int leashDistance;

    /**
     * Beyond this distance from leashLocation, with strongLeash and leashed both set, the ship
     * steers home and the current mode's action is skipped for that call.
     */
    private int strongLeashDistance;

    //is this entity bound to its leash location?
    private boolean leashed;

    //the faction of this entity
    public String faction;

    //a stuck entity only looks for a clear heading and does not change AI mode
    private boolean stuck;

    //if the AI mode in use allows for it, this specifies what this entity is chasing or trying to attack
    private BasicEntity targetEntity;

    //a dice roller object to perform dice rolls on a basic entity
    private DiceRoller dice;

    //what is the entity using for its AI?
    private int AIMode;

    //how long before checking if it is time to change AI?
    private int AIChangeCooldown;

    //how long before repeating the active AI mode?
    private int AIRepeatCooldown;

    //a timer tracking when the active AI mode last acted
    private TickTimer AILastChangedTimer;

    //A tick timer allowing checking when AI mode was last changed
    private TickTimer AIModeLastChangedTimer;

    //a timer to repeat the active AI mode
    private TickTimer AIRepeatTimer;

    /**
     * Set to true by every active mode action; the leash return uses toggleThrust(true) instead.
     */
    private boolean thrustActive;

    //the direction the entity is pointed
    private Heading heading;

    /**
     * The heading the ship is steering toward, set through setTargetHeading and compared against
     * heading by the firing windows.
     */
    private Heading targetHeading;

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
}
