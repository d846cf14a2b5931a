/*
 * Finds the name field, phone field and avatar grid by id in the activity's decor view and assigns
 * them to its fields; unbind clears those fields again.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_address_et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.add_address_et_phone_number, "field 'etPhoneNum'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_dc, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNum = null;
    target.gridView = null;
  }
}
