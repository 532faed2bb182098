/*
 * Renders a certificate table inside a lazy list item: a bordered header row with three bold
 * column titles, then one row per entry of the activity's `viewModel.detail.customerMedalList`, or
 * a single placeholder row when that list is empty. Header and data rows share the same 1:2:1
 * column weights. Thin `Spacer`s stand in for table lines: vertical ones between and beside cells,
 * and a full-width one under each body row.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Holds the activity only to reach its `viewModel` when composing; the detail data is read fresh
 * on every composition.
 */
class CertificateInfoItem(private val activity: BlockChainCertificateActivity) {

@Composable
operator fun invoke(item: LazyItemScope) {
    Spacer(modifier = Modifier.height(22.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(0.5.dp, AppColors.dividerColor)
            .background(Color(0xFFF6F6F6)), verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 of 1:2:1: on a 360dp-wide row the two 0.5dp dividers take 1dp, so the remaining
        // 359dp splits into 89.75, 179.5 and 89.75dp.
        Text(
            text = "持卡编号", modifier = Modifier.weight(1F),
            color = AppColors.textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // A 35dp-tall, 0.5dp-wide spacer drawn as a vertical divider between header cells; the
        // header's own border supplies the outer edges.
        Spacer(modifier = Modifier.height(35.dp).width(0.5.dp).background(AppColors.dividerColor))
        Text(
            text = "交易时间", modifier = Modifier.weight(2F),
            color = AppColors.textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(35.dp).width(0.5.dp).background(AppColors.dividerColor))
        Text(
            text = "持卡天数", modifier = Modifier.weight(1F),
            color = AppColors.textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
    val viewModel = activity.viewModel
    // With no entries, one placeholder row stands in for the table body, and the loop below then
    // draws nothing.
    if (viewModel.detail.customerMedalList.isEmpty()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
            // The only weighted child, so it takes the whole width between the two edge dividers.
            Text(text = "暂未持有该勋章", modifier = Modifier.weight(1F),
                color = AppColors.secondaryTextColor, fontSize = 14.sp, textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
        }
        // Body rows have no border, so this 0.5dp full-width spacer closes the row at the bottom.
        Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(AppColors.dividerColor))
    }
    val customerMedalList = viewModel.detail.customerMedalList
    // Each entry becomes one row whose left, right and inner lines are drawn by the 40dp-tall
    // spacers.
    for (bean in customerMedalList) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
            // The card number is shown with a "#" prefix, for example `7` appears as "#7".
            Text(text = "#${bean.cardNo}", modifier = Modifier.weight(1F),
                color = AppColors.secondaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
            // Weight 2 places this value under the wider middle header column.
            Text(text = bean.holdTime, modifier = Modifier.weight(2F),
                color = AppColors.secondaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
            Text(text = bean.holdDay, modifier = Modifier.weight(1F),
                color = AppColors.secondaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp).width(0.5.dp).background(AppColors.dividerColor))
        }
        // Horizontal rule under each entry, so consecutive rows are separated by one 0.5dp line.
        Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(AppColors.dividerColor))
    }
}
}
