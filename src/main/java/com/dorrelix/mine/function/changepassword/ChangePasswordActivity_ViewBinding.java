/*
 * Finds the three password fields by id in the activity's view tree, assigns them to the activity,
 * and clears them again on unbind. findRequiredViewAsType fails if a view is missing or has
 * another type.
 */
package com.dorrelix.mine.function.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Binds against the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.password_resure = Utils.findRequiredViewAsType(source, R.id.mine_password_resure, "field 'password_resure'", EditText.class);
        target.password_old = Utils.findRequiredViewAsType(source, R.id.mine_password_old, "field 'password_old'", EditText.class);
        target.password_new = Utils.findRequiredViewAsType(source, R.id.mine_password_new, "field 'password_new'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // unbind works once; a second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.password_resure = null;
        target.password_old = null;
        target.password_new = null;
    }
}
