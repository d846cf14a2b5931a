/*
 * Binds QrCodeActivity's annotated view fields and click methods by hand. The constructor finds
 * each required view under source, casts it and stores it on the activity. It wires the manual
 * entry button to input() and the right title text to lostCode(). unbind reverses this once: it
 * clears the fields and listeners, and a second call throws.
 */
package com.midezo.adddevice.activity.qr_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class QrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private QrCodeActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View viewInputImei;
    private View viewLostCode;

    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        // With no explicit root, view lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes the lookup fail. The description string names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.qrcode_btn_input_imei, "field 'btnInputImei' and method 'input'");
        target.btnInputImei = Utils.castView(view, R.id.qrcode_btn_input_imei, "field 'btnInputImei'", FilletButton.class);
        viewInputImei = view;
        // The debouncing listener merges rapid repeated taps, so input() is not triggered twice by
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.input();
            }
        });
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.qrcode_ib_back, "field 'ibBack'", ImageButton.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qr_code_right, "field 'tv_codeRight' and method 'lostCode'");
        target.tv_codeRight = Utils.castView(view, R.id.tv_qr_code_right, "field 'tv_codeRight'", TextView.class);
        viewLostCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lostCode();
            }
        });
        target.rlQrTitle = Utils.findRequiredViewAsType(source, R.id.rl_qr_titlebar, "field 'rlQrTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeActivity target = this.target;
        // Guards against unbinding twice; the target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInputImei = null;
        target.ibBack = null;
        target.tv_title = null;
        target.tv_codeRight = null;
        target.rlQrTitle = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        viewInputImei.setOnClickListener(null);
        viewInputImei = null;
        viewLostCode.setOnClickListener(null);
        viewLostCode = null;
    }
}
