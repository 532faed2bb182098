/*
 * Drives the whole trade-password journey from the settings page, checking the screens and the
 * stored password at each stage. Every screen after the first is built by next() from the intent
 * Robolectric recorded when the previous screen started it. Digits go into the first child of a
 * screen's verification view through type(). Each stage changes the user's stored tradePassword,
 * so a stage is judged by comparing it with the value the stage before left.
 */
package com.lanlazo.shenye.module.main.psw

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.str
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivitySetPayPasswordBinding
import com.lanlazo.shenye.module.main.forget.ForgetPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import testing.loginAs
import testing.waitUntil

/** J21: from the settings, set the trade password, then change it, then reset it with an SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TradePasswordTest {
    /**
     * With order 0 the backend rule is the outer one: it is set up before the compose rule and
     * torn down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * An empty compose rule launches no activity of its own; its finders search the Compose
     * screens that the test builds itself, such as those from settings() and next().
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The `!!` fails the test at once if no user has this phone; the value is only compared across
     * stages, never read for its content.
     */
    private fun password() = Backend.state.userByPhone("13800000001")!!.str("tradePassword")

    /**
     * Returns the controller, not the activity, so the test can later pause, stop and destroy this
     * first settings page before opening a fresh one.
     */
    private fun settings() = Robolectric.buildActivity(MainCompose::class.java, Intent(app, MainCompose::class.java)
        .putExtras(Bundle().apply { putString("page", "page_set") })).setup()

    /** Types the six digits into the screen's code field. */
    private fun type(screen: BaseActivity<ActivitySetPayPasswordBinding>, digits: String) {
        (screen.binding.verification.getChildAt(0) as EditText).setText(digits)
        // Idling the main looper runs what setting the text posted, so the screen this starts is
        // already recorded when next() reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(): T {
        // nextStartedActivity consumes the recorded intent, so calls to next() must follow the
        // order in which the screens start.
        val intent: Intent = shadowOf(app).nextStartedActivity
        // The cast is unchecked: a T that does not match the recorded component fails only where
        // the caller uses the result.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun setChangeAndReset() {
        loginAs("13800000001")
        val before = settings()
        // Waits until the settings page has loaded and shows a row as not yet set.
        waitUntil { compose.onAllNodes(hasText("未设置")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("交易密码").performClick()
        val set = next<SetPayPasswordActivity>()
        type(set, "123456")
        val confirm = next<SetPayPasswordActivity2>()
        type(confirm, "654321")
        assertEquals("两次输入交易密码不一致", ShadowToast.getTextOfLatestToast())
        // After a mismatch the confirm screen stays open with its field emptied, so the right
        // digits can be typed again on the same screen.
        assertEquals("", (confirm.binding.verification.getChildAt(0) as EditText).text.toString())
        type(confirm, "123456")
        waitUntil { confirm.isFinishing }
        val first = password()
        assertTrue(first.isNotEmpty())

        // Set now: the row opens the trade-password menu
        before.pause().stop().destroy()
        // The fresh settings page reloads the user and now shows the password as set.
        settings()
        waitUntil { compose.onAllNodes(hasText("已设置")).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("交易密码").performClick()
        // The trade-password row now opens a menu, which is itself a MainCompose screen.
        val menu = next<MainCompose>()
        compose.onNodeWithText("修改交易密码").performClick()
        // The current password, 123456, has to be typed before a new one can be set.
        type(next<ModifyPayPasswordActivity>(), "123456")
        val newOne = next<SetPayPasswordActivity>()
        assertEquals("输入新6位交易密码", newOne.binding.content.text.toString())
        type(newOne, "111111")
        val confirmNew = next<SetPayPasswordActivity2>()
        type(confirmNew, "111111")
        waitUntil { confirmNew.isFinishing }
        val second = password()
        assertNotEquals(first, second)

        Thread.sleep(1000) // the menu drops a second tap within a second
        compose.onNodeWithText("忘记交易密码").performClick()
        val forget = next<ForgetPasswordActivity>()
        assertEquals("13800000001", forget.binding.phone.text.toString())
        forget.binding.code.performClick()
        // The code button makes the backend store an SMS code under the key "trade:1"; that stored
        // code is then typed in.
        waitUntil { Backend.state.part("p2").getAsJsonObject("smsCodes")?.has("trade:1") == true }
        (forget.binding.verification.getChildAt(0) as EditText)
            .setText(Backend.state.part("p2").getAsJsonObject("smsCodes").get("trade:1").asString)
        // A correct code starts the set-password screen; waiting for that start keeps next() from
        // reading too early.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        type(next<SetPayPasswordActivity>(), "222222")
        val confirmReset = next<SetPayPasswordActivity2>()
        type(confirmReset, "222222")
        waitUntil { confirmReset.isFinishing }
        assertNotEquals(second, password())
        // The menu stays open through the change and the reset, and is closed only when the test
        // ends.
        menu.finish()
    }
}
