/*
 * Connects VideoCallActivity's view fields to views found under a root view, and sends taps on the
 * renew and video-call buttons to the activity's onVideoClick. The tapped view is passed in, so
 * one handler can tell the two buttons apart. The constructor looks up every view once. unbind
 * later clears those fields and the two stored click targets, and it may run only once per
 * binding.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private VideoCallActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same view is also stored
   * in btnRenew.
   */
  private View view2131296764;

  private View view2131296345;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, instead of leaving the field null.
    target.rivVideoHeader = Utils.findRequiredViewAsType(source, R.id.riv_video_header, "field 'rivVideoHeader'", RoundedImageView.class);
    target.tvNickVideo = Utils.findRequiredViewAsType(source, R.id.tv_video_nick, "field 'tvNickVideo'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
    target.llReNew = Utils.findRequiredViewAsType(source, R.id.ll_renew, "field 'llReNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onVideoClick'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", LinearLayout.class);
    view2131296764 = view;
    // The debouncing listener ignores a repeated click until the pending one has been handled, so
    // a quick double tap calls onVideoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_video_call, "field 'fbVideoCall' and method 'onVideoClick'");
    target.fbVideoCall = Utils.castView(view, R.id.f_video_call, "field 'fbVideoCall'", FilletButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick(p0);
      }
    });
    target.rvFamilyVideo = Utils.findRequiredViewAsType(source, R.id.rv_family_video_list, "field 'rvFamilyVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivVideoHeader = null;
    target.tvNickVideo = null;
    target.tvOverTime = null;
    target.llReNew = null;
    target.btnRenew = null;
    target.fbVideoCall = null;
    target.rvFamilyVideo = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
