/*
 * A horizontal popup holding a message box and a continue button that hides it; setText swaps the
 * message, and onMeasure keeps the popup no wider than mMaxWidth.
 */
package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupView extends LinearLayout {
    /**
     * Width cap in pixels, applied in onMeasure; the text box is set 250 narrower, at 450.
     */
    private int mMaxWidth = 700;
    private String msg = "temp";
    private ImageButton continueButton;
    private TextView textView;

    public float screenWidth;
    public float screenHeight;

    public PopupView(Context context, int screenWidth, int screenHeight) {
        super(context);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.setOrientation(HORIZONTAL);

        createLayoutElements(this, context);
    }

    private void createLayoutElements(LinearLayout layout, Context context) {
        layout.setBackgroundResource(R.drawable.popup_bg);

        textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.popup_text_bg);
        textView.setPadding(40, 40, 40, 40);
        textView.setGravity(Gravity.CENTER);
        // Size is in raw pixels, so it does not scale with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        textView.setWidth(mMaxWidth - 250);
        textView.setText(msg);
        layout.addView(textView);

        continueButton = new ImageButton(context);
        continueButton.setBackgroundResource(R.drawable.popup_continue);
        // Hides with GONE, so the popup also stops taking layout space.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInvisible();
            }
        });

        layout.setGravity(Gravity.CENTER);
        layout.addView(continueButton);
    }

    public void setText(String newMsg) {
        msg = newMsg;
        textView.setText(msg);
    }

    private void setInvisible() {
        this.setVisibility(GONE);
    }

    /**
     * Runs the normal measure, then trims only the reported width to mMaxWidth; the height and the
     * children's measurements stay as measured.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getMeasuredWidth() > mMaxWidth) {
            setMeasuredDimension(mMaxWidth, getMeasuredHeight());
        }
    }
}
