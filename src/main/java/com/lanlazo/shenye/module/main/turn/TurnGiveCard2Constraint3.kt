/*
 * Creates an ImageView for the given context and has Glide load bean.cover into it with a blur
 * applied. The view is returned straight away, and the blurred image fills it once loading
 * finishes.
 */
package com.lanlazo.shenye.module.main.turn

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardBean

import app.transform.BlurTransformation

class TurnGiveCard2Constraint3(private val bean: CardBean) : Function1<Context, ImageView> {

    override fun invoke(context: Context): ImageView {
        val imageView = ImageView(context)
        // CENTER_CROP fills the whole view and trims any overflow, so the cover keeps its aspect
        // ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // bitmapTransform makes the blur part of the request, so the image is blurred before it is
        // shown in the view.
        Glide.with(context)
            .load(bean.cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(imageView)

        return imageView
    }
}
