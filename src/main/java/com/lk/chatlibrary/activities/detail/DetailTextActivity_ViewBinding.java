/*
 * Binds DetailTextActivity's detail field to the view with id detail_tv, searching the activity's
 * decor view by default. unbind clears the field and the kept target, so each binding can be
 * released only once.
 */
package com.lk.chatlibrary.activities.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class DetailTextActivity_ViewBinding implements Unbinder {
  private DetailTextActivity target;

  @UiThread
  public DetailTextActivity_ViewBinding(DetailTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTextActivity_ViewBinding(DetailTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout, so a missing detail_tv fails
    // at bind time rather than later.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTextActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
  }
}
