/*
 * Runs the main menu's startup work against several SharedPreferences files, then shows the menu.
 * onCreate first grants two weapon unlocks in "hardpoints" from mission and wave progress, then
 * checkSaveData fills in any missing ship and hardpoint defaults and reports whether the
 * "firstTimeRun" flag was still unset. On that first run, lockMissions and lockUnlockables reset
 * missions, ships, hardpoints and achievements to their starting values, and the tutorial activity
 * is started with "map_tutorial". Finally a MenuSurfaceView becomes the content view, and
 * initializeEntities supplies its backdrop and five buttons.
 */
package cylanex.apps.loststarsdemo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;

/**
 * Main menu screen; BasicMenuActivity supplies entityList, v, menuContext and activityName used
 * below.
 */
public class MainMenuActivity extends BasicMenuActivity {

	boolean runTutorial = false;

	/** Updates unlocks and save data, starts the tutorial on first run, and sets up the menu view. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The Activity base onCreate must run before any preferences or views are touched.
		super.onCreate(savedInstanceState);
		//Unlock weapons whose conditions have been met.
		SharedPreferences spWeapons = getSharedPreferences("hardpoints", 0);
		// One editor carries both unlock checks, so both grants are written together by the single
		// commit below.
		SharedPreferences.Editor editor = spWeapons.edit();
		//If we have completed act2_mission3, then it must be turned on right now.
		boolean act2Mission3 = getSharedPreferences("missions", 0).getBoolean("act2_mission3", false);
		// The homing missile is granted only while it is not yet unlocked and "act2_mission3" in
		// the "missions" file is true; an already true key is left as is.
		if(getSharedPreferences("hardpoints", 0).getBoolean("homing_missile", false) == false && act2Mission3 == true) {
			editor.putBoolean("homing_missile", true);
		}
		//The cluster missile unlocks once any ship has reached wave 2.
		if(getSharedPreferences("hardpoints", 0).getBoolean("cluster_missile", false) == false && 
				(getSharedPreferences("pr_procyon", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("pr_ross", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("pr_shoemaker", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("pr_frigate", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("pr_nova", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("pr_yidilzi", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("rf_decree", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("rf_hammer", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("rf_phantom", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("sv_seeker", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("sv_stinger", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("sv_scavenger", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("sv_cruiser", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("vc_harrasser", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("vc_guard", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("vc_cruiser", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("confidence", 0).getBoolean("wave_2", false) == true
				|| getSharedPreferences("selfish_sister", 0).getBoolean("wave_2", false) == true
				)){
			// Set when "wave_2" is true in any of the eighteen per-ship files, the same file names
			// checkShipData writes hardpoints into, not the "missions" file's wave keys.
			editor.putBoolean("cluster_missile", true);
		}
		// commit writes synchronously, so the grants are stored before checkSaveData reads or
		// resets other files.
		editor.commit();
		
		
		//Check the save data; on the first run everything is reset and the tutorial starts.
		boolean runTutorial = checkSaveData();
		// Only a first run resets progress; later launches keep missions, ships and weapons as
		// saved.
		if(runTutorial == true) {
			lockMissions();
			lockUnlockables();
		}
		if(runTutorial == true) {
			// The tutorial is opened through an implicit intent by action name, with the map file
			// passed as the "mapName" extra.
			Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.TUTORIALGAMEACTIVITY");
			mapLoadingIntent.putExtra("mapName", "map_tutorial");
			this.startActivity(mapLoadingIntent);
		}
		
	    // Set the context variable to this class.
		menuContext = this;
		
		// And finally, since we didn't use a layout, we've created menuSurfaceView,
	   	// which we can fill with whatever we want, and tell the game that our content view is the given SurfaceView.
	   	v = new MenuSurfaceView( menuContext );
		// menuContext must be set before the view is built, since the view is constructed from it.
		setContentView( v );
	}
	
	/**Inherited method that adds the main menu's backdrop and buttons.
	 */
	@Override
	public void initializeEntities()
	{
		// Set before the entities are added, identifying this menu for the inherited code.
		activityName = "activity_mainmenu";
		
		
		//UI components.
		entityList.add(new MenuEntity("bg_backdrop", v, new Point(0, 0), menuContext));
		// Every button is placed at Point(0, 0), like the backdrop above.
		entityList.add(new MenuEntity("ui_activity_mainmenu_missions_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_wavemode_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_hangar_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_unlocks_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_mainmenu_audio_button", v, new Point(0, 0), menuContext));
	}
	
