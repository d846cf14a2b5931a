/*
 * Fills ChooseAdTagActivity's edit field and flow layout from its views, requiring both to be
 * present and of the right type, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view, so it must run after setContentView, which the activity does.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;

public class ChooseAdTagActivity_ViewBinding implements Unbinder {
  private ChooseAdTagActivity target;

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target, View source) {
    this.target = target;

    target.clearSetTag = Utils.findRequiredViewAsType(source, R.id.cet_set_tag, "field 'clearSetTag'", ClearEditText.class);
    target.flAddType = Utils.findRequiredViewAsType(source, R.id.fl_ad_type, "field 'flAddType'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdTagActivity target = this.target;
    // target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearSetTag = null;
    target.flAddType = null;
  }
}
