package com.lorvirio.watch.fragments.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.TitlebarView;
import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.HomeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds HomeMoreFragment's views in source and stores them on the fragment; the nineteen rows of
 * its @OnClick list (the last named by its number) send their clicks to target.click. unbind undoes
 * both.
 */
public class HomeMoreFragment_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.hv_fragment_home_more_address_book, R.id.hv_fragment_home_more_volume,
      R.id.hv_fragment_home_more_call, R.id.hv_fragment_home_more_refused,
      R.id.hv_fragment_home_more_photo_graphy, R.id.hv_fragment_home_more_no_isturb,
      R.id.hv_fragment_home_more_off, R.id.hv_fragment_home_more_location_mode,
      R.id.hv_fragment_home_more_audio_remind, R.id.hv_fragment_home_more_sos_number,
      R.id.hv_fragment_home_more_unbundling, R.id.hv_fragment_home_more_monitor,
      R.id.hv_fragment_home_more_factory_data_reset, R.id.hv_fragment_home_more_school_guardian,
      R.id.hv_fragment_home_pedometer, R.id.hv_fragment_home_more_address_location,
      R.id.hv_fragment_home_more_chat, R.id.hv_fragment_home_more_historical_position,
      2131296644};

  private HomeMoreFragment target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public HomeMoreFragment_ViewBinding(final HomeMoreFragment target, View source) {
    this.target = target;

    target.locationModeView = Utils.findRequiredViewAsType(source, R.id.hv_fragment_home_more_location_mode, "field 'locationModeView' and method 'click'", HomeItemView.class);
    target.refused = Utils.findRequiredViewAsType(source, R.id.hv_fragment_home_more_refused, "field 'refused' and method 'click'", HomeItemView.class);
    target.chatView = Utils.findRequiredViewAsType(source, R.id.hv_fragment_home_more_chat, "field 'chatView' and method 'click'", HomeItemView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.hv_fragment_home_more_volume, "field 'volumeView' and method 'click'", HomeItemView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titlebarView'", TitlebarView.class);
    for (int id : CLICKS) {
      View view = Utils.findRequiredView(source, id, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationModeView = null;
    target.refused = null;
    target.chatView = null;
    target.volumeView = null;
    target.titlebarView = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
