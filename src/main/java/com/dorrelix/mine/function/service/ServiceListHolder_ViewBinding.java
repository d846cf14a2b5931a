/*
 * Finds the title and info text views inside a service row, stores them on the holder, and clears
 * them on unbind. If either view is missing or of another type, findRequiredViewAsType throws with
 * the field's name. A second unbind throws, because the first call clears target.
 */
package com.dorrelix.mine.function.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class ServiceListHolder_ViewBinding implements Unbinder {
  private ServiceListHolder target;

  @UiThread
  public ServiceListHolder_ViewBinding(ServiceListHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvInfo = null;
  }
}
