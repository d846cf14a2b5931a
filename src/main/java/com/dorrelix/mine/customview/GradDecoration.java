/*
 * Draws grid dividers between the items of a RecyclerView laid out in three columns, a count fixed
 * in the drawing code. getItemOffsets gives every item mDividerHeight pixels of space on its right
 * and bottom. onDraw fills that space with one pass of horizontal strips and one pass of vertical
 * strips over the attached children, in child order.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class GradDecoration extends RecyclerView.ItemDecoration {

    private Paint mDividerPaint;
    private int mDividerHeight;
    private int color;

    public GradDecoration(Context context, @ColorRes int color, int showHeight) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(ContextCompat.getColor(context, color));
        mDividerHeight = showHeight;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        drawHorizopntal(c, parent);
        drawVertical(c, parent);

    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine","verticalLine:"+childCount);

        // The counter is bumped before the test, so the check sees the 1-based index. Child index
        // 2 gives 3, which is not below 3 and is divisible by 3, so it is skipped. Every third
        // child, the last in each row, gets no right-hand line.
        for (int i = 0; i < childCount; ) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int top = childView.getTop() - params.topMargin;
            int bottom = childView.getBottom() + params.bottomMargin;
            int left = childView.getRight() + params.rightMargin;
            int right = childView.getRight() + params.rightMargin + mDividerHeight;

            i+=1;
            if(i<3
                    ||i%3!=0
                    )
            c.drawRect(left, top, right, bottom, mDividerPaint);
        }

    }

    private void drawHorizopntal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.d("verticalLine","HorizopntalLine:"+childCount);

        // Only children in completed rows of three get a bottom line. With 8 children this is 8/3
        // = 2 rows, so indices 0-5 draw and indices 6 and 7 do not.
        int jiaoshu = childCount/3;
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int left = childView.getLeft() - params.leftMargin;
            // The strip extends mDividerHeight past the child's right edge, so it also fills the
            // corner where it meets the vertical strip.
            int right = childView.getRight() + mDividerHeight + params.rightMargin;
            int top = childView.getBottom() + params.bottomMargin;
            int bottom = childView.getBottom() + params.bottomMargin + mDividerHeight;

            if (i < jiaoshu * 3) {
                c.drawRect(left, top, right, bottom, mDividerPaint);
                Log.d("verticalLine","HorizopntalLine:"+childCount);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets both gaps, including those where onDraw draws nothing, so spacing stays
        // uniform.
        outRect.bottom = mDividerHeight;
        outRect.right = mDividerHeight;

    }
}
