/*
 * Runs a time-limited exchange screen: the activity puts a Compose page into its layout and loads
 * the exchange info for the "action_id" extra into CoinExchangeViewModel. The page reads the
 * balance, ratio, time window, remaining count and preset options from that view model. The user
 * picks a preset in the grid or types a custom amount, and either way the view model's code is
 * set. The submit button works only while that code is non-empty. Submitting fetches the user info
 * first, then shows either a prompt to set a trade password or a payment popup. A password entered
 * in that popup goes to submitExchange, which on success opens MainCompose on the success page and
 * finishes this activity.
 */
package com.lanlazo.shenye.module.main.exchange_time

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.equitycard.UserRepository
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.utils.MyGridView
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeTimeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.format.PriceFormatter
import app.popup.InfoPopup
import app.popup.PasswordPopup
import app.theme.AppColors
import log.Logger
import me.share.utils.ActionBar
import thread.ThreadUtils
import app.viewmodel.CoinExchangeViewModel
import ui.exchange.ExchangeTimeAdapter

class ExchangeTimeActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * The one view model shared by the Compose page, the payment popup's fee and amount text, and
     * the exchange request's id and code.
     */
    val viewModel = CoinExchangeViewModel()

    /**
     * Built on first use in showPasswordSetTip and reused after that.
     */
    private var titlePopup: InfoPopup? = null
    /**
     * Built on first use in showExchangePopup. It can be read from outside but is set only here.
     */
    var turnGivePopup: PasswordPopup? = null
        private set

    override fun initView() {

        binding.composeView.setContent {
            ExchangeTimePage(
                vm = viewModel,
                onSubmit = { checkTradePassword() }
            )
        }

        // The extras and "action_id" are required; if either is missing, the !! calls throw before
        // any loading starts.
        val code = intent.extras!!.getString("action_id")!!
        viewModel.loadExchangeInfo(code)
    }

    /**
     * Runs on every tap of the submit button, so the trade-password state is checked fresh each
     * time. If the bean or data is null, nothing is shown. onFailure is empty, so a failed request
     * shows no popup.
     */
    private fun checkTradePassword() {
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val data = bean.data
                        if (data != null) {
                            // "2": a trade password has already been set
                            if (data.tradePasswordType == "2") {
                                showExchangePopup()
                            } else {
                                showPasswordSetTip()
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
        })
    }

    private fun showPasswordSetTip() {
        if (titlePopup == null) {
            titlePopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setTitleText("提示")
                setContentText("您还未设置积分交易密码\n请先前往设置")
                setSubmitText("去设置")
                setListener { navigateTo(SetPayPasswordActivity::class.java, null, 1) }
            }
        }
        // The popup is shown only if it is not already showing, so repeated taps don't show it
        // twice.
        if (!titlePopup!!.isShowing) {
            titlePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * The popup and its callback are created once. Its text fields are filled again on every call,
     * so they always show the view model's current fee and amount.
     */
    private fun showExchangePopup() {
        if (turnGivePopup == null) {
            turnGivePopup = PasswordPopup(this, R.layout.pop_turn_give).apply {
                setTitleText("请支付兑换费用")
                setCallback(object : PasswordPopup.PasswordCallback {
                    // Moves the popup from the confirm step to password entry: the verification
                    // view appears, any earlier input is cleared, and the confirm button is
                    // hidden.
                    override fun onSubmit() {
                        verificationView.visibility = View.VISIBLE
                        inputPassword = ""
                        submitButton.visibility = View.GONE
                    }

                    override fun onPasswordEntered(password: String) {
                        // A fast repeated entry is dropped, so one password doesn't send two
                        // exchange requests.
                        if (isFastDoubleClick()) { return }
                        submitExchange(password)
                    }
                })
            }
        }
        turnGivePopup!!.apply {
            submitButton.visibility = View.VISIBLE
            moneyText.text = "手续费：${viewModel.getFee()} 椰分"
            // The amount is shown at 28 in bold, followed by the unit at 20, both built from
            // viewModel.getAmountValue().
            hintText.text = SpanUtils()
                .append(PriceFormatter.format(viewModel.getAmountValue())).setFontSize(28, true).setBold()
                .append(" 椰分").setFontSize(20, true).create()
            hintText.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))
            coinIcon.setImageResource(R.drawable.ic_tongfen_22)
            contentText.visibility = View.GONE
            setSubmitText("确认支付")
            submitButton.setBackgroundResource(R.drawable.sp_r4_ff4219)
            // Showing happens before the next two lines, so the popup always opens at the confirm
            // step, with the fee visible and password entry hidden.
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
            verificationView.visibility = View.GONE
            moneyText.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the exchange info id, the view model's current code and the entered password. The
     * loading indicator stays up until one of the callbacks hides it.
     */
    fun submitExchange(tradePassword: String) {
        helper.showLoading()
        UserRepository().exchangeCoCoCommodity(object : OnHttpResponseListener<ExchangeCommodityBean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean != null) {
                        val data = bean.result
                        // Only a non-null result counts as success. If the bean or result is null,
                        // loading is hidden but the popup stays open with its input.
                        if (data != null) {
                            turnGivePopup?.clearInput()
                            turnGivePopup?.dismiss()

                            val args = Bundle()
                            // MainCompose gets the page key and the serializable result bean.
                            // finish() then removes this screen, so Back does not return to it.
                            args.putString("page", "page_exchange_success")
                            args.putSerializable("bean", data)
                            startActivity(Intent(this@ExchangeTimeActivity, MainCompose::class.java).putExtras(args))
                            finish()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    // The entered password is cleared so the user can try again. The popup stays
                    // open.
                    turnGivePopup?.clearInput()
                    helper.hideLoading()
                }
            }
        }, viewModel.getExchangeInfo().id, viewModel.getCode(), tradePassword)
    }
}

