/*
 * Shows one bazaar commodity, as a purchase page when mode is 0 or as an exchange-details page
 * otherwise, and runs the redeem flow from the bottom button. A tap fetches the user info to check
 * the trade-password state, then loads the default address for commodity type "1", then shows the
 * password keypad unless payType is "2", and finally calls requestExchangeCommodity. A payType "1"
 * result opens the success page. Any other payType launches WechatPayer and stores orderId, and
 * the "wechat_pay" event then polls the order result every 3 seconds until it arrives. Popups are
 * created lazily, reused, and read the shared viewModel commodity at the moment they act.
 */
package com.lanlazo.shenye.module.main.bazaar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pay.WechatPayer
import com.google.gson.Gson
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBazaarDetailsBinding
import com.lanlazo.shenye.module.main.address.AddressListActivity
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.AddressBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityV2Bean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.viewmodel.CommodityViewModel
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router
import app.api.equitycard.PaymentApi
import app.api.equitycard.UserRepository
import app.popup.EditPopup
import app.popup.InfoPopup
import app.popup.PasswordKeypadPopup
import task.DelayedTaskRunner
import java.util.HashMap

class BazaarDetailsActivity : BaseActivity<ActivityBazaarDetailsBinding>() {
    companion object {
        /**
         * The keys "id" and "exchange" are the ones later read from intent extras by initView and
         * loadExchangeArguments, so renaming one side breaks the other.
         */
        fun start(id: String = "", exchange: Int = 0) {
            val args = HashMap<String, Any>()
            args["id"] = id
            args["exchange"] = exchange
            Router.open(BazaarDetailsActivity::class.java, args)
        }
    }

    //mode == 1 时为兑换详情
    var mode = 0
        private set
    /**
     * Set only from the WeChat pay response; onEvent polls only while it is non-empty, so an empty
     * value means no payment is awaiting confirmation.
     */
    var orderId: String = ""


    /**
     * Shared by both Compose trees and the redeem flow; getCommodity is read at click or callback
     * time, so actions use whatever commodity was loaded most recently.
     */
    val viewModel = CommodityViewModel()
    /**
     * The three popups below are built on first use and kept, so later calls only update listeners
     * or text and show them again if hidden.
     */
    private var defaultAddressTip: InfoPopup? = null
    private var addressPopup: EditPopup? = null
    private var pointsPasswordTip: InfoPopup? = null
    var passwordPopup: PasswordKeypadPopup? = null
        private set

