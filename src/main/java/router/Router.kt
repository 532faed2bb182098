/*
 * Every start path builds its Intent in createIntent, which copies the params map into extras by
 * value type. startActivity picks its Context from the top of ActivityStack, while the for-result
 * calls need the caller's activity.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.activity.ActivityStack
import thread.ThreadUtils
import java.io.Serializable

/**
 * Starts screens with the given extras, from the top activity, or from the application context
 * when no activity is on the stack. open, navigate and start are the same call.
 */
object Router {

    @JvmStatic
    fun startActivity(cls: Class<*>, params: Map<String, *>? = null) {
        val top: Activity? = ActivityStack.getInstance().peek()
        val context: Context = top ?: ThreadUtils.getApplication()
        val intent = createIntent(context, cls, params)
        // Starting from the application context requires a new task; from an activity, the new
        // screen joins that activity's task.
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startForResult(activity: Activity, cls: Class<*>, requestCode: Int, params: Map<String, *>? = null) {
        activity.startActivityForResult(createIntent(activity, cls, params), requestCode)
    }

    @JvmStatic
    fun open(cls: Class<*>, params: Map<String, *>? = null) = startActivity(cls, params)

    @JvmStatic
    fun open(activity: Activity, cls: Class<*>, requestCode: Int, params: Map<String, *>? = null) =
        startForResult(activity, cls, requestCode, params)

    @JvmStatic
    fun navigate(cls: Class<*>, params: Map<String, *>? = null) = startActivity(cls, params)

    @JvmStatic
    fun navigate(activity: Activity, cls: Class<*>, requestCode: Int, params: Map<String, *>? = null) =
        startForResult(activity, cls, requestCode, params)

    @JvmStatic
    fun navigateForResult(activity: Activity, cls: Class<*>, requestCode: Int, params: Map<String, *>? = null) =
        startForResult(activity, cls, requestCode, params)

    @JvmStatic
    fun start(cls: Class<*>, params: Map<String, *>? = null) = startActivity(cls, params)

    private fun createIntent(context: Context, cls: Class<*>, params: Map<String, *>?): Intent {
        val intent = Intent(context, cls)
        // Types are tried in order, so a value that is both Parcelable and Serializable goes in as
        // Parcelable. A null value, or one that is neither Parcelable nor Serializable, is
        // dropped. A Short matches none of the number branches and travels as Serializable, so
        // mapOf("id" to 5, "n" to 5.toShort()) gives an int extra id and a Serializable extra n.
        params?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        return intent
    }
}
