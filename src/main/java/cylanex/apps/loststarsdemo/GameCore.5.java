package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Activity that owns the grid map, the player start tile and the spawner list. loadMap fills all
 * three from the map file named in the launch intent.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener{
	

	/**
	 * Handed to the GridMap constructor in loadMap. If this has not been assigned before loadMap
	 * runs, Java's default of 0 is what the map receives.
	 */
	int screenWidth;
	int screenHeight;
	
	/**
	 * Replaced with a new GridMap on every loadMap call, so entities placed by an earlier load are
	 * not carried over through this field.
	 */
	public GridMap map;
	/**
	 * Holds the last index on each axis of the buffered grid, not a tile count. For a 100 x 60
	 * file with a buffer of 42 this is (183, 143).
	 */
	public GridPoint MAP_SIZE;
	Context gameContext;
	/**
	 * Margin, in tiles, added on every side of the file's map. Every entity position from the file
	 * is shifted by this amount; the player start is not.
	 */
	int mapBuffer;
	/**
	 * In file tile coordinates without the buffer. Add mapBuffer to compare it with an entity's
	 * GridPoint.
	 */
	public int player_start_x;
	public int player_start_y;
	
	/**
	 * Must be a list before loadMap runs. Any spawner tile calls add on it, which throws
	 * NullPointerException if it is still null. Each spawner here is the same object that is added
	 * to the grid.
	 */
	public LinkedList<BasicEntity> spawnerList;

	
	

	
	
	// Loads the map named in the launch intent and places the player start,
	// entities and spawners of each map tile on the grid.
	public void loadMap(){
		// Taken from the launch intent as it stands. If the "mapName" extra is absent this is
		// null, and the null goes straight to MapLoader.
		String mapName = getIntent().getStringExtra("mapName");
		
		// Gives mapFile a value before the try. If the loading constructor throws, mapFile is
		// still this no-argument loader, so the width, height, tileset and tile array below come
		// from this object.
		MapLoader mapFile = new MapLoader();
		
		try {
			// Replaces the placeholder only when reading succeeds.
			mapFile = new MapLoader(mapName, this);

		} catch (IOException e) {
			// A failed read is only printed. The method keeps going with the fallback loader, so a
			// bad map name does not stop the load here.
			e.printStackTrace();
		}
		// Converts the file size to its last valid index. For example, a 100 x 60 file gives (99,
		// 59).
		MAP_SIZE = new GridPoint(mapFile.getWidth()-1,mapFile.getHeight()-1);
		
		
		
		// This sets the map buffer size, and adds buffer area beyond the actual map size
		mapBuffer = 42;
		// Adds the buffer to both ends of each axis. With the buffer of 42, (99, 59) becomes (99 +
		// 84, 59 + 84) = (183, 143). mapBuffer must be set before this line, because it is read
		// here and again in the constructor call below.
		MAP_SIZE = new GridPoint(MAP_SIZE.getX()+(mapBuffer*2),MAP_SIZE.getY()+(mapBuffer*2));
			
		// The GridMap is built before the tile loop, because every entity below is constructed
		// with it and added to it. The buffer is passed separately from MAP_SIZE even though
		// MAP_SIZE already includes it.
		map = new GridMap( this, mapFile.getTileset(), MAP_SIZE,mapBuffer, 80,
				screenWidth, screenHeight, this);
		
		
		
		//for every tile, add what the tile name stands for to the grid
		//one tile at a time
		for(int y = 0; y < mapFile.getHeight(); y++)
		{
			// Walks only the file's own width and height, so the buffer margin never gets entities
			// from the file. The array is read as [x][y], x first. The scan goes row by row, with
			// y as the outer loop.
			for(int x = 0; x < mapFile.getWidth(); x++)
			{
			
				//check the tile name; unknown names are skipped
				String temp = mapFile.getMap()[x][y];
				// Matching is exact and case-sensitive. "rfc" and "rfC", "svs" and "svS", and
				// "ce1" and "CE1" are all different tiles. Each name can match only its first
				// branch, so a name repeated in a later branch would never be reached. A null
				// entry in the tile array throws NullPointerException on this call.
				if (temp.equals("ppp")){
					// If several tiles are "ppp", the last one in scan order wins. That is the
					// bottom-most row, and within it the right-most tile. If there is none, the
					// start keeps whatever value it had before, which is 0 on a fresh instance.
					player_start_x = x;
					player_start_y = y;
				}else if (temp.equals("lll")){
					// Every entity gets the tile's position shifted by mapBuffer on both axes.
					// Tile (0, 0) of the file lands at grid cell (42, 42).
					map.addEntityToGrid(new BasicEntity("leo_carina",  map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prp")){
					map.addEntityToGrid(new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prr")){
					map.addEntityToGrid(new BasicEntity("pr_ross", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prs")){
					map.addEntityToGrid(new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prn")){
					map.addEntityToGrid(new BasicEntity("pr_nova", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prt")){
					map.addEntityToGrid(new BasicEntity("pr_transport", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vch")){
					map.addEntityToGrid(new BasicEntity("vc_harrasser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcp")){
					map.addEntityToGrid(new BasicEntity("vc_prospector", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcg")){
					map.addEntityToGrid(new BasicEntity("vc_guard", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vcc")){
					map.addEntityToGrid(new BasicEntity("vc_cruiser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfb")){
					map.addEntityToGrid(new BasicEntity("rf_broadside", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfc")){
					map.addEntityToGrid(new BasicEntity("rf_crimsongiant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfC")){
					map.addEntityToGrid(new BasicEntity("rf_commandship", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfd")){
					map.addEntityToGrid(new BasicEntity("rf_decree", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfh")){
					map.addEntityToGrid(new BasicEntity("rf_hammer", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfp")){
					map.addEntityToGrid(new BasicEntity("rf_phantom", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rfm")){
					map.addEntityToGrid(new BasicEntity("rf_minelayer", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svb")){
					map.addEntityToGrid(new BasicEntity("sv_battleship", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svc")){
					map.addEntityToGrid(new BasicEntity("sv_cruiser", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svS")){
					map.addEntityToGrid(new BasicEntity("sv_scavenger", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svt")){
					map.addEntityToGrid(new BasicEntity("sv_stinger", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("svs")){
					map.addEntityToGrid(new BasicEntity("sv_seeker", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				////////single mine
				}else if (temp.equals("rf1m")){
					// A single mine is placed with Point(40, 40). The "rmi" tile below places the
					// same mine type with Point(0, 0).
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(40, 40), gameContext));
				////////double mine
				}else if (temp.equals("rf2m")){
					// Two mines share one GridPoint and differ only in their Point value. The grid
					// therefore has to accept more than one entity in the same cell.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 20), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(60, 60), gameContext));
				//////// triple mine
				}else if (temp.equals("rf3m")){
					// The three mines of "rf3m" use the Points (20, 10), (20, 70) and (70, 40),
					// all in the same cell.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(20, 70), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 40), gameContext));
					
				/////// quad mine 
				}else if (temp.equals("rf4m")){
					// The four mines of "rf4m" use the corners (10, 10), (10, 70), (70, 10) and
					// (70, 70) of the same cell.
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(10, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(10, 70), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 10), gameContext));
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(70, 70), gameContext));
				
					
					// SHIP SPAWNERS
					// the last character of the tile name selects the spawner type:
					// 1 - timer type
					// 2 - sequential type
					
					
					// TIMER TYPE  1
				}else if (temp.equals("svh1")){
					// Spawner tiles end in 1 for "timer" and 2 for "sequential". The type is set
					// before the entity goes into spawnerList and onto the grid, so both hold an
					// object that already has its type.
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_harrasser",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0),gameContext);
					spawner.setSpawnerType("timer");
					// The spawner is kept in spawnerList as well as on the grid. Removing it from
					// only one of them leaves the other still referring to it.
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svp1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_prospector",map, new  GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svg1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_guard",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					}else if (temp.equals("srd1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_decree",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srb1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_broadside",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("src1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_crimsongiant",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srm1")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_minelayer",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("timer");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					//  SEQUENTIAL TYPE 2
				}else if (temp.equals("svh2")){
					// Same entity name as "svh1". Only the spawner type string differs between the
					// two tiles.
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_harrasser",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svp2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_prospector",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
				}else if (temp.equals("svg2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_vc_guard",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					}else if (temp.equals("srd2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_decree",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srb2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_broadside",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential");
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("src2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_crimsongiant",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					}else if (temp.equals("srm2")){
					BasicEntity spawner = new BasicEntity("ship_spawner_rf_minelayer",map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0,0), gameContext);
					spawner.setSpawnerType("sequential"); 
					spawnerList.add(spawner);
					map.addEntityToGrid(spawner);
					
					
					
					
				///////////////////////////  TURRETS

				// 1 PR TURRETS
					}else if (temp.equals("prtu")){
					// The last letter of a turret tile (u, d, l, r) becomes the matching suffix of
					// the entity name.
					map.addEntityToGrid(new BasicEntity("pr_turret_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtd")){
					map.addEntityToGrid(new BasicEntity("pr_turret_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtl")){
					map.addEntityToGrid(new BasicEntity("pr_turret_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("prtr")){
					map.addEntityToGrid(new BasicEntity("pr_turret_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));

					
					//2 RF TURRETS
					
				}else if (temp.equals("rtcu")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcd")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcl")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtcr")){
					map.addEntityToGrid(new BasicEntity("rf_turret_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
				}else if (temp.equals("rtbu")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbd")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbl")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("rtbr")){
					map.addEntityToGrid(new BasicEntity("rf_turret_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// 3 VC TURRETS
					
					// rotating cannon
				}else if (temp.equals("vtcu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtcr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// rotating buckshot
				}else if (temp.equals("vtbu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtbr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// wall cannon
				}else if (temp.equals("vwcu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwcr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_cannon_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// wall buckshot
				}else if (temp.equals("vwbu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vwbr")){
					map.addEntityToGrid(new BasicEntity("vc_turret_wall_buckshot_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					
					// fixed weaponry
				}else if (temp.equals("vtfu")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_u", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfd")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_d", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfr")){
					// The "vtf" tiles list r before l, unlike the other turret groups. Branch
					// order has no effect here, because the names are distinct and matched
					// exactly.
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_r", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				}else if (temp.equals("vtfl")){
					map.addEntityToGrid(new BasicEntity("vc_turret_fixed_l", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
			
					///////////////////////////  DOODADS 
					
					// calligulan
					}else if(temp.equals("cal")){
						// Doodads and the background items below are added through the same
						// addEntityToGrid call as ships. Nothing here sets them apart except the
						// entity name.
						map.addEntityToGrid(new BasicEntity("doodad_calligulan", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
				
				// wrecked praughts
					}else if(temp.equals("wp1")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp2")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp3")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp4")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp5")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp6")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp7")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp8")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp9")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_9", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp10")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_10", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));
					}else if(temp.equals("wp11")){
						map.addEntityToGrid(new BasicEntity("doodad_wrecked_praught_11", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));

					
					
					
					
					//////////////////////////// BACKGROUND ITEMS /////////////////////////////////////
				}else if(temp.equals("pxx")){
					// "pxx" is matched by exact name like every other tile. It is not treated as a
					// pattern.
					map.addEntityToGrid(new BasicEntity("bg_blocks_player", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// cloud eaters
				}else if(temp.equals("CE1")){
					// Upper-case "CE1" to "CE5" give "cloud_eater_*". Lower-case "ce1" to "ce5"
					// further down give "bg_cloudeater_*".
					map.addEntityToGrid(new BasicEntity("cloud_eater_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE2")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE3")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE4")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("CE5")){
					map.addEntityToGrid(new BasicEntity("cloud_eater_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// nova pulse seq
				}else if(temp.equals("np1")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np2")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np3")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np4")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np5")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("np6")){
					map.addEntityToGrid(new BasicEntity("rf_nova_pulse_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				
				
				
				
				// BACKGROUND STRUCTURES
				}else if(temp.equals("vfs")){  
					map.addEntityToGrid(new BasicEntity("bg_vc_fuel_station", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				// background cloud eaters
				}else if(temp.equals("ce1")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce2")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce3")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce4")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ce5")){
					map.addEntityToGrid(new BasicEntity("bg_cloudeater_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));					
				
				// ms processing plant	
				}else if(temp.equals("spp")){
					map.addEntityToGrid(new BasicEntity("bg_ms_processing_plant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// ms large silos
				}else if(temp.equals("ls1")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls2")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls3")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ls4")){
					map.addEntityToGrid(new BasicEntity("bg_ms_large_silo_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// ms small silos
				}else if(temp.equals("ss1")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss2")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss3")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss4")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss5")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ss6")){
					map.addEntityToGrid(new BasicEntity("bg_ms_small_silo_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// asteroids	
				}else if(temp.equals("aa1")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa2")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa3")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa4")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa5")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa6")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa7")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("aa8")){
					map.addEntityToGrid(new BasicEntity("bg_ar_grey_ast_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// asteroid items	
				}else if(temp.equals("agc")){
					map.addEntityToGrid(new BasicEntity("bg_ar_asteroidcity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("asv")){
					map.addEntityToGrid(new BasicEntity("bg_ar_spherical_village", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("att")){
					map.addEntityToGrid(new BasicEntity("bg_ar_templetown", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("atf")){
					map.addEntityToGrid(new BasicEntity("bg_ar_tower_fortress", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("amf")){
					map.addEntityToGrid(new BasicEntity("bg_ar_moldfarm", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("asd")){
					map.addEntityToGrid(new BasicEntity("bg_ar_ldock", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// gy garbage
				}else if(temp.equals("gg1")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg3")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg4")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg5")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg6")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gg7")){
					map.addEntityToGrid(new BasicEntity("bg_gy_garbage_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy single knifeships
				}else if(temp.equals("gk1")){
					map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gk2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_knifeship_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				
				// gy single brockships
				}else if(temp.equals("gb1")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gb2")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("gb3")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brockship_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy sungod
				}else if(temp.equals("gsg")){
					map.addEntityToGrid(new BasicEntity("bg_gy_sungod", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// gy brock sungod
				}else if(temp.equals("gbs")){
					map.addEntityToGrid(new BasicEntity("bg_gy_brock_sungod", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// pg circle cities
				}else if(temp.equals("pcc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_circlecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("ptc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_tiltedcirclecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("psc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_sidewayscirclecity", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg docks
				}else if(temp.equals("pd1")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pd2")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pd3")){
					map.addEntityToGrid(new BasicEntity("bg_pg_docks_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg forts
				}else if(temp.equals("pf1")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf2")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf3")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pf4")){
					map.addEntityToGrid(new BasicEntity("bg_pg_forts_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg city walls
				}else if(temp.equals("pwc")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_city", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwC")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_city_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// pg garden walls
				}else if(temp.equals("pwg")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwG")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_garden_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// pg government walls
				}else if(temp.equals("pwv")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwV")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_gov_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg small walls
				}else if(temp.equals("pws")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_small", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwS")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_small_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// pg temple walls	
				}else if(temp.equals("pwt")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("pwT")){
					map.addEntityToGrid(new BasicEntity("bg_pg_wall_temple_tilted", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

					
				// vc processing plant
				}else if(temp.equals("svp")){
					// "svp" is a background structure. "svp1" and "svp2" are spawners. Exact
					// matching keeps them apart.
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sd1")){
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sd2")){
					map.addEntityToGrid(new BasicEntity("bg_vc_processing_plant_piece_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// sn asteroids
				}else if(temp.equals("sa1")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa2")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa3")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa4")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa5")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_5", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa6")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_6", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa7")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_7", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa8")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_8", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sa9")){
					map.addEntityToGrid(new BasicEntity("bg_sn_ast_9", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
					
				// sn homes
				}else if(temp.equals("sh1")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_1", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh2")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_2", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh3")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_3", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}else if(temp.equals("sh4")){
					map.addEntityToGrid(new BasicEntity("bg_sn_home_4", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
					
				// sn tower
				}else if(temp.equals("st1")){
					map.addEntityToGrid(new BasicEntity("bg_sn_tower", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	

				// mine at the tile origin
				}else if(temp.equals("rmi")){
					// Places one mine with Point(0, 0), unlike "rf1m", which uses (40, 40).
					map.addEntityToGrid(new BasicEntity("mine_rf", map, new GridPoint(mapBuffer+x,mapBuffer+y), new Point(0, 0), gameContext));	
				}
				
				
				
				
			}
		}
	}
	
	
	
	
	
	}
