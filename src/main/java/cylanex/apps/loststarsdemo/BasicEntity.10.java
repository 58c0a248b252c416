package cylanex.apps.loststarsdemo;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * Sets up static background scenery. Each setVariables_ method loads one sprite, zeroes all motion
 * and marks the grid squares under the sprite's footprint as blocking. Callers must assign map,
 * xyGridLocation and mapGridLocation first, because none of these methods assigns them.
 */
public class BasicEntity {

    private Bitmap spritesheet;

    private boolean isTouchable;
    private boolean hasLifespan;
    private boolean explodesOnImpact;
    private boolean blocksMovement;
    private boolean emitsTrail;

    private int layer;

    private int width;
    private int height;
    private int xCenter;
    private int yCenter;

    private float turnSpeed;
    private float velocity;
    private float maxSpeed;
    private float acceleration;

    private GridMap map;
    /**
     * Receives the sprite's center in pixels, measured from the sprite's own top-left corner, not
     * a position on the map.
     */
    private Point xyGridLocation;
    /**
     * Top-left grid square of the footprint. Every blocking offset below is added to it.
     */
    private GridPoint mapGridLocation;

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

}
