/*
 * Finds the lesson screen's WebView and status view in a view tree and stores them in the
 * activity's fields. unbind nulls both fields and throws if it is called again after the bindings
 * are cleared. Either view missing or of the wrong type makes findRequiredViewAsType fail during
 * construction, so onCreate's code can rely on both being set.
 */
package com.lorvirio.watch.activities.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;
import com.lk.baselibrary.customview.StatusView;

public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_act_lession, "field 'mWebView'", WebView.class);
    target.svLesson = Utils.findRequiredViewAsType(source, R.id.sv_lesson, "field 'svLesson'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.svLesson = null;
  }
}
