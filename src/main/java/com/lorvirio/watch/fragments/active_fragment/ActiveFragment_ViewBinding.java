/*
 * Connects ActiveFragment's @BindView fields to views in the inflated layout and routes clicks on
 * the back button to back(). unbind reverses this by clearing the fields and the click listener.
 */
package com.lorvirio.watch.fragments.active_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view2131296401;

  @UiThread
  public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
    this.target = target;

    View view;
    target.wbActive = Utils.findRequiredViewAsType(source, R.id.wv_active, "field 'wbActive'", WebView.class);
    target.smflActive = Utils.findRequiredViewAsType(source, R.id.srfl_active, "field 'smflActive'", SmartRefreshLayout.class);
    target.rlWebActive = Utils.findRequiredViewAsType(source, R.id.rl_wb_active, "field 'rlWebActive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_web_active_back, "field 'btnCloseWeb' and method 'back'");
    target.btnCloseWeb = Utils.castView(view, R.id.btn_web_active_back, "field 'btnCloseWeb'", ImageView.class);
    view2131296401 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so back()
    // does not fire twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.svActive = Utils.findRequiredViewAsType(source, R.id.sv_active, "field 'svActive'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbActive = null;
    target.smflActive = null;
    target.rlWebActive = null;
    target.btnCloseWeb = null;
    target.svActive = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
