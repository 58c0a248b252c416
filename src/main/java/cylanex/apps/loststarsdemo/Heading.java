package cylanex.apps.loststarsdemo;

/** A normalized two-dimensional direction vector. */
public class Heading {

	/** The float value of x in our x/y model. */
	private float x;
	
	/** The float value of y in our x/y model. */
	private float y;
	
	/** Constructs a heading for our vector model. 
	 * It's stored in a standard x:+ is right, y:+ is up manner.
	 * The given components are normalized.
	 * 
	 * @param newx
	 * the value of x that the vector will have.
	 * 
	 * @param newy
	 * the value of y that the vector will have.
	 */
	public Heading(float newx, float newy) {
		// Dividing by the length keeps the vector at unit length. For example, (3, 4) has length 5
		// and is stored as (0.6, 0.8).
		float length = (float) Math.sqrt((double) ((newx * newx) + (newy * newy)));
		if(length != 0) {
			x = newx / length;
			y = newy / length;
		//A zero-length vector falls back to the default heading.
		}else {
			x = 1;
			y = 0;
		}
	}
	
	/** Constructs a heading for our vector model. 
	 * It's stored in a standard x:+ is right, y:+ is up manner.
	 * This is a copy constructor.
	 * 
	 * @param newHeading
	 * the heading that we're copying.
	 */
	public Heading(Heading newHeading) {
		// Components are copied as they are, since every constructor and setter leaves a Heading
		// at unit length.
		this.x = newHeading.getX();
		this.y = newHeading.getY();
	}
	
	/** Constructs the default heading. X is set to 1, y to 0.
	 */
	public Heading() {
		x = 1;
		y = 0;
	}
	
	/**Sets a random heading.
	 * Each component is drawn from [-0.5, 0.5) and the result is normalized,
	 * so negative and positive components are equally likely.
	 */
	public void setRandomHeading() {
		// If both draws come out exactly 0.5 below their start, the zero vector falls back to (1,
		// 0) in setHeading.
		float randomX = (float) Math.random() - .5f;
		float randomY = (float) Math.random() - .5f;
		this.setHeading(randomX, randomY);
	}
	
	/** Sets a new vector for our Heading object.
	 * 
	 * @param newHeading
	 * The heading that we will replace our old one with.
	 * 
	 */
	public void setHeading(Heading newHeading) {
		x = newHeading.getX();
		y = newHeading.getY();
	}

	
	/** Sets a new vector for our Heading object.
	 * 
	 * @param newx
	 * the float that our x will now represent. 
	 * 
	 * @param newy
	 * the float that our y will now represent.
	 */
	public void setHeading(float newx, float newy) {
		float length = (float) Math.sqrt((double) ((newx * newx) + (newy * newy)));
		if(length != 0) {
			x = newx / length;
			y = newy / length;
		//A zero-length vector falls back to the default heading.
		}else {
			x = 1;
			y = 0;
		}
	}
	
	/** Sets a new vector for our Heading object.
	 * 
	 * @param newxDouble
	 * the double that our x will now represent. 
	 * 
	 * @param newyDouble
	 * the double that our y will now represent.
	 */
	public void setHeading(double newxDouble, double newyDouble) {
		float newx = (float) newxDouble;
		float newy = (float) newyDouble;
		float length = (float) Math.sqrt((double) ((newx * newx) + (newy * newy)));
		if(length != 0) {
			x = newx / length;
			y = newy / length;
		//A zero-length vector falls back to the default heading.
		}else {
			x = 1;
			y = 0;
		}
	}

	
	/** Adds the normalized components of given x and y values on to our Heading object.
	 * 
	 * @param headingX
	 * The x component of the heading we will add.
	 * 
	 * @param headingY
	 * The y component of the heading we will add.
	 */
	public void addHeading(float headingX, float headingY) {
		float tempx;
		float tempy;
		float length = (float) Math.sqrt((double) ((headingX * headingX) + (headingY * headingY)));
		if(length != 0) {
			tempx = headingX / length;
			tempy = headingY / length;
		//A zero-length vector falls back to the default heading.
		}else {
			tempx = 1;
			tempy = 0;
		}
		// Adding two unit vectors and renormalizing gives the direction halfway between them. For
		// example, (1, 0) plus (0, 1) gives about (0.707, 0.707). Opposite headings sum to zero,
		// which gives (1, 0).
		float newx = x + tempx;
		float newy = y + tempy;
		setHeading(newx, newy);
	}
	
	/** Adds the components of a heading to our Heading object.
	 * 
	 * @param heading
	 * The heading that we will be adding.
	 */
	public void addHeading(Heading heading) {
		addHeading(heading.getX(), heading.getY());
	}
	
	/** Gets our x value.
	 * 
	 * @return
	 * Return our float x value.
	 */
	public float getX() {
		return x;
	}
	
	/** Gets our y value.
	 * 
	 * @return
	 * Return our float y value.
	 */
	public float getY() {
		return y;
	}
	
