/*
 * Calls the blind-box endpoints through the app's own request classes and checks replies and
 * backend state without any screens. One test checks that opening and recycling are refused and
 * that the refusals leave the box counts unchanged. Another checks that coupon payment and sales
 * in an inactive activity are refused without creating orders. The last follows a manual purchase:
 * it stays unpaid and adds no box until the box notify endpoint is posted.
 */
package com.lanlazo.shenye.module.main.box

import app.api.equitycard.BoxApi
import app.api.equitycard.PaymentApi
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.utils.http.bean.BoxInfoDetailsBean
import com.lanlazo.shenye.utils.http.bean.BoxPayResultBean
import com.lanlazo.shenye.utils.http.bean.PriceBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.call
import testing.loginAs

/** The rules the blind-box jobs rest on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class BoxRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Box count of user "1" for an activity; first throws if that user has no row for it.
     */
    private fun boxes(activityId: String): Int =
        Backend.state.list("p5", "boxes").objects().first { it.str("userId") == "1" && it.str("activityId") == activityId }.get("boxAmount").asInt

    @Test
    fun boxesOpenOnlyWhileHeldAndUnexpiredAndAreRecycledOnlyOnceExpired() {
        loginAs()
        // The three refusals are for not enough boxes, an expired box, and recycling a box that
        // has not expired.
        assertEquals("盲盒数量不足", call<BoxPayResultBean> { BoxApi().openBox(it, "1", "2") }.failure!!.msg)
        assertEquals("盲盒已失效", call<BoxPayResultBean> { BoxApi().openBox(it, "4", "1") }.failure!!.msg)
        assertEquals("盲盒未失效，不可回收", call<Any> { BoxApi().recycleBox(it, "1") }.failure!!.msg)
        // The refused calls must leave both counts as they were.
        assertEquals(listOf(2, 3), listOf(boxes("1"), boxes("4")))
    }

    @Test
    fun couponsMustCoverWhatTheyPayForAndOnlyRunningActivitiesSell() {
        loginAs("13800000002")
        // without coupons the price shows none to use, and paying with them is refused
        val price = call<PriceBean> { BoxApi().getBoxActivityPrice(it, "2", "22") }.success!!.result
        // Zero coupons, with couponStatus "1" for this user.
        assertEquals(listOf(0, "1"), listOf(price.couponAmount, price.couponStatus))
        assertEquals("盲盒券数量不足", call<WechatBean> { BoxApi().payCoupon(it, "2", "21") }.failure!!.msg)
        assertEquals("盲盒券数量不足", call<WechatBean> { BoxApi().manualCouponPay(it, "1", "1") }.failure!!.msg)
        assertEquals("活动未开启", call<WechatBean> { PaymentApi().requestBoxPay(it, "3", "31", "1") }.failure!!.msg)
        // None of the refused payments may leave an order behind for user "2".
        assertEquals(0, Backend.state.list("p5", "orders").objects().count { it.str("userId") == "2" })
    }

    @Test
    fun aManualPurchaseIsUnpaidUntilWeChatReportsItThenAddsABox() {
        loginAs()
        // the pay call comes encrypted: the stand-in charges one box of the manual page opened last
        call<BoxInfoDetailsBean> { BoxApi().getManualBoxActivity(it, "1") }
        val orderId = call<WechatBean> { PaymentApi().requestManualPay(it, "1", "1", "1", "") }.success!!.result.orderId
        // Unpaid, so there is no result yet and the count stays at 2.
        assertNull(call<BoxPayResultBean> { BoxApi().getPayResult(it, orderId) }.success!!.result)
        assertEquals(2, boxes("1"))

        val body = """{"orderId":"$orderId"}""".toRequestBody("application/json".toMediaType())
        // The box orders use their own notify path, separate from the market's.
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/box/wechat/notify")).post(body).build()).execute().close()
        assertEquals("支付成功", call<BoxPayResultBean> { BoxApi().getPayResult(it, orderId) }.success!!.result.message)
        // Payment adds exactly one box, from 2 to 3.
        assertEquals(3, boxes("1"))
    }
}
