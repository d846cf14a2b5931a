/*
 * Binds RegisterActivity's views by id, wires the address, agreement-label and checkbox clicks,
 * and undoes it all in unbind. Each required lookup throws if the view is missing or has another
 * type. The register button gets no click binding here because the activity sets its listener
 * itself in initFB.
 */
package com.midezo.adddevice.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0b02fa;

  private View view7f0b0311;

  private View view7f0b0085;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edPhome = Utils.findRequiredViewAsType(source, R.id.ed_register_phones, "field 'edPhome'", EditText.class);
    target.edPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_psw, "field 'edPSW'", EditText.class);
    target.edCFPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_confirm_psw, "field 'edCFPSW'", EditText.class);
    // One lookup serves both the field and its click method, and the view is kept so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvAddressName' and method 'getAddressName'");
    target.tvAddressName = Utils.castView(view, R.id.tv_register_address, "field 'tvAddressName'", TextView.class);
    view7f0b02fa = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddressName();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.regist = Utils.findRequiredViewAsType(source, R.id.fb_login2, "field 'regist'", FilletButton.class);
    view = Utils.findRequiredView(source, R.id.tv_user_book, "field 'tvBook' and method 'userBook'");
    target.tvBook = Utils.castView(view, R.id.tv_user_book, "field 'tvBook'", TextView.class);
    view7f0b0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBook();
      }
    });
    // The checkbox is bound only for its click method; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.checkBox_agree_reg, "method 'agreePrivacy'");
    view7f0b0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreePrivacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhome = null;
    target.edPSW = null;
    target.edCFPSW = null;
    target.tvAddressName = null;
    target.tvAreaCode = null;
    target.regist = null;
    target.tvBook = null;

    // Clearing the listeners drops the anonymous handlers, which hold the activity.
    view7f0b02fa.setOnClickListener(null);
    view7f0b02fa = null;
    view7f0b0311.setOnClickListener(null);
    view7f0b0311 = null;
    view7f0b0085.setOnClickListener(null);
    view7f0b0085 = null;
  }
}
