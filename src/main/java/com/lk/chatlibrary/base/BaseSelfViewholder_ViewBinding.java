/*
 * Binds BaseSelfViewholder's resend icon and progress bar by id, after the parent binding has
 * filled the shared row fields. Unbinding clears these two fields, then lets the parent clear its
 * own, and throws if this binding was already cleared.
 */
package com.lk.chatlibrary.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseSelfViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private BaseSelfViewholder target;

  @UiThread
  public BaseSelfViewholder_ViewBinding(BaseSelfViewholder target, View source) {
    // The parent runs first, so the avatar, name, time and line fields are set before the
    // self-only ones.
    super(target, source);

    this.target = target;

    target.reSend = Utils.findRequiredViewAsType(source, R.id.id_sendFail, "field 'reSend'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.id_send_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseSelfViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSend = null;
    target.progressBar = null;

    super.unbind();
  }
}
