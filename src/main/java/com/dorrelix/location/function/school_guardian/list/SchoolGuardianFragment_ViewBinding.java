/*
 * Binds the four views of SchoolGuardianFragment by id and sets them back to null on unbind.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolGuardianFragment_ViewBinding implements Unbinder {
    private SchoolGuardianFragment target;

    @UiThread
    public SchoolGuardianFragment_ViewBinding(SchoolGuardianFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type, so a layout
        // mismatch fails at bind time.
        target.rlChildWatch = Utils.findRequiredViewAsType(source, R.id.rl_child_watch, "field 'rlChildWatch'", RecyclerView.class);
        target.childSv = Utils.findRequiredViewAsType(source, R.id.sv_childwatch, "field 'childSv'", StatusView.class);
        target.childWatchRefresh = Utils.findRequiredViewAsType(source, R.id.child_watch_refresh, "field 'childWatchRefresh'", SmartRefreshLayout.class);
        target.llRefreshChild = Utils.findRequiredViewAsType(source, R.id.ll_refresh_child, "field 'llRefreshChild'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolGuardianFragment target = this.target;
        // A second unbind throws. Because target is nulled right after this check, every later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlChildWatch = null;
        target.childSv = null;
        target.childWatchRefresh = null;
        target.llRefreshChild = null;
    }
}
