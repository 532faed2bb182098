/*
 * Shows one shop's details in a popup. onCreateContentView finds the list, header and address
 * views, and bindShop then fills them from a ShenYeShopBean, hiding the distance and address rows
 * when their data is missing. bindShop reaches the views through safe calls, so if it runs before
 * they are found, the view updates are skipped.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePopup
import app.format.BoxUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean

class ShenYeShopPopup(
    context: Context,
    layoutId: Int = R.layout.pop_shenye_shop
) : BasePopup(context, layoutId) {

    var recyclerView: RecyclerView? = null

    var distanceText: TextView? = null

    var titleText: TextView? = null

    var addressText: TextView? = null

    var timeText: TextView? = null

    var countText: TextView? = null

    var addressContainer: View? = null


    /**
     * Bottom padding equals the navigation bar height.
     */
    override fun onCreateContentView(view: View) {
        view.findViewById<View>(R.id.view_content)
            .setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))

        // 关闭
        view.findViewById<View>(R.id.iv_close)
            .setOnClickListener { l -> dismiss() }

        // 列表
        recyclerView = view.findViewById(R.id.recyclerView)

        // 店铺详情
        distanceText = view.findViewById(R.id.distance)
        titleText = view.findViewById(com.lanlazo.shenye.R.id.title)
        addressText = view.findViewById(R.id.address)
        timeText = view.findViewById(com.lanlazo.shenye.R.id.time)
        countText = view.findViewById(R.id.count)
        addressContainer = view.findViewById(R.id.viewAddress)
    }


    // 绑定店铺
    fun bindShop(shop: ShenYeShopBean) {
        titleText?.text = shop.name
        if (shop.distance.isNotEmpty() && shop.distance.toDouble() != 9.999999999E9) {
            distanceText?.visibility = View.VISIBLE
            distanceText?.let {
                // BoxUtils.formatDistance turns the parsed number into the shown text.
                BoxUtils.formatDistance(shop.distance.toDouble()).let { it1 ->
                    it.text = it1
                }
            }
        } else {
            distanceText?.visibility = View.GONE
        }

        // Hours are set only in this branch, so without an address the time text keeps its
        // previous value while the container is hidden.
        if (shop.address.isNotEmpty()) {
            addressContainer?.visibility = View.VISIBLE
            addressText?.text = shop.address
            // Start and end are joined with "~", so "10:00" and "22:00" give "10:00~22:00".
            timeText?.text = shop.startTime + "~" + shop.endTime
        } else {
            addressContainer?.visibility = View.GONE
        }
    }
}
