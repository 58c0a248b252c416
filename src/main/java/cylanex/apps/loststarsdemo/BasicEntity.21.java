package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import junit.framework.Assert;

public class BasicEntity {

	private boolean isPlayer = false;
	int timesTouched = 0;
	
	private GridMap map;

	private DiceRoller dice;

	// Entity Controller Variables
	// unique entity identifier
	private String entityType;

	// list of trail points, if trail emitter
	private TrailList trail;
	private TrailList trail2;
	private boolean hasSmallTrail;

	// entity affliliation
	public String faction;
	private boolean isEnemy;
	private boolean isAlly;
	private boolean isTurret; // whether entity has child turrets in TurretList
	ArrayList<BasicEntity> TurretList; // ArrayList of all child turrets, if entity is linked to turrets
	private boolean isShip; // whether entity is a ship, checked against squares that block ships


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

	// dead functionality / touch functionality
	private boolean isDead;
	private boolean isTouchable;

		// public
		// accessor functions
		public boolean getIsDead() {
			return isDead;
		}

		public boolean getIsTouchable() {
			return isTouchable;
		}

	// linking / targeting
	private BasicEntity targetEntity;

	// control variables
	private int layer;
	private boolean hasHeading;
	private boolean thrustActive;
	private float velocity;
	private int alpha;

	// used in determining hitboxes, positions on screen
	private Point xyGridLocation; // x and y location, in pixel coords of entity
	private GridPoint mapGridLocation; // map-grid reference coords of entity
	private Heading heading; // direction entity is facing visually
	private Heading velocityHeading; // direction entity is moving
	private Heading targetHeading; // direction entity WANTS to face
	private int width;
	private int height;
	private int xCenter;
	private int yCenter;
	private int collisionRadius;

	// used in give the entity its appearance
	private Bitmap spritesheet;
	private Rect frame;
	private boolean isAnimated;
	private boolean frameOn;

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

	// private variables
	// frame update counting variables
	private float previousAngle = 0.0F;
	private int updateCounter;
	private boolean ionized = false;

	// lifespan functionality
	private boolean hasLifespan;
	private int lifespan;
	private int lifetimeTicks = 0;

	// collision functionality
	private boolean blocksMovement;
	private boolean hasHitBox;
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	private Point hitBox1Offset;
	private Point hitBox2Offset;
	private Point hitBox3Offset;
	private int hitBoxLength;
	private int hitBoxHeight;
	private int hitBoxLength2;
	private int hitBoxHeight2;
	private int hitBoxLength3;
	private int hitBoxHeight3;

	// trail functionality
	private boolean emitsTrail;

	// trail functionality
	private boolean emitsTrail2;

	// stats and misc.
	private int currentHealth;
	private int maxHealth;
	private int currentShields;
	private int maxShields;

	private Context gameContext;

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
				// Frames are assumed to sit in a square grid, as many rows as columns. With a 256
				// px wide sheet and 64 px frames, framesPerRow is 4 and numberofframes 16. The
				// width division is done in int before the cast.
				float framesPerRow = (float) (spritesheet.getWidth() / width);
				float numberofframes = framesPerRow * framesPerRow;

				// Lifespan and updateCounter are both divided by 25, so only their ratio matters.
				// With lifespan 100 and 16 frames, each frame lasts 0.25. At updateCounter 50,
				// elapsed is 2.0, so the row is (int)(2/1.0)%4 = 2 and the column is
				// (int)(2/0.25)%4 = 0.
				float timeperframe = (float) this.lifespan
						/ (25 * numberofframes);

				float timeellapsed = (float) updateCounter / 25;

				int rowToShow = (int) (timeellapsed / (timeperframe * framesPerRow))
						% (int) framesPerRow;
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
}
