/*
 * Connects PhotoPickerActivity's annotated field and click method to the view with id
 * photo_picker_iv, and removes that link on unbind. The one-argument constructor searches the
 * window's decor view. The other finds the view in the given root, stores it in pick_img and sends
 * debounced clicks to img_click.
 */
package com.lk.chatlibrary.activities.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

import me.iwf.photopicker.widget.TouchImageView;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  /**
   * This is kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131427580;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_picker_iv, "field 'pick_img' and method 'img_click'");
    target.pick_img = Utils.castView(view, R.id.photo_picker_iv, "field 'pick_img'", TouchImageView.class);
    view2131427580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.img_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pick_img = null;

    view2131427580.setOnClickListener(null);
    view2131427580 = null;
  }
}
