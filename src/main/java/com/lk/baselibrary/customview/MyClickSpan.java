package com.lk.baselibrary.customview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text span without underline; its colour is left to other spans.
 */
public class MyClickSpan extends ClickableSpan {

    private final Context context;
    private final OnMySpanClickListener listener;

    public interface OnMySpanClickListener {
        void onMySpanClick();
    }

    public MyClickSpan(Context context, OnMySpanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onMySpanClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
