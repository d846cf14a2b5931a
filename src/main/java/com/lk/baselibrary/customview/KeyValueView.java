package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings row: a key on the left (android:text in a layout), a value on the right shown as text
 * or as an edit field (hint: android:hint), an optional image and an optional arrow.
 * A tap on the row goes to the OnValueClickListener.
 */
public class KeyValueView extends LinearLayout {

    private final TextView tvKey;
    private final TextView tvValue;
    private final EditText etValue;
    private final ImageView ivValue;
    private final TextView tvArrow;

    public interface OnValueClickListener {
        void onValueClick(KeyValueView view);
    }

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        }

        tvKey = newText(context, 0xFF131313);
        addView(tvKey, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = newText(context, 0xFF999999);
        tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        etValue = new EditText(context);
        etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etValue.setTextColor(0xFF999999);
        etValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        etValue.setSingleLine(true);
        etValue.setBackground(null);
        etValue.setVisibility(GONE);
        addView(etValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ivValue = new ImageView(context);
        ivValue.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivValue.setVisibility(GONE);
        int size = (int) (40 * density);
        addView(ivValue, new LayoutParams(size, size));

        tvArrow = newText(context, 0xFF999999);
        tvArrow.setText("\u203A");
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvArrow.setVisibility(GONE);
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvKey.setText(a.getText(0));
        tvValue.setHint(a.getText(1));
        etValue.setHint(a.getText(1));
        a.recycle();
    }

    private static TextView newText(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(color);
        return tv;
    }

    public void setOnValueClickListener(final OnValueClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueClick(KeyValueView.this);
            }
        });
    }

    public EditText getEtView() {
        return etValue;
    }

    public TextView getTvView() {
        return tvValue;
    }

    /** The text of the edit field while it is shown, else the text of the value. */
    public String getValue() {
        TextView source = etValue.getVisibility() == VISIBLE ? etValue : tvValue;
        return source.getText().toString();
    }

    public void setValue(String value) {
        tvValue.setText(value);
        etValue.setText(value);
    }

    public void setKey(String key) {
        tvKey.setText(key);
    }

    public void setHint(String hint) {
        tvValue.setHint(hint);
        etValue.setHint(hint);
    }

    public void setValueColor(int color) {
        tvValue.setTextColor(color);
        etValue.setTextColor(color);
    }

    public void setValueRightDrawable(Bitmap bitmap) {
        ivValue.setImageBitmap(bitmap);
        ivValue.setVisibility(VISIBLE);
    }

    public void setDrawableVisibility(int visibility) {
        tvArrow.setVisibility(visibility);
    }

    public void setDrawablePadding(int padding) {
        tvArrow.setPadding(padding, 0, 0, 0);
    }

    public void setEtValueVisible(int visibility) {
        etValue.setVisibility(visibility);
    }

    public void setTvValueVisible(int visibility) {
        tvValue.setVisibility(visibility);
    }

    public void setEtValueClickable(boolean clickable) {
        etValue.setEnabled(clickable);
    }

    public void setEtValueFocus(boolean focus) {
        if (focus) {
            etValue.setFocusableInTouchMode(true);
            etValue.requestFocus();
            etValue.setSelection(etValue.getText().length());
        } else {
            etValue.clearFocus();
        }
    }
}
