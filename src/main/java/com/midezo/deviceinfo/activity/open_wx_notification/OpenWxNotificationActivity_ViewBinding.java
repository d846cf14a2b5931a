/*
 * Binds OpenWxNotificationActivity's six view fields from a root view and routes clicks on the
 * back icon, settings icon and main button to back, setUp and openNotify. The three clickable
 * views are kept so that unbind can remove their listeners. unbind also nulls every bound field on
 * the target.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class OpenWxNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OpenWxNotificationActivity target;

  private View view2131427611;

  private View view2131427612;

  private View view2131427423;

  /**
   * Uses the decor view as the source, so it can only find the views once setContentView has run.
   */
  @UiThread
  public OpenWxNotificationActivity_ViewBinding(OpenWxNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWxNotificationActivity_ViewBinding(final OpenWxNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // the method so the error can say which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack' and method 'back'");
    target.ivOpenNotifyBack = Utils.castView(view, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack'", ImageView.class);
    view2131427611 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_notify_set, "field 'ivOpenNotifySet' and method 'setUp'");
    target.ivOpenNotifySet = Utils.castView(view, R.id.iv_open_notify_set, "field 'ivOpenNotifySet'", ImageView.class);
    view2131427612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp();
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept in a
    // separate field.
    target.civBabyHeader = Utils.findRequiredViewAsType(source, R.id.civ_baby_header, "field 'civBabyHeader'", CircleImageView.class);
    target.tvOpenNotifyBabyName = Utils.findRequiredViewAsType(source, R.id.tv_open_notify_baby_name, "field 'tvOpenNotifyBabyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_notify, "field 'btnOpenNotify' and method 'openNotify'");
    target.btnOpenNotify = Utils.castView(view, R.id.btn_open_notify, "field 'btnOpenNotify'", LinearLayout.class);
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotify();
      }
    });
    target.tvBtnOpenNotify = Utils.findRequiredViewAsType(source, R.id.tv_btn_open_notify, "field 'tvBtnOpenNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWxNotificationActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenNotifyBack = null;
    target.ivOpenNotifySet = null;
    target.civBabyHeader = null;
    target.tvOpenNotifyBabyName = null;
    target.btnOpenNotify = null;
    target.tvBtnOpenNotify = null;

    // Detaching the listeners stops the views from keeping the cleared activity reachable through
    // these anonymous classes.
    view2131427611.setOnClickListener(null);
    view2131427611 = null;
    view2131427612.setOnClickListener(null);
    view2131427612 = null;
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
  }
}
