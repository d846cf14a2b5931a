/*
 * Pairs the new home screen's view and presenter. The presenter requests user info, banner ads,
 * device locations, calls and phone binding. The view receives the results through success,
 * failure and no-network callbacks.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import android.app.Activity;
import android.content.Context;

import com.dorrelix.mine.base.BaseView;
import com.lorvirio.watch.bean.SlideShowResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

public interface TxNewHomeFragContract {


    /**
     * Its BaseView type argument is the concrete TxNewHomeFragPresenter class, not the
     * TxNewFragPresenter interface declared below.
     */
    interface TxNewFragView extends BaseView<TxNewHomeFragPresenter> {
        void showBannerAds(SlideShowResponse response);

        void getBannerFailed();

        void showSuccessFind();
        void doNoNetWork();
        void closeLoadingDialog();
        void setError();

        void setLastLocationSuccess(DeviceMsgResponse deviceMsgResponse);

        void  setLastLocationFailed(DeviceMsgResponse deviceMsgResponse);

        /**
         * Unlike the other view callbacks, this one returns a value: an int chosen from the given
         * type string.
         */
        int setLocationTypeIcon(String type);

        void refreshNotifyStatus();

        void showSetPhone();

        void bindPhoneSuccess();

        void bindPhoneError();

        void uiCall();
    }

    interface TxNewFragPresenter {
        void requestUserInfo();

        void requestBannerAds();

        /**
         * Both location requests take a Context from the caller rather than holding one.
         */
        void getDeviceLocation(Context context);

        void requestLastLocation(Context context);

        List<DeviceInfo> getDeviceList();
        void calcBannerClick(String id);
        /**
         * The caller passes the Activity the call starts from, along with a default phone string.
         */
        void  call(Activity activity,String defaultPhone);
        void bindPhone(String defaultPhone);
    }
}
