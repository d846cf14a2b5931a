/*
 * ButterKnife binding for BindWxMessageActivity. It finds the nickname text and the unbind button
 * and routes the button's clicks to unbindWx. unbind clears the fields and the listener.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class BindWxMessageActivity_ViewBinding implements Unbinder {
  private BindWxMessageActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity fields are cleared.
   */
  private View unBindWxView;

  @UiThread
  public BindWxMessageActivity_ViewBinding(BindWxMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxMessageActivity_ViewBinding(final BindWxMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvWxNick = Utils.findRequiredViewAsType(source, R.id.tv_wx_nick, "field 'tvWxNick'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both for any
    // error message.
    view = Utils.findRequiredView(source, R.id.fb_unBindWx, "field 'fbUnBindWx' and method 'unbindWx'");
    target.fbUnBindWx = Utils.castView(view, R.id.fb_unBindWx, "field 'fbUnBindWx'", FilletButton.class);
    unBindWxView = view;
    // DebouncingOnClickListener swallows taps that arrive in quick succession, so a double tap
    // opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unbindWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWxMessageActivity target = this.target;
    // A second unbind throws, which also keeps the listener removal below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWxNick = null;
    target.fbUnBindWx = null;

    // Detaching the listener stops later taps on the button from reaching a cleared activity.
    unBindWxView.setOnClickListener(null);
    unBindWxView = null;
  }
}
