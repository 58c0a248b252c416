package cylanex.apps.loststarsdemo;

import java.util.LinkedList;

/** 
 * LinkedList of trail points that drops the oldest point once it holds more than 15.
 */
public class TrailList extends LinkedList<TrailPoint> {
    
    public TrailList() {
        super();
    }

    @Override
    public boolean add(TrailPoint object) {
        // Only add(TrailPoint) applies the cap. At 16 points, the next add drops the head and the
        // list stays at 16.
        if(this.size()>15) {
            this.remove(0);
        }
        return super.add(object);
    }
    
}
