/*
 * Opens the announcements from the home screen's bell for a signed-in user, then opens one and
 * checks that it is recorded as read. The unread badge, the list order, the detail contents and
 * the per-user reads kept by the backend are checked in that order. Row and text helpers come from
 * P3Screens, and the detail opens as a MainCompose page. A pause and resume of the list controller
 * precedes the final check of the read dots.
 */
package com.lanlazo.shenye.module.main.announcement

import android.view.View
import android.widget.TextView
import backend.Backend
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.home.P3Screens.composeTexts
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.fragment
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.texts
import com.lanlazo.shenye.ui.MainCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/**
 * The only test here drives the list through ActivityController, since the final check needs to
 * pause and resume it.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun bellListsAnnouncementsAndReadingOneMarksItRead() {
        loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java).requireView()
        // The bell badge counts unread announcements, and all three start unread.
        waitUntil { home.findViewById<TextView>(R.id.ivMsgCount).text == "3" }

        home.findViewById<View>(R.id.ivMsg).performClick()
        val controller = Robolectric.buildActivity(AnnouncementListActivity::class.java,
            org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup()
        val list = controller.get()
        // Rows are read in list order, and the first text of each is its title.
        val items = rows(list.findViewById(R.id.recyclerView), 3)
        assertEquals(listOf("平台服务升级公告", "五一活动开启", "新功能：商圈打卡"), items.map { texts(it)[0] })

        // Opening the second announcement should mark that one alone as read.
        items[1].performClick()
        val detail = follow(list, MainCompose::class.java)
        // The detail shows the title and its date as Compose text, so the wait reads Compose
        // semantics rather than views.
        waitUntil { composeTexts(detail.window.decorView).containsAll(listOf("五一活动开启", "2024-04-28")) }
        // the stand-in now counts it as read for this user
        assertEquals(listOf("2"), Backend.state.list("p3", "announcementReads").map { it.asJsonObject.str("id") })

        // back on the list it shows read, the others still unread
        controller.pause().resume()
        // Rows are fetched again on each poll because they may be rebound after resume; the
        // viewDian dot is GONE on the read row and VISIBLE on an unread one.
        waitUntil {
            val again = rows(list.findViewById(R.id.recyclerView), 3)
            again[1].findViewById<View>(R.id.viewDian).visibility == View.GONE &&
                again[0].findViewById<View>(R.id.viewDian).visibility == View.VISIBLE
        }
    }
}
