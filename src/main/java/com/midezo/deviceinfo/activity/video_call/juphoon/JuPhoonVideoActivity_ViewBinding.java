/*
 * Connects JuPhoonVideoActivity's view fields to views under a root view and sends taps on eight
 * views to activity handlers. The handlers are onCallInPickUp, onCallInHandUp, onAppHandUp,
 * showControl, onSwitchCameraClicked, onLocalAudioMuteClicked, onCallingHandDownClicked and test.
 * The constructor does every lookup at once. unbind nulls the twenty view fields, detaches the
 * eight listeners, and throws if called again.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class JuPhoonVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; nulling it in unbind marks the binding as
   * cleared.
   */
  private JuPhoonVideoActivity target;

  /**
   * Each of the eight view fields like this one holds a clicked view so unbind can remove its
   * listener; only the tv_test view has no matching activity field.
   */
  private View view2131296983;

  private View view2131296982;

  private View view2131297007;

  private View view2131296868;

  private View view2131296990;

  private View view2131296985;

  private View view2131296984;

  private View view2131296353;

  @UiThread
  public JuPhoonVideoActivity_ViewBinding(JuPhoonVideoActivity target) {
    // The search root is the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuPhoonVideoActivity_ViewBinding(final JuPhoonVideoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw, naming the quoted field, when an id is absent or the view has a different
    // type.
    target.tvCallInTitle = Utils.findRequiredViewAsType(source, R.id.tvCallInTitle, "field 'tvCallInTitle'", TextView.class);
    target.rivCallInHeader = Utils.findRequiredViewAsType(source, R.id.rivCallInHeader, "field 'rivCallInHeader'", RoundedImageView.class);
    // This view is both stored and given a listener. Its handler takes no argument, unlike the
    // switch-camera, mute and hand-down handlers, which receive the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_call_in_pickup, "field 'ivCallInPickUp' and method 'onCallInPickUp'");
    target.ivCallInPickUp = Utils.castView(view, R.id.iv_call_in_pickup, "field 'ivCallInPickUp'", ImageView.class);
    view2131296983 = view;
    // Debounced, so a repeated tap is ignored until the pending one has been handled, giving one
    // onCallInPickUp per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_in_hand_up, "field 'ivCallInHandUp' and method 'onCallInHandUp'");
    target.ivCallInHandUp = Utils.castView(view, R.id.iv_call_in_hand_up, "field 'ivCallInHandUp'", ImageView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInHandUp();
      }
    });
    target.callInLayout = Utils.findRequiredViewAsType(source, R.id.call_in_layout, "field 'callInLayout'", RelativeLayout.class);
    target.rivCallOutHeader = Utils.findRequiredViewAsType(source, R.id.rivCallOutHeader, "field 'rivCallOutHeader'", RoundedImageView.class);
    target.tvCallOutTitle = Utils.findRequiredViewAsType(source, R.id.tvCallOutTitle, "field 'tvCallOutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCallOutHandUp, "field 'ivCallOutHandUp' and method 'onAppHandUp'");
    target.ivCallOutHandUp = Utils.castView(view, R.id.ivCallOutHandUp, "field 'ivCallOutHandUp'", ImageView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppHandUp();
      }
    });
    // The outgoing and connecting layouts, the control bar and the timer text are bound only as
    // fields, with no listener.
    target.callOutLayout = Utils.findRequiredViewAsType(source, R.id.call_cutout_layout, "field 'callOutLayout'", RelativeLayout.class);
    target.callConnectingLayout = Utils.findRequiredViewAsType(source, R.id.call_connecting_layout, "field 'callConnectingLayout'", RelativeLayout.class);
    target.llControlOption = Utils.findRequiredViewAsType(source, R.id.ll_control_option, "field 'llControlOption'", LinearLayout.class);
    target.timeChronometer = Utils.findRequiredViewAsType(source, R.id.timer_chronometer, "field 'timeChronometer'", TextView.class);
    // The whole video area is clickable and calls showControl on every tap that passes the
    // debounce.
    view = Utils.findRequiredView(source, R.id.rl_videos, "field 'rlVideos' and method 'showControl'");
    target.rlVideos = Utils.castView(view, R.id.rl_videos, "field 'rlVideos'", RelativeLayout.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'ivSwitvhCamera' and method 'onSwitchCameraClicked'");
    target.ivSwitvhCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'ivSwitvhCamera'", ImageView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute_audio, "field 'ivMuteAudio' and method 'onLocalAudioMuteClicked'");
    target.ivMuteAudio = Utils.castView(view, R.id.iv_mute_audio, "field 'ivMuteAudio'", ImageView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalAudioMuteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handDown, "field 'ivHandDown' and method 'onCallingHandDownClicked'");
    target.ivHandDown = Utils.castView(view, R.id.iv_handDown, "field 'ivHandDown'", ImageView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallingHandDownClicked(p0);
      }
    });
    target.largeWindow = Utils.findRequiredViewAsType(source, R.id.fl_window_max, "field 'largeWindow'", FrameLayout.class);
    // The layout must hold a MyDragFrameLayout at this id, or the typed lookup throws.
    target.smallWindow = Utils.findRequiredViewAsType(source, R.id.sl_window_minmize, "field 'smallWindow'", MyDragFrameLayout.class);
    target.mTextStatistics = Utils.findRequiredViewAsType(source, R.id.tv_stc_quality, "field 'mTextStatistics'", TextView.class);
    target.mTvNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_net_status, "field 'mTvNetStatus'", TextView.class);
    // Its quoted description names only a method and no field, so the activity keeps no reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'test'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JuPhoonVideoActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallInTitle = null;
    target.rivCallInHeader = null;
    target.ivCallInPickUp = null;
    target.ivCallInHandUp = null;
    target.callInLayout = null;
    target.rivCallOutHeader = null;
    target.tvCallOutTitle = null;
    target.ivCallOutHandUp = null;
    target.callOutLayout = null;
    target.callConnectingLayout = null;
    target.llControlOption = null;
    target.timeChronometer = null;
    target.rlVideos = null;
    target.ivSwitvhCamera = null;
    target.ivMuteAudio = null;
    target.ivHandDown = null;
    target.largeWindow = null;
    target.smallWindow = null;
    target.mTextStatistics = null;
    target.mTvNetStatus = null;

    // All eight stored views were set in the constructor, and the guard above stops a repeat, so
    // none is null here.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
