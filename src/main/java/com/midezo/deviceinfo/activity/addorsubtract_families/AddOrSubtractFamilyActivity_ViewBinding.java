/*
 * ButterKnife binding for AddOrSubtractFamilyActivity. The constructor looks up the list and
 * status views in the given root and stores them on the activity, and unbind clears them again.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

public class AddOrSubtractFamilyActivity_ViewBinding implements Unbinder {
  private AddOrSubtractFamilyActivity target;

  @UiThread
  public AddOrSubtractFamilyActivity_ViewBinding(AddOrSubtractFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrSubtractFamilyActivity_ViewBinding(AddOrSubtractFamilyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch shows up at bind time.
    target.rvAorSFamily = Utils.findRequiredViewAsType(source, R.id.rv_a_or_s_family, "field 'rvAorSFamily'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.sv_family, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrSubtractFamilyActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAorSFamily = null;
    target.statusView = null;
  }
}
