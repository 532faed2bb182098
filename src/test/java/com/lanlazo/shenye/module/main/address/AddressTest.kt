/*
 * Checks the address journey for user "1" against the backend's stored rows, step by step. The
 * list screen is read through its RecyclerView rows, the add screen is filled and its region
 * chosen through three picker dialogs in turn, and the list is told the add finished by handing it
 * a result. An edit then changes one stored field of the second row, and setting that row as the
 * default moves the status marks in storage and in the list. Every check of backend state goes
 * through addresses(), in stored order.
 */
package com.lanlazo.shenye.module.main.address

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.filterBy
import backend.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.BackendRule
import testing.loginAs
import testing.waitUntil

/** J19: the address list, adding one (city picker), editing and setting the default. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AddressTest {
    @get:Rule
    val backend = BackendRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only user "1"'s addresses, in the order the backend stores them; the indexes below rely on
     * that order.
     */
    private fun addresses() = Backend.state.list("p2", "addresses").filterBy("userId", "1")

    /**
     * Only attached rows are counted, and rows without the given view id are skipped by
     * mapNotNull.
     */
    private fun rowTexts(list: RecyclerView, id: Int) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(id)?.text?.toString()
    }

    private fun pick(label: String) {
        // Each pick works on the most recent dialog, since choosing a level opens the next one.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = shadowOf(dialog).items.map { it.toString() }
        // If the label is missing, indexOf gives -1 and the click targets an invalid item.
        shadowOf(dialog).clickOnItem(items.indexOf(label))
        // Idling lets the next-level dialog open before the following pick looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addEditAndSetDefault() {
        loginAs("13800000001")
        val list = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        val rows = list.binding.recyclerView
        waitUntil { rowTexts(rows, com.lanlazo.shenye.R.id.name).size == 2 }
        assertEquals(listOf("张椰", "李椰"), rowTexts(rows, com.lanlazo.shenye.R.id.name))
        // The default mark shows on the first row and the action to make it default on the other.
        assertEquals(listOf("默认", "设为默认"), rowTexts(rows, com.lanlazo.shenye.R.id.def))

        // Adding: save stays off until every field is filled
        list.binding.submit.performClick()
        // Kept so the same request can be answered with a result later on.
        val addIntent = shadowOf(app).nextStartedActivity
        val add = Robolectric.buildActivity(AddressAddActivity::class.java, addIntent).setup().get()
        add.binding.name.setText("王椰")
        add.binding.phone.setText("13800000021")
        add.binding.address.setText("椰林路3号")
        // City is still empty, so saving must stay disabled even with the other three fields set.
        assertFalse(add.binding.submit.isEnabled)
        add.binding.city.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Province, city and district are chosen in that order, each from the dialog the previous
        // pick opened.
        pick("广东省"); pick("深圳市"); pick("南山区")
        // The chosen levels are joined with single spaces, and the backend stores the same string
        // as regionalInformation.
        assertEquals("广东省 深圳市 南山区", add.binding.city.text.toString())
        assertTrue(add.binding.submit.isEnabled)
        add.binding.submit.performClick()
        waitUntil { add.isFinishing }
        // The new address is appended last for this user.
        assertEquals("王椰", addresses().last().str("contactsPeople"))
        assertEquals("广东省 深圳市 南山区", addresses().last().str("regionalInformation"))

        // RESULT_OK for the add request makes the list reload and show the third row.
        shadowOf(list).receiveResult(addIntent, android.app.Activity.RESULT_OK, null)
        waitUntil { rowTexts(rows, com.lanlazo.shenye.R.id.name).size == 3 }

        // Editing the second one: its stored fields fill the form
        Thread.sleep(1000) // the list drops a second tap within a second
        rows.getChildAt(1).findViewById<TextView>(com.lanlazo.shenye.R.id.edit).performClick()
        val edit = Robolectric.buildActivity(AddressAddActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The form is filled asynchronously, so this waits for the stored name rather than reading
        // it at once.
        waitUntil { edit.binding.name.text.toString() == "李椰" }
        edit.binding.address.setText("海棠湾9号")
        edit.binding.submit.performClick()
        waitUntil { edit.isFinishing }
        // The edit updates the same stored row, index 1, instead of adding a new one.
        assertEquals("海棠湾9号", addresses()[1].str("locAddress"))

        // Setting it as default moves the mark
        rows.getChildAt(1).findViewById<TextView>(com.lanlazo.shenye.R.id.def).performClick()
        // Status "2" marks the default and "1" any other address, so the mark leaves row 0.
        waitUntil { addresses()[1].str("status") == "2" }
        assertEquals("1", addresses()[0].str("status"))
        // The list must show the moved mark too, which takes a reload.
        waitUntil { rowTexts(rows, com.lanlazo.shenye.R.id.def) == listOf("设为默认", "默认", "设为默认") }
    }
}
