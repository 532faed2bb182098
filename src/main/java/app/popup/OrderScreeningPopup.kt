/*
 * Shows a popup listing fixed order categories for filtering, with the chosen one highlighted, and
 * reports it through ScreeningSelectListener. bindView builds the list with "全部" checked and hands
 * it to ScreeningAdapter. A tap in the adapter moves the single check mark to the tapped bean,
 * then closes the popup and calls onSelected with it.
 */
package app.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.base.BasePopup
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.OrderScreeningBean

class OrderScreeningPopup(
    context: Context,
    layoutId: Int = R.layout.pop_order_screening
) : BasePopup(context, layoutId) {
    private var recyclerView: RecyclerView? = null
    private var adapter: ScreeningAdapter? = null
    private var listener: ScreeningSelectListener? = null

    override fun bindView(view: View) {
        // Bottom padding equal to the navigation bar height keeps the list above the system
        // navigation bar.
        view.findViewById<View>(R.id.viewContent).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))

        recyclerView = view.findViewById(R.id.recyclerView)
        // The third and fourth arguments differ per entry and travel with the bean to onSelected;
        // the first argument is the initial check state.
        val mData = ArrayList<OrderScreeningBean>()
        mData.add(OrderScreeningBean(true, "全部", "",""))
        mData.add(OrderScreeningBean(false, "权益NFR", "1","1"))
        mData.add(OrderScreeningBean(false, "勋章NFR", "2","1"))
        mData.add(OrderScreeningBean(false, "糖果NFR", "3","1"))
        mData.add(OrderScreeningBean(false, "神椰盲盒", "","2"))
        mData.add(OrderScreeningBean(false, "积分集市", "","3"))
        mData.add(OrderScreeningBean(false, "数字宝箱", "","4"))
        mData.add(OrderScreeningBean(false, "第三方充值", "","5"))
        mData.add(OrderScreeningBean(false, "NFR转赠", "","6"))
        mData.add(OrderScreeningBean(false, "积分转赠", "","7"))
        mData.add(OrderScreeningBean(false, "打卡活动", "","8"))
        adapter = ScreeningAdapter(context, mData, R.layout.item_order_screening)
        recyclerView?.adapter = adapter
        // Clearing every flag before setting the tapped one keeps exactly one entry checked; the
        // check state lives in mData, so it remains while this adapter holds the list.
        adapter?.setItemClickListener { bean, position, tag ->
            for (item in mData){
                item.check = false
            }
            bean.check = true
            adapter?.notifyDataSetChanged()
            dismiss()
            listener?.onSelected(bean)
        }
    }

    class ScreeningAdapter(
        context: Context,
        data: MutableList<OrderScreeningBean>,
        layoutId: Int
    ) : BaseAdapter<OrderScreeningBean>(context, data, layoutId) {
        private var itemClickListener:ItemClickListener<OrderScreeningBean> ?= null

        override fun convert(
            holder: BaseHistoryViewHolder,
            bean: OrderScreeningBean,
            position: Int
        ) {
            // The title colour is chosen on every bind, so recycled rows never keep a previous
            // row's highlight.
            holder.setText(com.lanlazo.shenye.R.id.title, bean.title)
            if (bean.check){
                holder.setTextColor(com.lanlazo.shenye.R.id.title, R.color.color_1053FF)
            }else{
                holder.setTextColor(com.lanlazo.shenye.R.id.title, me.share.R.color.textDefault222)
            }
            holder.setOnItemClickListener {
                // The position is the one captured at bind time, and the tag is always 0.
                itemClickListener?.onItemClick(bean,position,0)
            }
        }

        fun setItemClickListener(itemClickListener: ItemClickListener<OrderScreeningBean>) {
            this.itemClickListener = itemClickListener
        }
    }

    interface ScreeningSelectListener{
        fun onSelected(bean:OrderScreeningBean)
    }

    fun setListener(listener: ScreeningSelectListener?) {
        this.listener = listener
    }
}