	//Fills in missing save data and returns true if this is the first run.
	private boolean checkSaveData() {
		// Starts as true and is cleared only when the first-run flag was already stored as false.
		boolean result = true;
		// Runs on every launch, so missing defaults are restored even on later runs.
		checkCurrentlySelectedShip();
		//Default hardpoints for every ship.
		checkShipData("pr_procyon", 2, false);
		// The number is that ship's hardpoint slot count; every ship passes false for
		// startsLocked.
		checkShipData("pr_ross", 3, false);
		checkShipData("pr_shoemaker", 3, false);
		checkShipData("pr_frigate", 4, false);
		checkShipData("pr_nova", 6, false);
		checkShipData("pr_yidilzi", 6, false);
		checkShipData("rf_decree", 1, false);
		checkShipData("rf_hammer", 4, false);
		checkShipData("rf_phantom", 4, false);
		checkShipData("sv_seeker", 1, false);
		checkShipData("sv_stinger", 2, false);
		checkShipData("sv_scavenger", 2, false);
		checkShipData("sv_cruiser", 4, false);
		checkShipData("vc_harrasser", 1, false);
		checkShipData("vc_guard", 2, false);
		checkShipData("vc_cruiser", 4, false);
		checkShipData("confidence", 4, false);
		checkShipData("selfish_sister", 2, false);
		//Check if first time running.
		SharedPreferences sp = getSharedPreferences("firstTimeRun", 0);
		SharedPreferences.Editor editor = sp.edit();
		// The default of true makes a fresh install count as a first run; the flag is stored as
		// false at once, so the next onCreate returns false.
		boolean firstTimeRun = sp.getBoolean("firstTimeBoolean", true);
		if(firstTimeRun == true) {
			editor.putBoolean("firstTimeBoolean", false);
			editor.commit();
		}
		else {
			result = false;
		}
		return result;
	}

	private void checkCurrentlySelectedShip() {
		SharedPreferences sp = getSharedPreferences("currentShip", 0);
		SharedPreferences.Editor editor = sp.edit();
		boolean changesMade = false;
		// "notFound" is the sentinel for an absent key; the default ship pr_frigate is also the
		// one ship lockShips leaves unlocked.
		if(sp.getString("currentShip", "notFound").equals("notFound")) {
			editor.putString("currentShip", "pr_frigate");
			changesMade = true;
		}
		if(changesMade == true) {
			editor.commit();
		}
		
	}
	
	private void lockMissions() {
		SharedPreferences sp = getSharedPreferences("missions", 0);
		SharedPreferences.Editor editor = sp.edit();
		// Always true, so the commit below always runs.
		boolean changesMade = true;
		
		//Act I Missions.
		editor.putBoolean("act1_mission1", false);
		editor.putBoolean("act1_mission2", false);
		editor.putBoolean("act1_mission3", false);
		editor.putBoolean("act1_mission4", false);
		editor.putBoolean("act1_mission5", false);
		editor.putBoolean("act1_mission6", false);
		editor.putBoolean("act1_mission7", false);
		
		
		//Act II Missions.
		editor.putBoolean("act2_mission1", false);
		editor.putBoolean("act2_mission2", false);
		editor.putBoolean("act2_mission3", false);
		editor.putBoolean("act2_mission4", false);
		editor.putBoolean("act2_mission5", false);
		editor.putBoolean("act2_mission6", false);
		editor.putBoolean("act2_mission7", false);
		editor.putBoolean("act2_mission8", false);
		editor.putBoolean("act2_mission9", false);
		editor.putBoolean("act2_mission10", false);
		editor.putBoolean("act2_mission11", false);
		editor.putBoolean("act2_mission12", false);
		
		//Act III Missions.
		editor.putBoolean("act3_mission1", false);
		editor.putBoolean("act3_mission2", false);
		editor.putBoolean("act3_mission3", false);
		editor.putBoolean("act3_mission4", false);
		editor.putBoolean("act3_mission5", false);
		editor.putBoolean("act3_mission6", false);
		
		//Act IV Missions.
		editor.putBoolean("act4_mission1", false);
		editor.putBoolean("act4_mission2", false);
		editor.putBoolean("act4_mission3", false);
		editor.putBoolean("act4_mission4", false);
		editor.putBoolean("act4_mission5", false);
		editor.putBoolean("act4_mission6", false);
		editor.putBoolean("act4_mission7", false);
		
		//Credit mission.
		
		editor.putBoolean("credits_mission", false);
		
		//Bonus Mission(s).
		editor.putBoolean("bonus_mission_1", false);
		
		//Wave Mode Locking.
		editor.putBoolean("wave_2", false);
		// These wave keys live in the "missions" file, separate from the per-ship "wave_2" keys
		// read for the cluster missile.
		editor.putBoolean("wave_3", false);
		editor.putBoolean("wave_4", false);
		editor.putBoolean("wave_5", false);
		editor.putBoolean("wave_6", false);
		editor.putBoolean("wave_7", false);
		editor.putBoolean("wave_8", false);
		editor.putBoolean("wave_9", false);
		editor.putBoolean("wave_10", false);
		editor.putBoolean("wave_11", false);
		editor.putBoolean("wave_12", false);
		editor.putBoolean("wave_13", false);
		editor.putBoolean("wave_14", false);
		editor.putBoolean("wave_15", false);
		editor.putBoolean("wave_16", false);
		editor.putBoolean("wave_17", false);
		editor.putBoolean("wave_18", false);
		editor.putBoolean("wave_19", false);
		editor.putBoolean("wave_20", false);
		
		
		if(changesMade == true)
			editor.commit();
		
		//Finally, now that we have locked the missions, we need to change which mission the game is looking for.
		editor = getSharedPreferences("lastSelectedMission", 0).edit();
		// Kept in its own file, so it needs a separate editor and commit; the game then points at
		// the tutorial mission.
		editor.putString("lastSelectedMission", "tutorial");
		editor.commit();
	}
	
