/*
 * Loads the user's message feed in pages of ten, turns each server record into a display row plus
 * a date header, and deletes messages, reporting each result to the bound view. start prepares two
 * parallel lists and refreshes from the current time, while loadMoreMsg pages on from the stamp of
 * the last row. Both go through refreshMsg, which appends to msgList and decorationList on the
 * main thread and then hands the whole lists to the view. A generation counter, raised on each
 * refresh, lets replies from an older refresh be dropped so they never mix into the cleared lists.
 */
package com.dorrelix.mine.function.msg;

import android.text.TextUtils;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.QueryStringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class MsgPresenter implements MsgContract.Presenter {

    private MsgContract.View mView;
    private MineNetApi api;
    private UserInfo userInfo;
    /**
     * Display rows, kept index-aligned with decorationList: each server message adds one entry to
     * both. Null until start runs, which is why loadMoreMsg checks for null.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;
    /**
     * Counts refresh requests. A reply is used only if the value captured when it was sent still
     * equals this field, so replies from before the latest refresh are ignored. Load-more requests
     * leave it unchanged.
     */
    private int refreshGeneration;

    @Inject
    MsgPresenter(MsgContract.View mView, MineNetApi api,DataCache cache) {
        this.mView = mView;
        this.api = api;
        // The user is read once here, and the openid and access token from this snapshot are sent
        // on every request.
        this.userInfo = cache.getUser();

    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        // Lists are created only on the first start; later starts reuse them and rely on the
        // refresh below to clear them.
        if (msgList==null){
            this.msgList=new ArrayList<>();
            this.decorationList=new ArrayList<>(msgList.size());
        }
        // The current time serves as the cursor for the newest page.
        refreshMsg(System.currentTimeMillis(),true);
    }

    @Override
    public void refreshMsg(double stamp,boolean isRefresh) {
        if (isRefresh){
            // The generation is raised before clearing, so any reply still in flight for an
            // earlier request is discarded instead of being appended to the emptied lists.
            refreshGeneration++;
            msgList.clear();
            decorationList.clear();
        }
        final int generation = refreshGeneration;
        // Requests a page of ten, with stamp passed through QueryStringUtil as the paging cursor;
        // the openid fills both of the first two parameters.
        api.getMsg(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),10,QueryStringUtil.getQueryIdTimestamp(stamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        // This runs on the main thread because of the observeOn above, so the
                        // generation check and the list changes happen on the same thread as
                        // refreshMsg.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        List<MsgBean.Messages> messages=msgBean.getMessages();
                        for (int i=0;i<messages.size();i++){
                            String title="";
                            String msg="";
                            String deviceName= messages.get(i).getName();
                            // When the record has no device name, the name of the locally stored
                            // device with the same IMEI is used, or an empty string if no such
                            // device is stored.
                            if (TextUtils.isEmpty(deviceName)){
                                DeviceInfo deviceInfo = GreenDaoManager.getInstance().getSession().getDeviceInfoDao()
                                        .queryBuilder()
                                        .where(DeviceInfoDao.Properties.Imei.eq(messages.get(i).getImei()))
                                        .build()
                                        .unique();
                                deviceName=deviceInfo!=null?deviceInfo.getName():"";
                            }
                            // Types outside these five keep an empty title and text but still add
                            // a row and a header.
                            switch (messages.get(i).getType()) {
                                case "lowBattery":
                                    msg="【"+deviceName+"】"+"手表当前电量"+messages.get(i).getBattery()+"%";
                                    title="低电报警";
                                    break;
                                case "rail":
                                    // Any action other than enter, including null, is shown as
                                    // leaving the area.
                                    if("enter".equals(messages.get(i).getAction())){
                                        msg="【"+deviceName+"】"+"手表进入安全区域【"+messages.get(i).getRailName()+"】";

                                    }else {
                                        msg="【"+deviceName+"】"+"手表离开安全区域【"+messages.get(i).getRailName()+"】";
                                    }
                                    title="区域报警";
                                    break;
                                case "sms":
                                    msg="【"+deviceName+"】"+"手表收到短信【"+messages.get(i).getContent()+"】";
                                    title="新短信";
                                    break;
                                case "sos":
                                    msg="【"+deviceName+"】"+"手表触发SOS！\n当前位置："+messages.get(i).getAddress();
                                    title="SOS报警";
                                    break;
                                case "photograph":
                                    msg="【"+deviceName+"】 上传图册";
                                    title="图册上传";
                                    break;
                            }
                            // The string timestamp is parsed to a double for the row; a
                            // non-numeric value throws here and reaches onError. The matching
                            // Decoration is built from the same timestamp, so both lists stay the
                            // same length.
                            msgList.add(new Msg(messages.get(i).getId(),msg,Double.valueOf(messages.get(i).getTimestamp()),title));
                            decorationList.add(new Decoration(DateUtils.stamp2Date(messages.get(i).getTimestamp())));

                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<MsgBean>() {
                    @Override
                    public void onNormal(MsgBean bean) {
                        // Stale replies are checked again here, because the second observeOn
                        // reschedules delivery and a refresh can start in between.
                        if (mView == null || generation != refreshGeneration) {
                            return;
                        }
                        mView.dismissLoading();
                        // This tests the whole list, not this page. For example, a load-more that
                        // returns zero records while rows already exist skips this branch and
                        // sends the existing rows again.
                        if (msgList==null||msgList.size()==0){
                            if (mView.getStatusView()!=null){
                                mView.getStatusView().show(9,false);
                            }
                            mView.noMsgData();
                            return;
                        }
                        // The full accumulated lists are passed every time; isRefresh tells the
                        // view whether this page replaced the rows or extended them.
                        mView.updateMsgList(msgList,decorationList,isRefresh);
                    }

                    @Override
                    public void onAbnormal(MsgBean baseResponse) {
                        // Keeps RxSubscriber's handling of an abnormal response, then ends the
                        // loading state.
                        super.onAbnormal(baseResponse);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // An unresolvable host shows status view state 8; every other error goes
                        // to RxSubscriber's default handling.
                        if (e instanceof UnknownHostException) {
                            mView.getStatusView().show(8,false);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void deleteMessage(String id) {
        // Deletes one message by id on a new thread. The view hears only success or failure and
        // must update its own rows, since msgList is not changed here.
        api.deleteMessage(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage","onError:"+e.getMessage());
                        if (mView!=null){
                            mView.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        LogUtil.i("deleteMessage","onNormal:");
                        if (mView!=null){
                            mView.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Same request flow as the id overload but without an id; msgList is likewise left
        // unchanged.
        api.deleteMessage(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage","onError:"+e.getMessage());
                        if (mView!=null){
                            mView.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        LogUtil.i("deleteMessage","onNormal:");
                        if (mView!=null){
                            mView.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void loadMoreMsg() {
        // With no rows there is no cursor, so nothing is loaded.
        if (msgList==null||msgList.isEmpty()){
            return;
        }
        // The stamp of the last row becomes the cursor, and false keeps the existing rows and the
        // current generation.
        refreshMsg(msgList.get(msgList.size()-1).getStamp(),false);
    }
}
