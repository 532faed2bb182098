/*
 * Shows the screen for giving a card to another user: an Activity hosting a Compose page that
 * looks up a recipient, then runs a payment flow through popups. A press on the transfer button
 * starts a chain of callbacks: checkTradePassword, then loadIntegralInfo, then loadTurnGiveConfig,
 * then showTurnGivePopup. PayCallback then either asks for the trade password
 * (submitTransferWithPassword) or starts a WeChat payment (submitWechatPayment). A WeChat payment
 * finishes through the "wechat_pay" event in onEvent, which polls payWithCard until a result
 * arrives. The Activity and its composables share state only through CardTransferViewModel; the
 * Activity also keeps the balances and orderId between asynchronous steps.
 */
package com.lanlazo.shenye.module.main.turn

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.ui.components.LoadingDialog
import com.lanlazo.shenye.ui.page.TurnGiveSuccessPage
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveConfigBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.viewmodel.CardTransferViewModel
import app.format.PriceFormatter
import app.format.ToastUtils
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.popup.InfoPopup
import app.popup.PasswordPopup
import pay.WechatPayer
import thread.ThreadUtils
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils
import app.theme.AppColors
import org.greenrobot.eventbus.EventBus

/**
 * 转赠页面
 * 用于权益卡转赠操作
 */
class TurnGiveActivity : BaseActivity<ActivityComposeBinding>() {

    /** 转赠弹窗 */
    var givePopup: PasswordPopup? = null
        /**
         * Only this class assigns the popup, but the nested PayCallback reads it through its
         * activity reference, so the getter stays public.
         */
        private set

    /** 标题提示弹窗 */
    private var titlePopup: InfoPopup? = null

    /** 转赠页面 ViewModel */
    val viewModel = CardTransferViewModel()

    /** CoCo 余额 */
    var balanceCoCo = ""

    /** 椰分余额 */
    var balanceTpoint = ""

    /** 订单号 */
    var orderId = ""

    /**
     * 初始化布局内容
     */
    override fun initView() {
        // The branch is chosen from viewModel.transferEnabled each time this content composes, so
        // both submit paths end by setting that flag instead of starting a new screen.
        binding.composeView.setContent {
            if (viewModel.transferEnabled) {
                // Returning RESULT_OK reaches the caller that opened this screen through start(),
                // which asked for a result with request code 1.
                TurnGiveSuccessPage(
                    onBtn = {
                        setResult(RESULT_OK)
                        finish()
                    }
                )
            } else {
                // onTurnGive hides the keyboard before the password-check chain opens popups over
                // the page; onGetUser only hides the keyboard, because the recipient lookup itself
                // runs inside TurnGiveFriend.
                TurnGivePage(
                    vm = viewModel,
                    onTurnGive = {
                        KeyboardUtils.hideSoftInput(this@TurnGiveActivity)
                        checkTradePassword()
                    },
                    onGetUser = {
                        KeyboardUtils.hideSoftInput(this@TurnGiveActivity)
                    }
                )
            }
        }
        // Runs after setContent, so the page first composes with an empty card; TurnGiveCard and
        // TurnGiveFriend draw nothing until card.id is non-empty.
        loadIdFromIntent()
    }

    /**
     * 从页面启动配置中获取卡ID并加载卡片信息
     */
    private fun loadIdFromIntent() {
        // The !! throws if the "id" extra is absent; start() always puts it, so opening this
        // screen any other way must supply it too.
        val id = intent.getStringExtra("id")!!
        viewModel.loadCard(id)
    }

