/*
 * Looks up fifteen views of a list row by resource id and stores them in the holder's fields, then
 * clears those fields again on unbind. The constructor must receive the row's root view as source,
 * and each lookup fails at once if the id is absent from that layout or the view has another type.
 * The holder is kept until unbind, which is the only path that releases the views and may run only
 * once.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class WatchOptionHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    private WatchOptionHolder target;

    @UiThread
    public WatchOptionHolder_ViewBinding(WatchOptionHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws rather than returning null when the id is missing or the
        // view is not of the given class, so every field below is non-null after construction; the
        // quoted text only names the field in that error.
        target.tvRailsTag = Utils.findRequiredViewAsType(source, R.id.tv_rails_tag, "field 'tvRailsTag'", TextView.class);
        target.tvCircleBorder = Utils.findRequiredViewAsType(source, R.id.tv_circle_border, "field 'tvCircleBorder'", TextView.class);
        target.tvRalisTalk = Utils.findRequiredViewAsType(source, R.id.tv_ralis_talk, "field 'tvRalisTalk'", TextView.class);
        target.tvRailsShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_show_address, "field 'tvRailsShowAddress'", TextView.class);
        target.tvStatusShowRails = Utils.findRequiredViewAsType(source, R.id.tv_status_show_rails, "field 'tvStatusShowRails'", TextView.class);
        target.ivStatusShowRalis = Utils.findRequiredViewAsType(source, R.id.iv_status_show_ralis, "field 'ivStatusShowRalis'", ImageView.class);
        target.tvEditRalis = Utils.findRequiredViewAsType(source, R.id.tv_edit_ralis, "field 'tvEditRalis'", TextView.class);
        target.ivEditRalis = Utils.findRequiredViewAsType(source, R.id.iv_edit_ralis, "field 'ivEditRalis'", ImageView.class);
        target.tvDeleteRalis = Utils.findRequiredViewAsType(source, R.id.tv_delete_ralis, "field 'tvDeleteRalis'", TextView.class);
        target.ivDeleteRalis = Utils.findRequiredViewAsType(source, R.id.iv_delete_ralis, "field 'ivDeleteRalis'", ImageView.class);
        target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
        target.editRalisLl = Utils.findRequiredViewAsType(source, R.id.edit_ralis_ll, "field 'editRalisLl'", LinearLayout.class);
        target.deleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchOptionHolder target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to the row views, so the views are no
        // longer reachable through the holder after unbinding.
        target.tvRailsTag = null;
        target.tvCircleBorder = null;
        target.tvRalisTalk = null;
        target.tvRailsShowAddress = null;
        target.tvStatusShowRails = null;
        target.ivStatusShowRalis = null;
        target.tvEditRalis = null;
        target.ivEditRalis = null;
        target.tvDeleteRalis = null;
        target.ivDeleteRalis = null;
        target.statusLl = null;
        target.editRalisLl = null;
        target.deleteLl = null;
        target.tvStart = null;
        target.tvEnd = null;
    }
}
