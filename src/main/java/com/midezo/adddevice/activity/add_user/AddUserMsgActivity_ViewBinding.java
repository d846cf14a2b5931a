/*
 * Wires AddUserMsgActivity's three text fields to views under a root view and routes clicks on the
 * finish button to complete(). Unlike on the device screen, the button is not stored in the
 * activity. Only this object keeps it, in finishView, so that unbind() can remove the listener.
 * unbind() may run once; a second call throws.
 */
package com.midezo.adddevice.activity.add_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddUserMsgActivity_ViewBinding implements Unbinder {
  private AddUserMsgActivity target;

  private View finishView;

  @UiThread
  public AddUserMsgActivity_ViewBinding(AddUserMsgActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserMsgActivity_ViewBinding(final AddUserMsgActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_confirm_phone_number, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_user_msg_btn_finish, "method 'complete'");
    finishView = view;
    // The debounced listener turns rapid repeat taps into a single complete() call rather than
    // starting several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNumber = null;
    target.etConfirmNumber = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
