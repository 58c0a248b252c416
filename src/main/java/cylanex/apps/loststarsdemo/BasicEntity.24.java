package cylanex.apps.loststarsdemo;

/**
 * Moving entity with speed, headings, a leash point and a tick-driven AI whose state is AIMode
 * plus three timers.
 */
public class BasicEntity {

    private float maxSpeed;
    private float velocity;

    private boolean AIactive = true;
    private boolean strongLeash = false;
    private GridMap map;

    private int firingRange;

    private GridPoint leashLocation;
    private int leashDistance;
    private int strongLeashDistance;
    private boolean leashed;
    private boolean stuck;
    private BasicEntity targetEntity;
    private DiceRoller dice;

    private int AIMode;
    private int AIChangeCooldown;
    private int AIRepeatCooldown;
    private TickTimer AILastChangedTimer;
    private TickTimer AIModeLastChangedTimer;
    private TickTimer AIRepeatTimer;

    private boolean thrustActive;
    private Heading heading;
    private Heading velocityHeading;
    private Heading targetHeading;

    /*
     * Fore-weapons AI: a state machine that picks the entity's behaviour each tick,
     * handling pursuit, circling, firing, leash return and being stuck.
     */
    private void fore_weapons_AI() {

        // When AIactive is false nothing happens, not even the dead-target reset.
        if (AIactive == true) {

            // Mode 0 is exempt, so a player-controlled entity carries on with no target. Any other
            // mode falls back to default before the switches run, so they see mode 1.
            if (AIMode != 0) {
                if (targetEntity == null || targetEntity.getIsDead() == true) {
                    AIMode = 1;
                    targetEntity = null;
                }
            }

            if (stuck == true) {

                // While stuck, the mode switch is skipped. Every 3000 ticks a clear heading is
                // picked and the method returns early, skipping the leash and repeat logic.
                // Between those picks the repeat switch below still runs.
                if (AIRepeatTimer.getElapsed(map.getGameTicks()) > 3000) {
                    AIRepeatTimer.storeTime(map.getGameTicks());
                    setTargetHeading(findClearHeading(1 + 2));
                    return;
                }

            } else {
                // A transition is gated by the cooldown the previous transition left. Each case
                // then sets its own value and rechecks the same timer, so a mode lasts at least
                // the longer of the two.
                if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {


                    switch (AIMode) {
                        case 0:
                            //player controlled entity
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                            // A cooldown of 0 lets default mode run on the next call with any
                            // elapsed time.
                            AIChangeCooldown = 0;
                            AIMode = 1;
                            break;
                        case 1:
                            //default mode. Pick a new mode once close to the target.
                            AIChangeCooldown = 4000;
                            if (getDistanceToTarget() < 500.0f) {
                                // The timer is reset before the roll, so even an outcome that
                                // keeps mode 1 waits the full 4000 ticks before rolling again.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;
                                // The cases cover rolls 1 to 4; any other value leaves the mode at
                                // 1.
                                int newMode = dice.rollTotal(1, 4);
                                switch (newMode) {
                                    case 1:
                                        AIMode = 2;
                                        break;
                                    case 2:
                                        AIMode = 3;
                                        break;
                                    case 3:
                                        // Melee is only chosen from beyond 50 units; closer than
                                        // that the entity stays in default mode.
                                        if (getDistanceToTarget() > 50) {
                                            AIMode = 6;
                                        } else {
                                            AIMode = 1;
                                        }
                                        break;
                                    case 4:
                                        AIMode = 15;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            //Strafe Left
                            AIChangeCooldown = 3000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 4;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 3:
                            //strafe right
                            AIChangeCooldown = 3000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 5;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 4:
                            //strafe left stage 2
                            AIChangeCooldown = 12000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 5:
                            //strafe right stage 2
                            AIChangeCooldown = 12000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 6:
                            //move to melee
                            AIChangeCooldown = 500;
                            updateTarget();
                            if (getDistanceToTarget() < 50) {
                                // Resetting the timer here also stops the 10000-tick timeout below
                                // from firing on the same pass, since elapsed is now near zero;
                                // keep this order.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 7;
                                AIChangeCooldown = 3000;
                            }
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 7:
                            //melee stage 1
                            AIChangeCooldown = 6000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // This is an even split between default and melee stage 2. Mode 8
                                // returns to move to melee after 1000 ticks, so melee loops
                                // through 6, 7 and 8 until a roll of 1.
                                int rndMode = dice.rollTotal(1, 2);
                                if (rndMode == 1) {
                                    AIMode = 1;
                                } else {
                                    AIMode = 8;
                                }
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 8:
                            //melee stage 2
                            AIChangeCooldown = 1000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 6;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 15:
                            //charge and fire
                            AIChangeCooldown = 500;
                            updateTarget();
                            if (getDistanceToTarget() < 100) {
                                // As in move to melee, this reset stops the 10000-tick timeout
                                // below from undoing the switch to retreat.
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 16;
                                AIChangeCooldown = 3000;
                            }
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > 10000)
                            {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 1;
                                AIChangeCooldown = 3000;
                            }
                            break;
                        case 16:
                            //retreat
                            AIChangeCooldown = 6000;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // Retreat either ends in default or charges again, so charge and
                                // retreat can repeat until a roll of 1.
                                int rndMode = dice.rollTotal(1, 2);
                                if (rndMode == 1) {
                                    AIMode = 1;
                                } else {
                                    AIMode = 15;
                                }
                                AIChangeCooldown = 3000;
                            }
                            break;

                        case 25:
                            //SCOOT
                            AIChangeCooldown = 100;
                            if (AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown) {
                                AIModeLastChangedTimer.storeTime(map.getGameTicks());
                                // Scoot ends only in the repeat switch below; this case just
                                // refreshes the mode timer.
                                AIChangeCooldown = 3000;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }


            // The strong leash overrides every mode and acts on every call, without waiting on or
            // resetting AIRepeatTimer. It is ignored while stuck.
            if (stuck == false
                    && strongLeash == true
                    && leashed == true
                    && getDistanceToGridPoint(leashLocation) > strongLeashDistance) {
                toggleThrust(true);
                setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
            } else if (AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown) {
                AIRepeatTimer.storeTime(map.getGameTicks());
                switch (AIMode) {
                    case 0:
                        //player controlled entity
                        AIRepeatCooldown = 0;
                        break;
                    case 1:
                        //Default Mode: return to the leash or wander about
                        if (stuck == false
                        && leashed == true
                        && getDistanceToGridPoint(leashLocation) > leashDistance) {
                            toggleThrust(true);
                            setTargetHeading(new Heading(getHeadingToGridSquare(leashLocation)));
                        } else {
                            //lazyDriftCorrection
                            if (velocity < 0.5) {
                                setTargetHeading(targetHeading.addAngleReturnHeading(1.0f));
                            }

                            AIRepeatCooldown = 100;
                            // Every 4000 ticks a new random heading makes the entity wander.
                            if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 4000) {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                thrustActive = true;
                                setTargetHeading(newRandomHeading());
                            }

                            // Below 0.4 the entity counts as stalled and switches to scoot. This
                            // check runs right after the 0.5 drift nudge above, so both can happen
                            // on one pass.
                            if (velocity < 0.4) {
                                AILastChangedTimer.storeTime(map.getGameTicks());
                                AIMode = 25;
                            }
                        }
                        break;
                    case 2:
                        //strafe left
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < 250.0f) {
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(0);
                            }
                            actionKeepDistanceFromTarget();
                        }

                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 3:
                        //strafe right
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < 250.0f) {
                                setTargetHeading(getHeadingToTarget());
                                actionTransitionToCircleTarget(1);
                            }
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 4:
                        //strafe left
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            if (getDistanceToTarget() < firingRange) {
                                Heading h = getHeadingToTarget();
                                h.addAngle(-20);
                                setTargetHeading(h);
                                actionCircleTarget(0);
                                // Fires only when facing within 30 either side of the target
                                // heading; both bounds are exclusive.
                                if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                    actionFireForeCannon();
                                }
                            }
                            actionKeepDistanceFromTarget();
                        }

                        // This mode has no stall check. Instead it hands over to the right strafe
                        // when getHasClearLineOfMotion(1) reports no clear motion.
                        if (getHasClearLineOfMotion(1) == false) {
                            AIMode = 5;
                        }
                        break;
                    case 5:
                        //strafe right
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            // The limit is firingRange / 4 in integer division, for example 300
                            // gives 75, against the full range in the left strafe. Below 4 the
                            // limit is 0.
                            if (getDistanceToTarget() < firingRange / 4) {
                                Heading h = getHeadingToTarget();
                                h.addAngle(20);
                                setTargetHeading(h);
                                actionCircleTarget(1);
                                if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                    actionFireForeCannon();
                                }
                            }
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 6:
                        //move to melee
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            if (actionHasClearLineOfSight() == true) {
                                setTargetHeading(getHeadingToTarget());
                                // Unlike the other modes, this also overwrites velocityHeading,
                                // not just the target heading.
                                velocityHeading.setHeading(getHeadingToTarget());//head straight for target
                                if (getDistanceToTarget() < firingRange / 4) {
                                    setTargetHeading(getHeadingToTarget());
                                    if (heading.angleBtwHeadings(targetHeading) < 30 && heading.angleBtwHeadings(targetHeading) > -30) {
                                        actionFireForeCannon();
                                    }
                                }
                            } else {
                                // This switch does not touch AIModeLastChangedTimer. The strafe
                                // mode's 3000-tick check therefore counts from when move to melee
                                // began and can pass at once.
                                int a = dice.rollTotal(1, 2);
                                AIMode = (a + 1);//forces a random between 2 and 3
                            }
                        }

                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;
                    case 7:
                        //melee stage 1
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 8:
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget());
                            actionKeepDistanceFromTarget();
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }

                        break;

                    case 15:
                        //charge and fire
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 500) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            if (actionHasClearLineOfSight() == true) {
                                setTargetHeading(getHeadingToTarget());
                                // Charging fires within half the range, for example 300 gives 150,
                                // and only within 10 either side, tighter than the strafe and
                                // melee modes.
                                if (getDistanceToTarget() < firingRange / 2) {
                                    if (heading.angleBtwHeadings(targetHeading) < 10 && heading.angleBtwHeadings(targetHeading) > -10) {
                                        actionFireForeCannon();
                                    }
                                }
                            } else {
                                // As in move to melee, the mode timer is not reset here, so the
                                // strafe's 3000-tick check counts from when the charge began.
                                int a = dice.rollTotal(1, 2);
                                AIMode = (a + 1);//forces a random between 2 and 3
                            }
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 16:
                        //retreat
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 1000) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            setTargetHeading(getHeadingToTarget().getOppositeHeading());
                        }
                        if (velocity < 0.4) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            AIMode = 25;
                        }
                        break;
                    case 25:
                        //scoot at top speed for a while, then go back to the default mode
                        AIRepeatCooldown = 100;
                        // Forcing velocity to maxSpeed on each pass fixes the duration checked
                        // below.
                        velocity = maxSpeed;
                        actionScoot();
                        // Velocity was just set to maxSpeed, so the scoot lasts about 25 ×
                        // maxSpeed / grid size ticks; for example, maxSpeed 8 on a grid of 16
                        // gives 12.5. With a repeat cooldown of 100, a limit that short ends the
                        // scoot on the next pass. A grid size of 0 makes the limit infinite or
                        // NaN, so the mode does not end.
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 25.0f * velocity / map.getGridSize()) {
                            AILastChangedTimer.storeTime(map.getGameTicks());
                            thrustActive = true;
                            // AILastChangedTimer was just reset, so default mode's 4000-tick
                            // wander timer starts from here.
                            AIMode = 1;
                        }
                        break;

                    default:
                        break;
                }
            }
        }

    }

}
