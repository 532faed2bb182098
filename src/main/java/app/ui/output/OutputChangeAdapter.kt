/*
 * Lists OutputChangeBean records as rows with a title, a signed and formatted value, a card-name
 * line and a time. The change type decides the title, sign and colour, and the word placed before
 * the card name. Empty-state rows are skipped during binding and use a no-record text.
 */
package app.ui.output

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.OutputChangeBean

@StabilityInferred(parameters = 0)
class OutputChangeAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    enabled: Boolean
) : app.adapter2.BaseListAdapter<OutputChangeBean>(context, layoutManager, false) {
    private var activity: Activity? = null

    /**
     * Holds the constructor's enabled value; the base adapter is always given false.
     */
    var enabled = false

    init {
        this.enabled = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Empty-state rows have nothing to bind.
        if (viewHolder is EmptyViewHolder) {
            return
        }

        val holder = viewHolder as OutputViewHolder
        val bean = getDataList()[i] as OutputChangeBean
        // These defaults cover types "2" and "3": default text color, a minus sign and "算力降低".
        var color = me.share.R.color.textDefault222
        var sign = "-"
        var title = "算力降低"
        var status = ""
        // For example, changeType "2" with cardName "A" gives name "转赠A" and value "-" plus the
        // formatted amount. Type "1" switches to red, "+" and "算力提升". Unknown types clear the
        // sign, title and status.
        when (bean.changeType) {
            "1" -> {
                status = "获得"
                color = R.color.color_FF3A3A
                sign = "+"
                title = "算力提升"
            }

            "2" -> {
                status = "转赠"
            }

            "3" -> {
                status = "销毁"
            }

            else -> {
                sign = ""
                title = ""
            }
        }

        holder.titleView.text = title
        holder.valueView.text = sign + PriceFormatter.format(bean.changeValue)
        holder.valueView.setTextColor(ResUtils.getColor(color))
        holder.nameView.text = status + bean.cardName
        holder.timeView.text = bean.createTime
    }

    override fun onCreateItemHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The empty view type gets the shared empty layout with the no-record text; all other
        // types use the output-value layout.
        if (i == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            holder = EmptyViewHolder(view, -1, R.string.no_data_record)
        } else {
            val view = mInflater.inflate(R.layout.item_output_value, parent, false)
            holder = OutputViewHolder(view)
        }
        return holder
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    inner class OutputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val nameView: TextView = view.findViewById(R.id.name)
        val timeView: TextView = view.findViewById(R.id.time)
        val valueView: TextView = view.findViewById(R.id.value)
    }
}
