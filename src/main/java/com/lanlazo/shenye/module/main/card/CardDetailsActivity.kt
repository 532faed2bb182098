/*
 * Shows a card's detail screen: a scroll view whose header fades in, a Compose body and a Compose
 * bottom bar, all reading one CardDetailViewModel. The card is reloaded by the id from the launch
 * intent on every resume, after a payment event with result 0, and when a once-per-second
 * countdown finds the sale start time has passed. Actions that need a signed-in user open a prompt
 * popup when nobody is logged in, and the subscribe section fetches a white list and shows it in a
 * second popup.
 */
package com.lanlazo.shenye.module.main.card

import statusbar.StatusBarUtils
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.equitycard.EquityCardRepository
import app.equity.WhiteListAdapter
import app.format.DensityUtils
import app.popup.InfoPopup
import app.popup.RecyclerPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.viewmodel.CardDetailViewModel
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardDetailsBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WhiteBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import router.Router
import log.Logger
import date.DateUtils
import java.text.SimpleDateFormat

class CardDetailsActivity: BaseActivity<ActivityCardDetailsBinding>() {
    companion object {
        val launcher get() = this
        fun launch(id: String) = start(id)
        /**
         * Puts the card id under the "id" key, which onResume, the timer and onEvent later read
         * back with a non-null assertion.
         */
        fun start(id: String) {
            val map = HashMap<String, Any>()
            map["id"] = id
            Router.startActivity(CardDetailsActivity::class.java, map)
        }
    }

    var titlePopup: InfoPopup? = null
    var whitePopup: RecyclerPopup? = null
    val viewModel = CardDetailViewModel()

    // Ticks once a second while the sale start time is still ahead, then reloads the card once it has passed
    private val timerHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message code 10001 is handled; it is sent by the refresh_card_time event and by
            // this handler to itself.
            if (msg.what == 10001) {
                Logger.log("计时")
                val card = viewModel.card
                var flag = false
                val current: Long
                val target: Long
                // Counting runs only for sellStatus "1" with a non-empty start time; otherwise
                // both times stay 0, so neither branch below fires and the countdown stops without
                // a reload.
                if (card.sellStatus == "1" && card.startTime.isNotEmpty()) {
                    current = System.currentTimeMillis()
                    val pattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    target = DateUtils.parseToMillis(card.startTime, pattern)
                    // For example, a start time one minute ahead gives target > current, so the
                    // view model refreshes its countdown and another tick is queued; once that
                    // time has passed, flag is false and the card is reloaded.
                    flag = if (target < current) {
                        false
                    } else {
                        viewModel.refreshCountdown()
                        true
                    }
                } else {
                    current = 0L
                    target = 0L
                }
                if (flag) {
                    sendEmptyMessageDelayed(10001, 1000)
                } else if (target < current) {
                    viewModel.loadCard(intent.getStringExtra("id")!!)
                }
            }
        }
    }

    override fun initView() {
        LocationPrefs.getInstance()?.put("rush", true)
        StatusBarUtils.setLightMode(this,false)
        // Header styling follows the scroll offset against a 100dp threshold converted to pixels.
        binding.scrollView.setOnScrollChangeListener { view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val targetHeight = DensityUtils.dp2px(100f)
            when {
                scrollY <= 0 -> {
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setLightMode(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }
                // E.g. with a threshold of 300px, scrollY 150 gives alpha 0.5, background alpha
                // 127 and white icons; scrollY 270 gives 0.9, alpha 229, the dark status bar and
                // black icons.
                scrollY in 1..<targetHeight -> {
                    val alpha = scrollY.toFloat() / targetHeight
                    binding.actionBar.setBgColorAlpha((255 * alpha).toInt())
                    if (alpha > 0.8) {
                        StatusBarUtils.setLightMode(this, true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                    }else{
                        StatusBarUtils.setLightMode(this, false)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                    }
                }
                else -> {
                    // Offsets at or beyond the threshold keep the bar fully opaque with dark
                    // content.
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setLightMode(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                }
            }
        }
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // functionType "1" selects CardTop and any other value CardTopNFR; both call
                // toggleConcern only for a logged-in user.
                if (viewModel.card.functionType == "1") {
                    CardTop(viewModel) {
                        if (!UserPrefs.isLoggedIn()) showTitlePopup() else viewModel.toggleConcern()
                    }
                } else {
                    CardTopNFR(viewModel) {
                        if (!UserPrefs.isLoggedIn()) showTitlePopup() else viewModel.toggleConcern()
                    }
                }
                CardShop(viewModel)
                Subscribe(viewModel) { loadWhiteList() }
                CardIntroduced(viewModel)
                BrandProtection(viewModel)
                PurchaseInformation(viewModel)
            }
        }
        binding.composeBottom.setContent {
            // The bottom bar's value goes to CardPayActivity.start when logged in; otherwise the
            // login prompt opens.
            CardBottom(viewModel) {
                if (UserPrefs.isLoggedIn()) {
                    CardPayActivity.start(it)
                } else {
                    showTitlePopup()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card is fetched again whenever the screen returns to the
        // foreground.
        viewModel.loadCard(intent.getStringExtra("id")!!)
    }

    override fun onDestroy() {
        // Clearing queued ticks stops the countdown from reloading the card after the activity is
        // gone.
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        bean?.let { it ->
            if (it.event == "wechat_pay") {
                // The event's obj is cast to Int, and only 0 triggers a reload.
                if (it.obj as Int == 0) {
                    viewModel.loadCard(intent.getStringExtra("id")!!)
                }
            }
            if (it.event == "refresh_card_time") {
                timerHandler.sendEmptyMessage(10001)
            }
        }
    }

    private fun loadWhiteList() {
        // The white list is requested for the card's issueId; the callback switches to the main
        // thread before touching the popup, and a failure shows nothing.
        EquityCardRepository().fetchWhiteList(object :
            OnHttpResponseListener<ArrayList<WhiteBean>> {
            override fun onSuccess(bean: ResponseDataBean<ArrayList<WhiteBean>>?) {
                ThreadUtils.runOnMainThread {
                    bean?.let { it ->
                        it.result?.let { showWhitePopup(it) }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ArrayList<WhiteBean>>?) {

            }

        }, viewModel.card.issueId)
    }

    private fun showWhitePopup(bean: List<WhiteBean>) {
        // The popup is created once and reused; each call installs a fresh adapter over the new
        // list and shows the popup only if it is not already visible.
        if (whitePopup == null) {
            whitePopup = RecyclerPopup(this@CardDetailsActivity, R.layout.pop_white)
        }
        whitePopup?.let {
            val adapter = WhiteListAdapter(this@CardDetailsActivity, bean, R.layout.item_white)
            it.recyclerView.adapter = adapter
        }
        if (whitePopup?.isShowing != true) {
            whitePopup?.showAt(this@CardDetailsActivity.window.decorView, Gravity.CENTER)
        }
    }

    private fun showTitlePopup() {
        // Created on first use with a listener that calls navigateToLogin(false); repeat calls
        // while it is showing do nothing.
        if (titlePopup == null) {
            titlePopup = InfoPopup(this@CardDetailsActivity, R.layout.pop_title_content)
            titlePopup?.setListener {
                navigateToLogin(false)
            }
        }
        if (titlePopup?.isShowing != true) {
            titlePopup?.showAt(this@CardDetailsActivity.window.decorView, Gravity.CENTER)
        }
    }
}
