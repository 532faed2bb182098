package com.lanlazo.shenye.module.main.card

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.equitycard.ShopApi
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import com.lanlazo.shenye.module.main.order_new.OrderListActivity
import com.lanlazo.shenye.module.main.order_new.row
import com.lanlazo.shenye.module.main.order_new.rows
import com.lanlazo.shenye.module.main.order_new.start
import com.lanlazo.shenye.module.main.order_new.texts
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.call
import testing.loginAs
import testing.waitForText
import testing.waitUntil
import java.util.concurrent.TimeUnit

/**
 * J8: a check-in activity: its details, buying it (WeChat reported by the test), the check-ins a shop records by scanning
 * the user's code, and the order's details.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInJobTest {
    /**
     * Lower order is the outer rule, so the backend is up before the Compose rule starts and is
     * torn down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * The rule launches nothing itself; the activities come from ActivityScenario below, and the
     * rule finds whatever Compose content they show.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * This takes the intent off Robolectric's queue, so a second call with no new start in between
     * gets null.
     */
    private fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /**
     * Only user "1"'s orders for check-in activity "1" count, so other seeded orders cannot make
     * single() fail.
     */
    private fun orders() = Backend.state.list("p9", "orders").objects().filter { it.str("userId") == "1" && it.str("punchActivityId") == "1" }

    /**
     * start only queues the intent; the activity runs once the scenario launches it.
     */
    private fun openDetails(): ActivityScenario<OneGameDetailsActivity> {
        OneGameDetailsActivity.start("1")
        return ActivityScenario.launch(started())
    }

    @Test
    fun aUserBuysACheckInActivityAndSeesTheShopsCheckIns() {
        loginAs()
        openDetails().use { scenario ->
            // location is not granted: the user refuses the rationale, and the shops load without a position
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            // The first popup is the location rationale; cancelling it leaves location refused.
            scenario.onActivity { it.titlePopup!!.getContentView().findViewById<View>(R.id.btnCancel).performClick() }
            compose.waitForText("骑楼老街打卡")
            // two of the three shops show until the user asks for more, their distance unknown
            compose.waitForText("打卡地址(3)")
            // The shops show "999km" when there is no position, once per shop listed.
            compose.onAllNodesWithText("999km").assertCountEquals(2)
            compose.onNodeWithText("海口市龙华区博爱北路6号").assertDoesNotExist()
            compose.onNodeWithText("查看更多(1)").performClick()
            compose.waitForText("海口市龙华区博爱北路6号")

            // three copies are over the limit of two
            compose.onNodeWithText("立即解锁").performClick()
            // The count starts at one, so two taps on add ask for three copies, one over the
            // limit.
            scenario.onActivity { it.buyPopup!!.contentView.run { repeat(2) { findViewById<View>(R.id.ivAdd).performClick() }; findViewById<View>(R.id.submit).performClick() } }
            assertEquals("产品限购2份", ShadowToast.getTextOfLatestToast())
            Thread.sleep(1000) // the screen ignores a second tap within a second
            // One tap on subtract brings it back to two, which is within the limit.
            scenario.onActivity { it.buyPopup!!.contentView.run { findViewById<View>(R.id.ivJian).performClick(); findViewById<View>(R.id.submit).performClick() } }
            // Robolectric has no WeChat app, so this toast shows the order was placed and payment
            // was tried.
            waitUntil { ShadowToast.getTextOfLatestToast() == "微信APP未安装，不能使用微信支付" }
            val order = orders().single()
            // Two copies come to 39.8, that is 19.9 each.
            assertEquals(listOf("pending", "2", "39.8"), listOf(order.str("state"), order.str("num"), order.str("payMoney")))

            // WeChat reports the payment, and its callback tells the screen, which asks for the result
            val body = """{"orderId":"${order.str("id")}"}""".toRequestBody("application/json".toMediaType())
            // This stands in for WeChat's server call; only the order id is sent, and the response
            // is closed unread.
            OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
            // Event code 0 on "wechat_pay" is the screen's cue to ask the backend for the result.
            scenario.onActivity { EventBus.getDefault().post(EventBean("wechat_pay", 0)) }
            // Peek leaves the intent queued so that started() below can take it.
            waitUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
        }
        ActivityScenario.launch<OneGamePaySuccessActivity>(started()).use {
            compose.waitForText("购买成功")
            compose.onNodeWithText("¥ 39.80").assertExists()
            compose.onNodeWithText("立即打卡").performClick()
        }

        // at a shop the user shows the code, the shop scans it, and the first reward tier is reached
        ActivityScenario.launch<OneGameDetailsActivity>(started()).use { scenario ->
            compose.waitForText("再来一份")
            compose.onNodeWithText("海口市龙华区中山路18号").performClick()
            // onActivity runs on the main thread, so the popup is read there and handed out
            // through a local.
            waitUntil { var shown = false; scenario.onActivity { shown = it.shopPopup?.isShowing == true }; shown }
            var code = ""
            scenario.onActivity {
                assertEquals("打卡次数(0/3)", it.shopPopup!!.getProgressView()!!.text.toString())
                // The code is copied out while the scenario is open, for the shop-side request
                // below.
                code = it.shopPopup!!.getShop()!!.qrCode
            }
            // the shop scans the QR code shown; the app's poll then sees the check-in
            verify(code)
            // A second scan of the same code is refused, so each code counts once.
            assertTrue("核销码已使用" in verify(code))
            // Moving the clock 3 s forward lets the app's poll run and see the check-in.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            waitUntil { var shown = false; scenario.onActivity { shown = it.punchPopup?.isShowing == true }; shown }
            scenario.onActivity {
                // The same popup now shows the verified state and the count has moved from 0/3 to
                // 1/3.
                assertEquals("打卡成功\n商家已核销1份", it.shopPopup!!.getQrCodeText()!!.text.toString())
                assertEquals("打卡次数(1/3)", it.shopPopup!!.getProgressView()!!.text.toString())
                it.punchPopup!!.getConfirmView()!!.performClick()
            }
        }
        ActivityScenario.launch<OneGameDKJDActivity>(started()).use {
            compose.waitForText("1/3")
            compose.onNodeWithText("已打卡").assertExists()
        }

        // while shops are left, the order offers checking in, in the order list and in its details
        val order = orders().single()
        // An empty "page" extra asks for the list of all orders.
        val all = rows(start<OrderListActivity>(Intent().putExtra("page", "")), "")
        waitUntil { texts(all).contains("骑楼老街打卡") }
        assertEquals("立即打卡", row(all, "骑楼老街打卡").findViewById<TextView>(R.id.submit).text.toString())
        OrderDetailsActivity2.start(order.str("id"), order.str("orderType"))
        ActivityScenario.launch<OrderDetailsActivity2>(started()).use {
            compose.waitForText("立即打卡")
            compose.onNodeWithText("打卡详情").assertDoesNotExist()
        }

        // once the other two shops have checked the user in, the order's details lead to the check-in activity
        for (shopId in listOf("1", "3")) verify(call<ShopVOBean> { ShopApi().getTradePunchPopDetail(it, "1", shopId, null, null) }.success!!.result!!.qrCode)
        OrderDetailsActivity2.start(order.str("id"), order.str("orderType"))
        ActivityScenario.launch<OrderDetailsActivity2>(started()).use {
            compose.waitForText("打卡详情")
            // The click action is invoked directly on the semantics node.
            compose.onNodeWithText("打卡详情").performSemanticsAction(SemanticsActions.OnClick)
            waitUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
        }
        val details = started()
        // The intent carries the check-in activity's id "1", not the order's id.
        assertEquals(listOf(OneGameOrderDetailActivity::class.java.name, "1"), listOf(details.component!!.className, details.getStringExtra("id")))
        ActivityScenario.launch<OneGameOrderDetailActivity>(details).use {
            // its rules and prizes, its one participant and, as its ID, the user's order number
            compose.waitForText("再来一份")
            compose.onNodeWithText("购买后到三家合作店铺各打卡一次").assertExists()
            compose.onNodeWithText("椰子礼盒一份").assertExists()
            // The order number may lie below the visible area, so the list is scrolled until that
            // node exists.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(order.str("orderNo")))
            compose.onNodeWithText("1").assertExists()
        }
    }

    /**
     * The raw body is returned whether the scan is accepted or refused, so callers match its text.
     */
    private fun verify(code: String): String =
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/equity/merchant/equity/verify"))
            .post("""{"verificationKey":"$code"}""".toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
}
