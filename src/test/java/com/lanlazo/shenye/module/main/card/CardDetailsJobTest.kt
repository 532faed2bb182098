/*
 * End-to-end Robolectric tests for card detail screens reached from the home tab's recommended
 * lists, against a fake backend whose state the tests read directly. openFromHome starts
 * MainActivity and, if a tab is named, switches the home feed's Compose tab. It then taps the list
 * row holding the given text, destroys main, and relaunches the recorded start of the expected
 * screen type with ActivityScenario. The tests cover following a card and opening its white list,
 * buying the nearby candy card, leaving an unpaid order's pay screen, and an owner's certificate.
 * The candy card's order is completed by a simulated WeChat notify call plus a wechat_pay event.
 */
package com.lanlazo.shenye.module.main.card

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.equitycard.PaymentApi
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.home.P3Screens
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.call
import testing.loginAs
import testing.waitForText
import testing.waitUntil

/** J6: a collectible's details, opened from the home tab's card lists; a candy card is bought from its details. */
@RunWith(RobolectricTestRunner::class)
class CardDetailsJobTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Takes the next activity start recorded on the application's shadow. Each call returns a
     * later one, and null once none remain.
     */
    private fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /** On the home tab the user taps the card in the recommended list (of the tab named, else the first). */
    private fun <T : Activity> openFromHome(name: String, type: Class<T>, tab: String? = null): ActivityScenario<T> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The home fragment is found by type, and its view holds both the Compose tabs and the
        // card RecyclerView.
        val feed = home.get().supportFragmentManager.fragments.first { it is HomeFragment4 }.requireView()
        val tabs = feed.findViewById<View>(R.id.composeTabs)
        // For a named tab, this waits up to 5 s for its text to appear in the Compose tabs, then
        // taps it.
        tab?.let { compose.waitUntil(5000) { tab in P3Screens.composeTexts(tabs) }; P3Screens.tapText(tabs, tab) }
        val list = feed.findViewById<RecyclerView>(R.id.recyclerView)
        val found = ArrayList<View>()
        // Polls until the list has a view whose text contains the name. findViewsWithText clears
        // and refills found on each pass.
        waitUntil { list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        // The click goes to the whole item view that contains the matched text.
        list.findContainingItemView(found.first())!!.performClick()
        home.pause().stop().destroy()
        // Starts of other types are skipped. generateSequence ends when started() returns null, so
        // if no start of the wanted type was recorded, first throws NoSuchElementException.
        val opened = generateSequence { started() }.first { it.component!!.className == type.name }
        return ActivityScenario.launch(opened)
    }

    /**
     * Returns the card ids the user follows, in the order kept in the backend's p4 follows list.
     */
    private fun follows(userId: String) =
        Backend.state.list("p4", "follows").objects().filter { it.str("userId") == userId }.map { it.str("cardId") }

    @Test
    fun aUserSeesACardFollowsItAndOpensItsWhiteList() {
        // a guest who taps follow is asked to log in first, and nothing is followed
        openFromHome("椰林权益卡", CardDetailsActivity::class.java).use { scenario ->
            compose.waitForText("椰林权益卡")
            compose.onNodeWithText("关注").performClick()
            // The guest sees a popup instead of a follow.
            scenario.onActivity { assertTrue(it.titlePopup!!.isShowing) }
        }
        // User 1's seeded follows stay "2" and "6".
        assertEquals(listOf("2", "6"), follows("1"))

        loginAs()
        openFromHome("椰林权益卡", CardDetailsActivity::class.java).use { scenario ->
            compose.waitForText("椰林权益卡")
            compose.onNodeWithText("椰城文旅").assertExists()
            compose.onNodeWithText("¥ 99.00").assertExists()
            compose.onNodeWithText("立即抢购").assertExists()
            compose.onNodeWithText("关注").performClick()
            compose.waitForText("已关注")
            // The new follow is appended to the stored list, giving "2", "6", "1".
            assertEquals(listOf("2", "6", "1"), follows("1"))

            compose.onNodeWithText("查看名单").performScrollTo().performClick()
            // The white-list popup belongs to the activity, so its state is read through
            // onActivity while Compose polls for up to 5 s.
            compose.waitUntil(5000) { var shown = false; scenario.onActivity { shown = it.whitePopup?.isShowing == true }; shown }
            // This card's white list has two members.
            scenario.onActivity { assertEquals(2, it.whitePopup!!.recyclerView.adapter!!.itemCount) }
        }
    }

    @Test
    fun theNearbyCandyCardOpensAndIsPaidOnceWeChatReportsIt() {
        loginAs()
        // the nearby tab lists the shops' cards from the device's location
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.05; longitude = 110.34; time = System.currentTimeMillis() }
        // The permission is granted and a GPS fix is pushed into the shadow LocationManager before
        // the home screen opens.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        openFromHome("骑楼老街糖果卡", CardTGNFRDetailsActivity::class.java, "附近好店").use {
            compose.waitForText("快速打卡")
            compose.waitForText("骑楼老街糖果卡")
            compose.waitForText("权益：老街糖果三份")
            // The pay screen's start is read from the recorded starts after this scenario closes.
            compose.onNodeWithText("快速打卡").performClick()
        }
        val pay = started()
        assertEquals(CardTGPayActivity::class.java.name, pay.component!!.className)
        ActivityScenario.launch<CardTGPayActivity>(pay).use { scenario ->
            compose.waitForText("立即支付")
            // the list ends with the activities the card takes part in: the candy card's reward for buying
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("消费送5CoCo"))
            compose.onNodeWithText("资产激励").assertIsDisplayed()
            compose.onNodeWithText("立即支付").performClick()
            // WeChat is not installed: the order is made and stays unpaid until WeChat reports it
            waitUntil { orders().isNotEmpty() }
            val order = orders().single()
            // The new order is still pending, at the candy card's price of 9.9.
            assertEquals(listOf("pending", "9.9"), listOf(order.str("state"), order.str("payMoney")))
            val body = """{"orderId":"${order.str("id")}"}""".toRequestBody("application/json".toMediaType())
            // Posts the order id to the backend's WeChat notify endpoint, as WeChat's callback
            // would.
            OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
            // The screen learns the payment result only from the wechat_pay event, posted here on
            // the main thread with 0.
            scenario.onActivity { EventBus.getDefault().post(EventBean("wechat_pay", 0)) }
        }
        val success = started()
        assertEquals(CardTGPaySuccessActivity::class.java.name, success.component!!.className)
        ActivityScenario.launch<CardTGPaySuccessActivity>(success).use {
            compose.waitForText("购买成功")
            // After the notify, the stored order state is "done".
            assertEquals("done", orders().single().str("state"))
        }
    }

    @Test
    fun anUnpaidCandyCardOrderOpenedAgainToPayIsLeftByGoingBack() {
        loginAs()
        // an order left unpaid is opened again to pay (type 1, with no card or shop id); the user goes back
        val orderId = call<WechatBean> { PaymentApi().requestCardPay(it, "4", "", "1") }.success!!.result.orderId
        // start records an activity start on the application, and started() reads it back.
        CardTGPayActivity.start(orderId, 1)
        ActivityScenario.launch<CardTGPayActivity>(started()).use { scenario ->
            compose.waitForText("返回详情")
            var screen: CardTGPayActivity? = null
            scenario.onActivity { screen = it }
            compose.onNodeWithText("返回详情").performClick()
            // Tapping 返回详情 finishes the pay screen.
            assertTrue(screen!!.isFinishing)
        }
    }

    /**
     * Returns user 1's orders for business "4" from the backend's p9 order list.
     */
    private fun orders() = Backend.state.list("p9", "orders").objects().filter { it.str("userId") == "1" && it.str("businessId") == "4" }

    @Test
    fun anOwnerSeesTheCertificateOfHisCopy() {
        loginAs()
        BlockChainCertificateActivity.start("101", "2")
        // The certificate screen's recorded start is launched as a scenario.
        ActivityScenario.launch<BlockChainCertificateActivity>(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity).use {
            compose.waitForText("持卡12天")
            compose.onNodeWithText("椰林权益卡").assertExists()
            // below the title: the holder and the copy's number, then price and DDC
            compose.onNodeWithText("#SY0001/100", substring = true).assertExists()
        }
    }
}
