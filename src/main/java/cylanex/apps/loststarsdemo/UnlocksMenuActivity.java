/*
 * Builds a full-screen achievements screen with three parts: a centred header showing completed
 * and total counts with a percentage, a grid of achievement cells, and a popup laid over them. The
 * counts come from the "achievements" preferences. Death and kill totals and per-enemy kill flags
 * come from separate preference files, read by getStatistics at the end of onCreate. Tapping a
 * cell passes its grid position to setPopupMessage, which fills popupMessage from a fixed table of
 * titles and requirements, with progress figures for deaths and kills and kill marks for the
 * faction achievements. The popup is then shown with that text. Stored values are read once, when
 * the activity is created, so changes saved elsewhere appear only the next time it is created.
 */
package cylanex.apps.loststarsdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen with no layout resource: every view is built in code inside onCreate and attached to one
 * RelativeLayout root.
 */
public class UnlocksMenuActivity extends Activity {

	/**
	 * Set to this activity in onCreate before the setup methods run, because setupGridView builds
	 * the grid and adapter and reads preferences through it.
	 */
	private Context context;
	private GridView gridview;
	private RelativeLayout layout;
	private TextView header;
	private PopupView popupView;
	/**
	 * Public and kept after onCreate, where it is only used to read the screen size.
	 */
	public Display gameScreen;
	/**
	 * Screen size in pixels, filled in before any view is built; it sizes the root layout and is
	 * passed to the popup.
	 */
	private int screenWidth, screenHeight;
	
	/**
	 * Overwritten in setupGridView from the "achievements" preferences; these starting values are
	 * never shown.
	 */
	private int totalAchievs = 0;
	private int completedAchievs = 0;
	
	/**
	 * Mark put before an enemy name in the faction kill popups when that enemy's kill flag is
	 * true; no_check is used when the flag is false or missing.
	 */
	private final String check = "о";
	private final String no_check = "҉";
	private int totalPlayerDeaths, totalPlayerKills;
	/**
	 * Each holds check or no_check, set by getStatistics from one kill flag apiece and spliced
	 * into cases 14 to 16 of setPopupMessage.
	 */
	private String check_harrasser, check_guard, check_prospector, check_cruiser;
	private String check_decree, check_hammer, check_phantom, check_minelayer;
	private String check_seeker, check_scavenger, check_stinger, check_sv_cruiser;
	/**
	 * Text for the most recent tap. It starts empty, and that empty text is what the popup is
	 * given before any cell is tapped.
	 */
	private String popupMessage = "";
	
