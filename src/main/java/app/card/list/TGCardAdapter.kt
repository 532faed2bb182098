/*
 * Shows a list of cards in a RecyclerView, each with a cover image, a usable count and an action
 * label whose text and arrow depend on the card's type and on whether it currently holds a QR
 * code. onBindHolder derives each row's state from its bean, and the click handlers in the
 * companion read that state back from the label text to decide what to report. Clicks go to one
 * ItemClickListener with an action code: 2 for type "1" cards and plain row taps, 0 when the label
 * reads "快速打卡", and 1 after a shown code is cleared. Clearing sets qrCode to "" on the beans, so
 * the beans in data carry the expanded state between binds.
 */
package app.card.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import qrcode.QrCodeUtils
import app.adapter2.BaseListAdapter
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.TGCardBean

class TGCardAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, hs: Boolean) :
    BaseListAdapter<TGCardBean>(context, layoutManager, false) {
    fun setListener(listener: ItemClickListener<TGCardBean>?) {
        this.listener = listener
    }

    var activity: Activity? = null

    init {
        this.hasEmpty = hs
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row needs no binding, because its image and text are given when the holder is
        // created.
        if (holder is EmptyViewHolder) {
            return
        }
        val cardHolder = holder as TGCardHolder
        val bean = data[position]
        // The view in cover receives the blurred image, while coverBlur, looked up from id cover1,
        // receives the unblurred one.
        Glide.with(context).load(bean.cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(cardHolder.cover)
        Glide.with(context).load(bean.cover).into(cardHolder.coverBlur)
        // usableNum is appended straight after the label with no separator.
        cardHolder.number.text = "可用数量" + bean.usableNum
        cardHolder.cardName.text = bean.cardName
        // Three states: type "1" cards show the label with the accent arrow and hide the code
        // views; other cards show the punchCode button when qrCode is null or empty, or show the
        // equity name and a QR bitmap when qrCode is set.
        if (bean.type == "1") {
            cardHolder.punchCode.visibility = View.GONE
            cardHolder.punch.text = "激活使用"
            cardHolder.punch.setTextColor(ResUtils.getColor(R.color.color_4738FA))
            cardHolder.punch.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_right_5_9_4738fa,
                0
            )
            cardHolder.equityCode.visibility = View.GONE
            cardHolder.qrCode.visibility = View.GONE
        } else {
            // The text color is set before the inner branch because both non-"1" states share it.
            cardHolder.punch.setTextColor(ResUtils.getColor(me.share.R.color.textDefault333))
            if (bean.qrCode.isNullOrEmpty()) {
                cardHolder.punchCode.visibility = View.VISIBLE
                cardHolder.punch.text = "快速打卡"
                cardHolder.punch.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_home_game_top_down_333,
                    0
                )
                cardHolder.equityCode.visibility = View.GONE
                cardHolder.qrCode.visibility = View.GONE
            } else {
                cardHolder.punchCode.visibility = View.GONE
                cardHolder.punch.text = "收起"
                cardHolder.punch.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_home_game_top_up_333,
                    0
                )
                cardHolder.equityCode.visibility = View.VISIBLE
                cardHolder.qrCode.visibility = View.VISIBLE
                cardHolder.equityCode.text = bean.equityName.toString()
                // The bitmap is generated again on every bind of this row for as long as qrCode
                // stays set.
                cardHolder.qrCode.setImageBitmap(QrCodeUtils.createBitmap(bean.qrCode))
            }
        }
        // Handlers are attached again on each bind and capture this holder, so they read the label
        // text set by the most recent bind.
        cardHolder.punchCode.setOnClickListener { v -> onPunchClick(bean, this, position, cardHolder, v) }
        cardHolder.punch.setOnClickListener { v -> onCodeClick(bean, this, position, cardHolder, v) }
        cardHolder.itemView.setOnClickListener { v -> onItemClick(this, bean, position, v) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == emptyViewType) {
            val root = inflater.inflate(R.layout.item_empty_xiao_100, parent, false)
            return EmptyViewHolder(root, R.drawable.ic_bg_empty_equity, R.string.no_data_equity)
        }
        val root = inflater.inflate(R.layout.item_paradise_shop_4_equity, parent, false)
        return TGCardHolder(root)
    }

    /**
     * Fields are assigned in init from the row layout; coverBlur is the one looked up from id
     * cover1.
     */
    inner class TGCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView
        val coverBlur: ImageView
        val number: TextView
        val cardName: TextView
        val punch: TextView
        val punchCode: View
        val equityCode: TextView
        val qrCode: ImageView


        init {
            cover = view.findViewById(R.id.cover)
            coverBlur = view.findViewById(R.id.cover1)
            number = view.findViewById(R.id.number)
            cardName = view.findViewById(R.id.cardName)
            punch = view.findViewById(R.id.punch)
            punchCode = view.findViewById(R.id.punchCode)
            equityCode = view.findViewById(R.id.tvEquityCode)
            qrCode = view.findViewById(R.id.qrCode)
        }
    }

    private var listener: ItemClickListener<TGCardBean>? = null

    companion object {
        /**
         * For a type "1" card this only forwards action 2. Otherwise the label text decides: when
         * it reads "快速打卡", qrCode is cleared on every bean in data and action 0 is reported, with
         * no redraw here. For any other label only this card's code is cleared, the whole list is
         * redrawn with notifyDataSetChanged so the card collapses, and action 1 is reported.
         */
        private fun onPunchClick(
            bean: TGCardBean,
            adapter: TGCardAdapter,
            position: Int,
            holder: TGCardHolder,
            v: View
        ) {
            if (bean.type == "1") {
                adapter.listener?.onItemClick(bean, position, 2)
            } else {
                if (holder.punch.text.toString() == "快速打卡") {
                    // The loop variable shadows the parameter only inside the loop, so the
                    // listener call after it still receives the clicked card.
                    for (bean in adapter.data) {
                        bean.qrCode = ""
                    }
                    adapter.listener?.onItemClick(bean, position, 0)
                } else {
                    bean.qrCode = ""
                    adapter.notifyDataSetChanged()
                    adapter.listener?.onItemClick(bean, position, 1)
                }
            }
        }

        /**
         * Same body as onPunchClick but wired to the label itself, so the label and the punchCode
         * button behave alike.
         */
        private fun onCodeClick(
            bean: TGCardBean,
            adapter: TGCardAdapter,
            position: Int,
            holder: TGCardHolder,
            v: View
        ) {
            if (bean.type == "1") {
                adapter.listener?.onItemClick(bean, position, 2)
            } else {
                if (holder.punch.text.toString() == "快速打卡") {
                    for (bean in adapter.data) {
                        bean.qrCode = ""
                    }
                    adapter.listener?.onItemClick(bean, position, 0)
                } else {
                    bean.qrCode = ""
                    adapter.notifyDataSetChanged()
                    adapter.listener?.onItemClick(bean, position, 1)
                }
            }
        }

        /**
         * A tap anywhere else on the row reports action 2 for every card, whatever its type or
         * code state.
         */
        private fun onItemClick(
            adapter: TGCardAdapter,
            bean: TGCardBean,
            position: Int,
            v: View
        ) {
            adapter.listener?.onItemClick(bean, position, 2)
        }
    }
}
