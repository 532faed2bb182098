/*
 * Calls the market endpoints through the app's own request classes and checks both the replies and
 * backend state, without any screens. exchange() first fetches the item, because the backend
 * refuses an exchange for an item the user has not opened. The refusal tests trace the checks in
 * turn: nothing opened, stock, trade password, default address, balance. The other tests cover a
 * points exchange with its balance and stock changes, a WeChat order that stays pending until the
 * notify endpoint is posted, and the timed CoCo exchange with its ledger and time window.
 */
package com.lanlazo.shenye.module.main.bazaar

import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import backend.Backend
import backend.findBy
import backend.objects
import backend.str
import com.google.gson.JsonObject
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCoCoBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityV2Bean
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
import testing.Reply
import testing.call
import testing.loginAs

/** The rules the points market rests on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class MarketRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * !! fails if the user has no wallet row.
     */
    private fun wallet(userId: String): JsonObject = Backend.state.list("p10", "wallets").findBy("userId", userId)!!

    /**
     * Writes the property straight into the backend user, which the exchange checks then accept as
     * a set password.
     */
    private fun setTradePassword(userId: String) = Backend.state.user(userId)!!.addProperty("tradePassword", "set")

    /** Opens the item (as the detail screen does) and exchanges it as the screen sends it. */
    private fun exchange(id: String, payType: String): Reply<ExchangeCommodityV2Bean> {
        call<CommodityBean?> { UserRepository().fetchCommodityInfo(it, id) }
        // A WeChat exchange (payType "2") sends an empty password, and any other pay type sends
        // "123456".
        return call { PaymentApi().requestExchangeCommodity(it, "", id, if (payType == "2") "" else "123456", payType) }
    }

    /**
     * A null changeType lists every kind; only page 1 is read, and !! fails the test if the call
     * fails.
     */
    private fun records(changeType: String?, query: String = ""): List<CommodityBean> =
        call<BaseListBean<CommodityBean>> { UserRepository().fetchExchangeList(it, query, changeType, 1) }.success!!.result!!.records

    @Test
    fun anItemIsExchangedOnlyInStockWithAPasswordAnAddressAndEnoughPoints() {
        loginAs("13800000002")
        // No item was fetched before this call, so the exchange is refused before any other check.
        val nothingOpened = call<ExchangeCommodityV2Bean> { PaymentApi().requestExchangeCommodity(it, "", "701", "123456", "1") }
        assertEquals("请先选择要兑换的商品", nothingOpened.failure!!.msg)
        assertEquals("库存不足", exchange("702", "1").failure!!.msg)
        assertEquals("请先设置交易密码", exchange("701", "1").failure!!.msg)
        setTradePassword("2")
        // With a password now set, user "2" fails next on the missing default address.
        assertEquals("默认地址不存在", exchange("701", "1").failure!!.msg)
        assertEquals("椰分余额不足", exchange("704", "1").failure!!.msg)
        // A refused exchange leaves item 704's stock at 20.
        assertEquals(20L, call<CommodityBean?> { UserRepository().fetchCommodityInfo(it, "704") }.success!!.result!!.surplusStock)
    }

    @Test
    fun aPointsExchangeIsPaidAtOnceAndSentToTheDefaultAddress() {
        loginAs()
        setTradePassword("1")
        exchange("701", "1").success!!.result!!
        // The balance falls from 500 to 300 and stock from 5 to 4, matching MarketJobTest.
        assertEquals(300.0, wallet("1").get("tpoint").asDouble, 0.0)
        assertEquals(4L, call<CommodityBean?> { UserRepository().fetchCommodityInfo(it, "701") }.success!!.result!!.surplusStock)
        val record = records("1").first()
        assertEquals(listOf("椰子抱枕", "张椰", "海南省 海口市 龙华区 椰风路1号", "1"),
            listOf(record.commodityName, record.customerName, record.address, record.sendOutStatus))
        // the NFR card costs CoCo and a fee in 椰分
        exchange("703", "1").success!!.result!!
        // Item 703 is paid in CoCo, leaving 950, and takes 2 points as a fee, from 300 down to
        // 298.
        assertEquals(listOf(950.0, 298.0), listOf(wallet("1").get("coCo").asDouble, wallet("1").get("tpoint").asDouble))
        // Only records other than changeType "1" are kept, in list order.
        assertEquals(listOf("椰岛NFR纪念卡", "椰子咖啡兑换券"), records(null, "椰").filter { it.changeType != "1" }.map { it.commodityName })
    }

    @Test
    fun aWeChatExchangeStaysUnpaidUntilWeChatReportsIt() {
        loginAs()
        // The reply's vo is an untyped map, and orderId is read from it.
        val orderId = (exchange("706", "2").success!!.result!!.vo as Map<*, *>)["orderId"] as String
        assertEquals("pending", Backend.state.list("p9", "orders").findBy("id", orderId)!!.str("state"))
        // An unpaid order has no pay result yet.
        assertNull(call<ExchangeCommodityBean> { UserRepository().fetchIntegralPayResult(it, orderId) }.success!!.result)
        // The pending order does not appear among the records until it is paid.
        assertEquals(listOf("7101"), records("1").map { it.id })

        val body = """{"orderId":"$orderId"}""".toRequestBody("application/json".toMediaType())
        // Posts the WeChat notify for this order straight to the backend, the way WeChat would
        // report a payment.
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
        // The paid order now lists ahead of the existing record 7101.
        assertEquals(listOf(orderId, "7101"), records("1").map { it.id })
    }

    @Test
    fun theTimedExchangeOffersWhatThePointsCoverAndTakesTheFirstOfIt() {
        loginAs()
        val info = call<ExchangeCoCoBean> { UserRepository().fetchExchangeCoCoDetails(it, "801") }.success!!.result!!
        // Only the first two of the four options are marked exchangeable with this balance.
        assertEquals(listOf(true, true, false, false), info.exchangeList.map { it.isChange })
        assertEquals("请先设置交易密码", call<ExchangeCommodityBean> { UserRepository().exchangeCoCoCommodity(it, "801", "10", "123456") }.failure!!.msg)
        setTradePassword("1")
        val done = call<ExchangeCommodityBean> { UserRepository().exchangeCoCoCommodity(it, "801", "10", "123456") }.success!!.result!!
        assertEquals("CoCo", done.name)
        // Points fall from 500 to 395 and CoCo rises by the 10 exchanged, to 1010.
        assertEquals(listOf(395.0, 1010.0), listOf(wallet("1").get("tpoint").asDouble, wallet("1").get("coCo").asDouble))
        // One exchange takes the remaining quantity from 100 to 99.
        assertEquals(99L, call<ExchangeCoCoBean> { UserRepository().fetchExchangeCoCoInfo(it) }.success!!.result!!.exchangeSurplusNum)
        assertEquals(listOf(10.0, 10.0), records("4").map { it.changeAmount })
        // Ledger entries are linked to the exchange by "DH" followed by its id.
        val ledger = Backend.state.list("p10", "coinLog").objects().filter { it.str("relevancyBusinessId") == "DH" + done.id }
        // Two ledger lines: 105 of type "5" and 10 of type "4", matching the points and CoCo moves
        // above.
        assertEquals(listOf("5" to 105.0, "4" to 10.0), ledger.map { it.str("platformAssetType") to it.get("changeAmount").asDouble })

        // Moving the window's end puts the current time outside it, and the next exchange is
        // refused.
        Backend.state.list("p7", "coco").findBy("id", "801")!!.addProperty("exchangeTimeEnd", "2025-01-02 10")
        assertEquals("不在兑换时间内", call<ExchangeCommodityBean> { UserRepository().exchangeCoCoCommodity(it, "801", "10", "123456") }.failure!!.msg)
    }
}
