/*
 * Binds coupon records into RecyclerView rows, picking icon, labels, hint text, status colours and
 * buttons from the record's string codes couponType, verificationType and showStatus.
 * onCreateHolder inflates either an empty-state row or a coupon row, and onBindHolder fills coupon
 * rows from dataList while skipping empty and footer holders. Rows are recycled, so each bind
 * first resets visibility, colours and image alpha before the code branches change them. Tapping a
 * row or its order link opens a detail screen through onDetailClick or onSeeOrderClick.
 */
package app.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter as BaseRecyclerAdapter
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.module.main.coconut.DigitalBoxDetailsActivity
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BeeShenYeCardDetailBean
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import me.share.R

/**
 * The base constructor always gets false as its third argument, and loadMore is applied afterwards
 * in init through hasLoadMoreFooter.
 */
class CouponAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, loadMore: Boolean) :
    BaseRecyclerAdapter<PlatformCouponBean>(context, layoutManager, false) {
    private var activity: Activity? = null
    private var listener: ItemClickListener<PlatformCouponBean>? = null
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setListener(listener: ItemClickListener<PlatformCouponBean>?) {
        this.listener = listener
    }

    init {
        this.hasLoadMoreFooter = loadMore
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Empty and footer holders carry no coupon, so returning early keeps the cast below from
        // failing on them.
        if (viewHolder is EmptyViewHolder) return
        if (viewHolder is BaseRecyclerAdapter.FooterViewHolder) return
        val holder = viewHolder as CouponViewHolder
        val bean = dataList[i]
        // An expired row (showStatus "3") greys the hint, so a recycled view would keep that grey
        // unless the colour is reset here.
        holder.hintView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        Glide.with(mContext).load(bean.commodityImg).into(holder.coverView)
        holder.typeTitleView.text=bean.name
        holder.titleView.text = bean.commodityName
        holder.prizeView.text = "价值：¥" + PriceFormatter.format(bean.sellPrice)
        // With couponType "1", a verificationType of "2" selects one icon and label, and any other
        // value, null included, selects the other pair.
        val isDigitalBox = bean.couponType == "1"
        if (isDigitalBox) {

            if (bean.verificationType == "2") {
                holder.iconView.setImageResource(com.lanlazo.shenye.R.mipmap.ic_digital_box_yyyc)
                holder.typeNameView.text = "椰椰邮差"
            } else {
                holder.iconView.setImageResource(com.lanlazo.shenye.R.mipmap.ic_digital_box_czdd)
                holder.typeNameView.text = "超值到店"
            }
            var platformName = ""
            // jackpotRank is force-unwrapped, so a null value throws here. A non-empty value goes
            // on its own line above the validity range, and an empty value leaves only the
            // validity line.
            if (bean.jackpotRank!!.isNotEmpty()) {
                platformName = bean.jackpotRank + "\n"
            }
            holder.hintView.text = SpanUtils()
                .append(platformName)
                .setForegroundColor(ResUtils.getColor(R.color.textDefault222))
                .append("有效期：" + bean.validityStartTime + " - " + bean.validityEndTime)
                .setForegroundColor(ResUtils.getColor(R.color.textDefault666))
                .create()
        }
        // The copy button is hidden on every bind and shown again only for couponType "2" with a
        // non-empty thirdAccount.
        holder.copyButton.visibility = View.GONE
        if (bean.couponType == "2") {
            holder.iconView.setImageResource(com.lanlazo.shenye.R.mipmap.ic_digital_box_cz)
            holder.typeNameView.text = "第三方充值"
            // The hint is cleared first, then set to the account, then replaced by card details
            // when they parse. For example, a coupon with both an account and card details shows
            // the card text while the copy button stays visible.
            holder.hintView.text = ""

            // thirdAccount
            if (bean.thirdAccount.isNotEmpty()) {
                holder.hintView.text = "充值账户：" + bean.thirdAccount
                holder.copyButton.visibility = View.VISIBLE
                holder.copyButton.setOnClickListener { view -> copyThirdAccount(bean, view) }
            }
            // thirdCardDetail may hold a String or a structured value. A non-String value is
            // serialised to JSON and parsed back into BeeShenYeCardDetailBean, which turns
            // something like a map into typed fields.
            if (bean.thirdCardDetail != null && bean.thirdCardDetail !is String) {
                val gson = Gson()
                val jsonString = gson.toJson(bean.thirdCardDetail)
                val thirdCardData = gson.fromJson(jsonString, BeeShenYeCardDetailBean::class.java)
                if (thirdCardData != null) {
                    holder.hintView.text = SpanUtils()
                        .append("卡号：" + thirdCardData.cardNumber + "\n")
                        .append("密码：" + thirdCardData.cardPwd + "\n")
                        .append("卡密有效期：" + thirdCardData.cardDeadline)
                        .create()
                }
            }
        }

        // The submit button is hidden by default and shown only when showStatus is "1" and
        // couponType is "1".
        holder.submitButton.visibility = View.GONE
        if (bean.showStatus == "1") {
            holder.statusView.text = "待使用"
            holder.statusView.setTextColor(ResUtils.getColor(com.lanlazo.shenye.R.color.color_4738FA))
            if (bean.couponType == "1") {
                holder.submitButton.visibility = View.VISIBLE
            }
        }
        if (bean.showStatus == "2") {
            holder.statusView.text = "已使用"
            holder.statusView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        }
        // Title and prize colours and cover alpha are restored on every bind. Status "3" then dims
        // them, and 125 of 255 leaves the cover at about half opacity.
        holder.titleView.setTextColor(ResUtils.getColor(R.color.textDefault222))
        holder.prizeView.setTextColor(ResUtils.getColor(com.lanlazo.shenye.R.color.color_FF3A3A))
        holder.coverView.imageAlpha = 255
        if (bean.showStatus == "3") {
            holder.statusView.text = "已失效"
            holder.statusView.setTextColor(ResUtils.getColor(R.color.textDefault666))
            holder.titleView.setTextColor(ResUtils.getColor(R.color.textDefault999))
            holder.hintView.setTextColor(ResUtils.getColor(R.color.textDefault999))
            holder.prizeView.setTextColor(ResUtils.getColor(com.lanlazo.shenye.R.color.color_FF9898))
            holder.coverView.imageAlpha = 125
        }
        // The listeners are set again on every bind so that they capture this position's bean and
        // not one from a recycled row.
        holder.itemView.setOnClickListener { view -> onDetailClick(bean, view) }
        holder.seeOrderView.setOnClickListener { view -> onSeeOrderClick(bean, view) }
    }

    override fun onCreateHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // TYPE_EMPTY gets the empty-state layout, and every other view type inflates the coupon
        // layout.
        viewHolder = if (i == TYPE_EMPTY) {
            val view = mInflater.inflate(com.lanlazo.shenye.R.layout.item_empty, parent, false)
            EmptyViewHolder(view, -1, com.lanlazo.shenye.R.string.no_data_order)
        } else {
            val view = mInflater.inflate(com.lanlazo.shenye.R.layout.item_digital_box_equity, parent, false)
            CouponViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Copies thirdAccount to the clipboard and confirms with a toast. It is reachable only through
     * the copy button, which is shown only when the account is non-empty.
     */
    private fun copyThirdAccount(bean: PlatformCouponBean, view: View?) {
        BoxUtils.copyToClipboard(bean.thirdAccount)
        ToastUtils.show("复制成功")
    }

    /**
     * couponType "1" opens the digital box detail screen by coupon id, and every other type opens
     * order details for orderId with code "5".
     */
    private fun onDetailClick(bean: PlatformCouponBean, view: View?) {
        if (bean.couponType == "1") {
            DigitalBoxDetailsActivity.start(bean.id)
        } else {
            OrderDetailsActivity.start(bean.orderId, "5")
        }
    }

    /**
     * Passes code "4" for couponType "1" and "5" otherwise, so for non-"1" coupons this matches
     * what a row tap does.
     */
    private fun onSeeOrderClick(bean: PlatformCouponBean, view: View?) {
        OrderDetailsActivity.start(bean.orderId, if (bean.couponType == "1") "4" else "5")
    }

    /**
     * Every child view is looked up once when the holder is created, so binding never repeats
     * findViewById.
     */
    inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(com.lanlazo.shenye.R.id.icon)
        val copyButton: ImageView = view.findViewById(com.lanlazo.shenye.R.id.copy)
        val coverView: ImageView = view.findViewById(com.lanlazo.shenye.R.id.cover)
        val threeImage: ImageView = view.findViewById(com.lanlazo.shenye.R.id.three)
        val twoImage: ImageView = view.findViewById(com.lanlazo.shenye.R.id.two)
        val oneImage: ImageView = view.findViewById(com.lanlazo.shenye.R.id.one)
        val titleView: TextView = view.findViewById(com.lanlazo.shenye.R.id.title)
        val typeNameView: TextView = view.findViewById(com.lanlazo.shenye.R.id.typeName)
        val typeTitleView: TextView = view.findViewById(com.lanlazo.shenye.R.id.typeTitle)
        val seeOrderView: TextView = view.findViewById(com.lanlazo.shenye.R.id.seeOrder)
        val statusView: TextView = view.findViewById(com.lanlazo.shenye.R.id.status)
        val prizeView: TextView = view.findViewById(com.lanlazo.shenye.R.id.prize)
        val submitButton: TextView = view.findViewById(com.lanlazo.shenye.R.id.submit)
        val hintView: TextView = view.findViewById(com.lanlazo.shenye.R.id.hint)
        val bottomView: View = view.findViewById(com.lanlazo.shenye.R.id.viewBottom)
    }

}
