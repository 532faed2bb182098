/*
 * Supplies a single shared function object that builds a fresh CornersImageView from a Context.
 */
package com.lanlazo.shenye.module.main.paradise

import android.content.Context
import com.lanlazo.shenye.utils.CornersImageView

internal object ParadiseDetailsTop2Factory : Function1<Context, CornersImageView> {
    override fun invoke(context: Context): CornersImageView {
        // Each call returns a new view, never a cached one.
        return CornersImageView(context)
    }
}
