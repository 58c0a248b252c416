package cylanex.apps.loststarsdemo;
import java.util.LinkedList;

public class BasicEntity {
	
	// - - - GENERAL VARIABLES - - - 
	
	private float maxSpeed;				// top velocity of the entity
	private float velocity;				// current velocity (thrust amount)
	
	private boolean AIactive = true;				// is this entity subject to game AI
	
	/**
	 * When set, being farther than strongLeashDistance from leashLocation overrides every mode
	 * decision until the entity is back inside.
	 */
	private boolean strongLeash = false;
	
	private GridMap map;						// the map containing the entity
	
	private int firingRange;						// preferred weapon's range
	

	// - - - AI VARIABLES - - - 
	
	private GridPoint leashLocation;	// location the entity is leashed to
	private int leashDistance;			// how far an entity can be from its leashLocation when not engaged with target
	private int strongLeashDistance;

	private boolean leashed;
	public String faction;
	private boolean stuck;				// whether the entity is stuck
	
	
	// - - - FACTION / TARGET VARIABLES - - - 
	
	private BasicEntity targetEntity;				// the entity that the AI is doing a mode action on
	
	
	// - - - AI VARIABLES - - - 
	
	private DiceRoller dice;							// roller for use by the entity AI
	private int AIMode;									// current mode of entity's artificial intelligence
	
	private int AIChangeCooldown;						// cooldown for entity AIMode, determines how often entity thinks
	/**
	 * Minimum ticks between decision-pass runs. Each mode resets it when its decision runs.
	 */
	private int AIRepeatCooldown;
	
	private TickTimer AILastChangedTimer;		// time of the last AI action
	private TickTimer AIModeLastChangedTimer;	// time last changed to another AIMode
	/**
	 * Time of the last decision-pass run, compared against AIRepeatCooldown.
	 */
	private TickTimer AIRepeatTimer;
	
	
	// - - - DYNAMIC HEADING VARIABLES - - - 
	
	private boolean thrustActive;						// whether thrust is desired by entity (what the AI asks for)
	
	private Heading heading;							// orientation of the entity object
	
	private Heading targetHeading;					// orientation of the entity object the AI desires
		

