/*
 * Creates a new, unstyled ImageView for the given Context on each call.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.content.Context
import android.widget.ImageView

object AssetPackageImageView : (Context) -> ImageView{
    override fun invoke(context: Context): ImageView {
        return ImageView(context)
    }
}
