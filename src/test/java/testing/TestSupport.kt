// Test support for the stand-in for the app's backend: start it, point the app at it, log in, wait.
package testing

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.activity.ActivityStack
import backend.Backend
import backend.str
import com.google.gson.JsonObject
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.Shadows.shadowOf

/** JUnit rule (`@get:Rule(order = 0) val backend = BackendRule()`): before each test, [useBackend]. */
class BackendRule : ExternalResource() {
    /**
     * Set in before(), so it must not be read before the rule has run.
     */
    lateinit var baseUrl: String

    override fun before() {
        baseUrl = useBackend()
    }
}

/** Starts the stand-in (once per JVM sandbox), reloads its seed and points the app at it; returns the base URL. */
fun useBackend(): String {
    // Repeated calls reuse the running Backend, and reset reloads its seed so each test starts
    // from the same data.
    val url = Backend.start()
    Backend.reset()
    // Run before the preferences are written below, so the write and the app's later reads use
    // this test's SharedPreferences.
    forgetPrefsSingletons()
    // the app's static activity stack outlives each test's activities; Router starts from its top
    ActivityStack.getInstance().activities.clear()
    // so does the app's event bus, with the earlier tests' screens still registered (a payment event would reach them)
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // Clears the pending-frame flags so Compose screens in this test schedule their frames again.
    forgetPendingComposeFrame()
    // A base such as ".../api" becomes ".../api/" so that relative paths join under it. commit()
    // writes before any activity reads it.
    userInfo().edit().putString("user_ip_http", if (url.endsWith("/")) url else "$url/").commit()
    return url
}

/**
 * Robolectric empties the main looper after each test, and with it a frame that Compose's one dispatcher (and its
 * Choreographer) had asked for; both would then wait for it forever and no Compose screen of a later test would redraw.
 */
private fun forgetPendingComposeFrame() {
    // Reads the lazy holder behind AndroidUiDispatcher.Main.
    val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    // If Main was never created, no frame can be pending, so there is nothing to reset.
    if (!main.isInitialized()) return
    val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
    // With both flags false, the dispatcher's next dispatch asks the Choreographer for a new frame
    // instead of waiting on the lost one.
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(dispatcher.choreographer, false)
}

/** Logs the app in as the seeded user with this phone: the stand-in issues a token, stored as the app's login data. */
fun loginAs(phone: String = "13800000001"): String {
    // Fails at once when the phone is not in the seed, instead of later at a login screen.
    val user: JsonObject = Backend.state.userByPhone(phone) ?: error("no user $phone in seed.json")
    val token = Backend.state.issueToken(user.str("id"))
    // the JSON of LoginBean, as UserPrefs.setLoginData writes it
    val login = JsonObject().apply {
        // A user without isRealName is stored as false.
        addProperty("isRealName", user.get("isRealName")?.asBoolean ?: false)
        addProperty("unionId", "")
        addProperty("token", token)
        addProperty("openId", "")
        addProperty("data", "")
    }
    // commit() writes synchronously, so the login data is in place before the next activity
    // starts.
    userInfo().edit().putString("login_data", login.toString()).commit()
    return token
}

/**
 * Runs the main looper a frame at a time (so Compose's frame callbacks run too) until condition holds
 * (background HTTP threads run meanwhile); fails after timeoutMs.
 */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // The deadline is in wall-clock time because background threads run outside the paused looper.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each turn advances the looper's clock by 16 ms, about one frame, before checking, so at
        // least one frame runs even when the condition already holds.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
        // The short real sleep gives the HTTP threads time to post their replies between frames.
        Thread.sleep(10)
    }
}

/** The app's "user_info" preferences (UserPrefs). */
fun userInfo(): SharedPreferences =
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("user_info", Context.MODE_PRIVATE)

/** The prefs singletons keep the previous test's SharedPreferences; drop them so they bind to this test's app. */
private fun forgetPrefsSingletons() {
    for (name in listOf("app.prefs.UserPrefs", "app.prefs.LocationPrefs", "app.prefs.FirstRunPrefs")) {
        // Classes not on the classpath are skipped.
        val type = try { Class.forName(name) } catch (e: ClassNotFoundException) { continue }
        // Only a static field named prefs is cleared, leaving it null so the singleton binds again
        // to this test's application.
        type.declaredFields.firstOrNull { it.name == "prefs" }?.apply { isAccessible = true; set(null, null) }
    }
}

/** The answer to one of the app's own requests (its OnHttpResponseListener). */
class Reply<T> : OnHttpResponseListener<T> {
    var success: ResponseDataBean<T>? = null
    var failure: ResponseDataBean<T>? = null
    /**
     * Set by either callback, so call stops waiting on success or failure alike.
     */
    var done = false
    override fun onSuccess(responseData: ResponseDataBean<T>?) { success = responseData; done = true }
    override fun onFailure(responseData: ResponseDataBean<T>?) { failure = responseData; done = true }
}

/** Makes one of the app's own requests and waits for its answer. */
fun <T> call(request: (OnHttpResponseListener<T>) -> Unit): Reply<T> = Reply<T>().also { reply ->
    request(reply)
    // Fails after waitUntil's default of 5 seconds if the app's listener is never called.
    waitUntil { reply.done }
}

/** Waits until a Compose node shows text. */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
