package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the days of the watch that have track points (with their counts) and deletes chosen days.
 */
public final class LocusListPresenter implements LocusListContract.Presenter {
    private final LocusListContract.View mView;
    private final LocationNetApi mNetApi;
    private final DataCache mDataCache;
    private final LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private String mImei;

    @Inject
    LocusListPresenter(LocusListContract.View view, LocationNetApi netApi, DataCache dataCache,
                       LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mView = view;
        mNetApi = netApi;
        mDataCache = dataCache;
        mLifecycleProvider = lifecycleProvider;
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void setImei(String imei) {
        mImei = imei;
    }

    @Override
    public void start() {
        mNetApi.queryAmounts(mDataCache.getDevice().getVendor(), mImei, mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), null)
                .compose(RxHelper.<AmountListResponse>io_main())
                .compose(mLifecycleProvider.<AmountListResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<AmountListResponse>() {
                    @Override
                    public void onNormal(AmountListResponse response) {
                        List<Amount> amounts = response.getDaily() == null ? new ArrayList<Amount>() : response.getDaily();
                        // The rows do not carry the watch; the day's track is looked up by it.
                        for (Amount amount : amounts) {
                            amount.setDevice_id(mImei);
                        }
                        mView.showAmounts(amounts);
                    }
                });
    }

    @Override
    public void deleteAmounts(final List<Amount> amounts) {
        StringBuilder ids = new StringBuilder();
        for (Amount amount : amounts) {
            ids.append(ids.length() == 0 ? "" : ",").append(amount.getId());
        }
        mNetApi.deleteHistorical(mDataCache.getDevice().getVendor(), mImei, mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), ids.toString())
                .compose(RxHelper.<BaseResponse>io_main())
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        mView.onAmountsDeleted(amounts);
                    }
                });
    }
}
