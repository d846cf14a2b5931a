/*
 * Chat input bar that switches between a text row and a hold-to-talk voice row, and hands typed
 * text, recordings and picture requests to a ChatViewCallBack. Construction inflates the layout,
 * binds the views and wires the listeners. setCallBack and setActivity must be called before use,
 * since touch handling and the more icons call the callback directly and the voice toggle returns
 * early without an activity. A press on the voice button moves a three-state machine through the
 * touch listener, while the long click starts recording on the RecordManager, whose finish
 * listener reports the file and resets the flags. Text entry passes a filter that weighs Chinese
 * characters as two.
 */
package com.lk.chatlibrary.customview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.utils.KeyBoardUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PxdpUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.managers.RecordManager;
import com.lk.chatlibrary.utils.RxPermissionUtils;
import com.lk.chatlibrary.utils.TextCompierUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @detail 聊天
 */

public class ChatBottomView extends RelativeLayout implements View.OnClickListener {

    /**
     * Obtained from RecordManager.getInstance(); initialize registers this view's finish listener
     * on it, and onDestroy forwards to it.
     */
    private RecordManager recordMediaManager;
    private Context context;
    private ChatViewCallBack callBack;
    /**
     * Static, so every ChatBottomView instance shares it. The long click that starts recording
     * sets it, and touch up or cancel clears it; ACTION_UP reads it to tell whether a recording
     * was started at all.
     */
    public static boolean isLongClick;
    /**
     * On touch up this chooses cancelRecord over finishRecord. Moving outside the cancel bounds
     * sets it, and moving back inside while recording clears it.
     */
    private boolean cancel = false;
    private Activity activity;
    /**
     * Set when the manager reports onRecordIng. Every up, cancel and move outside clears it; the
     * move handler returns to RECORDING only while it is true.
     */
    public boolean isRecordIng = false;
    /**
     * changeState updates onlyRecord_tv instead of the voice button while this is true, which
     * setOnlyRecord makes it.
     */
    private boolean recordOnly;
    @BindView(R.id.chat_input_lin)
    LinearLayout chat_input_lin;
    @BindView(R.id.chat_audio_lin)
    LinearLayout chat_audio_lin;
    @BindView(R.id.et_input_txt)
    EditText chat_input_et;
    @BindView(R.id.add_more_iv)
    ImageView add_more_iv;
    @BindView(R.id.add_more_iv2)
    ImageView add_more_iv2;//语音更多选扭
    @BindView(R.id.btn_send_txt)
    Button send;
    @BindView(R.id.btn_input_sound)
    TextView btn_input_sound;
    @BindView(R.id.chat_sound_iv)
    ImageView chat_sound_iv;
    @BindView(R.id.chat_text_iv)
    ImageView chat_text_iv;
    @BindView(R.id.id_chat_all)
    RelativeLayout all_rel;
    @BindView(R.id.chat_only_record)
    TextView onlyRecord_tv;//仅录音时的控件

    /**
     * Starts as NORMAL, so the first ACTION_DOWN is a real change to RECORDING and repaints the
     * button.
     */
    private STATE nowState = STATE.NORMAL;
    /**
     * Limit in weighted units for ChineseInputFiler: 64 allows 32 Chinese characters or 64 other
     * characters.
     */
    private int maxInputLength = 64;

    public ChatBottomView(Context context) {
        super(context);
        initialize(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Needed before the voice button is touched or a more icon is tapped, because those paths call
     * it without a null check.
     */
    public void setCallBack(ChatViewCallBack callBack) {
        this.callBack = callBack;
    }

    private void initialize(Context context) {
        this.context = context;
        recordMediaManager = RecordManager.getInstance();
        // The layout must be inflated into this view before ButterKnife.bind, or the required id
        // lookups in the binding would fail.
        inflate(getContext(), R.layout.item_chat, this);
        ButterKnife.bind(this);
        chat_sound_iv.setOnClickListener(this);
        chat_text_iv.setOnClickListener(this);
        send.setOnClickListener(this);
        add_more_iv.setOnClickListener(this);
        add_more_iv2.setOnClickListener(this);

        // setFilters replaces the field's filter array, so only the length and emoji filter
        // applies.
        InputFilter[] filters = {new ChineseInputFiler()};
        chat_input_et.setFilters(filters);
        chat_input_et.addTextChangedListener(new TextChange());
        btn_input_sound.setOnTouchListener(new SoundTounchLinstener());
        btn_input_sound.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press is what actually starts recording. ACTION_DOWN only repaints the
                // button, so a quick tap never records.
                recordMediaManager.startRecord(context);
                isLongClick = true;
                LogUtil.i("onLongClick", isLongClick + "");
                return false;
            }
        });
        // A completed recording leaves this view here: the path and length in seconds go to the
        // callback, and isRecordIng is reset.
        recordMediaManager.setOnFinishRecordListener(new RecordManager.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, float second) {
                ///语音录制的逻辑
                if (callBack != null) {
                    callBack.onSendRecord(audioPath, second);
                }

                if (isLongClick) {
                    recordMediaManager.cancelRecord();
                }

                isRecordIng = false;
            }

