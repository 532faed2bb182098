/*
 * Turns the app's listener-based ShopApi and UserRepository requests into blocking calls through a
 * local Reply and call pair, then asserts on the returned beans. The invite test depends on order:
 * the rank is read once while logged out and again after logging in, and the invite code is
 * fetched twice.
 */
package com.lanlazo.shenye.module.main.home

import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import backend.Backend
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.InviteRankBean
import com.lanlazo.shenye.utils.http.bean.InviteUrlBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SearchBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/** The rules behind the home card tabs, search and the invite ranking, through the app's own requests. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedRulesTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Records the response on success and failure alike and marks it done, so a failed request
     * still ends the wait in call.
     */
    private class Reply<T> : OnHttpResponseListener<T> {
        var bean: ResponseDataBean<T>? = null
        var done = false
        override fun onSuccess(responseData: ResponseDataBean<T>?) { bean = responseData; done = true }
        override fun onFailure(responseData: ResponseDataBean<T>?) { bean = responseData; done = true }
    }

    /**
     * Blocks through waitUntil until the listener fires; the result may be null if the callback
     * passed none.
     */
    private fun <T> call(request: (Reply<T>) -> Unit): ResponseDataBean<T>? = Reply<T>().also { request(it); waitUntil { it.done } }.bean

    @Test
    fun nearbyTabSortsByTheUsersFixAndSearchFiltersByNameAndType() {
        // Tab "2" with no position lists the cards in the backend's own order.
        val unsorted = call<BaseListBean<CardBean>> { ShopApi().getCardList(it, "2", 1) }!!.result!!.records!!
        assertEquals(listOf("骑楼老街糖果卡", "三亚湾糖果卡"), unsorted.map { it.cardName })
        // a fix in Sanya puts the Sanya shop first
        val sorted = call<BaseListBean<CardBean>> { ShopApi().getCardList(it, "2", 1, "18.25", "109.51") }!!.result!!.records!!
        assertEquals("三亚湾糖果卡", sorted[0].cardName)

        val all = call<BaseListBean<SearchBean>> { ShopApi().getSearchList(it, 1, name = "椰子", searchType = null) }!!.result!!.records!!
        assertEquals(listOf("椰子盲盒", "椰子糖"), all.map { it.name })
        // searchType "1" keeps only the box among the two name matches.
        val boxes = call<BaseListBean<SearchBean>> { ShopApi().getSearchList(it, 1, name = "椰子", searchType = "1") }!!.result!!.records!!
        assertEquals(listOf("椰子盲盒"), boxes.map { it.name })
    }

    @Test
    fun inviteRankCountsInviteesAndTheInviteCodeIsMadeOnce() {
        // Before any login, the rank reads 未上榜.
        assertEquals("未上榜", call<InviteRankBean> { UserRepository().fetchInviteRank(it) }!!.result!!.rank)
        loginAs("13800000001")
        val mine = call<InviteRankBean> { UserRepository().fetchInviteRank(it) }!!.result!!
        assertEquals("2", mine.rank)
        // User 1 ranks second with one invitee.
        assertEquals(1L, mine.totalNum)
        val first = call<InviteUrlBean> { UserRepository().fetchInviteUrl(it) }!!.result!!.inviteQrCode
        val again = call<InviteUrlBean> { UserRepository().fetchInviteUrl(it) }!!.result!!.inviteQrCode
        assertEquals(first, again)
        // The second fetch reuses the stored code, so p3 keeps a single invite-code entry.
        assertEquals(1, Backend.state.list("p3", "inviteCodes").size())
    }
}
