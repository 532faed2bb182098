// Stand-in for the Tencent location SDK's TencentLocationManager: hands on the device's last known location (android.location.LocationManager).
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, Handler> pending = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** The device's coordinates are handed on as they are, whatever type is asked for. */
    public void setCoordinateType(int coordinateType) {
    }

    /** Delivers one fix (or the error) on the looper; 0: the request is taken. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        // The request and its interval are never read, and no further updates follow the one fix,
        // unlike the SDK, which keeps reporting until removeUpdates.
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        pending.put(listener, handler);
        handler.post(() -> {
            if (pending.remove(listener) == handler) {
                deliver(listener);
            }
        });
        return 0;
    }

    /**
     * Instead of taking a fresh fix as the SDK does, this hands back the newest last-known device
     * location, through the same one-shot path as requestLocationUpdates.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return requestLocationUpdates(request, listener, looper);
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = pending.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void deliver(TencentLocationListener listener) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location permission");
            return;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location latest = null;
        // The fix is simply the newest last-known location among the enabled providers, not one
        // the SDK works out itself; if none has one, the listener gets ERROR_UNKNOWN.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        if (latest == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
        } else {
            listener.onLocationChanged(new TencentLocation(latest), TencentLocation.ERROR_OK, "OK");
        }
    }
}
