package com.lanlazo.shenye.module.main.time_limit

import com.lanlazo.shenye.module.main.casting.CastingActivity
import com.lanlazo.shenye.module.main.factory.opened
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.home.P3Screens
import testing.waitUntil
import com.lanlazo.shenye.module.main.task_rank.TaskRankActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.loginAs

/** J13: the time-limited tasks from the home tab's link, then a casting task's and a check-in task's rank pages with their tabs. */
@RunWith(RobolectricTestRunner::class)
class TimeTaskJobTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun tasksOpenTheirRankPagesOnceLoggedIn() {
        val tasks = P3Screens.fromHomeLink("限时任务", TimeTaskActivity::class.java)
        waitUntil { tasks.texts().containsAll(listOf("星月合成挑战", "熔炉销毁挑战", "椰岛打卡节")) }
        // a visitor is asked to log in first
        tasks.tap("星月合成挑战")
        // The prompt shows on the task list itself, and no rank page opens.
        waitUntil { tasks.texts().contains("未登录，请先进行登录") }

        loginAs()
        tasks.tap("星月合成挑战")
        val casting = opened(TaskRankActivity::class.java)
        // User 1 has cast nothing yet, so he is unranked with 0. The ranking row shows 0002 with
        // 2.
        waitUntil { casting.texts().containsAll(listOf("星月合成挑战", "暂未上榜", "合成数量：0", "前往铸造所", "任务排行", "合成明细", "138****0002", "合成数量：2")) }
        casting.tap("前往铸造所")
        val castingPage = opened(CastingActivity::class.java)
        waitUntil { castingPage.texts().containsAll(listOf("星月徽章", "星光碎片", "立即合成")) }

        // back on the task list a moment later (taps within a second of the last are dropped)
        Thread.sleep(1000)
        // The same task list as before the login, still open behind the casting screens.
        tasks.tap("椰岛打卡节")
        val punch = opened(TaskRankActivity::class.java)
        // The amount shows both with and without the currency sign; both forms are expected.
        waitUntil { punch.texts().containsAll(listOf("打卡门店", "任务排行", "打卡明细", "椰岛咖啡", "椰风餐厅", "打卡金额：¥20", "打卡金额：20")) }
    }
}
