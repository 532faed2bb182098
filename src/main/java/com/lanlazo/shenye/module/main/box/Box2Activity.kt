/*
 * Shows the detail page of one blind box in one of two styles, "4" or "5", reloads it from the
 * server on every resume, and runs its purchase and coupon-exchange flows. loadBoxInfo fills
 * boxInfo and paints the layout branch picked by boxType. The click handlers read boxInfo and,
 * after a login check, open popups that are built on first use and then reused. A purchase goes
 * from the buy popup either to the trade-password popup, when the total is "0", or to a WeChat
 * order; both end in buyBox, whose order id is stored in orderId so the later wechat_pay event can
 * start payOrder. payOrder polls until a result arrives and then reloads the page.
 */
package com.lanlazo.shenye.module.main.box

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBox2Binding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.utils.autoPollRecycler.SmoothScrollLayoutManager
import com.lanlazo.shenye.utils.http.bean.BoxCouponDetailsBean
import com.lanlazo.shenye.utils.http.bean.BoxInfoDetailsBean
import com.lanlazo.shenye.utils.http.bean.BoxPayResultBean
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.adapter.PrizeListAdapter
import app.api.equitycard.BoxApi
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import log.Logger
import pay.WechatPayer
import app.popup.BoxBuyPopup2
import app.popup.BoxCouponExchangePopup
import app.popup.InfoPopup
import app.popup.PasswordKeypadPopup
import app.prefs.UserPrefs
import router.Router
import util.ScreenUtils
import statusbar.StatusBarUtils
import task.DelayedTaskRunner
import thread.ThreadUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import kotlin.math.roundToInt

/******************************************
 * Modinfo: 盲盒详情页（样式类型4、5）
 ******************************************/
class Box2Activity : BaseActivity<ActivityBox2Binding>() {
    /**
     * Box id read from the "id" extra in initView. Every server call on this page, and every page
     * opened from it, is keyed by this value. It stays empty if the extra is missing.
     */
    private var boxId: String = ""
    /**
     * Style type read from the "type" extra. Only "4" and "5" are handled. The value picks which
     * layout branch loadBoxInfo paints and which scrolling list onPause and onDestroy stop. Any
     * other value leaves both untouched.
     */
    private var boxType: String = ""
    /**
     * Order id from the last successful buyBox call. It is kept as a field because a WeChat
     * payment finishes outside this class, and onEvent needs the id to start polling with
     * payOrder.
     */
    var orderId = ""
    /**
     * Last details loaded by loadBoxInfo. It is null until the first load succeeds, so every click
     * handler that checks it does nothing before then.
     */
    var boxInfo: BoxInfoDetailsBean? = null
    /**
     * Created on first use and reused. Its input is cleared before each showing and again after
     * each buyBox reply.
     */
    var passwordPopup: PasswordKeypadPopup? = null
    /**
     * Reused across showings. showBuyPopup rebinds boxInfo and the submit listener on every call,
     * and onPasswordEntered later reads its count.
     */
    var buyPopup: BoxBuyPopup2? = null
    /**
     * Reused coupon-exchange popup, refilled with freshly fetched details on each showCouponPopup
     * call.
     */
    private var couponPopup: BoxCouponExchangePopup? = null
    /**
     * Login prompt. Its text and listener are set once when it is built; after that it is only
     * shown again.
     */
    private var confirmPopup: InfoPopup? = null
    /**
     * Prompt to set a trade password. Confirming it opens SetPayPasswordActivity.
     */
    private var settingsPopup: InfoPopup? = null

    companion object {

        /**
         * Opens this page through Router with the box id and type as the "id" and "type" extras,
         * which initView reads back. A type other than "4" or "5" leaves both layout branches of
         * loadBoxInfo unused.
         */
        fun start(
            activity: Activity,
            id: String,
            type: String
        ) {
            val params: MutableMap<String, Any> = HashMap()
            params["id"] = id
            params["type"] = type
            Router.open(activity, Box2Activity::class.java, 1, params)
        }

        /**
         * Alias of start with the same three arguments.
         */
        fun launch(activity: Activity, id: String, type: String) = start(activity, id, type)
    }

