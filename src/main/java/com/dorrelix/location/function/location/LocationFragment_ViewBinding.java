/*
 * Binds the location fragment's layout to its fields and attaches eight debounced click handlers,
 * then reads the loading text from resources. The constructor needs the inflated root view, and
 * each lookup fails if an id is missing or has the wrong type. unbind reverses this work: it
 * clears the target, nulls every bound view field and detaches the saved listeners. A second
 * unbind call throws.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocationFragment_ViewBinding implements Unbinder {
  /**
   * After unbind this field is null, which is how a repeated unbind is detected.
   */
  private LocationFragment target;

  /**
   * These eight fields keep the clickable views themselves, so unbind can remove their listeners
   * after the fragment's own fields are nulled.
   */
  private View viewDeviceLocation;

  private View viewUserLocation;

  private View viewChuildLocation;

  private View viewCardLocation;

  private View viewCardRadius;

  private View viewCardHistory;

  private View viewLocationGradeAdd;

  private View viewLocationGradeReduction;

  /**
   * Every required lookup throws an IllegalStateException that names the field if its id is absent
   * or the view is not of the expected type, so a layout change that drops a view fails here.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, and it is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.mIvRails = Utils.findRequiredViewAsType(source, R.id.iv_rails, "field 'mIvRails'", TextView.class);
    target.mIvLocus = Utils.findRequiredViewAsType(source, R.id.iv_locus, "field 'mIvLocus'", TextView.class);
    target.iv_electric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'iv_electric'", ImageView.class);
    target.tv_electric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tv_electric'", TextView.class);
    // The lookup and the cast are split because the same view must also receive a click listener.
    // The plain View stays in view, and the typed one goes to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_iv_device_location, "field 'mIvDeviceLocation' and method 'getDeviceLocation'");
    target.mIvDeviceLocation = Utils.castView(view, R.id.tv_iv_device_location, "field 'mIvDeviceLocation'", TextView.class);
    viewDeviceLocation = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a double tap calls getDeviceLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDeviceLocation();
      }
    });
    target.balnk_v = Utils.findRequiredView(source, R.id.balnk_v, "field 'balnk_v'");
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    target.iv_location_type = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'iv_location_type'", ImageView.class);
    target.tv_location_problem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tv_location_problem'", TextView.class);
    target.tv_loaction_msg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tv_loaction_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_location, "field 'iv_user_location' and method 'getUserLocation'");
    target.iv_user_location = Utils.castView(view, R.id.iv_user_location, "field 'iv_user_location'", ImageView.class);
    viewUserLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUserLocation();
      }
    });
    // getChuildLocation here and getChildLocation on card_location below are separate fragment
    // methods bound to different views.
    view = Utils.findRequiredView(source, R.id.iv_chuild_location, "field 'ivChuildLocation' and method 'getChuildLocation'");
    target.ivChuildLocation = Utils.castView(view, R.id.iv_chuild_location, "field 'ivChuildLocation'", ImageView.class);
    viewChuildLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChuildLocation();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_location, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_location, "field 'card_location' and method 'getChildLocation'");
    target.card_location = Utils.castView(view, R.id.card_location, "field 'card_location'", CardView.class);
    viewCardLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChildLocation();
      }
    });
    // The radius card opens the rails list and the history card below opens the locus list, each
    // through its own debounced listener.
    view = Utils.findRequiredView(source, R.id.card_radius, "field 'card_radius' and method 'jump2RailsList'");
    target.card_radius = Utils.castView(view, R.id.card_radius, "field 'card_radius'", CardView.class);
    viewCardRadius = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2RailsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_history, "field 'card_history' and method 'jump2LocusList'");
    target.card_history = Utils.castView(view, R.id.card_history, "field 'card_history'", CardView.class);
    viewCardHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2LocusList();
      }
    });
    target.tv_location_type = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tv_location_type'", TextView.class);
    target.tv_location_time = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tv_location_time'", TextView.class);
    target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
    target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
    target.rl_location_data = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rl_location_data'", RelativeLayout.class);
    target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
    target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
    target.rl_location_msg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rl_location_msg'", RelativeLayout.class);
    target.rl_location_tint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rl_location_tint'", RelativeLayout.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
    target.iv_shool_rails = Utils.findRequiredViewAsType(source, R.id.iv_shool_rails, "field 'iv_shool_rails'", ImageView.class);
    target.iv_history = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'iv_history'", ImageView.class);
    // The add and subtract buttons call a separate fragment method each, and both are saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_location_add, "field 'iv_location_add' and method 'setLocationGradeAdd'");
    target.iv_location_add = Utils.castView(view, R.id.iv_location_add, "field 'iv_location_add'", ImageView.class);
    viewLocationGradeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_subtract, "field 'iv_location_subtract' and method 'setLocationGradeReduction'");
    target.iv_location_subtract = Utils.castView(view, R.id.iv_location_subtract, "field 'iv_location_subtract'", ImageView.class);
    viewLocationGradeReduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeReduction();
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_rails = Utils.findRequiredViewAsType(source, R.id.tv_rails, "field 'tv_rails'", TextView.class);
    target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.rl_root_location = Utils.findRequiredViewAsType(source, R.id.rl_root_location, "field 'rl_root_location'", RelativeLayout.class);
    target.ll_card_location = Utils.findRequiredViewAsType(source, R.id.ll_card_location, "field 'll_card_location'", LinearLayout.class);
    target.ll_card_locus = Utils.findRequiredViewAsType(source, R.id.ll_card_locus, "field 'll_card_locus'", LinearLayout.class);
    target.ll_card_rails = Utils.findRequiredViewAsType(source, R.id.ll_card_rails, "field 'll_card_rails'", LinearLayout.class);
    // The loading text is resolved from the root view's context at bind time, so it follows the
    // configuration active at that moment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the check above even if it
    // comes before the fields are nulled.
    this.target = null;

    // Every bound view field is set to null so the fragment holds no view references after
    // unbinding. mStrLoadingLocation is a string, not a view, and is left as it is.
    target.mIvRails = null;
    target.mIvLocus = null;
    target.iv_electric = null;
    target.tv_electric = null;
    target.mIvDeviceLocation = null;
    target.balnk_v = null;
    target.tv_device = null;
    target.iv_title_right = null;
    target.iv_location_type = null;
    target.tv_location_problem = null;
    target.tv_loaction_msg = null;
    target.iv_user_location = null;
    target.ivChuildLocation = null;
    target.progressBar = null;
    target.card_location = null;
    target.card_radius = null;
    target.card_history = null;
    target.tv_location_type = null;
    target.tv_location_time = null;
    target.tvLocationBattery = null;
    target.ivLocationBattery = null;
    target.rl_location_data = null;
    target.llLocationTime = null;
    target.llLocationBattery = null;
    target.rl_location_msg = null;
    target.rl_location_tint = null;
    target.iv_location = null;
    target.iv_shool_rails = null;
    target.iv_history = null;
    target.iv_location_add = null;
    target.iv_location_subtract = null;
    target.tv_location = null;
    target.tv_rails = null;
    target.tv_history = null;
    target.rl_root_location = null;
    target.ll_card_location = null;
    target.ll_card_locus = null;
    target.ll_card_rails = null;

    // Listeners are removed through the saved views, not the fragment fields, because those fields
    // were nulled above.
    viewDeviceLocation.setOnClickListener(null);
    viewDeviceLocation = null;
    viewUserLocation.setOnClickListener(null);
    viewUserLocation = null;
    viewChuildLocation.setOnClickListener(null);
    viewChuildLocation = null;
    viewCardLocation.setOnClickListener(null);
    viewCardLocation = null;
    viewCardRadius.setOnClickListener(null);
    viewCardRadius = null;
    viewCardHistory.setOnClickListener(null);
    viewCardHistory = null;
    viewLocationGradeAdd.setOnClickListener(null);
    viewLocationGradeAdd = null;
    viewLocationGradeReduction.setOnClickListener(null);
    viewLocationGradeReduction = null;
  }
}
