/*
 * Holds the root id and root name of a category bottom sheet impression, with value equality over
 * both fields, so instances with the same root compare equal and hash alike.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

class CategoryBottomSheetImpression(val rootId: String, val rootName: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryBottomSheetImpression) return false

        if (rootId != other.rootId) return false
        if (rootName != other.rootName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rootId.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, so swapping rootId and
        // rootName changes the hash.
        result = 31 * result + rootName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryBottomSheetImpression(rootId=$rootId, rootName=$rootName)"
    }

}
