/*
 * Loads, pages and acts on watch-follow messages for the current user, turning each server message
 * into a display Msg plus a date Decoration that the view shows as a list. start() creates the two
 * parallel lists and triggers a first refresh, loadMoreMsg() pages from the oldest loaded
 * timestamp, and both go through refreshMsg(), which fills the lists and hands them to the view. A
 * generation counter shared between calls and callbacks drops responses from requests made before
 * the latest refresh. The delete, approve/refuse and video-family calls send a request and report
 * the result to the view, where they report anything.
 */
package com.dorrelix.mine.function.msg.follow;

import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter bound to a fragment lifecycle, so network subscriptions made through mMsgRxHelper
 * follow that lifecycle provider.
 */
public class FollowPresenter extends MsgBasePresent<MsgContract.IView, FragmentEvent> implements MsgContract.IPresenter {

    private DataCache dataCache;

    /**
     * Parallel to decorationList: index i of each list describes the same server message, and both
     * are passed by reference to the view.
     */
    List<Msg> msgList;

    List<Decoration> decorationList;

    private UserInfo userInfo;

    private MineNetApi mApi;

    /**
     * Bumped on every full refresh; each request captures the value current when it was made and
     * its callbacks ignore the result if the value has moved on.
     */
    private int refreshGeneration;


    /**
     * The user is read from the cache once here, so every later request uses this openid and
     * access token.
     */
    @Inject
    public FollowPresenter(MsgContract.IView view, LifecycleProvider<FragmentEvent> activityEventLifecycleProvider, MineNetApi mApi, DataCache cache,
            MsgRxHelper<FragmentEvent> mRxHelper) {
        super(view, activityEventLifecycleProvider, mRxHelper);
        userInfo = cache.getUser();
        this.mApi = mApi;
        this.dataCache = cache;
    }


    /**
     * The lists are created only on the first call, so calling start() again keeps the same list
     * objects the view already holds and just refreshes them.
     */
    @Override
    public void start() {
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        refreshMsg(System.currentTimeMillis(), true);

    }

