/*
 * Drives a blind-box activity screen for one box id and one layout type, both taken from the
 * launch intent. Every onResume calls loadBoxInfo. Its response stores boxInfo, picks the view set
 * for type "1"/"2" or "3", starts loadRecordList and, for status "3", loadPriceList, which builds
 * one to three price buttons. A price tap runs verifyUserAndOpen, then loadPriceInfo, then
 * showSubmitPopup; the popup's submit button calls onPayButtonClick, which sends either requestPay
 * or requestCouponPay. Both payment routes end in queryPayResult, which polls until a prize result
 * is shown, and the fields boxId, boxType, boxInfo, orderId and submitPopup carry state between
 * these steps.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BoxRecordAdapter
import app.adapter.PrizeListAdapter
import app.api.equitycard.BoxApi
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import pay.WechatPayer
import date.DateUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.popup.BoxBuyPopup
import app.popup.BoxPrizeDialog
import app.popup.SinglePrizePopup
import app.popup.InfoPopup as TitleContentPopup
import router.Router
import statusbar.StatusBarUtils
import task.DelayedTaskRunner
import thread.ThreadUtils
import app.prefs.UserPrefs
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxBinding
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.utils.autoPollRecycler.SmoothScrollLayoutManager
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxInfoBean
import com.lanlazo.shenye.utils.http.bean.BoxPayResultBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ImageBean
import com.lanlazo.shenye.utils.http.bean.PriceBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 盲盒页面
 */
class BoxActivity : BaseActivity<ActivityBoxBinding>() {
    companion object {
        /**
         * Packs id and type as the extras that initView reads back with !!, so both must be
         * non-null strings. The request code 1 is the same value that onActivityResult in this
         * class checks before reloading with a returned id.
         */
        fun launch(activity: Activity, id: String, type: String) {
            val intentInfo = hashMapOf<String, Any>("id" to id, "type" to type)
            Router.navigateForResult(activity, BoxActivity::class.java, 1, intentInfo)
        }

        /**
         * Alias that forwards its arguments unchanged to launch, so both entry points open the
         * screen for a result.
         */
        fun start(activity: Activity, id: String, type: String) = launch(activity, id, type)
    }

    /**
     * Fades the action bar in over the first maxOffset pixels of scroll. It also swaps the title,
     * back and button icons and the status-bar style between a white set and a black set. Example
     * with maxOffset = 300 px: scrollY 150 gives ratio 0.5 and alpha 127 with white icons; scrollY
     * 270 gives ratio 0.9, alpha 229 and black icons; scrollY 300 or more falls to the else branch
     * at alpha 255.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val maxOffset = DensityUtils.dp2px(100f)
        when {
            // Zero and negative offsets, as during overscroll at the top, give a fully transparent
            // bar with white icons, the same status-bar state that initView sets at startup.
            scrollY <= 0 -> {
                binding.actionBar.setBgColorAlpha(0)
                StatusBarUtils.setLightStatusBar(this, false)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
            }
            // The range 1..<maxOffset excludes maxOffset itself, so the ratio stays below 1 and
            // the computed alpha stays below 255 in this branch.
            scrollY in 1..<maxOffset -> {
                val ratio = scrollY.toFloat() / maxOffset
                binding.actionBar.setBgColorAlpha((ratio * 255).toInt())
                // Colours flip to black once the ratio passes 0.8, that is at an alpha above 204,
                // before the bar is fully opaque. At a ratio of exactly 0.8 the white set is kept.
                if (ratio > 0.8) {
                    StatusBarUtils.setLightStatusBar(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                } else {
                    StatusBarUtils.setLightStatusBar(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }
            }
            else -> {
                // Any scroll at or past maxOffset pins the alpha at 255 instead of computing a
                // ratio above 1.
                binding.actionBar.setBgColorAlpha(255)
                StatusBarUtils.setLightStatusBar(this, true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
            }
        }
    }

    /**
     * The rule, ruleType1 and ruleType2 buttons all lead to loadRules, and none of them needs a
     * login. refreshBoxInfo decides which of them is visible for the current box type.
     */
    private fun onRuleClick(v: View) {
        loadRules()
    }

    /**
     * The three box-output buttons all open BoxPrizeActivity for the current boxId, without a
     * login check.
     */
    private fun onBoxOutputType2Click(v: View) {
        BoxPrizeActivity.launch(boxId)
    }

