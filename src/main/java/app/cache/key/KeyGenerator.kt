package app.cache.key

import app.request.KeyContext

/**
 * Creates cache keys for models of type [T].
 */
interface KeyGenerator<T : Any> {

    /**
     * Return the key for [model].
     */
    fun key(model: T, keyContext: KeyContext): String
}
