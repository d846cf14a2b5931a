/*
 * Finds the fragment's guide image and its start view in the given root view and assigns them to
 * the fragment's fields. unbind clears both fields and throws if it is called a second time. The
 * start view is taken as a plain View, so the v_guide element can be any view type.
 */
package com.lorvirio.watch.activities.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    // Only checks that the view exists, with no type cast, because the field is typed View.
    target.start = Utils.findRequiredView(source, R.id.v_guide, "field 'start'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide = null;
    target.start = null;
  }
}
