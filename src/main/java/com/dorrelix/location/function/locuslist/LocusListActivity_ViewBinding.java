/*
 * Binds LocusListActivity's bottom layout view and clears it on unbind. The one-argument
 * constructor uses the window's decor view as the search root, and unbind throws if called a
 * second time.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusListActivity_ViewBinding implements Unbinder {
  private LocusListActivity target;

  @UiThread
  public LocusListActivity_ViewBinding(LocusListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusListActivity_ViewBinding(LocusListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, so a missing bottom bar fails at bind time.
    target.bottom_layout = Utils.findRequiredView(source, R.id.view_bottom_layout, "field 'bottom_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_layout = null;
  }
}
