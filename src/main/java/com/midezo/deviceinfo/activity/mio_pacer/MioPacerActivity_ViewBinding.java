/*
 * Connects MioPacerActivity's fields to views in its layout by id, casting each view to the
 * field's declared type. Four rows (previous day, next day, target setting and date choosing) get
 * debounced click listeners that all call setUpTraget. The binder keeps those four views so unbind
 * can detach their listeners. unbind then clears every field and throws if called twice.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleProgreseView;

public class MioPacerActivity_ViewBinding implements Unbinder {
    private MioPacerActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners later.
     */
    private View view7f0b0162;
    private View view7f0b0168;
    private View view7f0b0171;
    private View view7f0b0151;

    @UiThread
    public MioPacerActivity_ViewBinding(MioPacerActivity target) {
        // Binding from the activity alone uses its window's decor view as the root for every id
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MioPacerActivity_ViewBinding(final MioPacerActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException, naming the field, if the id is missing
        // from the layout or the view has the wrong type.
        target.clChooseDay = Utils.findRequiredViewAsType(source, R.id.cl_chooseday, "field 'clChooseDay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_lastday, "field 'llLastDay' and method 'setUpTraget'");
        target.llLastDay = Utils.castView(view, R.id.ll_lastday, "field 'llLastDay'", LinearLayout.class);
        view7f0b0162 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not step two
        // days.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpTraget(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nextday, "field 'llNextDay' and method 'setUpTraget'");
        target.llNextDay = Utils.castView(view, R.id.ll_nextday, "field 'llNextDay'", LinearLayout.class);
        view7f0b0168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpTraget(p0);
            }
        });
        target.tvMicCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_current_count, "field 'tvMicCurrentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_traget_step, "field 'llSetTragetSetp' and method 'setUpTraget'");
        target.llSetTragetSetp = Utils.castView(view, R.id.ll_set_traget_step, "field 'llSetTragetSetp'", LinearLayout.class);
        view7f0b0171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpTraget(p0);
            }
        });
        target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sale_kaluli, "field 'tvCalorie'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_longwalk, "field 'tvDistance'", TextView.class);
        target.tvTragetMicCount = Utils.findRequiredViewAsType(source, R.id.tv_traget_moc_count, "field 'tvTragetMicCount'", TextView.class);
        target.tvToady = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToady'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choosedate, "field 'lLChooseDate' and method 'setUpTraget'");
        target.lLChooseDate = Utils.castView(view, R.id.ll_choosedate, "field 'lLChooseDate'", LinearLayout.class);
        view7f0b0151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpTraget(p0);
            }
        });
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgreseView.class);
        target.rlMicFoot = Utils.findRequiredViewAsType(source, R.id.rl_micfoot, "field 'rlMicFoot'", RelativeLayout.class);
        target.ivEditTraget = Utils.findRequiredViewAsType(source, R.id.iv_edit_traget, "field 'ivEditTraget'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MioPacerActivity target = this.target;
        // Guards against a second unbind. After the first one, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clChooseDay = null;
        target.llLastDay = null;
        target.llNextDay = null;
        target.tvMicCurrentCount = null;
        target.llSetTragetSetp = null;
        target.tvCalorie = null;
        target.tvDistance = null;
        target.tvTragetMicCount = null;
        target.tvToady = null;
        target.lLChooseDate = null;
        target.circleProgressView = null;
        target.rlMicFoot = null;
        target.ivEditTraget = null;

        // Detaching the listeners stops the views from holding a path back to the activity through
        // target.
        view7f0b0162.setOnClickListener(null);
        view7f0b0162 = null;
        view7f0b0168.setOnClickListener(null);
        view7f0b0168 = null;
        view7f0b0171.setOnClickListener(null);
        view7f0b0171 = null;
        view7f0b0151.setOnClickListener(null);
        view7f0b0151 = null;
    }
}
