/*
 * Loads the item's equityImg into the given ImageView through Glide, applying a BlurTransformation
 * as a bitmap transform; the request follows the activity's lifecycle.
 */
package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import app.transform.BlurTransformation

class EquityImageLoader2(
    private val activity: OneGameOrderDetailActivity,
    private val item: ShopVOBean,
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        Glide.with(activity)
            .load(item.equityImg)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(it)
    }
}
