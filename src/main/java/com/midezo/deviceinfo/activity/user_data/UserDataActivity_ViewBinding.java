/*
 * Finds UserDataActivity's row, button and layout views by id and stores them in its fields. It
 * also wires the quick-kick button, the head layout and the password layout to delete_account,
 * changeHeader and changePassword. findRequiredView fails when a required id is missing, and
 * DebouncingOnClickListener drops rapid repeat clicks. unbind clears every field and listener
 * once; a second call throws.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Provides unbinding capability to instances of {@link UserDataActivity}
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private UserDataActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields have been nulled.
   */
  private View quickKickView;
  private View headView;
  private View changePasswordView;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views: each is found, cast into its field, stored, and given
    // a listener.
    View view;
    target.kvvAlterAvator = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_head, "field 'kvvAlterAvator'", KeyValueView.class);
    target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
    target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.user_data_btn_quick_kick, "field 'btnQuickKick' and method 'delete_account'");
    target.btnQuickKick = Utils.castView(view, R.id.user_data_btn_quick_kick, "field 'btnQuickKick'", Button.class);
    quickKickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_account();
      }
    });
    target.kvBindWxNick = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_bindwechat_number, "field 'kvBindWxNick'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'changeHeader'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeader();
      }
    });
    target.rivImgHeader = Utils.findRequiredViewAsType(source, R.id.riv_user_header, "field 'rivImgHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'changePassword'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // Guards against a second unbind, since target and the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvAlterAvator = null;
    target.kvvAlterName = null;
    target.kvvAlterPhoneNumber = null;
    target.btnQuickKick = null;
    target.kvBindWxNick = null;
    target.llHead = null;
    target.rivImgHeader = null;
    target.llChangePassword = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    quickKickView.setOnClickListener(null);
    quickKickView = null;
    headView.setOnClickListener(null);
    headView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
