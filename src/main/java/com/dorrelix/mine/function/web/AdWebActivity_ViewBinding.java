/*
 * Connects AdWebActivity's annotated fields and click handler to its layout. The constructor looks
 * up the WebView and back button under the decor view, or under a given root, and assigns them to
 * the activity. It then routes clicks on the button to back() through a debouncing listener.
 * unbind clears the field references and the listener, and it throws if it is called a second
 * time.
 */
package com.dorrelix.mine.function.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class AdWebActivity_ViewBinding implements Unbinder {
  private AdWebActivity target;

  /**
   * The button view is kept here so that unbind can remove its click listener after the activity's
   * field has been nulled.
   */
  private View btnBackView;

  @UiThread
  public AdWebActivity_ViewBinding(AdWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebActivity_ViewBinding(final AdWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ad_webview, "field 'mWebView'", WebView.class);
    // A required view: the lookup fails with the given description if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebActivity target = this.target;
    // Nulling target below makes unbind usable only once; any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
