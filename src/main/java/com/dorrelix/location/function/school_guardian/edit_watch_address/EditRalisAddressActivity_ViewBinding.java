/*
 * Connects the view fields of an EditRalisAddressActivity to views in its layout, attaches click
 * handlers to the two zoom image views, and undoes all of this in unbind. The two-argument
 * constructor looks up each view by id and assigns it to the activity's field. The one-argument
 * constructor uses the window's decor view as the place to search. The two click-bound views are
 * also kept in this object's fields so unbind can detach their listeners. unbind works only once;
 * a second call throws.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

public class EditRalisAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private EditRalisAddressActivity target;

    /**
     * Raw reference to the add-zoom view, kept only so unbind can remove its click listener.
     */
    private View view7f0b00e4;

    private View view7f0b00e5;

    @UiThread
    public EditRalisAddressActivity_ViewBinding(EditRalisAddressActivity target) {
        // Searches the whole window's view tree, so the content view must already be set;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditRalisAddressActivity_ViewBinding(final EditRalisAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
        // class; the quoted string names the field in that error message.
        target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
        target.controlMapLL = Utils.findRequiredViewAsType(source, R.id.ll_control_map, "field 'controlMapLL'", LinearLayout.class);
        target.lLRaduisSeek = Utils.findRequiredViewAsType(source, R.id.ll_radius_seek, "field 'lLRaduisSeek'", LinearLayout.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.tvShowRadius = Utils.findRequiredViewAsType(source, R.id.tv_show_radius, "field 'tvShowRadius'", TextView.class);
        // Looked up untyped first so the same view can be cast into the typed field and also
        // stored raw for unbinding; the message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_add_zoom, "field 'ivAddZoom' and method 'setLocationGradeAdd'");
        target.ivAddZoom = Utils.castView(view, R.id.iv_add_zoom, "field 'ivAddZoom'", ImageView.class);
        view7f0b00e4 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls
        // setLocationGradeAdd once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocationGradeAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_subtract_zoom, "field 'ivSubtractZoom' and method 'setLocationGradeReduction'");
        target.ivSubtractZoom = Utils.castView(view, R.id.iv_subtract_zoom, "field 'ivSubtractZoom'", ImageView.class);
        view7f0b00e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocationGradeReduction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditRalisAddressActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear already-null fields and
        // dereference the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearchBar = null;
        target.controlMapLL = null;
        target.lLRaduisSeek = null;
        target.cancelTv = null;
        target.clearEditText = null;
        target.mapView = null;
        target.seekBar = null;
        target.tvShowRadius = null;
        target.ivAddZoom = null;
        target.ivSubtractZoom = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding the activity after unbind.
        view7f0b00e4.setOnClickListener(null);
        view7f0b00e4 = null;
        view7f0b00e5.setOnClickListener(null);
        view7f0b00e5 = null;
    }
}
