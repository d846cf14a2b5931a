/*
 * Looks up the activity's two RecyclerViews, the GridView and the more-questions TextView, and
 * wires a click on that text to onMoreQuestionClick. unbind clears the fields and removes the
 * click listener. ButterKnife.bind(this) in the activity creates this binding from the window's
 * decor view.
 */
package com.dorrelix.mine.function.normal_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class NormalQesActivity_ViewBinding implements Unbinder {
  private NormalQesActivity target;

  private View view2131427763;

  @UiThread
  public NormalQesActivity_ViewBinding(NormalQesActivity target) {
    // With no source view given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalQesActivity_ViewBinding(final NormalQesActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotQuestion = Utils.findRequiredViewAsType(source, R.id.rv_hot_question, "field 'rvHotQuestion'", RecyclerView.class);
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_question_classify, "field 'gvClassify'", GridView.class);
    // One lookup serves both the field and the click handler, so the view is fetched first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_more_question, "field 'moreQuestionTv' and method 'onMoreQuestionClick'");
    target.moreQuestionTv = Utils.castView(view, R.id.tv_more_question, "field 'moreQuestionTv'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131427763 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onMoreQuestionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreQuestionClick();
      }
    });
    target.rvQuestionClassify = Utils.findRequiredViewAsType(source, R.id.rv_question_classify, "field 'rvQuestionClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalQesActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotQuestion = null;
    target.gvClassify = null;
    target.moreQuestionTv = null;
    target.rvQuestionClassify = null;

    // Detaching the listener drops its reference to the activity.
    view2131427763.setOnClickListener(null);
    view2131427763 = null;
  }
}
