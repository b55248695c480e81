/*
 * Pairs an index with optional logging data, compared and hashed on both fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO

data class SearchIndexLog constructor(val index: Int, val logging: LoggingVO?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchIndexLog) return false

        if (this.index != other.index) return false
        if (this.logging != other.logging) return false

        return true
    }

    override fun hashCode(): Int {
        // For index 3 and null logging the hash is 31 * 3 + 0 = 93.
        var result = index.hashCode()
        result = 31 * result + (logging?.hashCode() ?: 0)
        return result
    }

}
