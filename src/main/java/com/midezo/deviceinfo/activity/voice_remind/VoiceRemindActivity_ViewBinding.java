/*
 * Binds VoiceRemindActivity's two view fields to their views in the layout and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, and
 * findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VoiceRemindActivity_ViewBinding implements Unbinder {
  private VoiceRemindActivity target;

  @UiThread
  public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target, View source) {
    this.target = target;

    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_remind_smrv, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRemindActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; both stay null afterwards.
    target.mSwipeMenuRecyclerView = null;
    target.statusView = null;
  }
}
