/*
 * Binds the fragment's RecyclerView from a given root view and clears it on unbind. The view must
 * exist with id rv_list and be a RecyclerView, or binding fails.
 */
package com.dorrelix.mine.function.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class DevicesFragment_ViewBinding implements Unbinder {
    private DevicesFragment target;

    @UiThread
    public DevicesFragment_ViewBinding(DevicesFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesFragment target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
