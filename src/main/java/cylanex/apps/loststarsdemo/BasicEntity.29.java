package cylanex.apps.loststarsdemo;

public class BasicEntity {
	private float acceleration;
	private float maxSpeed;
	private float velocity;
	private boolean ionized = false;
	int spawnTime = 1000;
	
	private boolean AIactive = true;
	private boolean strongLeash = false; // whether we go right back to leash point if we get too far away
	private GridMap map; // the game board on which we exist
	private GridPoint leashLocation; // where we are leashed to if leashed
	private int leashDistance; // how far we can wander from the leash location
	private int strongLeashDistance; // distance at which we lock into returning to leash spot until rejoining
	private boolean leashed;
	private boolean stuck;
	String spawnerType;
	private BasicEntity targetEntity; // the entity this one is targeting
	private DiceRoller dice;
	private int AIMode;
	private int AIChangeCooldown; // min amount of time before AIMode can be changed
	private int AIRepeatCooldown; // min amount of time between running action in this AI Mode
	private TickTimer AILastChangedTimer;
	private TickTimer AIModeLastChangedTimer;
	private TickTimer AIRepeatTimer;
	private TickTimer ionTimer;
	
	public boolean canBeShotBy_pr;
	public boolean canBeShotBy_vc;
	public boolean canBeShotBy_rf;
	public boolean canBeShotBy_sv;
	
	private boolean thrustActive; // is the thruster on?
	
	
	private GridPoint mapGridLocation;
	
	private int currentHealth;
	
	// for heading and velocity the 'current' referes to what is actually happening, the 'target' is where the entity wants to go/wants to be heading
	private Heading heading;
	private Heading tempHeading;
	private Heading tempVelocityHeading;
	private Heading velocityHeading;
	private Heading targetHeading; // heading the entity will want to change to over time
	
	
	
/* =========================================
 * AI  
 */
	
