// Stand-in for the Tencent map SDK's Projection: screen pixels <-> LatLng, linear around the camera target at the view's centre.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    /** Pixels per degree: a 256-pixel world tile, doubled at each zoom level. */
    private double scale() {
        return 256 * Math.pow(2, camera.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(
                (int) Math.round(view.getWidth() / 2 + (latLng.longitude - camera.target.longitude) * scale()),
                (int) Math.round(view.getHeight() / 2 - (latLng.latitude - camera.target.latitude) * scale()));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(
                camera.target.latitude - (point.y - view.getHeight() / 2) / scale(),
                camera.target.longitude + (point.x - view.getWidth() / 2) / scale());
    }
}
