/*
 * Holds one point of a fading trail: its grid cell, its screen position and a round-capped stroke
 * Paint. Its age comes from the map's game tick count through a TickTimer at 25 units per tick,
 * and isDead and updateColor compare that age with lifespan.
 */
package cylanex.apps.loststarsdemo;

import android.graphics.Paint;
import android.graphics.Point;

public class TrailPoint {
    
    private GridMap map;
    private TickTimer lifeTimer;
    private int lifespan;
    private GridPoint gp;
    private Point xyloc;
    private Paint paint;
    private int width;
    
    public TrailPoint(GridMap newmap, GridPoint newgp, Point newloc, int newlifespan, int newcolor, int newwidth) {
        map = newmap;
        lifeTimer = new TickTimer(map.getGameTicks(), 25);
        lifespan = newlifespan;
        gp = newgp;
        xyloc = newloc;
        paint = new Paint();
        paint.setColor(newcolor);
        width = newwidth;
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }
    
    public boolean isDead() {
        return lifespan <= lifeTimer.getLifeElapsed(map.getGameTicks());
    }
    
    public void updateColor() {
        // Percent of lifespan used, computed in long integer arithmetic before the float
        // conversion; e.g. 600 of 1000 gives 60, which picks alpha 85 and 80% width. At 25% or
        // less nothing changes, and lifespan must be nonzero or the division throws
        // ArithmeticException.
        float plr = 100 * lifeTimer.getLifeElapsed(map.getGameTicks()) / lifespan;
        if(plr > 100f) {
            paint.setAlpha(0);
            paint.setStrokeWidth((int) (0.4 * width));
        } else if(plr > 80f) {
            paint.setAlpha(34);
            paint.setStrokeWidth((int) (0.6 * width));
        } else if(plr > 50f) {
            paint.setAlpha(85);
            paint.setStrokeWidth((int) (0.8 * width));
        } else if(plr > 25f) {
            paint.setAlpha(136);
            paint.setStrokeWidth(width);
        }
    }
    
    public int getX() {
        return xyloc.x;
    }
    
    public int getY() {
        return xyloc.y;
    }
    
    public int getGridX() {
        return gp.getX();
    }
    
    public int getGridY() {
        return gp.getY();
    }
    
    public Paint getPaint() {
        return paint;
    }

}
