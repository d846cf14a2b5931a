/*
 * Edits one electronic-fence record: a Rails with a name tag, an address with coordinates and
 * radius, a start and end time, and weekdays. The Rails comes from the fragment arguments or, when
 * absent, is created in initView with defaults. Tag and address are picked in child activities
 * whose results update both the views and myRails, and times are picked in a dialog that keeps
 * start no later than end. The host activity must be EditRalisActivity, which supplies the shared
 * presenter, and callers invoke save, which validates the record and hands it to that presenter.
 */
package com.dorrelix.location.function.rails;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.utils.Date2Utils;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.EditNoDisturbUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.lang.reflect.Field;

public class EditRailsFragment extends BaseFragment implements RailsContract.View, KeyValueView.OnValueClickListener {
    /**
     * These are intent extra keys for the child pickers: QUERY_RADILS carries the current Rails to
     * the address picker, and QUERY_NAME carries the current name to the tag picker.
     */
    public static final String QUERY_RADILS = "query_radils";
    public static final String QUERY_DEVIEID = "query_deviceid";
    public static final String QUERY_NAME = "query_name";
    /**
     * These are request codes for startActivityForResult; onActivityResult routes on them, so they
     * must stay distinct.
     */
    public static final int GET_ADDRESS = 118;
    public static final int GET_AD_TYPE = 119;
    private RailsPresenter mRailsPresenter;
    private Activity activity;
    private EditNoDisturbUtils utils;
    @BindView(R2.id.btn_start_time)
    TextView btnStartTime;
    @BindView(R2.id.btn_end_time)
    TextView btnEndTime;
    @BindView(R2.id.chooseAdTagTv)
    TextView chooseAdTagTv;
    @BindView(R2.id.chooseAddress)
    TextView chooseAddress;
    @BindView(R2.id.cl_choose_address)
    LinearLayout clChooseAddress;
    @BindView(R2.id.cl_choose_address_tag)
    LinearLayout clChooseAddressTag;
    @BindView(R2.id.day1)
    TextView day1;
    @BindView(R2.id.day2)
    TextView day2;
    @BindView(R2.id.day3)
    TextView day3;
    @BindView(R2.id.day4)
    TextView day4;
    @BindView(R2.id.day5)
    TextView day5;
    @BindView(R2.id.day6)
    TextView day6;
    @BindView(R2.id.day7)
    TextView day7;
    @BindView(R2.id.kv_address_tag)
    KeyValueView kvAddressTag;
    @BindView(R2.id.kv_address_detical)
    KeyValueView kvAddressDetical;
    /**
     * This is the record being edited. After initView it is never null, and every picker result
     * and time change is written into it.
     */
    private Rails myRails;
    /**
     * Holds the last address chosen in the address picker, which is sent back to the picker as
     * query_history on the next launch.
     */
    private ChooseAddress chooseAd;


