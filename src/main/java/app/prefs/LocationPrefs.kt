/*
 * Stores the last map coordinate as JSON in the default_info file through a lazily created
 * singleton. The companion's latLng property converts between LatLng and that text, and the many
 * short functions are aliases that return the same singleton or coordinate. Setting null removes
 * the key, so the getter reports null again.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.lanlazo.shenye.base.MyApp
import json.JsonUtils

/**
 * 地址信息
 */
class LocationPrefs private constructor(context: Context) : BasePrefs() {

    companion object {
        private var prefs: LocationPrefs? = null

        /**
         * Returns a non-null instance, unlike the nullable getOrCreate in FirstRunPrefs and
         * UserPrefs.
         */
        fun getOrCreate(): LocationPrefs {
            if (prefs == null) {
                synchronized(LocationPrefs::class.java) {
                    if (prefs == null) {
                        prefs = LocationPrefs(MyApp.getContext())
                    }
                }
            }
            return prefs!!
        }

        /**
         * All of these return the same singleton; the JvmName on instance stops its JVM getter
         * from clashing with getInstance().
         */
        fun getInstance() = getOrCreate()
        fun getPrefs() = getOrCreate()
        fun prefs() = getOrCreate()
        fun sharedPrefs() = getOrCreate()
        fun getStore() = getOrCreate()
        fun basePrefs() = getOrCreate()
        fun instance() = getOrCreate()
        val instance @JvmName("instanceValue") get() = getOrCreate()

        @JvmStatic
        var latLng: LatLng?
            get() {
                // A missing key returns the empty default, which becomes null; any stored text is
                // parsed back by JsonUtils.
                val latLng = getOrCreate()!!.get("latLng_data", "") as String
                if (TextUtils.isEmpty(latLng)) {
                    return null
                }
                return JsonUtils.getInstance().fromJson(latLng, LatLng::class.java)
            }
            set(latLng) {
                if (latLng == null) {
                    getOrCreate()!!.remove("latLng_data")
                } else {
                    val `object` = JsonUtils.getInstance().toJson(latLng)
                    getOrCreate()!!.put("latLng_data", `object`)
                }
            }
        /**
         * JvmName renames these so they do not clash on the JVM with the getLatLng accessor the
         * property generates.
         */
        @JvmName("latLngNow") fun getLatLng() = latLng
        fun getSavedLatLng() = latLng
        fun lastLatLng() = latLng
    }

    /**
     * Renamed for the same reason, since JvmStatic also puts a static getLatLng on the class.
     */
    @JvmName("latLngOf") fun getLatLng() = latLng

    init {
        preferences = context.getSharedPreferences("default_info", Context.MODE_PRIVATE)
    }
}
