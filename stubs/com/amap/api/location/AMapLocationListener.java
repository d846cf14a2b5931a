/* Stand-in for AMap's AMapLocationListener: receives each fix of the phone's position. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
