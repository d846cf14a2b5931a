/*
 * Binds the contact activity's views for ButterKnife. The constructor looks up each required view
 * by id, starting from the window's decor view by default, and stores it in the activity's field.
 * It also sends clicks on the ensure, import and add views to the activity's onClick. unbind
 * undoes this by nulling the fields and detaching the listeners, and it throws if the bindings
 * were already cleared.
 */
package com.midezo.deviceinfo.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

public class DeviceContactActivity_ViewBinding implements Unbinder {
  private DeviceContactActivity target;

  private View ensureView;
  private View importAddressBookView;
  private View addContactView;

  @UiThread
  public DeviceContactActivity_ViewBinding(DeviceContactActivity target) {
    // Uses the whole window as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceContactActivity_ViewBinding(final DeviceContactActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails the binding, and the description string names
    // the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.contact_rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.contact_btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = Utils.castView(view, R.id.contact_btn_ensure, "field 'btnEnsure'", Button.class);
    ensureView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.contact_pb, "field 'pb'", ProgressBar.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.ll_add_contact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'll_add_contact'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    view = Utils.findRequiredView(source, R.id.tv_import_address_book, "method 'onClick'");
    importAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onClick'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceContactActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnEnsure = null;
    target.pb = null;
    target.statusView = null;
    target.ll_add_contact = null;
    target.bottom_layout = null;

    // Listeners are detached so the bound views no longer call into the activity.
    ensureView.setOnClickListener(null);
    ensureView = null;
    importAddressBookView.setOnClickListener(null);
    importAddressBookView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
