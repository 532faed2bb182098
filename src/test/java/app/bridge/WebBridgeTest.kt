/*
 * Runs the web screen under Robolectric and checks the JavaScript object it registers as
 * "Android". The tests cover how a url extra without a host is resolved, what the page gets as a
 * token before and after login, where a login request goes, and that a page reached inside the
 * site survives leaving and coming back. Both tests build WebActivity from an Intent that carries
 * the "url" extra.
 */
package app.bridge

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.ui.MainCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun pageAsksForTheTokenLoginAndClosesThroughTheBridge() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("url", "/pages/activity/coconut?id=1")
        // setup() drives create, start and resume, so the view has loaded its first url before the
        // assertion below reads lastLoadedUrl.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        // a path without a host is loaded from the app's site
        assertEquals("https://www.app.example/pages/activity/coconut?id=1", shadowOf(view).lastLoadedUrl)
        // The cast fails the test if the object registered under "Android" is not a WebBridge.
        val bridge = shadowOf(view).getJavascriptInterface("Android") as WebBridge

        // logged out the page gets no token and sends the user to the login page
        assertTrue(bridge.onGetToken().isNullOrEmpty())
        bridge.onLogin()
        // nextStartedActivity removes the intent it returns, so it must be read exactly once here.
        val login = shadowOf(web).nextStartedActivity
        assertEquals(MainCompose::class.java.name, login.component!!.className)
        assertEquals("page_login", login.getStringExtra("page"))

        // The same bridge, taken while logged out, now returns the token loginAs gave back, so
        // onGetToken reads the login state at each call.
        val token = loginAs()
        assertEquals(token, bridge.onGetToken())
        bridge.onFinishActivity()
        waitUntil { web.isFinishing }
    }

    @Test
    fun thePageReachedInsideStaysWhenTheUserComesBack() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("url", "/pages/activity/coconut?id=1")
        // Keeps the controller rather than get() so the lifecycle can be driven below.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup()
        val view = web.get().findViewById<WebView>(R.id.webView)
        // a link to another page of the site opens in the same view
        val rule = "https://www.app.example/pages/activity/rule"
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, rule)
        assertEquals(rule, shadowOf(view).lastLoadedUrl)

        // leaving the app (to pay, say) and coming back keeps that page
        web.pause().stop().restart().start().resume()
        assertEquals(rule, shadowOf(view).lastLoadedUrl)
        web.pause().stop().destroy()
    }
}
