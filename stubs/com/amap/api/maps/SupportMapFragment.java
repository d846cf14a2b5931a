/*
 * Stand-in for AMap's SupportMapFragment (a support Fragment declared in layouts with
 * android:name): its view is the stand-in map view; its map exists from construction on.
 */
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextureMapView(inflater.getContext(), map);
    }

    public AMap getMap() {
        return map;
    }
}
