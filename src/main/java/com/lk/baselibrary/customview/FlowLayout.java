package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out in rows, wrapping to a new row when the width is used up.
 * generateButtons fills it with one tappable text per string.
 */
public class FlowLayout extends ViewGroup {

    private final int gap;
    private int mTextSize = 14;
    private OnClickListener mListener;

    public interface OnClickListener {
        void onClick(TextView v, int position);

        void onClick(List<View> btns, List<Integer> index, List<String> content);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (10 * getResources().getDisplayMetrics().density);
    }

    /** @param size text size in sp of the buttons made by generateButtons */
    public void setmTextSize(int size) {
        mTextSize = size;
    }

    public void setmListener(OnClickListener listener) {
        mListener = listener;
    }

    /** One button per text; the four values are the padding of each button in px. */
    public void generateButtons(String[] texts, int left, int top, int right, int bottom) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final TextView tv = new TextView(getContext());
            final int position = i;
            tv.setText(texts[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tv.setTextColor(0xFF333333);
            tv.setPadding(left, top, right, bottom);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(gap);
            bg.setStroke(Math.max(1, gap / 10), 0xFFCCCCCC);
            tv.setBackground(bg);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(tv, position);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = placeChildren(width, false);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    /** Walks the children row by row; lays them out if layout is true. Returns the used height. */
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
