/*
 * Checks the invitation ranking first as a visitor and then logged in. As a visitor it is reached
 * by clicking the home banner in MainActivity; logged in it is built directly. follow() takes the
 * screen the previous click started, and rows() and texts() read a recycler's rows. Inviting while
 * logged out leads to the login page. Logged in, inviting stores a code for user "1", and its
 * share popup leads to the invitation list.
 */
package com.lanlazo.shenye.module.main.rank

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.fragment
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.texts
import com.lanlazo.shenye.module.main.invitation.InvitationActivity
import com.lanlazo.shenye.ui.MainCompose
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class RankTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun inviteBannerOpensTheRankingAndInvitingMakesTheUsersCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java).requireView()
        val banner = home.findViewById<SimpleImageBanner>(R.id.banner)
        // Waits until all three banner pages are loaded and one page view is attached, so
        // getChildAt(0) has a view to click.
        waitUntil { banner.viewPager.adapter?.count == 3 && banner.viewPager.childCount > 0 }
        // the first banner is the invite campaign
        banner.viewPager.getChildAt(0).performClick()
        val guest = follow(main, RankActivity::class.java)
        // Reads only the first two rows; each row becomes the list of texts shown in it.
        val ranking = rows(guest.findViewById(R.id.recyclerView), 2).map { texts(it) }
        assertTrue(ranking[0].containsAll(listOf("138****0003", "总邀请：2")))
        assertTrue(ranking[1].containsAll(listOf("138****0001", "总邀请：1")))
        // The visitor has no place of their own in the ranking.
        waitUntil { guest.findViewById<TextView>(R.id.rank).text == "未上榜" }

        // inviting while logged out sends the user to log in and closes the ranking
        guest.findViewById<View>(R.id.invitation).performClick()
        // The login page is a MainCompose screen, told which page to show by its "page" extra.
        assertEquals("page_login", shadowOf(guest).nextStartedActivity.getStringExtra("page"))
        assertTrue(guest.isFinishing)

        loginAs()
        // Built after loginAs(), so it loads the logged-in user's own rank.
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        waitUntil { rank.findViewById<TextView>(R.id.rank).text == "2" }
        rank.findViewById<View>(R.id.invitation).performClick()
        // The popup exists only once the invite has been answered, hence the null-safe check.
        waitUntil { rank.qrSharePopup?.isShowing == true }
        assertEquals("1", Backend.state.list("p3", "inviteCodes")[0].asJsonObject.str("userId"))

        // Clicking the popup's header text opens the list of users this user invited.
        rank.qrSharePopup!!.headerText.performClick()
        val invited = follow(rank, InvitationActivity::class.java)
        assertEquals(listOf("椰子二号"), rows(invited.findViewById(R.id.recyclerView), 1).map { texts(it)[0] })
    }
}
