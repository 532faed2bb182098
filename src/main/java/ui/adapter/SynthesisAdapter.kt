/*
 * Lists synthesis records from TaskRewardBean items in item_task_detail, the same layout
 * SmeltAdapter uses, or shows an empty placeholder row. Rows carry a fixed success title, the
 * equity card name, createTime and the labelled card number. Only the title text differs from the
 * smelting list. A tap hands the item and position to the optional listener, and the value color
 * comes from me.share.R while layouts come from com.lanlazo.shenye.R.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import app.listener.ItemClickListener
import me.share.R
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/*
 * 合成记录适配器
 * 用于显示合成记录信息。
 */
class SynthesisAdapter : BaseListAdapter<TaskRewardBean> {

  var activity: Activity? = null
  var listener: ItemClickListener<TaskRewardBean>? = null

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
      val viewEmpty = mInflater.inflate(com.lanlazo.shenye.R.layout.item_empty, parent, false)
      EmptyViewHolder(viewEmpty, -1, com.lanlazo.shenye.R.string.no_data)
    } else {
      val view = mInflater.inflate(com.lanlazo.shenye.R.layout.item_task_detail, parent, false)
      SynthesisHolder(view)
    }
  }

  /**
   * 绑定ViewHolder数据
   * 显示合成记录的详细信息，包括成功标题、权益卡名称、合成时间和卡号
   */
  @SuppressLint("SetTextI18n")
  override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The placeholder has nothing to show, so the method returns before getDataList() is read.
    if (viewHolder is EmptyViewHolder) {
      return
    }
    val holder = viewHolder as SynthesisHolder
    val item = getDataList()[position]
    // Fixed title with a trailing space, identical for every record.
    holder.title!!.text = "合成成功 "
    holder.name!!.text = item.equityCardName
    holder.time!!.text = item.createTime
    // Prefixes the card number with a label, so "B7" shows as 编号：B7. The text color is set on each
    // bind.
    holder.value!!.text = "编号：" + item.equityCardNo
    holder.value!!.setTextColor(ResUtils.getColor(R.color.textDefault222))
    holder.itemView.setOnClickListener { view ->
      onItemClick(
        this@SynthesisAdapter,
        item,
        position,
        view
      )
    }
  }


  /**
   * Finds the four text views of item_task_detail once, when the holder is built.
   */
  inner class SynthesisHolder(view: View) : RecyclerView.ViewHolder(
    view
  ) {
    val title: TextView
    val name: TextView
    val time: TextView
    val value: TextView

    init {
      title = view.findViewById(com.lanlazo.shenye.R.id.title)
      name = view.findViewById(com.lanlazo.shenye.R.id.name)
      time = view.findViewById(com.lanlazo.shenye.R.id.time)
      value = view.findViewById(com.lanlazo.shenye.R.id.value)
    }
  }

  companion object {
    private fun onItemClick(
      adapter: SynthesisAdapter,
      item: TaskRewardBean,
      position: Int,
      view: View?
    ) {
      // Forwards the item, the position and 0 to the listener, and is a no-op while listener is
      // null.
      adapter.listener?.onClick(item, position, 0)
    }
  }
}
