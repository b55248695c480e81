/*
 * Pairs a search result count with a current and a previous guided search value, either of which
 * may be null, and compares by content.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.GuidedSearchVO

class GuidedSearchUpdate(val numberOfSearchResult: Int, val current: GuidedSearchVO?, val previous: GuidedSearchVO?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuidedSearchUpdate) return false

        if (numberOfSearchResult != other.numberOfSearchResult) return false
        if (current != other.current) return false
        if (previous != other.previous) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash starts from the count and folds in each nullable value with factor 31, using 0 for
        // null, matching equals.
        var result = numberOfSearchResult.hashCode()
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (previous?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GuidedSearchUpdate(numberOfSearchResult=$numberOfSearchResult, current=$current, previous=$previous)"
    }
}
