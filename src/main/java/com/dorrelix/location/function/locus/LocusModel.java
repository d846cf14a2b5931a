/*
 * Loads one day's track points for a device, preferring the local database and falling back to the
 * network. loadLocus concatenates a database source, which emits only when the cached day is
 * complete, with a network source that stores what it fetches. The first response to arrive goes
 * to the callback. Both sources read mAmount, so setAmount must be called before loadLocus.
 * Network failures of known kinds are turned into message ids instead of errors.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.StringRes;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSingleSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class LocusModel {
    private LocationNetApi mNetApi;
    private LocusDao mLocusDao;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    private Amount mAmount;
    /**
     * Credentials and vendor are captured once in the constructor, so every query built by this
     * instance uses the values the data cache held at that time.
     */
    private String mOpenId;
    private String mAccessToken;
    private int mVendor;

    @Inject
    LocusModel(LocationNetApi mNetApi, LocusDao mLocusDao, DataCache mDataCache, LifecycleProvider<FragmentEvent> mLifecycleProvider) {
        this.mNetApi = mNetApi;
        this.mLocusDao = mLocusDao;
        this.mLifecycleProvider = mLifecycleProvider;
        this.mOpenId = mDataCache.getUser().getOpenid();
        this.mAccessToken = mDataCache.getUser().getAccesstoken();
        this.mVendor = mDataCache.getDevice().getVendor();
    }

    /**
     * 获取当日运动轨迹，若本地有缓存则直接返回，否则从网络获取并保存至本地数据库
     * @param callback
     */
    void loadLocus(final LoadLocusCallback callback) {
        // concat subscribes to the network source only if the database source completes without
        // emitting, and firstOrError stops after the first response. When neither source emits,
        // firstOrError signals an error instead and onSuccess is not called. loadLocusFromNet runs
        // immediately here to build its flowable, so its time query is computed even when the
        // cache is used.
        Flowable.concat(loadLocusFromDAO(), loadLocusFromNet(callback))
                .compose(mLifecycleProvider.bindToLifecycle())
                .compose(RxHelper.io_main())
                .firstOrError()
                .subscribe(new RxSingleSubscriber<LocusResponse>() {
                    @Override
                    public void onNormal(LocusResponse locusResponse) {
                        callback.onSuccess(locusResponse.getLocations());
                    }
                });
    }

    /**
     * 从网络获取运动轨迹，若数据非空，则保存至本地数据库
     * @param callback
     * @return
     */
    private Flowable<LocusResponse> loadLocusFromNet(final LoadLocusCallback callback) {
        // The window starts at the beginning of the requested date and ends at the stamp one day
        // later, matching the half-open range the database query uses.
        final String time_query = QueryUtils.getTimeQuery(DateUtils.getStampOfDayBegin(mAmount.getDate()), DateUtils.getStampApartDays(mAmount.getDate(), 1));
        return mNetApi.queryLocus(
                mVendor,
                mAmount.getDevice_id(),
                mOpenId,
                mAmount.getAmount(),
                mAccessToken,
                time_query)
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse locusResponse) throws Exception {
                        if (locusResponse != null) {
                            for (Locus locus : locusResponse.getLocations()) {
                                // Each fetched point is tagged with the requested device id before
                                // insertOrReplace, since the database lookup filters on that
                                // column.
                                locus.setDevice_id(mAmount.getDevice_id());
                                mLocusDao.insertOrReplace(locus);
                            }
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends LocusResponse>>() {
                    @Override
                    public Publisher<? extends LocusResponse> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            // 网络断开连接
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        } else if (throwable instanceof SocketTimeoutException) {
                            // 连接超时
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (throwable instanceof ConnectException) {
                            // 拒绝连接
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (throwable instanceof HttpException) {
                            // 非200的http状态码返回
                            callback.onNetWorkError(R.string.ser_error);
                        }
                        // Every error, including ones not matched above, becomes an empty
                        // flowable. The failure therefore reaches the callback only through
                        // onNetWorkError, and only for the four handled types.
                        return Flowable.empty();
                    }
                });
    }

    /**
     * 从本地数据库获取运动轨迹，当且仅当查询日期不是当前日期、本地数据不为空且数量与期望数量一致时才返回本地数据库的数据
     * @return
     */
    private Flowable<LocusResponse> loadLocusFromDAO() {
        return Flowable.just(new LocusResponse())
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse locusResponse) throws Exception {
                        long stampOfDayBegin = DateUtils.getStampOfDayBegin(mAmount.getDate());
                        long stampApartDays = DateUtils.getStampApartDays(mAmount.getDate(), 1);
                        // Selects this device's points with stamps at or after the day's start and
                        // strictly before the next day's stamp.
                        List<Locus> locusList = mLocusDao.queryBuilder().where(LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                                LocusDao.Properties.Stamp.ge(stampOfDayBegin),
                                LocusDao.Properties.Stamp.lt(stampApartDays))
                                .list();
                        locusResponse.setLocations(locusList);

                        // 是否为当前日期， 是否为从服务器获取的轨迹
                        boolean positive = mAmount.getDate().equals(DateUtils.getCurrentDate())
                                || locusList.isEmpty() || locusList.size() != mAmount.getAmount();
                        locusResponse.setCode(positive ? -1 : 0);
                    }
                })
                .filter(new Predicate<LocusResponse>() {
                    @Override
                    public boolean test(LocusResponse locusResponse) throws Exception {
                        // Only a response marked 0 passes, so a rejected cache completes empty and
                        // concat moves on to the network.
                        return locusResponse.getCode() == 0;
                    }
                });
    }

    void setAmount(Amount amount) {
        this.mAmount = amount;
    }

    public Amount getmAmount() {
        return mAmount;
    }

    /**
     * Implemented by the presenter to receive either the points or a string resource describing a
     * network failure.
     */
    interface LoadLocusCallback {
        void onSuccess(List<Locus> locuses);
        void onNetWorkError(@StringRes int i);
    }
}
