package com.dorrelix.location.function.rails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.KeyValueView;

public class EditRailsFragment_ViewBinding implements Unbinder {
  private EditRailsFragment target;

  private View viewBtnStartTime;

  private View viewBtnEndTime;

  private View viewChooseAddress;

  private View viewClChooseAddressTag;

  @UiThread
  public EditRailsFragment_ViewBinding(final EditRailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onOptionClick'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", TextView.class);
    viewBtnStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onOptionClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", TextView.class);
    viewBtnEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    target.chooseAdTagTv = Utils.findRequiredViewAsType(source, R.id.chooseAdTagTv, "field 'chooseAdTagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseAddress, "field 'chooseAddress' and method 'clickAddress'");
    target.chooseAddress = Utils.castView(view, R.id.chooseAddress, "field 'chooseAddress'", TextView.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress(p0);
      }
    });
    target.clChooseAddress = Utils.findRequiredViewAsType(source, R.id.cl_choose_address, "field 'clChooseAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_choose_address_tag, "field 'clChooseAddressTag' and method 'clickChooseTag'");
    target.clChooseAddressTag = Utils.castView(view, R.id.cl_choose_address_tag, "field 'clChooseAddressTag'", LinearLayout.class);
    viewClChooseAddressTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseTag(p0);
      }
    });
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.kvAddressTag = Utils.findRequiredViewAsType(source, R.id.kv_address_tag, "field 'kvAddressTag'", KeyValueView.class);
    target.kvAddressDetical = Utils.findRequiredViewAsType(source, R.id.kv_address_detical, "field 'kvAddressDetical'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartTime = null;
    target.btnEndTime = null;
    target.chooseAdTagTv = null;
    target.chooseAddress = null;
    target.clChooseAddress = null;
    target.clChooseAddressTag = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.kvAddressTag = null;
    target.kvAddressDetical = null;

    viewBtnStartTime.setOnClickListener(null);
    viewBtnStartTime = null;
    viewBtnEndTime.setOnClickListener(null);
    viewBtnEndTime = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewClChooseAddressTag.setOnClickListener(null);
    viewClChooseAddressTag = null;
  }
}
