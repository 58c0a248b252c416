package cylanex.apps.loststarsdemo;

import android.graphics.Bitmap;
import android.graphics.Point;

// Basic Entity
public class BasicEntity	
{
	//VARIABLES, etc.
//integers
private int xCenter, yCenter, height, width, layer, lifespan, alpha;
/**
 * Screen height. Hardpoint and wireframe y positions are offsets from sHeight/2, so set it before
 * any setVariables call. For example, sHeight 480 puts the pr_frigate button 3 at y 240+75=315,
 * and an odd 481 also gives 240.
 */
public int sHeight;
//floats
private float velocity, maxSpeed, acceleration, turnSpeed;	
//boolean
private boolean blocksMovement, emitsTrail, isTouchable, hasLifespan, isAnimated, explodesOnImpact;
//Point (contains two integer (x, y) variables)
private Point xyGridLocation;
private Bitmap spritesheet;
/**
 * Only the hardpoint buttons assign this. The other setups leave whatever was there before.
 */
private Bitmap spritesheet_disabled;
	
//METHODS
	
//hardpoint button 3
private void setVariables_ui_hardpointButton_3(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// ship must not be null, because equals is called on it. Matching is exact and case-sensitive.
	// Any other name falls to the _null branch at (0,0), which still assigns spritesheet, so the
	// size lines below always have a bitmap to read.
	if(ship.equals("pr_frigate"))
	{	xyGridLocation = new Point(152,(((sHeight)/2) + 75));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			// The disabled image uses the same name with "_grey" appended, so each weapon in each
			// direction pairs with a grey variant.
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}
	else if(ship.equals("pr_ross"))
	{	xyGridLocation = new Point(101,(((sHeight)/2) + 84));	//rear
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_rear_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_rear_" + weapon + "_grey");
	}
	else if(ship.equals("pr_shoemaker"))
	{	xyGridLocation = new Point(150,(((sHeight)/2) - 65));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 20));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 21));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("confidence"))
	{	xyGridLocation = new Point(152,(((sHeight)/2) + 70));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}	
	else if(ship.equals("vc_cruiser"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 39));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}
	else if(ship.equals("sv_cruiser"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 7));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}	
	else if(ship.equals("rf_hammer"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 71));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}		
	else if(ship.equals("rf_phantom"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) - 20));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}		
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		// Layer 5 is one above the wireframe graphics on layer 4, the same as the click effect.
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// Integer halves round down, so a 101-pixel-wide sheet gives xCenter 50.
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		// All motion values are zeroed, so these UI elements hold still wherever they are placed.
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	//hardpoint button 4
private void setVariables_ui_hardpointButton_4(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	if(ship.equals("pr_frigate"))
	{	xyGridLocation = new Point(47,(((sHeight)/2) + 75));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}
	else if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 83));	//dr
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dr_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dr_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(151,(((sHeight)/2) + 81));	//right
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_right_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_right_" + weapon + "_grey");
	}	
	else if(ship.equals("confidence"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) + 70));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}	
	else if(ship.equals("vc_cruiser"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 39));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}
	else if(ship.equals("sv_cruiser"))
	{	xyGridLocation = new Point(48,(((sHeight)/2) + 7));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}	
	else if(ship.equals("rf_hammer"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 71));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}		
	else if(ship.equals("rf_phantom"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 20));	//fore
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_fore_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_fore_" + weapon + "_grey");
	}		
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
			
	//hardpoint button 5
