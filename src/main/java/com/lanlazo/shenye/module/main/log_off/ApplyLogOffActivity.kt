/*
 * Shows the account log-off conditions screen, composed into the binding's composeView, with an
 * agreement checkbox that controls the "next" button. The activity owns one LogOffViewModel, and
 * the content reads its agreed flag for the checkbox image, the button's opacity and whether the
 * button responds to taps. Tapping the agreement row flips that flag. The agreement link opens
 * AgreementActivity, and the enabled button opens VerificationIdActivity. The activity closes
 * itself when it receives either of two log-off refresh events.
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
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import me.share.utils.ActionBar
import router.Router
import state.LogOffViewModel

/**
 * 申请注销账号 - 账号安全确认页
 */
class ApplyLogOffActivity : BaseActivity<ActivityComposeBinding>() {
    companion object {
        /**
         * Opens this screen through Router by class alone, so no extras are passed in.
         */
        fun start() {
            Router.open(ApplyLogOffActivity::class.java)
        }
    }

    /**
     * Created once per activity instance; its agreed flag is the only input that gates the next
     * step.
     */
    val agreeState = LogOffViewModel()

    override fun onEvent(event: String) {
        // Only these two exact event strings finish the screen; every other event is ignored.
        if (event == "refresh_logoff" || event == "refresh_logoff_cancel") {
            finish()
        }
    }

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The View-based ActionBar is embedded through AndroidView, and the title, status
                // bar padding and divider line are set inside the factory, so they are applied
                // when the view is created, not on each recomposition.
                AndroidView(factory = { ctx ->
                    ActionBar(ctx).apply {
                        applyStatusBarPadding()
                        setTitleText("申请注销账号", true)
                        setViewLineVisible(true)
                    }
                })

                Text(
                    text = "为保证你的账号安全，在你提交的\n注销申请生效前，需同时满足以下条件",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 35.dp),
                    color = AppColors.primaryText(),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // Numbered condition headings start at 20dp and their descriptions at 44dp, so
                // each detail sits indented under its heading.
                Text(
                    text = "1.账号处于安全状态",
                    modifier = Modifier.padding(start = 20.dp, top = 40.dp),
                    color = AppColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "账号处于安全使用状态，无被盗风险",
                    modifier = Modifier.padding(start = 44.dp, top = 8.dp),
                    color = AppColors.secondaryText(),
                    fontSize = 14.sp
                )

                Text(
                    text = "2.账号财产已结清",
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                    color = AppColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "没有财产、欠款、未结清的资金和虚拟权益，其中包括星享预付中正在使用的预付卡、卡券等；云帆平台钱包中相关资产、权益等。",
                    modifier = Modifier.padding(start = 44.dp, top = 8.dp, end = 22.dp),
                    color = AppColors.secondaryText(),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )

                // The third condition has no description line beneath it, unlike the first two.
                Text(
                    text = "3.账号无任何纠纷，包括投诉举报",
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                    color = AppColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // The weighted spacer takes up all remaining height in the Column, which pushes
                // the agreement row, divider and button to the bottom of the screen.
                Spacer(modifier = Modifier
                    .width(0.5.dp)
                    .weight(1f))

                // A tap anywhere in the row toggles agreed. The link text inside has its own
                // clickable, which takes the tap first, so tapping the link opens the agreement
                // without toggling the checkbox.
                Row(
                    modifier = Modifier.padding(start = 30.dp)
                        .clickable { agreeState.agreed = !agreeState.agreed },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(
                            if (agreeState.agreed) R.drawable.ic_box_check_p
                            else R.drawable.ic_box_check_n_dc
                        ), contentDescription = null
                    )

                    Spacer(Modifier.width(8.dp))

                    Text(
                        text = "我已阅读并同意",
                        color = AppColors.labelText(),
                        fontSize = 14.sp
                    )

                    Text(
                        text = "“注销协议”",
                        modifier = Modifier.clickable {
                            // Opens the agreement screen with the title shown here and the
                            // argument "7".
                            AgreementActivity.start("注销协议", "7")
                        },
                        color = AppColors.linkText(),
                        fontSize = 14.sp
                    )
                }

                // This spacer draws a divider. Padding comes before height, so the 1dp gray line
                // gets 25dp of space above and 10dp below, and the background fills only the 1dp
                // line.
                Spacer(
                    modifier = Modifier
                        .padding(top = 25.dp, bottom = 10.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0XFFECECEC))
                )

                // Modifier order matters here. The first padding sets the outer margins, clip
                // makes the button pill-shaped, and the gradient is drawn at 0.5 alpha until
                // agreed is true. The clickable stays disabled until then. The last padding adds
                // 10dp above and below the text inside the pill.
                Text(
                    text = "下一步",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())),
                            alpha = if (agreeState.agreed) 1f else 0.5f
                        )
                        .clickable(enabled = agreeState.agreed, onClick = { VerificationIdActivity.start2() })
                        .padding(top = 10.dp, bottom = 10.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
