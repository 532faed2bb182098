/*
 * Shows a ranked list of jackpot winners from JackpotBean items, with an optional empty
 * placeholder row. createHolder chooses the empty or the winner layout. bindHolder fills in the
 * avatar (with a default drawable if loading fails), phone, award name and a value line built from
 * the amount and asset type. Each row shows either a medal image or a number, decided by awardType
 * together with position.
 */
package app.jackpot

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.format.PriceFormatter
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.JackpotBean

class JackpotLuckyAdapter(context: Context, layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager, showEmptyView: Boolean) :
    BaseListAdapter<JackpotBean>(context, layoutManager, false) {

    var activity: Activity? = null

    init {
        // The base constructor receives false, and the caller's showEmptyView is applied
        // afterwards.
        this.showEmpty = showEmptyView
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (vh) {
            is EmptyViewHolder -> return
            else -> {
                // Every holder that is not an EmptyViewHolder is cast to LuckyViewHolder.
                vh as LuckyViewHolder
                val bean = items[position]
                Glide.with(context).load(bean.avatar).error(R.drawable.ic_default_user).into(vh.head)
                vh.phone.text = bean.phone
                vh.title.text = bean.award
                // "1" and "2" map to their own labels. Every other value, null included, falls to
                // the third label.
                val type = when (bean.awardAssetType) {
                    "1" -> "椰分"
                    "2" -> "CoCo"
                    else -> "现金"
                }
                // For example, amount 100 with awardAssetType "2" shows the formatted amount
                // followed by CoCo inside the fixed wording.
                vh.content.text = "价值${PriceFormatter.format(bean.awardAmount)}${type}资产包"
                // Both rank views are hidden first because holders are recycled, and then exactly
                // one of them is shown below.
                vh.ivRank.visibility = View.GONE
                vh.rank.visibility = View.GONE
                // Example: awardType "1" at position 1 shows the second medal image. Position 3
                // shows the text "4". awardType "2" at position 0 shows the text "1".
                if (bean.awardType == "1" && position <= 2) {
                    vh.ivRank.visibility = View.VISIBLE
                    if (position == 0) {
                        vh.ivRank.setImageResource(R.drawable.ic_rank_jackpot_1)
                    }
                    if (position == 1) {
                        vh.ivRank.setImageResource(R.drawable.ic_rank_jackpot_2)
                    }
                    if (position == 2) {
                        vh.ivRank.setImageResource(R.drawable.ic_rank_jackpot_3)
                    }
                } else {
                    vh.rank.visibility = View.VISIBLE
                    vh.rank.text = (position + 1).toString()
                }
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        lateinit var vh: androidx.recyclerview.widget.RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val itemView = mInflater.inflate(R.layout.item_empty, parent, false)
            // Unlike the jackpot list, the empty row here uses the general no_data message.
            vh = EmptyViewHolder(itemView, -1, R.string.no_data)
        } else {
            val itemView = mInflater.inflate(R.layout.item_jackpot_lucky, parent, false)
            vh = LuckyViewHolder(itemView)
        }
        return vh
    }

    inner class LuckyViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * A missing id in item_jackpot_lucky makes holder creation throw.
         */
        val head = view.findViewById<ImageView>(R.id.head)!!
        val ivRank = view.findViewById<ImageView>(R.id.ivRank)!!
        val rank = view.findViewById<TextView>(R.id.rank)!!
        val title = view.findViewById<TextView>(R.id.title)!!
        val phone = view.findViewById<TextView>(R.id.phone)!!
        val content = view.findViewById<TextView>(R.id.content)!!
    }
}
