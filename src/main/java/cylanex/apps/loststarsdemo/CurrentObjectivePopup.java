package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * CurrentObjectivePopup
 * 
 * A popup window that contains all of the text for the current objective. 
 * The orientation of this popup is horizontal, with the text centered. 
 *
 */
public class CurrentObjectivePopup extends LinearLayout 
{
    private String msg = "";
	private AutoResizeTextView tex;
    private int mMaxWidth;
    public float screenWidth, screenHeight;

    /**
     * Width is capped at five eighths of the screen. For example, a width of 1280 gives 800.
     */
    public CurrentObjectivePopup(Context context, int w, int h) 
    {
        super(context);
        screenWidth = w;
        screenHeight = h;
        mMaxWidth = (w * 5) / 8;
        setOrientation(HORIZONTAL);
    	
        tex = new AutoResizeTextView(context);
        tex.setText(msg);
        tex.setGravity(Gravity.CENTER);
        tex.setTextSize(28);
        tex.setTextColor(Color.GREEN);
        addView(tex);
    }
    
    //changes the text
    public void setText (String newMsg)
    {
    	tex.setText(newMsg);
    }
    
    //changes the text color
    public void setColor(int color)
    {
    	tex.setTextColor(color);
    }

    //sets the text visible
    public void show()
    {
    	tex.setVisibility(VISIBLE);
    }
    
    //sets the text invisible
    public void hide()
    {
    	tex.setVisibility(GONE);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        if (getMeasuredWidth() > mMaxWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
