package com.lanlazo.shenye.module.main.wallet

import android.view.ViewGroup
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.module.main.factory.texts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/** J18: the wallet tab's assets and counts, and the ledger and dividend pool it opens (receiving: WalletRulesTest). */
@RunWith(RobolectricTestRunner::class)
// tall enough that the lists compose every row
@Config(qualifiers = "w400dp-h2400dp")
class WalletJobTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val screens = Screens()

    @Test
    fun theWalletTabShowsAssetsAndOpensLedgerAndDividendPool() {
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
        ledger.waitShows("CoCo流水", "椰分流水", "1000", "500")

        main.tapAround("分红池")
        val pool = screens.opened(DividendPoolActivity::class.java)
        pool.waitShows("分红记录", "8888椰分", "本期消费4单，已累计消费520.00元", "36.5")
    }
}
