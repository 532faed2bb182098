/*
 * Draws one reward cell inside a ConstraintLayout: an icon over a card background, a pill with the
 * reward condition, an amount badge, and thin lines that join it to the cells beside it. invoke
 * works on the caller's scope. It saves the scope's helper hash, resets the scope, creates fresh
 * refs and places each element. It then calls onHelpersChanged only when the hash differs from the
 * saved one. Status "1" shows the cell at full colour, and any other status dims it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.format.PriceFormatter
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.IncentiveListBean
import com.lanlazo.shenye.utils.http.bean.ProgressListBean

// 奖励图标/条件/次数
class IncentiveRowContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val bean: IncentiveListBean,
    private val index: Int,
    private val item: ProgressListBean,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Saved before reset so the last check can tell whether this pass changed the scope's
            // helpers.
            val previousHelpersHashCode = helpersHashCode
            // Clears the scope's earlier state before this pass creates its refs.
            reset()
            // The first cell leaves connectorBefore unattached, while every cell places
            // connectorAfter.
            val (incentiveType, multiplierBackground, multiplierText,
                connectorBefore, connectorAfter) = createRefs()
            Box(
                Modifier
                    .size(45.dp, 56.dp)
                    .alpha(if (bean.status == "1") 1f else 0.3f)
                    .constrainAs(incentiveType, BoxConstraints),
                Alignment.TopStart
            ) {
                AsyncImage(
                    R.mipmap.ic_one_game_dkjd_dkbg,
                    modifier = Modifier.size(45.dp, 56.dp), contentDescription = null
                )
                // incentiveType "2" loads the bean's cover. Otherwise integralType "1" picks the
                // coin drawable, and any other value picks the tongfen drawable.
                AsyncImage(
                    if (bean.incentiveType == "2") bean.cover
                    else if (bean.integralType == "1") R.drawable.ic_shenye_coin_22
                    else R.drawable.ic_tongfen_22,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(24.dp)
                        .align(Alignment.TopCenter), contentDescription = null
                )
            }
            // Condition pill: status "1" gives the warm fill and border, and any other status
            // gives white with grey. Its constraints are remembered per incentiveType ref.
            Text(
                bean.incentiveCond,
                modifier = Modifier
                    .background(
                        if (bean.status == "1") Color(0XFFFFF0EB) else Color.White,
                        CircleShape
                    )
                    .border(
                        0.5.dp,
                        if (bean.status == "1") Color(0XFFFFC6B3) else Color(0XFFD7D7D7),
                        CircleShape
                    )
                    .padding(start = 9.dp, top = 2.dp, end = 9.dp, bottom = 1.dp)
                    .constrainAs(
                        multiplierBackground,
                        remember(incentiveType) { IncentiveCondConstraints(incentiveType) }
                    ),
                color = if (bean.status == "1") AppColors.activeTextColor() else AppColors.inactiveTextColor(),
                fontSize = 12.sp,
            )
            // Amount badge: the formatted amount is shown after an x, and the badge dims with
            // status like the icon.
            Text(
                "x${PriceFormatter.format(bean.incentiveAmount)}",
                modifier = Modifier
                    .alpha(if (bean.status == "1") 1f else 0.3f)
                    .background(Color(0XFFFF5621), shape = CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .padding(horizontal = 4.dp)
                    .constrainAs(
                        multiplierText,
                        remember(incentiveType) { IncentiveAmountConstraints(incentiveType) }
                    ),
                color = Color.White, fontSize = 12.sp,
            )
            // With three cells, index 0 gets only a trailing line, index 1 gets both lines, and
            // index 2 gets a leading line plus a blank trailing spacer.
            if (index != 0) {
                Spacer(
                    Modifier
                        .width(22.dp)
                        .height(1.dp)
                        .background(Color(0XFFE4E3E3))
                        .constrainAs(
                            connectorBefore,
                            remember(multiplierBackground) { SpacerAfterTitle(multiplierBackground) }
                        )
                )
            }
            // Every cell except the last gets a visible grey trailing line.
            if (index != item.incentiveList.size - 1) {
                Spacer(
                    Modifier
                        .width(22.dp)
                        .height(1.dp)
                        .background(Color(0XFFE4E3E3))
                        .constrainAs(
                            connectorAfter,
                            remember(multiplierBackground) { SpacerBeforeEnd(multiplierBackground) }
                        )
                )
            } else {
                // The last cell still gets a 22dp spacer with no background, so its spacing
                // matches the other cells without drawing a line. A one-item list lands here too.
                Spacer(
                    Modifier
                        .width(22.dp)
                        .height(1.dp)
                        .constrainAs(connectorAfter) {
                            start.linkTo(multiplierBackground.end)
                            top.linkTo(multiplierBackground.top)
                            bottom.linkTo(multiplierBackground.bottom)
                        }
                )
            }
            // Recompositions that leave the helper hash unchanged do not notify the caller.
            if (helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }

}
