/*
 * Draws one shop card inside a caller-supplied ConstraintLayout scope: a rounded cover image, the
 * name, a status pill, an optional check-in count and an optional distance block that opens a map
 * screen when tapped. Invoking the instance captures the scope's helper hash, resets the scope,
 * creates fresh references, places each child against them, and finally calls onHelpersChanged if
 * the hash moved. What is shown depends on the activity view model's gameDetail.buyStatus and on
 * the item's punchStatus and distance. The suppression lets the code reach non-public
 * ConstraintLayout members such as reset and helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanlazo.shenye.module.main.card

import android.os.Bundle
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.R
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import app.format.BoxUtils
import app.format.ToastUtils
import app.theme.AppColors

/**
 * Holds the scope, callback and data for one card; the instance itself is the composable content
 * and is run through invoke.
 */
class InitViewContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: ShopVOBean,
    private val activity: OneGameOrderDetailActivity
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the comparison at the end can tell whether building this
        // content changed the scope's helpers.
        val helpersHashCode: Int = scope.helpersHashCode
        // Clears references and constraints left from the previous composition so the refs created
        // below start from a clean scope.
        scope.reset()
        with(scope) {
            // Each recomposition creates new references after the reset, and each one is tied to
            // exactly one child through constrainAs below.
            val (image, bgImg, shopName, rowing, punchState, shopAddr, punchCount) = scope.createRefs()
            // Glide loads the cover into a plain ImageView with 14-pixel rounded corners and a
            // placeholder; the load sits in update rather than factory so it uses the current
            // item.
            AndroidView(
                factory = {
                    ImageView(it).apply {
                    }
                },
                modifier = Modifier
                    .size(92.dp, 95.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(bgImg) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                update = {
                    Glide.with(activity)
                        .load(item.equityImg)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(14)))
                        .placeholder(R.drawable.ic_default)
                        .into(it)
                }
            )
            // The same URL is loaded again by Coil and centred over the Glide view by linking all
            // four sides to it; with equal 92x95 sizes it covers that view, though
            // ContentScale.Fit can leave its edges visible when the aspect ratio differs.
            AsyncImage(
                model = item.equityImg,
                contentDescription = null,
                modifier = Modifier
                    .size(92.dp, 95.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .constrainAs(image) {
                        start.linkTo(bgImg.start)
                        end.linkTo(bgImg.end)
                        top.linkTo(bgImg.top)
                        bottom.linkTo(bgImg.bottom)
                    },
                contentScale = ContentScale.Fit,
            )
            Text(
                text = item.equityName,
                modifier = Modifier
                    .width(0.dp)
                    .constrainAs(shopName) {
                        // Start and end links bound the name between the image, with a 10dp gap,
                        // and the parent edge, with a 12dp margin.
                        start.linkTo(image.end, margin = 10.dp)
                        end.linkTo(parent.end, margin = 12.dp)
                        top.linkTo(image.top)
                    },
                color = AppColors.primaryText(),
                fontSize = 15.sp,
            )
            // The count row exists only when buyStatus is "1"; for example doneNum 2 and total 5
            // show (2/5). For any other status punchCount is never constrained and nothing links
            // to it.
            if (activity.viewModel.gameDetail.buyStatus == "1") {
                Text(
                    text = "已打卡(${item.doneNum}/${item.total})",
                    modifier = Modifier
                        .constrainAs(punchCount) {
                            start.linkTo(shopName.start)
                            top.linkTo(shopName.bottom, margin = 6.dp)
                        },
                    color = AppColors.secondaryText(),
                    fontSize = 13.sp,
                )
            }

            // buyStatus "2" is checked first, so a locked game shows the first label even when
            // punchStatus is "1"; punchStatus "1" gives the second label, and any other value
            // gives the last.
            val punchText = when {
                activity.viewModel.gameDetail.buyStatus == "2" -> "待解锁"
                item.punchStatus == "1" -> "立即打卡"
                else -> "已完成"
            }

            // Uses the same branch order as punchText so label and text colour always match; the
            // active state gets white text for the red gradient below.
            val textColor = when {
                activity.viewModel.gameDetail.buyStatus == "2" -> AppColors.secondaryText()
                item.punchStatus == "1" -> Color(0xffffffff)
                else -> AppColors.doneText()
            }

            // Clip, background and padding run in that order, so the fill is a full pill with 50
            // percent corners and the 4dp vertical padding sits inside the coloured area.
            Text(
                text = punchText,
                modifier = Modifier
                    .width(76.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        when {
                            // A gradient of two equal colours gives a solid fill while all three
                            // branches still return a Brush.
                            activity.viewModel.gameDetail.buyStatus == "2" -> Brush.horizontalGradient(
                                colors = listOf(
                                    AppColors.lockedFill(),
                                    AppColors.lockedFill()
                                )
                            )

                            item.punchStatus == "1" -> Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xfffe7f7f),
                                    Color(0xffff4a46)
                                )
                            )

                            else -> Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xfff1f1f1),
                                    Color(0xfff1f1f1)
                                )
                            )
                        },
                        shape = RoundedCornerShape(50)
                    )
                    .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
                    .constrainAs(punchState) {
                        end.linkTo(parent.end, margin = 12.dp)
                        // The pill's top is aligned with the name's top and its right side keeps
                        // the same 12dp margin as the name's end.
                        top.linkTo(shopName.top)
                    },
                color = textColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            // An empty formatted distance hides the whole address block, including its tap target.
            val distanceText = BoxUtils.formatDistance(item.distance)
            if (distanceText.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .clickable {
                            // A latitude at or below zero counts as no location: the toast is
                            // shown and navigation is skipped.
                            if (item.shopLat <= 0) {
                                ToastUtils.show("该店铺没有添加定位地址")
                                return@clickable
                            }
                            // Coordinates and address are passed to the map screen under the keys
                            // shopLat, shopLnt and address.
                            val bundle = Bundle().apply {
                                putDouble(
                                    "shopLat",
                                    item.shopLat
                                )
                                putDouble(
                                    "shopLnt",
                                    item.shopLnt
                                )
                                putString(
                                    "address",
                                    item.address
                                )
                            }
                            activity.navigateTo(LocationMarkerMoveActivity::class.java, bundle)
                        }
                        .constrainAs(shopAddr) {
                            end.linkTo(parent.end, margin = 9.dp)
                            // Anchored to the bottom of the punch pill with a 1dp offset, placing
                            // the address column just below it on the right.
                            top.linkTo(punchState.bottom, margin = 1.dp)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Icon and distance tag are centred horizontally in the column, with the 8dp
                    // bottom padding separating them.
                    Image(
                        painter = painterResource(R.mipmap.ic_paradise_shop_address),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .size(30.dp)
                    )
                    Text(
                        text = distanceText,
                        modifier = Modifier
                            .border(
                                width = 0.5.dp,
                                color = AppColors.tagBorder(),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 2.dp),
                        color = AppColors.tagText(),
                        fontSize = 11.sp,
                    )
                }
            }
        }

        // Only a change in the helper hash triggers the callback, so the owner of the layout
        // reacts only when the helpers differ from before this pass.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
