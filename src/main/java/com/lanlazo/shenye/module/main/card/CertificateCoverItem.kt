/*
 * Draws the certificate cover as two stacked images of the same height and rounded clip inside a
 * Box. Underneath is a blurred, centre-cropped copy loaded by Glide, and on top is the unblurred
 * cover loaded by Coil. Both load activity.viewModel.blockDetail.cover, so they show the same
 * picture.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.transform.BlurTransformation

@Composable
fun CertificateCoverItem(activity: BlockChainCertificateActivity) {
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
        // 封面
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp)
                .clip(RoundedCornerShape(12.dp)),
            factory = { context -> ImageView(context) },
            update = {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(activity)
                    .load(activity.viewModel.blockDetail.cover)
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                20,
                                3
                            )
                        )
                    ) // 模糊背景
                    .into(it)
            }
        )

        // Fit keeps the whole cover visible, so any space it leaves inside the 188dp box shows the
        // blurred copy beneath.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentDescription = null,
            model = activity.viewModel.blockDetail.cover,
            contentScale = ContentScale.Fit
        )
    }
}
