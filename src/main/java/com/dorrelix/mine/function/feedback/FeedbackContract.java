/*
 * Pairs the feedback view and presenter. The view exposes email and content and receives
 * feedbackSuccess, and the presenter exposes commit.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;

/**
 * Description: 反馈P-V层契约协议接口
 */

interface FeedbackContract {

    interface View extends BaseView<Presenter> {

        String getEmail();
        String getContent();
        void feedbackSuccess();
    }

    interface Presenter extends BasePresenter {

        void commit();
    }
}
