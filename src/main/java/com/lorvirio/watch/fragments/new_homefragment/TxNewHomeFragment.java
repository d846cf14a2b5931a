/*
 * Runs the home screen for a watch-tracking app. It shows the selected bound watch's avatar, name
 * and battery, its last location as a marker and accuracy circle on an AMap map, a grid of device
 * functions, an image banner and notification prompts. An injected presenter supplies the device
 * list, last location and user data and answers through the view callbacks. Live fixes also arrive
 * as MqttEvent posts on EventBus. The current watch is held in currentDeviceInfo and in DataCache,
 * and onResume and refreshBindUI re-check both against the GreenDao device table. Injection and
 * EventBus registration happen in onCreate, before any callback can run, and onDestroyView drops
 * the map objects so the next view builds them again.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.adddevice.utils.DisplayUtil;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.topup_center.TopUpActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.adapters.WatchRecyManagerAdapter;
import com.lorvirio.watch.bean.SlideShowResponse;
import com.lorvirio.watch.customview.GlideImageLoader;
import com.lorvirio.watch.customview.MocTypePopupWindow;
import com.lorvirio.watch.devicefunctions.DeviceFunctionAdapter;
import com.lorvirio.watch.devicefunctions.FunctionBean;
import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for several sources at once: geocoding results (registered in onCreate),
 * map taps (initAmap), function-grid taps (onViewCreated) and device-popup picks
 * (showChangeWindow), besides the presenter's view contract.
 */
