/*
 * Builds the account log-off conditions screen as a Compose tree inside a view-binding host. Each
 * condition row shows a passed or failed status, and the asset row's result comes from
 * LogOffViewModel. When the asset condition fails, a checkbox appears that lets the user give up
 * the assets. Only that checkbox's state unlocks the button leading to LogOffEnterActivity.
 * onResume reloads the conditions each time the screen becomes visible, and onEvent closes the
 * screen on either of two refresh events.
 */
package com.lanlazo.shenye.module.main.log_off

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import viewmodel.LogOffViewModel
import me.share.utils.ActionBar
import router.Router

class LogOffConditionActivity: BaseActivity<ActivityComposeBinding>() {

    companion object {
        /**
         * Opens this screen through Router without passing any extras, so everything shown comes
         * from the view model's own loading.
         */
        fun start() {
            Router.startActivity(LogOffConditionActivity::class.java)
        }
    }

    /**
     * Built with its constructor rather than a provider, so each activity instance gets its own
     * view model.
     */
    val viewModel: LogOffViewModel = LogOffViewModel()

    override fun initView() {
        // The whole screen is placed in the binding's composeView. Values read from viewModel here
        // are read again on each composition.
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Embeds the classic ActionBar view. The factory runs when the view is created, so
                // the title and divider are configured once rather than on each recomposition.
                AndroidView(
                    factory = { ctx ->
                        ActionBar(ctx).apply {
                            applyStatusBarPadding()
                            setTitleText("注销条件", true)
                            setViewLineVisible(true)
                        }
                    }
                )

                Text(
                    text = "注销需要满足以下条件，才能注销\n当前账号",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 27.dp, top = 35.dp),
                    color = AppColors.textPrimary(),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 40.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // width(0.dp) with weight(1f) lets the label take all width the icon and
                    // status text leave unused, so those two sit at the row's right end.
                    Text(
                        text = "1.账号财产已结清",
                        modifier = Modifier.width(0.dp).weight(1f),
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // The icon and the status text below both follow the same isAssetsSettled()
                    // value, so they always agree (check_p with passed text, check_n with failed
                    // text).
                    Image(
                        painter = painterResource(if (viewModel.isAssetsSettled()) R.drawable.ic_log_off_check_p else R.drawable.ic_log_off_check_n),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (viewModel.isAssetsSettled()) "已通过" else "未通过",
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp
                    )
                }
                Text(
                    text = "没有财产、欠款、未结清的资金和虚拟权益，其中包括星禾预付中正在使用的预付卡、卡券等；云果平台钱包中相关资产、权益等。",
                    modifier = Modifier.padding(start = 44.dp, top = 8.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp
                )
                // Unsettled assets: the user may agree to give them up instead
                if (!viewModel.isAssetsSettled()) {
                    // The whole row, icon and text, is the tap target for the checkbox.
                    Row(
                        modifier = Modifier
                            .padding(start = 41.dp, top = 15.dp)
                            .clickable {
                                // Reads the current flag and writes its negation, so each tap
                                // flips checked and unchecked.
                                viewModel.setAbandonChecked(!viewModel.isAbandonChecked())
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Image(
                            painter = painterResource(if (viewModel.isAbandonChecked()) R.drawable.ic_box_check_p else R.drawable.ic_box_check_n_dc),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "我自愿放弃本账号下全部资产",
                            color = AppColors.textPrimary(),
                            fontSize = 14.sp
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "2.账号处于安全状态",
                        modifier = Modifier.width(0.dp).weight(1f),
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // This condition is fixed to the passed icon and text; no view model value is
                    // consulted.
                    Image(
                        painter = painterResource(R.drawable.ic_log_off_check_p),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "已通过",
                        color = AppColors.textPrimary(),
                        fontSize = 15.sp
                    )
                }
                Text(
                    text = "账号处于安全使用状态，无被盗风险",
                    modifier = Modifier.padding(start = 44.dp, top = 8.dp, end = 22.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                // In the Column, weight(1f) gives this spacer all leftover height, which pushes
                // the divider and button to the bottom of the screen; the 0.5.dp width has no
                // effect on that.
                Spacer(modifier = Modifier.width(0.5.dp).weight(1f))
                // The padding is applied before height and background, so only a 1dp grey line is
                // drawn and the 25dp and 10dp above and below stay transparent.
                Spacer(
                    modifier = Modifier
                        .padding(top = 25.dp, bottom = 10.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFECECEC))
                )
                // Modifier order matters here. The outer padding is a margin outside the pill, so
                // it is neither drawn nor clickable. The clip shapes the gradient and the ripple.
                // The last padding adds 10dp of space above and below the text inside the pill.
                Text(
                    text = "下一步",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    AppColors.gradientStart(),
                                    AppColors.gradientEnd()
                                )
                            ),
                            alpha = if (viewModel.isAbandonChecked()) 1f else 0.5f
                        )
                        .clickable(enabled = viewModel.isAbandonChecked()) {
                            // The button responds only while isAbandonChecked() is true, and the
                            // background alpha drops to 0.5 otherwise. isAssetsSettled() is not
                            // consulted for this gate.
                            LogOffEnterActivity.start()
                        }
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from LogOffEnterActivity, so the condition
        // state is fetched again each time the screen comes back into view.
        viewModel.loadCondition()
    }

    override fun onEvent(event: String) {
        // Either of these two event strings finishes the screen, and all other events are ignored.
        if (event == "refresh_logoff" || event == "refresh_logoff_cancel") {
            finish()
        }
    }
}
