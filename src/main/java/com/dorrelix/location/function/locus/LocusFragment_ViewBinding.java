/*
 * Wires a LocusFragment to its layout. The constructor finds each required view under the given
 * root and stores it into the fragment's fields. It attaches debounced click listeners that
 * forward to the fragment's handlers, and reads a loading message from resources. unbind reverses
 * this by clearing the fragment's view fields and detaching the four listeners, and it may be
 * called only once per binding.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusFragment_ViewBinding implements Unbinder {
  private LocusFragment target;

  /**
   * Kept only so unbind can remove the click listener from the play-path view; the other three
   * view fields do the same for their views.
   */
  private View view7f0b017d;

  private View view7f0b005d;

  private View view7f0b00dc;

  private View view7f0b00dd;

  @UiThread
  public LocusFragment_ViewBinding(final LocusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change fails here at bind time rather than leaving a null field.
    target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
    target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlay'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play_text, "field 'tvPlay'", TextView.class);
    // The play-path view is both stored in a field and wired to onClick, so it is found once as a
    // plain View and then cast, keeping the same reference for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_play_path, "field 'rlPlayPath' and method 'onClick'");
    target.rlPlayPath = Utils.castView(view, R.id.rl_play_path, "field 'rlPlayPath'", RelativeLayout.class);
    view7f0b017d = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
    target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
    view7f0b005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick(v);
      }
    });
    target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
    target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
    // The grade add and subtract buttons have no field on the fragment; they are looked up only to
    // attach listeners, and their handlers take no view argument.
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_add, "method 'setLocationGradeAdd'");
    view7f0b00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_subtract, "method 'setLocationGradeReduction'");
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocationGradeReduction();
      }
    });

    // Resolved from the root view's context at bind time, so the string follows the configuration
    // in effect when the binding was created; unbind leaves it in place.
    target.mStrLoadingLocation = source.getContext().getResources().getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointLocalMsg = null;
    target.ivPointLocalType = null;
    target.ivPlay = null;
    target.tvPlay = null;
    target.rlPlayPath = null;
    target.cardPlayHistory = null;
    target.ivHistoryPlay = null;
    target.tvLocus = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // anonymous classes that capture the fragment.
    view7f0b017d.setOnClickListener(null);
    view7f0b017d = null;
    view7f0b005d.setOnClickListener(null);
    view7f0b005d = null;
    view7f0b00dc.setOnClickListener(null);
    view7f0b00dc = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
  }
}
