/*
 * Shows a scrollable list of follow-request messages with date headers, pull-to-refresh and
 * load-more, and lets the user select messages to delete or accept or reject a request. The
 * injected FollowPresenter delivers data through updateMsgList, which refills mMsgList and
 * mDecorationList in place; the adapter and DateDecoration read those same lists. User actions go
 * back to the presenter through refreshMsg, loadMoreMsg, deleteMessage and attention. Selection is
 * tracked twice, in each Msg's select flag and in msgIds, and the two are kept in step. Three
 * event-bus message types trigger a reload, and the host MsgActivity is told about list emptiness
 * and select-all state.
 */
package com.dorrelix.mine.function.msg.follow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.utils.DialogUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the message view contract and casts its host to MsgActivity in several places, so it
 * must be shown inside that activity.
 */
public class FollowFragment extends BaseFragment implements MsgContract.IView {
    @BindView(R2.id.follow_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_follow_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.follow_status_view)
    StatusView statusView;
    /**
     * Handed to the adapter once; it is cleared and refilled, never replaced, so the adapter keeps
     * seeing the same instance.
     */
    private List<Msg> mMsgList;
    /**
     * Same in-place rule for the date-header data given to DateDecoration.
     */
    private List<Decoration> mDecorationList;
    private FollowAdapter mMsgListAdapter;
    private DateDecoration mDateDecoration;
    /**
     * True while selection mode is on; taps only toggle selection when it is set.
     */
    private boolean mIsShowDot = false;

    @Inject
    FollowPresenter mPresenter;

    /**
     * Ids of the selected messages, kept in step with each Msg's select flag and sent as JSON by
     * deleteSelected.
     */
    private List<String> msgIds;

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onViewCreated runs init and calls
        // mPresenter.start().
        DaggerFollowComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .followModule(new FollowModule(this, this))
                .build().inject(this);

        // Stays registered until onDestroy, so events can arrive while no view is bound;
        // refreshLayout checks for a null layout for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        // msgIds and mMsgList are created here, so the selection and delete methods must not run
        // before onViewCreated.
        msgIds = new ArrayList<>();

        mMsgList = new ArrayList<>();
        mMsgListAdapter = new FollowAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(clickListener);

        mDecorationList = new ArrayList<>();

        // Starts the presenter only after the lists and adapter exist, because the update
        // callbacks write into them.
        mPresenter.start();
        mRecyclerView.setAdapter(mMsgListAdapter);

        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh reloads from the current time with the refresh flag set; both refresh
                // and load-more also reset the activity's selection mode.
                mPresenter.refreshMsg(System.currentTimeMillis(), true);

                ((MsgActivity) context).initSeleteMode();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();

