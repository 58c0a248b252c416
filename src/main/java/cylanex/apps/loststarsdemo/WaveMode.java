/*
 * Ends a generic wave mission once map.checkForEnemies() reports none, running achievement checks
 * once, then after playerEventTimer passes 2000 showing an empty victory splash and finishing.
 */
package cylanex.apps.loststarsdemo;

import android.graphics.Canvas;

public class WaveMode extends GameCore {
	private boolean playerWins = false;
	private Timer playerEventTimer = new Timer();

	@Override
	public void loadPlayerShip() {
		super.loadPlayerShip();
	}

	public void checkConditionsForEvents(Canvas c) {
		if (!map.checkForEnemies() && !playerWins) {
			playerWins = true;
			playerEventTimer.storeTime();
			// check achievements
			checkAchievements();
		}
		if (playerWins && playerEventTimer.getElapsed() > 2000) {
			victorySplash("");
			finish();
		}

		super.checkConditionsForEvents(c);
	}
}
