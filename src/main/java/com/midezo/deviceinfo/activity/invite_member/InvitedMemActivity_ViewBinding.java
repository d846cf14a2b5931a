/*
 * Binds InvitedMemActivity's views: it fills the number field and confirm button from the layout
 * and sends taps on that button to ensure(). unbind() clears those fields and the listener, and a
 * second call throws.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class InvitedMemActivity_ViewBinding implements Unbinder {
  private InvitedMemActivity target;

  /**
   * Keeps the button so unbind() can remove its click listener.
   */
  private View view2131427584;

  @UiThread
  public InvitedMemActivity_ViewBinding(InvitedMemActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedMemActivity_ViewBinding(final InvitedMemActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.invited_mem_et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invited_mem_btn_ensure, "field 'btnEnsure' and method 'ensure'");
    target.btnEnsure = Utils.castView(view, R.id.invited_mem_btn_ensure, "field 'btnEnsure'", Button.class);
    view2131427584 = view;
    // A debouncing listener drops repeat taps that arrive before the first is handled, which keeps
    // a double tap from firing two invite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedMemActivity target = this.target;
    // Clearing twice is treated as a misuse and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnEnsure = null;

    view2131427584.setOnClickListener(null);
    view2131427584 = null;
  }
}
