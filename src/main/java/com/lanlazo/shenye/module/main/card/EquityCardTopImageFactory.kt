/*
 * Builds a plain ImageView for the given Context, with no further setup.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import android.widget.ImageView

internal object EquityCardTopImageFactory : Function1<Context, ImageView> {
    override fun invoke(context: Context) = ImageView(context)
}
