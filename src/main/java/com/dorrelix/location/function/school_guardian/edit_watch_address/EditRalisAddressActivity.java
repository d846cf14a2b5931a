/*
 * Lets the user pick the centre point and radius of a circular area on an AMap map, then returns
 * it to the caller as a ChooseAddress extra named "choose_address". The working record is adMsg, a
 * HistoryRemark. It is seeded from an incoming Rails (editing an existing area) or ChooseAddress
 * extra. After that it is updated by a map long-press followed by an asynchronous reverse geocode,
 * by a result from EditSearchActivity, or by the seek bar, whose progress plus minRadius gives the
 * radius. A single marker and circle are created on first use and then moved. The title bar's
 * right button runs saveFinal, which validates adMsg before finishing with RESULT_OK.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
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
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.school_guardian.search.EditSearchActivity;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Acts as its own title bar, focus, seek bar, geocode and map long-press listener, so every user
 * input and the reverse-geocode result arrive as callbacks on this one instance and share its
 * fields.
 */
public class EditRalisAddressActivity extends BaseActivity implements EditRalisAdContract.EaDView, TitlebarView.BtnClickListener, View.OnFocusChangeListener, SeekBar.OnSeekBarChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLongClickListener {

    @BindView(R2.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R2.id.mapView)
    TextureMapView mapView;
    @BindView(R2.id.iv_add_zoom)
    ImageView ivAddZoom;
    @BindView(R2.id.iv_subtract_zoom)
    ImageView ivSubtractZoom;
    @BindView(R2.id.ll_radius_seek)
    LinearLayout lLRaduisSeek;
    @BindView(R2.id.tv_show_radius)
    TextView tvShowRadius;
    @BindView(R2.id.seek_bar)
    SeekBar seekBar;
    @BindView(R2.id.ll_control_map)
    LinearLayout controlMapLL;
    @BindView(R2.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;


    /**
     * Created in initGMap with this activity as listener, so results arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Non-null when an existing area is being edited; initStatus checks it before chooseAddress,
     * so it wins if both extras are present.
     */
    private Rails rails;
    private ChooseAddress chooseAddress;
    private AMap aMap;
    /**
     * Holds the point, address and radius that saveFinal will return; it is created in initStatus
     * and may be replaced wholesale by a search result in onActivityResult.
     */
    private HistoryRemark adMsg;
    @Inject
    EditRalisAdPresenter editRalisAdPresenter;

    @Inject
    DataCache dataCache;

    @Inject
    GreenDaoManager greenDaoManager;


    //地图层级
    private float currentZoom;
    private float maxZoomLevel;
    private float minZoomLevel;


    private Marker marker = null;
    private MarkerOptions markerOptions;
    private Circle circle = null;
    private CircleOptions circleOptions;
    /**
     * Offset between seek bar progress and radius in metres: radius = 300 + progress, so progress
     * 200 gives 500 m.
     */
    private int minRadius = 300;
    private int showProgressRadius = 0;
    /**
     * Current radius in metres, used to draw the circle and copied into adMsg whenever the point
     * changes.
     */
    private int returnRadius = 0;//中心半径


    /***请求码***/
    public static final int SEARCH_ADDRESS = 1311;


    /**
     * Empty because the presenter is supplied through Dagger field injection in onCreate rather
     * than through this callback.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ralis_address);
        ButterKnife.bind(this);
        // The map view must receive onCreate before initGMap calls getMap on it.
        mapView.onCreate(savedInstanceState);

        // Injection has to finish before initView, because initStatus reads dataCache and calls
        // editRalisAdPresenter.
        DaggerEditRalisAdComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .editRalisModule(new EditRalisModule(this))
                .locationNetModule(new LocationNetModule())
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // Registered before initStatus, so the setProgress calls there can also fire
        // onProgressChanged; those calls come after adMsg is created, so that callback never sees
        // a null record.
        seekBar.setOnSeekBarChangeListener(this);
        clearEditText.setOnFocusChangeListener(this);
        rails = getIntent().getParcelableExtra("query_radils");//半径关联地址实体
        chooseAddress = getIntent().getParcelableExtra("query_history");


        // initTitleBar sets the right button to "添加"; initStatus may then replace it with "保存"
        // when editing.
        initTitleBar();
        initView();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initView() {


        // Must run before initStatus, which moves the camera and draws on aMap.
        initGMap();
        initStatus();
    }

    private void initStatus() {
        // Created before any seekBar.setProgress call, because onProgressChanged writes the radius
        // into it.
        adMsg = new HistoryRemark();//对添加的数据进行保存
        if (rails != null) {
            returnRadius = rails.getRadius();//初始化中心半径
            adMsg.setLat(rails.getLat().floatValue());
            adMsg.setLog(rails.getLon().floatValue());
            adMsg.setUserId(dataCache.getUser().getOpenid());
            adMsg.setAddress(rails.getAddress());
            adMsg.setRadius(rails.getRadius());

            clearEditText.setText(rails.getAddress());
            // Converts the stored radius back to a progress value, e.g. a radius of 800 m gives
            // progress 500.
            showProgressRadius = rails.getRadius() - minRadius;
            LogUtil.d("showProgressRadius", "showProgressRadius");
            LatLng latLng = new LatLng(rails.getLat().floatValue(), rails.getLon().floatValue());
            seekBar.setProgress(showProgressRadius);
            titlebarView.setRightBtnText(true, "保存");
            aMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, 14));
            addOrChangeMarker(latLng, 14, rails.getRadius());//添加初始标记点
            addOrChangeCircle(latLng, 14, rails.getRadius());//添加初始范围

        } else {
            // Only a new area, not an edit, starts the presenter.
            editRalisAdPresenter.start();

            titlebarView.setRightBtnText(true, "添加");
            if (chooseAddress == null) {
                //没有选择地址的时候
                clearEditText.setText("");
                // Default progress 200 gives a 500 m radius. adMsg has no address or coordinates
                // yet, so onProgressChanged returns early and nothing is drawn until the user
                // long-presses or searches.
                seekBar.setProgress(200);
                returnRadius = minRadius + 200;
                adMsg.setRadius(returnRadius);
                ToastUtil.toastShort("请长按地图选择地址");
            } else {
                //有选择地址的时候
                clearEditText.setText(chooseAddress.getAddress());
                // Same mapping as the edit branch: the progress is the stored radius minus 300,
                // truncated to int.
                seekBar.setProgress((int) (chooseAddress.getRadius() - minRadius));
                returnRadius = (int) chooseAddress.getRadius();
                adMsg.setAddress(chooseAddress.getAddress());
                adMsg.setLat(chooseAddress.getLat());
                adMsg.setLog(chooseAddress.getLog());
                adMsg.setRadius(chooseAddress.getRadius());
                returnRadius = (int) chooseAddress.getRadius();
                LatLng latLng = new LatLng(adMsg.getLat(), adMsg.getLog());
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(latLng, 14));
                addOrChangeMarker(latLng, 14, returnRadius);
                addOrChangeCircle(latLng, 14, returnRadius);
            }

        }
    }

    private void initGMap() {
        if (aMap == null) {
            // getMap is fetched only once; later calls reuse the cached instance.
            aMap = mapView.getMap();
        }
        aMap.setMyLocationEnabled(false);//去掉定位
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮
        aMap.showIndoorMap(true);//是否展示室内地图
        aMap.setOnMapLongClickListener(this);
        maxZoomLevel = aMap.getMaxZoomLevel();
        minZoomLevel = aMap.getMinZoomLevel();
        // Reverse geocoding for long-pressed points goes through this instance.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }


    /**
     * 标题栏初始化
     */
    private void initTitleBar() {
        titlebarView.setTitle("地址");
        titlebarView.setRightBtnText(true, "添加");
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Saving is the only action of the right button; validation and the result intent are
        // built in saveFinal.
        saveFinal();
    }

    @Override
    public void showToast(int id) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //搜索
        if (v.getId() == R.id.cet_search_address && hasFocus) {
            // Gaining focus on the search field opens the search screen, seeded with the field's
            // current text, and expects a result under SEARCH_ADDRESS.
            Intent intent = new Intent(EditRalisAddressActivity.this, EditSearchActivity.class);
            String searchKey = "";
            searchKey = (clearEditText.getText().toString() == null || "".equals(clearEditText.getText().toString())) ? "" : clearEditText.getText().toString();
            intent.putExtra("search_ad", searchKey);
            startActivityForResult(intent, SEARCH_ADDRESS);
            // Dropping focus right away lets a later tap focus the field again and fire this
            // callback once more; without it the field would keep focus and a second tap would not
            // reopen the search.
            clearEditText.clearFocus();
        }
    }