    /**
     * Both home buttons close the screen with RESULT_OK and no data Intent, so the caller that
     * used launch receives only the result code.
     */
    private fun onHomeClick(v: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onHomeTyp1Click(v: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Both more-box buttons need a stored login; without one the tip popup is shown instead of
     * opening BoxTaskActivity.
     */
    private fun onMoreBoxClick(v: View) {
        if (!UserPrefs.isLoggedIn()) {
            showLoginPopup()
            return
        }
        navigateTo(BoxTaskActivity::class.java)
    }

    private fun onMoreBoxTyp1Click(v: View) {
        if (!UserPrefs.isLoggedIn()) {
            showLoginPopup()
            return
        }
        navigateTo(BoxTaskActivity::class.java)
    }

    private fun onRuleType1Click(v: View) {
        loadRules()
    }

    private fun onRuleType2Click(v: View) {
        loadRules()
    }

    /**
     * Needs a stored login and a loaded boxInfo, because the box name is passed on. A tap before
     * loadBoxInfo has delivered a result does nothing.
     */
    private fun onMyPrizeClick(v: View) {
        if (!UserPrefs.isLoggedIn()) {
            showLoginPopup()
            return
        }
        boxInfo?.let {
            BoxMyPrizeActivity.launch(this, boxId, it.name, 0)
        }
    }

    /**
     * Same login and boxInfo checks as onMyPrizeClick, for the button shown in the type 1 and 2
     * layout.
     */
    private fun onMyPrizeTyp1Click(v: View) {
        if (!UserPrefs.isLoggedIn()) {
            showLoginPopup()
            return
        }
        boxInfo?.let {
            BoxMyPrizeActivity.launch(this, boxId, it.name, 0)
        }
    }

    private fun onBoxOutputClick(v: View) {
        BoxPrizeActivity.launch(boxId)
    }

    private fun onBoxOutputType1Click(v: View) {
        BoxPrizeActivity.launch(boxId)
    }

    /**
     * The event payload is cast to String and used as the price id for loadPriceInfo. A payload of
     * any other type makes the cast throw.
     */
    private fun onReturnBoxEvent(bean: EventBean) {
        loadPriceInfo(bean.obj as String)
    }

    /**
     * Disables the popup's submit button and swaps in its disabled image before any request, so a
     * second tap cannot start a second order until a response handler restores the button. Case
     * selection: with useCoupon "2", a non-zero couponAmount and check true, a discountPrice of
     * 0.0 goes to requestPay and a discountPrice of 9.9 goes to requestCouponPay(id, "2"). If
     * check is false, or useCoupon is "1", the call goes to requestCouponPay(id, "1").
     */
    private fun onPayButtonClick(priceBean: PriceBean, v: View) {
        // The !! relies on this handler being attached only in showSubmitPopup, after submitPopup
        // has been created there.
        submitPopup!!.submitView!!.isEnabled = false
        submitPopup!!.submitView!!.setBackgroundResource(R.mipmap.ic_box_pop_submit_n)

        if (priceBean.useCoupon == "2" && priceBean.couponAmount != 0 && priceBean.check) {
            if (priceBean.discountPrice == 0.0) {
                requestPay(priceBean.id)
            } else {
                requestCouponPay(priceBean.id, "2")
            }
        } else {
            requestCouponPay(priceBean.id, "1")
        }
    }

    /**
     * Reached from the listener that showLoginPopup installs on the tip popup; it hands control to
     * the login screen through navigateToLogin.
     */
    private fun onLoginPopupDismiss() {
        navigateToLogin(false)
    }

    /**
     * 获取盲盒数据
     */
    var boxInfo: BoxInfoBean? = null

    /**
     * 弹窗
     */
    private var tipPopup: TitleContentPopup? = null

    /**
     * Created lazily by showSubmitPopup and then reused for every later price. Other classes can
     * read it, but only this class replaces it. The pay handlers dereference it with !!, so they
     * depend on the popup already existing.
     */
    var submitPopup: BoxBuyPopup? = null
        private set

    /**
     * 盲盒ID
     */
    private var boxId: String = ""

    /**
     * Layout variant from the launch intent: "1" and "2" share one set of views and "3" uses
     * another. The same value decides which RecyclerView onPause and onDestroy stop.
     */
    private var boxType: String = ""

    /**
     * Order id of the latest WeChat order created by requestCouponPay; onEvent polls with it when
     * a success code arrives. The requestPay route passes its order id straight to queryPayResult
     * and leaves this field unchanged.
     */
    var orderId: String = ""

    /**
     * Creates a WeChat order for the chosen price through PaymentApi, passing boxId, the price id
     * and the coupon flag "1" or "2" chosen by onPayButtonClick. Unlike requestPay, it shows no
     * loading indicator. A failure only re-enables the submit button; a success hands the order to
     * WechatPayer, whose outcome comes back later through onEvent.
     */
    fun requestCouponPay(id: String, useCoupon: String) {
        val listener = object : OnHttpResponseListener<WechatBean> {
            override fun onFailure(error: ResponseDataBean<WechatBean>) {
                // HTTP callbacks are moved onto the UI thread before any view or popup is touched;
                // every listener in this class follows the same pattern.
                ThreadUtils.runOnUiThread {
                    resetSubmitButton()
                }
            }

            override fun onSuccess(response: ResponseDataBean<WechatBean>) {
                ThreadUtils.runOnUiThread {
                    handlePayResponse(response)
                }
            }

            private fun resetSubmitButton() {
                submitPopup!!.submitView!!.isEnabled = true
                submitPopup!!.submitView!!.setBackgroundResource(R.mipmap.ic_box_pop_submit)
            }

            private fun handlePayResponse(data: ResponseDataBean<WechatBean>?) {
                data?.result?.let { result ->
                    submitPopup!!.submitView!!.isEnabled = true
                    submitPopup!!.submitView!!.setBackgroundResource(R.mipmap.ic_box_pop_submit)
                    // orderId must be stored before pay() starts, because onEvent reads this field
                    // when the payment outcome arrives and passes it to queryPayResult.
                    orderId = result.orderId
                    WechatPayer().pay(result, this@BoxActivity)
                }
            }
        }

        PaymentApi().requestBoxPay(listener, boxId, id, useCoupon)
    }

    /**
     * Reuses one BoxBuyPopup. Each call rebinds it to the new price and replaces the submit click
     * listener, so a tap pays for the price bound last. If the popup is already visible, it is
     * only refreshed in place and not shown a second time.
     */
    private fun showSubmitPopup(priceBean: PriceBean) {
        if (submitPopup == null) {
            submitPopup = BoxBuyPopup(this)
        }
        submitPopup!!.bind(priceBean)
        submitPopup!!.submitView!!.setOnClickListener { v ->
            onPayButtonClick(priceBean, v)
        }

        if (!submitPopup!!.isShowing) {
            submitPopup!!.show(window.decorView as ViewGroup)
        }
    }

    /**
     * Shows the drawn prizes after a payment result. A null or empty list shows nothing, one prize
     * shows SinglePrizePopup, and two or more show BoxPrizeDialog with a layout chosen by the
     * count.
     */
    private fun showPrizeResult(data: BoxPayResultBean) {
        if (data.prizeList.isNullOrEmpty()) {
            return
        }

        if (data.prizeList.size == 1) {
            // 单个奖品弹窗
            val popup = SinglePrizePopup(this)
            popup.setPrize(data.prizeList[0])
            popup.show(window.decorView as ViewGroup)
        } else {
            // 多个奖品弹窗
            var layoutRes = 0
            // Each count from 2 to 10 selects its own layout; for example, 4 prizes select
            // pop_box_result4. The separate ifs never overlap, because the size can match only one
            // value.
            if (data.prizeList.size == 2) {
                layoutRes = R.layout.pop_box_result2
            }
            if (data.prizeList.size == 3) {
                layoutRes = R.layout.pop_box_result3
            }
            if (data.prizeList.size == 4) {
                layoutRes = R.layout.pop_box_result4
            }
            if (data.prizeList.size == 5) {
                layoutRes = R.layout.pop_box_result5
            }
            if (data.prizeList.size == 6) {
                layoutRes = R.layout.pop_box_result6
            }
            if (data.prizeList.size == 7) {
                layoutRes = R.layout.pop_box_result7
            }
            if (data.prizeList.size == 8) {
                layoutRes = R.layout.pop_box_result8
            }
            if (data.prizeList.size == 9) {
                layoutRes = R.layout.pop_box_result9
            }
            if (data.prizeList.size == 10) {
                layoutRes = R.layout.pop_box_result10
            }

            val dialog = BoxPrizeDialog(this,layoutRes)
            dialog.bindPrizes(data.prizeList,this)
            dialog.show(window.decorView as ViewGroup)
        }
    }

    /**
     * 弹窗
     */
    fun showLoginPopup() {
        // The tip popup is built once, and its text and listener are set only at creation. Later
        // calls reuse it and show it centred on the window's decor view unless it is already
        // visible.
        if (tipPopup == null) {
            tipPopup = TitleContentPopup(this, R.layout.pop_title_content)
            tipPopup!!.setContentText("未登录，请先进行登录")
            tipPopup!!.setListener {
                onLoginPopupDismiss()
            }
        }

        if (!tipPopup!!.isShowing) {
            tipPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }
    /**
     * 支付
     * @param id String
     */
    fun requestPay(id: String) {
        // Loading is shown here and cleared on every exit. A failure or a response without a
        // result dismisses it directly. A result with an order id passes it on to queryPayResult,
        // which dismisses it when the poll ends with a result or a failed request.
        helper.showLoading()

        val listener = object : OnHttpResponseListener<WechatBean> {
            override fun onFailure(error: ResponseDataBean<WechatBean>) {
                ThreadUtils.runOnUiThread {
                    resetSubmitButtonState()
                }
            }

            override fun onSuccess(response: ResponseDataBean<WechatBean>) {
                ThreadUtils.runOnUiThread {
                    handlePayResult(response)
                }
            }

            private fun resetSubmitButtonState() {
                submitPopup!!.submitView!!.isEnabled = true
                submitPopup!!.submitView!!.setBackgroundResource(R.mipmap.ic_box_pop_submit)
                helper.dismissLoading()
            }

            private fun handlePayResult(data: ResponseDataBean<WechatBean>?) {
                // Unlike requestCouponPay, this route restores the submit button whether or not
                // the response carries a result.
                submitPopup!!.submitView!!.isEnabled = true
                submitPopup!!.submitView!!.setBackgroundResource(R.mipmap.ic_box_pop_submit)
                // This route skips WechatPayer and polls the returned order at once. The order id
                // is passed as an argument and is not stored in the orderId field.
                data?.result?.let { result ->
                    queryPayResult(result.orderId)
                } ?: run {
                    helper.dismissLoading()
                }
            }
        }

        // Sends boxId and the price id to BoxApi.payCoupon with no coupon flag. onPayButtonClick
        // chooses this route only for a checked coupon with a discountPrice of 0.0.
        BoxApi().payCoupon(listener, boxId, id)
    }

    /**
     * Opens the rule images. It fetches the activity picture list for boxId, copies each record's
     * picture into a list in server order and opens ImageListPage titled 玩法规则. Loading is cleared
     * on both success and failure. An empty records list still opens the page with no images,
     * while a null one opens nothing.
     */
    fun loadRules() {
        helper.showLoading()

        val listener = object : OnHttpResponseListener<BaseListBean<ImageBean>> {
            override fun onSuccess(response: ResponseDataBean<BaseListBean<ImageBean>>) {
                ThreadUtils.runOnUiThread {
                    handleRulesResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<BaseListBean<ImageBean>>) {
                ThreadUtils.runOnUiThread {
                    releaseLoading()
                }
            }

            private fun releaseLoading() {
                helper.dismissLoading()
            }

            private fun handleRulesResponse(data: ResponseDataBean<BaseListBean<ImageBean>>?) {
                helper.dismissLoading()
                data?.result?.records?.let { records ->
                    val imgList = ArrayList<String>()
                    for (item in records) {
                        imgList.add(item.picture)
                    }

                    ImageListPage.startWithList("玩法规则", imgList)
                }
            }
        }

        BoxApi().getActivityPictureList(listener, boxId)
    }

    /**
     * Fetches the detail of one price for boxId and opens the purchase popup with it. Callers are
     * verifyUserAndOpen, after the user check, and onReturnBoxEvent. This method shows no loading
     * indicator itself but dismisses it on both outcomes.
     */
    private fun loadPriceInfo(id: String) {
        val listener = object : OnHttpResponseListener<PriceBean> {
            override fun onSuccess(response: ResponseDataBean<PriceBean>) {
                ThreadUtils.runOnUiThread {
                    handlePriceResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<PriceBean>) {
                ThreadUtils.runOnUiThread {
                    releaseLoading()
                }
            }

            private fun releaseLoading() {
                helper.dismissLoading()
            }

            private fun handlePriceResponse(data: ResponseDataBean<PriceBean>?) {
                helper.dismissLoading()
                data?.result?.let { priceBean ->
                    showSubmitPopup(priceBean)
                }
            }
        }

        BoxApi().getBoxActivityPrice(listener, boxId, id)
    }

    /**
     * Builds the purchase buttons. It is called only from refreshBoxInfo when the status is "3",
     * and it reads the boxInfo stored just before that call. The number of prices (1, 2 or 3)
     * picks the container; any other count leaves all containers hidden.
     */
    private fun loadPriceList() {
        val listener = object : OnHttpResponseListener<List<PriceBean>> {
            override fun onSuccess(response: ResponseDataBean<List<PriceBean>>) {
                ThreadUtils.runOnUiThread {
                    handlePriceListResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<List<PriceBean>>) {
                ThreadUtils.runOnUiThread {

                }
            }

            private fun handlePriceListResponse(data: ResponseDataBean<List<PriceBean>>?) {
                data?.result?.let { result ->
                    boxInfo?.let { boxInfo ->
                        if (boxType == "1" || boxType == "2") {
                            // All three containers are hidden first, so a refresh with a different
                            // price count does not leave an earlier container visible.
                            binding.viewSubmitType11.visibility = View.GONE
                            binding.viewSubmitType12.visibility = View.GONE
                            binding.viewSubmitType13.visibility = View.GONE

                            // The status is read again from boxInfo when the response arrives. If
                            // a newer refresh has stored a different status in the meantime, no
                            // container is shown.
                            if(boxInfo.status == "3"){
                                if (result.size == 1) {
                                    binding.viewSubmitType11.visibility = View.VISIBLE
                                    binding.submitBtnTitleType1or21.text = result[0].name
                                    // Price text rule used for every button: useCoupon "1" shows
                                    // the plain price; any other value shows discountPrice
                                    // followed by the original price, with the strikethrough and
                                    // colour applied to the second appended segment. Example:
                                    // price 19.9 with discountPrice 9.9 and useCoupon "2" shows
                                    // 9.9 as formatted by PriceFormatter, then a struck-through
                                    // 19.9 in color_FF90D8.
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPriceType1or21.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPriceType1or21.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            )
                                        )
                                            .append(" ¥${PriceFormatter.format(result[0].price)}").setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    // The listener receives the whole list, and
                                    // onSubmitButtonClick takes the price at index 0 from it.
                                    binding.viewSubmitType11.setOnClickListener { v ->
                                        onSubmitButtonClick(result, v)
                                    }
                                }
                                // With two prices, the texts go to the
                                // submitBtnTitleType1or221/222 and submitBtnPriceType1or221/222
                                // views, while taps are read from viewSubmitType1221 and
                                // viewSubmitType1222.
                                if (result.size == 2) {
                                    binding.viewSubmitType12.visibility = View.VISIBLE
                                    binding.submitBtnTitleType1or221.text =
                                        result[0].name
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPriceType1or221.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPriceType1or221.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            )
                                        )
                                            .append(" ¥${PriceFormatter.format(result[0].price)}").setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitleType1or222.text =
                                        result[1].name
                                    if (result[1].useCoupon == "1") {
                                        binding.submitBtnPriceType1or222.text =
                                            "¥" + PriceFormatter.format(result[1].price)
                                    } else {
                                        // From the second button on, the separating spaces sit at
                                        // the end of the discounted segment, so the strikethrough
                                        // starts at the currency sign instead of at a leading
                                        // space.
                                        binding.submitBtnPriceType1or222.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[1].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[1].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    binding.viewSubmitType1221.setOnClickListener { v ->
                                        onDoubleButton1Click(result, v)
                                    }
                                    binding.viewSubmitType1222.setOnClickListener { v ->
                                        onDoubleButton2Click(result, v)
                                    }
                                }
                                // Three prices map in order to the 231, 232 and 233 text views and
                                // tap areas.
                                if (result.size == 3) {
                                    binding.viewSubmitType13.visibility = View.VISIBLE
                                    binding.submitBtnTitleType1or231.text =
                                        result[0].name
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPriceType1or231.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPriceType1or231.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[0].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitleType1or232.text =
                                        result[1].name
                                    if (result[1].useCoupon == "1") {
                                        binding.submitBtnPriceType1or232.text =
                                            "¥" + PriceFormatter.format(result[1].price)
                                    } else {
                                        binding.submitBtnPriceType1or232.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[1].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[1].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitleType1or233.text =
                                        result[2].name
                                    if (result[2].useCoupon == "1") {
                                        binding.submitBtnPriceType1or233.text =
                                            "¥" + PriceFormatter.format(result[2].price)
                                    } else {
                                        binding.submitBtnPriceType1or233.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[2].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[2].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FF90D8
                                                )
                                            ).create()
                                    }
                                    binding.viewSubmitType1231.setOnClickListener { v ->
                                        onTripleButton1Click(result, v)
                                    }
                                    binding.viewSubmitType1232.setOnClickListener { v ->
                                        onTripleButton2Click(result, v)
                                    }
                                    binding.viewSubmitType1233.setOnClickListener { v ->
                                        onTripleButton3Click(result, v)
                                    }
                                }
                            }
                        }


                        // Type 3 first hides the status button and all three containers and
                        // restores the bottom background image; the single-price case below clears
                        // that image again.
                        if (boxType == "3") {
                            binding.submit.visibility = View.GONE
                            binding.viewSubmitType31.visibility = View.GONE
                            binding.viewSubmitType32.visibility = View.GONE
                            binding.viewSubmitType33.visibility = View.GONE
                            binding.viewBottom.setBackgroundResource(R.mipmap.bg_box_bottom_type3)

                            if (boxInfo.status == "3") {
                                if (result.size == 1) {
                                    // Resource id 0 removes the bottom background for the
                                    // one-button layout.
                                    binding.viewBottom.setBackgroundResource(0)
                                    binding.viewSubmitType31.visibility = View.VISIBLE
                                    binding.submitBtnTitle.text = result[0].name
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPrice.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPrice.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            )
                                        )
                                            .append(" ¥${PriceFormatter.format(result[0].price)}").setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    // The single type 3 button uses onSingleButtonClick, which
                                    // also takes index 0.
                                    binding.viewSubmitType31.setOnClickListener { v ->
                                        onSingleButtonClick(result, v)
                                    }
                                }

                                if (result.size == 2) {
                                    binding.viewSubmitType32.visibility = View.VISIBLE
                                    binding.submitBtnTitle1.text = result[0].name
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPrice1.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPrice1.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            )
                                        )
                                            .append(" ¥${PriceFormatter.format(result[0].price)}").setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitle2.text = result[1].name
                                    if (result[1].useCoupon == "1") {
                                        binding.submitBtnPrice2.text =
                                            "¥" + PriceFormatter.format(result[1].price)
                                    } else {
                                        binding.submitBtnPrice2.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[1].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[1].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    // Type 3 reuses the same index handlers as types 1 and 2; here
                                    // the tap areas are viewSubmitType3Btn1 and
                                    // viewSubmitType3Btn2.
                                    binding.viewSubmitType3Btn1.setOnClickListener { v ->
                                        onDoubleButton1Click(result, v)
                                    }
                                    binding.viewSubmitType3Btn2.setOnClickListener { v ->
                                        onDoubleButton2Click(result, v)
                                    }
                                }

                                if (result.size == 3) {
                                    binding.viewSubmitType33.visibility = View.VISIBLE
                                    binding.submitBtnTitle31.text = result[0].name
                                    if (result[0].useCoupon == "1") {
                                        binding.submitBtnPrice31.text =
                                            "¥" + PriceFormatter.format(result[0].price)
                                    } else {
                                        binding.submitBtnPrice31.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[0].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[0].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitle32.text = result[1].name
                                    if (result[1].useCoupon == "1") {
                                        binding.submitBtnPrice32.text =
                                            "¥" + PriceFormatter.format(result[1].price)
                                    } else {
                                        binding.submitBtnPrice32.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[1].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[1].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    binding.submitBtnTitle33.text = result[2].name
                                    if (result[2].useCoupon == "1") {
                                        binding.submitBtnPrice33.text =
                                            "¥" + PriceFormatter.format(result[2].price)
                                    } else {
                                        binding.submitBtnPrice33.text = SpanUtils().append(
                                            "¥" + PriceFormatter.format(
                                                result[2].discountPrice
                                            ) + "  "
                                        )
                                            .append("¥" + PriceFormatter.format(result[2].price)).setStrikethrough().setForegroundColor(
                                                ResUtils.getColor(
                                                    R.color.color_FFCBA5
                                                )
                                            ).create()
                                    }
                                    // The three type 3 tap areas map to list positions 0, 1 and 2.
                                    binding.viewSubmitType3Btn31.setOnClickListener { v ->
                                        onTripleButton1Click(result, v)
                                    }
                                    binding.viewSubmitType3Btn32.setOnClickListener { v ->
                                        onTripleButton2Click(result, v)
                                    }
                                    binding.viewSubmitType3Btn33.setOnClickListener { v ->
                                        onTripleButton3Click(result, v)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // These handlers map a tapped button to a position in the price list and pass that
            // price id to verifyUserAndOpen. Each listener captures the same list whose size chose
            // its layout, so the index stays within range for that list.
            private fun onSubmitButtonClick(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[0].id)
            }

            private fun onDoubleButton1Click(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[0].id)
            }

            private fun onDoubleButton2Click(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[1].id)
            }

            private fun onTripleButton1Click(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[0].id)
            }

            private fun onTripleButton2Click(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[1].id)
            }

            private fun onTripleButton3Click(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[2].id)
            }

            private fun onSingleButtonClick(result: List<PriceBean>, v: View){
                verifyUserAndOpen(result[0].id)
            }
        }

        BoxApi().getBoxActivityPriceList(listener, boxId)
    }

    /**
     * Fills both coupon counters. Without a stored login it writes x 0 locally and sends no
     * request. With a login it asks BoxApi for the count, and a failure leaves the previous text
     * in place. The size 22 bold style applies to the number segment, not to the x prefix.
     */
    private fun loadCouponCount() {
        if (!UserPrefs.isLoggedIn()) {
            binding.couponNum.text = SpanUtils().append("x ").append("0").setFontSize(22, true).setBold().create()
            binding.couponNumTyp1.text = SpanUtils().append("x ").append("0").setFontSize(22, true).setBold().create()
        } else {
            val listener = object : OnHttpResponseListener<Int> {
                override fun onSuccess(response: ResponseDataBean<Int>) {
                    ThreadUtils.runOnUiThread {
                        showCouponCount(response)
                    }
                }

                override fun onFailure(error: ResponseDataBean<Int>) {
                    ThreadUtils.runOnUiThread {

                    }
                }

                private fun showCouponCount(data: ResponseDataBean<Int>?) {
                    // A null count leaves both labels unchanged; otherwise both labels receive the
                    // same number.
                    data?.result?.toInt()?.let { count ->
                        binding.couponNum.text = SpanUtils().append("x ").append("$count").setFontSize(22, true).setBold().create()
                        binding.couponNumTyp1.text = SpanUtils().append("x ").append("$count").setFontSize(22, true).setBold().create()
                    }
                }
            }

            BoxApi().getCouponNum(listener)
        }
    }

    /**
     * Loads the current activity for boxId and lays out the screen from it. Callers are onResume,
     * onActivityResult after boxId changes, and the payment poll once a result arrives, so each of
     * these rebuilds the views and reloads the record list and, for status "3", the price list.
     */
    private fun loadBoxInfo() {
        val listener = object : OnHttpResponseListener<BoxInfoBean> {
            override fun onSuccess(response: ResponseDataBean<BoxInfoBean>) {
                ThreadUtils.runOnUiThread {
                    refreshBoxInfo(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<BoxInfoBean>) {
                ThreadUtils.runOnUiThread {

                }
            }

            private fun refreshBoxInfo(data: ResponseDataBean<BoxInfoBean>?) {
                data?.result?.let { result ->
                    boxInfo = result

                    // boxInfo is stored just above, before loadRecordList and loadPriceList start,
                    // because the price-list handler reads it when its response arrives.
                    loadRecordList()

                    // Types "1" and "2" share this branch and "3" uses the one below; a type
                    // matching neither leaves the layout untouched.
                    if (boxType == "1" || boxType == "2") {
                        binding.homeTyp1.visibility = View.VISIBLE
                        binding.viewBoxCoupon.visibility = View.VISIBLE
                        binding.myPrizeTyp1.visibility = View.VISIBLE
                        binding.home.visibility = View.GONE
                        binding.viewSubmitType3.visibility = View.GONE
                        binding.viewCoupon.visibility = View.GONE
                        binding.myPrize.visibility = View.GONE
                        binding.viewBottom.setBackgroundResource(R.mipmap.bg_box_bottom_type1)
                        // Type 1 and type 2 differ in background images, in title padding (520 dp
                        // versus 420 dp), in whether viewHeightType2 is shown and in which rule
                        // button is visible. Only the type 1 branch sets the scroll view colour
                        // here.
                        if (boxType == "1") {
                            binding.scrollView.setBackgroundColor(ResUtils.getColor(R.color.color_3C73F4))
                            binding.bgBoxType1.setBackgroundResource(R.mipmap.bg_box_type1)
                            binding.boxOutputType1.setBackgroundResource(R.drawable.sp_r12_ffaa7ff_stroke_437cec)
                            binding.boxOutputType2.setBackgroundResource(R.mipmap.bg_box_output_type1)
                            binding.bgBoxTypeTitle.setBackgroundResource(R.mipmap.bg_box_type_title_1)
                            binding.viewBoxTitle.setPadding(
                                0,
                                com.xuexiang.xui.utils.DensityUtils.dp2px(520f),
                                0,
                                0
                            )
                            binding.viewHeightType2.visibility = View.GONE
                            binding.ruleType1.visibility = View.VISIBLE
                            binding.ruleType2.visibility = View.GONE
                        }
                        if (boxType == "2") {
                            binding.bgBoxType1.setBackgroundResource(R.mipmap.bg_box_type2)
                            binding.boxOutputType1.setBackgroundResource(R.drawable.sp_r12_2a5611_stroke_88cd93)
                            binding.boxOutputType2.setBackgroundResource(R.mipmap.bg_box_output_type2)
                            binding.bgBoxTypeTitle.setBackgroundResource(R.mipmap.bg_box_type_title_2)
                            binding.viewBoxTitle.setPadding(
                                0,
                                com.xuexiang.xui.utils.DensityUtils.dp2px(420f),
                                0,
                                0
                            )
                            binding.viewHeightType2.visibility = View.VISIBLE
                            binding.ruleType1.visibility = View.GONE
                            binding.ruleType2.visibility = View.VISIBLE
                        }
                        binding.bgBoxTypeTitle.text = result.name

                        // These resets run before the status checks so that views from an earlier
                        // status do not linger after a refresh. Statuses "2", "3" and "4" then
                        // each show their own state.
                        binding.viewContent1.visibility = View.VISIBLE
                        binding.viewContent3.visibility = View.GONE
                        binding.viewSubmitTyp1WksYjs.visibility = View.GONE
                        binding.openBoxTitleWks.visibility = View.GONE
                        // Status "2" hides the buttons with INVISIBLE, which keeps their space,
                        // and shows startTime as a two-line label: the date reformatted to the
                        // MM月dd日 HH:mm pattern at size 16, then 开启活动 at size 20.
                        if (result.status == "2") {
                            binding.viewSubmitType1or2.visibility =
                                View.INVISIBLE
                            binding.viewSubmitTyp1WksYjs.visibility = View.VISIBLE
                            binding.viewSubmitTyp1WksYjs.setBackgroundResource(R.mipmap.bg_box_submit_type1_wks)
                            binding.openBoxTitleWks.visibility = View.VISIBLE
                            binding.openBoxTitleWks.setPadding(
                                0,
                                com.xuexiang.xui.utils.DensityUtils.dp2px(3f),
                                0,
                                0
                            )
                            // Both patterns are built without an explicit Locale, so parsing and
                            // formatting use the device defaults. startTime is parsed with the
                            // yyyy-MM-dd HH:mm:ss pattern.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val timestamp = DateUtils.string2Millis(result.startTime, sdf)
                            binding.openBoxTitleWks.text = SpanUtils().append(
                                DateUtils.date2String(
                                    Date(timestamp),
                                    SimpleDateFormat("MM月dd日 HH:mm")
                                )
                            )
                                .setFontSize(16, true).append("\n开启活动")
                                .setFontSize(20, true).create()
                            binding.openBoxTitleWks.setTextColor(ResUtils.getColor(R.color.color_FF3030))
                        }

                        // Only status "3" shows the button area and triggers loadPriceList.
                        if (result.status == "3") {
                            binding.viewSubmitType1or2.visibility = View.VISIBLE
                            binding.viewSubmitTyp1WksYjs.visibility = View.GONE
                            binding.openBoxTitleWks.visibility = View.GONE

                            loadPriceList()
                        }

                        // Status "4" reuses the same label with a different background, a larger
                        // top padding and the 盲盒活动已结束 text in grey.
                        if (result.status == "4") {
                            binding.viewSubmitType1or2.visibility =
                                View.INVISIBLE
                            binding.viewSubmitTyp1WksYjs.visibility = View.VISIBLE
                            binding.viewSubmitTyp1WksYjs.setBackgroundResource(R.mipmap.bg_box_submit_type1_yjs)
                            binding.openBoxTitleWks.visibility = View.VISIBLE
                            binding.openBoxTitleWks.setPadding(
                                0,
                                com.xuexiang.xui.utils.DensityUtils.dp2px(17f),
                                0,
                                0
                            )
                            binding.openBoxTitleWks.text = SpanUtils().append("盲盒活动已结束")
                                .setFontSize(20, true).create()
                            binding.openBoxTitleWks.setTextColor(
                                ResUtils.getColor(
                                    R.color.textDefault999
                                )
                            )
                        }
                    }
                    // Type 3 swaps every shared view group to its own set. Here the submit view
                    // serves as a status label, disabled and showing the bg_box_open_n image,
                    // while the price buttons from loadPriceList take the taps.
                    if (boxType == "3") {
                        binding.viewBoxCoupon.visibility = View.GONE
                        binding.myPrizeTyp1.visibility = View.GONE
                        binding.viewCoupon.visibility = View.VISIBLE
                        binding.myPrize.visibility = View.VISIBLE
                        binding.viewBottom.setBackgroundResource(0)
                        binding.scrollView.setBackgroundColor(ResUtils.getColor(R.color.color_FCF6E6))
                        binding.homeTyp1.visibility = View.GONE
                        binding.home.visibility = View.VISIBLE
                        binding.viewSubmitType3.visibility = View.VISIBLE
                        binding.viewContent3.visibility = View.VISIBLE
                        binding.viewContent1.visibility = View.GONE
                        binding.viewSubmitType1or2.visibility = View.GONE
                        binding.viewSubmitTyp1WksYjs.visibility = View.GONE
                        binding.openBoxTitleWks.visibility = View.GONE
                        binding.boxTitle.text = result.name

                        binding.submit.isEnabled = false
                        binding.submit.setBackgroundResource(R.mipmap.bg_box_open_n)

                        // Status "2" writes the same start-time label as types 1 and 2, but into
                        // the submit view.
                        if (result.status == "2") {
                            binding.submit.visibility = View.VISIBLE
                            binding.submit.setPadding(
                                0,
                                com.xuexiang.xui.utils.DensityUtils.dp2px(-1f),
                                0,
                                0
                            )
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val timestamp = DateUtils.string2Millis(result.startTime, sdf)
                            binding.submit.text = SpanUtils().append(
                                DateUtils.date2String(
                                    Date(timestamp),
                                    SimpleDateFormat("MM月dd日 HH:mm")
                                )
                            )
                                .setFontSize(16, true).append("\n开启活动")
                                .setFontSize(20, true).create()
                        }

                        // Status "3" hides the label and lets loadPriceList fill the type 3
                        // buttons.
                        if (result.status == "3") {
                            binding.submit.visibility = View.GONE

                            loadPriceList()
                        }

                        // Status "4" shows the ended text at size 26, with side and top padding.
                        if (result.status == "4") {
                            binding.submit.visibility = View.VISIBLE
                            binding.submit.setPadding(
                                com.xuexiang.xui.utils.DensityUtils.dp2px(24f),
                                com.xuexiang.xui.utils.DensityUtils.dp2px(8f),
                                com.xuexiang.xui.utils.DensityUtils.dp2px(24f),
                                0
                            )
                            binding.submit.text = SpanUtils().append("盲盒活动已结束")
                                .setFontSize(26, true).create()
                        }
                    }
                }
            }
        }

        BoxApi().getCurrentBoxActivity(listener, boxId)
    }

    /**
     * Polls the order result. While the server returns no result, it asks again every 2 seconds
     * with the same order id and stops once a result arrives or the screen is closed. A failed
     * request hides the loading indicator and does not retry.
     */
    private fun queryPayResult(orderId: String) {
        val listener = object : OnHttpResponseListener<BoxPayResultBean> {
            override fun onSuccess(response: ResponseDataBean<BoxPayResultBean>) {
                ThreadUtils.runOnUiThread {
                    handlePayResultResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<BoxPayResultBean>) {
                ThreadUtils.runOnUiThread {
                    releaseLoading()
                }
            }

            private fun releaseLoading() {
                helper.dismissLoading()
            }

            private fun handlePayResultResponse(data: ResponseDataBean<BoxPayResultBean>?) {
                // A result ends the poll. The purchase popup and loading are closed, box info and
                // the coupon count are reloaded to show the new state, and the prize popup
                // follows.
                data?.result?.let { result ->
                    submitPopup?.dismiss()
                    helper.dismissLoading()

                    loadBoxInfo()
                    loadCouponCount()

                    showPrizeResult(result)
                } ?: run {
                    // 未查到支付结果时 2 秒后重试
                    DelayedTaskRunner.getInstance().postDelayed(2000L) {
                        // The task runs after the 2 s delay, so the finishing and destroyed checks
                        // happen at that moment and stop the loop once the screen is gone.
                        if (!isFinishing && !isDestroyed) retryPayQuery()
                    }
                }
            }

            // Inside queryPayResult the orderId parameter shadows the activity field, so the retry
            // reuses the id this poll started with, even if the field has changed since.
            private fun retryPayQuery() {
                queryPayResult(orderId)
            }
        }

        BoxApi().getPayResult(listener, orderId)
    }

    /**
     * Fills the prize carousel for boxId. It runs from refreshBoxInfo, so each box-info refresh
     * replaces the adapter and layout manager. An empty or missing list leaves the RecyclerView as
     * it was.
     */
    private fun loadRecordList() {
        val listener = object : OnHttpResponseListener<List<BoxPrizeBean>> {
            override fun onSuccess(response: ResponseDataBean<List<BoxPrizeBean>>) {
                ThreadUtils.runOnUiThread {
                    handleRecordListResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<List<BoxPrizeBean>>) {

            }

            private fun handleRecordListResponse(data: ResponseDataBean<List<BoxPrizeBean>>?) {
                helper.dismissLoading()
                data?.result?.let { result ->
                    if (result.isNotEmpty()) {
                        // One layout manager is created per response and attached to only one
                        // RecyclerView, because boxType matches at most one branch; a
                        // LayoutManager cannot serve two RecyclerViews.
                        val linearLayoutManager =
                            SmoothScrollLayoutManager(this@BoxActivity, LinearLayoutManager.HORIZONTAL)
                        if (boxType == "1" || boxType == "2") {
                            val adapter = PrizeListAdapter(this@BoxActivity, result, "1")
                            binding.recyclerViewType1.layoutManager = linearLayoutManager
                            binding.recyclerViewType1.adapter = adapter
                            binding.recyclerViewType1.isEnabled = false
                            // Auto-scrolling starts only with more than three records: five
                            // records scroll, three stay still. onPause and onDestroy stop it
                            // again.
                            if (result.size > 3) {
                                binding.recyclerViewType1.startAutoPoll()
                            }
                        }
                        if (boxType == "3") {
                            val adapter = BoxRecordAdapter(this@BoxActivity, result)
                            binding.recyclerView.layoutManager = linearLayoutManager
                            binding.recyclerView.adapter = adapter
                            binding.recyclerView.isEnabled = false
                            if (result.size > 3) {
                                binding.recyclerView.startAutoPoll()
                            }
                        }
                    }
                }
            }
        }

        BoxApi().getPrizeImgList(listener, boxId)
    }

    /**
     * Gate before buying: a stored login is checked locally, then the user profile is fetched.
     * Only a response whose data field is non-null continues to loadPriceInfo with the chosen
     * price id. A null data field dismisses loading and calls onOpenFailed; a failed request only
     * dismisses loading.
     */
    private fun verifyUserAndOpen(id: String) {
        if (!UserPrefs.isLoggedIn()) {
            showLoginPopup()
            return
        }

        val userRepository = UserRepository()
        userRepository.fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(response: ResponseDataBean<UserBean>) {
                ThreadUtils.runOnUiThread {
                    handleUserResponse(response)
                }
            }

            override fun onFailure(error: ResponseDataBean<UserBean>) {
                ThreadUtils.runOnUiThread {
                    releaseLoading()
                }
            }

            private fun releaseLoading() {
                helper.dismissLoading()
            }

            private fun handleUserResponse(data: ResponseDataBean<UserBean>?) {
                data?.data?.let {
                    loadPriceInfo(id)
                } ?: run {
                    helper.dismissLoading()
                    onOpenFailed()
                }
            }
        })
    }

    /**
     * Receives app events. For wechat_pay the payload is cast to Int: 0 polls the order saved in
     * orderId, -2 does nothing and any other code shows 支付失败. For return_box the String payload
     * goes to onReturnBoxEvent after 200 ms. A null event is ignored, and a payload of the wrong
     * type makes the cast throw.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean != null) {
            if (bean.event == "wechat_pay") {
                when (bean.obj as Int) {
                    0 -> {
                        // Polls with the orderId field that requestCouponPay stored before
                        // WechatPayer started.
                        queryPayResult(orderId)
                    }

                    -2 -> {

                    }

                    else -> {
                        ToastUtils.show("支付失败")
                    }
                }
            }

            if (bean.event == "return_box") {
                DelayedTaskRunner.getInstance().postDelayed(200L) {
                    onReturnBoxEvent(bean)
                }
            }
        }
    }

    /**
     * A result for request code 1 with RESULT_OK and an id extra replaces boxId and reloads.
     * boxType is kept, so the layout variant does not change. Android calls onActivityResult
     * before onResume, so the onResume reload that follows also uses the new id.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("id")?.let {
                boxId = it

                loadBoxInfo()
            }
        }
    }

    /**
     * Stops the carousel of the active type while the screen is hidden. On return, onResume goes
     * through loadBoxInfo and loadRecordList to a new adapter, which restarts scrolling when there
     * are more than three records.
     */
    override fun onPause() {
        if (boxType == "3") {
            binding.recyclerView.stopAutoPoll()
        } else {
            binding.recyclerViewType1.stopAutoPoll()
        }
        super.onPause()
    }

    /**
     * Stops the active type's carousel before the superclass teardown runs.
     */
    override fun onDestroy() {
        if (boxType == "3") {
            binding.recyclerView.stopAutoPoll()
        } else {
            binding.recyclerViewType1.stopAutoPoll()
        }
        super.onDestroy()
    }

    /**
     * Reloads box info and the coupon count each time the screen becomes visible, including the
     * first start and every return from another activity.
     */
    override fun onResume() {
        super.onResume()
        loadBoxInfo()
        loadCouponCount()
    }

    /**
     * Sets the initial status-bar state, hooks up scroll tracking, reads the launch extras and
     * wires the fixed buttons. Both variants of each button are wired, and refreshBoxInfo decides
     * which one is visible. The price buttons get their listeners later, in loadPriceList.
     */
    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)

        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // launch sets both extras; opening the screen any other way without them makes the !!
        // throw here.
        boxId = intent.getStringExtra("id")!!
        boxType = intent.getStringExtra("type")!!

        binding.rule.setOnClickListener { onRuleClick(it) }
        binding.ruleType1.setOnClickListener { onRuleType1Click(it) }
        binding.ruleType2.setOnClickListener { onRuleType2Click(it) }
        binding.myPrize.setOnClickListener { onMyPrizeClick(it) }
        binding.myPrizeTyp1.setOnClickListener { onMyPrizeTyp1Click(it) }
        binding.boxOutput.setOnClickListener { onBoxOutputClick(it) }
        binding.boxOutputType1.setOnClickListener { onBoxOutputType1Click(it) }
        binding.boxOutputType2.setOnClickListener { onBoxOutputType2Click(it) }
        binding.home.setOnClickListener { onHomeClick(it) }
        binding.homeTyp1.setOnClickListener { onHomeTyp1Click(it) }
        binding.moreBox.setOnClickListener { onMoreBoxClick(it) }
        binding.moreBoxTyp1.setOnClickListener { onMoreBoxTyp1Click(it) }
    }

    /**
     * Called by verifyUserAndOpen when the profile response carries no data, after loading has
     * been dismissed.
     */
    private fun onOpenFailed() {}
}
