package com.dorrelix.location.function.location;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

/**
 * The location page as a screen of its own: the current watch's name over its LocationFragment.
 */
public class LocationActivity extends BaseActivity {

    @Inject
    LocationPresenter mPresenter;

    @Inject
    DataCache mDataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        titlebarSetLeftFinish();
        LocationFragment fragment = (LocationFragment) getSupportFragmentManager().findFragmentById(R.id.rl_location);
        if (fragment == null) {
            fragment = LocationFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.rl_location);
        }
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        titlebarView.setTitle(mDataCache.getDevice().getName());
    }
}