    public static EditRailsFragment newInstance(Rails rails) {
        Bundle args = new Bundle();
        // The key "rails" must match the one read in onCreate.
        args.putParcelable("rails",rails);
        EditRailsFragment fragment = new EditRailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // This is null when no Rails was passed, and initView then builds a new one.
        myRails = arguments.getParcelable("rails");
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is cast, so this fragment works only inside EditRalisActivity. The presenter is
        // taken from the host rather than through setPresenter, which does nothing here.
        mRailsPresenter = ((EditRalisActivity)activity).getmRailsPresenter();
        initView(view);
    }
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_edit_ralis,container,false);
    }
    private void initView(View view) {
        utils = new EditNoDisturbUtils(this.activity);
        utils.setTextView(day1, day2, day3, day4, day5, day6, day7);
        // Sets the default weekday selection for a new record; an existing record's week replaces
        // it below.
        utils.init("周一至周五");
        kvAddressTag.setDrawableVisibility(View.VISIBLE);
        kvAddressTag.setDrawablePadding(20);
        kvAddressDetical.setDrawableVisibility(View.VISIBLE);
        kvAddressDetical.setDrawablePadding(20);
        kvAddressTag.setOnValueClickListener(this);
        kvAddressDetical.setOnValueClickListener(this);
        kvAddressTag.setClickable(true);
        kvAddressDetical.setClickable(true);
        // Long addresses stay on one line and end in an ellipsis.
        kvAddressDetical.getTvView().setMaxLines(1);
        kvAddressDetical.getTvView().setLines(1);
        kvAddressDetical.getTvView().setEllipsize(TextUtils.TruncateAt.END);

        // An existing record fills the views from its stored fields, and its week string is
        // reformatted with Date2Utils before being handed to the weekday helper.
        if(myRails != null){
            kvAddressTag.setValue(myRails.getName());
            kvAddressDetical.setValue(myRails.getAddress());
            btnStartTime.setText(myRails.getStarttime());
            btnEndTime.setText(myRails.getEndedtime());
            utils.init(Date2Utils.getFormatWeekWithLF(myRails.getWeek()));
        }else{
            btnStartTime.setText("08:00");
            btnEndTime.setText("17:00");
            myRails = new Rails();
            // Zero coordinates and a zero radius mark the address as unset, and save rejects the
            // record until an address result replaces them.
            myRails.setLon(0f);
            myRails.setLat(0f);
            myRails.setRadius(0);
            // These are read back from the views just filled, so the model starts with 08:00,
            // 17:00 and the default weekdays; the calls must run after the setText calls above.
            myRails.setStarttime(getStartTime());
            myRails.setEndedtime(getEndedTime());
            myRails.setWeek(getWeek());
        }
    }
    @Override
    public void finishActivity() {
        getActivity().finish();
    }
    @OnClick(R2.id.cl_choose_address_tag)
    public void clickChooseTag(View view){
        Intent intent = new Intent(this.activity, ChooseAdTagActivity.class);
        // The tag picker gets the current name, or an empty string when none is set yet.
        intent.putExtra(QUERY_NAME,myRails.getName()==null?"":myRails.getName());
        startActivityForResult(intent,GET_AD_TYPE);
    }

    @OnClick(R2.id.chooseAddress)
    public void clickAddress(View view){
        Intent intent = new Intent(this.activity, EditRalisAddressActivity.class);
        // The current Rails is passed only once it has an address, so a fresh record sends null.
        intent.putExtra(QUERY_RADILS,myRails.getAddress() != null ? myRails : null);
        intent.putExtra("query_history", chooseAd == null ? null : chooseAd);
        startActivityForResult(intent,GET_ADDRESS);
    }
    @OnClick({R2.id.btn_end_time,R2.id.btn_start_time})
    public void onOptionClick(View view){
        // Both time buttons share this handler, and the view id picks which time the dialog edits.
        int id = view.getId();
        if (id == R.id.btn_start_time) {
            showTimePickerDialog("start");
        }
        if (id == R.id.btn_end_time) {
            showTimePickerDialog("end");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing, and a result without data is also ignored.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == GET_ADDRESS && data != null){
                chooseAd = data.getParcelableExtra("choose_address");
                if(chooseAd != null){
                    kvAddressDetical.setValue(chooseAd.getAddress());
                    myRails.setAddress(chooseAd.getAddress());
                    // The radius is truncated to int and the coordinates are narrowed to float;
                    // for example, a radius of 150.7 is stored as 150.
                    myRails.setRadius((int) chooseAd.getRadius());
                    myRails.setLat((float) chooseAd.getLat());
                    myRails.setLon((float) chooseAd.getLog());
                    LogUtil.d("ChooseAddress",chooseAd.toString());
                }
            }
            if(requestCode == GET_AD_TYPE && data != null){
                // The chosen tag becomes both the displayed name and the record's name.
                String custom = data.getStringExtra("choose_ad_tag");
                kvAddressTag.setValue(custom);
                myRails.setName(custom);
            }
        }
    }


    private void showTimePickerDialog(final String type) {
        final TimePicker timePicker = (TimePicker) View.inflate(activity, R.layout.layout_date_picker, null);
        //设置TimePickerDialog的模式
        timePicker.setIs24HourView(true);
        setTimePickerDivider(timePicker);
        // Both keep these values only if type is neither start nor end.
        int toolTitle = 0;
        String content = "";
        switch (type) {
            case "start":
                toolTitle = R.string.module_location_start_rails;
                // An empty button falls back to the same defaults that initView uses for a new
                // record.
                if (getStartTime() == null || getStartTime().equals("")) {
                    content = "08:00";
                } else {
                    content = getStartTime();
                }
                break;
            case "end":
                toolTitle = R.string.module_location_end_rails;
                if (getEndedTime() == null || getEndedTime().equals("")) {
                    content = "17:00";
                } else {
                    content = getEndedTime();
                }
                break;
        }
        // The text is expected as HH:mm; for 08:30 the parts are 08 and 30, which parse to hour 8
        // and minute 30.
        String[] strings = content.split(":");
        String hour = strings[0];
        String minute = strings[1];
        timePicker.setCurrentHour(Integer.valueOf(hour));
        timePicker.setCurrentMinute(Integer.valueOf(minute));

        // autoDismiss is off so the positive handler can keep the dialog open after a failed
        // check, by returning before it calls dismiss.
        new MaterialDialog.Builder(activity)
                .autoDismiss(false)
                .title(toolTitle)
                .customView(timePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String h = DateUtils.time2Str(timePicker.getCurrentHour());
                        String m = DateUtils.time2Str(timePicker.getCurrentMinute());
                        switch (type) {
                            case "start":
                                // Times are compared as HHMM integers. The other time has its
                                // colon removed, so 17:00 becomes 1700, and the picked hour and
                                // minute strings are joined the same way. The start may equal the
                                // end but may not pass it.
                                int hourMin = Integer.valueOf(h + m);
                                int dateMin = Integer.valueOf(getEndedTime().replace(":", ""));
                                if (hourMin > dateMin) {
                                    ToastUtil.toastShort("开始时间不能大于结束时间");
                                    return;
                                }
                                String noDisturb = h + ":" + m;
                                btnStartTime.setText(noDisturb);
                                myRails.setStarttime(noDisturb);
                                break;
                            case "end":
                                int endHour = Integer.valueOf(h + m);
                                int endMin = Integer.valueOf(getStartTime().replace(":", ""));
                                // This is the same check from the end side: a start of 09:00 (900)
                                // rejects any end whose joined value is below 900, while an equal
                                // time is accepted.
                                if (endMin > endHour) {
                                    ToastUtil.toastShort("结束时间不能小于开始时间");
                                    return;
                                }
                                btnEndTime.setText(h + ":" + m);
                                myRails.setEndedtime(h + ":" + m);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .show();
    }

    private void setTimePickerDivider(TimePicker timePicker) {
        //将timePicker中两根分割线设为主题色
        Resources system = Resources.getSystem();
        // Looks up, by name, the platform's internal ids of the hour and minute NumberPickers
        // inside the TimePicker.
        int minId = system.getIdentifier("minute", "id", "android");
        int hourID = system.getIdentifier("hour", "id", "android");
        NumberPicker mMinutePicker = (NumberPicker) timePicker.findViewById(minId);
        NumberPicker mHourPicker = (NumberPicker) timePicker.findViewById(hourID);
        setNumberPickerDivider(mMinutePicker);
        setNumberPickerDivider(mHourPicker);
    }


    private void setNumberPickerDivider(NumberPicker numberPicker) {
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                // Replaces the private mSelectionDivider drawable by reflection with a ThemeOrange
                // ColorDrawable. If the field is missing or inaccessible, the error is only logged
                // and the default divider stays.
                Field dividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.ThemeOrange));
                dividerField.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException
                    | IllegalAccessException
                    | IllegalArgumentException e) {
                LogUtil.w("setNumberPickerTxtClr", e.getMessage());
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getStartTime(){
        // The times are read from the button text, which the dialog and initView keep in step with
        // myRails.
        return btnStartTime.getText().toString();
    }
    public String getEndedTime(){
        return btnEndTime.getText().toString();
    }
    public String getWeek(){
        // The week comes from the weekday helper's current selection, and save reads it here
        // rather than from myRails.
        return utils.getPostDate();
    }

    @Override
    public String getName(){
        return kvAddressTag.getValue();
    }
    @Override
    public String getAddress(){
        return kvAddressDetical.getValue();
    }
    @Override
    public String getRadius(){
        // Unlike name and address, the radius comes from the model, as set by the last address
        // result.
        return myRails.getRadius().toString();
    }

    /***
     * 保存电子围栏设置
     * @return 是否已提交保存
     */
    public boolean save(){
        // This can only happen before initView has run, since initView replaces a null record.
        if(myRails == null){
            return false;
        }
        // The week is checked and copied into the model first, because until now it lives only in
        // the weekday helper.
        if (TextUtils.isEmpty(getWeek())){
            ToastUtil.toastShort("请选择星期");
            return false;
        }
        myRails.setWeek(getWeek());
        // A complete record, with non-zero coordinates and radius and every text field set, is
        // handed to the presenter, and save reports true. A coordinate of exactly 0 counts as
        // unset.
        if(myRails.getLon() != 0 && myRails.getLat() != 0 &&myRails.getName() != null && myRails.getAddress() != null && myRails.getRadius() != 0
        && myRails.getStarttime() != null &&myRails.getEndedtime() != null){
            mRailsPresenter.setRails(myRails);
            return true;
        }
        // Otherwise a message is shown for the first missing field, checked in the order name,
        // start time, end time, location, detailed address, and save returns false.
        if(myRails.getName() == null){
            ToastUtil.toastShort("请设置地址名称");
            return false;
        }
        if(myRails.getStarttime() == null){
            ToastUtil.toastShort("请先选择开始时间");
            return false;
        }
        if(myRails.getEndedtime() == null){
            ToastUtil.toastShort("请先选择结束时间");
            return false;
        }
        if(myRails.getLon() == 0 || myRails.getLat() == 0 || myRails.getRadius() == 0){
            ToastUtil.toastShort("请设置地址");
            return false;
        }
        if(myRails.getAddress() == null){
            ToastUtil.toastShort("请先选择详细地址");
            return false;
        }
        return false;
    }
    @Override
    public void checkLocationPermission() {

    }

    @Override
    public void setMapCamera(LatLng latLng, float radius) {

    }

    @Override
    public void onValueClick(KeyValueView keyValueView) {
        // These are the same launches as clickChooseTag and clickAddress, reached by tapping the
        // value of either KeyValueView.
        int id = keyValueView.getId();
        if (id == R.id.kv_address_tag) {
            Intent intent = new Intent(this.activity, ChooseAdTagActivity.class);
            intent.putExtra(QUERY_NAME, myRails.getName() == null ? "" : myRails.getName());
            startActivityForResult(intent, GET_AD_TYPE);
        } else if (id == R.id.kv_address_detical) {
            Intent intent = new Intent(this.activity, EditRalisAddressActivity.class);
            intent.putExtra(QUERY_RADILS, myRails.getAddress() != null ? myRails : null);
            intent.putExtra("query_history", chooseAd == null ? null : chooseAd);
            startActivityForResult(intent, GET_ADDRESS);
        }
    }
    @Override
    public void setPresenter(RailsContract.Presenter presenter) {

    }

}
