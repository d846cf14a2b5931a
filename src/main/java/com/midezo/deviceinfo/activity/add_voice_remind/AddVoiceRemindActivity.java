/*
 * Screen for creating or editing a voice reminder made of a label, a time, a repetition pattern
 * and a recorded clip. Field values are read and written only through the contract's view methods,
 * which lets the injected presenter reach them, and getExtraData exposes the intent's voice extra.
 * The label, time and repetition rows each open a dialog whose result goes back through setFlag,
 * setTime or setRepetition. Repetition also drives the seven day views through the helper in
 * utils. The record button reports start, too-short and finished clips, and the play button
 * toggles playback through the presenter.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.RecordButton;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class AddVoiceRemindActivity extends BasePresenterActivity<AddVoiceRemindPresenter> implements AddVoiceRemindContract.IView, KeyValueView.OnValueClickListener,RecordButton.OnRecordStateListener,TitlebarView.BtnClickListener, VoicePlayButton.OnAudioBtnClickListener {

    @BindView(R.id.add_voice_remind_kvv_flag)
    KeyValueView kvvFlag;

    @BindView(R.id.add_voice_remind_kvv_time)
    KeyValueView kvvTime;

    @BindView(R.id.add_voice_remind_kvv_repetition)
    KeyValueView kvvRepetition;

    @BindView(R.id.tv_day_1)
    TextView day1;

    @BindView(R.id.tv_day_2)
    TextView day2;

    @BindView(R.id.tv_day_3)
    TextView day3;

    @BindView(R.id.tv_day_4)
    TextView day4;

    @BindView(R.id.tv_day_5)
    TextView day5;

    @BindView(R.id.tv_day_6)
    TextView day6;

    @BindView(R.id.tv_day_7)
    TextView day7;

    AddVoiceRemindUtils utils;
    private boolean isAddorEdit;

    private TimePicker mTimePicker;

    @BindView(R.id.btn_alarm_time)
    TextView btnAlarmTime;

    private VoicePlayButton mVoicePlayButton;

    private RecordButton mRecordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the extra is absent; getTitleText uses it to choose between the
        // add and edit titles.
        isAddorEdit=getIntent().getBooleanExtra("add_or_edit",true);
        setContentView(R.layout.activity_add_voice_remind);
        // Builds this screen's Dagger graph from the app component and injects the activity, which
        // supplies mPresenter for the record, play and save callbacks.
        DaggerAddVoiceRemindComponent.builder().activityModule(new ActivityModule(this,this)).appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).build().inject(this);

        initView();

    }

    private void initView() {
        // utils must exist before setRepetition or getRepetition run, because both go through it
        // rather than through the row alone.
        utils=new AddVoiceRemindUtils(this);
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        kvvFlag.setOnValueClickListener(this);
        kvvRepetition.setOnValueClickListener(this);
        kvvTime.setOnValueClickListener(this);
        mVoicePlayButton = new VoicePlayButton(this);
        // The play button is built in code at wrap_content size and pinned right and vertically
        // centred; these RelativeLayout rules only take effect if the record button's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mVoicePlayButton.setLayoutParams(layoutParams);
        mVoicePlayButton.setOnAudioBtnClickListener(this);
        // The play button sits beside the record button, which reports its clips here.
        mRecordButton = (RecordButton) findViewById(R.id.btn_di_record);
        mRecordButton.setOnRecordStateListener(this);
        ((ViewGroup) mRecordButton.getParent()).addView(mVoicePlayButton);
        // Hands the seven day views to the helper in order; setRepetition later re-initialises
        // them through utils.init.
        utils.setTextView(day1,day2,day3,day4,day5,day6,day7);
    }

    @Override
    public int getTitleText() {
        return isAddorEdit?R.string.title_add_voice_remind:R.string.title_edit_voice_remind;
    }

    @Override
    public float getRecordDuration() {
        return mRecordButton.getDuration();
    }

    @Override
    public VoiceRemindInfo getExtraData() {
        // Returns null when the intent carries no "voice" parcelable.
        return getIntent().getParcelableExtra("voice");
    }

    @Override
    public void setFlag(String flagText) {
        kvvFlag.setValue(flagText);
    }

    @Override
    public void setTime(String text) {

        // Keeps the alarm time button and the time row in step, but getTime reads back only the
        // row.
        btnAlarmTime.setText(text);
        kvvTime.setValue(text);
    }

    @Override
    public void setRepetition(String text) {
        // Besides showing the text, this re-initialises the day helper from it, so getRepetition,
        // which reads the helper, reflects the same choice.
        kvvRepetition.setValue(text);
        utils.init(text);
    }

    @Override
    public String getTime() {
        return kvvTime.getValue();
    }

    @Override
    public String getFlag() {
        return kvvFlag.getValue();
    }

    @Override
    public String getRepetition() {
        // Reads the helper's day selection rather than the row's text.
        return utils.getChoiceDatText();
    }

    @Override
    public void setVoicePlayBtnStatus(int status) {
        mVoicePlayButton.setStatus(status);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void stopPlay() {
        mVoicePlayButton.stop();
    }

    @Override
    public void onValueClick(KeyValueView view) {
        // One listener serves all three rows, so the view id picks which dialog opens.
        if(view.getId()==R.id.add_voice_remind_kvv_flag){
            showInputDialog();

        }else if(view.getId()==R.id.add_voice_remind_kvv_time){
            showTimePickerDialog();
        }else if(view.getId()==R.id.add_voice_remind_kvv_repetition) {
            showRepetitionDialog();
        }
    }

    @OnClick({R.id.btn_alarm_time})
    void onTimeClick(View v) {
        if (v.getId() == R.id.btn_alarm_time) {
            showTimePickerDialog();
        }
    }

    private void showRepetitionDialog() {
        // Preselects the current repetition text in the list; if the row text matches no item, the
        // last (custom) item is preselected, so with four items i becomes 3.
        final List<String> items = Arrays.asList(UIUtils.getStringArray(this, R.array.repetition_item));
        int i=0;
        if(items.contains(kvvRepetition.getValue())){
            i=items.indexOf(kvvRepetition.getValue());
        }else {
            i=items.size()-1;
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_repetition)
                .items(R.array.repetition_item)
                .itemsCallbackSingleChoice(i, new MaterialDialog.ListCallbackSingleChoice() {


                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView,int which, CharSequence text) {
                        // the last item opens the custom week day selection
                        if (which < items.size()-1) {
                            setRepetition(text.toString());
                        }else {
                            showWeekDayDialog();
                        }

                        return false;
                    }

                })
                .show();

    }

    private void showWeekDayDialog() {
        // Turns the current repetition text into a week bit string and preselects the index of
        // every '1'; for "1010000" the items at positions 0 and 2 start checked.
        String binaryByRepetition = DateRepetitionUtil.getBinaryByRepetition(kvvRepetition.getValue());
        LogUtil.e("error",binaryByRepetition);
        char[] chars = binaryByRepetition.toCharArray();
        int size=0;
        // The ones are counted first because the Integer array has to be sized before the indices
        // are filled in a second pass.
        for(char i:chars){
            if(i=='1'){
                size=size+1;
            }
        }
        Integer[] ints=new Integer[size];
        int j=0;
        for(int i=0;i<chars.length;i++){
            if(chars[i]=='1'){
                ints[j]=i;
                j++;
            }
        }

        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_custom)
                .items(R.array.week_day)
                .itemsCallbackMultiChoice(ints,
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                // Joins the checked labels with single spaces, so two labels A and
                                // B give "A B"; with nothing checked, s stays empty.
                                String s="";
                                for (CharSequence str:text
                                     ) {
                                    s=s+str.toString()+" ";

                                }
                                // The trailing space is dropped so the joined text matches what
                                // the bit conversion below parses.
                                s=s.length() != 0 ? s.substring(0, s.length() - 1) : s;
                                // The labels go through the same text-to-bits conversion used
                                // above, and the bits are then mapped to the item text shown in
                                // the row.
                                String weekDayBinary=DateRepetitionUtil.getBinaryByRepetition(s);

                                setRepetition(DateRepetitionUtil.getRepetitionItemByBinary(weekDayBinary));
                                return false;
                            }
                        })
                .positiveText("确定")
                .negativeText("取消")
                .show();

    }

    private void showTimePickerDialog() {
        if (mTimePicker == null) {
            // The picker is inflated once and reused by every later dialog, so its 24-hour setting
            // persists.
            mTimePicker = (TimePicker) View.inflate(this, R.layout.layout_date_picker, null);
            mTimePicker.setIs24HourView(true);
        }
        // Expects the row time in hour:minute form; the parts are parsed as integers, so "07:30"
        // sets hour 7 and minute 30.
        String s = getTime();
        String[] split = s.split(":");
        String hour=split[0];
        String minute=split[1];
        mTimePicker.setCurrentHour(Integer.valueOf(hour));
        mTimePicker.setCurrentMinute(Integer.valueOf(minute));
        // Blocks focus on the picker's inner fields.
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_time)
                .customView(mTimePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Each part is formatted by time2Str and joined with a colon, producing
                        // the hour:minute shape that the next opening of this dialog splits.
                        String hour = DateUtils.time2Str(mTimePicker.getCurrentHour());
                        String minute = DateUtils.time2Str(mTimePicker.getCurrentMinute());
                        setTime(hour+":"+minute);

                    }
                }).positiveText(R.string.sure).positiveColorRes(R.color.ThemeOrange).negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange).show();

    }

    private void showInputDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_flag)
                .input(UIUtils.getString(this,R.string.add_voice_remind_input_hint_flag), getFlag(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // A label longer than 8 characters is refused with a toast and the row
                        // keeps its old value; exactly 8 characters is accepted.
                        if(input.toString().length()>8){
                            ToastUtil.toastShort(AddVoiceRemindActivity.this,R.string.add_voice_remind_tip);
                        }else {
                            setFlag(input.toString());
                        }
                    }
                })
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .positiveText("确定")
                .negativeText("取消")
                .show();

    }

    @Override
    public void onFinishedRecord(String path) {

        // Passes the recorded file path to the presenter.
        mPresenter.onRecordFinish(path);
    }

    @Override
    public void onTooShortRecord() {
        ToastUtil.showShortToast(R.string.add_voice_remind_time_too_short);
    }

    @Override
    public void onStartRecord() {
        // A new recording first stops both the play button and any audio the presenter is playing,
        // so playback does not run over it.
        stopPlay();
        mPresenter.stopAudio();
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Save is refused while the helper reports no chosen days; otherwise the presenter's save
        // runs.
        if(TextUtils.isEmpty(utils.getChoiceDatText())){
            ToastUtil.showShortToast("请选择星期");

        }else {
            mPresenter.save();

        }
    }

    @Override
    public void onAudioPlayBtnClick(VoicePlayButton playButton, boolean isPlaying) {

        // isPlaying is the button's state at the moment of the click: a click while playing stops
        // playback, and any other click starts it with this activity as context.
        if (isPlaying) {
            mPresenter.stopAudio();
        } else {
            mPresenter.playAudio(this);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
}
