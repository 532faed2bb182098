/*
 * Feeds a RecyclerView of digital blind boxes, with an empty-state row and a footer row that
 * starts a new load when tapped. Each item row shows a Glide-loaded cover, a title, a price built
 * from cash and asset amounts, and prize hints. It also inflates one sub-row per attached digital
 * commodity, each with a use button that opens the detail screen. The owner passes listeners and
 * footer text in through the setters. bindItemViewHolder resets each row's shared views on every
 * bind, because holders are reused across positions.
 */
package app.coupon2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean

import app.format.PriceFormatter

import app.listener.ItemClickListener
import callback.LoadMoreListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.adapter2.BaseListAdapter as BaseRecyclerAdapter

import holder.EmptyViewHolder

/**
 *    desc   : 数字盲盒
 */
class DigitalBoxAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, page: Boolean) : BaseRecyclerAdapter<PlatformCouponBean>(
    context,
    layoutManager,
    false
) {

    private var activity: Activity? = null
    private var listener: ItemClickListener<PlatformCouponBean>? = null
    private var loadMoreListener: LoadMoreListener? = null

    /**
     * Runs once per adapter, so the footer layout and the load-more flag are fixed at
     * construction, and the footer text starts empty until setHeaderText replaces it.
     */
    init {
        footerLayout = R.layout.recycle_footer_view_failure_coconut
        footer = ""
        hasLoadMoreFooter = page
    }

    fun setListener(listener: ItemClickListener<PlatformCouponBean>?) {
        this.listener = listener
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /** The message the failure footer shows, e.g. the unclaimed-card count. */
    fun setHeaderText(text: String) {
        footer = text
    }

    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(viewHolder: ViewHolder, position: Int) {
        // 空布局
        if (viewHolder is EmptyViewHolder) return
        // 脚布局
        if (viewHolder is FooterViewHolder) {
            // The adapter's stored footerHolder is used here instead of the passed viewHolder; if
            // it is null, the footer is left as it is.
            val footerHolder = this.footerHolder
            if (footerHolder != null) {
                footerHolder.let {
                    it.progressBar.visibility = View.GONE
                    it.footerLayout.setBackgroundResource(R.drawable.ic_failure_box)
                    // The counter line appears only when its text is non-empty, so the footer
                    // shows only its background while the footer text is still empty.
                    if (it.maxedText.text.toString().isNotEmpty()) {
                        it.maxedText.visibility = View.VISIBLE
                    } else {
                        it.maxedText.visibility = View.GONE
                    }
                    // A tap asks the listener for a load with the arguments 0 and 1; nothing
                    // happens if no LoadMoreListener was set.
                    it.footerLayout.setOnClickListener {
                        this.loadMoreListener?.onLoadMore(0, 1)
                    }
                }
            }
            return
        }
        // Any holder that is neither empty nor footer is assumed to be a DigitalBoxHolder; another
        // type would fail this cast.
        val holder = viewHolder as DigitalBoxHolder
        val bean: PlatformCouponBean = getDataList()[position]
        // Only the last data row hides its bottom spacer, so the list ends without a trailing gap.
        if (position == data.size - 1) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }

        Glide.with(context).load(bean.activityImg)
            .centerCrop()
            .into(holder.coverImage)
        holder.titleText.text = bean.name
        holder.ruleText.text = bean.useDetail // 使用规则

        // Asset type codes "1" to "5" choose the unit label; any other code leaves desc empty, so
        // the amount appears without a unit.
        var desc = ""
        if (bean.platformAssetType == "1") desc = "通证" else if (bean.platformAssetType == "2") desc =
            "积分" else if (bean.platformAssetType == "3") desc = "券" else if (bean.platformAssetType == "4") desc =
            "CoCo" else if (bean.platformAssetType == "5") desc = "椰分"

        // Three layouts: with useAmount and sellPrice both above zero, the result is "¥ price
        // +amount unit". With only useAmount above zero, it is a bold "amount unit". Otherwise it
        // is just "¥ price", even when sellPrice is zero.
        if (bean.useAmount > 0) {
            if (bean.sellPrice > 0) {
                holder.prizeText.text = SpanUtils().append("¥ ").setBold().setFontSize(16, true)
                    .append(PriceFormatter.formatPrice(bean.sellPrice)).setBold().append(" +${PriceFormatter.feeRealCount(bean.useAmount)}${desc}").setFontSize(15, true)
                    .create()
            } else {
                holder.prizeText.text = SpanUtils().append("${PriceFormatter.feeRealCount(bean.useAmount)} $desc").setBold().create()
            }
        } else {
            holder.prizeText.text = SpanUtils().append("¥ ").setFontSize(16, true).append(PriceFormatter.formatPrice(bean.sellPrice)).create()
        }

        holder.hintText.text = bean.jackpotRank // 中奖提示
        holder.awardText.text = bean.award // 限定奖品
        holder.awardText.visibility = if (bean.award.isNotEmpty()) View.VISIBLE else View.GONE // 限定奖品
        holder.hintText.visibility = if (bean.jackpotRank.isNotEmpty()) View.VISIBLE else View.GONE // 中奖提示
        holder.jackpotText.visibility = if (bean.isJackpot) View.VISIBLE else View.GONE // 是否 中奖

        // These are the defaults for a box with exactly one commodity or none, set again on each
        // bind so a reused holder doesn't keep the multi-commodity layout.
        holder.hintRuleText.visibility = View.VISIBLE
        holder.ruleText.visibility = View.GONE
        holder.lineView.visibility = View.VISIBLE
        holder.hintText.gravity = Gravity.LEFT

        holder.contentLayout.visibility = View.GONE
        // Sub-rows from the previous binding are cleared first; without this a reused holder would
        // add its new sub-rows beside the old ones.
        holder.contentLayout.removeAllViews()
        // 数字商品展示
        if (!bean.customerCommodityDTOList.isNullOrEmpty()) {
            // When a box holds two or more commodities, the rule toggle, rule text and divider are
            // hidden, and the winning hint is centred.
            if (bean.customerCommodityDTOList.size != 1) {
                holder.hintRuleText.visibility = View.GONE
                holder.ruleText.visibility = View.GONE
                holder.lineView.visibility = View.GONE
                holder.hintText.gravity = Gravity.CENTER
            }
            holder.contentLayout.visibility = View.VISIBLE
            bean.customerCommodityDTOList.forEach {
                // The sub-row is inflated with no parent, so the layout params on its root are not
                // applied; addView attaches it below.
                val view = LayoutInflater.from(context).inflate(R.layout.item_digital_box_item, null, false)
                val title = view.findViewById<TextView>(com.lanlazo.shenye.R.id.title)
                val icon = view.findViewById<ImageView>(com.lanlazo.shenye.R.id.icon)
                val content = view.findViewById<TextView>(R.id.content)
                val submitButton = view.findViewById<TextView>(R.id.submit)

                icon.setImageResource(it.getVerificationTypeIcon())
                title.text = it.getVerificationTypeDict()
                content.text = it.superValue

                // Status "1" gives the "use now" label and gradient; any other status shows the
                // greyed "used" look, but the click below still opens the details.
                if (it.status == "1") {
                    submitButton.text = "立即使用"
                    submitButton.setBackgroundResource(R.drawable.sp_r100_0b87f2_6752ea)
                } else {
                    submitButton.text = "已使用"
                    submitButton.setBackgroundResource(R.drawable.sp_r100_adadad)
                }

                // The click lambda ignores its own View argument, so it refers to the current
                // commodity from forEach and opens its details by id.
                submitButton.setOnClickListener { _ ->
                    DigitalBoxDetailsActivity.start(it.id)
                }
                holder.contentLayout.addView(view)
            }
        }

        // 使用规则的展开状态
        var hintRuleClick = false
        holder.hintRuleText.setOnClickListener {
            if (hintRuleClick) {
                holder.ruleText.visibility = View.GONE
                holder.hintRuleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_down, 0)
                hintRuleClick = false
            } else {
                holder.ruleText.visibility = View.VISIBLE
                holder.hintRuleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_up, 0)
                hintRuleClick = true
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only emptyViewType gets the empty-state holder; every other view type passed here is
        // given the blind-box item layout.
        val holder = if (viewType == emptyViewType) {
            val view: View = inflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, -1, R.string.no_data_order)
        } else {
            val view = inflater.inflate(R.layout.item_digital_box, parent, false)
            DigitalBoxHolder(view)
        }
        return holder
    }

    /**
     * Inner class, so its rows can reach the adapter's members; each view is looked up once, when
     * the holder is created.
     */
    inner class DigitalBoxHolder(itemView: View) : ViewHolder(itemView) {

        val bottomView: View = itemView.findViewById(R.id.viewBottom) // View 底部
        val lineView: View = itemView.findViewById(R.id.viewLine) // 分割线

        val contentLayout: LinearLayout = itemView.findViewById(R.id.viewContent)

        val coverImage: ImageView = itemView.findViewById(R.id.cover) // 盲盒图片
        val titleText: TextView = itemView.findViewById(com.lanlazo.shenye.R.id.title) // 盲盒标题

        val hintRuleText: TextView = itemView.findViewById(R.id.hintRule) // 规则提示
        val ruleText: TextView = itemView.findViewById(R.id.rule) // 使用规则

        val prizeText: TextView = itemView.findViewById(R.id.prize) // 盲盒奖品
        val hintText: TextView = itemView.findViewById(R.id.hint) // 中奖提示
        val awardText: TextView = itemView.findViewById(R.id.award) // 限定奖品
        val jackpotText: TextView = itemView.findViewById(R.id.isJackpot) // 是否中奖
    }

}
