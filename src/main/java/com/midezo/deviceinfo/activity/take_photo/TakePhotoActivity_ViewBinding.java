/*
 * Finds the take-photo screen's list, status view, refresh layout and two buttons under a root
 * view and assigns them to TakePhotoActivity's fields. It also routes the buttons' clicks to
 * takePhoto and totalSelection through debouncing listeners. unbind reverses all of this by
 * nulling the fields and detaching both listeners, and it can run only once per binding.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  /**
   * Kept so unbind can detach the take-photo button's listener; the next field does the same for
   * the selection button.
   */
  private View view2131427542;

  private View view2131427543;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, or if a typed lookup finds a view of
    // another type, and names the field in the message.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_take_photo, "field 'recy'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twink_take_photo, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.f_take_photo, "field 'f_take_photo' and method 'takePhoto'");
    target.f_take_photo = Utils.castView(view, R.id.f_take_photo, "field 'f_take_photo'", FilletButton.class);
    view2131427542 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the one it is handling has been
    // dispatched, so a fast double tap calls takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_take_photo2, "field 'f_take_photo2' and method 'totalSelection'");
    target.f_take_photo2 = Utils.castView(view, R.id.f_take_photo2, "field 'f_take_photo2'", FilletButton.class);
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalSelection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.f_take_photo = null;
    target.f_take_photo2 = null;

    // Clearing the listeners stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through the views.
    view2131427542.setOnClickListener(null);
    view2131427542 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
  }
}
