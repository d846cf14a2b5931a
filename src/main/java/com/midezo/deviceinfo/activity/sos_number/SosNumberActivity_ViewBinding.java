/*
 * Binds SosNumberActivity's single RecyclerView field by id and clears it again through
 * ButterKnife's Unbinder interface. unbind nulls the field and forgets the target.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class SosNumberActivity_ViewBinding implements Unbinder {
  private SosNumberActivity target;

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target) {
    // With no explicit root, the view is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.sos_number_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosNumberActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
