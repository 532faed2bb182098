/*
 * Creates an ImageView whose background is the shadow_8_r10 drawable, for use where a
 * Context-to-view factory is expected.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object NotifyCodeComposableImageFactory : Function1<Context, ImageView> {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply { setBackgroundResource(R.drawable.shadow_8_r10) }
    }
}
