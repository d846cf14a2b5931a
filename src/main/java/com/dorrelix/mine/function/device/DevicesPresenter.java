package com.dorrelix.mine.function.device;

import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Inject;

/**
 * Shows the watches stored for the signed-in user.
 */
final class DevicesPresenter implements DevicesContract.Presenter {

    private DevicesContract.View mView;
    private GreenDaoManager mGreenDaoManager;

    @Inject
    DevicesPresenter(DevicesContract.View view, GreenDaoManager greenDaoManager) {
        mView = view;
        mGreenDaoManager = greenDaoManager;
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setDeviceList(mGreenDaoManager.getSession().getDeviceInfoDao().loadAll());
    }
}
