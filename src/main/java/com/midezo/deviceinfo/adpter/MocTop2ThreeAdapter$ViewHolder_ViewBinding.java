/*
 * Binds the four views of a MocTop2ThreeAdapter.ViewHolder from an inflated item view, and clears
 * them again on unbind. The constructor finds each view by id and casts it into the holder's
 * field, and unbind nulls the same four fields. Each binding allows one unbind only, because a
 * second call finds no target and throws.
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
import com.lk.baselibrary.customview.CircleImageView;

public class MocTop2ThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MocTop2ThreeAdapter.ViewHolder target;

    @UiThread
    public MocTop2ThreeAdapter$ViewHolder_ViewBinding(MocTop2ThreeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, when the id is missing from the
        // view passed in or the view found has another type.
        target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_top_three_header, "field 'civHeader'", CircleImageView.class);
        target.tvMocTopName = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_name, "field 'tvMocTopName'", TextView.class);
        target.tvMocTopCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_count, "field 'tvMocTopCount'", TextView.class);
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MocTop2ThreeAdapter.ViewHolder target = this.target;
        // The target is copied and cleared before the fields are nulled, so a repeated unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHeader = null;
        target.tvMocTopName = null;
        target.tvMocTopCount = null;
        target.ivTopIcon = null;
    }
}
