/*
 * Extends the base target with its current drawable, which ImageRequestDispatcher uses as the
 * crossfade start.
 */
package app.image.target2

import android.graphics.drawable.Drawable

interface ImageTarget : app.image.target.ImageTarget {

    val drawable: Drawable
}
