package app.image

import android.graphics.Bitmap
import coil.request.Options

/**
 * 图像转换的接口。
 */
interface ImageTransformation {
    /**
     * 应用此转换并返回结果。
     *
     * @param input 转换前的初始位图。
     * @return 转换后的位图。
     */
    suspend fun transform(input: Bitmap, size: Options): Bitmap  //要执行转换(挂起函数)

    /**
     * 此转换的缓存键。
     */
    val cacheKey: String
}
