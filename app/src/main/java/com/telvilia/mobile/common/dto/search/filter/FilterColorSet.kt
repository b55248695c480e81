/*
 * Holds the filter states for the selected, deselected and disabled looks of a filter, and
 * compares them by value.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.foundation.dto.VO

data class FilterColorSet(
    val selected: FilterState?,
    val deselected: FilterState?,
    val disabled: FilterState?
) : VO {
    /**
     * Equal only when all three states are equal; two null states count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterColorSet) return false

        if (selected != other.selected) return false
        if (deselected != other.deselected) return false
        if (disabled != other.disabled) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31, with a null state adding 0, so three null
     * states hash to 0.
     */
    override fun hashCode(): Int {
        var result = selected?.hashCode() ?: 0
        result = 31 * result + (deselected?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        return result
    }
}
