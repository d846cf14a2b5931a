/*
 * Finds BaseViewholder's four shared row views by id in the row's root view and stores them in its
 * fields; unbind clears those fields. findRequiredViewAsType checks that each view is present and
 * of the right type. A row layout that lacks one of these ids, or uses a different widget type,
 * fails when the holder is bound.
 */
package com.lk.chatlibrary.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseViewholder_ViewBinding implements Unbinder {
  private BaseViewholder target;

  @UiThread
  public BaseViewholder_ViewBinding(BaseViewholder target, View source) {
    this.target = target;

    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'text_time'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.first_item_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared here, so unbind works once and a second call on the same binding throws.
    BaseViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.text_name = null;
    target.text_time = null;
    target.tvLine = null;
  }
}
