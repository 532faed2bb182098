package com.lanlazo.shenye.module.main.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlazo.shenye.R
import app.theme.AppColors

// Order-status row of the me page with its pending, completed, cancelled and all-orders entries.
@Composable
fun MeOrder(modifier: Modifier, onOrder: (String) -> Unit = {}) {
    // The outer padding sets the card's inset from the screen edge; the trailing end padding is
    // applied after the background, so it only shifts content inside the white card.
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(84.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Width 0 with weight 1 gives each entry an equal share of the space left after the
        // fixed-width arrow image, so the four columns stay the same width whatever their label
        // lengths.
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    // Status codes are passed as strings; the shown entries use "1", "3" and "5",
                    // so callers should not assume the codes are consecutive.
                    onOrder("1")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_dfk),
                contentDescription = null
            )
            // The same small gap is repeated under every icon so the labels line up across the
            // row.
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "待付款", color = AppColors.textColor(), fontSize = 14.sp)
        }
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("3")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_ywc),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "已完成", color = AppColors.textColor(), fontSize = 14.sp)
        }
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    onOrder("5")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order_yqx),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "已取消", color = AppColors.textColor(), fontSize = 14.sp)
        }
        // The arrow is unweighted, so it keeps its intrinsic width and sits between the three
        // status entries and the all-orders entry.
        Image(
            painter = painterResource(R.drawable.ic_me_order_right),
            contentDescription = null
        )
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .clickable {
                    // An empty string is the only value that marks the all-orders entry, so a
                    // handler must treat "" as distinct from any status code.
                    onOrder("")
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_me_order2),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(2.5.dp))
            Text(text = "全部订单", color = AppColors.textColor(), fontSize = 14.sp)
        }
    }
}
