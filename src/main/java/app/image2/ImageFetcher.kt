package app.image2

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import coil.size.Scale

/**
 * A component that produces the result for an image request.
 */
interface ImageFetcher {

    /**
     * Bundles what one fetch needs: the request plus the destination's size and scale.
     */
    interface RequestParams {
        /** The request to fetch. */
        val request: ImageRequest

        /** The size of the destination for the image. */
        val size: Size

        /** @see [coil.size.Scale] */
        val scale: Scale
    }

    /**
     * Suspends until the result for params.request is ready; it can only be called from a
     * coroutine.
     */
    suspend fun fetch(
        params: RequestParams
    ): ImageResult
}
