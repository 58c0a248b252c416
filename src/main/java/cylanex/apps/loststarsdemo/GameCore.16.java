package cylanex.apps.loststarsdemo;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {

	public float XscaleFactor;
	public float YscaleFactor;
	public BasicEntity bossEntity1;
	public BasicEntity bossEntity2;
	private CurrentObjectivePopup creditsPopup;
	public LinkedList<drawEntity> drawList0;
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	public GridMap map;
	public boolean mapIsOpen;
	public boolean newDrawListsNeeded;
	private CurrentObjectivePopup objectivePopup;
	public BasicEntity player;
	public boolean playerVictorious;
	int screenHeight;
	int screenWidth;
	public String creditsText = "";
	private boolean cinematicModeEnabled;
	private String currentSong;
	public boolean dialogueShowing;
	public boolean show_player_health;
	public boolean show_objective;
	public String currentObjective;
	public boolean show_boss1_health;
	public boolean show_boss2_health;
	boolean drawingColor;
	int color;
	
	public class GameSurface extends SurfaceView implements Runnable {
	
		private void drawEntities(Canvas c) {
			if (c != null) {
				Iterator<drawEntity> myiterator2 = drawList0.iterator();
				drawFromList(myiterator2, c);
				drawList0.clear();
				myiterator2 = drawList1.iterator();
				drawFromList(myiterator2, c);
				drawList1.clear();
				myiterator2 = drawList2.iterator();
				drawFromList(myiterator2, c);
				drawList2.clear();
				myiterator2 = drawList3.iterator();
				drawFromList(myiterator2, c);
				drawList3.clear();
				// The fill covers the whole canvas, so it tints layers 0 to 3 but not layers 4 to
				// 6 or the HUD drawn after it.
				if (drawingColor) {
					c.drawColor(color);
				}
				myiterator2 = drawList4.iterator();
				drawFromList(myiterator2, c);
				drawList4.clear();
				myiterator2 = drawList5.iterator();
				drawFromList(myiterator2, c);
				drawList5.clear();
				// In cinematic mode no player or boss bars are drawn, because both live in
				// healthSplash.
				if (!cinematicModeEnabled)
					healthSplash(c, player.getCurrentHealth());
				testSplash(c, "");
				updateDialogue(c);
				objectiveSplash(c, currentObjective);
				creditsSplash(c, creditsText);
				// Layer 6 is drawn after the HUD, so its entities cover the bars and text.
				myiterator2 = drawList6.iterator();
				drawFromList(myiterator2, c);
				drawList6.clear();
				// Every list is emptied once drawn, so each frame must refill them. With a null
				// canvas, nothing is cleared and this flag stays unchanged.
				newDrawListsNeeded = true;
			}
		}
		
		public void testSplash(Canvas c, String msg) {
			Paint textPaint = new Paint();

			textPaint.setColor(Color.GREEN);
			textPaint.setTextSize(24);
			textPaint.setTextAlign(Paint.Align.LEFT);
			c.drawText(msg, 
					400,
					100, 
					textPaint);
		}
		
		public void objectiveSplash(Canvas c, String msg) {
			if (!show_objective || mapIsOpen) {
				// Popup views are changed only through runOnUiThread, because this method runs on
				// the drawing thread. A hide or show is posted every frame.
				GameCore.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						objectivePopup.hide();
					}
				});
			}
			// While dialogue shows or the player has won, the popup is neither hidden nor
			// refreshed, so it keeps its last state.
			if (!show_objective || dialogueShowing || playerVictorious || mapIsOpen)
				return;
			GameCore.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Paint textPaint = new Paint();

					// popup color depends on the current tile set
					if (map.getTileSet().equals("spider_nebula"))
						textPaint.setColor(Color.BLACK);
					else if (map.getTileSet().equals("purple_gardens"))
						textPaint.setColor(Color.CYAN);
					else
						textPaint.setColor(Color.GREEN);
					objectivePopup.setColor(textPaint.getColor());
					// This reads currentObjective when the UI thread runs it, not the msg passed
					// in.
					objectivePopup.setText(currentObjective);
					objectivePopup.setX(screenWidth / 2 - objectivePopup.getWidth() / 2);
					objectivePopup.setY((int) (60 * YscaleFactor));
					objectivePopup.show();
				}
			});
		}
		
		public void creditsSplash(Canvas c, String msg) {
			// Nothing here hides the credits popup, so clearing creditsText stops updates but
			// leaves it as it was.
			if (creditsText.equals("")) {
				return;
			}
			GameCore.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Paint textPaint = new Paint();

					// popup color depends on the current tile set
					if (map.getTileSet().equals("spider_nebula"))
						textPaint.setColor(Color.BLACK);
					else if (map.getTileSet().equals("purple_gardens"))
						textPaint.setColor(Color.CYAN);
					else
						textPaint.setColor(Color.GREEN);
					creditsPopup.setColor(textPaint.getColor());
					creditsPopup.setText(creditsText);
					creditsPopup.setX(screenWidth / 2 - creditsPopup.getWidth() / 2);
					creditsPopup.setY(screenHeight / 4 - creditsPopup.getHeight() / 4);
					creditsPopup.show();
				}
			});
		}
	
		private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas) {
			int lineHeight = 0;
			int yoffset = 0;
			String[] lines = str.split("\n");

			// set height of each line (height of text + 20%)
			Rect mBounds = new Rect();
			// "Ig" covers both the tallest and the lowest glyph parts, so every line is spaced the
			// same whatever it holds. A bounds height of 20 gives a lineHeight of 24.
			paint.getTextBounds("Ig", 0, 2, mBounds);
			lineHeight = (int) (mBounds.height() * 1.2);

			for (int i = 0; i < lines.length; ++i) {
				// y is the baseline of the first line, and each later line drops by lineHeight.
				canvas.drawText(lines[i], x, y + yoffset, paint);
				yoffset += lineHeight;
			}
		}
		
		public void currentSongSplash(Canvas c) {
			Rect bounds = new Rect();
			String msg = "Current Song: " + currentSong;
			Paint textPaint = new Paint();
			// The bounds are taken before setTextSize, so they use the paint's size at that
			// moment.
			textPaint.getTextBounds(msg, 0, msg.length(), bounds);
			int h = bounds.height();
			int w = bounds.width();
			int posx = 20;

			textPaint.setColor(Color.WHITE);
			textPaint.setTextSize(20);
			// Screens 800 wide or less get smaller text at a fixed x offset.
			if (screenWidth <= 800) {
				textPaint.setTextSize(16);
				posx = 235;
			}
			textPaint.setTextAlign(Paint.Align.CENTER);
			// With CENTER alignment, this x is the text's midpoint.
			c.drawText(msg, 
					w + posx, 
					screenHeight + 10 - h, 
					textPaint);
		}
		
		public void healthSplash(Canvas c, int health) {
			Paint bgPaint = new Paint();
			// The top byte 0x88 makes these backgrounds half transparent.
			bgPaint.setColor(0x88009999);
			Paint bgPaint2 = new Paint();
			bgPaint2.setColor(0x88ffffff);
			if (show_player_health) {
				int yPos = (int)(50 * YscaleFactor);
				int barWidth = screenWidth / 2;
				int barXoffset = 30;
				// The fill shrinks toward the centre from both sides. With screenWidth 800,
				// barWidth is 400, and 30 of 60 health gives 200, spanning x 300 to 500.
				int healthWidth = (int) (barWidth * ((float) health / player.getMaxHealth()));
				int shieldsWidth = (int) (barWidth * ((float) player.getCurrentShields() / player.getMaxShields()));
				int barHeight = (int)(10 * YscaleFactor);
				int barGap = (int)(6 * YscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				Paint lostShieldsPaint = new Paint();
				lostShieldsPaint.setColor(Color.GRAY);
				Paint shieldsPaint = new Paint();
				shieldsPaint.setColor(Color.BLUE);
				// With YscaleFactor 1, yPos is 50, barHeight 10 and barGap 6. The shield bar spans
				// y 14 to 24 and the health bar y 30 to 40. The panel is drawn as a 4px pale edge,
				// then a 2px tinted border.
				c.drawRect(screenWidth * 1 / 4 - 4, yPos-barHeight*3-barGap - 4 , screenWidth * 3 / 4 + 4, yPos-barHeight*1+4, bgPaint2);
				c.drawRect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*3-barGap-borderWidth , screenWidth * 3 / 4 + borderWidth, yPos-barHeight*1+borderWidth, bgPaint);
				Rect lostHealthRectOuter = new Rect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*2-borderWidth , screenWidth * 3 / 4 + borderWidth, yPos-barHeight*1+borderWidth);
				Rect lostHealthRect = new Rect(screenWidth * 1 / 4, yPos-barHeight*2, screenWidth * 3 / 4, yPos-barHeight*1);
				Rect lostShieldsRectOuter = new Rect(screenWidth * 1 / 4 - borderWidth, yPos-barHeight*3-barGap-borderWidth, screenWidth * 3 / 4 + borderWidth, yPos-barHeight*2-barGap + borderWidth);
				Rect lostShieldsRect = new Rect(screenWidth * 1 / 4, yPos-barHeight*3-barGap, screenWidth * 3 / 4, yPos-barHeight*2-barGap);
				Rect healthRect = new Rect(screenWidth/2 - healthWidth/2, yPos-barHeight*2, screenWidth/2 + healthWidth/2, yPos-barHeight*1);
				Rect shieldsRect = new Rect(screenWidth/2 - shieldsWidth/2, yPos-barHeight*3-barGap, screenWidth/2 + shieldsWidth/2, yPos-barHeight*2-barGap);
				
				c.drawRoundRect(new RectF(lostHealthRectOuter), 16, 6, bgPaint2);
				c.drawRoundRect(new RectF(lostHealthRect), 16, 6, lostHealthPaint);
				c.drawRoundRect(new RectF(lostShieldsRectOuter), 16, 6, bgPaint2);
				c.drawRoundRect(new RectF(lostShieldsRect), 16, 6, lostShieldsPaint);
				c.drawRoundRect(new RectF(healthRect), 16, 6, healthPaint);
				c.drawRoundRect(new RectF(shieldsRect), 16, 6, shieldsPaint);
				Rect troniumCrystalBounds = new Rect((int)((screenWidth / 2 + barXoffset - barWidth / 2 - 1) * XscaleFactor), (yPos-22), (int)((screenWidth / 2 + barXoffset + barWidth / 2 + 1) * XscaleFactor), (yPos-22)+(int)(50 * YscaleFactor));
			}
			if (show_boss1_health && bossEntity1 != null && !bossEntity1.getIsDead()) {
				int barWidth = (int)(10 * XscaleFactor);
				int barHeight = (int)(0.75 * screenHeight);
				// The boss bar is vertical, 75% of the screen height, centred vertically, and
				// shrinks toward its middle.
				int healthHeight = (int) (barHeight * ((float) bossEntity1.getCurrentHealth() / bossEntity1.getMaxHealth()));
				int barGap = (int)(6 * XscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				Rect lostHealthRect = new Rect(screenWidth-barWidth-barGap, screenHeight/2 - barHeight/2, screenWidth-barGap, screenHeight/2+barHeight/2);
				Rect healthRect = new Rect(screenWidth-barWidth-barGap, screenHeight/2-healthHeight/2, screenWidth-barGap, screenHeight/2+healthHeight/2);
				c.drawRect(screenWidth-barWidth-barGap-4, screenHeight/2 - barHeight/2-4, screenWidth-barGap+4, screenHeight/2 + barHeight/2+4, bgPaint2);
				c.drawRect(screenWidth-barWidth-barGap-borderWidth, screenHeight/2 - barHeight/2-borderWidth, screenWidth-barGap+borderWidth, screenHeight/2 + barHeight/2+borderWidth, bgPaint);
				c.drawRoundRect(new RectF(lostHealthRect), 6, 16, lostHealthPaint);
				c.drawRoundRect(new RectF(healthRect), 6, 16, healthPaint);
			}
			if (show_boss2_health && bossEntity2 != null && !bossEntity2.getIsDead()) {
				int barWidth = (int)(10 * XscaleFactor);
				int barHeight = (int)(0.75 * screenHeight);
				int healthHeight = (int) (barHeight * ((float) bossEntity2.getCurrentHealth() / bossEntity2.getMaxHealth()));
				int barGap = (int)(6 * XscaleFactor);
				int borderWidth = 2;
				Paint healthPaint = new Paint();
				healthPaint.setColor(Color.GREEN);
				Paint lostHealthPaint = new Paint();
				lostHealthPaint.setColor(Color.RED);
				// Boss 2's bar sits one bar width plus one gap left of boss 1's. With XscaleFactor
				// 1, boss 1 spans x from screenWidth-16 to screenWidth-6, and boss 2 from
				// screenWidth-42 to screenWidth-32.
				Rect lostHealthRect = new Rect(screenWidth-barWidth*3-barGap*2, screenHeight/2 - barHeight/2, screenWidth-barWidth*2-barGap*2, screenHeight/2+barHeight/2);
				Rect healthRect = new Rect(screenWidth-barWidth*3-barGap*2, screenHeight/2-healthHeight/2, screenWidth-barWidth*2-barGap*2, screenHeight/2+healthHeight/2);
				c.drawRect(screenWidth-barWidth*3-barGap*2-4, screenHeight/2 - barHeight/2-4, screenWidth-barWidth*2-barGap*2+4, screenHeight/2 + barHeight/2+4, bgPaint2);
				c.drawRect(screenWidth-barWidth*3-barGap*2-borderWidth, screenHeight/2 - barHeight/2-borderWidth, screenWidth-barWidth*2-barGap*2+borderWidth, screenHeight/2 + barHeight/2+borderWidth, bgPaint);
				c.drawRoundRect(new RectF(lostHealthRect), 6, 16, lostHealthPaint);
				c.drawRoundRect(new RectF(healthRect), 6, 16, healthPaint);
			}
		}
	}
}
