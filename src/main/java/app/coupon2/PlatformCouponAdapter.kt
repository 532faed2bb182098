/*
 * Lists platform coupons from PlatformCouponBean rows, with an empty-state item and an optional
 * load-more footer from BaseListAdapter. Each row shows the image, name, expiry and usage rules.
 * It also shows an expected reward line when awardAmount is positive. The rules text folds open
 * and shut from the hintRule label. Taps are passed outward: the footer calls footerClickListener,
 * and a row's submit button calls itemClickListener with that row's bean and position.
 */
package app.coupon2

import app.adapter2.BaseListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.PlatformCouponBean
import holder.EmptyViewHolder
import listener.FooterClickListener
import app.listener.ItemClickListener

/**
 * 平台券
 */
class PlatformCouponAdapter constructor(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isRefresh: Boolean
) : BaseListAdapter<PlatformCouponBean>(context, layoutManager, false) {

    var activity: Activity? = null

    //item监听
    var itemClickListener: ItemClickListener<PlatformCouponBean>? = null

    //footer click listener
    var footerClickListener: FooterClickListener? = null

    init {
        // isRefresh decides whether the base adapter shows its load-more footer. That footer uses
        // the failure footer layout with empty footer text.
        this.hasLoadMoreFooter = isRefresh

        footerLayout = R.layout.recycle_footer_view_failure_coconut
        footer = ""
    }


    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) return

        if (holder is BaseListAdapter.FooterViewHolder) {
            //footer 内容
            val footerViewHolder = this.footerHolder
            if (footerViewHolder != null) {
                // The click handler goes on the adapter's stored footerHolder, not on the holder
                // argument, and reports onFooterClick(0, 1).
                footerViewHolder.footerLayout.setOnClickListener {
                    footerClickListener?.onFooterClick(0, 1)
                }
            }

        } else {

            with(holder as PlatformCouponViewHolder) {

                val data = getDataList()[position]
                Glide
                    .with(mContext)
                    .load(data.activityImg)
                    .centerCrop()
                    .into(cover)
                title.text =  data.couponName
                time.text =
                    "有效期至 " + data.validityEndTime
                rule.text =data.useDetail

                // value is reset to hidden on every bind so a recycled row does not keep an
                // earlier reward line.
                value.visibility = View.GONE
                if (data.awardAmount > 0) {
                    value.visibility = View.VISIBLE
                    var assType: String? = ""
                    // Award types "1" and "2" pick the currency word; any other type leaves it
                    // empty, so type "3" with awardAmount 5 reads 预计获得, the formatted amount, then
                    // 奖励 with no currency word.
                    when (data.awardType) {//奖励类型：1、2
                        "1" -> assType = "星果币"
                        "2" -> assType = "椰分"
                    }
                    value.text ="预计获得" + PriceFormatter.formatAmount(data.awardAmount) + assType + "奖励"
                }
                // The expanded flag lives in the click lambda, so it starts false on each bind.
                // The first tap shows rule with the up arrow, and the next tap hides it with the
                // down arrow.
                var isExpand = false
                hintRule.setOnClickListener {
                    if (isExpand) {
                        rule.visibility =View.GONE
                        hintRule.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_down, 0);
                        isExpand = false
                    } else {
                        rule.visibility =View.VISIBLE
                        hintRule.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_me_up, 0);
                        isExpand = true
                    }
                }

                // The listener reports the bean and position captured at bind time, with 0 as the
                // third argument.
                submit.setOnClickListener {
                    itemClickListener?.onItemClick(
                        data,
                        position,
                        0
                    )
                }
            }

        }
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM_EMPTY) {
            val view = mInflater
                .inflate(R.layout.item_empty, parent, false)
            // The empty view type gets the shared empty layout; every other view type gets an
            // item_platform_coconut row.
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_order, R.string.no_data_order)
        } else {
            val view = mInflater
                .inflate(R.layout.item_platform_coconut, parent, false)
            holder = PlatformCouponViewHolder(view)
        }

        return holder
    }

}
