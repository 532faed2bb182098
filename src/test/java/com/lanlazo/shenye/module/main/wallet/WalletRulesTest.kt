/*
 * Checks the card-giving, medal, bonus and output-value rules by driving the app's own
 * repositories and CardTransferViewModel against the in-process Backend under BackendRule. After
 * each request it reads Backend.state directly to see what moved. Each request goes through call,
 * and its success or failure side is unwrapped with !!, so an unexpected outcome fails as a
 * NullPointerException rather than as an assertion. Logging in as another user mid-test changes
 * whose records the same requests return.
 */
package com.lanlazo.shenye.module.main.wallet

import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.viewmodel.CardTransferViewModel
import backend.Backend
import backend.findBy
import backend.routes.P10Routes
import backend.str
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.OutputValueBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.call
import testing.loginAs
import testing.waitUntil

/** The rules the give and wallet jobs rest on, through the app's own requests and view models. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Reads the card's owner straight from p10 customerCards in Backend.state; the !! throws when
     * no card has that id.
     */
    private fun owner(cardId: String) = Backend.state.list("p10", "customerCards").findBy("id", cardId)!!.str("userId")

    /**
     * Returns the donation numbers on page 1 of the logged-in user's donation list of the given
     * type; the test reads type 1 as the giver and type 2 as the receiver.
     */
    private fun records(type: String) =
        call<BaseListBean<TurnGiveRecordBean>> { EquityCardRepository().fetchDonationList(it, type, 1) }.success!!.result.records.map { it.donationNo }

    @Test
    fun aReceiverIsFoundOnlyWhenHeExistsAndIsRealNamed() {
        loginAs()
        val vm = CardTransferViewModel()
        // The first number is expected to find no user, and the second a user without real-name
        // verification, whose lookup leaves vm.phone unfilled.
        vm.transferTarget = "13900000000"
        vm.loadTurnGive()
        waitUntil { vm.message == "用户不存在" }
        vm.transferTarget = "13800000002"
        vm.loadTurnGive()
        waitUntil { vm.message == "您的好友未进行实名认证，快去提醒他吧。" }
        assertEquals("", vm.phone)
        // A QR lookup fills both phone and id at once.
        vm.loadTurnGiveByQr("SYQR-0003")
        waitUntil { vm.phone == "13800000003" }
        assertEquals("3", vm.id)
    }

    @Test
    fun aCardGivenByWeChatMovesOnlyOnceReportedPaidAndAPendingGiveCanBeCancelled() {
        loginAs()
        val vm = CardTransferViewModel()
        vm.transferTarget = "13800000003"
        vm.loadTurnGive()
        waitUntil { vm.id == "3" }
        // a card whose fee is paid in points needs the trade password, which this user never set
        vm.loadCard("101")
        waitUntil { vm.card.id == "101" }
        assertEquals("交易密码错误", call<Any> { PaymentApi().requestDonationWithPassword(it, "101", "123456", "3") }.failure!!.msg)

        vm.loadCard("104")
        waitUntil { vm.card.id == "104" }
        val orderId = call<WechatBean> { PaymentApi().requestDonation(it, "104", "3") }.success!!.result.orderId
        // Until payment is reported, the pay result is null and the card still belongs to user 1.
        assertNull(call<CardPayResultBean> { EquityCardRepository().fetchDonationPayResult(it, orderId) }.success!!.result)
        assertEquals("1", owner("104"))
        // reportPaid marks the order paid directly in Backend.state, with no request; only after
        // it does the result read true and card 104 pass to user 3.
        P10Routes.reportPaid(Backend.state, orderId)
        assertEquals(true, call<CardPayResultBean> { EquityCardRepository().fetchDonationPayResult(it, orderId) }.success!!.result.getStatus())
        assertEquals("3", owner("104"))
        // The donation number is the order id with the prefix ZS.
        assertEquals(listOf("ZS$orderId"), records("1"))

        vm.loadCard("105")
        waitUntil { vm.card.id == "105" }
        val pending = call<WechatBean> { PaymentApi().requestDonation(it, "105", "3") }.success!!.result.orderId
        // The first cancel succeeds, a second is refused, and a payment reported after the cancel
        // leaves card 105 with user 1.
        call<Any> { UserRepository().cancelEquityCardDonation(it, pending) }
        assertEquals("订单已处理", call<Any> { UserRepository().cancelEquityCardDonation(it, pending) }.failure!!.msg)
        P10Routes.reportPaid(Backend.state, pending)
        assertEquals("1", owner("105"))

        // As the receiver, type 2 lists only the paid give, not the cancelled one.
        loginAs("13800000003")
        assertEquals(listOf("ZS$orderId"), records("2"))
    }

    @Test
    fun medalsRiseOnlyOnEnoughContributionAndABonusIsReceivedOnce() {
        loginAs()
        // Medal 502 is refused for lack of contribution; 501 rises once, and the second try is
        // refused as already at the top level.
        assertEquals("贡献点不足", call<Any> { UserRepository().fetchMedalUp(it, "502") }.failure!!.msg)
        call<Any> { UserRepository().fetchMedalUp(it, "501") }
        assertEquals("勋章已是最高等级", call<Any> { UserRepository().fetchMedalUp(it, "501") }.failure!!.msg)
        assertEquals(10, Backend.state.list("p10", "medalContributions").findBy("industryId", "1")!!.get("contribution").asInt)

        call<Any?> { UserRepository().receivePool(it, "401") }
        // Bonus pool 401 pays out once and the repeat is refused; user 1's wallet tpoint ends at
        // 512.5, within 0.001.
        assertEquals("该分红已领取", call<Any?> { UserRepository().receivePool(it, "401") }.failure!!.msg)
        assertEquals(512.5, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("tpoint").asDouble, 0.001)
    }

    @Test
    fun outputValueIsTheHashRateTimesTheRuleOfItsRank() {
        loginAs()
        // 12 + 8 gained, 3 given away: 17, below one holder of two, so the 50-100% rule (x1) applies
        val mine = call<OutputValueBean> { ShopApi().getMyOutputValue(it) }.success!!.result
        // The list order is value, outputValue, startRange, endRange.
        assertEquals(listOf(17.0, 17.0, 50.0, 100.0), listOf(mine.value, mine.outputValue, mine.startRange, mine.endRange))
        loginAs("13800000003")
        val top = call<OutputValueBean> { ShopApi().getMyOutputValue(it) }.success!!.result
        // User 13800000003 falls in the 0–10 band, with an output value of 90.
        assertEquals(listOf(90.0, 0.0, 10.0), listOf(top.outputValue, top.startRange, top.endRange))
    }
}
