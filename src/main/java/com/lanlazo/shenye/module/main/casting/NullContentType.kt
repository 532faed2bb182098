package com.lanlazo.shenye.module.main.casting

/** Default per-item `contentType` for the materials rows: every item has no content type. */
internal object NullContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type, so all cells share one reuse pool.
     */
    override fun invoke(item: Any?): Nothing? = null
}
