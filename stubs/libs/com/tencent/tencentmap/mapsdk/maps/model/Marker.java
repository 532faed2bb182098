// Stand-in for the Tencent map SDK's Marker: a marker on the map, or pinned to a screen point (fixing point).
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Point;

import java.util.List;

public class Marker {
    private final List<Marker> overlays;
    private final MarkerOptions options;
    private Point fixingPoint;
    private boolean fixingPointEnabled;

    public Marker(List<Marker> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setFixingPointEnable(boolean enabled) {
        fixingPointEnabled = enabled;
    }

    public void setFixingPoint(int x, int y) {
        fixingPoint = new Point(x, y);
    }

    public void remove() {
        overlays.remove(this);
    }
}
