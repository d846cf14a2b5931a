/*
 * Draws a coloured header band with a text title above the first item of each run of consecutive
 * adapter items that share a title. getItemOffsets reserves mDecorationHeight pixels above such an
 * item, and onDraw paints the band and title into that gap. Both decide through getGroupTitle and
 * isFirstInGroup, which read mDecorationList by adapter position, so its entries must line up
 * one-to-one with the adapter's items. setDecorationList swaps the list without triggering a
 * redraw itself.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.lk.baselibrary.MyApplication;

import java.util.List;

public class DateDecoration extends RecyclerView.ItemDecoration {
    private List<Decoration> mDecorationList;
    public static final String ID_NULL="ID_NULL";
    public static final String TITLE_NULL="TITLE_NULL";

    private int mDecorationHeight;
    private Paint mDecorationPaint;
    private float mTextOffset ;

    private Paint mTextPaint;
    public DateDecoration(Context context, List<Decoration> datas, @ColorRes int decorationColor,
                          int decorationHeight, @ColorRes int textColor, float textSize){
        this.mDecorationList=datas;
        this.mDecorationHeight=decorationHeight;

        mDecorationPaint=new Paint();
        mDecorationPaint.setColor(ContextCompat.getColor(MyApplication.getContext(),decorationColor));
        mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ContextCompat.getColor(MyApplication.getContext(),textColor));
        mTextPaint.setTextSize(textSize);
        // The offset is half the font descent plus half the band height minus half the text size.
        // It serves both as the baseline's distance above the band bottom and as the left indent.
        // Example: height 60, size 30 and descent 8 give 4 + 30 - 15 = 19. mDecorationHeight/2 is
        // integer division, so an odd height loses half a pixel.
        mTextOffset=mTextPaint.getFontMetrics().descent/2;
        mTextOffset+=mDecorationHeight/2-mTextPaint.getTextSize()/2;
    }

    public void setDecorationList(List<Decoration> decorationList) {
        mDecorationList = decorationList;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();
        for(int i=0;i<childCount;i++){
            View childView = parent.getChildAt(i);
            int curPos = parent.getChildAdapterPosition(childView);
            String group = getGroupTitle(curPos);
            if(!TextUtils.isEmpty(group)&&isFirstInGroup(curPos)){
                // The band sits in the top gap that getItemOffsets reserved, ending at the child's
                // top edge.
                float decorationTop = childView.getTop()-mDecorationHeight;
                float decorationBottom = childView.getTop();
                c.drawRect(left,decorationTop,right,decorationBottom,mDecorationPaint);
                float y=decorationBottom-mTextOffset;
                c.drawText(group,left+mTextOffset,y,mTextPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int curPos = parent.getChildAdapterPosition(view);
        String group = getGroupTitle(curPos);
        // Items with no title get no header space, and that includes positions outside the list,
        // such as a detached view's -1.
        if(TextUtils.isEmpty(group))return;
        boolean isFirst = isFirstInGroup(curPos);
        if(isFirst){
            outRect.top = mDecorationHeight;
        }
    }


    /**
     * Position 0 always starts a group; a later position starts one when its title differs from
     * the previous item's. For example, titles A, A, B give false at 1 and true at 2. A null on
     * either side returns false.
     */
    private boolean isFirstInGroup(int curPos) {
        if(curPos ==0){
            return true;
        }else {

            int prePos = curPos - 1;
            String preTime = getGroupTitle(prePos);
            String curTime = getGroupTitle(curPos);
            if(preTime==null||curTime==null){
                return false;
            }else {
                return !preTime.equals(curTime);
            }
        }

    }



    private String getGroupTitle(int pos){
        // Returns null for an empty list or any out-of-range position, so callers never index past
        // the list.
        if(mDecorationList.size()==0||pos>=mDecorationList.size()||pos<0){
            return null;
        }
        return mDecorationList.get(pos).getTitle();
    }

}
