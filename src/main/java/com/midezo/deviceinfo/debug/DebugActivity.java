/*
 * Inserts or replaces one DeviceInfo row with a fixed IMEI and vendor through a new greenDAO
 * session, logs a line, then opens DeviceMsgActivity through jump2activity and calls finishSelf,
 * all within onCreate.
 */
package com.midezo.deviceinfo.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;

public class DebugActivity extends BaseActivity implements IBaseView {

    private DaoSession mDaoSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDaoSession = MyApplication.getAppComponent().getGreenDaoManager().getNewSession();
        DeviceInfo info = new DeviceInfo();
        info.setImei("155372020827303");
        info.setVendor(20000);
        mDaoSession.getDeviceInfoDao().insertOrReplace(info);

        LogUtil.e("debug activity run!");
        jump2activity(DeviceMsgActivity.class);
        finishSelf();
    }

    @Override
    public int getTitleText() {
        // Returns 0 in place of a title resource; nothing else is shown, since onCreate moves
        // straight on to DeviceMsgActivity.
        return 0;
    }
}
