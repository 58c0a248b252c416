package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener
{

    /**
     * Static, so it switches hitbox drawing for every GameCore instance at once.
     */
    public static boolean showHitBoxes = false;
    /**
     * Per-faction flare images drawn at the thruster of entities whose thrust
     * is active (a large and a small variant for each faction).
     */
    Bitmap pr_flare,vc_flare,rf_flare,sv_flare,pr_flare_small,vc_flare_small,
            rf_flare_small,sv_flare_small;
    
    /**
     * These variables are utilized by the resolution scaling system.
     */
    public float XscaleFactor,YscaleFactor;
    
    /**
     * gameContext is the Context handed to entities that are created while
     * building the draw lists (e.g. the map border blocks).
     */
    Context gameContext;
    /**
     * Draw lists filled by createDrawList, one per drawing layer. Layer 0 is
     * drawn first; layers 4 to 6 hold the user interface entities.
     */
    public LinkedList<drawEntity> drawList0,drawList1,drawList2,drawList3,drawList4,drawList5,drawList6;
    /**
     * This variable tracks the grid coordinates of the top-leftmost square.
     */
    public GridPoint firstGridToDraw;
   
    /**
     * This represents the x and y offset for positioning on-map.
     */
    public Point firstPointOffset;
    /**
     * a GridMap object, i.e. the map.
     */
    public GridMap map;
    
    
    /**
     * These are various user interface objects related to the hardpoint control system.
     * The hardpointButton1 variable is for the main fore button. The
     * hardpoint1_cooldown and hardpoint1_readyToFire are variables which are used
     * to determine firing rate.
     */
    public BasicEntity hardpointButton1;
    /**
     * Cleared elsewhere when the fore hardpoint fires; while it is false,
     * Reset_HardpointCooldowns_SV_Seeker checks the cooldown.
     */
    public boolean hardpoint1_readyToFire;
    /**
     * Its elapsed time is measured against gameCounter, so both must use the same counting unit.
     */
    public TickTimer hardpoint1_cooldown;
    /**
     * This is a game counter which keeps every entity in the game more-or-less on
     * the same timing apparatus.
     */
    public int gameCounter;
    /**
     * The hardpoints of the player ship; the fore hardpoint's name selects the
     * sprite sheet of the fore hardpoint button.
     */
    public ArrayList<String> playerHardpoints;
    /**
     * The playerHardpointsCooldowns array contains the cooldowns of the player
     * ship's hardpoints.
     */
    public ArrayList<Integer> playerHardpointsCooldowns;
    /**
     * Only "sv_seeker" gets cooldown handling in Reset_HardpointCooldowns_SV_Seeker.
     */
    public String playershipType;
    /**
     * While cinematicModeEnabled is set, the fore hardpoint is made ready to fire
     * without waiting for its cooldown.
     */
    private boolean cinematicModeEnabled;
    /**
     * Set once the hardpoint sprites have been changed for cinematic mode, so the
     * change happens only once.
     */
    private boolean changedHardpointSprites;
    /**
     * The entity drawn as the backdrop of the game.
     */
    public BasicEntity backdrop;
    
    /**
     * The surface whose methods build the per-layer draw lists from the map and draw them onto a
     * canvas.
     */
    public class GameSurface extends SurfaceView implements Runnable
    {
        /**
         * Re-arms the fore hardpoint of an sv_seeker ship; other ship types are left untouched.
         * Expected to run once per loop, since readiness depends on gameCounter.
         */
        private void Reset_HardpointCooldowns_SV_Seeker()
        {
            if(playershipType.equals("sv_seeker"))
            {
                if(!hardpoint1_readyToFire && !cinematicModeEnabled)
                {
                    // The button turns ready only once the elapsed count is strictly greater than
                    // the fore cooldown (index 0). Resetting the sprite sheet switches the button
                    // back to its ready graphics.
                    if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
                    {
                       hardpoint1_readyToFire = true;
                       hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                }
                else if(cinematicModeEnabled)
                {
                    /**
                     * On the first iteration with cinematic mode enabled, set the
                     * fore hardpoint ready to fire and change its graphics.
                     */
                    if(!changedHardpointSprites)
                    {
                        // Setting this first keeps later iterations out of this branch while
                        // cinematic mode stays on.
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                }
            }
        }
        
        
        /**
         * This method fills the per-layer draw lists with the backdrop, the
         * entities of the grid squares around the visible area, the map borders
         * and the user interface entities.
         */
        private void createDrawList()
        {
            // first the backdrop
                drawList0.add(new drawEntity(backdrop,0,0,backdrop.getWidth(),backdrop.getHeight()));
            
            // next everything else, including a margin of grid squares around the screen
            int xinc = -17;
            int yinc;
            // Walks 68 columns (26 before firstGridToDraw, 42 from it onward) and 47 rows (19
            // before, 28 from it onward), so 3196 squares per call. The indices are chosen so that
            // column firstGridToDraw.getX() gets xinc 9 and row firstGridToDraw.getY() gets yinc
            // 9.
            for(int x=firstGridToDraw.getX()-16-10;x<firstGridToDraw.getX()+32+1+10;x++)
            {
                yinc = -10;
                for(int y=firstGridToDraw.getY()-9-10;y<firstGridToDraw.getY()+18+1+10;y++)
                {
                    GridSquare square = map.getGridSquare(x, y);
                    CopyOnWriteArrayList<BasicEntity> al = square.getEntityArrayList();

                    Iterator<BasicEntity> it = al.iterator();

                    while (it.hasNext())
                    {
                        BasicEntity u = it.next();
                        // Entity positions are relative to their own square; (xinc-10)*80 moves
                        // them to screen space. Example: in column firstGridToDraw.getX() (xinc
                        // 9), an entity at x 40 with getXCenter() 20 and offset 0 spans -100 to
                        // -60, so the first drawn column starts one 80-unit square left of the
                        // origin.
                        int x1 = u.getX()-u.getXCenter()+(xinc-10)*80-firstPointOffset.x;
                        int x2 = u.getX()+u.getXCenter()+(xinc-10)*80-firstPointOffset.x;
                        int y1 = u.getY()-u.getYCenter()+(yinc-10)*80-firstPointOffset.y;
                        int y2 = u.getY()+u.getYCenter()+(yinc-10)*80-firstPointOffset.y;

                        // Only layers 0 to 3 are taken from map squares; an entity with any other
                        // layer in a map square is never drawn. Layers 4 to 6 come only from grid
                        // square (0,0) below.
                        if(u.getLayer()==0)
                        {
                            drawList0.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        // Trail entries are added to drawList1 before the same entity's own
                        // layer-1 entry, so its body is drawn over its trail.
                        if(u.getEmitsTrail())
                        {
                            drawList1.add(new drawEntity(u,u.getTrail1List(),1));
                        }
                        
                        if(u.getEmitsTrail2())
                        {
                            drawList1.add(new drawEntity(u,u.getTrail2List(),2));
                        }

                        if(u.getLayer()==1)
                        {
                            drawList1.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        if(u.getLayer()==2)
                        {
                            drawList2.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                        if(u.getLayer()==3)
                        {
                            drawList3.add(new drawEntity(u,x1,y1,x2,y2));
                        }
                    }//end entity drawmaker
                    
                    // The rectangle of the whole 80x80 square. It uses the same origin as the
                    // entities, so the border blocks line up with them.
                    int x1 = (xinc-10)*80-firstPointOffset.x;
                    int x2 = (xinc-9)*80-firstPointOffset.x;
                    int y1 = (yinc-10)*80-firstPointOffset.y;
                    int y2 = (yinc-9)*80-firstPointOffset.y;
                    // Border blocks are only built for columns firstGridToDraw.getX()-17 to +17
                    // and rows firstGridToDraw.getY()-10 to +11. This is a smaller window than the
                    // entity margin, and new border entities are created on every call.
                    if(y>=firstGridToDraw.getY()-1-9 && y<=(firstGridToDraw.getY()+2+9) && x >= (firstGridToDraw.getX()-1-16) && x<=(firstGridToDraw.getX()+1+16))
                    {
                        // Map border blocks for the squares near the visible area;
                        // a map border value of 4 means no border.
                        int m = square.getMapBorder();
                        BasicEntity block = null;
                        // The border value is a position in a 3x3 block: row*3+column. So 0 to 2
                        // are the top corners and top edge, 3 and 5 the left and right edges, and
                        // 6 to 8 the bottom. 4 is the centre, meaning no border.
                        switch(m)
                        {
                            case 0:
                                block = new BasicEntity("map_border_ulc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 1:
                                block = new BasicEntity("map_border_u",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 2:
                                block = new BasicEntity("map_border_urc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 3:
                                block = new BasicEntity("map_border_l",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 5:
                                block = new BasicEntity("map_border_r",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 6:
                                block = new BasicEntity("map_border_blc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 7:
                                block = new BasicEntity("map_border_b",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                            case 8:
                                block = new BasicEntity("map_border_brc",map,new GridPoint(x,y),new Point(),gameContext);
                                break;
                        }
                        if(m!=4)
                            drawList1.add(new drawEntity(block,x1,y1,x2,y2));
                    }
                    
                    
                    
                    yinc++;
                }
                xinc++;
            }
            
            // next we'll do the user interface stuff, kept in grid square (0,0) at screen coordinates
            CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0,0).getEntityArrayList();
            Iterator<BasicEntity> it = al.iterator();
            while(it.hasNext())
            {
                BasicEntity u = it.next();
                if(u.getLayer()==4)
                {
                    // UI coordinates are used as they are, with no grid or map offset. Resolution
                    // scaling is applied later in drawFromList.
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList4.add(new drawEntity(u,x1,y1,x2,y2));
                }

                
                if(u.getLayer()==5)
                {
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList5.add(new drawEntity(u,x1,y1,x2,y2));
                }
                
                if(u.getLayer()==6)
                {
                    int x1 = u.getX()-u.getXCenter();
                    int x2 = u.getX()+u.getXCenter();
                    int y1 = u.getY()-u.getYCenter();
                    int y2 = u.getY()+u.getYCenter();
                    drawList6.add(new drawEntity(u,x1,y1,x2,y2));
                }
            }
            
        }//end createdrawlist

        /**
         * Draws one layer's list onto the canvas. Draw type 0 draws the entity's sprite frame, and
         * types 1 and 2 draw its first or second trail plus thruster flare. Nothing is drawn when
         * c is null.
         */
        private void drawFromList(Iterator<drawEntity> iterator,Canvas c)
        {
            if(c!=null)
            while(iterator.hasNext())
            {
                drawEntity u = iterator.next();
                // Invisible entities are skipped for every draw type, including their trails and
                // flares.
                if(!u.getEntity().isVisible)
                    continue;
                if(u.getDrawType()==0)
                {
                    BasicEntity w = u.getEntity();
                    // Fully opaque sprites are drawn without a Paint; any other alpha gets a Paint
                    // carrying that alpha.
                    if(w.getAlpha()==255)
                    {
                        if(c==null)
                            Log.d("NULL POINTER","Canvas is null");
                        int x1 = (int)(u.x1 * XscaleFactor);
                        int x2 = (int)(u.x2 * XscaleFactor);
                        int y1 = (int)(u.y1 * YscaleFactor);
                        int y2 = (int)(u.y2 * YscaleFactor);
                        /**
                        * UI indicators and click markers are placed at absolute
                        * screen positions, without resolution scaling.
                        */
                        if(u.getEntity().getEntityType().contains("ui_indicator") || u.getEntity().getEntityType().contains("ui_click"))
                       {
                           x1 = u.x1;
                           x2 = u.x2;
                           y1 = u.y1;
                           y2 = u.y2;
                       }
                        c.drawBitmap(w.getSpritesheet(),w.getFrameToDraw(),new Rect(x1,y1,x2,y2),null);
                    }
                    else
                    {
                        Paint paint = new Paint();
                        paint.setAlpha(w.getAlpha());
                        int x1 = (int)(u.x1 * XscaleFactor);
                        int x2 = (int)(u.x2 * XscaleFactor);
                        int y1 = (int)(u.y1 * YscaleFactor);
                        int y2 = (int)(u.y2 * YscaleFactor);
                        if(u.getEntity().getEntityType().contains("ui_indicator") || u.getEntity().getEntityType().contains("ui_click"))
                       {
                           x1 = u.x1;
                           x2 = u.x2;
                           y1 = u.y1;
                           y2 = u.y2;
                       }
                        c.drawBitmap(w.getSpritesheet(),w.getFrameToDraw(),new Rect(x1,y1,x2,y2),paint);
                        
                    }
                   
                    // translucent red rectangles over the entity's hitboxes
                    if(showHitBoxes)
                    {
                        if(w.getHasHitBox1())
                        {
                            Point o = w.getHitBox1Offset();
                            int l = w.getHitBox1Length();
                            int h = w.getHitBox1Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            // Each hitbox is centred on the entity's centre plus the hitbox
                            // offset, reaching l units left and right and h up and down. Example:
                            // centre (100,50), offset (5,0), l 10, h 4 gives the rectangle 95,46
                            // to 115,54. These coordinates are the unscaled ones from the draw
                            // entry.
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                        
                        if(w.getHasHitBox2())
                        {
                            Point o = w.getHitBox2Offset();
                            int l = w.getHitBox2Length();
                            int h = w.getHitBox2Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                        
                        if(w.getHasHitBox3())
                        {
                            Point o = w.getHitBox3Offset();
                            int l = w.getHitBox3Length();
                            int h = w.getHitBox3Height();
                            Paint hitboxpaint = new Paint();
                            hitboxpaint.setARGB(60, 255, 0, 0);
                            int x1 = u.x1 + w.getXCenter();
                            int y1 = u.y1 + w.getYCenter();
                            c.drawRect(o.x+x1-l, o.y+y1-h, o.x+x1+l, o.y+y1+h,hitboxpaint);
                        }
                    }
                }
                if(u.getDrawType()==1)
                {
                    BasicEntity w = u.getEntity();
                    // draws the entity's first trail as lines between its trail points
                    CopyOnWriteArrayList<TrailPoint> trailLoc = w.getTrail1List();
                    Iterator<TrailPoint> it2 = trailLoc.iterator();
                    TrailPoint p = null;
                    if(it2.hasNext())
                        p = it2.next();
                    // Each segment starts at the point that ended the previous one. So a trail of
                    // n points draws n-1 lines, and a trail with fewer than two points draws
                    // nothing.
                    while(it2.hasNext())
                    {
                     p.updateColor();
                     // Same screen mapping as createDrawList: grid column firstGridToDraw.getX()
                     // starts at -80 before scaling. Here the scale factor is applied to the
                     // result.
                     int x1 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                     int y1 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                     if(it2.hasNext())
                     {
                         p=it2.next();
                         p.updateColor();

                         int x2 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                         int y2 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                         c.drawLine(x1, y1, x2, y2, p.getPaint());
                     }
                    }
                    
                    // thruster flare at the trail's offset, rotated by the entity's heading
                    if(w.getThrustActive() && !w.getEntityType().contains("homing_missile"))
                    {
                        // Rotates the trail offset by the heading vector. Example: offset (-30,0)
                        // with heading (0,1) gives (0,-30), which is then added to the entity's
                        // position inside its square.
                        Point pt = new Point((int)((w.trail1Offset.x*w.getHeading().getX()) - w.trail1Offset.y*w.getHeading().getY()),(int)((w.trail1Offset.x*w.getHeading().getY()) + w.trail1Offset.y*w.getHeading().getX()));
                        Point pp = w.getXYpoint();
                        pt.set(pt.x+pp.x, pt.y+pp.y);
                        
                        // Moves the flare 15 units back along the heading before scaling.
                        int x = (int)((((w.getGridX()-firstGridToDraw.getX()-1)*80-firstPointOffset.x+pt.x-15.0F*w.getHeading().getX()))*XscaleFactor);
                        int y = (int)((((w.getGridY()-firstGridToDraw.getY()-1)*80-firstPointOffset.y+pt.y-15.0F*w.getHeading().getY()))*YscaleFactor);

                            // The flare's top-left corner is placed 20 (small) or 54 (large) units
                            // up and left of the computed point. Only the factions pr, vc, rf and
                            // sv get a flare; any other faction draws none.
                            if(w.getHasSmallTrail())
                       {
                           if(w.getFaction().equals("pr"))
                            c.drawBitmap(pr_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("vc"))
                            c.drawBitmap(vc_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("rf"))
                            c.drawBitmap(rf_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("sv"))
                            c.drawBitmap(sv_flare_small,x-20,y-20,new Paint());
                       }
                       else
                       {
                           if(w.getFaction().equals("pr"))
                                c.drawBitmap(pr_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("vc"))
                                c.drawBitmap(vc_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("rf"))
                                c.drawBitmap(rf_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("sv"))
                                c.drawBitmap(sv_flare,x-54,y-54,new Paint());
                        }
                    }
                }
                if(u.getDrawType()==2)
                {
                    BasicEntity w = u.getEntity();
                    // draws the entity's second trail as lines between its trail points
                    CopyOnWriteArrayList<TrailPoint> trailLoc = w.getTrail2List();
                    Iterator<TrailPoint> it2 = trailLoc.iterator();
                    TrailPoint p = null;
                    if(it2.hasNext())
                        p = it2.next();
                    while(it2.hasNext())
                    {
                     p.updateColor();
                     int x1 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                     int y1 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                     if(it2.hasNext())
                     {
                         p=it2.next();
                         p.updateColor();

                         int x2 = (int)(((p.getGridX()-firstGridToDraw.getX()-1)*80+p.getX()-firstPointOffset.x) * XscaleFactor);
                         int y2 = (int)(((p.getGridY()-firstGridToDraw.getY()-1)*80+p.getY()-firstPointOffset.y) * YscaleFactor);
                         c.drawLine(x1, y1, x2, y2, p.getPaint());
                     }
                    }
                    
                    // thruster flare at the trail's offset, rotated by the entity's heading
                    if(w.getThrustActive() && !w.getEntityType().contains("homing_missile"))
                    {
                        Point pt = new Point((int)((w.trail2Offset.x*w.getHeading().getX()) - w.trail2Offset.y*w.getHeading().getY()),(int)((w.trail2Offset.x*w.getHeading().getY()) + w.trail2Offset.y*w.getHeading().getX()));
                        Point pp = w.getXYpoint();
                        pt.set(pt.x+pp.x, pt.y+pp.y);
                        
                        int x = (int)((((w.getGridX()-firstGridToDraw.getX()-1)*80-firstPointOffset.x+pt.x-15.0F*w.getHeading().getX()))*XscaleFactor);
                        int y = (int)((((w.getGridY()-firstGridToDraw.getY()-1)*80-firstPointOffset.y+pt.y-15.0F*w.getHeading().getY()))*YscaleFactor);

                            if(w.getHasSmallTrail())
                       {
                           if(w.getFaction().equals("pr"))
                            c.drawBitmap(pr_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("vc"))
                            c.drawBitmap(vc_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("rf"))
                            c.drawBitmap(rf_flare_small,x-20,y-20,new Paint());
                           if(w.getFaction().equals("sv"))
                            c.drawBitmap(sv_flare_small,x-20,y-20,new Paint());
                       }
                       else
                       {
                           if(w.getFaction().equals("pr"))
                                c.drawBitmap(pr_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("vc"))
                                c.drawBitmap(vc_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("rf"))
                                c.drawBitmap(rf_flare,x-54,y-54,new Paint());
                           if(w.getFaction().equals("sv"))
                                c.drawBitmap(sv_flare,x-54,y-54,new Paint());
                        }
                    }
                }
            }
        }
    }
}
