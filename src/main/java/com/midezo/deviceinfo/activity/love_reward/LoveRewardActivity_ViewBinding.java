/*
 * Connects the activity's four annotated view fields and click handlers to the inflated layout.
 * The constructor looks up each view by id, casts it into the matching target field and installs a
 * debouncing click listener that calls the annotated method. It also keeps its own reference to
 * each view, so unbind can detach the listeners after clearing the target fields. unbind works
 * only once, and a second call throws.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class LoveRewardActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It becomes null after unbind, which marks the bindings as cleared.
   */
  private LoveRewardActivity target;

  private View tvRewardCountView;
  private View ivAddRewardView;
  private View ivSubtractRewardView;
  private View fbSendRewardView;

  @UiThread
  public LoveRewardActivity_ViewBinding(LoveRewardActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRewardActivity_ViewBinding(final LoveRewardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description names both the field and the
    // method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_reward_count, "field 'tvRewardCount' and method 'EditReward'");
    target.tvRewardCount = Utils.castView(view, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    // A separate reference, because unbind nulls the target field before it removes the listener.
    tvRewardCountView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap does not run EditReward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'addReward'");
    target.ivAddReward = Utils.castView(view, R.id.iv_add_reward, "field 'ivAddReward'", ImageView.class);
    ivAddRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract_reward, "field 'ivSubTractReward' and method 'subtractReward'");
    target.ivSubTractReward = Utils.castView(view, R.id.iv_subtract_reward, "field 'ivSubTractReward'", ImageView.class);
    ivSubtractRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_send_reward, "field 'fbSendReward' and method 'sendReward'");
    target.fbSendReward = Utils.castView(view, R.id.fb_send_reward, "field 'fbSendReward'", FilletButton.class);
    fbSendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveRewardActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardCount = null;
    target.ivAddReward = null;
    target.ivSubTractReward = null;
    target.fbSendReward = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views stop
    // referencing it.
    tvRewardCountView.setOnClickListener(null);
    tvRewardCountView = null;
    ivAddRewardView.setOnClickListener(null);
    ivAddRewardView = null;
    ivSubtractRewardView.setOnClickListener(null);
    ivSubtractRewardView = null;
    fbSendRewardView.setOnClickListener(null);
    fbSendRewardView = null;
  }
}
