/*
 * Wires the image view of SelfImageViewholder over the self-row base binding and nulls it in
 * unbind; unbind may run once, and after that it throws.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

public class SelfImageViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfImageViewholder target;

  @UiThread
  public SelfImageViewholder_ViewBinding(SelfImageViewholder target, View source) {
    super(target, source);

    this.target = target;

    // Throws here if the layout lacks an ImageView with this id.
    target.image_content = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'image_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfImageViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_content = null;

    super.unbind();
  }
}
