/*
 * Binds the activity's annotated views: the constructor finds each one in the source view and
 * assigns it to the matching field, failing with the given field description if a view is missing
 * or has the wrong type. The alarm time button also gets a debouncing click listener that forwards
 * to onTimeClick. unbind clears every bound field and that listener, and a second call throws.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class AddVoiceRemindActivity_ViewBinding implements Unbinder {
  private AddVoiceRemindActivity target;

  private View view7f0b005c;

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(AddVoiceRemindActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(final AddVoiceRemindActivity target, View source) {
    this.target = target;

    View view;
    target.kvvFlag = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_flag, "field 'kvvFlag'", KeyValueView.class);
    target.kvvTime = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_time, "field 'kvvTime'", KeyValueView.class);
    target.kvvRepetition=Utils.findRequiredViewAsType(source,R.id.add_voice_remind_kvv_repetition,"field 'kvvRepetition'",KeyValueView.class);
    target.day1=Utils.findRequiredViewAsType(source,R.id.tv_day_1,"field 'day1'",TextView.class);
    target.day2=Utils.findRequiredViewAsType(source,R.id.tv_day_2,"field 'day2'",TextView.class);
    target.day3=Utils.findRequiredViewAsType(source,R.id.tv_day_3,"field 'day3'",TextView.class);
    target.day4=Utils.findRequiredViewAsType(source,R.id.tv_day_4,"field 'day4'",TextView.class);
    target.day5=Utils.findRequiredViewAsType(source,R.id.tv_day_5,"field 'day5'",TextView.class);
    target.day6=Utils.findRequiredViewAsType(source,R.id.tv_day_6,"field 'day6'",TextView.class);
    target.day7=Utils.findRequiredViewAsType(source,R.id.tv_day_7,"field 'day7'",TextView.class);
    // This view is looked up once and serves as both the btnAlarmTime field and the click target;
    // it is kept in view7f0b005c so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_alarm_time, "field 'btnAlarmTime' and method 'onTimeClick'");
    target.btnAlarmTime = Utils.castView(view, R.id.btn_alarm_time, "field 'btnAlarmTime'", TextView.class);
    view7f0b005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTimeClick(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceRemindActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of quietly clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvFlag = null;
    target.kvvTime = null;
    target.kvvRepetition=null;
    target.day1=null;
    target.day2=null;
    target.day3=null;
    target.day4=null;
    target.day5=null;
    target.day6=null;
    target.day7=null;

      target.btnAlarmTime = null;

    view7f0b005c.setOnClickListener(null);
    view7f0b005c = null;
  }
}
