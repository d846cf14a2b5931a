package com.dorrelix.mine.function.service;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

/**
 * Description: 客服列表适配器
 */
public class ServiceListAdapter extends BaseAdapter<Service> {

    @Override
    public BaseHolder<Service> createHolder(View mItemView, int viewType) {
        return new ServiceListHolder(mItemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_item_service;
    }
}