private void setVariables_ui_hardpointButton_5(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// Only pr_nova and pr_yidilzi have a fifth hardpoint. Every other ship gets the _null
	// placeholder here.
	if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(50,(((sHeight)/2) + 83));	//dl
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_dl_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_dl_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(50,(((sHeight)/2) + 81));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}	
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	//hardpoint button 6
private void setVariables_ui_hardpointButton_6(String ship, String weapon, int ammo)
{	isTouchable = true;
	hasLifespan = false;
	explodesOnImpact = false;
	// A sixth hardpoint exists only for the same two ships as button 5.
	if(ship.equals("pr_nova"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 20));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}
	else if(ship.equals("pr_yidilzi"))
	{	xyGridLocation = new Point(49,(((sHeight)/2) - 21));	//left
		//bitmaps
			spritesheet = loadBitmap("ui_ship_hardpoint_left_" + weapon);
			spritesheet_disabled = loadBitmap("ui_ship_hardpoint_left_" + weapon + "_grey");
	}	
	else //_null
	{	xyGridLocation = new Point(0,0);
		//bitmaps
			spritesheet = loadBitmap("_null");
			spritesheet_disabled = loadBitmap("_null");
	}		
		layer = 5;
		blocksMovement = false;
		emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
}
	
	
		
	// background pattern on the wireframe graphic
private void setVariables_ui_wireframe_bg(String str)
{	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	//Bitmaps
		spritesheet = loadBitmap("ui_hangar_ship_wireframe_bg");
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// xyGridLocation at the end reads xCenter, so keep the grid location after this block. A
		// 200-pixel-wide wireframe with sHeight 480 sits at (100, 240).
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
	//GridLocation
		xyGridLocation = new Point((int)xCenter, (int)(sHeight/2));
}

	
	
	// ship wireframe
private void setVariables_ui_wireframe(String str)
{	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	//Bitmaps
		spritesheet = loadBitmap("ui_hangar_ship_wireframe_" + str);
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
		width = spritesheet.getWidth();
		height = spritesheet.getHeight();	
	//Center Location of Gfx
		xCenter = (width/2);
		// The same ordering applies here: xCenter must exist before xyGridLocation is built from
		// it.
		yCenter = (height/2);
	//motion variables
		turnSpeed = 0.0f;
		velocity = 0.0f;
		maxSpeed = 0.0f;
		acceleration = 0.0f;
	//GridLocation
		xyGridLocation = new Point((int)xCenter, (int)(sHeight/2));
}
	
	
	
//indicator
private void setVariables_ui_indicator()
{			
	// The indicator starts fully transparent, on the 0 to 255 alpha scale, with no lifespan.
	alpha = 0;
	isTouchable = false;
	hasLifespan = false;
	explodesOnImpact = false;
	lifespan = 0;		//lifecycle
	spritesheet = loadBitmap("indicator");
	layer = 4;
	blocksMovement = false;
	emitsTrail = false;
	//Size 
	width = spritesheet.getWidth();
	height = spritesheet.getHeight();	
	//Center Location of Gfx
	xCenter = (width/2);
	yCenter = (height/2);
	//motion variables
	turnSpeed = 0.0f;
	velocity = 0.0f;
	maxSpeed = 0.0f;
	acceleration = 0.0f;
};
	

private void setVariables_ui_click()
{			
	// The click starts fully opaque, the opposite of the indicator.
	alpha = 255;
	isTouchable = false;
	explodesOnImpact = false;
	// This is the only setup that is animated and time-limited. The others leave isAnimated at its
	// previous value, which is false for a fresh object.
	isAnimated = true;
	hasLifespan = true;
	// The click's lifecycle length. hasLifespan is set true above so that it applies.
	lifespan = 25;		//lifecycle
	spritesheet = loadBitmap("ui_click");
	layer = 5;
	blocksMovement = false;
	emitsTrail = false;
	//Size (spritesheet is 3 frames wide, 2 rows high)
	width = (int)(spritesheet.getWidth() / 3);
	// One frame is a third of the sheet's width and half its height. A 300x200 sheet gives a
	// 100x100 frame and a center of (50,50). A sheet whose size is not a multiple of 3 by 2 loses
	// the remainder pixels.
	height = (int)(spritesheet.getHeight() / 2);	
	//Center Location of Gfx
	xCenter = (width/2);
	yCenter = (height/2);
	//motion variables
	turnSpeed = 0.0f;
	velocity = 0.0f;
	maxSpeed = 0.0f;
	acceleration = 0.0f;
};

}
