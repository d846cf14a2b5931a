/*
 * Finds the guide screen's pager and its three dot labels in a view tree and writes them into the
 * activity's fields. unbind clears the same fields. A view that is missing or has the wrong type
 * makes findRequiredViewAsType fail during construction.
 */
package com.lorvirio.watch.activities.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no root view given, the search runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp'", ViewPager.class);
    target.tv_dot0 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot0, "field 'tv_dot0'", TextView.class);
    target.tv_dot1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot1, "field 'tv_dot1'", TextView.class);
    target.tv_dot2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot2, "field 'tv_dot2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Can run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv_dot0 = null;
    target.tv_dot1 = null;
    target.tv_dot2 = null;
  }
}
