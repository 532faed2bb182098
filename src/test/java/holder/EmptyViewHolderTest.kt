/*
 * Checks that EmptyViewHolder puts a list's own placeholder image and message into an inflated
 * item_empty row, and that it keeps the layout's default image when given -1.
 */
package holder

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanlazo.shenye.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmptyViewHolderTest {

    /**
     * A bare Activity serves only as the context for inflating rows.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The FrameLayout supplies layout params, and false leaves the row unattached, the way an
     * adapter inflates it.
     */
    private fun emptyRow() = activity.layoutInflater.inflate(R.layout.item_empty, FrameLayout(activity), false)

    @Test
    fun emptyImageGetsTheListsPlaceholderOrKeepsTheDefault() {
        val order = EmptyViewHolder(emptyRow(), R.drawable.ic_bg_empty_order, R.string.no_data_order)
        // createdFromResId tells which drawable resource the ImageView ended up showing.
        assertEquals(R.drawable.ic_bg_empty_order,
            shadowOf(order.itemView.findViewById<ImageView>(R.id.imgEmpty).drawable).createdFromResId)
        assertEquals("暂无订单", order.itemView.findViewById<TextView>(R.id.textMsg).text.toString())

        val plain = EmptyViewHolder(emptyRow(), -1, R.string.no_data)
        assertEquals(R.drawable.ic_bg_empty,
            shadowOf(plain.itemView.findViewById<ImageView>(R.id.imgEmpty).drawable).createdFromResId)
        assertEquals("暂无数据", plain.itemView.findViewById<TextView>(R.id.textMsg).text.toString())
    }
}
