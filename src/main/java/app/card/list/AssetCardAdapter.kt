/*
 * Binds CardBean items as compact card rows, and also binds an empty placeholder row and a footer
 * row whose text posts a "go_to_home" event on EventBus. BaseListAdapter drives the calls.
 * onCreateItemHolder inflates the empty layout for TYPE_EMPTY and the card layout for any other
 * type it receives. onBindItemHolder then branches on the holder's class. For a card row it loads
 * the cover twice through Glide, once blurred as a backdrop and once sharp. It also builds a
 * styled price span and chooses between an incentive strip and a purchase button from the
 * incentive amount and the sell status.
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
import app.format.BoxUtils
import app.format.PriceFormatter
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus

class AssetCardAdapter : BaseListAdapter<CardBean> {
    var activity: Activity? = null

    /**
     * The base constructor always gets false for its footer flag, and hasFooter is assigned only
     * afterwards. emptyText is set to a "reached the bottom, back to home" message, which matches
     * the footer's click action in onBindItemHolder.
     */
    constructor(
        context: Context,
        layoutManager: RecyclerView.LayoutManager,
        hasFooter: Boolean = false
    ) : super(context, layoutManager, false) {
        this.hasFooter = hasFooter
        this.emptyText = "已经到底啦，返回首页"
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows carry no item, so binding stops here before data[position] is indexed.
        if (holder is EmptyViewHolder) {

            return
        }
        // The footer's click listener and end-side arrow drawable are applied on every bind. A
        // click only posts EventBean("go_to_home") on the default EventBus, and whichever
        // subscriber receives it decides where to go.
        if (holder is BaseListAdapter.FooterViewHolder) {
            holder.maxedText.setOnClickListener {
                EventBus.getDefault().post(EventBean("go_to_home"))
            }
            holder.maxedText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_right_5_9,
                0
            )
            holder.maxedText.setCompoundDrawablePadding(DensityUtils.dp2px(2f))
            return
        }
        // Any holder that is neither empty nor footer is cast to CompactCardViewHolder, and the
        // cast throws if it is anything else. position indexes data directly.
        val viewHolder: CompactCardViewHolder = holder as CompactCardViewHolder
        val item: CardBean = data[position]

        // The same cover URL fills mainIcon through BlurTransformation and subIcon without a
        // transformation, giving a blurred backdrop behind a sharp image.
        Glide.with(context).load(item.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(viewHolder.mainIcon)
        Glide.with(context).load(item.cover).into(viewHolder.subIcon)
        viewHolder.title.text = item.name
        // The span reads "¥" at size 13, then the formatted price in bold at size 17 followed by a
        // space, then "¥" plus the formatted equityWorth, struck through, at size 12 in grey.
        viewHolder.price.text = SpanUtils().append("¥").setFontSize(13, true)
            .append("${PriceFormatter.formatPrice(item.price)} ").setFontSize(17, true).setBold()
            .append("¥${PriceFormatter.formatPrice(item.equityWorth)}").setStrikethrough()
            .setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_838285)).create()

        // A positive incentive amount shows the incentive strip and hides the buy button. Zero or
        // a negative amount takes the else branch. The coin text is a bold "赚", the formatted
        // amount, the currency name BoxUtils returns for assetPackageIntegralType, and an inline
        // drawable.
        if (item.assetPackageIncentiveAmount > 0) {
            viewHolder.ksdkContainer.visibility = View.VISIBLE
            viewHolder.submitButton.visibility = View.GONE
            viewHolder.coinText.text = SpanUtils().append("赚").setBold()
                .append("${
                    PriceFormatter.formatAmount(item.assetPackageIncentiveAmount)
                }${BoxUtils.instance.getCurrencyName(item.assetPackageIntegralType)} ")
                .appendImage(R.drawable.ic_homg_list_ksdk_wenhao).create()
            // Only sellStatus "3" gets the sold-out text and colour. Every other value, including
            // null, gets the other label in red.
            if (item.sellStatus == "3") {
                viewHolder.ksdkText.text = "已售罄"
                viewHolder.ksdkText.setTextColor(ResUtils.getColor(R.color.color_DFBA5B))
            } else {
                viewHolder.ksdkText.text = "快速打卡"
                viewHolder.ksdkText.setTextColor(ResUtils.getColor(R.color.color_EF2D29))
            }
        } else {
            // Each branch sets the visibility of both the strip and the button, so a recycled
            // holder does not keep the previous row's layout.
            viewHolder.ksdkContainer.visibility = View.GONE
            viewHolder.submitButton.visibility = View.VISIBLE

            if (item.sellStatus == "3") {
                viewHolder.submitButton.text = "已售罄"
                viewHolder.submitButton.setTextColor(ResUtils.getColor(R.color.white))
                viewHolder.submitButton.setBackgroundResource(R.drawable.sp_r100_adadad)
            } else {
                viewHolder.submitButton.text = "立即抢购"
                viewHolder.submitButton.setTextColor(ResUtils.getColor(R.color.color_EF2D29))
                viewHolder.submitButton.setBackgroundResource(me.share.R.drawable.sp_r100_ffeec3)
            }
        }

        // The listener is replaced on every bind and captures this bind's item, so a recycled row
        // opens the card it currently shows.
        viewHolder.itemView.setOnClickListener {
            CardTGNFRDetailsActivity.start(item.id, item.shopId)
        }
    }

    override fun onCreateItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        // Only TYPE_EMPTY gets the empty layout with R.string.no_data. Every other viewType that
        // reaches this method gets a card holder.
        if (viewType == TYPE_EMPTY) {
            val view: View = mInflater.inflate(R.layout.item_empty_xiao_100, parent, false)
            viewHolder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view: View = mInflater.inflate(R.layout.item_home_card3, parent, false)
            viewHolder = CompactCardViewHolder(view)
        }
        return viewHolder
    }

    /**
     * 列表项的视图容器
     */
    inner class CompactCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mainIcon: ImageView
        var subIcon: ImageView

        var title: TextView
        var price: TextView
        var submitButton: TextView
        var coinText: TextView
        var ksdkText: TextView
        var ksdkContainer: View

        /**
         * Views are looked up once per holder here, so each bind reuses the references instead of
         * calling findViewById again.
         */
        init {
            mainIcon = itemView.findViewById(R.id.iconM)
            subIcon = itemView.findViewById(R.id.icon)
            title = itemView.findViewById(R.id.title)
            price = itemView.findViewById(R.id.price)
            submitButton = itemView.findViewById(R.id.submit)
            coinText = itemView.findViewById(R.id.coin)
            ksdkText = itemView.findViewById(R.id.ksdk)
            ksdkContainer = itemView.findViewById(R.id.viewKSDK)
        }
    }
}
