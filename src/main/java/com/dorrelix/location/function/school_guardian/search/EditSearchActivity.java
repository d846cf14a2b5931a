/*
 * Lets the user pick an address: it starts with the text passed in the search_ad extra, shows the
 * user's saved history when that text is empty, and otherwise asks the AMap input-tips service for
 * suggestions as the text changes. Each edit of the field runs through the TextWatcher callbacks
 * into doQuery, whose reply becomes HistoryRemark rows in queryMarkList shown by
 * HistoryRemarkAdapter. Tapping a row stores it in the user's history table unless the same
 * address and coordinates already exist for that user, then returns it to the caller as the
 * search_address extra with RESULT_OK. queryStr is shared state: each text change overwrites it,
 * and a reply is applied only while it still matches its request.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrelix.location.R;
import com.dorrelix.location.customview.SearchLineDecoration;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//搜索地址界面

public class EditSearchActivity extends BaseActivity
        implements EditSearchContract.IBaseView
        , GeocodeSearch.OnGeocodeSearchListener
        , HistoryRemarkAdapter.OnRemarkItemClick
        , Inputtips.InputtipsListener,
        TextWatcher {

    /**
     * Both injected fields stay null until the Dagger inject call in onCreate.
     */
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.rl_search_header)
    LinearLayout llSearchHeader;
    @BindView(R.id.search_bar_ll)
    LinearLayout llSearch;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;


    /**
     * Obtained from the injected session in onCreate; every history read, insert and delete goes
     * through it.
     */
    private HistoryRemarkDao historyRemarkDao;
    /**
     * Last result of the per-user history query, refreshed by showHistoryList and remarkItemClick.
     */
    private List<HistoryRemark> historyRecords;
    private HistoryRemarkAdapter historyRemarkAdapter;

    /**
     * Its openid scopes history rows to the current user in the queries, the bulk delete and the
     * records built from tips.
     */
    private UserInfo userInfo;
    private GeocodeSearch geocodeSearch;
    private List<HistoryRemark> queryMarkList;//真实在列表展示的集合列表
    private HistoryRemark selectedMark;
    private InputMethodManager inputMethodManager;
    /**
     * Latest trimmed text of the search field; the reply filter in doQuery compares against it to
     * drop out-of-date results.
     */
    private String queryStr = "";
    @BindView(R.id.iv_clear_all_remark)
    ImageView clearRemark;

    @BindView(R.id.tv_cancel_search)
    TextView cancelTv;
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    //输入提示 的查询
    private InputtipsQuery inputtipsQuery;
    /**
     * Replaced by a new instance on each doQuery call, each with its own filtering listener.
     */
    private Inputtips adInputTips;
    private PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNotitlbar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyremark_llayout);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.c_4d000000));
        ButterKnife.bind(this);
        // Injection runs after ButterKnife.bind and must precede the greenDaoManager and dataCache
        // use on the next lines, which would otherwise throw on null.
        DaggerEditSearchComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
        historyRemarkDao = greenDaoManager.getSession().getHistoryRemarkDao();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        userInfo = dataCache.getUser();
        queryMarkList = new ArrayList<>();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);


        queryStr = getIntent().getStringExtra("search_ad");


        historyRemarkAdapter = new HistoryRemarkAdapter(EditSearchActivity.this, queryMarkList);
        final LinearLayoutManager planLayoutManager = new LinearLayoutManager(EditSearchActivity.this);
        recyHistory.setLayoutManager(planLayoutManager);
        recyHistory.setAdapter(historyRemarkAdapter);
        recyHistory.addItemDecoration(new SearchLineDecoration(EditSearchActivity.this, R.color.c_eaeaea, 1));


        // A placeholder query with empty text; doQuery builds a fresh query and Inputtips for each
        // real search.
        inputtipsQuery = new InputtipsQuery("", "");
        adInputTips = new Inputtips(this, inputtipsQuery);
        adInputTips.setInputtipsListener(this);
        historyRemarkAdapter.setOnRemarkItemClick(this);

        // The watcher is attached before setText, so setting the initial text already runs
        // onTextChanged and afterTextChanged with it.
        clearEditText.addTextChangedListener(this);


        clearEditText.setText(queryStr);

        clearEditText.setSelection(queryStr.length());
        llSearchHeader.setVisibility(View.GONE);

        // An absent or empty extra shows saved history; anything else is re-read from the field
        // after trimming.
        if (null == queryStr || "".equals(queryStr)) {
            showHistoryList();


        } else {

            // Example: an extra of three spaces is not empty, but trims to "", so the list is
            // cleared instead of querying.
            queryStr = clearEditText.getText().toString().trim();
            if (queryStr.equals("") || queryStr.length() == 0) {
                queryMarkList.clear();
                historyRemarkAdapter.clear();
                llSearchHeader.setVisibility(View.GONE);
                recyHistory.setVisibility(View.VISIBLE);

            } else {
                doQuery(queryStr);
                tvEmpty.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Appends the current user's saved rows to queryMarkList and shows them; the header is shown
     * only when at least one row exists, otherwise the empty label is shown.
     */
    private void showHistoryList() {
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();


        if (null != historyRecords && historyRecords.size() != 0) {

            queryMarkList.addAll(historyRecords);
            historyRemarkAdapter.refresh(queryMarkList);

            llSearchHeader.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

        } else {
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Whatever the branch, the list view ends up visible and the adapter is refreshed with
        // queryMarkList.
        recyHistory.setVisibility(View.VISIBLE);
        historyRemarkAdapter.refresh(queryMarkList);
    }

    /**
     * 列表项点击：保存到历史记录并返回所选地址
     *
     * @param position
     */
    @Override
    public void remarkItemClick(int position) {
        selectedMark = queryMarkList.get(position);
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();
        // With no stored history at all the pick is inserted directly; otherwise it is inserted
        // only when no row of this user already has the same address, latitude and longitude, so
        // picking the same place again adds no second row.
        if (null == historyRecords || historyRecords.isEmpty()) {
            historyRemarkDao.insertOrReplace(selectedMark);
        } else {
            List<HistoryRemark> histories = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.Address.eq(selectedMark.getAddress()))
                    .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                    .where(HistoryRemarkDao.Properties.Lat.eq(selectedMark.getLat()))
                    .where(HistoryRemarkDao.Properties.Log.eq(selectedMark.getLog())).list();

            HistoryRemark historyRecord = null;
            if (null != histories && histories.size() != 0) {
                // Only existence matters here; the first match is taken just to test for null.
                historyRecord = histories.get(0);
            }

            if (null == historyRecord) {
                historyRemarkDao.insertOrReplace(selectedMark);
            }

        }

        queryMarkList.clear();
        historyRemarkAdapter.refresh(queryMarkList);

        clearEditText.setSelection(clearEditText.getText().toString().trim().length());
        clearEditText.clearFocus();
        // toggleSoftInput flips the keyboard between shown and hidden rather than forcing either
        // state.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        Intent intent = new Intent();
        // The picked row, with its name, address and coordinates, travels back under the
        // search_address key.
        intent.putExtra("search_address", selectedMark);
        setResult(RESULT_OK, intent);

        finish();

    }


    @OnClick(R.id.tv_cancel_search)
    public void cancelClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search://取消按钮点击
                finish();
                break;
        }
    }

    @OnClick(R.id.cet_search_address)
    public void cetAddressClick(View view) {
        switch (view.getId()) {
            case R.id.cet_search_address:
                // Tapping the field reveals the list again even if clear-all or an empty query had
                // hidden it.
                recyHistory.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.iv_clear_all_remark)
    public void clearRemark(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_all_remark: //清除全部
                // Deletes all of this user's history rows in a single statement; HistoryRemark
                // objects already loaded in the DAO session are not detached by this call.
                historyRemarkDao.queryBuilder()
                        .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();

                queryMarkList.clear();
                /**刷新数据*/
                historyRemarkAdapter.refresh(queryMarkList);
                llSearchHeader.setVisibility(View.GONE);
                recyHistory.setVisibility(View.GONE);
                clearEditText.clearFocus();
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtil.toastShort("历史记录已删除");
                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only clears rows when the trimmed text is empty; queries are started from
        // afterTextChanged, which runs after this for the same edit.
        queryStr = clearEditText.getText().toString().trim();
        if (null != queryStr && queryStr.isEmpty()) {
            queryMarkList.clear();
            historyRemarkAdapter.refresh(queryMarkList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing " ab " stores "ab" in queryStr and queries for "ab"; deleting the last
        // character takes the else branch and hides both header and list.
        queryStr = clearEditText.getText().toString().trim();
        LogUtil.d("search", "搜索字眼发送改变" + queryStr);
        if (null != queryStr && !queryStr.isEmpty()) {
            doQuery(queryStr);
            tvEmpty.setVisibility(View.GONE);
        } else {
            queryMarkList.clear();
            queryMarkList = new ArrayList<>();
            historyRemarkAdapter.clear();

            LogUtil.d("search", "清空适搜索列表");
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.GONE);
        }

    }

    /**
     * 开始高德提示地址匹配
     *
     * @param queryStr
     */
    private void doQuery(String queryStr) {
        //高德搜索客户的地址
        LogUtil.d("search", "开始搜索字眼" + queryStr);
        // The trimmed text is captured as requested so the listener below can compare it with
        // queryStr when the reply arrives.
        queryStr = queryStr.trim();
        inputtipsQuery = new InputtipsQuery(queryStr, "");//搜索的地区为空  ,可指定 城市
        final String requested = queryStr;
        adInputTips = new Inputtips(this, inputtipsQuery);
        // Example: after typing "sc" then "sch", a late reply for "sc" no longer equals queryStr
        // "sch" and is discarded, so results never roll back to older text.
        adInputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Replies for text that is no longer in the field are ignored.
                if (requested.equals(EditSearchActivity.this.queryStr)) {
                    EditSearchActivity.this.onGetInputtips(list, rCode);
                }
            }
        });
        // The request runs asynchronously; the listener is called later with the tips and a result
        // code.
        adInputTips.requestInputtipsAsyn();
    }

    /*高德提示地址匹配返回*/
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        LogUtil.d("AddressTips", "返回结果code:" + rCode);
        // Failures and empty replies leave the current rows untouched; only a successful,
        // non-empty reply replaces them.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (null != list && list.size() != 0) {
                queryMarkList.clear();
                for (int j = 0; j < list.size(); j++) {
                    Tip tip = list.get(j);
                    // Tips without a point have no coordinates and are skipped, so the shown list
                    // can be shorter than the reply, or empty.
                    if (tip.getPoint() != null) {
                        HistoryRemark historyRecord = new HistoryRemark();
                        // Display name is the name followed by the district in brackets, e.g. name
                        // "Park" with district "West" gives "Park （West)".
                        historyRecord.setAdTipName(String.format("%s （%s)", tip.getName(), tip.getDistrict()));
                        historyRecord.setUserId(userInfo.getOpenid());
                        if (null != tip.getPoint()) {
                            // Longitude goes to Log and latitude to Lat; remarkItemClick's
                            // duplicate check compares these same two fields.
                            historyRecord.setLog(tip.getPoint().getLongitude());
                            historyRecord.setLat(tip.getPoint().getLatitude());
                        }
                        if (null != tip.getAddress()) {
                            historyRecord.setDeticalAddress(tip.getAddress());
                        }
                        // Address is district and address joined by one space, e.g. "West" and "1
                        // Road" give "West 1 Road"; the duplicate check on pick compares this
                        // string.
                        historyRecord.setAddress(tip.getDistrict() + " " + tip.getAddress());//区域 + 详细地址
                        queryMarkList.add(historyRecord);
                    }

                }


                if (null == list || list.size() == 0) {
                    queryMarkList.clear();
                    recyHistory.setVisibility(View.GONE);
                } else {
                    // The list is shown and the history header hidden, since rows now come from
                    // suggestions rather than history.
                    recyHistory.setVisibility(View.VISIBLE);
                    llSearchHeader.setVisibility(View.GONE);
                }

                historyRemarkAdapter.refresh(queryMarkList);
                historyRemarkAdapter.notifyDataSetChanged();
            }
            // Logs every tip that has a point; it runs for any successful reply, including an
            // empty list, where it does nothing.
            for (int j = 0; null != list && j < list.size(); j++) {
                Tip tip = list.get(j);
                if (tip.getPoint() == null) {
                    continue;
                }
                LogUtil.d("AddressTips", "根据字眼: " + queryStr + " 搜索=--->" +
                        String.format("区域编码: %s , 详细地址: %s , 提示区域: %s ,  提示名称: %s, Poi的ID: %s" +
                                        " ,Poi的经纬度: (%f,%f) ,提示结果的类型编码:%s",
                                tip.getAdcode(), tip.getAddress(), tip.getDistrict(), tip.getName(), tip.getPoiID(),
                                tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), tip.getTypeCode()));

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * The view contract's presenter and toast hooks have empty bodies; this screen keeps no
     * presenter.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showToast(int resId) {

    }

}
