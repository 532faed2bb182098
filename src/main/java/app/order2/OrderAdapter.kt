/*
 * A RecyclerView adapter that turns a list of order records into order cards and sends taps on
 * each card's action button to a listener as numeric codes. onCreateItemHolder inflates either an
 * empty-state row or an order row. onBindItemHolder fills the order row in layers: first the
 * shared fields, then a block per orderType that replaces the icon, type label, shop line and
 * price, then a block per status that sets the status label and the action button. A tap on the
 * row opens the details screen. A tap on the button goes through dispatchOrderAction, which reads
 * the same status and orderType fields again to pick the code. Rows are recycled, so any view
 * property a branch leaves alone keeps the value from an earlier binding.
 */
package app.order2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import com.lanlazo.shenye.utils.http.bean.OrderNewBean
import app.format.BoxUtils
import app.format.PriceFormatter
import app.listener.ItemClickListener
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * The caller sets listener and activity after construction. The constant false and the layout
 * manager are handed straight to BaseListAdapter.
 */
class OrderAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, val enabled: Boolean) : BaseListAdapter<OrderNewBean>(context, layoutManager, false) {

    /**
     * Receives the action-button codes from dispatchOrderAction. While it is null, every call goes
     * through a safe call, so button taps do nothing.
     */
    var listener: ItemClickListener<OrderNewBean>? = null
    var activity: Activity? = null

    @SuppressLint("SetTextI18n")
    override fun onBindItemHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // Empty-state rows get their image and message when they are created in
        // onCreateItemHolder, so there is nothing to bind here.
        if (holder1 is EmptyViewHolder) {
            return
        }

        // The cast holds because onCreateItemHolder only ever creates EmptyViewHolder or
        // OrderViewHolder.
        val holder = holder1 as OrderViewHolder
        val bean = items[position] as OrderNewBean

        // The bottom divider is hidden only on the last item. With 3 items, positions 0 and 1 show
        // it and position 2 hides it. Both cases are set because a recycled holder keeps its old
        // visibility.
        if (position != items.size -1){
            holder.bottomView.visibility = View.VISIBLE
        }else{
            holder.bottomView.visibility = View.GONE
        }

        // 图片
        Glide.with(context).load(bean.img).into(holder1.coverView)

        // 名称
        holder.titleView.text = bean.name

        // 金额
        holder.prizeView.text = "¥" + PriceFormatter.format(bean.orderMoney)
        // The shop icon is hidden by default. Only orderType 1 and 6 show it again further down.
        holder.shopIconView.visibility = View.GONE

        // 数量
        holder.countView.text = "共" + bean.num + "件"

        // 提示
        var hint = ""

//        抵扣所用资产的名称
        var curr = ""
        // The discount hint is built only when an asset type is present. Codes 1 to 5 choose the
        // asset name. Any other non-empty code still builds the hint, but with no asset name.
        if (bean.platformAssetType.isNotEmpty()){
            if (bean.platformAssetType == "1") {
//                资产类型: 1.通证  2.积分  3.券  4.CoCo  5.椰分
                curr = "通证"
            }
            if (bean.platformAssetType == "2") {
                curr = "积分"
            }
            if (bean.platformAssetType == "3") {
                curr = "券"
            }
            if (bean.platformAssetType == "4") {
                curr = "CoCo"
            }

            if (bean.platformAssetType == "5") {
                curr = "椰分"
            }
            // For example, asset type "2" with useAmount 100 and discountMoney 1 gives "(本单使用",
            // the formatted 100, "积分抵扣¥", the formatted 1, and ")".
            hint = "(本单使用" + PriceFormatter.format(bean.useAmount.toDouble()) + curr + "抵扣¥" + PriceFormatter.format(bean.discountMoney.toDouble()) + ")"
        }

        // The time goes into the hint only for orderType 1 and 8 (order time) and 6 and 7
        // (transfer time). Other types show their order time in the shop line instead.
        var createTime = ""

        // 时间
        if (bean.orderType == "1" || bean.orderType == "8"){
            // The line break goes in only when a discount hint already exists, so the time starts
            // on its own line. Without a hint, the time is the first line.
            if (hint.isNotEmpty()) {
                hint += "\n"
            }
            createTime = "下单时间：" + bean.createTime

        }
        if (bean.orderType == "6" || bean.orderType == "7"){
            createTime = "转赠时间：" + bean.createTime
        }



        // The hint and the time are joined into one styled text. When both are empty, the hint
        // view is cleared.
        holder.hintView.text = SpanUtils().append(hint).append(createTime).setForegroundColor(ResUtils.getColor(me.share.R.color.textDefault666)).create()

