/*
 * Connects MocTopThreeHolder's fifteen @BindView fields to views in its item layout and clears
 * them again. The constructor looks up each one by resource id with Utils.findRequiredViewAsType,
 * which throws an exception naming the field when a view is missing or of another type. unbind
 * nulls the same fields and the stored target.
 */
package com.midezo.deviceinfo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

/**
 * Holds the bound holder so unbind can reach its fields; the reference is null once unbind has
 * run.
 */
public class MocTopThreeHolder_ViewBinding implements Unbinder {
  private MocTopThreeHolder target;

  /**
   * Runs on the UI thread because it reads views from source; every id must exist under source in
   * the layout passed in.
   */
  @UiThread
  public MocTopThreeHolder_ViewBinding(MocTopThreeHolder target, View source) {
    this.target = target;

    target.firstCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_first_header, "field 'firstCiV'", CircleImageView.class);
    target.secondCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_second_header, "field 'secondCiV'", CircleImageView.class);
    target.thirdCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_third_header, "field 'thirdCiV'", CircleImageView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'ivTopIcon'", ImageView.class);
    target.ivSecondIocn = Utils.findRequiredViewAsType(source, R.id.iv_sencond_icon, "field 'ivSecondIocn'", ImageView.class);
    target.ivThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'ivThirdIcon'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_name, "field 'tvSecondName'", TextView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_name, "field 'tvThirdName'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_count, "field 'tvThirdCount'", TextView.class);
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.llTopSecond = Utils.findRequiredViewAsType(source, R.id.ll_top_second, "field 'llTopSecond'", LinearLayout.class);
    target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_third, "field 'llTopThree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocTopThreeHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the holder no longer holds them; its view fields
    // read as null after this.
    target.firstCiV = null;
    target.secondCiV = null;
    target.thirdCiV = null;
    target.ivTopIcon = null;
    target.ivSecondIocn = null;
    target.ivThirdIcon = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvThirdName = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvThirdCount = null;
    target.llTopOne = null;
    target.llTopSecond = null;
    target.llTopThree = null;
  }
}
