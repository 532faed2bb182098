/*
 * Displays a read-only page of output value rules: a classic title bar at the top, then a white
 * rounded card holding an introduction and a two-column table. Table rows come from the view
 * model's outputValueRules list, one row per rule, showing its percentage range and coefficient.
 * The grid is built entirely from thin Spacer lines and a bordered header rather than a table
 * widget. All rows sit inside one lazy item, so the whole table is composed at once.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.OutputValueRuleViewModel
import me.share.utils.ActionBar

/**
 * The view model defaults to viewModel(), so callers normally pass nothing; tests or previews can
 * inject their own OutputValueRuleViewModel.
 */
@Composable
fun OutputValueRulePage(vm: OutputValueRuleViewModel = viewModel()) {
    Column(
        modifier = Modifier.background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title bar is a classic view hosted inside Compose
        AndroidView(
            factory = { context ->
                ActionBar(context).apply {
                    setTitleText("产值规则", true)
                    applyStatusBarPadding()
                }
            }
        )
        // Padding comes before background, so the white rounded card is inset 15dp from the page
        // edges instead of filling them.
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            item { income1() }
            // The whole table is a single item, so its rows are not recycled individually; a very
            // long rule list is composed in full.
            item {
                // Divider separating the introduction from the table, inset 10dp on each side.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp)
                        .height(0.5.dp)
                        .background(AppColors.dividerColor())
                )
                // Padding precedes border, so the header's outline is inset 15dp horizontally and
                // lines up with the data rows' 15dp inset below.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                        .border(0.5.dp, AppColors.lineColor())
                        .background(AppColors.headerBackground()),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(7.dp),
                        text = "用户算力/平台总算力排名区域",
                        color = AppColors.headerTextColor(),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                    // A Row takes the height of its tallest child, so this 55dp divider sets the
                    // header height unless the wrapped title text is taller.
                    Spacer(
                        Modifier
                            .width(0.5.dp)
                            .height(55.dp)
                            .background(AppColors.lineColor())
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "产值系数",
                        color = AppColors.headerTextColor(),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Each rule becomes one row; a rule with startRange 0 and endRange 10 is shown as
                // "0%~10%", and value is shown verbatim.
                vm.outputValueRules.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The three 32dp vertical Spacers form the left edge, the middle divider
                        // and the right edge, and also fix the row height at 32dp; the weighted
                        // texts split the width left over equally.
                        Spacer(
                            Modifier
                                .width(0.5.dp)
                                .height(32.dp)
                                .background(AppColors.lineColor())
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "${it.startRange}%~${it.endRange}%",
                            color = AppColors.rowTextColor(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(
                            Modifier
                                .width(0.5.dp)
                                .height(32.dp)
                                .background(AppColors.lineColor())
                        )
                        Text(
                            modifier = Modifier.weight(1f),
                            text = it.value,
                            color = AppColors.rowTextColor(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(
                            Modifier
                                .width(0.5.dp)
                                .height(32.dp)
                                .background(AppColors.lineColor())
                        )
                    }
                    // The horizontal line under every row closes each cell, completing the grid
                    // that the header's border starts.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, end = 15.dp)
                            .height(0.5.dp)
                            .background(AppColors.lineColor())
                    )
                }
                // Bottom space inside the white card after the last row.
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}

// Introduction above the coefficient table.
@Composable
fun income1() {
    // The explanation states that daily output value comes from the user's rank region of
    // computing power within the platform total, multiplied by that region's coefficient from the
    // table.
    Column(modifier = Modifier.padding(15.dp)) {
        Text(text = "产值规则", color = AppColors.rowTextColor(), fontSize = 16.sp)
        // The top and bottom padding separate the explanation from the heading and from the
        // divider that follows this item.
        Text(
            text = "每日产值按用户算力在平台总算力中的排名区域，乘以对应的产值系数计算。",
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            color = AppColors.rowTextColor(),
            fontSize = 14.sp
        )
    }
}
