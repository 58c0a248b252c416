package cylanex.apps.loststarsdemo;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits its width and height. The size set
 * with setTextSize is the largest it starts from, and setMaxTextSize (in pixels, 0 for none) caps
 * it further.
 */
public class AutoResizeTextView extends TextView {

	private static final float MIN_TEXT_SIZE = 8;	//Smallest size, in pixels, the text shrinks to

	private float textSize;		//Size asked for through setTextSize, in pixels
	private float maxTextSize;	//Cap on the text size, in pixels; 0 for none

	public AutoResizeTextView(Context context) {
		super(context);
		textSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		textSize = getTextSize();
	}

	public void setMaxTextSize(float maxTextSize) {
		this.maxTextSize = maxTextSize;
		requestLayout();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
				bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
		super.onLayout(changed, left, top, right, bottom);
	}

	//Picks the largest size, up to the asked and capped one, at which the text fits the given area
	private void resizeText(int width, int height) {
		if (width <= 0 || height <= 0 || getText().length() == 0) {
			return;
		}
		float size = (maxTextSize > 0) ? Math.min(textSize, maxTextSize) : textSize;
		TextPaint paint = new TextPaint(getPaint());
		while (size > MIN_TEXT_SIZE) {
			paint.setTextSize(size);
			StaticLayout layout = new StaticLayout(getText(), paint, width,
					Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), true);
			if (layout.getHeight() <= height) {
				break;
			}
			size--;
		}
		if (size != getTextSize()) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
