package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

/**
 * Activity that also serves as the game's Runnable and touch listener. Progress is saved to
 * several SharedPreferences files, all opened with mode 0 (MODE_PRIVATE), and each write uses
 * commit(), which writes to disk before returning. Its boolean result is ignored here.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	public GridMap map;
	
	Context gameContext;
	
	int mapBuffer;
	
	public String playershipType;
	
	/**
	 * Award dialogues are queued here by the achievement checks below, so this list must be
	 * non-null before any check runs.
	 */
	public LinkedList<Dialogue> dialogueList;
	
	
	//-----------------------  GAME FUNCTIONS  ------------------------------------//
	
	public void victorySplash(String ships) {
		// The target activity is resolved by this action string, so it has to match an intent
		// filter declared for the victory screen.
		Intent splashScreenIntent = new Intent("cylanex.apps.loststarsdemo.VICTORYACTIVITY");
		// The title holds HTML tags, so the receiving screen is expected to render it as HTML
		// rather than plain text.
		splashScreenIntent.putExtra("splashTitleText","<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", ships);
		startActivity(splashScreenIntent);
	}
	
	public void victoryLastSplash(String ships) {
		// Same extras as victorySplash, but this action string opens a different screen.
		Intent splashScreenIntent = new Intent("cylanex.apps.loststarsdemo.VICTORYLASTACTIVITY");
		splashScreenIntent.putExtra("splashTitleText","<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", ships);
		startActivity(splashScreenIntent);
	}
		
	//------------------------  INTERNAL FUNCTIONS  ----------------------------------//

	public void setNextWave(String m) {		
		// The preferences file is named after the current ship type, so each ship keeps its own
		// last selected wave. If playershipType changes before this call, the value lands in
		// another ship's file.
		SharedPreferences sp = getSharedPreferences(playershipType, 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putString("lastSelectedWave", m);	  	
	  	editor.commit();
	}
	
	public void setNextMission(String m) {		
		// Unlike setNextWave, this file has a fixed name, so one last selected mission is shared
		// by all ships.
		SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putString("lastSelectedMission", m);	  	
	  	editor.commit();
	}
	
	public void unlockMission(String m) {
		SharedPreferences sp = getSharedPreferences("missions", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	// Writing true again for the same key changes nothing, so calling this twice is harmless.
	  	// Keys are never set back to false here.
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}
	
	//xxxxxxxxxxxxxxxxxxxxxxxxxxxxx  WAVE ACHIEVS  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx//

	public int getMapBuffer() {
		return mapBuffer;
	}
			
	/**
	 * The same key is written to two files: the current ship's own file and the shared "missions"
	 * file. Both commits are separate, so a failure between them leaves the two files out of step.
	 */
	public void unlockWaveMission(String m) {
		// The file name comes from playershipType, as in setNextWave.
		SharedPreferences sp = getSharedPreferences(playershipType, 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	  	SharedPreferences sp2 = getSharedPreferences("missions", 0);			
	  	SharedPreferences.Editor editor2 = sp2.edit();	  	
	  	editor2.putBoolean(m, true);	  	
	  	editor2.commit();
	}		
	
	public void unlockShip(String m) {
		// The key is set to true and never cleared here, so unlocking the same ship twice is
		// harmless.
		SharedPreferences sp = getSharedPreferences("ships", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}
	
	public void unlockHardpoint(String m) {
		// Works the same way as unlockShip, but uses the "hardpoints" file.
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);			
	  	SharedPreferences.Editor editor = sp.edit();	  	
	  	editor.putBoolean(m, true);	  	
	  	editor.commit();
	}

    /**
     * Only the exact strings "wave_1", "wave_5", "wave_10", "wave_15" and "wave_20" award
     * anything. Any other value does nothing, and a null wave throws.
     */
    public void checkGeneralWaveAchievs(String wave) {
    	if (wave.equals("wave_1")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		// A missing key reads as false. Each award is therefore granted, and its dialogue
    		// queued, only the first time it is reached. After that, the stored true value
    		// suppresses it.
    		boolean b = sp.getBoolean("achiev_19_wave_1_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	// The flag is committed before the dialogue is queued. So even if the dialogue is
        	  	// never shown, the award will not fire again.
        	  	editor.putBoolean("achiev_19_wave_1_finish", true);	  	
        	  	editor.commit();
        	  	// The key passed here matches the preference key, which ties the dialogue to the
        	  	// same achievement.
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_19_wave_1_finish", "FINISH WAVE 1");
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_5")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_20_wave_5_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_20_wave_5_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_20_wave_5_finish", "FINISH WAVE 5");
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_10")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_21_wave_10_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_21_wave_10_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_21_wave_10_finish", "FINISH WAVE 10");
        	  	dialogueList.add(dialogue);
        	}
    	}
    	
    	if (wave.equals("wave_15")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_22_wave_15_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_22_wave_15_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_22_wave_15_finish", "FINISH WAVE 15");
        	  	dialogueList.add(dialogue);
        	}
    	}

    	if (wave.equals("wave_20")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_23_wave_20_finish", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_23_wave_20_finish", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_23_wave_20_finish", "FINISH WAVE 20");
        	  	dialogueList.add(dialogue);
        	}
    	}
    }
    
    /**
     * wave is tested before playershipType in each condition. Because && stops early,
     * playershipType is only read when the wave matches.
     */
    public void checkWaveModeAchievs_Frigate(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_24_wave_1_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_24_wave_1_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_24_wave_1_frigate", "FINISH WAVE 1 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_25_wave_5_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_25_wave_5_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_25_wave_5_frigate", "FINISH WAVE 5 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_26_wave_10_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_26_wave_10_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_26_wave_10_frigate", "FINISH WAVE 10 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_frigate")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_27_wave_15_frigate", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_27_wave_15_frigate", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_27_wave_15_frigate", "FINISH WAVE 15 WITH THE LACAILLE CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	// Unlike the other waves, wave_20 is split into two parts. The inner check limits only the
    	// frigate award to "pr_frigate".
    	if (wave.equals("wave_20")) {
    		if (playershipType.equals("pr_frigate")) {
	    		SharedPreferences sp = getSharedPreferences("achievements", 0);
	    		boolean b = sp.getBoolean("achiev_28_wave_20_frigate", false);
	        	if (b == false) {
	        		SharedPreferences.Editor editor = sp.edit();	  	
	        	  	editor.putBoolean("achiev_28_wave_20_frigate", true);	  	
	        	  	editor.commit();
	        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_28_wave_20_frigate", "FINISH WAVE 20 WITH THE LACAILLE CLASS FRIGATE");
	        	  	dialogueList.add(dialogue);
	        	}
    		}
    		// This award sits outside the ship-type check, so finishing wave 20 with any ship
    		// grants it. It is only checked inside this method, though, so callers must run this
    		// check for every ship type if that should happen.
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_109_selfish_sister", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_109_selfish_sister", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_109_selfish_sister", "FINISH WAVE 20: UNLOCKED THE SELFISH SISTER");
        	  	dialogueList.add(dialogue);
        	}
    	}  
    }
    
    /**
     * Works the same way as the frigate checks, but every award here, including wave 20, requires
     * "pr_procyon".
     */
    public void checkWaveModeAchievs_Procyon(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_29_wave_1_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_29_wave_1_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_29_wave_1_procyon", "FINISH WAVE 1 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_30_wave_5_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_30_wave_5_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_30_wave_5_procyon", "FINISH WAVE 5 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_31_wave_10_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_31_wave_10_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_31_wave_10_procyon", "FINISH WAVE 10 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_32_wave_15_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_32_wave_15_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_32_wave_15_procyon", "FINISH WAVE 15 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_procyon")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_33_wave_20_procyon", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_33_wave_20_procyon", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_33_wave_20_procyon", "FINISH WAVE 20 WITH THE PROCYON CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    }
    
    /**
     * Works the same way for "pr_ross". None of these awards fire for other ship types.
     */
    public void checkWaveModeAchievs_Ross(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_34_wave_1_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_34_wave_1_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_34_wave_1_ross", "FINISH WAVE 1 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_35_wave_5_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_35_wave_5_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_35_wave_5_ross", "FINISH WAVE 5 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_36_wave_10_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_36_wave_10_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_36_wave_10_ross", "FINISH WAVE 10 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_37_wave_15_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_37_wave_15_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_37_wave_15_ross", "FINISH WAVE 15 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_ross")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_38_wave_20_ross", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_38_wave_20_ross", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_38_wave_20_ross", "FINISH WAVE 20 WITH THE ROSS CLASS PICKET");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    }
    
    /**
     * Works the same way for "pr_shoemaker". The ship type must match exactly, including case.
     */
    public void checkWaveModeAchievs_Shoemaker(String wave) {
    	
    	if (wave.equals("wave_1") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_39_wave_1_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_39_wave_1_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_39_wave_1_shoemaker", "FINISH WAVE 1 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_5") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_40_wave_5_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_40_wave_5_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_40_wave_5_shoemaker", "FINISH WAVE 5 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_10") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_41_wave_10_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_41_wave_10_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_41_wave_10_shoemaker", "FINISH WAVE 10 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_15") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_42_wave_15_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_42_wave_15_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_42_wave_15_shoemaker", "FINISH WAVE 15 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}    	
    	if (wave.equals("wave_20") && playershipType.equals("pr_shoemaker")) {
    		SharedPreferences sp = getSharedPreferences("achievements", 0);
    		boolean b = sp.getBoolean("achiev_43_wave_20_shoemaker", false);
        	if (b == false) {
        		SharedPreferences.Editor editor = sp.edit();	  	
        	  	editor.putBoolean("achiev_43_wave_20_shoemaker", true);	  	
        	  	editor.commit();
        	  	Dialogue dialogue = new Dialogue(map, gameContext, "achiev_43_wave_20_shoemaker", "FINISH WAVE 20 WITH THE SHOEMAKER CLASS FRIGATE");
        	  	dialogueList.add(dialogue);
        	}
    	}
    }
    	
    
}
