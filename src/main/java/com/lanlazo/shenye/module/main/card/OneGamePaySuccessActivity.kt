/*
 * Shows the screen that confirms a completed purchase, built in Compose inside the binding's
 * compose view. The companion's start puts type, price, activityId, buyIncentive and orderId into
 * a map for Router. initView reads the same keys back, copies the last four into the view model
 * and keeps type on the activity. The screen then shows the paid amount, an optional incentive
 * line and three tap targets: finishing posts a home event, the order button opens order details,
 * and the check-in button either opens game details or closes this screen, depending on type.
 */
package com.lanlazo.shenye.module.main.card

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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.format.PriceFormatter
import app.prefs.LocationPrefs
import router.Router
import app.theme.AppColors
import app.viewmodel.CardPayViewModel2
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.order_new.OrderDetailsActivity2
import com.lanlazo.shenye.utils.http.bean.EventBean
import me.share.utils.ActionBar
import org.greenrobot.eventbus.EventBus

/**
 * 游戏pay支付成功
 */
class OneGamePaySuccessActivity : BaseActivity<ActivityComposeBinding>() {
    /**
     * Set only from the intent in initView. With the default 0 the check-in button finishes the
     * activity, and only a value of 1 opens the details screen.
     */
    var type = 0
        private set
    /**
     * Built directly as a field initializer, so it belongs to this activity instance rather than
     * being obtained from a provider.
     */
    val viewModel = CardPayViewModel2()

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        viewModel.payMoney = intent.getDoubleExtra("price", 0.0)
        // The !! calls require every string extra to be present. start always puts all three, but
        // launching the screen any other way without them throws here, before any content is set.
        viewModel.inputKey = intent.getStringExtra("activityId")!!
        viewModel.inputCode = intent.getStringExtra("buyIncentive")!!
        viewModel.orderId = intent.getStringExtra("orderId")!!
        // Content is set only after the view model is filled, so the first composition already
        // reads the final price, code and order id.
        binding.composeView.setContent {
            Column(Modifier.background(Color.White), Arrangement.Top, Alignment.CenterHorizontally) {
                // The view-based ActionBar is hosted through AndroidView, and status bar padding
                // is applied once, when the factory creates the view.
                AndroidView(factory = {
                    ActionBar(it).apply {
                        applyStatusBarPadding()
                    }
                })
                LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Everything sits in a single item, so the list scrolls as one block rather
                    // than row by row.
                    item {
                        Box(Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, end = 20.dp), contentAlignment = Alignment.TopStart) {
                            Text(
                                text = "完成",
                                modifier = Modifier
                                    .align(alignment = Alignment.TopEnd)
                                    .clickable(onClick = {
                                        val basePrefs = LocationPrefs.basePrefs()!!
                                        basePrefs.put("wallet_gxhd_no", true)
                                        // 购卡完成跳转到首页
                                        EventBus.getDefault().post(EventBean("go_to_home", "0"))
                                    }
                                    ),
                                color = AppColors.textPrimary(),
                                fontSize = 15.sp,
                            )
                        }
                        Image(
                            painterResource(id = R.mipmap.ic_success),
                            modifier = Modifier
                                .padding(bottom = 20.dp)
                                .size(45.dp),
                            contentDescription = null
                        )
                        Text(
                            text = "购买成功",
                            color = Color.Black,
                            fontSize = 15.sp,
                        )
                        // Only the amount is enlarged to 24sp bold. The "¥ " prefix keeps the
                        // Text's 17sp size and the price colour.
                        val string = buildAnnotatedString {
                            append("¥ ")
                            withStyle(style = SpanStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)) {
                                append(PriceFormatter.toMoney(viewModel.payMoney))
                            }
                        }
                        Text(
                            text = string,
                            modifier = Modifier.padding(top = 3.dp, bottom = 20.dp),
                            color = AppColors.priceColor(),
                            fontSize = 17.sp,
                        )

                        // buyIncentive arrives as inputCode. An empty string hides the whole row,
                        // so a purchase without an incentive shows no wallet line.
                        if (viewModel.inputCode.isNotEmpty()) {
                            Row(
                                modifier = Modifier.clickable(onClick = {
                                    EventBus.getDefault().post(EventBean("go_to_home", "1"))
                                }),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                                ) {
                                Text(
                                    text = "赚${viewModel.inputCode}，已存入钱包账户",
                                    color = AppColors.textPrimary(),
                                    fontSize = 14.sp,
                                )
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_me_card_right),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 8.dp),
                                    tint = AppColors.iconTint(),
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(53.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The modifier order is clip, border, clickable, then padding. Because
                            // padding comes last, the whole pill, including its 38dp by 9dp inner
                            // space, takes the tap, and the ripple stays clipped to the circle
                            // shape.
                            Text(
                                text = "查看订单",
                                modifier = Modifier
                                    .clip(shape = CircleShape)
                                    .border(1.dp, Color(0xFFCFCED1), shape = CircleShape)
                                    .clickable(onClick = {
                                        OrderDetailsActivity2.start(viewModel.orderId, "8")
                                    }
                                    ).padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                                color = Color(0xFF2C2A2F),
                                fontSize = 16.sp,
                            )
                            Text(
                                text = "立即打卡",
                                modifier = Modifier
                                    .clip(shape = CircleShape)
                                    .border(1.dp, AppColors.accent(), shape = CircleShape)
                                    .clickable(onClick = {
                                        if (type == 1) {
                                            OneGameDetailsActivity.start(viewModel.inputKey)
                                        } else {
                                            finish()
                                        }
                                    }).padding(start = 38.dp, top = 9.dp, end = 38.dp, bottom = 9.dp),
                                color = AppColors.accent(),
                                fontSize = 16.sp,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the companion itself. launcher, launch and startActivity all end in the same
         * start call.
         */
        val launcher get() = this
        fun launch(type: Int, price: Double, activityId: String, buyIncentive: String, orderId: String) = start(type, price, activityId, buyIncentive, orderId)
        fun startActivity(type: Int, price: Double, activityId: String, buyIncentive: String, orderId: String) = start(type, price, activityId, buyIncentive, orderId)
        fun start(type: Int, price: Double, activityId: String, buyIncentive: String, orderId: String) {
            // These keys must match the ones read in initView. type and price are passed as Int
            // and Double because initView reads them with getIntExtra and getDoubleExtra, and the
            // other three are passed as Strings.
            Router.navigate(OneGamePaySuccessActivity::class.java, hashMapOf(
                "type" to  type,
                "price" to  price,
                "activityId" to activityId,
                "buyIncentive" to buyIncentive,
                "orderId" to  orderId,
            ))
        }
    }
}
