/*
 * Robolectric tests for the welcome screen's first-run privacy consent and the main screen's
 * bottom tabs, run against a fake backend. The welcome screen acts only after a delay, which
 * launchWelcome covers by advancing the main looper 600 ms. Agreeing stores that the first run is
 * over and starts MainActivity. Declining finishes the screen without starting anything and leaves
 * the flag set. The tab tests click tab views and check which fragment is shown, that the Me tab's
 * Compose entries start settings and the market, and that one operation configuration value leaves
 * two tabs.
 */
package com.lanlazo.shenye.module.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.FirstRunPrefs
import backend.Backend
import com.google.gson.JsonObject
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.me.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.waitUntil
import java.time.Duration

/** J1: first-run consent on the welcome screen, then the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Order 0 makes the backend rule the outer one, so it starts before the Compose rule and ends
     * after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun launchWelcome(): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The 600 ms idle lets the welcome screen's delayed step run. On a first run that step
        // shows the consent popup; on later runs it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return welcome
    }

    @Test
    fun firstRunAsksConsentOnceAndAgreeingOpensMain() {
        val welcome = launchWelcome()
        val popup = welcome.privacyPopup!!
        assertTrue(popup.isShowing)
        assertTrue(popup.titleText.text.contains("《隐私政策》"))
        // Nothing is started while the popup waits for an answer.
        assertNull(shadowOf(welcome).nextStartedActivity)

        popup.contentView.findViewById<View>(R.id.btnSubmit).performClick()
        // The first-run flag is cleared and stays cleared for the rest of this test, so the next
        // launch takes the other path.
        assertFalse(FirstRunPrefs.getOrCreate()!!.isFirstRun)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)

        // A later run goes straight to the main screen
        val later = launchWelcome()
        // Because the flag is already cleared, no popup is created at all.
        assertNull(later.privacyPopup)
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
    }

    @Test
    fun decliningClosesAndAsksAgainNextTime() {
        val welcome = launchWelcome()
        welcome.privacyPopup!!.contentView.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
        // Declining leaves the flag set, so the very next launch shows the popup again.
        assertTrue(FirstRunPrefs.getOrCreate()!!.isFirstRun)
        assertTrue(launchWelcome().privacyPopup!!.isShowing)
    }

    @Test
    fun leavingWithinTheDelayShowsNoPopupAndOpensNothing() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        // The screen is left and destroyed before the delay passes. When the looper is idled
        // afterwards, the delayed step must neither show the popup nor start the main screen.
        welcome.onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(welcome.privacyPopup)
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun tabsSwitchBetweenHomeAndMe() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.viewTabs
        // Three tabs appear in this order, each label read from the tab view's text1 TextView.
        assertEquals(listOf("首页", "神椰", "我的"), (0 until tabs.childCount).map {
            tabs.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString()
        })
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment4 }
        assertTrue(tabs.getChildAt(0).isSelected)

        tabs.getChildAt(2).performClick()
        // The looper is idled so the fragment change caused by the tab click runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        val me = main.supportFragmentManager.fragments.first { it is MeFragment }
        assertTrue(tabs.getChildAt(2).isSelected)
        assertFalse(tabs.getChildAt(0).isSelected)
        // Switching tabs hides the home fragment instead of removing it, so it is still found in
        // the fragment manager.
        assertTrue(home.isHidden)
        assertFalse(me.isHidden)
    }

    @Test
    fun meTabOpensSettingsAndTheMarket() {
        // The Me tab is opened as a logged-in user.
        testing.loginAs()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.viewTabs.getChildAt(2).performClick()
        val app = main.application
        // Polls until the Compose content of the Me tab shows the market entry.
        waitUntil { compose.onAllNodesWithText("积分集市").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("设置").performClick()
        // Both starts are read from the application's shadow. Settings is identified by the "page"
        // extra "page_set".
        assertEquals("page_set", shadowOf(app).nextStartedActivity.getStringExtra("page"))
        Thread.sleep(1000) // a second tap within a second is dropped
        compose.onNodeWithText("积分集市").performClick()
        assertEquals(BazaarListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The activity is torn down at the end, since it was kept as a controller.
        controller.pause().stop().destroy()
    }

    @Test
    fun operationConfigurationOneHidesTheMiddleTab() {
        // The fake backend's main config is edited before MainActivity starts, setting the
        // operation configuration's entranceValue to "1".
        Backend.state.part("main").getAsJsonObject("operationConfiguration").addProperty("entranceValue", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab bar changes only after that config is loaded, so this polls. It ends with 我的 as
        // the second of two tabs.
        waitUntil { main.binding.viewTabs.childCount == 2 }
        assertEquals("我的", main.binding.viewTabs.getChildAt(1).findViewById<TextView>(android.R.id.text1).text)
    }
}
