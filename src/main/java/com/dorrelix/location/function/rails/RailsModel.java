/*
 * Holds the state of one circular fence being created or edited, sends it to the server through
 * LocationNetApi, then stores the result in RailsDao and posts it on the default EventBus. Callers
 * set the device with setImei and the centre with setLat/setLon; for an edit they also pass the
 * existing fence to setRails before calling saveOldRails. Network calls run through
 * RxHelper.io_main and are bound to the fragment lifecycle from the injected provider. Results
 * reach the caller only through the nested callback interfaces. User openid, access token and
 * vendor are read once, at construction, from DataCache.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Preconditions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

class RailsModel {
    private String mImei;
    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private String mStartTime;
    private String mEndTime;

    /**
     * Sent with new fences only; an edit sends the status already stored on mRails.
     */
    private int status = 1;
    /**
     * Seven-character value, all "1" unless setRails or setWeek replaces it, sent unchanged with
     * both new and edited fences.
     */
    private String week = "1111111";
    /**
     * Null until setRails stores a fence or saveNewRails succeeds; saveOldRails needs it set.
     */
    private Rails mRails;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private String mOpenId;
    private String mAccessToken;
    private float mLat;
    private float mLon;
    private String mOldName;
    private int mVendor;

    @Inject
    RailsModel(RailsDao dao, LocationNetApi netApi, DataCache dataCache, LifecycleProvider<FragmentEvent> provider) {
        mRailsDao = dao;
        mNetApi = netApi;
        mLifecycleProvider = provider;
        // Values are copied here, so later changes to the cached user or device are not seen by
        // this instance.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();
        mVendor = dataCache.getDevice().getVendor();

    }

    /**
     * 获取最后一次定位的位置。
     */
    void getLastLocus(final GetLastLocusCallback callback) {
        // mImei is whatever setImei stored, so setImei must run before this call.
        mNetApi.queryLastLocus(mVendor,mImei, mOpenId, mAccessToken)
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(mLifecycleProvider.<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse bean) {
                        // With no location object in the response, neither callback method runs,
                        // so the caller gets no answer at all.
                        if (bean.getLocation() == null) {
                            return;
                        }
                        // A location without an id is reported as having no last position, the
                        // same as a failed request.
                        if (bean.getLocation().getId() == null) {
                            callback.onNullLocus();
                        } else {
                            // The LatLng is built from the location's latitude first, then its
                            // longitude.
                            LatLng lng = new LatLng(bean.getLocation().getLat(), bean.getLocation().getLon());
                            callback.onSuccess(lng);
                        }
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse bean) {
                        super.onAbnormal(bean);
                        // After the base subscriber has handled the failed response, the caller
                        // falls back to the no-position path.
                        callback.onNullLocus();
                    }
                });
    }

    /**
     * 创建一个新的圈圈围栏
     */
    void saveNewRails(final String name, final String address, final String radius, final SaveRailsCallback callback) {
        // A false result means checkInput has already reported the error through callback.onError.
        if (!checkInput(name, address, radius, callback)) {
            return;
        }

        // The centre comes from mLon/mLat. Radius is parsed here, and checkInput does not check
        // that it is numeric; RailsPresenter.saveRails parses and range-checks it before this is
        // reached.
        mNetApi.insertRails(mImei, mOpenId, mAccessToken, name, mLon, mLat,
                Integer.parseInt(radius), address, status, mStartTime, mEndTime, week)
                .compose(RxHelper.<RailsResponse>io_main())
                .compose(mLifecycleProvider.<RailsResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<RailsResponse>() {
                    @Override
                    public void onNormal(RailsResponse bean) {
                        // The local copy uses the id the server returned plus the same values that
                        // were sent.
                        mRails = new Rails(bean.getId(), name, mLon, mLat,
                                Integer.parseInt(radius), address, mImei, status, mStartTime, mEndTime, week);

                        // insertOrReplace overwrites any stored row with the same key instead of
                        // failing.
                        mRailsDao.insertOrReplace(mRails);
                        // Subscribers on the default bus receive this same Rails object after it
                        // is saved.
                        EventBus.getDefault().post(mRails);

                        callback.onSuccess();
                    }
                });

    }

    /**
     * 保存修改过的旧的圈圈围栏
     */
    void saveOldRails(final String name, final String address, final String radius, final SaveRailsCallback callback) {
        if (!checkInput(name, address, radius, callback)) {
            return;
        }

        mRailsDao.queryBuilder()
                .where(RailsDao.Properties.Device_id.eq(mImei), RailsDao.Properties.Name.eq(name))
                .list();

        // Needs mRails from setRails. Status is taken from mRails; times and week come from
        // mStartTime, mEndTime and week, which setRails fills and their setters change.
        mNetApi.modifyRails(mImei, mOpenId, mAccessToken, mRails.getId(), name, mLon, mLat,
                Integer.valueOf(radius), address, mRails.getStatus(), mStartTime, mEndTime, week)
                .compose(RxHelper.<BaseResponse>io_main())
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse bean) {
                        // The local copy changes only after the server accepts the edit; status
                        // stays as it was.
                        mRails.setLat(mLat);
                        mRails.setStarttime(mStartTime);
                        mRails.setEndedtime(mEndTime);
                        mRails.setWeek(week);
                        mRails.setLon(mLon);
                        mRails.setName(name);
                        mRails.setAddress(address);
                        mRails.setRadius(Integer.valueOf(radius));


                        mRailsDao.insertOrReplace(mRails);
                        EventBus.getDefault().post(mRails);

                        callback.onSuccess();
                    }
                });

    }

    /**
     * Checks run in this order and stop at the first failure, so an empty name together with an
     * empty address reports only the name error.
     */
    private boolean checkInput(String name, String address, String radius, SaveRailsCallback callback) {
        if (mAccessToken == null || mOpenId == null) {
            callback.onError(R.string.module_location_user_info_error);
            return false;
        }

        if (TextUtils.isEmpty(name)) { // 名字不能为空
            callback.onError(R.string.module_location_rails_name_empty);
            return false;
        }
        if (TextUtils.isEmpty(radius)) {
            callback.onError(R.string.module_location_rails_radius_empty);
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            callback.onError(R.string.module_location_rails_address_empty);
            return false;
        }
        return true;
    }


    String getRailsName() {
        // Throws NullPointerException when no fence has been set, so it is only usable in edit
        // mode.
        Preconditions.checkNotNull(mRails);
        return mRails.getName();
    }

    String getRailsAddress() {
        Preconditions.checkNotNull(mRails);
        return mRails.getAddress();
    }

    String getRailsRadius() {
        // Unlike the name and address getters, this returns an empty string when no fence has been
        // set.
        if (mRails == null) {
            return "";
        }
        return String.valueOf(mRails.getRadius());
    }

    public float getmLat() {
        return mLat;
    }

    public void setmLon(float mLon) {
        this.mLon = mLon;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {

        this.week = week;
    }

    LatLng getLatLng() {
        // A new LatLng is built from the current centre on every call.
        return new LatLng(mLat, mLon);
    }

    Rails getRails() {
        return mRails;
    }

    void setRails(Rails mRails) {
        // A null argument is ignored and earlier state is kept. Otherwise the fence's centre,
        // times and week are copied, so saveOldRails sends them unchanged unless a setter alters
        // them first.
        if (mRails != null) {
            this.mRails = mRails;
            mOldName = mRails.getName();
            mLat = mRails.getLat();
            mLon = mRails.getLon();
            mStartTime = mRails.getStarttime();
            mEndTime=mRails.getEndedtime();
            week=mRails.getWeek();
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    float getLat() {
        return mLat;
    }

    void setLat(float mLat) {
        this.mLat = mLat;
    }

    float getLon() {
        return mLon;
    }

    void setLon(float mLon) {
        this.mLon = mLon;
    }


    interface GetLastLocusCallback {
        void onSuccess(LatLng lng);

        void onNullLocus();
    }

    interface SaveRailsCallback {
        void onSuccess();

        /**
         * resId is a string resource id naming the validation message.
         */
        void onError(@StringRes int resId);
    }
}
