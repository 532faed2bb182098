/*
 * Binds a list of TaskRewardBean entries into leaderboard rows, or into a single empty placeholder
 * row, on top of BaseListAdapter. onCreateItemViewHolder picks item_empty or item_rank by view
 * type. onBindItemViewHolder then fills a RankHolder from getDataList() at that position. The
 * caller sets type and subType before binding: they decide what the number and phone lines show,
 * while the list position alone decides the rank badge. Row taps go through the companion
 * onItemClick to the optional listener.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TaskRewardBean
import app.listener.ItemClickListener
import app.format.PriceFormatter
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/*
 * 排行榜适配器
 * 用于显示用户排行榜信息，包括用户头像、手机号和相关数据。
 */
class RankAdapter : BaseListAdapter<TaskRewardBean> {

  var activity: Activity? = null
  var listener: ItemClickListener<TaskRewardBean>? = null
  /**
   * Compared with "1", "2" and "3" in onBindItemViewHolder. Set it before the list is bound,
   * because rows already on screen keep their text until they are rebound.
   */
  var type: String = "1"      // 排行榜类型：1=打卡，2=合成，3=熔炼
  /**
   * Read only when type is "1". A value of "3" shows the phone with the check-in time, and any
   * other value shows the formatted totalPayMoney.
   */
  var subType: String = "1"   // 子类型：用于打卡类型的细分

  /**
   * The base constructor always receives false, and mShowEmpty is then set from the showEmpty
   * argument.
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
      val view = mInflater.inflate(R.layout.item_rank, parent, false)
      RankHolder(view)
    }
  }

  /**
   * 绑定ViewHolder数据
   * 根据排行榜类型和子类型显示不同的信息布局
   */
  @SuppressLint("SetTextI18n")
  override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The empty placeholder has no data to bind, so the method returns before getDataList() is
    // indexed with this position.
    if (viewHolder is EmptyViewHolder) {
      return
    }
    val holder = viewHolder as RankHolder
    val item = getDataList()[position]
    
    // 加载用户头像
    Glide.with(mContext)
      .load(item.customerAvatar)
      .error(R.drawable.ic_default_user)
      .into(holder.head!!)
      
    // 根据排行榜类型设置不同的数据显示
    if (type == "1") {
      if (subType == "3") {
        // 打卡排行子类型3：显示打卡时间
        holder.number!!.visibility = View.GONE
        // The 15 dp font size applies to the check-in time segment, the last text appended before
        // create().
        holder.phone!!.text = SpanUtils()
          .append(item.customerPhone)
          .append("\n打卡时间：" + item.createTime)
          .setFontSize(15, true)
          .create()
      } else {
        // 其他打卡子类型：显示打卡金额
        holder.number!!.visibility = View.VISIBLE
        // number is made visible again because the subType "3" branch may have hidden it on this
        // reused holder. PriceFormatter.formatAmount turns totalPayMoney into the shown amount.
        holder.number!!.text = "打卡金额：" + PriceFormatter.formatAmount(item.totalPayMoney)
        holder.phone!!.text = item.customerPhone
      }
    }
    
    // 合成排行：显示合成数量
    if (type == "2") {
      holder.number!!.visibility = View.VISIBLE
      holder.number!!.text = "合成数量：" + item.successNum
      holder.phone!!.text = item.customerPhone
    }
    
    // 熔炼排行：显示熔炼数量
    if (type == "3") {
      holder.number!!.visibility = View.VISIBLE
      holder.number!!.text = "熔炼数量：" + item.successNum
      holder.phone!!.text = item.customerPhone
    }
    
    // 排名显示处理
    holder.rankIcon!!.visibility = View.GONE
    holder.rank!!.visibility = View.GONE
    // Positions 0 to 2 get the medal icon, and every later row gets its 1-based number, so
    // position 3 shows "4". Both views are hidden just above because a reused holder may still
    // show the other one.
    if (position <= 2) {
      // 前三名显示特殊图标
      holder.rankIcon!!.visibility = View.VISIBLE
      if (position == 0) {
        holder.rankIcon!!.setImageResource(R.mipmap.ic_rank_1)
      }
      if (position == 1) {
        holder.rankIcon!!.setImageResource(R.mipmap.ic_rank_2)
      }
      if (position == 2) {
        holder.rankIcon!!.setImageResource(R.mipmap.ic_rank_3)
      }
    } else {
      // 其他名次显示数字
      holder.rank!!.visibility = View.VISIBLE
      holder.rank!!.text = (position + 1).toString()
    }
    
    // 设置点击事件
    holder.itemView.setOnClickListener { view ->
      onItemClick(
        this@RankAdapter,
        item,
        position,
        view
      )
    }
  }


  /**
   * Looks up its five views once when the holder is created, so binding does not search the layout
   * again.
   */
  inner class RankHolder(view: View) : RecyclerView.ViewHolder(
    view
  ) {
    val rankIcon: ImageView
    val head: ImageView
    val rank: TextView
    val phone: TextView
    val number: TextView

    init {
      rankIcon = view.findViewById(R.id.ivRank)
      head = view.findViewById(R.id.head)
      rank = view.findViewById(R.id.rank)
      phone = view.findViewById(R.id.phone)
      number = view.findViewById(R.id.number)
    }
  }

  companion object {
    private fun onItemClick(
      adapter: RankAdapter,
      item: TaskRewardBean,
      position: Int,
      view: View?
    ) {
      // Passes the item and position with 0 as the third argument. The tapped view is not
      // forwarded, and nothing happens while listener is null.
      adapter.listener?.onClick(item, position, 0)
    }
  }
}
