/*
 * Shows one tracked device's position on an AMap map and lets the user ask for a fresh fix, zoom,
 * or open the history and rails screens. onCreate injects the presenter and cache and builds a 15
 * second loading timeout. onViewCreated prepares marker bitmaps, the reverse geocoder and the map
 * before starting the presenter. onActivityCreated loads the device list, asks for the last
 * location, requests the location permission and sizes the cards. Positions arrive from presenter
 * callbacks or from MQTT events on EventBus, and both go through drawUserMarker, which updates one
 * shared marker and circle and then starts a reverse geocode whose result fills the address text.
 * The flags lastLocation, isUserLocation, beginLocation and isSubLocation decide whether a loading
 * dialog, a failure dialog or a marker-click geocode happens.
 */
package com.dorrelix.location.function.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.locuslist.LocusListActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.DialogUtils;
import com.dorrelix.location.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定位页面
 */
public class LocationFragment extends BaseFragment implements
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnInfoWindowClickListener
        , AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, LocationContract.View {

    /**
     * Used as the snippet text of markers built by addMark and drawUserMarker.
     */
    @BindString(R.string.module_location_loading)
    @Deprecated
    String mStrLoadingLocation;

    @BindView(R.id.iv_location)
    ImageView iv_location;

    @BindView(R.id.iv_history)
    ImageView iv_history;

    @BindView(R.id.iv_shool_rails)
    ImageView iv_shool_rails;

    @BindView(R.id.iv_location_add)
    ImageView iv_location_add;

    @BindView(R.id.iv_location_subtract)
    ImageView iv_location_subtract;

    @BindView(R.id.card_history)
    CardView card_history;

    @BindView(R.id.card_location)
    CardView card_location;

    @BindView(R.id.card_radius)
    CardView card_radius;

    @BindView(R.id.ll_card_locus)
    LinearLayout ll_card_locus;

    @BindView(R.id.ll_card_location)
    LinearLayout ll_card_location;

    @BindView(R.id.ll_card_rails)
    LinearLayout ll_card_rails;

    @BindView(R.id.tv_rails)
    TextView tv_rails;

    /**
     * Only setView and clear change its visibility; clear always hides it.
     */
    @BindView(R.id.balnk_v)
    @Deprecated
    View balnk_v;

    @BindView(R.id.rl_root_location)
    RelativeLayout rl_root_location;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.rl_location_msg)
    RelativeLayout rl_location_msg;

    @BindView(R.id.iv_location_type)
    ImageView iv_location_type;

    @BindView(R.id.tv_location_type)
    TextView tv_location_type;

    @BindView(R.id.tv_location_time)
    TextView tv_location_time;

    @BindView(R.id.tv_loaction_msg)
    TextView tv_loaction_msg;

    @BindView(R.id.rl_location_data)
    RelativeLayout rl_location_data;

    @BindView(R.id.rl_location_tint)
    RelativeLayout rl_location_tint;

    @BindView(R.id.iv_user_location)
    @Deprecated
    ImageView iv_user_location;

    @BindView(R.id.tv_location_problem)
    @Deprecated
    TextView tv_location_problem;

    @BindView(R.id.iv_chuild_location)
    ImageView ivChuildLocation;

    @BindView(R.id.iv_location_battery)
    ImageView ivLocationBattery;

    @BindView(R.id.tv_location_battery)
    TextView tvLocationBattery;

    @BindView(R.id.progressbar_location)
    ProgressBar progressBar;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.tv_iv_device_location)
    @Deprecated
    TextView mIvDeviceLocation;

    @BindView(R.id.iv_locus)
    @Deprecated
    TextView mIvLocus;

    @BindView(R.id.iv_rails)
    @Deprecated
    TextView mIvRails;

    @BindView(R.id.tv_device)
    @Deprecated
    TextView tv_device;

    @BindView(R.id.iv_electric)
    @Deprecated
    ImageView iv_electric;

    @BindView(R.id.tv_electric)
    @Deprecated
    TextView tv_electric;

    @BindView(R.id.ll_location_battery)
    LinearLayout llLocationBattery;

    @BindView(R.id.ll_location_time)
    LinearLayout llLocationTime;

    /**
     * Zoom bounds are read from the map in initMap. currentZoom holds the last level the zoom
     * buttons computed.
     */
    float maxZoomLevel;
    float minZoomLevel;
    float currentZoom;

    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;

    /**
     * Default marker images are decoded in initMarkerResource and recycled in onDestroyView.
     * drawUserMarker replaces mPositionBitmap and mPositionDescriptor each time it renders an
     * avatar view.
     */
    private Bitmap mPositionBitmap;
    private BitmapDescriptor mPositionDescriptor;

    private Bitmap mLbsBitmap;
    private BitmapDescriptor mLbsDescriptor;

    /**
     * Filled by Dagger in onCreate; setPresenter can replace it later.
     */
    @Inject
    LocationPresenter mPresenter;

    @Inject
    GreenDaoManager mGreenDaoManager;

    private GeocodeSearch mGeocodeSearch;

    private AMap mAMap;

    /**
     * The one location marker that drawUserMarker creates and then updates in place. refresh
     * removes it on a device switch, and onMarkerClick replaces it with whichever marker was
     * clicked. markerHeadView is the latest marker view whose avatar load may still change the
     * icon.
     */
    private Marker mMarker;
    private View markerHeadView;

    /**
     * Set to true only by getUserLocation. It picks the adult avatar in drawUserMarker and blocks
     * address display in onRegeocodeSearched.
     */
    private boolean isUserLocation;//是否时用户位置、true:用户  false:孩子位置

    /**
     * IMEI of the device being shown. It is compared with the cached device in refresh and with
     * incoming MQTT events.
     */
    private String imei;
    /**
     * Wall-clock milliseconds of the last drawUserMarker call. refresh compares it with timeDiffer
     * to decide whether only the avatar needs syncing.
     */
    private double getLocationTime;

    /**
     * Timestamp of the location itself, formatted for the time label and the marker title.
     */
    private double locationTime;

    /**
     * Accuracy circle. It is created once and then moved and resized, like mMarker.
     */
    private Circle mCircle;

    protected LoadingDialog loadingDialog;

    /**
     * Set to 2 by the timeout and by failure paths, and to 1 when an MQTT position is drawn.
     */
    private int msgType;//当前是哪个页面  1:有位置数据时的页面   2:无位置页面数据
    /**
     * Last type string passed to drawUserMarker. When it is empty, onRegeocodeSearched picks the
     * type icon from the map type instead.
     */
    private String locationType;

    /**
     * 是否已触发定位（为true时点击标记不再进行逆地理编码）
     */
    private boolean isSubLocation;

    /**
     * Set by the location buttons. showLoadingMsg cancels the timeout and shows the failure dialog
     * only while it is true.
     */
    private boolean beginLocation;

    /**
     * Cached device. Its avatar URL is the one loaded into the child marker.
     */
    private DeviceInfo mDeviceInfo;

    /**
     * Arguments bundle is empty; all state comes from injection and the data cache.
     */
    public static LocationFragment newInstance() {
        Bundle bundle = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mHandler runs the timeout runnable that showLoading posts. timeDiffer is 2 × 60 × 1000 =
     * 120000 ms. isFirstShow limits the failure dialog to once per request and is reset by the
     * location buttons.
     */
    private Handler mHandler;
    private Runnable runnable;
    private final int timeDiffer = 60 * 2 * 1000;
    private boolean isFirstShow;


    @Inject
    DataCache mDataCache;


    /**
     * Local copy of the device rows from the database. clear refills it in place; refresh replaces
     * the list object.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    /**
     * While true, showLoading shows no dialog, and showLoadingMsg swaps the message panel for the
     * tint panel.
     */
    private boolean lastLocation = false;//是否是最后位置
    /**
     * Five icons indexed 0 to 4 by getBatterySuccess, by percentage bands or directly when
     * max_level is 4.
     */
    @Deprecated
    private int[] electrics = new int[]{R.drawable.module_location_electric_0,
            R.drawable.module_location_electric_1,
            R.drawable.module_location_electric_2,
            R.drawable.module_location_electric_3,
            R.drawable.module_location_electric_4};

    /**
     * Four icons indexed 0 to 3 by getBatterySuccess when max_level is 3.
     */
    private int[] new_electrics = new int[]{R.drawable.module_location_new_electric_0,
            R.drawable.module_location_new_electric_1,
            R.drawable.module_location_new_electric_2,
            R.drawable.module_location_new_electric_3};


    /**
     * Five icons used by getBatterys. Index 0 is the empty icon, reached when a max_level 0
     * percentage is 0 or less, or when max_level is 4 and the current level is 0.
     */
    private int[] electrics4 = new int[]{R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_power_25,
            R.drawable.icon_home_electricity_full_power_50,
            R.drawable.icon_home_electricity_full_power_75,
            R.drawable.icon_home_electricity_full_power_100};

    /**
     * Four icons used by getBatterys when max_level is 3, indexed directly by the current level 0
     * to 3.
     */
    private int[] electrics3 = new int[]{R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_full_power_3,
            R.drawable.icon_home_electricity_full_power_6,
            R.drawable.icon_home_electricity_full_power_100};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // Loading timeout. After 15 s without a result it marks the page as having no data and
        // dismisses the dialog. It also drops the dialog, so the next loadingNow builds a new one.
        runnable = new Runnable() {
            @Override
            public void run() {
                msgType = 2;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                // Clears any copy of this runnable still queued, so a timeout posted by an earlier
                // request cannot fire again.
                mHandler.removeCallbacks(runnable);
                tv_location_problem.setVisibility(View.GONE);
            }
        };

        // Reads the cached device straight away, so a device must already be cached when the
        // fragment is created.
        imei = mDataCache.getDevice().getImei();
        mDeviceInfo = mDataCache.getDevice();

        LogUtil.e("qqqqq", "当前IMEI号:" + imei);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                           @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers run only
        // while the view exists.
        EventBus.getDefault().register(this);
        return layoutInflater.inflate(R.layout.module_location_frag_location, viewGroup, false);
    }

    /**
     * 刷新
     */
    public void refresh() {

        // Falls back to the singleton when injection has not filled the field.
        if ( null == mGreenDaoManager) {
            mGreenDaoManager =   GreenDaoManager.getInstance();
        }

        deviceInfos = mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        if (mDataCache == null) {
            return;
        }
        if (mDataCache.getDevice() == null) {
            return;
        }
        tv_device.setText(mDataCache.getDevice().getName());
        //重置imei
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(imei)) {
            imei = mDataCache.getDevice().getImei();
        }
        // A new device needs a new marker, so the old one is removed. mCircle is kept and will be
        // moved by the next drawUserMarker.
        if (!imei.equals(mDataCache.getDevice().getImei())) {
            //设备已切换，清除旧标记
            if (mAMap != null && mMarker != null) {
                mMarker.remove();
                mMarker = null;
            }
            imei = mDataCache.getDevice().getImei();
            mDeviceInfo = mDataCache.getDevice();
        } else {
            // Example: last draw at 1,000,000 ms and now 1,090,000 ms gives a difference of
            // 90,000, which is not above 120,000, so only the avatar is synced. At 1,130,000 ms
            // this step is skipped. The last-location request follows in both cases.
            if (!(System.currentTimeMillis() - getLocationTime > timeDiffer)) {  //两分钟内只同步头像
                if (deviceInfos != null && deviceInfos.size() > 0) {
                    for (int i = 0; i < deviceInfos.size(); i++) {
                        if (deviceInfos.get(i).getImei().equals(imei)) {
                            if (!deviceInfos.get(i).getAvator().equals(mDeviceInfo.getAvator())) {
                                mDeviceInfo.setAvator( deviceInfos.get(i).getAvator());
                            }
                        }
                    }
                }
            }
        }
        mPresenter.getLastLocation2();
        lastLocation = true;
    }


    public void setView(boolean show) {
        if (balnk_v != null) {
            balnk_v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs after onViewCreated, so the map and presenter are ready. The last-location request is
     * sent with lastLocation set to true, so it runs without a loading dialog.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clear();
        mPresenter.getLastLocation2();
        lastLocation = true;
        LOCATION_HARDWARE();

        initCardSize();

    }

    /**
     * Picks one square size for all three cards and both zoom buttons, large enough for the
     * history label. Example: card width 60 px, margins 8 + 8 and a 70 px label give totalWidth
     * 86. Since 60 < 86, the size becomes 86 + dip2px(10), which is 116 at density 3. Each card
     * icon then gets half of that, 58 px.
     */
    private void initCardSize() {
        FrameLayout.LayoutParams locus = (FrameLayout.LayoutParams) ll_card_locus.getLayoutParams();
        FrameLayout.LayoutParams location = (FrameLayout.LayoutParams) ll_card_location.getLayoutParams();
        FrameLayout.LayoutParams rails = (FrameLayout.LayoutParams) ll_card_rails.getLayoutParams();
        LinearLayout.LayoutParams cardlocation = (LinearLayout.LayoutParams) card_location.getLayoutParams();
        LinearLayout.LayoutParams cardhistory = (LinearLayout.LayoutParams) card_history.getLayoutParams();
        LinearLayout.LayoutParams cardradius = (LinearLayout.LayoutParams) card_radius.getLayoutParams();

        // If the layout uses match_parent or wrap_content, width is the negative constant, so it
        // is always below totalWidth and the size is recomputed.
        int size = locus.width;
        // Pixel width of the history label as its paint would draw it.
        int tvWidth = (int) tv_history.getPaint().measureText(tv_history.getText().toString());
        int totalWidth = locus.leftMargin + tvWidth + locus.rightMargin;

        Log.d("TAG", "cardSize:" + size + ",totalWidth:" + totalWidth + ",tvWidth:" + tvWidth);

        if (size < totalWidth) {
            size = totalWidth + DisplayUtil.dip2px(activity, 10.0F);
            Log.d("TAG", "cardSize<totalWidth  size:" + size);

        } else {
            Log.d("TAG", "cardSize>=totalWidth size:" + size);

        }
        cardlocation.width = size;
        cardlocation.height = size;
        card_location.setLayoutParams(cardlocation);
        // Centers each card wrapper inside its FrameLayout after the card's size changes.
        location.gravity = Gravity.CENTER;
        ll_card_location.setLayoutParams(location);

        cardhistory.width = size;
        cardhistory.height = size;
        card_history.setLayoutParams(cardhistory);
        locus.gravity = Gravity.CENTER;
        ll_card_locus.setLayoutParams(locus);

        cardradius.width = size;
        cardradius.height = size;
        card_radius.setLayoutParams(cardradius);
        rails.gravity = Gravity.CENTER;
        ll_card_rails.setLayoutParams(rails);


        //卡片内图标为卡片宽度的一半
        LinearLayout.LayoutParams locationIconParams = (LinearLayout.LayoutParams) iv_location.getLayoutParams();
        // The int cast truncates, so an odd size such as 117 gives a 58 px icon.
        locationIconParams.width = (int) (card_location.getLayoutParams().width * 0.5);
        locationIconParams.height = (int) (card_location.getLayoutParams().width * 0.5);
        locationIconParams.gravity = Gravity.CENTER;
        iv_location.setLayoutParams(locationIconParams);


        LinearLayout.LayoutParams historyIconParams = (LinearLayout.LayoutParams) iv_history.getLayoutParams();
        historyIconParams.width = (int) (card_history.getLayoutParams().width * 0.5);
        historyIconParams.height = (int) (card_history.getLayoutParams().width * 0.5);
        historyIconParams.gravity = Gravity.CENTER;
        iv_history.setLayoutParams(historyIconParams);


        LinearLayout.LayoutParams railsIconParams = (LinearLayout.LayoutParams) iv_shool_rails.getLayoutParams();
        railsIconParams.width = (int) (card_radius.getLayoutParams().width * 0.5);
        railsIconParams.height = (int) (card_radius.getLayoutParams().width * 0.5);
        railsIconParams.gravity = Gravity.CENTER;
        iv_shool_rails.setLayoutParams(railsIconParams);


        // Zoom buttons share the card size so that the controls line up.
        LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) iv_location_add.getLayoutParams();
        addParams.width = size;
        addParams.height = size;
        iv_location_add.setLayoutParams(addParams);
        LinearLayout.LayoutParams subtractParams = (LinearLayout.LayoutParams) iv_location_subtract.getLayoutParams();
        subtractParams.width = size;
        subtractParams.height = size;
        iv_location_subtract.setLayoutParams(subtractParams);


    }

    /**
     * Asks for fine location only when it is not yet granted. The dialog listener passed to the
     * helper does nothing.
     */
    private void LOCATION_HARDWARE() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            RxPermissionUtils.requestEachPermissions(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    },
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests the device location after any permission result, whatever the request code or
        // grant outcome.
        mPresenter.getDeviceLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 清空数据
     */
    @SuppressWarnings("unchecked")
    private void clear() {
        deviceInfos.clear();
        deviceInfos.addAll(mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        LogUtil.i("deviceInfos", "" + deviceInfos.size());
        balnk_v.setVisibility(View.GONE);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marker images, the geocoder and the map must all exist before mPresenter.start, because
        // presenter callbacks draw markers and start geocode queries.
        initMarkerResource();
        initGeocodeSearch();
        initMap();

        mPresenter.start();
    }

    /**
     * 初始化Marker图标资源
     */
    private void initMarkerResource() {
        // 基站/WI-FI/GPS类型标志
        mLbsBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.module_location_position_gps);

        // 位置和时间背景框
        mPositionBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.module_location_position);

        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
    }

    /**
     * 在地图上显示用户点标记
     */
    private Marker drawMarkerOnMap(LatLng latLng, Bitmap bitmap) {
        Marker marker = null;
        if (mAMap != null && latLng != null) {
            float anchorY = 1f;
            MarkerOptions markerOptions = new MarkerOptions().
                    anchor(0.5f, anchorY).
                    position(latLng).
                    icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            marker = mAMap.addMarker(markerOptions);
        }
        return marker;
    }

    /**
     * 初始化逆地理编码查询
     */
    private void initGeocodeSearch() {
        // Reverse-geocode results come back to this fragment's onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Assumes the child fragment with id map_fragment is a SupportMapFragment. The built-in
        // zoom controls are turned off because the fragment has its own zoom buttons.
        mAMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment)).getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.showIndoorMap(true);

        // Cached bounds that the zoom buttons check before changing the level.
        maxZoomLevel = mAMap.getMaxZoomLevel();
        minZoomLevel = mAMap.getMinZoomLevel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        if (mPositionBitmap != null) {
            // Recycled after the map view is gone. drawUserMarker may have replaced
            // mPositionBitmap, and only the current bitmap is recycled here.
            mPositionBitmap.recycle();
        }
        if (mLbsBitmap != null) {
            mLbsBitmap.recycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, including a queued timeout, so none runs after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.destroyLocationClient();
    }

    @Override
    public void setPresenter(@NonNull LocationContract.Presenter presenter) {
        // checkNotNull throws on null. A presenter that is not a LocationPresenter fails the cast
        // with ClassCastException.
        this.mPresenter = (LocationPresenter) Preconditions.checkNotNull(presenter);
    }

    /**
     * Copies the asset into the app's files directory, replacing any earlier copy, and points the
     * map at that file. The style path is set after the try block whether or not the copy worked.
     */
    private void setMapCustomStyleFile(Context context) {
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            // The buffer is sized by available() and filled with a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            LogUtil.d("files", file.getAbsolutePath());
            // Deletes any existing file so that it holds only the current asset's bytes.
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
        mAMap.setCustomMapStylePath(filePath + "/" + styleName);
        mAMap.showMapText(true);

    }


    /**
     * 显示用户历史足迹
     */
    @Deprecated
    @Override
    public void showLocus(List<Locus> serverLocusList) {
        // An empty list leaves the map untouched. Otherwise the camera centers on the first point
        // at zoom 14, and each point gets its own marker.
        if (serverLocusList.size() == 0) {
            return;
        }
        // 地图中心显示第一个点
        Locus firstLocus = serverLocusList.get(0);
        setMapCamera(new LatLng(firstLocus.getLat(), firstLocus.getLon()), 14);

        for (Locus locus : serverLocusList) {
            addMark(locus);
        }
    }

    /**
     * 地图中心移动
     */
    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        // moveCamera jumps without animation.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 添加标记
     */
    @Deprecated
    private void addMark(Locus locus) {
        // Title is the point's formatted stamp. Every point uses the same type icon.
        String title = DateUtils.stamp2Time(locus.getStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        mAMap.addMarker(new MarkerOptions().
                icon(mLbsDescriptor).
                title(title).
                snippet(mStrLoadingLocation).
                position(latLng));
    }

    @Override
    public void drawUserMarker(LatLng position, int radius, String locationType, String address) {
        // Uses the current time as the location time when the caller has none.
        drawUserMarker(position, radius, locationType, DateUtils.getStampOfCurrentTime(), address);
    }

    /** Once the avatar has loaded, the marker icon is drawn again from its view, unless a newer view replaced it. */
    private Callback markerIconCallback(final View view) {
        markerHeadView = view;
        return new Callback() {
            @Override
            public void onSuccess() {
                if (view == markerHeadView && mMarker != null) {
                    // Runs after Picasso has set the image, so rendering the view at this point
                    // captures the real avatar instead of the placeholder.
                    mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                    mMarker.setIcon(mPositionDescriptor);
                }
            }

            @Override
            public void onError() {
            }
        };
    }

    /**
     * Shows the message panel, records both times, and renders an avatar view into the marker
     * icon. It then creates or updates the single marker and circle, sets the type icon, starts a
     * 200 m reverse geocode and fills the time label. The address text arrives later, in
     * onRegeocodeSearched.
     */
    @SuppressLint("NewApi")
    @Override
    public void drawUserMarker(LatLng position, int radius, String locationType, double locationMesTime, String address) {
        rl_location_msg.setVisibility(View.VISIBLE);
        rl_location_tint.setVisibility(View.GONE);
        this.locationType = locationType;
        getLocationTime = System.currentTimeMillis();
        locationTime = locationMesTime;
        String markTitle = "";
        // Example: type "GPS" gives the title "定位类型:GPS", a newline, then the formatted time. An
        // empty type gives only the time.
        if (TextUtils.isEmpty(locationType)) {
            markTitle = DateUtils.stamp2Time(locationTime);
        } else {
            markTitle = "定位类型:" + locationType + "\n" + DateUtils.stamp2Time(locationTime);
        }
        // Child marker: for each device row whose IMEI matches, the avatar URL comes from
        // mDeviceInfo while the sex comes from the row. "boy" selects the boy placeholder; any
        // other value selects the girl one.
        if (!isUserLocation) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                if (deviceInfo.getImei().equals(imei)) {
                    LogUtil.d("deviceInfo", "avator:" + deviceInfo.getAvator());
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
                    final ImageView iv_baby_header = (ImageView) view.findViewById(R.id.iv_baby_header);
                    boolean isBoy = "boy".equals(deviceInfo.getSex());
                    Picasso.with(context)
                            .load(mDeviceInfo.getAvator())
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(isBoy?R.drawable.icon_boy_head_portrait:R.drawable.icon_girl_head_portrait)
                            .error(isBoy?R.drawable.icon_boy_head_portrait:R.drawable.icon_girl_head_portrait)
                            .transform(new CircleTransform())
                            .into(iv_baby_header, markerIconCallback(view));

                    // The view is converted straight away, so the descriptor holds the placeholder
                    // until the Picasso callback swaps in the loaded avatar.
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
                    if (mPositionBitmap != null) {
                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                    }
                }
            }
        } else {
            // User marker: loads the account avatar from the data cache, using the adult
            // placeholder for both loading and error.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_baby_marker, null, false);
            final ImageView iv_baby_header = (ImageView) view.findViewById(R.id.iv_baby_header);
            Picasso.with(context).load(mDataCache.getUser().getAvator())
                    .placeholder(R.drawable.icon_adults_placeholder)
                    .error(R.drawable.icon_adults_placeholder)
                    .transform(new CircleTransform())
                    .into(iv_baby_header, markerIconCallback(view));
            mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
            if (mPositionBitmap != null) {
                mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            }
        }
        // The first call adds the marker. Later calls change icon, title, snippet and position in
        // place, so this path keeps exactly one location marker.
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().
                    icon(mPositionDescriptor).
                    title(markTitle).
                    snippet(mStrLoadingLocation).
                    position(position));
        } else {
            mMarker.setIcon(mPositionDescriptor);
            mMarker.setTitle(markTitle);
            mMarker.setSnippet(mStrLoadingLocation);
            mMarker.setPosition(position);
        }
        // Negative radii are clamped to 0; for example, -5 becomes a zero-radius circle.
        if (radius < 0) {
            radius = 0;
        }
        if (mCircle == null) {
            mCircle = mAMap.addCircle(new CircleOptions()
                    .center(position)
                    .radius(radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0));
        } else {
            mCircle.setCenter(position);
            mCircle.setRadius(radius);
        }
        // Only WIFI, GPS and LBS change the icon. Any other non-empty type keeps the previous icon
        // but still sets the text.
        if (!TextUtils.isEmpty(locationType)) {
            if (locationType.equals("WIFI")) {
                iv_location_type.setImageResource(R.drawable.icon_wifi);
            } else if (locationType.equals("GPS")) {
                iv_location_type.setImageResource(R.drawable.icon_positioning_g);
            } else if (locationType.equals("LBS")) {
                iv_location_type.setImageResource(R.drawable.icon_base_station);
            }
            tv_location_type.setText(locationType);
        } else {
            if (lastLocation) {
            }

        }
        // Searches within 200 m in AMap coordinates. The answer arrives asynchronously in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(position.latitude, position.longitude), 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);

        // Only the time label is set here; the address label waits for the geocode result.
        tv_location_time.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
        progressBar.setVisibility(View.GONE);
    }


    /**
     * 获取到电量信息
     */
    @Deprecated
    @Override
    public void getBatterySuccess(BatteryResponse batteryResponse) {
        // When max_level is 0, the percentage picks an icon band: 85 gives index 4, 50 gives index
        // 2, and exactly 20 gives index 0 because each test is strictly greater. Level 4 devices
        // index electrics by curr_level, and level 3 devices use new_electrics.
        float battery = batteryResponse.getBattery();
        int max_level = batteryResponse.getMax_level();
        int curr_level = batteryResponse.getCurr_level();

        if (iv_electric == null) {
            return;
        }

        if (max_level == 0) {
            if (battery > 80) {
                iv_electric.setImageResource(electrics[4]);
            } else if (battery > 60) {
                iv_electric.setImageResource(electrics[3]);
            } else if (battery > 40) {
                iv_electric.setImageResource(electrics[2]);
            } else if (battery > 20) {
                iv_electric.setImageResource(electrics[1]);
            } else {
                iv_electric.setImageResource(electrics[0]);
            }
        }
        if (max_level == 4) {
            iv_electric.setImageResource(electrics[curr_level]);
        } else if (max_level == 3) {
            iv_electric.setImageResource(new_electrics[curr_level]);
        }
        // The percentage is truncated to an int before formatting; for example, 67.8 shows as 67.
        tv_electric.setText(getString(R.string.module_location_electric, (int) battery) + "%");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDeviceLocationError() {
        tv_location_problem.setText("当前位置未知，请确保设备开机且能够联网，再点击定位按钮进行定位");
        progressBar.setVisibility(View.GONE);
        msgType = 2;
        tv_location_problem.setVisibility(View.GONE);
    }

    /**
     * Only a request that cleared lastLocation first gets the dialog and the 15 s timeout. The
     * silent last-location requests skip both.
     */
    @Override
    public void showLoading() {
        if (!lastLocation) {
            mHandler.postDelayed(runnable, 15 * 1000);
            loadingNow();
        }
    }

    public void loadingNow() {
        // Reuses the dialog unless the timeout runnable has dropped it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText(R.string.module_location_location_now);
        tv_location_problem.setText(R.string.module_location_location_now);
        tv_location_problem.setVisibility(View.GONE);
        loadingDialog.show();
    }

    @Override
    public void onLocationSuccess(String message) {
        //弹出定位动画
        showLoading();

    }

    /**
     * The exact timeout text from the presenter only changes the problem text. Other messages, but
     * only after a user-started device request, cancel the timeout and show the failure dialog at
     * most once until the next request. Loading is always dismissed afterwards. When lastLocation
     * is true, the tint panel replaces the message panel.
     */
    @Override
    public void showLoadingMsg(String msg) {
        LogUtil.d("Chenmsg", msg);

        if (msg.equals("请求超时，请稍后再试")) {
            tv_location_problem.setText("当前位置未知，请确保设备开机且能够联网，再点击定位按钮进行定位");
        } else {
            if (beginLocation) {
                //定位失败 再结束动画
                mHandler.removeCallbacks(runnable);
                String err2 = "定位失败,当前手表可能关机、欠费、或处于弱信号环境";
                if (!isFirstShow) {
                    DialogUtils.showTextDialog(activity, err2);
                    isFirstShow = true;
                }
                msgType = 2;
            }
        }
        dismissLoding();
        if (lastLocation) {
            rl_location_tint.setVisibility(View.VISIBLE);
            rl_location_msg.setVisibility(View.GONE);
        }
        tv_location_problem.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoding() {
        progressBar.setVisibility(View.GONE);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @SuppressLint("NewApi")
    @Override
    public void setBattery(int max_battery, int max_level, int curr_level) {
        // Shows the data panel and then delegates the icon choice to getBatterys.
        rl_location_data.setVisibility(View.VISIBLE);
        getBatterys(max_battery, max_level, curr_level);

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        mMarker = marker;
        LatLng latLng = marker.getPosition();
        if (!isSubLocation) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }


        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Clicking an info window only hides it.
        marker.hideInfoWindow();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null
                    && !isUserLocation
            ) {

                mMarker.getTitle();
                if (TextUtils.isEmpty(locationType)) {
                    int maptype = mAMap.getMapType();
                    if (maptype == AMap.MAP_TYPE_NORMAL) {
                        iv_location_type.setImageResource(R.drawable.icon_positioning_g);
                    } else if (maptype == 5) {
                        iv_location_type.setImageResource(R.drawable.icon_wifi);
                    } else {
                        iv_location_type.setImageResource(R.drawable.icon_base_station);
                    }
                }

                String addStr = result.getRegeocodeAddress().getFormatAddress();
                tv_loaction_msg.setText(addStr);
                tv_location_time.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));


            }
        } else if (rCode == 1804) {
            if (!isUserLocation) {
                msgType = 2;
            }
        } else if (rCode == 1802) {
            if (!isUserLocation) {

                msgType = 2;
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }



    @OnClick(R.id.card_radius)
    void jump2RailsList() {
        // Passes the presenter's IMEI under INTENT_IMEI, as jump2LocusList does.
        Intent intent = new Intent(getContext(), ChildWatchActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    @OnClick(R.id.card_history)
    void jump2LocusList() {
        Intent intent = new Intent(getContext(), LocusListActivity.class);
        intent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(intent);
    }

    @Deprecated
    @OnClick(R.id.tv_iv_device_location)
    void getDeviceLocation() {
        // lastLocation is not cleared here, so the dialog shows only if an earlier request already
        // cleared it.
        showLoading();
        isSubLocation = true;
        beginLocation = true;
        mPresenter.getDeviceLocation();

    }

    @OnClick(R.id.iv_location_add)
    void setLocationGradeAdd() {
        // Steps one level from the live camera zoom; for example, 15.0 becomes 16.0. At or above
        // the cached maximum, a toast is shown instead.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < maxZoomLevel) {
            currentZoom += 1f;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最高等级");
        }

    }

    @OnClick(R.id.iv_location_subtract)
    void setLocationGradeReduction() {

        // Steps one level down; for example, 15.0 becomes 14.0. At or below the cached minimum, a
        // toast is shown instead.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom > minZoomLevel) {
            currentZoom -= 1f;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最小等级");
        }

    }


    @OnClick(R.id.iv_chuild_location)
    void getChuildLocation() {
        // Same sequence as getChildLocation, for the other child-location button.
        lastLocation = false;
        showLoading();
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;
        mPresenter.getDeviceLocation();

    }

    @OnClick(R.id.card_location)
    void getChildLocation() {
        // Cleared before showLoading checks it. Callbacks from this request see
        // it as false.
        lastLocation = false;
        showLoading();
        // Re-arms the once-only failure dialog, selects the child avatar, and allows
        // showLoadingMsg to treat a failure as a user-started request.
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;
        mPresenter.getDeviceLocation();
    }


    @OnClick(R.id.iv_user_location)
    void getUserLocation() {
        // Unlike the child buttons, this leaves lastLocation alone, so showLoading shows a dialog
        // only if lastLocation is already false.
        showLoading();
        isUserLocation = true;
        mPresenter.getUserLocation();

    }

    /**
     * 蓝字标题
     */
    @Deprecated
    private SpannableString getSpannableString(String cont) {
        // The color span starts at the end of cont, so it covers the space and the time. For
        // example, with cont "ab", characters from index 2 to the end are blue.
        String markTitle = cont + " " + DateUtils.getNewLocationMsgCenterTime(locationTime);
        SpannableString ss = new SpannableString(markTitle);// 定义需要成不同颜色的文本
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#009dff")), cont.length(),
                ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置指定位置文字的前景色
        return ss;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent mqttEvent) {
        // Set before the type filter, so any MqttEvent stops marker clicks from starting a reverse
        // geocode.
        isSubLocation = true;
        if (!"deviceNowLocation".equals(mqttEvent.getType())) {
            return;
        }
        // Only a current-location event for the tracked IMEI is drawn. It stops loading and the
        // timeout, centers at zoom 14, draws with the event's radius, type and address, then
        // requests the last location again.
        if (imei.equals(mqttEvent.getImei())) {
            dismissLoding();
            mHandler.removeCallbacks(runnable);
            LatLng latLng = new LatLng(mqttEvent.getLat(), mqttEvent.getLon());
            setMapCamera(latLng, 14);
            drawUserMarker(latLng, mqttEvent.getRadius(), mqttEvent.getLoc_type(), mqttEvent.getAddress());
            mPresenter.getLastLocation2();
            msgType = 1;
        }
        // Reset for every deviceNowLocation event, whichever device it came from.
        isUserLocation = false;
        tv_location_problem.setVisibility(View.GONE);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage) {
        // Removes the reset device from the list and the database. The title then uses the last
        // remaining entry, when one is left.
        isUserLocation = false;
        DeviceInfo deviceInfo = null;
        // deviceInfo ends as the last matching row, or null when no row matched. That value is
        // what gets deleted from the database.
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getImei().equals(resetMessage.getmImei())) {
                deviceInfo = deviceInfos.get(i);
                deviceInfos.remove(i);
            }
        }
        mGreenDaoManager.getSession().getDeviceInfoDao().delete(deviceInfo);
        if (!deviceInfos.isEmpty()) {
            // The title is the last remaining device's name plus "的定位". refresh then sets
            // tv_device to the cached device's name once it gets past its early returns.
            tv_device.setText(deviceInfos.get(deviceInfos.size() - 1).getName() + "的定位");
        }
        refresh();
    }


    public void setIsSubLocation(boolean isSubLocation) {
        // Lets the host decide whether marker clicks should start a reverse geocode.
        this.isSubLocation = isSubLocation;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceHeader(ChangeBindDeviceEvent changeBindDeviceEvent) {
        // On a device change, it reloads the row keyed by the cached IMEI and stores it in the
        // cache. It does not redraw; the next refresh picks up the change.
        if (changeBindDeviceEvent.isChange()) {
            //设备切换后，更新dataCache
            DeviceInfo deviceInfo = (DeviceInfo) mGreenDaoManager.getSession().getDeviceInfoDao().load(mDataCache.getDevice().getImei());
            if (deviceInfo != null) {
                mDataCache.updateDevice(deviceInfo);
            }
        }

    }


    /**
     * When max_level is 0, the value picks a band: 85 gives index 4, 50 gives index 2, 10 gives
     * index 1, and 0 or less gives the empty icon. Level 4 indexes electrics4 by currLevel, and
     * level 3 indexes electrics3. The label shows the raw value followed by "%".
     */
    private void getBatterys(int battery, int max_level, int currLevel) {
        if (ivLocationBattery == null) {
            return;
        }
        if (max_level == 0) {
            if (battery > 80) {
                ivLocationBattery.setImageResource(electrics4[4]);
            } else if (battery > 60) {
                ivLocationBattery.setImageResource(electrics4[3]);
            } else if (battery > 40) {
                ivLocationBattery.setImageResource(electrics4[2]);
            } else if (battery > 0) {
                ivLocationBattery.setImageResource(electrics4[1]);
            } else {
                ivLocationBattery.setImageResource(electrics4[0]);
            }
        }
        if (max_level == 4) {
            ivLocationBattery.setImageResource(electrics4[currLevel]);
        } else if (max_level == 3) {
            ivLocationBattery.setImageResource(electrics3[currLevel]);
        }
        tvLocationBattery.setText(battery + "%");

    }
}
