package com.lanlazo.shenye.module.main.casting

import androidx.compose.foundation.lazy.LazyListScope

import com.lanlazo.shenye.utils.http.bean.CastingBeanV2

/**
 * Renders the horizontal list of material cells for one casting row.
 * Each row maps to its own [CastingBeanV2], and [activity] is passed through to
 * the per-cell click.
 */
internal class MaterialsRowContent(
    private val casting: CastingBeanV2,
    private val activity: CastingDetailsActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read each time this scope builds, and key = null makes items keyed by
        // position, so reordering materials reuses cells by index.
        val materials = casting.mainCastingMaterials
        // One renderer is shared by every cell in the row; it indexes into the same list that sets
        // the count.
        val cellContent = MaterialItemContent(
            items = materials,
            activity = activity
        )
        scope.items(
            count = materials.size,
            key = null,
            contentType = IndexedContentType(
                contentType = NullContentType,
                items = materials
            ),
            itemContent = { index -> cellContent(this, index) }
        )
    }
}
