package com.lanlazo.shenye.module.main.casting

/** Default per-item `contentType` for the second materials row. */
internal object NullContentTypeAlt : (Any?) -> Nothing? {
    /**
     * Same as NullContentType: a null content type for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
