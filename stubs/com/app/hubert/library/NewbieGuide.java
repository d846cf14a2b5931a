// Stand-in for NewbieGuide (com.app.hubert:NewbieGuide, not served): shows a guide layout over the
// activity once per label (remembered in the app's preferences); its "next" view, or any tap when
// cancelable everywhere, removes it. Highlights are not drawn.
package com.app.hubert.library;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NewbieGuide {
    private final Activity activity;
    private String label;
    private boolean everyWhereCancelable = true;
    private int layoutRes;
    private int[] removeIds = new int[0];
    private OnGuideChangedListener listener;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public NewbieGuide setEveryWhereCancelable(boolean cancelable) {
        this.everyWhereCancelable = cancelable;
        return this;
    }

    public NewbieGuide addHighLight(View view, HighLight.Type type) {
        return this;
    }

    public NewbieGuide setLayoutRes(int layoutRes, int... removeIds) {
        this.layoutRes = layoutRes;
        this.removeIds = removeIds;
        return this;
    }

    /** Shows the guide unless its label was shown before; null then. */
    public Controller show() {
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        if (shown.getBoolean(label, false)) {
            return null;
        }
        shown.edit().putBoolean(label, true).apply();
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        View guide = LayoutInflater.from(activity).inflate(layoutRes, content, false);
        final Controller controller = new Controller(guide, listener);
        View.OnClickListener remove = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.remove();
            }
        };
        for (int id : removeIds) {
            View button = guide.findViewById(id);
            if (button != null) {
                button.setOnClickListener(remove);
            }
        }
        if (everyWhereCancelable) {
            guide.setOnClickListener(remove);
        }
        content.addView(guide);
        if (listener != null) {
            listener.onShowed(controller);
        }
        return controller;
    }
}
