/*
 * Binds the fifteen views of a MocTopThreeAdapter.TopThreeViewHolder: three avatars, three badges,
 * three names, three counts and three place containers. The constructor finds each view in the
 * item by id and casts it to the field's type, and unbind sets all fifteen fields back to null. A
 * binding serves one unbind only, since a second call finds no target and throws.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocTopThreeAdapter$TopThreeViewHolder_ViewBinding implements Unbinder {
    private MocTopThreeAdapter.TopThreeViewHolder target;

    @UiThread
    public MocTopThreeAdapter$TopThreeViewHolder_ViewBinding(MocTopThreeAdapter.TopThreeViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent from the view passed in or the view has another
        // type, and the message names the field, so that view must contain every id used here.
        target.firstCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_first_header, "field 'firstCiV'", CircleImageView.class);
        target.secondCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_second_header, "field 'secondCiV'", CircleImageView.class);
        target.thirdCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_third_header, "field 'thirdCiV'", CircleImageView.class);
        // The first-place badge is stored in ivTopIcon, while the second and third badges go into
        // fields named for their places.
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'ivTopIcon'", ImageView.class);
        target.ivSecondIocn = Utils.findRequiredViewAsType(source, R.id.iv_sencond_icon, "field 'ivSecondIocn'", ImageView.class);
        target.ivThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'ivThirdIcon'", ImageView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_name, "field 'tvFirstName'", TextView.class);
        target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_name, "field 'tvSecondName'", TextView.class);
        target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_name, "field 'tvThirdName'", TextView.class);
        target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_count, "field 'tvFirstCount'", TextView.class);
        target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_count, "field 'tvSecondCount'", TextView.class);
        target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_count, "field 'tvThirdCount'", TextView.class);
        // These three containers are the views the adapter shows or hides depending on how many
        // entries there are.
        target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
        target.llTopSecond = Utils.findRequiredViewAsType(source, R.id.ll_top_second, "field 'llTopSecond'", LinearLayout.class);
        target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_third, "field 'llTopThree'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes any later unbind fail at
        // the null check.
        MocTopThreeAdapter.TopThreeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.firstCiV = null;
        target.secondCiV = null;
        target.thirdCiV = null;
        target.ivTopIcon = null;
        target.ivSecondIocn = null;
        target.ivThirdIcon = null;
        target.tvFirstName = null;
        target.tvSecondName = null;
        target.tvThirdName = null;
        target.tvFirstCount = null;
        target.tvSecondCount = null;
        target.tvThirdCount = null;
        target.llTopOne = null;
        target.llTopSecond = null;
        target.llTopThree = null;
    }
}
