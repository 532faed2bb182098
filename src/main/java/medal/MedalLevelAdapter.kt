/*
 * Binds one medal level per row: the icon loaded with Glide, the name, the rule text, an optional
 * bonus percentage and an optional level badge. The owner sets the shared disabled flag before
 * binding. It half-fades every icon and greys every name in the list.
 */
package medal

import android.content.Context
import app.format.PriceFormatter
import com.lanlazo.shenye.R
import com.bumptech.glide.Glide
import com.lanlazo.shenye.utils.http.bean.MedalLevelBean
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder

class MedalLevelAdapter(context: Context, data: List<MedalLevelBean>, layoutId: Int) :
    BaseAdapter<MedalLevelBean>(context, data, layoutId) {

    override fun bindItem(
        holder: BaseHistoryViewHolder,
        bean: MedalLevelBean,
        i: Int
    ) {
        val icon = holder.getImageView(R.id.icon)
        icon.alpha = if (disabled) 0.5F else 1F
        Glide.with(mContext).load(bean.medalLevelImg).into(icon)
        holder.setText(com.lanlazo.shenye.R.id.name, bean.name)
        holder.setTextColorRes(com.lanlazo.shenye.R.id.name, if (disabled) me.share.R.color.textDefault999 else com.lanlazo.shenye.R.color.black)
        holder.setText(com.lanlazo.shenye.R.id.rule, bean.rule)

        // The optional views are hidden first and shown only when they have a value, so a recycled
        // row never keeps a stale bonus.
        holder.setVisible(com.lanlazo.shenye.R.id.stimulate, false)
        if (bean.stimulate > 0.0) {
            holder.setVisible(com.lanlazo.shenye.R.id.stimulate, true)
            // The text is a "+" prefix, the PriceFormatter output for stimulate, then "%". A
            // stimulate of 0 or below shows nothing.
            holder.setText(com.lanlazo.shenye.R.id.stimulate, "+${PriceFormatter.format(bean.stimulate)}%")
        }

        holder.setVisible(com.lanlazo.shenye.R.id.badge, false)
        // levelNum values of 0 or below leave the badge hidden.
        if (bean.levelNum > 0) {
            holder.setVisible(com.lanlazo.shenye.R.id.badge, true)
            holder.setText(com.lanlazo.shenye.R.id.badge, "${bean.levelNum}")
        }
    }

    /**
     * The flag is read during each bindItem. Changing it later affects only rows bound after the
     * change.
     */
    var disabled = false

}
