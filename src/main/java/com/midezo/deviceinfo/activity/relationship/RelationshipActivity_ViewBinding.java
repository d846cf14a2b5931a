/*
 * Binds the activity's five annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id under the given root and casts it to the field's type, so a missing view or wrong type
 * fails at bind time rather than on first use.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class RelationshipActivity_ViewBinding implements Unbinder {
    private RelationshipActivity target;

    @UiThread
    public RelationshipActivity_ViewBinding(RelationshipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelationshipActivity_ViewBinding(RelationshipActivity target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_equipment_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_equipment_sex, "field 'edPhone'", EditText.class);
        target.childEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_equipment_childname, "field 'childEquipmentLayout'", LinearLayout.class);
        target.phoneEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_equi_phone, "field 'phoneEquipmentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelationshipActivity target = this.target;
        // unbind may run once only; a second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so no activity code may touch them
        // after unbinding.
        target.gridView = null;
        target.edName = null;
        target.edPhone = null;
        target.childEquipmentLayout = null;
        target.phoneEquipmentLayout = null;
    }
}
