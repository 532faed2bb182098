/*
 * Shows a success screen after a candy-card check-in, drawn with Compose inside a view-binding
 * layout. The companion's start packs five values into a map for Router, and initView reads them
 * back under the same keys into viewModel before the UI is built. The "again" button calls
 * startFetchCard, which queries ShopApi. PaymentResponseListener then moves to the UI thread and
 * either opens the details screen or shows a reused "delisted" popup. The finish and wallet taps
 * only post "go_to_home" events on EventBus, with "0" or "1", and leave navigation to whoever
 * subscribes.
 */
package com.lanlazo.shenye.module.main.card

import android.view.Gravity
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.equitycard.ShopApi
import app.popup.InfoPopup
import app.prefs.LocationPrefs
import app.theme.AppColors
import app.viewmodel.CardPayViewModel2
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import me.share.utils.ActionBar
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router

class CardTGPaySuccessActivity2 : BaseActivity<ActivityComposeBinding>() {


    /**
     * Holds the five launch values. initView fills it before setContent, so the composable reads
     * filled fields on its first pass.
     */
    val viewModel: CardPayViewModel2 = CardPayViewModel2()

    companion object {
        // Passes the same arguments in the same order to start.
        fun show(giveAmount: String, equityName: String, verificationAmount: Int, equityCardId: String, shopId: String) =
            start(giveAmount, equityName, verificationAmount, equityCardId, shopId)

        fun start(
            giveAmount: String,
            equityName: String,
            verificationAmount: Int,
            equityCardId: String,
            shopId: String,
        ) {
            // These key strings must match the ones initView reads. verificationAmount goes in as
            // an Int because initView reads it with getIntExtra, which falls back to 0.
            val map = HashMap<String, Any>()
            map["giveAmount"] = giveAmount
            map["equityName"] = equityName
            map["verificationAmount"] = verificationAmount
            map["equityCardId"] = equityCardId
            map["shopId"] = shopId
            Router.startActivity(CardTGPaySuccessActivity2::class.java, map)
        }
    }

    /**
     * Requests details for this card at this shop. Only the listener sees the outcome, and it
     * holds this activity so it can show the popup.
     */
    private fun startFetchCard(equityCardId: String, shopId: String) {
        val listener = PaymentResponseListener(equityCardId, shopId, this)
        val api = ShopApi()
        api.getParadiseShopNfrDetailsV2(listener, equityCardId, shopId)
    }

    /**
     * Nested rather than inner, so the activity is passed in explicitly. Both callbacks switch to
     * the UI thread before starting an activity or showing the popup.
     */
    class PaymentResponseListener(
        private val equityCardId: String,
        private val shopId: String,
        private val activity: CardTGPaySuccessActivity2
    ) : OnHttpResponseListener<CardBean> {
        /**
         * A failed request gets the same "delisted" popup as a success with no card, so the user
         * cannot tell the two apart.
         */
        override fun onFailure(result: ResponseDataBean<CardBean>?) {
            ThreadUtils.runOnUiThread { activity.showOfflinePopup() }
        }

        override fun onSuccess(result: ResponseDataBean<CardBean>?) {
            // 有卡信息时进入详情页，否则提示已下架
            ThreadUtils.runOnUiThread {
                // The details screen opens only when both the response and its result are
                // non-null. A null at either level falls through to the popup.
                result?.result?.let {
                    CardTGNFRDetailsActivity.start(equityCardId, shopId)
                } ?: activity.showOfflinePopup()
            }
        }
    }





    /**
     * Built on first need and kept afterwards, so repeated taps reuse one popup instead of
     * creating new ones.
     */
    private var popup: InfoPopup? = null

    /**
     * Sets the popup's text once, at creation. Later calls only show the popup again if it is
     * hidden.
     */
    private fun showOfflinePopup() {
        if (popup == null) {
            popup = InfoPopup(this, R.layout.pop_title_content).apply {
                setContentText("非常抱歉，该权益卡已下架")
                setSubmitText("朕知道了")
                hideButtons()
            }
        }
        // Skips the call while the popup is already visible, so a second failed tap does not show
        // it twice.
        if (!popup!!.isShowing) {
            popup!!.showAt(activity.window.decorView, Gravity.CENTER)
        }
    }


