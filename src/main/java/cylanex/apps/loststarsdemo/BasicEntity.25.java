package cylanex.apps.loststarsdemo;

import java.util.LinkedList;

/*
 * This file holds a few of the AI routines of the BasicEntity class that
 * steer an entity, pick its weapons and change its mode.
 * The members it calls but does not define here are listed below.
 *
 * public Heading getHeadingToLocation(Point destination)
 * public Heading getHeadingToGridSquare(GridPoint destination)
 * public void setTargetHeading(Heading newHeading)
 * private void actionTransitionToCircleTarget(int direction)
 * private void actionCircleTarget(int direction)
 * private void actionKeepDistanceFromTarget()
 * private boolean actionHasClearLineOfSight()
 * private void actionFireForeCannon()
 * private void actionFireRearCannon()
 * private void actionFireLeftBroadsideCannon()
 * private void actionFireRightBroadsideCannon()
 * public void toggleThrust(boolean b)
 * public boolean getIsDead()
 * private float getDistanceToTarget()
 * public float getDistanceToEntity(BasicEntity e)
 * public float getDistanceToGridPoint(GridPoint gp)
 * private void updateTarget()
 * private Heading getHeadingToTarget()
 * private Heading findClearHeading(int radius)
 * private void actionScoot()
 * private boolean getHasClearLineOfMotion(int range, Heading h)
 * private boolean getHasClearLineOfMotion(int range)
 * public Point getRelativePosition()
 * private Heading newRandomHeading()
 * private Heading newRandomHeading(int minChange)
 * private void broadside_weapons_AI()
 */
public class BasicEntity {

	private float maxSpeed; // max steady state velocity
	private float velocity; // internal velocity meter

	private boolean AIactive = true;
	private boolean strongLeash = false;
	private GridMap map;

	private int firingRange;

	private GridPoint leashLocation;
	private int leashDistance; // distance entity will tolerate from its leash location
	private int strongLeashDistance;
	private boolean leashed;
	private boolean stuck;

	private BasicEntity targetEntity;
	private DiceRoller dice;
	private int AIMode; // current state of the AI state machine
	private int AIChangeCooldown;
	private int AIRepeatCooldown;
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer;
	private TickTimer AIRepeatTimer;

	private boolean thrustActive;

	private Heading heading;
	private Heading velocityHeading; // this is where we are going.
	private Heading targetHeading;

