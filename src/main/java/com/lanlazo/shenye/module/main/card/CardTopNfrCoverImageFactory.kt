/*
 * Builds an ImageView that shows the card's cover, centre-cropped and blurred.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.transform.BlurTransformation

class CardTopNfrCoverImageFactory(
    private val cardBean: CardBean
) : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide loads asynchronously, so this ImageView is returned empty and the blurred
            // cover appears once it is fetched.
            Glide.with(ctx).load(cardBean.cover)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .into(this)
        }
    }
}
