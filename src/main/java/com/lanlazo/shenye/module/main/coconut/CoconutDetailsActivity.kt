/*
 * Shows one coupon product's details and lets the user buy, use or refund it. The
 * "action_coupon_type" extra sets couponType, which picks both the Compose layout built in
 * initView and which ShopDetailViewModel load runs on every onResume; all list items and the
 * bottom bar read that one viewModel. Buying calls ShopApi.buy, keeps the returned orderId and
 * hands the result to WechatPayer. The outcome arrives later as a "wechat_pay" EventBean in
 * onEvent, which opens the success page with request code 1, and onActivityResult closes this
 * screen when that page returns RESULT_OK. Use and refund call ShopApi with the detail id, and
 * every popup is built on first need and reused afterwards.
 */
package com.lanlazo.shenye.module.main.coconut

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.api.equitycard.ShopApi
import app.popup.CouponQrPopup
import app.popup.IndustryPopup
import app.popup.InfoPopup as TitleContentPopup
import app.prefs.UserPrefs
import qrcode.QrCodeUtils
import thread.ThreadUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.viewmodel.ShopDetailViewModel
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCoconutDetailsBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.CustomerMedalDetailH5DTOBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.UseBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus
import pay.WechatPayer

class CoconutDetailsActivity : BaseActivity<ActivityCoconutDetailsBinding>() {

    /**
     * Set from the buy response and read by onEvent to open the success page; onEvent empties it
     * after any pay state except -2.
     */
    var orderId: String = ""
    /**
     * Built directly by the activity, so the list items, the bottom bar and the request methods
     * all share one instance and its loaded detail.
     */
    val viewModel: ShopDetailViewModel = ShopDetailViewModel()
    /**
     * The popups start null, are built the first time they are needed, and are kept for later
     * calls, so their listeners are attached only once.
     */
    private var loginDialog: TitleContentPopup? = null
    private var refundDialog: TitleContentPopup? = null
    private var couponDialog: CouponQrPopup? = null
    var bonusDialog: IndustryPopup? = null
    /**
     * Stays "1" when the activity starts with no extras; only "2" and "3" get their own handling
     * below.
     */
    private var couponType: String = "1"

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The !! throws if extras exist but lack "action_coupon_type"; with no extras at all the
        // default is kept.
        intent.extras?.let { bundle ->
            couponType = bundle.getString("action_coupon_type")!!
        }

        binding.actionBar.setTitleText("商品详情", true)

