/*
 * Checks the backend's casting, destroying and task-rank rules by sending the app's own TaskApi
 * requests and asserting on each Reply's result or failure message. Each test logs a user in and
 * then edits that user's record in Backend.state, so the order of steps decides which reply comes
 * back. The rank checks in the second test rely on the cast just before them having succeeded.
 */
package com.lanlazo.shenye.module.main.factory

import app.api.equitycard.TaskApi
import backend.Backend
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import com.lanlazo.shenye.utils.http.bean.CastingListBean
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean
import com.lanlazo.shenye.utils.http.bean.SmeltingBean
import com.lanlazo.shenye.utils.http.bean.TaskRankBean
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.Reply
import testing.call
import testing.loginAs

/** The rules casting, smelting and the task ranks rest on, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class FactoryRulesTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Fetches the casting's details before submitting it with empty lists, and returns the
     * submit's Reply so callers can read either its success or its failure.
     */
    private fun cast(id: String): Reply<CastingSuccessBean> {
        call<CastingBeanV2?> { TaskApi().fetchCastingDetailsV2(it, id) }
        return call { TaskApi().submitCasting(it, id, "encrypted", listOf(), listOf()) }
    }

    /**
     * Names of the activities the H5 casting list returns; the !! make the test fail outright if
     * that request fails.
     */
    private fun castable() = call<List<CastingListBean>> { TaskApi().fetchH5CastingActivityList(it, "", "1") }.success!!.result!!.map { it.name }

    @Test
    fun castingAndDestroyingAreRefusedWithoutPasswordMaterialsRunningActivityOrCards() {
        loginAs()
        assertEquals("请先设置交易密码", cast("31").failure!!.msg)
        // From here casts pass the password check, so the next two refusals report the materials
        // and the activity's timing instead.
        Backend.state.userByPhone("13800000001")!!.addProperty("tradePassword", "set")
        assertEquals("合成材料不足", cast("32").failure!!.msg)
        assertEquals("合成活动未开始或已结束", cast("33").failure!!.msg)
        // The refused casts leave seven holdings in the p6 list.
        assertEquals(7, Backend.state.list("p6", "holdings").size())

        loginAs("13800000002")
        Backend.state.userByPhone("13800000002")!!.addProperty("tradePassword", "set")
        call<SmeltingBean> { TaskApi().fetchDestroyDetails(it, "41") }
        assertEquals("没有可销毁的资产", call<CastingSuccessBean> { TaskApi().destroyEquityCards(it, "41", "encrypted", listOf()) }.failure!!.msg)
    }

    @Test
    fun aCastWhileACastingTaskRunsCountsForItsRankAndUsesUpTheMaterials() {
        loginAs()
        Backend.state.userByPhone("13800000001")!!.addProperty("tradePassword", "set")
        assertEquals(listOf("星月合成"), castable())
        assertEquals("2", cast("31").success!!.result!!.status)
        // Once the cast succeeds, the activity is no longer listed as castable.
        assertEquals(listOf<String>(), castable())

        val ranks = call<List<TaskRewardBean>> { TaskApi().fetchH5RankList(it, "51") }.success!!.result!!
        // Ranked by successful casts: the other user's two come ahead of this user's one, with
        // phone numbers masked.
        assertEquals(listOf("138****0002" to 2, "138****0001" to 1), ranks.map { it.customerPhone to it.successNum })
        val mine = call<TaskRankBean> { TaskApi().fetchH5LimitTaskInfo(it, "51") }.success!!.result!!
        assertEquals(2 to 1, mine.rank to mine.successNum)
        val records = call<BaseListBean<TaskRewardBean>> { TaskApi().fetchCastingList(it, 1, id = "51") }.success!!.result!!.records
        assertEquals(listOf("星月徽章"), records.map { it.equityCardName })
    }
}
