package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Point;

public class BasicEntity {
	private int lifetimeTicks = 0;
	private int updateCounter;
	private boolean canMove = true;
	private boolean extraThrustActive = false;
	private float xremainder = 0.0F;
	private float yremainder = 0.0F;
	private float velocity;
	String spawnerType;
	private Heading velocityHeading;
	private Heading targetHeading;
	private Heading heading;
	private float turnSpeed;
	private int currentHealth;
	private GridPoint mapGridLocation;
	private String entityType;
	private boolean hasLifespan;
	private int lifespan;
	private Context gameContext;
	private boolean emitsTrail;
	private int trailColor;
	public Point trail1Offset;
	private int trailWidth = 10;
	private boolean emitsTrail2;
	public Point trail2Offset;
	private TrailList trail;
	private TrailList trail2;
	private float maxSpeed;
	private float turnAcceleration;
	private DiceRoller dice;
	private GridPoint lastGrid;
	private boolean AIactive = true;
	private TickTimer stuckTimer;
	private boolean stuck;
	private boolean isDead;
	private TickTimer deathDecayTimer;
	private int deathDecayTime;
	private boolean hasHitBox;
	private int hitBoxLength;
	private int hitBoxHeight;
	private Point hitBox1Offset;
	private GridMap map;
	private Heading tempVelocityHeading;
	private Heading tempHeading;
	private int maxShields;
	private int currentShields;
	private int shieldRechargePeriod;
	private TickTimer shieldRechargeTimer;
	private boolean hasHeading;
	private boolean hasHitBox2;
	private boolean hasHitBox3;
	private Point hitBox2Offset;
	private Point hitBox3Offset;
	private int hitBoxLength2;
	private int hitBoxHeight2;
	private int hitBoxLength3;
	private int hitBoxHeight3;
	private boolean thrustActive;
	private Heading extraThrustDirection;
	private float extraThrustAcceleration;
	private int extraThrustTime;
	private BasicEntity leashEntity;
	private int alpha;
	private int collisionRadius;
	private boolean ionized = false;
	private TickTimer ionTimer;
	public String getSpawnerType() {
		return spawnerType;
	}
	public void toggleCanMove(boolean b){
		this.canMove=b;
	}
	public void updateEntity() {
		updateCounter++;
		lifetimeTicks++;
		// The leash position is applied first so this tick's movement starts from the leash
		// location.
		if (leashEntity!=null){
			this.setLeashLocation(leashEntity.getGridPoint());
		}
		// Missiles drop a trail point every 2 updates, everything else every 5.
		if(entityType.contains("missile_")){
			if(updateCounter%2==0){
				updateTrail();
			}
		}
		else{
			if(updateCounter%5==0){
				updateTrail();
			}
		}
		
		if (updateCounter >= lifespan && hasLifespan) {
			actionDeath();
		}
		if (currentHealth <= 0 && !isDead){
			actionDeath();
		}
		// Homing missiles start their AI after 25 updates. From 50 updates on they turn up to
		// 800/25 = 32 degrees per tick.
		if(entityType.contains("homing_missile")&&updateCounter>=25){
			if(!AIactive){
				AIactive = true;
			}
			if(updateCounter>=50){
				turnSpeed=800;
			}
		}
		if(isDead){

			// Removal from the grid is delayed until the decay timer passes deathDecayTime, so
			// dead entities linger for a while.
			if(deathDecayTimer.getElapsed(map.getGameTicks())>deathDecayTime){
				map.removeEntityFromGrid(this.mapGridLocation, this);
			}
		}
		// The timer is restarted only when a point is added, so shields regain at most one point
		// per period.
		if(currentShields<maxShields){
			if(shieldRechargeTimer.getElapsed(map.getGameTicks())>shieldRechargePeriod){
				currentShields++;
				shieldRechargeTimer.storeTime(map.getGameTicks());
			}
		}
		updateAlpha();
		updateVelocity();
		updatePosition();
		// Turning is skipped while ionized because the heading is restored from tempHeading at the
		// end of this update anyway.
		if (!ionized){
			updateHeading();
		}
		updateFrame();
		if(!getIsDead()){
			updateAI();		
		}
		// While ionized, heading and velocity heading are put back to the stored copies after
		// every other update, and thrust is cut. The entity drifts with frozen orientation until
		// the ion timer passes 4000; an arc spawns on every tenth update.
		if (ionized){
			if (ionTimer.getElapsed(map.getGameTicks())>4000){
				ionized=false;
			}
			else{				
				heading = new Heading(tempHeading);
				velocityHeading = new Heading(tempVelocityHeading);
				thrustActive=false;
				if(updateCounter%10==4){
					spawnElectricArcBasedOnSize();
				}
			}
		}

	}
	private void spawnExplosionsWithVelocity(Point offset){
		float px = (getHeading().getX());
		float py = (getHeading().getY());
		Point pp = getXYpoint();
		// Rotates the offset by the heading components as (x*px - y*py, y*px + x*py), then adds
		// the position. With heading (0,1), offset (10,0) lands at position + (0,10).
		Point rotPnt = new Point((int)(offset.x*px-offset.y*py)+pp.x,(int)(offset.y*px+offset.x*py)+pp.y);
		BasicEntity exp_spawner = new BasicEntity("explosion_spawner",map, mapGridLocation, rotPnt, gameContext);
		exp_spawner.setVelocityHeading(new Heading(getVelocityHeading()));
		exp_spawner.setVelocity(this.getVelocity());
		map.addEntityToGrid(exp_spawner);
	}

