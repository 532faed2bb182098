/*
 * Lists the time-limited tasks on the RecyclerView list base from app.adapter2, showing each
 * task's name, reward, participant count and a time-limit marker. createHolder returns a
 * placeholder holder for the base's empty type and a view-binding holder otherwise. bindHolder
 * fills only task rows. A tap on a row goes to the listener set with setItemClickListener, if any.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.databinding.ItemTimeTaskBinding
import com.lanlazo.shenye.utils.http.bean.TaskBean
import holder.EmptyViewHolder

/**
 * Rows of the time-limited task list; the countdown digits are written by TimeTaskActivity's tick.
 */
class InputMethodUtils(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<TaskBean>(context, layoutManager, false) {

    private var itemClickListener: ItemClickListener<TaskBean>? = null

    init {
        // The base receives false, and the caller's flag is applied here in init.
        this.showEmpty = showEmpty
    }

    fun setItemClickListener(listener: ItemClickListener<TaskBean>) {
        itemClickListener = listener
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The placeholder uses item_empty with the no_data text.
        if (viewType == TYPE_EMPTY) {
            return EmptyViewHolder(mInflater.inflate(R.layout.item_empty, parent, false), -1, R.string.no_data)
        }
        return TaskHolder(ItemTimeTaskBinding.inflate(mInflater, parent, false))
    }

    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder other than TaskHolder, which includes the placeholder, is left unbound and
        // never reaches items.
        if (holder !is TaskHolder) {
            return
        }
        val task = items[position]
        holder.binding.name.text = task.name
        // The amount goes through PriceFormatter.format, which rounds to two decimals and drops
        // trailing zeros, and coCoType is appended unchanged; 12.50 is shown as "12.5" followed by
        // the coCoType text.
        holder.binding.reward.text = PriceFormatter.format(task.jackpotAmount) + task.coCoType
        holder.binding.number.text = task.involveNum.toString()
        // The time-limit view shows only when status is "2" or "3"; any other value, null
        // included, hides it.
        holder.binding.viewTimeLimit.visibility = if (task.status == "2" || task.status == "3") View.VISIBLE else View.GONE
        // A click reports the bound task with type 0; when no listener is set, the tap does
        // nothing.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(task, position, 0) }
    }

    class TaskHolder(val binding: ItemTimeTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
