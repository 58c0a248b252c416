package cylanex.apps.loststarsdemo;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * This is a basic game entity. Some data is based on images, such as width and
 * height.
 */

public class BasicEntity {
	
	private Bitmap spritesheet;
	/**
	 * Holds whichever button image is not currently shown. disableButton and enableButton exchange
	 * it with spritesheet.
	 */
	private Bitmap spritesheet_disabled;
	private String currentWeapon = "cannon";
	
	// Data from an image
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private boolean blocksMovement;
	
	/**
	 * The setVariables methods mark squares in this shared map and never clear them, so re-running
	 * a setup cannot unblock anything.
	 */
	private GridMap map;
	private boolean emitsTrail;
	private boolean explodesOnImpact;
	private int layer;
	
	private int firingRange;
	
	private float turnSpeed;
	private float velocity;
	private float maxSpeed;
	private float acceleration;

	private boolean isTouchable;
	
	private boolean invulnerable = false;
	private boolean isAnimated;
	private boolean strongLeash = false;
	
	private int leashDistance;
	private int strongLeashDistance;
	private boolean leashed;
	private GridPoint leashLocation;
	private BasicEntity leashEntity;
	
	private int maxHealth;
	private int currentHealth;
	
	private DiceRoller dice;
	private boolean isTurret;
	/**
	 * Only read while isTurret is true, and each element is updated recursively by the
	 * firing-range and loadout setters.
	 */
	ArrayList<BasicEntity> TurretList;

	private int foreCannonShotsPerVolley;
	private int foreCannonCooldown;
	private int foreCannonCooldown_big;
	
	private int left_broadsideCannonShotsPerVolley;
	private int left_broadsideCannonCooldown;
	private int left_broadsideCannonCooldown_big;
	
	private int right_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonCooldown;
	private int right_broadsideCannonCooldown_big;
	
	private int rearCannonShotsPerVolley;
	/**
	 * Fore cannon cooldown is re-rolled from dice once per turret in the list. With an empty list
	 * it keeps its previous value, and dice must be set whenever isTurret is true.
	 */
	private int rearCannonCooldown;
	private int rearCannonCooldown_big;
	
	private boolean hasLifespan;
	
	private Point xyGridLocation;
	private GridPoint mapGridLocation;
	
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
	
}
