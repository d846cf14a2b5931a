/*
 * Fills the five view fields of a MocCountItem2Adapter.ViewHolder from one ranking row layout, and
 * runs from the holder's ButterKnife.bind call. unbind clears all five fields and the target. It
 * works only once: a second call finds target null and throws IllegalStateException.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocCountItem2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MocCountItem2Adapter.ViewHolder target;

  @UiThread
  public MocCountItem2Adapter$ViewHolder_ViewBinding(MocCountItem2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, and the error names the field.
    target.tvMocTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_topnumber, "field 'tvMocTopNumber'", TextView.class);
    // The header view is cast to CircleImageView, so the layout must hold that type under
    // civ_moc_header.
    target.mocHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_header, "field 'mocHeader'", CircleImageView.class);
    target.tvMocName = Utils.findRequiredViewAsType(source, R.id.tv_moc_name, "field 'tvMocName'", TextView.class);
    target.tvMocCTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_topnumber, "field 'tvMocCTopNumber'", TextView.class);
    target.tvMocCCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_count, "field 'tvMocCCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocCountItem2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMocTopNumber = null;
    target.mocHeader = null;
    target.tvMocName = null;
    target.tvMocCTopNumber = null;
    target.tvMocCCount = null;
  }
}
