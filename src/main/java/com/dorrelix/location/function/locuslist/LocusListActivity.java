/*
 * Hosts the track list screen and its multi-select delete mode. onCreate inflates the layout,
 * reuses or adds the list fragment, builds a Dagger component around that fragment to inject the
 * presenter, and passes the presenter the device IMEI from the intent. The title bar button and
 * the bottom bar's two buttons toggle selection state in the fragment. Public methods let other
 * code leave delete mode, hide the bar, change the title button and sync the select-all label.
 */
package com.dorrelix.location.function.locuslist;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.FilletButton;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class LocusListActivity extends BaseActivity {

    public final static String INTENT_IMEI = "INTENT_IMEI";


    /**
     * True when every item is selected, so the select-all button next acts as deselect-all.
     */
    private boolean isChoice;

    /**
     * True while the delete dots and bottom bar are shown.
     */
    private boolean isShowDelete = false;

    @BindView(R2.id.view_bottom_layout)
    View bottom_layout;

    LocusListFragment mFragment;

    @Inject
    LocusListPresenter mLocusListPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_locus_list);

        initTitleBar();

        initBottomLayout();

        // After a configuration change the fragment manager still holds the earlier fragment, so
        // it is reused rather than adding a second one to the container.
        mFragment = (LocusListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = LocusListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    mFragment, R.id.fragment_container);
        }

        // The component is built with the current fragment, so the injected presenter and
        // lifecycle provider are tied to the same fragment that shows the list.
        DaggerLocusListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locusListPresenterModule(new LocusListPresenterModule(mFragment))
                .rxFragProviderModule(new RxFragProviderModule(mFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        // A missing IMEI extra throws here instead of passing null to the presenter.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mLocusListPresenter.setImei(imei);

    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_locus_list);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the button does nothing, so delete mode cannot be entered
                // with nothing to select.
                if (0 == mFragment.getDataListSize()) //如果轨迹列表为空，则不需要提供具体功能
                    return;
                // 切换到选中模式
                if (!isShowDelete) {
                    // Entering delete mode relabels the button as cancel and clears isChoice, so
                    // the bottom bar starts in the select-all state.
                    titlebarView.setRightBtnText(true,"取消");
                    isShowDelete = true;
                    isChoice = false;
                    mFragment.showDeleteDot(isShowDelete);
                    bottom_layout.setVisibility(View.VISIBLE);
                }
                // 取消选中
                else {
                    // Leaving delete mode through this button also resets the select-all label.
                    // initSeleteMode does not reset it, and neither path changes isChoice.
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    isShowDelete = false;
                    mFragment.showDeleteDot(isShowDelete);
                    bottom_layout.setVisibility(View.GONE);
                    ((FilletButton) findViewById(R.id.tv_cancel)).setText("全选").refresh();
                }
            }
        });
    }

    public void initSeleteMode() {
        // 已经处于选中模式
        if(isShowDelete){
            isShowDelete = false;
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            mFragment.showDeleteDot(isShowDelete);
            bottom_layout.setVisibility(View.GONE);
        }
    }

    public void hideBottomLayout(){
        // Only the flag and the bottom bar change here; the title button and the fragment's delete
        // dots are left as they are.
        isShowDelete=false;
        bottom_layout.setVisibility(View.GONE);
    }

    public void showRightBtn(boolean istrue){
        if (!istrue) {
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
        } else {
            titlebarView.setRightBtn(false);
        }
    }

    private void initBottomLayout() {
        final FilletButton view = (FilletButton) findViewById(R.id.tv_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isChoice) {
                    view.setText("全不选");
                    mFragment.showDeleteAllDot(true);
                } else {
                    view.setText("全选");
                    mFragment.showDeleteChoice(false);
                }
                // The flag flips after the fragment call, so each press alternates between
                // selecting all and clearing the choice.
                isChoice = !isChoice;
                view.refresh();

            }
        });
        final FilletButton confirmButton = (FilletButton) findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment acts on whatever items are currently selected.
                mFragment.selectList();

            }
        });
        confirmButton.refresh();
    }


    /**
     * Keeps isChoice and the label in step with selection changes made in the list itself, so the
     * next press of the button does the opposite of the shown state.
     */
    public void setChoiceText(boolean isAllChoice){
        FilletButton view = (FilletButton) findViewById(R.id.tv_cancel);
        if (!isAllChoice) {
            isChoice = false;
            view.setText("全选");
        } else {
            isChoice = true;
            view.setText("全不选");
        }
        view.refresh();
    }
}
