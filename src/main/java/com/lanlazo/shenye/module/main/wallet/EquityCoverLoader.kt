/*
 * Loads the bean's cover into whatever ImageView it is handed, with the Glide request tied to the
 * activity.
 */
package com.lanlazo.shenye.module.main.wallet

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.utils.http.bean.EquityBean
import app.transform.BlurTransformation

internal class EquityCoverLoader(private val activity: Activity, private val bean: EquityBean) : (ImageView) -> Unit {
    override fun invoke(image: ImageView) {
        // The blur is applied as a bitmap transform, so the view shows the transformed image.
        Glide.with(activity).load(bean.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).into(image)
    }
}
