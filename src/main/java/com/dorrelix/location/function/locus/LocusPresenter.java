/*
 * Connects the track view to LocusModel. It registers itself with the view after injection and
 * forwards the selected amount to the model. On start it asks the model to load points, then
 * either shows them or shows a toast with the error message.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.StringRes;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

import javax.inject.Inject;

final class LocusPresenter implements LocusContract.Presenter{
    private LocusContract.View mLocusView;
    private LocusModel mLocusModel;

    @Inject
    LocusPresenter(LocusContract.View mLocusView, LocusModel mLocusModel) {
        this.mLocusView = mLocusView;
        this.mLocusModel = mLocusModel;
    }

    /**
     * Dagger calls this injected method after construction, so the view receives its presenter
     * without building it itself.
     */
    @Inject
    void setupListener() {
        mLocusView.setPresenter(this);
    }

    @Override
    public void start() {
        mLocusModel.loadLocus(new LocusModel.LoadLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locuses) {
                mLocusView.showLocus(locuses);
            }

            @Override
            public void onNetWorkError(@StringRes int stringId) {
                mLocusView.showToast(stringId);
            }
        });
    }

    @Override
    public void setAmount(Amount amount) {
        // Must run before start, because loading reads the amount stored here.
        mLocusModel.setAmount(amount);
    }

    @Override
    public Amount getAmount() {
        return mLocusModel.getmAmount();
    }
}