    override fun initView() {
        intent.extras?.let {
            mode = it.getInt("exchange", 0)
        }

        // Any mode other than 0 shows the exchange-details header instead of the purchase page.
        binding.composeView.setContent {
            if (mode == 0) {
                BazaarDetailsPage(viewModel)
            } else {
                ExchangeDetailsTop(viewModel)
            }
        }

        //底部
        binding.composeBottom.setContent {
            val bean = viewModel.getCommodity()
            // The bottom bar is filled only in purchase mode; in any other mode this Compose view
            // stays empty.
            if (mode == 0) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(62.dp)
                        .background(Color.White)
                        .padding(15.dp, 9.dp)
                ) {
                    // A stock of 0 or less shows the grey sold-out label, which has no click
                    // handler, so the redeem flow cannot start.
                    if (bean.surplusStock > 0) {
                        Text(
                            "立即兑换",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(4.dp))
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFF2720DE),
                                            Color(0xFF6F00FC)
                                        )
                                    )
                                )
                                .clickable {
                                    //校验交易密码
                                    startTradePasswordCheck()
                                }
                                .padding(0.dp, 10.dp, 0.dp, 9.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        Text(
                            "已售罄",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFFBABABA))
                                .padding(0.dp, 10.dp, 0.dp, 9.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

        }
    }

    /** 校验交易密码 */
    private fun startTradePasswordCheck() {
        // The trade-password check is always a fresh server fetch; nothing is cached between taps.
        fetchTradePasswordState()
    }

    /** 查询是否已设置交易密码 */
    private fun fetchTradePasswordState() {
        // onFailure is empty, so a failed user-info request leaves the tap with no visible effect
        // and no loading dialog.
        UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
            override fun onFailure(bean: ResponseDataBean<UserBean>?) {
            }

            override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean == null || bean.data == null) return@runOnUiThread
                    // Only "2" continues the purchase; every other value, including null, shows
                    // the tip asking the user to set a points trade password.
                    if (bean.data!!.tradePasswordType == "2") {
                        // Type "1" goods need a delivery address, so the address step runs first;
                        // other types go straight to payment with an empty address id.
                        if (viewModel.getCommodity().type == "1") {
                            //进入选择收货地址模式
                            loadDefaultAddress()
                        } else {
                            showPaymentPasswordPopup(viewModel.getCommodity(), "")
                        }
                    } else {
                        showPointsPasswordTip()
                    }
                }
            }

        })
    }

    /** 获取默认地址 **/
    private fun loadDefaultAddress() {
        // The dialog is dismissed in both callbacks, so every path out of this request hides it
        // again.
        loadingDialog().show()
        UserRepository().getDefaultAddress(object : OnHttpResponseListener<AddressBean> {
            override fun onFailure(bean: ResponseDataBean<AddressBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                    // The tip appears only for this exact server message; any other failure just
                    // closes the loading dialog.
                    if (bean != null && bean.msg == "默认地址不存在") {
                        showDefaultAddressTip()
                    }
                }
            }

            override fun onSuccess(bean: ResponseDataBean<AddressBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                    if (bean != null && bean.result != null) {
                        showAddressPopup(bean.result!!)
                    }

                }
            }

        })
    }

    /**
     * Request code 1 also comes back from the password-setting screen opened by
     * showPointsPasswordTip, so only a RESULT_OK with a non-null intent reaches the cast of the
     * "bean" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            //选择了地址
            showAddressPopup(intent.getSerializableExtra("bean") as AddressBean)
        }
    }

    private fun showDefaultAddressTip() {
        if (defaultAddressTip == null) {
            defaultAddressTip = InfoPopup(this, R.layout.pop_title_content)
            defaultAddressTip!!.setTitleText("提示")
            defaultAddressTip!!.setContentText("您还未设置默认地址\n请先前往设置")
            defaultAddressTip!!.setSubmitText("去设置")
            defaultAddressTip!!.setListener {
                navigateTo(AddressListActivity::class.java)
            }
        }
        if (!defaultAddressTip!!.isShowing) {
            defaultAddressTip!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * The confirm listener is replaced on every call, so it sends the id of the address passed
     * most recently, whether from the default lookup or from onActivityResult.
     */
    private fun showAddressPopup(bean: AddressBean) {
        if (addressPopup == null) {
            addressPopup = EditPopup(this, R.layout.pop_address)
            addressPopup!!.editView.setOnClickListener {
                val bundle = Bundle()
                // type 1 together with request code 1 opens the address list so that it returns a
                // chosen AddressBean to onActivityResult.
                bundle.putInt("type", 1)
                navigateTo(AddressListActivity::class.java, bundle, 1)
            }
        }
        addressPopup!!.setListener {
            showPaymentPasswordPopup(viewModel.getCommodity(),bean.id)
        }

        addressPopup!!.setTitleText("${bean.contactsPeople}   ${bean.phone}")
        addressPopup!!.setContentText("${bean.regionalInformation} ${bean.locAddress}")

        if (!addressPopup!!.isShowing) {
            addressPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showPointsPasswordTip() {
        if (pointsPasswordTip == null) {
            pointsPasswordTip = InfoPopup(this, R.layout.pop_title_content)
            pointsPasswordTip!!.setTitleText("提示")
            pointsPasswordTip!!.setContentText("您还未设置积分交易密码\n请先前往设置")
            pointsPasswordTip!!.setSubmitText("去设置")
            pointsPasswordTip!!.setListener {
                navigateTo(SetPayPasswordActivity::class.java, null, 1)
            }
        }
        if (!pointsPasswordTip!!.isShowing) {
            pointsPasswordTip!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * The commodity is reloaded on every resume, so stock is refreshed after returning from the
     * address list, the password screen or WeChat.
     */
    override fun onResume() {
        super.onResume()

        loadExchangeArguments()
    }

    private fun loadExchangeArguments() {
        if (mode == 0) {
            // Both branches assume the "id" extra exists; the non-null assertions throw if the
            // activity was opened without it.
            viewModel.loadCommodity(intent.extras!!.getString("id")!!)
        } else {
            binding.actionBar.setTitleText("兑换详情",true)
            viewModel.loadCommodityWithInventory(intent.extras!!.getString("id")!!)
        }
    }

    private fun showPaymentPasswordPopup(bean: CommodityBean, exchangeCode: String) {
        // payType "2" skips the keypad and sends an empty password; exchangeCommodity then treats
        // it like any non-"1" type and takes the WeChat branch.
        if (bean.payType == "2") {
            exchangeCommodity(exchangeCode, "",bean.payType)
            return
        }
        if (passwordPopup == null) {
            passwordPopup =
                PasswordKeypadPopup(this, R.layout.pop_paradise_buy_password)
        }
        // The listener is reset each time so that it captures the current exchangeCode and
        // payType; isFastDoubleClick drops repeated taps so that only one request goes out.
        passwordPopup!!.setListener {
            //确定兑换
            if (isFastDoubleClick()) return@setListener
            exchangeCommodity(exchangeCode, it,bean.payType)
        }
        // The input is cleared before showing, so a reused popup never keeps digits from an
        // earlier attempt.
        passwordPopup!!.clearInput()
        if (!passwordPopup!!.isShowing) {
            passwordPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    private fun exchangeCommodity(exchangeCode: String, password: String, payType: String) {
        loadingDialog().show()
        PaymentApi().requestExchangeCommodity(
            object :
                OnHttpResponseListener<ExchangeCommodityV2Bean> {
                override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                    ThreadUtils.runOnUiThread {
                        loadingDialog().dismiss()
                        //兑换成功,跳转到兑换成功页面
                        if (bean != null && bean.result != null) {
                            passwordPopup?.clearInput()
                            passwordPopup?.dismiss()

                            // payType "1" reads the result from dto; every other value reads the
                            // WeChat order from vo.
                            if (payType=="1"){
                                //积分兑换
                                if (bean.result!!.dto != null&&bean.result!!.dto !is String) {

                                    val json=Gson().toJson(bean.result!!.dto)
                                    val commodity= Gson().fromJson(json,ExchangeCommodityBean::class.java)

                                    //跳转
                                    val bundle = Bundle()
                                    bundle.putString("page", "page_bazaar_success")
                                    // The commodity type is copied from the viewModel so the
                                    // success page receives it along with the order.
                                    commodity.type = viewModel.getCommodity().type
                                    bundle.putSerializable("bean", commodity)
                                    val intent = Intent(this@BazaarDetailsActivity, MainCompose::class.java)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                    EventBus.getDefault()
                                        .post(EventBean("refresh_bazaar_list"))
                                    // Finishing after posting refresh_bazaar_list removes this
                                    // page from the back stack once the success page is open.
                                    finish()
                                }

                            }else{
                                //微信支付
                                if (bean.result!!.vo!=null&&bean.result!!.vo !is String) {
                                    val json=Gson().toJson(bean.result!!.vo)
                                    val wechatBean= Gson().fromJson(json,WechatBean::class.java)
                                    // Stored before payment starts, because the "wechat_pay" event
                                    // reaches onEvent later and needs this id to poll.
                                    orderId = wechatBean.orderId
                                    WechatPayer().pay(wechatBean, this@BazaarDetailsActivity)
                                    // The list refresh is posted as soon as payment is launched,
                                    // before the payment result is known.
                                    EventBus.getDefault()
                                        .post(EventBean("refresh_bazaar_list"))
                                }

                            }

                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                    ThreadUtils.runOnUiThread {
                        // On failure the commodity is reloaded so that stock is current, and the
                        // password is cleared while the keypad stays open for another try.
                        loadExchangeArguments()
                        passwordPopup?.clearInput()
                        loadingDialog().dismiss()
                    }
                }
            },  exchangeCode,viewModel.getCommodity().id, password, payType
        )
    }

    override fun onEvent(bean: EventBean?) {
        bean?.let {
            when (it.event) {
                "wechat_pay" -> {
                    // Any result other than -2 starts polling, provided an order id was stored by
                    // exchangeCommodity.
                    val payResult = it.obj as Int
                    if (payResult != -2 && orderId.isNotEmpty()) {
                        //查询支付结果
                        checkExchangeOrder(orderId);
                    }
                }
            }
        }
    }

    /**
     * The poll ends in three ways: a result goes to the success page and finishes, a success with
     * a null result retries after 3000 ms, and a request failure stops polling.
     */
    private fun checkExchangeOrder(orderId: String) {
        loadingDialog().show()
        UserRepository().fetchIntegralPayResult(object : OnHttpResponseListener<ExchangeCommodityBean> {
            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUiThread {
                    loadingDialog().dismiss()
                    //兑换成功,跳转到兑换成功页面
                    bean?.result?.let {
                        //跳转
                        val bundle = Bundle()
                        bundle.putString("page", "page_bazaar_success")
                        it.type = viewModel.getCommodity().type
                        bundle.putSerializable("bean", it)
                        navigateTo(MainCompose::class.java, bundle)
                        EventBus.getDefault()
                            .post(EventBean("refresh_bazaar_list"))
                        finish()
                    } ?: DelayedTaskRunner.getInstance().postDelayed(3000L) {
                        // The retry is skipped once the activity is finishing or destroyed, which
                        // ends polling when the user leaves.
                        if (!isFinishing && !isDestroyed) {
                            checkExchangeOrder(this@BazaarDetailsActivity.orderId)
                        }
                    }
                }
            }

        }, orderId)
    }
}
