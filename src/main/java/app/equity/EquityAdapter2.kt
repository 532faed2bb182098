/*
 * Fills list rows from equity records through the base adapter's convert callback, showing the
 * name and code plus either redemption details or a button. Each bind first hides status, shop,
 * time and submit, then shows the set that matches equityUseStatus, so a recycled row keeps no
 * views from its previous record. The copy icon puts the code on the clipboard, and the button
 * reports the record to the listener with action code 0.
 */
package app.equity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import app.format.BoxUtils
import app.format.ToastUtils
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.EquityBean

class EquityAdapter2(context: Context, data: List<EquityBean>, layoutId: Int) :
    BaseAdapter<EquityBean>(context, data, layoutId) {
    fun setListener(listener: ItemClickListener<EquityBean>?) {
        this.listener = listener
    }

    override fun convert(holder: BaseHistoryViewHolder, bean: EquityBean, position: Int) {
        holder.setText(R.id.tvTitle, bean.name)
        holder.setVisible(R.id.status, false)
        holder.setVisible(R.id.tvUseShop, false)
        holder.setVisible(R.id.tvTime, false)
        holder.setVisible(R.id.submit, false)
        holder.setText(R.id.tvContent, bean.code)
        holder.getView<ImageView>(R.id.ivCopy).setOnClickListener { view -> copyCode(bean, view) }
        // The handler is attached on every row, but the button is visible only when the status is
        // not "3", so redeemed rows cannot trigger it.
        holder.getView<TextView>(R.id.submit).setOnClickListener { v ->
            listener?.onItemClick(
                bean,
                position,
                0
            )
        }
        // Status "3" means the equity has already been redeemed
        if (bean.equityUseStatus == "3") {
            holder.setVisible(R.id.status, true)
            holder.setVisible(R.id.tvUseShop, true)
            holder.setVisible(R.id.tvTime, true)
            holder.setText(R.id.status, "已使用")
            holder.setText(R.id.tvUseShop, "核销店铺：" + bean.verificationShopName)
            holder.setText(R.id.tvTime, "核销时间：" + bean.verificationTime)
        } else {
            holder.setVisible(R.id.submit, true)
            holder.setText(R.id.submit, "查看二维码")
        }
    }

    private var listener: ItemClickListener<EquityBean>? = null

    companion object {
        /**
         * Copies the code text to the clipboard and confirms with a toast; it needs nothing from
         * the adapter instance.
         */
        private fun copyCode(bean: EquityBean, v: View) {
            BoxUtils.copyToClipboard(bean.code)
            ToastUtils.show("复制成功")
        }

    }
}
