/*
 * Lists a device's SOS numbers in a RecyclerView and saves them through SosNumberPresenter.
 * onCreate injects the presenter, then sets up the title bar's save button and an empty list. The
 * presenter fills the list through setListData once its query returns. Pressing save shows a
 * loading dialog, asks the presenter to save, and hides the keyboard. The presenter then dismisses
 * the dialog on error or finishes the screen on success.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.SosNumberAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.utils.KeyBoardUtil;

import java.util.List;

public class SosNumberActivity extends BasePresenterActivity<SosNumberPresenter> implements SosNumberContract.IView {
    @BindView(R.id.sos_number_rv_list)
    RecyclerView rvList;
    private SosNumberAdapter numberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number);
        // Injection supplies mPresenter, which the save button uses, so it must happen before the
        // button can be clicked.
        DaggerSosNumberComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initTitle();
        initRecyclerView();
    }

    private void initTitle() {
        // The right title-bar button is turned into the save button.
        titlebarView.setRightBtnText(true, R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void rightClick() {
                // The loading dialog is shown first; SosNumberPresenter.save dismisses it on
                // invalid input or failure, or finishes the activity on success.
                showLoading(R.string.setting);
                mPresenter.save();
                KeyBoardUtil.hideKeyBoard(context, titlebarView);
            }

            @Override
            public void leftClick() {
            }
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; setListData supplies the list once the presenter's
        // query succeeds.
        numberAdapter = new SosNumberAdapter(this, null);
        rvList.setAdapter(numberAdapter);
        // Gray divider lines separate rows, and needFinalLine(true) asks for one after the last
        // row as well.
        LineDecoration decor = new LineDecoration(this,
                ContextCompat.getColor(this, R.color.gray), 1);
        decor.needFinalLine(true);
        rvList.addItemDecoration(decor);
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getTitleText() {
        return R.string.title_sos_number;
    }

    /**
     * 设置列表
     */
    @Override
    public void setListData(List<SosNumber> dataList) {
        numberAdapter.setItemDataList(dataList);
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before leaving, since phone fields may still hold focus.
        UIUtils.hideSoftKeyBoard(this);
        super.onBackPressed();
    }
}
