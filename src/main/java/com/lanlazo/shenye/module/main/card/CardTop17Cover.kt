package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.transform.BlurTransformation

/**
 * Builds the ImageView for interop from the card's cover, cropped to fill the view's bounds.
 */
internal class CardTop17Cover(val card: CardBean) : Function1<Context, ImageView> {
    override fun invoke(context: Context): ImageView {
        val backImg = ImageView(context)
        with(card) {
            backImg.scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide loads asynchronously into backImg, so the view is returned before the image
            // appears; BlurTransformation(20, 3) is applied as the bitmap transform.
            Glide.with(context).load(cover)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(20, 3)
                    )
                ).into(backImg)
        }
        return backImg
    }
}
