/*
 * Robolectric tests of giving an asset from the wallet tab. In the first, TurnGiveActivity gives a
 * card to a friend found by phone, with the fee paid in CoCo behind a password popup. In the
 * second, TurnGiveActivity2 gives a medal to a friend found by a scanned code, with a WeChat fee
 * that is then cancelled. equityAssets logs in as user 1, sets his trade password in Backend,
 * opens MainActivity through the Screens rule and taps to the equity assets; both tests continue
 * from there. Results are checked in Backend.state: owner reads a card's holder, wallets show the
 * fee, and cardDonations show the give. Compose elements are reached through the wallet package
 * helpers and through semantics nodes under RootForTest views.
 */
package com.lanlazo.shenye.module.main.turn

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.popup.CardTransferPopup
import backend.Backend
import backend.findBy
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.factory.assertOnScreen
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.nfr.NFRListActivity
import com.lanlazo.shenye.module.main.wallet.Screens
import com.lanlazo.shenye.module.main.wallet.settle
import com.lanlazo.shenye.module.main.wallet.relayout
import com.lanlazo.shenye.module.main.wallet.tapAround
import com.lanlazo.shenye.module.main.wallet.waitShows
import com.lanlazo.shenye.module.main.wallet.typeInto
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.scan.MyCaptureActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/**
 * J9: from the wallet tab, giving an owned card to a friend found by phone (the fee paid in CoCo with the trade password),
 * and a medal, chosen in place of a card, to a friend found by his asset QR code (the fee by WeChat, whose cancel cancels
 * the give).
 */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row
@Config(qualifiers = "w400dp-h2400dp")
class TurnGiveJobTest {
    /**
     * Reseeds Backend before each test, so the card owners and balances asserted here start from
     * the seed.
     */
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    /**
     * The holder's userId of a customer card; the !! fails the test if the id is not seeded.
     */
    private fun owner(cardId: String) = Backend.state.list("p10", "customerCards").findBy("id", cardId)!!.str("userId")

    /** The wallet tab's equity assets, for a user who has set his trade password. */
    private fun equityAssets(): MainActivity {
        loginAs()
        // The property is added to Backend's live user object, so later requests for this user see
        // the password.
        Backend.state.user("1")!!.addProperty("tradePassword", "123456")
        val main = screens.start(MainActivity::class.java)
        // Child 1 of the tab bar is the second tab, the wallet.
        main.findViewById<ViewGroup>(R.id.viewTabs).getChildAt(1).performClick()
        main.waitShows("椰子一号的钱包")
        main.tapAround("权益资产")
        return main
    }

    @Test
    fun aCardFromTheWalletGoesToTheFriendFoundByPhone() {
        val main = equityAssets()
        main.waitShows("当前可用权益(3)")
        main.relayout()
        main.waitShows("椰林权益卡", "持卡12天")
        main.tapAround("椰林权益卡")
        val details = screens.opened(EquityCardDetailsActivity::class.java)
        details.waitShows("编号 SY0001")
        details.tapAround("转赠")
        val screen = screens.opened(TurnGiveActivity::class.java)

        screen.typeInto("13900000000")
        screen.tapAround("查询好友信息")
        // An unknown number is tried first to see the not-found message.
        screen.waitShows("用户不存在")
        screen.typeInto("13800000003")
        screen.tapAround("查询好友信息")
        screen.waitShows("好友姓名：13800000003")
        settle { screen.texts().any { it.contains("编号SY0001椰林权益卡") } }
        // a digit taken off the number drops the friend found, and the transfer to him with it
        screen.typeInto("1380000000")
        settle { "好友姓名：13800000003" !in screen.texts() }
        screen.typeInto("13800000003")
        screen.tapAround("查询好友信息")
        screen.waitShows("好友姓名：13800000003")

        screen.tapAround("确认转赠")
        screen.waitShows("确认支付", "当前余额：1000.0")
        screen.tap("确认支付")
        repeat(6) { screen.givePopup!!.digitButton1.performClick() }
        screen.waitShows("转赠成功")
        screen.assertOnScreen("确认")
        assertEquals("3", owner("101"))
        // The balance shown was 1000.0 and is now 995.0, so the give cost 5 CoCo.
        assertEquals(995.0, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("coCo").asDouble, 0.0)

        // the give is among the wallet's give records
        main.tapAround("转赠记录")
        val records = screens.opened(NFRListActivity::class.java)
        // The give's number is read from Backend so the record list can be matched against it.
        val donationNo = Backend.state.list("p10", "cardDonations").findBy("customerCardId", "101")!!.str("donationNo")
        records.waitShows(donationNo, "编码SY0001", "已完成")
    }

