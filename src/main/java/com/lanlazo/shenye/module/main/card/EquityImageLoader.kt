/*
 * Loads the shop item's equity image into an ImageView with Glide and applies a blur
 * transformation to the bitmap.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.ShopVOBean

internal class EquityImageLoader(
    private val activity: OneGameDetailsActivity,
    private val item: ShopVOBean
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load stops
        // when the activity is destroyed.
        Glide.with(activity)
            .load(item.equityImg)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(view)
    }
}
