/*
 * Delivers a Coil ImageResult to an ImageTarget as a CrossfadeDrawable that fades from the
 * target's current drawable to the result's drawable. request and target are lateinit and must
 * both be set before dispatch, or access throws UninitializedPropertyAccessException.
 */
package app.image.target2

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class ImageRequestDispatcher : ImageRequest {

    lateinit var request: ImageResult
    lateinit var target: ImageTarget

    var sampleSize: Int = CrossfadeDrawable.DEFAULT_DURATION
    var circular: Boolean = false

    override fun dispatch() {
        val drawable = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            sampleSize,
            request.run { this !is SuccessResult || !this.isPlaceholderCached },
            circular,
        )
        when (request) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }

    }
}
