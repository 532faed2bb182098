/*
 * Binds BoxTaskBean tasks into rows with an icon, a title, a reward text and a submit button. The
 * task type chooses the icon and texts, and the status chooses how the button looks. Types "1" and
 * "2" use fixed icons, and type "2" adds a completed/total counter to the title. Other types take
 * their title, content and image from the bean's else fields. Only tasks with status "1" pass a
 * submit tap to the listener from setOnItemClickListener.
 */
package app.box

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxTaskBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * As in the record adapter, false goes to the base constructor and init then stores the caller's
 * hasFooter.
 */
class BoxTaskAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, hasFooter: Boolean) :
    BaseListAdapter<BoxTaskBean>(context, layoutManager, false) {
    private var onItemClickListener: ItemClickListener<BoxTaskBean>? = null
    private var page = 1

    init {
        this.hasFooter = hasFooter
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as TaskViewHolder
        val bean = data[position]

        // The first matching case wins. With cocoNum 0.0 and tfNum 5.0 the tfNum text is shown.
        // When both are positive, only cocoNum is shown. When neither is positive, the box coupon
        // count is shown.
        val award = when {
            bean.cocoNum > 0.0 -> "赠送" + PriceFormatter.format(bean.cocoNum) + "CoCo"
            bean.tfNum > 0.0 -> "赠送" + PriceFormatter.format(bean.tfNum) + "椰分"
            else -> "盲盒优惠券+${bean.boxCouponNum}"
        }
        // A positive total adds the helper count in front of the reward text; a total of 0 or less
        // leaves the reward text alone.
        val subtitle = if (bean.total > 0) "${bean.total}人助力，" else ""
        holder.content.text = subtitle + award
        holder.title.text = bean.title

        when (bean.type) {
            "1" -> {
                holder.icon.setImageResource(R.drawable.ic_box_task_read_name)
            }
            "2" -> {
                holder.title.text = "${bean.title}(${bean.completed}/${bean.total})"
                holder.icon.setImageResource(R.drawable.ic_box_task_invitation)
            }
            else -> {
                // Types other than "1" and "2" overwrite both the title and the reward text set
                // above with the else fields.
                holder.title.text = bean.elseTitle
                holder.content.text = bean.elseContent
                // If elseImg fails to load, Glide shows ic_default_user in its place.
                Glide.with(context)
                    .load(bean.elseImg)
                    .error(R.drawable.ic_default_user)
                    .into(holder.icon)
            }
        }

        // Views are recycled, so the button starts from its inflated text and background; status
        // "1" with type "1" or "2", and status "2", then set their own.
        holder.submit.text = holder.defaultSubmitText
        holder.submit.background = holder.defaultSubmitBackground
        // A status "1" task of any other type still gets this background but keeps the restored
        // default text.
        if (bean.status == "1") {
            holder.submit.setBackgroundResource(R.mipmap.bg_box_task_f)
            if (bean.type == "1") {
                holder.submit.text = "前往"
            }
            if (bean.type == "2") {
                holder.submit.text = "去邀请"
            }
        }

        if (bean.status == "2") {
            holder.submit.text = ""
            holder.submit.setBackgroundResource(R.mipmap.bg_box_task_s)
        }

        holder.submit.setOnClickListener {
            // The listener is attached on every bind, and the status check inside it makes taps on
            // rows whose status is not "1" do nothing.
            if (bean.status == "1") {
                onItemClickListener?.onItemClick(bean, position, 0)
            }
        }
    }

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            EmptyViewHolder(inflater.inflate(R.layout.item_empty, viewGroup, false), -1, R.string.no_data)
        } else TaskViewHolder(inflater.inflate(R.layout.item_box_task, viewGroup, false))
    }

    fun setOnItemClickListener(listener: ItemClickListener<BoxTaskBean>?) {
        onItemClickListener = listener
    }

    inner class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val content: TextView = itemView.findViewById(R.id.content)
        val submit: TextView = itemView.findViewById(R.id.submit)
        /**
         * These are read at holder creation, before any bind has restyled the button.
         */
        val defaultSubmitText: CharSequence = submit.text
        val defaultSubmitBackground: Drawable? = submit.background
    }
}
