/*
 * Connects HrViewHolder's three view fields to views in its row layout. The constructor finds each
 * required view by id under source and casts it to the field's type, and unbind sets the fields
 * back to null.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class HistoryRemarkAdapter$HrViewHolder_ViewBinding implements Unbinder {
  private HistoryRemarkAdapter.HrViewHolder target;

  @UiThread
  public HistoryRemarkAdapter$HrViewHolder_ViewBinding(HistoryRemarkAdapter.HrViewHolder target,
      View source) {
    this.target = target;

    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_search_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRemarkAdapter.HrViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.llAddress = null;
    target.tvAddress = null;
  }
}
