/*
 * Fills an ImportContactAdapter.MyViewHolder's name and phone fields from its row layout, and runs
 * from the holder's ButterKnife.bind call. unbind clears both fields and the target, and works
 * only once: a second call finds target null and throws.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class ImportContactAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ImportContactAdapter.MyViewHolder target;

  @UiThread
  public ImportContactAdapter$MyViewHolder_ViewBinding(ImportContactAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // An absent id fails here, and the error names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
  }
}
