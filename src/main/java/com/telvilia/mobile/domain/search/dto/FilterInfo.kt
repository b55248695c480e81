/*
 * Bundles a filter group item, group, item, shortcut and an optional filter into one value
 * compared by content. Equality and hashing cover all five properties, including the two private
 * ones that callers cannot read.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut

class FilterInfo(
    private val filterGroupItem: FilterGroupItem,
    val filterGroup: FilterGroup,
    private val filterItem: FilterItem,
    val filterShortcut: FilterShortcut,
    val filter: Filter?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterInfo) return false

        if (filterGroupItem != other.filterGroupItem) return false
        if (filterGroup != other.filterGroup) return false
        if (filterItem != other.filterItem) return false
        if (filterShortcut != other.filterShortcut) return false
        // filter may be null on both sides; != then treats two nulls as equal.
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash folds in each property with the factor 31; a null filter adds 0, matching equals
        // treating two nulls as equal.
        var result = filterGroupItem.hashCode()
        result = 31 * result + filterGroup.hashCode()
        result = 31 * result + filterItem.hashCode()
        result = 31 * result + filterShortcut.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private properties too, so logs show values callers cannot read directly.
     */
    override fun toString(): String {
        return "FilterInfo(filterGroupItem=$filterGroupItem, filterGroup=$filterGroup, filterItem=$filterItem, filterShortcut=$filterShortcut, filter=$filter)"
    }
}
