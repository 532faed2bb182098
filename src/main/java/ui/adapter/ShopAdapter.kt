/*
 * Shows ShenYeShopBean entries as store cards, or a shared empty placeholder row. Each item's own
 * type field picks one of two looks inside the same item_apply_stores_card view. A value of "2"
 * shows only name2 and submit2, and anything else shows the title, name, address, opening hours,
 * distance and submit button. Because holders are reused, both branches set the visibility of
 * every swapped view. Both buttons forward to the optional listener through companion functions.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ShenYeShopBean
import app.format.BoxUtils
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/*
 * 门店列表适配器
 * 用于处理门店信息的展示，包括门店名称、地址和距离信息。
 */
class ShopAdapter : BaseListAdapter<ShenYeShopBean> {

  var activity: Activity? = null
  var listener: ItemClickListener<ShenYeShopBean>? = null

  /**
   * The base constructor always receives false, and mShowEmpty is then set from showEmpty.
   */
  constructor(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) : super(context, layoutManager, false) {
    mShowEmpty = showEmpty
  }

  /**
   * 创建ViewHolder
   * 根据不同类型创建不同的ViewHolder
   */
  override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_EMPTY) {
      val viewEmpty = mInflater.inflate(R.layout.item_empty, parent, false)
      EmptyViewHolder(viewEmpty, -1, R.string.no_data)
    } else {
      val view = mInflater.inflate(R.layout.item_apply_stores_card, parent, false)
      ShopHolder(view)
    }
  }

  /**
   * 绑定ViewHolder数据
   * 根据数据类型（type 为 "2" 表示简单列表项）设置不同的显示效果
   */
  @SuppressLint("SetTextI18n")
  override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    if (viewHolder is EmptyViewHolder) {
      return
    }
    val holder = viewHolder as ShopHolder
    val item = getDataList()[position]
    // Compared as a string, so any value other than "2" takes the full-card branch.
    if (item.type == "2") {
      // 简单列表项：只显示门店名称和提交按钮
      holder.title!!.visibility = View.GONE
      holder.submit!!.visibility = View.GONE
      holder.address!!.visibility = View.GONE
      holder.time!!.visibility = View.GONE
      holder.name2!!.visibility = View.VISIBLE
      holder.submit2!!.visibility = View.VISIBLE
      holder.name2!!.text = item.name
    } else {
      // 普通列表项：显示完整的门店信息
      holder.title!!.visibility = View.VISIBLE
      holder.submit!!.visibility = View.VISIBLE
      holder.address!!.visibility = View.VISIBLE
      holder.time!!.visibility = View.VISIBLE
      holder.name2!!.visibility = View.GONE
      holder.submit2!!.visibility = View.GONE
      holder.name!!.text = item.name
      holder.address!!.text = item.address
      // Opening hours are joined as start~end, so "09:00" and "22:00" show as 09:00~22:00.
      holder.time!!.text = item.startTime + "~" + item.endTime
      
      // 处理距离显示，根据实际情况决定是否显示
      holder.distance!!.visibility = View.GONE
      // distance arrives as a string and must be empty or numeric. It is shown only when it is
      // non-empty and not exactly 9999999999.0. For example, "1523.5" is passed to
      // BoxUtils.formatDistance as 1523.5.
      if (item.distance.isNotEmpty() && item.distance.toDouble() != 9999999999.0) {
        holder.distance!!.visibility = View.VISIBLE
        holder.distance!!.text = BoxUtils.formatDistance(item.distance.toDouble())
      }
    }
    // Both listeners are set on every bind, even on the button hidden in this branch, so each one
    // captures the current item and position.
    holder.submit!!.setOnClickListener { view ->
      onDetailClick(
        this@ShopAdapter,
        item,
        position,
        view
      )
    }
    holder.submit2!!.setOnClickListener { view ->
      onSubmitClick(
        this@ShopAdapter,
        item,
        position,
        view
      )
    }
  }


  /**
   * Caches all eight views of item_apply_stores_card. name is used by full cards and name2 by
   * simple ones.
   */
  inner class ShopHolder(view: View) : RecyclerView.ViewHolder(
    view
  ) {
    val title: View
    val name: TextView
    val address: TextView
    val time: TextView
    val distance: TextView
    val submit: TextView
    val name2: TextView
    val submit2: TextView

    init {
      title = view.findViewById(R.id.viewTitle)
      name = view.findViewById(R.id.name)
      address = view.findViewById(R.id.address)
      time = view.findViewById(com.lanlazo.shenye.R.id.time)
      distance = view.findViewById(R.id.distance)
      submit = view.findViewById(R.id.submit)
      name2 = view.findViewById(R.id.name2)
      submit2 = view.findViewById(R.id.submit2)
    }
  }

  companion object {
    private fun onDetailClick(
      adapter: ShopAdapter,
      item: ShenYeShopBean,
      position: Int,
      view: View?
    ) {
      adapter.listener?.onClick(item, position, 0)
    }

    /**
     * Like onDetailClick, passes the item, the position and 0 to the listener, and does nothing
     * while listener is null.
     */
    private fun onSubmitClick(
      adapter: ShopAdapter,
      item: ShenYeShopBean,
      position: Int,
      view: View?
    ) {
      adapter.listener?.onClick(item, position, 0)
    }
  }
}
