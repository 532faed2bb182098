/*
 * Implements DiskCache on top of coil's DiskLruCache, which the suppressed visibility checks let
 * this file use. Each entry has two files: index 0 for metadata and index 1 for data. Keys are
 * stored as the hex SHA-256 of their UTF-8 bytes, so any string maps to a fixed 64-character name.
 * get and edit return wrappers; a snapshot can turn into an editor, and an editor commits back
 * into a snapshot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package disk.cache

import coil.disk.DiskLruCache
import disk.cache.DiskCache.Editor
import disk.cache.DiskCache.Snapshot
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * 基于LRU（最近最少使用）算法的磁盘缓存实现
 * 使用DiskLruCache作为底层存储，支持自动淘汰老数据
 *
 * @param maxSize 缓存最大容量（字节）
 * @param directory 缓存目录路径
 * @param fileSystem 文件系统实例
 * @param dispatcher 协程调度器
 */
class LruDiskCache(
    val maxSize: Long,
    val directory: Path,
    private val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    // 底层DiskLruCache实例
    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

    // 获取文件系统
    override fun getFileSystem() = fileSystem

    // 根据键获取缓存条目
    override fun get(key: String): Snapshot? {
        // Only a non-null entry is wrapped, and the DiskLruCache snapshot inside it is released
        // only through LruSnapshot.close.
        val snapshot = cache.get(hashKey(key)) ?: return null
        return LruSnapshot(snapshot)
    }

    // 根据键编辑缓存条目
    override fun edit(key: String): Editor? {
        // A null editor from DiskLruCache reaches the caller unchanged.
        val editor = cache.edit(hashKey(key)) ?: return null
        return LruEditor(editor)
    }

    // 计算键的哈希值
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    /**
     * LRU缓存快照实现
     * 包装DiskLruCache.Snapshot为Snapshot接口
     */
    private class LruSnapshot(
        private val snapshot: DiskLruCache.Snapshot,
    ) : Snapshot {

        // 获取元数据文件路径
        override val metadata get() = snapshot.file(0)

        // 获取数据文件路径
        override val data get() = snapshot.file(1)

        // 创建编辑器
        override fun edit() = snapshot.closeAndEdit()?.let { LruEditor(it) }

        // 关闭当前会话
        override fun close() {
            snapshot.close()
        }
    }

    /**
     * LRU缓存编辑器实现
     * 包装DiskLruCache.Editor为Editor接口
     */
    private class LruEditor(
        private val editor: DiskLruCache.Editor,
    ) : Editor {

        // 获取元数据文件路径
        override val metadata get() = editor.file(0)

        // 获取数据文件路径
        override val data get() = editor.file(1)

        // 提交并获取快照
        override fun getSnapshot() = editor.commitAndGet()?.let { LruSnapshot(it) }

        // 中止编辑操作
        override fun abort() {
            editor.abort()
        }
    }
}
