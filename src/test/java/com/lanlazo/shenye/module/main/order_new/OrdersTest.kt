/*
 * UI tests for the order list, order details, cancel, refund and re-buy. The file also holds the
 * file-level helpers that RightsTest imports: `tap` clicks compose nodes through their semantics
 * action, and `startNext` and `start` build activities. `rows`, `row` and `texts` find tab lists
 * and read view texts after a forced layout. WeChat is absent under Robolectric, so each payment
 * ends in a toast, and the payment report is posted to the backend directly by `reportPaid`.
 */
package com.lanlazo.shenye.module.main.order_new

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.findBy
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/** J17: the orders the Me tab leads to, paying a pending one, and an order's details, cancel and refund. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun aPendingOrderFromTheMeTabStaysUnpaidUntilWeChatReportsIt() {
        loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab at index 2 holds the order entries that are tapped next.
        main.findViewById<ViewGroup>(R.id.viewTabs).getChildAt(2).performClick()
        compose.onNodeWithText("待付款").performClick()
        val list = startNext<OrderListActivity>()
        // The list's status "1" fragment holds the pending orders.
        val pending = rows(list, "1")
        waitUntil { texts(pending).containsAll(listOf("椰林宝箱·双人下午茶", "椰子抱枕")) }
        // another user's pending order is not listed
        assertFalse(texts(pending).any { it.contains("SY20250506150006") })

        // paying twice in a row asks WeChat once; WeChat is not installed, so the order stays unpaid
        val pay = row(pending, "椰林宝箱·双人下午茶").findViewById<TextView>(R.id.submit)
        assertEquals("去支付", pay.text.toString())
        pay.performClick()
        // The second click comes at once; the single toast counted below shows that only one
        // payment attempt was made.
        pay.performClick()
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("微信APP未安装，不能使用微信支付", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("pending", order("9101").str("state"))

        // WeChat tells the stand-in and the app (WXPayEntryActivity's event) that it was paid
        reportPaid("9101")
        // The backend already marks the order as paid before this event arrives, so whatever the
        // list loads after the event sees the new state.
        EventBus.getDefault().post(EventBean("wechat_pay", 0))
        waitUntil { !texts(pending).contains("椰林宝箱·双人下午茶") && texts(pending).contains("椰子抱枕") }
        assertEquals("toUse", order("9101").str("state"))
        // The paid order now appears in the status "2" tab.
        waitUntil { texts(rows(list, "2")).contains("椰林宝箱·双人下午茶") }
    }

    @Test
    fun anOrdersDetailsCancelAPendingOneAndRefundABoxWithItsHint() {
        loginAs()
        // An empty page extra opens the list on the fragment that loads status "".
        val list = start<OrderListActivity>(Intent().putExtra("page", ""))
        val all = rows(list, "")
        waitUntil { texts(all).containsAll(listOf("椰子抱枕", "椰林宝箱·海鲜自助", "椰城权益卡")) }

        // a card order's details
        row(all, "椰城权益卡").performClick()
        startNext<OrderDetailsActivity2>()
        // Details load asynchronously; compose.waitUntil gives up after 5000 ms.
        compose.waitUntil(5000) { compose.onAllNodesWithText("交易已完成").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("交易已完成").assertIsDisplayed()

        // a pending exchange order: its details, then cancelling it
        row(all, "椰子抱枕").performClick()
        startNext<OrderDetailsActivity2>()
        compose.waitUntil(5000) { compose.onAllNodesWithText("待付款").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("SY20250503120003").assertExists()
        compose.tap("取消订单")
        // The confirm popup appears after the tap has been handled, so the test waits for it.
        waitUntil { latestPopup() != null }
        val cancel = latestPopup()
        assertEquals("是否取消订单?", cancel.contentView.findViewById<TextView>(R.id.tvContent).text.toString())
        cancel.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("交易已取消").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("cancelled", order("9103").str("state"))

        // a box waiting to be used: the refund hint gives the amount, confirming it starts the refund
        waitUntil { texts(all).contains("椰林宝箱·海鲜自助") }
        row(all, "椰林宝箱·海鲜自助").performClick()
        startNext<OrderDetailsActivity2>()
        compose.waitUntil(5000) { compose.onAllNodesWithText("待使用").fetchSemanticsNodes().isNotEmpty() }
        compose.tap("申请退款")
        waitUntil { latestPopup()?.isShowing == true }
        val hint = latestPopup()
        // Only the amount is checked here; RightsTest asserts the full hint text.
        assertTrue(hint.contentView.findViewById<TextView>(R.id.tvContent).text.toString().contains("¥89.00"))
        hint.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("退款中").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("refunding", order("9102").str("state"))
    }

    @Test
    fun aCancelledRechargeOrderIsBoughtAgainFromItsActivitysFaceValues() {
        loginAs()
        // The list is started with page "5" but read through its status "4" fragment, because
        // `rows` finds fragments by their status argument, not by page.
        val list = start<OrderListActivity>(Intent().putExtra("page", "5"))
        val cancelled = rows(list, "4")
        waitUntil { texts(cancelled).containsAll(listOf("椰城视频会员月卡", "椰林宝箱·烧烤套餐")) }
        row(cancelled, "椰城视频会员月卡").findViewById<TextView>(R.id.submit).let { assertEquals("再来一单", it.text.toString()); it.performClick() }
        startNext<CoconutDetailsActivity>()
        compose.waitUntil(5000) { compose.onAllNodesWithText("¥19.90 立即付款").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("视频会员").assertExists()
        // a direct top-up needs the account; with it, the new order waits for WeChat
        compose.tap("¥19.90 立即付款")
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入充值账号" }
        // The scrolling container is the one that holds the product-type label; scrolling it
        // brings the account field into the tree.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("商品类型"))).performScrollToNode(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("13800000009")
        compose.tap("¥19.90 立即付款")
        // This toast is shown only after the order was created, and the next line finds that order
        // by its account.
        waitUntil { ShadowToast.getTextOfLatestToast() == "微信APP未安装，不能使用微信支付" }
        val bought = Backend.state.list("p9", "orders").findBy("account", "13800000009")!!
        // Checks four fields at once: orderType "5", state "pending", commodityId "901" and userId
        // "1".
        assertEquals(listOf("5", "pending", "901", "1"), listOf("orderType", "state", "commodityId", "userId").map { bought.str(it) })
        // the music kind has only sold-out face values
        compose.tap("音乐会员")
        compose.waitUntil(5000) { compose.onAllNodesWithText("已售罄").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Throws if the order id is missing from p9.
     */
    private fun order(id: String) = Backend.state.list("p9", "orders").findBy("id", id)!!

    private fun reportPaid(orderId: String) {
        val body = """{"orderId":"$orderId"}""".toRequestBody("application/json".toMediaType())
        // Posts the same payment report as OrderRulesTest, outside the app, and closes the
        // response.
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
    }
}

