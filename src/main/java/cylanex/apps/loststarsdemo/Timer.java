/*
 * Wall-clock stopwatch in milliseconds: storeTime restarts the lap read by getElapsed, while
 * getLifeElapsed always counts from construction.
 */
package cylanex.apps.loststarsdemo;

public class Timer {
    
    private long storedTime, lifeTimeStart;
    
    public Timer(){
        storedTime = System.currentTimeMillis();
        lifeTimeStart = System.currentTimeMillis();
    }
    
    public void storeTime(){
        storedTime = System.currentTimeMillis();
    }
    
    public long getElapsed() {
        return (System.currentTimeMillis() - storedTime);
    }
    
    public long getLifeElapsed() {
        return (System.currentTimeMillis() - lifeTimeStart);
    }

}
