/*
 * Adds one lazy-list entry for each element of the item's equityList and draws it as a 76dp tile.
 * Each tile stacks three layers in a Box: a blurred Glide ImageView, a Coil AsyncImage of the same
 * equityImg on top of it, and an optional 已打卡 label. A status of "1" dims both images to 0.3
 * alpha, and any other status shows the label.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.ProgressListBean
import app.transform.BlurTransformation

internal class OneGameDKJDActivityInitView212111(private val item: ProgressListBean) :
    Function1<LazyListScope, Unit> {
    /**
     * Called with a LazyListScope, so the tiles become entries of the surrounding lazy row or
     * column.
     */
    override fun invoke(scope: LazyListScope) {
        val equityList = item.equityList
        // The entry count is read once from equityList.size, and each index is looked up in the
        // same list, so the list must not shrink while it is displayed.
        scope.items(equityList.size) { index ->
            val bean = equityList[index]
            // Only index 0 gets a 12dp start inset, and every tile gets 15dp at its end. For three
            // items the start paddings are 12, 0 and 0.
            Box(
                modifier = Modifier
                    .padding(start = if (index == 0) 12.dp else 0.dp, end = 15.dp)
                    .size(76.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The factory runs only when the view is created, so the Glide load inside it does
                // not run again on recomposition.
                AndroidView(factory = {
                    ImageView(it).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(it)
                            .load(bean.equityImg)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                            .into(this)
                    }
                }, modifier = Modifier
                    .size(76.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .alpha(if (bean.status != "1") 1f else 0.3f)
                )
                // This is declared after the AndroidView, so it draws over the blurred image and
                // is laid out with Fit instead of the ImageView's crop.
                AsyncImage(
                    model = bean.equityImg,
                    contentDescription = null,
                    modifier = Modifier
                        .size(76.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .alpha(if (bean.status == "1") 0.3f else 1f),
                    contentScale = ContentScale.Fit
                )
                //已打卡
                if (bean.status != "1") Text(
                    text = "已打卡",
                    modifier = Modifier
                        .width(76.dp)
                        .background(Color(0xFFE35327), RoundedCornerShape(8.dp))
                        .align(Alignment.BottomCenter),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
