/*
 * Builds a view intent from a URI for each map provider and starts it, and the install checks let
 * callers pick a provider first. Names are URI-encoded, while coordinates are written as the
 * doubles' plain text in latitude, longitude order.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 调起地图应用（腾讯、百度、高德）或浏览器中的网页地图进行导航
 */
public class MapNavigator {

    private static final String TENCENT_PACKAGE = "com.tencent.map";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT_PACKAGE);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    public static boolean isGaodeMapInstalled(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static void openTencentMap(Context context, LatLng destination, String name) {
        open(context, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + destination.latitude + "," + destination.longitude);
    }

    /**
     * @param destination 百度坐标（BD-09）
     */
    public static void openBaiduMap(Context context, LatLng destination, String name) {
        // The coordinates are marked bd09ll, so they must already be Baidu coordinates rather than
        // the GCJ-02 ones LocationListener produces.
        open(context, "baidumap://map/direction?destination=latlng:" + destination.latitude + ","
                + destination.longitude + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving");
    }

    public static void openGaodeMap(Context context, LatLng destination, String name) {
        // Gaode takes latitude and longitude as separate dlat and dlon parameters.
        open(context, "amapuri://route/plan/?dlat=" + destination.latitude + "&dlon=" + destination.longitude
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void openWebMap(Context context, LatLng destination, String name) {
        // Opens a marker page in the browser, which works with no map app installed.
        open(context, "https://apis.map.qq.com/uri/v1/marker?marker=coord:" + destination.latitude + ","
                + destination.longitude + ";title:" + Uri.encode(name));
    }

    public static void openWebRoute(Context context, LatLng origin, String originName, LatLng destination, String name) {
        // The route page also needs the origin, with its name encoded like the destination's.
        open(context, "https://apis.map.qq.com/uri/v1/routeplan?type=drive&from=" + Uri.encode(originName)
                + "&fromcoord=" + origin.latitude + "," + origin.longitude + "&to=" + Uri.encode(name)
                + "&tocoord=" + destination.latitude + "," + destination.longitude);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // A NameNotFoundException means the package is absent and gives false; flags 0 asks
            // for no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a non-activity context start the intent. When nothing handles the URI,
        // startActivity throws ActivityNotFoundException to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