        // Each orderType sets the type icon and label, and may replace the shop line, cover,
        // title, count or price set above. An orderType not listed here changes none of them.
        when (bean.orderType) {
            "1" -> {
                // NFR
                // 店铺
                Glide.with(context).load(bean.issuerLogo).into(holder.shopIconView)
                // 显示店铺
                holder.shopIconView.visibility = View.VISIBLE
                // For NFR orders the shop line shows the issuer name, not the order time.
                holder.shopNameView.text = bean.issuerName

                // functionType chooses the NFR icon and label. Any other value leaves both as they
                // were.
                when (bean.functionType) {
                    "1" -> {
                        // 权益NFR
                        holder1.iconView.setImageResource(R.mipmap.ic_order_new_qynfr)
                        holder.typeNameView.text = "权益NFR"
                    }
                    "2" -> {
                        // 勋章NFR
                        holder1.iconView.setImageResource(R.mipmap.ic_order_new_xznfr)
                        holder.typeNameView.text = "勋章NFR"
                    }
                    "3" -> {
                        // 糖果NFR
                        holder1.iconView.setImageResource(R.mipmap.ic_order_new_tgnfr)
                        holder.typeNameView.text = "糖果NFR"
                    }
                }
            }
            "2" -> {
                // 盲盒
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_symh)
                holder.typeNameView.text = "神椰盲盒"
                // Blind-box orders use the shop line for the order time.
                holder.shopNameView.text = "下单时间：" + bean.createTime

                // boxType 3 and 5 share one cover image, and every other value uses the other. The
                // new load replaces the product image started above on the same view.
                if (bean.boxType == "3" || bean.boxType == "5"){
                    // 存积分盲盒
                    Glide.with(context).load(R.mipmap.ic_order_new_box_cjf).into(holder.coverView)
                }else{
                    // 快捷付盲盒
                    Glide.with(context).load(R.mipmap.ic_order_new_box_kjf).into(holder.coverView)
                }
            }
            "3" -> {
                // 积分集市
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_syjs)
                holder.typeNameView.text = "积分集市"
                // Points-market orders show the order time in the shop line.
                holder.shopNameView.text = "下单时间：" + bean.createTime