	private void spawnExplosionsBasedOnSize() {
		this.spawnExplosionsWithVelocity(new Point(0,0));
		map.playExplosionSound();
		map.playExplosionSound();
		int i;
		int j;
		int xo;
		int yo;
		int DECIMATE=30;//Divide ship size by this much to make chunks
		int EXPAND = 45;//How far apart should explosions and offsets be?
		DiceRoller dc = new DiceRoller(1,2);
		// Chunks form a grid of (length/30 + 2) by (height/30 + 2) cells spaced 45 apart, centred
		// by length*45/30/2. A length of 120 gives x offsets -90..135. Each cell spawns only when
		// the roll is 1.
		if (hasHitBox){			
			i = hitBoxLength/DECIMATE;
			j = hitBoxHeight/DECIMATE;
			xo=this.hitBox1Offset.x;
			yo=this.hitBox1Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		else{
			i = collisionRadius/DECIMATE;
			j = collisionRadius/DECIMATE;
			xo=0;
			yo=0;
			for (int i1=0;i1<=i+1;i1++){
				// Without a hit box, rows grow until j1 squared exceeds 2*(r/30) squared. Radius
				// 90 gives columns 0..4 and rows 0..4, offsets -67..113.
				for (int j1=0;j1*j1<=i*i+j*j;j1++){
					if(dc.rollTotal()==1){	
						Point offset = new Point(i1*EXPAND-collisionRadius*EXPAND/DECIMATE/2+xo,j1*EXPAND-collisionRadius*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		if (hasHitBox2){			
			i = hitBoxLength2/DECIMATE;
			j = hitBoxHeight2/DECIMATE;
			xo=this.hitBox2Offset.x;
			yo=this.hitBox2Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
		if (hasHitBox3){			
			i = hitBoxLength3/DECIMATE;
			j = hitBoxHeight3/DECIMATE;
			xo=this.hitBox3Offset.x;
			yo=this.hitBox3Offset.y;
			for (int i1=0;i1<=i+1;i1++){
				for (int j1=0;j1<=j+1;j1++){
					if(dc.rollTotal()==1){
						Point offset = new Point(i1*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo,j1*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
						this.spawnExplosionsWithVelocity(offset);
					}
				}
			}
		}
	}
	private void spawnElectricArcWithVelocity(Point offset) {
		float px = (getHeading().getX());
		float py = (getHeading().getY());
		Point pp = getXYpoint();
		Point rotPnt = new Point((int) (offset.x * px - offset.y * py) + pp.x,
				(int) (offset.y * px + offset.x * py) + pp.y);
		BasicEntity e_arc = new BasicEntity("electric_arc_random", map, mapGridLocation,
				rotPnt, gameContext);
		e_arc.setVelocityHeading(new Heading(getVelocityHeading()));
		e_arc.setVelocity(this.getVelocity());
		map.addEntityToGrid(e_arc);
	}
	private void spawnElectricArcBasedOnSize() {
		int DECIMATE=30;//Divide ship size by this much to make chunks
		int EXPAND = 45;//How far apart should spawns and offsets be?
		new DiceRoller(1,2);
		int i;
		int j;
		int xo;
		int yo;
		if (hasHitBox){			
			i = hitBoxLength/DECIMATE;
			j = hitBoxHeight/DECIMATE;
			xo=this.hitBox1Offset.x;
			yo=this.hitBox1Offset.y;
			// Arcs pick one random cell of the same grid the explosions use instead of filling it.
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
		else{
			this.spawnElectricArcWithVelocity(new Point(this.dice.rollTotal(1, collisionRadius/2)-collisionRadius,this.dice.rollTotal(1, collisionRadius/2)-collisionRadius));
		}
		if (hasHitBox2){			
			i = hitBoxLength2/DECIMATE;
			j = hitBoxHeight2/DECIMATE;
			xo=this.hitBox2Offset.x;
			yo=this.hitBox2Offset.y;
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength2*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight2*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
		if (hasHitBox3){			
			i = hitBoxLength3/DECIMATE;
			j = hitBoxHeight3/DECIMATE;
			xo=this.hitBox3Offset.x;
			yo=this.hitBox3Offset.y;
			i=dice.rollTotal(1, i+1)-1;
			j=this.dice.rollTotal(1, j+1)-1;
			Point offset = new Point(i*EXPAND-hitBoxLength3*EXPAND/DECIMATE/2+xo,j*EXPAND-hitBoxHeight3*EXPAND/DECIMATE/2+yo);
			this.spawnElectricArcWithVelocity(offset);
		}
	}
	private void updateAI(){
		// Cannon shots die as soon as their current grid square holds a block.
		if(entityType.contains("cannon_shot")){
			int x =getGridX();
			int y = getGridY();
			if(this.map.checkSquareForBlock(new GridPoint(x,y))){
				this.actionDeath();
			}
		}
		// Stuck means the grid cell has not changed for more than 2000 on the stuck timer while
		// the AI is active. Any move, or inactive AI, restarts the timer and clears the flag.
		if(AIactive && getGridX()==lastGrid.getX() && getGridY()==lastGrid.getY()){
			if(stuckTimer.getElapsed(map.getGameTicks())>2000){
				stuck = true;
			}
		}
		else{
			this.lastGrid = new GridPoint(getGridX(),getGridY());
			stuckTimer.storeTime(map.getGameTicks());
			stuck = false;
		}
		// These are independent checks, not else-if, and some use contains. A type can match
		// several handlers, and all of them run in the same tick.
		if (entityType.equals("explosion_spawner")){
			explosion_spawner_AI();
		}
		if(entityType.contains("ion_missile")){
			projectile_AI();
		}
		if(entityType.contains("homing_missile_")){
			projectile_homing_AI();
		}
		if(entityType.contains("cluster_missile_")){
			projectile_cluster_missile_AI();
		}
		if (entityType.equals("mine_rf")){
			projectile_AI();
		}
		if (entityType.equals("mine_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_vc")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_rf")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_sv")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_pr")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_vc")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_rf")){
			projectile_AI();
		}
		if (entityType.equals("cannon_shot_blank_sv")){
			projectile_AI();
		}
		if (entityType.equals("bomb_pr")){
			projectile_AI();
		}
		if (entityType.equals("bomb_vc")){
			projectile_AI();
		}
		if (entityType.equals("bomb_rf")){
			projectile_AI();
		}
		if (entityType.equals("bomb_sv")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_pr")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_vc")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_rf")){
			projectile_AI();
		}
		if (entityType.equals("sniper_shot_sv")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_pr")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_vc")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_rf")){
			projectile_AI();
		}
		if (entityType.equals("buckshot_sv")){
			projectile_AI();
		}
		if (entityType.contains("vc_harrasser")){
			fore_weapons_AI();
		}
		if (entityType.equals("vc_guard")){
			fore_weapons_AI();
		}
		if (entityType.equals("vc_cruiser")){
			vc_cruiser_AI();
		}
		if (entityType.equals("vc_prospector")){
			vc_prospector_AI();
		}
		if (entityType.equals("rf_minelayer")){
			rf_minelayer_AI();
		}
		if (entityType.equals("rf_phantom")){
			fore_weapons_AI();
		}
		if (entityType.equals("rf_hammer")){
			rf_hammer_AI();
		}
		if (entityType.equals("rf_decree")){
			fore_weapons_AI();
		}
		if (entityType.equals("rf_broadside")){
			rf_broadside_AI();
		}
		if (entityType.equals("rf_crimsongiant")){
			rf_crimsongiant_AI();
		}
		if (entityType.equals("leo_carina")){
			broadside_weapons_AI();
		}
		if (entityType.equals("princess")){
			pr_nova_AI();
		}
		if (entityType.equals("pr_procyon")){
			broadside_weapons_AI();
		}
		if (entityType.equals("pr_ross")){
			pr_ross_AI();
		}
		if (entityType.equals("pr_nova")){
			pr_nova_AI();
		}
		if (entityType.equals("pr_shoemaker")){
			pr_shoemaker_AI();
		}
		if (entityType.equals("pr_transport")){
			pr_transport_AI();
		}
		if (entityType.equals("sv_battleship")){
			sv_battleship_AI();
		}
		if (entityType.equals("sv_cruiser")){
			sv_cruiser_AI();
		}
		if (entityType.equals("sv_scavenger")){
			fore_weapons_AI();
		}
		if (entityType.equals("sv_stinger")){
			sv_stinger_AI();
		}
		if (entityType.equals("sv_seeker")){
			fore_weapons_AI();
		}
		if (entityType.equals("ship_spawner")){
			shipSpawner_AI();
		}
		if (entityType.contains("vc_turret_fixed_")){
			vc_turret_fixed_AI();
		}
		if (entityType.equals("vc_turret_barrel_cannon")){
			turret_barrel_AI();
		}
		if (entityType.equals("vc_turret_barrel_buckshot")){
			turret_barrel_AI();
		}
		if (entityType.equals("pr_turret_barrel")){
			turret_barrel_AI();
		}
		if (entityType.contains("cl_turret_")){
			turret_barrel_AI();
		}
		// rf and sv turret types get barrel AI only when the name also contains "barrel".
		if (entityType.contains("rf_turret_") && entityType.contains("barrel")){
			turret_barrel_AI();
		}
		if (entityType.contains("sv_turret_") && entityType.contains("barrel")){
			turret_barrel_AI();
		}
	}
	/**
	 * True when c is strictly on the positive side of a->b by the cross product sign; collinear
	 * points give false.
	 */
	private boolean isLeft(Point a, Point b, Point c){
		return ((b.x - a.x)*(c.y - a.y) - (b.y - a.y)*(c.x - a.x)) > 0;
	}
	/**
	 * Tests whether this shot's position lies inside a rectangle around the shot point. The
	 * rectangle is rotated by the ship's heading and shifted by the offset, after that rotation.
	 * length and width are half-extents, so the box spans 2*length by 2*width. Corners are
	 * truncated to int. Only this entity's death short-circuits the test; a dead ship argument is
	 * still tested.
	 */
	private boolean isCollision(BasicEntity ship, int length, int width, Point offset, Point shot){
		if (this.getIsDead()){
			//Nothing is expected to collide with a dead object.
			return false;
		}
		Point pos = ship.getRelativePosition();
		int ox=offset.x;
		int oy=offset.y;
		int shipLength=length;
		int shipHeight=width;
		int bx=shot.x;
		int by=shot.y;
		Heading h = ship.getHeading();
		float hx = h.getX();
		float hy = h.getY();
		float x;
		float y;
		x=shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
		y=shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
		Point a = new Point((int)x,(int)y);
		x=-shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
		y=-shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
		Point b = new Point((int)x,(int)y);
		// The four edge tests mix !isLeft and isLeft, so a point exactly on some edges counts as
		// inside and on others as outside.
		if(!isLeft(a,b,pos)){
			x=shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
			y=shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
			a = new Point((int)x,(int)y);
			x=-shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
			y=-shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
			b = new Point((int)x,(int)y);
			if(isLeft(a,b,pos)){
				x=shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
				y=shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
				a = new Point((int)x,(int)y);
				x=shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
				y=shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
				b = new Point((int)x,(int)y);
				if(isLeft(a,b,pos)){
					x=-shipLength*hx+shipHeight*hy+bx-ox*hx+oy*hy;
					y=-shipLength*hy-shipHeight*hx+by-ox*hy-oy*hx;
					a = new Point((int)x,(int)y);
					x=-shipLength*hx-shipHeight*hy+bx-ox*hx+oy*hy;
					y=-shipLength*hy+shipHeight*hx+by-ox*hy-oy*hx;
					b = new Point((int)x,(int)y);
					if(!isLeft(a,b,pos)){
						return true;
					}
				}
				
			}
		}
		return false;
	}
	/**
	 * Indicators fade by 20 per tick and clamp at 0, so 255 reaches 0 in 13 ticks.
	 */
	private void updateAlpha(){
		if(entityType.equals("ui_indicator")){
			if(alpha>0){
				alpha-=20;
				if(alpha<0){
					alpha = 0;
				}
			}
		}
	}
	/**
	 * Speed is recomputed from the new vector only when it is not already over maxSpeed, then
	 * clamped. The direction still bends toward the thrust even at max speed.
	 */
	private void updateVelocity() {
		if(canMove){
			if (thrustActive){
				float newx = velocity * velocityHeading.getX() + heading.getX()
						* turnAcceleration;
				float newy = velocity * velocityHeading.getY() + heading.getY()
						* turnAcceleration;
				velocityHeading = new Heading(newx, newy);
				if (velocity <= maxSpeed) {
					velocity = (float) Math.sqrt(newx * newx + newy * newy);
				}
				if (velocity > maxSpeed) {
					velocity = maxSpeed;
				}
			}
			if (extraThrustActive){
				// The tick on which extra thrust expires still applies its acceleration.
				if (extraThrustTime-map.getGameTicks()<0){
					extraThrustActive=false;
				}
				float newx= velocity * velocityHeading.getX()+extraThrustAcceleration*extraThrustDirection.getX();
				float newy = velocity * velocityHeading.getY()+extraThrustAcceleration*extraThrustDirection.getY();
				velocityHeading = new Heading(newx,newy);
				if (velocity<=maxSpeed) {
					velocity = (float)Math.sqrt(newx*newx+newy*newy);
				}
				if (velocity > maxSpeed) {
					velocity = maxSpeed;
				}
			}
		}
	}
	public void activateThruster(Heading direction, float acceleration, int thrustTime){
		this.extraThrustActive=true;
		this.extraThrustDirection=direction;
		this.extraThrustAcceleration=acceleration;
		// thrustTime is divided by 25 to get game ticks, so 1000 adds 40 ticks.
		this.extraThrustTime=map.getGameTicks() + thrustTime/25;
	}
	/**
	 * Fractional movement is carried between ticks so slow speeds still move. At 0.4 per tick the
	 * x steps are 0,1,0,1,0, which is 2 pixels every 5 ticks.
	 */
	private void updatePosition() {
		Point p = new Point();
		float x = velocity * velocityHeading.getX() + xremainder;
		int movex = Math.round(x);
		xremainder = x - (float)movex;
		float y = velocity * velocityHeading.getY() + yremainder;
		int movey = Math.round(y);
		yremainder = y - (float)movey;
		p.x = movex;
		p.y = movey;
		this.moveXYLocation(p);
	}
	private void updateTrail() {
		Point pt;
		Point pp;

		if(this.emitsTrail){
			pt = new Point((int)(this.trail1Offset.x*heading.getX()-this.trail1Offset.y*heading.getY()),
			(int)(this.trail1Offset.x*heading.getY()+this.trail1Offset.y*heading.getX()));
			pp=getXYpoint();
			pt.set(pt.x+pp.x, pt.y+pp.y);
			trail.add(new TrailPoint(map, mapGridLocation, pt, 900,trailColor, trailWidth));
		}
		// The second trail reuses the first trail's color and width.
		if(this.emitsTrail2){
			pt = new Point((int)(this.trail2Offset.x*heading.getX()-this.trail2Offset.y*heading.getY()),
			(int)(this.trail2Offset.x*heading.getY()+this.trail2Offset.y*heading.getX()));
			pp=getXYpoint();
			pt.set(pt.x+pp.x, pt.y+pp.y);
			trail2.add(new TrailPoint(map, mapGridLocation, pt, 900,trailColor, trailWidth));
		}
	}
	/**
	 * Turns toward the target by at most turnSpeed/25 degrees per tick and never past it. At
	 * turnSpeed 100 that is 4 degrees per tick, and a gap of 2 turns just 2.
	 */
	private void updateHeading() {
		if(hasHeading){
			float degreesToTurn = 0f;
			float dif = heading.angleBtwHeadings(targetHeading);
		
			if (dif > 0.0f){
				degreesToTurn = (float)Math.min(turnSpeed/25.0f, dif);
			}
			if (dif < 0.0f){
				degreesToTurn = (float)Math.max(-1*turnSpeed/25.0f, dif);
			}
			heading.addAngle(degreesToTurn);
		}
	}
}
