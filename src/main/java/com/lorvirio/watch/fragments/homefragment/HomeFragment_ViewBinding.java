/*
 * Binds HomeFragment's view fields to views in an inflated layout and routes clicks on thirteen
 * views to the fragment's clickEvent method. For each required view, the constructor looks it up
 * by resource id and casts it where a typed field needs it. It gives each clickable view a
 * debouncing listener and keeps that view in a private field of this binder. unbind reverses this:
 * it clears the fragment's eight view fields, removes every listener and drops the stored views,
 * and it may run only once.
 */
package com.lorvirio.watch.fragments.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.lorvirio.watch.customview.HomeItemView;
import com.lk.baselibrary.customview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps one clickable view, so unbind can remove its listener without
   * searching the layout again.
   */
  private View view2131755353;

  private View view2131755354;

  private View view2131755356;

  private View view2131755355;

  private View view2131755357;

  private View view2131755359;

  private View view2131755361;

  private View view2131755363;

  private View view2131755365;

  private View view2131755367;

  private View view2131755368;

  private View view2131755370;

  private View view2131755371;

  /**
   * This must run on the UI thread. If an id is missing or a view has the wrong type, the Utils
   * lookups throw with the quoted field or method name in the message, so the layout must contain
   * every id used here.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that need no
    // click handler.
    target.mView = Utils.findRequiredViewAsType(source, R.id.rv_portitar, "field 'mView'", RecyclerView.class);
    target.fancy = Utils.findRequiredViewAsType(source, R.id.fancy_fragment_home, "field 'fancy'", FancyCoverFlow.class);
    // show_view stays a plain View, so no cast is done.
    target.show_view = Utils.findRequiredView(source, R.id.show_view, "field 'show_view'");
    // A view that is both a field and a click target is found untyped first, then cast for the
    // field, then stored and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_frg_home_addwatch, "field 'tvFrgHomeAddwatch' and method 'clickEvent'");
    target.tvFrgHomeAddwatch = Utils.castView(view, R.id.tv_frg_home_addwatch, "field 'tvFrgHomeAddwatch'", TextView.class);
    view2131755353 = view;
    // Every listener forwards the clicked view to the same clickEvent method. The debouncing base
    // class guards against repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_chat, "field 'hvFragmentHomeChat' and method 'clickEvent'");
    target.hvFragmentHomeChat = Utils.castView(view, R.id.hv_fragment_home_chat, "field 'hvFragmentHomeChat'", HomeItemView.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.placegolder = Utils.findRequiredViewAsType(source, R.id.iv_child_placeholder, "field 'placegolder'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_address_location, "field 'location' and method 'clickEvent'");
    target.location = Utils.castView(view, R.id.hv_fragment_home_address_location, "field 'location'", HomeItemView.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // From here on the views serve only as click targets. No fragment field holds them, so the
    // stored field here is the binder's only reference.
    view = Utils.findRequiredView(source, R.id.tv_frg_home_settingwatch, "method 'clickEvent'");
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_call, "method 'clickEvent'");
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_address_book, "method 'clickEvent'");
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_audio_remind, "method 'clickEvent'");
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_no_isturb, "method 'clickEvent'");
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_step, "method 'clickEvent'");
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_sos_number, "method 'clickEvent'");
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_monitor, "method 'clickEvent'");
    view2131755368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_pedometer, "method 'clickEvent'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_atlas, "method 'clickEvent'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first means a second unbind throws IllegalStateException instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the bound views, so the fragment no
    // longer keeps that hierarchy alive after unbind.
    target.mView = null;
    target.fancy = null;
    target.show_view = null;
    target.tvFrgHomeAddwatch = null;
    target.hvFragmentHomeChat = null;
    target.placegolder = null;
    target.tvName = null;
    target.location = null;

    // Each listener is removed before the reference to its view is dropped. The anonymous
    // listeners hold the fragment, so removing them stops the views from reaching it.
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755368.setOnClickListener(null);
    view2131755368 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
  }
}
