package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.View;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener  {

	//Variables used throughout the core game
	public DiceRoller dice;
	public GridMap map;
	public int gameCounter;
	public String playershipType;
	public GridPoint firstGridToDraw;

	//Buttons used to fire individual Hardpoints
	public BasicEntity hardpointButton1;
	public boolean hardpoint1_firing;
	public boolean hardpoint1_readyToFire;
	public TickTimer hardpoint1_cooldown;
	public BasicEntity hardpointButton2;
	public boolean hardpoint2_firing;
	public boolean hardpoint2_readyToFire;
	public TickTimer hardpoint2_cooldown;
	public BasicEntity hardpointButton3;
	public boolean hardpoint3_firing;
	public boolean hardpoint3_readyToFire;
	public TickTimer hardpoint3_cooldown;
	public BasicEntity hardpointButton4;
	public boolean hardpoint4_firing;
	public boolean hardpoint4_readyToFire;
	public TickTimer hardpoint4_cooldown;
	public BasicEntity hardpointButton5;
	public boolean hardpoint5_firing;
	public boolean hardpoint5_readyToFire;
	public TickTimer hardpoint5_cooldown;
	public BasicEntity hardpointButton6;
	public boolean hardpoint6_firing;
	public boolean hardpoint6_readyToFire;
	public TickTimer hardpoint6_cooldown;

	//Surface the game is drawn on
	GameSurface v;

	/** check_*_HardpointsForFiring
	 * <p>X_HardpointsForFiring (X = PlayershipType) method that cycles through the use of
	 * hardpoints depending on what button has been pressed.  If pressed, that buttons sprite
	 * to animate to a visual recharging sequence, and fires the associated hardpoint.
	 * @param Pressed buttons object name as string
	 * @return Boolean:  true if the button press was the correct one
	 * </p>
	 */
	//PR_NOVA_SETTINGS -------------------------------------------------
	private boolean check_PR_Nova_HardpointsForFiring(String hardpointPressed) {
		// Returns false without changing any state when the ship type is not "pr_nova". The caller
		// can therefore offer one button name to each ship check in turn, and only the matching
		// ship acts. A null playershipType or hardpointPressed throws here.
		if(playershipType.equals("pr_nova")) {
			// A press fires only when the named button is ready. A press on a cooling or unknown
			// button falls through to return false. Firing clears readiness, stores the current
			// gameCounter as the start of the cooldown and swaps the sprite.
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_4")&&hardpoint4_readyToFire) {
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_5")&&hardpoint5_readyToFire) {
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_6")&&hardpoint6_readyToFire) {
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_YIDILZI_SETTINGS ----------------------------------------------
	private boolean check_PR_Yidilzi_HardpointsForFiring(String hardpointPressed) {
		// Same rules as the Nova check, with the same six buttons.
		if(playershipType.equals("pr_yidilzi")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_4")&&hardpoint4_readyToFire) {
				hardpoint4_firing = true;
				hardpoint4_readyToFire = false;
				hardpoint4_cooldown.storeTime(gameCounter);
				hardpointButton4.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_5")&&hardpoint5_readyToFire) {
				hardpoint5_firing = true;
				hardpoint5_readyToFire = false;
				hardpoint5_cooldown.storeTime(gameCounter);
				hardpointButton5.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_6")&&hardpoint6_readyToFire) {
				hardpoint6_firing = true;
				hardpoint6_readyToFire = false;
				hardpoint6_cooldown.storeTime(gameCounter);
				hardpointButton6.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_SHOEMAKER_SETTINGS --------------------------------------------
	private boolean check_PR_Shoemaker_HardpointsForFiring(String hardpointPressed) {
		// This ship answers only buttons 1 to 3. Presses on 4 to 6 return false and leave those
		// hardpoints untouched.
		if(playershipType.equals("pr_shoemaker")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_ROSS_SETTINGS --------------------------------------------
	private boolean check_PR_Ross_HardpointsForFiring(String hardpointPressed) {
		// Buttons 1 to 3 only, as for Shoemaker.
		if(playershipType.equals("pr_ross")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_3")&&hardpoint3_readyToFire) {
				hardpoint3_firing = true;
				hardpoint3_readyToFire = false;
				hardpoint3_cooldown.storeTime(gameCounter);
				hardpointButton3.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//PR_PROCYON_SETTINGS --------------------------------------------
	private boolean check_PR_Procyon_HardpointsForFiring(String hardpointPressed) {
		// Buttons 1 and 2 only.
		if(playershipType.equals("pr_procyon")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//VC_HARASSER_SETTINGS --------------------------------------------
	private boolean check_VC_Harrasser_HardpointsForFiring(String hardpointPressed) {
		// Only button 1 fires for this ship. The type string must match "vc_harrasser" exactly as
		// spelled.
		if(playershipType.equals("vc_harrasser")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	//SELFISH_SISTER_SETTINGS -----------------------------------------
	private boolean check_Selfish_Sister_HardpointsForFiring(String hardpointPressed) {
		// Buttons 1 and 2 only.
		if(playershipType.equals("selfish_sister")) {
			if(hardpointPressed.equals("ui_hardpointButton_1")&&hardpoint1_readyToFire) {
				hardpoint1_firing = true;
				hardpoint1_readyToFire = false;
				hardpoint1_cooldown.storeTime(gameCounter);
				hardpointButton1.setSpritesheet("ui_cannon_cooldown");
			} else if(hardpointPressed.equals("ui_hardpointButton_2")&&hardpoint2_readyToFire) {
				hardpoint2_firing = true;
				hardpoint2_readyToFire = false;
				hardpoint2_cooldown.storeTime(gameCounter);
				hardpointButton2.setSpritesheet("ui_cannon_cooldown");
			} else {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/** checkForTouchedEntity
	 * <p>This method returns the entity touched at the given position, checking the entities
	 * of layers 6, 5 and 4 first and then the touchable entities of the visible grid squares.
	 * If no entity is found null is returned.
	 * @param X and Y positions as floats
	 * @return The touched entity, or null.
	 * </p>
	 */
	private BasicEntity checkForTouchedEntity(float xpos, float ypos) {
		int x, y;

		// Grid square (0, 0) holds entities searched before the map, so one of its entities in
		// layers 4 to 6 wins over any map entity under the same point. Within it the first touched
		// entity in list order is returned, whatever its layer among 4, 5 and 6. Other layers
		// there are ignored and null entries are skipped.
		CopyOnWriteArrayList<BasicEntity> al = map.getGridSquare(0, 0).getEntityArrayList();
		// Iterating a CopyOnWriteArrayList walks a snapshot, so entities added or removed during
		// the search neither throw nor show up.
		for (Iterator<BasicEntity> it = al.iterator(); it.hasNext();) {
			BasicEntity entity = it.next();

			if(entity != null){
				if((entity.getLayer() == 6) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else if((entity.getLayer() == 5) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else if((entity.getLayer() == 4) && (entity.getIsTouched((float)xpos, (float)ypos))){
					return entity;
				}else{
					//do nothing
				}
			}
		}

		// Searches 18 columns by 11 rows from firstGridToDraw, the 16 by 9 visible squares plus
		// two more of each. For example, from (10, 4) it covers x 10 to 27 and y 4 to 14, column
		// by column.
		for(x = (firstGridToDraw.getX()); x < (firstGridToDraw.getX() + 16 + 2); x++){
			for(y = (firstGridToDraw.getY()); y < (firstGridToDraw.getY() + 9 + 2); y++){
				GridSquare square = map.getGridSquare(x, y);

				for(Iterator<BasicEntity> it = square.getEntityArrayList().iterator(); it.hasNext();){
					// The try covers one entity at a time, so a null entry is skipped and the
					// search goes on. A null square from getGridSquare is outside the try and is
					// not caught.
					try{
						BasicEntity entity = it.next();

						// Map entities must also be touchable. An entity has a single layer, so
						// the loop from 3 down to 0 accepts any entity in layers 0 to 3. The
						// descending order gives no priority across entities.
						if(entity.getIsTouchable()){
							for(int i = 3; i >= 0; i--){
								if((entity.getLayer() == i) && (entity.getIsTouched((float)xpos, (float)ypos))){
									return entity;
								}else{
									//do nothing
								}
							}
						}
					}catch(NullPointerException e){
						//Skip entities that are null
					}
				}
			}
		}

		//No touched entity was found
		return null;
	}

	@Override
	protected void onPause() {
		// Lifecycle calls reach the game surface after the Activity's own handling. v must be set
		// before the Activity is paused, resumed or destroyed.
		super.onPause();
		v.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		v.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		v.onDestroy();
	}

	@Override
	public void run() {
	}

	//Declare all game sounds and load them
	//Background sound music
	private MediaPlayer bg_mediaplayer;
	private String currentSong;
	private AudioManager audioManager;
	private SoundPool soundPool;

	private boolean soundsAlreadyLoaded;
	private float actVolume, maxVolume, volume;
	private boolean audioOn;
	/**
	 * The body runs once per instance. Later calls do nothing, so the song, the pool and the
	 * sample ids are never reloaded.
	 */
	private void loadSounds(){
		if(!soundsAlreadyLoaded){
			//Load a random song from selection
			int rnd = dice.rollTotal(1,14);
			// Each result from 1 to 14 picks one song and records its name in currentSong. The
			// roll range and the case list must stay in step, since bg_mediaplayer is used right
			// after the switch.
			switch(rnd){
			case 1:
				currentSong = "dst_aurora";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_aurora);
				break;
			case 2:
				currentSong = "dst_blazeon";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_blazeon);
				break;
			case 3:
				currentSong = "dst_brokentrust";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_brokentrust);
				break;
			case 4:
				currentSong = "dst_bythefield";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_bythefield);
				break;
			case 5:
				currentSong = "dst_causeway";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_causeway);
				break;
			case 6:
				currentSong = "dst_daselectron";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_daselectron);
				break;
			case 7:
				currentSong = "dst_clubnight";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_clubnight);
				break;
			case 8:
				currentSong = "dst_angrymod";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_angrymod);
				break;
			case 9:
				currentSong = "dst_deceptive";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_deceptive);
				break;
			case 10:
				currentSong = "dst_dredge";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_dredge);
				break;
			case 11:
				currentSong = "dst_drumnbasic";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_drumnbasic);
				break;
			case 12:
				currentSong = "dst_electrode";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrode);
				break;
			case 13:
				currentSong = "dst_electrorock";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_electrorock);
				break;
			case 14:
				currentSong = "dst_flyingcobra";
				bg_mediaplayer = MediaPlayer.create(GameCore.this, R.raw.dst_flyingcobra);
				break;
			}
			// Background music plays at 0.4 on each channel.
			bg_mediaplayer.setVolume(.4f, .4f);

			//Get the current and maximum music volume
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			actVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Ratio of the current to the maximum music volume, e.g. 7 of 15 gives about 0.47.
			volume = actVolume / maxVolume;

			//Load game sounds for play
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Up to 15 effects can sound at once. The last argument is the sample-rate conversion
			// quality.
			soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
					// A status of 0 means the sample loaded. The cases assume the pool numbers
					// samples 1, 2, 3 and so on in the order load is called below, so the ten
					// loads must keep this order or the wrong flag is set.
					if(status == 0) {
						switch(sampleId){
						case 1: sound_cannon_loaded = true; break;
						case 2: sound_buckshot_loaded = true; break;
						case 3: sound_explosion1_loaded = true; break;
						case 4: sound_explosion2_loaded = true; break;
						case 5: sound_explosion3_loaded = true; break;
						case 6: sound_explosion4_loaded = true; break;
						case 7: sound_sniper_loaded = true; break;
						case 8: sound_homing_missile_loaded = true; break;
						case 9: sound_cluster_missile_loaded = true; break;
						case 10:sound_shot_explosion_loaded = true; break;
						}
					}
				}
			});

			// Load order fixes the sample ids checked in the listener above. Loading is
			// asynchronous, so each play method checks its loaded flag before playing.
			sound_cannon_id = soundPool.load(this, R.raw.cannon, 1);
			sound_buckshot_id = soundPool.load(this, R.raw.buckshot, 1);
			sound_explosion1_id = soundPool.load(this, R.raw.explosion1, 1);
			sound_explosion2_id = soundPool.load(this, R.raw.explosion2, 1);
			sound_explosion3_id = soundPool.load(this, R.raw.explosion3, 1);
			sound_explosion4_id = soundPool.load(this, R.raw.explosion4, 1);
			sound_sniper_id = soundPool.load(this, R.raw.sniper, 1);
			sound_homing_missile_id = soundPool.load(this, R.raw.homing_missile_launch, 1);
			sound_cluster_missile_id = soundPool.load(this, R.raw.cluster_missile_launch, 1);
			sound_shot_explosion_id = soundPool.load(this, R.raw.shot_explosion, 1);

			soundsAlreadyLoaded = true;
			// With audio off the music player is still created, but muted.
			if(!audioOn){
				bg_mediaplayer.setVolume(0f, 0f);
			}
		}
	}

	//Declare individual sound variables
	private int sound_cannon_id;
	private boolean sound_cannon_loaded;
	private int sound_buckshot_id;
	private boolean sound_buckshot_loaded;
	private int sound_explosion1_id;
	private boolean sound_explosion1_loaded;
	private int sound_explosion2_id;
	private boolean sound_explosion2_loaded;
	private int sound_explosion3_id;
	private boolean sound_explosion3_loaded;
	private int sound_explosion4_id;
	private boolean sound_explosion4_loaded;
	private int sound_sniper_id;
	private boolean sound_sniper_loaded;
	private int sound_homing_missile_id;
	private boolean sound_homing_missile_loaded;
	private int sound_cluster_missile_id;
	private boolean sound_cluster_missile_loaded;
	private int sound_shot_explosion_id;
	private boolean sound_shot_explosion_loaded;

	/**sound_cannon
	 * <p>Fires a predetermined cannon sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playCannonSound(){
		// Nothing plays unless the sample is loaded and audio is on. The log line says "not
		// loaded" in both failing cases.
		if((sound_cannon_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			// The rate is 1 minus the roll in hundredths, e.g. a roll of 20 plays at 0.8.
			// SoundPool takes rates from 0.5 to 2.0.
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_cannon_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_cannon not loaded");
		}
	}

	/**sound_shot_explosion
	 * <p>Fires a predetermined shot explosion sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playShotExplosionSound(){
		// Same pitch rule as the cannon: a roll of 20 gives rate 0.8.
		if((sound_shot_explosion_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_shot_explosion_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_shot_explosion not loaded");
		}
	}

	/**sound_homing_missile
	 * <p>Fires a predetermined homing missile sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playHomingMissileSound(){
		if((sound_homing_missile_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_homing_missile_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_homing_missile not loaded");
		}
	}

	/**sound_cluster_missile
	 * <p>Fires a predetermined cluster missile sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playClusterMissileSound(){
		if((sound_cluster_missile_loaded) && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_cluster_missile_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_cluster_missile not loaded");
		}
	}

	/**sound_sniper
	 * <p>Fires a predetermined sniper sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playSniperSound(){
		if((sound_sniper_loaded)  && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 50);
			float roll = (float)dice.rollTotal()/100f;
			float rate = 1f - roll;
			soundPool.play(sound_sniper_id, 1.1f, 1.1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_sniper not loaded");
		}
	}

	/**sound_buckshot
	 * <p>Fires a predetermined buckshot sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playBuckshotSound(){
		// The rate is 0.75 minus the roll in hundredths, e.g. a roll of 10 gives 0.65, lower than
		// the other shots.
		if((sound_buckshot_loaded)  && (audioOn)){
			DiceRoller dice = new DiceRoller(1, 25);
			float roll = (float)dice.rollTotal()/100f;
			float rate = .75f - roll;
			soundPool.play(sound_buckshot_id, 1f, 1f, 1, 0, rate);
		}else{
			Log.d("SOUND:", "sound_buckshot not loaded");
		}
	}

	/**sound_explosion_
	 * <p>Fires a predetermined explosion sound with varied pitch based on a dice roll.
	 * </p>
	 */
	public void playExplosionSound(){
		// Plays only once all four explosion samples are loaded, since any of them may be picked.
		if((sound_explosion1_loaded) && (sound_explosion2_loaded)
				&& (sound_explosion3_loaded) && (sound_explosion4_loaded)
				&& (audioOn)){
			DiceRoller dice = new DiceRoller(1, 25);
			// Picks one of the four explosion samples. The pitch and volume rolls below are
			// separate from this one.
			int type = dice.rollTotal(1, 4);
			float roll = (float)dice.rollTotal()/100f;
			// A second roll raises the volume, e.g. a variance of 0.10 gives 1.5 on each channel.
			// The rate follows the buckshot rule, e.g. a roll of 10 gives 0.65.
			float variance = (float)dice.rollTotal()/100f;
			float rate = .75f - roll;

			switch(type){
			case 1: soundPool.play(sound_explosion1_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 2: soundPool.play(sound_explosion2_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 3: soundPool.play(sound_explosion3_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			case 4:	soundPool.play(sound_explosion4_id, 1.4f + variance, 1.4f + variance, 1, 0, rate); break;
			}
		}else{
			Log.d("SOUND:", "sound_explosion_ not loaded");
		}
	}
}
