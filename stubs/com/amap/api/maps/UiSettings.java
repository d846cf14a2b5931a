/* Stand-in for AMap's UiSettings: the stand-in map view draws no zoom controls and no logo. */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
