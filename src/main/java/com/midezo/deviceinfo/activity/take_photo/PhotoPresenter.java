/*
 * Turns view requests into network calls for a device's photos and reports the results back to the
 * view. Every request reads vendor, IMEI, openid and access token from the shared DataCache. Each
 * call is wrapped through RxHelper bound to the activity lifecycle, and its reply is handled in a
 * ResponseSubscriber. Fetching pages, deleting by id list and triggering a photo all follow this
 * path; the take-photo path also shows a loading dialog that every outcome dismisses.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.utils.ArrayUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class PhotoPresenter extends RxBasePresenter<PhotoContract.IView,ActivityEvent> implements PhotoContract.IPresenter {
    private JokeNetApi netApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;

    @Inject
    public PhotoPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache mDataCache, DaoSession mDaoSession){
        super(view,lifecycleProvider,rxHelper);
        this.netApi=netApi;
        this.mDaoSession=mDaoSession;
        this.mDataCache=mDataCache;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPhotos(String migId,int loadIndex, String currentImei) {
        String s = "";
        // A non-empty id becomes the request's query string via QueryStringUtil; otherwise an
        // empty string is sent, which is what the activity always passes.
        if (!TextUtils.isEmpty(migId)) {
            s = QueryStringUtil.getQueryIdLT(migId);
        }
        // A null or empty IMEI falls back to the cached device, so the activity can pass whatever
        // IMEI it was started with, even none.
        if (currentImei==null||currentImei.equals(""))
            currentImei=mDataCache.getDevice().getImei();
        Log.d("info","本地数据："+s+"   "+currentImei);
        // loadIndex is the page number and 20 the fixed page size; the activity sends 0 for the
        // first page and increments it per load-more.
        mRxHelper.getFlowable((netApi.getPhotos(mDataCache.getDevice().getVendor(), currentImei , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),loadIndex,20,s)), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<PhotoResponse>() {
                    @Override
                    public void onSuccess(PhotoResponse response) {
                        if (mView!=null){
                            mView.getPhotoSuccess(response.getPhotos());
                        }
                        Log.e("qqqqq","ghjk:"+new Gson().toJson(response.getPhotos()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An unresolvable host is treated as no network and routed to the view's
                        // noNet; any other error keeps the default handling.
                        if (t instanceof UnknownHostException) {
                            mView.noNet();
                        }else super.onError(t);
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void delete(List<String> list) {
        // The ids are joined into one string by ArrayUtils.toString, and this call uses the cached
        // device IMEI rather than the one given to getPhotos.
        mRxHelper.getFlowable((netApi.deletePhotos(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(), ArrayUtils.toString(list.toArray()))),mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                            mView.deleteSuccess();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void takePhoto(int type) {
        // The loading dialog shown here is dismissed on success, failure and error alike.
        mView.showLoading(R.string.send_take_photo_taking);
        mRxHelper.getFlowable(netApi.takePhoto(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),type),mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        mView.showTint();

                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Code 600 shows the server message as a short toast instead of the
                        // default failure handling; the dialog is closed after either branch.
                        if (response.getCode()==600)
                            ToastUtil.showShortToast(response.getMsg());
                        else super.onFailure(response);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
