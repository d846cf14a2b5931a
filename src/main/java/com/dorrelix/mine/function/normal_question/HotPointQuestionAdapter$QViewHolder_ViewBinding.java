/*
 * Binds the holder's title TextView and item RelativeLayout from an inflated row view, and clears
 * them again on unbind; ButterKnife.bind in the holder constructor creates this binding.
 * findRequiredViewAsType fails when a view id is missing or has a different type, naming the field
 * in its message.
 */
package com.dorrelix.mine.function.normal_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class HotPointQuestionAdapter$QViewHolder_ViewBinding implements Unbinder {
  private HotPointQuestionAdapter.QViewHolder target;

  @UiThread
  public HotPointQuestionAdapter$QViewHolder_ViewBinding(HotPointQuestionAdapter.QViewHolder target,
      View source) {
    this.target = target;

    target.tvHotquestion = Utils.findRequiredViewAsType(source, R.id.tv_hotquestion, "field 'tvHotquestion'", TextView.class);
    target.rlHotQItem = Utils.findRequiredViewAsType(source, R.id.rl_hotq_item, "field 'rlHotQItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPointQuestionAdapter.QViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotquestion = null;
    target.rlHotQItem = null;
  }
}
