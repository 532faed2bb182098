/*
 * Renders ExchangeTimeBean entries as exchange option cards through adapter.BaseListAdapter. It
 * supplies the layout through getLayoutId and the view lookups through createViewHolder. Each bind
 * writes the amount with a CoCo suffix and a consumption hint, then picks the text colors and a
 * border drawable from isChange and state. Holder fields are nullable and every write uses a safe
 * call, so a view missing from the layout is skipped.
 */
package ui.exchange

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ExchangeTimeBean
import app.format.PriceFormatter
import adapter.BaseListAdapter

/**
 * 兑换次数记录列表适配器
 *
 * Adapter for exchange time record list
 */
class ExchangeTimeAdapter(
    context: Context,
    data: List<ExchangeTimeBean>
) : BaseListAdapter<ExchangeTimeBean, ExchangeTimeAdapter.ExchangeTimeHolder>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_exchange_time

    /**
     * An exchangeAmount of 12 becomes "12CoCo", with the 19 dp size applied to the CoCo segment.
     * useTfAmount is formatted by PriceFormatter.formatAmount into the 消耗…椰分 hint.
     */
    override fun onBindViewHolder(holder: ExchangeTimeHolder, item: ExchangeTimeBean, position: Int) {
        // Display exchange amount
        holder.value?.text = SpanUtils()
            .append(item.exchangeAmount.toString())
            .append("CoCo")
            .setFontSize(19, true)
            .create()

        // Display consumption hint
        holder.valueHint?.text = "消耗${PriceFormatter.formatAmount(item.useTfAmount)}椰分"

        // Default text color
        holder.value?.setTextColor(ResUtils.getColor(R.color.color_AF5D2E))
        // Both colors are reset to the normal tone before the availability check, so a reused
        // holder that was grayed out returns to normal.
        holder.valueHint?.setTextColor(ResUtils.getColor(R.color.color_AF5D2E))

        // Border style depends on availability and state
        if (item.isChange) {
            // Available items pick their border by state: 0 uses sp_exchange_time_stroke_n, and
            // any other value uses sp_exchange_time_stroke. Both drawables come from me.share.R.
            if (item.state == 0) {
                holder.content?.setBackgroundResource(me.share.R.drawable.sp_exchange_time_stroke_n)
            } else {
                holder.content?.setBackgroundResource(me.share.R.drawable.sp_exchange_time_stroke)
            }
        } else {
            // Unavailable: gray text and border
            holder.value?.setTextColor(ResUtils.getColor(R.color.color_DDD6D2))
            holder.valueHint?.setTextColor(ResUtils.getColor(R.color.color_DDD6D2))
            // Unavailable items ignore state and always get the _e border together with gray text.
            holder.content?.setBackgroundResource(me.share.R.drawable.sp_exchange_time_stroke_e)
        }
    }

    /**
     * Looks up the three views by id and returns them in a new holder.
     */
    override fun createViewHolder(convertView: View): ExchangeTimeHolder {
        return ExchangeTimeHolder().apply {
            content = convertView.findViewById(R.id.viewContent)
            value = convertView.findViewById(R.id.value)
            valueHint = convertView.findViewById(R.id.valueHint)
        }
    }

    /**
     * A plain holder with no superclass. Its fields stay null until createViewHolder fills them.
     */
    class ExchangeTimeHolder {
        var content: LinearLayout? = null
        var value: TextView? = null
        var valueHint: TextView? = null
    }
}
