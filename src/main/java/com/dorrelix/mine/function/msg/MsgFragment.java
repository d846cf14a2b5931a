package com.dorrelix.mine.function.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.base.MsgListFragment;

import java.util.List;

/**
 * 提醒: the watches' reminders (low battery, safe zone, SMS, SOS, photos), paged by MsgPresenter.
 */
public class MsgFragment extends MsgListFragment implements MsgContract.View {

    private MsgContract.Presenter mPresenter;

    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull MsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setMsgList(List<Msg> list, List<Decoration> decoration, boolean isLastPage) {
        updateMsgList(list, decoration, isLastPage);
    }

    @Override
    protected void startLoading() {
        mPresenter.start();
    }

    @Override
    protected void refresh() {
        mPresenter.refreshMsg(System.currentTimeMillis(), true);
    }

    @Override
    protected void loadMore() {
        mPresenter.loadMoreMsg();
    }

    @Override
    protected void deleteAll() {
        mPresenter.deleteMessage();
    }

    @Override
    protected void delete(String ids) {
        mPresenter.deleteMessage(ids);
    }
}
