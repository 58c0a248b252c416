/*
 * Shows queued Dialogue lines one at a time in a horizontal popup made of a box, holding a
 * portrait and auto-resizing text, and a next button. addDialogue takes the caller's LinkedList by
 * reference and shows its head without removing it. Each next click pops that head once and then
 * shows and removes the following line, hiding the popup when nothing is left. Sizes scale from a
 * 1280x720 reference, and the popup's width is capped at mMaxWidth.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * DialoguePopup
 * 
 * This pop-up will hold our various conversations. 
 * 
 *
 */
public class DialoguePopup extends LinearLayout
{
	private int mMaxWidth;
	private ImageView portrait;
	private AutoResizeTextView dialogue;
    private String msg = "temp";
    private LinearLayout boxLayout;
    private ImageButton nextButton;
    private LinkedList <Dialogue> dialogueList;
    /**
     * Scale factors are screen size over the 1280x720 reference; on a 1920x1080 screen both are
     * 1.5.
     */
    public float screenWidth, screenHeight, XscaleFactor, YscaleFactor;
	public int sWidth, sHeight;
	/**
	 * True only while the line on screen is still at the head of the list, that is, after
	 * setDialogue and before the first click.
	 */
	private boolean firstDialogue = false;
    
    //constructor
    public DialoguePopup(Context context, int w, int h) 
    {
        super(context);
        setInvisible();	
        dialogueList = new LinkedList <Dialogue>();
        screenWidth = w;
        screenHeight = h;
        sWidth = 1280;
        sHeight = 720;
        YscaleFactor = screenHeight / sHeight;
        XscaleFactor = screenWidth / sWidth;
        // For example, with an X scale of 1.5, mMaxWidth is 1350 and the box below is 1080 pixels
        // wide, 80 percent of it.
        mMaxWidth = (int) (900 * XscaleFactor);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
        		(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and are not scaled.
        params.setMargins(5, 5, 5, 50);
        setLayoutParams(params);
        setOrientation(HORIZONTAL);
        
        //create box/boxlayout
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER_VERTICAL);
      	boxLayout.setPadding(15, 10, 0, 10);
      	RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams((int) (mMaxWidth * 0.8), 
      			LayoutParams.WRAP_CONTENT);
        boxLayout.setLayoutParams(boxParams);
        createBoxLayoutElements(boxLayout, context);
        addView(boxLayout);
        
        //create next button
        nextButton = new ImageButton(context);
        nextButton.setBackgroundResource(R.drawable.ui_dialogue_next_button);
      	LayoutParams widgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button scales from 67x124 only on screens wider than the reference; for example, a
        // scale of 1.5 gives 100x186. Otherwise its width stays 67 and its height wraps.
        if (XscaleFactor > 1)
        	widgParams = new LayoutParams((int)(67*XscaleFactor), (int)(124*YscaleFactor));
        else
        	widgParams = new LayoutParams(67, LayoutParams.WRAP_CONTENT);
      	nextButton.setLayoutParams(widgParams);
      	
      	// For example, with list [A, B], addDialogue shows A; the first click pops A and then
      	// shows B, popping B as well, so the list is empty; the next click finds it empty and
      	// hides the popup.
      	nextButton.setOnClickListener(new OnClickListener() 
      	{
      		public void onClick(View v) 
      		{
      			//drop the line shown by setDialogue, then advance to the next one
      			if (firstDialogue)
      				dialogueList.pop();
      			firstDialogue = false;
      			updateDialogue();
      		}
      	});
      	
      	setGravity(Gravity.CENTER);
        addView(nextButton);
    }
    
    //creates the elements of the box layout
    private void createBoxLayoutElements(LinearLayout lay, Context con)
    {
        lay.setBackgroundResource(R.drawable.dialogue_blue_bg);
        
    	portrait = new ImageView(con);
	// The starting portrait is shown only until the first line replaces it.
	portrait.setImageBitmap(
                BitmapFactory.decodeResource(
                con.getResources(), 
                R.drawable.portrait_adhara));
    	portrait.setScaleType(ImageView.ScaleType.FIT_XY);
    	LinearLayout.LayoutParams lp = 
    			new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
    					LayoutParams.WRAP_CONTENT);
    	lp.setMargins(0, 0, 10, 0);
        portrait.setLayoutParams(lp);
        
        dialogue = new AutoResizeTextView(con);
        dialogue.setBackgroundResource(R.drawable.dialogue_text_bg);
        dialogue.setPadding(10,0,10,5);
        dialogue.setGravity(Gravity.LEFT);
        dialogue.setTextSize(20);
        // The weight of 1.0 lets the text take the width left over after the portrait.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
    			LayoutParams.FILL_PARENT, 1.0f);
        params.setMargins(0, 5, 10, 5);
        dialogue.setLayoutParams(params);
        dialogue.setText(msg);
        
        lay.addView(portrait);
        lay.addView(dialogue);
    }
    
    public void setMaxTextSize(float max)
    {
    	dialogue.setMaxTextSize(max);
    }
    
    //sets the dialogue text
    public void setText (String newMsg)
    {
    	msg = newMsg;
    	dialogue.setText(msg);
    }
    
    //hides the pop-up
    private void setInvisible()
    {
    	setVisibility(View.GONE);
    }
    
    //adds a linked list of dialogues to show to the player
    public void addDialogue(LinkedList <Dialogue> diag)
    {
    	dialogueList = diag;
    	setDialogue();
    }
    
    /**
     * Unlike setDialogue, this removes the line it shows.
     */
    public void updateDialogue()
    {
	if (dialogueList.isEmpty()) //hide when there's no more dialogue to read
	{
		setInvisible();
	}
	else
	{
		Dialogue diag = dialogueList.pop();
	    	String characterName = diag.getCharacterName();
	    	Bitmap port = diag.getPortrait();
	    	String dialogueText = diag.getDialogue();
	    	portrait.setImageBitmap(port);
	    	// The speaker name is bold, and the name and the text each get their own font color;
	    	// the HTML string is turned into spans by Html.fromHtml.
	    	String text = "<font color=0x86A765><b>"+characterName+"</b></font><br><font color=0xFFFFCC>"+dialogueText+"</font>";
	    	dialogue.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
	}
    }
    
    //shows the first dialogue of the linked list in the pop-up without removing it.
    public void setDialogue()
    {
    	firstDialogue = true;
    	if (dialogueList.isEmpty()) //hide when there's no more dialogue to read
    	{
    		setInvisible();
    	}
    	else
    	{
    		Dialogue diag = dialogueList.peek();
	    	String characterName = diag.getCharacterName();
	    	Bitmap port = diag.getPortrait();
	    	String dialogueText = diag.getDialogue();
	    	portrait.setImageBitmap(port);
	    	String text = "<font color=0x86A765><b>"+characterName+"</b></font><br><font color=0xFFFFCC>"+dialogueText+"</font>";
	    	dialogue.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
    	}
    }
    
    /**
     * After normal measuring, only the reported width is clamped to mMaxWidth and the height is
     * kept; the children are not measured again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        if (getMeasuredWidth() > mMaxWidth) 
        {
            setMeasuredDimension(mMaxWidth, getMeasuredHeight());
        }
    }
}
