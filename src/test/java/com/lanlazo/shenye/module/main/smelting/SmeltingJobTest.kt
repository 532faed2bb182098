/*
 * Takes two routes to smelting. One goes from the home tab's 限时任务 link through a task's rank page
 * to the furnace page. The other goes from the 神椰工厂 link through the furnace list to one furnace,
 * where the held cards are destroyed. Each screen is taken with opened() after the tap that starts
 * it, and waitUntil polls its texts until the data has loaded. After the destroy, the backend
 * state is checked: the user's holdings, the destroy records and the wallet's tpoint.
 */
package com.lanlazo.shenye.module.main.smelting

import backend.Backend
import backend.findBy
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.factory.opened
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.tapInRow
import com.lanlazo.shenye.module.main.factory.textView
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.home.P3Screens
import com.lanlazo.shenye.module.main.task_rank.TaskRankActivity
import com.lanlazo.shenye.module.main.time_limit.TimeTaskActivity
import testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs

/** J12: from the home tab's time-limited task to the furnace page; from its factory link, open a furnace, pick the cards held, destroy them with the trade password, see the records. */
@RunWith(RobolectricTestRunner::class)
class SmeltingJobTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun destroyFromTheFactoryRemovesTheCardsAndRecordsThem() {
        loginAs()
        // Gives the user a stored trade password before the destroy flow, which asks for one when
        // destroying.
        Backend.state.userByPhone("13800000001")!!.addProperty("tradePassword", "set")
        // the time-limited smelting task leads to the furnace page, which lists the cards held by their numbers
        val tasks = P3Screens.fromHomeLink("限时任务", TimeTaskActivity::class.java)
        waitUntil { tasks.texts().contains("熔炉销毁挑战") }
        tasks.tap("熔炉销毁挑战")
        val rank = opened(TaskRankActivity::class.java)
        waitUntil { rank.texts().contains("前往熔炉") }
        rank.tap("前往熔炉")
        val smelting = opened(SmeltingActivity::class.java)
        // The furnace page lists the held card type with its count and both card numbers.
        waitUntil { smelting.texts().containsAll(listOf("旧日门票", "持有数量：2", "000501", "000502")) }

        val factory = P3Screens.fromHomeLink("神椰工厂", FactoryActivity::class.java)
        factory.binding.rongLu.performClick()

        val list = opened(SmeltingListActivity::class.java)
        waitUntil { list.texts().containsAll(listOf("旧日门票", "晨曦之羽", "销毁奖励：5椰分", "销毁奖励：2.5CoCo")) }
        // Taps 销毁 in the row that holds 旧日门票, not in the 晨曦之羽 row.
        list.tapInRow("旧日门票", "销毁")

        val furnace = opened(SmeltingDetailsActivity::class.java)
        waitUntil { furnace.texts().contains("持有数量：2") }
        // nothing picked yet: the destroy button does nothing
        assertFalse(furnace.tap("立即销毁"))
        // Tapping the holding row picks the cards held, both of them, as the 销毁数量：2 check below
        // confirms.
        furnace.tap("持有数量：2")
        // The destroy tap is retried until it is taken, since the pick may not have reached the
        // button yet.
        waitUntil { furnace.tap("立即销毁") }
        waitUntil { furnace.texts().contains("销毁数量：2") }
        furnace.tap("确认销毁")
        "246802".forEach { furnace.tap(it.toString()) }
        waitUntil { ShadowToast.getTextOfLatestToast() == "销毁成功" }
        // No holding of card 705 is left for user 1 after the destroy.
        assertEquals(0, Backend.state.list("p6", "holdings").objects().count { it.str("userId") == "1" && it.str("equityCardId") == "705" })
        // Both destroyed card numbers are recorded for user 1, in this order.
        assertEquals(listOf("000501", "000502"), Backend.state.list("p6", "destroyRecords").objects().filter { it.str("userId") == "1" }.map { it.str("cardNo") })
        // The wallet is compared exactly (delta 0.0) after the destroy reward is paid.
        assertEquals(510.0, Backend.state.list("p10", "wallets").findBy("userId", "1")!!.get("tpoint").asDouble, 0.0)

        // The factory screen opened earlier is still there to reach the records from.
        factory.tap("销毁记录")
        val records = opened(DestroyListActivity::class.java)
        waitUntil { records.texts().containsAll(listOf("旧日门票", "销毁奖励：5椰分", "销毁NFR编号：NO.000502")) }
    }
}
