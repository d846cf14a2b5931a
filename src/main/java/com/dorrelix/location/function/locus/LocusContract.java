package com.dorrelix.location.function.locus;

import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

/**
 * One day's track: the replay screen and its presenter.
 */
interface LocusContract {

    interface View extends BaseView<Presenter> {

        void showLocus(List<Locus> locusList);
    }

    interface Presenter extends BasePresenter {

        void setAmount(Amount amount);

        Amount getAmount();
    }
}