	/* T R A N S P O R T   A I
	 * 
	 * - Mode 0 = switches straight to wander mode
	 * - Mode 1 = wander around, try to avoid collisions
	 * - Modes 6, 10, 11, 12 = timed modes that keep updating the target
	 */
	

	
	private void pr_transport_AI() {
		
		if (AIactive == true) {
			
			// Mode 0 is exempt, so it can still hand over to wander mode through its own case.
			if (AIMode != 0 && (targetEntity == null || targetEntity.getIsDead())) {
				AIMode = 1; // if we aren't mode 0, and there is no target/target dead, go back to wander AI
				targetEntity = null; // cancel target if dead or lost
			}
			
			
			// Being stuck forces wander mode regardless of cooldown, and it also disables both
			// leash returns below.
			if (stuck) { // if stuck, fall back to wander mode
				AIMode = 1;
			} else if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) { // only allow AIMode to change if it hasn't been changed recently
	
				switch (AIMode) {
	
				/* - Mode 0 = switch to wander mode
				*/
				case 0:
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown = 0;
					AIMode = 1;
					break;
				/* - Mode 1 = wander around, try to avoid collisions
				 */
				case 1:
					// Mode 1 resets this to 8000 on every pass, and it stays 8000 until the next
					// mode's own case runs. So a switch to mode 10 first reaches case 10 after
					// 8000 ticks, and mode 10 ends after 10000 ticks.
					AIChangeCooldown = 8000;
	
					if (getDistanceToTarget() < 800) { // if target within 800 units
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive = true;
	
						
							
						// newMode is always 3. A target farther than 100 units gets mode 10, and a
						// closer one keeps mode 1.
						int newMode = 3;
	
						switch (newMode) {
							
							// With no break this falls into default, which only breaks.
							case 3:
								if (getDistanceToTarget() > 100)
									AIMode = 10;
								else
									AIMode = 1;
							
							default:
								break;
							
							}
							
		
						} else { // occasionally switch to mode 12
							
							// Only a roll of 3 switches to mode 12.
							int newMode = dice.rollTotal(1, 4);
							switch(newMode) {
							
							case 3:
								AIMode = 12;
								
							default:
								break;
							}
							
							
						}
					break;
	
				case 10:
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 ) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1; // calm down and go back to wander AI
						AIChangeCooldown = 3000;
					}
				break;
	
				case 6:
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 ) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode = 1; // calm down and go back to wander AI
						AIChangeCooldown = 3000;
					}
					
				break;
				
				// Mode 11 has no exit of its own. It leaves only when the target is lost or dies,
				// or the entity gets stuck.
				case 11: // keeps the mode, only resets the change timer
					AIChangeCooldown = 500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500) {
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown = 3000;
					}
				break;
				
				
				
				case 12:
						AIChangeCooldown = 500;
						updateTarget();
						if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 ) {
							AIModeLastChangedTimer.storeTime(map.getGameTicks());
							AIMode = 1; // calm down and go back to wander AI
							AIChangeCooldown = 3000;
						}
				break;
						
				default:
					break;
	
				}
			}
			
			// A strong leash skips the repeat cooldown and leaves AIRepeatTimer unstamped, so the
			// normal AI action runs as soon as the entity is back inside strongLeashDistance.
			if (!stuck && strongLeash && leashed && getDistanceToGridPoint(leashLocation) > strongLeashDistance) { // if strong leash active and out of strong leash distance, bypass AI repeat cooldown and return to leash point
				toggleThrust(true);
				setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation))); // go back to leash location immediately
			} else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
				AIRepeatTimer.storeTime(map.getGameTicks());
				switch (AIMode) {
			
					/*
					* - Mode 0 = do nothing
					*/
					case 0:
						AIRepeatCooldown = 0;
					break;
			
					/*
					* - Mode 1 = wander
					*/
					case 1:
						// The plain leash is checked only in wander mode and only when the repeat
						// cooldown allows.
						if (!stuck && leashed && getDistanceToGridPoint(leashLocation) > leashDistance) { // if anchor exists and we are out of range of it, move back in range of it
							toggleThrust(true);
							setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
						} else {
							AIRepeatCooldown = 500;
							// A random course change happens at most every 4000 ticks, while
							// collision and distance checks run every 500.
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) { //occasionally change course to random direction
							AILastChangedTimer.storeTime(map.getGameTicks());
							thrustActive = true;
							setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						}
			
	
						break;

						case 10:
							
							AIRepeatCooldown = 100;
							
							
							if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
								AILastChangedTimer.storeTime(map.getGameTicks());
								thrustActive = true;
								
								/* if velocity drops to about 0, reverse heading at full speed */
								
								if (velocity <= 0.1) {
									targetHeading = heading.getOppositeHeading();
									velocity = maxSpeed;
								}
								
								if (!getHasClearLineOfMotion(4)) {
									setTargetHeading(findClearHeading(4));
								}
								else {
									
									if (getDistanceToEntity(targetEntity) < 550.0f) {
										
									}
								}
							}
							
							
							break;	
							
							
					/*
					 * Speed depends on distance to target; turns away from the target when it is in sight
					 */
							case 6:
								
								AIRepeatCooldown = 100;
								
								
								if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
									AILastChangedTimer.storeTime(map.getGameTicks());
									
										
										// Within 300 units the entity flees at full speed,
										// otherwise at half of maxSpeed.
										if (getDistanceToTarget() < 300.0f) {
											velocity = maxSpeed;
										}
										else
											velocity = maxSpeed / 2.0f;
								
									
									
									if (getHasClearLineOfMotion(4)) {
										
										if (actionHasClearLineOfSight()) {
											setTargetHeading(getHeadingToTarget().getOppositeHeading());
										}
									}
									else {
										
										// When the way is blocked, this sets the velocity heading
										// rather than the target heading.
										setVelocityHeading(findClearHeading(4));					
									}
								}
								
								if (getDistanceToEntity(targetEntity) < 550.0f) {
									
								}
									
									
									break;	
	
	
					default:
						break;
				}
			}
		}
	}
	
/* 	AI
 * =========================================
 */
	
	public int getSpawnTime() {
		
		return spawnTime;
		
	}
	
	public void setSpawnerType(String sp) {
		
		spawnerType = sp;
		
	}
	
	public float getMaxSpeed() {
		
		return maxSpeed;
		
	}
	
	public GridPoint getGridPoint() {
		
		
		return new GridPoint(mapGridLocation);
		
	}
	
	
	
public void setAcceleration(float f) {
	
	acceleration = f;
	
}
public void setMaxSpeed(float f) {
	
	// Stored as a magnitude, so -5 becomes 5.
	maxSpeed = Math.abs(f);
	
}

/**
 * Each heading gets its own Heading, so changing one later leaves the other two alone.
 */
public void setAllHeadings(Heading h) {
	
	setHeading(new Heading(h));
	setVelocityHeading(new Heading(h));
	setTargetHeading(new Heading(h));
	
}

public void setCurrentHealth(int i) {
	

	currentHealth = i;
	
}



/**
 * Allied here means that faction's shots cannot hit this entity.
 */
public boolean getAlliedWithSV() {
	
	return !canBeShotBy_sv;
	
}

public boolean getAlliedWithVC() {
	
	return !canBeShotBy_vc;
	
}

public boolean getAlliedWithRF() {
	
	return !canBeShotBy_rf;	
	
}

public boolean getAlliedWithPR() {
	
	return !canBeShotBy_pr;
	
}

/**
 * Keeps the headings as they were when hit, and ionTimer marks when the ionization started.
 */
public void ShotByIon() {
	
	ionized = true;
	tempVelocityHeading = new Heading(velocityHeading);
	tempHeading = new Heading(heading);
	ionTimer.storeTime(map.getGameTicks());
	
}




}
