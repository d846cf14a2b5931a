/*
 * Looks up the splash layout's views by ID, stores them in the activity's fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Every lookup is required, so a missing ID or a view of
 * the wrong type fails at bind time with a message naming the field. The binding holds its target
 * until unbind, which can succeed only once.
 */
package com.lorvirio.watch.activities.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the root of the whole window, so this form works as soon as setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.llYunJing = Utils.findRequiredViewAsType(source, R.id.ll_yunjing_ad, "field 'llYunJing'", LinearLayout.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'appLogoImage'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlTencentGdt = Utils.findRequiredViewAsType(source, R.id.rl_tencent_gdt, "field 'rlTencentGdt'", RelativeLayout.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'ivAppLogo'", ImageView.class);
    target.flSplash = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'flSplash'", FrameLayout.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer refers to the
    // views.
    target.llYunJing = null;
    target.appLogoImage = null;
    target.rlContainer = null;
    target.rlTencentGdt = null;
    target.ivAppLogo = null;
    target.flSplash = null;
    target.skipButton = null;
  }
}
