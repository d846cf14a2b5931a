/*
 * Shows one day's step count, target, calorie and distance figures and a progress ring for the
 * cached device, and lets the user move between days and set today's target. Every change of day
 * goes through selectDate. The handler recomputes whether the next-day button and the target row
 * are usable and updates the date label. It then asks the presenter for that day's data, sending
 * the user's openid and access token, the date as yyyy-MM-dd and the device imei. Results come
 * back through viewGetSetpSuccess or viewGetSetpFailed. A successful target change arrives in
 * viewSetSuccessTragetCount, which queries the shown day again.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.customview.CalendarPopView;
import com.midezo.deviceinfo.customview.CalendarView;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleProgreseView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as the title bar's button listener (its right button opens the
 * board screen) and as the calendar popup's date listener.
 */
public class MioPacerActivity extends BasePresenterActivity<MicPacerPersenter> implements MocPacerContract.IView, TitlebarView.BtnClickListener, CalendarView.OnItemClickListener {

    @BindView(R.id.cl_chooseday)
    RelativeLayout clChooseDay;
    @BindView(R.id.ll_lastday)
    LinearLayout llLastDay;
    @BindView(R.id.ll_nextday)
    LinearLayout llNextDay;
    @BindView(R.id.tv_moc_current_count)
    TextView tvMicCurrentCount;
    @BindView(R.id.ll_set_traget_step)
    LinearLayout llSetTragetSetp;
    @BindView(R.id.tv_sale_kaluli)
    TextView tvCalorie;
    @BindView(R.id.tv_longwalk)
    TextView tvDistance;
    @BindView(R.id.tv_traget_moc_count)
    TextView tvTragetMicCount;
    @BindView(R.id.tv_today)
    TextView tvToady;
    @BindView(R.id.ll_choosedate)
    LinearLayout lLChooseDate;
    @BindView(R.id.circle_progress_view)
    CircleProgreseView circleProgressView;
    private MaterialDialog mInputDialog;
    @BindView(R.id.rl_micfoot)
    RelativeLayout rlMicFoot;
    @BindView(R.id.iv_edit_traget)
    ImageView ivEditTraget;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache cache;
    /**
     * The day being shown. It starts at the current moment, and every query and label uses its
     * yyyy-MM-dd form.
     */
    private Date selectDate = new Date();
    /**
     * Parses the strings from returnDate back into dates at local midnight, so stepping days drops
     * the time of day from selectDate.
     */
    private SimpleDateFormat sdf;
    Random random;
    int value;
    private long currentTimeInMillis;
    private TxDialog txDialog;
    private CalendarPopView calendarPopView;
    private long selectTimeInMillis=System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mio_pacer);
        // View fields must be bound before anything below touches them.
        ButterKnife.bind(this);
        // Fills cache and greenDaoManager. This has to come before the first query, which reads
        // the user and device from cache.
        DaggerMocPacerComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build().inject(this);
        String stringTime = DateFormat.format("yyyy-MM-dd", selectDate).toString();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on today, so there is no later day to step to yet.
        llNextDay.setEnabled(false);
        titlebarView.setRightBtnText(true, R.string.mio_pacer_broad);
        titlebarView.setTitleBarClickListener(this);
        // This activity is passed as the listener so that a picked date reaches OnItemClick.
        calendarPopView = new CalendarPopView(this, this);
        // Initial load for today. The answer lands in viewGetSetpSuccess or viewGetSetpFailed.
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), stringTime, cache.getDevice().getImei());
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) rlMicFoot.getLayoutParams();
        // Pushes the footer down by a fifth of the screen height. For example, a 1920 px tall
        // screen gives a 384 px top margin.
        layoutParams.topMargin=ScreenUtil.getPhoneHeight(this)/5;
        rlMicFoot.setLayoutParams(layoutParams);

    }

    @Override
    public int getTitleText() {
        return R.string.mio_pacer_titile;
    }

    @Override
    public void showTragetMocCountDialog() {
        // The dialog is built once and reused. Later calls only show it again if it is not already
        // visible.
        if (mInputDialog == null) {
            // inputRange caps the text at 15 characters, and the false flag disallows empty input.
            // The callback forwards the text to executeSet.
            mInputDialog = new MaterialDialog.Builder(this).title("目标步数").inputRange(0, 15)
                    .input("请输入目标步数", null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            executeSet(input.toString());
                        }
                    }).inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText("确定").negativeText("取消").build();
            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            mInputDialog.show();
        } else if (!mInputDialog.isShowing()) {

            mInputDialog.show();
        }
    }

    /**
     * Empty text only shows a toast and sends nothing. Otherwise the text is parsed as an int and
     * sent with the user's credentials and the device imei.
     */
    private void executeSet(String s) {
        if (TextUtils.isEmpty(s)) {
            showShortToast("请先输入目标步数");
        } else {
            mPresenter.setTragetMicCount(Integer.parseInt(s), cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), cache.getDevice().getImei());
        }
    }

    /**
     * True only for text that parses as an int of zero or more. For example, "42" gives true,
     * while "-3", "abc" and "3000000000" (beyond int range, so parseInt throws) give false.
     */
    private boolean isNonNegativeInt(String text) {
        try {
            return Integer.parseInt(text) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void viewSetSuccessTragetCount(String s) {
        // The view updates and the re-query are posted to the UI thread, whatever thread this
        // callback is made on.
        MioPacerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTragetMicCount.setText(s);
                showShortToast("今日目标步数设置成功");
                // Re-queries the shown day so the counts and ring pick up the new target.
                mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(),
                        DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
            }
        });
    }

    @Override
    @RequiresApi(api = 24)
    public void viewGetSetpSuccess(MicPacerResponse response) {
        // A missing data object and a zero value both display "0".
        tvMicCurrentCount.setText(response.getData() == null || response.getData().getNum() == 0 ? "0" : response.getData().getNum() + "");
        tvTragetMicCount.setText(response.getData() == null || response.getData().getTarget() == 0 ? "0" : response.getData().getTarget() + "");
        // Double.toString gives "0.0" for the missing or zero case, matching the failure path. A
        // value such as 12.5 shows as "12.5".
        tvCalorie.setText(Double.toString(response.getData() == null || response.getData().getCalorie() == 0 ? 0 : response.getData().getCalorie()));
        tvDistance.setText(Double.toString(response.getData() == null || response.getData().getDistance() == 0 ? 0 : response.getData().getDistance()));
        // Without data there is nothing to divide, so the ring is cleared and the method stops.
        if (response.getData() == null) {
            circleProgressView.setProgress(0);
            return;
        }
        float r1 = response.getData().getTarget();
        float r2 = response.getData().getNum();
        // Progress is num/target rounded to two decimals by the "0.00" pattern, then multiplied by
        // 100 and truncated. For example, 3000 of 6000 gives 0.5, then "0.50", then 50. Going over
        // the target passes more than 100 to the ring.
        if (response.getData().getTarget() > 0) {
            DecimalFormat df =
                    new DecimalFormat("0.00");
            int rs = (int) (Double.parseDouble(df.format(r2 / r1)) * 100);
            LogUtil.d("CircleProgress", rs + "");
            circleProgressView.setProgress(rs);
        } else {
            DecimalFormat df =
                    new DecimalFormat("0.00");
            if (response.getData().getTarget() > 0) {
                float r3 = response.getData().getNum();
                float r4 = response.getData().getTarget();
                int rs = (int) (Double.parseDouble(df.format(r3 / r4)) * 100);
                LogUtil.d("CircleProgress", rs + "");
            }
            circleProgressView.setProgress(0);
        }
    }

    /**
     * Clears every figure to zero, in the same text forms the success path uses for missing data.
     */
    @Override
    public void viewGetSetpFailed(MicPacerResponse response) {
        tvMicCurrentCount.setText("0");
        tvTragetMicCount.setText("0");
        tvCalorie.setText("0.0");
        tvDistance.setText("0.0");
        circleProgressView.setProgress(0);
    }

    @Override
    public void showShortToast(String s) {
        ToastUtil.showShortToast(s);
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishSelf() {
        super.finishSelf();
    }

    /**
     * A single handler serves four clickable views, told apart by view id.
     */
    @OnClick({R.id.ll_set_traget_step, R.id.ll_lastday, R.id.ll_nextday, R.id.ll_choosedate})
    public void setUpTraget(View v) {
        if (v.getId() == R.id.ll_set_traget_step) {
            // Today by the calendar: the selected date's yyyy-MM-dd equals today's.
            boolean isToday = DateFormat.format("yyyy-MM-dd", selectDate).toString()
                    .equals(DateFormat.format("yyyy-MM-dd", new Date()).toString());
            if (isToday) {
                // The dialog is prefilled with the currently shown target. Its positive button
                // validates the text before anything is sent.
                showDialog("目标步数", tvTragetMicCount.getText().toString(), "请输入目标步数",
                        101, new TxDialog.OnDialogPostiveClick() {
                            @Override
                            public void postiveClick(String text, TxDialog txDialog) {
                                // Negative input keeps the dialog open with a toast. Empty input
                                // goes to executeSet's own check; other accepted values are sent,
                                // and both close it.
                                if (TextUtils.isEmpty(text) || isNonNegativeInt(text)) {
                                    executeSet(text);
                                    txDialog.dismiss();
                                } else {
                                    Toast.makeText(context, "请输入正确的目标步数", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, null);
            } else {
                // Any day other than today only shows a toast.
                ToastUtil.showLongToast("仅可设置今日目标步数");
            }
        } else if (v.getId() == R.id.ll_lastday) {
            // Clears the ring before the new query. Moving back always leaves a later day to
            // return to, so next is enabled.
            circleProgressView.setProgress(0);
            llNextDay.setEnabled(true);
            try {
                // returnDate gives yesterday-relative-to-selectDate as yyyy-MM-dd, and sdf turns
                // it into that day's midnight.
                selectDate = sdf.parse(returnDate("last"));
                boolean isToday = DateFormat.format("yyyy-MM-dd", selectDate).toString()
                        .equals(DateFormat.format("yyyy-MM-dd", new Date()).toString());
                // Next-day is turned off again only if the new day is today or in the future.
                if (selectDate.getTime() >= new Date().getTime() || isToday) {
                    llNextDay.setEnabled(false);
                }
                setTragetEnable(isToday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(),
                    DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
            // This path always writes the plain yyyy-MM-dd string to the label.
            tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
        } else if (v.getId() == R.id.ll_nextday) {
            try {
                // Steps forward one day. For example, from the day before today it lands on today
                // and disables next.
                selectDate = sdf.parse(returnDate("next"));
                boolean isToday = DateFormat.format("yyyy-MM-dd", selectDate).toString()
                        .equals(DateFormat.format("yyyy-MM-dd", new Date()).toString());
                // Stops navigation at today: once the shown day is today or later, next is
                // disabled.
                if (isToday || selectDate.getTime() > new Date().getTime()) {
                    llNextDay.setEnabled(false);
                } else {
                    llNextDay.setEnabled(true);
                }
                // Today is labelled with the fixed word, and other days with their yyyy-MM-dd
                // string.
                if (isToday) {
                    tvToady.setText("今天");
                } else {
                    tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
                }
                setTragetEnable(isToday);
                mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(),
                        DateFormat.format("yyyy-MM-dd", selectDate).toString(), cache.getDevice().getImei());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.ll_choosedate) {
            // Toggles the calendar popup, anchored below the day-chooser row.
            if (calendarPopView.isShowing()) {
                calendarPopView.dismiss();
            } else {
                calendarPopView.showAsDropDown(clChooseDay);
            }
        }
    }

    /**
     * The edit icon and the target row are usable only while today is shown, matching the isToday
     * check in setUpTraget.
     */
    private void setTragetEnable(boolean isToday) {
        if (isToday) {
            ivEditTraget.setVisibility(View.VISIBLE);
            this.llSetTragetSetp.setEnabled(true);
        } else {
            ivEditTraget.setVisibility(View.GONE);
            this.llSetTragetSetp.setEnabled(false);
        }
    }

    /**
     * Shifts selectDate by one calendar day and keeps only the date. Any action other than
     * "last" or "next" formats time 0.
     */
    public String returnDate(String action) {
        // any action other than "last" or "next" yields time 0
        long resulttime = 0L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        // The two checks are independent, and "last" and "next" each match only one of them.
        // Calendar.add carries across months and years, so stepping back from the first of a month
        // gives the last day of the previous one.
        if (action.equals("last")) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            resulttime = calendar.getTimeInMillis();
        }
        if (action.equals("next")) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            resulttime = calendar.getTimeInMillis();
        }
        String time = DateFormat.format("yyyy-MM-dd", resulttime).toString();
        return time;
    }

    @Override
    public void rightClick() {
        // The title bar's right button opens MocBoradActivity.
        jump2activity(new Intent(this, MocBoradActivity.class));

    }

    @Override
    public void leftClick() {

    }

    /**
     * A new TxDialog is built on every call and replaces the stored one. TYPE_EDIT and
     * KEYBOARD_NUMBER are fixed here.
     */
    public void showDialog(String title, String content, String hint, int keyboradType, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        // keyboradType is accepted but not read. The keyboard type is always KEYBOARD_NUMBER.
        txDialog = new TxDialog(this);
        txDialog.setType(TxDialog.TYPE_EDIT).setTitle(title).setEdContent(content).
                setKeyBoradType(TxDialog.KEYBOARD_NUMBER).setHint(hint)
                .setPostiveClick(postiveClick).setCancelClick(cancelClick);
        txDialog.show();
    }


    /**
     * Runs the same bookkeeping as the next-day step for a date picked in the calendar, then
     * closes the popup.
     */
    @Override
    public void OnItemClick(Date date) {
        selectDate = date;
        boolean isToday = DateFormat.format("yyyy-MM-dd", selectDate).toString()
                .equals(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        if (isToday || selectDate.getTime() > new Date().getTime()) {
            llNextDay.setEnabled(false);
        } else {
            llNextDay.setEnabled(true);
        }
        if (isToday) {
            tvToady.setText("今天");
        } else {
            tvToady.setText(DateFormat.format("yyyy-MM-dd", selectDate).toString());
        }
        setTragetEnable(isToday);
        // Uses the date argument, which at this point is the same object as selectDate.
        mPresenter.queryExecuteMicCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(),
                DateFormat.format("yyyy-MM-dd", date).toString(), cache.getDevice().getImei());
        calendarPopView.dismiss();
    }

    /**
     * These IBaseView callbacks do nothing here, so loading and long-toast requests made through
     * the view interface show nothing. setUpTraget calls ToastUtil directly instead.
     */
    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void jump2activity(Class c) {
    }

    @Override
    public void jump2activityWithData(String s, Parcelable parcelable, Class c) {
    }

    @Override
    public void showLoading(int i) {
    }

    @Override
    public void showLongToast(String s) {
    }
}
