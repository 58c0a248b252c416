package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads a map text asset made of a tileset name, a width, a height, and then width times height
 * tile tokens.
 */
public class MapLoader {

	private String tileset;
	
	
	private int width, height;
	
	private String[][] mapArray;
	
	public MapLoader() {
		tileset = "ancient_ruins";
		width = 0;
		height = 0;
		mapArray = new String[1][1];
	}
	
	public MapLoader(String mapName, Context context) throws IOException {
		AssetManager assetManager = context.getResources().getAssets();
		String fileName = mapName + ".txt";
		// A missing asset throws IOException from open, and it reaches the caller.
		InputStream is = assetManager.open(fileName);
		//Next, the text is turned into a Scanner object, which will loop through the file, and store its
		//information into a 2D array.
		Scanner scanner=null;
	    try{
	    	scanner = new Scanner(is);
	    	//A bit of error protection to stop crashes.
	    	if(scanner.hasNext())
	    		tileset = scanner.next();
	    	else
	    		tileset = "ancient_ruins";
	    	// A missing or non-integer dimension defaults to 1.
	    	if(scanner.hasNextInt())
	    		width = scanner.nextInt();
	        else
	        	width = 1;
	    	if(scanner.hasNextInt())
	    		height = scanner.nextInt();
	        else
	        	height = 1;
	    	// The array is indexed [x][y], while tokens fill row by row. With width 3, the first
	    	// three tokens become x 0 to 2 at y 0.
	    	mapArray = new String[width][height];
	        for(int y = 0; y<height; y++) {
		        	for(int x = 0; x<width; x++) {
		        		//Missing tiles are filled with a placeholder.
		        		if(scanner.hasNext())
		        			mapArray[x][y] = scanner.next();
		        		else
		        			mapArray[x][y] = "|_|";
		        	}
	        	}
	    }
	    finally{
	      //Ensure the scanner is closed.
	      if(scanner!=null){
	        // Closing the Scanner also closes the asset stream it wraps.
	        scanner.close();
	      }
	    }
		//END OF TWO LOOPS ASSIGNING THE STRINGS TO ARRAY VALUES IN THE BACKGROUND MAP.
	}
	
	/**Returns our derived Map Array of Strings that we got from scanning the provided source text file.
	 * 
	 * @return
	 * A String[][] that should be the same size as the .txt file we have scanned.
	 */
	public String[][] getMap(){
		return mapArray;
		
	}
	
	/**Provides the tileset that we'll use to represent the map.
	 * 
	 * @return
	 * String value of the tileset that the map will be drawn with.
	 */
	public String getTileset() {
		return tileset;
	}
	
	/**Returns the width of the map.
	 * 
	 * @return
	 * the int value of the width of the map.
	 */
	public int getWidth() {
		return width;
	}
	
	/**Returns the height of the map.
	 * 
	 * @return
	 * the int value of the height of the map.
	 */
	public int getHeight() {
		return height;
	}
	
	@Override
	public String toString() {
		return mapArray.toString();
	}
}
