/*
 * Draws one day card from a DayBean, with the day number in large bold type over the month. The
 * bean's flag picks between an image-backed variant with white text and a themed rounded card, and
 * both report taps through onClick.
 */
package com.lanlazo.shenye.module.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.DayBean

/**
 * Day card: a highlighted image card when [DayBean.flag] is set, otherwise a plain rounded card.
 */
@Composable
fun HomeDay(bean: DayBean, onClick: () -> Unit = {}) {
    // Both branches take the same 110 by 120 dp outer size, so a flagged card occupies the same
    // space as a plain one.
    if (bean.flag) {
        // Here clickable comes first in the chain, so the whole 110 by 120 box responds to taps,
        // including the area around the image.
        Box(
            modifier = Modifier
                .clickable { onClick.invoke() }
                .width(110.dp)
                .height(120.dp), contentAlignment = Alignment.TopCenter
        ) {
            Image(painter = painterResource(R.mipmap.ic_day_p), contentDescription = null)
            Text(
                buildAnnotatedString {
                    // Only the day and its newline get 30 sp bold; the month falls back to the 18
                    // sp set on the Text.
                    withStyle(style = SpanStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold)) {
                        append(bean.day + "\n")
                    }
                    append(bean.month)
                },
                modifier = Modifier.padding(top = 18.dp),
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                color = Color.White
            )
        }
    } else {
        // Padding precedes clip, background and clickable, so the visible and tappable card is 110
        // − 42 = 68 dp wide and 120 − 44 = 76 dp tall, placed 10 dp from the top.
        Box(
            modifier = Modifier
                .height(120.dp)
                .width(110.dp)
                .padding(21.dp, 10.dp, 21.dp, 34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.cardBackground())
                .clickable { onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            // Text colour comes from AppColors rather than white, to contrast with the themed card
            // background.
            Text(
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold)) {
                        append(bean.day + "\n")
                    }
                    append(bean.month)
                },
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                color = AppColors.textColor()
            )
        }
    }
}