    /**
     * Wires the scroll listener and all click handlers and reads the extras. No data is loaded
     * here; onResume calls loadBoxInfo.
     */
    override fun initView() {
        // Starts in the same status bar mode that onScrollChanged uses at scroll position 0, so
        // the first scroll event causes no visible jump.
        StatusBarUtils.setLightStatusBar(this, false)
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        val intent = intent
        intent.getStringExtra("id")?.let { boxId = it }
        intent.getStringExtra("type")?.let { boxType = it }
        // Most actions come in pairs, one view per layout style. Both views of a pair route to
        // handlers that behave the same, so a change to one handler should be made to its twin.
        binding.boxOutput.setOnClickListener { view -> onBoxOutputClick(view) }
        binding.boxOutputType2.setOnClickListener { view -> onBoxOutputType2Click(view) }
        binding.home.setOnClickListener { view -> onHomeClick(view) }
        binding.homeTyp1.setOnClickListener { view -> onHomeTypeClick(view) }
        binding.viewBoxCoupon.setOnClickListener { view -> onCouponClick(view) }
        binding.viewBoxCouponType1.setOnClickListener { view -> onCouponTypeClick(view) }
        binding.viewMyBox.setOnClickListener { view -> onMyBoxClick(view) }
        binding.viewMyBoxType1.setOnClickListener { view -> onMyBoxTypeClick(view) }
        binding.boxOrderType1.setOnClickListener { view -> onPrizeOrderClick(view) }
        binding.boxOrderType.setOnClickListener { view -> onPrizeOrderTypeClick(view) }
        binding.btnSubmit.setOnClickListener { view -> onSubmitClick(view) }
    }

    /**
     * Stops the auto-scrolling prize list of the active style before the view goes away.
     * loadBoxInfo only starts the list that belongs to boxType.
     */
    override fun onDestroy() {
        if (boxType == "5") {
            binding.recyclerView.stop()
        }
        if (boxType == "4") {
            binding.recyclerViewType1.stop()
        }
        super.onDestroy()
    }

    /**
     * Receives the WeChat payment outcome as an Int in obj. 0 starts polling payOrder with the
     * stored orderId, -2 is ignored without a message, and any other value shows a failure toast.
     * obj must be an Int, or the cast throws.
     */
    override fun onEvent(event: EventBean?) {
        if (event != null && event.event == "wechat_pay") {
            when (event.obj as Int) {
                0 -> payOrder(orderId)
                -2 -> {}
                else -> ToastUtils.show("支付失败")
            }
        }
    }

    /**
     * Stops the prize scroller of the active style. loadBoxInfo also calls this method to halt the
     * scroller before it binds a new adapter.
     */
    override fun onPause() {
        Logger.debug("onPause")
        if (boxType == "5") {
            binding.recyclerView.stop()
        }
        if (boxType == "4") {
            binding.recyclerViewType1.stop()
        }
        super.onPause()
    }

    /**
     * Reloads the details every time the page comes to the front, so counts and status are fresh
     * after returning from the password, box list or prize pages.
     */
    override fun onResume() {
        super.onResume()
        loadBoxInfo()
    }

    /**
     * 购买弹层
     */
    private fun showBuyPopup() {
        // The popup is built once. Binding and the submit listener are redone on every call, so
        // the popup always reflects the latest boxInfo and boxType.
        if (buyPopup == null) {
            buyPopup = BoxBuyPopup2(this)
        }
        if (buyPopup != null) {
            buyPopup!!.bind(boxInfo, boxType)
            val submitButton = buyPopup!!.submitButton
            submitButton?.setOnClickListener { v: View ->
                onBuyButtonClick(
                    buyPopup!!,
                    v
                )
            }
        }
        // Shown on the window's decor view only when it is not already showing, so a second tap
        // does not stack a second copy.
        if (!buyPopup!!.isShowing) {
            buyPopup!!.showIn(window.decorView as ViewGroup)
        }
    }

    /**
     * 盲盒券兑换
     */
    private fun showCouponPopup(info: BoxCouponDetailsBean) {
        // Same lazy build as the buy popup. setData and the listener are redone on every call with
        // the details just fetched.
        if (couponPopup == null) {
            couponPopup = BoxCouponExchangePopup(this)
        }
        if (couponPopup != null) {
            couponPopup!!.setData(info, boxType)
            // Submitting goes to wechatPay, which places the exchange order and then polls for its
            // result.
            couponPopup!!.setListener(object : BoxCouponExchangePopup.ExchangeSubmitListener {
                override fun onSubmit() {
                    // The chosen number of boxes to exchange is sent as text.
                    wechatPay(couponPopup!!.getNumberValue().toString())
                }
            })
        }
        if (!couponPopup!!.isShowing) {
            couponPopup!!.showIn(window.decorView as ViewGroup)
        }
    }

