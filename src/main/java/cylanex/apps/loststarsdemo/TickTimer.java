/*
 * Measures elapsed game ticks rather than wall time: callers pass the current tick count, and
 * differences are multiplied by tickSize, e.g. 40 ticks at tickSize 25 give 1000.
 */
package cylanex.apps.loststarsdemo;

public class TickTimer {
    
    private int storedTicks;
    private int lifeTimeStartTicks;
    private int tickSize;
    
    public TickTimer(int gameTicks, int ticksize){
        storedTicks = gameTicks;
        lifeTimeStartTicks = gameTicks;
        tickSize = ticksize;
    }
    
    public void storeTime(int px){
        storedTicks = px;
    }
    
    public long getElapsedTicks(int px) {
        return px - storedTicks;
    }
    
    public long getElapsed(int px) {
        return (px - storedTicks) * tickSize;
    }
    
    public long getLifeElapsed(int px) {
        return (px - lifeTimeStartTicks) * tickSize;
    }

}
