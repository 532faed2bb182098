package app.viewmodel

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/** The rules behind the home notice bar, the announcement badge and the notification codes. */
@RunWith(RobolectricTestRunner::class)
class HomeNoticeRulesTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Starts GONE, so a test can tell whether loading made it visible.
     */
    private fun badge() = TextView(ApplicationProvider.getApplicationContext()).apply { visibility = View.GONE }

    @Test
    fun announcementBadgeCountsUnreadAndShowsOnlyWhenLoggedIn() {
        // logged out: the ticker fills, newest first, but no badge
        val home = HomeViewModel()
        val guestBadge = badge()
        home.loadAnnouncements(guestBadge, null)
        // waitUntil polls. The assertions below run only once home.signing is true.
        waitUntil { home.signing }
        assertEquals("平台服务升级公告", home.announcements[0].title)
        assertEquals(View.GONE, guestBadge.visibility)

        // logged in: all three are unread; reading one takes the badge down to two
        loginAs()
        val first = badge()
        HomeViewModel().loadAnnouncements(first, null)
        // The badge text is the unread count. It arrives asynchronously, hence the wait rather
        // than an assertion.
        waitUntil { first.text == "3" }
        val detail = AnnouncementViewModel()
        // Opening announcement "2" counts as reading it, so the next home load shows one fewer: 3
        // - 1 = 2.
        detail.loadAnnouncement("2")
        waitUntil { detail.title == "五一活动开启" }
        val second = badge()
        HomeViewModel().loadAnnouncements(second, null)
        waitUntil { second.text == "2" }
        assertEquals(View.VISIBLE, second.visibility)
    }

    @Test
    fun noticeCodesComeWithoutQrUntilOneIsOpenedAndOnlyForTheirOwner() {
        loginAs("13800000001")
        val notice = EquityNoticeViewModel()
        notice.loadNotice("1")
        waitUntil { notice.codeList.size == 2 }
        assertEquals("椰林权益卡兑换码", notice.name)
        // A loaded notice carries its codes with empty qrCode. Only loadInventoryCode fills one
        // in.
        assertTrue(notice.codeList.all { it.qrCode.isEmpty() })
        // The second argument picks the row whose qrCode gets filled, 1 here, as the check on
        // codeList[1] shows.
        notice.loadInventoryCode("YL20240002", 1)
        waitUntil { notice.codeList[1].qrCode.isNotEmpty() }
        assertEquals("YL20240002", notice.codeList[1].qrCode)
        // reading the notice marked it read on the stand-in
        assertEquals("1", Backend.state.list("p3", "messages").first { it.asJsonObject.str("id") == "1" }.asJsonObject.str("readStatus"))

        // another user's notice and code are refused; the page keeps what it shows
        val other = EquityNoticeViewModel()
        other.loadNotice("3")
        notice.loadInventoryCode("HF20240001", 0)
        // A refusal changes nothing that could be waited on, so the test waits a fixed 500 ms and
        // then checks that nothing changed.
        val until = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > until }
        // A refused notice leaves the page's name empty.
        assertEquals("", other.name)
        assertEquals("YL20240001", notice.codeList[0].code)
        assertTrue(notice.codeList[0].qrCode.isEmpty())
    }
}
