/*
 * Factory that creates a centre-cropped ImageView and starts an asynchronous Glide load of the
 * card's cover with a blur transformation. The bean is captured at construction, so each view
 * shows the cover of the bean its factory was built with.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.transform.BlurTransformation

 private class CardTGTopCoverView(private val bean: CardBean) : Function1<Context, ImageView> {
    override fun invoke(p1: Context): ImageView {
        return ImageView(p1).apply {
            // CENTER_CROP scales the image to fill the view and crops whatever overflows, so the
            // blurred cover has no empty bands.
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide.with(p1) ties the request to that context's lifecycle, and into(this) replaces
            // any earlier request on the same view.
            Glide.with(p1)
                .load(bean.cover)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            20,
                            3
                        )
                    )
                )
                .into(this)
        }
    }
}
