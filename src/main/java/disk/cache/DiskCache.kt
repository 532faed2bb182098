package disk.cache

import android.os.StatFs
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * 磁盘缓存接口
 * 提供简单的键值存储功能，支持快照读取和编辑操作
 */
interface DiskCache {

    /**
     * 获取文件系统实例
     * @return FileSystem 用于文件操作的文件系统实例
     */
    fun getFileSystem(): FileSystem

    /**
     * 根据键获取快照
     * @param key 缓存键
     * @return Snapshot? 存在时返回快照，不存在返回null
     */
    operator fun get(key: String): Snapshot?

    /**
     * 根据键获取编辑器
     * @param key 缓存键
     * @return Editor? 用于编辑缓存的编辑器，失败返回null
     */
    fun edit(key: String): Editor?

    /**
     * 快照接口
     * 表示缓存的只读视图，包含元数据和数据文件
     */
    interface Snapshot : Closeable {
        /**
         * 获取元数据文件路径
         * @return Path 元数据文件路径
         */
        val metadata: Path

        /**
         * 获取数据文件路径
         * @return Path 数据文件路径
         */
        val data: Path

        /**
         * 创建当前快照的编辑器
         * @return Editor? 基于此快照的编辑器，失败返回null
         */
        fun edit(): Editor?
    }

    /**
     * 编辑器接口
     * 用于创建或更新缓存条目的编辑操作
     */
    interface Editor {

        /**
         * 获取元数据文件路径（供写入使用）
         * @return Path 元数据文件路径
         */
        val metadata: Path

        /**
         * 获取数据文件路径（供写入使用）
         * @return Path 数据文件路径
         */
        val data: Path

        /**
         * 提交编辑并返回快照
         * @return Snapshot? 提交成功后的快照，失败返回null
         */
        fun getSnapshot(): Snapshot?

        /**
         * 中止编辑操作
         */
        fun abort()
    }

    /**
     * 磁盘缓存构建器
     * 用于配置和创建DiskCache实例
     */
    class Builder {
        private var directory: Path? = null  // 缓存目录路径
        /**
         * A value above 0 sizes the cache from total disk space. At 0 or below, fixedSize is used
         * as given, with no clamping to the minimum or maximum.
         */
        private var maxSizePercent = 0.02 // 最大容量占比，默认2% 设置为0表示使用固定容量
        var fixedSize = 0L // 固定容量大小（字节），当maxSizePercent为0时生效
        private var minimumSize: Long = 10 * 1024 * 1024  // 最小容量10MB
        private var maximumSize: Long = 250 * 1024 * 1024  // 最大容量250MB

        private var fileSystem: FileSystem = FileSystem.SYSTEM
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * 设置缓存目录
         * @param directory 缓存目录路径
         * @return Builder 构建器实例，支持链式调用
         */
        fun directory(directory: Path) = apply {
            this.directory = directory
        }

        /**
         * 设置缓存目录
         * @param directory 缓存目录文件
         * @return Builder 构建器实例，支持链式调用
         */
        fun directory(directory: File) = directory(directory.toOkioPath())

        /**
         * 构建DiskCache实例
         * @return DiskCache 构建完成的缓存实例
         * @throws IllegalStateException 当缓存目录未设置时抛出
         */
        fun build(): DiskCache {
            // build throws IllegalStateException if no directory was set.
            val directory =
                checkNotNull(directory) { "directory == null" } // 确保缓存目录已设置
            val maxSize =
                if (maxSizePercent > 0) {
                    try {
                        // 根据磁盘总空间计算缓存大小
                        calculateAvailableDiskSpace(directory)
                    } catch (e: Exception) {
                        // If StatFs fails, for example because the directory does not exist yet,
                        // the cache falls back to the 10 MB minimum.
                        minimumSize
                    }
                } else {
                    fixedSize
                }
            return LruDiskCache(maxSize, directory, fileSystem, dispatcher)
        }

        // 按比例计算磁盘总空间并返回缓存大小
        private fun calculateAvailableDiskSpace(directory: Path): Long {
            // Uses total capacity (block count × block size), not free space. At 2%, a 64 GB
            // volume gives about 1.28 GB, clamped to 250 MB; a 256 MB volume gives about 5 MB,
            // raised to 10 MB.
            val stat = StatFs(directory.toFile().absolutePath)

            //容量比例×总空间
            val size = maxSizePercent * stat.blockCountLong * stat.blockSizeLong

            //最小~最大范围内
            return size.toLong().coerceIn(minimumSize, maximumSize)
        }


    }
}
