/*
 * Binds each EquityBean to a row showing its name and code. A copy button puts the code on the
 * clipboard, and taps on the submit button go to a single stored listener. Status, shop, time and
 * submit start hidden on every bind and are shown only for inventory type "2", depending on
 * whether the code was verified or expired.
 */
package app.equity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.format.BoxUtils
import app.format.ToastUtils
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityBean

@StabilityInferred(parameters = 0)
class EquityCodeAdapter(
    context: Context, data: List<EquityBean>, itemViewLayout: Int
) : app.adapter.BaseAdapter<EquityBean>(context, data, itemViewLayout) {

    private var clickListener: ItemClickListener<EquityBean?>? = null

    override fun convert(
        holder: app.adapter.BaseHistoryViewHolder,
        model: EquityBean,
        i: Int
    ) {
        holder.setText(R.id.tvTitle, model.name)
        // Hiding all four first makes their visibility depend only on this model, not on what the
        // view showed before.
        holder.setVisible(R.id.status, false)
        holder.setVisible(R.id.tvUseShop, false)
        holder.setVisible(R.id.tvTime, false)
        holder.setVisible(R.id.submit, false)
        holder.setText(R.id.tvContent, model.code)
        val ivCopy: ImageView = holder.getView(R.id.ivCopy)
        ivCopy.setOnClickListener { v: View? ->
            copyCode(
                model,
                v
            )
        }

        val tvSubmit: TextView = holder.getView(R.id.submit)
        tvSubmit.setOnClickListener { v: View? ->
            onSubmitClicked(model, i, v)
        }
        // For type "2": a non-empty verificationTime shows "used" with shop and time. Otherwise,
        // status "3" shows "expired" with its time, and anything else shows only the submit
        // button. Other types show the name and code alone.
        if (model.equityInventoryType == "2") {
            if (model.verificationTime.length > 0) {
                holder.setVisible(R.id.status, true)
                holder.setVisible(R.id.tvUseShop, true)
                holder.setVisible(R.id.tvTime, true)
                holder.setText(R.id.status, "已使用")
                holder.setText(R.id.tvUseShop, "核销店铺：" + model.verificationShopName)
                holder.setText(R.id.tvTime, "核销时间：" + model.verificationTime)
            } else {
                if (model.equityInventoryStatus == "3") {
                    holder.setVisible(R.id.status, true)
                    holder.setVisible(R.id.tvTime, true)
                    holder.setText(R.id.status, "已失效")
                    holder.setText(R.id.tvTime, "失效时间：" + model.loseEfficacyTime)
                } else {
                    holder.setVisible(R.id.submit, true)
                }
            }
        }
    }


    private fun copyCode(bean: EquityBean, v: View?) {
        BoxUtils.copyToClipboard(bean.code)
        ToastUtils.show("复制成功")
    }


    /**
     * Reports the tap as onItemClick(bean, position, 0); with no listener set, the tap does
     * nothing.
     */
    private fun onSubmitClicked(bean: EquityBean, i: Int, v: View?) {
        if (clickListener != null) {
            clickListener!!.onItemClick(bean, i, 0)
        }
    }


    fun setClickListener(listener: ItemClickListener<EquityBean?>?) {
        clickListener = listener
    }

    /**
     * Wraps the lambda as the single listener, replacing any set before, and skips null beans.
     */
    fun setOnItemClickListener(listener: (EquityBean, Int, Int) -> Unit) =
        setClickListener { bean, position, type -> if (bean != null) listener(bean, position, type) }

}
