/*
 * Sends the follow request built by the relationship screen and closes that screen when the server
 * answers. getDeviceManger reads the stored openid and access token from shared preferences. It
 * wraps the API call with RxHelper and the activity lifecycle provider, then subscribes. Success
 * shows a toast, and both success and a failure response close the screen through the view. An
 * error only runs the base handling and leaves the screen open.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.Flowable;

/**
 * 关系类型
 */
public class RelationshipPresenter extends RxBasePresenter<RelationshipContract.IView, ActivityEvent> implements RelationshipContract.IPresenter {

    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    private DataCache mDataCache;
    private final DaoSession mDaoSession;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
  private SpHelper sp ;
    @Inject
    public RelationshipPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                                 Picasso picasso, JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.picasso = picasso;
        mNetApi = jokeNetApi;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    // The cast requires the injected view to be a Context, such as the activity itself.
    sp = SpHelper.init((Context) view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getDeviceManger(String imei,String openID,String phone,String name,int relation_id) {
        // Missing preferences fall back to empty strings. The stored openid fills the first two
        // request arguments, while openID is the admin's id taken from the screen.
        String openid = sp.getString("openid", "");
        String token = sp.getString("accesstoken", "");
        Flowable<BaseResponse> flowable = mRxHelper.getFlowable(mNetApi.getDeviceManager(openid,openid, token,imei,openID,phone,name,relation_id), mLifecycleProvider);

        flowable.subscribe(new ResponseSubscriber<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShortToast("您已申请对该设备的关注,请等待管理员的审核");
                mView.CloseActivity();
            }

            @Override
            public void onFailure(BaseResponse t) {
                // The base failure handling runs first, and then the screen closes just as it does
                // on success.
                super.onFailure(t);
                mView.CloseActivity();
            }

            @Override
            public void onError(Throwable t) {
                // Only the base handling runs here, so after a network error the screen stays
                // open.
                super.onError(t);
            }
        });
    }
}