/** Taps the compose node with this text (through its click action, wherever it is laid out). */
internal fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    // Runs the click action rather than a touch, so the node's position does not matter; the tap
    // fails unless exactly one node matches.
    onNodeWithText(text, substring).performSemanticsAction(SemanticsActions.OnClick)
}

/** The popup window shown last. */
internal fun latestPopup() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow

/** The next activity the app started, created and resumed. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Activity> startNext(): T {
    var intent: Intent? = null
    // Polls until a start is recorded; Robolectric removes each intent it hands back, so every
    // call takes the next start.
    waitUntil { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.also { intent = it } != null }
    // Fails with the names of both classes if a different screen was started.
    assertEquals(T::class.java.name, intent!!.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/**
 * setClass changes the caller's intent, so callers only supply the extras.
 */
internal inline fun <reified T : Activity> start(intent: Intent): T =
    Robolectric.buildActivity(T::class.java, intent.setClass(ApplicationProvider.getApplicationContext(), T::class.java)).setup().get()

/** The list of the order tab whose fragment loads this status. */
internal fun rows(list: OrderListActivity, status: String): RecyclerView =
    list.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
        .first { it.requireArguments().getString("status") == status }.requireView().findViewById(R.id.recyclerView)

/** Every text shown in the view's subtree; a list is laid out first, as the screen would. */
internal fun texts(view: View): List<String> {
    if (view is RecyclerView) {
        // A RecyclerView binds rows only after a measure and layout; the fixed 1080 by 8000 px
        // size binds only the rows that fit in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 8000)
    }
    // Walks the tree depth first in child order; every TextView subclass adds its text, and views
    // that are neither a TextView nor a ViewGroup add nothing.
    return when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The row of the list that shows this text. */
internal fun row(list: RecyclerView, text: String): View {
    // The call is made only for its layout, so childCount below covers the bound rows.
    texts(list)
    // Matches a whole text, not a substring, and throws if no bound row shows it.
    return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
}
