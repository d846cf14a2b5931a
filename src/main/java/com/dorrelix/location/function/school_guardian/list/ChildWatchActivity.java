/*
 * Screen that lists the fence rails of one watch. It hosts a SchoolGuardianFragment, builds the
 * Dagger component that wires SchoolGuardianPresenter to that fragment, and passes the presenter
 * the watch IMEI taken from the launching intent. The fragment must be found or added before the
 * component is built, because the presenter and Rx modules are constructed from it. Injection must
 * happen before setImei is called. The title bar's right button opens EditRalisActivity for the
 * same watch.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class ChildWatchActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    /**
     * Intent extra key for the watch IMEI; launching without it makes onCreate throw.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";
    private String mImei;

    @Inject
    SchoolGuardianPresenter schoolGuardianPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);
        initTitleBar();
        // After recreation, the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one.
        SchoolGuardianFragment schoolGuardianFragment = (SchoolGuardianFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (schoolGuardianFragment == null) {
            schoolGuardianFragment = SchoolGuardianFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    schoolGuardianFragment, R.id.fragment_container);
        }
        DaggerSchoolGuardianComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .schoolGuardianPresenterModule(new SchoolGuardianPresenterModule(schoolGuardianFragment))
                .rxFragProviderModule(new RxFragProviderModule(schoolGuardianFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // checkNotNull throws NullPointerException if the extra is missing.
        mImei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        schoolGuardianPresenter.setImei(mImei);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_add_rails);
        // Registers this activity so the title bar calls leftClick and rightClick.
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The IMEI is forwarded under the key query_deviceid, not INTENT_IMEI.
        Intent intent2Rails = new Intent(this, EditRalisActivity.class);
        //传入手表的imei号
        intent2Rails.putExtra("query_deviceid", mImei);
        startActivity(intent2Rails);
    }
}
