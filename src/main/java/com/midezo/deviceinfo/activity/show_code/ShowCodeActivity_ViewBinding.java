/*
 * Binds the five view fields of ShowCodeActivity by id and clears them again through ButterKnife's
 * Unbinder interface. Each lookup requires the view to exist with the expected type. unbind nulls
 * every field and drops the target so the activity's views are no longer referenced.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field description is used in that error.
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.show_code_tv_imei, "field 'tvImei'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.show_code_iv_code, "field 'ivCode'", ImageView.class);
    target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.show_code_tv_invited_code, "field 'tvInvitedCode'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_code_head, "field 'circleImageView'", CircleImageView.class);
    target.tvCodeImei = Utils.findRequiredViewAsType(source, R.id.tv_code_imei, "field 'tvCodeImei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCodeActivity target = this.target;
    // A second unbind call fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImei = null;
    target.ivCode = null;
    target.tvInvitedCode = null;
    target.circleImageView = null;
    target.tvCodeImei = null;
  }
}