	/**
	 * The lint suppression covers Display.getSize, which needs API 13; the runtime SDK check below
	 * keeps older devices on getWidth and getHeight.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    gameScreen = getWindowManager().getDefaultDisplay();
	    
	    if (Build.VERSION.SDK_INT >= 13) {
	    	Point size = new Point();
	        gameScreen.getSize(size);
	        screenWidth = size.x;
	        screenHeight = size.y;
	    } else {
	        screenWidth = gameScreen.getWidth();  // deprecated
	        screenHeight = gameScreen.getHeight();  // deprecated
	    }
	    
	    // Must be assigned before setupGridView, which uses context for the GridView, its adapter
	    // and the preferences lookup.
	    context = this;
	    
	    // Root sized to the full screen in pixels, using the size read above.
	    layout = new RelativeLayout(context);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		screenWidth, screenHeight);
        layout.setLayoutParams(params);
        
        layout.setBackgroundResource( R.drawable.bg_gridview );
        
	    // Order matters here: setupGridView writes the header text, so setupHeader must have
	    // created header first. The grid's click listener only reaches popupView when a cell is
	    // tapped, by which time setupPopupView has run.
	    setupHeader();
	    setupGridView();
	    setupPopupView();
	    
	    // RelativeLayout draws children in the order they are added, so the popup, added last,
	    // sits above the header and grid when it is visible.
	    layout.addView(header);
	    layout.addView(gridview);
	    layout.addView(popupView);
	    
	    setContentView(layout);
	    // Loads the death and kill figures after the view is set. They are read only when a cell
	    // is tapped, so they are in place before any popup text is built.
	    getStatistics();
	}
	
	private void setupHeader()
	{
		header = new TextView(this);
		// Text size in scaled pixels; the 25 padding below is in pixels, above and below the text.
		header.setTextSize(26);
		header.setPadding( 0, 25, 0, 25 );
		header.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centred across the top of the root; no vertical rule is added, so the header sits at the
		// top edge.
		params.addRule( RelativeLayout.CENTER_HORIZONTAL );
		header.setLayoutParams(params);
	}
	
	private void setupPopupView()
	{
		// Receives the screen size so it can size itself; it is first given the empty initial
		// message.
		popupView = new PopupView(this, screenWidth, screenHeight);
		popupView.setText(popupMessage);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule( RelativeLayout.CENTER_HORIZONTAL );
		// Centred both ways, so when shown it covers the middle of the grid.
		params.addRule( RelativeLayout.CENTER_VERTICAL );
		popupView.setLayoutParams(params);
		
		// GONE rather than INVISIBLE, so the hidden popup takes no space in the layout.
		popupView.setVisibility(View.GONE);
	}
	
	private void setupGridView()
	{
	    
	    gridview = new GridView(context);
	    
	    gridview.setGravity(Gravity.CENTER);
	    // Padding is in pixels. With no spacing set, AUTO_FIT fits as many 109-pixel columns as
	    // the width allows: on a 1080-pixel screen, 1080 − 160 = 920 leaves room for 8.
	    gridview.setPadding( 80, 80, 80, 40 );
	    gridview.setColumnWidth(109);
	    gridview.setNumColumns(GridView.AUTO_FIT);
	    gridview.setSelector(R.drawable.achiev_selector);
	    
	    // The adapter supplies the cells, and their positions are the numbers setPopupMessage
	    // switches on.
	    gridview.setAdapter(new AchievementAdapter(context));

	    // The grid position of the tapped cell selects the case in setPopupMessage directly, so
	    // cell order and case numbers must stay in step.
	    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	// setPopupMessage only stores into popupMessage, so the text has to be pushed to
	        	// the popup after it returns, and only then is the popup made visible.
	        	setPopupMessage(position);
	        	popupView.setText( popupMessage );
	        	popupView.setVisibility(View.VISIBLE);
	        }
	    });
	    
	    SharedPreferences sps = context.getSharedPreferences("achievements", 
				   						Context.MODE_PRIVATE);
        
        // The default of 1 for a missing key keeps the percentage below from dividing by zero when
        // no total has been saved yet.
        totalAchievs = sps.getInt("totalAchievs", 1);
        completedAchievs = sps.getInt("completedAchievs", 0);
        
        // Integer arithmetic that multiplies before dividing. For example, 7 of 30 gives 700 / 30
        // = 23%, whereas 7 / 30 * 100 would give 0.
        header.setText("Achievements Unlocked: " + completedAchievs + "/" + totalAchievs + "\t\t" + 
        		"Progress: " + (completedAchievs*100)/totalAchievs + "%");
	}
	
	/**
	 * Maps a grid position to popup text. Positions 0–9 are special achievements, 10–18 collector
	 * ones, 19–23 wave milestones with any ship, 24–108 wave tiers per ship, 109 the Selfish
	 * Sister unlock, and 110–127 unlock hints. Any other position yields an empty string. Only
	 * popupMessage changes; the caller must pass it on to the popup.
	 */
	private void setPopupMessage( int position )
	{
		switch (position)
		{
		/*
		 * Special Achievements
		 */
		case 0:
			// Titles and requirement lines are separated by a blank line ("\n\n") in every case.
			popupMessage = "NOBLE SACRIFICE\n\n" +
						   "Died for the first time.";
			break;
		case 1:
			// The death count is capped at the goal so progress never reads past it; for example,
			// 14 deaths shows "10/10".
			popupMessage = "UNSUNG HEROES\n\n" +
						   "Died " + Math.min( totalPlayerDeaths, 10 ) + "/10 times.";
			break;
		case 2:
			popupMessage = "CAPTAIN\n\n" + 
						   "Finished Act 1: Graveyard.";
			break;
		case 3:
			popupMessage = "SECOND CAPTAIN\n\n" + 
						   "Finished Act 2: Unexpected Complications.";
			break;
		case 4:
		   	popupMessage = "FIRST CAPTAIN\n\n" + 
		   			   	   "Finished Act 3: A Taste of Things to Come.";
		   	break;
		case 5:
		   	popupMessage = "LONE WOLF\n\n" + 
				   	       "Finished Act 4: The Last Stand.";
		   	break;
		case 6:
			// Kill tiers 6 to 8 cap the shown count at their own goal with Math.min; 250 kills
			// reads "(10/10)", "(100/100)" and "(250/1000)".
			popupMessage = "FOLK HERO\n\n" +
						   "Get 10 kills.\n" +
						   "(" + Math.min(totalPlayerKills, 10) + "/10)";
			break;
		case 7:
			popupMessage = "WAYSTATION HERO\n\n" +
						   "Get 100 kills.\n" +
						   "(" + Math.min(totalPlayerKills, 100) + "/100)";
			break;
		case 8:
			popupMessage = "LEGENDARY\n\n" +
						   "Get 1000 kills.\n" +
						   "(" + Math.min(totalPlayerKills, 1000) + "/1000)";
			break;
		case 9:
			// Unlike the lower tiers, the count here is not capped, so 12000 kills reads
			// "(12000/9000)".
			popupMessage = "TIMELESS LEGEND\n\n" +
						   "Get over 9000 kills.\n" +
						   "(" + totalPlayerKills + "/9000)";
			break;
		/*
		 * End Special Achievements
		 */
		/*
		 * Collector Achievements
		 */
		case 10:
			popupMessage = "WELL CONNECTED\n\n" +
						   "Unlock every Praught-Rickens ship.";
			break;
		case 11:
			popupMessage = "DUE REWARDS\n\n" +
						   "Unlock every Vermeer ship.";
			break;
		case 12:
			popupMessage = "KINGS PARDON\n\n" +
						   "Unlock every Royal ship.";
			break;
		case 13:
			popupMessage = "ONE TRIBE\n\n" +
						   "Unlock every Savage ship.";
			break;
		case 14:
			// Each line is a mark from getStatistics followed by the enemy name. The trailing
			// spaces and tabs are part of the shown text, so editing them changes how the lines
			// line up. Cases 15 and 16 use the same layout with Royal and Savage marks.
			popupMessage = "IT'S JUST BUSINESS\n\n" +
							"Kill one of each Vermeer\n " +
							check_harrasser + " Vermeer Harasser     \n" +
							check_guard + " Vermeer Guardian    \n" + 
							check_prospector + " Vermeer Surveyor\n" +
							check_cruiser + " Vermeer Cruiser       ";
			break;
		case 15:
			popupMessage = "BLUE BLOOD\n\n" +
							"Kill one of each Royal\n " +
							check_decree + " Royal Decree\t\t\t\t\t\t\t\t\n" +
							check_hammer + " Royal Majestic Hammer\n" + 
							check_phantom + " Royal Phantom\t\t\t\t\t\t\n" +
							check_minelayer + " Royal Minelayer\t\t\t\t\t";
			break;
		case 16:
			popupMessage = "SHOW OF FORCE\n\n" +
							"Kill one of each Savage\n " +
							check_seeker + " Savage Seeker\t\t\t\t\n" +
							check_scavenger + " Savage Scavenger\t\n" + 
							check_stinger + " Savage Stinger\t\t\t\n" +
							check_sv_cruiser + " Savage Cruiser\t\t\t";
			break;
		case 17:
			// Cases 17 and 18 differ only in the hull points left, 1 and 2.
			popupMessage = "LUCK HAD NOTHING TO DO WITH IT\n\n" +
						   "Survive with 1 hull point remaining";
			break;
		case 18:
			popupMessage = "LUCKY ESCAPE\n\n" +
						   "Survive with 2 hull points remaining";
			break;
			
		/*
		 * End Collector Achievements
		 */
			
		/*
		 * Normal Mode Achievements
		 */
		case 19:
			// Cases 19 to 23 cover waves 1, 5, 10, 15 and 20 regardless of ship.
			popupMessage = "FLIGHT OFFICER\n\n" +
						   "Complete Wave 1.";
			break;
		case 20:
			popupMessage = "HOT SHOT\n\n" +
						   "Complete Wave 5.";
			break;
		case 21:
			popupMessage = "ACE\n\n" +
						   "Complete Wave 10.";
			break;
		case 22:
			popupMessage = "COMMODORE\n\n" +
						   "Complete Wave 15.";
			break;
		case 23:
			popupMessage = "FLEET MARSHAL\n\n" +
						   "Complete Wave 20.";
			break;
			
		//start of Lacaille achievements
		case 24:
			// From here to 108, each ship has five consecutive cases for waves 1, 5, 10, 15 and
			// 20, in that order. A ship's first position is therefore 24 + 5 × its block index;
			// Procyon, the second block, starts at 29, and Selfish Sister, the seventeenth, at
			// 104.
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Lacaille Class Frigate.";
			break;
		case 25:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Lacaille Class Frigate.";
			break;
		case 26:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Lacaille Class Frigate.";
			break;
		case 27:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Lacaille Class Frigate.";
			break;
		case 28:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Lacaille Class Frigate.";
			break;
		//end of Lacaille achievements
		//start of Procyon achievements
		case 29:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Procyon Class Picket.";
			break;
		case 30:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Procyon Class Picket.";
			break;
		case 31:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Procyon Class Picket.";
			break;
		case 32:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Procyon Class Picket.";
			break;
		case 33:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Procyon Class Picket.";
			break;
		//end of Procyon achievements
		//start of Ross achievements
		case 34:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Ross Class Picket.";
			break;
		case 35:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Ross Class Picket.";
			break;
		case 36:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Ross Class Picket.";
			break;
		case 37:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Ross Class Picket.";
			break;
		case 38:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Ross Class Picket.";
			break;
		//end of Ross achievements
		//start of Shoemaker achievements
		case 39:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Shoemaker Class Frigate.";
			break;
		case 40:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Shoemaker Class Frigate.";
			break;
		case 41:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Shoemaker Class Frigate.";
			break;
		case 42:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Shoemaker Class Frigate.";
			break;
		case 43:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Shoemaker Class Frigate.";
			break;
		//end of Shoemaker achievements
		//start of Nova achievements
		case 44:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Nova Class Frigate.";
			break;
		case 45:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Nova Class Frigate.";
			break;
		case 46:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Nova Class Frigate.";
			break;
		case 47:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Nova Class Frigate.";
			break;
		case 48:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Nova Class Frigate.";
			break;
		//end of Nova achievements
		//start of Yidilzi achievements
		case 49:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Yidilzi Class Frigate.";
			break;
		case 50:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Yidilzi Class Frigate.";
			break;
		case 51:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Yidilzi Class Frigate.";
			break;
		case 52:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Yidilzi Class Frigate.";
			break;
		case 53:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Yidilzi Class Frigate.";
			break;
		//end of Yidilzi achievements
		//start of Harasser achievements
		case 54:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Harasser Class Picket.";
			break;
		case 55:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Harasser Class Picket.";
			break;
		case 56:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Harasser Class Picket.";
			break;
		case 57:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Harasser Class Picket.";
			break;
		case 58:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Harasser Class Picket.";
			break;
		//end of Harasser achievements
		//start of Guardian achievements
		case 59:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Guardian Class Frigate.";
			break;
		case 60:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Guardian Class Frigate.";
			break;
		case 61:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Guardian Class Frigate.";
			break;
		case 62:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Guardian Class Frigate.";
			break;
		case 63:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Guardian Class Frigate.";
			break;
		//end of Guardian achievements
		//start of Vermeer_Cruiser achievements
		case 64:
			popupMessage = "JOURNEYMAN\n\n" +
					       "Complete Wave 1 with the Vermeer Cruiser.";
			break;
		case 65:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Vermeer Cruiser.";
			break;
		case 66:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Vermeer Cruiser.";
			break;
		case 67:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Vermeer Cruiser.";
			break;
		case 68:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Vermeer Cruiser.";
			break;
		//end of Vermeer_Cruiser achievements
		//start of Decree achievements
		case 69:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Decree Class Picket.";
			break;
		case 70:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Decree Class Picket.";
			break;
		case 71:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Decree Class Picket.";
			break;
		case 72:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Decree Class Picket.";
			break;
		case 73:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Decree Class Picket.";
			break;
		//end of Decree achievements
		//start of Hammer achievements
		case 74:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Majestic Hammer.";
			break;
		case 75:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Majestic Hammer.";
			break;
		case 76:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Majestic Hammer.";
			break;
		case 77:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Majestic Hammer.";
			break;
		case 78:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Majestic Hammer.";
			break;
		//end of Hammer achievements
		//start of Phantom achievements
		case 79:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Phantom Class Cruiser.";
			break;
		case 80:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Phantom Class Cruiser.";
			break;
		case 81:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Phantom Class Cruiser.";
			break;
		case 82:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Phantom Class Cruiser.";
			break;
		case 83:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Phantom Class Cruiser.";
			break;
		//end of Phantom achievements
		//start of Stinger achievements
		case 84:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Savage Stinger.";
			break;
		case 85:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Savage Stinger.";
			break;
		case 86:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Savage Stinger.";
			break;
		case 87:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Savage Stinger.";
			break;
		case 88:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Savage Stinger.";
			break;
		//end of Stinger achievements
		//start of Seeker achievements
		case 89:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Savage Seeker.";
			break;
		case 90:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Savage Seeker.";
			break;
		case 91:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Savage Seeker.";
			break;
		case 92:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Savage Seeker.";
			break;
		case 93:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Savage Seeker.";
			break;
		//end of Seeker achievements
		//start of Scavenger achievements
		case 94:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Savage Scavenger.";
			break;
		case 95:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Savage Scavenger.";
			break;
		case 96:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Savage Scavenger.";
			break;
		case 97:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Savage Scavenger.";
			break;
		case 98:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Savage Scavenger.";
			break;
		//end of Scavenger achievements
		//start of Confidence achievements
		case 99:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Confidence Class.";
			break;
		case 100:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Confidence Class.";
			break;
		case 101:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Confidence Class.";
			break;
		case 102:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Confidence Class.";
			break;
		case 103:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Confidence Class.";
			break;
		//end of Confidence achievements
		//start of Selfish_Sis achievements
		case 104:
			popupMessage = "JOURNEYMAN\n\n" +
					   	   "Complete Wave 1 with the Selfish Sister.";
			break;
		case 105:
			popupMessage = "SENIOR JOURNEYMAN\n\n" +
		   	   			   "Complete Wave 5 with the Selfish Sister.";
			break;
		case 106:
			popupMessage = "SPECIALIST\n\n" +
		   	   			   "Complete Wave 10 with the Selfish Sister.";
			break;
		case 107:
			popupMessage = "MASTER\n\n" +
		   	   			   "Complete Wave 15 with the Selfish Sister.";
			break;
		case 108:
			popupMessage = "GRAND MASTER\n\n" +
		   	   			   "Complete Wave 20 with the Selfish Sister.";
			break;
		case 109:
			// Position 109 follows the last ship block and describes unlocking the Selfish Sister,
			// not a wave tier with it.
			popupMessage = "WANDERER\n\n" +
		   			   	   "Complete Wave 20 to unlock the Selfish Sister.";
			break;
		/*
		 * End Normal Mode Achievements
		 */
		/*
		 * Hints for unlockable ships
		 */
		case 110:
			// Unlock hints run from 110 to 127 and are not in act order: 125 (Act 1 Mission 4)
			// comes after the Act 4 entries, and 126 and 127 depend on waves instead of missions.
			popupMessage = "LACAILLE CLASS FRIGATE\n\n" +
					       "Complete the Tutorial to unlock the Lacaille Class Frigate.";
			break;
		case 111:
			popupMessage = "HARASSER CLASS PICKET\n\n" +
						   "Complete Wave 1 to unlock the Harasser Class Picket.";
			break;
		case 112:
			popupMessage = "GUARDIAN CLASS FRIGATE\n\n" +
						   "Complete Act 1 Mission 2 to unlock the Guardian Class Frigate.";
			break;
		case 113:
			popupMessage = "ROSS CLASS PICKET\n\n" +
						   "Complete Act 1 Mission 6 to unlock the Ross Class Picket.";
			break;
		case 114:
			popupMessage = "SEEKER CLASS RAIDER\n\n" +
						   "Complete Act 1 Mission 7 to unlock the Seeker Class Raider.";
			break;
		case 115:
			popupMessage = "NOVA CLASS FRIGATE\n\n" +
						   "Complete Act 2 Mission 1 to unlock the Nova Class Frigate.";
			break;
		case 116:
			popupMessage = "SHOEMAKER CLASS FRIGATE\n\n" +
						   "Complete Act 2 Mission 4 to unlock the Shoemaker Class Frigate.";
			break;
		case 117:
			popupMessage = "YIDILZI CLASS FRIGATE\n\n" +
						   "Complete Act 2 Mission 7 to unlock the Yidilzi Class Frigate.";
			break;
		case 118:
			popupMessage = "DECREE CLASS PICKET\n\n" +
						   "Complete Act 2 Mission 9 to unlock the Decree Class Picket.";
			break;
		case 119:
			popupMessage = "VERMEER CRUISER\n\n" +
						   "Complete Act 2 Mission 11 to unlock the Vermeer Cruiser.";
			break;
		case 120:
			popupMessage = "SCAVENGER\n\n" +
						   "Complete Act 3 Mission 2 to unlock the Scavenger.";
			break;
		case 121:
			popupMessage = "MAJESTIC HAMMER\n\n" +
						   "Complete Act 3 Mission 6 to unlock the Majestic Hammer.";
			break;
		case 122:
			popupMessage = "SAVAGE STINGER\n\n" +
						   "Complete Act 4 Mission 2 to unlock the Savage Stinger.";
			break;
		case 123:
			popupMessage = "PHANTOM CLASS CRUISER\n\n" +
						   "Complete Act 4 Mission 4 to unlock the Phantom Class Cruiser.";
			break;
		case 124:
			popupMessage = "SAVAGE CRUISER\n\n" +
						   "Complete Act 4 Mission 7 to unlock the Savage Cruiser.";
			break;
		case 125:
			popupMessage = "PROCYON CLASS PICKET\n\n" +
						   "Complete Act 1 Mission 4 to unlock the Procyon Class Picket.";
			break;
		case 126:
			popupMessage = "CONFIDENCE CLASS\n\n" +
						   "Complete Wave 10 to unlock the Confidence Class.";
			break;
		case 127:
			popupMessage = "UNLOCK ENDLESS MODE\n\n" +
						   "Complete Wave 20 with any ship to unlock Endless Mode.";
			break;
		/*
		 * End hints on unlockable ships
		 */
		default:
			// Positions outside 0–127 clear the message, so the popup shows empty text rather than
			// whatever was tapped before.
			popupMessage = "";
			break;
		}
	}
	
