/*
 * Binds CardBean items into one row layout with two alternative sections: an asset-package section
 * when assetPackageName is non-empty, and a card section otherwise. onBindItemHolder makes one
 * section's container visible and hides the other. It fills that section's images through Glide,
 * as a blurred and a sharp copy of the same URL. It also fills prices through SpanUtils and sets
 * the badges, a status label and a button from status strings. The same non-empty name test picks
 * the click target, opening either the asset-package details or the card details with id and
 * shopId. onCreateItemHolder supplies an empty placeholder for TYPE_EMPTY and this row for every
 * other type.
 */
package app.card.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import app.format.PriceFormatter
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.asset_package.AssetPackageDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean

class CardListAdapter : BaseListAdapter<CardBean> {
    var activity: Activity? = null

    /**
     * The base constructor always gets false for its footer flag, and hasFooter is assigned only
     * after it returns.
     */
    constructor(
        context: Context,
        layoutManager: RecyclerView.LayoutManager,
        hasFooter: Boolean = false
    ) : super(context, layoutManager, false) {
        this.hasFooter = hasFooter
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows carry no item, so binding returns before data[position] is indexed.
        if (holder is EmptyViewHolder) {
            return
        }
        // Every non-empty holder is cast to CardViewHolder, and the cast throws if it is anything
        // else.
        val viewHolder: CardViewHolder = holder as CardViewHolder
        val item: CardBean = data[position]

        // A non-empty assetPackageName selects the asset-package section. An empty name selects
        // the card section. The click listener below repeats this same test.
        if (item.assetPackageName.isNotEmpty()) {
            viewHolder.cardContainer.visibility = View.GONE
            viewHolder.statusContainer.visibility = View.VISIBLE

            // assetPackageActivityImg is loaded blurred into bannerImage and unblurred into
            // bannerImage2.
            Glide.with(context).load(item.assetPackageActivityImg)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .into(viewHolder.bannerImage)
            Glide.with(context).load(item.assetPackageActivityImg).into(viewHolder.bannerImage2)
            viewHolder.activityName.text = item.assetPackageName
            // The price reads "¥" at size 16 in bold, followed by the formatted price in bold.
            viewHolder.activityPrice.text = SpanUtils().append("¥")
                .setFontSize(16, true)
                .setBold()
                .append(PriceFormatter.formatPrice(item.price))
                .setBold()
                .create()

            // Only statuses "2", "3", "4" and "5" set the buy button's text and background. Any
            // other value leaves both as they were before this bind. "4" and "5" share the grey
            // background and differ only in text.
            if (item.assetPackageStatus == "2") {
                viewHolder.buyButton.text = "未开始"
                viewHolder.buyButton.setBackgroundResource(R.drawable.sp_r100_82c0fb_a099fb)
            }
            if (item.assetPackageStatus == "3") {
                viewHolder.buyButton.text = "立即抢购"
                viewHolder.buyButton.setBackgroundResource(R.drawable.sp_r100_0b87f2_6752ea)
            }
            if (item.assetPackageStatus == "4") {
                viewHolder.buyButton.text = "已售罄"
                viewHolder.buyButton.setBackgroundResource(R.drawable.sp_r100_adadad)
            }
            if (item.assetPackageStatus == "5") {
                viewHolder.buyButton.text = "已结束"
                viewHolder.buyButton.setBackgroundResource(R.drawable.sp_r100_adadad)
            }
            // Both package badges are set on every bind from their booleans, and consumeLayout is
            // always hidden in this section.
            viewHolder.limitTimeBadge2.visibility =
                if (item.limitTimeActivity) View.VISIBLE else View.GONE
            viewHolder.bonusBadge2.visibility = if (item.bonus) View.VISIBLE else View.GONE
            viewHolder.consumeLayout.visibility = View.GONE
        } else {
            viewHolder.cardContainer.visibility = View.VISIBLE
            viewHolder.statusContainer.visibility = View.GONE

            // cover is loaded blurred into cardCover and unblurred into coverBlur, while
            // issuerLogo goes into shopIcon.
            Glide.with(context).load(item.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .into(viewHolder.cardCover)
            Glide.with(context).load(item.issuerLogo).into(viewHolder.shopIcon)
            Glide.with(context).load(item.cover).into(viewHolder.coverBlur)
            viewHolder.shopName.text = item.issuerName
            viewHolder.cardName.text = item.name
            viewHolder.price.text =
                SpanUtils().append("¥").setFontSize(16, true).setBold().append(PriceFormatter.formatPrice(item.price))
                    .setBold().create()
            // issueTotal is shown with the suffix "份". For example, 100 becomes "100份".
            viewHolder.count.text = item.issueTotal.toString() + "份"

            viewHolder.limitTimeBadge.visibility = if (item.limitTimeActivity) View.VISIBLE else View.GONE
            viewHolder.bonusBadge.visibility = if (item.bonus) View.VISIBLE else View.GONE

            // Before the status checks, the state label is hidden, the button label is empty, the
            // text colour is white and actionButton2 is hidden. Each status block below shows the
            // state label again only for its own value.
            viewHolder.stateLabel.visibility = View.GONE
            var label = ""

            var color = R.color.white

            viewHolder.actionButton2.visibility = View.GONE

            // Status "1" shows the state label with its own colour and icon but leaves label
            // empty, so the action button is hidden further down.
            if (item.sellStatus == "1") {
                //待上架
                viewHolder.stateLabel.visibility = View.VISIBLE
                viewHolder.stateLabel.text = "待上架"
                viewHolder.stateLabel.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                viewHolder.stateLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_card_tab_dks,
                    0,
                    0,
                    0
                )
            }
            // Status "3" is the only case besides "2" that sets label, and here it sets the
            // sold-out text.
            if (item.sellStatus == "3") {
                //已售罄
                viewHolder.stateLabel.visibility = View.VISIBLE
                viewHolder.stateLabel.text = "已售罄"
                viewHolder.stateLabel.setTextColor(ResUtils.getColor(R.color.color_C5C5C5))
                viewHolder.stateLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_card_tab_ysq,
                    0,
                    0,
                    0
                )
                label = "已售罄"
            }
            // Status "2" shows the state label with the red colour and icon and sets the button
            // text to "立即抢购".
            if (item.sellStatus == "2") {
                viewHolder.stateLabel.visibility = View.VISIBLE
                viewHolder.stateLabel.text = "热销中"
                viewHolder.stateLabel.setTextColor(ResUtils.getColor(R.color.color_F61616))
                viewHolder.stateLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_card_tab_rxz,
                    0,
                    0,
                    0
                )
                label = "立即抢购"
            }

