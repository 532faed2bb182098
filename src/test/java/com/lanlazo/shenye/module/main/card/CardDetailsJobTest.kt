package com.lanlazo.shenye.module.main.card

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.home.HomeFragment4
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
import testing.waitForText
import testing.waitUntil

/** J6: a collectible's details, opened from the home tab's card list. */
@RunWith(RobolectricTestRunner::class)
class CardDetailsJobTest {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** On the home tab the user taps the card in the recommended list. */
    private fun openFromHome(name: String): ActivityScenario<CardDetailsActivity> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = home.get().supportFragmentManager.fragments.first { it is HomeFragment4 }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val found = ArrayList<View>()
        waitUntil { list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        list.findContainingItemView(found.first())!!.performClick()
        home.pause().stop().destroy()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = generateSequence { app.nextStartedActivity }.first { it.component!!.className == CardDetailsActivity::class.java.name }
        return ActivityScenario.launch(started)
    }

    private fun follows(userId: String) =
        Backend.state.list("p4", "follows").objects().filter { it.str("userId") == userId }.map { it.str("cardId") }

    @Test
    fun aUserSeesACardFollowsItAndOpensItsWhiteList() {
        // a guest who taps follow is asked to log in first, and nothing is followed
        openFromHome("椰林权益卡").use { scenario ->
            compose.waitForText("椰林权益卡")
            compose.onNodeWithText("关注").performClick()
            scenario.onActivity { assertTrue(it.titlePopup!!.isShowing) }
        }
        assertEquals(listOf("2", "6"), follows("1"))

        loginAs()
        openFromHome("椰林权益卡").use { scenario ->
            compose.waitForText("椰林权益卡")
            compose.onNodeWithText("椰城文旅").assertExists()
            compose.onNodeWithText("¥ 99.00").assertExists()
            compose.onNodeWithText("立即抢购").assertExists()
            compose.onNodeWithText("关注").performClick()
            compose.waitForText("已关注")
            assertEquals(listOf("2", "6", "1"), follows("1"))

            compose.onNodeWithText("查看名单").performScrollTo().performClick()
            compose.waitUntil(5000) { var shown = false; scenario.onActivity { shown = it.whitePopup?.isShowing == true }; shown }
            scenario.onActivity { assertEquals(2, it.whitePopup!!.recyclerView.adapter!!.itemCount) }
        }
    }

    @Test
    fun anOwnerSeesTheCertificateOfHisCopy() {
        loginAs()
        BlockChainCertificateActivity.start("101", "2")
        ActivityScenario.launch<BlockChainCertificateActivity>(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity).use {
            compose.waitForText("持卡12天")
            compose.onNodeWithText("椰林权益卡").assertExists()
        }
    }
}
