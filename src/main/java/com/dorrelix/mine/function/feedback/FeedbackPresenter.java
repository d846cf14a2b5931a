/*
 * Presenter for a feedback form. commit() reads the email and content from the view and checks
 * them in a fixed order. Only when every check passes does it send them, with the cached user's
 * openid and access token, through MineNetApi, and it tells the view on a normal response. Dagger
 * builds it with the view, API and cache, then calls setupListener so the view receives this
 * presenter.
 */
package com.dorrelix.mine.function.feedback;

import android.text.TextUtils;

import com.dorrelix.mine.R;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.InputUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;

import javax.inject.Inject;

/**
 * 意见反馈
 */
final class FeedbackPresenter implements FeedbackContract.Presenter {
    private FeedbackContract.View mView;
    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    FeedbackPresenter(FeedbackContract.View view, MineNetApi api, DataCache data) {
        this.mView = view;
        this.mApi = api;
        this.mData = data;
    }

    /**
     * Runs after the constructor during injection, so mView is already set when the presenter
     * registers itself with the view.
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void commit() {
        // Checks stop at the first failure, so each tap shows at most one toast. For example, an
        // invalid email is reported even when the content is also empty.
        if (!InputUtils.isEmail(mView.getEmail())) {
            mView.showToast(R.string.module_mine_email_error);
        } else if (TextUtils.isEmpty(mView.getContent())) {
            mView.showToast(R.string.module_mine_hint_input_feedback);
        } else if (mView.getContent().length() > 500) {
            mView.showToast(R.string.module_mine_tolong_input_feedback);
        } else {
            // The openid and token are read from mData.getUser() at commit time, so a user must be
            // cached by then. The call is composed with RxHelper.io_main, and only onNormal calls
            // feedbackSuccess.
            mApi.feedback(mView.getContent(), mView.getEmail(), mData.getUser().getOpenid(), mData.getUser().getAccesstoken())
                    .compose(RxHelper.io_main())
                    .subscribe(new RxSubscriber<BaseResponse>(){
                        @Override
                        public void onNormal(BaseResponse baseResponse) {
                            mView.feedbackSuccess();
                        }
                    });
        }
    }
}
