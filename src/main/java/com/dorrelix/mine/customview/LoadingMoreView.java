/*
 * Serves as the footer view for the pull-up-to-load layout of the tkrefreshlayout library: a
 * centred grey 16sp text label. It shows a load-more prompt while pulled up and a loading message
 * once the loading animation starts. The release, finish and reset callbacks leave the text
 * unchanged, and getView hands the library this view itself.
 */
package com.dorrelix.mine.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dorrelix.mine.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingMoreView extends AppCompatTextView implements IBottomView {

    public LoadingMoreView(Context context) {
        this(context, null);
    }

    public LoadingMoreView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain into the three-argument one, so the text styling is
        // applied however the view is created.
        this(context, attrs, 0);
    }

    public LoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(16);
        setTextColor(ContextCompat.getColor(context, R.color.module_mine_text_999999));
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
    }

    @Override
    public void onPullingUp(float v, float v1, float v2) {
        this.setText("加载更多");
    }

    @Override
    public void startAnim(float v, float v1) {
        this.setText("正在加载……");
    }

    @Override
    public void onPullReleasing(float v, float v1, float v2) {

    }


    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {
        return this;
    }
}
