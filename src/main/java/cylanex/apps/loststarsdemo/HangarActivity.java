/*
 * Runs the hangar screen, where the player picks a ship from the unlocked list and fits equipment
 * to its hardpoints, saving each choice to SharedPreferences as soon as it is made. onCreate
 * builds the ship list from the "ships" and "currentShip" stores and reads each ship's own store
 * through loadShips. It also fills four equipment lists (side, fore, rear, angled) from the
 * "hardpoints" store. initializeEntities then creates the menu entities, and the update methods
 * bring their sprites, alpha and touchability in line with the shared selection fields.
 * onTouchEvent is the single entry point for input: it hit-tests entityList, changes the scroll
 * positions, selected slots, current ship and current hardpoint, and then re-runs the update
 * methods. Every ship's hardpoint buttons exist at all times, but only the selected ship's set is
 * visible and touchable, and the facing of the touched button decides which equipment list feeds
 * the three equipment medallions.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The HangarActivity handles any actions taken while in the Hangar.
 */
public class HangarActivity extends BasicMenuActivity
{
	/**
	 * Ship ids shown in the three ship medallions. populateShipArray moves the stored current ship
	 * to index 0, and loadShips swaps each locked ship for a "default" placeholder appended at the
	 * end.
	 */
	private ArrayList<String> shipArray;
	/**
	 * Equipment names offered for left and right hardpoints. This list and the three below are
	 * padded with "default" entries to at least four items, which keeps the three-item window read
	 * by updateEquipmentMedallions inside the list.
	 */
	private ArrayList<String> sideEquipmentArray;
	private ArrayList<String> foreEquipmentArray;
	/**
	 * Built like the fore list, except that populateRearEquipmentArray never adds side_thruster.
	 */
	private ArrayList<String> rearEquipmentArray;
	/**
	 * Used for hardpoints whose explicit facing is ul, ur, dl or dr.
	 */
	private ArrayList<String> angledEquipmentArray;
	/**
	 * Last text chosen by setPopupViewText and handed to popupView.
	 */
	private String popupMessage = "";
	/**
	 * Index in shipArray of the ship shown in medallion 1. The scroll buttons keep it between 0
	 * and size - 3, so medallion 3 always reads a real entry.
	 */
	private int shipArrayPos = 0;
	/**
	 * Id of the ship whose wireframe and hardpoints are shown. populateShipArray replaces this
	 * initial value with the stored current ship.
	 */
	private String currentSelectedShip = "default";
	private boolean currentSelectedShipIsLocked = false;
	/**
	 * Equipment name on the chosen hardpoint, read by setPopupViewText; it stays empty until a
	 * hardpoint is touched.
	 */
	private String currentEquipmentSelection = "";
	/**
	 * One-based medallion slot of the selected ship, relative to the scroll window. Scrolling
	 * moves it the opposite way to shipArrayPos, so it can leave 1..3, and updateShipSelectedIcons
	 * then hides all three icons.
	 */
	private int shipSelectedPos = 1;
	/**
	 * Number of the touched hardpoint. It forms the preference key "hardpoint" + number in the
	 * ship's own store, the same keys the load methods read back.
	 */
	private int currentHardpointNumber = 0;
	/**
	 * One-based equipment medallion slot of the selected item. It is set from arrayDiff on
	 * hardpoint selection, moved by scrolling and reset to 0 on a ship change.
	 */
	private int equipmentSelectedPos = 0;
	/**
	 * Slot held by equipmentSelectedPos just before its last change by scrolling or hardpoint
	 * selection.
	 */
	private int prevEquipmentSelectedPos = 0;
	/**
	 * Index of the selected item in sideEquipmentArray, not the window start. The window start is
	 * min(pos, size - 3), and arrayDiff gives the gap between the two. The fore, rear and angled
	 * positions below follow the same rule for their lists.
	 */
	private int sideEquipmentArrayPos = 0;
	private int foreEquipmentArrayPos = 0;
	private int rearEquipmentArrayPos = 0;
	private int angledEquipmentArrayPos = 0;
	private RelativeLayout layout;
	private PopupView popupView;
	/**
	 * Hardpoint button the player last touched, or null. While it is null, setPopupViewText shows
	 * ship stats and updateEquipmentMedallions hides the equipment medallions.
	 */
	private MenuEntity currentlySelectedHardpoint = null;
	/**
	 * Category of the selected hardpoint: "side", "fore", "rear" or "angled". updateHardpoints
	 * sets it, and it picks the equipment list. The initial "left" matches none of the four, so
	 * until a hardpoint is touched the equipment branches in onTouchEvent and
	 * updateEquipmentMedallions do nothing and arrayDiff returns 0.
	 */
	private String currentHardpointFacing = "left";
	/**
	 * Exact direction of the selected hardpoint (left, right, fore, rear, ul, ur, dl or dr). It is
	 * the middle part of hardpoint sprite names such as "ui_ship_hardpoint_left_cannon_1_grey".
	 */
	private String currentExplicitHardpointFacing = "left";

	// UI Element entities.
	private MenuEntity infoButton;
	/**
	 * The ship medallions show shipArray entries shipArrayPos, shipArrayPos + 1 and shipArrayPos +
	 * 2, and touching one selects that entry.
	 */
	private MenuEntity shipMedallion_1;
	private MenuEntity shipMedallion_2;
	private MenuEntity shipMedallion_3;
	/**
	 * The equipment medallions show a three-item window of the list chosen by
	 * currentHardpointFacing.
	 */
	private MenuEntity equipmentMedallion_1;
	private MenuEntity equipmentMedallion_2;
	private MenuEntity equipmentMedallion_3;
	/**
	 * Wireframe entity whose sprite updateSelectedWireframe switches to the current ship.
	 */
	private MenuEntity wireframe;
	/**
	 * Highlight icons over the ship medallions; updateShipSelectedIcons makes one or none of them
	 * opaque according to shipSelectedPos.
	 */
	private MenuEntity shipSelectedIcon_1;
	private MenuEntity shipSelectedIcon_2;
	private MenuEntity shipSelectedIcon_3;
	/**
	 * Highlight icons over the equipment medallions, driven by equipmentSelectedPos in the same
	 * way.
	 */
	private MenuEntity equipmentSelectedIcon_1;
	private MenuEntity equipmentSelectedIcon_2;
	private MenuEntity equipmentSelectedIcon_3;

	// Hardpoint button entities.
	private MenuEntity button_pr_procyon_hardpoint1;
	private MenuEntity button_pr_procyon_hardpoint2;
	private MenuEntity button_pr_ross_hardpoint1;
	private MenuEntity button_pr_ross_hardpoint2;
	private MenuEntity button_pr_ross_hardpoint3;
	private MenuEntity button_pr_shoemaker_hardpoint1;
	private MenuEntity button_pr_shoemaker_hardpoint2;
	private MenuEntity button_pr_shoemaker_hardpoint3;
	private MenuEntity button_pr_frigate_hardpoint1;
	private MenuEntity button_pr_frigate_hardpoint2;
	private MenuEntity button_pr_frigate_hardpoint3;
	private MenuEntity button_pr_frigate_hardpoint4;
	private MenuEntity button_pr_nova_hardpoint1;
	private MenuEntity button_pr_nova_hardpoint2;
	private MenuEntity button_pr_nova_hardpoint3;
	private MenuEntity button_pr_nova_hardpoint4;
	private MenuEntity button_pr_nova_hardpoint5;
	private MenuEntity button_pr_nova_hardpoint6;
	private MenuEntity button_pr_yidilzi_hardpoint1;
	private MenuEntity button_pr_yidilzi_hardpoint2;
	private MenuEntity button_pr_yidilzi_hardpoint3;
	private MenuEntity button_pr_yidilzi_hardpoint4;
	private MenuEntity button_pr_yidilzi_hardpoint5;
	private MenuEntity button_pr_yidilzi_hardpoint6;
	private MenuEntity button_rf_phantom_hardpoint1;
	private MenuEntity button_rf_phantom_hardpoint2;
	private MenuEntity button_rf_phantom_hardpoint3;
	private MenuEntity button_rf_phantom_hardpoint4;
	private MenuEntity button_rf_hammer_hardpoint1;
	private MenuEntity button_rf_hammer_hardpoint2;
	private MenuEntity button_rf_hammer_hardpoint3;
	private MenuEntity button_rf_hammer_hardpoint4;
	private MenuEntity button_rf_decree_hardpoint1;
	private MenuEntity button_vc_harrasser_hardpoint1;
	private MenuEntity button_vc_guard_hardpoint1;
	private MenuEntity button_vc_guard_hardpoint2;
	private MenuEntity button_vc_cruiser_hardpoint1;
	private MenuEntity button_vc_cruiser_hardpoint2;
	private MenuEntity button_vc_cruiser_hardpoint3;
	private MenuEntity button_vc_cruiser_hardpoint4;
	private MenuEntity button_sv_seeker_hardpoint1;
	private MenuEntity button_sv_stinger_hardpoint1;
	private MenuEntity button_sv_stinger_hardpoint2;
	private MenuEntity button_sv_scavenger_hardpoint1;
	private MenuEntity button_sv_scavenger_hardpoint2;
	private MenuEntity button_sv_cruiser_hardpoint1;
	private MenuEntity button_sv_cruiser_hardpoint2;
	private MenuEntity button_sv_cruiser_hardpoint3;
	private MenuEntity button_sv_cruiser_hardpoint4;
	private MenuEntity button_confidence_hardpoint1;
	private MenuEntity button_confidence_hardpoint2;
	private MenuEntity button_confidence_hardpoint3;
	private MenuEntity button_confidence_hardpoint4;
	private MenuEntity button_selfish_sister_hardpoint1;
	private MenuEntity button_selfish_sister_hardpoint2;

	// Ship info entities.
	private String pr_procyon_hardpoint1;
	private String pr_procyon_hardpoint2;
	/**
	 * Each *_info string is the popup text setPopupViewText shows for the ship with the same
	 * prefix while no hardpoint is selected. The hardpoint strings next to them hold the equipment
	 * names that ship's load method reads from its store.
	 */
	private String pr_procyon_info = "PROCYON CLASS PICKET\n\nSize: Small\nHull Points: 7\nShields: 3\nSpeed: 400\nTurn Speed: 90";
	private String pr_ross_hardpoint1;
	private String pr_ross_hardpoint2;
	private String pr_ross_hardpoint3;
	private String pr_ross_info = "ROSS CLASS PICKET\n\nSize: Medium\nHull Points: 11\nShields: 2\nSpeed: 350\nTurn Speed: 85";
	private String pr_shoemaker_hardpoint1;
	private String pr_shoemaker_hardpoint2;
	private String pr_shoemaker_hardpoint3;
	private String pr_shoemaker_info = "SHOEMAKER CLASS FRIGATE\n\nSize: Medium\nHull Points: 13\nShields: 2\nSpeed: 350\nTurn Speed: 80";
	private String pr_frigate_hardpoint1;
	private String pr_frigate_hardpoint2;
	private String pr_frigate_hardpoint3;
	private String pr_frigate_hardpoint4;
	private String pr_frigate_info = "LACAILLE CLASS FRIGATE\n\nSize: Medium\nHull Points: 15\nShields: 2\nSpeed: 310\nTurn Speed: 75";
	private String pr_nova_hardpoint1;
	private String pr_nova_hardpoint2;
	private String pr_nova_hardpoint3;
	private String pr_nova_hardpoint4;
	private String pr_nova_hardpoint5;
	private String pr_nova_hardpoint6;
	private String pr_nova_info = "NOVA CLASS FRIGATE\n\nSize: Medium\nHull Points: 19\nShields: 2\nSpeed: 300\nTurn Speed: 75";
	private String pr_yidilzi_hardpoint1;
	private String pr_yidilzi_hardpoint2;
	private String pr_yidilzi_hardpoint3;
	private String pr_yidilzi_hardpoint4;
	private String pr_yidilzi_hardpoint5;
	private String pr_yidilzi_hardpoint6;
	private String pr_yidilzi_info = "YIDILZI CLASS FRIGATE\n\nSize: Large\nHull Points: 21\nShields: 2\nSpeed: 250\nTurn Speed: 55";
	private String rf_phantom_hardpoint1;
	private String rf_phantom_hardpoint2;
	private String rf_phantom_hardpoint3;
	private String rf_phantom_hardpoint4;
	private String rf_phantom_info = "PHANTOM CLASS CRUISER\n\nSize: Large\nHull Points: 19\nShields: 3\nSpeed: 220\nTurn Speed: 65";
	private String rf_hammer_hardpoint1;
	private String rf_hammer_hardpoint2;
	private String rf_hammer_hardpoint3;
	private String rf_hammer_hardpoint4;
	private String rf_hammer_info = "THE MAJESTIC HAMMER\n\nSize: Medium\nHull Points: 16\nShields: 2\nSpeed: 290\nTurn Speed: 65";
	private String rf_decree_hardpoint1;
	private String rf_decree_info = "DECREE CLASS PICKET\n\nSize: Small\nHull Points: 7\nShields: 5\nSpeed: 420\nTurn Speed: 90";
	private String vc_harrasser_hardpoint1;
	private String vc_harrasser_info = "HARASSER CLASS PICKET\n\nSize: Small\nHull Points: 5\nShields: 3\nSpeed: 420\nTurn Speed: 110";
	private String vc_guard_hardpoint1;
	private String vc_guard_hardpoint2;
	private String vc_guard_info = "GUARDIAN CLASS FRIGATE\n\nSize: Medium\nHull Points: 17\nShields: 2\nSpeed: 300\nTurn Speed: 75";
	private String vc_cruiser_hardpoint1;
	private String vc_cruiser_hardpoint2;
	private String vc_cruiser_hardpoint3;
	private String vc_cruiser_hardpoint4;
	private String vc_cruiser_info = "VERMEER CRUISER\n\nSize: Large\nHull Points: 25\nShields: 3\nSpeed: 240\nTurn Speed: 60";
	private String sv_cruiser_hardpoint1;
	private String sv_cruiser_hardpoint2;
	private String sv_cruiser_hardpoint3;
	private String sv_cruiser_hardpoint4;
	private String sv_cruiser_info = "SAVAGE CRUISER\n\nSize: Very Large\nHull Points: 25\nShields: 2\nSpeed: 180\nTurn Speed: 60";
	private String sv_scavenger_hardpoint1;
	private String sv_scavenger_hardpoint2;
	private String sv_scavenger_info = "SCAVENGER\n\nSize: Medium\nHull Points: 21\nShields: 3\nSpeed: 280\nTurn Speed: 75";
	private String sv_stinger_hardpoint1;
	private String sv_stinger_hardpoint2;
	private String sv_stinger_info = "SAVAGE STINGER\n\nSize: Small\nHull Points: 9\nShields: 2\nSpeed: 420\nTurn Speed: 90";
	private String sv_seeker_hardpoint1;
	private String sv_seeker_info = "SEEKER CLASS RAIDER\n\nSize: Medium\nHull Points: 9\nShields: 5\nSpeed: 400\nTurn Speed: 90";
	private String confidence_hardpoint1;
	private String confidence_hardpoint2;
	private String confidence_hardpoint3;
	private String confidence_hardpoint4;
	private String confidence_info = "CONFIDENCE CLASS\n\nSize: Medium\nHull Points: 15\nShields: 2\nSpeed: 340\nTurn Speed: 80";
	private String selfish_sister_hardpoint1;
	private String selfish_sister_hardpoint2;
	private String selfish_sister_info = "THE SELFISH SISTER\n\nSize: Small\nHull Points: 7\nShields: 5\nSpeed: 450\nTurn Speed: 65";

