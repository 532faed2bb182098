/*
 * Binds rule cards. Each card gets one of four backgrounds chosen by position, the rule name as
 * its title, and a contribution label. Tapping a card opens MedalUpOrTurnDetailsActivity with the
 * rule's id. Only the last card gets bottom padding, so the end of the list has space below it.
 */
package medal

import android.content.Context
import app.format.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.medal.MedalUpOrTurnDetailsActivity
import com.lanlazo.shenye.utils.http.bean.RuleItemBean
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder

class MedalRuleAdapter(context: Context, data: List<RuleItemBean>, layoutId: Int) :
    BaseAdapter<RuleItemBean>(context, data, layoutId) {

    override fun bindItem(
        holder: BaseHistoryViewHolder,
        bean: RuleItemBean,
        i: Int
    ) {
        // Cycle through the four card backgrounds
        val mod = i % 4
        // For example, position 5 gives mod 1 and the second background, and position 8 gives mod
        // 0 and the first.
        if (mod == 0) {
            holder.setBackgroundResource(R.id.bg, R.drawable.bg_medal_up_or_turn_1)
        }
        if (mod == 1) {
            holder.setBackgroundResource(R.id.bg, R.drawable.bg_medal_up_or_turn_2)
        }
        if (mod == 2) {
            holder.setBackgroundResource(R.id.bg, R.drawable.bg_medal_up_or_turn_3)
        }
        if (mod == 3) {
            holder.setBackgroundResource(R.id.bg, R.drawable.bg_medal_up_or_turn_4)
        }
        holder.setText(com.lanlazo.shenye.R.id.title, bean.name)
        holder.setText(R.id.content, "贡献点：${bean.contribution}")

        // Each bind sets the click listener again, so a recycled holder always opens the id of its
        // current rule.
        holder.setOnItemClickListener {
            MedalUpOrTurnDetailsActivity.open(bean.id)
        }

        // Extra bottom spacing after the last card
        if (i == data.size - 1) {
            // 15dp is converted to pixels. The else branch clears the padding, so a holder that
            // was once the last row does not keep it after recycling.
            holder.itemView.setPadding(0, 0, 0, DensityUtils.dp(15f))
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

    }

}
