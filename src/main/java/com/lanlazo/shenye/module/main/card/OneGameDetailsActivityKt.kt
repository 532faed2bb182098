/*
 * Draws a row of up to three section tabs for a game detail page, showing each tab only when its
 * status flag in `vm.gameDetail` is "1". A tap writes `vm.paying` and `vm.pageIndex`, then scrolls
 * `vb.scrollView` to a y offset built from the measured heights of the binding's views
 * (`composeTop`, `composeTabs`, `compose1`, `compose2`). The selected tab is marked by comparing
 * `vm.pageIndex` with the tab's fixed index, so the view model and the view binding together hold
 * all the state these tabs share.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.DensityUtils
import app.theme.AppColors
import app.viewmodel.GameOrderViewModel
import com.lanlazo.shenye.databinding.ActivityOneGameDetailsBinding
import log.Logger

// Section tabs; tapping one scrolls the page to the matching block.
@Composable
fun OneGameTabs(vm: GameOrderViewModel, vb: ActivityOneGameDetailsBinding) {
    // Modifier order matters: the page-colored background covers the padding, while the white
    // rounded card is drawn only inside it and is 45dp tall.
    Row(
        Modifier
            .background(AppColors.backgroundColor())
            .padding(15.dp, 12.dp, 15.dp, 15.dp)
            .height(45.dp)
            .background(Color.White, RoundedCornerShape(10.dp)),
        Arrangement.SpaceAround,
        Alignment.CenterVertically
    ) {
        // The check is an exact string match, so any value other than "1" removes the tab and its
        // click handler from the row.
        if (vm.gameDetail.introductionStatus == "1") {
            Box(
                Modifier.clickable {
                    // Every tab sets `paying` to true and its own index (0, 1 or 2) before
                    // scrolling; the indicator checks below read that same index.
                    vm.paying = true
                    vm.pageIndex = 0
                    // The target is the top block's height minus the tab row's height. For
                    // example, 800px - 120px scrolls to 680px.
                    vb.scrollView.smoothScrollTo(
                        0,
                        vb.composeTop.height - vb.composeTabs.height
                    )
                },
                Alignment.TopStart
            ) {
                Text(
                    "图文介绍",
                    color = AppColors.titleColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                // Only the tab whose index equals `vm.pageIndex` draws the 50x6dp gradient bar
                // under its title.
                if (vm.pageIndex == 0) {
                    Spacer(
                        Modifier
                            .padding(top = 11.dp)
                            .size(50.dp, 6.dp)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        AppColors.accentColor(),
                                        Color(0x4738FA)
                                    )
                                )
                            )
                    )
                }
            }
        }
        if (vm.gameDetail.activityDetailStatus == "1") {
            Box(
                Modifier.clickable {
                    vm.paying = true
                    vm.pageIndex = 1
                    // Adds the first section's height to the first tab's offset and takes off
                    // 12dp, so the scroll lands near the start of the second section.
                    val value =
                        vb.composeTop.height - vb.composeTabs.height + vb.compose1.height - DensityUtils.dpToPx(12f)
                    // The logged number is taken before the second 12dp subtraction below. With
                    // 800, 120 and 1000px heights at 3x density, it logs 1644 and scrolls to 1608.
                    Logger.log("value:$value")
                    vb.scrollView.smoothScrollTo(
                        0,
                        value - DensityUtils.dpToPx(12f)
                    )
                },
                Alignment.TopStart
            ) {
                Text(
                    "活动详情",
                    color = AppColors.titleColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                if (vm.pageIndex == 1) {
                    Spacer(
                        Modifier
                            .padding(top = 11.dp)
                            .size(50.dp, 6.dp)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        AppColors.accentColor(),
                                        Color(0x4738FA)
                                    )
                                )
                            )
                    )
                }
            }

        }
        if (vm.gameDetail.activityNoticeStatus == "1") {
            Box(
                Modifier.clickable {
                    vm.paying = true
                    vm.pageIndex = 2
                    // Adds both section heights to the base offset and subtracts 12dp only once,
                    // so here the logged value is exactly the scroll target.
                    val value =
                        vb.composeTop.height - vb.composeTabs.height + vb.compose1.height + vb.compose2.height - DensityUtils.dpToPx(
                            12f
                        )
                    Logger.log("value:$value")
                    vb.scrollView.smoothScrollTo(
                        0,
                        value
                    )
                },
                Alignment.TopStart
            ) {
                Text(
                    "活动须知",
                    color = AppColors.titleColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                if (vm.pageIndex == 2) {
                    Spacer(
                        Modifier
                            .padding(top = 11.dp)
                            .size(50.dp, 6.dp)
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        AppColors.accentColor(),
                                        Color(0x4738FA)
                                    )
                                )
                            )
                    )
                }
            }
        }
    }
}
