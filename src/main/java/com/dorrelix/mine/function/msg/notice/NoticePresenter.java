/*
 * Loads pages of notification messages for the current user from the network, turns each into a
 * Msg with a title and category plus a date Decoration, and hands both lists to the view. start
 * creates the lists and asks for the first page from the current time. loadMoreMsg asks for the
 * next page using the timestamp of the last loaded message. The two deleteMessage overloads send a
 * delete request, with or without a message id, and report success or failure to the view. msgList
 * and decorationList are shared by every request and grow in step, and a generation counter bumped
 * on each refresh makes responses from older requests drop out.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends MsgBasePresent<MsgContract.NView, FragmentEvent>
        implements MsgContract.NPresenter {
    /**
     * Parallel lists: index i of decorationList holds the date for index i of msgList; both stay
     * null until start runs.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;

    private MineNetApi api;
    private DataCache dataCache;
    private UserInfo userInfo;
    /**
     * Counts refreshes; each request captures the value when it starts and ignores its response if
     * a later refresh has changed it.
     */
    private int refreshGeneration;

    @Inject
    public NoticePresenter(MsgContract.NView view, LifecycleProvider<FragmentEvent> provider
            , MineNetApi api, DataCache dataCache, MsgRxHelper<FragmentEvent> helper) {
        super(view, provider, helper);
        // The user is read once here, so every request from this presenter uses the openid and
        // access token present at construction.
        userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first start, so a later start keeps the same list
        // objects and just refreshes them.
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        refreshMsg(System.currentTimeMillis(), true);
    }

    @Override
    public void refreshMsg(double stamp, boolean isRefresh) {
        // A refresh empties both lists and bumps the generation, while a load-more keeps the
        // generation and appends. Example: a load-more started in generation 2 is discarded when
        // it answers if a refresh has since moved the count to 3.
        if (isRefresh) {
            refreshGeneration++;
            msgList.clear();
            decorationList.clear();
        }
        final int generation = refreshGeneration;
        // Requests a page of 10 notices from the stamp cursor, with the openid in both user
        // arguments; msgList must already exist, so start has to be called before this.
        mMsgRxHelper.getFlowable(api.getNotifMsg(userInfo.getOpenid(),
                userInfo.getOpenid(), userInfo.getAccesstoken(), 10,
                QueryStringUtil.getQueryIdTimestamp(stamp)), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<NoticeBean>() {
                    @Override
                    public void accept(final NoticeBean bean) throws Exception {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // This runs on the main thread before onNormal, so both lists are filled
                        // before onNormal reads them.
                        final List<NoticeBean.NoticeMessage> messages = bean.getMessages();
                        for (int i = 0; i < messages.size(); i++) {
                            String title = "";
                            String category = "";
                            // A type other than these three still adds an entry, with an empty
                            // title and category.
                            switch (messages.get(i).getType()) {
                                case "identityTransfer":
                                    title = "您将 " + messages.get(i).getName() + " ("
                                            + messages.get(i).getImei() + ") "
                                            + "的管理员转让给用户 ("
                                            + messages.get(i).getPhone() + ")";
                                    category = "管理员转让记录";
                                    break;
                                case "identityTransfered":
                                    title = messages.get(i).getName() + " ("
                                            + messages.get(i).getImei() + ") "
                                            + "的管理员 (" + messages.get(i).getPhone()
                                            + ") 把管理员转让给你";
                                    category = "管理员转让记录";
                                    break;
                                case "systemUpdate":
                                    title = messages.get(i).getContent();
                                    category = "系统通知";
                                    break;
                            }
                            msgList.add(new Msg(messages.get(i).getId(), title,
                                    messages.get(i).getTimestamp(), category));
                            // Each message adds exactly one Decoration, which keeps the two lists
                            // the same length.
                            decorationList.add(new Decoration(
                                    DateUtils.stamp2Date(messages.get(i).getTimestamp().doubleValue())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<NoticeBean>() {
                    @Override
                    public void onNormal(NoticeBean bean) {
                        // view may be null once detached, and a stale generation means a newer
                        // refresh has already cleared the lists this page would report.
                        if (view == null || generation != refreshGeneration) {
                            return;
                        }
                        view.dismissLoading();
                        // This is checked after the append, so the empty state shows only when
                        // nothing is loaded at all. Example: with 10 items loaded and an empty
                        // next page, updateMsgList still gets the 10 items with isRefresh false.
                        if (msgList == null || msgList.size() == 0) {
                            if (view.getStatusView() != null) {
                                // Passes status code 11, and only when a status view exists.
                                view.getStatusView().show(11, false);
                            }
                            view.noMsgData();
                            return;
                        }
                        // Passes the presenter's own list objects rather than copies.
                        view.updateMsgList(msgList, decorationList, isRefresh);
                    }

                    @Override
                    public void onAbnormal(NoticeBean bean) {
                        // Base handling of the non-normal response runs before the loading
                        // indicator is hidden.
                        super.onAbnormal(bean);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // A host lookup failure shows status code 8 instead of the base error
                        // handling; every other error goes to the base subscriber.
                        if (e instanceof UnknownHostException) {
                            if (view.getStatusView() != null) {
                                view.getStatusView().show(8,
                                        false);
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void loadMoreMsg() {
        // With no messages loaded there is no cursor to page from, so the call is ignored.
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // The last loaded message's timestamp is the cursor for the next page, and isRefresh false
        // keeps the existing lists and generation.
        refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    @Override
    public void deleteMessage(String id) {
        // Deletes the notice with this id on the server; the local lists are not touched here.
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getOpenid(),
                userInfo.getOpenid(), userInfo.getAccesstoken(), id), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks guard against a null view before reporting the result.
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Sends the same request without an id; success and failure reach the view through the
        // same callbacks as the single delete.
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getOpenid(),
                userInfo.getOpenid(), userInfo.getAccesstoken()), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }
}
