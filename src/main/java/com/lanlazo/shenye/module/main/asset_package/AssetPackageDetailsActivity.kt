/*
 * Shows one asset package, identified by the "id" and "shopId" intent extras, and reloads it
 * through viewModel.loadDetail on every resume. Three Compose views draw from viewModel.cardBean:
 * a summary, the activity HTML in a WebView, and a bottom bar chosen by status. A
 * "refresh_asset_time" event starts a once-a-second Handler loop that calls
 * viewModel.startCountdown while the relevant time lies ahead and reloads the details once it has
 * passed; onPause drops any pending tick. A scroll listener fades the action bar from transparent
 * with white content to opaque with black content.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityAssetPackgeDetailsBinding
import com.lanlazo.shenye.module.main.card.CardTGPayActivity
import com.lanlazo.shenye.ui.page.loadHtmlContent
import com.lanlazo.shenye.utils.http.bean.EventBean
import date.DateUtils
import app.format.DensityUtils
import log.Logger
import router.Router
import app.popup.InfoPopup
import app.prefs.UserPrefs
import statusbar.StatusBarUtils
import app.theme.AppColors
import app.countdown.AssetPackageViewModel
import java.text.SimpleDateFormat

class AssetPackageDetailsActivity : BaseActivity<ActivityAssetPackgeDetailsBinding>() {

    /**
     * Shared by all three Compose views, the countdown handler and the event handler, so they all
     * read the same cardBean.
     */
    val viewModel = AssetPackageViewModel()

    /**
     * Both ids start empty and are filled from intent extras at the end of initView; loadDetail
     * receives whatever they hold when it runs.
     */
    var assetId = ""
    var shopId = ""

    /**
     * Created on first use in showPopup and then reused.
     */
    private var popup: InfoPopup? = null

    // Ticks every second while the start or end time still lies ahead; once it has passed, the details are reloaded.
    private val countdownHandler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only message code 10001 is handled; onEvent and this handler post it, and
                // onPause removes it.
                if (msg.what == 10001) {
                    Logger.log("计时")
                    // With no matching status, or an empty time, nowTime and startTime both stay
                    // 0, so neither a new tick nor a reload happens.
                    var needCountdown = false
                    var nowTime = 0L
                    var startTime = 0L

                    // For status "2" the start time is compared; equality still counts as ahead
                    // because the test is >=.
                    if ((viewModel.cardBean.status == "2") && viewModel.cardBean.startTime.isNotEmpty()) {
                        nowTime = System.currentTimeMillis()
                        startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
                                DateUtils.toMillis(viewModel.cardBean.startTime, this)
                            }
                        if (startTime >= nowTime) {
                            needCountdown = true
                            viewModel.startCountdown()
                        }
                    }
                    // For status "3" the end time is parsed into the same startTime variable, so
                    // the fallback below uses whichever time was parsed.
                    if ((viewModel.cardBean.status == "3") && viewModel.cardBean.endTime.isNotEmpty()) {
                        nowTime = System.currentTimeMillis()
                        startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
                                DateUtils.toMillis(viewModel.cardBean.endTime, this)
                            }
                        if (startTime >= nowTime) {
                            needCountdown = true
                            viewModel.startCountdown()
                        }
                    }

                    if (needCountdown) {
                        this.sendEmptyMessageDelayed(10001, 1_000)
                    } else {
                        // Example: if the time parses to 10:00:05, a tick at 10:00:04 re-posts
                        // itself one second later, and a tick at 10:00:06 finds it past and
                        // reloads the details instead of ticking.
                        if (startTime < nowTime) {
                            viewModel.loadDetail(assetId, shopId, binding.webView)
                        }
                    }
                }
            }
        }

    override fun onEvent(eventBean: EventBean?) {
        super.onEvent(eventBean)

        eventBean?.run {
            // The "wechat_pay" event expects obj to be an Int; only the value 0 triggers a reload,
            // so the page shows the state after payment.
            if (event == "wechat_pay") {
                (eventBean.obj as Int).run {
                    if (this == 0) {
                        viewModel.loadDetail(assetId, shopId, binding.webView)
                    }
                }
            }

            if (event == "refresh_asset_time") {
                // Sends the tick immediately rather than delayed, so the first countdown update
                // happens without a one-second wait.
                countdownHandler.sendEmptyMessage(10001)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the tick loop while the screen is not visible; it restarts only on a later
        // "refresh_asset_time" event.
        countdownHandler.removeMessages(10001)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also refreshes the page after returning from the payment
        // or login screens.
        viewModel.loadDetail(assetId, shopId, binding.webView)
    }

    override fun initView() {
        StatusBarUtils.setDarkFont(this, false)
        binding.actionBar.setTitleText("", true)

        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val activityHeight = DensityUtils.dp2px(100f)
             when {
                 // At the top (or overscrolled) the bar is fully transparent with no title and
                 // white icons over the content.
                 scrollY <= 0 -> {
                     binding.actionBar.setBgColorAlpha(0)
                     StatusBarUtils.setDarkFont(this, false)
                     binding.actionBar.setTitleText("", true)
                     binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                     binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                 }
                 scrollY in 1..<activityHeight -> {
                     // Example with a 300px range: scrollY 150 gives alpha 0.5 and a background
                     // alpha of 127 with white content; scrollY 250 gives about 0.83 and 212,
                     // above the 0.8 threshold, so the title appears in black with dark status bar
                     // icons.
                     val alpha = scrollY.toFloat() / activityHeight.toFloat()
                     val alaLength =
                         (255 * (scrollY.toFloat() / activityHeight.toFloat())).toInt()
                     binding.actionBar.setBgColorAlpha(alaLength)
                     if (alpha > 0.8) {
                         StatusBarUtils.setDarkFont(this, true)
                         binding.actionBar.setTitleText(
                             "资产包详情",
                             true
                         )
                         binding.actionBar.setTitleColor(
                             ResUtils.getColor(R.color.black)
                         )
                         binding.actionBar.setBackIconColor(
                             ResUtils.getColor(R.color.black)
                         )
                     } else {
                         StatusBarUtils.setDarkFont(this, false)
                         binding.actionBar.setTitleText("", true)
                         binding.actionBar.setTitleColor(
                             ResUtils.getColor(R.color.white)
                         )
                         binding.actionBar.setBackIconColor(
                             ResUtils.getColor(R.color.white)
                         )
                     }
                 }

                 else -> {
                     // Past the fade range the bar stays fully opaque with the title shown in
                     // black.
                     binding.actionBar.setBgColorAlpha(255)
                     StatusBarUtils.setDarkFont(this, true)
                     binding.actionBar.setTitleText("资产包详情", true)
                     binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                     binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                 }
             }
        }

        binding.composeView.run {
            setContent {
                AssetPackageCompose(viewModel)
            }
        }

        binding.composeViewWeb.run {
            setContent {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The WebView is created only when there is activity HTML; update runs after
                    // creation and again on recomposition, loading the current HTML each time.
                    if (viewModel.cardBean.activityDetail.isNotEmpty()) {
                        AndroidView(
                            factory = {
                                WebView(it)
                            },
                            modifier = Modifier
                                .padding(horizontal = 15.dp)
                                .fillMaxWidth(),
                            update = {
                                it.loadHtmlContent(viewModel.cardBean.activityDetail)
                            }
                        )
                    }
                }
            }
        }

        binding.composeBottom.run {
            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A thin divider is always drawn; below it at most one of the three status
                    // blocks appears, and other statuses show the divider alone.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(
                                AppColors.divider()
                            )
                    )

                    // Status "2" shows a non-clickable gradient pill with the start time text from
                    // the view model.
                    if(viewModel.cardBean.status == "2") {
                        // Modifier order matters: the outer white background and 15dp padding form
                        // the margin, clip then shapes the gradient, and the final 10dp padding
                        // sits inside it.
                        Text(
                            text = "${viewModel.getStartTimeText()} 开始",
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(CircleShape)
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFFC1BAFF),
                                            Color(0xFFD3AFFF)
                                        )
                                    )
                                )
                                .padding(10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Statuses "4" and "5" share one grey, rounded, non-clickable block and differ
                    // only in its text.
                    if (viewModel.cardBean.status == "4" || viewModel.cardBean.status == "5") {
                        Text(
                            text = if (viewModel.cardBean.status == "4") "已售罄" else "已结束",
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .background(
                                    color = Color(0xFFADADAD)
                                )
                                .padding(10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Only status "3" shows a clickable purchase button.
                    if (viewModel.cardBean.status == "3") {
                        Text(
                            text = "立即购买",
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(CircleShape)
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFF2720DE),
                                            Color(0xFF6F00FC)
                                        )
                                    )
                                )
                                .clickable {
                                    // A logged-in user goes straight to the payment screen with
                                    // the card id, merchant id and an empty third argument;
                                    // otherwise the login prompt popup is shown.
                                    if (UserPrefs.isLoggedIn()) {
                                        CardTGPayActivity.startActivity(
                                            viewModel.cardBean.id,
                                            viewModel.cardBean.merchantId,
                                            ""
                                        )
                                    } else {
                                        showPopup()
                                    }
                                }
                                .padding(10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // Missing extras leave the ids unchanged, as empty strings.
        intent.getStringExtra("id")?.run {
            assetId = this
        }
        intent.getStringExtra("shopId")?.run {
            shopId = this
        }
    }

    private fun showPopup() {
        // Builds the popup once; its listener sends the user to the login screen via
        // navigateToLogin(false).
        if (popup == null) {
            popup = InfoPopup(this@AssetPackageDetailsActivity, R.layout.pop_title_content)
            popup?.setListener {
                navigateToLogin(false)
            }
        }
        // Showing only when not already visible keeps repeated taps from stacking the same popup;
        // the non-null assertion requires the activity window to exist.
        if (popup?.isShowing == false) {
            popup?.showAt(window?.decorView!!, Gravity.CENTER)
        }
    }

    companion object {
        /**
         * Alias for startActivity with the same arguments.
         */
        fun start(id: String, shopId: String) = startActivity(id, shopId)
        fun startActivity(id: String, shopId: String) {
            // The map keys "id" and "shopId" must match the extras initView reads back.
            val parmas = HashMap<String, Any>()
            parmas["id"] = id
            parmas["shopId"] = shopId
            Router.navigate(
                AssetPackageDetailsActivity::class.java,
                parmas
            )
        }
    }
}
