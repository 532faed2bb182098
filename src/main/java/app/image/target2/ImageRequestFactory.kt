/*
 * Builds the ImageRequest that hands an ImageResult to an ImageTarget; FACTORY supplies
 * SimpleImageRequestFactory as the shared default.
 */
package app.image.target2

import coil.request.ImageResult

/**
 * 图片加载 配置创建工厂
 */
interface ImageRequestFactory {
    /**
     * 创建request目标
     */
    fun create(target: ImageTarget, request: ImageResult): ImageRequest

    companion object {
        @JvmField
        val FACTORY: ImageRequestFactory = SimpleImageRequestFactory()

        @JvmField
        val DEFAULT: Holder = Holder
    }

    object Holder
}
