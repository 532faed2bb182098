// Stand-in for the Tencent map SDK's TencentMap: the map's state (camera, markers, listeners, my location), drawn by nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10f);
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Settings are only stored here: nothing reads the rotate flag, since no gesture rotates this
     * map.
     */
    private final UiSettings uiSettings = new UiSettings();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private float lastX;
    private float lastY;

    TencentMap(View view) {
        this.view = view;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The camera is at the new place at once; the callback hears it once the (undrawn) animation is over. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        camera = update.position;
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(view, camera);
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    public void removeTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(this::onMyLocation);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * This only starts or stops the LocationSource that was set; with none set no location ever
     * arrives, and no location dot is drawn, unlike the SDK.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(this::onMyLocation);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    private void onMyLocation(Location location) {
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    /** A finger on the map: dragging pans the camera; the gesture listeners hear down, scroll and up. */
    boolean onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only a one-finger drag is read: there is no pinch zoom, rotation, tap, long press or
        // fling, so onSingleTap, onDoubleTap, onLongPress and onFling never fire, unlike the SDK.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) l.onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                Projection projection = getProjection();
                LatLng from = projection.fromScreenLocation(new Point((int) lastX, (int) lastY));
                LatLng to = projection.fromScreenLocation(new Point((int) x, (int) y));
                camera = new CameraPosition(new LatLng(camera.target.latitude + from.latitude - to.latitude,
                        camera.target.longitude + from.longitude - to.longitude), camera.zoom);
                for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) l.onScroll(lastX - x, lastY - y);
                break;
            case MotionEvent.ACTION_UP:
                for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) l.onUp(x, y);
                // onMapStable fires straight after the finger lifts, because nothing here keeps
                // the camera moving, whereas the SDK waits for any fling to end.
                for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) l.onMapStable();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
