/*
 * Stand-in for AMap's TextureMapView (AMap's renderer is a native library that cannot run here): a
 * plain view that draws the in-memory map's circles and markers around the camera's target, and
 * turns a tap into a marker or map click and a long press into a map long click at that point.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;

public class TextureMapView extends FrameLayout {
    private static final int LAND = 0xfff2efe9;
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point pressed = new Point();
    private boolean longPressed;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (map.mapLongClickListener != null) {
                map.mapLongClickListener.onMapLongClick(map.getProjection().fromScreenLocation(pressed));
            }
        }
    };

    public TextureMapView(Context context) {
        this(context, new AMap());
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap();
        map.view = this;
        setWillNotDraw(false);
    }

    TextureMapView(Context context, AMap map) {
        super(context);
        this.map = map;
        map.view = this;
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeCallbacks(longPress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed.set((int) event.getX(), (int) event.getY());
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (!longPressed) {
                    tap();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                return true;
            default:
                return true;
        }
    }

    private void tap() {
        Projection projection = map.getProjection();
        float slop = 24 * getResources().getDisplayMetrics().density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Point p = projection.toScreenLocation(map.markers.get(i).getPosition());
            if (Math.hypot(p.x - pressed.x, p.y - pressed.y) <= slop && map.markerClickListener != null
                    && map.markerClickListener.onMarkerClick(map.markers.get(i))) {
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(pressed));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(LAND);
        Projection projection = map.getProjection();
        for (Circle circle : map.circles) {
            Point c = projection.toScreenLocation(circle.getCenter());
            float r = (float) circle.getRadius() * projection.pixelsPerMeter(circle.getCenter().latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
            if (circle.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(c.x, c.y, r, paint);
            }
        }
        for (Marker marker : map.markers) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null && marker.getPosition() != null) {
                Point p = projection.toScreenLocation(marker.getPosition());
                canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.getAnchorU(), p.y - icon.getHeight() * marker.getAnchorV(), null);
            }
        }
    }
}
