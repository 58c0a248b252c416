package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * An entity on a GridMap, placed by a grid cell (mapGridLocation) and a Point (xyGridLocation).
 * What it does on death is chosen by substring and equality tests on entityType.
 */
public class BasicEntity {
    private GridMap map;
    private boolean isShip = false;
    private boolean isTurret = false;
    private String entityType;
	private GridPoint mapGridLocation;
    BasicEntity spawner;
    ArrayList<BasicEntity> TurretList;
    private DiceRoller dice;
    private Context gameContext;
	private Point xyGridLocation;
    public boolean isVisible = true;
    private TickTimer AILastChangedTimer;
    private int height, width;
    private int death_screenShakeDuration = 0;
    private int death_screenShakeMagnitude = 0;
    private boolean isDead;

    /*
     * Handles the death of an entity: the explosions it leaves behind, the map cells it unblocks,
     * and the kill flags saved to preferences.
     */
    public void actionDeath() {

        // The shake duration starts at 0, so only an entity given a positive duration shakes the
        // screen when it dies.
        if (death_screenShakeDuration > 0) {
            map.startScreenShake(death_screenShakeDuration, death_screenShakeMagnitude);
        }

        // A sequential spawner is signalled and its AILastChangedTimer is set to the current game
        // tick. This happens before any explosion is added.
        if (spawner != null && spawner.getSpawnerType().equals("sequential")) {
                spawner.sendSpawnSignal();
                spawner.AILastChangedTimer.storeTime(map.getGameTicks());
                // Clearing the reference means a later call on this entity sends no second spawn
                // signal. It also means the mine branch below only reports to a spawner that is
                // not sequential.
                spawner = null;
        }

        // The explosion types spawned below also contain "cannon_shot_". The "_explosion"
        // exclusion stops a dying explosion from spawning another one, which would chain without
        // end. This else-if chain is ordered and only the first matching rule runs, so a type that
        // matches a projectile or mine test never reaches the ship or turret branches.
        if (entityType.contains("cannon_shot_") && entityType.contains("_explosion") == false) {
            // Only results 1 and 2 add an explosion; any other value adds none.
            int x = dice.rollTotal(1, 2);
            switch (x) {
                case 1: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
                case 2: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
            }

        }
        else if (entityType.contains("buckshot_")) {
            int x = dice.rollTotal(1, 2);
            switch (x) {
                case 1: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
                case 2: {
                    BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
                    map.addEntityToGrid(explosion);
                    break;
                }
            }

        }
        else if (entityType.contains("sniper_shot_")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("bomb_")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("ion_missile")) {
            BasicEntity explosion = new BasicEntity("cannon_shot_explosion_2", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.contains("homing_missile")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }
        else if (entityType.contains("cluster_missile")) {
            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
        }

        else if (entityType.equals("mine_rf") || entityType.equals("mine_pr")) {

            // The mine reports its own destruction to its spawner before its two explosions are
            // added.
            if (spawner != null) {
                spawner.mineDestroyed(this);
            }

            BasicEntity explosion = new BasicEntity("medium_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion);
            BasicEntity explosion1 = new BasicEntity("cannon_shot_explosion_1", map, mapGridLocation, xyGridLocation, gameContext);
            map.addEntityToGrid(explosion1);

        }

        else if (isShip == true) {
            spawnExplosionsBasedOnSize();

        }
        else if (isTurret == true) {
            // Wall turrets free two strips, each two cells wide, from the anchor: columns 0 to 3
            // of rows 0 and 1, and rows 0 to 3 of columns 0 and 1. The four loops make 16 calls,
            // but the 2x2 corner is shared, so 12 distinct cells are unblocked.
            if (entityType.contains("_wall_")) {
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY()).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + i).setBlocksMovementShips(false);

                }
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + 1, mapGridLocation.getY() + i).setBlocksMovementShips(false);

                }
            }
            //destroy all the subordinate turrets when the parent is destroyed.
            for (BasicEntity entity : TurretList) {
                entity.actionDeath();
            }

            if (entityType.equals("vc_turret_cannon") || entityType.equals("vc_turret_buckshot")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            if (entityType.contains("pr_turret_")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            if (entityType.contains("rf_turret_")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY()).setBlocksMovementShips(false);
            }
            spawnExplosionsBasedOnSize();
        }

        // This check sits outside the else-if chain. It runs for every type containing "turret",
        // whether or not isTurret is set.
        if (entityType.contains("turret")) {
            spawnExplosionsBasedOnSize();
        }

        // These suffix checks are separate ifs, not else-if, so a type containing more than one of
        // "_1" to "_5" has every matching footprint cleared. Only ship movement is unblocked here.
        // For example, "_2" clears columns 0 to 5 of rows 1 to 3, which is 18 cells.
        if (entityType.contains("cloud_eater_")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
            }
            // This clears all six columns of rows 1 to 3 plus columns 4 and 5 of rows 0 and 4: 18
            // + 2 + 2 = 22 cells.
            if (entityType.contains("_3")) {
                for (int i = 4; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                for (int i = 4; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            // This clears all six columns of rows 1 to 3 plus columns 0 to 2 of rows 0 and 4: 18 +
            // 3 + 3 = 24 cells.
            if (entityType.contains("_4")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 5; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 4).setBlocksMovementShips(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 0; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovementShips(false);
                }
            }
            }

        // The fuel station frees a 3x3 block of nine cells. It uses setBlocksMovement rather than
        // the ship-only setter used for the shapes above.
        if (entityType.equals("bg_vc_fuel_station")) {
            for (int i = 0; i <= 2; i++) {
                for (int j = 0; j <= 2; j++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovement(false);
                }
            }
        spawnExplosionsBasedOnSize();
        }

        if (entityType.equals("sv_commandship")) {

        }

        if (entityType.equals("rf_commandship")) {
            // Integer division gives whole grid cells, so a 288-wide assembly on a 32 grid covers
            // 9 columns. Anything narrower than one cell gives 0 and the loops do nothing.
            int w = width / map.getGridSize();
            int h = height / map.getGridSize();

            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementAI(false); //unblocks pathfinding for all squares occupied by the assembly
                    // Pathfinding was already cleared for every cell before this check. Ship
                    // blocking is only lifted for cells at most the map size minus the buffer,
                    // plus one. With a map X of 100 and a buffer of 10, columns up to 91 qualify.
                    if (mapGridLocation.getX() + i < (map.getMapSize().getX() - map.getMapBuffer()) + 1 && mapGridLocation.getY() + j < (map.getMapSize().getY() - map.getMapBuffer()) + 1) {
                        // The ship-passable cells follow an outline: column 0 rows 2 to 7, column
                        // 1 rows 1 to 8, columns 2 to 6 rows 3 to 6, and every row of columns 7
                        // and 8. This method leaves ship blocking unchanged on the other cells.
                        if (i == 0 && j >= 2 && j <= 7) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i == 1 && j >= 1 && j <= 8) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i >= 2 && i <= 6 && j >= 3 && j <= 6) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }
                        if (i == 7 || i == 8) {
                            map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + j).setBlocksMovementShips(false);
                        }

                    }
                }
            }
        }

        // Here the suffixes are else-if, so only the first of "_4", "_5" and "_6" that matches
        // applies, and a type with none falls to the default. Rows 1 and 2 get setBlocksMovement,
        // while rows 0 and 3 only unblock ships.
        if (entityType.contains("rf_nova_pulse_")) {
            // "_4" is two columns wide on rows 0 to 3. Column 2 is added on rows 1 and 2 only.
            if (entityType.contains("_4")) {
                for (int i = 0; i <= 1; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);
                }
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX() + 2, mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else if (entityType.contains("_5")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            else if (entityType.contains("_6")) {
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 1).setBlocksMovement(false);
                map.getGridSquare(mapGridLocation.getX(), mapGridLocation.getY() + 2).setBlocksMovement(false);
            }
            else {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 3).setBlocksMovementShips(false);                 }
            }

        }

        // Left pieces unblock ships on row 0 and all movement on rows 1 and 2. The columns narrow
        // with the suffix: 1 to 3 for "_2", 2 to 3 for "_3", and column 2 alone for "_4". "_1"
        // frees only rows 1 and 2, over columns 1 to 3.
        if (entityType.contains("bg_sevone_left")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 3; i++) {
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_3")) {
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 3; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4")) {
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 2; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
            }
        }

        // Right pieces use columns 0 to 2 for "_1" to "_3" and columns 1 to 2 for "_4". "_1"
        // leaves row 0 untouched.
        if (entityType.contains("bg_sevone_right")) {
            if (entityType.contains("_1")) {
                for (int i = 0; i <= 2; i++) {
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_2")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_3")) {
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 0; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_4")) {
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX()+ i, mapGridLocation.getY() + 0).setBlocksMovementShips(false);
                }
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 1).setBlocksMovement(false);
                }
                for (int i = 1; i <= 2; i++) {
                    map.getGridSquare(mapGridLocation.getX() + i, mapGridLocation.getY() + 2).setBlocksMovement(false);
                }
            }
            if (entityType.contains("_5")) {
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
                for (int i = 2; i <= 2; i++) {
                }
            }
        }

        // Kill flags go to one preferences file per group ("vermeer_killed", "royals_killed",
        // "savages_killed"), under the key type plus "_killed". A flag is only written while it is
        // still false, and this method only ever sets it to true. commit() writes synchronously on
        // the calling thread.
        if (entityType.equals("vc_harrasser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_harrasser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_harrasser_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_guard")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_guard_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_guard_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_prospector")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_prospector_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_prospector_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("vc_cruiser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("vc_cruiser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("vc_cruiser_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_decree")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_decree_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_decree_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_hammer")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_hammer_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_hammer_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_phantom")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_phantom_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_phantom_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("rf_minelayer")) {
            SharedPreferences sp = (gameContext.getApplicationContext ()).getSharedPreferences("royals_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("rf_minelayer_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("rf_minelayer_killed", true);
                editor.commit();
            }
        }

        if (entityType.equals("sv_seeker")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_seeker_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_seeker_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_scavenger")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_scavenger_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_scavenger_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_stinger")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_stinger_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_stinger_killed", true);
                editor.commit();
            }
        }
        if (entityType.equals("sv_cruiser")) {
            SharedPreferences sp = (gameContext.getApplicationContext()).getSharedPreferences("savages_killed", Context.MODE_PRIVATE);
            if (sp.getBoolean("sv_cruiser_killed", false) == false) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sv_cruiser_killed", true);
                editor.commit();
            }
        }

        // The player ship does not go through actionKill. It is hidden and marked dead, and the
        // map is told the player is no longer alive. Every other type, explosions included, ends
        // in actionKill.
        if (entityType.equals("playership")) {
            map.setPlayerIsAlive(false);
            isVisible = false;
            isDead = true;
        }
        else {
            actionKill();
        }

    }

}
