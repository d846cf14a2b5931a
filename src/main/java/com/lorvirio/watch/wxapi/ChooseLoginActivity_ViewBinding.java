/*
 * Ties ChooseLoginActivity to its layout. The constructor finds each required view under source,
 * stores six view fields on the activity and attaches four click listeners that call loginType
 * (for two views), userBook and agreePrivacy. unbind undoes this and may run only once. The
 * one-argument constructor binds against the window's decor view, so setContentView must already
 * have run.
 */
package com.lorvirio.watch.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.TimerbuttonLayout;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View loginWeChatView;

  private View loginPhoneView;

  private View userBookView;

  private View agreeCheckboxView;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWeChat' and method 'loginType'");
    target.btnLoginWeChat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWeChat'", TimerbuttonLayout.class);
    loginWeChatView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread
    // after the first, so a quick double tap calls loginType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'loginType'");
    target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", LinearLayout.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_book, "field 'tvUserBook' and method 'userBook'");
    target.tvUserBook = Utils.castView(view, R.id.tv_user_book, "field 'tvUserBook'", TextView.class);
    userBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userBook();
      }
    });
    target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.tvAgreeWithPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agree_with_privacy, "field 'tvAgreeWithPrivacy'", TextView.class);
    // The checkbox gets no field, only a click binding, so agreePrivacy is triggered by the click
    // and never sees the checked state.
    view = Utils.findRequiredView(source, R.id.checkbox_agree, "method 'agreePrivacy'");
    agreeCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agreePrivacy();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginWeChat = null;
    target.btnLoginPhone = null;
    target.tvUserBook = null;
    target.tvWechatLogin = null;
    target.ivLoginLogo = null;
    target.tvAgreeWithPrivacy = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listener classes.
    loginWeChatView.setOnClickListener(null);
    loginWeChatView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    userBookView.setOnClickListener(null);
    userBookView = null;
    agreeCheckboxView.setOnClickListener(null);
    agreeCheckboxView = null;
  }
}
