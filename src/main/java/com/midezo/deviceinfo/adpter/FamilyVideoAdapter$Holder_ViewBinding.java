/*
 * Fills a FamilyVideoAdapter.Holder's image and text fields from the views of its item layout, and
 * clears them on unbind. The constructor runs from the holder's ButterKnife.bind call. unbind
 * works only once, because it nulls target first and a second call then throws.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class FamilyVideoAdapter$Holder_ViewBinding implements Unbinder {
  private FamilyVideoAdapter.Holder target;

  @UiThread
  public FamilyVideoAdapter$Holder_ViewBinding(FamilyVideoAdapter.Holder target, View source) {
    this.target = target;

    // A missing id fails here, and the message names the field.
    target.ivFamilyItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_family_item_header, "field 'ivFamilyItemHeader'", ImageView.class);
    target.tvFamilyItemHeader = Utils.findRequiredViewAsType(source, R.id.tv_family_item_header, "field 'tvFamilyItemHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyVideoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFamilyItemHeader = null;
    target.tvFamilyItemHeader = null;
  }
}
