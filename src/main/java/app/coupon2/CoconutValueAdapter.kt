/*
 * Shows a list of coupon options as rows, each with a name, a spanned sell price, a struck-through
 * official price and a selected or sold-out look. createViewHolder looks up the row's views once,
 * and convert fills them for each position. convert sets every visual property on each call,
 * because a reused holder would otherwise keep the previous item's look. Selection only shows for
 * an item that is checked and also has salesStatus "1".
 */
package app.coupon2

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailShopTypeChildBean

import app.format.PriceFormatter

import me.share.R

import adapter.BaseListAdapter

class CoconutValueAdapter(context: Context, data: MutableList<ShenYeShopActivityDetailShopTypeChildBean>) :
    BaseListAdapter<ShenYeShopActivityDetailShopTypeChildBean, CoconutValueAdapter.ValueHolder>(context, data) {

    override fun getLayoutId(): Int = com.lanlazo.shenye.R.layout.item_coconut_value

    override fun createViewHolder(convertView: View): ValueHolder {
        return ValueHolder().apply {
            contentLayout = convertView.findViewById(com.lanlazo.shenye.R.id.viewContent)
            monthText = convertView.findViewById(com.lanlazo.shenye.R.id.month)
            priceText = convertView.findViewById(com.lanlazo.shenye.R.id.price)
            priceHintText = convertView.findViewById(com.lanlazo.shenye.R.id.priceHint)
            selectorIcon = convertView.findViewById(com.lanlazo.shenye.R.id.ivSelector)
            soldOutText = convertView.findViewById(com.lanlazo.shenye.R.id.soldOut)
        }
    }

    override fun convert(holder: ValueHolder, item: ShenYeShopActivityDetailShopTypeChildBean, position: Int) {
        holder.monthText?.text = item.couponName
        // Only the currency sign gets setFontSize(16, true), since that call follows append("¥");
        // the formatted sell price after it keeps the TextView's own size.
        holder.priceText?.text = SpanUtils().append("¥").setFontSize(16, true).append(PriceFormatter.formatPrice(item.sellPrice)).create()
        holder.priceHintText?.text = "官方价：${PriceFormatter.formatPrice(item.originalPrice)}"
        // Assigning flags replaces all existing paint flags with strike-through alone, which also
        // clears anti-aliasing, so the next line turns it back on.
        holder.priceHintText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.priceHintText?.paint?.isAntiAlias = true

        // A checked item that is not on sale ("1") still gets the unselected border and hidden
        // selector.
        if (item.check && item.salesStatus == "1") {
            holder.contentLayout?.setBackgroundResource(R.drawable.sp_coconut_stroke)
            holder.selectorIcon?.visibility = View.VISIBLE
        } else {
            holder.contentLayout?.setBackgroundResource(R.drawable.sp_coconut_stroke_no)
            holder.selectorIcon?.visibility = View.GONE
        }

        // These defaults are set before the sold-out check so that a holder reused from a sold-out
        // row does not keep the grey text and the visible label.
        holder.soldOutText?.visibility = View.GONE
        holder.monthText?.setTextColor(ResUtils.getColor(R.color.textDefault222))
        holder.priceText?.setTextColor(ResUtils.getColor(com.lanlazo.shenye.R.color.color_FF3A3A))
        if (item.salesStatus != "1") {
            holder.soldOutText?.visibility = View.VISIBLE
            holder.monthText?.setTextColor(ResUtils.getColor(R.color.textDefault999))
            holder.priceText?.setTextColor(ResUtils.getColor(R.color.textDefault999))
        }
    }

    /**
     * All fields stay null until createViewHolder fills them, and convert reaches them through
     * safe calls, so a view id missing from the layout leaves that part blank without an error.
     */
    class ValueHolder {
        var contentLayout: LinearLayout? = null
        var monthText: TextView? = null
        var priceText: TextView? = null
        var priceHintText: TextView? = null
        var soldOutText: TextView? = null
        var selectorIcon: ImageView? = null
    }

}
