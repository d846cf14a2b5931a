/*
 * Connects a home-screen layout to its TxNewHomeFragment target: the constructor looks up each
 * required view by id under the given root, casts it and stores it in a target field, and the
 * clickable ones also get a listener. All fifteen clickable views forward their taps to the single
 * target.optionsClick handler. The binding keeps its own references to those fifteen views so that
 * unbind can detach their listeners later. unbind then clears the target's fields, and a second
 * call fails, so each binding object is used for exactly one bind and one unbind.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.lorvirio.watch.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.youth.banner.Banner;

public class TxNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that is how it detects a
   * second call and throws instead of clearing again.
   */
  private TxNewHomeFragment target;

  /**
   * Each of these fields keeps a raw View that received a click listener, whether or not it is
   * also exposed on the target, so unbind can reach every listener it attached.
   */
  private View lastAddressView;

  private View childHeaderView;

  private View fillBindBtnView;

  private View llItemPositionView;

  private View llItemWeichatView;

  private View llCallPhoneView;

  private View llMonitorView;

  private View llPhoneBookView;

  private View llWatchSettingView;

  private View ivAddOrChangeView;

  private View ivAddOnlyView;

  private View tvOpenHomeNotificationView;

  private View tvOpenWxView;

  private View rlCloseWxNotificationView;

  private View flHomeView;

  /**
   * Marked for the UI thread because it touches views and sets listeners. source is the root that
   * each id is searched under. Every lookup here is "required", so if any id is absent from the
   * inflated layout, construction fails with an error that quotes the description string, e.g.
   * "field 'tvBattery'".
   */
  @UiThread
  public TxNewHomeFragment_ViewBinding(final TxNewHomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast in one call; if the view with this id has a different class than TextView,
    // the error names the field instead of failing later with a ClassCastException.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_remain_battery, "field 'tvBattery'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.last_location_time, "field 'tvLastTime'", TextView.class);
    // Views that are both a field and a click source follow this four-step order: find once as a
    // plain View, cast it for the target field, keep the uncast view for unbind, then attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.last_position_address_tv, "field 'tvLastAddress' and method 'optionsClick'");
    target.tvLastAddress = Utils.castView(view, R.id.last_position_address_tv, "field 'tvLastAddress'", TextView.class);
    lastAddressView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick. It passes the tapped
    // view through because every clickable view here shares optionsClick, which can only tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // The header image is cast to CircleImageView, so the layout at iv_child_header must use that
    // class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_child_header, "field 'ivHeader' and method 'optionsClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_child_header, "field 'ivHeader'", CircleImageView.class);
    childHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_remain_battery, "field 'ivBattery'", ImageView.class);
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.bgaChatLayout = Utils.findRequiredViewAsType(source, R.id.bga_weichat, "field 'bgaChatLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fill_bind_btn, "field 'filletButton' and method 'optionsClick'");
    target.filletButton = Utils.castView(view, R.id.fill_bind_btn, "field 'filletButton'", LinearLayout.class);
    fillBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.rvMoreFunction = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvMoreFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_position, "field 'lLLocation' and method 'optionsClick'");
    target.lLLocation = Utils.castView(view, R.id.ll_item_position, "field 'lLLocation'", LinearLayout.class);
    llItemPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_weichat, "field 'lLWeiChat' and method 'optionsClick'");
    target.lLWeiChat = Utils.castView(view, R.id.ll_item_weichat, "field 'lLWeiChat'", LinearLayout.class);
    llItemWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'lLCall' and method 'optionsClick'");
    target.lLCall = Utils.castView(view, R.id.ll_callphone, "field 'lLCall'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'lLMonitor' and method 'optionsClick'");
    target.lLMonitor = Utils.castView(view, R.id.ll_monitor, "field 'lLMonitor'", LinearLayout.class);
    llMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phonebook, "field 'lLPhoneBook' and method 'optionsClick'");
    target.lLPhoneBook = Utils.castView(view, R.id.ll_phonebook, "field 'lLPhoneBook'", LinearLayout.class);
    llPhoneBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // Bound only as fields, with no listener, so taps on these containers reach optionsClick only
    // through child views that have their own listener.
    target.llBindView = Utils.findRequiredViewAsType(source, R.id.ll_bind_view, "field 'llBindView'", LinearLayout.class);
    target.rlUnBindView = Utils.findRequiredViewAsType(source, R.id.rl_unbind, "field 'rlUnBindView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_setting, "field 'llWatchSetting' and method 'optionsClick'");
    target.llWatchSetting = Utils.castView(view, R.id.ll_watch_setting, "field 'llWatchSetting'", LinearLayout.class);
    llWatchSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    target.llAddWatch = Utils.findRequiredViewAsType(source, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby' and method 'optionsClick'");
    target.ivAddOrChangeBaby = Utils.castView(view, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby'", ImageView.class);
    ivAddOrChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_only, "field 'ivAddOnlyBaby' and method 'optionsClick'");
    // Cast to TextView, so whatever sits at iv_add_only in the layout must be a TextView or a
    // subclass of it.
    target.ivAddOnlyBaby = Utils.castView(view, R.id.iv_add_only, "field 'ivAddOnlyBaby'", TextView.class);
    ivAddOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.bgaLlNotificationCenter = Utils.findRequiredViewAsType(source, R.id.bga_ll_notification_center, "field 'bgaLlNotificationCenter'", BGABadgeLinearLayout.class);
    target.ivOpenNotification = Utils.findRequiredViewAsType(source, R.id.iv_open_notification, "field 'ivOpenNotification'", ImageView.class);
    target.ivCloseHomeNotification = Utils.findRequiredViewAsType(source, R.id.iv_close_notification, "field 'ivCloseHomeNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification' and method 'optionsClick'");
    target.tvOpenHomeNotification = Utils.castView(view, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification'", TextView.class);
    tvOpenHomeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.rlChildNofification = Utils.findRequiredViewAsType(source, R.id.rl_child_notification, "field 'rlChildNofification'", RelativeLayout.class);
    target.rlWxNotification = Utils.findRequiredViewAsType(source, R.id.rl_wx_notification, "field 'rlWxNotification'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_wx_notification, "field 'tvOpenWx' and method 'optionsClick'");
    target.tvOpenWx = Utils.castView(view, R.id.tv_open_wx_notification, "field 'tvOpenWx'", TextView.class);
    tvOpenWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlTitle'", RelativeLayout.class);
    target.llAdversting = Utils.findRequiredViewAsType(source, R.id.ll_adversting, "field 'llAdversting'", LinearLayout.class);
    // Method-only binding: the target gets no field for this view, so rlCloseWxNotificationView
    // holds the only reference to it and is the only way unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_close_wx_notification, "method 'optionsClick'");
    rlCloseWxNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
    // Also method-only; fl_home_view is the fifteenth and last view wired to optionsClick.
    view = Utils.findRequiredView(source, R.id.fl_home_view, "method 'optionsClick'");
    flHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionsClick(v);
      }
    });
  }

  /**
   * Overrides must call this through super, because it alone clears the fields and listeners set
   * in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the null check, so the clearing below still works
    // after this.target is set to null.
    TxNewHomeFragment target = this.target;
    // A second unbind lands here because this.target is already null. It fails clearly here rather
    // than with a NullPointerException on the first listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding marks itself finished before any of the clearing below runs.
    this.target = null;

    // Nulling every bound field releases the target's hold on the view hierarchy; this list
    // mirrors the 31 field assignments in the constructor and must be kept in step when a binding
    // is added or removed.
    target.tvBattery = null;
    target.tvNickName = null;
    target.tvLastTime = null;
    target.tvLastAddress = null;
    target.ivHeader = null;
    target.ivBattery = null;
    target.ivLocationType = null;
    target.bgaChatLayout = null;
    target.filletButton = null;
    target.rvMoreFunction = null;
    target.lLLocation = null;
    target.lLWeiChat = null;
    target.lLCall = null;
    target.lLMonitor = null;
    target.lLPhoneBook = null;
    target.llBindView = null;
    target.rlUnBindView = null;
    target.llWatchSetting = null;
    target.bannerAd = null;
    target.llAddWatch = null;
    target.ivAddOrChangeBaby = null;
    target.ivAddOnlyBaby = null;
    target.bgaLlNotificationCenter = null;
    target.ivOpenNotification = null;
    target.ivCloseHomeNotification = null;
    target.tvOpenHomeNotification = null;
    target.rlChildNofification = null;
    target.rlWxNotification = null;
    target.tvOpenWx = null;
    target.rlTitle = null;
    target.llAdversting = null;

    // Each anonymous listener captures target, so a view that outlives the binding would keep the
    // target reachable. Detaching the listener before dropping the reference cuts that link; the
    // same pair of steps repeats for each of the fifteen views.
    lastAddressView.setOnClickListener(null);
    lastAddressView = null;
    childHeaderView.setOnClickListener(null);
    childHeaderView = null;
    fillBindBtnView.setOnClickListener(null);
    fillBindBtnView = null;
    llItemPositionView.setOnClickListener(null);
    llItemPositionView = null;
    llItemWeichatView.setOnClickListener(null);
    llItemWeichatView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llMonitorView.setOnClickListener(null);
    llMonitorView = null;
    llPhoneBookView.setOnClickListener(null);
    llPhoneBookView = null;
    llWatchSettingView.setOnClickListener(null);
    llWatchSettingView = null;
    ivAddOrChangeView.setOnClickListener(null);
    ivAddOrChangeView = null;
    ivAddOnlyView.setOnClickListener(null);
    ivAddOnlyView = null;
    tvOpenHomeNotificationView.setOnClickListener(null);
    tvOpenHomeNotificationView = null;
    tvOpenWxView.setOnClickListener(null);
    tvOpenWxView = null;
    // The two method-only views are cleared the same way even though the target never had fields
    // for them.
    rlCloseWxNotificationView.setOnClickListener(null);
    rlCloseWxNotificationView = null;
    flHomeView.setOnClickListener(null);
    flHomeView = null;
  }
}
