/*
 * Walks a box order's rights through the UI. openRights goes from the order list through
 * CoconutListActivity to DigitalBoxListActivity, whose tab fragments `list` picks by status. The
 * first test opens a right in DigitalBoxDetailsActivity, lists its stores by a simulated location,
 * cancels and then confirms its use, and sees its refund refused. The second test refunds a right
 * after its hint and sends a gift box to the default address. Each step is checked both on screen
 * and in the p9 coupons read by `right`.
 */
package com.lanlazo.shenye.module.main.order_digital_box

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.findBy
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.coconut.CoconutListActivity
import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity
import com.lanlazo.shenye.module.main.order_new.OrderListActivity
import com.lanlazo.shenye.module.main.order_new.latestPopup
import com.lanlazo.shenye.module.main.order_new.row
import com.lanlazo.shenye.module.main.order_new.rows
import com.lanlazo.shenye.module.main.order_new.start
import com.lanlazo.shenye.module.main.order_new.startNext
import com.lanlazo.shenye.module.main.order_new.tap
import com.lanlazo.shenye.module.main.order_new.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs
import testing.waitForText
import testing.waitUntil

/** J16: a box order's rights, used at a shop or delivered, refunded after the hint, the used and expired ones, the stores that accept them. */
@RunWith(RobolectricTestRunner::class)
class RightsTest {
    /**
     * Order 0 makes the backend wrap the compose rule.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun aRightIsUsedAtAShopAfterTheUserConfirmsAndThenCannotBeRefunded() {
        val rights = openRights()
        // to use: the paid box's two rights, not those of the unpaid box; the used and the expired ones have their own tabs
        val toUse = list(rights, 1)
        // The lists load asynchronously, so the texts are polled rather than read once.
        waitUntil { texts(toUse).containsAll(listOf("海鲜自助双人券", "椰子礼盒")) }
        assertFalse(texts(toUse).contains("椰奶冻甜品券"))
        // Tab 2 loads status "2" and tab 3 loads status "3", as mapped in `list`.
        waitUntil { texts(list(rights, 2)).contains("椰汁畅饮券") && texts(list(rights, 3)).contains("椰雕体验课") }

        row(toUse, "海鲜自助双人券").performClick()
        // startNext asserts that the started class is DigitalBoxDetailsActivity before building
        // it.
        val details = startNext<DigitalBoxDetailsActivity>()
        compose.waitForText("券码尚未使用")
        // the stores that accept this right
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("适用门店", substring = true))
        compose.tap("适用门店", substring = true)
        // The stores page is only started, not built, so its intent is read back and checked here.
        val stores = shadowOf(details).nextStartedActivity
        assertEquals(ApplyStoresActivity::class.java.name, stores.component!!.className)
        assertEquals("502", stores.getStringExtra("action_id"))
        // the box's shops, nearest first from the device's location (Wenchang)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission and a GPS fix are set before the stores activity is built, so its sorting
        // can use the device's position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.55; longitude = 110.80; time = System.currentTimeMillis() })
        // Built from the intent that the details page started, so it carries action_id "502".
        val storeList = Robolectric.buildActivity(ApplyStoresActivity::class.java, stores).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        // The filter keeps only the two shop names, so other rows do not matter and only their
        // relative order is checked.
        waitUntil { texts(storeList).filter { it in listOf("椰乡礼品", "椰海海鲜") } == listOf("椰乡礼品", "椰海海鲜") }

        // the user backs out of using it once: nothing is activated
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("立即使用"))
        compose.tap("立即使用")
        // In this popup, btnSubmit carries the cancel label; checking the label ties the click to
        // the cancel choice.
        latestPopup().contentView.findViewById<TextView>(R.id.btnSubmit).let { assertEquals("取消", it.text.toString()); it.performClick() }
        // couponNoType stays "0" after the cancel.
        assertEquals("0", right("8102").str("couponNoType"))
        // then confirms: the code is activated and shown for the shop to check
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("立即使用"))
        compose.tap("立即使用")
        // Here btnCancel carries the confirm label, the reverse of what the ids suggest.
        latestPopup().contentView.findViewById<TextView>(R.id.btnCancel).let { assertEquals("确认使用", it.text.toString()); it.performClick() }
        waitUntil { right("8102").str("couponNoType") == "1" }
        // The code on screen must equal the couponNo that the backend now holds.
        compose.waitForText(right("8102").str("couponNo"))

        // an activated code is no longer refunded
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("退款"))
        compose.tap("退款")
        waitUntil { ShadowToast.getTextOfLatestToast() == "券码已激活，无法退款" }
        // The refused refund leaves status at "1".
        assertEquals("1", right("8102").str("status"))

        // a right's order
        row(toUse, "海鲜自助双人券").findViewById<View>(R.id.seeOrder).performClick()
        startNext<OrderDetailsActivity>()
        compose.waitForText("椰林宝箱·海鲜自助")
    }

    @Test
    fun aRightIsRefundedAfterItsHintAndADeliveredOneGoesToTheDefaultAddress() {
        val rights = openRights()
        val toUse = list(rights, 1)
        waitUntil { texts(toUse).contains("海鲜自助双人券") }
        row(toUse, "海鲜自助双人券").performClick()
        startNext<DigitalBoxDetailsActivity>()
        compose.waitForText("券码尚未使用")
        compose.tap("退款")
        // The hint popup appears only after its request returns, so the test waits for it.
        waitUntil { latestPopup()?.isShowing == true }
        val hint = latestPopup()
        assertEquals("退款金额：¥89.00\n退款后金额将原路退回，是否确认退款？", hint.contentView.findViewById<TextView>(R.id.tvContent).text.toString())
        hint.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        // Confirming sets status "3"; the wait on the next line then sees the right leave tab 1
        // and appear in tab 3.
        waitUntil { right("8102").str("status") == "3" }
        compose.waitForText("已退款")
        waitUntil { texts(list(rights, 3)).contains("海鲜自助双人券") && !texts(toUse).contains("海鲜自助双人券") }

        // the gift box is sent to the default address the user confirms
        row(toUse, "椰子礼盒").performClick()
        startNext<DigitalBoxDetailsActivity>()
        compose.waitForText("尚未提交物流信息")
        compose.tap("立即使用")
        waitUntil { latestPopup()?.isShowing == true }
        val address = latestPopup()
        // The title shows the default address's contact and phone, which the test accepts as is.
        assertEquals("张椰   13800000001", address.contentView.findViewById<TextView>(R.id.tvTitle).text.toString())
        address.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        // Delivery to that address sets the right's status to "2".
        waitUntil { right("8103").str("status") == "2" }
        compose.waitForText("海南省 海口市 龙华区 椰风路1号")
    }

    /** From the order list, a box order waiting to be used leads to its rights. */
    private fun openRights(): DigitalBoxListActivity {
        loginAs()
        // Page "2" opens the order list on the fragment that loads status "2".
        val orders = start<OrderListActivity>(Intent().putExtra("page", "2"))
        val toUse = rows(orders, "2")
        waitUntil { texts(toUse).contains("椰林宝箱·海鲜自助") }
        // The label check proves that this row's button leads to the box's rights.
        row(toUse, "椰林宝箱·海鲜自助").findViewById<TextView>(R.id.submit).let { assertEquals("宝箱权益", it.text.toString()); it.performClick() }
        // No tap happens between these two calls, so CoconutListActivity itself starts
        // DigitalBoxListActivity once it is set up.
        startNext<CoconutListActivity>()
        return startNext<DigitalBoxListActivity>()
    }

    /**
     * Maps a tab index to a status through ["", "1", "2", "3"]; for example, tab 2 finds the
     * fragment whose status argument is "2". It throws if that fragment has not been created yet.
     */
    private fun list(rights: DigitalBoxListActivity, tab: Int): RecyclerView =
        rights.supportFragmentManager.fragments.filterIsInstance<DigitalBoxFragment>()
            .first { it.requireArguments().getString("status") == listOf("", "1", "2", "3")[tab] }.requireView().findViewById(R.id.recyclerView)

    /**
     * The coupon is looked up anew on each call, and `!!` fails if the id is missing.
     */
    private fun right(id: String) = Backend.state.list("p9", "coupons").findBy("id", id)!!
}
