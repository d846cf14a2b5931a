/*
 * Map screen fragment that finds a child SupportMapFragment in its layout, caches its AMap, and
 * draws the watch position when refresh is called: a marker with a jump animation plus a
 * translucent circle. Map lookup is tried in onCreate and onResume but only works once the child
 * fragment exists. The zoom, indoor-map and control settings in onViewCreated apply only if aMap
 * was already found. refresh reads the map from the child fragment again before drawing, so it
 * does not rely on the earlier setup.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.midezo.adddevice.utils.DisplayUtil;
import com.lorvirio.watch.R;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseFragment;

/**
 * Hosts the child SupportMapFragment with id fl_home_view. newInstance hands out one static
 * instance, created on first call and returned on later calls until it is destroyed.
 */
public class HomeMapFragment extends BaseFragment{
    /**
     * The child map fragment last found by refresh. It stays null until refresh runs.
     */
    SupportMapFragment mapFragment;
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Shared instance handed out by newInstance and cleared in onDestroy.
     */
    private static HomeMapFragment homeMapFragment;
    private Activity activity;

    public HomeMapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before createView inflates the layout, so the child map fragment may not be
        // found yet and aMap can stay null. onResume tries again.
        setUpMapIfNeeded();
    }
    public static HomeMapFragment newInstance(){

        if(homeMapFragment==null){
            homeMapFragment=new HomeMapFragment();
        }
        return homeMapFragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once the view exists the lookup can succeed. After aMap is set this does nothing.
        setUpMapIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points to this fragment, so destroying
        // another instance leaves the shared one in place.
        if (homeMapFragment == this) {
            homeMapFragment = null;
        }
    }
    /**
     * Resolves aMap from the child map fragment only while aMap is null. If the child is missing
     * nothing changes, so callers must accept a null aMap.
     */
    private void setUpMapIfNeeded() {
        /**
         * 使用FragmentManager中的方法获取MapFragment对象
         */
        /**
         * aMap 地图初始化，防止地图多次实例化浪费内存
         */

            if (aMap == null) {
                SupportMapFragment fragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.fl_home_view);
                if (fragment != null) {
                    aMap=fragment.getMap();
                }
            }

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These settings apply only if aMap was already resolved by the earlier setup call.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            /**
             * 设置缩放等级为17
             */
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

            aMap.showIndoorMap(true);
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoPosition(5);
        }

    }
    /**
     * Each call adds another marker and circle to the map. It needs a non-null aMap, which refresh
     * checks before calling.
     */
    public void setLocation(LatLng latLng,DataCache mdataCache){

        Log.d("deviceMsgResponse","移动相机 绘点");
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_positioning_head));
        markerOptions.position(new LatLng(latLng.longitude,latLng.latitude));
        // The returned marker goes straight to startJumpAnimation, which logs an error and skips
        // the animation if it is null.
        Marker screenMarker = aMap.addMarker(markerOptions);
        startJumpAnimation(screenMarker);
        // The circle shares the marker's center and has a radius of 200, with matching fill and
        // stroke colors.
        aMap.addCircle(new CircleOptions().center(new LatLng(latLng.longitude,latLng.latitude)).
                radius(200).fillColor(Color.argb(50, 255, 130, 1)).
                strokeColor(Color.argb(50, 255, 130, 1)).
                strokeWidth(1));


    }
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homemodule, container, false);
        return view;
    }
    /**
     * Moves the marker toward a point above it on screen and back again over 600 ms. A null marker
     * is only logged.
     */
    public void startJumpAnimation(final Marker marker) {
        if (marker != null ) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            // The position is converted to screen pixels so the offset is in screen space.
            // Subtracting from y moves the target up, and the point is then mapped back to a
            // LatLng.
            Point point =  aMap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dip2px(getContext(), 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟跳起落下的效果
                    float t = input;
                    // This returns the fraction of the way to the target. The first half is a
                    // parabola rising from 0 to 0.5 (input 0.25 gives 0.5 - 2*0.0625 = 0.375). The
                    // second half falls along an arc back to 0 (input 0.75 gives 0.5 -
                    // sqrt(0.25*0.75) ≈ 0.067, input 1 gives 0.5 - 0.5 = 0). So the marker rises
                    // about halfway to the target and lands where it started.
                    if (input <= 0.5) {
                        t= (float) ((0.5 - 2 * (0.5 - input) * (0.5 - input)));
                    }
                    else {
                        t=   (float) (0.5 - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                    return t;

                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();

        } else {
            // A null marker means nothing was added to the map, so the animation is skipped.
            Log.e("amap","screenMarker is null");
        }
    }
    /**
     * Entry point for a new position. It looks up the child map fragment and AMap on each call,
     * returns quietly if the child is not there yet, and draws only when getMap returns a map.
     */
    public void refresh(LatLng latLng,DataCache mdataCache){

        Log.d("Txlocation",latLng.longitude+"，"+latLng.latitude);
        // Both mapFragment and aMap are overwritten here, so a later setUpMapIfNeeded finds the
        // map already set.
        mapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.fl_home_view));
        if (mapFragment == null) {
            return;
        }
        aMap = mapFragment.getMap();
        if(aMap!=null){
            setLocation(latLng,mdataCache);

        }

    }
}