/**
 * Holds no exchange state of its own: everything it shows or changes goes through vm. onSubmit is
 * the activity's password check.
 */
@Composable
fun ExchangeTimePage(
    vm: CoinExchangeViewModel = viewModel(),
    onSubmit: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // A plain local that starts as null on every recomposition. The grid's factory or update
    // assigns it, and the focus handler below uses ?. because it may still be null.
    var exchangeTimeAdapter: ExchangeTimeAdapter? = null
    val focusRequester = remember { FocusRequester() }
    Column(
        Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(factory = { context -> ActionBar(context).apply { setTitleText("限时兑换", true);applyStatusBarPadding() } })
        // Zero height with weight 1 makes the list take the space left over, which keeps the
        // submit button pinned below it.
        LazyColumn(Modifier.height(0.dp).weight(1f)) {
            item {
                // The Box stacks its children in order: top image, then the rounded panel, its
                // shadow, the title badge, the title text and the info column. Later children draw
                // on top.
                Box(
                    modifier = Modifier.fillMaxWidth().background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.mipmap.bg_exchange_time_top),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(140.dp)
                    )
                    // Uses the same padding and 201dp height as the shadow view that follows, so
                    // the two overlap exactly.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(15.dp, 37.dp, 15.dp, 0.dp)
                            .height(201.dp)
                            .background(Color(0xFFFFF1ED), RoundedCornerShape(12.dp))
                    )
                    AndroidView(
                        factory = { context ->
                            ImageView(context).apply {
                                setBackgroundResource(R.drawable.shadow_bazaar_top)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().padding(15.dp, 37.dp, 15.dp, 0.dp).height(201.dp)
                    )
                    Image(
                        painterResource(R.mipmap.bg_bazaar_exchange_coco),
                        contentDescription = null,
                        Modifier.padding(top = 30.dp).size(180.dp, 38.dp).align(Alignment.TopCenter),
                    )
                    Text("限时兑换神椰CoCo", Modifier.padding(top = 37.dp).align(Alignment.TopCenter), fontSize = 16.sp, color = Color.White)
                    // The 87dp top padding places the info lines below the title badge inside the
                    // panel.
                    Column(
                        Modifier.fillMaxWidth().padding(37.dp, 87.dp, 37.dp, 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            buildAnnotatedString {
                                append("可用椰分：")
                                withStyle(style = SpanStyle(fontSize = 20.sp, color = Color(0xFFAF5D2E))) {
                                    append(PriceFormatter.getValue(vm.getExchangeInfo().tfAmount))
                                }

                            },
                            color = AppColors.textColor(),
                            fontSize = 14.sp
                        )

                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "当前兑换比例：" + PriceFormatter.getValue(vm.getExchangeInfo().exchangeRatio) + "椰分:1CoCo",
                            color = AppColors.textColor(),
                            fontSize = 15.sp
                        )
                        Spacer(modifier = Modifier.height(7.dp))
                        Text(
                            text = buildString {
                                append("兑换时间：\n")
                                // A start value of exactly 13 characters gets ":00" added, any
                                // other non-empty value is shown as it is, and an empty value
                                // shows nothing. The end time on the next lines follows the same
                                // rule.
                                append(if (vm.getExchangeInfo().exchangeTimeStart.isNotEmpty()) if (vm.getExchangeInfo().exchangeTimeStart.length == 13) "${vm.getExchangeInfo().exchangeTimeStart}:00" else vm.getExchangeInfo().exchangeTimeStart else "")
                                append(" 至 ")
                                append(if (vm.getExchangeInfo().exchangeTimeEnd.isNotEmpty()) if (vm.getExchangeInfo().exchangeTimeEnd.length == 13) "${vm.getExchangeInfo().exchangeTimeEnd}:00" else vm.getExchangeInfo().exchangeTimeEnd else "")
                            },
                            color = AppColors.textColor(),
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.height(7.dp))
                        Text(
                            "剩余可兑换数量：${vm.getExchangeInfo().exchangeSurplusNum}",
                            color = AppColors.textColor(),
                            fontSize = 15.sp
                        )
                    }
                }
            }
            item {
                AndroidView(
                    factory = { context ->
                        MyGridView(context).apply {
                            // The grid has two columns, with 11 units of spacing in each direction
                            // passed through DensityUtils.dp2px.
                            numColumns = 2
                            horizontalSpacing = DensityUtils.dp2px(11.0f)
                            verticalSpacing = DensityUtils.dp2px(11.0f)
                            exchangeTimeAdapter = ExchangeTimeAdapter(
                                context,
                                vm.getExchangeInfo().exchangeList
                            )
                            adapter = exchangeTimeAdapter
                            // Only items with isChange respond to a tap. A tap clears focus from
                            // the custom field and empties the code. Then, among the isChange
                            // items only, the tapped one sets the code, amount value and fee and
                            // gets state 1, while the others get state 0. Example: with A and C
                            // changeable and B not, tapping C sets A to 0 and C to 1 and leaves B
                            // as it was, while tapping B does nothing.
                            onItemClickListener =
                                AdapterView.OnItemClickListener { _, _, position, _ ->
                                    if (vm.getExchangeInfo().exchangeList[position].isChange) {
                                        focusManager.clearFocus()
                                        vm.onCodeChanged("")
                                        vm.getExchangeInfo().exchangeList.forEachIndexed { key, value ->
                                            if (value.isChange) {
                                                if (key == position) {
                                                    vm.applyCode(
                                                        value.exchangeAmount.toString()
                                                    )
                                                    vm.updateAmountValue(
                                                        value.useTfAmount
                                                    )
                                                    vm.updateFee(value.exchangeServiceAmount)
                                                    value.state = 1
                                                } else {
                                                    value.state = 0
                                                }
                                            }
                                        }
                                        // Redraws the grid so the new states show.
                                        exchangeTimeAdapter!!.notifyDataSetChanged()
                                    }
                                }
                        }
                    }, update = { view ->
                        exchangeTimeAdapter = ExchangeTimeAdapter(
                            view.context,
                            vm.getExchangeInfo().exchangeList
                        )
                        view.adapter = exchangeTimeAdapter
                        view.onItemClickListener =
                            AdapterView.OnItemClickListener { _, _, position, _ ->
                                if (vm.getExchangeInfo().exchangeList[position].isChange) {
                                    // update runs on every recomposition. It builds a new adapter
                                    // over the current exchangeList, so freshly loaded options
                                    // show up, and it sets a listener with the same selection rule
                                    // as the factory's.
                                    focusManager.clearFocus()
                                    vm.onCodeChanged("")
                                    vm.getExchangeInfo().exchangeList.forEachIndexed { key, value ->
                                        if (value.isChange) {
                                            if (key == position) {
                                                vm.applyCode(
                                                    value.exchangeAmount.toString()
                                                )
                                                vm.updateAmountValue(
                                                    value.useTfAmount
                                                )
                                                vm.updateFee(value.exchangeServiceAmount)
                                                value.state = 1
                                            } else {
                                                value.state = 0
                                            }
                                        }
                                    }
                                    // Uses the adapter just built in update, since the local is
                                    // reassigned there.
                                    exchangeTimeAdapter!!.notifyDataSetChanged()
                                }

                            }
                    },
                    modifier = Modifier.padding(18.dp, 30.dp, 18.dp, 0.dp)
                )
            }
            item {
                Column(
                    Modifier.fillMaxWidth().padding(18.dp).border(1.dp, Color(0xFFE6E5E7), RoundedCornerShape(8.dp)).padding(15.dp, 20.dp, 0.dp, 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("自定义", color = AppColors.textColor(), fontSize = 15.sp)
                        CustomTextField(
                            vm.getAmount(),
                            { newValue ->
                                if (!newValue.startsWith("0")) {
                                    val result = StringBuilder()
                                    newValue.forEach { c ->
                                        if (Character.isDigit(c)) {
                                            result.append(c)
                                        }
                                    }
                                    vm.onCodeChanged(result.toString())
                                    vm.applyCode(vm.getAmount())
                                }
                            },
                            placeholder = {
                                Text("请输入自定义兑换数量", color = Color(0xff999999))
                            },
                            textStyle = TextStyle(fontSize = 15.sp),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                            ),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = AppColors.textColor(),
                                backgroundColor = Color.Transparent,
                                cursorColor = AppColors.textColor(),
                                focusedIndicatorColor = Color(0xFFABABAB),
                                unfocusedIndicatorColor = Color(0xFFABABAB),
                                focusedLabelColor = AppColors.labelColor(),
                                unfocusedLabelColor = AppColors.labelColor()
                            ),
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 2.dp).width(148.dp).onFocusChanged { focusState ->
                                if (focusState.hasFocus) {
                                    // Focusing the custom field sets every changeable preset back
                                    // to state 0 and reapplies the typed amount as the code, so
                                    // the grid selection and the custom amount never both look
                                    // active. Losing focus only logs.
                                    Logger.log("获取焦点")
                                    vm.getExchangeInfo().exchangeList.forEachIndexed { key, value ->
                                        if (value.isChange) value.state = 0
                                    }
                                    vm.applyCode(vm.getAmount())
                                    // Uses ?. because this can run before the grid has assigned
                                    // the adapter.
                                    exchangeTimeAdapter?.notifyDataSetChanged()
                                } else {
                                    Logger.log("失去焦点")
                                }
                            }.focusRequester(focusRequester),
                            isSingleLine = true,
                            width = 1.5.dp
                        )
                        Text("CoCo", color = AppColors.textColor(), fontSize = 15.sp)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows the cost that vm.getCocoAmount() returns for the current choice.
                    Text("消耗" + vm.getCocoAmount() + "椰分", color = AppColors.secondaryTextColor(), fontSize = 12.sp)
                }
            }
        }
        Text(
            "立即兑换",
            Modifier
                .fillMaxWidth()
                .padding(30.dp)
                .clip(CircleShape)
                .background(if (vm.getCode().isNotEmpty()) Color(0xFFFF4219) else Color(0xFFDDDDDD))
                .clickable { if (vm.getCode().isNotEmpty()) onSubmit.invoke() }
                .padding(10.dp),
            color = Color.White, textAlign = TextAlign.Center, fontSize = 18.sp
        )
    }
}
