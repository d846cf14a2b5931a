/*
 * Declares the view–presenter contracts for the three message pages. View/Presenter serve the
 * reminders page, IView is paired with FollowPresenter, and NView with NoticePresenter. Each pair
 * shares paging (refreshMsg, loadMoreMsg), list updates with decorations and a last-page flag, an
 * empty state, and delete with success or failure callbacks. The follow pair also handles
 * attention requests and adding a video family member.
 */
package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.base.BasePresenter;
import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.follow.FollowPresenter;
import com.dorrelix.mine.function.msg.notice.NoticePresenter;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

public interface MsgContract {
    /**
     * view
     */
    interface View extends BaseView<Presenter> {
        /**
         * updateMsgList and setMsgList share a signature; the two names let a view handle a page
         * update and a full list replacement separately.
         */
        void updateMsgList(List<Msg> list, List<Decoration> decoration, boolean isLastPage);

        void setMsgList(List<Msg> list, List<Decoration> decoration, boolean isLastPage);

        void dismissLoading();

        void noMsgData();

        StatusView getStatusView();

        void deleteSuc();

        void deleteFail();
    }

    /**
     * presenter
     */
    interface Presenter extends BasePresenter {

        /**
         * Takes the time of the last loaded message and a flag that tells a refresh apart from
         * other loads.
         */
        void refreshMsg(double lastTime, boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage();

        /**
         * The no-argument form deletes all messages and this form deletes one by id; success or
         * failure is reported back through deleteSuc or deleteFail.
         */
        void deleteMessage(String id);

    }

    interface IView extends BaseView<FollowPresenter> {
        void updateMsgList(List<Msg> list, List<Decoration> decoration, boolean isLastPage);

        void dismissLoading();

        void noMsgData();

        void attentionSuc(android.view.View accountLayout, android.view.View noAccessLayout);

        void attentionFail();

        StatusView getStatusView();

        void deleteSuc();

        void deleteFail();
    }

    interface IPresenter extends BasePresenter {

        void refreshMsg(double lastTime, boolean isRefresh);

        void loadMoreMsg();

        /**
         * The two layouts passed in are the ones handed back to IView.attentionSuc, so the view
         * can update the row that made the request.
         */
        void attention(String process, String userId, int familyId, android.view.View accountLayout, android.view.View noAccessLayout, String isNotice);

        void addVideoFamily(String id, String videoId);

        void deleteMessage();

        void deleteMessage(String id);

    }

    interface NView extends BaseView<NoticePresenter> {
        void updateMsgList(List<Msg> list, List<Decoration> decoration, boolean isLastPage);

        void dismissLoading();

        void noMsgData();

        StatusView getStatusView();

        void deleteSuc();

        void deleteFail();
    }

    interface NPresenter extends BasePresenter {

        void refreshMsg(double lastTime, boolean isRefresh);

        void loadMoreMsg();

        void deleteMessage();

        void deleteMessage(String id);

    }
}