	//Resets all of the data associated with achievements, ships, and hardpoints.
	private void lockUnlockables() {
		// Each lock method uses its own file and commits on its own, so the order among them does
		// not matter.
		lockShips();
		lockHardpoints();
		lockAchievements();
	}
	
	//Achievements
	private void lockAchievements() {
		// Six achievement flags are reset, each to false.
		SharedPreferences sp = getSharedPreferences("achievements", 0);
		SharedPreferences.Editor editor = sp.edit();
		boolean changesMade = true;
		
		//#1
		editor.putBoolean("achiev_0_die_once", false);
		//#2
		editor.putBoolean("achiev_1_die_10", false);
		
		//#3
		editor.putBoolean("achiev_2_finish_act_1", false);
		//#4
		editor.putBoolean("achiev_3_finish_act_2", false);
		//#5
		editor.putBoolean("achiev_4_finish_act_3", false);
		//#6
		editor.putBoolean("achiev_5_finish_act_4", false);
		
		
		if(changesMade == true)
			editor.commit();
	}

	//SHIPS.
	private void lockShips() {
		SharedPreferences sp = getSharedPreferences("ships", 0);
		SharedPreferences.Editor editor = sp.edit();
		boolean changesMade = true;
		
		//PR
		editor.putBoolean("pr_procyon", false);
		editor.putBoolean("pr_ross", false);
		editor.putBoolean("pr_shoemaker", false);
		// The only ship left unlocked, matching the default chosen in checkCurrentlySelectedShip.
		editor.putBoolean("pr_frigate", true);
		editor.putBoolean("pr_nova", false);
		editor.putBoolean("pr_yidilzi", false);
	
		//VC
		editor.putBoolean("vc_harrasser", false);
		editor.putBoolean("vc_guard", false);
		editor.putBoolean("vc_cruiser", false);
		
		//SV
		editor.putBoolean("sv_stinger", false);
		editor.putBoolean("sv_seeker", false);
		editor.putBoolean("sv_scavenger", false);
		editor.putBoolean("sv_cruiser", false);
		
		//RF
		editor.putBoolean("rf_decree", false);
		editor.putBoolean("rf_hammer", false);
		editor.putBoolean("rf_phantom", false);
		
		//Special ships.
		editor.putBoolean("confidence", false);
		editor.putBoolean("selfish_sister", false);
		
		if(changesMade == true)
			editor.commit();
	}
	
	//Hardpoints.
	private void lockHardpoints() {
		SharedPreferences sp = getSharedPreferences("hardpoints", 0);
		SharedPreferences.Editor editor = sp.edit();
		boolean changesMade = true;
		
		// cannon_1 stays unlocked because checkShipData fills every empty slot with it;
		// homing_missile and cluster_missile are not written here, so any grant made earlier in
		// onCreate is kept.
		editor.putBoolean("cannon_1", true);
		editor.putBoolean("cannon_2", false);
		editor.putBoolean("cannon_3", false);
		
		editor.putBoolean("buckshot_1", false);
		editor.putBoolean("buckshot_2", false);
		editor.putBoolean("buckshot_3", false);
		
		editor.putBoolean("mine", false);
		editor.putBoolean("sniper", false);
		editor.putBoolean("bomb", false);
		editor.putBoolean("side_thruster", false);
		
		if(changesMade == true)
			editor.commit();
	}

	/**
	 * Fills any empty hardpoint slot of one ship file with the default weapon. For example,
	 * checkShipData("pr_ross", 3, false) reads hardpoint1 to hardpoint3; if only hardpoint3 is
	 * missing it gets "cannon_1", isLocked and numHardpoints are written too, and slots 1 and 2
	 * keep their weapons. With no missing slot, nothing is committed.
	 */
	private void checkShipData(String shipName, int numHardpoints, boolean startsLocked) {
		//Fill in default values for any missing hardpoint of the ship.
		SharedPreferences sp = getSharedPreferences(shipName, 0);
		SharedPreferences.Editor editor = sp.edit();
		boolean changesMade = false;
		// Slots are numbered from 1 up to and including numHardpoints; a count of zero skips the
		// loop.
		for(int i = 1; i<=numHardpoints; i++) {
			if(sp.getString("hardpoint" + i, "notFound").equals("notFound")) {
				editor.putString("hardpoint" + i, "cannon_1");
				editor.putBoolean("isLocked", startsLocked);
				editor.putInt("numHardpoints", numHardpoints);
				changesMade = true;
			}
		}
		if(changesMade == true)
			editor.commit();
	}

}
