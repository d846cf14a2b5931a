package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

/**
 * Contract between the question list and its presenter.
 */
public interface QuestionListContract {

    interface IView extends BaseView<IPresenter> {
        void showData(List<HoTQuestionResponse.TitlesBean> titlesBeanList);
    }

    interface IPresenter extends BasePresenter {
        /**
         * 获取分类下的全部问题
         */
        void queryAllNQByClassify(String classifyId);
    }
}
