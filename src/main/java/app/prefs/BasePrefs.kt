/*
 * Wraps a SharedPreferences instance that each subclass must assign before any call, choosing the
 * typed getter or setter from the runtime type of the value given. put and remove write through
 * apply, so the write to disk happens asynchronously.
 */
package app.prefs

import android.content.SharedPreferences

open class BasePrefs {

    lateinit var preferences: SharedPreferences

    /**
     * 获取保存的数据
     */
    operator fun get(key: String?, defaultObject: Any?): Any? {
        // The default's type picks the getter: get(k, 0) calls getInt and get(k, "") calls
        // getString. A null or other-typed default returns null, and a ClassCastException from a
        // key stored as another type is caught and also yields null.
        try {
            when (defaultObject) {
                is String -> return preferences.getString(key, defaultObject)
                is Int -> return preferences.getInt(key, defaultObject)
                is Boolean -> return preferences.getBoolean(key, defaultObject)
                is Float -> return preferences.getFloat(key, defaultObject)
                is Long -> return preferences.getLong(key, defaultObject)
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     * @param key
     * @param object
     */
    fun put(key: String?, `object`: Any) {
        val editor = preferences.edit()
        // Types outside these five are stored as their toString text, so reading them back needs a
        // String default and gives text, not the object.
        when (`object`) {
            is String -> editor.putString(key, `object`)
            is Int -> editor.putInt(key, `object`)
            is Boolean -> editor.putBoolean(key, `object`)
            is Float -> editor.putFloat(key, `object`)
            is Long -> editor.putLong(key, `object`)
            else -> editor.putString(key, `object`.toString())
        }
        editor.apply()
    }

    /**
     * 移除某个key值已经对应的值
     * @param key
     */
    fun remove(key: String?) {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
