package com.dorrelix.location.function.rails;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

/**
 * Creates a safe zone of the watch "query_deviceid", or edits the zone "query_radils": hosts the
 * form (EditRailsFragment) and saves it from the title bar's right button.
 */
public class EditRalisActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    RailsPresenter mRailsPresenter;
    private EditRailsFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_save);
        titlebarView.setTitleBarClickListener(this);
        Rails rails = getIntent().getParcelableExtra(EditRailsFragment.QUERY_RADILS);
        mFragment = (EditRailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = EditRailsFragment.newInstance(rails);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.fragment_container);
        }
        DaggerRailsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsPresenterModule(new RailsPresenterModule(mFragment))
                .rxFragProviderModule(new RxFragProviderModule(mFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        mRailsPresenter.setImei(getIntent().getStringExtra(EditRailsFragment.QUERY_DEVIEID));
        mRailsPresenter.setIsModifyRails(rails != null);
        mRailsPresenter.setRails(rails);
    }

    public RailsPresenter getmRailsPresenter() {
        return mRailsPresenter;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The form checks its own fields and hands the zone to the presenter, which checks and saves it.
        if (mFragment.save()) {
            mRailsPresenter.saveRails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRailsPresenter.destroyLocationClient();
    }
}