    @OnClick(R2.id.iv_add_zoom)
    void setLocationGradeAdd() {
        // Zoom steps are taken from the camera's current zoom rather than a stored value, so
        // pinch-zooming in between is respected; stepping in happens only while the zoom is below
        // 20.
        currentZoom = aMap.getCameraPosition().zoom;
        if (currentZoom < 20.0f) {
            currentZoom += 1.0f;
            CameraUpdate update = CameraUpdateFactory.zoomTo(currentZoom);
            aMap.moveCamera(update);

        } else {
            ToastUtil.toastShort("当前显示已是最高等级");
        }
    }

    @OnClick(R2.id.iv_subtract_zoom)
    void setLocationGradeReduction() {
        // Mirror of zooming in: steps out one level only while the current zoom is above 3.
        currentZoom = aMap.getCameraPosition().zoom;
        if (currentZoom > 3.0f) {
            currentZoom -= 1.0f;
            CameraUpdate update = CameraUpdateFactory.zoomTo(currentZoom);
            aMap.moveCamera(update);
        } else {
            ToastUtil.toastShort("当前显示已是最小等级");
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void checkLocationPermission() {
        //第一步检测读写权限；
        //第二步检查定位权限；
        RxPermissions rxPermissions = new RxPermissions(this);
        // The storage request's outcome is ignored by flatMap, which always goes on to request
        // coarse location. Only the location answer decides between starting location and showing
        // the dialog.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return new RxPermissions(EditRalisAddressActivity.this).request(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    editRalisAdPresenter.startMobileLocation();

                } else {
                    // Shown when location is denied. The key listener consumes Back, so the dialog
                    // cannot be dismissed with the Back key.
                    DialogUtils.permissionDialog(EditRalisAddressActivity.this, "提示", "如果要使用定位功能，请点击“确定”-“权限”打开所需权限。").show()
                            .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                }
            }
        });

    }

    @Override
    public void setMapCamera(LatLng latLng, float zoomLevel) {
        // Called through the view contract, which lets the presenter position the camera.
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, zoomLevel));
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    /**
     * Runs after the asynchronous query started in onMapLongClick. On success the address text,
     * and the coordinates taken from the query's own point (the long-pressed position), are
     * written into adMsg together with the current radius.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int status) {
        //地图反查
        if (status == AMapException.CODE_AMAP_SUCCESS) {

            RegeocodeAddress regeocodeAddress = regeocodeResult
                    .getRegeocodeAddress();
            clearEditText.setText(regeocodeAddress.getFormatAddress());
            //保存数据
            adMsg.setLog(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            adMsg.setLat(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            adMsg.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            adMsg.setRadius(returnRadius);
        } else {
            // On failure adMsg keeps whatever point and address it had before.
            ToastUtil.toastShort("获取地址失败");
        }
    }


    @Override
    public void onMapLongClick(LatLng latLng) {
        //生成标记点

        addOrChangeMarker(latLng, 14, returnRadius);
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, 14));
        addOrChangeCircle(latLng, 14, returnRadius);
        //精确地址获取
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks for an address within 1000 m of the point, with the point given in AMap
        // coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);

        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Runs for both user drags and programmatic setProgress, because the fromUser flag is not
        // checked. Progress 450 gives returnRadius 750 and the label "750米".
        showProgressRadius = i;
        returnRadius = minRadius + showProgressRadius;
        adMsg.setRadius(returnRadius);
        LogUtil.d("Radius", "defaultRadius:" + showProgressRadius);
        tvShowRadius.setText((showProgressRadius + minRadius) + "米");
        LatLng latLng = new LatLng(adMsg.getLat(), adMsg.getLog());
        //重新给范围，返回中心半径，标记起点
        //没找到地址的时候，不做圈子变化
        if (adMsg.getAddress() == null || "".equals(adMsg.getAddress()) ||
                adMsg.getLog() == 0 || adMsg.getLat() == 0) {
            return;
        }

        // Redraws around adMsg's point rather than the marker's position.
        addOrChangeMarker(latLng, 14, returnRadius);
        aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(latLng, 14));
        addOrChangeCircle(latLng, 14, returnRadius);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * The marker is created on the first call and only repositioned afterwards, so the map never
     * holds more than one marker from this method.
     */
    void addOrChangeMarker(LatLng latLng, float zoomLevel, double radius) {
        if (aMap != null) {
            if (marker == null) {
                //生成图层
                markerOptions = new MarkerOptions().position(latLng)
                        .draggable(false)//是否可拖动
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.module_location_position_gps));
                marker = aMap.addMarker(markerOptions);
            } else {
                //改变位置
                marker.setPosition(latLng);
            }

        }
    }

    //绘制圈子
    void addOrChangeCircle(LatLng latLng, float zoomLevel, double radius) {

        // Created once and then moved and resized on later calls. A radius of 0 is drawn as 500 m,
        // though the stored radius is not changed.
        if (circle == null) {
            circleOptions = new CircleOptions().center(latLng)
                    .radius(radius == 0 ? 500 : radius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0);
            circle = aMap.addCircle(circleOptions);

        } else {
            circle.setCenter(latLng);
            circle.setRadius(radius == 0 ? 500 : radius);
        }
    }


    /**
     * 保存，返回
     */
    private void saveFinal() {
        // Two guards come before validation: empty search text and a missing adMsg both abort with
        // the same prompt, and nothing is returned to the caller.
        Intent intent = new Intent();
        if (clearEditText.getText().toString().equals("")) {
            ToastUtil.toastShort("请长按地图选择地址");
            return;
        }
        if (adMsg == null) {
            ToastUtil.toastShort("请长按地图选择地址");
            return;
        }
        // A fresh ChooseAddress is built from adMsg, so the one received in the extras is not
        // modified.
        chooseAddress = new ChooseAddress();

        if (checkValues(adMsg)) {
            chooseAddress.setRadius(adMsg.getRadius());
            chooseAddress.setLat(adMsg.getLat());
            chooseAddress.setLog(adMsg.getLog());
            chooseAddress.setAddress(adMsg.getAddress());
            intent.putExtra("choose_address", chooseAddress);
            // The result is delivered only when checkValues passes; otherwise the activity stays
            // open after showing a toast.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 判断数据合法
     *
     * @param adMsg
     * @return
     */
    private boolean checkValues(HistoryRemark adMsg) {
        //添加的时候（有地址、经纬度、半径大于等于300,小于等于1000）
        if (adMsg.getAddress() != null && !"".equals(adMsg.getAddress())
                && adMsg.getRadius() >= 300 && adMsg.getRadius() <= 1000
                && adMsg.getLat() != 0 && adMsg.getLog() != 0) {
            // Valid only with a non-empty address, radius from 300 to 1000 m inclusive, and
            // non-zero latitude and longitude. For example, 1000 m passes and 1001 m fails.
            return true;
        }
        //无法添加，给出提示
        if (adMsg.getAddress() == null || "".equals(adMsg.getAddress())) {
            // When invalid, the checks run in the order address, coordinates, radius, and only the
            // first failure is reported.
            ToastUtil.toastShort("请先确定详细地址");
            return false;
        } else {
            //有地址
            if (adMsg.getLat() == 0 || adMsg.getLog() == 0) {
                ToastUtil.toastShort("请先确定经纬信息");
                return false;
            } else {
                //经纬度 正常，半径错误
                if (adMsg.getRadius() < 300 || adMsg.getRadius() > 1000) {
                    ToastUtil.toastShort("安全区域范围需为300-1000米");
                    LogUtil.d("RailsRadius", adMsg.getRadius() + "米");
                    return false;
                } else {
                    return true;
                }

            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches leave the current state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_ADDRESS:
                    if (data != null) {
                        //给实体类赋值、将中心点给 图例范围标记
                        HistoryRemark tempRemark = data.getParcelableExtra("search_address");
                        if (tempRemark != null) {
                            //给实体类赋值
                            adMsg = tempRemark;
                        }
                        adMsg.setRadius(returnRadius);
                        clearEditText.setText(adMsg.getAddress());
                        //给圆范围、标记初始值
                        aMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(adMsg.getLat(), adMsg.getLog()), 14));

                        // The circle and marker follow the searched point, using the radius just
                        // copied from returnRadius.
                        addOrChangeCircle(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());
                        addOrChangeMarker(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());

                    }
                    break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has its own lifecycle and must be forwarded resume, pause and destroy
        // alongside the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Copies the asset "style.data" into the app's files directory, replacing any existing copy,
     * and then points the map at that file. The whole asset is read into one buffer sized by
     * available(), and both streams are closed in the finally block.
     */
    private void setMapCustomStyleFile(Context context) {

        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open("style.data");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/style.data");
            LogUtil.d("files", file.getAbsolutePath());
            if (file.exists()
                    ) {
                file.delete();
            }

            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after the finally block, so the style path is set whether or not the copy
        // succeeded.
        aMap.setCustomMapStylePath(filePath + "/style.data");
        aMap.showMapText(true);
    }


}
