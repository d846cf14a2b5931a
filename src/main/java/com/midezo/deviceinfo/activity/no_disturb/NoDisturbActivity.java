package com.midezo.deviceinfo.activity.no_disturb;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.utils.EditNoDisturbUtils;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.NoDisturbAdapter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 上课禁用: the watch's quiet times. Each row switches on or off, swipes open to delete and opens
 * the edit dialog (start, end, weekdays); the title button adds one. After a save the list is
 * loaded again.
 */
public class NoDisturbActivity extends BasePresenterActivity<NoDisturbPresenter>
        implements NoDisturbContract.IView, TitlebarView.BtnClickListener, OnSwipeMenuItemClickListener {

    private SwipeMenuRecyclerView rvNoDisturb;
    private StatusView statusView;
    private NoDisturbAdapter adapter;
    private JokeNetApi netApi;
    private DataCache dataCache;
    private RxHelper<ActivityEvent> rxHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_disturb);
        AppComponent app = MyApplication.getAppComponent();
        BaseModule baseModule = new BaseModule();
        dataCache = app.getDataCache();
        rxHelper = baseModule.provideRxUtils();
        netApi = baseModule.provideNetApi(app.provideRetrofit());
        mPresenter = new NoDisturbPresenter(this, this, rxHelper, netApi, dataCache);

        titlebarView.setRightBtnText(true, R.string.add_no_disturb);
        titlebarView.setTitleBarClickListener(this);
        statusView = (StatusView) findViewById(R.id.status_view);
        rvNoDisturb = (SwipeMenuRecyclerView) findViewById(R.id.rv_di_no_disturb);
        rvNoDisturb.setLayoutManager(new LinearLayoutManager(this));
        rvNoDisturb.addItemDecoration(new LineDecoration(this, ContextCompat.getColor(this, R.color.line_color), 1));
        rvNoDisturb.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                swipeRightMenu.addMenuItem(new SwipeMenuItem(NoDisturbActivity.this)
                        .setBackground(R.drawable.selector_delete_btn)
                        .setText(getString(R.string.delete))
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(DisplayUtil.dip2px(NoDisturbActivity.this, 80)));
            }
        });
        rvNoDisturb.setSwipeMenuItemClickListener(this);
        adapter = new NoDisturbAdapter(null);
        adapter.setOnItemClickListener(new NoDisturbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showEditDialog(adapter.getNoDisturb(position));
            }
        });
        adapter.setOnSwitchChangedListener(new NoDisturbAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int position, boolean on) {
                mPresenter.switchNoDisturb(position, adapter.getNoDisturb(position), on);
            }
        });
        rvNoDisturb.setAdapter(adapter);
    }

    @Override
    public int getTitleText() {
        return R.string.di_title_no_disturb;
    }

    @Override
    public void leftClick() {
    }

    @Override
    public void rightClick() {
        showEditDialog(null);
    }

    /** Edits the period given, or a new one (22:00 to 07:00 on weekdays) when null. */
    private void showEditDialog(final NoDisturbResponse period) {
        View view = View.inflate(this, R.layout.dialog_di_no_disturb, null);
        final TimePicker start = (TimePicker) view.findViewById(R.id.tp_di_start);
        final TimePicker end = (TimePicker) view.findViewById(R.id.tp_di_end);
        setTime(start, period == null ? "22:00" : period.getStarttime());
        setTime(end, period == null ? "07:00" : period.getEndedtime());
        final EditNoDisturbUtils days = new EditNoDisturbUtils(this);
        days.setTextView((TextView) view.findViewById(R.id.tv_di_week_1), (TextView) view.findViewById(R.id.tv_di_week_2),
                (TextView) view.findViewById(R.id.tv_di_week_3), (TextView) view.findViewById(R.id.tv_di_week_4),
                (TextView) view.findViewById(R.id.tv_di_week_5), (TextView) view.findViewById(R.id.tv_di_week_6),
                (TextView) view.findViewById(R.id.tv_di_week_7));
        days.init(DateUtils.getFormatWeekWithoutLF(period == null ? "1111100" : period.getWeek()));
        new MaterialDialog.Builder(this)
                .title(period == null ? R.string.add_no_disturb : R.string.di_title_no_disturb)
                .customView(view, true)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String week = days.getPostDate();
                        if (!week.contains("1")) {
                            showShortToast(getString(R.string.di_no_disturb_no_day));
                        } else {
                            save(period, week, time(start), time(end));
                        }
                    }
                })
                .show();
    }

    private static void setTime(TimePicker picker, String hhmm) {
        picker.setIs24HourView(true);
        picker.setCurrentHour(Integer.valueOf(hhmm.substring(0, 2)));
        picker.setCurrentMinute(Integer.valueOf(hhmm.substring(3, 5)));
    }

    private static String time(TimePicker picker) {
        return DateUtils.time2Str(picker.getCurrentHour()) + ":" + DateUtils.time2Str(picker.getCurrentMinute());
    }

    /** Adds the period (switched on) or changes it, then loads the list again. */
    private void save(NoDisturbResponse period, String week, String start, String end) {
        int vendor = dataCache.getDevice().getVendor();
        String imei = dataCache.getDevice().getImei();
        String openid = dataCache.getUser().getOpenid();
        String token = dataCache.getUser().getAccesstoken();
        showLoading(R.string.saving);
        ResponseSubscriber<BaseResponse> reload = new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog();
                mPresenter.onStart();
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoadingDialog();
            }
        };
        if (period == null) {
            rxHelper.getFlowable(netApi.addNoDisturb(vendor, imei, openid, token, week, start, end, 1), this)
                    .subscribe(reload);
        } else {
            rxHelper.getFlowable(netApi.modifyNoDisturb(vendor, imei, openid, token, period.getId(), week, start, end, period.getStatus()), this)
                    .subscribe(reload);
        }
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        mPresenter.deleteNoDisturb(adapterPosition, adapter.getNoDisturb(adapterPosition).getId());
    }

    @Override
    public void setNoDisturbList(List<NoDisturbResponse> noDisturbs) {
        adapter.setItemDataList(noDisturbs);
        if (noDisturbs.isEmpty()) {
            statusView.show(1, false);
        } else {
            statusView.dismiss();
        }
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void deleteNoDisturb(int adapterPosition) {
        adapter.delete(adapterPosition);
        if (adapter.getItemCount() == 0) {
            statusView.show(1, false);
        }
    }

    @Override
    public void updateReject(int position, int status) {
        adapter.notifyItemChanged(position);
    }
}
