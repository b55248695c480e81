/*
 * Bundles one local edit to a list: an optional removed entity, an insertion position where -1
 * means none, and the target list.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.dto.CommonListEntity

data class SimilarProductLocalUpdate(
    val removedEntity: CommonListEntity?,
    val addedPosition: Int,
    val commonListEntities: List<*>?
) {
    val isValid: Boolean
        get() = (addedPosition != -1 || removedEntity != null) && commonListEntities != null

    /**
     * This ignores removedEntity, so a removal-only update with a list is valid yet still
     * incomplete.
     */
    val isIncomplete: Boolean
        get() = addedPosition == -1 || commonListEntities == null

    companion object {
        val EMPTY = SimilarProductLocalUpdate(null, -1, null)
    }
}
