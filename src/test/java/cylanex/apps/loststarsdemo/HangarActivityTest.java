package cylanex.apps.loststarsdemo;

import static cylanex.apps.loststarsdemo.MainMenuActivityTest.launchMenu;
import static cylanex.apps.loststarsdemo.MainMenuActivityTest.prefs;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.assertShows;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.colourOf;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.shownText;
import static cylanex.apps.loststarsdemo.MissionsActivityTest.tapInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HangarActivityTest {

	private final Device device = new Device();

	@After
	public void close() {
		device.close();
	}

	/** Waits until the round or oval image shows with its centre at (x, y). */
	private void assertCentreShows(String image, int x, int y) {
		assertShows(device, image, colourOf(image, 15, 15), x, y);
	}

	@Test
	public void chooseAShipAndEquipAHardpointWithInfoPopupsThenSave() {
		launchMenu(device);
		// Ships won in act 1 mission 2 and wave 1, and one more by the key GameCore.unlockShip
		// writes, so that the three ship medallions can scroll; items won in act 1 missions 1 and
		// 3 and wave 2 (GameCore.unlockHardpoint).
		prefs("ships").edit().putBoolean("vc_guard", true).putBoolean("vc_harrasser", true)
				.putBoolean("pr_nova", true).commit();
		prefs("hardpoints").edit().putBoolean("buckshot_1", true).putBoolean("cannon_2", true)
				.putBoolean("cluster_missile", true).commit();
		tapInto(device, 220, 252, HangarActivity.class);
		assertShows(device, "ui_hangar_ship_medallion_pr_frigate", 40, 193);
		assertShows(device, "ui_hangar_ship_medallion_vc_harrasser", 40, 433);
		assertCentreShows("ui_hangar_ship_selected_icon", 250, 243);
		assertShows(device, "ui_hangar_ship_wireframe_pr_frigate", colourOf("ui_hangar_ship_wireframe_pr_frigate", 100, 190), 510, 355);
		assertShows(device, "ui_ship_hardpoint_left_cannon_1", 417, 267);

		// Scroll the ships and choose the guardian: its wireframe and its own hardpoint buttons.
		device.tap(140, 650);
		assertShows(device, "ui_hangar_ship_medallion_vc_guard", 40, 433);
		device.tap(130, 483);
		device.pass(100);
		assertEquals("vc_guard", prefs("currentShip").getString("currentShip", ""));
		assertCentreShows("ui_hangar_ship_selected_icon", 250, 483);
		assertShows(device, "ui_hangar_ship_wireframe_vc_guard", colourOf("ui_hangar_ship_wireframe_vc_guard", 100, 190), 510, 355);
		assertShows(device, "ui_ship_hardpoint_fore_cannon_1", 418, 227);
		device.tap(1080, 410);
		device.pass(200);
		assertTrue(shownText(device.top()).contains("GUARDIAN CLASS FRIGATE"));
		device.tap(865, 360);
		device.pass(200);
		assertFalse(shownText(device.top()).contains("GUARDIAN"));

		device.tap(140, 70);
		device.pass(200);
		device.tap(130, 243);
		device.pass(200);
		assertEquals("pr_frigate", prefs("currentShip").getString("currentShip", ""));

		// A hardpoint turns grey and opens the equipment column at the item it holds.
		device.tap(457, 307);
		assertShows(device, "ui_ship_hardpoint_left_cannon_1_grey", 417, 267);
		assertShows(device, "ui_ship_equipment_medallion_cannon_1", 758, 256);
		assertShows(device, "ui_ship_equipment_medallion_buckshot_1", 758, 483);
		assertCentreShows("ui_hangar_equipment_selected_icon", 735, 310);
		device.tap(820, 680);
		device.pass(150);
		device.tap(820, 680);
		assertShows(device, "ui_ship_equipment_medallion_cluster_missile", 758, 370);
		assertShows(device, "ui_ship_equipment_medallion_default", 758, 483);
		// No locked item is offered: the empty medallion equips nothing.
		device.tap(813, 533);
		device.pass(200);
		assertEquals("cannon_1", prefs("pr_frigate").getString("hardpoint1", ""));
		device.tap(813, 420);
		device.pass(100);
		assertEquals("cluster_missile", prefs("pr_frigate").getString("hardpoint1", ""));
		assertShows(device, "ui_ship_hardpoint_left_cluster_missile_grey", 417, 267);
		assertCentreShows("ui_hangar_equipment_selected_icon", 735, 420);
		device.tap(1080, 410);
		device.pass(200);
		assertTrue(shownText(device.top()).contains("CLUSTER MISSILE"));
		device.tap(865, 360);
		device.pass(200);

		// Another hardpoint: the first shows its new item.
		device.tap(563, 430);
		assertShows(device, "ui_ship_hardpoint_left_cluster_missile", 417, 267);
		assertShows(device, "ui_ship_hardpoint_right_cannon_1_grey", 523, 390);

		tapInto(device, 1070, 650, MainMenuActivity.class);
	}
}
