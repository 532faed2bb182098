/*
 * Composes the medal detail section: a bold title, then one `ImageView` per URL in
 * `viewModel.detail.medalImgList`. `MedalImageViewFactory` creates each view once, and a
 * `MedalImageLoader` runs as its update callback to load the image with Glide.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors

class MedalDetailItem(private val activity: BlockChainCertificateActivity) {

@Composable
operator fun invoke(item: LazyItemScope) {
    Spacer(modifier = Modifier.height(20.dp))
        Text(text = "勋章详情：",
            color = AppColors.textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold
        )
    Spacer(modifier = Modifier.height(15.dp))
    val viewModel = activity.viewModel
    val medalImgList = viewModel.detail.medalImgList
    // An empty list leaves just the title and spacing.
    for (i in medalImgList) {
            // `remember` keyed on activity and URL keeps the same loader instance across
            // recompositions for the same URL.
            AndroidView(
                update = remember(activity, i) { MedalImageLoader(activity, i) },
                modifier = Modifier.fillMaxWidth(),
                factory = MedalImageViewFactory
            )
    }
}
}
