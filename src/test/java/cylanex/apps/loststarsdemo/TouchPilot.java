package cylanex.apps.loststarsdemo;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays a level as a player does (tests only): it looks where things are (the player's ship is
 * drawn at the screen point (640, 400), everything else at its offset from the ship) and touches
 * the screen there, through the device's touches.
 */
public class TouchPilot {

	/** The dialogue's "next" button, right of the dialogue box. */
	public static final int NEXT_X = 1078, NEXT_Y = 548;

	private final Device device;

	public TouchPilot(Device device) {
		this.device = device;
	}

	public GameCore game() {
		return (GameCore) device.top();
	}

	public static int worldX(BasicEntity e) {
		return e.getMapGridLocation().getX() * 80 + e.getXYpoint().x;
	}

	public static int worldY(BasicEntity e) {
		return e.getMapGridLocation().getY() * 80 + e.getXYpoint().y;
	}

	public boolean dialogueShowing() {
		GameCore game = game();
		return game.gameDialogue != null && game.gameDialogue.getVisibility() == View.VISIBLE;
	}

	/** Taps "next" until the dialogue closes; returns how many taps it took. */
	public int readDialogue() {
		int taps = 0;
		while (dialogueShowing() && taps < 10) {
			device.tap(NEXT_X, NEXT_Y);
			taps++;
			device.pass(200);
		}
		return taps;
	}

	/** Waits for the next dialogue, then reads it. */
	public int awaitAndReadDialogue() {
		device.passUntil(this::dialogueShowing, 60000);
		return readDialogue();
	}

	/** Touches the screen in the direction (hx, hy) from the ship and waits until it has turned. */
	public void turnTo(double hx, double hy) {
		double l = Math.hypot(hx, hy);
		double ux = hx / l, uy = hy / l;
		device.tap(640 + (int) (ux * 250), 400 + (int) (uy * 250));
		GameCore game = game();
		device.passUntil(() -> game.player.getHeading().getX() * ux + game.player.getHeading().getY() * uy > 0.999, 8000);
	}

	/**
	 * Turns towards a point of the map and holds the thrust button until it has arrived (or the
	 * time is up), then lets go.
	 */
	public void thrustTowards(int worldX, int worldY, int thrustX, int thrustY, BooleanSupplier arrived, long maxMillis) {
		GameCore game = game();
		turnTo(worldX - worldX(game.player), worldY - worldY(game.player));
		device.touch(MotionEvent.ACTION_DOWN, thrustX, thrustY);
		device.passUntil(arrived, maxMillis);
		device.touch(MotionEvent.ACTION_UP, thrustX, thrustY);
	}

	/** Whether an entity whose type starts with the prefix is within four squares of the ship. */
	public boolean near(String prefix) {
		GameCore game = game();
		int px = game.player.getMapGridLocation().getX(), py = game.player.getMapGridLocation().getY();
		for (int x = px - 4; x <= px + 4; x++) {
			for (int y = py - 4; y <= py + 4; y++) {
				for (BasicEntity e : game.map.getGridSquare(x, y).getEntityArrayList()) {
					if (e != null && e.getEntityType().startsWith(prefix)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** The enemies still alive (the player's targets). */
	public List<BasicEntity> enemies() {
		List<BasicEntity> alive = new ArrayList<>();
		for (BasicEntity e : new ArrayList<>(game().map.getTargetList("pr"))) {
			if (e != null && !e.getIsDead()) {
				alive.add(e);
			}
		}
		return alive;
	}

	/**
	 * Where to shoot at a target, from the ship: where it will be when a shot (10 pixels a tick,
	 * fired within a few ticks) gets there, moving as it moves now relative to the ship.
	 */
	private static double[] lead(BasicEntity ship, BasicEntity target) {
		double dx = worldX(target) - worldX(ship), dy = worldY(target) - worldY(ship);
		double vx = target.getVelocity() * target.getVelocityHeading().getX() - ship.getVelocity() * ship.getVelocityHeading().getX();
		double vy = target.getVelocity() * target.getVelocityHeading().getY() - ship.getVelocity() * ship.getVelocityHeading().getY();
		double ticks = Math.hypot(dx, dy) / 10 + 6;
		return new double[] {dx + vx * ticks, dy + vy * ticks};
	}

	private static double distance(BasicEntity a, BasicEntity b) {
		return Math.hypot(worldX(a) - worldX(b), worldY(a) - worldY(b));
	}

	/**
	 * Fights a target with a broadside ship (pr_frigate: buttons 1 and 4 fire to the left of the
	 * heading, 2 and 3 to the right): closes in when it is far, turns a ready side towards where
	 * it is going and taps that side's ready buttons, until it is dead or the rounds run out.
	 */
	public void fightWithBroadsides(BasicEntity target, int rounds) {
		GameCore game = game();
		for (int round = 0; round < rounds && !target.getIsDead(); round++) {
			if (distance(target, game.player) > 400) {
				// Too far to hit a moving ship: fly closer first (the frigate's thrust button).
				thrustTowards(worldX(target), worldY(target), 100, 538,
						() -> target.getIsDead() || distance(target, game.player) < 250, 3000);
			}
			device.passUntil(() -> target.getIsDead() || game.hardpoint1_readyToFire || game.hardpoint2_readyToFire
					|| game.hardpoint3_readyToFire || game.hardpoint4_readyToFire, 60000);
			if (target.getIsDead()) {
				break;
			}
			boolean leftReady = game.hardpoint1_readyToFire || game.hardpoint4_readyToFire;
			boolean rightReady = game.hardpoint2_readyToFire || game.hardpoint3_readyToFire;
			double[] first = lead(game.player, target);
			// With both sides ready, use the one the ship turns to sooner.
			double leftward = game.player.getHeading().getX() * -first[1] + game.player.getHeading().getY() * first[0];
			boolean left = leftReady && (!rightReady || leftward >= 0);
			// A shot leaves at 90 degrees to the heading: the heading is the aim turned back by a
			// quarter. Aim twice, the second time from the turned ship.
			for (int aim = 0; aim < 2; aim++) {
				double[] at = lead(game.player, target);
				if (left) {
					turnTo(-at[1], at[0]);
				} else {
					turnTo(at[1], -at[0]);
				}
			}
			if (left) {
				tapIf(game.hardpoint1_readyToFire, 47, 311);
				tapIf(game.hardpoint4_readyToFire, 47, 435);
			} else {
				tapIf(game.hardpoint2_readyToFire, 153, 311);
				tapIf(game.hardpoint3_readyToFire, 152, 435);
			}
			device.pass(300);
		}
	}

	private void tapIf(boolean ready, int x, int y) {
		if (ready) {
			device.tap(x, y);
		}
	}
}
