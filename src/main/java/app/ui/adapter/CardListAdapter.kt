/*
 * Binds card beans into RecyclerView rows on top of BaseListAdapter, which supplies items, the
 * inflater and the empty view type. createHolder picks an empty-state holder or a card holder by
 * view type. bindHolder returns early for the empty holder, then fills the card row with Glide
 * images, text and click handlers that forward to the listener set through setClickListener.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.transform.BlurTransformation
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardBean

class CardListAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    enabled: Boolean
) : BaseListAdapter<CardBean>(context, layoutManager, false) {

    /**
     * When null, taps on a row or on its expand button do nothing.
     */
    private var clickListener: ItemClickListener<CardBean>? = null

    var activity: Activity? = null

    /**
     * Set from the constructor argument in init and can be changed afterwards.
     */
    var enabled = false

    init {
        this.enabled = enabled
    }

    fun setClickListener(clickListener: ItemClickListener<CardBean>?) {
        this.clickListener = clickListener
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as CardViewHolder
        val bean = items[position] as CardBean
        // Hides the bottom view only on the last row: with three items, position 2 hides it and
        // positions 0 and 1 show it. Both branches set visibility because recycled holders keep
        // their last state.
        if (position == items.size - 1) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }
        Glide.with(context).load(bean.merchantIcon).into(holder.headImage)
        // The same cover loads twice, blurred into coverImage and unmodified into
        // secondCoverImage.
        Glide.with(context).load(bean.cover).apply(
            RequestOptions.bitmapTransform(BlurTransformation(20, 3))
        ).into(holder.coverImage)
        Glide.with(context).load(bean.cover).into(holder.secondCoverImage)
        holder.titleText.text = bean.merchantName
        holder.countText.text = bean.cardNo
        holder.cardNameText.text = bean.cardName
        // The card count is followed by a fixed Chinese counter character.
        holder.numberText.text = "${bean.cardNum}张"
        // The usable-quantity line appears only for a positive usable value, and zero or below
        // hides it.
        if (bean.usable > 0) {
            holder.daysText.visibility = View.VISIBLE
            holder.daysText.text = "可用数量${bean.usable}"
        } else {
            holder.daysText.visibility = View.GONE
        }
        // Click type 0: expand button, 1: whole item
        holder.expandText.setOnClickListener {
            // The position is captured at bind time, so it stays the value from this bind until
            // the row is bound again.
            clickListener?.onItemClick(bean, position, 0)
        }
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(bean, position, 1)
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, -1, R.string.no_data)
        } else {
            val view = inflater.inflate(R.layout.item_me_card, parent, false)
            holder = CardViewHolder(view)
        }
        return holder
    }

    /**
     * Looks up each child view once per holder, so bindHolder only assigns values; each cast
     * throws if its id is missing or has another type.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val bottomView: View = view.findViewById<View>(R.id.viewBottom)
        val headImage: ImageView = view.findViewById<View>(R.id.head) as ImageView
        val coverImage = view.findViewById<View>(R.id.cover) as ImageView
        val secondCoverImage = view.findViewById<View>(R.id.cover1) as ImageView
        val titleText: TextView = view.findViewById<View>(R.id.title) as TextView
        val countText: TextView = view.findViewById<View>(R.id.count) as TextView
        val numberText: TextView = view.findViewById<View>(R.id.number) as TextView
        val daysText: TextView = view.findViewById<View>(R.id.days) as TextView
        val cardNameText: TextView = view.findViewById<View>(R.id.cardName) as TextView
        val expandText: TextView = view.findViewById<View>(R.id.expand) as TextView
        /**
         * The nullable cast lets the layout omit R.id.value, which gives null instead of throwing.
         */
        val valueText: TextView? = view.findViewById<View>(R.id.value) as TextView?

    }

}
