package com.lanlazo.shenye.module.main.card

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.lanlazo.shenye.R
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.wallet.Screens
import com.lanlazo.shenye.module.main.wallet.tapAround
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs
import testing.waitForText
import testing.waitUntil

/** J7: buying a card from its details; WeChat Pay is not on the device, so a test reports the payment, and the card is the buyer's. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the wallet tab composes its asset rows
@Config(qualifiers = "w400dp-h2400dp")
class CardPayJobTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The screens rule comes last, after the backend and Compose rules are in place.
     */
    @get:Rule(order = 2)
    val screens = Screens()

    private fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    private fun orders(userId: String) =
        Backend.state.list("p9", "orders").objects().filter { it.str("userId") == userId && it.str("businessId") == "1" }

    /** The prompt the pay screen keeps for a missing trade password. */
    private fun prompt(scenario: ActivityScenario<CardPayActivity>): PopupWindow? {
        var popup: PopupWindow? = null
        // `titlePopup` is read by reflection, as the test cannot reach the field directly.
        scenario.onActivity { popup = CardPayActivity::class.java.getDeclaredField("titlePopup").apply { isAccessible = true }.get(it) as PopupWindow? }
        return popup
    }

    /** From the card's details, the buy button opens the pay screen. */
    private fun openPayScreen(): ActivityScenario<CardPayActivity> {
        // `start` only queues the intent; the details screen is launched from it just below.
        CardDetailsActivity.start("1")
        ActivityScenario.launch<CardDetailsActivity>(started()).use {
            compose.waitForText("立即抢购")
            compose.onNodeWithText("立即抢购").performClick()
        }
        val pay = started()
        assertEquals(CardPayActivity::class.java.name, pay.component!!.className)
        return ActivityScenario.launch(pay)
    }

    @Test
    fun aUserBuysACardAndSeesThePaymentOnceWeChatReportsIt() {
        // points cover the discount, so paying needs the trade password, which this user has not set
        loginAs()
        openPayScreen().use { scenario ->
            compose.waitForText("100CoCo可抵扣10元")
            compose.onNodeWithText("立即支付").performClick()
            // The prompt appears after the tap's processing, so the test polls for it.
            compose.waitUntil(5000) { prompt(scenario)?.isShowing == true }
            assertEquals("您还未设置积分交易密码\n请先前往设置", prompt(scenario)!!.contentView.findViewById<TextView>(R.id.tvContent).text.toString())
        }
        // The refused payment made no order.
        assertEquals(0, orders("1").size)

        // without points the card is paid by WeChat: the order is made, and stays unpaid
        loginAs("13800000002")
        openPayScreen().use { scenario ->
            compose.waitForText("¥99")
            compose.onNodeWithText("立即支付").performClick()
            // The toast comes after the order request, so the test waits for it.
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("微信APP未安装，不能使用微信支付", ShadowToast.getTextOfLatestToast())
            val order = orders("2").single()
            // Without points, the whole ¥99 is charged through WeChat.
            assertEquals(listOf("pending", "99.0"), listOf(order.str("state"), order.str("payMoney")))

            // WeChat reports the payment, and its callback tells the screen
            val body = """{"orderId":"${order.str("id")}"}""".toRequestBody("application/json".toMediaType())
            OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
            // The event is posted from the main thread, where the pay screen listens for it.
            scenario.onActivity { EventBus.getDefault().post(EventBean("wechat_pay", 0)) }
        }
        val success = started()
        // Success opens MainCompose on the pay-success page, chosen by the "page" extra.
        assertEquals(listOf(MainCompose::class.java.name, "page_pay_success"), listOf(success.component!!.className, success.getStringExtra("page")))
        ActivityScenario.launch<MainCompose>(success).use {
            compose.waitForText("支付成功")
            compose.onNodeWithText(orders("2").single().str("orderNo")).assertExists()
            // the page shows from the top: its first line and its button lie inside the window
            compose.onNodeWithText("支付成功").assertIsDisplayed()
            compose.onNodeWithText("返回首页").assertIsDisplayed()
            assertTrue(orders("2").single().str("state") == "done")
            // its title bar's back arrow shows above it and closes it
            it.onActivity { page ->
                val back = page.findViewById<View>(me.share.R.id.ivBarBack)
                // getGlobalVisibleRect is false when the view lies wholly outside the window.
                assertTrue(back?.isShown == true && back.getGlobalVisibleRect(Rect()))
                back.performClick()
                assertTrue(page.isFinishing)
            }
        }

        // the card is the buyer's: his wallet lists it among his equity assets
        val main = screens.start(MainActivity::class.java)
        // The second tab is the wallet.
        main.findViewById<ViewGroup>(R.id.viewTabs).getChildAt(1).performClick()
        compose.waitForText("权益资产")
        main.tapAround("权益资产")
        // The bought card is the one equity asset the buyer holds.
        compose.waitForText("当前可用权益(1)")
    }
}
