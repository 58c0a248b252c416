package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {

	Context gameContext;
	int screenWidth;

	public GridMap map;
	public LinkedList<BasicEntity> spawnerList;

	public int player_start_x, player_start_y;
	public GridPoint MAP_SIZE;
	public BasicEntity backdrop, player, indicator;
	public BasicEntity mapButton, wireframe_bg, wireframe, thrustButton,
			hardpointButton1, hardpointButton2, hardpointButton3,
			hardpointButton4, hardpointButton5, hardpointButton6;
	public Bitmap mapBorder;

	private int maxPlayerMines;
	int mapBuffer;

	/**
	 * As an inner class, this surface reads and writes the outer activity's map and entity fields
	 * directly.
	 */
	public class GameSurface extends SurfaceView implements Runnable {

		private void createUI() {
			// Add the background to the map
			backdrop = new BasicEntity("bg_backdrop", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 1).addEntity(backdrop);

			// Add the player
			player = new BasicEntity("playership", map, new GridPoint(player_start_x + mapBuffer, player_start_y + mapBuffer),
								 new Point(1, 1), gameContext);
			// The start coordinates are shifted by mapBuffer, so player_start_x and player_start_y
			// count from the inner edge of the buffer.
			map.addEntityToGrid(player);

			// Add the UI elements
			mapButton = new BasicEntity("ui_mapButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(mapButton);

			wireframe_bg = new BasicEntity("ui_wireframe_bg", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe_bg);

			wireframe = new BasicEntity("ui_wireframe", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe);

			thrustButton = new BasicEntity("ui_thrustButton", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(thrustButton);

			indicator = new BasicEntity("ui_indicator", map, new GridPoint(0, 0), new Point(-100, -100), gameContext);
			map.addEntityToGrid(indicator);

			hardpointButton1 = new BasicEntity("ui_hardpointButton_1", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton1);
			hardpointButton2 = new BasicEntity("ui_hardpointButton_2", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton2);
			hardpointButton3 = new BasicEntity("ui_hardpointButton_3", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton3);
			hardpointButton4 = new BasicEntity("ui_hardpointButton_4", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton4);
			hardpointButton5 = new BasicEntity("ui_hardpointButton_5", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton5);
			hardpointButton6 = new BasicEntity("ui_hardpointButton_6", map, new GridPoint(0, 0), new Point(0, 0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton6);

		}


		/**
		 * This draws the overview map: a centred grid of square cells, then ship circles, then the
		 * border bitmap. It reads player, map, MAP_SIZE and mapBorder.
		 */
		private void drawMap(Canvas canvas) {
			int mapX = MAP_SIZE.getX();
			int mapY = MAP_SIZE.getY();
			// The 420-pixel budget is split over the inner map width plus three cells, using
			// integer division: mapX 20 and mapBuffer 2 give 420 / 19 = 22 px per cell. A map
			// where mapX - 2 * mapBuffer + 3 is 0 throws ArithmeticException here.
			int xScale = 420 / (mapX - mapBuffer * 2 + 3);
			int yScale = 420 / (mapY - mapBuffer * 2 + 3);

			Paint player_space_paint, empty_space_paint, blocked_space_paint, enemy_space_paint, ally_space_paint, objective_space_paint;

			player_space_paint = new Paint();
			player_space_paint.setColor(0xFF00FF00);
			empty_space_paint = new Paint();
			empty_space_paint.setColor(0x99000000);
			blocked_space_paint = new Paint();
			blocked_space_paint.setColor(0xFFCCFFFF);
			enemy_space_paint = new Paint();
			enemy_space_paint.setColor(0xFFFF0000);
			ally_space_paint = new Paint();
			ally_space_paint.setColor(0xFF0000FF);
			objective_space_paint = new Paint();
			objective_space_paint.setColor(0xFFFFEC00);

			// Cells stay square by using the smaller of the two scales for both axes, so the
			// longer side decides the cell size and both sides fit.
			if (xScale <= yScale) {
				// This centres the grid horizontally. With screenWidth 480, mapX 20, mapBuffer 2
				// and scale 22, the grid is 18 * 22 = 396 px wide, so xBuffer = 240 - 198 + 11 =
				// 53.
				int xBuffer = screenWidth / 2 - ((mapX - mapBuffer * 2 + 2) * xScale) / 2 + xScale / 2;
				int yBuffer = xScale;

				canvas.drawRect(new Rect(xBuffer, yBuffer, xBuffer + (mapX - mapBuffer * 2 + 2) * xScale, yBuffer + (mapY - mapBuffer * 2 + 2) * xScale), empty_space_paint);

				// The loop runs one square past the buffer on each side, from mapBuffer - 1 to
				// mapX - mapBuffer + 1. A mapBuffer of 0 would therefore ask the map for column
				// -1.
				for (int i = mapBuffer - 1; i < mapX - mapBuffer + 2; i++) {
					for (int j = mapBuffer - 1; j < mapY - mapBuffer + 2; j++) {
						// Block colouring is skipped where an enemy or ally sits, so the ship
						// circle drawn below is not hidden on a blocked square.
						if (map.checkSquareForBlock(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), blocked_space_paint);
						else if (map.checkSquareForBlocksShips(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), blocked_space_paint);
						else if (map.getGridSquare(i, j).containsObjective())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * xScale), yBuffer + ((j - mapBuffer) * xScale), xBuffer + ((i + 1 - mapBuffer) * xScale), yBuffer
									+ ((j + 1 - mapBuffer) * xScale)), objective_space_paint);

						// The player is tested first, so the player's square shows green even when
						// an enemy or ally shares it.
						if (player.getMapGridLocation().getX() == i && player.getMapGridLocation().getY() == j) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, player_space_paint);
						} else if (map.getGridSquare(i, j).containsEnemy()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, enemy_space_paint);
						} else if (map.getGridSquare(i, j).containsAlly()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * xScale + xScale / 2, yBuffer + (j - mapBuffer) * xScale + xScale / 2, xScale / 2, ally_space_paint);
						}
					}
				}
				// The border is drawn last so it overlays the cells. Its bottom edge lands 2 px
				// below the grid bottom, which is scale + (mapY - 2 * mapBuffer + 2) * scale.
				canvas.drawBitmap(mapBorder, screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * xScale + 2, new Paint());
			} else {
				// Only this branch fills the border area with the blocked colour before drawing
				// the grid.
				canvas.drawRect(new Rect(screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * yScale + 2, screenWidth / 2
						+ mapBorder.getWidth() / 2, (mapY - mapBuffer * 2 + 3) * yScale + 2), blocked_space_paint);
				int xBuffer = screenWidth / 2 - ((mapX - mapBuffer * 2 + 2) * yScale) / 2 + yScale / 2;
				int yBuffer = yScale;
				canvas.drawRect(new Rect(xBuffer, yBuffer, xBuffer + (mapX - mapBuffer * 2 + 2) * yScale, yBuffer + (mapY - mapBuffer * 2 + 2) * yScale), empty_space_paint);

				for (int i = mapBuffer - 1; i < mapX - mapBuffer + 2; i++) {
					for (int j = mapBuffer - 1; j < mapY - mapBuffer + 2; j++) {
						if (map.checkSquareForBlock(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), blocked_space_paint);
						else if (map.checkSquareForBlocksShips(new GridPoint(i, j)) && !map.getGridSquare(i, j).containsEnemy() && !map.getGridSquare(i, j).containsAlly())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), blocked_space_paint);
						else if (map.getGridSquare(i, j).containsObjective())
							canvas.drawRect(new Rect(xBuffer + ((i - mapBuffer) * yScale), yBuffer + ((j - mapBuffer) * yScale), xBuffer + ((i + 1 - mapBuffer) * yScale), yBuffer
									+ ((j + 1 - mapBuffer) * yScale)), objective_space_paint);

						if (player.getMapGridLocation().getX() == i && player.getMapGridLocation().getY() == j) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, player_space_paint);
						} else if (map.getGridSquare(i, j).containsEnemy()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, enemy_space_paint);
						} else if (map.getGridSquare(i, j).containsAlly()) {
							canvas.drawCircle(xBuffer + (i - mapBuffer) * yScale + yScale / 2, yBuffer + (j - mapBuffer) * yScale + yScale / 2, yScale / 2, ally_space_paint);
						}
					}
				}
				canvas.drawBitmap(mapBorder, screenWidth / 2 - mapBorder.getWidth() / 2, -mapBorder.getHeight() + (mapY - mapBuffer * 2 + 3) * yScale + 2, new Paint());
			}
		}

		private void updateEntities(int gameCounter) {
			// Update the game time before anything else
			map.updateGameTicks();

			// Check to see if any mothership wants to spawn anything
			Iterator<BasicEntity> sIT = spawnerList.iterator();
			BasicEntity spawner;
			while (sIT.hasNext()) {
				spawner = sIT.next();
				// getSpawnerType() must not return null, or this call throws.
				if (spawner.getSpawnerType().equals("timer")) {
					int spawnTime = spawner.getSpawnTime();
					// A spawn fires whenever gameCounter is a multiple of spawnTime; spawnTime 50
					// fires at 0, 50, 100 and so on. A spawnTime of 0 throws ArithmeticException.
					if (gameCounter % spawnTime == 0)
						spawner.sendSpawnSignal();
				}
			}
			// The player is handed to the map before the update, so this tick works from the
			// player's current location.
			map.setPlayerEntity(player);
			map.updateEntities(player.getMapGridLocation());

		}

		private void playerMuzzleFlash(Point offsetAlongHull, Heading heading,
				double firingAngle) {

			float headx = heading.getX(), heady = heading.getY();
			// The point is shifted 30 px along the heading, with the cast truncating toward zero.
			// The Point passed in is changed, so callers hand over a copy.
			offsetAlongHull.offset((int) (30 * headx), (int) (30 * heady));
			BasicEntity projectile = new BasicEntity("muzzle_flash", map,
					player.getMapGridLocation(), offsetAlongHull,
					gameContext);

			projectile.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = projectile.getVelocity();
			// Speed is the length of the shot vector plus the player's velocity vector. Heading
			// (1,0) at speed 10 plus a player moving (0,1) at 5 gives (10,5), about 11.18.
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));

			projectile.setVelocity(newV);
			projectile.setVelocityHeading(new Heading(headx * shot_vel + tempvx
					* vel, heady * shot_vel + tempvy * vel));
			projectile.updateFrame();
			map.addEntityToGrid(projectile);
		}

		private void dropMine() { // Deploy a mine if the limit allows
			// The strict < keeps the mine count at or below maxPlayerMines on this path.
			if (player.deployedMines.size() < maxPlayerMines)
				player.actionDropMine();
		}

		private void fireClusterMissile(Point offsetAlongHull,
				double firingAngle) {

			// Rotate the heading vector by the firing angle
			float px = (player.getHeading()).getX(), py = (player.getHeading())
					.getY();
			Point pp = player.getXYpoint();

			// Realign the projectile base box
			offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y
					* py)
					+ pp.x, (int) (offsetAlongHull.y * px + offsetAlongHull.x
					* py)
					+ pp.y);

			// This is a standard 2D rotation of the heading by firingAngle; an angle of 0 leaves
			// the heading unchanged.
			float headx = (float) ((px * Math.cos(firingAngle)) - (py * Math
					.sin(firingAngle)));
			float heady = (float) ((px * Math.sin(firingAngle)) + (py * Math
					.cos(firingAngle)));

			for (int i = 0; i < 3; i++) {
				BasicEntity projectile = new BasicEntity(
						"cluster_missile_player", map,
						player.getMapGridLocation(), offsetAlongHull,
						gameContext);

				projectile.setHeading(new Heading(headx, heady));
				float tempvx = player.getVelocityHeading().getX();
				float tempvy = player.getVelocityHeading().getY();
				float vel = player.getVelocity();
				float shot_vel = projectile.getVelocity();
				// Each cluster missile starts at speed 1 whatever the player's speed.
				float newV = 1;
				projectile.setVelocity(newV);

				// Spread the three missiles across the firing angle
				double angle = (firingAngle - Math.PI / 8 + i * Math.PI / 8);
				float velx = (float) ((px * Math.cos(angle)) - (py * Math
						.sin(angle)));
				float vely = (float) ((px * Math.sin(angle)) + (py * Math
						.cos(angle)));

				projectile.setVelocityHeading(new Heading(velx, vely));
				projectile.updateFrame();
				// Alliance flags are copied from the player so the missiles share its sides. Flags
				// are only ever set here, never cleared.
				if (player.getAlliedWithSV())
					projectile.setAlliedWithSV();
				if (player.getAlliedWithVC())
					projectile.setAlliedWithVC();
				if (player.getAlliedWithRF())
					projectile.setAlliedWithRF();
				if (player.getAlliedWithPR())
					projectile.setAlliedWithPR();
				map.addEntityToGrid(projectile);
			}

			// The muzzle flash gets a copy because playerMuzzleFlash shifts the Point it receives.
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx,
					heady), firingAngle);
		}

		private void fireHomingMissile(Point offsetAlongHull, double firingAngle) {

			// Rotate the heading vector by the firing angle
			float px = (player.getHeading()).getX(), py = (player
					.getHeading()).getY();
			Point pp = player.getXYpoint();

			// Realign the projectile base box
			offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y
					* py)
					+ pp.x, (int) (offsetAlongHull.y * px + offsetAlongHull.x
					* py)
					+ pp.y);

			BasicEntity projectile = new BasicEntity("homing_missile_player",
					map, player.getMapGridLocation(), offsetAlongHull,
					gameContext);

			float headx = (float) ((px * Math.cos(firingAngle)) - (py * Math
					.sin(firingAngle)));
			float heady = (float) ((px * Math.sin(firingAngle)) + (py * Math
					.cos(firingAngle)));

			projectile.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = projectile.getVelocity();
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));

			projectile.setVelocity(newV);
			// The direction is the firing heading alone, while newV above includes the player's
			// velocity in the speed.
			projectile.setVelocityHeading(new Heading(headx, heady));
			map.addEntityToGrid(projectile);
			if (player.getAlliedWithSV())
				projectile.setAlliedWithSV();
			if (player.getAlliedWithVC())
				projectile.setAlliedWithVC();
			if (player.getAlliedWithRF())
				projectile.setAlliedWithRF();
			if (player.getAlliedWithPR())
				projectile.setAlliedWithPR();

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);
		}
	}
}
