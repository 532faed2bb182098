package com.lanlazo.shenye.module.main.casting

/** Per-index contentType lookup for the second materials row. */
internal class IndexedContentTypeAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Same bounds rule as IndexedContentType: index must be below items.size.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
