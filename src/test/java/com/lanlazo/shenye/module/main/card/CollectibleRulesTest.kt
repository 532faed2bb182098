/*
 * Checks the fake backend's collectible rules through the app's own repository and API classes,
 * without screens. call runs one request and returns a Reply that holds either a success with its
 * result or a failure with its message. The rules covered are sale status and stock, and orders
 * that stay unpaid until reportPaid posts the WeChat notify. They also cover follows and masked
 * white lists, the follow list's second page, one-time equity activation, and check-in purchase
 * limits.
 */
package com.lanlazo.shenye.module.main.card

import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import backend.Backend
import backend.json
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.focus.FocusListActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.FocusBean
import com.lanlazo.shenye.utils.http.bean.OneGameDetailBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.bean.WhiteBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.Reply
import testing.call
import testing.loginAs
import testing.waitUntil

/** The rules the collectible jobs rest on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class CollectibleRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Posts the order id to the notify endpoint, as WeChat's callback would, which marks the order
     * paid.
     */
    private fun reportPaid(orderId: String) {
        val body = """{"orderId":"$orderId"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(Backend.url("beeToken/order/wechat/notify")).post(body).build()).execute().close()
    }

    /**
     * Fetches the card's pay details first; the order request for the same id depends on that, as
     * the first test shows.
     */
    private fun cardPay(id: String): Reply<WechatBean> {
        call<CardPayBean> { EquityCardRepository().fetchCardPay(it, id) }
        return call { PaymentApi().requestCardPayByOrder(it, id, "", "2", "") }
    }

    @Test
    fun aCardIsSoldOnlyWhileOnSaleAndInStock() {
        loginAs()
        // paying comes encrypted: without a card's pay details opened first there is nothing to pay
        assertEquals("请先选择要购买的卡", call<WechatBean> { PaymentApi().requestCardPayByOrder(it, "2", "", "2", "") }.failure!!.msg)
        // Card 6 is not on sale.
        assertEquals("该卡当前不可购买", cardPay("6").failure!!.msg)
        // the last copy of card 2: once it is paid for, the next buyer is refused
        reportPaid(cardPay("2").success!!.result.orderId)
        assertEquals("4", call<CardBean> { EquityCardRepository().fetchCardDetails(it, "2") }.success!!.result.sellStatus)
        assertEquals("该卡已售罄", cardPay("2").failure!!.msg)
    }

    @Test
    fun aCardOrderIsUnpaidUntilWeChatReportsIt() {
        loginAs()
        val pay = call<CardPayBean> { EquityCardRepository().fetchCardPay(it, "1") }.success!!.result
        // Card 1's pay details carry a price of 99 and a customerUsable of 1000.
        assertEquals(listOf(99.0, 1000.0), listOf(pay.price, pay.customerUsable))
        val orderId = call<WechatBean> { PaymentApi().requestCardPayByOrder(it, "1", "", "2", "") }.success!!.result.orderId
        // Before the notify, the pay result is null.
        assertNull(call<CardPayResultBean> { EquityCardRepository().fetchCardPayResult(it, orderId) }.success!!.result)

        reportPaid(orderId)
        val result = call<CardPayResultBean> { EquityCardRepository().fetchCardPayResult(it, orderId) }.success!!.result
        assertEquals(99.0, result.getPayMoney(), 0.0)
        assertEquals("done", Backend.state.list("p9", "orders").objects().first { it.str("id") == orderId }.str("state"))
        // After this paid order, card 1 reports 87 copies left.
        assertEquals(87L, call<CardBean> { EquityCardRepository().fetchCardDetails(it, "1") }.success!!.result.surplusTotal)
    }

    @Test
    fun followingAndTheWhiteListBelongToTheUser() {
        loginAs()
        call<Any> { UserRepository().updateFocus(it, "1", "1") }
        val follows = call<BaseListBean<FocusBean>> { UserRepository().fetchFocusList(it) }.success!!.result.records
        // The card followed just now comes first in the returned list.
        assertEquals(listOf("椰林权益卡", "新品尝鲜卡", "海风数字藏品"), follows.map { it.cardName })
        // A request with "2" for card "3", which the user does not follow, fails with 未关注该卡.
        assertEquals("未关注该卡", call<Any> { UserRepository().updateFocus(it, "3", "2") }.failure!!.msg)
        // the white list shows its members with their phones masked
        val white = call<ArrayList<WhiteBean>> { EquityCardRepository().fetchWhiteList(it, "11") }.success!!.result
        // Each phone keeps its first three and last four digits, with the rest masked.
        assertEquals(listOf("138****0002", "138****0003"), white.map { it.phone })
    }

    @Test
    fun theFollowListAddsItsSecondPageAtItsEnd() {
        loginAs()
        // twelve followed cards: a full first page of ten and two on the second
        val cards = Backend.state.list("p4", "cards")
        (1..10).forEach { n ->
            cards.add(cards[0].asJsonObject.deepCopy().apply { addProperty("id", "more-$n") })
            // Each copy of the first seeded card gets the id more-n, and a larger n gets a later
            // follow time.
            Backend.state.list("p4", "follows").add(json("userId" to "1", "cardId" to "more-$n", "time" to "2025-04-${10 + n} 10:00:00"))
        }
        // the list's end asks for the next page
        val focus = Robolectric.buildActivity(FocusListActivity::class.java).setup().get()
        // The first page holds ten items.
        waitUntil { focus.adapter!!.getDataCount() == 10 }
        // onLoadMore is called directly, as reaching the list's end would do.
        focus.onLoadMore()
        waitUntil { focus.adapter!!.getDataCount() > 10 }
        // The first page stays in place and the second page is appended after it. The first page
        // is "6", "2" and more-10 down to more-3, and the second is more-2 and more-1.
        assertEquals(listOf("6", "2") + (10 downTo 1).map { "more-$it" }, focus.adapter!!.getItems().map { it.id })
    }

    @Test
    fun anOwnedCardActivatesItsEquityOnceWhileInStock() {
        loginAs()
        val cards = EquityCardRepository()
        // Flag "1" is returned for copy 101 while its equity code is in stock.
        assertEquals("1", call<EquityBean> { cards.fetchEquityCodeInventory(it, "101", "1") }.success!!.result.flag)
        assertEquals(true, call<Boolean> { cards.activateCoupons(it, "101", "1") }.success!!.result)
        // Activation succeeds once; a second try is refused as already activated.
        assertEquals("权益已激活", call<Boolean> { cards.activateCoupons(it, "101", "1") }.failure!!.msg)
        assertEquals(true, call<Boolean> { cards.fetchActivationStatus(it, "101", "1") }.success!!.result)
        val code = call<EquityBean> { cards.fetchEquityCode(it, "101", "1") }.success!!.result.code
        // The history list holds exactly the one code just issued.
        assertEquals(listOf(code), call<List<EquityBean>> { cards.fetchHistoryCardNoList(it, "101", "1") }.success!!.result.map { it.code })
        // the one code in stock is taken: the user's second copy is told so, and another user's copy is not his
        assertEquals("2", call<EquityBean> { cards.fetchEquityCodeInventory(it, "102", "1") }.success!!.result.flag)
        assertEquals("权益库存不足", call<Boolean> { cards.activateCoupons(it, "102", "1") }.failure!!.msg)
        assertEquals("资产不存在", call<Boolean> { cards.activateCoupons(it, "107", "2") }.failure!!.msg)
    }

    @Test
    fun aCheckInActivitySellsWithinItsLimitAndOnlyWhileRunning() {
        loginAs()
        // Three copies exceed the limit of two, zero copies asks for a count, and activity 3 has
        // ended.
        assertEquals("产品限购2份", call<WechatBean> { PaymentApi().requestPunchPay(it, "1", "3", "") }.failure!!.msg)
        assertEquals("请选择购买份数", call<WechatBean> { PaymentApi().requestPunchPay(it, "1", "0", "") }.failure!!.msg)
        assertEquals("活动已结束", call<WechatBean> { PaymentApi().requestPunchPay(it, "3", "1", "") }.failure!!.msg)

        // Buying the full limit of two is allowed.
        val orderId = call<WechatBean> { PaymentApi().requestPunchPay(it, "1", "2", "") }.success!!.result.orderId
        assertNull(call<CardPayResultBean> { ShopApi().getPunchPayResult(it, orderId) }.success!!.result)
        reportPaid(orderId)
        assertEquals("1", call<CardPayResultBean> { ShopApi().getPunchPayResult(it, orderId) }.success!!.result.getActivityId())
        val detail = call<OneGameDetailBean> { ShopApi().getTradePunchDetail(it, "1", null, null) }.success!!.result
        // Once paid, buyStatus is "1" and canBuyAmount drops to 0.
        assertEquals(listOf("1", "0"), listOf(detail.buyStatus, detail.canBuyAmount.toString()))
    }
}
