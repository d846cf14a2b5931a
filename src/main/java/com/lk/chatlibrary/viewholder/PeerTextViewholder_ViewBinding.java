/*
 * Wires the text view of PeerTextViewholder after the base bindings and nulls it on unbind, which
 * may run only once.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

public class PeerTextViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerTextViewholder target;

  @UiThread
  public PeerTextViewholder_ViewBinding(PeerTextViewholder target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if no TextView with this id exists in the row.
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PeerTextViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;

    super.unbind();
  }
}
