// Stand-in for the Tencent map SDK's Marker: a marker on the map; pinning it to a screen point (fixing point) changes nothing that is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> overlays;
    private final MarkerOptions options;

    public Marker(List<Marker> overlays, MarkerOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setFixingPointEnable(boolean enabled) {
    }

    public void setFixingPoint(int x, int y) {
    }

    public void remove() {
        overlays.remove(this);
    }
}
