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

/**
 * Connects LocationFragment's views and click handlers to its root view. unbind reverses every
 * step. Each required lookup throws IllegalStateException naming the field when the id is absent
 * or the view has another type.
 */
public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View viewDeviceLocation;

  private View viewUserLocation;

  private View viewChuildLocation;

  private View viewCardLocation;

  private View viewCardRadius;

  private View viewCardHistory;

  private View viewLocationGradeAdd;

  private View viewLocationGradeReduction;

  /**
   * Runs on the UI thread. source is the fragment's inflated layout and must contain every id used
   * below.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    // This local is reused for each clickable view. Each one is also kept in its own field so
    // unbind can detach the listener.
    View view;
    target.mIvRails = Utils.findRequiredViewAsType(source, R.id.iv_rails, "field 'mIvRails'", TextView.class);
    target.mIvLocus = Utils.findRequiredViewAsType(source, R.id.iv_locus, "field 'mIvLocus'", TextView.class);
    target.iv_electric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'iv_electric'", ImageView.class);
    target.tv_electric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tv_electric'", TextView.class);
    // The description names both the field and the click method, so a failed lookup message points
    // to both.
    view = Utils.findRequiredView(source, R.id.iv_device_location, "field 'mIvDeviceLocation' and method 'getDeviceLocation'");
    target.mIvDeviceLocation = Utils.castView(view, R.id.iv_device_location, "field 'mIvDeviceLocation'", TextView.class);
    viewDeviceLocation = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so
    // fast double taps call getDeviceLocation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDeviceLocation();
      }
    });
    // balnk_v is bound as a plain View, with no cast.
    target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_location_device, "field 'tv_device'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_location_device_right, "field 'iv_title_right'", ImageView.class);
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
    target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_location, "field 'ivUserLocation' and method 'getUserLocation'");
    target.ivUserLocation = Utils.castView(view, R.id.iv_user_location, "field 'ivUserLocation'", ImageView.class);
    viewUserLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUserLocation();
      }
    });
    // getChuildLocation here and getChildLocation below are different methods on different views.
    // Keep both names as they stand.
    view = Utils.findRequiredView(source, R.id.iv_chuild_location, "field 'ivChuildLocation' and method 'getChuildLocation'");
    target.ivChuildLocation = Utils.castView(view, R.id.iv_chuild_location, "field 'ivChuildLocation'", ImageView.class);
    viewChuildLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChuildLocation();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_btn_location, "field 'cardLocation' and method 'getChildLocation'");
    target.cardLocation = Utils.castView(view, R.id.card_btn_location, "field 'cardLocation'", CardView.class);
    viewCardLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChildLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_radius, "field 'cardRadius' and method 'jump2RailsList'");
    target.cardRadius = Utils.castView(view, R.id.card_btn_radius, "field 'cardRadius'", CardView.class);
    viewCardRadius = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2RailsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_history, "field 'cardHistory' and method 'jump2LocusList'");
    target.cardHistory = Utils.castView(view, R.id.card_btn_history, "field 'cardHistory'", CardView.class);
    viewCardHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jump2LocusList();
      }
    });
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
    target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
    target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
    target.rlLocationData = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rlLocationData'", RelativeLayout.class);
    target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
    target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
    target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
    target.rlLocationTint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rlLocationTint'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivShoolRails = Utils.findRequiredViewAsType(source, R.id.iv_school_rails, "field 'ivShoolRails'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    // The add and reduction buttons call separate methods and are wired the same way.
    view = Utils.findRequiredView(source, R.id.iv_location_grade_add, "field 'ivLocationAdd' and method 'setLocationGradeAdd'");
    target.ivLocationAdd = Utils.castView(view, R.id.iv_location_grade_add, "field 'ivLocationAdd'", ImageView.class);
    viewLocationGradeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract' and method 'setLocationGradeReduction'");
    target.ivLocationSubtract = Utils.castView(view, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract'", ImageView.class);
    viewLocationGradeReduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeReduction();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRails = Utils.findRequiredViewAsType(source, R.id.tv_rails, "field 'tvRails'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rlRootLocation = Utils.findRequiredViewAsType(source, R.id.rl_root_location, "field 'rlRootLocation'", RelativeLayout.class);
    target.llCardLocation = Utils.findRequiredViewAsType(source, R.id.ll_card_location, "field 'llCardLocation'", LinearLayout.class);
    target.llCardLocus = Utils.findRequiredViewAsType(source, R.id.ll_card_locus, "field 'llCardLocus'", LinearLayout.class);
    target.llCardRails = Utils.findRequiredViewAsType(source, R.id.ll_card_rails, "field 'llCardRails'", LinearLayout.class);
    // The loading text is read once at bind time from the layout's context. It is not read again
    // later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind throws. Clearing target first is what makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to a torn-down view tree.
    // mStrLoadingLocation is a string, so it is left as it is.
    target.mIvRails = null;
    target.mIvLocus = null;
    target.iv_electric = null;
    target.tv_electric = null;
    target.mIvDeviceLocation = null;
    target.balnk_v = null;
    target.tv_device = null;
    target.iv_title_right = null;
    target.ivLocationType = null;
    target.tvLocationProblem = null;
    target.tvLoactionMsg = null;
    target.ivUserLocation = null;
    target.ivChuildLocation = null;
    target.progressBar = null;
    target.cardLocation = null;
    target.cardRadius = null;
    target.cardHistory = null;
    target.tvLocationType = null;
    target.tvLocationTime = null;
    target.tvLocationBattery = null;
    target.ivLocationBattery = null;
    target.rlLocationData = null;
    target.llLocationTime = null;
    target.llLocationBattery = null;
    target.rlLocationMsg = null;
    target.rlLocationTint = null;
    target.ivLocation = null;
    target.ivShoolRails = null;
    target.ivHistory = null;
    target.ivLocationAdd = null;
    target.ivLocationSubtract = null;
    target.tvLocation = null;
    target.tvRails = null;
    target.tvHistory = null;
    target.rlRootLocation = null;
    target.llCardLocation = null;
    target.llCardLocus = null;
    target.llCardRails = null;

    // Every anonymous listener holds the fragment, so each one is removed before its view field is
    // dropped. These fields are never null here, because the constructor assigned all of them.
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
