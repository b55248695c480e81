/*
 * Immutable snapshot of second-depth tab state: the tab list, its color set and whether the tabs
 * sit in the scrollable area, with changes made through copies.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import com.telvilia.mobile.common.dto.category.CategoryColorSetVO

data class SecondDepthTabCache(
    val tabs: List<PlpDetailTabEntity>?,
    val colorSet: CategoryColorSetVO?,
    val isInScrollableArea: Boolean,
) {
    /**
     * False for both a null list and an empty list, so empty() reports no tabs.
     */
    val hasTabs: Boolean get() = !tabs.isNullOrEmpty()

    companion object {
        fun empty(): SecondDepthTabCache = SecondDepthTabCache(
            tabs = null,
            colorSet = null,
            isInScrollableArea = false,
        )
    }

    fun withInScrollableArea(value: Boolean): SecondDepthTabCache {
        return copy(isInScrollableArea = value)
    }
}
