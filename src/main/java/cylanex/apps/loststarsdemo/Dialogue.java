/*
 * Holds one line of mission dialogue: the speaker's display name, the text, a portrait bitmap and
 * the dialogue background bitmap. The constructor maps a portrait resource key to a display name,
 * and it also uses that same key to load the portrait. Both bitmaps are fetched through the map's
 * memory cache, keyed by resource name, so repeated speakers reuse the bitmap already decoded.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import junit.framework.Assert;

/**
 * Dialogue
 * 
 * This is what our mission dialogue will be placed in in order to read them into the game.
 * 
 *
 */
public class Dialogue 
{
	
	private String character;
	private String dialogue;
	private Bitmap portrait;
	private Bitmap dialogue_bg;
	private Context gameContext;
	private GridMap map;
	public static final int dialogueBoxWidth = 33;
	public static final int dialogueBoxHeight = 3;
	
	//constructor
	public Dialogue(GridMap newmap, Context context, String charac, String dial)
	{
		map = newmap;
		gameContext = context;
		// A key that no branch matches keeps the raw key as its display name; for example,
		// "portrait_foo" would be shown as "portrait_foo".
		character = charac;
		
		if (charac.equals("portrait_default"))
			character = "Hamlet - The Man Hamlet";
		else if (charac.equals("portrait_tutorial"))
			character = "Tutorial";
		else if (charac.equals("portrait_william_praught"))
			character = "First Captain William Praught";
		else if (charac.equals("portrait_william_praught_2"))
			character = "Captain William Praught";
		else if (charac.equals("portrait_consigliere_tolstoy"))
			character = "Consigliere Tolstoy";
		else if (charac.equals("portrait_liason_bin"))
			character = "Liason Bin";
		else if (charac.equals("portrait_navigator"))
			character = "Navigator Amanda Zhang";
		else if (charac.equals("portrait_sam_miko"))
			character = "Navigator Sam Miko";
		else if (charac.equals("portrait_vermeer_captain"))
			character = "Vermeer Captain";
		else if (charac.equals("portrait_vermeer_captain_holo"))
			character = "Captain Holo";
		else if (charac.equals("portrait_leo_carina"))
			character = "Second Captain Leo Carina";
		else if (charac.equals("portrait_leo_carina_2"))
			character = "First Captain Leo Carina";
		else if (charac.equals("portrait_admiral_anders"))
			character = "Admiral Anders";
		else if (charac.equals("portrait_summer_rickens"))
			character = "Lady Summer Praught-Rickens";
		else if (charac.equals("portrait_first_messenger"))
			character = "Royal Messenger";
		else if (charac.equals("portrait_second_messenger"))
			character = "Royal Messenger";
		else if (charac.equals("portrait_savage_captain"))
			character = "Savage Captain";
		else if (charac.equals("portrait_elder_praught"))
			character = "Elder Praught";
		else if (charac.equals("portrait_adhara"))
			character = "Savage Lord Adhara";
		else if (charac.contains("achiev_"))
			character = "ACHIEVEMENT UNLOCKED";
		dialogue = dial;
		dialogue_bg = loadBitmap("dialogue_bg");
		// The portrait is loaded using the original key, not the display name, so the key must
		// name a drawable resource.
		portrait = loadBitmap(charac);
	}
	
	//returns the portrait
	public Bitmap getPortrait()
	{
		return portrait;
	}
	
	//returns the dialogue background image for the dialogue box on screen.
	public Bitmap getDialogueBG()
	{
		return dialogue_bg;
	}
	
	//returns the displayed character name.
	public String getCharacterName()
	{
		return character;
	}
	
	//returns the actual dialogue string
	public String getDialogue()
	{
		return dialogue;
	}
	
	//loads a drawable resource by name, using the map's bitmap cache.
	public Bitmap loadBitmap(String name)
	{
		Bitmap bitm;
    	String imageKey = String.valueOf(name);
    	bitm = map.getBitmapFromMemCache(imageKey);
    	int resID;
    	if (bitm == null)
    	{
    		Assert.assertNotNull(gameContext);
    		Assert.assertNotNull(name);
    		resID = gameContext.getResources().getIdentifier(name , "drawable", gameContext.getPackageName());
    		bitm = BitmapFactory.decodeResource(gameContext.getResources(), resID, null);
        	map.addBitmapToMemoryCache(imageKey, bitm);
    	}
		return bitm;
    }
}
