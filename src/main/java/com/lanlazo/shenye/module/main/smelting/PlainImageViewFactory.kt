/*
 * Creates a bare ImageView from a context, with no image or scale type set.
 */
package com.lanlazo.shenye.module.main.smelting

import android.content.Context
import android.widget.ImageView

internal object PlainImageViewFactory : (Context) -> ImageView {
    override fun invoke(it: Context): ImageView {
            return ImageView(it)

    }
}
