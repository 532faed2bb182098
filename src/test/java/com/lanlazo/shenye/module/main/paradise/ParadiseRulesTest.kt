/*
 * Checks the paradise rules through the app's request classes. It covers the shop list's sorting
 * and filters, joining a shop's membership, buying a box and its payment result, and a check-in
 * code that a shop scans. Calls made by the shop side and by WeChat go straight to the backend
 * through `post`, outside the app. Results are checked through the app's responses and through the
 * p8 and p9 parts of Backend.state.
 */
package com.lanlazo.shenye.module.main.paradise

import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.call
import testing.loginAs

/** The rules the paradise jobs rest on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class ParadiseRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Returns (shortName, distance) pairs from the first page; a null location is passed on as is,
     * and isBonus defaults to "2".
     */
    private fun shops(lat: Double?, lnt: Double?, query: String = "", isBonus: String = "2") =
        call<BaseListBean<ParadiseShopBean>> { ShopApi().getParadiseShopList(it, lat, lnt, 1, query = query, isBonus = isBonus) }
            .success!!.result!!.records!!.map { it.shortName to it.distance }

    @Test
    fun theShopListSortsByDistanceOnlyWithALocationAndFiltersByNameAndBoxesOnSale() {
        // With a location, the four shops come back nearest first.
        assertEquals(listOf("椰艺工坊", "椰乡礼品", "椰风茶室", "椰海海鲜"), shops(18.25, 109.5).map { it.first })
        // Without a location, the distance is an empty string, and the name filter leaves a single
        // shop.
        assertEquals(listOf("椰海海鲜" to ""), shops(null, null, query = "海鲜"))
        // isBonus "1" keeps three shops, sorted by distance from a different point.
        assertEquals(listOf("椰风茶室", "椰海海鲜", "椰乡礼品"), shops(20.03, 110.34, isBonus = "1").map { it.first })
    }

    @Test
    fun membershipIsJoinedOnceAndOnlyWhereTheShopOffersIt() {
        loginAs()
        // m602 already lists the user as a member.
        assertEquals("您已是本店会员", call<Any?> { ShopApi().joinParadiseMember(it, "m602") }.failure!!.msg)
        assertEquals("该店铺暂未开通会员", call<Any?> { ShopApi().joinParadiseMember(it, "m603") }.failure!!.msg)
        call<Any?> { ShopApi().joinParadiseMember(it, "m601") }.success!!
        assertEquals("您已是本店会员", call<Any?> { ShopApi().joinParadiseMember(it, "m601") }.failure!!.msg)
        // User "1" now has two memberships, the one from before and m601, with no duplicate from
        // the second join.
        assertEquals(2, Backend.state.list("p8", "members").objects().count { it.str("userId") == "1" })
    }

    @Test
    fun aBoxSellsOnlyWhileOnSaleAndItsOrderIsPaidOnlyWhenWeChatReportsIt() {
        loginAs()
        // the pay call comes encrypted: the stand-in sells the box whose page was opened last
        assertEquals("请先选择宝箱", call<WechatBean?> { PaymentApi().requestParadiseBuy(it, "301", "601", "2", "") }.failure!!.msg)
        call<HomeDigitalBean> { EquityCardRepository().getParadiseDetails(it, "304") }
        // Opening box 304 makes it the box to sell, but it is not on sale, so the buy is refused.
        assertEquals("该宝箱当前不可购买", call<WechatBean?> { PaymentApi().requestParadiseBuy(it, "304", "601", "2", "") }.failure!!.msg)

        call<HomeDigitalBean> { EquityCardRepository().getParadiseDetails(it, "301") }
        val orderId = call<WechatBean?> { PaymentApi().requestParadiseBuy(it, "301", "601", "2", "") }.success!!.result!!.orderId
        // Before payment, the result is null rather than a failure.
        assertNull(call<CardPayResultBean> { EquityCardRepository().fetchParadisePayResult(it, orderId) }.success!!.result)
        post("beeToken/order/wechat/notify", """{"orderId":"$orderId"}""")
        assertEquals(orderId, call<CardPayResultBean> { EquityCardRepository().fetchParadisePayResult(it, orderId) }.success!!.result!!.getOrderId())
        // The paid order created exactly two coupons.
        assertEquals(2, Backend.state.list("p9", "coupons").objects().count { it.str("orderId") == orderId })
    }

    /**
     * Returns the raw response body; `use` closes the response after reading it.
     */
    private fun post(path: String, body: String): String =
        OkHttpClient().newCall(Request.Builder().url(Backend.url(path)).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }

    @Test
    fun aCheckInCodeReportsOnlyOnceTheShopHasScannedItAndScansOnce() {
        loginAs()
        val key = call<TGCardBean> { ShopApi().getParadiseEquityQrcode(it, "801") }.success!!.result!!.verificationKey
        // A lambda, so each use makes a fresh request.
        val result = { call<CardPayResultBean> { EquityCardRepository().fetchCardPayVerificationResult(it, "801", key) }.success!!.result }
        assertNull(result())
        // An unknown key is rejected; only the raw body text is searched.
        assertTrue("核销码无效" in post("beeToken/equity/merchant/equity/verify", """{"verificationKey":"VK0"}"""))
        // The first scan with the real key is accepted, and its body is not checked.
        post("beeToken/equity/merchant/equity/verify", """{"verificationKey":"$key"}""")
        assertTrue("核销码已使用" in post("beeToken/equity/merchant/equity/verify", """{"verificationKey":"$key"}"""))
        // After the scan, the result reports an amount of 2 and the right's name, read through two
        // separate requests.
        assertEquals(listOf(2, "每周一杯椰奶"), listOf(result()!!.getVerificationAmount(), result()!!.getEquityName()))
    }
}
