package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.lang.reflect.Type

/**
 * The app's one Gson. Numbers read into untyped fields keep their text, so a payload that is
 * written out again and re-read into a bean gives the same values.
 */
class JsonUtils private constructor() {

    /**
     * A number read into an Object or Any field becomes a lazily parsed number that keeps its
     * text, so 7 stays "7" and does not become 7.0.
     */
    val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()

    fun toJson(src: Any?): String = gson.toJson(src)

    /**
     * Gson gives null for a null or empty text, even though T is declared non-null.
     */
    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: Type): T = gson.fromJson(json, typeOfT)

    companion object {
        private val instance = JsonUtils()

        @JvmStatic
        fun getInstance(): JsonUtils = instance
    }
}