    @Override
    public void refreshMsg(double time, boolean isRefresh) {
        // A refresh clears both lists before the request goes out, so the previous messages are
        // dropped even if the new request later fails.
        if (isRefresh) {
            refreshGeneration++;
            msgList.clear();
            decorationList.clear();
        }
        final int generation = refreshGeneration;
        mMsgRxHelper
                .getFlowable(
                        mApi.getFollowMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), 10, QueryStringUtil.getQueryIdTimestamp(time)),
                        lifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<FollowBean>() {
                    @Override
                    public void accept(FollowBean baseResponse) throws Exception {
                        // Example: a load-more captures generation 3, then a pull-to-refresh
                        // raises it to 4; the older response returns here and adds nothing to the
                        // freshly cleared lists.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        String msg = "";
                        String detail = "";
                        String statusStr = "";
                        int status = 0;

                        List<FollowBean.FollowMessages> messagesList = baseResponse.getMessages();
                        // Each message type chooses the text, detail, record label and status;
                        // only the application-record type gets status 1, and every other type,
                        // unknown ones included, gets 0.
                        for (int i = 0; i < messagesList.size(); i++) {
                            switch (messagesList.get(i).getType()) {
                                case "checkResults":
                                    msg = "用户 (" + messagesList.get(i).getPhone() + ") 申请关注【" + messagesList.get(i).getName() + "】手表";
                                    if ("agree".equals(messagesList.get(i).getAction())) {
                                        detail = "您已同意用户 (" + messagesList.get(i).getPhone() + ") 关注手表";
                                    } else {
                                        detail = "您已拒绝用户 (" + messagesList.get(i).getPhone() + ") 关注手表";
                                    }
                                    statusStr = "申请关注宝贝记录";
                                    status = 0;
                                    break;
                                case "checkedResults":
                                    if ("agree".equals(messagesList.get(i).getAction())) {
                                        msg = "手表 (" + messagesList.get(i).getImei() + ") 的管理员同意您关注手表";
                                    } else {
                                        msg = "手表 (" + messagesList.get(i).getImei() + ") 的管理员拒绝您关注手表";
                                    }
                                    detail = "";
                                    statusStr = "申请关注宝贝记录";
                                    status = 0;
                                    break;
                                case "applicationRrecord":
                                    msg = "用户 (" + messagesList.get(i).getPhone() + ") 申请关注【" + messagesList.get(i).getName() + "】手表";
                                    detail = "";
                                    statusStr = "申请关注宝贝记录";
                                    status = 1;
                                    break;
                                case "chatGroupRemove":
                                    msg = "手表【" + messagesList.get(i).getName() + "】的【" + messagesList.get(i).getPhone() + "】取消关注【" + messagesList.get(i).getName()
                                            + "】";
                                    detail = "";
                                    statusStr = "取消关注宝贝记录";
                                    status = 0;
                                    break;
                                case "applicationOvertime":
                                    msg = "用户 (" + messagesList.get(i).getPhone() + ") 申请关注【" + messagesList.get(i).getName() + "】手表,记录未及时处理,已失效";
                                    detail = "";
                                    statusStr = "申请记录失效";
                                    status = 0;
                                    break;
                                // An unrecognised type still adds an entry, with empty text, so
                                // the list stays in step with the server's messages.
                                default:
                                    msg = "";
                                    detail = "";
                                    statusStr = "";
                                    status = 0;
                                    break;
                            }
                            // Double.valueOf throws on a timestamp that is not numeric, which ends
                            // the stream in onError and leaves the entries added before it in the
                            // lists.
                            msgList.add(new Msg(messagesList.get(i).getId(), msg, Double.valueOf(messagesList.get(i).getTimestamp()), messagesList.get(i).getOpenid(),
                                    messagesList.get(i).getApply_openid(), messagesList.get(i).getImei(), detail, statusStr, messagesList.get(i).getName(), status));
                            // The Decoration is added right after its Msg, keeping the two lists
                            // the same length.
                            decorationList.add(new Decoration(DateUtils.stamp2Date(messagesList.get(i).getTimestamp())));
                        }

                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<FollowBean>() {
            @Override
            public void onNormal(FollowBean baseResponse) {
                // Skips stale responses as well as a detached view; the stale case matters because
                // the lists now belong to a newer request.
                if (view == null || generation != refreshGeneration) {
                    return;
                }

                view.dismissLoading();

                // Checks the whole accumulated list, not just this page, so a load-more page with
                // no new messages still sends the existing list to the view.
                if (msgList == null || msgList.size() == 0) {
                    if (view.getStatusView() != null) {
                        view.getStatusView().show(10, false);
                    }
                    view.noMsgData();
                } else {
                    view.updateMsgList(msgList, decorationList, isRefresh);
                }
            }

            @Override
            public void onAbnormal(FollowBean t) {
                super.onAbnormal(t);
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // A host lookup failure gets its own status screen; every other error goes to the
                // base subscriber's handling.
                if (e instanceof UnknownHostException) {
                    view.getStatusView().show(8, false);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    @Override
    public void loadMoreMsg() {
        // With nothing loaded there is no oldest stamp to page from, so load-more does nothing.
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // Passes false so the lists are kept and the generation is not bumped; a refresh made
        // while this request is pending makes its response stale.
        refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    @Override
    public void deleteMessage(String id) {
        // Deletes one message by id; the view hears only success or failure, and the local lists
        // are left unchanged.
        mMsgRxHelper.getFlowable(mApi.deleteFollowMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), id), lifecycleProvider)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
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

    @Override
    public void deleteMessage() {
        // Same request as the id overload but without an id argument, with the same success and
        // failure callbacks.
        mMsgRxHelper.getFlowable(mApi.deleteFollowMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken()), lifecycleProvider)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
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

    @Override
    public void addVideoFamily(String imei, String userOpenIdList) {
        // Both callbacks are empty, so the outcome of this request is not reported anywhere.
        mMsgRxHelper.getFlowable(mApi.addVideoFamilies(imei, userInfo.getOpenid(), userInfo.getAccesstoken(), userOpenIdList), lifecycleProvider)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNormal(BaseResponse response) {

                    }
                });
    }

    /**
     * agree is sent as given; only the value 1 also triggers the video-family request after
     * success.
     */
    @Override
    public void attention(String imei, String applyOpenid, int agree, View agreeView, View refuseView, String ApplyId) {
        mMsgRxHelper
                .getFlowable(mApi.attention(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), imei, applyOpenid, agree),
                        lifecycleProvider)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        if (view != null) {
                            view.attentionSuc(agreeView, refuseView);
                        }
                        if (agree == 1) {
                            // Wraps the single id as a one-element JSON string array, e.g. ApplyId
                            // abc gives ["abc"].
                            String userOpenIdList = "[\"" + ApplyId + "\"]";
                            addVideoFamily(imei, userOpenIdList);
                        }

                        // Both buttons are hidden after any successful reply, even when the view
                        // has already been detached.
                        agreeView.setVisibility(View.GONE);
                        refuseView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view is told the action failed;
                        // the buttons stay visible so the user can try again.
                        super.onError(e);
                        if (view != null) {
                            view.attentionFail();
                        }
                    }
                });

    }

}
