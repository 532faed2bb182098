/*
 * Turns a list of CardBean items into card rows, or into an empty-state row when the view type is
 * emptyViewType. onCreateItemHolder picks the layout, and CardViewHolder looks up the row's views
 * once. onBindItemHolder then fills those views on every bind: Glide images, a spanned price line,
 * tags, and a status label and action button chosen from sellStatus. Rows are recycled, so each
 * bind resets every view whose visibility or style it may later change. Tapping a row opens one of
 * two detail screens chosen by functionType.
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
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.format.BoxUtils
import app.format.PriceFormatter
import app.transform.BlurTransformation
import date.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean
import java.text.SimpleDateFormat

class CardAdapter(context: Context, manager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<CardBean>(context, manager, false) {

    private var activity: Activity? = null

    init {
        // The base constructor always gets false, so the caller's showEmpty is copied into
        // mShowEmpty here, after base construction.
        mShowEmpty = showEmpty
    }

    fun setActivity(activity: Activity?) { this.activity = activity }

    /**
     * Wraps a plain lambda in the base adapter's ItemActionListener, forwarding only onLoadMore.
     */
    fun setOnLoadMore(onLoadMore: () -> Unit) = setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
        override fun onLoadMore() = onLoadMore()
    })

    /**
     * functionType "1" opens CardDetailsActivity; any other value, null included, opens
     * CardNFRDetailsActivity. Both get only the card id.
     */
    private fun onCardClick(bean: CardBean, v: View) {
        if (bean.functionType == "1") {
            CardDetailsActivity.start(bean.id)
        } else {
            CardNFRDetailsActivity.start(bean.id)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty-state rows have no bean to show and would fail the CardViewHolder cast below.
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder: CardViewHolder = viewHolder as CardViewHolder
        val bean: CardBean = getDataList()[position] as CardBean
        // The same cover URL is loaded twice: blurred into coverImage here, and unblurred into
        // cover1Image below.
        Glide.with(mContext)
            .load(bean.cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(holder.coverImage)
        Glide.with(mContext)
            .load(bean.merchantIcon)
            .into(holder.shopIcon)
        Glide.with(mContext)
            .load(bean.cover)
            .into(holder.cover1Image)
        holder.shopName.text = bean.merchantName
        holder.cardName.text = bean.cardName
        val khq: String
        // The bracketed note appears only when integralDiscountType is "2", built as
        // "（<amount><currency name>可抵扣<discount money>元）". Otherwise it is empty and adds nothing
        // to the span.
        khq = if (bean.integralDiscountType == "2") {
            "（" + PriceFormatter.formatNumber(bean.integralUseAmount) + BoxUtils.getCurrencyName(bean.integralType) + "可抵扣" + PriceFormatter.formatNumber(bean.integralDiscountMoney) + "元）"
        } else {
            ""
        }
        // SpanUtils styles apply to the text appended just before them. So "¥" is 16sp bold, the
        // price is bold, and only the discount note is 13sp in color_FF3A3A.
        holder.priceText.text = SpanUtils().append("¥").setFontSize(16, true).setBold()
            .append(PriceFormatter.formatPrice(bean.price)).setBold()
            .append(khq).setFontSize(13, true)
            .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
            .create()
        holder.countText.setText(bean.issueInventory + "份")

        // Tags are rebuilt on every bind: first "权益NFR" for functionType "1" or "勋章NFR" for "2"
        // (none otherwise), then the bean's own tags in order.
        holder.tagLayout.setVisibility(View.VISIBLE)
        val tagList = ArrayList<EquityCardTagBean>()
        if (bean.functionType == "1") {
            tagList.add(EquityCardTagBean("", "权益NFR"))
        }
        if (bean.functionType == "2") {
            tagList.add(EquityCardTagBean("", "勋章NFR"))
        }
        if (bean.equityCardTagList != null && bean.equityCardTagList.size > 0) {
            tagList.addAll(bean.equityCardTagList)
        }
        // A fresh adapter per bind keeps tags from a previously bound card out of a recycled row.
        val adapter: FlowTagAdapter = FlowTagAdapter(mContext)
        holder.tagLayout.setAdapter(adapter)
        adapter.clearAndAddTags(tagList)

        // Reset before the status checks, because a recycled row may still show another card's
        // label; only the branches below make it visible again.
        holder.stateText.setVisibility(View.GONE)
        holder.actionButton2.setVisibility(View.GONE)
        // mo carries the button text from the status "1" branch. btn is the final text: later
        // checks overwrite it, so the last matching check wins.
        var mo: String
        var btn: String
        // Status "1" with an empty startTime sets mo to "", which hides the button and leaves the
        // label GONE.
        if (bean.sellStatus == "1" && bean.startTime.length > 0) {// 即将开售；距开售一天以上时显示敬请期待
            holder.stateText.setVisibility(View.VISIBLE)
            holder.stateText.setText("即将开售")
            if (bean.startTime.length > 0) {
                // substring(5, 16) on "yyyy-MM-dd HH:mm:ss" keeps "MM-dd HH:mm", dropping year and
                // seconds, so startTime needs at least 16 characters.
                val date: String = bean.startTime.substring(5, 16)
                holder.stateText.setText("即将开售 " + date)
            }
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_E5C935))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
            mo = ""

            val currentTimeMillis = System.currentTimeMillis()
            val target2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mTime = DateUtils.parseToMillis(bean.startTime, target2)

            val diffTime = mTime - currentTimeMillis
            if (diffTime > 0) {
                // Integer division by 86,400,000 ms counts whole days. 25 hours ahead (90,000,000
                // ms) gives 1 and switches to "敬请期待"; 23 hours ahead gives 0 and keeps "即将开售". A
                // start time already past leaves the label as set above.
                val days = diffTime / (1000 * 60 * 60 * 24)
                if (days >= 1) {
                    holder.stateText.setText("敬请期待 " + bean.startTime.substring(5, 16))
                    holder.stateText.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                    holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
                    mo = "敬请期待"
                }
            }
        } else {
            mo = ""
        }
        if (bean.sellStatus == "4" || bean.sellStatus == "15" || bean.sellStatus == "16") {
            holder.stateText.setVisibility(View.VISIBLE)
            holder.stateText.setText("已售罄")
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_C5C5C5))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_ysq, 0, 0, 0)
            btn = "已售罄"
        } else {
            // For any status other than "1", mo is "". If no later check matches, btn stays empty
            // and the button is hidden.
            btn = mo
        }
        if (bean.sellStatus == "5") {
            holder.stateText.setVisibility(View.VISIBLE)
            holder.stateText.setText("即将开售")
            if (bean.startTime.length > 0) {
                val date: String = bean.startTime.substring(5, 16)
                holder.stateText.setText("即将开售 " + date)
            }
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_E5C935))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
            btn = "未开放预约"
        }
        if (bean.sellStatus == "8") {
            holder.stateText.setVisibility(View.VISIBLE)
            holder.stateText.setText("火爆预约中")
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_F61616))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_rxz, 0, 0, 0)
            btn = if (bean.isSubscribe) {
                "预约成功"
            } else {
                "立即预约"
            }
        }
        if (bean.sellStatus == "14") {
            btn = "抢购结束"
        }
        if (bean.sellStatus == "2" || bean.sellStatus == "11" || bean.sellStatus == "13") {
            holder.stateText.setVisibility(View.VISIBLE)
            holder.stateText.setText("热销中")
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_F61616))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_rxz, 0, 0, 0)
            btn = "立即抢购"
        }
        if (bean.sellStatus == "9") {
            btn = "白名单待公布"
        }
        // Status "10" shows whiteStartBuyTime and "12" shows startBuyTime, both trimmed like
        // startTime above.
        if (bean.sellStatus == "10" || bean.sellStatus == "12") {
            holder.stateText.setVisibility(View.VISIBLE)
            if (bean.sellStatus == "10") {
                holder.stateText.setText("敬请期待 " + bean.whiteStartBuyTime.substring(5, 16))
            }
            if (bean.sellStatus == "12") {
                holder.stateText.setText("敬请期待 " + bean.startBuyTime.substring(5, 16))
            }
            holder.stateText.setTextColor(ResUtils.getColor(R.color.color_E5C935))
            holder.stateText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
            btn = "等待抢购"
        }
        // Runs after all status checks: when isWhite is false, "10" and "11" end with "无抢购资格"
        // whatever text was set before.
        if (!bean.isWhite) {
            if (bean.sellStatus == "10" || bean.sellStatus == "11") {
                btn = "无抢购资格"
            }
        }
        if (btn.length > 0) { //存在文字则显示按钮否则不显示
            holder.actionButton.setVisibility(View.VISIBLE)
            holder.actionButton.setText(btn)

            var cb = 0
            var tc = R.color.white
            // Style follows sellStatus, not btn. A status with no case gets background 0 and white
            // text.
            when (bean.sellStatus) {
                "1", "9", "10", "12" -> {
                    cb = R.drawable.sp_r100_0b87f2_stroke
                    tc = R.color.color_6752EA
                }

                "2" -> {
                    cb = R.drawable.sp_r100_0b87f2_6752ea
                    tc = R.color.white
                }

                "4", "15", "16" -> {
                    cb = R.drawable.sp_r100_adadad
                    tc = R.color.white
                }

                "5", "14" -> {
                    cb = R.drawable.sp_r100_82c0fb_a099fb
                    tc = R.color.white
                }

                "8" -> if (bean.isSubscribe) {
                    cb = R.drawable.sp_r100_0b87f2_stroke
                    tc = R.color.color_6752EA
                } else {
                    cb = R.drawable.sp_r100_0b87f2_6752ea
                    tc = R.color.white
                }

                "11", "13" -> {
                    cb = R.drawable.sp_r100_0b87f2_6752ea
                    tc = R.color.white
                }

                else -> {
                    cb = 0
                    tc = R.color.white
                }
            }
            // Mirrors the text override above: without whitelist status, "10" and "11" take the
            // style used by "5" and "14".
            if (!bean.isWhite) {
                if (bean.sellStatus == "10" || bean.sellStatus == "11") {
                    cb = R.drawable.sp_r100_82c0fb_a099fb
                    tc = R.color.white
                }
            }
            holder.actionButton.setBackgroundResource(cb)
            holder.actionButton.setTextColor(ResUtils.getColor(tc))
        } else {
            holder.actionButton.setVisibility(View.GONE)
        }
        // Replaced on each bind so the click captures the bean bound now, not one from a row's
        // earlier position.
        holder.itemView.setOnClickListener(View.OnClickListener { v -> onCardClick(bean, v) })
    }

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view: View = mInflater.inflate(R.layout.item_empty, parent, false)
            // -1 passes no image; the row shows the no_data string.
            holder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view: View = mInflater.inflate(R.layout.item_home_card, parent, false)
            holder = CardViewHolder(view)
        }
        return holder
    }

    /**
     * Finds each view once per holder so binds only set content. The casts assume item_home_card
     * has these ids with these view types.
     */
    inner class CardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var coverImage: ImageView
        var cover1Image: ImageView
        var shopIcon: ImageView
        var shopName: TextView
        var cardName: TextView
        var priceText: TextView
        var countText: TextView
        var stateText: TextView
        var actionButton: TextView
        var actionButton2: TextView
        var tagLayout: FlowTagLayout

        init {
            coverImage = itemView.findViewById<View>(R.id.cover) as ImageView
            cover1Image = itemView.findViewById<View>(R.id.cover1) as ImageView
            shopIcon = itemView.findViewById<View>(R.id.shopIcon) as ImageView
            shopName = itemView.findViewById<View>(R.id.shopName) as TextView
            cardName = itemView.findViewById<View>(R.id.cardName) as TextView
            priceText = itemView.findViewById<View>(R.id.price) as TextView
            countText = itemView.findViewById<View>(R.id.count) as TextView
            stateText = itemView.findViewById<View>(R.id.state) as TextView
            actionButton = itemView.findViewById<View>(R.id.btn) as TextView
            actionButton2 = itemView.findViewById<View>(R.id.btn2) as TextView
            tagLayout = itemView.findViewById(R.id.viewTab)
        }
    }
}
