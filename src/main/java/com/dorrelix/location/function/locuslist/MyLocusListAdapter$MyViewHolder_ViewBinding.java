/*
 * Binds a MyLocusListAdapter.MyViewHolder's three row views from its item view and clears them
 * again. The constructor looks up each view by id and casts it, failing with the given field
 * description if a view is missing or of another type; unbind nulls the fields and may run only
 * once per binding.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class MyLocusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyLocusListAdapter.MyViewHolder target;

  @UiThread
  public MyLocusListAdapter$MyViewHolder_ViewBinding(MyLocusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTvLocusDate = Utils.findRequiredViewAsType(source, R.id.tv_locus_date, "field 'mTvLocusDate'", TextView.class);
    target.mTvLocusAmount = Utils.findRequiredViewAsType(source, R.id.tv_locus_amount, "field 'mTvLocusAmount'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_select_delete, "field 'ivSelectDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocusListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocusDate = null;
    target.mTvLocusAmount = null;
    target.ivSelectDot = null;
  }
}
