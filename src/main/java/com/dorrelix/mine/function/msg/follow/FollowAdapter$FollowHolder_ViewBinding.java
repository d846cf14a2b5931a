/*
 * Connects a FollowAdapter.FollowHolder to its item layout. The constructor looks up seven views
 * by id in the source view and assigns them to the holder's fields, and Butterknife's
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind later clears
 * those fields again.
 */
package com.dorrelix.mine.function.msg.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FollowAdapter$FollowHolder_ViewBinding implements Unbinder {
  private FollowAdapter.FollowHolder target;

  @UiThread
  public FollowAdapter$FollowHolder_ViewBinding(FollowAdapter.FollowHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_fw_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_msg, "field 'mTvMsg'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_fw_select_dot, "field 'ivSelectDot'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fw_type_name, "field 'mTvTitle'", TextView.class);
    target.mTvViceMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_vice_msg, "field 'mTvViceMsg'", TextView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_fw_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_fw_agree, "field 'btnAgree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.FollowHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    target.mTvTime = null;
    target.mTvMsg = null;
    target.ivSelectDot = null;
    target.mTvTitle = null;
    target.mTvViceMsg = null;
    target.btnRefuse = null;
    target.btnAgree = null;
  }
}
