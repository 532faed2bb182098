package com.lanlazo.shenye.module.main.card

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.format.BoxUtils
import app.format.DensityUtils
import app.format.PriceFormatter
import app.popup.AddItemPopup
import app.popup.InfoPopup as TitleContentPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import router.Router
import statusbar.StatusBarUtils
import app.viewmodel.CardDetailViewModel
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardDetailsBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus

/**
 * 糖果卡详情页面
 */
class CardTGNFRDetailsActivity : BaseActivity<ActivityCardDetailsBinding>() {
    val viewModel = CardDetailViewModel()

    var cardId: String = ""

    var shopId: String = ""

    var assetPopup: AddItemPopup? = null
        private set

    private var titlePopup: TitleContentPopup? = null

    private var coinPopup: TitleContentPopup? = null

    override fun onEvent(event: EventBean?) {
        super.onEvent(event)
        if(event != null && event.event == "wechat_pay"){
            // The cast assumes every "wechat_pay" event carries an Int status; any other payload
            // type throws ClassCastException here.
            val status = event.obj as Int
            // Only status 0 triggers a reload of the card; any other status leaves the page
            // unchanged.
            if(status == 0){
                viewModel.removeCard(this, cardId, shopId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the card is fetched here rather than in
        // initView; it uses whatever cardId and shopId hold at that moment.
        viewModel.removeCard(this, cardId, shopId)
    }

    override fun initView(){
        StatusBarUtils.setLightMode(this, false)
        binding.actionBar.setTitleText("糖果卡详情", true)

        //滚动监听
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val totalScrollHeight = DensityUtils.dp2px(100f) // 设置滑动距离
            when {
                // Overscroll can report a negative scrollY, so anything at or below zero is
                // treated as the top: transparent bar with white text and icons.
                scrollY <= 0 -> {//顶部处理事件
                    // 顶部状态：透明、白字
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setLightMode(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }
                scrollY >= totalScrollHeight -> {//超过滑动距离
                    // 固定状态：不透明背景、黑字
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setLightMode(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))

                }
                else -> {//滑动中的渐变，根据滑动距离动态设置透明度
                    // Linear fade over 100dp: 50dp of scroll gives alpha 0.5 and a background
                    // alpha of 127; the when branches keep scrollY strictly between 0 and the
                    // limit here, so the value stays inside 1..254.
                    val alpha = scrollY / totalScrollHeight.toFloat()
                    val alphaValue = (alpha * 255).toInt()
                    binding.actionBar.setBgColorAlpha(alphaValue)
                    // 大于80%时设置为黑字，否则保持白字
                    if (alpha > 0.8) {
                        StatusBarUtils.setLightMode(this, true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setLightMode(this, false)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                    }
                }
            }
        }

        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CardTGTop(viewModel, onAssetHint = {
                    if(viewModel.card.assetPackageIntegralType == "1"){
                        openCoinPopup("什么是CoCo？", "在平台消费获得的分红型积分，" +
                                "持有每天可获得平台分红，也可用于参与平台获得或者兑换平台的商品与服务。")
                    }
                    if(viewModel.card.assetPackageIntegralType == "2"){
                        openCoinPopup("什么是椰分？", "在平台消费获得的消费型积分，可用于参与平台获得或者兑换平台的商品与服务。")
                    }
                })

                TGCardAsset(viewModel, onMedalDetail = {
                },onMyMedal = {
                    //跳转首页钱包
                    EventBus.getDefault().post(EventBean("go_to_home", "1"))
                    LocationPrefs.getInstance()!!.put("wallet_index", 1)
                    finish()
                }, onFH = {
                    //点击进入红利奖池详情
                    DividendPoolActivity.start()
                }, onAssetTime = {
                    //点击打开小弹窗
                    openAssetPopup()
                })

                CardShop(viewModel)

                TGCardEquity(viewModel, onStore = {
                    val bundle = Bundle()
                    bundle.putString("action_id", viewModel.card.id)
                    bundle.putInt("type", 1)
                    navigateTo(ApplyStoresActivity::class.java, bundle)
                })

                //卡介绍
                CardIntroduced(viewModel, "糖果卡介绍")

                BrandProtection(viewModel)

                PurchaseInformation(viewModel)

            }
        }

        binding.composeBottom.setContent {
            TGCardBottom(viewModel,  onPay = {
                if(UserPrefs.isLoggedIn()){
                    //充值
                    CardTGPayActivity.start(it, viewModel.card.merchantId , "")
                }else{
                    // Guests are shown the login prompt instead of starting the recharge.
                    openTitlePopup()
                }
            })
        }

        // Extras missing from the intent leave the empty-string defaults in place, and those empty
        // values are then passed to the view model.
        intent.getStringExtra("id")?.let { cardId = it }
        intent.getStringExtra("shopId")?.let { shopId = it }
    }

    private fun openCoinPopup(title: String, content: String) {
        if (coinPopup == null) coinPopup = TitleContentPopup(this, R.layout.pop_home4_coin)
        coinPopup?.setTitleText(title)
        coinPopup?.setContentText(content)

        // The popup is created once and reused; new text is always set, but it is shown only when
        // it is not already visible.
        if (coinPopup?.isShowing == false) coinPopup?.showAt(window.decorView, Gravity.CENTER)
    }

    private fun openAssetPopup() {
        if (null == assetPopup) assetPopup = AddItemPopup(this, R.layout.pop_tg_details_asset_xsrw)
        // The container is cleared first because the popup is reused, so opening it again does not
        // stack duplicate rows.
        assetPopup?.addContainer?.removeAllViews()
        viewModel.card.limitTimeActivityDetailList.forEach{
            assetPopup?.addContainer?.let {layout ->
                val text = TextView(this@CardTGNFRDetailsActivity)
                text.setPadding(DensityUtils.dp2px(13f), DensityUtils.dp2px(7f), DensityUtils.dp2px(13f), 0)
                text.setTextColor(ResUtils.getColor(R.color.color_FF3A3A))
                // Each row shows the hours, the formatted reward and the currency name taken from
                // the entry's integralType.
                text.text = "${it.punchTime}h内使用获赠${PriceFormatter.format(it.incentiveAmount)}${BoxUtils.getCurrencyName(it.integralType)}"
                layout.addView(text)
            }
        }

        if (assetPopup?.isShowing == false) assetPopup?.showAt(window!!.decorView, Gravity.CENTER)
    }

    private fun openTitlePopup() {
        if(null == titlePopup){
            titlePopup = TitleContentPopup(this@CardTGNFRDetailsActivity, R.layout.pop_title_content)
            // The listener is attached only when the popup is first created, so it is never
            // registered twice.
            titlePopup?.setListener {
                navigateToLogin(false)
            }
        }
        if (titlePopup?.isShowing == false) titlePopup?.showAt(window!!.decorView, Gravity.CENTER)
    }

    /**
     * start passes id and shopId under the same keys that initView reads back.
     */
    companion object IntentLauncher {
        val launcher get() = this
        fun launch(id: String, shopId: String) = start(id, shopId)

        fun start(id: String, shopId: String) {
            val args = HashMap<String, Any>()
            args["id"] = id
            args["shopId"] = shopId
            Router.navigate(CardTGNFRDetailsActivity::class.java, args)
        }
    }
}
