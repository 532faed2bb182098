package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.format.ToastUtils
import app.theme.AppColors
import app.viewmodel.CardPayViewModel
import me.share.utils.ActionBar

@Composable
fun CardTGPayPage(vm: CardPayViewModel, type: Int, onBack: () -> Unit = {}, onPay: ()-> Unit = {}) {
    Column(
        modifier = Modifier.background(Color(0xFFF8FBFF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AndroidView(
            factory = { context ->
                ActionBar(context).apply {
                    // Status bar padding is applied inside the factory, so it runs once when the
                    // view is created and not on every recomposition.
                    applyStatusBarPadding()
                    setTitleText("提交订单", true)
                }
            })
        // The list and the bottom bar are only shown once the card has been loaded
        if (vm.cardPay.id.isNotEmpty()) {
            // The card is read once here, and both the list and the pay button's sell status check
            // use this value.
            val bean = vm.cardPay
            // Zero height plus weight 1 makes the list take only the space left above the bottom
            // bar, so the buttons stay pinned at the bottom instead of being pushed off screen by
            // a long list.
            LazyColumn(Modifier.fillMaxWidth().height(0.dp).weight(1F)) {
                item {
                    CardPayItemContent(bean)(this)
                }
                item(content = cardTGPayComposable!!)
                item {
                    CardPayConstraintItem(bean, vm)(this)
                }
                item {
                    CardTGPayLazyItem(vm)(this)
                }
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFECECEC))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 11.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "返回详情",
                    modifier = Modifier
                        .weight(1F)
                        .border(0.5.dp, AppColors.primary(), CircleShape)
                        .clip(CircleShape)
                        .clickable { onBack() }
                        .padding(top = 9.dp, bottom = 11.dp),
                    textAlign = TextAlign.Center,
                    color = AppColors.primary(),
                    fontSize = 16.sp
                )
                // The 13dp gap splits the row evenly because both buttons use weight 1.
                Spacer(Modifier.width(13.dp).height(1.dp))
                Text(
                    text = "立即支付",
                    modifier = Modifier
                        .weight(1F)
                        .background(Brush.horizontalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd())), CircleShape)
                        .clip(CircleShape)
                        .clickable {
                            // Only sell status "2" starts payment; "1" and "3" show a toast, and
                            // any other value makes the tap do nothing.
                            if (bean.sellStatus == "1")ToastUtils.show("该卡已下架")
                            if (bean.sellStatus == "2")onPay()
                            if (bean.sellStatus == "3")ToastUtils.show("该卡已售罄")
                        }
                        .padding(top = 9.dp, bottom = 11.dp),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
