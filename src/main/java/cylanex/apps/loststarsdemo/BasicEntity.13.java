package cylanex.apps.loststarsdemo;

import android.graphics.Bitmap;
import android.graphics.Point;

/*
 * The setVariables_bg_* methods set up the entity's state for various background map tiles,
 * and mark the grid squares they cover as blocking movement.
 */

public class BasicEntity {

	/**
	 * Set to the sprite's center by every setup method shown, so it must already exist before any
	 * of them runs.
	 */
	private Point xyGridLocation; //the pixel location of the entity relative to the grid square it is located on
	/**
	 * Used as the top-left anchor square for every blocked footprint below.
	 */
	private GridPoint mapGridLocation; //the point in gridSquares in the grid this entity is located at
	private GridMap map;
	    
    private Bitmap spritesheet; //the spritesheet for this entity
    private int width; //the width of this entity
    private int height; //the height of this entity
    private float velocity; //the current velocity of this entity
    private float acceleration; //the acceleration (or drag) amount for this entity
    private float maxSpeed; //the maximum speed for this entity
    private float turnSpeed; //the turn/rotation speed of this entity
    private boolean isTouchable; //determines if this entity responds to touch events
    private int xCenter; //is the x-coordinate of the graphical center of this entity in relation to the top-left corner of the entity frame
    private int yCenter; //is the y-coordinate of the graphical center of this entity in relation to the top-left corner of the entity frame
    private int layer; //the drawing layer of this entity
    private boolean hasLifespan; //flag to determine if this entity has a limited lifespan
    private boolean explodesOnImpact;
    /**
     * Every setup shown leaves this false. Blocking for these backgrounds is stored on the map's
     * grid squares instead.
     */
    private boolean blocksMovement;
    private boolean emitsTrail;
        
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
}
