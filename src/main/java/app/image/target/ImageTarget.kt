package app.image.target

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * A [ImageTarget] receives callbacks when an image in loading.
 */
interface ImageTarget {

    /**
     * Called on the main thread before loading, with an optional placeholder.
     */
    @MainThread
    fun onStart(placeholder: Drawable?) {}

    @MainThread
    fun onError(error: Drawable?) {}

    @MainThread
    fun onSuccess(result: Drawable?) {}
}