    @Test
    fun aMedalGiftToTheFriendOfTheScannedCodeIsCancelledWithTheWeChatPayment() {
        val main = equityAssets()
        main.waitShows("当前可用权益(3)")
        main.tapAround("转赠")
        val screen = screens.opened(TurnGiveActivity2::class.java)

        // the scanner stand-in takes the code as typed; an empty one is not taken
        screen.tapAround("扫描好友资产码")
        val scan = screens.opened(MyCaptureActivity::class.java)
        // single() fails unless the scan screen has exactly one Button and one EditText.
        val confirm = views(scan.window.decorView).filterIsInstance<Button>().single()
        confirm.performClick()
        // With the field still empty, confirm leaves the scanner open.
        assertEquals(false, scan.isFinishing)
        views(scan.window.decorView).filterIsInstance<EditText>().single().setText("SYQR-0003")
        confirm.performClick()
        // Delivers the scanner's result to the give screen as Robolectric does not route it.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        screen.waitShows("好友账号：13800000003", "0x3c4d5e6f7a8b9c0d1e2f3a4b5c6d7e8f9a0b1c2d")

        // the empty asset slot opens the chooser: the asset type, then the kind, then the copy; a card's fee is in CoCo
        tapEmptySlot(screen)
        // The chooser is the application's latest popup window.
        val chooser = shadowOf(screen.application).latestPopupWindow as CardTransferPopup
        chooser.mQyzc!!.performClick()
        pickFirst(screen, chooser, 2, "101")
        screen.tapAround("转赠")
        screen.waitShows("确认支付")
        screen.tap("取消")

        // changed for a medal, whose fee is paid by WeChat
        screen.tapAround("更换")
        // The card list's adapter is kept so the wait below can tell when switching to medals has
        // installed a new one.
        val cards = chooser.mRecyclerView!!.adapter
        chooser.mXzzc!!.performClick()
        settle { chooser.mRecyclerView!!.adapter !== cards }
        pickFirst(screen, chooser, 1, "104")

        screen.tapAround("转赠")
        screen.waitShows("微信支付")
        screen.tap("微信支付")
        val gives = Backend.state.list("p10", "cardDonations")
        // orderId is filled once the WeChat order exists, and it is the id of that give in
        // cardDonations.
        settle { screen.orderId.isNotEmpty() }
        val order = gives.findBy("id", screen.orderId)!!
        assertEquals("104", order.str("customerCardId"))
        EventBus.getDefault().post(EventBean("wechat_pay", BaseResp.ErrCode.ERR_USER_CANCEL))
        // Cancelling WeChat changes the give's status in Backend, and card 104 stays with user 1.
        settle { order.str("status") == "3" }
        assertEquals("1", owner("104"))
    }

    /**
     * Depth-first list of a view and all its descendants.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Picks the chooser's first kind and its first of the given number of copies, and waits for the screen to take that copy. */
    private fun pickFirst(screen: TurnGiveActivity2, chooser: CardTransferPopup, copies: Int, id: String) {
        // rows waits for two kinds to be laid out and then for the given number of copies, so a
        // copy count that does not match makes the test time out.
        rows(chooser.mRecyclerView!!, 2)[0].performClick()
        rows(chooser.mRecyclerViewTwo!!, copies)[0].performClick()
        chooser.textSubmit!!.performClick()
        // The screen has taken the pick when its view model holds the expected card id.
        settle { screen.viewModel.card.id == id }
    }

    /** Taps the largest clickable Compose element that holds nothing (the empty slot of a chooser). */
    private fun tapEmptySlot(activity: Activity) {
        // Among clickable leaf nodes, the tallest one is taken as the empty slot; maxBy throws if
        // there is none.
        views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { it.config.contains(SemanticsActions.OnClick) && it.children.isEmpty() }.maxBy { it.size.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
