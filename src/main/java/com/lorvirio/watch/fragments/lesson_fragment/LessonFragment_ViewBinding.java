/*
 * Binds LessonFragment's WebView for ButterKnife: the constructor finds the view by id in the
 * inflated layout and assigns it to the fragment's field, and unbind clears that field again.
 * unbind works only once, because it drops its target reference and a second call throws
 * IllegalStateException.
 */
package com.lorvirio.watch.fragments.lesson_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  @UiThread
  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.wbActive = Utils.findRequiredViewAsType(source, R.id.wv_lession, "field 'wbActive'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbActive = null;
  }
}
