package com.lanlazo.shenye.module.main.medal

import backend.Backend
import backend.findBy
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.wallet.Screens
import com.lanlazo.shenye.module.main.wallet.tapAround
import com.lanlazo.shenye.module.main.wallet.waitShows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

/** J18: the medal wall lists the industries' medals, moves one up a level and opens the upgrade/transfer list. */
@RunWith(RobolectricTestRunner::class)
// tall enough that the nested lists bind every row
@Config(qualifiers = "w400dp-h2400dp")
class MedalWallJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Screens starts the activities and reads what they show.
     */
    @get:Rule
    val screens = Screens()

    @Test
    fun theWallMovesAMedalUpAndOpensTheUpgradeList() {
        loginAs()
        val wall = screens.start(MedalWallActivity::class.java)
        // Waits until every one of these texts is on the wall.
        wall.waitShows("2", "枚勋章", "餐饮", "贡献点：60", "椰林勋章", "旅游", "贡献点：10", "海岛勋章")

        // 30 points short: the text offers no upgrade and a tap opens nothing
        wall.tap("还需获取30贡献值晋升中级(10/40)")
        // No popup window was created by the tap.
        assertNull(shadowOf(wall.application).latestPopupWindow)

        // This medal can move up: confirming costs 50 points.
        wall.tap("可晋升下一等级中级 立即升级 >")
        wall.waitShows("勋章晋级", "是否确认将编号XZ0003的椰林勋章晋升为中级\n晋升将消耗50点贡献点")
        wall.tap("确认晋升")
        wall.waitShows("椰林勋章勋章已晋升满级")
        val p10 = Backend.state.part("p10")
        // Medal 501 is now level 2, and industry 1 drops from 60 to 10 points (60 − 50).
        assertEquals(2, p10.getAsJsonArray("customerMedals").findBy("id", "501")!!.get("level").asInt)
        assertEquals(10, p10.getAsJsonArray("medalContributions").findBy("industryId", "1")!!.get("contribution").asInt)

        wall.tapAround("升级/转赠")
        screens.opened(MedalUpOrTurnListActivity::class.java).waitShows("勋章升级/转赠", "餐饮", "旅游", "贡献点：10")
    }
}
