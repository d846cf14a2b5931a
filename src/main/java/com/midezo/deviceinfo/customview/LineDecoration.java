package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * List divider: a line of the given colour and height (px) under each row, indented by the left
 * margin (dp); under the last row only when needFinalLine(true).
 */
public class LineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final float density;
    private int marginLeft;
    private boolean finalLine;

    public LineDecoration(Context context, @ColorInt int color, int height) {
        paint.setColor(color);
        this.height = height;
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setMarginLeft(int marginLeftDp) {
        marginLeft = (int) (marginLeftDp * density + 0.5f);
    }

    public void needFinalLine(boolean need) {
        finalLine = need;
    }

    private boolean hasLine(View view, RecyclerView parent) {
        return finalLine || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = hasLine(view, parent) ? height : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }
}