	/**
	 * Fills the death and kill totals and the twelve kill marks from preferences. A missing file
	 * or key reads as 0 or false, so with nothing saved all progress reads zero and every mark is
	 * no_check. Each flag is fetched with a fresh getSharedPreferences call on its faction file.
	 */
	private void getStatistics()
    {
    	//get player death & kill count
    	totalPlayerDeaths = 
    			getSharedPreferences("playerDeaths", Context.MODE_PRIVATE)
    	   		.getInt("playerDeaths", 0);
    	totalPlayerKills = 
    			getSharedPreferences("totalPlayerKills", Context.MODE_PRIVATE)
    	   		.getInt("totalPlayerKills", 0);
    	
    	//check for Vermeer ship kills
    	Boolean check_var;
    	// getBoolean's primitive result is boxed into check_var and unboxed by the comparison
    	// below, so it is never null here. Vermeer flags use "vc_" keys in the "vermeer_killed"
    	// file.
    	check_var = getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE)
                   	.getBoolean("vc_harrasser_killed", false);
    	if (check_var == true)
    		check_harrasser = check;
    	else
    		check_harrasser = no_check;
    	
    	check_var = getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE)
                    .getBoolean("vc_guard_killed", false);
    	if (check_var == true)
    		check_guard = check;
    	else
    		check_guard = no_check;
    	
    	check_var = getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE)
                    .getBoolean("vc_prospector_killed", false);
    	if (check_var == true)
    		check_prospector = check;
    	else
    		check_prospector = no_check;
    	
    	check_var = getSharedPreferences("vermeer_killed", Context.MODE_PRIVATE)
                    .getBoolean("vc_cruiser_killed", false);
    	if (check_var == true)
    		check_cruiser = check;
    	else
    		check_cruiser = no_check;
    	
    	//check for Royal ship kills
    	check_var = getSharedPreferences("royals_killed", Context.MODE_PRIVATE)
                    .getBoolean("rf_decree_killed", false);
    	// Royal flags come from the "royals_killed" file with "rf_" keys; a false or missing flag
    	// gives no_check, as for the Vermeer flags.
    	if (check_var == true)
    		check_decree = check;
    	else
    		check_decree = no_check;
    	
    	check_var = getSharedPreferences("royals_killed", Context.MODE_PRIVATE)
                    .getBoolean("rf_hammer_killed", false);
    	if (check_var == true)
    		check_hammer = check;
    	else
    		check_hammer = no_check;
    	
    	check_var = getSharedPreferences("royals_killed", Context.MODE_PRIVATE)
                    .getBoolean("rf_phantom_killed", false);
    	if (check_var == true)
    		check_phantom = check;
    	else
    		check_phantom = no_check;
    	
    	check_var = getSharedPreferences("royals_killed", Context.MODE_PRIVATE)
                    .getBoolean("rf_minelayer_killed", false);
    	if (check_var == true)
    		check_minelayer = check;
    	else
    		check_minelayer = no_check;
    	
    	//check for Savage ship kills
    	check_var = getSharedPreferences("savages_killed", Context.MODE_PRIVATE)
                    .getBoolean("sv_seeker_killed", false);
    	// Savage flags come from the "savages_killed" file with "sv_" keys, read the same way.
    	if (check_var == true)
    		check_seeker = check;
    	else
    		check_seeker = no_check;
    	
    	check_var = getSharedPreferences("savages_killed", Context.MODE_PRIVATE)
                    .getBoolean("sv_scavenger_killed", false);
    	if (check_var == true)
    		check_scavenger = check;
    	else
    		check_scavenger = no_check;
    	
    	check_var = getSharedPreferences("savages_killed", Context.MODE_PRIVATE)
                    .getBoolean("sv_stinger_killed", false);
    	if (check_var == true)
    		check_stinger = check;
    	else
    		check_stinger = no_check;
    	
    	check_var = getSharedPreferences("savages_killed", Context.MODE_PRIVATE)
                    .getBoolean("sv_cruiser_killed", false);
    	// "sv_cruiser_killed" feeds check_sv_cruiser and is separate from the Vermeer
    	// "vc_cruiser_killed" flag behind check_cruiser.
    	if (check_var == true)
    		check_sv_cruiser = check;
    	else
    		check_sv_cruiser = no_check;
    }

}
