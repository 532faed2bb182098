/*
 * Robolectric journeys through casting, run against a fake backend. The first goes from the
 * factory screen to a casting's details, picks material cards within each material's allowed
 * count, and confirms with the six-digit trade password. It then checks the holdings in the
 * backend and the record list. The second checks that a card checked in the materials popup, with
 * the popup closed unconfirmed, is not shown checked on reopen. Helpers shared with the factory
 * tests open the started screens and tap views by their visible text.
 */
package com.lanlazo.shenye.module.main.casting

import android.view.View
import app.casting.CastingCardNoAdapter
import app.popup.CastingMaterialsPopup
import backend.Backend
import backend.objects
import backend.str
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.factory.opened
import com.lanlazo.shenye.module.main.factory.tap
import com.lanlazo.shenye.module.main.factory.tapInRow
import com.lanlazo.shenye.module.main.factory.tapHosted
import com.lanlazo.shenye.module.main.factory.textView
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.home.P3Screens
import testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendRule
import testing.loginAs

/** J11: from the home tab's factory link, pick a casting, choose its materials, cast with the trade password, see the record. */
@RunWith(RobolectricTestRunner::class)
class CastingJobTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Returns the card numbers user 1 holds of the given card id, from the backend's p6 holdings.
     */
    private fun held(cardId: String) =
        Backend.state.list("p6", "holdings").objects().filter { it.str("userId") == "1" && it.str("equityCardId") == cardId }.map { it.str("cardNo") }

    @Test
    fun castFromTheFactoryConsumesTheMaterialsAndGrantsTheCard() {
        loginAs()
        // The logged-in user's record is given a trade password before casting.
        Backend.state.userByPhone("13800000001")!!.addProperty("tradePassword", "set")
        val factory = P3Screens.fromHomeLink("神椰工厂", FactoryActivity::class.java)
        factory.binding.zhuZao.performClick()

        val list = opened(CastingListActivity::class.java)
        waitUntil { list.texts().containsAll(listOf("星月合成", "晨曦合成", "往期合成")) }
        list.tapInRow("星月合成", "前往")

        val details = opened(CastingDetailsActivity::class.java)
        waitUntil { details.texts().containsAll(listOf("星月合成", "2/2", "1/1", "立即合成")) }
        // a third card for a material that needs two is refused
        details.tap("2/2")
        waitUntil { details.texts().containsAll(listOf("000101", "000102", "000103")) }
        details.tap("000103")
        // The popup caps this material at two cards, so tapping a third shows the 最多选择2张 toast.
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast())
        details.tap("确定")

        details.tapHosted(details.textView("立即合成"))
        waitUntil { details.passwordPopup?.isShowing == true }
        "135790".forEach { details.tap(it.toString()) }
        waitUntil { details.texts().contains("恭喜合成成功") }
        // Material 701 keeps only the unchosen 000103, all of material 702's cards are used up,
        // and one card of 703 is granted.
        assertEquals(listOf("000103"), held("701"))
        assertEquals(listOf<String>(), held("702"))
        assertEquals(1, held("703").size)

        factory.tap("合成记录")
        val records = opened(SyntheticListActivity::class.java)
        // The record row shows the granted card's number after "NO.".
        waitUntil { records.texts().containsAll(listOf("星月徽章", "合成成功", "NO." + held("703")[0])) }
    }

    @Test
    fun aCardCheckedInAPopupClosedUnsubmittedIsNotShownCheckedOnReopen() {
        loginAs()
        // start records the details screen's start, which opened then picks up.
        CastingDetailsActivity.start("31")
        val details = opened(CastingDetailsActivity::class.java)
        waitUntil { details.texts().contains("2/2") }
        // empty the saved selection, then check a card and close the popup without submitting
        details.tap("2/2")
        waitUntil { details.texts().contains("000101") }
        details.tap("000101")
        details.tap("000102")
        details.tap("确定")
        // Unchecking both cards and confirming leaves 0/2.
        waitUntil { details.texts().contains("0/2") }
        details.tap(details.texts().first { it.endsWith("/2") })
        waitUntil { details.texts().contains("000101") }
        details.tap("000101")
        val popup = shadowOf(details.application).latestPopupWindow as CastingMaterialsPopup
        // Clicking the popup's root view closes it without confirming.
        popup.contentView.findViewById<View>(com.lanlazo.shenye.R.id.viewRoot).performClick()

        details.tap(details.texts().first { it.endsWith("/2") })
        // On reopen, none of the adapter's items is checked.
        assertEquals(listOf<String>(), (popup.recyclerView.adapter as CastingCardNoAdapter).datas.filter { it.check }.map { it.value })
    }
}
