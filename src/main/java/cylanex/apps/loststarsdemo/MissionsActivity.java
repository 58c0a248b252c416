/*
 * Shows the mission selection menu: it lists the unlocked missions in three scrollable medallions,
 * shows the chosen mission's title in a text view, saves the choice in shared preferences and
 * starts the matching game activity. Unlock flags in the "missions" preferences build two parallel
 * lists, mission keys and their display text, in the same order, so one index serves both.
 * onCreate and onResume rebuild those lists. initializeEntities creates the menu entities and
 * fills the medallions. Touch handling then moves the scroll position, selects a medallion or
 * launches, all through the shared selection and scroll fields.
 */
package cylanex.apps.loststarsdemo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds on BasicMenuActivity, whose surface view v, menuContext, entityList, scale factors and
 * screenWidth are used throughout.
 */
public class MissionsActivity extends BasicMenuActivity {

    //Character portraits
    private static int WILLIAM_BITMAP = R.drawable.character_william;
    private static int NAVIGATOR_BITMAP = R.drawable.character_navigator;
    private static int LEO_BITMAP = R.drawable.character_leo;
    private static int PRINCESS_BITMAP = R.drawable.character_princess;
    private static int TOLSTOY_BITMAP = R.drawable.character_tolstoy;
    private static int KING_BITMAP = R.drawable.character_king;
    private static int ADHARA_BITMAP = R.drawable.character_adhara;
    //Mission selection state
    private String lastSelectedMission;
    /**
     * Mission key that the launch button starts; reset to the saved choice whenever the mission
     * list is rebuilt, and set when a medallion is tapped.
     */
    private String currentSelectedMission;
    private String playerShipType;
    //Mission Management Data Structures
    private ArrayList<String> missionArray;
    /**
     * Display text for each mission, at the same index as its key in missionArray, because both
     * lists are filled by the same unlock checks in the same order.
     */
    private ArrayList<Spanned> missionTextArray;
    /**
     * Index in missionArray shown by the first medallion, with the second and third showing the
     * next two; it stays between 0 and size minus 3 once there are three or more missions, and at
     * 0 otherwise.
     */
    private int missionArrayPos;
    //GUI Data
    private TextView missionTextView;
    //UI Elements
    private MenuEntity shipMedallion;
    private MenuEntity missionMedallion_1;
    private MenuEntity missionMedallion_2;
    private MenuEntity missionMedallion_3;
    private MenuEntity launchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize Data Structures
        this.missionArrayPos = 0;
        this.playerShipType = "";

        menuContext = MissionsActivity.this;
        v = new MenuSurfaceView(menuContext);
        missionArray = new ArrayList<String>();
        missionTextArray = new ArrayList<Spanned>();

        RelativeLayout layout = new RelativeLayout(this);

        layout.addView(v);
        SharedPreferences sp;
        // Mode 0 keeps the file private to the app; the saved choice defaults to the tutorial,
        // which is always in the list.
        sp = getSharedPreferences("lastSelectedMission", 0);
        this.lastSelectedMission = sp.getString("lastSelectedMission", "tutorial");

        // The mission lists must exist before initializeTextViews reads text index 0;
        // missionTextView is still null here, so populateMissionTextArray skips setting the text.
        populateMissionArray();
        populateMissionTextArray();
        initializeTextViews(layout);

        setContentView(layout);

