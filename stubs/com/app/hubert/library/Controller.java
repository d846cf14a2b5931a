// Stand-in for NewbieGuide's Controller (com.app.hubert:NewbieGuide, not served): the guide on
// show, which can be removed.
package com.app.hubert.library;

import android.view.View;
import android.view.ViewGroup;

public class Controller {
    private final View guide;
    private final OnGuideChangedListener listener;

    Controller(View guide, OnGuideChangedListener listener) {
        this.guide = guide;
        this.listener = listener;
    }

    public void remove() {
        if (guide.getParent() != null) {
            ((ViewGroup) guide.getParent()).removeView(guide);
            if (listener != null) {
                listener.onRemoved(this);
            }
        }
    }
}
