package com.lk.baselibrary.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, either a message (type 102) or an input field (type 101), and a cancel and
 * a positive button. The positive callback gets the entered text ("" for a message dialog).
 */
public class TxDialog extends Dialog {

    public static final int TYPE_EDIT = 101;
    public static final int TYPE_MSG = 102;
    public static final int KEYBOARD_NUMBER = 2;

    private final TextView tvTitle;
    private final TextView tvMsg;
    private final EditText etContent;
    private final TextView btnCancel;
    private final TextView btnPostive;
    private int type = TYPE_MSG;
    private int keyboardType;
    private Integer minValue;
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;

    public interface OnDialogPostiveClick {
        void postiveClick(String content, TxDialog dialog);
    }

    public interface OnDialogCancelClick {
        void cancelClick(TxDialog dialog);
    }

    public TxDialog(Context context) {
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

        tvMsg = text(context, 15, 0xFF666666);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvMsg);

        etContent = new EditText(context);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etContent.setSingleLine(true);
        etContent.setVisibility(View.GONE);
        root.addView(etContent);

        LinearLayout buttons = new LinearLayout(context);
        btnCancel = text(context, 16, 0xFF999999);
        btnCancel.setText("取消");
        btnPostive = text(context, 16, 0xFFFF9933);
        btnPostive.setText("确定");
        for (TextView b : new TextView[]{btnCancel, btnPostive}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelClick != null) {
                    cancelClick.cancelClick(TxDialog.this);
                }
            }
        });
        btnPostive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postiveClick != null) {
                    postiveClick.postiveClick(content(), TxDialog.this);
                } else {
                    dismiss();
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

    /** The entered text; a number below the minimum value is raised to it. */
    private String content() {
        if (type != TYPE_EDIT) {
            return "";
        }
        String s = etContent.getText().toString();
        if (keyboardType == KEYBOARD_NUMBER && minValue != null && TextUtils.isDigitsOnly(s) && !s.isEmpty()
                && s.length() < 10 && Integer.parseInt(s) < minValue) {
            s = String.valueOf(minValue);
        }
        return s;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public TxDialog setType(int type) {
        this.type = type;
        etContent.setVisibility(type == TYPE_EDIT ? View.VISIBLE : View.GONE);
        tvMsg.setVisibility(type == TYPE_EDIT ? View.GONE : View.VISIBLE);
        return this;
    }

    public TxDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TxDialog setMsgTint(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public TxDialog setCancelStr(String text) {
        btnCancel.setText(text);
        return this;
    }

    public TxDialog setPostiveStr(String text) {
        btnPostive.setText(text);
        return this;
    }

    public TxDialog setHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    public TxDialog setEdContent(String content) {
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());
        return this;
    }

    /** Maximum number of characters of the input. */
    public TxDialog setMaxNumber(int max) {
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        return this;
    }

    public TxDialog setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    /** Fills the input with the value when it is still empty. */
    public TxDialog setCurrentValue(int value) {
        if (etContent.getText().length() == 0) {
            setEdContent(String.valueOf(value));
        }
        return this;
    }

    /** 2: digits only; else text. */
    public TxDialog setKeyBoradType(int type) {
        keyboardType = type;
        etContent.setInputType(type == KEYBOARD_NUMBER ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public TxDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    public TxDialog setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }
}
