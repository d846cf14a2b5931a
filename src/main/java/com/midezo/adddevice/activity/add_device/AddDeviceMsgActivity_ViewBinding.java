/*
 * Connects AddDeviceMsgActivity's annotated fields to views found under a root view, routes clicks
 * on the next button to next(), and undoes all of that in unbind(). A lookup throws an exception
 * naming the field when a required id is missing or has the wrong type. The click view is kept in
 * its own field so unbind() can still detach the listener after the activity's field has been
 * cleared.
 */
package com.midezo.adddevice.activity.add_device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddDeviceMsgActivity_ViewBinding implements Unbinder {
  private AddDeviceMsgActivity target;

  private View btnNextClickView;

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(AddDeviceMsgActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(final AddDeviceMsgActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number, "field 'etNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number_confirm, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_device_msg_btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.add_device_msg_btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // next() once rather than sending two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceMsgActivity target = this.target;
    // A second unbind() is rejected rather than ignored, since target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.etConfirmNumber = null;
    target.btnNext = null;

    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
