/*
 * Creates an ImageView whose background is the shadows_ea_48 drawable, for use where a
 * Context-to-view factory is expected.
 */
package com.lanlazo.shenye.ui.page

import android.content.Context
import android.widget.ImageView
import com.lanlazo.shenye.R

internal object NotifyDetailImageFactory : Function1<Context, ImageView> {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply { setBackgroundResource(R.drawable.shadows_ea_48) }
    }
}
