/*
 * Builds a center-cropped ImageView for the given context and starts loading the bean's blurred
 * cover into it. The view is returned at once, before the image arrives.
 */
package com.lanlazo.shenye.module.main.wallet

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.EquityBean
import app.transform.BlurTransformation

internal class EquityCoverViewFactory(
    private val bean: EquityBean,
) : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView =
        ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The request is tied to ctx, and the blur settings match EquityCoverLoader, so both
            // covers look alike.
            Glide.with(ctx).load(bean.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).into(this)
        }
}
