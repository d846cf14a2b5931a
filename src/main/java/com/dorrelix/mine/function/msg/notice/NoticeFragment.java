package com.dorrelix.mine.function.msg.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgListFragment;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * 通知: admin transfers and system notices, paged by NoticePresenter.
 */
public class NoticeFragment extends MsgListFragment implements MsgContract.NView {

    private NoticePresenter mPresenter;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent app = MyApplication.getAppComponent();
        mPresenter = new NoticePresenter(this, this, new MineNetModule().providesMineNetApi(app.provideRetrofit()),
                app.getDataCache(), new MsgRxHelper<FragmentEvent>());
    }

    @Override
    public void setPresenter(@NonNull NoticePresenter presenter) {
        mPresenter = presenter;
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
