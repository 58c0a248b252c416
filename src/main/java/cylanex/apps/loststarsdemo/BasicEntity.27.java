package cylanex.apps.loststarsdemo;
import android.graphics.Point;
import java.util.LinkedList;

public class BasicEntity 
{
	private boolean AIactive = true; 
	//turn this flag off to freeze an entity (it won't move or fire)
	
	private GridMap map;
	private DiceRoller dice;
	
	/////////////////////////////////////////////////
	/// AI FUNCTIONS VARIABLES  /////////////////////
	/////////////////////////////////////////////////

	private Point prevPos = new Point();
	/**
	 * Counts consecutive battleship passes with an unchanged position and resets on any movement.
	 */
	private int posCounter = 0;

	private boolean strongLeash = false;
	
	private GridPoint leashLocation;
	private int leashDistance;
	private int strongLeashDistance;
	private boolean leashed;

	private boolean stuck;
	
	private int firingRange;
	
	private BasicEntity targetEntity;
	
	private float maxSpeed;

	
	//////AI modes
	//Cruiser AI modes:
	// 1 targetted flee, 2 approach left, 3 approach right, 4 circle left, 5 circle right,
	// 6 pursue target, 7 attack target, 8 reposition to attack, 15 careful approach,
	// 16 attack from rear, 25 scatter
	//Prospector AI modes:
	// 1 targetted flee, 6 attack target, 10 run away, 11 jinking, 12 laser
	private int AIMode;
	
	//////AI TIMING VARIABLES//////
	
	private int AIChangeCooldown; 
	/**
	 * Paces actions inside a mode. AIModeLastChangedTimer times mode changes.
	 */
	private TickTimer AILastChangedTimer;
	
	private int AIRepeatCooldown; 
	private TickTimer AIRepeatTimer;
	
	private TickTimer AIModeLastChangedTimer;
	
	
	private boolean thrustActive;
	
	private float velocity;
	private Heading heading;
	private Heading velocityHeading;
	private Heading targetHeading;
	
	
	/////////////////////////////////////////////////////////////////
	// Utility functions controlling AIs ////////////////////////////
	/////////////////////////////////////////////////////////////////

	private void sv_cruiser_AI()
	{
		if (AIactive)
		{
			//firing routine:
			// fires every turn if possible
			LinkedList<BasicEntity> t_list = map.getTargetList("pr");
			boolean fired=false;
			for(BasicEntity e: t_list)
			{
				// At most one shot per call. It goes at the first listed target within firingRange
				// and within 10 degrees of the current heading. A distance exactly equal to
				// firingRange still counts as in range.
				if ((!fired)&&(!(getDistanceToEntity(e)>firingRange)))
				{
					if (heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))>-10 && heading.angleBtwHeadings(getHeadingToLocation(e.getRelativePosition()))<10)
					{
						actionFireForeCannon();
						fired=true;
					}
				}
				
			}
			///////////////////////////////////////////
			//MAIN AI ROUTINE
			//where decision making occurs:
			if (AIMode != 0)
			if (targetEntity==null || targetEntity.getIsDead())
			{
				// The nested if applies only when AIMode is not 0. An idle entity keeps its null
				// target and leaves idle only through case 0 of the decision switch.
				AIMode=1;
				targetEntity=null;
			}
			
