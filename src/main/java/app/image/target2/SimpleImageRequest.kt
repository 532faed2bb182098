/*
 * Hands an ImageResult's drawable straight to the target, onSuccess for a success and onError for
 * an error, with no crossfade.
 */
package app.image.target2

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class SimpleImageRequest(val target: ImageTarget, val request: ImageResult) :
    ImageRequest {

    override fun dispatch() {
        when (val r = request) {
            is SuccessResult -> target.onSuccess(r.drawable)
            is ErrorResult -> target.onError(r.drawable)
        }
    }
}
