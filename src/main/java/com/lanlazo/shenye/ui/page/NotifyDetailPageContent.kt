/*
 * Renders up to two stacked sections inside a lazy list item, reading the notes and shop-name text
 * straight from the view model. Each section is a bold label followed by its body text and is
 * skipped when that text is empty.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.viewmodel.EquityNoticeViewModel

@Composable
fun LazyItemScope.NotifyDetailPageContent(viewModel: EquityNoticeViewModel){
    // Notes come first; when both texts are empty, nothing is rendered.
    if (viewModel.notes.isNotEmpty()){
        Text(
            text="权益说明：",
            modifier = Modifier
                .fillMaxWidth()
                .padding(21.dp,8.dp,21.dp,0.dp),
            color = AppColors.titleColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text=viewModel.notes,
            modifier = Modifier
                .fillMaxWidth()
                // bottom spacing only when no shop list follows
                .padding(21.dp, 7.dp, 21.dp, if (viewModel.shopNames.isNullOrEmpty()) 30.dp else 0.dp),
            color = AppColors.contentColor(),
            fontSize = 15.sp
        )
    }
    // The shop body always ends with 30dp bottom padding, as the notes body does when it is last,
    // so the final block keeps the same bottom gap.
    if (viewModel.shopNames.isNotEmpty()){
        Text(
            text="可用店铺：",
            modifier = Modifier
                .fillMaxWidth()
                .padding(21.dp,10.dp,21.dp,0.dp),
            color = AppColors.titleColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text=viewModel.shopNames,
            modifier = Modifier
                .fillMaxWidth()
                .padding(21.dp, 7.dp, 21.dp, 30.dp),
            color = AppColors.contentColor(),
            fontSize = 15.sp
        )
    }
}
