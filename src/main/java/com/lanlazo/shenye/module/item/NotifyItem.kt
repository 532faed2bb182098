/*
 * Draws one notification as a white rounded card showing its name and, when present, its notes. A
 * tap on the card calls onClick, which does nothing by default.
 */
package com.lanlazo.shenye.module.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.lanlazo.shenye.utils.http.bean.NotifyBean

/**
 * 通知列表条目：名称与说明，点击进入详情
 */
@Composable
fun NotifyItem(bean: NotifyBean, onClick: () -> Unit = {}) {
    // Modifier order sets the layout: the first padding is the gap outside the card, background
    // and clickable then cover the card only, and the last padding spaces the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 10.dp, end = 15.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(15.dp)
    ) {
        // The name is held to one line and cut with an ellipsis, while the notes below may take
        // two.
        Text(text = bean.name, color = AppColors.titleColor(), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Empty notes skip the second line entirely, so no top gap is left under the name.
        if (bean.notes.isNotEmpty()) {
            Text(
                text = bean.notes,
                color = AppColors.textSecondary,
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
}
