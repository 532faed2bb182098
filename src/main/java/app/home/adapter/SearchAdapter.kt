/*
 * Shows search results as rows, or an empty-search row when the view type is emptyViewType. Each
 * result's type picks the icon before its name, how the price line is built, and which detail
 * screen opens on tap; functionType splits the icon choice and the type "3" screen further.
 * SearchViewHolder caches three views, onBindItemHolder fills them, and onItemClick starts screens
 * with the adapter's mContext.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.format.BoxUtils
import app.format.PriceFormatter
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.utils.http.bean.SearchBean

class SearchAdapter(context: Context, manager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<SearchBean>(context, manager, false) {

    private var activity: Activity? = null

    init {
        // The base constructor always gets false; the caller's showEmpty is applied here
        // afterwards.
        mShowEmpty = showEmpty
    }

    fun setActivity(activity: Activity?) { this.activity = activity }

    /**
     * The type checks are separate ifs on one value, so at most one branch runs. A type other than
     * "1", "2" or "3" opens nothing.
     */
    private fun onItemClick(v: View?, bean: SearchBean, adapter: SearchAdapter) {
        if ("1" == bean.type) {
            if ("1" == bean.couponType) {
                ParadiseDetailsActivity.start(bean.id, "")
            } else {
                // Coupon types other than "1" open CoconutDetailsActivity by explicit Intent, with
                // couponType and id under "action_coupon_type" and "action_id".
                val bundle: Bundle = Bundle()
                bundle.putString("action_coupon_type", bean.couponType)
                bundle.putString("action_id", bean.id)
                val intent: Intent = Intent(adapter.mContext, CoconutDetailsActivity::class.java)
                intent.putExtras(bundle)
                adapter.mContext.startActivity(intent)
            }
        }
        if ("2" == bean.type) {
            // The bazaar screen gets only the id, under the key "id".
            val bundle: Bundle = Bundle()
            bundle.putString("id", bean.id)
            val intent: Intent = Intent(adapter.mContext, BazaarDetailsActivity::class.java)
            intent.putExtras(bundle)
            adapter.mContext.startActivity(intent)
        }
        if ("3" == bean.type) {
            // "-1" also passes shopId, "1" opens plain card details, and any other value opens the
            // NFR details.
            if (bean.functionType == "-1") {
                CardTGNFRDetailsActivity.start(bean.id, bean.shopId)
            } else if (bean.functionType == "1") {
                CardDetailsActivity.start(bean.id)
            } else {
                CardNFRDetailsActivity.start(bean.id)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as SearchViewHolder
        val bean = getDataList()[position] as SearchBean
        Glide.with(mContext).load(bean.img).into(holder.coverImage)
        var rid = 0
        // Types "1" and "2" have fixed icons. Every other type, not only "3", falls to the
        // functionType split: "1", "-1", otherwise.
        if ("1" == bean.type) {
            rid = R.drawable.ic_search_szbx
        } else if ("2" == bean.type) {
            rid = R.drawable.ic_search_syjs
        } else {
            rid = if (bean.functionType == "1") {
                R.drawable.ic_search_nfr
            } else {
                if (bean.functionType == "-1") {
                    R.drawable.ic_search_tgnfr
                } else R.drawable.ic_search_xznfr
            }
        }
        // The icon goes in as an inline image span, followed by a space of size 15 and the name.
        holder.nameText.setText(SpanUtils().appendImage(rid).appendSpace(15).append(bean.name).create())
        // couponType "1" uses formatPrice plus the optional discount note; other coupon types use
        // formatNumber with no note.
        if ("1" == bean.type) {
            if ("1" == bean.couponType) {
                val khq: String
                khq = if (bean.integralDiscountType == "2") {
                    "（" + PriceFormatter.formatNumber(bean.integralUseAmount) + BoxUtils.getCurrencyName(bean.integralType) + "可抵扣" + PriceFormatter.formatNumber(bean.integralDiscountMoney) + "元）"
                } else {
                    ""
                }
                // The 13sp size applies only to the discount note, since SpanUtils styles apply to
                // the text appended last.
                holder.priceText.setText(SpanUtils().append("¥").setFontSize(11, true).append(PriceFormatter.formatPrice(bean.sellPrice)).append(khq).setFontSize(13, true).create())
            } else {
                holder.priceText.setText(
                    SpanUtils().append("¥").setFontSize(11, true)
                        .append(PriceFormatter.formatNumber(bean.sellPrice))
                        .create()
                )
            }
        }

        if ("2" == bean.type) {
            // payType "2" shows a cash price and "3" shows cash plus currency amount joined by
            // "+". Any other value shows only the currency amount and name, with no "¥".
            if (bean.payType == "2") {
                holder.priceText.setText(
                    SpanUtils().append("¥").setFontSize(11, true)
                        .append(PriceFormatter.formatNumber(bean.sellPrice))
                        .create()
                )
            } else if (bean.payType == "3") {
                holder.priceText.setText(
                    SpanUtils().append("¥").setFontSize(11, true)
                        .append(PriceFormatter.formatNumber(bean.sellPrice))
                        .append("+")
                        .append(PriceFormatter.formatNumber(bean.integralUseAmount)).append("" + BoxUtils.getCurrencyName(bean.integralType))
                        .create()
                )
            } else {
                holder.priceText.setText(
                    SpanUtils()
                        .append(PriceFormatter.formatNumber(bean.integralUseAmount))
                        .append(BoxUtils.getCurrencyName(bean.integralType))
                        .create()
                )
            }
        }

        // Same layout as the card list's price line, but with an 11sp "¥" and formatPrice of
        // sellPrice.
        if ("3" == bean.type) {
            val khq: String
            khq = if (bean.integralDiscountType == "2") {
                "（" + PriceFormatter.formatNumber(bean.integralUseAmount) + BoxUtils.getCurrencyName(bean.integralType) + "可抵扣" + PriceFormatter.formatNumber(bean.integralDiscountMoney) + "元）"
            } else {
                ""
            }
            holder.priceText.setText(SpanUtils().append("¥").setFontSize(11, true).append(PriceFormatter.formatPrice(bean.sellPrice)).append(khq).setFontSize(13, true).create())
        }

        // Set on each bind so the click uses this position's bean; passing the adapter gives
        // onItemClick access to mContext.
        holder.itemView.setOnClickListener(View.OnClickListener { v ->
            onItemClick(
                v,
                bean,
                this@SearchAdapter
            )
        })
    }

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view: View = mInflater.inflate(R.layout.item_empty, parent, false)
            // Unlike the card list, the empty row here carries a search-specific image and text.
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_search, R.string.no_data_search)
        } else {
            val view: View = mInflater.inflate(R.layout.item_home_search, parent, false)
            holder = SearchViewHolder(view)
        }
        return holder
    }

    /**
     * Finds the cover, name and price views once per row. The casts assume item_home_search
     * defines these ids with these types.
     */
    inner class SearchViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var coverImage: ImageView
        var nameText: TextView
        var priceText: TextView

        init {
            coverImage = itemView.findViewById<View>(R.id.cover) as ImageView
            nameText = itemView.findViewById<View>(R.id.name) as TextView
            priceText = itemView.findViewById<View>(R.id.price) as TextView
        }
    }
}