	/**
	 * Runs two timed passes each call: mode changes gated by AIChangeCooldown, then actions gated
	 * by AIRepeatCooldown. A mode set in the first pass is acted on by the second pass in the same
	 * call. Modes as labelled below: 0 inactive, 1 patrol, 6 attack, 10 retreat, 11 strafe, 12
	 * chase.
	 */
	private void rf_minelayer_AI()
	// minelayer: drops mines
	{
		if (this.AIactive == true)		// only act when game AI is active
		{
			
			// mode change timers
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (AIMode)
				{
					// inactive
					case 0:
					{
						AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						// Inactive is left in this same call, so the decision pass below already
						// runs patrol. A cooldown of 0 lets patrol's own mode check run on the
						// next call.
						AIChangeCooldown = 0;
						AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						AIChangeCooldown = 8000;
						
						if ( getDistanceToTarget() < 800 )
						{
							AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							// newMode is fixed at 3, so only case 3 runs. Within 800 but beyond
							// 100 the entity switches to retreat (10); at 100 or less it stays on
							// patrol with the mode timer restamped.
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (getDistanceToTarget() > 100) AIMode = 10;
									else AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							// Only a result of 3 switches to chase (12); every other value leaves
							// the entity on patrol. This path does not restamp the mode timer, so
							// once more than 8000 ticks have passed the roll repeats on every call
							// until it yields 3.
							newMode = dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							// After 10000 ticks in this mode the entity falls back to patrol. The
							// 3000 cooldown only delays patrol's first check, which then sets its
							// own 8000.
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							// Strafe never changes mode here; it is left only through the decision
							// pass, to chase or retreat.
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							// Chase lasts just over 4000 ticks before falling back to patrol.
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
			
			// AI decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							this.AIRepeatCooldown = 500;
							
							// A new random heading is picked at most every 4000 ticks, while
							// avoidance and distance keeping run on every repeat (500).
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
						break;
					}
					
										
					// attack nova
					case 6:
					{
							this.AIRepeatCooldown = 100;
							
							// This inner gate and the repeat cooldown are both 100, so steering
							// updates on nearly every repeat. The mine drop sits outside the gate
							// and runs on every repeat.
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								// set velocity by distance to target
								
								if (getDistanceToTarget() < 300)
								{
									// Full speed under 300 from the target, half speed otherwise.
									this.velocity = maxSpeed;
								}
								else
								{
									this.velocity = maxSpeed/2;
								}
								
								// check for obstacles and clear path
								if ( getHasClearLineOfMotion(4) == true )
								{
									// is target in LOS?
									if ( actionHasClearLineOfSight() == true )
									{
										// change target heading to new opposite of target heading
										this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
									}
								}
								else
								{
									// find and set a new clear heading!
									this.setVelocityHeading(findClearHeading(4));
								}
								
							}
						
						
						actionDropMine();
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								// Near-zero speed means the retreat has stalled, so the entity
								// turns around and restarts at full speed.
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								// Mines drop only when the path ahead is clear; otherwise this
								// step is spent turning to a clear heading.
								if ( getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								else
								{
									actionDropMine();
								}
								
							}
						
						
						break;
					}
					
					
					// strafe
					case 11:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								
								// check if in LoS
								if (this.actionHasClearLineOfSight() == true)
								{
									// heading within 45 degrees of target heading
									if (this.heading.angleBtwHeadings(this.targetHeading) < 45 && 
											this.heading.angleBtwHeadings(this.targetHeading) > -45)
									{
										AIMode = 12;
										
									}
								}
								else // if not in LoS
								{
									// Out of sight and beyond 800, strafing gives way to retreat;
									// out of sight within 800, the entity keeps strafing.
									if (this.getDistanceToTarget() > 800)
									{
										AIMode = 10;
									}
								}
								
							}
						
						
						break;
					}
					
					// chase
					case 12:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								// Heads away from the target, dropping a mine each 100-tick step.
								this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								
								actionDropMine();
								
							}
						
						
						break;
					}
					
				}
			}
			
		}
	}	
	
	
	
	// - - - AI Methods - - - 
	
	
	private void pr_nova_AI()
	// Processing part for NOVA class ships
	{

		if (this.AIactive == true)		// only act when game AI is active
		{
			// This runs before the timers, so a lost or dead target drops the entity to patrol
			// with a null target. Mode 0 is exempt, so an inactive entity still makes its own 0 to
			// 1 transition.
			if ( (this.AIMode != 0) && ((this.targetEntity == null) || (this.targetEntity.getIsDead() == true)) ) // does entity have a target?
			{
				this.AIMode = 1;
				this.targetEntity = null;
			}
			
			
			// mode change timers
			if (this.stuck == true)
			{
				// Being stuck forces patrol on every call and skips the mode-change pass with its
				// timer restamps. It also disables both leash pulls below.
				this.AIMode = 1;
			}
			else if (this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						this.AIChangeCooldown = 0;
						this.AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						this.AIChangeCooldown = 8000;
						
						if ( this.getDistanceToTarget() < 800 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (this.getDistanceToTarget() > 100) this.AIMode = 10;
									else this.AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							newMode = this.dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									this.AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
						// invoke any immediate changes on the strongLeash / leash values
			if (this.stuck == false && strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
				// return to leash
				this.toggleThrust(true);
				// While the entity is outside strongLeashDistance this replaces the whole decision
				// pass and the repeat timer is not restamped.
				this.setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
			else
			{ 
			
			// AI cycle based decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				// There are no strafe (11) or chase (12) cases here, so in those modes the nova
				// only runs the timed mode changes.
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							// Weak leash: outside leashDistance, patrol only steers home and the
							// repeat cooldown keeps its previous value.
							if (this.stuck == false && this.leashed == true && this.getDistanceToGridPoint(this.leashLocation) > this.leashDistance)
							{
								this.toggleThrust(true);
								this.setTargetHeading(new Heading(this.getHeadingToGridSquare(this.leashLocation)));
							}
							else
							{
							this.AIRepeatCooldown = 500;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
							}
						break;
					}
					
										
					// attack nova
					case 6:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								// set velocity by distance to target
								
								if (this.getDistanceToTarget() < 300)
								{
									this.velocity = maxSpeed;
								}
								else
								{
									this.velocity = maxSpeed/2;
								}
								
								// check for obstacles and clear path
								if ( this.getHasClearLineOfMotion(4) == true )
								{
									// is target in LOS?
									if ( this.actionHasClearLineOfSight() == true )
									{
										// change target heading to new opposite of target heading
										this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
									}
								}
								else
								{
									// find and set a new clear heading!
									this.setVelocityHeading(findClearHeading(4));
								}
								
							}
						
						
						// Fires on every repeat within 550, apart from the 100-tick steering gate.
						if (this.getDistanceToEntity(this.targetEntity) < 550)
						{
							this.actionFireForeCannon();
						}
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								if ( this.getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								else
								{
									// A retreating nova fires only when its path is clear and the
									// target is within firingRange.
									if (this.getDistanceToEntity(this.targetEntity) < this.firingRange)
									{
										this.actionFireForeCannon();
									}
								}
								
							}
						
						
						break;
					}
					
				}
			}
			}
			
		}
	}	
	
	
	
	private void sv_stinger_AI()
	{
		if (this.AIactive == true)
		{
			// weapons logic first
			{
				// get target list for faction
				LinkedList<BasicEntity> t_list = map.getTargetList(this.faction);
				
				// Weapons run on every call, before and regardless of mode, cooldowns or leash. A
				// stinger keeps firing while it heads back to its leash or closes on a target.
				boolean fired = false;
				
				// At most one cannon fires per call. The two angle windows (-50..-40 and 40..50,
				// both exclusive) cannot both hold, and the fired flag skips every later entity.
				// The first entity in list order that is in range and inside a window wins: one at
				// 45 degrees gets the right cannon, one at 30 degrees gets none.
				for (BasicEntity e : t_list)
				{
					// The negated comparison keeps an entity exactly at firingRange eligible.
					if ( (fired == false) && !(this.getDistanceToEntity(e) > firingRange) )
					{
						if (this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) > -50
							&& this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < -40)
						{
							this.actionFireForeLeftCannon();
							fired = true;
						}
						if (this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) > 40
							&& this.heading.angleBtwHeadings(this.getHeadingToLocation(e.getRelativePosition())) < 50)
						{
							this.actionFireForeRightCannon();
							fired = true;
						}

						
					}
				}
		
					
			}
			
			
			// mode change timers
			if ( (this.AIMode != 0) && ((this.targetEntity == null) || (this.targetEntity.getIsDead() == true)) ) // does entity have a target?
			{
				this.AIMode = 1;
				this.targetEntity = null;
			}
			
			
			if (this.stuck == true)
			{
				this.AIMode = 1;
			}
			else if (this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) // time to reconsider mode?
			{
				int newMode;
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
						this.AIChangeCooldown = 0;
						this.AIMode = 1;
						break;
					}
					
					// broad patrol
					case 1:
					{
						this.AIChangeCooldown = 8000;
						
						if ( this.getDistanceToTarget() < 800 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							
							this.thrustActive = true;
						
							
							newMode = 3;
							switch (newMode)
							{
								// go back
								case 0: break;
								// go away
								case 2: break;
								// remove escorts
								case 3:
								{
									if (this.getDistanceToTarget() > 100) this.AIMode = 10;
									else this.AIMode = 1;
									break;
								}
								
							}
							
						}
						
						else
						{
							newMode = this.dice.rollTotal(1, 4);
							switch (newMode)
							{
								// strafe
								case 1: break;
								// return to leash
								case 2: break;
								// remove escorts
								case 3:
								{
									this.AIMode = 12;
									break;
								}
								case 4: break;
								default: break;

							}
							
						}
						break;
					}
					
					// attack miner
					case 6:
					{
			
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					// retreat
					case 10:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						// return to patrol after a while
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// strafe
					case 11:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 3500 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIChangeCooldown = 3000;
						}

						break;
					}
					
					
					// chase
					case 12:
					{
						this.AIChangeCooldown = 500;
						updateTarget();
						
						if ( this.AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
						{
							this.AIModeLastChangedTimer.storeTime( map.getGameTicks() );
							this.AIMode = 1;
							this.AIChangeCooldown = 3000;
						}
						
						break;
					}
				}
			}
			// invoke any immediate changes on the strongLeash / leash values
			if (this.stuck == false && strongLeash == true && leashed == true && getDistanceToGridPoint(leashLocation) > strongLeashDistance)
			{
				// return to leash
				this.toggleThrust(true);
				this.setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			}
			else if (this.getDistanceToTarget() > 500)
			{
				// return to target, stinger wants to get close
				this.toggleThrust(true);
				// A target farther than 500 overrides the mode decisions. The decision pass below,
				// with its repeat timer, only runs once the stinger is within 500 and not pulled
				// back by the strong leash.
				this.setTargetHeading(new Heading(getHeadingToTarget()));
			}
			else
			{ 
			// AI cycle based decisions
			if ( this.AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown )
			{
				this.AIRepeatTimer.storeTime( map.getGameTicks() );
				// Attack and retreat never fire here; stinger firing happens only in the weapons
				// block at the top.
				switch (this.AIMode)
				{
					// inactive
					case 0:
					{
						this.AIRepeatCooldown = 0;
						break;
					}
					
					// broad patrol
					case 1:
					{
							if (this.stuck == false && this.leashed == true && this.getDistanceToGridPoint(this.leashLocation) > this.leashDistance)
							{
								this.toggleThrust(true);
								this.setTargetHeading(new Heading(this.getHeadingToGridSquare(this.leashLocation)));
							}
							else
							{
							this.AIRepeatCooldown = 500;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								this.thrustActive = true;
								this.setTargetHeading(newRandomHeading());
							}
							actionChangeHeadingToAvoidCollision();
							actionKeepDistanceFromTarget();
							}
						break;
					}
					
										
					// attack nova
					case 6:
					{
						this.AIRepeatCooldown = 100;
						
						if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
						{
							this.AILastChangedTimer.storeTime( map.getGameTicks() );
							// set velocity by distance to target
							
							if (this.getDistanceToTarget() < 300)
							{
								this.velocity = maxSpeed;
							}
							else
							{
								this.velocity = maxSpeed/2;
							}
							
							// check for obstacles and clear path
							if ( this.getHasClearLineOfMotion(4) == true )
							{
								// is target in LOS?
								if ( this.actionHasClearLineOfSight() == true )
								{
									// change target heading to new opposite of target heading
									this.setTargetHeading(this.getHeadingToTarget().getOppositeHeading());
								}
							}
							else
							{
								// find and set a new clear heading!
								this.setVelocityHeading(findClearHeading(4));
							}
							
						}
						
						break;
					}
					
					// retreat
					case 10:
					{
							this.AIRepeatCooldown = 100;
							
							if ( this.AILastChangedTimer.getElapsed(map.getGameTicks()) > 100 )
							{
								this.AILastChangedTimer.storeTime( map.getGameTicks() );
								
								this.thrustActive = true;
								
								
								if (this.velocity <= 0.1)
								{
									// flip heading and boost velocity
									this.targetHeading = this.heading.getOppositeHeading();
									this.velocity = maxSpeed;
								}
								
								
								if ( this.getHasClearLineOfMotion(4) == false )
								{
									this.setTargetHeading(findClearHeading(4));
								}
								
							}
						
						
						break;
					}
					
				}
			}
			}
		}		
	}

}
