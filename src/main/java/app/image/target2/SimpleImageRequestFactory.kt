/*
 * Creates a SimpleImageRequest for each target and result pair.
 */
package app.image.target2

import coil.request.ImageResult

internal class SimpleImageRequestFactory : ImageRequestFactory {

    override fun create(target: ImageTarget, request: ImageResult): ImageRequest {
        return SimpleImageRequest(target, request)
    }

    /**
     * All instances are equal and share the class's hash code, so any two factories compare as the
     * same.
     */
    override fun equals(other: Any?): Boolean {
        return other is SimpleImageRequestFactory
    }

    override fun hashCode(): Int {
        return SimpleImageRequestFactory::class.java.hashCode()
    }
}
