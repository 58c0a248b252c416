package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

// Holds the hardpoint state fields and a nested surface class whose methods reset
// hardpoint cooldowns and sprites for each player ship type.
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

    /**
     * One flag shared by all six slots and every ship type. It is set the first time a cinematic
     * branch runs in these methods and is never cleared here, so any cinematic branch that later
     * finds it true does nothing.
     */
    private boolean changedHardpointSprites;
    private boolean cinematicModeEnabled;
    public int gameCounter;
    /**
     * Six buttons, one per slot; button N shows the sprite for playerHardpoints entry N-1.
     */
    public BasicEntity hardpointButton1;
    public BasicEntity hardpointButton2;
    public BasicEntity hardpointButton3;
    public BasicEntity hardpointButton4;
    public BasicEntity hardpointButton5;
    public BasicEntity hardpointButton6;
    /**
     * These methods only ever set a readyToFire flag to true. Once it is true, that slot's
     * cooldown timer is no longer checked.
     */
    public TickTimer hardpoint1_cooldown;
    public boolean hardpoint1_readyToFire;
    public TickTimer hardpoint2_cooldown;
    public boolean hardpoint2_readyToFire;
    public TickTimer hardpoint3_cooldown;
    public boolean hardpoint3_readyToFire;
    public TickTimer hardpoint4_cooldown;
    public boolean hardpoint4_readyToFire;
    public TickTimer hardpoint5_cooldown;
    public boolean hardpoint5_readyToFire;
    public TickTimer hardpoint6_cooldown;
    public boolean hardpoint6_readyToFire;
    /**
     * Parallel to playerHardpointsCooldowns, with index 0 belonging to slot 1 and index 5 to slot
     * 6. Both lists need an entry for every slot the current ship's method reads: six for nova and
     * yidilzi, three for shoemaker and ross, two for procyon, one for harrasser. Otherwise get
     * throws IndexOutOfBoundsException.
     */
    public ArrayList<String> playerHardpoints;
    public ArrayList<Integer> playerHardpointsCooldowns;
    public String playershipType;

    /**
     * Inner, non-static class: it reads and writes the enclosing GameCore fields directly, so it
     * exists only with a GameCore instance.
     */
    public class GameSurface extends SurfaceView implements Runnable {
        /**
         * Moves each of the nova's six slots to ready once its cooldown has passed and swaps its
         * button to the matching sprite. Slots that are already ready keep their state, and no
         * cooldown is started or restarted here.
         */
        private void Reset_HardpointCooldowns_PR_Nova() {
            // playershipType must be non-null, or equals throws. For any other ship type this
            // method does nothing, so each ship's method can be called without checking the type
            // first.
            if (playershipType.equals("pr_nova")) {
                // Recharge runs only when the slot is not ready and cinematic mode is off. While
                // cinematic mode is on, the cooldown timer is ignored entirely.
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        // The sheet name is the prefix, a direction part and the slot's hardpoint
                        // entry, so an entry "x" in slot 1 gives "ui_ship_hardpoint_ul_x". The
                        // direction part is chosen per ship and slot, so a block copied into
                        // another ship's method must keep that ship's own direction.
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
                    }
                } else {
                    // Reached both when the slot is already ready and when cinematic mode is on.
                    // Outside cinematic mode this branch does nothing. In cinematic mode the slot
                    // is made ready without checking its cooldown, but only while
                    // changedHardpointSprites is still false.
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                }
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
                    }
                }
                if (!hardpoint5_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint5_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(4)) {
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
                    }
                }
                if (!hardpoint6_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint6_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(5)) {
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                }
            }
        }

        /**
         * Same checks as the nova method for all six slots, with yidilzi directions: left, right,
         * right, right, left, left.
         */
        private void Reset_HardpointCooldowns_PR_Yidilzi() {
            if (playershipType.equals("pr_yidilzi")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                }
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
                    }
                }
                if (!hardpoint5_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint5_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(4)) {
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint5_readyToFire = true;
                        hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
                    }
                }
                if (!hardpoint6_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint6_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(5)) {
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint6_readyToFire = true;
                        hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
                    }
                }
            }
        }

        /**
         * Handles slots 1 to 3 only; the fields of slots 4 to 6 are left untouched. Slot 2 uses
         * the "fore" direction.
         */
        private void Reset_HardpointCooldowns_PR_Shoemaker() {
            if (playershipType.equals("pr_shoemaker")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
                    }
                }
            }
        }

        /**
         * Handles slots 1 to 3 only, with slot 3 using the "rear" direction. The lists still need
         * at least three entries.
         */
        private void Reset_HardpointCooldowns_PR_Ross() {
            if (playershipType.equals("pr_ross")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
                    }
                }
            }
        }

        /**
         * Handles slots 1 and 2 only, so the lists need at least two entries.
         */
        private void Reset_HardpointCooldowns_PR_Procyon() {
            if (playershipType.equals("pr_procyon")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
                    }
                }

                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
                    }
                }
            }
        }

        /**
         * Handles slot 1 only, with the "fore" direction. The lists need at least one entry.
         */
        private void Reset_HardpointCooldowns_VC_Harrasser() {
            if (playershipType.equals("vc_harrasser")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // recharge
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > (int) playerHardpointsCooldowns.get(0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
                    }
                }
            }
        }
    }
}
