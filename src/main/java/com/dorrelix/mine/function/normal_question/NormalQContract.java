/*
 * Pairs the common-questions view, which receives the whole HoTQuestionResponse at once, with a
 * presenter that offers three query entry points alongside those inherited from BasePresenter.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.HoTQuestionResponse;

public interface NormalQContract {

    interface IView extends BaseView<IPresenter> {
        void showData(HoTQuestionResponse response);
    }

    interface IPresenter extends BasePresenter {
        /**
         * 获取全部的问题
         */
        void queryAllQuestions();

        void queryAllNQByClassify();

        void queryClassiftyNQ();
    }
}
