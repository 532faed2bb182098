/*
 * Draws one subscription-record entry of the card-detail timeline inside a ConstraintLayout scope,
 * as a callable object used like a composable. Each call records the scope's helpersHashCode,
 * resets the scope, creates references and constrains a background image, title, formatted time,
 * status dot, connector lines to neighbouring entries and an optional "用户名单" button. index.element
 * marks the current step: the entry's position relative to it picks the dot style and line
 * colours, and item.flag highlights the entry. After laying out, onHelpersChanged runs only when
 * the helper hash differs from the one taken before the reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lanlazo.shenye.R
import app.format.ToastUtils
import app.theme.AppColors
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.SubscribeBean
import kotlin.jvm.internal.Ref.IntRef

/**
 * 卡片详情订阅记录item
 */
class CardItemContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: SubscribeBean,
    private val position: Int,
    private val index: IntRef,
    private val items: List<SubscribeBean>,
    private val card: CardBean,
    private val onWhite: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Taken before reset so the comparison at the end can tell whether this pass changed the
        // scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears references and constraints from the previous pass so the refs created below start
        // from an empty scope on every recomposition.
        scope.reset()
        with(scope) { // this: ConstraintLayoutScope
            // topLine, bottomLine and userBtn stay unattached when their conditions below are
            // false.
            val (itemBg,
                title,
                time,
                statusDot,
                topLine,
                bottomLine,
                userBtn) =createRefs()

            // item.flag picks the highlighted background, and the texts below switch to white to
            // stay readable on it.
            Image(
                painter = painterResource(
                    id = if (item.flag) R.mipmap.bg_card_details_subscribe_p
                    else R.mipmap.bg_card_details_subscribe
                ),
                contentDescription = null,
                modifier = Modifier.constrainAs(itemBg) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )

            Text(
                item.title,
                Modifier.constrainAs(title) {
                    top.linkTo(itemBg.top, 15.dp)
                    start.linkTo(itemBg.start, 12.dp)
                },
                fontSize = 13.sp,
                color = if (item.flag) Color.White else AppColors.textPrimary()
            )
            Text(
                item.formatTime(),
                Modifier.constrainAs(time) {
                    top.linkTo(title.bottom, 4.dp)
                    start.linkTo(itemBg.start, 12.dp)
                },
                fontSize = 11.sp,
                color = if (item.flag) Color.White else AppColors.textSecondary()
            )

            // 状态点
            if (item.flag) {
                // The flagged entry gets a larger 12dp gradient dot, centred on the time row near
                // the background's right edge instead of centred 22dp below the time like the
                // other dots.
                Spacer(
                    Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    AppColors.gradientStart(),
                                    AppColors.gradientEnd()
                                )
                            )
                        )
                        .constrainAs(statusDot) {
                            centerVerticallyTo(time)
                            end.linkTo(itemBg.end, margin = 14.dp)
                        }
                )
            } else if (position < index.element) {
                // Positions before index.element count as passed steps and get the light gradient
                // dot.
                Spacer(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(brush = Brush.horizontalGradient(listOf(Color(0xFFB3DCFF), Color(0xFFA7B5FF))))
                        .constrainAs(statusDot) {
                            top.linkTo(time.bottom, margin = 22.dp)
                            start.linkTo(itemBg.start)
                            end.linkTo(itemBg.end)
                        }
                )
            } else {
                // The current position and later ones get a plain grey dot.
                Spacer(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFBEBEBE))
                        .constrainAs(statusDot) {
                            top.linkTo(time.bottom, margin = 22.dp)
                            start.linkTo(itemBg.start)
                            end.linkTo(itemBg.end)
                        }
                )
            }

            // With index.element = 2, position 1 gets blue lines on both sides, position 2 a blue
            // left and grey right line, and position 3 grey lines on both sides.
            val leftDotColor = if (position <= index.element) Color(0xFF227BF1) else Color(0xFFE8E8E8)
            val rightDotColor: Color = if (position >= index.element) Color(0xFFE8E8E8) else Color(0xFF227BF1)
            // The first entry has no left connector; the line is centred on the dot and stretched
            // from the parent start to the dot.
            if (position != 0) {
                Spacer(Modifier
                    .height(1.dp)
                    .background(leftDotColor)
                    .constrainAs(topLine) {
                        top.linkTo(statusDot.top)
                        bottom.linkTo(statusDot.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(statusDot.start)
                        width = Dimension.fillToConstraints
                    })
            }
            // The last entry has no right connector, so the line stops at the final dot.
            if (position != items.lastIndex) {
                Spacer(Modifier
                    .height(1.dp)
                    .background(rightDotColor)
                    .constrainAs(bottomLine) {
                        top.linkTo(statusDot.top)
                        bottom.linkTo(statusDot.bottom)
                        start.linkTo(statusDot.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    })
            }

            // The button appears only on the entry whose title matches this text exactly.
            if (item.title == "白名单发布") {
                Text(
                    text = "用户名单",
                    modifier = Modifier
                        .border(
                            width = 0.5.dp,
                            brush = Brush.horizontalGradient(listOf(Color(0xffb3dcff), Color(0xffa7b5ff))),
                            shape = CircleShape
                        )
                        .padding(
                            start = 6.dp,
                            top = 3.dp,
                            end = 6.dp,
                            bottom = 3.dp
                        )
                        .clickable {
                            // sellStatus is parsed as an integer, so "12" or "4" call onWhite,
                            // while "5" shows the toast instead.
                            if (card.sellStatus.toInt() >= 10 || card.sellStatus == "4") {
                                onWhite.invoke()
                            } else {
                                ToastUtils.show("白名单未发布")
                            }
                        }
                        .constrainAs(userBtn) {
                            // Centred under the status dot, 6dp below it, so it follows whichever
                            // dot variant was drawn.
                            top.linkTo(statusDot.bottom, margin = 6.dp)
                            centerHorizontallyTo(statusDot)
                        },
                    color = Color(0xff6355eb),
                    fontSize = 12.sp
                )
            }
        }
        // The owner is told only when the helpers really changed in this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
