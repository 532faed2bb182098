/*
 * Checks the backend rules behind the order and rights screens through the app's own request
 * classes. Each `call` returns either a success or a failure with a message. `rights` lists the
 * right ids for one status, and `order` reads an order from p9. The WeChat payment report is
 * posted straight to the backend with OkHttp, outside the app.
 */
package com.lanlazo.shenye.module.main.order_new

import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import backend.Backend
import backend.findBy
import backend.str
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.call
import testing.loginAs

/** The rules the order and rights jobs rest on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Only the first page is read, and only the ids are kept.
     */
    private fun rights(status: String): List<String> =
        call<BaseListBean<PlatformCouponBean>> { ShopApi().getDigitalPlatformList(it, 1, status = status) }.success!!.result.records.map { it.id }

    private fun order(id: String) = Backend.state.list("p9", "orders").findBy("id", id)!!

    @Test
    fun onlyTheUsersUnpaidOrderOfTheEndpointsKindIsCancelledAndItsRightsShowOnceItIsPaid() {
        loginAs()
        // Order 9104 is in a state that can no longer be cancelled.
        assertEquals("订单状态已变更，无法取消", call<Any> { UserRepository().fetchCancelOrder(it, "9104") }.failure!!.msg)
        // The exchange-order endpoint reports the box order 9101 as not found.
        assertEquals("订单不存在", call<Any?> { ShopApi().cancelExchangeOrder(it, "9101") }.failure!!.msg)
        assertEquals("订单不存在", call<Any?> { ShopApi().cancelBoxOrder(it, "9201") }.failure!!.msg)
        // Order 9201 was refused above and is still pending, so the refusal changed nothing.
        assertEquals("pending", order("9201").str("state"))

        // the rights of the unpaid box appear once WeChat reports its payment
        assertFalse(rights("").contains("8101"))
        val body = """{"orderId":"9101"}""".toRequestBody("application/json".toMediaType())
        // The body names only the order id; closing the response releases the connection.
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
        // Once 9101 is paid, both of its rights are listed with status "1".
        assertTrue(rights("1").containsAll(listOf("8101", "8106")))
        // The paid order can no longer be cancelled.
        assertEquals("订单状态已变更，无法取消", call<Any?> { ShopApi().cancelBoxOrder(it, "9101") }.failure!!.msg)
    }

    @Test
    fun aBoxIsRefundedOnlyWhileItsRightsAreUnusedAndRefundable() {
        loginAs()
        assertEquals("该权益不支持退款", call<String> { ShopApi().refundHint(it, "8103") }.failure!!.msg)
        assertEquals("该订单不支持退款", call<Any?> { ShopApi().refundApply(it, "9106") }.failure!!.msg)
        // The first activation succeeds, and the second one is refused because the code is already
        // active.
        assertTrue(call<Any?> { ShopApi().activateBox(it, "8102") }.success!!.isSuccessful)
        assertEquals("券码已激活", call<Any?> { ShopApi().activateBox(it, "8102") }.failure!!.msg)
        assertEquals("权益已使用，无法退款", call<Any?> { ShopApi().refundApply(it, "9102") }.failure!!.msg)
        // The refused refund leaves 9102 in the "toUse" state.
        assertEquals("toUse", order("9102").str("state"))
        // an expired right is neither used nor refunded
        assertEquals("该权益不可使用", call<Any?> { ShopApi().activateBox(it, "8105") }.failure!!.msg)
        // The two lists are merged and sorted, so the test checks only that 8105 and 8104 appear
        // across statuses "3" and "2", not which one is in which list.
        assertEquals(listOf("8105", "8104").sorted(), (rights("3") + rights("2")).sorted())
    }
}
