/*
 * Binds a list of CastingListBean items into RecyclerView rows, with separate handling for an
 * empty-state row and a footer row that come from the base adapter. onCreateItemViewHolder returns
 * an EmptyViewHolder for TYPE_EMPTY and a CastingViewHolder for any other type.
 * onBindItemViewHolder then fills each holder by its type: it loads the cover through Glide and
 * maps the bean's function-type and status strings to an icon, a label and a color. Tapping a
 * row's submit view opens the detail screen with that bean's id.
 */
package app.casting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.casting.CastingDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CastingListBean
import app.adapter2.BaseListAdapter as BaseRecyclerAdapter
import holder.EmptyViewHolder

class CastingListAdapter(
    context: Context, layoutManager: RecyclerView.LayoutManager, isEmptyState: Boolean
) : BaseRecyclerAdapter<CastingListBean>(context, layoutManager, false) {
    private var activity: Activity? = null

    init {
        // The base class is built with false, and this line then applies the constructor argument,
        // so showEmpty holds the caller's value once construction ends.
        this.showEmpty = isEmptyState
    }

    private fun openDetails(bean: CastingListBean, view: View) {
        // Only the bean's id is passed to the detail screen.
        CastingDetailsActivity.start(bean.id)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty and footer rows are handled first and return early, because the cast below only
        // holds for CastingViewHolder rows.
        if (viewHolder is EmptyViewHolder) {
            viewHolder.textView.setTextColor(ResUtils.getColor(R.color.color_6D8DFF))
            return
        }
        if (viewHolder is BaseRecyclerAdapter.FooterViewHolder) {
            // The footer recolor goes through the base adapter's footerHolder field, not the bound
            // viewHolder, and only runs when that field is set.
            if (footerHolder != null) {
                footerHolder.maxedText.setTextColor(ResUtils.getColor(R.color.color_6D8DFF))
            }
            return
        }
        val holder = viewHolder as CastingViewHolder
        // The adapter position is used as a dataList index with no offset.
        val bean = dataList[position]
        Glide.with(context).load(bean.castingEquityCardCover).into(holder.cover)
        holder.title.text = bean.name
        holder.value.text = "合成材料*" + bean.mainMaterialsNum
        // Only the exact string "1" selects the first icon. Any other value, null included, gets
        // the second.
        if (bean.functionType == "1") {
            holder.icon.setImageResource(R.mipmap.ic_casting_qynfr)
        } else {
            holder.icon.setImageResource(R.mipmap.ic_casting_xznfr)
        }
        // Status codes "1" to "3" each get their own label, and "1" and "2" share a color. Any
        // other value, null included, falls to the last label in white.
        when (bean.status) {
            "1" -> {
                holder.state.text = "未启用"
                holder.state.setTextColor(ResUtils.getColor(R.color.color_FFDC25))
            }
            "2" -> {
                holder.state.text = "待开始"
                holder.state.setTextColor(ResUtils.getColor(R.color.color_FFDC25))
            }
            "3" -> {
                holder.state.text = "进行中"
                holder.state.setTextColor(ResUtils.getColor(R.color.color_1EE994))
            }
            else -> {
                holder.state.text = "已结束"
                holder.state.setTextColor(ResUtils.getColor(R.color.white))
            }
        }
        // A new listener is set on every bind, so a click refers to the bean now bound to this
        // holder and not to one from a recycled earlier position.
        holder.submit.setOnClickListener { it: View ->
            openDetails(
                bean, it
            )
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(
                mInflater.inflate(R.layout.item_empty, parent, false),
                R.drawable.ic_bg_empty_casting,
                R.string.no_data_casting
            )
        } else CastingViewHolder(mInflater.inflate(R.layout.item_casting, parent, false))
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    inner class CastingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = itemView.findViewById(R.id.cover)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val state: TextView = itemView.findViewById(R.id.state)
        val title: TextView = itemView.findViewById(R.id.title)
        val value: TextView = itemView.findViewById(R.id.value)
        val submit: TextView = itemView.findViewById(R.id.submit)
    }
}