			// Decision making is gated by AIModeLastChangedTimer against AIChangeCooldown.
			// Movement further down is gated separately by AIRepeatTimer against AIRepeatCooldown.
			// Each mode sets its own cooldown, so the old value gates entry and the new one gates
			// the switch inside the case.
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
			{
				switch(AIMode)
				{
				case 0: //idle mode: switches straight to targetted flee
				{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown=0;
					AIMode=1;
				}break;
				case 1: //targetted flee
				{	
					AIChangeCooldown=4000;
					if (getDistanceToTarget()<500) //distance from target to start active fleeing
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive=true;
						// Results 1 to 4 map to approach left, approach right, pursue and careful
						// approach. Any other result leaves the mode at flee, though the timer has
						// already been reset.
						int newMode=dice.rollTotal(1,4);
                        switch(newMode)
		                 {
		                 case 1:
		                	 {
		                	 AIMode=2; //approach left
		                	 }
		                 break;
		                 case 2:
		                	 {
		                	 AIMode=3; //approach right
		                	 }
			             break;
		                 case 3:
		                	 {
		                	 // A target closer than 50 keeps the cruiser fleeing instead of
		                	 // pursuing.
		                	 if (getDistanceToTarget()>50)
		                	 AIMode=6; //pursue target
		                	 else
		                    AIMode=1;
		                	 }
		                 break;
		                 case 4:
		                	 {
		                	 AIMode=15; //careful approach
		                	 }
			             break;
	                     default:break;
		                 }
					}
				}break;
				case 2: //approach left
				{
					AIChangeCooldown=3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=4; //circle left
						AIChangeCooldown=3000;
					}
				}break;
				case 3: //approach right
				{
					AIChangeCooldown=3000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=5; //circle right
						AIChangeCooldown=3000;
					}
				}break;
				case 4: //circle left
				{
					AIChangeCooldown=12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=1;
						AIChangeCooldown=3000;
					}
				}break;
				case 5: //circle right
				{
					AIChangeCooldown=12000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIMode=1;
						AIChangeCooldown=3000;
					}
				}break;
				case 6: //pursue target
				{
					AIChangeCooldown=500;
					updateTarget();
					if (getDistanceToTarget()<50)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=7; //attack target
                        AIChangeCooldown=3000;
					}

					// The time limit is checked after the range check. A switch to attack on this
					// pass resets the timer first, so both cannot fire together.
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 7: //attack target
				{
					AIChangeCooldown=6000;
					
				    if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					if (dice.rollTotal(1,2)==1)
					AIMode=1;
					else
					AIMode=8; //reposition to attack
					AIChangeCooldown=3000;
					}
				}break;
				case 8: //reposition to attack
				{
					AIChangeCooldown=1000;
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=6; //pursue target
                        AIChangeCooldown=3000;
					}
				}break;
				case 15: //careful approach
				{
					AIChangeCooldown=500;
				
					updateTarget();
					if (getDistanceToTarget()<100)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=16; //attack from rear
                        AIChangeCooldown=3000;
					}
					
				   if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 16: //attack from rear
				{
					AIChangeCooldown=6000;
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						if (dice.rollTotal(1,2)==1)
						AIMode=1;
						else
						AIMode=15; //careful approach
						AIChangeCooldown=3000;
					}
				}break;
				//UTIL MODES
				
				case 25: //scatter
				{
					// Scatter ends in the movement switch below; this branch only restarts the
					// mode timer.
					AIChangeCooldown=100;
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						AIChangeCooldown=3000;
					}
				}break;
				}
			}
			
			
			/////////////////////////////////////
			// MOVEMENT CODE
			/// external strong leash check:
			     if ((!stuck)&&(strongLeash)&&(leashed)&&
			    		 (getDistanceToGridPoint(leashLocation)>strongLeashDistance))
			     {
			    	 toggleThrust(true);
    			     setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
			     else         
		      ///internal timing check
			 if (AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown)
			 {
				 AIRepeatTimer.storeTime(map.getGameTicks());
			switch(AIMode)
			{
			case 0: //completely idle mode: makes entity just stay where it is.
			{
				AIRepeatCooldown=0;
			}break;
			case 1: //targetted flee
			{
				
				if ((!stuck)&&(leashed)&&
					(getDistanceToGridPoint(leashLocation)>leashDistance))
			     {
					toggleThrust(true);
			    	setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
				else
				{
				//this aims the aircraft in the intended direction again if it gets nudged
				 if (velocity<0.5)
				setTargetHeading(targetHeading.addAngleReturnHeading(1));
				
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>4000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
			    setTargetHeading(newRandomHeading());
				
				
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
				}
			}break;
			case 2: //approach left
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				if (getDistanceToTarget()<250)
				{
					setTargetHeading(getHeadingToTarget());
					actionTransitionToCircleTarget(0);
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 3: //approach right
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				if (getDistanceToTarget()<250)
				{
					setTargetHeading(getHeadingToTarget());
					actionTransitionToCircleTarget(1);
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 4: //circle left
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				
				//circling occurs at a quarter of the firing range
				if (getDistanceToTarget()<firingRange/4)
				{
					Heading h = getHeadingToTarget();
					// Left circling aims 20 degrees left of the target. Circle right uses +20, and
					// the same values 0 and 1 select the side in the circle and transition
					// actions.
					h.addAngle(-20);
					setTargetHeading(h);
					actionCircleTarget(0);
					
					// targetHeading is the offset heading just set, so this fires when facing
					// within 30 degrees of it.
					if ((heading.angleBtwHeadings(targetHeading)<30)
							&&(heading.angleBtwHeadings(targetHeading)>-30))
					actionFireForeCannon();
				}
				actionKeepDistanceFromTarget();
				
				}
				// Circle left swaps to circle right when line of motion 1 is blocked. It has no
				// low-velocity switch to scatter.
				if (!getHasClearLineOfMotion(1))
				{
					AIMode=5; //circle right
				}
			}break;
			case 5: //circle right
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				setTargetHeading(getHeadingToTarget());
				
				if (getDistanceToTarget()<firingRange/4)
				{
					Heading h = getHeadingToTarget();
					h.addAngle(20);
					setTargetHeading(h);
					actionCircleTarget(1);
					if ((heading.angleBtwHeadings(targetHeading)<30)
							&&(heading.angleBtwHeadings(targetHeading)>-30))
					actionFireForeCannon();
				}
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 6: //pursue target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
				if (actionHasClearLineOfSight())
				{
					setTargetHeading(getHeadingToTarget());
					// The velocity heading is pointed at the target as well as the target heading.
					velocityHeading.setHeading(getHeadingToTarget());
					if (getDistanceToTarget()<firingRange/4)
					{
						setTargetHeading(getHeadingToTarget());
						if ((heading.angleBtwHeadings(targetHeading)<30)
								&&(heading.angleBtwHeadings(targetHeading)>-30))
						actionFireForeCannon();
					}
				}
				else
				{
					//no line of sight: switch to approach left or right
					int a = dice.rollTotal(1,2)+1;
					AIMode=a ;
				}
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 7: //attack target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 8: //reposition to attack
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
			    setTargetHeading(getHeadingToTarget());
				actionKeepDistanceFromTarget();
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 15: //careful approach
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>500)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				if (actionHasClearLineOfSight())
				{
					setTargetHeading(getHeadingToTarget());

					{
						
						// Careful approach fires only inside half the firing range and within 10
						// degrees.
						if ((getDistanceToTarget()<firingRange/2)&&((heading.angleBtwHeadings(targetHeading)<10)
								&&(heading.angleBtwHeadings(targetHeading)>-10)))
						{
						actionFireForeCannon();
						}
					}
					
				}
				else
				{
					//no line of sight: switch to approach left or right
					int a = dice.rollTotal(1,2)+1;
					AIMode=a ;
				}
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			case 16: //attack from rear
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>1000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
				// Aims directly away from the target.
				setTargetHeading(getHeadingToTarget().getOppositeHeading());
				}
				if (velocity<0.4)
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					AIMode=25; //scatter
				}
			}break;
			//UTIL MODES
			
			case 25: //scatter
			{
				AIRepeatCooldown=100;
				velocity=maxSpeed;
				actionScoot();
				// Scatter ends once elapsed ticks exceed 25 * velocity / gridSize. Velocity was
				// just set to maxSpeed, so with maxSpeed 4 and grid size 50 the limit is 2 ticks.
				// A faster entity scatters longer and a larger grid shortens it.
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>(float)25.0f*(float)velocity/(float)map.getGridSize())
				{
					AILastChangedTimer.storeTime(map.getGameTicks());
					thrustActive=true;
					AIMode=1;
				}
			}
			break;
			}
			 }
		}
	}

	private void sv_battleship_AI()
	{
		if (AIactive)
		{
			//firing routine:
			 updateTarget();
			/// check for target in r/h cannon range (right cannon side):
			/// check for target in l/h cannon range (left cannon side):
			Heading hT = getHeadingToTarget();
			// This is the right side: heading plus 90 degrees. The right broadside fires when the
			// target lies within 25 degrees of it.
			Heading T = (new Heading(heading)).addAngleReturnHeading(90);
			if (getDistanceToTarget()<firingRange)
			{
			  if (hT.angleBtwHeadingsAbsolute(T)<25) 
			  actionFireRightBroadsideCannon();
			  // The left-side check is measured from getTargetHeading() turned by -90 degrees, not
			  // from the current heading.
			  T = getTargetHeading().addAngleReturnHeading(0).addAngleReturnHeading(-90);
			  if (hT.angleBtwHeadingsAbsolute(T)<25) 
			  actionFireLeftBroadsideCannon();
			}
			///////////////////////////////////////////
			//MAIN AI ROUTINE
			//where decision making occurs (none for battleship)
			//////////////////////////////////////
			//always on thrust
			thrustActive=true;
			
			
			//count how long the entity has not moved; after 100 checks push it to full speed
			if (prevPos.x==getX() && prevPos.y==getY())
				{
				 posCounter++;
				}
			else
			{
				posCounter=0;
				
			}

			// From the 100th unmoved pass on, velocity is forced to maxSpeed every pass until the
			// position changes.
			if (posCounter>=100)
			{
				velocity=maxSpeed;
			}
		    // Stored after the comparison so the next pass compares against this one.
		    prevPos = new Point(getX(), getY());
			////////////////////////////////////////////////////////////
			if (!getHasClearLineOfMotion(4))
			{
				// While blocked ahead, a new clear heading is chosen at most once per 6000 ticks.
				if (AIRepeatTimer.getElapsed(map.getGameTicks())>6000)
				{
				AIRepeatTimer.storeTime(map.getGameTicks());
				
				setTargetHeading(findClearHeading(6));
				}
			}
			
          }
	}
	
	
	///PROSPECTOR VICTORY CONDITION CODE
	
	private void vc_prospector_AI()
	{
		if (AIactive)
		{
			if (AIMode != 0)
			if (targetEntity==null || targetEntity.getIsDead())
			{
				AIMode=1;
				targetEntity=null;
			}
			
			if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>AIChangeCooldown)
			{
				switch(AIMode)
				{
				case 0: //idle mode: switches straight to targetted flee
				{
					AIModeLastChangedTimer.storeTime(map.getGameTicks());
					AIChangeCooldown=0;
					AIMode=1;
				}break;
				case 1: //targetted flee
				{	
					AIChangeCooldown=4000;
					if (getDistanceToTarget()<600) //distance from target to start active fleeing
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
						thrustActive=true;
						// newMode is always 3. A target within 600 but farther than 50 starts run
						// away; otherwise the prospector stays in flee.
						int newMode=3;
						switch(newMode)
		                 {

		                 case 3:
		                	 {
		                	 if (getDistanceToTarget()>50)
		                	 AIMode=10; //run away
		                	 else
		                    AIMode=1;
		                	 }
		                 break;
	                     default:break;
		                 }
					}
				}break;
	
				// Timed exits back to flee: attack and run away after 10000 ticks, jinking after
				// 3500, laser after 4000.
				case 6: //attack target
				{
					AIChangeCooldown=500;
					updateTarget();
					
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 10: //run away
				{
					AIChangeCooldown=500;
					updateTarget();

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>10000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 11: //jinking
				{
					AIChangeCooldown=500;
					updateTarget();

					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>3500)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIMode=1;
                        AIChangeCooldown=3000;
					}
				}break;
				case 12: //laser
				{
					AIChangeCooldown=500;
					updateTarget();
					if (AIModeLastChangedTimer.getElapsed(map.getGameTicks())>4000)
					{
						AIModeLastChangedTimer.storeTime(map.getGameTicks());
	                    AIMode=1;
	                    AIChangeCooldown=3000;
					}
				}break;
				}
			}
			
			
			/////////////////////////////////////
			// MOVEMENT CODE
			/// external strong leash check:
			     if ((strongLeash)&&(leashed)&&
			    		 (getDistanceToGridPoint(leashLocation)>strongLeashDistance))
			     {
			    	 toggleThrust(true);
			     setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
			     else         
		      ///internal timing check
			 {
			if (AIRepeatTimer.getElapsed(map.getGameTicks())>AIRepeatCooldown)
			{
				AIRepeatTimer.storeTime(map.getGameTicks());
						
			switch(AIMode)
			{
			
			case 0: //completely idle mode: makes entity just stay where it is.
			{
				AIRepeatCooldown=0;
			}break;
			case 1: //targetted flee
			{
				
				if ((leashed)&&
					(getDistanceToGridPoint(leashLocation)>leashDistance))
			     {
					toggleThrust(true);
			    	setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
			     }
				else
				{
				AIRepeatCooldown=500;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>4000)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;
			    setTargetHeading(newRandomHeading());
				}
				}
			}break;
			case 6: //attack target
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				
				// Full speed within 300 of the target, otherwise stopped.
				if (getDistanceToTarget()<300)
				velocity=(float)maxSpeed;
				else
				velocity=0;
				
				if (getHasClearLineOfMotion(4))
				{
					// It faces away from the target, so the rear cannon check below fires when the
					// rear points at it.
					if (actionHasClearLineOfSight())
						setTargetHeading(getHeadingToTarget().getOppositeHeading());
				}
				else
				{
					// When blocked, only the velocity heading is redirected and the facing is
					// kept.
					setVelocityHeading(findClearHeading(4));
				}
				}
				if (getDistanceToTarget()<firingRange)
				if ((heading.angleBtwHeadings(targetHeading)<45)
						&&(heading.angleBtwHeadings(targetHeading)>-45))
					actionFireRearCannon();
			}break;
			case 10: //run away
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=true;

				if (!getHasClearLineOfMotion(4))
				{
					setTargetHeading(findClearHeading(8));
					// This break leaves the switch, so the mode does not change to jinking while
					// the path ahead is blocked. Run away only hands over to jinking on a pass
					// where line of motion 4 is clear.
					break;
				}
				AIMode=11; //jinking
				}
			}break;
			case 11: //jinking
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				// Jinking and laser run with thrust off.
				thrustActive=false;
				
			    setTargetHeading(getHeadingToTarget().getOppositeHeading());
			    if (actionHasClearLineOfSight())
			    {
			    	if ((heading.angleBtwHeadings(targetHeading)<45)
							&&(heading.angleBtwHeadings(targetHeading)>-45))
					AIMode=12; //laser
			    }
			    else
			    {
			    	// With no line of sight, jinking continues until the target is farther than
			    	// 800.
			    	if (getDistanceToTarget()>800)
					AIMode=10; //run away
				}
				}
				
			}break;
			case 12: //laser
			{
				AIRepeatCooldown=100;
				if (AILastChangedTimer.getElapsed(map.getGameTicks())>100)
				{
				AILastChangedTimer.storeTime(map.getGameTicks());
				thrustActive=false;
				
			    setTargetHeading(getHeadingToTarget().getOppositeHeading());
			    // Laser fires every pass within firingRange with no angle check.
			    if (getDistanceToTarget()<firingRange)
			    {
			    	
					actionFireRearCannon();
			    	
			    }
				}
				
			}break;
			}
			 }
			 }
		}
	}
	
}
