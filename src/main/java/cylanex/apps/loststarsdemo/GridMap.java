/*
 * Holds the game board as a two-dimensional array of grid squares plus four faction target lists.
 * It is the shared hub that entities use for placement, damage, targeting, sound and screen shake,
 * and it forwards sound and shake calls to the game core. The constructor blocks an outer buffer
 * band of squares, tags the innermost blocked ring with border codes, and sizes a bitmap cache
 * from the heap limit. Adding or removing an entity updates its square and each list whose
 * canBeShotBy flag it has set, which keeps getNearestTarget and the target counts in step with the
 * board. Player ship equipment is stored through plain setters for other code to read back.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.LinkedList;

public class GridMap {
	/**
	 * Indexed [x][y]. The dimensions come from mapSize and do not change after construction.
	 */
	private GridSquare[][] gridArray;
	private GameCore gameInstance;
	private Context gameContext;
	private GridPoint mapSize;
	private int gridSize;
	/**
	 * Width of the blocked band on every edge. updateEntities starts reading at bufferSize-2, so a
	 * value below 2 would index outside the array.
	 */
	private int bufferSize;
	private int gameTicks;
	private int screenWidth;
	private int screenHeight;
	private String mapTileSet;
	private String playerShipType;
	private String playerHardpoint1;
	private String playerHardpoint2;
	private String playerHardpoint3;
	private String playerHardpoint4;
	private String playerHardpoint5;
	private String playerHardpoint6;
	private int playerHardpoint1Rating;
	private int playerHardpoint2Rating;
	private int playerHardpoint3Rating;
	private int playerHardpoint4Rating;
	private int playerHardpoint5Rating;
	private int playerHardpoint6Rating;
	private int playerShipEngine;
	/**
	 * Each list holds the entities that the named faction can shoot, not the members of that
	 * faction. getTargetList and getNearestTarget choose a list by the shooter's faction string.
	 */
	private LinkedList<BasicEntity> pr_TargetList;
	private LinkedList<BasicEntity> vc_TargetList;
	private LinkedList<BasicEntity> rf_TargetList;
	private LinkedList<BasicEntity> sv_TargetList;
	private BasicEntity playerShip;
	private boolean playerIsAlive;
    /**
     * Sizes are counted in KiB: maxMemory is divided by 1024 below and sizeOf divides bitmap bytes
     * by 1024, so the limit and the entries use the same unit.
     */
    private LruCache<String, Bitmap> mMemoryCache;

	public GridMap(GameCore gameI, String newTileSet, GridPoint newMapSize, int newBufferSize, int newGridSize, int newScreenWidth, int newScreenHeight, Context newGameContext) {
		gameInstance = gameI;
		gameTicks = 0;
		mapTileSet = newTileSet;
		screenHeight = newScreenHeight;
		screenWidth = newScreenWidth;
		gameContext = newGameContext;
		mapSize = newMapSize;
		gridSize = newGridSize;
		bufferSize = newBufferSize;
		playerShipType = "";
		playerIsAlive = true;
		pr_TargetList = new LinkedList<BasicEntity>();
		vc_TargetList = new LinkedList<BasicEntity>();
		rf_TargetList = new LinkedList<BasicEntity>();
		sv_TargetList = new LinkedList<BasicEntity>();
		
		gridArray = new GridSquare[mapSize.getX()][mapSize.getY()];

		// Builds every square, then blocks those in the outer band. With a 20-wide map and a
		// buffer of 3, x of 0..2 and 18..19 are blocked, and 3..17 stay open.
		for(int i = 0; i < mapSize.getX(); i++)
			for(int j = 0; j < mapSize.getY(); j++){
				gridArray[i][j] = new GridSquare(new GridPoint(i,j));
				// The border codes set below follow a 3x3 pattern equal to 3 times the row plus
				// the column, where row 0 is the low-y edge and column 0 is the low-x edge.
				// Interior squares keep the GridSquare default of 4.
				if(i < bufferSize || j < bufferSize || i > mapSize.getX() - bufferSize || j > mapSize.getY() - bufferSize){
					gridArray[i][j].setBlocksMovement(true);
					// Low-x edge of the border ring, at x = bufferSize-1, spanning y from
					// bufferSize-1 to mapY-bufferSize+1. With a buffer of 3 and a height of 20
					// that is x=2 with y 2..18, and its corners get 0 and 6.
					if(i == bufferSize - 1 && j >= bufferSize-1 && j <= mapSize.getY() - bufferSize + 1) {
						if(j == bufferSize - 1)
							gridArray[i][j].setMapBorder(0);
						else if (j == mapSize.getY() - bufferSize + 1)
							gridArray[i][j].setMapBorder(6);
						else
							gridArray[i][j].setMapBorder(3);
					}
					// High-x edge at mapX-bufferSize+1, which is 18 in the example, the first
					// blocked column on that side; its corners get 2 and 8.
					if(i == mapSize.getX() - bufferSize + 1 && j >= bufferSize-1 && j <= mapSize.getY() - bufferSize + 1 && j >= bufferSize-1 && j <= mapSize.getY() - bufferSize + 1){
						if(j == bufferSize - 1)
							gridArray[i][j].setMapBorder(2);
						else if (j == mapSize.getY() - bufferSize + 1)
							gridArray[i][j].setMapBorder(8);
						else
							gridArray[i][j].setMapBorder(5);
					}
					// The edge rows exclude the corner columns, which the column branches above
					// have already coded.
					if(j == mapSize.getY() - bufferSize + 1 && i > bufferSize - 1 && i < mapSize.getX() - bufferSize + 1) {
						gridArray[i][j].setMapBorder(7);
					}
					if(j == bufferSize - 1 && i > bufferSize - 1 && i < mapSize.getX() - bufferSize + 1) 
						gridArray[i][j].setMapBorder(1);

				}
				
			}
		
		
        // Half the heap limit, in KiB, becomes the cache capacity.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 2;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
	}
	public int playerTargetsRemaining() {
		return pr_TargetList.size();
	}
	public void playCannonSound() {
		gameInstance.playCannonSound();
	}
	public void playSniperSound() {
		gameInstance.playSniperSound();
	}
	public void playClusterMissileSound() {
		gameInstance.playClusterMissileSound();
	}
	public void playHomingMissileSound() {
		gameInstance.playHomingMissileSound();
	}
	public void playShotExplosionSound() {
		gameInstance.playShotExplosionSound();
	}
	public void playBuckshotSound() {
		gameInstance.playBuckshotSound();
	}
	public void playExplosionSound() {
		gameInstance.playExplosionSound();
	}
	/**
	 * Any faction other than pr, vc, sv or rf yields null.
	 */
	public LinkedList<BasicEntity> getTargetList(String faction){
		return faction.equals("pr") ? pr_TargetList : faction.equals("vc") ? vc_TargetList : faction.equals("sv") ? sv_TargetList : faction.equals("rf") ? rf_TargetList : null;
	}
	/**
	 * Clearing the flag also pulls the player ship out of all four target lists, so no faction
	 * keeps aiming at it. setPlayerEntity must have been called first for that removal to find the
	 * ship.
	 */
	public void setPlayerIsAlive(boolean b) {
		this.playerIsAlive = b;
		if(!b){
			pr_TargetList.remove(playerShip);
			vc_TargetList.remove(playerShip);
			rf_TargetList.remove(playerShip);
			sv_TargetList.remove(playerShip);
		}
	}
	public void setPlayerEntity(BasicEntity ship) {
		playerShip = ship;
	}
	public void setPlayerShipEngine(int rating) {
		playerShipEngine = rating;
	}
	public void setPlayerShipHardpoint1Rating(int rating) {
		playerHardpoint1Rating = rating;
	}
	public void setPlayerShipHardpoint2Rating(int rating) {
		playerHardpoint2Rating = rating;
	}
	public void setPlayerShipHardpoint3Rating(int rating) {
		playerHardpoint3Rating = rating;
	}
	public void setPlayerShipHardpoint4Rating(int rating) {
		playerHardpoint4Rating = rating;
	}
	public void setPlayerShipHardpoint5Rating(int rating) {
		playerHardpoint5Rating = rating;
	}
	public void setPlayerShipHardpoint6Rating(int rating) {
		playerHardpoint6Rating = rating;
	}
	public void setPlayerShipHardpoint1(String type) {
		playerHardpoint1 = type;
	}
	public void setPlayerShipHardpoint2(String type) {
		playerHardpoint2 = type;
	}
	public void setPlayerShipHardpoint3(String type) {
		playerHardpoint3 = type;
	}
	public void setPlayerShipHardpoint4(String type) {
		playerHardpoint4 = type;
	}
	public void setPlayerShipHardpoint5(String type) {
		playerHardpoint5 = type;
	}
	public void setPlayerShipHardpoint6(String type) {
		playerHardpoint6 = type;
	}
	public void setPlayerShipType(String shipClass) {
		playerShipType = shipClass;
	}
	
	public void setMapTileSet(String newTileSet) {
		mapTileSet = newTileSet;
	}
	public void startScreenShake(int Duration, int Magnitude) {
		gameInstance.startScreenShake(Duration, Magnitude);
	}
	/**
	 * Scans the list for the shooter's faction, comparing squared grid distances, which order
	 * targets the same way as true distances without a square root. The first entry seeds the
	 * minimum, and a later entry replaces the choice only when it is strictly closer, so on ties
	 * the earliest entry wins. For example, from (0,0), targets at (3,4) and then (5,0) both score
	 * 25, and the first is kept. An empty list or an unknown faction gives null.
	 */
	public BasicEntity getNearestTarget(BasicEntity t) {
		if(t.faction.equals("pr")){
			if(pr_TargetList.isEmpty())
				return null;
			BasicEntity u = pr_TargetList.getFirst();
			float lastDist;
			float leastDist = (u.getGridX() - t.getGridX()) * (u.getGridX() - t.getGridX()) + (u.getGridY() - t.getGridY()) * (u.getGridY() - t.getGridY());
			for(BasicEntity w : pr_TargetList) {
				lastDist = leastDist;
				leastDist = Math.min(leastDist, (w.getGridX() - t.getGridX()) * (w.getGridX() - t.getGridX()) + (w.getGridY() - t.getGridY()) * (w.getGridY() - t.getGridY()));
				// Math.min lowers leastDist only when w is closer, and that drop is what marks w
				// as the new nearest.
				if(lastDist > leastDist)
					u = w;
			}
			return u;
		}
		if(t.faction.equals("vc")){
			if(vc_TargetList.isEmpty())
				return null;
			BasicEntity u = vc_TargetList.getFirst();
			float lastDist;
			float leastDist = (u.getGridX() - t.getGridX()) * (u.getGridX() - t.getGridX()) + (u.getGridY() - t.getGridY()) * (u.getGridY() - t.getGridY());
			for(BasicEntity w : vc_TargetList) {
				lastDist = leastDist;
				leastDist = Math.min(leastDist, (w.getGridX() - t.getGridX()) * (w.getGridX() - t.getGridX()) + (w.getGridY() - t.getGridY()) * (w.getGridY() - t.getGridY()));
				if(lastDist > leastDist)
					u = w;
			}
			return u;
		}
		if(t.faction.equals("rf")){
			if(rf_TargetList.isEmpty())
				return null;
			BasicEntity u = rf_TargetList.getFirst();
			float lastDist;
			float leastDist = (u.getGridX() - t.getGridX()) * (u.getGridX() - t.getGridX()) + (u.getGridY() - t.getGridY()) * (u.getGridY() - t.getGridY());
			for(BasicEntity w : rf_TargetList) {
				lastDist = leastDist;
				leastDist = Math.min(leastDist, (w.getGridX() - t.getGridX()) * (w.getGridX() - t.getGridX()) + (w.getGridY() - t.getGridY()) * (w.getGridY() - t.getGridY()));
				if(lastDist > leastDist)
					u = w;
			}
			return u;
		}
		if(t.faction.equals("sv")){
			if(sv_TargetList.isEmpty())
				return null;
			BasicEntity u = sv_TargetList.getFirst();
			float lastDist;
			float leastDist = (u.getGridX() - t.getGridX()) * (u.getGridX() - t.getGridX()) + (u.getGridY() - t.getGridY()) * (u.getGridY() - t.getGridY());
			for(BasicEntity w : sv_TargetList) {
				lastDist = leastDist;
				leastDist = Math.min(leastDist, (w.getGridX() - t.getGridX()) * (w.getGridX() - t.getGridX()) + (w.getGridY() - t.getGridY()) * (w.getGridY() - t.getGridY()));
				if(lastDist > leastDist)
					u = w;
			}
			return u;
		}
		return null;
	}
	/**
	 * Removal uses the entity's current canBeShotBy flags, so they must match the flags it had
	 * when added, or a list keeps the entity. LinkedList.remove drops one occurrence per call.
	 */
	public void removeEntityFromGrid(GridPoint eLoc, BasicEntity entity) {
		gridArray[eLoc.getX()][eLoc.getY()].removeEntity(entity);
		if(entity.canBeShotBy_pr){ pr_TargetList.remove(entity); }
		if(entity.canBeShotBy_vc){ vc_TargetList.remove(entity); }
		if(entity.canBeShotBy_rf){ rf_TargetList.remove(entity); }
		if(entity.canBeShotBy_sv){ sv_TargetList.remove(entity); }
	}
	/**
	 * Uses the entity's own stored grid location, whereas the overload below takes the square
	 * explicitly. Adding the same entity twice puts it in each list twice.
	 */
	public void addEntityToGrid(BasicEntity entity) {
		GridPoint eLoc = entity.getMapGridLocation();
		gridArray[eLoc.getX()][eLoc.getY()].addEntity(entity);
		if(entity.canBeShotBy_pr){ pr_TargetList.add(entity); }
		if(entity.canBeShotBy_vc){ vc_TargetList.add(entity); }
		if(entity.canBeShotBy_rf){ rf_TargetList.add(entity); }
		if(entity.canBeShotBy_sv){ sv_TargetList.add(entity); }
	}
	public void addEntityToGrid(GridPoint eLoc, BasicEntity entity) {
		gridArray[eLoc.getX()][eLoc.getY()].addEntity(entity);
		if(entity.canBeShotBy_pr){ pr_TargetList.add(entity); }
		if(entity.canBeShotBy_vc){ vc_TargetList.add(entity); }
		if(entity.canBeShotBy_rf){ rf_TargetList.add(entity); }
		if(entity.canBeShotBy_sv){ sv_TargetList.add(entity); }
	}
	public void updateGameTicks() {
		gameTicks++;
	}
	/**
	 * Calls actionHasBeenShot on every entity in the square and passes the shooter's faction, so
	 * each entity decides how to react. Coordinates must be above 0 and below the map size, so row
	 * and column 0 take no damage and out-of-range shots are ignored.
	 */
	public void damageInGrid(int x, int y, int dmg, String faction, boolean isPlayerShot) {
		if(x < mapSize.getX() && y < mapSize.getY() && x > 0 && y > 0){
			for(BasicEntity u : gridArray[x][y].getEntityList()){
				u.actionHasBeenShot(faction, dmg, isPlayerShot);
			}
		}
	}
	/**
	 * Updates squares from bufferSize-2 up to mapSize-bufferSize+1 on each axis. That covers the
	 * open area, the border ring and one more blocked line on the low side: with size 20 and
	 * buffer 3, x and y run 1..18. Square [0][0] is updated separately after the loop.
	 */
	public void updateEntities(GridPoint pt) {
		for(int i = bufferSize - 2; i < mapSize.getX() - bufferSize + 2; i++)
			for(int j = bufferSize - 2; j < mapSize.getY() - bufferSize + 2; j++)
				gridArray[i][j].updateEntities();
		gridArray[0][0].updateEntities();
	}
	/**
	 * Scans the border ring and the open area, with x from bufferSize-1 to mapX-bufferSize (2..17
	 * for size 20 and buffer 3), and returns true at the first square whose containsEnemy is true.
	 */
	public boolean checkForEnemies() {
		for(int x = bufferSize - 1; x < mapSize.getX() - bufferSize + 1; x++)
			for(int y = bufferSize - 1; y < mapSize.getY() - bufferSize + 1; y++)
				if(getGridSquare(x,y).containsEnemy())
						return true;
		return false;
	}
	
	public int getGameTicks() {
		return gameTicks;
	}
	public boolean getPlayerIsAlive() {
		return playerIsAlive;
	}
	public BasicEntity getPlayerEntity() {
		return playerShip;
	}

	public String getTileSet() {
		return mapTileSet;
	}
	public int getPlayerShipEngine() {
		return playerShipEngine;
	}
	public int getPlayerShipHardpoint1Rating() {
		return playerHardpoint1Rating;
	}
	public int getPlayerShipHardpoint2Rating() {
		return playerHardpoint2Rating;
	}
	public int getPlayerShipHardpoint3Rating() {
		return playerHardpoint3Rating;
	}
	public int getPlayerShipHardpoint4Rating() {
		return playerHardpoint4Rating;
	}
	public int getPlayerShipHardpoint5Rating() {
		return playerHardpoint5Rating;
	}
	public int getPlayerShipHardpoint6Rating() {
		return playerHardpoint6Rating;
	}
	public String getPlayerShipHardpoint1() {
		return playerHardpoint1;
	}
	public String getPlayerShipHardpoint2() {
		return playerHardpoint2;
	}
	public String getPlayerShipHardpoint3() {
		return playerHardpoint3;
	}
	public String getPlayerShipHardpoint4() {
		return playerHardpoint4;
	}
	public String getPlayerShipHardpoint5() {
		return playerHardpoint5;
	}
	public String getPlayerShipHardpoint6() {
		return playerHardpoint6;
	}
	public String getPlayerShipType() {
		return playerShipType;
	}
	/**
	 * No bounds check is made, so out-of-range indexes throw ArrayIndexOutOfBoundsException.
	 */
	public GridSquare getGridSquare(int x, int y) {
		return gridArray[x][y];
	}
	public int getGridSize() {
		return gridSize;
	}
	public GridPoint getMapSize() {
		return mapSize;
	}
	
	/**
	 * A key that is already present keeps its first bitmap. The lookup also counts as a use, which
	 * refreshes that entry's recency.
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if(getBitmapFromMemCache(key) == null)
			mMemoryCache.put(key, bitmap);
	}
	public Bitmap getBitmapFromMemCache(String key) {
		return mMemoryCache.get(key);
	}
	/**
	 * Empties the cache, so lookups return null until bitmaps are added again.
	 */
	public void clearBitmapCache() {
		mMemoryCache.evictAll();
	}
	/**
	 * The point must lie inside the map, because the array access is not guarded.
	 */
	public boolean checkSquareForBlock(GridPoint gridPoint) {
		return gridArray[gridPoint.getX()][gridPoint.getY()].checkForBlock();
	}
	public boolean checkSquareForBlocksAI(GridPoint gridPoint) {
		return gridArray[gridPoint.getX()][gridPoint.getY()].checkForBlocksAI();
	}
	public boolean checkSquareForBlocksShips(GridPoint gridPoint) {
		return gridArray[gridPoint.getX()][gridPoint.getY()].checkForBlocksShips();
	}
	public boolean checkSquareForBlocksPlayer(GridPoint gridPoint) {
		return gridArray[gridPoint.getX()][gridPoint.getY()].checkForBlocksPlayer();
	}
	public Context getContext() {
		return gameContext;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
	public int getScreenWidth() {
		return screenWidth;
	}
	/**
	 * Performs the same lookup as getGridSquare.
	 */
	public GridSquare getGridArray(int i, int j) {
		return gridArray[i][j];
	}
	public int getMapBuffer() {
		return bufferSize;
	}

}
