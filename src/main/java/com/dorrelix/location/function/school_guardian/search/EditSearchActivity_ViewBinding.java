/*
 * Connects an EditSearchActivity to its layout: seven view fields are filled by id, and three of
 * those views get click listeners that call the activity's clearRemark, cancelClick and
 * cetAddressClick handlers. The three clickable views are also kept in fields of this object so
 * unbind can detach their listeners after nulling the activity's fields. Bind once the content
 * view is set, and unbind at most once.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

public class EditSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were released.
     */
    private EditSearchActivity target;

    /**
     * Kept only so unbind can remove the listener attached to this view.
     */
    private View clearRemarkView;
    private View cancelView;
    private View searchAddressView;

    @UiThread
    public EditSearchActivity_ViewBinding(EditSearchActivity target) {
        // Without an explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSearchActivity_ViewBinding(final EditSearchActivity target, View source) {
        this.target = target;

        View view;
        target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'llSearchHeader'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearch'", LinearLayout.class);
        target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
        // findRequiredView fetches the view untyped so it can both be cast into the field and
        // receive the listener; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.iv_clear_all_remark, "field 'clearRemark' and method 'clearRemark'");
        target.clearRemark = Utils.castView(view, R.id.iv_clear_all_remark, "field 'clearRemark'", ImageView.class);
        clearRemarkView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous click has finished
        // being dispatched; the listener captures the final target parameter, which is why that
        // parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clearRemark(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelTv' and method 'cancelClick'");
        target.cancelTv = Utils.castView(view, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cet_search_address, "field 'clearEditText' and method 'cetAddressClick'");
        target.clearEditText = Utils.castView(view, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
        searchAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cetAddressClick(clicked);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditSearchActivity target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearchHeader = null;
        target.llSearch = null;
        target.recyHistory = null;
        target.clearRemark = null;
        target.cancelTv = null;
        target.clearEditText = null;
        target.tvEmpty = null;

        // Listeners are removed from the kept views because the activity's fields are already null
        // and can no longer reach them.
        clearRemarkView.setOnClickListener(null);
        clearRemarkView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchAddressView.setOnClickListener(null);
        searchAddressView = null;
    }
}