            @Override
            public void onCancelRecord(int size) {
                // Shows the limit toast with the size that the manager passes when it cancels a
                // recording.
                ToastUtil.toastLimit(context, size);
            }

            @Override
            public void onRecordIng() {
                if (callBack != null) {
                    callBack.onRecordIng();
                }

                isRecordIng = true;
            }
        });
    }

    /**
     * Swaps the send button and the more icon, so send is visible only while the field holds text.
     * For example, clearing the field after a send brings the more icon back.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                send.setVisibility(View.VISIBLE);
                add_more_iv.setVisibility(View.GONE);
            } else {
                send.setVisibility(View.GONE);
                add_more_iv.setVisibility(View.VISIBLE);
            }
        }
    }

    ///回调
    public interface ChatViewCallBack {
        /**
         * Called from the manager's onRecordIng event, just before isRecordIng is set.
         */
        void onRecordIng();
        void onSelectPic();
        void onSendText(String text);
        void onSendRecord(String audioPath, float second);
        /**
         * These four methods follow the touch phases: press down, moving back inside while
         * recording, entering the cancel state, and release or cancel.
         */
        void onInputSoundTounch();
        void onInputSoundMoveToGone();
        void onInputSoundMoveToCancle();
        void onInputSoundUp();
    }

    /**
     * 状态变化
     */
    private void changeState(STATE state) {
        // Views are updated only when the state actually changes.
        if (state != nowState) {
            nowState = state;
                //只需要录音的view
                switch (state) {
                    // NORMAL and WANT_TO_CANCLE paint the same press-to-talk look; only the cancel
                    // state also notifies the callback.
                    case NORMAL:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                        } else {
                            btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                            btn_input_sound.setBackgroundResource(R.drawable.border_white);
                        }
                        break;
                    case RECORDING:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_up_send));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.BtnOrange_press));
                        } else {
                            btn_input_sound.setBackgroundResource(R.drawable.border_gray);
                            btn_input_sound.setText(getResources().getString(R.string.btn_up_send));
                        }
                        break;
                    case WANT_TO_CANCLE:
                        callBack.onInputSoundMoveToCancle();
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                        } else {
                            btn_input_sound.setBackgroundResource(R.drawable.border_white);
                            btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                        }
                        break;
                }
        }
    }

    private enum STATE {
        NORMAL, // 初始状态
        RECORDING, // 录音中
        WANT_TO_CANCLE // 想要取消
    }

    /**
     * 触摸事件
     */
    private class SoundTounchLinstener implements OnTouchListener {

        /**
         * Returns false, so the button's own touch handling, including detection of the long click
         * that starts recording, still runs.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            List<int[]> result = new ArrayList<int[]>();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    changeState(STATE.RECORDING);
                    callBack.onInputSoundTounch();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Leaving the bounds marks the press as cancelled even if recording has not
                    // started. Moving back inside restores RECORDING only while isRecordIng is
                    // true.
                    if (wantToCancel(x, y)) {
                        changeState(STATE.WANT_TO_CANCLE);
                        cancel = true;
                        isRecordIng = false;
                    } else {
                        if (isRecordIng) {
                            callBack.onInputSoundMoveToGone();
                            changeState(STATE.RECORDING);
                            cancel = false;
                        }
                    }
                    break;
                // A cancelled gesture always discards the recording, whatever the flags say.
                case MotionEvent.ACTION_CANCEL:
                    changeState(STATE.NORMAL);
                    callBack.onInputSoundUp();
                    isLongClick = false;
                    recordMediaManager.cancelRecord();
                    isRecordIng = false;
                    break;
                case MotionEvent.ACTION_UP:
                    changeState(STATE.NORMAL);
                    callBack.onInputSoundUp();
                    // A release before the long press fired means nothing was recorded, so it is
                    // treated as a cancel. For example, a quick tap leaves isLongClick false, sets
                    // cancel to true, and calls cancelRecord.
                    if (!isLongClick) {
                        cancel = true;
                    }
                    isLongClick = false;

                    if (cancel) {
                        recordMediaManager.cancelRecord();
                    } else {
                        recordMediaManager.finishRecord();
                    }
                    isRecordIng = false;
                    break;
            }
            return false;
        }

    }

    /**
     * Used for the permission request and dialogs behind the voice toggle; without it, tapping the
     * voice icon does nothing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 判断手指的位置
     */
    private boolean wantToCancel(int x, int y) {
        // The bounds are the button's width and height, like x and y.
        if (x < 0 || x > btn_input_sound.getWidth()) {
            LogUtil.d("movePosition", "手指位置：" + x + "," + y + "返回结果：" + (x < 0 || x > getWidth() || y < -getDistanceToCancle() || y > this.getHeight() + getDistanceToCancle()));
            return true;
        }
        // Suppose dip2px gives 180px for the 60dp margin and the button is 120px high. Then y from
        // -180 to 300 keeps recording, and any y outside that range asks to cancel.
        if (y < -getDistanceToCancle() || y > btn_input_sound.getHeight() + getDistanceToCancle()) { // 点击位置超过按钮，取消发送
            LogUtil.d("movePosition", "手指位置：" + x + "," + y + "返回结果：" + (x < 0 || x > getWidth() || y < -getDistanceToCancle() || y > this.getHeight() + getDistanceToCancle()));
            return true;
        }
        LogUtil.d("movePosition", "手指位置：" + x + "," + y + "返回结果：" + (x < 0 || x > getWidth() || y < -getDistanceToCancle() || y > this.getHeight() + getDistanceToCancle()));
        return false;
    }

    /**
     * Vertical slack beyond the button's top and bottom edges before a drag counts as cancel.
     */
    private int getDistanceToCancle() {
        return PxdpUtil.dip2px(context, 60);
    }

    /**
     * 中文输入形变表情的过滤器
     */
    class ChineseInputFiler implements InputFilter {
        /**
         * Per InputFilter, returning "" drops the incoming text and returning null accepts it
         * unchanged.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The current text without the dest range being replaced, plus the incoming source, is
            // measured. On deletion the source is empty, so the size equals the remaining text's
            // size.
            String editText = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            LogUtil.d("TextChange", "文本框文本====>" + editText);
            String str = source.toString();
            LogUtil.d("TextChange", "本次输入或删除的文本====>" + str);
            //两者组合的文本
            String stringBuilder = editText + str;
            LogUtil.d("TextChange", "两者组合的文本====>" + stringBuilder);
            char[] textArray = stringBuilder.toCharArray();
            // Emoji in the incoming text are rejected before counting, with no toast.
            if (TextCompierUtil.isEmoji(source.toString())) {
                return "";
            }
            //calc char number
            int size = 0;
            for (int i = 0; i < textArray.length; i++) {
                if (TextCompierUtil.isInChinese(String.valueOf(textArray[i]))) {
                    size = size + 2;
                } else {
                    size = size + 1;
                }
            }
            LogUtil.d("TextChange", "当前输入字符总长度====>:" + size);
            // With 30 Chinese characters (60 units) already in the field, adding two more gives 64
            // and is accepted, while adding three gives 66 and is dropped with a toast.
            if (size > maxInputLength) {
                ToastUtil.toastLong(context, "文字不允许超过" + (maxInputLength / 2) + "个汉字或" + maxInputLength + "个英文字符");
                return "";
            }
            return null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_text_iv) {
            chat_input_lin.setVisibility(View.VISIBLE);
            chat_audio_lin.setVisibility(View.GONE);
            chat_input_et.requestFocus();
        } else if (id == R.id.chat_sound_iv) { //切换到点击屏幕的是语音形式
            if (activity == null) {
                return;
            }
            // The voice row appears only after RECORD_AUDIO is granted. A denial shows a rationale
            // dialog if the system can still ask, and otherwise a toast that points to the
            // settings.
            new RxPermissions(activity).requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                chat_input_lin.setVisibility(View.GONE);
                                chat_audio_lin.setVisibility(View.VISIBLE);
                                KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                RxPermissionUtils.showInfoDialog(activity,
                                        String.format(context.getString(R.string.permission_msg_record_audio), context.getResources().getString(R.string.app_name)), null);
                            } else {
                                ToastUtil.toastShort(context, "您拒绝了系统授权录音权限，请到设置-应用-智能守护5-权限-录音，开启录音权限");
                            }
                        }
                    });
            // Focus is cleared whatever the permission result turns out to be.
            chat_input_et.clearFocus();
        } else if (id == R.id.add_more_iv || id == R.id.add_more_iv2) {
            // Requires a callback to be set.
            callBack.onSelectPic();
        } else if (id == R.id.btn_send_txt) {
            // Trimmed text is sent only if it is non-empty. The field is cleared in every case,
            // which also restores the more icon through TextChange.
            String text = chat_input_et.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                if (callBack != null) {
                    callBack.onSendText(text);
                }
            }
            chat_input_et.setText("");
        }
    }

    public void requetPermission() {
        // Requests camera permission. On rejection it shows the record-audio rationale dialog if
        // the user can be asked again, and otherwise switches to the voice row and hides the
        // keyboard; it needs setActivity first.
        RxPermissionUtils.requestCameraPermission(activity, new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean neverAsk) {
                if (!neverAsk) {
                    RxPermissionUtils.showInfoDialog(activity,
                            String.format(context.getString(R.string.permission_msg_record_audio)
                                    , context.getResources().getString(R.string.app_name)), null);
                } else if (neverAsk) {
                    chat_input_lin.setVisibility(View.GONE);
                    chat_audio_lin.setVisibility(View.VISIBLE);
                    KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                }
            }
        });
    }

    /**
     * 设置只有录音功能
     */
    public void setOnlyRecord() {
        // Hides the whole bar and shows onlyRecord_tv, and the flag makes changeState repaint that
        // view instead of the voice button.
        this.recordOnly = true;
        all_rel.setVisibility(View.GONE);
        onlyRecord_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Call this when the host is destroyed so the record manager can release its work.
     */
    public void onDestroy() {
        recordMediaManager.onDestroy();
    }
}
