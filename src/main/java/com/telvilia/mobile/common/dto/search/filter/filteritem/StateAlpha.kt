/*
 * Carries an optional alpha value for each of the selected, deselected and disabled states,
 * compared field by field; the hash folds the three in that order with the factor 31, and a null
 * state adds 0.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

class StateAlpha(
    val selected: Float?,
    val deselected: Float?,
    val disabled: Float?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateAlpha) return false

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
        return "StateAlpha(selected=$selected, deselected=$deselected, disabled=$disabled)"
    }
}
