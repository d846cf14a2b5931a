package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A value row: shows its value and, while a listener is set, tells it of taps.
 */
public class ItemValueView extends AppCompatTextView {

    public interface OnValueClickListener {
        void OnValueClick(ItemValueView itemValueView);
    }

    public ItemValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueText(String value) {
        setText(value);
    }

    public void setOnValueClickListener(final OnValueClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnValueClick(ItemValueView.this);
            }
        });
        setClickable(listener != null);
    }
}
