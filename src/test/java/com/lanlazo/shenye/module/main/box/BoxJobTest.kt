/*
 * Drives the box flows from the home tab of MainActivity under Robolectric and checks both the
 * screens and the backend's "p5" lists. The first test goes through the selection list to
 * Box2Activity. There it checks the buy popup's quantity clamp and a prize's details, then
 * recycles the expired box in the my-boxes list and opens one of the other. The second test buys
 * ten on BoxActivity and completes payment by posting to the notify endpoint and then firing the
 * "wechat_pay" event. Every step waits with settle for a condition before it touches the next
 * screen.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.home.P3Screens.composeTexts
import com.lanlazo.shenye.module.main.home.P3Screens.fragment
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.tapText
import com.lanlazo.shenye.module.main.home.P3Screens.texts
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.wallet.Screens
import com.lanlazo.shenye.module.main.wallet.settle
import com.lanlazo.shenye.module.main.wallet.tapAround
import com.lanlazo.shenye.module.main.wallet.waitShows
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
import testing.BackendRule
import testing.loginAs

/** J10 from the home tab: buying on the classic box page, my boxes of the manual one (open, recycle), prize details, records, orders. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row; a sandbox of its own (an instrumented package that names none), as
// Compose stops drawing state changes in a sandbox where an earlier test ran a Compose screen
@Config(qualifiers = "w400dp-h2400dp", instrumentedPackages = ["p5.box"])
class BoxJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Every screen in these tests is started or handed back through this rule, by start and
     * opened.
     */
    @get:Rule
    val screens = Screens()

    /**
     * first throws when user "1" has no row for the activity, so the seed must hold rows for ids
     * "1" and "4". For example, after recycling, boxes("4") reads 0.
     */
    private fun boxes(activityId: String): Int =
        Backend.state.list("p5", "boxes").objects().first { it.str("userId") == "1" && it.str("activityId") == activityId }.get("boxAmount").asInt

    /** Starts the app's main screen and taps the home tab's link tile. */
    private fun tapHomeLink(name: String) {
        val home = fragment(screens.start(MainActivity::class.java), HomeFragment4::class.java).requireView()
        // The tile's text is composed by Compose, so the tap waits until that text is among the
        // composed texts.
        settle { name in composeTexts(home) }
        tapText(home, name)
    }

    /** The box page that opens once the app has fetched the box's type. */
    private fun <T : android.app.Activity> boxPage(type: Class<T>): T {
        // Uses peek rather than next so the started intent stays queued for screens.opened to
        // take.
        settle { shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null }
        return screens.opened(type)
    }

    @Test
    fun myBoxesOpenOneAndRecycleTheExpiredOne() {
        loginAs()
        // 精选活动 → 盲盒狂欢 (blindbox?id=1) → the manual page of box 1
        tapHomeLink("精选活动")
        val selection = screens.opened(SelectionActivity::class.java)
        // The blind-box entry is the second of the two rows, at index 1.
        rows(selection.findViewById(R.id.recyclerView), 2)[1].performClick()
        val page = boxPage(Box2Activity::class.java)
        page.waitShows("椰子盲盒", "x2")
        // a typed quantity past Int's range is clamped to 100 in the buy popup
        page.findViewById<View>(R.id.btnSubmit).performClick()
        // buyPopup stays null until the submit tap creates it, hence the null-safe check.
        settle { page.buyPopup?.isShowing == true }
        val buy = page.buyPopup!!.contentView
        // 99999999999 is larger than Int.MAX_VALUE (2147483647), so no Int can hold it. Submitting
        // leaves the field reading "100".
        buy.findViewById<EditText>(R.id.buyNumber).setText("99999999999")
        buy.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("100", buy.findViewById<EditText>(R.id.buyNumber).text.toString())
        buy.findViewById<View>(R.id.close).performClick()
        // a prize of the box: its details
        rows(page.findViewById(R.id.recyclerViewType1), 4)[0].performClick()
        val details = screens.opened(BoxPrizeDetailsActivity::class.java)
        settle { details.texts().any { it.endsWith("椰子抱枕") } }

        page.findViewById<View>(R.id.viewMyBoxType1).performClick()
        val screen = screens.opened(BoxMyListActivity::class.java)
        // the stand-in lists both boxes, the expired one first; under Robolectric a lazy list of a Compose screen opened
        // after the home tab's Compose screen composes only its first row (unplaced), so the rows are taken one at a time
        settle { screen.viewModel.boxes.map { it.activityName } == listOf("夏日盲盒", "椰子盲盒") }
        screen.waitShows("夏日盲盒", "数量：3", "已失效")

        screen.tapAround("夏日盲盒")
        screen.waitShows("盲盒已失效")
        screen.tap("盲盒回收")
        screen.waitShows("确认回收")
        screen.tap("确认回收")
        // Checks the backend count rather than the screen: recycling takes box 4's count to 0.
        settle { boxes("4") == 0 }

        // the list reloads without the recycled boxes
        screen.waitShows("椰子盲盒", "数量：2")
        // Counting the records before opening lets the check below require exactly one new record.
        val records = Backend.state.list("p5", "openRecords").size()
        screen.tapAround("椰子盲盒")
        screen.waitShows("椰子盲盒*2")
        // opening ten needs ten boxes: that button takes no effect with two
        screen.tap("开启十个")
        screen.tap("开启一个")
        settle { boxes("1") == 1 }
        assertEquals(records + 1, Backend.state.list("p5", "openRecords").size())
        // The newest record is the last in the list. Its first prize id must belong to activity
        // "1", which shows the prize came from this box.
        val prizeId = Backend.state.list("p5", "openRecords").objects().last().getAsJsonArray("openPrizeList")[0].asString
        val prize = Backend.state.list("p5", "prizes").objects().first { it.str("id") == prizeId }
        assertEquals("1", prize.str("activityId"))

        // the box's open records, newest first: the one just opened with its prize, then the two seeded
        screen.tap("我的开盒记录")
        val opened = screens.opened(BoxOpenRecordActivity::class.java)
        // Three rows: the new record at index 0, then the two seeded ones.
        val shown = rows(opened.findViewById(R.id.recyclerView), 3).map { texts(it) }
        assertTrue(prize.str("name") in shown[0] && "开启方式：开启一个" in shown[0])
    }

    @Test
    fun aBoxBoughtStaysUnpaidUntilWeChatReportsItThenShowsItsPrize() {
        loginAs()
        // the home tile 星空盲盒 (box 2) → the classic page
        tapHomeLink("星空盲盒")
        val screen = boxPage(BoxActivity::class.java)
        screen.waitShows("开一次", "开三次", "开十次")
        // ten boxes are paid in full: the two coupons cover only the single box
        screen.tap("开十次")
        screen.waitShows("立即支付")
        screen.tap("立即支付")
        val orders = Backend.state.list("p5", "orders")
        // The order is created after the tap returns, so it is polled for. A "pending" state for
        // user "1" picks out the new order.
        settle { orders.objects().any { it.str("userId") == "1" && it.str("state") == "pending" } }
        val order = orders.objects().first { it.str("userId") == "1" && it.str("state") == "pending" }
        // No prizes are drawn before payment. A missing prizeList counts as 0.
        assertEquals(0, order.getAsJsonArray("prizeList")?.size() ?: 0)
        // The screen must hold this order's id before the notify and event below are sent.
        settle { screen.orderId == order.str("id") }

        val body = """{"orderId":"${order.str("id")}"}""".toRequestBody("application/json".toMediaType())
        // Marks the order paid on the backend first. Only then does the event post, so the
        // screen's reaction sees a paid order.
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/box/wechat/notify")).post(body).build()).execute().close()
        EventBus.getDefault().post(EventBean("wechat_pay", 0))
        // These are the names of every prize of activity 2. Any one of them on screen shows that
        // the result view appeared.
        val prizes = Backend.state.list("p5", "prizes").objects().filter { it.str("activityId") == "2" }.map { it.str("name") }
        settle { screen.texts().any { it in prizes } }
        // order is the object read from backend state before payment. The assertion relies on it
        // reflecting the later change to "paid" with ten prizes.
        assertEquals(listOf("paid", 10), listOf(order.str("state"), order.getAsJsonArray("prizeList").size()))

        // the box's orders, newest first: the one just paid above the two seeded
        screen.findViewById<View>(R.id.myPrizeTyp1).performClick()
        val list = screens.opened(BoxMyPrizeActivity::class.java)
        // first throws if a row has no text starting with "订单号：".
        val shown = rows(list.findViewById(R.id.recyclerView), 3).map { row -> texts(row).first { it.startsWith("订单号：") } }
        assertEquals(listOf(order.str("orderNo"), "BX202501080001", "BX202501060001").map { "订单号：$it" }, shown)
    }
}
