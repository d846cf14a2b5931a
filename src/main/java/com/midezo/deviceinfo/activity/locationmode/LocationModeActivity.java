/*
 * Lets the user pick the watch's location mode and save it. Mode codes are 0 for saving, 1 for
 * simple and 2 for high. onCreate reads the stored mode for the current device's IMEI from the
 * local greenDAO table and marks the matching option with an icon. The radio listener keeps select
 * in step with the user's choice. The title bar's save button sends select to the presenter, and
 * the presenter calls setLocationModeSuccess, which closes the screen.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.JuHuoDeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Inject;

/**
 * 定位模式
 */

public class LocationModeActivity extends BasePresenterActivity<LocationModePresenter>
        implements LocationModeContract.IView {

    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.rg_location_mode)
    RadioGroup radioGroup;

    @BindView(R.id.rb_high)
    RadioButton rb_high;
    @BindView(R.id.rb_simple)
    RadioButton rb_simple;
    @BindView(R.id.rb_saving)
    RadioButton rb_saving;

    /**
     * Current mode code, sent as is on save: 0 saving, 1 simple, 2 high.
     */
    private int select;
    Drawable drawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_mode);
        // Loaded before the switch and the listener, which both attach this icon.
        drawable = ContextCompat.getDrawable(this,R.mipmap.ic_mode);
        // Must run before the query below, which uses the injected greenDaoManager and dataCache.
        DaggerLocationModeComponent.builder().appComponent(MyApplication
                .getAppComponent()).baseModule(new BaseModule())
                .activityModule(new ActivityModule(this,this))
                .build().inject(this);
        // unique() yields null when no row matches the device's IMEI, which the next step handles.
        JuHuoDeviceInfo juHuoDeviceInfo = greenDaoManager.getSession().getJuHuoDeviceInfoDao().queryBuilder()
                .where(JuHuoDeviceInfoDao.Properties.Imei.eq(dataCache.getDevice().getImei()))
                .build().unique();
        // A stored code outside 0 to 2 marks no button. select keeps that code, and it is sent
        // unchanged if the user saves without picking a mode.
        // No stored row yet (the more-services screen stores it): a watch starts in mode 0.
        select = juHuoDeviceInfo == null ? 0 : juHuoDeviceInfo.getOpLocationMode();
        // Only the icon marks the stored mode; no radio button is checked here.
        switch (select){
            case 0:
                rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                rb_high.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                break;
        }

        // Each change sets the icon on the chosen button and clears it from the other two. For
        // example, tapping rb_high sets select to 2 and strips the icon from rb_saving and
        // rb_simple. If the id matches none of the three buttons, all icons are cleared and select
        // keeps its last value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if(i == R.id.rb_high){
                    select = 2;
                    rb_high.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                }else {
                    rb_high.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }
                if(i == R.id.rb_saving){
                    select = 0;
                    rb_saving.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                }else {
                    rb_saving.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }
                if(i == R.id.rb_simple){
                    select = 1;
                    rb_simple.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);
                }else {
                    rb_simple.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                }
            }
        });

    }

    @Override
    public int getTitleText() {
        // Besides returning the title, this sets up the save button and both title bar actions.
        titlebarView.setRightBtnText(true,R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
                // The loading dialog is closed by the presenter on success, error or fail.
                showLoading(R.string.setting);
                mPresenter.setLocationMode(select);
            }
        });
        return R.string.device_msg_location_mode;
    }

    @Override
    public void setLocationModeSuccess(int locationMode) {
        // The screen closes only after the server accepted the mode; the mode value itself is not
        // used here.
        finish();
    }
}
