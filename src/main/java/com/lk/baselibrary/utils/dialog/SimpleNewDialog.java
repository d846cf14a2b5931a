package com.lk.baselibrary.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: title, text, a cancel and a confirm button.
 * Callback.cancel(1): the cancel button was tapped (the callback decides whether to dismiss);
 * cancel(2): the dialog was cancelled by back or an outside tap. sure(): confirm, then it closes.
 */
public class SimpleNewDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvText;
    private final TextView btnSure;
    private Callback mCallback;

    public interface Callback {
        void sure();

        void cancel(int type);
    }

    public SimpleNewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        tvTitle = text(context, 17, 0xFF131313);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        tvText = text(context, 15, 0xFF666666);
        tvText.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvText);

        LinearLayout buttons = new LinearLayout(context);
        TextView btnCancel = text(context, 16, 0xFF999999);
        btnCancel.setText("取消");
        btnSure = text(context, 16, 0xFFFF9933);
        btnSure.setText("确定");
        for (TextView b : new TextView[]{btnCancel, btnSure}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.cancel(1);
                } else {
                    dismiss();
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.sure();
                }
                dismiss();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mCallback != null) {
                    mCallback.cancel(2);
                }
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setSureText(String text) {
        btnSure.setText(text);
    }

    public void setmCallback(Callback callback) {
        mCallback = callback;
    }
}
