/*
 * Draws one row of the focus list in Compose: a background image, the cover loaded asynchronously
 * from bean.cover, and a text column to its right. All three sit in one Box, so they overlap and
 * are lined up only by padding offsets. The whole row is clickable through onClick, and position 0
 * adds space above it.
 */
package com.lanlazo.shenye.module.item

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.format.PriceFormatter
import app.theme.AppColors

import coil.compose.AsyncImage

import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.FocusBean

/**
 * 关注列表条目：封面、卡片名称、发行方与价格
 */
@Composable
fun FocusItem(bean: FocusBean, onClick: () -> Unit = {}, position: Int = 0) {
    // The click target spans the full width and includes the top spacer of the first row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the row at position 0 gets the 10dp top gap; every other row starts directly with
        // the card.
        if (position == 0) {
            Spacer(Modifier.height(10.dp))
        }
        // Box children stack in order, so the background is drawn first and the cover and text on
        // top of it, all anchored at the top start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bg_focus_item),
                contentDescription = null,
            )

            // The cover is 118dp square at 6dp from the box's inner start, so it ends at 124dp;
            // the text column's 136dp start padding leaves a 12dp gap after it.
            AsyncImage(
                model = bean.cover,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp, top = 4.dp)
                    .size(118.dp)
            )

            // The padding comes before the height, so the content area is 108dp tall below 12dp of
            // top padding; SpaceBetween puts the name at its top, the price at its bottom and the
            // issuer row midway.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 136.dp, top = 12.dp, end = 10.dp, bottom = 0.dp)
                    .height(108.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = bean.cardName,
                    color = Color.Black,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,  // 禁用换行
                    maxLines = 1,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fixed tag text with a 0.5dp gradient outline on a 4dp rounded shape; the
                    // border is applied before the padding, so it surrounds the padded text.
                    Text(
                        text = "发行方",
                        modifier = Modifier
                            .border(
                                0.5.dp,
                                Brush.horizontalGradient(
                                    listOf(Color(0xFF3496F0), Color(0xFF436AD5))
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(start = 3.dp, top = 1.dp, end = 3.dp, bottom = 1.dp),
                        color = Color(0xFF4567D4),
                        fontSize = 10.sp
                    )
                    Spacer(Modifier.width(5.dp))
                    // The merchant name stays on one line and is cut with an ellipsis when it is
                    // too long.
                    Text(
                        text = bean.merchantName,
                        color = AppColors.secondaryTextColor(),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,  // 禁用换行
                        maxLines = 1,
                    )
                }

                // Only the amount is enlarged to 28sp; the currency sign keeps the Text's 14sp.
                val annotatedString = buildAnnotatedString {
                    append("¥")
                    withStyle(style = SpanStyle(fontSize = 28.sp)) {
                        append(PriceFormatter.toMoney(bean.price))
                    }
                }
                Text(
                    text = annotatedString,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,  // 禁用换行
                    maxLines = 1,
                )
            }
        }
    }
}
