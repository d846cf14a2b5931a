/*
 * Fragment that shows the service contact list in a RecyclerView. A presenter must be handed in
 * through setPresenter before the view is created. onViewCreated sets up the list and asks the
 * presenter to start, and the presenter answers by calling setServiceList, which fills the
 * adapter.
 */
package com.dorrelix.mine.function.service;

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
import com.dorrelix.mine.bean.Service;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;

import dagger.internal.Preconditions;

import java.util.List;

public class ServiceFragment extends BaseFragment implements ServiceContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;

    private ServiceContract.Presenter mPresenter;
    private ServiceListAdapter mServiceListAdapter;

    public static ServiceFragment newInstance() {
        // The arguments bundle is empty, and this fragment reads no extras from it.
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_simple_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(
                new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        // The adapter must exist before start, because the presenter may call setServiceList
        // during start itself, as ServicePresenter does.
        mServiceListAdapter = new ServiceListAdapter();

        mPresenter.start();

        // Attached after start, so the RecyclerView receives an adapter that already holds the
        // list.
        mRecyclerView.setAdapter(mServiceListAdapter);
    }

    @Override
    public void setServiceList(List<Service> services) {
        mServiceListAdapter.setData(services);
    }

    @Override
    public void setPresenter(@NonNull ServiceContract.Presenter presenter) {
        // Null presenters are rejected here, so onViewCreated can call start without a check.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

}