                ((MsgActivity) context).initSeleteMode();
            }
        });
    }

    /**
     * Starts the layout's refresh, which fires the onRefresh listener set in init; the null check
     * covers calls while no view is bound.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Turning selection mode off clears msgIds and every select flag, so a later delete starts
     * from nothing; turning it on keeps existing selections.
     */
    public void showDeleteDot(boolean isShowDelDot) {
        mIsShowDot = isShowDelDot;
        mMsgListAdapter.showDeleteDot(mIsShowDot);
        if (!mIsShowDot) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Always enters selection mode; isSelectAll false wipes every selection, true leaves them as
     * they are.
     */
    public void showDeleteChoice(boolean isSelectAll) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);

        if (!isSelectAll) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * With true, msgIds is cleared before every message is marked and its id added, so no id is
     * listed twice; with false only the dot mode is turned off.
     */
    public void showDeleteAll(boolean isSlectedAll) {
        mIsShowDot = isSlectedAll;

        if (isSlectedAll) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }

        mMsgListAdapter.showDeleteDot(isSlectedAll);
    }

    /**
     * Shows a progress toast, then asks the presenter for its no-argument delete.
     */
    public void deleteMessage() {
        ToastUtil.toastShort(getContext(), "正在删除...");
        mPresenter.deleteMessage();
    }

    /**
     * Stops with a toast when nothing is selected; otherwise sends the ids as a JSON array, for
     * example ["a","b"] for two selected messages.
     */
    public void deleteSelected() {
        if (msgIds.isEmpty()) {
            ToastUtil.toastShort(getContext(), "请选择要删除的消息");
            return;
        }
        mPresenter.deleteMessage(new Gson().toJson(msgIds));
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Replaces both lists in place with the presenter's data, tells the activity whether the list
     * is empty, and refreshes the date headers before rebinding.
     */
    @Override
    public void updateMsgList(List<Msg> list, List<Decoration> decorationList, boolean isRefresh) {
        msgIds.clear();

        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(list);
        mDecorationList.addAll(decorationList);

        ((MsgActivity) context).showRightBtn((mMsgList.size() == 0));

        // The decoration is added only on the first update; later updates just hand it the
        // refilled list, so headers are never drawn twice.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(), mDecorationList,
                    R.color.module_mine_gray, 60,
                    R.color.module_mine_dark_gray, 25f);
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }

        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }

        // An empty list hides the activity's bottom layout.
        if (mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }

        // A full rebind is used because the whole list content may have changed.
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(@NonNull FollowPresenter presenter) {

    }

    public int getDataListSize() {
        return mMsgList.size();
    }

    @Override
    public StatusView getStatusView() {
        return this.statusView;
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running; does nothing when
     * the view is not bound.
     */
    @Override
    public void dismissLoading() {
        if (this.mRefreshLayout == null) return;
        mRefreshLayout.finishRefreshing();
        mRefreshLayout.finishLoadmore();
    }

    /**
     * Leaves selection mode, clearing ids and flags, then reloads the list.
     */
    @Override
    public void deleteSuc() {
        msgIds.clear();
        showDeleteDot(false);
        ToastUtil.toastShort(getContext(), "删除成功");
        refreshLayout();
    }

    @Override
    public void deleteFail() {
        ToastUtil.toastShort(getContext(), "删除失败，请重试");
    }

    /**
     * Empties the shown list and hides the activity's bottom layout.
     */
    @Override
    public void noMsgData() {
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        ((MsgActivity) getActivity()).hideBottomLayout();
    }

    /**
     * Hides both buttons of the handled row at once, then reloads the list.
     */
    @Override
    public void attentionSuc(View agree, View refuse) {
        ToastUtil.toastShort(getContext(), "操作成功");
        agree.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);
        refreshLayout();
    }

    /**
     * Adapter callbacks; each position is an index into mMsgList.
     */
    FollowAdapter.OnItemClickListener clickListener = new FollowAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Ignores clicks on positions outside the current list.
            if (position < 0 || position >= mMsgList.size()) {
                return;
            }
            Msg msg = mMsgList.get(position);
            // Taps outside selection mode do nothing; in selection mode a tap flips the message's
            // flag and adds or removes its id.
            if (mIsShowDot) {
                if (msg.isSelect()) {
                    msg.setSelect(false);
                    msgIds.remove(msg.getId());
                } else {
                    msg.setSelect(true);
                    msgIds.add(msg.getId());
                }

                // Tells the activity whether everything is selected: with 5 messages, the fifth
                // selection passes true and deselecting one passes false.
                if (msgIds.size() == mMsgList.size()) {
                    ((MsgActivity) context).setChoiceText(true);
                } else {
                    ((MsgActivity) context).setChoiceText(false);
                }

                // Only the tapped row is rebound.
                mMsgListAdapter.notifyItemChanged(position);
            }
        }

        @Override
        public void onConfirm(final View agree, final View refuse, final int position) {
            if (position < 0) return;
            // The row's imei, id and apply_openid are read before the dialog opens, so confirming
            // sends the values from the moment of the tap.
            final String confUuid = mMsgList.get(position).getImei();
            final String apply_msgId = mMsgList.get(position).getId();
            final String ApplyId = mMsgList.get(position).getApply_openid();

            String msg = "确认同意用户关注【" + mMsgList.get(position).getName() + "】？";
            DialogUtils.showNormalDialog(context, "提示", msg, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Accepting passes 1 to attention.
                    mPresenter.attention(confUuid, apply_msgId, 1, agree, refuse, ApplyId);
                }
            }, null);
        }

        @Override
        public void onCancel(final View agree, final View refuse, final int position) {
            if (position < 0) return;
            final String confUuid = mMsgList.get(position).getImei();
            final String apply_msgId = mMsgList.get(position).getId();
            final String ApplyId = mMsgList.get(position).getApply_openid();

            String msg = "确认拒绝用户关注【" + mMsgList.get(position).getName() + "】？";
            DialogUtils.showNormalDialog(context, "提示", msg, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Rejecting passes 0 to attention.
                    mPresenter.attention(confUuid, apply_msgId, 0, agree, refuse, ApplyId);
                }
            }, null);
        }
    };

    /**
     * Runs on the main thread; the three listed event types reload the list, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFllow(MsgEvent event) {
        switch (event.getType()) {
            case "checkedResults":
            case "applicationRrecord":
            case "applicationOvertime":
                refreshLayout();
                break;
        }
    }

    /**
     * Reloads so the row shows its current state, then reports the failure.
     */
    @Override
    public void attentionFail() {
        refreshLayout();
        ToastUtil.toastShort(getContext(), "操作失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
