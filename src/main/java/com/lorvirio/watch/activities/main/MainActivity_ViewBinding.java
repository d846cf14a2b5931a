/*
 * Binds six of MainActivity's view fields to views found by id and later clears them. The
 * one-argument constructor searches the activity's window decor view, and the two-argument form
 * searches any given root. unbind nulls the same six fields and may be called only once.
 */
package com.lorvirio.watch.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirio.watch.R;
import com.lorvirio.watch.customview.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different class, and the
    // quoted string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", MyViewPager.class);
    target.rd_group = Utils.findRequiredViewAsType(source, R.id.main_rd_group, "field 'rd_group'", RadioGroup.class);
    target.rdHome = Utils.findRequiredViewAsType(source, R.id.rd_menu_home, "field 'rdHome'", RadioButton.class);
    target.rdMore = Utils.findRequiredViewAsType(source, R.id.rd_menu_more, "field 'rdMore'", RadioButton.class);
    target.rdLocation = Utils.findRequiredViewAsType(source, R.id.rd_menu_location, "field 'rdLocation'", RadioButton.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_menu_mine, "field 'rdMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.viewPager = null;
    target.rd_group = null;
    target.rdHome = null;
    target.rdMore = null;
    target.rdLocation = null;
    target.rdMine = null;
  }
}
