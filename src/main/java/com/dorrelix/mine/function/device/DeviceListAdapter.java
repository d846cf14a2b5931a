package com.dorrelix.mine.function.device;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * Description: 设备列表适配器
 */
public class DeviceListAdapter extends BaseAdapter<DeviceInfo> {

    @Override
    public BaseHolder<DeviceInfo> createHolder(View mItemView, int viewType) {
        return new DeviceListHolder(mItemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_item_device;
    }
}
