package com.dorrelix.location.function.locus;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.DateUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * One day's track: the day's points in time order, one at a time on the map with its position type,
 * address and time. Play steps through them once a second; zoom in and out work as on the location
 * page.
 */
public class LocusFragment extends BaseFragment implements LocusContract.View {
    private static final long STEP = 1000;

    TextView tvPointLocalMsg;
    ImageView ivPointLocalType;
    ImageView ivPlay;
    TextView tvPlay;
    RelativeLayout rlPlayPath;
    CardView cardPlayHistory;
    ImageView ivHistoryPlay;
    TextView tvLocus;
    String mStrLoadingLocation;

    @Inject
    LocusPresenter mPresenter;

    private AMap mAMap;
    private Marker mMarker;
    private final List<Locus> mPoints = new ArrayList<>();
    private int mIndex;
    private boolean mPlaying;
    private final Handler mHandler = new Handler();
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            showPoint(mIndex + 1);
            if (mIndex < mPoints.size() - 1) {
                mHandler.postDelayed(this, STEP);
            } else {
                setPlaying(false);
            }
        }
    };

    public static LocusFragment newInstance(Amount amount) {
        Bundle args = new Bundle();
        args.putParcelable("amount", amount);
        LocusFragment fragment = new LocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerLocusComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locusPresenterModule(new LocusPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        mPresenter.setAmount((Amount) getArguments().getParcelable("amount"));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_locus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.locus_map)).getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mPresenter.start();
    }

    @Override
    public void setPresenter(LocusContract.Presenter presenter) {
        mPresenter = (LocusPresenter) presenter;
    }

    @Override
    public void showLocus(List<Locus> locusList) {
        mPoints.clear();
        mPoints.addAll(locusList);
        Collections.sort(mPoints, new Comparator<Locus>() {
            @Override
            public int compare(Locus a, Locus b) {
                return Double.compare(a.getStamp(), b.getStamp());
            }
        });
        if (!mPoints.isEmpty()) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position(mPoints.get(0)), 16));
            showPoint(0);
        }
    }

    /** Shows the i-th point of the day: marker, camera, type icon and text, address and time. */
    private void showPoint(int i) {
        mIndex = i;
        Locus locus = mPoints.get(i);
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(position(locus)).snippet(mStrLoadingLocation)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.module_location_position_gps)));
        } else {
            mMarker.setPosition(position(locus));
        }
        mMarker.setTitle(DateUtils.stamp2Time(locus.getStamp()));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position(locus), mAMap.getCameraPosition().zoom));
        String type = locus.getLocationType() == null ? "" : locus.getLocationType();
        ivPointLocalType.setImageResource("WIFI".equals(type) ? R.drawable.icon_wifi
                : "GPS".equals(type) ? R.drawable.icon_positioning_g : R.drawable.icon_base_station);
        tvLocus.setText(type);
        tvPointLocalMsg.setText(DateUtils.getHourAndTime(locus.getStamp()) + " " + (locus.getAddress() == null ? "" : locus.getAddress()));
    }

    private static LatLng position(Locus locus) {
        return new LatLng(locus.getLat(), locus.getLon());
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        tvPlay.setText(playing ? R.string.module_location_locus_pause : R.string.module_location_locus_play);
        if (!playing) {
            mHandler.removeCallbacks(mStep);
        }
    }

    /** Play from the shown point (from the first once the last was reached), or pause. */
    void onClick(View view) {
        if (mPoints.isEmpty()) {
            return;
        }
        if (mPlaying) {
            setPlaying(false);
            return;
        }
        if (mIndex >= mPoints.size() - 1) {
            showPoint(0);
        }
        setPlaying(true);
        mHandler.postDelayed(mStep, STEP);
    }

    void onPlayClick(View view) {
        onClick(view);
    }

    void setLocationGradeAdd() {
        float zoom = mAMap.getCameraPosition().zoom;
        if (zoom < mAMap.getMaxZoomLevel()) {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom + 1));
        }
    }

    void setLocationGradeReduction() {
        float zoom = mAMap.getCameraPosition().zoom;
        if (zoom > mAMap.getMinZoomLevel()) {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom - 1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacks(mStep);
        mMarker = null;
    }
}
