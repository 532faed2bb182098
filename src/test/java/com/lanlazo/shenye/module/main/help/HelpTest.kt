package com.lanlazo.shenye.module.main.help

import android.webkit.WebView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.home.P3Screens.composeTexts
import com.lanlazo.shenye.module.main.home.P3Screens.follow
import com.lanlazo.shenye.module.main.home.P3Screens.fragment
import com.lanlazo.shenye.module.main.home.P3Screens.rows
import com.lanlazo.shenye.module.main.home.P3Screens.tapText
import com.lanlazo.shenye.module.main.home.P3Screens.texts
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
class HelpTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun helpLinkShowsQuestionsByTypeAndOpensAnArticle() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java).requireView()
        waitUntil { "帮助中心" in composeTexts(home) }
        tapText(home, "帮助中心")
        val help = follow(main, HelpActivity::class.java)

        // one page per question type, the first showing its two questions
        waitUntil { help.supportFragmentManager.fragments.filterIsInstance<HelpListFragment>().size == 2 }
        val first = help.supportFragmentManager.fragments.filterIsInstance<HelpListFragment>().first().requireView()
        val questions = rows(first.findViewById(R.id.recyclerView), 2)
        assertEquals(listOf("如何注册登录", "如何实名认证"), questions.map { texts(it)[0] })

        questions[0].performClick()
        val article = follow(help, HelpDetailsActivity::class.java)
        val web = article.findViewById<WebView>(R.id.webView)
        waitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("使用手机号和验证码登录"))
    }
}
