package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;

import java.util.List;

/**
 * The days that have track points: the list screen and its presenter.
 */
interface LocusListContract {

    interface View extends BaseView<Presenter> {

        void showAmounts(List<Amount> amounts);

        void onAmountsDeleted(List<Amount> amounts);
    }

    interface Presenter extends BasePresenter {

        void setImei(String imei);

        void deleteAmounts(List<Amount> amounts);
    }
}
