package com.lanlazo.shenye.module.main.wallet

import android.view.ViewGroup
import backend.Backend
import backend.findBy
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.module.main.factory.tapInRow
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.factory.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/** J18: the wallet tab's assets and counts, the ledger it opens, and receiving a dividend from the pool. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row
@Config(qualifiers = "w400dp-h2400dp")
class WalletJobTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    @Test
    fun theWalletTabShowsAssetsAndLedgersAndADividendIsReceived() {
        loginAs()
        val main = screens.start(MainActivity::class.java)
        main.findViewById<ViewGroup>(R.id.viewTabs).getChildAt(1).performClick()
        main.waitShows("这是您与神椰相遇的第30天", "椰子一号的钱包")

        main.tapAround("权益资产")
        main.waitShows("当前可用权益(3)", "资产列表")
        main.tapAround("勋章资产")
        main.waitShows("已获得勋章(2)")

        main.tapAround("积分资产")
        main.waitShows("资产流水")
        main.tapAround("资产流水")
        val ledger = screens.opened(CoinActivity2::class.java)
        ledger.waitShows("签到奖励", "兑换商品")

        main.tapAround("分红池")
        val pool = screens.opened(DividendPoolActivity::class.java)
        pool.waitShows("四月分红", "三月分红", "已领取")
        pool.tapInRow("四月分红", "领取")
        val record = Backend.state.list("p10", "bonusRecords").findBy("id", "401")!!
        waitFor { record.str("status") == "2" }
        assertEquals(512.5, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("tpoint").asDouble, 0.001)
    }
}
