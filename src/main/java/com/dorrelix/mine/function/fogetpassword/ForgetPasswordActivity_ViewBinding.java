/*
 * Binds the activity's fields to views by id, attaches click handlers, and undoes both in unbind.
 * Required lookups throw, naming the field or method, when a view is missing or has the wrong
 * type, so the layout must contain every id used here. Three views get debounced handlers that
 * call address, delText and scan, and those views are kept so unbind can detach them.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;
import com.lk.baselibrary.customview.FilletButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View addressClickView;

  private View delClickView;

  private View scanClickView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the decor view tree, so it works only after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.llForgetImei = Utils.findRequiredViewAsType(source, R.id.ll_forget_imei, "field 'llForgetImei'", LinearLayout.class);
    target.llforget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llforget'", LinearLayout.class);
    View view;
    // tvAddress is both a bound field and the address click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_forget_address, "field 'tvAddress' and method 'address'");
    target.tvAddress = Utils.castView(view, R.id.tv_forget_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    // The debouncing handler ignores clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap calls address once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phones, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_del, "field 'tvDel' and method 'delText'");
    target.tvDel = Utils.castView(view, R.id.iv_forget_del, "field 'tvDel'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delText();
      }
    });
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.mine_forget_account, "field 'ed_account'", EditText.class);
    target.ed_register_code = Utils.findRequiredViewAsType(source, R.id.mine_forget_register_code, "field 'ed_register_code'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.mine_forget_phone, "field 'ed_phone'", EditText.class);
    target.edNewPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_new_psd, "field 'edNewPsd'", EditText.class);
    target.edCfPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_cofirm_psd, "field 'edCfPsd'", EditText.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShow'", TextView.class);
    target.fbNext = Utils.findRequiredViewAsType(source, R.id.fl_forget_next, "field 'fbNext'", FilletButton.class);
    target.fbSure = Utils.findRequiredViewAsType(source, R.id.fl_forget_sure, "field 'fbSure'", FilletButton.class);
    // The scan view is kept only as a click target; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.iv_forget_scan, "method 'scan'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.llForgetImei = null;
    target.llforget = null;
    target.tvAddress = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.tvDel = null;
    target.ed_account = null;
    target.ed_register_code = null;
    target.ed_phone = null;
    target.edNewPsd = null;
    target.edCfPsd = null;
    target.tvShow = null;
    target.fbNext = null;
    target.fbSure = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
  }
}
