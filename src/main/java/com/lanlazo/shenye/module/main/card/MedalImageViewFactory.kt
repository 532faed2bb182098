/*
 * Factory creating a plain `ImageView` for each `AndroidView`.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView

object MedalImageViewFactory: (Context) -> ImageView {

    override fun invoke(context: Context): ImageView {
        return ImageView(context)
    }

}
