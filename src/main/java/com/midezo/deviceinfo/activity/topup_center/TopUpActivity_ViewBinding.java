/*
 * Created by ButterKnife.bind in TopUpActivity.onCreate. It finds the QR image view and the save
 * button under a root view, assigns them to the activity's fields, and sends button clicks through
 * a debouncing listener to jumpTopupScreenCut. unbind clears the fields and the listener.
 */
package com.midezo.deviceinfo.activity.topup_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View view2131427548;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Searching the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_rechage, "field 'ivRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fb_jump_topup, "field 'fbJumpTopUp' and method 'jumpTopupScreenCut'");
    target.fbJumpTopUp = Utils.castView(view, R.id.fb_jump_topup, "field 'fbJumpTopUp'", FilletButton.class);
    view2131427548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTopupScreenCut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // The target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecharge = null;
    target.fbJumpTopUp = null;

    view2131427548.setOnClickListener(null);
    view2131427548 = null;
  }
}
