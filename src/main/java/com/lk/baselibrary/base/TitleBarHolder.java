package com.lk.baselibrary.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lk.baselibrary.customview.TitlebarView;

/**
 * Puts a screen's layout under the shared title bar, unless the screen asked for none.
 */
public final class TitleBarHolder {

    private TitleBarHolder() {
    }

    public static View wrap(Activity activity, int layoutResID, TitlebarView titlebarView) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titlebarView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = LayoutInflater.from(activity).inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public static void finishOnLeft(final Activity activity, TitlebarView titlebarView) {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