    /**
     * 弹层-提示登录
     */
    fun showLoginPopup() {
        // Text and listener are set only when the popup is first built. Confirming it just hides
        // the loading indicator; it does not open a login page.
        if (confirmPopup == null) {
            confirmPopup = InfoPopup(this, R.layout.pop_title_content)
            confirmPopup!!.setContentText("未登录，请先进行登录")
            confirmPopup!!.setListener(object : InfoPopup.ConfirmListener {
                override fun onConfirm() {
                    helper.hideLoading()
                }
            })
        }
        if (!confirmPopup!!.isShowing) {
            confirmPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }


    /**
     * 交易密码输入
     */
    private fun showPasswordPopup() {
        // The listener is set once, and each finished entry goes to onPasswordEntered.
        if (passwordPopup == null) {
            passwordPopup = PasswordKeypadPopup(this, R.layout.pop_paradise_buy_password)
            passwordPopup!!.setListener(object : PasswordKeypadPopup.PasswordListener {
                override fun onPasswordComplete(password: String?) {
                    onPasswordEntered(password)
                }
            })
        }
        // Cleared on every showing, so digits from an earlier attempt are not kept.
        passwordPopup!!.clearInput()
        if (!passwordPopup!!.isShowing) {
            passwordPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 弹层：提示未设置支付密码
     */
    private fun showSetPasswordPopup() {
        // Built once with fixed title, content and button texts; later calls only show it again.
        if (settingsPopup == null) {
            settingsPopup = InfoPopup(this, R.layout.pop_title_content)
            settingsPopup!!.setTitleText("提示")
            settingsPopup!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            settingsPopup!!.setSubmitText("去设置")
            settingsPopup!!.setListener(object : InfoPopup.ConfirmListener {
                override fun onConfirm() {
                    openSetPasswordPage()
                }
            })
        }
        if (!settingsPopup!!.isShowing) {
            settingsPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /***************************************** Other  *****************************************/

    /** 跳转设置支付密码 */
    private fun openSetPasswordPage() {
        // Opened through the navigateTo helper from BaseActivity. When the user comes back,
        // onResume reloads the details, so the new password state is picked up on the next
        // purchase.
        navigateTo(SetPayPasswordActivity::class.java, null, 1)
    }

    /**
     * Needs a login and loaded details. The exchange goes on only when price.useCoupon is "2";
     * otherwise a toast says this activity cannot use box coupons. While boxInfo is still null,
     * the tap does nothing.
     */
    private fun onCouponTypeClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                if (boxInfo!!.price.useCoupon == "2") {
                    exchangeCoupon()
                } else {
                    ToastUtils.show("本活动不可使用盲盒券兑换盲盒")
                }
            }
        }
    }

    /**
     * After a login check, opens the user's box list for this box with the box's name. Before the
     * details load, the tap does nothing.
     */
    private fun onMyBoxClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                BoxMyListActivity.start(this, boxId, boxInfo!!.name)
            }
        }
    }

    /**
     * Same behaviour as onMyBoxClick, for the other layout's view.
     */
    private fun onMyBoxTypeClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                BoxMyListActivity.start(this, boxId, boxInfo!!.name)
            }
        }
    }

    /**
     * Opens the user's prize list for this box, with the same login and boxInfo checks as the
     * other entries.
     */
    private fun onPrizeOrderClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                BoxMyPrizeActivity.start(this, boxId, boxInfo!!.name, 1)
            }
        }
    }

    /**
     * Same behaviour as onPrizeOrderClick, for the other layout's view.
     */
    private fun onPrizeOrderTypeClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                BoxMyPrizeActivity.start(this, boxId, boxInfo!!.name, 1)
            }
        }
    }

    /** 立即购买按钮：活动进行中时检测登录并显示购买弹层 */
    private fun onSubmitClick(view: View) {
        // Only status "3", the status loadBoxInfo labels with the buy text, goes on. Statuses "2"
        // and "4" leave the button without effect. Login is checked inside checkTradePassword.
        if (boxInfo != null) {
            if (boxInfo!!.status == "3") {
                checkTradePassword()
            }
        }
    }

    /**
     * Opens the prize page for this box with no login check, for both layout views.
     */
    private fun onBoxOutputClick(view: View) {
        BoxPrizeActivity.start(boxId)
    }

    private fun onBoxOutputType2Click(view: View) {
        BoxPrizeActivity.start(boxId)
    }

    /**
     * Sets RESULT_OK before finishing, so the caller receives an OK result.
     */
    private fun onHomeClick(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    private fun onHomeTypeClick(view: View) {
        setResult(RESULT_OK)
        finish()
    }

    private fun onCouponClick(view: View) {
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            if (boxInfo != null) {
                if (boxInfo!!.price.useCoupon == "2") {
                    exchangeCoupon()
                } else {
                    ToastUtils.show("本活动不可使用盲盒券兑换盲盒")
                }
            }
        }
    }

    /** 滑动监听通用 */
    private fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // 滚动0到100dp时透明度渐变
        val height = DensityUtils.dp2px(100f)
        // The action bar fades in over the first 100 dp of scroll. The status bar mode and the
        // title and icon colours switch together with it, so all five calls in each branch must
        // stay in step.
        when {
            // 滚动高度小于等于0，完全透明
            scrollY <= 0 -> {
                binding.actionBar.setBgColorAlpha(0)
                StatusBarUtils.setLightStatusBar(this, false)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
            }
            // 滚动高度大于0且小于阈值，alpha线性增加
            scrollY in 1..<height -> {
                // Example: with height at 300 px, scrollY 150 gives alpha 0.5 and a background
                // alpha of 127, with white title and icons. Past scrollY 240, alpha exceeds 0.8
                // and the bar turns black while still not fully opaque.
                val alpha = scrollY / height.toFloat()
                binding.actionBar.setBgColorAlpha((255 * alpha).toInt())
                // The 0.8 cut makes the switch to black text and icons happen at 80 dp of scroll,
                // before the bar reaches full opacity.
                if (alpha > 0.8) {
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
            // 滚动高度大于等于阈值，完全不透明
            else -> {
                // Also taken when a fast scroll jumps straight past the threshold, so the bar
                // always ends fully opaque and dark.
                binding.actionBar.setBgColorAlpha(255)
                StatusBarUtils.setLightStatusBar(this, true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
            }
        }
    }

    /**
     * 购买事件处理
     */
    private fun onBuyButtonClick(popup: BoxBuyPopup2, v: View) {
        // A true result from isFastDoubleClick(2000) drops the tap before any order is placed. A
        // total of exactly "0" leads to the trade password and later to buyBox with payType "2".
        // Any other total calls buyBox at once with payType "1", the popup's count and an empty
        // password.
        if (isFastDoubleClick(2000)) {
            return
        }

        // 获取用户当前总花费金额
        val totalCost = popup.totalText


        // 检查用户花费是否为0
        if (totalCost == "0") {
            // 检查是否设置了支付密码
            checkTradePasswordType()
        } else {
            // 用户有花费,直接发起微信支付
            buyBox(
                "1",
                popup.count.toString(),
                ""
            )
        }
    }

    /**
     * 密码输入事件处理
     */
    private fun onPasswordEntered(password: String?) {
        // The keypad closes before the order is sent, and buyBox clears its input again on reply.
        // The count comes from the buy popup, which is still held from the purchase that led here.
        passwordPopup!!.dismiss()
        // payType "2" pays with the entered trade password. buyBox sends a null password as an
        // empty string.
        buyBox(
            "2",
            buyPopup?.count.toString(),
            password
        )
    }

    /** 获取盲盒券兑换详情并显示兑换弹层 */
    fun exchangeCoupon() {
        // Fetches the coupon exchange details for boxId and opens the exchange popup on the UI
        // thread. A null result or a failed call shows nothing and leaves no message.
        val listener: OnHttpResponseListener<BoxCouponDetailsBean?> =
            object : OnHttpResponseListener<BoxCouponDetailsBean?> {
                override fun onSuccess(bean: ResponseDataBean<BoxCouponDetailsBean?>?) {
                    ThreadUtils.runOnUi {
                        if (bean?.result != null) {
                            // 弹层
                            showCouponPopup(bean.result!!)
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<BoxCouponDetailsBean?>?) {
                    ThreadUtils.runOnUi {}
                }
            }
        // A new BoxApi is made per call. The reply arrives through the listener, which hops to the
        // UI thread before it touches views.
        BoxApi().getCouponExchangeDetails(listener, boxId)
    }

    /**
     * 获取盲盒详情
     */
    private fun loadBoxInfo() {
        // Only a non-null result changes the page. In that case boxInfo is replaced, the running
        // scroller is stopped, and the branch for boxType repaints colours, price, button, counts,
        // prize list and rule images.
        val listener: OnHttpResponseListener<BoxInfoDetailsBean?> =
            object : OnHttpResponseListener<BoxInfoDetailsBean?> {
                override fun onSuccess(bean: ResponseDataBean<BoxInfoDetailsBean?>?) {
                    ThreadUtils.runOnUi {
                        // bean.result is read again through !! below. It is the same object that
                        // was just stored in boxInfo.
                        if (bean?.result != null) {
                            boxInfo = bean.result
                            // Stops the scroller of the current style before its layout manager
                            // and adapter are replaced.
                            onPause()
                            // A new horizontal layout manager is made on each load and handed to
                            // whichever list the style uses.
                            val smoothScrollLayoutManager = SmoothScrollLayoutManager(
                                this@Box2Activity,
                                LinearLayoutManager.HORIZONTAL,
                            )
                            // 盲盒类型4（蓝色）
                            if (boxType == "4") {
                                // Type "4" shows its own header, content and order views and hides
                                // the type "5" ones. The type "5" branch does the reverse, so one
                                // layout file serves both styles.
                                binding.homeTyp1.visibility = View.VISIBLE
                                binding.viewContent1.visibility = View.VISIBLE
                                binding.boxOrderType1.visibility = View.VISIBLE
                                binding.home.visibility = View.GONE
                                binding.viewContent3.visibility = View.GONE
                                binding.boxOrderType.visibility = View.GONE

                                // Below, the points price shows when customerIntegral is at least
                                // price.integralUseAmount and price.useIntegral is "2". It
                                // displays 0.00 with the regular price struck through. For
                                // example, 500 against 300 qualifies; 200 does not, and then the
                                // plain price shows instead.
                                binding.scrollView.setBackgroundColor(ResUtils.getColor(R.color.color_3870F1))
                                binding.viewBottom.setBackgroundResource(R.drawable.sp_9a9bff_608bff)
                                binding.viewBottomLine.setBackgroundColor(
                                    ResUtils.getColor(
                                        R.color.color_F7F7FF
                                    )
                                )

                                // 展示价格信息
                                if (bean.result!!.customerIntegral >= bean.result!!.price.integralUseAmount && bean.result!!.price.useIntegral == "2") {
                                    // 积分兑换
                                    binding.money.text = SpanUtils()
                                        .append("¥ ")
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.white))
                                        .append("0.00 ")
                                        .setFontSize(28, true)
                                        .setBold()
                                        .setForegroundColor(ResUtils.getColor(R.color.white))
                                        .append("¥" + PriceFormatter.format(bean.result!!.price.price))
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.color_B5C7FF))
                                        .setStrikethrough()
                                        .create()
                                } else {
                                    // 原价展示
                                    binding.money.text = SpanUtils()
                                        .append("¥ ")
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.white))
                                        .append(PriceFormatter.format(bean.result!!.price.price))
                                        .setFontSize(28, true)
                                        .setBold()
                                        .setForegroundColor(ResUtils.getColor(R.color.white))
                                        .create()
                                }

                                // 根据盲盒状态匹配文字和背景
                                if (bean.result!!.status == "2") {
                                    // Drops the last three characters of startTime before showing
                                    // it, so startTime needs at least three characters. For
                                    // example, a 19-character string keeps its first 16.
                                    val startTime = bean.result!!.startTime.subSequence(
                                        0,
                                        bean.result!!.startTime.length - 3
                                    )
                                    // For status "2", this replaces the price text set just above
                                    // with the start time followed by the opening word.
                                    binding.money.text = startTime.toString() + "开启"
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_82c0fb_a099fb)
                                    binding.btnSubmit.text = "活动未开启"
                                }
                                // Only status "3" gets the buy label, matching the only status
                                // onSubmitClick acts on. Any status other than "2", "3" or "4"
                                // leaves the button as the layout or the last load left it.
                                if (bean.result!!.status == "3") {
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_3146ff_9429ff)
                                    binding.btnSubmit.text = "立即购买"
                                }
                                if (bean.result!!.status == "4") {
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_d1d1d1)
                                    binding.btnSubmit.text = "活动已结束"
                                }
                                // Box and coupon counts are shown as x followed by the number, for
                                // example x3.
                                binding.bgBoxTypeTitle.text = boxInfo!!.name
                                binding.boxNumType1.text = "x" + bean.result!!.customerBoxNum
                                binding.couponNumType1.text = "x" + bean.result!!.customerCouponNum
                                binding.boxOutputType2Title.text =
                                    "此盲盒产出以下" + boxInfo!!.prizeList.size + "款奖品"

                                // The adapter gets the prize list and the mode "2" in both styles.
                                // A tap on a prize opens its detail page through onPrizeClick.
                                val adapter2 = PrizeListAdapter(
                                    this@Box2Activity,
                                    bean.result!!.prizeList,
                                    "2"
                                )
                                // 设置布局管理器
                                binding.recyclerViewType1.setLayoutManager(
                                    smoothScrollLayoutManager
                                )
                                binding.recyclerViewType1.setAdapter(adapter2)
                                binding.recyclerViewType1.setEnabled(false)
                                adapter2.setOnItemClickListener { prize, _, _ ->
                                    onPrizeClick(prize)
                                }
                                // Auto-scroll starts only when there are more than four prizes:
                                // five prizes scroll, four stay still. onPause and onDestroy stop
                                // it again.
                                if (bean.result!!.prizeList.size > 4) {
                                    binding.recyclerViewType1.start()
                                }

                                // 玩法规则图片
                                binding.viewRuleType1.removeAllViews()
                                // The rule area is cleared just above, so the reload on each
                                // resume does not pile up images. A null or empty pictureList
                                // leaves the area empty.
                                if (bean.result!!.pictureList != null && !bean.result!!.pictureList.isEmpty()) {
                                    for (url in bean.result!!.pictureList) {
                                        binding.viewRuleType1.addView(createRuleImageView(url))
                                    }
                                }
                            }

                            // 盲盒类型5（黄色）
                            if (boxType == "5") {
                                // Mirrors the type "4" branch with the other colours and texts. It
                                // binds recyclerView, viewRule and the plain-named views instead
                                // of the Type1 ones.
                                binding.homeTyp1.visibility = View.GONE
                                binding.viewContent1.visibility = View.GONE
                                binding.boxOrderType1.visibility = View.GONE
                                binding.home.visibility = View.VISIBLE
                                binding.viewContent3.visibility = View.VISIBLE
                                binding.boxOrderType.visibility = View.VISIBLE

                                binding.scrollView.setBackgroundColor(ResUtils.getColor(R.color.color_FCF6E6))
                                binding.viewBottom.setBackgroundColor(ResUtils.getColor(R.color.white))
                                binding.viewBottomLine.setBackgroundColor(
                                    ResUtils.getColor(R.color.color_DECC9D)
                                )

                                // 展示价格信息

                                if (bean.result!!.customerIntegral >= bean.result!!.price.integralUseAmount && bean.result!!.price.useIntegral == "2") {
                                    // 积分兑换
                                    binding.money.text = SpanUtils()
                                        .append("¥ ")
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.textDefault222))
                                        .append("0.00 ")
                                        .setFontSize(28, true)
                                        .setBold()
                                        .setForegroundColor(ResUtils.getColor(R.color.textDefault222))
                                        .append("¥" + PriceFormatter.format(bean.result!!.price.price))
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.textDefault999))
                                        .setStrikethrough()
                                        .create()
                                } else {
                                    // 原价展示
                                    binding.money.text = SpanUtils()
                                        .append("¥ ")
                                        .setFontSize(17, true)
                                        .setForegroundColor(ResUtils.getColor(R.color.textDefault222))
                                        .append(PriceFormatter.format(bean.result!!.price.price))
                                        .setFontSize(28, true)
                                        .setBold()
                                        .setForegroundColor(ResUtils.getColor(R.color.textDefault222))
                                        .create()
                                }

                                // 根据盲盒状态匹配文字和背景
                                if (bean.result!!.status == "2") {
                                    // Same three-character trim of startTime as in the type "4"
                                    // branch, with the same minimum length.
                                    val startTime = bean.result!!.startTime.subSequence(
                                        0,
                                        bean.result!!.startTime.length - 3
                                    )
                                    binding.money.text = startTime.toString() + "开启"
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_ffefca_ffae90)
                                    binding.btnSubmit.text = "活动未开启"
                                }
                                if (bean.result!!.status == "3") {
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_ffcf5e_ff532d)
                                    binding.btnSubmit.text = "立即购买"
                                }
                                if (bean.result!!.status == "4") {
                                    binding.btnSubmit.setBackgroundResource(R.drawable.sp_r100_d1d1d1)
                                    binding.btnSubmit.text = "活动已结束"
                                }
                                binding.boxTitle.text = (boxInfo!!.name)
                                binding.boxNum.text = ("x" + bean.result!!.customerBoxNum)
                                binding.couponNum.text = ("x" + bean.result!!.customerCouponNum)
                                // This style's title mentions random prizes. The number is the
                                // size of boxInfo's prize list, for example 6.
                                binding.boxOutputTitle.text =
                                    "此盲盒产出以下" + boxInfo!!.prizeList.size + "款随机奖品"

                                val adapter2 = PrizeListAdapter(
                                    this@Box2Activity,
                                    bean.result!!.prizeList,
                                    "2"
                                )
                                // 设置布局管理器
                                binding.recyclerView.setLayoutManager(smoothScrollLayoutManager)
                                binding.recyclerView.setAdapter(adapter2)
                                binding.recyclerView.setEnabled(false)
                                adapter2.setOnItemClickListener { prize, _, _ ->
                                    onPrizeClick(prize)
                                }
                                // Same more-than-four rule for starting the auto-scroll as in the
                                // other branch.
                                if (bean.result!!.prizeList.size > 4) {
                                    binding.recyclerView.start()
                                }

                                // 玩法规则图片
                                binding.viewRule.removeAllViews()
                                if (bean.result!!.pictureList != null && !bean.result!!.pictureList.isEmpty()) {
                                    for (url in bean.result!!.pictureList) {
                                        binding.viewRule.addView(createRuleImageView(url))
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed load leaves boxInfo and the views as they were.
                override fun onFailure(bean: ResponseDataBean<BoxInfoDetailsBean?>?) {
                    ThreadUtils.runOnUi {}
                }
            }
        // The box id is the only argument. The type is not sent, so the style always comes from
        // the extras.
        BoxApi().getManualBoxActivity(listener, boxId)
    }

    /** 产出奖品点击跳转事件 */
    private fun onPrizeClick(bean: BoxPrizeBean) {
        // Opens the detail page of the tapped prize within this box.
        BoxPrizeDetailsActivity.start(bean.id, boxId)
    }

    /**
     *  用户优惠券「盲盒」券兑换「盲盒」
     */
    private fun wechatPay(couponId: String) {
        // On success the loading indicator stays up for payOrder, which dismisses it once the
        // result arrives. A failed call dismisses it here.
        helper.showLoading()
        val listener: OnHttpResponseListener<WechatBean?> =
            object : OnHttpResponseListener<WechatBean?> {
                override fun onSuccess(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUi {
                        if (bean?.result != null) {
                            payOrder(
                                bean.result!!.orderId
                            )
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUi { helper.dismissLoading() }
                }
            }
        // Sent with boxId. On success the returned orderId goes straight to payOrder and is not
        // stored in the orderId field.
        BoxApi().manualCouponPay(listener, boxId, couponId)
    }

    /**
     * 购买盲盒
     */
    fun buyBox(
        payType: String,
        boxNum: String,
        password: String?,
    ) {
        // Orders boxNum boxes with payType. The reply's orderId is saved in the field before
        // either path continues, because the WeChat path comes back through onEvent, which reads
        // that field.
        helper.showLoading()
        val listener: OnHttpResponseListener<WechatBean?> =
            object : OnHttpResponseListener<WechatBean?> {
                override fun onSuccess(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUi {
                        if (bean?.result != null) {
                            passwordPopup?.clearInput()
                            // The buy popup closes as soon as an order exists, whichever payment
                            // path follows.
                            if (buyPopup != null) buyPopup!!.dismiss()
                            orderId = bean.result!!.orderId
                            // payType "2" is paid on the server with the password, so polling
                            // starts at once. Other types pass the returned WechatBean to
                            // WechatPayer and drop the loading indicator while the payment runs
                            // outside the page.
                            if (payType == "2") {
                                payOrder(
                                    orderId
                                )
                            } else {
                                helper.dismissLoading()
                                val wechatPayer = WechatPayer()
                                wechatPayer.pay(bean.result!!, this@Box2Activity)
                            }
                        }
                    }
                }

                // A failed order dismisses the loading indicator and clears the password input so
                // the user can type again. The popups stay as they are.
                override fun onFailure(bean: ResponseDataBean<WechatBean?>?) {
                    ThreadUtils.runOnUi {
                        helper.dismissLoading()
                        passwordPopup?.clearInput()
                    }
                }
            }
        // A null password is sent as an empty string.
        PaymentApi().requestManualPay(listener, boxId, payType, boxNum, password ?: "")
    }

    /**
     * 获取支付结果
     */
    private fun payOrder(orderId: String) {
        // When the call succeeds but has no result yet, it asks again every 2000 ms. Only a result
        // or a failed call ends the loop, as does leaving the page. A result closes the popup and
        // reloads the page.
        val listener: OnHttpResponseListener<BoxPayResultBean?> =
            object : OnHttpResponseListener<BoxPayResultBean?> {
                override fun onSuccess(bean: ResponseDataBean<BoxPayResultBean?>?) {
                    ThreadUtils.runOnUi {
                        if (bean != null && bean.result != null) {
                            // A result found here also closes the buy popup and ends the loading
                            // indicator started by buyBox or wechatPay.
                            if (buyPopup != null) buyPopup!!.dismiss()
                            helper.dismissLoading()
                            ToastUtils.show("购买成功,请前往我的盲盒中查看")
                            // The reload refreshes customerBoxNum and customerCouponNum after the
                            // purchase.
                            loadBoxInfo()
                        } else {
                            // 暂无支付结果，2秒后重新查询
                            DelayedTaskRunner.getInstance().postDelayed(2000) {
                                // isFinishing and isDestroyed are checked when the delay ends, not
                                // when the task is posted.
                                if (!isFinishing && !isDestroyed) {
                                    payOrder(
                                        orderId
                                    )
                                }
                            }
                        }
                    }
                }

                // A failed query ends the loop without a message; it only hides the loading
                // indicator.
                override fun onFailure(bean: ResponseDataBean<BoxPayResultBean?>?) {
                    ThreadUtils.runOnUi { helper.dismissLoading() }
                }
            }
        // Each poll builds a new BoxApi and queries the orderId passed in, not the field.
        BoxApi().getPayResult(listener, orderId)
    }

    /** 接口-检测是否设置交易密码 */
    fun checkTradePasswordType() {
        // Fetches the user again and reads tradePasswordType. "2" opens the password keypad; any
        // other value opens the set-password prompt. A null data field or a failed call shows
        // nothing.
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean?> {
            override fun onSuccess(bean: ResponseDataBean<UserBean?>?) {
                ThreadUtils.runOnUi {
                    if (null != bean?.data) {
                        if (bean.data!!.tradePasswordType == "2") {
                            // 已设置，弹出支付密码输入框
                            showPasswordPopup()
                        } else {
                            // 未设置交易密码,提示是否去设置
                            showSetPasswordPopup()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean?>?) {
            }
        })
    }

    /** 检测登录并获取用户信息，成功后显示购买弹层 */
    fun checkTradePassword() {
        // Not logged in: the login prompt appears and no request is made. Logged in: the user is
        // fetched first, and the buy popup opens only when data comes back; otherwise the loading
        // indicator is dismissed and onUserInfoEmpty runs.
        if (!UserPrefs.isLogin()) {
            showLoginPopup()
        } else {
            UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean?> {
                override fun onFailure(bean: ResponseDataBean<UserBean?>) {
                    ThreadUtils.runOnUi {
                        helper.dismissLoading()
                    }
                }

                override fun onSuccess(bean: ResponseDataBean<UserBean?>?) {
                    ThreadUtils.runOnUi {
                        if (bean != null && bean.data != null) {
                            // 显示购买弹层
                            showBuyPopup()
                        } else {
                            helper.dismissLoading()
                            onUserInfoEmpty()
                        }
                    }
                }
            })
        }
    }

    /** 未获取到用户信息时的处理，当前无操作 */
    private fun onUserInfoEmpty() {
    }


    /**
     * 创建玩法规则图片视图
     */
    private fun createRuleImageView(imageUrl: String): View {
        // Inflates one rule item and starts an asynchronous Glide load into its image. The view is
        // returned at once and gets its final height when the bitmap arrives.
        val inflater = LayoutInflater.from(this)
        // With no parent given, the root's own layout attributes are not applied, and addView on
        // the rule container supplies default params.
        val itemView = inflater.inflate(R.layout.layout_box_rule_image, null, false)

        // layout_box_rule_image must contain R.id.image. The layout params of that image are later
        // resized by BitmapSizeListener.
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        // Glide加载并设置图片大小
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .load(imageUrl)
            .listener(BitmapSizeListener(imageView))
            .into(imageView)

        // With SIZE_ORIGINAL, the bitmap is decoded at full size, so its real width and height
        // drive the ratio in the listener. DiskCacheStrategy.ALL keeps both the source and the
        // decoded result on disk.
        return itemView
    }


    /**
     * Glide listener that sets the ImageView's height so the bitmap keeps its aspect ratio at the
     * screen width minus 30 dp on each side. Only the height is changed. Both callbacks return
     * false, so Glide still delivers the bitmap or the error to the target as usual.
     */
    private class BitmapSizeListener(private val imageView: ImageView?) :
        RequestListener<Bitmap?> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap?>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // Without an ImageView, nothing is resized and the load proceeds normally.
            val imageView = imageView ?: return false
            // 本地变量，防止外部修改
            if (resource != null) {
                val originalWidth = resource.width
                val originalHeight = resource.height

                // 获取布局参数并设置固定的 LayoutParams 对象
                val layoutParams = imageView.layoutParams

                // 左右间距为30dp * 2 = 60dp
                val marginDp = 30f
                // dp2px converts the 60 dp total margin to pixels for the current screen density.
                val marginPx = DensityUtils.dp2px(marginDp * 2)

                // 根据屏幕宽度调整图片大小
                val newWidth = ScreenUtils.getScreenWidth() - marginPx

                // 计算缩放比例
                val scaleFactor = newWidth / originalWidth.toFloat()
                // Example at density 3 on a 1080 px wide screen: marginPx is 180 and newWidth is
                // 900. A 600 by 1200 bitmap scales by 1.5 to a height of 1800.
                val newHeight = (originalHeight * scaleFactor).roundToInt()

                // 设置新的高度到 LayoutParams
                layoutParams.height = newHeight

                // 重新应用到 ImageView
                imageView.setLayoutParams(layoutParams)
            }
            // Returning false lets Glide go on to set the bitmap into the ImageView after the
            // height change.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap?>,
            isFirstResource: Boolean,
        ): Boolean {
            // Failures are not handled here; false leaves the error to Glide's usual handling, and
            // the item keeps its inflated size.
            return false
        }
    }
}
