package com.dorrelix.mine.function.msg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.follow.FollowAdapter;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the message centre without follow requests (reminders, notices): the list with date
 * headers, pull to refresh, load more, and the selection MsgActivity deletes. The page's presenter
 * does the requests through the abstract methods.
 */
public abstract class MsgListFragment extends BaseFragment {
    @BindView(R2.id.follow_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_follow_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.follow_status_view)
    StatusView statusView;

    private final List<Msg> mMsgList = new ArrayList<>();
    private final List<Decoration> mDecorationList = new ArrayList<>();
    private final List<String> msgIds = new ArrayList<>();
    private FollowAdapter mAdapter;
    private boolean mIsShowDot;

    /** Loads the first page. */
    protected abstract void startLoading();

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract void deleteAll();

    /** Deletes the messages of the ids, given as a JSON array. */
    protected abstract void delete(String ids);

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        mRecyclerView.addItemDecoration(new DateDecoration(getContext(), mDecorationList,
                R.color.module_mine_gray, 60, R.color.module_mine_dark_gray, 25f));
        mAdapter = new FollowAdapter(getContext(), mMsgList);
        mAdapter.setOnItemClickListener(new FollowAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (!mIsShowDot || position < 0 || position >= mMsgList.size()) {
                    return;
                }
                Msg msg = mMsgList.get(position);
                msg.setSelect(!msg.isSelect());
                if (msg.isSelect()) {
                    msgIds.add(msg.getId());
                } else {
                    msgIds.remove(msg.getId());
                }
                ((MsgActivity) context).setChoiceText(msgIds.size() == mMsgList.size());
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onCancel(View vAgree, View vRefuse, int position) {
            }

            @Override
            public void onConfirm(View vAgree, View vRefuse, int position) {
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
                ((MsgActivity) context).initSeleteMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMore();
                ((MsgActivity) context).initSeleteMode();
            }
        });
        startLoading();
    }

    public void updateMsgList(List<Msg> list, List<Decoration> decorationList, boolean isRefresh) {
        msgIds.clear();
        mMsgList.clear();
        mMsgList.addAll(list);
        mDecorationList.clear();
        mDecorationList.addAll(decorationList);
        statusView.dismiss();
        mAdapter.notifyDataSetChanged();
    }

    public void dismissLoading() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    public void noMsgData() {
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mAdapter.notifyDataSetChanged();
        ((MsgActivity) context).hideBottomLayout();
    }

    public StatusView getStatusView() {
        return statusView;
    }

    public void deleteSuc() {
        showDeleteDot(false);
        ToastUtil.toastShort(getContext(), "删除成功");
        mRefreshLayout.startRefresh();
    }

    public void deleteFail() {
        ToastUtil.toastShort(getContext(), "删除失败，请重试");
    }

    /** Shows or hides the selection dots; hiding them drops the selection. */
    public void showDeleteDot(boolean show) {
        mIsShowDot = show;
        if (!show) {
            msgIds.clear();
            for (Msg msg : mMsgList) {
                msg.setSelect(false);
            }
        }
        mAdapter.showDeleteDot(show);
    }

    /** Selection mode with nothing selected (unless keepSelection). */
    public void showDeleteChoice(boolean keepSelection) {
        mIsShowDot = true;
        if (!keepSelection) {
            msgIds.clear();
            for (Msg msg : mMsgList) {
                msg.setSelect(false);
            }
        }
        mAdapter.showDeleteDot(true);
    }

    /** Selection mode with every message selected. */
    public void showDeleteAll(boolean selectAll) {
        mIsShowDot = selectAll;
        if (selectAll) {
            msgIds.clear();
            for (Msg msg : mMsgList) {
                msg.setSelect(true);
                msgIds.add(msg.getId());
            }
        }
        mAdapter.showDeleteDot(selectAll);
    }

    public void deleteMessage() {
        ToastUtil.toastShort(getContext(), "正在删除...");
        deleteAll();
    }

    public void deleteSelected() {
        if (msgIds.isEmpty()) {
            ToastUtil.toastShort(getContext(), "请选择要删除的消息");
            return;
        }
        delete(new Gson().toJson(msgIds));
    }

    public int getDataListSize() {
        return mMsgList.size();
    }
}
