package com.lanlazo.shenye.module.main.box

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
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
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/** J10: my blind boxes, opening one (the stand-in draws from its prize list) and recycling an expired one. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row; a sandbox of its own (an instrumented package that names none), as
// Compose stops drawing state changes in a sandbox where an earlier test ran a Compose screen
@Config(qualifiers = "w400dp-h2400dp", instrumentedPackages = ["p5.box"])
class BoxJobTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    private fun boxes(activityId: String): Int =
        Backend.state.list("p5", "boxes").objects().first { it.str("userId") == "1" && it.str("activityId") == activityId }.get("boxAmount").asInt

    @Test
    fun myBoxesOpenOneAndRecycleTheExpiredOne() {
        loginAs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), BoxMyListActivity::class.java)
            .putExtra("id", "1").putExtra("title", "椰子盲盒")
        val screen = screens.start(BoxMyListActivity::class.java, intent)
        screen.waitShows("椰子盲盒", "夏日盲盒", "数量：2", "数量：3")
        assertTrue("已失效" in screen.texts())

        val records = Backend.state.list("p5", "openRecords").size()
        screen.tapAround("椰子盲盒")
        screen.waitShows("椰子盲盒*2")
        // opening ten needs ten boxes: that button takes no effect with two
        screen.tap("开启十个")
        screen.tap("开启一个")
        settle { boxes("1") == 1 }
        assertEquals(records + 1, Backend.state.list("p5", "openRecords").size())
        val prizeId = Backend.state.list("p5", "openRecords").objects().last().getAsJsonArray("openPrizeList")[0].asString
        val prize = Backend.state.list("p5", "prizes").objects().first { it.str("id") == prizeId }
        assertEquals("1", prize.str("activityId"))

        screen.tapAround("夏日盲盒")
        screen.waitShows("盲盒已失效")
        screen.tap("盲盒回收")
        screen.waitShows("确认回收")
        screen.tap("确认回收")
        settle { boxes("4") == 0 }
    }

    @Test
    fun aBoxBoughtStaysUnpaidUntilWeChatReportsItThenShowsItsPrize() {
        loginAs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), BoxActivity::class.java).putExtra("id", "2").putExtra("type", "1")
        val screen = screens.start(BoxActivity::class.java, intent)
        screen.waitShows("开一次", "开三次", "开十次")
        // ten boxes are paid in full: the two coupons cover only the single box
        screen.tap("开十次")
        screen.waitShows("立即支付")
        screen.tap("立即支付")
        val orders = Backend.state.list("p5", "orders")
        settle { orders.objects().any { it.str("userId") == "1" && it.str("state") == "pending" } }
        val order = orders.objects().first { it.str("userId") == "1" && it.str("state") == "pending" }
        assertEquals(0, order.getAsJsonArray("prizeList")?.size() ?: 0)
        settle { screen.orderId == order.str("id") }

        val body = """{"orderId":"${order.str("id")}"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/box/wechat/notify")).post(body).build()).execute().close()
        EventBus.getDefault().post(EventBean("wechat_pay", 0))
        val prizes = Backend.state.list("p5", "prizes").objects().filter { it.str("activityId") == "2" }.map { it.str("name") }
        settle { screen.texts().any { it in prizes } }
        assertEquals(listOf("paid", 10), listOf(order.str("state"), order.getAsJsonArray("prizeList").size()))
    }
}
