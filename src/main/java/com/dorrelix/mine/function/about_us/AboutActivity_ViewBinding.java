/*
 * Binds AboutActivity's three view fields and four click handlers by resource id, and unbind
 * undoes the binding. Each clickable view is kept in a field so unbind can detach its listener.
 * The debouncing listeners suppress rapid repeat clicks on these rows.
 */
package com.dorrelix.mine.function.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131427525;

  private View view2131427516;

  private View view2131427515;

  private View view2131427522;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_version'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_module_mine_about_tip, "field 'tv_about'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.iv_module_mine_update, "field 'dot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback_feedback, "method 'feedBack'");
    view2131427525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user_server, "method 'userServer'");
    view2131427516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacy_policy, "method 'priacyPolicy'");
    view2131427515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_updata, "method 'update'");
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_about = null;
    target.dot = null;

    // Detaching the listeners and nulling the stored views lets the activity and its views be
    // collected after unbinding.
    view2131427525.setOnClickListener(null);
    view2131427525 = null;
    view2131427516.setOnClickListener(null);
    view2131427516 = null;
    view2131427515.setOnClickListener(null);
    view2131427515 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
  }
}
