/*
 * Wave-selection menu screen: it reads the current ship from preferences, builds the list of
 * unlocked waves for that ship, shows up to three of them on scrollable medallions, and launches
 * the chosen wave's map. Wave unlocks and the last chosen wave live in a preferences file named
 * after the ship type, so each ship keeps its own progress and selection. waveArray and
 * waveTextArray are filled from the same flags in the same order, so one index names the same wave
 * in both, and touches turn a medallion slot plus waveArrayPos into that index. onCreate and
 * onResume reload the ship and the saved wave before rebuilding both lists.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaveModeActivity extends BasicMenuActivity {
	
	//Medallions:
	private MenuEntity waveMedallion_1, waveMedallion_2, waveMedallion_3;
	private MenuEntity launchButton;
	private MenuEntity shipMedallion;
	/**
	 * Index in waveArray of the wave shown on the first medallion; the scroll buttons keep it
	 * between 0 and size minus 3, and every rebuild of the list resets it to 0.
	 */
	private int waveArrayPos = 0;
	/**
	 * Wave the launch button starts; set from lastSelectedWave on each rebuild and by medallion
	 * touches.
	 */
	private String currentSelectedWave = "wave_1";
	private String lastSelectedWave = "wave_1";
	/**
	 * Ship type, which is also the name of the preferences file holding that ship's wave flags and
	 * saved selection.
	 */
	private String playerShipType = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The ship must be loaded first because its type names the preferences file read next.
		loadPlayerShip();
		SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
		lastSelectedWave = sp.getString("lastSelectedWave", "wave_1");
		
		menuContext = this;
		v = new MenuSurfaceView(menuContext);

		waveArray = new ArrayList<String>();
		waveTextArray = new ArrayList<Spanned>();
		
		RelativeLayout layout = new RelativeLayout(this);
		// The surface view is added first so the text view added afterwards is drawn above it.
		layout.addView(v);
		initializeTextViews(layout);
		setContentView(layout);
		
		// The lists are filled after the text view exists so populateWaveTextArray can show the
		// saved wave's label.
		populateWaveArray();
		populateWaveTextArray();
		
		v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			@SuppressWarnings("deprecation")
			public void onGlobalLayout() {
		    	// Removed at once so the repositioning runs only on the first layout pass, when
		    	// sizes are first available.
		    	v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		    	
		    	waveTextView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		    	// Centres the label horizontally on scaled x 625 and puts its bottom edge at
		    	// scaled y 400; for example a 200-pixel-wide label with XscaleFactor 1 gets x =
		    	// 625 - 100 = 525.
		    	waveTextView.setX(625*XscaleFactor - (waveTextView.getMeasuredWidth()/2));
		    	waveTextView.setY(400*YscaleFactor - (waveTextView.getHeight()));
		    }});
	}
	
	private void initializeTextViews(RelativeLayout layout) {
		waveTextView = new TextView(menuContext);
		// Before layout the view's width and height read 0, so this only places it near the screen
		// centre; the layout listener in onCreate sets the final position.
		waveTextView.setX((float)(screenWidth/2.0f - (waveTextView.getWidth()) - 50));
		waveTextView.setY((float)(screenHeight/2.0f - (waveTextView.getHeight())));
		waveTextView.setGravity(Gravity.CENTER);
		waveTextView.setTextSize(18);
		waveTextView.setText(Html.fromHtml("Defeat waves of enemy ships, see how far you can go!"));
		layout.addView(waveTextView);	
	}
	
	private TextView waveTextView;

	private ArrayList<String> waveArray;
	private ArrayList<Spanned> waveTextArray;
	/**
	 * Lists unlocked waves highest first with wave_1 always last, giving one to four entries; only
	 * set flags are added, so flags wave_2 and wave_3 give [wave_3, wave_2, wave_1].
	 */
	private void populateWaveArray() {
		waveArray.clear();
		waveArrayPos = 0;
		SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
		if (sp.getBoolean("wave_4", false)){
			waveArray.add("wave_4");
		}
		if (sp.getBoolean("wave_3", false)){
			waveArray.add("wave_3");
		}
		if (sp.getBoolean("wave_2", false)){
			waveArray.add("wave_2");
		}
		waveArray.add("wave_1");
		
		currentSelectedWave = lastSelectedWave;
	}
	
	/**
	 * Builds underlined labels from the same flags in the same order as populateWaveArray, so it
	 * must run after it for the index lookup below to line up.
	 */
	private void populateWaveTextArray() {
		waveTextArray.clear();
		
		SharedPreferences achievements = getSharedPreferences("achievements", Context.MODE_PRIVATE);
		achievements.getInt("achiev_max_waves_reached", 0);
		SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
		if (sp.getBoolean("wave_4", false)){
			waveTextArray.add((Spanned) Html.fromHtml("<u>Wave 4</u>"));
		}
		if (sp.getBoolean("wave_3", false)){
			waveTextArray.add((Spanned) Html.fromHtml("<u>Wave 3</u>"));
		}
		if (sp.getBoolean("wave_2", false)){
			waveTextArray.add((Spanned) Html.fromHtml("<u>Wave 2</u>"));
		}
		waveTextArray.add((Spanned) Html.fromHtml("<u>Wave 1</u>"));
		
		if (waveTextView != null) {
			// Shows the saved wave's label by finding that wave's position in waveArray.
			waveTextView.setText(waveTextArray.get(waveArray.indexOf(lastSelectedWave)));
		}
	}

	/**
	 * Entities are added to entityList in this order, which is also the order
	 * checkForTouchedEntity searches them.
	 */
	@Override
	public void initializeEntities() {
		activityName = "activity_wavemode";
		
		initializeBackgroundEntities();
		initializeButtonEntities();
		initializeIconEntities();
		
		// Loaded after the entities exist so shipMedallion gets its ship-specific spritesheet.
		loadPlayerShip();
		updateWaveMedallions();
	}
	
	/**
	 * Reads the current ship with a default type when none is stored, and once the medallion
	 * exists swaps its spritesheet to the one named for that ship.
	 */
	private void loadPlayerShip() {
		SharedPreferences currentShipPref = getSharedPreferences("currentShip", Context.MODE_PRIVATE);
		playerShipType = currentShipPref.getString("currentShip", "pr_frigate");
		if (shipMedallion != null) {
			shipMedallion.setSpritesheet("ui_hangar_ship_medallion_" + playerShipType);
		}
	}
	
	private void initializeBackgroundEntities() {
		entityList.add(new MenuEntity("bg_backdrop", v, new Point(0, 0), menuContext));
	}
	
	private void initializeButtonEntities() {
		entityList.add(new MenuEntity("ui_activity_wavemode_mission_scroll_up_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_wavemode_mission_scroll_down_button", v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_activity_wavemode_hangar_button", v, new Point(0, 0), menuContext));
		
		/*
		 * Launch Button
		 */
		launchButton = new MenuEntity("ui_activity_wavemode_launch_button", v, new Point(0, 0), menuContext);
		entityList.add(launchButton);
		
		/*
		 * Ship Medallion
		 */
		shipMedallion = new MenuEntity("ui_activity_wavemode_ship_medallion", v, new Point(0, 0), menuContext);
		entityList.add(shipMedallion);
		
		// The three wave medallions show the waveArray entries at waveArrayPos, waveArrayPos + 1
		// and waveArrayPos + 2.
		waveMedallion_1 = new MenuEntity("ui_activity_wavemode_wave_medallion_1", v, new Point(0, 0), menuContext);
		entityList.add(waveMedallion_1);
		
		waveMedallion_2 = new MenuEntity("ui_activity_wavemode_wave_medallion_2", v, new Point(0, 0), menuContext);
		entityList.add(waveMedallion_2);
		
		waveMedallion_3 = new MenuEntity("ui_activity_wavemode_wave_medallion_3", v, new Point(0, 0), menuContext);
		entityList.add(waveMedallion_3);
		
	}
	
	private void initializeIconEntities() {
	}
	
	/**
	 * Re-reads the ship and saved wave each time the screen returns, so unlocks or ship changes
	 * made elsewhere show up; the null checks skip steps whose lists or medallions have not been
	 * created yet.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		loadPlayerShip();
		SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
		lastSelectedWave = sp.getString("lastSelectedWave", "wave_1");
		if (waveArray != null) {
			populateWaveArray();
		}
		if (waveTextArray != null) {
			populateWaveTextArray();
		}
		
		if (waveMedallion_1 != null) {
			updateWaveMedallions();
		}
	}
	
	/**
	 * Checks every pointer, acts only on ACTION_DOWN, and returns false in every case.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		super.onTouchEvent(event);
		int pointerCount = event.getPointerCount();
		
		for (int i = 0; i < pointerCount; i++){
			// Get the pointer's current position
			float xpos = event.getX(i);
			float ypos = event.getY(i);
			MenuEntity touchedEntity = checkForTouchedEntity(xpos, ypos);
			if (touchedEntity != null) {
				String type = touchedEntity.getEntityType();
				if (type.equals("ui_activity_wavemode_mission_scroll_up_button")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Scrolling up stops at the first entry.
						if (waveArrayPos > 0) {
							waveArrayPos--;
							updateWaveMedallions();
						}
					}
				}
				else if (type.equals("ui_activity_wavemode_mission_scroll_down_button")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Scrolling down stops once the last wave sits on the third medallion;
						// with four waves, position 0 moves to 1, then 1 + 3 < 4 fails.
						if (waveArrayPos + 3 < waveArray.size()) {
							waveArrayPos++;
							updateWaveMedallions();
						}
					}
				}
				else if (type.equals("ui_activity_wavemode_wave_medallion_1")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// The slot's wave becomes both the launch target and the saved selection;
						// commit writes it synchronously to the ship's preferences.
						currentSelectedWave = waveArray.get(waveArrayPos);
						lastSelectedWave = waveArray.get(waveArrayPos);
						SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("lastSelectedWave", lastSelectedWave);
						editor.commit();
						waveTextView.setText(waveTextArray.get(waveArrayPos));
					}
				}
				else if (type.equals("ui_activity_wavemode_wave_medallion_2")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// With fewer than two waves this slot is empty, so the touch is dropped
						// and the method returns at once, skipping any remaining pointers.
						if (waveArray.size() < 2) {
							return false;
						}
						currentSelectedWave = waveArray.get(waveArrayPos + 1);
						lastSelectedWave = waveArray.get(waveArrayPos + 1);
						SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("lastSelectedWave", lastSelectedWave);
						editor.commit();
						waveTextView.setText(waveTextArray.get(waveArrayPos + 1));
					}
				}
				else if (type.equals("ui_activity_wavemode_wave_medallion_3")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// Same guard for the third slot, which is empty with fewer than three
						// waves.
						if (waveArray.size() < 3) {
							return false;
						}
						currentSelectedWave = waveArray.get(waveArrayPos + 2);
						lastSelectedWave = waveArray.get(waveArrayPos + 2);
						SharedPreferences sp = getSharedPreferences(playerShipType, Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("lastSelectedWave", lastSelectedWave);
						editor.commit();
						waveTextView.setText(waveTextArray.get(waveArrayPos + 2));
					}
				}
				else if (type.contains("launch")) {
					if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
						if (currentSelectedWave.equals("wave_1")) {
							Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.WAVE1");
							mapLoadingIntent.putExtra("mapName", "map_wave_1");
							startActivity(mapLoadingIntent);
						}
						else if (currentSelectedWave.equals("wave_2")) {
							Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.WAVE2");
							mapLoadingIntent.putExtra("mapName", "map_wave_2");
							startActivity(mapLoadingIntent);
						}
						else if (currentSelectedWave.equals("wave_3")) {
							Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.WAVE3");
							mapLoadingIntent.putExtra("mapName", "map_wave_3");
							startActivity(mapLoadingIntent);
						}
						else if (currentSelectedWave.equals("wave_4")) {
							Intent mapLoadingIntent = new Intent("cylanex.apps.loststarsdemo.TRAILERACTIVITY");
							mapLoadingIntent.putExtra("mapName", "map_wave_4");
							startActivity(mapLoadingIntent);
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns the first entity in entityList order that is on layer 4, 5 or 6 and contains the
	 * point, or null when none does.
	 */
	private MenuEntity checkForTouchedEntity(float xpos, float ypos){
		MenuEntity touchedEntity = null;
		
		CopyOnWriteArrayList<MenuEntity> entities = entityList;
		// Only entities on layers 6, 5 and 4 respond to touch
		for (MenuEntity entity : entities) {
			if ((entity.getLayer() == 6 && entity.getIsTouched(xpos, ypos)) ||
					(entity.getLayer() == 5 && entity.getIsTouched(xpos, ypos)) || 
					(entity.getLayer() == 4 && entity.getIsTouched(xpos, ypos))) {
				touchedEntity = entity;
				return touchedEntity;
			}
		}
		return touchedEntity;
	}
	
	/**
	 * waveArray always contains wave_1, so its size is one to four and one of the branches below
	 * always runs.
	 */
	private void updateWaveMedallions() {
		/*
		 * Only three wave medallions are shown at once; waveArrayPos
		 * scrolls through the unlocked waves. Unused medallions
		 * show the empty spritesheet.
		 */
		
		if (waveArray.size() >= 3) {
			// waveArrayPos is at most size minus 3 here, so waveArrayPos + 2 stays in range.
			waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
			waveMedallion_2.setMedallionSpritesheet(waveArray.get(waveArrayPos + 1));
			waveMedallion_3.setMedallionSpritesheet(waveArray.get(waveArrayPos + 2));
		}
		else if (waveArray.size() == 2) {
			waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
			waveMedallion_2.setMedallionSpritesheet(waveArray.get(waveArrayPos + 1));
			waveMedallion_3.setMedallionSpritesheet("empty_medallion");
		}
		else if (waveArray.size() == 1) {
			waveMedallion_1.setMedallionSpritesheet(waveArray.get(waveArrayPos));
			waveMedallion_2.setMedallionSpritesheet("empty_medallion");
			waveMedallion_3.setMedallionSpritesheet("empty_medallion");
		}
	}
}
