/*
 * Lets the user tick family members from a list carried in the launching Intent, then sends their
 * uuids to the presenter to add or remove them, as the "do_option" extra says ("add" or
 * "subtract"). onCreate reads the extras, injects the presenter through Dagger, binds the views
 * and fills the RecyclerView. Row taps from the adapter toggle entries in familySet. The right
 * title button turns that set into a JSON array of uuids for the presenter. Its success callbacks
 * show a toast, set RESULT_OK and finish.
 */
package com.midezo.deviceinfo.activity.addorsubtract_families;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.AddOrSubtractAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddOrSubtractFamilyActivity extends BasePresenterActivity<AddOrSubtractFamilyPresenter> implements
        AddOrSubtractFamilyContract.IView, AddOrSubtractAdapter.OnMemeberItemClick, TitlebarView.BtnClickListener {
    /**
     * Members from the "memebers" Parcelable extra; null when the extra is absent, and adapter
     * positions index straight into it.
     */
    private List<VideoFamilyResponse.UuidListBean> uuidListBeanList;
    private com.midezo.deviceinfo.adpter.AddOrSubtractAdapter addOrSubtractAdapter;
    private String option;
    /**
     * Members ticked so far; as a HashSet, membership and toggling rely on the bean's equals and
     * hashCode.
     */
    private Set<VideoFamilyResponse.UuidListBean> familySet;
    @BindView(R.id.rv_a_or_s_family)
    RecyclerView rvAorSFamily;
    @BindView(R.id.sv_family)
    StatusView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before anything else because initSet, the title text and the adapter all
        // depend on them.
        uuidListBeanList = getIntent().getParcelableArrayListExtra("memebers");
        option = getIntent().getStringExtra("do_option");

        setContentView(R.layout.activity_add_or_subtract_family);

        DaggerAddOrSubtractFamilyComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);

        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        initSet();

        titlebarView.setRightBtnText(true,"确定");
        titlebarView.setTitleBarClickListener(this);

        // With no members the status view replaces the list, but the adapter below is still built
        // with the same null or empty list.
        if (uuidListBeanList == null || uuidListBeanList.size() == 0) {
            statusView.setVisibility(View.VISIBLE);
            statusView.show(14, false);
            rvAorSFamily.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.GONE);
            rvAorSFamily.setVisibility(View.VISIBLE);
            for (VideoFamilyResponse.UuidListBean uuidBean : uuidListBeanList) {
                Log.d("uuidBean", uuidBean.getRelationship() + uuidBean.getPhone());
            }
        }
        addOrSubtractAdapter = new AddOrSubtractAdapter(this, uuidListBeanList, option);
        addOrSubtractAdapter.setOnMemeberItemClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAorSFamily.setLayoutManager(layoutManager);
        LineDecoration decoration = new LineDecoration(this, context.getResources().getColor(R.color.line_color), 1);
        decoration.setMarginLeft(10);
        rvAorSFamily.addItemDecoration(decoration);
        rvAorSFamily.setAdapter(addOrSubtractAdapter);
    }

    private void initSet() {
        familySet = new HashSet<>();
        if (uuidListBeanList != null) {
            // Both options leave the set empty, and so does any other option value, so every
            // screen starts with nothing ticked.
            if (option.equals("subtract")) {//删除成员
                familySet.clear();
            } else if (option.equals("add")) {
                familySet.clear();
            }
        }
    }


    @Override
    public int getTitleText() {
        // Null-checked, so a missing "do_option" extra falls back to the add-or-subtract title
        // instead of throwing.
        return option != null && option.equals("subtract") ? R.string.title_delete_memeber : R.string.title_add_or_subtract_family;
    }

    @Override
    public void memeberItemClick(int position) {
        // Toggles the row: tapping position 2 once ticks that member, and tapping it again unticks
        // it; the row is then rebound either way.
        if (!familySet.contains(uuidListBeanList.get(position))) {
            familySet.add(uuidListBeanList.get(position));
        } else {
            familySet.remove(uuidListBeanList.get(position));
        }
        addOrSubtractAdapter.notifyItemChanged(position);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // With nothing ticked no request is made and the user gets a toast instead.
        if (familySet.size() == 0 || familySet.isEmpty()) {
            ToastUtil.showShortToast("请先选择成员");
            return;
        }
        Set<String> uuidList = getUUidList();
        // Gson writes the set as a JSON array, so uuids "u1" and "u2" become ["u1","u2"]; because
        // it is a HashSet, the order in the array is not fixed.
        String uuid = new Gson().toJson(uuidList);
        // An option other than "add" or "subtract" sends nothing.
        if (option.equals("add")) {
            mPresenter.addVideoFamily(uuid);
            Log.d("uuidList","添加人员："+uuid);
        } else if(option.equals("subtract")) {
            mPresenter.removeVideoFamily(uuid);
            Log.d("uuidList","删除人员："+uuid);
        }
    }

    /**
     * Duplicate uuids collapse here, so two ticked beans that share a uuid send it only once.
     */
    private Set<String> getUUidList() {
        Set<String> proUuidList = new HashSet<>();
        for (VideoFamilyResponse.UuidListBean uuidBean : familySet) {
            proUuidList.add(uuidBean.getUuid());
        }
        return proUuidList;
    }

    @Override
    public void showDeleteResult() {
        ToastUtil.showShortToast("删除成功");
        // RESULT_OK lets the launching screen tell a finished change apart from leftClick, which
        // finishes without setting a result.
        setResult(RESULT_OK);
        AddOrSubtractFamilyActivity.this.finish();
    }

    @Override
    public void showAddResult() {
        ToastUtil.showShortToast("添加成功");
        setResult(RESULT_OK);
        AddOrSubtractFamilyActivity.this.finish();
    }
}
