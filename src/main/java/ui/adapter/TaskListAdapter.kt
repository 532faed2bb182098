/*
 * Shows a user's check-in reward records in a RecyclerView on top of BaseListAdapter. Each row has
 * a fixed "check-in succeeded" title, the item's name, its creation time and the paid amount after
 * a fixed label. When the base adapter uses its empty view type, a placeholder with no-data text
 * is built and binding leaves it alone. The base is given false, so the constructor's showEmpty
 * flag reaches it only through mShowEmpty.
 */
package ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.format.PriceFormatter
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import holder.EmptyViewHolder

/*
 * 打卡明细适配器
 */
class TaskListAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
  BaseListAdapter<TaskRewardBean>(context, layoutManager, false) {

  private var activity: Activity? = null

  init {
    // Set after the base constructor has run with false.
    mShowEmpty = showEmpty
  }

  fun setActivity(activity: Activity) {
    this.activity = activity
  }

  override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_EMPTY) {
      EmptyViewHolder(mInflater.inflate(R.layout.item_empty, parent, false), -1, R.string.no_data)
    } else {
      TaskHolder(mInflater.inflate(R.layout.item_task_detail, parent, false))
    }
  }

  override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The placeholder and any other non-task holder are skipped, so only task rows index the data
    // list.
    if (viewHolder !is TaskHolder) {
      return
    }
    val item = getDataList()[position]
    viewHolder.title.text = "打卡成功 "
    viewHolder.name.text = item.name
    viewHolder.time.text = item.createTime
    // PriceFormatter drops trailing zeros, so a payMoney of 10.0 shows as 10 after the label.
    viewHolder.value.text = "打卡金额：" + PriceFormatter.format(item.payMoney)
  }

  inner class TaskHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val name: TextView = view.findViewById(R.id.name)
    val time: TextView = view.findViewById(R.id.time)
    val value: TextView = view.findViewById(R.id.value)
  }
}
