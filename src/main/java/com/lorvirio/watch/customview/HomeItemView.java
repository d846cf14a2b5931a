package com.lorvirio.watch.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the older home and settings pages: icon, title, a value beside the title, a value at
 * the right end and an unread count that shows only while above 0.
 */
public class HomeItemView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final TextView leftText;
    private final TextView rightText;
    private final TextView count;

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        addView(icon);
        text = new TextView(context);
        addView(text);
        leftText = new TextView(context);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        count = new TextView(context);
        count.setVisibility(GONE);
        addView(count);
    }

    public void setDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setText(String title) {
        text.setText(title);
    }

    public void setLeftText(String value) {
        leftText.setText(value);
    }

    public void setRightText(String value) {
        rightText.setText(value);
    }

    public void setMessageCount(int messages) {
        count.setText(String.valueOf(messages));
        count.setVisibility(messages > 0 ? VISIBLE : GONE);
    }
}
