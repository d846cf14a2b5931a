package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Button with rounded ends, a normal and a pressed colour and a centred text (android:text in a
 * layout). Colours set by setBackgroundColor(int, int) apply on refresh().
 */
public class FilletButton extends FrameLayout {

    private final TextView textView;
    private int normalColor = 0xFFFF9933;
    private int pressedColor = 0xFFE6802E;

    public FilletButton(Context context) {
        this(context, null);
    }

    public FilletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        textView.setText(a.getText(0));
        a.recycle();
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (getBackground() == null) {
            refresh();
        }
    }

    public FilletButton setText(String text) {
        textView.setText(text);
        return this;
    }

    public FilletButton setText(int resId) {
        textView.setText(resId);
        return this;
    }

    /** @param colorRes colour resource of the text */
    public void setTextColor(int colorRes) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Colour resources for the normal and the pressed state; shown after refresh(). */
    public void setBackgroundColor(int normalColorRes, int pressedColorRes) {
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        pressedColor = ContextCompat.getColor(getContext(), pressedColorRes);
    }

    public void refresh() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, rounded(pressedColor));
        background.addState(new int[]{}, rounded(normalColor));
        setBackground(background);
        invalidate();
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // larger than half the height: drawn as a half circle at each end
        d.setCornerRadius(1000);
        return d;
    }
}