    override fun initView() {
        // The `!!` means all four strings must be present, or this throws. start always puts all
        // five keys, so launching through start satisfies this.
        viewModel.giveAmount = intent.getStringExtra("giveAmount")!!
        viewModel.equityName = intent.getStringExtra("equityName")!!
        viewModel.shopId = intent.getStringExtra("shopId")!!
        viewModel.equityCardId = intent.getStringExtra("equityCardId")!!
        // The count falls back to 0 when the extra is missing, and the screen would then read
        // "已核销0份".
        viewModel.verificationAmount = intent.getIntExtra("verificationAmount", 0)


        binding.composeView.setContent {
            // Kept so the click lambdas below can reach the private startFetchCard and viewModel,
            // where `this` is not the activity.
            val mAppActivity = this@CardTGPaySuccessActivity2
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top,  // 垂直方向顶部对齐
                horizontalAlignment = Alignment.CenterHorizontally,  // 水平居中

            ) {
                // Embeds the View-based ActionBar. The status-bar padding is applied once, when
                // the factory creates the view.
                AndroidView(
                    factory = { context ->
                        ActionBar(context).apply {
                            applyStatusBarPadding()
                        }
                    },
                )
                // Uses a single item, so the whole screen scrolls as one block rather than as a
                // list.
                LazyColumn(

                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Everything from the finish link to the button lives in this one item.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp, end = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "完成",
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .clickable {
                                        // Sets the pref flag before posting "0". The wallet link
                                        // below posts "1" and does not touch this pref.
                                        LocationPrefs.getInstance()!!.put("wallet_gxhd_no", true)
                                        EventBus.getDefault().post(EventBean( "go_to_home", "0"))
                                    },
                                color = AppColors.secondaryText(),
                                fontSize = 15.sp


                            )
                        }
                        // 顶部图片
                        Image(
                            painter = painterResource(id = R.mipmap.ic_success),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .size(45.dp)
                        )
                        // 底部文字
                        Text(
                            text = "打卡成功",
                            color = Color.Black,
                            fontSize = 15.sp,
                        )
                        // 核销份数与权益名称
                        Text(
                            text = "已核销${viewModel.verificationAmount}份 ${viewModel.equityName}糖果卡权益",
                            color = AppColors.secondaryText(),
                            fontSize = 14.sp,
                        )
                        // 有任务奖励时显示
                        if (viewModel.giveAmount.isNotEmpty()) {
                            // Shown only when giveAmount is not empty. For example, "5元" gives
                            // "任务奖励5元，已存入钱包账户", while "" hides this text and the wallet link.
                            Text(
                                text = "任务奖励${viewModel.giveAmount}，已存入钱包账户",
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 8.dp),
                                color = AppColors.rewardText(),
                                fontSize = 14.sp
                            )
                            Row(
                                modifier = Modifier
                                    .clickable {
                                        // Posts "1" instead of the finish link's "0", so the
                                        // subscriber can tell the two sources apart.
                                        EventBus.getDefault().post(EventBean("go_to_home", "1"))
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = "立即查看钱包余额",
                                    color = AppColors.secondaryText(),
                                    fontSize = 14.sp
                                )
                                // 箭头指示
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_me_card_right),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start=8.dp),
                                    tint = AppColors.arrowTint()
                                )
                            }
                        }

                        // Fixed gap between the result text and the button row, whether or not the
                        // reward block is shown.
                        Spacer(modifier = Modifier.height(45.dp))


                        // SpaceEvenly with one child centres the button horizontally.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            // 跳转权益卡详情
                            Text(
                                text = "再来一单",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(1.dp, AppColors.accent(), CircleShape)
                                    .clickable {
                                        // Re-checks the card with the IDs from the launch extras.
                                        // Each tap sends a new request, and nothing here blocks
                                        // overlapping taps.
                                        mAppActivity.startFetchCard(mAppActivity.viewModel.equityCardId, mAppActivity.viewModel.shopId)
                                    }
                                    .padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                                color = AppColors.accent(),
                                fontSize = 16.sp
                            )
                        }
                    }

                }

            }
        }
    }

}
