/*
 * Row holder for the device list. bindData fills name, phone and avatar from a DeviceInfo and
 * remembers its imei. A click then opens a device detail activity in the host app for that imei.
 * The Picasso instance comes from the application component when the holder is built.
 */
package com.dorrelix.mine.function.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.utils.UiUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Description: 设备列表条目Holder
 */
class DeviceListHolder extends BaseHolder<DeviceInfo> {

    @BindView(R2.id.device_head)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @Inject
    DataCache mDataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * Holds the imei of the last bound item, so a click after the row is rebound opens the current
     * device.
     */
    private String mImei;
    private Picasso mPicasso;

    DeviceListHolder(View itemView) {

        super(itemView);
        mPicasso = MyApplication.getAppComponent().getPicasso();
    }


    @Override
    public void bindData(DeviceInfo device) {

        mImei = device.getImei();
        mTvName.setText(device.getName());
        // An empty or null phone is replaced by placeholder text before it goes into the formatted
        // string.
        mTvPhone.setText(String.format(Locale.getDefault(), UiUtils.getString(R.string.module_mine_device_phone),
                TextUtils.isEmpty(device.getPhone()) ? "未填写" : device.getPhone()));

        // The same default avatar drawable serves as the placeholder while loading and as the
        // image on error.
        mPicasso.load(device.getAvator())
                .placeholder(R.drawable.ic_device_head_default_rel)
                .error(R.drawable.ic_device_head_default_rel)
                .into(mIvAvatar);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Intent intent = new Intent();
        // The package name is read at click time and the target activity is named by a full
        // class-name string, so this module does not reference that class directly.
        intent.setClassName(ApkUtils.getAppInfo(MyApplication.getContext()).getPkName(), "com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity");
        intent.putExtra("imei", mImei);
        v.getContext().startActivity(intent);
    }

}
