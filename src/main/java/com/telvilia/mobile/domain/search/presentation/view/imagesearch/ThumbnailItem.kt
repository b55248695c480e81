/*
 * Holds one bounding-box selection with a selected flag and gives it value semantics: two items
 * are equal only when both fields are equal, and the hash combines them as 31 * selection hash +
 * flag hash, so it agrees with equals.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection

class ThumbnailItem(val boundingBoxSelection: BoundingBoxSelection, val isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailItem) return false

        if (boundingBoxSelection != other.boundingBoxSelection) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boundingBoxSelection.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbnailItem(boundingBoxSelection=$boundingBoxSelection, isSelected=$isSelected)"
    }
}
