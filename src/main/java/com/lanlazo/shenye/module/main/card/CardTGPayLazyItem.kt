/*
 * Shows one lazy-list item that lists the activities and asset packages from vm.cardPay as text
 * over a stretched background image. The item draws nothing when both lists are empty. When either
 * list has entries, a ConstraintLayout places a Column of text and pins the image to that Column's
 * edges. The Column therefore sets the card's height, and the image grows with the number of rows.
 * Each of the two sections appears only when its own list is non-empty.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppColors
import app.viewmodel.CardPayViewModel
import com.lanlazo.shenye.R

/**
 *
 *@class: CardTGPayLazyItem
 *@desc：团购卡-参与活动
 */
class CardTGPayLazyItem(private val vm: CardPayViewModel) {

    /**
     * Declared as an operator so callers can invoke an instance directly, like a composable
     * function.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // If both lists are empty, nothing is emitted and the item takes no height. For example,
        // zero activities and two packages still show the card, but with only the asset section.
        if (vm.cardPay.limitTimeActivityList.size > 0 || vm.cardPay.assetPackageList.size > 0) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 4.dp, bottom = 10.dp)
            ) {
                // bgImg is the background image and actCl is the text Column; the image depends on
                // the Column's position, not the other way round.
                val (bgImg, actCl) = createRefs()

                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(bgImg) {
                            // The image is linked to the Column's four edges rather than the
                            // parent's, so it covers exactly the Column's area, including the
                            // Column's own padding.
                            linkTo(
                                start = actCl.start,
                                end = actCl.end,
                                top = actCl.top,
                                bottom = actCl.bottom
                            )
                            // With fillToConstraints on both axes, the image takes its size from
                            // the Column's span instead of the bitmap's own size. Together with
                            // ContentScale.FillBounds, this stretches the bitmap to fit, even if
                            // it distorts.
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                    painter = painterResource(id = R.mipmap.bg_card_pay_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                // The Column is constrained only horizontally and at the top. Its height wraps its
                // content, which makes it the element that sizes the whole card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                        .constrainAs(actCl) {
                            // Pins the Column between the parent's start and end edges.
                            linkTo(start = parent.start, end = parent.end)
                            top.linkTo(parent.top, margin = 0.dp)
                            width = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    /**参与活动*/
                    Text(
                        text = "参与活动",
                        modifier = Modifier.padding(top = 15.dp),
                        color = AppColors.titleColor(),
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp
                    )

                    /**资产激励*/
                    if (vm.cardPay.assetPackageList.size > 0) {
                        // This heading is emitted only inside the non-empty check, so an empty
                        // package list leaves no orphan title.
                        Text(
                            text = "资产激励",
                            modifier = Modifier.padding(top = 12.dp),
                            color = AppColors.accentColor(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp
                        )
                        // The first entry is drawn in accent colour and bold, and the rest in
                        // normal text colour. For ["A", "B", "C"], only "A" is highlighted.
                        vm.cardPay.assetPackageList.forEachIndexed { index, data ->
                            Text(
                                text = data,
                                modifier = Modifier.padding(top = 4.dp),
                                color = if (index == 0) AppColors.accentColor() else AppColors.textColor(),
                                fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                                fontSize = 14.sp
                            )
                        }

                        // Padding is applied before background, so the 13dp gap stays transparent
                        // and only the 0.5dp strip is coloured. The divider follows the asset
                        // section whenever that section is shown, even when no check-in section
                        // comes after it.
                        Spacer(
                            modifier = Modifier
                                .padding(top = 13.dp)
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(AppColors.dividerColor())
                        )
                    }

                    /**限时到店打卡*/
                    if (vm.cardPay.limitTimeActivityList.size > 0) {
                        // This heading and its rows appear only when the activity list has
                        // entries.
                        Text(
                            text = "限时到店打卡",
                            modifier = Modifier.padding(top = 12.dp),
                            color = AppColors.titleColor(),
                            fontSize = 14.sp
                        )
                        // Every activity line is shown with the same plain style; no entry is
                        // highlighted.
                        vm.cardPay.limitTimeActivityList.forEach {
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 4.dp),
                                color = AppColors.textColor(),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
