package com.dorrelix.mine.function.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view_ll_mine_user;

  private View view_tv_mine_msg;

  private View view_tv_mine_question;

  private View view_tv_mine_feedback;

  private View view_tv_mine_password;

  private View view_tv_mine_ad;

  private View view_tv_mine_about;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_user, "method 'openUser'");
    view_ll_mine_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_msg, "method 'openMsg'");
    view_tv_mine_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_question, "method 'openQuestions'");
    view_tv_mine_question = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQuestions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_feedback, "method 'openFeedback'");
    view_tv_mine_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_password, "method 'openPassword'");
    view_tv_mine_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_ad, "method 'openAd'");
    view_tv_mine_ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_about, "method 'openAbout'");
    view_tv_mine_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;

    view_ll_mine_user.setOnClickListener(null);
    view_ll_mine_user = null;
    view_tv_mine_msg.setOnClickListener(null);
    view_tv_mine_msg = null;
    view_tv_mine_question.setOnClickListener(null);
    view_tv_mine_question = null;
    view_tv_mine_feedback.setOnClickListener(null);
    view_tv_mine_feedback = null;
    view_tv_mine_password.setOnClickListener(null);
    view_tv_mine_password = null;
    view_tv_mine_ad.setOnClickListener(null);
    view_tv_mine_ad = null;
    view_tv_mine_about.setOnClickListener(null);
    view_tv_mine_about = null;
  }
}
