package com.lk.baselibrary.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left, a centred title (android:text in a layout) and an optional
 * right button that shows either a text or an image.
 * A left/right tap runs the View.OnClickListener given for that button and the BtnClickListener,
 * whichever are set; with none set, the left button finishes the hosting activity.
 */
public class TitlebarView extends RelativeLayout {

    private final TextView btnLeft;
    private final TextView tvTitle;
    private final TextView btnRight;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private BtnClickListener btnClickListener;

    public interface BtnClickListener {
        void leftClick();

        void rightClick();
    }

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(0xFFFF9933);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v == btnLeft);
            }
        };

        btnLeft = newButton(context, pad, click);
        btnLeft.setText("\u2039");
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(btnLeft, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFFFFFFFF);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxEms(12);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lp);

        btnRight = newButton(context, pad, click);
        btnRight.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(btnRight, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    private TextView newButton(Context context, int pad, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        tv.setMinHeight(dp(48));
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setOnClickListener(click);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void onButtonClick(boolean left) {
        View.OnClickListener listener = left ? leftListener : rightListener;
        if (listener != null) {
            listener.onClick(left ? btnLeft : btnRight);
        }
        if (btnClickListener != null) {
            if (left) {
                btnClickListener.leftClick();
            } else {
                btnClickListener.rightClick();
            }
        }
        if (left && listener == null && btnClickListener == null && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    /** @param colorRes colour resource of the title text */
    public void setTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** @param colorRes colour resource of the bar */
    public void setColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLeftBtnImage(int drawableRes) {
        btnLeft.setText("");
        btnLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setRightBtnImage(int drawableRes) {
        btnRight.setText("");
        btnRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        btnRight.setVisibility(VISIBLE);
    }

    public void setRightBtn(boolean show) {
        btnRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightBtnText(boolean show, String text) {
        btnRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnRight.setText(text);
        setRightBtn(show);
    }

    public void setRightBtnText(boolean show, int textRes) {
        setRightBtnText(show, textRes == 0 ? "" : getContext().getString(textRes));
    }

    public void setBtnLeftClickListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    public void setBtnRightClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    public void setTitleBarClickListener(BtnClickListener listener) {
        btnClickListener = listener;
    }
}
