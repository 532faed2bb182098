package app.cache.key

import app.request.KeyContext
import java.io.File

/**
 * Create a key using a [File]'s path (optionally suffixed with the file's last modified date).
 */
class FileKeyGenerator(
    /**
     * If true: append the last modified date (as a [Long]) to the path and use that as the cache
     * key.
     *
     * If false: use the path as the cache key.
     */
    private val useLastModified: Boolean
) : KeyGenerator<File> {

    override fun key(model: File, keyContext: KeyContext): String {
        return when (useLastModified) {
            // Touching the file changes lastModified(), giving a new key such as "/a/b.png:1700"
            // so stale entries are not reused.
            true -> "${model.path}:${model.lastModified()}"
            false -> model.path
        }
    }

}
