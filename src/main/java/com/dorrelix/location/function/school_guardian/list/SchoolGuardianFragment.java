/*
 * Shows one device's safety zones as a pull-to-refresh list and turns row button taps into
 * presenter calls: edit opens the edit screen, delete asks for confirmation first, and the status
 * button flips the zone on or off and saves it. setPresenter must run first, because onCreate only
 * calls start() when a presenter is set and onViewCreated builds the adapter over the presenter's
 * list. The presenter then drives this same list through the notify methods, showEmptyUI and
 * finishLoading. While its view exists the fragment is registered on EventBus, and it reloads from
 * the server whenever a Rails event is posted, including the one the model posts after each save.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.internal.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolGuardianFragment extends BaseFragment
        implements SchoolGuardianContract.View, WatchOptionHolder.OnDeleteBtnClickListener,
        WatchOptionHolder.OnEditBtnClickListener, WatchOptionHolder.OnStatusBtnClickListener,
        OnRefreshLoadMoreListener
{
    @BindView(R.id.rl_child_watch)
    RecyclerView rlChildWatch;
    @BindView(R.id.sv_childwatch)
    StatusView childSv;
    @BindView(R.id.child_watch_refresh)
    SmartRefreshLayout childWatchRefresh;
    @BindView(R.id.ll_refresh_child)
    LinearLayout llRefreshChild;
    /**
     * Built in onViewCreated over the presenter's list object; the model refills that same object,
     * so adapter notifications match its contents.
     */
    private ChildWatch2Adapter childWatchAdapter;
    private SchoolGuardianContract.Presenter mPresenter;
    private List<Rails> railsList;
    private TxDialog txDialog = null;

    public SchoolGuardianFragment()
    {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static SchoolGuardianFragment newInstance()
    {
        Bundle bundle = new Bundle();
        SchoolGuardianFragment schoolGuardianFragment = new SchoolGuardianFragment();
        schoolGuardianFragment.setArguments(bundle);
        return schoolGuardianFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // start() loads stored zones into the model's list, and it must come before onViewCreated
        // hands that list to the adapter, because loading replaces the list object.
        if (mPresenter != null)
        {
            mPresenter.start();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Registered here and unregistered in onDestroyView, so Rails events reach the fragment
        // only while its views exist.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.activity_child_watch, container, false);
    }

    @Override
    public void onEditBtnClickListener(Rails rails)
    {
        //转到编辑界面
        Intent intent = new Intent(activity, EditRalisActivity.class);
        // The whole Rails and its device id are passed as extras to the edit screen.
        intent.putExtra("query_radils", rails);
        intent.putExtra("query_deviceid", rails.getDevice_id());
        startActivity(intent);

    }

    @Override
    public void onDeleteBtnClickListener(Rails rails)
    {
        // A new dialog is built on each tap, and its message names the zone; the positive button
        // removes the zone through the presenter and then closes the dialog.
        txDialog = new TxDialog(activity)
                .setType(TxDialog.TYPE_MSG)
                .setTitle("删除提示")
                .setMsgTint(String.format("确定删除安全区域【%s】？", rails.getName()))
                .setCancelStr("取消")
                .setPostiveStr("确定")
                .setPostiveClick(new TxDialog.OnDialogPostiveClick()
                {
                    @Override
                    public void postiveClick(String account, TxDialog txDialog)
                    {
                        //移除安全区域
                        mPresenter.removeRails(rails);
                        txDialog.dismiss();
                    }
                });
        if (!txDialog.isShowing())
        {
            txDialog.show();
        }
    }

    @Override
    public void onStatusBtnClickListener(Rails rails)
    {
        // Status 0 becomes 1, and 1 or any other value becomes 0; the row object in the list is
        // changed in place before the save request.
        if (rails.getStatus() == 0)
        {
            //转换状态
            rails.setStatus(1);
        }
        else
        {
            rails.setStatus(0);
        }
        // saveRails checks the radius first and may return without sending anything.
        mPresenter.saveRails(rails);
    }

    /**
     * Load more is switched off in onViewCreated, so this stays empty.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        mPresenter.refreshRailsList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        rlChildWatch.setLayoutManager(new LinearLayoutManager(getContext()));
        childWatchAdapter = new ChildWatch2Adapter(mPresenter.getRailsList(), activity);
        rlChildWatch.setAdapter(childWatchAdapter);
        rlChildWatch.addItemDecoration(new LineDecoration(activity, R.color.c_f8f8f8, 20));
        // Only pull-to-refresh is used, because the server always returns the whole list.
        childWatchRefresh.setEnableLoadMore(false);
        // Fetches fresh zones at once; the stored ones loaded by start() show until the server
        // answers.
        mPresenter.refreshRailsList();
        //设置刷新
        childWatchRefresh.setOnRefreshListener(this);
        childWatchAdapter.setDeleteBtnClickListener(this);
        childWatchAdapter.setEditBtnClickListener(this);
        childWatchAdapter.setStatusBtnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A null list falls through to the list UI; only a non-null empty list shows the empty
        // state.
        if (mPresenter.getRailsList() != null && mPresenter.getRailsList().isEmpty())
        {
            showEmptyUI();
        }
        else
        {
            showListUI();
        }
        // With no network, the status view shows code 8 on top, whatever the list state.
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext()))
        {
            childSv.show(8, false);
        }
    }

    @Override
    public void showEmptyUI()
    {
        llRefreshChild.setVisibility(View.GONE);
        // Hides the refresh container and puts status 7 in the status view.
        childSv.show(7, false);
    }

    public void showListUI()
    {
        llRefreshChild.setVisibility(View.VISIBLE);
        childSv.dismiss();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(@NonNull SchoolGuardianContract.Presenter presenter)
    {
        // Throws on a null presenter, so later calls use mPresenter without checks.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void notifyItemRemoved(int position)
    {
        childWatchAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position)
    {
        childWatchAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position)
    {
        childWatchAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Makes the list visible first, which also leaves the empty state once the first zone is
        // added.
        showListUI();
        childWatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading()
    {
        // Ends both indicators, since the presenter calls this after every refresh callback.
        childWatchRefresh.finishLoadMore();
        childWatchRefresh.finishRefresh();
    }

    @Override
    public void showRailsStatus(Rails rails)
    {
        String msg;
        // By now the status has been toggled and saved: 0 reads as the zone turned off, and any
        // other value as turned on.
        if (rails.getStatus() == 0)
        {
            msg = "您已取消安全围栏【" + rails.getName() + "】";
        }
        else
        {
            msg = "您已启用安全围栏【" + rails.getName() + "】";
        }
        ToastUtil.toastShort(msg);
    }

    /**
     * Runs on the main thread for any posted Rails, such as the one SchoolGuardianModel posts
     * after a save, and reloads the whole list from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Rails rails)
    {
        mPresenter.refreshRailsList();
    }
}
