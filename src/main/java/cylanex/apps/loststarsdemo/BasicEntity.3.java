package cylanex.apps.loststarsdemo;

import android.graphics.Bitmap;
import android.graphics.Point;

/*
 * Setup methods that configure an entity's sprites, layer, size and
 * on-screen position for the backdrop, map border and UI button variants.
 */
public class BasicEntity
{
    //Used to keep track of the entity's location
    private Point xyGridLocation;
    //Move speeds
        private float turnSpeed;
        private float velocity;
        private float maxSpeed;
        private float acceleration;
    /**
     * Read by the thrust button setup to get the player's ship type, so it must be set before that
     * setup runs.
     */
    private GridMap map;

    //Sizes
    private int width, height;
    /**
     * Half the sprite's width and height, rounded down. The map button uses them to keep the whole
     * sprite a fixed distance from the screen edge.
     */
    private int xCenter, yCenter;

    private boolean emitsTrail;

    //Screen size
    public int sWidth, sHeight;

    //Blocks movement?
    private boolean blocksMovement;

    //Is touchable?
    private boolean isTouchable;

    //Greyed-out image for the disabled state
    private Bitmap spritesheet_disabled;

    //Has lifespan?
    private boolean hasLifespan;

    //Explodes on impact?
    private boolean explodesOnImpact;

    /**
     * Every setup loads this before the size is read, since width and height come from it.
     */
    private Bitmap spritesheet;

    //Layer on which this entity should be rendered
        private int layer;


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

}
