/*
 * Builds the image grid for the achievements screen. The constructor reads one boolean flag for
 * each of 128 achievements from the private "achievements" SharedPreferences file. For each flag
 * it picks either the full drawable or its grey counterpart, and copies the chosen resource ids,
 * in achievement order, into image_id. While doing so it counts the entries and the unlocked ones,
 * and writes both counts back into the same file. getCount and getView read only image_id, which
 * the constructor fills before the grid can use the adapter. The flags are read once, so changes
 * made later show only in a newly constructed adapter.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * This is an adapter for the grid view on the achievements screen.
 * It populates the achievements screen and allows the user to scroll through them all.
 */

public class AchievementAdapter extends BaseAdapter { 
	/**
	 * This is the context used by the view
	 */
	private Context context;
	
	/**
	 * These Integers store the references to the drawables used in the achievement grid view.
	 * A grey image is used for achievements which have not been unlocked, and the achievement 
	 * image is displayed for unlocked achievements.
	 */
	private int achiev_0_id;
	/**
	 * Like achiev_0_id, each of these fields holds the drawable id chosen for one achievement and
	 * is assigned only in populateAchievementList. getView never reads the fields; it reads the
	 * copies placed in image_id. Changing a field after construction therefore has no effect on
	 * the grid unless image_id is rebuilt too.
	 */
	private int achiev_1_id;
	private int achiev_2_id;
	private int achiev_3_id;
	private int achiev_4_id;
	private int achiev_5_id;
	private int achiev_6_id;
	private int achiev_7_id;
	private int achiev_8_id;
	private int achiev_9_id;
	private int achiev_10_id;
	private int achiev_11_id;
	private int achiev_12_id;
	private int achiev_13_id;
	private int achiev_14_id;
	private int achiev_15_id;
	private int achiev_16_id;
	private int achiev_17_id;
	private int achiev_18_id;
	private int achiev_19_id;
	private int achiev_20_id;
	private int achiev_21_id;
	private int achiev_22_id;
	private int achiev_23_id;
	private int achiev_24_id;
	private int achiev_25_id;
	private int achiev_26_id;
	private int achiev_27_id;
	private int achiev_28_id;
	private int achiev_29_id;
	private int achiev_30_id;
	private int achiev_31_id;
	private int achiev_32_id;
	private int achiev_33_id;
	private int achiev_34_id;
	private int achiev_35_id;
	private int achiev_36_id;
	private int achiev_37_id;
	private int achiev_38_id;
	private int achiev_39_id;
	private int achiev_40_id;
	private int achiev_41_id;
	private int achiev_42_id;
	private int achiev_43_id;
	private int achiev_44_id;
	private int achiev_45_id;
	private int achiev_46_id;
	private int achiev_47_id;
	private int achiev_48_id;
	private int achiev_49_id;
	private int achiev_50_id;
	private int achiev_51_id;
	private int achiev_52_id;
	private int achiev_53_id;
	private int achiev_54_id;
	private int achiev_55_id;
	private int achiev_56_id;
	private int achiev_57_id;
	private int achiev_58_id;
	private int achiev_59_id;
	private int achiev_60_id;
	private int achiev_61_id;
	private int achiev_62_id;
	private int achiev_63_id;
	private int achiev_64_id;
	private int achiev_65_id;
	private int achiev_66_id;
	private int achiev_67_id;
	private int achiev_68_id;
	private int achiev_69_id;
	private int achiev_70_id;
	private int achiev_71_id;
	private int achiev_72_id;
	private int achiev_73_id;
	private int achiev_74_id;
	private int achiev_75_id;
	private int achiev_76_id;
	private int achiev_77_id;
	private int achiev_78_id;
	private int achiev_79_id;
	private int achiev_80_id;
	private int achiev_81_id;
	private int achiev_82_id;
	private int achiev_83_id;
	private int achiev_84_id;
	private int achiev_85_id;
	private int achiev_86_id;
	private int achiev_87_id;
	private int achiev_88_id;
	private int achiev_89_id;
	private int achiev_90_id;
	private int achiev_91_id;
	private int achiev_92_id;
	private int achiev_93_id;
	private int achiev_94_id;
	private int achiev_95_id;
	private int achiev_96_id;
	private int achiev_97_id;
	private int achiev_98_id;
	private int achiev_99_id;
	private int achiev_100_id;
	private int achiev_101_id;
	private int achiev_102_id;
	private int achiev_103_id;
	private int achiev_104_id;
	private int achiev_105_id;
	private int achiev_106_id;
	private int achiev_107_id;
	private int achiev_108_id;
	private int achiev_109_id;
	private int achiev_110_id;
	private int achiev_111_id;
	private int achiev_112_id;
	private int achiev_113_id;
	private int achiev_114_id;
	private int achiev_115_id;
	private int achiev_116_id;
	private int achiev_117_id;
	private int achiev_118_id;
	private int achiev_119_id;
	private int achiev_120_id;
	private int achiev_121_id;
	private int achiev_122_id;
	private int achiev_123_id;
	private int achiev_124_id;
	private int achiev_125_id;
	private int achiev_126_id;
	/**
	 * achiev_127_id is the last field. Numbering from 0 to 127 gives 128 entries, which matches
	 * the number of flag blocks in populateAchievementList and the length of the image_id array
	 * built from them.
	 */
	private int achiev_127_id;
	
	/**
	 * This is an array of all of the ids of the drawables used for the achievement images.
	 */
	private Integer[] image_id;
	
	/**
	 * Constructor for AchievementAdapter. 
	 * Load all of the achievement data.
	 * Create the array of achievements.
	 * @param ctx - the context which this adapter view is displayed.
	 */
	public AchievementAdapter(Context ctx) {
		// Save the context
		context = ctx;
		
		// Call the method to populate the achievement array.
		populateAchievementList();	
	}
	
