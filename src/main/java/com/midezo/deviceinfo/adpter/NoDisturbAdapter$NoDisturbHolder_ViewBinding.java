/*
 * Binds the toggle image and the time and week labels of a NoDisturbAdapter.NoDisturbHolder by
 * view id, and clears them on unbind. Unbind works once per binding, and a second call throws.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class NoDisturbAdapter$NoDisturbHolder_ViewBinding implements Unbinder {
    private NoDisturbAdapter.NoDisturbHolder target;

    @UiThread
    public NoDisturbAdapter$NoDisturbHolder_ViewBinding(NoDisturbAdapter.NoDisturbHolder target, View source) {
        this.target = target;

        // The toggle is an ImageView. A missing id, or a view of another type, makes the lookup
        // throw.
        target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_no_disturb, "field 'mSwitchCompat'", ImageView.class);
        target.mTvNoDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_time, "field 'mTvNoDisturbTime'", TextView.class);
        target.mTvNoDisturbWeek = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_week, "field 'mTvNoDisturbWeek'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDisturbAdapter.NoDisturbHolder target = this.target;
        // Clearing target before the fields is what makes the repeated-unbind check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchCompat = null;
        target.mTvNoDisturbTime = null;
        target.mTvNoDisturbWeek = null;
    }
}
