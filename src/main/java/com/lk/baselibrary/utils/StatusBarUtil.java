package com.lk.baselibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colours: transparent over the content (immersive) or a solid colour.
 */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        immersiveOnlyStatus(activity);
    }

    public static void immersiveOnlyStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setColor(Activity activity, int color) {
        setColorNoTranslucent(activity, color);
    }

    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucent(Activity activity, int alpha) {
        setColorNoTranslucent(activity, Color.argb(alpha, 0, 0, 0));
    }

    public static View createTranslucentStatusBarView(Activity activity, int alpha) {
        View view = new View(activity);
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        return view;
    }
}