	/** 
	 * populateAchievementList (method)
	 * Reads the achievement preferences and populates the integer ids with the drawables representing
	 * unlocked or locked achievements.
	 */
	private void populateAchievementList() {			
		// Get the achievement preferences.
		SharedPreferences sp = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		
		// Create a boolean to store the achieved status of each achievement.
		Boolean achieved = false;
		
		// Create integers to store the total number of achievements and the number which have been unlocked
		int totalAchievs = 0;
		// Both counters start at zero on every call and are written to preferences at the end. The
		// stored counts are therefore recomputed from the flags each time rather than added to
		// across constructions. With no flags set, the result is 128 total and 0 completed.
		int completedAchievs = 0;
		
		// Achievement: 0 - Die once
		achieved = sp.getBoolean("achiev_0_die_once", false);
		// Every block increments totalAchievs before testing the flag, whether the achievement is
		// unlocked or not, so the total always equals the number of blocks. A new block that left
		// out this line would make the stored total one short of the entries shown in the grid.
		totalAchievs++;
		// getBoolean returns a primitive that is boxed into the Boolean on assignment and unboxed
		// again for this comparison, so it is never null here. A key missing from the file yields
		// the default false and takes the grey branch. A key stored with a non-boolean type would
		// make getBoolean throw a ClassCastException instead.
		if (achieved == true) {
			// Unlocked branch: the full-colour drawable is stored and completedAchievs grows by
			// one. Because this increment only ever follows a totalAchievs increment in the same
			// block, completedAchievs can never exceed totalAchievs.
			achiev_0_id = R.drawable.achiev_0_die_once;
			completedAchievs++;
		} else {
			// Locked branch: the drawable with the _grey suffix is used. Each block assigns its
			// field on both branches, so every field, and therefore every image_id entry, holds
			// one of the two drawables for that achievement.
			achiev_0_id = R.drawable.achiev_0_die_once_grey;
		}
		// Achievement: 1 - Die 10 times
		achieved = sp.getBoolean("achiev_1_die_10", false);
		// The same achieved variable is reused by every block. It is overwritten by getBoolean
		// before each test, so no result carries over from the block above.
		totalAchievs++;
		if (achieved == true) {
			achiev_1_id = R.drawable.achiev_1_die_10;
			completedAchievs++;
		} else {
			achiev_1_id = R.drawable.achiev_1_die_10_grey;
		}
		// From here on the blocks have no heading comment but keep the same shape. The key is
		// "achiev_<n>_<suffix>", the unlocked drawable has the same name, and the locked one adds
		// _grey. Adding an achievement means adding a key, both drawables, a field, a block like
		// this one, and an entry at the matching position in the image_id literal.
		achieved = sp.getBoolean("achiev_2_finish_act_1", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_2_id = R.drawable.achiev_2_finish_act_1;
			completedAchievs++;
		} else {
			achiev_2_id = R.drawable.achiev_2_finish_act_1_grey;
		}
		achieved = sp.getBoolean("achiev_3_finish_act_2", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_3_id = R.drawable.achiev_3_finish_act_2;
			completedAchievs++;
		} else {
			achiev_3_id = R.drawable.achiev_3_finish_act_2_grey;
		}
		achieved = sp.getBoolean("achiev_4_finish_act_3", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_4_id = R.drawable.achiev_4_finish_act_3;
			completedAchievs++;
		} else {
			achiev_4_id = R.drawable.achiev_4_finish_act_3_grey;
		}
		achieved = sp.getBoolean("achiev_5_finish_act_4", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_5_id = R.drawable.achiev_5_finish_act_4;
			completedAchievs++;
		} else {
			achiev_5_id = R.drawable.achiev_5_finish_act_4_grey;
		}
		achieved = sp.getBoolean("achiev_6_kills_10", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_6_id = R.drawable.achiev_6_kills_10;
			completedAchievs++;
		} else {
			achiev_6_id = R.drawable.achiev_6_kills_10_grey;
		}
		achieved = sp.getBoolean("achiev_7_kills_100", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_7_id = R.drawable.achiev_7_kills_100;
			completedAchievs++;
		} else {
			achiev_7_id = R.drawable.achiev_7_kills_100_grey;
		}
		achieved = sp.getBoolean("achiev_8_kills_1000", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_8_id = R.drawable.achiev_8_kills_1000;
			completedAchievs++;
		} else {
			achiev_8_id = R.drawable.achiev_8_kills_1000_grey;
		}
		achieved = sp.getBoolean("achiev_9_kills_9000", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_9_id = R.drawable.achiev_9_kills_9000;
			completedAchievs++;
		} else {
			achiev_9_id = R.drawable.achiev_9_kills_9000_grey;
		}
		achieved = sp.getBoolean("achiev_10_unlock_every_praught", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_10_id = R.drawable.achiev_10_unlock_every_praught;
			completedAchievs++;
		} else {
			achiev_10_id = R.drawable.achiev_10_unlock_every_praught_grey;
		}
		achieved = sp.getBoolean("achiev_11_unlock_every_vermeer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_11_id = R.drawable.achiev_11_unlock_every_vermeer;
			completedAchievs++;
		} else {
			achiev_11_id = R.drawable.achiev_11_unlock_every_vermeer_grey;
		}
		achieved = sp.getBoolean("achiev_12_unlock_every_royal", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_12_id = R.drawable.achiev_12_unlock_every_royal;
			completedAchievs++;
		} else {
			achiev_12_id = R.drawable.achiev_12_unlock_every_royal_grey;
		}
		achieved = sp.getBoolean("achiev_13_unlock_every_savage", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_13_id = R.drawable.achiev_13_unlock_every_savage;
			completedAchievs++;
		} else {
			achiev_13_id = R.drawable.achiev_13_unlock_every_savage_grey;
		}
		achieved = sp.getBoolean("achiev_14_kill_vermeer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_14_id = R.drawable.achiev_14_kill_vermeer;
			completedAchievs++;
		} else {
			achiev_14_id = R.drawable.achiev_14_kill_vermeer_grey;
		}
		achieved = sp.getBoolean("achiev_15_kill_royals", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_15_id = R.drawable.achiev_15_kill_royals;
			completedAchievs++;
		} else {
			achiev_15_id = R.drawable.achiev_15_kill_royals_grey;
		}
		achieved = sp.getBoolean("achiev_16_kill_savages", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_16_id = R.drawable.achiev_16_kill_savages;
			completedAchievs++;
		} else {
			achiev_16_id = R.drawable.achiev_16_kill_savages_grey;
		}
		achieved = sp.getBoolean("achiev_17_survive_1", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_17_id = R.drawable.achiev_17_survive_1;
			completedAchievs++;
		} else {
			achiev_17_id = R.drawable.achiev_17_survive_1_grey;
		}
		achieved = sp.getBoolean("achiev_18_survive_2", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_18_id = R.drawable.achiev_18_survive_2;
			completedAchievs++;
		} else {
			achiev_18_id = R.drawable.achiev_18_survive_2_grey;
		}
		// Blocks 19 to 108 come in 18 runs of five, keyed on wave 1, 5, 10, 15 and 20 under one
		// shared suffix. Their order here and in image_id sets the order of the grid, so the five
		// steps of one suffix fill consecutive cells.
		achieved = sp.getBoolean("achiev_19_wave_1_finish", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_19_id = R.drawable.achiev_19_wave_1_finish;
			completedAchievs++;
		} else {
			achiev_19_id = R.drawable.achiev_19_wave_1_finish_grey;
		}
		achieved = sp.getBoolean("achiev_20_wave_5_finish", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_20_id = R.drawable.achiev_20_wave_5_finish;
			completedAchievs++;
		} else {
			achiev_20_id = R.drawable.achiev_20_wave_5_finish_grey;
		}
		achieved = sp.getBoolean("achiev_21_wave_10_finish", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_21_id = R.drawable.achiev_21_wave_10_finish;
			completedAchievs++;
		} else {
			achiev_21_id = R.drawable.achiev_21_wave_10_finish_grey;
		}
		achieved = sp.getBoolean("achiev_22_wave_15_finish", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_22_id = R.drawable.achiev_22_wave_15_finish;
			completedAchievs++;
		} else {
			achiev_22_id = R.drawable.achiev_22_wave_15_finish_grey;
		}
		achieved = sp.getBoolean("achiev_23_wave_20_finish", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_23_id = R.drawable.achiev_23_wave_20_finish;
			completedAchievs++;
		} else {
			achiev_23_id = R.drawable.achiev_23_wave_20_finish_grey;
		}
		achieved = sp.getBoolean("achiev_24_wave_1_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_24_id = R.drawable.achiev_24_wave_1_frigate;
			completedAchievs++;
		} else {
			achiev_24_id = R.drawable.achiev_24_wave_1_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_25_wave_5_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_25_id = R.drawable.achiev_25_wave_5_frigate;
			completedAchievs++;
		} else {
			achiev_25_id = R.drawable.achiev_25_wave_5_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_26_wave_10_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_26_id = R.drawable.achiev_26_wave_10_frigate;
			completedAchievs++;
		} else {
			achiev_26_id = R.drawable.achiev_26_wave_10_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_27_wave_15_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_27_id = R.drawable.achiev_27_wave_15_frigate;
			completedAchievs++;
		} else {
			achiev_27_id = R.drawable.achiev_27_wave_15_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_28_wave_20_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_28_id = R.drawable.achiev_28_wave_20_frigate;
			completedAchievs++;
		} else {
			achiev_28_id = R.drawable.achiev_28_wave_20_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_29_wave_1_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_29_id = R.drawable.achiev_29_wave_1_procyon;
			completedAchievs++;
		} else {
			achiev_29_id = R.drawable.achiev_29_wave_1_procyon_grey;
		}
		achieved = sp.getBoolean("achiev_30_wave_5_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_30_id = R.drawable.achiev_30_wave_5_procyon;
			completedAchievs++;
		} else {
			achiev_30_id = R.drawable.achiev_30_wave_5_procyon_grey;
		}
		achieved = sp.getBoolean("achiev_31_wave_10_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_31_id = R.drawable.achiev_31_wave_10_procyon;
			completedAchievs++;
		} else {
			achiev_31_id = R.drawable.achiev_31_wave_10_procyon_grey;
		}
		achieved = sp.getBoolean("achiev_32_wave_15_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_32_id = R.drawable.achiev_32_wave_15_procyon;
			completedAchievs++;
		} else {
			achiev_32_id = R.drawable.achiev_32_wave_15_procyon_grey;
		}
		achieved = sp.getBoolean("achiev_33_wave_20_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_33_id = R.drawable.achiev_33_wave_20_procyon;
			completedAchievs++;
		} else {
			achiev_33_id = R.drawable.achiev_33_wave_20_procyon_grey;
		}
		achieved = sp.getBoolean("achiev_34_wave_1_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_34_id = R.drawable.achiev_34_wave_1_ross;
			completedAchievs++;
		} else {
			achiev_34_id = R.drawable.achiev_34_wave_1_ross_grey;
		}
		achieved = sp.getBoolean("achiev_35_wave_5_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_35_id = R.drawable.achiev_35_wave_5_ross;
			completedAchievs++;
		} else {
			achiev_35_id = R.drawable.achiev_35_wave_5_ross_grey;
		}
		achieved = sp.getBoolean("achiev_36_wave_10_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_36_id = R.drawable.achiev_36_wave_10_ross;
			completedAchievs++;
		} else {
			achiev_36_id = R.drawable.achiev_36_wave_10_ross_grey;
		}
		achieved = sp.getBoolean("achiev_37_wave_15_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_37_id = R.drawable.achiev_37_wave_15_ross;
			completedAchievs++;
		} else {
			achiev_37_id = R.drawable.achiev_37_wave_15_ross_grey;
		}
		achieved = sp.getBoolean("achiev_38_wave_20_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_38_id = R.drawable.achiev_38_wave_20_ross;
			completedAchievs++;
		} else {
			achiev_38_id = R.drawable.achiev_38_wave_20_ross_grey;
		}
		achieved = sp.getBoolean("achiev_39_wave_1_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_39_id = R.drawable.achiev_39_wave_1_shoemaker;
			completedAchievs++;
		} else {
			achiev_39_id = R.drawable.achiev_39_wave_1_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_40_wave_5_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_40_id = R.drawable.achiev_40_wave_5_shoemaker;
			completedAchievs++;
		} else {
			achiev_40_id = R.drawable.achiev_40_wave_5_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_41_wave_10_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_41_id = R.drawable.achiev_41_wave_10_shoemaker;
			completedAchievs++;
		} else {
			achiev_41_id = R.drawable.achiev_41_wave_10_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_42_wave_15_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_42_id = R.drawable.achiev_42_wave_15_shoemaker;
			completedAchievs++;
		} else {
			achiev_42_id = R.drawable.achiev_42_wave_15_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_43_wave_20_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_43_id = R.drawable.achiev_43_wave_20_shoemaker;
			completedAchievs++;
		} else {
			achiev_43_id = R.drawable.achiev_43_wave_20_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_44_wave_1_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_44_id = R.drawable.achiev_44_wave_1_nova;
			completedAchievs++;
		} else {
			achiev_44_id = R.drawable.achiev_44_wave_1_nova_grey;
		}
		achieved = sp.getBoolean("achiev_45_wave_5_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_45_id = R.drawable.achiev_45_wave_5_nova;
			completedAchievs++;
		} else {
			achiev_45_id = R.drawable.achiev_45_wave_5_nova_grey;
		}
		achieved = sp.getBoolean("achiev_46_wave_10_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_46_id = R.drawable.achiev_46_wave_10_nova;
			completedAchievs++;
		} else {
			achiev_46_id = R.drawable.achiev_46_wave_10_nova_grey;
		}
		achieved = sp.getBoolean("achiev_47_wave_15_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_47_id = R.drawable.achiev_47_wave_15_nova;
			completedAchievs++;
		} else {
			achiev_47_id = R.drawable.achiev_47_wave_15_nova_grey;
		}
		achieved = sp.getBoolean("achiev_48_wave_20_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_48_id = R.drawable.achiev_48_wave_20_nova;
			completedAchievs++;
		} else {
			achiev_48_id = R.drawable.achiev_48_wave_20_nova_grey;
		}
		achieved = sp.getBoolean("achiev_49_wave_1_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_49_id = R.drawable.achiev_49_wave_1_yidilzi;
			completedAchievs++;
		} else {
			achiev_49_id = R.drawable.achiev_49_wave_1_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_50_wave_5_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_50_id = R.drawable.achiev_50_wave_5_yidilzi;
			completedAchievs++;
		} else {
			achiev_50_id = R.drawable.achiev_50_wave_5_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_51_wave_10_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_51_id = R.drawable.achiev_51_wave_10_yidilzi;
			completedAchievs++;
		} else {
			achiev_51_id = R.drawable.achiev_51_wave_10_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_52_wave_15_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_52_id = R.drawable.achiev_52_wave_15_yidilzi;
			completedAchievs++;
		} else {
			achiev_52_id = R.drawable.achiev_52_wave_15_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_53_wave_20_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_53_id = R.drawable.achiev_53_wave_20_yidilzi;
			completedAchievs++;
		} else {
			achiev_53_id = R.drawable.achiev_53_wave_20_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_54_wave_1_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_54_id = R.drawable.achiev_54_wave_1_harrasser;
			completedAchievs++;
		} else {
			achiev_54_id = R.drawable.achiev_54_wave_1_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_55_wave_5_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_55_id = R.drawable.achiev_55_wave_5_harrasser;
			completedAchievs++;
		} else {
			achiev_55_id = R.drawable.achiev_55_wave_5_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_56_wave_10_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_56_id = R.drawable.achiev_56_wave_10_harrasser;
			completedAchievs++;
		} else {
			achiev_56_id = R.drawable.achiev_56_wave_10_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_57_wave_15_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_57_id = R.drawable.achiev_57_wave_15_harrasser;
			completedAchievs++;
		} else {
			achiev_57_id = R.drawable.achiev_57_wave_15_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_58_wave_20_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_58_id = R.drawable.achiev_58_wave_20_harrasser;
			completedAchievs++;
		} else {
			achiev_58_id = R.drawable.achiev_58_wave_20_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_59_wave_1_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_59_id = R.drawable.achiev_59_wave_1_guard;
			completedAchievs++;
		} else {
			achiev_59_id = R.drawable.achiev_59_wave_1_guard_grey;
		}
		achieved = sp.getBoolean("achiev_60_wave_5_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_60_id = R.drawable.achiev_60_wave_5_guard;
			completedAchievs++;
		} else {
			achiev_60_id = R.drawable.achiev_60_wave_5_guard_grey;
		}
		achieved = sp.getBoolean("achiev_61_wave_10_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_61_id = R.drawable.achiev_61_wave_10_guard;
			completedAchievs++;
		} else {
			achiev_61_id = R.drawable.achiev_61_wave_10_guard_grey;
		}
		achieved = sp.getBoolean("achiev_62_wave_15_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_62_id = R.drawable.achiev_62_wave_15_guard;
			completedAchievs++;
		} else {
			achiev_62_id = R.drawable.achiev_62_wave_15_guard_grey;
		}
		achieved = sp.getBoolean("achiev_63_wave_20_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_63_id = R.drawable.achiev_63_wave_20_guard;
			completedAchievs++;
		} else {
			achiev_63_id = R.drawable.achiev_63_wave_20_guard_grey;
		}
		achieved = sp.getBoolean("achiev_64_wave_1_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_64_id = R.drawable.achiev_64_wave_1_cruiser;
			completedAchievs++;
		} else {
			achiev_64_id = R.drawable.achiev_64_wave_1_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_65_wave_5_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_65_id = R.drawable.achiev_65_wave_5_cruiser;
			completedAchievs++;
		} else {
			achiev_65_id = R.drawable.achiev_65_wave_5_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_66_wave_10_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_66_id = R.drawable.achiev_66_wave_10_cruiser;
			completedAchievs++;
		} else {
			achiev_66_id = R.drawable.achiev_66_wave_10_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_67_wave_15_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_67_id = R.drawable.achiev_67_wave_15_cruiser;
			completedAchievs++;
		} else {
			achiev_67_id = R.drawable.achiev_67_wave_15_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_68_wave_20_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_68_id = R.drawable.achiev_68_wave_20_cruiser;
			completedAchievs++;
		} else {
			achiev_68_id = R.drawable.achiev_68_wave_20_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_69_wave_1_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_69_id = R.drawable.achiev_69_wave_1_decree;
			completedAchievs++;
		} else {
			achiev_69_id = R.drawable.achiev_69_wave_1_decree_grey;
		}
		achieved = sp.getBoolean("achiev_70_wave_5_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_70_id = R.drawable.achiev_70_wave_5_decree;
			completedAchievs++;
		} else {
			achiev_70_id = R.drawable.achiev_70_wave_5_decree_grey;
		}
		achieved = sp.getBoolean("achiev_71_wave_10_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_71_id = R.drawable.achiev_71_wave_10_decree;
			completedAchievs++;
		} else {
			achiev_71_id = R.drawable.achiev_71_wave_10_decree_grey;
		}
		achieved = sp.getBoolean("achiev_72_wave_15_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_72_id = R.drawable.achiev_72_wave_15_decree;
			completedAchievs++;
		} else {
			achiev_72_id = R.drawable.achiev_72_wave_15_decree_grey;
		}
		achieved = sp.getBoolean("achiev_73_wave_20_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_73_id = R.drawable.achiev_73_wave_20_decree;
			completedAchievs++;
		} else {
			achiev_73_id = R.drawable.achiev_73_wave_20_decree_grey;
		}
		achieved = sp.getBoolean("achiev_74_wave_1_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_74_id = R.drawable.achiev_74_wave_1_hammer;
			completedAchievs++;
		} else {
			achiev_74_id = R.drawable.achiev_74_wave_1_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_75_wave_5_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_75_id = R.drawable.achiev_75_wave_5_hammer;
			completedAchievs++;
		} else {
			achiev_75_id = R.drawable.achiev_75_wave_5_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_76_wave_10_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_76_id = R.drawable.achiev_76_wave_10_hammer;
			completedAchievs++;
		} else {
			achiev_76_id = R.drawable.achiev_76_wave_10_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_77_wave_15_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_77_id = R.drawable.achiev_77_wave_15_hammer;
			completedAchievs++;
		} else {
			achiev_77_id = R.drawable.achiev_77_wave_15_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_78_wave_20_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_78_id = R.drawable.achiev_78_wave_20_hammer;
			completedAchievs++;
		} else {
			achiev_78_id = R.drawable.achiev_78_wave_20_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_79_wave_1_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_79_id = R.drawable.achiev_79_wave_1_phantom;
			completedAchievs++;
		} else {
			achiev_79_id = R.drawable.achiev_79_wave_1_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_80_wave_5_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_80_id = R.drawable.achiev_80_wave_5_phantom;
			completedAchievs++;
		} else {
			achiev_80_id = R.drawable.achiev_80_wave_5_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_81_wave_10_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_81_id = R.drawable.achiev_81_wave_10_phantom;
			completedAchievs++;
		} else {
			achiev_81_id = R.drawable.achiev_81_wave_10_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_82_wave_15_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_82_id = R.drawable.achiev_82_wave_15_phantom;
			completedAchievs++;
		} else {
			achiev_82_id = R.drawable.achiev_82_wave_15_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_83_wave_20_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_83_id = R.drawable.achiev_83_wave_20_phantom;
			completedAchievs++;
		} else {
			achiev_83_id = R.drawable.achiev_83_wave_20_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_84_wave_1_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_84_id = R.drawable.achiev_84_wave_1_stinger;
			completedAchievs++;
		} else {
			achiev_84_id = R.drawable.achiev_84_wave_1_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_85_wave_5_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_85_id = R.drawable.achiev_85_wave_5_stinger;
			completedAchievs++;
		} else {
			achiev_85_id = R.drawable.achiev_85_wave_5_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_86_wave_10_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_86_id = R.drawable.achiev_86_wave_10_stinger;
			completedAchievs++;
		} else {
			achiev_86_id = R.drawable.achiev_86_wave_10_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_87_wave_15_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_87_id = R.drawable.achiev_87_wave_15_stinger;
			completedAchievs++;
		} else {
			achiev_87_id = R.drawable.achiev_87_wave_15_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_88_wave_20_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_88_id = R.drawable.achiev_88_wave_20_stinger;
			completedAchievs++;
		} else {
			achiev_88_id = R.drawable.achiev_88_wave_20_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_89_wave_1_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_89_id = R.drawable.achiev_89_wave_1_seeker;
			completedAchievs++;
		} else {
			achiev_89_id = R.drawable.achiev_89_wave_1_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_90_wave_5_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_90_id = R.drawable.achiev_90_wave_5_seeker;
			completedAchievs++;
		} else {
			achiev_90_id = R.drawable.achiev_90_wave_5_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_91_wave_10_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_91_id = R.drawable.achiev_91_wave_10_seeker;
			completedAchievs++;
		} else {
			achiev_91_id = R.drawable.achiev_91_wave_10_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_92_wave_15_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_92_id = R.drawable.achiev_92_wave_15_seeker;
			completedAchievs++;
		} else {
			achiev_92_id = R.drawable.achiev_92_wave_15_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_93_wave_20_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_93_id = R.drawable.achiev_93_wave_20_seeker;
			completedAchievs++;
		} else {
			achiev_93_id = R.drawable.achiev_93_wave_20_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_94_wave_1_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_94_id = R.drawable.achiev_94_wave_1_scavenger;
			completedAchievs++;
		} else {
			achiev_94_id = R.drawable.achiev_94_wave_1_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_95_wave_5_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_95_id = R.drawable.achiev_95_wave_5_scavenger;
			completedAchievs++;
		} else {
			achiev_95_id = R.drawable.achiev_95_wave_5_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_96_wave_10_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_96_id = R.drawable.achiev_96_wave_10_scavenger;
			completedAchievs++;
		} else {
			achiev_96_id = R.drawable.achiev_96_wave_10_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_97_wave_15_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_97_id = R.drawable.achiev_97_wave_15_scavenger;
			completedAchievs++;
		} else {
			achiev_97_id = R.drawable.achiev_97_wave_15_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_98_wave_20_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_98_id = R.drawable.achiev_98_wave_20_scavenger;
			completedAchievs++;
		} else {
			achiev_98_id = R.drawable.achiev_98_wave_20_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_99_wave_1_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_99_id = R.drawable.achiev_99_wave_1_confidence;
			completedAchievs++;
		} else {
			achiev_99_id = R.drawable.achiev_99_wave_1_confidence_grey;
		}
		achieved = sp.getBoolean("achiev_100_wave_5_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_100_id = R.drawable.achiev_100_wave_5_confidence;
			completedAchievs++;
		} else {
			achiev_100_id = R.drawable.achiev_100_wave_5_confidence_grey;
		}
		achieved = sp.getBoolean("achiev_101_wave_10_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_101_id = R.drawable.achiev_101_wave_10_confidence;
			completedAchievs++;
		} else {
			achiev_101_id = R.drawable.achiev_101_wave_10_confidence_grey;
		}
		achieved = sp.getBoolean("achiev_102_wave_15_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_102_id = R.drawable.achiev_102_wave_15_confidence;
			completedAchievs++;
		} else {
			achiev_102_id = R.drawable.achiev_102_wave_15_confidence_grey;
		}
		achieved = sp.getBoolean("achiev_103_wave_20_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_103_id = R.drawable.achiev_103_wave_20_confidence;
			completedAchievs++;
		} else {
			achiev_103_id = R.drawable.achiev_103_wave_20_confidence_grey;
		}
		achieved = sp.getBoolean("achiev_104_wave_1_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_104_id = R.drawable.achiev_104_wave_1_sister;
			completedAchievs++;
		} else {
			achiev_104_id = R.drawable.achiev_104_wave_1_sister_grey;
		}
		achieved = sp.getBoolean("achiev_105_wave_5_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_105_id = R.drawable.achiev_105_wave_5_sister;
			completedAchievs++;
		} else {
			achiev_105_id = R.drawable.achiev_105_wave_5_sister_grey;
		}
		achieved = sp.getBoolean("achiev_106_wave_10_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_106_id = R.drawable.achiev_106_wave_10_sister;
			completedAchievs++;
		} else {
			achiev_106_id = R.drawable.achiev_106_wave_10_sister_grey;
		}
		achieved = sp.getBoolean("achiev_107_wave_15_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_107_id = R.drawable.achiev_107_wave_15_sister;
			completedAchievs++;
		} else {
			achiev_107_id = R.drawable.achiev_107_wave_15_sister_grey;
		}
		achieved = sp.getBoolean("achiev_108_wave_20_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_108_id = R.drawable.achiev_108_wave_20_sister;
			completedAchievs++;
		} else {
			achiev_108_id = R.drawable.achiev_108_wave_20_sister_grey;
		}
		// Blocks 109 to 127 stand alone rather than in runs of five. They follow the same counting
		// and grey fallback as the blocks above.
		achieved = sp.getBoolean("achiev_109_selfish_sister", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_109_id = R.drawable.achiev_109_selfish_sister;
			completedAchievs++;
		} else {
			achiev_109_id = R.drawable.achiev_109_selfish_sister_grey;
		}
		// As everywhere else, the string passed to getBoolean must exactly match the key under
		// which the flag was stored. A mismatched key falls back to false without any error and
		// keeps the grey image on screen.
		achieved = sp.getBoolean("achiev_110_pr_frigate", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_110_id = R.drawable.achiev_110_pr_frigate;
			completedAchievs++;
		} else {
			achiev_110_id = R.drawable.achiev_110_pr_frigate_grey;
		}
		achieved = sp.getBoolean("achiev_111_vc_harrasser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_111_id = R.drawable.achiev_111_vc_harrasser;
			completedAchievs++;
		} else {
			achiev_111_id = R.drawable.achiev_111_vc_harrasser_grey;
		}
		achieved = sp.getBoolean("achiev_112_vc_guard", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_112_id = R.drawable.achiev_112_vc_guard;
			completedAchievs++;
		} else {
			achiev_112_id = R.drawable.achiev_112_vc_guard_grey;
		}
		achieved = sp.getBoolean("achiev_113_pr_ross", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_113_id = R.drawable.achiev_113_pr_ross;
			completedAchievs++;
		} else {
			achiev_113_id = R.drawable.achiev_113_pr_ross_grey;
		}
		achieved = sp.getBoolean("achiev_114_sv_seeker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_114_id = R.drawable.achiev_114_sv_seeker;
			completedAchievs++;
		} else {
			achiev_114_id = R.drawable.achiev_114_sv_seeker_grey;
		}
		achieved = sp.getBoolean("achiev_115_pr_nova", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_115_id = R.drawable.achiev_115_pr_nova;
			completedAchievs++;
		} else {
			achiev_115_id = R.drawable.achiev_115_pr_nova_grey;
		}
		achieved = sp.getBoolean("achiev_116_pr_shoemaker", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_116_id = R.drawable.achiev_116_pr_shoemaker;
			completedAchievs++;
		} else {
			achiev_116_id = R.drawable.achiev_116_pr_shoemaker_grey;
		}
		achieved = sp.getBoolean("achiev_117_pr_yidilzi", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_117_id = R.drawable.achiev_117_pr_yidilzi;
			completedAchievs++;
		} else {
			achiev_117_id = R.drawable.achiev_117_pr_yidilzi_grey;
		}
		achieved = sp.getBoolean("achiev_118_rf_decree", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_118_id = R.drawable.achiev_118_rf_decree;
			completedAchievs++;
		} else {
			achiev_118_id = R.drawable.achiev_118_rf_decree_grey;
		}
		achieved = sp.getBoolean("achiev_119_vc_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_119_id = R.drawable.achiev_119_vc_cruiser;
			completedAchievs++;
		} else {
			achiev_119_id = R.drawable.achiev_119_vc_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_120_sv_scavenger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_120_id = R.drawable.achiev_120_sv_scavenger;
			completedAchievs++;
		} else {
			achiev_120_id = R.drawable.achiev_120_sv_scavenger_grey;
		}
		achieved = sp.getBoolean("achiev_121_rf_hammer", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_121_id = R.drawable.achiev_121_rf_hammer;
			completedAchievs++;
		} else {
			achiev_121_id = R.drawable.achiev_121_rf_hammer_grey;
		}
		achieved = sp.getBoolean("achiev_122_sv_stinger", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_122_id = R.drawable.achiev_122_sv_stinger;
			completedAchievs++;
		} else {
			achiev_122_id = R.drawable.achiev_122_sv_stinger_grey;
		}
		achieved = sp.getBoolean("achiev_123_rf_phantom", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_123_id = R.drawable.achiev_123_rf_phantom;
			completedAchievs++;
		} else {
			achiev_123_id = R.drawable.achiev_123_rf_phantom_grey;
		}
		achieved = sp.getBoolean("achiev_124_sv_cruiser", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_124_id = R.drawable.achiev_124_sv_cruiser;
			completedAchievs++;
		} else {
			achiev_124_id = R.drawable.achiev_124_sv_cruiser_grey;
		}
		achieved = sp.getBoolean("achiev_125_pr_procyon", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_125_id = R.drawable.achiev_125_pr_procyon;
			completedAchievs++;
		} else {
			achiev_125_id = R.drawable.achiev_125_pr_procyon_grey;
		}
		// achiev_126_confidence is a different key from the five wave keys with the confidence
		// suffix (99 to 103). It is counted as its own entry, so it changes completedAchievs
		// independently of that run.
		achieved = sp.getBoolean("achiev_126_confidence", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_126_id = R.drawable.achiev_126_confidence;
			completedAchievs++;
		} else {
			achiev_126_id = R.drawable.achiev_126_confidence_grey;
		}
		// Last block: after it runs, totalAchievs is 128, the same as the number of fields and the
		// length of the image_id array built next.
		achieved = sp.getBoolean("achiev_127_endless_mode", false);
		totalAchievs++;
		if (achieved == true) {
			achiev_127_id = R.drawable.achiev_127_endless_mode;
			completedAchievs++;
		} else {
			achiev_127_id = R.drawable.achiev_127_endless_mode_grey;
		}
		
		// The literal lists the fields in numeric order, so image_id[n] is the image for
		// achievement n and grid cell n shows achievement n. Example: if only achiev_0_die_once
		// and achiev_5_finish_act_4 are true, image_id[0] and image_id[5] hold coloured ids, the
		// other 126 hold grey ids, and completedAchievs is 2. The int fields are autoboxed into
		// Integer here and unboxed again when getView passes them to setImageResource.
		image_id = new Integer[] {achiev_0_id, achiev_1_id, achiev_2_id, achiev_3_id, achiev_4_id, achiev_5_id,
								  achiev_6_id, achiev_7_id, achiev_8_id , achiev_9_id , achiev_10_id, achiev_11_id, 
						          achiev_12_id, achiev_13_id, achiev_14_id, achiev_15_id, achiev_16_id, achiev_17_id,
						          achiev_18_id, achiev_19_id, achiev_20_id, achiev_21_id, achiev_22_id, achiev_23_id, 
						          achiev_24_id, achiev_25_id, achiev_26_id, achiev_27_id, achiev_28_id, achiev_29_id, 
						          achiev_30_id, achiev_31_id, achiev_32_id, achiev_33_id, achiev_34_id, achiev_35_id,
						          achiev_36_id, achiev_37_id, achiev_38_id, achiev_39_id, achiev_40_id, achiev_41_id, 
						          achiev_42_id, achiev_43_id, achiev_44_id, achiev_45_id, achiev_46_id, achiev_47_id,
						          achiev_48_id, achiev_49_id, achiev_50_id, achiev_51_id, achiev_52_id, achiev_53_id, 
						          achiev_54_id, achiev_55_id, achiev_56_id, achiev_57_id, achiev_58_id, achiev_59_id, 
						          achiev_60_id, achiev_61_id, achiev_62_id, achiev_63_id, achiev_64_id, achiev_65_id, 
						          achiev_66_id, achiev_67_id, achiev_68_id, achiev_69_id, achiev_70_id, achiev_71_id, 
						          achiev_72_id, achiev_73_id, achiev_74_id, achiev_75_id, achiev_76_id, achiev_77_id, 
						          achiev_78_id, achiev_79_id, achiev_80_id, achiev_81_id, achiev_82_id, achiev_83_id, 
						          achiev_84_id, achiev_85_id, achiev_86_id, achiev_87_id, achiev_88_id, achiev_89_id, 
						          achiev_90_id, achiev_91_id, achiev_92_id, achiev_93_id, achiev_94_id, achiev_95_id, 
						          achiev_96_id, achiev_97_id, achiev_98_id, achiev_99_id, achiev_100_id,achiev_101_id, 
						          achiev_102_id, achiev_103_id, achiev_104_id, achiev_105_id, achiev_106_id, achiev_107_id, 
						          achiev_108_id, achiev_109_id, achiev_110_id, achiev_111_id, achiev_112_id, achiev_113_id, 
						          achiev_114_id, achiev_115_id, achiev_116_id, achiev_117_id, achiev_118_id, achiev_119_id, 
						          achiev_120_id, achiev_121_id, achiev_122_id, achiev_123_id, achiev_124_id, achiev_125_id, 
						          achiev_126_id, achiev_127_id};
		

		// Store the total and completed number of achievements
		SharedPreferences achievPrefs = context
				.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		// A second handle to the same "achievements" file is opened, here for writing. The counts
		// share that file with the flags read above. Their keys do not begin with "achiev_", so
		// they cannot overwrite a flag key.
		SharedPreferences.Editor editor = achievPrefs.edit();
		editor.putInt("totalAchievs", totalAchievs);
		// Both counts go through one editor, so the single commit below writes them together.
		// commit writes synchronously on the calling thread before the constructor returns, and
		// the stored values reflect the flags as they stood during this run.
		editor.putInt("completedAchievs", completedAchievs);
		// Commit the changes to shared preferences.
		editor.commit();				
		
		
	}

