/*
 * Binds CardBean items into home-page card cells, or into one empty-state cell whose image, text
 * and tap action depend on the location-denied flag. onCreateItem picks the empty or card layout
 * by view type, and onBindItem fills whichever holder it gets. A card gets a current price beside
 * a struck-through equityWorth, a blurred and a plain copy of its cover, and then a button or a
 * reward strip chosen from functionType, give and a status field. Tapping a card opens one of
 * three detail activities, chosen by functionType. Values passed to the setters are read only when
 * a row is next bound.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.BoxUtils
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.transform.BlurTransformation
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * 首页卡片列表适配器
 */
class CardGridAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) : BaseListAdapter<CardBean>(context, layoutManager, false) {

    /**
     * Read only while binding the empty row; setting it does not rebind anything, so a change
     * appears the next time that row is bound.
     */
    private var locationDenied = false
    private var activity: Activity? = null
    /**
     * Called from the empty-state text in the location-denied case, with a null item and zero for
     * both int arguments.
     */
    private var refreshListener: ItemClickListener<CardBean?>? = null

    init {
        // The superclass is constructed with false, and the caller's flag is then written to the
        // inherited showEmpty property here.
        this.showEmpty = showEmpty
    }

    fun setLocationDenied(locationDenied: Boolean) { this.locationDenied = locationDenied }

    fun setActivity(activity: Activity?) { this.activity = activity }

    fun setRefreshListener(listener: ItemClickListener<CardBean?>) { this.refreshListener = listener }

