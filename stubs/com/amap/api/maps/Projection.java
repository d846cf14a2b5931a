/*
 * Stand-in for AMap's Projection: screen pixels of the map view against positions, in Web Mercator
 * with 256-pixel tiles and the camera's target in the middle of the view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double centerX, centerY, scale;
    private final int width, height;

    Projection(LatLng target, float zoom, int width, int height) {
        scale = 256 * Math.pow(2, zoom);
        centerX = x(target.longitude);
        centerY = y(target.latitude);
        this.width = width;
        this.height = height;
    }

    private double x(double lon) {
        return (lon + 180) / 360 * scale;
    }

    private double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng position) {
        return new Point((int) Math.round(x(position.longitude) - centerX + width / 2.0),
                (int) Math.round(y(position.latitude) - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + centerX;
        double y = point.y - height / 2.0 + centerY;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, x / scale * 360 - 180);
    }

    /** Pixels per metre at the given latitude. */
    float pixelsPerMeter(double latitude) {
        return (float) (scale / (40075016.686 * Math.cos(Math.toRadians(latitude))));
    }
}