	/**
	 * Runs one AI step against "pr" targets in three stages: broadside fire, mode changes gated by
	 * AIModeLastChangedTimer and AIChangeCooldown, then mode actions gated by AIRepeatTimer and
	 * AIRepeatCooldown. The strong leash replaces the action stage entirely.
	 */
	private void pr_shoemaker_AI() {
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				// The fired flag allows at most one broadside shot per call, and later targets are
				// skipped once it is set. The range test is inclusive, so a target exactly at
				// firingRange still counts.
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					// A bearing strictly between 65 and 115 fires the right side, and one strictly
					// between -65 and -115 fires the left. Bearings of exactly ±65 or ±115 fire
					// neither side.
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > 65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < 115)) {
						actionFireRightBroadsideCannon();
						fired = true;
					}
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -115)) {
						actionFireLeftBroadsideCannon();
						fired = true;
					}
				}

			}

			// drop a dead or missing target and go back to scanning.
			if (AIMode != 0) {
				// The null test must come first, because getIsDead is only called on a non-null
				// target.
				if (targetEntity == null || targetEntity.getIsDead() == true) {
					AIMode = 1; // the target is dead.
					targetEntity = null;
				}
			}
			// mode changes, on their own cooldown.
			if (stuck == true) {
				// Being stuck pins the mode to 1 on every call and skips all mode changes. The
				// mode timer is not restarted here.
				AIMode = 1;
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
				switch (AIMode) {
				case 0: {
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					// A cooldown of 0 lets mode 1 be evaluated on the next call, as soon as any
					// tick has elapsed.
					AIChangeCooldown = 0;
					AIMode = 1;
				}
					break;
				case 1: {
					// I use this as an idle action, that allows the other actions to flow from.
					// it's going to be highest level.
					AIChangeCooldown = 4000;
					// If the target is 900 or farther away, the timer is not restarted, so mode 1
					// is checked again on every call after the first 4000 ticks.
					if (getDistanceToTarget() < 900) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						// A roll of 1 leads to mode 2, 2 to mode 3, 3 to mode 6 (or back to 1 when
						// within 50), and 4 to mode 15.
						int newMode = dice.rollTotal(1, 4);
						switch (newMode) {
						case 1: {
							AIMode = 2;
						}
							break;
						case 2: {
							AIMode = 3;
						}
							break;
						case 3: {
							if (getDistanceToTarget() > 50) {
								AIMode = 6;
							} else {
								AIMode = 1;
							}
						}
							break;
						case 4: {
							AIMode = 15;
						}
						default: // otherwise just ignore everything.
							break;

						}
					}

				}
					break;
				case 2: {
					// run up on guy, and then start circling.
					AIChangeCooldown = 3000;
					// The outer gate used the previous cooldown, not this one. For example, mode 1
					// picks mode 2 with a cooldown of 4000. The gate opens after 4000 ticks, 4000
					// > 3000 holds, and mode 2 switches to 4 on that same pass.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 3: {
					// same deal, but circling in opposite direction.
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 5;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 4: {
					// circling around the guy, to the left
					AIChangeCooldown = 12000;
					// When mode 4 is entered with a cooldown of 3000, the first pass only raises
					// the cooldown to 12000. The switch back to 1 happens about 12000 ticks after
					// entry.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 5: {
					AIChangeCooldown = 12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 6: {
					AIChangeCooldown = 500;
					updateTarget();
					// Reaching the target restarts the timer before the 10000-tick timeout is
					// checked, so both switches cannot fire on the same pass.
					if (getDistanceToTarget() < 50) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 7;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 7: {
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						// A roll of 1 returns to idle, and any other result goes to mode 8. Mode 8
						// leads back to 6, so 6, 7 and 8 can cycle until a roll or a timeout
						// breaks the loop.
						if (dice.rollTotal(1, 2) == 1) {
							AIMode = 1;
						} else {
							AIMode = 8;
						}
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 8: {
					// goes back to mode 6 after a short while.
					AIChangeCooldown = 1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 6;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 15: {
					// forced follow!
					AIChangeCooldown = 500;
					updateTarget();
					if (getDistanceToTarget() < 100) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 16;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 16: {
					// heading away.
					// will leave it, maybe pursue it later.
					AIChangeCooldown = 6000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						if (dice.rollTotal(1, 2) == 1) {
							AIMode = 1;
						} else {
							AIMode = 15;
						}
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 25: {
					AIChangeCooldown = 100;
					// This only keeps the cooldown at 3000. The exit from mode 25 happens in the
					// action stage.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}
					break;
				}
			}
			// sailing
			// the strong leash pulls the entity back before any mode action runs.
			if ((stuck == false) && (strongLeash == true) && (leashed == true)
					&& (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				// return to threshold
				toggleThrust(true);
				// This branch does not touch AIRepeatTimer, so the action stage runs as soon as
				// the entity is back inside strongLeashDistance.
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					switch (AIMode) {
					case 0: {
						AIRepeatCooldown = 0;
					}
						break;
					case 1: {
						if ((stuck == false) && (leashed == true)
								&& (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							// return to threshold
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							if (velocity < 0.5) {
								// A nearly stopped entity turns its target heading by 1 on each
								// 100-tick repeat until it moves again.
								setTargetHeading(targetHeading.addAngleReturnHeading(1));
							}
							AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								// A new random heading, changed by at least 90, is picked at most
								// every 4000 ticks.
								setTargetHeading(newRandomHeading(90));
							}
							// allows collision detection to correct trajectory
							if (velocity < 0.4) {
								// Restarting the timer here means the scoot in mode 25 is timed
								// from the moment the entity slowed below 0.4.
								AILastChangedTimer.storeTime(map.getGameTicks());
								AIMode = 25;
							}
						}
					}
						break;
					case 2: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 250) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(0);
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 3: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 250) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(1);
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 4: {
						// circling around the guy, to the left
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							// firingRange / 4 uses integer division. For example, a range of 250
							// gives 62, and a range below 4 gives 0, so this block never runs.
							if (getDistanceToTarget() < (firingRange / 4)) {
								Heading h = getHeadingToTarget();
								// The -20 offset here and the +20 in mode 5 match the direction
								// passed to actionCircleTarget.
								h.addAngle(-20);
								setTargetHeading(h);
								actionCircleTarget(0);
								if ((heading.angleBtwHeadings(targetHeading) < 30)
										&& (heading.angleBtwHeadings(targetHeading) > -30)) {
									actionFireForeCannon();
								}
							}
							actionKeepDistanceFromTarget();
						}

						// Mode 4 has no low-velocity check; a blocked path switches straight to
						// circling the other way.
						if (getHasClearLineOfMotion(1) == false) {
							AIMode = 5; // circle the other way when blocked.
						}
					}
						break;
					case 5: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < (firingRange / 4)) {
								Heading h = getHeadingToTarget();
								h.addAngle(20);
								setTargetHeading(h);
								actionCircleTarget(1);
								if ((heading.angleBtwHeadings(targetHeading) < 30)
										&& (heading.angleBtwHeadings(targetHeading) > -30)) {
									actionFireForeCannon();
								}
							}
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 6: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());
								velocityHeading.setHeading(getHeadingToTarget());
								if (getDistanceToTarget() < (firingRange / 4)) {
									setTargetHeading(getHeadingToTarget());
									if ((heading.angleBtwHeadings(targetHeading) < 30)
											&& (heading.angleBtwHeadings(targetHeading) > -30)) {
										actionFireForeCannon();
									}
								}
							} else {
								// Without line of sight, a roll of 1 or 2 gives approach mode 2 or
								// 3.
								int a = dice.rollTotal(1, 2) + 1;
								AIMode = a;
							}
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 7: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 8: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							actionKeepDistanceFromTarget();
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 15: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());

								// This follow mode uses half the firing range and a tighter window
								// of ±10 around the target heading, against ±30 in the circling
								// modes.
								if (getDistanceToTarget() < (firingRange / 2)) {
									if ((heading.angleBtwHeadings(targetHeading) < 10)
											&& (heading.angleBtwHeadings(targetHeading) > -10)) {
										actionFireForeCannon();
									}
								}
							} else {
								int a = dice.rollTotal(1, 2) + 1;
								AIMode = a;
							}
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 16: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// The escape direction is refreshed only every 1000 ticks, so the
							// entity keeps its course between updates.
							setTargetHeading(getHeadingToTarget().getOppositeHeading());
						}
						// allows collision detection to correct trajectory
						if (velocity < 0.4) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 25;
						}
					}
						break;
					case 25: {
						// collision avoidance vector active
						AIRepeatCooldown = 100;
						// The exit threshold below is computed from this forced speed. For
						// example, a maxSpeed of 4 on a grid size of 32 gives 25 * 4 / 32 = 3.125
						// ticks.
						velocity = maxSpeed;
						actionScoot();
						if (AILastChangedTimer
								.getElapsed(map.getGameTicks()) > ((25 * velocity) / map.getGridSize())) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							AIMode = 1;
						}
					}
						break;
					}
				}
			}
		}
	}

	/**
	 * Same structure as pr_shoemaker_AI, but against "rf" targets, with the left broadside only
	 * and different distances.
	 */
	private void rf_broadside_AI() {
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("rf");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) < -65)
							&& (heading
									.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())) > -115)) {
						actionFireLeftBroadsideCannon();
						fired = true;
					}
				}

			}
			// drop a dead or missing target and go back to scanning.
			if (AIMode != 0) {
				if (targetEntity == null || targetEntity.getIsDead() == true) {
					AIMode = 1; // the target is dead.
					targetEntity = null;
				}
			}
			// mode changes, on their own cooldown.
			if ((stuck == false) && (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown)) {
				switch (AIMode) {
				case 0: {
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
				}
					break;
				case 1: {
					// I use this as an idle action, that allows the other actions to flow from.
					// it's going to be highest level.
					AIChangeCooldown = 4000;
					// The target must be closer than 800 here, against 900 in pr_shoemaker_AI.
					if (getDistanceToTarget() < 800) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
						int newMode = dice.rollTotal(1, 1);
						// A result of 1 starts the approach in mode 2; a result of 2 starts the
						// follow in mode 15.
						switch (newMode) {
						case 1: {
							AIMode = 2;
						}
							break;
						case 2: {
							AIMode = 15;
						}
						default: // otherwise just ignore everything.
							break;

						}
					}

				}
					break;
				case 2: {
					// run up on guy, and then start circling.
					AIChangeCooldown = 3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 4;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 4: {
					// circling around the guy, to the left
					AIChangeCooldown = 12000;
					// Neither stage moves mode 4 to another mode, so the entity keeps circling
					// until a lost or dead target resets it to 1.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 15: {
					// forced follow!
					AIChangeCooldown = 500;
					updateTarget();
					// Within 300 the follow hands over to the approach in mode 2; after 10000
					// ticks it gives up and returns to idle.
					if (getDistanceToTarget() < 300) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 2;
						AIChangeCooldown = 3000;
					}
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1;
						AIChangeCooldown = 3000;
					}
				}
					break;
				case 25: {
					AIChangeCooldown = 100;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				}

					break;

				}
			}
			// sailing
			// the strong leash pulls the entity back before any mode action runs.
			if ((stuck == false) && (strongLeash == true) && (leashed == true)
					&& (getDistanceToGridPoint(leashLocation) > strongLeashDistance)) {
				// return to threshold
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			} else {
				if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
					AIRepeatTimer.storeTime(map.getGameTicks());
					switch (AIMode) {
					case 0: {
						AIRepeatCooldown = 0;
					}
						break;
					case 1: {
						if ((stuck == false) && (leashed == true)
								&& (getDistanceToGridPoint(leashLocation) > leashDistance)) {
							// return to threshold
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {

							AIRepeatCooldown = 100;
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 10000) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								setTargetHeading(newRandomHeading());
							}
							// Idle looks 4 ahead, while mode 25 only needs 3 clear to leave, so
							// the entity exits avoidance before idle would call it blocked again.
							if (getHasClearLineOfMotion(4) == false) {
								AIMode = 25;
							}
						}
					}
						break;
					case 2: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < 550) {
								setTargetHeading(getHeadingToTarget());
								actionTransitionToCircleTarget(0);
							}
							actionKeepDistanceFromTarget();
						}

						if (getHasClearLineOfMotion(1) == false) {
						}
					}
						break;
					case 4: {
						// circling around the guy, to the left
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(getHeadingToTarget());
							if (getDistanceToTarget() < (firingRange)) {
								Heading h = getHeadingToTarget();
								// Offsetting by 90 keeps the target abeam. The left broadside
								// fires only when the current heading is within 30 of that offset
								// heading.
								h.addAngle(90);
								setTargetHeading(h);
								actionCircleTarget(0);
								Heading t = heading.addAngleReturnHeading(0);
								if ((t.angleBtwHeadings(targetHeading) < 30)
										&& (t.angleBtwHeadings(targetHeading) > -30)) {
									actionFireLeftBroadsideCannon();
								}
							}
						}
					}
						break;
					case 15: {
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							if (actionHasClearLineOfSight() == true) {
								setTargetHeading(getHeadingToTarget());
							}
							// This is a second way into circling, from the action stage at 350,
							// besides the mode-change stage at 300.
							if (getDistanceToTarget() < 350) {
								AIMode = 4;
							}
						}

						if (getHasClearLineOfMotion(1) == false) {
						}

					}
						break;
					case 25: {
						// collision avoidance vector active
						AIRepeatCooldown = 100;
						if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							// A clear heading is searched every 100 ticks until a line of motion
							// of 3 is free.
							targetHeading = new Heading(findClearHeading(3));

							if (getHasClearLineOfMotion(3) == true) {
								AIMode = 1;
							}
						}
					}
						break;
					}
				}
			}

		}

	}

	/**
	 * The rear cannon fires at most once per call, at a "pr" target whose bearing is within ±10 of
	 * straight astern.
	 */
	private void pr_ross_AI() {
		// fires the rear cannon at targets behind, then runs the broadside weapons AI.
		if (AIactive) {
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired = false;
			for (BasicEntity e : t_list) {
				if ((fired == false) && !(getDistanceToEntity(e) > firingRange)) {
					if ((heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition())
							.getOppositeHeading()) > -10) && (heading.angleBtwHeadings(
									getHeadingToLocation(e.getRelativePosition()).getOppositeHeading()) < 10)) {
						actionFireRearCannon();
						fired = true;
					}
				}
			}
			// The broadside weapons AI runs on every call, whether or not the rear cannon fired.
			broadside_weapons_AI();
		}

	}

}
