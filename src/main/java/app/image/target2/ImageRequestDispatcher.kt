package app.image.target2

import drawable.CrossfadeDrawable
import result.ErrorResult
import result.ImageResult
import result.SuccessResult

internal class ImageRequestDispatcher : ImageRequest {

    lateinit var request: ImageResult
    lateinit var target: ImageTarget

    var sampleSize: Int = 0
    var circular: Boolean = false

    override fun dispatch() {
        // The new drawable starts from whatever the target currently shows, so it fades from the
        // old image; a cached success skips the fade.
        val drawable = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.loadRequest.options.scale,
            sampleSize,
            request.run { this !is SuccessResult || !this.isCached },
            circular,
        )
        // Result types other than success or error are ignored and the target is not updated.
        when (request) {
            is SuccessResult -> target.onStart(drawable)
            is ErrorResult -> target.onError(drawable)
        }

    }
}
