/*
 * Shows SyntheticBean records as cards with a cover, title, issuer, reward, creation time, order
 * number and card number. onCreateHolder chooses between the shared empty layout and
 * item_synthetic. onBindHolder leaves the empty holder untouched and fills each bound text of an
 * item holder from its bean. Load-more follows the constructor flag, which is set over the false
 * passed to the base class.
 */
package adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.SyntheticBean
import holder.EmptyViewHolder

class SyntheticRecordAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, loadMoreEnabled: Boolean) : BaseListAdapter<SyntheticBean>(context, layoutManager, false) {

    private var activity: Activity? = null

    init {
        this.loadMoreEnabled = loadMoreEnabled
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            return
        }
        // Any holder that is not the empty one is taken to be a SyntheticViewHolder, matching what
        // onCreateHolder builds, and position indexes items directly.
        val viewHolder = holder as SyntheticViewHolder
        val bean = items[position]

        Glide.with(context).load(bean.cover).into(viewHolder.cover)
        viewHolder.title.text = bean.destroyEquityCardName
        viewHolder.name.text = "发行方："+bean.issueName
        // The award is concatenated as it is, without PriceFormatter, so it appears in its own
        // string form.
        viewHolder.fee.text = "销毁奖励："+bean.award
        viewHolder.time.text = "创建时间："+bean.createTime
        viewHolder.no.text = "订单编号："+bean.destroyNo

        viewHolder.xhNo.text = "销毁NFR编号：NO."+bean.cardNo
        // Visibility is set on every bind, so a recycled row always shows the card-number line
        // whatever the layout default is.
        viewHolder.xhNo.visibility = View.VISIBLE

        // Every row gets this same fixed status text, whatever the bean holds.
        viewHolder.title1.text = "已完成"

        viewHolder.itemView.setOnClickListener { handleClick(it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            // The empty holder is given -1 in the image slot and no_data_record as its text.
            EmptyViewHolder(view, -1, R.string.no_data_record)
        } else {
            val view = mInflater.inflate(R.layout.item_synthetic, parent, false)
            SyntheticViewHolder(view)
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    private fun handleClick(view: View) {
    }


    /**
     * Item views are looked up once per inflated row, so each bind only assigns values.
     */
    inner class SyntheticViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val viewList: LinearLayout = view.findViewById(R.id.viewList)
        val cover: ImageView = view.findViewById(R.id.cover)
        val title: TextView = view.findViewById(R.id.title)
        val title1: TextView = view.findViewById(R.id.title1)
        val title2: TextView = view.findViewById(R.id.title2)
        val name: TextView = view.findViewById(R.id.name)
        val fee: TextView = view.findViewById(R.id.fee)
        val time: TextView = view.findViewById(R.id.time)
        val no: TextView = view.findViewById(R.id.no)
        val xhNo: TextView = view.findViewById(R.id.xhNo)
        val expand: TextView = view.findViewById(R.id.expand)

    }

}