	// Equipment info entities.
	private String homing_missile_info = "HOMING TORPEDO \n\n Cooldown: 4.0s \n Shots Per Volley: 1\nDamage Per Shot: 6\n\n Homes in on nearest target.";
	private String cluster_missile_info = "CLUSTER MISSILE \n\n Cooldown: 3.5s \n Shots Per Volley: 3\nDamage Per Shot: 3\n\n After a short delay, splits into three missiles.";
	private String cannon_1_info = "CANNON I \n\n Range: Medium\n Cooldown: 1.1s \n Shots Per Volley: 1\nDamage Per Shot: 2";
	private String cannon_2_info = "CANNON II \n\n Range: Medium\n Cooldown: 2.75s \n Shots Per Volley: 2\nDamage Per Shot: 2";
	private String cannon_3_info = "CANNON III \n\n Range: Medium\n Cooldown: 4.4s \n Shots Per Volley: 3\nDamage Per Shot: 2";
	private String buckshot_1_info = "BUCKSHOT I \n\n Range: Short\n Cooldown: 1.8s \n Shots Per Volley: 3\nDamage Per Shot: 1";
	private String buckshot_2_info = "BUCKSHOT II \n\n Range: Short\n Cooldown: 3.69s \n Shots Per Volley: 6\nDamage Per Shot: 1";
	private String buckshot_3_info = "BUCKSHOT III \n\n Range: Short\n Cooldown: 5.58s \n Shots Per Volley: 9\nDamage Per Shot: 1";
	private String sniper_info = "SNIPE SHOT \n\n Range: Long\n Cooldown: 3.8s \n Shots Per Volley: 1\nDamage Per Shot: 5";
	private String mine_info = "MINELAYER \n\n Cooldown: 3.5s \n Shots Per Volley: 1\nDamage Per Shot: 8\n\n Up to 3 active mines for each MINELAYER equipped.";
	private String bomb_info = "BOMB \n\n Range: Short\n Cooldown: 10.0s \n Shots Per Volley: 1\nDamage Per Shot: 15";
	private String side_thruster_info = "MANEUVERING THRUSTER \n\nPurely defensive, used for rapidly changing direction of motion.";

	/**
	 * Builds the view stack and loads the saved hangar state. initializeEntities and onTouchEvent
	 * later read the lists and fields filled here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// menuContext is passed to the surface view and to every MenuEntity, so it is assigned
		// before any of them is built.
		menuContext = this;

		// Sets the context to receive touch events.
		v = new MenuSurfaceView(menuContext);
		// The surface view is added before the popup, and RelativeLayout draws later children on
		// top, so the popup covers the hangar when shown.
		layout = new RelativeLayout(this);
		layout.addView(v);
		// The popup is sized from the screen dimensions and centred in both directions by the
		// rules below.
		popupView = new PopupView(this, (int) screenWidth,
				(int) screenHeight);
		popupView.setText(popupMessage);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		popupView.setLayoutParams(params);
		// Starts hidden with GONE. The info button makes it VISIBLE, and onTouchEvent ignores all
		// touches while it is.
		popupView.setVisibility(View.GONE);
		layout.addView(popupView);
		setContentView(layout);

		shipArray = new ArrayList<String>();
		sideEquipmentArray = new ArrayList<String>();
		foreEquipmentArray = new ArrayList<String>();
		rearEquipmentArray = new ArrayList<String>();
		angledEquipmentArray = new ArrayList<String>();

		// populateShipArray runs before loadShips because loadShips removes locked ships from the
		// list it built. loadShips also fills the per-ship hardpoint fields that
		// initializeHardpointEntities turns into entity names.
		populateShipArray();
		loadShips();
		// Each equipment list is built separately from the same "hardpoints" store, so an unlocked
		// item appears in every list whose method checks for it.
		populateSideEquipmentArray();
		populateForeEquipmentArray();
		populateRearEquipmentArray();
		populateAngledEquipmentArray();
	}

	/**
	 * Chooses the popup text from the selection state: ship stats while no hardpoint is selected,
	 * and the stats of currentEquipmentSelection otherwise. The checks are separate ifs on
	 * distinct names, so at most one matches. An id with no branch, such as the "default"
	 * placeholder, leaves the message empty.
	 */
	private void setPopupViewText()
	{
		// Cleared first so that a state with no match shows an empty popup instead of the text
		// from the previous opening.
		popupMessage = "";
		// Fills with ship info if nothing selected.
		if (currentlySelectedHardpoint == null)
		{
			if (currentSelectedShip.equals("pr_procyon"))
			{
				popupMessage = pr_procyon_info;
			}
			if (currentSelectedShip.equals("pr_ross"))
			{
				popupMessage = pr_ross_info;
			}
			if (currentSelectedShip.equals("pr_shoemaker"))
			{
				popupMessage = pr_shoemaker_info;
			}
			if (currentSelectedShip.equals("pr_frigate"))
			{
				popupMessage = pr_frigate_info;
			}
			if (currentSelectedShip.equals("pr_nova"))
			{
				popupMessage = pr_nova_info;
			}
			if (currentSelectedShip.equals("pr_yidilzi"))
			{
				popupMessage = pr_yidilzi_info;
			}
			if (currentSelectedShip.equals("rf_phantom"))
			{
				popupMessage = rf_phantom_info;
			}
			if (currentSelectedShip.equals("rf_hammer"))
			{
				popupMessage = rf_hammer_info;
			}
			if (currentSelectedShip.equals("rf_decree"))
			{
				popupMessage = rf_decree_info;
			}
			if (currentSelectedShip.equals("vc_harrasser"))
			{
				popupMessage = vc_harrasser_info;
			}
			if (currentSelectedShip.equals("vc_guard"))
			{
				popupMessage = vc_guard_info;
			}
			if (currentSelectedShip.equals("vc_cruiser"))
			{
				popupMessage = vc_cruiser_info;
			}
			if (currentSelectedShip.equals("sv_cruiser"))
			{
				popupMessage = sv_cruiser_info;
			}
			if (currentSelectedShip.equals("sv_scavenger"))
			{
				popupMessage = sv_scavenger_info;
			}
			if (currentSelectedShip.equals("sv_stinger"))
			{
				popupMessage = sv_stinger_info;
			}
			if (currentSelectedShip.equals("sv_seeker"))
			{
				popupMessage = sv_seeker_info;
			}
			if (currentSelectedShip.equals("confidence"))
			{
				popupMessage = confidence_info;
			}
			if (currentSelectedShip.equals("selfish_sister"))
			{
				popupMessage = selfish_sister_info;
			}

		}
		// Fills with equipment info.
		else
		{
			// An empty selection skips every comparison, and a "default" entry matches none of
			// them, so both leave the message empty.
			if (!currentEquipmentSelection.equals(""))
			{
				if (currentEquipmentSelection.equals("cannon_1"))
				{
					popupMessage = cannon_1_info;
				}
				if (currentEquipmentSelection.equals("cannon_2"))
				{
					popupMessage = cannon_2_info;
				}
				if (currentEquipmentSelection.equals("cannon_3"))
				{
					popupMessage = cannon_3_info;
				}
				if (currentEquipmentSelection.equals("buckshot_1"))
				{
					popupMessage = buckshot_1_info;
				}
				if (currentEquipmentSelection.equals("buckshot_2"))
				{
					popupMessage = buckshot_2_info;
				}
				if (currentEquipmentSelection.equals("buckshot_3"))
				{
					popupMessage = buckshot_3_info;
				}
				if (currentEquipmentSelection.equals("sniper"))
				{
					popupMessage = sniper_info;
				}
				if (currentEquipmentSelection.equals("homing_missile"))
				{
					popupMessage = homing_missile_info;
				}
				if (currentEquipmentSelection.equals("cluster_missile"))
				{
					popupMessage = cluster_missile_info;
				}
				if (currentEquipmentSelection.equals("mine"))
				{
					popupMessage = mine_info;
				}
				if (currentEquipmentSelection.equals("bomb"))
				{
					popupMessage = bomb_info;
				}
				if (currentEquipmentSelection.equals("side_thruster"))
				{
					popupMessage = side_thruster_info;
				}
			}
		}
		// The text is pushed on every call; the info-button branch makes the view visible right
		// after this returns.
		popupView.setText(popupMessage);
	}