        binding.composeView.setContent {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFFF5F7F9))
            ) {
                // Type "2" gets the product-type layout. Every other value, including "3", gets
                // the shop layout in the else branch, even though onResume loads "3" differently.
                if (couponType == "2") {
                    // Types topBanner
                    item {
                        CoconutTypesTop(viewModel)
                    }
                    // Types productTypes
                    item {
                        CoconutTypes(viewModel) {
                            // Opens the bonus popup built from whatever detail the viewModel holds
                            // when the tap happens.
                            showBonusHint(viewModel.getDetail())
                        }
                    }
                    // The recharge account field is added only when the product label equals
                    // "官方直充" exactly. The same label check in onEvent sets the success page type.
                    if (viewModel.getProductLabel() == "官方直充") {
                        // Types recharge field
                        item {
                            CoconutRechargeAccount(viewModel)
                        }
                    }

                    item {
                        CoconutShopDetails(viewModel)
                    }
                    // Types usage rules
                    item {
                        CoconutRule(
                            viewModel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                                .background(color = Color.White)
                                .padding(20.dp),
                            sp = 17
                        )
                    }
                } else {
                    // Coconut top
                    item {
                        CoconutTop(viewModel)
                    }

                    // Coconut tags
                    item {
                        CoconutDig(viewModel)
                    }

                    // Shop info
                    item {
                        // Passes the coupon id and the shop coordinates, read from the loaded
                        // detail, to the store list screen.
                        CoconutShopAddress(viewModel) {
                            val bundle = Bundle().apply {
                                putString("action_id", viewModel.getDetail().couponId)
                                putString("action_shop_lat", viewModel.getDetail().lat)
                                putString("action_shop_lnt", viewModel.getDetail().lnt)
                            }
                            navigateTo(ApplyStoresActivity::class.java, bundle)
                        }
                    }

                    // Validity time
                    item {
                        CoconutTime(vm = viewModel)
                    }

                    // Usage rules
                    item {
                        CoconutRule(
                            viewModel,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 15.dp,
                                    top = 12.dp,
                                    end = 15.dp
                                )
                                .background(color = Color.White, RoundedCornerShape(4.dp))
                                .padding(15.dp),
                            sp = 15
                        )
                    }
                }

                // bottom spacer
                item { Spacer(modifier = Modifier.height(10.dp)) }
            }
        }

        // Compose bottom bar
        binding.composeBottom.setContent {
            // The bottom bar receives couponType as well, so it can choose its buttons from the
            // same value that chose the layout.
            CoconutBottom(
                vm = viewModel,
                couponType = couponType,
                onReturn = { showRefundConfirm() },
                onUse = { requestCouponUse() },
                onPay = {
                    if (!UserPrefs.isLogin()) {
                        showLoginHint()
                    } else {
                        requestWechatPay(viewModel.couponId2, viewModel.getAccount())
                    }
                }
            )
        }
    }

    /**
     * The detail loads again on every resume, so returning from the store list, login or success
     * page refreshes it. Each branch throws through !! if "action_id" is missing, and the last
     * branch also needs "action_shop_id".
     */
    override fun onResume() {
        super.onResume()

        if (couponType == "2") {
            intent.extras?.let { intent ->
                val id = intent.getString("action_id")!!
                viewModel.loadDetail(this, id)
            }
        } else if (couponType == "3") {
            intent.extras?.let { intent ->
                val id = intent.getString("action_id")!!
                viewModel.loadDetailWithoutLocation(this, id)
            }
        } else {
            intent.extras?.let { intent ->
                val id = intent.getString("action_id")!!
                val shopId = intent.getString("action_shop_id")!!
                viewModel.loadDetailByLocation(this, id, shopId)
            }
        }
    }

    /**
     * The loading indicator is hidden in both callbacks, so it stays up only while the request is
     * pending.
     */
    private fun requestWechatPay(couponId2: String, channelId: String) {
        getHelper().showLoading()
        val apiShop = ShopApi()
        // The shop id is read again from the intent because the buy call needs it; launches without
        // "action_shop_id", such as types "2" and "3", send an empty one.
        val id = intent.extras!!.getString("action_shop_id").orEmpty()
        apiShop.buy(object : OnHttpResponseListener<WechatBean> {

            override fun onSuccess(t: ResponseDataBean<WechatBean>?) {
                // Both callbacks switch to the UI thread before touching the loading indicator or
                // starting the payer, because the listener may be called off the main thread.
                ThreadUtils.runOnUi {
                    getHelper().hideLoading()
                    t?.result?.let { result ->
                        orderId = result.orderId
                        WechatPayer().pay(result, this@CoconutDetailsActivity)
                    }
                }
            }

            override fun onFailure(t: ResponseDataBean<WechatBean>?) {
                runOnUiThread {
                    getHelper().hideLoading()
                }
            }
        }, couponId2, channelId, id)
    }

    /**
     * The coupon number and the QR bitmap from bean.qrCode are set only when the popup is first
     * built. Later calls reuse the popup as it is and just show it if it is hidden.
     */
    private fun showCouponDialog(bean: UseBean) {
        if (couponDialog == null) {
            couponDialog = CouponQrPopup(this)
            couponDialog?.let { dialog ->
                dialog.couponNoText?.text = bean.couponNo
                dialog.qrImage?.setImageBitmap(QrCodeUtils.createBitmap(bean.qrCode))
            }
        }
        couponDialog?.let { dialog ->
            if (!dialog.isShowing) {
                // The popup is attached to the window's decor view, which is cast to ViewGroup.
                dialog.showIn(window.decorView as ViewGroup)
            }
        }
    }

    private fun requestRefund() {
        getHelper().showLoading()
        val apiShop = ShopApi()
        apiShop.refund(object : OnHttpResponseListener<Any> {

            // Only a response marked successful shows the toast, posts "refresh_platform_list" so
            // other screens can reload, and closes this screen. Any other result only hides the
            // loading indicator.
            override fun onSuccess(t: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUi {
                    getHelper().hideLoading()
                    t?.takeIf { it.isSuccessful }?.let {
                        ToastUtils.show("退款成功")
                        EventBus.getDefault().post(EventBean("refresh_platform_list"))
                        finish()
                    }
                }
            }

            override fun onFailure(t: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUi {
                    getHelper().hideLoading()
                }
            }
        }, viewModel.getDetail().id)
    }

    /**
     * The popup is built once from pop_bonus_hint2. Its medal data arrives untyped, so it is
     * written to JSON with Gson and read back as CustomerMedalDetailH5DTOBean.
     */
    @SuppressLint("SetTextI18n")
    private fun showBonusHint(bean: ShenYeShopActivityDetailBean){
        if (bonusDialog==null){
            bonusDialog = IndustryPopup(this, R.layout.pop_bonus_hint2)
        }

        bonusDialog?.let {
            // The two guards end differently. A null value leaves only the let block, so the popup
            // still opens with whatever text it last held. A String value returns from the whole
            // method, so nothing is shown.
            if (bean.customerMedalDetailH5DTO == null) return@let
            if (bean.customerMedalDetailH5DTO is String) return
            val gson = Gson().toJson(bean.customerMedalDetailH5DTO)
            val industryBean = Gson().fromJson(gson, CustomerMedalDetailH5DTOBean::class.java)
            it.titleText.text = industryBean.industry
            it.hint1Text.text = SpanUtils().append("用　　途：").setBold().append(industryBean.use).create()
            it.hint2Text.text = SpanUtils().append("获取途径：").setBold().append(industryBean.accessChannels).create()
            it.hint5Text.text = SpanUtils().append("升级途径：").setBold().append(industryBean.upChannels).create()
            it.hint3Text.text = SpanUtils().append("加成逻辑：").setBold().create()
            it.hint4Text.text = industryBean.addition
            it.hint6Text.visibility = View.GONE
            // Example: with isCapping true and a total addition of "12.5", the text reads the
            // industry name, "总加成：", the PriceFormatter result for 12.5, "%" and then "(max)".
            val hasCapping =  if (industryBean.isCapping) "(max)" else ""
            if (industryBean.industryTotalAddition.isNotEmpty()){
                it.industryTotalText.text = "${bean.industryName}总加成：${PriceFormatter.format(industryBean.industryTotalAddition.toDouble())}%$hasCapping"
            }
            if (industryBean.industryBaseAddition.isNotEmpty()){
                it.industryText?.text = "行业基础加成：${PriceFormatter.format(industryBean.industryBaseAddition.toDouble())}%"
            }

            // The popup is reused, so rows left from an earlier call are removed before the
            // current medals are added.
            it.industryLayout.removeAllViews()

            // Each medal becomes one item_bonus_hint2 row titled with its name plus "加成：". Each
            // string in its additionDetailList becomes an item_bonus_hint22 line inside that row's
            // viewIndustry container.
            if (industryBean.medalAdditionList.isNotEmpty()){
                industryBean.medalAdditionList.forEach { bean ->
                    // 将 item_bonus_hint2.xml 转换为 View
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.item_bonus_hint2, null,false)
                    val title = view.findViewById<TextView>(R.id.title)
                    title.text = bean.medalName+"加成：" // 设置标题
                    // 获取 viewIndustry 布局
                    val viewIndustry = view.findViewById<LinearLayout>(R.id.viewIndustry)
                    if (bean.additionDetailList.isNotEmpty()){
                        bean.additionDetailList.forEach { s ->
                            // 将 item_bonus_hint22.xml 转换为 View
                            val viewIndustry1 = LayoutInflater.from(this)
                                .inflate(R.layout.item_bonus_hint22, null,false)
                            val title1 = viewIndustry1.findViewById<TextView>(R.id.title)
                            title1.text = s
                            viewIndustry.addView(viewIndustry1)
                        }
                    }

                    // 将生成的 View 添加到布局中
                    it.industryLayout.addView(view)
                }
            }

        }

        // Opened at the center of the decor view only when it is not already showing, so repeated
        // taps do not stack it.
        bonusDialog?.let {
            if (!it.isShowing) {
                it.showAtAnchor(window.decorView, Gravity.CENTER)

            }
        }
    }

    /**
     * The confirm button leads to the login screen through navigateToLogin(false); the popup
     * itself is built and wired only once.
     */
    private fun showLoginHint() {
        if (loginDialog == null) {
            loginDialog = TitleContentPopup(this, R.layout.pop_title_content)
            loginDialog!!.setMessage("未登录，请先进行登录")
            loginDialog!!.setOnConfirmListener {
                navigateToLogin(false)
            }
        }
        loginDialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * Confirming this popup is the only path to requestRefund, so no refund is sent without the
     * user's confirmation.
     */
    private fun showRefundConfirm() {
        if (refundDialog == null) {
            refundDialog = TitleContentPopup(this, R.layout.pop_title_content_2)
            refundDialog!!.setMessage("退款后购买商品的金额将原路退回\n是否确认退款？")
            refundDialog!!.setOnConfirmListener {
                requestRefund()
            }
        }
        refundDialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * A non-null result opens the coupon QR popup. A failure or an empty result only hides the
     * loading indicator.
     */
    private fun requestCouponUse(){
        getHelper().showLoading()
        val apiShop = ShopApi()
        apiShop.use(object : OnHttpResponseListener<UseBean> {

            override fun onSuccess(t: ResponseDataBean<UseBean>?) {
                ThreadUtils.runOnUi {
                    getHelper().hideLoading()
                    t?.result?.let { data ->
                        showCouponDialog(data)
                    }
                }
            }

            override fun onFailure(t: ResponseDataBean<UseBean>?) {
                ThreadUtils.runOnUi {
                    getHelper().hideLoading()
                }
            }
        }, viewModel.getDetail().id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the code onEvent uses to open the success page. A RESULT_OK from there
        // closes this screen, and any other result keeps it open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onEvent(bean: EventBean?) {
        bean?.let { event ->
            if (event.event == "wechat_pay") {
                // The cast throws if the event's obj is not an Int.
                val state = event.obj as Int
                // Only state 0 counts as a completed payment here and opens the success
                // page; any other state but -2 clears orderId. -2 changes nothing, so a cancelled
                // pay leaves the user on this screen.
                if (state != -2) {
                    if (state == 0 && orderId.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("page", "page_pay_success_shenye")
                        bundle.putString("orderId", orderId)
                        // The success page type defaults to 0, becomes 2 when the product label is
                        // "官方直充", and becomes 1 for any other non-empty label. For example, an
                        // empty label sends 0 and any other label sends 1.
                        bundle.putInt("action_coupon_type", 0)
                        if (viewModel.getProductLabel().isNotEmpty()){
                            if (viewModel.getProductLabel() == "官方直充"){
                                bundle.putInt("action_coupon_type", 2)
                            } else{
                                bundle.putInt("action_coupon_type", 1)
                            }
                        }

                        navigateTo(MainCompose::class.java, bundle, 1)
                    }
                    orderId = ""
                }
            }
        }
    }

}
