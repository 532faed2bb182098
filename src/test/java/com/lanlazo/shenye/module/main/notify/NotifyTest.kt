/*
 * Checks the notifications entry on the Me tab of MainActivity. While logged out, the entry starts
 * the login page. After loginAs, the same entry opens NotifyListActivity, and opening its first
 * row shows the details in MainCompose and marks only that message as read in the backend. The
 * P3Screens helpers tap texts, follow each started activity and read compose texts from the rows.
 */
package com.lanlazo.shenye.module.main.notify

import android.view.ViewGroup
import backend.Backend
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.P3Screens.composeTexts
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.tapText
import com.lanlazo.shenye.module.main.me.MeFragment
import com.lanlazo.shenye.ui.MainCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class NotifyTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun meTabNotificationsNeedLoginThenListOpenAndMarkRead() {
        // MainActivity is built before any login, so the first tap meets the logged-out state.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks the last child of the tab bar; the wait below confirms that this shows
        // MeFragment.
        main.findViewById<ViewGroup>(R.id.viewTabs).let { it.getChildAt(it.childCount - 1).performClick() }
        waitUntil { main.supportFragmentManager.fragments.any { it is MeFragment && it.isVisible } }
        // tapText searches this root view of MeFragment both before and after the login.
        val me = main.supportFragmentManager.fragments.first { it is MeFragment }.requireView()

        // logged out, the entry asks for a login first
        tapText(me, "消息通知")
        // The page extra shows that the entry started the login page rather than the list.
        assertEquals("page_login", shadowOf(main).nextStartedActivity.getStringExtra("page"))

        loginAs()
        tapText(me, "消息通知")
        val list = follow(main, NotifyListActivity::class.java)
        val items = rows(list.findViewById(R.id.recyclerView), 2)
        // The rows hold compose content, so their texts are read through composeTexts and polled
        // until the data has loaded.
        waitUntil { composeTexts(items[0]).contains("椰林权益卡兑换码") && composeTexts(items[1]).contains("骑楼老街门禁码") }

        tapText(items[0], "椰林权益卡兑换码")
        val detail = follow(list, MainCompose::class.java)
        val page = detail.window.decorView
        waitUntil { composeTexts(page).containsAll(listOf("椰林权益卡兑换码", "YL20240001", "YL20240002", "到店出示二维码核销")) }
        // opened: read on the stand-in, one notice left unread
        val messages = Backend.state.list("p3", "messages").map { it.asJsonObject }
        // Message "1", the one opened above, now has readStatus "1".
        assertEquals("1", messages.first { it.str("id") == "1" }.str("readStatus"))
        // Exactly one other message of user "1" still has readStatus "0", so opening a message
        // marks only that message.
        assertEquals(1, messages.count { it.str("userId") == "1" && it.str("readStatus") == "0" })
    }
}
