/*
 * Binds the detail state's cover image into an ImageView, blurred through Glide and stretched with
 * FIT_XY to fill the view.
 */
package com.lanlazo.shenye.module.main.smelting

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.transform.BlurTransformation

internal class CoverBlurBinder(private val owner: SmeltingDetailsActivity) :
    (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        it.scaleType = ImageView.ScaleType.FIT_XY
        // Loading with the activity ties the request to its lifecycle.
        Glide.with(owner)
            .load(owner.viewModel.getDetailState().cover)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(it)
    }
}