	/** Gets the angle of our vector as a float. Note that this functions
	 * as a positive angle in DEGREES.
	 * 
	 * @returns
	 * the angle of our vector in degrees.
	 */
	public float getAngle() {
		// atan2 of the absolute values gives a reference angle of 0 to 90 degrees, and the
		// quadrant branches map it into [0, 360). For example, (-0.6, -0.8) has a reference angle
		// of 53.13, and the third-quadrant branch gives 233.13.
		float angle = (float) Math.atan2((double) Math.abs(this.getY()), (double) Math.abs(this.getX()));
		//First Quadrant.
		if(this.getX() >= 0 && this.getY() >= 0) {
			angle = (float) (180 * angle / Math.PI);
		}
		//Second Quadrant.
		else if(this.getX() <= 0 && this.getY() >= 0) {
			angle = (float) (180 - (180 * angle / Math.PI));
		}
		//Third Quadrant.
		else if(this.getX() <= 0 && this.getY() <= 0) {
			angle = (float) (180 + (180 * angle / Math.PI));
		}
		//Fourth Quadrant.
		else if(this.getX() >= 0 && this.getY() <= 0) {
			angle = (float) (360 - (180 * angle / Math.PI));
		}
		return angle;
	}
	
	/** Gets the angle of our heading as a float, 
	 * but in radians.
	 * @return
	 * The float value of our heading in radians.
	 */
	public float getAngleRadians() {
		return (float) Math.toRadians(getAngle());
	}
	
	
	/** Adds to our angle.
	 * 
	 * @param degreesToTurn
	 * The angle in degrees that we will increase the angle of our Heading object.
	 */
	public void addAngle(float degreesToTurn) {
		float rad = (float) ((degreesToTurn * Math.PI) / 180);
		// This is the standard rotation, so positive degrees turn counterclockwise in the y-up
		// model. For example, (1, 0) turned by 90 gives about (0, 1). The result is renormalized
		// to drop rounding drift.
		float nx = (float) (((double) x) * Math.cos((double) rad) - ((double) y) * Math.sin((double) rad));
		float ny = (float) (((double) y) * Math.cos((double) rad) + ((double) x) * Math.sin((double) rad));
		this.setHeading(nx, ny);
	}
	
	/** Adds to our angle, and returns.
	 * 
	 * @param degreesToTurn
	 * The angle in degrees that we will increase the angle of our Heading object.
	 * 
	 * @return
	 * Return a new Heading that represents the turn.
	 */
	public Heading addAngleReturnHeading(float degreesToTurn) {
		float radians = (float) ((degreesToTurn * Math.PI) / 180);
		// Only the copy is turned, so this heading stays unchanged.
		Heading newHeading = new Heading(this);
		newHeading.addAngle(degreesToTurn);
		return newHeading;
	}
	
	/** Gets the angle between two headings.
	 * 
	 * @param other
	 * The other heading object which we will compare.
	 * 
	 * @return
	 * returns the signed angle between one heading and another. Float value
	 * is given in degrees, with the sign taken from the cross product. Since it's a float,
	 * it could be fed into the addAngle function.
	 */
	public float angleBtwHeadings(Heading other) {
		float hx = other.x;
		float hy = other.y;
		// The z of the cross product is positive when other lies counterclockwise of this heading.
		// For example, this (1, 0) and other (0, 1) give cross 1 and dot 0, so the result is +90.
		float cross = (this.x * hy) - (this.y * hx);
		float ang = (float)((180.0 * (float)Math.acos(Math.max(-1f, Math.min(1f, (this.x *hx) + (this.y * hy))))/Math.PI));
		// When the headings are parallel, the cross product is zero and the unsigned 0 or 180 is
		// returned.
		if (cross != 0) {
		    ang *= Math.signum(cross);
		}
		return ang;
	}
	 
	/**
	 * This is the unsigned counterpart of angleBtwHeadings, giving 0 to 180 degrees.
	 */
	public float angleBtwHeadingsAbsolute(Heading other) {
		float hx = other.x;
		float hy = other.y;
		float abs1 = (this.x * this.x) + (this.y * this.y);
		float abs2 = (other.x * other.x) + (other.y * other.y);
		float dot = (this.x * hx) + (this.y * hy);
		return (float)(180.0*(float)Math.acos(Math.max(-1f, Math.min(1f, dot/(abs1*abs2))))/Math.PI);
	}
	
	/**
	 * Floats are compared exactly, so headings reached by different arithmetic can compare
	 * unequal.
	 */
	public boolean areEqual(Heading other) {
		boolean equal = true;
		if(other.x != this.x || other.y != this.y) {
			equal = false;
		}
		return equal;
	}
	
	public Heading getOppositeHeading() {
		// Negating both components turns the heading by 180 degrees. The result is already unit
		// length.
		Heading opp = new Heading(-this.x, -this.y);
		return opp;
	}
}
