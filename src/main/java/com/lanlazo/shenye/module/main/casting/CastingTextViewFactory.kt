/*
 * Builds a plain TextView from the given Context for the submit button.
 */
package com.lanlazo.shenye.module.main.casting

import android.content.Context
import android.widget.TextView

internal object CastingTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
