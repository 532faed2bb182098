package app.image.target

import android.view.View

/**
 * A [ImageTarget] that receives callbacks when an image in loading. Can delegate to a [View].
 */
interface ViewTarget<T : View> : ImageTarget {
    /**
     * The view that loaded drawables are delivered to.
     */
    val view: T
}
