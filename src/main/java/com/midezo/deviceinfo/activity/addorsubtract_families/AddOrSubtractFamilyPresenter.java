/*
 * Presenter for the family add/remove screen. Each call sends the JSON uuid list through
 * JokeNetApi, together with the cached device IMEI and the user's openid and access token. On
 * success it tells the view, which then finishes. Requests go through RxHelper.getFlowable with
 * the activity's lifecycle provider. Failures fall back to ResponseSubscriber's default handling.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.net.Uri;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class AddOrSubtractFamilyPresenter extends RxBasePresenter<AddOrSubtractFamilyContract.IView, ActivityEvent> implements AddOrSubtractFamilyContract.IPresenter {

    private DeviceInfo mDeviceInfo;

    /**
     * Built by Dagger; the first three arguments go to the superclass, which supplies the
     * inherited mView, mRxHelper and mLifecycleProvider used below.
     */
    @Inject
    public AddOrSubtractFamilyPresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, Picasso picasso, DaoSession daoSession, DataCache dataCache, JokeNetApi jokeNetApi) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.picasso = picasso;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
        this.mNetApi = jokeNetApi;
    }

    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 1;
    private static final int AVATOR_CHANGE = 2;
    private int type_change = NO_CHANGE;
    private String name = null;
    private String phone = null;
    private Uri mUri;
    private Picasso picasso;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private JokeNetApi mNetApi;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }


    /**
     * The parameter named phone receives the JSON uuid array built by the activity. DataCache must
     * already hold a device and a user, or these getters fail before any request is sent.
     */
    @Override
    public void addVideoFamily(String phone) {
        mRxHelper.getFlowable(mNetApi.addVideoFamilies(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),phone),mLifecycleProvider).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.showAddResult();
            }

            // Only the base handling runs, so the screen stays open after a failed add.
            @Override
            public void onFailure(BaseResponse error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Same flow as addVideoFamily, but against deleteVideoFamilies, and success calls
     * showDeleteResult instead.
     */
    @Override
    public void removeVideoFamily(String phone) {
        mRxHelper.getFlowable(mNetApi.deleteVideoFamilies(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),phone),mLifecycleProvider).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.showDeleteResult();
            }

            // As with adding, a failed removal only gets the base handling and leaves the screen
            // open.
            @Override
            public void onFailure(BaseResponse error) {
                super.onFailure(error);
            }
        });
    }
}
