/*
 * Opens the help centre from the home screen's link tile and checks it as a user sees it. It waits
 * for the two question-type pages, reads the first page's rows, taps the first question and
 * follows the started activity to the article. The article's WebView content is checked only once
 * it has loaded.
 */
package com.lanlazo.shenye.module.main.help

import android.webkit.WebView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.fromHomeLink
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun helpLinkShowsQuestionsByTypeAndOpensAnArticle() {
        val help = fromHomeLink("帮助中心", HelpActivity::class.java)

        // one page per question type, the first showing its two questions
        waitUntil { help.supportFragmentManager.fragments.filterIsInstance<HelpListFragment>().size == 2 }
        val first = help.supportFragmentManager.fragments.filterIsInstance<HelpListFragment>().first().requireView()
        val questions = rows(first.findViewById(R.id.recyclerView), 2)
        assertEquals(listOf("如何注册登录", "如何实名认证"), questions.map { texts(it)[0] })

        questions[0].performClick()
        val article = follow(help, HelpDetailsActivity::class.java)
        val web = article.findViewById<WebView>(R.id.webView)
        // The article arrives through loadDataWithBaseURL, so the test waits until the shadow
        // records that call before reading its data.
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("使用手机号和验证码登录"))
    }
}
