package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout used as a button; disButton() disables it for a short time against repeated taps.
 */
public class TimerbuttonLayout extends LinearLayout {

    private static final long DISABLE_MILLIS = 2000;

    private final Runnable enable = new Runnable() {
        @Override
        public void run() {
            setEnabled(true);
        }
    };

    public TimerbuttonLayout(Context context) {
        this(context, null);
    }

    public TimerbuttonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disButton() {
        setEnabled(false);
        removeCallbacks(enable);
        postDelayed(enable, DISABLE_MILLIS);
    }
}
