package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

/**
 * The Activity holds the player's ship, map and loadout. There are six fixed hardpoint slots, each
 * with a firing flag and a shot counter.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	public String playershipType;
	public GridMap map;
	public BasicEntity player;
	public ArrayList<String> playerHardpoints;
	public ArrayList<Integer> playerHardpointsRatings;

	Context gameContext;

	public boolean hardpoint1_firing;
	public int hardpoint1_times_fired;

	public boolean hardpoint2_firing;
	public int hardpoint2_times_fired;

	public boolean hardpoint3_firing;
	public int hardpoint3_times_fired;

	public boolean hardpoint4_firing;
	public int hardpoint4_times_fired;

	public boolean hardpoint5_firing;
	public int hardpoint5_times_fired;

	public boolean hardpoint6_firing;
	public int hardpoint6_times_fired;

	/**
	 * The surface that spawns player projectiles and thrust from the hardpoint state of the
	 * enclosing activity.
	 */
	public class GameSurface extends SurfaceView implements Runnable {

		private void fireCannon(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			// This rotates the hull offset by the heading, taken as a (cos, sin) unit vector, and
			// truncates toward zero before adding the player position. For example, heading (0,1)
			// turns offset (6,-8) into (8,6). The Point is changed in place, so callers must pass
			// a fresh one.
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("cannon_shot_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			// The firing direction is the ship heading rotated by firingAngle, so the angle is
			// relative to the hull.
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			// The shot's velocity is its own speed along its heading plus the player's velocity
			// vector. For example, shot speed 10 along (1,0) and player speed 5 along (0,1) give
			// (10,5), so newV = sqrt(125), about 11.18.
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));
			shot.setVelocity(newV);
			// The velocity heading is the summed vector as it stands, not scaled to unit length;
			// its length equals newV.
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			// A copy is passed because offsetAlongHull was already given to the shot.
			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);

		}

		private void fireSniper(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("sniper_shot_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			float newV = (float) Math.sqrt((headx * shot_vel + tempvx * vel)
					* (headx * shot_vel + tempvx * vel)
					+ (heady * shot_vel + tempvy * vel)
					* (heady * shot_vel + tempvy * vel));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);

		}

		private void fireBuckshot(Point offsetAlongHull, double firingAngle) {
			DiceRoller dice = new DiceRoller(1, 3);
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			int i;
			for (i = 0; i < 3; i++) {
				// Each pellet's offset in degrees is i*7 - 10 plus the dice roll, so the base
				// offsets are -10, -3 and +4 before the roll.
				double randAngle = Math.toRadians((i * 7) - 10
						+ dice.rollTotal());
				double firingAngleAdjusted = firingAngle + randAngle;
				// All three pellets start from the same rotated hull point.
				BasicEntity shot = new BasicEntity("buckshot_player", map,
						player.getMapGridLocation(), offsetAlongHull, gameContext);
				float headx = (float) (px * Math.cos(firingAngleAdjusted) - py
						* Math.sin(firingAngleAdjusted));
				float heady = (float) (px * Math.sin(firingAngleAdjusted) + py
						* Math.cos(firingAngleAdjusted));
				shot.setHeading(new Heading(headx, heady));
				float tempvx = player.getVelocityHeading().getX();
				float tempvy = player.getVelocityHeading().getY();
				float vel = player.getVelocity();
				float shot_vel = shot.getVelocity();
				float newV = (float) Math.sqrt((headx * shot_vel + tempvx
						* vel)
						* (headx * shot_vel + tempvx * vel)
						+ (heady * shot_vel + tempvy * vel)
						* (heady * shot_vel + tempvy * vel));
				shot.setVelocity(newV);
				shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx
						* vel, heady * shot_vel + tempvy * vel));
				map.addEntityToGrid(shot);

				// Only the middle pellet shows a flash, and it uses the unadjusted firingAngle so
				// the flash does not jitter.
				if (i == 1) {
					playerMuzzleFlash(new Point(offsetAlongHull), new Heading(
							headx, heady), firingAngle);
				}

			}

		}

		private void fireBomb(Point offsetAlongHull, double firingAngle) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			// Rotate the hull offset by the player's heading, then move it to the player's position
			Point pp = player.getXYpoint();
			offsetAlongHull.set((int) ((offsetAlongHull.x * px)
					- (offsetAlongHull.y * py)) + pp.x,
					(int) ((offsetAlongHull.y * px)
							+ (offsetAlongHull.x * py)) + pp.y);

			BasicEntity shot = new BasicEntity("bomb_player", map,
					player.getMapGridLocation(), offsetAlongHull, gameContext);
			float headx = (float) (px * Math.cos(firingAngle) - py
					* Math.sin(firingAngle));
			float heady = (float) (px * Math.sin(firingAngle) + py
					* Math.cos(firingAngle));
			shot.setHeading(new Heading(headx, heady));
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			// Bombs do not inherit the player's velocity
			float vel = 0;
			float shot_vel = shot.getVelocity();
			// With vel set to 0, the bomb keeps its own speed and its velocity heading is just its
			// heading times that speed.
			shot.setVelocity(shot_vel);
			shot.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
					heady * shot_vel + tempvy * vel));
			map.addEntityToGrid(shot);

			playerMuzzleFlash(new Point(offsetAlongHull),
					new Heading(headx, heady), firingAngle);
		}

		/**
		 * The thrust direction is the ship heading rotated by thrustAngle.
		 */
		private void activateThruster(double thrustAngle, float acceleration, int thrustTime) {
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();

			float headx = (float) (px * Math.cos(thrustAngle) - py
					* Math.sin(thrustAngle));
			float heady = (float) (px * Math.sin(thrustAngle) + py
					* Math.cos(thrustAngle));

			Heading thrustHeading = new Heading(headx,heady);
			player.activateThruster(thrustHeading, acceleration, thrustTime);
		}

		/**
		 * hardpointNumber is a zero-based index into playerHardpoints and must be in range.
		 */
		private void firingPlayerWeapons(int hardpointNumber,
				Point offsetAlongHull, double firingAngle) {
			// The cannon and buckshot checks use contains, so any name holding those words matches
			// them first. Every other weapon needs an exact name. An unknown name does nothing.
			if (playerHardpoints.get(hardpointNumber).contains("cannon")) {
				fireCannon(offsetAlongHull, firingAngle);

			} else if (playerHardpoints.get(hardpointNumber).contains("buckshot")) {
				fireBuckshot(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("homing_missile")) {
				fireHomingMissile(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("cluster_missile")) {
				fireClusterMissile(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("sniper")) {
				fireSniper(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("bomb")) {
				fireBomb(offsetAlongHull, firingAngle);

			}else if (playerHardpoints.get(hardpointNumber).equals("mine")) {
				dropMine();

			}else if (playerHardpoints.get(hardpointNumber).equals("side_thruster")) {
				// Subtracting PI pushes the ship opposite to the mount's facing, which is
				// acceleration 1.0 for 300.
				activateThruster(firingAngle-Math.PI,1.0f,300);

			}

		}

		/**
		 * Each call fires every hardpoint whose flag is set, once each. Hardpoint N uses list
		 * index N-1, and its mount point and angle depend on playershipType.
		 */
		private void firePlayerWeapons() {
			if (hardpoint1_firing) {
				// The counter advances even when the ship type has no mount listed for this
				// hardpoint, so a burst still runs out with no shots spawned.
				hardpoint1_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(0, new Point(6, -8), -Math.PI / 2);
				} else if (playershipType.equals("pr_procyon")) {
					firingPlayerWeapons(0, new Point(-10, 0), -Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					firingPlayerWeapons(0, new Point(-20, -10), -Math.PI / 2);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(0, new Point(22, -10), -Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(0, new Point(5, -10), -Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(0, new Point(-22, -22), -Math.PI / 2);
				} else if (playershipType.equals("vc_harrasser")) {
					firingPlayerWeapons(0, new Point(9, 0), 0);
				} else if (playershipType.equals("vc_guard")) {
					firingPlayerWeapons(0, new Point(0, -24), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(0, new Point(35, -52), -Math.PI / 2);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(0, new Point(12, -5), -Math.PI / 2);
				} else if (playershipType.equals("selfish_sister")) {
					firingPlayerWeapons(0, new Point(26, -13), -Math.PI / 4);
				} else if (playershipType.equals("sv_seeker")) {
					firingPlayerWeapons(0, new Point(10, 0), 0);
				} else if (playershipType.equals("sv_stinger")) {
					firingPlayerWeapons(0, new Point(-4, 0), -Math.PI / 4);
				} else if (playershipType.equals("sv_scavenger")) {
					firingPlayerWeapons(0, new Point(-10, -19), 0);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(0, new Point(-30, -70), 0);
				} else if (playershipType.equals("rf_decree")) {
					firingPlayerWeapons(0, new Point(20, 0), 0);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(0, new Point(38, -15), -Math.PI / 4);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(0, new Point(45, -30), 0);
				}

				// The counter is compared with the rating for this hardpoint. Once it has fired
				// that many times, the flag and counter reset. A rating below 1 never matches, so
				// firing would not stop here.
				if (hardpoint1_times_fired == (playerHardpointsRatings.get(0))) {
					hardpoint1_times_fired = 0;
					hardpoint1_firing = false;
				}

			}

			if (hardpoint2_firing) {
				hardpoint2_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					// Mounts on hardpoint 2 mostly mirror hardpoint 1 across the hull axis, with y
					// and the angle negated.
					firingPlayerWeapons(1, new Point(6, 8), Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					firingPlayerWeapons(1, new Point(-20, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_procyon")) {
					firingPlayerWeapons(1, new Point(-10, 0), Math.PI / 2);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(1, new Point(40, 0), 0);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(1, new Point(5, 10), Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(1, new Point(-22, 22), Math.PI / 2);
				}else if (playershipType.equals("vc_guard")) {
					firingPlayerWeapons(1, new Point(0, 24), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(1, new Point(35, 52), Math.PI / 2);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(1, new Point(12, 5), Math.PI / 2);
				} else if (playershipType.equals("selfish_sister")) {
					firingPlayerWeapons(1, new Point(26, 13), Math.PI / 4);
			    } else if (playershipType.equals("sv_stinger")) {
					firingPlayerWeapons(1, new Point(-4, 0), Math.PI / 4);
				} else if (playershipType.equals("sv_scavenger")) {
					firingPlayerWeapons(1, new Point(-10, 19), 0);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(1, new Point(-30, 70), 0);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(1, new Point(38, 15), Math.PI / 4);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(1, new Point(45, 30), 0);
				}

			if (hardpoint2_times_fired == (playerHardpointsRatings.get(1))) {
					hardpoint2_times_fired = 0;
					hardpoint2_firing = false;
				}
			}
			if (hardpoint3_firing) {
				hardpoint3_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(2, new Point(-26, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_ross")) {
					firingPlayerWeapons(2, new Point(-40, 0),
							Math.PI);
				} else if (playershipType.equals("pr_shoemaker")) {
					firingPlayerWeapons(2, new Point(22, 10), Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(2, new Point(-18, 20),
							Math.PI / 2);
				}else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(2, new Point(-44, 22), Math.PI / 2);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(2, new Point(-30, 60), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(2, new Point(10, 10), 3 * Math.PI / 4);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(2, new Point(-25, 10), 3 * Math.PI / 4);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(2, new Point(25, 25), Math.PI / 2);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(2, new Point(45, 15), 0);
				}

				if (hardpoint3_times_fired == (playerHardpointsRatings.get(2))) {
					hardpoint3_times_fired = 0;
					hardpoint3_firing = false;
				}

			}

			if (hardpoint4_firing) {
				hardpoint4_times_fired++;
				if (playershipType.equals("pr_frigate")) {
					firingPlayerWeapons(3, new Point(-26, -10),
							-Math.PI / 2);
				} else if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(3, new Point(-36, 10),
							3 * Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(3, new Point(-66, 22), Math.PI / 2);
				} else if (playershipType.equals("sv_cruiser")) {
					firingPlayerWeapons(3, new Point(-30, -60), 0);
				} else if (playershipType.equals("vc_cruiser")) {
					firingPlayerWeapons(3, new Point(10, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("confidence")) {
					firingPlayerWeapons(3, new Point(-25, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("rf_hammer")) {
					firingPlayerWeapons(3, new Point(25, -25), -Math.PI / 2);
				} else if (playershipType.equals("rf_phantom")) {
					firingPlayerWeapons(3, new Point(45, -15), 0);
				}

				if (hardpoint4_times_fired == (playerHardpointsRatings.get(3))) {
					hardpoint4_times_fired = 0;
					hardpoint4_firing = false;
				}

			}

			if (hardpoint5_firing) {
				hardpoint5_times_fired++;
				if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(4, new Point(-36, -10),
							-3 * Math.PI / 4);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(4, new Point(-66, -22),
							-Math.PI / 2);
				}

				// This reads index 4, so the ratings list needs at least five entries whenever
				// this flag is set.
				if (hardpoint5_times_fired == (playerHardpointsRatings.get(4))) {
					hardpoint5_times_fired = 0;
					hardpoint5_firing = false;
				}

			}

			if (hardpoint6_firing) {
				hardpoint6_times_fired++;
				if (playershipType.equals("pr_nova")) {
					firingPlayerWeapons(5, new Point(-18, -20),
							-Math.PI / 2);
				} else if (playershipType.equals("pr_yidilzi")) {
					firingPlayerWeapons(5, new Point(-44, -22),
							-Math.PI / 2);
				}

				// This reads index 5, so the ratings list needs six entries whenever this flag is
				// set.
				if (hardpoint6_times_fired == (playerHardpointsRatings.get(5))) {
					hardpoint6_times_fired = 0;
					hardpoint6_firing = false;
				}

			}
		}
	}
}