    /**
     * 校验交易密码
     */
    private fun checkTradePassword() {
        // First step of the chain, run on every press of the transfer button. The failure callback
        // is empty, and a null data field also does nothing, so in both cases the chain stops with
        // no message.
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    val data = bean?.data
                    if (data != null) {
                        // Only the exact string "2" continues to the payment steps; any other
                        // value, including an empty one, shows the set-password prompt instead.
                        if (data.tradePasswordType == "2") {
                            loadIntegralInfo()
                        } else {
                            showSetPasswordDialog()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean>?) {
            }
        })
    }

    /**
     * 加载积分余额信息
     */
    private fun loadIntegralInfo() {
        // Balances are fetched again on every press, so the popup always shows the values from the
        // latest request rather than values cached from an earlier attempt.
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean> {
            override fun onSuccess(bean: ResponseDataBean<IntegralBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        // Stored as strings because they are only put into the popup's balance
                        // text.
                        balanceCoCo = result.coCo.toString()
                        balanceTpoint = result.tpoint.toString()
                        // The config request uses card.equityCardId, while both submit calls later
                        // use card.id, so the card must have both ids filled by loadCard.
                        loadTurnGiveConfig(viewModel.card.equityCardId)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<IntegralBean>?) {
                // The posted block is empty, so a failed balance request ends the chain with
                // nothing shown.
                ThreadUtils.runOnUiThread { }
            }
        })
    }

    /**
     * 加载转赠配置并展示转赠支付弹窗
     * @param cardId 卡ID
     */
    private fun loadTurnGiveConfig(cardId: String) {
        // The card id is passed after the listener; only a non-null result opens the popup.
        EquityCardRepository().fetchDonationConfig(object : OnHttpResponseListener<TurnGiveConfigBean> {
            override fun onSuccess(bean: ResponseDataBean<TurnGiveConfigBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        showTurnGivePopup(result)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<TurnGiveConfigBean>?) {
            }
        }, cardId)
    }

    /**
     * 展示转赠支付弹窗
     * @param bean 转赠配置数据
     */
    private fun showTurnGivePopup(bean: TurnGiveConfigBean) {
        // The popup and its callback are built on the first call and then reused, so every call
        // below resets each view it touches instead of relying on the state from creation.
        if (givePopup == null) {
            givePopup = PasswordPopup(this, R.layout.pop_turn_give).apply {
                setCallback(PayCallback(bean, this@TurnGiveActivity))
            }
        }
        // onSubmit hides the submit button when it switches to password entry, so it is shown
        // again here for a popup that is reopened after that.
        givePopup!!.submitButton.visibility = View.VISIBLE

        // feeType "1" shows the CoCo balance with its coin icon, and "3" shows the point balance
        // with its own icon. Any other value hides both the icon and the balance line.
        if (bean.feeType == "1") {
            givePopup!!.coinIcon.visibility = View.VISIBLE
            givePopup!!.coinIcon.setImageResource(R.drawable.ic_shenye_coin_22)
            givePopup!!.moneyText.visibility = View.VISIBLE
            givePopup!!.moneyText.text = "当前余额：$balanceCoCo"
        } else if (bean.feeType == "3") {
            givePopup!!.coinIcon.visibility = View.VISIBLE
            givePopup!!.coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            givePopup!!.moneyText.visibility = View.VISIBLE
            givePopup!!.moneyText.text = "当前余额：$balanceTpoint"
        } else {
            givePopup!!.moneyText.visibility = View.GONE
            givePopup!!.coinIcon.visibility = View.GONE
        }

        // The label follows the same three-way split: "1" and "3" get their point names, and every
        // other value is labelled as cash.
        givePopup!!.hintText.text =
            if (bean.feeType == "1") {
                "神椰CoCo："
            } else if (bean.feeType == "3") {
                "椰分："
            } else {
                "现金："
            }
        // Point fees are shown as the bare formatted amount, while any other type gets a "¥ "
        // prefix. For example, if PriceFormatter returns 9.90, feeType "3" shows 9.90 and feeType
        // "2" shows ¥ 9.90.
        givePopup!!.setContentText(
            if (bean.feeType == "1" || bean.feeType == "3") {
                PriceFormatter.format(bean.fee)
            } else {
                "¥ ${PriceFormatter.format(bean.fee)}"
            }
        )
        // The button text only names WeChat for types other than "1" and "3"; the actual routing
        // is decided separately in PayCallback.onSubmit.
        givePopup!!.setSubmitText(
            if (bean.feeType == "1" || bean.feeType == "3") {
                "确认支付"
            } else {
                "微信支付"
            }
        )

        // Because the popup is reused, the isShowing check keeps a repeated call from showing the
        // same window a second time.
        if (!givePopup!!.isShowing) {
            givePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
        // Password entry is hidden on every call, so it only appears after the user presses submit
        // and onSubmit reveals it.
        givePopup!!.verificationView.visibility = View.GONE
    }

    /**
     * 使用支付密码方式提交转赠
     * @param cardId 卡ID
     * @param password 支付密码
     */
    private fun submitTransferWithPassword(cardId: String, password: String, id: String) {
        // Both callbacks hide the loading indicator, so it never stays up after this request ends.
        helper.showLoading()
        PaymentApi().requestDonationWithPassword(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // Any non-null response closes the popup and sets transferEnabled from
                    // bean.isSuccessful, so the success page appears only when that flag is true.
                    // The refresh event is posted in both cases.
                    if (bean != null) {
                        givePopup?.clearInput()
                        givePopup?.dismiss()
                        viewModel.updateTransferEnabled(bean.isSuccessful)
                        // Other screens subscribed to EventBus receive "refresh_turn_give" and can
                        // reload their card lists.
                        EventBus.getDefault().post(EventBean("refresh_turn_give"))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    // On failure the popup stays open with the typed password cleared, so the user
                    // can enter it again without reopening the popup.
                    givePopup?.clearInput()
                    helper.hideLoading()
                }
            }
        }, cardId, password, id)
    }

    /**
     * 使用微信支付方式提交转赠
     * @param cardId 卡ID
     */
    private fun submitWechatPayment(cardId: String, id: String) {
        // No password is asked on this path; the server returns the data that WechatPayer needs to
        // start the payment.
        helper.showLoading()
        PaymentApi().requestDonation(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    val result = bean?.result
                    if (result != null) {
                        givePopup?.dismiss()
                        // Kept in a field because the payment outcome arrives later through
                        // onEvent, which reads orderId when it starts polling.
                        orderId = result.orderId
                        // This call returns before payment ends; the outcome comes back as a
                        // "wechat_pay" EventBean that onEvent handles.
                        WechatPayer().pay(result, this@TurnGiveActivity)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, cardId, id)
    }

    /**
     * 微信支付完成后查询转赠结果，结果未返回时 3 秒后重试
     * @param orderId 订单号
     */
    private fun payWithCard(orderId: String) {
        // Called once from onEvent and then again by every retry, so showLoading runs on each
        // poll. It is hidden only when a non-null result or a failure arrives.
        helper.showLoading()
        EquityCardRepository().fetchDonationPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        helper.hideLoading()
                        // A true status swaps in the success page and tells other screens to
                        // refresh; false only shows a toast and leaves the form as it was.
                        if (result.getStatus()) {
                            viewModel.updateTransferEnabled(true)
                            EventBus.getDefault().post(EventBean("refresh_turn_give"))
                        } else {
                            ToastUtils.show("转赠失败")
                        }
                    } else {
                        // A null result means the payment outcome is not known yet, so the query
                        // repeats every 3 seconds until the screen is closed; the loading indicator
                        // stays up and nothing caps the number of retries.
                        DelayedTaskRunner.getInstance().postDelayed(3000L) {
                            // The check ends the retry loop once the screen is closing, so no
                            // query runs for an Activity that no longer exists.
                            if (!isFinishing && !isDestroyed) payWithCard(orderId)
                        }
                    }
                }
            }

            // A failed query stops polling for good; unlike a null result, it schedules no retry.
            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, orderId)
    }

    /**
     * 转赠确认支付回调
     */
    class PayCallback(private val bean: TurnGiveConfigBean, private val activity: TurnGiveActivity) :
        PasswordPopup.PasswordCallback {

        /**
         * 点击确认支付后执行
         */
        override fun onSubmit() {
            // Only feeType "2" goes straight to WeChat payment without a password. Every other
            // value, including "1" and "3", shows the password entry. For example, feeType "1"
            // reveals the verification view, and submission then waits for onPasswordEntered.
            if (bean.feeType == "2") {
                activity.submitWechatPayment(activity.viewModel.card.id, activity.viewModel.id)
            } else {
                // The entry is emptied and the submit button hidden, so the only way forward is to
                // finish typing the password.
                activity.givePopup!!.verificationView.visibility = View.VISIBLE
                activity.givePopup!!.inputPassword = ""
                activity.givePopup!!.submitButton.visibility = View.GONE
            }
        }

        /**
         * 密码输入完成后执行
         * @param inputPassword 用户输入的密码
         */
        override fun onPasswordEntered(inputPassword: String) {
            // viewModel.id is the value that TurnGiveFriend clears whenever the phone number
            // changes, so it matches the last lookup the user ran.
            activity.submitTransferWithPassword(activity.viewModel.card.id, inputPassword, activity.viewModel.id)
        }
    }

    /**
     * 展示设置支付密码提示弹窗
     */
    private fun showSetPasswordDialog() {
        // The prompt is built once and reused. Its button opens SetPayPasswordActivity with 1, the
        // same number that onActivityResult checks.
        if (titlePopup == null) {
            titlePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                setListener {
                    navigateTo(
                        SetPayPasswordActivity::class.java,
                        null,
                        1
                    )
                }
            }
        }
        // The isShowing check keeps a repeated press from showing the reused prompt twice.
        if (!titlePopup!!.isShowing) {
            titlePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 接收事件总线消息回调
     * @param messageEvent 事件消息
     */
    override fun onEvent(messageEvent: EventBean?) {
        // Every other event name is ignored here; only "wechat_pay", posted after a WeChat
        // payment, continues the flow.
        if (messageEvent != null && messageEvent.event == "wechat_pay") {
            // obj must be an Int, or the cast throws. ERR_OK starts polling with the stored
            // orderId, a user cancel does nothing, and every other code shows a failure toast.
            when (val errorCode = messageEvent.obj as Int) {
                BaseResp.ErrCode.ERR_OK -> {
                    payWithCard(orderId)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {}
                else -> {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    /**
     * Activity 返回结果回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting the password only shows a toast; the transfer is not restarted, so the user
        // presses the transfer button again to rerun the chain.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.show("交易密码设置成功")
        }
    }

    /**
     * 静态启动方法
     * @param activity 当前 Activity
     * @param id 卡ID
     */
    companion object {
        /**
         * Opens the screen with the card id under the "id" key that loadIdFromIntent requires. The
         * request code 1 lets the caller see the RESULT_OK set by the success page.
         */
        fun start(activity: Activity, id: String) {
            val intent = Intent(activity, TurnGiveActivity::class.java)
            intent.putExtra("id", id)
            activity.startActivityForResult(intent, 1)
        }
    }
}

/**
 * Builds the form as a fixed action bar above a lazy list with two items, the card preview and the
 * recipient section. Both items read the same view model and draw nothing until the card has
 * loaded. LoadingDialog is drawn outside the Column while vm.isLoading is true. That flag is
 * separate from the helper loading indicator the Activity uses for payment requests.
 */
@Composable
fun TurnGivePage(vm: CardTransferViewModel, onTurnGive: () -> Unit = {}, onGetUser: () -> Unit) {
    Column(
        modifier = Modifier.background(Color(4294507519L)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The factory runs once when the view is first created; later recompositions do not call
        // TurnGiveActionBarFactory again.
        AndroidView(TurnGiveActionBarFactory)
        LazyColumn(content = {
            item {
                // Recomposes with vm.card, so the preview appears once loadCard has filled a
                // non-empty id.
                TurnGiveCard(vm.card)
            }
            item {
                TurnGiveFriend(vm, onTurnGive, onGetUser)
            }
        })
    }
    // Placed after the Column so the dialog draws over the whole page while the view model reports
    // loading.
    if (vm.isLoading){
        LoadingDialog()
    }
}
/**
 * Builds the recipient section as layers in one Box: a background image, then an input column,
 * then the message, the confirmation block and the bottom column. Each layer is placed by its own
 * top padding rather than by being stacked. Phone input, the lookup button and the transfer button
 * are linked through the view model fields transferTarget, id, message and phone. A non-empty
 * phone both shows the confirmation block and enables the transfer button.
 */
@Composable
fun TurnGiveFriend(vm: CardTransferViewModel, onTurnGive: () -> Unit = {}, onGetUser: () -> Unit) {
    // Nothing is drawn until the card has an id, so the lookup and transfer controls cannot be
    // used before loadCard finishes.
    if (vm.card.id.isNotEmpty()) {
        return Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.0.dp, 0.dp, 7.0.dp, 0.dp),
                painter = painterResource(id = R.mipmap.bg_turn_give_friend),
                contentDescription = null,
                alignment = Alignment.Center,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(35.dp, 25.dp, 35.dp, 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    color = AppColors.textPrimary(),
                    fontSize = 15.0.sp,
                    text = "转赠好友"
                )
                Spacer(modifier = Modifier.height(15.0.dp))
                // The field shows vm.transferTarget, which onValueChange only ever sets to digits,
                // and uses a number keyboard.
                CustomTextField(
                    single = true,
                    value = vm.transferTarget,
                    onValueChange = {
                        if (it.length <= 11) {
                            // The 11-character limit is checked on the raw input before letters
                            // are removed, so a pasted 12-character string is dropped whole. For
                            // example, typing "138a" stores "138" and, being shorter than 11,
                            // clears the lookup. Re-entering the same 11 digits keeps it, because
                            // changed is false.
                            val changed = it.filter { it.isDigit() } != vm.transferTarget
                            vm.updateTransferTarget(it.filter { it.isDigit() })
                            // Any edit that changes the number or leaves fewer than 11 characters
                            // clears the looked-up id, message and phone, so a result from an
                            // earlier number never stays shown against a different number.
                            if (it.length < 11 || changed) {
                                vm.id = ""
                                vm.message = ""
                                vm.phone = ""
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(0.5.dp, Color(0xffc2c2c2), CircleShape)
                        .padding(16.0.dp, 12.0.dp),
                    keyboardOptions = KeyboardOptions(keyboardType =  KeyboardType.Number),
                    textStyle = TextStyle(fontSize = 16.0.sp),
                    placeholder = { loginHintLambda() },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = AppColors.inputText(),
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.inputText(),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = AppColors.inputLabel(),
                        unfocusedLabelColor = AppColors.inputLabel()
                    ),
                    trailingIcon = {
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // The clear icon resets vm.id, message and phone, which hides the
                            // confirmation block and disables the transfer button; the typed
                            // target stays as it is.
                            Image(
                                painter = painterResource(com.xuexiang.xui.R.drawable.xui_ic_action_navigation_clear),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(
                                        onClick = {
                                            vm.id = ""
                                            vm.message = ""
                                            vm.phone = ""
                                        }
                                    )
                            )
                        }
                    }

                )
                Spacer(modifier = Modifier.height(15.0.dp))
                // The lookup button is disabled while the target is empty, and its border and text
                // colours switch to the lighter pair in that state.
                Text(
                    textAlign = TextAlign.Center,
                    fontSize = 17.0.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .clickable(
                            onClick = {
                                if (vm.transferTarget.isNotEmpty()) {
                                    // The keyboard is hidden before vm.loadTurnGive runs the
                                    // lookup; the lookup's result is read back through vm.message,
                                    // vm.phone and vm.accountAddress.
                                    onGetUser()
                                    vm.loadTurnGive()
                                }
                            },
                            enabled = vm.transferTarget.isNotEmpty()
                        )
                        .border(
                            width = 1.0.dp,
                            brush = Brush.horizontalGradient(
                                listOf(
                                    if (vm.transferTarget.isNotEmpty()) Color(
                                        0xff1085f2
                                    ) else Color(0xff82c0fb),
                                    if (vm.transferTarget.isNotEmpty()) Color(
                                        0xff6753eb
                                    ) else Color(0xffa099fb)
                                )
                            ),
                            shape = CircleShape
                        )
                        .padding(0.dp, 11.0.dp),
                    text = "查询好友信息",
                    color = Color(if (vm.transferTarget.isNotEmpty()) 0xff6752ea else 0xff9f9cfc)
                )
            }

            // Drawn 256dp from the top so it sits below the lookup button over the background
            // image; it appears whenever the lookup leaves a non-empty message.
            if (vm.message.isNotEmpty()) {
                Text(
                    text = vm.message, fontSize = 15.0.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.0.dp, 256.0.dp, 18.0.dp),
                    color = AppColors.textSecondary()
                )
            }
            // The confirmation block exists only while vm.phone is non-empty. That same test also
            // enables the transfer button, so the user always sees the recipient before being able
            // to submit.
            if (vm.phone.isNotEmpty()) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.0.dp, 222.0.dp, 20.0.dp, 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Text(
                        color = AppColors.textSecondary(),
                        fontSize = 15.0.sp,
                        text = "好友姓名：${vm.phone}"
                    )
                    Spacer(modifier = Modifier.height(8.0.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            color = AppColors.textSecondary(),
                            fontSize = 15.0.sp,
                            text = "钱包地址："
                        )
                        Text(
                            color = AppColors.textSecondary(),
                            fontSize = 15.0.sp,
                            text = "${vm.accountAddress}"
                        )
                    }
                    Spacer(modifier = Modifier.height(20.0.dp))
                    Text(
                        color = AppColors.textPrimary(),
                        fontSize = 15.0.sp,
                        text = buildAnnotatedString {
                            // The sentence ends with the card number and name in a coloured span
                            // built from vm.card, so it names the exact card being given.
                            append("您确定向${vm.accountAddress}地址转赠1张")
                            withStyle(style = SpanStyle(color = Color(0xff1557f2))) {
                                append("编号${vm.card.cardNo}${vm.card.cardName}")
                            }
                        }
                    )

                }
            }
            // The bottom column moves down from 338dp to 378dp when the confirmation block is
            // present, so the block above does not cover the warning text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.0.dp, if (vm.phone.isNotEmpty()) 378.0.dp else 338.0.dp, 18.0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    color = Color(0xffff3a3a),
                    fontSize = 13.0.sp,
                    text = "温馨提示：\n" +
                            "一旦发起NFR转赠，转赠后不可撤销，将不再显示数字藏品"
                )
                // Enabled and given the active gradient only while vm.phone is non-empty.
                // Otherwise it uses the disabled gradient and ignores presses, so onTurnGive
                // cannot start before a successful lookup.
                TextButton(
                    onClick = {
                        onTurnGive()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.0.dp, 20.0.dp)
                        .height(46.0.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    if (vm.phone.isNotEmpty()) AppColors.gradientStart() else AppColors.disabledGradientStart(),
                                    if (vm.phone.isNotEmpty()) AppColors.gradientEnd() else AppColors.disabledGradientEnd()
                                )
                            ),
                            shape = CircleShape
                        ),
                    enabled = vm.phone.isNotEmpty(),
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.0.dp, 0.0.dp)
                ) {
                    textButtonLambda()
                }
            }
        }
    }
}
/**
 * Draws the card preview as overlapping layers in one ConstraintLayout: a stretched background,
 * the cover, a bottom band, shop details, the number tag, the hold-days badge, the card name and
 * an optional medal label. Every position is given as a link to another reference, mainly cover,
 * spacer and spacer2, so a change to one constraint can move several elements. Nothing is drawn
 * until the card has a non-empty id.
 */
