/*
 * Shows the detail page for one activity chosen by the "id" extra, built from two Compose areas
 * inside a scroll view with an action bar above them. onResume loads the data into
 * HomeDigitalViewModel by that id, and both Compose areas read viewModel.homeDigital. Scrolling
 * drives the action bar's opacity, title and icon colours. The bottom button opens payment or a
 * login popup. Clicking an NFR item fetches an image list over HTTP and opens it. A "wechat_pay"
 * event with result 0 and a non-empty orderId moves on to the success page.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.equitycard.EquityCardRepository
import app.card.list.HomeDigitalViewModel
import app.format.DensityUtils
import app.format.ToastUtils
import app.popup.InfoPopup
import app.prefs.UserPrefs
import app.theme.AppColors
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardDetailsBinding
import com.lanlazo.shenye.module.main.imgs.ImageListPage
import com.lanlazo.shenye.module.main.jackpot.JackpotLuckyListActivity
import com.lanlazo.shenye.module.main.pay.ParadiseDetailsPayActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import router.Router
import statusbar.StatusBarUtils
import thread.ThreadUtils
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.lanlazo.shenye.ui.page.loadHtmlContent

/**
 * The layout binding is expected to provide actionBar, scrollView, composeView and composeBottom,
 * which are all used below.
 */
class ParadiseDetailsActivity : BaseActivity<ActivityCardDetailsBinding>() {
    /**
     * Built with a plain constructor, so each activity instance gets its own model; its data comes
     * only from the loadHomeDigital call in onResume.
     */
    val viewModel = HomeDigitalViewModel()
    private var loginPopup: InfoPopup? = null
    /**
     * Stays empty until initView reads the "shopId" extra. It is then passed on to the
     * shop-details and pay pages.
     */
    var shopId = ""
    /**
     * Only read and cleared in onEvent, where it must be non-empty for the success page to open.
     */
    var orderId = ""

    companion object {
        /**
         * The map keys become the extras read back elsewhere: "id" in onResume and openPay,
         * "shopId" in initView.
         */
        fun start(id: String, shopId: String) {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["shopId"] = shopId
            Router.open(ParadiseDetailsActivity::class.java, map)
        }
    }

