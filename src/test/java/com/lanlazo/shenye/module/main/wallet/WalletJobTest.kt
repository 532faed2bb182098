/*
 * Drives the wallet screens in Robolectric against the backend that BackendRule holds, checking
 * both what the screens show and what Backend.state holds after each tap. The first test opens
 * MainActivity's second tab and visits its entries in turn, reading the balances the pool and the
 * give should or should not change. The second test points the app at a base URL on port 1 of
 * localhost between two taps of the manager button, then restores the rule's URL.
 */
package com.lanlazo.shenye.module.main.wallet

import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import backend.Backend
import backend.findBy
import com.lanlazo.shenye.module.main.card.BlockChainCertificateActivity
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.factory.textView
import com.lanlazo.shenye.module.main.give.IntegralGiveActivity
import com.lanlazo.shenye.module.main.give.IntegralRecordListActivity
import com.lanlazo.shenye.module.main.nfr.EquityNFRListActivity
import com.lanlazo.shenye.module.main.nfr.EquityNFRListActivity2
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs

/** J18: the wallet tab's assets and counts, and the ledger, dividend pool, records, asset list and certificate it opens. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row
@Config(qualifiers = "w400dp-h2400dp")
class WalletJobTest {
    /**
     * Its baseUrl is what the second test restores after each save attempt.
     */
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    @Test
    fun theWalletTabShowsAssetsAndOpensItsScreens() {
        loginAs()
        val main = screens.start(MainActivity::class.java)
        // Index 1 of viewTabs is taken as the wallet tab; if the tabs are reordered, every later
        // step runs against another screen.
        main.findViewById<ViewGroup>(R.id.viewTabs).getChildAt(1).performClick()
        main.waitShows("这是您与神椰相遇的第30天", "椰子一号的钱包")

        main.waitShows("资产流水")
        main.tapAround("资产流水")
        val ledger = screens.opened(CoinActivity2::class.java)
        ledger.waitShows("CoCo流水", "椰分流水", "1000", "500", "签到奖励")
        assertTrue(ledger.textView("签到奖励").getGlobalVisibleRect(Rect()))

        // the pool's open bonus is received once: its button gives way to "已领取"
        main.tapAround("分红池")
        val pool = screens.opened(DividendPoolActivity::class.java)
        pool.waitShows("分红记录", "8888椰分", "本期消费4单，已累计消费520.00元", "36.5", "四月分红", "三月分红")
        pool.tap("领取")
        settle { pool.texts().count { it == "已领取" } == 2 }
        // User 1's tpoint is read straight from the backend's wallets list, compared as a double
        // within 0.001.
        assertEquals(512.5, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("tpoint").asDouble, 0.001)

        main.tapAround("转赠记录")
        screens.opened(IntegralRecordListActivity::class.java).waitShows("我的转出", "我的获赠", "ZZ201")

        // a points give: the stand-in cannot read its RSA-encrypted amount, refuses it, and the screen shows why
        Backend.state.user("1")!!.addProperty("tradePassword", "123456")
        main.tapAround("转赠")
        val give = screens.opened(IntegralGiveActivity::class.java)
        give.waitShows("转赠好友", "手续费")
        give.typeInto("10")
        give.typeInto("13800000003", field = 1)
        give.tapAround("查询好友信息")
        give.waitShows("好友账号：13800000003")
        give.tapAround("确认转赠")
        settle { give.passwordPopup?.isShowing == true }
        repeat(6) { give.passwordPopup!!.oneKey.performClick() }
        settle { ShadowToast.getTextOfLatestToast() == "无法读取转赠数量" }
        // The coCo balance must still read 1000, with zero tolerance, after the give was refused.
        assertEquals(1000.0, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("coCo").asDouble, 0.0)

        main.tapAround("权益资产")
        main.waitShows("当前可用权益(3)", "资产列表")
        main.tapAround("资产列表")
        screens.opened(EquityNFRListActivity::class.java).waitShows("当前权益：3", "椰林权益卡", "海风数字藏品")

        main.tapAround("勋章资产")
        main.waitShows("已获得勋章(2)")
        main.relayout()
        main.waitShows("椰林勋章", "海岛勋章", "数量*2")
        main.tapAround("海岛勋章")
        screens.opened(BlockChainCertificateActivity::class.java).waitShows("区块链证书", "海岛勋章")
    }

    @Test
    fun aCardOrderThatCannotBeSavedStaysInEditMode() {
        loginAs()
        // The same steps run for both list screens, one after the other.
        for (type in listOf(EquityNFRListActivity::class.java, EquityNFRListActivity2::class.java)) {
            val list = screens.start(type)
            list.waitShows("椰林权益卡", "海风数字藏品")
            val manager = list.findViewById<TextView>(R.id.manager)
            // The first tap enters edit mode, where the button reads 保存; the second tap below
            // tries to save.
            manager.performClick()
            // offline: no server answers the save
            UserPrefs.setBaseUrl("http://127.0.0.1:1/")
            manager.performClick()
            settle { manager.text.toString() == "保存" }
            // Restored inside the loop, so the next list type loads its rows from the backend
            // again.
            UserPrefs.setBaseUrl(backend.baseUrl)
        }
    }
}
