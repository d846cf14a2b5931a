/*
 * Draws a horizontal divider of mDividerHeight pixels below each attached item of a RecyclerView,
 * inset 20 pixels from the padded left and right edges. The line goes into the bottom gap that
 * getItemOffsets reserves for every item.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineDecoration extends RecyclerView.ItemDecoration {

    private Paint mDividerPaint;
    private int mDividerHeight;

    public LineDecoration(Context context, @ColorRes int color, int showHeight){
        mDividerPaint=new Paint();
        mDividerPaint.setColor(ContextCompat.getColor(context,color));
        mDividerHeight=showHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            float top = childView.getBottom();
            float bottom=childView.getBottom()+mDividerHeight;
            // The last attached child is skipped, which is the last visible one rather than
            // necessarily the last adapter item; its gap is still reserved.
            if(i!=childCount-1)
                c.drawRect(left+20,top,right-20,bottom,mDividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom=mDividerHeight;
    }
}