	/**
	 * Fill the angled equipment array with the player's unlocked equipment.
	 */
	private void populateAngledEquipmentArray()
	{
		// The "hardpoints" store maps each equipment name to an unlocked flag. cannon_1 defaults
		// to true, so it is listed even when nothing has been stored; every other item defaults to
		// false.
		SharedPreferences sp = this.getSharedPreferences("hardpoints",
				Context.MODE_PRIVATE);

		if (sp.getBoolean("cannon_1", true))
		{
			angledEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false))
		{
			angledEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false))
		{
			angledEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false))
		{
			angledEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false))
		{
			angledEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false))
		{
			angledEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false))
		{
			angledEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("homing_missile", false))
		{
			angledEquipmentArray.add("homing_missile");
		}
		if (sp.getBoolean("cluster_missile", false))
		{
			angledEquipmentArray.add("cluster_missile");
		}
		if (sp.getBoolean("side_thruster", false))
		{
			angledEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false))
		{
			angledEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false))
		{
			angledEquipmentArray.add("bomb");
		}
		// One "default" entry is appended after the real items when fewer than ten are unlocked,
		// before the padding below. Example: with only cannon_1 unlocked, the list is [cannon_1,
		// default] after this step and [cannon_1, default, default, default] after the loop.
		if (angledEquipmentArray.size() < 10)
		{
			angledEquipmentArray.add("default");
		}
		// In the event the player has little equipment, pad with default
		// entries.
		while (angledEquipmentArray.size() < 4)
		{
			angledEquipmentArray.add("default");
		}
	}

	/**
	 * Fill the rear equipment array with the player's unlocked equipment.
	 */
	private void populateRearEquipmentArray()
	{
		// Same scheme as the angled list, except that side_thruster is never offered. That leaves
		// eleven possible items, and the extra placeholder is added when fewer than nine are
		// unlocked instead of ten.
		SharedPreferences sp = this.getSharedPreferences("hardpoints",
				Context.MODE_PRIVATE);

		if (sp.getBoolean("cannon_1", true))
		{
			rearEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false))
		{
			rearEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false))
		{
			rearEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false))
		{
			rearEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false))
		{
			rearEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false))
		{
			rearEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false))
		{
			rearEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("homing_missile", false))
		{
			rearEquipmentArray.add("homing_missile");
		}
		if (sp.getBoolean("cluster_missile", false))
		{
			rearEquipmentArray.add("cluster_missile");
		}
		if (sp.getBoolean("mine", false))
		{
			rearEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false))
		{
			rearEquipmentArray.add("bomb");
		}
		// Example: with cannon_1 and sniper unlocked, this step gives [cannon_1, sniper, default]
		// and the loop pads it to four entries.
		if (rearEquipmentArray.size() < 9)
		{
			rearEquipmentArray.add("default");
		}
		// In the event the player has little equipment, pad with default
		// entries.
		while (rearEquipmentArray.size() < 4)
		{
			rearEquipmentArray.add("default");
		}
	}

	/**
	 * Fill the side equipment array with the player's unlocked equipment.
	 */
	private void populateSideEquipmentArray()
	{
		// Checks the same twelve items in the same order as the angled and fore lists, so with
		// equal flags the three lists come out identical.
		SharedPreferences sp = this.getSharedPreferences("hardpoints",
				Context.MODE_PRIVATE);

		if (sp.getBoolean("cannon_1", true))
		{
			sideEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false))
		{
			sideEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false))
		{
			sideEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false))
		{
			sideEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false))
		{
			sideEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false))
		{
			sideEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false))
		{
			sideEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("homing_missile", false))
		{
			sideEquipmentArray.add("homing_missile");
		}
		if (sp.getBoolean("cluster_missile", false))
		{
			sideEquipmentArray.add("cluster_missile");
		}
		if (sp.getBoolean("side_thruster", false))
		{
			sideEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false))
		{
			sideEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false))
		{
			sideEquipmentArray.add("bomb");
		}
		// After this step and the loop the list holds at least four entries, so size - 3 is at
		// least 1 wherever the window start min(pos, size - 3) is computed.
		if (sideEquipmentArray.size() < 10)
		{
			sideEquipmentArray.add("default");
		}
		// In the event the player has little equipment, pad with default
		// entries.
		while (sideEquipmentArray.size() < 4)
		{
			sideEquipmentArray.add("default");
		}
	}

	/**
	 * Fill the fore equipment array with the player's unlocked equipment.
	 */
	private void populateForeEquipmentArray()
	{
		// The order of the checks below is the order in which fore equipment scrolls through the
		// medallions.
		SharedPreferences sp = this.getSharedPreferences("hardpoints",
				Context.MODE_PRIVATE);

		if (sp.getBoolean("cannon_1", true))
		{
			foreEquipmentArray.add("cannon_1");
		}
		if (sp.getBoolean("cannon_2", false))
		{
			foreEquipmentArray.add("cannon_2");
		}
		if (sp.getBoolean("cannon_3", false))
		{
			foreEquipmentArray.add("cannon_3");
		}
		if (sp.getBoolean("buckshot_1", false))
		{
			foreEquipmentArray.add("buckshot_1");
		}
		if (sp.getBoolean("buckshot_2", false))
		{
			foreEquipmentArray.add("buckshot_2");
		}
		if (sp.getBoolean("buckshot_3", false))
		{
			foreEquipmentArray.add("buckshot_3");
		}
		if (sp.getBoolean("sniper", false))
		{
			foreEquipmentArray.add("sniper");
		}
		if (sp.getBoolean("homing_missile", false))
		{
			foreEquipmentArray.add("homing_missile");
		}
		if (sp.getBoolean("cluster_missile", false))
		{
			foreEquipmentArray.add("cluster_missile");
		}
		if (sp.getBoolean("side_thruster", false))
		{
			foreEquipmentArray.add("side_thruster");
		}
		if (sp.getBoolean("mine", false))
		{
			foreEquipmentArray.add("mine");
		}
		if (sp.getBoolean("bomb", false))
		{
			foreEquipmentArray.add("bomb");
		}
		// When ten or more items are unlocked no placeholder is added; with all twelve, the list
		// is exactly the twelve names in the order checked above.
		if (foreEquipmentArray.size() < 10)
		{
			foreEquipmentArray.add("default");
		}
		// In the event the player has little equipment, pad with default
		// entries.
		while (foreEquipmentArray.size() < 4)
		{
			foreEquipmentArray.add("default");
		}
	}

	/**
	 * Builds shipArray from the "ships" store and moves the stored current ship to the front, so
	 * that medallion 1 and the initial shipSelectedPos of 1 point at it when the screen opens.
	 */
	private void populateShipArray()
	{
		// Populates shipArray with all unlocked ships according to
		// SharedPreferences.
		SharedPreferences sp = this
				.getSharedPreferences("ships", Context.MODE_PRIVATE);

		// Every ship flag defaults to false, so an empty store yields an empty list. The order of
		// these checks is the scroll order of the ship medallions.
		if (sp.getBoolean("pr_procyon", false))
		{
			shipArray.add("pr_procyon");
		}
		if (sp.getBoolean("pr_ross", false))
		{
			shipArray.add("pr_ross");
		}
		if (sp.getBoolean("pr_shoemaker", false))
		{
			shipArray.add("pr_shoemaker");
		}
		if (sp.getBoolean("pr_frigate", false))
		{
			shipArray.add("pr_frigate");
		}
		if (sp.getBoolean("pr_nova", false))
		{
			shipArray.add("pr_nova");
		}
		if (sp.getBoolean("pr_yidilzi", false))
		{
			shipArray.add("pr_yidilzi");
		}
		if (sp.getBoolean("vc_harrasser", false))
		{
			shipArray.add("vc_harrasser");
		}
		if (sp.getBoolean("vc_guard", false))
		{
			shipArray.add("vc_guard");
		}
		if (sp.getBoolean("vc_cruiser", false))
		{
			shipArray.add("vc_cruiser");
		}
		if (sp.getBoolean("sv_stinger", false))
		{
			shipArray.add("sv_stinger");
		}
		if (sp.getBoolean("sv_seeker", false))
		{
			shipArray.add("sv_seeker");
		}
		if (sp.getBoolean("sv_scavenger", false))
		{
			shipArray.add("sv_scavenger");
		}
		if (sp.getBoolean("sv_cruiser", false))
		{
			shipArray.add("sv_cruiser");
		}
		if (sp.getBoolean("rf_decree", false))
		{
			shipArray.add("rf_decree");
		}
		if (sp.getBoolean("rf_hammer", false))
		{
			shipArray.add("rf_hammer");
		}
		if (sp.getBoolean("rf_phantom", false))
		{
			shipArray.add("rf_phantom");
		}
		if (sp.getBoolean("confidence", false))
		{
			shipArray.add("confidence");
		}
		if (sp.getBoolean("selfish_sister", false))
		{
			shipArray.add("selfish_sister");
		}

		// Set the selected ship to the currently selected ship according to
		// SharedPreferences.
		sp = this.getSharedPreferences("currentShip", Context.MODE_PRIVATE);
		// The stored id must be among the unlocked ships. indexOf returns -1 for "notFound" or any
		// id not in the list, and get(-1) then throws IndexOutOfBoundsException.
		String currentShip = sp.getString("currentShip", "notFound");
		currentSelectedShip = shipArray.get(shipArray.indexOf(currentShip));
		// Removing and re-inserting at 0 moves the ship to the front without changing the order of
		// the others. Example: [pr_procyon, pr_ross, vc_guard] with current ship vc_guard becomes
		// [vc_guard, pr_procyon, pr_ross].
		shipArray.remove(currentSelectedShip);
		shipArray.add(0, currentSelectedShip);
	}

	/**
	 * Re-reads every ship's own store, refreshing its hardpoint fields and replacing each locked
	 * ship in shipArray with a "default" placeholder at the end. It runs once from onCreate and
	 * again after every equipment change, so that the field for the changed hardpoint holds the
	 * newly committed value.
	 */
	private void loadShips()
	{
		// Placeholders from an earlier call are dropped so each locked ship adds only one.
		shipArray.removeAll(Collections.singleton("default"));
		loadPR_Procyon();
		loadPR_Ross();
		loadPR_Shoemaker();
		loadPR_Frigate();
		loadPR_Nova();
		loadPR_Yidilzi();

		loadRF_Decree();
		loadRF_Hammer();
		loadRF_Phantom();

		loadSV_Stinger();
		loadSV_Seeker();
		loadSV_Scavenger();
		loadSV_Cruiser();

		loadVC_Harrasser();
		loadVC_Guard();
		loadVC_Cruiser();

		load_Confidence();
		load_Selfish_Sister();
	}

	/**
	 * The init methods append entities to entityList in a fixed order, and checkForTouchedEntity
	 * tests entities for hits in that same order. The update calls come last because they use the
	 * entity fields these methods assign.
	 */
	@Override
	public void initializeEntities()
	{
		// Sets the name of the activity.
		activityName = "activity_hangar";

		// Background and wireframe entities come first in entityList, ahead of the buttons,
		// medallions, icons and hardpoints.
		initializeBackgroundEntities();
		initializeButtonEntities();
		initializeIconEntities();
		initializeHardpointEntities();

		// Updates dynamic entities.
		updateShipMedallions();
		// These calls bring the new entities in line with the state onCreate loaded: the current
		// ship's wireframe and hardpoints are shown, and the equipment medallions stay hidden
		// because no hardpoint is selected yet.
		updateSelectedWireframe();
		updateShipSelectedIcons();
		updateEquipmentSelectedIcons();
		updateHardpoints();
		updateEquipmentMedallions();
	}

	/**
	 * Initializes the background entities.
	 */
	private void initializeBackgroundEntities()
	{
		// Background
		entityList.add(new MenuEntity("bg_backdrop", v, new Point(0, 0),
				menuContext));

		// Wireframes.
		entityList.add(new MenuEntity("ui_hangar_main_wireframe", v,
				new Point(0, 0), menuContext));
		// The wireframe is the only background entity kept in a field, because
		// updateSelectedWireframe changes its sprite later.
		wireframe = new MenuEntity("ui_hangar_ship_wireframe", v, new Point(0,
				0), menuContext);
		entityList.add(wireframe);

	}

	/**
	 * Initializes the button entities.
	 */
	private void initializeButtonEntities()
	{
		// Buttons.
		entityList.add(new MenuEntity("ui_hangar_info_button", v, new Point(0,
				0), menuContext));
		// Each button's type string is the value onTouchEvent compares against, so renaming one
		// here means renaming the matching branch there.
		entityList.add(new MenuEntity("ui_hangar_save_button", v, new Point(0,
				0), menuContext));
		entityList.add(new MenuEntity("ui_hangar_ship_scroll_up_button", v,
				new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_hangar_ship_scroll_down_button", v,
				new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_hangar_equipment_scroll_up_button",
				v, new Point(0, 0), menuContext));
		entityList.add(new MenuEntity("ui_hangar_equipment_scroll_down_button",
				v, new Point(0, 0), menuContext));

		// Medallions.
		shipMedallion_1 = new MenuEntity("ui_hangar_ship_medallion_1", v,
				new Point(0, 0), menuContext);
		entityList.add(shipMedallion_1);
		shipMedallion_2 = new MenuEntity("ui_hangar_ship_medallion_2", v,
				new Point(0, 0), menuContext);
		entityList.add(shipMedallion_2);
		shipMedallion_3 = new MenuEntity("ui_hangar_ship_medallion_3", v,
				new Point(0, 0), menuContext);
		entityList.add(shipMedallion_3);
		// The medallion type names end in one digit because onTouchEvent parses the last character
		// as the medallion number.
		equipmentMedallion_1 = new MenuEntity(
				"ui_hangar_equipment_medallion_1", v, new Point(0, 0),
				menuContext);
		entityList.add(equipmentMedallion_1);
		equipmentMedallion_2 = new MenuEntity(
				"ui_hangar_equipment_medallion_2", v, new Point(0, 0),
				menuContext);
		entityList.add(equipmentMedallion_2);
		equipmentMedallion_3 = new MenuEntity(
				"ui_hangar_equipment_medallion_3", v, new Point(0, 0),
				menuContext);
		entityList.add(equipmentMedallion_3);
	}

	/**
	 * Initializes the 'selected' icon entities.
	 */
	private void initializeIconEntities()
	{
		// Each icon's alpha is later set to 255 or 0 by the update methods to mark the selected
		// medallion.
		shipSelectedIcon_1 = new MenuEntity("ui_hangar_ship_selected_icon_1", v,
				new Point(0, 0), menuContext);
		entityList.add(shipSelectedIcon_1);
		shipSelectedIcon_2 = new MenuEntity("ui_hangar_ship_selected_icon_2", v,
				new Point(0, 0), menuContext);
		entityList.add(shipSelectedIcon_2);
		shipSelectedIcon_3 = new MenuEntity("ui_hangar_ship_selected_icon_3", v,
				new Point(0, 0), menuContext);
		entityList.add(shipSelectedIcon_3);
		equipmentSelectedIcon_1 = new MenuEntity(
				"ui_hangar_equipment_selected_icon_1",
				v, new Point(0, 0), menuContext);
		entityList.add(equipmentSelectedIcon_1);
		equipmentSelectedIcon_2 = new MenuEntity(
				"ui_hangar_equipment_selected_icon_2",
				v, new Point(0, 0), menuContext);
		entityList.add(equipmentSelectedIcon_2);
		equipmentSelectedIcon_3 = new MenuEntity(
				"ui_hangar_equipment_selected_icon_3",
				v, new Point(0, 0), menuContext);
		entityList.add(equipmentSelectedIcon_3);
	}

	/**
	 * Creates one button for every hardpoint of every ship, places it and appends it to
	 * entityList. Each type name is "ui_ship_hardpoint_" + direction + "_" + the equipment read by
	 * loadShips, for example "ui_ship_hardpoint_left_cannon_1". An unsaved hardpoint reads as the
	 * empty string, which gives a name ending in "_". The shared "ui_ship_hardpoint" prefix is how
	 * onTouchEvent recognises a hardpoint touch.
	 */
	private void initializeHardpointEntities()
	{
		// Ship hardpoint entities.
		button_pr_procyon_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_left_" + pr_procyon_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_pr_procyon_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_procyon_hardpoint2, v,
				new Point(0, 0), menuContext);

		button_pr_ross_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_"
				+ pr_ross_hardpoint1, v, new Point(0, 0), menuContext);
		button_pr_ross_hardpoint2 = new MenuEntity("ui_ship_hardpoint_right_"
				+ pr_ross_hardpoint2, v, new Point(0, 0), menuContext);
		button_pr_ross_hardpoint3 = new MenuEntity("ui_ship_hardpoint_rear_"
				+ pr_ross_hardpoint3, v, new Point(0, 0), menuContext);

		button_pr_shoemaker_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_left_" + pr_shoemaker_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_pr_shoemaker_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + pr_shoemaker_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_pr_shoemaker_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_shoemaker_hardpoint3, v,
				new Point(0, 0), menuContext);

		button_pr_frigate_hardpoint1 = new MenuEntity("ui_ship_hardpoint_left_"
				+ pr_frigate_hardpoint1, v, new Point(0, 0), menuContext);
		button_pr_frigate_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_frigate_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_pr_frigate_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_frigate_hardpoint3, v,
				new Point(0, 0), menuContext);
		button_pr_frigate_hardpoint4 = new MenuEntity("ui_ship_hardpoint_left_"
				+ pr_frigate_hardpoint4, v, new Point(0, 0), menuContext);

		button_pr_nova_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_ul_" + pr_nova_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_pr_nova_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_ur_" + pr_nova_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_pr_nova_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_nova_hardpoint3, v,
				new Point(0, 0), menuContext);
		button_pr_nova_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dr_"
				+ pr_nova_hardpoint4, v, new Point(0, 0), menuContext);
		button_pr_nova_hardpoint5 = new MenuEntity("ui_ship_hardpoint_dl_"
				+ pr_nova_hardpoint5, v, new Point(0, 0), menuContext);
		button_pr_nova_hardpoint6 = new MenuEntity("ui_ship_hardpoint_left_"
				+ pr_nova_hardpoint6, v, new Point(0, 0), menuContext);

		button_pr_yidilzi_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_pr_yidilzi_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_pr_yidilzi_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint3, v,
				new Point(0, 0), menuContext);
		button_pr_yidilzi_hardpoint4 = new MenuEntity(
				"ui_ship_hardpoint_right_" + pr_yidilzi_hardpoint4, v,
				new Point(0, 0), menuContext);
		button_pr_yidilzi_hardpoint5 = new MenuEntity(
				"ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint5, v,
				new Point(0, 0), menuContext);
		button_pr_yidilzi_hardpoint6 = new MenuEntity(
				"ui_ship_hardpoint_left_" + pr_yidilzi_hardpoint6, v,
				new Point(0, 0), menuContext);

		button_rf_phantom_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + rf_phantom_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_rf_phantom_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + rf_phantom_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_rf_phantom_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + rf_phantom_hardpoint3, v,
				new Point(0, 0), menuContext);
		button_rf_phantom_hardpoint4 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + rf_phantom_hardpoint4, v,
				new Point(0, 0), menuContext);

		button_rf_hammer_hardpoint1 = new MenuEntity("ui_ship_hardpoint_ul_"
				+ rf_hammer_hardpoint1, v, new Point(0, 0), menuContext);
		button_rf_hammer_hardpoint2 = new MenuEntity("ui_ship_hardpoint_ur_"
				+ rf_hammer_hardpoint2, v, new Point(0, 0), menuContext);
		button_rf_hammer_hardpoint3 = new MenuEntity(
				"ui_ship_hardpoint_right_" + rf_hammer_hardpoint3, v,
				new Point(0, 0), menuContext);
		button_rf_hammer_hardpoint4 = new MenuEntity("ui_ship_hardpoint_left_"
				+ rf_hammer_hardpoint4, v, new Point(0, 0), menuContext);

		button_rf_decree_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ rf_decree_hardpoint1, v, new Point(0, 0), menuContext);

		button_vc_harrasser_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + vc_harrasser_hardpoint1, v,
				new Point(0, 0), menuContext);

		button_vc_guard_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ vc_guard_hardpoint1, v, new Point(0, 0), menuContext);
		button_vc_guard_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ vc_guard_hardpoint2, v, new Point(0, 0), menuContext);

		button_vc_cruiser_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_left_" + vc_cruiser_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_vc_cruiser_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_right_" + vc_cruiser_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_vc_cruiser_hardpoint3 = new MenuEntity("ui_ship_hardpoint_dr_"
				+ vc_cruiser_hardpoint3, v, new Point(0, 0), menuContext);
		button_vc_cruiser_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dl_"
				+ vc_cruiser_hardpoint4, v, new Point(0, 0), menuContext);

		button_sv_seeker_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + sv_seeker_hardpoint1, v,
				new Point(0, 0), menuContext);

		button_sv_stinger_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_ul_" + sv_stinger_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_sv_stinger_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_ur_" + sv_stinger_hardpoint2, v,
				new Point(0, 0), menuContext);

		button_sv_scavenger_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + sv_scavenger_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_sv_scavenger_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_fore_" + sv_scavenger_hardpoint2, v,
				new Point(0, 0), menuContext);

		button_sv_cruiser_hardpoint1 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ sv_cruiser_hardpoint1, v, new Point(0, 0), menuContext);
		button_sv_cruiser_hardpoint2 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ sv_cruiser_hardpoint2, v, new Point(0, 0), menuContext);
		button_sv_cruiser_hardpoint3 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ sv_cruiser_hardpoint3, v, new Point(0, 0), menuContext);
		button_sv_cruiser_hardpoint4 = new MenuEntity("ui_ship_hardpoint_fore_"
				+ sv_cruiser_hardpoint4, v, new Point(0, 0), menuContext);

		button_confidence_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_left_" + confidence_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_confidence_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_right_" + confidence_hardpoint2, v,
				new Point(0, 0), menuContext);
		button_confidence_hardpoint3 = new MenuEntity("ui_ship_hardpoint_dr_"
				+ confidence_hardpoint3, v, new Point(0, 0), menuContext);
		button_confidence_hardpoint4 = new MenuEntity("ui_ship_hardpoint_dl_"
				+ confidence_hardpoint4, v, new Point(0, 0), menuContext);

		button_selfish_sister_hardpoint1 = new MenuEntity(
				"ui_ship_hardpoint_ul_" + selfish_sister_hardpoint1, v,
				new Point(0, 0), menuContext);
		button_selfish_sister_hardpoint2 = new MenuEntity(
				"ui_ship_hardpoint_ur_" + selfish_sister_hardpoint2, v,
				new Point(0, 0), menuContext);

		// Sets the positions of the hardpoints.
		button_pr_procyon_hardpoint1.setPosition(sWidth / 2 - 50 - 130, sHeight
				/ 2 + 29);
		// Positions are offsets from the screen centre, shifted left by 130 or 131 pixels, with
		// paired buttons placed symmetrically about that line. Example: with sWidth 1280 and
		// sHeight 720, the first Procyon button sits at (460, 389) and this one at (560, 389).
		button_pr_procyon_hardpoint2.setPosition(sWidth / 2 + 50 - 130, sHeight
				/ 2 + 29);

		// Ross puts its left and right pair 55 pixels higher than Procyon's, with its rear
		// hardpoint centred below them at sHeight / 2 + 78.
		button_pr_ross_hardpoint1.setPosition(sWidth / 2 - 50 - 130, sHeight
				/ 2 - 26);
		button_pr_ross_hardpoint2.setPosition(sWidth / 2 + 50 - 130, sHeight
				/ 2 - 26);
		button_pr_ross_hardpoint3.setPosition(sWidth / 2 + 1 - 130, sHeight
				/ 2 + 78);

		button_pr_shoemaker_hardpoint1.setPosition(sWidth / 2 - 51 - 130,
				sHeight / 2 - 70);
		button_pr_shoemaker_hardpoint2.setPosition(sWidth / 2 - 130, sHeight
				/ 2 - 173);
		button_pr_shoemaker_hardpoint3.setPosition(sWidth / 2 + 51 - 130,
				sHeight / 2 - 70);

		button_pr_frigate_hardpoint1.setPosition(sWidth / 2 - 52 - 131,
				sHeight / 2 - 53);
		button_pr_frigate_hardpoint2.setPosition(sWidth / 2 + 54 - 131,
				sHeight / 2 - 53);
		button_pr_frigate_hardpoint3.setPosition(sWidth / 2 + 54 - 131,
				sHeight / 2 + 70);
		button_pr_frigate_hardpoint4.setPosition(sWidth / 2 - 52 - 131,
				sHeight / 2 + 70);

		button_pr_nova_hardpoint1.setPosition(sWidth / 2 - 51 - 131,
				sHeight / 2 - 128);
		button_pr_nova_hardpoint2.setPosition(sWidth / 2 + 52 - 131,
				sHeight / 2 - 128);
		button_pr_nova_hardpoint3.setPosition(sWidth / 2 + 52 - 131,
				sHeight / 2 - 26);
		button_pr_nova_hardpoint4.setPosition(sWidth / 2 + 52 - 131,
				sHeight / 2 + 76);
		button_pr_nova_hardpoint5.setPosition(sWidth / 2 - 49 - 131,
				sHeight / 2 + 76);
		button_pr_nova_hardpoint6.setPosition(sWidth / 2 - 50 - 131,
				sHeight / 2 - 26);

		button_pr_yidilzi_hardpoint1.setPosition(sWidth / 2 - 50 - 131,
				sHeight / 2 - 128);
		button_pr_yidilzi_hardpoint2.setPosition(sWidth / 2 + 51 - 131,
				sHeight / 2 - 128);
		button_pr_yidilzi_hardpoint3.setPosition(sWidth / 2 + 51 - 131,
				sHeight / 2 - 26);
		button_pr_yidilzi_hardpoint4.setPosition(sWidth / 2 + 51 - 131,
				sHeight / 2 + 75);
		button_pr_yidilzi_hardpoint5.setPosition(sWidth / 2 - 50 - 131,
				sHeight / 2 + 75);
		button_pr_yidilzi_hardpoint6.setPosition(sWidth / 2 - 50 - 131,
				sHeight / 2 - 26);

		// The four Phantom hardpoints form a square around (sWidth / 2 - 131, sHeight / 2 - 77),
		// 50 pixels across and 51 up or down from that point.
		button_rf_phantom_hardpoint1.setPosition(sWidth / 2 - 131 - 50,
				sHeight / 2 - 77 - 51);
		button_rf_phantom_hardpoint2.setPosition(sWidth / 2 - 131 + 50,
				sHeight / 2 - 77 - 51);
		button_rf_phantom_hardpoint3.setPosition(sWidth / 2 - 131 + 50,
				sHeight / 2 - 77 + 51);
		button_rf_phantom_hardpoint4.setPosition(sWidth / 2 - 131 - 50,
				sHeight / 2 - 77 + 51);

		// The Hammer's upper pair sits 45 pixels above its base height and the lower pair 51
		// pixels below it.
		button_rf_hammer_hardpoint1.setPosition(sWidth / 2 - 131 - 51,
				sHeight / 2 - 127 - 45);
		button_rf_hammer_hardpoint2.setPosition(sWidth / 2 - 131 + 51,
				sHeight / 2 - 127 - 45);
		button_rf_hammer_hardpoint3.setPosition(sWidth / 2 - 131 + 51,
				sHeight / 2 - 127 + 51);
		button_rf_hammer_hardpoint4.setPosition(sWidth / 2 - 131 - 51,
				sHeight / 2 - 127 + 51);

		button_rf_decree_hardpoint1.setPosition(sWidth / 2 - 130, sHeight / 2
				- 141);

		button_vc_harrasser_hardpoint1.setPosition(sWidth / 2 - 131,
				sHeight / 2 - 135);

		button_vc_guard_hardpoint1.setPosition(sWidth / 2 - 52 - 130,
				sHeight / 2 - 93);
		button_vc_guard_hardpoint2.setPosition(sWidth / 2 + 52 - 130,
				sHeight / 2 - 93);

		button_vc_cruiser_hardpoint1.setPosition(sWidth / 2 - 130 - 51,
				sHeight / 2 - 95 - 45);
		button_vc_cruiser_hardpoint2.setPosition(sWidth / 2 - 130 + 51,
				sHeight / 2 - 95 - 45);
		button_vc_cruiser_hardpoint3.setPosition(sWidth / 2 - 130 + 51,
				sHeight / 2 - 95 + 51);
		button_vc_cruiser_hardpoint4.setPosition(sWidth / 2 - 130 - 51,
				sHeight / 2 - 95 + 51);

		button_sv_seeker_hardpoint1.setPosition(sWidth / 2 - 131, sHeight / 2
				- 141);

		button_sv_stinger_hardpoint1.setPosition(sWidth / 2 - 51 - 130,
				sHeight / 2 - 126);
		button_sv_stinger_hardpoint2.setPosition(sWidth / 2 + 50 - 130,
				sHeight / 2 - 126);

		button_sv_scavenger_hardpoint1.setPosition(sWidth / 2 - 50 - 130,
				sHeight / 2 - 26);
		button_sv_scavenger_hardpoint2.setPosition(sWidth / 2 + 50 - 130,
				sHeight / 2 - 26);

		button_sv_cruiser_hardpoint1.setPosition(sWidth / 2 - 52 - 131,
				sHeight / 2 - 99);
		button_sv_cruiser_hardpoint2.setPosition(sWidth / 2 + 53 - 131,
				sHeight / 2 - 99);
		button_sv_cruiser_hardpoint3.setPosition(sWidth / 2 + 53 - 131,
				sHeight / 2 + 3);
		button_sv_cruiser_hardpoint4.setPosition(sWidth / 2 - 52 - 131,
				sHeight / 2 + 3);

		button_confidence_hardpoint1.setPosition(sWidth / 2 - 130 - 51,
				sHeight / 2 - 80 - 45);
		button_confidence_hardpoint2.setPosition(sWidth / 2 - 130 + 51,
				sHeight / 2 - 80 - 45);
		// Confidence's lower pair sits 190 pixels below its upper pair: -80 - 45 = -125 against
		// -80 + 145 = 65 from the screen centre.
		button_confidence_hardpoint3.setPosition(sWidth / 2 - 130 + 51,
				sHeight / 2 - 80 + 145);
		button_confidence_hardpoint4.setPosition(sWidth / 2 - 130 - 51,
				sHeight / 2 - 80 + 145);

		// The Selfish Sister's two buttons use the same coordinates as Confidence's upper pair;
		// the two sets never show together because updateHardpoints shows one ship's set at a
		// time.
		button_selfish_sister_hardpoint1.setPosition(sWidth / 2 - 130 - 51,
				sHeight / 2 - 80 - 45);
		button_selfish_sister_hardpoint2.setPosition(sWidth / 2 - 130 + 51,
				sHeight / 2 - 80 - 45);

		// Adds entities to drawing list.
		entityList.add(button_pr_procyon_hardpoint1);
		// Every hardpoint button has to be in entityList for checkForTouchedEntity to find it;
		// updateHardpoints later decides which ship's buttons are visible and touchable.
		entityList.add(button_pr_procyon_hardpoint2);

		entityList.add(button_pr_ross_hardpoint1);
		entityList.add(button_pr_ross_hardpoint2);
		entityList.add(button_pr_ross_hardpoint3);

		entityList.add(button_pr_shoemaker_hardpoint1);
		entityList.add(button_pr_shoemaker_hardpoint2);
		entityList.add(button_pr_shoemaker_hardpoint3);

		entityList.add(button_pr_frigate_hardpoint1);
		entityList.add(button_pr_frigate_hardpoint2);
		entityList.add(button_pr_frigate_hardpoint3);
		entityList.add(button_pr_frigate_hardpoint4);

		entityList.add(button_pr_nova_hardpoint1);
		entityList.add(button_pr_nova_hardpoint2);
		entityList.add(button_pr_nova_hardpoint3);
		entityList.add(button_pr_nova_hardpoint4);
		entityList.add(button_pr_nova_hardpoint5);
		entityList.add(button_pr_nova_hardpoint6);

		entityList.add(button_pr_yidilzi_hardpoint1);
		entityList.add(button_pr_yidilzi_hardpoint2);
		entityList.add(button_pr_yidilzi_hardpoint3);
		entityList.add(button_pr_yidilzi_hardpoint4);
		entityList.add(button_pr_yidilzi_hardpoint5);
		entityList.add(button_pr_yidilzi_hardpoint6);

		entityList.add(button_rf_phantom_hardpoint1);
		entityList.add(button_rf_phantom_hardpoint2);
		entityList.add(button_rf_phantom_hardpoint3);
		entityList.add(button_rf_phantom_hardpoint4);

		entityList.add(button_rf_hammer_hardpoint1);
		entityList.add(button_rf_hammer_hardpoint2);
		entityList.add(button_rf_hammer_hardpoint3);
		entityList.add(button_rf_hammer_hardpoint4);

		entityList.add(button_rf_decree_hardpoint1);

		entityList.add(button_vc_harrasser_hardpoint1);

		entityList.add(button_vc_guard_hardpoint1);
		entityList.add(button_vc_guard_hardpoint2);

		entityList.add(button_vc_cruiser_hardpoint1);
		entityList.add(button_vc_cruiser_hardpoint2);
		entityList.add(button_vc_cruiser_hardpoint3);
		entityList.add(button_vc_cruiser_hardpoint4);

		entityList.add(button_sv_seeker_hardpoint1);

		entityList.add(button_sv_stinger_hardpoint1);
		entityList.add(button_sv_stinger_hardpoint2);

		entityList.add(button_sv_scavenger_hardpoint1);
		entityList.add(button_sv_scavenger_hardpoint2);

		entityList.add(button_sv_cruiser_hardpoint1);
		entityList.add(button_sv_cruiser_hardpoint2);
		entityList.add(button_sv_cruiser_hardpoint3);
		entityList.add(button_sv_cruiser_hardpoint4);

		entityList.add(button_confidence_hardpoint1);
		entityList.add(button_confidence_hardpoint2);
		entityList.add(button_confidence_hardpoint3);
		entityList.add(button_confidence_hardpoint4);

		entityList.add(button_selfish_sister_hardpoint1);
		entityList.add(button_selfish_sister_hardpoint2);
	}

	/**
	 * The single input handler. While the popup is hidden it hit-tests each pointer and acts on
	 * the entity found, but every action branch also requires ACTION_DOWN, so moves and releases
	 * over a button do nothing. It returns false in every case, including the early returns inside
	 * the equipment medallion branch.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Does not update entities if popup view is open.
		if (popupView.getVisibility() != View.VISIBLE)
		{
			// The base class handles the event first, and only while the popup is hidden.
			super.onTouchEvent(event);

			// The number of touch points.
			int pointerCount = event.getPointerCount();

			// Loop through the touch points.
			for (int i = 0; i < pointerCount; i++)
			{
				// Get the x,y position for each touched point.
				float xpos = event.getX(i);
				float ypos = event.getY(i);

				// Return the entity being touched.
				MenuEntity touched = checkForTouchedEntity(xpos, ypos);

				// If touched is not null, execute appropriate command.
				if (touched != null)
				{
					// getActionMasked describes the whole event. An ACTION_DOWN event carries a
					// single pointer, so in practice only the first finger of a gesture reaches a
					// branch; later fingers arrive as ACTION_POINTER_DOWN and match none.
					String type = touched.getEntityType();

					// Info button.
					if (type.equals("ui_hangar_info_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// The text is refreshed just before the popup opens, so it matches the
						// current ship or hardpoint.
						setPopupViewText();
						popupView.setVisibility(View.VISIBLE);
					}

					// Ship scroll up.
					else if (type.equals("ui_hangar_ship_scroll_up_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// Scrolling needs more than two ships, and stopping at shipArrayPos 0
						// keeps medallion 1 on the first entry. With exactly three ships neither
						// direction moves, because the window already covers them all.
						if (shipArray.size() > 2)
						{
							if (shipArrayPos > 0)
							{
								// The window moves up one entry while the selected ship stays
								// where it is, so its slot number rises by one; a slot above 3
								// hides every ship highlight.
								shipArrayPos--;
								shipSelectedPos++;
								updateShipMedallions();
								updateShipSelectedIcons();
							}
						}
					}

					// Ship scroll down.
					else if (type.equals("ui_hangar_ship_scroll_down_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						if (shipArray.size() > 2)
						{
							// pos + 3 < size keeps medallion 3 on a real entry after the step.
							// Example: with five ships, the window can start at 0, 1 or 2.
							if (shipArrayPos + 3 < shipArray.size())
							{
								shipArrayPos++;
								shipSelectedPos--;
								updateShipMedallions();
								updateShipSelectedIcons();
							}
						}
					}

					// Equipment scroll up.
					else if (type
							.equals("ui_hangar_equipment_scroll_up_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// The side branch differs from the other facings. When the selected item
						// lies past the clamped window start (arrayDiff > 0), one press moves the
						// position to one before the window start instead of stepping back by one.
						if (currentHardpointFacing.equals("side"))
						{
							if (sideEquipmentArrayPos > 0)
							{
								if (arrayDiff() > 0)
								{
									// Example: side list of four with pos 3. arrayDiff is 3 -
									// min(3, 1) = 2, so pos becomes 0. The next arrayDiff call
									// sees the new pos and returns 0, so equipmentSelectedPos goes
									// from 3 to 4, which is the slot index 3 would occupy below
									// the window 0..2.
									sideEquipmentArrayPos -= (arrayDiff() + 1);
									prevEquipmentSelectedPos = equipmentSelectedPos;
									equipmentSelectedPos += arrayDiff() + 1;
								}
								else
								{
									sideEquipmentArrayPos--;
									prevEquipmentSelectedPos = equipmentSelectedPos;
									equipmentSelectedPos++;
								}
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("fore"))
						{
							// Steps past the clamped window start, as in the side branch.
							if (foreEquipmentArrayPos > 0)
							{
								// With pos at or before the window start arrayDiff is 0, so this
								// is a one-step move. Example: fore list of four with pos 3: pos
								// becomes 3 - (2 + 1) = 0, and the slot rises from 3 to 4.
								foreEquipmentArrayPos -= (arrayDiff() + 1);
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;

								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("rear"))
						{
							if (rearEquipmentArrayPos > 0)
							{
								// Same rule as the fore branch, applied to the rear list and its
								// position.
								rearEquipmentArrayPos -= (arrayDiff() + 1);
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;

								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("angled"))
						{
							if (angledEquipmentArrayPos > 0)
							{
								angledEquipmentArrayPos -= (arrayDiff() + 1);
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos++;

								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}

					}

					// Equipment scroll down.
					else if (type
							.equals("ui_hangar_equipment_scroll_down_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						if (currentHardpointFacing.equals("side"))
						{
							// One position field is both the selected index and the scroll cursor,
							// so scrolling moves it and the window follows through min(pos, size -
							// 3). The slot falls by one and may reach 0 or less, which hides every
							// equipment highlight.
							if (sideEquipmentArrayPos + 3 < sideEquipmentArray
									.size())
							{
								sideEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("fore"))
						{
							if (foreEquipmentArrayPos + 3 < foreEquipmentArray
									.size())
							{
								foreEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("rear"))
						{
							if (rearEquipmentArrayPos + 3 < rearEquipmentArray
									.size())
							{
								rearEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}
						else if (currentHardpointFacing.equals("angled"))
						{
							if (angledEquipmentArrayPos + 3 < angledEquipmentArray
									.size())
							{
								angledEquipmentArrayPos++;
								prevEquipmentSelectedPos = equipmentSelectedPos;
								equipmentSelectedPos--;
								updateEquipmentMedallions();
								updateEquipmentSelectedIcons();
							}
						}

					}

					// Save button.
					else if (type.equals("ui_hangar_save_button")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						saveChangesAndReturnToMain();
					}

					// Equipment medallion selection.
					else if (type.startsWith("ui_hangar_equipment_medallion_")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// Figure out which medallion was touched.
						String typeNum = type.substring(type.length() - 1);

						// The medallion types end in "_1", "_2" or "_3", so the parsed number is
						// 1, 2 or 3.
						int medallionNumber = Integer.parseInt(typeNum);

						// Stays empty when the facing matches none of the four lists, which skips
						// the sprite and highlight updates after the branches.
						String newhardpoint = "";

						if (currentHardpointFacing.equals("side"))
						{
							// The tapped medallion maps to list index windowStart +
							// medallionNumber - 1. Example: side list of five with pos 4 gives a
							// start of min(4, 2) = 2, so medallion 3 picks index 4.
							int index = Math.min(sideEquipmentArrayPos,
									sideEquipmentArray.size() - 3);

							if (sideEquipmentArray.size() == 2
									&& medallionNumber > 2)
							{
								if (index < 0)
								{
									index++;
								}

								return false;
							}
							if (sideEquipmentArray.size() == 1
									&& medallionNumber > 1)
							{
								if (index < 0)
								{
									index += 2;
								}
								return false;
							}
							// A position of -1, left when indexOf found no match, gives a negative
							// start; it is clamped to 0 so the lookup reads the first window.
							if (index < 0)
							{
								index = 0;
							}

							newhardpoint = sideEquipmentArray.get(index
									+ medallionNumber - 1);

							// A placeholder cannot be fitted: the tap returns without storing
							// anything or moving the highlight.
							if (newhardpoint.equals("default"))
							{
								return false;
							}
							else
							{
								// Each ship has its own preference store named by its id, and
								// "hardpoint" + currentHardpointNumber is the key its load method
								// reads, for example "hardpoint2" for the second hardpoint. commit
								// writes synchronously, so loadShips reads the new value back.
								SharedPreferences sp = this.getSharedPreferences(
										currentSelectedShip, Context.MODE_PRIVATE);
								Editor editor = sp.edit();
								editor.putString("hardpoint" + currentHardpointNumber,
										newhardpoint);
								editor.commit();
								// Reloads ships to load new equipment.
								loadShips();
							}
						}
						else if (currentHardpointFacing.equals("fore"))
						{
							// Fore, rear and angled raise a negative start by one instead of
							// setting it to 0; for a position of -1 both give index 0.
							int index = Math.min(foreEquipmentArrayPos,
									foreEquipmentArray.size() - 3);

							if (index < 0)
							{
								index++;
							}

							if ((foreEquipmentArray.size() == 2 && medallionNumber > 2)
									|| (foreEquipmentArray.size() == 1 && medallionNumber > 1))
							{
								return false;
							}

							newhardpoint = foreEquipmentArray.get(index
									+ medallionNumber - 1);

							if (newhardpoint.equals("default"))
							{
								return false;
							}
							else
							{
								SharedPreferences sp = this.getSharedPreferences(
										currentSelectedShip, Context.MODE_PRIVATE);
								Editor editor = sp.edit();
								editor.putString("hardpoint" + currentHardpointNumber,
										newhardpoint);
								editor.commit();
								// Reloads ships to load new equipment.
								loadShips();
							}
						}
						else if (currentHardpointFacing.equals("rear"))
						{
							int index = Math.min(rearEquipmentArrayPos,
									rearEquipmentArray.size() - 3);

							if (index < 0)
							{
								index++;
							}

							if ((rearEquipmentArray.size() == 2 && medallionNumber > 2)
									|| (rearEquipmentArray.size() == 1 && medallionNumber > 1))
							{
								return false;
							}

							newhardpoint = rearEquipmentArray.get(index
									+ medallionNumber - 1);

							if (newhardpoint.equals("default"))
							{
								return false;
							}
							else
							{
								SharedPreferences sp = this.getSharedPreferences(
										currentSelectedShip, Context.MODE_PRIVATE);
								Editor editor = sp.edit();
								editor.putString("hardpoint" + currentHardpointNumber,
										newhardpoint);
								editor.commit();
								// Reloads ships to load new equipment.
								loadShips();
							}
						}
						else if (currentHardpointFacing.equals("angled"))
						{
							int index = Math.min(angledEquipmentArrayPos,
									angledEquipmentArray.size() - 3);

							if (index < 0)
							{
								index++;
							}

							if ((angledEquipmentArray.size() == 2 && medallionNumber > 2)
									|| (angledEquipmentArray.size() == 1 && medallionNumber > 1))
							{
								return false;
							}

							newhardpoint = angledEquipmentArray.get(index
									+ medallionNumber - 1);

							if (newhardpoint.equals("default"))
							{
								return false;
							}
							else
							{
								SharedPreferences sp = this.getSharedPreferences(
										currentSelectedShip, Context.MODE_PRIVATE);
								Editor editor = sp.edit();
								editor.putString("hardpoint" + currentHardpointNumber,
										newhardpoint);
								editor.commit();
								// Reloads ships to load new equipment.
								loadShips();
							}
						}

						// The tapped medallion becomes the highlighted slot. The early returns
						// above leave the highlight as it was.
						equipmentSelectedPos = medallionNumber;

						if (!newhardpoint.equals("")
								&& !newhardpoint.equals("default"))
						{
							currentEquipmentSelection = newhardpoint;
							// resetHardpointSpritesheets sets currentlySelectedHardpoint to null,
							// so the selection is saved in temp and restored. This keeps the
							// hardpoint selected while the other buttons lose their grey
							// highlight.
							MenuEntity temp = currentlySelectedHardpoint;
							resetHardpointSpritesheets();
							currentlySelectedHardpoint = temp;
							// Example: a right hardpoint given a sniper gets the sprite
							// "ui_ship_hardpoint_right_sniper_grey", and "right_sniper" is passed
							// as its primary sprite.
							currentlySelectedHardpoint
									.setSpritesheet("ui_ship_hardpoint_"
											+ currentExplicitHardpointFacing + "_"
											+ newhardpoint + "_grey");
							currentlySelectedHardpoint
									.setHardpointPrimarySpritesheet(currentExplicitHardpointFacing
											+ "_" + newhardpoint);
							updateEquipmentSelectedIcons();
							updateHardpoints();
							updateEquipmentMedallions();
						}
					}

					// Ship medallion selection.
					else if (type.equals("ui_hangar_ship_medallion_1")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// Medallion 1 needs no size check: populateShipArray found the current
						// ship in the list, so shipArray holds at least one entry. Choosing a ship
						// resets the equipment slot and, through resetHardpointSpritesheets, the
						// selected hardpoint.
						currentSelectedShip = shipArray.get(shipArrayPos);
						shipSelectedPos = 1;
						prevEquipmentSelectedPos = 0;
						equipmentSelectedPos = 0;
						updateSelectedWireframe();
						updateShipSelectedIcons();
						updateEquipmentSelectedIcons();
						// updateHardpoints runs while the old hardpoint is still selected, so the
						// facing fields keep their values while visibility switches to the new
						// ship's buttons. resetHardpointSpritesheets then clears the selection,
						// and updateEquipmentMedallions, called after it, hides the equipment
						// medallions.
						updateHardpoints();
						resetHardpointSpritesheets();
						updateEquipmentMedallions();

						// Sets current ship.
						SharedPreferences sp = this.getSharedPreferences(
								"currentShip", Context.MODE_PRIVATE);
						// A "default" entry stands for a locked ship. It can be selected on screen
						// but is never stored as the current ship, so the next visit reopens on
						// the last real ship.
						if (!currentSelectedShip.equals("default"))
						{
							Editor editor = sp.edit();
							editor.putString("currentShip", currentSelectedShip);
							editor.commit();
						}
					}
					else if (type.equals("ui_hangar_ship_medallion_2")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// shipArrayPos + 1 is in range here: with exactly two entries the position
						// stays 0, and with more the scroll limit keeps pos + 2 below the size.
						if (shipArray.size() > 1)
						{
							currentSelectedShip = shipArray.get(shipArrayPos + 1);
							shipSelectedPos = 2;
							equipmentSelectedPos = 0;
							updateSelectedWireframe();
							updateShipSelectedIcons();
							updateEquipmentSelectedIcons();
							updateHardpoints();
							resetHardpointSpritesheets();
							updateEquipmentMedallions();

							// Sets current ship.
							SharedPreferences sp = this.getSharedPreferences(
									"currentShip", Context.MODE_PRIVATE);
							if (!currentSelectedShip.equals("default"))
							{
								Editor editor = sp.edit();
								editor.putString("currentShip", currentSelectedShip);
								editor.commit();
							}
						}
					}
					else if (type.equals("ui_hangar_ship_medallion_3")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						if (shipArray.size() > 2)
						{
							// The scroll-down limit leaves pos + 2 below the size, so this read
							// stays in range.
							currentSelectedShip = shipArray.get(shipArrayPos + 2);
							shipSelectedPos = 3;
							prevEquipmentSelectedPos = 0;
							equipmentSelectedPos = 0;
							updateSelectedWireframe();
							updateShipSelectedIcons();
							updateEquipmentSelectedIcons();
							updateHardpoints();
							resetHardpointSpritesheets();
							updateEquipmentMedallions();

							// Sets current ship.
							SharedPreferences sp = this.getSharedPreferences(
									"currentShip", Context.MODE_PRIVATE);
							if (!currentSelectedShip.equals("default"))
							{
								Editor editor = sp.edit();
								editor.putString("currentShip", currentSelectedShip);
								editor.commit();
							}
						}
					}

					// Hardpoint selection.
					else if (type.startsWith("ui_ship_hardpoint")
							&& event.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						// Clears the previous grey highlight and selection before the touched
						// button becomes the new selection.
						resetHardpointSpritesheets();

						currentlySelectedHardpoint = touched;
						// Must run before arrayDiff and the list lookup below, because it sets
						// currentHardpointFacing and currentExplicitHardpointFacing from the
						// touched button.
						updateHardpoints();

						// Each branch records the hardpoint number and moves the matching list's
						// position to the index of the equipment stored on that hardpoint. The
						// list each branch uses matches the facing updateHardpoints gives the same
						// button.
						if (touched.equals(button_pr_procyon_hardpoint1))
						{
							currentHardpointNumber = 1;
							// The stored name must be in the list for the get below to succeed;
							// indexOf returns -1 for a name that is absent, such as the empty
							// string an unsaved hardpoint loads as.
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_procyon_hardpoint1);
						}

						else if (touched.equals(button_pr_procyon_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_procyon_hardpoint2);
						}

						else if (touched.equals(button_pr_ross_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_ross_hardpoint1);
						}
						else if (touched.equals(button_pr_ross_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_ross_hardpoint2);
						}
						else if (touched.equals(button_pr_ross_hardpoint3))
						{
							currentHardpointNumber = 3;
							// Ross hardpoint 3 is the only rear hardpoint of any ship, so this is
							// the only branch that sets the rear position.
							rearEquipmentArrayPos = rearEquipmentArray
									.indexOf(pr_ross_hardpoint3);
						}

						else if (touched.equals(button_pr_shoemaker_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_shoemaker_hardpoint1);
						}

						else if (touched.equals(button_pr_shoemaker_hardpoint2))
						{
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(pr_shoemaker_hardpoint2);
						}

						else if (touched.equals(button_pr_shoemaker_hardpoint3))
						{
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_shoemaker_hardpoint3);
						}

						else if (touched.equals(button_pr_frigate_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_frigate_hardpoint1);
						}
						else if (touched.equals(button_pr_frigate_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_frigate_hardpoint2);
						}
						else if (touched.equals(button_pr_frigate_hardpoint3))
						{
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_frigate_hardpoint3);
						}
						else if (touched.equals(button_pr_frigate_hardpoint4))
						{
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_frigate_hardpoint4);
						}

						else if (touched.equals(button_pr_nova_hardpoint1))
						{
							currentHardpointNumber = 1;
							// Nova's hardpoints 1, 2, 4 and 5 are angled and 3 and 6 are side, so
							// its branches alternate between the two lists.
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(pr_nova_hardpoint1);
						}

						else if (touched.equals(button_pr_nova_hardpoint2))
						{
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(pr_nova_hardpoint2);
						}

						else if (touched.equals(button_pr_nova_hardpoint3))
						{
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_nova_hardpoint3);
						}
						else if (touched.equals(button_pr_nova_hardpoint4))
						{
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(pr_nova_hardpoint4);
						}
						else if (touched.equals(button_pr_nova_hardpoint5))
						{
							currentHardpointNumber = 5;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(pr_nova_hardpoint5);
						}
						else if (touched.equals(button_pr_nova_hardpoint6))
						{
							currentHardpointNumber = 6;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_nova_hardpoint6);
						}

						else if (touched.equals(button_pr_yidilzi_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint1);
						}
						else if (touched.equals(button_pr_yidilzi_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint2);
						}
						else if (touched.equals(button_pr_yidilzi_hardpoint3))
						{
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint3);
						}
						else if (touched.equals(button_pr_yidilzi_hardpoint4))
						{
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint4);
						}
						else if (touched.equals(button_pr_yidilzi_hardpoint5))
						{
							currentHardpointNumber = 5;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint5);
						}
						else if (touched.equals(button_pr_yidilzi_hardpoint6))
						{
							currentHardpointNumber = 6;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(pr_yidilzi_hardpoint6);
						}

						else if (touched.equals(button_rf_phantom_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(rf_phantom_hardpoint1);
						}
						else if (touched.equals(button_rf_phantom_hardpoint2))
						{
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(rf_phantom_hardpoint2);
						}
						else if (touched.equals(button_rf_phantom_hardpoint3))
						{
							currentHardpointNumber = 3;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(rf_phantom_hardpoint3);
						}
						else if (touched.equals(button_rf_phantom_hardpoint4))
						{
							currentHardpointNumber = 4;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(rf_phantom_hardpoint4);
						}

						else if (touched.equals(button_rf_hammer_hardpoint1))
						{
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(rf_hammer_hardpoint1);
						}
						else if (touched.equals(button_rf_hammer_hardpoint2))
						{
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(rf_hammer_hardpoint2);
						}
						else if (touched.equals(button_rf_hammer_hardpoint3))
						{
							currentHardpointNumber = 3;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(rf_hammer_hardpoint3);
						}
						else if (touched.equals(button_rf_hammer_hardpoint4))
						{
							currentHardpointNumber = 4;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(rf_hammer_hardpoint4);
						}

						else if (touched.equals(button_rf_decree_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(rf_decree_hardpoint1);
						}

						else if (touched.equals(button_vc_harrasser_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(vc_harrasser_hardpoint1);
						}

						else if (touched.equals(button_vc_guard_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(vc_guard_hardpoint1);
						}
						else if (touched.equals(button_vc_guard_hardpoint2))
						{
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(vc_guard_hardpoint2);
						}

						else if (touched.equals(button_vc_cruiser_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(vc_cruiser_hardpoint1);
						}
						else if (touched.equals(button_vc_cruiser_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(vc_cruiser_hardpoint2);
						}
						else if (touched.equals(button_vc_cruiser_hardpoint3))
						{
							currentHardpointNumber = 3;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(vc_cruiser_hardpoint3);
						}
						else if (touched.equals(button_vc_cruiser_hardpoint4))
						{
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(vc_cruiser_hardpoint4);
						}

						else if (touched.equals(button_sv_scavenger_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_scavenger_hardpoint1);
						}
						else if (touched.equals(button_sv_scavenger_hardpoint2))
						{
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_scavenger_hardpoint2);
						}

						else if (touched.equals(button_sv_stinger_hardpoint1))
						{
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(sv_stinger_hardpoint1);
						}
						else if (touched.equals(button_sv_stinger_hardpoint2))
						{
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(sv_stinger_hardpoint2);
						}

						else if (touched.equals(button_sv_seeker_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_seeker_hardpoint1);
						}

						else if (touched.equals(button_sv_cruiser_hardpoint1))
						{
							currentHardpointNumber = 1;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_cruiser_hardpoint1);
						}

						else if (touched.equals(button_sv_cruiser_hardpoint2))
						{
							currentHardpointNumber = 2;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_cruiser_hardpoint2);
						}
						else if (touched.equals(button_sv_cruiser_hardpoint3))
						{
							currentHardpointNumber = 3;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_cruiser_hardpoint3);
						}
						else if (touched.equals(button_sv_cruiser_hardpoint4))
						{
							currentHardpointNumber = 4;
							foreEquipmentArrayPos = foreEquipmentArray
									.indexOf(sv_cruiser_hardpoint4);
						}

						else if (touched.equals(button_confidence_hardpoint1))
						{
							currentHardpointNumber = 1;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(confidence_hardpoint1);
						}
						else if (touched.equals(button_confidence_hardpoint2))
						{
							currentHardpointNumber = 2;
							sideEquipmentArrayPos = sideEquipmentArray
									.indexOf(confidence_hardpoint2);
						}
						else if (touched.equals(button_confidence_hardpoint3))
						{
							currentHardpointNumber = 3;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(confidence_hardpoint3);
						}
						else if (touched.equals(button_confidence_hardpoint4))
						{
							currentHardpointNumber = 4;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(confidence_hardpoint4);
						}

						else if (touched
								.equals(button_selfish_sister_hardpoint1))
						{
							currentHardpointNumber = 1;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(selfish_sister_hardpoint1);
						}

						else if (touched
								.equals(button_selfish_sister_hardpoint2))
						{
							currentHardpointNumber = 2;
							angledEquipmentArrayPos = angledEquipmentArray
									.indexOf(selfish_sister_hardpoint2);
						}

						// The slot is derived from the new position: arrayDiff + 1 is the selected
						// item's place in the clamped window. Example: side list of six with pos 5
						// gives a start of min(5, 3) = 3 and slot 3; with pos 1 the start is 1 and
						// the slot is 1.
						prevEquipmentSelectedPos = equipmentSelectedPos;
						equipmentSelectedPos = arrayDiff() + 1;

						String newhardpoint = "";

						// Reads the equipment at the stored position, which is the hardpoint's
						// current fit, for the popup text and the grey sprite.
						if (currentHardpointFacing.equals("side"))
						{
							newhardpoint = sideEquipmentArray
									.get(sideEquipmentArrayPos);
						}
						else if (currentHardpointFacing.equals("fore"))
						{
							newhardpoint = foreEquipmentArray
									.get(foreEquipmentArrayPos);
						}
						else if (currentHardpointFacing.equals("rear"))
						{
							newhardpoint = rearEquipmentArray
									.get(rearEquipmentArrayPos);
						}
						else if (currentHardpointFacing.equals("angled"))
						{
							newhardpoint = angledEquipmentArray
									.get(angledEquipmentArrayPos);
						}

						currentEquipmentSelection = newhardpoint;

						// Example: a left side hardpoint fitted with cannon_2 gets
						// "ui_ship_hardpoint_left_cannon_2_grey".
						touched.setSpritesheet("ui_ship_hardpoint_"
								+ currentExplicitHardpointFacing
								+ "_"
								+ newhardpoint + "_grey");
						updateSelectedWireframe();
						updateShipSelectedIcons();
						updateHardpoints();
						updateEquipmentMedallions();
						updateEquipmentSelectedIcons();

					}
				}
			}
		}
		// Returned whether or not a touch was handled.
		return false;
	}

	/**
	 * Returns how far the selected index in the current facing's list lies past the start of the
	 * visible window, min(pos, size - 3). It is 0 while pos <= size - 3 and pos - (size - 3)
	 * otherwise, so it ranges from 0 to 2 for any index in the list. Example: list of four with
	 * pos 3 gives 3 - min(3, 1) = 2, and the item shows in medallion 3. A facing outside the four
	 * lists gives 0.
	 */
	private int arrayDiff()
	{
		int index = 0;

		if (currentHardpointFacing.equals("side"))
		{
			index = sideEquipmentArrayPos
					- Math.min(sideEquipmentArrayPos,
							sideEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("fore"))
		{
			index = foreEquipmentArrayPos
					- Math.min(foreEquipmentArrayPos,
							foreEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("rear"))
		{
			index = rearEquipmentArrayPos
					- Math.min(rearEquipmentArrayPos,
							rearEquipmentArray.size() - 3);
		}
		if (currentHardpointFacing.equals("angled"))
		{
			index = angledEquipmentArrayPos
					- Math.min(angledEquipmentArrayPos,
							angledEquipmentArray.size() - 3);
		}
		return index;
	}

	/**
	 * Checks the entity list for a clicked entity. Returns this entity for
	 * further handling.
	 * 
	 * @param xpos
	 *            x location.
	 * @param ypos
	 *            y location.
	 * @return The MenuEntity that was clicked.
	 */
	private MenuEntity checkForTouchedEntity(float xpos, float ypos)
	{
		// Iterate through all entities.
		Iterator<MenuEntity> entities = entityList.iterator();
		// The three layer branches run the same test, so the result is the first entity in
		// entityList order that sits on layer 4, 5 or 6 and reports the point as touched, not the
		// one on the highest layer. Entities on any other layer are never returned.
		while (entities.hasNext())
		{
			MenuEntity entity = entities.next();

			// Check all entities with layer 6.
			if (entity.getLayer() == 6)
			{
				// Check the touch against the entity.
				if (entity.getIsTouched(xpos, ypos))
				{
					return entity;
				}
			}
			// Check all entities with layer 5.
			else if (entity.getLayer() == 5)
			{
				// Check the touch against the entity.
				if (entity.getIsTouched(xpos, ypos))
				{
					return entity;
				}
			}
			// Check all entities with layer 4.
			else if (entity.getLayer() == 4)
			{
				// Check the touch against the entity.
				if (entity.getIsTouched(xpos, ypos))
				{
					return entity;
				}
			}
		}
		// No hit; onTouchEvent then takes no action for this pointer.
		return null;
	}

	/**
	 * Finishing is all that is needed, because each ship and equipment choice was written with
	 * commit when the player made it.
	 */
	private void saveChangesAndReturnToMain()
	{
		this.finish();
	}

	/**
	 * Reads the pr_procyon store. Each hardpoint key defaults to the empty string, and isLocked
	 * defaults to false, so a ship with no store counts as unlocked. A locked ship is removed from
	 * shipArray and a "default" placeholder is appended, whether or not the ship was listed.
	 */
	private void loadPR_Procyon()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_procyon",
				Context.MODE_PRIVATE);

		pr_procyon_hardpoint1 = sp.getString("hardpoint1", "");
		pr_procyon_hardpoint2 = sp.getString("hardpoint2", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_procyon");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for the pr_ross store, reading three hardpoints; hardpoint3 is the rear
	 * hardpoint that onTouchEvent maps to the rear list.
	 */
	private void loadPR_Ross()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_ross",
				Context.MODE_PRIVATE);

		pr_ross_hardpoint1 = sp.getString("hardpoint1", "");
		pr_ross_hardpoint2 = sp.getString("hardpoint2", "");
		pr_ross_hardpoint3 = sp.getString("hardpoint3", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_ross");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for pr_shoemaker with three hardpoints; hardpoint2 is its fore hardpoint, and 1
	 * and 3 are side.
	 */
	private void loadPR_Shoemaker()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_shoemaker",
				Context.MODE_PRIVATE);

		pr_shoemaker_hardpoint1 = sp.getString("hardpoint1", "");
		pr_shoemaker_hardpoint2 = sp.getString("hardpoint2", "");
		pr_shoemaker_hardpoint3 = sp.getString("hardpoint3", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_shoemaker");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for pr_frigate with four hardpoints, all of which updateHardpoints treats as
	 * side.
	 */
	private void loadPR_Frigate()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_frigate",
				Context.MODE_PRIVATE);

		pr_frigate_hardpoint1 = sp.getString("hardpoint1", "");
		pr_frigate_hardpoint2 = sp.getString("hardpoint2", "");
		pr_frigate_hardpoint3 = sp.getString("hardpoint3", "");
		pr_frigate_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_frigate");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for pr_nova with six hardpoints, the largest count alongside pr_yidilzi.
	 */
	private void loadPR_Nova()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_nova",
				Context.MODE_PRIVATE);

		pr_nova_hardpoint1 = sp.getString("hardpoint1", "");
		pr_nova_hardpoint2 = sp.getString("hardpoint2", "");
		pr_nova_hardpoint3 = sp.getString("hardpoint3", "");
		pr_nova_hardpoint4 = sp.getString("hardpoint4", "");
		pr_nova_hardpoint5 = sp.getString("hardpoint5", "");
		pr_nova_hardpoint6 = sp.getString("hardpoint6", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_nova");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for pr_yidilzi with six hardpoints, all side facing.
	 */
	private void loadPR_Yidilzi()
	{
		SharedPreferences sp = this.getSharedPreferences("pr_yidilzi",
				Context.MODE_PRIVATE);

		pr_yidilzi_hardpoint1 = sp.getString("hardpoint1", "");
		pr_yidilzi_hardpoint2 = sp.getString("hardpoint2", "");
		pr_yidilzi_hardpoint3 = sp.getString("hardpoint3", "");
		pr_yidilzi_hardpoint4 = sp.getString("hardpoint4", "");
		pr_yidilzi_hardpoint5 = sp.getString("hardpoint5", "");
		pr_yidilzi_hardpoint6 = sp.getString("hardpoint6", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("pr_yidilzi");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for sv_stinger with two hardpoints, both angled.
	 */
	private void loadSV_Stinger()
	{
		SharedPreferences sp = this.getSharedPreferences("sv_stinger",
				Context.MODE_PRIVATE);

		sv_stinger_hardpoint1 = sp.getString("hardpoint1", "");
		sv_stinger_hardpoint2 = sp.getString("hardpoint2", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("sv_stinger");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for sv_scavenger with two fore hardpoints.
	 */
	private void loadSV_Scavenger()
	{
		SharedPreferences sp = this.getSharedPreferences("sv_scavenger",
				Context.MODE_PRIVATE);

		sv_scavenger_hardpoint1 = sp.getString("hardpoint1", "");
		sv_scavenger_hardpoint2 = sp.getString("hardpoint2", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("sv_scavenger");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for sv_cruiser with four fore hardpoints.
	 */
	private void loadSV_Cruiser()
	{
		SharedPreferences sp = this.getSharedPreferences("sv_cruiser",
				Context.MODE_PRIVATE);

		sv_cruiser_hardpoint1 = sp.getString("hardpoint1", "");
		sv_cruiser_hardpoint2 = sp.getString("hardpoint2", "");
		sv_cruiser_hardpoint3 = sp.getString("hardpoint3", "");
		sv_cruiser_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("sv_cruiser");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for vc_guard with two fore hardpoints.
	 */
	private void loadVC_Guard()
	{
		SharedPreferences sp = this.getSharedPreferences("vc_guard",
				Context.MODE_PRIVATE);

		vc_guard_hardpoint1 = sp.getString("hardpoint1", "");
		vc_guard_hardpoint2 = sp.getString("hardpoint2", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("vc_guard");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for vc_cruiser: hardpoints 1 and 2 are side and 3 and 4 are angled.
	 */
	private void loadVC_Cruiser()
	{
		SharedPreferences sp = this.getSharedPreferences("vc_cruiser",
				Context.MODE_PRIVATE);

		vc_cruiser_hardpoint1 = sp.getString("hardpoint1", "");
		vc_cruiser_hardpoint2 = sp.getString("hardpoint2", "");
		vc_cruiser_hardpoint3 = sp.getString("hardpoint3", "");
		vc_cruiser_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("vc_cruiser");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for rf_phantom with four fore hardpoints.
	 */
	private void loadRF_Phantom()
	{
		SharedPreferences sp = this.getSharedPreferences("rf_phantom",
				Context.MODE_PRIVATE);

		rf_phantom_hardpoint1 = sp.getString("hardpoint1", "");
		rf_phantom_hardpoint2 = sp.getString("hardpoint2", "");
		rf_phantom_hardpoint3 = sp.getString("hardpoint3", "");
		rf_phantom_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("rf_phantom");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for rf_hammer: hardpoints 1 and 2 are angled and 3 and 4 are side.
	 */
	private void loadRF_Hammer()
	{
		SharedPreferences sp = this.getSharedPreferences("rf_hammer",
				Context.MODE_PRIVATE);

		rf_hammer_hardpoint1 = sp.getString("hardpoint1", "");
		rf_hammer_hardpoint2 = sp.getString("hardpoint2", "");
		rf_hammer_hardpoint3 = sp.getString("hardpoint3", "");
		rf_hammer_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("rf_hammer");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for rf_decree with a single fore hardpoint.
	 */
	private void loadRF_Decree()
	{
		SharedPreferences sp = this.getSharedPreferences("rf_decree",
				Context.MODE_PRIVATE);

		rf_decree_hardpoint1 = sp.getString("hardpoint1", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("rf_decree");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for sv_seeker with a single fore hardpoint.
	 */
	private void loadSV_Seeker()
	{
		SharedPreferences sp = this.getSharedPreferences("sv_seeker",
				Context.MODE_PRIVATE);

		sv_seeker_hardpoint1 = sp.getString("hardpoint1", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("sv_seeker");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for vc_harrasser with a single fore hardpoint, stored under the "vc_harrasser"
	 * spelling used throughout.
	 */
	private void loadVC_Harrasser()
	{
		SharedPreferences sp = this.getSharedPreferences("vc_harrasser",
				Context.MODE_PRIVATE);

		vc_harrasser_hardpoint1 = sp.getString("hardpoint1", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("vc_harrasser");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for the "confidence" store: hardpoints 1 and 2 are side and 3 and 4 are angled.
	 */
	private void load_Confidence()
	{
		SharedPreferences sp = this.getSharedPreferences("confidence",
				Context.MODE_PRIVATE);

		confidence_hardpoint1 = sp.getString("hardpoint1", "");
		confidence_hardpoint2 = sp.getString("hardpoint2", "");
		confidence_hardpoint3 = sp.getString("hardpoint3", "");
		confidence_hardpoint4 = sp.getString("hardpoint4", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("confidence");
			shipArray.add("default");
		}
	}

	/**
	 * Same pattern for the "selfish_sister" store with two angled hardpoints; it is the last ship
	 * loadShips reads.
	 */
	private void load_Selfish_Sister()
	{
		SharedPreferences sp = this.getSharedPreferences("selfish_sister",
				Context.MODE_PRIVATE);

		selfish_sister_hardpoint1 = sp.getString("hardpoint1", "");
		selfish_sister_hardpoint2 = sp.getString("hardpoint2", "");

		boolean isLocked = sp.getBoolean("isLocked", false);

		if (isLocked)
		{
			shipArray.remove("selfish_sister");
			shipArray.add("default");
		}
	}

	/**
	 * Fills up to three ship medallions from shipArray, starting at shipArrayPos. With fewer than
	 * three entries the later medallions keep whatever sprite they had. Scrolling needs more than
	 * two ships, so with one or two entries shipArrayPos stays 0 and the smaller branches read in
	 * range.
	 */
	private void updateShipMedallions()
	{

		if (shipArray.size() > 2)
		{
			shipMedallion_1.setMedallionSpritesheet(shipArray
					.get(shipArrayPos));
			shipMedallion_2.setMedallionSpritesheet(shipArray
					.get(shipArrayPos + 1));
			shipMedallion_3.setMedallionSpritesheet(shipArray
					.get(shipArrayPos + 2));
		}
		else if (shipArray.size() > 1)
		{
			shipMedallion_1.setMedallionSpritesheet(shipArray
					.get(shipArrayPos));
			shipMedallion_2.setMedallionSpritesheet(shipArray
					.get(shipArrayPos + 1));
		}
		else if (shipArray.size() > 0)
		{
			shipMedallion_1.setMedallionSpritesheet(shipArray
					.get(shipArrayPos));
		}
	}

	/**
	 * Shows the equipment medallions only while a hardpoint is selected, then fills them from the
	 * current facing's list using the same window start min(pos, size - 3) as arrayDiff and the
	 * medallion tap handler. Once pos passes size - 3 the window stays on the last three entries.
	 * Example: a list of five with pos 4 shows indices 2, 3 and 4. The lists hold at least four
	 * entries, so index + 2 is in range whenever pos is not negative.
	 */
	private void updateEquipmentMedallions()
	{
		if (currentlySelectedHardpoint == null)
		{
			setAllEquipmentMedallionsInvisible();
		}
		else
		{
			setAllEquipmentMedallionsVisible();
		}

		if (currentHardpointFacing.equals("side"))
		{
			int index = Math.min(sideEquipmentArrayPos,
					sideEquipmentArray.size() - 3);

			equipmentMedallion_1.setEquipmentMedallionSpritesheet(sideEquipmentArray
					.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(sideEquipmentArray
					.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(sideEquipmentArray
					.get(index + 2));
		}

		else if (currentHardpointFacing.equals("fore"))
		{
			int index = Math.min(foreEquipmentArrayPos,
					foreEquipmentArray.size() - 3);

			equipmentMedallion_1.setEquipmentMedallionSpritesheet(foreEquipmentArray
					.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(foreEquipmentArray
					.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(foreEquipmentArray
					.get(index + 2));
		}

		else if (currentHardpointFacing.equals("rear"))
		{
			int index = Math.min(rearEquipmentArrayPos,
					rearEquipmentArray.size() - 3);

			equipmentMedallion_1.setEquipmentMedallionSpritesheet(rearEquipmentArray
					.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(rearEquipmentArray
					.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(rearEquipmentArray
					.get(index + 2));
		}

		else if (currentHardpointFacing.equals("angled"))
		{
			int index = Math.min(angledEquipmentArrayPos,
					angledEquipmentArray.size() - 3);

			equipmentMedallion_1.setEquipmentMedallionSpritesheet(angledEquipmentArray
					.get(index));
			equipmentMedallion_2.setEquipmentMedallionSpritesheet(angledEquipmentArray
					.get(index + 1));
			equipmentMedallion_3.setEquipmentMedallionSpritesheet(angledEquipmentArray
					.get(index + 2));
		}
	}

	/**
	 * Passes the current ship id, which may be the "default" placeholder, to the wireframe entity.
	 */
	private void updateSelectedWireframe()
	{
		wireframe.setWireframeSpritesheet(currentSelectedShip);
	}

	/**
	 * Shows the highlight icon that matches shipSelectedPos. Any other value, such as 0 or 4 after
	 * the selected ship has scrolled out of view, hides all three.
	 */
	private void updateShipSelectedIcons()
	{
		if (shipSelectedPos == 1)
		{
			shipSelectedIcon_1.setAlpha(255);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(0);
		}
		else if (shipSelectedPos == 2)
		{
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(255);
			shipSelectedIcon_3.setAlpha(0);
		}
		else if (shipSelectedPos == 3)
		{
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(255);
		}
		else
		{
			shipSelectedIcon_1.setAlpha(0);
			shipSelectedIcon_2.setAlpha(0);
			shipSelectedIcon_3.setAlpha(0);
		}
	}

	/**
	 * Same rule for the equipment highlights. equipmentSelectedPos is 0 after a ship change, which
	 * hides them all, and may leave 1..3 while scrolling.
	 */
	private void updateEquipmentSelectedIcons()
	{
		if (equipmentSelectedPos == 1)
		{
			equipmentSelectedIcon_1.setAlpha(255);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(0);
		}
		else if (equipmentSelectedPos == 2)
		{
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(255);
			equipmentSelectedIcon_3.setAlpha(0);
		}
		else if (equipmentSelectedPos == 3)
		{
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(255);
		}
		else
		{
			equipmentSelectedIcon_1.setAlpha(0);
			equipmentSelectedIcon_2.setAlpha(0);
			equipmentSelectedIcon_3.setAlpha(0);
		}
	}

	/**
	 * For the current ship, sets both facing fields when the selected hardpoint is one of that
	 * ship's buttons, then hides every hardpoint and shows only that ship's set. The checks use
	 * reference equality; when the selection is null or belongs to another ship, the facing fields
	 * keep their previous values. An id with no branch, such as the "default" placeholder, leaves
	 * every hardpoint hidden.
	 */
	private void updateHardpoints()
	{
		if (currentSelectedShip.equals("pr_procyon"))
		{
			if (currentlySelectedHardpoint == button_pr_procyon_hardpoint1)
			{
				// "side" groups left and right hardpoints under one list, while the explicit
				// facing keeps the exact direction for sprite names.
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_procyon_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			// Hiding everything first means a ship change never leaves the previous ship's buttons
			// visible or touchable.
			this.setAllHardpointsInvisible();
			this.setPR_ProcyonHardpointsVisible();
		}

		else if (currentSelectedShip.equals("pr_ross"))
		{
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_ross_hardpoint3)
			{
				currentHardpointFacing = "rear";
				currentExplicitHardpointFacing = "rear";
			}
			this.setAllHardpointsInvisible();
			this.setPR_RossHardpointsVisible();
		}

		else if (currentSelectedShip.equals("pr_shoemaker"))
		{
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint2)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_pr_shoemaker_hardpoint3)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			this.setAllHardpointsInvisible();
			this.setPR_ShoemakerHardpointsVisible();
		}

		else if (currentSelectedShip.equals("pr_frigate"))
		{
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			// Frigate hardpoints 3 and 4 repeat the right and left facings of 1 and 2, so all four
			// draw on the side list.
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint3)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_frigate_hardpoint4)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			this.setAllHardpointsInvisible();
			this.setPR_FrigateHardpointsVisible();
		}

		else if (currentSelectedShip.equals("pr_nova"))
		{
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint1)
			{
				// The angled facings ul, ur, dr and dl all map to the angled list; only the
				// explicit facing tells them apart.
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint2)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint3)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint4)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint5)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			if (currentlySelectedHardpoint == button_pr_nova_hardpoint6)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			this.setAllHardpointsInvisible();
			this.setPR_NovaHardpointsVisible();
		}

		else if (currentSelectedShip.equals("pr_yidilzi"))
		{
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint3)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint4)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint5)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_pr_yidilzi_hardpoint6)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			this.setAllHardpointsInvisible();
			this.setPR_YidilziHardpointsVisible();
		}

		else if (currentSelectedShip.equals("rf_phantom"))
		{
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint1)
			{
				// All four Phantom hardpoints are fore, so any of them gives the same facing and
				// equipment list.
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint2)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint3)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_rf_phantom_hardpoint4)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setRF_PhantomHardpointsVisible();
		}

		else if (currentSelectedShip.equals("rf_hammer"))
		{
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint1)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint2)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint3)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_rf_hammer_hardpoint4)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			this.setAllHardpointsInvisible();
			this.setRF_HammerHardpointsVisible();
		}

		else if (currentSelectedShip.equals("sv_cruiser"))
		{
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint2)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint3)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_cruiser_hardpoint4)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setSV_CruiserHardpointsVisible();
		}

		else if (currentSelectedShip.equals("sv_scavenger"))
		{
			if (currentlySelectedHardpoint == button_sv_scavenger_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_sv_scavenger_hardpoint2)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setSV_ScavengerHardpointsVisible();
		}

		else if (currentSelectedShip.equals("sv_stinger"))
		{
			if (currentlySelectedHardpoint == button_sv_stinger_hardpoint1)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_sv_stinger_hardpoint2)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			this.setAllHardpointsInvisible();
			this.setSV_StingerHardpointsVisible();
		}

		else if (currentSelectedShip.equals("sv_seeker"))
		{
			if (currentlySelectedHardpoint == button_sv_seeker_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setSV_SeekerHardpointsVisible();
		}

		else if (currentSelectedShip.equals("rf_decree"))
		{
			if (currentlySelectedHardpoint == button_rf_decree_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setRF_DecreeHardpointsVisible();
		}

		else if (currentSelectedShip.equals("vc_harrasser"))
		{
			if (currentlySelectedHardpoint == button_vc_harrasser_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setVC_HarrasserHardpointsVisible();
		}

		else if (currentSelectedShip.equals("vc_guard"))
		{
			if (currentlySelectedHardpoint == button_vc_guard_hardpoint1)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			if (currentlySelectedHardpoint == button_vc_guard_hardpoint2)
			{
				currentHardpointFacing = "fore";
				currentExplicitHardpointFacing = "fore";
			}
			this.setAllHardpointsInvisible();
			this.setVC_GuardHardpointsVisible();
		}

		else if (currentSelectedShip.equals("vc_cruiser"))
		{
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint3)
			{
				// The Vermeer cruiser's lower pair is angled downward (dr and dl), like
				// Confidence's lower pair.
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_vc_cruiser_hardpoint4)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			this.setAllHardpointsInvisible();
			this.setVC_CruiserHardpointsVisible();
		}

		else if (currentSelectedShip.equals("confidence"))
		{
			if (currentlySelectedHardpoint == button_confidence_hardpoint1)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "left";
			}
			if (currentlySelectedHardpoint == button_confidence_hardpoint2)
			{
				currentHardpointFacing = "side";
				currentExplicitHardpointFacing = "right";
			}
			if (currentlySelectedHardpoint == button_confidence_hardpoint3)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dr";
			}
			if (currentlySelectedHardpoint == button_confidence_hardpoint4)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "dl";
			}
			this.setAllHardpointsInvisible();
			this.set_ConfidenceHardpointsVisible();
		}

		else if (currentSelectedShip.equals("selfish_sister"))
		{
			if (currentlySelectedHardpoint == button_selfish_sister_hardpoint1)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ul";
			}
			if (currentlySelectedHardpoint == button_selfish_sister_hardpoint2)
			{
				currentHardpointFacing = "angled";
				currentExplicitHardpointFacing = "ur";
			}
			this.setAllHardpointsInvisible();
			this.set_SelfishSisterHardpointsVisible();
		}

		else
		{
			this.setAllHardpointsInvisible();
		}
	}

	/**
	 * Clears the selection and tells every hardpoint button to reset its sprite, which removes the
	 * grey highlight. A caller that needs to keep the selection must save
	 * currentlySelectedHardpoint first, as the equipment medallion branch of onTouchEvent does.
	 */
	private void resetHardpointSpritesheets()
	{
		// Cleared first, so updateEquipmentMedallions and setPopupViewText see no selection until
		// a caller sets one again.
		currentlySelectedHardpoint = null;
		button_pr_procyon_hardpoint1.resetSpritesheet();
		button_pr_procyon_hardpoint2.resetSpritesheet();

		button_pr_ross_hardpoint1.resetSpritesheet();
		button_pr_ross_hardpoint2.resetSpritesheet();
		button_pr_ross_hardpoint3.resetSpritesheet();

		button_pr_shoemaker_hardpoint1.resetSpritesheet();
		button_pr_shoemaker_hardpoint2.resetSpritesheet();
		button_pr_shoemaker_hardpoint3.resetSpritesheet();

		button_pr_frigate_hardpoint1.resetSpritesheet();
		button_pr_frigate_hardpoint2.resetSpritesheet();
		button_pr_frigate_hardpoint3.resetSpritesheet();
		button_pr_frigate_hardpoint4.resetSpritesheet();

		button_pr_nova_hardpoint1.resetSpritesheet();
		button_pr_nova_hardpoint2.resetSpritesheet();
		button_pr_nova_hardpoint3.resetSpritesheet();
		button_pr_nova_hardpoint4.resetSpritesheet();
		button_pr_nova_hardpoint5.resetSpritesheet();
		button_pr_nova_hardpoint6.resetSpritesheet();

		button_pr_yidilzi_hardpoint1.resetSpritesheet();
		button_pr_yidilzi_hardpoint2.resetSpritesheet();
		button_pr_yidilzi_hardpoint3.resetSpritesheet();
		button_pr_yidilzi_hardpoint4.resetSpritesheet();
		button_pr_yidilzi_hardpoint5.resetSpritesheet();
		button_pr_yidilzi_hardpoint6.resetSpritesheet();

		button_rf_phantom_hardpoint1.resetSpritesheet();
		button_rf_phantom_hardpoint2.resetSpritesheet();
		button_rf_phantom_hardpoint3.resetSpritesheet();
		button_rf_phantom_hardpoint4.resetSpritesheet();

		button_rf_hammer_hardpoint1.resetSpritesheet();
		button_rf_hammer_hardpoint2.resetSpritesheet();
		button_rf_hammer_hardpoint3.resetSpritesheet();
		button_rf_hammer_hardpoint4.resetSpritesheet();

		button_rf_decree_hardpoint1.resetSpritesheet();

		button_vc_harrasser_hardpoint1.resetSpritesheet();

		button_vc_guard_hardpoint1.resetSpritesheet();
		button_vc_guard_hardpoint2.resetSpritesheet();

		button_vc_cruiser_hardpoint1.resetSpritesheet();
		button_vc_cruiser_hardpoint2.resetSpritesheet();
		button_vc_cruiser_hardpoint3.resetSpritesheet();
		button_vc_cruiser_hardpoint4.resetSpritesheet();

		button_sv_cruiser_hardpoint1.resetSpritesheet();
		button_sv_cruiser_hardpoint2.resetSpritesheet();
		button_sv_cruiser_hardpoint3.resetSpritesheet();
		button_sv_cruiser_hardpoint4.resetSpritesheet();

		button_sv_scavenger_hardpoint1.resetSpritesheet();
		button_sv_scavenger_hardpoint2.resetSpritesheet();

		button_sv_stinger_hardpoint1.resetSpritesheet();
		button_sv_stinger_hardpoint2.resetSpritesheet();

		button_sv_seeker_hardpoint1.resetSpritesheet();

		button_confidence_hardpoint1.resetSpritesheet();
		button_confidence_hardpoint2.resetSpritesheet();
		button_confidence_hardpoint3.resetSpritesheet();
		button_confidence_hardpoint4.resetSpritesheet();

		button_selfish_sister_hardpoint1.resetSpritesheet();
		button_selfish_sister_hardpoint2.resetSpritesheet();
	}

	/**
	 * Makes the ship's hardpoints opaque and touchable. updateHardpoints calls this and each
	 * sibling method only right after setAllHardpointsInvisible, so only one ship's set is active.
	 */
	private void setPR_ProcyonHardpointsVisible()
	{
		button_pr_procyon_hardpoint1.setAlpha(255);
		button_pr_procyon_hardpoint2.setAlpha(255);

		button_pr_procyon_hardpoint1.setIsTouchable(true);
		button_pr_procyon_hardpoint2.setIsTouchable(true);
	}

	/**
	 * Ross has three buttons to enable, including its rear hardpoint.
	 */
	private void setPR_RossHardpointsVisible()
	{
		button_pr_ross_hardpoint1.setAlpha(255);
		button_pr_ross_hardpoint2.setAlpha(255);
		button_pr_ross_hardpoint3.setAlpha(255);

		button_pr_ross_hardpoint1.setIsTouchable(true);
		button_pr_ross_hardpoint2.setIsTouchable(true);
		button_pr_ross_hardpoint3.setIsTouchable(true);
	}

	/**
	 * Shoemaker enables its two side buttons and its fore button.
	 */
	private void setPR_ShoemakerHardpointsVisible()
	{
		button_pr_shoemaker_hardpoint1.setAlpha(255);
		button_pr_shoemaker_hardpoint2.setAlpha(255);
		button_pr_shoemaker_hardpoint3.setAlpha(255);

		button_pr_shoemaker_hardpoint1.setIsTouchable(true);
		button_pr_shoemaker_hardpoint2.setIsTouchable(true);
		button_pr_shoemaker_hardpoint3.setIsTouchable(true);
	}

	/**
	 * Frigate enables all four of its side buttons.
	 */
	private void setPR_FrigateHardpointsVisible()
	{
		button_pr_frigate_hardpoint1.setAlpha(255);
		button_pr_frigate_hardpoint2.setAlpha(255);
		button_pr_frigate_hardpoint3.setAlpha(255);
		button_pr_frigate_hardpoint4.setAlpha(255);

		button_pr_frigate_hardpoint1.setIsTouchable(true);
		button_pr_frigate_hardpoint2.setIsTouchable(true);
		button_pr_frigate_hardpoint3.setIsTouchable(true);
		button_pr_frigate_hardpoint4.setIsTouchable(true);
	}

	/**
	 * The Savage cruiser enables its four fore buttons.
	 */
	private void setSV_CruiserHardpointsVisible()
	{
		button_sv_cruiser_hardpoint1.setAlpha(255);
		button_sv_cruiser_hardpoint2.setAlpha(255);
		button_sv_cruiser_hardpoint3.setAlpha(255);
		button_sv_cruiser_hardpoint4.setAlpha(255);

		button_sv_cruiser_hardpoint1.setIsTouchable(true);
		button_sv_cruiser_hardpoint2.setIsTouchable(true);
		button_sv_cruiser_hardpoint3.setIsTouchable(true);
		button_sv_cruiser_hardpoint4.setIsTouchable(true);
	}

	/**
	 * Nova enables all six of its buttons, both side and angled.
	 */
	private void setPR_NovaHardpointsVisible()
	{
		button_pr_nova_hardpoint1.setAlpha(255);
		button_pr_nova_hardpoint2.setAlpha(255);
		button_pr_nova_hardpoint3.setAlpha(255);
		button_pr_nova_hardpoint4.setAlpha(255);
		button_pr_nova_hardpoint5.setAlpha(255);
		button_pr_nova_hardpoint6.setAlpha(255);

		button_pr_nova_hardpoint1.setIsTouchable(true);
		button_pr_nova_hardpoint2.setIsTouchable(true);
		button_pr_nova_hardpoint3.setIsTouchable(true);
		button_pr_nova_hardpoint4.setIsTouchable(true);
		button_pr_nova_hardpoint5.setIsTouchable(true);
		button_pr_nova_hardpoint6.setIsTouchable(true);
	}

	/**
	 * Yidilzi enables all six of its side buttons.
	 */
	private void setPR_YidilziHardpointsVisible()
	{
		button_pr_yidilzi_hardpoint1.setAlpha(255);
		button_pr_yidilzi_hardpoint2.setAlpha(255);
		button_pr_yidilzi_hardpoint3.setAlpha(255);
		button_pr_yidilzi_hardpoint4.setAlpha(255);
		button_pr_yidilzi_hardpoint5.setAlpha(255);
		button_pr_yidilzi_hardpoint6.setAlpha(255);

		button_pr_yidilzi_hardpoint1.setIsTouchable(true);
		button_pr_yidilzi_hardpoint2.setIsTouchable(true);
		button_pr_yidilzi_hardpoint3.setIsTouchable(true);
		button_pr_yidilzi_hardpoint4.setIsTouchable(true);
		button_pr_yidilzi_hardpoint5.setIsTouchable(true);
		button_pr_yidilzi_hardpoint6.setIsTouchable(true);
	}

	/**
	 * Scavenger enables its two fore buttons.
	 */
	private void setSV_ScavengerHardpointsVisible()
	{
		button_sv_scavenger_hardpoint1.setAlpha(255);
		button_sv_scavenger_hardpoint2.setAlpha(255);

		button_sv_scavenger_hardpoint1.setIsTouchable(true);
		button_sv_scavenger_hardpoint2.setIsTouchable(true);
	}

	/**
	 * Stinger enables its two angled buttons.
	 */
	private void setSV_StingerHardpointsVisible()
	{
		button_sv_stinger_hardpoint1.setAlpha(255);
		button_sv_stinger_hardpoint2.setAlpha(255);

		button_sv_stinger_hardpoint1.setIsTouchable(true);
		button_sv_stinger_hardpoint2.setIsTouchable(true);
	}

	/**
	 * Guard enables its two fore buttons.
	 */
	private void setVC_GuardHardpointsVisible()
	{
		button_vc_guard_hardpoint1.setAlpha(255);
		button_vc_guard_hardpoint2.setAlpha(255);

		button_vc_guard_hardpoint1.setIsTouchable(true);
		button_vc_guard_hardpoint2.setIsTouchable(true);
	}

	/**
	 * Seeker has a single fore button to enable.
	 */
	private void setSV_SeekerHardpointsVisible()
	{
		button_sv_seeker_hardpoint1.setAlpha(255);

		button_sv_seeker_hardpoint1.setIsTouchable(true);
	}

	/**
	 * Phantom enables its four fore buttons.
	 */
	private void setRF_PhantomHardpointsVisible()
	{
		button_rf_phantom_hardpoint1.setAlpha(255);
		button_rf_phantom_hardpoint2.setAlpha(255);
		button_rf_phantom_hardpoint3.setAlpha(255);
		button_rf_phantom_hardpoint4.setAlpha(255);

		button_rf_phantom_hardpoint1.setIsTouchable(true);
		button_rf_phantom_hardpoint2.setIsTouchable(true);
		button_rf_phantom_hardpoint3.setIsTouchable(true);
		button_rf_phantom_hardpoint4.setIsTouchable(true);
	}

	/**
	 * Hammer enables its two angled and two side buttons.
	 */
	private void setRF_HammerHardpointsVisible()
	{
		button_rf_hammer_hardpoint1.setAlpha(255);
		button_rf_hammer_hardpoint2.setAlpha(255);
		button_rf_hammer_hardpoint3.setAlpha(255);
		button_rf_hammer_hardpoint4.setAlpha(255);

		button_rf_hammer_hardpoint1.setIsTouchable(true);
		button_rf_hammer_hardpoint2.setIsTouchable(true);
		button_rf_hammer_hardpoint3.setIsTouchable(true);
		button_rf_hammer_hardpoint4.setIsTouchable(true);
	}

	/**
	 * Decree has a single fore button to enable.
	 */
	private void setRF_DecreeHardpointsVisible()
	{
		button_rf_decree_hardpoint1.setAlpha(255);

		button_rf_decree_hardpoint1.setIsTouchable(true);
	}

	/**
	 * Harrasser has a single fore button to enable.
	 */
	private void setVC_HarrasserHardpointsVisible()
	{
		button_vc_harrasser_hardpoint1.setAlpha(255);

		button_vc_harrasser_hardpoint1.setIsTouchable(true);
	}

	/**
	 * The Vermeer cruiser enables its two side and two angled buttons.
	 */
	private void setVC_CruiserHardpointsVisible()
	{
		button_vc_cruiser_hardpoint1.setAlpha(255);
		button_vc_cruiser_hardpoint2.setAlpha(255);
		button_vc_cruiser_hardpoint3.setAlpha(255);
		button_vc_cruiser_hardpoint4.setAlpha(255);

		button_vc_cruiser_hardpoint1.setIsTouchable(true);
		button_vc_cruiser_hardpoint2.setIsTouchable(true);
		button_vc_cruiser_hardpoint3.setIsTouchable(true);
		button_vc_cruiser_hardpoint4.setIsTouchable(true);
	}

	/**
	 * Confidence enables its two side and two angled buttons.
	 */
	private void set_ConfidenceHardpointsVisible()
	{
		button_confidence_hardpoint1.setAlpha(255);
		button_confidence_hardpoint2.setAlpha(255);
		button_confidence_hardpoint3.setAlpha(255);
		button_confidence_hardpoint4.setAlpha(255);

		button_confidence_hardpoint1.setIsTouchable(true);
		button_confidence_hardpoint2.setIsTouchable(true);
		button_confidence_hardpoint3.setIsTouchable(true);
		button_confidence_hardpoint4.setIsTouchable(true);
	}

	/**
	 * Selfish Sister enables its two angled buttons, which share positions with Confidence's upper
	 * pair.
	 */
	private void set_SelfishSisterHardpointsVisible()
	{
		button_selfish_sister_hardpoint1.setAlpha(255);
		button_selfish_sister_hardpoint2.setAlpha(255);

		button_selfish_sister_hardpoint1.setIsTouchable(true);
		button_selfish_sister_hardpoint2.setIsTouchable(true);
	}

	/**
	 * Used by updateEquipmentMedallions while a hardpoint is selected; alpha and touchability are
	 * always set together for these medallions.
	 */
	private void setAllEquipmentMedallionsVisible()
	{
		equipmentMedallion_1.setAlpha(255);
		equipmentMedallion_2.setAlpha(255);
		equipmentMedallion_3.setAlpha(255);

		equipmentMedallion_1.setIsTouchable(true);
		equipmentMedallion_2.setIsTouchable(true);
		equipmentMedallion_3.setIsTouchable(true);
	}

	/**
	 * Used while no hardpoint is selected, so the medallions are neither drawn nor marked
	 * touchable.
	 */
	private void setAllEquipmentMedallionsInvisible()
	{
		equipmentMedallion_1.setAlpha(0);
		equipmentMedallion_2.setAlpha(0);
		equipmentMedallion_3.setAlpha(0);

		equipmentMedallion_1.setIsTouchable(false);
		equipmentMedallion_2.setIsTouchable(false);
		equipmentMedallion_3.setIsTouchable(false);
	}

	/**
	 * Hides and disables every hardpoint of every ship. updateHardpoints calls it before enabling
	 * the current ship's set, so at most one ship's buttons stay active.
	 */
	private void setAllHardpointsInvisible()
	{
		button_pr_procyon_hardpoint1.setAlpha(0);
		button_pr_procyon_hardpoint2.setAlpha(0);

		button_pr_ross_hardpoint1.setAlpha(0);
		button_pr_ross_hardpoint2.setAlpha(0);
		button_pr_ross_hardpoint3.setAlpha(0);

		button_pr_shoemaker_hardpoint1.setAlpha(0);
		button_pr_shoemaker_hardpoint2.setAlpha(0);
		button_pr_shoemaker_hardpoint3.setAlpha(0);

		button_pr_frigate_hardpoint1.setAlpha(0);
		button_pr_frigate_hardpoint2.setAlpha(0);
		button_pr_frigate_hardpoint3.setAlpha(0);
		button_pr_frigate_hardpoint4.setAlpha(0);

		button_pr_nova_hardpoint1.setAlpha(0);
		button_pr_nova_hardpoint2.setAlpha(0);
		button_pr_nova_hardpoint3.setAlpha(0);
		button_pr_nova_hardpoint4.setAlpha(0);
		button_pr_nova_hardpoint5.setAlpha(0);
		button_pr_nova_hardpoint6.setAlpha(0);

		button_pr_yidilzi_hardpoint1.setAlpha(0);
		button_pr_yidilzi_hardpoint2.setAlpha(0);
		button_pr_yidilzi_hardpoint3.setAlpha(0);
		button_pr_yidilzi_hardpoint4.setAlpha(0);
		button_pr_yidilzi_hardpoint5.setAlpha(0);
		button_pr_yidilzi_hardpoint6.setAlpha(0);

		button_rf_phantom_hardpoint1.setAlpha(0);
		button_rf_phantom_hardpoint2.setAlpha(0);
		button_rf_phantom_hardpoint3.setAlpha(0);
		button_rf_phantom_hardpoint4.setAlpha(0);

		button_rf_hammer_hardpoint1.setAlpha(0);
		button_rf_hammer_hardpoint2.setAlpha(0);
		button_rf_hammer_hardpoint3.setAlpha(0);
		button_rf_hammer_hardpoint4.setAlpha(0);

		button_rf_decree_hardpoint1.setAlpha(0);

		button_vc_harrasser_hardpoint1.setAlpha(0);

		button_vc_guard_hardpoint1.setAlpha(0);
		button_vc_guard_hardpoint2.setAlpha(0);

		button_vc_cruiser_hardpoint1.setAlpha(0);
		button_vc_cruiser_hardpoint2.setAlpha(0);
		button_vc_cruiser_hardpoint3.setAlpha(0);
		button_vc_cruiser_hardpoint4.setAlpha(0);

		button_sv_cruiser_hardpoint1.setAlpha(0);
		button_sv_cruiser_hardpoint2.setAlpha(0);
		button_sv_cruiser_hardpoint3.setAlpha(0);
		button_sv_cruiser_hardpoint4.setAlpha(0);

		button_sv_scavenger_hardpoint1.setAlpha(0);
		button_sv_scavenger_hardpoint2.setAlpha(0);

		button_sv_stinger_hardpoint1.setAlpha(0);
		button_sv_stinger_hardpoint2.setAlpha(0);

		button_sv_seeker_hardpoint1.setAlpha(0);

		button_confidence_hardpoint1.setAlpha(0);
		button_confidence_hardpoint2.setAlpha(0);
		button_confidence_hardpoint3.setAlpha(0);
		button_confidence_hardpoint4.setAlpha(0);

		button_selfish_sister_hardpoint1.setAlpha(0);
		button_selfish_sister_hardpoint2.setAlpha(0);

		// A second pass over the same buttons clears touchability, matching the alpha pass above
		// button for button.
		button_pr_procyon_hardpoint1.setIsTouchable(false);
		button_pr_procyon_hardpoint2.setIsTouchable(false);

		button_pr_ross_hardpoint1.setIsTouchable(false);
		button_pr_ross_hardpoint2.setIsTouchable(false);
		button_pr_ross_hardpoint3.setIsTouchable(false);

		button_pr_shoemaker_hardpoint1.setIsTouchable(false);
		button_pr_shoemaker_hardpoint2.setIsTouchable(false);
		button_pr_shoemaker_hardpoint3.setIsTouchable(false);

		button_pr_frigate_hardpoint1.setIsTouchable(false);
		button_pr_frigate_hardpoint2.setIsTouchable(false);
		button_pr_frigate_hardpoint3.setIsTouchable(false);
		button_pr_frigate_hardpoint4.setIsTouchable(false);

		button_pr_nova_hardpoint1.setIsTouchable(false);
		button_pr_nova_hardpoint2.setIsTouchable(false);
		button_pr_nova_hardpoint3.setIsTouchable(false);
		button_pr_nova_hardpoint4.setIsTouchable(false);
		button_pr_nova_hardpoint5.setIsTouchable(false);
		button_pr_nova_hardpoint6.setIsTouchable(false);

		button_pr_yidilzi_hardpoint1.setIsTouchable(false);
		button_pr_yidilzi_hardpoint2.setIsTouchable(false);
		button_pr_yidilzi_hardpoint3.setIsTouchable(false);
		button_pr_yidilzi_hardpoint4.setIsTouchable(false);
		button_pr_yidilzi_hardpoint5.setIsTouchable(false);
		button_pr_yidilzi_hardpoint6.setIsTouchable(false);

		button_rf_phantom_hardpoint1.setIsTouchable(false);
		button_rf_phantom_hardpoint2.setIsTouchable(false);
		button_rf_phantom_hardpoint3.setIsTouchable(false);
		button_rf_phantom_hardpoint4.setIsTouchable(false);

		button_rf_hammer_hardpoint1.setIsTouchable(false);
		button_rf_hammer_hardpoint2.setIsTouchable(false);
		button_rf_hammer_hardpoint3.setIsTouchable(false);
		button_rf_hammer_hardpoint4.setIsTouchable(false);

		button_rf_decree_hardpoint1.setIsTouchable(false);

		button_vc_harrasser_hardpoint1.setIsTouchable(false);

		button_vc_guard_hardpoint1.setIsTouchable(false);
		button_vc_guard_hardpoint2.setIsTouchable(false);

		button_vc_cruiser_hardpoint1.setIsTouchable(false);
		button_vc_cruiser_hardpoint2.setIsTouchable(false);
		button_vc_cruiser_hardpoint3.setIsTouchable(false);
		button_vc_cruiser_hardpoint4.setIsTouchable(false);

		button_sv_cruiser_hardpoint1.setIsTouchable(false);
		button_sv_cruiser_hardpoint2.setIsTouchable(false);
		button_sv_cruiser_hardpoint3.setIsTouchable(false);
		button_sv_cruiser_hardpoint4.setIsTouchable(false);

		button_sv_scavenger_hardpoint1.setIsTouchable(false);
		button_sv_scavenger_hardpoint2.setIsTouchable(false);

		button_sv_stinger_hardpoint1.setIsTouchable(false);
		button_sv_stinger_hardpoint2.setIsTouchable(false);

		button_sv_seeker_hardpoint1.setIsTouchable(false);

		button_confidence_hardpoint1.setIsTouchable(false);
		button_confidence_hardpoint2.setIsTouchable(false);
		button_confidence_hardpoint3.setIsTouchable(false);
		button_confidence_hardpoint4.setIsTouchable(false);

		button_selfish_sister_hardpoint1.setIsTouchable(false);
		button_selfish_sister_hardpoint2.setIsTouchable(false);
	}

}
