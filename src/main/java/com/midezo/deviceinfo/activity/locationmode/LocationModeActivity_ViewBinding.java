/*
 * Binds LocationModeActivity's radio group and its three mode buttons from the layout into the
 * activity's fields. unbind() nulls them again and throws if it is called a second time. No click
 * listeners are set here; the activity attaches its own change listener.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LocationModeActivity_ViewBinding implements Unbinder {
  private LocationModeActivity target;

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_location_mode, "field 'radioGroup'", RadioGroup.class);
    target.rb_high = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rb_high'", RadioButton.class);
    target.rb_simple = Utils.findRequiredViewAsType(source, R.id.rb_simple, "field 'rb_simple'", RadioButton.class);
    target.rb_saving = Utils.findRequiredViewAsType(source, R.id.rb_saving, "field 'rb_saving'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModeActivity target = this.target;
    // A second unbind is rejected, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_high = null;
    target.rb_simple = null;
    target.rb_saving = null;
  }
}
