/*
 * Builds an ImageView for a card's cover image. The picture is center-cropped to fill the view and
 * is loaded asynchronously by Glide with a blur transformation applied.
 */
package com.lanlazo.shenye.module.main.turn

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.transform.BlurTransformation

internal class TurnGiveCoverFactory(private val bean: CardBean) : (Context) -> ImageView {
    @SuppressLint("CheckResult")
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide is bound to the given context, and into() attaches the request to this view,
            // so the returned target is not needed.
            Glide.with(context)
                .load(bean.cover)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .into(this)
        }
    }
}
