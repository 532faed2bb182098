/*
 * Lists the materials a casting needs, and for logged-in users adds the held amount and a text
 * field naming the selected card numbers. Selection lives in each bean's selectId and in the check
 * flags of its cardNoList; bindHolder fills or clears these according to checkMode, then builds
 * the field text from them. Tapping the field opens one shared bottom sheet of cards through
 * CastingCardNoAdapter. Picks there collect in a working list capped at amount and are copied into
 * selectId only on confirm, which also sets checkMode to 2.
 */
package app.casting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.ToastUtils
import holder.EmptyViewHolder
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import log.Logger
import app.popup.BottomSheetPopup
import app.prefs.UserPrefs
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingMaterialsBean
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

class CastingMaterialAdapter internal constructor(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isEnabled: Boolean
) : BaseListAdapter<CastingMaterialsBean>(context, layoutManager, false) {
    init {
        hasEmpty = isEnabled
    }

    /**
     * The popup is hosted in this activity's window decor view, and showPopup dereferences it with
     * !!, so it must be assigned before a row's field is tapped.
     */
    var activity: Activity? = null
    // 0为自动选中   1为全不选   2为已在弹窗中确认选择
    var checkMode = 0

    @SuppressLint("SetTextI18n")
    override fun bindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val holder = viewHolder as MaterialViewHolder
        val data: CastingMaterialsBean = getDatas()[position]
        if (mDatas.size == 1) {
            holder.lineView.visibility = View.GONE
        }
        // Whatever was set above, the divider ends up visible only on the first row.
        if (position == 0) {
            holder.lineView.visibility = View.VISIBLE
        } else {
            holder.lineView.visibility = View.GONE
        }
        Glide.with(mContext).load(data.cover).into(holder.icon)
        holder.title.text = data.equityCardName
        holder.number.text = "需要数量：" + data.amount

        if (UserPrefs.instance.isLoggedIn()) {
            holder.count.visibility = View.VISIBLE
            holder.spinner.visibility = View.VISIBLE
            holder.count.text = "持有数量：" + data.holdAmount
            //全选 set data
            if (checkMode == 0) {
                // Auto-selection happens only when enough cards are held; e.g. amount 2 with three
                // cards selects and checks the first two, while one card with amount 2 leaves the
                // selection as it was.
                if (data.cardNoList.size >= data.amount) {
                    if (data.selectId.isNullOrEmpty()) {
                        data.selectId = ArrayList()
                        for (i in 0 until data.amount) {
                            data.selectId.add(data.cardNoList.get(i).id)
                            data.cardNoList.get(i).check = true
                        }
                    } else {
                        //不为空检查
                        for (i in 0 until data.amount) {
                            // Tops up an existing selection from the first amount cards until it
                            // holds amount ids; e.g. amount 3, cards a, b, c and selectId [b]
                            // becomes [b, a, c]. Ids already present are not added again, and
                            // their check flags are not set here.
                            if (data.selectId.size != data.amount) {
                                if (!data.selectId.contains(data.cardNoList.get(i).id)) {
                                    //包含时不需处理
                                    data.selectId.add(data.cardNoList.get(i).id)
                                    data.cardNoList.get(i).check = true
                                }
                            }
                        }
                    }
                }
            } else if (checkMode == 1) {
                //全不选
                if (!data.selectId.isNullOrEmpty()) {
                    data.selectId.clear()
                }
                data.cardNoList.forEach {
                    it.check = false
                }

            }
            //初始化页面
            //contain data
            var spinString = ""
            // The text follows selectId order and joins the values of matching cards with commas,
            // e.g. selectId [b, a] with values B and A gives B,A; ids with no matching card add
            // nothing.
            if (data.selectId?.isNotEmpty() == true) {
                for (i in data.selectId) {
                    data.cardNoList.forEach {
                        if (i == it.id) {
                            if (spinString.isEmpty()) {
                                spinString = it.value
                            } else {
                                spinString += "," + it.value
                            }
                        }
                    }
                }
                holder.spinner.text = spinString
            } else {
                holder.spinner.text = ""
            }
            holder.spinner.setOnClickListener { view: View ->
                showPopup(data.cardNoList, data)
            }
        } else {
            holder.count.visibility = View.GONE
            holder.spinner.visibility = View.GONE
        }
    }

    private var selectPopup: BottomSheetPopup? = null

    fun showPopup(datas: List<CastingSelectBean>, data: CastingMaterialsBean) {
        if (selectPopup == null) {
            selectPopup = BottomSheetPopup(
                mContext,
                R.layout.pop_selector_casting_card_no
            )
        }
        selectPopup!!.getConfirmButton().setBackgroundResource(R.drawable.sp_r4_2720de_6f00fc_30)
        // Working copy of the picks: selectId changes only on confirm, so closing the sheet any
        // other way leaves it as it was, though the cards' check flags stay as tapped.
        val checkData = ArrayList<String>()
        if (data.selectId.isNullOrEmpty()) { //数据为空
            datas.forEach { it.check = false }

        } else {
            checkData.addAll(data.selectId)
            // Check flags are rebuilt from selectId, so the sheet opens showing the committed
            // selection.
            datas.forEach { it.check = false }
            data.selectId?.forEach { dataId ->
                datas.forEach {
                    if (dataId == it.id) {
                        it.check = true
                    }
                }
            }
        }
        selectPopup?.getRecyclerView()?.adapter = mContext.run {
            CastingCardNoAdapter(
                this,
                datas, R.layout.item_casting_card_no
            ).apply {
                onItemClickListener = ItemClickListener { t, position, index ->
                    if (data.amount == 1) { //数量为1，单选
                        for (cardNo in this.datas) {
                            cardNo.check = false
                        }
                        checkData.clear()
                        checkData.add(t!!.id)
                    } else {
                        // A checked card is removed before the limit test so it can be unchecked
                        // when the list is full; e.g. amount 2 with picks [a, b]: tapping c shows
                        // the toast and returns unchanged, while tapping a drops it and the flip
                        // unchecks it.
                        if (t!!.check) checkData.remove(t.id)
                        if (checkData.size == data.amount) {
                            ToastUtils.show("超出" + data.equityCardName + "需要的数量：" + data.amount)
                            return@ItemClickListener
                        }
                        if (!t.check) checkData.add(t.id)
                    }
                    t.check = !t.check
                    notifyDataSetChanged()
                    Logger.debug(checkData.size.toString())
                    if (checkData.size > 0) {
                        selectPopup!!.getConfirmButton().setBackgroundResource(me.share.R.drawable.sp_r4_2720de_6f00fc)
                    } else {
                        selectPopup!!.getConfirmButton().setBackgroundResource(R.drawable.sp_r4_2720de_6f00fc_30)
                    }
                }
            }
        }
        // Replaced on every call so it commits this row's picks; with none picked, the tap does
        // nothing and the sheet stays open.
        selectPopup!!.getConfirmButton().setOnClickListener { view -> //数量大于 0时处理
            if (checkData.size > 0) {
                if (data.selectId.isNullOrEmpty()) {
                    data.selectId = ArrayList()
                }
                data.selectId.clear()
                data.selectId.addAll(checkData)
                notifyDataSetChanged()
                selectPopup!!.dismiss()
                checkMode = 2
            }
        }
        if (!selectPopup!!.isShowing()) {
            selectPopup!!.show(activity!!.window.decorView as ViewGroup)
        }
    }


    /**
     * The empty placeholder type gets an EmptyViewHolder with the no-data text; every other type
     * uses the material row layout.
     */
    override fun createHolder(parent: ViewGroup, mViewType: Int): RecyclerView.ViewHolder {
        if (mViewType == emptyViewType) {
            val view: View = mInflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, -1, R.string.no_data)
        }
        val view: View = mInflater.inflate(R.layout.item_cast_hecheng, parent, false)
        return MaterialViewHolder(view)
    }

    inner class MaterialViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val icon: ImageView
        val title: TextView
        val number: TextView
        val count: TextView
        val spinner: TextView
        val lineView: View

        init {
            icon = itemView.findViewById(com.lanlazo.shenye.R.id.icon) as ImageView
            title = itemView.findViewById(com.lanlazo.shenye.R.id.title)
            number = itemView.findViewById(R.id.number)
            count = itemView.findViewById(R.id.count)
            spinner = itemView.findViewById(R.id.spinner)
            lineView = itemView.findViewById(R.id.viewLine)
        }
    }

}
