/*
 * Carries an optional colour string for each of the selected, deselected and disabled states, each
 * defaulting to null so a caller can give only the states it styles; equality is exact string
 * comparison, so a difference in letter case counts as a different colour.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class StateColor(
    val selected: String? = null,
    val deselected: String? = null,
    val disabled: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateColor) return false

        if (selected != other.selected) return false
        if (deselected != other.deselected) return false
        if (disabled != other.disabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selected?.hashCode() ?: 0
        result = 31 * result + (deselected?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StateColor(selected=$selected, deselected=$deselected, disabled=$disabled)"
    }
}
