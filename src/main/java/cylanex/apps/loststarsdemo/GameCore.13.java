package cylanex.apps.loststarsdemo;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener
{
	public int gameCounter;
	public TickTimer hardpoint1_cooldown;
	public boolean hardpoint1_readyToFire;
	public TickTimer hardpoint2_cooldown;
	public boolean hardpoint2_readyToFire;
	public TickTimer hardpoint3_cooldown;
	public boolean hardpoint3_readyToFire;
	public TickTimer hardpoint4_cooldown;
	public boolean hardpoint4_readyToFire;
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;
	public ArrayList<String> playerHardpoints;
	/**
	 * Index i holds the cooldown in ticks for hardpoint i+1. Ships with four hardpoints read
	 * indexes 0 to 3, ships with two read 0 and 1, so a shorter list throws
	 * IndexOutOfBoundsException.
	 */
	public ArrayList<Integer> playerHardpointsCooldowns;
	public String playershipType;
	/**
	 * While true, the reset methods skip the cooldown checks and mark hardpoints ready without
	 * waiting.
	 */
	private boolean cinematicModeEnabled = false;
	/**
	 * One flag shared by every hardpoint, not one per hardpoint. None of the methods shown here
	 * set it back to false.
	 */
	private boolean changedHardpointSprites = false;
	
	public class GameSurface extends SurfaceView implements Runnable
	{
		
		/**
		 * Per tick, marks each hardpoint of this ship ready once its cooldown has passed and swaps
		 * its button to the ready sprite. No method shown here sets a hardpoint back to not ready,
		 * so once a hardpoint is ready its cooldown is not checked again.
		 */
		private void Reset_HardpointCooldowns_Confidence()
		{
			

			// Every reset method checks the ship type itself, so all of them can be called each
			// tick and only the matching one acts. A null playershipType throws
			// NullPointerException here.
			if(playershipType.equals("confidence"))
			{
				//HardPoint: 1 (Topleft)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					// The comparison is strict. With a cooldown of 30, the hardpoint becomes ready
					// only when the elapsed count reaches 31, one tick after equality.
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						// The sprite name is the side prefix plus the hardpoint name at the same
						// list index, so playerHardpoints must line up with
						// playerHardpointsCooldowns.
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					// Set first, so this sprite swap is not repeated on later ticks while
					// cinematic mode stays on.
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
				}
				
				//HardPoint: 2 (Topright)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
				}
				
				//HardPoint: 3 (Down Right)
				if(!hardpoint3_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
				}
				
				//HardPoint: 4 (Down Left)
				if(!hardpoint4_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
				}
			}
		}
		
		/**
		 * Same cooldown rules as the "confidence" ship, with four hardpoints and the same left,
		 * right, dr and dl sprite prefixes.
		 */
		private void Reset_HardpointCooldowns_VC_Cruiser()
		{
			if(playershipType.equals("vc_cruiser"))
			{
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_"+playerHardpoints.get(0));
				}
				
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_"+playerHardpoints.get(1));
				}
				
				if(!hardpoint3_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_dr_"+playerHardpoints.get(2));
				}
				
				if(!hardpoint4_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;
						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dl_"+playerHardpoints.get(3));
				}
			}
		}
		
		/**
		 * Only two hardpoints. Both use the "fore" prefix, so their buttons are told apart only by
		 * the hardpoint name.
		 */
		private void Reset_HardpointCooldowns_VC_Guard()
		{
			if(playershipType.equals("vc_guard"))
			{
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
				}
				
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * Only two hardpoints, using the ul and ur sprite prefixes. Hardpoints 3 and 4 are never
		 * touched here.
		 */
		private void Reset_HardpointCooldowns_Selfish_Sister()
		{
			if(playershipType.equals("selfish_sister"))
			{
				//HardPoint: 1 (TopLeft)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (TopRight)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * Two hardpoints, both with the "fore" prefix, the same as the "vc_guard" ship.
		 */
		private void Reset_HardpointCooldowns_SV_Scavenger()
		{
			if(playershipType.equals("sv_scavenger"))
			{
				//HardPoint: 1 (fore)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (fore)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_"+playerHardpoints.get(1));
				}
			}
		}
		
		/**
		 * Two hardpoints with the ul and ur prefixes, the same as the "selfish_sister" ship.
		 */
		private void Reset_HardpointCooldowns_SV_Stinger()
		{
			if(playershipType.equals("sv_stinger"))
			{
				//HardPoint: 1 (Top Left)
				if(!hardpoint1_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_"+playerHardpoints.get(0));
				}
								
				//HardPoint: 2 (Top Right)
				if(!hardpoint2_readyToFire && cinematicModeEnabled == false)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled == true && changedHardpointSprites == false)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_"+playerHardpoints.get(1));
				}
			}
		}
	}
}
