/*
 * Mutable pair of integer grid coordinates, built from raw values, from an Android Point, or by
 * copying another GridPoint's values. Setters change it in place, so every holder of a shared
 * instance sees the edits.
 */
package cylanex.apps.loststarsdemo;

import android.graphics.Point;

public class GridPoint {
	private int xpos;
	private int ypos;
	public GridPoint(int x, int y) {
		xpos = x;
		ypos = y;
	}
	public GridPoint(Point point) {
		this.xpos = point.x;
		this.ypos = point.y;
	}
	public GridPoint(GridPoint g) {
		this(g.getX(), g.getY());
	}
	public int getX() {
		return xpos;
	}
	public int getY() {
		return ypos;
	}
	public void setX(int newx) {
		xpos = newx;
	}
	public void setY(int newy) {
		ypos = newy;
	}
}
