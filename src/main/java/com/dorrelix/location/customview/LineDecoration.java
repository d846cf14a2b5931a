package com.dorrelix.location.customview;

import android.content.Context;
import android.support.annotation.ColorRes;

/**
 * Divider of the safe-zone list: the app's list divider (a line of the given colour and height).
 */
public class LineDecoration extends com.dorrelix.mine.customview.LineDecoration {

    public LineDecoration(Context context, @ColorRes int color, int showHeight) {
        super(context, color, showHeight);
    }
}
