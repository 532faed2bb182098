/*
 * Shows transfer record beans in a RecyclerView on top of BaseListAdapter. createHolder returns an
 * empty-state holder or a record holder by view type. bindHolder fills the shared record fields,
 * then uses recordType, which the caller sets, to choose sender or receiver labels and values and
 * to map the status code to text.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean

class RecordListAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    enabled: Boolean
) :
    BaseListAdapter<TurnGiveRecordBean>(context, layoutManager, false) {

    /**
     * The value "2" selects the sending-side fields, and any other non-null value selects the
     * receiving side. While it is null, bindHolder fills only the shared fields and does not set
     * the hint labels, the counterpart details or the status.
     */
    var recordType: String? = null

    var enabled = false

    init {
        this.enabled = enabled
    }

    @SuppressLint("SetTextI18n")
    override fun bindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as RecordViewHolder
        val bean = items[position] as TurnGiveRecordBean
        // Only the first row shows the divider; both branches set visibility because recycled
        // holders keep their last state.
        if (position == 0) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }
        // SpanUtils builds a bold span from the card name.
        holder.titleText.text = SpanUtils().append(bean.cardName)
            .setBold()
            .create()
        holder.numberText.text = "编码${bean.cardNo}"
        holder.timeText.text = bean.createTime
        holder.hashText.text = bean.voucher
        holder.orderNoText.text = bean.donationNo
        // This status label is fixed, while the other four hint labels depend on recordType below.
        holder.statusHintText.text = "接收状态："
        // The sash appears only when the voucher text, which is also shown in hashText, is
        // non-empty.
        holder.sash.visibility =
            if (bean.voucher.isNotEmpty()) View.VISIBLE else View.GONE
        if (recordType != null) {
            // For example, recordType "2" shows the from-customer phone, name and address with
            // outgoing labels, while "1" or any other string shows the to-customer values with
            // incoming labels.
            when (recordType) {
                "2" -> {
                    holder.addressHintText.text = "转出地址："
                    holder.hashHintText.text = "转出哈希："
                    holder.accountHintText.text = "转出账户："
                    holder.nameHintText.text = "转出用户："
                    holder.accountText.text = bean.fromCustomerPhone
                    holder.nameText.text = bean.fromCustomerName
                    holder.addressText.text = bean.fromCustomerAddress
                }
                else -> {
                    holder.addressHintText.text = "接收地址："
                    holder.hashHintText.text = "接收哈希："
                    holder.accountHintText.text = "接收账户："
                    holder.nameHintText.text = "接收用户："
                    holder.accountText.text = bean.toCustomerPhone
                    holder.nameText.text = bean.toCustomerName
                    holder.addressText.text = bean.toCustomerAddress
                }
            }
            // Maps status codes 1, 2 and 3 to completed, in-transfer and failed text; any other
            // code leaves statusText unchanged.
            when (bean.status) {
                "1" -> holder.statusText.text = "已完成"
                "2" -> holder.statusText.text = "转赠中"
                "3" -> holder.statusText.text = "转赠失败"
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            // Unlike the card list, this empty state passes its own drawable and a record-specific
            // message.
            holder = EmptyViewHolder(view, R.drawable.ic_bg_empty_zcls, R.string.no_data_record)
        } else {
            val view = inflater.inflate(R.layout.item_nfr, parent, false)
            holder = RecordViewHolder(view)
        }
        return holder
    }

    /**
     * Resolves every child view once per holder; each cast throws if its id is missing from
     * item_nfr or is not the expected type.
     */
    inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleText = view.findViewById<View>(R.id.title) as TextView
        val numberText = view.findViewById<View>(R.id.no) as TextView
        val addressText = view.findViewById<View>(R.id.address) as TextView
        val addressHintText = view.findViewById<View>(R.id.addressHint) as TextView
        val hashText = view.findViewById<View>(R.id.hash) as TextView
        val hashHintText = view.findViewById<View>(R.id.hashHint) as TextView
        val accountText = view.findViewById<View>(R.id.account) as TextView
        val accountHintText = view.findViewById<View>(R.id.accountHint) as TextView
        val nameText = view.findViewById<View>(R.id.name) as TextView
        val nameHintText = view.findViewById<View>(R.id.nameHint) as TextView
        val orderNoText = view.findViewById<View>(R.id.orderNo) as TextView
        val timeText = view.findViewById<View>(R.id.time) as TextView
        val statusText = view.findViewById<View>(R.id.status) as TextView
        val statusHintText = view.findViewById<View>(R.id.statusHint) as TextView
        val divider: View = view.findViewById<View>(R.id.view)
        val sash: View = view.findViewById<View>(R.id.viewSash)

    }

}