                // payType chooses the price format. 1 is cash only. 2 is points plus the currency
                // name that BoxUtils gives for priceType. 3 is both joined with "+". For example,
                // cash 10 and price 200 give "¥", the formatted 10, "+", the formatted 200, and
                // the name. Any other payType keeps the orderMoney price set earlier.
                when(bean.payType){
                    "1" -> {
                        // 现金
                        holder.prizeView.text = "¥" + PriceFormatter.format(bean.cash)
                    }
                    "2" -> {
                        // 积分
                        holder.prizeView.text = PriceFormatter.format(bean.price) + " " +  BoxUtils.instance.getCurrencyName(bean.priceType)
                    }
                    "3" -> {
                        // 混合支付
                        holder.prizeView.text = "¥" + PriceFormatter.format(bean.cash) +  "+" +  PriceFormatter.format(bean.price) + BoxUtils.instance.getCurrencyName(bean.priceType)
                    }
                }
            }
            "4" -> {
                // 数字宝箱
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_szbx)
                holder.typeNameView.text = "数字宝箱"
                // Treasure-box orders show the order time in the shop line.
                holder.shopNameView.text = "下单时间：" + bean.createTime
            }
            "5" -> {
                // 第三方充值
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_cz)
                holder.typeNameView.text = "第三方充值"
                // Third-party recharge orders show the order time in the shop line.
                holder.shopNameView.text = "下单时间：" + bean.createTime
            }
            "6" -> {
                // NFR转赠
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_zz)
                holder.typeNameView.text = "NFR转赠"

                // 店铺
                Glide.with(context).load(bean.issuerLogo).into(holder.shopIconView)
                // 显示店铺
                holder.shopIconView.visibility = View.VISIBLE
                // NFR transfers show the issuer in the shop line, the same as NFR orders.
                holder.shopNameView.text = bean.issuerName

                // The transfer fee replaces the price. Fee types 1 and 3 show the amount plus a
                // currency name, and type 2 shows it as cash with ¥. Any other fee type keeps the
                // orderMoney price.
                when(bean.transferFeeType){
                    "1" , "3" ->{
                        holder.prizeView.text = PriceFormatter.format(bean.transferFee.toDouble()) + " " + BoxUtils.instance.getCurrencyName(bean.transferFeeType)
                    }
                    "2" ->{
                        holder.prizeView.text = "¥" + PriceFormatter.format(bean.transferFee.toDouble())
                    }
                }
            }
            "7" -> {
                // 积分转赠
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_jfzz)
                holder.typeNameView.text = "积分转赠"
                // A points transfer always counts as one item and shows no price. The title
                // becomes the amount transferred.
                holder.countView.text = "共1件"
                holder.prizeView.text = ""


                // donationType 1 means CoCo, and every other value is treated as 椰分, for both the
                // cover image and the title suffix.
                if (bean.donationType == "1"){
                    Glide.with(context).load(R.mipmap.ic_order_new_jfzz_coco).into(holder.coverView)
                    holder.titleView.text = PriceFormatter.format(bean.donationAmount) + " CoCo"
                }else{
                    Glide.with(context).load(R.mipmap.ic_order_new_jfzz_yf).into(holder.coverView)
                    holder.titleView.text = PriceFormatter.format(bean.donationAmount) + " 椰分"
                }


                // Unlike orderType 6, the fee goes into the shop line here, because the price view
                // was just cleared.
                when(bean.transferFeeType){
                    "1" , "3" ->{
                        holder.shopNameView.text = "手续费：" +PriceFormatter.format(bean.transferFee.toDouble()) + " " + BoxUtils.instance.getCurrencyName(bean.transferFeeType)
                    }
                    "2" ->{
                        holder.shopNameView.text = "手续费：¥" + PriceFormatter.format(bean.transferFee.toDouble())
                    }
                }


            }
            "8" -> {
                // 打卡活动
                holder1.iconView.setImageResource(R.mipmap.ic_order_new_dkhd)
                // The shop line is cleared because the punch activity's time is already in the
                // hint.
                holder.shopNameView.text = ""
                holder.typeNameView.text = "打卡活动"
            }
        }

        // The button starts out visible on every binding. The status checks below may hide it or
        // change its label. Only one status block can match, because status is a single value.
        holder.submitView.visibility = View.VISIBLE
        // An empty status hides the button and clears the status label.
        if (bean.status == "") {
            holder.submitView.visibility = View.GONE
            holder.statusView.text = ""
        }
        // Pending payment shows a pay button styled as the primary action.
        if (bean.status == "1") {
            holder.statusView.text = "待付款"
            holder.statusView.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))

            // 去支付
            holder.submitView.text = "去支付"
            holder.submitView.setTextColor(ResUtils.getColor(R.color.white))
            holder.submitView.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)

            // 第三方充值不显示去支付
            if (bean.orderType == "5") {
                // Third-party recharge has no pay action, and dispatchOrderAction sends no code
                // for status 1 with orderType 5.
                holder.submitView.visibility = View.GONE
            }

        }
        // For "to be used", the button is hidden except on treasure boxes, which get a
        // box-benefits button instead.
        if (bean.status == "2") {
            // 待使用
            holder.statusView.text = "待使用"
            holder.statusView.setTextColor(ResUtils.getColor(R.color.color_4738FA))
            holder.submitView.visibility = View.GONE

            if (bean.orderType == "4") {
                holder.submitView.visibility = View.VISIBLE
                // 待使用的话数字宝箱显示宝箱权益按钮
                holder.submitView.text = "宝箱权益"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }
        }
        // For completed orders, the checks below run in order and each later match overwrites the
        // label. Example: orderType 1 with functionType 3 and card status 1 gets "再来一单", then
        // "我的权益卡", and ends with "快速打卡". Types 3, 4 and 5 keep "再来一单".
        if (bean.status == "3") {
            // 完成
            holder.statusView.text = "已完成"
            holder.statusView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
            // Transfers (orderType 6) skip "再来一单" and are labelled by the transfer-record check
            // below.
            if (bean.orderType != "6") {
                holder.submitView.text = "再来一单"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }
            if (bean.orderType == "1"){
                holder.submitView.text = "我的权益卡"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }
            if (bean.orderType == "2"){
                holder.submitView.text = "我的盲盒"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }
            // A donated NFR replaces "我的权益卡" with a greyed "已转赠".
            if (bean.orderType == "1" && bean.donationStatus == "2") {
                holder.submitView.text = "已转赠"
                holder.submitView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
                holder.submitView.setBackgroundResource(me.share.R.drawable.sp_r100_stroke_dedede)
            }
            if (bean.orderType == "6" || bean.orderType == "7") {
                holder.submitView.text = "转赠记录"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }

            // For functionType 3, the card-use status has the last word, overriding even the
            // donation label set above.
            if (bean.orderType == "1" && bean.functionType == "3") {
                if (bean.customerCardUseStatus == "1"){
                    holder.submitView.text = "快速打卡"
                    holder.submitView.setTextColor(ResUtils.getColor(R.color.white))
                    holder.submitView.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)
                }
                if (bean.customerCardUseStatus == "2"){
                    holder.submitView.text = "我的权益卡"
                    holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                    holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
                }
                if (bean.customerCardUseStatus == "3"){
                    holder.submitView.text = "已转赠"
                    holder.submitView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))
                    holder.submitView.setBackgroundResource(me.share.R.drawable.sp_r100_stroke_dedede)
                }
            }

            // Punch orders start with "再来一单". Button status 1 or 2 replaces it with a primary
            // "立即打卡" or a secondary "打卡详情".
            if (bean.orderType == "8") {
                if (bean.punchActivityButtonStatus == "1") {
                    holder.submitView.text = "立即打卡"
                    holder.submitView.setTextColor(ResUtils.getColor(R.color.white))
                    holder.submitView.setBackgroundResource(R.drawable.sp_r100_2720de_6f00fc)
                }

                if (bean.punchActivityButtonStatus == "2") {
                    holder.submitView.text = "打卡详情"
                    holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                    holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
                }
            }
        }
        if (bean.status == "4") {
            holder.statusView.text = "已取消"
            holder.statusView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault666))
            // Every cancelled type except transfers gets a "再来一单" label. Transfers keep whatever
            // text the button already had.
            if (bean.orderType != "6") {
                // 再来一单
                holder.submitView.text = "再来一单"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)
            }
        }
        // For refunded orders the button is hidden except on treasure boxes. For those, a refund
        // still in progress (refundStatus 1) changes the status label to "退款中".
        if (bean.status == "5") {
            holder.statusView.text = "已退款"
            holder.statusView.setTextColor(ResUtils.getColor(me.share.R.color.textDefault222))

            holder.submitView.visibility = View.GONE
            if (bean.orderType == "4") {
                holder.submitView.visibility = View.VISIBLE
                holder.submitView.text = "再来一单"
                holder.submitView.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                holder.submitView.setBackgroundResource(R.drawable.sp_r100_1053ff_stroke)


                if (bean.refundStatus == "1"){
                    holder.statusView.text = "退款中"
                }
            }
        }

        // A tap anywhere on the row opens details, whatever the status.
        holder1.itemView.setOnClickListener {
            openOrderDetails(bean, it)
        }

        // The position is captured when the row is bound, and the listener receives it unchanged.
        holder.submitView.setOnClickListener {
            dispatchOrderAction(bean, this, position, it)
        }
    }

    /**
     * emptyViewType comes from BaseListAdapter. It selects the empty layout, which gets an
     * order-specific image and message. Every other view type gets an order card.
     */
    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty_xiao_100, parent, false)
            viewHolder = EmptyViewHolder(
                view, R.drawable.ic_bg_empty_order, R.string.no_data_order
            )
        } else {
            val view = inflater.inflate(R.layout.item_order_new, parent, false)
            viewHolder = OrderViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Looks up each card view once per inflated row, so that binding only sets values.
     */
    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val bottomView : View = view.findViewById(R.id.viewBottom)
        val iconView : ImageView = view.findViewById(com.lanlazo.shenye.R.id.icon)
        val coverView : ImageView = view.findViewById(R.id.cover)
        val shopIconView : ImageView = view.findViewById(R.id.shopIcon)
        val typeNameView : TextView = view.findViewById(R.id.typeName)
        val statusView : TextView = view.findViewById(R.id.status)
        val titleView : TextView = view.findViewById(com.lanlazo.shenye.R.id.title)
        val shopNameView : TextView = view.findViewById(R.id.shopName)
        val prizeView : TextView = view.findViewById(R.id.prize)
        val countView : TextView = view.findViewById(R.id.count)
        val hintView : TextView = view.findViewById(R.id.hint)
        val submitView : TextView = view.findViewById(R.id.submit)
    }

    /**
     * Turns the status and orderType that chose the button label into the code sent to
     * listener.onItemClick. Some codes are shared across labels. For example, "立即打卡" and "打卡详情"
     * both send 83, and "快速打卡" and "我的权益卡" both send 31. So the listener has to read the order to
     * tell them apart. Combinations with no branch send nothing.
     */
    private fun dispatchOrderAction(
        bean: OrderNewBean?,
        adapter: OrderAdapter,
        position: Int,
        view: View
    ) {
        // A null order sends nothing.
        bean?.let { order ->
            if (order.status == "1") {
//                待付款
                if (order.orderType == "1") {
//                    NFR 重新支付
                    adapter.listener?.onItemClick(order, position, 11)
                }
                if (order.orderType == "3") {
//                    积分集市  重新支付
                    adapter.listener?.onItemClick(order, position, 13)
                }
                if (order.orderType == "4") {
//                    宝箱  重新支付
                    adapter.listener?.onItemClick(order, position, 14)
                }
                if (order.orderType == "8") {
//                    打卡  重新支付
                    adapter.listener?.onItemClick(order, position, 18)
                }
            }

            // Only treasure boxes act in "to be used", with code 24, which matches the single
            // button shown for that status.
            if (order.status == "2") {
                if (order.orderType == "4") {
//                    宝箱  宝箱权益
                    adapter.listener?.onItemClick(order, position, 24)
                }
            }

            if (order.status == "3") {
//                已完成
                if (order.orderType == "1" && order.functionType == "3") {
                    if (order.customerCardUseStatus == "1"){
                        // 打卡 立即去打卡
                        adapter.listener?.onItemClick(order, position, 31)
                    }
                    if (order.customerCardUseStatus == "2"){
                        // 我的权益卡
                        adapter.listener?.onItemClick(order, position, 31)
                    }
                    if (order.customerCardUseStatus == "3"){
                        // 已转赠
                        adapter.listener?.onItemClick(order, position, 312)

                    }
                } else if (order.orderType == "1" && order.donationStatus == "2" || order.orderType == "6" || order.orderType == "7") {
                    // 已转赠
                    adapter.listener?.onItemClick(order, position, 312)
                } else if (order.orderType == "1") {
                    // NFR  详情
                    adapter.listener?.onItemClick(order, position, 31)
                }
                // These checks stand apart from the chain above. That does not matter, because
                // orderType 1 cannot also match them.
                if (order.orderType == "2") {
//                    盲盒  详情
                    adapter.listener?.onItemClick(order, position, 32)
                }
                if (order.orderType == "3") {
//                    积分集市  去支付
                    adapter.listener?.onItemClick(order, position, 43)
                }
                if (order.orderType == "4") {
//                    宝箱  去支付
                    adapter.listener?.onItemClick(order, position, 44)
                }
                if (order.orderType == "5") {
//                    第三方充值  再来一单
                    adapter.listener?.onItemClick(order, position, 45)
                }

                // Both button states send 83, so the listener tells them apart by
                // punchActivityButtonStatus.
                if (order.orderType == "8") {
//                    打卡活动
                    if (order.punchActivityButtonStatus == "1") {
                        // 立即打卡
                        adapter.listener?.onItemClick(order, position, 83)
                    }else{
                        // 打卡详情
                        adapter.listener?.onItemClick(order, position, 83)
                    }
                }
            }
            // For cancelled NFRs, functionType 3 sends 413 and the others send 41. Types 2, 6 and
            // 7 send nothing, even when their button shows "再来一单".
            if (order.status == "4") {
//                已取消
                if (order.orderType == "1") {
//                    NFR  再来一单
                    if (order.functionType == "3"){
                        adapter.listener?.onItemClick(order, position, 413)
                    }else{
                        adapter.listener?.onItemClick(order, position, 41)
                    }

                }
                if (order.orderType == "3") {
//                    积分集市  重新支付
                    adapter.listener?.onItemClick(order, position, 43)
                }
                if (order.orderType == "4") {
//                    宝箱  再来一单
                    adapter.listener?.onItemClick(order, position, 44)
                }
                if (order.orderType == "5") {
//                    第三方充值  再来一单
                    adapter.listener?.onItemClick(order, position, 45)
                }
                if (order.orderType == "8") {
//                    打卡  再来一单
                    adapter.listener?.onItemClick(order, position, 84)
                }


            }
            // Only refunded treasure boxes have an action, the same case in which the button is
            // shown.
            if (order.status == "5") {
//              已退款
                if (order.orderType == "4") {
//                    宝箱  再来一单
                    adapter.listener?.onItemClick(order, position, 44)
                }
            }
        }
    }

    /**
     * Starts the details screen from only the order id and orderType. The rest of the order is not
     * passed on.
     */
    private fun openOrderDetails(bean: OrderNewBean, view: View) {
        OrderDetailsActivity2.start(bean.id, bean.orderType)
    }
}
