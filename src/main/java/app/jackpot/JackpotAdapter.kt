/*
 * Fills a RecyclerView with jackpot rows built from JackpotBean items, or with one placeholder
 * row, through the createHolder and bindHolder hooks of BaseListAdapter. createHolder chooses the
 * layout from the view type. bindHolder then fills a row from items[position]: status badge, image
 * loaded by Glide, name and formatted pool amount. Tapping the rule text opens a rule image page.
 * Tapping the row opens the winner list, but only when the status is "2".
 */
package app.jackpot

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.jackpot.JackpotLuckyListActivity
import com.lanlazo.shenye.utils.http.bean.JackpotBean

class JackpotAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmptyView: Boolean) :
    BaseListAdapter<JackpotBean>(context, layoutManager, false) {

    var activity: Activity? = null

    init {
        // The base constructor receives false, so the caller's choice is applied to showEmpty only
        // after that constructor has run.
        this.showEmpty = showEmptyView
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (vh) {
            is EmptyViewHolder -> return
            else -> {
                // Any holder that is not an EmptyViewHolder is assumed to be a JackpotViewHolder,
                // so any other holder type would throw ClassCastException here.
                vh as JackpotViewHolder
                val bean = items[position]
                // Hides the bottom divider only on the final row so the list ends without a
                // trailing separator.
                if (position == items.size - 1) {
                    vh.viewBottom.visibility = View.GONE
                } else {
                    vh.viewBottom.visibility = View.VISIBLE
                }
                // Status "1" shows status2 and hides status. Any other value, null included, does
                // the reverse. INVISIBLE keeps the hidden view's space, so the row layout does not
                // shift.
                if (bean.jackpotStatus == "1") {
                    vh.status.visibility = View.INVISIBLE
                    vh.status2.visibility = View.VISIBLE
                } else {
                    vh.status.visibility = View.VISIBLE
                    vh.status2.visibility = View.INVISIBLE
                }

                Glide.with(context).load(bean.activityImg).into(vh.icon)
                vh.title.text = bean.commodityName
                // The amount goes through PriceFormatter and sits between a fixed prefix and a
                // unit suffix.
                vh.value.text = "奖池累计：${PriceFormatter.format(bean.currentJackpotAmount)}元"
                // Listeners are set again on every bind, so a recycled holder always acts on the
                // bean it currently shows.
                vh.rule.setOnClickListener {
                    showRule(bean, it)
                }
                vh.itemView.setOnClickListener { openLuckyList(bean, it) }
            }
        }
    }

    companion object {
        /**
         * The view argument is unused; only the bean's rule is passed to the page.
         */
        fun showRule(bean: JackpotBean, view: View) {
            ImageListPage.start("玩法规则", bean.rule)
        }

        fun openLuckyList(bean: JackpotBean, v: View) {
            // Any status other than "2" makes a row tap do nothing.
            if (bean.jackpotStatus == "2") {
                JackpotLuckyListActivity.start(bean.punchActivityId)
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        lateinit var vh: androidx.recyclerview.widget.RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val itemView = mInflater.inflate(R.layout.item_empty, parent, false)
            // The empty row uses the no_data_order message.
            vh = EmptyViewHolder(itemView, -1, R.string.no_data_order)
        } else {
            val itemView = mInflater.inflate(R.layout.item_jackpot, parent, false)
            vh = JackpotViewHolder(itemView)
        }
        return vh
    }

    inner class JackpotViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * Each !! makes holder creation fail at once if the item_jackpot layout lacks one of these
         * ids.
         */
        val viewBottom = view.findViewById<View>(R.id.viewBottom)!!
        val icon = view.findViewById<ImageView>(R.id.icon)!!
        val status = view.findViewById<TextView>(R.id.status)!!
        val status2 = view.findViewById<TextView>(R.id.status2)!!
        val title = view.findViewById<TextView>(R.id.title)!!
        val value = view.findViewById<TextView>(R.id.value)!!
        val rule = view.findViewById<TextView>(R.id.rule)!!
    }
}
