/*
 * Robolectric tests for the record list adapters. They check that records are bound into rows and
 * that an emptied list shows a single empty-state row. They check that the footer asks the
 * listener for the next page only while more exist, and that SyntheticAdapter adds a footer row
 * once more is turned on. The helpers host an adapter in a RecyclerView inside a plain Activity,
 * force measure and layout at a fixed 1080×5000 size, and read TextView texts from the laid-out
 * children.
 */
package adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.casting.SyntheticAdapter
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyntheticRecordAdapterTest {

    /**
     * JUnit creates a new test instance, and so a fresh activity, for each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Every field is derived from n. For example, record(2) has the card name "卡片2" and the
     * destroy number "D002", which its row shows as title and "订单编号：D002".
     */
    private fun record(n: Int) = SyntheticBean(
        award = "$n 椰分", destroyNo = "D00$n", destroyEquityCardName = "卡片$n", castingEquityCardName = "",
        cardNo = "$n", castingNo = "", castingServiceFee = "", cover = "", createTime = "2026-12-0$n",
        id = "$n", issueName = "神椰", status = "1", castingMaterials = emptyList(),
    )

    /**
     * This overload takes only an adapter, so the listOf calls on strings in the assertions still
     * reach the standard library.
     */
    private fun listOf(adapter: SyntheticRecordAdapter): RecyclerView {
        val list = RecyclerView(activity)
        // The list uses the adapter's own layout manager, the one passed to its constructor.
        list.layoutManager = adapter.layoutManager
        list.adapter = adapter
        // The tests call this same listener directly with SCROLL_STATE_IDLE to stand for the user
        // stopping at the end of the list.
        list.addOnScrollListener(adapter.getOnScrollListener())
        // At 5000 px tall, every row in these tests fits without scrolling.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 5000))
        return list
    }

    /**
     * Measures and lays out synchronously, so the children reflect the latest data before the
     * assertions read them.
     */
    private fun relayout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun showsEveryRecordThenTheEmptyViewWhenTheListEmpties() {
        val adapter = SyntheticRecordAdapter(activity, LinearLayoutManager(activity), true)
        val list = listOf(adapter)

        adapter.setData(mutableListOf(record(1), record(2), record(3)))
        relayout(list)
        assertEquals(listOf("卡片1", "卡片2", "卡片3"), texts(list, R.id.title))
        // Index 1 is the second record's row.
        assertEquals("订单编号：D002", texts(list, R.id.no)[1])

        adapter.setNewData(mutableListOf())
        relayout(list)
        // Once the data is emptied, the only child left is the empty-state row.
        assertEquals(1, list.childCount)
        assertEquals(listOf("暂无记录"), texts(list, R.id.textMsg))
        assertNotNull(list.getChildAt(0).findViewById<ImageView>(R.id.imgEmpty).drawable)
    }

    @Test
    fun reachingTheFooterAsksForTheNextPageOnlyWhileMoreExist() {
        val adapter = SyntheticRecordAdapter(activity, LinearLayoutManager(activity), true)
        val list = listOf(adapter)
        var pages = 0
        adapter.setItemActionListener(object : BaseListAdapter.ItemActionListener {
            override fun onLoadMore() {
                pages++
            }
        })
        adapter.setData(mutableListOf(record(1), record(2)))
        adapter.setHasMore(true)
        relayout(list)

        // With two records and the footer all on screen, the idle event counts as reaching the
        // end, so onLoadMore runs once.
        adapter.getOnScrollListener().onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, pages)

        adapter.setHasMore(false)
        relayout(list)
        // With more turned off, the same idle event asks for nothing, and the footer shows the
        // end-of-list text instead.
        adapter.getOnScrollListener().onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, pages)
        assertEquals("- 已经到底啦 -", texts(list, R.id.textListMaxed).single())
    }

    @Test
    fun turningMoreOnUnderShownRecordsShowsTheFooterRow() {
        // the casting screen's record adapter starts with no footer row
        val adapter = SyntheticAdapter(activity, LinearLayoutManager(activity), true)
        // This list gets no scroll listener and is never relaid by hand. Idling the main looper
        // runs its pending layout passes instead.
        val list = RecyclerView(activity).also { it.layoutManager = adapter.layoutManager; it.adapter = adapter }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 5000))
        adapter.setData(mutableListOf(record(1), record(2)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, list.childCount)

        // Turning more on while records are shown adds the footer as a third child.
        adapter.setHasMore(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(3, list.childCount)
    }

    @Test
    fun loadMoreWithoutAListenerIsAnError() {
        val adapter = SyntheticRecordAdapter(activity, LinearLayoutManager(activity), true)
        val list = listOf(adapter)
        adapter.setData(mutableListOf(record(1)))
        adapter.setHasMore(true)
        relayout(list)

        // With no item action listener set, the idle event that would ask for the next page throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            adapter.getOnScrollListener().onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        }
    }
}
