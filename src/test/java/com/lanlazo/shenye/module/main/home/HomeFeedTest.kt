/*
 * Robolectric tests that drive the home tab of MainActivity against the seeded Backend that
 * BackendRule resets before each test. The first test checks what the feed shows. It then follows
 * the search bar into HomeSearchActivity and on to a collectible's details, and follows the
 * featured-activities tile through SelectionActivity to a WebActivity launch. The second test
 * grows the first tab's seeded cards before MainActivity is built, so the first page load already
 * sees them, then checks that one scroll to the end asks for exactly one more page. Every check
 * polls with waitUntil, which idles the main looper while HTTP replies arrive on background
 * threads.
 */
package com.lanlazo.shenye.module.main.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.home.P3Screens.composeTexts
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.fragment
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.tapText
import com.lanlazo.shenye.module.main.home.P3Screens.texts
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.web.WebActivity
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
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * Before each test this reseeds Backend and points the app's stored base URL at it, so both
     * tests start from the same data.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun homeTabShowsTheFeedAndItsSearchAndLinksLeadOn() {
        // setup() takes the activity to resumed, so the home fragment exists and has sent its
        // first requests before it is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java).requireView()

        // tabs, link tiles and the trade-area card come from the stand-in; the hidden link is left out
        waitUntil { composeTexts(home).containsAll(listOf("热门推荐", "附近好店", "新品上架", "精选活动", "帮助中心", "商圈打卡")) }
        assertTrue("隐藏入口" !in composeTexts(home))
        // three of the four banners of the home page are shown
        val banner = home.findViewById<SimpleImageBanner>(R.id.banner)
        // Both conditions are polled because the banner's adapter is filled only after the reply
        // arrives; a count of 3 means exactly three pages were built.
        waitUntil { banner.visibility == View.VISIBLE && banner.viewPager.adapter?.count == 3 }
        // the first tab's cards
        val cards = rows(home.findViewById(R.id.recyclerView), 3).map { texts(it) }
        // rows waits until three rows are laid out, and each row's first text is its title.
        assertEquals(listOf("椰林权益卡", "海风数字藏品", "咖啡打卡卡"), cards.map { it[0] })

        // search from the search bar: an empty query lists everything, a word narrows it
        home.findViewById<View>(R.id.viewSearch).performClick()
        val search = follow(main, HomeSearchActivity::class.java)
        // Submitting with the query field untouched is the empty-query case, which must still
        // bring up the result pager.
        search.findViewById<View>(R.id.submit).performClick()
        val pager = search.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(View.VISIBLE, pager.visibility)
        fun results(count: Int): List<View> {
            // The pager holds four SearchListFragments, and results are read from the first. The
            // count argument is how many rows must appear there before results returns, so
            // results(4) and results(2) also check the list sizes.
            waitUntil { search.supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().size == 4 }
            return rows(search.supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.recyclerView), count)
        }
        // a collectible found opens its details
        results(4).first { "海风数字藏品" in texts(it)[0] }.performClick()
        val card = follow(search, CardNFRDetailsActivity::class.java)
        waitUntil { "海风数字藏品" in composeTexts(card.window.decorView) }
        // Back on the search screen, the same field now gets a word and the first list is
        // reloaded, which results waits for again.
        search.findViewById<EditText>(R.id.search).setText("椰子")
        search.findViewById<View>(R.id.submit).performClick()
        // Titles here may carry an "<img>" marker before the name. substringAfter drops it, and a
        // title without it comes back whole, so "椰子糖" and "<img> 椰子糖" both compare as "椰子糖".
        assertEquals(listOf("椰子盲盒", "椰子糖"), results(2).map { texts(it)[0].substringAfter("<img>").trim() })

        // the featured-activities link opens the list; an entry opens its web page
        tapText(home, "精选活动")
        val selection = follow(main, SelectionActivity::class.java)
        val entries = rows(selection.findViewById(R.id.recyclerView), 2)
        assertEquals(listOf("椰子节", "盲盒狂欢"), entries.map { texts(it)[0] })
        entries[0].performClick()
        // nextStartedActivity takes the intent that the entry's click started from the selection
        // screen.
        val web = shadowOf(selection).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Only the prefix is compared because the URL ends in a time value that differs on each
        // run.
        assertTrue(web.getStringExtra("url")!!.startsWith("https://app.example/pages/activity/coconut?id=1&app=android&time="))
    }

    @Test
    fun oneScrollToTheEndOfAFullFeedPageAsksForTheNextPageOnce() {
        // thirteen cards on the first tab: a full first page of ten and three on the second
        val cards = Backend.state.list("p3", "recommendCards")
        // Each copy is deep-copied from the first seeded card and given a distinct id, "more-1" to
        // "more-10". The list therefore grows from 3 to 13 without two entries sharing one object.
        val first = cards[0].asJsonObject
        (1..10).forEach { cards.add(first.deepCopy().apply { addProperty("id", "more-$it") }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java)
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the full first page of ten before scrolling.
        rows(list, 10)

        // the user scrolls to the end of the list once
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Polls until the last row is completely visible, so the list really is at its end before
        // the scroll gesture.
        waitUntil { (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == list.adapter!!.itemCount - 1 }
        // A one-pixel smooth scroll that is then stopped gives the list a single scroll at its
        // end, the one gesture the title speaks of.
        list.smoothScrollBy(0, 1)
        list.stopScroll()
        // Thirteen rows means the three cards of page two were appended.
        rows(list, 13)
        // A page number of 2, not 3, shows that the single scroll requested the next page only
        // once.
        assertEquals(2, home.getFirstTabPage())
    }
}
