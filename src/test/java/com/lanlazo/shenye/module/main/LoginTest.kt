/*
 * Drives sign-in end to end through real activities and the test backend, reading that backend's
 * state to check each effect. The SMS test moves from the Me tab to the login page, through the
 * agreement popup, to a code request and sign-in, then signs out from a separately opened settings
 * page. The WeChat test hands the auth callback a code directly and finishes by binding a phone on
 * the screen it opens. Each step waits with waitUntil because requests and screen updates finish
 * asynchronously. Started intents are popped from the application shadow in order, so each
 * nextStarted call consumes exactly one.
 */
package com.lanlazo.shenye.module.main

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.popup.WebPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import backend.Backend
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.waitUntil

/** J2: sign in with an SMS code from the Me tab, sign out from the settings; the WeChat path up to its callback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LoginTest {
    /**
     * Order 0 makes the backend rule the outer one, so it is in place before the Compose rule
     * starts and is torn down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * An empty rule launches no activity; the tests build their own with Robolectric, and the rule
     * finds their Compose content.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the code the backend issued for a key like "login:<phone>". Safe calls return null
     * while no code exists, which lets waitUntil poll on it.
     */
    private fun issuedCode(key: String): String? =
        Backend.state.part("p2").getAsJsonObject("smsCodes")?.get(key)?.asString

    /**
     * Pops the next started intent from the application shadow, so a second call returns the one
     * after it.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun smsSignInFromMeTabThenSignOut() {
        // setup() runs the activity through create, start and resume, so its tabs and Compose
        // content exist before the click.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Me tab is child 2 of the tab bar; the "登录/注册" entry it shows is what opens the login
        // page.
        main.binding.viewTabs.getChildAt(2).performClick()
        compose.onNodeWithText("登录/注册").performClick()
        val login = nextStarted()
        // The login screen is a MainCompose page chosen by the "page" extra, so the intent is
        // checked before the activity is built from it.
        assertEquals("page_login", login.getStringExtra("page"))
        val page = Robolectric.buildActivity(MainCompose::class.java, login).setup().get()

        // Without the agreement ticked the popup asks first; confirming goes on, and the empty phone is refused
        compose.onNodeWithText("获取验证码").performClick()
        // agreementPopup is private, so reflection reads it to check the popup really opened on
        // the first tap.
        val popup = MainCompose::class.java.getDeclaredField("agreementPopup").apply { isAccessible = true }.get(page) as WebPopup
        assertTrue(popup.isShowing)
        // Confirming the popup continues the original request, which then fails the empty-phone
        // check.
        popup.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        compose.waitForIdle()
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())
        // The refused request must leave no code behind.
        assertEquals(null, issuedCode("login:13800000002"))

        // Settable-text nodes come in screen order: index 0 is the phone field and index 1 the
        // code field.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("13800000002")
        compose.onNodeWithText("获取验证码").performClick()
        waitUntil { issuedCode("login:13800000002") != null }
        // The code is read back from backend state, so the test types exactly the one that was
        // issued.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(issuedCode("login:13800000002")!!)
        compose.onNodeWithText("登录").performClick()
        // Opened from the Me tab (is_to_main false): signing in closes the page and the tab stays
        waitUntil { UserPrefs.isLoggedIn() && page.isFinishing }
        // A session token for user "2" must now exist in the backend.
        assertTrue(Backend.state.tokens.containsValue("2"))
        // The Me tab only shows the signed-in user's nickname after it reloads the profile.
        waitUntil { compose.onAllNodes(hasText("椰子二号")).fetchSemanticsNodes().isNotEmpty() }

        // Settings is the same MainCompose host with page "page_set", built straight from an
        // intent rather than through navigation.
        val settings = Intent(app, MainCompose::class.java).putExtras(Bundle().apply { putString("page", "page_set") })
        Robolectric.buildActivity(MainCompose::class.java, settings).setup()
        compose.onNodeWithText("退出登录").performClick()
        waitUntil { !UserPrefs.isLoggedIn() }
        // Signing out must also remove the token on the server side, not only clear local prefs.
        assertFalse(Backend.state.tokens.containsValue("2"))
    }

    @Test
    fun weChatUnknownToServerBindsAPhone() {
        // The WeChat app is not installed here: the SDK answers nothing, so its callback is given the auth code
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 marks the auth as granted; the code is what the backend resolves to an
        // account, here one it does not know yet.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-new" })
        // peek, unlike nextStarted, leaves the intent queued, so the following line can still pop
        // it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val bind = Robolectric.buildActivity(BindWxPhoneActivity::class.java, nextStarted()).setup().get()
        // The server's unionId for this code is stored before binding, so that binding can attach
        // it to the phone.
        assertEquals("union-new", LocationPrefs.getOrCreate()["wx_data", ""])

        bind.binding.etPhone.setText("13800000009")
        bind.binding.tvCode.performClick()
        // Idling the main looper shows the toast before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // With the agreement unticked, the code request is blocked locally and no code is issued.
        assertEquals(app.getString(R.string.did_not_check_the_privacy_agreement), ShadowToast.getTextOfLatestToast())
        bind.binding.viewCheck.performClick()
        bind.binding.tvCode.performClick()
        waitUntil { issuedCode("login:13800000009") != null }
        (bind.binding.etCode as EditText).setText(issuedCode("login:13800000009"))
        bind.binding.submit.performClick()
        waitUntil { bind.isFinishing }
        // Binding links the WeChat unionId to the user created or found for the phone.
        assertEquals("union-new", Backend.state.userByPhone("13800000009")!!.get("unionId").asString)
        assertTrue(UserPrefs.isLoggedIn())
    }
}
