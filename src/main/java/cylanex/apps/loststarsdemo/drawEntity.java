/*
 * Holds one entity queued for drawing: either a plain entity with two corner points and draw type
 * 0, or an entity with a trail whose trail number becomes the draw type.
 */
package cylanex.apps.loststarsdemo;

public class drawEntity {
	
	private int type;
	public int x1;
	public int x2;
	public int y1;
	public int y2;
	private BasicEntity entity;
	private TrailList trail;
	
	public drawEntity(BasicEntity addEntity, int newx1, int newy1, int newx2, int newy2){
		type = 0;
		
		x1 = newx1;
		x2 = newx2;
		y1 = newy1;
		y2 = newy2;
		
		entity = addEntity;
		trail = null;
	}
	
	public drawEntity(BasicEntity addEntity, TrailList addTrail, int trailnumber){
		// The trail number doubles as the draw type
		type = trailnumber;
		
		// Trail entries carry no coordinates, so all four are zero.
		x1 = 0;
		x2 = 0;
		y1 = 0;
		y2 = 0;
		
		entity = addEntity;
		trail = addTrail;
	}
	
	public int getDrawType(){
		return type;
	}
	
	public BasicEntity getEntity(){
		return entity;
	}
	
}
