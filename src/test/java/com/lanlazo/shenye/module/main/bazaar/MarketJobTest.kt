/*
 * Runs the points-market journeys for user "1" through the real screens and checks balances and
 * records in backend state. Helpers search both worlds: nodes, text, shows and tap go through the
 * Compose semantics of every root in an activity, while views, textView and click walk the plain
 * view tree. next pops the intent an activity started, asserts its class and builds it, which is
 * how each test moves from screen to screen. Popups are found as the latest PopupWindow of the
 * application shadow. Trade passwords are written straight into backend user rows, since both
 * tests need the password check to pass at a chosen moment.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.popup.EditPopup
import app.popup.InfoPopup
import app.popup.PasswordKeypadPopup
import app.popup.PasswordPopup
import backend.Backend
import backend.findBy
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.exchange.ExchangeListActivity
import com.lanlazo.shenye.module.main.exchange_time.ExchangeTimeActivity
import com.lanlazo.shenye.module.main.factory.assertOnScreen
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.MyGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.waitUntil
import ui.bazaar.BazaarAdapter
import testing.loginAs

/** J14: the points market, an exchange with points to the default address, the records, and the timed CoCo exchange. */
@RunWith(RobolectricTestRunner::class)
class MarketJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Gathers every semantics node of every Compose root under the decor view, depth first,
     * parents before children. Unlike StartApp, it does not skip invisible views.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /**
     * Joins the Text list of a node, giving an empty string where there is none.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }

    /**
     * Substring match, so a label containing the text counts as shown.
     */
    private fun shows(activity: Activity, text: String) = nodes(activity).any { text(it).contains(text) }

    /** Taps the composable that shows text (or its nearest clickable parent). */
    private fun tap(activity: Activity, text: String) {
        // first throws if no node has exactly this text.
        var node: SemanticsNode? = nodes(activity).first { text(it) == text }
        // Climbs to the first ancestor with a click action; !! fails if it reaches the root
        // without one.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The click action is invoked directly instead of sending touch input.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun <T : View> views(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            // Pre-order, and the root itself is included when it matches the type.
            if (type.isInstance(v)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun textView(root: View, text: String) = views(root, TextView::class.java).first { it.text.toString() == text }

    /** Clicks the view (or its nearest parent) that listens for clicks. */
    private fun click(view: View) {
        var v = view
        // Climbs until a view has a click listener; the cast fails if the walk leaves the view
        // hierarchy first.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Asserting the class first turns a wrong navigation into a clear failure instead of a
        // build error.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun popup() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow

    /**
     * !! fails if user "1" has no wallet row.
     */
    private fun tpoint() = Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("tpoint").asDouble

    private fun openMarket(): BazaarListActivity {
        loginAs()
        val market = Robolectric.buildActivity(BazaarListActivity::class.java).setup().get()
        // The balance of 500 and five tabs together show that both the wallet and the tab list
        // have loaded.
        waitUntil { shows(market, "可用椰分：500") && views(market.binding.magicIndicator, TextView::class.java).size == 5 }
        return market
    }

    @Test
    fun exchangeAnItemWithPointsToTheDefaultAddress() {
        val market = openMarket()
        click(textView(market.binding.magicIndicator, "实物奖品"))
        // The physical prizes are tab 1 of the pager.
        assertEquals(1, market.binding.viewPager.currentItem)
        // the page of the physical prizes: all of them, and nothing of the other kinds
        val prizes = listOf("椰子抱枕", "椰林帆布袋", "椰子礼盒", "椰汁套装")
        // Evaluated again on each call, since the pager loads pages asynchronously; a list counts
        // only when its item names equal the prizes exactly, in order. Every RecyclerView in the
        // pager is cast to BazaarAdapter.
        val list = { views(market.binding.viewPager, RecyclerView::class.java).firstOrNull { (it.adapter as BazaarAdapter).items.orEmpty().map { c -> c.name } == prizes } }
        waitUntil { list() != null }
        click(textView(list()!!, "椰子抱枕"))

        val details = next(market, BazaarDetailsActivity::class.java)
        // A stock of 5 must show before exchanging, so the stock check can pass.
        waitUntil { shows(details, "椰子抱枕") && shows(details, "剩余库存：5") }
        // no trade password yet: the screen asks for one and nothing is exchanged
        tap(details, "立即兑换")
        // toString turns a missing text into "null", so the wait simply keeps polling until the
        // popup carries the expected message.
        waitUntil { (popup() as? InfoPopup)?.contentView?.findViewById<TextView>(com.lanlazo.shenye.R.id.tvContent)?.text.toString() == "您还未设置积分交易密码\n请先前往设置" }
        popup().dismiss()
        // Setting the property in backend state makes the next attempt pass the password check.
        Backend.state.user("1")!!.addProperty("tradePassword", "set")

        tap(details, "立即兑换")
        waitUntil { popup() is EditPopup }
        val address = popup() as EditPopup
        // The address popup is prefilled with the default address's contact name and phone.
        assertEquals("张椰   13800000001", address.titleView.text.toString())
        address.submitButton.performClick()
        waitUntil { popup() is PasswordKeypadPopup }
        val keypad = popup() as PasswordKeypadPopup
        // Six presses of one key enter a six-digit password, which submits it.
        repeat(6) { keypad.oneKey.performClick() }
        waitUntil { details.isFinishing }

        // Points fall from the 500 shown on the market to 300, a cost of 200.
        assertEquals(300.0, tpoint(), 0.0)
        // The newest record is last, and its orderNo is what the success screen must show.
        val record = Backend.state.list("p7", "records").objects().last()
        assertEquals(listOf("椰子抱枕", "张椰"), listOf(record.str("commodityName"), record.str("customerName")))
        val success = next(details, MainCompose::class.java)
        waitUntil { shows(success, "兑换成功") && shows(success, record.str("orderNo")) }
        success.assertOnScreen("立即查看")
        tap(success, "立即查看")
        val detail = next(success, BazaarDetailsActivity::class.java)
        // Viewing the order reuses BazaarDetailsActivity, now showing shipping status and the
        // address.
        waitUntil { shows(detail, "待发货") && shows(detail, "张椰  13800000001") && shows(detail, "海南省 海口市 龙华区 椰风路1号") }
    }

    @Test
    fun exchangePointsForCoCoAtTheTimedExchangeAndFindItInTheRecords() {
        Backend.state.user("1")!!.addProperty("tradePassword", "set")
        val market = openMarket()
        // On the market screen this label leads to the timed CoCo exchange.
        tap(market, "立即兑换")
        val exchange = next(market, ExchangeTimeActivity::class.java)
        // The grid count of 4 shows the options have loaded along with the remaining quantity.
        waitUntil { shows(exchange, "剩余可兑换数量：100") && views(exchange.window.decorView, MyGridView::class.java).firstOrNull()?.count == 4 }
        // nothing chosen yet: the button does nothing
        tap(exchange, "立即兑换")
        waitUntil { true }
        // With no option selected, no password popup may appear.
        assertTrue(popup() !is PasswordPopup)

        val grid = views(exchange.window.decorView, MyGridView::class.java).first()
        // Selects option 0 as a tap would; the listener gets no item view.
        grid.performItemClick(null, 0, 0L)
        waitUntil { true }
        tap(exchange, "立即兑换")
        waitUntil { (popup() as? PasswordPopup)?.isShowing == true }
        val pay = popup() as PasswordPopup
        // The fee is shown before the password is entered.
        assertEquals("手续费：5 椰分", pay.moneyText.text.toString())
        pay.submitButton.performClick()
        repeat(6) { pay.digitButton1.performClick() }
        waitUntil { exchange.isFinishing }
        // 500 falls to 395, a deduction of 105 points.
        assertEquals(395.0, tpoint(), 0.0)
        val success = next(exchange, MainCompose::class.java)
        waitUntil { shows(success, "神椰CoCo：") && shows(success, "10") }
        success.assertOnScreen("立即查看")

        // the records: the CoCo tab lists this exchange above the earlier one
        market.binding.exchange.performClick()
        val records = next(market, ExchangeListActivity::class.java)
        click(textView(records.binding.magicIndicator, "CoCo兑换"))
        // Some list in the pager must show two records of 10, this exchange and an earlier one.
        waitUntil { views(records.binding.viewPager, RecyclerView::class.java).any { list -> views(list, TextView::class.java).count { it.text.toString() == "兑换数量：10" } == 2 } }
    }
}
