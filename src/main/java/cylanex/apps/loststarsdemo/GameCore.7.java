package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

// Wave-mode achievement checks for each ship class: each one unlocks the
// achievement and queues a dialogue when a wave is finished.
public class GameCore extends Activity
	implements Runnable, View.OnTouchListener {

	// Game context
	Context gameContext;

	// Game state flags and settings
	public String playershipType;

	// Game object lists
	public LinkedList<Dialogue> dialogueList;

	// Whole game grid
	public GridMap map;

	/**
	 * Unlocks the Nova wave achievements. Only "wave_1", "wave_5", "wave_10", "wave_15" and
	 * "wave_20" match, compared exactly and case-sensitively. Any other wave, or any ship type but
	 * "pr_nova", makes the call do nothing, so a caller can run all six checks for every wave. A
	 * wave string equals at most one of these, so at most one block runs per call.
	 */
	public void checkWaveModeAchievs_Nova(String wave) {

		// wave is dereferenced first, so a null wave throws NullPointerException. playershipType
		// is read only after the wave matches, because && short-circuits, so a null ship type
		// throws only on one of the five listed waves.
		if (wave.equals("wave_1") && playershipType.equals("pr_nova")) {
			// All thirty flags live in the private "achievements" preferences file. They outlast
			// the activity and are gone only when the app's data is cleared.
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			// A key that has never been written reads as false, so a fresh install treats every
			// achievement as locked.
			boolean el_achiev2 = settings.getBoolean("achiev_44_wave_1_nova",
					false);
			// This check makes each unlock one-shot. Once the key is stored true, later calls for
			// the same wave and ship change nothing and queue no dialogue, even after a restart.
			if (el_achiev2 == false) {
				// Changes made through the editor are not saved until the commit below. Without it
				// the flag would never persist and the unlock would repeat.
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_44_wave_1_nova", true);
				// commit() writes synchronously and blocks the calling thread until the write
				// ends. The flag is therefore saved before the dialogue is queued.
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_44_wave_1_nova",
						"FINISH WAVE 1 WITH THE NOVA CLASS FRIGATE");
				// The same key string appears in getBoolean, putBoolean and the Dialogue. All
				// three must stay identical, or the check would never see the stored flag and the
				// dialogue would be queued again on every finished wave. dialogueList must already
				// exist here, since a null list throws only after the flag has been committed.
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_45_wave_5_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_45_wave_5_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_45_wave_5_nova",
						"FINISH WAVE 5 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_46_wave_10_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_46_wave_10_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_46_wave_10_nova",
						"FINISH WAVE 10 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_47_wave_15_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_47_wave_15_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_47_wave_15_nova",
						"FINISH WAVE 15 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_nova")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_48_wave_20_nova",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_48_wave_20_nova", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_48_wave_20_nova",
						"FINISH WAVE 20 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * Same rules as the Nova check, for ship type "pr_yidilzi" and keys 49 to 53.
	 */
	public void checkWaveModeAchievs_Yidilzi(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_49_wave_1_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_49_wave_1_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_49_wave_1_yidilzi",
						"FINISH WAVE 1 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_50_wave_5_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_50_wave_5_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_50_wave_5_yidilzi",
						"FINISH WAVE 5 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_51_wave_10_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_51_wave_10_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_51_wave_10_yidilzi",
						"FINISH WAVE 10 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_52_wave_15_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_52_wave_15_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_52_wave_15_yidilzi",
						"FINISH WAVE 15 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_yidilzi")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_53_wave_20_yidilzi",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_53_wave_20_yidilzi", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_53_wave_20_yidilzi",
						"FINISH WAVE 20 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * Same rules as the Nova check, for ship type "vc_harrasser" and keys 54 to 58. The double-r
	 * spelling in the ship type and keys differs from the displayed "HARASSER". Changing it would
	 * stop matching the ship type and would orphan flags already stored under the old keys.
	 */
	public void checkWaveModeAchievs_Harrasser(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_54_wave_1_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_54_wave_1_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_54_wave_1_harrasser",
						"FINISH WAVE 1 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_55_wave_5_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_55_wave_5_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_55_wave_5_harrasser",
						"FINISH WAVE 5 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_56_wave_10_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_56_wave_10_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_56_wave_10_harrasser",
						"FINISH WAVE 10 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_57_wave_15_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_57_wave_15_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_57_wave_15_harrasser",
						"FINISH WAVE 15 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_harrasser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_58_wave_20_harrasser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_58_wave_20_harrasser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_58_wave_20_harrasser",
						"FINISH WAVE 20 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * Same rules, for ship type "vc_guard" and keys 59 to 63. The text says GUARDIAN while the
	 * ship type and keys use guard.
	 */
	public void checkWaveModeAchievs_Guard(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_59_wave_1_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_59_wave_1_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_59_wave_1_guard",
						"FINISH WAVE 1 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_60_wave_5_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_60_wave_5_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_60_wave_5_guard",
						"FINISH WAVE 5 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_61_wave_10_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_61_wave_10_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_61_wave_10_guard",
						"FINISH WAVE 10 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_62_wave_15_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_62_wave_15_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_62_wave_15_guard",
						"FINISH WAVE 15 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_guard")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_63_wave_20_guard",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_63_wave_20_guard", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_63_wave_20_guard",
						"FINISH WAVE 20 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * Same rules, for ship type "vc_cruiser" and keys 64 to 68. The displayed name is VERMEER
	 * CRUISER while the keys use cruiser.
	 */
	public void checkWaveModeAchievs_Cruiser(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_64_wave_1_cruiser",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_64_wave_1_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_64_wave_1_cruiser",
						"FINISH WAVE 1 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_65_wave_5_cruiser",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_65_wave_5_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_65_wave_5_cruiser",
						"FINISH WAVE 5 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_66_wave_10_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_66_wave_10_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_66_wave_10_cruiser",
						"FINISH WAVE 10 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_67_wave_15_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_67_wave_15_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_67_wave_15_cruiser",
						"FINISH WAVE 15 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("vc_cruiser")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean(
					"achiev_68_wave_20_cruiser", false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_68_wave_20_cruiser", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_68_wave_20_cruiser",
						"FINISH WAVE 20 WITH THE VERMEER CRUISER");
				dialogueList.add(el_dialogo);
			}
		}
	}

	/**
	 * Same rules, for ship type "rf_decree" and keys 69 to 73. The key numbers run on across all
	 * six methods: six ships times five waves gives 30 keys, numbered 44 through 73.
	 */
	public void checkWaveModeAchievs_Decree(String wave) {

		if (wave.equals("wave_1") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_69_wave_1_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_69_wave_1_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_69_wave_1_decree",
						"FINISH WAVE 1 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_70_wave_5_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_70_wave_5_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_70_wave_5_decree",
						"FINISH WAVE 5 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_71_wave_10_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_71_wave_10_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_71_wave_10_decree",
						"FINISH WAVE 10 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_72_wave_15_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_72_wave_15_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_72_wave_15_decree",
						"FINISH WAVE 15 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("rf_decree")) {
			SharedPreferences settings = getSharedPreferences("achievements",
					MODE_PRIVATE);
			boolean el_achiev2 = settings.getBoolean("achiev_73_wave_20_decree",
					false);
			if (el_achiev2 == false) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("achiev_73_wave_20_decree", true);
				editor.commit();

				// Dialogue
				Dialogue el_dialogo = new Dialogue(map, gameContext,
						"achiev_73_wave_20_decree",
						"FINISH WAVE 20 WITH THE DECREE CLASS PICKET");
				dialogueList.add(el_dialogo);
			}
		}
	}

}