@Composable
fun TurnGiveCard(bean: CardBean) {
    if (bean.id.isNotEmpty()) {
        return ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Eleven references are created for the eleven elements placed below; layout2 is the
            // reference for the number tag row.
            val (ivBg, ivBottomBg, ivShopIcon, cover, iv, layout2, tvShopName, tvDay, tvCardName, spacer2, spacer) = createRefs()
            // Height 0 together with fillToConstraints for both sizes stretches the background
            // from the bottom of spacer to the bottom of the parent, so its height follows the
            // content placed above it.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp)
                    .padding(8.0.dp, 0.dp,7.0.dp,0.dp)
                    .constrainAs(ivBg) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(spacer.bottom)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                painter = painterResource(id = R.mipmap.bg_turn_give_card),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.Center
            )
            // The shop icon is anchored to the bottom-left corner 8dp in, and the shop name and
            // number tag are positioned from it.
            AsyncImage(modifier = Modifier.size(34.0.dp)
                .clip(RoundedCornerShape(4.0.dp))
                .constrainAs(ivShopIcon) {
                    start.linkTo(parent.start, 8.0.dp)
                    bottom.linkTo(parent.bottom)
                },
                model = bean.shopIcon,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The cover view is only added when a cover URL exists; the remaining elements still
            // link to the cover reference.
            if (bean.cover.isNotEmpty()) {
                // TurnGiveCoverFactory is called once per view creation, so a later change to bean
                // does not rebuild this view.
                AndroidView(
                    factory = TurnGiveCoverFactory(bean),
                    modifier = Modifier
                        .height(158.0.dp)
                        .clip(RoundedCornerShape(12.0.dp))
                        .constrainAs(cover) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, 46.0.dp)
                            bottom.linkTo(spacer2.top)
                        }
                )
            }
            // A nearly zero-height marker whose bottom sets where the stretched background starts.
            Spacer(
                modifier = Modifier
                    .height(0.1.dp)
                    .constrainAs(spacer) {
                        start.linkTo(parent.start, 28.0.dp)
                        top.linkTo(parent.top)
                        top.linkTo(cover.bottom)
                    }
            )
            // The cover image is placed by a negative offset, starting 120dp above the top of
            // spacer2, so it moves with the medal label or its placeholder.
            AsyncImage(modifier = Modifier
                .fillMaxWidth()
                .padding(28.0.dp, 0.dp,28.0.dp,0.dp)
                .height(158.0.dp)
                .clip(RoundedCornerShape(12.0.dp))
                .constrainAs(iv) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(spacer2.top, (-120).dp)
                },
                model = bean.cover, contentDescription = null,
                contentScale = ContentScale.Fit
            )
            // The bottom band image starts at the top of the cover reference and is inset 28dp on
            // each side, matching the cover image.
            Image(
                modifier = Modifier.fillMaxWidth().padding(28.0.dp, 0.dp,28.0.dp,0.dp).constrainAs(ivBottomBg) {
                    start.linkTo(parent.start)
                    top.linkTo(cover.top)
                },
                painter = painterResource(id = R.mipmap.bg_card_bottom),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
            // The shop name starts 2dp after the icon and shares its top edge.
            Text(
                color = Color.Black,
                fontSize = 12.0.sp,
                modifier = Modifier.constrainAs(tvShopName) {
                    start.linkTo(ivShopIcon.end, 2.0.dp)
                    top.linkTo(ivShopIcon.top)
                },
                text = bean.name
            )

            // The negative margins pull the number tag up toward the shop name and down past the
            // icon's bottom, placing it between the two.
            Row(
                modifier = Modifier.constrainAs(layout2) {
                    start.linkTo(parent.start, 32.0.dp)
                    top.linkTo(tvShopName.bottom, (-10).dp)
                    bottom.linkTo(ivShopIcon.bottom, (-20).dp)
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The left half of the tag has only its left corners rounded, and the right half
                // has only its right corners rounded in its border, so the two texts read as one
                // pill.
                Text(
                    color = Color(0xff824806),
                    fontSize = 10.0.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 2.0.dp, bottomStart = 2.0.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(
                                        0xfff0c57d
                                    ), Color(
                                        0xfff8e2b1
                                    )
                                )
                            )
                        )
                        .padding(6.0.dp, 0.0.dp, 5.0.dp),
                    text = "编号"
                )
                Text(
                    color = Color(0xffcb7f00),
                    fontSize = 10.0.sp,
                    modifier = Modifier
                        .border(
                            1.0.dp,
                            Color(0xfff1c67f),
                            RoundedCornerShape(topEnd = 2.0.dp, bottomEnd = 2.0.dp)
                        )
                        .padding(5.0.dp, 0.0.dp, 6.0.dp),
                    text = bean.cardNo
                )
            }
            // The badge is pinned to the top-right corner of the cover and shows holdDay from the
            // card.
            Text(
                color = Color.White,
                fontSize = 10.0.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 15.0.dp, bottomStart = 15.0.dp))
                    .background(Color(0x50000000))
                    .padding(11.0.dp, 2.0.dp,7.0.dp,2.0.dp).constrainAs(tvDay) {
                        end.linkTo(cover.end)
                        top.linkTo(cover.top)
                    },
                textAlign = TextAlign.Center,
                text = "持卡${bean.holdDay}天"
            )

            // The card name is offset 39dp from the cover's right edge and 13dp above its bottom
            // edge, so it sits inside the cover area.
            Text(
                color = Color.White,
                fontSize = 13.0.sp,
                modifier = Modifier.constrainAs(tvCardName) {
                    end.linkTo(cover.end, 39.0.dp)
                    bottom.linkTo(cover.bottom, 13.0.dp)
                },
                text = bean.cardName
            )
            // Both branches bind spacer2 with the same constraints. The cover and cover image link
            // to spacer2, so a placeholder Spacer takes its place when there is no medal name.
            if (bean.medalLevelName.isNotEmpty()) {
                Text(
                    color = AppColors.textPrimary(),
                    fontSize = 15.0.sp,
                    modifier = Modifier.constrainAs(spacer2) {
                        end.linkTo(parent.end, 39.0.dp)
                        top.linkTo(ivShopIcon.top)
                    },
                    text = bean.medalLevelName
                )
            }else{
                Spacer(
                    modifier = Modifier
                        .height(0.1.dp)
                        .constrainAs(spacer2) {
                            end.linkTo(parent.end, 39.0.dp)
                            top.linkTo(ivShopIcon.top)
                        }
                )
            }
        }
    }
}
