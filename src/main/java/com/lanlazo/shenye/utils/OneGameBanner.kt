/*
 * Renders each banner page as a promotional card: the base banner asks onCreateItemView for a
 * page, which inflates a layout and fills its ComposeView from the inherited data list at that
 * position. Each card stacks a blurred background, a blurred backdrop, the plain image, a status
 * pill, a title and an info row, and a tap opens the details screen for that item. Scrolling is
 * paused when the banner leaves the window.
 */
package com.lanlazo.shenye.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseIndicatorBanner
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import app.theme.AppColors
import app.transform.BlurTransformation

class OneGameBanner : BaseIndicatorBanner<OneGameBean, OneGameBanner> {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * pauseScroll runs before the base detach handling, so the pause happens while the view is
     * still in its attached state.
     */
    override fun onDetachedFromWindow() {
        pauseScroll()
        super.onDetachedFromWindow()
    }

    /**
     * The position is captured by the Compose lambda, so mDatas is read when the content composes
     * rather than when the view is inflated; a position outside the list throws at that point.
     */
    override fun onCreateItemView(position: Int): View {
        val inflate = inflate(mContext, R.layout.item_home_one_game, null)
        inflate.findViewById<ComposeView>(R.id.composeView).setContent {
            val bean = mDatas[position]
            ConstraintLayout(Modifier
                .fillMaxWidth()
                .clickable {
                    // Each card's click opens the details screen for that card's id only.
                    OneGameDetailsActivity.start(bean.id)
                }) {
                // The six refs are all used below; title and info are placed relative to other
                // refs, and the rest are pinned to the parent top.
                val (background, blur, image, status, title, info) = createRefs()

                // Blurred copy of the activity image used as the card background
                AndroidView(factory = { context ->
                    ImageView(context).apply {
                        setScaleType(ImageView.ScaleType.CENTER_CROP)
                        // The factory loads the image once when the ImageView is created, and the
                        // update block repeats the same load on recomposition, so both must keep
                        // the same source and transformation arguments.
                        Glide.with(context)
                            .load(bean.activityImg)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                            .into(this)
                    }
                }, Modifier
                    .fillMaxWidth()
                    .height(268.dp)
                    .clip(shape = RoundedCornerShape(10.dp))
                    .constrainAs(background) {
                        // At 268dp this layer is taller than the image box, so it sits behind the
                        // title and info rows. For example, the image box ends at 180dp (170dp
                        // plus 5dp padding on each side), and the title starts 7dp lower, at
                        // 187dp.
                        top.linkTo(parent.top)
                    }, update = {
                    Glide.with(context)
                        .load(bean.activityImg)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                        .into(it)
                })
                // The second blurred view has the same size and padding as the sharp image.
                // ConstraintLayout draws later children on top, so any empty bands left by the
                // image's Fit scaling show this blur instead of the outer background.
                AndroidView(factory = { context ->
                    ImageView(context).apply {
                        setScaleType(ImageView.ScaleType.CENTER_CROP)
                        Glide.with(context)
                            .load(bean.activityImg)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                            .into(this)
                    }
                }, Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .height(170.dp)
                    .clip(shape = RoundedCornerShape(10.dp))
                    .constrainAs(blur) {
                        top.linkTo(parent.top)
                    }, update = {
                    Glide.with(context)
                        .load(bean.activityImg)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                        .into(it)
                })
                // The sharp image uses Coil and ContentScale.Fit, so the whole picture stays
                // visible, drawn over both blurred layers.
                AsyncImage(
                    model = bean.activityImg,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                        .height(170.dp)
                        .clip(shape = RoundedCornerShape(10.dp))
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                        },
                    contentScale = ContentScale.Fit
                )

                // The status code picks the pill's text colour: "2" maps to the primary colour,
                // "4" and "5" map to the accent colour, and every other value falls through to
                // white.
                val color = when (bean.status) {
                    "2" -> AppColors.primary()
                    "4", "5" -> AppColors.accent()
                    else -> Color.White
                }
                // Modifier order matters here: the first padding acts as a 10dp outer margin, the
                // background fills what remains, and the second padding insets the text inside the
                // rounded pill.
                Text(
                    text = bean.statusDict,
                    modifier = Modifier
                        .padding(10.dp)
                        .background(Color(0x60000000), CircleShape)
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                        .constrainAs(status) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    color = color,
                    fontSize = 11.sp
                )

                Text(
                    text = bean.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .constrainAs(title) {
                            // The title is tied to the bottom of the image box, not the 268dp
                            // background, so it always starts 7dp below the picture and is limited
                            // to two lines.
                            top.linkTo(image.bottom, 7.dp)
                        },
                    color = Color.White,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Row(
                    modifier = Modifier.constrainAs(info) {
                        // The info row hangs 13dp below the title, so its position moves with the
                        // title's one-line or two-line height.
                        top.linkTo(title.bottom, 13.dp)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(id = R.drawable.ic_home_game_address), null, modifier = Modifier.padding(start = 20.dp, end = 6.dp))
                    Text(text = bean.tradeArea, color = Color.White, fontSize = 12.sp)
                    Image(painterResource(id = R.drawable.ic_home_game_gif), null, modifier = Modifier.padding(start = 32.dp, end = 6.dp))
                    // When num is zero or negative, the label shows activityPlace instead. For
                    // example, num 3 gives "3" followed by the suffix, while num 0 gives the
                    // activityPlace value followed by the same suffix.
                    Text(
                        text = "${if (bean.num <= 0) bean.activityPlace else bean.num}个活动点",
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
        }
        // The inflated root is returned right away; the Compose content is composed only after the
        // banner attaches this view.
        return inflate
    }

    override fun onTitleSelect(tv: TextView, position: Int) {

    }

}
