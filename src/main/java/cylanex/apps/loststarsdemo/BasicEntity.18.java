package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

/**
 * One entity on the GridMap holding health, shields, faction hit rules and per-mount cannon
 * timers. Behaviour is chosen by comparing entityType strings, so entityType, map and the timers a
 * type uses must be non-null before any action runs. Types not listed in a fire method do nothing
 * there.
 */
public class BasicEntity {
	/**
	 * Set once any damaging call reports player damage and never cleared here. It decides whether
	 * the kill counts toward the player's total.
	 */
	private boolean shotByPlayer = false;
	private boolean invulnerable = false;
	
	private GridMap map;
	
	public String faction;
	
	private boolean isDead;
	
	private boolean hasDeathDecayTimer;
	private TickTimer deathDecayTimer;
	
	/**
	 * Per-faction damage gates checked in actionHasBeenShot for every entity except the player
	 * ship taking non-"pr" fire.
	 */
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	
	// ship shield
	private TickTimer shieldRechargeTimer;
	
	
	// Ship cannon timers and action values
	private TickTimer foreCannonTimer;
	/**
	 * Shared volley rule for every cannon: a shot fires only when more ticks than the current
	 * cooldown have passed (strict >), and each shot resets the cooldown to the small value. Once
	 * shots-per-volley shots are counted, the counter resets and the big cooldown applies.
	 * Example: 3 shots, small 5, big 60 gives shots at least 6 ticks apart, then a pause of at
	 * least 61 ticks.
	 */
	private int foreCannonShotsPerVolley;
	private int foreCannonCooldown;
	private int foreCannonCooldown_small;
	private int foreCannonCooldown_big;
	private int foreCannonTimesFired;
	
	private TickTimer left_broadsideCannonTimer;
	private int left_broadsideCannonShotsPerVolley;
	private int left_broadsideCannonCooldown;
	private int left_broadsideCannonCooldown_small;
	private int left_broadsideCannonCooldown_big;
	private int left_broadsideCannonTimesFired;
	
	private TickTimer right_broadsideCannonTimer;
	private int right_broadsideCannonShotsPerVolley;
	private int right_broadsideCannonCooldown;
	private int right_broadsideCannonCooldown_small;
	private int right_broadsideCannonCooldown_big;
	private int right_broadsideCannonTimesFired;
	
	private TickTimer rearCannonTimer;
	private int rearCannonShotsPerVolley;
	private int rearCannonCooldown;
	private int rearCannonCooldown_small;
	private int rearCannonCooldown_big;
	private int rearCannonTimesFired;
	
	private int currentShields;
	
	private Context gameContext;
	
	private String entityType;
	
	private GridPoint mapGridLocation;
	
	private int currentHealth;
	
