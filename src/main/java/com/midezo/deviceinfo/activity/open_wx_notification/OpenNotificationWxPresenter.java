/*
 * Presenter for the screen that switches WeChat public-account notifications. It loads the user's
 * account info from the server, copies it into the locally stored UserInfo row, then asks the view
 * to refresh. setWxOption sends the chosen option and, on success, reloads the user info and tells
 * the view to change its status. Both requests subscribe on the io scheduler and deliver on the
 * main thread, and they check mView for null since it may be gone by then.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OpenNotificationWxPresenter extends RxBasePresenter<OpenNotificationWxContract.IView, ActivityEvent> implements OpenNotificationWxContract.IPresenter {

    private static final int AVATOR_CHANGE = 2;
    private static final int TEXT_CHANGE =1;
    private static final int NO_CHANGE = 0;
    /**
     * Public field that starts at NO_CHANGE.
     */
    public int type_change = NO_CHANGE;
    public static final int SELF=0;
    public static final int OTHERS=1;
    public static final int WHITECONTACT=2;

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private Parcelable mContact;
    private Uri mUri;
    private String name = null, phone = null;
    private Picasso mPicasso;

    @Inject
    public OpenNotificationWxPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                                       JokeNetApi netApi, Picasso picasso, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mPicasso = picasso;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    @Override
    public void onStart() {
        getUserInfo();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void getUserInfo() {
        // Credentials are read from DataCache on every call, so a reload after setWxOption uses
        // the current values.
        mRxHelper.getFlowable(mNetApi.getUserInfo(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // The stored account is updated before the view refreshes, so whatever the
                        // view reloads from it already reflects this response.
                        checkDeviceCount(response, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                        if(mView!=null)
                            mView.refresh();
                    }


                });
    }

    @Override
    public void setWxOption(int option){
        // option is passed straight to the server without checks.
        mRxHelper.getFlowable(mNetApi.setWxPublicMessageEnable(mDataCache.getUser().getOpenid(),mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),option),mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Reloading instead of patching the local row keeps the stored WeChat
                        // status as the server reports it.
                        getUserInfo();
                        if(mView!=null)
                            mView.changeStatus();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Only the base handling runs; the view is not notified, so its displayed
                        // state is left as it was.
                        super.onFailure(response);
                    }

                });
    }


    /**
     * Writes the server's profile into the existing local account keyed by openId; if no row
     * exists for that openId nothing is stored and no new row is created.
     */
    private void checkDeviceCount(UserInfoResponse response, String openId, String accessToken) {
        UserInfo account = mDaoSession.getUserInfoDao().load(openId);
        if (account != null) {
            account.setOpenid(openId);
            account.setAccesstoken(accessToken);
            account.setName(response.getName());
            account.setPhone(response.getPhone());
            account.setAvator(response.getAvator());
            // A missing WeChat name is stored as an empty string rather than null.
            account.setWxName(response.getWx_name()==null?"":response.getWx_name());
            account.setWxStatus(response.getWx_status());
            account.setStatus(response.getStatus());
            account.setAccountStatus(account.getAccountStatus());
            // insertOrReplace rewrites the whole row, so each field set above replaces the stored
            // value.
            mDaoSession.getUserInfoDao().insertOrReplace(account);
        }
    }
}
