/*
 * Binds a list of transfer records into RecyclerView rows, using an empty-state row when the base
 * adapter reports TYPE_EMPTY and a record row otherwise. Each record row shows the amount and
 * currency, issuer, time, voucher hash, order number, the other party and the status. The
 * direction field decides whether labels read as outgoing or incoming and whether the sender's or
 * the receiver's phone, name and address are shown. It should therefore be set before rows are
 * bound.
 */
package app.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TurnGiveRecordBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class TurnGiveRecordAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, dataBinding: Boolean) :
    BaseListAdapter<TurnGiveRecordBean>(context, layoutManager, false) {

    /**
     * "2" selects the outgoing labels and the from-customer fields. Any other non-null value
     * selects the incoming labels and the to-customer fields. Null skips that block and the status
     * text.
     */
    var direction : String? = null

    /**
     * Holds the constructor's dataBinding flag.
     */
    var mDataBinding = false

    init {
        this.mDataBinding = dataBinding
    }

    /**
     * The empty row gets the empty-record drawable and text; every other view type inflates
     * item_nfr.
     */
    override fun onCreateItemViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == BaseListAdapter.TYPE_EMPTY) {
            EmptyViewHolder(
                mInflater.inflate(R.layout.item_empty, viewGroup, false),
                R.drawable.ic_bg_empty_zcls, R.string.no_data_record
            ) as RecyclerView.ViewHolder
        }

        else {
            RecordViewHolder(
                mInflater.inflate(R.layout.item_nfr, viewGroup, false)

            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // An empty-state row has no record data, so binding stops here.
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as RecordViewHolder
        val item = getData().get(i)
        // Only position 0 shows the holder's view. Every other position sets it to GONE, which
        // also resets a holder reused from position 0.
        if (i == 0) {
            holder.view.visibility = View.VISIBLE
        } else {
            holder.view.visibility = View.GONE
        }

        // donationType "1" labels the amount CoCo; any other value labels it 椰分.
        val str = if (item.donationType == "1") "${item.donationAmount.toString()}CoCo" else "${item.donationAmount.toString()}椰分"


        // Joins the amount and a second line with the issuer name into one spanned text.
        holder.title.text = SpanUtils().append(str).append("\n积分发行方："+item.issuerName).create()
        // The no field is blanked on every bind.
        holder.no.setText("")
        holder.time.setText(item.createTime)
        holder.hash.text = item.voucher
        holder.orderNo.text = item.donationNo
        holder.statusHint.text = "接收状态："
        // The hash section is shown only when the record has a non-empty voucher.
        holder.viewSash.visibility = if(item.voucher.length>0) View.VISIBLE else  View.GONE
        direction?.let {
            when(it){
                "2"->{//转出
                    holder.addressHint.text = "转出地址："
                    holder.hashHint.text = "转出哈希："
                    holder.accountHint.text = "转出账户："
                    holder.nameHint.text = "转出用户："
                    holder.account.setText(item.fromCustomerPhone)
                    holder.name.setText(item.fromCustomerName)
                    holder.address.setText(item.fromCustomerAddress)
                }
                else->{  //转入
                    holder.addressHint.text = "接收地址："
                    holder.hashHint.text = "接收哈希："
                    holder.accountHint.text = "接收账户："
                    holder.nameHint.text = "接收用户："
                    holder.account.setText(item.toCustomerPhone)
                    holder.name.setText(item.toCustomerName)
                    holder.address.setText(item.toCustomerAddress)

                }
            }

            // Status "1", "2" and "3" map to completed, in progress and failed. Any other value
            // leaves the text from the holder's previous bind.
            when (item.status) {
                "1" -> {
                    holder.status.text = "已完成"
                }

                "2" -> {
                    holder.status.text = "转赠中"
                }

                "3" -> {
                    holder.status.text = "转赠失败"
                }
            }
        }

    }


    /**
     * Finds every child view once, when the holder is created, so that binding only sets text and
     * visibility.
     */
    inner class RecordViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val view: View = itemView.findViewById(R.id.view)
        val title = itemView.findViewById<TextView>(R.id.title) as TextView
        val no = itemView.findViewById<TextView>(R.id.no) as TextView
        val address = itemView.findViewById<TextView>(R.id.address) as TextView
        val addressHint = itemView.findViewById<TextView>(R.id.addressHint) as TextView
        val hash = itemView.findViewById<TextView>(R.id.hash) as TextView
        val hashHint = itemView.findViewById<TextView>(R.id.hashHint) as TextView
        val account = itemView.findViewById<TextView>(R.id.account) as TextView
        val accountHint = itemView.findViewById<TextView>(R.id.accountHint) as TextView
        val name = itemView.findViewById<TextView>(R.id.name) as TextView
        val nameHint = itemView.findViewById<TextView>(R.id.nameHint) as TextView
        val orderNo = itemView.findViewById<TextView>(R.id.orderNo) as TextView
        val time = itemView.findViewById<TextView>(R.id.time) as TextView
        val status = itemView.findViewById<TextView>(R.id.status) as TextView
        val statusHint = itemView.findViewById<TextView>(R.id.statusHint) as TextView
        /**
         * Container for the hash row, whose visibility follows the voucher.
         */
        val viewSash: View = itemView.findViewById(R.id.viewSash)

    }
}
