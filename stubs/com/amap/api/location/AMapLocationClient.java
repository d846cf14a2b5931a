/*
 * Stand-in for AMap's AMapLocationClient (it needs the phone's GPS and AMap's servers, out of reach
 * here): the phone's position is the setting (system property) POSITION, "lat,lon[,accuracy]".
 * Each start delivers one fix on the main thread, or error 12 while the setting is empty; without
 * once-only mode the fix repeats every 2 s until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

public class AMapLocationClient {
    /** The setting that holds the phone's position. */
    public static final String POSITION = "amap.position";
    private static final int NO_POSITION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (!option.onceLocation) {
                handler.postDelayed(this, 2000);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String setting = System.getProperty(POSITION, "").trim();
        if (setting.isEmpty()) {
            return new AMapLocation(NO_POSITION, 0, 0, 0, null);
        }
        String[] parts = setting.split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lon = Double.parseDouble(parts[1].trim());
        float accuracy = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 30f;
        String city = option.needAddress ? LocalPlaces.nearest(lat, lon).city : null;
        return new AMapLocation(0, lat, lon, accuracy, city);
    }
}
