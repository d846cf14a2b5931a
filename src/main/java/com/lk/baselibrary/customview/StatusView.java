package com.lk.baselibrary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty / no-network state of a screen. show(type, retry) shows the message of the type and, if
 * retry is true, a retry button that calls the statusCallback.
 */
public class StatusView extends LinearLayout {

    private final TextView tvMsg;
    private final TextView btnRetry;
    private statusCallback callback;

    public interface statusCallback {
        void click();
    }

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tvMsg = new TextView(context);
        tvMsg.setTextColor(0xFF999999);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setGravity(Gravity.CENTER);
        addView(tvMsg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnRetry = new TextView(context);
        btnRetry.setText("点击重试");
        btnRetry.setTextColor(0xFFFF9933);
        btnRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnRetry.setPadding(pad, pad, pad, pad);
        btnRetry.setVisibility(GONE);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.click();
                }
            }
        });
        addView(btnRetry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(statusCallback callback) {
        this.callback = callback;
    }

    public void show(int type, boolean retry) {
        tvMsg.setText(message(type));
        btnRetry.setVisibility(retry ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Types as the screens use them: 1 voice reminders, 2 contacts, 6 photos, 7 safe zones,
     * 8 no network, 9 messages, 10 follow requests, 11 notices, 14 family members.
     */
    private static String message(int type) {
        switch (type) {
            case 1:
                return "暂无语音提醒";
            case 2:
                return "暂无联系人";
            case 6:
                return "暂无照片";
            case 7:
                return "暂无安全区域";
            case 8:
                return "网络连接失败，请检查网络";
            case 9:
                return "暂无消息";
            case 10:
                return "暂无关注消息";
            case 11:
                return "暂无通知";
            case 14:
                return "暂无家庭成员";
            default:
                return "暂无数据";
        }
    }
}