	// Return the count of items in image_id
	@Override
	public int getCount() {
		// The count is the length of image_id, which is 128, so the grid asks getView only for
		// indices 0 to 127. image_id is assigned during construction, so it is set before any
		// caller can reach this method.
		return image_id.length;
	}

	// Return the item at each position in the list (irrelevant here)
	@Override
	public Object getItem(int position) {
		// No item object is exposed: every position returns null. Code that needs to know which
		// achievement a cell shows must use the position itself, which equals the achievement
		// number because of the order of image_id.
		return null;
	}

	// Return the ID of each item in list (irrelevant here)
	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so item ids cannot tell cells apart. hasStableIds is not
		// overridden and keeps the BaseAdapter default of false.
		return 0;
	}

	// View Creator
	@Override
	public View getView(int index, View reusedView, ViewGroup parent) {
		// When the grid scrolls, it passes a cell it got earlier as reusedView. A cell is
		// therefore built once and afterwards only has its image swapped. The image must be set on
		// both the new and the reused path, as it is below the if/else.
		ImageView imageView;

		// If not reused, create new
		if (reusedView == null) {
			// The new ImageView is built from the context given to the constructor, not from the
			// parent's, so its resources and theme come from that context.
			imageView = new ImageView(context);
			// w and h go straight into AbsListView.LayoutParams, which takes pixel sizes. Every
			// cell is therefore 93 by 115 pixels whatever the screen density.
			int w = 93; 
			int h = 115;
			// Set the dimensions for the items in the GridView
			imageView.setLayoutParams(new AbsListView.LayoutParams(w, h));

			// CENTER_CROP scales the image, keeping its aspect ratio, until it fills the cell, and
			// trims whatever spills past the edges. An image of a different shape loses its edges
			// rather than being stretched.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The 8-pixel padding on each side leaves an area of 93 − 16 = 77 by 115 − 16 = 99
			// pixels inside the cell for the cropped image.
			imageView.setPadding(8, 8, 8, 8);
		} else {
			// This cast holds because getView returns only ImageViews. A reused view keeps the
			// size, scale type and padding it was given when first created, so only the image
			// needs to change.
			imageView = (ImageView) reusedView;
		}

		// Set Image for position from image_id
		imageView.setImageResource(image_id[index]);
		// Just above, the image was set from image_id[index]. index stays within 0 to 127, as
		// bounded by getCount, so the array read is in range. The configured view, new or reused,
		// is returned for the grid to show and later recycle.
		return imageView;
	}

}
