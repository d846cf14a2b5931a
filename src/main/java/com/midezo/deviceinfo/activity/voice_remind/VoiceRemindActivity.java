/*
 * Shows the device's voice reminders in a swipe-to-delete list and forwards each user action to
 * the injected VoiceRemindPresenter. Dagger injects the presenter in onCreate before initView
 * wires the adapter, switch and swipe callbacks, each of which calls into the presenter by adapter
 * position. The presenter answers through the view methods at the bottom, which change the adapter
 * or swap between the list and the status view. The title bar's right button opens the add screen
 * in add mode, and a row tap opens it in edit mode.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.adpter.BaseSwipeMenuAdapter;
import com.midezo.deviceinfo.adpter.VoiceRemindAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class VoiceRemindActivity extends BasePresenterActivity<VoiceRemindPresenter>
        implements VoiceRemindContract.IView, TitlebarView.BtnClickListener, OnSwipeMenuItemClickListener {

    /**
     * Assigned by VoiceRemindActivity_ViewBinding; it is null until that binding runs and again
     * after unbind.
     */
    @BindView(R.id.voice_remind_smrv)
    public SwipeMenuRecyclerView mSwipeMenuRecyclerView;

    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * Created once in initView; setDataList supplies its rows and deleteVoiceRemind removes them
     * by position.
     */
    private VoiceRemindAdapter mVoiceRemindAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_remind);

        // Injection has to finish before initView, because the adapter and swipe listeners call
        // mPresenter.
        DaggerVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        initView();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_no_disturb);
        titlebarView.setTitleBarClickListener(this);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only when the presenter calls setDataList after its
        // list query succeeds.
        mVoiceRemindAdapter = new VoiceRemindAdapter(null, this);
        // A row tap opens the edit screen: add_or_edit is false, and the presenter attaches the
        // reminder at that position before starting the activity.
        mVoiceRemindAdapter.setOnItemClickListener(new BaseSwipeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                Intent intent = new Intent(VoiceRemindActivity.this, AddVoiceRemindActivity.class);
                intent.putExtra("add_or_edit", false);
                mPresenter.jump2add(adapterPosition,intent);
            }
        });
        mVoiceRemindAdapter.setOnSwitchChangedListener(new VoiceRemindAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int position, boolean isChecked) {
            // The new switch state goes straight to the presenter, which sends it to the server
            // and later calls updateReject to redraw the row.
            mPresenter.setVoiceRemindStatus(position,isChecked);
            }
        });
        // The swipe menu must be set before the adapter.
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // mSwipeMenuCreator is a field initialised when the activity object is constructed, so it
        // is already set when onCreate reaches this method.
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(this);
        mSwipeMenuRecyclerView.setAdapter(mVoiceRemindAdapter);
        // Divider between rows in line_color, with a thickness argument of 1.
        LineDecoration lineDecoration = new LineDecoration(this, ContextCompat.getColor(this,R.color.line_color), 1);
        lineDecoration.needFinalLine(true);
        mSwipeMenuRecyclerView.addItemDecoration(lineDecoration);

    }

    @Override
    public int getTitleText() {
        return R.string.title_voice_remind;
    }

    @Override
    public void leftClick() {

    }

    /**
     * Opens the add screen with add_or_edit true and no reminder attached, unlike the row tap.
     */
    @Override
    public void rightClick() {
        Intent intent = new Intent(this, AddVoiceRemindActivity.class);
        intent.putExtra("add_or_edit",true);
        jump2activity(intent);
    }


    /**
     * 创建滑块
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Each row gets a single right-side delete item that fills the row height; no left menu
        // items are added and viewType is ignored, so every row has the same menu.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = DisplayUtil.dip2px(VoiceRemindActivity.this, 80);
            SwipeMenuItem composeItem = new SwipeMenuItem(VoiceRemindActivity.this)
                    .setBackground(R.drawable.selector_delete_btn)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            swipeRightMenu.addMenuItem(composeItem);

        }

    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();// 关闭被点击的菜单。
        // With only one menu item, menuPosition and direction need no check. The row leaves the
        // adapter later, when the presenter calls deleteVoiceRemind on its success path.
        mPresenter.deleteVoiceRemind(adapterPosition);
    }

    @Override
    public void deleteVoiceRemind(int adapterPosition) {
        // Removes only the adapter row; by this point the presenter has already dropped the item
        // from its list and the local database.
        mVoiceRemindAdapter.delete(adapterPosition);
    }

    @Override
    public void setDataList(List<VoiceRemindInfo> voiceRemindInfos) {
        mVoiceRemindAdapter.setItemDataList(voiceRemindInfos);
    }

    @Override
    public void showEmptyPager() {
        // Swaps the list for the status view; hideEmptyPager reverses both steps. The adapter
        // keeps its rows while hidden.
        mSwipeMenuRecyclerView.setVisibility(View.GONE);
        statusView.show(1, false);
    }

    @Override
    public void hideEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void updateReject(int position, int status) {
        // The status argument is ignored; the row is rebound from the item data, so a failed
        // toggle is drawn with the status the item still holds.
        mVoiceRemindAdapter.notifyItemChanged(position);
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }
}
