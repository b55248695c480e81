/*
 * Carries an optional BorderVO for each of the selected, deselected and disabled states; equality
 * defers to BorderVO's own equals for each state, and hashCode folds the three states with the
 * factor 31, where a null state adds 0.
 */
package com.telvilia.mobile.common.dto.search.filter.filteritem

import com.telvilia.mobile.common.dto.widget.BorderVO

class StateBorder(
    val selected: BorderVO?,
    val deselected: BorderVO?,
    val disabled: BorderVO?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateBorder) return false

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
        return "StateBorder(selected=$selected, deselected=$deselected, disabled=$disabled)"
    }
}
