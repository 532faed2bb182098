package com.lanlazo.shenye.module.main.casting

/** Wraps a list + contentType so the per-index lambda can resolve the element. */
internal class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBounds if index is outside items, so the item count given to the list must
     * equal items.size.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