            // label is non-empty only for statuses "2" and "3". Every other status, or a missing
            // status, hides actionButton. For example, "1" shows the state label with no button.
            if (label.length > 0) {
                viewHolder.actionButton.visibility = View.VISIBLE
                viewHolder.actionButton.text = label
                // For status "2", the inner test needs both isSubscribe and status "8". Since the
                // status is already "2" at this point, the else branch runs and sets the gradient
                // background, and the colour stays white. Status "3" gets the grey background.
                var background = 0
                if (item.sellStatus == "2") {
                    if (item.isSubscribe && item.sellStatus == "8") {
                        background = R.drawable.sp_r100_0b87f2_stroke
                        color = R.color.color_6752EA
                    } else {
                        background = R.drawable.sp_r100_0b87f2_6752ea
                    }
                }
                if (item.sellStatus == "3") {
                    //已售罄
                    background = R.drawable.sp_r100_adadad
                }
                viewHolder.actionButton.setBackgroundResource(background)
                viewHolder.actionButton.setTextColor(ResUtils.getColor(color))
            } else {
                viewHolder.actionButton.visibility = View.GONE
            }
        }
        // The listener captures this bind's item and repeats the name test, so the section shown
        // and the screen opened always agree.
        viewHolder.itemView.setOnClickListener {
            if (item.assetPackageName.isNotEmpty()) {
                AssetPackageDetailsActivity.start(item.id, item.shopId)
            } else {
                CardTGNFRDetailsActivity.start(item.id, item.shopId)
            }
        }
    }

    override fun onCreateItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        // Only TYPE_EMPTY inflates item_empty with R.string.no_data. Every other viewType gets the
        // dual-section row.
        if (viewType == TYPE_EMPTY) {
            val view: View = mInflater.inflate(R.layout.item_empty, parent, false)
            viewHolder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view: View = mInflater.inflate(R.layout.item_home_card2, parent, false)
            viewHolder = CardViewHolder(view)
        }
        return viewHolder
    }

    /**
     * 列表项的视图容器
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardCover: ImageView
        var coverBlur: ImageView
        var shopIcon: ImageView

        var shopName: TextView
        var cardName: TextView
        var price: TextView
        var count: TextView
        var stateLabel: TextView
        var actionButton: TextView
        var actionButton2: TextView
        var tagLayout: FlowTagLayout

        var cardContainer: View
        var statusContainer: View
        var bannerImage: ImageView
        var bannerImage2: ImageView
        var activityName: TextView
        var activityPrice: TextView
        var coinText: TextView
        var buyButton: TextView
        var limitTimeBadge2: TextView
        var bonusBadge2: TextView

        var limitTimeBadge: TextView
        var bonusBadge: TextView

        var consumeLayout: View

        /**
         * The views of both sections are looked up once per holder, because any bind may show
         * either section on a recycled row.
         */
        init {
            cardCover = itemView.findViewById(R.id.cover)
            coverBlur = itemView.findViewById(R.id.cover1)
            shopIcon = itemView.findViewById(R.id.shopIcon)
            shopName = itemView.findViewById(R.id.shopName)
            cardName = itemView.findViewById(R.id.cardName)
            price = itemView.findViewById(R.id.price)
            count = itemView.findViewById(R.id.count)
            stateLabel = itemView.findViewById(R.id.state)
            actionButton = itemView.findViewById(R.id.btn)
            actionButton2 = itemView.findViewById(R.id.btn2)
            tagLayout = itemView.findViewById(R.id.viewTab)

            cardContainer = itemView.findViewById(R.id.constraintCard)
            statusContainer = itemView.findViewById(R.id.constraint2)
            bannerImage = itemView.findViewById(R.id.cover2)
            bannerImage2 = itemView.findViewById(R.id.cover22)
            activityName = itemView.findViewById(R.id.cardName2)
            activityPrice = itemView.findViewById(R.id.price2)
            coinText = itemView.findViewById(R.id.tvCoin)
            buyButton = itemView.findViewById(R.id.btn3)
            limitTimeBadge2 = itemView.findViewById(R.id.tvTimeTask2)
            bonusBadge2 = itemView.findViewById(R.id.tvJiangTask2)

            limitTimeBadge = itemView.findViewById(R.id.tvTimeTask)
            bonusBadge = itemView.findViewById(R.id.tvJiangTask)

            consumeLayout = itemView.findViewById(R.id.view_layout_xiaofeisongfen)
        }
    }
}
