/*
 * Connects the fifteen view fields of ChildWatchAdapter.ViewHolder to the views inside one rail
 * row and clears them again in unbind. The source is the item view that the ViewHolder constructor
 * passes to ButterKnife.bind, so lookups are limited to that row. There are no click bindings,
 * which means unbind only nulls the fields. The adapter attaches its own listeners at bind time.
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

public class ChildWatchAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ChildWatchAdapter.ViewHolder target;

    @UiThread
    public ChildWatchAdapter$ViewHolder_ViewBinding(ChildWatchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different class; the
        // quoted field name appears in that message.
        target.tvRailsTag = Utils.findRequiredViewAsType(source, R.id.tv_rails_tag, "field 'tvRailsTag'", TextView.class);
        target.tvCircleBorder = Utils.findRequiredViewAsType(source, R.id.tv_circle_border, "field 'tvCircleBorder'", TextView.class);
        target.tvRalisTalk = Utils.findRequiredViewAsType(source, R.id.tv_ralis_talk, "field 'tvRalisTalk'", TextView.class);
        target.tvRailsShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_show_address, "field 'tvRailsShowAddress'", TextView.class);
        // The mapping runs by id, not by field name; for example, tv_status_show_ralis feeds
        // tvStatusShowRails, so renaming a field alone does not change which view it gets.
        target.tvStatusShowRails = Utils.findRequiredViewAsType(source, R.id.tv_status_show_ralis, "field 'tvStatusShowRails'", TextView.class);
        target.ivStatusShowRalis = Utils.findRequiredViewAsType(source, R.id.iv_status_show_ralis, "field 'ivStatusShowRalis'", ImageView.class);
        target.tvEditRalis = Utils.findRequiredViewAsType(source, R.id.tv_edit_ralis, "field 'tvEditRalis'", TextView.class);
        target.ivEditRalis = Utils.findRequiredViewAsType(source, R.id.iv_edit_ralis, "field 'ivEditRalis'", ImageView.class);
        target.tvDeleteRalis = Utils.findRequiredViewAsType(source, R.id.tv_delete_ralis, "field 'tvDeleteRalis'", TextView.class);
        target.ivDeleteRalis = Utils.findRequiredViewAsType(source, R.id.iv_delete_ralis, "field 'ivDeleteRalis'", ImageView.class);
        // These three containers are the clickable areas that ChildWatchAdapter wires to its
        // status, edit and delete listeners.
        target.statusLl = Utils.findRequiredViewAsType(source, R.id.ll_status_ralis, "field 'statusLl'", LinearLayout.class);
        target.editRalisLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_ralis, "field 'editRalisLl'", LinearLayout.class);
        target.deleteLl = Utils.findRequiredViewAsType(source, R.id.ll_delete_ralis, "field 'deleteLl'", LinearLayout.class);
        // The ids tv_radils_start and tv_radils_end fill tvStart and tvEnd, which show the rail's
        // start and end times.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_radils_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_radils_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildWatchAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets a recycled or discarded holder release its row views.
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