    /**
     * Wraps a plain lambda in the superclass's ItemActionListener, so callers can pass a closure
     * to handle load-more.
     */
    fun setOnLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
        override fun onLoadMore() = onLoadMore()
    })

    @SuppressLint("SetTextI18n")
    override fun onBindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            // Both branches set the image, text, colour and click listener, because holders are
            // reused and would otherwise keep the other branch's state.
            if (locationDenied) {
                viewHolder.imageView.setImageResource(R.drawable.ic_bg_empty_location)
                viewHolder.textView.setText("未开启定位权限，点击重新获取")
                viewHolder.textView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault666))
                viewHolder.textView.setOnClickListener {
                    refreshListener?.onItemClick(null, 0, 0)
                }
            } else {
                viewHolder.imageView.setImageResource(R.drawable.ic_bg_empty)
                viewHolder.textView.setText("暂无数据")
                viewHolder.textView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault999))
                // An empty listener replaces the refresh action that a reused holder may still
                // carry from the location-denied branch.
                viewHolder.textView.setOnClickListener { }
            }
            // The empty row returns here, so none of the card binding below applies to it.
            return
        }

        // onCreateItem creates a CardViewHolder for every non-empty view type, so this cast holds
        // for item rows.
        val holder = viewHolder as CardViewHolder
        val item = dataList[position]

        // 1. 设置价格（现价加粗 + 灰色删除线原价）
        holder.price.setText(
            SpanUtils()
                .append("¥").setFontSize(13, true)
                .append(PriceFormatter.formatPrice(item.price) + " ").setFontSize(17, true).setBold()
                .append("¥" + PriceFormatter.formatPrice(item.equityWorth)).setStrikethrough().setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_838285))
                .create()
        )
        // 2. 加载模糊背景图和封面小图
        Glide.with(context).load(item.cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).into(holder.mainIcon)
        // The same cover URL is loaded twice: blurred into the large background view above, and
        // unblurred into the small icon here.
        Glide.with(context).load(item.cover).into(holder.icon)

        // 3. 根据卡片类型（functionType）切换按钮 UI
        if ("4" == item.functionType) {
            holder.title.text = item.name

            // For type "4", a give above zero shows the reward strip and hides the button; zero or
            // less falls through to the button branch below.
            if (item.give > 0) {
                // 快速打卡卡片：显示赚金额和打卡标签
                holder.ksdkView.visibility = View.VISIBLE
                holder.submitButton.visibility = View.GONE

                // 赚金额显示格式：赚 + 金额 + 币种名称
                holder.coinLabel.setText(
                    SpanUtils()
                        .append("赚").setBold()
                        .append(PriceFormatter.formatAmount(item.give) + BoxUtils.getCurrencyName(item.packageIntegralType) + " ")
                        .create()
                )

                // Type "4" reads sold-out from packageStatus equal to "4", while type "3" below
                // uses sellStatus equal to "3".
                if ("4" == item.packageStatus) {
                    holder.ksdkLabel.text = "已售罄"
                    holder.ksdkLabel.setTextColor(ResUtils.getColor(R.color.color_DFBA5B))
                } else {
                    holder.ksdkLabel.text = "快速打卡"
                    holder.ksdkLabel.setTextColor(ResUtils.getColor(R.color.color_EF2D29))
                }
            } else {
                // 无奖励的卡片：显示抢购按钮
                holder.ksdkView.visibility = View.GONE
                holder.submitButton.visibility = View.VISIBLE
                if ("4" == item.packageStatus) {
                    // 已售罄：白色文字 + 灰色背景
                    holder.submitButton.text = "已售罄"
                    holder.submitButton.setTextColor(ResUtils.getColor(R.color.white))
                    holder.submitButton.setBackgroundResource(R.drawable.sp_r100_adadad)
                } else {
                    // 立即抢购：红色文字 + 浅黄色背景
                    holder.submitButton.text = "立即抢购"
                    holder.submitButton.setTextColor(ResUtils.getColor(R.color.color_EF2D29))
                    holder.submitButton.setBackgroundResource(me.share.R.drawable.sp_r100_ffeec3)
                }
            }
        } else {
            // Every card that is not type "4" hides the reward strip and shows the button, undoing
            // what a reused type-4 holder may have set.
            holder.ksdkView.visibility = View.GONE
            holder.submitButton.visibility = View.VISIBLE

            if ("3" == item.functionType) {
                holder.title.text = item.name
                if ("3" == item.sellStatus) {
                    holder.submitButton.text = "已售罄"
                    holder.submitButton.setTextColor(ResUtils.getColor(R.color.white))
                    holder.submitButton.setBackgroundResource(R.drawable.sp_r100_adadad)
                } else {
                    holder.submitButton.text = "立即抢购"
                    holder.submitButton.setTextColor(ResUtils.getColor(R.color.color_EF2D29))
                    holder.submitButton.setBackgroundResource(me.share.R.drawable.sp_r100_ffeec3)
                }
            } else { // 普通卡片
                // Cards of any other type take their title from cardName rather than name.
                holder.title.text = item.cardName
            }
        }

        // Routing uses exact string matches. "1" opens CardDetailsActivity, "3" and "4" open
        // CardTGNFRDetailsActivity with the shop id as well, and any other value opens
        // CardNFRDetailsActivity.
        holder.itemView.setOnClickListener {
            when (item.functionType) {
                "1" -> CardDetailsActivity.launch(item.id)
                "3", "4" -> CardTGNFRDetailsActivity.launch(item.id, item.shopId)
                else -> CardNFRDetailsActivity.launch(item.id)
            }
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding makes no findViewById
     * calls.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainIcon: ImageView = view.findViewById(R.id.iconM)
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)
        val price: TextView = view.findViewById(R.id.price)
        val submitButton: TextView = view.findViewById(R.id.submit)
        val coinLabel: TextView = view.findViewById(R.id.coin)
        val ksdkLabel: TextView = view.findViewById(R.id.ksdk)
        val ksdkView: View = view.findViewById(R.id.viewKSDK)
    }

    override fun onCreateItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // emptyViewType comes from the superclass. That type gets the empty layout, and every
        // other view type gets the card layout.
        return if (viewType == emptyViewType) {
            val emptyView = inflater.inflate(R.layout.item_empty_xiao_100, parent, false)
            EmptyViewHolder(emptyView, -1, R.string.no_data)
        } else {
            val itemView: View = inflater.inflate(R.layout.item_home_card3, parent, false)
            CardViewHolder(itemView)
        }
    }
}
