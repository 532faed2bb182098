// Stand-in for the Tencent map SDK's BitmapDescriptor: a marker's image, which nothing draws here.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