        // Positioning needs real sizes, which exist only after the first layout pass, so the
        // listener removes itself and runs once. Example: with XscaleFactor 1.5 and a measured
        // width of 200, x is 580 × 1.5 − 100 = 770, centering the text on 870; y places the text's
        // bottom edge at 400 scaled.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MissionsActivity.this.missionTextView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MissionsActivity.this.missionTextView.setX(580*MissionsActivity.this.XscaleFactor - MissionsActivity.this.missionTextView.getMeasuredWidth()/2);
                MissionsActivity.this.missionTextView.setY(400*MissionsActivity.this.YscaleFactor - MissionsActivity.this.missionTextView.getHeight());
            }
        });

    }

    /**
     * Creates the centered title view over the surface view; its starting text is entry 0, which
     * is the newest unlocked mission or, when none is unlocked, the tutorial.
     */
    private void initializeTextViews(RelativeLayout layout) {
        this.missionTextView = new TextView(this.menuContext);

        missionTextView.setGravity(Gravity.CENTER);
        missionTextView.setTextSize(18);

        missionTextView.setText(this.missionTextArray.get(0));

        layout.addView(missionTextView);

    }

    /**
     * Lists unlocked missions newest first, with the tutorial always last, so the list is never
     * empty. Example: with missions 1 and 2 unlocked it becomes act1_mission2, act1_mission1,
     * tutorial. Clearing first lets onResume rebuild it after new unlocks.
     */
    private void populateMissionArray() {
        this.missionArray.clear();

        SharedPreferences sp = getSharedPreferences("missions", 0);
        if(sp.getBoolean("act1_mission4", false)) {
            this.missionArray.add("act1_mission4");
        }
        if(sp.getBoolean("act1_mission3", false)) {
            this.missionArray.add("act1_mission3");
        }
        if(sp.getBoolean("act1_mission2", false)) {
            this.missionArray.add("act1_mission2");
        }
        if(sp.getBoolean("act1_mission1", false)) {
            this.missionArray.add("act1_mission1");
        }
        this.missionArray.add("tutorial");
        // The launch target resets to the saved choice, so lastSelectedMission must be read before
        // this runs.
        this.currentSelectedMission = this.lastSelectedMission;
    }

    /**
     * Builds the titles with the same flags and order as populateMissionArray, so each title sits
     * at its key's index; Html.fromHtml turns the underline and line breaks into styled text.
     */
    private void populateMissionTextArray() {
        this.missionTextArray.clear();

        SharedPreferences sp = getSharedPreferences("missions", 0);
        if(sp.getBoolean("act1_mission4", false)) {
            this.missionTextArray.add(Html.fromHtml(
                    "<u>Act 1 Mission 4</u>: <br><br>The Graveyard"
            ));
        }
        if(sp.getBoolean("act1_mission3", false)) {
            this.missionTextArray.add(Html.fromHtml(
                    "<u>Act 1 Mission 3</u>: <br><br>Ancient Ruins"
            ));
        }
        if(sp.getBoolean("act1_mission2", false)) {
            this.missionTextArray.add(Html.fromHtml(
                    "<u>Act 1 Mission 2</u>: <br><br>Gateway"
            ));
        }
        if(sp.getBoolean("act1_mission1", false)) {
            this.missionTextArray.add(Html.fromHtml(
                    "<u>Act 1 Mission 1</u>: <br><br>The Search"
            ));
        }
        this.missionTextArray.add(Html.fromHtml(
                "<u>Tutorial</u>: <br><br>Learn the basics."
        ));

        // Once the view exists, shows the saved mission's title by looking up its key's index in
        // missionArray, which must already be rebuilt.
        if(missionTextView != null) {
            this.missionTextView.setText(this.missionTextArray.get(this.missionArray.indexOf(this.lastSelectedMission)));
        }

    }

    /**
     * Builds the entities first and only then applies saved data, because loadPlayerShip and
     * updateMissionMedallions use the medallion fields those steps create.
     */
    @Override
    public void initializeEntities() {
        this.activityName = "activity_missions";

        initializeBackgroundEntities();
        initializeButtonEntities();
        initializeIconEntities();

        //Load user data for ship and mission medallions
        loadPlayerShip();
        updateMissionMedallions();
    }

    /**
     * Reads the saved ship, defaulting to pr_frigate, and names the medallion spritesheet after
     * it, e.g. ui_hangar_ship_medallion_pr_frigate.
     */
    private void loadPlayerShip() {
        //Retrieve the user selected ship
        SharedPreferences sp = getSharedPreferences("currentShip", 0);
        this.playerShipType = sp.getString("currentShip", "pr_frigate");

        if(this.shipMedallion != null) {
            this.shipMedallion.setSpritesheet("ui_hangar_ship_medallion_" + this.playerShipType);
        }
    }

    private void initializeBackgroundEntities() {
        this.entityList.add(new MenuEntity("bg_backdrop", this.v, new Point(0,0), menuContext));
    }

    /**
     * Adds the buttons and medallions to entityList, which touch lookup scans in order; the launch
     * button, ship medallion and three mission medallions are also kept in fields so they can be
     * updated later.
     */
    private void initializeButtonEntities() {
        this.entityList.add(new MenuEntity("ui_activity_missions_mission_scroll_up_button", this.v, new Point(0,0), this.menuContext));
        this.entityList.add(new MenuEntity("ui_activity_missions_mission_scroll_down_button", this.v, new Point(0,0), this.menuContext));
        this.entityList.add(new MenuEntity("ui_activity_missions_hangar_button", this.v, new Point(0,0), this.menuContext));
        this.launchButton = new MenuEntity("ui_activity_missions_launch_button", this.v, new Point(0,0), this.menuContext);
        this.entityList.add(launchButton);
        this.shipMedallion = new MenuEntity("ui_activity_missions_ship_medallion", this.v, new Point(0,0), this.menuContext);
        this.entityList.add(shipMedallion);
        this.missionMedallion_1 = new MenuEntity("ui_activity_missions_mission_medallion_1", this.v, new Point(0,0), this.menuContext);
        this.entityList.add(missionMedallion_1);
        this.missionMedallion_2 = new MenuEntity("ui_activity_missions_mission_medallion_2", this.v, new Point(0,0), this.menuContext);
        this.entityList.add(missionMedallion_2);
        this.missionMedallion_3 = new MenuEntity("ui_activity_missions_mission_medallion_3", this.v, new Point(0,0), this.menuContext);
        this.entityList.add(missionMedallion_3);
    }

    private void initializeIconEntities() {

    }

    /**
     * Reloads saved state on each return, so missions unlocked or ships chosen elsewhere appear;
     * the medallions stay null until initializeEntities has run, hence the check before updating
     * them.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Retrieve the user's last selected mission
        SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
        // Read before the lists are rebuilt, since populateMissionArray copies it into
        // currentSelectedMission and populateMissionTextArray looks up its title.
        this.lastSelectedMission = sp.getString("lastSelectedMission", "tutorial");

        loadPlayerShip();
        if(this.missionArray != null) {
            populateMissionArray();
        }
        if(this.missionTextArray != null) {
            populateMissionTextArray();
        }
        if(this.missionMedallion_1 != null) {
            updateMissionMedallions();
        }
    }

    /**
     * Checks each pointer's position against the entities but acts only on ACTION_DOWN, so moves
     * and lifts do nothing; the event is always reported as not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        MenuEntity touchedEntity;

        //If multitouch was detected, loop through pointers and check each for events
        int pointerCount = event.getPointerCount();

        for(int i = 0; i < pointerCount; ++i) {

            float xpos, ypos;

            //Get the x and y location
            xpos = event.getX(i);
            ypos = event.getY(i);

            touchedEntity = checkForTouchedEntity(xpos, ypos);

            if(touchedEntity != null) {
                String type = touchedEntity.getEntityType();

                // Scrolls up one slot unless the first medallion already shows index 0.
                if(type.equals("ui_activity_missions_mission_scroll_up_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if(this.missionArrayPos > 0) {
                        this.missionArrayPos--;
                        updateMissionMedallions();
                    }
                }
                else if(type.equals("ui_activity_missions_mission_scroll_down_button") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Scrolls down only while a mission exists past the third medallion. Example:
                    // with 5 missions, position 2 shows indices 2 to 4, and 2 + 3 < 5 fails, so
                    // scrolling stops there.
                    if(this.missionArrayPos + 3 < this.missionArray.size()) {
                        this.missionArrayPos++;
                        updateMissionMedallions();
                    }
                }
                else if(type.equals("ui_activity_missions_mission_medallion_1") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Selects the mission in the first medallion, saves it as the default for next
                    // time and shows its title from the parallel text list.
                    this.currentSelectedMission = this.missionArray.get(this.missionArrayPos);
                    this.lastSelectedMission = this.missionArray.get(this.missionArrayPos);
                    SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    // clear removes any other keys in this preferences file before the choice is
                    // written; commit writes synchronously.
                    editor.clear();
                    editor.putString("lastSelectedMission", lastSelectedMission);
                    editor.commit();
                    this.missionTextView.setText(this.missionTextArray.get(this.missionArrayPos));
                }
                else if(type.equals("ui_activity_missions_mission_medallion_2") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // With fewer than two missions the second medallion is empty, so the tap is
                    // ignored.
                    if(this.missionArray.size() < 2) {
                        return false;
                    }
                    this.currentSelectedMission = this.missionArray.get(this.missionArrayPos+1);
                    this.lastSelectedMission = this.missionArray.get(this.missionArrayPos+1);
                    SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.putString("lastSelectedMission", lastSelectedMission);
                    editor.commit();
                    this.missionTextView.setText(this.missionTextArray.get(this.missionArrayPos+1));
                }
                else if(type.equals("ui_activity_missions_mission_medallion_3") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Works like the second medallion, using the third slot at missionArrayPos +
                    // 2.
                    if(this.missionArray.size() < 3) {
                        return false;
                    }
                    this.currentSelectedMission = this.missionArray.get(this.missionArrayPos+2);
                    this.lastSelectedMission = this.missionArray.get(this.missionArrayPos+2);
                    SharedPreferences sp = getSharedPreferences("lastSelectedMission", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.putString("lastSelectedMission", lastSelectedMission);
                    editor.commit();
                    this.missionTextView.setText(this.missionTextArray.get(this.missionArrayPos+2));
                }
                else if(type.contains("launch") && event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                    // Each mission starts its own activity by action string: the tutorial and
                    // missions 2 and 3 pass a map name, mission 1 goes through a splash screen,
                    // and mission 4 opens the trailer with no map.
                    if(this.currentSelectedMission.equals("tutorial")) {
                        Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.TUTORIALGAMEACTIVITY");
                        mapLoadingIntent.putExtra("mapName", "map_tutorial");
                        startActivity(mapLoadingIntent);
                    }
                    if(this.currentSelectedMission.equals("act1_mission1")) {
                        // The splash screen receives the map, the action of the mission activity
                        // to start after it, and the backdrop, portraits and text to show.
                        Intent splashScreenIntent = new Intent("cylanex.apps.loststarsdemo.SPLASHSCREENACTIVITY");
                        splashScreenIntent.putExtra("mapNameString", "map_act1_mission1");
                        splashScreenIntent.putExtra("intentString", "cylanex.apps.loststarsdemo.ACT1MISSION1ACTIVITY");
                        //Pick the splash backdrop size by screen width
                        if(this.screenWidth > 800) {
                            splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_large);
                        }
                        else {
                            splashScreenIntent.putExtra("splashBitmap", R.drawable.bg_backdrop_ancient_ruins_small);
                        }
                        splashScreenIntent.putExtra("character1Bitmap", WILLIAM_BITMAP);
                        splashScreenIntent.putExtra("character2Bitmap", NAVIGATOR_BITMAP);
                        splashScreenIntent.putExtra("splashTitleText", "<b><u>Act 1: Graveyard</u></b>");
                        splashScreenIntent.putExtra("splashText", getString(R.string.act1_mission1_splash_text));
                        startActivity(splashScreenIntent);
                    }
                    if(this.currentSelectedMission.equals("act1_mission2")) {
                        Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.ACT1MISSION2ACTIVITY");
                        mapLoadingIntent.putExtra("mapName", "map_act1_mission2");
                        startActivity(mapLoadingIntent);
                    }
                    if(this.currentSelectedMission.equals("act1_mission3")) {
                        Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.ACT1MISSION3ACTIVITY");
                        mapLoadingIntent.putExtra("mapName", "map_act1_mission3");
                        startActivity(mapLoadingIntent);
                    }
                    if(this.currentSelectedMission.equals("act1_mission4")) {
                        Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.TRAILERACTIVITY");
                        startActivity(mapLoadingIntent);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entity in entityList order that is on layer 4, 5 or 6 and reports the
     * touch; list order, not layer number, decides between overlapping entities, and entities on
     * other layers never match.
     */
    private MenuEntity checkForTouchedEntity(float xpos, float ypos) {
        for(MenuEntity entity : this.entityList) {
            if(entity.getLayer() == 6 && entity.getIsTouched(xpos,ypos)) {
                return entity;
            }
            else if(entity.getLayer() == 5 && entity.getIsTouched(xpos,ypos)) {
                return entity;
            }
            else if(entity.getLayer() == 4 && entity.getIsTouched(xpos, ypos)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Scrolling needs more than three missions, so missionArrayPos is 0 in the two- and
     * one-mission cases; the tutorial is always present, so there is no empty case.
     */
    private void updateMissionMedallions() {
        //Show the missions at the current scroll position, filling unused slots with empty medallions
        if(this.missionArray.size() >= 3) {
            this.missionMedallion_1.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos));
            this.missionMedallion_2.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos+1));
            this.missionMedallion_3.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos+2));
        }
        else if(this.missionArray.size() == 2) {
            this.missionMedallion_1.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos));
            this.missionMedallion_2.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos+1));
            this.missionMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
        else if(this.missionArray.size() == 1) {
            this.missionMedallion_1.setMedallionSpritesheet(this.missionArray.get(this.missionArrayPos));
            this.missionMedallion_2.setMedallionSpritesheet("empty_medallion");
            this.missionMedallion_3.setMedallionSpritesheet("empty_medallion");
        }
    }
}
