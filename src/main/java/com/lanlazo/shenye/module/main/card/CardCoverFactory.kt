/*
 * Builds an ImageView that shows a card's cover blurred. Each call creates a new view and starts a
 * separate Glide load for it, so no state is shared between views.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardPayBean
import app.transform.BlurTransformation

/**
 * Implements the function type (Context) -> ImageView, so an instance can be passed wherever such
 * a factory is expected and called like a function.
 */
internal class CardCoverFactory(
    private val bean: CardPayBean
) : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide loads the cover into this ImageView with the BlurTransformation(20, 3) bitmap transformation,
            // cropped to fill the view.
            Glide.with(context)
                .load(bean.cover)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(20, 3)
                    )
                )
                .into(this)
        }
    }

}
