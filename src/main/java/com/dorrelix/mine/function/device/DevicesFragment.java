/*
 * Shows the device list in a vertical RecyclerView with a one-unit divider between rows. The
 * presenter arrives from outside through setPresenter. Each onResume calls its start, and the list
 * comes back through setDeviceList, which replaces the adapter's data and redraws every row.
 */
package com.dorrelix.mine.function.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.DeviceInfo;

import dagger.internal.Preconditions;

import java.util.List;

/**
 * Description: 设备信息列表
 */
public class DevicesFragment extends BaseFragment implements DevicesContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;

    private DeviceListAdapter mDeviceListAdapter;  // 适配器
    private DevicesContract.Presenter mDevicesPresenter;  // presenter

    public DevicesFragment() {
    }

    public static DevicesFragment newInstance() {
        Bundle args = new Bundle();
        DevicesFragment fragment = new DevicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.module_mine_simple_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The layout manager, divider and adapter are set here, after the view exists, because
        // mRecyclerView is bound only once the view is created.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        mDeviceListAdapter = new DeviceListAdapter();
        mRecyclerView.setAdapter(mDeviceListAdapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        // setPresenter must have run before the first resume, otherwise mDevicesPresenter is null
        // here.
        mDevicesPresenter.start();
    }

    @Override
    public void setDeviceList(List<DeviceInfo> devices) {

        // The adapter is created in onViewCreated, so a call before the view exists finds it null.
        mDeviceListAdapter.setData(devices);
        mDeviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(@NonNull DevicesContract.Presenter presenter) {

        // checkNotNull rejects a null presenter at once instead of failing later in onResume.
        mDevicesPresenter = Preconditions.checkNotNull(presenter);
    }
}