    // Fades the action bar in over the first 100dp of scrolling
    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The dp threshold becomes pixels here, so the fade distance depends on screen density. At
        // density 3, for example, the distance is 300px.
        val distance = DensityUtils.dp2px(100f)
        when {
            scrollY <= 0 -> {
                binding.actionBar.setBgColorAlpha(0)
                StatusBarUtils.setLightStatusBar(this, false)
                binding.actionBar.setTitleText("", true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
            }

            // This range is half-open, so scrollY equal to distance falls to the else branch and
            // gets full opacity. With distance 300, scrollY 150 gives factor 0.5 and alpha 127,
            // with a white title kept hidden. scrollY 250 gives factor about 0.833, so alpha is
            // 212 and the black title and icons appear.
            scrollY in 1..<distance -> {
                val factor = scrollY.toFloat() / distance
                binding.actionBar.setBgColorAlpha((255 * factor).toInt())
                // Above 80% of the distance, the dark-on-light style is used early, so the title
                // is shown before the bar is fully opaque.
                if (factor > 0.8) {
                    StatusBarUtils.setLightStatusBar(this, true)
                    binding.actionBar.setTitleText("星禾宝箱", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                } else {
                    StatusBarUtils.setLightStatusBar(this, false)
                    binding.actionBar.setTitleText("", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                }
            }

            else -> {
                binding.actionBar.setBgColorAlpha(255)
                StatusBarUtils.setLightStatusBar(this, true)
                binding.actionBar.setTitleText("星禾宝箱", true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
            }
        }
    }

    /**
     * Reloads on every resume, not just once, so the page refreshes when the user comes back from
     * pay or detail screens. Without an "id" extra nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        val id = intent.getStringExtra("id")
        if (id != null) {
            viewModel.loadHomeDigital(id)
        }
    }

    /**
     * Starts in the transparent state that onScrollChanged uses for scrollY 0: light status bar
     * off and an empty title.
     */
    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        binding.actionBar.setTitleText("", true)
        // Forwards every scroll change, so the action bar state is recomputed from the absolute
        // scrollY each time rather than from a delta.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The callbacks read viewModel.homeDigital when clicked, so they use whatever data
                // the latest load produced.
                ParadiseDetailsTop2(
                    vm = viewModel,
                    onRule = {
                        ImageListPage.start("玩法规则", viewModel.homeDigital.rule)
                    },
                    onJackpotLucky = {
                        JackpotLuckyListActivity.start(viewModel.homeDigital.punchActivityId)
                    },
                    onToShopDetails = { id, type ->
                        ToShopDetailsActivity.start(
                            viewModel.homeDigital.punchActivityId,
                            id,
                            this@ParadiseDetailsActivity.shopId,
                            type
                        )
                    },
                    onToNFRDetails = { _, id ->
                        requestDetail(id)
                    })
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .background(AppColors.pageBackground())
                )
                ParadiseDetailsImage(vm = viewModel)
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                )
            }
        }

        // Bottom button depends on the activity status; only status "2" is clickable
        binding.composeBottom.setContent {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(AppColors.divider())
                )
                // No branch matches a status other than "5", "4", "3" or "2", including an empty
                // one. In that case the bottom area shows only the divider.
                when {
                    viewModel.homeDigital.punchActivityStatus == "5" -> {
                        // Like "4" and "3" below, this label has no click handler, so it only
                        // shows state.
                        Text(
                            "待开始",
                            color = Color.White,
                            fontSize = 18.sp,
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .background(
                                    Brush.linearGradient(
                                        listOf(
                                            Color(0xFF82C0FB), Color(0xFFA099FB)
                                        )
                                    )
                                )
                                .padding(10.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    viewModel.homeDigital.punchActivityStatus == "4" -> {
                        Text(
                            "已售罄", color = Color.White, fontSize = 18.sp,
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color(0xFFADADAD))
                                .padding(10.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    viewModel.homeDigital.punchActivityStatus == "3" -> {
                        Text(
                            "已下架", color = Color.White, fontSize = 18.sp,
                            modifier = Modifier
                                .background(color = Color.White)
                                .padding(15.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color(0xFFADADAD))
                                .padding(10.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    viewModel.homeDigital.punchActivityStatus == "2" -> {
                        // jackpotStatus changes only the label. Both branches run the same login
                        // check and openPay.
                        if (viewModel.homeDigital.jackpotStatus == "1") {
                            Text(
                                "立即抢购锁定奖池资格", color = Color.White, fontSize = 18.sp,
                                modifier = Modifier
                                    .background(color = Color.White)
                                    .padding(15.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(
                                        Brush.linearGradient(
                                            listOf(
                                                Color(0xFF2720DE), Color(0xFF6F00FC)
                                            )
                                        )
                                    )
                                    .clickable {
                                        // Login is checked at click time, so a login done after
                                        // the page opened takes effect without rebuilding the
                                        // content.
                                        if (UserPrefs.isLoggedIn()) {
                                            openPay()
                                        } else {
                                            showLoginTip()
                                        }
                                    }
                                    .padding(10.dp),
                                textAlign = TextAlign.Center
                            )
                        } else {
                            Text(
                                "立即购买", color = Color.White, fontSize = 18.sp,
                                modifier = Modifier
                                    .background(color = Color.White)
                                    .padding(15.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(
                                        Brush.linearGradient(
                                            listOf(
                                                Color(0xFF2720DE), Color(0xFF6F00FC)
                                            )
                                        )
                                    )
                                    .clickable {
                                        if (UserPrefs.isLoggedIn()) {
                                            openPay()
                                        } else {
                                            showLoginTip()
                                        }
                                    }
                                    .padding(10.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
        // Assigned after the Compose content is set. This is enough because shopId is only read
        // inside click callbacks and openPay.
        shopId = intent.getStringExtra("shopId") ?: ""
    }

    private fun openPay() {
        // If the "id" extra is missing, the click does nothing.
        intent.getStringExtra("id")?.also {
            ParadiseDetailsPayActivity.start(it, shopId)
        }
    }

    private fun showLoginTip() {
        // The popup is created on first use and then reused. Its confirm action calls
        // navigateToLogin(false).
        if (loginPopup == null) {
            loginPopup = InfoPopup(this, R.layout.pop_title_content).apply {
                setContentText("请先登录后进行抢购/购买")
                setOnConfirmListener { navigateToLogin(false) }
            }
        }
        // This check stops a second show call while the popup is already on screen.
        if (!loginPopup!!.isShowing) {
            loginPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Declared as a nested class, not inner, so it holds no reference to the activity. It opens
     * the next page through the static ImageListPage.startList.
     */
    class DetailResponseListener : OnHttpResponseListener<List<String>> {
        override fun onSuccess(bean: ResponseDataBean<List<String>>?) {
            // The result is handled on the UI thread because it starts a page. A null bean or null
            // result opens nothing.
            ThreadUtils.runOnUiThread {
                (bean?.result as List<String>?)?.let {
                    ImageListPage.startList("NFR详情", it)
                }
            }
        }

        override fun onFailure(bean: ResponseDataBean<List<String>>?) {
        }
    }

    /**
     * A new repository and listener are created for each click; the response goes to
     * DetailResponseListener.onSuccess.
     */
    private fun requestDetail(jackpotDescriptionId: String) {
        EquityCardRepository().fetchEquityCardImages(DetailResponseListener(), jackpotDescriptionId)
    }

    /**
     * Only events named "wechat_pay" are handled, and their obj is read as an Int result code.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean?.event == "wechat_pay") {
            when (bean.obj as Int) {
                0 -> {
                    // Navigation needs a non-empty orderId, which is passed to MainCompose with
                    // the "page_paradise_success" page key.
                    if (orderId.isNotEmpty()) {
                        val bundle = Bundle().apply {
                            putString("page", "page_paradise_success")
                            putString("orderId", orderId)
                        }
                        navigateTo(MainCompose::class.java, bundle, 1)
                    }
                    // Cleared whether or not navigation happened, so a repeated 0 event does not
                    // open the success page again.
                    orderId = ""
                }

                -2 -> {}
                else -> ToastUtils.show("支付失败")
            }
        }
    }
}

/**
 * Shows the activity detail section: a bold heading, then the HTML from vm.homeDigital.activityDetail;
 * update reruns when the state read changes, reloading the content.
 */
@Composable
fun ParadiseDetailsImage(vm: HomeDigitalViewModel) {
    // The heading and the WebView are emitted without a container of their own, so they are laid
    // out by the caller's Column, below the top section and spacer.
    Text(
        text = "活动详情",
        modifier = Modifier.padding(start = 15.dp, top = 20.dp, bottom = 20.dp),
        color = AppColors.primaryText(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // The activity detail is HTML content, rendered in a WebView
    AndroidView(
        factory = { context -> WebView(context) },
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp)
            .fillMaxWidth(),
        update = { it.loadHtmlContent(vm.homeDigital.activityDetail) }
    )
}
