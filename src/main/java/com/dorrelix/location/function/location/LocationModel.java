/*
 * Wraps the device-location network calls and the local rails table behind callbacks. Requests
 * take device identifiers from DataCache at call time, but openid and token are copied once in the
 * constructor. getLocus and getDeviceLocation bind their streams to the fragment lifecycle and
 * hand results to a callback interface declared at the bottom. loadRailsList has no callback: it
 * replaces this device's rows in RailsDao with the server list.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class LocationModel {

    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private RailsDao mRailsDao;
    private DataCache mDataCache;
    /**
     * Set only in the constructor and never refreshed, so a later login is not seen here; both
     * stay null if no user was cached at construction.
     */
    private String mOpenId, mToken;

    @Inject
    LocationModel(LocationNetApi locationNetApi, LifecycleProvider<FragmentEvent> lifecycleProvider, RailsDao railsDao, DataCache dataCache) {
        this.mNetApi = locationNetApi;
        this.mLifecycleProvider = lifecycleProvider;
        this.mRailsDao = railsDao;
        this.mDataCache = dataCache;

        // Without a user the early return leaves mOpenId and mToken null, while the other
        // dependencies are already assigned.
        if (dataCache.getUser() == null) {
            return;
        }
        mOpenId = dataCache.getUser().getOpenid();
        mToken = dataCache.getUser().getAccesstoken();
    }

    public String getImei() {
        // Reads the device from the cache on each call rather than storing it, so it follows
        // whichever device is current.
        return mDataCache.getDevice().getImei();
    }

    // 获取轨迹列表
    void getLocus(final GetLocusCallback callback) {

        // The range runs from the start of today to the stamp one day after today's date, so a
        // request made at any hour covers the whole current day.
        String current_date = DateUtils.getCurrentDate();
        // 查询当前天数的轨迹,结束时间加上一天
        String time_range = QueryUtils.getTimeQuery(
                DateUtils.getStampOfDayBegin(current_date),
                DateUtils.getStampApartDays(current_date, 1));

        // Only onNormal is overridden, so on a failed request the RxSubscriber defaults run and
        // the callback is never called.
        mNetApi.queryLocus(
                mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(),
                mOpenId, 1000, mToken, time_range)
                .compose(mLifecycleProvider.bindToLifecycle())
                .compose(RxHelper.<LocusResponse>io_main())
                .subscribe(new RxSubscriber<LocusResponse>() {
                    @Override
                    public void onNormal(LocusResponse response) {
                        callback.onSuccess(response.getLocations());
                    }
                });
    }

    // 获取最近位置
    void getDeviceLocation(final GetCurrentLocusCallback callback) {

        mNetApi.queryCurrentLocus(
                mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(),
                mOpenId, mToken)
                .compose(RxHelper.<BaseResponse>io_main())
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        // A response that reaches onNormal with a nonzero code is dropped without
                        // calling either callback method.
                        if (response.getCode() == 0) {
                            callback.onSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse response) {
                        // Code 5001 skips the base class's abnormal handling, but the callback is
                        // still notified below for every abnormal code.
                        if (response.getCode() != 5001) {
                            super.onAbnormal(response);
                        }
                        // The message overload runs before the no-argument one; the presenter
                        // shows the message first and then dismisses the loading state.
                        callback.onfail(response.getMsg());
                        callback.onfail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its type, is reported with the same fixed timeout
                        // message.
                        super.onError(e);
                        callback.onfail("定位超时");
                        callback.onfail();
                    }
                });
    }

    /**
     * The response passes through the delete step, is split into single Rails items, and each item
     * is stamped and stored in turn; the subscriber does nothing with the items because the table
     * is the only output.
     */
    void loadRailsList() {
        mNetApi.queryRails(mDataCache.getDevice().getImei(), mOpenId, mToken)
                .compose(mLifecycleProvider.<RailsListResponse>bindToLifecycle())
                .doOnNext(new Consumer<RailsListResponse>() {
                    @Override
                    public void accept(RailsListResponse response) throws Exception {
                        // Clears this device's rows before inserting; other devices' rows stay.
                        // An empty list leaves none for this device; a null list makes
                        // fromIterable throw, so no rows are inserted after the delete.
                        mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mDataCache.getDevice().getImei()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                })
                .flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse response) throws Exception {
                        // Each element of the list becomes its own emission, so the following step
                        // runs once per rail.
                        return Flowable.fromIterable(response.getRails());
                    }
                })
                .doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        // Stamping the IMEI is what lets the delete step match these rows on the
                        // next load.
                        rails.setDevice_id(mDataCache.getDevice().getImei());
                        mRailsDao.insertOrReplace(rails);
                    }
                })
                .compose(RxHelper.<Rails>io_main())
                .subscribe(new RxSubscriber<Rails>() {
                    @Override
                    public void onNormal(Rails response) {

                    }
                });
    }

    interface GetLocusCallback {
        void onSuccess(List<Locus> locusList);
    }

    /**
     * getDeviceLocation calls onfail(String) then onfail() for each failure, and onSuccess only
     * when the response code is 0.
     */
    interface GetCurrentLocusCallback {
        void onSuccess(String latlng);

        void onfail(String msg);

        void onfail();
    }
}
