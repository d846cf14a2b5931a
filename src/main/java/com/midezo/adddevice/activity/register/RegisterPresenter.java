/*
 * Sends the registration request to the network API and, on success, saves the returned openid and
 * access token through SpHelper before telling the view. The request goes through the injected
 * RxHelper together with the lifecycle provider. Results arrive in ResponseSubscriber callbacks,
 * which call registSuccess or registFailure on the view.
 */
package com.midezo.adddevice.activity.register;

import android.content.Context;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RegisterPresenter extends RxBasePresenter<RegisterContract.IView, ActivityEvent>
        implements RegisterContract.IPresenter {

    private JokeNetApi mNetApi;
    /**
     * Assigned in registAccounts before subscribing, so the success callback always has a helper
     * to write to.
     */
    private SpHelper mSpHelper;

    @Inject
    public RegisterPresenter (IBaseView view,
                              LifecycleProvider<ActivityEvent> lifecycleProvider,
                              JokeNetApi netApi,
                              RxHelper<ActivityEvent> rxHelper) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
    }


    @Override
    public void onStart () {
    }

    @Override
    public void onStop () {
    }

    /**
     * Only openid, password and country_mobile_code are passed to the API call.
     */
    public void registAccounts(Context context, String http, String port, String openid, String password,String country_mobile_code) {
        mSpHelper = SpHelper.init(context);
        mRxHelper.getFlowable(mNetApi.registAccounts(openid, password,country_mobile_code), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse response) {
                        // Both values are saved before registSuccess, so they are stored by the
                        // time the activity finishes.
                        mSpHelper.putString("openid",response.getOpenid());
                        mSpHelper.putString("accesstoken",response.getAccesstoken());
                        mView.registSuccess();
                    }

                    @Override
                    public void onFailure(RegistResponse response) {
                        // The base failure handling runs before the view is told.
                        super.onFailure(response);
                        mView.registFailure();
                    }
                });
    }
}
