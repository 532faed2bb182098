/*
 * Lays out the order summary card in a ConstraintLayout: a blurred copy of the order image as a
 * backdrop, the same image fitted on top, then the name, an arrow icon and a price line. Every
 * value is read from activity.viewModel.orderDetail() during composition, so the view model must
 * already hold the order. The backdrop and the foreground image share size, clip and top-start
 * anchor, so they overlap exactly. The title, arrow and price are placed relative to that image
 * box.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.R
import theme.arrowTintColor
import theme.originalPriceColor
import theme.priceTextColor
import theme.titleTextColor
import app.transform.BlurTransformation
import app.format.format_price

@Composable
fun OrderDetailConstraintContent(
    activity: OneGameOrderDetailActivity
) {
    ConstraintLayout {
        // 使用对象解构的方式生成ConstraintRef
        val (icon, iconM, title, arrow, price) = createRefs()
        // 背景框
        AndroidView(
            factory = { context: Context ->
                ImageView(context).apply {
                    // CENTER_CROP fills the whole 78x66 box, so the blurred copy covers any area
                    // the Fit-scaled image on top leaves empty.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
            modifier = Modifier
                .size(width = 78.dp, height = 66.dp)
                .clip(shape = RoundedCornerShape(6.dp))
                .constrainAs(iconM) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) { imageView: ImageView ->
            Glide.with(activity)
                .load(activity.viewModel.orderDetail().activityImg)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .into(imageView)
        }
        // 主要图片
        AsyncImage(
            model = activity.viewModel.orderDetail().activityImg,
            contentDescription = null,
            modifier = Modifier
                .size(width = 78.dp, height = 66.dp)
                .clip(shape = RoundedCornerShape(6.dp))
                .constrainAs(icon) {
                    // Same size, clip and anchor as iconM, so the fitted image sits exactly over
                    // the blurred backdrop; it is declared later, so it draws on top.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.Fit
        )
        // 标题
        Text(
            text = activity.viewModel.orderDetail().name,
            modifier = Modifier
                .width(0.dp)
                .constrainAs(title) {
                    top.linkTo(icon.top)
                    start.linkTo(icon.end, margin = 12.dp)
                    end.linkTo(parent.end, margin = 15.dp)

                    // The 0.dp width with fillToConstraints makes the title span from 12dp past
                    // the image to 15dp before the parent's end; longer names wrap to two lines
                    // and then end with an ellipsis.
                    width = Dimension.fillToConstraints
                },
            fontSize = 15.sp,
            color = titleTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Icon(
            painter = painterResource(R.drawable.ic_right_5_9),
            contentDescription = null,
            modifier = Modifier.constrainAs(arrow) {
                // Pinned to the parent's end, 7dp below the top of the title.
                top.linkTo(title.top, margin = 7.dp)
                end.linkTo(parent.end)
            },
            tint = arrowTintColor
        )
        // 价格
        Text(
            text =
            buildAnnotatedString {
                // Produces a 12sp "¥ " prefix, the bold 18sp price with a trailing space, then the
                // original value at 12sp, struck through; if price formats as 9.9 and value as
                // 19.9, the text reads "¥ 9.9 ¥19.9".
                append("¥ ")
                withStyle(style = SpanStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)) {
                    append("${activity.viewModel.orderDetail().price.format_price()} ")
                }
                withStyle(style = SpanStyle(fontSize = 12.sp,
                    color = originalPriceColor,
                    textDecoration = TextDecoration.LineThrough)) {
                    append("¥${activity.viewModel.orderDetail().value.format_price()}")
                }
            },
            modifier = Modifier.constrainAs(price) {
                // Bottom-aligned with the backdrop, so the price sits on the image's lower edge,
                // left-aligned with the title.
                bottom.linkTo(iconM.bottom)
                start.linkTo(title.start)
            },
            fontSize = 12.sp,
            color = priceTextColor
        )
    }
}