public class TxNewHomeFragment extends BaseFragment
        implements MocTypePopupWindow.OnItemClickListener,
        WatchRecyManagerAdapter.OnFunctionItemClickListener,
        TxNewHomeFragContract.TxNewFragView, OnBannerListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {


    private static final String TAG = "TxNewHomeFragment";

    @BindView(R.id.iv_add_or_change)
    ImageView ivAddOrChangeBaby;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_remain_battery)
    ImageView ivBattery;
    @BindView(R.id.ll_callphone)
    LinearLayout lLCall;
    @BindView(R.id.ll_monitor)
    LinearLayout lLMonitor;
    @BindView(R.id.ll_item_position)
    LinearLayout lLLocation;
    @BindView(R.id.ll_phonebook)
    LinearLayout lLPhoneBook;
    @BindView(R.id.ll_item_weichat)
    LinearLayout lLWeiChat;
    @BindView(R.id.iv_child_header)
    CircleImageView ivHeader;
    //顶部标题栏
    @BindView(R.id.rl_home_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_home_open_notification)
    TextView tvOpenHomeNotification;
    @BindView(R.id.iv_open_notification)
    ImageView ivOpenNotification;
    @BindView(R.id.iv_close_notification)
    ImageView ivCloseHomeNotification;
    @BindView(R.id.tv_open_wx_notification)
    TextView tvOpenWx;
    @BindView(R.id.rl_wx_notification)
    RelativeLayout rlWxNotification;
    /**
     * Filled by the Dagger injection in onCreate; setPresenter can replace it, and every location,
     * user and bind-phone request goes through it.
     */
    @Inject
    TxNewHomeFragPresenter txNewHomeFragPresenter;
    @BindView(R.id.rv_setting)
    RecyclerView rvMoreFunction;
    @BindView(R.id.rl_child_notification)
    RelativeLayout rlChildNofification;
    //轮播的广告视图
    @BindView(R.id.banner_ad)
    Banner bannerAd;
    @BindView(R.id.bga_weichat)
    BGABadgeLinearLayout bgaChatLayout;
    @BindView(R.id.fill_bind_btn)
    LinearLayout filletButton;
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    @BindView(R.id.last_location_time)
    TextView tvLastTime;
    //最后位置的地址
    @BindView(R.id.last_position_address_tv)
    TextView tvLastAddress;
    @BindView(R.id.iv_add_only)
    TextView ivAddOnlyBaby;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnBindView;
    @BindView(R.id.ll_bind_view)
    LinearLayout llBindView;
    @BindView(R.id.ll_adversting)
    LinearLayout llAdversting;
    @BindView(R.id.bga_ll_notification_center)
    BGABadgeLinearLayout bgaLlNotificationCenter;
    @BindView(R.id.ll_add_watch)
    LinearLayout llAddWatch;
    @BindView(R.id.ll_watch_setting)
    LinearLayout llWatchSetting;

    /**
     * Injected instance, used for the header avatar; the map marker avatar loads through
     * Picasso.with(context) instead.
     */
    @Inject
    Picasso picasso;
    private AMap mAmap;
    private SupportMapFragment supportMapFragment;
    private MocTypePopupWindow mocTypePopupWindow;
    private UserInfo userInfo;
    private SpHelper sp;
    /**
     * Set true by doNoNetWork and back to false by setLastLocationSuccess; while true, tapping the
     * address text asks the presenter for the location again.
     */
    private boolean isReNet = false;

    private List<Integer> bannerAdLists;
    private List<DeviceInfo> bindDevicesInfos;//返回的手表列表
    /**
     * Static, so the unread chat count is shared by every instance of this fragment; setChatNumber
     * writes it and tapping chat resets it to 0.
     */
    private static int mCount;
    /**
     * Toggle state for the device-switch popup: 0 means closed, so the next tap opens it, and 1
     * means open, so the next tap dismisses it.
     */
    private int showWindowFlag = 0;
    /**
     * The watch whose data the home screen shows; it is kept in step with DataCache's device in
     * refreshBindUI, onResume and requestCurrentDeviceInfo changes.
     */
    private DeviceInfo currentDeviceInfo; //当前手表信息
    private Activity activity;
    private UiSettings uiSettings;
    protected LoadingDialog loadingDialog;
    private TxDialog txDialog;

    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * Read in onCreate from the default shared preferences under "LOGIN_TYPE", with -1 when
     * absent; comparing it with LoginUtils.TYPE_IMEI hides the add, switch and notification
     * controls.
     */
    private int loginType = -1;

    /**
     * Request code for the watch-phone screen started by showSetPhone; onActivityResult acts only
     * on results that carry it.
     */
    private static final int BIND_DEVICE_PHONE_REQUEST = 1212;

    /**
     * Read from the arguments in createView; 0 makes every add-watch path show the bind-phone
     * dialog first, and bindPhoneSuccess sets it to 1.
     */
    private int bindPhoneStatus = 1;


    /**
     * Function entries for the grid, rebuilt by checkModelVersion whenever the current watch
     * changes and pushed to watchRecyManagerAdapter.
     */
    private List<FunctionBean> manaerEntities = new ArrayList<>();//功能列表

    @Override
    public void setPresenter(TxNewHomeFragPresenter presenter) {
        // Replaces the injected presenter; later calls use whichever instance was set last.
        this.txNewHomeFragPresenter = presenter;
    }

    private WatchRecyManagerAdapter watchRecyManagerAdapter; //adapter

    //电量图标
    private int[] electrics4 = {
            R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_power_25,
            R.drawable.icon_home_electricity_full_power_50,
            R.drawable.icon_home_electricity_full_power_75,
            R.drawable.icon_home_electricity_full_power_100};

    //电量图标
    private int[] electrics = {
            R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_full_power_3,
            R.drawable.icon_home_electricity_full_power_6,
            R.drawable.icon_home_electricity_full_power_100};


    /**
     * 只允许这个类new一个实例
     */
    private static TxNewHomeFragment txNewHomeFragment;

    /**
     * Keeps one cached instance in the static field. A new fragment is created only when none
     * exists or the cached one is already added, so an unattached instance is reused. For example,
     * a second call while the first fragment is on screen returns a fresh fragment, and either way
     * the new arguments are set on the returned one.
     */
    public static TxNewHomeFragment newInstance(int bindPhoneStatus) {
        Bundle args = new Bundle();
        args.putInt("bindPhoneStatus", bindPhoneStatus);
        if (txNewHomeFragment == null || txNewHomeFragment.isAdded()) {
            txNewHomeFragment = new TxNewHomeFragment();
        }
        txNewHomeFragment.setArguments(args);
        return txNewHomeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for use as the context of intents, dialogs, Toasts and presenter calls throughout
        // the fragment.
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // bannerAdLists is created here only if missing; onViewCreated also creates it if needed
        // before filling it.
        super.onActivityCreated(savedInstanceState);
        //初始化广告列表
        if (bannerAdLists == null) {
            bannerAdLists = new ArrayList<>();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwards to the superclass only for a non-null bundle.
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    //高德地图定义
    private Circle circle = null;
    /**
     * The single avatar marker on the map; null means the next location adds a new one, otherwise
     * it is moved and re-iconed in place.
     */
    private Marker marker = null;
    private MarkerOptions markerOptions = null;
    /** Head view of the latest marker icon; an avatar load for an older one leaves the marker alone. */
    private View markerHeadView;
    /**
     * Icon built from the latest head-view bitmap and applied to the marker.
     */
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Last bitmap captured from the marker's head view; setGdMarker and showNowLocation overwrite
     * it on each call.
     */
    private Bitmap mPositionBitmap = null;
    /**
     * Created once in initAmap and reused each time a new circle must be added.
     */
    private CircleOptions circleOptions = null;

    /**
     * Reverse geocoder created in onCreate; its results come back to onRegeocodeSearched and
     * replace the address text.
     */
    private GeocodeSearch mGeocodeSearch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: activity was stored in onAttach, and dataCache is only usable after
        // the Dagger inject call further down.
        super.onCreate(savedInstanceState);

        loginType = PreferenceManager.getDefaultSharedPreferences(activity).
                getInt("LOGIN_TYPE", -1);
        sp = SpHelper.init(activity);

        //初始化高德地图
        try {
            // A RemoteException from map initialisation is only printed, so the fragment carries
            // on without failing.
            MapsInitializer.initialize(activity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        bindDevicesInfos = new ArrayList<>();
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Fills every @Inject field (presenter, picasso, dataCache, greenDaoManager); the
        // dataCache reads just below depend on this having run.
        DaggerTxNewHomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .txNewFragModule(new TxNewFragModule(this, this))
                .homeBaseModule(new HomeBaseModule())
                .build()
                .inject(this);

        LogUtil.d("mDatacache", String.valueOf(dataCache.getDevice()));
        userInfo = dataCache.getUser();

        // Needed for the @Subscribe methods showNowLocation and updateDeviceByEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LogUtil.d(TAG, "createView");
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_newtxhome, container, false);
        // getArguments must be non-null here, which holds when the fragment comes from
        // newInstance.
        bindPhoneStatus = getArguments().getInt("bindPhoneStatus");
        return view;

    }

    /**
     * 首页Ui点击，需要Activity作为参数的，先放到Fragment来
     *
     * @param view
     */
    @OnClick({
            R.id.ll_item_weichat,
            R.id.iv_child_header,
            R.id.last_position_address_tv,
            R.id.tv_home_open_notification,
            R.id.rl_close_wx_notification,
            R.id.tv_open_wx_notification,
            R.id.iv_add_only,
            R.id.ll_callphone,
            R.id.ll_item_position,
            R.id.fill_bind_btn,
            R.id.fl_home_view,
            R.id.ll_phonebook,
            R.id.iv_add_or_change,
            R.id.ll_watch_setting,
            R.id.ll_monitor,
    })
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void optionsClick(View view) {
        // Several cases disable the tapped view so a second tap cannot open the same screen twice;
        // onResume enables them again when the user comes back.
        Intent intent;
        switch (view.getId()) {

            //聊天
            case R.id.ll_item_weichat:
                //进入聊天界面

                //取消显示聊天的未读数量
                mCount = 0;
                // Clears the static count as well as the badge, so a later setChatNumber starts
                // from the new server value.
                bgaChatLayout.hiddenBadge();

                Jump2Activity(ChatActivity.class);
                lLWeiChat.setEnabled(false);

                break;
            //定位
            case R.id.ll_item_position:
                getChildLocation();
                break;
            //电话
            case R.id.ll_callphone:
                //电话功能
                uiCall();
                break;
            //跳转到手表设置
            case R.id.iv_child_header:
                J2Setting();
                ivHeader.setEnabled(false);
                break;
            //绑定手表功能
            case R.id.iv_add_only:
            case R.id.fill_bind_btn:
                // With no phone bound, any open device popup is closed, the bind-phone dialog is
                // shown, and the method returns without opening the QR scanner.
                if (bindPhoneStatus == 0) {
                    //弹出窗询问是否要绑定手机号码
                    if (mocTypePopupWindow != null) {
                        if (mocTypePopupWindow.isShowing()) {
                            mocTypePopupWindow.dismiss();
                        }
                    }
                    showBindPhoneDialog();
                    return;
                }
                // BIND_WATCH false is passed to the scanner, the same flag J2Setting sends to the
                // watch settings screen.
                intent = new Intent(activity, QrCodeActivity.class);
                intent.putExtra("BIND_WATCH", false);
                startActivity(intent);
                filletButton.setEnabled(false);
                break;
            case R.id.fl_home_view:
                Jump2Activity(LocationActivity.class);
                break;
            //切换窗口
            case R.id.iv_add_or_change:
                showChangeWindow();
                break;
            case R.id.ll_phonebook:
                jumpContract();
                lLPhoneBook.setEnabled(false);
                break;
            case R.id.last_position_address_tv:
                // Only after doNoNetWork has flagged a failed fetch does the address text act as a
                // retry button.
                if (isReNet) {
                    refreshLocationMessage();
                }
                break;
            case R.id.ll_watch_setting:
                Jump2Activity(OpenWxNotificationActivity.class);
                break;
            case R.id.ll_monitor:
                jumpMonitor();
                lLMonitor.setEnabled(false);
                break;
            //关闭微信提醒
            case R.id.rl_close_wx_notification:
                // Persists the choice; refreshNotifyStatus reads this key and leaves the WeChat
                // prompt hidden from then on.
                sp.putBoolean("no_show_wx_notification", true);
                rlWxNotification.setVisibility(View.GONE);
                break;
            case R.id.tv_open_wx_notification:
            case R.id.tv_home_open_notification:
                Jump2Activity(OpenWxNotificationActivity.class);
                break;
        }
    }

    /**
     * Shows a loading dialog, asks the presenter to locate the watch, and arms a 25000 ms timer
     * that closes the dialog if no result arrives. Normally showNowLocation closes it earlier
     * through closeLoadingDialog. The timer compares against the dialog it saw: tap at 0 s, a fix
     * closes it at 5 s, tap again at 10 s; when the first timer fires at 25 s the field holds the
     * newer dialog, so that one stays open until its own timer or fix.
     */
    void getChildLocation() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText("正在定位...");
        loadingDialog.show();
        txNewHomeFragPresenter.getDeviceLocation(activity);
        final LoadingDialog shownDialog = loadingDialog;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the dialog work is posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog == shownDialog) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });
                // Ends the Timer's background thread after this single run.
                timer.cancel();
            }
        }, 25000);
    }

    @Override
    public void closeLoadingDialog() {
        // Nulling the field makes any pending timer's identity check fail, so it leaves later
        // dialogs alone.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Each opening reloads all stored devices from the database, puts the current watch first, and
     * builds a new popup over the switch icon; the second tap dismisses and drops it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showChangeWindow() {
        bindDevicesInfos = GreenDaoManager.getInstance()
                .getNewSession().getDeviceInfoDao().loadAll();

        if (showWindowFlag == 0) {
            //排序切换手表列表
            if (currentDeviceInfo != null) {
                if (!bindDevicesInfos.isEmpty()) {
                    // Only reordered when there is a current watch and at least one stored device.
                    setCurrenDevicetTop();
                }
            }
            // The popup gets the same list object held in bindDevicesInfos, which onItemClick
            // indexes with position minus one.
            mocTypePopupWindow = new MocTypePopupWindow(activity, ivAddOrChangeBaby, bindDevicesInfos);

            mocTypePopupWindow.refresh(bindDevicesInfos);
            mocTypePopupWindow.showPosition();
            mocTypePopupWindow.setListener(this);

            showWindowFlag = 1;
        } else {
            //dismiss
            mocTypePopupWindow.dismiss();
            mocTypePopupWindow = null;
            showWindowFlag = 0;
        }
    }

    /**
     * Rebuilds bindDevicesInfos with the current watch first and the rest in stored order.
     * Example: stored [A, B, C] with current B gives [B, A, C]. If no stored IMEI matches, the
     * current watch is simply prepended, giving four entries for three stored devices.
     */
    private void setCurrenDevicetTop() {
        List<DeviceInfo> selectDeviceInfos = new ArrayList<>();
        //当前绑定的设备放在第一个
        selectDeviceInfos.add(0, currentDeviceInfo);
        //删掉其他信息中的当前信息
        for (DeviceInfo deviceInfo : bindDevicesInfos) {
            if (deviceInfo.getImei().equals(currentDeviceInfo.getImei())) {
                // Removing inside the for-each and then looping on would make the list iterator
                // throw; the break stops right after the one removal.
                bindDevicesInfos.remove(deviceInfo);
                break;
            }
        }
        if (!selectDeviceInfos.isEmpty()) {
            if (bindDevicesInfos.size() != 0) {
                selectDeviceInfos.addAll(1, bindDevicesInfos);
            }
        }

        bindDevicesInfos = selectDeviceInfos;
    }


    private void J2Setting() {
        Intent intent = new Intent(activity, AddWatchActivity.class);
        // Uses the cached device's IMEI, so dataCache must hold a device when the header is
        // tapped.
        intent.putExtra("imei", dataCache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false); //标志位首次添加还是修改资料
        startActivity(intent);
    }

    /**
     * 根据type的类型，获取定位的类型：
     * 可选值：GPS、LBS、WIFI
     *
     * @param type
     */
    @Override
    public int setLocationTypeIcon(String type) {
        // Maps the location type to an icon, falling back to the GPS icon for any other value. A
        // null type makes the String switch throw NullPointerException, which the catch logs, so
        // null also yields the GPS icon; "WIFI" yields the Wi-Fi icon.
        int resId = R.drawable.icon_home_gps;
        try {
            switch (type) {
                case "LBS":
                    resId = R.drawable.icon_home_base_station;
                    break;
                case "GPS":
                    resId = R.drawable.icon_home_gps;
                    break;
                case "WIFI":
                    resId = R.drawable.icon_home_wifi;
                    break;
            }
        } catch (Exception e) {
            LogUtil.d("exception", e.getMessage());
        }
        return resId;
    }

    /**
     * 打电话实现
     */
    @Override
    public void uiCall() {
        // currentDeviceInfo must be set. With no phone number, the user is sent to set one;
        // otherwise a confirmation dialog names the watch and number before dialling.
        if (TextUtils.isEmpty(currentDeviceInfo.getPhone())) {
            showSetPhone();
        } else {
            DialogUtils.showNormalDialog(context, R.string.call,
                    "即将拨号给:" + currentDeviceInfo.getName() + " " + "(" + currentDeviceInfo.getPhone() + ")", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //直接通话
                            if (TextUtils.isEmpty(currentDeviceInfo.getPhone())) {
                                //没有号码时进入设备资料界面
                                Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                                intent.putExtra("imei", currentDeviceInfo.getImei());
                                startActivity(intent);
                            } else {
                                // The number dialled comes from the cached device, not from
                                // currentDeviceInfo checked above.
                                txNewHomeFragPresenter.call(getActivity(), dataCache.getDevice().getPhone());
                            }
                        }
                    }, null);
        }

    }

    /**
     * 未设置手表号码时的提示
     */
    @Override
    public void showSetPhone() {
        //跳转到手表设置
        DialogUtils.showNormalDialog(context, R.string.call,
                "未设置手表号码，是否前往设置？"
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(getActivity(), AddWatchActivity.class);
                        intent.putExtra("imei", currentDeviceInfo.getImei());
                        intent.putExtra("set_child_phone", true);
                        // Started for a result so onActivityResult can store the newly set number
                        // on the current watch.
                        startActivityForResult(intent, BIND_DEVICE_PHONE_REQUEST);
                    }
                }, null);

    }

    @Override
    public void refreshNotifyStatus() {
        // Loads the stored user row by the cached openid and sets the notification-centre badge
        // and the WeChat prompt. Status 2 shows a drawable badge unless the login is by IMEI. In
        // that case the prompt is shown only when the user has not closed it and at least one
        // device is bound. Any other status hides both the badge and the prompt.
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        if (bgaLlNotificationCenter != null) {
            if (userInfo.getStatus() == 2) {

                //loginType为3时不显示通知角标
                if (loginType != LoginUtils.TYPE_IMEI) {
                    if (Build.VERSION.SDK_INT > 21) {
                        Drawable mDrawable = context.getResources().getDrawable(R.drawable.shape_icon_notification);
                        // showDrawableBadge takes a Bitmap, so the drawable is painted onto a
                        // bitmap of its intrinsic size first.
                        Bitmap icon = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(icon);
                        mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        mDrawable.draw(canvas);

                        // True once the user has closed the prompt through the close button in
                        // optionsClick.
                        boolean hasShowWxNotification = sp.getBoolean("no_show_wx_notification", false);
                        if (bgaLlNotificationCenter != null && icon != null) {
                            bgaLlNotificationCenter.showDrawableBadge(icon);
                        }
                        if (!hasShowWxNotification) {
                            if (rlWxNotification == null) {
                                return;
                            }
                            if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
                                rlWxNotification.setVisibility(View.GONE);
                            } else {
                                rlWxNotification.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Drawable mDrawable = context.getResources().getDrawable(R.drawable.shape_icon_notification);
                        Bitmap icon = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(icon);
                        mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        mDrawable.draw(canvas);
                        boolean hasShowWxNotification = sp.getBoolean("no_show_wx_notification", false);
                        if (bgaLlNotificationCenter != null && icon != null) {
                            bgaLlNotificationCenter.showDrawableBadge(icon);
                        }
                        if (!hasShowWxNotification) {
                            if (rlWxNotification == null) {
                                return;
                            }
                            if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
                                rlWxNotification.setVisibility(View.GONE);
                            } else {
                                rlWxNotification.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {

                // Any status other than 2 removes a visible badge and hides the WeChat prompt.
                if (bgaLlNotificationCenter.isShowBadge()) {
                    if (bgaLlNotificationCenter != null) {
                        bgaLlNotificationCenter.hiddenBadge();
                    }
                }
                rlWxNotification.setVisibility(View.GONE);

            }
        }

    }

    /**
     * 电量管理
     *
     * @param battery
     * @param max_level 最大的图标个数
     */
    private void getBatterys(int battery, int max_level, int curr_level) {
        // Picks the battery icon in one of three modes. With max_level 0 the percentage sets it:
        // 65 gives the 75 icon, exactly 80 still gives 75, and 0 gives the empty icon. Levels 4
        // and 3 use the bar count clamped into range. Any other max_level leaves the icon
        // unchanged. The percentage text is set in every mode.
        if (ivBattery == null) {
            return;
        }
        if (max_level == 0) {
            //常规处理逻辑
            if (battery > 80) {
                ivBattery.setImageResource(electrics4[4]);
            } else if (battery > 60) {
                ivBattery.setImageResource(electrics4[3]);
            } else if (battery > 40) {
                ivBattery.setImageResource(electrics4[2]);
            } else if (battery > 0) {
                ivBattery.setImageResource(electrics4[1]);
            } else {
                ivBattery.setImageResource(electrics4[0]);
            }
        }


        if (max_level == 4) {
            // Clamps the bar count into 0..4: a count of 5 shows the full icon and -1 shows the
            // empty one; debug builds also toast the out-of-range values.
            ivBattery.setImageResource(electrics4[curr_level > max_level ? 4 : curr_level >= 0 ? curr_level : 0]);
            if (curr_level < 0 || curr_level > max_level) {
                if (ApkUtils.isApkInDebug(activity)) {
                    ToastUtil.toastShort("电量上传有问题：当前格数" + curr_level + "最大档数：" + max_level);
                }
            }
        } else if (max_level == 3) {
            if (curr_level < 0 || curr_level > max_level) {
                if (ApkUtils.isApkInDebug(activity)) {
                    ToastUtil.toastShort("电量上传有问题：当前格数" + curr_level + "最大档数：" + max_level);
                }
            }
            // The three-step array has four icons, so the count is clamped into 0..3 the same way.
            ivBattery.setImageResource(electrics[curr_level > max_level ? 3 : curr_level < 0 ? 0 : curr_level]);
        }

        // tvBattery is declared below this method and bound by Butterknife with the other views.
        if (tvBattery != null) {
            tvBattery.setText(battery + "%");
        }

    }

    @BindView(R.id.tv_remain_battery)
    TextView tvBattery;

    /**
     * Needs a non-null last location whose latitude and longitude strings parse as doubles,
     * otherwise parseDouble throws. The address text is filled later by onRegeocodeSearched from
     * the reverse-geocode query started here. setLastLocationSuccess calls showInAMap once more
     * after this method returns.
     */
    public void setLocationUi(DeviceMsgResponse deviceMsgResponse) {

        String fullAddress = deviceMsgResponse.getLastLocation().getAddress();
        // Takes the text after the first "市"; with none, indexOf gives -1, so the substring starts
        // at 0 and the whole address is kept.
        String lastAddress = fullAddress.substring(fullAddress.indexOf("市") + 1, fullAddress.length());

        if (tvLastTime != null) {
            tvLastTime.setVisibility(View.VISIBLE);
        }

        if (tvLastTime != null) {
            tvLastTime.setText(DateUtils.getNewLocationMsgCenterTime(deviceMsgResponse.getLastLocation().getTimestamp()));
        }

        if (mGeocodeSearch != null) {
            //设置异步逆地理编码请求
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                    Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));
            // Asks for the address within 200 metres of the point, in AMap coordinates; the answer
            // arrives on onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
        if (ivLocationType != null) {
            ivLocationType.setImageResource(setLocationTypeIcon(deviceMsgResponse.getLastLocation().getLoc_type()));
        }
        //在地图上显示最后位置和半径

        showInAMap(deviceMsgResponse);
    }


    /**
     * 选择手表和添加手表的回调
     *
     * @param position
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onItemClick(int position) {
        // Position 0 is the add-watch entry and goes through the bind-phone check; position n
        // picks bindDevicesInfos entry n-1. With the current watch sorted first, position 1
        // re-selects the current watch.
        LogUtil.d("position", "当前位置：" + position);
        if (position == 0) {
            if (bindPhoneStatus == 0) {
                mocTypePopupWindow.dismiss();
                showBindPhoneDialog();
            } else {
                Jump2Activity(QrCodeActivity.class);
            }
        } else {
            requestCurrentDeviceMsg(bindDevicesInfos.get(position - 1));
        }
    }

    /**
     * Makes info the cached device, reads it back as the current watch, then requests its last
     * location and the chat group members. The host activity must be a MainActivity for the cast
     * to succeed.
     */
    private void requestCurrentDeviceMsg(DeviceInfo info) {
        dataCache.setDevice(info);
        dataCache.updateDevice(info);
        currentDeviceInfo = dataCache.getDevice();
        //获取最新位置和群成员
        txNewHomeFragPresenter.requestLastLocation(activity);
        ((MainActivity) getActivity()).getChatGroupMembers();
    }

    /**
     * refreshChatNumber
     *
     * @param chatNumber
     */
    public void setChatNumber(int chatNumber) {
        // The count is stored even when the badge view is gone. Values 1 to 99 show as text,
        // anything above shows "99+" (150 shows "99+"), and zero or negative hides the badge.
        TxNewHomeFragment.mCount = chatNumber;
        if (bgaChatLayout != null) {
            if (mCount > 0 && mCount <= 99) {
                bgaChatLayout.showTextBadge(Integer.toString(mCount));
            } else if (mCount > 99) {
                bgaChatLayout.showTextBadge("99+");
            } else if (mCount <= 0) {
                bgaChatLayout.hiddenBadge();
            }
        }
    }

    /**
     * 刷新设备
     */
    public void refreshDevices() {
        // An empty list from the presenter clears the has_bind flag and deletes every stored
        // DeviceInfo row; a non-empty one refreshes the cache and the popup.
        bindDevicesInfos.clear();
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();

        if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
            if (bindDevicesInfos.size() == 0) {
                sp.putBoolean("has_bind", false);

                //清除所有的手表数据缓存
                greenDaoManager.getSession().deleteAll(DeviceInfo.class);
                return;
            }
        } else {
            refreshDataCache(bindDevicesInfos);
        }
    }

    //刷新DataCache中的缓存
    private void refreshDataCache(List<DeviceInfo> devices) {

        // Puts currentDeviceInfo back into the cache before requesting, so the refresh keeps the
        // selected watch rather than switching.
        dataCache.setDevice(currentDeviceInfo);
        if (mocTypePopupWindow != null) {
            mocTypePopupWindow.refresh(devices);
        }
        //刷新最新位置
        requestCurrentDeviceMsg(dataCache.getDevice());
    }

    /**
     * 刷新当前绑定设备状态
     *
     * @param deviceMsgResponse
     */

    public void refreshCurrentDeviceStatus(DeviceMsgResponse deviceMsgResponse) {
        // The placeholder and the error image both follow the sex field: "girl" gets the girl
        // portrait for both, any other value gets the boy portrait. getSex must be non-null.
        if (ivHeader != null) {
            picasso.load(deviceMsgResponse.getAvator()).placeholder(deviceMsgResponse.getSex().
                    equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                    .error(!deviceMsgResponse.getSex().
                            equals("girl") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .into(ivHeader);
        }
        if (tvNickName != null) {
            tvNickName.setText(deviceMsgResponse.getName());
        }

        //获取电量
        getBatterys(deviceMsgResponse.getBattery(), deviceMsgResponse.getMax_level(), deviceMsgResponse.getCurr_level());
    }


    public DeviceInfo getCurrentDeviceInfo() {
        return currentDeviceInfo;
    }

    public void setCurrentDeviceInfo(DeviceInfo currentDeviceInfo) {
        this.currentDeviceInfo = currentDeviceInfo;
    }

    /**
     * 刷新自身设备
     */
    public void updateDevices() {
        // Keeps the cached device as the current watch when one is already chosen and picks the
        // first device otherwise, then hands over to refreshBindUI, which reloads the list again.
        bindDevicesInfos.clear();
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null && bindDevicesInfos.size() != 0) {
            if (currentDeviceInfo != null) {
                if (dataCache.getDevice() != null) {
                    currentDeviceInfo = dataCache.getDevice();
                }
            } else {
                currentDeviceInfo = bindDevicesInfos.get(0);
            }
        }
        for (DeviceInfo info : bindDevicesInfos) {
            LogUtil.d("selectDeviceCount", "设备：" + info.toString());
        }
        refreshBindUI();
    }

    /**
     * 根据是否绑定设备，刷新UI
     * 首页刷新数据核心方法
     */
    public void refreshBindUI() {
        // Chooses the current watch, rebuilds the function grid, switches the layout, writes the
        // choice to DataCache and requests fresh data. An empty or null list only switches to the
        // unbound layout, with no network request.
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null) {
            for (int i = 0; i < bindDevicesInfos.size(); i++) {
                LogUtil.d("bindDevicesInfos", bindDevicesInfos.get(i).toString());
            }

        }
        if (bindDevicesInfos != null) {
            for (DeviceInfo deviceInfo : bindDevicesInfos) {
                LogUtil.d("currentDevices", "info：" + deviceInfo.toString());

                if (currentDeviceInfo != null) {
                    if (deviceInfo.getImei().equals(currentDeviceInfo.getImei())) {
                        LogUtil.d("currentDevices", "当前绑定设备：" + deviceInfo.getImei());
                    }
                }
            }
        }

        if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
            refreshBindDevicesLayout(false);
        } else {
            if (greenDaoManager == null) {
                greenDaoManager = GreenDaoManager.getInstance();
            }
            boolean isUnbind = false; //判断是否被解除绑定
            // A current watch whose IMEI no longer loads from the database counts as unbound;
            // otherwise the stored row replaces the in-memory copy.
            if (currentDeviceInfo != null) {
                //查询当前设备是否还在数据库中
                DeviceInfo deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao()
                        .load(currentDeviceInfo.getImei());
                if (deviceInfo == null) {
                    isUnbind = true;
                } else {
                    currentDeviceInfo = deviceInfo;
                    dataCache.updateDevice(currentDeviceInfo);
                }
            }

            // The cached device wins over the database choice above; its avatar is taken from the
            // stored row for that IMEI when one exists, and kept as cached otherwise.
            if (dataCache != null && dataCache.getDevice() != null) {
                currentDeviceInfo = dataCache.getDevice();
                currentDeviceInfo.setAvator(greenDaoManager.getSession().getDeviceInfoDao()
                        .load(dataCache.getDevice().getImei()) == null ? dataCache.getDevice().getAvator() :
                        greenDaoManager.getSession().getDeviceInfoDao().load(dataCache.getDevice().getImei()).getAvator());
            } else {
                // Reached only without a cached device, so an unset or unbound current watch falls
                // back to the first stored device.
                if (currentDeviceInfo == null || isUnbind) {
                    currentDeviceInfo = bindDevicesInfos.get(0);
                }
            }


            //检查模块版本，筛选功能列表
            if (currentDeviceInfo != null) {
                // The grid is rebuilt from the chosen watch's support flags before the layout
                // becomes visible.
                manaerEntities = checkModelVersion(currentDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }

            //显示已绑定设备的布局
            refreshBindDevicesLayout(true);

            //更新最新绑定的信息到DataCache
            dataCache.setDevice(currentDeviceInfo);
            // Both cache writes run before requestLastLocation, so the request and MainActivity's
            // member fetch act on the chosen watch.
            dataCache.updateDevice(currentDeviceInfo);
            //获取最新位置和群成员
            txNewHomeFragPresenter.requestLastLocation(activity);
            ((MainActivity) activity).getChatGroupMembers();
        }
    }

    //首页可见时才刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, user data is requested if a user is cached, and the
        // last location only if the cached device has an IMEI. Hiding the page removes every view
        // inside llAdversting.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (dataCache != null && dataCache.getUser() != null) {
                //获取最新的用户信息
                requestUserMsg();
            }
            if (dataCache != null) {
                if (dataCache.getDevice() == null || dataCache.getDevice().getImei() == null) {
                    return;
                }

                getLastLocation();
            }
        } else {
            if (llAdversting != null) {
                if (llAdversting.getChildCount() != 0) {
                    llAdversting.removeAllViews();
                }
            }
        }
    }

    public void getLastLocation() {
        // Results come back through setLastLocationSuccess or setLastLocationFailed.
        txNewHomeFragPresenter.requestLastLocation(activity);
    }

    /**
     * 初始化高德地图
     */
    private void initAmap() {
        // Runs its body only while supportMapFragment is null, so it sets up once per view.
        // onDestroyView nulls the reference so a new view sets up again. The marker and
        // circle option objects created here are reused by setGdMarker, setGdCircle and
        // showNowLocation.
        if (supportMapFragment == null) {
            supportMapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.fl_home_view);
            if (mAmap == null) {
                mAmap = supportMapFragment.getMap();
            }
            mAmap.setMyLocationEnabled(false);
            // Starting zoom level 14, the same level showInAMap and showNowLocation move to.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));
            mAmap.showIndoorMap(true);
            //设置地图的点击事件
            mAmap.setOnMapClickListener(this);
            //标志类
            markerOptions = new MarkerOptions();
            //圆类
            circleOptions = new CircleOptions();

            //地图控件设置
            uiSettings = mAmap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoPosition(5);

        }
    }

    @Override
    public void doNoNetWork() {
        // The work runs through runOnUiThread, so callers on any thread can use this; the tap
        // handler then treats the address text as a retry.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvLastAddress != null) {
                    tvLastAddress.setText("请点击重新获取宝贝位置信息");
                }
                isReNet = true;
            }
        });
    }

    @Override
    public void setError() {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initAmap must run before any marker or circle code, since it creates markerOptions and
        // circleOptions. The steps then pick the current watch and build a five-column function
        // grid. They also choose the bound or unbound layout, size the notification area and start
        // the banner.
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("TxShow", getClass().getSimpleName() + "  onViewCreated");
        //初始化高德地图数据
        initAmap();
        //获取当前设备信息
        //初始化绑定的设备数量
        LogUtil.d("bindDevicesInfos", "user OpenID:" + dataCache.getUser().getOpenid());
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        LogUtil.d("bindDevicesInfos", "bindDevicesInfos.size:" + bindDevicesInfos.size());
        if (bindDevicesInfos != null && bindDevicesInfos.size() != 0) {
            if (currentDeviceInfo != null) {
                if (dataCache.getDevice() != null) {
                    currentDeviceInfo = dataCache.getDevice();
                }
            } else {
                currentDeviceInfo = bindDevicesInfos.get(0);
            }
        }
        //初始化功能设备List
        manaerEntities = new ArrayList<>();
        //功能设备类Adapter
        watchRecyManagerAdapter = new WatchRecyManagerAdapter(activity, manaerEntities);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        rvMoreFunction.setLayoutManager(gridLayoutManager);
        rvMoreFunction.setAdapter(watchRecyManagerAdapter);
        watchRecyManagerAdapter.setOnFunctionItemClickListener(this);


        if (dataCache.getDevice() != null) {
            if (currentDeviceInfo != null) {
                manaerEntities = checkModelVersion(currentDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }
        }

        // Bound layout when at least one device is stored, unbound otherwise.
        refreshBindDevicesLayout(bindDevicesInfos != null && !bindDevicesInfos.isEmpty() ? true : false);

        //按屏幕宽度设置通知区域的高度
        if (rlChildNofification != null) {
            LinearLayout.LayoutParams childlLayoutParams = (LinearLayout.LayoutParams) rlChildNofification.getLayoutParams();
            // Height is 0.3125 of the screen width: a 1080 px wide screen gives 337 px (337.5
            // truncated by the int cast).
            childlLayoutParams.height = (int) (ScreenUtil.getPhoneWidth(activity) * 0.3125);
            rlChildNofification.setLayoutParams(childlLayoutParams);
        }

        if (bannerAdLists == null) {
            bannerAdLists = new ArrayList<>();
        }
        // Clearing first keeps the banner at six images when the view is created again; without it
        // a second onViewCreated would pass twelve.
        bannerAdLists.clear();

        bannerAdLists.add(R.drawable.b1);
        bannerAdLists.add(R.drawable.b2);
        bannerAdLists.add(R.drawable.b3);
        bannerAdLists.add(R.drawable.b4);
        bannerAdLists.add(R.drawable.b5);
        bannerAdLists.add(R.drawable.b6);
        bannerAd.setImages(bannerAdLists)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * 根据设备支持的功能，获取功能列表
     */
    private List<FunctionBean> checkModelVersion(DeviceInfo deviceInfo) {
        // Passes the device's seven support flags to DeviceFunctionAdapter, which returns the grid
        // entries; each entry's type string is what onFunctionItemClick switches on.
        Log.d("device", deviceInfo.toString());

        List<FunctionBean> mList
                = DeviceFunctionAdapter.getDeviceConfigList(deviceInfo.getSupportPhoto(), deviceInfo.getSupportVideoCall(),
                deviceInfo.getSupportFindDevice(),
                deviceInfo.getSupportStep(), deviceInfo.getSupportFlow(), deviceInfo.getSupportReward(), deviceInfo.getSupportRecharge());
        return mList;
    }


    @Override
    public void getBannerFailed() {
    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner each time the fragment becomes started; onStop and onDestroy stop
        // its autoplay.
        if (bannerAd != null) {
            bannerAd.start();
        }
    }

    @Override
    public void OnBannerClick(int i) {
    }


    @Override
    public void setLastLocationSuccess(DeviceMsgResponse deviceMsgResponse) {
        // Clears the retry flag, then updates the header and battery before the location text and
        // map.
        isReNet = false;
        //刷新当前设备的状态
        refreshCurrentDeviceStatus(deviceMsgResponse);
        //刷新定位即可
        setLocationUi(deviceMsgResponse);
        showInAMap(deviceMsgResponse);
    }

    @Override
    public void setLastLocationFailed(DeviceMsgResponse deviceMsgResponse) {
        // The response may be null here, so the header refresh is skipped then. The location
        // widgets show the unknown state, and the marker and circle are removed and nulled so the
        // next success adds fresh ones.
        if (deviceMsgResponse != null) {
            refreshCurrentDeviceStatus(deviceMsgResponse);
        }
        if (tvLastAddress != null) {
            tvLastAddress.setText("当前位置未知，点击进行定位");
        }
        if (tvLastTime != null) {
            tvLastTime.setVisibility(View.INVISIBLE);
        }
        if (ivLocationType != null) {
            ivLocationType.setImageResource(R.drawable.icon_home_base_station);
        }

        //清除掉当前的所有信息
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        if (circle != null) {
            circle.remove();
            circle = null;
        }
    }

    @Override
    public void bindPhoneSuccess() {
        ToastUtil.toastShort("绑定号码成功");
        // With the phone now bound, the next add-watch tap goes straight to the QR scanner.
        bindPhoneStatus = 1;
        Intent intent = new Intent(activity, QrCodeActivity.class);
        intent.putExtra("BIND_WATCH", false);
        Jump2Activity(QrCodeActivity.class);
    }

    @Override
    public void bindPhoneError() {
        ToastUtil.toastShort("绑定号码失败");
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // On each return to the screen the cached watch is checked against the database. If it is
        // gone, the first stored device becomes current and cached. The function grid and device
        // list are reloaded, and the views disabled by optionsClick are enabled again.
        LogUtil.d(TAG, getClass().getSimpleName() + "onResume");
        super.onResume();

        if (dataCache != null) {
            //查询当前绑定设备是否存在
            if (checkDeviceExists(dataCache.getDevice())) {
                currentDeviceInfo = dataCache.getDevice();
            } else {
                //查询所有的绑定手表，并且修改当前绑定的手表
                bindDevicesInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
                // With no stored devices left, the current watch and cache are left as they were.
                if (!bindDevicesInfos.isEmpty()) {
                    currentDeviceInfo = bindDevicesInfos.get(0);
                    dataCache.setDevice(currentDeviceInfo);
                }

            }
        }
        if (dataCache.getDevice() != null) {
            if (currentDeviceInfo != null) {
                manaerEntities = checkModelVersion(currentDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }
        }

        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (ivHeader != null) {
            ivHeader.setEnabled(true);
        }
        if (lLLocation != null) {
            lLLocation.setEnabled(true);
        }
        if (lLWeiChat != null) {
            lLWeiChat.setEnabled(true);
        }
        if (lLCall != null) {
            lLCall.setEnabled(true);
        }
        if (lLMonitor != null) {
            lLMonitor.setEnabled(true);
        }
        if (lLPhoneBook != null) {
            lLPhoneBook.setEnabled(true);
        }
        if (filletButton != null) {
            filletButton.setEnabled(true);
        }
    }

    /**
     * 跳转通讯录
     */
    public void jumpContract() {
        // isContractOnly true opens the contact screen in phonebook mode; the FAMILY_MEMBER entry
        // opens the same screen with false.
        Intent contractIntent = new Intent(activity, DeviceContactActivity.class);
        contractIntent.putExtra("isContractOnly", true);
        startActivity(contractIntent);
    }

    /**
     * 实时监控
     */
    public void jumpMonitor() {
        Jump2Activity(MonitorActivity.class);
    }

    /**
     * 闹铃
     */
    public void jumpAlarm() {
        Jump2Activity(VoiceRemindActivity.class);
    }

    /**
     * 上课禁用
     */
    public void jumpClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    //远程拍照
    public void jumpPhoto() {
        Intent Photointent = new Intent(activity, TakePhotoActivity.class);
        // Tells the photo screen it was opened from the function grid.
        Photointent.putExtra("fromMore", true);
        startActivity(Photointent);
    }

    //sos
    public void jumpSOs() {
        Jump2Activity(SosNumberActivity.class);
    }

    //计步
    public void jumpMocpaer() {
        Jump2Activity(MioPacerActivity.class);
    }

    //视频通话
    public void jumpVideoCall() {
        // Targets the screen by class name, so there is no compile-time reference; the cached
        // device's IMEI is passed along.
        Intent videoIntent = new Intent().setClassName(activity, "com.midezo.deviceinfo.activity.video_call.VideoCallActivity");
        videoIntent.putExtra("imei", dataCache.getDevice().getImei());
        startActivity(videoIntent);
    }

    //手表资料
    public void jumpWatchData() {
        J2Setting();
    }


    //流量查询
    public void jumpCheckTraffic() {
        Intent checkTrafficIntent = new Intent(activity, CheckTrafficActivity.class);
        // The extra key is "formMore" as written; the receiving screen must read that exact key.
        checkTrafficIntent.putExtra("formMore", true);
        startActivity(checkTrafficIntent);
    }


    //赞赏
    public void jumpLoveReWard() {
        Jump2Activity(LoveRewardActivity.class);
    }

    //充值
    public void jumpTopupCenter() {
        Jump2Activity(TopUpActivity.class);
    }


    @Override
    public void showSuccessFind() {
        // The dialog is shown through runOnUiThread, so callers on any thread can use this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showTextDialog(activity, "查找设备指令已下发");
            }
        });
    }

    @Override
    public void onFunctionItemClick(String type) {
        // Type strings come from the function entries built by checkModelVersion; a type with no
        // case here is ignored.
        switch (type) {
            case "PHONE_BOOK":
                jumpContract();
                break;
            //家庭成员
            case "FAMILY_MEMBER":
                Intent questionIntent = new Intent(activity, DeviceContactActivity.class);
                questionIntent.putExtra("isContractOnly", false);
                startActivity(questionIntent);
                break;
            case "NO_DISIBLE":
                jumpClassDisable();
                break;
            case "SOS":
                jumpSOs();
                break;
            case "MONITOR_WATCH":
                jumpMonitor();
                break;
            case "REMOTE_PHOTO":
                jumpPhoto();
                break;
            case "ALARM":
                jumpAlarm();
                break;
            case "STEP":
                jumpMocpaer();
                break;
            case "VIDEO_CALL":
                jumpVideoCall();
                break;
            case "TRAFFIC_FLOW":
                //流量查询
                jumpCheckTraffic();
                break;
            case "LOVE_REWARD":
                //赞赏
                jumpLoveReWard();
                break;
            case "FUN_RECHARGE":
                //充值
                jumpTopupCenter();
                break;
            case "WATACH_DATA":
                //资料
                jumpWatchData();
                break;
        }
    }

    public void requestUserMsg() {
        //请求数据
        txNewHomeFragPresenter.requestUserInfo();
        // Reads the user row stored under the cached openid into userInfo.
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
    }

    private boolean checkDeviceExists(DeviceInfo currentDeviceInfo) {
        // A null device counts as absent; otherwise presence means a database row exists for its
        // IMEI.
        if (currentDeviceInfo == null) {
            return false;
        }
        DeviceInfo deviceInfo = GreenDaoManager.getInstance()
                .getNewSession().getDeviceInfoDao().load(currentDeviceInfo.getImei());
        return deviceInfo != null;
    }


    /**
     * Sets up the map if it was cleared, then places the avatar marker and accuracy circle and
     * centres the camera on the fix at zoom 14.
     */
    public void showInAMap(DeviceMsgResponse deviceMsgResponse) {
        if (mAmap == null) {
            initAmap();
        }
        //设置最新的定位地址
        LatLng latLng =
                new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                        Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));
        //设置定位头像
        setGdMarker(deviceMsgResponse);
        //设置定位圆
        setGdCircle(deviceMsgResponse);
        //移动到定位中心
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 14));

    }

    @Override
    public void onDestroyView() {
        // Clearing these makes initAmap set up the map again for the next view, and makes
        // setGdMarker and setGdCircle add new objects instead of touching ones from the old map.
        LogUtil.d(TAG, "onDestroyView");
        super.onDestroyView();
        supportMapFragment = null;//高德地图
        mAmap = null;//高德地图
        circle = null;
        marker = null;
    }


    public void showBindPhoneDialog() {
        // The dialog takes up to 11 digits on a numeric keyboard. An empty entry or a length other
        // than 11 shows a toast and keeps the dialog open. A valid number goes to the presenter,
        // which answers through bindPhoneSuccess or bindPhoneError.
        txDialog = new TxDialog(getContext());
        txDialog
                .setType(TxDialog.TYPE_EDIT)
                .setTitle("添加设备需要先绑定手机号")
                .setHint("请输入手机号")
                .setMaxNumber(11)
                .setKeyBoradType(TxDialog.KEYBOARD_NUMBER)
                .setPostiveClick(new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String text, TxDialog dialog) {
                        if (text.equals("")) {
                            ToastUtil.toastShort("请先输入手机号");
                            return;
                        } else if (text.length() != 11) {
                            ToastUtil.toastShort("请输入正确的手机号");
                            return;
                        }
                        txNewHomeFragPresenter.bindPhone(text);
                        dialog.dismiss();
                    }
                });
        if (!txDialog.isShowing()) {
            txDialog.show();
        }
    }

    private void setMapCustomStyleFile(Context context) {
        // Copies the asset "style.data" into the app's internal files directory, replacing any
        // earlier copy, then points the map's custom style at that file and turns map labels on.
        // mAmap must be set before this is called.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            LogUtil.d("files", file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //将sytle样式设置到地图中
        mAmap.setCustomMapStylePath(filePath + "/" + styleName);
        mAmap.showMapText(true);
    }

    @Override
    public void showBannerAds(SlideShowResponse response) {
    }

    /**
     * 根据显示，设置首页绑定设备View的显示隐藏
     *
     * @param isBound
     */
    public void refreshBindDevicesLayout(boolean isBound) {
        // Bound: the unbound panel and the add-only button are hidden and the device view is
        // shown. The watch-settings entry is hidden in both login cases. IMEI logins also hide the
        // switch icon, add-watch entry and WeChat prompt, while other logins show the switch icon.
        // Unbound: only the unbound panel and the add-only button are shown.
        if (isBound) {
            //绑定设备
            if (loginType == LoginUtils.TYPE_IMEI) {
                if (ivAddOrChangeBaby != null) {
                    ivAddOrChangeBaby.setVisibility(View.GONE);
                }
                if (llAddWatch != null) {
                    llAddWatch.setVisibility(View.GONE);
                }
                if (llWatchSetting != null) {
                    llWatchSetting.setVisibility(View.GONE);
                }
                if (rlWxNotification != null) {
                    rlWxNotification.setVisibility(View.GONE);
                }
            } else {
                if (llWatchSetting != null) {
                    llWatchSetting.setVisibility(View.GONE);
                }
            }
            if (rlUnBindView != null) {
                rlUnBindView.setVisibility(View.GONE);
            }
            if (llBindView != null) {
                llBindView.setVisibility(View.VISIBLE);
            }

            if (ivAddOnlyBaby != null) {
                ivAddOnlyBaby.setVisibility(View.GONE);
            }
            if (ivAddOrChangeBaby != null && loginType != LoginUtils.TYPE_IMEI) {
                ivAddOrChangeBaby.setVisibility(View.VISIBLE);
            }
        } else {
            //没有绑定设备
            if (rlUnBindView != null) {
                rlUnBindView.setVisibility(View.VISIBLE);
            }
            if (llBindView != null) {
                llBindView.setVisibility(View.GONE);
            }
            if (llWatchSetting != null) {
                llWatchSetting.setVisibility(View.GONE);
            }
            if (rlWxNotification != null) {
                rlWxNotification.setVisibility(View.GONE);
            }
            if (ivAddOnlyBaby != null) {
                ivAddOnlyBaby.setVisibility(View.VISIBLE);
            }
            if (ivAddOrChangeBaby != null) {
                ivAddOrChangeBaby.setVisibility(View.GONE);
            }
        }
    }


    public void setGdMarker(DeviceMsgResponse deviceMsgResponse) {

        // The marker icon is a snapshot of an inflated head view. It is converted right away with
        // whatever image the view holds at that moment, and the Picasso callback redraws the icon
        // once the circular avatar has loaded.
        View positionView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_view, null, false);
        CircleImageView headImage = (CircleImageView) positionView.findViewById(R.id.position_header_iv);

        // Sex is read from the cached device, while the avatar URL and position come from the
        // response.
        boolean boy = dataCache.getDevice().getSex().equals("boy");


        LogUtil.d("header", dataCache.getDevice().getAvator());
        LogUtil.d("header", "deviceMsgResponse:" + deviceMsgResponse.getAvator());


        //设置最新的定位地址
        LatLng latLng =
                new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                        Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));
        Picasso.with(context).load(deviceMsgResponse.getAvator())
                .priority(Picasso.Priority.NORMAL)
                .placeholder(boy ? R.drawable.icon_boy_head_portrait :
                        R.drawable.icon_girl_head_portrait)
                .error(!boy ? R.drawable.icon_girl_head_portrait :
                        R.drawable.icon_boy_head_portrait)
                .transform(new CircleTransform())
                .into(headImage, markerIconCallback(positionView));
        try {
            mPositionBitmap = BitmapUtil.convertViewToBitmap(positionView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first fix adds a marker from the shared markerOptions; later fixes move and re-icon
        // the same marker.
        if (mPositionBitmap != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            if (marker == null) {
                marker = mAmap.addMarker(markerOptions);
                marker.setIcon(bitmapDescriptor);
                marker.setDraggable(false);
                marker.setPosition(new LatLng(latLng.latitude, latLng.longitude));
                //获取头像
                LogUtil.d("header", deviceMsgResponse.getAvator());
            } else {
                LogUtil.d("header", deviceMsgResponse.getAvator());
                //更新头像的显示
                marker.setIcon(bitmapDescriptor);
                marker.setPosition(new LatLng(latLng.latitude, latLng.longitude));
                marker.setDraggable(false);
            }
        }
    }

    /** Once the avatar has loaded, the marker icon is drawn again from its view, unless a newer view replaced it. */
    private Callback markerIconCallback(final View positionView) {
        markerHeadView = positionView;
        return new Callback() {
            @Override
            public void onSuccess() {
                // Example: fixes A then B arrive quickly; if A's avatar finishes loading after B's
                // view was recorded, A's callback returns here and B's icon stays.
                if (positionView != markerHeadView) {
                    return;
                }
                try {
                    Bitmap loaded = BitmapUtil.convertViewToBitmap(positionView);
                    // After a failed fetch or onDestroyView the marker is null, so a late load
                    // changes nothing.
                    if (loaded != null && marker != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(loaded));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        };
    }

    /**
     * Adds the accuracy circle on the first fix and moves it afterwards. The radius string is
     * parsed as a double in metres, and the fill colour and zero stroke are reapplied each time.
     */
    public void setGdCircle(DeviceMsgResponse deviceMsgResponse) {

        LatLng latLng =
                new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                        Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));

        if (mAmap == null) {
            mAmap = supportMapFragment.getMap();
        }
        if (circle == null) {
            circleOptions.center(new LatLng(latLng.latitude, latLng.longitude))
                    .radius(Double.parseDouble(deviceMsgResponse.getLastLocation().getRadius()))
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0);
            circle = mAmap.addCircle(circleOptions);
        } else {
            circle.setCenter(new LatLng(latLng.latitude, latLng.longitude));
            circle.setRadius(Double.parseDouble(deviceMsgResponse.getLastLocation().getRadius()));
            circle.setFillColor(getResources().getColor(R.color.c_radius_circle_bg));
            circle.setStrokeWidth(0);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker screenMarker) {

        // Projects the marker to screen pixels, shifts it up by 0 dp and projects back to get the
        // target, then runs a 600 ms translate. The interpolator goes 0 to 0.5 and back to 0:
        // input 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0. The marker
        // therefore travels halfway to the target and returns.
        if (screenMarker != null && mAmap != null) {

            LatLng latLng = screenMarker.getPosition();
            Point point = mAmap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dip2px(getContext(), 0);
            LatLng target = mAmap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            LogUtil.e("amap", "screenMarker is null");
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate.
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
        // Stops the banner's autoplay before the EventBus unregister below.
        if (bannerAd != null) {
            bannerAd.stopAutoPlay();
        }
        EventBus.getDefault().unregister(this);
    }

    public void unbindSelectDeviceInfo() {
        // Drops a current watch that is no longer in the database, so the next refreshBindUI picks
        // the first stored device.
        if (currentDeviceInfo != null) {
            if (!checkDeviceExists(currentDeviceInfo)) {
                currentDeviceInfo = null;
            }
        }
    }

    public void refreshLocationMessage() {
        txNewHomeFragPresenter.requestLastLocation(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerAd != null) {
            bannerAd.stopAutoPlay();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for BIND_DEVICE_PHONE_REQUEST with data. A non-empty
        // "child_phone" is saved on the current watch, written to the database and cached, so the
        // next call tap dials it directly.
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = TxNewHomeFragment.this.activity;
        if (resultCode != Activity.RESULT_OK || requestCode != BIND_DEVICE_PHONE_REQUEST || data == null) {
            return;
        }
        //从手表设置页面获取该手表电话号码
        String phone = data.getStringExtra("child_phone");
        if (phone != null && !phone.equals("")) {
            currentDeviceInfo.setPhone(phone);
            greenDaoManager.getNewSession().getDeviceInfoDao().insertOrReplace(currentDeviceInfo);
            dataCache.updateDevice(currentDeviceInfo);//dataCache中的currentDeviceInfo更新了，
        }
    }

    //设备定位成功通知事件

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent event) {
        // Handles only "deviceNowLocation" events for the cached device's IMEI. It does the work
        // of setLocationUi and showInAMap using the event's numeric coordinates and radius, and
        // also closes the loading dialog from getChildLocation.
        if (!"deviceNowLocation".equals(event.getType())) {
            return;
        }

        if (!dataCache.getDevice().getImei().equals(event.getImei()))
            return;
        closeLoadingDialog();
        ToastUtil.toastShort("定位成功");
        //设置最新的定位地址
        LatLng latLng =
                new LatLng(event.getLat(), event.getLon());

        String fullAddress = event.getAddress();
        // Same trimming as in setLocationUi: "AB市CD" becomes "CD", and text with no "市" stays
        // whole; the reverse geocode started below can replace it.
        String lastAddress = fullAddress.substring(fullAddress.indexOf("市") + 1, fullAddress.length());


        if (tvLastTime != null) {
            tvLastTime.setVisibility(View.VISIBLE);
        }
        if (tvLastTime != null) {
            tvLastTime.setText(DateUtils.getNewLocationMsgCenterTime(event.getTimestamp()));
        }

        // Unlike the other widgets, tvLastAddress is written without a null check.
        tvLastAddress.setText(lastAddress);
        if (mGeocodeSearch != null) {
            //设置异步逆地理编码请求
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }

        if (ivLocationType != null) {
            ivLocationType.setImageResource(setLocationTypeIcon(event.getLoc_type()));
        }

        if (mAmap == null) {
            initAmap();
        }
        // Same snapshot-then-callback marker icon as setGdMarker, but the avatar URL comes from
        // the cached device.
        View positionView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_view, null, false);
        CircleImageView headImage = (CircleImageView) positionView.findViewById(R.id.position_header_iv);

        boolean boy = dataCache.getDevice().getSex().equals("boy");

        Picasso.with(context).load(dataCache.getDevice().getAvator())
                .priority(Picasso.Priority.NORMAL)
                .placeholder(boy ? R.drawable.icon_boy_head_portrait :
                        R.drawable.icon_girl_head_portrait)
                .error(!boy ? R.drawable.icon_girl_head_portrait :
                        R.drawable.icon_boy_head_portrait)
                .transform(new CircleTransform())
                .into(headImage, markerIconCallback(positionView));
        try {
            mPositionBitmap = BitmapUtil.convertViewToBitmap(positionView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marker, circle and camera are updated only when a head-view bitmap is available.
        if (mPositionBitmap != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            if (marker == null) {
                marker = mAmap.addMarker(markerOptions);
                marker.setIcon(bitmapDescriptor);
                marker.setDraggable(false);
                marker.setPosition(new LatLng(latLng.latitude, latLng.longitude));
            } else {
                //更新头像的显示
                marker.setIcon(bitmapDescriptor);
                marker.setPosition(new LatLng(latLng.latitude, latLng.longitude));
                marker.setDraggable(false);
            }
            if (mAmap == null) {
                mAmap = supportMapFragment.getMap();
            }

            if (circle == null) {
                circleOptions.center(new LatLng(latLng.latitude, latLng.longitude))
                        .radius(event.getRadius())
                        .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                        .strokeWidth(0);
                circle = mAmap.addCircle(circleOptions);
            } else {
                circle.setCenter(new LatLng(latLng.latitude, latLng.longitude));
                circle.setRadius(event.getRadius());
                circle.setFillColor(getResources().getColor(R.color.c_radius_circle_bg));
                circle.setStrokeWidth(0);
            }

            //移动到定位中心
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 14));
        }
    }

    //在数据库的设置中会有所更改，所以要重新刷新一下数据库的设置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceByEvent(ChangeBindDeviceEvent event) {
        // Reloads the cached device from its database row and refills the existing device list
        // object with all stored devices, rather than replacing the reference; events with
        // isChange false are ignored.
        if (event.isChange()) {
            //刷新dataCache缓存
            DeviceInfo myDevice = greenDaoManager.getNewSession().getDeviceInfoDao()
                    .load(dataCache.getDevice().getImei());
            if (myDevice != null) {
                dataCache.updateDevice(myDevice);
            }

            List<DeviceInfo> myDeivces = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
            bindDevicesInfos.clear();
            bindDevicesInfos.addAll(myDeivces);
        }
    }

    /**
     * android 属性抖动动画
     *
     * @param v
     * @param start
     * @param end
     * @param offset
     * @param times
     */

    private void startShakeByProperty(View v, float start, float end, float offset, long times) {

        // Scale keyframes go 1, then start at a quarter of the run, end from half to three
        // quarters, and back to 1. Rotation alternates every tenth of the run: with offset 5 it
        // goes 0, -5, 5, ..., -5 at 0.9, and 0 at the end.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, start),
                Keyframe.ofFloat(.5f, end),
                Keyframe.ofFloat(.75f, end),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, start),
                Keyframe.ofFloat(.5f, end),
                Keyframe.ofFloat(.75f, end),
                Keyframe.ofFloat(1f, 1f)
        );

        PropertyValuesHolder pvhR = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -offset),
                Keyframe.ofFloat(.2f, offset),
                Keyframe.ofFloat(.3f, -offset),
                Keyframe.ofFloat(.4f, offset),
                Keyframe.ofFloat(.5f, -offset),
                Keyframe.ofFloat(.6f, offset),
                Keyframe.ofFloat(.7f, -offset),
                Keyframe.ofFloat(.8f, offset),
                Keyframe.ofFloat(.9f, -offset),
                Keyframe.ofFloat(1f, 0)
        );
        // All three holders run on one animator for times milliseconds.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY, pvhR);
        objectAnimator.setDuration(times);
        objectAnimator.start();

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map opens the full location screen, like tapping the map container.
        Jump2Activity(LocationActivity.class);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Other result codes leave the address text as it was; a success with no formatted address
        // shows the unknown-location prompt.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // 获取省市区等地址信息
                RegeocodeAddress addr = result.getRegeocodeAddress();
                String city = addr.getCity(); // 获取城市
                String address = addr.getFormatAddress();
                if (city != null) {
                    // 把城市放到地址中间显示
                    if (!city.isEmpty() && address.contains(city)) {
                        // Moves the city name to the middle by cutting the formatted address at
                        // its first occurrence. For "ProvCityStreet" with city "City", the parts are ["Prov",
                        // "Street"] and the display becomes "Street City Prov".
                        int cityIndex = address.indexOf(city);
                        address = address.substring(cityIndex + city.length()) + " " + city + " " + address.substring(0, cityIndex);
                    }
                }
                tvLastAddress.setText(address);
            } else {
                tvLastAddress.setText("当前位置未知，点击进行定位");
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    public void queryMocBoradData(String locType, String locTime, String locAddress, String lat, String lng, int currLevel, int maxLevel) {

    }
}
