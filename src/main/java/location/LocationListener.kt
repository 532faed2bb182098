/*
 * The SDK's three-argument callback turns a fix into a LatLng and hands it to the abstract
 * one-argument callback, and a fix is remembered for getLatLng. isEnabled gates only new requests.
 */
package location

import android.content.Context
import android.os.Looper
import app.prefs.LocationPrefs
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 定位：startLocation 向腾讯定位请求位置，结果交给 onLocationChanged（没有定位结果时为 null）并存入 LocationPrefs。
 */
abstract class LocationListener(private val context: Context) : TencentLocationListener {

    var isEnabled = true

    private var lastLatLng: LatLng? = null

    abstract fun onLocationChanged(latLng: LatLng?)

    fun getLatLng(): LatLng? = lastLatLng

    fun startLocation(once: Boolean) {
        // When disabled, the request is skipped and no callback follows.
        if (!isEnabled) return
        try {
            val manager = TencentLocationManager.getInstance(context)
            // Results come in GCJ-02 coordinates, set on the shared manager before each request.
            manager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02)
            val request = TencentLocationRequest.create()
            if (once) {
                // Callbacks are delivered on the main looper, so subclasses may touch views.
                manager.requestSingleFreshLocation(request, this, Looper.getMainLooper())
            } else {
                manager.requestLocationUpdates(request, this, Looper.getMainLooper())
            }
        } catch (e: Throwable) {
            // the location SDK cannot run here (no native library / no device): no fix
            onLocationChanged(null)
        }
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (error == TencentLocation.ERROR_OK && location != null) {
            lastLatLng = LatLng(location.latitude, location.longitude)
            LocationPrefs.latLng = lastLatLng
            onLocationChanged(lastLatLng)
        } else {
            // A failed fix reports null but keeps the previous lastLatLng and the stored prefs.
            onLocationChanged(null)
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }
}