	/**
	 * Rear mount fires straight back (angle PI) from an offset behind the ship.
	 */
	private void actionFireRearCannon() {
		if (entityType.equals("vc_prospector")) {
			if (rearCannonTimer.getElapsed(map.getGameTicks()) > rearCannonCooldown) {
				rearCannonCooldown = rearCannonCooldown_small;
				rearCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-85, 0), Math.PI, "vc");
				rearCannonTimesFired++;
				if (rearCannonTimesFired == rearCannonShotsPerVolley) {
					rearCannonTimesFired = 0;
					rearCannonCooldown = rearCannonCooldown_big;
				}
			}
		} else if (entityType.equals("pr_ross")) {
			if (rearCannonTimer.getElapsed(map.getGameTicks()) > rearCannonCooldown) {
				rearCannonCooldown = rearCannonCooldown_small;
				rearCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-40, 0), Math.PI, "pr");
				rearCannonTimesFired++;
				if (rearCannonTimesFired == rearCannonShotsPerVolley) {
					rearCannonTimesFired = 0;
					rearCannonCooldown = rearCannonCooldown_big;
				}
			}
		}
	}
	
	/**
	 * Left broadside fires at -PI/2. Offsets are relative to the ship, with the left side using
	 * negative y to mirror the right method.
	 */
	private void actionFireLeftBroadsideCannon() {
		if (entityType.equals("rf_broadside")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(70, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(30, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(00, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-40, -20), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, -20), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}
		} else if (entityType.equals("rf_crimsongiant")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-100, -45), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, -45), -Math.PI/2, "rf");
				actionFireWeapon(new Point(-60, -45), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}			
		} else if (entityType.equals("leo_carina")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// The outer two muzzles fire blanks while only the middle one fires a real shot,
				// and all three count as a single volley step.
				actionFireBlankWeapon(new Point(-51, -20), -Math.PI/2, "pr");
				actionFireWeapon(new Point(-34, -20), -Math.PI/2, "pr");
				actionFireBlankWeapon(new Point(-17, -20), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}		
		} else if (entityType.equals("rf_hammer")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(25, -25), -Math.PI/2, "rf");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("vc_cruiser")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// This mount fires under the entity's own faction field rather than a fixed
				// faction string.
				actionFireWeapon(new Point(35, -52), -Math.PI/2, faction);
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_procyon")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-10, 0), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_ross")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-20, -10), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_shoemaker")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(22, -10), -Math.PI/2, "pr");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("sv_battleship")) {
			if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
				left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
				left_broadsideCannonTimer.storeTime(map.getGameTicks());
				// Four shots leave per trigger, yet the volley counter advances by one.
				actionFireWeapon(new Point(00, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(05, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(40, -20), -Math.PI/2, "sv");
				actionFireWeapon(new Point(45, -20), -Math.PI/2, "sv");
				left_broadsideCannonTimesFired++;
				if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
					left_broadsideCannonTimesFired = 0;
					left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
				}
			}			
		}
	}
	
	/**
	 * Mirror of the left broadside with positive y offsets and angle PI/2. Keep offsets in step
	 * when editing either side.
	 */
	private void actionFireRightBroadsideCannon() {
		if (entityType.equals("rf_crimsongiant")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-100, 45), Math.PI/2, "rf");
				actionFireWeapon(new Point(-80, 45), Math.PI/2, "rf");
				actionFireWeapon(new Point(-60, 45), Math.PI/2, "rf");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}			
		} else if (entityType.equals("leo_carina")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireBlankWeapon(new Point(-51, 20), Math.PI/2, "pr");
				actionFireWeapon(new Point(-34, 20), Math.PI/2, "pr");
				actionFireBlankWeapon(new Point(-17, 20), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}		
		} else if (entityType.equals("rf_hammer")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(25, 25), Math.PI/2, "rf");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("vc_cruiser")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(35, 52), Math.PI/2, faction);
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_procyon")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(10, 0), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_ross")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-20, 10), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("pr_shoemaker")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(22, 10), Math.PI/2, "pr");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}	
		} else if (entityType.equals("sv_battleship")) {
			if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
				right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
				right_broadsideCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(00, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(05, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(40, 20), Math.PI/2, "sv");
				actionFireWeapon(new Point(45, 20), Math.PI/2, "sv");
				right_broadsideCannonTimesFired++;
				if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
					right_broadsideCannonTimesFired = 0;
					right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
				}
			}			
		}
	}
	
	/**
	 * Left and right fore cannons share one timer, cooldown and counter. A right shot inside the
	 * cooldown of a left shot is dropped, and both sides count toward the same volley.
	 */
	private void actionFireForeLeftCannon() {
		if (entityType.equals("rf_hammer")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(38, -15), -Math.PI/4, "rf");
				foreCannonTimesFired++;
				// Because the test is ==, a shots-per-volley of zero or less never matches. The
				// counter then keeps rising and the big cooldown never applies.
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("sv_stinger")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-4, 0), -Math.PI/4, faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("vc_cruiser")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				// The fore mounts of this type aim at -3PI/4 and 3PI/4 rather than the PI/4 pair
				// used by the others.
				actionFireWeapon(new Point(10, -10), -3*(Math.PI/4), faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
	}
	
	private void actionFireForeRightCannon() {
		if (entityType.equals("rf_hammer")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(38, 15), Math.PI/4, "rf");
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("sv_stinger")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(-4, 0), Math.PI/4, faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		} else if (entityType.equals("vc_cruiser")) {
			if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
				foreCannonCooldown = foreCannonCooldown_small;
				foreCannonTimer.storeTime(map.getGameTicks());
				actionFireWeapon(new Point(10, 10), 3*(Math.PI/4), faction);
				foreCannonTimesFired++;
				if (foreCannonTimesFired == foreCannonShotsPerVolley) {
					foreCannonTimesFired = 0;
					foreCannonCooldown = foreCannonCooldown_big;
				}
			}
		}
	}
	
	/**
	 * The faction parameter hides the field of the same name. Here it is the shooter's faction.
	 */
	public void actionHasBeenShot(String faction, int dmg, boolean playerDamage) {
		// Invulnerable entities ignore the hit entirely, including the player-damage flag.
		if (!invulnerable) {
			if (entityType.equals("playership") && !faction.equals("pr")) {
				// The player ship ignores non-"pr" hits that land within 15 ticks of the last
				// accepted hit. The early return also skips the shotByPlayer flag below.
				if (shieldRechargeTimer.getElapsed(map.getGameTicks()) < 15) {
					return;
				} else {
					shieldRechargeTimer.storeTime(map.getGameTicks());
					// Shields absorb damage first. Example: shields 10, dmg 25 leaves shields 0
					// and takes 15 from health, and only that bleed-through case shakes the
					// screen.
					if (currentShields >= (dmg)) {
						currentShields -= dmg;
					} else {
						int bleedthrough = dmg - currentShields;
						currentShields = 0;
						currentHealth -= bleedthrough;
						map.startScreenShake(350, 3);
					}
				}
			} else if (faction.equals("pr") && canBeShotBy_pr) {
				currentHealth -= dmg;
			} else if (faction.equals("vc") && canBeShotBy_vc) {
				currentHealth -= dmg;
			} else if (faction.equals("rf") && canBeShotBy_rf) {
				currentHealth -= dmg;
			} else if (faction.equals("sv") && canBeShotBy_sv) {
				currentHealth -= dmg;
			}
			
			// Health never goes below zero, so callers can test for death with == 0.
			if (currentHealth <= 0) {
				currentHealth = 0;
			}
			
			// This is set even when no branch applied damage. Only invulnerability or the shield
			// grace window stop it.
			if (playerDamage) {
				shotByPlayer = true;
			}
		}
	}
	
	public void actionKill() {
		deathDecayTimer.storeTime(map.getGameTicks());
		isDead = true;
		
		// Nothing guards against repeat calls. Each call with shotByPlayer set adds another kill.
		if (shotByPlayer) {
			// increase the player's kill counter
			SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("totalPlayerKills", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			int currentCount = sp.getInt("totalPlayerKills", 0);
			currentCount += 1;
			// clear() drops every other key in this preferences file before the new count is
			// written. commit() writes synchronously.
			editor.clear();
			editor.putInt("totalPlayerKills", currentCount);
			editor.commit();
		}
		
		// Without a decay timer the entity leaves the grid at once. Otherwise isDead and the
		// stored death tick are all this method records.
		if (!hasDeathDecayTimer) {
			map.removeEntityFromGrid(mapGridLocation, this);
		}
	}
	

}
