/*
 * Lays out one shop entry inside a ConstraintLayout scope supplied by the caller: a view-backed
 * image filled by EquityImageLoader, an AsyncImage of item.equityImg, the name, an optional
 * check-in count, a status pill and an optional tappable distance block. Each pass resets the
 * scope, creates fresh references and attaches each top-level child through a constraint object,
 * several of them built around an earlier child's reference. Which texts and colors appear depends
 * on the activity's detail.buyStatus together with the item's punchStatus. The helpers hash is
 * sampled before the reset and compared once all children are declared, and onHelpersChanged runs
 * when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import app.format.BoxUtils
import app.theme.AppColors

/**
 * Holds no state of its own; every value shown is read from item or from activity.viewModel.detail
 * during composition.
 */
class ShopCardContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: ShopVOBean,
    private val activity: OneGameDetailsActivity
) {
    @Composable
    operator fun invoke() {
        // Must be read before reset, so that a hash produced by this pass's declarations shows up
        // as a difference at the end.
        val helperVersionAtSetup = scope.helpersHashCode
        // Clears what the previous pass declared, so createRefs below starts handing out
        // references from the beginning again.
        scope.reset()
        with(scope) {
            // Each top-level child below binds itself to one of these references through
            // constrainAs.
            val (imageRef, avatarRef, titleRef, statusRef, actionRef, itemRef, timesRef) = scope.createRefs()
            // AndroidView runs the factory once and then the update block after creation and again
            // on recomposition; this view is clipped to 12 dp corners, the AsyncImage below to 4
            // dp, both at 92x95 dp.
            AndroidView(
                factory = CenterCropImageViewFactory,
                modifier = Modifier
                    .size(92.dp, 95.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(avatarRef, ImageTopStartConstraint),
                update = EquityImageLoader(activity, item)
            )
            AsyncImage(
                model = item.equityImg,
                contentDescription = null,
                modifier = Modifier
                    .size(92.dp, 95.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .constrainAs(imageRef, TopStartConstraint),
                contentScale = ContentScale.Fit
            )
            // remember keyed on imageRef keeps the same constraint object across recompositions
            // until that reference changes.
            Text(
                text = item.equityName,
                fontSize = 15.sp,
                color = AppColors.primaryText(),
                modifier = Modifier
                    .width(0.dp)
                    .constrainAs(titleRef, remember(imageRef) { TitleBesideIconConstraint(imageRef) })
            )
            // Only when buyStatus equals "1"; for example doneNum 2 and total 5 render "已打卡(2/5)".
            if (activity.viewModel.detail.buyStatus == "1") {
                Text(
                    text = "已打卡(${item.doneNum}/${item.total})",
                    color = AppColors.secondaryText(),
                    fontSize = 13.sp,
                    modifier = Modifier.constrainAs(timesRef, remember(titleRef) { TextBelowTitleConstraint(titleRef) })
                )
            }
            // Label, color and background all use the same precedence: buyStatus "2" wins over
            // punchStatus, so buyStatus "2" with punchStatus "1" still shows "待解锁"; otherwise
            // punchStatus "1" gives "立即打卡", and any other value gives "已完成".
            Text(
                text = when {
                    activity.viewModel.detail.buyStatus == "2" -> "待解锁"
                    else -> if (item.punchStatus == "1") "立即打卡" else "已完成"
                },
                color = when {
                    activity.viewModel.detail.buyStatus == "2" -> AppColors.secondaryText()
                    else -> if (item.punchStatus == "1") Color.White else AppColors.completedText()
                },
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .width(76.dp)
                    .clip(CircleShape)
                    .background(
                        brush = when {
                            // The locked and completed branches pass the same color twice, giving
                            // a flat fill through the same Brush parameter the two-color branch
                            // needs.
                            activity.viewModel.detail.buyStatus == "2" -> Brush.horizontalGradient(listOf(AppColors.lockedBackground(), AppColors.lockedBackground()))
                            item.punchStatus == "1" -> Brush.horizontalGradient(listOf(Color(0xFFFE7F7F), Color(0xFFFF4A46)))
                            else -> Brush.horizontalGradient(listOf(Color(0xFFF1F1F1), Color(0xFFF1F1F1)))
                        },
                        shape = CircleShape
                    )
                    .padding(top = 4.dp, bottom = 4.dp)
                    .constrainAs(actionRef, remember(titleRef) { IconBelowTitleConstraint(titleRef) })
            )
            // An empty result leaves out the whole address column, so no click target and no
            // itemRef constraint exist for that item.
            val distanceText = BoxUtils.formatDistance(item.distance)
            if (distanceText.isNotEmpty()) {
                // Tapping anywhere in the column, icon or distance text, runs
                // NavigateToShopLocationAction for this item.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .clickable(onClick = NavigateToShopLocationAction(item, activity))
                        .constrainAs(itemRef, remember(actionRef) { StatusBottomEndConstraint(actionRef) })
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_paradise_shop_address),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = 8.dp).size(30.dp)
                    )
                    // The border is 1.dp / 2, a 0.5 dp hairline, drawn before the padding so it
                    // surrounds the padded text.
                    Text(
                        text = distanceText,
                        color = AppColors.distanceText(),
                        fontSize = 11.sp,
                        modifier = Modifier
                            .border(1.dp / 2, AppColors.distanceBorder(), RoundedCornerShape(4.dp))
                            .padding(start = 6.dp, end = 6.dp, top = 3.dp, bottom = 2.dp)
                    )
                }
            }
        }
        // Helpers declared during this pass changed, so the layout has to apply them again.
        if (scope.helpersHashCode != helperVersionAtSetup) {
            // Called from inside composition, so it runs on every pass in which the hash differs
            // from the snapshot.
            onHelpersChanged()
        }
    }
}
