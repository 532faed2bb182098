/*
 * Drives the account log-off journey through its screens under Robolectric. It opens MainCompose
 * on the settings page, then passes ApplyLogOffActivity, VerificationIdActivity,
 * LogOffConditionActivity and LogOffEnterActivity in that order. Each screen is reached through
 * `next`, which builds whatever activity the previous screen started, so the steps must follow the
 * order in which the app starts screens. The closing checks read Backend.state and UserPrefs to
 * show that the user, its token and the local login are gone.
 */
package com.lanlazo.shenye.module.main.log_off

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.popup.InfoPopup
import app.prefs.UserPrefs
import backend.Backend
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.MainCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/** J22: log off from the settings: apply, verify by SMS, accept the conditions, confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LogOffTest {
    /**
     * Order 0 makes BackendRule the outer rule, so it wraps the compose rule and everything the
     * test builds.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * An empty compose rule launches no activity of its own; it finds the compose content of
     * activities that Robolectric builds in the test.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The shadow of this context records each activity start, and `next` reads those starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Takes the oldest recorded start and builds its activity from the same intent, so that its
     * extras reach it. The class is loaded by name, which is why the cast is unchecked; a wrong
     * `T` only fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(): T {
        // Robolectric removes the intent it returns, so each call moves one step along the queue;
        // if nothing was started, the null value fails on this assignment.
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Null until the backend has handled the request to send the log-off SMS; afterwards it holds
     * the stored six-digit code.
     */
    private fun code(): String? = Backend.state.part("p2").getAsJsonObject("smsCodes")?.get("logoff:3")?.asString

    @Test
    fun applyVerifyAcceptConfirm() {
        // The same account is looked up again in the final checks.
        loginAs("13800000003")
        // The "page" extra opens MainCompose directly on the settings page.
        Robolectric.buildActivity(MainCompose::class.java, Intent(app, MainCompose::class.java)
            .putExtras(Bundle().apply { putString("page", "page_set") })).setup()
        compose.onNodeWithText("账号注销").performClick()
        next<ApplyLogOffActivity>()
        // the check box at the row's start (the agreement title beside it opens the agreement)
        compose.onNodeWithText("我已阅读并同意").performTouchInput { click(centerLeft + Offset(4f, 0f)) }
        compose.onNodeWithText("下一步").performClick()

        val verify = next<VerificationIdActivity>()
        // The code is sent asynchronously, so the test waits until the backend holds it.
        waitUntil { code() != null }
        // The first child of the verification view is the text field that the code is typed into.
        val field = verify.binding.verification.getChildAt(0) as EditText
        // Picks a code that always differs from the stored one: a stored "000000" gets "111111",
        // and any other code gets "000000".
        field.setText(if (code() == "000000") "111111" else "000000")
        // A rejected code clears the field, so the wrong-code path is proven before the right code
        // is typed.
        waitUntil { field.text.isEmpty() }
        field.setText(code())
        waitUntil { verify.isFinishing }

        next<LogOffConditionActivity>()
        compose.onNodeWithText("我自愿放弃本账号下全部资产").performClick()
        compose.onAllNodesWithText("下一步").onLast().performClick() // the apply page stays open below

        val enter = next<LogOffEnterActivity>()
        // Submitting before the agreement is ticked only shows this toast.
        enter.binding.submit.performClick()
        assertEquals("请阅读并同意“注销协议”", ShadowToast.getTextOfLatestToast())
        enter.binding.viewCheck.performClick()
        enter.binding.submit.performClick()
        // The popup field is private, so it is read by reflection; renaming it breaks this line.
        val confirm = LogOffEnterActivity::class.java.getDeclaredField("confirmPopup").apply { isAccessible = true }.get(enter) as InfoPopup
        confirm.getContentView().findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { enter.isFinishing }
        // Runs whatever the app still posted to the main thread, so the checks below see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Backend.state.userByPhone("13800000003"))
        // No token of the backend still maps to the value "3".
        assertFalse(Backend.state.tokens.containsValue("3"))
        assertFalse(UserPrefs.isLoggedIn())
    }
}
