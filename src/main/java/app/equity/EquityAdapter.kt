/*
 * Binds each EquityBean to a list row showing card name, name and count with an inactive-count
 * badge, and opens the card detail screen on tap.
 */
package app.equity

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.EquityBean

@StabilityInferred(parameters = 0)
class EquityAdapter(
    context: Context, data: List<EquityBean>, itemViewLayout: Int

) : app.adapter.BaseAdapter<EquityBean>(context, data, itemViewLayout) {



    override fun convert(holder: app.adapter.BaseHistoryViewHolder, model: EquityBean, i: Int) {
        holder.setText(R.id.tvTitle, model.cardName)
        holder.setText(R.id.tvContent, model.name)
        holder.setText(R.id.count, "x" + model.cardNum)
        // The badge text is set even when hidden. It shows only when waitEquity is above zero; for
        // example, 3 gives "未激活 x3".
        holder.setVisible(R.id.tvActivation, model.waitEquity > 0)
        holder.setText(R.id.tvActivation, "未激活 x"+model.waitEquity)
        // Passes the bean id, plus "1" when equityUseStatus is empty and an empty string
        // otherwise.
        holder.setOnClickListener { v: View ->
            EquityCardDetailsActivity.launcher.start(
                model.id,if(model.equityUseStatus=="")"1"else ""
            )
        }
    }


}
