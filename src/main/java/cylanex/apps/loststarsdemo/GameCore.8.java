package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

/**
 * Activity that also serves as a Runnable and a touch listener. The part here records wave mode
 * achievements and queues a dialogue box for each new one.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener
{	
	
	/**
	 * Passed unchanged to every Dialogue built by the achievement checks.
	 */
	Context gameContext;
	
	/**
	 * Passed unchanged to every Dialogue built by the achievement checks.
	 */
	public GridMap map;
	
	/**
	 * Each check method compares this to one fixed literal: "rf_hammer", "rf_phantom",
	 * "sv_stinger", "sv_seeker", "sv_scavenger" or "confidence". If all six methods run for one
	 * wave, at most one of them can award anything.
	 */
	public String playershipType;

	
	
	// queued dialogue boxes
	public LinkedList<Dialogue> dialogueList;
	
	
	
	// === special modes ============
	// Wave mode achievement checks: each achievement is stored once in the
	// "achievements" preferences and announced with a dialogue box.
	

	public void checkWaveModeAchievs_Hammer(String wave)
	{
		// Only the exact strings "wave_1", "wave_5", "wave_10", "wave_15" and "wave_20" match. Any
		// other wave, such as "wave_2", passes all five checks and changes nothing. A null wave
		// throws here. playershipType is read only after the wave matches, so a null ship type
		// throws only on those five waves.
		if(wave.equals("wave_1") && playershipType.equals("rf_hammer") ) {
		
			// Mode 0 is Context.MODE_PRIVATE. Every check in this class reads and writes the same
			// "achievements" file, so the key names must stay unique across all six ships.
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_74_wave_1_hammer", false);
		
			// The flag is committed before the dialogue is queued. A second call for the same wave
			// and ship then reads true and queues no second box. Nothing in this class clears the
			// key again.
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_74_wave_1_hammer", true);
			// commit() writes to storage before returning, on the calling thread. The getBoolean
			// check for later waves sees the new value either way.
			editor.commit();
		
			// The same string serves as the preference key and as the dialogue's first text
			// argument, so a renamed key must be changed in all three places of its block.
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_74_wave_1_hammer", "FINISH WAVE 1 WITH THE MAJESTIC HAMMER");
			// Appended at the tail, so the new box waits behind any boxes already queued.
			dialogueList.add(dialogue);
			}
		}
		
		// The five wave literals are distinct, so one call enters at most one of these blocks.
		if(wave.equals("wave_5") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_75_wave_5_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_75_wave_5_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_75_wave_5_hammer", "FINISH WAVE 5 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_76_wave_10_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_76_wave_10_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_76_wave_10_hammer", "FINISH WAVE 10 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_77_wave_15_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_77_wave_15_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_77_wave_15_hammer", "FINISH WAVE 15 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("rf_hammer") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_78_wave_20_hammer", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_78_wave_20_hammer", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_78_wave_20_hammer", "FINISH WAVE 20 WITH THE MAJESTIC HAMMER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * Same pattern for "rf_phantom" with keys 79 to 83. For example, "wave_5" sets
	 * achiev_80_wave_5_phantom.
	 */
	public void checkWaveModeAchievs_Phantom(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_79_wave_1_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_79_wave_1_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_79_wave_1_phantom", "FINISH WAVE 1 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_80_wave_5_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_80_wave_5_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_80_wave_5_phantom", "FINISH WAVE 5 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_81_wave_10_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_81_wave_10_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_81_wave_10_phantom", "FINISH WAVE 10 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_82_wave_15_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_82_wave_15_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_82_wave_15_phantom", "FINISH WAVE 15 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("rf_phantom") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_83_wave_20_phantom", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_83_wave_20_phantom", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_83_wave_20_phantom", "FINISH WAVE 20 WITH THE PHANTOM CLASS CRUISER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * Same pattern for "sv_stinger" with keys 84 to 88. For example, "wave_20" sets
	 * achiev_88_wave_20_stinger.
	 */
	public void checkWaveModeAchievs_Stinger(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_84_wave_1_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_84_wave_1_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_84_wave_1_stinger", "FINISH WAVE 1 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_85_wave_5_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_85_wave_5_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_85_wave_5_stinger", "FINISH WAVE 5 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_86_wave_10_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_86_wave_10_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_86_wave_10_stinger", "FINISH WAVE 10 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_87_wave_15_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_87_wave_15_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_87_wave_15_stinger", "FINISH WAVE 15 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_stinger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_88_wave_20_stinger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_88_wave_20_stinger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_88_wave_20_stinger", "FINISH WAVE 20 WITH THE SAVAGE STINGER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * Same pattern for "sv_seeker" with keys 89 to 93. For example, "wave_1" sets
	 * achiev_89_wave_1_seeker.
	 */
	public void checkWaveModeAchievs_Seeker(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_89_wave_1_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_89_wave_1_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_89_wave_1_seeker", "FINISH WAVE 1 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_90_wave_5_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_90_wave_5_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_90_wave_5_seeker", "FINISH WAVE 5 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_91_wave_10_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_91_wave_10_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_91_wave_10_seeker", "FINISH WAVE 10 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_92_wave_15_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_92_wave_15_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_92_wave_15_seeker", "FINISH WAVE 15 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_seeker") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_93_wave_20_seeker", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_93_wave_20_seeker", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_93_wave_20_seeker", "FINISH WAVE 20 WITH THE SEEKER CLASS RAIDER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * Same pattern for "sv_scavenger" with keys 94 to 98. For example, "wave_15" sets
	 * achiev_97_wave_15_scavenger.
	 */
	public void checkWaveModeAchievs_Scavenger(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_94_wave_1_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_94_wave_1_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_94_wave_1_scavenger", "FINISH WAVE 1 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_95_wave_5_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_95_wave_5_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_95_wave_5_scavenger", "FINISH WAVE 5 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_96_wave_10_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_96_wave_10_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_96_wave_10_scavenger", "FINISH WAVE 10 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_97_wave_15_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_97_wave_15_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_97_wave_15_scavenger", "FINISH WAVE 15 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("sv_scavenger") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_98_wave_20_scavenger", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_98_wave_20_scavenger", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_98_wave_20_scavenger", "FINISH WAVE 20 WITH THE SAVAGE SCAVENGER");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
	/**
	 * Same pattern for "confidence" with keys 99 to 103. For example, "wave_5" sets
	 * achiev_100_wave_5_confidence.
	 */
	public void checkWaveModeAchievs_Confidence(String wave)
	{
		if(wave.equals("wave_1") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_99_wave_1_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_99_wave_1_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_99_wave_1_confidence", "FINISH WAVE 1 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_5") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_100_wave_5_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_100_wave_5_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_100_wave_5_confidence", "FINISH WAVE 5 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_10") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_101_wave_10_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_101_wave_10_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_101_wave_10_confidence", "FINISH WAVE 10 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_15") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_102_wave_15_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_102_wave_15_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_102_wave_15_confidence", "FINISH WAVE 15 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
		if(wave.equals("wave_20") && playershipType.equals("confidence") ) {
		
			SharedPreferences settings = getSharedPreferences("achievements", 0);
			boolean achiev = settings.getBoolean("achiev_103_wave_20_confidence", false);
		
			if(achiev==false) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("achiev_103_wave_20_confidence", true);
			editor.commit();
		
			Dialogue dialogue = new Dialogue(map, gameContext, "achiev_103_wave_20_confidence", "FINISH WAVE 20 WITH THE CONFIDENCE CLASS");
			dialogueList.add(dialogue);
			}
		}
		
	}
	
}
