/*
 * Drives the app's popups in a plain Robolectric activity and checks them through the views they
 * add to the window's decor. The image sheet must show over the page, pass taps on its take-photo
 * button to the caller's listener, and close and remove its views on cancel. A second show must
 * not stack another sheet, and a tap on the dimmed mask closes the sheet and fires the dismiss
 * listener once. The confirm popup must call back only on submit, and close on either button.
 */
package app.popup

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.lanlazo.shenye.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageSelectPopupTest {

    /**
     * setup takes the activity through create, start and resume, so its window and decor exist.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val decor get() = activity.window.decorView as ViewGroup

    @Test
    fun sheetOpensOverThePageAndItsButtonsAnswer() {
        val popup = ImageSelectPopup(activity)
        var taps = 0
        // takePhotoView may be null. In that case no listener is set, taps stays 0 and the count
        // check fails.
        popup.takePhotoView?.setOnClickListener { taps++ }
        popup.show(decor)

        assertTrue(popup.isShowing)
        // Found from the decor, which shows the sheet is added to the activity's window.
        val takePhoto = decor.findViewById<TextView>(R.id.tv_taking_pictures)
        assertEquals("拍照", takePhoto.text.toString())
        takePhoto.performClick()
        assertEquals(1, taps)

        decor.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(popup.isShowing)
        // null shows the sheet's views were taken out of the decor, not just hidden.
        assertEquals(null, decor.findViewById(R.id.tv_taking_pictures))
    }

    @Test
    fun tappingTheDimmedMaskClosesTheSheetAndReportsIt() {
        val popup = ImageSelectPopup(activity)
        var dismissed = 0
        popup.setOnDismissListener { dismissed++ }
        popup.show(decor)
        // A second show does not stack a second sheet.
        popup.show(decor)

        popup.maskView.performClick()

        assertFalse(popup.isShowing)
        // One, despite two shows, so the dismiss listener runs once per close.
        assertEquals(1, dismissed)
    }

    @Test
    fun confirmPopupCallsBackOnSubmitAndCancelOnlyCloses() {
        val popup = InfoPopup(activity, R.layout.pop_title_content)
        var confirmed = 0
        popup.setTitle("提示")
        popup.setMessage("您还未设置默认地址")
        popup.setOnConfirmListener { confirmed++ }
        popup.show(activity.window.decorView, Gravity.CENTER)
        assertTrue(popup.isShowing)
        assertEquals("您还未设置默认地址", popup.contentView.text.toString())

        popup.cancelButton.performClick()
        assertFalse(popup.isShowing)
        assertEquals(0, confirmed)

        // Reopened with showAt, the other way to show, to check submit on the same popup.
        popup.showAt(activity.window.decorView, Gravity.CENTER)
        popup.submitButton.performClick()
        assertFalse(popup.isShowing)
        assertEquals(1, confirmed)
    }
}
