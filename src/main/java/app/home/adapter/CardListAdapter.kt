/*
 * Binds a RecyclerView list of CardBean items into one item layout that holds two alternative
 * panels: an asset-package panel for functionType "4" and a card panel for every other type. The
 * card panel is split again between functionType "3" and the remaining types.
 * onCreateItemViewHolder inflates either the shared empty-state holder or a CardViewHolder.
 * onBindItemViewHolder fills that holder from items[position], taking label text, colours,
 * drawables and button state from string status codes. Because holders are recycled, each bind
 * first hides or resets the views it may show later, and a tap on a row is routed by
 * startCardDetails to one of four detail screens keyed by functionType.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder
import app.format.BoxUtils
import app.format.format_amount
import app.format.format_price
import app.transform.BlurTransformation
import date.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.asset_package.AssetPackageDetailsActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EquityCardTagBean
import java.text.SimpleDateFormat

/**
 * Specialises BaseListAdapter for CardBean rows; items, context, inflater and emptyViewType used
 * below are inherited from that base class.
 */
class CardListAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    showEmpty: Boolean
) :
    BaseListAdapter<CardBean>(context, layoutManager, false) {

    /**
     * Holds whatever activity was last given to bindActivity, and is null until then.
     */
    var activity: Activity? = null

    private fun startCardTGNFRDetails(bean: CardBean, view: View) {
        CardTGNFRDetailsActivity.start(bean.id, bean.shopId)
    }

    private fun startAssetPackageDetailsActivity(bean: CardBean, view: View) {
        AssetPackageDetailsActivity.start(bean.id, bean.shopId)
    }

    /**
     * Picks the detail screen from functionType: "4" opens the asset package screen, "3" the TG
     * NFR screen, "1" CardDetailsActivity, and any other value, including "2", an empty code or an
     * unexpected one, opens CardNFRDetailsActivity. Only the "4" and "3" screens also receive
     * shopId.
     */
    private fun startCardDetails(bean: CardBean, view: View) {
        if (bean.functionType == "4") {
            startAssetPackageDetailsActivity(bean, view)
        } else if (bean.functionType == "3") {
            startCardTGNFRDetails(bean, view)
        } else if (bean.functionType == "1") {
            CardDetailsActivity.start(bean.id)
        } else {
            CardNFRDetailsActivity.start(bean.id)
        }
    }

    /**
     * The base constructor always receives false for showEmpty; the caller's value is assigned
     * here, after the base class has been constructed.
     */
    init {
        this.showEmpty = showEmpty
    }

    fun bindActivity(activity: Activity?) { this.activity = activity }

    /**
     * Adapts a plain lambda to the base class's ItemActionListener so callers can write
     * setOnLoadMoreListener { ... }. Inside the object, the call onLoadMore() resolves to the
     * lambda parameter, because Kotlin prefers a local name over the object's own member of the
     * same name.
     */
    fun setOnLoadMoreListener(onLoadMore: () -> Unit) = setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
        override fun onLoadMore() = onLoadMore()
    })

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty-state rows need no binding; their text and layout are fixed when
        // onCreateItemViewHolder builds them.
        if (holder is EmptyViewHolder) {
        } else {
            // Every non-empty row is treated as a CardViewHolder, matching the else branch of
            // onCreateItemViewHolder; a holder of any other type would throw ClassCastException
            // here.
            holder as CardViewHolder
            val bean = items[position]

            // Reset before branching: only the card branch for types other than "3" shows the tag
            // row again, so a recycled view that last showed tags hides them for asset packages
            // and functionType "3" cards.
            holder.tagLayout.visibility = View.GONE
            // functionType "4" shows the asset-package panel and hides the card panel; every other
            // type does the reverse in the else branch.
            if (bean.functionType=="4"){
                //资产包
                holder.constraintCard.visibility = View.GONE
                holder.constraint2.visibility = View.VISIBLE
                // The same packageImg is loaded twice: blurred into cover2Image as a backdrop, and
                // unmodified into cover22Image in front of it.
                Glide.with(context)
                    .load(bean.packageImg).apply(RequestOptions.bitmapTransform(
                        BlurTransformation(
                            20,
                            3
                        )
                    )).into(holder.cover2Image)

                Glide.with(context)
                    .load(bean.packageImg).into(holder.cover22Image)
                // Falls back to the generic name when packageName is empty.
                holder.cardName2.text = if (bean.packageName.isNotEmpty()) bean.packageName else bean.name
                // The currency sign gets font size 16 with the dp flag set and is bolded; the
                // formatted price is appended and bolded as its own span.
                holder.price2.text =  SpanUtils().append("¥")
                    .setFontSize(16, true).setBold()
                    .append(bean.price.format_price())
                    .setBold().create()
                // packageStatus "2", "3" and "4" each set both the button text and its background
                // drawable; the checks are independent string comparisons, so at most one matches.
                if (bean.packageStatus=="2"){
                    holder.thirdButton.text = "未开始"
                    holder.thirdButton.setBackgroundResource(R.drawable.sp_r100_82c0fb_a099fb)
                }
                if (bean.packageStatus=="3"){
                    holder.thirdButton.text = "立即抢购"
                    holder.thirdButton.setBackgroundResource(R.drawable.sp_r100_0b87f2_6752ea)
                }
                if (bean.packageStatus=="4"){
                    holder.thirdButton.text = "已售罄"
                    holder.thirdButton.setBackgroundResource(R.drawable.sp_r100_adadad)
                }
                // isLimit and isBonus both treat "2" as on; any other value, including empty,
                // hides the matching badge.
                if (bean.isLimit=="2"){
                    holder.tvTimeTask2.visibility = View.VISIBLE
                }else{
                    holder.tvTimeTask2.visibility = View.GONE
                }
                if (bean.isBonus=="2"){
                    holder.tvJiangTask2.visibility = View.VISIBLE
                }else{
                    holder.tvJiangTask2.visibility = View.GONE
                }
                // Reward line: the amount from give, formatted by format_amount, followed by the
                // points-unit text that BoxUtils derives from packageIntegralType.
                holder.tvCoin.text = "消费送${bean.give.format_amount()}${BoxUtils.pointsForament(bean.packageIntegralType)}"
            }else{
                holder.constraintCard.visibility = View.VISIBLE
                holder.constraint2.visibility = View.GONE
                // functionType "3" fills the card panel from issuer fields (issuerLogo,
                // issuerName, name, issueTotal); the other types use merchant fields further down.
                if (bean.functionType=="3"){
                    Glide.with(context)
                        .load(bean.cover).apply(RequestOptions.bitmapTransform(
                            BlurTransformation(
                                20,
                                3
                            )
                        )).into(holder.coverImage)
                    Glide.with(context)
                        .load(bean.issuerLogo).into(holder.shopIcon)
                    Glide.with(context)
                        .load(bean.cover).into(holder.cover1Image)
                    holder.shopName.text = bean.issuerName
                    holder.cardName.text = bean.name
                    holder.price.text =  SpanUtils().append("¥")
                        .setFontSize(16, true).setBold()
                        .append(bean.price.format_price())
                        .setBold().create()
                    holder.count.text = "${bean.issueTotal}份"
                    if (bean.isLimit=="2"){
                        holder.tvTimeTask.visibility = View.VISIBLE
                    }else{
                        holder.tvTimeTask.visibility = View.GONE
                    }
                    if (bean.isBonus=="2"){
                        holder.tvJiangTask.visibility = View.VISIBLE
                    }else{
                        holder.tvJiangTask.visibility = View.GONE
                    }

                    // state and secondButton start hidden on every bind, so a recycled view does
                    // not keep a previous row's label.
                    holder.state.visibility = View.GONE
                    holder.secondButton.visibility = View.GONE
                    // stateMsg becomes the action-button text, and an empty value hides the
                    // button. Trace: sellStatus "3" keeps 已售罄, any other code clears it, and "2"
                    // then sets 立即抢购. So only "2" and "3" show a button, while "1" shows the 待上架
                    // label without one.
                    var stateMsg = "已售罄"

                    if (bean.sellStatus=="1") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "待上架"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
                    }
                    //已售罄
                    if (bean.sellStatus=="3") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "已售罄"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_C5C5C5))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_ysq, 0, 0, 0)
                    } else {
                        stateMsg = ""
                    }
                    if (bean.sellStatus=="2") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "热销中"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_F61616))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_rxz, 0, 0, 0)
                        stateMsg = "立即抢购"
                    }

                    if (stateMsg.isNotEmpty()){
                        holder.actionButton.visibility = View.VISIBLE
                        holder.actionButton.text = stateMsg

                        var drawableLayout:Int = 0;
                        var colorRes:Int = R.color.color_6752EA;

                        // Background and text colour follow sellStatus; colorRes starts as
                        // color_6752EA and is switched to white for the filled backgrounds.
                        when(bean.sellStatus){
                            "2"->{
                                drawableLayout = R.drawable.sp_r100_0b87f2_6752ea
                                if (bean.isSubscribe && bean.sellStatus=="8") {
                                    drawableLayout = R.drawable.sp_r100_0b87f2_stroke
                                }else{
                                    colorRes = R.color.white
                                }
                            }
                            "3"->{
                                drawableLayout = R.drawable.sp_r100_adadad
                                colorRes = R.color.white
                            }
                            else->{
                                drawableLayout = 0
                                colorRes = R.color.white
                            }
                        }

                        holder.actionButton.setBackgroundResource(drawableLayout)
                        holder.actionButton.setTextColor(ResUtils.getColor(colorRes))
                    }else{
                        holder.actionButton.visibility = View.GONE
                    }
                }else{
                    // All other functionType values use merchant fields and the same
                    // blurred-plus-sharp cover pair as the branch above.
                    Glide.with(context)
                        .load(bean.cover).apply(RequestOptions.bitmapTransform(
                            BlurTransformation(
                                20,
                                3
                            )
                        )).into(holder.coverImage)
                    Glide.with(context)
                        .load(bean.merchantIcon).into(holder.shopIcon)
                    Glide.with(context)
                        .load(bean.cover).into(holder.cover1Image)
                    holder.shopName.text = bean.merchantName
                    holder.cardName.text = bean.cardName

                    // When integralDiscountType is "2", a parenthesised suffix is built from
                    // integralUseAmount, the unit text for integralType and integralDiscountMoney.
                    // Otherwise the suffix is empty and the price shows alone.
                    val dikouMsg = if (bean.integralDiscountType == "2") {
                        "（${bean.integralUseAmount.format_amount()}${BoxUtils.pointsForament(bean.integralType)}可抵扣${bean.integralDiscountMoney.format_amount()}元）"
                    } else {
                        ""
                    }

                    // The discount suffix is appended after the bold price with its own 13-size
                    // red span, so it renders smaller than the price.
                    holder.price.text = SpanUtils().append("¥")
                        .setFontSize(16, true).setBold()
                        .append(bean.price.format_price())
                        .setBold().append(dikouMsg)
                        .setFontSize(13, true).setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
                        .create()

                    // This branch shows issueInventory, whereas the functionType "3" branch shows
                    // issueTotal.
                    holder.count.text = "${bean.issueInventory}份"

                    holder.tagLayout.visibility = View.VISIBLE
                    // Tag order: a type tag for functionType "1" or "2" comes first, then the
                    // server's equityCardTagList. A null or empty list adds nothing, so a "1" or
                    // "2" card still shows one tag, while any other type can end up with an empty
                    // tag row.
                    var flowTagEntities =ArrayList<EquityCardTagBean>()
                    if (bean.functionType=="1"){
                        flowTagEntities.add(EquityCardTagBean("","权益NFR"))
                    }
                    if (bean.functionType=="2"){
                        flowTagEntities.add(EquityCardTagBean("","勋章NFR"))
                    }
                    if(bean.equityCardTagList!=null&&bean.equityCardTagList.size>0){
                        flowTagEntities.addAll(bean.equityCardTagList)

                    }
                    // A fresh FlowTagAdapter is attached on every bind, so tags from a recycled
                    // row never carry over.
                    var flowTagAdapter = FlowTagAdapter(context)
                    holder.tagLayout.setAdapter(flowTagAdapter)
                    holder.tagLayout.visibility = View.VISIBLE
                    flowTagAdapter.clearAndAddTags(flowTagEntities)


                    holder.state.visibility = View.GONE
                    // The status checks below run in order, and each later match overwrites
                    // stateMsg and the label. The final text therefore comes from the last block
                    // whose condition holds, and the isWhite check near the end can override an
                    // earlier 等待抢购 or 立即抢购.
                    var stateMsg = ""

                    //状态栏
                    holder.secondButton.visibility = View.GONE

                    //即将开售
                    if (bean.sellStatus=="1" && bean.startTime.isNotEmpty()) {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "即将开售"
                        if (bean.startTime.isNotEmpty()){
                            holder.state.text = "即将开售 ${bean.startTime.substring(5,16)}"
                        }
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)


                        // The value from DateUtils.parse, read with the same yyyy-MM-dd HH:mm:ss
                        // pattern, is subtracted from System.currentTimeMillis(), so it is treated
                        // as epoch milliseconds.
                        var currentTime = System.currentTimeMillis();
                        var sdf =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        var completeTime = DateUtils.parse(bean.startTime, sdf)

                        var currentDifference =completeTime  -currentTime  ;
                        if(currentDifference>0){
                            // Integer division truncates to whole days. A difference of 90,000,000
                            // ms gives 1 day (86,400,000 ms per day), which switches the label to
                            // 敬请期待 and shows a stroked button. A difference of 80,000,000 ms gives
                            // 0, so the label keeps 即将开售 and stateMsg stays empty, hiding the
                            // button; a start time already in the past also leaves the button
                            // hidden.
                            var days = currentDifference/1000/60/60/24;
                            if (days>=1){
                                holder.state.text = "敬请期待 ${bean.startTime.substring(5,16)}"
                                holder.state.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                                holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
                                stateMsg = "敬请期待"
                            }
                        }

                    }
                    //已售罄
                    if (bean.sellStatus=="4"||bean.sellStatus=="15"||bean.sellStatus=="16") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "已售罄"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_C5C5C5))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_ysq, 0, 0, 0)
                        stateMsg = "已售罄"
                    }

                    //未开放预约
                    if (bean.sellStatus=="5") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "即将开售"
                        if (bean.startTime.isNotEmpty()){
                            holder.state.text = "即将开售 ${bean.startTime.substring(5,16)}"
                        }
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)
                        stateMsg = "未开放预约"
                    }

                    //火爆预约中
                    if (bean.sellStatus=="8") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "火爆预约中"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_F61616))

                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_rxz, 0, 0, 0)
                        stateMsg = "立即预约"
                        if (bean.isSubscribe) {
                            stateMsg = "预约成功"
                        }
                    }

                    // Codes "14" and "9" set only the button text; the status label stays hidden
                    // for them.
                    if (bean.sellStatus=="14") {
                        stateMsg = "抢购结束"

                    }

                    //抢购中
                    if (bean.sellStatus=="2"||bean.sellStatus=="11"||bean.sellStatus=="13") {
                        holder.state.visibility = View.VISIBLE
                        holder.state.text = "热销中"
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_F61616))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_rxz, 0, 0, 0)
                        stateMsg = "立即抢购"
                    }
                    if (bean.sellStatus=="9") {
                        stateMsg = "白名单待公布"
                    }

                    //等待抢购
                    if (bean.sellStatus=="10"||bean.sellStatus=="12") {
                        holder.state.visibility = View.VISIBLE
                        if (bean.sellStatus=="10") {
                            holder.state.text = "敬请期待 ${bean.whiteStartBuyTime.substring(5,16)}"

                        }
                        if (bean.sellStatus=="12") {
                            holder.state.text = "敬请期待 ${bean.startBuyTime.substring(5,16)}"
                        }
                        holder.state.setTextColor(ResUtils.getColor(R.color.color_E5C935))
                        holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_tab_dks, 0, 0, 0)

                        stateMsg = "等待抢购"

                    }
                    // Only an isWhite equal to false triggers this. For "10" or "11" it replaces
                    // 等待抢购 or 立即抢购 with 无抢购资格, and the matching block after the when switches the
                    // button to the light filled background with white text.
                    if (bean.isWhite == false) {
                        if(bean.sellStatus=="10"||bean.sellStatus=="11"){
                            stateMsg = "无抢购资格"
                        }

                    }

                    if (stateMsg.isNotEmpty()){
                        holder.actionButton.visibility = View.VISIBLE
                        holder.actionButton.text = stateMsg


                        var drawableLayout:Int = 0;
                        var colorRes:Int = R.color.color_6752EA;

                        // Mapping from sellStatus to background: the filled gradient for "2",
                        // "11", "13" and unsubscribed "8"; the light fill for "5" and "14"; a
                        // stroked outline with purple text for "1", "9", "10", "12" and subscribed
                        // "8"; and grey for sold out. Any other code passes drawable 0, which
                        // clears the background, and uses white text.
                        when(bean.sellStatus){
                            "8"->{
                                drawableLayout = R.drawable.sp_r100_0b87f2_6752ea
                                if (bean.isSubscribe) {
                                    drawableLayout = R.drawable.sp_r100_0b87f2_stroke
                                }else{
                                    colorRes = R.color.white
                                }

                            }
                            "5","14"->{
                                drawableLayout = R.drawable.sp_r100_82c0fb_a099fb
                                colorRes = R.color.white
                            }
                            "1","9","10","12"->{
                                drawableLayout = R.drawable.sp_r100_0b87f2_stroke
                            }

                            "11","13","2"->{
                                drawableLayout =  R.drawable.sp_r100_0b87f2_6752ea
                                colorRes = R.color.white
                            }
                            "4","15","16"->{
                                drawableLayout =R.drawable.sp_r100_adadad
                                colorRes = R.color.white
                            }
                            else->{
                                drawableLayout = 0
                                colorRes = R.color.white
                            }
                        }

                        if (bean.isWhite == false) {
                            if(bean.sellStatus=="10"||bean.sellStatus=="11"){
                                drawableLayout =R.drawable.sp_r100_82c0fb_a099fb
                                colorRes = R.color.white
                            }

                        }


                        holder.actionButton.setBackgroundResource(drawableLayout)
                        holder.actionButton.setTextColor(ResUtils.getColor(colorRes))



                    }else{
                        holder.actionButton.visibility = View.GONE
                    }

                    // The timed and bonus badges are filled only in the functionType "3" branch,
                    // so this branch always hides them.
                    holder.tvTimeTask.visibility = View.GONE
                    holder.tvJiangTask.visibility = View.GONE
                }
            }

            // The click listener is replaced on every bind and captures this row's bean, so a
            // recycled view opens the entry it currently shows.
            holder.itemView.setOnClickListener { v ->
                startCardDetails(bean, v)
            }
        }
    }


    /**
     * emptyViewType comes from the base class; every other view type inflates item_home_card2,
     * which holds the views of both panels.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapter = when (viewType) {
            emptyViewType -> {
                EmptyViewHolder(
                    inflater.inflate(R.layout.item_empty, parent, false),
                    -1,
                    R.string.no_data
                )
            }
            else -> {
                CardViewHolder(
                    inflater.inflate(
                        R.layout.item_home_card2,
                        parent, false
                    )
                )
            }
        }
        return adapter
    }

    /**
     * Looks up every child view once when the holder is created, so binding only assigns values.
     * cover2Image, cover22Image, cardName2, price2, tvCoin, thirdButton and the badges ending in 2
     * are the views the asset-package branch fills; the rest serve the card branches.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage = itemView.findViewById<ImageView>(R.id.cover)
        val cover1Image = itemView.findViewById<ImageView>(R.id.cover1)
        val shopIcon = itemView.findViewById<ImageView>(R.id.shopIcon)
        val shopName = itemView.findViewById<TextView>(R.id.shopName)
        val cardName = itemView.findViewById<TextView>(R.id.cardName)
        val price = itemView.findViewById<TextView>(R.id.price)
        val count = itemView.findViewById<TextView>(R.id.count)
        val state = itemView.findViewById<TextView>(R.id.state)

        val actionButton = itemView.findViewById<TextView>(R.id.btn)
        val secondButton = itemView.findViewById<TextView>(R.id.btn2)
        val tagLayout = itemView.findViewById<FlowTagLayout>(R.id.viewTab)

        val constraintCard = itemView.findViewById<View>(R.id.constraintCard)
        val constraint2 = itemView.findViewById<View>(R.id.constraint2)

        val cover2Image = itemView.findViewById<ImageView>(R.id.cover2)
        val cover22Image = itemView.findViewById<ImageView>(R.id.cover22)
        val cardName2 = itemView.findViewById<TextView>(R.id.cardName2)
        val price2 = itemView.findViewById<TextView>(R.id.price2)
        val tvCoin = itemView.findViewById<TextView>(R.id.tvCoin)
        val thirdButton = itemView.findViewById<TextView>(R.id.btn3)
        val tvTimeTask2 = itemView.findViewById<TextView>(R.id.tvTimeTask2)
        val tvJiangTask2 = itemView.findViewById<TextView>(R.id.tvJiangTask2)
        val tvTimeTask = itemView.findViewById<TextView>(R.id.tvTimeTask)
        val tvJiangTask = itemView.findViewById<TextView>(R.id.tvJiangTask)
        val consumeDeliveryLayout =  itemView.findViewById<View>(R.id.view_layout_xiaofeisongfen)
    }


}
